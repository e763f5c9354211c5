package ttw.ttsh.app.wxapi;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.WXPayAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Pays an order with WeChat Pay. The unified order is built from the arguments and a trade number
 * of its own, handed to WeChat in the background, and the outcome is shown as a toast.
 */
public class WeChatPayTask extends AsyncTask<Void, Void, Integer> {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String MCH_ID = "YOUR_WX_MCH_ID";

    private final Context context;
    private final String order;

    /**
     * totalFee is in fen, e.g. "10800" for 108 yuan.
     */
    public WeChatPayTask(Context context, String body, String totalFee) {
        this.context = context.getApplicationContext();
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + (1000 + new Random().nextInt(9000));
        this.order = "<xml><appid>" + APP_ID + "</appid><mch_id>" + MCH_ID + "</mch_id>"
                + "<nonce_str>" + Long.toHexString(new Random().nextLong()) + "</nonce_str>"
                + "<body>" + body + "</body><out_trade_no>" + tradeNo + "</out_trade_no>"
                + "<total_fee>" + totalFee + "</total_fee><trade_type>APP</trade_type></xml>";
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return new WXPayAPI(context, APP_ID).pay(order);
    }

    @Override
    protected void onPostExecute(Integer code) {
        Toast.makeText(context, code == WXPayAPI.ERR_OK ? "支付成功！" : "支付失败！", Toast.LENGTH_LONG).show();
    }
}

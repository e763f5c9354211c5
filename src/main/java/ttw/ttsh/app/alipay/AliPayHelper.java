package ttw.ttsh.app.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Pays an order with Alipay. The order string is built from the arguments and a trade number of
 * its own, PayTask runs on a background thread, and the outcome is shown as a toast on the main
 * thread ("9000" means paid).
 */
public class AliPayHelper extends Handler implements Runnable {

    private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    private static final String SELLER = "YOUR_ALIPAY_SELLER";

    private final Activity activity;
    private final String orderInfo;

    /**
     * price is in yuan, e.g. "108.0"; it is sent with two decimals. A missing body falls back to
     * the subject.
     */
    public AliPayHelper(Activity activity, String subject, String body, String price) {
        super(Looper.getMainLooper());
        this.activity = activity;
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + (1000 + new Random().nextInt(9000));
        this.orderInfo = "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + tradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + (body == null ? subject : body) + "\""
                + "&total_fee=\"" + String.format(Locale.US, "%.2f", Double.parseDouble(price)) + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
    }

    public void pay() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(orderInfo, true);
        obtainMessage(0, result).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        boolean paid = String.valueOf(msg.obj).contains("resultStatus={9000}");
        Toast.makeText(activity.getApplicationContext(), paid ? "支付成功！" : "支付失败！", Toast.LENGTH_LONG).show();
    }
}

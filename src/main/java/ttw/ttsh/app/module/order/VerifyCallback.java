/*
 * Moves an order from verification to payment. The verify response fills OrderVerifyActivity with
 * order data, and the order is then submitted. When the submit succeeds, PaymentSuccessCallback
 * calls pay, which chooses the payment method from the activity's pay-type label.
 */
package ttw.ttsh.app.module.order;

import cz.msebera.android.httpclient.Header;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.alipay.AliPayHelper;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.order.request.OrderApi;
import ttw.ttsh.app.wxapi.WeChatPayTask;

class VerifyCallback extends JsonResponseHandler {

    final OrderVerifyActivity activity;

    VerifyCallback(OrderVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the order data and submits the order; payment starts only once the server has
     * recorded it (PaymentSuccessCallback calls pay).
     */
    @Override
    public void onSuccess(Header[] headers, JSONArray response, JSONObject payload) {
        //parse order data
        activity.handleOrderData(payload);

        //submit to server
        OrderApi.getInstance().submitOrder(new PaymentSuccessCallback(this));
    }

    /**
     * Reads the label text at the moment the submit succeeds. Text matching neither caption starts
     * no payment, though the success flow still goes on.
     */
    void pay() {
        // TextUtils.equals compares the text content, so a null label text matches neither
        // caption.
        if (TextUtils.equals(activity.payTypeNameTv.getText(), "支付宝支付")) {
            // Each branch reads its own price field: goodsPrice here, and wxPrice in the WeChat
            // branch.
            AliPayHelper aliPay = new AliPayHelper(activity, activity.shopName, activity.orderNote, activity.goodsPrice);
            aliPay.pay();
        } else if (TextUtils.equals(activity.payTypeNameTv.getText(), "微信支付")) {
            WeChatPayTask weChatTask = new WeChatPayTask(activity, activity.shopName, activity.wxPrice);
            weChatTask.execute();
        }
    }

}

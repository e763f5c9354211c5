package ttw.ttsh.app.module.order;

import cz.msebera.android.httpclient.Header;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.main.MainTab;

class PaymentSuccessCallback extends JsonResponseHandler {

    final VerifyCallback callback;

    PaymentSuccessCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    /**
     * After a successful submit, starts the chosen payment, confirms to the user, opens the home
     * tab and empties the cart. It closes this screen last, while the activity is still usable for
     * the toast and navigation.
     */
    @Override
    public void onSuccess(Header[] headers, JSONArray response, JSONObject payload) {
        callback.pay();
        Toast.makeText(callback.activity, "提交成功！", Toast.LENGTH_LONG).show();
        Navigator.openMain(callback.activity, MainTab.home);

        CartManager.getInstance().clearAll();
        callback.activity.finish();
    }
}

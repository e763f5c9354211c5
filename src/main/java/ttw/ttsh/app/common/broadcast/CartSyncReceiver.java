package ttw.ttsh.app.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ttw.ttsh.app.module.cart.cartsync.CartApi;

/**
 * Answers the cartSynchronize broadcast: the server cart is brought in line with the local one.
 */
public class CartSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CartApi.getInstance().syncCart();
    }
}

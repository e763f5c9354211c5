/*
 * Handles a successful update-address reply: it shows a short toast on the address edit screen
 * reached through the save listener, then finishes that screen, just as the add callback does.
 */
package ttw.ttsh.app.module.user;

import cz.msebera.android.httpclient.Header;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressUpdateCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final AddressSaveListener owner;

    AddressUpdateCallback(AddressSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {
        Toast.makeText(owner.activity, "更新完成！", Toast.LENGTH_SHORT).show();
        owner.activity.finish();
    }

}

/*
 * Receives a keyword search reply and parses its JSON array into cart items. It either shows them
 * in the result list or, unless silent, shows a not-found toast.
 */
package ttw.ttsh.app.module.search;

import cz.msebera.android.httpclient.Header;

import android.widget.Toast;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.cart.CartItem;

class SearchResponseHandler extends JsonResponseHandler {
    final boolean silent;
    SearchActivity activity;

    SearchResponseHandler(SearchActivity activity, boolean silent) {
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject jsonObject) {
        List<CartItem> filteredItems = JsonUtil.fromJson(jsonArray.toString(), new ResultTypeToken(this).getType());
        // An empty result leaves the previous results on screen.
        if (filteredItems.isEmpty()) {
            if (!silent)
                Toast.makeText(activity, "找不到内容", Toast.LENGTH_SHORT).show();
        } else {
            // ArrayAdapter.clear empties the list it was built over, which is resultItems, so the
            // new items replace the old ones rather than being appended.
            activity.resultAdapter.clear();
            activity.resultItems.addAll(filteredItems);
            activity.resultAdapter.notifyDataSetInvalidated();
        }
    }
}

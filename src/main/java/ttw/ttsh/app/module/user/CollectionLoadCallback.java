/*
 * Handles one page of the collection list: it parses the reply array into CollectionModel objects,
 * appends them to the activity's list and refreshes the adapter. It then sets the paging flag and
 * clears both the loading and refreshing indicators.
 */
package ttw.ttsh.app.module.user;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.user.model.CollectionModel;

class CollectionLoadCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final UserCollectionActivity activity;

    CollectionLoadCallback(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {
        // The CollectionTypeToken subclass supplies the generic List<CollectionModel> type the
        // parser needs.
        List<CollectionModel> collectionModels = JsonUtil.parseList(jsonArray.toString(), new CollectionTypeToken(this).getType());

        // Rows are appended, not replaced, so each page adds to what is already shown.
        activity.collectionModels.addAll(collectionModels);
        activity.listAdapter.notifyDataSetChanged();
        // An empty page means there is nothing more to load
        if (collectionModels.isEmpty()) {
            activity.ttwSwipeRefreshLayout.setPage(false);
        } else {
            activity.ttwSwipeRefreshLayout.setPage(true);
        }
        // Both indicators are reset whether or not the page was empty.
        activity.ttwSwipeRefreshLayout.setLoading(false);
        activity.ttwSwipeRefreshLayout.setRefreshing(false);

    }
}

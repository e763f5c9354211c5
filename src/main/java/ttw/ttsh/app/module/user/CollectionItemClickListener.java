/*
 * Click handler shared by the surface and the bottom (delete) area of each row in the collection
 * list. The clicked view must carry its CollectionModel as its plain tag and its SwipeLayout under
 * the ExtraKey.QUOTE_KEY tag. The handler branches on the view's id.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.module.user.model.CollectionModel;

class CollectionItemClickListener implements View.OnClickListener {
    final UserCollectionListAdapter adapter;

    CollectionItemClickListener(UserCollectionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CollectionModel collectionModel = (CollectionModel) v.getTag();
        // If either tag is missing or holds another type, the cast fails before any branch runs.
        SwipeLayout swipeLayout = (SwipeLayout) v.getTag(ExtraKey.QUOTE_KEY.getResId());
        switch (v.getId()) {
            case R.id.user_collection_adapter_surface_ll:
                // Clicking the surface calls close(true) when the layout is open, and
                // open(true) otherwise.
                if (SwipeLayout.Status.Open == swipeLayout.getOpenStatus()) {
                    swipeLayout.close(true);
                } else {
                    swipeLayout.open(true);
                }
                break;
            case R.id.user_collection_adapter_item_bottom_ll:
                // Removal asks the server to drop the collection, then takes the row out.
                CollectionManager.getInstance().removeCollection(collectionModel);
                // The row is removed from the adapter right away, without waiting for the server's
                // reply, and the list is then redrawn.
                adapter.remove(collectionModel);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}

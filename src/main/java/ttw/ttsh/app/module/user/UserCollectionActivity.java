package ttw.ttsh.app.module.user;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.widget.TtwSwipeRefreshLayout;
import ttw.ttsh.app.module.user.api.UserApi;
import ttw.ttsh.app.module.user.model.CollectionModel;

/**
 * UserCollectionActivity is 我的收藏
 */
public class UserCollectionActivity extends BaseActivity {
    /**
     * Both views are looked up by id from user_collection_activity, so ButterKnife.bind must run
     * after setContentView.
     */
    @Bind(R.id.user_collection_activity_lv)
    public ListView collection_lv;
    @Bind(R.id.user_collection_tsrl)
    public TtwSwipeRefreshLayout ttwSwipeRefreshLayout;
    public List<CollectionModel> collectionModels = new ArrayList<>();
    public UserCollectionListAdapter listAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_collection_activity);
        ButterKnife.bind(this);
        // The adapter wraps collectionModels itself, so the list must be changed in place, never
        // reassigned.
        listAdapter = new UserCollectionListAdapter(this, R.layout.user_collection_adapter_item,
            collectionModels);
        collection_lv.setAdapter(listAdapter);
        ttwSwipeRefreshLayout.setOnChangeListener(new CollectionPageListener(this));
    }

    @Override protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and drops earlier rows, so returning to the screen
        // shows a fresh list; going through the layout's refresh resets its page count too.
        ttwSwipeRefreshLayout.onRefresh();
    }

    /**
     * With isClean true the old rows are cleared before the request, and the list told, so a page
     * replaces the list instead of appending to it.
     */
    final void loadCollections(int page, boolean isClean) {
        if (isClean) {
            collectionModels.clear();
            listAdapter.notifyDataSetChanged();
        }
        UserApi.getInstance().loadCollectionPage(page, new CollectionLoadCallback(this));
    }
}

/*
 * Lists one category's goods as a pull-to-refresh list, with a row of sort buttons as the list
 * header. The category arrives as JSON in the fragment arguments, and its id is passed to
 * SearchServer.searchByCategory, whose reply goes to GoodsListResponseHandler. Reloads start from
 * the refresh layout, whose change listener is GoodsCategoryPageRefreshListener. onResume relies
 * on onViewCreated having already set swipeRefresh and that listener, which the fragment lifecycle
 * ensures because views are created before resume.
 */
package ttw.ttsh.app.module.goods;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseFragment;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.SortOrder;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.common.widget.TtwSwipeRefreshLayout;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.search.model.CategoryCat;
import ttw.ttsh.app.module.search.server.SearchServer;

public class GoodsCategoryItemPageFragment extends BaseFragment {
    List<CartItem> goodsList = new ArrayList<CartItem>();
    GoodsCategoryAdapter adapter;
    private ListView listView;

    private CategoryCat category;
    private int categoryId;
    SortOrder sortOrder = SortOrder.def;

    /**
     * One listener serves every sort button; each button's tag holds its index in the header row,
     * set in onViewCreated.
     */
    private View.OnClickListener sortClickListener = new GoodsCategoryFilterClickListener(this);
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the adapter in onViewCreated; onAttach always runs before the view is
        // created.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.goods_category_item_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this page resets the order to default and reloads, dropping any sort
        // chosen earlier.
        sortBy(SortOrder.def);
    }

    /**
     * Reloads page 1 in the given order through the layout's refresh, which starts its paging over.
     */
    final void sortBy(SortOrder order) {
        this.sortOrder = order;
        swipeRefresh.onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.swipeRefresh = (TtwSwipeRefreshLayout) view.findViewById(R.id.goods_item_sl);
        this.swipeRefresh.setColorSchemeResources(R.color.main_bg);
        this.listView = (ListView) view.findViewById(R.id.goods_item_sl_lv);
        // Inflated without a parent, so the header root's layout params are not applied.
        View header = App.getInflater().inflate(R.layout.goods_category_item_item_header_list, null, false);

        LinearLayout ll = (LinearLayout) header.findViewById(R.id.goods_category_item_item_header_sort_by_ll);
        // Every child of the sort row must be a RelativeLayout, or the cast fails; the first child
        // gets tag 0, the second 1, and so on.
        for(int i = 0; i < ll.getChildCount(); ++i){
            RelativeLayout item = (RelativeLayout) ll.getChildAt(i);
            item.setTag(i);
            item.setOnClickListener(sortClickListener);
        }
        this.listView.addHeaderView(header);
        this.adapter = new GoodsCategoryAdapter(this.context, R.layout.goods_category_item_item_list, this.goodsList);
        this.listView.setAdapter(adapter);

        // The arguments must carry the category JSON under JSONOBJECT_KEY; its id is cached for
        // every later search request.
        String jsonStr = getArguments().getString(ExtraKey.JSONOBJECT_KEY.getKey());
        this.category = JsonUtil.fromJson(jsonStr, CategoryCat.class);
        this.categoryId = this.category.id;
        this.swipeRefresh.setOnChangeListener(new GoodsCategoryPageRefreshListener(this));
        listView.setOnItemClickListener(new GoodsItemClickListener(this));
    }

    final void loadGoods(int page, boolean isReset, SortOrder order) {
        // A reset clears the shown rows before the request, and isReset is also passed to the
        // handler.
        if (isReset) {
            this.adapter.clear();
        }
        SearchServer.getInstance().searchByCategory(page, order, this.categoryId,
                new GoodsListResponseHandler(this, isReset));
    }
    /**
     * Set in onViewCreated and used by sortBy, so sortBy must not run before the view exists.
     */
    TtwSwipeRefreshLayout swipeRefresh;
}

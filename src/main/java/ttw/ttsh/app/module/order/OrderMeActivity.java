package ttw.ttsh.app.module.order;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.widget.TtwSwipeRefreshLayout;
import ttw.ttsh.app.module.order.model.OrderInfoModel;
import ttw.ttsh.app.module.order.request.OrderApi;

public class OrderMeActivity extends BaseActivity{

    @Bind(R.id.order_me_sl)
    public TtwSwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.order_me_sl_lv)
    public ListView mListView;

    OrderMeArrayAdapter adapter;

    List<OrderInfoModel> orders=new ArrayList<>();

    /**
     * The adapter wraps this same list, so clearing here also empties what the list view shows; it
     * is told at once.
     */
    final void loadOrders(int pageIndex,boolean refresh){
        if(refresh){
            orders.clear();
            adapter.notifyDataSetChanged();
        }
        OrderApi.getInstance().loadOrderList(pageIndex, new OrderMeListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_me_activity);
        ButterKnife.bind(this);
        mSwipeRefreshLayout.setOnChangeListener(new OrderMePageListener(this));
        // The adapter keeps the orders list itself. Clear or add to orders, never reassign it.
        adapter=new OrderMeArrayAdapter(this,R.layout.order_adapter_activity,orders);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 with a refresh each time the screen comes to the front, so earlier
        // pages are dropped. Going through the layout's refresh also resets its page counter, so
        // the next load-more asks for page 2.
        mSwipeRefreshLayout.onRefresh();
    }
}

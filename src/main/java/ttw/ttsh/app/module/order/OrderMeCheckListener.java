package ttw.ttsh.app.module.order;

import ttw.ttsh.app.common.widget.PageChangeListener;

/**
 * Forwards each page request, with its append flag, to loadOrders.
 */
class OrderMeCheckListener implements PageChangeListener {

    final OrderMeActivity activity;

    OrderMeCheckListener(OrderMeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageRequest(int page, boolean append) {
        activity.loadOrders(page, append);
    }
}

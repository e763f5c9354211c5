package ttw.ttsh.app.module.order;

import ttw.ttsh.app.common.widget.PageChangeListener;

/**
 * Forwards each page request, with its refresh flag, to loadOrders.
 */
class OrderMePageListener implements PageChangeListener {

    final OrderMeActivity activity;

    OrderMePageListener(OrderMeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageRequest(int page, boolean refresh) {
        activity.loadOrders(page, refresh);
    }
}

/*
 * Extends the debouncing click listener, so a repeated tap that arrives before clicks are
 * re-enabled is dropped, and sends each accepted click's view to the activity's onClick.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayTypeInvoiceClickListener extends DebouncingOnClickListener {

    final OrderPayTypeActivity$$ViewBinder binder;
    final OrderPayTypeActivity activity;

    PayTypeInvoiceClickListener(OrderPayTypeActivity$$ViewBinder binder, OrderPayTypeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}

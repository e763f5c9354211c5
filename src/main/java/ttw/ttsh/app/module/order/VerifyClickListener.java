/*
 * Extends the debouncing click listener, so a repeated tap that arrives before clicks are
 * re-enabled is dropped, and passes each accepted click to OrderVerifyActivity's onClick.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyClickListener extends DebouncingOnClickListener {

    final OrderVerifyActivity$$ViewBinder binder;
    final OrderVerifyActivity activity;

    VerifyClickListener(OrderVerifyActivity$$ViewBinder binder, OrderVerifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }

}

/*
 * Forwards each check-state change of its button to the activity's onCheckedChanged, passing the
 * button and its new state unchanged, so all the handling stays in the activity.
 */
package ttw.ttsh.app.module.order;

import android.widget.CompoundButton;

class PayTypeInvoicePersonalCheckListener implements CompoundButton.OnCheckedChangeListener {

    final OrderPayTypeActivity$$ViewBinder binder;
    final OrderPayTypeActivity activity;

    PayTypeInvoicePersonalCheckListener(OrderPayTypeActivity$$ViewBinder binder, OrderPayTypeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCheckedChanged(buttonView, isChecked);
    }

}

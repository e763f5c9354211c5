package ttw.ttsh.app.module.order;

import android.widget.CompoundButton;

/**
 * Forwards switch changes to the activity's one shared handler, which tells buttons apart by
 * buttonView.
 */
class PayTypeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final OrderPayTypeActivity$$ViewBinder binder;
    final OrderPayTypeActivity activity;

    PayTypeSwitchListener(OrderPayTypeActivity$$ViewBinder binder, OrderPayTypeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.OnCheckedChanged(buttonView, isChecked);
    }

}

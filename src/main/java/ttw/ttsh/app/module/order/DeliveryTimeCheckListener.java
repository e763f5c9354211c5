/*
 * Shows or hides the footer's delivery-time picker box when the delivery checkbox changes, then
 * scrolls the list to its end so the box is on screen.
 */
package ttw.ttsh.app.module.order;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

class DeliveryTimeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final OrderVerifyActivity activity;
    final LinearLayout layout;

    DeliveryTimeCheckListener(OrderVerifyActivity activity, LinearLayout layout){
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.deliveryBoxLayout.setVisibility(View.VISIBLE);
        }else{
            activity.deliveryBoxLayout.setVisibility(View.GONE);
        }

        // getCount includes the header and footer views, so count - 1 is the footer that holds the
        // delivery box.
        activity.lv.setSelection(activity.lv.getCount() - 1);
    }
}

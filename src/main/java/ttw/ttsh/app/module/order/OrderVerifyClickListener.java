/*
 * Single click handler for the confirmation screen's header and footer controls, chosen by view
 * id. It opens the date and time pickers, toggles the delivery checkbox, clears the remark, and
 * routes to the payment-type or address screens. The picker dialogs are stored on the activity,
 * and their listeners write back into its delivery calendar.
 */
package ttw.ttsh.app.module.order;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.Navigator;

class OrderVerifyClickListener implements View.OnClickListener {

    final OrderVerifyActivity activity;

    OrderVerifyClickListener(OrderVerifyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.order_verify_activity_footer_qwpssj_date_tv:
                int year = activity.deliveryCalendar.get(Calendar.YEAR);
                int month = activity.deliveryCalendar.get(Calendar.MONTH);
                int day = activity.deliveryCalendar.get(Calendar.DAY_OF_MONTH);

                // A new callback is created on every click but is used only when the dialog is
                // first built.
                DateSetListener dateCallback = new DateSetListener(this);

                // The dialog is built once with the calendar date at first click; later clicks
                // reuse it, so it opens on whatever it last showed.
                if(activity.dateDialog == null){
                    activity.dateDialog = new DatePickerDialog(activity,
                            dateCallback, year, month, day);
                }

                activity.dateDialog.show();

                break;
            case R.id.order_verify_activity_footer_qwpssj_time_tv:

                TimeSetListener timeCallback = new TimeSetListener(this);

                int hour = activity.deliveryCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = activity.deliveryCalendar.get(Calendar.MINUTE);

                // Built once, like the date dialog; false selects 12-hour mode, matching the
                // displayed format.
                if (activity.timeDialog == null) {
                    activity.timeDialog = new TimePickerDialog(activity,
                            timeCallback, hour, minute, false);
                }

                activity.timeDialog.show();

                break;
            // Tapping the whole row toggles the checkbox, which fires DeliveryTimeCheckListener to
            // show or hide the box.
            case R.id.order_verify_activity_footer_qwpssj_rl:
                if(activity.deliveryCheckBox.isChecked()){
                    activity.deliveryCheckBox.setChecked(false);
                }else{
                    activity.deliveryCheckBox.setChecked(true);
                }
                break;
            case R.id.order_verify_activity_footer_remark_et_del_iv:
                activity.remarkEt.setText(null);
                break;
            case R.id.order_verify_header_zffs_rl:
                Navigator.openPayType(activity);
                break;
            case R.id.order_verify_header_address_rl:
                // The tag is set to 0 or 1 by the activity and DefaultAddressCallback. With 0 (no
                // default address) the address editor opens with argument 0; with 1 the address
                // list opens.
                if((Integer)v.getTag() == 0) {
                    Navigator.openAddressEdit(activity, 0);
                }else{

                    Navigator.openAddressList(activity);
                }
                break;

        }
    }
}

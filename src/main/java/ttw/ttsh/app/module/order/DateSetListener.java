/*
 * Date-picker callback that writes the chosen year, month and day into the activity's shared
 * delivery calendar, keeping the time of day, then has the activity re-clamp and redisplay it.
 */
package ttw.ttsh.app.module.order;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final OrderVerifyClickListener parent;


    DateSetListener(OrderVerifyClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar.MONTH, so it passes through unchanged.
        parent.activity.deliveryCalendar.set(year, monthOfYear, dayOfMonth);
        parent.activity.updateDeliveryTime();
    }
}

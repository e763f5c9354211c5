/*
 * Time-picker callback that keeps the delivery calendar's current date and sets its hour and
 * minute, then lets the activity clamp and redisplay it.
 */
package ttw.ttsh.app.module.order;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final OrderVerifyClickListener parent;

    TimeSetListener(OrderVerifyClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        int year = parent.activity.deliveryCalendar.get(Calendar.YEAR);
        int month = parent.activity.deliveryCalendar.get(Calendar.MONTH);
        int day = parent.activity.deliveryCalendar.get(Calendar.DAY_OF_MONTH);
        
        // Seconds are left as they were. updateDeliveryTime may then move the result, for example
        // to now + 3 h if it is too early, or to 9:00 if it falls outside 9:00 to 20:59.
        parent.activity.deliveryCalendar.set(year, month, day, hourOfDay, minute);
        parent.activity.updateDeliveryTime();
    }
}

/*
 * Passes every checked-state change of the eye checkbox to the activity. The binder creates it,
 * and the binder reference it holds is not used by the forwarding.
 */
package ttw.ttsh.app.module.user;

import android.widget.CompoundButton;

/**
 * Passes every change of the eye checkbox on to UserRegisterActivity.onCheckedChanged.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final UserRegisterActivity$$ViewBinder binder;
  private final UserRegisterActivity activity;

  CheckedChangeListener(UserRegisterActivity$$ViewBinder binder, UserRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The activity switches the password field's input type in response.
    activity.onCheckedChanged(button, isChecked);
  }
}

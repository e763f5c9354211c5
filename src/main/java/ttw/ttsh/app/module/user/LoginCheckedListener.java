package ttw.ttsh.app.module.user;

import android.widget.CompoundButton;

/**
 * Forwards every checked change, with its button and new state, to UserLoginActivity's
 * onCheckedChanged.
 */
class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final UserLoginActivity$$ViewBinder binder;
    final UserLoginActivity activity;

    LoginCheckedListener(UserLoginActivity$$ViewBinder binder, UserLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.onCheckedChanged(compoundButton, isChecked);
    }
}

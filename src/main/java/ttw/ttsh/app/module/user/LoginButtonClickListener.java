/*
 * The activity's onClick runs only after DebouncingOnClickListener has let the click through; its
 * enabled flag is static, so one click blocks every debounced listener until a runnable posted to
 * the view re-enables it.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that routes the clicked view to UserLoginActivity's onClick(view).
 */
class LoginButtonClickListener extends DebouncingOnClickListener {

    final UserLoginActivity$$ViewBinder binder;
    final UserLoginActivity activity;

    LoginButtonClickListener(UserLoginActivity$$ViewBinder binder, UserLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that routes the clicked view to UserLoginActivity's OnClick(view).
 */
class LoginClickListener2 extends DebouncingOnClickListener {

    final UserLoginActivity$$ViewBinder binder;
    final UserLoginActivity activity;

    LoginClickListener2(UserLoginActivity$$ViewBinder binder, UserLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}

package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced login-screen binding that ends in the same OnClick(view) as
 * LoginClickListener2.
 */
class LoginSecondaryClickListener extends DebouncingOnClickListener {

    final UserLoginActivity$$ViewBinder binder;
    final UserLoginActivity activity;

    LoginSecondaryClickListener(UserLoginActivity$$ViewBinder binder, UserLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}

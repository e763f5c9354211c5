package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced login-screen binding that ends in the same onClick(view) as
 * LoginButtonClickListener.
 */
class LoginJoinClickListener extends DebouncingOnClickListener {

    final UserLoginActivity$$ViewBinder binder;
    final UserLoginActivity activity;

    LoginJoinClickListener(UserLoginActivity$$ViewBinder binder, UserLoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

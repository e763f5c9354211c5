/*
 * Hands its debounced clicks to UserLoginActivity.onClick, the same method
 * LoginButtonClickListener and LoginJoinClickListener call, and shares their static enabled flag,
 * so a click here blocks theirs too.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the view to UserLoginActivity.OnClick.
 */
class LoginForgotClickListener extends DebouncingOnClickListener {
  private final UserLoginActivity$$ViewBinder binder;
  private final UserLoginActivity activity;

  LoginForgotClickListener(UserLoginActivity$$ViewBinder binder, UserLoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

/*
 * Routes debounced clicks on the submit button to the registration activity.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitClickListener extends DebouncingOnClickListener {
  private final UserRegisterActivity$$ViewBinder binder;
  private final UserRegisterActivity activity;

  RegisterSubmitClickListener(UserRegisterActivity$$ViewBinder binder,
      UserRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // onClick validates the input and submits, then OnClick is called.
    activity.onClick(view);
    activity.OnClick(view);
  }
}

/*
 * Routes debounced clicks on the agreement text to the registration activity.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterAgreementClickListener extends DebouncingOnClickListener {
  private final UserRegisterActivity$$ViewBinder binder;
  private final UserRegisterActivity activity;

  RegisterAgreementClickListener(UserRegisterActivity$$ViewBinder binder,
      UserRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Calls both annotated handlers in order, onClick then OnClick. onClick opens the agreement
    // page.
    activity.onClick(view);
    activity.OnClick(view);
  }
}

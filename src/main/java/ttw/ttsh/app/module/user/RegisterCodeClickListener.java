/*
 * Routes debounced clicks on the request-code button to the registration activity.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterCodeClickListener extends DebouncingOnClickListener {
  private final UserRegisterActivity$$ViewBinder binder;
  private final UserRegisterActivity activity;

  RegisterCodeClickListener(UserRegisterActivity$$ViewBinder binder,
      UserRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Calls onClick first, which sends the code request, then OnClick.
    activity.onClick(view);
    activity.OnClick(view);
  }
}

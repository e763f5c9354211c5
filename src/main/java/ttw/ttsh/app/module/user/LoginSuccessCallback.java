/*
 * Closes the login screen with a success toast after login reports back.
 */
package ttw.ttsh.app.module.user;

import android.widget.Toast;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.BooleanCallback;

class LoginSuccessCallback implements BooleanCallback {
  private final UserLoginActivity activity;

  LoginSuccessCallback(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(boolean result) {
    // Runs for any result value, true or false.
    Toast.makeText(App.getInstance(), "登陆成功！", Toast.LENGTH_SHORT).show();
    activity.finish();
  }
}

/*
 * Finishes registration or password reset after the server accepts the request.
 */
package ttw.ttsh.app.module.user;

import cz.msebera.android.httpclient.Header;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.user.api.UserApi;
import ttw.ttsh.app.module.user.model.UserModel;

class RegisterResultCallback extends JsonResponseHandler {
  private final UserRegisterActivity activity;
  private final String message;

  RegisterResultCallback(UserRegisterActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
    // Shows the message chosen by the caller, a welcome or a reset notice depending on mode.
    Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    // The user is set from the response object before the profile reload, and only then does the
    // screen close.
    UserModel.getInstance().setUser(object);
    UserApi.getInstance().loadUserInfo();
    activity.finish();
  }
}

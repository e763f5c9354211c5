/*
 * Reacts to the send-code response on the registration screen.
 */
package ttw.ttsh.app.module.user;

import cz.msebera.android.httpclient.Header;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.server.JsonResponseHandler;

class SendCodeCallback extends JsonResponseHandler {
  private final UserRegisterActivity activity;

  SendCodeCallback(UserRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
    // A null object shows nothing and starts no countdown, so the button keeps its request label
    // and can be pressed again.
    if(object!=null){
      Toast.makeText(App.getInstance(), "发送成功！", Toast.LENGTH_SHORT).show();
      // Starts the 60-second countdown that relabels the button each second.
      activity.countDownTimer.start();
    }
  }
}

/*
 * Handles the reply to UserApi.loadUserInfo: the response is passed to UserModel's setUserBase,
 * and only after that is the model saved to SharedPreferences.
 */
package ttw.ttsh.app.module.user.api;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.module.user.model.UserModel;

class UserInfoCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final UserApi api;

    UserInfoCallback(UserApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {
        UserModel.getInstance().setUserBase(response);
        UserModel.getInstance().saveToSharedPreferences();
    }
}

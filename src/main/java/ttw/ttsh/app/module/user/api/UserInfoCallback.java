package ttw.ttsh.app.module.user.api;

import a.a.a.a.e_2;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.module.user.model.UserModel;

class UserInfoCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final UserApi api;

    UserInfoCallback(UserApi api) {
        this.api = api;
    }

    /**
     * Merges the base info into UserModel before saving, so the saved copy includes this response.
     */
    @Override
    public void onSuccess(e_2[] headers, JSONArray jsonArray, JSONObject response) {
        UserModel.getInstance().setUserBase(response);
        UserModel.getInstance().saveToSharedPreferences();
    }
}

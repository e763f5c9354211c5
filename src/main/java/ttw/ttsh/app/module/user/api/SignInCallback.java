package ttw.ttsh.app.module.user.api;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.BooleanCallback;
import ttw.ttsh.app.module.user.model.UserModel;

class SignInCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final UserApi api;
    final BooleanCallback callback;

    SignInCallback(UserApi api, BooleanCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    /**
     * The user is stored before loadUserInfo and before the callback, so the caller runs with it
     * already set; the callback hears whether the reply signed the user in.
     */
    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {
        boolean signedIn = UserModel.getInstance().setUser(response);
        api.loadUserInfo();
        callback.onChanged(signedIn);
    }
}

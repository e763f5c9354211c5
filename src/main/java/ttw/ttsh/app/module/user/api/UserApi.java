/*
 * Issues the user module's requests: creating, deleting and paging collections, signing in, and
 * loading the signed-in user's info. Each method builds a UserParamsModel for one URL, fills the
 * fields that request needs and passes it to ApiClient.request with a handler. Sign-in chains into
 * loadUserInfo through SignInCallback, and UserInfoCallback then updates and saves the UserModel
 * singleton.
 */
package ttw.ttsh.app.module.user.api;

import ttw.ttsh.app.common.BooleanCallback;
import ttw.ttsh.app.common.Dispatcher;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.user.UserRegisterActivity;
import ttw.ttsh.app.module.user.model.UserModel;
import ttw.ttsh.app.module.user.model.UserParamsModel;

/**
 * Eagerly created singleton for user requests, and getInstance is its only accessor.
 */
public class UserApi extends Dispatcher {

    private static UserApi INSTANCE = new UserApi();

    public static UserApi getInstance() {
        return INSTANCE;
    }

    private UserApi() {
    }


    public void createCollection(int goodsId, int unit, BooleanCallback callback) {
        // Only goods_id is filled in, and the caller's callback is passed on to
        // CollectCreateCallback.
        UserParamsModel userParams = new UserParamsModel(UserUrls.collectCreateUrl);
        userParams.goods_id = goodsId;
        ApiClient.request(UserApi.class, UserUrls.collectCreateUrl, userParams, new CollectCreateCallback(callback));
    }

    public void deleteCollection(int goodsId) {
        UserParamsModel userParams = new UserParamsModel(UserUrls.collectDeleteUrl);
        userParams.goods_id = goodsId;
        // UserNoopCallback ignores the reply, so a successful delete is not reported back.
        ApiClient.request(UserApi.class, UserUrls.collectDeleteUrl, userParams, new UserNoopCallback(this));
    }

    public void loadCollectionPage(int page, JsonResponseHandler jsonResponseHandler) {
        UserParamsModel userParams = new UserParamsModel(UserUrls.collectListUrl);
        // The page number is the only paging input; the caller's handler, such as
        // CollectionLoadCallback, receives the rows.
        userParams.page = page;
        ApiClient.request(UserApi.class, UserUrls.collectListUrl, userParams, jsonResponseHandler);
    }

    /**
     * pwd and tel are sent as pass and phone. On success, SignInCallback stores the user,
     * fetches the full info, then reports true.
     */
    public void signIn(String pwd, String tel, BooleanCallback callback) {
        UserParamsModel user = new UserParamsModel(UserUrls.signinUrl);
        user.pass = pwd;
        user.phone = tel;
        ApiClient.request(UserRegisterActivity.class, UserUrls.signinUrl, user, new SignInCallback(this, callback));
    }

    /**
     * Called by SignInCallback after the user has been stored, so the request is made with that
     * user in place.
     */
    public void loadUserInfo() {
        UserParamsModel userParams = new UserParamsModel(UserUrls.infoUrl);
        ApiClient.request(UserModel.class, UserUrls.infoUrl, userParams, new UserInfoCallback(this));
    }


}

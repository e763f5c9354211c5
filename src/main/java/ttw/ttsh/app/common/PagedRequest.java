/*
 * Builds the single form parameter that a list request sends. The subclass writes its own fields
 * through toJson. A session object from the current user and a pagination object are then added,
 * and the whole JSON text is put under the key json.
 */
package ttw.ttsh.app.common;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.module.user.model.UserModel;

public abstract class PagedRequest {

    private RequestParams requestParams = new RequestParams();

    /**
     * Public and read on each toRequestParams call, so changing page and calling again sends the
     * new page. The defaults send {"count":20,"page":1}.
     */
    public int count = 20;

    public int page = 1;

    private boolean isSession = true;

    private boolean isPaging = true;

    public void setPaging(boolean isPaging) {
        this.isPaging = isPaging;
    }

    public void setSession(boolean isSession) {
        this.isSession = isSession;
    }

    /**
     * Session and pagination are added after this returns, so a subclass key with either name is
     * replaced.
     */
    public abstract JSONObject toJson(JSONObject jsonObject);

    public RequestParams toRequestParams() {
        JSONObject json = new JSONObject();
        toJson(json);
        try {
            // 是否设置session
            if (isSession) {
                JSONObject session = new JSONObject();
                session.put("sid", UserModel.getInstance().sid);
                session.put("uid", UserModel.getInstance().uid);
                session.put("token", UserModel.getInstance().token);
                json.put("session", session);
            }
            // 是否设置分页
            if (isPaging) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("count", count);
                jsonObject.put("page", page);
                json.put("pagination", jsonObject);
            }
            requestParams.put("json", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestParams;
    }

}

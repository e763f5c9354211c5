/*
 * Builds the body for user requests such as sign-in, password edit and the collection list. The
 * URL given at construction decides which request flags toJson switches before it writes the
 * fields.
 */
package ttw.ttsh.app.module.user.model;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.PagedRequest;
import ttw.ttsh.app.common.UserUrls;

public class UserParamsModel extends PagedRequest {
    public String phone;
    public String pass;
    public int type;
    public String code;
    // Left null except for collect/create and collect/delete, so put drops the key from other bodies.
    public Integer goods_id;

    private String url;

    public UserParamsModel(String url) {
        this.url = url;
    }

    @Override
    public JSONObject toJson(JSONObject json) {
           // Sign-in and password edit call setSession(false), and the collection list calls
           // setPaging(true). Other URLs change neither flag.
           if (url.equals(UserUrls.editPassUrl)||url.equals(UserUrls.signinUrl)){
            setSession(false);
        }else if (url.equals(UserUrls.collectListUrl)){
            setPaging(true);
        }
        try {
            // phone, pass and code are dropped when null, just like goods_id. type is always sent,
            // and is 0 when unset.
            json.put("phone", phone);
            json.put("pass", pass);
            json.put("type", type);
            json.put("code", code);
            json.put("goods_id", goods_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}

/*
 * Keeps the signed-in user's session, profile and order counts in one shared instance, reached
 * through getInstance. init copies a stored object from getObject onto that instance. setUser
 * fills it from a login response, marks it logged in and saves it. setUserBase refreshes only the
 * profile strings and the order counts. Every write goes to the static instance rather than to
 * this.
 */
package ttw.ttsh.app.module.user.model;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.PersistentModel;

public class UserModel extends PersistentModel{
    /**
     * Created when the class loads. The private constructor makes it the only instance built here.
     */
    private static UserModel userModel = new UserModel();

    private UserModel(){
    }

    public static UserModel getInstance(){
        return userModel;
    }

    /**
     * The fields stay at their defaults until this runs. When getObject gives null they stay that
     * way, with isLogin false.
     */
    public void init(){
        UserModel userInSp = (UserModel) super.getObject();
        if (userInSp != null) {
            userModel.alias = userInSp.alias;
            userModel.await_pay = userInSp.await_pay;
            userModel.await_ship = userInSp.await_ship;
            userModel.finished = userInSp.finished;
            userModel.imgUrl = userInSp.imgUrl;
            userModel.isLogin = userInSp.isLogin;
            userModel.name = userInSp.name;
            userModel.pay_points = userInSp.pay_points;
            userModel.rank_name = userInSp.rank_name;
            userModel.shipped = userInSp.shipped;
            userModel.sid = userInSp.sid;
            userModel.token = userInSp.token;
            userModel.uid = userInSp.uid;
        }
    }

    public String token;
    public String name;
    public int uid;
    public String sid;
    public String pay_points;
    public String alias;
    public String rank_name;
    public String imgUrl;

    public int await_pay;
    public int await_ship;
    public int shipped;
    public int finished;

    /**
     * Set true by setUser after a session and a user are read, and restored by init.
     */
    public boolean isLogin = false;

    /**
     * Runs in this order: session, user fields, login flag, save. A missing "session" or "user"
     * key throws, which skips both isLogin and the save, and gives false. Fields set before the
     * throw stay changed in memory.
     */
    public boolean setUser(JSONObject json) {
        try {
            JSONObject session = json.getJSONObject("session");
            if (session != null) {
                // A null or absent uid or sid keeps the current value.
                userModel.uid = session.isNull("uid") ? userModel.uid : session.getInt("uid");
                userModel.sid = session.isNull("sid") ? userModel.sid : session.getString("sid");
            }
            setUserBase(json.getJSONObject("user"));
            userModel.isLogin = true;
            userModel.saveToSharedPreferences();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each profile string keeps its old value when it is null or absent. A missing "order_num"
     * throws after the strings are set, so the counts keep their old values. Errors are printed
     * here and not passed back, so setUser still marks the login.
     */
    public void setUserBase(JSONObject user){
        try {
            userModel.name = user.isNull("name")?userModel.name:user.getString("name");
            userModel.token = user.isNull("token")? userModel.token : user.getString("token");
            userModel.pay_points = user.isNull("pay_points")? userModel.pay_points : user.getString("pay_points");
            userModel.alias = user.isNull("alias")? userModel.alias : user.getString("alias");
            userModel.rank_name = user.isNull("rank_name")? userModel.rank_name : user.getString("rank_name");

            JSONObject orderNum = user.getJSONObject("order_num");
            if (orderNum != null){
                // A missing count throws at that line, leaving the earlier counts updated and the
                // later ones unchanged. For example, with no "shipped" key, only await_pay and
                // await_ship change.
                userModel.await_pay = orderNum.getInt("await_pay");
                userModel.await_ship = orderNum.getInt("await_ship");
                userModel.shipped = orderNum.getInt("shipped");
                userModel.finished = orderNum.getInt("finished");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

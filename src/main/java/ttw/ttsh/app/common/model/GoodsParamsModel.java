/*
 * Adds goods_id to the JSON object that the PagedRequest base passes in.
 */
package ttw.ttsh.app.common.model;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.PagedRequest;

/**
 * Request body of the goods details.
 */
public class GoodsParamsModel extends PagedRequest {

    private int goods_id;

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public JSONObject toJson(JSONObject jsonObject) {
        // Fills the given object in place; if the put fails, the error is printed and the object
        // is returned without the id.
        try {
            jsonObject.put("goods_id", goods_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

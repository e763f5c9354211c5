/*
 * Builds the request body for one cart goods change. toJson writes goodsId, number, newNumber and
 * spec into the given object under goods_id, number, new_number and spec. If a JSONException
 * occurs, it prints it and returns the object anyway.
 */
package ttw.ttsh.app.module.cart;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.PagedRequest;

public class CartItemJson extends PagedRequest {

	public int goodsId;
	public int number;
	public int newNumber;
	public JSONArray spec = new JSONArray();

	public CartItemJson() {
	}

	public CartItemJson(String obj) {
		super();
	}

	@Override
	public JSONObject toJson(JSONObject json) {
		try {
			json.put("goods_id", goodsId);
			json.put("number", number);
			json.put("new_number", newNumber);
			json.put("spec", spec);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}

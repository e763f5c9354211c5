/*
 * Writes the search filters into the request JSON passed to toJson.
 */
package ttw.ttsh.app.common.model;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.PagedRequest;

/**
 * Request body of the goods search; the page goes in the pagination part.
 */
public class SearchParamsModel extends PagedRequest {

    public String keywords;
    public int brand_id;
    public String sort_by;
    public int price_min;
    public int price_max;
    public int category_id;

    @Override
    public JSONObject toJson(JSONObject jsonObject) {
        try {
            // In org.json, putting a null value removes the key, so unset keywords or sort_by are
            // left out. The int fields default to 0 and are always sent, so unset price bounds go
            // out as 0.
            jsonObject.put("keywords", keywords);
            jsonObject.put("brand_id", brand_id);
            jsonObject.put("sort_by", sort_by);
            jsonObject.put("price_min", price_min);
            jsonObject.put("price_max", price_max);
            jsonObject.put("category_id", category_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}

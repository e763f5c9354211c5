/*
 * Builds the body of an address request on top of the paging request's JSON. The parent flag picks
 * the shape: true sends only parent_id, while false sends a nested address object plus address_id.
 */
package ttw.ttsh.app.module.user.model;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.PagedRequest;

public class AddressParamsModel extends PagedRequest{
    public boolean parent;
    public Object address_id;
    public int default_address;
    public String address;
    public String consignee;
    public int country;
    public int province;
    public int city;

    public String tel;
    public int parent_id;

    public AddressParamsModel(){
        parent = false;
    }

    @Override
    public JSONObject toJson(JSONObject json) {
        JSONObject address = new JSONObject();
        try {
            address.put("address",this.address);
            address.put("consignee",consignee);
            address.put("default",default_address);
            address.put("country",country);
            address.put("city",city);
            address.put("province",province);
            address.put("tel",tel);


            // The nested address object is built either way but is only attached when parent is
            // false. A null address_id is dropped by put.
            if (parent){
                json.put("parent_id",parent_id);
            }else {
                json.put("address",address);
                json.put("address_id",address_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}

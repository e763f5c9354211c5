/*
 * Holds one shipping address read from a JSON object, with its default flag kept as an int and
 * shown as a boolean. The constructor reads the keys in order and stops at the first missing one,
 * so the fields after it keep their Java defaults.
 */
package ttw.ttsh.app.module.user.model;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.PersistentModel;

public class AddressModel extends PersistentModel {

    public String name;

    public String country_name;
    public String province_name;
    public String city_name;
    public String address;
    public String phone;


    public int id;
    private int default_address;


    /**
     * A missing or mistyped key is printed and swallowed. For example, with no "province_name"
     * key, province_name, phone, default_address and address all stay unset.
     */
    public AddressModel(JSONObject address) {
        try {
            id = address.getInt("id");
            name = address.getString("consignee");
            city_name = address.getString("city_name");
            country_name = address.getString("country_name");
            province_name = address.getString("province_name");
            // A null or absent "tel" keeps phone as it was, which is null on a new object.
            phone = address.isNull("tel") ? phone : address.getString("tel");
            default_address = address.getInt("default_address");
            this.address = address.getString("address");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getDefault_address() {
        return default_address;
    }

    /**
     * Joins the parts with no separator, and a null part appears as the text "null".
     */
    public String getFullAddress(){
        return country_name+province_name+city_name+address;
    }

    /**
     * Only the value 1 counts as default.
     */
    public boolean isDef() {
        return getDefault_address()==1;
    }

    public void setDef(boolean def){
        default_address = def?1:0;
    }
}

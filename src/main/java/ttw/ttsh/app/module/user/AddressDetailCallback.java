/*
 * Fills the address edit form from an address-detail JSON response.
 */
package ttw.ttsh.app.module.user;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;

class AddressDetailCallback extends JsonResponseHandler {
  private final UserAddressEditActivity activity;

  AddressDetailCallback(UserAddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
    // Region names go into the text and region ids into the tags. RegionPickListener later
    // compares these tags. A missing or mistyped key throws at that field, so the fields before it
    // stay set and the rest keep their old values.
    try {
      activity.country_tv.setText(object.getString("country_name"));
      activity.country_tv.setTag(object.getInt("country"));
      activity.city_tv.setText(object.getString("city_name"));
      activity.city_tv.setTag(object.getInt("city"));
      activity.province_tv.setText(object.getString("province_name"));
      activity.province_tv.setTag(object.getInt("province"));
      activity.xxdz_ev.setText(object.getString("address"));
      activity.phone_ev.setText(object.getString("tel"));
      activity.name_ev.setText(object.getString("consignee"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

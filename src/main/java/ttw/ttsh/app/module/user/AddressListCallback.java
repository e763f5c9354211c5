package ttw.ttsh.app.module.user;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.user.model.AddressModel;

class AddressListCallback extends JsonResponseHandler {
  private final UserAddressActivity activity;

  AddressListCallback(UserAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
    // Each parsed address is appended to the activity's list, and the adapter is refreshed after
    // every item; an element that is not an object is skipped.
    for (int i = 0; i <array.length() ; i++) {
      try {
        JSONObject addressJson = array.getJSONObject(i);
        activity.address = new AddressModel(addressJson);
        activity.addresses.add(activity.address);
        activity.adapter.notifyDataSetChanged();
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}

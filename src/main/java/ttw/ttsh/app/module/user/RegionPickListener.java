/*
 * Applies a choice from the region dialog to the address form. The item's JSON sits in the row
 * view's tag.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.R;

class RegionPickListener implements com.orhanobut.dialogplus.OnItemClickListener {
  private final UserAddressEditActivity activity;

  RegionPickListener(UserAddressEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(com.orhanobut.dialogplus.DialogPlus dialog, Object item, View view, int position) {
    JSONObject data = (JSONObject) view.getTag();
    try {
      int parentId = data.getInt("parent_id");
      // The country tag holds an Integer, and parentId is boxed for equals. Items whose parent is
      // the chosen country are cities. For example, country tag 1 and parent_id 1 set the city,
      // and the province resets to its prompt. Any other parent sets the province.
      if (activity.country_tv.getTag().equals(parentId)) {
        activity.city_tv.setText(data.getString("name"));
        activity.city_tv.setTag(data.getInt("id"));
        activity.province_tv.setText(R.string.p_address_qxzxqxx_text);
      } else {
        activity.province_tv.setText(data.getString("name"));
        activity.province_tv.setTag(data.getInt("id"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The dialog is dismissed even when the JSON is incomplete.
    dialog.dismiss();
  }
}

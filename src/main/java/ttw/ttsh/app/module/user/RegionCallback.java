/*
 * Handles a region list reply. If parent_id is 0, the first region becomes the chosen country: its
 * name goes into country_tv and its id into that view's tag. For any other parent_id, the regions
 * replace the contents of jsonList, each one stamped with that parent_id, and then the picker
 * adapter is refreshed and the picker dialog shown.
 */
package ttw.ttsh.app.module.user;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegionCallback extends ttw.ttsh.app.common.server.JsonResponseHandler {

    final UserAddressEditActivity activity;

    RegionCallback(UserAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray jsonArray, JSONObject response) {
        try {
            int parentId = response.getInt("parent_id");
            JSONArray regions = response.getJSONArray("regions");
            if (parentId == 0) {
                // Only index 0 is used at the top level; an empty regions array throws here and
                // nothing is set.
                JSONObject json = regions.getJSONObject(0);
                activity.country_tv.setText(json.getString("name"));
                activity.country_tv.setTag(json.getInt("id"));
                activity.country_tv.invalidate();
            } else {
                // The Integer tag is compared with the autoboxed parentId by value.
                if (activity.country_tv.getTag().equals(parentId)) {
                    activity.jsonList.clear();
                    for (int i = 0; i < regions.length(); i++) {
                        JSONObject json = regions.getJSONObject(i);
                        // Each entry records the parent_id it was loaded under.
                        json.put("parent_id", parentId);
                        activity.jsonList.add(json);
                    }
                    activity.cityPicker.notifyDataSetChanged();
                    activity.pickerDialog.show();
                } else {
                    // If getJSONObject fails part way through, jsonList is left holding only the
                    // regions added so far and the dialog is not shown.
                    activity.jsonList.clear();
                    for (int i = 0; i < regions.length(); i++) {
                        JSONObject json = regions.getJSONObject(i);
                        json.put("parent_id", parentId);
                        activity.jsonList.add(json);
                    }
                    activity.cityPicker.notifyDataSetChanged();
                    activity.pickerDialog.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

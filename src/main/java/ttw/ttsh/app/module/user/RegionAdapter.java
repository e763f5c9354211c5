/*
 * List adapter for the region picker on the address edit screen. Its data is the activity's
 * jsonList, which RegionCallback fills. Each row is a centred TextView showing a region's "name",
 * with the region's JSONObject stored as its tag.
 */
package ttw.ttsh.app.module.user;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.common.net.DensityUtil;

class RegionAdapter extends BaseAdapter {

    final UserAddressEditActivity activity;

    RegionAdapter(UserAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows jsonList directly, so callers must notify the adapter after that list
        // changes.
        return activity.jsonList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.jsonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is created on every call; convertView is not reused.
        TextView textView = new TextView(activity);
        JSONObject jsonObject = (JSONObject) getItem(position);
        // 16 dp is converted to pixels for the current screen density and used on all four sides.
        int padding = DensityUtil.dip2px(16.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        try {
            textView.setText(jsonObject.getString("name"));
            // The tag is set after the text, so if "name" is missing the exception skips it and a
            // blank, untagged view is returned.
            textView.setTag(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return textView;
    }
}

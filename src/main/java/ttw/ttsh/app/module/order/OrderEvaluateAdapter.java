/*
 * Lists evaluation entries held as JSONObjects, showing each one's "name" string. Inflated rows
 * are recycled through EvaluateViewHolder, which is kept as the row's default tag. The bound
 * JSONObject is kept under a separate keyed tag.
 */
package ttw.ttsh.app.module.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;

public class OrderEvaluateAdapter extends ArrayAdapter<JSONObject> {

    private int layoutId;

    public OrderEvaluateAdapter(Context context, int resource, List<JSONObject> objects) {
        super(context, resource, objects);
        this.layoutId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluateViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder saved
        // in the default tag is reused.
        if(convertView == null){
            convertView = App.getInflater().inflate(layoutId, null);
            holder = new EvaluateViewHolder(this);
            holder.nameTv = (TextView) convertView.findViewById(R.id.order_evaluate_item_tv);
            convertView.setTag(holder);
        }else{
            holder = (EvaluateViewHolder) convertView.getTag();
        }

        JSONObject data = getItem(position);
        // Set on every bind because a recycled row would otherwise still point at its previous
        // entry; the keyed tag does not disturb the holder tag.
        convertView.setTag(ExtraKey.JSONOBJECT_KEY.getResId(), data);

        // If "name" is missing, the error is logged and a recycled row keeps its old text.
        try {
            holder.nameTv.setText(data.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertView;
    }


}

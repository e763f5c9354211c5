/*
 * Binds JSONObject items into rows. A row is inflated, and its four views cached in a
 * GoodsInfoLikeViewHolder tag, only when none is recycled. The item's "name" becomes the title,
 * and the market price view gets strike-through added. The item is also stored on the row under
 * the JSONOBJECT_KEY tag id.
 */
package ttw.ttsh.app.module.goods;

import android.content.Context;
import android.graphics.Paint;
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
import ttw.ttsh.app.common.widget.WrapContentImageView;

public class GoodsInfoLikeAdapter extends ArrayAdapter<JSONObject> {

    /**
     * Layout inflated for each new row, also given to the superclass.
     */
    private int layoutRes;

    public GoodsInfoLikeAdapter(Context context, int layoutRes, List<JSONObject> objects) {
        super(context, layoutRes, objects);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsInfoLikeViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = App.getInflater().inflate(layoutRes, null);
            viewHolder = new GoodsInfoLikeViewHolder(this);
            viewHolder.imageView = (WrapContentImageView) convertView.findViewById(R.id.goods_info_like_item_goods_iv);
            viewHolder.marketPriceTv = (TextView) convertView.findViewById(R.id.goods_info_like_item_market_price_tv);
            viewHolder.shopPriceTv = (TextView) convertView.findViewById(R.id.goods_info_like_item_shop_price_tv);
            viewHolder.titleTv = (TextView) convertView.findViewById(R.id.goods_info_like_item_title_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsInfoLikeViewHolder) convertView.getTag();
        }
        JSONObject item = getItem(position);
        // Rewritten on each bind, so a recycled row always carries its current JSONObject beside
        // the holder tag.
        convertView.setTag(ExtraKey.JSONOBJECT_KEY.getResId(), item);
        // A missing "name" throws JSONException, which is printed and swallowed. That leaves a
        // recycled row's old title in place and skips the strike-through line.
        try {
            viewHolder.titleTv.setText(item.getString("name"));
            // The flag is ORed into the existing flags, so other paint flags survive, and repeated
            // binds leave it set once.
            viewHolder.marketPriceTv.setPaintFlags(viewHolder.marketPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}

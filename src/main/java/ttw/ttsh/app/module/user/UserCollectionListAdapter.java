/*
 * Turns the list of collected goods into swipeable rows. getView inflates a row, binds a holder to
 * it and fills its texts, image and cart editor from the item at that position. Tags set on the
 * row, surface and bottom views carry the item or the swipe layout. One click listener, shared by
 * all rows, handles taps on the surface and bottom views.
 */
package ttw.ttsh.app.module.user;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.daimajia.swipe.SwipeLayout;

import java.text.MessageFormat;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.widget.TtwCartEditView;
import ttw.ttsh.app.module.user.model.CollectionModel;

public class UserCollectionListAdapter extends ArrayAdapter<CollectionModel> {
    int layoutResId;
    private Context context;

    public class ViewHolder {
        @Bind(R.id.mine_collection_adapter_img_iv)
        ImageView goods_iv;

        @Bind(R.id.user_collection_cart_edit_cev)
        TtwCartEditView ttwCartEditView;

        @Bind(R.id.user_collection_adapter_item_title_tv)
        TextView title_tv;
        @Bind(R.id.user_collection_adapter_item_shop_price_tv)
        TextView shop_price_tv;//本店价格
        @Bind(R.id.user_collection_adapter_item_chajia_price_tv)
        TextView chajia_price_tv;//差价
        @Bind(R.id.user_collection_adapter_item_market_price_tv)
        TextView market_price_tv;//市场价格
        @Bind(R.id.user_collection_adapter_sl_item)
        SwipeLayout swipeLayout;
        @Bind(R.id.user_collection_adapter_surface_ll)
        LinearLayout surface_ll;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener instance, built with this adapter, serves all rows; per-row data reaches it
     * through the tags set in getView.
     */
    public View.OnClickListener clickListener = new CollectionItemClickListener(this);

    public UserCollectionListAdapter(Context context, int resource,
            List<CollectionModel> objects) {
        super(context, resource, objects);
        layoutResId = resource;
        this.context = context;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and a new holder, so no view state carries over from
        // earlier rows.
        View view = App.getInflater().inflate(layoutResId, null);
        ViewHolder viewHolder = new ViewHolder(view);
        CollectionModel collectionModel = getItem(position);

        view.setTag(ExtraKey.JSONOBJECT_KEY.getResId(), collectionModel);
        //删除线，添加删除线
        viewHolder.market_price_tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //通过SurfaceView拿到了SwipeLayout
        viewHolder.swipeLayout.getSurfaceView()
            .setTag(ExtraKey.QUOTE_KEY.getResId(), viewHolder.swipeLayout);
        // The surface view is tagged with its swipe layout so a tap on it can reach the layout
        // that holds it.
        viewHolder.swipeLayout.getSurfaceView().setOnClickListener(clickListener);

        // The bottom view gets the item under the default tag, while the row itself holds the item
        // under a keyed tag.
        viewHolder.swipeLayout.getCurrentBottomView().setTag(getItem(position));
        viewHolder.swipeLayout.getCurrentBottomView().setOnClickListener(clickListener);

        viewHolder.ttwCartEditView.setCartGoodsModel(collectionModel);

        viewHolder.title_tv.setText(collectionModel.name);
        viewHolder.shop_price_tv.setText(collectionModel.shop_price);
        viewHolder.market_price_tv.setText(collectionModel.market_price);
        // The difference price arrives as a string and is parsed to a Double so the format pattern
        // can apply number formatting. For example, "12.5" becomes 12.5 before formatting, and a
        // non-numeric value makes Double.valueOf throw NumberFormatException.
        viewHolder.chajia_price_tv.setText(
            MessageFormat.format(context.getString(R.string.p_format_goods_info_chajia),
                Double.valueOf(collectionModel.chajia_price)));

        ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(collectionModel.img.small), viewHolder.goods_iv,
            ImageOptions.errorImageOptions);

        return view;
    }
}

/*
 * Shows cart items in a list, one row per CartItem. Each getView call inflates a new row from
 * layoutRes and binds it through ViewHolder. It then fills in the check state, count, prices, name
 * and image. It wires the row's controls to one shared CartClickListener and to a new
 * CartCheckedListener. Each control carries what its handler needs in view tags: the CartItem as
 * the default tag, and the row's SwipeLayout under the QUOTE_KEY resource id. CartClickListener
 * reads those tags back to change counts, remove the item or open and close the row.
 */
package ttw.ttsh.app.module.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.net.ImageUrlBuilder;

public class CartArrayAdapter extends ArrayAdapter<CartItem> {
	private int layoutRes;
    Context context;
	/**
	 * One listener instance serves every row and every clickable control. It tells controls apart
	 * by view id and finds its data in their tags.
	 */
	public View.OnClickListener clickListener;

    public CartArrayAdapter(Context context, int resource, List<CartItem> cartItems) {
        super(context, resource, cartItems);
        clickListener = new CartClickListener(this);
        layoutRes = resource;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates and binds a fresh row.
        View v = App.getInflater().inflate(layoutRes, null);
        ViewHolder holder = new ViewHolder(this, v);

        final CartItem item = getItem(position);
        // The item is also attached to the row view itself, under the JSONOBJECT_KEY resource id.
        v.setTag(ExtraKey.JSONOBJECT_KEY.getResId(), item);
        // 购物车常规店铺属性 是否选中与各个属性计算
        holder.checkBox.setTag(item);
        if (item.isValid)
            holder.checkBox.setChecked(true);
        else
        	holder.checkBox.setChecked(false);
        holder.checkBox.setOnCheckedChangeListener(new CartCheckedListener(this));

        holder.count_tv.setText(item.getCount() + "");
        holder.add_iv.setTag(getItem(position));
        holder.add_iv.setOnClickListener(clickListener);
        
        holder.reduce_iv.setTag(getItem(position));
        // Reduce also gets the SwipeLayout, because at a count of 1 its click opens the row
        // instead of lowering the count.
        holder.reduce_iv.setTag(ExtraKey.QUOTE_KEY.getResId(), holder.mSwipeLayout);
        holder.reduce_iv.setOnClickListener(clickListener);
        
        // The surface view carries only the SwipeLayout, with no item tag. A click on it toggles
        // the row open or closed.
        holder.mSwipeLayout.getSurfaceView().setTag(ExtraKey.QUOTE_KEY.getResId(), holder.mSwipeLayout);
        holder.mSwipeLayout.getSurfaceView().setOnClickListener(clickListener);
        
        // The bottom view carries the item so that CartClickListener can act on this item when the
        // bottom view is clicked.
        holder.mSwipeLayout.getCurrentBottomView().setTag(getItem(position));
        holder.mSwipeLayout.getCurrentBottomView().setOnClickListener(clickListener);

        holder.unit_price_tv.setText(item.getFormatUnit_price());
        holder.total_price_tv.setText(item.getFormatSum_price());
        // Swiping by touch is turned off. The row opens only through the open calls in
        // CartClickListener, which reveal the bottom view laid under the surface from the right
        // edge.
        holder.mSwipeLayout.setSwipeEnabled(false);
        holder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        holder.mSwipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);

        holder.name_tv.setText(item.name);
        holder.goods_iv.setTag(item);
        holder.goods_iv.setOnClickListener(clickListener);
        // Universal Image Loader fetches the item's small image into goods_iv asynchronously,
        // after getView has returned.
        ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(item.img.small), holder.goods_iv, ImageOptions.errorImageOptions);

        return v;
    }

    /**
     * Holds one row's views. The constructor fills them through ButterKnife.bind, so they are null
     * until it has run.
     */
    public static class ViewHolder {
        @Bind(R.id.main_shopcart_surface_ll) LinearLayout surface_ll;
        @Bind(R.id.main_shopcart_adapter_img_iv) ImageView goods_iv;
        @Bind(R.id.main_shopcart_adapter_add_iv) ImageView add_iv;
        @Bind(R.id.main_shopcart_adapter_reduce_iv) ImageView reduce_iv;
        @Bind(R.id.main_shopcart_adapter_cb) CheckBox checkBox;
        @Bind(R.id.main_shopcart_adapter_name_tv) TextView name_tv;
        @Bind(R.id.main_shopcart_adapter_unit_price_tv) TextView unit_price_tv;
        @Bind(R.id.main_shopcart_adapter_total_price_tv) TextView total_price_tv;
        @Bind(R.id.main_shopcart_adapter_count_et) EditText count_tv;
        @Bind(R.id.main_shopcart_adapter_sl_fragment) SwipeLayout mSwipeLayout;

        final CartArrayAdapter adapter;

        public ViewHolder(CartArrayAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
}

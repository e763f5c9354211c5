/*
 * Renders each valid cart item on the order confirmation list: image, name, unit price, line total
 * and count. Each call to getView inflates a new row and binds its views through the inner
 * ViewHolder with ButterKnife. The cart item is attached to the row under a keyed tag.
 */
package ttw.ttsh.app.module.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.module.cart.CartItem;

public class OrderVerifyArrayAdapter extends ArrayAdapter<CartItem> {

    private int layoutId;

    public View.OnClickListener itemClickListener = new CartItemClickListener(this);

    public OrderVerifyArrayAdapter(Context context, int resource, List<CartItem> objects) {
        super(context, resource, objects);
        this.layoutId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates and binds a new row rather than reusing convertView.
        View row = App.getInflater().inflate(layoutId, null);
        ViewHolder viewHolder = new ViewHolder(row);
        CartItem cartItem = getItem(position);
        // Stored under JSONOBJECT_KEY so code that gets the row view can find its cart item.
        row.setTag(ExtraKey.JSONOBJECT_KEY.getResId(), cartItem);

        viewHolder.unit_price_tv.setText(cartItem.getFormatUnit_price());
        viewHolder.total_price_tv.setText(cartItem.getFormatSum_price());
        // A count of 3 shows as "X3".
        viewHolder.numberTv.setText("X" + cartItem.getCount());
        viewHolder.name_tv.setText(cartItem.name);
        // ImageUrlBuilder turns the small image path into a loadable URL; errorImageOptions
        // decides what shows if loading fails.
        ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(cartItem.img.small), viewHolder.goods_iv, ImageOptions.errorImageOptions);

        return row;
    }


    public class ViewHolder {
        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.order_verify_adapter_number_tv)
        public TextView numberTv;

        @Bind(R.id.order_verify_surface_ll)
        LinearLayout surface_ll;

        @Bind(R.id.order_verify_adapter_img_iv)
        ImageView goods_iv;

        @Bind(R.id.order_verify_adapter_name_tv)
        TextView name_tv;

        @Bind(R.id.order_verify_adapter_unit_price_tv)
        TextView unit_price_tv;

        @Bind(R.id.order_verify_adapter_total_price_tv)
        TextView total_price_tv;
    }



}

/*
 * Renders search results as rows of CartItem, showing the name, image, shop and market prices, a
 * formatted price difference and a cart edit widget bound to the same item. Each getView inflates
 * a fresh row and binds its views through a ButterKnife ViewHolder. The item is set as the tag on
 * both the row and the cart widget, and SearchGoodsClickListener reads the row's tag back.
 */
package ttw.ttsh.app.module.search.server;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.MessageFormat;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.widget.TtwCartEditView;
import ttw.ttsh.app.module.cart.CartItem;

public class SearchResultListViewAdapter extends ArrayAdapter<CartItem> {

    int layoutResId;
    private Context context;
    private List<CartItem> items;

    public SearchResultListViewAdapter(Context context, int resId, List<CartItem> objects) {
        super(context, resId, objects);
        this.layoutResId = resId;
        this.context = context;
        this.items = objects;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The recycled view is ignored and a new holder is built on every call, so each row pays
        // for inflation and binding.
        View row = App.getInflater().inflate(layoutResId, null);
        ViewHolder holder = new ViewHolder(row);

        CartItem item = getItem(i);
        row.setTag(item);
        holder.title_tv.setText(item.name);
        holder.chajia_price_tv.setText(
                MessageFormat.format(context.getString(R.string.p_format_goods_info_chajia), Double.valueOf(item.chajia_price)));
        holder.shop_price_tv.setText(item.shop_price);
        holder.market_price_tv.setText(item.market_price);
        // This replaces all of the view's existing paint flags with strike-through only.
        holder.market_price_tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        holder.cart_edit_cev.setTag(item);
        // The widget receives the same CartItem that is shown in the row, so any edits apply to
        // that object.
        holder.cart_edit_cev.setCartGoodsModel(item);

        ImageLoader.getInstance().displayImage(
                ImageUrlBuilder.build(item.img.small), holder.img_iv, ImageOptions.errorImageOptions);

        return row;
    }

    /**
     * ButterKnife.bind resolves these fields from the row view, so every id must exist in the
     * inflated layout or binding fails.
     */
    public class ViewHolder {
        public @Bind(R.id.search_result_list_title_tv)
        TextView title_tv;
        public @Bind(R.id.search_result_list_shop_price_tv)
        TextView shop_price_tv;
        public @Bind(R.id.search_result_list_chajia_price_tv)
        TextView chajia_price_tv;
        public @Bind(R.id.search_result_list_market_price_tv)
        TextView market_price_tv;
        public @Bind(R.id.search_result_list_img_iv)
        ImageView img_iv;
        public @Bind(R.id.search_result_list_cart_edit_cev)
        TtwCartEditView cart_edit_cev;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Binds CartItem objects into category list rows. Each row shows the goods name, the shop price, a
 * struck-through market price, the market-minus-shop difference formatted into a string resource,
 * a small image and a cart-edit widget bound to the item. A row is inflated, and its views cached
 * in a GoodsCategoryViewHolder tag, only when convertView is null; recycled rows reuse that
 * holder. Each bind also stores the item under the JSONOBJECT_KEY tag id, so code handling a row
 * can read its item back from the view.
 */
package ttw.ttsh.app.module.goods;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.widget.TtwCartEditView;
import ttw.ttsh.app.module.cart.CartItem;

public class GoodsCategoryAdapter extends ArrayAdapter<CartItem> {

    /**
     * Layout inflated for each new row, also handed to the superclass.
     */
    private int layoutRes;
    private Context context;

    public GoodsCategoryAdapter(Context context, int layoutRes, List<CartItem> objects) {
        super(context, layoutRes, objects);
        this.layoutRes = layoutRes;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsCategoryViewHolder holder = null;
        if (convertView == null) {
            convertView = App.getInflater().inflate(layoutRes, null);
            holder = new GoodsCategoryViewHolder(this);
            holder.titleTv = (TextView) convertView.findViewById(R.id.goods_category_item_item_title_tv);
            holder.shopPriceTv = (TextView) convertView.findViewById(R.id.goods_category_item_item_shop_price_tv);
            holder.marketPriceTv = (TextView) convertView.findViewById(R.id.goods_category_item_item_market_price_tv);
            holder.chajiaPriceTv = (TextView) convertView.findViewById(R.id.goods_category_item_item_chajia_price_tv);
            holder.goodsIv = (ImageView) convertView.findViewById(R.id.goods_category_item_item_goods_iv);
            holder.cartEditView = (TtwCartEditView) convertView.findViewById(R.id.goods_category_item_item_cart_edit_cev);
            convertView.setTag(holder);
        } else {
            holder = (GoodsCategoryViewHolder) convertView.getTag();
        }
        CartItem item = getItem(position);
        // Rewritten on every bind, so a recycled row carries its current item rather than the one
        // it showed before. This keyed tag sits beside the holder tag set without a key.
        convertView.setTag(ExtraKey.JSONOBJECT_KEY.getResId(), item);
        holder.titleTv.setText(item.name);
        holder.shopPriceTv.setText(item.shop_price);
        holder.marketPriceTv.setText(item.market_price);
        // Sets strike-through as the only paint flag, replacing any others the view had.
        holder.marketPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        double marketPrice = ImageUrlBuilder.toDouble(item.market_price);
        double shopPrice = ImageUrlBuilder.toDouble(item.shop_price);
        // With market "59.9" and shop "49.9" the difference prints as "10.0". A negative
        // difference keeps its sign, so shop above market by 5 gives "-5.0".
        double chajiaPrice = marketPrice - shopPrice;
        String chajia = context.getString(R.string.p_format_goods_info_chajia);
        DecimalFormat df = new DecimalFormat("#0.0");
        // The amount is passed already formatted as a String, so MessageFormat inserts it as is
        // instead of applying its own number format.
        chajia = MessageFormat.format(chajia, df.format(chajiaPrice));
        holder.chajiaPriceTv.setText(chajia);
        ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(item.img.small), holder.goodsIv, ImageOptions.errorImageOptions);
        holder.cartEditView.setCartGoodsModel(item);
        return convertView;
    }
}

/*
 * Renders each order as a list row. getView reuses or inflates the row and its ViewHolder, then
 * writes the order's goods thumbnails, goods count, order number, status text and date. The list
 * passed to the constructor backs the adapter, so the owner's changes to it show after
 * notifyDataSetChanged.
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

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.module.order.model.OrderGoodsInfo;
import ttw.ttsh.app.module.order.model.OrderInfoModel;

public class OrderMeArrayAdapter extends ArrayAdapter<OrderInfoModel>{

    /**
     * Used for the format strings read in getView.
     */
    Context context;

    /**
     * getView inflates this id itself, so the value given to super serves only ArrayAdapter's own
     * getView, which is overridden.
     */
    private int layoutResId;

    public OrderMeArrayAdapter(Context context, int resource, List<OrderInfoModel> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as its default tag, so the view lookups run
        // only for newly inflated rows.
        if(null == convertView){
            convertView = App.getInflater().inflate(layoutResId, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        OrderInfoModel orderInfo=getItem(position);
        // Stores the order under a keyed tag, so it does not replace the holder kept in the
        // default tag.
        convertView.setTag(ExtraKey.JSONOBJECT_KEY.getResId(),orderInfo);

        // A recycled row still holds the previous order's thumbnails, so they are removed before
        // this order's are added.
        holder.hs_ll.removeAllViews();

        List<OrderGoodsInfo> goodsList=orderInfo.goods_list;

        // Adds one 70dp square image per goods item, so an order with three goods gets three
        // thumbnails; each image is tagged with its OrderGoodsInfo, so the item can be read back
        // from the clicked view.
        for(int idx=0;idx<goodsList.size();idx++){
            ImageView imageView=(ImageView)App.getInflater().inflate(R.layout.order_adapter_img_item_adapter, null);
            imageView.setTag(goodsList.get(idx));
            imageView.setOnClickListener(new OrderMeGoodsClickListener(this));
            ImageLoader.getInstance().displayImage(orderInfo.goods_list.get(idx).img.small, imageView, ImageOptions.errorImageOptions);
            holder.hs_ll.addView(imageView, new LinearLayout.LayoutParams(DensityUtil.dip2px(70.0F), DensityUtil.dip2px(70.0F)));
            // This is rewritten on every pass, so the last goods item's subtotal is what stays
            // shown; with no goods it is not set here.
            holder.goodsSubtotalTv.setText(goodsList.get(idx).subtotal);
        }

        // The count is the MessageFormat argument, so an order with two goods fills the pattern's
        // placeholder with 2.
        holder.goodsNumberTv.setText(MessageFormat.format(context.getString(R.string.p_format_order_me_goods_number), goodsList.size()));

        holder.orderSnTv.setText(MessageFormat.format(context.getString(R.string.p_format_order_me_order_sn), orderInfo.order_sn));

        holder.statusTv.setText(orderInfo.getOrder_status_str());

        // order_time is read as yyyy/MM/dd and shown as yyyy-MM-dd, so only the separators change;
        // a time in another form is shown as it came.
        SimpleDateFormat serverFormat=new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat shownFormat=new SimpleDateFormat("yyyy-MM-dd");

        String orderTime=orderInfo.order_time;

        Date orderDate = null;
        try {
            orderDate = serverFormat.parse(orderTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.timeTv.setText(orderDate == null ? orderTime : shownFormat.format(orderDate));

        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.order_me_order_time_tv)
        TextView timeTv;
        @Bind(R.id.order_me_order_sn_tv)
        TextView orderSnTv;
        @Bind(R.id.order_me_goods_number_tv)
        TextView goodsNumberTv;
        @Bind(R.id.order_me_goods_subtotal_tv)
        TextView goodsSubtotalTv;
        @Bind(R.id.order_me_order_status_tv)
        TextView statusTv;
        @Bind(R.id.order_adapter_hs_ll)
        LinearLayout hs_ll;
        final OrderMeArrayAdapter adapter;

        public ViewHolder(OrderMeArrayAdapter target, View source) {
            this.adapter = target;

            ButterKnife.bind(this, source);
        }
    }
}

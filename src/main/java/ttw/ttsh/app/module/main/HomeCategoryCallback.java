/*
 * Turns the category list from the server into two sets of home-screen views. Each parsed
 * CategoryModel is appended to the fragment's categories list. Each one then gets a small
 * scroll-strip entry with an icon and name, plus a 200 dp header card with the category name and
 * up to three of its goods. Both view containers are emptied before the rebuild, but categories is
 * only ever appended to, so it must be cleared beforehand or earlier categories are drawn again.
 * Clicks on strip entries and thumbnails go to the fragment's shared item listener, and clicks on
 * a card go to HomeHeaderClickListener.
 */
package ttw.ttsh.app.module.main;

import cz.msebera.android.httpclient.Header;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.model.CategoryGoodsInfo;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.search.model.CategoryModel;

class HomeCategoryCallback extends JsonResponseHandler {

    final MainHomeFragment fragment;
    /**
     * These fields hold the card and goods currently being built; every loop pass overwrites them,
     * so after onSuccess they refer to the last category.
     */
    public RelativeLayout headerItem;
    public String imageUrl;
    public CategoryGoodsInfo currentGoods;
    public ImageView thumbIv1, thumbIv2, thumbIv3;
    public TextView titleTv1, nameTv2, nameTv3, priceTv2, priceTv3;

    HomeCategoryCallback(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onSuccess(Header[] headers, JSONArray data, JSONObject raw) {
        // Gson needs the HomeCategoryTypeToken subclass to keep the generic List<CategoryModel>
        // type at runtime, and data is turned back into a string for JsonUtil.
        fragment.categories.addAll(JsonUtil.parseList(data.toString(), new HomeCategoryTypeToken(this).getType()));
        fragment.item_box_ll.removeAllViews();
        fragment.scrollItemBoxLl.removeAllViews();
        // 顶弹层设置顶上滚动 Item
        for (int i = 0; i < fragment.categories.size(); i++) {
            final CategoryModel model = fragment.categories.get(i);
            headerItem = (RelativeLayout) App.getInflater().inflate(
                    R.layout.main_home_header_item_fragment, null, false);
            // 滚动条 Item.. 滚动的标签
            fragment.headerBoxLl = (LinearLayout) App.getInflater().inflate(
                    R.layout.main_home_header_scroll_item_fragment, null, false);
            // The strip entry keeps its model as the plain tag, which HomeItemClickListener reads
            // with getTag() in its scroll-item branch.
            fragment.headerBoxLl.setTag(model);
            ImageView scrollItemIv = (ImageView) fragment.headerBoxLl
                    .findViewById(R.id.main_home_header_scroll_item_iv);
            TextView scrollItemTv = (TextView) fragment.headerBoxLl
                    .findViewById(R.id.main_home_header_scroll_item_tv);
            ImageLoader.getInstance().displayImage(model.categoryImg, scrollItemIv,
                    ImageOptions.errorImageOptions);
            scrollItemTv.setText(model.name);
            fragment.headerBoxLl.setOnClickListener(fragment.itemClickListener);
            fragment.scrollItemBoxLl.addView(fragment.headerBoxLl);

            // 顶弹层布局
            titleTv1 = (TextView) headerItem
                    .findViewById(R.id.main_home_header_title_tv1);
            nameTv2 = (TextView) headerItem
                    .findViewById(R.id.main_home_header_name_tv2);
            nameTv3 = (TextView) headerItem
                    .findViewById(R.id.main_home_header_name_tv3);
            priceTv2 = (TextView) headerItem
                    .findViewById(R.id.main_home_header_price_tv2);
            priceTv3 = (TextView) headerItem
                    .findViewById(R.id.main_home_header_price_tv3);
            thumbIv1 = (ImageView) headerItem
                    .findViewById(R.id.main_home_header_thumb_iv1);
            thumbIv2 = (ImageView) headerItem
                    .findViewById(R.id.main_home_header_thumb_iv2);
            thumbIv3 = (ImageView) headerItem
                    .findViewById(R.id.main_home_header_thumb_iv3);
            thumbIv1.setOnClickListener(fragment.itemClickListener);
            thumbIv2.setOnClickListener(fragment.itemClickListener);
            thumbIv3.setOnClickListener(fragment.itemClickListener);

            titleTv1.setText(model.name);
            // The model is stored under a key equal to the card's own view id, which is how both
            // click listeners fetch it with v.getTag(v.getId()). Keyed tags need a resource id as
            // the key, so the card layout's root must carry one.
            headerItem.setTag(headerItem.getId(), model);
            headerItem.setTag(ExtraKey.STRING_KEY.getResId(), model.name);

            // 设置弹层中分类Item
            for (int j = 0; j < model.goods.size(); j++) {
                currentGoods = model.goods.get(j);
                int goodsId = currentGoods.id;
                String goodsName = currentGoods.name;
                imageUrl = ImageUrlBuilder.build(currentGoods.img.small);
                if (j == 0) {
                    // The goods id and name are stored under the INT_KEY and STRING_KEY tags,
                    // which HomeItemClickListener turns back into a goods page request.
                    thumbIv1.setTag(ExtraKey.INT_KEY.getResId(), goodsId);
                    thumbIv1.setTag(ExtraKey.STRING_KEY.getResId(), goodsName);
                    ImageLoader.getInstance().displayImage(imageUrl, thumbIv1,
                            ImageOptions.errorImageOptions);
                } else if (j == 1) {
                    ImageLoader.getInstance().displayImage(imageUrl, thumbIv2,
                            ImageOptions.errorImageOptions);
                    thumbIv2.setTag(ExtraKey.INT_KEY.getResId(), goodsId);
                    thumbIv2.setTag(ExtraKey.STRING_KEY.getResId(), goodsName);
                    nameTv2.setText(currentGoods.name);
                    priceTv2.setText(currentGoods.shop_price);
                } else if (j == 2) {
                    thumbIv3.setTag(ExtraKey.INT_KEY.getResId(), goodsId);
                    thumbIv3.setTag(ExtraKey.STRING_KEY.getResId(), goodsName);
                    nameTv3.setText(currentGoods.name);
                    priceTv3.setText(currentGoods.shop_price);
                    ImageLoader.getInstance().displayImage(imageUrl, thumbIv3,
                            ImageOptions.errorImageOptions);
                }
            }
            headerItem.setOnClickListener(new HomeHeaderClickListener(this));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(200.0F));
            fragment.item_box_ll.addView(headerItem, params);
            fragment.item_box_ll.postInvalidate();
        }
    }
}

/*
 * Shared click listener for the home category views, dispatching on the clicked view's id. Header
 * cards and scroll-strip entries open a category page from their stored CategoryModel, and the
 * three goods thumbnails open a goods detail page.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.Navigator;
import ttw.ttsh.app.module.search.model.CategoryModel;

class HomeItemClickListener implements View.OnClickListener {

    final MainHomeFragment fragment;

    HomeItemClickListener(MainHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_home_header_item_fragment) {// 顶上的
            // Card models are stored under a keyed tag (the view's own id), while strip entries
            // use the plain tag, which is why the two getTag calls differ.
            CategoryModel model = (CategoryModel) v.getTag(v.getId());
            Navigator.openGoodsCategory(fragment.context, model.cat_id, model.name, model.id);
        } else if (v.getId() == R.id.main_home_header_thumb_iv1
                || v.getId() == R.id.main_home_header_thumb_iv2// 底部的三个
                || v.getId() == R.id.main_home_header_thumb_iv3) {
            String goodsId = String.valueOf(v.getTag(ExtraKey.INT_KEY.getResId()));// 底部的三个Item id
            String name = String.valueOf(v.getTag(ExtraKey.STRING_KEY.getResId()));
            // A missing tag becomes the string "null" through String.valueOf, so an empty
            // thumbnail slot is ignored. An id that is present is an Integer, so parseInt reads it
            // back unchanged.
            if (!goodsId.equals("null") && !name.equals("null")) {
                Navigator.openGoodsInfo(fragment.context, Integer.parseInt(goodsId), name);
            }
        } else if (v.getId() == R.id.main_home_header_scroll_item_fragment) {// 顶部滚动条
            CategoryModel model = (CategoryModel) v.getTag();
            Navigator.openGoodsCategory(fragment.context, model.cat_id, model.name, model.id);
        }
    }

}

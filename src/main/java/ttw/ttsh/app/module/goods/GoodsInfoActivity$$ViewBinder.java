/*
 * Connects the goods detail activity's fields and click handlers to its inflated layout, and
 * undoes the field side on teardown. bind looks up each view by resource id through the
 * ButterKnife finder, casts it to the field's declared type and stores it on the target. The
 * quoted description names the field or method in the error the finder raises when a required view
 * is absent. Five click targets each get a dedicated listener built with this binder and the
 * target. unbind clears only the fields, and the listeners stay attached to their views.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;

import butterknife.ButterKnife;

import ttw.ttsh.app.R;

public class GoodsInfoActivity$$ViewBinder<T extends GoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in layout order, and one missing id stops binding at that point, so fields bound
   * after it stay null. The local view variable is reused so a listener can be set on the same
   * view right after its field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_info_viewpager, "field 'mFragmentviewPager'");
    target.mFragmentviewPager = finder.castView(view, R.id.goods_info_viewpager, "field 'mFragmentviewPager'");
    view = finder.findRequiredView(source, R.id.goods_info_pictures_vp, "field 'pictures_vp'");
    target.pictures_vp = finder.castView(view, R.id.goods_info_pictures_vp, "field 'pictures_vp'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_pictures_vp_sign_ll, "field 'pictures_vp_sign_ll'");
    target.pictures_vp_sign_ll = finder.castView(view, R.id.goods_info_goods_pictures_vp_sign_ll, "field 'pictures_vp_sign_ll'");
    view = finder.findRequiredView(source, R.id.goods_info_scrollView, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.goods_info_scrollView, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.goods_info_viewpagertab, "field 'viewPagerTab'");
    target.viewPagerTab = finder.castView(view, R.id.goods_info_viewpagertab, "field 'viewPagerTab'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_name_tv, "field 'goods_name_tv'");
    target.goods_name_tv = finder.castView(view, R.id.goods_info_goods_name_tv, "field 'goods_name_tv'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_shop_price_tv, "field 'shop_price_tv'");
    target.shop_price_tv = finder.castView(view, R.id.goods_info_goods_shop_price_tv, "field 'shop_price_tv'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_market_price_tv, "field 'market_price_tv'");
    target.market_price_tv = finder.castView(view, R.id.goods_info_goods_market_price_tv, "field 'market_price_tv'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_number_tv, "field 'goods_number_tv'");
    target.goods_number_tv = finder.castView(view, R.id.goods_info_goods_number_tv, "field 'goods_number_tv'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_chajia_price_tv, "field 'chajia_price_tv'");
    target.chajia_price_tv = finder.castView(view, R.id.goods_info_goods_chajia_price_tv, "field 'chajia_price_tv'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_cart_sum_tv, "field 'cart_sum_tv'");
    target.cart_sum_tv = finder.castView(view, R.id.goods_info_goods_cart_sum_tv, "field 'cart_sum_tv'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_shop_cart_iv, "field 'shop_cart'");
    target.shop_cart = finder.castView(view, R.id.goods_info_goods_shop_cart_iv, "field 'shop_cart'");
    view = finder.findRequiredView(source, R.id.goods_info_titlebar_fl, "field 'titlebar_fl'");
    target.titlebar_fl = finder.castView(view, R.id.goods_info_titlebar_fl, "field 'titlebar_fl'");
    view = finder.findRequiredView(source, R.id.goods_info_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.goods_info_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_heji_tv, "field 'heji_tv'");
    target.heji_tv = finder.castView(view, R.id.goods_info_goods_heji_tv, "field 'heji_tv'");
    // The add-cart container is both a field and a click target, so its description names both,
    // and the same view instance receives the listener below.
    view = finder.findRequiredView(source, R.id.goods_info_goods_add_cart_rl, "field 'add_cart_rl' and method 'onClick'");
    target.add_cart_rl = finder.castView(view, R.id.goods_info_goods_add_cart_rl, "field 'add_cart_rl'");
    // The listener is built with the target, which it needs to route the click back to the
    // activity.
    view.setOnClickListener(new GoodsInfoAddCartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.goods_info_brand_logo_iv, "field 'brandLogoIv'");
    target.brandLogoIv = finder.castView(view, R.id.goods_info_brand_logo_iv, "field 'brandLogoIv'");
    view = finder.findRequiredView(source, R.id.goods_info_goods_collection_iv, "field 'collection_iv' and method 'onClick'");
    target.collection_iv = finder.castView(view, R.id.goods_info_goods_collection_iv, "field 'collection_iv'");
    view.setOnClickListener(new GoodsInfoCollectionClickListener(this, target));
    // The back, count, checkout and share views are click targets only, with no field, so the
    // found view receives a listener and is never stored on the target.
    view = finder.findRequiredView(source, R.id.goods_info_titlebar_back_iv, "method 'back'");
    view.setOnClickListener(new GoodsInfoBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.goods_info_count_rl, "method 'onClick'");
    view.setOnClickListener(new GoodsInfoCountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.goods_info_jiezhang_rl, "method 'onClick'");
    view.setOnClickListener(new GoodsInfoCheckoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.goods_info_goods_share_ll, "method 'onClick'");
    view.setOnClickListener(new GoodsInfoShareClickListener(this, target));
  }

  /**
   * Nulls exactly the eighteen fields that bind assigned, dropping the target's references to
   * views. The click listeners set in bind are not removed here, and the click-only views were
   * never stored.
   */
  @Override public void unbind(T target) {
    target.mFragmentviewPager = null;
    target.pictures_vp = null;
    target.pictures_vp_sign_ll = null;
    target.mScrollview = null;
    target.viewPagerTab = null;
    target.goods_name_tv = null;
    target.shop_price_tv = null;
    target.market_price_tv = null;
    target.goods_number_tv = null;
    target.chajia_price_tv = null;
    target.cart_sum_tv = null;
    target.shop_cart = null;
    target.titlebar_fl = null;
    target.titleTv = null;
    target.heji_tv = null;
    target.add_cart_rl = null;
    target.brandLogoIv = null;
    target.collection_iv = null;
  }
}

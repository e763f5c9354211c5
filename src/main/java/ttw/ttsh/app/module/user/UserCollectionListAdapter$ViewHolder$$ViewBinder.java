/*
 * Fills a collection row's holder from an inflated row view. Each of the eight views is found by
 * id, cast to its field's type and stored, and unbind clears the same eight fields. The holder's
 * constructor runs bind, so every field is set before the adapter fills the row.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class UserCollectionListAdapter$ViewHolder$$ViewBinder<T extends UserCollectionListAdapter.ViewHolder> implements ViewBinder<T> {
	
	/**
	 * Each lookup is required: a missing id makes findRequiredView throw, and the quoted string
	 * names the field in that error. The ids here must therefore match those in the row layout.
	 */
	@Override public void bind(final Finder finder, final T target, Object source) {
		
		View view;
		//ImageView:
		view = (View) finder.findRequiredView(source, R.id.mine_collection_adapter_img_iv, "field 'goods_iv'");
		target.goods_iv = finder.castView(view, R.id.mine_collection_adapter_img_iv, "field 'goods_iv'");
		//TtwCartEditView:
		view = (View) finder.findRequiredView(source, R.id.user_collection_cart_edit_cev, "field 'ttwCartEditView'");
		target.ttwCartEditView = finder.castView(view, R.id.user_collection_cart_edit_cev, "field 'ttwCartEditView'");
		//TextView:
		view = (View) finder.findRequiredView(source, R.id.user_collection_adapter_item_title_tv, "field 'title_tv'");
		target.title_tv = finder.castView(view, R.id.user_collection_adapter_item_title_tv, "field 'title_tv'");
		//TextView:
		view = (View) finder.findRequiredView(source, R.id.user_collection_adapter_item_shop_price_tv, "field 'shop_price_tv'");
		target.shop_price_tv = finder.castView(view, R.id.user_collection_adapter_item_shop_price_tv, "field 'shop_price_tv'");
		//TextView:
		view = (View) finder.findRequiredView(source, R.id.user_collection_adapter_item_chajia_price_tv, "field 'chajia_price_tv'");
		target.chajia_price_tv = finder.castView(view, R.id.user_collection_adapter_item_chajia_price_tv, "field 'chajia_price_tv'");
		//TextView:
		view = (View) finder.findRequiredView(source, R.id.user_collection_adapter_item_market_price_tv, "field 'market_price_tv'");
		target.market_price_tv = finder.castView(view, R.id.user_collection_adapter_item_market_price_tv, "field 'market_price_tv'");
		//SwipeLayout:
		view = (View) finder.findRequiredView(source, R.id.user_collection_adapter_sl_item, "field 'swipeLayout'");
		// The swipe layout is stored so the adapter can reach its surface and bottom views for
		// tagging and click handling.
		target.swipeLayout = finder.castView(view, R.id.user_collection_adapter_sl_item, "field 'swipeLayout'");
		//LinearLayout:
		view = (View) finder.findRequiredView(source, R.id.user_collection_adapter_surface_ll, "field 'surface_ll'");
		target.surface_ll = finder.castView(view, R.id.user_collection_adapter_surface_ll, "field 'surface_ll'");

	}
	
	/**
	 * Order does not matter here; every field set in bind is nulled, so the holder drops all its
	 * view references.
	 */
	@Override public void unbind(T target) {
		target.title_tv = null;
		target.shop_price_tv = null;
		target.chajia_price_tv = null;
		target.market_price_tv = null;
		target.swipeLayout = null;
		target.surface_ll = null;
		target.goods_iv = null;
		target.ttwCartEditView = null;
	}
}

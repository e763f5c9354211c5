/*
 * Binds MainHomeFragment's header views. bind looks up the ad pager, its sign row, the scrolling
 * item box and the list item box in source, and casts each into its field. unbind sets those four
 * fields to null. The fragment binds with its inflated header as source, so all four ids must be
 * in that header layout.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class MainHomeFragment$$ViewBinder<T extends ttw.ttsh.app.module.main.MainHomeFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, using the description text in its error.
    view = finder.findRequiredView(source, R.id.main_home_header_ad_vp, "field 'main_home_header_ad_vp'");
    target.main_home_header_ad_vp = finder.castView(view, R.id.main_home_header_ad_vp, "field 'main_home_header_ad_vp'");
    view = finder.findRequiredView(source, R.id.main_home_header_ad_vp_sign_ll, "field 'll_ad_sign'");
    target.ll_ad_sign = finder.castView(view, R.id.main_home_header_ad_vp_sign_ll, "field 'll_ad_sign'");
    view = finder.findRequiredView(source, R.id.main_home_header_scroll_item_box_ll, "field 'scrollItemBoxLl'");
    target.scrollItemBoxLl = finder.castView(view, R.id.main_home_header_scroll_item_box_ll, "field 'scrollItemBoxLl'");
    view = finder.findRequiredView(source, R.id.main_home_header_lv_box_ll, "field 'item_box_ll'");
    target.item_box_ll = finder.castView(view, R.id.main_home_header_lv_box_ll, "field 'item_box_ll'");
  }

  @Override
  public void unbind(T target) {
    target.main_home_header_ad_vp = null;
    target.ll_ad_sign = null;
    target.scrollItemBoxLl = null;
    target.item_box_ll = null;
  }
}

/*
 * Connects the mine layout to MainMineFragment by storing its views in the fragment's public
 * fields and giving each clickable one a debounced listener. Every listener calls the fragment's
 * single onClick, which tells the views apart by id. bind handles each view in three steps: it
 * finds the id in source with findRequiredView, casts the view with castView to the field's type,
 * and, for click targets, attaches the listener. unbind only resets the twelve view fields to
 * null.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class MainMineFragment$$ViewBinder<T extends MainMineFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the layout lacks this id. castView
    // throws if the view is not of the field's type. So a layout change that drops or retypes a
    // view fails here, at bind time.
    view = finder.findRequiredView(source, R.id.main_mine_phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.main_mine_phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.main_mine_name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.main_mine_name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.main_mine_jifen_tv, "field 'jifen_tv'");
    target.jifen_tv = finder.castView(view, R.id.main_mine_jifen_tv, "field 'jifen_tv'");
    // The description names both the field and the handler, because this view is both stored and
    // clickable, and it is used in the error if the view is missing.
    view = finder.findRequiredView(source, R.id.main_mine_info_edit, "field 'info_edit_rl' and method 'OnClick'");
    target.info_edit_rl = finder.castView(view, R.id.main_mine_info_edit, "field 'info_edit_rl'");
    view.setOnClickListener(
      new MainMineInfoEditClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_mine_evaluate, "field 'evaluate_rl' and method 'OnClick'");
    target.evaluate_rl = finder.castView(view, R.id.main_mine_evaluate, "field 'evaluate_rl'");
    view.setOnClickListener(
      new MainMineEvaluateClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_mine_news, "field 'news_rl' and method 'OnClick'");
    target.news_rl = finder.castView(view, R.id.main_mine_news, "field 'news_rl'");
    view.setOnClickListener(
      new MainMineNewsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_mine_footprint_rl, "field 'footprint_rl' and method 'OnClick'");
    target.footprint_rl = finder.castView(view, R.id.main_mine_footprint_rl, "field 'footprint_rl'");
    view.setOnClickListener(
      new MainMineFootprintClickListener(this, target)
    );
    // The logged-out and logged-in blocks are bound without listeners. The fragment only toggles
    // their visibility in onResume.
    view = finder.findRequiredView(source, R.id.main_mine_not_login_rl, "field 'notLoginRl'");
    target.notLoginRl = finder.castView(view, R.id.main_mine_not_login_rl, "field 'notLoginRl'");
    view = finder.findRequiredView(source, R.id.main_mine_info_rl, "field 'loginRl'");
    target.loginRl = finder.castView(view, R.id.main_mine_info_rl, "field 'loginRl'");
    view = finder.findRequiredView(source, R.id.main_mine_record_ll, "field 'record_ll' and method 'OnClick'");
    target.record_ll = finder.castView(view, R.id.main_mine_record_ll, "field 'record_ll'");
    view.setOnClickListener(
      new MainMineRecordClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_mine_about_tutu, "field 'tutu_ll' and method 'OnClick'");
    target.tutu_ll = finder.castView(view, R.id.main_mine_about_tutu, "field 'tutu_ll'");
    view.setOnClickListener(
      new MainMineTutuClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_mine_setting, "field 'setting_ll' and method 'OnClick'");
    target.setting_ll = finder.castView(view, R.id.main_mine_setting, "field 'setting_ll'");
    view.setOnClickListener(
      new MainMineSettingClickListener(this, target)
    );
    // The address, order and collection entries have a click handler but no field, so only a
    // listener is attached. The fragment reaches them solely through the id switch in onClick.
    view = finder.findRequiredView(source, R.id.main_mine_address_ll, "method 'OnClick'");
    view.setOnClickListener(
      new MainMineAddressClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_mine_order_ll, "method 'OnClick'");
    view.setOnClickListener(
      new MainMineOrderClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.main_mine_collection_rv, "method 'OnClick'");
    view.setOnClickListener(
      new MainMineCollectionClickListener(this, target)
    );
  }

  /**
   * Only the field-backed views are cleared. The three listener-only views leave no reference in
   * the fragment to reset.
   */
  @Override public void unbind(T target) {
    target.phone_tv = null;
    target.name_tv = null;
    target.jifen_tv = null;
    target.info_edit_rl = null;
    target.evaluate_rl = null;
    target.news_rl = null;
    target.footprint_rl = null;
    target.notLoginRl = null;
    target.loginRl = null;
    target.record_ll = null;
    target.tutu_ll = null;
    target.setting_ll = null;
  }
}

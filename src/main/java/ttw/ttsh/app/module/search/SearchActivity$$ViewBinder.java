/*
 * Wires the search screen's views into a SearchActivity. Each id is looked up, cast and stored in
 * its field. The back row, the search icon and the other icon get click listeners that all call
 * the activity's onClick. unbind clears the stored view fields again.
 */
package ttw.ttsh.app.module.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id and names the field in the message. A
    // renamed or removed view therefore fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.main_home_search_back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.main_home_search_back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.main_home_search_sys_iv, "field 'sys_iv' and method 'onClick'");
    target.sys_iv = finder.castView(view, R.id.main_home_search_sys_iv, "field 'sys_iv'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not start two actions.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.main_home_search_ss_iv, "field 'ss_iv' and method 'onClick'");
    target.ss_iv = finder.castView(view, R.id.main_home_search_ss_iv, "field 'ss_iv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.search_activity_key_et, "field 'keyEt'");
    target.keyEt = finder.castView(view, R.id.search_activity_key_et, "field 'keyEt'");
    view = finder.findRequiredView(source, R.id.main_home_search_result_lv, "field 'result_lv'");
    target.result_lv = finder.castView(view, R.id.main_home_search_result_lv, "field 'result_lv'");
    view = finder.findRequiredView(source, R.id.main_home_search_title_lv, "field 'search_lv'");
    target.search_lv = finder.castView(view, R.id.main_home_search_title_lv, "field 'search_lv'");
    view = finder.findRequiredView(source, R.id.main_home_search_secondtitle_lv, "field 'secondTitle_lv'");
    target.secondTitle_lv = finder.castView(view, R.id.main_home_search_secondtitle_lv, "field 'secondTitle_lv'");
    // The back row has no field; it is looked up only to attach the listener, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.main_home_search_back_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.sys_iv = null;
    target.ss_iv = null;
    target.keyEt = null;
    target.result_lv = null;
    target.search_lv = null;
    target.secondTitle_lv = null;
  }
}

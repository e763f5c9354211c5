/*
 * Binds OrderMeActivity's swipe-refresh layout and list view from the given source and clears both
 * in unbind. findRequiredView fails with the quoted description when a view is missing, and
 * castView converts the view to the field's type.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class OrderMeActivity$$ViewBinder<T extends OrderMeActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_me_sl, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.order_me_sl, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.order_me_sl_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.order_me_sl_lv, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}

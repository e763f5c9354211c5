/*
 * Fills a sub-category row holder: it finds the title text and grid by id, casts them into the
 * holder's fields, and throws if either view is missing. unbind sets both fields back to null.
 */
package ttw.ttsh.app.module.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class SearchSecondTitleListViewArrayAdapter$ViewHolder$$ViewBinder<T extends SearchSecondTitleListViewArrayAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_secondtitle_lv_title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.search_secondtitle_lv_title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.search_secondtitle_lv_gridview, "field 'sgv'");
    target.sgv = finder.castView(view, R.id.search_secondtitle_lv_gridview, "field 'sgv'");
  }

  @Override public void unbind(T target) {
    target.title_tv = null;
    target.sgv = null;
  }
}

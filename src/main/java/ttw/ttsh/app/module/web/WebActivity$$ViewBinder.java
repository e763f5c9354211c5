/*
 * Connects WebActivity's views and click handlers to the layout by id. bind looks up four views,
 * casts them to the field types and stores them on the activity, then attaches the back and right
 * click listeners. unbind clears the four view fields. The strings name the field or method in the
 * error that findRequiredView raises when an id is missing.
 */
package ttw.ttsh.app.module.web;

import android.view.View;

import butterknife.ButterKnife;

import ttw.ttsh.app.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.web_activity_title_tv, "field 'title_tv'"), R.id.web_activity_title_tv, "field 'title_tv'");
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.web_activity_cv, "field 'mSwipeRefreshLayout'"), R.id.web_activity_cv, "field 'mSwipeRefreshLayout'");
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.web_activity_cv_wv, "field 'mWebView'"), R.id.web_activity_cv_wv, "field 'mWebView'");
    target.web_pb = finder.castView((View) finder.findRequiredView(source, R.id.web_activity_cv_pb, "field 'web_pb'"), R.id.web_activity_cv_pb, "field 'web_pb'");
    // Both icons lead to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.web_activity_back_iv, "method 'onClick'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.web_activity_right_iv, "method 'onClick'");
    view.setOnClickListener(new RightClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title_tv = null;
    target.mSwipeRefreshLayout = null;
    target.mWebView = null;
    target.web_pb = null;
  }
}

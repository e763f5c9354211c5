/*
 * Forwards clicks on the right-hand icon, filtered by ButterKnife's debouncing base class, to
 * WebActivity.onClick, whose switch has no action for that id.
 */
package ttw.ttsh.app.module.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightClickListener extends DebouncingOnClickListener {
  final WebActivity$$ViewBinder binder;
  final WebActivity activity;
  RightClickListener(WebActivity$$ViewBinder binder, WebActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override public void doClick(View view) {
      activity.onClick(view);
  }
}

/*
 * Forwards clicks on the back icon, filtered by ButterKnife's debouncing base class, to
 * WebActivity.onClick, which finishes the activity for that view id.
 */
package ttw.ttsh.app.module.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final WebActivity$$ViewBinder binder;
  final WebActivity activity;
  BackClickListener(WebActivity$$ViewBinder binder, WebActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }
  @Override public void doClick(View view) {
      activity.onClick(view);
  }
}

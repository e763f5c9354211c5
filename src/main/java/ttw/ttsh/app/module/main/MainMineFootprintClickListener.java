/*
 * Hands a debounced tap to the fragment's onClick; the view that was tapped goes along, so the
 * fragment's handler can tell which button it was.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class MainMineFootprintClickListener extends DebouncingOnClickListener {

  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineFootprintClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Called by the base listener only once a tap passes its debounce check.
    this.fragment.onClick(view);
  }
}

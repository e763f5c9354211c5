/*
 * Delivers a debounced tap to the fragment's onClick with the tapped view, which the fragment can
 * use to tell this click apart from others.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class MainMineNewsClickListener extends DebouncingOnClickListener {

  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineNewsClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Reached only after the base listener accepts the tap; repeated fast taps are filtered out
    // first.
    this.fragment.onClick(view);
  }
}

/*
 * Sends a debounced tap to the fragment's onClick together with the tapped view, which the
 * fragment can use to tell this click apart from others.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class MainMineEvaluateClickListener extends DebouncingOnClickListener {

  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineEvaluateClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The base listener calls this only for a tap it has not debounced away.
    this.fragment.onClick(view);
  }
}

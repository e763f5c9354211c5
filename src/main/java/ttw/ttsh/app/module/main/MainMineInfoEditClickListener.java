/*
 * Routes a debounced tap to the fragment's onClick along with the tapped view, which the fragment
 * can use to tell this click apart from others.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class MainMineInfoEditClickListener extends DebouncingOnClickListener {

  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineInfoEditClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // A tap arriving before clicks are re-enabled on the main thread never gets here.
    this.fragment.onClick(view);
  }
}

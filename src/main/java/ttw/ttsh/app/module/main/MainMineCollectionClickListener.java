/*
 * Passes a debounced tap on to the fragment's onClick, handing over the tapped view, which the
 * fragment can use to tell its buttons apart.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings("ALL")
class MainMineCollectionClickListener extends DebouncingOnClickListener {

  final MainMineFragment$$ViewBinder binder;
  final MainMineFragment fragment;

  MainMineCollectionClickListener(MainMineFragment$$ViewBinder binder, MainMineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Reached only when the base class lets the click through, so a quick second tap is dropped.
    this.fragment.onClick(view);
  }
}

/*
 * Forwards each click from a view wired up for MainAboutTutuActivity to that activity's onClick,
 * with ButterKnife's DebouncingOnClickListener filtering out rapid repeat clicks.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainAboutTutuClickListener extends DebouncingOnClickListener {
  final MainAboutTutuActivity$$ViewBinder binder;
  final MainAboutTutuActivity activity;

  MainAboutTutuClickListener(MainAboutTutuActivity$$ViewBinder binder, MainAboutTutuActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}

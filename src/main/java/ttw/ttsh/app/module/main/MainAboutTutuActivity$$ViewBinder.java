/*
 * ButterKnife binder for MainAboutTutuActivity: bind looks up the version button in source, stores
 * it in version_btn and attaches MainAboutTutuClickListener; unbind clears the field.
 */
package ttw.ttsh.app.module.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class MainAboutTutuActivity$$ViewBinder<T extends ttw.ttsh.app.module.main.MainAboutTutuActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description text names the field and method in the error raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.about_tutu_version_btn, "field 'version_btn' and method 'OnClick'");
    target.version_btn = finder.castView(view, R.id.about_tutu_version_btn, "field 'version_btn'");
    view.setOnClickListener(new MainAboutTutuClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.version_btn = null;
  }
}

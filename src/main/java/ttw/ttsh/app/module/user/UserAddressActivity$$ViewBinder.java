/*
 * ButterKnife view binder for UserAddressActivity: bind looks up R.id.user_address_lv in source
 * and stores it, cast to the field's type, in mAddress_lv; unbind clears the field.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.ButterKnife;

import ttw.ttsh.app.R;

public class UserAddressActivity$$ViewBinder<T extends UserAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.user_address_lv, "field 'mAddress_lv'");
    target.mAddress_lv = finder.castView(view, R.id.user_address_lv, "field 'mAddress_lv'");
  }

  @Override public void unbind(T target) {
    target.mAddress_lv = null;
  }
}

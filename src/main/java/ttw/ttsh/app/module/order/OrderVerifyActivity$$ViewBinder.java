/*
 * Butter Knife binder for the order-verify screen: bind stores the list in target.lv and attaches
 * a VerifyClickListener to the submit button, and unbind clears lv.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class OrderVerifyActivity$$ViewBinder<T extends OrderVerifyActivity> implements ViewBinder<T> {
  /**
   * The list and the submit button are required. The button gets a click listener only.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_verify_lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.order_verify_lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.order_verify_submit_rl_btn, "method 'onClick'");
    // The listener receives both this binder and the target.
    view.setOnClickListener(new VerifyClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only lv is cleared because the submit button is never stored in a field.
    target.lv = null;
  }
}

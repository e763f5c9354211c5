/*
 * Connects TtwCartEditView's public fields and click handling to the views of its inflated layout.
 * bind looks up each id in source, casts the view into the matching field and, for the five
 * clickable views, installs a debounced listener that forwards to the target's onClick; the count
 * text gets no listener. unbind clears the same fields again.
 */
package ttw.ttsh.app.common.widget;

import android.view.View;

import butterknife.ButterKnife;

import ttw.ttsh.app.R;

public class TtwCartEditView$$ViewBinder<T extends ttw.ttsh.app.common.widget.TtwCartEditView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.common_cart_edit_ll, "field 'editLl' and method 'onClick'");
    target.editLl = finder.castView(view, R.id.common_cart_edit_ll, "field 'editLl'");
    view.setOnClickListener(new EditLlClickListener(this, target));
    view = finder.findRequiredView(source, R.id.common_cart_cart_ll, "field 'cartLl' and method 'onClick'");
    target.cartLl = finder.castView(view, R.id.common_cart_cart_ll, "field 'cartLl'");
    view.setOnClickListener(new CartLlClickListener(this, target));
    view = finder.findRequiredView(source, R.id.common_cart_cart_iv, "field 'cartIv' and method 'onClick'");
    target.cartIv = finder.castView(view, R.id.common_cart_cart_iv, "field 'cartIv'");
    view.setOnClickListener(new CartIvClickListener(this, target));
    view = finder.findRequiredView(source, R.id.common_cart_add_iv, "field 'addIv' and method 'onClick'");
    target.addIv = finder.castView(view, R.id.common_cart_add_iv, "field 'addIv'");
    view.setOnClickListener(new AddIvClickListener(this, target));
    view = finder.findRequiredView(source, R.id.common_cart_reduce_iv, "field 'reduceIv' and method 'onClick'");
    target.reduceIv = finder.castView(view, R.id.common_cart_reduce_iv, "field 'reduceIv'");
    view.setOnClickListener(new ReduceIvClickListener(this, target));
    view = finder.findRequiredView(source, R.id.common_cart_count_et, "field 'countEv'");
    target.countEv = finder.castView(view, R.id.common_cart_count_et, "field 'countEv'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.editLl = null;
    target.cartLl = null;
    target.cartIv = null;
    target.addIv = null;
    target.reduceIv = null;
    target.countEv = null;
  }
}

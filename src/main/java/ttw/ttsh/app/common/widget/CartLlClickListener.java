/*
 * Debounced click listener for the cart row; it forwards to TtwCartEditView.onClick, whose switch
 * has no case for this id, so the click changes nothing.
 */
package ttw.ttsh.app.common.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartLlClickListener extends DebouncingOnClickListener {
    final TtwCartEditView$$ViewBinder binder;
    final TtwCartEditView view;

    CartLlClickListener(TtwCartEditView$$ViewBinder binder, TtwCartEditView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View p0) {
        view.onClick(p0);
    }
}

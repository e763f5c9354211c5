/*
 * Binds the graphic fragment's single list view to its field from the inflated view and clears
 * that field on unbind. The finder fails if the id is missing.
 */
package ttw.ttsh.app.module.goods;

import android.view.View;

import butterknife.ButterKnife;

import ttw.ttsh.app.R;

public class GoodsInfoGraphicFragment$$ViewBinder<T extends GoodsInfoGraphicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_info_graphic_lv, "field 'graphicLv'");
    target.graphicLv = finder.castView(view, R.id.goods_info_graphic_lv, "field 'graphicLv'");
  }

  @Override public void unbind(T target) {
    target.graphicLv = null;
  }
}

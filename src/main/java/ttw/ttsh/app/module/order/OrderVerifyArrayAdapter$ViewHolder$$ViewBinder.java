/*
 * Butter Knife binder for one row holder of the order-verify adapter. bind looks up six views in
 * source and stores each in its matching holder field, and unbind nulls the same six fields.
 */
package ttw.ttsh.app.module.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class OrderVerifyArrayAdapter$ViewHolder$$ViewBinder<T extends OrderVerifyArrayAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * All six views are required. The row layout must contain every id, or binding fails.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id and then casts it to the field's type. The quoted
    // string names the field in the error raised when the id is absent or the view has a different
    // type.
    view = finder.findRequiredView(source, R.id.order_verify_adapter_number_tv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.order_verify_adapter_number_tv, "field 'numberTv'");
    // surface_ll is typed by the holder field, so the view with this id must be compatible with
    // that type.
    view = finder.findRequiredView(source, R.id.order_verify_surface_ll, "field 'surface_ll'");
    target.surface_ll = finder.castView(view, R.id.order_verify_surface_ll, "field 'surface_ll'");
    view = finder.findRequiredView(source, R.id.order_verify_adapter_img_iv, "field 'goods_iv'");
    target.goods_iv = finder.castView(view, R.id.order_verify_adapter_img_iv, "field 'goods_iv'");
    view = finder.findRequiredView(source, R.id.order_verify_adapter_name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.order_verify_adapter_name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.order_verify_adapter_unit_price_tv, "field 'unit_price_tv'");
    target.unit_price_tv = finder.castView(view, R.id.order_verify_adapter_unit_price_tv, "field 'unit_price_tv'");
    view = finder.findRequiredView(source, R.id.order_verify_adapter_total_price_tv, "field 'total_price_tv'");
    target.total_price_tv = finder.castView(view, R.id.order_verify_adapter_total_price_tv, "field 'total_price_tv'");
  }

  @Override public void unbind(T target) {
    // Nulling every field means the holder stops referencing the row's views after unbind, and any
    // later use of these fields sees null.
    target.numberTv = null;
    target.surface_ll = null;
    target.goods_iv = null;
    target.name_tv = null;
    target.unit_price_tv = null;
    target.total_price_tv = null;
  }
}

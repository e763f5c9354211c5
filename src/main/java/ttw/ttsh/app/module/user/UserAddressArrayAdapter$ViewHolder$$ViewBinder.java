/*
 * ButterKnife binder for UserAddressArrayAdapter.ViewHolder: bind finds each of the seven required
 * views of one inflated row by id and casts it into the matching holder field, and unbind sets all
 * seven fields back to null. An id absent from the row layout makes the lookup fail, with the
 * quoted field name in the message.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.ButterKnife;

import ttw.ttsh.app.R;

public class UserAddressArrayAdapter$ViewHolder$$ViewBinder<T extends UserAddressArrayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_address_adapter_name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.user_address_adapter_name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.user_address_adapter_address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.user_address_adapter_address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.user_address_adapter_default_btn, "field 'default_btn'");
    target.default_btn = finder.castView(view, R.id.user_address_adapter_default_btn, "field 'default_btn'");
    view = finder.findRequiredView(source, R.id.user_address_adapter_edit_tv, "field 'edit_tv'");
    target.edit_tv = finder.castView(view, R.id.user_address_adapter_edit_tv, "field 'edit_tv'");
    view = finder.findRequiredView(source, R.id.user_address_adapter_del_tv, "field 'del_tv'");
    target.del_tv = finder.castView(view, R.id.user_address_adapter_del_tv, "field 'del_tv'");
    view = finder.findRequiredView(source, R.id.user_address_adapter_phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.user_address_adapter_phone_tv, "field 'phone_tv'");
    // The row's SwipeLayout, whose surface view the adapter tags, colors and listens on.
    view = finder.findRequiredView(source, R.id.user_address_adapter_sl_activity, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.user_address_adapter_sl_activity, "field 'mSwipeLayout'");
  }

  @Override public void unbind(T target) {
    // Clears the references so the holder no longer keeps the row's views.
    target.name_tv = null;
    target.address_tv = null;
    target.default_btn = null;
    target.edit_tv = null;
    target.del_tv = null;
    target.phone_tv = null;
    target.mSwipeLayout = null;
  }
}

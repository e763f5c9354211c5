/*
 * ButterKnife binder for UserAddressEditActivity: bind finds three text inputs and three region
 * views in source and stores them in the target's fields, and unbind nulls all six. Each region
 * view also gets its own click listener, built from this binder and the target, for the 'click'
 * method named in the lookup text. Ids and fields are paired as written, for example
 * user_address_edit_county_tv goes to city_tv and user_address_edit_districe_tv to province_tv.
 */
package ttw.ttsh.app.module.user;

import android.view.View;

import butterknife.ButterKnife;

import ttw.ttsh.app.R;

public class UserAddressEditActivity$$ViewBinder<T extends UserAddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_address_edit_name_ev, "field 'name_ev'");
    target.name_ev = finder.castView(view, R.id.user_address_edit_name_ev, "field 'name_ev'");
    view = finder.findRequiredView(source, R.id.user_address_edit_phone_ev, "field 'phone_ev'");
    target.phone_ev = finder.castView(view, R.id.user_address_edit_phone_ev, "field 'phone_ev'");
    view = finder.findRequiredView(source, R.id.user_address_edit_xxdz_ev, "field 'xxdz_ev'");
    target.xxdz_ev = finder.castView(view, R.id.user_address_edit_xxdz_ev, "field 'xxdz_ev'");
    view = finder.findRequiredView(source, R.id.user_address_edit_city_tv, "field 'country_tv' and method 'click'");
    target.country_tv = finder.castView(view, R.id.user_address_edit_city_tv, "field 'country_tv'");
    // The listener is attached right after the field is set, so each region view is clickable once
    // bound.
    view.setOnClickListener(new AddressEditCountryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_address_edit_county_tv, "field 'city_tv' and method 'click'");
    target.city_tv = finder.castView(view, R.id.user_address_edit_county_tv, "field 'city_tv'");
    view.setOnClickListener(new AddressEditCityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.user_address_edit_districe_tv, "field 'province_tv' and method 'click'");
    target.province_tv = finder.castView(view, R.id.user_address_edit_districe_tv, "field 'province_tv'");
    view.setOnClickListener(new AddressEditProvinceClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.name_ev = null;
    target.phone_ev = null;
    target.xxdz_ev = null;
    target.country_tv = null;
    target.city_tv = null;
    target.province_tv = null;
  }
}

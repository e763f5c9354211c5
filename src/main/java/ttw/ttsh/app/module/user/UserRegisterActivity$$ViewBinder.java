/*
 * Connects the registration layout to UserRegisterActivity. bind looks up each required view by
 * id, casts it into the matching public field and attaches the listener classes that forward
 * events to the activity. unbind clears those fields again. The quoted descriptions name the field
 * or methods that the finder reports when a view is missing.
 */
package ttw.ttsh.app.module.user;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class UserRegisterActivity$$ViewBinder<T extends UserRegisterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast of the same view into the target field.
    view = finder.findRequiredView(source, R.id.user_register_xiaoren_tv, "field 'xiaoren_tv'");
    target.xiaoren_tv = finder.castView(view, R.id.user_register_xiaoren_tv, "field 'xiaoren_tv'");
    view = finder.findRequiredView(source, R.id.user_register_xieyi_ll, "field 'xieyi_ll'");
    target.xieyi_ll = finder.castView(view, R.id.user_register_xieyi_ll, "field 'xieyi_ll'");
    view = finder.findRequiredView(source, R.id.user_register_title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.user_register_title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.user_register_phone_et, "field 'phone_et'");
    target.phone_et = finder.castView(view, R.id.user_register_phone_et, "field 'phone_et'");
    view = finder.findRequiredView(source, R.id.user_register_pass_et, "field 'pass_et'");
    target.pass_et = finder.castView(view, R.id.user_register_pass_et, "field 'pass_et'");
    // The eye checkbox gets both a field and a checked-change listener forwarding to
    // onCheckedChanged.
    view = finder.findRequiredView(source, R.id.user_register_eye_cb, "field 'eye_cb' and method 'onCheckedChanged'");
    target.eye_cb = finder.castView(view, R.id.user_register_eye_cb, "field 'eye_cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CheckedChangeListener(this, target));
    view = finder.findRequiredView(source, R.id.user_register_yzm_et, "field 'code_et'");
    target.code_et = finder.castView(view, R.id.user_register_yzm_et, "field 'code_et'");
    // The submit button's listener calls both click handlers.
    view = finder.findRequiredView(source, R.id.user_register_ljjr_btn, "field 'ljjr_btn', method 'onClick', and method 'OnClick'");
    target.ljjr_btn = finder.castView(view, R.id.user_register_ljjr_btn, "field 'ljjr_btn'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    // The request-code button also gets a forwarding click listener. CodeCountDownTimer relabels
    // this field.
    view = finder.findRequiredView(source, R.id.user_register_getyzm_btn, "field 'getyzm_btn', method 'onClick', and method 'OnClick'");
    target.getyzm_btn = finder.castView(view, R.id.user_register_getyzm_btn, "field 'getyzm_btn'");
    view.setOnClickListener(new RegisterCodeClickListener(this, target));
    // The agreement text is not stored in any field. It only gets a click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.user_register_xy_tv, "method 'onClick' and method 'OnClick'");
    view.setOnClickListener(new RegisterAgreementClickListener(this, target));
  }

  /**
   * Nulls each view field that bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.xiaoren_tv = null;
    target.xieyi_ll = null;
    target.title_tv = null;
    target.phone_et = null;
    target.pass_et = null;
    target.eye_cb = null;
    target.code_et = null;
    target.ljjr_btn = null;
    target.getyzm_btn = null;
  }
}

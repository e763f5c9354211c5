/*
 * Wires OrderPayTypeActivity's views. It binds seven fields and gives check listeners to the three
 * payment boxes, the two invoice-title boxes and the invoice box, which has no field. It also puts
 * click listeners on the three payment rows, the invoice row and the confirm button. Each listener
 * is built with this binder and the activity. unbind clears only the fields, so the listeners stay
 * on the views.
 */
package ttw.ttsh.app.module.order;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class OrderPayTypeActivity$$ViewBinder<T extends OrderPayTypeActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing view covers
    // both uses; the same view is then cast for the field and given a check listener.
    view = finder.findRequiredView(source, R.id.order_pay_type_zfb_rl_cb, "field 'zfb_cb' and method 'onCheckedChanged'");
    target.zfb_cb = finder.castView(view, R.id.order_pay_type_zfb_rl_cb, "field 'zfb_cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeAliPayCheckListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_wx_rl_cb, "field 'wx_cb' and method 'onCheckedChanged'");
    target.wx_cb = finder.castView(view, R.id.order_pay_type_wx_rl_cb, "field 'wx_cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeWeChatCheckListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_hdfk_rl_cb, "field 'hdfk_cb' and method 'onCheckedChanged'");
    target.hdfk_cb = finder.castView(view, R.id.order_pay_type_hdfk_rl_cb, "field 'hdfk_cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeCashCheckListener(this, target));
    // The invoice panel is bound as a field only; the activity shows or hides it.
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_box_rl, "field 'kjfp_box_rl'");
    target.kjfp_box_rl = finder.castView(view, R.id.order_pay_type_kjfp_box_rl, "field 'kjfp_box_rl'");
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_box_rl_dw_cb, "field 'kjfpDwCb' and method 'onCheckedChanged'");
    target.kjfpDwCb = finder.castView(view, R.id.order_pay_type_kjfp_box_rl_dw_cb, "field 'kjfpDwCb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeInvoiceCompanyCheckListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_box_rl_gr_cb, "field 'kjfpGrCb' and method 'onCheckedChanged'");
    target.kjfpGrCb = finder.castView(view, R.id.order_pay_type_kjfp_box_rl_gr_cb, "field 'kjfpGrCb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeInvoicePersonalCheckListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_box_rl_dw_ev, "field 'kjfpDwEv'");
    target.kjfpDwEv = finder.castView(view, R.id.order_pay_type_kjfp_box_rl_dw_ev, "field 'kjfpDwEv'");
    // The invoice box has no field: the activity reaches it only through this listener and, in
    // onClick, by looking it up inside its row.
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_rl_cb, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeInvoiceCheckListener(this, target));
    // From here on the views are whole rows and the button, so they get click listeners rather
    // than check listeners.
    view = finder.findRequiredView(source, R.id.order_pay_type_zfb_rl, "method 'onClick'");
    view.setOnClickListener(new PayTypeAliPayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_wx_rl, "method 'onClick'");
    view.setOnClickListener(new PayTypeWeChatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_hdfk_rl, "method 'onClick'");
    view.setOnClickListener(new PayTypeCashClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_rl, "method 'onClick'");
    view.setOnClickListener(new PayTypeInvoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_ok_btn, "method 'onClick'");
    view.setOnClickListener(new PayTypeSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.zfb_cb = null;
    target.wx_cb = null;
    target.hdfk_cb = null;
    target.kjfp_box_rl = null;
    target.kjfpDwCb = null;
    target.kjfpGrCb = null;
    target.kjfpDwEv = null;
  }
}

package ttw.ttsh.app.module.order;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ttw.ttsh.app.R;

public class OrderPayTypeActivity$$ViewBinder<T extends OrderPayTypeActivity> implements ViewBinder<T> {
  /**
   * Every id here is required. A layout lacking any of them fails at bind time.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a missing view reports which
    // binding needed it.
    view = finder.findRequiredView(source, R.id.order_pay_type_zfb_rl_cb, "field 'zfb_cb' and method 'OnCheckedChanged'");
    target.zfb_cb = finder.castView(view, R.id.order_pay_type_zfb_rl_cb, "field 'zfb_cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeCheckListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_wx_rl_cb, "field 'wx_cb' and method 'OnCheckedChanged'");
    target.wx_cb = finder.castView(view, R.id.order_pay_type_wx_rl_cb, "field 'wx_cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeSwitchListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_hdfk_rl_cb, "field 'hdfk_cb' and method 'OnCheckedChanged'");
    target.hdfk_cb = finder.castView(view, R.id.order_pay_type_hdfk_rl_cb, "field 'hdfk_cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeAliPayListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_box_rl, "field 'kjfp_box_rl'");
    target.kjfp_box_rl = finder.castView(view, R.id.order_pay_type_kjfp_box_rl, "field 'kjfp_box_rl'");
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_box_rl_dw_cb, "field 'kjfpDwCb' and method 'OnCheckedChanged'");
    target.kjfpDwCb = finder.castView(view, R.id.order_pay_type_kjfp_box_rl_dw_cb, "field 'kjfpDwCb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeWeChatListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_box_rl_gr_cb, "field 'kjfpGrCb' and method 'OnCheckedChanged'");
    target.kjfpGrCb = finder.castView(view, R.id.order_pay_type_kjfp_box_rl_gr_cb, "field 'kjfpGrCb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeCashListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_box_rl_dw_ev, "field 'kjfpDwEv'");
    target.kjfpDwEv = finder.castView(view, R.id.order_pay_type_kjfp_box_rl_dw_ev, "field 'kjfpDwEv'");
    // This checkbox has no field. Only its checked-change listener is attached.
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_rl_cb, "method 'OnCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new PayTypeOtherListener(this, target));
    // The row views and the ok button get click listeners only. The activity holds no reference to
    // them.
    view = finder.findRequiredView(source, R.id.order_pay_type_zfb_rl, "method 'onClick'");
    view.setOnClickListener(new PayTypeBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_wx_rl, "method 'onClick'");
    view.setOnClickListener(new PayTypeConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_hdfk_rl, "method 'onClick'");
    view.setOnClickListener(new PayTypeCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_kjfp_rl, "method 'onClick'");
    view.setOnClickListener(new PayTypeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_pay_type_ok_btn, "method 'onClick'");
    view.setOnClickListener(new PayTypeSubmitClickListener(this, target));
  }

  /**
   * Only the fields are cleared. Listeners stay attached to the views.
   */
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

/*
 * Lets the user pick one payment method and, optionally, an invoice with a company or personal
 * title. Row clicks only change check boxes. onCheckedChanged keeps the three payment boxes
 * exclusive, writes the choice to the shared OrderHelper, and shows or hides the invoice panel.
 * onCreate must tag the payment boxes with their PaymentType ordinals before it restores the saved
 * choice, because that restore runs the check handler, which reads the tag.
 */
package ttw.ttsh.app.module.order;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.PaymentType;
import ttw.ttsh.app.module.order.model.OrderHelper;

public class OrderPayTypeActivity extends BaseActivity {

    @Bind(R.id.order_pay_type_zfb_rl_cb)
    public CheckBox zfb_cb;

    @Bind(R.id.order_pay_type_wx_rl_cb)
    public CheckBox wx_cb;

    @Bind(R.id.order_pay_type_hdfk_rl_cb)
    public CheckBox hdfk_cb;

    @Bind(R.id.order_pay_type_kjfp_box_rl)
    public RelativeLayout kjfp_box_rl;

    @Bind(R.id.order_pay_type_kjfp_box_rl_dw_cb)
    public CheckBox kjfpDwCb;

    @Bind(R.id.order_pay_type_kjfp_box_rl_gr_cb)
    public CheckBox kjfpGrCb;

    @Bind(R.id.order_pay_type_kjfp_box_rl_dw_ev)
    public EditText kjfpDwEv;

    @OnClick({R.id.order_pay_type_zfb_rl,R.id.order_pay_type_wx_rl,R.id.order_pay_type_hdfk_rl,R.id.order_pay_type_kjfp_rl,
            R.id.order_pay_type_ok_btn})
    public void onClick(View view){

        switch (view.getId()){

            // Checking a box from its row leads on to onCheckedChanged; if the box is already
            // checked, setChecked changes nothing and no handler runs.
            case R.id.order_pay_type_zfb_rl:
                zfb_cb.setChecked(true);
                break;
            case R.id.order_pay_type_wx_rl:
                wx_cb.setChecked(true);
                break;
            case R.id.order_pay_type_hdfk_rl:
                hdfk_cb.setChecked(true);
                break;
            case R.id.order_pay_type_kjfp_rl:
                // The box is looked up inside the clicked row and flipped, so a tap anywhere on
                // the row toggles the invoice choice.
                CheckBox checkBox=(CheckBox)view.findViewById(R.id.order_pay_type_kjfp_rl_cb);
                if(checkBox.isChecked()){
                    checkBox.setChecked(false);
                }
                else{
                    checkBox.setChecked(true);
                }
                break;
            case R.id.order_pay_type_ok_btn:
                // The pay type is already written to OrderHelper on each check, so confirming only
                // closes the screen.
                finish();
                break;
        }
    }

    @OnCheckedChanged({R.id.order_pay_type_zfb_rl_cb,R.id.order_pay_type_wx_rl_cb,R.id.order_pay_type_hdfk_rl_cb,
            R.id.order_pay_type_kjfp_rl_cb,R.id.order_pay_type_kjfp_box_rl_dw_cb,R.id.order_pay_type_kjfp_box_rl_gr_cb})
    public void onCheckedChanged(CompoundButton view,boolean checked){
        // Clearing all three boxes and re-checking the tapped one makes them act as a radio group.
        // CompoundButton does not re-notify a box from inside its own listener call. So with wx
        // checked, tapping zfb silently unchecks and rechecks zfb, while wx's uncheck runs this
        // method once more with checked false, which changes nothing.
        if(view.getId()==R.id.order_pay_type_zfb_rl_cb||view.getId()==R.id.order_pay_type_wx_rl_cb||view.getId()==R.id.order_pay_type_hdfk_rl_cb){
            zfb_cb.setChecked(false);
            wx_cb.setChecked(false);
            hdfk_cb.setChecked(false);
            if(checked){
                view.setChecked(true);
                // The tag is the enum ordinal set in onCreate, so values()[ordinal] gives back the
                // constant; each payment box must be tagged before it is first checked.
                OrderHelper.getInstance().payType=PaymentType.values()[((Integer)view.getTag())];
                switch (OrderHelper.getInstance().payType){
                    case zfb:
                        // Each method gets the shop's payment id: zfb 3, wx 2 and hdfk 1.
                        OrderHelper.getInstance().payType.setValue(3);
                        break;
                    case wx:
                        OrderHelper.getInstance().payType.setValue(2);
                        break;
                    case hdfk:
                        OrderHelper.getInstance().payType.setValue(1);
                        break;
                    default:
                        break;
                }
            }
        }
        else if(view.getId()==R.id.order_pay_type_kjfp_rl_cb){
            if(checked){
                kjfp_box_rl.setVisibility(View.VISIBLE);
            }
            else{
                kjfp_box_rl.setVisibility(View.GONE);
            }
        }
        else if(view.getId()==R.id.order_pay_type_kjfp_box_rl_dw_cb){
            // Company and personal titles exclude each other, but unchecking one does not check
            // the other, so neither may be set.
            if(checked){
                kjfpGrCb.setChecked(false);
            }
        }
        else if(view.getId()==R.id.order_pay_type_kjfp_box_rl_gr_cb){
            if(checked){
                kjfpDwCb.setChecked(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_type_activity);
        ButterKnife.bind(this);
        kjfpDwEv.addTextChangedListener(new KjfpDwTextWatcher(this));

        zfb_cb.setTag(PaymentType.zfb.ordinal());
        wx_cb.setTag(PaymentType.wx.ordinal());
        hdfk_cb.setTag(PaymentType.hdfk.ordinal());

        // Restores the earlier choice; any other pay type leaves all three boxes unchecked.
        switch (OrderHelper.getInstance().payType){
            case zfb:
                zfb_cb.setChecked(true);
                break;
            case wx:
                wx_cb.setChecked(true);
                break;
            case hdfk:
                hdfk_cb.setChecked(true);
                break;
            default:
                break;
        }

        getTitlebar().setRightText(OrderHelper.getInstance().getTotal());
    }


}

/*
 * Screen for adding a new address or editing an existing one, with a region picker over three
 * levels. onCreate reads an address id from the intent extra: 0 means a new address and loads the
 * top-level regions, and any other id requests that address's details through
 * AddressDetailCallback. Tapping a region view requests the children of the region stored as an
 * Integer tag on the view one level up, through loadRegions and RegionCallback. The choices are
 * listed in pickerDialog, backed by RegionAdapter, with RegionPickListener handling the pick.
 * validateInput checks the fields for saving, and the title bar's right button gets
 * AddressSaveListener.
 */
package ttw.ttsh.app.module.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.common.widget.anim.ShakeHelper;
import ttw.ttsh.app.module.user.model.AddressParamsModel;

/**
 * 类的介绍:地址修改或新增
 */
public class UserAddressEditActivity extends BaseActivity {
    @Bind(R.id.user_address_edit_name_ev)
    public EditText name_ev;
    @Bind(R.id.user_address_edit_phone_ev)
    public EditText phone_ev;
    @Bind(R.id.user_address_edit_xxdz_ev)
    public EditText xxdz_ev;

    @Bind(R.id.user_address_edit_city_tv)
    public TextView country_tv;
    @Bind(R.id.user_address_edit_county_tv)
    public TextView city_tv;
    @Bind(R.id.user_address_edit_districe_tv)
    public TextView province_tv;

    List<JSONObject> jsonList = new ArrayList<>();
    /**
     * Holds the regions listed in pickerDialog.
     */
    RegionAdapter cityPicker;
    /**
     * 0, the extra's default, means a new address; otherwise the id of the address being edited.
     */
    int addressId;

    //人名
    String name;
    //电话
    String phone;

    private String provinceName;
    private String cityName;
    //详细地址
    String detailAddress;

    com.orhanobut.dialogplus.DialogPlus pickerDialog;
    /**
     * One handler for all three region views; each level asks for the children of the region
     * picked one level up.
     */
    @OnClick({R.id.user_address_edit_city_tv, R.id.user_address_edit_county_tv, R.id.user_address_edit_districe_tv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.user_address_edit_city_tv:
                AddressParamsModel p = new AddressParamsModel();
                // parent_id 0 requests the top-level regions.
                p.parent_id = 0;
                loadRegions(p);
                break;
            case R.id.user_address_edit_county_tv:
                try {
                    AddressParamsModel paramsModel = new AddressParamsModel();
                    // Reads the region id stored on country_tv; any exception here is printed
                    // below and no request is sent.
                    paramsModel.parent_id = (Integer) country_tv.getTag();
                    loadRegions(paramsModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.user_address_edit_districe_tv:
                cityName = String.valueOf(city_tv.getText());
                // While city_tv still shows its prompt text, city_tv is shaken instead of loading
                // the next level.
                if (cityName.equals(getString(R.string.p_address_qxzqx_text))) {
                    ShakeHelper.getInstance().shake(city_tv);
                } else {
                    AddressParamsModel paramsModel = new AddressParamsModel();
                    paramsModel.parent_id = (Integer) city_tv.getTag();
                    loadRegions(paramsModel);
                }
                break;
        }
    }

    private void loadRegions(AddressParamsModel p) {
        // Every region request is sent with parent set, on top of whichever parent_id the caller
        // chose.
        p.parent = true;
        ApiClient.request(UserAddressEditActivity.class, UserUrls.regionUrl, p, new RegionCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_address_edit_activity);
        ButterKnife.bind(this);
        // A missing extra gives 0, handled below as a new address.
        addressId = getIntent().getIntExtra(ExtraKey.INT_KEY.getKey(), 0);
        cityPicker = new RegionAdapter(this);
        // Region dialog: centered, 350 dp wide converted to pixels, list content, picks go to
        // RegionPickListener, and not cancelable.
        pickerDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(this).setAdapter(cityPicker).setGravity(Gravity.CENTER).setContentHolder(new com.orhanobut.dialogplus.ListHolder()).setContentWidth(DensityUtil.dip2px(350.0F)).setOnItemClickListener(new RegionPickListener(this)).setCancelable(false).create();
        if (addressId == 0) {
            AddressParamsModel p = new AddressParamsModel();
            p.parent_id = 0;
            loadRegions(p);
        } else {
            AddressParamsModel p = new AddressParamsModel();
            p.address_id = addressId;
            ApiClient.request(UserAddressEditActivity.class, UserUrls.addressInfoUrl, p, new AddressDetailCallback(this));
        }
        //保存按钮
        getTitlebar().getRightLayout().setOnClickListener(new AddressSaveListener(this));
    }

    /**
     * 保存前必须验证
     */
    final boolean validateInput() {
        // Values are stored in fields (name, phone, cityName, provinceName, detailAddress) rather
        // than returned, and checking stops at the first failure, so later fields keep their old
        // values; e.g. an empty phone shakes phone_ev and leaves cityName unchanged.
        name = String.valueOf(name_ev.getText());
        //检查是否输入了联系人
        if (name.length() == 0) {
            ShakeHelper.getInstance().shake(name_ev);
            return false;
        }
        //检查是否输入了电话
        phone = String.valueOf(phone_ev.getText());
        if (phone.length() == 0) {
            ShakeHelper.getInstance().shake(phone_ev);
            return false;
        }
        //检查是否选择了地区
        cityName = String.valueOf(city_tv.getText());
        // A region still showing its prompt string counts as not chosen.
        if (cityName.equals(getString(R.string.p_address_qxzqx_text))) {
            ShakeHelper.getInstance().shake(city_tv);
            return false;
        }
        //检查是否选择了地区
        provinceName = String.valueOf(province_tv.getText());
        // Uses a different prompt string resource from the city check.
        if (provinceName.equals(getString(R.string.p_address_qxzxqxx_text))) {
            ShakeHelper.getInstance().shake(province_tv);
            return false;
        }
        //检查详细地址是否填写
        detailAddress = String.valueOf(xxdz_ev.getText());
        // Only zero length fails here and in the name and phone checks; any other text, even a
        // single space, passes.
        if (detailAddress.length() == 0) {
            ShakeHelper.getInstance().shake(xxdz_ev);
            return false;
        }
        // True only when all five checks passed.
        return true;

    }
}

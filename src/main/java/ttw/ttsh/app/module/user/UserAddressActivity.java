/*
 * Shows the user's addresses in a ListView and opens adding from the title bar's right button.
 * onCreate binds the list and attaches a UserAddressArrayAdapter that wraps the addresses list
 * itself. Each onResume empties that list and requests the addresses again from AddressApi, with
 * AddressListCallback receiving the response.
 */
package ttw.ttsh.app.module.user;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.module.user.api.AddressApi;
import ttw.ttsh.app.module.user.model.AddressModel;

/**
 * 用户的地址管理核心用户的地址和默认地址管理
 */
public class UserAddressActivity extends BaseActivity {
    @Bind(R.id.user_address_lv)
    public ListView mAddress_lv;
    /**
     * The same list object is given to the adapter, so filling it and calling notifyDataSetChanged
     * updates the rows.
     */
    List<AddressModel> addresses = new ArrayList<>();
    AddressModel address;
    UserAddressArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_address_activity);
        // Binding must come before mAddress_lv is used on the lines below.
        ButterKnife.bind(this);
        adapter = new UserAddressArrayAdapter(this, R.layout.user_address_adapter_activity, addresses);
        mAddress_lv.setAdapter(adapter);
        // 监听新增地址按钮
        getTitlebar().getRightLayout().setOnClickListener(new AddressAddClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the list is fetched again
        // each time.
        loadAddresses();
    }

    private void loadAddresses() {
        // Cleared before the request so the reload does not append to old entries; the list is told
        // at once.
        addresses.clear();
        adapter.notifyDataSetChanged();
        // 获取地址
        AddressApi.getInstance().loadAddresses(new AddressListCallback(this));
    }

}

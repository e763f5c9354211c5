/*
 * Handles the address-list response for the order confirmation screen. It scans the returned
 * addresses for one marked default and fills the activity's address header from it. It also flips
 * the header tag and the visible sub-layout so the rest of the screen treats an address as chosen.
 */
package ttw.ttsh.app.module.order;

import cz.msebera.android.httpclient.Header;

import android.view.View;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.user.model.AddressModel;

class DefaultAddressCallback extends JsonResponseHandler {

    final OrderVerifyActivity activity;

    DefaultAddressCallback(OrderVerifyActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray response, JSONObject jsonObject) {
        // Every entry marked default is applied, so if several are, the last one wins. With none,
        // the header stays in the "no address" state set by loadDefaultAddress. An entry that fails
        // to parse is logged and skipped.
        for(int i=0; i<response.length(); i++){
            try {
                JSONObject addressObj = response.getJSONObject(i);
                AddressModel model = new AddressModel(addressObj);
                if(model.isDef()){

                   // Tag 1 makes OrderVerifyClickListener open the address list instead of the
                   // new-address editor.
                   activity.addressLayout.setTag(1);//有默认地址

                    // Showing the "exists" block also unblocks submission, because
                    // OrderVerifyActivity.onClick refuses to submit while the "not exists" block
                    // is visible.
                    activity.addressLayout.findViewById(R.id.order_verify_header_address_exist_rl).setVisibility(View.VISIBLE);
                    activity.addressLayout.findViewById(R.id.order_verify_header_address_notexist_rl).setVisibility(View.GONE);

                    // Each line is a string resource pattern with the value filled in by
                    // MessageFormat; getFullAddress builds the address text from the model.
                    activity.addressNameTv.setText(MessageFormat.format(
                            activity.getString(R.string.p_format_address_name_tv), model.name));

                    activity.addressPhoneTv.setText(MessageFormat.format(
                            activity.getString(R.string.p_format_address_phone_tv), model.phone));

                    activity.addressTv.setText(MessageFormat.format(
                            activity.getString(R.string.p_format_address_address_tv), model.getFullAddress()));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Order confirmation screen. It shows the valid cart items in a list, with an address and payment
 * header and a footer for delivery time, remark and fare. onCreate builds the header and footer,
 * binds the adapter and starts the order-verify request, whose callback fills shipping and payment
 * data and prices. onResume reloads the cart items, payment type and default address each time the
 * screen returns. The delivery calendar is shared with the date, time and checkbox listeners,
 * which write it and then call updateDeliveryTime to clamp and display it.
 */
package ttw.ttsh.app.module.order;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ttw.ttsh.app.App;
import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.PaymentType;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.cart.CartItem;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.cart.cartsync.CartApi;
import ttw.ttsh.app.module.order.request.OrderApi;
import ttw.ttsh.app.module.order.model.OrderHelper;
import ttw.ttsh.app.module.user.api.AddressApi;

public class OrderVerifyActivity extends BaseActivity{

    /**
     * Cart rows sit between a header view (address, payment) and a footer view (delivery time,
     * remark, fare).
     */
    @Bind(R.id.order_verify_lv)
    public ListView lv;

    private RelativeLayout payExistLayout, payNotExistLayout;
    private ImageView payTypeIconIv;
    RelativeLayout deliveryBoxLayout;
    CheckBox deliveryCheckBox;
    EditText remarkEt;
    private TextView deliveryTimeTv, fareTv;
    private OrderVerifyArrayAdapter adapter;

    /**
     * goodsPrice is the displayed total with its first character, the currency sign, removed.
     * wxPrice is that amount in hundredths, rounded.
     */
    public String goodsPrice;
    public String wxPrice;
    public String orderNote;

    /**
     * The adapter holds this same list instance, so onResume refills it in place rather than
     * replacing it.
     */
    private List<CartItem> cartItems = new ArrayList<>();

    public String shopName = "示例商店";

    /**
     * Filled by DefaultAddressCallback. The address layout's tag is 0 when no default address is
     * known and 1 once one is shown.
     */
    TextView addressNameTv, addressPhoneTv, addressTv;
    TextView payTypeNameTv;
    RelativeLayout addressLayout;
    
    /**
     * Proposed delivery time, written by the picker listeners and always passed through
     * updateDeliveryTime afterwards.
     */
    Calendar deliveryCalendar = Calendar.getInstance(Locale.CHINA);

    private void initFooter(LinearLayout footer){

        RelativeLayout deliveryTimeRow = (RelativeLayout) footer.findViewById(R.id.order_verify_activity_footer_qwpssj_rl);
        deliveryBoxLayout = (RelativeLayout) footer.findViewById(R.id.order_verify_activity_footer_qwpssj_box_rl);
        deliveryBoxLayout.setVisibility(View.GONE);
        deliveryCheckBox = (CheckBox) footer.findViewById(R.id.order_verify_activity_footer_qwpssj_rl_cb);
        ImageView remarkDeleteIv = (ImageView) footer.findViewById(R.id.order_verify_activity_footer_remark_et_del_iv);
        remarkEt = (EditText) footer.findViewById(R.id.order_verify_activity_footer_remark_et);
        deliveryTimeTv = (TextView) footer.findViewById(R.id.order_verify_activity_footer_delivery_datetime_tv);
        fareTv = (TextView) footer.findViewById(R.id.order_verify_activity_footer_fare_tv);
        TextView dateTv = (TextView) footer.findViewById(R.id.order_verify_activity_footer_qwpssj_date_tv);
        TextView timeTv = (TextView) footer.findViewById(R.id.order_verify_activity_footer_qwpssj_time_tv);

        dateTv.setOnClickListener(clickListener);
        timeTv.setOnClickListener(clickListener);
        remarkDeleteIv.setOnClickListener(clickListener);
        deliveryTimeRow.setOnClickListener(clickListener);
        deliveryCheckBox.setOnCheckedChangeListener(new DeliveryTimeCheckListener(this, footer));

        // Starts three hours from now; updateDeliveryTime then moves it into the 9:00 to 20:xx
        // window if needed.
        deliveryCalendar.add(Calendar.HOUR_OF_DAY, 3);
        updateDeliveryTime();


    }


    TimePickerDialog timeDialog;
    DatePickerDialog dateDialog;

    /**
     * Field initializers run at construction, before onCreate, so initHeader and initFooter attach
     * a non-null listener.
     */
    private View.OnClickListener clickListener = new OrderVerifyClickListener(this);

    /**
     * 处理下单界面返回数据
     */

    void handleOrderData(JSONObject data){
        try {
            // Parsed lists are appended to OrderHelper's shared lists; the fare shown below is the
            // first shipping entry's fee.
            List shippings = JsonUtil.parseList(data.getJSONArray("shipping_list").toString(), new ShippingListType(this).getType());
            OrderHelper.getInstance().shippingModels.addAll(shippings);

            List payments = JsonUtil.parseList(data.getJSONArray("payment_list").toString(), new PaymentListType(this).getType());
            OrderHelper.getInstance().paymentModels.addAll(payments);

            // With no shipping entries the fare reads "￥0.00".
            String shippingFeeStr = OrderHelper.getInstance().shippingModels.isEmpty() ? "￥0.00"
                    : OrderHelper.getInstance().shippingModels.get(0).format_shipping_fee;

            fareTv.setText(shippingFeeStr);

            getTitlebar().setRightText(OrderHelper.getInstance().getTotal());
            // The amounts handed to payment follow the total just shown.
            goodsPrice = OrderHelper.getInstance().getTotal().substring(1);
            // %.0f rounds the product, so "12.34" becomes 12.34f * 100, about 1233.9999, printed
            // as "1234".
            wxPrice = String.format("%.0f", Float.parseFloat(goodsPrice)*100);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initHeader(LinearLayout header){
        this.addressLayout = (RelativeLayout) header.findViewById(R.id.order_verify_header_address_rl);
        // Tag 0 means no default address; OrderVerifyClickListener then opens the address editor.
        addressLayout.setTag(0);//初始化没有默认地址
        addressLayout.setOnClickListener(clickListener);

        RelativeLayout payTypeLayout = (RelativeLayout) header.findViewById(R.id.order_verify_header_zffs_rl);

        this.payExistLayout = (RelativeLayout) header.findViewById(R.id.order_verify_header_zffs_exist_rl);
        this.payNotExistLayout = (RelativeLayout) header.findViewById(R.id.order_verify_header_zffs_nexist_rl);

        payTypeLayout.setOnClickListener(clickListener);

        addressNameTv = (TextView) header.findViewById(R.id.order_verify_header_address_name_tv);
        addressPhoneTv = (TextView) header.findViewById(R.id.order_verify_header_address_phone_tv);
        addressTv = (TextView) header.findViewById(R.id.order_verify_header_address_address_tv);

        payTypeNameTv = (TextView) header.findViewById(R.id.order_verify_header_pay_type_name_tv);

        payTypeIconIv = (ImageView)header.findViewById(R.id.order_verify_header_pay_type_icon_iv);
    }

    private void loadDefaultAddress(){
        // The header is reset to "no address" before each request, so it only shows an address
        // when the fresh response marks one as default.
        addressLayout.setTag(0);

        addressLayout.findViewById(R.id.order_verify_header_address_exist_rl).setVisibility(View.GONE);

        addressLayout.findViewById(R.id.order_verify_header_address_notexist_rl).setVisibility(View.VISIBLE);


        AddressApi.getInstance().loadAddresses(new DefaultAddressCallback(this));
    }

    private void refreshPayType(){
        // A null payment type keeps the "not chosen" block visible; otherwise the icon and name
        // match the selected type.
        PaymentType pt = OrderHelper.getInstance().payType;

        if(pt != null){
            switch (pt){
                case zfb:
                    payTypeIconIv.setImageResource(R.mipmap.p_zfb_icon);
                    payTypeNameTv.setText("支付宝支付");
                    break;
                case wx:
                    payTypeIconIv.setImageResource(R.mipmap.p_wx_icon);
                    payTypeNameTv.setText("微信支付");
                    break;
                case hdfk:
                    payTypeIconIv.setImageResource(R.mipmap.p_hdfk_icon);
                    payTypeNameTv.setText("货到付款");
                default:
                    break;
            }

            payNotExistLayout.setVisibility(View.GONE);
            payExistLayout.setVisibility(View.VISIBLE);
        }else{
            payNotExistLayout.setVisibility(View.VISIBLE);
            payExistLayout.setVisibility(View.GONE);
        }
    }

    /**
     * First, any time earlier than now + 3 h is pulled up to now + 3 h. Then hours before 9 become
     * 9:00 the same day, and hours 21 to 23 become 9:00 the next day. Example: at 19:30 the
     * minimum is 22:30, so it becomes 9:00 tomorrow. An hour of 20 keeps its minutes, so 20:59
     * stays.
     */
    final void updateDeliveryTime(){
        Calendar now = Calendar.getInstance(Locale.CHINA);
        now.add(Calendar.HOUR_OF_DAY, 3);
        // Calendar.compareTo returns 1 when now + 3 h is later than the chosen time.
        if (now.compareTo(deliveryCalendar) == 1){
            deliveryCalendar.setTime(new Date());
            deliveryCalendar.add(Calendar.HOUR_OF_DAY, 3);

        }

        int hour = deliveryCalendar.get(Calendar.HOUR_OF_DAY);
        if(hour < 9){
            deliveryCalendar.set(Calendar.HOUR_OF_DAY, 9);
            deliveryCalendar.set(Calendar.MINUTE, 0);
        }else if (hour > 20) {
            deliveryCalendar.add(Calendar.DAY_OF_MONTH, 1);
            deliveryCalendar.set(Calendar.HOUR_OF_DAY, 9);
            deliveryCalendar.set(Calendar.MINUTE, 0);
        }

       // Month-day, weekday, AM/PM marker and a 12-hour clock, using the default locale.
       SimpleDateFormat sdf = new SimpleDateFormat("MM-dd E a h:mm");
       Date date = deliveryCalendar.getTime();
       deliveryTimeTv.setText(MessageFormat.format(getString(R.string.p_format_order_verify_yjpssj), sdf.format(date)));

    }


    @OnClick(R.id.order_verify_submit_rl_btn)
    public void onClick(View v){
        switch(v.getId()){
            case R.id.order_verify_submit_rl_btn:
                // Submission is blocked until a default address has been shown, which is what
                // hides this "not exists" block.
                if(addressLayout.findViewById(R.id.order_verify_header_address_notexist_rl).getVisibility() == View.VISIBLE){
                    Toast.makeText(v.getContext(), "请设置配送地址！", Toast.LENGTH_LONG).show();
                }else{
                    OrderApi.getInstance().loadOrderVerify(new VerifyCallback(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_verify_activity);

        ButterKnife.bind(this);

        LinearLayout header = (LinearLayout) App.getInflater().inflate(R.layout.order_verify_activity_header, null);
        initHeader(header);

        LinearLayout footer = (LinearLayout) App.getInflater().inflate(R.layout.order_verify_activity_footer, null);
        initFooter(footer);

        // The header and footer are added before setAdapter, which older Android list views
        // require.
        lv.addHeaderView(header);
        lv.addFooterView(footer);

        adapter = new OrderVerifyArrayAdapter(
                this, R.layout.order_verify_adapter_activity, cartItems);

        lv.setAdapter(adapter);

        CartApi.getInstance().syncCart();

        // The total and prices are shown from OrderHelper right away; handleOrderData sets them
        // again when the order-verify response arrives.
        getTitlebar().setRightText(OrderHelper.getInstance().getTotal());
        OrderApi.getInstance().loadOrderVerify(new OrderVerifyCallback(this));

        // Uses whatever shipping entries OrderHelper already holds at this point; the response
        // updates the fare later.
        String shippingFeeStr = OrderHelper.getInstance().shippingModels.isEmpty() ? "￥0.00"
                : OrderHelper.getInstance().shippingModels.get(0).format_shipping_fee;

        fareTv.setText(shippingFeeStr);

        goodsPrice = OrderHelper.getInstance().getTotal().substring(1);
        Log.e("goods_prices", "------ " + goodsPrice);
        wxPrice = String.format("%.0f", Float.parseFloat(goodsPrice)*100);
        Log.e("wx_prices", "------ " + wxPrice);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on each resume so cart changes made on other screens show here;
        // notifyDataSetChanged redraws the rows.
        cartItems.clear();
        Log.e(getLocalClassName(),"*-*-*-*"+CartManager.getInstance().getValidItems().size() );
        cartItems.addAll(CartManager.getInstance().getValidItems());
        adapter.notifyDataSetChanged();

        // The payment type and address can change on the screens opened by Navigator, so both are
        // refreshed when this screen comes back.
        refreshPayType();
        loadDefaultAddress();
    }
}

/*
 * Robolectric tests of the checkout flow: the order-confirmation screen, the payment-type screen
 * it opens, and what a submit sends to the test server that TestSupport starts before each test
 * and stops after it. Each test signs in with its own phone number and fills the local and server
 * cart through OrderFixtures, adding a default address when asked. It then drives
 * OrderVerifyActivity through open, which waits for the checkout reply. The payment choice and
 * invoice pass between the two screens through the shared OrderHelper instance. Submitted orders
 * are checked by reading them back from the server, and started payments by the last order PayTask
 * and WXPayAPI record.
 */
package ttw.ttsh.app.order;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXPayAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.PaymentType;
import ttw.ttsh.app.module.cart.CartManager;
import ttw.ttsh.app.module.cart.cartsync.CartApi;
import ttw.ttsh.app.module.main.MainActivity;
import ttw.ttsh.app.module.main.MainTab;
import ttw.ttsh.app.module.order.OrderPayTypeActivity;
import ttw.ttsh.app.module.order.OrderVerifyActivity;
import ttw.ttsh.app.module.order.model.OrderHelper;
import ttw.ttsh.app.module.user.UserAddressActivity;
import ttw.ttsh.app.module.user.UserAddressEditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttw.ttsh.app.order.OrderFixtures.click;

/**
 * Runs under Robolectric, so real activities, dialogs, toasts and the main looper can be driven on
 * the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutTest {

    @Before
    public void setUp() {
        // The server must be up before any sign-in or cart call, because user and the fixtures
        // send real requests to it.
        TestSupport.startServer();
        CartManager.getInstance().clearAll();
        // OrderHelper is reached through getInstance and its payType field is written by the
        // payment screen, so it is set back to cash on delivery here. The screen-label tests
        // expect that label first.
        OrderHelper.getInstance().payType = PaymentType.hdfk;
        // Clearing both recorders makes getLastOrder null unless this test starts a payment. The
        // cash-on-delivery and refused-submit checks rely on that.
        PayTask.reset();
        WXPayAPI.reset();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** A signed-in user with goods 1 and 2 in the cart, and a default address if asked. */
    private void user(String phone, boolean address) {
        TestSupport.signIn(phone, "secret9");
        // fillCart waits until the server cart holds both goods, so the checkout reply that open
        // waits for already includes them.
        OrderFixtures.fillCart();
        if (address) {
            // Without a default address the order screen shows the no-address row and refuses the
            // submit.
            OrderFixtures.addAddress();
        }
    }

    /** The order screen once the checkout reply and the address list have arrived. */
    private static ActivityController<OrderVerifyActivity> open() {
        // setup drives the activity through create, start and resume. The server replies arrive
        // only afterwards, which is why the waits below are needed.
        ActivityController<OrderVerifyActivity> c = Robolectric.buildActivity(OrderVerifyActivity.class).setup();
        OrderVerifyActivity a = c.get();
        // The fare reads ￥8.00 only once the checkout reply has been applied, so it signals that
        // the goods and totals are on screen.
        TestSupport.waitFor(() -> text(a, R.id.order_verify_activity_footer_fare_tv).equals("￥8.00"));
        // settle then gives the address reply time to land; the tests check it through the address
        // rows.
        TestSupport.settle();
        return c;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds every row of the adapter without a recycled view and returns the first whose name
     * view reads the given name. Rows without that view, such as a footer, are skipped, and a name
     * that never appears fails the test.
     */
    private static View goodsRow(OrderVerifyActivity a, String name) {
        ListAdapter adapter = a.lv.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, a.lv);
            TextView tv = (TextView) row.findViewById(R.id.order_verify_adapter_name_tv);
            if (tv != null && name.equals(tv.getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens the payment screen from the order screen, taps one row and OK, and comes back. */
    private static void choosePayment(ActivityController<OrderVerifyActivity> c, int rowId) {
        // Under Robolectric, tapping the payment row only records an intent, so the payment screen
        // is built by hand from that same intent.
        click(c.get().findViewById(R.id.order_verify_header_zffs_rl));
        Intent intent = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(OrderPayTypeActivity.class.getName(), intent.getComponent().getClassName());
        OrderPayTypeActivity pay = Robolectric.buildActivity(OrderPayTypeActivity.class, intent).setup().get();
        click(pay.findViewById(rowId));
        click(pay.findViewById(R.id.order_pay_type_ok_btn));
        // OK must finish the payment screen. The order screen is then only paused and resumed,
        // with no activity result delivered, so the choice has to reach it through shared state
        // such as OrderHelper.
        assertTrue(pay.isFinishing());
        backTo(c);
    }

    /** Comes back to the order screen, which reloads the addresses and shows the default one. */
    private static void backTo(ActivityController<OrderVerifyActivity> c) {
        // Pausing and resuming imitates returning from another screen. The wait for the address
        // row shows the reload is done, so this helper suits only users who have a default
        // address.
        c.pause().resume();
        TestSupport.waitFor(() -> c.get().findViewById(R.id.order_verify_header_address_exist_rl).getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderScreenShowsGoodsFeeTotalAddressTimeAndRemark() {
        user("13800008001", true);
        OrderVerifyActivity a = open().get();
        // The pears were added as 2 at ￥19.90, so the row shows X2, a unit price of ￥19.9 and a
        // line total of 2 × 19.9 = ￥39.8, with trailing zeros dropped.
        View pears = goodsRow(a, "砀山酥梨 3斤装");
        assertEquals("X2", ((TextView) pears.findViewById(R.id.order_verify_adapter_number_tv)).getText().toString());
        assertEquals("￥19.9", ((TextView) pears.findViewById(R.id.order_verify_adapter_unit_price_tv)).getText().toString());
        assertEquals("￥39.8", ((TextView) pears.findViewById(R.id.order_verify_adapter_total_price_tv)).getText().toString());
        goodsRow(a, "红富士苹果 5斤装");
        // The title shows the payable total: goods 39.90 + 2 × 19.90 = 79.70, plus the ￥8.00 fare,
        // gives ￥87.7.
        assertEquals("￥87.7", text(a, R.id.common_titlebar_right_tv));

        TestSupport.waitFor(() -> a.findViewById(R.id.order_verify_header_address_exist_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.order_verify_header_address_notexist_rl).getVisibility());
        assertEquals("收货人：张三", text(a, R.id.order_verify_header_address_name_tv));
        assertEquals("电话：13900000001", text(a, R.id.order_verify_header_address_phone_tv));
        assertEquals("收货地址：浙江省杭州市文三路1号", text(a, R.id.order_verify_header_address_address_tv));
        // When an address is present, the address row opens the address list, not the edit screen.
        click(a.findViewById(R.id.order_verify_header_address_rl));
        assertEquals(UserAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Ticking the desired-delivery-time row shows the date and time box and scrolls the list
        // to its footer, so the box is on screen.
        click(a.findViewById(R.id.order_verify_activity_footer_qwpssj_rl));
        assertTrue(((CheckBox) a.findViewById(R.id.order_verify_activity_footer_qwpssj_rl_cb)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.order_verify_activity_footer_qwpssj_box_rl).getVisibility());
        assertEquals(a.lv.getCount() - 1, a.lv.getLastVisiblePosition()); // the list shows its footer
        // A day two days ahead and 15:20 both lie inside the allowed range, so the pick is shown
        // exactly as chosen.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(a, day);
        pickTime(a, 15, 20);
        day.set(Calendar.HOUR_OF_DAY, 15);
        day.set(Calendar.MINUTE, 20);
        assertEquals(shown(day), text(a, R.id.order_verify_activity_footer_delivery_datetime_tv));

        EditText remark = (EditText) a.findViewById(R.id.order_verify_activity_footer_remark_et);
        remark.setText("放门口");
        // The delete icon beside the remark clears whatever was typed.
        click(a.findViewById(R.id.order_verify_activity_footer_remark_et_del_iv));
        assertEquals("", remark.getText().toString());
    }

    @Test
    public void deliveryTimeIsNeverSoonerThanThreeHoursAndStaysWithinNineToTwenty() {
        user("13800008002", false);
        OrderVerifyActivity a = open().get();
        String first = text(a, R.id.order_verify_activity_footer_delivery_datetime_tv);
        // The first suggestion is the earliest allowed time. earliest(1) also matches it when a
        // minute boundary passed between the screen computing the time and this check.
        assertTrue(first, first.equals(shown(earliest())) || first.equals(shown(earliest(1))));

        Calendar day = Calendar.getInstance();
        // A past date is not accepted, and the time falls back to the earliest allowed one.
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(a, day);
        String back = text(a, R.id.order_verify_activity_footer_delivery_datetime_tv);
        assertTrue(back, back.equals(shown(earliest())) || back.equals(shown(earliest(1))));

        // Yesterday plus three days is two days ahead, a future day on which only the hour window
        // applies.
        day.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(a, day);
        // 7:30 is before the window, so it is raised to 9:00 on the same day.
        pickTime(a, 7, 30);
        day.set(Calendar.HOUR_OF_DAY, 9);
        day.set(Calendar.MINUTE, 0);
        assertEquals(shown(day), text(a, R.id.order_verify_activity_footer_delivery_datetime_tv));

        // 22:00 is past 20:59, so the time moves to 9:00 on the next day. The day already holds
        // 9:00 from the step before, so only the date is advanced.
        pickTime(a, 22, 0);
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(shown(day), text(a, R.id.order_verify_activity_footer_delivery_datetime_tv));
    }

    /** Now plus three hours, pulled into the 9:00 to 20:59 window; minutesAgo shifts "now". */
    private static Calendar earliest(int... minutesAgo) {
        Calendar c = Calendar.getInstance();
        // minutesAgo is optional; only its first value is used, and it is subtracted from the
        // three-hour lead.
        c.add(Calendar.MINUTE, 180 - (minutesAgo.length > 0 ? minutesAgo[0] : 0));
        if (c.get(Calendar.HOUR_OF_DAY) < 9) {
            c.set(Calendar.HOUR_OF_DAY, 9);
            c.set(Calendar.MINUTE, 0);
        } else if (c.get(Calendar.HOUR_OF_DAY) > 20) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 9);
            c.set(Calendar.MINUTE, 0);
        }
        return c;
    }

    private static String shown(Calendar c) {
        // Builds the expected label from month-day, weekday, AM/PM marker and 12-hour time in the
        // default locale.
        return "预计配送时间：" + new SimpleDateFormat("MM-dd E a h:mm").format(c.getTime());
    }

    /**
     * Opens the date dialog from its row, sets the date on the newest dialog and confirms with the
     * positive button, so the screen reacts as it would to a real pick.
     */
    private static void pickDate(OrderVerifyActivity a, Calendar day) {
        click(a.findViewById(R.id.order_verify_activity_footer_qwpssj_date_tv));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so it is passed
        // through unchanged.
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickTime(OrderVerifyActivity a, int hour, int minute) {
        click(a.findViewById(R.id.order_verify_activity_footer_qwpssj_time_tv));
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is in 24-hour form; the screen itself decides whether to keep, raise or move
        // the picked time.
        d.updateTime(hour, minute);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void paymentScreenChoiceShowsOnOrderScreenAndKeepsTheInvoiceCompany() {
        user("13800008003", true);
        ActivityController<OrderVerifyActivity> c = open();
        // setUp reset the type, so the screen starts on cash on delivery.
        assertEquals("货到付款", text(c.get(), R.id.order_verify_header_pay_type_name_tv));
        choosePayment(c, R.id.order_pay_type_zfb_rl);
        assertEquals("支付宝支付", text(c.get(), R.id.order_verify_header_pay_type_name_tv));
        choosePayment(c, R.id.order_pay_type_wx_rl);
        assertEquals("微信支付", text(c.get(), R.id.order_verify_header_pay_type_name_tv));
        // The last choice also stays in OrderHelper, and the next payment screen reads it from
        // there.
        assertEquals(PaymentType.wx, OrderHelper.getInstance().payType);

        // This payment screen is built without an intent and still shows wx ticked, so it takes
        // its state from OrderHelper.
        OrderPayTypeActivity pay = Robolectric.buildActivity(OrderPayTypeActivity.class).setup().get();
        assertTrue(((CheckBox) pay.findViewById(R.id.order_pay_type_wx_rl_cb)).isChecked());
        assertFalse(pay.zfb_cb.isChecked() || pay.hdfk_cb.isChecked());
        assertEquals(View.GONE, pay.kjfp_box_rl.getVisibility());
        // The invoice box stays hidden until its row is tapped.
        click(pay.findViewById(R.id.order_pay_type_kjfp_rl));
        assertEquals(View.VISIBLE, pay.kjfp_box_rl.getVisibility());
        click(pay.kjfpGrCb);
        click(pay.kjfpDwCb);
        // The personal and company invoice boxes exclude each other, so ticking company unticks
        // personal.
        assertFalse(pay.kjfpGrCb.isChecked());
        // Typing the company name writes straight into OrderHelper's invoice label, before OK is
        // pressed.
        pay.kjfpDwEv.setText("示例科技有限公司");
        assertEquals("示例科技有限公司", OrderHelper.getInstance().orderInv.getLabel());
        // Switching back to cash on delivery must keep the invoice company typed above.
        click(pay.findViewById(R.id.order_pay_type_hdfk_rl));
        click(pay.findViewById(R.id.order_pay_type_ok_btn));
        backTo(c);

        click(c.get().findViewById(R.id.order_verify_submit_rl_btn));
        // The submit is asynchronous; polling the server's order list waits for the single order
        // it creates.
        TestSupport.waitFor(() -> OrderFixtures.serverOrders().length() == 1);
        assertEquals("示例科技有限公司", OrderFixtures.serverOrders().optJSONObject(0).optString("inv_payee"));
    }

    @Test
    public void submitWithoutDefaultAddressAsksForOneAndSendsNothing() {
        user("13800008004", false);
        OrderVerifyActivity a = open().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.order_verify_header_address_notexist_rl).getVisibility());
        click(a.findViewById(R.id.order_verify_submit_rl_btn));
        // The submit is refused on the client with a toast.
        assertEquals("请设置配送地址！", ShadowToast.getTextOfLatestToast());
        // settle gives any request time to reach the server before the check that none did: no
        // order, both goods still in the server cart, and the screen still open.
        TestSupport.settle();
        assertEquals(0, OrderFixtures.serverOrders().length());
        assertEquals(2, OrderFixtures.serverCart().length());
        assertFalse(a.isFinishing());

        // Without an address, the same row opens the edit screen and passes 0 under INT_KEY.
        click(a.findViewById(R.id.order_verify_header_address_rl));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAddressEditActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra(ExtraKey.INT_KEY.getKey(), -1));
    }

    @Test
    public void submitCashOnDeliveryPlacesTheOrderEmptiesTheCartAndOpensHome() {
        user("13800008005", true);
        OrderVerifyActivity a = open().get();
        click(a.findViewById(R.id.order_verify_submit_rl_btn));
        // The screen finishes only after the order has been accepted, so waiting for that is the
        // sign the whole submit ran.
        TestSupport.waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功！"));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The main screen opens on the home tab, passed as a MainTab value under INT_KEY.
        assertEquals(MainTab.home, home.getSerializableExtra(ExtraKey.INT_KEY.getKey()));
        // A successful order empties both the local cart and the server cart.
        assertTrue(CartManager.getInstance().isEmpty());
        assertEquals(0, OrderFixtures.serverCart().length());
        JSONObject order = OrderFixtures.serverOrders().optJSONObject(0);
        assertEquals("货到付款", order.optString("pay_name"));
        // The server total is the 79.70 goods plus the 8.00 fare, written with two decimals.
        assertEquals("￥87.70", order.optString("total_fee"));
        // settle lets any payment call that could follow the order run before the check that none
        // did.
        TestSupport.settle();
        // The label names cash on delivery, so no payment is started.
        assertNull(PayTask.getLastOrder());
        assertNull(WXPayAPI.getLastOrder());
    }

    @Test
    public void submitWithAlipayOrWeChatAsksToPayTheTotalAndShowsItUnpaid() {
        user("13800008006", true);
        ActivityController<OrderVerifyActivity> c = open();
        choosePayment(c, R.id.order_pay_type_zfb_rl);
        click(c.get().findViewById(R.id.order_verify_submit_rl_btn));
        // No payment app answers under test, so the flow ends with the failure toast and still
        // finishes the screen, leaving the order on the server.
        TestSupport.waitFor(() -> ShadowToast.showedToast("支付失败！") && c.get().isFinishing());
        // PayTask receives the total in yuan with two decimals.
        assertTrue(PayTask.getLastOrder(), PayTask.getLastOrder().contains("total_fee=\"87.70\""));
        assertEquals("支付宝支付", OrderFixtures.serverOrders().optJSONObject(0).optString("pay_name"));
        assertNull(WXPayAPI.getLastOrder());

        ShadowToast.reset();
        // The order before this emptied the cart, so the cart is filled again before the second
        // checkout.
        OrderFixtures.fillCart();
        ActivityController<OrderVerifyActivity> w = open();
        choosePayment(w, R.id.order_pay_type_wx_rl);
        click(w.get().findViewById(R.id.order_verify_submit_rl_btn));
        TestSupport.waitFor(() -> ShadowToast.showedToast("支付失败！") && w.get().isFinishing());
        // WXPayAPI receives the total in fen: 87.70 × 100 = 8770.
        assertTrue(WXPayAPI.getLastOrder(), WXPayAPI.getLastOrder().contains("<total_fee>8770</total_fee>"));
        assertEquals(2, OrderFixtures.serverOrders().length());
        // The server lists orders newest first, so index 0 is the wx order.
        assertEquals("微信支付", OrderFixtures.serverOrders().optJSONObject(0).optString("pay_name"));

        // a submit the server refuses starts no payment, and the screen stays
        PayTask.reset();
        OrderFixtures.fillCart();
        ActivityController<OrderVerifyActivity> r = open();
        choosePayment(r, R.id.order_pay_type_zfb_rl);
        // Emptying the server cart behind the open screen makes the server refuse the submit.
        CartApi.getInstance().removeGoods(1);
        CartApi.getInstance().removeGoods(2);
        TestSupport.waitFor(() -> OrderFixtures.serverCart().length() == 0);
        click(r.get().findViewById(R.id.order_verify_submit_rl_btn));
        TestSupport.waitFor(() -> ShadowToast.showedToast("购物车中没有商品"));
        TestSupport.settle();
        // PayTask was reset before this part, so null here means this submit started no payment.
        assertNull(PayTask.getLastOrder());
        assertFalse(r.get().isFinishing());
    }
}

/*
 * Exercises the address list and the address form of a signed-in user against the stub server.
 * Addresses are created through the app's own /address/add request. The list screen is driven by
 * building rows from its adapter and clicking their buttons, and the form by filling fields and
 * saving from the title bar. The checks cover the server keeping default and delete changes, a
 * reload racing a tap, a malformed list element, prefilled editing, and the field-by-field
 * validation of a new address whose regions are chosen in a DialogPlus dialog.
 */
package ttw.ttsh.app.user;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.UserUrls;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.user.UserAddressActivity;
import ttw.ttsh.app.module.user.UserAddressEditActivity;
import ttw.ttsh.app.module.user.model.AddressModel;
import ttw.ttsh.app.module.user.model.AddressParamsModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAddressTest {

    @Before
    public void setUp() {
        // The user is cleared first, and the server must be running before the sign-in.
        Accounts.reset();
        TestSupport.startServer();
        TestSupport.signIn("13700000001", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Adds 浙江省/杭州市/西湖区 through the app's own /address/add request. */
    private void addAddress(String consignee) {
        AddressParamsModel p = new AddressParamsModel();
        p.consignee = consignee;
        p.tel = "0571-1234567";
        p.address = "文三路1号";
        p.country = 33;
        p.city = 3301;
        p.province = 330106;
        // onFinish sets the flag, and waitFor polls it until the request completes.
        boolean[] done = {false};
        ApiClient.request(UserAddressTest.class, UserUrls.addressAddUrl, p, new JsonResponseHandler() {
            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        TestSupport.waitFor(() -> done[0]);
    }

    private static UserAddressActivity list(int rows) {
        UserAddressActivity a = Robolectric.buildActivity(UserAddressActivity.class).setup().get();
        // Loading is asynchronous, so the screen is returned only once the adapter holds the
        // expected number of rows.
        TestSupport.waitFor(() -> a.mAddress_lv.getAdapter().getCount() == rows);
        return a;
    }

    private static View row(UserAddressActivity a, int position, int id) {
        // A null convertView makes the adapter inflate a fresh row, detached from the list, whose
        // buttons still act on the adapter's items.
        return a.mAddress_lv.getAdapter().getView(position, null, a.mAddress_lv).findViewById(id);
    }

    private static AddressModel item(UserAddressActivity a, int position) {
        return (AddressModel) a.mAddress_lv.getAdapter().getItem(position);
    }

    private static UserAddressEditActivity form(int id) {
        // An id of 0 opens an empty form for a new address; any other id makes the form load that
        // address.
        Intent intent = new Intent().putExtra(ExtraKey.INT_KEY.getKey(), id);
        return Robolectric.buildActivity(UserAddressEditActivity.class, intent).setup().get();
    }

    @Test
    public void listSetDefaultAndDelete() {
        addAddress("张三");
        addAddress("李四");
        UserAddressActivity a = list(2);
        assertEquals("张三", item(a, 0).name);
        // getFullAddress joins the country, province and city names with the street: 浙江省 + 西湖区 +
        // 杭州市 + 文三路1号. The first address added is the default.
        assertEquals("浙江省西湖区杭州市文三路1号", item(a, 0).getFullAddress());
        assertTrue(item(a, 0).isDef());
        // Making row 1 the default clears the default on row 0.
        row(a, 1, R.id.user_address_adapter_default_btn).performClick();
        assertTrue(item(a, 1).isDef() && !item(a, 0).isDef());
        // Deleting drops the row locally at once; settling lets the request reach the server.
        row(a, 0, R.id.user_address_adapter_del_tv).performClick();
        assertEquals(1, a.mAddress_lv.getAdapter().getCount());
        TestSupport.settle();

        ActivityController<UserAddressActivity> back = Robolectric.buildActivity(UserAddressActivity.class).setup();
        UserAddressActivity again = back.get();
        TestSupport.waitFor(() -> again.mAddress_lv.getAdapter().getCount() == 1); // the server kept both changes
        assertEquals("李四", item(again, 0).name);
        assertTrue(item(again, 0).isDef());

        // Pausing and resuming reloads the list. A tap on the list before that reply arrives must
        // leave the list with its single row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        back.pause().resume();
        TestSupport.tapList(again.mAddress_lv); // before the reload arrives
        TestSupport.waitFor(() -> again.mAddress_lv.getAdapter().getCount() == 1);

        // an element of the list that is no address is left out
        TestSupport.withReply("/address/list", "{\"status\":{\"succeed\":1},\"data\":[{\"id\":9,\"consignee\":\"王五\","
                + "\"country_name\":\"浙江省\",\"province_name\":\"西湖区\",\"city_name\":\"杭州市\",\"tel\":\"0571-1\","
                + "\"default_address\":1,\"address\":\"文三路2号\"},null]}", () -> {
            // With the substituted reply, the null element is skipped and only the valid one
            // becomes a row.
            back.pause().resume();
            TestSupport.waitFor(() -> again.mAddress_lv.getAdapter().getCount() == 1 && "王五".equals(item(again, 0).name));
            TestSupport.settle();
        });
        // The list still holds one row after settling.
        assertEquals(1, again.mAddress_lv.getAdapter().getCount());
    }

    @Test
    public void editOpensFilledFormThatUpdates() {
        addAddress("张三");
        UserAddressActivity a = list(1);
        row(a, 0, R.id.user_address_adapter_edit_tv).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // The form is built with the id that the list put in the intent.
        UserAddressEditActivity f = form(edit.getIntExtra(ExtraKey.INT_KEY.getKey(), 0));
        // The form fills in asynchronously, and the name shows once the address has loaded.
        TestSupport.waitFor(() -> "张三".equals(f.name_ev.getText().toString()));
        assertEquals("杭州市", f.city_tv.getText().toString());
        assertEquals("西湖区", f.province_tv.getText().toString());
        f.name_ev.setText("张三丰");
        // The title bar's right layout is the save action.
        f.getTitlebar().getRightLayout().performClick();
        TestSupport.waitFor(f::isFinishing);
        assertEquals("更新完成！", ShadowToast.getTextOfLatestToast());
        // A freshly built list reads the renamed consignee back from the server.
        assertEquals("张三丰", item(list(1), 0).name);

        a.getTitlebar().getRightLayout().performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAddressEditActivity.class.getName(), add.getComponent().getClassName());
        // The add action passes 0; the default of -1 makes a missing extra fail the check.
        assertEquals(0, add.getIntExtra(ExtraKey.INT_KEY.getKey(), -1));
    }

    /** The region dialog's list while it shows (DialogPlus puts it in the screen's content). */
    private static ListView dialog(UserAddressEditActivity f) {
        // Null while no region dialog is shown.
        return (ListView) f.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
    }

    private static void pick(UserAddressEditActivity f, View level, String name) {
        Accounts.click(level);
        TestSupport.waitFor(() -> dialog(f) != null);
        ListView list = dialog(f);
        // Each dialog row is a TextView holding a region's name. The matching row is clicked, and
        // the dialog must then close.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            if (name.equals(row.getText().toString())) {
                list.performItemClick(row, i, i);
                TestSupport.waitFor(() -> dialog(f) == null);
                return;
            }
        }
        // Reached only if no row carries the name.
        fail("no region " + name);
    }

    @Test
    public void newAddressThroughRegionDialog() {
        UserAddressEditActivity f = form(0);
        // The form tags country_tv once it has filled in a default first level. Which region that
        // is comes from the server, so the later picks follow it.
        TestSupport.waitFor(() -> f.country_tv.getTag() != null);
        String country = f.country_tv.getText().toString();
        boolean zj = country.equals("浙江省");
        View save = f.getTitlebar().getRightLayout();
        // Saving stops at the first empty field, in the order name, phone, city, district, street,
        // and shakes that field.
        save.performClick();
        assertNotNull(f.name_ev.getAnimation());
        f.name_ev.setText("王五");
        save.performClick();
        assertNotNull(f.phone_ev.getAnimation());
        f.phone_ev.setText("13700000009");
        save.performClick();
        assertNotNull(f.city_tv.getAnimation());
        Accounts.click(f.province_tv); // the third level before the second: shakes, asks nothing
        TestSupport.settle();
        assertNull(dialog(f));

        pick(f, f.city_tv, zj ? "宁波市" : "苏州市");
        // Choosing a city resets the third level to its placeholder text, so it must be picked
        // again.
        assertEquals(f.getString(R.string.p_address_qxzxqxx_text), f.province_tv.getText().toString());
        save.performClick();
        assertNotNull(f.province_tv.getAnimation());
        pick(f, f.province_tv, zj ? "江北区" : "姑苏区");
        save.performClick();
        assertNotNull(f.xxdz_ev.getAnimation());
        assertNull(ShadowToast.getTextOfLatestToast()); // nothing was sent

        f.xxdz_ev.setText("中山路8号");
        save.performClick();
        TestSupport.waitFor(f::isFinishing);
        assertEquals("添加完成！", ShadowToast.getTextOfLatestToast());
        // The saved address reads back as country, district, city and street, in that order.
        assertEquals(country + (zj ? "江北区宁波市" : "姑苏区苏州市") + "中山路8号", item(list(1), 0).getFullAddress());
    }
}

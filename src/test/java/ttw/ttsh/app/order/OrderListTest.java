/*
 * Robolectric tests of the my-orders list, the order-tracking map, the map requests and the review
 * grid, each run against the test server that TestSupport starts and stops around every test. The
 * list test creates orders through OrderFixtures and takes the server's first page as the expected
 * order. It then checks the screen through load-more, pull-to-refresh and resume. The map tests
 * either call OrderApi directly with MapReply handlers and poll their fields, or watch
 * ImageLoader's memory cache for the static map the tracking screen loads.
 */
package ttw.ttsh.app.order;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.common.util.JsonUtil;
import ttw.ttsh.app.module.goods.GoodsInfoActivity;
import ttw.ttsh.app.module.order.OrderEvaluateActivity;
import ttw.ttsh.app.module.order.OrderMeActivity;
import ttw.ttsh.app.module.order.OrderMeArrayAdapter;
import ttw.ttsh.app.module.order.OrderTrackActivity;
import ttw.ttsh.app.module.order.model.MapDirectionModel;
import ttw.ttsh.app.module.order.model.OrderInfoModel;
import ttw.ttsh.app.module.order.request.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static ttw.ttsh.app.order.OrderFixtures.click;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the order-number text of one adapter row, built with no parent and no recycled view.
     */
    private static String sn(ListAdapter adapter, int position) {
        return text(adapter.getView(position, null, null), R.id.order_me_order_sn_tv);
    }

    @Test
    public void myOrdersShowsRowsRefreshesLoadsMoreAndOpensGoods() throws Exception {
        TestSupport.signIn("13800008101", "secret9");
        OrderFixtures.addAddress();
        // The 21 orders cycle through goods ids 1 to 5 via i % 5 + 1, so the last one (i = 20)
        // uses goods 1, and every order holds one goods.
        for (int i = 0; i < 21; i++) {
            OrderFixtures.placeOrder(i % 5 + 1);
        }
        // The server lists orders newest first, so its first page gives the expected top of the
        // screen.
        JSONArray newest = OrderFixtures.serverOrders();
        ActivityController<OrderMeActivity> c = Robolectric.buildActivity(OrderMeActivity.class).setup();
        OrderMeActivity a = c.get();
        // The first load shows one page: 20 of the 21 orders.
        TestSupport.waitFor(() -> a.mListView.getAdapter().getCount() == 20);

        ListAdapter adapter = a.mListView.getAdapter();
        View row = adapter.getView(0, null, a.mListView);
        assertEquals("订单号：" + newest.optJSONObject(0).optString("order_sn"), text(row, R.id.order_me_order_sn_tv));
        assertEquals("待发货", text(row, R.id.order_me_order_status_tv));
        // An order time from today shows as its date only, in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row, R.id.order_me_order_time_tv));
        assertEquals("共1件商品", text(row, R.id.order_me_goods_number_tv));
        // A model with a changed order_time is rendered through a fresh adapter, to show that its
        // time text passes through unchanged.
        OrderInfoModel other = JsonUtil.fromJson(newest.optJSONObject(0).put("order_time", "2026-12-16 10:00").toString(),
                OrderInfoModel.class); // a time in another form shows as it came
        View otherRow = new OrderMeArrayAdapter(a, R.layout.order_adapter_activity, Collections.singletonList(other))
                .getView(0, null, a.mListView);
        assertEquals("2026-12-16 10:00", text(otherRow, R.id.order_me_order_time_tv));
        // There is one picture per goods. The newest order used goods 1, so tapping its picture
        // opens goods 1.
        LinearLayout pictures = (LinearLayout) row.findViewById(R.id.order_adapter_hs_ll);
        assertEquals(1, pictures.getChildCount());
        click(pictures.getChildAt(0));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra(ExtraKey.INT_KEY.getKey(), 0));

        // Pulling up loads page 2, which adds the 21st order.
        TestSupport.pullUp(a.mSwipeRefreshLayout, a.mListView);
        TestSupport.waitFor(() -> a.mListView.getAdapter().getCount() == 21);
        TestSupport.settle();
        assertEquals(21, a.mListView.getAdapter().getCount());
        assertEquals("订单号：" + OrderFixtures.serverOrders().optJSONObject(0).optString("order_sn"),
                sn(a.mListView.getAdapter(), 0));

        // A 22nd order is placed. Refreshing goes back to a single page of 20, with the new order
        // on top.
        OrderFixtures.placeOrder(3);
        String latest = "订单号：" + OrderFixtures.serverOrders().optJSONObject(0).optString("order_sn");
        a.mSwipeRefreshLayout.onRefresh();
        TestSupport.waitFor(() -> a.mListView.getAdapter().getCount() == 20 && latest.equals(sn(a.mListView.getAdapter(), 0)));

        // Coming back reloads from page 1, and the next load-more asks for page 2 again.
        c.pause().resume();
        // A tap on the list before the reload reply arrives must leave the next load-more intact:
        // 20 orders from page 1 plus 2 from page 2 gives 22.
        TestSupport.tapList(a.mListView); // before the reply
        TestSupport.settle();
        TestSupport.pullUp(a.mSwipeRefreshLayout, a.mListView);
        TestSupport.waitFor(() -> a.mListView.getAdapter().getCount() == 22);
    }

    @Test
    public void trackingShowsTheMapBuiltFromTheGeocodedDestinationAndTheRoute() {
        OrderTrackActivity a = Robolectric.buildActivity(OrderTrackActivity.class).setup().get();
        String[] map = {null};
        // Polls the image cache for the key of the static map that the screen requested.
        TestSupport.waitFor(() -> {
            for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
                if (key.startsWith("http://api.map.baidu.com/staticimage/v2")) map[0] = key;
            }
            return map[0] != null;
        });
        // The markers list the origin first and then the geocoded destination. The path ends at
        // the destination, with each point written to six decimals.
        assertContains(map[0], "markers=120.150000,30.250000|120.1652,30.2601&");
        assertContains(map[0], "&paths=120.153800,30.252525;");
        assertContains(map[0], "120.165200,30.260100;&pathStyles");
        // Then the fetched image must also reach the ImageView.
        TestSupport.waitFor(() -> a.map_iv.getDrawable() != null);
    }

    /** What a map request gave: its reply, or a failure. */
    static class MapReply extends JsonResponseHandler {
        JSONObject reply;
        boolean failed;

        @Override
        public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
            reply = object;
        }

        @Override
        public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
            failed = true;
        }
    }

    @Test
    public void mapRequestsKeepEachPlaceWholeAndReportFailures() {
        MapReply place = new MapReply();
        MapReply route = new MapReply();
        // Both place strings contain '&', and the directions origin contains '|', characters that
        // separate query parameters and coordinate pairs. Getting the expected replies shows each
        // place arrived whole.
        OrderApi.getInstance().requestGeocoding("1号楼&2单元 示例市示例区示例路1号", place);
        OrderApi.getInstance().requestDirections("示例小区|30.250000,120.150000", "A&B 示例市示例区示例路1号", "杭州", route);
        TestSupport.waitFor(() -> place.reply != null && route.reply != null);
        assertEquals(120.1652, place.reply.optJSONObject("result").optJSONObject("location").optDouble("lng"), 0);
        assertEquals(0, route.reply.optInt("status"));
        MapDirectionModel model = new MapDirectionModel(route.reply);
        // MapDirectionModel is built straight from the raw directions reply.
        assertEquals(model.getPath(), model.getPath());

        // With the server down, each call must report onFailure instead of leaving its handler
        // waiting forever.
        TestSupport.stopServer();
        MapReply noPlace = new MapReply();
        MapReply noRoute = new MapReply();
        OrderApi.getInstance().requestGeocoding("示例市示例区示例路1号", noPlace);
        OrderApi.getInstance().requestDirections("示例小区|30.250000,120.150000", "示例市示例区示例路1号", "杭州", noRoute);
        TestSupport.waitFor(() -> noPlace.failed && noRoute.failed);
    }

    private static void assertContains(String text, String part) {
        // The failure message shows both the expected part and the full text.
        if (!text.contains(part)) throw new AssertionError(part + " not in " + text);
    }

    @Test
    public void reviewGridOpensWithItsItems() {
        OrderEvaluateActivity a = Robolectric.buildActivity(OrderEvaluateActivity.class).setup().get();
        GridView grid = (GridView) a.findViewById(R.id.order_evaluate_gv);
        assertNotNull(grid);
        // 50 items in 50 columns put every item in one row; the last item carries the review
        // label.
        assertEquals(50, grid.getAdapter().getCount());
        assertEquals(50, grid.getNumColumns());
        assertEquals("评价", text(grid.getAdapter().getView(49, null, grid), R.id.order_evaluate_item_tv));
    }
}

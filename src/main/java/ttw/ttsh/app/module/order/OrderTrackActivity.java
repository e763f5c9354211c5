/*
 * Starts an order's route lookup. onCreate binds the map image and asks OrderApi to geocode the
 * destination, with a GeocodingCallback built on this activity. requestDirections then asks for
 * the route from startLocation to destination in city, and a DirectionCallback receives the
 * answer.
 */
package ttw.ttsh.app.module.order;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.module.order.request.OrderApi;

/**
 * 订单跟踪
 */
public class OrderTrackActivity extends BaseActivity {

    @Bind(R.id.order_track_map_iv)
    public ImageView map_iv;

    private List<JSONObject> trackPoints = new ArrayList<JSONObject>();
    /**
     * These strings are fixed in code; destination goes to both requests, while startLocation and
     * city go only to the directions request.
     */
    private String startLocation = "示例小区|30.250000,120.150000";
    private String destination = "示例市示例区示例路1号";
    String destinationCoordinates = "120.150000,30.250000";
    private String city = "杭州";
    String departureLabel = "订单从这出发";
    String currentLocationLabel = "您的位置";
    public String routePath;
    public String addressCoordinates;
    /**
     * These are boxed, so they stay null until assigned.
     */
    Double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_track_activity);
        ButterKnife.bind(this);

        //请求目的地坐标
        OrderApi.getInstance().requestGeocoding(destination, new GeocodingCallback(this));

    }

    /**
     * Sent once the destination's coordinates are known, because the map URL built from the route
     * needs them.
     */
    void requestDirections() {
        //请求导航点列表
        OrderApi.getInstance().requestDirections(startLocation, destination, city, new DirectionCallback(this));
    }

}

/*
 * Turns a route response into a static map image. The route path from the payload is stored on the
 * activity, and the position that GeocodingCallback stored earlier is formatted as a coordinate
 * pair. Both feed a map image URL, which is loaded into the activity's map view.
 */
package ttw.ttsh.app.module.order;

import cz.msebera.android.httpclient.Header;

import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.ImageOptions;
import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.order.model.MapDirectionModel;

class DirectionCallback extends JsonResponseHandler {

    final OrderTrackActivity activity;

    DirectionCallback(OrderTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray response, JSONObject payload) {

        MapDirectionModel mapDirectionModel = new MapDirectionModel(payload);
        activity.routePath = mapDirectionModel.getPath();

        // Longitude comes first: longitude 121.5 and latitude 31.2 give "121.5,31.2". Both fields
        // must already be set by GeocodingCallback before the route is requested.
        activity.addressCoordinates = String.valueOf(activity.longitude) + "," + String.valueOf(activity.latitude);
        Log.e("destinationGps", "onCreate " + activity.addressCoordinates);
        // Placeholders 0 and 1 put both labels and both markers at the destination and the
        // geocoded address. Placeholder 2 draws the route, and 3 and 4 supply the two label texts.
        String url = MessageFormat.format("http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_API_KEY" +
                        "&width=1024&height=1024&center=&labels={0}|{1}&labelStyles={3},1,26,0xC80000,0xFFFFFF,1|{4},2,26,0xC80000,0xFFFFFF,2&markers={0}|{1}&" +
                        "zoom=13&markerStyles=l,a,0x00FF10|l,b,0x00cc10&paths={2}&pathStyles=0x00FF10,5,1",
                activity.destinationCoordinates, activity.addressCoordinates, activity.routePath, activity.departureLabel, activity.currentLocationLabel);
        Log.e("order", "onCreate " + url);
        ImageLoader.getInstance().displayImage(url, activity.map_iv, ImageOptions.errorImageOptionsNoDiskCache);
        activity.map_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}

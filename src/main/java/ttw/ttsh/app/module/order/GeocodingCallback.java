package ttw.ttsh.app.module.order;

import cz.msebera.android.httpclient.Header;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.common.server.JsonResponseHandler;
import ttw.ttsh.app.module.order.model.MapGeocodingModel;

/**
 * Reads coordinates from the payload object, not the response array. It stores them on the
 * activity, then asks for the route, whose DirectionCallback builds the map URL from them.
 */
class GeocodingCallback extends JsonResponseHandler {

    final OrderTrackActivity activity;

    GeocodingCallback(OrderTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray response, JSONObject payload) {

        MapGeocodingModel model = new MapGeocodingModel(payload);
        activity.latitude = model.getLatitude();
        activity.longitude = model.getLongitude();

        Log.e("order", "onSuccess" + activity.latitude);
        Log.e("order", "onSuccess" + activity.longitude);
        activity.requestDirections();
    }
}

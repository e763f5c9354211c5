/*
 * Pulls the longitude and latitude from a geocoding JSON reply's result.location. Both stay null
 * when location is absent or the reply cannot be parsed, so callers must check for null.
 */
package ttw.ttsh.app.module.order.model;

import org.json.JSONException;
import org.json.JSONObject;

public class MapGeocodingModel {
    private Double longitude;
    private Double latitude;

    public MapGeocodingModel(JSONObject response) {
        try {
            JSONObject result = response.getJSONObject("result");
            if (!result.isNull("location")) {
                JSONObject location = result.getJSONObject("location");
                longitude = location.getDouble("lng");
                latitude = location.getDouble("lat");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}

/*
 * Stand-in for the map web API's geocoder and driving directions (used by ShopServer): places are looked up in
 * the gazetteer of shop-data.json, and a route is drawn as a straight line between the two points.
 */
package ttw.ttsh.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static ttw.ttsh.stub.server.ShopStore.obj;

final class MapApi {

    private static final int STEPS = 4;
    private static final Pattern LAT_LNG = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*$");

    private final JsonObject gazetteer;

    MapApi(JsonObject gazetteer) {
        this.gazetteer = gazetteer;
    }

    /** geocoder/v2: {"status":0,"result":{"location":{"lng","lat"}}}, or status 1 when no place matches. */
    JsonObject geocode(Map<String, String> query) {
        double[] p = locate(query.get("address"));
        if (p == null) {
            return obj("status", 1, "msg", "无相关结果");
        }
        return obj("status", 0, "result", obj("location", obj("lng", p[0], "lat", p[1]), "precise", 1, "confidence", 80));
    }

    /** direction/v1: one route from origin to destination in a few steps, each with its "lng,lat;..." path. */
    JsonObject direction(Map<String, String> query) {
        double[] from = locate(query.get("origin"));
        double[] to = locate(query.get("destination"));
        if (from == null || to == null) {
            return obj("status", 2, "message", "参数错误");
        }
        double distance = distance(from, to);
        JsonArray steps = new JsonArray();
        for (int i = 0; i < STEPS; i++) {
            StringBuilder path = new StringBuilder();
            for (int j = 0; j <= 2; j++) {
                double t = (i * 2 + j) / (STEPS * 2.0);
                path.append(j == 0 ? "" : ";").append(String.format(Locale.ROOT, "%.6f,%.6f",
                        from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t));
            }
            steps.add(obj("path", path.toString(), "distance", Math.round(distance / STEPS)));
        }
        JsonObject route = obj("distance", Math.round(distance), "duration", Math.round(distance / 8.3), "steps", steps);
        JsonArray routes = new JsonArray();
        routes.add(route);
        return obj("status", 0, "message", "ok", "type", 2, "result", obj("routes", routes));
    }

    /**
     * {lng, lat} of a place text: "name|lat,lng" or "lat,lng" as the API takes them, else the longest gazetteer
     * name in the text (of equal ones, the one written last, the most precise part of a Chinese address).
     */
    private double[] locate(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = LAT_LNG.matcher(text);
        if (m.find()) {
            return new double[]{Double.parseDouble(m.group(2)), Double.parseDouble(m.group(1))};
        }
        JsonArray best = null;
        int bestScore = -1;
        for (Map.Entry<String, JsonElement> e : gazetteer.entrySet()) {
            int at = text.lastIndexOf(e.getKey());
            int score = e.getKey().length() * 10000 + at;
            if (at >= 0 && score > bestScore) {
                best = e.getValue().getAsJsonArray();
                bestScore = score;
            }
        }
        return best == null ? null : new double[]{best.get(0).getAsDouble(), best.get(1).getAsDouble()};
    }

    /** Great-circle distance in metres. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

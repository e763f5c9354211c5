/*
 * Parses a driving-directions JSON reply into the path string of each step, walking every route's
 * steps in order. It can then join the last point of each step into one semicolon-separated
 * string. The constructor fills paths once, and getPath rebuilds path from that list on each call.
 */
package ttw.ttsh.app.module.order.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapDirectionModel {
    private String path = "";
    private List<String> paths = new ArrayList<>();

    /**
     * Reads result.routes[*].steps[*].path. A missing or malformed key throws JSONException, which
     * is printed; parsing stops there and keeps the steps gathered so far.
     */
    public MapDirectionModel(JSONObject response) {
        try {
            JSONObject result = response.getJSONObject("result");
            if (!result.isNull("routes")) {
                JSONArray routeArray = result.getJSONArray("routes");
                for (int i = 0; i < routeArray.length(); i++) {
                    JSONObject routeItem = routeArray.getJSONObject(i);
                    JSONArray stepsArray = routeItem.getJSONArray("steps");
                    for (int j = 0; j < stepsArray.length(); j++) {
                        JSONObject stepItem = stepsArray.getJSONObject(j);
                        paths.add(stepItem.getString("path"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getPath() {
        // Reset first so that calling getPath twice does not append the same points again.
        path = "";
        for (String stepPath : paths) {
            // Keeps only the text after the last ';' of each step, so step paths "1,2;3,4" and
            // "5,6" give "3,4;5,6;". Blank pieces and the literal "null" are skipped.
            String[] pathArr = stepPath.split(";");
            stepPath = pathArr[pathArr.length - 1];
            if (stepPath != null && stepPath.trim().length() != 0 && !stepPath.equals("null")) {
                path += stepPath + ";";
            }
        }
        return path;
    }

    public List<String> getPaths() {
        return paths;
    }
}

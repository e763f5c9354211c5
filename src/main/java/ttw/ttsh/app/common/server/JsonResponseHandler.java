package ttw.ttsh.app.common.server;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.net.ApiClient;

/**
 * Unwraps the reply envelope {"status":{"succeed":1|0,"error_desc":..},"data":..}. On success the
 * payload goes to onSuccess(headers, array, object): array is the payload when it is a JSON array,
 * else an empty array; object is the payload when it is a JSON object, else null. A failed reply or
 * request never reaches onSuccess; with showToast its error text is shown.
 */
public class JsonResponseHandler extends AsyncHttpResponseHandler {

    private boolean showToast;
    private String url;

    public JsonResponseHandler() {
        this(false, true);
    }

    /**
     * showLoading is taken in the callers' form; no caller asks for a spinner, so none is shown.
     */
    public JsonResponseHandler(boolean showLoading, boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Called for a successful reply. The base does nothing; each caller overrides it.
     */
    public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
    }

    /**
     * Names the request, so that a payload object is cached under (tag, url) for App.getCache.
     */
    public void setRequest(Class<?> tag, String url) {
        setTag(tag);
        this.url = url;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        JSONObject reply;
        try {
            reply = new JSONObject(new String(body == null ? new byte[0] : body, "UTF-8"));
        } catch (Exception e) {
            showError("数据解析失败");
            return;
        }
        JSONObject status = reply.optJSONObject("status");
        if (status == null || status.optInt("succeed") != 1) {
            showError(status == null ? null : status.optString("error_desc", null));
            return;
        }
        Object data = reply.opt("data");
        JSONArray array = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
        JSONObject object = data instanceof JSONObject ? (JSONObject) data : null;
        if (object != null && url != null && getTag() instanceof Class) {
            ApiClient.putCache((Class<?>) getTag(), url, object);
        }
        onSuccess(headers, array, object);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        showError("网络连接失败，请稍后再试");
    }

    private void showError(String message) {
        if (showToast) {
            Toast.makeText(App.getInstance(), message == null || message.length() == 0 ? "请求失败" : message,
                    Toast.LENGTH_SHORT).show();
        }
    }
}

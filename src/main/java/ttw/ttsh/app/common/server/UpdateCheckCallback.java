/*
 * Handles the /appConfig reply to CheckUpdateReceiver's request. The payload is parsed into an
 * AppConfig, and when its versionCode is higher than the installed one, the package at its url is
 * downloaded. The url is made absolute through ImageUrlBuilder.build, and the file is written to
 * DensityUtil.getApkTarget through ApkDownloadHandler.
 */
package ttw.ttsh.app.common.server;

import android.content.pm.PackageManager;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.model.AppConfig;
import ttw.ttsh.app.common.net.ApiClient;
import ttw.ttsh.app.common.net.ApkDownloadHandler;
import ttw.ttsh.app.common.net.DensityUtil;
import ttw.ttsh.app.common.net.ImageUrlBuilder;
import ttw.ttsh.app.common.util.JsonUtil;

/**
 * Reads the /appConfig reply; a version newer than the installed one is downloaded.
 */
public class UpdateCheckCallback extends JsonResponseHandler {

    public UpdateCheckCallback() {
        // No toast, so a failed check stays silent.
        super(false, false);
    }

    @Override
    public void onSuccess(Header[] headers, JSONArray array, JSONObject object) {
        AppConfig config = object == null ? null : JsonUtil.<AppConfig>fromJson(object.toString(), AppConfig.class);
        // For example, with version 12 installed, a server version of 12 does nothing and 13
        // starts the download; a missing url or an unparseable payload also stops here.
        if (config == null || config.url == null || config.versionCode <= installedVersionCode()) {
            return;
        }
        ApiClient.get(ImageUrlBuilder.build(config.url), new ApkDownloadHandler(DensityUtil.getApkTarget(), config));
    }

    private int installedVersionCode() {
        try {
            App app = App.getInstance();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive server version counts as
            // newer.
            return 0;
        }
    }
}

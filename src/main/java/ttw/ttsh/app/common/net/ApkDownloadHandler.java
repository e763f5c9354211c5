package ttw.ttsh.app.common.net;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import ttw.ttsh.app.App;
import ttw.ttsh.app.common.model.AppConfig;
import ttw.ttsh.app.common.util.JsonUtil;

/**
 * Writes the update package to its file; once complete, apkInfo and isApkDownload tell the launch
 * check and the about screen about it.
 */
public class ApkDownloadHandler extends FileAsyncHttpResponseHandler {

    private AppConfig config;

    public ApkDownloadHandler(File file, AppConfig config) {
        super(file);
        this.config = config;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        App.getInstance().getEditor().putString("apkInfo", JsonUtil.toJson(config));
        App.getInstance().getEditor().putBoolean("isApkDownload", true);
        App.getInstance().getEditor().commit();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
        // a partial package must not pass for a downloaded one
        deleteTargetFile();
    }
}

package ttw.ttsh.app.common.net;

import java.io.File;

import ttw.ttsh.app.App;

/**
 * dp and px by the screen density of the app, and the downloaded update package.
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int pxToDip(int px) {
        return (int) (px / density() + 0.5f);
    }

    /**
     * The downloaded update package, or null when there is none.
     */
    public static File getApkFile() {
        File file = getApkTarget();
        return file.exists() ? file : null;
    }

    /**
     * Where the update package is downloaded to.
     */
    public static File getApkTarget() {
        File dir = App.getInstance().getExternalFilesDir(null);
        return new File(dir != null ? dir : App.getInstance().getFilesDir(), "update.apk");
    }

    private static float density() {
        return App.getInstance().getResources().getDisplayMetrics().density;
    }
}

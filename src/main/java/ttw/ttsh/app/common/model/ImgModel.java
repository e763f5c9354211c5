package ttw.ttsh.app.common.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A picture in its sizes, as the server sends it.
 */
public class ImgModel {

    public String small;
    public String thumb;
    public String url;

    /**
     * A bitmap of what the activity's window shows, or null before the window is laid out.
     */
    public Bitmap myShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

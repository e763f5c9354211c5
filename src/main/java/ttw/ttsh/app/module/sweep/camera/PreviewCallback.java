package ttw.ttsh.app.module.sweep.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Sends one preview frame to the handler that asked for it, then forgets the handler.
 */
class PreviewCallback implements Camera.PreviewCallback {

    private Handler handler;
    private int what;

    synchronized void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data, Camera camera) {
        if (handler != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            handler = null;
        }
    }
}

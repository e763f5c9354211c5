package ttw.ttsh.app.module.sweep.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import ttw.ttsh.app.module.sweep.activity.CaptureActivity;

/**
 * Decodes preview frames on its own looper and answers the activity's handler.
 */
public class DecodeThread extends Thread {

    /**
     * Reads QR codes only; any other mode reads every format ZXing knows.
     */
    public static final int QRCODE_MODE = 1;

    final CaptureActivity activity;
    final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity, int decodeMode) {
        this.activity = activity;
        if (decodeMode == QRCODE_MODE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        }
    }

    /**
     * Waits until the thread's looper and handler are ready.
     */
    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(this);
        handlerReady.countDown();
        Looper.loop();
    }
}

/*
 * Decodes camera preview frames with ZXing on the decode thread's looper and reports each outcome
 * to the capture activity's handler. A decode message carries the frame bytes in obj and the width
 * and height in arg1 and arg2; quit ends the looper, which lets DecodeThread.run return.
 */
package ttw.ttsh.app.module.sweep.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import ttw.ttsh.app.R;

/**
 * Runs on the decode thread: decode reads one frame, quit stops the looper.
 */
class DecodeHandler extends Handler {

    final DecodeThread thread;
    /**
     * One reader serves every frame; the reset after each decode keeps state from one frame out of
     * the next.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(DecodeThread thread) {
        this.thread = thread;
        // Hints are read once here, and DecodeThread fills them in its constructor before run
        // creates this handler, so the QR-only mode is already in place.
        reader.setHints(thread.hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                // This handler is created inside run after Looper.prepare, so myLooper here is the
                // decode thread's own looper.
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * Answers decode_succeeded with the Result, or decode_failed when the frame holds no code.
     */
    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        // The crop covers the whole frame and false means no mirroring; only the first
        // width*height luminance bytes are read, e.g. 307200 of a 640x480 frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                width, height, false);
        try {
            rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Runs whether or not a code was found.
            reader.reset();
        }
        Handler captureHandler = thread.activity.getHandler();
        // Without an activity handler the outcome is dropped and no reply is sent.
        if (captureHandler == null) {
            return;
        }
        if (rawResult != null) {
            Message.obtain(captureHandler, R.id.decode_succeeded, rawResult).sendToTarget();
        } else {
            Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
        }
    }
}

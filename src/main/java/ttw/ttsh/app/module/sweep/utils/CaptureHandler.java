/*
 * Drives the scan loop between the camera and a background decode thread, handling messages on the
 * looper of the thread that constructs it. The constructor starts the DecodeThread and the camera
 * preview, then asks the camera to deliver one frame to the decode thread's handler as
 * R.id.decode. A decode_failed message requests the next frame at once. A decode_succeeded message
 * hands the Result and its Bundle to CaptureActivity.handleDecode, and the loop waits for
 * restart_preview. The DecodeState field decides whether a restart may request a frame, and
 * quitSynchronously ends the loop.
 */
package ttw.ttsh.app.module.sweep.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;

import ttw.ttsh.app.R;
import ttw.ttsh.app.module.sweep.activity.CaptureActivity;
import ttw.ttsh.app.module.sweep.camera.CameraManager;
import ttw.ttsh.app.module.sweep.decode.DecodeThread;

public class CaptureHandler extends Handler {

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private DecodeState state;
    private final CameraManager cameraManager;

    public CaptureHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeMode);
        decodeThread.start();
        // Starts as SUCCESS so that restartPreviewAndDecode below passes its check and requests
        // the first frame.
        state = DecodeState.SUCCESS;

        // Start ourselves capturing previews and decoding.
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.restart_preview:
                restartPreviewAndDecode();
                break;
            case R.id.decode_succeeded:
                // Back to SUCCESS so a later restart_preview message can request a new frame.
                state = DecodeState.SUCCESS;
                Bundle bundle = message.getData();
                activity.handleDecode((Result) message.obj, bundle);
                break;
            case R.id.decode_failed:
                // We're decoding as fast as possible, so when one decode fails,
                // start another.
                state = DecodeState.PREVIEW;
                // Unlike restart_preview, this asks for the next frame without checking the state.
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;
            case R.id.return_scan_result:
                // The Intent carried in obj becomes the activity's result before it finishes.
                activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                activity.finish();
                break;
        }
    }

    public void quitSynchronously() {
        // DONE turns any later restartPreviewAndDecode into a no-op.
        state = DecodeState.DONE;
        cameraManager.stopPreview();
        // The message targets the decode thread's handler, so the quit is handled on that thread.
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        // Results posted before the quit are dropped, so handleDecode and new frame requests do
        // not run after shutdown.
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        // Only from SUCCESS: while a frame is outstanding (PREVIEW) or after DONE a restart is
        // ignored, so two restart_preview messages in a row request just one frame.
        if (state == DecodeState.SUCCESS) {
            state = DecodeState.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

}

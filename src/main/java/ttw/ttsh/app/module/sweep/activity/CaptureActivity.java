/*
 * Drives a QR scan. onResume makes a fresh CameraManager and opens it once the preview surface
 * exists, either at once or from surfaceCreated, and initCamera then starts a CaptureHandler in
 * QR-code mode. handleDecode takes a decoded Result and posts the result Intent to that handler.
 * onPause stops the handler, unregisters the power receiver and closes the camera. The hasSurface
 * flag links the surface callbacks to these lifecycle steps.
 */
package ttw.ttsh.app.module.sweep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.Result;

import java.io.IOException;

import ttw.ttsh.app.R;
import ttw.ttsh.app.common.BaseActivity;
import ttw.ttsh.app.common.ExtraKey;
import ttw.ttsh.app.module.sweep.camera.CameraManager;
import ttw.ttsh.app.module.sweep.decode.DecodeThread;
import ttw.ttsh.app.module.sweep.utils.BeepManager;
import ttw.ttsh.app.module.sweep.utils.CaptureHandler;
import ttw.ttsh.app.module.sweep.utils.InactivityTimer;

/**
 * 扫一扫: shows the camera preview and hands the first decoded text back to its caller as the
 * result (extra ExtraKey.STRING_KEY). Back closes it without a result.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    /**
     * Null while paused or before the camera opens, so getHandler can return null.
     */
    private CaptureHandler handler;
    private BeepManager beepManager;
    private InactivityTimer inactivityTimer;
    private SurfaceView previewSv;
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides in onResume whether to open the
     * camera now or wait for the callback.
     */
    private boolean hasSurface;

    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sweep_capture_activity);
        previewSv = (SurfaceView) findViewById(R.id.sweep_capture_preview_sv);
        beepManager = new BeepManager(this);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager on each resume, because onPause closes the driver of the previous one.
        cameraManager = new CameraManager();
        // The camera opens once the preview surface exists.
        SurfaceHolder holder = previewSv.getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            // This registration is what later triggers surfaceCreated and, through it, initCamera.
            holder.addCallback(this);
        }
        inactivityTimer.registerPowerReceiver();
    }

    @Override
    protected void onPause() {
        // The decode loop stops before the camera closes.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.unregisterPowerReceiver();
        // Called on every pause, even if the driver failed to open.
        cameraManager.closeDriver();
        // The callback is removed only while still waiting. Once a surface exists it stays
        // registered so surfaceDestroyed can reset hasSurface.
        if (!hasSurface) {
            previewSv.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.cancel();
        beepManager.close();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
        } catch (IOException e) {
            Log.w(TAG, e);
            // If the camera cannot be opened the screen closes and no handler is created.
            finish();
            return;
        }
        // Keeps a second handler from being started when initCamera runs again while one already
        // exists.
        if (handler == null) {
            handler = new CaptureHandler(this, cameraManager, DecodeThread.QRCODE_MODE);
        }
    }

    /**
     * A code was read: beep, restart the idle count and return the text to the caller.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        inactivityTimer.startTask();
        beepManager.playBeepAndVibrate();
        Intent data = new Intent();
        data.putExtra(ExtraKey.STRING_KEY.getKey(), rawResult.getText());
        // The text goes into the Intent under ExtraKey.STRING_KEY's key. The Intent is then sent
        // to the handler as obj of a message whose what is return_scan_result.
        Message.obtain(handler, R.id.return_scan_result, data).sendToTarget();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a second surfaceCreated, which would open the driver twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this the next onResume waits for surfaceCreated instead of opening the camera at
        // once.
        hasSurface = false;
    }
}

/*
 * Drives the barcode capture screen under Robolectric, with a camera whose preview frames the test
 * supplies. Each test opens the screen, fires surfaceCreated so the camera starts previewing, then
 * feeds it synthetic NV21 frames built by frame(). A frame holding a QR code must end the screen
 * with that text, a beep and a vibration, while blank frames are decoded one by one without a
 * result. ClockRunner adds the ClockSleep interceptor, which reroutes Thread.sleep inside the
 * instrumented scan package to clockSleep. The scan loop's waits then follow Robolectric's clock,
 * so the five-minute idle timeout can be reached by advancing the main looper.
 */
package ttw.ttsh.app.sweep;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import ttw.ttsh.app.R;
import ttw.ttsh.app.TestSupport;
import ttw.ttsh.app.module.sweep.activity.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

/**
 * The device is Robolectric's: its camera gets preview frames from the test, and the scan loop's
 * countdown (Thread.sleep in module.sweep.utils) runs on Robolectric's clock.
 */
@RunWith(CaptureActivityTest.ClockRunner.class)
@Config(instrumentedPackages = "ttw.ttsh.app.module.sweep.utils")
public class CaptureActivityTest {

    /**
     * Preview size of the synthetic frames; frame() lays out a full NV21 buffer for it, 640 × 480
     * × 3 / 2 = 460800 bytes.
     */
    private static final int W = 640;
    private static final int H = 480;

    private ActivityController<CaptureActivity> controller;
    private CaptureActivity activity;
    private ShadowCamera camera;

    @Before
    public void openScreen() {
        // Every media source reports a 100 ms duration and no preparation delay, so the beep
        // player can prepare instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        activity = controller.get();
        SurfaceView preview = activity.findViewById(R.id.sweep_capture_preview_sv);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Calling surfaceCreated on each registered callback stands in for the surface appearing.
        // A copy of the list is walked, so a callback that changes the holder's registrations
        // doesn't disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Reaches activity.cameraManager.camera by reflection; the camera must already be
        // previewing, or no preview callback would receive a frame.
        camera = shadowOf((Camera) getField(getField(activity, "cameraManager"), "camera"));
        assertTrue(camera.isPreviewing());
    }

    @After
    public void closeScreen() {
        controller.pause().destroy();
    }

    /** An NV21 preview frame: white, with the QR code of text in the middle when text is given. */
    private static byte[] frame(String text) throws Exception {
        // NV21 is a full-size luminance plane of W*H bytes followed by interleaved chroma at
        // quarter resolution, W*H/2 bytes.
        byte[] data = new byte[W * H * 3 / 2];
        // Luminance 0xFF is white, and 128 in the chroma half is the neutral value, so the picture
        // has no colour.
        Arrays.fill(data, (byte) 0xFF);
        Arrays.fill(data, W * H, data.length, (byte) 128);
        if (text != null) {
            // The 300×300 code goes at x offset 170 and y offset 90, which centres it: (640−300)/2
            // = 170 and (480−300)/2 = 90. Only luminance bytes are darkened to 0.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        data[(y + 90) * W + x + 170] = 0;
                    }
                }
            }
        }
        return data;
    }

    /**
     * Reads cameraManager.previewCallback.handler by reflection. It is set while a frame has been
     * requested and cleared once the callback delivers one, so null means no request is pending.
     */
    private Object pendingFrameRequest() {
        return getField(getField(getField(activity, "cameraManager"), "previewCallback"), "handler");
    }

    @Test
    public void qrFrameBeepsAndReturnsTheText() throws Exception {
        byte[] qr = frame("ttsh://goods/7");
        // A frame only counts while a request is pending, so the same frame is delivered again on
        // each poll until the decode finishes the activity.
        TestSupport.waitFor(() -> {
            camera.invokePreviewCallback(qr);
            return activity.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ttsh://goods/7", shadowOf(activity).getResultIntent().getStringExtra("extra_string_key"));
        // Success must have started the beep player and run the vibrator for 200 ms.
        MediaPlayer player = getField(getField(activity, "beepManager"), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void framesWithoutCodeAreDecodedOneAfterAnotherWithoutResult() throws Exception {
        byte[] blank = frame(null);
        // Each of five rounds waits for the scan loop to request a frame, feeds it the blank frame
        // and checks that the request was consumed. Every new request shows that the failed decode
        // let the loop ask again.
        for (int i = 0; i < 5; i++) {
            TestSupport.waitFor(() -> pendingFrameRequest() != null);
            camera.invokePreviewCallback(blank);
            assertNull(pendingFrameRequest());
        }
        TestSupport.waitFor(() -> pendingFrameRequest() != null);
        assertFalse(activity.isFinishing());
        // With no decoded code the screen ends only by back, which leaves RESULT_CANCELED and no
        // result intent.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void idleScreenClosesAfterFiveMinutes() throws Exception {
        // Four minutes of fake time pass. The real 200 ms sleep gives the scan thread, which polls
        // the clock every 5 ms, time to notice, yet the screen must still be open. The fifth
        // minute reaches the timeout; the finish happens off the main thread, hence the wait.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        Thread.sleep(200);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        TestSupport.waitFor(activity::isFinishing);
    }

    /** Thread.sleep in the instrumented scan classes waits on Robolectric's clock. */
    public static void clockSleep(long millis) throws InterruptedException {
        // uptimeMillis is Robolectric's clock here. The loop really sleeps in 5 ms steps until
        // that clock has moved by millis, so zero or negative millis returns at once, and a clock
        // that never advances keeps the caller waiting. This Thread.sleep is real because the test
        // class is not in the instrumented packages.
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(5);
        }
    }

    /**
     * Runner that keeps Robolectric's own interceptors and adds ClockSleep to them.
     */
    public static class ClockRunner extends RobolectricTestRunner {

        public ClockRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            Collection<Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new ClockSleep());
            return all;
        }
    }

    /** Built again inside the sandbox, so the handle finds the sandbox's clockSleep. */
    public static class ClockSleep extends Interceptor {

        /**
         * Targets Thread.sleep by class and method name.
         */
        public ClockSleep() {
            super(new MethodRef(Thread.class, "sleep"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // This path throws with the signature in its message, so a sleep works only where the
            // method handle below is used.
            return (type, self, args) -> {
                throw new UnsupportedOperationException(signature.toString());
            };
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type)
                throws NoSuchMethodException, IllegalAccessException {
            // Looks up clockSleep with the intercepted call's own type, so Thread.sleep(long),
            // typed (long)void, binds to it. A sleep whose type has no matching clockSleep, such
            // as sleep(long, int), makes the lookup throw NoSuchMethodException.
            return MethodHandles.lookup().findStatic(CaptureActivityTest.class, "clockSleep", type);
        }
    }
}

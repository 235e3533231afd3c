/*
 * Call order matters here. initializeDetector creates HBCalc and must run before startDetect,
 * getHeartRange and getDetectorData, because all three use calc without a null check. setAge and
 * setSex may come before or after: the values are kept and pushed to calc whenever it exists.
 * startDetect resets state and opens the camera. Each frame goes to onFrame. Two main-thread
 * runnables read the shared detecting, frames and fingerOn fields to report and to time out.
 * finishDetect, also run on detach, can be called repeatedly because releaseCamera checks for
 * null.
 */
package com.ixlanex.brainmusic.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.ixlanex.brainmusic.utils.HBCalc;

/**
 * Heart-rate detector over the back camera: with the torch on and a fingertip on the lens, each
 * preview frame's mean red chroma is one sample for HBCalc. Once a second the listener gets the
 * current rate (onDetecting) and the running frame count (onCheckFace). A fingertip leaving the
 * lens is reported once (onMoveFinger), no fingertip within CHECK_TIMEOUT_MS after the start gives
 * onCheckTimeOut, and a camera that cannot be opened gives onDetectFail.
 */
public class HBDetectorView extends View {
    /**
     * Mean red chroma (Cr, 128 is neutral) from which the lens counts as covered by a fingertip.
     */
    private static final int LIGHT_LIMIT = 150;
    private static final long CHECK_TIMEOUT_MS = 10 * 1000;
    private static final long REPORT_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HBCalc calc;
    private DetectorListener listener;
    private Camera camera;
    private SurfaceTexture previewTexture;
    private boolean detecting;
    private boolean fingerOn;
    private boolean fingerSeen;
    private long frames;
    private long startTime;
    private int age;
    private int sex;

    public HBDetectorView(Context context) {
        super(context);
    }

    public HBDetectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HBDetectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reuses an existing HBCalc, so repeated calls keep one instance. It reapplies the light limit
     * and the stored age and sex before InitData clears the samples.
     */
    public void initializeDetector(Activity activity) {
        if (calc == null) {
            calc = new HBCalc();
        }
        calc.SetLightLimit(LIGHT_LIMIT);
        calc.SetAge(age);
        calc.SetSex(sex);
        calc.InitData();
    }

    /**
     * Stored so initializeDetector can apply it later if calc does not exist yet; otherwise it is
     * forwarded at once.
     */
    public void setAge(int age) {
        this.age = age;
        if (calc != null) {
            calc.SetAge(age);
        }
    }

    public void setSex(int sex) {
        this.sex = sex;
        if (calc != null) {
            calc.SetSex(sex);
        }
    }

    public void setDetectorListener(DetectorListener listener) {
        this.listener = listener;
    }

    /**
     * The bounds of the heart-rate zones for the age and sex set; n bounds make n-1 zones.
     */
    public int[] getHeartRange() {
        // Needs initializeDetector first, because calc is used directly.
        return calc.GetHeartRange();
    }

    public void startDetect() {
        // Tears down any previous run first, so calling startDetect twice neither leaves a camera
        // open nor starts a second report loop.
        finishDetect();
        calc.InitData();
        frames = 0;
        fingerOn = false;
        fingerSeen = false;
        // startTime is used only for the frame rate in getDetectorData. The timeout runs off
        // postDelayed instead.
        startTime = System.currentTimeMillis();
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no back camera");
            }
            // A detached SurfaceTexture gives the preview somewhere to go without drawing on
            // screen. The legacy Camera API needs a preview target before startPreview delivers
            // frames.
            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
            // The torch goes on before the preview starts, so the first frames are already lit
            // through the fingertip.
            setTorch(true);
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    onFrame(data, cam);
                }
            });
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            if (listener != null) {
                listener.onDetectFail();
            }
            return;
        }
        detecting = true;
        // The report loop reposts itself every second; the timeout fires once, 10 s after the
        // start.
        handler.postDelayed(report, REPORT_INTERVAL_MS);
        handler.postDelayed(checkTimeOut, CHECK_TIMEOUT_MS);
    }

    public void finishDetect() {
        detecting = false;
        handler.removeCallbacks(report);
        handler.removeCallbacks(checkTimeOut);
        releaseCamera();
    }

    public void flashLightEnable(boolean enable) {
        setTorch(enable);
    }

    /**
     * The results of the samples so far.
     */
    public DetectorData getDetectorData() {
        // StartCalc runs first so the getters reflect every sample added so far.
        calc.StartCalc();
        DetectorData data = new DetectorData();
        data.setSleepNum(calc.GetSleepNum());
        data.setFocusNum(calc.GetFocusNum());
        data.setHbrMark(calc.GetHbrMark());
        data.setHrv(calc.GetHRV());
        data.setPeace(calc.GetPeace());
        data.setRmssd(calc.GetRmssd());
        data.setPnn50(calc.GetpNN50());
        data.setIsDataValid(calc.IsDataValid());
        long elapsed = System.currentTimeMillis() - startTime;
        // For example, 300 frames over 10000 ms gives 300 * 1000 / 10000 = 30 frames per second.
        // An elapsed time of 0 gives 0 instead of dividing by zero.
        data.setFramerate(elapsed > 0 ? frames * 1000f / elapsed : 0);
        data.setKeepLightOnTime(calc.GetKeepLightOnTime());
        data.setFingerRemoveTimes(calc.GetFingerRemoveTimes());
        data.setX(calc.GetX());
        data.setY(calc.GetY());
        data.setVer(calc.GetVersion());
        return data;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the camera and both runnables when the view leaves its window, so a closed screen
        // does not leave the torch on.
        finishDetect();
        super.onDetachedFromWindow();
    }

    private void onFrame(byte[] data, Camera cam) {
        // Frames that arrive after finishDetect has cleared detecting, but before the callback is
        // removed, are dropped here.
        if (!detecting || data == null) {
            return;
        }
        // The preview size is read on every frame to find where the chroma bytes start.
        Camera.Size size = cam.getParameters().getPreviewSize();
        int lumaSize = size.width * size.height;
        // NV21: the luma plane, then interleaved V (Cr) and U samples.
        long sum = 0;
        int count = 0;
        // Starts at the end of the luma plane and steps by two, taking only the V byte of each V/U
        // pair. The condition i + 1 < length keeps that pair's U byte inside the buffer. At
        // 640x480 the luma plane is 307200 bytes, and 76800 V samples are averaged.
        for (int i = lumaSize; i + 1 < data.length; i += 2) {
            // The & 0xFF turns the signed Java byte into a value from 0 to 255.
            sum += data[i] & 0xFF;
            count++;
        }
        // A buffer with no complete V/U pair after the luma plane gives no samples. It is skipped
        // rather than divided by zero.
        if (count == 0) {
            return;
        }
        double red = (double) sum / count;
        frames++;
        calc.Add(red, System.currentTimeMillis());
        // Uses the same LIGHT_LIMIT that initializeDetector passed to HBCalc.SetLightLimit.
        boolean covered = red >= LIGHT_LIMIT;
        if (covered) {
            fingerSeen = true;
        } else if (fingerOn && listener != null) {
            listener.onMoveFinger();
        }
        fingerOn = covered;
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!detecting) {
                return;
            }
            // Recalculates before reading GetHbr. While no fingertip is on the lens, the rate sent
            // is 0.
            calc.StartCalc();
            if (listener != null) {
                listener.onCheckFace(frames);
                listener.onDetecting(fingerOn ? calc.GetHbr() : 0);
            }
            // Reposts only while detecting; finishDetect also removes any post still pending.
            handler.postDelayed(this, REPORT_INTERVAL_MS);
        }
    };

    private final Runnable checkTimeOut = new Runnable() {
        @Override
        public void run() {
            // Any covered frame since the start sets fingerSeen, so a fingertip that came and went
            // still prevents the timeout.
            if (detecting && !fingerSeen) {
                finishDetect();
                if (listener != null) {
                    listener.onCheckTimeOut();
                }
            }
        }
    };

    private void setTorch(boolean on) {
        // With no camera open the request is dropped, so flashLightEnable before startDetect does
        // nothing.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so no frame reaches onFrame after release.
            // The torch must be turned off while the camera is still open.
            camera.setPreviewCallback(null);
            setTorch(false);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    public interface DetectorListener {
        void onDetecting(int hbr);

        void onDetectFail();

        void onMoveFinger();

        /**
         * Receives the long frame count, widened to float.
         */
        void onCheckFace(float frame);

        void onCheckTimeOut();
    }
}

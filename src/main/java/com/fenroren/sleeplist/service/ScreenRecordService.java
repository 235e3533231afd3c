/*
 * onStartCommand passes a start to startRecord, which goes foreground, turns the grant into a
 * MediaProjection, prepares a MediaRecorder and mirrors the screen into its surface through a
 * VirtualDisplay. The three fields are the shared recording state: a non-null mMediaRecorder means
 * recording is under way, and stopRecord releases all three and leaves the foreground. onDestroy
 * runs stopRecord again as final cleanup.
 */
package com.fenroren.sleeplist.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

/**
 * Records the screen into an MP4 while the dream-talk share page plays its clip (DreamVideoShareActiviy).
 * Command 1 starts: the screen-capture grant (code, data), the output file (mp4path) and the screen size
 * (width, height); command -1 stops and closes the file. Runs in the foreground while recording, as screen
 * capture requires.
 */
public class ScreenRecordService extends Service {

    private static final String TAG = "ScreenRecordService";
    private static final String CHANNEL_ID = "screen_record";
    private static final int NID = 0x5352;

    private MediaProjection mMediaProjection;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the "commond" key, yields 0 and the call does nothing;
        // callers must spell the key exactly as here.
        int commond = intent == null ? 0 : intent.getIntExtra("commond", 0);
        if (commond == 1) {
            startRecord(intent.getIntExtra("code", 0), intent.getParcelableExtra("data"),
                    intent.getStringExtra("mp4path"), intent.getIntExtra("width", 0), intent.getIntExtra("height", 0));
        } else if (commond == -1) {
            stopRecord();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void startRecord(int code, Intent data, String mp4Path, int width, int height) {
        // A second start while mMediaRecorder is set is ignored, as is a start missing the grant,
        // the path or a positive size; these return before going foreground.
        if (mMediaRecorder != null || data == null || mp4Path == null || width <= 0 || height <= 0) {
            return;
        }
        // Screen capture expects the foreground service to be running before getMediaProjection is
        // called, so this comes first.
        goForeground();
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mMediaProjection = manager == null ? null : manager.getMediaProjection(code, data);
        if (mMediaProjection == null) {
            Log.w(TAG, "no screen capture grant");
            stopSelf();
            return;
        }
        // encoders take even sizes only
        width &= ~1;
        // Clearing the low bit rounds odd sizes down: a height of 2341 becomes 2340, while 1080
        // stays 1080.
        height &= ~1;
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: video source, then output format, then file, encoder
            // and size, and prepare last; calling them out of order throws IllegalStateException.
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(mp4Path);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(width, height);
            recorder.setVideoFrameRate(30);
            // Bitrate is five times the pixel count: 1080 by 2340 is 2,527,200 pixels, giving
            // 12,636,000 bits per second.
            recorder.setVideoEncodingBitRate(5 * width * height);
            recorder.prepare();
        } catch (Exception e) {
            Log.e(TAG, "recorder", e);
            recorder.release();
            // mMediaRecorder is still null here, so stopRecord only stops the projection and
            // leaves the foreground.
            stopRecord();
            stopSelf();
            return;
        }
        mMediaRecorder = recorder;
        int dpi = getResources().getDisplayMetrics().densityDpi;
        // The recorder's input surface exists only after prepare; the virtual display mirrors the
        // screen into it at the screen's density.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay(TAG, width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
    }

    private void stopRecord() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stopped before any frame was written: the file is not valid
                Log.w(TAG, "stop", e);
            }
            // Each field is released and set to null, so a second call, such as the stop command
            // followed by onDestroy, finds nothing left to release.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        stopForeground(true);
    }

    private void goForeground() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "录屏", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle("正在录制视频")
                .setOngoing(true)
                .build();
        startForeground(NID, notification);
    }

    @Override
    public void onDestroy() {
        stopRecord();
        super.onDestroy();
    }
}

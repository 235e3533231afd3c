/*
 * Plays a recorded audio file while a rotating view spins, and, once screen-capture permission is
 * granted, screen-records that playback to an MP4 that the user can export to the gallery. A
 * debounced click on the head image does one of two things: it pauses playback, or it opens a
 * permission activity whose result starts ScreenRecordService and then toggle(). toggle() drives a
 * small state machine. Its start path swings the needle view on, then spins the disc and runs the
 * MediaPlayer. Pausing the disc animator is the hook for stopping: its pause listener swings the
 * needle off and pauses the audio. When recording, the play button's fade-in then stops the
 * service and offers export or discard.
 */
package com.fenroren.sleeplist.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.ui.PermissionRequestDialogActivity;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.TextTipDialog;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.service.ScreenRecordService;
import com.zenvitor.xinchao.umenglibrary.EventBuilder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Playback and recording screen; every player and animation call runs on the main thread, and only
 * file copy and delete are moved off it.
 */
public class DreamVideoShareActiviy extends BaseActivity {



    /**
     * mState holds one of these four values. ERROR is set only when preparing the player fails.
     * After that, the icon click and onStop do nothing and toggle() matches no branch.
     */
    static final int ERROR = 0;
    static final int READY = 1;
    static final int PAUSE = 2;
    static final int PLAYING = 3;
    /**
     * Needle swing duration in ms. It is also the delay before toggle() once recording starts, and
     * its half (300 ms) is the gap between the needle and disc animations.
     */
    static final int ANIMATION_DUR_POINT = 600;
    private static final String PLAYTEXT ="&#xe64f;";
    private static final String STOPTEXT ="&#xe637;";
    /**
     * Minimum gap in ms between accepted icon clicks, checked by canClick().
     */
    private static final long REPEAT_TIME = 1500;

    private static final int REQ_CODE_RECORD_S = 7;


    /**
     * Screen-capture result code and data from the last successful permission request. They are
     * sent back to PermissionRequestDialogActivity on each later click, and are 0 and null before
     * the first.
     */
    private int mPjCode;
    private Intent mPjIntent;

    private int mState;
    private MediaPlayer mMediaPlayer;

    private View mImgZhen;

    private ObjectAnimator mRotaMain;


    private View mRotaView;
    /**
     * Time of the last accepted click; starting at 0 lets the first click pass.
     */
    private long mSpaceDurtime = 0;
    private IconFontTextView mPlayBtn;
    private View mTips;

    /**
     * Set once recording has started. The play-button fade-in stops the service and shows the
     * export dialog only when this is true.
     */
    private boolean isRecord = false;
    private String mVideoPath;
    private final Handler mHandler = new Handler();
    /**
     * True only after setDataSource and prepare succeed, so toggle() prepares the player once.
     */
    private boolean mPlayerPareaed;
    private String mMp4Path;
    private String mMp4Name;
    private int mAudioType;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_dreamvideo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTips = findViewById(R.id.tips);
        mImgZhen = findViewById(R.id.img_zhen);
        mPlayBtn = (IconFontTextView) findViewById(R.id.play_btn);
        mRotaView = findViewById(R.id.rota_view);

        TextView desc = (TextView) findViewById(R.id.desc);
        TextView uname = (TextView) findViewById(R.id.uname);
        uname.setText(getIntent().getStringExtra("uname"));
        // Timestamp is in seconds and defaults to now. It is multiplied by 1000 for Date and
        // reused in the file name, so 1700000000 gives fenroren_1700000000.mp4.
        long dateStamp = getIntent().getLongExtra("date_timestamp_s", System.currentTimeMillis()/1000);
        // Defaults to 1 and is used only to label the share event through audioTypeName().
        mAudioType = getIntent().getIntExtra("audio_type", 1);
        desc.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(dateStamp*1000)) + " 由小睡眠记录");
        mMp4Name = "fenroren_" +dateStamp+".mp4";
        // Private recording target in the app's external DCIM folder. It is deleted on onDestroy
        // and on discard; SaveMp4 copies it to the public DCIM folder.
        mMp4Path = getExternalFilesDir(Environment.DIRECTORY_DCIM)+"/"+ mMp4Name;

        String head = getIntent().getStringExtra("head_img");

        mVideoPath = getIntent().getStringExtra("video_path");

        // The player gets its data source later, inside toggle(), on the first play.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setVolume(1, 1);
        mState = READY;
        mPlayBtn.setIconText(PLAYTEXT);
        // When playback ends, the state goes back to READY and the disc animator is paused. That
        // runs the same needle-off and export path as a manual pause.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                redy();
            }
        });

        final View blueBg = findViewById(R.id.blue_bg);
        final ImageView icon = (ImageView) findViewById(R.id.icon);

        // Runs after layout so blueBg has a real size. The casts truncate: an 800x1000 px blueBg
        // gives head_bg 720x210 and the icon and play button 184x230 each.
        blueBg.post(new Runnable() {
            @Override
            public void run() {
                View head_bg = findViewById(R.id.head_bg);
                head_bg.getLayoutParams().height = (int) (1.0*blueBg.getHeight()*0.21);
                head_bg.getLayoutParams().width = (int) (1.0*blueBg.getWidth()*0.9);
                head_bg.setVisibility(View.VISIBLE);

                icon.getLayoutParams().height = (int) (1.0*blueBg.getHeight()*0.23);
                icon.getLayoutParams().width = (int) (1.0*blueBg.getWidth()*0.23);
                icon.setVisibility(View.VISIBLE);

                mPlayBtn.getLayoutParams().height = (int) (1.0*blueBg.getHeight()*0.23);
                mPlayBtn.getLayoutParams().width = (int) (1.0*blueBg.getWidth()*0.23);
                mPlayBtn.setVisibility(View.VISIBLE);



                // Loads the head image into the icon, center-cropped and then cut to a circle.
                Glide.with(DreamVideoShareActiviy.this).load(head).apply(new RequestOptions().centerCrop().transform(new CircleCrop())).into(icon);

            }
        });



        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks within 1.5 s of the last accepted one are dropped. While playing, a click
                // pauses; otherwise it asks for permissions, and the flow continues in
                // onActivityResult.
                if(canClick()) {
                    if(mState!=ERROR)
                    if(PLAYING==mState){
                        toggle();
                    }else {
                        // permission type codes understood by PermissionRequestDialogActivity
                        Intent intent = new Intent(DreamVideoShareActiviy.this, PermissionRequestDialogActivity.class)
                                .putExtra("permissionTypes", new int[]{3, 6, 15})
                                .putExtra("sc_intent",mPjIntent)
                                .putExtra("sc_code",mPjCode);

                        startActivityForResult(intent, REQ_CODE_RECORD_S);
                    }
                }
            }
        });





    }

    @Override
    protected void onStop() {
        // A READY screen becomes PAUSE here, so the next toggle() goes through resume(), which
        // runs the same code as start(). If the disc is spinning, this also triggers the pause
        // listener.
        if(mState!=ERROR)pause();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Deletes the private recording unless the discard path already nulled the path. After an
        // export the path is still set, so the private copy is removed here once SaveMp4 finishes
        // the activity.
        if(mMp4Path!=null)deleteMp4(mMp4Path);
        // Drops any pending delayed toggle() or statRotaAnim() so they do not reach the player
        // after release().
        mHandler.removeCallbacksAndMessages(null);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Starts only when the audio file exists. The service gets command 1, the capture result, the
     * target path and the full screen size in px, and playback begins 600 ms later through
     * toggle().
     */
    private void beginRecord(int code,Intent intent) {

        if(!CommonUtils.isEmpty(mVideoPath)&&new File(mVideoPath).exists()){
            mTips.setVisibility(View.GONE);
            isRecord = true;

            Intent i = new Intent(DreamVideoShareActiviy.this, ScreenRecordService.class);
            i.putExtra("commond", 1);
            i.putExtra("code", code);
            i.putExtra("data",intent);
            i.putExtra("mp4path",mMp4Path);
            int[] wh = ScreenUtils.getScreenSizePx();
            i.putExtra("width",wh[0]);
            i.putExtra("height",wh[1]);
            startService(i);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggle();
                }
            },ANIMATION_DUR_POINT);



        }else{
            ToastUtils.show("音频文件不存在");
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(REQ_CODE_RECORD_S == requestCode){
            // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED.
            if(-1 == resultCode){
                // If playback is already running, an OK result just pauses it, as a plain click
                // would.
                if(PLAYING==mState){
                    toggle();
                }else{
                    // The capture data is read and recording started only on API 21 and above;
                    // older devices only toggle playback.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        mPjIntent = data.getParcelableExtra("sc_intent");
                        mPjCode = data.getIntExtra("sc_code",0);
                        beginRecord(mPjCode,mPjIntent);
                    }else {
                        toggle();
                    };
                }
            }else if(0 == resultCode){
                ToastUtils.show("权限获取失败");
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For example, with a last accepted click at t, a click at t+1000 ms is rejected without
     * updating the stamp, and one at t+1600 ms is accepted and becomes the new stamp.
     */
    private boolean canClick(){
        long timeMills = System.currentTimeMillis();
        if((timeMills-mSpaceDurtime)> REPEAT_TIME){
            mSpaceDurtime = timeMills;
            return true;
        }
        return false;
    }

    private void start(){
        mState = PLAYING;
        pointMoveOn();
    }

    /**
     * redy() and pause() both pause the disc animator. READY makes the next toggle() call start(),
     * and PAUSE makes it call resume().
     */
    private void redy(){
        mState = READY;
        stopRotaAnim();
    }
    private void pause(){
        mState = PAUSE;
        stopRotaAnim();
    }
    private void resume(){
        mState = PLAYING;
        pointMoveOn();
    }

    /**
     * Switches playback on or off according to mState. The actual audio work happens in the
     * animation callbacks, not here.
     */
    private void toggle(){
        // Prepares synchronously on the first call only; a failed prepare marks ERROR and shows a
        // toast.
        if(null!= mVideoPath && !mPlayerPareaed){
            try {
                mMediaPlayer.setDataSource(mVideoPath);
                mMediaPlayer.prepare();
                mPlayerPareaed = true;
            } catch (IOException e) {
                mState = ERROR;
                ToastUtils.show("音频文件异常!");
            }
        }

        // An empty path stops here with a toast, after the prepare attempt has been skipped.
        if(CommonUtils.isEmpty(mVideoPath)){
            ToastUtils.show("音频文件不存在");
            return;
        }


            // ERROR matches none of these, so a failed player never starts.
            if(READY == mState){
                start();
            }else if(PAUSE == mState){
                resume();
            }else if(PLAYING == mState){
                pause();
            }


    }


    /**
     * Waits 300 ms, then swings the needle back from -45 to 0 degrees over 600 ms around the pivot
     * set by pointMoveOn(), and then fades the play button in.
     */
    private void pointMoveOff(){
        View v = mImgZhen;

        final ObjectAnimator objectAnimator = ObjectAnimator
            .ofFloat(v, "rotation",-45, 0);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(ANIMATION_DUR_POINT);
        objectAnimator.setStartDelay(ANIMATION_DUR_POINT/2);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                showPlayBtn();
            }
        });
        objectAnimator.start();
    }

    /**
     * Hides the tips and swings the needle from 0 to -45 degrees over 600 ms. After a further 300
     * ms it starts or resumes the disc and the audio.
     */
    private void pointMoveOn(){
        mTips.setVisibility(View.GONE);

        View v = mImgZhen;
        // Pivot at 52% of the width and 21% of the height; a 100x200 px view turns about (52, 42).
        v.setPivotX((int) (1.0*v.getWidth()*0.52));
        v.setPivotY((int) (1.0*v.getHeight()*0.21));

        final ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(v, "rotation", 0,- 45);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(ANIMATION_DUR_POINT);

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        statRotaAnim(mRotaView);
                    }
                },ANIMATION_DUR_POINT/2);

            }
        });

        objectAnimator.start();

    }

    /**
     * One-second fade-in of the play button. At its end, when recording on API 21+, it stops the
     * service with command -1 and asks whether to export or discard.
     */
    private void showPlayBtn(){
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mPlayBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPlayBtn.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && isRecord) {
                    Intent intent = new Intent(DreamVideoShareActiviy.this, ScreenRecordService.class);
                    intent.putExtra("commond", -1);
                    startService(intent);

                    final TextTipDialog textTipDialog = new TextTipDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("TIP_SURE_TEXT", "导出");
                    bundle.putString("TIP_CANCEL_TEXT", "舍弃并退出");
                    bundle.putString("TIP_TITLE", "搞定！是否导出到相册？");
                    textTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                        @Override
                        public void cancel() {
                            // Nulling the path makes onDestroy skip a second delete.
                            if(mMp4Path!=null) {
                                deleteMp4(mMp4Path);
                                mMp4Path = null;
                            }
                            finish();
                        }

                        @Override
                        public void sure() {

                            // Dismisses the dialog, logs the share event with the audio type
                            // label, and copies the file in the background. SaveMp4 finishes the
                            // activity when done.
                            textTipDialog.dismiss();
                            new EventBuilder(ContextUtils.getApp(),"share_report_audio")
                                    .append("audio_type", ""+audioTypeName(mAudioType))
                                    .commit();
                            new SaveMp4().execute(mMp4Path,mMp4Name);

                        }
                    });

                    textTipDialog.setArguments(bundle);
                    // The dialog only takes its texts from the arguments bundle set just above, so
                    // that must happen before show().
                    textTipDialog.show(getSupportFragmentManager(), "update_addr");


                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mPlayBtn.startAnimation(animation);


    }

    /**
     * Each call starts a new thread so the file deletion runs off the main thread.
     */
    private void deleteMp4(String path){
        new DelMP4(path).start();
    }

    /**
     * Deletes the file at the given path if it exists, ignoring the result.
     */
    static class DelMP4 extends Thread{
        String path;
        DelMP4(String path){
            this.path = path;
        }

        @Override
        public void run() {
            File file = new File(path);
            if(file.exists()){
                file.delete();
            }
        }
    }




    /**
     * One-second fade-out, after which the play button is GONE. It runs whenever the disc starts
     * or resumes.
     */
    private void hidePlayBtn(){
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPlayBtn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mPlayBtn.startAnimation(animation);
    }

    /**
     * Builds the disc animator once: 0 to 720 degrees over 15 s, which is 48 degrees per second,
     * replayed 100 more times. Its listeners therefore attach only once.
     */
    private void statRotaAnim(View rotaView){

        if(mRotaMain==null){
            mRotaMain = ObjectAnimator
                    .ofFloat(rotaView, "rotation", 0, 720);
            mRotaMain.setInterpolator(new LinearInterpolator());
            mRotaMain.setDuration(15000);
            mRotaMain.setRepeatCount(100);
            // Pause and resume of this animator act as the stop and go signals for the needle, the
            // audio and the play icon.
            mRotaMain.addPauseListener(new Animator.AnimatorPauseListener() {
                @Override
                public void onAnimationPause(Animator animator) {
                    pointMoveOff();

                    if(mMediaPlayer.isPlaying()){
                        mMediaPlayer.pause();
                    }
                    mPlayBtn.setIconText(PLAYTEXT);
                }

                @Override
                public void onAnimationResume(Animator animator) {
                    hidePlayBtn();
                }
            });
            mRotaMain.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    hidePlayBtn();

                }
            });


        }

        // The first call starts the animator, and later calls only resume it if it is paused.
        if(!mRotaMain.isStarted()){
            mRotaMain.start();
        }else{
            if(mRotaMain.isPaused()){
                mRotaMain.resume();
            }
        }

        mPlayBtn.setIconText(STOPTEXT);
        // The player restarts only when idle, and always from position 0, so resuming after a
        // pause replays the audio from the beginning.
        if(!mMediaPlayer.isPlaying()){
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        }

    }

    /**
     * Does nothing before the first spin or when the animator is not running. Otherwise it pauses,
     * and the pause listener does the real stopping.
     */
    private void stopRotaAnim(){
        if(null==mRotaMain)return;
        if(mRotaMain.isRunning()){
            mRotaMain.pause();
        }
    }


    /**
     * Copies the recording into the public DCIM folder with an 8 KB buffer and asks the media
     * scanner to index it. It returns -1 when the source is missing and -2 when the copy fails,
     * and the activity finishes either way.
     */
    class SaveMp4 extends AsyncTask<String,Integer,Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        protected Integer doInBackground(String... srcPath) {

            // The target is the public DCIM folder; srcPath[0] is the private recording and
            // srcPath[1] its file name.
            File sdFile = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM);

            final String path = sdFile.getPath();
            File tarFile = new File(path, srcPath[1]);
            File srcFile = new File(srcPath[0]);

            if (!srcFile.exists())return -1;

            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(srcFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            OutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(tarFile));
                byte[] buffer = new byte[8192];
                int count = 0;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return -2;
            } finally {
                if (in != null)
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                if (out != null)
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }

            // Asks the media scanner to index the copy so it appears in the gallery.
            if (tarFile.exists()) {
                Uri uri = Uri.fromFile(tarFile);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                sendBroadcast(intent);
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer mode) {
            super.onPostExecute(mode);
            dismissLoadingDialog();
            // The mode picks a failure toast for each negative code and a success toast for 0.
            if(mode<0) {
                ToastUtils.show(mode == -1 ? "导出失败，视频文件不存在" : "导出失败");
            }else{
                ToastUtils.show("已导出，请在手机相册中查看");
            }
            finish();
        }
    }

    /**
     * Maps 1, 2 and 3 to fixed labels and any other value to a fallback label. The result becomes
     * the audio_type field of the share event.
     */
    static String audioTypeName(int mAudioType){
        switch (mAudioType) {
            case 1:
                return "呼噜声";
            case 2:
                return "梦话";
            case 3:
                return "神秘音";
            default:
                return "未知";
        }
    }

}

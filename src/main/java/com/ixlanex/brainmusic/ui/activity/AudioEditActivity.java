/*
 * Lets the user choose a sub-range of an audio file, preview it and pass that range on to a
 * posting screen. onCreate reads AudioEditParams from the intent, then looks up the views,
 * computes a waveform on a background thread, builds an ExoPlayer and applies the starting range.
 * The range bar stores left and right percentages and the cut length, and the play button starts
 * the player at the left position. A player listener then drives a 100 ms handler loop that moves
 * the progress line and stops at the cut length. The next button writes start and duration into
 * the params and routes onward through ARouter.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.AudioEditParams;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.view.IconTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.gallarex.community.fragment.PostsAddFragment;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.priteza.fenroren.library.utils.SDUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.utils.wave.WaveFileReader;
import com.ixlanex.brainmusic.view.audio.OnRangeChangedListener;
import com.ixlanex.brainmusic.view.audio.PcmFileWaveView;
import com.ixlanex.brainmusic.view.audio.ProgressLineView;
import com.ixlanex.brainmusic.view.audio.RangeSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AudioEditActivity extends BaseActivity {
    /**
     * Both colours are read from theme attributes in onCreate, and updateDuration switches the
     * duration label between them.
     */
    int normalColor;
    int redColor;
    boolean mIsDark;
    /**
     * Set only from the player's isPlaying callback; it gates the updatePosition loop and makes
     * range changes stop a running preview.
     */
    private boolean mIsPlaying;

    private RangeSeekBar rangeSeekBar;
    private PcmFileWaveView waveView;

    private TextView duration;

    private ProgressLineView lineView;

    private TextView positionView;
    private IconTextView playIcon;
    private TextView playTxt;

    /**
     * Player position in ms captured when playback begins; together with mPlayStartTime it lets
     * elapsed time be estimated from the clock instead of polling the player.
     */
    private long mPlayPosition;
    private long mPlayStartTime;
    /**
     * Length of the selected range in ms, recomputed on every range change; updatePosition stops
     * playback once elapsed time reaches it.
     */
    private long mCutDuration;


    private ExoPlayer player;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_audio_edit;
    }


    static final int MSG_UPDATEPOSITION = 8;
    /**
     * Bound to the main looper so updatePosition always touches views on the UI thread, and each
     * update re-posts this message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATEPOSITION) {
                updatePosition();
            }
        }
    };

    private void updateDuration(long duration) {
        this.duration.setText(CommonUtils.timestampToMSS(duration));
        // Integer division truncates, so 20999 ms gives 20 and stays normal, while 21000 ms gives
        // 21 and turns red.
        int durationColor = duration / 1000 > 20 ? redColor : normalColor;
        this.duration.setTextColor(durationColor);
    }

    /**
     * Seek bar progress is a 0–100 percentage, so with a total of 60000 ms, left 10 and right 40
     * give a rate of 0.3 and 18000 ms, truncated by the cast.
     */
    private long getDuration() {
        float leftValue = rangeSeekBar.getLeftSeekBar().getProgress();
        float rightValue = rangeSeekBar.getRightSeekBar().getProgress();
        float rate = (rightValue - leftValue) / 100f;
        return (long) (audioEditParams.getTotalDuration() * rate);
    }

    private long getStartPosition() {
        float leftValue = rangeSeekBar.getLeftSeekBar().getProgress();
        // Same scaling as getDuration for the left thumb alone: left 10 of 60000 ms gives 6000.
        return (long) (audioEditParams.getTotalDuration() * (leftValue / 100f));
    }

    private void initViews() {
        this.lineView = findViewById(R.id.pline);
        this.positionView = findViewById(R.id.audioposition);
        playIcon = findViewById(R.id.play_icon);
        playTxt = findViewById(R.id.play_txt);
        duration = findViewById(R.id.duration);
        rangeSeekBar = findViewById(R.id.sb_range_4);
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Cached here because toggle reads mLeftValue for the playback start; any change
                // while playing stops playback so the preview matches the new range.
                mLeftValue = leftValue;
                mRightValue = rightValue;
                mCutDuration = (long) ((audioEditParams.getTotalDuration() * ((rightValue - leftValue) / 100f)));
                if (mIsPlaying) {
                    stopPlay();
                }
                updateDuration(mCutDuration);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        waveView = findViewById(R.id.waveview);
        // A tap on the root container closes the screen, the same as cancel.
        findViewById(R.id.rootcontainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because getDuration truncates, 20999 ms passes and 21000 ms or more shows a
                // toast and returns.
                if (getDuration() >= 21000) {
                    ToastManager.show(new TopTextToast("音频长度不能大于20秒"));
                    return;
                }
                // The same params object received in the intent is updated in place, then sent as
                // a serializable extra with request code 103.
                AudioEditParams params = audioEditParams;
                params.setStartPosition(getStartPosition());
                params.setDuration(getDuration());
                Postcard postcard = ARouter.getInstance()
                        .build("/community2/singletaskcontainerfragment")
                        .withString("fragment", PostsAddFragment.class.getName())
                        .withSerializable("data", null)
                        .withInt("arg.request.code", 103)
                        .withSerializable("EXTRA_AUDIO_PARAMS", params);
                // Navigation runs 50 ms later on a handler, while finish runs right away.
                new Handler().postDelayed(postcard::navigation, 50);
                finish();
            }
        });

        findViewById(R.id.play_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }


    private void initPlayer() {
        player = new ExoPlayer.Builder(AudioEditActivity.this).build();
        player.addListener(new PlayerListener());
        // With play-when-ready set, every prepare() in toggle starts playback as soon as the
        // player is ready.
        player.setPlayWhenReady(true);
    }

    private void stopPlay() {
        // The player instance is kept, and toggle sets the media item again on each start.
        player.stop();
    }

    Disposable disposable;

    private void loadWaveView(String filePath) {
        // A missing file shows a toast and finishes before any reading starts.
        if (!SDUtils.pathIsExist(filePath)) {
            ToastManager.show(new CenterTextToast("音频文件丢失，请在睡眠报告页重新选择音频！"));
            finish();
            return;
        }
        // Reading runs on the io scheduler and the result arrives on the main thread; the
        // disposable is kept so onDestroy can cancel it.
        disposable = Single.create(new SingleOnSubscribe<WaveResult>() {
            @Override
            public void subscribe(SingleEmitter<WaveResult> emitter) throws Throwable {
                WaveFileReader reader = new WaveFileReader(filePath);
                int[][] data = reader.getData();
                // Usable width is screen width minus twice the padding dimension, and each bar
                // slot is bar width plus spacing.
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.wave_adding) * 2;
                int waveWidth = getResources().getDimensionPixelSize(R.dimen.wave_pcmwidth) + getResources().getDimensionPixelSize(R.dimen.wave_pcmspace);
                // Ceiling division so a partial slot still gets a bar: width 1000 with slot 12 is
                // 83 remainder 4, giving 84 bars.
                int waveCount = screenWidth % waveWidth == 0 ? (screenWidth / waveWidth) : (screenWidth / waveWidth + 1);
                long maxValue = 0;
                long[] waveData = new long[waveCount];
                // Only the first channel, data[0], is sampled.
                int dataLength = data[0].length;
                int waveDataIndex = 0;
                // Floor division, so 100000 samples over 84 bars gives 1190 per bar, and the last
                // 40 samples are never read.
                int splitLength = dataLength / waveCount;
                long maxAverageValue = 0;

                for (int i = 0; i < waveCount; i++) {
                    long sumData = 0;
                    int averageIndex = 0;
                    for (int j = 0; j < splitLength; j++) {
                        int index = waveDataIndex * splitLength + j;
                        if (index >= dataLength) {
                            break;
                        }
                        int oneData = data[0][index];
                        // Magnitudes are used: the loop tracks the overall peak, each bar's mean,
                        // and the largest mean, which scales the view.
                        oneData = oneData < 0 ? (oneData * -1) : oneData;
                        if (maxValue < oneData) {
                            maxValue = oneData;
                        }
                        sumData += oneData;
                        averageIndex++;
                    }
                    long averageValue = sumData / averageIndex;
                    if (averageValue > maxAverageValue) {
                        maxAverageValue = averageValue;
                    }
                    waveData[i] = averageValue;
                    waveDataIndex++;
                }
                // Peak level as 20·log10 of the raw sample magnitude, truncated: a peak of 32767
                // gives about 90.3, so 90, and a zero peak gives 0 so log10(0) is never taken.
                int dB = maxValue > 0 ? (int) (20 * Math.log10(maxValue)) : 0;
                emitter.onSuccess(new WaveResult(waveData, maxAverageValue, dB));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WaveResult>() {
                    @Override
                    public void accept(WaveResult waveResult) throws Throwable {
                        waveView.setWaveData(waveResult.data, waveResult.maxValue);
                        // Stored into the shared params, so the next button forwards it with the
                        // range.
                        audioEditParams.setdB(waveResult.dB);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Carries the bar values, largest bar mean and dB from the background thread to the main
     * thread.
     */
    private static class WaveResult {
        long[] data;
        long maxValue;
        int dB;

        WaveResult(long[] data, long maxValue, int dB) {
            this.data = data;
            this.maxValue = maxValue;
            this.dB = dB;
        }
    }

    private float mLeftValue, mRightValue;
    private AudioEditParams audioEditParams;

    private void setRangeDefault(AudioEditParams params) {
        /**
         * 设置固定范围选择默认取3.1秒
         */
        if (params.getTotalDuration() >= 3100L) {
            // The third argument is 3100 ms as a percentage of the total, so a 62000 ms file gives
            // 5.
            rangeSeekBar.setRange(0, 100, 3100f / params.getTotalDuration() * 100f);
        }
        // Multiplying by 1.0f forces float division; start 6200 and duration 12400 of 62000 give
        // 10 and 30.
        float s = params.getStartPosition() * 1.0f / params.getTotalDuration() * 100f;
        float e = (params.getStartPosition() + params.getDuration()) * 1.0f / params.getTotalDuration() * 100f;
        rangeSeekBar.setProgress(s, e);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Transparent background and full-size window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        audioEditParams = (AudioEditParams) getIntent().getSerializableExtra("EXTRA_AUDIO_PARAMS");

        mIsDark = DarkThemeUtils.isDark();
        TypedArray ta = obtainStyledAttributes(
                new int[]{
                        R.attr.co_txt_bl5bl1_a4D,
                        R.attr.co_s1_cs1
                }
        );
        // Index 0 gives the normal colour and index 1 the red one, both defaulting to black;
        // recycle releases the TypedArray.
        normalColor = ta.getColor(0, Color.BLACK);
        redColor = ta.getColor(1, Color.BLACK);
        ta.recycle();

        // Views are looked up first because the wave loader and the default range both use them.
        initViews();
        loadWaveView(audioEditParams.getFilePath());
        initPlayer();
        setRangeDefault(audioEditParams);
    }

    private void toggle() {
        int playerState = player.getPlaybackState();
        // Counts as playing only when the player is ready and set to play; otherwise it loads the
        // file at the left position, prepares, and pauses the music service's controller.
        boolean isPlaying = playerState == Player.STATE_READY && player.getPlayWhenReady();
        if (isPlaying) {
            stopPlay();
        } else {
            // Left 25 of 80000 ms gives a start of 20000 ms.
            float start = audioEditParams.getTotalDuration() * (mLeftValue / 100);
            player.setMediaItem(MediaItem.fromUri(audioEditParams.getFilePath()), (long) (start));
            player.prepare();
            CoMusicServiceConnection.getInstance().getController().pause();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops the preview whenever the screen is no longer visible.
        player.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, and disposing stops a pending waveform result from reaching the
        // views.
        player.release();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void updatePosition() {
        if (mIsPlaying) {
            // The label shows time elapsed within the cut, while the line shows the absolute
            // position as a percent of the total: starting at 20000 of 80000 with 5000 elapsed
            // gives 31.25.
            long currentTime = SystemClock.elapsedRealtime() - mPlayStartTime;
            this.positionView.setText(CommonUtils.timestampToMSS(currentTime));
            float progress = ((mPlayPosition + currentTime) * 1.0f / audioEditParams.getTotalDuration()) * 100;
            this.lineView.setProgress(progress);
            handler.sendEmptyMessageDelayed(MSG_UPDATEPOSITION, 100);
            // Stopping fires onIsPlayingChanged(false), which clears mIsPlaying, so the already
            // queued message does nothing and the loop ends.
            if (currentTime >= mCutDuration) {
                stopPlay();
            }
        }
    }

    /**
     * Switches the button text and icon, and on start records the position and clock, then begins
     * the update loop.
     */
    private class PlayerListener implements Player.Listener {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            mIsPlaying = isPlaying;
            playTxt.setText(isPlaying ? "暂停" : "试听");
            int playIconRes = isPlaying ? R.string.sl_icon_stop : R.string.sl_icon_play;
            playIcon.setText(getResources().getString(playIconRes));
            if (isPlaying) {
                mPlayPosition = player.getCurrentPosition();
                mPlayStartTime = SystemClock.elapsedRealtime();
                updatePosition();
            }
        }
    }
}

/*
 * Provides a translucent overlay for adjusting the playing music on player 1 through
 * XinChaoMusicHelper.musicController. It has a vertical speed control, a vertical volume bar and a
 * three-column grid of 3D effects. initView reads the current play state and passes it to
 * onMusicChange, which sets up all three controls only when the state is not a brain session. The
 * listeners send each change straight to the controller and, when a touch is released, ask it to
 * report the play state again. The chosen 3D effect is also stored in MusicController's static
 * preset reverb level, and that value sets the grid's initial selection.
 */
package com.ixlanex.brainmusic.view.player;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.VibratorHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.IMusicController;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.model.player.Effect3DItem;
import com.ixlanex.brainmusic.music.controller.MusicController;
import com.ixlanex.brainmusic.view.player.adapter.Player3dEffectAdapterV2;
import com.ixlanex.brainmusic.view.wiget.VerticalControlWrapper;
import com.ixlanex.brainmusic.view.wiget.VerticalSeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AdjustMusicV2Activity extends MusicFragmentActivity {

    /**
     * Seek bar background colors for the light and dark themes, chosen in changeSeekBarStyle.
     */
    String mProgressLightBgColor = "#EDF0FA";
    String mProgressDarkBgColor = "#242227";
    VerticalControlWrapper vSpeedSeekBar;
    VerticalSeekBar vVolumeSeekBar;
    RecyclerView v3DEffectList;
    /**
     * Created in onCreate, before any listener that uses it can fire. The volume listener and
     * BaseProgressChangeListener both call it at the midpoint.
     */
    private VibratorHelper mVibratorHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (customTheme()) {
            setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        }
        setContentView(R.layout.activity_adjust_music_v2);
        ButterKnife.bind(this);
        mVibratorHelper = new VibratorHelper(this);
    }

    public void onClickBg() {
        finish();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // Reading the play state can throw; the exception is only logged, and the controls stay
        // unconfigured.
        try {
            onMusicChange(XinChaoMusicHelper.musicController.getCurrentPlayState());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        if (playStateCurrent == null) {
            return;
        }
        // Brain sessions leave the controls untouched. Each call for a non-brain state sets them
        // up again, including a new adapter for the effect grid.
        if (!playStateCurrent.isBrain()) {
            setupSpeedControl(playStateCurrent);
            setupVolumeControl(playStateCurrent);
            setup3DEffect(playStateCurrent);
        }
    }

    private void setupSpeedControl(PlayStateCurrent playStateCurrent) {
        boolean isDark = DarkThemeUtils.isDark();
        IMusicController musicController = XinChaoMusicHelper.musicController;
        // The speed control tops out at 1.5, and its zero point sits at 1.0, the normal speed.
        vSpeedSeekBar.setMax(1.5f);
        vSpeedSeekBar.setZero(1.0f);
        changeSeekBarStyle(isDark, "#6D79FE", vSpeedSeekBar);
        VerticalControlWrapper.ProgressTextRender progressTextRender = new VerticalControlWrapper.ProgressTextRender() {
            @Override
            public String onRenderProgressText(float currentProgress) {
                // One decimal place is shown, then " x" is appended. A value just below zero, such
                // as -0.04, formats to "-0.0"; it parses as -0.0, which counts as >= 0, so the
                // minus is stripped and the label reads "0.0 x".
                String ret = floatValueRetainFormat(1, currentProgress);
                if (Float.parseFloat(ret) >= 0) {
                    ret = ret.replace("-", "");
                }

                return ret + " x";
            }
        };
        vSpeedSeekBar.setOnProgressChangeListener(new BaseProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                super.onProgress(progress, fromUser);
                try {
                    // Changes only player 1's speed and keeps its current pitch. Playback starts
                    // only when the user drags, so progress set from code does not start it.
                    musicController.setMusicSpeedAndPitch(1, progress, musicController.getMusicPitch(1));
                    if (fromUser) {
                        musicController.playByPlayerId(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        vSpeedSeekBar.setProgressTextRender(progressTextRender);
        try {
            // The listener and renderer are installed first; then the control starts at player 1's
            // current speed.
            vSpeedSeekBar.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicSpeed(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dimmed to 30% opacity while player 1 is not playing.
        vSpeedSeekBar.setAlpha(playStateCurrent.isPlay1() ? 1.0f : 0.3f);
    }

    private void setupVolumeControl(PlayStateCurrent playStateCurrent) {
        boolean isDark = DarkThemeUtils.isDark();
        IMusicController musicController = XinChaoMusicHelper.musicController;
        // Volume runs from 0 to 1 and starts from the play state's volume1.
        vVolumeSeekBar.setMin(0.0f);
        vVolumeSeekBar.setMax(1);
        changeSeekBarStyle(isDark, "#6D79FE", vVolumeSeekBar);
        vVolumeSeekBar.setProgress(playStateCurrent.getVolume1());

        vVolumeSeekBar.setAlpha(playStateCurrent.isPlay1() ? 1.0f : 0.3f);
        vVolumeSeekBar.setOnProgressUpdateListener(new VerticalSeekBar.SimpleProgressUpdateListener() {
            @Override
            public void onProgressUpdate(VerticalSeekBar seekBar, float newProgress, boolean isCause) {
                super.onProgressUpdate(seekBar, newProgress, isCause);
                // This is an exact float comparison, so the vibration fires only when an update
                // lands exactly on 0.5.
                if (newProgress == 0.5f) {
                    mVibratorHelper.vibratorClockUpgrade();
                }
                try {
                    // Every update goes to player 1 immediately; a failure is logged and the bar
                    // keeps its position.
                    musicController.setVolumeAndControlPlay(1, newProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                try {
                    // The controller was captured once in setupVolumeControl, and this check
                    // guards that captured reference.
                    if (musicController != null) {
                        musicController.requestIMusicPlayState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setup3DEffect(PlayStateCurrent playStateCurrent) {
        // Parses the effect list from the effect_3d_list.json asset on each call. An entry with id
        // 0 is prepended so that it is always the first cell.
        List<Effect3DItem> lists = JSON.parseArray(
                FileUtils.readFromAssets(this, "effect_3d_list.json"), Effect3DItem.class);
        Effect3DItem none = new Effect3DItem();
        none.setName("不开启");
        none.setIcon("&#xe686;");
        none.setId(0);
        lists.add(0, none);
        Player3dEffectAdapterV2 adapter = new Player3dEffectAdapterV2(this, lists);
        adapter.setOnItemClickListener(new Player3dEffectAdapterV2.OnItemClickListener() {
            @Override
            public void onItemClick(Effect3DItem effect3DItem) {
                // Tapping the id that is already selected does nothing.
                int origin3dEffectType = adapter.getSelectId();
                int current3dEffectType = effect3DItem.getId();
                if (origin3dEffectType == current3dEffectType) {
                    return;
                }

                // Id -1 turns reverb off. It selects the item, zeros the static level, disables
                // and zeros the controller's reverb, then posts disable3dSensor. Every other id,
                // including the prepended 0, goes to the else branch.
                if (effect3DItem.getId() == -1) {
                    adapter.setSelectId(effect3DItem.getId());
                    MusicController.setPresetReverbLevel(0);
                    try {
                        XinChaoMusicHelper.musicController.setPresetReverbEnable(false);
                        XinChaoMusicHelper.musicController.setPresetReverbLevel(0);
                        OttoBus.getInstance().post("disable3dSensor");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A VIP-only effect tapped by a non-VIP user opens the VIP route; selection
                    // and reverb stay unchanged.
                    if (effect3DItem.getVip() == 1 && !BaseApplicationLike.getInstance().isVip()) {
                        ARouter.getInstance().build("/vip/main").navigation();
                        return;
                    }
                    // The static level is updated before the controller calls, so it holds the new
                    // id even if the controller throws.
                    MusicController.setPresetReverbLevel(current3dEffectType);
                    try {
                        // Only id 7 posts enable3dSensor on the Otto bus; every other id posts
                        // disable3dSensor.
                        if (current3dEffectType == 7) {
                            OttoBus.getInstance().post("enable3dSensor");
                        } else {
                            OttoBus.getInstance().post("disable3dSensor");
                        }
                        XinChaoMusicHelper.musicController.setPresetReverbEnable(true);
                        XinChaoMusicHelper.musicController.setPresetReverbLevel(current3dEffectType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Selection moves after the controller calls, even if they failed.
                    adapter.setSelectId(current3dEffectType);
                    // No toast for id 0 or for an item without a name.
                    if (!TextUtils.isEmpty(effect3DItem.getName()) && effect3DItem.getId() != 0) {
                        ToastUtils.showSuccessToast(getApplicationContext(), "已开启" + effect3DItem.getName() + "模式");
                    }
                }
            }
        });
        v3DEffectList.setLayoutManager(new GridLayoutManager(this, 3));
        v3DEffectList.setAdapter(adapter);
        // The initial highlight comes from MusicController's static level, which the click
        // listener keeps equal to the chosen id.
        adapter.setSelectId(MusicController.getPresetReverbLevel());
    }

    /**
     * Both overloads take the progress color from the argument, while background color and
     * progress mask follow the theme. Dark enables the mask; light disables it.
     */
    private void changeSeekBarStyle(boolean isDark, String progressBgColor, VerticalControlWrapper... verticalControlWrappers) {
        for (VerticalControlWrapper control : verticalControlWrappers) {
            control.setProgressBgColor(Color.parseColor(progressBgColor));
            if (isDark) {
                control.setBgColor(Color.parseColor(mProgressDarkBgColor));
                control.setProgressMaskEnable(true);
            } else {
                control.setBgColor(Color.parseColor(mProgressLightBgColor));
                control.setProgressMaskEnable(false);
            }
        }
    }

    private void changeSeekBarStyle(boolean isDark, String progressBgColor, VerticalSeekBar... seekBarArray) {
        for (VerticalSeekBar seekBar : seekBarArray) {
            seekBar.setProgressBgColor(Color.parseColor(progressBgColor));
            if (isDark) {
                seekBar.setBgColor(Color.parseColor(mProgressDarkBgColor));
                seekBar.setProgressMaskEnable(true);
            } else {
                seekBar.setBgColor(Color.parseColor(mProgressLightBgColor));
                seekBar.setProgressMaskEnable(false);
            }
        }
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    public void onDownloadState(List<DownloadState> list) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    /**
     * Base listener for the speed control: every middle callback vibrates, whatever its flag, and
     * each touch release requests the play state again.
     */
    private class BaseProgressChangeListener extends VerticalControlWrapper.OnProgressChangeListener {
        @Override
        public void onProgressMiddle(boolean isProgressMiddle) {
            super.onProgressMiddle(isProgressMiddle);
            mVibratorHelper.vibratorClockUpgrade();
        }

        @Override
        public void onStopTrackingTouch() {
            super.onStopTrackingTouch();
            try {
                XinChaoMusicHelper.musicController.requestIMusicPlayState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats with up to decimalPlace fraction digits; '#' drops trailing zeros, so the zeros are
     * added back. For example, 1.5f with 1 place gives "1.5", and 1.0f gives "1", which becomes
     * "1.0".
     */
    private String floatValueRetainFormat(int decimalPlace, float srcData) {
        StringBuilder pattern = new StringBuilder("0.");
        for (int i = 0; i < decimalPlace; ++i) {
            pattern.append("#");
        }
        // Locale.US always uses '.' as the separator, which both the contains check below and
        // Float.parseFloat in the speed renderer rely on.
        DecimalFormat f = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        StringBuilder deciValue = new StringBuilder(f.format(srcData));
        // whole numbers get an explicit zero fraction, e.g. "1" becomes "1.0"
        if (!deciValue.toString().contains(".")) {
            deciValue.append(".");
            for (int i = 0; i < decimalPlace; ++i) {
                deciValue.append("0");
            }
        }
        return deciValue.toString();
    }
}

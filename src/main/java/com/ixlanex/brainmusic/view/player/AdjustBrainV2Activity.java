/*
 * Shows a panel for three players, numbered 1 to 3, where the user changes each player's pitch,
 * speed and volume, toggles each player, and picks a reverb preset from a grid. onCreate applies
 * the theme, inflates the layout and binds the views. initView then reads the current play state
 * from XinChaoMusicHelper.musicController and hands it to onMusicChange. That method either routes
 * to the music adjust screen, when the state is not a brain mix, or rebuilds all four sections
 * from the state. Every slider writes straight to the shared controller, and the dark-theme flag
 * read at setup decides the colors for that whole pass.
 */
package com.ixlanex.brainmusic.view.player;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import java.util.List;

/**
 * Of the base-class hooks overridden here, only initView and onMusicChange do work; handler,
 * setListener, onDownloadState and onProgressChange are left empty.
 */
public class AdjustBrainV2Activity extends MusicFragmentActivity {
    private final static String TAG = AdjustBrainV2Activity.class.getSimpleName();

    //其他进度条背景色
    String mProgressLightBgColor = "#EDF0FA";
    /**
     * Track background colors read by both changeSeekBarStyle overloads: the dark value is paired
     * with the mask on, and the light value above it with the mask off.
     */
    String mProgressDarkBgColor = "#242227";

    /**
     * The view fields are filled by the generated binder and nulled by its unbind, so they hold
     * views only between those two calls.
     */
    VerticalControlWrapper vPitchSeekBar1;
    ImageView vPitchImgIcon1;
    VerticalControlWrapper vPitchSeekBar2;
    ImageView vPitchImgIcon2;
    VerticalControlWrapper vPitchSeekBar3;
    ImageView vPitchImgIcon3;

    ViewGroup vVipTipLayout;
    ImageView vVipTipBg;
    TextView vJoinVipBtn;
    View vJoinVipBtnMask;

    VerticalControlWrapper vSpeedSeekBar1;
    ImageView vSpeedImgIcon1;
    VerticalControlWrapper vSpeedSeekBar2;
    ImageView vSpeedImgIcon2;
    VerticalControlWrapper vSpeedSeekBar3;
    ImageView vSpeedImgIcon3;

    VerticalSeekBar vVolumeSeekBar1;
    ImageView vVolumeImgIcon1;
    VerticalSeekBar vVolumeSeekBar2;
    ImageView vVolumeImgIcon2;
    VerticalSeekBar vVolumeSeekBar3;
    ImageView vVolumeImgIcon3;

    RecyclerView v3DEffectList;

    /**
     * Created in onCreate after binding. Every slider listener calls it, so it must exist before
     * any slider can report progress.
     */
    private VibratorHelper mVibratorHelper;

    /**
     * Icon tints passed to changeIconStyle: the first is used in light theme, the second in dark
     * theme.
     */
    public final String mIconLightColor = "#CC161731";
    public final String mIconDarkColor = "#80FFFFFF";

    @Override
    protected void handler(int what) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so that the inflated views take the chosen theme.
        // Whether dark mode is on decides which transparent variant is chosen.
        if (customTheme()){
            setTheme(DarkThemeUtils.isDark()?darkThemeTransparent():initThemeTransparent());
        }
        setContentView(R.layout.activity_adjust_brain_v2);
        // Binding must follow setContentView, because the binder finds every view by id in the
        // inflated layout.
        ButterKnife.bind(this);

        mVibratorHelper = new VibratorHelper(this);
    }

    /**
     * Click target for the background view. Closing goes through the overridden finish, so it uses
     * that method's fade-out transition.
     */
    public void onClickBg(){
        finish();
    }

    @Override
    protected void initView() {
        // A status bar alpha of 0 makes the bar fully translucent over the panel.
        StatusBarUtil.setTranslucent(this, 0);

        try {
            // Seeds the screen from the controller's current state. If the controller call throws,
            // the error is printed and the views keep their layout defaults.
            onMusicChange(XinChaoMusicHelper.musicController.getCurrentPlayState());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStates) {

    }

    @Override
    public void onMusicChange(final PlayStateCurrent playState) {
        // A null state is ignored, and the screen keeps whatever it last showed.
        if (playState == null) {
            return;
        }
        // A state that is not a brain mix belongs to the other adjust route, so this screen
        // navigates there and closes itself.
        if (!playState.isBrain()) {

            ARouter.getInstance().build("/player/adjust/music/v2").navigation();
            finish();
        } else {
            // Each call reinstalls icons, ranges, colors and listeners from the given state, so
            // calling it again with a new state re-applies everything.
            setupBrainPitchControl(playState);
            setupSpeedControl(playState);
            setupVolumeControl(playState);
            setup3DEffect(playState);
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    /**
     * Fills the pitch row. It loads the three round icons and gives each bar a top of 3 with 0 as
     * zero. It applies the VIP gate, styles the bars and installs the label renderer and change
     * listeners. Finally it moves each bar to the controller's current pitch for its player.
     */
    private void setupBrainPitchControl(PlayStateCurrent playState) {
        // The theme flag is captured once, so the asynchronous icon callbacks tint with the theme
        // that was in force at setup time.
        final boolean isDark = DarkThemeUtils.isDark();
        final IMusicController musicController = XinChaoMusicHelper.musicController;

        // Glide delivers the circle-cropped image later. The tint is applied inside the callback
        // because setImageTint works on the drawable already on the view.
        Glide.with(this)
                .load(playState.getBrainIcon1())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vPitchImgIcon1.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vPitchImgIcon1);
                    }
                });
        Glide.with(this)
                .load(playState.getBrainIcon2())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vPitchImgIcon2.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vPitchImgIcon2);
                    }
                });
        Glide.with(this)
                .load(playState.getBrainIcon3())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vPitchImgIcon3.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vPitchImgIcon3);
                    }
                });

        // All three pitch bars share this range: a top value of 3, with 0 as the zero point.
        vPitchSeekBar1.setMax(3);
        vPitchSeekBar1.setZero(0);
        vPitchSeekBar2.setMax(3);
        vPitchSeekBar2.setZero(0);
        vPitchSeekBar3.setMax(3);
        vPitchSeekBar3.setZero(0);

        boolean vip = BaseApplicationLike.getInstance().isVip();
        // Without VIP, the tip overlay is shown and every pitch bar and icon is dimmed to 0.3
        // alpha, whatever the play state.
        if (!vip) {
            vVipTipLayout.setVisibility(View.VISIBLE);
            if (isDark) {
                vVipTipBg.setImageResource(R.mipmap.player_adjust_brain_pitch_mask_dark);
            } else {
                vVipTipBg.setImageResource(R.mipmap.player_adjust_brain_pitch_mask_light);
            }

            // In dark theme the join button gets a darker text color and its mask view is shown;
            // in light theme the mask is hidden.
            if (isDark) {
                vJoinVipBtn.setTextColor(Color.parseColor("#4C361F"));
                vJoinVipBtnMask.setVisibility(View.VISIBLE);
            } else {
                vJoinVipBtn.setTextColor(Color.parseColor("#875520"));
                vJoinVipBtnMask.setVisibility(View.GONE);
            }

            vPitchSeekBar1.setAlpha(0.3f);
            vPitchSeekBar2.setAlpha(0.3f);
            vPitchSeekBar3.setAlpha(0.3f);
            vPitchImgIcon1.setAlpha(0.3f);
            vPitchImgIcon2.setAlpha(0.3f);
            vPitchImgIcon3.setAlpha(0.3f);


            // Join opens the VIP route. The VIP branch below clears this listener, so a later
            // state with VIP does not keep it.
            vJoinVipBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/vip/main").navigation();
                }
            });
        } else {
            vVipTipLayout.setVisibility(View.GONE);
            vJoinVipBtn.setOnClickListener(null);

            // With VIP, alpha follows each player's play flag: 1 when playing and 0.3 when not.
            vPitchSeekBar1.setAlpha(playState.isPlay1() ? 1 : 0.3f);
            vPitchSeekBar2.setAlpha(playState.isPlay2() ? 1 : 0.3f);
            vPitchSeekBar3.setAlpha(playState.isPlay3() ? 1 : 0.3f);
            vPitchImgIcon1.setAlpha(playState.isPlay1() ? 1 : 0.3f);
            vPitchImgIcon2.setAlpha(playState.isPlay2() ? 1 : 0.3f);
            vPitchImgIcon3.setAlpha(playState.isPlay3() ? 1 : 0.3f);
        }

        // The pitch bars share one progress color; the background and mask come from the theme.
        changeSeekBarStyle(isDark,"#FFCA72",
                vPitchSeekBar1, vPitchSeekBar2, vPitchSeekBar3);

        // One renderer is shared by the three pitch bars. It keeps one decimal and appends a K
        // unit, so progress 1.0 renders as 1.0 K.
        VerticalControlWrapper.ProgressTextRender textRender = new VerticalControlWrapper.ProgressTextRender() {
            @Override
            public String onRenderProgressText(float progress) {
                String fProgress = "" + floatValueRetainFormat(1, progress);//保留一位小数，形成[0.x]格式
                // Strips a leading minus from values that parse as zero or more. For example,
                // -0.04 formats as -0, gains .0, and parses to -0.0, which compares >= 0, so the
                // label reads 0.0 K.
                if (Float.parseFloat(fProgress) >= 0) {
                    fProgress = fProgress.replace("-", "");
                }
                return fProgress + " K";
            }
        };
        // These listeners extend BaseProgressChangeListener, so they inherit the middle vibration
        // and the state request on release.
        vPitchSeekBar1.setOnProgressChangeListener(new BaseProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                super.onProgress(progress, fromUser);
                try {
                    // Only the pitch changes here: the player's current speed is read back and
                    // passed unchanged alongside the new pitch.
                    musicController.setMusicSpeedAndPitch(1,
                            musicController.getMusicSpeed(1),
                            progress);
                    // Only updates flagged as coming from the user start the player; other updates
                    // only set the value.
                    if (fromUser) {
                        musicController.playByPlayerId(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        vPitchSeekBar1.setProgressTextRender(textRender);

        vPitchSeekBar2.setOnProgressChangeListener(new BaseProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                super.onProgress(progress, fromUser);
                try {
                    musicController.setMusicSpeedAndPitch(2,
                            musicController.getMusicSpeed(2),
                            progress);
                    if (fromUser) {
                        musicController.playByPlayerId(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        vPitchSeekBar2.setProgressTextRender(textRender);

        vPitchSeekBar3.setOnProgressChangeListener(new BaseProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                super.onProgress(progress, fromUser);
                try {
                    musicController.setMusicSpeedAndPitch(3,
                            musicController.getMusicSpeed(3),
                            progress);
                    if (fromUser) {
                        musicController.playByPlayerId(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        vPitchSeekBar3.setProgressTextRender(textRender);

        // Each bar is set in its own try, so a failed read for one player still lets the other
        // bars update.
        try {
            vPitchSeekBar1.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicPitch(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            vPitchSeekBar2.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicPitch(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            vPitchSeekBar3.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicPitch(3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared base for the pitch and speed listeners. It vibrates each time the bar reports a
     * middle crossing, whatever the flag, and after a drag ends it asks the controller to report
     * its play state again.
     */
    private class BaseProgressChangeListener extends VerticalControlWrapper.OnProgressChangeListener {
        @Override
        public void onProgressMiddle(boolean isMiddle) {
            super.onProgressMiddle(isMiddle);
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
     * Each pitch icon toggles only its own player, by number. Ids not listed fall through and are
     * ignored.
     */
    public void onBrainPitchControlIconClicked(View view) {
        switch (view.getId()) {
            case R.id.pitch_img_icon1:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pitch_img_icon2:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pitch_img_icon3:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Same shape as the pitch row, but for speed: bars top out at 1.5 with 1 as the zero point.
     * There is no VIP gate, so alpha always follows the play flags.
     */
    private void setupSpeedControl(PlayStateCurrent playState) {
        final boolean isDark = DarkThemeUtils.isDark();
        final IMusicController musicController = XinChaoMusicHelper.musicController;

        Glide.with(this)
                .load(playState.getBrainIcon1())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vSpeedImgIcon1.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vSpeedImgIcon1);
                    }
                });
        // Alpha is set right away while the image is still loading. It is a view property, so the
        // dimming holds once the drawable arrives.
        vSpeedImgIcon1.setAlpha(playState.isPlay1() ? 1 : 0.3f);

        Glide.with(this)
                .load(playState.getBrainIcon2())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vSpeedImgIcon2.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vSpeedImgIcon2);
                    }
                });
        vSpeedImgIcon2.setAlpha(playState.isPlay2() ? 1 : 0.3f);


        Glide.with(this)
                .load(playState.getBrainIcon3())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vSpeedImgIcon3.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vSpeedImgIcon3);
                    }
                });
        vSpeedImgIcon3.setAlpha(playState.isPlay3() ? 1 : 0.3f);

        // Speed bars top out at 1.5, with 1 as the zero point.
        vSpeedSeekBar1.setMax(1.5f);
        vSpeedSeekBar1.setZero(1);
        vSpeedSeekBar2.setMax(1.5f);
        vSpeedSeekBar2.setZero(1);
        vSpeedSeekBar3.setMax(1.5f);
        vSpeedSeekBar3.setZero(1);

        //修改 UI 风格
        changeSeekBarStyle(isDark,"#6D79FE",
                vSpeedSeekBar1, vSpeedSeekBar2, vSpeedSeekBar3);


        // Same formatting as the pitch label but with an x suffix: 1.0 formats as 1, is padded to
        // 1.0, and renders as 1.0 x.
        VerticalControlWrapper.ProgressTextRender textRender = new VerticalControlWrapper.ProgressTextRender() {
            @Override
            public String onRenderProgressText(float progress) {
                String fProgress = "" + floatValueRetainFormat(1, progress);//保留一位小数，形成[0.x]格式
                if (Float.parseFloat(fProgress) >= 0) {
                    fProgress = fProgress.replace("-", "");
                }
                return fProgress + " x";
            }
        };
        vSpeedSeekBar1.setOnProgressChangeListener(new BaseProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                super.onProgress(progress, fromUser);
                try {
                    // Mirrors the pitch listener: the new speed is sent with the player's current
                    // pitch, so changing speed keeps the pitch value unchanged.
                    musicController.setMusicSpeedAndPitch(1, progress, musicController.getMusicPitch(1));
                    if (fromUser) {
                        musicController.playByPlayerId(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        vSpeedSeekBar1.setProgressTextRender(textRender);

        vSpeedSeekBar2.setOnProgressChangeListener(new BaseProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                super.onProgress(progress, fromUser);
                try {
                    musicController.setMusicSpeedAndPitch(2, progress, musicController.getMusicPitch(2));
                    if (fromUser) {
                        musicController.playByPlayerId(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        vSpeedSeekBar2.setProgressTextRender(textRender);

        vSpeedSeekBar3.setOnProgressChangeListener(new BaseProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                super.onProgress(progress, fromUser);
                try {
                    musicController.setMusicSpeedAndPitch(3, progress, musicController.getMusicPitch(3));
                    if (fromUser) {
                        musicController.playByPlayerId(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        vSpeedSeekBar3.setProgressTextRender(textRender);

        // Progress is set inside the try but alpha outside it, so even a failed read still dims or
        // shows the bar by play state.
        try {
            vSpeedSeekBar1.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicSpeed(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        vSpeedSeekBar1.setAlpha(playState.isPlay1() ? 1 : 0.3f);
        try {
            vSpeedSeekBar2.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicSpeed(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        vSpeedSeekBar2.setAlpha(playState.isPlay2() ? 1 : 0.3f);
        try {
            vSpeedSeekBar3.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicSpeed(3));
        } catch (Exception e) {
            e.printStackTrace();
        }
        vSpeedSeekBar3.setAlpha(playState.isPlay3() ? 1 : 0.3f);
    }

    /**
     * Speed icons toggle the same players as the pitch icons with the matching numbers.
     */
    public void onSpeedControlIconClicked(View view) {
        switch (view.getId()) {
            case R.id.speed_img_icon1:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.speed_img_icon2:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.speed_img_icon3:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Fills the volume row: range 0 to 1, icons with per-player alpha, and each bar's color from
     * its player's brain color. Initial volumes come from the state, and update listeners are
     * installed last.
     */
    private void setupVolumeControl(PlayStateCurrent playState) {
        final boolean isDark = DarkThemeUtils.isDark();
        final IMusicController musicController = XinChaoMusicHelper.musicController;

        // Volume bars use the VerticalSeekBar API, which takes an explicit minimum as well as a
        // maximum.
        vVolumeSeekBar1.setMin(0f);
        vVolumeSeekBar1.setMax(1f);
        vVolumeSeekBar2.setMin(0f);
        vVolumeSeekBar2.setMax(1f);
        vVolumeSeekBar3.setMin(0f);
        vVolumeSeekBar3.setMax(1f);

        Glide.with(this)
                .load(playState.getBrainIcon1())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vVolumeImgIcon1.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vVolumeImgIcon1);
                    }
                });
        Glide.with(this)
                .load(playState.getBrainIcon2())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vVolumeImgIcon2.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vVolumeImgIcon2);
                    }
                });
        Glide.with(this)
                .load(playState.getBrainIcon3())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        vVolumeImgIcon3.setImageDrawable(resource);
                        changeIconStyle(isDark, mIconLightColor, mIconDarkColor, vVolumeImgIcon3);
                    }
                });
        vVolumeImgIcon1.setAlpha(playState.isPlay1() ? 1 : 0.3f);
        vVolumeImgIcon2.setAlpha(playState.isPlay2() ? 1 : 0.3f);
        vVolumeImgIcon3.setAlpha(playState.isPlay3() ? 1 : 0.3f);

        //修改 UI 风格
        changeSeekBarStyle(isDark, playState.brainColor1, vVolumeSeekBar1);
        // Each bar takes its progress color from the play state. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        changeSeekBarStyle(isDark, playState.brainColor2, vVolumeSeekBar2);
        changeSeekBarStyle(isDark, playState.brainColor3, vVolumeSeekBar3);

        // Initial volumes come from the play state, unlike pitch and speed, which are read from
        // the controller.
        vVolumeSeekBar1.setProgress(playState.getVolume1());
        vVolumeSeekBar1.setAlpha(playState.isPlay1() ? 1 : 0.3f);
        vVolumeSeekBar2.setProgress(playState.getVolume2());
        vVolumeSeekBar2.setAlpha(playState.isPlay2() ? 1 : 0.3f);
        vVolumeSeekBar3.setProgress(playState.getVolume3());
        vVolumeSeekBar3.setAlpha(playState.isPlay3() ? 1 : 0.3f);

        Log.d(TAG, "初始音量 ====== 音量1 => " + playState.getVolume1()
                + "，音量2 => " + playState.getVolume2()
                + "，音量3 => " + playState.getVolume3());
        vVolumeSeekBar1.setOnProgressUpdateListener(new VerticalSeekBar.SimpleProgressUpdateListener() {
            @Override
            public void onProgressUpdate(VerticalSeekBar seekBar, float stage, boolean fromUser) {
                super.onProgressUpdate(seekBar, stage, fromUser);

                // Vibrates only when the stage equals exactly 0.5, the midpoint of the 0 to 1
                // range.
                if (stage == 0.5f) {
                    mVibratorHelper.vibratorClockUpgrade();
                }
                try {
                    // Every update is forwarded to the controller, whether or not it came from the
                    // user.
                    musicController.setVolumeAndControlPlay(1, stage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "音量1，更新音量 => " + stage);
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);

                try {
                    // Unlike the shared pitch and speed base listener, this release handler checks
                    // the captured controller for null first.
                    if (musicController != null) {
                        musicController.requestIMusicPlayState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        vVolumeSeekBar2.setOnProgressUpdateListener(new VerticalSeekBar.SimpleProgressUpdateListener() {
            @Override
            public void onProgressUpdate(VerticalSeekBar seekBar, float stage, boolean fromUser) {
                super.onProgressUpdate(seekBar, stage, fromUser);

                if (stage == 0.5f) {
                    mVibratorHelper.vibratorClockUpgrade();
                }
                try {
                    musicController.setVolumeAndControlPlay(2, stage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "音量2，更新音量 => " + stage);
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);

                try {
                    if (musicController != null) {
                        musicController.requestIMusicPlayState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        vVolumeSeekBar3.setOnProgressUpdateListener(new VerticalSeekBar.SimpleProgressUpdateListener() {
            @Override
            public void onProgressUpdate(VerticalSeekBar seekBar, float stage, boolean fromUser) {
                super.onProgressUpdate(seekBar, stage, fromUser);

                if (stage == 0.5f) {
                    mVibratorHelper.vibratorClockUpgrade();
                }
                try {
                    musicController.setVolumeAndControlPlay(3, stage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, "音量3，更新音量 => " + stage);
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);

                try {
                    if (musicController != null) {
                        musicController.requestIMusicPlayState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the reverb preset grid from the effect_3d_list.json asset and keeps the grid's
     * selection in step with the preset level stored in MusicController.
     */
    private void setup3DEffect(PlayStateCurrent playState) {

        String json3dList = FileUtils.readFromAssets(this, "effect_3d_list.json");
        // list.add is called next, so the asset must parse into a list.
        List<Effect3DItem> list = JSON.parseArray(json3dList, Effect3DItem.class);

        // Adds an extra entry with id 0 at the top of the grid.
        Effect3DItem item0 = new Effect3DItem();
        item0.setName("不开启");
        item0.setIcon("&#xe686;");
        item0.setId(0);

        list.add(0, item0);

        Player3dEffectAdapterV2 adapter = new Player3dEffectAdapterV2(this, list);
        adapter.setOnItemClickListener(new Player3dEffectAdapterV2.OnItemClickListener() {
            @Override
            public void onItemClick(Effect3DItem data) {

                int selectId = adapter.getSelectId();
                int newId = data.getId();
                // Tapping the item that is already selected does nothing.
                if (selectId == newId) return;

                // An id of -1 turns reverb off. The selection moves first and the stored level
                // goes to 0; then the controller is disabled and a disable3dSensor event is
                // posted.
                if (data.getId() == -1) { //关闭特效

                    adapter.setSelectId(data.getId());
                    MusicController.setPresetReverbLevel(0);

                    try {
                        XinChaoMusicHelper.musicController.setPresetReverbEnable(false);
                        XinChaoMusicHelper.musicController.setPresetReverbLevel(0);
                        OttoBus.getInstance().post("disable3dSensor");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (data.getVip() == 1 && !BaseApplicationLike.getInstance().isVip()) { //VIP会员特效
                    // A VIP-only item tapped by a non-VIP user opens the VIP route and leaves both
                    // the selection and the reverb untouched.
                    ARouter.getInstance().build("/vip/main").navigation();
                } else { //其它特效

                    // The stored level is written before the controller calls, so it changes even
                    // if they throw. The added id 0 entry lands in this branch and sets level 0
                    // with reverb enabled.
                    MusicController.setPresetReverbLevel(newId);

                    try {
                        // Only id 7 posts enable3dSensor; every other id in this branch posts
                        // disable3dSensor.
                        if (newId == 7) {
                            OttoBus.getInstance().post("enable3dSensor");
                        } else {
                            OttoBus.getInstance().post("disable3dSensor");
                        }

                        XinChaoMusicHelper.musicController.setPresetReverbEnable(true);
                        XinChaoMusicHelper.musicController.setPresetReverbLevel(newId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The selection moves after the controller calls, whether or not they threw.
                    adapter.setSelectId(newId);

                    // The toast is skipped for an empty name and for id 0.
                    if (!TextUtils.isEmpty(data.getName()) && data.getId() != 0) {
                        ToastUtils.showSuccessToast(getApplicationContext(), "已开启" + data.getName() + "模式");
                    }
                }
            }
        });
        // Three columns. The starting selection is taken from the stored level after the adapter
        // is attached.
        v3DEffectList.setLayoutManager(new GridLayoutManager(this, 3));
        v3DEffectList.setAdapter(adapter);
        adapter.setSelectId(MusicController.getPresetReverbLevel());
    }

    /**
     * Volume icons toggle the same three players by number.
     */
    public void onVolumeControlIconClicked(View view) {
        switch (view.getId()) {
            case R.id.volume_img_icon1:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.volume_img_icon2:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.volume_img_icon3:
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The color parameter is the progress color in both themes; only the background and mask
     * change with isDark. For example, isDark true gives the dark background with the mask on.
     */
    private void changeSeekBarStyle(boolean isDark, String mProgressDarkColor, VerticalControlWrapper ...wrappers){
        for (VerticalControlWrapper wrapper : wrappers) {
            wrapper.setProgressBgColor(Color.parseColor(mProgressDarkColor));
            if (isDark) {
                wrapper.setBgColor(Color.parseColor(mProgressDarkBgColor));
                wrapper.setProgressMaskEnable(true);
            } else {
                wrapper.setBgColor(Color.parseColor(mProgressLightBgColor));
                wrapper.setProgressMaskEnable(false);
            }
        }
    }

    /**
     * Applies the same styling to VerticalSeekBar, which has the same setter names as
     * VerticalControlWrapper but is a separate type.
     */
    private void changeSeekBarStyle(boolean isDark, String mProgressDarkColor, VerticalSeekBar ...bars){
        for (VerticalSeekBar bar : bars) {
            bar.setProgressBgColor(Color.parseColor(mProgressDarkColor));
            if (isDark) {
                bar.setBgColor(Color.parseColor(mProgressDarkBgColor));
                bar.setProgressMaskEnable(true);
            } else {
                bar.setBgColor(Color.parseColor(mProgressLightBgColor));
                bar.setProgressMaskEnable(false);
            }
        }
    }

    /**
     * Uses the second color string in dark theme and the first otherwise. Callers pass
     * mIconLightColor and then mIconDarkColor.
     */
    private void changeIconStyle(boolean isDark, String mProgressLightColor, String mProgressDarkColor,
                                 ImageView image) {
        if (isDark) {
            setImageTint(image, mProgressDarkColor);
        } else {
            setImageTint(image, mProgressLightColor);
        }
    }

    /**
     * Tints the drawable currently on the view, so it must run after setImageDrawable. The wrapped
     * drawable is then set back on the view.
     */
    private void setImageTint(ImageView imageView, String colorString) {
        //设置图片颜色
        Drawable drawable = imageView.getDrawable();
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorString));
        imageView.setImageDrawable(drawable);
    }


    //返回指定格式保留几位小数的数字
    private String floatValueRetainFormat(int retainDigit, float value) {
        // Builds a pattern of 0. followed by retainDigit # marks, for example 0.# for 1. Such a
        // pattern drops trailing zeros; the block below adds them back only when no point is left.
        StringBuilder sbDigit = new StringBuilder("0.");
        for (int i = 0; i < retainDigit; i++) {
            sbDigit.append("#");
        }
        DecimalFormat df = new DecimalFormat(sbDigit.toString());
        StringBuilder sbResRet = new StringBuilder(df.format(value));
        // Pads whole numbers: 1.0 formats as 1 under 0.# and becomes 1.0. Text that already
        // contains a point is returned without padding, so with 2 digits, 1.5 stays 1.5.
        if(!sbResRet.toString().contains(".")){
            sbResRet.append(".");
            for (int i = 0; i < retainDigit; i++) {
                sbResRet.append("0");
            }
        }

        return sbResRet.toString();
    }

    @Override
    public void finish() {
        // The transition override comes after super.finish, so closing uses the no-animation enter
        // and the fade-out exit.
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }
}

package com.ixlanex.brainmusic.ui.fragment;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.ClipScaleViewPro;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.FullMusicPlusBrainGridAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.VipDialog;

import io.realm.Realm;
import java.util.Random;

public class HomeFragment extends BaseHandlerFragment implements View.OnFocusChangeListener {
    @Bind(R.id.img_player2)
    ImageView imgIcon2;
    @Bind(R.id.img_player2_1)
    ImageView imgIcon2_1;
    @Bind(R.id.img_player3)
    ImageView imgIcon3;
    @Bind(R.id.img_player3_1)
    ImageView imgIcon3_1;
    @Bind(R.id.seek_2)
    AppCompatSeekBar seekBar2;
    @Bind(R.id.seek_3)
    AppCompatSeekBar seekBar3;
    @Bind(R.id.triangleView)
    TriangleView triangleView;
    @Bind(R.id.img_stroke_cycle2)
    ImageView imgStrokeCycle2;
    @Bind(R.id.img_stroke_cycle3)
    ImageView imgStrokeCycle3;
    private Realm realm;
    private boolean isPlay2;
    private boolean isPlay3;
    private AIDL_MUSIC2 serviceMusic;
    MusicPlusBrainListModel mode1;
    MusicPlusBrainListModel mode2;
    MusicPlusBrainListModel mode3;
    long lastClickVolume;
    private FullMusicPlusBrainGridAdapter fullListAdapter;
    boolean darkMode = false;
    private int speedPlayer;
    private Runnable runnableSpeed;
    private Handler handler;
    private Runnable runnableUpdateSpeed;


    private float playerVolume2;
    private float playerVolume3;

    /**
     * Defaults to full alpha.
     */
    private void setPlayer2(int id, float volume) {
        setPlayer2(id, volume, true);
    }

    /**
     * This loads channel 2 by Realm id and shows its icon, volume and triangle side. If no row
     * matches, only playerVolume2 is stored. volume is expected in 0..1, since it maps onto a
     * 0..100 bar, so 0.35 becomes progress 35. The triangle follows the isPlay2 field, while the
     * isPlay argument only sets the alpha (1 or 0.3).
     */
    private void setPlayer2(int id, float volume, final boolean isPlay) {
        this.playerVolume2 = (volume);
        mode2 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        if (mode2 != null) {
            Glide.with(this).load(mode2.getResurlTrue()).apply(new RequestOptions()
                    .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgIcon2);
            imgIcon2.setColorFilter(Color.WHITE);
            Glide.with(this).load(mode2.getResurlTrue()).apply(new RequestOptions()
                    .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgIcon2_1);
            imgIcon2_1.setColorFilter(Color.WHITE);
            // The max is set before the progress so the value is not clamped to an older max. On a
            // repeated call the previous listener is still attached here, so this setProgress can
            // run it with fromUser false. That updates playerVolume2 and the triangle but sends
            // nothing to the service.
            seekBar2.setMax(100);
            seekBar2.setProgress((int) (playerVolume2 * 100));
            if (isPlay2) {
                triangleView.setProgress2(playerVolume2);
            } else {
                triangleView.setProgress2(.0f);
            }
            cycleScaleAnimation(imgStrokeCycle2);

            seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Maps the 0..100 progress back to 0..1. For example, 42 becomes 0.42.
                    playerVolume2 = (seekBar.getProgress() / 100f);
                    // Only drags by the user reach the service, so setProgress calls from code do
                    // not send a volume. Service exceptions are printed and ignored, and the UI
                    // below still updates.
                    if (fromUser) {
                        try {
                            serviceMusic.setVolumeAndControlPlay(2, playerVolume2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The triangle's side for channel 2 shows the volume only while channel 2
                    // plays. Otherwise it is collapsed to 0.
                    if (isPlay2) {
                        triangleView.setProgress2(seekBar.getProgress() / 100f);
                    } else {
                        triangleView.setProgress2(.0f);
                    }
                    // The colour is recalculated only while at least one channel plays.
                    if (isAnyPlay()) {
                        checkColor();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Runs once per drag, when the user releases the bar, not on every progress
                    // step.
                    checkCollect();
                }
            });
            if (isPlay) {
                seekBar2.setAlpha(1f);
                imgIcon2.setAlpha(1f);
                imgIcon2_1.setAlpha(1f);
            } else {
                seekBar2.setAlpha(.3f);
                imgIcon2.setAlpha(.3f);
                imgIcon2_1.setAlpha(.3f);
            }
        }
    }

    private void setPlayer3(int id, float volume) {
        setPlayer3(id, volume, true);
    }

    /**
     * Same rules as setPlayer2, applied to channel 3, seekBar3 and the triangle's third side.
     */
    private void setPlayer3(int id, float volume, final boolean isPlay) {
        this.playerVolume3 = (volume);
        mode3 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        if (mode3 != null) {
            Glide.with(this).load(mode3.getResurlTrue()).apply(new RequestOptions()
                    .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgIcon3);
            imgIcon3.setColorFilter(Color.WHITE);
            Glide.with(this).load(mode3.getResurlTrue()).apply(new RequestOptions()
                    .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgIcon3_1);
            imgIcon3_1.setColorFilter(Color.WHITE);
            seekBar3.setMax(100);
            seekBar3.setProgress((int) (playerVolume3 * 100));
            if (isPlay3) {
                triangleView.setProgress3(playerVolume3);
            } else {
                triangleView.setProgress3(.0f);
            }
            cycleScaleAnimation(imgStrokeCycle3);
            seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    playerVolume3 = (seekBar.getProgress() / 100f);
                    if (fromUser) {
                        try {
                            serviceMusic.setVolumeAndControlPlay(3, playerVolume3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (isPlay3) {
                        triangleView.setProgress3(seekBar.getProgress() / 100f);
                    } else {
                        triangleView.setProgress3(.0f);
                    }
                    if (isAnyPlay()) {
                        checkColor();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    checkCollect();
                }
            });
            if (isPlay) {
                seekBar3.setAlpha(1f);
                imgIcon3.setAlpha(1f);
                imgIcon3_1.setAlpha(1f);
            } else {
                seekBar3.setAlpha(.3f);
                imgIcon3.setAlpha(.3f);
                imgIcon3_1.setAlpha(.3f);
            }
        }
    }


    @Bind(R.id.img_star)
    ImageView imgStar;

    /**
     * This runs only in dark mode, and then only when nextInt(10) gives 0..2, so on about 3 of 10
     * calls.
     */
    private void runFlyStar() {
        if (darkMode) {
            Random random = new Random();
            int i = random.nextInt(10);
            if (i <= 2) {
                // toY falls in [h/8, h/8 + h/4). For example, with h = 1920 it is 240..719.
                // nextInt needs a positive bound, so the screen height must be at least 4 px.
                int toY = random.nextInt(ScreenUtils.getScreenHeight(getActivity()) / 4) + ScreenUtils.getScreenHeight(getActivity()) / 8;
                int fromY = -imgStar.getWidth();
                System.out.println(toY);
                // formX falls in [w/4, w/4 + 3w/4). For example, with w = 1080 it is 270..1079.
                int formX = random.nextInt(ScreenUtils.getScreenWidth(getContext()) / 4 * 3) + ScreenUtils.getScreenWidth(getContext()) / 4;
                // The star moves left by toY·√3 while it falls from one star width above the top
                // to toY. That path is close to 30° below horizontal. For example, toY = 400 gives
                // a leftward move of 693 px.
                Animation animation = new TranslateAnimation(formX, formX - Math.round(toY * ((float) Math.sqrt(3))), fromY, toY);
                animation.setInterpolator(new LinearInterpolator());
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
                AnimationSet setAnim = new AnimationSet(true);
                alphaAnim.setStartTime(1950);
                setAnim.addAnimation(alphaAnim);
                setAnim.addAnimation(animation);
                setAnim.setInterpolator(new LinearInterpolator());
                // The set's duration and its shared linear interpolator apply to both child
                // animations.
                setAnim.setDuration(3900);
                animation.setFillAfter(true);
                imgStar.startAnimation(setAnim);
            }
        }
    }

    @Bind(R.id.layout_volume)
    LinearLayout layoutVolume;
    boolean isOpenVolume;

    @OnClick(R.id.img_volume)
    public void onClickSetVolume() {
        // Taps within 500 ms of the last accepted tap are ignored, and so are taps while the list
        // is in edit mode. An open speed panel is closed first, so one tap never opens the volume
        // panel on top of it.
        if (System.currentTimeMillis() - lastClickVolume >= 500) {
            lastClickVolume = System.currentTimeMillis();
            if (!fullListAdapter.isEditMode()) {
                if (isOpenSpeed) {
                    closeSpeed(true);
                } else if (isOpenVolume) {
                    closeVolume();
                } else {
                    openVolume();
                }
            }
        }
    }

    @OnClick(R.id.tv_volume_close)
    public void onClickVolumeClose() {
        closeVolume();
    }

    int listHeight;

    /**
     * The volume layout takes the icon's screen x as both its left and right margin, with
     * dimen50px on top. The list then grows from listHeight to dimen180px over 300 ms.
     */
    private void openVolume() {
    int imgLocation2[] = new int[2];
    imgIcon2_1.getLocationOnScreen(imgLocation2);
    RelativeLayout.LayoutParams volumeLayoutParams = (RelativeLayout.LayoutParams) layoutVolume.getLayoutParams();
    volumeLayoutParams.setMargins(imgLocation2[0], getResources().getDimensionPixelOffset(R.dimen.dimen50px), imgLocation2[0], 0);
    layoutVolume.setLayoutParams(volumeLayoutParams);

        isOpenVolume = true;
        // Stops any view animation still running on the layout before it is shown.
        layoutVolume.clearAnimation();

        layoutVolume.setVisibility(View.VISIBLE);
        ValueAnimator mAnimator;
        PropertyValuesHolder propertyValues = PropertyValuesHolder.ofInt("degree", listHeight, getResources().getDimensionPixelOffset(R.dimen.dimen180px));
        mAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValues);    //将 PropertyValuesHolder 交给 Animator

        // These are fresh params, so the list's earlier params are replaced by full-width params
        // aligned to the parent bottom. Only the height comes from the animator.
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue("degree");

                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutList.setLayoutParams(lp);
            }
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.setTarget(layoutList);
        mAnimator.start();
    }
    @Bind(R.id.img_player_speed)
    MyImageView imgSpeedEdit;
    @Bind(R.id.bt_speed_reset)
    MyImageView imgSpeedReset;
    @Bind(R.id.layout_speed_seek)
    RelativeLayout layoutSpeed;
    @Bind(R.id.tv_player_speed)
    TextView tvSpeedEdit;
    @Bind(R.id.anim_speed)
    LottieAnimationView animSpeed;
    @Bind(R.id.tv_close_speed_board)
    TextView tvCloseSpeedBoard;
    @Bind(R.id.circle_seekbar_scale_speed)
    CircularSeekBar circleSeekbarSpeed;
    @Bind(R.id.circle_seekbar_scale)
    CircularSeekBar circleSeekbarPitch;
    @Bind(R.id.scaleSeekBar)
    ClipScaleViewPro scaleSeekBarSpeedAndPitch;

    @OnClick({R.id.img_speed_high, R.id.img_speed_low, R.id.img_pitch_high, R.id.img_pitch_low})
    public void onClickSpeedControl(View view) {
        // The pending update is removed here and posted again 500 ms later at the end. A burst of
        // taps therefore gives one run, 500 ms after the last tap. The early returns in the pitch
        // cases skip the repost and leave runnableUpdateSpeed cancelled.
        handler.removeCallbacks(runnableUpdateSpeed);
        switch (view.getId()) {
            case R.id.img_speed_high:
                // Speed progress steps by one within -33..133. A tap at either bound changes
                // nothing, but the service call below still runs.
                if (circleSeekbarSpeed.getProgress() < 133) {
                    circleSeekbarSpeed.setProgress(circleSeekbarSpeed.getProgress() + 1);
                    scaleSeekBarSpeedAndPitch.setProgressSpeed(circleSeekbarSpeed.getProgress());
                }
                System.out.println("speedProgress:" + circleSeekbarSpeed.getProgress());
                break;
            case R.id.img_speed_low:
                if (circleSeekbarSpeed.getProgress() > -33) {
                    circleSeekbarSpeed.setProgress(circleSeekbarSpeed.getProgress() - 1);
                    scaleSeekBarSpeedAndPitch.setProgressSpeed(circleSeekbarSpeed.getProgress());
                    System.out.println("speedProgress:" + circleSeekbarSpeed.getProgress());
                }
                break;
            case R.id.img_pitch_high:
                // Pitch changes need a login and a VIP member. If the member lookup throws, the
                // VIP dialog is shown as well and nothing is sent to the service.
                if (!FenroRenUtils.isLogin()) {
                    new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                    return;
                } else {
                    try {
                        if (!BaseApplicationLike.getInstance().getMember().isVip()) {
                            new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                        return;
                    }
                }
                if (circleSeekbarPitch.getProgress() > -33) {
                    circleSeekbarPitch.setProgress(circleSeekbarPitch.getProgress() - 1);
                    scaleSeekBarSpeedAndPitch.setProgressPitch(circleSeekbarPitch.getProgress());
                    System.out.println("circleSeekbarPitch:" + circleSeekbarPitch.getProgress());
                }
                break;
            case R.id.img_pitch_low:
                if (!FenroRenUtils.isLogin()) {
                    new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                    return;
                } else {
                    try {
                        if (!BaseApplicationLike.getInstance().getMember().isVip()) {
                            new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                        return;
                    }
                }
                if (circleSeekbarPitch.getProgress() < 133) {
                    circleSeekbarPitch.setProgress(circleSeekbarPitch.getProgress() + 1);
                    scaleSeekBarSpeedAndPitch.setProgressPitch(circleSeekbarPitch.getProgress());
                    System.out.println("circleSeekbarPitch:" + circleSeekbarPitch.getProgress());
                }
                break;
        }
        try {
            // The channel number in speedPlayer goes with the speed and pitch that the scale view
            // derives. A failure is only printed, and the delayed update is still posted.
            serviceMusic.setMusicSpeedAndPitch(speedPlayer, scaleSeekBarSpeedAndPitch.getSpeed(), scaleSeekBarSpeedAndPitch.getPitch());
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(runnableUpdateSpeed, 500);
    }

    @Bind(R.id.layout_brain_list)
    RelativeLayout layoutList;
    boolean isOpenSpeed;
    ValueAnimator animatorSpeed;

    /**
     * Posting with a delay of 0 runs runnableSpeed on the handler's next turn rather than inside
     * this call.
     */
    private void openSpeed() {
        handler.postDelayed(runnableSpeed, 0);
        tvCloseSpeedBoard.setVisibility(View.VISIBLE);
        showView(imgSpeedReset, 300);
        showView(imgSpeedEdit, 300);
        showView(tvSpeedEdit, 300);

        animSpeed.setVisibility(View.VISIBLE);
        animSpeed.setAnimation(darkMode ? "pro_night_android.json" : "pro_day_android.json");

        // The Lottie progress stops at 0.9, not 1. When it ends, the Lottie view fades out and the
        // speed panel fades in, each over 500 ms.
        animatorSpeed = ValueAnimator.ofFloat(0, .9f).setDuration(1200);
        animatorSpeed.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animSpeed.setProgress((float) animation.getAnimatedValue());
            }
        });

        animatorSpeed.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hideView(animSpeed, 500);
                showView(layoutSpeed, 500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animatorSpeed.start();

        // speedPlayer picks the channel (1..3) whose icon and description fill the panel. Any
        // other value, or a null model, leaves the previous contents in place.
        switch (speedPlayer) {
            case 1:
                if (mode1 != null) {
                    Glide.with(this).load(mode1.getResurlTrue()).apply(new RequestOptions()
                            .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgSpeedEdit);
                    imgSpeedEdit.setColorFilter(Color.WHITE);
                    tvSpeedEdit.setText(mode1.getMusicdesc());
                }
                break;
            case 2:
                if (mode2 != null) {
                    Glide.with(this).load(mode2.getResurlTrue()).apply(new RequestOptions()
                            .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgSpeedEdit);
                    imgSpeedEdit.setColorFilter(Color.WHITE);
                    tvSpeedEdit.setText(mode2.getMusicdesc());
                }
                break;
            case 3:
                if (mode3 != null) {
                    Glide.with(this).load(mode3.getResurlTrue()).apply(new RequestOptions()
                            .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgSpeedEdit);
                    imgSpeedEdit.setColorFilter(Color.WHITE);
                    tvSpeedEdit.setText(mode3.getMusicdesc());
                }
                break;
        }
        // This is set before the list starts moving, so a volume tap during the slide already
        // closes the speed panel.
        isOpenSpeed = true;

        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list keeps a fixed height of dimen180px while its bottom margin goes from 0 to
        // -dimen350px over 300 ms, pushing it below the parent's bottom edge.
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimen180px);
        ValueAnimator mAnimator;
        PropertyValuesHolder propertyValues = PropertyValuesHolder.ofInt("margin", 0, -getResources().getDimensionPixelOffset(R.dimen.dimen350px));
        mAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValues);    //将 PropertyValuesHolder 交给 Animator

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int margin = (Integer) animation.getAnimatedValue("margin");

                lp.bottomMargin = margin;
                layoutList.setLayoutParams(lp);
            }
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.setTarget(layoutList);
        mAnimator.start();
    }
}

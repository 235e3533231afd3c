package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.ScrollDetectRecyclerView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.FullBrainListActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.MusicAnim;
import com.ixlanex.brainmusic.model.MusicBrainVolumeModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.NotifyOrAd;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.ui.activity.Effect3DSettingActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.VipDialog;
import com.squareup.otto.Subscribe;
import io.realm.RealmResults;

import rx.Observer;

import xyz.matteobattilana.library.Common.Constants;
import xyz.matteobattilana.library.WeatherView;

public class HomeFragment extends BaseHandlerFragment implements View.OnFocusChangeListener {
    @Bind(R.id.rv_music_list)
    ScrollDetectRecyclerView rvMusicList;
    @Bind(R.id.layout_vip_unjoin)
    LinearLayout layoutVipUnjoin;
    @Bind(R.id.weather_view)
    WeatherView weatherView;
    @Bind(R.id.layout_wave)
    MyRelativeLayout layoutWave;

    @Bind(R.id.layout_volume)
    LinearLayout layoutVolume;

    @Bind(R.id.layout_brain_list)
    RelativeLayout layoutList;
    @Bind(R.id.layout_board)
    RelativeLayout layoutBoard;
    @Bind(R.id.triangleView)
    TriangleView triangleView;
    @Bind(R.id.seek_1)
    AppCompatSeekBar seekBar1;
    @Bind(R.id.seek_2)
    AppCompatSeekBar seekBar2;
    @Bind(R.id.seek_3)
    AppCompatSeekBar seekBar3;
    @Bind(R.id.icon_vip_joined)
    TextView tvVipJoined;
    @Bind(R.id.circle_seekbar_scale)
    CircularSeekBar circleSeekbarPitch;
    @Bind(R.id.tv_pitch)
    TextView tvPitch;
    @Bind(R.id.layout_pitch_block)
    LinearLayout layoutPitchBlock;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    @Bind(R.id.anim_speed)
    LottieAnimationView animSpeed;
    @Bind(R.id.img_scale_wheel_center)
    MyImageView imgWheelCenter;

    private ObjectAnimator animatorBullet;
    private boolean isSpeedRun;

    @Bind(R.id.img_player2_1)
    ImageView imgIcon2_1;
    @Bind(R.id.img_player1_1)
    ImageView imgIcon1_1;

    boolean lastSnowFinish;
    private boolean isResume;
    private AIDL_MUSIC2 serviceMusic;
    private Handler handler;
    private Runnable checkPlayRunnable;
    private Runnable checkHeartRunnable;
    private boolean listMove;
    int listHeight;
    private ValueAnimator valueAnimator;
    private int currentColor;
    boolean darkMode = false;
    private Runnable runnableSpeed;
    private Runnable checkColorRunnable;
    private boolean isPlay1;
    private boolean isPlay2;
    private boolean isPlay3;
    private Runnable runnableBullet;
    ServiceConnection connection;
    private ServiceConnection connectionMusic;
    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    private NotifyOrAd adTimerFinish;
    boolean lastRainFinish;

    private void playDefaultMusic(RealmResults<MusicPlusBrainDefaultModel> plans) {
        // Acts only when exactly three plans are given. Plans 0, 1 and 2 map to players 1, 2 and
        // 3, and each player's volume is set before its track starts.
        if (plans.size() == 3) {
            try {
                serviceMusic.setVolume(1, plans.get(0).getMusic_volume());
                serviceMusic.setVolume(2, plans.get(1).getMusic_volume());
                serviceMusic.setVolume(3, plans.get(2).getMusic_volume());
                serviceMusic.playSingleMusic(plans.get(0).getId(), 1, plans.get(0).getRealPath(), false, plans.get(0).isLastPlay(), plans.get(0).isReadRaw(), plans.get(0).getMusicdesc(), 4, plans.get(0).getMusic_secret());
                serviceMusic.playSingleMusic(plans.get(1).getId(), 2, plans.get(1).getRealPath(), false, plans.get(1).isLastPlay(), plans.get(1).isReadRaw(), plans.get(1).getMusicdesc(), 4, plans.get(1).getMusic_secret());
                serviceMusic.playSingleMusic(plans.get(2).getId(), 3, plans.get(2).getRealPath(), false, plans.get(2).isLastPlay(), plans.get(2).isReadRaw(), plans.get(2).getMusicdesc(), 4, plans.get(2).getMusic_secret());
                int timerWhenPlay = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                // 121 means no timer
                if (timerWhenPlay == 121) {
                    timerWhenPlay = -1;
                }
                // Any stored value other than 121 is passed to the timer unchanged. The default is
                // 30 when nothing is stored.
                serviceMusic.setTimer(timerWhenPlay);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when a service call above threw, so the play check always starts once
            // three plans are given.
            circleSeekBar.setPlaying(false);
            startCheckPlay();

        }
    }

    private void startColorAnimation(int color, long duration) {
        // Cancel the previous animator first so two animators never write the background and tints
        // at the same time.
        if (valueAnimator!=null){
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                int start = (int) startValue;
                int startA = (start >> 24) & 0xff;
                int startR = (start >> 16) & 0xff;
                int startG = (start >> 8) & 0xff;
                int startB = start & 0xff;
                int end = (int) endValue;
                int endA = (end >> 24) & 0xff;
                int endR = (end >> 16) & 0xff;
                int endG = (end >> 8) & 0xff;
                int endB = end & 0xff;
                // Each ARGB channel is blended on its own and shifted back, so no channel spills
                // into its neighbour. For example, going from 0xFF000000 to 0xFF0000FF at fraction
                // 0.5 gives blue (int)(0.5 * 255) = 127, i.e. 0xFF00007F.
                return (int) (startA + (int) (fraction * (endA - startA))) << 24 |
                        (int) (startR + (int) (fraction * (endR - startR))) << 16 |
                        (int) (startG + (int) (fraction * (endG - startG))) << 8 |
                        (int) (startB + (int) (fraction * (endB - startB)));
            }
        }, currentColor, color);
        // currentColor takes the target before the animation runs. If this animation is cancelled
        // midway, the next call interpolates from this target rather than from the colour last
        // drawn.
        currentColor = color;
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    int animatedColor = (int) animation.getAnimatedValue();
                    // In dark mode the root background is left alone, but the triangle centre and
                    // the wheel centre are still tinted.
                    if (!darkMode) {
                        layoutRoot.setBackgroundColor(animatedColor);
                    }
                    triangleView.setCenterColor(animatedColor);
                    imgWheelCenter.setColorFilter(animatedColor);
                } catch (Exception e) {
                }
            }
        });
        valueAnimator.start();
    }
    private boolean isAnyPlay() {
        return isPlay1 || isPlay2 || isPlay3;
    }
    int triangleViewPositionY;
    private void onWindowFocusChange() {
        // A value of 0 means the layout has not been measured yet, so this block runs once after
        // the views have real sizes.
        if (triangleViewPositionY==0) {
            int[] location = new int[2];
            layoutBoard.getLocationOnScreen(location);
            triangleViewPositionY = location[1] + layoutBoard.getHeight();
            // The list fills whatever the root leaves after three fixed dimensions and the wave.
            // For example, if the root is 2000 px, the dimensions resolve to 320, 150 and 80 px,
            // and the wave is 200 px, the list is 1250 px.
            listHeight = layoutRoot.getHeight() - getResources().getDimensionPixelOffset(R.dimen.dimen320px) - getResources().getDimensionPixelOffset(R.dimen.dimen150px) - getResources().getDimensionPixelOffset(R.dimen.dimen80px) - layoutWave.getHeight();
            RelativeLayout.LayoutParams relativeLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
            relativeLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutList.setLayoutParams(relativeLayoutParams2);

            int[] iconLoc = new int[2];
            imgIcon2_1.getLocationOnScreen(iconLoc);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutVolume.getLayoutParams();
            // The left and right margins both equal the icon's on-screen x position.
            layoutParams.setMargins(iconLoc[0], getResources().getDimensionPixelOffset(R.dimen.dimen50px), iconLoc[0], 0);
            layoutVolume.setLayoutParams(layoutParams);

            int leftPadding = Math.round((ScreenUtils.getScreenWidth(getContext()) / 4.0f - imgIcon1_1.getWidth()) / 2.0f);
        }
    }

    private void cycleScaleAnimation(View triangle) {
        Utils.delayLoad(1000, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // The delayed callback can fire after the view is gone, so the animation starts
                // only while a view exists.
                if (getView() != null) {
                    AlphaAnimation alpha = new AlphaAnimation(1, 0);
                    // Grows from nothing to 1.4x about its centre over 2000 ms while fading out.
                    // It runs once, 1 s after the call.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.4f, 0.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    AnimationSet animationSet = new AnimationSet(true);
                    alpha.setStartTime(1500);
                    animationSet.addAnimation(alpha);
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.setInterpolator(new LinearInterpolator());
                    animationSet.setDuration(2000);
                    triangle.startAnimation(animationSet);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pending runnables are removed first so none of them runs against unbound views.
        handler.removeCallbacks(checkPlayRunnable);
        handler.removeCallbacks(runnableSpeed);
        handler.removeCallbacks(checkColorRunnable);
        handler.removeCallbacks(checkHeartRunnable);

        // Each unbind is in its own try. unbindService throws when the connection is not
        // registered, and that failure must not skip the second unbind.
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getActivity().unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Subscribe
    public void initPlayControlBus(MusicBrainVolumeModel volumeModel) {
        switch (volumeModel.getPlayer()) {
            case 1:
                // The volume is a fraction scaled to progress. For example, 0.5 gives 50, and any
                // remainder after the cast is truncated. Players other than 1 to 3 are ignored.
                seekBar1.setProgress((int) (volumeModel.getVolume() * 100));
                break;
            case 2:
                seekBar2.setProgress((int) (volumeModel.getVolume() * 100));
                break;
            case 3:
                seekBar3.setProgress((int) (volumeModel.getVolume() * 100));
                break;
            default:
                break;
        }
    }
    @Subscribe
    public void onLoadScrollPic(ScrollPic scrollPic) {
        // The stored ad is replaced only when the event carries one, so a null keeps the previous
        // value.
        if (scrollPic.getActivity_music_end() != null) {
            adTimerFinish = scrollPic.getActivity_music_end();
        }
    }

    @OnClick(R.id.rl_3d_entry)
    public void onClick3DEntry() {
        onClickGoEffect3D();
    }

    @Override
    public void onStop() {
        // Remember whether the speed animation was running so onResume can restart it.
        isSpeedRun = animSpeed.isAnimating();
        animSpeed.cancelAnimation();
        super.onStop();
    }

    @Override
    public void onPause() {
        // Only the play and heart checks stop on pause. onResume posts them again after 500 ms.
        handler.removeCallbacks(checkPlayRunnable);
        handler.removeCallbacks(checkHeartRunnable);
        isResume = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;

        handler.postDelayed(checkPlayRunnable, 500);
        handler.postDelayed(checkHeartRunnable, 500);
        if (isSpeedRun)
            animSpeed.playAnimation();
        // A logged-out user, or any failure reading membership, gets the non-VIP board.
        if (!FenroRenUtils.isLogin()) {
            setNoVipSpeedBoard();
        } else {
            try {
                boolean isVip = BaseApplicationLike.getInstance().getMember().isVip();
                if (isVip) {
                    setVipSpeedBoard();
                } else {
                    setNoVipSpeedBoard();
                }
            } catch (Exception e) {
                e.printStackTrace();
                setNoVipSpeedBoard();
            }
        }
    }

    @OnClick(R.id.layout_vip_unjoin)
    public void onClickJoinVip() {
        new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
    }
    private void setNoVipSpeedBoard() {
        layoutVipUnjoin.setVisibility(View.VISIBLE);
        tvVipJoined.setVisibility(View.GONE);
        layoutPitchBlock.setVisibility(View.VISIBLE);
        tvPitch.setVisibility(View.INVISIBLE);
        circleSeekbarPitch.setVisibility(View.INVISIBLE);
    }
    private void setVipSpeedBoard() {
        layoutVipUnjoin.setVisibility(View.GONE);
        tvVipJoined.setVisibility(View.VISIBLE);
        layoutPitchBlock.setVisibility(View.GONE);
        tvPitch.setVisibility(View.VISIBLE);
        circleSeekbarPitch.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_list)
    public void onClickGoListType() {
        Intent intent = new Intent(getContext(), FullBrainListActivity.class);
        // Request code 789 is matched in onActivityResult, where RESULT_OK reloads the list.
        startActivityForResult(intent, 789);
        getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
    }
    public void onClickGoEffect3D() {
        Intent intent = new Intent(getContext(), Effect3DSettingActivity.class);
        // Request code 39 has no case in onActivityResult, so its result falls to default.
        startActivityForResult(intent, 39);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Every handled request code acts only on RESULT_OK. Code 453 also requires a
            // logged-in user.
            case 453:
                if (resultCode == Activity.RESULT_OK) {
                    if (FenroRenUtils.isLogin()) {
                        onClickHeartMessage();
                    }
                }
                break;
            case 789:
                if (resultCode == Activity.RESULT_OK) {
                    queryBrainList();
                }
                break;
            case 915:
                if (resultCode == Activity.RESULT_OK) {
                    onClickBrainCommunity();
                }
                break;
            default:
                break;
        }
    }

    private void moveToPosition(int n) {
        int firstItem = ((GridLayoutManager) rvMusicList.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((GridLayoutManager) rvMusicList.getLayoutManager()).findLastVisibleItemPosition();
        if (n <= firstItem) {
            rvMusicList.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt indexes only the attached children, so the adapter position is offset by
            // the first visible one. Scrolling by that child's top moves it to the top edge.
            int top = rvMusicList.getChildAt(n - firstItem).getTop();
            rvMusicList.scrollBy(0, top);
        } else {
            // A target below the visible range is only scrolled into view. listMove records that
            // this happened.
            rvMusicList.scrollToPosition(n);
            listMove = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view comes from the base class. Binding must happen before it is returned so the
        // fields are set.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void showBulletScreen() {
        try {
            // Only VIP members with the Christmas flag set get the bullet screen. Any exception
            // while reading membership is swallowed.
            if (BaseApplicationLike.getInstance().getMember().isVip() && BaseApplicationLike.getInstance().isShowChristmas())
                if (animatorBullet == null || !animatorBullet.isRunning()) {
                    // Remove before posting so at most one bullet runnable is pending.
                    handler.removeCallbacks(runnableBullet);
                    handler.postDelayed(runnableBullet, 500);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRain(MusicAnim animModel) {
        // Rain starts only for type 1 with params, and only when neither snow nor a previous rain
        // is still running.
        if (animModel != null && animModel.getAnimation_type() == 1 && animModel.getAnimation_params() != null && lastSnowFinish && lastRainFinish) {
            lastRainFinish = false;
            weatherView.setWeather(Constants.WeatherStatus.RAIN)
                    .setCurrentLifeTime(animModel.getAnimation_params().getLeft_time())
                    .setCurrentFadeOutTime(animModel.getAnimation_params().getFadeout_time())
                    .setCurrentParticles(animModel.getAnimation_params().getParticles())
                    .setFPS(animModel.getAnimation_params().getFps())
                    .setCurrentAngle(animModel.getAnimation_params().getAngle())
                    .setOrientationMode(Constants.OrientationStatus.DISABLE)
                    .startAnimation();
            Utils.delayLoad(2000, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // If the view is gone by then, lastRainFinish stays false and later calls
                    // start no rain.
                    if (getView() != null) {
                        weatherView.stopAnimation();
                        lastRainFinish = true;
                    }
                }
            });
        }
    }

}

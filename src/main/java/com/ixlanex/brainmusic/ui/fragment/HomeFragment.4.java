package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.ClipScaleViewPro;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.MainMenuAction;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;
import com.ixlanex.brainmusic.ui.activity.BottomMenuManageActivity;
import com.ixlanex.brainmusic.ui.activity.LikeBrainActivity;
import com.ixlanex.brainmusic.ui.activity.SoundLabPrepareActivity;
import com.ixlanex.brainmusic.utils.PermissionUtils;
import com.squareup.otto.Subscribe;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;

/**
 * Home screen with the sleep-timer dial, the speed and pitch dials for the current player, and the
 * top-right menu. Player calls go through serviceMusic, and each call catches its own exception so
 * a failed call never stops the UI update that follows.
 */
public class HomeFragment extends BaseHandlerFragment implements
        View.OnFocusChangeListener {

    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    @Bind(R.id.circle_seekbar_scale_speed)
    CircularSeekBar circleSeekbarSpeed;
    @Bind(R.id.circle_seekbar_scale)
    CircularSeekBar circleSeekbarPitch;

    @Bind(R.id.tv_speed)
    TextView tvSpeed;
    @Bind(R.id.tv_pitch)
    TextView tvPitch;
    @Bind(R.id.tv_timer)
    TextView nowTime;

    @Bind(R.id.scaleSeekBar)
    ClipScaleViewPro scaleSeekBarSpeedAndPitch;
    @Bind(R.id.refresh_grid)
    StressRefreshLayout refreshLayout;
    /**
     * The tracks on players 1, 2 and 3. They are read by index through speedPlayer.
     */
    MusicPlusBrainListModel mode1;
    MusicPlusBrainListModel mode2;
    MusicPlusBrainListModel mode3;
    @Bind(R.id.img_menu_right)
    ImageView imgRightPlus;

    private EasyPopup menuPopup;
    private Realm realm;
    //当前正在使用哪一个播放器
    private int speedPlayer;
    private AIDL_MUSIC2 serviceMusic;
    private int timeSet;
    XinChaoRefreshHandler ptrHandler;
    public void onClickBtPermission() {
        // The whitelist prompt appears only while the backgroundPermissionRemind preference is
        // true. It defaults to true.
        if (BaseApplicationLike.getInstance().sp.getBoolean("backgroundPermissionRemind", true)) {
            PermissionUtils.whiteListMatters(getActivity());
        }
    }
    @Override
    protected void setListener() {
        refreshLayout.setPtrHandler(ptrHandler);
        refreshLayout.setLoadingMinTime(3000);
        circleSeekBar.setOnPointerClickListener(new CircularSeekBar.OnPointerClickListener() {
            @Override
            public void onClick(CircularSeekBar seekBar) {
                try {
                    serviceMusic.brainPlayOrPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing this flag while dragging and setting it again on release or on a
                // pointer click keeps the dial state consistent for whatever reads it.
                enableGetTime = true;
                OttoBus.getInstance().post("SendCheckTimer");
            }
        });
        circleSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar,
                                          int progress, boolean fromUser) {
                long timems;
                if (fromUser) {
                    try {
                        // Sent on every user-driven change, before the final value is sent on
                        // release in setTimer(). It is a different value from the -1 that
                        // setTimer() sends for unlimited.
                        serviceMusic.setTimer(-2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (progress <= 30) {
                        timems = progress * minuteUnit;
                    } else {
                        // Above 30 the dial covers 90 more minutes in 29 steps. For example,
                        // progress 31 gives round(33.1) = 33 minutes, 45 gives round(76.55) = 77,
                        // and 59 gives 120.
                        timems = (Math.round((progress - 30) / 29f * 90 + 30)) * minuteUnit;
                    }
                    // Only the label changes while dragging. The maximum is shown as unlimited
                    // here, and setTimer() sends it as -1 when the finger lifts.
                    if (progress == circularSeekBar.getMax()) {
                        showTipsShort(getStringRes(R.string.str_tips_ultimate_timer));
                        nowTime.setText("∞");
                    } else {
                        nowTime.setText(Utils.getTimeString(timems));
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                setTimer();
                enableGetTime = true;
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                enableGetTime = false;
            }

        });
        scaleSeekBarSpeedAndPitch.setSpeedChangeListener(new ClipScaleViewPro.SpeedChangeListener() {
            @Override
            public void onSpeedTextChange(String speedText) {
                tvSpeed.setText(speedText);
            }

            @Override
            public void onPitchTextChange(String pitchText) {
                tvPitch.setText(pitchText);
            }
        });

        circleSeekbarSpeed.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    scaleSeekBarSpeedAndPitch.setProgressSpeed(progress);
                    try {
                        serviceMusic.setMusicSpeedAndPitch(speedPlayer, scaleSeekBarSpeedAndPitch.getSpeed(), scaleSeekBarSpeedAndPitch.getPitch());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                // Maps the active player (1 to 3) to the id of its track. If no track is loaded or
                // the player is unknown, the id is -1, the query finds no row, and nothing is
                // written.
                final int speedId;
                switch (speedPlayer) {
                    case 1:
                        speedId = mode1 == null ? -1 : mode1.getId();
                        break;
                    case 2:
                        speedId = mode2 == null ? -1 : mode2.getId();
                        break;
                    case 3:
                        speedId = mode3 == null ? -1 : mode3.getId();
                        break;
                    default:
                        speedId = -1;
                        break;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findAll().size() > 0) {
                            MusicPlusBrainListModel brain = realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findFirst();
                            brain.setSpeed(scaleSeekBarSpeedAndPitch.getSpeed());
                            // Marks the row as changed so it is included in the next sync.
                            brain.setNeedSync(true);
                        }
                    }
                });
                // runnableSpeed runs only 100 ms after the last release. Touching either dial
                // again within that time cancels it through onStartTrackingTouch.
                handler.postDelayed(runnableSpeed, 100);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                // Cancels any follow-up still pending from the previous release on either dial.
                handler.removeCallbacks(runnableSpeed);
            }

        });

        circleSeekbarPitch.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    scaleSeekBarSpeedAndPitch.setProgressPitch(progress);
                    System.out.println("getPitch:" + scaleSeekBarSpeedAndPitch.getPitch());
                    try {
                        serviceMusic.setMusicSpeedAndPitch(speedPlayer, scaleSeekBarSpeedAndPitch.getSpeed(), scaleSeekBarSpeedAndPitch.getPitch());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                final int speedId;
                switch (speedPlayer) {
                    case 1:
                        speedId = mode1 == null ? -1 : mode1.getId();
                        break;
                    case 2:
                        speedId = mode2 == null ? -1 : mode2.getId();
                        break;
                    case 3:
                        speedId = mode3 == null ? -1 : mode3.getId();
                        break;
                    default:
                        speedId = -1;
                        break;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findAll().size() > 0) {
                            MusicPlusBrainListModel brain = realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findFirst();
                            brain.setPitch(scaleSeekBarSpeedAndPitch.getPitch());
                            brain.setNeedSync(true);
                        }
                    }
                });
                // The pitch dial shares runnableSpeed with the speed dial, so releasing either one
                // schedules the same follow-up.
                handler.postDelayed(runnableSpeed, 100);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                handler.removeCallbacks(runnableSpeed);
            }

        });

    }

    /**
     * 点击右上角的三个点，将会执行
     *
     * @param action 动作
     */
    @Subscribe

    public void onClickMainMenu(MainMenuAction action) {
        // Action codes: 0 share, 1 random, 2 collect, 6 list type, 7 3D effect, 8 community, 10
        // sound lab, 11 bottom menu management. Any other code does nothing.
        switch (action.getActionType()) {
            case 0:
                onClickShare();

                break;
            case 1:

                onClickRandom();

                break;
            case 2:

                onClickCollect();

                break;
            case 6:

                onClickGoListType();

                break;
            case 7:

                onClickGoEffect3D();

                break;
            case 8:
                onClickBrainCommunity();
                break;
            case 10:
                Intent intent = new Intent(getActivity(), SoundLabPrepareActivity.class);
                startActivity(intent);
                // Clears the flag and tells the fragment to stop the sound-lab animation, so it is
                // not shown again after the first visit.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("showAnimZzzzLab", false).apply();
                OttoBus.getInstance().post("HomeFragmentCloseAnimZzzz");
                break;
            case 11:
                // Uses request code 12. Falling through into default has no effect.
                startActivityForResult(new Intent(getContext(), BottomMenuManageActivity.class), 12);
            default:
                break;
        }
    }

    private void onClickBrainCommunity() {
        startActivity(new Intent(getContext(), ArticleListV2Activity.class));
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_home;
    }


    @OnClick({R.id.img_home_1, R.id.img_text_1})
    void onClickImg1() {
        try {
            serviceMusic.singlePlayOrPause(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialTimer();
    }
    @OnClick(R.id.txt_resets)
    public void resetSpeed() {
        try {
            // Speed 1 and pitch 0 are the neutral values. Progress 50 is the dial midpoint that
            // matches them.
            serviceMusic.setMusicSpeedAndPitch(speedPlayer, 1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        circleSeekbarSpeed.setProgressAnim(50);
        scaleSeekBarSpeedAndPitch.setProgressSpeedAnim(50);
        circleSeekbarPitch.setProgressAnim(50);
        scaleSeekBarSpeedAndPitch.setProgressPitchAnim(50);
        final int speedId;
        switch (speedPlayer) {
            case 1:
                speedId = mode1 == null ? -1 : mode1.getId();
                break;
            case 2:
                speedId = mode2 == null ? -1 : mode2.getId();
                break;
            case 3:
                speedId = mode3 == null ? -1 : mode3.getId();
                break;
            default:
                speedId = -1;
                break;
        }
        // Unlike the dial listeners, this write runs synchronously on the calling thread.
        realm.beginTransaction();
        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findAll().size() > 0) {
            MusicPlusBrainListModel brain = realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findFirst();
            brain.setSpeed(1.0f);
            brain.setPitch(0f);
            brain.setNeedSync(true);
            realm.insertOrUpdate(brain);
        }
        realm.commitTransaction();
    }

    @OnClick({R.id.img_home_2, R.id.img_text_2})
    void onClickImg2() {
        try {
            serviceMusic.singlePlayOrPause(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialTimer();
    }

    @OnClick({R.id.img_home_3, R.id.img_text_3})
    void onClickImg3() {

        try {
            serviceMusic.singlePlayOrPause(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialTimer();
    }

    boolean alreadyStartTimer;

    /**
     * 启动定时器
     */
    private synchronized void initialTimer() {
        // Runs only until the user first sets a timer, and only while the dial is at 0. Playing a
        // track then starts the default timer.
        if (!alreadyStartTimer) {
            //若是还未设置过定时器
            if (circleSeekBar.getProgress() == 0) {
                // The default is 30 minutes. A stored 121 means unlimited and puts the dial at its
                // maximum. The service still receives the raw minute value.
                int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                circleSeekBar.setProgress(minute == 121 ? circleSeekBar.getMax() : getRealTimeProgress(minute * 60 * 1000));
                try {
                    serviceMusic.setTimer(minute);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            System.out.println("initialTimer setTimer");
        }
    }

    /**
     * Multiplier that turns a minute count from the dial into the value passed to
     * Utils.getTimeString().
     */
    private int minuteUnit;

    private void setTimer() {
        // Once the user has set a timer, initialTimer() no longer applies the default.
        alreadyStartTimer = true;
        int minute;
        // Both ends of the dial mean no time limit. A progress of 0 is treated the same as the
        // maximum, and timeSet is reset to 0.
        if (circleSeekBar.getProgress() == circleSeekBar.getMax() || circleSeekBar.getProgress() == 0) {
            try {
                serviceMusic.setTimer(-1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            nowTime.setText("∞");
            timeSet = 0;
        } else {
            if (circleSeekBar.getProgress() <= 30) {
                minute = circleSeekBar.getProgress();
            } else {
                // Same progress-to-minutes curve as in onProgressChanged, so the minutes sent
                // match the label shown while dragging.
                minute = (Math.round((circleSeekBar.getProgress() - 30) / 29f * 90 + 30));

            }
            try {
                serviceMusic.setTimer(minute);
            } catch (Exception e) {
                e.printStackTrace();
            }
            toastTimer(true);
            // Stores the dial progress, not the minutes, so a progress of 45 is stored as 45
            // rather than 77.
            timeSet = circleSeekBar.getProgress();
        }
    }

    @OnClick(R.id.layout_menu_collection)
    public void onClickMenuCollect() {
        startActivity(new Intent(getContext(), LikeBrainActivity.class).putExtra("mode", 1));
    }

    @OnClick(R.id.btn_right_menu)
    public void onClickMenu() {
        // A new popup and new listeners are built on every tap.
        menuPopup = new EasyPopup(getContext())
                .setContentView(R.layout.layout_popup_brain_right_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        menuPopup.getView(R.id.layout_share_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any of the three tracks has needcoin "1", the share goes to the community
                // through the bus and the popup stays open. Otherwise the normal share runs and
                // the popup closes.
                if ("1".equals(mode1.getNeedcoin()) || "1".equals(mode2.getNeedcoin()) || "1".equals(mode3.getNeedcoin())) {
                    OttoBus.getInstance().post("shareBrainToCommunity");
                } else {
                    onClickMainMenu(new MainMenuAction(0));
                    menuPopup.dismiss();
                }
            }
        });

        menuPopup.getView(R.id.layout_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LikeBrainActivity.class));
                menuPopup.dismiss();
            }
        });

        menuPopup.getView(R.id.layout_random).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMainMenu(new MainMenuAction(1));
                menuPopup.dismiss();

            }
        });


        menuPopup.getView(R.id.layout_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMainMenu(new MainMenuAction(2));
                menuPopup.dismiss();
            }
        });

        menuPopup.getView(R.id.layout_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMainMenu(new MainMenuAction(6));
                menuPopup.dismiss();
            }
        });

        // Plays the reverse of the open animation on the plus icon whenever the popup closes,
        // whatever the reason.
        menuPopup.setOnDismissListener(() -> {
            Animation animationClose = AnimationUtils.loadAnimation(getContext(), R.anim.anim_breathe_panel_button_close);
            animationClose.setFillEnabled(false);
            animationClose.setFillAfter(true);
            imgRightPlus.startAnimation(animationClose);
            animationClose.setInterpolator(new OvershootInterpolator(5f));
        });
        // checkCollect() returning -1 means the current mix can still be liked. That choice sets
        // the icon glyph, its colour and its label.
        boolean canLike = checkCollect() == -1;
        ((IconTextView) menuPopup.getView(R.id.icon_like_human)).setIconText(canLike ? "&#xe6b6;" : "&#xe6b7;");
        TypedValue colorTextSecondary = new TypedValue();
        // Resolves the theme's secondary text colour so the icon in its not-liked state follows
        // the active theme.
        getActivity().getTheme().resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        ((IconTextView) menuPopup.getView(R.id.icon_like_human)).setTextColor(canLike ? ContextCompat.getColor(getContext(), colorTextSecondary.resourceId) : Color.parseColor("#FF8398"));
        ((TextView) menuPopup.getView(R.id.tv_like_or_unlike)).setText(canLike ? "添加喜欢" : "取消喜欢");
        // The popup hangs below the right-menu container. The plus icon plays its open animation
        // at the same time, and dismissing the popup plays the close animation.
        menuPopup.showAsDropDown(getActivity().findViewById(R.id.layout_img_menu_right), 0, 0);

        Animation animationOpen = AnimationUtils.loadAnimation(getContext(), R.anim.anim_breathe_panel_button_open);
        animationOpen.setFillEnabled(false);
        animationOpen.setFillAfter(true);
        imgRightPlus.startAnimation(animationOpen);
        animationOpen.setInterpolator(new OvershootInterpolator(5f));

    }

    private void showTipsShort(String s) {
        OttoBus.getInstance().post(new ToastModel(s));
    }

    private void showTipsShort(@StringRes int resId) {
        OttoBus.getInstance().post(new ToastModel(getStringRes(resId)));
    }

    private void showTipsAlways(String s) {
        OttoBus.getInstance().post(new ToastModel(s, true));
    }

    private void showTipsAlways(@StringRes int resId) {
        OttoBus.getInstance().post(new ToastModel(getStringRes(resId), true));
    }

    private void toastTimer(boolean enable) {
        if (enable) {
            int minute;
            if (circleSeekBar.getProgress() <= 30) {
                minute = circleSeekBar.getProgress();
            } else {
                minute = (Math.round((circleSeekBar.getProgress() - 30) / 29f * 90 + 30));
            }
            // Under an hour the tip shows minutes. Whole hours show hours only. Anything else
            // shows both, so 77 minutes appears as 1 hour 17 minutes. Each number is padded with
            // spaces.
            if (minute < 60) {
                showTipsShort(getStringRes(R.string.str_tips_already_set_minute, (" " + minute + " ")));
            } else {
                if (minute % 60 == 0) {
                    showTipsShort(getStringRes(R.string.str_tips_already_set_hour, (" " + minute / 60 + " ")));
                } else {
                    showTipsShort(getStringRes(R.string.str_tips_already_set_hour_minute, (" " + minute / 60 + " "), (" " + minute % 60 + " ")));
                }
            }
        } else {
            showTipsShort(getStringRes(R.string.str_tips_already_cancel));
        }
    }

    private Runnable runnableSpeed;
    private boolean enableGetTime;

    private Handler handler;

}

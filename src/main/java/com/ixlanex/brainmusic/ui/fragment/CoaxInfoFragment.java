/*
 * Shows one star's sleep-story audio page and keeps it in step with a background music service
 * reached over AIDL. A Handler-driven runnable polls that service every 100 ms and copies
 * position, duration, play mode, play state and sleep-timer state into the views. The first
 * successful binding loads the star list into the service playlist and picks starId.
 * loadStarAllData then fires the details request (loadStartInfo) and the fans request
 * (loadCoaxFansList) independently; the details response sets coaxStarInfo, which many click
 * handlers need before they act. Bus events (a star picked elsewhere, login, lighten, praise
 * updates) and a change in the service's playing id all re-enter loadStarAllData. Around this sit
 * a height-animated bottom panel with a two-page pager, two share posters snapshotted to a file
 * over a blurred backdrop, a web-link share sheet and a Realm-backed like toggle in the overflow
 * menu.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CoaxMainPagerAdapter;
import com.ixlanex.brainmusic.adapter.CoaxTagAdapter;
import com.ixlanex.brainmusic.adapter.ShareCoaxWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.CoaxFansDetails;
import com.ixlanex.brainmusic.model.CoaxFansModel;
import com.ixlanex.brainmusic.model.CoaxFansPraiseCountUpdateModel;
import com.ixlanex.brainmusic.model.CoaxLightenNew;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.ui.activity.CoaxStarListActivity;
import com.ixlanex.brainmusic.ui.activity.LikeCoaxActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.CoaxLightenStarDialog;
import com.ixlanex.brainmusic.view.CoaxStarIntroDialog;
import com.ixlanex.brainmusic.view.GeneralTextDialog;
import com.ixlanex.brainmusic.view.UserCoaxInfoDialog;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.wasabeef.blurry.Blurry;

import rx.Observer;

public class CoaxInfoFragment extends BaseHandlerFragment implements UMShareListener {

    /**
     * Request code passed to LoginUtils.doLogin from onViewClickedSendNew.
     */
    public static final int LOGIN_REQUEST = 332;

    public static CoaxInfoFragment newInstance() {
        return new CoaxInfoFragment();
    }

    @Bind(R.id.layout_user_new_post_share)
    LinearLayout layoutUserNewPostShare; //分享使用的我的投稿展示
    @Bind(R.id.tv_user_name_share)
    TextView tvUserNameShare;
    @Bind(R.id.img_user_avatar_share)
    MyImageView imgUserAvatarShare;
    @Bind(R.id.img_star_avatar_share2)
    ImageView imgStarAvatarShare2;
    @Bind(R.id.img_star_avatar_share)
    MyImageView imgStarAvatarShare;
    @Bind(R.id.layout_icon_share)
    RoundCornerRelativeLayout layoutIconShare;
    @Bind(R.id.layout_icon)
    RoundCornerRelativeLayout layoutIcon;
    @Bind(R.id.img_qzone)
    MyImageView imgQzone;
    @Bind(R.id.layout_shareQzone)
    LinearLayout layoutShareQzone;
    @Bind(R.id.img_weibo)
    MyImageView imgWeibo;
    @Bind(R.id.layout_shareWeibo)
    LinearLayout layoutShareWeibo;
    @Bind(R.id.layout_shareWechatMoment)
    LinearLayout layoutShareWechatMoment;
    @Bind(R.id.img_share_qrcode)
    MyImageView imgShareQrcode;
    @Bind(R.id.tv_share_text)
    TextView tvShareText;
    @Bind(R.id.layout_shareWechat)
    LinearLayout layoutShareWechat;
    @Bind(R.id.img_qq)
    MyImageView imgQq;
    @Bind(R.id.layout_shareQQ)
    LinearLayout layoutShareQQ;
    /**
     * Poster area captured into a bitmap by the first group of share cases in handler(int);
     * whatever this view shows at that moment is what gets shared.
     */
    @Bind(R.id.layout_share_view)
    View shareView;
    @Bind(R.id.img_wechat)
    MyImageView imgWechat;
    @Bind(R.id.img_wechat_friend)
    MyImageView imgWechatFriend;
    @Bind(R.id.layout_close_share)
    LinearLayout layoutCloseShare;
    @Bind(R.id.layout_share)
    RelativeLayout layoutShare;
    @Bind(R.id.layout_cloud_users)
    TagCloudView layoutCloudUsers;
    @Bind(R.id.icon_coax_intro)
    IconTextView iconCoaxIntro;
    @Bind(R.id.tv_coax_score)
    TextView tvCoaxScore;
    @Bind(R.id.tv_send_new)
    TextView tvSendNew;
    @Bind(R.id.img_radio_item_cover)
    MyImageView imgRadioItemCover;
    @Bind(R.id.layout_item_radio_cover)
    LinearLayout layoutItemRadioCover;
    @Bind(R.id.tv_coax_star_name)
    TextView tvCoaxStarName;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.img_menu_right)
    MyImageView imgMenuRight;
    @Bind(R.id.layout_img_menu_right_3)
    LinearLayout layoutImgMenuRight;
    @Bind(R.id.tv_title_right_text)
    IconTextView tvTitleRightText;
    @Bind(R.id.tv_title_close)
    LinearLayout tvTitleClose;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.img_timer)
    IconTextView imgTimer;
    @Bind(R.id.layout_bg)
    RoundCornerRelativeLayout layoutBg;
    @Bind(R.id.img_disc)
    RotateAnimationImageView imgDisc;
    @Bind(R.id.tv_timer)
    TextView tvTimer;
    @Bind(R.id.img_collect_share_close)
    MyImageView imgCollectShareClose;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.img_play)
    IconTextView imgPlay;
    @Bind(R.id.img_play_cycle_mode)
    IconTextView imgPlayCycleMode;
    @Bind(R.id.layout_radio)
    RelativeLayout layoutRadio;
    /**
     * Despite its name this bar shows playback progress in whole seconds: the polling runnable
     * sets max and progress from milliseconds divided by 1000, and releasing it seeks the service
     * to progress times 1000.
     */
    @Bind(R.id.seek_alarm_volume)
    AppCompatSeekBar seekAlarmVolume;
    @Bind(R.id.layout_radio_progress)
    RelativeLayout layoutRadioProgress;
    @Bind(R.id.img_play_previous)
    IconTextView imgPlayPrevious;
    @Bind(R.id.img_play_next)
    IconTextView imgPlayNext;
    @Bind(R.id.layout_radio_board)
    LinearLayout layoutRadioBoard;
    @Bind(R.id.tv_duration_time)
    TextView tvDurationTime;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    /**
     * Receives the blurred capture of rootView made in showBlur; its alpha is faded in and out to
     * show or hide the backdrop behind a share poster.
     */
    @Bind(R.id.blurring_view)
    ImageView mBlurringView;
    @Bind(R.id.img_icon_comment)
    IconTextView imgIconComment;
    @Bind(R.id.img_icon_radio_list)
    IconTextView imgIconRadioList;
    @Bind(R.id.tv_radio_list_count)
    TextView tvRadioListCount;
    @Bind(R.id.tv_radio_comment_count)
    TextView tvRadioCommentCount;
    @Bind(R.id.layout_comment_button)
    LinearLayout layoutCommentButton;
    @Bind(R.id.layout_radio_list_button)
    LinearLayout layoutRadioListButton;
    @Bind(R.id.layout_tab_comment_and_play_list)
    LinearLayout layoutTabCommentAndPlayList;
    /**
     * Its height is animated between 0 and listHeight to open and close the comment and list
     * panel; the same layout params object is changed on every animation frame.
     */
    @Bind(R.id.layout_bottom_list)
    RelativeLayout layoutBottomList;
    @Bind(R.id.layout_see_all_article)
    LinearLayout layoutSeeAllArticle;
    /**
     * Pages come from CoaxMainPagerAdapter, created on the first panel open; index 0 is the
     * comment page and index 1 the list page, matching setPagerPosition.
     */
    @Bind(R.id.vp_coax_list_and_user_info)
    ViewPager vpCoaxListAndUserInfo;
    @Bind(R.id.layout_menu_shadow)
    View layoutMenuShadow;
    @Bind(R.id.layout_sleep_article_info_normal_bottom)
    RelativeLayout layoutSleepArticleInfoNormalBottom;
    @Bind(R.id.layout_share_2)
    RelativeLayout layoutShare2;
    @Bind(R.id.img_share_qrcode_2)
    MyImageView imgShareQrcode2;
    @Bind(R.id.tv_star_name_share_2)
    TextView tvStarShare2;
    /**
     * Poster area captured by the second group of share cases in handler(int) and filled by
     * showShare2.
     */
    @Bind(R.id.layout_share_view_2)
    View shareView2;
    @Bind(R.id.layout_close_share_2)
    LinearLayout layoutCloseShare2;
    @Bind(R.id.layout_user_new_post)
    LinearLayout layoutUserNewPost;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.img_user_avatar)
    MyImageView imgUserAvatar;

    /**
     * Id of the star whose details are shown. initView reads it from the coax_id extra, where -1
     * means none; loadStarList replaces -1 with the first listed star, and the polling runnable
     * overwrites it when the service starts playing a different id.
     */
    private int starId;
    /**
     * Link encoded into the first poster's QR code; only a non-empty share_link from the fans
     * response replaces it, so an empty reply keeps the previous value.
     */
    private String shareLink = "";
    /**
     * Set after the first onServiceConnected so that loadStarList, which clears and refills the
     * service playlist, runs once per fragment instance even though onResume binds again each
     * time.
     */
    private boolean hasInitService = false;
    /**
     * AIDL proxy to the music service, null until the first connection; the polling runnable and
     * the control handlers catch Exception around their service calls.
     */
    public AIDL_MUSIC2 serviceMusic;
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            // Turns the raw binder into the AIDL proxy used by every later playback call.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // Removing before posting keeps a single polling chain in the queue; posting twice
            // would leave two chains that each reschedule themselves.
            handler.removeCallbacks(runnableCheckPlayState);
            handler.postDelayed(runnableCheckPlayState, 100);
            // Only the first binding loads the star list; later rebinds from onResume just restart
            // polling.
            if (!hasInitService) {
                loadStarList();
            }
            hasInitService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Starting the service before binding keeps it alive after onStop unbinds, so playback can
        // continue while this screen is hidden.
        Intent intentMusic = new Intent(getContext(), MusicPlusBrainService.class);
        getContext().startService(intentMusic);
        getContext().bindService(intentMusic, connectionMusic, Context.BIND_AUTO_CREATE);
    }

    /**
     * A no-argument Handler uses the Looper of the thread that constructs the fragment; every
     * runnable and delay in this class goes through it.
     */
    private Handler handler = new Handler();
    /**
     * False while a newly chosen star is loading. The polling runnable follows the service's
     * playing id only when this is true, so it cannot pull starId back to the old track before the
     * new star's details arrive.
     */
    private boolean isInit = false;
    private boolean isClickOtherStar = false;
    private boolean isPostLighten = false;

    // 定时刷新播放进度、播放模式和定时状态
    private Runnable runnableCheckPlayState = new Runnable() {
        @Override
        public void run() {
            // getCoaxPlayPosition() is read as {position, duration} in milliseconds; a negative
            // duration is shown as 0.
            try {
                tvDurationTime.setText(Utils.getTimeString(serviceMusic.getCoaxPlayPosition()[1] >= 0
                        ? serviceMusic.getCoaxPlayPosition()[1] : 0L));
                tvCurrentTime.setText(Utils.getTimeString(serviceMusic.getCoaxPlayPosition()[0]));
                // Maps the service's int mode onto the cycle-mode icon; an unknown mode leaves the
                // icon as it was.
                switch (serviceMusic.getCurrentCoaxPlayMode()) {
                    case RADIO_MODE_SINGLE_PLAY:
                        imgPlayCycleMode.setIconText("&#xe63b;");
                        break;
                    case RADIO_MODE_SINGLE_LOOP:
                        imgPlayCycleMode.setIconText("&#xe63c;");
                        break;
                    case RADIO_MODE_LIST_CYCLE:
                        imgPlayCycleMode.setIconText("&#xe63d;");
                        break;
                    case RADIO_MODE_RANDOM:
                        imgPlayCycleMode.setIconText("&#xe620;");
                        break;
                }
                // The play button follows coaxIsPlay on every tick, so a pause started by the
                // service or the timer shows up within about 100 ms.
                imgPlay.setIconText(serviceMusic.coaxIsPlay() ? "&#xe622;" : "&#xe61d;");
                // While the user drags, onPressProgress is true and the bar is left alone so the
                // thumb does not jump back. Example: position 65,400 ms and duration 185,000 ms
                // give progress 65 of max 185.
                if (!onPressProgress) {
                    seekAlarmVolume.setMax((int) (serviceMusic.getCoaxPlayPosition()[1] / 1000L));
                    seekAlarmVolume.setProgress((int) (serviceMusic.getCoaxPlayPosition()[0] / 1000L));
                }
                // Follows the service when it moves to another star by itself, for example through
                // next, previous or list cycling. starId is updated and the page reloads with
                // isDefaultPlay false, because that star is already playing. A negative playing id
                // is ignored.
                if (isInit && coaxStarInfo != null
                        && coaxStarInfo.getStar_info().getStar_id() != serviceMusic.getPlayingCoaxId()
                        && serviceMusic.getPlayingCoaxId() >= 0) {
                    starId = serviceMusic.getPlayingCoaxId();
                    loadStarAllData(false);
                }
                // Index 0 of the timer state holds the chosen minutes and index 1 the remaining
                // time. Only 0, 30, 60 and 120 are recognised, matching the cycle in
                // onViewClickedControl; any other value leaves the timer views untouched.
                switch ((int) serviceMusic.getCoaxTimerState()[0]) {
                    case 0:
                        tvTimer.setText("");
                        imgTimer.setIconText("&#xe635;");
                        break;
                    case 30:
                        tvTimer.setText(Utils.getTimeString(serviceMusic.getCoaxTimerState()[1]));
                        imgTimer.setIconText("&#xe634;");
                        break;
                    case 60:
                        tvTimer.setText(Utils.getTimeString(serviceMusic.getCoaxTimerState()[1]));
                        imgTimer.setIconText("&#xe633;");
                        break;
                    case 120:
                        tvTimer.setText(Utils.getTimeString(serviceMusic.getCoaxTimerState()[1]));
                        imgTimer.setIconText("&#xe637;");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rescheduling stops once the view is gone; onStart, onServiceConnected and the
            // control handlers post the runnable again.
            if (getView() != null) {
                handler.postDelayed(runnableCheckPlayState, 100);
            }
        }
    };


    @Subscribe
    public void onSubCoaxListModel(CoaxStarInfo.StarInfoBean listModel) {
        // Does nothing when the event names the star already shown. Otherwise it marks loading,
        // switches starId, restarts polling and reloads with auto-play, so the picked star starts
        // once its details arrive unless it is already playing.
        if (coaxStarInfo == null || coaxStarInfo.getStar_info().getStar_id() != listModel.getStar_id()) {
            isInit = false;
            starId = listModel.getStar_id();
            handler.removeCallbacks(runnableCheckPlayState);
            handler.postDelayed(runnableCheckPlayState, 100);
            loadStarAllData(true);
        }
    }


    /**
     * Details of the shown star. Only a successful loadStartInfo response sets it and nothing
     * clears it; many handlers do nothing or show a toast while it is null.
     */
    private CoaxStarInfo coaxStarInfo;

    private void loadStarAllData(boolean isDefaultPlay) {
        // The user's own-post row is hidden until the new fans response calls showOwnIcon, so the
        // previous star's row does not linger. The two requests run independently and can finish
        // in either order.
        layoutUserNewPost.setVisibility(View.GONE);
        loadStartInfo(isDefaultPlay);
        loadCoaxFansList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops and the binding is released; unbindService throws IllegalArgumentException
        // for a connection that is not registered, and the empty catch absorbs that.
        handler.removeCallbacks(runnableCheckPlayState);
        try {
            getContext().unbindService(connectionMusic);
        } catch (Exception e) {
        }
    }

    //是否深色模式
    private boolean darkMode;

    @Override
    protected void initView() {
        // Dark mode is read once here from shared preferences; the tab label colours set below and
        // in closeBottomPanel and setPagerPosition depend on it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // On releases above KitKat the root view is padded by the status bar height so the content
        // starts below it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            rootView.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        imgIconRadioList.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
        tvRadioListCount.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
        imgIconComment.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
        tvRadioCommentCount.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
        // The hosting activity's coax_id extra picks the first star to show; without it starId is
        // -1 and loadStarList chooses the first listed star.
        starId = getActivity().getIntent().getIntExtra("coax_id", -1);
    }

    //-----面板相关

    private void closeBottomPanel() {
        // Reverse of openBottomPanel: hides the tap-to-close strip, resets both tab labels to the
        // theme colour, then shrinks the list from listHeight to 0 over 300 ms.
        layoutSeeAllArticle.setVisibility(View.INVISIBLE);
        imgIconRadioList.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
        tvRadioListCount.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
        imgIconComment.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
        tvRadioCommentCount.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutBottomList.getLayoutParams();
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofInt("number", listHeight, 0);
        mAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValuesHolder);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames that arrive after the view is destroyed are skipped, because the bound
                // views are no longer valid then.
                if (getView() != null) {
                    int animatorValueScaleX = (int) animation.getAnimatedValue("number");
                    layoutParams.height = animatorValueScaleX;
                    layoutBottomList.setLayoutParams(layoutParams);
                }
            }
        });
        mAnimator.setDuration(300);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setTarget(getContext());
        mAnimator.start();
    }

    /**
     * 点击评论、列表按钮
     *
     * @param view
     */
    @OnClick({R.id.layout_comment_button, R.id.layout_radio_list_button, R.id.layout_see_all_article,
            R.id.layout_bottom_list})
    public void onClickCommentList(View view) {
        // Until the star details arrive, every listed click only shows a toast. Otherwise the
        // pager adapter is built on the first open and the tab's page is selected; the panel opens
        // only if it is closed. When it is already open only the page changes, and onPageSelected
        // recolours the tabs. A click on layout_bottom_list matches no case and does nothing.
        if (coaxStarInfo == null) {
            OttoBus.getInstance().post(new ToastModel("数据暂未加载完成"));
        } else {
            switch (view.getId()) {
                case R.id.layout_comment_button:
                    if (pagerAdapter == null) {
                        initPagerAdapter();
                    }
                    vpCoaxListAndUserInfo.setCurrentItem(0, true);
                    if (!panelIsOpen) {
                        panelIsOpen = true;
                        setPagerPosition(0);
                        openBottomPanel();
                    }
                    break;
                case R.id.layout_radio_list_button:
                    if (pagerAdapter == null) {
                        initPagerAdapter();
                    }
                    vpCoaxListAndUserInfo.setCurrentItem(1, true);
                    if (!panelIsOpen) {
                        panelIsOpen = true;
                        setPagerPosition(1);
                        openBottomPanel();
                    }
                    break;
                case R.id.layout_see_all_article:
                    onClickClosePanel();
                    break;
            }
        }
    }

    /**
     * 点击关闭面板
     */
    private void onClickClosePanel() {
        // The guard stops a second close from replaying the shrink animation from listHeight.
        if (panelIsOpen) {
            panelIsOpen = false;
            closeBottomPanel();
        }
    }

    /**
     * 初始化并加载左右滑的pager
     */
    private void initPagerAdapter() {
        pagerAdapter = new CoaxMainPagerAdapter(getFragmentManager());
        vpCoaxListAndUserInfo.setAdapter(pagerAdapter);
        // Otto delivers only to subscribers registered when an event is posted, so coaxStarInfo is
        // posted again 300 ms after the adapter is attached. Pages that registered within that
        // delay receive the current star even though they missed the post made in loadStartInfo.
        Utils.delayLoad(300, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                OttoBus.getInstance().post(coaxStarInfo);
            }
        });

    }

    /**
     * 设置当前pager页面的位置
     */
    private void setPagerPosition(int position) {
        // The selected tab is drawn in fixed blue shades and the other one in the theme colour;
        // positions other than 0 and 1 change nothing.
        switch (position) {
            case 0:
                imgIconComment.setTextColor(Color.parseColor("#FF4A90E2"));
                tvRadioCommentCount.setTextColor(Color.parseColor("#FF3FA8F4"));
                imgIconRadioList.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
                tvRadioListCount.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
                break;
            case 1:
                imgIconComment.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
                tvRadioCommentCount.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#FF000000"));
                imgIconRadioList.setTextColor(Color.parseColor("#FF4A90E2"));
                tvRadioListCount.setTextColor(Color.parseColor("#FF4A90E2"));
                break;
        }
    }

    /**
     * 打开底部的面板
     */
    private void openBottomPanel() {
        layoutSeeAllArticle.setVisibility(View.VISIBLE);
        // Panel height is computed once, on the first open, from the laid-out sizes and reused
        // afterwards. Example: root 1920, title 144, board 900, status bar 72, tab strip 120 and a
        // 70px dimen give 1920-144-900-72-120-70 = 514 pixels.
        if (listHeight == 0) {
            listHeight = rootView.getHeight() - layoutGeneralTitleBg.getHeight() - layoutRadioBoard.getHeight()
                    - StatusBarUtils.getStatusBarHeight(getContext()) - layoutTabCommentAndPlayList.getHeight()
                    - getResources().getDimensionPixelSize(R.dimen.dimen70px);
        }
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutBottomList.getLayoutParams();
        // Grows from 0 to the cached height over 300 ms with a linear interpolator; mAnimator is
        // replaced by this new animator.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofInt("number", 0, listHeight);
        mAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValuesHolder);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (getView() != null) {
                    int animatorValueScaleX = (int) animation.getAnimatedValue("number");
                    layoutParams.height = animatorValueScaleX;
                    layoutBottomList.setLayoutParams(layoutParams);
                }
            }
        });
        mAnimator.setDuration(300);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setTarget(getContext());
        mAnimator.start();
    }


    //--------------

    private CoaxMainPagerAdapter pagerAdapter; //pager适配器
    private boolean panelIsOpen = false; //面板是否打开
    private int listHeight = 0;//评论以及列表面板的高度

    @Override
    protected void setListener() {
        // The adapter wraps fansList itself, so loadCoaxFansList refreshes it by changing that
        // list in place and calling notifyDataSetChanged.
        fansListAdapter = new CoaxTagAdapter(fansList, getContext());
        layoutCloudUsers.setAdapter(fansListAdapter);
        layoutCloudUsers.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // The position indexes straight into fansList, the adapter's backing list.
                showUserCoaxArticle(fansList.get(position));
            }
        });

        seekAlarmVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging sets onPressProgress so the polling runnable stops moving the thumb,
                // and pauses playback while the user scrubs.
                onPressProgress = true;
                try {
                    serviceMusic.coaxPlayOrPause2(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Progress is in seconds, so it is scaled back to milliseconds. Seeking and
                    // resuming sit in separate try blocks, so a failed seek still resumes
                    // playback.
                    serviceMusic.coaxSeekTo(seekBar.getProgress() * 1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    serviceMusic.coaxPlayOrPause2(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Cleared last, so the next poll shows the new position.
                onPressProgress = false;
            }
        });

        vpCoaxListAndUserInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab colours in step with swipes as well as taps.
                setPagerPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Layout inflated for this fragment by the base class in onCreateView.
     */
    @Override
    public int initLayoutRes() {
        return R.layout.activity_coax_info;
    }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch on the progress bar.
     */
    private boolean onPressProgress = false;

    private void loadStartInfo(final boolean isDefaultPlay) {
        // Requests star details with the star_id parameter and a ver=1 header; status 1 marks
        // success and any other status is ignored.
        String url = FenroRenConfig.getUrl(this, "sleep/star/detail");
        final Map<String, String> content = new HashMap<>();
        final Map<String, String> header = new HashMap<>();
        content.put("star_id", String.valueOf(starId));
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    // getData() is serialised back to JSON and parsed again so the untyped payload
                    // becomes a CoaxStarInfo.
                    CoaxStarInfo info = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CoaxStarInfo.class);
                    if (info != null) {
                        coaxStarInfo = info;
                        // Bus subscribers receive the newly loaded star here; initPagerAdapter
                        // posts it again later for subscribers that register afterwards.
                        OttoBus.getInstance().post(info);
                        tvRadioCommentCount.setText(String.valueOf(info.getStar_info().getStar_comment_count()));
                        tvRadioListCount.setText(String.valueOf(info.getStar_total_count()));
                        loadCoaxUI();
                        // isInit turns true only after coaxStarInfo is in place, which turns the
                        // runnable's follow-the-service check back on.
                        isInit = true;
                        try {
                            // Playback starts only when requested and when the service is not
                            // already on this star, so reloading the playing star does not restart
                            // it. Example: showing star 12 while 7 plays starts 12; showing 12
                            // while 12 plays does nothing.
                            if (isDefaultPlay && coaxStarInfo.getStar_info().getStar_id() != serviceMusic.getPlayingCoaxId()) {
                                playMusic();
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onSubString(String string) {
        // These two strings reload details and fans for the current star without starting
        // playback; any other string is ignored.
        switch (string) {
            case "loginSuccess":
            case "alreadyVip":
                loadStarAllData(false);
                break;
        }
    }

    @Subscribe
    public void onSubLikeStar(CoaxFansPraiseCountUpdateModel model) {
        // An entry is updated only when both the fans id and the star id match the event; the
        // praise count is stored as a string.
        if (model != null) {
            if (mineFansDetail != null && mineFansDetail.getFans_id() == model.getFans_id()
                    && mineFansDetail.getFans_star_id() == model.getStar_id()) {
                mineFansDetail.setFans_praise_count(String.valueOf(model.getFans_praise_count()));
            }
            if (!ListUtils.isEmpty(fansList)) {
                for (CoaxFansDetails details : fansList) {
                    if (details != null && details.getFans_id() == model.getFans_id()
                            && details.getFans_star_id() == model.getStar_id()) {
                        details.setFans_praise_count(String.valueOf(model.getFans_praise_count()));
                    }
                }
            }
//模型为一致时，更新本地点赞个数
        }

    }

    @Subscribe
    public void onSubLighten(CoaxLightenNew model) {
        if (model != null) {
            // Counts from the event are stored first, then a full reload with auto-play follows;
            // the fans response overwrites these counts again when it arrives.
            lightenTotalCount = model.getInfo().getLighten_total_count();
            lightenHaveCount = model.getInfo().getLighten_have_count();
            loadStarAllData(true);
        }
    }

    private void playMusic() {
        // Does nothing before details load. When isExist reports the file as present, it goes
        // straight to the service; otherwise downLoadMusic fetches it first and starts playback
        // from its completion callback.
        if (coaxStarInfo != null) {
            if (coaxStarInfo.getStar_info().isExist()) {
                try {
                    serviceMusic.playCoax(coaxStarInfo.getStar_info().getStar_audio(),
                            coaxStarInfo.getStar_info().getStar_id(),
                            coaxStarInfo.getStar_info().getRealPath(),
                            coaxStarInfo.getStar_info().getDecryptionPath(),
                            coaxStarInfo.getStar_info().getStar_audio_secret(),
                            true,
                            coaxStarInfo.getStar_info().getStar_avatar(),
                            coaxStarInfo.getStar_info().getFunc_type(),
                            coaxStarInfo.getStar_info().getStar_name(),
                            coaxStarInfo.getStar_info().getStar_audio_etag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.removeCallbacks(runnableCheckPlayState);
                // Polling resumes after 500 ms here instead of the 100 ms used elsewhere, and any
                // loading dialog is closed.
                handler.postDelayed(runnableCheckPlayState, 500);
                dismissLoadingDialog();
            } else {

                downLoadMusic(coaxStarInfo.getStar_info().getStar_audio(), coaxStarInfo.getStar_info().getStar_id(),
                        true, coaxStarInfo.getStar_info().getStar_audio(),
                        coaxStarInfo.getStar_info().getRealPath(),
                        coaxStarInfo.getStar_info().getDecryptionPath(),
                        coaxStarInfo.getStar_info().getStar_audio_secret(),
                        coaxStarInfo.getStar_info().getStar_audio_etag(),
                        coaxStarInfo.getStar_info().getStar_avatar(),
                        coaxStarInfo.getStar_info().getFunc_type(),
                        coaxStarInfo.getStar_info().getStar_name());
            }
        }
    }

    /**
     * The switches in the polling runnable and in onViewClickedControl compare the service's int
     * play mode against these four constants.
     */
    public static final int RADIO_MODE_SINGLE_PLAY = 0;//单曲播放
    public static final int RADIO_MODE_SINGLE_LOOP = 1;//单曲循环
    public static final int RADIO_MODE_LIST_CYCLE = 2;//列表循环
    public static final int RADIO_MODE_RANDOM = 3;//随机播放

    private void downLoadMusic(final String musicUrl, final int starId, final boolean isPlay, final String url,
                               final String path, final String decryptionPath, final String secret, final String etag,
                               final String imgUrl, final int func_type, final String starName) {
        // Without a network connection the method returns without downloading or playing anything.
        if (NetUtils.isConnected(getContext())) {
            final String realPath = path;
            List<DownLoadModel> downLoadModels = new ArrayList<>();
            // A one-item model list carries the url, target path and expected etag to
            // XinChaoFileDownloadListener, whose callbacks below include etag-specific outcomes.
            downLoadModels.add(new DownLoadModel(url, realPath, etag));
            FileDownloader.getImpl().create(url)
                    .setPath(realPath)
                    .setListener(new XinChaoFileDownloadListener(getContext(), downLoadModels) {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            float percent = soFarBytes / (float) totalBytes;
                        }

                        @Override
                        public void totalProgress(float percent) {
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                        }

                        @Override
                        public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                            try {
                                serviceMusic.playCoax(musicUrl, starId, path, decryptionPath, secret,
                                        isPlay, imgUrl, func_type, starName, etag);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            handler.removeCallbacks(runnableCheckPlayState);
                            handler.postDelayed(runnableCheckPlayState, 100);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onDownloadEtagNotEquals(BaseDownloadTask task) {

                        }

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {

                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }
                    })
                    .start();
        }
    }

    /**
     * Decrypts an AES/CBC/PKCS5-padded file into another file. rawKey must have a valid AES key
     * length (16, 24 or 32 bytes) and ivByte must be 16 bytes, or cipher.init throws. A missing
     * source raises NullPointerException with a message.
     */
    public static void decryptFile(byte[] rawKey, byte[] ivByte, File from, File to) throws Exception {
        if (!from.exists()) {
            throw new NullPointerException("文件不存在");
        }
        // The output stream below opens in append mode, so an existing target is deleted first;
        // otherwise the plaintext would be added after the old contents.
        if (to.exists()) {
            to.delete();
        }

        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivByte);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        // The buffer is 512 KiB plus one 16-byte AES block.
        byte[] buffer = new byte[1024 * 512 + 16];
        try (FileInputStream fis = new FileInputStream(from);
             FileOutputStream fos = new FileOutputStream(to, true);
             CipherInputStream cipherInputStream = new CipherInputStream(fis, cipher)) {
            int offset;
            // Each chunk is written and flushed as the cipher stream yields it; try-with-resources
            // closes all three streams even when an exception is thrown.
            while ((offset = cipherInputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, offset);
                fos.flush();
            }
        }
    }

    private void loadCoaxUI() {
        // Reads coaxStarInfo without a null check; its only caller is loadStartInfo, right after
        // that field is set.
        Glide.with(this).load(coaxStarInfo.getStar_info().getStar_avatar()).apply(new RequestOptions().transform(new RoundedTransform(getContext(), 5))).into(imgRadioItemCover);
        // star_sex 1 selects the male wording; any other value selects the female one.
        tvSendNew.setText(coaxStarInfo.getStar_info().getStar_sex() == 1 ?
                textMale : textFemale);
        tvCoaxStarName.setText(coaxStarInfo.getStar_info().getStar_name() + "的哄睡故事");

        // shareLink2 comes from the details response and feeds the web share card, the plain-text
        // share and the second poster's QR code.
        shareLink2 = coaxStarInfo.getStar_info().getShare_link2();
        tvCoaxScore.setText(String.valueOf(coaxStarInfo.getStar_info().getWeek_score()));
    }

    private String textFemale = "为她增加星光";
    private String textMale = "为他增加星光";
    private String shareLink2 = "";

    /**
     * Page number sent as p; nothing in this class changes it, so only the first page of fans is
     * requested.
     */
    private int page = 0;

    private void loadCoaxFansList() {
        // Fans request for the current starId, with the same ver=1 header; success is status 1.
        String url = FenroRenConfig.getUrl(this, "sleep/star/fans");
        final Map<String, String> content = new HashMap<>();
        final Map<String, String> header = new HashMap<>();
        content.put("star_id", String.valueOf(starId));
        content.put("p", String.valueOf(page));
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    CoaxFansModel allFansModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CoaxFansModel.class);
                    if (allFansModel != null) {
                        // The list is replaced only when the response contains fans, so an empty
                        // reply keeps whatever was shown before.
                        if (!ListUtils.isEmpty(allFansModel.getFans_list())) {
                            fansList.clear();
                            fansList.addAll(allFansModel.getFans_list());
                            fansListAdapter.notifyDataSetChanged();
                        }
                        lightenTotalCount = allFansModel.getLighten_total_count();
                        lightenHaveCount = allFansModel.getLighten_have_count();
                        // The user's own fan entry, when present, is stored and shown in the
                        // own-post row that loadStarAllData hid.
                        if (allFansModel.getUser_fans() != null) {
                            mineFansDetail = allFansModel.getUser_fans();
                            showOwnIcon();
                        }
                        if (!TextUtils.isEmpty(allFansModel.getShare_link())) {
                            shareLink = allFansModel.getShare_link();
                        }
                    }

                }
            }
        });
    }


    /**
     * Built again on every menu tap and kept in a field so the item listeners can dismiss it.
     */
    private EasyPopup menuPopup;

    /**
     * The signed-in user's own entry from the fans response; null until one arrives, and
     * onClickMyPost does nothing while it is null.
     */
    private CoaxFansDetails mineFansDetail;

    private void showUserCoaxArticle(CoaxFansDetails data) {
        // Opens the fan dialog with the current star's details and the tapped fan entry.
        new UserCoaxInfoDialog(getActivity(), getContext(), coaxStarInfo, data).show();
    }

    /**
     * Lighten counts from the fans response, the lighten event or the lighten dialog; they are
     * passed to the ranking screen and to CoaxLightenStarDialog.
     */
    private int lightenTotalCount, lightenHaveCount;

    @OnClick({R.id.img_disc, R.id.tv_webview_share})
    public void onViewClicked(View view) {
        // Only tv_webview_share has a case. Once details are loaded it opens the ranking screen
        // with the star id and both lighten counts.
        switch (view.getId()) {
            case R.id.tv_webview_share:
                if (coaxStarInfo != null) {
                    startActivity(new Intent(getContext(), CoaxStarListActivity.class)
                            .putExtra("id", coaxStarInfo.getStar_info().getStar_id())
                            .putExtra("lightenTotalCount", lightenTotalCount)
                            .putExtra("lightenHaveCount", lightenHaveCount));
                }
                break;
        }
    }

    @OnClick(R.id.tv_send_new)
    public void onViewClickedSendNew() {
        // A user who is not logged in goes to login with LOGIN_REQUEST. The listener's success and
        // failure callbacks are empty; onSubString reloads when a loginSuccess string reaches the
        // bus.
        if (!FenroRenUtils.isLogin()) {
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
                @Override
                public void needShowLoadingDialog() {
                    showLoadingDialog();
                }

                @Override
                public void needDismissLoadingDialog() {
                    dismissLoadingDialog();
                }

                @Override
                public void loginSuccess() {

                }

                @Override
                public void loginFail() {

                }
            }, LOGIN_REQUEST);
        } else if (coaxStarInfo != null) {
            // Logged-in users with loaded details get the lighten dialog, seeded with the current
            // counts. Sharing from it opens the first poster; lightening stores the new counts and
            // shows the returned weekly score.
            new CoaxLightenStarDialog(getContext(), coaxStarInfo.getStar_info(), lightenTotalCount, lightenHaveCount, new CoaxLightenStarDialog.OnShareListener() {
                @Override
                public void onShare(CoaxStarInfo.StarInfoBean starInfo) {
                    showShare();
                }

                @Override
                public void onLighten(int lightenTotalCount, int lightenHaveCount, int star_id, String week_score) {
                    CoaxInfoFragment.this.lightenHaveCount = lightenHaveCount;
                    CoaxInfoFragment.this.lightenTotalCount = lightenTotalCount;
                    tvCoaxScore.setText(week_score);
                }
            }).show();
        }
    }

    /**
     * 展示我的分享人气作品
     */
    private void showOwnIcon() {
        // Called only after mineFansDetail has been set from the fans response.
        layoutUserNewPost.setVisibility(View.VISIBLE);
        tvUserName.setText(mineFansDetail.getFans_name());
        Glide.with(getContext()).load(mineFansDetail.getFans_avatar()).apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).into(imgUserAvatar);
    }

    private CoaxTagAdapter fansListAdapter;
    /**
     * Backing list shared with fansListAdapter; it is never reassigned, only cleared and refilled.
     */
    private List<CoaxFansDetails> fansList = new ArrayList<>();

    private void showShare() {
        if (coaxStarInfo == null) {
            OttoBus.getInstance().post(new ToastModel("暂时获取不到必要数据，请稍后再试"));
        } else {
            // The poster starts invisible and is passed to showView with 500 while the blurred
            // backdrop fades in behind it.
            layoutShare.setVisibility(View.INVISIBLE);
            showView(layoutShare, 500);
            showBlur();
            // The member lookups for avatar and name each sit in their own try block, so a failure
            // only prints and the rest of the poster is still built.
            try {
                Glide.with(this).load(BaseApplicationLike.getInstance().getMember().getAvatar()).apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).into(imgUserAvatarShare);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(this).load(coaxStarInfo.getStar_info().getStar_share_bg()).into(imgStarAvatarShare);
            // QR code of shareLink at 400 by 400 pixels; shareLink stays empty until a fans
            // response supplies one.
            Bitmap bitmap = CodeUtils.createImage(shareLink, 400, 400, null);
            imgShareQrcode.setImageBitmap(bitmap);
            SpannableStringBuilder style = new SpannableStringBuilder("快来帮" + coaxStarInfo.getStar_info().getStar_name() + "点亮星光\n一起听爱豆哄睡故事吧");
            // The star name is coloured according to star_sex. Its span starts at 3 because the
            // fixed prefix before the name is three characters; for a two-character name it covers
            // characters 3 to 5, end exclusive.
            style.setSpan(new ForegroundColorSpan(Color.parseColor(coaxStarInfo.getStar_info().getStar_sex() == 1 ? "#FF4A90E2" : "#FFFA5A81")),
                    3, 3 + coaxStarInfo.getStar_info().getStar_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvShareText.setText(style);
            try {
                tvUserNameShare.setText(BaseApplicationLike.getInstance().getMember().getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closing hides the poster and fades the blur out.
            layoutCloseShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
            });
        }
    }

    /**
     * Second poster, opened by option 8 of the web share sheet: star avatar, QR code of shareLink2
     * and the star's share title.
     */
    private void showShare2() {
        if (coaxStarInfo == null) {
            OttoBus.getInstance().post(new ToastModel("暂时获取不到必要数据，请稍后再试"));
        } else {
            layoutShare2.setVisibility(View.INVISIBLE);
            showView(layoutShare2, 500);
            showBlur();
            try {
                Glide.with(this).load(coaxStarInfo.getStar_info().getStar_avatar()).apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).into(imgStarAvatarShare2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap bitmap = CodeUtils.createImage(shareLink2, 400, 400, null);
            imgShareQrcode2.setImageBitmap(bitmap);
            tvStarShare2.setText(coaxStarInfo.getStar_info().getShare_title());
            layoutCloseShare2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutShare2.setVisibility(View.GONE);
                    hideBlur();
                }
            });
        }
    }

    /**
     * Receives the codes that onClickShareWay and onClickShareWay2 pass to handle(). Each case
     * snapshots a poster through the drawing cache and writes it to a new screenshot path. It then
     * recycles the bitmap and shares the file to its SHARE_MEDIA platform with this fragment as
     * listener. Last, it hides the poster and its blur.
     */
    @Override
    protected void handler(int what) {
        switch (what) {
            case MGS_SHARE_PHOTO_WECHAT:
                if (shareView != null) {
                    // Enabling and building the drawing cache makes getDrawingCache return the
                    // poster as it is drawn now.
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    // The file is written before recycle, since recycle frees the pixels the write
                    // needs.
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    // The saved file is what gets shared, not the bitmap, which is why the bitmap
                    // can already be recycled.
                    showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WECHAT_MOMENT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_QQ:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_QZONE:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    shareView.setDrawingCacheEnabled(false);
                    bm.recycle();
                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WEIBO:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    shareView.setDrawingCacheEnabled(false);
                    bm.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            // Cases ending in _2 do the same for shareView2 and layoutShare2, the poster built by
            // showShare2.
            case MGS_SHARE_PHOTO_WECHAT_2:
                if (shareView != null) {
                    shareView2.setDrawingCacheEnabled(true);
                    shareView2.buildDrawingCache();
                    Bitmap bm = shareView2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView2.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
                    layoutShare2.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WECHAT_MOMENT_2:
                if (shareView != null) {
                    shareView2.setDrawingCacheEnabled(true);
                    shareView2.buildDrawingCache();
                    Bitmap bm = shareView2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView2.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
                    layoutShare2.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_QQ_2:
                if (shareView != null) {
                    shareView2.setDrawingCacheEnabled(true);
                    shareView2.buildDrawingCache();
                    Bitmap bm = shareView2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView2.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShare2.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_QZONE_2:
                if (shareView != null) {
                    shareView2.setDrawingCacheEnabled(true);
                    shareView2.buildDrawingCache();
                    Bitmap bm = shareView2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    shareView2.setDrawingCacheEnabled(false);
                    bm.recycle();
                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShare2.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WEIBO_2:
                if (shareView != null) {
                    shareView2.setDrawingCacheEnabled(true);
                    shareView2.buildDrawingCache();
                    Bitmap bm = shareView2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    shareView2.setDrawingCacheEnabled(false);
                    bm.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShare2.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
        }
    }

    /**
     * Message codes for handler(int); as switch labels they must all differ from one another.
     */
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT_2 = 706;
    private static final int MGS_SHARE_PHOTO_WEIBO_2 = 481;
    private static final int MGS_SHARE_PHOTO_WECHAT_2 = 911;
    private static final int MGS_SHARE_PHOTO_QQ_2 = 343;
    private static final int MGS_SHARE_PHOTO_QZONE_2 = 846;
    /**
     * Path of the latest poster screenshot; each share overwrites it.
     */
    private String savePath;

    @OnClick(2131296939)
    public void onClickStarIntro() {
        // The intro dialog opens only once details are loaded.
        if (coaxStarInfo != null) {
            new CoaxStarIntroDialog(getContext(), coaxStarInfo).show();
        }
    }

    @OnClick(2131296614)
    public void onClickRules() {
        // Static rules text; both dialog buttons only dismiss it.
        new GeneralTextDialog(getContext(), "星光规则",
                "1.VIP和普通用户，每天各有10次和3次点亮星光的权益；\n2.用户每消耗1次点亮权益，其对应爱豆可增加10星光；\n3.当天未使用的权益不累计，次日0点重置点亮的权益；\n4.通过分享好友而点亮的星光，同样可为爱豆增加星光；\n5.以自然周与月为起止进行实时统计，评选星光排名。",
                new GeneralTextDialog.OnClickListener() {
                    @Override
                    public void onClickCommit(GeneralTextDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickCancel(GeneralTextDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showBlur() {
        // Blurry captures rootView asynchronously with radius 25 and a sampling factor of 25 and
        // draws the result into mBlurringView when ready; the alpha fade below starts at once,
        // without waiting for the capture.
        Blurry.with(getContext())
                .radius(25)
                .sampling(25)
                .async()
                .capture(rootView)
                .into(mBlurringView);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0f, 1f);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
    }

    private void hideBlur() {
        // The fade-out mirrors showBlur; the listener is cleared and the view made unclickable so
        // the hidden overlay no longer takes taps.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1f, 0f);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    @OnClick(R.id.layout_user_new_post)
    public void onClickMyPost() {
        // Opens the user's own fan dialog once the fans response has supplied that entry.
        if (mineFansDetail != null) {
            showUserCoaxArticle(mineFansDetail);
        }
    }

    @OnClick({R.id.layout_shareQQ, R.id.layout_shareQzone, R.id.layout_shareWechat, R.id.layout_shareWechatMoment,
            R.id.layout_shareWeibo})
    public void onClickShareWay(View view) {
        // Maps each first-poster button to its message code; handle() is inherited, and the
        // matching branch is in handler(int).
        switch (view.getId()) {
            case R.id.layout_shareQQ:
                handle(MGS_SHARE_PHOTO_QQ);
                break;
            case R.id.layout_shareQzone:
                handle(MGS_SHARE_PHOTO_QZONE);
                break;
            case R.id.layout_shareWechat:
                handle(MGS_SHARE_PHOTO_WECHAT);
                break;
            case R.id.layout_shareWechatMoment:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);
                break;
            case R.id.layout_shareWeibo:
                handle(MGS_SHARE_PHOTO_WEIBO);
                break;
        }
    }

    public void showLocalImage(SHARE_MEDIA share_media, String image_path, UMShareListener umShareListener) {
        // The same local file serves as the image and its thumbnail; the given listener receives
        // the share result, and this fragment's callers pass the fragment itself.
        UMImage image = new UMImage(getContext(), new File(image_path));//本地文件
        UMImage thumb = new UMImage(getContext(), new File(image_path));
        image.setThumb(thumb);
        new ShareAction(getActivity())
                .setPlatform(share_media)
                .withMedia(image)
                .setCallback(umShareListener).share();
    }

    @OnClick({R.id.layout_shareQQ_2, R.id.layout_shareQzone_2, R.id.layout_shareWechat_2,
            R.id.layout_shareWechatMoment_2, R.id.layout_shareWeibo_2})
    public void onClickShareWay2(View view) {
        // Same mapping for the second poster's buttons, using the _2 codes.
        switch (view.getId()) {
            case R.id.layout_shareQQ_2:
                handle(MGS_SHARE_PHOTO_QQ_2);
                break;
            case R.id.layout_shareQzone_2:
                handle(MGS_SHARE_PHOTO_QZONE_2);
                break;
            case R.id.layout_shareWechat_2:
                handle(MGS_SHARE_PHOTO_WECHAT_2);
                break;
            case R.id.layout_shareWechatMoment_2:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT_2);
                break;
            case R.id.layout_shareWeibo_2:
                handle(MGS_SHARE_PHOTO_WEIBO_2);
                break;
        }
    }

    private void loadStarList() {
        // Loads page 0 of category 1 of stars and turns it into the service's playlist.
        String url = FenroRenConfig.getUrl(this, "sleep/star");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("category_id", String.valueOf(1));
        content.put("p", String.valueOf(0));
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) {

                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Replies that arrive after the view is destroyed are dropped.
                if (getView() != null) {
                    if (jsonResult.getStatus() == 1) {
                        List<CoaxStarInfo.StarInfoBean> temp = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CoaxStarInfo.StarInfoBean.class);
                        if (!ListUtils.isEmpty(temp)) {
                            try {
                                // The service playlist is cleared and refilled in list order; each
                                // add has its own try so one failed call does not stop the rest.
                                // An empty list leaves both the playlist and the page untouched.
                                serviceMusic.clearCoaxPlayList();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            for (CoaxStarInfo.StarInfoBean starInfoBean : temp) {
                                try {
                                    serviceMusic.addCoaxPlayList(starInfoBean.getStar_audio(), starInfoBean.getStar_id(),
                                            starInfoBean.getRealPath(), starInfoBean.getDecryptionPath(),
                                            starInfoBean.getStar_audio_secret(), true, starInfoBean.getStar_avatar(),
                                            starInfoBean.getFunc_type(), starInfoBean.getStar_name(), starInfoBean.getStar_audio_etag());
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Without a coax_id extra the first star is shown without starting it;
                            // with an explicit id the page loads that star and auto-plays it.
                            if (starId == -1) {
                                starId = temp.get(0).getStar_id();
                                loadStarAllData(false);
                            } else {
                                loadStarAllData(true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Share SDK callbacks for shares started by showLocalImage: success and error each post a
     * toast, while start and cancel do nothing.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_share_success)));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_share_error)));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onStart() {
        // Polling restarts on every start. Until onResume's binding completes, the runnable's
        // service calls fail inside its catch and the loop retries every 100 ms.
        super.onStart();
        handler.removeCallbacks(runnableCheckPlayState);
        handler.postDelayed(runnableCheckPlayState, 100);
    }

    @OnClick({R.id.img_play, R.id.img_play_cycle_mode, R.id.img_timer})
    public void onViewClickedControl(View view) {
        try {
            // All branches share one outer catch, so a null service or a binder failure only
            // prints a stack trace.
            switch (view.getId()) {
                case R.id.img_play:
                    // If the page shows a star other than the one playing, the button starts that
                    // star; otherwise it toggles play and pause of the current track.
                    if (coaxStarInfo != null && coaxStarInfo.getStar_info().getStar_id() != serviceMusic.getPlayingCoaxId()) {
                        playMusic();
                    } else {
                        serviceMusic.coaxPlayOrPause();
                        handler.removeCallbacks(runnableCheckPlayState);
                        handler.postDelayed(runnableCheckPlayState, 100);
                    }
                    break;
                case R.id.img_play_cycle_mode:
                    try {
                        // The service chooses the next mode; the toast shows whatever mode the
                        // service reports afterwards.
                        serviceMusic.toggleCoaxPlayMode();
                        switch (serviceMusic.getCurrentCoaxPlayMode()) {
                            case RADIO_MODE_RANDOM:
                                OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_human_random)));
                                break;
                            case RADIO_MODE_LIST_CYCLE:
                                OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_human_loop_list)));
                                break;
                            case RADIO_MODE_SINGLE_LOOP:
                                OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_human_loop_single)));
                                break;
                            case RADIO_MODE_SINGLE_PLAY:
                                OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_human_single_play)));
                                break;
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    handler.removeCallbacks(runnableCheckPlayState);
                    handler.postDelayed(runnableCheckPlayState, 100);
                    break;
                case R.id.img_timer:

                    // Cycles the sleep timer through 0, 30, 60 and 120 minutes and back to off.
                    // The icon and toast update at once instead of waiting for the next poll.
                    // Example: state 60 sets 120. An unlisted state does nothing.
                    switch ((int) serviceMusic.getCoaxTimerState()[0]) {
                        case 0:
                            serviceMusic.setCoaxTimer(30);
                            imgTimer.setIconText("&#xe634;");
                            OttoBus.getInstance().post(new ToastModel("定时30分钟"));
                            break;
                        case 30:
                            serviceMusic.setCoaxTimer(60);
                            imgTimer.setIconText("&#xe633;");
                            OttoBus.getInstance().post(new ToastModel("定时60分钟"));
                            break;
                        case 60:
                            serviceMusic.setCoaxTimer(120);
                            imgTimer.setIconText("&#xe637;");
                            OttoBus.getInstance().post(new ToastModel("定时120分钟"));
                            break;
                        case 120:
                            OttoBus.getInstance().post(new ToastModel("关闭定时"));
                            serviceMusic.setCoaxTimer(0);
                            imgTimer.setIconText("&#xe635;");
                            tvTimer.setText("");
                            break;
                    }


                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates initLayoutRes(); ButterKnife then binds the fields and click
        // methods to that view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views; callbacks that can fire later check getView() before
        // touching them.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_play_next, R.id.img_play_previous})
    public void onViewClickedNextOrPrevious(View view) {
        // The service switches track; the polling runnable then sees the new playing id and
        // reloads this page for it.
        switch (view.getId()) {
            case R.id.img_play_next:
                try {
                    serviceMusic.nextCoaxMusic();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_play_previous:
                try {
                    serviceMusic.previousCoaxMusic();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Opened when the fragment is constructed and closed in onDestroy. A Realm instance belongs to
     * the thread that opened it, so the transactions in onClickMenu must run on that same thread.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    public void onDestroy() {
        // Checked so that an instance that is already closed is not closed again.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @OnClick(R.id.img_menu_right)
    public void onClickMenu() {
        // A new popup is built on every tap, with items for the ranking screen, the web share
        // sheet, the liked list and the like toggle. Every item dismisses the popup except the
        // like toggle when no star is loaded.
        menuPopup = new EasyPopup(getContext())
                .setContentView(R.layout.layout_coax_popup_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        menuPopup.getView(R.id.layout_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coaxStarInfo != null) {
                    startActivity(new Intent(getContext(), CoaxStarListActivity.class)
                            .putExtra("id", coaxStarInfo.getStar_info().getStar_id())
                            .putExtra("lightenTotalCount", lightenTotalCount)
                            .putExtra("lightenHaveCount", lightenHaveCount));
                }
                menuPopup.dismiss();
            }
        });
        menuPopup.getView(R.id.layout_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet opens only when the details response supplied shareLink2; its
                // result callbacks are empty.
                if (!TextUtils.isEmpty(shareLink2)) {
                    shareWeb(coaxStarInfo, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
                menuPopup.dismiss();
            }
        });
        menuPopup.getView(R.id.layout_my_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), LikeCoaxActivity.class));
                menuPopup.dismiss();
            }
        });
        menuPopup.getView(R.id.layout_add_my_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coaxStarInfo == null) {
                    Utils.showToast(getContext(), "请点击一个音频");
                } else {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // An existing record flips its state between liked and cancelled; a
                            // new record is appended at the end of the liked order. Both paths
                            // post likeCoaxListUpdate on the bus.
                            if (realm.where(LikeCoaxRealmModel.class).equalTo("id", coaxStarInfo.getStar_info().getStar_id()).findAll().size() > 0) {
                                LikeCoaxRealmModel temp = realm.where(LikeCoaxRealmModel.class).equalTo("id", coaxStarInfo.getStar_info().getStar_id()).findFirst();
                                // 0 为已喜欢，1 为已取消
                                temp.setItemState(temp.getItemState() == 0 ? 1 : 0);
                                realm.insertOrUpdate(temp);
                                Utils.showToast(getContext(), temp.getItemState() == 0 ?
                                        "添加成功" : "取消成功");
                                OttoBus.getInstance().post("likeCoaxListUpdate");
                            } else {
                                float index = 0;
                                // A new record gets index 1 in an empty table, otherwise the
                                // current highest index plus 1. Example: a highest index of 4.0
                                // gives 5.0.
                                if (realm.where(LikeCoaxRealmModel.class).findAll().size() == 0) {
                                    index = 1;
                                } else {
                                    LikeCoaxRealmModel temp = realm.where(LikeCoaxRealmModel.class).findAllSorted("index", Sort.DESCENDING).first();
                                    index = temp.getIndex() + 1;
                                }
                                LikeCoaxRealmModel insertObject = new LikeCoaxRealmModel(coaxStarInfo.getStar_info().getStar_id(),
                                        coaxStarInfo.getStar_info().getStar_name(),
                                        coaxStarInfo.getStar_info().getStar_subtitle(),
                                        coaxStarInfo.getStar_info().getStar_audio(),
                                        coaxStarInfo.getStar_info().getRealPath(),
                                        coaxStarInfo.getStar_info().getDecryptionPath(),
                                        coaxStarInfo.getStar_info().getStar_audio_secret(),
                                        coaxStarInfo.getStar_info().getStar_avatar(),
                                        coaxStarInfo.getStar_info().getFunc_type(),
                                        coaxStarInfo.getStar_info().getStar_audio_etag(),
                                        index, 0);
                                // needSync is set only on newly inserted records; the toggle path
                                // leaves an existing record's flag unchanged.
                                insertObject.setNeedSync(true);
                                realm.insertOrUpdate(insertObject);
                                Utils.showToast(getContext(), "添加成功");
                                OttoBus.getInstance().post("likeCoaxListUpdate");
                            }
                        }
                    });
                    menuPopup.dismiss();
                }
            }
        });

        // Liking is offered when no star is loaded, when no record exists or when the record is in
        // cancelled state 1; only a record in state 0 shows the cancel wording and the highlight
        // colour.
        boolean canLike = true;
        if (coaxStarInfo != null) {
            if (realm.where(LikeCoaxRealmModel.class).equalTo("id", coaxStarInfo.getStar_info().getStar_id()).findAll().size() == 0 ||
                    realm.where(LikeCoaxRealmModel.class).equalTo("id", coaxStarInfo.getStar_info().getStar_id()).findFirst().getItemState() ==
                            1) {
                canLike = true;
            } else {
                canLike = false;
            }
        }
        ((IconTextView) menuPopup.getView(R.id.icon_like_human)).setIconText(canLike ?
                "&#xe6b6;" : "&#xe6b7;");
        ((IconTextView) menuPopup.getView(R.id.icon_like_human)).setTextColor(canLike ?
                ((TextView) menuPopup.getView(R.id.tv_like_or_unlike)).getCurrentTextColor() : Color.parseColor("#FF8398"));
        ((TextView) menuPopup.getView(R.id.tv_like_or_unlike)).setText(canLike ?
                "添加喜欢" : "取消喜欢");
        // On dismiss, the menu button plays its close animation with a 5f overshoot.
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation animationClose = AnimationUtils.loadAnimation(getContext(), R.anim.anim_breathe_panel_button_close);
                animationClose.setFillEnabled(false);
                animationClose.setFillAfter(true);
                imgMenuRight.startAnimation(animationClose);
                animationClose.setInterpolator(new OvershootInterpolator(5f));
            }
        });
        // Anchored below the right menu container, which is found through the activity's view
        // tree.
        menuPopup.showAsDropDown(getActivity().findViewById(R.id.layout_img_menu_right_3), 0, 0);

        // The open animation runs as the popup appears, and fillAfter keeps the button in its end
        // pose.
        Animation animationOpen = AnimationUtils.loadAnimation(getContext(), R.anim.anim_breathe_panel_button_open);
        animationOpen.setFillEnabled(false);
        animationOpen.setFillAfter(true);
        imgMenuRight.startAnimation(animationOpen);
        animationOpen.setInterpolator(new OvershootInterpolator(5f));
    }

    /**
     * Latest panel height animator; each openBottomPanel or closeBottomPanel call replaces it.
     */
    private ValueAnimator mAnimator;

    public void shareWeb(final CoaxStarInfo info, final UMShareListener listener) {
        // Builds a bottom-anchored dialog with a four-column grid of share options; vertical
        // scrolling is turned off so the grid lays out all items in place.
        View v = View.inflate(getContext(), R.layout.dialog_share, null);
        final Dialog loadingDialog = new Dialog(getContext(), R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView rvShare = (RecyclerView) v.findViewById(R.id.rv_menu);
        ShareCoaxWayAdapter adapter = new ShareCoaxWayAdapter(getContext());
        GridLayoutManager menuManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvShare.setLayoutManager(menuManager);
        rvShare.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShareCoaxWayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int shareWay) {
                // Each choice builds a web card for shareLink2, with the star avatar as thumbnail,
                // a title containing the star name and the subtitle as description.
                UMImage thumb = new UMImage(getContext(), coaxStarInfo.getStar_info().getStar_avatar());
                UMWeb web = new UMWeb(shareLink2);
                web.setTitle("失眠睡不着？ " + info.getStar_info().getStar_name() + "哄你睡觉");//标题
                web.setThumb(thumb);
                web.setDescription(info.getStar_info().getStar_subtitle());
                // Codes 1 to 5 share the web card to a SHARE_MEDIA platform. Code 7 sends the
                // subtitle and link as plain text through Utils.shareBySystemWay, and code 8 opens
                // the second poster. Any other code returns early and leaves the sheet open.
                switch (shareWay) {
                    case 1:
                        shareWeb(getActivity(), SHARE_MEDIA.WEIXIN, web, listener);
                        break;
                    case 2:
                        shareWeb(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, web, listener);
                        break;
                    case 3:
                        shareWeb(getActivity(), SHARE_MEDIA.SINA, web, listener);
                        break;
                    case 4:
                        shareWeb(getActivity(), SHARE_MEDIA.QQ, web, listener);
                        break;
                    case 5:
                        shareWeb(getActivity(), SHARE_MEDIA.QZONE, web, listener);
                        break;
                    case 7:
                        String textUrl = shareLink2;
                        String shareTitle = info.getStar_info().getStar_subtitle();
                        Utils.shareBySystemWay(getActivity(), shareTitle + "\n" + textUrl);
                        break;
                    case 8:
                        showShare2();
                        break;
                    default:
                        return;
                }
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(true);
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        // The dialog window is widened to the full display width so the sheet spans the screen.
        lp.width = display.getWidth();
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.show();
    }

    /**
     * Static overload that sends a ready web card to one platform; the caller's listener receives
     * the outcome.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA media, UMWeb web, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(listener).share();
    }
}

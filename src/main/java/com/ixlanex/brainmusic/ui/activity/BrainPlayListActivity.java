/*
 * Shows one saved play list, read from Realm by the "id" intent extra, and lets the user run it
 * through the bound music service. From here the user can also rename the list, add or manage
 * entries, exit list mode and share a collect. onResume starts and binds the service; once it
 * connects, runnableCheckState polls it every 50 ms. When the service's current list is this one,
 * the poll repaints progress, disc, title and colors for the playing position. Bus posts trigger
 * reloads, item plays and share requests. Sharing posts a collect's three tracks to the server,
 * then offers a bottom dialog whose choices either send a web link or build an image card that
 * handler(int) saves to a file before handing it on.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BrainPlayListAdapter;
import com.ixlanex.brainmusic.adapter.ShareCollectWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.ClickPlayListItem;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayListItemClickMenu;
import com.ixlanex.brainmusic.model.ShareCollectPostModel;
import com.ixlanex.brainmusic.model.ShareCollectResultModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.FenrorenCheckBoxDialog;
import com.ixlanex.brainmusic.view.FenrorenEditTextDialog;
import com.ixlanex.brainmusic.view.NewColorfulProgress;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

/**
 * Implements UMShareListener so it can pass itself as the callback for link shares and show a
 * toast on the result.
 */
public class BrainPlayListActivity extends BaseHandlerActivity implements UMShareListener {

    @Bind(R.id.tv_exit_play_list)
    TextView tvExitPlayList;
    @Bind(R.id.layout_exit_play_list)
    RoundCornerRelativeLayout layoutExitPlayList;
    /**
     * Rebuilt on every menu click. Its dismiss listener plays the menu icon's close animation.
     */
    private EasyPopup menuPopup;
    @Bind(R.id.layout_img_menu_right)
    RelativeLayout layoutImgMenuRight;
    @Bind(R.id.img_menu_right)
    MyImageView imgMenuRight;
    @Bind(R.id.img_disc)
    RotateAnimationImageView imgDisc;
    @Bind(R.id.img_icon_1)
    MyImageView imgIcon1;
    @Bind(R.id.triangle_view_play_list)
    TriangleView triangleViewPlayList;
    @Bind(R.id.img_icon_2)
    MyImageView imgIcon2;
    @Bind(R.id.img_icon_3)
    MyImageView imgIcon3;
    @Bind(R.id.layout_cover_bg)
    RelativeLayout layoutCoverBg;
    @Bind(R.id.layout_item_radio_cover)
    LinearLayout layoutItemRadioCover;
    @Bind(R.id.layout_play_list_disc)
    RelativeLayout layoutPlayListDisc;
    @Bind(R.id.tv_play_list_title)
    TextView tvPlayListTitle;
    @Bind(R.id.color_progress)
    NewColorfulProgress colorProgress;
    @Bind(R.id.layout_play_list_control_board)
    LinearLayout layoutPlayListControlBoard;
    @Bind(R.id.tv_play_list_statistics)
    TextView tvPlayListStatistics;
    @Bind(R.id.rv_play_list)
    RecyclerView rvPlayList;
    /**
     * Created in initView. loadPlayListInfo and the poller both call it, so they depend on
     * initView having run.
     */
    private BrainPlayListAdapter playListAdapter;
    @Bind(R.id.view_offset)
    RelativeLayout offsetView;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    @Bind(R.id.icon_previous)
    IconTextView iconPrevious;
    @Bind(R.id.icon_play_or_pause)
    IconTextView iconPlayOrPause;
    @Bind(R.id.icon_next)
    IconTextView iconNext;
    @Bind(R.id.tv_play_collect_title)
    TextView tvPlayCollectTitle;
    @Bind(R.id.layout_root)
    RelativeLayout layoutRoot;
    @Bind(R.id.layout_share_view)
    View shareView;
    @Bind(R.id.layout_share)
    View layoutShare;
    @Bind(R.id.img_player1_1_share)
    MyImageView imgShare1;
    @Bind(R.id.img_player2_1_share)
    MyImageView imgShare2;
    @Bind(R.id.img_player3_1_share)
    MyImageView imgShare3;
    @Bind(R.id.layout_share_bg)
    RelativeLayout layoutShareBg;
    @Bind(R.id.blurring_view)
    ImageView mBlurringView;
    @Bind(R.id.tv_share_music_1)
    TextView tvShareMusic1;
    @Bind(R.id.tv_share_music_2)
    TextView tvShareMusic2;
    @Bind(R.id.tv_share_music_3)
    TextView tvShareMusic3;
    @Bind(R.id.img_share_user_icon)
    ImageView imgShareUserIcon;
    @Bind(R.id.tv_share_user_name)
    TextView tvShareUserName;
    @Bind(R.id.img_share_qrcode)
    ImageView imgShareQrCode;
    @Bind(R.id.layout_close_share)
    LinearLayout layoutCloseShare;

    /**
     * Turns each share-card button into a message code and passes it to the base class's handle.
     * handler(int) has one case for each of these five codes, and each case captures the card as
     * an image before sharing.
     */
    @OnClick({R.id.layout_shareQQ, R.id.layout_shareQzone, R.id.layout_shareWechat, R.id.layout_shareWechatMoment, R.id.layout_shareWeibo})
    public void onClickShareWay(View view) {

        switch (view.getId()) {
            case R.id.layout_shareWechat:
                handle(MGS_SHARE_PHOTO_WECHAT);
                break;
            case R.id.layout_shareQQ:
                handle(MGS_SHARE_PHOTO_QQ);
                break;
            case R.id.layout_shareWechatMoment:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);
                break;
            case R.id.layout_shareWeibo:
                handle(MGS_SHARE_PHOTO_WEIBO);
                break;
            case R.id.layout_shareQzone:
                handle(MGS_SHARE_PHOTO_QZONE);
                break;
        }
    }

    //微信好友
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    //朋友圈
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    //QQ
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    //Qzone(QQ空间)
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    //新浪微博
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;
    /**
     * Read once in onCreate from the "AppDarkMode" preference, defaulting to false. It selects the
     * theme and forces a black root background in every later color update.
     */
    private boolean darkMode;

    /**
     * -1 means no position has been painted yet. The poller repaints whenever the service's
     * position differs from this value, so setting it back to -1 forces a full repaint on the next
     * tick.
     */
    private int currentPosition = -1;

    /**
     * Compared with the service's getBrainPlayListId on each poll and control click, to decide
     * whether the list now playing is the one shown here.
     */
    private int playListId;
    private BrainPlayListRealmModel playListRealmModel;
    /**
     * The entries the adapter displays. loadPlayListInfo clears and refills this same object, and
     * the poller indexes it by the service's play position.
     */
    private RealmList<BrainMusicCollect> playList = new RealmList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme has to run before setContentView so that the layout inflates with the chosen
        // theme's attributes.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_brian_play_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods also receive
        // posts while the activity is stopped.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending poll; without this the runnable, which reposts itself in its finally
        // block, would keep running after destroy.
        handler.removeCallbacks(runnableCheckState);
        OttoBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onSubString(String message) {
        // Only "PlayListHasChange" is handled; any other string posted on the bus passes through
        // without effect.
        switch (message) {
            case "PlayListHasChange":
                loadPlayListInfo();
                // Reset after the reload so the next poll treats the position as changed and
                // repaints colors and title from the refreshed entries.
                currentPosition = -1;
                try {
                    // The service reloads only when it is playing this list. Any failure,
                    // including a call before the service has connected, is printed and the reload
                    // is skipped.
                    if (serviceMusic.getBrainPlayListId() == playListId) {
                        serviceMusic.reloadPlayList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    private void showBlur() {
        // Blurs a capture of the root layout off the main thread, with radius and sampling 25,
        // into the overlay image. The overlay's alpha animates from 0 to 1 over 500 ms at a linear
        // rate.
        Blurry.with(this).radius(25).sampling(25).async().capture(layoutRoot).into(mBlurringView);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0, 1);
        fadeAnim.setDuration(500);
        fadeAnim.setInterpolator(new LinearInterpolator());
        fadeAnim.start();
    }

    private void hideBlur() {
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1, 0);
        fadeAnim.setDuration(500);
        fadeAnim.setInterpolator(new LinearInterpolator());
        fadeAnim.start();
        // Removes the overlay's click handling so that, once faded out, it no longer takes taps.
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    /**
     * Each case runs the same capture-and-share steps and differs only in the SHARE_MEDIA
     * platform. All of them do nothing when shareView is null.
     */
    @Override
    protected void handler(int what) {
        switch (what) {
            case MGS_SHARE_PHOTO_WEIBO:
                if (shareView != null) {
                    // Enabling and building the drawing cache renders the share card into a
                    // bitmap. That bitmap is written to a new screenshot path before it is
                    // recycled, because a recycled bitmap cannot be saved. savePath keeps that
                    // path for showLocalImage.
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    shareView.setDrawingCacheEnabled(false);
                    bm.recycle();
                    // The saved file is handed to showLocalImage for this platform with the
                    // activity as listener. The card is then hidden and the blur faded out.
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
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
            case MGS_SHARE_PHOTO_WECHAT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView.setDrawingCacheEnabled(false);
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
        }
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the intent carries no "id" extra.
        playListId = getIntent().getIntExtra("id", 0);
        // Makes the status bar translucent over offsetView and switches to dark status-bar icons
        // in day mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, offsetView);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        // The adapter receives the same playList and playPositions objects that loadPlayListInfo
        // refills, plus the list id.
        playListAdapter = new BrainPlayListAdapter(this, playList, playPositions, playListId);
        rvPlayList.setAdapter(playListAdapter);
        rvPlayList.setLayoutManager(new LinearLayoutManager(this));
        colorProgress.setDarkMode(darkMode);
        // Before the service reports anything, the triangle, cover tint and, in day mode, the root
        // background all use the starting grey held in currentColor.
        triangleViewPlayList.setCenterColor(currentColor);
        // A single empty state set matches every view state, so the cover keeps one tint whether
        // pressed, focused or enabled.
        ColorStateList cl = new ColorStateList(new int[][]{new int[]{}}, new int[]{currentColor});
        ViewCompat.setBackgroundTintList(layoutCoverBg, cl);
        layoutRoot.setBackgroundColor(darkMode ? Color.parseColor("#000000") : currentColor);
        loadPlayListInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. It starts the service in the foreground and then binds with
        // BIND_AUTO_CREATE; connectionMusic starts the polling once the bind completes.
        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);
        ContextCompat.startForegroundService(this, intentMusic);
        this.bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Exceptions from unbinding are ignored. For example, unbinding when no binding is
            // held throws IllegalArgumentException.
            this.unbindService(connectionMusic);
        } catch (Exception e) {
        }
    }

    /**
     * Holds the running color animation so that starting a new one can cancel it first.
     */
    private ValueAnimator valueAnimator;
    /**
     * The last target color, used as the start of the next animation and for the first paint in
     * initView.
     */
    private int currentColor = Color.parseColor("#666666");

    /**
     * Fades the root background from currentColor to endColor over duration milliseconds. In dark
     * mode every frame paints black instead.
     */
    private void startColorAnimation(int endColor, long duration) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        // Interpolates each ARGB channel separately
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                int startInt = (Integer) startValue;
                int startA = (startInt >> 24) & 0xff;
                int startR = (startInt >> 16) & 0xff;
                int startG = (startInt >> 8) & 0xff;
                int startB = startInt & 0xff;

                int endInt = (Integer) endValue;
                int endA = (endInt >> 24) & 0xff;
                int endR = (endInt >> 16) & 0xff;
                int endG = (endInt >> 8) & 0xff;
                int endB = endInt & 0xff;
                // Each channel moves by fraction times its difference, truncated toward zero. For
                // example, from 0xFF666666 to 0xFF00FF00 at fraction 0.5: red 102 + (int)(-51.0) =
                // 51, green 102 + (int)(76.5) = 178, blue 51, alpha 255, giving 0xFF33B233.
                return ((startA + (int) (fraction * (endA - startA))) << 24) | ((startR + (int) (fraction * (endR - startR))) << 16) | ((startG + (int) (fraction * (endG - startG))) << 8) | (startB + (int) (fraction * (endB - startB)));
            }
        }, currentColor, endColor);
        // Updated before the animation runs. The next call therefore starts from this target even
        // if the current animation is cancelled partway, and the color jumps to it.
        currentColor = endColor;
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // (0xFF << 24) + 0x00FFFFFF evaluates to 0xFFFFFFFF, so the AND keeps every
                    // channel of the animated value, alpha included.
                    int colorAlpha = ((0xFF << 24) + 0x00FFFFFF) & ((Integer) animation.getAnimatedValue());
                    if (!darkMode) {
                        layoutRoot.setBackgroundColor(colorAlpha);
                    } else {
                        layoutRoot.setBackgroundColor(Color.parseColor("#000000"));
                    }
                } catch (Exception e) {

                }
            }
        });
        valueAnimator.start();
    }

    @Subscribe
    public void onSubClickPlayListItem(ClickPlayListItem clickPlayListItem) {
        try {
            // Passes the event's list id and position to the service. A failure, including one
            // before the service has connected, is printed and the click is dropped.
            serviceMusic.onClickPlayListPosition(clickPlayListItem.getPlayListId(), clickPlayListItem.getPlayListPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AIDL_MUSIC2 serviceMusic;

    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            // Stub.asInterface wraps the binder as the AIDL_MUSIC2 interface that all service
            // calls in this class go through.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // Removing before posting keeps a reconnect from starting a second polling chain. The
            // first poll runs 50 ms after connecting.
            handler.removeCallbacks(runnableCheckState);
            handler.postDelayed(runnableCheckState, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private Handler handler = new Handler();

    /**
     * The play state last painted; together with currentPosition it decides whether a poll
     * repaints.
     */
    private boolean isPlay = false;

    // Polls the service every 50 ms and refreshes the player views
    private Runnable runnableCheckState = new Runnable() {
        @Override
        public void run() {
            try {
                // When this list is the one playing, progress is updated on every tick. The
                // heavier repaint below runs only when the position or play state has changed
                // since the last paint.
                if (serviceMusic.getBrainPlayListId() == playListId) {
                    tvExitPlayList.setVisibility(View.VISIBLE);
                    colorProgress.setMax(serviceMusic.getPlayListMax());
                    colorProgress.setPosition(serviceMusic.getPlayListProgress());
                    if (currentPosition != serviceMusic.getPlayListPosition() || isPlay != serviceMusic
                            .isBrainAnyPlay()) {
                        currentPosition = serviceMusic.getPlayListPosition();
                        isPlay = serviceMusic.isBrainAnyPlay();
                        playListAdapter.setPlayingInListPosition(currentPosition);
                        playListAdapter.setAnyPlay(isPlay);
                        if (isPlay) {
                            imgDisc.setVisibility(View.VISIBLE);
                        } else {
                            imgDisc.setVisibility(View.INVISIBLE);
                        }
                        // The mix color comes from the current entry's first three models together
                        // with their play flags and volumes, so each entry needs at least three
                        // models. Any exception, such as an index outside the list, skips the rest
                        // of this repaint, and the next tick retries.
                        int color = FenroRenUtils.getPlayColor(
                                playList.get(currentPosition).getModels().get(0),
                                playList.get(currentPosition).getModels().get(1),
                                playList.get(currentPosition).getModels().get(2),
                                playList.get(currentPosition).isPlay1(),
                                playList.get(currentPosition).isPlay2(),
                                playList.get(currentPosition).isPlay3(),
                                playList.get(currentPosition).getVolume1(),
                                playList.get(currentPosition).getVolume2(),
                                playList.get(currentPosition).getVolume3()
                        );
                        // The triangle and cover tint change at once; only the root background
                        // fades, over 300 ms.
                        triangleViewPlayList.setCenterColor(color);
                        ColorStateList cl = new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
                        ViewCompat.setBackgroundTintList(layoutCoverBg, cl);
                        startColorAnimation(color, 300);
                        // Clears any running disc animation before calling rotate with the value
                        // for the new play state.
                        imgDisc.clearAnimation();
                        imgDisc.rotate(isPlay ? 3000 : -1);
                        // The play/pause glyph is chosen from a fresh isBrainAnyPlay call.
                        iconPlayOrPause.setIconText(serviceMusic.isBrainAnyPlay() ?
                                "&#xe622;" : "&#xe61d;");
                        triangleViewPlayList.setProgress1(playList.get(currentPosition).getVolume1());
                        triangleViewPlayList.setProgress2(playList.get(currentPosition).getVolume2());
                        triangleViewPlayList.setProgress3(playList.get(currentPosition).getVolume3());
                        // The title is read from the entry at the service's position. It falls
                        // back to the default title string when that entry's description is empty.
                        tvPlayCollectTitle.setText(TextUtils.isEmpty(playList.get(serviceMusic.getPlayListPosition()).getCollectDesc()) ?
                                getResources().getString(R.string.str_hint_collect_default_title) :
                                playList.get(serviceMusic.getPlayListPosition()).getCollectDesc());
                    }
                } else {
                    // This list is not the one playing, so the screen returns to idle. The exit
                    // text is hidden and the disc stopped, the cover and background go grey (black
                    // root in dark mode), and the position resets so a later switch to this list
                    // repaints fully.
                    tvExitPlayList.setVisibility(View.GONE);
                    currentPosition = -1;
                    tvPlayCollectTitle.setText("-------");
                    imgDisc.clearAnimation();
                    imgDisc.setVisibility(View.INVISIBLE);
                    int color = Color.parseColor("#666666");
                    triangleViewPlayList.setCenterColor(color);
                    ColorStateList cl = new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
                    ViewCompat.setBackgroundTintList(layoutCoverBg, cl);
                    iconPlayOrPause.setIconText("&#xe61d;");
                    if (!darkMode) {
                        layoutRoot.setBackgroundColor(color);
                    } else {
                        layoutRoot.setBackgroundColor(Color.parseColor("#000000"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reposts in finally so polling continues after any exception, such as
                // serviceMusic still being null before the connection.
                handler.postDelayed(runnableCheckState, 50);
            }
        }
    };

    private RealmList<BrainPlayListPosition> playPositions = new RealmList<>();

    /**
     * Re-reads the play list row by id and runs processCollectPositionToRealmModel on it before
     * copying its entries and positions into the adapter's lists. The empty view shows when the
     * row has no entries. Minutes are summed over positions: for example, three entries with 10,
     * 20 and 15 minutes give "共计3个氛围组合，总时长45min". It needs playListAdapter, which initView creates
     * before its own call.
     */
    private void loadPlayListInfo() {
        // Cleared in place rather than replaced, because the adapter was given these exact objects
        // in initView.
        playList.clear();
        playPositions.clear();
        playListRealmModel = realm.where(BrainPlayListRealmModel.class).equalTo("id", playListId).findFirst();
        FenroRenUtils.processCollectPositionToRealmModel(realm, playListRealmModel);
        layoutEmptyView.setVisibility(playListRealmModel.getPlayList().size() > 0 ? View.GONE : View.VISIBLE);
        playList.addAll(playListRealmModel.getPlayList());
        playListAdapter.notifyDataSetChanged();
        colorProgress.setCollects(playList, playListRealmModel.getPlayListPositions());
        tvPlayListTitle.setText(playListRealmModel.getTitle());
        playPositions.addAll(playListRealmModel.getPlayListPositions());
        int time = 0;
        for (BrainPlayListPosition position : playPositions) {
            time += position.getMinute();
        }
        tvPlayListStatistics.setText("共计" + playListRealmModel.getPlayList().size() + "个氛围组合，总时长" + time + "min");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tv_exit_play_list, R.id.layout_exit_play_list})
    public void onClickExit(View view) {
        switch (view.getId()) {
            case R.id.layout_exit_play_list:
                finish();
                break;
            case R.id.tv_exit_play_list:
                if (!BaseApplicationLike.getInstance().sp.getBoolean("PLAY_LIST_EXIT_DIRECTLY", false)) {
                    AlertDialog alertDialog = new FenrorenCheckBoxDialog(this, "退出播单模式", "此行为将会退出播单模式",
                            "不再提示", "退出", "取消", new FenrorenCheckBoxDialog.OnClickListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCommit(DialogInterface dialog, boolean isCheck) {
                            // Stores the checkbox state, so only a commit with the box checked
                            // skips the prompt next time. Exiting goes ahead either way.
                            BaseApplicationLike.getInstance().sp.edit().putBoolean("PLAY_LIST_EXIT_DIRECTLY", isCheck).apply();
                            exitPlay();
                            dialog.dismiss();
                        }
                    }).create();
                    alertDialog.show();
                } else {
                    exitPlay();
                }
                break;
        }
    }

    private void exitPlay() {
        // Asks the service to leave list mode and shows a toast. finish runs even when the service
        // call fails.
        try {
            serviceMusic.exitBrainListMode();
            Utils.showToast(BrainPlayListActivity.this, "已退出列表播放模式");
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @OnClick(R.id.tv_empty_view_add_new)
    public void onClickAddNew() {
        // Passes the list id and the current entry count to the add screen.
        startActivity(new Intent(this, AddCollectToPlayListActivity.class).putExtra("id", playListId).putExtra("playListHasMusicCount", playList.size()));
    }

    @OnClick({R.id.icon_previous, R.id.icon_play_or_pause, R.id.icon_next})
    public void onClickControlView(View view) {
        // An empty list only shows a toast. Otherwise the buttons act only while the service plays
        // this list.
        if (playList.size() == 0) {
            Utils.showToast(this, "当前没有音频可以操作");
        } else {
            try {
                // If the service plays another list or none, any of the three buttons starts this
                // list at position 0 and returns. An exception returns without acting.
                if (serviceMusic.getBrainPlayListId() != playListId) {
                    if (playList.size() > 0) {
                        serviceMusic.onClickPlayListPosition(playListId, 0);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            switch (view.getId()) {
                case R.id.icon_previous:
                    try {
                        serviceMusic.brainPlayListNextOrPrevious(false);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.icon_play_or_pause:
                    try {
                        serviceMusic.brainPlayOrPause();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.icon_next:
                    try {
                        serviceMusic.brainPlayListNextOrPrevious(true);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    private void renamePlayList(String text) {
        // The background transaction re-queries the row by id, sets the new title and marks it for
        // sync. On success the header text updates and "PlayListNameHasChange" is posted on the
        // bus; on failure only a toast shows, and the header keeps the old title.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(BrainPlayListRealmModel.class).equalTo("id", playListId).findFirst().setTitle(text);
                realm.where(BrainPlayListRealmModel.class).equalTo("id", playListId).findFirst().setNeedSync(true);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Utils.showToast(BrainPlayListActivity.this, "修改成功");
                tvPlayListTitle.setText(text);
                OttoBus.getInstance().post("PlayListNameHasChange");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Utils.showToast(BrainPlayListActivity.this, "修改失败");
            }
        });
    }

    @Subscribe
    public void onShare(PlayListItemClickMenu itemClickMenu) {
        share(itemClickMenu.getCollect());
    }

    private void share(BrainMusicCollect collect) {
        // Each of the collect's first three models supplies a color string that Color.parseColor
        // must accept.
        int color1 = Color.parseColor(collect.getModels().get(0).getColor_music_plus());
        int color2 = Color.parseColor(collect.getModels().get(1).getColor_music_plus());
        int color3 = Color.parseColor(collect.getModels().get(2).getColor_music_plus());
        // When none of the three tracks is flagged to play, all three count as playing at their
        // stored volumes. For example, if only track 1 plays, the volumes sent are (volume1, 0,
        // 0), but if none plays they are (volume1, volume2, volume3).
        boolean pureMusic = (!collect.isPlay1() && !collect.isPlay2() && !collect.isPlay3());
        int colorTemp = ColorUtils.countColor(
                color1, color2, color3,
                pureMusic || collect.isPlay1(),
                pureMusic || collect.isPlay2(),
                pureMusic || collect.isPlay3(),
                pureMusic || collect.isPlay1() ? collect.getVolume1() : 0,
                pureMusic || collect.isPlay2() ? collect.getVolume2() : 0,
                pureMusic || collect.isPlay3() ? collect.getVolume3() : 0);
        getShareData(collect.getId(), collect.getModels().get(0), collect.getModels().get(1), collect.getModels().get(2), pureMusic || collect.isPlay1() ? collect.getVolume1() : 0,
                pureMusic || collect.isPlay2() ? collect.getVolume2() : 0,
                pureMusic || collect.isPlay3() ? collect.getVolume3() : 0, colorTemp);
    }

    private void getShareData(final int collectId, final MusicPlusBrainListModel mode1,
                              final MusicPlusBrainListModel mode2,
                              final MusicPlusBrainListModel mode3,
                              final float playerVolume1,
                              final float playerVolume2,
                              final float playerVolume3,
                              final int color) {
        // A loading dialog shows while the request runs and is dismissed on completion, error or
        // result.
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "music/share";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        List<ShareCollectPostModel> collectShareList = new ArrayList<>();
        collectShareList.add(new ShareCollectPostModel(mode1.getId(), mode1.getColor_music_plus(), mode1.getTrueMusicUrl(), mode1.getResurl(), mode1.getMusicdesc(), playerVolume1, mode1.getSpeed()));
        collectShareList.add(new ShareCollectPostModel(mode2.getId(), mode2.getColor_music_plus(), mode2.getTrueMusicUrl(), mode2.getResurl(), mode2.getMusicdesc(), playerVolume2, mode2.getSpeed()));
        collectShareList.add(new ShareCollectPostModel(mode3.getId(), mode3.getColor_music_plus(), mode3.getTrueMusicUrl(), mode3.getResurl(), mode3.getMusicdesc(), playerVolume3, mode3.getSpeed()));
        // The three tracks are sent as one JSON array string, together with the mix color, an
        // empty title and the header "ver" set to 1.
        content.put("share_music_list", JSON.toJSONString(collectShareList));
        // Alpha is dropped and the RGB part formatted as six uppercase hex digits. For example,
        // 0xFF336699 becomes "#336699".
        content.put("share_music_color", String.format("#%06X", color & 0xFFFFFF));
        content.put("share_title", "");
        header.put("ver", "1");
        HttpUtils.postFormDataAndSig(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                // The share dialog opens only when the status is 1, the data parses into a result
                // model, and its link string parses into a LinkModel. Any other outcome just
                // closes the loading dialog.
                if (1 == jsonResult.getStatus()) {
                    // The untyped data is re-serialized and parsed into the result model. The link
                    // field is itself a JSON string, so it is parsed a second time and attached to
                    // the model, and the later steps read the short URL from there.
                    ShareCollectResultModel resultModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ShareCollectResultModel.class);
                    if (resultModel != null) {
                        ShareCollectResultModel.LinkModel linkModel =
                                JSON.parseObject(resultModel.getShare_info().getLink(), ShareCollectResultModel.LinkModel.class);
                        if (linkModel != null) {
                            resultModel.getShare_info().setLinkModel(linkModel);
                            shareWeb(collectId, BrainPlayListActivity.this, resultModel, mode1, mode2,
                                    mode3, playerVolume1, playerVolume2, playerVolume3, color);
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.layout_img_menu_right)
    public void onClickMenu() {
        // A new popup is built on each click, with focus and outside-touch dismissal enabled.
        menuPopup = new EasyPopup(this)
                .setContentView(R.layout.layout_popup_new_play_list_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();

        menuPopup.getView(R.id.layout_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new FenrorenEditTextDialog(BrainPlayListActivity.this, "命名播单", "输入播单名（限1~15字）",
                        "修改", "取消", 15, new FenrorenEditTextDialog.OnClickListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }

                    @Override
                    public void onCommit(DialogInterface dialog, String text) {
                        // Empty text keeps the dialog open and shows a toast. The dialog caps
                        // input at 15 characters.
                        if (TextUtils.isEmpty(text)) {
                            Utils.showToast(BrainPlayListActivity.this, "请输入播单名");
                        } else {
                            renamePlayList(text);
                            dialog.dismiss();
                        }
                    }
                }).create();
                alertDialog.show();
                menuPopup.dismiss();
            }
        });
        menuPopup.getView(R.id.layout_add_new_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BrainPlayListActivity.this, AddCollectToPlayListActivity.class).putExtra("id", playListId).putExtra("playListHasMusicCount", playList.size()));
                menuPopup.dismiss();
            }
        });
        menuPopup.getView(R.id.layout_edit_play_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manage screen opens only when the list has entries; the popup closes in both
                // branches.
                if (playList.size() == 0) {
                    Utils.showToast(BrainPlayListActivity.this, "当前没有音频可以操作");
                    menuPopup.dismiss();
                } else {
                    startActivity(new Intent(BrainPlayListActivity.this, ManagePlayListMusicActivity.class).putExtra("id", playListId));
                    menuPopup.dismiss();
                }
            }
        });

        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Plays the close animation when the popup is dismissed. fillAfter with
                // fillEnabled false keeps the icon in the animation's end state.
                Animation animationClose = AnimationUtils.loadAnimation(BrainPlayListActivity.this, R.anim.anim_breathe_panel_button_close);
                animationClose.setFillEnabled(false);
                animationClose.setFillAfter(true);
                imgMenuRight.startAnimation(animationClose);
                animationClose.setInterpolator(new OvershootInterpolator(5));
            }
        });

        // The popup drops down directly under the menu layout with no offset, and the open
        // animation then starts on the icon.
        menuPopup.showAsDropDown(findViewById(R.id.layout_img_menu_right), 0, 0);
        Animation animationOpen = AnimationUtils.loadAnimation(BrainPlayListActivity.this, R.anim.anim_breathe_panel_button_open);
        animationOpen.setFillEnabled(false);
        animationOpen.setFillAfter(true);
        imgMenuRight.startAnimation(animationOpen);
        animationOpen.setInterpolator(new OvershootInterpolator(5));
    }

    private String savePath;

    private void showShare(MusicPlusBrainListModel mode1,
                           MusicPlusBrainListModel mode2,
                           MusicPlusBrainListModel mode3,
                           float playerVolume1,
                           float playerVolume2,
                           float playerVolume3,
                           int color,
                           boolean needShowBlur,
                           ShareCollectResultModel resultModel
    ) {
        // Fills and shows the image share card for three models. It does nothing when any model is
        // null, and it needs resultModel to carry the LinkModel set in getShareData.
        if (mode1 == null || mode2 == null || mode3 == null)
            return;
        // The card is made INVISIBLE before showView is given it with 500.
        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);
        if (needShowBlur)
            showBlur();
        // Each track icon loads at 60x60 with a fallback placeholder and is tinted white.
        Glide.with(BrainPlayListActivity.this).load(mode1.getResurlTrue())
                .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare1);
        imgShare1.setColorFilter(Color.WHITE);
        Glide.with(BrainPlayListActivity.this).load(mode2.getResurlTrue())
                .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare2);
        imgShare2.setColorFilter(Color.WHITE);
        Glide.with(BrainPlayListActivity.this).load(mode3.getResurlTrue())
                .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare3);
        imgShare3.setColorFilter(Color.WHITE);
        tvShareMusic1.setText(mode1.getMusicdesc());
        tvShareMusic2.setText(mode2.getMusicdesc());
        tvShareMusic3.setText(mode3.getMusicdesc());
        // The QR image encodes the short URL at 400x400.
        Bitmap bitmap = CodeUtils.createImage(resultModel.getShare_info().getLinkModel().getShort_url(), 400, 400, null);
        imgShareQrCode.setImageBitmap(bitmap);
        // Without user info, the name is blanked and the icon made transparent, so values from an
        // earlier share do not stay on the reused card.
        if (resultModel.getShare_user_info() != null) {
            Glide.with(BrainPlayListActivity.this).load(resultModel.getShare_user_info().getAvatar())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(BrainPlayListActivity.this)).override(60, 60)).into(imgShareUserIcon);
            tvShareUserName.setText("by " + resultModel.getShare_user_info().getName());
        } else {
            tvShareUserName.setText("");
            imgShareUserIcon.setImageResource(R.color.transparent);
        }
        // The close button hides the card and fades out the blur. The listener is set again on
        // each showShare.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }

    /**
     * Sends a web link to one platform through ShareAction; shareListener receives the outcome.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA shareMedia, UMWeb web, UMShareListener shareListener) {
        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(shareListener).
                share();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // onResult and onError show a toast for a finished or failed share. onStart and onCancel
        // show nothing.
        Utils.showToast(this, getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Utils.showToast(this, getStringRes(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    /**
     * Shows the bottom dialog with the share targets for a collect.
     */
    public void shareWeb(int collectId,
                         final UMShareListener listener, final ShareCollectResultModel resultModel,
                         MusicPlusBrainListModel mode1,
                         MusicPlusBrainListModel mode2,
                         MusicPlusBrainListModel mode3,
                         float playerVolume1,
                         float playerVolume2,
                         float playerVolume3,
                         int color) {
        View dialogView = View.inflate(this, R.layout.dialog_share, null);
        // The dialog has a transparent background, sits at the bottom of the screen and uses its
        // own window animation.
        final Dialog shareDialog = new Dialog(this, R.style.loading_dialog);
        Window window = shareDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // WRAP_CONTENT on both sides. The width is set to the full display width further down.
        shareDialog.setContentView(dialogView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView rvShare = (RecyclerView) dialogView.findViewById(R.id.rv_menu);
        ShareCollectWayAdapter adapter = new ShareCollectWayAdapter(BrainPlayListActivity.this);
        // Share targets are laid out in four columns, and vertical scrolling is turned off.
        GridLayoutManager menuManager = new GridLayoutManager(
                BrainPlayListActivity.this,
                4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvShare.setLayoutManager(menuManager);
        rvShare.setAdapter(adapter);
        // Codes: 0 opens SendArticleActivity for any collectId but -1 and keeps the dialog
        // open. 1–5 send the link to a platform. 7 shares the title and link as text through the
        // system. 8 shows the image card with blur. Any other code returns and leaves the dialog
        // open.
        adapter.setOnItemClickListener(new ShareCollectWayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int shareWay) {
                if (shareWay == 0) {
                    if (collectId != -1) {
                        startActivity(new Intent(BrainPlayListActivity.this, SendArticleActivity.class).putExtra("article.music.collect.local.id", collectId));
                    }
                } else {
                    // The UMWeb link, with its title, thumbnail from the image URL and
                    // description, is built for every nonzero code before the switch.
                    UMImage thumb = new UMImage(BrainPlayListActivity.this, resultModel.getShare_info().getImgUrl());
                    UMWeb web = new UMWeb(resultModel.getShare_info().getLinkModel().getShort_url());
                    web.setTitle(resultModel.getShare_info().getTitle());//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription(resultModel.getShare_info().getDesc());//描述
                    switch (shareWay) {
                        case 1:
                            //微信
                            shareWeb(BrainPlayListActivity.this, SHARE_MEDIA.WEIXIN, web, listener);
                            break;
                        case 2:
                            //朋友圈
                            shareWeb(BrainPlayListActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, web, listener);
                            break;
                        case 3:
                            //微博
                            shareWeb(BrainPlayListActivity.this, SHARE_MEDIA.SINA, web, listener);
                            break;
                        case 4:
                            //QQ
                            shareWeb(BrainPlayListActivity.this, SHARE_MEDIA.QQ, web, listener);
                            break;
                        case 5:
                            //QQ空间
                            shareWeb(BrainPlayListActivity.this, SHARE_MEDIA.QZONE, web, listener);
                            break;
                        case 8:
                            showShare(mode1, mode2, mode3, playerVolume1, playerVolume2, playerVolume3, color, true, resultModel);
                            break;
                        case 7:
                            String textUrl = resultModel.getShare_info().getLinkModel().getShort_url();
                            String shareTitle = resultModel.getShare_info().getTitle();
                            Utils.shareBySystemWay(BrainPlayListActivity.this, shareTitle + "\n" + textUrl);
                            break;
                        default:
                            return;
                    }
                    // Reached only after a handled code; the default case returns before this, so
                    // the dialog stays open.
                    shareDialog.dismiss();
                }
            }
        });
        // A touch outside the dialog cancels it.
        shareDialog.setCanceledOnTouchOutside(true);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        // The window width is set to the display width after the content view, which widens the
        // dialog across the screen.
        lp.width = display.getWidth();
        shareDialog.getWindow().setAttributes(lp);
        shareDialog.show();
    }
}

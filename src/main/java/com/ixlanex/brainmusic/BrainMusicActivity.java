/*
 * Runs the app's main screen: a paged view with a row of page icons on top, a tip banner that
 * slides in from the top, a blurred share card with share dialogs, and a binding to the music
 * playback service. onCreate picks the day or dark theme from shared preferences, registers on the
 * Otto bus and binds views; initView and setListener, overrides of the base class, then start the
 * service, set the pager adapter and hook page changes. Sharing flows from a ShareMusicSet bus
 * event through onClickShare and getShareData, which posts the three tracks to the server, into
 * the shareWeb dialog. From there the user shares a link or opens the share card, whose buttons
 * save a snapshot of shareView in handler. Collections of three tracks with volumes live in Realm
 * and are matched, added and soft-deleted by checkCollect, addCollectOrGetCollectId and
 * deleteCollect.
 */
package com.ixlanex.brainmusic;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.BreatheViewPager;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.adapter.OldMainViewPagerAdapter;
import com.ixlanex.brainmusic.adapter.ShareCollectWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HumanGoUnlock;
import com.ixlanex.brainmusic.model.MainMenuSetCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicPlusSetTimer;
import com.ixlanex.brainmusic.model.ShareCollectPostModel;
import com.ixlanex.brainmusic.model.ShareCollectResultModel;
import com.ixlanex.brainmusic.model.ShareMusicSet;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.ui.activity.MessageV2Activity;
import com.ixlanex.brainmusic.ui.activity.SendArticleActivity;
import com.ixlanex.brainmusic.utils.IntentUtils;
import com.squareup.otto.Subscribe;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

public class BrainMusicActivity extends BaseHandlerFragmentActivity implements View.OnFocusChangeListener, UMShareListener {
    /**
     * Public defaults with the start hour 22 later than the end hour 6, so a window built from
     * them runs across midnight.
     */
    public static final int DEFAULT_END_HOUR = 6;
    public static final int DEFAULT_END_MINUTE = 0;
    public static final int DEFAULT_START_HOUR = 22;
    public static final int DEFAULT_START_MINUTE = 0;

    /**
     * handler switches on these codes, so every value sent through handle must stay distinct. The
     * seven shown here (683, 483, 3, 6, 205, 4, 5) are all different.
     */
    private static final int SHOW_TIPS = 683;
    private static final int MSG_HIDE_LOOP_TIPS = 483;
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int REQUEST_COLLECT_ACTIVITY = 701;
    private static final int REQUEST_JUMP_ABOUT_ACTIVITY = 206;
    public static final int MIN_EXIST_COUNT = 6;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SLEEP = 1;
    /**
     * Read from preferences in onCreate before the theme is applied; checkIndicator and
     * onPageSelected branch on it for icon colours and status bar mode.
     */
    boolean darkMode = false;
    /**
     * Wall-clock time of the latest tip shown; MSG_HIDE_LOOP_TIPS compares against it so only the
     * newest tip's hide message takes effect.
     */
    long lastShowTips;
    private long mExitTime;
    @Bind(R.id.img_collect_share_close)
    MyImageView imgShareClose;
    @Bind(R.id.blurring_view)
    ImageView mBlurringView;
    @Bind(R.id.layout_share_view)
    View shareView;
    @Bind(R.id.layout_music_brain_root)
    RelativeLayout rootView;
    @Bind(R.id.vp_main)
    BreatheViewPager vpMain;
    @Bind(R.id.layout_music_brain_decor)
    RelativeLayout layoutDecor;
    @Bind(R.id.layout_brain_top_indicator_bg)
    RoundCornerRelativeLayout layoutBgBrainTopIndicator;
    @Bind(R.id.layout_brain_top_indicator_back_bg)
    RoundCornerRelativeLayout layoutBrainTopIndicatorBackBg;
    @Bind(R.id.icon_brain_top_indicator_human)
    IconTextView iconBrainTopIndicatorHuman;
    @Bind(R.id.icon_brain_top_indicator_radio)
    IconTextView iconBrainTopIndicatorRadio;
    @Bind(R.id.icon_brain_top_indicator_coax)
    IconTextView iconBrainTopIndicatorCoax;
    @Bind(R.id.icon_brain_top_indicator_brain)
    IconTextView iconBrainTopIndicatorBrain;
    @Bind(R.id.icon_brain_top_indicator_back)
    IconTextView iconBrainTopIndicatorBack;
    @Bind(R.id.layout_indicator)
    LinearLayout layoutIndicator;
    @Bind(R.id.img_indicator)
    ImageView imgIndicator1;
    @Bind(R.id.img_indicator1)
    ImageView imgIndicator2;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.layout_close_share)
    LinearLayout layoutCloseShare;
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
    /**
     * Path of the latest share snapshot; every share-way message in handler overwrites it with a
     * fresh screenshot name.
     */
    private String savePath;

    /**
     * Turns every connectivity broadcast into the bus string "phoneNetChange" for other
     * subscribers; subString in this class has no case for it and ignores it.
     */
    private BroadcastReceiver mNetChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OttoBus.getInstance().post("phoneNetChange");
        }
    };
    private Runnable runnableHideIndicator = new Runnable() {
        @Override
        public void run() {

        }
    };
    /**
     * Created during construction on the thread that builds the activity, so posted runnables run
     * on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * True from onResume until onStop.
     */
    private boolean isResume = false;
    /**
     * Null until onServiceConnected delivers the binder; callers such as the
     * "MusicPlusBrainPauseAll" case wrap their calls in a catch for that window.
     */
    public AIDL_MUSIC2 serviceMusic;
    private RelativeLayout splashView;
    /**
     * Minutes from the last MusicPlusSetTimer event, 30 until one arrives.
     */
    int timeSet = 30;

    /**
     * Resolves theme attributes against the theme chosen in onCreate, tints the share card's close
     * icon from color_share_and_edit_close, and posts the current darkMode on the bus for other
     * subscribers.
     */
    private void toggleThemeSetting() {
        TypedValue background = new TypedValue();
        TypedValue colorMenuLeftRight = new TypedValue();
        TypedValue imgMenuTriangle1 = new TypedValue();
        TypedValue imgMenuTriangle2 = new TypedValue();
        TypedValue imgMenuTriangle3 = new TypedValue();
        TypedValue imgMenuTriangle4 = new TypedValue();
        TypedValue colorMainListText = new TypedValue();
        TypedValue imgDarkModeButton = new TypedValue();
        TypedValue imgDarkModeSetting = new TypedValue();
        TypedValue colorTextSecondary = new TypedValue();
        TypedValue colorWhiteText = new TypedValue();
        TypedValue colorMainListIconStop = new TypedValue();
        TypedValue colorShareAndEditClose = new TypedValue();
        TypedValue resPlayListTop = new TypedValue();
        TypedValue resPlayListBg = new TypedValue();
        TypedValue colorPlayListSelectTitleLine = new TypedValue();
        TypedValue waveImg = new TypedValue();
        TypedValue colorList = new TypedValue();
        TypedValue imgAlarmClockValue = new TypedValue();
        TypedValue imgPlayListShadowTop = new TypedValue();
        TypedValue imgPlayListShadowBottom = new TypedValue();
        TypedValue alphaPlayListShadow = new TypedValue();
        TypedValue typeColorMenuLine = new TypedValue();
        TypedValue colorMenuColor = new TypedValue();
        TypedValue colorMenuList = new TypedValue();
        TypedValue colorRealBg = new TypedValue();
        TypedValue bubbleColor = new TypedValue();
        TypedValue bubbleTextColor = new TypedValue();
        TypedValue alarmIcon = new TypedValue();
        TypedValue nightIcon = new TypedValue();
        Resources.Theme theme = getTheme();
        // resolveRefs true makes each TypedValue hold the final resource rather than another
        // attribute reference, so resourceId can be passed to ContextCompat.getColor.
        theme.resolveAttribute(R.attr.icon_alarm, alarmIcon, true);
        theme.resolveAttribute(R.attr.icon_night_mode, nightIcon, true);
        theme.resolveAttribute(R.attr.color_main_list_bg, background, true);
        theme.resolveAttribute(R.attr.color_main_left_right_menu, colorMenuLeftRight, true);
        theme.resolveAttribute(R.attr.img_menu_triangle1, imgMenuTriangle1, true);
        theme.resolveAttribute(R.attr.img_menu_triangle2, imgMenuTriangle2, true);
        theme.resolveAttribute(R.attr.img_menu_triangle3, imgMenuTriangle3, true);
        theme.resolveAttribute(R.attr.img_menu_triangle4, imgMenuTriangle4, true);
        theme.resolveAttribute(R.attr.color_main_list_text, colorMainListText, true);
        theme.resolveAttribute(R.attr.img_dark_mode_button, imgDarkModeButton, true);
        theme.resolveAttribute(R.attr.img_dark_mode_setting_button, imgDarkModeSetting, true);
        theme.resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        theme.resolveAttribute(R.attr.color_white_text, colorWhiteText, true);
        theme.resolveAttribute(R.attr.color_main_list_icon_stop, colorMainListIconStop, true);
        theme.resolveAttribute(R.attr.color_share_and_edit_close, colorShareAndEditClose, true);
        theme.resolveAttribute(R.attr.img_play_list_top_bg, resPlayListTop, true);
        theme.resolveAttribute(R.attr.color_play_list_select_bg, resPlayListBg, true);
        theme.resolveAttribute(R.attr.img_main_list_wave, waveImg, true);
        theme.resolveAttribute(R.attr.img_human_list_bg, colorList, true);

        theme.resolveAttribute(R.attr.color_play_list_divider, colorPlayListSelectTitleLine, true);
        theme.resolveAttribute(R.attr.human_item_shadow_up, imgPlayListShadowTop, true);
        theme.resolveAttribute(R.attr.human_item_shadow_down, imgPlayListShadowBottom, true);
        theme.resolveAttribute(R.attr.alpha_shadow, alphaPlayListShadow, true);
        theme.resolveAttribute(R.attr.img_alarm_clock, imgAlarmClockValue, true);

        theme.resolveAttribute(R.attr.bgViewDarkAndSettingLine, typeColorMenuLine, true);
        theme.resolveAttribute(R.attr.color_menu_bg, colorMenuColor, true);
        theme.resolveAttribute(R.attr.color_menu_list_bg, colorMenuList, true);
        theme.resolveAttribute(R.attr.main_drawer_bg, colorRealBg, true);
        theme.resolveAttribute(R.attr.bubble_bg_color, bubbleColor, true);
        theme.resolveAttribute(R.attr.bubble_text_color, bubbleTextColor, true);

        // getColor throws Resources.NotFoundException if the theme lacks this attribute, because
        // resourceId then stays 0.
        imgShareClose.setColorFilter(ContextCompat.getColor(this, colorShareAndEditClose.resourceId));

        OttoBus.getInstance().post(new DarkMode(darkMode));
    }

	/**
	 * Drops every view holder the RecyclerView keeps, so later layouts inflate and bind fresh
	 * views. It reads the private mRecycler field by reflection, calls the private
	 * Recycler.clear() on it, then clears the shared RecycledViewPool. Any reflection failure is
	 * printed and the pool is then left as it was, because pool.clear() sits after the invoke
	 * inside the same try.
	 */
	public void refreshRecyclerView(RecyclerView rv_recommend) {
		Class clazz = RecyclerView.class;
		try {
			Field field = clazz.getDeclaredField("mRecycler");
			field.setAccessible(true);
			// Looking the class up by its own name yields RecyclerView.Recycler.class itself.
			Class clazz2 = Class.forName(RecyclerView.Recycler.class.getName());
			Method method = clazz2.getDeclaredMethod("clear", new Class[] {});
			method.setAccessible(true);
			method.invoke(field.get(rv_recommend), new Object[] {});
			RecyclerView.RecycledViewPool pool = rv_recommend.getRecycledViewPool();
            pool.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Receives the codes sent through handle. The five share codes differ only in the SHARE_MEDIA
     * target; each saves a picture of shareView, opens the platform share with that file, then
     * closes the card and fades the blur out.
     */
    @Override
    protected void handler(int msg_what) {
        switch (msg_what) {
            case MGS_SHARE_PHOTO_QQ:
                if (shareView != null) {
                    // The drawing cache must be enabled and built before getDrawingCache returns a
                    // bitmap of the card's current content.
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    // The bitmap is written to savePath before it is recycled, and only the path
                    // goes to showLocalImage, so the share reads from the saved file rather than
                    // from the recycled bitmap.
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    // this is passed as the UMShareListener, so onResult and onError below report
                    // the outcome in the tip banner.
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);

                    // The card is hidden as soon as the share is launched, without waiting for the
                    // share result.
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
            // Here the cache is disabled before the recycle, unlike the three cases above; the
            // file is already written either way.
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
            // Shows the guide dialog at most once per preference store: the flag is written right
            // after the dialog opens, so later SHOW_TIPS messages fall through.
            case SHOW_TIPS:
                if (!BaseApplicationLike.getInstance().sp.getBoolean("hasShowGuideMask", false)) {
                    showTipsInitial();
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("hasShowGuideMask", true).apply();
                }
                break;
            case MSG_HIDE_LOOP_TIPS:
                // Only the hide queued by the newest tip passes. Tip A at t=0 queues a hide for
                // t=2000; tip B at t=1500 resets lastShowTips and queues one for t=3500. At t=2000
                // the gap is 500 ms and nothing happens; at t=3500 it is 2000 ms and the banner
                // hides. The 1999 gives a millisecond of slack against the 2000 ms delay.
                if (System.currentTimeMillis() - lastShowTips >= 1999) {
                    // The fade from invisibleView and a 300 ms slide up by the banner's own height
                    // run together.
                    invisibleView(tvTips, 300);

                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                            0, -tvTips.getHeight());
                    translateAnimation.setDuration(300);

                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // INVISIBLE rather than GONE keeps the banner measured, so the
                            // -tvTips.getHeight() that showTipsShort uses for its slide-in stays
                            // non-zero.
                            tvTips.setVisibility(View.INVISIBLE);
                        }
                    });

                    tvTips.startAnimation(translateAnimation);
                }
                break;
        }
    }
    /**
     * Opens a centred guide dialog in the transparent loading_dialog style; outside touches do not
     * close it, and tapping layout_tips_first_click_item dismisses it.
     */
    private void showTipsInitial() {
        View view = View.inflate(this, R.layout.dialog_tips_guide_initial, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);//创建自定义样式dialog
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        view.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
            }
        });

        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Registers mNetChangeReceiver for connectivity changes with a broadcast permission, so only
     * broadcasters holding com.ixlanex.brainmusic.permission.receiver reach it. unregisterReceiver
     * in onDestroy is wrapped in a try because it throws if this registration never happened.
     */
    private void initNetChangeReceiver() {
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetChangeReceiver, filter, "com.ixlanex.brainmusic.permission.receiver", null);
    }

    /**
     * Shared by initView and onResume, which bind with it, and onStop, which unbinds it. A
     * successful bind turns the binder into an AIDL_MUSIC2 proxy stored in serviceMusic.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            System.out.println("connectionMusic绑定成功");
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Hooks page changes on vpMain. onPageSelected does nothing while vpMain.isCanScroll() is
     * false, which the "HumanDragModeStart" bus string sets until "HumanDragModeEnd" arrives.
     */
    @Override
    protected void setListener() {
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (vpMain.isCanScroll()) {
                    checkIndicator(position);
                    handler.removeCallbacks(runnableHideIndicator);
                    // Restarting the delay on each selection means only the last of several quick
                    // page changes reaches runnableHideIndicator.
                    handler.postDelayed(runnableHideIndicator, 2000);
                    // The two dots have only two states. Page 0 makes imgIndicator1 the wide
                    // (dimen16px) tinysleep_human dot. Every other page makes imgIndicator2 the
                    // wide one, so pages 1, 2 and 3 look the same.
                    imgIndicator1.setImageResource(position == 0 ? R.mipmap.tinysleep_human : R.mipmap.tinysleep_human_1);
                    imgIndicator2.setImageResource(position == 0 ? R.mipmap.tinysleep_human_1 : R.mipmap.tinysleep_human);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgIndicator1.getLayoutParams();
                    layoutParams.width = getResources().getDimensionPixelSize(position == 0 ? R.dimen.dimen16px : R.dimen.dimen5px);
                    imgIndicator1.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imgIndicator2.getLayoutParams();
                    layoutParams1.width = getResources().getDimensionPixelSize(position == 0 ? R.dimen.dimen5px : R.dimen.dimen16px);
                    imgIndicator2.setLayoutParams(layoutParams1);

                    // Page 0 passes false whatever the theme; other pages pass !darkMode, so the
                    // flag becomes true only in the day theme.
                    if (position == 0) {
                        StatusBarUtils.statusBarLightMode(BrainMusicActivity.this, false);
                    } else {
                        StatusBarUtils.statusBarLightMode(BrainMusicActivity.this, !darkMode);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Maps the icons to pages brain 0, human 1, coax 2, radio 3; radio and coax are not in their
     * declaration order. checkIndicator is also called directly because onPageSelected fires only
     * when the page actually changes and only while scrolling is allowed. The back background
     * finishes the activity.
     */
    @OnClick({R.id.icon_brain_top_indicator_brain, R.id.icon_brain_top_indicator_human, R.id.icon_brain_top_indicator_radio, R.id.icon_brain_top_indicator_coax, R.id.layout_brain_top_indicator_back_bg})
    public void onClickIndicator(View view) {
        switch (view.getId()) {
            case R.id.icon_brain_top_indicator_brain:
                vpMain.setCurrentItem(0, true);
                checkIndicator(0);
                break;
            case R.id.icon_brain_top_indicator_human:
                vpMain.setCurrentItem(1, true);
                checkIndicator(1);
                break;
            case R.id.icon_brain_top_indicator_radio:
                vpMain.setCurrentItem(3, true);
                checkIndicator(3);
                break;
            case R.id.icon_brain_top_indicator_coax:
                vpMain.setCurrentItem(2, true);
                checkIndicator(2);
                break;
            case R.id.layout_brain_top_indicator_back_bg:
                finish();
                break;
        }
    }

    /**
     * In the dark theme every icon, the back icon included, turns white, and the selected page's
     * icon gets alpha 1 against 0.3 for the rest. In the day theme page 0 uses white icons and one
     * indicator background colour, while pages 1 to 3 use colorRoutine icons and another
     * background; the back icon keeps its colour. A page outside 0 to 3 changes no alpha, and in
     * the day theme nothing at all.
     */
    private void checkIndicator(int currentItem) {
        if (darkMode) {
            iconBrainTopIndicatorBack.setTextColor(Color.WHITE);
            iconBrainTopIndicatorBrain.setTextColor(Color.WHITE);
            iconBrainTopIndicatorHuman.setTextColor(Color.WHITE);
            iconBrainTopIndicatorRadio.setTextColor(Color.WHITE);
            iconBrainTopIndicatorCoax.setTextColor(Color.WHITE);

            switch (currentItem) {
                case 0:
                    iconBrainTopIndicatorBrain.setAlpha(1f);
                    iconBrainTopIndicatorHuman.setAlpha(0.3f);
                    iconBrainTopIndicatorRadio.setAlpha(0.3f);
                    iconBrainTopIndicatorCoax.setAlpha(0.3f);
                    break;
                case 1:
                    iconBrainTopIndicatorBrain.setAlpha(0.3f);
                    iconBrainTopIndicatorHuman.setAlpha(1f);
                    iconBrainTopIndicatorRadio.setAlpha(0.3f);
                    iconBrainTopIndicatorCoax.setAlpha(0.3f);
                    break;
                case 2:
                    iconBrainTopIndicatorBrain.setAlpha(0.3f);
                    iconBrainTopIndicatorHuman.setAlpha(0.3f);
                    iconBrainTopIndicatorRadio.setAlpha(0.3f);
                    iconBrainTopIndicatorCoax.setAlpha(1f);
                    break;
                case 3:
                    iconBrainTopIndicatorBrain.setAlpha(0.3f);
                    iconBrainTopIndicatorHuman.setAlpha(0.3f);
                    iconBrainTopIndicatorRadio.setAlpha(1f);
                    iconBrainTopIndicatorCoax.setAlpha(0.3f);
                    break;
            }

        } else {
            switch (currentItem) {
                case 0:
                    iconBrainTopIndicatorBrain.setTextColor(Color.WHITE);
                    iconBrainTopIndicatorHuman.setTextColor(Color.WHITE);
                    iconBrainTopIndicatorRadio.setTextColor(Color.WHITE);
                    iconBrainTopIndicatorCoax.setTextColor(Color.WHITE);

                    iconBrainTopIndicatorBrain.setAlpha(1f);
                    iconBrainTopIndicatorHuman.setAlpha(0.3f);
                    iconBrainTopIndicatorRadio.setAlpha(0.3f);
                    iconBrainTopIndicatorCoax.setAlpha(0.3f);
                    layoutBgBrainTopIndicator.setBgColor(Color.parseColor("#26FFFFFF"));
                    break;
                case 1:
                    layoutBgBrainTopIndicator.setBgColor(Color.parseColor("#0F000000"));
                    iconBrainTopIndicatorBrain.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorHuman.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorRadio.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorCoax.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));

                    iconBrainTopIndicatorBrain.setAlpha(0.3f);
                    iconBrainTopIndicatorHuman.setAlpha(1f);
                    iconBrainTopIndicatorRadio.setAlpha(0.3f);
                    iconBrainTopIndicatorCoax.setAlpha(0.3f);
                    break;
                case 2:
                    layoutBgBrainTopIndicator.setBgColor(Color.parseColor("#0F000000"));
                    iconBrainTopIndicatorBrain.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorHuman.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorRadio.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorCoax.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));

                    iconBrainTopIndicatorBrain.setAlpha(0.3f);
                    iconBrainTopIndicatorHuman.setAlpha(0.3f);
                    iconBrainTopIndicatorRadio.setAlpha(0.3f);
                    iconBrainTopIndicatorCoax.setAlpha(1f);
                    break;
                case 3:
                    layoutBgBrainTopIndicator.setBgColor(Color.parseColor("#0F000000"));
					iconBrainTopIndicatorBrain.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorHuman.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorRadio.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));
                    iconBrainTopIndicatorCoax.setTextColor(ContextCompat.getColor(this, R.color.colorRoutine));

                    iconBrainTopIndicatorBrain.setAlpha(0.3f);
                    iconBrainTopIndicatorHuman.setAlpha(0.3f);
                    iconBrainTopIndicatorRadio.setAlpha(1f);
                    iconBrainTopIndicatorCoax.setAlpha(0.3f);
                    break;
            }
        }
    }

    /**
     * Re-posts each window focus change as the bus string "onWindowFocusChange" so subscribers can
     * react without their own focus hook.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        OttoBus.getInstance().post("onWindowFocusChange");
    }

    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(mNetChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Unregistering from the bus ends delivery of the @Subscribe methods below to this
        // activity.
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Sets up the status bar, margins, the music service and the pager. Above KitKat the status
     * bar height is added to the indicator's top margin so it sits below the status bar area that
     * the translucent setting lets content extend into. The tip banner adds that height to its top
     * padding on every version.
     */
    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        RelativeLayout.LayoutParams layoutParamsBrainTopIndicator = (RelativeLayout.LayoutParams) layoutBgBrainTopIndicator.getLayoutParams();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            layoutParamsBrainTopIndicator.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen30px), getResources().getDimensionPixelSize(R.dimen.dimen20px) + ScreenUtils.getStatusBarHeight(this), 0, 0);
        } else {
            layoutParamsBrainTopIndicator.setMargins(getResources().getDimensionPixelSize(R.dimen.dimen30px), getResources().getDimensionPixelSize(R.dimen.dimen20px), 0, 0);
        }

        tvTips.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen20px) + ScreenUtils.getStatusBarHeight(this), 0, getResources().getDimensionPixelSize(R.dimen.dimen20px));

        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);

        // The service is started and then bound. A started service keeps running after onStop's
        // unbind, and BIND_AUTO_CREATE creates it if the start has not yet done so.
        ContextCompat.startForegroundService(this,intentMusic);
        bindService(intentMusic, connectionMusic, Context.BIND_AUTO_CREATE);
        vpMain.setAdapter(new OldMainViewPagerAdapter(getSupportFragmentManager()));
        // Keeping three pages on each side of the current one means a pager of up to four pages
        // never destroys a page's fragment while switching.
        vpMain.setOffscreenPageLimit(3);

        if (!NetUtils.isConnected(this)) {
            showTipsShort(getStringRes(R.string.str_tips_disconnect));
        }

        // Written on every launch of this screen, so later readers of COLLECT_TIPS_LOGIN see true
        // once it has opened.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("COLLECT_TIPS_LOGIN", true).apply();
    }

    /**
     * Back first closes an open share card and its blur; only when the card is not visible does it
     * leave the screen. Other keys go to the default handling and return its result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (layoutShare.getVisibility() == View.VISIBLE) {
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                } else {
                    onBackPressed();
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Applies the fade-out transition on every finish path, including the back indicator and
     * onBackPressed.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out);
    }

    /**
     * Handles extras when the activity is reused. jumpPage must be above 0, so page 0 cannot be
     * requested this way. action "updateApp" runs an upgrade check, and a positive code is handed
     * to IntentUtils.openIntent, whose directory failure is only printed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.getIntExtra("jumpPage", 0) > 0) {
                vpMain.setCurrentItem(intent.getIntExtra("jumpPage", 0));
            }

            if ("updateApp".equals(intent.getStringExtra("action"))) {
                Beta.checkUpgrade(true, false);
            }

            if (intent.getIntExtra("code", 0) > 0) {
                try {
                    IntentUtils.openIntent(this, intent.getIntExtra("code", 0), false);
                } catch (FileUtils.CreateDirectoryException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Called by the share library after a platform share finishes, for shares started through
     * showLocalImage or shareWeb with this activity as listener.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showTipsShort(getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showTipsShort(getStringRes(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Dispatches string commands from the bus. Unknown strings, such as "phoneNetChange", fall
     * through without effect.
     */
    @Subscribe
    public void subString(String msg) {
        switch (msg) {
            case "openMessageActivity":
                startActivity(new Intent(this, MessageV2Activity.class));
                break;
            case "brainActivityUpdateApp":
                Beta.checkUpgrade(true, false);
                break;
            case "recreateByDarkMode":
                // recreate runs onCreate again, which rereads AppDarkMode and applies the matching
                // theme.
                recreate();
                break;
            case "MusicPlusBrainPauseAll":
				try {
					// The catch covers the time before the service connects, when serviceMusic is
					// still null, and any failure of the remote call.
					serviceMusic.pauseAll();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
            case "closeIMMInput":
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() is null when no view has focus; the resulting
                    // NullPointerException is logged and the keyboard is left alone.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (NullPointerException e) {
                    Log.e("hideKeyboard", e.toString());
                }
                break;
            case "HumanDragModeStart":
                // Locking scrolling also stops onPageSelected from restyling the indicators until
                // "HumanDragModeEnd" arrives.
                vpMain.setCanScroll(false);
                break;
            case "HumanDragModeEnd":
                vpMain.setCanScroll(true);
                break;
        }
    }

    /**
     * A null model or empty text is ignored. isAlways selects a banner with no hide queued;
     * otherwise the tip hides itself after about two seconds.
     */
    @Subscribe
    public void onToastReceive(ToastModel toastModel) {
        if (toastModel != null && !TextUtils.isEmpty(toastModel.getToastString())) {
            if (toastModel.isAlways()) {
                showTipsAlways(toastModel.getToastString());
            } else {
                showTipsShort(toastModel.getToastString());
            }
        }
    }

    /**
     * Goes through the same 1999 ms check, so within two seconds of the latest tip this does
     * nothing.
     */
    private void dismissTips() {
        handle(MSG_HIDE_LOOP_TIPS);
    }

    /**
     * Stamps lastShowTips first, so any hide still pending from an earlier tip is skipped by the
     * 1999 ms check. A hidden banner slides down from its own height above its position; one
     * already visible has any running slide cleared and just changes text.
     */
    private void showTipsShort(String toastString) {
        lastShowTips = System.currentTimeMillis();
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);

            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    -tvTips.getHeight(), 0);
            translateAnimation.setDuration(300);

            tvTips.startAnimation(translateAnimation);
        } else {
            tvTips.clearAnimation();
        }
        tvTips.setText(toastString);

        // The 2000 passed here pairs with the 1999 ms threshold in handler, so this tip's own hide
        // message is the one that passes.
        handle(MSG_HIDE_LOOP_TIPS, 2000);
    }

    /**
     * No hide is queued here, and the stamp makes a hide message still pending from an earlier
     * showTipsShort skip this text.
     */
    private void showTipsAlways(String toastString) {
        lastShowTips = System.currentTimeMillis();
        tvTips.setText(toastString);
        tvTips.setVisibility(View.VISIBLE);
    }

    /**
     * Counts each track as playing when it is flagged, or when none is, and gives unplayed tracks
     * volume 0. With only track 1 playing, the flags are (true, false, false) and the volumes (v1,
     * 0, 0). With nothing playing all three count with their volumes. The same volumes and the
     * mixed colour go to getShareData. Color.parseColor throws IllegalArgumentException on a
     * malformed colour string.
     */
    @Subscribe
    public void onClickShare(final ShareMusicSet set) {
        int color1 = Color.parseColor(set.getMode1().getColor_music_plus());
        int color2 = Color.parseColor(set.getMode2().getColor_music_plus());
        int color3 = Color.parseColor(set.getMode3().getColor_music_plus());
        boolean playNothing = !set.isPlay1() && !set.isPlay2() && !set.isPlay3();
        final int color = ColorUtils.countColor(color1
                , color2
                , color3, playNothing || set.isPlay1()
                , playNothing || set.isPlay2()
                , playNothing || set.isPlay3()
                , playNothing || set.isPlay1() ? set.getPlayerVolume1() : 0
                , playNothing || set.isPlay2() ? set.getPlayerVolume2() : 0
                , playNothing || set.isPlay3() ? set.getPlayerVolume3() : 0);

        getShareData(set, set.getMode1(), set.getMode2(), set.getMode3(), playNothing || set.isPlay1() ? set.getPlayerVolume1() : 0, playNothing || set.isPlay2() ? set.getPlayerVolume2() : 0, playNothing || set.isPlay3() ? set.getPlayerVolume3() : 0, color);
    }

    /**
     * Looks for a saved collection equal to the current set and returns its id, or -1. Each call
     * also posts two adapter refresh strings and, in most paths, a MainMenuSetCollect flag. It
     * posts false when there are no live collections and nothing when any mode is null.
     */
    private int checkCollect(ShareMusicSet set) {
        OttoBus.getInstance().post("recommendAdapterNotifyDataSetChanged");
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
        int musicPlusId = -1;
        // state 0 selects live collections; deleteCollect marks removed ones with 1, so they never
        // match.
        RealmResults<BrainMusicCollect> collectRealmResults = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAllSorted("id", Sort.DESCENDING);

        // The second sort replaces the id order, so matching runs in ascending index order.
        collectRealmResults = collectRealmResults.sort("index", Sort.ASCENDING);

        RealmList<BrainMusicCollect> mTempCollectModels = new RealmList<>();
        mTempCollectModels.addAll(collectRealmResults.subList(0, collectRealmResults.size()));
        List<Integer> mCollectIdList = new ArrayList<>();
        for (BrainMusicCollect collect : mTempCollectModels) {
            for (MusicPlusBrainListModel model : collect.getModels()) {
                mCollectIdList.add(model.getId());
            }
        }

        if (collectRealmResults.size() <= 0) {
            OttoBus.getInstance().post(new MainMenuSetCollect(false));
        } else {
            if (set.getMode1() != null && set.getMode2() != null && set.getMode3() != null) {
                boolean isCollect = false;
                for (BrainMusicCollect collect : collectRealmResults) {
                    boolean play1 = false, play2 = false, play3 = false;
                    for (int i = 0; i < collect.getModels().size(); i++) {
                        // Each stored slot i is compared with whichever set mode has its id, using
                        // slot i's volume and play flag. The else-if chain gives a slot to the
                        // first mode with that id, so with mode1 and mode2 sharing an id only
                        // play1 is ever set and the set cannot match.
                        if (collect.getModels().get(i).getId() == set.getMode1().getId()) {
                            switch (i) {
                                case 0:
                                    play1 = Utils.isSameVolume(collect.getVolume1(), set.getPlayerVolume1()) && collect.isPlay1() == set.isPlay1();
                                    break;
                                case 1:
                                    play1 = Utils.isSameVolume(collect.getVolume2(), set.getPlayerVolume1()) && collect.isPlay2() == set.isPlay1();
                                    break;
                                case 2:
                                    play1 = Utils.isSameVolume(collect.getVolume3(), set.getPlayerVolume1()) && collect.isPlay3() == set.isPlay1();
                                    break;
                                default:
                                    play1 = false;
                                    break;
                            }
                        } else if (collect.getModels().get(i).getId() == set.getMode2().getId()) {
                            switch (i) {
                                case 0:
                                    play2 = Utils.isSameVolume(collect.getVolume1(), set.getPlayerVolume2()) && collect.isPlay1() == set.isPlay2();
                                    break;
                                case 1:
                                    play2 = Utils.isSameVolume(collect.getVolume2(), set.getPlayerVolume2()) && collect.isPlay2() == set.isPlay2();
                                    break;
                                case 2:
                                    play2 = Utils.isSameVolume(collect.getVolume3(), set.getPlayerVolume2()) && collect.isPlay3() == set.isPlay2();
                                    break;
                                default:
                                    play2 = false;
                                    break;
                            }
                        } else if (collect.getModels().get(i).getId() == set.getMode3().getId()) {
                            switch (i) {
                                case 0:
                                    play3 = Utils.isSameVolume(collect.getVolume1(), set.getPlayerVolume3()) && collect.isPlay1() == set.isPlay3();
                                    break;
                                case 1:
                                    play3 = Utils.isSameVolume(collect.getVolume2(), set.getPlayerVolume3()) && collect.isPlay2() == set.isPlay3();
                                    break;
                                case 2:
                                    play3 = Utils.isSameVolume(collect.getVolume3(), set.getPlayerVolume3()) && collect.isPlay3() == set.isPlay3();
                                    break;
                                default:
                                    play3 = false;
                                    break;
                            }
                        }
                    }
                    // Matching does not stop at the first hit; when several collections match, the
                    // id of the last one in index order is returned.
                    if (play1 && play2 && play3) {
                        musicPlusId = collect.getId();
                        isCollect = true;
                    }
                }
                OttoBus.getInstance().post(new MainMenuSetCollect(isCollect));
            }
        }

        return musicPlusId;
    }

    /**
     * Soft-deletes the collection in a background Realm transaction by setting state 1 and
     * needSync, keeping the row for syncing. onSuccess then reruns checkCollect so the menu flag
     * drops to false, and shows the delete tip.
     */
    private void deleteCollect(final int musicPlusId, final ShareMusicSet set) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BrainMusicCollect brainMusicCollect = realm.where(BrainMusicCollect.class).equalTo("id", musicPlusId).findFirst();
                brainMusicCollect.setState(1);
                brainMusicCollect.setNeedSync(true);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                checkCollect(set);
                showTipsShort(getStringRes(R.string.str_tips_delete_collect));
            }
        });
    }

    /**
     * Returns the id of the collection for the set, or -1. With onlyAdd true, an existing match is
     * returned and a missing one is created. With onlyAdd false, it toggles: an existing match is
     * deleted and -1 returned. A new one is stored only if at least one track plays; otherwise a
     * tip asks for one and -1 comes back. Any null mode returns -1 with no tip.
     */
    private int addCollectOrGetCollectId(boolean onlyAdd, ShareMusicSet set) {
        int musicPlusBrainId = -1;
        if (set.getMode1() != null && set.getMode2() != null && set.getMode3() != null) {
            musicPlusBrainId = checkCollect(set);
            if (musicPlusBrainId != -1) {
                if (!onlyAdd) {
                    deleteCollect(musicPlusBrainId, set);
                    musicPlusBrainId = -1;
                    showTipsShort("取消成功");
                }
            } else {
                if (set.isPlay1() || set.isPlay2() || set.isPlay3()) {
                    realm.beginTransaction();
                    BrainMusicCollect brainMusicCollect = new BrainMusicCollect();
                    RealmList<MusicPlusBrainListModel> models = new RealmList<>();
                    BrainMusicCollect collect = null;
                    try {
                        // first() throws on an empty table; the catch leaves collect null, which
                        // gives id 0. The query does not filter by state, so ids of soft-deleted
                        // rows are not reused.
                        collect = realm.where(BrainMusicCollect.class).findAllSorted("id", Sort.DESCENDING).first();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int id;
                    if (collect == null) {
                        id = 0;
                    } else {
                        id = collect.getId() + 1;
                    }

                    try {
                        // Same fallback for ordering: with rows holding indexFloat up to 3.0 the
                        // new row gets 4.0, and an empty table gives 1.
                        collect = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat", Sort.DESCENDING).first();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    float index;
                    if (collect == null) {
                        index = 1;
                    } else {
                        index = collect.getIndexFloat() + 1;
                    }

                    brainMusicCollect.setId(id);
                    brainMusicCollect.setIndexFloat(index);
                    brainMusicCollect.setPlay1(set.isPlay1());
                    brainMusicCollect.setPlay2(set.isPlay2());
                    brainMusicCollect.setPlay3(set.isPlay3());
                    brainMusicCollect.setVolume1(set.getPlayerVolume1());
                    brainMusicCollect.setVolume2(set.getPlayerVolume2());
                    brainMusicCollect.setVolume3(set.getPlayerVolume3());
                    models.add(set.getMode1());
                    models.add(set.getMode2());
                    models.add(set.getMode3());
                    brainMusicCollect.setTime(30);
                    brainMusicCollect.setModels(models);
                    brainMusicCollect.setState(0);
                    brainMusicCollect.setNeedSync(true);
                    // The insert and the id and index lookups share one synchronous transaction,
                    // so they see the same table.
                    realm.insert(brainMusicCollect);
                    realm.commitTransaction();

                    // Runs after the commit so the new row is found and the menu flag flips to
                    // true.
                    checkCollect(set);
                    musicPlusBrainId = id;
                    showTipsShort("添加成功");
                } else {
                    showTipsShort(getStringRes(R.string.str_tips_play_at_least_one));
                }
            }
        }
        return musicPlusBrainId;
    }

    /**
     * Opens a full-width bottom dialog with a four-column share menu. Type 0 saves or looks up the
     * collection and opens SendArticleActivity; 1 to 5 share the short link to a platform; 7 hands
     * title and link to the system share sheet; 8 opens the share card. The dialog closes after
     * types 1 to 5, 7 and 8; type 0 and unknown types leave it open.
     */
    public void shareWeb(final ShareMusicSet set, final UMShareListener listener, final ShareCollectResultModel result, final MusicPlusBrainListModel model1, final MusicPlusBrainListModel model2, final MusicPlusBrainListModel model3, final float playerVolume1, final float playerVolume2, final float playerVolume3, final int color) {

        View view = View.inflate(this, R.layout.dialog_share, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);//创建自定义样式dialog
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        RecyclerView rvMenu = (RecyclerView) view.findViewById(R.id.rv_menu);
        ShareCollectWayAdapter adapter = new ShareCollectWayAdapter(this);
        // Vertical scrolling is disabled so the grid shows all its items at full height inside the
        // dialog.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMenu.setLayoutManager(manager);
        rvMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShareCollectWayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int type) {
                if (type == 0) {
                    final int musicPlusBrainId = addCollectOrGetCollectId(true, set);
                    // Id 0, which the very first collection receives, is valid; only -1 opens
                    // nothing.
                    if (musicPlusBrainId != -1) {
                        // The extra carries the Realm id, so the article screen reads the
                        // collection from the local database.
                        startActivity(new Intent(BrainMusicActivity.this, SendArticleActivity.class)
                                .putExtra("article.music.collect.local.id", musicPlusBrainId));
                    }
                } else {
                    // The thumbnail and link come from the server reply that getShareData parsed,
                    // including the LinkModel it attached.
                    UMImage thumb = new UMImage(BrainMusicActivity.this, result.getShare_info().getImgUrl());
                    UMWeb web = new UMWeb(result.getShare_info().getLinkModel().getShort_url());
                    web.setTitle(result.getShare_info().getTitle());
                    web.setThumb(thumb);
                    web.setDescription(result.getShare_info().getDesc());

                    switch (type) {
                        case 1:
                            shareWeb(BrainMusicActivity.this, SHARE_MEDIA.WEIXIN, web, listener);
                            break;
                        case 2:
                            shareWeb(BrainMusicActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, web, listener);
                            break;
                        case 4:
                            shareWeb(BrainMusicActivity.this, SHARE_MEDIA.QQ, web, listener);
                            break;
                        case 5:
                            shareWeb(BrainMusicActivity.this, SHARE_MEDIA.QZONE, web, listener);
                            break;
                        case 3:
                            shareWeb(BrainMusicActivity.this, SHARE_MEDIA.SINA, web, listener);
                            break;
                        case 7:
                            String url = result.getShare_info().getLinkModel().getShort_url();
                            String title = result.getShare_info().getTitle();
                            Utils.shareBySystemWay(BrainMusicActivity.this, title + "\n" + url);
                            break;
                        case 8:
                            showShare(model1, model2, model3, playerVolume1, playerVolume2, playerVolume3, color, true, result);
                            break;
                        default:
                            // Returning here skips the dismiss below, so a tap on an unknown type
                            // leaves the dialog open.
                            return;
                    }
                    loadingDialog.dismiss();
                }
            }
        });

        loadingDialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dialogLp = loadingDialog.getWindow().getAttributes();
        // Widening the window attributes to the display width makes the bottom sheet span the
        // screen regardless of its content width.
        dialogLp.width = d.getWidth();
        loadingDialog.getWindow().setAttributes(dialogLp);
        loadingDialog.show();
    }

    /**
     * Sends one web link to one platform, reporting the outcome to listener.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA shareMedia, UMWeb web, UMShareListener listener) {
        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * Posts the three tracks with their effective volumes to the music/share endpoint and opens
     * the share dialog with the reply. The loading dialog is closed in onNext, onError and
     * onCompleted alike, so it goes away however the request ends. A model that is null throws
     * here before the request is sent.
     */
    private void getShareData(final ShareMusicSet set, final MusicPlusBrainListModel model1, final MusicPlusBrainListModel model2, final MusicPlusBrainListModel model3, final float playerVolume1, final float playerVolume2, final float playerVolume3, final int color) {

        showLoadingDialog();

        String url = FenroRenConfig.getReleaseServer(this) + "music/share";

        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();

        List<ShareCollectPostModel> postModels = new ArrayList<>();
        postModels.add(new ShareCollectPostModel(model1.getId(), model1.getColor_music_plus(), model1.getTrueMusicUrl(), model1.getResurl(), model1.getMusicdesc(), playerVolume1, model1.getSpeed()));
        postModels.add(new ShareCollectPostModel(model2.getId(), model2.getColor_music_plus(), model2.getTrueMusicUrl(), model2.getResurl(), model2.getMusicdesc(), playerVolume2, model2.getSpeed()));
        postModels.add(new ShareCollectPostModel(model3.getId(), model3.getColor_music_plus(), model3.getTrueMusicUrl(), model3.getResurl(), model3.getMusicdesc(), playerVolume3, model3.getSpeed()));
        content.put("share_music_list", JSON.toJSONString(postModels));
        // Masking to 24 bits drops the alpha: a colour of 0xFF3366CC is sent as "#3366CC", always
        // six upper-case hex digits.
        content.put("share_music_color", String.format("#%06X", 0xFFFFFF & color));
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
                // Only status 1 opens the dialog; any other status closes the loading dialog and
                // shows nothing more here.
                if (1 == jsonResult.getStatus()) {
                    ShareCollectResultModel resultModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ShareCollectResultModel.class);
                    if (resultModel != null) {
                        // share_info.link arrives as a JSON string and is parsed separately into
                        // LinkModel. Both it and the outer data must parse before the dialog
                        // opens, since shareWeb and showShare read getLinkModel().
                        ShareCollectResultModel.LinkModel model = JSON.parseObject(resultModel.getShare_info().getLink(), ShareCollectResultModel.LinkModel.class);
                        if (model != null) {
                            resultModel.getShare_info().setLinkModel(model);
                            shareWeb(set, BrainMusicActivity.this, resultModel, model1, model2, model3, playerVolume1, playerVolume2, playerVolume3, color);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills and fades in the share card, then waits for a share-way tap or the close button. It
     * returns at once if any model is null. The blur starts only when isEdit is true.
     */
    private void showShare(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3, float playerVolume1, float playerVolume2, float playerVolume3, int color, boolean isEdit, ShareCollectResultModel result) {
        if (model1 == null || model2 == null || model3 == null) {
            return;
        }

        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);
        /*启用高斯模糊*/
        if (isEdit) {
            showBlur();
        }
        // Each icon is loaded at 60 by 60 with a placeholder for a failed load and then tinted
        // white, whatever the source colours.
        Glide.with(this).load(model1.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare1);
        imgShare1.setColorFilter(Color.WHITE);
        Glide.with(this).load(model2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare2);
        imgShare2.setColorFilter(Color.WHITE);
        Glide.with(this).load(model3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare3);
        imgShare3.setColorFilter(Color.WHITE);

        tvShareMusic1.setText(model1.getMusicdesc());
        tvShareMusic2.setText(model2.getMusicdesc());
        tvShareMusic3.setText(model3.getMusicdesc());

        // The QR code encodes the same short link the web share uses, rendered at 400 by 400
        // pixels.
        Bitmap bitmap = CodeUtils.createImage(result.getShare_info().getLinkModel().getShort_url(), 400, 400, null);
        imgShareQrCode.setImageBitmap(bitmap);

        // Without user info, the name is cleared and the avatar set to transparent so no earlier
        // user's details remain on a reused card.
        if (result.getShare_user_info() != null) {
            Glide.with(this).load(result.getShare_user_info().getAvatar()).apply(new RequestOptions().transform(new GlideCircleTransform(this)).override(60, 60)).into(imgShareUserIcon);
            tvShareUserName.setText("by " + result.getShare_user_info().getName());
        } else {
            tvShareUserName.setText("");
            imgShareUserIcon.setImageResource(R.color.transparent);
        }

        // Reassigned on each call, so it replaces the listener set by the previous card.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }

    /**
     * Blurry captures rootView and blurs it off the main thread into mBlurringView, while the 500
     * ms fade to full opacity starts at once. The blurred image can therefore appear partway
     * through the fade.
     */
    private void showBlur() {
        Blurry.with(this).radius(25).sampling(25).async().capture(rootView).into(mBlurringView);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Fades the blur over 500 ms; the blurred bitmap stays in mBlurringView at alpha 0 until the
     * next showBlur replaces it.
     */
    private void hideBlur() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1f, 0f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    /**
     * Sends the share code for the tapped layout through handle; the snapshot and the share happen
     * in handler.
     */
    @OnClick({R.id.layout_shareWechat, R.id.layout_shareWechatMoment, R.id.layout_shareWeibo, R.id.layout_shareQQ, R.id.layout_shareQzone})
    public void onClickShareWay(View v) {
        switch (v.getId()) {
            case R.id.layout_shareWechatMoment:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);
                break;
            case R.id.layout_shareWechat:
                handle(MGS_SHARE_PHOTO_WECHAT);
                break;
            case R.id.layout_shareWeibo:
                handle(MGS_SHARE_PHOTO_WEIBO);
                break;
            case R.id.layout_shareQzone:
                handle(MGS_SHARE_PHOTO_QZONE);
                break;
            case R.id.layout_shareQQ:
                handle(MGS_SHARE_PHOTO_QQ);
                break;
        }
    }

    /**
     * Starts and binds the service on every resume so it is connected whenever the screen is in
     * front, balancing the unbind in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;

        Intent intentMusic = new Intent(BrainMusicActivity.this, MusicPlusBrainService.class);
        ContextCompat.startForegroundService(this,intentMusic);
        bindService(intentMusic, connectionMusic, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;

        try {
            // unbindService throws when the connection is not bound, for example if the bind
            // failed; that exception is dropped.
            unbindService(connectionMusic);
        } catch (Exception ignored) {

        }
    }

    @Subscribe
    public void subMusicPlusSetTimer(MusicPlusSetTimer musicPlusSetTimer) {
        this.timeSet = musicPlusSetTimer.getMinute();
    }

    /**
     * The theme must be set before setContentView so the layout and the attributes read in
     * toggleThemeSetting resolve against it. The starting page is 1 when GUIDE_INDEX is set, else
     * 0, and a positive jumpPage extra overrides it. checkIndicator is then called directly so the
     * icons match that page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);

        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        OttoBus.getInstance().register(this);

        setContentView(R.layout.activity_music_plus_brain);
        ButterKnife.bind(this);

        vpMain.setCurrentItem(BaseApplicationLike.getInstance().sp.getBoolean("GUIDE_INDEX", false) ? 1 : 0);
        if (getIntent().getIntExtra("jumpPage", 0) > 0) {
            vpMain.setCurrentItem(getIntent().getIntExtra("jumpPage", 0));
        }

        checkIndicator(vpMain.getCurrentItem());
    }

    /**
     * Jumps to page 1 with the default animation; onPageSelected restyles the indicators only
     * while scrolling is allowed.
     */
    @Subscribe
    public void subHumanGoUnlock(HumanGoUnlock humanGoUnlock) {
        vpMain.setCurrentItem(1);
    }
}

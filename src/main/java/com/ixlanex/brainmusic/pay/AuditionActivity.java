/*
 * Shows a slide-up sheet that plays short audition clips of one or more paid audio items and
 * offers to buy them or join the membership. ARouter fills the input fields first. initView then
 * styles the sheet, builds the purchase label and starts the slide-in, whose end calls
 * requestAuditionInfo; the clips it returns, plus full tracks the user is already authorized for,
 * go to AuditionManager, whose state and progress callbacks drive setPlayStatus and the progress
 * bar. A free item of func_type 4 instead takes two course requests to the goods page. The payment
 * and membership buttons release audio but keep the activity until onActivityResult decides
 * whether to finish, while finishing, back and destroy all call release(), which runs its cleanup
 * once.
 */
package com.ixlanex.brainmusic.pay;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.AuditionBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.PayHelper;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.ProgressLineView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.guidegoodsleep.api.CourseApi;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.MeditationDetailBean;
import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priteza.audition.AuditionManager;
import com.priteza.fenroren.library.view.TriangleView2;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.service.AlarmMusicService;
import com.ixlanex.brainmusic.service.AlarmService;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 音乐试听页
 * 非购买页
 */
public class AuditionActivity extends BaseActivity {
    /**
     * Tag given both when binding and when unbinding mIMusicStateCallback, so the two calls name
     * the same registration.
     */
    public static final String AUDITION_CLASS_NAME = "audition_tag";
    /**
     * Request code for the membership page; onActivityResult decides by result code alone, so this
     * value only tags the launch.
     */
    public static final int REQUEST_JOIN_VIP = 10001;
    /**
     * Used as a result code both ways: a child page returning it makes onActivityResult run
     * checkPay, and checkPay returns it to this page's caller once the audio is authorized.
     */
    public static final int REQUEST_RELOAD = 2;
    /**
     * Request code used for every payment or goods page opened from here.
     */
    public static final int SHOW_DIALOG = 10002;

    //入参
    public String title;
    public String price;
    public String origin_price;
    public String color;
    public String icon;
    /**
     * Filled from the music_length extra; when that extra is absent the field keeps its current
     * value.
     */
    public int music_length;
    public String func_type;
    public String moudleType;
    public String func_id;
    public String func_ids;//多个id用_拼接
    /**
     * Parsed into a fresh PayProduct array by getPayProducts on every use, so changes made to one
     * parsed copy never reach later ones.
     */
    public String payProducts;//商品列表

    //试听
    private List<AuditionBean> mAuditionBeans;
    /**
     * Integer form of func_type, parsed in initView; 2 picks the 30 s fallback duration, the icon
     * tint and the triangle view, and 4 with a zero price picks the course path.
     */
    private int mFunc_type;
    /**
     * Slide-in animation; its end starts requestAuditionInfo, and both exit methods cancel it if
     * it is still running.
     */
    private ObjectAnimator mMoveAnimation;
    /**
     * Slide-out animation; while it runs, further exit requests are ignored.
     */
    private ObjectAnimator mOutAnimation;

    /**
     * Only the 40 s loading retry is posted here, so clearing all its callbacks cancels exactly
     * that retry.
     */
    private Handler mHandler = new Handler();

    //滑动rate
    private float anim_rate = 1;

    private TriangleView2 mTriangleView2;
    private ProgressLineView mProgressLineView;
    private TextView mTitleTextView, mPlayStatusTextView, mTimeProgressTextView, mPayTextView;
    private RelativeLayout mContentRelativeLayout;
    private RoundCornerRelativeLayout mProgressRoundCornerRelativeLayout, mIconRoundCornerRelativeLayout,mPlayStatusRoundCornerRelativeLayout;

    //播放状态
    private ImageView mPlayStatusImageView,mIconImageView;
    /**
     * Spins the loading icon; while it is running, a new loading state changes nothing.
     */
    private ObjectAnimator animator;
    /**
     * Last state passed to setPlayStatus, starting at 1001 so the first tap plays; the click
     * handler and the loading retry read it.
     */
    private int currentPlayStatus = 1001;
    /**
     * Clip duration in milliseconds from the last progress report, kept for the time label shown
     * when playback ends.
     */
    private long mDuration = 0;
    /**
     * Receives AuditionManager's state and progress; release() sets it to null, and that null
     * marks that cleanup has already run.
     */
    private AuditionManager.OnMusicPlayListener mOnMusicPlayListener = new AuditionManager.OnMusicPlayListener() {
        @Override
        public void onMusicState(int state) {
            setPlayStatus(state);
        }

        @Override
        public void onMusicProgress(long mPlayTime, long mDurationTime) {
            mDuration = mDurationTime;
            // A zero duration would divide by zero below, so a fixed length is assumed: 30 s when
            // func_type is 2, 180 s otherwise.
            if (mDuration == 0) {
                if (mFunc_type == 2) {
                    mDuration = 30 * 1000;
                } else {
                    mDuration = 180 * 1000;
                }
            }
            // Example: 15000 ms played with no duration reported and func_type 2 gives progress
            // 0.5 and the label 00:15/00:30.
            mProgressLineView.setProgress(mPlayTime * 1.0f / mDuration);
            mTimeProgressTextView.setText(getProgressTimeStr((int) (mPlayTime / 1000), (int) (mDuration / 1000)));
        }
    };
    /**
     * Binder callback from the shared music player; whenever it reports any playback, the audition
     * pauses so the two never sound together.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent stateCurrent) throws RemoteException {
            if (stateCurrent != null && stateCurrent.isAnyPlay()) {
                AuditionManager.getInstance().pause();
            }
        }
    };

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_audition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 28 the sheet lays out under a display cutout and behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Injection must come before initView, which reads every input field.
        ARouter.getInstance().inject(this);
        initView();
        setListener();
    }

    /**
     * Maps a state code to the play button's look: 1001 and 1006 show paused, 1002 playing, 1003
     * loading, 1004 finished and 1005 a download error; the codes come from AuditionManager or,
     * for 1006, from a failed audition request.
     */
    private void setPlayStatus(int state) {
        // Every state change other than loading drops the pending 40 s loading retry, so the retry
        // only fires if the state is still loading.
        if (state != 1003) {
            mHandler.removeCallbacksAndMessages(null);
        }
        currentPlayStatus = state;
        switch (currentPlayStatus) {
            // After the toast the case falls through to the paused look; a tap in this state
            // reinitializes the players.
            case 1005://音频下载出错
                ToastUtils.showCenterMsg("音频下载失败");
            case 1001:
            case 1006:
                mPlayStatusRoundCornerRelativeLayout.setAlpha(1f);
                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_play);
                mPlayStatusTextView.setText("点击继续试听");
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                mPlayStatusImageView.setRotation(0);
                break;
            case 1002://音频正在播放
                // Starting playback stops the alarm services if they are running, so an alarm
                // sound does not overlap the clip.
                if (ServiceUtils.isServiceRunning(AlarmMusicService.class.getName(), BaseApplicationLike.getInstance().getApplication())) {
                    Intent intent = new Intent(this, AlarmMusicService.class);
                    intent.setAction("com.fenroren.action.alarmservice.stop");
                    startService(intent);
                }
                if (ServiceUtils.isServiceRunning(AlarmService.class.getName(), BaseApplicationLike.getInstance().getApplication())) {
                    Intent intent = new Intent(this, AlarmService.class);
                    intent.setAction("action.stop.play.music");
                    startService(intent);
                }
                // Pauses the shared music player for the same reason.
                XinChaoMusicHelper.pauseAudio();
                mPlayStatusRoundCornerRelativeLayout.setAlpha(1f);
                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_stop);
                mPlayStatusTextView.setText("正在试听片段");
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                mPlayStatusImageView.setRotation(0);
                break;
            case 1003://加载中
                if (animator != null && animator.isRunning()) {
                    // Already spinning means a retry is already scheduled, so returning here keeps
                    // at most one pending retry.
                    return;
                }
                mPlayStatusRoundCornerRelativeLayout.setAlpha(0.4f);
                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_loading);
                mPlayStatusTextView.setText("加载中...");
                // 360 degrees times 60 over 60 s, repeated without end, gives one turn per second.
                animator = ObjectAnimator.ofFloat(mPlayStatusImageView, "rotation", 0f, 360f * 60f);
                animator.setDuration(60 * 1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
                //40s后检查一次
                mHandler.postDelayed(() -> {
                    //如果重试的时候还是loading，就加载第二次
                    if (currentPlayStatus == 1003) {
                        // Fetching the list again rebuilds the players through loadingAuditions.
                        requestAuditionInfo();
                    }
                }, 40 * 1000);
                break;
            case 1004://播放结束
                mPlayStatusRoundCornerRelativeLayout.setAlpha(1f);
                mPlayStatusImageView.setImageResource(R.mipmap.ic_music_play);
                mPlayStatusTextView.setText("再试听一次");
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                mPlayStatusImageView.setRotation(0);
                // Resets the bar and shows zero against the last known duration, for example
                // 00:00/03:00 after a 180 s clip.
                mProgressLineView.setProgress(0, true);
                mTimeProgressTextView.setText(getProgressTimeStr(0, (int) (mDuration / 1000)));
                AuditionManager.getInstance().resetAuditionPlayers();
                break;
        }
    }

    /**
     * Reads the injected fields, normalizes color and moudleType, styles the views and fills the
     * purchase label; the audition request starts later, at the end of the slide-in.
     */
    protected void initView() {
        // Pauses the shared player before any audition sound can start.
        XinChaoMusicHelper.pauseAudio();
        mFunc_type = Integer.parseInt(func_type);
        // An empty or opaque black color falls back to the default accent.
        if (TextUtils.isEmpty(color) || color.equalsIgnoreCase("#ff000000")) {
            color = "#6D79FE";
        }
        try {
            Integer.parseInt(moudleType); //测试moudleType是否为整数，不是的话默认给0
        } catch (Exception e) {
            // Later payment calls parse moudleType, so a non-integer becomes 0 here instead of
            // throwing there.
            moudleType = "0";
        }

        mContentRelativeLayout = findViewById(R.id.rl_audition_content);

        mProgressLineView = findViewById(R.id.plv);

        mPayTextView = findViewById(R.id.tv_pay);
        mTitleTextView = findViewById(R.id.tv_titile);
        mPlayStatusTextView = findViewById(R.id.tv_play_status);
        mTimeProgressTextView = findViewById(R.id.tv_time_progress);

        mPlayStatusImageView = findViewById(R.id.iv_play_status);
        mIconImageView = findViewById(R.id.iv_icon);
        mTriangleView2 = findViewById(R.id.triangle_view_play_list);

        mProgressRoundCornerRelativeLayout = findViewById(R.id.rcrl_progress);
        mPlayStatusRoundCornerRelativeLayout = findViewById(R.id.rcrl_play_status);
        mIconRoundCornerRelativeLayout = findViewById(R.id.rcrl_icon);

        mProgressRoundCornerRelativeLayout.setClip(true);

        // The track color follows the dark theme; the filled part is the accent at low alpha from
        // getProgressColor.
        mProgressLineView.setBackGroundColor(Color.parseColor(DarkThemeUtils.isDark() ? "#0BFFFFFF" : "#F6F7FC"));
        mProgressLineView.setProgressColor(getProgressColor(color));
        mProgressLineView.setRadius(0);

        mTitleTextView.setText(title);

        if (!TextUtils.isEmpty(icon)) {
            mIconImageView.setVisibility(View.VISIBLE);
            ImgUtils.loadRound(this, mIconImageView, 8, icon);
            if (mFunc_type == 2) {
                // A single id for func_type 2 gets a theme-tinted icon inset by 12 dp on every
                // side.
                if (func_ids.split("_").length == 1) {
                    mIconImageView.setColorFilter(DarkThemeUtils.isDark() ? getResources().getColor(R.color.X7) : getResources().getColor(R.color.X5));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIconImageView.getLayoutParams();
                    layoutParams.topMargin = ConverUtils.dp2px(12);
                    layoutParams.bottomMargin = ConverUtils.dp2px(12);
                    layoutParams.leftMargin = ConverUtils.dp2px(12);
                    layoutParams.rightMargin = ConverUtils.dp2px(12);
                    mIconImageView.setLayoutParams(layoutParams);
                }
            }
        } else {
            // Without an icon, func_type 2 shows the triangle view in the accent color instead.
            if (mFunc_type == 2) {
                mTriangleView2.setVisibility(View.VISIBLE);
                mTriangleView2.setCenterColor(Color.parseColor(color));
                mIconRoundCornerRelativeLayout.setBgColor(Color.parseColor(color));
            }
        }

        mPlayStatusRoundCornerRelativeLayout.setBgColor(Color.parseColor(color));
        // A free item of func_type 4 takes the course path and skips the label and slide-in here;
        // if func_ids is not one integer, for example several ids joined by underscores, parsing
        // throws and the normal path runs.
        if (Float.parseFloat(price) == 0 && mFunc_type == 4) {
            try {
                requestGoodSleepDetail(Integer.parseInt(func_ids));
                return;
            } catch (Exception e) {
            }
        }
        PayProduct[] mPayProducts = getPayProducts(payProducts);
        // The label shows the sum of positive prices over products not yet authorized, or a plain
        // buy label on error.
        PayHelper.chcekPrice(mPayProducts, new PayHelper.Listener() {
            @Override
            public void success() {
                // Example: unauthorized prices 3.5 and 6 sum to 9.5, shown as 9.50 before the
                // suffix.
                DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                float temp = 0;
                for (PayProduct payProduct : mPayProducts) {
                    float mPrice = CommonUtils.string2Float(payProduct.getPrice());
                    if (mPrice > 0 && !payProduct.isAuthed()) {
                        temp += mPrice;
                    }
                }
                mPayTextView.setText(decimalFormat.format(temp)+"睡贝购买");
            }

            @Override
            public void error() {
                mPayTextView.setText("去购买");
            }
        });
        startEnterAnim();
    }

    protected void setListener() {
        mPlayStatusRoundCornerRelativeLayout.setOnClickListener(view -> {
            // 1006 means the audition request failed, so a tap requests it again.
            if (currentPlayStatus == 1006) {
                requestAuditionInfo();
                return;
            }
            // A null list means nothing has loaded yet; only an empty loaded list shows the toast.
            if (mAuditionBeans != null && mAuditionBeans.size() == 0) {
                ToastUtils.showCenterMsg("未找到试听数据");
                return;
            }
            // Taps are ignored while loading or before any list arrives; otherwise a download
            // error reinitializes the players, playing pauses, and any other state plays.
            if (currentPlayStatus != 1003 && mAuditionBeans != null) {
                if (currentPlayStatus == 1005) {
                    AuditionManager.getInstance().initAuditionPlayers(mAuditionBeans, mFunc_type == 2);
                } else if (currentPlayStatus == 1002) {
                    AuditionManager.getInstance().pause();
                } else {
                    AuditionManager.getInstance().play();
                }

            }
        });
        // Opens the membership page expecting a result; the sheet slides out and audio is
        // released, but the activity stays until onActivityResult.
        findViewById(R.id.tv_join_vip).setOnClickListener(v -> {
            ARouter.getInstance().build("/vip/main")
                    .navigation(AuditionActivity.this, REQUEST_JOIN_VIP);
            startOutAnimWithoutFinish();
        });

        // Opens payment for these products with SHOW_DIALOG; like the membership button it slides
        // out without finishing.
        findViewById(R.id.rcrl_pay).setOnClickListener(view -> {
            PayHelper.toPay(AuditionActivity.this, title, Integer.parseInt(moudleType),
                    Long.parseLong(func_id), SHOW_DIALOG, getPayProducts(payProducts));
            startOutAnimWithoutFinish();
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            startOutAnimWithFinish();
        });
        findViewById(R.id.rl_audition_root).setOnClickListener(view -> {
            startOutAnimWithFinish();
        });
        // A clickable content area consumes its own taps, so only taps outside it reach the root
        // listener that closes the sheet.
        mContentRelativeLayout.setOnClickListener(view -> {
        });
    }

    /**
     * Acts on the result code alone: REQUEST_RELOAD rechecks authorization, RESULT_OK is passed on
     * to the caller, and every other result just finishes without a transition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_RELOAD) {
            checkPay();
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim);
    }

    /**
     * Rechecks authorization for the products after a child page asked for a reload.
     */
    private void checkPay() {
        AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
            @Override
            public void auth(int status, String msg, List<MusicMeta> result) {
                // A positive status counts as authorized and returns REQUEST_RELOAD to the caller;
                // zero or below reopens payment with the same products.
                if (status > 0) {
                    setResult(REQUEST_RELOAD);
                    finish();
                    overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim);
                } else {
                    PayHelper.toPay(AuditionActivity.this, title, Integer.parseInt(moudleType),
                            Long.parseLong(func_id), SHOW_DIALOG, getPayProducts(payProducts));
                }
            }
        }, getPayProducts(payProducts));
    }

    /**
     * Parses the products JSON into a new array and sets each copy's price to 0; every caller gets
     * its own objects.
     */
    private PayProduct[] getPayProducts(String payProductsJson) {
        List<PayProduct> payProducts = new Gson().fromJson(payProductsJson, new TypeToken<List<PayProduct>>() {
        }.getType());
        PayProduct[] products = new PayProduct[payProducts.size()];
        for (int i = 0; i < payProducts.size(); i++) {
            products[i] = payProducts.get(i);
            products[i].setPrice("0");
        }

        return products;
    }

    /**
     * Replaces the alpha with 33: #6D79FE (7 chars) becomes #336D79FE, and #FF6D79FE (9 chars)
     * drops the two digits after # to give the same; an empty color yields the default accent at
     * alpha CC.
     */
    private int getProgressColor(String color) {
        if (TextUtils.isEmpty(color)) return Color.parseColor("#CC6D79FE");
        if (color.length() == 7) {
            color = "#33" + color.substring(1);
        } else {
            color = "#33" + color.substring(3);
        }
        return Color.parseColor(color);
    }

    /**
     * Formats whole seconds as current/duration, each in mm:ss.
     */
    private String getProgressTimeStr(int curTimeS, int durationS) {
        String curTime = getTimeFormat(curTimeS);
        String duration = getTimeFormat(durationS);
        return curTime + "/" + duration;
    }

    /**
     * Zero-pads minutes and seconds below 10: 125 gives 02:05 and 600 gives 10:00; minutes above
     * 99 print in full.
     */
    private String getTimeFormat(int time) {
        String res;
        int minute = time / 60;
        int second = time % 60;
        if (minute > 9) {
            res = String.valueOf(minute);
        } else {
            res = "0" + minute;
        }
        res = res + ":";
        if (second > 9) {
            res = res + second;
        } else {
            res = res + "0" + second;
        }
        return res;
    }

    /**
     * Fetches audition clips for func_type and the ids; an empty list toasts and shows the paused
     * look, a non-empty one goes to loadingAuditions, and a failure shows the message and sets
     * 1006 so the next tap retries.
     */
    private void requestAuditionInfo() {
        CoHttp.api(CommonApi.class)
                .getAuditionInfo(mFunc_type, func_ids)
                .call(this, new CoCallBack<List<AuditionBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<AuditionBean> auditionBeans) {
                        mAuditionBeans = auditionBeans;
                        // The list is stored before the size check, so after an empty result later
                        // taps show the not-found toast rather than retry.
                        if (auditionBeans.size() == 0) {
                            ToastUtils.showCenterMsg("未找到试听数据");
                            setPlayStatus(1001);
                            return;
                        }
                        loadingAuditions();
                    }

                    @Override
                    public void onError(CoApiError e) {
                        ToastUtils.showCenterMsg(e.comsg);
                        setPlayStatus(1006);
                    }

                    @Override
                    public void onCache(List<AuditionBean> auditionBeans) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Completes the clip list with full tracks the user is already authorized for, sets mixing
     * volumes, and starts the players.
     */
    private void loadingAuditions() {
        PayProduct[] payProducts = getPayProducts(this.payProducts);
        // Counts products without a clip by subtracting one per matching pair; products 1, 2, 3
        // with a clip for 2 leave 2.
        int notAddAuditionSize = payProducts.length;
        for (AuditionBean auditionBean : mAuditionBeans) {
            for (PayProduct payProduct : payProducts) {
                if (auditionBean.getFunc_id() == payProduct.getFunc_id()) {
                    notAddAuditionSize--;
                }
            }
        }
        PayProduct[] notAddAuditionPayproducts = new PayProduct[notAddAuditionSize];
        int index = 0;
        // Fills the array with those products in order, giving 1 and 3 in that example.
        for (PayProduct payProduct : payProducts) {
            boolean isAdd = false;
            for (AuditionBean auditionBean : mAuditionBeans) {
                if (payProduct.getFunc_id() == auditionBean.getFunc_id()) {
                    isAdd = true;
                }
            }
            if (!isAdd) {
                notAddAuditionPayproducts[index] = payProduct;
                index++;
            }
        }
        // Only products without a clip are checked; each authorized result not already listed is
        // added as a full track with its URL and secret.
        AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
            @Override
            public void auth(int status, String msg, List<MusicMeta> result) {
                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        boolean isAdd = false;
                        for (AuditionBean auditionBean : mAuditionBeans) {
                            if (auditionBean.getFunc_id() == result.get(i).getFunc_id()) {
                                isAdd = true;
                            }
                        }
                        if (!isAdd) {
                            AuditionBean auditionBean = new AuditionBean();
                            auditionBean.setFunc_id(result.get(i).getFunc_id());
                            auditionBean.setMusic_final(BasePlayAudioAdapter.mp3Url(result.get(i).getMusic_url(), result.get(i).getMusic_url_m4a()));
                            auditionBean.setMusic_secret(result.get(i).getSecret());
                            // Added tracks go after the clips, so clips keep the lower indexes
                            // read by the triangle view.
                            mAuditionBeans.add(auditionBean);
                        }
                    }
                }
                // A lone item plays at half volume; with several, each takes the music volume of
                // its matching product, and one with no match keeps its own.
                if (mAuditionBeans.size() == 1) {
                    mAuditionBeans.get(0).setVol(0.5f);
                } else {
                    for (AuditionBean auditionBean : mAuditionBeans) {
                        for (PayProduct payProduct : payProducts) {
                            if (auditionBean.getFunc_id() == payProduct.getFunc_id()) {
                                auditionBean.setVol(payProduct.getMusic_volume());
                                break;
                            }
                        }
                    }
                }
                // The triangle view shows one to three volumes; lists of four or more items match
                // no case and leave it unchanged.
                switch (mAuditionBeans.size()) {
                    case 1:
                        mTriangleView2.setProgress1(mAuditionBeans.get(0).getVol());
                        break;
                    case 2:
                        mTriangleView2.setProgress1(mAuditionBeans.get(0).getVol());
                        mTriangleView2.setProgress2(mAuditionBeans.get(1).getVol());
                        break;
                    case 3:
                        mTriangleView2.setProgress1(mAuditionBeans.get(0).getVol());
                        mTriangleView2.setProgress2(mAuditionBeans.get(1).getVol());
                        mTriangleView2.setProgress3(mAuditionBeans.get(2).getVol());
                        break;
                }

                // Registers the listener, builds the players (the flag is true for func_type 2),
                // pauses the shared player and binds the callback that pauses the audition
                // whenever that player plays.
                AuditionManager.getInstance().setOnMusicPlayListener(mOnMusicPlayListener);
                AuditionManager.getInstance().initAuditionPlayers(mAuditionBeans, mFunc_type == 2);
                XinChaoMusicHelper.pauseAudio();
                XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, AUDITION_CLASS_NAME);
            }
        }, notAddAuditionPayproducts);
    }

    //移动关键帧
    private void startEnterAnim() {
        // Animates anim_rate from 0 to its current value through setAnim_rate; at the starting
        // rate of 1 this lasts 350 ms.
        mMoveAnimation = ObjectAnimator.ofFloat(this, "anim_rate", 0f, anim_rate);
        mMoveAnimation.setDuration((long) (350 * anim_rate));
        mMoveAnimation.addListener(mAnimatorListener);
        mMoveAnimation.start();
    }

    private void startOutAnimWithFinish() {
        // Returns while an exit is running, so repeated taps start only one exit.
        if (mOutAnimation != null && mOutAnimation.isRunning()) {
            return;
        }

        if (mMoveAnimation != null && mMoveAnimation.isRunning()) {
            mMoveAnimation.cancel();
        }
        // Starts from the current rate, so an exit that cancels a half-done entry at rate 0.5
        // lasts 150 ms; its listener finishes the activity at the end.
        mOutAnimation = ObjectAnimator.ofFloat(this, "anim_rate", anim_rate, 0f);
        mOutAnimation.addListener(mOutAnimatorListener);
        mOutAnimation.setDuration((long) (300 * anim_rate));
        mOutAnimation.start();
    }

    /**
     * Slides out but keeps the activity for a child page's result, and releases audio itself.
     */
    private void startOutAnimWithoutFinish() {
        if (mOutAnimation != null && mOutAnimation.isRunning()) {
            return;
        }
        if (mMoveAnimation != null && mMoveAnimation.isRunning()) {
            mMoveAnimation.cancel();
        }
        mOutAnimation = ObjectAnimator.ofFloat(this, "anim_rate", anim_rate, 0f);
        mOutAnimation.setDuration((long) (300 * anim_rate));
        mOutAnimation.start();

        mHandler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
        // Clearing the listener makes later release() calls return at once, so the callback is
        // unbound only once.
        mOnMusicPlayListener = null;
        AuditionManager.getInstance().release();

        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, AUDITION_CLASS_NAME);
    }

    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Audition data is requested only after the sheet has slid in.
            requestAuditionInfo();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private Animator.AnimatorListener mOutAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Finishes without a transition, since the slide-out has already played.
            finish();
            overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public float getAnim_rate() {
        return anim_rate;
    }

    /**
     * Setter the ObjectAnimators call for the anim_rate property; the bottom margin is (rate - 1)
     * x 280 dp, so 1 gives 0, 0.5 gives -140 dp and 0 moves the content 280 dp down.
     */
    public void setAnim_rate(float anim_rate) {
        this.anim_rate = anim_rate;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentRelativeLayout.getLayoutParams();
        layoutParams.bottomMargin = (int) ((anim_rate - 1) * ConverUtils.dp2px(280));
        mContentRelativeLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy, back and finish all call release; its guard limits the cleanup to one run.
        release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        release();
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish makes every finishing path, including those inside callbacks, also
        // release audio.
        release();
    }

    /**
     * 保证不多次调用unbind 导致服务多解绑
     */
    public void release() {
        // A null listener means release or the non-finishing exit has already run.
        if (mOnMusicPlayListener == null) {
            return;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (animator != null) {
            animator.cancel();
        }
        mOnMusicPlayListener = null;
        AuditionManager.getInstance().release();

        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, AUDITION_CLASS_NAME);
    }

    //请求组合课程信息
    private void requestGoodSleepDetail(int course_id) {
        // For a free course: loads the course, then its category, and opens the goods page; on
        // success no slide-in or audition request starts from here.
        CoHttp.api(CourseApi.class)
                .getCourseBean(course_id)
                .call(this, new CoCallBack<CourseBean>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CourseBean bean) {
                        // The loading dialog stays up until requestCourses ends.
                        requestCourses(bean.getCategory_id());
                    }

                    @Override
                    public void onError(CoApiError e) {
                        dismissLoadingDialog();
                        // On failure, builds the same purchase label as initView and starts the
                        // slide-in that leads to the audition request.
                        PayProduct[] mPayProducts = getPayProducts(payProducts);
                        PayHelper.chcekPrice(mPayProducts, new PayHelper.Listener() {
                            @Override
                            public void success() {
                                DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                                float temp = 0;
                                for (PayProduct payProduct : mPayProducts) {
                                    float mPrice = CommonUtils.string2Float(payProduct.getPrice());
                                    if (mPrice > 0 && !payProduct.isAuthed()) {
                                        temp += mPrice;
                                    }
                                }
                                mPayTextView.setText(decimalFormat.format(temp)+"睡贝购买");
                            }

                            @Override
                            public void error() {
                                mPayTextView.setText("去购买");
                            }
                        });
                        startEnterAnim();
                    }

                    @Override
                    public void onCache(CourseBean bean) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected int initTheme() {
        return R.style.AppTheme_Day_BGDialog;
    }

    @Override
    protected int darkTheme() {
        return R.style.AppTheme_Dark_BGDialog;
    }

    /**
     * Builds a numbered list of course descriptions such as "1.a  2.b  " and opens the goods page
     * with the category's name, prices, ids and course count; a null item list opens nothing.
     */
    private void showPayDialog(MeditationDetailBean categoryCountBean) {
        StringBuilder stringPusic = new StringBuilder("");//所有课程的描述
        if (categoryCountBean.getItem_list() == null) return;
        int intindex = 0;//数字计数器
        for (CourseBean bean : categoryCountBean.getItem_list()) {
            intindex++;
            stringPusic.append(intindex).append('.').append(bean.getMusicdesc()).append("  ");
        }
        ARouter.getInstance().build("/pay/paygoods")
                .withString("title", categoryCountBean.getCategory_name())
                .withString("price", categoryCountBean.getPrice())
                .withString("originPrice", categoryCountBean.getPrice_origin())
                .withString("func_type", String.valueOf(categoryCountBean.getFunc_type()))
                .withString("func_id", String.valueOf(categoryCountBean.getFunc_id()))
                .withString("containsMusicCount", "包含" + categoryCountBean.getItem_list().size() + "个课程")
                .withString("containsMusic", stringPusic.toString())
                .navigation(this, SHOW_DIALOG);
    }

    public void requestCourses(int categoryId) {
        CoHttp.api(CourseApi.class)
                .getMeditationDetailBean(categoryId)
                .call(this, new CoCallBack<MeditationDetailBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(MeditationDetailBean meditationDetailBean) {
                        dismissLoadingDialog();
                        // Closes the loading dialog before opening the goods page, whose result
                        // reaches onActivityResult.
                        showPayDialog(meditationDetailBean);
                    }

                    @Override
                    public void onCache(MeditationDetailBean bean) {
                    }

                    @Override
                    public void onError(CoApiError e) {
                        // On failure only the loading dialog is closed.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

/*
 * Shows a points screen built from several server lists and keeps its parts in step. initView
 * stores a visit time, posts pending task uploads again, builds the sign-in view arrays and
 * adapters, then calls loadData. loadData fires requests for tasks and sign-in state, three
 * exchange lists, hot recommendations and member data, and each callback refills its own list in
 * place. Sign-in state lives in todaySign and signDayCount, which setCheckedDayCount draws. Login
 * runs through LoginUtils request codes that onActivityResult maps back to work. Otto string
 * events replay the same reload paths between registration at the end of initView and removal in
 * onDestroy.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.zenvitor.xinchao.libad.ADBannerListener;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.observableScrollView.ScrollViewListener;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.PointDailyTaskAdapter;
import com.ixlanex.brainmusic.adapter.PointExchangeAdapter;
import com.ixlanex.brainmusic.adapter.PointExchangeRecommendAdapter;
import com.ixlanex.brainmusic.advertising.AdvertisingManager;
import com.ixlanex.brainmusic.api.ADFreeApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.PointCenterData;
import com.ixlanex.brainmusic.model.PointCenterMainExchangeModel;
import com.ixlanex.brainmusic.model.PointCheckInResult;
import com.ixlanex.brainmusic.model.PointsCenterAdvertising;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.PointTaskHelper;
import com.ixlanex.brainmusic.view.AdFreeDialog;
import com.ixlanex.brainmusic.view.ClearAdDialog;
import com.ixlanex.brainmusic.view.ExchangeGoodDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;
import com.zyyoona7.lib.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class PointsCenterActivity extends BaseHandlerActivity {
    /**
     * Request code passed to LoginUtils.doLogin for plain and gift-click logins. On RESULT_OK,
     * onActivityResult reloads all sections and member data, then resumes any pending
     * onLoginListener.
     */
    private static final int LOGIN_REQUEST = 279;
    /**
     * Request code for the login started by jumpPointRecord. On RESULT_OK, onActivityResult calls
     * jumpPointRecord again, which now sees a logged-in user and opens the record screen.
     */
    private static final int LOGIN_REQUEST_TO_JUMP_POINT_RECORD = 119;
    /**
     * Request code for GoodDetailActivity launches. A RESULT_OK reloads every section so balances
     * and lists reflect the exchange.
     */
    private static final int EXCHANGE_GOOD_REQUEST = 280;
    /**
     * Listener of a gift-click login, kept so onActivityResult can resume the exchange after login
     * returns. It is cleared there before it runs, and also by loginRequest, so an old gift click
     * is not replayed by a later unrelated login.
     */
    private LoginUtils.OnLoginListener onLoginListener;

    /**
     * View references from here through tvWebviewShare. initView, setListener and the request
     * callbacks use them without null checks, except for layoutTitleContent.
     */
    StressRefreshLayout layoutRefresh;
    View titleBg;
    MyImageView imgTopBg;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    IconTextView imgTitleRightButton;
    RelativeLayout root;
    RelativeLayout layoutContent;
    ObservableScrollView scrollView;
    MyRelativeLayout layoutCard;
    RelativeLayout layoutPointGetMask;
    RelativeLayout layoutGeneralTitleBg;
    RelativeLayout layoutTitleContent;
    MyImageView imgPointGetIcon;
    TextView imgPointGetPoint;
    RoundCornerProgressBar progressTask;
    TextView tvCurrentTaskPoint;
    TextView tvTotalTaskPoint;
    RecyclerView rvPointTask;
    RecyclerView rvPointMusicExchange;
    RecyclerView rvPointEquitiesExchange;
    RecyclerView rvPointGiftExchange;
    RelativeLayout layoutBannerContainer;
    RecyclerView rvPointExchange;
    LinearLayout layoutExchangeGiftMore;
    LinearLayout layoutEquitiesExchangeMore;
    IconTextView iconBack;
    RelativeLayout layoutCheckIn;
    LinearLayout layoutProgressTask;
    LinearLayout layoutRecommend;
    LinearLayout layoutPointExchangeGift;
    LinearLayout layoutPointExchangeEquities;
    LinearLayout layoutPointExchangeMusic;
    RelativeLayout layoutRvPointTask;
    LinearLayout layoutMusicExchangeMore;
    LinearLayout layoutVipCheckInTips;
    TextView tvJoinVip;
    TextView tvPoint;
    TextView tvPointNumber;
    TextView tvPointDate;
    RoundCornerRelativeLayout layoutTvPointDate;
    View lineCheckInButton1;
    View bgPointCheckInPointDay1;
    ImageView bgPointCheckInFish1;
    TextView tvPointCheckInPointDay1;
    RelativeLayout layoutPointCheckInButton1;
    RelativeLayout layoutPointCheckInButton2;
    RelativeLayout layoutPointCheckInButton3;
    RelativeLayout layoutPointCheckInButton4;
    RelativeLayout layoutPointCheckInButton5;
    View lineCheckInButton2;
    View lineCheckInButton3;
    View lineCheckInButton4;
    View lineCheckInButton5;
    View lineCheckInButton6;
    RelativeLayout layoutPointCheckInButton6;
    RelativeLayout layoutPointCheckInButton7;
    View bgPointCheckInPointDay3;
    View bgPointCheckInPointDay2;
    View bgPointCheckInPointDay4;
    View bgPointCheckInPointDay5;
    View bgPointCheckInPointDay6;
    View bgPointCheckInPointDay7;
    TextView tvPointCheckInPointDay2;
    TextView tvPointCheckInPointDay3;
    TextView tvPointCheckInPointDay4;
    TextView tvPointCheckInPointDay5;
    TextView tvPointCheckInPointDay6;
    TextView tvPointCheckInPointDay7;
    TextView tvPointCheckInDay1;
    TextView tvPointCheckInDay2;
    TextView tvPointCheckInDay3;
    TextView tvPointCheckInDay4;
    TextView tvPointCheckInDay5;
    TextView tvPointCheckInDay6;
    TextView tvPointCheckInDay7;
    ImageView bgPointCheckInFish2;
    ImageView bgPointCheckInFish3;
    ImageView bgPointCheckInFish4;
    ImageView bgPointCheckInFish5;
    ImageView bgPointCheckInFish6;
    ImageView bgPointCheckInFish7;
    RelativeLayout layoutPointCheckList;
    TextView tvPointCheckInGo;
    TextView tvPointExchangeGiftTitle;
    TextView tvPointExchangeEquitiesTitle;
    TextView tvPointExchangeTitle;
    TextView tvPointExchangeMusicTitle;
    TextView tvPointTaskTitle;
    LinearLayout tvWebviewShare;
    /**
     * gift_type value for a physical good. Such gifts open GoodDetailActivity for a result instead
     * of the exchange dialog, both in the recommend listener and in initExchangeDialog.
     */
    public static final int GIFT_TYPE_GOOD = 4;
    /**
     * Scroll distance in pixels over which the title background fades from transparent to opaque.
     * Set in setListener from dimen90px.
     */
    private int titleHeight;
    private EasyPopup menuPopup;
    /**
     * Each backing list is handed to its adapter in initView. That is why callbacks clear and
     * refill these lists in place, then call notifyDataSetChanged, and never assign a new list.
     */
    private List<PointCenterData.TaskListBean> taskList = new ArrayList<>();
    private List<PointCenterData.GiftListBean> listInterest = new ArrayList<>();
    private List<PointCenterData.GiftListBean> giftList = new ArrayList<>();
    private List<PointCenterData.GiftListBean> listMusic = new ArrayList<>();
    private List<PointCenterData.GiftListBean> recommendGift = new ArrayList<>();
    private PointDailyTaskAdapter taskAdapter;
    private PointExchangeAdapter giftAdapter;
    private PointExchangeRecommendAdapter giftRecommendAdapter;
    private PointExchangeAdapter giftInterestAdapter;
    private PointExchangeAdapter giftMusicAdapter;
    // 签到每天的积分文字
    private TextView[] tvDayCheckList;
    // 签到后显示的图标
    private ImageView[] imgFishCheckList;
    // 签到每天的背景
    private View[] bgCheckList;
    /**
     * Six connector lines between the seven day circles. Entry i-1 joins day i-1 to day i and is
     * colored when day i is checked. Widths are set in onWindowFocusChanged.
     */
    private View[] viewCheckLine;
    private AdFreeDialog mAdFreeDialog;
    private ExchangeGoodDialog mExchangeGoodDialog;
    /**
     * Becomes true once the own-ad request succeeds. loadUserData then keeps the banner container
     * visible even when FenroRenUtils.adH() is true.
     */
    private boolean showOwnAd = false;
    private SimpleDateFormat vipDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Re-entry guard for check-in. It is cleared when a tap starts a request and set again on the
     * already-signed path, on error and at the start of onNext, so taps during a pending request
     * are ignored.
     */
    private boolean canClickCheckIn = true;
    /**
     * 1 means today is already signed. Starting at 1 means a tap before the point/center response
     * arrives only shows the toast and sends no request. loadPointAndTask overwrites it with the
     * server's today_sign.
     */
    private int todaySign = 1;
    /**
     * Number of consecutive signed days, taken from the size of sign_record. onClickCheckIn
     * increments it locally after a successful sign.
     */
    private int signDayCount = 0;
    private int totalPoint = 0;

    public void onClickFinish() {
        finish();
    }

    public void onClickJoinVip() {
        startActivity(new Intent(this, NewVipJoinActivity.class));
    }


    /**
     * Runs on every focus change, so connector widths are recomputed each time. The two dimen50px
     * values, six dimen40px widths and one dimen55px width are subtracted from the screen width,
     * the rest is split over six gaps, and dimen10px is added to each. For example, if these
     * resolve to 50, 40, 55 and 10 px on a 1080 px screen: (1080 - 100 - 240 - 55) / 6 = 114 with
     * integer division, plus 10, gives 124.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int checkLineWidth = (ScreenUtils.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.dimen50px) * 2
                - getResources().getDimensionPixelSize(R.dimen.dimen40px) * 6
                - getResources().getDimensionPixelSize(R.dimen.dimen55px)) / 6 + getResources().getDimensionPixelSize(R.dimen.dimen10px);

        // Uses the six-entry array built in initView, so the array must exist before window focus
        // arrives.
        for (int i = 0; i < viewCheckLine.length; i++) {
            ViewGroup.LayoutParams params = viewCheckLine[i].getLayoutParams();
            params.width = checkLineWidth;
            viewCheckLine[i].setLayoutParams(params);
        }
    }

    private boolean darkMode;

    /**
     * The theme is chosen before setContentView because inflation reads theme attributes, and
     * views already inflated would not change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the dark-mode preference in darkMode inside the condition. Later drawing code
        // uses the flag for check-in backgrounds, progress colors, status bar icons and title
        // colors.
        if (darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_point_center_new);
        // Binding happens after setContentView because ButterKnife looks up views in the inflated
        // hierarchy.
        ButterKnife.bind(this);
    }


    private LinearLayout adViewGroup;

    /**
     * Requests banner slot 90101 into layoutBannerContainer with no extra parameters. Both
     * onShowDialog and onAdBannerDismissed open a ClearAdDialog.
     */
    private void loadVivoBanner() {
        AdvertisingManager.showBannerAD(90101, PointsCenterActivity.this, layoutBannerContainer, null, new ADBannerListener() {
            @Override
            public void onBannerLoadSuccess() {

            }

            @Override
            public void onLoadBannerAdFailed() {
            }

            @Override
            public void onShowDialog() {
                // Any exception while building or showing the dialog is swallowed, so an ad
                // callback cannot crash the screen.
                try {
                    new ClearAdDialog(PointsCenterActivity.this).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onADBannerTick(long seconds) {
            }

            @Override
            public void onAdBannerDismissed() {
                try {
                    new ClearAdDialog(PointsCenterActivity.this).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdBannerClicked() {

            }

            @Override
            public void onHideADBanner() {

            }
        });
    }

    /**
     * Requests banner slot 1 and reports load success, load failure and clicks as UMFactory
     * analytics events. Only onShowDialog opens a ClearAdDialog here; dismissal does nothing.
     */
    private void loadBanner() {
        AdvertisingManager.showBannerAD(1, PointsCenterActivity.this, layoutBannerContainer, null, new ADBannerListener() {
            @Override
            public void onBannerLoadSuccess() {
                UMFactory.staticsEventBuilder(PointsCenterActivity.this, "toutiao_banner_ad_load_success").commit();
            }

            @Override
            public void onLoadBannerAdFailed() {
                UMFactory.staticsEventBuilder(PointsCenterActivity.this, "toutiao_banner_ad_load_fail").commit();
            }

            @Override
            public void onShowDialog() {
                try {
                    new ClearAdDialog(PointsCenterActivity.this).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onADBannerTick(long seconds) {
            }

            @Override
            public void onAdBannerDismissed() {
            }

            @Override
            public void onAdBannerClicked() {
                UMFactory.staticsEventBuilder(PointsCenterActivity.this, "toutiao_banner_ad_clicked").commit();
            }

            @Override
            public void onHideADBanner() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code leads to a different follow-up. Unknown codes are ignored.
        switch (requestCode) {
            case LOGIN_REQUEST_TO_JUMP_POINT_RECORD:
                if (resultCode == RESULT_OK) {
                    jumpPointRecord();
                }
                break;
            case LOGIN_REQUEST:
                // The pending listener is taken and the field cleared before any other step, so it
                // runs at most once and a cancelled login also discards it.
                LoginUtils.OnLoginListener pendingListener = onLoginListener;
                onLoginListener = null;
                if (resultCode == RESULT_OK) {
                    // After a successful login, all sections reload. Member data is also fetched
                    // and written to the cache, and loadMember redraws the header once it arrives.
                    loadData();
                    PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
                        @Override
                        public void reloadSuccess(Member data) {
                            //修改缓存
                            try {
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            loadMember();
                        }

                        @Override
                        public void reloadFail() {

                        }
                    });
                    // Resumes the gift click that needed login, usually through
                    // initExchangeDialog. It runs right after the reloads are started, not after
                    // they finish.
                    if (pendingListener != null) {
                        pendingListener.loginSuccess();
                    }
                }
                break;
            // A RESULT_OK from GoodDetailActivity means the balance or gift state may have
            // changed, so everything reloads.
            case EXCHANGE_GOOD_REQUEST:
                if (resultCode == RESULT_OK) {
                    loadData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据已连续签到的天数（从0开始的下标）渲染签到组件的样式和积分数字
     *
     * @param checkedDayCount
     */
    private void setCheckedDayCount(int checkedDayCount) {
        // Values of 7 or more return before any label is written, so the previous drawing stays.
        // Index 6 is the last of the seven days.
        if (checkedDayCount >= 7)
            return;
        for (int i = 0; i < tvDayCheckList.length; i++) {
            try {
                // VIP members see +6 per day and +60 on day 7; others see +5 and +50. If getMember
                // throws, the catch falls back to the non-VIP labels.
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    if (i == 6) {
                        tvDayCheckList[i].setText("+60");
                    } else {
                        tvDayCheckList[i].setText("+6");
                    }
                } else {
                    if (i == 6) {
                        tvDayCheckList[i].setText("+50");
                    } else {
                        tvDayCheckList[i].setText("+5");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (i == 6) {
                    tvDayCheckList[i].setText("+50");
                } else {
                    tvDayCheckList[i].setText("+5");
                }
            }
        }

        // For checkedDayCount 2, days 0 to 2 get the checked background and a visible fish, their
        // labels are cleared, and connectors 0 and 1 turn blue. For -1, as with an empty
        // sign_record, only the labels from the first loop apply.
        for (int i = 0; i < bgCheckList.length; i++) {
            // Only days up to checkedDayCount are changed here. Later days keep whatever
            // background and icon they already had.
            if (i <= checkedDayCount) {
                bgCheckList[i].setBackgroundResource(darkMode?R.drawable.shape_circle_point_center_check_in_dark:R.drawable.shape_circle_point_center_check_in);
                imgFishCheckList[i].setVisibility(View.VISIBLE);
                // Clears the point label so the fish icon takes its place on a checked day.
                tvDayCheckList[i].setText("");
                // Day 0 has no connector leading into it, so only later days color the line on
                // their left.
                if (i > 0) {
                    viewCheckLine[i - 1].setBackgroundColor(Color.parseColor("#FF3FA8F4"));
                }
            }
        }
    }

    /**
     * Reads the platform's status_bar_height dimension by name from the android package and
     * returns it in pixels.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Asks ADFreeApi for the app's own banner. On success it is shown as slot 0 with its image
     * data in a map; on any error loadThirdBanner runs instead. Cached responses are ignored.
     */
    private void loadPointCenterAd() {
        CoHttp.api(ADFreeApi.class)
                .getPointsCenterAdvertising("a")
                .call(this, new CoCallBack<PointsCenterAdvertising>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(PointsCenterAdvertising data) {
                        // Set before the banner is shown, so a later loadUserData does not hide
                        // the container because of adH().
                        showOwnAd = true;
                        layoutBannerContainer.setVisibility(View.VISIBLE);
                        HashMap<String, String> map = new HashMap<>();
                        // img_apng is passed as a string under type, next to the image under img,
                        // for showBannerAD to read.
                        map.put("type", String.valueOf(data.getImg_apng()));
                        map.put("img", data.getImg());
                        AdvertisingManager.showBannerAD(0, PointsCenterActivity.this, layoutBannerContainer, map, new ADBannerListener() {
                            @Override
                            public void onBannerLoadSuccess() {

                            }

                            @Override
                            public void onLoadBannerAdFailed() {
                            }

                            @Override
                            public void onShowDialog() {
                                new ClearAdDialog(PointsCenterActivity.this).show();
                            }

                            @Override
                            public void onADBannerTick(long seconds) {
                            }

                            @Override
                            public void onAdBannerDismissed() {
                            }

                            @Override
                            public void onAdBannerClicked() {
                                // Clicks that carry meta are routed through AppJumpUtils with meta
                                // and link; otherwise the link opens in WebViewActivity as the
                                // webViewUrl extra.
                                if (data.getMeta() != null) {
                                    AppJumpUtils.jump(PointsCenterActivity.this, data.getMeta(), data.getLink());
                                } else {
                                    startActivity(
                                            new Intent(PointsCenterActivity.this, WebViewActivity.class)
                                                    .putExtra("webViewUrl", data.getLink())
                                    );
                                }
                            }

                            @Override
                            public void onHideADBanner() {

                            }
                        });
                    }

                    @Override
                    public void onCache(PointsCenterAdvertising pointsCenterAdvertising) {

                    }

                    @Override
                    public void onError(CoApiError apiError) {
                        loadThirdBanner();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Nothing loads while isFenroRenThirdBannerAuditMode is set. Otherwise adH() returning true
     * suppresses the banner. If anything in the try throws, whether adH or a loader, the catch
     * loads the banner for the current provider anyway; only the loadVivoBanner branch is wrapped
     * a second time.
     */
    private void loadThirdBanner() {
        if (!BaseApplicationLike.getInstance().isFenroRenThirdBannerAuditMode) {
            try {
                if (!FenroRenUtils.adH()) {
                    if (AdvertisingManager.isVivoAd()) {
                        loadVivoBanner();
                    } else {
                        loadBanner();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (AdvertisingManager.isVivoAd()) {
                    try {
                        loadVivoBanner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    loadBanner();
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Saves when the screen was last opened and clears HAS_NEED_RECEIVE_TASK. apply() writes
        // asynchronously.
        BaseApplicationLike.getInstance().sp.edit().putLong("last.click.point.center.time.millisecond", System.currentTimeMillis()).apply();
        BaseApplicationLike.getInstance().sp.edit().putBoolean("HAS_NEED_RECEIVE_TASK", false).apply();
        //当天有未上传成功的任务，就再次上传
        for (int taskId : PointTaskHelper.TASK_IDS) {
            if (DateUtils.isToday(BaseApplicationLike.getInstance().sp.getLong("NEED_UPLOAD_TASK" + taskId, 0))) {
                PointTaskHelper.postTask(this, taskId);
            }
        }

        progressTask.setRadius(200);
        // The track color depends on darkMode, while the fill stays the same blue in both themes.
        progressTask.setProgressBackgroundColor(Color.parseColor(darkMode?"#14FFFFFF":"#DFF0FB"));
        progressTask.setProgressColor(Color.parseColor("#3FA8F4"));
        // On versions above KitKat, the title row is pushed down by the status bar height, because
        // the next lines lay content under a translucent status bar. The margin is added to the
        // current top margin, so each run adds it again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (layoutTitleContent != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutTitleContent.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin + getStatusBarHeight(this), params.rightMargin, params.bottomMargin);
            }
        }
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutContent);
        // Dark status bar icons in day mode, light icons in dark mode.
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        tvTitleTitle.setText("积分中心");
        // While THIS_CHANNEL_IS_AUDITING is set, the banner is hidden and no ad request is made at
        // all.
        if (BaseApplicationLike.getInstance().sp.getBoolean("THIS_CHANNEL_IS_AUDITING", false)) {
            layoutBannerContainer.setVisibility(View.GONE);
        } else {
            loadPointCenterAd();
        }
        // The three seven-entry arrays are in day order. setCheckedDayCount uses the same index i
        // in all of them, so their positions must line up.
        bgCheckList = new View[]{bgPointCheckInPointDay1, bgPointCheckInPointDay2, bgPointCheckInPointDay3, bgPointCheckInPointDay4, bgPointCheckInPointDay5, bgPointCheckInPointDay6, bgPointCheckInPointDay7};
        imgFishCheckList = new ImageView[]{bgPointCheckInFish1, bgPointCheckInFish2, bgPointCheckInFish3, bgPointCheckInFish4, bgPointCheckInFish5, bgPointCheckInFish6, bgPointCheckInFish7};
        tvDayCheckList = new TextView[]{tvPointCheckInPointDay1, tvPointCheckInPointDay2, tvPointCheckInPointDay3, tvPointCheckInPointDay4, tvPointCheckInPointDay5, tvPointCheckInPointDay6, tvPointCheckInPointDay7};

        // Six connectors, indexes 0 to 5. Connector i-1 sits before day i.
        viewCheckLine = new View[]{lineCheckInButton1, lineCheckInButton2, lineCheckInButton3, lineCheckInButton4, lineCheckInButton5, lineCheckInButton6};
        //签到相关的ui渲染结束

        taskAdapter = new PointDailyTaskAdapter(PointsCenterActivity.this, taskList, new PointDailyTaskAdapter.OnClickReceiveListener() {
            @Override
            public void onClickReceive(PointCenterData.TaskListBean task) {
                // The task's point value is passed only for the reward popup; the server decides
                // the real award.
                receiveTask(PointsCenterActivity.this, task.getTask_id(), task.getTask_point());
            }
        });
        // Each RecyclerView gets the adapter that wraps its field list, so later in-place refills
        // show up after notifyDataSetChanged.
        rvPointTask.setAdapter(taskAdapter);
        rvPointTask.setLayoutManager(new LinearLayoutManager(PointsCenterActivity.this));

        //  music change
        giftMusicAdapter = new PointExchangeAdapter(PointsCenterActivity.this, listMusic);
        rvPointMusicExchange.setAdapter(giftMusicAdapter);
        rvPointMusicExchange.setLayoutManager(new LinearLayoutManager(this));
        // equities change
        giftInterestAdapter = new PointExchangeAdapter(PointsCenterActivity.this, listInterest);
        rvPointEquitiesExchange.setAdapter(giftInterestAdapter);
        rvPointEquitiesExchange.setLayoutManager(new LinearLayoutManager(this));
        // gift change
        giftAdapter = new PointExchangeAdapter(PointsCenterActivity.this, giftList);
        rvPointGiftExchange.setAdapter(giftAdapter);
        rvPointGiftExchange.setLayoutManager(new LinearLayoutManager(this));
        // recommend
        giftRecommendAdapter = new PointExchangeRecommendAdapter(PointsCenterActivity.this, recommendGift);
        rvPointExchange.setAdapter(giftRecommendAdapter);
        // Hot recommendations scroll horizontally; the other lists are vertical.
        rvPointExchange.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        // loadData runs only after the view arrays and adapters exist, because its callbacks index
        // the arrays and notify the adapters.
        loadData();

        // Registered last and removed in onDestroy. Once registered, String events reach
        // subString.
        OttoBus.getInstance().register(this);
    }

    /**
     * 传递点击完成的任务，并且进行积分的请求
     */
    public void receiveTask(final Context context, int taskID, final int totalPoint) {
        // Posts complete_task_id with a ver=1 signature map to point/task/complete/award.
        String taskAwardUrl = FenroRenConfig.getUrl(context, "point/task/complete/award");
        Map<String, String> formData = new HashMap<>();
        Map<String, String> sig = new HashMap<>();
        sig.put("ver", "1");
        formData.put("complete_task_id", String.valueOf(taskID));
        HttpUtils.postFormDataAndSig(context, taskAwardUrl, formData, sig, new JsonResultSubscriber(context) {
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
                // Any status other than 1 is dropped here without a message; the superclass onNext
                // runs first.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // getData is a generic JSON value, so it is written back to JSON text and parsed
                // as PointCheckInResult.
                PointCheckInResult pointResult = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PointCheckInResult.class);
                if (pointResult == null) {
                    return;
                }
                // Copies the new balance and expiry into the cached member and saves it. Any
                // failure, including a missing member, is logged and the popup still shows.
                try {
                    Member member = BaseApplicationLike.getInstance().getMember();
                    member.setPoint(pointResult.getPoint());
                    member.setPoint_expires(pointResult.getPoint_expires());
                    member.setPoint_expires_time(pointResult.getPoint_expires_time());
                    BaseApplicationLike.getInstance().saveMember(member);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //设置挂件显示效果
                layoutVipCheckInTips.setVisibility(View.GONE);
                // The popup shows the task's point value passed in, not the new balance.
                imgPointGetPoint.setText(String.valueOf(totalPoint));
                imgPointGetIcon.setImageResourceGlide(R.mipmap.fenroren_score_img_window_sign);
                // The mask is made invisible, animated in over 300 ms, and animated out again
                // after a 2000 ms delay.
                layoutPointGetMask.setVisibility(View.INVISIBLE);
                showView(layoutPointGetMask, 300);
                Utils.delayLoad(2000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        hideView(layoutPointGetMask, 300);
                    }
                });

                // Posts reloadExchange to Otto. This activity is subscribed too, so its subString
                // reloads member data and every section.
                OttoBus.getInstance().post("reloadExchange");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration at the end of initView, so this activity stops receiving Otto
        // events after destruction.
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header reflects member changes made
        // elsewhere.
        loadMember();
    }

    /**
     * 更新用户信息来适配当前的ｕｉｉｎｔｅｒｆａｃｅ
     */
    private void loadMember() {
        loadUserData();
    }

    /**
     * Draws the header from login state and the cached member. The logged-out branch puts a login
     * prompt on tvPointNumber, and the logged-in branch replaces that click with an empty
     * listener.
     */
    private void loadUserData() {
        if (FenroRenUtils.isLogin()) {
            tvPointNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tvPoint.setText("可用积分");
            try {
                Member member = BaseApplicationLike.getInstance().getMember();
                // The banner is visible if the own ad was shown or adH() is false.
                layoutBannerContainer.setVisibility(showOwnAd || !FenroRenUtils.adH() ? View.VISIBLE : View.GONE);
                tvJoinVip.setVisibility(member.isVip() ? View.GONE : View.VISIBLE);
                tvPointNumber.setText(String.valueOf(member.getPoint()));
                Calendar calendar = Calendar.getInstance();
                // point_expires_time is in seconds, so it is multiplied by 1000 to get
                // milliseconds. The expiry line appears only when that time is in the future and
                // both the expiring amount and the time are above zero; otherwise only the text is
                // cleared.
                calendar.setTimeInMillis(member.getPoint_expires_time() * 1000L);
                if (System.currentTimeMillis() < calendar.getTimeInMillis()) {
                    if (member.getPoint_expires() > 0 && member.getPoint_expires_time() > 0) {
                        tvPointDate.setText(member.getPoint_expires() + "积分将在" + vipDateFormat.format(member.getPoint_expires_time() * 1000L) + "过期");
                        layoutTvPointDate.setVisibility(View.VISIBLE);
                    } else {
                        tvPointDate.setText("");
                    }
                } else {
                    tvPointDate.setText("");
                }
            } catch (Exception ex) {
                layoutBannerContainer.setVisibility(View.VISIBLE);
            }
        } else {
            tvPoint.setText("登录后可领取积分兑换礼品");
            tvJoinVip.setVisibility(View.GONE);
            tvPointNumber.setText("登录");
            layoutBannerContainer.setVisibility(View.VISIBLE);
            tvPointNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginRequest();
                }
            });
        }
    }

    /**
     * Clears any pending gift listener so a plain login does not resume an old exchange. Its own
     * listener only shows and dismisses the loading dialog, and the result arrives through
     * onActivityResult with LOGIN_REQUEST.
     */
    private void loginRequest() {
        onLoginListener = null;
        LoginUtils.doLogin(PointsCenterActivity.this, new LoginUtils.OnLoginListener() {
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
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {
        // The refresh indicator stays at least 1500 ms, because refreshComplete is called right
        // after loadData starts its requests, not after they answer.
        layoutRefresh.setLoadingMinTime(1500);
        layoutRefresh.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
                layoutRefresh.refreshComplete();//强制结束刷新，加载好了
            }
        });

        titleHeight = getResources().getDimensionPixelSize(R.dimen.dimen90px);
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Negative overscroll values are clamped to 0 so alpha never goes below zero.
                int dy = y;
                if (y < 0) {
                    dy = 0;
                }
                // Alpha grows linearly with scroll. If titleHeight were 90 px, y = 45 gives 0.5,
                // and anything past 18 px crosses the 0.2 threshold.
                titleBg.setAlpha((float) dy / titleHeight);
                // Only day mode swaps title colors, from white over the header image to
                // colorSettingText once the bar is over 20 percent opaque. Dark mode keeps its
                // theme colors.
                if (!darkMode) {
                    if (titleBg.getAlpha() > 0.2) {
                        iconBack.setTextColor(ContextCompat.getColor(PointsCenterActivity.this, R.color.colorSettingText));
                        tvTitleTitle.setTextColor(ContextCompat.getColor(PointsCenterActivity.this, R.color.colorSettingText));
                        imgTitleRightButton.setTextColor(ContextCompat.getColor(PointsCenterActivity.this, R.color.colorSettingText));
                    } else {
                        iconBack.setTextColor(Color.WHITE);
                        tvTitleTitle.setTextColor(Color.WHITE);
                        imgTitleRightButton.setTextColor(Color.WHITE);
                    }
                }
            }
        });


        // A logged-out tap starts a login and stores the listener in onLoginListener. On
        // RESULT_OK, onActivityResult calls loginSuccess, which opens initExchangeDialog for this
        // gift. A logged-in tap opens it at once.
        giftInterestAdapter.setListener(gift_bean -> {
            if(!FenroRenUtils.isLogin()) {
                LoginUtils.doLogin(PointsCenterActivity.this, onLoginListener = new LoginUtils.OnLoginListener() {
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
                        initExchangeDialog(gift_bean);
                    }

                    @Override
                    public void loginFail() {
                    }
                }, LOGIN_REQUEST);
            }else {
                initExchangeDialog(gift_bean);
            }
        });
        // Physical goods go straight to GoodDetailActivity without a login check. Other gift types
        // follow the same login-then-dialog path as equity gifts.
        giftRecommendAdapter.setListener(gift_bean -> {
            if(gift_bean.getGift_type()!=GIFT_TYPE_GOOD){

                if(!FenroRenUtils.isLogin()) {
                    LoginUtils.doLogin(PointsCenterActivity.this, onLoginListener = new LoginUtils.OnLoginListener() {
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
                            initExchangeDialog(gift_bean);
                        }

                        @Override
                        public void loginFail() {
                        }
                    }, LOGIN_REQUEST);
                }else {
                    initExchangeDialog(gift_bean);
                }
            }else{//实物礼品兑换跳转，跳转到礼品中心
                startActivityForResult(new Intent(PointsCenterActivity.this,GoodDetailActivity.class)
                        .putExtra("gift_id",gift_bean.getGift_id()),EXCHANGE_GOOD_REQUEST);
            }
        });
        giftMusicAdapter.setListener(gift_bean -> {
            if(!FenroRenUtils.isLogin()) {
                LoginUtils.doLogin(PointsCenterActivity.this, onLoginListener = new LoginUtils.OnLoginListener() {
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
                        initExchangeDialog(gift_bean);
                    }

                    @Override
                    public void loginFail() {
                    }
                }, LOGIN_REQUEST);
            }else {
                initExchangeDialog(gift_bean);
            }
        });
        // Gift list entries always open GoodDetailActivity for a result, with no login check here.
        giftAdapter.setListener(gift_bean -> startActivityForResult(new Intent(PointsCenterActivity.this,GoodDetailActivity.class)
                .putExtra("gift_id",gift_bean.getGift_id()),EXCHANGE_GOOD_REQUEST));
    }

    @Subscribe
    public void subString(String action) {
        switch (action) {
            case "reloadExchange":
                // Member data is fetched and cached here, and loadData below fetches it once more
                // along with every section.
                PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member data) {
                        //修改缓存
                        try {
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadMember();
                    }

                    @Override
                    public void reloadFail() {

                    }
                });
                loadData();
                break;
            case "pointCenterNeedLogin":
                // Another component can post this action to open the login flow from this screen.
                loginRequest();
                break;
            case "loginSuccess":
                //登录成功，重新设置信息
                loadData();
                PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member data) {
                        //修改缓存
                        try {
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadMember();
                    }

                    @Override
                    public void reloadFail() {

                    }
                });
                //请求广告
                loadPointCenterAd();
                break;
            default:
                break;
        }
    }

    public void onClickCheckIn() {
        // Ignores taps while a sign request is pending. The flag is cleared before the
        // already-signed check, which sets it back.
        if (!canClickCheckIn)
            return;
        canClickCheckIn = false;
        // If today is already signed, only a toast appears and no request is sent.
        if (todaySign == 1) {
            canClickCheckIn = true;
            Utils.showToast(this, "今天签过了，明天再来哦");
            return;
        }

        String url = FenroRenConfig.getUrl(this, "user/sign");
        Map<String, String> formData = new HashMap<>();
        Map<String, String> sig = new HashMap<>();
        formData.put("a", "a");
        sig.put("ver", "1");
        HttpUtils.postFormDataAndSig(this, url, formData, sig, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                canClickCheckIn = true;
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                canClickCheckIn = true;
                if (jsonResult.getStatus() != 1) {
                    // Statuses 3 and 4 sign the user out locally and open login; every other
                    // failure returns silently.
                    if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                        //先登出
                        FenroRenUtils.signOut(PointsCenterActivity.this, false);
                        loginRequest();
                    }
                    return;
                }
                // The same JSON round-trip as in receiveTask. The result is only checked for null,
                // and its fields are not read here.
                PointCheckInResult pointResult = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PointCheckInResult.class);
                if (pointResult == null) {
                    return;
                }
                // The sign state is updated locally without refetching: todaySign blocks further
                // taps. If signDayCount was 2, it becomes 3, days 0 to 2 are marked, and the
                // button shows 3 days. From 7 days on, setCheckedDayCount returns early.
                todaySign = 1;
                // Tells other subscribers, such as a home screen, that sign data changed.
                OttoBus.getInstance().post("needReloadHomeSignData");
                signDayCount++;
                setCheckedDayCount(signDayCount - 1);
                tvPointCheckInGo.setBackgroundResource(R.drawable.shape_stroke_round_gift_exhcanged);
                tvPointCheckInGo.setTextColor(Color.WHITE);
                tvPointCheckInGo.setText("已连续签到" + signDayCount + "天");
                //设置挂件显示效果
                layoutVipCheckInTips.setVisibility(View.GONE);
                try {
                    if (BaseApplicationLike.getInstance().getMember().isVip()) {
                        // Reward shown: VIP gets 6, or 60 once the count reaches 7, and sees the
                        // VIP tip; others get 5 or 50. This matches the labels set in
                        // setCheckedDayCount.
                        imgPointGetPoint.setText(signDayCount >= 7 ? "60" : "6");
                        layoutVipCheckInTips.setVisibility(View.VISIBLE);
                        imgPointGetIcon.setImageResourceGlide(signDayCount >= 7 ? R.mipmap.fenroren_point_img_60points : R.mipmap.fenroren_point_img_6points);
                    } else {
                        imgPointGetPoint.setText(signDayCount >= 7 ? "50" : "5");
                        imgPointGetIcon.setImageResourceGlide(signDayCount >= 7 ? R.mipmap.fenroren_point_img_50points : R.mipmap.fenroren_score_img_window_sign);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                layoutPointGetMask.setVisibility(View.INVISIBLE);
                showView(layoutPointGetMask, 300);
                Utils.delayLoad(2000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        hideView(layoutPointGetMask, 300);
                    }
                });
                //签到完毕，刷新用户信息和积分
                PayCheckLoader.reloadMemberData(PointsCenterActivity.this, new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member data) {
                        //修改缓存
                        try {
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadMember();
                    }

                    @Override
                    public void reloadFail() {

                    }
                });
            }
        });
    }

    /**
     * 加载签到数据和每日任务数据
     */
    private void loadPointAndTask() {
        // GETs point/center, which returns the daily tasks, sign_record and today_sign together.
        String url = FenroRenConfig.getUrl(this, "point/center");
        Map<String, String> formData = new HashMap<>();
        Map<String, String> sig = new HashMap<>();
        sig.put("ver", "1");
        formData.put("a", "a");
        HttpUtils.getByMap(this, url, formData, sig, new JsonResultSubscriber(this) {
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

                // Statuses 3 and 4 trigger a local sign-out and login, as in onClickCheckIn; other
                // failures leave the section as it was.
                if (jsonResult.getStatus() != 1) {
                    if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                        //先登出
                        FenroRenUtils.signOut(PointsCenterActivity.this, false);
                        loginRequest();
                    }
                    return;
                }

                PointCenterData data = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PointCenterData.class);
                if (data == null) {
                    return;
                }

                taskList.clear();
                // The list is replaced in place so the adapter sees the new tasks.
                taskList.addAll(data.getTask().getTask_list());
                int totalPoint = 0;
                int alreadyComplete = 0;
                for (int i = 0; i < taskList.size(); i++) {
                    // Tasks with id 3 are dropped from the list and from both totals. The i--
                    // after remove makes the loop look at the element that moved into slot i.
                    if (taskList.get(i).getTask_id() != 3) {
                        totalPoint += taskList.get(i).getTask_point();
                        // A task counts as done only when task_complete is 1 and its detail's
                        // complete_task_status is 1. For example, tasks (id 1, 10 points, done),
                        // (id 3, 20 points) and (id 5, 15 points, not done) leave two rows, with a
                        // max of 25 and progress of 10.
                        if (taskList.get(i).getTask_complete() == 1 && taskList.get(i).getTask_complete_detail().getComplete_task_status() == 1) {
                            alreadyComplete += taskList.get(i).getTask_point();
                        }
                    } else {

                        taskList.remove(i);
                        i--;
                    }
                }

                // 设置标题的任务完成情况
                progressTask.setMax(totalPoint);
                progressTask.setProgress(alreadyComplete);
                // getPointText pads single digits, so 5 and 25 show as 05 and 25.
                tvCurrentTaskPoint.setText(getPointText(alreadyComplete));
                tvTotalTaskPoint.setText(getPointText(totalPoint));

                taskAdapter.notifyDataSetChanged();

                // Called before signDayCount is updated, with size - 1 as the last checked index.
                // An empty record gives -1, which marks no day.
                setCheckedDayCount(data.getSign_record().size() - 1);
                signDayCount = data.getSign_record().size();
                todaySign = data.getToday_sign();
                if (todaySign == 1) {
                    tvPointCheckInGo.setTextColor(Color.WHITE);
                    tvPointCheckInGo.setBackgroundResource(R.drawable.shape_stroke_round_gift_exhcanged);
                    tvPointCheckInGo.setText("已连续签到" + data.getSign_record().size() + "天");
                } else {//到底是不是VIP，来显示按钮颜色提醒用户
                    // When today is not signed, only a logged-in VIP gets the gold speed-up
                    // button. Other cases keep the button's current look.
                    if (FenroRenUtils.isLogin())
                        try {
                            if (BaseApplicationLike.getInstance().getMember().isVip()) {
                                tvPointCheckInGo.setBackgroundResource(R.drawable.shape_semi_round_check_in_go_vip);
                                tvPointCheckInGo.setTextColor(Color.parseColor("#57311E"));
                                tvPointCheckInGo.setText("VIP签到加速");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

            }
        });

    }

    /**
     * Starts five independent requests plus a member reload. They finish in any order, and each
     * callback touches only its own section, so one failure does not block the others.
     */
    private void loadData() {
        loadPointAndTask();
        loadGiftList();
        loadInterestGiftList();
        loadGiftRecommendList();
        loadMusicGiftList();
        //目前加载用户信息就是这里
        PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member data) {
                //修改缓存
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadMember();
            }

            @Override
            public void reloadFail() {

            }
        });
    }

    /**
     * 加载热门推荐礼品
     */
    private void loadGiftRecommendList() {
        // Fetches hot recommendations from point/gift/hots with an empty query and a ver=1
        // signature.
        String url = FenroRenConfig.getUrl(this, "point/gift/hots");
        HashMap<String, String> formData = new HashMap<>();
        Map<String, String> sig = new HashMap<>();
        sig.put("ver", "1");

        HttpUtils.getByMap(this, url, formData, sig, new JsonResultSubscriber(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error or bad status, earlier recommendations stay on screen. The section
                // hides only if nothing was ever loaded.
                if (ListUtils.isEmpty(recommendGift)) {
                    layoutRecommend.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    if (ListUtils.isEmpty(recommendGift)) {
                        layoutRecommend.setVisibility(View.GONE);
                    }
                    return;
                }
                List<PointCenterData.GiftListBean> recommendData = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), PointCenterData.GiftListBean.class);
                // An empty result hides the section but leaves recommendGift and its adapter as
                // they were.
                if (ListUtils.isEmpty(recommendData)) {
                    layoutRecommend.setVisibility(View.GONE);//单独处理，不影响其他部分显示
                    return;
                }
                layoutRecommend.setVisibility(View.VISIBLE);
                recommendGift.clear();
                recommendGift.addAll(recommendData);
                giftRecommendAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载权益兑换列表
     */
    private void loadInterestGiftList() {
        // Fetches equity gifts from point/gift/interest/show.
        String url = FenroRenConfig.getUrl(this, "point/gift/interest/show");
        HashMap<String, String> formData = new HashMap<>();
        Map<String, String> sig = new HashMap<>();
        sig.put("ver", "1");

        HttpUtils.getByMap(this, url, formData, sig, new JsonResultSubscriber(this) {
            @Override
            public void onError(Throwable e) {
                // Unlike the music and gift sections, a network error leaves this section's
                // visibility unchanged.
                super.onError(e);

            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    layoutPointExchangeEquities.setVisibility(View.GONE);
                    return;
                }
                PointCenterMainExchangeModel data = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PointCenterMainExchangeModel.class);
                // is_more == 1 shows the more link. This is set before the empty-list check, so it
                // is updated even when the section then hides.
                layoutEquitiesExchangeMore.setVisibility(data.getIs_more() == 1 ? View.VISIBLE : View.GONE);
                if (ListUtils.isEmpty(data.getList())) {
                    layoutPointExchangeEquities.setVisibility(View.GONE);
                    return;
                }
                layoutPointExchangeEquities.setVisibility(View.VISIBLE);
                listInterest.clear();
                listInterest.addAll(data.getList());
                giftInterestAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadMusicGiftList() {
        // Fetches content gifts from point/gift/content/show. Errors and bad statuses hide the
        // section, and is_more drives its more link.
        String url = FenroRenConfig.getUrl(this, "point/gift/content/show");
        HashMap<String, String> formData = new HashMap<>();
        Map<String, String> sig = new HashMap<>();
        sig.put("ver", "1");

        HttpUtils.getByMap(this, url, formData, sig, new JsonResultSubscriber(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                layoutPointExchangeMusic.setVisibility(View.GONE);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    layoutPointExchangeMusic.setVisibility(View.GONE);
                    return;
                }
                PointCenterMainExchangeModel data = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PointCenterMainExchangeModel.class);
                layoutMusicExchangeMore.setVisibility(data.getIs_more() == 1 ? View.VISIBLE : View.GONE);
                if (ListUtils.isEmpty(data.getList())) {
                    layoutPointExchangeMusic.setVisibility(View.GONE);
                    return;
                }
                layoutPointExchangeMusic.setVisibility(View.VISIBLE);
                listMusic.clear();
                listMusic.addAll(data.getList());
                giftMusicAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadGiftList() {
        // Fetches gifts from point/gift/ik/show. Entries here open GoodDetailActivity, and
        // failures hide the section.
        String url = FenroRenConfig.getUrl(this, "point/gift/ik/show");
        HashMap<String, String> formData = new HashMap<>();
        Map<String, String> sig = new HashMap<>();
        sig.put("ver", "1");

        HttpUtils.getByMap(this, url, formData, sig, new JsonResultSubscriber(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                layoutPointExchangeGift.setVisibility(View.GONE);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    layoutPointExchangeGift.setVisibility(View.GONE);
                    return;
                }
                PointCenterMainExchangeModel data = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), PointCenterMainExchangeModel.class);
                layoutExchangeGiftMore.setVisibility(data.getIs_more() == 1 ? View.VISIBLE : View.GONE);
                if (ListUtils.isEmpty(data.getList())) {
                    layoutPointExchangeGift.setVisibility(View.GONE);
                    return;
                }
                layoutPointExchangeGift.setVisibility(View.VISIBLE);
                giftList.clear();
                giftList.addAll(data.getList());
                giftAdapter.notifyDataSetChanged();
            }
        });
    }


    private String getPointText(int point) {
        // Values below 10 get a leading zero, so 7 becomes 07 while 12 stays 12.
        if (point < 10) {
            return "0" + point;
        } else {
            return String.valueOf(point);
        }
    }


    public void onClickMenu() {
        // A new popup is built on every tap and anchored under tvWebviewShare. Each item closes it
        // after starting its screen.
        menuPopup = new EasyPopup(this)
                .setContentView(R.layout.layout_popup_point_center_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        View layout_point_center_rule = menuPopup.getView(R.id.layout_point_center_rule);
        layout_point_center_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PointsCenterActivity.this, PointRuleActivity.class));
                menuPopup.dismiss();
            }
        });
        View layout_point_center_history = menuPopup.getView(R.id.layout_point_center_history);
        layout_point_center_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里需要跳转登录
                jumpPointRecord();
                menuPopup.dismiss();
            }
        });
        menuPopup.showAsDropDown(tvWebviewShare, 0, 0);
    }

    private void jumpPointRecord() {
        // When logged out, login starts with LOGIN_REQUEST_TO_JUMP_POINT_RECORD and the method
        // returns. After login, both loginSuccess and onActivityResult call this method again, and
        // it then opens PointRecordActivity.
        if (!FenroRenUtils.isLogin()) {
            LoginUtils.doLogin(PointsCenterActivity.this, new LoginUtils.OnLoginListener() {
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
                    jumpPointRecord();
                }

                @Override
                public void loginFail() {

                }
            }, LOGIN_REQUEST_TO_JUMP_POINT_RECORD);
            return;
        }
        startActivity(new Intent(this, PointRecordActivity.class));
    }

    public void onClickExchangeMore(View view) {
        // Types sent to PointExchangeMoreActivity: 0 for equities, 1 for gifts, 2 for music
        // content.
        switch (view.getId()) {
            case R.id.layout_equities_exchange_more:
                startActivity(new Intent(PointsCenterActivity.this, PointExchangeMoreActivity.class)
                        .putExtra("point_exchange_type", 0));
                break;
            case R.id.layout_exchange_gift_more:
                startActivity(new Intent(PointsCenterActivity.this, PointExchangeMoreActivity.class)
                        .putExtra("point_exchange_type", 1));
                break;
            case R.id.layout_music_exchange_more:
                startActivity(new Intent(PointsCenterActivity.this, PointExchangeMoreActivity.class)
                        .putExtra("point_exchange_type", 2));
                break;
            default:
                break;
        }
    }

    /**
     * 实物礼品跳转详情，其他未兑换的礼品弹出兑换对话框
     * @param gift_bean
     */
    final void initExchangeDialog(PointCenterData.GiftListBean gift_bean) {
        // The physical-good check is repeated here because login-resumed clicks reach this method
        // directly.
        if(gift_bean.getGift_type()==GIFT_TYPE_GOOD){//实物礼品兑换跳转，跳转到礼品中心
            startActivityForResult(new Intent(PointsCenterActivity.this,GoodDetailActivity.class)
                    .putExtra("gift_id",gift_bean.getGift_id()),EXCHANGE_GOOD_REQUEST);
        }else if (gift_bean.getGift_detail() == null || !gift_bean.getGift_detail().isUnlock()) {//未兑换的情况
            // Only gifts with no detail, or whose detail is not unlocked, open dialogs; unlocked
            // ones do nothing. The success dialog is built first so the confirm dialog's OK can
            // show it. Its button reloads data and opens the records. The name shown falls back to
            // gift_name when there is no detail.
            try {
                mAdFreeDialog =
                        new AdFreeDialog(this, "兑换成功", "恭喜你，成功兑换了" + (gift_bean.getGift_detail() != null ? gift_bean.getGift_detail().getMusicdesc() : gift_bean.getGift_name()) + "，共消耗了" + gift_bean.getGift_point() + "积分，可在右上角···的积分记录中了解详情。", "查看详情", R.mipmap.fenroren_windows_img_success, () -> {
                            //去兑换记录里面查看
                            loadData();
                            startActivity(new Intent(this,PointRecordActivity.class));
                        });
                // The confirm dialog gets the member's current balance and the gift's cost. If
                // getMember throws, the catch logs it and no dialog appears.
                mExchangeGoodDialog = new ExchangeGoodDialog(this, gift_bean.getGift_detail() != null ? gift_bean.getGift_detail().getMusicdesc() : gift_bean.getGift_name(), 1, BaseApplicationLike.getInstance().getMember().getPoint(), gift_bean.getGift_point(), gift_bean.getGift_id(), false, Utils.getNavigationBarHeight(this), Utils.checkHasNavigationBar(this));
                mExchangeGoodDialog.setOnClickOkListener(() -> {
                    mAdFreeDialog.show();
                });
                mExchangeGoodDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new Intent, all sections and member data are
        // refetched.
        loadData();
    }
}

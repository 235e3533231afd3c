/*
 * Shows the page that opens after an alarm: a greeting and date header, a cat image that slides up
 * into place, three title/value cells, a music button and an optional sleep challenge card.
 * onCreate reads the SoberPageDataModel extra and logs a page visit. initView reads it again
 * together with the sleep challenge extra, then sets up the status bar, the close button and the
 * header, and starts the cat animation. setListener wires the music button and then fills the
 * cells and the challenge card through setData, so it relies on initView having stored both
 * extras. Exits use the overridden finish for a fade-out, except the music button, which sets its
 * own transition.
 */
package com.ixlanex.brainmusic.sober.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.muduleservice.MainModuleService;
import com.fenroren.commonlib.muduleservice.main.enums.MainTab;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.sleep.bean.SleepChallengeMonitorExtra;
import com.ixlanex.brainmusic.sleep.bean.SleepChallengeStatusModel;
import com.ixlanex.brainmusic.sleep.util.SleepChallengeUtil;
import com.ixlanex.brainmusic.sober.model.SoberPageDataModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.SleepChallengeJumpUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 唤醒小页面
 * <p>
 * <p>
 * 【参数】
 * <p>
 * 1、问候tip
 * <p>
 * 2、问候日期
 * <p>
 * 3、时间控件item1
 * <p>
 * [title, value]
 * <p>
 * 4、时间控件item2：
 * [title, value]
 * <p>
 * 5、时间控件item3：
 * [title, value, unit]
 * <p>
 * 6、中间按钮
 * [title]
 */
public class SoberPageActivity extends BaseHandlerFragmentActivity {

    /**
     * Text size in sp for a cell value whose TimeItem keeps its -1 size.
     */
    public static final int DEFAULT_VALUE_TEXT_SIZE = 22;

    /**
     * These fields are package-private so SoberPageActivity$$ViewBinder, in the same package, can
     * assign them in bind and clear them in unbind.
     */
    ImageView vBg;
    View vClose;
    TextView vGreetingsTip;
    TextView vGreetingsDate;
    ImageView vCatImage;
    TextView vTimeTile1;
    TextView vTimeValue1;
    TextView vTimeTile2;
    TextView vTimeValue2;
    TextView vTimeTile3;
    TextView vTimeValue3;
    TextView vTimeUnit3;
    TextView vTakeMusic;
    RoundCornerRelativeLayout vSleepChallengeLayout;
    TextView vSleepChallengeBtn;


    private SoberPageDataModel mSoberPageDataModel;
    /**
     * Only set in initView. When it is absent, the challenge card keeps the visibility the layout
     * gives it, and close just finishes.
     */
    private SleepChallengeMonitorExtra mSleepChallengeExtraModel;

    private ValueAnimator mCatShowAnimator;
    /**
     * The pattern comes from a string resource, read through the application context when the
     * activity object is built, before onCreate. It formats the date half of the greeting date
     * line.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(ContextUtils.getApp().getResources().getString(R.string.str_date_format_yyyMMdd));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (customTheme()) {
            // Picks the transparent theme variant that matches the current dark mode setting. This
            // happens before setContentView so the layout is inflated with it.
            setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        }
        setContentView(R.layout.activity_sober_page);
        // Read here so staticsPageView can use it right away. initView reads the same extra again.
        mSoberPageDataModel = (SoberPageDataModel) getIntent().getSerializableExtra("data_model");

        staticsPageView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the update listener from moving vCatImage once the activity is
        // destroyed.
        if (mCatShowAnimator != null) {
            if (mCatShowAnimator.isRunning()) {
                mCatShowAnimator.cancel();
            }
            mCatShowAnimator = null;
        }
    }

    /**
     * Sends one "visit_refreshment_page" analytics event labelled with the alarm source. For
     * example, sourceType 2 sends the nap alarm label. A value of 0 (never set), or any value
     * outside 1 to 3, leaves eventType null, and nothing is sent.
     */
    private void staticsPageView() {
        String eventType = null;
        int sourceType = mSoberPageDataModel.getSourceType();
        if (sourceType == 1) {
            eventType = "睡眠监测闹钟";
        } else if (sourceType == 2) {
            eventType = "小憩闹钟";
        } else if (sourceType == 3) {
            eventType = "纯净闹钟";
        }

        if (TextUtils.isEmpty(eventType)) return;

        UMFactory.staticsEventBuilder(this, "visit_refreshment_page")
                .append("clock_type", eventType)
                .commit();
    }

    @Override
    protected void initView() {
        mSoberPageDataModel = (SoberPageDataModel) getIntent().getSerializableExtra("data_model");
        mSleepChallengeExtraModel = (SleepChallengeMonitorExtra) getIntent().getSerializableExtra("sleep_challenge_extra");

        boolean isDark = DarkThemeUtils.isDark();
        int statusBarColor = 0;
        StatusBarUtil.setTranslucentForImageViewInFragment(this, statusBarColor, null);
        StatusBarUtils.statusBarLightMode(this, !isDark);

        // Pushes the close button's top margin down by the status bar height plus a small dp
        // offset, so it sits below the translucent status bar. The other three margins are kept.
        ViewGroup.MarginLayoutParams closeParams = (ViewGroup.MarginLayoutParams) vClose.getLayoutParams();
        closeParams.setMargins(closeParams.leftMargin,
                StatusBarUtils.getStatusBarHeight(this) + ConverUtils.dp2px(7f),
                closeParams.rightMargin,
                closeParams.bottomMargin);
        vClose.setLayoutParams(closeParams);

        vClose.setOnClickListener(new DelayOnClickListener(v -> {
            // The page is closed first in every case. A sleep challenge extra whose own source
            // type is 2 also jumps to the main sleep tab before closing.
            if (mSleepChallengeExtraModel != null) {
                if (2 == mSleepChallengeExtraModel.getSourceType()) {// 点击关闭按钮，回到首页睡眠tab
                    finishAndGoMainSleepTab();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            // After closing, the data model's source picks a follow-up route: 1 opens /sleep/run,
            // 2 opens /nap/run, and any other value opens nothing.
            if (mSoberPageDataModel != null) {
                int soberType = mSoberPageDataModel.getSourceType();
                if (soberType == 1) {
                    ARouter.getInstance().build("/sleep/run").navigation();
                } else if (soberType == 2) {
                    ARouter.getInstance().build("/nap/run").navigation();
                }
            }
        }));
        String ahText = mSoberPageDataModel.getGreetingsTip();
        long ahtime = mSoberPageDataModel.getGreetingsDate();
        // A non-positive timestamp falls back to now, so both the hour-based greeting and the date
        // line use the current moment. For example, 0 shows today's date.
        if (ahtime <= 0) {
            ahtime = System.currentTimeMillis();
        }

        if (!TextUtils.isEmpty(ahText)) {
            vGreetingsTip.setText(ahText);
        } else {
            // The hour of the greeting timestamp, 0 to 23, picks the default greeting. It is used
            // only when the model's tip is empty.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(ahtime);
            int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
            //根据时钟刻度显示相应的文字
            String timeText = FenroRenUtils.getRespectText(hourOfDay);
            vGreetingsTip.setText(timeText);
        }

        //calendar
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(ahtime);

        // The date line is the resource-pattern date and the weekday string, joined by one space,
        // both taken from the same timestamp.
        String yearDateText = dateFormat.format(new Date(timeCalendar.getTimeInMillis()));
        String weekText = FenroRenUtils.getDayOfWeekString(timeCalendar);
        vGreetingsDate.setText(yearDateText + " " + weekText);

        // The text is shown as given, and a null btnText leaves the button label empty.
        vTakeMusic.setText(mSoberPageDataModel.getBtnText());

        showCatAnimation();

    }

    @Override
    protected void setListener() {

        NavigationBarUtils.isNavigationBarExist(this, new NavigationBarUtils.OnNavigationListener() {
            @Override
            public void onNavigationState(boolean show, int height) {
            }
        });

        // Opens lazy mode with scene.type 2 and a fade-in, then closes this page. The exit
        // animation is set together with the fade-in after closing.
        vTakeMusic.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a data model the click does nothing, and the page stays open.
                if (mSoberPageDataModel == null) {
                    return;
                }
                //疲惫模式
                ARouter.getInstance().build("/lazymode/LazyModeActivity")
                        .withInt("scene.type", 2)
                        .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                        .navigation(SoberPageActivity.this);
                // Calling super.finish skips this class's finish override, so its
                // no-animation/fade-out pair is not applied here.
                SoberPageActivity.super.finish();
                overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_fade_out);
            }
        }));


        // Runs last, after both click listeners are set. It depends on initView having already
        // read the sleep challenge extra.
        setData();
    }


    /**
     * Does nothing when there is no challenge extra. Otherwise it attaches the click listener even
     * if the card ends up hidden. The card is hidden when the status model is null, when no bed is
     * selected (early return, no wake-up request), or when the end text is empty. The wake-up
     * request is sent whenever the history id is above 0, whether the card shows or not.
     */
    private void loadSleepChallenge() {

        if (mSleepChallengeExtraModel != null) {
            SleepChallengeStatusModel statusModel = mSleepChallengeExtraModel.getStatusModel();

            vSleepChallengeLayout.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the status model captured when the listener was attached, which can be
                    // null.
                    if (SleepChallengeUtil.isImmersionSleep(statusModel)) {// 沉浸式管理直接进入选帐篷阶段
                        SleepChallengeJumpUtil.jumpSleepChallengeSelectTent(false);
                    } else {// 进入完整记录，弹出web
                        SleepChallengeJumpUtil.jumpSleepChallengeRecordWeb(false);
                    }
                }
            }));

            if (statusModel != null) {
                if (SleepChallengeUtil.isNotSelectBed(statusModel)) {
                    vSleepChallengeLayout.setVisibility(View.GONE);
                    return;
                }
                String endText = statusModel.getEnd_text();
                vSleepChallengeBtn.setText(endText);
                if (TextUtils.isEmpty(endText)) {
                    vSleepChallengeLayout.setVisibility(View.GONE);
                } else {
                    vSleepChallengeLayout.setVisibility(View.VISIBLE);
                }

                SleepChallengeStatusModel.History history = statusModel.getHistory();
                // An id of 0 or below counts as no challenge record, and no request is sent.
                if (history != null && history.getId() > 0) {
                    markSleepChallengeWakeUp(history.getId());
                }

            } else {
                vSleepChallengeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the three cells from the model. A missing item blanks its title and value, plus the
     * unit for the third cell. When there is no model it returns before the challenge card is
     * loaded.
     */
    private void setData() {
        if (mSoberPageDataModel == null) return;
        SoberPageDataModel.TimeItem timeItem1 = mSoberPageDataModel.getTimeItem1();
        SoberPageDataModel.TimeItem timeItem2 = mSoberPageDataModel.getTimeItem2();
        SoberPageDataModel.TimeItem timeItem3 = mSoberPageDataModel.getTimeItem3();

        if (timeItem1 != null) {
            vTimeTile1.setText(timeItem1.getTitle());
            vTimeValue1.setText(timeItem1.getValue());
            setTextSizeWithDefault(timeItem1.getValueTextSize(), DEFAULT_VALUE_TEXT_SIZE, vTimeValue1);
        } else {
            vTimeTile1.setText("");
            vTimeValue1.setText("");
        }
        if (timeItem2 != null) {
            vTimeTile2.setText(timeItem2.getTitle());
            vTimeValue2.setText(timeItem2.getValue());
            setTextSizeWithDefault(timeItem2.getValueTextSize(), DEFAULT_VALUE_TEXT_SIZE, vTimeValue2);
        } else {
            vTimeTile2.setText("");
            vTimeValue2.setText("");
        }

        if (timeItem3 != null) {
            vTimeTile3.setText(timeItem3.getTitle());
            vTimeValue3.setText(timeItem3.getValue());
            vTimeUnit3.setText(timeItem3.getUnit());
            setTextSizeWithDefault(timeItem3.getValueTextSize(), DEFAULT_VALUE_TEXT_SIZE, vTimeValue3);
        } else {
            vTimeTile3.setText("");
            vTimeValue3.setText("");
            vTimeUnit3.setText("");
        }

        loadSleepChallenge();
    }

    /**
     * -1 matches TimeItem's unset size and selects the default. For example, the two-argument
     * TimeItem constructor gives 22sp, while a size of 30 gives 30sp.
     */
    private void setTextSizeWithDefault(int curSize, int defaultSize, TextView tv) {
        if (curSize == -1) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, curSize);
        }
    }

    /**
     * Every exit, whether from close or the sleep tab jump, goes through here. So the
     * page always fades out with no enter animation for the next screen.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_fade_out);
    }


    private void showCatAnimation() {
        // measure(0, 0) uses an unspecified spec, so the image reports its own height before
        // layout. Translating it down by that height hides it below its place, and the animator
        // eases it back to 0 over 800 ms. For example, a 300 px image starts at translationY 300
        // and ends at 0.
        vCatImage.measure(0, 0);
        int catHeight = vCatImage.getMeasuredHeight();
        vCatImage.setTranslationY(catHeight);
        // Only the first call creates and starts the animator. While mCatShowAnimator is set, a
        // later call returns here.
        if (mCatShowAnimator != null) return;
        mCatShowAnimator = ValueAnimator.ofInt(catHeight, 0);
        mCatShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values stepping from the measured height down to 0.
                Integer value = (Integer) animation.getAnimatedValue();
                vCatImage.setTranslationY(value);
            }
        });
        mCatShowAnimator.setDuration(800);
        mCatShowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mCatShowAnimator.start();
    }

    /**
     * Sends the wake-up status update for the given challenge id through SleepChallengeUtil.
     * Success and failure are only logged, and the page does not change.
     */
    private void markSleepChallengeWakeUp(long sleepChallengeId) {
        SleepChallengeUtil.requestUpdateSleepChallengeStatus2WakeUp(sleepChallengeId, new SleepChallengeUtil.Companion.OnSuccessCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                CoLogger.d("睡眠挑战，起床成功");
            }
        }, new SleepChallengeUtil.Companion.OnErrorCallback() {
            @Override
            public void onError(CoApiError error) {
                error.printStackTrace();
                CoLogger.d("睡眠挑战，起床失败，原因 => " + error.comsg);
            }
        });

    }

    /**
     * 关闭页面并回到首页睡眠tab
     */
    private void finishAndGoMainSleepTab() {
        // The main module service is looked up by route. If it is not found, the page still closes
        // without switching tabs.
        MainModuleService daySoundService = (MainModuleService) ARouter.getInstance().build("/main/module").navigation();
        if (daySoundService != null) {
            daySoundService.jumpMain(MainTab.SLEEP);
        }

        finish();
    }

    @Override
    protected void handler(int msg) {

    }
}

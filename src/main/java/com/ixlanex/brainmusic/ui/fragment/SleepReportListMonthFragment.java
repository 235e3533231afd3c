/*
 * Shows a month-by-month sleep report. For each calendar month it reads the member's sleep records
 * through SleepReportDao and splits them into per-day items for a seven-column calendar grid. It
 * then turns the month's key records, together with the preceding month's, into a SleepReportModel
 * through SleepManager and fastjson. Loaded months live in monthList, with the month of the newest
 * record at index 0 and older months at higher indexes; currentPosition marks the one on screen.
 * loadSingleMonth tries to load one month further back than the one it shows, so loadUI can tell
 * from the end of the list whether to offer the previous arrow. Arrow clicks move through cached
 * months or load more, and Otto string events reload or wipe the data.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenroren.commonlib.view.ColorfulRingProgressView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepReportCalendarListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.SleepManager;
import com.ixlanex.brainmusic.model.SleepRecordItem;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepReportModel;
import com.ixlanex.brainmusic.model.SleepReportMonthDay;
import com.ixlanex.brainmusic.model.SleepReportMonthModel;
import com.ixlanex.brainmusic.view.SimpleTriangleView;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The view fields have no access modifier so SleepReportListMonthFragment$$ViewBinder can assign
 * them. They are null before ButterKnife.bind in onCreateView and again after onDestroyView.
 */
public class SleepReportListMonthFragment extends BaseHandlerFragment {

    //睡眠评分
    TextView tvSleepQualityPoor;
    TextView tvSleepQualityGood;
    TextView tvSleepQualityGreat;
    RoundCornerProgressBar progressbarSleepQuality;
    //睡眠日历
    LinearLayout layoutWeekdayList;
    RecyclerView rvReportCalendar;
    TextView tvSleepReportWeekDayCount;
    TextView tvSleepReportListMonthSleepSumTimeValue;
    //睡眠质量
    TextView tvSleepTime;
    TextView tvStartCompareYesterday;
    LinearLayout layoutTime;
    TextView tvSleepDuration;
    TextView tvDurationCompareYesterday;
    TextView tvWakeTime;
    TextView tvEndCompareYesterday;
    TextView tvSleepReportDayCompareLastWeekDivider;
    TextView tvSleepEfficiencyTitle;
    TextView tvSleepEfficiency;
    TextView tvAvgSmallSleepTime;
    TextView tvAvgSmallSleep;
    MyImageView imgLastWeek;
    MyImageView imgNextWeek;
    TextView tvBetweenDate;
    TextView tvTextSunday;
    TextView tvTextMonday;
    TextView tvTextTuesday;
    TextView tvTextWednesday;
    TextView tvTextThursday;
    TextView tvTextFriday;
    TextView tvTextSaturday;
    SDRoundImageView imgProgressNull;
    SimpleTriangleView mStartCompareSimpleTriangleView;
    SimpleTriangleView mDurationCompareSimpleTriangleView;
    SimpleTriangleView mEndCompareSimpleTriangleView;
    RoundCornerRelativeLayout layoutMonthData;
    RoundCornerRelativeLayout layoutMonthTop;
    ImageView imgProgressBg;
    TextView tvSleepLabel;
    TextView tvSmallSleepLabel;
    TextView tvAvgStartSleep;
    TextView tvAvgDuration;
    TextView tvAvgWakeTime;
    TextView tvDayLessThanLimit;
    LinearLayout layoutRoot;
    RelativeLayout layoutRecordLessThanLimit;
    TextView tvSleepTips;
    /**
     * Months loaded so far. loadSingleMonth appends each month it builds, so a higher index always
     * means an earlier month.
     */
    private List<SleepReportMonthModel> monthList = new ArrayList();
    private SleepReportCalendarListAdapter adapter;
    /**
     * Index into monthList of the month on screen. loadUI sets it, and onClickedDateChange reads
     * it to decide whether to reuse a cached month or load a new one.
     */
    private int currentPosition = 0;
    /**
     * Passed to the adapter in initView. loadUI clears and refills it with padding cells plus the
     * shown month's days, then notifies the adapter.
     */
    private List<SleepReportMonthDay> monthDays = new ArrayList<>();
    /**
     * Formats a month's first-day time as year/month for tvBetweenDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SleepManager sleepManager;
    private SleepReportDao mSleepReportDao;
    private Member member;

    /**
     * Chooses the dark or light placeholder image. Nothing in this class changes it, since
     * subDarkMode has an empty body.
     */
    private boolean darkMode = true;

    public static SleepReportListMonthFragment newInstance() {
        SleepReportListMonthFragment fragment = new SleepReportListMonthFragment();
        return fragment;
    }

    /**
     * Recolors the month screen from the current activity theme. It resolves theme attributes and
     * applies the resulting colors and drawables to the bound views and to the calendar cells
     * currently on screen.
     */
    private void toggleThemeSetting() {
        TypedValue mainListTextValue = new TypedValue();
        TypedValue themeBeansListTextValue = new TypedValue();
        TypedValue noAlarmTextValue = new TypedValue();
        TypedValue settingTextValue = new TypedValue();
        TypedValue listTopColorValue = new TypedValue();
        TypedValue wheelTextColorValue = new TypedValue();
        TypedValue settingTextFilterValue = new TypedValue();
        TypedValue prepareIconTintValue = new TypedValue();
        TypedValue prepareTextBigValue = new TypedValue();
        TypedValue prepareTextValue = new TypedValue();
        TypedValue reportWeekSummaryProgressBgValue = new TypedValue();
        TypedValue sleepRecordCalendarProgressBgValue = new TypedValue();
        // Needs the fragment to be attached; getActivity() supplies the theme and getContext() the
        // colors.
        Resources.Theme theme = getActivity().getTheme();
        // Resolving with true follows references, but only resourceId is read afterwards. Each
        // attribute used must therefore point to a color resource, or a drawable for the two
        // progress backgrounds, rather than hold a literal value.
        theme.resolveAttribute(R.attr.color_main_list_text, mainListTextValue, true);
        theme.resolveAttribute(R.attr.textSecondary, themeBeansListTextValue, true);
        theme.resolveAttribute(R.attr.color_no_wake_alarm_title, noAlarmTextValue, true);
        theme.resolveAttribute(R.attr.color_setting_text, settingTextValue, true);
        theme.resolveAttribute(R.attr.article_list_top_color, listTopColorValue, true);
        theme.resolveAttribute(R.attr.wheelTextColor, wheelTextColorValue, true);
        theme.resolveAttribute(R.attr.color_setting_text, settingTextFilterValue, true);
        theme.resolveAttribute(R.attr.sleep_prepare_icon_tint, prepareIconTintValue, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text_big, prepareTextBigValue, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text, prepareTextValue, true);
        theme.resolveAttribute(R.attr.report_week_summary_progress_bg, reportWeekSummaryProgressBgValue, true);
        theme.resolveAttribute(R.attr.sleep_record_calendar_progress_bg, sleepRecordCalendarProgressBgValue, true);

        layoutMonthData.setBgColor(ContextCompat.getColor(getContext(), listTopColorValue.resourceId));
        layoutMonthTop.setBgColor(ContextCompat.getColor(getContext(), listTopColorValue.resourceId));
        tvSleepTips.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        imgProgressBg.setBackgroundResource(reportWeekSummaryProgressBgValue.resourceId);
        tvSleepQualityPoor.setTextColor(ContextCompat.getColor(getContext(), prepareTextValue.resourceId));
        tvSleepQualityGreat.setTextColor(ContextCompat.getColor(getContext(), prepareTextValue.resourceId));
        tvSleepQualityGood.setTextColor(ContextCompat.getColor(getContext(), prepareTextValue.resourceId));
        tvTextSunday.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvTextMonday.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvTextTuesday.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvTextWednesday.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvTextThursday.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvTextFriday.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvTextSaturday.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvSleepReportWeekDayCount.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvSleepReportListMonthSleepSumTimeValue.setTextColor(ContextCompat.getColor(getContext(), prepareTextValue.resourceId));
        tvSleepLabel.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvSmallSleepLabel.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvAvgStartSleep.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvSleepTime.setTextColor(ContextCompat.getColor(getContext(), settingTextValue.resourceId));
        tvAvgDuration.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvSleepDuration.setTextColor(ContextCompat.getColor(getContext(), settingTextValue.resourceId));
        tvAvgWakeTime.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvWakeTime.setTextColor(ContextCompat.getColor(getContext(), settingTextValue.resourceId));
        tvSleepEfficiencyTitle.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvSleepEfficiency.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvAvgSmallSleepTime.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        tvAvgSmallSleep.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
        imgLastWeek.setColorFilter(ContextCompat.getColor(getContext(), settingTextFilterValue.resourceId));
        imgNextWeek.setColorFilter(ContextCompat.getColor(getContext(), settingTextFilterValue.resourceId));
        tvBetweenDate.setTextColor(ContextCompat.getColor(getContext(), prepareTextValue.resourceId));
        tvDayLessThanLimit.setTextColor(ContextCompat.getColor(getContext(), prepareTextValue.resourceId));
        Glide.with(this)
                .load(darkMode ? R.mipmap.fenroren_report_img_deful_dark : R.mipmap.fenroren_report_img_deful_light)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imgProgressNull);
        // Only rows currently attached to the RecyclerView are visited here, so cells that are not
        // on screen are not recolored by this loop.
        for (int i = 0, count = rvReportCalendar.getChildCount(); i < count; i++) {
            try {
                ViewGroup group = (ViewGroup) rvReportCalendar.getChildAt(i);
                TextView day = (TextView) group.findViewById(R.id.tv_calendar_day);
                day.setTextColor(ContextCompat.getColor(getContext(), prepareTextBigValue.resourceId));
                ColorfulRingProgressView progressView = (ColorfulRingProgressView) group.findViewById(R.id.progress_report_month_day_small_sleep);
                progressView.setBgColorRes(sleepRecordCalendarProgressBgValue.resourceId);
            } catch (Exception exception) {
                continue;
            }
        }
        refreshRecyclerView(rvReportCalendar);
    }

    /**
     * Left empty because the arrow clicks are wired by the ViewBinder.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        mSleepReportDao = new SleepReportDao(getContext());
        // If getMember throws, member stays null and loadSingleMonth returns at once without
        // loading anything.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imgProgressNull.setCurrMode(2);
        imgProgressNull.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen10px));
        sleepManager = new SleepManager();
        progressbarSleepQuality.setRadius(getResources().getDimensionPixelSize(R.dimen.dimen15px));
        // A color of 0 is fully transparent, so only the filled part of the bar is drawn.
        progressbarSleepQuality.setProgressBackgroundColor(0);
        progressbarSleepQuality.setProgressColor(Color.parseColor("#B8E986"));
        // These are starting values only; loadUI resets the maximum to 50 and the progress to the
        // shown month's regularity score.
        progressbarSleepQuality.setMax(100);
        progressbarSleepQuality.setProgress(20);
        adapter = new SleepReportCalendarListAdapter(getContext(), monthDays);
        rvReportCalendar.setAdapter(adapter);
        // Seven columns give one week per row, matching the Sunday-first header views and the
        // padding loadUI adds before day 1.
        rvReportCalendar.setLayoutManager(new GridLayoutManager(getContext(), 7));
        currentPosition = 0;
        // Passing 0 makes loadSingleMonth take the month of the first record the DAO returns and
        // then try to preload the month before it.
        loadSingleMonth(0);
        if (!ListUtils.isEmpty(monthList)) {
            // A single loaded month means no earlier month was found, so there is nothing to go
            // back to. The next arrow is hidden because index 0 is the newest month.
            imgLastWeek.setVisibility(monthList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
            imgNextWeek.setVisibility(View.INVISIBLE);
        }
        // layoutRoot is hidden whenever the DAO reports a limit record for this member.
        if (mSleepReportDao.isLimitSleepReportByUserIdExist(member.getId())) {
            layoutRoot.setVisibility(View.GONE);
        } else {
            layoutRoot.setVisibility(View.VISIBLE);
        }
        // Registration happens after the first load, so strings posted before this point do not
        // reach subString.
        OttoBus.getInstance().register(this);
    }

    @Subscribe
    public void subString(String status) {
        switch (status) {
            // Re-reads the member, drops every cached month and rebuilds from the newest. loadUI,
            // and with it the refill of monthDays, is only reached when the member has records.
            case "user.reload.report.data":
                try {
                    member = BaseApplicationLike.getInstance().getMember();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currentPosition = 0;
                monthList.clear();
                loadSingleMonth(0);
                if (!ListUtils.isEmpty(monthList)) {
                    imgLastWeek.setVisibility(monthList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
                    imgNextWeek.setVisibility(View.INVISIBLE);
                }
                break;
            // With member null, every later loadSingleMonth call returns immediately until a
            // reload event sets the member again. The calendar grid is emptied right away.
            case "user.clear.all.list":
                member = null;
                currentPosition = 0;
                monthList.clear();
                monthDays.clear();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Receives DarkMode posts but has an empty body, so neither darkMode nor any color changes
     * here.
     */
    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the view returned by the base class, using
        // SleepReportListMonthFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null again.
        ButterKnife.unbind(this);
    }

    private void loadSingleMonth(long endTime) {
        // isPush false tells loadSingleMonth to also try loading the month before the one it
        // builds.
        loadSingleMonth(endTime, false);
    }

    /**
     * Builds one month, appends it to monthList and then continues in one of two ways. If isPush
     * is false, it recurses once with isPush true to append the month before. If isPush is already
     * true, it shows the entry before the one just appended with loadUI(size - 2). So the call
     * from initView yields indexes 0 and 1 and shows 0. A previous-arrow call at size - 2 appends
     * one more month and shows the old last entry.
     */
    private void loadSingleMonth(long endTime, boolean isPush) {
        if (member == null) {
            return;
        }
        long totalRecordEndTime = 0;
        long totalStartTime = 0;
        long todayStartTime = 0;
        long todayEndTime = 0;
        int maxDay;
        int longSleepDays = 0;
        // This local list shadows the adapter's monthDays field; it is stored inside the month
        // model, and loadUI copies it into the field later.
        List<SleepReportMonthDay> monthDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        RealmList<SleepRecordRealm> sleepRecordRealms = mSleepReportDao.queryLessThanStartTime(endTime, member.getId());
        RealmList<SleepRecordRealm> reportList = new RealmList<>();
        // No record before endTime. For a real endTime the oldest loaded month is shown, and
        // loadUI hides the previous arrow because that month is the last index.
        if (sleepRecordRealms.size() == 0) {
            if (endTime > 0) {
                if (monthList.size() > 0) {
                    loadUI(monthList.size() - 1);
                }
            } else {
                if (isPush) {
                    loadUI(monthList.size() - 1);
                }
            }
            return;
        }
        if (endTime == 0) {
            // The first record the DAO returns decides which month is built.
            endTime = sleepRecordRealms.first().getStartTime();
        } else {
            // Stepping back one second moves a month-start time into the previous month. The first
            // day at 00:00:00 minus 1000 ms is the previous month's last day at 23:59:59.
            endTime = endTime - 1000;
        }
        calendar.setTimeInMillis(endTime);
        // Moves back to day 1. On day 17, DAY_OF_MONTH - 1 is 16 and adding -16 lands on day 1;
        // maxDay is then the month's length, 28 to 31.
        calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_MONTH) - 1));
        maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i <= maxDay - 1; i++) {
            // Only hour, minute and second are reset, so the milliseconds left from endTime carry
            // into every day boundary.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            todayStartTime = calendar.getTimeInMillis();
            if (i == 0) {
                totalStartTime = todayStartTime;
            }
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            todayEndTime = calendar.getTimeInMillis();
            if (i == maxDay - 1) {
                totalRecordEndTime = todayEndTime;
            }
            RealmList<SleepRecordRealm> records = mSleepReportDao.queryBetweenTimePivotalReports(
                    member.getId(), todayStartTime, todayEndTime);
            for (SleepRecordRealm record : records) {
                // 1.5 hours is 5,400,000 ms. Every record of the day shorter than that goes into
                // reportList.
                if (record.getDuration() < 1.5 * 60 * 60 * 1000) {
                    reportList.add(record);
                }
            }
            // Only the first returned record of a day can count as its long sleep, so
            // longSleepDays rises by at most one per day. A long record in any other position is
            // left out of reportList.
            if (records.size() > 0 && records.first().getDuration() >= 1.5 * 60 * 60 * 1000) {
                longSleepDays += 1;
                reportList.add(records.first());
            }
            // The calendar stays on the last day after the loop, which the -maxDay + 1 step below
            // relies on.
            if (i != maxDay - 1) {
                calendar.add(Calendar.DATE, 1);
            }
        }

        // One empty day entry per day, so addShowData and addDays can index entries by day offset
        // from totalStartTime.
        for (int i = 0; i <= maxDay - 1; i++) {
            List<SleepRecordItem> list = new ArrayList<>();
            SleepReportMonthDay monthDay = new SleepReportMonthDay();
            monthDay.setRecordList(list);
            monthDays.add(monthDay);
        }
        addShowData(totalStartTime, monthDays);
        // Returns from the last day to day 1; a 31-day month adds -30.
        calendar.add(Calendar.DATE, -maxDay + 1);
        for (int i = 0; i <= maxDay - 1; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            todayStartTime = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            todayEndTime = calendar.getTimeInMillis();
            addDays(todayStartTime, todayEndTime, totalStartTime, monthDays);
            if (i != maxDay - 1) {
                calendar.add(Calendar.DATE, 1);
            }
        }
        // getLastData(totalStartTime) supplies the previous month's key records for comparison.
        // SleepManager returns a JSON string that fastjson maps onto SleepReportModel.
        SleepReportModel sleepReportModel = JSON.parseObject(sleepManager.getSleepReport(
                getLastData(totalStartTime), reportList, 2), SleepReportModel.class);
        monthList.add(new SleepReportMonthModel(monthDays, totalStartTime, totalRecordEndTime, longSleepDays, sleepReportModel));
        if (!isPush) {
            loadSingleMonth(totalStartTime, true);
        } else {
            // The entry before the newly appended one is the month the caller was moving toward.
            loadUI(monthList.size() - 2);
        }
    }

    /**
     * Collects the previous month's key records using the same selection as loadSingleMonth,
     * without counting long-sleep days. It returns an empty list when the DAO finds no record
     * before endTime. endTime is expected to be a month's first-day start: then endTime minus one
     * second falls on the previous month's last day, so backDays equals -(maxDay - 1).
     */
    private RealmList<SleepRecordRealm> getLastData(long endTime) {
        long totalStartTime = 0;
        long todayStartTime = 0;
        long todayEndTime = 0;
        int maxDay;
        List<SleepReportMonthDay> monthDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        RealmList<SleepRecordRealm> sleepRecordRealms = mSleepReportDao.queryLessThanStartTime(endTime, member.getId());
        RealmList<SleepRecordRealm> reportList = new RealmList<>();
        if (sleepRecordRealms.size() == 0) {
            return reportList;
        }
        endTime = endTime - 1000;
        calendar.setTimeInMillis(endTime);
        int backDays = -(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        calendar.add(Calendar.DATE, backDays);
        maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i <= maxDay - 1; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            todayStartTime = calendar.getTimeInMillis();
            if (i == 0) {
                totalStartTime = todayStartTime;
            }
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            todayEndTime = calendar.getTimeInMillis();
            RealmList<SleepRecordRealm> records = mSleepReportDao.queryBetweenTimePivotalReports(
                    member.getId(), todayStartTime, todayEndTime);
            for (SleepRecordRealm record : records) {
                if (record.getDuration() < 1.5 * 60 * 60 * 1000) {
                    reportList.add(record);
                }
            }
            if (records.size() > 0 && records.first().getDuration() >= 1.5 * 60 * 60 * 1000) {
                reportList.add(records.first());
            }
            if (i != maxDay - 1) {
                calendar.add(Calendar.DATE, 1);
            }
        }

        for (int i = 0; i <= maxDay - 1; i++) {
            List<SleepRecordItem> list = new ArrayList<>();
            SleepReportMonthDay monthDay = new SleepReportMonthDay();
            monthDay.setRecordList(list);
            monthDays.add(monthDay);
        }
        addShowData(totalStartTime, monthDays);
        // Reuses backDays to return from the last day to day 1. For a 30-day month, backDays is
        // -29; the loop ends on day 30, and adding -29 lands on day 1.
        calendar.add(Calendar.DATE, backDays);
        for (int i = 0; i <= maxDay - 1; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            todayStartTime = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            todayEndTime = calendar.getTimeInMillis();
            addDays(todayStartTime, todayEndTime, totalStartTime, monthDays);
            if (i != maxDay - 1) {
                calendar.add(Calendar.DATE, 1);
            }
        }
        return reportList;
    }

    /**
     * Shows monthList[position]: arrows, calendar grid, regularity bar, total sleep, averages and
     * the comparison with the next older loaded month.
     */
    private void loadUI(int position) {
        SleepReportMonthModel model = monthList.get(position);
        currentPosition = position;
        // Index 0 is the newest month, so there is no next month; the last index has no cached
        // older month, so the previous arrow is hidden.
        if (position == 0) {
            imgNextWeek.setVisibility(View.INVISIBLE);
        } else
            imgNextWeek.setVisibility(View.VISIBLE);
        if (position == monthList.size() - 1) {
            imgLastWeek.setVisibility(View.INVISIBLE);
        } else
            imgLastWeek.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(model.getTimeFrom());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A month starting on Wednesday
        // gives 4, so three placeholder cells fill Sunday to Tuesday.
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        this.monthDays.clear();
        // leading placeholders so the first day lines up with its weekday column
        for (int i = 0; i < dayWeek - 1; i++) {
            this.monthDays.add(new SleepReportMonthDay(true));
        }
        this.monthDays.addAll(model.getMonthDays());
        adapter.notifyDataSetChanged();
        tvBetweenDate.setText(dateFormat.format(model.getTimeFrom()));
        long sum = 0;
        // The regularity score is drawn against a maximum of 50, and its color comes from the
        // bands in getSleepRegularityColor.
        progressbarSleepQuality.setMax(50);
        progressbarSleepQuality.setProgress(model.getReportModel().getRegularscore());
        progressbarSleepQuality.setProgressColor(getSleepRegularityColor(model.getReportModel().getRegularscore()));
        tvSleepReportWeekDayCount.setText(getResources().getString(R.string.str_sleep_week_total_time));
        // With a getTotalDay below 10, the less-than-limit layout is shown with the placeholder
        // image.
        if (model.getTotalDay() < 10) {
            layoutRecordLessThanLimit.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(darkMode ? R.mipmap.fenroren_report_img_deful_dark : R.mipmap.fenroren_report_img_deful_light)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imgProgressNull);
        } else {
            layoutRecordLessThanLimit.setVisibility(View.GONE);
        }
        // sum sleep time, counting overlapping records only once
        long startMark = 0, endMark = 0;
        for (SleepReportMonthDay monthDay : model.getMonthDays()) {
            for (SleepRecordItem recordItem : monthDay.getRecordList()) {
                if (endMark <= recordItem.getStartTime()) {
                    sum += recordItem.getDuration();
                    endMark = recordItem.getEndTime();
                } else if (endMark < recordItem.getEndTime()) {
                    sum += (recordItem.getEndTime() - endMark);
                    endMark = recordItem.getEndTime();
                }
            }
        }
        if (sum > 0) {
            tvSleepReportListMonthSleepSumTimeValue.setText(Utils.getDurationTextEn(sum));
        } else {
            tvSleepReportListMonthSleepSumTimeValue.setText("----");
        }
        if (sum > 0) {
            tvSleepTime.setText(model.getReportModel().getAvgfallsleep());
            tvSleepDuration.setText(model.getReportModel().getAvgsleeptime());
            tvWakeTime.setText(model.getReportModel().getAvgwaketime());
            tvSleepEfficiency.setText(model.getReportModel().getAvgcost());
            tvAvgSmallSleepTime.setText(model.getReportModel().getAvgrest());
            calendar.setTimeInMillis(model.getTimeFrom());
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (position < monthList.size() - 1) {
                SleepReportMonthModel lastMonth = monthList.get(position + 1);
                // For adjacent months, the older month's timeTo is its last day at 23:59:59 and
                // this month's timeFrom is day 1 at 00:00:00, about one second apart. The 1000L
                // keeps the product a long: 31 days is 2,678,400,000 ms, above the int maximum.
                if (Math.abs(lastMonth.getTimeTo() - model.getTimeFrom()) < maxDay * 24 * 3600 * 1000L) {
                    tvSleepReportDayCompareLastWeekDivider.setText(R.string.str_sleep_report_day_compare_last_month_divider);
                    tvStartCompareYesterday.setText(model.getReportModel().getTip1());
                    mStartCompareSimpleTriangleView.setVisibility(View.VISIBLE);
                    // A tip containing "-" flips its triangle by 180 degrees. The exact text
                    // "----" marks a missing value and hides the triangle. The same rule repeats
                    // for tip2 and tip3.
                    if (model.getReportModel().getTip1().contains("-")) {
                        mStartCompareSimpleTriangleView.setRotation(180);
                        if (model.getReportModel().getTip1().equals("----")) {
                            mStartCompareSimpleTriangleView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mStartCompareSimpleTriangleView.setRotation(0);
                    }
                    tvStartCompareYesterday.setTextColor(model.getReportModel().getRealTip1Color());
                    mStartCompareSimpleTriangleView.setColor(model.getReportModel().getRealTip1Color());
                    tvDurationCompareYesterday.setText(model.getReportModel().getTip2());
                    mDurationCompareSimpleTriangleView.setVisibility(View.VISIBLE);
                    if (model.getReportModel().getTip2().contains("-")) {
                        mDurationCompareSimpleTriangleView.setRotation(180);
                        if (model.getReportModel().getTip2().equals("----")) {
                            mDurationCompareSimpleTriangleView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mDurationCompareSimpleTriangleView.setRotation(0);
                    }
                    tvDurationCompareYesterday.setTextColor(model.getReportModel().getRealTip2Color());
                    mDurationCompareSimpleTriangleView.setColor(model.getReportModel().getRealTip2Color());
                    tvEndCompareYesterday.setText(model.getReportModel().getTip3());
                    mEndCompareSimpleTriangleView.setVisibility(View.VISIBLE);
                    if (model.getReportModel().getTip3().contains("-")) {
                        mEndCompareSimpleTriangleView.setRotation(180);
                        if (model.getReportModel().getTip3().equals("----")) {
                            mEndCompareSimpleTriangleView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mEndCompareSimpleTriangleView.setRotation(0);
                    }
                    tvEndCompareYesterday.setTextColor(model.getReportModel().getRealTip3Color());
                    mEndCompareSimpleTriangleView.setColor(model.getReportModel().getRealTip3Color());
                    // Chooses the divider text variant by whether the older month has a
                    // getTotalDay of 0.
                    if (lastMonth.getTotalDay() == 0) {
                        tvEndCompareYesterday.setText(model.getReportModel().getTip3());
                        tvSleepReportDayCompareLastWeekDivider.setText(R.string.str_sleep_report_day_compare_last_month_divider_empty);
                    } else {
                        tvEndCompareYesterday.setText(model.getReportModel().getTip3());
                        tvSleepReportDayCompareLastWeekDivider.setText(R.string.str_sleep_report_day_compare_last_month_divider);
                    }
                } else {
                    // The older loaded month is not within maxDay days of this one, so the
                    // comparison is blanked.
                    showNoComparison();
                    tvSleepReportDayCompareLastWeekDivider.setText(R.string.str_sleep_report_day_compare_last_month_divider_empty);
                }
            } else {
                // No older month is loaded, so there is nothing to compare against.
                showNoComparison();
                tvSleepReportDayCompareLastWeekDivider.setText(R.string.str_sleep_report_day_compare_last_month_divider_empty);
            }
            tvSleepTips.setText(model.getReportModel().getAdv());
        } else {
            // No sleep time in this month, so every value shows "----" and the comparison is
            // blanked.
            tvSleepReportListMonthSleepSumTimeValue.setText("----");
            tvSleepTime.setText("----");
            tvSleepDuration.setText("----");
            tvWakeTime.setText("----");
            tvSleepEfficiency.setText("----");
            tvAvgSmallSleepTime.setText("----");
            showNoComparison();
        }
    }

    /** The three compare texts show "----" without triangles. */
    private void showNoComparison() {
        tvStartCompareYesterday.setText("----");
        tvDurationCompareYesterday.setText("----");
        tvEndCompareYesterday.setText("----");
        tvStartCompareYesterday.setTextColor(Color.parseColor("#4B90E2"));
        tvDurationCompareYesterday.setTextColor(Color.parseColor("#FF5F5F"));
        tvEndCompareYesterday.setTextColor(Color.parseColor("#FF8CBA"));
        mStartCompareSimpleTriangleView.setVisibility(View.INVISIBLE);
        mDurationCompareSimpleTriangleView.setVisibility(View.INVISIBLE);
        mEndCompareSimpleTriangleView.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps a regularity score to one of five bands: 0 to 7, above 7 to 21, above 21 to 28, above
     * 28 to 42 and above 42 to 50. Upper bounds are inclusive, so 21 falls in the second band and
     * 21.5 in the third. Negative scores and scores above 50 fall to the final branch, which
     * returns the same color as the top band.
     */
    private int getSleepRegularityColor(double score) {
        if (0 <= score && score <= 7) {
            return Color.parseColor("#FF5E5E");
        } else if (7 < score && score <= 21) {
            return Color.parseColor("#FF8141");
        } else if (21 < score && score <= 28) {
            return Color.parseColor("#478BFE");
        } else if (28 < score && score <= 42) {
            return Color.parseColor("#33CEB6");
        } else if (42 < score && score <= 50) {
            return Color.parseColor("#2BC967");
        } else {
            return Color.parseColor("#2BC967");
        }
    }

    public void onClickedDateChange(View view) {
        switch (view.getId()) {
            // Previous month. Cached entries are reused, except that stepping onto the last cached
            // entry first preloads the month before it.
            case R.id.img_last_week:
                if (monthList.size() == 0) {
                    return;
                }
                if (currentPosition < monthList.size() - 1) {
                    // loadSingleMonth with isPush true appends the month after the last index and
                    // then shows old last index, which is currentPosition + 1.
                    if (currentPosition == monthList.size() - 2) {
                        loadSingleMonth(monthList.get(currentPosition + 1).getTimeFrom(), true);
                    } else {
                        loadUI(currentPosition + 1);
                    }
                } else {
                    // Already on the last loaded month. The month before it is requested again: if
                    // records are found it is appended and shown, and otherwise loadUI re-shows
                    // the current month.
                    loadSingleMonth(monthList.get(currentPosition).getTimeFrom());
                }
                break;
            case R.id.img_next_week:
                // Next month moves toward index 0. At index 0 there is nothing newer, so only a
                // toast is shown.
                if (currentPosition > 0) {
                    loadUI(currentPosition - 1);
                } else {
                    Utils.showToast(getContext(), getString(R.string.str_load_week_is_new_tips));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the records of one day to monthDays as SleepRecordItem entries, indexed by whole days
     * since totalStartTime. A record that runs past dayEndTime is split into one item per day it
     * touches.
     */
    public void addDays(long dayStartTime, long dayEndTime, long totalStartTime, List<SleepReportMonthDay> monthDays) {
        RealmList<SleepRecordRealm> reports = mSleepReportDao.queryBetweenTimeReports(member.getId(),
                dayStartTime, dayEndTime);
        for (int j = 0; j < reports.size(); j++) {
            if (reports.get(j).getEndTime() > dayEndTime) {
                // record runs past midnight: split it into one item per day
                SleepRecordItem item = new SleepRecordItem();
                item.setStartTime(reports.get(j).getStartTime());
                item.setEndTime(dayEndTime);
                item.setDuration(dayEndTime - reports.get(j).getStartTime());
                item.setRealDuration(reports.get(j).getDuration());
                // The index counts whole days from the month start. A record starting on day 3 at
                // 23:00 gives 2 days 23 hours divided by 86,400,000 ms, which is 2, the third
                // entry.
                int dayOffset = (int) ((item.getStartTime() - totalStartTime) / (24 * 3600 * 1000L));
                if (dayOffset >= monthDays.size()) {
                    // break ends the loop over all remaining records of this day, not only this
                    // one.
                    break;
                }
                monthDays.get(dayOffset).getRecordList().add(item);
                // temp is the number of follow-up items. Ending at 07:00 the next day gives (7 h +
                // 1 s) / 1 day = 0, plus 1, so one more item. Ending 30 hours past dayEndTime
                // gives 1 + 1 = 2: a full next day, then a part ending at the real end.
                int temp = ((int) ((reports.get(j).getEndTime() - dayEndTime) / (24 * 3600 * 1000L))) + 1;
                for (int i = 0; i < temp; i++) {
                    item = new SleepRecordItem();
                    item.setRealDuration(reports.get(j).getDuration());
                    // Each step moves one more day past the current day's bounds.
                    long offset = (i + 1) * 24 * 3600 * 1000;
                    item.setStartTime(dayStartTime + offset);
                    if (i == temp - 1) {
                        item.setEndTime(reports.get(j).getEndTime());
                    } else {
                        item.setEndTime(dayEndTime + offset);
                    }
                    item.setDuration(item.getEndTime() - item.getStartTime());
                    dayOffset = (int) ((item.getStartTime() - totalStartTime) / (24 * 3600 * 1000L));
                    // Follow-up parts that fall past the month's last day are dropped.
                    if (dayOffset < monthDays.size()) {
                        monthDays.get(dayOffset).getRecordList().add(item);
                    }
                }
            } else {
                // A record that ends within the day is copied unchanged, without a real duration.
                SleepRecordItem item = new SleepRecordItem();
                item.setStartTime(reports.get(j).getStartTime());
                item.setEndTime(reports.get(j).getEndTime());
                item.setDuration(reports.get(j).getDuration());
                int dayOffset = (int) ((item.getStartTime() - totalStartTime) / (24 * 3600 * 1000L));
                if (dayOffset < monthDays.size()) {
                    monthDays.get(dayOffset).getRecordList().add(item);
                }
            }
        }
    }

    /**
     * Puts onto day 1 the part of each record that started before the month and continues into it.
     * Sleep from 23:00 on the previous day to 07:00 becomes an item from totalStartTime to 07:00
     * with 7 hours of duration, while realDuration keeps the whole record.
     */
    public void addShowData(long totalStartTime, List<SleepReportMonthDay> monthDays) {
        RealmList<SleepRecordRealm> reports = mSleepReportDao.queryBetweenTimePivotalReports(member.getId(),
                totalStartTime, totalStartTime + 24 * 3600 * 1000L);
        for (int j = 0; j < reports.size(); j++) {
            // Records starting inside the first day are skipped here because addDays handles them.
            if (reports.get(j).getStartTime() < totalStartTime) {
                SleepRecordItem item = new SleepRecordItem();
                item.setStartTime(totalStartTime);
                item.setEndTime(reports.get(j).getEndTime());
                item.setDuration(reports.get(j).getEndTime() - totalStartTime);
                item.setRealDuration(reports.get(j).getDuration());
                if (monthDays.size() > 0) {
                    monthDays.get(0).getRecordList().add(item);
                }
            }
        }
    }

    @Override
    protected void handler(int what) {
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_report_list_month;
    }
}

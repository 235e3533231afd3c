/*
 * Shows a week-by-week sleep report for the current member. It reads sleep records through
 * SleepReportDao, groups them into seven-day weeks that start on Monday, and renders one week at a
 * time as a chart list, a regularity bar, averages and comparison tips. loadSingleWeek builds a
 * SleepReportWeekModel for a week and appends it to weekList, where index 0 is the newest week and
 * higher indexes are older. The SleepManager summary for that week also uses the week before as
 * input. A load that starts without loadForNew chains into a load of the previous week and then
 * shows the week first asked for. The arrow handler moves currentPosition through weekList, and
 * Otto string events reload or wipe all of this state.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.SleepReportWeekProgress;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepReportWeekChartAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.SleepManager;
import com.ixlanex.brainmusic.model.SleepRecordItem;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepReportModel;
import com.ixlanex.brainmusic.model.SleepReportWeekDay;
import com.ixlanex.brainmusic.model.SleepReportWeekModel;
import com.ixlanex.brainmusic.view.HourXAxisCoordinate;
import com.ixlanex.brainmusic.view.SimpleTriangleView;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SleepReportListWeekFragment extends BaseHandlerFragment {

    /**
     * Filled by the generated binder in onCreateView and set back to null in onDestroyView, so
     * these view fields may only be used while the view exists.
     */
    RecyclerView rvReportCalendar;
    RelativeLayout layoutProgressbarSleepQuality;
    RoundCornerProgressBar progressbarSleepQuality;
    HourXAxisCoordinate hourAxis;
    TextView tvSleepReportWeekDayCount;
    TextView tvSleepReportListMonthSleepSumTimeValue;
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
    SDRoundImageView imgProgressNull;
    LinearLayout layoutRoot;
    SimpleTriangleView mStartCompareSimpleTriangleView;
    SimpleTriangleView mDurationCompareSimpleTriangleView;
    SimpleTriangleView mEndCompareSimpleTriangleView;
    RoundCornerRelativeLayout layoutWeekData;
    RoundCornerRelativeLayout layoutWeekTop;
    ImageView imgProgressBg;
    TextView tvSleepLabel;
    TextView tvSmallSleepLabel;
    TextView tvAvgStartSleep;
    TextView tvAvgDuration;
    TextView tvAvgWakeTime;
    TextView tvDayLessThanLimit;
    RelativeLayout layoutRecordLessThanLimit;
    TextView tvSleepQualityPoor;
    TextView tvSleepQualityGood;
    TextView tvSleepQualityGreat;
    TextView tvSleepTips;

    /**
     * Backing list passed to the adapter in initView. loadUI empties and refills this same
     * instance and then notifies the adapter.
     */
    private List<SleepReportWeekDay> weekDays = new ArrayList<>();//本周数据
    /**
     * Loaded weeks, newest at index 0, each later index one week further back. Entries are only
     * appended, and the list is cleared only by the reload and clear events.
     */
    private List<SleepReportWeekModel> weekList = new ArrayList<>();
    /**
     * Index into weekList of the week on screen. loadUI sets it, and the arrow handler reads it to
     * decide what to load or show.
     */
    private int currentPosition;

    private SleepReportWeekChartAdapter adapter;

    private Member member;
    private SleepReportDao sleepReportDao;
    private SleepManager sleepManager;

    /**
     * Only picks which placeholder image Glide loads and the dark flag passed to chart rows.
     * Nothing in this class assigns it after initialisation.
     */
    private boolean darkMode = true;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    static final long ONE_SECOND_MILLISECOND = 1000L;
    /**
     * 86,400,000 ms. Both loadSingleWeek and getLastData subtract this from every day bound when
     * the calendar's first day of the week is not Sunday.
     */
    static final long ONE_DAY_MILLISECOND = ONE_SECOND_MILLISECOND * 24 * 3600;

    public static SleepReportListWeekFragment newInstance() {
        SleepReportListWeekFragment fragment = new SleepReportListWeekFragment();
        return fragment;
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_report_list_week;
    }

    /**
     * Re-applies the current theme's colours to the bound views. Each attribute is resolved with
     * references followed and then read through its resourceId, so the attributes must point at
     * colour or drawable resources. getActivity() must be non-null when this runs.
     */
    private void toggleThemeSetting() {
        TypedValue colorMainListText = new TypedValue();
        TypedValue colorTextSecondary = new TypedValue();
        TypedValue colorNoWakeAlarmTitle = new TypedValue();
        TypedValue colorSettingsText = new TypedValue();
        TypedValue colorArticleListTop = new TypedValue();
        TypedValue colorWheelTextColor = new TypedValue();
        TypedValue colorSettingFilter = new TypedValue();
        TypedValue sleepPrepareIconTint = new TypedValue();
        TypedValue sleepPrepareTextBig = new TypedValue();
        TypedValue sleepPrepareText = new TypedValue();
        TypedValue reportWeekSummaryProgressBg = new TypedValue();

        final Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_main_list_text, colorMainListText, true);
        theme.resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        theme.resolveAttribute(R.attr.color_no_wake_alarm_title, colorNoWakeAlarmTitle, true);
        theme.resolveAttribute(R.attr.color_setting_text, colorSettingsText, true);
        theme.resolveAttribute(R.attr.article_list_top_color, colorArticleListTop, true);
        theme.resolveAttribute(R.attr.wheelTextColor, colorWheelTextColor, true);
        theme.resolveAttribute(R.attr.color_setting_text, colorSettingFilter, true);
        theme.resolveAttribute(R.attr.sleep_prepare_icon_tint, sleepPrepareIconTint, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text_big, sleepPrepareTextBig, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text, sleepPrepareText, true);
        theme.resolveAttribute(R.attr.report_week_summary_progress_bg, reportWeekSummaryProgressBg, true);

        layoutWeekData.setBgColor(ContextCompat.getColor(getContext(), colorArticleListTop.resourceId));
        layoutWeekTop.setBgColor(ContextCompat.getColor(getContext(), colorArticleListTop.resourceId));

        tvSleepTips.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        imgProgressBg.setBackgroundResource(reportWeekSummaryProgressBg.resourceId);

        tvSleepQualityPoor.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareText.resourceId));
        tvSleepQualityGreat.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareText.resourceId));
        tvSleepQualityGood.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareText.resourceId));
        tvSleepReportWeekDayCount.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvSleepReportListMonthSleepSumTimeValue.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareText.resourceId));

        tvSleepLabel.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvSmallSleepLabel.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvAvgStartSleep.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvSleepTime.setTextColor(ContextCompat.getColor(getContext(), colorSettingsText.resourceId));
        tvAvgDuration.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvSleepDuration.setTextColor(ContextCompat.getColor(getContext(), colorSettingsText.resourceId));
        tvAvgWakeTime.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvWakeTime.setTextColor(ContextCompat.getColor(getContext(), colorSettingsText.resourceId));
        tvSleepEfficiencyTitle.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvSleepEfficiency.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvAvgSmallSleepTime.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        tvAvgSmallSleep.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));

        imgLastWeek.setColorFilter(ContextCompat.getColor(getContext(), colorSettingFilter.resourceId));
        imgNextWeek.setColorFilter(ContextCompat.getColor(getContext(), colorSettingFilter.resourceId));
        tvBetweenDate.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareText.resourceId));

        tvDayLessThanLimit.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareText.resourceId));
        hourAxis.setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
        // darkMode decides which of the two placeholder images goes into imgProgressNull.
        Glide.with(this).load(darkMode ? R.mipmap.fenroren_report_img_deful_dark : R.mipmap.fenroren_report_img_deful_light).transition(new DrawableTransitionOptions().crossFade()).into(imgProgressNull);
        //重新刷新列表
        int count = rvReportCalendar.getChildCount();
        // Rows already attached to the RecyclerView are recoloured in place. A row missing one of
        // these ids throws, the empty catch skips it, and the loop goes on with the remaining
        // rows.
        for (int i = 0; i < count; i++) {
            try {
                ViewGroup view = (ViewGroup) rvReportCalendar.getChildAt(i);
                ((TextView) view.findViewById(R.id.tv_day_total_time)).setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
                ((SleepReportWeekProgress) view.findViewById(R.id.progress)).setDarkMode(darkMode);
                ((TextView) view.findViewById(R.id.tv_week_day)).setTextColor(ContextCompat.getColor(getContext(), sleepPrepareTextBig.resourceId));
            } catch (Exception e) {

            }
        }
        refreshRecyclerView(rvReportCalendar);
    }

    /**
     * Sets up the DAO, member, progress bar and adapter, then loads the newest week. If getMember
     * throws, member stays null and loadSingleWeek returns at once, which leaves the list empty.
     */
    @Override
    protected void initView() {
        sleepReportDao = new SleepReportDao(getContext());
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imgProgressNull.setCurrMode(2);
        imgProgressNull.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen10px));
        sleepManager = new SleepManager();

        progressbarSleepQuality.setRadius(getResources().getDimensionPixelSize(R.dimen.dimen15px));
        progressbarSleepQuality.setProgressBackgroundColor(Color.TRANSPARENT);
        // These starting colour and values are replaced by loadUI, which sets a maximum of 50, the
        // week's regularity score and a matching colour.
        progressbarSleepQuality.setProgressColor(Color.parseColor("#FF5F5F"));
        progressbarSleepQuality.setMax(100);
        progressbarSleepQuality.setProgress(20);

        //初始化Adapter
        adapter = new SleepReportWeekChartAdapter(getContext(), weekDays);
        // The adapter holds weekDays itself, so loadUI has to mutate that list rather than replace
        // the field.
        rvReportCalendar.setAdapter(adapter);
        rvReportCalendar.setLayoutManager(new LinearLayoutManager(getContext()));

        // A start time of 0 makes loadSingleWeek anchor on the end time of the first record the
        // DAO returns.
        currentPosition = 0;
        loadSingleWeek(0);
        // With only one loaded week there is nothing older, so the back arrow is hidden. The
        // forward arrow starts hidden because index 0 is the newest week.
        if (!ListUtils.isEmpty(weekList)) {
            imgLastWeek.setVisibility(weekList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
            imgNextWeek.setVisibility(View.INVISIBLE);
        }

        // layoutRoot is hidden when isLimitSleepReportByUserIdExist is true for this member's id
        // and shown otherwise. This reads member.getId(), so member must already be set.
        if (sleepReportDao.isLimitSleepReportByUserIdExist(member.getId())) {
            layoutRoot.setVisibility(View.GONE);
        } else {
            layoutRoot.setVisibility(View.VISIBLE);
        }

        // From here on, Otto delivers posted DarkMode and String events to the @Subscribe methods
        // of this instance.
        OttoBus.getInstance().register(this);
    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
    }

    @Subscribe
    public void subString(String action) {
        // Otto routes every posted String here, so the action text is the only selector. Strings
        // that match neither case are ignored.
        switch (action) {
            case "user.reload.report.data":
                try {
                    member = BaseApplicationLike.getInstance().getMember();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Resets to the newest week. The cache is emptied before loading, because
                // otherwise new weeks would be appended after stale ones and index 0 would no
                // longer be the newest.
                currentPosition = 0;
                weekList.clear();
                loadSingleWeek(0);
                if (!ListUtils.isEmpty(weekList)) {
                    imgLastWeek.setVisibility(weekList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
                    imgNextWeek.setVisibility(View.INVISIBLE);
                }
                break;
            case "user.clear.all.list":
                // With member null, later loads return early until a reload event sets it again.
                // weekDays is cleared and the adapter notified so the chart shows nothing.
                member = null;
                currentPosition = 0;
                weekList.clear();
                weekDays.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the view the base class returns. ButterKnife finds the
        // generated $$ViewBinder for this class to do it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets every bound view field to null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int what) {

    }
    /**
     * 加载单周数据
     */
    private void loadSingleWeek(final long startTime) {
        // Uses loadForNew false, so the week before the requested one is also loaded and then the
        // requested week is shown.
        loadSingleWeek(startTime, false);
    }

    /**
     * Builds the week that contains the anchor time and appends it to weekList. With startTime 0
     * the anchor is the end time of the first record returned. Otherwise it is one second before
     * startTime, so passing a week's start selects the week before it. When loadForNew is false,
     * the method calls itself once with the new week's start and loadForNew true. That call
     * appends the previous week and shows weekList.size() - 2, which is the week asked for first.
     * Returns at once while member is null.
     */
    private void loadSingleWeek(long startTime, boolean loadForNew) {
        if (member == null) {
            return;
        }
        
        Calendar calendar = Calendar.getInstance();
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        boolean isSundayFirst = firstDayOfWeek == Calendar.SUNDAY;

        RealmList<SleepRecordRealm> reports = sleepReportDao.queryLessThanStartTime(startTime, member.getId());
        // With no records and startTime above 0, the oldest loaded week is shown so paging still
        // lands on a week. With startTime 0, nothing is shown unless loadForNew is set.
        if (reports.size() == 0) {
            if (startTime > 0) {
                if (weekList.size() > 0) {
                    loadUI(weekList.size() - 1);
                }
            } else {
                if (loadForNew) {
                    loadUI(weekList.size() - 1);
                }
            }
            return;
        }
        long firstData = 0;
        if (startTime == 0) {
            firstData = reports.first().getEndTime();
        } else {
            // Stepping back one second from a week's start lands in the previous week. For
            // example, a start at Monday 00:00:00 gives the Sunday 23:59:59 before it.
            firstData = startTime - ONE_SECOND_MILLISECOND;
        }
        calendar.setTimeInMillis(firstData);

        // 回退到所在周的周一
        int firstDayOfWeekOfChinaDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Sunday therefore goes
        // back 6 days and every other day goes back (day - 2): Monday (2) stays put and Wednesday
        // (4) goes back 2, so each reaches that week's Monday.
        if (firstDayOfWeekOfChinaDay == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -6);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfWeekOfChinaDay - 2));
        }

        List<SleepReportWeekDay> weekReportList = new ArrayList<>();
        RealmList<SleepRecordRealm> weekSleepRecords = new RealmList<>();
        long startMonth = 0, startWeek = 0, endWeek = 0;
        for (int i = 0; i <= 6; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Day bounds are taken at 00:00:00 and at 23:59:59. When the calendar's first day of
            // the week is not Sunday, both bounds move back one full day, so Monday 00:00:00
            // becomes Sunday 00:00:00.
            long startTimeOfDay = calendar.getTimeInMillis() - (isSundayFirst ? 0 : ONE_DAY_MILLISECOND);
            if (i == 0) {
                // startWeek comes from the first day's start bound and endWeek from the seventh
                // day's end bound. Both are stored in the week model as its date range.
                startWeek = startTimeOfDay;
            }

            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long endTimeOfDay = calendar.getTimeInMillis() - (isSundayFirst ? 0 : ONE_DAY_MILLISECOND);
            if (i == 6) {
                endWeek = endTimeOfDay;
            }

            RealmList<SleepRecordRealm> realmList = sleepReportDao.queryBetweenTimePivotalReports(member.getId(), startTimeOfDay, endTimeOfDay);
            for (SleepRecordRealm sleepRecordRealm : realmList) {
                long duration = sleepRecordRealm.getDuration();
                // Every record shorter than 5,400,000 ms (90 minutes) goes into the summary input.
                // Of the longer records, only one that is the day's first is added, and that day
                // is counted. For a day with records of 30 min, 8 h and 2 h in that order, only
                // the 30 min record is added, because the first record is short.
                if (duration < 5400000L) {
                    weekSleepRecords.add(sleepRecordRealm);
                }
            }
            if (realmList.size() > 0) {
                if (realmList.first().getDuration() >= 5400000L) {
                    // startMonth counts days whose first record lasts at least 90 minutes. It is
                    // passed to SleepReportWeekModel with the week.
                    startMonth++;
                    weekSleepRecords.add(realmList.first());
                }
            }
            // There is no step after the seventh day, so the calendar stays on it and the later
            // add of -6 days brings it back to the first day.
            if (i != 6) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        // Seven empty day slots, with index 0 for the first day. addWeekDayList fills them by
        // whole-day offset from startWeek.
        for (int i = 0; i < 7; i++) {
            List<SleepRecordItem> dayList = new ArrayList<>();
            SleepReportWeekDay day = new SleepReportWeekDay();
            day.setRecordList(dayList);
            weekReportList.add(day);
        }
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        for (int i = 0; i <= 6; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            long startTimeOfDay = calendar.getTimeInMillis() - (isSundayFirst ? 0 : ONE_DAY_MILLISECOND);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long endTimeOfDay = calendar.getTimeInMillis() - (isSundayFirst ? 0 : ONE_DAY_MILLISECOND);
            addWeekDayList(startTimeOfDay, endTimeOfDay, startWeek, weekReportList);

            if (i != 6) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        calendar.add(Calendar.DAY_OF_YEAR, -6);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // addShowData gets the first day's midnight without the one-day shift used for the other
        // bounds. It adds to slot 0 the parts of records that began before that time.
        addShowData(calendar.getTimeInMillis(), weekReportList);

        // SleepManager builds the summary as a JSON string from the previous week's records (from
        // getLastData) and this week's records. fastjson then maps the string onto
        // SleepReportModel.
        SleepReportModel sleepReportModel = JSON.parseObject(sleepManager.getSleepReport(getLastData(startWeek), weekSleepRecords, 1), SleepReportModel.class);
        weekList.add(new SleepReportWeekModel(weekReportList, startWeek, endWeek, (int)startMonth, sleepReportModel));
        // After the chained call has appended the older week, size - 2 is the week requested by
        // the outer call.
        if (!loadForNew) {
            loadSingleWeek(startWeek, true);
        } else {
            loadUI(weekList.size() - 2);
        }

    }

    /**
     * Collects the summary input records for the week just before startTime, using the same
     * 90-minute rules as loadSingleWeek. Returns an empty list when queryLessThanStartTime finds
     * none. member must be non-null, which loadSingleWeek checks before calling. Only the record
     * list is returned.
     */
    private RealmList<SleepRecordRealm> getLastData(final long startTime) {
        Calendar calendar = Calendar.getInstance();
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        boolean isSundayFirst = firstDayOfWeek == Calendar.SUNDAY;

        RealmList<SleepRecordRealm> reports = sleepReportDao.queryLessThanStartTime(startTime, member.getId());
        if (reports.size() == 0) {
            return new RealmList<>();
        }
        calendar.setTimeInMillis(startTime - ONE_SECOND_MILLISECOND);

        // Walks back to Monday the same way loadSingleWeek does, starting from one second before
        // startTime.
        int firstDayOfWeekOfChinaDay = calendar.get(Calendar.DAY_OF_WEEK);
        if (firstDayOfWeekOfChinaDay == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -6);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfWeekOfChinaDay - 2));
        }

        List<SleepReportWeekDay> weekReportList = new ArrayList<>();
        RealmList<SleepRecordRealm> weekSleepRecords = new RealmList<>();

        for (int i = 0; i < 7; i++) {
            List<SleepRecordItem> dayList = new ArrayList<>();
            SleepReportWeekDay day = new SleepReportWeekDay();
            day.setRecordList(dayList);
            weekReportList.add(day);
        }
        long startWeek = 0;
        for (int i = 0; i <= 6; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long startTimeOfDay = calendar.getTimeInMillis() - (isSundayFirst ? 0 : ONE_DAY_MILLISECOND);
            if (i == 0) {
                startWeek = startTimeOfDay;
            }

            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long endTimeOfDay = calendar.getTimeInMillis() - (isSundayFirst ? 0 : ONE_DAY_MILLISECOND);

            RealmList<SleepRecordRealm> realmList = sleepReportDao.queryBetweenTimePivotalReports(member.getId(), startTimeOfDay, endTimeOfDay);
            for (SleepRecordRealm sleepRecordRealm : realmList) {
                long duration = sleepRecordRealm.getDuration();
                // Same selection as in loadSingleWeek: every short record, plus the first record
                // of the day if it lasts 90 minutes or more.
                if (duration < 5400000L) {
                    weekSleepRecords.add(sleepRecordRealm);
                }
            }
            if (realmList.size() > 0) {
                if (realmList.first().getDuration() >= 5400000L) {
                    weekSleepRecords.add(realmList.first());
                }
            }
            if (i != 6) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        calendar.add(Calendar.DAY_OF_YEAR, -6);
        for (int i = 0; i <= 6; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            long startTimeOfDay = calendar.getTimeInMillis() - (isSundayFirst ? 0 : ONE_DAY_MILLISECOND);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long endTimeOfDay = calendar.getTimeInMillis() - (isSundayFirst ? 0 : ONE_DAY_MILLISECOND);
            addWeekDayList(startTimeOfDay, endTimeOfDay, startWeek, weekReportList);

            if (i != 6) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        calendar.add(Calendar.DAY_OF_YEAR, -6);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        addShowData(calendar.getTimeInMillis(), weekReportList);
        return weekSleepRecords;

    }

    /**
     * 根据规律性得分获取颜色
     */
    private int getSleepRegularityColor(double value) {
        // Maps the regularity score, on the 0 to 50 scale that loadUI uses as the bar maximum, to
        // one of five colours by range. Values above 50, below 0 or not a number get the top
        // band's colour. A score of 25 falls in (21, 28] and gets the third colour.
        if (0 <= value && value <= 7) {
            return Color.parseColor("#FF5E5E");
        }
        if (7 < value && value <= 21) {
            return Color.parseColor("#FF8141");
        }
        if (21 < value && value <= 28) {
            return Color.parseColor("#478BFE");
        }
        if (28 < value && value <= 42) {
            return Color.parseColor("#33CEB6");
        }
        if (42 < value && value <= 50) {
            return Color.parseColor("#2BC967");
        }
        return Color.parseColor("#2BC967");
    }

    /**
     * 加载UI
     */
    private void loadUI(int position) {
        // position must be a valid index into weekList, and currentPosition follows it.
        SleepReportWeekModel weekModel = weekList.get(position);
        currentPosition = position;
        // Index 0 is the newest week, so there is nothing newer to go to. The last index is the
        // oldest loaded week, so the back arrow hides there.
        if (position == 0) {
            imgNextWeek.setVisibility(View.INVISIBLE);
        } else {
            imgNextWeek.setVisibility(View.VISIBLE);
        }
        if (position == weekList.size() - 1) {
            imgLastWeek.setVisibility(View.INVISIBLE);
        } else {
            imgLastWeek.setVisibility(View.VISIBLE);
        }
        //更新RecyclerView列表
        weekDays.clear();
        weekDays.addAll(weekModel.getWeekDays());
        adapter.notifyDataSetChanged();

        //设置日期
        tvBetweenDate.setText(dateFormat.format(weekModel.getTimeFrom()) + " - " + dateFormat.format(weekModel.getTimeTo()));

        //设置进度条
        progressbarSleepQuality.setMax(50);
        // With the maximum at 50, the bar fills in proportion to the score: 30 fills 60%.
        progressbarSleepQuality.setProgress(weekModel.getReportModel().getRegularscore());
        progressbarSleepQuality.setProgressColor(getSleepRegularityColor(weekModel.getReportModel().getRegularscore()));

        //设置本周总时长
        tvSleepReportWeekDayCount.setText(getResources().getString(R.string.str_sleep_week_total_time));

        //检测是否超过3天的限制
        if (weekModel.getTotalDay() < 3) {
            // Fewer than 3 counted days shows the panel for too few records and reloads its
            // placeholder image.
            layoutRecordLessThanLimit.setVisibility(View.VISIBLE);
            Glide.with(this).load(darkMode ? R.mipmap.fenroren_report_img_deful_dark : R.mipmap.fenroren_report_img_deful_light).transition(new DrawableTransitionOptions().crossFade()).into(imgProgressNull);
        } else {
            layoutRecordLessThanLimit.setVisibility(View.GONE);
        }

        //统计周总长
        long sumCount = 0;
        // Totals the week's sleep without counting overlaps twice. lastEnd holds the end of the
        // last counted item. An item starting at or after it adds its full duration, one that
        // starts earlier but ends later adds only the part past lastEnd, and one inside the
        // covered span adds nothing. With 22:00-06:00 followed by 05:00-07:00, the first adds 8 h
        // and the second adds 1 h.
        long lastEnd = 0;
        for (SleepReportWeekDay sleepReportMonthDay : weekModel.getWeekDays()) {
            for (SleepRecordItem sleepRecordItem : sleepReportMonthDay.getRecordList()) {
                if (lastEnd <= sleepRecordItem.getStartTime()) {
                    sumCount += sleepRecordItem.getDuration();
                    lastEnd = sleepRecordItem.getEndTime();
                } else {
                    if (lastEnd < sleepRecordItem.getEndTime()) {
                        //即 startTime < lastEnd < endTime
                        sumCount += (sleepRecordItem.getEndTime() - lastEnd);
                        lastEnd = sleepRecordItem.getEndTime();
                    }
                }
            }
        }

        // A zero total means nothing was recorded for the week, so placeholders are shown instead
        // of the model's texts.
        if (sumCount > 0) {
            tvSleepReportListMonthSleepSumTimeValue.setText(Utils.getDurationTextEn(sumCount));
            tvSleepTime.setText(weekModel.getReportModel().getAvgfallsleep());
            tvSleepDuration.setText(weekModel.getReportModel().getAvgsleeptime());
            tvWakeTime.setText(weekModel.getReportModel().getAvgwaketime());
            tvSleepEfficiency.setText(weekModel.getReportModel().getAvgcost());
            tvAvgSmallSleepTime.setText(weekModel.getReportModel().getAvgrest());
            if (position < weekList.size() - 1 ) {
                // Comparison arrows appear only when the next older loaded week ends within 7 days
                // (604,800,000 ms) of this week's start. For back-to-back weeks the gap is about
                // one second.
                long distantMonth = Math.abs(weekList.get(position+1).getTimeTo() - weekModel.getTimeFrom());
                if (distantMonth < 7*24*3600*1000L) {
                    tvSleepReportDayCompareLastWeekDivider.setText(R.string.str_sleep_report_day_compare_last_week_divider);
                    tvStartCompareYesterday.setText(weekModel.getReportModel().getTip1());
                    mStartCompareSimpleTriangleView.setVisibility(View.VISIBLE);
                    // A tip containing a minus sign turns its triangle upside down, and the tip
                    // "----" hides it. tip2 and tip3 follow the same rule below.
                    if (weekModel.getReportModel().getTip1().contains("-")) {
                        mStartCompareSimpleTriangleView.setRotation(180);
                        if (weekModel.getReportModel().getTip1().equals("----")) {
                            mStartCompareSimpleTriangleView.setVisibility(View.GONE);
                        }
                    } else {
                        mStartCompareSimpleTriangleView.setRotation(0);
                    }
                    tvStartCompareYesterday.setTextColor(weekModel.getReportModel().getRealTip1Color());
                    mStartCompareSimpleTriangleView.setColor(weekModel.getReportModel().getRealTip1Color());

                    tvDurationCompareYesterday.setText(weekModel.getReportModel().getTip2());
                    mDurationCompareSimpleTriangleView.setVisibility(View.VISIBLE);
                    if (weekModel.getReportModel().getTip2().contains("-")) {
                        mDurationCompareSimpleTriangleView.setRotation(180);
                        if (weekModel.getReportModel().getTip2().equals("----")) {
                            mDurationCompareSimpleTriangleView.setVisibility(View.GONE);
                        }
                    } else {
                        mDurationCompareSimpleTriangleView.setRotation(0);
                    }
                    tvDurationCompareYesterday.setTextColor(weekModel.getReportModel().getRealTip2Color());
                    mDurationCompareSimpleTriangleView.setColor(weekModel.getReportModel().getRealTip2Color());

                    tvEndCompareYesterday.setText(weekModel.getReportModel().getTip3());
                    mEndCompareSimpleTriangleView.setVisibility(View.VISIBLE);
                    if (weekModel.getReportModel().getTip3().contains("-")) {
                        mEndCompareSimpleTriangleView.setRotation(180);
                        if (weekModel.getReportModel().getTip3().equals("----")) {
                            mEndCompareSimpleTriangleView.setVisibility(View.GONE);
                        }
                    } else {
                        mEndCompareSimpleTriangleView.setRotation(0);
                    }
                    tvEndCompareYesterday.setTextColor(weekModel.getReportModel().getRealTip3Color());
                    mEndCompareSimpleTriangleView.setColor(weekModel.getReportModel().getRealTip3Color());
                } else {
                    // For a non-adjacent week the tips are still shown and the divider text
                    // switches to its empty variant. Triangle visibility and tip colours keep
                    // whatever an earlier call set.
                    tvStartCompareYesterday.setText(weekModel.getReportModel().getTip1());
                    tvDurationCompareYesterday.setText(weekModel.getReportModel().getTip2());
                    tvEndCompareYesterday.setText(weekModel.getReportModel().getTip3());
                    tvSleepReportDayCompareLastWeekDivider.setText(R.string.str_sleep_report_day_compare_last_week_divider_empty);
                }
            } else {
                tvStartCompareYesterday.setText(weekModel.getReportModel().getTip1());
                tvDurationCompareYesterday.setText(weekModel.getReportModel().getTip2());
                tvEndCompareYesterday.setText(weekModel.getReportModel().getTip3());
                tvSleepReportDayCompareLastWeekDivider.setText(R.string.str_sleep_report_day_compare_last_week_divider_empty);
            }
            tvSleepTips.setText(weekModel.getReportModel().getAdv());
        } else {
            // Empty-week placeholders with fixed tip colours. The triangles become INVISIBLE, so
            // they still take up their space in the layout.
            tvSleepReportListMonthSleepSumTimeValue.setText("----");
            tvSleepTime.setText("----");
            tvSleepDuration.setText("----");
            tvWakeTime.setText("----");
            tvSleepEfficiency.setText("----");
            tvAvgSmallSleepTime.setText("----");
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
    }

    /**
     * Moves one week older or newer through weekList. Going older from the second-oldest entry
     * loads the week beyond the oldest with loadForNew true, which appends it and shows size - 2,
     * one step older than before. From any newer entry, going older just shows the next index. At
     * the oldest entry, a full load starts from that week's start. Going newer only moves down the
     * cached list, and at index 0 the str_load_week_is_new_tips toast is shown instead.
     */
    public void onClickedDateChange(View view) {
        switch (view.getId()) {
            case R.id.img_last_week://上一周
                if (weekList.size() == 0) {
                    return;
                }
                if (currentPosition < weekList.size() - 1) {
                    if (currentPosition == weekList.size() - 2) {
                        loadSingleWeek(weekList.get(currentPosition +1).getTimeFrom(), true);
                    } else {
                        loadUI(currentPosition + 1);
                    }
                } else {
                    loadSingleWeek(weekList.get(currentPosition).getTimeFrom());
                }
                break;
            case R.id.img_next_week://下一周
                if (currentPosition > 0) {
                    loadUI(currentPosition - 1);
                } else {
                    Utils.showToast(getContext(),getString(R.string.str_load_week_is_new_tips));
                }
                break;
        }
    }

    /**
     * Turns the records that queryBetweenTimeReports returns for one day into chart bars in
     * weekReportList, placed by whole-day offset from startWeek. A record ending after
     * endTimeOfDay is cut at the day's end, and the rest is spread over the following days. Each
     * split piece keeps the record's full length as realDuration. A bar with the same start and
     * end as one already in its day is not added again. member must be non-null.
     */
    private void addWeekDayList(long startTimeOfDay, long endTimeOfDay, long startWeek, List<SleepReportWeekDay> weekReportList) {
        RealmList<SleepRecordRealm> realmList = sleepReportDao.queryBetweenTimeReports(member.getId(), startTimeOfDay, endTimeOfDay);
            for (int j = 0; j < realmList.size(); j++) {
                if (realmList.get(j).getEndTime() > endTimeOfDay) {
                    SleepRecordItem timeBar = new SleepRecordItem();
                    timeBar.setStartTime(realmList.get(j).getStartTime());
                    timeBar.setEndTime(endTimeOfDay);
                    timeBar.setDuration(timeBar.getEndTime() - timeBar.getStartTime());
                    timeBar.setRealDuration(realmList.get(j).getDuration());
                    // (start - startWeek) / 86,400,000 gives the day slot, so a bar starting 30 h
                    // after startWeek goes to slot 1. The bar's start must lie within the seven
                    // days after startWeek for this slot to exist.
                    int index = (int) ((timeBar.getStartTime() - startWeek) / (1000 * 3600 * 24));
                    boolean isExist = false;
                    for (int k = 0; k < weekReportList.get(index).getRecordList().size(); k++) {
                        if (weekReportList.get(index).getRecordList().get(k).getStartTime() == timeBar.getStartTime() &&
                                weekReportList.get(index).getRecordList().get(k).getEndTime() == timeBar.getEndTime()) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        weekReportList.get(index).getRecordList().add(timeBar);
                    }
                    // For a record from 23:00 to 07:00 the next day, end minus endTimeOfDay is
                    // about 7 h. Integer division gives 0, and adding 1 makes one extra piece from
                    // the next day's 00:00 to 07:00.
                    int days = (int) ((realmList.get(j).getEndTime() - endTimeOfDay) / (1000 * 3600 * 24)) + 1;
                    for (int k = 0; k < days; k++) {
                        timeBar = new SleepRecordItem();
                        timeBar.setRealDuration(realmList.get(j).getDuration());
                        timeBar.setStartTime(startTimeOfDay + (k + 1) * (24 * 3600 * 1000));
                        // Middle pieces run a full day, and only the last one ends at the record's
                        // real end.
                        timeBar.setEndTime((k == days - 1) ? realmList.get(j).getEndTime() : endTimeOfDay + (k + 1) * (24 * 3600 * 1000));
                        timeBar.setDuration(timeBar.getEndTime() - timeBar.getStartTime());
                        index = (int) ((timeBar.getStartTime() - startWeek) / (1000 * 3600 * 24));
                        // Pieces that fall past the seventh slot are dropped.
                        if (index < weekReportList.size()) {
                            isExist = false;
                            for (int k1 = 0; k1 < weekReportList.get(index).getRecordList().size(); k1++) {
                                if (weekReportList.get(index).getRecordList().get(k1).getStartTime() == timeBar.getStartTime() &&
                                        weekReportList.get(index).getRecordList().get(k1).getEndTime() == timeBar.getEndTime()) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                weekReportList.get(index).getRecordList().add(timeBar);
                            }
                        }
                    }
                } else {
                    SleepRecordItem timeBar = new SleepRecordItem();
                    timeBar.setStartTime(realmList.get(j).getStartTime());
                    timeBar.setEndTime(realmList.get(j).getEndTime());
                    timeBar.setDuration(realmList.get(j).getDuration());
                    int index = (int) ((timeBar.getStartTime() - startWeek) / (1000 * 3600 * 24));
                    boolean isExist = false;
                    for (int k = 0; k < weekReportList.get(index).getRecordList().size(); k++) {
                        if (weekReportList.get(index).getRecordList().get(k).getStartTime() == timeBar.getStartTime() &&
                                weekReportList.get(index).getRecordList().get(k).getEndTime() == timeBar.getEndTime()) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        weekReportList.get(index).getRecordList().add(timeBar);
                    }
                }
            }
    }


    /**
     * Adds to slot 0 the part after startTimeOfDay of each record that
     * queryBetweenTimePivotalReports returns for the following 24 hours and that began before
     * startTimeOfDay. For example, a record from 22:00 the evening before to 06:00 becomes a 6 h
     * bar from midnight, with its full length kept as realDuration. Unlike addWeekDayList, it does
     * not check for an equal bar already present. Returns without changes while member is null.
     */
    public void addShowData(long startTimeOfDay, List<SleepReportWeekDay> weekReportList) {
        if (member == null) {
            return;
        }
        RealmList<SleepRecordRealm> realmList = sleepReportDao.queryBetweenTimePivotalReports(member.getId(), startTimeOfDay, startTimeOfDay + 1000 * 3600 * 24);
        for (int i = 0; i < realmList.size(); i++) {
            if (realmList.get(i).getStartTime() < startTimeOfDay) {
                SleepRecordItem timeBar = new SleepRecordItem();
                timeBar.setStartTime(startTimeOfDay);
                timeBar.setEndTime(realmList.get(i).getEndTime());
                timeBar.setDuration(realmList.get(i).getEndTime() - startTimeOfDay);
                timeBar.setRealDuration(realmList.get(i).getDuration());
                if (weekReportList.size() > 0) {
                    weekReportList.get(0).getRecordList().add(timeBar);
                }
            }
        }
    }
}

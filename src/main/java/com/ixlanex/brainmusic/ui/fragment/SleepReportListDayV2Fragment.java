/*
 * Shows a member's sleep records as a scrolling list: an optional this-week overview card, then
 * month title rows, each followed by that month's day reports. queryList reads records from Realm
 * through SleepReportDao in month-sized chunks, appends overview, title and day items to
 * mListItems and refreshes the adapter. Pull-to-refresh clears the list and reloads from 0, while
 * load-more passes the last day item's start time to fetch further records. Otto bus events drive
 * reloading, clearing and the edit mode a long press starts, in which selected reports are marked
 * deleted in Realm and removed together with month titles left empty.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepReportDayListV2Adapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.JumpSpecReport;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepReportDayModel;
import com.ixlanex.brainmusic.model.SleepReportModel;
import com.ixlanex.brainmusic.model.SleepReportTitleModel;
import com.ixlanex.brainmusic.model.SleepReportWeekOverviewModel;
import com.ixlanex.brainmusic.model.SwitchWeekReportTabEvent;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.model.event.ShowHideSleepReportOptionBarEvent;
import com.ixlanex.brainmusic.model.event.SleepReportOptionEvent;
import com.ixlanex.brainmusic.ui.activity.NewSleepReportActivity;
import com.ixlanex.brainmusic.utils.SleepDetectUtils;
import com.ixlanex.brainmusic.view.DeleteReportDialog;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SleepReportListDayV2Fragment extends BaseHandlerFragment {

    /**
     * Assigned by the generated view binder in onCreateView and nulled again in onDestroyView.
     */
    MyRecyclerView vList;
    StressRefreshLayout vRefreshView;
    View vLayoutEmpty;
    View vJumpRecordSleep;

    private final SleepReportDao mSleepReportDao = new SleepReportDao();
    /**
     * Mixed list of SleepReportWeekOverviewModel, SleepReportTitleModel and SleepReportDayModel
     * items in display order; it is handed to the adapter, and each change here is followed by
     * notifyDataSetChanged.
     */
    private final List<Object> mListItems = new ArrayList<>();

    /**
     * Month label used in title rows; getTimeYearMonthAndMonth strips a leading zero from it.
     */
    private final SimpleDateFormat mMonthFormat = new SimpleDateFormat("MM月");
    /**
     * Year-month key that ties each title row to its day items and is compared as a string.
     */
    private final SimpleDateFormat mYearMonthFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * Opened when the fragment is constructed and closed in onDestroy; used only for the delete
     * transaction.
     */
    private final Realm mRealm = Realm.getDefaultInstance();

    /**
     * Null until setData or a reload event fetches it, and reset by the clear event; queryList and
     * getWeekMonthSleepReport show nothing while it is null.
     */
    private Member member;
    private SleepReportDayListV2Adapter mAdapter;

    /**
     * The date is read back by handleSleepChallengeJump; a value of 0 or less means no jump.
     */
    public static SleepReportListDayV2Fragment newInstance(long reportDate) {
        SleepReportListDayV2Fragment fragment = new SleepReportListDayV2Fragment();
        Bundle bundle = new Bundle();
        bundle.putLong("sleepChallengeReportDate", reportDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_report_list_day_v2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills vList, vRefreshView, vLayoutEmpty and vJumpRecordSleep; every method below that
        // touches these views depends on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime rather than the view's, so the subscribers
        // below can run while no view exists; onDestroy undoes this.
        OttoBus.getInstance().register(SleepReportListDayV2Fragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened at construction; the check avoids closing it twice.
        if (null != mRealm && !mRealm.isClosed()) {
            mRealm.close();
        }
        try {
            OttoBus.getInstance().unregister(SleepReportListDayV2Fragment.this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {
        // queryList notifies the mAdapter created here, so it can only run after this.
        setupDayReportList();
        setupEmptyLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page and then tries the challenge-date scroll, which needs that page's
        // title rows to be in mListItems.
        setData();
    }

    private void setupDayReportList() {
        mAdapter = new SleepReportDayListV2Adapter(mListItems, new SleepReportDayListV2Adapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position, SleepReportDayModel item) {
                Context context = getContext();
                if (null == context) {
                    return;
                }
                // In edit mode a tap only toggles selection, which getSelectSleepReportDayList
                // later reads for deletion.
                if (mAdapter.isEditMode()) {
                    item.setSelect(!item.isSelect());
                    mAdapter.notifyDataSetChanged();
                } else {
                    SleepRecordRealm realm = item.getItem();
                    long duration = realm.getEndTime() - realm.getStartTime();
                    // Records with sleep type 1 are rejected with a notice that naps have no
                    // report yet, and records shorter than FenroRenConfig.SMALL_SLEEP_TIME are
                    // rejected next; only the rest open NewSleepReportActivity by local id.
                    if (realm.getSleepType() == 1) {
                        ToastUtils.show("小憩暂不支持报告哦");
                        return;
                    }
                    if (duration < FenroRenConfig.SMALL_SLEEP_TIME) {
                        Utils.showToast(context, getResources().getString(R.string.str_sleep_day_duration_too_short));
                        return;
                    }
                    Intent intent = new Intent(context, NewSleepReportActivity.class);
                    intent.putExtra("id", realm.getLocalID());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(int position, SleepReportDayModel item) {
                // Returning false while already in edit mode leaves the long press unconsumed;
                // otherwise edit mode starts and an event is posted to show the option bar.
                if (mAdapter.isEditMode()) {
                    return false;
                }
                mAdapter.setEditMode(true);
                mAdapter.notifyDataSetChanged();
                //发送事件显示删除报告选项栏
                OttoBus.getInstance().post(new ShowHideSleepReportOptionBarEvent(true));
                return true;
            }

            @Override
            public void onClickShowWeekReport() {
                // Posts a tab-switch event first, then a JumpSpecReport carrying 1001 and the
                // current time, in that order.
                OttoBus.getInstance().post(new SwitchWeekReportTabEvent());
                JumpSpecReport jm = new JumpSpecReport(1001, System.currentTimeMillis());
                OttoBus.getInstance().post(jm);
            }
        });
        vList.setAdapter(mAdapter);
        vList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupEmptyLayout() {
        // Tapping the empty-state button navigates to the /sleep/run route through the router,
        // wrapped in DelayOnClickListener.
        vJumpRecordSleep.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/sleep/run").navigation();
            }
        }));
        // The button background follows the dark theme state at setup time only.
        vJumpRecordSleep.setBackgroundResource(DarkThemeUtils.isDark() ? R.drawable.sleep_record_week_report_jump_bg_v2_dark :
                R.drawable.sleep_record_week_report_jump_bg_v2_light);
    }

    private void setData() {
        try {
            // A failure to get the member is only logged, leaving member null so queryList shows
            // the empty layout.
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        queryList(0, true);
        //从睡眠挑战页面进入到详情报告
        handleSleepChallengeJump();
    }

    private void handleSleepChallengeJump() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        // Without arguments, or with a date of 0 or less, no scroll happens.
        long targetTime = bundle.getLong("sleepChallengeReportDate", 0L);
        if (targetTime <= 0) {
            return;
        }

        // Only the year-month key matters: the list scrolls to that month's title row, and nothing
        // happens when the first loaded page has no title for that month.
        Pair<String, String> pair = getTimeYearMonthAndMonth(targetTime);
        String targetYearMonth = pair.first;
        int position = getTitleItemPosition(targetYearMonth);
        if (position != -1) {
            vList.scrollToPosition(position);
        }
    }

    /**
     * Appends one chunk of records to mListItems. startTimestamp 0 asks for the first page, and
     * isNeedShowContentOrEmpty is true only for first loads, so load-more never switches to the
     * empty layout when it finds nothing. Every path ends with refreshComplete and
     * notifyDataSetChanged, except the null-member path, which only shows the empty layout.
     */
    private void queryList(long startTimestamp, boolean isNeedShowContentOrEmpty) {
        if (null == member) {
            showContentOrEmpty(false);
            return;
        }
        RealmList<SleepRecordRealm> sleepRecordRealms = new RealmList<>();
        getSleepRecordDayListFromDb(startTimestamp, sleepRecordRealms);
        if (sleepRecordRealms.isEmpty()) {
            if (isNeedShowContentOrEmpty) {
                showContentOrEmpty(false);
            }
            vRefreshView.refreshComplete();
            mAdapter.notifyDataSetChanged();
            return;
        }

        for (SleepRecordRealm realm : sleepRecordRealms) {
            try {
                // Each JSON field is parsed into its object form; a parse failure is ignored and
                // skips that setter, so one bad record does not stop the list.
                VoiceAnalyzeItem voiceAnalyzeItem = JSON.parseObject(realm.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class);
                realm.setVoiceAnalyzeItem(voiceAnalyzeItem);
            } catch (Exception e) {

            }

            try {
                List<SleepDetectStopData> actionItemList = JSON.parseArray(realm.getActionItemsJSON(), SleepDetectStopData.class);
                realm.setActionItems(actionItemList);
            } catch (Exception e) {

            }

            try {
                List<VoiceItem> voiceItemList = JSON.parseArray(realm.getVoiceItemsJSON(), VoiceItem.class);
                realm.setVoiceItems(voiceItemList);
            } catch (Exception e) {

            }
        }
        //步骤1：添加本周概览item
        if (!hasAddReportWeekOverview()) {
            // The overview is added once per list, because later pages append to the same list; it
            // is skipped when there is no member or no weekly report.
            SleepReportModel model = getWeekMonthSleepReport();
            if (null != model) {
                SleepReportWeekOverviewModel overviewModel = reportToOverviewModel(model);
                mListItems.add(overviewModel);
            }
        }
        //步骤2：依次添加标题item和日报item
        for (int i = 0; i < sleepRecordRealms.size(); i++) {
            //日报item
            SleepRecordRealm sleepRecordRealm = sleepRecordRealms.get(i);
            // Records are grouped by the month of their end time: a title row is added the first
            // time a month appears, and later records of the same month are appended without a new
            // title.
            Pair<String, String> pair = getTimeYearMonthAndMonth(sleepRecordRealm.getEndTime());
            String yearMonth = pair.first;
            String month = pair.second;
            //添加标题item
            if (!hasAlreadyAddTitle(yearMonth)) {
                mListItems.add(new SleepReportTitleModel(month, yearMonth));
            }
            // The flag is true for the first record of each chunk, including chunks appended by
            // load-more.
            mListItems.add(new SleepReportDayModel(sleepRecordRealm, i == 0, yearMonth));
        }
        // The list is non-empty here, so first loads switch to the content layout.
        if (isNeedShowContentOrEmpty) {
            showContentOrEmpty(!sleepRecordRealms.isEmpty());
        }
        vRefreshView.refreshComplete();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the year-month key first and the display month second. For March the month text is
     * 03月, which starts with 0, so the zero is removed to give 3月; October's 10月 keeps its zero
     * because it does not start with one.
     */
    private Pair<String, String> getTimeYearMonthAndMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String month = mMonthFormat.format(calendar.getTimeInMillis());
        if (month.startsWith("0")) {
            month = month.replace("0", "");
        }
        String yearMonth = mYearMonthFormat.format(calendar.getTimeInMillis());
        return new Pair<>(yearMonth, month);
    }

    /**
     * Fills sleepRecordRealms by recursion. It takes the first record that queryLessThanStartTime
     * returns for the bound, fetches that record's month through queryMonthlyByStartTime, and
     * repeats with the start time of the last gathered record while fewer than 10 records have
     * been gathered in total. For example, a first month of 4 records recurses from the fourth
     * record, and a second month of 7 brings the total to 11, which stops it. It also stops when a
     * query finds nothing.
     */
    private void getSleepRecordDayListFromDb(long startTime, RealmList<SleepRecordRealm> sleepRecordRealms) {
        RealmList<SleepRecordRealm> data = mSleepReportDao.queryLessThanStartTime(startTime, member.getId());
        if (data.size() == 0) return;
        sleepRecordRealms.addAll(mSleepReportDao.queryMonthlyByStartTime(mSleepReportDao.queryLessThanStartTime(startTime, member.getId()).first().getStartTime(), member.getId()));
        if (sleepRecordRealms.size() == 0) return;
        if (sleepRecordRealms.size() < 10) {
            getSleepRecordDayListFromDb(sleepRecordRealms.get(sleepRecordRealms.size() - 1).getStartTime(), sleepRecordRealms);
        }
    }

    /**
     * Toggles between the empty layout and the refresh layout that holds the list; exactly one of
     * them is visible.
     */
    private void showContentOrEmpty(boolean isShowContent) {
        if (isShowContent) {
            vLayoutEmpty.setVisibility(View.GONE);
            vRefreshView.setVisibility(View.VISIBLE);
        } else {
            vLayoutEmpty.setVisibility(View.VISIBLE);
            vRefreshView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        vRefreshView.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears everything, including the overview, so the reload
                // rebuilds the list from the first chunk.
                mListItems.clear();
                mAdapter.notifyDataSetChanged();
                queryList(0, true);
            }
        });
        vRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no day items there is no bound to page from, so loading ends.
                if (getSleepReportDayList().isEmpty()) {
                    //没有日报了，关闭加载更多
                    vRefreshView.refreshComplete();
                    return;
                }
                List<SleepReportDayModel> sleepReportDayModels = getSleepReportDayList();
                SleepReportDayModel sleepReportDayModel = sleepReportDayModels.get(sleepReportDayModels.size() - 1);
                // Despite its name, lastEndTime holds the start time of the last day item; passing
                // false keeps the layout unchanged if nothing more is found.
                long lastEndTime = sleepReportDayModel.getItem().getStartTime();
                queryList(lastEndTime, false);
            }
        });
    }

    @Override
    protected void handler(int code) {

    }

    @Subscribe
    public void subString(String action) {
        // user.reload.report.data refetches the member and rebuilds the list only while a view
        // exists; user.clear.all.list drops the member and empties the list, after which queries
        // show the empty layout until a reload.
        switch (action) {
            case "user.reload.report.data":
                try {
                    member = BaseApplicationLike.getInstance().getMember();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mListItems.clear();
                if (null != getView()) {
                    queryList(0, true);
                }
                break;
            case "user.clear.all.list":
                member = null;
                mListItems.clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    //判断是否已经添加了标题
    private boolean hasAlreadyAddTitle(String targetYearMonth) {
        return getTitleItemPosition(targetYearMonth) != -1;
    }

    //获取"标题"item的位置
    private int getTitleItemPosition(String targetYearMonth) {
        // Returns the index in mListItems of the title whose year-month matches, or -1 for an
        // empty key, no titles or no match.
        if (TextUtils.isEmpty(targetYearMonth)) {
            return -1;
        }
        List<SleepReportTitleModel> result = new ArrayList<>();
        for (Object listItem : mListItems) {
            if (listItem instanceof SleepReportTitleModel) {
                SleepReportTitleModel model = (SleepReportTitleModel) listItem;
                result.add(model);
            }
        }

        if (result.isEmpty()) {
            return -1;
        }

        SleepReportTitleModel model = null;
        for (SleepReportTitleModel item : result) {
            if (targetYearMonth.equals(item.getYearMonth())) {
                model = item;
                break;
            }
        }
        if (null == model) {
            return -1;
        }
        return mListItems.indexOf(model);
    }

    //判断是否已经添加了本周概览模块
    private boolean hasAddReportWeekOverview() {
        for (Object listItem : mListItems) {
            if (listItem instanceof SleepReportWeekOverviewModel) {
                return true;
            }
        }
        return false;
    }

    /**
     * Day items in list order; the last one supplies the load-more bound.
     */
    private List<SleepReportDayModel> getSleepReportDayList() {
        List<SleepReportDayModel> result = new ArrayList<>();
        for (Object listItem : mListItems) {
            if (listItem instanceof SleepReportDayModel) {
                SleepReportDayModel model = (SleepReportDayModel) listItem;
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Only day items whose selection flag was set by taps in edit mode.
     */
    private List<SleepReportDayModel> getSelectSleepReportDayList() {
        List<SleepReportDayModel> result = new ArrayList<>();
        for (Object listItem : mListItems) {
            if (listItem instanceof SleepReportDayModel) {
                SleepReportDayModel model = (SleepReportDayModel) listItem;
                if (model.isSelect()) result.add(model);
            }
        }
        return result;
    }

    /**
     * Returns the title row object itself, for removal, or null when the key is empty or no title
     * matches.
     */
    private SleepReportTitleModel getTargetTitleItem(String targetYearMonth) {
        if (TextUtils.isEmpty(targetYearMonth)) {
            return null;
        }
        SleepReportTitleModel model = null;
        for (Object listItem : mListItems) {
            if (listItem instanceof SleepReportTitleModel) {
                model = (SleepReportTitleModel) listItem;
                if (targetYearMonth.equals(model.getYearMonth())) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Each month touched by a deletion appears once; the order of the returned list is not
     * defined.
     */
    private List<String> distinctDayReportYearMonth(List<SleepReportDayModel> dayModels) {
        Set<String> set = new HashSet<>();
        for (SleepReportDayModel dayModel : dayModels) {
            set.add(dayModel.getYearMonth());
        }
        return new ArrayList<>(set);
    }

    /**
     * True if any remaining day item still belongs to the month, in which case its title must
     * stay.
     */
    private boolean isExistTargetYearMonthItem(String targetYearMonth) {
        if (TextUtils.isEmpty(targetYearMonth)) {
            return false;
        }
        List<SleepReportDayModel> dayList = getSleepReportDayList();
        for (SleepReportDayModel model : dayList) {
            if (targetYearMonth.equals(model.getYearMonth())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks each record deleted and in need of sync inside one Realm transaction, rather than
     * removing it. The commit sits in finally, so it also runs if an update throws. Afterwards the
     * items leave mListItems, and any month left without day items loses its title row.
     */
    public void deleteDayReportList(List<SleepReportDayModel> deleteItems) {
        if (deleteItems.isEmpty()) {
            return;
        }
        mRealm.beginTransaction();
        try {
            ArrayList<SleepRecordRealm> updateItemList = new ArrayList<>();
            for (SleepReportDayModel model : deleteItems) {
                SleepRecordRealm item = model.getItem();
                item.setDelete(1);
                item.setNeedSync(true);
                updateItemList.add(item);
            }
            mRealm.insertOrUpdate(updateItemList);
        } finally {
            mRealm.commitTransaction();
        }

        //步骤1：从mListItems中移除已经删除的元素
        mListItems.removeAll(deleteItems);
        //步骤2：判断被删除日报的所有年份月份，如果集合中没有对应的日报数据要从集合中移除标题item
        List<String> yearMonthList = distinctDayReportYearMonth(deleteItems);
        for (String yearMonth : yearMonthList) {
            if (isExistTargetYearMonthItem(yearMonth)) {
                continue;
            }
            SleepReportTitleModel targetTitleItem = getTargetTitleItem(yearMonth);
            if (null != targetTitleItem) {
                mListItems.remove(targetTitleItem);
            }
        }
        mAdapter.notifyDataSetChanged();
        Utils.showToast(ContextUtils.getApp(), R.string.str_delete_success);
    }

    @Subscribe
    public void subSleepReportOptionEvent(SleepReportOptionEvent event) {
        // Type 1 deletes the selected reports once the user confirms in DeleteReportDialog; the
        // selection is captured before the dialog opens, so the confirmation deletes exactly those
        // items. Type 2 leaves edit mode and first clears all selections if the event asks for it.
        if (1 == event.getType()) {
            final List<SleepReportDayModel> selectReportDayList = getSelectSleepReportDayList();
            if (selectReportDayList.isEmpty()) {
                Utils.showToast(ContextUtils.getApp(), "至少选中一项报告");
                return;
            }
            DeleteReportDialog dialog = new DeleteReportDialog(getContext());
            dialog.setOnActionCallback(new DeleteReportDialog.OnActionCallback() {
                @Override
                public void onClickDelete() {
                    deleteDayReportList(selectReportDayList);
                }
            });
            dialog.show();
        } else if (2 == event.getType()) {
            if (event.isClearSelect()) {
                List<SleepReportDayModel> dayList = getSleepReportDayList();
                for (SleepReportDayModel model : dayList) {
                    model.setSelect(false);
                }
            }
            mAdapter.setEditMode(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null when there is no member or when SleepDetectUtils has no report for the week
     * starting at this Monday.
     */
    private SleepReportModel getWeekMonthSleepReport() {
        if (null == member) {
            return null;
        }
        Date now = new Date();
        // The Monday keeps the current time of day, because getThisWeekMonday does not reset the
        // hours.
        Date thisWeekMonday = getThisWeekMonday(now);
        SleepReportModel model = SleepDetectUtils.getThisWeekSleepReportModel(getContext(), thisWeekMonday.getTime());
        if (null == model) {
            return null;
        }
        return model;
    }

    /**
     * Sleep time is labeled 小时 and fall-asleep time 分钟; the text label and the emoji both come
     * from the regularity level.
     */
    private SleepReportWeekOverviewModel reportToOverviewModel(SleepReportModel sleepReport) {
        int emojiRes = getRegularityLevelEmoji(sleepReport.getRegularitylevel());
        return new SleepReportWeekOverviewModel(
                sleepReport.getAvgfallsleep(),
                sleepReport.getAvgwakeuptime(),
                sleepReport.getAvgsleeptime(),
                "小时",
                sleepReport.getAvgfallasleeptime(),
                "分钟",
                sleepReport.getAvgsleepscore(),
                getAvgSleepScoreStr(sleepReport.getRegularitylevel()),
                emojiRes);
    }

    /**
     * Moves the date back to the Monday of its Monday-to-Sunday week and keeps the time of day.
     * Sunday is first stepped back to Saturday, because Calendar counts Sunday as 1. For a Sunday
     * this gives Saturday, 7, so 2 minus 7 moves back 5 more days, six days before the original
     * date; a Wednesday, 4, moves back 2 days.
     */
    public static Date getThisWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 若为星期天，则日期减1
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DATE, -1);
        }
        // 星期一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);//获得当前日期是一个星期的第几天
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day_of_week);//回退到本周一
        return cal.getTime();
    }

    /**
     * Maps regularity levels 1 to 5 to rating words from best to worst; any other level gives
     * ----.
     */
    private String getAvgSleepScoreStr(int regularityLevel) {
        String levelStr = "----";
        switch (regularityLevel) {
            case 1:
                levelStr = "优";
                break;
            case 2:
                levelStr = "良";
                break;
            case 3:
                levelStr = "一般";
                break;
            case 4:
                levelStr = "差";
                break;
            case 5:
                levelStr = "极差";
                break;
        }
        return levelStr;
    }

    /**
     * Only levels 1 and 2 get their own emoji; every other level, including unknown ones, shows
     * the bad one.
     */
    private int getRegularityLevelEmoji(int regularityLevel) {
        int sleepEmoji = R.mipmap.ic_report_overview_emoji_level_bad;
        switch (regularityLevel) {
            case 1:
                sleepEmoji = R.mipmap.sleep_report_overview_emoji_level_perfect;
                break;
            case 2:
                sleepEmoji = R.mipmap.ic_report_overview_emoji_level_great;
                break;
            default:
                sleepEmoji = R.mipmap.ic_report_overview_emoji_level_bad;
        }
        return sleepEmoji;
    }
}

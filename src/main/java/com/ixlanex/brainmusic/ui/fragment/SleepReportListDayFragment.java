/*
 * Shows the signed-in member's sleep records from Realm in a list grouped by month, loading one
 * month at a time through SleepReportDao. Each query appends a month group to the shared list and
 * keeps stepping back a month until at least ten records are loaded or no older records exist.
 * Load-more continues from the oldest loaded record, and pull-to-refresh clears the list and
 * starts again from 0. Otto events reload or clear the list, forward edit actions to the adapter,
 * and recolor the visible rows after a theme change.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepReportDayListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepReportMonthDayData;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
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
import java.util.List;

public class SleepReportListDayFragment extends BaseHandlerFragment {

    /**
     * Opened when the fragment object is constructed, not when its view is created, and closed in
     * onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();

    // bound by SleepReportListDayFragment$$ViewBinder
    MyRecyclerView rvList;
    StressRefreshLayout refreshView;
    private SleepReportDayListAdapter adapter;
    /**
     * Month groups shown by the adapter; queryList only appends, so callers clear it before a
     * fresh load and then call notifyDataSetChanged.
     */
    private List<SleepReportMonthDayData> list = new ArrayList<>();
    private SleepReportDao sleepReportDao;
    private SimpleDateFormat monthFormat;
    /**
     * Stays null when no member could be read or after "user.clear.all.list"; queryList then loads
     * nothing and only ends the refresh.
     */
    private Member member;

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_report_list_day;
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    public void onDestroy() {
        // The check avoids closing a Realm that is already closed.
        if (realm!=null&&!realm.isClosed()) realm.close();
        super.onDestroy();
    }

    public static SleepReportListDayFragment newInstance(){
        return new SleepReportListDayFragment();
    }

    @Subscribe
    public void subDarkMode(DarkMode mode){
        toggleThemeSetting();
    }

    /**
     * Resolves the current theme's attributes to color resource ids and applies them to the rows
     * now attached to the RecyclerView.
     */
    private void toggleThemeSetting(){
        TypedValue typedValue = new TypedValue();
        TypedValue typedValueTextView = new TypedValue();
        TypedValue typedValueAlarmTitle = new TypedValue();
        TypedValue typedValueSettingText = new TypedValue();
        TypedValue typedValueTopItem = new TypedValue();
        TypedValue typedValueTextCell = new TypedValue();
        TypedValue typedValueTimeText = new TypedValue();
        TypedValue typedValueSubText = new TypedValue();
        TypedValue typedValueBigImg = new TypedValue();
        TypedValue typedValueTextTitle = new TypedValue();
        TypedValue typedValueTextContext = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        // With resolveRefs true, resourceId holds the color resource that ContextCompat.getColor
        // reads below.
        theme.resolveAttribute(R.attr.color_main_list_text,typedValue,true);
        theme.resolveAttribute(R.attr.textSecondary,typedValueTextView,true);
        theme.resolveAttribute(R.attr.color_no_wake_alarm_title,typedValueAlarmTitle,true);
        theme.resolveAttribute(R.attr.color_setting_text,typedValueSettingText,true);
        theme.resolveAttribute(R.attr.article_list_top_color,typedValueTopItem,true);
        theme.resolveAttribute(R.attr.wheelTextColor,typedValueTextCell,true);
        theme.resolveAttribute(R.attr.color_setting_text,typedValueTimeText,true);
        theme.resolveAttribute(R.attr.color_setting_text,typedValueSubText,true);
        theme.resolveAttribute(R.attr.sleep_prepare_icon_tint,typedValueBigImg,true);
        theme.resolveAttribute(R.attr.sleep_prepare_text_big,typedValueTextTitle,true);
        theme.resolveAttribute(R.attr.sleep_prepare_text,typedValueTextContext,true);

        // getChildCount counts only the row views currently laid out, not every adapter item.
        int childCount = rvList.getChildCount();
        for (int i = 0; i < childCount; i ++){
            // A row lacking one of these ids or of another view type throws here and is skipped,
            // keeping any colors it already received.
            try {
                ViewGroup viewGroup = (ViewGroup) rvList.getChildAt(i);
                RoundCornerRelativeLayout cardLayout = viewGroup.findViewById(R.id.layout_card);
                cardLayout.setBgColor(ContextCompat.getColor(getContext(),typedValueTopItem.resourceId));
                ImageView imgMoon = viewGroup.findViewById(R.id.img_moon);
                imgMoon.setColorFilter(ContextCompat.getColor(getContext(),typedValueBigImg.resourceId));
                TextView tvDate = viewGroup.findViewById(R.id.tv_date);
                tvDate.setTextColor(ContextCompat.getColor(getContext(),typedValueTextTitle.resourceId));
                TextView tvTimeSpan = viewGroup.findViewById(R.id.tv_time_span);
                tvTimeSpan.setTextColor(ContextCompat.getColor(getContext(),typedValueTextTitle.resourceId));
                TextView tvSumTime = viewGroup.findViewById(R.id.tv_sum_time);
                tvSumTime.setTextColor(ContextCompat.getColor(getContext(),typedValueTextContext.resourceId));
                TextView tvSumSnoring = viewGroup.findViewById(R.id.tv_sum_snoring);
                tvSumSnoring.setTextColor(ContextCompat.getColor(getContext(),typedValueTextContext.resourceId));
                ImageView imgSnoring = viewGroup.findViewById(R.id.img_snoring);
                imgSnoring.setColorFilter(ContextCompat.getColor(getContext(),typedValueTextContext.resourceId));
            }catch (Exception e){

            }
        }
        refreshRecyclerView(rvList);
    }

    @Override
    protected void initView() {
        sleepReportDao = new SleepReportDao(getContext());
        // The pattern comes from a string resource and formats each month group's label.
        monthFormat = new SimpleDateFormat(getResources().getString(R.string.str_sleep_time_format_Month));
        // If getMember throws, member stays null and the first queryList only ends the refresh.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        }catch (Exception e){
            e.printStackTrace();
        }
        adapter = new SleepReportDayListAdapter(getContext(),list);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // 0 is the start-time cursor for the first page; pull-to-refresh uses the same value.
        queryList(0);
        OttoBus.getInstance().register(this);
    }

    @Subscribe
    public void subString(String msg){
        // A String switch matches by equals, so unknown messages fall through and are ignored; a
        // null message would throw NullPointerException.
        switch (msg){
            case "user.reload.report.data":
                try {
                    member = BaseApplicationLike.getInstance().getMember();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The list must be emptied first because queryList appends groups.
                list.clear();
                queryList(0);
                break;
            case "user.clear.all.list":
                member = null;
                // No query follows, so the list is shown empty until the next reload.
                list.clear();
                adapter.notifyDataSetChanged();
                break;
            case "sleepReportListDeleteSelectItem":
                adapter.deleteSelect();
                break;
            case "startEditSleepReportList":
                adapter.removeAllSelect();
                break;
            case "finishEditSleepReportList":
                adapter.setEditMode(false);
                break;
        }
    }

    /**
     * Loads one month per call and calls itself until the list totals at least ten records.
     * Example: the first month returns 4 records (total 4), so it recurses with the oldest start
     * time; the previous month returns 7 (total 11), and the adapter is notified. It also stops
     * when the older-records query returns nothing.
     */
    private void queryList(long startTime){
        if (member==null) {
            refreshView.refreshComplete();
            return;
        }
        // Only the first returned record is used, to pick which month to load next.
        RealmList<SleepRecordRealm> realmResults1 = sleepReportDao.queryLessThanStartTime(startTime,member.getId());
        // Nothing older remains, so the adapter is notified to show every group gathered so far,
        // including those added by earlier recursive calls.
        if (realmResults1.size()==0){
            refreshView.refreshComplete();
            adapter.notifyDataSetChanged();
        }else {
            RealmList<SleepRecordRealm> realmList = new RealmList<>();
            // Fetches every record in the month of that record's start time.
            realmList.addAll(sleepReportDao.queryMonthlyByStartTime(realmResults1.first().getStartTime(),member.getId()));
            if (realmList.size() == 0) {
                refreshView.refreshComplete();
                return;
            }
            // Fills each record's parsed fields from its stored JSON strings; each parse is caught
            // on its own, so bad JSON only skips that one setter.
            for (SleepRecordRealm recordRealm : realmList) {
                try {
                    recordRealm.setVoiceAnalyzeItem(JSON.parseObject(recordRealm.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class));
                } catch (Exception e) {

                }
                try {
                    recordRealm.setActionItems(JSON.parseArray(recordRealm.getActionItemsJSON(), SleepDetectStopData.class));
                } catch (Exception e) {

                }
                try {
                    recordRealm.setVoiceItems(JSON.parseArray(recordRealm.getVoiceItemsJSON(), VoiceItem.class));
                } catch (Exception e) {

                }
            }

            // The group's label is the month of its first record's start time.
            Calendar startTimeCalendar = Calendar.getInstance();
            startTimeCalendar.setTimeInMillis(realmList.get(0).getStartTime());
            list.add(new SleepReportMonthDayData(realmList, monthFormat.format(startTimeCalendar.getTimeInMillis())));
            // The total covers every group in the list, not just the one just added.
            int lengthCount = 0;
            for (SleepReportMonthDayData data : list) {
                lengthCount += data.getList().size();
            }
            refreshView.refreshComplete();
            if (lengthCount < 10) {
                // fewer than 10 records loaded: continue with the month before the oldest record
                RealmList<SleepRecordRealm> sleepRecordRealmList =
                        list.get(list.size() - 1).getList();
                queryList(sleepRecordRealmList.get(list.get(list.size() - 1).getList().size() - 1)
                        .getStartTime());
            } else {
                // The adapter is notified once, when the threshold is met; shorter loads reach it
                // in a later recursive call or in the empty-result branch.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void setListener() {
        refreshView.setPtrHandler(refreshHandler);
        // Uses the start time of the last record in the last group as the cursor for the next
        // older page.
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try{
                    if (list.size()>0){
                        queryList(list.get(list.size()-1).getList().get(list.get(list.size()-1).getList().size()-1).getStartTime());
                    }
                }catch (ArrayIndexOutOfBoundsException e){
                    return;
                }
            }
        });
    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The adapter is notified before reloading, so old rows disappear even if the query
            // then finds nothing.
            list.clear();
            adapter.notifyDataSetChanged();
            queryList(0);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated view binder, which fills rvList and refreshView; they are null before
        // this.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null after the view is destroyed.
        ButterKnife.unbind(this);
    }
}

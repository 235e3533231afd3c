/*
 * Shows a sleep report screen built from a three-page pager for day, week and month, with a
 * matching row of tab labels and underlines, share and menu icons, and an empty view for users
 * without usable records. Views come from the ButterKnife binder in onCreateView and must be bound
 * before initView builds the tag arrays and pager adapter. setListener keeps the tab highlight in
 * step with the page. Coordination runs over the Otto bus: the fragment posts string events for
 * menu, reload and detect-sleep jumps, and it reacts to string, ActionJump and DarkMode events. A
 * Realm held for the fragment's lifetime backs the record check in onResume.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.ActionJump;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.view.BreatheViewPager;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepReportPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.GeneralImageDialog;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

public class SleepReportFragment extends BaseHandlerFragment {
    /**
     * Request code passed to LoginUtils.doLogin and matched again in onActivityResult, so both
     * values must stay equal.
     */
    private static final int LOGIN_REQUEST = 271;
    // views are bound by SleepReportFragment$$ViewBinder
    TextView tvToggleDay;
    View viewUnderlineDay;
    RelativeLayout tvGoDay;
    TextView tvToggleWeek;
    View viewUnderlineWeek;
    RelativeLayout tvGoWeek;
    TextView tvToggleMonth;
    View viewUnderlineMonth;
    RelativeLayout tvGoMonth;
    BreatheViewPager vpSleepReportList;
    MyImageView imgBrainShare;
    LinearLayout layoutMenuShare;
    MyImageView imgMenuLeft;
    LinearLayout layoutImgMenu;
    RelativeLayout layoutRoot;
    TextView tvAlarmTitle;
    TextView tvEmptyViewAddNew;
    LinearLayout layoutEmptyView;
    /**
     * Index i in tags and in tagsLines belongs to pager page i, in day, week, month order;
     * setPagerPosition relies on this pairing.
     */
    private TextView[] tags;
    private View[] tagsLines;
    private SleepReportPagerAdapter adapter;
    /**
     * Opened when the fragment object is constructed and closed in onDestroy, so queries in
     * onResume always run against a live instance.
     */
    private Realm realm = Realm.getDefaultInstance();
    private Member member;
    /**
     * Once onResume finds records, this stays true and later resumes skip the query. Only the
     * "user.clear.all.list" event resets it.
     */
    private boolean hasData = false;
    private boolean darkMode;
    @Subscribe
    public void subDarkMode(DarkMode darkModee){
        darkMode = darkModee.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * Shows an informational dialog built from two string resources. Both callbacks are empty, so
     * neither commit nor dismiss triggers anything in this fragment.
     */
    void showTips() {
        GeneralImageDialog generalImageDialog = new GeneralImageDialog(getContext(),
                getStringRes(R.string.str_sleep_report_dialog_title),
                getStringRes(R.string.str_sleep_record_dialog_desc),
                "",
                null,
                false,
                new GeneralImageDialog.OnClickListener() {
                    @Override
                    public void onClickCommit(Object o, GeneralImageDialog dialog) {
                    }

                    @Override
                    public void onClickDismiss(Object o) {
                    }
                });
        generalImageDialog.show();
    }
    /**
     * Resolves theme attributes against the activity's current theme and applies the referenced
     * colour and background resources to the menu icon, root, tab labels and title. Because
     * resourceId is read, each attribute must point at a resource.
     */
    private void toggleThemeSetting() {
        TypedValue textSecondary = new TypedValue();
        TypedValue mainListText = new TypedValue();
        TypedValue noWakeAlarmTitle = new TypedValue();
        TypedValue settingText = new TypedValue();
        TypedValue sleepMainItemBg = new TypedValue();
        TypedValue wheelTextColor = new TypedValue();
        TypedValue settingText1 = new TypedValue();
        TypedValue menuBg = new TypedValue();
        TypedValue sleepPrepareTextBig = new TypedValue();
        TypedValue sleepStrokeButton = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_main_list_text, mainListText, true);
        theme.resolveAttribute(R.attr.textSecondary, textSecondary, true);
        theme.resolveAttribute(R.attr.color_no_wake_alarm_title, noWakeAlarmTitle, true);
        theme.resolveAttribute(R.attr.color_setting_text, settingText, true);
        theme.resolveAttribute(R.attr.color_sleep_main_item_bg, sleepMainItemBg, true);
        theme.resolveAttribute(R.attr.wheelTextColor, wheelTextColor, true);
        theme.resolveAttribute(R.attr.color_setting_text, settingText1, true);
        theme.resolveAttribute(R.attr.color_menu_bg2, menuBg, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text_big, sleepPrepareTextBig, true);
        theme.resolveAttribute(R.attr.sleep_stroke_button, sleepStrokeButton, true);

        imgMenuLeft.setColorFilter(ContextCompat.getColor(getContext(), mainListText.resourceId));
        layoutRoot.setBackgroundResource(menuBg.resourceId);
        tvToggleDay.setTextColor(ContextCompat.getColor(getContext(), mainListText.resourceId));
        tvToggleMonth.setTextColor(ContextCompat.getColor(getContext(), mainListText.resourceId));
        tvToggleWeek.setTextColor(ContextCompat.getColor(getContext(), mainListText.resourceId));
        tvAlarmTitle.setTextColor(ContextCompat.getColor(getContext(), textSecondary.resourceId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
            OttoBus.getInstance().post("SleepReportJumpDetectSleep");
        }
    }

    public void onClickMenuLeft() {
        OttoBus.getInstance().post("onClickMenuLeft");
    }

    public static SleepReportFragment newInstance() {
        SleepReportFragment fragment = new SleepReportFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        if (null != realm && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!hasData) { //未登录状态下 显示提示登录，加载没获取到，也显示提示登录
            if (member == null) {
                layoutEmptyView.setVisibility(View.VISIBLE);
            } else {
                // Counts this user's records whose delete field is 0 and whose duration exceeds 10
                // * 60 * 1000 = 600,000 ms, so a ten-minute record is excluded and a
                // ten-minute-one-second one counts.
                RealmResults<SleepRecordRealm> sleepRecordRealmRealmResults = realm.where(SleepRecordRealm.class)
                    .equalTo("delete", 0)
                    .equalTo("userId", member.getId())
                    .greaterThan("duration", 10 * 60 * 1000L)
                    .findAll();
                if (sleepRecordRealmRealmResults.size() == 0)
                    layoutEmptyView.setVisibility(View.VISIBLE);
                else {
                    // Asks other listeners to reload report data before the empty view is hidden.
                    // The hasData flag then stops this from repeating on every resume.
                    OttoBus.getInstance().post("user.reload.report.data");
                    layoutEmptyView.setVisibility(View.GONE);
                    hasData = true;
                }
            }
        }
    }

    @Subscribe
    public void subString(String str) {
        switch (str) {
            case "user.clear.all.list":
                member = null;
                hasData = false;
                layoutEmptyView.setVisibility(View.VISIBLE);
                break;
            // While the report list is being edited, paging is locked. onPageSelected and
            // onClickTag both check isCanScroll and do nothing until editing finishes.
            case "startEditSleepReportList":
                vpSleepReportList.setCanScroll(false);
                break;
            case "finishEditSleepReportList":
                vpSleepReportList.setCanScroll(true);
                break;
        }
    }

    @Subscribe
    public void onBindActionJump(ActionJump actionJump) {
        // Action codes 10004, 10005 and 10006 select pages 0, 1 and 2 with animation. Any other
        // code is ignored, and unlike onClickTag this does not check isCanScroll.
        switch (actionJump.getAction()) {
            case 10004:
                vpSleepReportList.setCurrentItem(0, true);
                break;
            case 10005:
                vpSleepReportList.setCurrentItem(1, true);
                break;
            case 10006:
                vpSleepReportList.setCurrentItem(2, true);
                break;
        }
    }

    @Override
    protected void initView() {
        tags = new TextView[]{tvToggleDay, tvToggleWeek, tvToggleMonth};
        tagsLines = new View[]{viewUnderlineDay, viewUnderlineWeek, viewUnderlineMonth};
        // On API levels above KITKAT, top padding equal to the status-bar height keeps the content
        // below the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            layoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        adapter = new SleepReportPagerAdapter(getChildFragmentManager());
        vpSleepReportList.setAdapter(adapter);
        // A limit of 3 is more than the two neighbours any of the three pages has, so all three
        // report pages stay in memory once created.
        vpSleepReportList.setOffscreenPageLimit(3);
        tvEmptyViewAddNew.setText("开始记录");
    }

    @Override
    protected void setListener() {
        vpSleepReportList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tab highlight only follows page changes while scrolling is allowed.
                if (vpSleepReportList.isCanScroll())
                    setPagerPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Binding right after super inflates the view fills every field the rest of the fragment uses.
     * onDestroyView undoes it through unbind.
     */
    @Override public View onCreateView(LayoutInflater inflaterlater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflaterlater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Highlights the tab at pagerPosition and dims the rest. For position 1, the week label gets
     * alpha 1 and a visible underline, while day and month get alpha 0.4 and invisible underlines,
     * which keep their layout space.
     */
    private void setPagerPosition(int pagerPosition) {
        for (int i = 0; i < tags.length; i++) {
            if (i == pagerPosition) {
                tags[i].setAlpha(1f);
                tagsLines[i].setVisibility(View.VISIBLE);
            } else {
                tags[i].setAlpha(0.4f);
                tagsLines[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Maps each tab container's id to its page index. It does nothing while editing has disabled
     * scrolling.
     */
    public void onClickTag(View view){
        switch (view.getId()) {
            case R.id.tv_go_day:
                if (vpSleepReportList.isCanScroll())
                    vpSleepReportList.setCurrentItem(0, true);
                break;
            case R.id.tv_go_week:
                if (vpSleepReportList.isCanScroll())
                    vpSleepReportList.setCurrentItem(1, true);
                break;
            case R.id.tv_go_month:
                if (vpSleepReportList.isCanScroll())
                    vpSleepReportList.setCurrentItem(2, true);
                break;
        }
    }

    /**
     * Logged-in users go straight to the detect-sleep jump. Others start the login flow, which
     * posts the same event on success.
     */
    public void onClickReload(){
        if (FenroRenUtils.isLogin()) OttoBus.getInstance().post("SleepReportJumpDetectSleep");
        else loginRequest();
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_report;
    }

    @Override
    protected void handler(int msg) {

    }

    /**
     * LoginUtils drives the loading dialog through these callbacks. A login that fails leaves the
     * screen unchanged.
     */
    private void loginRequest() {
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
                // Same event as the RESULT_OK branch of onActivityResult, so either completion
                // path leads to the detect-sleep screen.
                OttoBus.getInstance().post("SleepReportJumpDetectSleep");
            }

            @Override
            public void loginFail() {
            }
        }, LOGIN_REQUEST);
    }
}

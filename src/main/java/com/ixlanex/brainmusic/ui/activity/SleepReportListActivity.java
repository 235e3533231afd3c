/*
 * Hosts a three-page pager of sleep reports with day, week and month tabs, an empty-state prompt
 * and a bottom edit bar. Its view fields are assigned by the ViewBinder. onCreate sets the theme
 * and layout and registers on the Otto bus, while initView and setListener build the pager
 * adapter, the tab arrays and the page listener. Coordination with the pages runs through bus
 * strings: this activity posts edit commands and reload requests, and it receives edit start, edit
 * finish and list-clear notices that lock the pager and toggle the edit bar. onResume chooses
 * between the empty view and a reload from the current member and the hasData flag.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.ActionJump;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.BreatheViewPager;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepReportPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.NapTipDialog;
import com.squareup.otto.Subscribe;

public class SleepReportListActivity extends BaseHandlerFragmentActivity {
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
    RelativeLayout layoutEditSleepReport;
    LinearLayout layoutSleepReportDelete;
    LinearLayout layoutSleepReportExitEdit;

    /**
     * Fixed at true, so onCreate picks the dark theme and initView requests a non-light status
     * bar.
     */
    private boolean darkMode = true;
    /**
     * Parallel arrays indexed by pager page: 0 day, 1 week, 2 month, matching the positions used
     * by onClickTag.
     */
    private TextView tags[];
    private View tagsLines[];
    /**
     * Set once a reload has been requested, so later onResume calls skip the check; the list-clear
     * bus message resets it.
     */
    private boolean hasData = false;
    /**
     * Request code handed to LoginUtils and matched in onActivityResult.
     */
    private static final int LOGIN_REQUEST = 0x10f;
    private SleepReportDao sleepReportDao;

    private Member member;
    /**
     * Initial pager page from the intent extra, defaulting to 0 (day).
     */
    private int jumpType = 0;

    public void onClickBack() {
        finish();
    }

    void showTips() {
        NapTipDialog napTipDialog = new NapTipDialog(this, getStringRes(R.string.str_sleep_report_dialog_title), getStringRes(R.string.str_sleep_record_dialog_desc), R.mipmap.fenroren_windows_img_sound);
        napTipDialog.show();
    }

    /**
     * Only posts a bus string; the listening pages perform the actual exit or delete. Any other id
     * does nothing.
     */
    public void onClickSleepReportEditButton(View view) {
        switch (view.getId()) {
            case R.id.layout_full_list_exit_edit:
                OttoBus.getInstance().post("finishEditSleepReportList");
                break;
            case R.id.layout_full_list_delete:
                OttoBus.getInstance().post("sleepReportListDeleteSelectItem");
                break;
        }
    }

    /**
     * Signed-in users go straight to NewSleepRunActivity; otherwise login runs first, and a
     * successful login opens the same screen.
     */
    public void onClickDetectSleep() {
        if (FenroRenUtils.isLogin()) {
            startActivity(new Intent(this, NewSleepRunActivity.class));
        } else {
            loginRequest();
        }
    }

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
                startActivity(new Intent(SleepReportListActivity.this, NewSleepRunActivity.class));
            }

            // A failed login leaves the user on this screen with no further action.
            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    /**
     * A RESULT_OK for the login request is broadcast on the bus instead of being handled here;
     * other request codes and results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                OttoBus.getInstance().post("SleepReportJumpDetectSleep");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failure reading the member is only logged, leaving member at its previous value, which
        // may be null.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs only until a reload has been requested. Example: a member exists and
        // isLimitSleepReportByUserIdExist returns false, so the reload string is posted, the empty
        // view hides and hasData becomes true, and the next resume skips this block. If the check
        // returns true, or there is no member, the empty view shows and the check repeats on every
        // resume.
        if (!hasData) {
            if (member != null) {
                if (sleepReportDao.isLimitSleepReportByUserIdExist(member.getId())) {
                    layoutEmptyView.setVisibility(View.VISIBLE);
                } else {
                    OttoBus.getInstance().post("user.reload.report.data");
                    layoutEmptyView.setVisibility(View.GONE);
                    hasData = true;
                }
            } else {
                layoutEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Subscribed so dark mode events are received, but the body does nothing.
     */
    @Subscribe
    public void subDarkMode(DarkMode mode) {

    }

    /**
     * Strings without a case are ignored. Because onClickSleepReportEditButton posts
     * finishEditSleepReportList, pressing exit-edit also unlocks the pager and hides the edit bar
     * here, since this activity is itself a registered subscriber.
     */
    @Subscribe
    public void subString(String s){
        switch (s){
            case "user.clear.all.list":
                // Clearing member and hasData makes the next onResume run the data check again.
                member = null;
                hasData = false;
                layoutEmptyView.setVisibility(View.VISIBLE);
                break;
            case "startEditSleepReportList":
                // Locking the pager also blocks tab taps and the page-change highlight, both of
                // which check isCanScroll.
                vpSleepReportList.setCanScroll(false);
                layoutEditSleepReport.setVisibility(View.VISIBLE);
                break;
            case "finishEditSleepReportList":
                vpSleepReportList.setCanScroll(true);
                layoutEditSleepReport.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe
    public void onBindActionJump(ActionJump actionJump){
        // Action codes 10004, 10005 and 10006 select pages 0, 1 and 2 with smooth scrolling; any
        // other code is ignored.
        switch (actionJump.getAction()){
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
        // The DAO must exist before onResume queries it.
        sleepReportDao = new SleepReportDao(this);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tags = new TextView[]{tvToggleDay, tvToggleWeek, tvToggleMonth};
        tagsLines = new View[]{viewUnderlineDay, viewUnderlineWeek, viewUnderlineMonth};
        SleepReportPagerAdapter adapter = new SleepReportPagerAdapter(getSupportFragmentManager());
        vpSleepReportList.setAdapter(adapter);
        // A limit of 3 keeps all three report pages retained while switching tabs.
        vpSleepReportList.setOffscreenPageLimit(3);
        // Read here so setListener can open that page.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        tvEmptyViewAddNew.setText("赶紧去记录吧");
    }

    @Override
    protected void setListener() {
        vpSleepReportList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The tab highlight follows the page only while scrolling is allowed, so in edit mode
            // it stays as it was.
            @Override
            public void onPageSelected(int position) {
                if (vpSleepReportList.isCanScroll()) {
                    setPagerPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the listener is attached, so a jump to another page can update the tab
        // highlight through onPageSelected.
        vpSleepReportList.setCurrentItem(jumpType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so it applies to the inflated layout.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.fragment_sleep_report);
        // Paired with the unregister call in onDestroy; without that pairing the bus would keep
        // delivering to a destroyed activity.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void onDestroy() {
        OttoBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Example: pos 1 gives the week label full alpha and a visible underline, while day and month
     * drop to 0.4 alpha and their underlines turn invisible but still take up space.
     */
    private void setPagerPosition(int pos) {
        for (int i = 0; i < tags.length; i++) {
            if (i == pos) {
                tags[i].setAlpha(1.0f);
                tagsLines[i].setVisibility(View.VISIBLE);
            } else {
                tags[i].setAlpha(0.4f);
                tagsLines[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Taps are ignored while the pager is locked for editing.
     */
    public void onClickTag(View view) {
        switch (view.getId()) {
            case R.id.tv_go_day:
                if (vpSleepReportList.isCanScroll()) {
                    vpSleepReportList.setCurrentItem(0, true);
                }
                break;
            case R.id.tv_go_week:
                if (vpSleepReportList.isCanScroll()) {
                    vpSleepReportList.setCurrentItem(1, true);
                }
                break;
            case R.id.tv_go_month:
                if (vpSleepReportList.isCanScroll()) {
                    vpSleepReportList.setCurrentItem(2, true);
                }
                break;
        }
    }
}

/*
 * Shows a full-screen, see-through weekday picker whose seven day labels toggle a shared list of
 * choice flags. The flags come first from the saved-instance bundle, otherwise from the
 * "repeat_json" intent extra, and fall back to a default list when parsing yields nothing. Every
 * tap flips one flag and repaints all the labels in theme colors. Save returns the encoded list as
 * a RESULT_OK extra. Tapping outside the card or pressing back also broadcasts
 * "action_finish_caller" before closing.
 */
package com.fenroren.purealarmclock.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.AppBroadcastManager;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.purealarmclock.R;
import com.jaeger.library.StatusBarUtil;

import java.util.Arrays;
import java.util.List;

public class RepeatSettingCustomActivity extends BaseActivity {
    /**
     * Used only for the saved-instance bundle; the intent extra and the result extra both use
     * "repeat_json".
     */
    private static final String KEY_REPEAT_JSON = "key_repeat_json";

    private View vRoot;
    private RoundCornerRelativeLayout vBg;
    private IconFontTextView vBackIcon;
    private TextView vTitle;
    private TextView vSave;
    private TextView vWeek1;
    private TextView vWeek2;
    private TextView vWeek3;
    private TextView vWeek4;
    private TextView vWeek5;
    private TextView vWeek6;
    private TextView vWeek7;
    /**
     * One flag per day label: index i drives vWeek(i+1). It stays null until setData fills it, and
     * it is written back to the bundle in onSaveInstanceState.
     */
    private List<Boolean> mChooseWeekChooseList;
    private boolean isDarkTheme;

    @Override
    protected int initLayoutResId() {
        return R.layout.pure_alarm_clock_activity_repeat_setting_custom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature only works before the window content is set, so these window calls must
        // come before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        super.onCreate(savedInstanceState);
        isDarkTheme = DarkThemeUtils.isDark();
        // Order matters: initView and setData both touch the views, and renderWeekView in setData
        // needs the list that initChooseWeekStateList builds.
        findView();
        initView();
        setData(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the current flags means a recreated activity restores the user's unsaved toggles
        // rather than the caller's original extra.
        String weekString = WeekRepeatUtil.chooseStateList2Json(mChooseWeekChooseList);
        outState.putString(KEY_REPEAT_JSON, weekString);
    }

    private void findView() {
        vRoot = findViewById(R.id.root);
        vBg = findViewById(R.id.bg);
        vBackIcon = findViewById(R.id.back_icon);
        vTitle = findViewById(R.id.title);
        vSave = findViewById(R.id.save);

        vWeek1 = findViewById(R.id.week1);
        vWeek2 = findViewById(R.id.week2);
        vWeek3 = findViewById(R.id.week3);
        vWeek4 = findViewById(R.id.week4);
        vWeek5 = findViewById(R.id.week5);
        vWeek6 = findViewById(R.id.week6);
        vWeek7 = findViewById(R.id.week7);
    }

    private void initView() {
        initStatusBarAndBg();
        initContent();
    }

    private void initStatusBarAndBg() {
        // 状态栏黑色文字等
        isDarkTheme = DarkThemeUtils.isDark();
        boolean lightMode = !isDarkTheme;
        StatusBarUtils.statusBarLightMode(this, lightMode);
        StatusBarUtil.setTranslucent(this, 0);
    }


    private void initContent() {
        // A tap on the dim area outside the card closes this screen and its caller, the same as
        // the back key.
        vRoot.setOnClickListener(new DelayOnClickListener(v -> finishSelfAndCaller()));
        // 空白区域不透传点击事件
        vBg.setClickable(true);
        int bgColor = isDarkTheme ? getResColor(R.color.clock_242227) : getResColor(R.color.clock_white);
        vBg.setBgColor(bgColor);
        vBackIcon.setIconText("&#xe61c;");
        int iconColor = isDarkTheme ? R.color.clock_white : R.color.clock_161731;
        vBackIcon.setTextColor(getResources().getColor(iconColor));
        int titleColor = isDarkTheme ? getResColor(R.color.clock_a80_FFFFFF) : getResColor(R.color.clock_161731);
        vTitle.setTextColor(titleColor);
        // The back icon closes only this screen: it sends no broadcast and sets no result.
        vBackIcon.setOnClickListener(new DelayOnClickListener(v -> finish()));
        vSave.setOnClickListener(new DelayOnClickListener(v -> {
            saveAndFinish();
        }));


        List<TextView> vWeekList = getWeekViews();
        for (int i = 0; i < vWeekList.size(); i++) {
            // The loop variable is copied so each listener keeps its own day index.
            int index = i;
            TextView weekItem = vWeekList.get(i);
            weekItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored while the list is null or empty.
                    if (ListUtils.isEmpty(mChooseWeekChooseList)) {
                        return;
                    }
                    Boolean currentChoose = mChooseWeekChooseList.get(index);
                    mChooseWeekChooseList.set(index, !currentChoose);
                    renderWeekView();
                }
            });
        }
    }

    private void setData(Bundle savedInstanceState) {
        initChooseWeekStateList(savedInstanceState);
        renderWeekView();
    }

    private void renderWeekView() {
        List<TextView> vWeekList = getWeekViews();
        // The loop follows the flag list and picks each label's style. For example, a chosen day
        // in dark theme gets the a80 white text and the night "choose" circle. An unchosen day in
        // light theme gets a50_161731 text and the day "no_choose" circle.
        for (int i = 0; i < mChooseWeekChooseList.size(); i++) {
            Boolean chosen = mChooseWeekChooseList.get(i);
            int colorId;
            int bgResId;
            TextView vWeek = vWeekList.get(i);
            if (chosen) {
                colorId = isDarkTheme ? getResColor(R.color.clock_a80_FFFFFF) : getResColor(R.color.clock_white);
                bgResId = isDarkTheme ? R.drawable.pure_alarm_clock_shape_repeat_circle_choose_night : R.drawable.pure_alarm_clock_shape_repeat_circle_choose_day;
            } else {
                colorId = isDarkTheme ? getResColor(R.color.clock_a40_FFFFFF) : getResColor(R.color.clock_a50_161731);
                bgResId = isDarkTheme ? R.drawable.pure_alarm_clock_shape_repeat_circle_no_choose_night : R.drawable.pure_alarm_clock_shape_repeat_circle_no_choose_day;
            }
            vWeek.setTextColor(colorId);
            vWeek.setBackgroundResource(bgResId);
        }
    }

    @Override
    public void onBackPressed() {
        // System back acts like a tap outside the card.
        finishSelfAndCaller();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through here, including save, the back icon and the broadcast
        // path, so each one gets the same fade-out transition.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    private void finishSelfAndCaller() {
        // No result is set on this path, so the caller receives the default RESULT_CANCELED.
        AppBroadcastManager.sendBroadcast("action_finish_caller");
        finish();
    }

    private void saveAndFinish() {
        // The list is encoded the same way as for the saved state and returned under
        // "repeat_json".
        String weekString = WeekRepeatUtil.chooseStateList2Json(mChooseWeekChooseList);
        Intent intent = new Intent();
        intent.putExtra("repeat_json", weekString);
        setResult(RESULT_OK, intent);
        finish();
    }

    private List<TextView> getWeekViews() {
        // The fixed order maps list index 0 to vWeek1 through index 6 to vWeek7.
        return Arrays.asList(vWeek1, vWeek2, vWeek3, vWeek4, vWeek5, vWeek6, vWeek7);
    }

    /* 选中星期相关 start */
    private void initChooseWeekStateList(Bundle savedInstanceState) {
        String repeatJson;
        // Saved state takes priority over the intent extra, so toggles survive recreation.
        if (savedInstanceState != null) {
            repeatJson = savedInstanceState.getString(KEY_REPEAT_JSON);
        } else {
            repeatJson = getIntent().getStringExtra("repeat_json");
        }
        // The list is built only once; a list that is already set is kept.
        if (mChooseWeekChooseList == null) {
            mChooseWeekChooseList = WeekRepeatUtil.parseRepeatJson(repeatJson);
            // An unparsable or empty extra falls back to the default list from
            // getOnceChooseStateList.
            if (ListUtils.isEmpty(mChooseWeekChooseList)) {
                mChooseWeekChooseList = WeekRepeatUtil.getOnceChooseStateList();
            }
        }
    }

    private int getResColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }
    /* 选中星期相关 end */
}

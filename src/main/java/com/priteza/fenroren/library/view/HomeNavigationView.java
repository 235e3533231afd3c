/*
 * Builds a bottom navigation bar entirely in code: four tabs, each an icon above a label, with a
 * player-state view centred in a slot between the second and third tabs. A single position index
 * decides the highlighted tab. setPosition stores it, and checkPosition repaints every tab's text
 * colour and icon, choosing the dark or light icon set and bar background from DarkThemeUtils.
 * Tapping a tab updates the position and then reports the tab index to the OnClickNavListener. The
 * player methods at the end pass their calls unchanged to the embedded NaviPlayerStateView.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.NaviPlayerStateView;
import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.utils.DensityUtils;

/**
 * <pre>
 * desc   : 首页 底部导航控件封装
 * </pre>
 */
public class HomeNavigationView extends LinearLayout {

    /**
     * May be null; tab taps check it before calling.
     */
    private OnClickNavListener listener;
    private LinearLayout tabLayout1, tabLayout2, tabLayout3, tabLayout4;
    private ImageView icon1, icon2, icon3, icon4;
    private TextView label1, label2, label3, label4;
    /**
     * Filled at the end of init in tab order 0 to 3, matching the order of the four icon resource
     * arrays.
     */
    private ImageView[] navigationIcons;
    private TextView[] navigationTexts;

    /**
     * Built during field initialization, which runs after the superclass constructor has set the
     * context, so getContext() is usable here.
     */
    private NaviPlayerStateView mPlayerStateView = new NaviPlayerStateView(getContext());

    private int colorSelected = Color.parseColor("#606dff");
    private int colorUnSelected = Color.parseColor("#b6c0db");

    private int colorUnSelectedDark = Color.parseColor("#b6c0db");
    private int bgColorDark = Color.parseColor("#19191f");
    /**
     * An eight-digit value is read as alpha then RGB, so this is white with slight transparency.
     */
    private int bgColor = Color.parseColor("#faffffff");

    /**
     * Each array is indexed by tab position and must keep four entries in the same order as
     * navigationTexts.
     */
    private int[] iconUnSelected = new int[]{R.mipmap.fenroren_home_tab_btn_def_noise, R.mipmap.fenroren_home_tab_btn_def_habit, R.mipmap.fenroren_home_tab_btn_def_guide, R.mipmap.fenroren_home_tab_btn_def_user2};
    private int[] iconUnSelectedDark = new int[]{R.mipmap.fenroren_home_tab_btn_def_noise_dark, R.mipmap.fenroren_home_tab_btn_def_habit_dark, R.mipmap.fenroren_home_tab_btn_def_guide_dark, R.mipmap.fenroren_home_tab_btn_def_user_dark2};
    private int[] iconSelected = new int[]{R.mipmap.fenroren_home_tab_btn_act_noise, R.mipmap.fenroren_home_tab_btn_act_habit, R.mipmap.fenroren_home_tab_btn_act_guide, R.mipmap.fenroren_home_tab_btn_act_user2};
    private int[] iconSelectedDark = new int[]{R.mipmap.fenroren_home_tab_btn_act_noise_dark, R.mipmap.fenroren_home_tab_btn_act_habit_dark, R.mipmap.fenroren_home_tab_btn_act_guide_dark, R.mipmap.fenroren_home_tab_btn_act_user_dark2};

    /**
     * Starts at 0, so the first tab is highlighted when init paints the bar.
     */
    private int position = 0;

    public HomeNavigationView(Context context) {
        super(context);
        init();
    }

    public HomeNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * No range check here; checkPosition handles out-of-range values.
     */
    public void setPosition(int position) {
        this.position = position;
        checkPosition();
    }

    public void checkPosition() {

        // The theme background and player view are refreshed before the range check, so this part
        // runs even when no tab can be highlighted.
        mPlayerStateView.checkDarkMode();
        setBackgroundColor(DarkThemeUtils.isDark() ? bgColorDark : bgColor);

        // A position of 4 or more leaves every tab as it was, while a negative one falls through
        // and paints all four as unselected.
        if (position >= navigationTexts.length) {
            return;
        }
        for (int i = 0; i < navigationTexts.length; i++) {
            if (position == i) {
                navigationTexts[i].setTextColor(colorSelected);
                navigationIcons[i].setImageResource(DarkThemeUtils.isDark() ? iconSelectedDark[i] : iconSelected[i]);
            } else {
                navigationTexts[i].setTextColor(colorUnSelected);
                navigationIcons[i].setImageResource(DarkThemeUtils.isDark() ? iconUnSelectedDark[i] : iconUnSelected[i]);
            }
        }
    }

    public void setListener(OnClickNavListener listener) {
        this.listener = listener;
    }

    private void init() {
        // 22dp of horizontal padding on each side, which the gap calculation below subtracts.
        setPadding(DensityUtils.dp2px(getContext(), 22), 0, DensityUtils.dp2px(getContext(), 22), 0);
        // Gap width: screen width minus both paddings minus five 49dp slots (four tabs and the
        // player), divided by 4. At density 1 on a 360px screen this is (360 - 44 - 245) / 4 = 17
        // with integer division.
        int width = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(getContext(), 22) * 2 - DensityUtils.dp2px(getContext(), 49) * 5) / 4;
        //小睡眠
        tabLayout1 = new LinearLayout(getContext());
        // Every tab is a fixed 49dp column at full bar height, with a 30dp square icon and a
        // wrap-content label below it.
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(getContext(), 49), LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, width, 0);
        tabLayout1.setOrientation(VERTICAL);
        tabLayout1.setGravity(Gravity.CENTER);
        addView(tabLayout1, layoutParams);
        // Unlike the other tabs, this one changes the highlight only when a listener is set.
        tabLayout1.setOnClickListener((View v) -> {
            if (listener != null) {
                setPosition(0);
                listener.onClick(0);
            }
        });
        icon1 = new ImageView(getContext());
        LayoutParams imageLayoutParams = new LayoutParams(DensityUtils.dp2px(getContext(), 30), DensityUtils.dp2px(getContext(), 30));
        tabLayout1.addView(icon1, imageLayoutParams);
        label1 = new TextView(getContext());
        LayoutParams labelLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabLayout1.addView(label1, labelLayoutParams);
        label1.setTextSize(10);
        label1.setText("小睡眠");

        //作息梦话
        tabLayout2 = new LinearLayout(getContext());
        LayoutParams layoutParams2 = new LayoutParams(DensityUtils.dp2px(getContext(), 49), LayoutParams.MATCH_PARENT);
        // Only half a gap after tab 2, because the player slot itself adds one gap of width.
        layoutParams2.setMargins(0, 0, width / 2, 0);
        tabLayout2.setGravity(Gravity.CENTER);
        tabLayout2.setOrientation(VERTICAL);
        addView(tabLayout2, layoutParams2);
        tabLayout2.setOnClickListener((View v) -> {
            setPosition(1);
            if (listener != null) {
                listener.onClick(1);
            }
        });
        icon2 = new ImageView(getContext());
        LayoutParams imageLayoutParams2 = new LayoutParams(DensityUtils.dp2px(getContext(), 30), DensityUtils.dp2px(getContext(), 30));
        tabLayout2.addView(icon2, imageLayoutParams2);
        label2 = new TextView(getContext());
        LayoutParams labelLayoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabLayout2.addView(label2, labelLayoutParams2);
        label2.setTextSize(10);
        label2.setText("作息梦话");

        //Player
        RelativeLayout llPlayContainer = new RelativeLayout(getContext());
        // The player slot is one tab width plus one gap, with the player view centred inside it.
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(), 49) + width, LayoutParams.MATCH_PARENT);
        addView(llPlayContainer, llp);
        RelativeLayout.LayoutParams rp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        llPlayContainer.addView(mPlayerStateView, rp1);

        //发现
        tabLayout3 = new LinearLayout(getContext());
        LayoutParams layoutParams3 = new LayoutParams(DensityUtils.dp2px(getContext(), 49), LayoutParams.MATCH_PARENT);
        // Half a gap before tab 3 mirrors the half gap after tab 2, around the player slot.
        layoutParams3.setMargins(width / 2, 0, width, 0);
        tabLayout3.setGravity(Gravity.CENTER);
        tabLayout3.setOrientation(VERTICAL);
        addView(tabLayout3, layoutParams3);
        tabLayout3.setOnClickListener(v -> {
            setPosition(2);
            if (listener != null) {
                listener.onClick(2);
            }
        });
        icon3 = new ImageView(getContext());
        LayoutParams imageLayoutParams3 = new LayoutParams(DensityUtils.dp2px(getContext(), 30), DensityUtils.dp2px(getContext(), 30));
        tabLayout3.addView(icon3, imageLayoutParams3);
        label3 = new TextView(getContext());
        LayoutParams labelLayoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabLayout3.addView(label3, labelLayoutParams3);
        label3.setTextSize(10);
        label3.setText("发现");

        //我的
        tabLayout4 = new LinearLayout(getContext());
        LayoutParams layoutParams4 = new LayoutParams(DensityUtils.dp2px(getContext(), 49), LayoutParams.MATCH_PARENT);
        layoutParams4.setMargins(0, 0, width, 0);
        tabLayout4.setGravity(Gravity.CENTER);
        tabLayout4.setOrientation(VERTICAL);
        addView(tabLayout4, layoutParams4);
        icon4 = new ImageView(getContext());
        LayoutParams imageLayoutParams4 = new LayoutParams(DensityUtils.dp2px(getContext(), 30), DensityUtils.dp2px(getContext(), 30));
        tabLayout4.addView(icon4, imageLayoutParams4);
        label4 = new TextView(getContext());
        LayoutParams labelLayoutParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabLayout4.addView(label4, labelLayoutParams4);
        label4.setTextSize(10);
        label4.setText("我的");

        // The arrays must exist before checkPosition runs, since it indexes them to paint the
        // initial state.
        navigationTexts = new TextView[]{label1, label2, label3, label4};
        navigationIcons = new ImageView[]{icon1, icon2, icon3, icon4};
        checkPosition();
        tabLayout4.setOnClickListener(v -> {
            setPosition(3);
            if (listener != null) {
                listener.onClick(3);
            }
        });
    }

    /**
     * Receives the tapped tab's index, 0 to 3; the player slot sends no events.
     */
    public interface OnClickNavListener {
        void onClick(int position);
    }

    /**
     * Passed straight to the player view, as are onMusicChange and onProgressChange.
     */
    public void noneState() {
        mPlayerStateView.noneState();
    }

    public void onMusicChange(int index, boolean isPlay, boolean repeat, boolean isRandom, String defaultName, String imageUrl, String configName, float defaultVolume, float luoboVolume, float guYinVolume, String darkDefaultName, String darkImage, String darkConfigName, String scenesuuid, String mode) {
        mPlayerStateView.onMusicChange(index, isPlay, repeat, isRandom, defaultName, imageUrl, configName, defaultVolume, luoboVolume, guYinVolume, darkDefaultName, darkImage, darkConfigName, scenesuuid, mode);
    }

    /**
     * Both values are forwarded as given, with no scaling or checks here.
     */
    public void onProgressChange(long currentPosition, long duration) {
        mPlayerStateView.onProgressChange(currentPosition, duration);
    }
}

/*
 * Builds a three-tab bottom navigation bar from an inflated layout: tab 0 (recommend), 1 (sleep),
 * 2 (my). It also hosts a player state view centred in the player container. A tab click goes
 * through setPosition, which updates selectPosition and calls checkPosition to restyle the tabs,
 * and then notifies the OnClickNavListener. checkPosition re-reads the dark theme flag on each
 * call and applies the dark or light background, icons and Lottie assets. The music and progress
 * methods forward player data unchanged to the player state view.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.NaviPlayerStateView;
import com.priteza.fenroren.library.R;

public class NewHomeNavigationView extends LinearLayout {
    /**
     * ARGB colours for the bar background in dark and light mode and for the selected and
     * unselected tab labels.
     */
    private final int BG_COLOR_DARK = Color.parseColor("#19191f");
    private final int BG_COLOR = Color.parseColor("#faffffff");
    private final int COLOR_SELECTED = Color.parseColor("#606dff");
    private final int COLOR_UNSELECTED = Color.parseColor("#b6c0db");
    private boolean isDark = false;

    /**
     * Index of the highlighted tab, 0 to 2. It starts at 0, which matches the styling applied in
     * init.
     */
    private int selectPosition = 0;

    private OnClickNavListener listener;

    LottieAnimationView lottieAnimationView;
    LottieAnimationView myLottieAnimationView;
    LottieAnimationView sleepLottieAnimationView;
    TextView myTextView;
    TextView sleepTextView;
    TextView recommendTextView;
    RelativeLayout roundCornerRelativeLayout;
    View backgroundView;
    ImageView mImageView;
    /**
     * Created in a field initializer, which runs after the LinearLayout constructor, so
     * getContext() already returns the context.
     */
    private NaviPlayerStateView mPlayerStateView = new NaviPlayerStateView(getContext());


    /**
     * Entries follow tab order 0, 1, 2. The selected arrays hold only index 0, used once for the
     * recommend tab's starting icon.
     */
    private int[] iconUnSelected = {R.mipmap.fenroren_home_tab_btn_def_noise, R.mipmap.fenroren_home_tab_btn_def_habit, R.mipmap.fenroren_home_tab_btn_def_user2};
    private int[] iconUnSelectedDark = {R.mipmap.fenroren_home_tab_btn_def_noise_dark, R.mipmap.fenroren_home_tab_btn_def_habit_dark, R.mipmap.fenroren_home_tab_btn_def_user_dark2};
    private int[] iconSelected = {R.mipmap.fenroren_home_tab_btn_act_noise};
    private int[] iconSelectedDark = {R.mipmap.fenroren_home_tab_btn_act_noise_dark};

    public NewHomeNavigationView(Context context) {
        this(context, null);
    }

    public NewHomeNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewHomeNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        isDark = DarkThemeUtils.isDark();
        // Inflated without a parent, so addView at the end gives the root default LinearLayout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_navigation_bar, null);
        backgroundView = view.findViewById(R.id.vbg);
        mImageView = view.findViewById(R.id.iv_icon);
        backgroundView.setBackgroundColor(isDark ? BG_COLOR_DARK : BG_COLOR);
        LinearLayout recommendLinearLayout = view.findViewById(R.id.ll_recommend);
        recommendTextView = view.findViewById(R.id.tv_recommend);
        lottieAnimationView = view.findViewById(R.id.lav_recommend);
        LinearLayout sleepLinearLayout = view.findViewById(R.id.ll_sleep);
        sleepTextView =  view.findViewById(R.id.tv_sleep);
        sleepLottieAnimationView = view.findViewById(R.id.lav_sleep);
        LinearLayout myLinearLayout = view.findViewById(R.id.ll_my);
        myTextView =  view.findViewById(R.id.tv_my);
        myLottieAnimationView = view.findViewById(R.id.lav_my);
        roundCornerRelativeLayout = view.findViewById(R.id.rcrl_player);
        // Starting state shows tab 0 selected and the other two unselected, matching
        // selectPosition = 0.
        myLottieAnimationView.setImageResource(isDark ? iconUnSelectedDark[2] : iconUnSelected[2]);
        sleepLottieAnimationView.setImageResource(isDark ? iconUnSelectedDark[1] : iconUnSelected[1]);
        lottieAnimationView.setImageResource(isDark ? iconSelectedDark[0] : iconSelected[0]);

        recommendTextView.setTextColor(COLOR_SELECTED);
        sleepTextView.setTextColor(COLOR_UNSELECTED);
        myTextView.setTextColor(COLOR_UNSELECTED);
        mImageView.setImageResource(isDark ? R.mipmap.tabbar_bg_dark : R.mipmap.tabbar_bg_light);

        // The listener is called even when the tapped tab is already selected, because setPosition
        // then returns without restyling.
        recommendLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(0);
                if (listener != null) {
                    listener.onClick(selectPosition);
                }
            }
        });
        sleepLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(1);
                if (listener != null) {
                    listener.onClick(selectPosition);
                }
            }
        });
        myLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(2);
                if (listener != null) {
                    listener.onClick(selectPosition);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The player state view is centred inside the rounded player container.
        roundCornerRelativeLayout.addView(mPlayerStateView, layoutParams);
        addView(view);


    }

    /**
     * This and the next two methods pass player state straight to the player state view.
     */
    public void noneState() {
        mPlayerStateView.noneState();
    }

    public void onMusicChange(int soundType, boolean isLocal, boolean isCollected, boolean isPlaying , String title, String subTitle, String coverUrl, float volume, float speed, float pitch, String channel, String timer, String show, String libro, String habitStation) {
        mPlayerStateView.onMusicChange(soundType, isLocal, isCollected, isPlaying, title, subTitle, coverUrl, volume, speed, pitch, channel, timer, show, libro, habitStation);
    }

    public void onProgressChange(long playPosition, long totalPosition) {
        mPlayerStateView.onProgressChange(playPosition, totalPosition);
    }

    /**
     * Selecting the current tab again is a no-op, so its animation does not replay. A new index is
     * restyled with animation.
     */
    public void setPosition(int selectPosition) {
        if (this.selectPosition == selectPosition) {
            return;
        }
        this.selectPosition = selectPosition;
        checkPosition(true);


    }

    /**
     * Can be called with false to refresh theme colours, for example after a dark mode change,
     * without replaying a tab animation.
     */
    public void checkPosition(boolean needAnimate) {
        mPlayerStateView.checkDarkMode();
        isDark = DarkThemeUtils.isDark();
        backgroundView.setBackgroundColor(isDark ? BG_COLOR_DARK : BG_COLOR);
        mImageView.setImageResource(isDark ? R.mipmap.tabbar_bg_dark : R.mipmap.tabbar_bg_light);
        // Indices of 3 or more only get the theme refresh above; negative indices reach the
        // default case and change nothing.
        if (selectPosition >= 3) {
            return;
        }
        // When animate is false, the selected tab's icon is left as it was. Only the other two
        // tabs get their static unselected icons.
        boolean animate = needAnimate;
        switch (selectPosition) {
            case 0:
                // Any running animation on a deselected tab is cancelled before its static icon is
                // set, so the animation cannot overwrite the icon.
                myLottieAnimationView.cancelAnimation();
                myLottieAnimationView.setImageResource(isDark ? iconUnSelectedDark[2] : iconUnSelected[2]);
                sleepLottieAnimationView.cancelAnimation();
                sleepLottieAnimationView.setImageResource(isDark ? iconUnSelectedDark[1] : iconUnSelected[1]);
                if (animate) {
                    // The selected tab plays a Lottie animation loaded from a theme-specific asset
                    // file.
                    lottieAnimationView.setAnimation(isDark ? "home/tabbar_home_dark.json" : "home/tabbar_home_light.json");
                    lottieAnimationView.playAnimation();
                }

                recommendTextView.setTextColor(COLOR_SELECTED);
                sleepTextView.setTextColor(COLOR_UNSELECTED);
                myTextView.setTextColor(COLOR_UNSELECTED);
                break;
            case 1:
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setImageResource(isDark ? iconUnSelectedDark[0] : iconUnSelected[0]);
                myLottieAnimationView.cancelAnimation();
                myLottieAnimationView.setImageResource(isDark ? iconUnSelectedDark[2] : iconUnSelected[2]);
                if (animate) {
                    sleepLottieAnimationView.setAnimation(isDark ? "home/tabbar_sleep_dark.json" : "home/tabbar_sleep_light.json");
                    sleepLottieAnimationView.playAnimation();
                }


                recommendTextView.setTextColor(COLOR_UNSELECTED);
                sleepTextView.setTextColor(COLOR_SELECTED);
                myTextView.setTextColor(COLOR_UNSELECTED);
                break;
            case 2:
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setImageResource(isDark ? iconUnSelectedDark[0] : iconUnSelected[0]);
                sleepLottieAnimationView.cancelAnimation();
                sleepLottieAnimationView.setImageResource(isDark ? iconUnSelectedDark[1] : iconUnSelected[1]);
                if (animate) {
                    myLottieAnimationView.setAnimation(isDark ? "home/tabbar_my_dark.json" : "home/tabbar_my_light.json");
                    myLottieAnimationView.playAnimation();
                }

                recommendTextView.setTextColor(COLOR_UNSELECTED);
                sleepTextView.setTextColor(COLOR_UNSELECTED);
                myTextView.setTextColor(COLOR_SELECTED);
                break;
            default:
                break;

        }

    }



    /**
     * Only one listener is kept; setting a new one replaces the previous one.
     */
    public void setListener(OnClickNavListener listener) {
        this.listener = listener;
    }

    public interface OnClickNavListener {
        void onClick(int position);
    }
}

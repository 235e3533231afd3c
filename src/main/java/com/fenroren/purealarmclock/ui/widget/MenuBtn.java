/*
 * A themed menu button with one icon-font label whose taps are passed to an OnMenuClickListener.
 * Its colors come from a dark and a light MenuConfig, each replaced by a default when missing, and
 * the theme flag starts false, so the light style applies until changeTheme(true). configStyle,
 * changeTheme and setData each store their value and call render again, which re-applies the
 * colors and the label text together.
 */
package com.fenroren.purealarmclock.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.purealarmclock.R;

/**
 * 支持配置主题
 */
public class MenuBtn extends FrameLayout {

    private boolean isDarkTheme;

    /**
     * A null config is replaced by the default in render, so configStyle(null, null) brings back
     * the default colors.
     */
    private MenuConfig mDarkStyleConfig;
    private MenuConfig mLightStyleConfig;

    private OnMenuClickListener onMenuClickListener;

    private RoundCornerRelativeLayout vMenuBtn;
    private IconFontTextView vMenuText;

    private String mMenuText;

    public MenuBtn(@NonNull Context context) {
        this(context, null);
    }

    public MenuBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With a non-null root and no attach flag the layout is attached to this view and this
        // view is returned, so findView searches the inflated children.
        View vView = LayoutInflater.from(context).inflate(R.layout.pure_alarm_clock_menu_btn_view, this);
        findView(vView);
        bindView();
        render();
    }

    private void findView(View vView) {
        vMenuBtn = vView.findViewById(R.id.menu_btn);
        vMenuText = vView.findViewById(R.id.menu_text);
    }

    private void bindView() {
        // The listener field is read at click time, so setOnMenuClickListener may be called after
        // construction; taps with no listener set do nothing.
        vMenuBtn.setOnClickListener(new DelayOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onMenuClick();
                }
            }
        }));
    }

    private void render() {
        if (mDarkStyleConfig == null) {
            mDarkStyleConfig = getDefaultMenuConfig(true);
        }
        if (mLightStyleConfig == null) {
            mLightStyleConfig = getDefaultMenuConfig(false);
        }
        if (isDarkTheme) {
            renderMenuBtnByConfig(mDarkStyleConfig);
        } else {
            renderMenuBtnByConfig(mLightStyleConfig);
        }
        // mMenuText is null until setData is called, and the render during construction passes
        // that null to setIconText.
        vMenuText.setIconText(mMenuText);
    }

    private void renderMenuBtnByConfig(MenuConfig config) {
        if (config == null) {
            return;
        }
        vMenuBtn.setBgColor(config.menuBtnBgColor);
        vMenuText.setTextColor(config.menuTextColor);
    }

    private MenuConfig getDefaultMenuConfig(boolean isDarkTheme) {
        if (isDarkTheme) {
            // The dark default uses the clock_a80_ color resources and the light default uses the
            // plain clock_FD706C and clock_white ones.
            return new MenuConfig(getResources().getColor(R.color.clock_a80_FD706C),
                    getResources().getColor(R.color.clock_a80_FFFFFF));
        }
        return new MenuConfig(getResources().getColor(R.color.clock_FD706C),
                getResources().getColor(R.color.clock_white));
    }

    public void configStyle(MenuConfig darkStyleConfig, MenuConfig lightStyleConfig) {
        mDarkStyleConfig = darkStyleConfig;
        mLightStyleConfig = lightStyleConfig;
        render();
    }

    public void changeTheme(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
        render();
    }

    public void setData(String menuText) {
        mMenuText = menuText;
        render();
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener {
        void onMenuClick();
    }

    public static class MenuConfig {
        /**
         * Both hold resolved color ints, not resource IDs, and renderMenuBtnByConfig reads them
         * directly.
         */
        int menuBtnBgColor;
        int menuTextColor;

        public MenuConfig(int menuBtnBgColor, int menuTextColor) {
            this.menuBtnBgColor = menuBtnBgColor;
            this.menuTextColor = menuTextColor;
        }
    }
}

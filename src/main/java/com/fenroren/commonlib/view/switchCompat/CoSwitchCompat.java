/*
 * Shows a two-state switch as a Lottie animation. The checked flag and a dark-mode flag together
 * pick one of four JSON asset paths. Each state change loads the matching file and plays it. A
 * click flips the state through setChecked and then notifies the registered listener. Dark mode is
 * read once when the view is built and can be changed later with setDarkMode.
 */
package com.fenroren.commonlib.view.switchCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.utils.DarkThemeUtils;

public class CoSwitchCompat extends LottieAnimationView {
    private static final String SWITCH_ON_LIGHT = "json/switch_on_light.json";
    private static final String SWITCH_OFF_LIGHT = "json/switch_off_light.json";
    private static final String SWITCH_ON_DARK = "json/switch_on_dark.json";
    private static final String SWITCH_OFF_DARK = "json/switch_off_dark.json";

    /**
     * Starts false, so a new view shows the off animation until setChecked(true) is called.
     */
    private boolean isCheck;
    private boolean darkMode;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public CoSwitchCompat(Context context) {
        this(context, null);
    }

    public CoSwitchCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        darkMode = DarkThemeUtils.isDarkMode();
        // Only the second loadJson call decides which asset stays loaded, so a new view plays the
        // asset for its current state, which is off.
        loadJson(!isCheck);
        loadJson(isCheck);
        playAnimation();
        setOnClickListener(view -> {
            // The listener receives null as the button argument, so it can rely only on the
            // boolean it is given.
            boolean b = !isCheck;
            setChecked(b);
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(null, b);
            }
        });
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setChecked(boolean check) {
        // Returning early on an unchanged state avoids replaying the animation. The listener is
        // never called from here, only from the click handler, so programmatic changes stay
        // silent.
        if (this.isCheck == check) {
            //状态一致
            return;
        }

        loadJson(check);
        playAnimation();
        isCheck = check;
    }

    public boolean isChecked() {
        return isCheck;
    }

    private void loadJson(boolean check) {
        String path;
        if (check) {
            path = darkMode ? SWITCH_ON_DARK : SWITCH_ON_LIGHT;
        } else {
            path = darkMode ? SWITCH_OFF_DARK : SWITCH_OFF_LIGHT;
        }
        setAnimation(path);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing on detach stops the animation while the view is off screen.
        pauseAnimation();
    }

    /**
     * Loads the asset for the current state under the new theme but does not call playAnimation,
     * so the file is swapped without being played here.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        String path;
        if (isCheck) {
            path = darkMode ? SWITCH_ON_DARK : SWITCH_ON_LIGHT;
        } else {
            path = darkMode ? SWITCH_OFF_DARK : SWITCH_OFF_LIGHT;
        }
        setAnimation(path);
    }
}

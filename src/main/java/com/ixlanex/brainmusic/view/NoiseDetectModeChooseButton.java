/*
 * A noise-detection mode button: a FrameLayout inflated from its own layout showing a mode's name,
 * a chosen or unchosen mark, a lock mark and the vLimitFree badge. All state lives in fields, and
 * bindData, bindStyle and every setter store a value then call render, which redraws every child
 * from that state. A tap on an unlocked button marks it chosen and reports onChooseMode; on a
 * locked one it only reports onClickLock. The owner starts and pauses the background blur.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.enums.NoiseDetectMode;

import io.alterac.blurkit.BlurLayout;

public class NoiseDetectModeChooseButton extends FrameLayout {
    private OnChooseCallback onChooseCallback;
    private BlurLayout vBtnBg;
    private View vModeBtn;
    private ImageView vChooseSymbol;
    private ImageView vLockSymbol;
    private TextView vModeName;
    private TextView vLimitFree;

    private NoiseDetectMode mMode = NoiseDetectMode.BASIC;
    private boolean isChoose;
    private boolean isLock;
    private boolean isLimitFree;
    private String mLimitFreeText;
    private String mLimitFreeTextColor;
    private String mLimitFreeBgColor;
    /**
     * -1 means no opacity was bound, so render leaves the badge's alpha untouched.
     */
    private int mLimitFreeBgColorOpacity = -1;

    public NoiseDetectModeChooseButton(Context context) {
        // Both shorter constructors delegate to the three-argument one, so inflation and click
        // binding happen once on every path.
        this(context, null);
    }

    public NoiseDetectModeChooseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoiseDetectModeChooseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_noise_detect_mode_choose_button, this);
        findView(this);
        // Nothing is rendered here; the children keep their layout defaults until bindData or a
        // setter calls render.
        bindView();
    }

    private void findView(View container) {
        vBtnBg = container.findViewById(R.id.btn_bg);
        vModeBtn = container.findViewById(R.id.mode_btn);
        vChooseSymbol = container.findViewById(R.id.choose_symbol);
        vLockSymbol = container.findViewById(R.id.lock_symbol);
        vModeName = container.findViewById(R.id.mode_name);
        vLimitFree = container.findViewById(R.id.limit_free);
    }

    private void bindView() {
        vModeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locked taps only report and change nothing. An unlocked tap sets isChoose but
                // never clears it; only setChoose(false) does, so other buttons are not unchosen
                // here.
                if (isLock) {
                    if (onChooseCallback != null) {
                        onChooseCallback.onClickLock(mMode);
                    }
                } else {
                    isChoose = true;
                    render();
                    if (onChooseCallback != null) {
                        onChooseCallback.onChooseMode(mMode, isLock, isLimitFree);
                    }
                }
            }
        });
    }

    private void render() {
        vModeName.setText(mMode.getName());

        if (isChoose) {
            vChooseSymbol.setImageResource(R.mipmap.fenroren_bg_noise_detect_mode_choose);
        } else {
            vChooseSymbol.setImageResource(R.mipmap.fenroren_bg_noise_detect_mode_no_choose);
        }

        if (isLock) {
            vLockSymbol.setVisibility(VISIBLE);
            // The lock mark replaces the chosen mark in the same slot.
            vChooseSymbol.setVisibility(GONE);
        } else {
            vLockSymbol.setVisibility(GONE);
            vChooseSymbol.setVisibility(VISIBLE);
        }

        if (isLimitFree) {
            vLimitFree.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift.
            vLimitFree.setVisibility(INVISIBLE);
        }

        // mutate gives this view its own drawable state, so colour and alpha changes do not spread
        // to other views using the same resource. The cast expects the badge background to be a
        // GradientDrawable.
        GradientDrawable background = (GradientDrawable) vLimitFree.getBackground().mutate();
        // Empty colour strings keep the current colours; a non-empty string Color.parseColor
        // cannot read throws.
        if (!TextUtils.isEmpty(mLimitFreeBgColor)) {
            background.setColor(Color.parseColor(mLimitFreeBgColor));
        }
        if (mLimitFreeBgColorOpacity != -1) {
            background.setAlpha(mLimitFreeBgColorOpacity);
        }
        vLimitFree.setBackground(background);

        if (!TextUtils.isEmpty(mLimitFreeTextColor)) {
            vLimitFree.setTextColor(Color.parseColor(mLimitFreeTextColor));
        }

        // A null text shows as empty.
        vLimitFree.setText(mLimitFreeText);
    }

    public void setOnChooseCallback(OnChooseCallback onChooseCallback) {
        this.onChooseCallback = onChooseCallback;
    }

    public void bindData(NoiseDetectMode mode) {
        mMode = mode;
        render();
    }

    public void startButtonBlur() {
        vBtnBg.startBlur();
        vBtnBg.lockView();
    }

    public void pauseButtonBlur() {
        vBtnBg.pauseBlur();
    }

    public void bindStyle(String limitFreeText, String limitFreeTextColor, String limitFreeBgColor, int percent) {
        mLimitFreeText = limitFreeText;
        mLimitFreeTextColor = limitFreeTextColor;
        mLimitFreeBgColor = limitFreeBgColor;
        // Maps 0–100 onto alpha 0–255, truncating: 50 gives 127. Since binding a style always sets
        // opacity, 0 makes the badge background transparent rather than falling back to the
        // default.
        mLimitFreeBgColorOpacity = (int) ((percent / 100f) * 255);
        render();
    }

    public void setChoose(boolean choose) {
        this.isChoose = choose;
        render();
    }

    public void setLock(boolean lock) {
        isLock = lock;
        render();
    }

    public void setLimitFree(boolean limitFree) {
        isLimitFree = limitFree;
        render();
    }

    /**
     * Reports taps to the owner. onChooseMode fires after an unlocked button has marked itself
     * chosen and passes its lock and limit-free flags; onClickLock fires for a locked one.
     */
    public interface OnChooseCallback {
        void onChooseMode(NoiseDetectMode mode, boolean isLock, boolean isLimitFree);

        void onClickLock(NoiseDetectMode mode);
    }
}

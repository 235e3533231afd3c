/*
 * Builds a floating pay bar with a pay label, an optional tip, an agreement check icon and a
 * coloured pay button, and slides the bar up or down by animating its bottom margin. setPayType
 * picks one of three colour schemes, and the check icon's style follows that choice. The check
 * state is not kept in a field: it is read from and written to SPHelper("userconfig") under
 * "key_rule" each time it is needed. Taps on the button and on the check icon go to onPayCallBack.
 * rise and sink share rate and valueAnimator, and release cancels any running slide.
 */
package com.ixlanex.brainmusic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class FloatPayButton extends FrameLayout {

    /**
     * These are the values setPayType expects; any other value falls into the VIP branch there.
     */
    public static final int FLOAT_PAY_TYPE_VIP = 1;
    public static final int FLOAT_PAY_TYPE_VOICE = 2;
    public static final int FLOAT_PAY_TYPE_BABY = 3;
    /**
     * Each type has a button colour, a light background and a dark-theme background, and
     * setPayType picks the background by isDark.
     */
    private static final int VIP_COLOR = Color.parseColor("#808CFC");
    private static final int VIP_BG_COLOR = Color.parseColor("#E8ECFF");
    private static final int VIP_DARK_BG_COLOR = Color.parseColor("#262731");
    private static final int VOICE_COLOR = Color.parseColor("#00CBAB");
    private static final int VOICE_BG_COLOR = Color.parseColor("#E9FFF6");
    private static final int VOICE_DARK_BG_COLOR = Color.parseColor("#1B2422");
    private static final int BABY_COLOR = Color.parseColor("#FF9C7D");
    private static final int BABY_BG_COLOR = Color.parseColor("#FFF3DF");
    private static final int BABY_DARK_BG_COLOR = Color.parseColor("#2E2824");
    private ImageView mPayCover;
    private IconTextView mCheckIconTextView;
    private TextView mPayAmountTextView;
    private TextView mIllustrateTextView;
    private TextView mGoodTip;
    private RoundCornerRelativeLayout mFloatPayButtonRoundCornerRelativeLayout;
    private RelativeLayout mFloatPayBottomRoundCornerRelativeLayout;
    /**
     * Holds the current slide animation so release can cancel it before a new one starts.
     */
    private ValueAnimator valueAnimator;

    /**
     * Stores the last value passed to setPayType; setAgreementTextViewColor reads it to colour the
     * checked icon.
     */
    private int mFloatType;

    public FloatPayButton(Context context) {
        this(context, null);
    }

    public FloatPayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatPayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The theme is sampled once here, and later theme changes are not picked up by this
        // instance.
        isDark = DarkThemeUtils.isDark();
        // The layout is inflated without a parent and attached below by addView, which gives it
        // FrameLayout's default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_float_pay_button, null);
        mGoodTip = inflate.findViewById(R.id.tv_good_tip);
        mPayCover = inflate.findViewById(R.id.iv_pay_cover);
        mCheckIconTextView = inflate.findViewById(R.id.itv_check);
        mPayAmountTextView = inflate.findViewById(R.id.tv_sure_pay);
        mIllustrateTextView = inflate.findViewById(R.id.tv_float_pay_illustrate);
        mFloatPayButtonRoundCornerRelativeLayout = inflate.findViewById(R.id.rcrl_float_pay_btn);
        mFloatPayBottomRoundCornerRelativeLayout = inflate.findViewById(R.id.rl_pay_bottom);
        // LinkMovementMethod makes clickable spans in the illustrate text respond to taps; the
        // link and highlight colours are chosen by isDark.
        mIllustrateTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mIllustrateTextView.setLinkTextColor(Color.parseColor(isDark ? "#ccFFFFFF" : "#cc000000"));
        mIllustrateTextView.setHighlightColor(Color.parseColor(isDark ? "#ccFFFFFF" : "#cc000000"));
        // Swallow clicks so they don't reach views underneath
        mFloatPayBottomRoundCornerRelativeLayout.setOnClickListener((v) -> {

        });
        // A pay tap only forwards to the callback, so with no callback set it does nothing.
        mFloatPayButtonRoundCornerRelativeLayout.setOnClickListener((v) -> {
            if (onPayCallBack != null)
                onPayCallBack.onClickPay();
        });
        addView(inflate);
        // Reads key_rule (false when absent), commits the inverse, restyles the icon and then
        // reports it, so onCheck always gets the value just written; for example, stored false
        // becomes true, the checked icon shows, and onCheck(true) is called.
        mCheckIconTextView.setOnClickListener(v -> {
            SPHelper spHelper = new SPHelper("userconfig");
            boolean isCheck = spHelper.getBol("key_rule", false);
            spHelper.putBolCommit("key_rule", !isCheck);
            setAgreementTextViewColor(!isCheck, isDark);
            if (onPayCallBack != null)
                onPayCallBack.onCheck(!isCheck);
        });
    }

    public void setCheckViewVisibility(boolean isVisibility){
        // false uses GONE, so the icon gives up its layout space as well as disappearing.
        mCheckIconTextView.setVisibility(isVisibility?VISIBLE:GONE);
    }

    private onPayCallBack onPayCallBack;

    public void setOnPayCallBack(FloatPayButton.onPayCallBack onPayCallBack) {
        // Only one callback is kept: a later call replaces the earlier one, and null turns
        // reporting off.
        this.onPayCallBack = onPayCallBack;
    }

    public void setIllustrateTextView(CharSequence text) {
        if (mIllustrateTextView != null)
            mIllustrateTextView.setText(text);
    }

    public void setPayText(String text, String tip) {
        // Nothing is set if the label view is missing; a null or empty tip hides the tip view
        // entirely.
        if (mPayAmountTextView == null) return;
        mPayAmountTextView.setText(text);
        if(TextUtils.isEmpty(tip)){
            mGoodTip.setVisibility(GONE);
        }else{
            mGoodTip.setVisibility(VISIBLE);
            mGoodTip.setText(tip);
        }
    }

    private boolean isDark = false;

    /**
     * 设置浮层类型
     *
     * @param type
     */
    public void setPayType(int type) {
        if (mFloatPayButtonRoundCornerRelativeLayout == null) return;
        // In dark theme the button is drawn at 0.8 alpha.
        mFloatPayButtonRoundCornerRelativeLayout.setAlpha(isDark ? 0.8f : 1f);
        // The type is stored before styling so the setAgreementTextViewColor call at the end
        // colours the check icon for this type.
        mFloatType = type;
        switch (type) {
            case FLOAT_PAY_TYPE_VIP:
            // default shares the VIP branch, so setPayType(0) shows VIP colours while mFloatType
            // still stores 0.
            default:
                mFloatPayButtonRoundCornerRelativeLayout.setBgColor(VIP_COLOR);
                mPayCover.setColorFilter(isDark ? VIP_DARK_BG_COLOR : VIP_BG_COLOR);
                mFloatPayBottomRoundCornerRelativeLayout.setBackgroundColor(isDark ? VIP_DARK_BG_COLOR : VIP_BG_COLOR);
                break;
            case FLOAT_PAY_TYPE_VOICE:
                mFloatPayButtonRoundCornerRelativeLayout.setBgColor(VOICE_COLOR);
                mPayCover.setColorFilter(isDark ? VOICE_DARK_BG_COLOR : VOICE_BG_COLOR);
                mFloatPayBottomRoundCornerRelativeLayout.setBackgroundColor(isDark ? VOICE_DARK_BG_COLOR : VOICE_BG_COLOR);
                break;
            case FLOAT_PAY_TYPE_BABY:
                mFloatPayButtonRoundCornerRelativeLayout.setBgColor(BABY_COLOR);
                mPayCover.setColorFilter(isDark ? BABY_DARK_BG_COLOR : BABY_BG_COLOR);
                mFloatPayBottomRoundCornerRelativeLayout.setBackgroundColor(isDark ? BABY_DARK_BG_COLOR : BABY_BG_COLOR);
                break;
        }
        // The stored check flag is read again so the icon matches the persisted state after a type
        // change.
        setAgreementTextViewColor(getCheckStatus(), isDark);
    }

    /**
     * 设置协议显示样式
     *
     * @param isCheck
     */
    public void setAgreementTextViewColor(boolean isCheck, boolean isDarkMode) {
        if (mCheckIconTextView == null) return;
        // The isCheck flag picks the icon glyph and opacity; when checked, the colour matches the
        // current type's button colour.
        if (isCheck) {
            mCheckIconTextView.setIconText("&#xe652;");
            mCheckIconTextView.setAlpha(isDarkMode ? 0.8f : 1f);
            // This switch has no default, so for a type outside the three constants the checked
            // icon keeps whatever text colour it already had.
            switch (mFloatType) {
                case FLOAT_PAY_TYPE_VIP:
                    mCheckIconTextView.setTextColor(Color.parseColor("#808CFC"));
                    break;
                case FLOAT_PAY_TYPE_VOICE:
                    mCheckIconTextView.setTextColor(Color.parseColor("#00CBAB"));
                    break;
                case FLOAT_PAY_TYPE_BABY:
                    mCheckIconTextView.setTextColor(Color.parseColor("#FF9C7D"));
                    break;
            }
        } else {
            mCheckIconTextView.setIconText("&#xe651;");
            // The unchecked icon is drawn faint, at 0.1 alpha in dark theme and 0.2 in light,
            // using a theme-based text colour.
            mCheckIconTextView.setAlpha(isDarkMode ? 0.1f : 0.2f);
            mCheckIconTextView.setTextColor(Color.parseColor(isDarkMode ? "#FFFFFF" : "#161731"));
        }
    }

    private boolean getCheckStatus() {
        // The flag is read on every call rather than cached, so it reflects writes made by the
        // check-icon click.
        SPHelper spHelper = new SPHelper("userconfig");
        return spHelper.getBol("key_rule", false);
    }

    /**
     * The host implements this: onClickPay runs on a button tap, and onCheck receives the new flag
     * after the check icon toggles.
     */
    public interface onPayCallBack {
        void onClickPay();

        void onCheck(boolean isCheck);
    }

    /**
     * Holds the slide position: 1.0 is fully sunk with bottomMargin -184dp, and 0.0 is fully risen
     * with margin 0. It keeps the last animated value when an animation is cancelled.
     */
    private float rate = 1.0f;

    /**
     * Records the direction of the last rise or sink call; it starts true so the first rise runs.
     */
    private boolean isSink = true;

    public void rise() {
        // The call is ignored if a rise already ran. Duration scales with the distance left: from
        // rate 1.0 it takes 300 ms, and from a half-finished sink at 0.5 it takes 150 ms.
        if (!isSink) return;
        release();
        isSink = false;
        valueAnimator = ValueAnimator.ofFloat(rate, 0.0f);
        valueAnimator.setDuration((long) (rate * 300));
        valueAnimator.addUpdateListener(animation -> {
            rate = (float) animation.getAnimatedValue();
            try {
                // The parent must be a RelativeLayout; otherwise the cast throws, and the catch
                // stops the animation with rate left where it was.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                // For example, rate 0.5 gives -dp2px(92), which puts half of the 184dp below the
                // parent's bottom edge.
                params.bottomMargin = -ConverUtils.dp2px(rate * 184);
                setLayoutParams(params);
            } catch (Exception e) {
                release();
            }
        });
        valueAnimator.start();
    }

    public void sink() {
        // This mirrors rise: it runs only if the last call was not a sink, and lasts (1 - rate) *
        // 300 ms, so 300 ms from fully risen.
        if (isSink) return;
        release();
        isSink = true;
        valueAnimator = ValueAnimator.ofFloat(rate, 1.0f);
        valueAnimator.setDuration((long) ((1f - rate) * 300));
        valueAnimator.addUpdateListener(animation -> {
            rate = (float) animation.getAnimatedValue();
            try {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                params.bottomMargin = -ConverUtils.dp2px(rate * 184);
                setLayoutParams(params);
            } catch (Exception e) {
                release();
            }
        });
        valueAnimator.start();
    }

    public void release() {
        // Update listeners are removed before cancelling so no later frame changes rate or the
        // margin, and the next rise or sink starts from the stored rate. Nothing happens if no
        // animation has been created.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

}

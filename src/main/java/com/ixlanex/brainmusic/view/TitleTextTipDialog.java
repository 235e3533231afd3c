/*
 * Shows a tip dialog with a title, a body text and up to two buttons, styled for light or dark
 * mode. setArguments copies the texts and an optional dark flag from a Bundle, and
 * setSetDefaultLayout picks one of two layouts. initView fills the views and applies colors chosen
 * by the dark flag. setListener makes each button notify the optional OnCancelOrSureListener and
 * then dismiss, hiding a button whose label is empty.
 */
package com.ixlanex.brainmusic.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class TitleTextTipDialog extends CoBaseDialog {
    public static final String TIP_TITLE = "TIP_TITLE";
    public static final String TIP_CONTENT = "TIP_CONTENT";
    public static final String TIP_CANCEL_TEXT = "TIP_CANCEL_TEXT";
    public static final String TIP_SURE_TEXT = "TIP_SURE_TEXT";
    public static final String IS_DARK_MODE = "IS_DARK_MODE";

    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mCancelTextView;
    private TextView mSureTextView;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;

    private String title;
    private String content;
    private String cancel;
    private String sure;
    /**
     * Read only in initLayoutRes, so a change through setSetDefaultLayout matters only if it is
     * made before initLayoutRes is called; true selects layout_title_txt_tip.
     */
    private boolean setDefaultLayout = true;
    /**
     * A true value from the Bundle forces dark colors; false only means dark mode was not
     * requested, as initView shows.
     */
    private boolean isDark = false;

    private OnCancelOrSureListener mOnCancelOrSureListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutGravity(13);
        setWindowAnimations(R.style.loading_dialog_animation);
    }

    @Override
    protected int initLayoutRes() {
        return setDefaultLayout ? R.layout.layout_title_txt_tip : R.layout.layout_title_txt_tip2;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }

        title = args.getString(TIP_TITLE, "");
        content = args.getString(TIP_CONTENT, "");
        cancel = args.getString(TIP_CANCEL_TEXT, "取消");
        sure = args.getString(TIP_SURE_TEXT, "确认");
        // Missing text keys give an empty title and body and default Chinese cancel and confirm
        // labels; with no Bundle all four strings stay null and TextView shows them empty.
        isDark = args.getBoolean(IS_DARK_MODE, false);
    }

    @Override
    protected void initView() {

        // A false flag falls back to DarkThemeUtils.isDark(), so the Bundle can force dark mode
        // but cannot force light mode while the theme is dark.
        if (!isDark) {
            isDark = DarkThemeUtils.isDark();
        }

        mTitleTextView = (TextView) bindID(R.id.tv_title);
        mContentTextView = (TextView) bindID(R.id.tv_content);
        mCancelTextView = (TextView) bindID(R.id.tv_cancel);
        mSureTextView = (TextView) bindID(R.id.tv_sure);
        mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_layout);

        mTitleTextView.setText(title);
        mContentTextView.setText(content);
        mCancelTextView.setText(cancel);
        mSureTextView.setText(sure);

        // Dark mode uses partly transparent white text on a near-black card, and light mode uses
        // dark text on white; the sure button's color is not changed, so it keeps its layout color
        // in both modes.
        mTitleTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mContentTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mCancelTextView.setTextColor(Color.parseColor(isDark ? "#88FFFFFF" : "#66161731"));
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#18181C" : "#FFFFFF"));
    }

    @Override
    protected void setListener() {
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel();
                }
                // The listener runs before dismissAllowingStateLoss, which closes the dialog even
                // after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });

        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure();
                }
                dismissAllowingStateLoss();
            }
        });
        // An empty or null label hides the matching button; for example, sure set to "" leaves
        // only the cancel button.
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }

    public void setOnCancelOrSureListener(OnCancelOrSureListener onCancelOrSureListener) {
        mOnCancelOrSureListener = onCancelOrSureListener;
    }

    /**
     * One callback fires per button press, right before dismissal.
     */
    public interface OnCancelOrSureListener {
        void cancel();

        void sure();
    }

    public void setSetDefaultLayout(boolean setDefaultLayout) {
        this.setDefaultLayout = setDefaultLayout;
    }
}

/*
 * A fragment-based tip dialog with a title, a message and up to two buttons, configured through a
 * Bundle instead of constructor arguments. setArguments copies the bundle keys into fields, and
 * setSetDefaultLayout chooses the layout. The fields are read only when initLayoutRes, initView
 * and setListener run, so both setters must be called before the base class builds the view.
 * initView binds the views, picks light or dark colours and adjusts the card on fold devices. Each
 * button notifies the optional listener, then dismisses.
 */
package com.fenroren.commonlib.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.DarkThemeUtils;

public class TitleTextTipDialog extends CoBaseDialog {
    public static final String TIP_TITLE = "TIP_TITLE";
    public static final String TIP_CONTENT = "TIP_CONTENT";
    public static final String TIP_CANCEL_TEXT = "TIP_CANCEL_TEXT";
    public static final String TIP_SURE_TEXT = "TIP_SURE_TEXT";
    public static final String IS_DARK_MODE = "IS_DARK_MODE";
    public static final String IS_LEFT_ALIGN = "IS_LEFT_ALIGN";
    private String title;
    private String content;
    private String cancel;
    private String sure;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mCancelTextView;
    private TextView mSureTextView;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    private OnCancelOrSureListener mOnCancelOrSureListener;
    private boolean setDefaultLayout = true;

    private boolean isDark = false;
    private boolean isLeftAlign = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Centres the dialog content inside its parent, and sets the shared
        // loading_dialog_animation for the window.
        setLayoutGravity(RelativeLayout.CENTER_IN_PARENT);
        setWindowAnimations(R.style.loading_dialog_animation);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // With null arguments every text stays null, so both buttons are hidden and the title and
        // message stay empty.
        if (args == null) {
            return;
        }
        title = args.getString(TIP_TITLE, "");
        content = args.getString(TIP_CONTENT, "");
        // The button defaults apply only when a key is missing; putting an explicit "" under a key
        // hides that button.
        cancel = args.getString(TIP_CANCEL_TEXT, "取消");
        sure = args.getString(TIP_SURE_TEXT, "确认");
        isDark = args.getBoolean(IS_DARK_MODE, false);
        isLeftAlign = args.getBoolean(IS_LEFT_ALIGN, false);
    }

    @Override
    protected void initView() {
        // As in the alert dialog, isDark from the arguments can only add dark mode; it never
        // forces light mode on a dark system theme.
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
        if (isLeftAlign) {
            mContentTextView.setGravity(Gravity.LEFT);
        }

        mTitleTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mContentTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#99161731"));
        mCancelTextView.setTextColor(Color.parseColor(isDark ? "#88FFFFFF" : "#66161731"));
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#18181C" : "#FFFFFF"));
        // On fold devices the card gets a fixed width; the instanceof checks guard the cast, so
        // the centring rule is added only when the card really sits in a RelativeLayout.
        if (ExtensionCommon.isFoldDevice(getContext())) {
            mRoundCornerRelativeLayout.getLayoutParams().width = (int) mRoundCornerRelativeLayout.getContext().getResources().getDimension(R.dimen._300_dialog_width);
            if (mRoundCornerRelativeLayout.getParent() instanceof RelativeLayout
                    && mRoundCornerRelativeLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        }
    }


    @Override
    protected void setListener() {
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel();
                }
                dismissAllowingStateLoss();
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure();
                }
                dismissAllowingStateLoss();
            }
        });
        // A null or empty text hides its button, whether it came from the bundle or from the
        // missing-arguments case.
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }


    public void setOnCancelOrSureListener(OnCancelOrSureListener onCancelOrSureListener) {
        mOnCancelOrSureListener = onCancelOrSureListener;
    }

    public interface OnCancelOrSureListener {
        void cancel();

        void sure();
    }

    /**
     * Only takes effect if called before initLayoutRes runs.
     */
    public void setSetDefaultLayout(boolean setDefaultLayout) {
        this.setDefaultLayout = setDefaultLayout;
    }

    @Override
    protected int initLayoutRes() {
        // true selects layout_title_txt_tip and false selects layout_title_txt_tip2.
        return setDefaultLayout ? R.layout.layout_title_txt_tip : R.layout.layout_title_txt_tip2;
    }
}

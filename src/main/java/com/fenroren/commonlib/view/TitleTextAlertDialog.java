/*
 * A confirmation dialog with a title, a message and up to two buttons, all built inside the
 * constructor. Each constructor first stores the texts and flags, then inflates a layout, then
 * calls findView to bind and style the views, then calls setListener to wire the buttons, so every
 * field must be set before inflation. findView falls back to the system dark theme and sizes the
 * rounded card: a fixed width on fold devices, or mDW dp when mDW is positive. A click on either
 * button dismisses the dialog, then notifies the optional listener.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;

public class TitleTextAlertDialog extends FullScreenDialog {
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
    /**
     * Card width in dp; the default -1, or any value of zero or below, keeps the width from the
     * layout or the fold-device dimension.
     */
    private int mDW = -1;

    private boolean isDark = false;
    private boolean isLeftAlign = false;

    /**
     * Uses layout_title_txt_alert and a custom width; isDark stays false here, so the colours
     * follow DarkThemeUtils.
     */
    public TitleTextAlertDialog(Context context, String title, String content,
                                String cancel, String sure, int dw) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;
        this.mDW = dw;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title_txt_alert, null, false);
        setContentView(view);
        findView(view);
        getWindow().setWindowAnimations(R.style.loading_dialog_animation);
        setListener();
    }

    /**
     * Same as the width constructor, but with an explicit dark flag and the width left at the
     * layout's value.
     */
    public TitleTextAlertDialog(Context context, String title, String content,
                                String cancel, String sure, boolean isDark) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;
        this.isDark = isDark;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title_txt_alert, null, false);
        setContentView(view);
        findView(view);
        getWindow().setWindowAnimations(R.style.loading_dialog_animation);
        setListener();
    }

    public TitleTextAlertDialog(Context context, String title, String content,
                                String cancel, String sure, boolean isDark, boolean isLeftAlign) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;
        this.isDark = isDark;
        this.isLeftAlign = isLeftAlign;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title_txt_alert, null, false);
        setContentView(view);
        findView(view);
        getWindow().setWindowAnimations(R.style.loading_dialog_animation);
        setListener();
    }

    /**
     * Here setDefaultLayout true inflates layout_title_txt_alert2 and false inflates the
     * layout_title_txt_alert used by the other constructors; the default field value does not
     * matter because the argument always overrides it.
     */
    public TitleTextAlertDialog(Context context, String title, String content,
                                String cancel, String sure, boolean isDark, boolean isLeftAlign, boolean setDefaultLayout) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;
        this.isDark = isDark;
        this.isLeftAlign = isLeftAlign;
        this.setDefaultLayout = setDefaultLayout;
        View view = LayoutInflater.from(context).inflate(setDefaultLayout ? R.layout.layout_title_txt_alert2 : R.layout.layout_title_txt_alert, null, false);
        setContentView(view);
        findView(view);
        getWindow().setWindowAnimations(R.style.loading_dialog_animation);
        setListener();
    }

    protected void findView(View view) {
        // isDark can only be switched on here, so passing false still yields dark colours when the
        // system theme is dark.
        if (!isDark) {
            isDark = DarkThemeUtils.isDark();
        }
        mTitleTextView = view.findViewById(R.id.tv_title);
        mContentTextView = view.findViewById(R.id.tv_content);
        mCancelTextView = view.findViewById(R.id.tv_cancel);
        mSureTextView = view.findViewById(R.id.tv_sure);
        mRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_layout);
        // The fold-device width is written straight into the existing params; the mDW branch below
        // runs later and overrides it.
        if (ExtensionCommon.isFoldDevice(getContext())) {
            mRoundCornerRelativeLayout.getLayoutParams().width = (int) getContext().getResources().getDimension(R.dimen._300_dialog_width);
        }
        mTitleTextView.setText(title);
        mContentTextView.setText(content);
        mCancelTextView.setText(cancel);
        mSureTextView.setText(sure);
        if (isLeftAlign) {
            mContentTextView.setGravity(Gravity.LEFT);
        }

        // Color.parseColor reads eight-digit strings as ARGB, so the dark-mode colours are
        // semi-transparent white on the dark card background.
        mTitleTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mContentTextView.setTextColor(Color.parseColor(isDark ? "#99FFFFFF" : "#B3161731"));
        mCancelTextView.setTextColor(Color.parseColor(isDark ? "#88FFFFFF" : "#66161731"));
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#18181C" : "#FFFFFF"));
        // Runs last, so a positive mDW wins over the fold width; for example dw 280 sets the width
        // to ConverUtils.dp2px(280). The cast requires the card's params to be
        // RelativeLayout.LayoutParams, otherwise it throws ClassCastException.
        if (mDW > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
            layoutParams.width = ConverUtils.dp2px(mDW);
            mRoundCornerRelativeLayout.setLayoutParams(layoutParams);
        }
    }


    protected void setListener() {
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel();
                }
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure();
                }
            }
        });
        // TextUtils.isEmpty is true for both null and "", so leaving a button text empty removes
        // that button from the layout.
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }


    /**
     * Can be set at any time before a click; null means clicks only dismiss.
     */
    public void setOnCancelOrSureListener(OnCancelOrSureListener onCancelOrSureListener) {
        mOnCancelOrSureListener = onCancelOrSureListener;
    }

    public interface OnCancelOrSureListener {
        void cancel();

        void sure();
    }
}

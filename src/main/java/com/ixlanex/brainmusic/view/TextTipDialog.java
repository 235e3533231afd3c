/*
 * Shows a tip dialog with one message line and up to two buttons, configured entirely from a
 * Bundle passed to setArguments. initView copies the stored strings into the views. setListener
 * wires both buttons so each first notifies the optional OnCancelOrSureListener and then dismisses
 * the dialog, and it hides any button whose label is empty.
 */
package com.ixlanex.brainmusic.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.ixlanex.brainmusic.R;

public class TextTipDialog extends CoBaseDialog {
    public static final String TIP_TITLE = "TIP_TITLE";
    public static final String TIP_CANCEL_TEXT = "TIP_CANCEL_TEXT";
    public static final String TIP_SURE_TEXT = "TIP_SURE_TEXT";

    private TextView mTitleTextView;
    private TextView mCancelTextView;
    private TextView mSureTextView;

    private String title;
    private String cancel;
    private String sure;

    /**
     * Optional; when it is null the buttons still dismiss the dialog but report nothing.
     */
    private OnCancelOrSureListener mOnCancelOrSureListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutGravity(13);
        setWindowAnimations(R.style.loading_dialog_animation);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_txt_tip;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // The base class still receives the Bundle. A null Bundle leaves title, cancel and sure
        // null, which TextView shows as empty text and setListener treats as empty, so both
        // buttons are hidden.
        super.setArguments(args);
        if (args == null) {
            return;
        }

        // Missing keys fall back to an empty title and default Chinese cancel and confirm labels,
        // so with a Bundle present only an explicit empty string hides a button.
        title = args.getString(TIP_TITLE, "");
        cancel = args.getString(TIP_CANCEL_TEXT, "取消");
        sure = args.getString(TIP_SURE_TEXT, "确认");
    }

    @Override
    protected void initView() {
        mTitleTextView = (TextView) bindID(R.id.tv_name);
        mCancelTextView = (TextView) bindID(R.id.tv_cancel);
        mSureTextView = (TextView) bindID(R.id.tv_sure);

        mTitleTextView.setText(title);
        mCancelTextView.setText(cancel);
        mSureTextView.setText(sure);
    }

    @Override
    protected void setListener() {
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel();
                }
                // The listener runs first, then dismissAllowingStateLoss closes the dialog even if
                // the host has already saved its instance state.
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
        // Visibility follows the label strings; for example sure set to "" gives GONE, while
        // cancel keeps its default label and stays VISIBLE.
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }

    public void setOnCancelOrSureListener(OnCancelOrSureListener onCancelOrSureListener) {
        mOnCancelOrSureListener = onCancelOrSureListener;
    }

    /**
     * One callback fires per button press, just before the dialog is dismissed.
     */
    public interface OnCancelOrSureListener {
        void cancel();

        void sure();
    }
}

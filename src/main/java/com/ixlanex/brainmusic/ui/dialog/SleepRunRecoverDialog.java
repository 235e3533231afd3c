/*
 * Shows a full-screen confirmation dialog with a title, body text and up to two buttons, colored
 * for the current light or dark theme. The constructor inflates the layout, looks up its views,
 * applies theme colors and renders once before any text is set. bindDataAndListener then stores
 * the texts and listener and renders again. Either button calls its matching listener method when
 * a listener is set, then dismisses the dialog.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SleepRunRecoverDialog extends FullScreenDialog {
    private TextView mTitleTextView;

    private TextView mContentTextView;

    private TextView mCancelTextView;

    private TextView mSureTextView;

    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;

    private String title;

    private String content;

    private String sure;

    private String cancel;

    /**
     * Null until bindDataAndListener runs; the click handlers read this field at click time, so a
     * later bind replaces the callbacks.
     */
    private OnCancelOrSureListener mOnCancelOrSureListener;

    public interface OnCancelOrSureListener {
        void cancel();

        void sure();
    }

    public SleepRunRecoverDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sleep_recover, null, false);
        setContentView(view);
        findView(view);
        bindView();
        // Every text field is still null here, so this render leaves the texts empty and hides
        // both buttons until data is bound.
        render();

        getWindow().setWindowAnimations(R.style.loading_dialog_animation);
    }

    private void findView(View view) {
        mTitleTextView = view.findViewById(R.id.tv_title);
        mContentTextView = view.findViewById(R.id.tv_content);
        mCancelTextView = view.findViewById(R.id.tv_cancel);
        mSureTextView = view.findViewById(R.id.tv_sure);
        mRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_layout);
    }

    private void bindView() {
        // The theme is read once at construction, so a theme change while the dialog exists does
        // not recolor it; the sure button's text color is not set here.
        boolean dark = DarkThemeUtils.isDark();

        mTitleTextView.setTextColor(Color.parseColor(dark ? "#CCFFFFFF" : "#161731"));
        mContentTextView.setTextColor(Color.parseColor(!dark ? "#161731" : "#CCFFFFFF"));
        mCancelTextView.setTextColor(Color.parseColor(dark ? "#88FFFFFF" : "#66161731"));
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(dark ? "#18181C" : "#FFFFFF"));
    }

    /**
     * Any string may be null or empty; an empty sure or cancel label hides that button, so passing
     * only one label gives a single-button dialog.
     */
    public void bindDataAndListener(String title, String content, String sure, String cancel, OnCancelOrSureListener onCancelOrSureListener) {
        this.title = title;
        this.content = content;
        this.sure = sure;
        this.cancel = cancel;
        this.mOnCancelOrSureListener = onCancelOrSureListener;
        render();
    }

    private void render() {
        mTitleTextView.setText(title);
        mContentTextView.setText(content);

        mSureTextView.setText(sure);
        mCancelTextView.setText(cancel);
        // Handlers are recreated on every render, and each call replaces the previous listener
        // rather than adding another.
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure();
                }
                // Dismiss follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });

        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel();
                }
                dismiss();
            }
        });

        // Visibility is decided from the stored labels: with sure set to "OK" and cancel null,
        // only the sure button shows.
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }
}

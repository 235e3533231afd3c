/*
 * A full-screen confirmation dialog with an optional title, message and two optional buttons,
 * colored for the dark or light theme. The constructor inflates the layout and caches the views
 * and the message's XML top margin. It then applies theme colors and renders once with every text
 * still null. bindDataAndListener stores the texts and the listener and renders again. A button
 * click only hands this dialog to the listener, so closing it is up to the caller.
 */
package com.ixlanex.brainmusic.rewardvideo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * 触发广告之前的弹窗提示
 */

public class RewardVideoConfirmDialog extends FullScreenDialog {
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mCancelTextView;
    private TextView mSureTextView;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    /**
     * The content view's top margin as laid out in XML, kept so render can restore it after the
     * content-only case has replaced it with 25dp.
     */
    private int mContentTopMargin;


    private String title;
    private String content;
    private String sure;
    private String cancel;

    private OnCancelOrSureListener mOnCancelOrSureListener;

    public RewardVideoConfirmDialog(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_reward_video_confirm, null, false);
        setContentView(root);
        findView(root);
        bindView();
        // This first render runs with all texts null: content and both buttons end up GONE, and
        // the title stays VISIBLE but empty until bindDataAndListener renders again.
        render();
        getWindow().setWindowAnimations(R.style.loading_dialog_animation);
    }

    private void findView(View root) {
        mTitleTextView = root.findViewById(R.id.tv_title);
        mContentTextView = root.findViewById(R.id.tv_content);
        mCancelTextView = root.findViewById(R.id.tv_cancel);
        mSureTextView = root.findViewById(R.id.tv_sure);
        mRoundCornerRelativeLayout = root.findViewById(R.id.rcrl_layout);
        // Read before any render touches the margin; if the params are not margin params this
        // stays 0 and render leaves the margin alone.
        ViewGroup.LayoutParams contentParams = mContentTextView.getLayoutParams();
        if (contentParams instanceof ViewGroup.MarginLayoutParams) {
            mContentTopMargin = ((ViewGroup.MarginLayoutParams) contentParams).topMargin;
        }
    }

    private void bindView() {
        // The theme is read once at construction; render never recolors, so the colors stay fixed
        // for the dialog's lifetime.
        boolean isDark = DarkThemeUtils.isDark();
        mTitleTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mContentTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mCancelTextView.setTextColor(Color.parseColor(isDark ? "#88FFFFFF" : "#66161731"));
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#18181C" : "#FFFFFF"));
    }

    private void render() {
        mTitleTextView.setText(title);
        mContentTextView.setText(content);

        // Only the content-only case hides the title and moves the content down by a fixed 25dp;
        // for example title "" with content "Watch?" gives no title and a 25dp gap. Every other
        // case, including both empty, shows the title and restores the XML margin.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            mTitleTextView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mContentTextView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ConverUtils.dp2px(25);
            }
        } else {
            mTitleTextView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mContentTextView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = mContentTopMargin;
            }
        }
        // Content visibility is decided on its own, after the title branch, so an empty content is
        // hidden even when the title is shown.
        if (TextUtils.isEmpty(content)) {
            mContentTextView.setVisibility(View.GONE);
        } else {
            mContentTextView.setVisibility(View.VISIBLE);
        }
        mSureTextView.setText(sure);
        mCancelTextView.setText(cancel);
        // The click handlers are installed again on every render and read mOnCancelOrSureListener
        // only at click time; with a null listener a tap does nothing and the dialog stays open.
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure(RewardVideoConfirmDialog.this);
                }
            }
        });
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel(RewardVideoConfirmDialog.this);
                }
            }
        });
        // An empty button text hides that button; if both are empty, the listener can never be
        // reached from the dialog.
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }


    /**
     * @param title                  可空
     * @param content                可空
     * @param sure                   可空
     * @param cancel                 可空
     * @param onCancelOrSureListener 点击回调
     */
    public void bindDataAndListener(String title, String content, String sure, String cancel, OnCancelOrSureListener onCancelOrSureListener) {
        this.title = title;
        this.content = content;
        this.sure = sure;
        this.cancel = cancel;
        this.mOnCancelOrSureListener = onCancelOrSureListener;

        // Rendering again applies the new texts, visibility and margins, so this method can be
        // called again to replace earlier values.
        render();
    }

    /**
     * Both callbacks receive this dialog; nothing here dismisses it, so an implementation has to
     * call dismiss itself when needed.
     */
    public interface OnCancelOrSureListener {
        void sure(Dialog dialog);

        void cancel(Dialog dialog);
    }

}

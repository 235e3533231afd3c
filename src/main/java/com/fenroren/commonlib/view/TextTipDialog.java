/*
 * Text tip dialog configured through an argument bundle: setArguments copies the title, button
 * texts and an optional width in dp into fields, and initView later pushes them into the inflated
 * layout, so arguments must be set before the view is built. Each button calls the optional
 * listener and then dismisses with state loss allowed. Buttons whose text ends up empty are
 * hidden.
 */
package com.fenroren.commonlib.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.ConverUtils;

/***
 * 简单的文本提示对话框
 */
public class TextTipDialog extends CoBaseDialog {
    public static final String TIP_TITLE = "TIP_TITLE";
    public static final String TIP_CANCEL_TEXT = "TIP_CANCEL_TEXT";
    public static final String TIP_SURE_TEXT = "TIP_SURE_TEXT";
    public static final String TIP_LAYOUT_WIDTH = "TIP_LAYOUT_WIDTH";
    private TextView mSureTextView;
    private TextView mCancelTextView;
    private TextView mTitleTextView;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    private String title;
    private String cancel;
    private String sure;
    private OnCancelOrSureListener mOnCancelOrSureListener;
    private int mWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutGravity(13);
        setWindowAnimations(R.style.loading_dialog_animation);

    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // With no bundle the fields stay null and mWidth stays 0, so the title and both buttons
        // render empty, both buttons are hidden and the layout width is untouched.
        if (args == null) {
            return;
        }

        title = args.getString(TIP_TITLE, "");
        // The defaults cover a missing key or a null value; passing "" explicitly is the way to
        // hide a button.
        cancel = args.getString(TIP_CANCEL_TEXT, "取消");
        sure = args.getString(TIP_SURE_TEXT, "确认");
        // -1 when absent means keep the layout's own width; only positive values are applied.
        mWidth = args.getInt(TIP_LAYOUT_WIDTH, -1);
    }

    @Override
    protected void initView() {
        mSureTextView = (TextView) bindID(R.id.tv_sure);
        mTitleTextView = (TextView) bindID(R.id.tv_name);
        mCancelTextView = (TextView) bindID(R.id.tv_cancel);
        mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_layout);
        mTitleTextView.setText(title);
        mCancelTextView.setText(cancel);
        mSureTextView.setText(sure);

        // The cast assumes the card's parent is a RelativeLayout, since addRule exists only on its
        // params.
        if (mWidth > 0) {
            // 按参数设置宽度并水平居中
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
            // The width is given in dp and converted to pixels for the current screen, e.g. 280
            // becomes the pixel size of 280dp.
            layoutParams.width = ConverUtils.dp2px(mWidth);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mRoundCornerRelativeLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void setListener() {
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel();
                }
                // State-loss-tolerant dismissal, so a click arriving after the host has saved its
                // state does not throw.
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
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_txt_tip;
    }

    public void setOnCancelOrSureListener(OnCancelOrSureListener mOnCancelOrSureListener) {
        this.mOnCancelOrSureListener = mOnCancelOrSureListener;
    }

    public interface OnCancelOrSureListener {
        void sure();

        void cancel();
    }
}

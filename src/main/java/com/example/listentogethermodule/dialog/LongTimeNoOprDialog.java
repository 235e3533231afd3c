/*
 * Shows a centred full-screen dialog built from dialog_long_no_opr, coloured once for dark or
 * light mode when it is created. Each of the two buttons dismisses the dialog first and then, if
 * the inherited mOnCancelOrSureListener is set, calls cancel() or sure(1). The window is set up
 * before setContentView, and the views are bound straight from the inflated layout.
 */
package com.example.listentogethermodule.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.example.listentogethermodule.R;

public class LongTimeNoOprDialog extends FullScreenDialog {
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    private TextView mCancelTextView;
    private TextView mSureTextView;

    public LongTimeNoOprDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so its root layout params are not applied and the
        // window settings below control placement.
        View contentView = View.inflate(getContext(), R.layout.dialog_long_no_opr, null);
        Window window = this.getWindow();
        // A transparent window background lets the rounded layout's corners show instead of a
        // rectangular dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        //由窗口绘制系统栏背景，并取消半透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(contentView);
        initView(contentView);
    }

    private void initView(View view) {
        boolean darkMode = DarkThemeUtils.isDark();
        mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
        mContentTextView = (TextView) view.findViewById(R.id.tv_content);
        mCancelTextView = (TextView) view.findViewById(R.id.tv_cancel);
        mSureTextView = (TextView) view.findViewById(R.id.tv_sure);
        mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) view.findViewById(R.id.rcrl_layout);

        mTitleTextView.setTextColor(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731"));
        mContentTextView.setTextColor(Color.parseColor(darkMode ? "#99FFFFFF" : "#B3161731"));
        mCancelTextView.setTextColor(Color.parseColor(darkMode ? "#88FFFFFF" : "#66161731"));
        // The card colour is set on the rounded layout itself rather than as a view background.
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#18181C" : "#FFFFFF"));

        mCancelTextView.setOnClickListener((v) -> {
            // Dismissing before the callback means the listener runs with the dialog already
            // closing, so it can open another dialog without this one staying on top.
            dismiss();
            if (mOnCancelOrSureListener != null) {
                mOnCancelOrSureListener.cancel();
            }
        });
        mSureTextView.setOnClickListener((v) -> {
            dismiss();
            if (mOnCancelOrSureListener != null) {
                mOnCancelOrSureListener.sure(1);
            }
        });

    }
}

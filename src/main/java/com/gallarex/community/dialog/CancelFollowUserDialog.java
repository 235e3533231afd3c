/*
 * Confirmation dialog for unfollowing a user: it colors two text buttons for dark or light mode,
 * and on either tap it dismisses itself and then reports the choice to an optional sure-or-cancel
 * listener.
 */
package com.gallarex.community.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.gallarex.community.R;
import com.gallarex.core.ExtensionCoreMethod;

public class CancelFollowUserDialog extends CoBaseDialog {
    private TextView mCancelFollowTextView;
    private TextView mCancelTextView;

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_cancel_follow_user;
    }

    @Override
    protected void initView() {
        // Read once per initView, so the colors follow the mode that was active when the views
        // were built.
        boolean heatDarkMode = ExtensionCoreMethod.isHeatDarkMode();
        mCancelFollowTextView = (TextView) bindID(R.id.tv_cancel_follow);
        mCancelTextView = (TextView) bindID(R.id.id_cancle_tv);
        mCancelTextView.setText("取消");
        mCancelFollowTextView.setText("不再关注");
        mCancelTextView.setTextColor(Color.parseColor(heatDarkMode ? "#CCFFFFFF" : "#161731"));
        mCancelFollowTextView.setTextColor(Color.parseColor(heatDarkMode ? "#CCFF5757" : "#FF5757"));
        // Both buttons get the same fill with 12dp rounded corners; only their text colors differ.
        mCancelTextView.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(12), Color.parseColor(heatDarkMode ? "#262527" : "#FFFFFF"), 1f));
        mCancelFollowTextView.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(12), Color.parseColor(heatDarkMode ? "#262527" : "#FFFFFF"), 1f));
    }

    @Override
    protected void setListener() {
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying the listener; with a null listener the tap only
                // closes the dialog.
                dismiss();
                if (onSureOrCancelListener != null)
                    onSureOrCancelListener.onCancel();
            }
        });
        mCancelFollowTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unfollow button reports onSure; the other button reports onCancel.
                dismiss();
                if (onSureOrCancelListener != null)
                    onSureOrCancelListener.onSure();
            }
        });
    }
}

/*
 * Presents two text options and a cancel button, and reports a tap on an option to an
 * OnSelectItemListener by its index. setArguments stores the option texts from the Bundle,
 * initView binds the views and shows the texts, and setListener wires the clicks and lifts the
 * cancel button above the navigation bar. setListener uses views bound in initView, so it needs
 * initView to have run first.
 */
package com.ixlanex.brainmusic.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class UserInfoDialog extends CoBaseDialog {

    /**
     * Bundle keys read in setArguments for the first and second option texts.
     */
    public final static String ITEM_ONE_TEXT = "ITEM_ONE_TEXT";
    public final static String ITEM_TWO_TEXT = "ITEM_TWO_TEXT";

    private TextView mOneItemTextView;
    private TextView mTwoItemTextView;

    private String mOneItemText;
    private String mTwoItemText;

    private OnSelectItemListener mOnSelectItemListener;

    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // With null arguments both texts stay null, and the options show as empty.
        if (args == null) return;

        mOneItemText = args.getString(ITEM_ONE_TEXT);
        mTwoItemText = args.getString(ITEM_TWO_TEXT);

    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_user_select_item;
    }

    @Override
    protected void initView() {
        mOneItemTextView = (TextView) bindID(R.id.tv_item_one);
        mTwoItemTextView = (TextView) bindID(R.id.tv_item_two);
        mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_cancel);

        // The texts appear only if setArguments ran before initView; a later setArguments call
        // does not update the views.
        mOneItemTextView.setText(mOneItemText);
        mTwoItemTextView.setText(mTwoItemText);
    }

    @Override
    protected void setListener() {
        mOneItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first option reports index 0 and the second index 1. With no listener set, a
                // tap does nothing and the dialog stays open.
                if (mOnSelectItemListener != null)
                    mOnSelectItemListener.onSelectItem(0);
            }
        });

        mTwoItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectItemListener != null)
                    mOnSelectItemListener.onSelectItem(1);
            }
        });

        mRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the cancel tap close the dialog even after the
                // host's state has been saved.
                dismissAllowingStateLoss();
            }
        });

        // The cast assumes the cancel button sits in a LinearLayout. The bottom margin is the
        // inherited navigationBarHeight plus 12 dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
        layoutParams.bottomMargin = navigationBarHeight + ConverUtils.dp2px(12);

        mRoundCornerRelativeLayout.setLayoutParams(layoutParams);
    }

    public interface OnSelectItemListener {
        void onSelectItem(int item);
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        mOnSelectItemListener = onSelectItemListener;
    }
}

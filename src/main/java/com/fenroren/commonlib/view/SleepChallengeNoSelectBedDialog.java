/*
 * Full-screen dialog with a title, a message and three buttons that reports which button was
 * tapped. The constructor inflates the layout, looks up the views, colours them once for the
 * current dark or light theme, and renders the texts while they are still empty.
 * bindDataAndListener then sets the texts and the listener and renders again. A tap passes the
 * dialog and a 0-based button index to the listener. Nothing here dismisses the dialog, so that is
 * up to the listener.
 */
package com.fenroren.commonlib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.DarkThemeUtils;

public class SleepChallengeNoSelectBedDialog extends FullScreenDialog {

    private TextView mTitleTextView;
    private TextView mContentTextView;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;

    private TextView mBtnTextView1;
    private TextView mBtnTextView2;
    private TextView mBtnTextView3;

    private String title;
    private String content;

    private String btnText1;
    private String btnText2;
    private String btnText3;

    private OnItemSelectListener mOnItemSelectListener;

    public SleepChallengeNoSelectBedDialog(Context context) {
        super(context);

        // Inflated without a parent, because the dialog window hosts it through setContentView.
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_sleep_challenge_no_select_bed, null, false);
        setContentView(mView);
        findView(mView);
        // Colours are chosen once here, so a theme switch after construction does not restyle an
        // open dialog.
        bindView();
        // Runs before any data is bound, so the texts start as null, which TextView shows as
        // empty.
        render();

        getWindow().setWindowAnimations(R.style.loading_dialog_animation);

    }

    private void findView(View view) {
        mTitleTextView = view.findViewById(R.id.tv_title);
        mContentTextView = view.findViewById(R.id.tv_content);
        mBtnTextView1 = view.findViewById(R.id.btn1);
        mBtnTextView2 = view.findViewById(R.id.btn2);
        mBtnTextView3 = view.findViewById(R.id.btn3);
        mRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_layout);
    }

    private void bindView() {
        boolean isDark = DarkThemeUtils.isDark();
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#18181C" : "#FFFFFF"));
        mTitleTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mContentTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mBtnTextView1.setTextColor(Color.parseColor("#6D79FE"));
        mBtnTextView2.setTextColor(Color.parseColor("#6D79FE"));
        mBtnTextView3.setTextColor(Color.parseColor("#6D79FE"));
    }

    private void render() {
        mTitleTextView.setText(title);
        mContentTextView.setText(content);
        mBtnTextView1.setText(btnText1);
        mBtnTextView2.setText(btnText2);
        mBtnTextView3.setText(btnText3);

        // The handler reads mOnItemSelectListener at tap time, so the most recently bound listener
        // gets the event. Each render call simply assigns a new handler of the same kind.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn1, btn2 and btn3 map to 0, 1 and 2; any other view is ignored.
                int selectIndex = -1;
                if (v == mBtnTextView1) {
                    selectIndex = 0;
                } else if (v == mBtnTextView2) {
                    selectIndex = 1;
                } else if (v == mBtnTextView3) {
                    selectIndex = 2;
                } else {
                    return;
                }
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelect(SleepChallengeNoSelectBedDialog.this, selectIndex);
                }
            }
        };
        mBtnTextView1.setOnClickListener(mOnClickListener);
        mBtnTextView2.setOnClickListener(mOnClickListener);
        mBtnTextView3.setOnClickListener(mOnClickListener);
    }

    /**
     * Can be called at any time after construction, including while the dialog is showing; render
     * updates the texts and click handlers immediately.
     */
    public void bindDataAndListener(String title, String content, String btnText1, String btnText2, String btnText3, OnItemSelectListener mOnItemSelectListener) {
        this.title = title;
        this.content = content;
        this.btnText1 = btnText1;
        this.btnText2 = btnText2;
        this.btnText3 = btnText3;
        this.mOnItemSelectListener = mOnItemSelectListener;
        render();
    }


    public interface OnItemSelectListener {
        void onItemSelect(Dialog dialog, int position);
    }
}

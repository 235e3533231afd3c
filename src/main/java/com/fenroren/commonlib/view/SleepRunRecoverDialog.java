/*
 * Full-screen confirm dialog with a title, optional body text and up to two buttons, whose texts
 * and callback arrive after construction through bindDataAndListener. The constructor inflates the
 * layout, looks up the views, applies a dark or light color set once, then renders the still-null
 * fields, so the body and both buttons start hidden. Each later bind stores new values and renders
 * again. Button clicks never dismiss the dialog themselves; the listener receives the dialog and
 * decides.
 */
package com.fenroren.commonlib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.DarkThemeUtils;

public class SleepRunRecoverDialog extends FullScreenDialog {
    private TextView mCancelTextView;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mSureTextView;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    private String title;
    private String content;
    private String sure;
    private String cancel;
    private OnCancelOrSureListener mOnCancelOrSureListener;


    public SleepRunRecoverDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sleep_recover, null, false);
        setContentView(view);
        findView(view);
        bindView();
        render();
        getWindow().setWindowAnimations(R.style.loading_dialog_animation);
    }

    public void bindDataAndListener(String title, String content, String sure, String cancel, OnCancelOrSureListener mOnCancelOrSureListener) {
        this.title = title;
        this.content = content;
        this.sure = sure;
        this.cancel = cancel;
        this.mOnCancelOrSureListener = mOnCancelOrSureListener;
        // Rendering again replaces the texts, recomputes visibility and reinstalls the click
        // handlers; a null listener leaves both buttons doing nothing when clicked.
        render();

    }

    private void findView(View view) {
        mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
        mContentTextView = (TextView) view.findViewById(R.id.tv_content);
        mCancelTextView = (TextView) view.findViewById(R.id.tv_cancel);
        mSureTextView = (TextView) view.findViewById(R.id.tv_sure);
        mRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_layout);
    }

    private void bindView() {
        // Colors are chosen once from the theme at construction, so a theme change while the
        // dialog lives is not reflected; the sure button keeps its layout color in both themes.
        boolean isDark = DarkThemeUtils.isDark();
        mTitleTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mContentTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        mCancelTextView.setTextColor(Color.parseColor(isDark ? "#88FFFFFF" : "#66161731"));
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#18181C" : "#FFFFFF"));
    }

    private void render() {
        mTitleTextView.setText(title);
        mContentTextView.setText(content);
        // Empty or null content collapses the body with GONE so it takes no space, e.g. binding
        // content "" leaves only title and buttons.
        if (TextUtils.isEmpty(content)) {
            mContentTextView.setVisibility(View.GONE);
        } else {
            mContentTextView.setVisibility(View.VISIBLE);
        }
        mSureTextView.setText(sure);
        mCancelTextView.setText(cancel);
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so the handler always calls whichever listener
                // was bound last.
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure(SleepRunRecoverDialog.this);
                }
            }
        });
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel(SleepRunRecoverDialog.this);
                }
            }
        });
        // A button with empty or null text is removed, so passing null for cancel gives a
        // one-button dialog.
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }

    /**
     * Both callbacks receive this dialog so the caller can dismiss it.
     */
    public interface OnCancelOrSureListener {
        void sure(Dialog dialog);

        void cancel(Dialog dialog);
    }
}

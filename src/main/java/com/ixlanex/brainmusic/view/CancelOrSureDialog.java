/*
 * Shows a centered two-button confirm dialog. The constructor keeps the three strings; onCreate
 * styles the window, binds the views and copies the strings into them. Either button notifies the
 * optional listener before dismissing. The listener is read at click time, so it can be set any
 * time before a tap.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;

public class CancelOrSureDialog extends FullScreenDialog {

    TextView mCancelTextView;
    TextView mSureTextView;
    TextView mContentTextView;

    private OnStateListener mOnStateListener;
    private String mCancelText;
    private String mContent;
    private String mSureText;

    /**
     * Overrides Dialog.cancel, so a back press also reaches onCancel. super.cancel() is not
     * called, so a listener given to setOnCancelListener does not run.
     */
    @Override
    public void cancel() {
        if (mOnStateListener != null) {
            mOnStateListener.onCancel();
        }
        dismiss();
    }

    public void sure() {
        if (mOnStateListener != null) {
            mOnStateListener.onSure();
        }
        dismiss();
    }

    public CancelOrSureDialog(Context context, String content, String cancelText, String sureText) {
        super(context);
        mContent = content;
        mCancelText = cancelText;
        mSureText = sureText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(getContext(), R.layout.dialog_cancel_or_sure, null);
        Window window = getWindow();
        // Without a window the content view is never set, so the fields stay null and initView is
        // skipped.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        setContentView(root);
        // Must follow setContentView, because the binder looks the ids up in the dialog's content.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * TextView.setText shows empty text for a null string.
     */
    private void initView() {
        mSureTextView.setText(mSureText);
        mContentTextView.setText(mContent);
        mCancelTextView.setText(mCancelText);
    }

    public interface OnStateListener {
        void onCancel();

        void onSure();
    }

    public OnStateListener getOnStateListener() {
        return mOnStateListener;
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        mOnStateListener = onStateListener;
    }
}

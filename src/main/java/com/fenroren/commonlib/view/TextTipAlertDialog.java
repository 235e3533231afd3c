/*
 * Full-screen alert dialog built in one go from a title, cancel text, sure text and title size
 * passed to the constructor. The texts are stored before the layout is looked up because findView
 * reads them; setListener then wires both buttons so each click calls the optional listener and
 * dismisses the dialog. A listener may be set at any time before a click, since the handlers read
 * the field when clicked.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.R;

public class TextTipAlertDialog extends FullScreenDialog {
    public static final String TIP_TITLE = "TIP_TITLE";
    public static final String TIP_CANCEL_TEXT = "TIP_CANCEL_TEXT";
    public static final String TIP_SURE_TEXT = "TIP_SURE_TEXT";

    private TextView mSureTextView;
    private TextView mCancelTextView;
    private TextView mTitleTextView;
    private String title;
    private String cancel;
    private String sure;
    private int mTitleSize;
    private OnCancelOrSureListener mOnCancelOrSureListener;

    public TextTipAlertDialog(Context context, String title, String cancel, String sure, int size) {
        super(context);
        this.title = title;
        this.cancel = cancel;
        this.sure = sure;
        this.mTitleSize = size;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_txt_tip, null, false);
        setContentView(view);
        findView(view);
        getWindow().setWindowAnimations(R.style.loading_dialog_animation);
        setListener();
    }

    /**
     * Same dialog with the sure button text recolored; the color is a packed ARGB int, not a
     * resource id.
     */
    public TextTipAlertDialog(Context context, String title, String cancel, String sure, int size, int color) {
        this(context, title, cancel, sure, size);
        mSureTextView.setTextColor(color);
    }

    protected void findView(View view) {
        mTitleTextView = (TextView) view.findViewById(R.id.tv_name);
        mCancelTextView = (TextView) view.findViewById(R.id.tv_cancel);
        mSureTextView = (TextView) view.findViewById(R.id.tv_sure);
        mTitleTextView.setText(title);
        mCancelTextView.setText(cancel);
        mSureTextView.setText(sure);
        // setTextSize with one argument treats the value as scaled pixels, so size 16 means 16sp.
        mTitleTextView.setTextSize(mTitleSize);
        if (TextUtils.isEmpty(cancel)) {
            mCancelTextView.setVisibility(View.GONE);
        }
    }


    protected void setListener() {
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel();
                }
                // Dismissal follows the callback whether or not a listener exists, so the listener
                // cannot keep the dialog open.
                dismiss();
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure();
                }
                dismiss();
            }
        });
        // Empty or null button text hides that button; this repeats the cancel check in findView
        // and also covers sure.
        mSureTextView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
        mCancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }


    public void setOnCancelOrSureListener(OnCancelOrSureListener mOnCancelOrSureListener) {
        this.mOnCancelOrSureListener = mOnCancelOrSureListener;
    }

    public interface OnCancelOrSureListener {
        void sure();

        void cancel();
    }
}

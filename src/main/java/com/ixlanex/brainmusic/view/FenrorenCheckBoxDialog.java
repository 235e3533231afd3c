/*
 * Builds an alert dialog with an optional title and message, a checkbox from a layout and two
 * buttons. Everything is set up in the constructor, so callers only create or show it. A positive
 * tap reports the checkbox state to the listener and a negative tap reports cancellation;
 * AlertDialog then dismisses itself.
 */
package com.ixlanex.brainmusic.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.ixlanex.brainmusic.R;

public class FenrorenCheckBoxDialog extends AlertDialog.Builder {
    private Activity activity;
    private OnClickListener onClickListener;
    private String title, desc, checkBoxText, positiveText, negativeText;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Replacing the listener after construction still takes effect, because the button handlers
     * read this field only when a button is pressed.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public FenrorenCheckBoxDialog(Activity activity, String title, String desc, String checkBoxText, String positiveText, String
            negativeText, OnClickListener onClickListener) {
        super(activity);
        this.activity = activity;
        this.onClickListener = onClickListener;
        this.title = title;
        this.desc = desc;
        this.checkBoxText = checkBoxText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        initial();
    }


    private void initial() {
        // A null or empty title or description is skipped, so the dialog has no title or message.
        if (!TextUtils.isEmpty(title))
            setTitle(title);
        if (!TextUtils.isEmpty(desc))
            setMessage(desc);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_checkbox, null);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        checkBox.setText(checkBoxText);
        setView(view);
        // A null or empty button text falls back to a fixed default label. The checkbox is read at
        // press time, so it reports whatever state the user last left it in.
        setPositiveButton(TextUtils.isEmpty(positiveText) ? "创建" : positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onClickListener != null) {
                    onClickListener.onCommit(dialog, checkBox.isChecked());
                }
            }
        });
        setNegativeButton(TextUtils.isEmpty(negativeText) ? "取消" : negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onClickListener != null) {
                    onClickListener.onCancel(dialog);
                }
            }
        });
    }

    /**
     * onCommit receives the checkbox state from the positive button. onCancel is called only from
     * the negative button, not when the dialog is cancelled any other way.
     */
    public interface OnClickListener {
        void onCommit(DialogInterface dialog, boolean isChecked);

        void onCancel(DialogInterface dialog);
    }

}

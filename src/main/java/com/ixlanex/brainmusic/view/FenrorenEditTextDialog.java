package com.ixlanex.brainmusic.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert builder with one text field (hint, at most maxLength characters). The positive button
 * hands the text to the listener and leaves closing the dialog to it, so a rejected entry keeps
 * the dialog open.
 */
public class FenrorenEditTextDialog extends AlertDialog.Builder {
    private final OnClickListener onClickListener;
    private final EditText editText;

    public FenrorenEditTextDialog(Activity activity, String title, String hint, String positiveText, String
            negativeText, int maxLength, OnClickListener onClickListener) {
        super(activity);
        this.onClickListener = onClickListener;
        if (!TextUtils.isEmpty(title))
            setTitle(title);
        editText = new EditText(activity);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setView(editText);
        // The click is replaced when the dialog shows, so that it does not close the dialog.
        setPositiveButton(TextUtils.isEmpty(positiveText) ? "创建" : positiveText, null);
        setNegativeButton(TextUtils.isEmpty(negativeText) ? "取消" : negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onClickListener != null) {
                    onClickListener.onCancel(dialog);
                }
            }
        });
    }

    @Override
    public AlertDialog create() {
        final AlertDialog dialog = super.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onCommit(dialog, editText.getText().toString().trim());
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Callbacks for the positive button, with the text entered, and for the negative button.
     */
    public interface OnClickListener {
        void onCommit(DialogInterface dialog, String text);

        void onCancel(DialogInterface dialog);
    }
}

/*
 * The constructor builds the content view in code and sets it on the builder: a white vertical
 * layout holding a title, a message and a row with cancel, then commit. create() stores the built
 * dialog in a field and makes its window background transparent. The button handlers read that
 * field, so they act on the dialog most recently created by this builder.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button confirmation dialog: title, message, a commit and a cancel button. Either button
 * tells the listener and closes the dialog. A builder: create() or show() gives the dialog.
 */
public class FenrorenAlertDialog extends AlertDialog.Builder {

    /**
     * Set only in create(). AppCompat's Builder.show() also goes through create(), so the field is
     * filled before any button can be tapped.
     */
    private AlertDialog dialog;

    public interface OnClickListener {
        void onCommit(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    public FenrorenAlertDialog(Context context, String title, String content, String commitText, String cancelText,
                               final OnClickListener listener) {
        super(context);
        // 16 dp in pixels, used for the outer padding and the space above and below the message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setPadding(0, pad, 0, pad);
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = button(context, cancelText);
        TextView tvCommit = button(context, commitText);
        buttons.addView(tvCancel);
        // Cancel is added first, so it sits on the left and commit on the right.
        buttons.addView(tvCommit);
        root.addView(buttons);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommit(dialog);
                }
                // Runs after onCommit returns, so the listener cannot keep the dialog open.
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(dialog);
                }
                dialog.dismiss();
            }
        });
        setView(root);
    }

    @Override
    public AlertDialog create() {
        dialog = super.create();
        if (dialog.getWindow() != null) {
            // Clears the window's own background, leaving the white content layout as the visible
            // box.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 splits the row evenly between the two buttons.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }
}

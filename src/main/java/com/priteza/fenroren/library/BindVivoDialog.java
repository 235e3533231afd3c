/*
 * Shows a full-screen, transparent, centered account-binding dialog. Its submit button reports
 * onSubmit and its close area reports onCancel to an optional listener, and either one then
 * dismisses the dialog.
 */
package com.priteza.fenroren.library;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class BindVivoDialog extends FullScreenDialog {

    public BindVivoListener bindVivoListener;

    public BindVivoDialog(Context context, BindVivoListener listener) {
        super(context);
        bindVivoListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated first and the window is styled next; setContentView comes after
        // both.
        View view = View.inflate(getContext(), R.layout.dialog_bind_account, null);

        Window win = this.getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.loading_dialog_animation);

        this.setContentView(view);

        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView tvSignOut = view.findViewById(R.id.tv_sign_out);

        // The layout's texts are replaced here with the required-binding message and the submit
        // label.
        tvDesc.setText(R.string.str_bind_account_vivo_must);
        tvSignOut.setText(getContext().getString(R.string.str_bind_submit));

        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null; the dialog still dismisses.
                if (bindVivoListener != null)
                    bindVivoListener.onSubmit();
                dismiss();
            }
        });

        // Only this close area reports onCancel. Dismissing the dialog any other way calls neither
        // listener method.
        view.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindVivoListener != null)
                    bindVivoListener.onCancel();
                dismiss();
            }
        });
    }

    public interface BindVivoListener {
        void onCancel();
        void onSubmit();
    }
}

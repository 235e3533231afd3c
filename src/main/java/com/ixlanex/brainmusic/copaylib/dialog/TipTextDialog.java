/*
 * Full-screen, non-cancelable confirm/cancel prompt built from a fixed layout; each button
 * dismisses the dialog first and then notifies the optional OnSureOrCancelListener, which can be
 * set at any time before a tap.
 */
package com.ixlanex.brainmusic.copaylib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixlanex.brainmusic.copaylib.R;

public class TipTextDialog extends Dialog {
    private OnSureOrCancelListener onSureOrCancelListener;

    public TipTextDialog(Context context) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_copay_title_txt_alert);
        // The empty handler consumes taps on the root view so they do nothing.
        findViewById(R.id.rl_root).setOnClickListener(v -> {
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Dismissing before the callback means the listener can open another dialog without
            // this one still on screen.
            dismiss();
            if (null != onSureOrCancelListener) onSureOrCancelListener.onCancel();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (null != onSureOrCancelListener) onSureOrCancelListener.onSure();
        });
        // Only the two buttons close the dialog; back press is ignored.
        setCancelable(false);
    }

    /**
     * Null is allowed: both buttons check for it and then only dismiss.
     */
    public void setOnSureOrCancelListener(OnSureOrCancelListener onSureOrCancelListener) {
        this.onSureOrCancelListener = onSureOrCancelListener;
    }

    public interface OnSureOrCancelListener {
        void onSure();

        void onCancel();
    }
}

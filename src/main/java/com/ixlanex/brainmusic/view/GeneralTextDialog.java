/*
 * Shows a centered text dialog with a title, a description that may carry styled or link spans, a
 * commit button and a close icon, and reports taps to a listener. The constructor only stores
 * values. onCreate inflates the layout, adjusts window flags, binds the views and fills them. The
 * setDesc methods act on tvDesc, so they only work after onCreate, for example after show().
 * Neither commit nor close dismisses the dialog; the listener decides.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class GeneralTextDialog extends FullScreenDialog {
    MyImageView imgClose;
    TextView tvServicePrivacy;
    TextView tvDesc;
    TextView tvCommit;
    TextView tvServicePrivacyTitle;
    TextView tvCancel;
    private CharSequence desc;
    private String title;
    private OnClickListener listener;

    public GeneralTextDialog(Context context, String title, CharSequence desc, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.desc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_service_privacy, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation); //添加动画
        // Any exception from the window flag calls is swallowed, so the dialog still gets its
        // content when a flag cannot be applied.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 the window draws the system bar backgrounds itself.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From API 19 the translucent status flag is cleared.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception ignored) {
        }
        setContentView(contentView);
        ButterKnife.bind(this);
        // Hiding cancel leaves commit and the close icon as the only actions on screen.
        tvCancel.setVisibility(View.GONE);
        tvServicePrivacyTitle.setText(title);
        tvDesc.setText(desc);
        imgClose.setVisibility(View.VISIBLE);
    }

    /**
     * Passing LinkMovementMethod, for example, lets ClickableSpans in desc respond to taps.
     */
    public void setDescMovementMethod(MovementMethod movementMethod) {
        tvDesc.setMovementMethod(movementMethod);
    }

    public void setDescLinkTextColor(int color) {
        tvDesc.setLinkTextColor(color);
    }

    public void setDescHighlightColor(int color) {
        tvDesc.setHighlightColor(color);
    }

    /**
     * Close reports a cancel, the same callback as the cancel button, so the listener cannot tell
     * the two apart.
     */
    public void onClickClose() {
        if (listener != null) {
            listener.onClickCancel(this);
        }
    }

    public void onViewClicked() {
        if (listener != null) {
            listener.onClickCommit(this);
        }
    }

    /**
     * tvCancel is hidden in onCreate, so this runs only if something makes that view visible
     * again.
     */
    public void onClickCancel() {
        if (listener != null) {
            listener.onClickCancel(this);
        }
    }

    public interface OnClickListener {
        void onClickCommit(GeneralTextDialog dialog);

        void onClickCancel(GeneralTextDialog dialog);
    }
}

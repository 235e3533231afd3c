/*
 * Shows a centered dialog with a bundled header image, a title, a description and an optional
 * commit button. On either button it hands a caller-supplied data object back to a listener. The
 * constructor only stores values, and onCreate prepares the window, binds the views and fills
 * them. A commit tap passes the data and the dialog itself to the listener and does not dismiss;
 * the close icon reports the data and then dismisses.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class GeneralImageDialog extends FullScreenDialog {
    RoundCornerRelativeLayout imgHeadBg;
    SDRoundImageView imgHead;
    TextView tvGoodsTitle;
    TextView tvDesc;
    TextView tvQg1;
    MyImageView imgClose;
    private String title;
    private String content;
    /**
     * The dialog never reads this object itself; it only passes the object back in both listener
     * calls.
     */
    private Object data;
    private String commitButtonText;
    private OnClickListener listener;
    private boolean showCommitButton;

    public GeneralImageDialog(Context context, String title, String content, String commitButtonText,
                              Object data, boolean showCommitButton, OnClickListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.commitButtonText = commitButtonText;
        this.data = data;
        this.listener = listener;
        this.showCommitButton = showCommitButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_clear_ad_dialog, null);
        Window win = this.getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.loading_dialog_animation);
        // Any exception while changing the system bar flags is ignored, so the dialog still shows.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {

        }
        this.setContentView(contentView);
        ButterKnife.bind(this);
        imgHead.setCurrMode(2);
        imgHead.setModeRound(1);
        // The corner radius is read as a pixel size from the dimen10px resource.
        imgHead.setCurrRadius(getContext().getResources().getDimensionPixelSize(R.dimen.dimen10px));
        // The empty-string concatenation turns a null title or content into the text "null"
        // instead of throwing.
        tvGoodsTitle.setText("" + title);
        tvDesc.setText("" + content);
        // A null or empty button text keeps whatever text the layout already gives tvQg1.
        if (!TextUtils.isEmpty(commitButtonText)) {
            tvQg1.setText(commitButtonText);
        }
        tvQg1.setVisibility(showCommitButton ? View.VISIBLE : View.GONE);
        // The header always loads the same bundled mipmap image, whatever the constructor was
        // given.
        Glide.with(getContext())
                .load(R.mipmap.fenroren_windows_img_sound)
                .into(imgHead);
    }

    /**
     * The dialog is passed to the listener so it can decide whether to dismiss, because this
     * method never dismisses.
     */
    public void onViewClickedCommit() {
        if (listener != null) {
            listener.onClickCommit(data, this);
        }
    }

    /**
     * The listener is notified before dismiss, and the dialog closes even when no listener is set.
     */
    public void onViewClicked() {
        if (listener != null) {
            listener.onClickDismiss(data);
        }
        dismiss();
    }

    public interface OnClickListener {
        void onClickCommit(Object data, GeneralImageDialog dialog);

        void onClickDismiss(Object data);
    }
}

/*
 * Shows a centered dialog with a fixed image, a title, a description and an optional commit
 * button, and reports clicks to a caller-supplied listener along with an opaque data object. The
 * constructor only stores values. onCreate inflates the layout, binds the views and then fills
 * them, so the view fields stay null until the dialog is created. Commit hands the dialog to the
 * listener and leaves dismissing to it, while close notifies the listener and then always
 * dismisses.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class GeneralImageDialog2 extends FullScreenDialog {
    RoundCornerRelativeLayout imgHeadBg;
    SDRoundImageView imgHead;
    TextView tvGoodsTitle;
    TextView tvDesc;
    TextView tvQg1;
    MyImageView imgClose;
    private String title;
    private String content;
    private Object data;
    private String commitButtonText;
    private boolean showCommitButton;
    private OnClickListener listener;

    public GeneralImageDialog2(Context context, String title, String content, String commitButtonText, Object data, boolean showCommitButton, OnClickListener listener) {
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
        View contentView = View.inflate(getContext(), R.layout.dialog_clear_ad_dialog_2, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation); //添加动画
        setContentView(contentView);
        // Binding has to follow setContentView, or the required views are not yet in the window
        // and binding throws.
        ButterKnife.bind(this);

        imgHead.setCurrMode(2);
        imgHead.setModeRound(1);
        // The corner radius is read from a dimension resource and converted to whole pixels for
        // the current screen density.
        imgHead.setCurrRadius(getContext().getResources().getDimensionPixelSize(R.dimen.dimen10px));
        // Concatenating with an empty string always yields a String, so a null title is shown as
        // the text "null".
        tvGoodsTitle.setText(title + "");
        tvDesc.setText(content + "");
        // A null or empty commitButtonText keeps whatever text the layout gives tv_qg1.
        if (!TextUtils.isEmpty(commitButtonText)) tvQg1.setText(commitButtonText);
        // GONE also removes the button's space from the layout, not just its drawing.
        tvQg1.setVisibility(showCommitButton ? View.VISIBLE : View.GONE);

        // The image is always the same drawable resource and does not depend on data.
        Glide.with(getContext()).load(R.mipmap.fenroren_windows_img_sound).into(imgHead);
    }

    /**
     * With a null listener, a tap does nothing and the dialog stays open.
     */
    public void onViewClickedCommit() {
        if (listener != null) {
            listener.onClickCommit(data, this);
        }
    }

    /**
     * dismiss runs whether or not a listener is set, and only after the listener has been told.
     */
    public void onViewClicked() {
        if (listener != null) {
            listener.onClickDismiss(data);
        }
        dismiss();
    }

    public interface OnClickListener {
        void onClickCommit(Object data, GeneralImageDialog2 dialog);

        void onClickDismiss(Object data);
    }
}

/*
 * Shows a centered dialog with a transparent background, a title, a description, an action-button
 * label and a rounded image resource, all passed to the constructor and applied in onCreate.
 * ButterKnife attaches the views through AdFreeDialog$$ViewBinder, which also wires the taps.
 * Tapping the action text runs the optional OnClickOkListener and then dismisses; tapping the
 * close image only dismisses.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class AdFreeDialog extends FullScreenDialog {
    SDRoundImageView imgHead;
    MyImageView imgClose;
    TextView tvGoodsTitle;
    TextView tvDesc;
    TextView tvQg1;
    RoundCornerRelativeLayout imgHeadBg;
    /**
     * May be null; onViewClickedJoin checks for that before calling it.
     */
    private OnClickOkListener onClickOkListener;
    private String title;
    private String content;
    private String okButton;
    private int imgRes;

    public AdFreeDialog(@NonNull Context context, String title, String content, String okButton, int imgRes, OnClickOkListener onClickOkListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.okButton = okButton;
        this.imgRes = imgRes;
        this.onClickOkListener = onClickOkListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_clear_ad_dialog_2, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // Any exception thrown while adjusting the system-bar flags is swallowed, so the dialog
        // still gets its content and bindings below.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
        }
        setContentView(view);
        // Binding must follow setContentView, because the binder looks up each view by id and
        // fails if one is missing; the text and image setup below uses those bound fields.
        ButterKnife.bind(this);
        tvGoodsTitle.setText(title);
        tvDesc.setText(content);
        tvQg1.setText(okButton);
        imgHeadBg.setVisibility(View.VISIBLE);
        imgHead.setCurrMode(2);
        imgHead.setModeRound(1);
        imgHead.setCurrRadius(getContext().getResources().getDimensionPixelSize(R.dimen.dimen10px));
        // Glide loads imgRes as a resource id into the head image, after its corner radius has
        // been set from a dimension resource.
        Glide.with(getContext()).load(imgRes).into(imgHead);
    }

    /**
     * Runs the listener before dismissing; with no listener, the tap just dismisses.
     */
    public void onViewClickedJoin() {
        if (onClickOkListener != null) {
            onClickOkListener.onClick();
        }
        dismiss();
    }

    public void onViewClicked() {
        dismiss();
    }

    public interface OnClickOkListener {
        public void onClick();
    }
}

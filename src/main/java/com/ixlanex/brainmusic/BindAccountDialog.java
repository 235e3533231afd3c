/*
 * Shows a centered confirmation dialog for binding or unbinding a third-party account, with its
 * wording picked from the account type and the mode. The constructors store the type, the mode and
 * the listener. onCreate inflates the layout, binds the three views through ButterKnife, fills in
 * the texts and attaches the two click handlers. Either button reports to the optional
 * BindPhoneListener before the dialog dismisses itself.
 */
package com.ixlanex.brainmusic;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;

public class BindAccountDialog extends FullScreenDialog {
    TextView tvDesc;
    TextView tvSignOut;
    LinearLayout layoutCancel;
    /**
     * Chooses between the unbind and bind strings for both the description and the button. Only
     * the four-argument constructor sets it, so the three-argument one leaves it false.
     */
    private boolean isUnbind = false;
    private int accountType;
    private BindPhoneListener bindPhoneListener;

    public BindAccountDialog(Context context, int accountType, BindPhoneListener bindPhoneListener) {
        super(context);
        this.accountType = accountType;
        this.bindPhoneListener = bindPhoneListener;
    }


    public BindAccountDialog(Context context, int accountType, boolean isUnbind, BindPhoneListener bindPhoneListener) {
        super(context);
        this.accountType = accountType;
        this.bindPhoneListener = bindPhoneListener;
        this.isUnbind = isUnbind;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_bind_account, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        // Any exception from these version-gated window flag changes is ignored, and setup carries
        // on.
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
        // Must follow setContentView, because the binder looks the views up in the dialog's
        // content; tvDesc, tvSignOut and layoutCancel stay null until it runs.
        ButterKnife.bind(this);
        //根据账号类型显示不同提示语
        switch (accountType) {
            // The platform name fills the placeholder in the chosen string; for example, type 0x02
            // with isUnbind true formats str_unbind_account with 微博. A type outside 0x00 to 0x04
            // matches no case and leaves tvDesc with whatever text the layout holds.
            case 0x01://QQ
                tvDesc.setText(getContext().getString(isUnbind ? R.string.str_unbind_account : R.string.str_bind_account,"QQ"));
                break;
            case 0x02://微博
                tvDesc.setText(getContext().getString(isUnbind ? R.string.str_unbind_account : R.string.str_bind_account,"微博"));
                break;
            case 0x03://谷歌
                tvDesc.setText(getContext().getString(isUnbind ? R.string.str_unbind_account : R.string.str_bind_account,"Google+"));
                break;
            case 0x04://facebook
                tvDesc.setText(getContext().getString(isUnbind ? R.string.str_unbind_account : R.string.str_bind_account,"Facebook"));
                break;
            case 0x00://微信
                tvDesc.setText(getContext().getString(isUnbind ? R.string.str_unbind_account : R.string.str_bind_account,"微信"));
                break;
        }
        tvSignOut.setText(getContext().getString(isUnbind ? R.string.str_unbind_submit : R.string.str_bind_submit));
        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and with none set the button only dismisses. onSubmit
                // receives the same isUnbind flag that chose the texts.
                if (bindPhoneListener != null)
                    bindPhoneListener.onSubmit(isUnbind);
                BindAccountDialog.this.dismiss();
            }
        });
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindPhoneListener != null)
                    bindPhoneListener.onCancel();
                BindAccountDialog.this.dismiss();
            }
        });
    }

    /**
     * Callback for the two buttons: onSubmit for the confirm button, carrying the dialog's mode,
     * and onCancel for the close layout. Each fires just before dismiss.
     */
    public interface BindPhoneListener{
        void onSubmit(boolean isUnbind);
        void onCancel();
    }
}

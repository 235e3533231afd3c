/*
 * Shows a full-screen dialog with a single confirm button. The constructor inflates and installs
 * the layout, then wires the button so that a tap tells an optional listener and then closes the
 * dialog.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;

public class PhoneBackOffIntroDialog extends FullScreenDialog {

    public PhoneBackOffIntroDialog(Context context) {
        super(context);
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_phone_back_off_intro,null,false);
        setContentView(contentView);
        findView(contentView);
        bindView();
        getWindow().setWindowAnimations(R.style.loading_dialog_animation_bottom);
    }

    private void findView(View contentView) {
        vConfirmBtn=contentView.findViewById(R.id.confirm_btn);
    }

    private void bindView(){
        vConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set or replaced any time before
                // the tap. With none set, the dialog still closes.
                if (null!=mOnActionListener){
                    mOnActionListener.onClickConfirm();
                }
                dismiss();
            }
        });
    }

    private View vConfirmBtn;

    public interface OnActionListener{
        void onClickConfirm();
    }

    private OnActionListener mOnActionListener;

    public void setOnActionListener(OnActionListener listener){
        mOnActionListener=listener;
    }
}

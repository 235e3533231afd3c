/*
 * Shows a full-screen delete confirmation: the delete button reports through OnActionCallback and
 * closes the dialog, while the cancel button or a tap on the background just closes it. The
 * constructor inflates the layout, looks up both buttons and then attaches their listeners, an
 * order bindView relies on because it uses the views that findView stores.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;

public class DeleteReportDialog extends FullScreenDialog {

    private TextView vDelete;
    private TextView vCancel;

    public DeleteReportDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_delete_report, null, false);
        setContentView(view);
        findView(view);
        bindView();
        // Taps on the root view that no button consumes dismiss the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The window exists once the dialog is constructed, so its enter and exit animation style
        // can be set here.
        getWindow().setWindowAnimations(R.style.loading_dialog_animation_bottom);
    }

    private void findView(View view) {
        vDelete = view.findViewById(R.id.delete);
        vCancel = view.findViewById(R.id.cancel);
    }

    private void bindView() {
        vDelete.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the delete tap does nothing and the dialog stays open; when
                // one is set it runs before dismiss.
                if (null != mCallback){
                    mCallback.onClickDelete();
                    dismiss();
                }
            }
        }));
        vCancel.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
    }


    private OnActionCallback mCallback;

    /**
     * Set this before the dialog is shown, or the delete button has no effect.
     */
    public void setOnActionCallback(OnActionCallback callback){
        mCallback = callback;
    }

    public interface OnActionCallback{
        void onClickDelete();
    }

}

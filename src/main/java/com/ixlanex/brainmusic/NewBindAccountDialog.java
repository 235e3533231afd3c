/*
 * Shows a confirmation dialog for binding or unbinding one third-party account, with its text
 * chosen from two bundle arguments. setArguments copies the flag and the operation type into
 * fields, so arguments must be set before initView runs, because initView reads those fields to
 * fill the description and the button. The close area only dismisses the dialog. The submit button
 * reports the flag to an optional BindPhoneListener and then dismisses.
 */
package com.ixlanex.brainmusic;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.base.CoBaseDialog;

public class NewBindAccountDialog extends CoBaseDialog {

    /**
     * Bundle key for a boolean stored in isUnbind; when true, every text switches to its unbind
     * variant.
     */
    public static final String IS_BIND = "IS_BIND";
    public static final String OPR_TYPE = "OPR_TYPE";
    private boolean isUnbind = false;
    /**
     * Selects which account name fills the description, and only 0 to 4 have names; it stays 0
     * when no bundle is given but becomes -1 when the bundle lacks OPR_TYPE.
     */
    private int mOprType = 0;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null){
            return;
        }
        isUnbind = args.getBoolean(IS_BIND,false);
        mOprType = args.getInt(OPR_TYPE,-1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutGravity(13);
        setWindowAnimations(R.style.loading_dialog_animation);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_bind_account;
    }

    private LinearLayout mCloseLinearLayout;

    private TextView tvDesc;
    private TextView tvSignOut;


    @Override
    protected void initView() {
        mCloseLinearLayout = (LinearLayout) bindID(R.id.layout_close);
        tvDesc = (TextView) bindID(R.id.tv_desc);
        tvSignOut = (TextView) bindID(R.id.tv_sign_out);
        // A type outside 0 to 4 matches no case, so the description keeps whatever text the layout
        // provides.
        switch (mOprType){
            case 0:
                tvDesc.setText(getContext().getString(isUnbind?R.string.str_unbind_account:R.string.str_bind_account, "微信"));
                break;
            case 1:
                tvDesc.setText(getContext().getString(isUnbind?R.string.str_unbind_account:R.string.str_bind_account, "QQ"));
                break;
            case 2:
                tvDesc.setText(getContext().getString(isUnbind?R.string.str_unbind_account:R.string.str_bind_account, "微博"));
                break;
            case 3:
                tvDesc.setText(getContext().getString(isUnbind?R.string.str_unbind_account:R.string.str_bind_account, "Google+"));
                break;
            case 4:
                tvDesc.setText(getContext().getString(isUnbind?R.string.str_unbind_account:R.string.str_bind_account, "Facebook"));
                break;
        }
        tvSignOut.setText(getContext().getString(isUnbind?R.string.str_unbind_submit:R.string.str_bind_submit));
    }

    @Override
    protected void setListener() {
        mCloseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the dialog dismisses whether or not anyone is
                // told.
                if (bindPhoneListener != null) {
                    bindPhoneListener.onSubmit(isUnbind);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    private BindPhoneListener bindPhoneListener;

    public void setBindPhoneListener(BindPhoneListener bindPhoneListener) {
        this.bindPhoneListener = bindPhoneListener;
    }


    public interface BindPhoneListener {
        void onCancel();

        void onSubmit(boolean unBindFlag);
    }
}

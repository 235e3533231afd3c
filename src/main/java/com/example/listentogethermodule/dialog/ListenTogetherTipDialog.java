/*
 * Shows a tip dialog whose bottom panel, image and button are styled for dark or light mode. The
 * button dismisses the dialog and then calls onSureOrCancelListener.onSure if a listener is set. A
 * tap on the root dismisses without calling it.
 */
package com.example.listentogethermodule.dialog;

import android.view.View;
import android.widget.ImageView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.example.listentogethermodule.R;

public class ListenTogetherTipDialog extends CoBaseDialog {
    private View mBottomView;
    private ImageView imageView;
    private View mBtn;

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_syn_tip;
    }

    @Override
    protected void initView() {
        mBottomView = bindID(R.id.ll_bottom);
        imageView = (ImageView) bindID(R.id.iv_syn);
        mBtn = bindID(R.id.rcrl_btn);

        initViewDarkMode();
    }

    private void initViewDarkMode() {
        boolean darkMode = DarkThemeUtils.isDark();
        mBottomView.setBackgroundResource(darkMode ? R.drawable.shape_listen_syn_dark : R.drawable.shape_listen_syn_light);
        imageView.setBackgroundResource(darkMode ? R.mipmap.ic_syn_dark : R.mipmap.ic_syn_light);
        mBtn.setAlpha(darkMode ? 0.8f : 1f);
    }

    @Override
    protected void setListener() {
        mBtn.setOnClickListener((v) -> {
            dismiss();
            if (null != onSureOrCancelListener) {
                onSureOrCancelListener.onSure();
            }
        });
        bindID(R.id.rl_root).setOnClickListener((v) -> {
            dismiss();
        });
        // This empty listener consumes taps on the bottom panel, so they do not reach the root's
        // dismiss handler.
        bindID(R.id.ll_bottom).setOnClickListener((v) -> {
        });
    }

}

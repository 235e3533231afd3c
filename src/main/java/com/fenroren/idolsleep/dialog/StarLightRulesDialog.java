/*
 * Shows the starlight rules layout in an animated dialog that a tap outside does not close; the
 * close image dismisses it.
 */
package com.fenroren.idolsleep.dialog;

import android.os.Bundle;
import android.view.View;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.idolsleep.R;

public class StarLightRulesDialog extends CoBaseDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowAnimations(R.style.loading_idol_dialog_animation);
        setLayoutGravity(13);
    }

    @Override
    protected void initView() {
        // Set here rather than in onCreate, unlike the other dialogs; the close image bound in
        // setListener is the on-screen way out.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void setListener() {
        bindID(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_starnum_intro;
    }
}

/*
 * Shows the fixed add-star layout in a dialog with the shared pop-in animation; it binds no views
 * and sets no listeners, so all of its content comes from the layout.
 */
package com.fenroren.idolsleep.dialog;

import android.os.Bundle;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.idolsleep.R;

public class ShowAddStarDialog extends CoBaseDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowAnimations(R.style.loading_idol_dialog_animation);
        setLayoutGravity(13);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_show_add_star;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }
}

/*
 * Title-less dialog whose window fills the screen with a transparent background.
 */
package com.ixlanex.commonpay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context);
        // requestFeature only works before content is added, so it is called in the constructor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        // ColorDrawable(0) is fully transparent and replaces the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //这行代码是为了满屏显示
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}

package com.fenroren.commonlib.utils.loading;

import android.app.Dialog;
import android.content.Context;

/**
 * The waiting indicator of one screen: it is hidden when the screen's work has answered and
 * released with the screen.
 */
public class WaitLoadingController {

    private Context mContext;
    private Dialog mWaitDialog;

    public WaitLoadingController(Context context) {
        mContext = context;
    }

    /**
     * Does nothing when no wait is showing.
     */
    public void hideWait() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    public void destroy() {
        hideWait();
        mWaitDialog = null;
        mContext = null;
    }
}

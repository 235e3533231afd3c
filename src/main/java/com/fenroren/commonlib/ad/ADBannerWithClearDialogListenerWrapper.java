/*
 * Banner listener wrapper that handles onShowDialog in two steps: it first forwards the event to
 * the delegate, then asks the ad module service at the ARouter path "/ad/module" to show its
 * clear-ad dialog on the given Activity.
 */
package com.fenroren.commonlib.ad;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.AdModuleService;

public class ADBannerWithClearDialogListenerWrapper extends ADBannerListenerWrapper {

    private final Activity mActivity;

    public ADBannerWithClearDialogListenerWrapper(Activity context, ADBannerListener impl) {
        super(impl);
        this.mActivity = context;
    }

    @Override
    public void onShowDialog(int adType) {
        super.onShowDialog(adType);
        AdModuleService service = (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
        // If the lookup returns null, the dialog is skipped, but super has already notified the
        // delegate.
        if (null == service) return;
        service.showClearAdDialog(mActivity);
    }
}

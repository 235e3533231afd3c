/*
 * Base presenter for zen views that records feature-use events through UMFactory and opens a pay
 * screen through ARouter. joinVip first logs fromPage as a used feature under zen_mode_features.
 * It then opens the half or full pay route for a result.
 */
package com.zenvitor.xinchao.zenmode.zeninterface;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.ContextUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.zenvitor.xinchao.zenmode.R;

public abstract class ZenModeBaseViewPresenter {
    /**
     * The opened pay activity returns to the calling activity with this request code.
     */
    public static final int REQUEST_JOIN_VIP = 1009;

    public void buriedZenThemeFeature(String feature) {
        String buried = "zen_mode_features";
        String event = "used";
        buriedPoint(buried, event, feature);
    }

    protected void buriedPoint(String buried, String event, String value) {
        UMFactory.staticsEventBuilder(ContextUtils.getApp(), buried)
                .append(event, value)
                .commit();
    }

    public void joinVip(Activity activity, String fromPage, int type) {
        buriedZenThemeFeature(fromPage);
        // Only type 0 opens the half pay route; any other value opens the full one.
        if (type == 0) {
            ARouter.getInstance().build("/pay/halfPayActivity")
                    .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                    .navigation(activity, REQUEST_JOIN_VIP);
        } else {
            ARouter.getInstance().build("/pay/fullPayActivity")
                    .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                    .navigation(activity, REQUEST_JOIN_VIP);
        }
    }

}

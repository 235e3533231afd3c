/*
 * Sends the user back to the main screen on a chosen tab and decodes that request when it arrives.
 * Every jumpMain overload narrows to jumpMainAndSelectTab, filling in null tabs and zero ids. That
 * method closes the tracked activities and routes to the main activity with the action selectTab
 * plus tab and id extras. parseJumpResult reads those same keys back, so the key names and the
 * action string must stay in step on both sides.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.MainModuleService;
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab;
import com.fenroren.commonlib.muduleservice.main.enums.MainTab;
import com.ixlanex.brainmusic.base.MyActivityManager;

public class MainModuleServiceImpl implements MainModuleService {
    @Override
    public void jumpMain(MainTab tab) {
        jumpMain(tab, null);
    }

    @Override
    public void jumpMain(MainTab tab, HomeTab homeTab) {
        jumpMain(tab, homeTab, 0, 0);
    }

    @Override
    public void jumpMain(MainTab mainTab, HomeTab homeTab, long categoryId, long tagId) {
        jumpMainAndSelectTab(mainTab, homeTab, categoryId, tagId);
    }

    @Override
    public JumpResult parseJumpResult(Intent intent) {
        // A null intent, or one without the selectTab action, gives null.
        if (intent == null) {
            return null;
        }

        if ("selectTab".equals(intent.getAction())) {
            MainTab mainTab = (MainTab) intent.getSerializableExtra("mainTab");
            HomeTab homeTab = (HomeTab) intent.getSerializableExtra("homeTab");
            // Missing tab extras come back as null and missing ids as 0, the same defaults the
            // shorter overloads pass.
            long categoryId = intent.getLongExtra("categoryId", 0);
            long tagId = intent.getLongExtra("tagId", 0);

            JumpResult jumpResult = new JumpResult(mainTab, homeTab, categoryId, tagId);
            return jumpResult;
        }

        return null;
    }

    private void jumpMainAndSelectTab(MainTab mainTab, HomeTab homeTab, long categoryId, long tagId) {
        // All tracked activities are finished before routing. FLAG_ACTIVITY_CLEAR_TOP also removes
        // any activities left above an existing main activity instance.
        MyActivityManager.getInstance().finishAll();
        Postcard build = ARouter.getInstance().build("/activity/MainActivity").withAction("selectTab");
        if (mainTab != null) {
            build.withSerializable("mainTab", mainTab);
        }
        if (homeTab != null) {
            build.withSerializable("homeTab", homeTab);
        }
        build.withLong("categoryId", categoryId);
        build.withLong("tagId", tagId);
        build.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        build.navigation();
    }

    @Override
    public void init(Context context) {

    }
}

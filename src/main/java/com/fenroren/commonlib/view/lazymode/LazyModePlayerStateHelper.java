/*
 * Static helpers over the lazy-mode player module service. Each call looks the service up again
 * through the router. A missing service counts as not in lazy mode and not playing, and pause and
 * resume then do nothing. jumpLazyMode opens the lazy-mode screen only when lazy mode is in use or
 * its music is playing, and returns whether it navigated.
 */
package com.fenroren.commonlib.view.lazymode;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.muduleservice.LazyModePlayerModuleService;

public class LazyModePlayerStateHelper {

    /**
     * Each call creates a new registry, which keeps no state of its own.
     */
    public static void auto(ILazyModePlayerStateView playerStateView) {
        new LazyModePlayerStateAutoRegistry().auto(playerStateView);
    }

    public static boolean isUseLazyMode() {
        LazyModePlayerModuleService service = getLazyModePlayerModuleService();
        if (service == null) {
            return false;
        }
        return service.isUseLazyMode();
    }

    public static boolean isLazyModePlaying() {
        LazyModePlayerModuleService service = getLazyModePlayerModuleService();
        if (service == null) {
            return false;
        }
        return service.isPlaying();
    }

    public static void pauseLazyModeMusic() {
        LazyModePlayerModuleService service = getLazyModePlayerModuleService();
        if (service == null) {
            return;
        }
        service.pauseMusic();
    }

    public static void resumeLazyModeMusic() {
        LazyModePlayerModuleService service = getLazyModePlayerModuleService();
        if (service == null) {
            return;
        }
        service.resumeMusic();
    }

    public static boolean jumpLazyMode(Activity activity) {
        // Uses the library's default enter and exit animation resources.
        return jumpLazyMode(activity, R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
    }

    public static boolean jumpLazyMode(Activity activity, int aninEnterId, int aninExitId) {
        boolean useLazyMode = isUseLazyMode();
        // Example: lazy mode is not in use but music is still playing, so it navigates and returns
        // true. If neither holds, it returns false and nothing opens.
        if (!useLazyMode && !isLazyModePlaying()) {
            return false;
        }
        ARouter.getInstance().build("/lazymode/LazyModeActivity").withTransition(aninEnterId, aninExitId).navigation(activity);
        return true;
    }

    /**
     * Uses the same router path as LazyModePlayerStateAutoRegistry.
     */
    private static LazyModePlayerModuleService getLazyModePlayerModuleService() {
        return (LazyModePlayerModuleService) ARouter.getInstance().build("/lazy_mode_player/module").navigation();
    }
}

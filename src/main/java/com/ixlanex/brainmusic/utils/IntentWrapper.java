/*
 * Builds, once when the class loads, a shared list of intents for system screens that control
 * background running. On API 23 and later the list starts with a battery-optimization exemption
 * request, followed by explicit component intents for device-maker settings activities, in
 * declaration order. Callers walk INTENT_WRAPPER_LIST, keep entries whose doesActivityExists is
 * true, and open one through startActivity.
 */
package com.ixlanex.brainmusic.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ixlanex.brainmusic.base.BaseApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * The system screens where a user lets the app keep running in the background (battery
 * optimization, the ROMs' start-up and protected-app managers). Each entry has a type the
 * permission guides switch on; only the entries whose screen exists on the device are offered.
 */
public class IntentWrapper {

    /**
     * Distinct type codes stored in mType so a caller can tell entries apart; several entries may
     * point into the same package.
     */
    public static final int DOZE = 98;
    public static final int HUAWEI = 99;
    public static final int HUAWEI_GOD = 100;
    public static final int XIAOMI_GOD = 102;
    public static final int SAMSUNG = 103;
    public static final int OPPO = 106;
    public static final int OPPO_POWER = 107;
    public static final int OPPO_OLD = 108;
    public static final int VIVO_GOD = 109;
    public static final int ONEPLUS = 119;
    public static final int OPPO_BACKGROUND = 120;
    public static final int VIVO = 200;

    public static final List<IntentWrapper> INTENT_WRAPPER_LIST = new ArrayList<>();

    static {
        // Read only once, during static initialization, so an application instance created later
        // never changes the doze entry's data.
        String pkg = BaseApplicationLike.getInstance() != null
                ? BaseApplicationLike.getInstance().getApplication().getPackageName() : "";
        // The ignore-battery-optimizations action exists only from API 23, so older devices get no
        // doze entry and the list begins with the component entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent doze = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            doze.setData(Uri.parse("package:" + pkg));
            INTENT_WRAPPER_LIST.add(new IntentWrapper(doze, DOZE));
        }
        add(HUAWEI, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        add(HUAWEI_GOD, "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        add(XIAOMI_GOD, "com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity");
        add(SAMSUNG, "com.samsung.android.sm_cn", "com.samsung.android.sm.ui.battery.BatteryActivity");
        add(OPPO, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        add(OPPO_POWER, "com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
        add(OPPO_OLD, "com.color.safecenter", "com.color.safecenter.permission.startup.StartupAppListActivity");
        add(VIVO_GOD, "com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
        add(ONEPLUS, "com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
        add(OPPO_BACKGROUND, "com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity");
        add(VIVO, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
    }

    /**
     * Appends in call order, and that order is the order in which callers try the screens.
     */
    private static void add(int type, String packageName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        INTENT_WRAPPER_LIST.add(new IntentWrapper(intent, type));
    }

    public Intent mIntent;
    public int mType;

    public IntentWrapper(Intent intent, int type) {
        mIntent = intent;
        mType = type;
    }

    /**
     * Whether some activity on the device answers this entry's intent.
     */
    public boolean doesActivityExists() {
        // Without the application instance there is no PackageManager to query, so every entry
        // reports itself absent.
        if (BaseApplicationLike.getInstance() == null) {
            return false;
        }
        PackageManager pm = BaseApplicationLike.getInstance().getApplication().getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what a plain startActivity resolves to.
        return !pm.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public void startActivity(Context context) {
        // Copying keeps the shared list entry's own flags unchanged across calls;
        // FLAG_ACTIVITY_NEW_TASK allows launching from a context that is not an activity.
        Intent intent = new Intent(mIntent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Switches the launcher icon by enabling one launcher component and disabling the others through
 * PackageManager. The icon list and the chosen alias are kept in the private "app_icon_config"
 * preferences. Each instance loads the list when it is built and caches it; setAppIconList saves
 * the list and replaces that cache. changeIcon takes the default path for an empty alias and the
 * custom path otherwise, then saves the alias. The default icon is the given entry activity, and a
 * custom icon is the component named by the package name plus the alias.
 */
package com.ixlanex.brainmusic.appicon.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.ixlanex.brainmusic.SplashActivity;
import com.ixlanex.brainmusic.appicon.model.AppIconModel;

import java.util.ArrayList;
import java.util.List;

public class AppIconManager {

    private static final String KEY_APP_ICON_LIST = "key_app_icon_list";
    private static final String KEY_CURRENT_ICON_ALIAS_NAME = "key_current_icon_alias_name";
    private final Context      mContext;
    private final Class<?>     mDefaultEntryActivity;
    /**
     * Cached icon list. getAppIconConfigList returns it as is, so edits by callers change what the
     * apply methods iterate.
     */
    private final List<AppIconModel> mAppIcons = new ArrayList<>();

    private AppIconManager(Context context, Class<?> activity) {
        this.mContext = context.getApplicationContext();
        this.mDefaultEntryActivity = activity;
        this.mAppIcons.addAll(getIconList());
    }

    /**
     * Each call builds a new instance that rereads the saved list, with SplashActivity as the
     * default component.
     */
    public static AppIconManager getDefault() {
        return new AppIconManager(ContextUtils.getApp(), SplashActivity.class);
    }

    /**
     * Saves before updating the cache, so instances built later read the same list. No icon is
     * switched here.
     */
    public void setAppIconList(List<AppIconModel> appIconList) {
        saveIconList(appIconList);

        mAppIcons.clear();
        mAppIcons.addAll(appIconList);
    }

    public List<AppIconModel> getAppIconConfigList() {
        return mAppIcons;
    }

    public void changeIcon(String aliasName) {
        // Turns null into an empty string, so the saved alias is never null and the default path
        // is taken.
        if (TextUtils.isEmpty(aliasName)) {
            aliasName = "";
        }
        if (TextUtils.isEmpty(aliasName)) {
            applyDefaultIcon();
        } else {
            applyCustomIcon(aliasName);
        }

        saveApplyIconAliasName(aliasName);
    }

    public void changeIcon2Default() {
        changeIcon("");
    }

    /**
     * Disables each listed entry except the chosen alias, with an empty alias standing for the
     * default component, then enables the chosen one even if it is unlisted. If the list has no
     * empty-alias entry, the default component is left as it was.
     */
    private void applyCustomIcon(String aliasName) {
        List<AppIconModel> iconConfigList = getAppIconConfigList();
        for (AppIconModel appIconModel : iconConfigList) {
            String appIconModelAliasName = appIconModel.getAliasName();
            if (TextUtils.isEmpty(appIconModelAliasName)) {
                //影藏默认图标
                ComponentName defaultIconComponent = getDefaultIconComponent();
                disableComponent(defaultIconComponent);
            } else if (!appIconModelAliasName.equals(aliasName)) {
                //影藏非选中的自定义图标
                ComponentName iconComponent = getIconComponent(appIconModelAliasName);
                disableComponent(iconComponent);
            }
        }

        //显示选中的自定义图标
        ComponentName iconComponent = getIconComponent(aliasName);
        enableComponent(iconComponent);
    }

    /**
     * Empty aliases are skipped because they denote the default component, which is enabled after
     * all custom ones are disabled.
     */
    private void applyDefaultIcon() {
        List<AppIconModel> iconConfigList = getAppIconConfigList();
        for (AppIconModel appIconModel : iconConfigList) {
            String appIconModelAliasName = appIconModel.getAliasName();
            if (TextUtils.isEmpty(appIconModelAliasName)) {
                continue;
            }
            ComponentName iconComponent = getIconComponent(appIconModelAliasName);
            disableComponent(iconComponent);
        }
        ComponentName defaultIconComponent = getDefaultIconComponent();
        enableComponent(defaultIconComponent);
    }

    private ComponentName getDefaultIconComponent() {
        return new ComponentName(mContext, mDefaultEntryActivity);
    }

    private ComponentName getIconComponent(String aliasName) {
        String packageName = mContext.getPackageName();
        // The alias is appended with no separator: package "com.example" with alias ".RedIcon"
        // gives "com.example.RedIcon", while "RedIcon" would give "com.exampleRedIcon".
        String className = packageName + aliasName;
        return new ComponentName(mContext, className);
    }

    private void enableComponent(ComponentName componentName) {
        PackageManager packageManager = mContext.getPackageManager();
        // A component that was never toggled reports COMPONENT_ENABLED_STATE_DEFAULT, not ENABLED,
        // so it is still set. DONT_KILL_APP keeps the process running during the change.
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private void disableComponent(ComponentName componentName) {
        PackageManager packageManager = mContext.getPackageManager();
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        // Only an explicit DISABLED state is skipped; DEFAULT is still written.
        if (componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    public void saveApplyIconAliasName(String aliasName) {
        SharedPreferences sharedPreference = getSharedPreferences(mContext);
        // commit writes synchronously, so the alias is stored before this returns.
        sharedPreference.edit()
                .putString(KEY_CURRENT_ICON_ALIAS_NAME, aliasName)
                .commit();
    }

    public String getApplyIconAliasName() {
        SharedPreferences sharedPreference = getSharedPreferences(mContext);
        return sharedPreference.getString(KEY_CURRENT_ICON_ALIAS_NAME, "");
    }

    private void saveIconList(List<AppIconModel> appIconList) {
        String json = JsonConvert.toJsonString(appIconList);
        SharedPreferences sharedPreference = getSharedPreferences(mContext);
        sharedPreference.edit()
                .putString(KEY_APP_ICON_LIST, json)
                .commit();
    }

    /**
     * Nothing saved gives an empty list, and a parse error is printed and also gives an empty
     * list.
     */
    private List<AppIconModel> getIconList() {
        List<AppIconModel> iconList = new ArrayList<>();
        SharedPreferences sharedPreference = getSharedPreferences(mContext);
        String json = sharedPreference.getString(KEY_APP_ICON_LIST, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<AppIconModel> appIconConfigs = JsonConvert.parseJsonArray(json, AppIconModel.class);
                iconList.addAll(appIconConfigs);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return iconList;
    }

    private SharedPreferences getSharedPreferences(Context context) {
        context = context.getApplicationContext();
        return context.getSharedPreferences("app_icon_config", Context.MODE_PRIVATE);
    }
}

/*
 * Persists the default home tab as its id in a private preferences file. It falls back to
 * RECOMMEND when there is no context or no stored id.
 */
package com.fenroren.commonlib.muduleservice.home.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenroren.commonlib.muduleservice.home.enums.HomeTab;
import com.fenroren.commonlib.service.UserInfoRepository;

public class HomeTabSpUtil {

    private static final String KEY_DEFAULT_SELECT_HOME_TAB_ID = "key_default_select_home_tab_id";

    private static SharedPreferences getSharedPreferences(Context context) {
        // Going through the application context makes any caller context, including an activity,
        // map to the same file.
        return context.getApplicationContext().getSharedPreferences("home_tab_sp", Context.MODE_PRIVATE);
    }

    public static void saveDefaultSelectHomeTab(Context context, HomeTab homeTab) {
        if (context == null || homeTab == null) {
            return;
        }
        // commit writes synchronously, so a following getDefaultSelectHomeTab already sees the new
        // id.
        getSharedPreferences(context).edit()
                .putInt(KEY_DEFAULT_SELECT_HOME_TAB_ID, homeTab.getId())
                .commit();
    }
    public static void resetDefaultSelectHomeTab(Context context) {
        if (context == null) {
            return;
        }
        saveDefaultSelectHomeTab(context, HomeTab.RECOMMEND);
    }

    public static HomeTab getDefaultSelectHomeTab(Context context) {
        if (context == null) {
            return HomeTab.RECOMMEND;
        }
        int id = getSharedPreferences(context)
                .getInt(KEY_DEFAULT_SELECT_HOME_TAB_ID, HomeTab.RECOMMEND.getId());
        // A stored id that matches no tab, such as 3, yields null rather than RECOMMEND.
        return HomeTab.getTabById(id);
    }

    /**
     * 检查是否需要重置宝宝模式为精选模式
     * @return true表示需要重置（仅在未登录时）
     */
    public static boolean checkIsNeedReset() {
        // Only a logged-out user needs a reset; a logged-in user, baby or not, always gets false.
        if (UserInfoRepository.instance().isLogin()) {
            if (UserInfoRepository.instance().getIsBaby()) {
                return false;
            }
            UserInfoRepository.instance().isVip();
            return false;
        }
        // 未登录的情况
        return true;
    }
}

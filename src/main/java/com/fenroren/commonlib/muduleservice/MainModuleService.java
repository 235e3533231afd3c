/*
 * Contract for going to the main screen with a chosen main tab, optionally with a home tab plus
 * category and tag ids. The choices can be read back from an Intent as a JumpResult.
 */
package com.fenroren.commonlib.muduleservice;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab;
import com.fenroren.commonlib.muduleservice.main.enums.MainTab;

import java.io.Serializable;

/**
 * 类描述：主页模块服务接口
 *
 */
public interface MainModuleService extends IProvider {

    /**
     * String names for the Intent action and the extras that describe the tab selection.
     */
    class Const {

        public static final String ACTION_SELECT_TAB = "selectTab";

        public static final String MAIN_TAB = "mainTab";
        public static final String HOME_TAB = "homeTab";
        public static final String CATEGORY_ID = "categoryId";
        public static final String TAG_ID = "tagId";

    }

    void jumpMain(MainTab mainTab);

    void jumpMain(MainTab mainTab, HomeTab homeTab);

    void jumpMain(MainTab mainTab, HomeTab homeTab, long categoryId, long tagId);

    /**
     * 跳转结果model
     */
    class JumpResult implements Serializable {
        private static final long serialVersionUID = 3955613609537657386L;
        public MainTab mainTab;
        public HomeTab homeTab;
        public long categoryId;
        public long tagId;

        /**
         * Leaves categoryId and tagId at 0, so a reader cannot tell an unset id from an explicit
         * 0.
         */
        public JumpResult(MainTab mainTab, HomeTab homeTab) {
            this.mainTab = mainTab;
            this.homeTab = homeTab;
        }

        /**
         * Used when a category and a tag are chosen as well; the tab fields may still be null if
         * callers pass null.
         */
        public JumpResult(MainTab mainTab, HomeTab homeTab, long categoryId, long tagId) {
            this.mainTab = mainTab;
            this.homeTab = homeTab;
            this.categoryId = categoryId;
            this.tagId = tagId;
        }
    }

    /**
     * 解析intent参数
     *
     * @param intent
     * @return
     */
    MainModuleService.JumpResult parseJumpResult(Intent intent);

}

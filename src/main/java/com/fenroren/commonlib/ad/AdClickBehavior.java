/*
 * Ad click actions, each carrying a fixed int code from 1 to 3 that getType() returns.
 */
package com.fenroren.commonlib.ad;

public enum AdClickBehavior {
    /**
     * 跳转到Web网页
     */
    WEBSITE(1),
    /**
     * 跳转到APP应用市场下载
     */
    APP_DOWNLOADER(2),
    /**
     * 跳转到小程序
     */
    RPK(3);

    int type;

    AdClickBehavior(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

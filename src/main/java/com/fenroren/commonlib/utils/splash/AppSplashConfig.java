/*
 * Serializable record of one splash screen choice: an id and name, an image URL, whether it needs
 * VIP, and whether it is the built-in default. Two factories build the default and the server
 * variants; everything else is plain getters and setters.
 */
package com.fenroren.commonlib.utils.splash;

import java.io.Serializable;

public class AppSplashConfig implements Serializable {

    private static final long serialVersionUID = 1934932577766727896L;

    private int id;
    private String name;

    private String splashImgUrl;
    private boolean isNeedVip;
    private boolean isDefaultSplash;//是否系统默认开机画面

    /**
     * Builds the built-in choice: isDefaultSplash is true and splashImgUrl stays null.
     */
    public static AppSplashConfig configByDefault(int id, String name, boolean isNeedVip) {
        AppSplashConfig config = new AppSplashConfig();
        config.id = id;
        config.name = name;
        config.isNeedVip = isNeedVip;
        config.isDefaultSplash = true;
        return config;
    }

    /**
     * Builds a server-provided choice with an image URL; isDefaultSplash is false, so
     * SplashController may show it.
     */
    public static AppSplashConfig configByServer(int id, String name, String imgurl, boolean isNeedVip) {
        AppSplashConfig config = new AppSplashConfig();
        config.id = id;
        config.name = name;
        config.splashImgUrl = imgurl;
        config.isNeedVip = isNeedVip;
        config.isDefaultSplash = false;
        return config;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSplashImgUrl() {
        return splashImgUrl;
    }

    public void setSplashImgUrl(String splashImgUrl) {
        this.splashImgUrl = splashImgUrl;
    }

    public boolean isNeedVip() {
        return isNeedVip;
    }

    public void setNeedVip(boolean needVip) {
        isNeedVip = needVip;
    }

    public boolean isDefaultSplash() {
        return isDefaultSplash;
    }

    public void setDefaultSplash(boolean defaultSplash) {
        isDefaultSplash = defaultSplash;
    }
}

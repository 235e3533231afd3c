/*
 * A plain mutable holder. Every field starts at Java's default (null, false or 0) except
 * AppInfo.installStatus. Each setter stores exactly what it is given, null included, with no
 * checks and no copies. Lists and arrays are shared by reference, so changing a list after
 * setImgUrls also changes what the model returns.
 */
package com.fenroren.commonlib.ad.flowad.render.dev;

import android.graphics.Bitmap;

import com.fenroren.commonlib.ad.AdAppInstallStatus;
import com.fenroren.commonlib.ad.AdClickBehavior;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;

import java.util.List;

/**
 * What a self-rendered (dev render) flow ad view draws: the platform's ad content, read into one
 * model so the views in libad need not know the platform.
 */
public class DevRenderAdModel {

    /**
     * 请求该广告时的参数，决定条目样式
     */
    private FlowAdParams flowAdParams;
    private String title;
    private String desc;
    /**
     * The caller's list is stored, not copied, and may be null until set.
     */
    private List<String> imgUrls;
    /**
     * 图片尺寸：[宽, 高]，未知为null
     */
    private int[] imgSize;
    /**
     * false until set; as a primitive it can never be null, unlike the object fields.
     */
    private boolean videoAd;
    private AdClickBehavior clickBehavior;
    /**
     * 下载类广告的应用信息，其他为null
     */
    private AppInfo appInfo;
    /**
     * The ad mark can come as a decoded Bitmap, a URL or text. These three fields are independent,
     * and each stays null until it is set.
     */
    private Bitmap adMarkLogo;
    private String adMarkLogoUrl;
    private String adMarkText;

    public FlowAdParams getFlowAdParams() {
        return flowAdParams;
    }

    public void setFlowAdParams(FlowAdParams flowAdParams) {
        this.flowAdParams = flowAdParams;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * Returns the stored array itself: index 0 is the width and index 1 the height, so {1280, 720}
     * is 1280 wide. It is null when the size is unknown, so check before indexing.
     */
    public int[] getImgSize() {
        return imgSize;
    }

    public void setImgSize(int[] imgSize) {
        this.imgSize = imgSize;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public void setVideoAd(boolean videoAd) {
        this.videoAd = videoAd;
    }

    public AdClickBehavior getClickBehavior() {
        return clickBehavior;
    }

    public void setClickBehavior(AdClickBehavior clickBehavior) {
        this.clickBehavior = clickBehavior;
    }

    /**
     * Null for ads that are not downloads, so read it only after a null check.
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public Bitmap getAdMarkLogo() {
        return adMarkLogo;
    }

    public void setAdMarkLogo(Bitmap adMarkLogo) {
        this.adMarkLogo = adMarkLogo;
    }

    public String getAdMarkLogoUrl() {
        return adMarkLogoUrl;
    }

    public void setAdMarkLogoUrl(String adMarkLogoUrl) {
        this.adMarkLogoUrl = adMarkLogoUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public void setAdMarkText(String adMarkText) {
        this.adMarkText = adMarkText;
    }

    /**
     * 下载类广告的应用信息
     */
    public static class AppInfo {
        private String name;
        private String versionName;
        /**
         * 安装包大小（KB）
         */
        private long size;
        private String developer;
        private String iconUrl;
        /**
         * The only field with a start value other than its Java default: UNKNOWN until
         * setInstallStatus, which also accepts null.
         */
        private AdAppInstallStatus installStatus = AdAppInstallStatus.UNKNOWN;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * In KB, so 20480 means 20 MB; it is 0 until set.
         */
        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public AdAppInstallStatus getInstallStatus() {
            return installStatus;
        }

        public void setInstallStatus(AdAppInstallStatus installStatus) {
            this.installStatus = installStatus;
        }
    }
}

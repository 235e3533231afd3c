/*
 * Pairs an ad ID with its render type; the type is fixed at construction, while setAdId may later
 * replace the ID.
 */
package com.fenroren.commonlib.ad.flowad;

import android.text.TextUtils;

public class AdIdBean {

    /**
     * 广告id 与 渲染类型一一对应, 一个adId值只属于一种渲染类型.
     */
    private String adId;
    private final AdRenderType adRenderType;

    public static AdIdBean devRender(final String adId) {
        return new AdIdBean(adId, AdRenderType.DEV_RENDER);
    }

    public static AdIdBean expressRender(final String adId) {
        return new AdIdBean(adId, AdRenderType.EXPRESS_RENDER);
    }

    /**
     * False for null, empty, or "0", the ID that FlowAdId writes when a slot is switched off; any
     * other string enables the slot.
     */
    boolean isFlowAdSlotEnable() {
        final String adId = getAdId();
        if ("0".equals(adId)) {
            return false;
        }
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        return true;
    }

    public AdIdBean(final String adId,
                    AdRenderType adRenderType) {
        this.adId = adId;
        this.adRenderType = adRenderType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public AdRenderType getAdRenderType() {
        return adRenderType;
    }
}

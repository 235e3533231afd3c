/*
 * Maps a platform code to a platform object and supplies, per platform, the ad ID bean for each
 * numbered slot. getFlowAdIdByType turns 1 and 2 into the two concrete platforms and anything else
 * into a no-op platform with type -1. The shared base class routes slot IDs 3 to 9 to the seven
 * slot getters. In the weighted lookup it keeps the getter's render type but replaces its ID with
 * one from FlowAdWeightHelper or with "0".
 */
package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.flowad.util.FlowAdWeightHelper;

public class FlowAdId {

    private FlowAdId() {
    }

    // 1: 穿山甲, 2: 广点通, 其他: 不展示广告
    public static IFlowAdPlatform getFlowAdIdByType(final int type) {
        // Each call builds a new platform object; none is cached or shared.
        if (1 == type) {
            return new ToutiaoFlowAdPlatform();
        } else if (2 == type) {
            return new TenecntFlowAdPlatform();
        }
        return new NoOpFlowAdPlatform();
    }

    /**
     * Holds the platform's type code and implements both slot lookups on top of the per-slot
     * getters each subclass supplies.
     */
    private abstract static class AbsFlowAdPlatform implements IFlowAdPlatform {

        private final int adType;

        public AbsFlowAdPlatform(final int adType) {
            this.adType = adType;
        }

        @Override
        public int getAdType() {
            return adType;
        }

        @Override
        public AdIdBean getFlowAdSlotId(final int adType,
                                        final int slotId) {
            // Slot IDs 3 to 9 each map to one getter; any other ID returns null, which the
            // weighted lookup below replaces with a dev-render bean.
            if (3 == slotId) {
                return getArticleDetailContentAd();
            } else if (4 == slotId) {
                return getArticleDetailRecommendAd();
            } else if (5 == slotId) {
                return getArticleDetailCommentAd();
            } else if (6 == slotId) {
                return getOtherCommentAd();
            } else if (7 == slotId) {
                return getArticleListAd();
            } else if (8 == slotId) {
                return getWhiteNoiseUserCreationAd();
            } else if (9 == slotId) {
                return getMineAd();
            }
            return null;
        }

        @Override
        public AdIdBean getFlowAdSlotIdByWeight(final int adType,
                                                final int slotId) {
            final String adId = FlowAdWeightHelper.getFlowAdSlotIdByWeight(adType, slotId);
            // The switch closes when the given type is not positive or when the weight helper
            // reports no platform for this slot; for example, adType -1 from the no-op platform
            // always closes it.
            boolean isFlowSwitchOpen = true;
            if (adType <= 0
                    || FlowAdWeightHelper.getFlowAdPlatformTypeByWeight(slotId) <= 0) {
                isFlowSwitchOpen = false;
            }
            // For slots 3 to 9 the getter's own ID is always overwritten below, so only its render
            // type survives; for other slot IDs a DEV_RENDER bean is created instead.
            AdIdBean adIdBean = getFlowAdSlotId(adType, slotId);
            if (adIdBean == null) {
                adIdBean = AdIdBean.devRender(adId);
            }
            // A closed switch stores "0", which later makes isFlowAdSlotEnable return false and so
            // disables the config.
            adIdBean.setAdId(isFlowSwitchOpen ? adId : "0");
            return adIdBean;
        }
    }

    /**
     * Platform type 1; every slot getter returns an EXPRESS_RENDER bean.
     */
    private static class ToutiaoFlowAdPlatform extends AbsFlowAdPlatform {

        public ToutiaoFlowAdPlatform() {
            this(1);
        }

        private ToutiaoFlowAdPlatform(final int adType) {
            super(adType);
        }


        @Override
        public AdIdBean getArticleDetailContentAd() {
            return AdIdBean.expressRender("YOUR_TOUTIAO_ARTICLE_DETAIL_CONTENT_SLOT_ID");
        }

        @Override
        public AdIdBean getArticleDetailRecommendAd() {
            return AdIdBean.expressRender("YOUR_TOUTIAO_ARTICLE_DETAIL_RECOMMEND_SLOT_ID");
        }

        @Override
        public AdIdBean getArticleDetailCommentAd() {
            return AdIdBean.expressRender("YOUR_TOUTIAO_ARTICLE_DETAIL_COMMENT_SLOT_ID");
        }

        @Override
        public AdIdBean getArticleListAd() {
            return AdIdBean.expressRender("YOUR_TOUTIAO_ARTICLE_LIST_SLOT_ID");
        }

        @Override
        public AdIdBean getWhiteNoiseUserCreationAd() {
            return AdIdBean.expressRender("YOUR_TOUTIAO_USER_CREATION_SLOT_ID");
        }

        @Override
        public AdIdBean getOtherCommentAd() {
            return AdIdBean.expressRender("YOUR_TOUTIAO_OTHER_COMMENT_SLOT_ID");
        }

        @Override
        public AdIdBean getMineAd() {
            return AdIdBean.expressRender("YOUR_TOUTIAO_MINE_SLOT_ID");
        }

    }

    /**
     * Platform type 2; every slot getter returns a DEV_RENDER bean.
     */
    private static class TenecntFlowAdPlatform extends AbsFlowAdPlatform {

        public TenecntFlowAdPlatform() {
            this(2);
        }

        private TenecntFlowAdPlatform(final int adType) {
            super(adType);
        }

        @Override
        public AdIdBean getArticleDetailContentAd() {
            return AdIdBean.devRender("YOUR_TENCENT_ARTICLE_DETAIL_CONTENT_SLOT_ID");
        }

        @Override
        public AdIdBean getArticleDetailRecommendAd() {
            return AdIdBean.devRender("YOUR_TENCENT_ARTICLE_DETAIL_RECOMMEND_SLOT_ID");
        }

        @Override
        public AdIdBean getArticleDetailCommentAd() {
            return AdIdBean.devRender("YOUR_TENCENT_ARTICLE_DETAIL_COMMENT_SLOT_ID");
        }

        @Override
        public AdIdBean getArticleListAd() {
            return AdIdBean.devRender("YOUR_TENCENT_ARTICLE_LIST_SLOT_ID");
        }

        @Override
        public AdIdBean getWhiteNoiseUserCreationAd() {
            return AdIdBean.devRender("YOUR_TENCENT_USER_CREATION_SLOT_ID");
        }

        @Override
        public AdIdBean getOtherCommentAd() {
            return AdIdBean.devRender("YOUR_TENCENT_OTHER_COMMENT_SLOT_ID");
        }

        @Override
        public AdIdBean getMineAd() {
            return AdIdBean.devRender("YOUR_TENCENT_MINE_SLOT_ID");
        }
    }

    /**
     * Type -1 with "0" as every slot ID, so any config built on it has a closed switch and
     * isFlowAdSlotEnable false.
     */
    private static class NoOpFlowAdPlatform extends AbsFlowAdPlatform {

        public NoOpFlowAdPlatform() {
            this(-1);
        }

        public NoOpFlowAdPlatform(final int adType) {
            super(adType);
        }

        @Override
        public AdIdBean getArticleDetailContentAd() {
            return AdIdBean.devRender("0");
        }

        @Override
        public AdIdBean getArticleDetailRecommendAd() {
            return AdIdBean.devRender("0");
        }

        @Override
        public AdIdBean getArticleDetailCommentAd() {
            return AdIdBean.devRender("0");
        }

        @Override
        public AdIdBean getArticleListAd() {
            return AdIdBean.devRender("0");
        }

        @Override
        public AdIdBean getWhiteNoiseUserCreationAd() {
            return AdIdBean.devRender("0");
        }

        @Override
        public AdIdBean getOtherCommentAd() {
            return AdIdBean.devRender("0");
        }

        @Override
        public AdIdBean getMineAd() {
            return AdIdBean.devRender("0");
        }
    }

}

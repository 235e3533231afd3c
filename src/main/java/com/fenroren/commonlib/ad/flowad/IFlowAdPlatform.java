/*
 * Contract for one ad platform: it reports its ad type and returns the slot id bean for each feed
 * placement, either directly or by slot and seat type.
 */
package com.fenroren.commonlib.ad.flowad;

public interface IFlowAdPlatform {

    int getAdType();

    AdIdBean getFlowAdSlotId(int adSlotType, int seatType);

    AdIdBean getFlowAdSlotIdByWeight(int adSlotType, int seatType);

    AdIdBean getArticleDetailContentAd();

    AdIdBean getArticleDetailRecommendAd();

    AdIdBean getArticleDetailCommentAd();

    AdIdBean getOtherCommentAd();

    AdIdBean getArticleListAd();

    AdIdBean getWhiteNoiseUserCreationAd();

    AdIdBean getMineAd();

}

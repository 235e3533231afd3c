/*
 * Builds the FlowAdConfig for each ad slot, and every getter follows the same steps. It first
 * picks a platform for the slot's numeric ID through the weight helper and resolves that slot's
 * AdIdBean from the platform. It then builds FlowAdParams from the platform type, the bean's ID
 * and render type, a fixed style, a max count and a view size. The config is marked enabled only
 * when the type is positive and the ID is neither empty nor "0". Getters differ only in slot ID,
 * input params, style, count and size.
 */
package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.IntervalAndMaxCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.NoIntervalLimitCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.util.FlowAdWeightHelper;

/**
 * Desc:  各个广告位的配置信息
 */
public class FlowAdConfigCenter {

    private FlowAdConfigCenter() {
    }


    /**
     * Maps the slot's weighted platform code to a platform object; codes other than 1 and 2 yield
     * the no-op platform with type -1, which disables every config built from it.
     */
    public static IFlowAdPlatform getFlowAdPlatform(final int slotId) {
        final int flowAdPlatformTypeByWeight = FlowAdWeightHelper.getFlowAdPlatformTypeByWeight(slotId);
        return FlowAdId.getFlowAdIdByType(flowAdPlatformTypeByWeight);
    }

    /**
     * Article list slot, ID 7: interval-and-max-count input params, TEXT_FLOW_LAYER style, and the
     * max ad count read from those params.
     */
    public static FlowAdConfig<IntervalAndMaxCountAdInputParams> getArticleListFlowAdConfig() {
        final IFlowAdPlatform flowAdPlatform = getFlowAdPlatform(7);
        AdIdBean adIdBean;
        if(isVivoPlatform(flowAdPlatform)) {
            adIdBean = flowAdPlatform.getArticleListAd();
        } else{
            // The weighted lookup returns a bean whose ID is either the helper's weighted ID or
            // "0" when the switch is off; its render type comes from the platform's own getter for
            // this slot.
            adIdBean = flowAdPlatform.getFlowAdSlotIdByWeight(flowAdPlatform.getAdType(),
                    7);
        }

        final IntervalAndMaxCountAdInputParams inputParams = FlowAdInputParamsFactory.getCommunityCategoryFlowAdInputParams();
        final FlowAdParams flowAdParams = new FlowAdParams.Builder()
                .setAdType(flowAdPlatform.getAdType())
                .setAdId(adIdBean.getAdId())
                .setAdRenderType(adIdBean.getAdRenderType())
                .setFlowAdStyleType(FlowAdStyleType.TEXT_FLOW_LAYER)
                .setMaxAdCount(inputParams.getMaxCount())
                .setAdViewSize(FlowAdViewSizeFactory.getArticleListAdSize(55))
                .build();
        // Enabled check, traced: with the no-op platform the type is -1, so the flag is false
        // whatever the ID; with type 1 or 2 it still turns false if the weighted lookup replaced
        // the ID with "0".
        return new FlowAdConfig<>(flowAdParams, inputParams, flowAdParams.getAdType() > 0 && adIdBean.isFlowAdSlotEnable());
    }

    /**
     * Article detail comment slot, ID 5: shares the comment-list input params and COMMENT style
     * with slot 6 but uses its own view size.
     */
    public static FlowAdConfig<NoIntervalLimitCountAdInputParams> getArticleCommentListFlowAdConfig() {
        final IFlowAdPlatform flowAdPlatform = getFlowAdPlatform(5);
        final NoIntervalLimitCountAdInputParams inputParams = FlowAdInputParamsFactory.getCommentListAdInputParams();
        AdIdBean adIdBean;
        if(isVivoPlatform(flowAdPlatform)) {
            adIdBean = flowAdPlatform.getArticleDetailCommentAd();
        } else{
            adIdBean = flowAdPlatform.getFlowAdSlotIdByWeight(flowAdPlatform.getAdType(),
                    5);
        }

        final FlowAdParams flowAdParams = new FlowAdParams.Builder()
                .setAdType(flowAdPlatform.getAdType())
                .setAdId(adIdBean.getAdId())
                .setAdRenderType(adIdBean.getAdRenderType())
                .setFlowAdStyleType(FlowAdStyleType.COMMENT)
                .setMaxAdCount(inputParams.getMaxCount())
                .setAdViewSize(FlowAdViewSizeFactory.getArticleDetailCommentListAdSize(0))
                .build();
        return new FlowAdConfig<>(flowAdParams, inputParams, flowAdParams.getAdType() > 0
                && adIdBean.isFlowAdSlotEnable());
    }

    /**
     * Comment list slot, ID 6: same input params and style as slot 5; only the slot ID and the
     * view size factory differ.
     */
    public static FlowAdConfig<NoIntervalLimitCountAdInputParams> getCommentListFlowAdConfig() {
        final IFlowAdPlatform flowAdPlatform = getFlowAdPlatform(6);
        final NoIntervalLimitCountAdInputParams inputParams = FlowAdInputParamsFactory.getCommentListAdInputParams();
        AdIdBean adIdBean;
        if(isVivoPlatform(flowAdPlatform)) {
            adIdBean = flowAdPlatform.getOtherCommentAd();
        } else{
            adIdBean = flowAdPlatform.getFlowAdSlotIdByWeight(flowAdPlatform.getAdType(),
                    6);
        }

        final FlowAdParams flowAdParams = new FlowAdParams.Builder()
                .setAdType(flowAdPlatform.getAdType())
                .setAdId(adIdBean.getAdId())
                .setAdRenderType(adIdBean.getAdRenderType())
                .setFlowAdStyleType(FlowAdStyleType.COMMENT)
                .setMaxAdCount(inputParams.getMaxCount())
                .setAdViewSize(FlowAdViewSizeFactory.getCommentListAdSize(0))
                .build();
        return new FlowAdConfig<>(flowAdParams, inputParams, flowAdParams.getAdType() > 0
                && adIdBean.isFlowAdSlotEnable());
    }

    /**
     * User creation slot, ID 8: TEXT_FLOW_LAYER style like the article list, but with its own
     * input params from getUserCreationFlowAdInputParams.
     */
    public static FlowAdConfig<IntervalAndMaxCountAdInputParams> getUserCreationListFlowAdConfig() {
        final IFlowAdPlatform flowAdPlatform = getFlowAdPlatform(8);
        final IntervalAndMaxCountAdInputParams userCreationFlowAdInputParams = FlowAdInputParamsFactory.getUserCreationFlowAdInputParams();
        AdIdBean adIdBean;
        if(isVivoPlatform(flowAdPlatform)) {
            adIdBean = flowAdPlatform.getWhiteNoiseUserCreationAd();
        } else{
            adIdBean = flowAdPlatform.getFlowAdSlotIdByWeight(flowAdPlatform.getAdType(),
                    8);
        }

        final FlowAdParams flowAdParams = new FlowAdParams.Builder()
                .setAdType(flowAdPlatform.getAdType())
                .setAdId(adIdBean.getAdId())
                .setAdRenderType(adIdBean.getAdRenderType())
                .setFlowAdStyleType(FlowAdStyleType.TEXT_FLOW_LAYER)
                .setMaxAdCount(userCreationFlowAdInputParams.getMaxCount())
                .setAdViewSize(FlowAdViewSizeFactory.getUserCreationListAdSize(40))
                .build();
        return new FlowAdConfig<>(flowAdParams, userCreationFlowAdInputParams,
                flowAdParams.getAdType() > 0
                        && adIdBean.isFlowAdSlotEnable());
    }

    /**
     * Article detail content slot, ID 3: always one ad, TOP_TEXT_BOTTOM_IMG style, and no
     * processor input params.
     */
    public static FlowAdConfig<FlowAdProcessorInputParams> getArticleContentFlowAdConfig() {
        final IFlowAdPlatform flowAdPlatform = getFlowAdPlatform(3);

        AdIdBean adIdBean;
        if(isVivoPlatform(flowAdPlatform)) {
            adIdBean = flowAdPlatform.getArticleDetailContentAd();
        } else{
            adIdBean = flowAdPlatform.getFlowAdSlotIdByWeight(flowAdPlatform.getAdType(),
                    3);
        }

        final AdRenderType adRenderType = adIdBean.getAdRenderType();

        final FlowAdParams flowAdParams = new FlowAdParams.Builder()
                .setAdType(flowAdPlatform.getAdType())
                .setAdId(adIdBean.getAdId())
                .setAdRenderType(adRenderType)
                .setFlowAdStyleType(FlowAdStyleType.TOP_TEXT_BOTTOM_IMG)
                .setMaxAdCount(1)
                .setAdViewSize(FlowAdViewSizeFactory.getArticleDetailContentAdSize(18))
                .build();

        // getInputParams on this config returns null, so callers must handle that before using it.
        return new FlowAdConfig<>(flowAdParams, null, flowAdParams.getAdType() > 0
        && adIdBean.isFlowAdSlotEnable());
    }


    /**
     * Article detail recommend slot, ID 4: the caller's maxAdCount feeds the input params, and the
     * max count read back from them sets the builder's limit; FlowAdParams raises any value at or
     * below 0 to 1.
     */
    public static FlowAdConfig<NoIntervalLimitCountAdInputParams> getArticleRecommendFlowAdConfig(int maxAdCount) {
        final IFlowAdPlatform flowAdPlatform = getFlowAdPlatform(4);

        final NoIntervalLimitCountAdInputParams inputParams = FlowAdInputParamsFactory.getCommunityArticleRecommendFlowAdInputParams(maxAdCount);
        AdIdBean adIdBean;
        if(isVivoPlatform(flowAdPlatform)) {
            adIdBean = flowAdPlatform.getArticleDetailRecommendAd();
        } else{
            adIdBean = flowAdPlatform.getFlowAdSlotIdByWeight(flowAdPlatform.getAdType(),
                    4);
        }

        final FlowAdParams flowAdParams = new FlowAdParams.Builder()
                .setAdType(flowAdPlatform.getAdType())
                .setAdId(adIdBean.getAdId())
                .setAdRenderType(adIdBean.getAdRenderType())
                .setFlowAdStyleType(FlowAdStyleType.LEFT_TEXT_RIGHT_IMG)
                .setMaxAdCount(inputParams.getMaxCount())
                .setAdViewSize(FlowAdViewSizeFactory.getArticleDetailRecommendAdSize(6))
                .build();

        return new FlowAdConfig<>(flowAdParams, inputParams, flowAdParams.getAdType() > 0
                && adIdBean.isFlowAdSlotEnable());
    }


    /**
     * Mine slot, ID 9: one ad, THREE_IMG style, and null input params like the content slot.
     */
    public static FlowAdConfig<FlowAdProcessorInputParams> getMineFlowAdConfig() {
        final IFlowAdPlatform flowAdPlatform = getFlowAdPlatform(9);

        AdIdBean adIdBean;
        if(isVivoPlatform(flowAdPlatform)) {
            adIdBean = flowAdPlatform.getMineAd();
        } else{
            adIdBean = flowAdPlatform.getFlowAdSlotIdByWeight(flowAdPlatform.getAdType(),
                    9);
        }

        final AdRenderType adRenderType = adIdBean.getAdRenderType();

        final FlowAdParams flowAdParams = new FlowAdParams.Builder()
                .setAdType(flowAdPlatform.getAdType())
                .setAdId(adIdBean.getAdId())
                .setAdRenderType(adRenderType)
                .setFlowAdStyleType(FlowAdStyleType.THREE_IMG)
                .setMaxAdCount(1)
                .setAdViewSize(FlowAdViewSizeFactory.getMineAdSize(40))
                .build();

        return new FlowAdConfig<>(flowAdParams, null, flowAdParams.getAdType() > 0
                && adIdBean.isFlowAdSlotEnable());
    }

    private static boolean isVivoPlatform(final IFlowAdPlatform flowAdPlatform) {
        return false;
    }

}

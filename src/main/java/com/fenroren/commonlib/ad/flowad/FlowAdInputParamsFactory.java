/*
 * Creates processor input params per slot family, each call returning a new object.
 */
package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.flowad.processor.inputparams.IntervalAndMaxCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.NoIntervalLimitCountAdInputParams;

public class FlowAdInputParamsFactory {

    private FlowAdInputParamsFactory() { }

    public static IntervalAndMaxCountAdInputParams getCommunityCategoryFlowAdInputParams() {
        // Shares its last two arguments, 6 and 3, with the user-creation params; only the first
        // differs, 2 here versus 4.
        return new IntervalAndMaxCountAdInputParams(2, 6, 3);
    }

    public static NoIntervalLimitCountAdInputParams getCommunityArticleRecommendFlowAdInputParams(final int maxCount){
        return new NoIntervalLimitCountAdInputParams(maxCount,1);
    }

    public static IntervalAndMaxCountAdInputParams getUserCreationFlowAdInputParams(){
        return new IntervalAndMaxCountAdInputParams(4,6,3);
    }

    public static NoIntervalLimitCountAdInputParams getCommentListAdInputParams() {
        // Used by both comment slots, 5 and 6; its second argument, 1, matches the recommend
        // params.
        return new NoIntervalLimitCountAdInputParams(2, 1);
    }
}

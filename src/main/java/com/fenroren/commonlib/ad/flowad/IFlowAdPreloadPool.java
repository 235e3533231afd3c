/*
 * Contract for a feed ad cache keyed by ad params: preload fills it ahead of time, and takeFlowAd
 * serves requests from it.
 */
package com.fenroren.commonlib.ad.flowad;

import android.app.Activity;

public interface IFlowAdPreloadPool {

    void preload(Activity activity, FlowAdParams adParams);

    void preload(Activity activity, FlowAdParams adParams, int preloadCount);

    void takeFlowAd(Activity activity, FlowAdParams adParams, int needCount, FlowADDataCallback fetchFlowAdDataCallback);


}

/*
 * Immutable settings holding only a start position and a maximum ad count, with no spacing value
 * between ads.
 */
package com.fenroren.commonlib.ad.flowad.processor.inputparams;

public class NoIntervalLimitCountAdInputParams implements FlowAdProcessorInputParams {

    private final int maxCount;
    private final int startLocation;

    /**
     * Arguments are startLocation then maxCount, the reverse of the field declaration order.
     */
    public NoIntervalLimitCountAdInputParams(int startLocation, int maxCount) {
        this.startLocation = startLocation;
        this.maxCount = maxCount;
    }

    public int getStartLocation() {
        return startLocation;
    }

    public int getMaxCount() {
        return maxCount;
    }

}

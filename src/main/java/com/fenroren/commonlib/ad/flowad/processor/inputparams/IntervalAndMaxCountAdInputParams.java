/*
 * Immutable placement settings for strategies that put the first ad after a starting gap, then one
 * after every fixed number of items, up to a maximum ad count.
 */
package com.fenroren.commonlib.ad.flowad.processor.inputparams;

public class IntervalAndMaxCountAdInputParams implements FlowAdProcessorInputParams {

    /**
     * 开始任务数据间隔的大小
     */
    private final int startLocation;
    /**
     * 后续数据间隔的大小
     */
    private final int intervalCount;
    /**
     * 广告位的最多可展示多少个
     */
    private final int maxCount;

    /**
     * No range checks are made, so zero or negative values reach the strategy unchanged.
     */
    public IntervalAndMaxCountAdInputParams(int startLocation, int intervalCount, int maxCount) {
        this.startLocation = startLocation;
        this.intervalCount = intervalCount;
        this.maxCount = maxCount;
    }

    public int getStartLocation() {
        return startLocation;
    }

    public int getIntervalCount() {
        return intervalCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

}

/*
 * Counts calls atomically and returns true exactly once, on the call that brings the count to
 * targetCount.
 */
package com.fenroren.commonlib.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * description:计数器，当次数与目标次数相等时,返回true
 */
public class Counter {

    private final AtomicInteger mCounter;
    private final int targetCount;

    public Counter(int targetCount){
        this(0,targetCount);
    }

    public Counter(int initOffset,int targetCount) {
        this.mCounter = new AtomicInteger(initOffset);
        this.targetCount = targetCount;
    }

    /**
     * E.g. Counter(1, 3) returns true on its second call, and every later call returns false.
     */
    public boolean increment(){
        return mCounter.incrementAndGet() == targetCount;
    }

}

/*
 * Tallies ad load results reported through OnAdLoadResultCallback and, once the Counter built from
 * the expected total returns true from increment(), hands the success and failure counts to the
 * OnFinishCallback.
 */
package com.ixlanex.brainmusic.utils.ad;

import com.fenroren.commonlib.utils.Counter;

public class ArticleDetailAdLoadCounter implements OnAdLoadResultCallback {

    private final Counter mAdLoadCounter;

    private final OnFinishCallback finishCallback;

    private int successCount;
    private int failCount;

    public ArticleDetailAdLoadCounter(int total, OnFinishCallback callback) {
        mAdLoadCounter = new Counter(total);
        finishCallback = callback;
    }

    @Override
    public void onAdLoadSuccess() {
        ++successCount;
        this.updateCount();
    }

    @Override
    public void onAdLoadFail() {
        ++failCount;
        this.updateCount();
    }

    /**
     * Each count is bumped before this runs, so the finish callback sees totals that include the
     * result that triggered it.
     */
    private void updateCount() {
        if (mAdLoadCounter.increment()) {
            finishCallback.onFinish(successCount, failCount);
        }
    }

    public interface OnFinishCallback {
        void onFinish(int successCount, int failCount);
    }

}

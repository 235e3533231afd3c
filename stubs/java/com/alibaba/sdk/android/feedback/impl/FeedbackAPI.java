// Stand-in for the Aliyun feedback SDK (com.alibaba.sdk.android.feedback, not served): the feedback service
// is not reachable, so feedback is dropped: there is no feedback page (getFeedbackFragment gives null), and
// setFeedbackFragment answers through its failure callable, never the success one.
package com.alibaba.sdk.android.feedback.impl;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public class FeedbackAPI {
    public static Fragment getFeedbackFragment() {
        return null;
    }

    public static void setFeedbackFragment(Callable<?> onReady, Callable<?> onFailed) {
        if (onFailed != null) {
            try {
                onFailed.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void cleanFeedbackFragment() {
    }
}

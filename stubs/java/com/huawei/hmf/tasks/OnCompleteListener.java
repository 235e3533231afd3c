// Stand-in for the Huawei HMS SDK (not served): completion callback of a task.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

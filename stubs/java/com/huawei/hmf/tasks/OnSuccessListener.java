// Stand-in for the Huawei HMS SDK (not served): success callback of a task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}

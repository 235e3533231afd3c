// Stand-in for the Huawei HMS SDK (not served): failure callback of a task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

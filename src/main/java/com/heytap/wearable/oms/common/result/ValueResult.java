/*
 * Wraps either a successful non-null value or a failure Status with no value, so a value is
 * present exactly when the status is SUCCESS.
 */
package com.heytap.wearable.oms.common.result;

import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

public class ValueResult<T> implements Result {

    private final Status status;

    private final T value;

    public ValueResult(T value) {
        // A null value fails this check, so success always carries a value.
        Preconditions.checkTrue(value != null);
        this.value = value;
        this.status = Status.SUCCESS;
    }

    public ValueResult(Status status) {
        Preconditions.checkTrue(status != null);
        // A success status is refused here, since this constructor leaves the value null.
        Preconditions.checkState(!status.isSuccess(), "status is success but no result");
        this.status = status;
        this.value = null;
    }

    public T getValue() {
        return value;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}

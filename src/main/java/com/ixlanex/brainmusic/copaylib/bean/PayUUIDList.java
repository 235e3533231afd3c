/*
 * Wraps a list of pay uuid strings in a Serializable holder; the list is null until set.
 */
package com.ixlanex.brainmusic.copaylib.bean;

import java.io.Serializable;
import java.util.List;

public class PayUUIDList implements Serializable {
    private static final long serialVersionUID = -1394833951212965246L;
    private List<String> payUUIDList;

    public PayUUIDList() {
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getPayUUIDList.
     */
    public PayUUIDList(List<String> payUUIDList) {
        this.payUUIDList = payUUIDList;
    }

    public List<String> getPayUUIDList() {
        return payUUIDList;
    }

    public void setPayUUIDList(List<String> payUUIDList) {
        this.payUUIDList = payUUIDList;
    }
}

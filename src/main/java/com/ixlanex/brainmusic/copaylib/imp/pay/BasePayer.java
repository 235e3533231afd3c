/*
 * Base for the payers, storing the order that each subclass reads when it pays.
 */
package com.ixlanex.brainmusic.copaylib.imp.pay;

import com.ixlanex.brainmusic.copaylib.bean.PayOrder;
import com.ixlanex.brainmusic.copaylib.itf.IPayer;

public abstract class BasePayer implements IPayer {
    protected PayOrder payOrder;

    public BasePayer(PayOrder payOrder) {
        this.payOrder = payOrder;
    }
}

// Stand-in for the Huawei HMS SDK (not served): result of a payment request.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Result;

public class PayResult extends Result {
}

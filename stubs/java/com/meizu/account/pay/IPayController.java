// Stand-in for the Meizu open pay SDK (not served): handle of a started payment.
package com.meizu.account.pay;

public interface IPayController {
    void releasePay();
}

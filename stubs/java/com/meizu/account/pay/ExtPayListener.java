// Stand-in for the Meizu open pay SDK (not served): result of a payment (0 paid, 2 cancelled by the user, else failed).
package com.meizu.account.pay;

public interface ExtPayListener {
    void onPayResult(int resultCode, String extra, String message);
}

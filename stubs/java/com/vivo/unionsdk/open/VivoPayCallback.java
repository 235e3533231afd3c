// Stand-in for the vivo union SDK (com.vivo.unionsdk.open, not served): a payment's answer (0 paid,
// -1 cancelled).
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}

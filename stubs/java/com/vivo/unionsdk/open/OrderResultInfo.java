// Stand-in for the vivo union SDK (com.vivo.unionsdk.open, not served): the order a payment answer is about
// (the callers read nothing from it).
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    OrderResultInfo() {
    }
}

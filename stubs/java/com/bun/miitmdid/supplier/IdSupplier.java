// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the device identifiers, when supported.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}

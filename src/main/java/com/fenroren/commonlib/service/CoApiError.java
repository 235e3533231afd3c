/*
 * Unchecked error carrying a numeric status and message text in comsg, while getMessage() stays
 * null.
 */
package com.fenroren.commonlib.service;

public class CoApiError extends RuntimeException {
    public int status;
    public String comsg;

    public CoApiError(int status, String comsg) {
        this.status = status;
        this.comsg = comsg;
    }
}

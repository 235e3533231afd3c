/*
 * Reports an integer query code, or an error that carries no detail.
 */
package com.ixlanex.brainmusic.copaylib.itf;

public interface IRemedyCallBack {
    void callback(int queryCode);

    void onError();
}

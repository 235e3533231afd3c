// Stand-in for the OPPO game-center SDK (com.nearme.game.sdk, not served): the result of a request.
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}

// Stand-in for the Flyme account service SDK (not served): outcome of a token request.
package com.meizu.account.auth;

import android.content.Intent;

public interface AuthListener {
    void onSuccess(String accessToken);

    void onLoginIntent(Intent intent);

    void onError(String message);
}

// Stand-in for the Flyme account service SDK (not served): asks the phone's account app for a token. No Flyme account is signed in on this
// host, so every request is refused.
package com.meizu.account.auth;

import android.app.Activity;

public class AuthClient {
    private final Activity activity;
    private final String scope;

    public AuthClient(Activity activity, String scope) {
        this.activity = activity;
        this.scope = scope;
    }

    public void requestToken(boolean forceLogin, AuthListener listener) {
        listener.onError("no Flyme account signed in (scope " + scope + ")");
    }
}

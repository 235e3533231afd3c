package com.zentador.android;

import com.zentador.android.aidl.MonitorRemote;

/**
 * The monitoring session a client controls through its token (MonitorController).
 */
public class MonitorSession {

    private final Token token;

    public MonitorSession(MonitorService service, MonitorRemote binder) {
        this.token = new Token(binder);
    }

    public Token getSessionToken() {
        return token;
    }

    /**
     * Hands the session's controls to a client.
     */
    public static final class Token {
        private final MonitorRemote binder;

        Token(MonitorRemote binder) {
            this.binder = binder;
        }

        public MonitorRemote getBinder() {
            return binder;
        }
    }
}

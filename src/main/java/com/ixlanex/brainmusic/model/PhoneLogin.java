package com.ixlanex.brainmusic.model;

import java.util.Map;

/**
 * Bus message carrying the parameters of a phone login request.
 */
public class PhoneLogin {
    private final Map<String, String> params;

    public PhoneLogin(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}

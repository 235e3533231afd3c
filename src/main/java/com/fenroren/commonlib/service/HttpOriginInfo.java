package com.fenroren.commonlib.service;

/**
 * The whole response body as text, for calls whose answer is not the status/msg/data envelope
 * (files) or is read by the caller itself.
 */
public class HttpOriginInfo {
    private final String content;

    public HttpOriginInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

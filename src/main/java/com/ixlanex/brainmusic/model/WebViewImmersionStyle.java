/*
 * Holds one int immersion flag for a web view; the fixed serialVersionUID keeps earlier serialized
 * copies readable after compatible changes.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

public class WebViewImmersionStyle implements Serializable {
    private static final long serialVersionUID = -6035931826845186903L;
    /**
     * 是否沉浸式
     */
    private int isImmersion;

    public int getIsImmersion() {
        return isImmersion;
    }

    public void setIsImmersion(int isImmersion) {
        this.isImmersion = isImmersion;
    }
}

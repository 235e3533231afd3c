package com.ixlanex.brainmusic.model;

/**
 * One SMS verification-code platform offered by the server. The entry with the lowest
 * platform_index is used; platform_id 2 selects the server-side sending path.
 */
public class VerifyCodePlatform {

    /**
     * platform_id : 1
     * platform_index : 0
     */

    private int platform_id;
    private int platform_index;

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public int getPlatform_index() {
        return platform_index;
    }

    public void setPlatform_index(int platform_index) {
        this.platform_index = platform_index;
    }
}

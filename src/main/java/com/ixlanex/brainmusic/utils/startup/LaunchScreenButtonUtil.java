/*
 * Parses launch screen button configuration JSON into a LaunchScreenButtonConfig, returning null
 * instead of throwing when parsing fails.
 */
package com.ixlanex.brainmusic.utils.startup;

import androidx.annotation.Nullable;

import com.fenroren.commonlib.utils.JsonConvert;
import com.zenvitor.xinchao.libad.LaunchScreenButtonConfig;

public class LaunchScreenButtonUtil {
    /**
     * Private constructor keeps this static-only helper from being instantiated.
     */
    private LaunchScreenButtonUtil() {

    }

    @Nullable
    public static LaunchScreenButtonConfig parseButtonConfig(String json) {
        LaunchScreenButtonConfig buttonConfig = null;
        // Catching Throwable means errors as well as exceptions from parsing end in a null result.
        try {
            buttonConfig = JsonConvert.parseJson(json, LaunchScreenButtonConfig.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return buttonConfig;
    }
}

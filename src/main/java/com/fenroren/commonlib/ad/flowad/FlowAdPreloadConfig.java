/*
 * Holds one constant flag, FLAG_PRELOAD_ENABLE, set to false; not instantiable.
 */
package com.fenroren.commonlib.ad.flowad;

public class FlowAdPreloadConfig {

    public static final       boolean FLAG_PRELOAD_ENABLE = false;

    private FlowAdPreloadConfig() { }
}

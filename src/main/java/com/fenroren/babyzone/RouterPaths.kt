/*
 * Holds one route path constant for the baby zone home tab setup.
 */
package com.fenroren.babyzone

class RouterPaths {
    companion object {

        const val BABY_ZONE_SETUP_HOME_TAB = "/baby/setup_home_tab"
    }
}

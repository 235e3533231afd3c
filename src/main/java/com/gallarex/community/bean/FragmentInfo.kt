/*
 * Names a Fragment class and its optional arguments, so one container can host different
 * fragments.
 */
package com.gallarex.community.bean

import android.os.Bundle

/**
 * desc   : 用于当个容器承载不同Fragment需要使用
 */

data class FragmentInfo(var fragment: Class<*>, val bundle: Bundle?) {

    companion object {
        const val BUNDLE_KEY = "FragmentInfo_key"
    }
}

/*
 * Page transformer whose transformPage leaves every page where it is.
 */
package com.gallarex.core.util.viewpage

import android.view.View

/**
 * ViewPage 转换器，不做任何偏移
 */
class TranslationXPage2Transformer : TranslationXPageTransformer() {
    override fun transformPage(page: View, position: Float) {

    }

}

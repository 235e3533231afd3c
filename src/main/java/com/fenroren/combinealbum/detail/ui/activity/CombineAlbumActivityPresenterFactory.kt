/*
 * Stateless singleton supplier whose invoke constructs a CombineAlbumDetailPresenter with no
 * arguments, so each call yields a separate presenter instance.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.detail.presenter.CombineAlbumDetailPresenter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CombineAlbumActivityPresenterFactory : Lambda<CombineAlbumDetailPresenter>(0), Function0<CombineAlbumDetailPresenter> {
    override fun invoke(): CombineAlbumDetailPresenter {
        return CombineAlbumDetailPresenter()
    }
}

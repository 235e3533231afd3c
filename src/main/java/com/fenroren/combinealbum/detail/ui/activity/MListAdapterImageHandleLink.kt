/*
 * Click handler: for an entry with non-null content, the activity's handleLinkOrLinkMeta receives
 * that content's link and link_meta; null content skips the call.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class MListAdapterImageHandleLink(private val activity: CombineAlbumActivity) : Lambda<Unit>(1), Function1<CompilationDetail.BigContentBean, Unit> {
    override fun invoke(it: CompilationDetail.BigContentBean) {
        it.content?.let { content -> activity.handleLinkOrLinkMeta(content.link, content.link_meta) }
    }
}

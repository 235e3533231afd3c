/*
 * Adapter callback that forwards a tapped item to the activity's toggleGlobalPlayOrPause, passing
 * its uuid, content func_id and func_type, plus the item itself.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.bean.CompilationDetail

class MListAdapterTogglePlay(
    private val activity: CombineAlbumActivity
) : (CompilationDetail.BigContentBean) -> Unit {
    override fun invoke(p1: CompilationDetail.BigContentBean) {
        activity.toggleGlobalPlayOrPause(
            p1.uuid,
            p1.content.func_id,
            p1.content.func_type,
            p1
        )
    }
}

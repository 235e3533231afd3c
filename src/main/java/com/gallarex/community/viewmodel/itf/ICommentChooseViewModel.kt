/*
 * Declares how a comment is chosen, with a default overload that picks one from a list by
 * position.
 */
package com.gallarex.community.viewmodel.itf

import com.gallarex.community.bean.ReplysCommentInfo
import com.gallarex.core.itf.IViewInstance

interface ICommentChooseViewModel : IViewInstance {

    fun chooseComment(replysCommentInfo: ReplysCommentInfo)

    /**
     * index must lie in 0 until info.size, or info[index] throws IndexOutOfBoundsException.
     */
    fun chooseComment(info: List<ReplysCommentInfo>, index: Int) {
        chooseComment(info[index])
    }
}

/*
 * Gives the items this binder is registered for a row with no content. onCreateViewHolder builds a
 * bare FrameLayout in code without inflating any layout. onBindViewHolder does nothing, so the
 * item keeps its position in the list but shows nothing.
 */
package com.fenroren.combinealbum.detail.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.fenroren.combinealbum.bean.CompilationDetail

import me.drakeet.multitype.ItemViewBinder

//版本过低，不展示
class VersionTooLowNoDisplayViewBinder :
    ItemViewBinder<CompilationDetail.BigContentBean, VersionTooLowNoDisplayViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(FrameLayout(parent.context))
    }

    /**
     * Left empty because the placeholder view has nothing to fill.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CompilationDetail.BigContentBean) {
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}

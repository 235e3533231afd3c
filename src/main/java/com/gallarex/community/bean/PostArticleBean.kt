/*
 * Holds observable form state for composing a post. The setters of the bindable fields call
 * notifyPropertyChanged with their generated BR id so data-bound views refresh. The
 * audioEditParams, guide_text and followers fields change without any notification.
 */
package com.gallarex.community.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.fenroren.commonlib.bean.AudioEditParams
import com.gallarex.community.BR
import com.zentador.libcomusic.CoMediaItem

class PostArticleBean : BaseObservable() {
    var audioEditParams: AudioEditParams? = null

    var coMediaItem: CoMediaItem? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.coMediaItem)
        }
    var topic_id :Int? = 0
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.topic_id)
        }
    /**
     * Defaults to a fixed non-empty label rather than a blank string until a topic is chosen.
     */
    var topic_title :String = "选择话题"
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.topic_title)
        }
    var content: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.content)
        }
    var guide_text :String? = ""
    var followers :String = ""
}

/*
 * Fragment bound to ItemAnyListenCardBinding that exposes a PostSoundInfo through dataByArguments
 * under the key "info"; its view and event setup hooks do nothing.
 */
package com.gallarex.community.fragment.postshead

import com.gallarex.community.bean.PostSoundInfo
import com.gallarex.community.databinding.ItemAnyListenCardBinding
import com.gallarex.core.base.by.dataByArguments
import com.gallarex.core.base.fragment.DataBindingFragment

class AnyListenCarkFragment : DataBindingFragment<ItemAnyListenCardBinding>() {
    val info: PostSoundInfo by dataByArguments { "info" }
    override fun initView() {
    }

    override fun initEvent() {
    }
}

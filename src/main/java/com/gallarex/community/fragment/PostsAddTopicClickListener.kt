/*
 * Passes a clicked topic's id, name and optional guide on to PostsAddFragment.setTopicInfo.
 */
package com.gallarex.community.fragment

import com.gallarex.community.viewmodel.TopicMainViewModel

class PostsAddTopicClickListener(private val fragment: PostsAddFragment) :
    TopicMainViewModel.TopicClickListener {
    override fun onItemClick(tid: Int, tName: String, tGuide: String?) {
        fragment.setTopicInfo(tid, tName, tGuide)
    }

}

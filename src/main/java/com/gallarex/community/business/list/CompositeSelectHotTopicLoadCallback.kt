package com.gallarex.community.business.list

import com.gallarex.community.bean.TopicBean
import com.gallarex.community.databinding.ItemRecommendHotTopiceContentCardBinding

/**
 * Fills the hot-topic card with the first three topics and their users' avatars. No answer or an
 * empty one leaves the card as it was.
 */
class CompositeSelectHotTopicLoadCallback(private val binding: ItemRecommendHotTopiceContentCardBinding) :
    (List<TopicBean>?) -> Unit {
    override fun invoke(topics: List<TopicBean>?) {
        if (topics.isNullOrEmpty()) return
        binding.idLayoutRecommendHotTopiceContent.apply {
            bean1 = topics.getOrNull(0)
            bean2 = topics.getOrNull(1)
            bean3 = topics.getOrNull(2)
            // A topic without avatars has no icons to show.
            iconLayout1.bean = bean1?.takeIf { it.topic_user_avatar != null }?.asIconsInfo()
            iconLayout2.bean = bean2?.takeIf { it.topic_user_avatar != null }?.asIconsInfo()
            iconLayout3.bean = bean3?.takeIf { it.topic_user_avatar != null }?.asIconsInfo()
        }
    }
}

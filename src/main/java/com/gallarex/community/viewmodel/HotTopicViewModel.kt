/*
 * Fetches the hot-topic list through CommunityApi and passes it to the caller's TopicCallBack. The
 * request is cached under CACHE_KEY, so the callback can get both a cached list and a network
 * result. Start, error and completion events are ignored, so a failed request gives the caller
 * nothing.
 */
package com.gallarex.community.viewmodel

import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ListUtils
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.TopicBean

class HotTopicViewModel {

    companion object {
        const val CHOOSE_TOPIC_TYPE = "2"

        const val CACHE_KEY = "all.hot.topic"
    }

    /**
     * The call is tied to coLifeCycle.
     */
    fun requestHotTopics(coLifeCycle: CoLifeCycle, callback: TopicMainViewModel.TopicCallBack) {
        CoHttp.api(CommunityApi::class.java)
            .getTopics(CHOOSE_TOPIC_TYPE)
            .cache(CACHE_KEY)
            .call(coLifeCycle, object : CoCallBack<List<TopicBean>> {
                override fun onStart() {

                }

                override fun onCache(cacheData: List<TopicBean>?) {
                    // A null or empty cached list is not forwarded. onSuccess, by contrast, passes
                    // its data on even when it is null or empty.
                    if (ListUtils.isNotEmpty(cacheData)) {
                        callback.onTopicList(cacheData)
                    }
                }

                override fun onSuccess(data: List<TopicBean>?) {
                    callback.onTopicList(data)
                }

                override fun onError(error: CoApiError?) {

                }

                override fun onComplete() {

                }

            })
    }
}

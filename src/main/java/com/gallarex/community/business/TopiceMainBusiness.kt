/*
 * Drives a topic's main page. One handler opens the post-composing screen for the current topic,
 * and another builds a two-tab pager of post lists. The composing path first needs a holder
 * client, then a logged-in user, then the agent's topic details, and stops quietly at the first
 * one missing. Each tab's id is what its list fragment is created with.
 */
package com.gallarex.community.business

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.JsonConvert
import com.google.android.material.tabs.TabLayout
import com.gallarex.community.bean.PostArticleBean
import com.gallarex.community.fragment.PostsAddFragment
import com.gallarex.community.fragment.PostsListFragment
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.StringChooseBean
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.client.FragmentClient

class TopiceMainBusiness:BaseMapBusiness<TopicMainViewModel>() {

    fun joinTopicesClick(v:View){
        // A null holder client ends the handler at the next line before any login check.
        val fragclient = getIAgent().holderClient as FragmentClient?
        fragclient?:return

        // Logged-out users are sent to the login screen and nothing is composed.
        if (!UserInfoRepository.instance().isLogin()){
            ARouter.getInstance().build("/activity/QuickLoginActivity").navigation()
            return
        }

        // If there are no topic details, nothing opens.
        getHalderAgent()?.topiceDetailInfo?.let { topiceDetailInfo ->
            val bean = PostArticleBean().apply {
                topic_title = topiceDetailInfo.topic_name
                topic_id = topiceDetailInfo.topic_id
                guide_text = topiceDetailInfo.topic_guide_text
            }
            // The draft carries the topic name, id and guide text as JSON, and the container hosts
            // the composing fragment by class name.
            ARouter.getInstance()
                .build("/community2/singletaskcontainerfragment")
                .withString("draft.data",JsonConvert.toJsonString(bean))
                .withString("fragment",PostsAddFragment::class.java.name)
                .withSerializable("data",null)
                .navigation()
        }
    }

    /**
     * The array must hold at least two titles. Tab 0 uses the hot id and tab 1 uses the new id.
     */
    fun buildTopiceMainList(array:Array<String>, tabLayout: TabLayout, viewpage: ViewPager2, fragment: Fragment){
        val list = mutableListOf<StringChooseBean>()
        list.add(StringChooseBean().apply {
            title = array[1]
            id_ = "TOPIC_HOT_TRAGET"
        })
        list.add(StringChooseBean().apply {
            title = array[0]
            id_ = "TOPIC_NEW_TRAGET"
        })

        with(ExtensionCoreMethod) {
            // Tab titles come straight from array[pos], while each page takes the id of list[pos].
            list.buildTabAndViewpageBusiness(
                tabLayout,viewpage,fragment,
                createTitleAction = { pos ->
                    array[pos]
                }
            ){pos->
                val item = list[pos]
                // The new list fragment gets the tab's id and four padding values, with only the
                // third one non-zero.
                PostsListFragment.createInstancePadding(item.id_, 0, 0, 22, 0)
            }
        }
    }

}

/*
 * Keeps the card pager in step with the looping tabs pager. A tab selection sets the shared
 * tabsIndex to the position modulo the tab count. It then refreshes an empty loader or may play
 * the first item, and swaps the cards to that tab's data at position 0. Scrolling the tabs pager
 * marks movement and vibrates at pixel steps.
 */
package com.gallarex.community.business.list

import android.os.Vibrator
import androidx.viewpager2.widget.ViewPager2
import com.gallarex.community.bean.AnyListenInfo
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.NotifycationBean
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.business.PostsEngineBusiness
import com.gallarex.community.business.PostsItemOperateBusiness
import com.gallarex.community.client.IPostListClient
import com.gallarex.community.viewmodel.itf.IPostsItemViewModel
import com.gallarex.core.base.adapter.ListAbstactAdapter
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class AnyListenTabsPageCallback(private val businessWeakReference: WeakReference<PostsEngineBusiness>,
private val viewPagerCarks:ViewPager2,
private val viewpageTabs:ViewPager2,
private val infoTabs:List<AnyListenInfo>,
private val postsHeadViewModelHelp:PostsHeadViewModelHelp,
private val postsHeadBusiness: CommunityPostsHeadBusiness,
private val scrollMarkTabs:Ref.IntRef,
private val vibrateStep:Int,
private val isFlag:Ref.BooleanRef,
private val vibrator:Vibrator?): ViewPager2.OnPageChangeCallback(){
override fun onPageSelected(position: Int) {

    // Nothing runs once the weakly held business is gone or has no agent.
    businessWeakReference.get()?.halderAgent?.run {

         runOnUiThread {
             if(viewPagerCarks.adapter!=null){

                 val index = position%infoTabs.size
                 postsHeadViewModelHelp.tabsIndex = index
                 val mListCardAdapter = viewPagerCarks.adapter as ListAbstactAdapter<HeartCommunityPostsInfo>
                 val listData = infoTabs[index].pageLoader.realData()
                 // An empty tab only triggers a refresh; the cards are still swapped to its empty
                 // list below.
                 if(listData.isEmpty()){
                     infoTabs[index].pageLoader.refresh()
                 }else{
                     val musicBusiness = businessWeakReference.get()?.halderAgent as? IPostsItemViewModel
                     val notifyViewModel = (musicBusiness?.holderClient as? IPostListClient<*>)?.musicViewModel
                     if(musicBusiness!=null && notifyViewModel!=null){

                             // That tab's first item is played, as action 2, only when the card
                             // pager is on its first card.
                             if(postsHeadViewModelHelp.cardIndex ==0){
                                 PostsItemOperateBusiness.instance(notifyViewModel,musicBusiness,infoTabs[index].pageLoader.realData()[0],
                                     musicBusiness.target,0, postsHeadBusiness.postsItemPage.holderPostsUserId).apply {
                                     action = 2
                                     playClick(null,true)
                                 }
                             }

                     }

                 }

                 mListCardAdapter.changeData(listData)
                 viewPagerCarks.adapter?.notifyDataSetChanged()
                 // Resetting to card 0 without animation and posting the All notification happen
                 // only when the new list has items.
                 if((viewPagerCarks.adapter?.itemCount?:-1)>0){

                     viewPagerCarks.setCurrentItem(0,false)
                     postsHeadBusiness.postsItemPage.run {

                         mMusicPlayBusiness?.let { it->
                             //音乐状态变化
                             it.halderAgent?.notifycationViewModel?.let { response->
                                     response.targetNotifycationBean = (NotifycationBean("All",-1))
                             }

                         }

                     }
                 }
             }
             viewpageTabs.adapter?.notifyDataSetChanged()
        }
    }
}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        if (positionOffsetPixels > 0) {
            // Bit 0 is set once any pixel offset is seen; the OR leaves the other bits untouched.
            scrollMarkTabs.element = scrollMarkTabs.element or 0b0001
        }

        // Vibration fires only when the offset is an exact multiple of vibrateStep and isFlag is
        // false; with step 100 that means offsets 0, 100 and 200. Any other call clears isFlag.
        if (positionOffsetPixels % vibrateStep > 0 || isFlag.element) {

            isFlag.element = false

        } else {

            vibrator?.vibrate(25)

        }

    }
}

/*
 * Handles page changes of the card pager. A selected card gets its item played after a 500 ms
 * debounce, and nearing the end of the loaded list fetches the current tab's next page. cardIndex
 * and tabsIndex are shared with the tabs callback through the helper.
 */
package com.gallarex.community.business.list

import android.os.Message
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gallarex.community.bean.AnyListenInfo
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.databinding.ItemAnyListenCardBinding
import com.gallarex.core.base.adapter.ListSetAdapter

class AnyListenCardPageCallback(
    private val postsHeadViewModelHelp:PostsHeadViewModelHelp,
    private val postsHeadBusiness: CommunityPostsHeadBusiness,
    private val viewPagerCarks:ViewPager2,
    private val infoTabs:List<AnyListenInfo>): ViewPager2.OnPageChangeCallback() {


    override fun onPageSelected(position: Int) {

        // Action flag 1 suppresses one autoplay and is cleared in the else branch, so only the
        // next selection is skipped.
        if(!postsHeadViewModelHelp.isHadActionFlag(1)){

            // Reselecting the same card is ignored, except position 0, which replays after each
            // tab switch resets the pager to 0.
            if(postsHeadViewModelHelp.cardIndex != position || position==0){
                postsHeadViewModelHelp.cardIndex = position

                Message.obtain(postsHeadBusiness.handler) {
                    if (viewPagerCarks.adapter is ListSetAdapter<*> && (viewPagerCarks.adapter as ListSetAdapter<*>).getItemViewType(position) == 0) {
                        val recyclerView = viewPagerCarks.getChildAt(0) as RecyclerView
                        val layoutManager = recyclerView.layoutManager
                        val view = layoutManager?.findViewByPosition(position)
                        if (view != null) {
                            // 拿到 ViewDataBinding
                            val mBinding = DataBindingUtil.findBinding<ItemAnyListenCardBinding>(view)
                            mBinding?.business?.playClick(null, true)
                        }
                    }
                }.apply {
                    this.obj = "onPageSelectedMusic"
                    // Messages tagged with this token are removed before sending, so quick swipes
                    // within 500 ms play only the last card.
                    postsHeadBusiness.handler.removeCallbacksAndMessages("onPageSelectedMusic")
                    postsHeadBusiness.handler.sendMessageDelayed(this, 500)
                }
            }
        }else{
            postsHeadViewModelHelp.removeActionStateFlag(1)
        }


        val ind = postsHeadViewModelHelp.tabsIndex
        val infoTem = infoTabs[ind]
        if(position!=0 && !infoTem.pageLoader.isEnd()){
            // With 20 items loaded, position 15 or later requests the next page; position 0 never
            // does.
            if(position>=(infoTem.pageLoader.realData().size-5)){//到达边界
                infoTem.pageLoader.next()
            }
        }

    }

}

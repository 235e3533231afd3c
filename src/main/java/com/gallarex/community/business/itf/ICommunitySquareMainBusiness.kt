/*
 * Builds two ViewPager2 tab pagers, the top tabs and the chosen sub-tabs, by wiring a
 * FragmentStateAdapter and an ICommunitySquareViewModel together. Each builder first drops
 * existing ProviderFragment children and then creates pages by position. It moves the pager
 * without animation when the view model reports a tab, and writes selections back through
 * setCommunitPageByIndexType, under index type 5 for top tabs and 4 for chosen tabs. Each call
 * adds an observer and a page-change callback and removes none, so building twice on one pager
 * stacks them.
 */
package com.gallarex.community.business.itf

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallarex.community.fragment.CarefullyChosenPostsListFragment
import com.gallarex.community.fragment.PostsListFragment
import com.gallarex.community.viewmodel.itf.ICommunitySquareViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.ProviderFragment
import com.gallarex.core.itf.IBusiness
import com.gallarex.core.itf.IHolderSavedStateHandler

interface ICommunitySquareMainBusiness:IBusiness {

    companion object{


        fun buildCommunitySquareTabsUi(topLabs:Array<String>,viewpage:ViewPager2,fragment:ProviderFragment,viewModel: ICommunitySquareViewModel){

            // ProviderFragment children from an earlier build are gathered into copy and removed
            // from the list that childFragmentManager.fragments returns, then copy itself is
            // cleared.
            val fragments = fragment.childFragmentManager.fragments
            val copy = fragments.filterIsInstance<ProviderFragment>().toMutableList()

            if (copy.isNotEmpty()){
                Log.i("PostsEngineSupport", "buildCarefullyTabsUi: 2")
                copy.forEach {
                    fragment.childFragmentManager.fragments.remove(it)
                }

                copy.clear()
            }

            Log.i("PostsEngineSupport", "buildCommunitySquareTabsUi: 1")

            val adapter = object : FragmentStateAdapter(fragment){
                override fun getItemCount(): Int{
                    val size = topLabs.size
                    Log.i("PostsEngineSupport", "buildCommunitySquareTabsUi: size = ${size}")
                    return size
                }

                // Position 2 maps to the news PostsListFragment, 1 to
                // CarefullyChosenPostsListFragment and every other position to the follow
                // PostsListFragment, so three labels give follow, chosen, news. The fourth padding
                // argument is 22 only when userContext is 0.
                override fun createFragment(position: Int): Fragment{
                    Log.i("PostsEngineSupport", "buildCommunitySquareTabsUi: position = ${position}")

                    if (copy.isEmpty()){
                        val newFragment: Fragment = when(position){
                            2->
                                PostsListFragment.createInstancePadding("COMMUNITY_SQUARE_NEWS_TRAGET",0,0, if (viewModel.userContext != 0) 0 else 22, 0)
                            1-> CarefullyChosenPostsListFragment()
                            else-> PostsListFragment.createInstancePadding("COMMUNITY_SQUARE_FOLLOW_TRAGET",0,0, if (viewModel.userContext != 0) 0 else 22, 0)
                        }

                        return newFragment
                    }

                    return copy[position]
                }

            }

            // A null index is ignored and an index equal to currentItem is skipped, so asking for
            // the page already shown does nothing; any other index jumps there without smooth
            // scrolling.
            viewModel.observerTopTabPage(fragment as LifecycleOwner){
                it ?: return@observerTopTabPage
                if (viewpage.currentItem == it){
                    return@observerTopTabPage
                }
                viewpage.setCurrentItem(it,false)
            }

            viewpage.adapter = adapter

            viewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
               override fun onPageSelected(position: Int) {
                   Log.i("PostsEngineSupport", "onPageSelected: TOP_INDEX_TYPE = $position")

                   // Selections that arrive while the host fragment is detached are not written
                   // back to the view model.
                   if (fragment.isDetached) return
                   viewModel.setCommunitPageByIndexType(5,position)
               }
           })

            // Seeds the top tab state after setup: null (nothing stored) writes 1, the second tab;
            // 0 writes nothing; any other value is written again unchanged, e.g. a stored 2 calls
            // setCommunitPageByIndexType(5, 2).
            val status = viewModel.getCommunitPageByIndexTypeReal(5)
            when(status){
                null->{
                    viewModel.setCommunitPageByIndexType(5,1)//默认是第二个
                }

                0->{

                }
                else->{
                    viewModel.setCommunitPageByIndexType(5, status)
                }
            }

        }


        /**
         * Same pattern for the chosen sub-tabs, except that the page-change callback is registered
         * before the adapter and no initial state is written.
         */
        fun buildCarefullyTabsUi(topLabs:Array<String>,viewpage:ViewPager2,fragment:ProviderFragment,viewModel: ICommunitySquareViewModel){
            val fragments = fragment.childFragmentManager.fragments
            val copy = fragments.filterIsInstance<ProviderFragment>().toMutableList()

            if (copy.isNotEmpty()){
                copy.forEach {
                    fragment.childFragmentManager.fragments.remove(it)
                }

                copy.clear()
            }

            viewModel.observerChosenTabPage(fragment as LifecycleOwner){
                it ?: return@observerChosenTabPage
                if (viewpage.currentItem == it){
                    return@observerChosenTabPage
                }
                Log.i("PostsEngineSupport", "buildCommunitySquareTabsUi 精选: ->$it")

                viewpage.setCurrentItem(it,false)
            }

            viewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
               override fun onPageSelected(position: Int) {
                   Log.d("PostsEngineSupport", "onPageSelected: buildCarefullyTabsUi 1")

                   // The view model must also implement IHolderSavedStateHandler, otherwise this
                   // cast throws ClassCastException.
                   val saveStateValue = ExtensionCoreMethod.getSaveStateValue<Int>("CHOSEN_PAGE_KEY", viewModel as IHolderSavedStateHandler)
                   // Writes index type 4 only when CHOSEN_PAGE_KEY holds nothing or a different
                   // page: with 1 saved, selecting 1 writes nothing and selecting 3 writes (4, 3).
                   if (saveStateValue == null || saveStateValue != position){
                       Log.d("PostsEngineSupport", "onPageSelected: buildCarefullyTabsUi 2")

                       viewModel.setCommunitPageByIndexType(4,position)
                   }
               }
           })

            viewpage.adapter = object : FragmentStateAdapter(fragment){
                override fun getItemCount(): Int{
                    return topLabs.size
                }

                override fun createFragment(position: Int): Fragment{
                    if (copy.isEmpty()){
                        // Every position gets a PostsListFragment that differs only by target: 0
                        // ALL, 1 WHITE, 2 DREAM, any other MUSIC_LIST. The userContext padding
                        // rule is the same as for the top tabs.
                        val newFragment: Fragment = PostsListFragment.createInstancePadding(when(position){
                            2-> "COMMUNITY_SQUARE_CHOSEN_DREAM_TRAGET"
                            1-> "COMMUNITY_SQUARE_CHOSEN_WHITE_TRAGET"
                            0->"COMMUNITY_SQUARE_CHOSEN_ALL_TRAGET"
                            else-> "COMMUNITY_SQUARE_CHOSEN_MUSIC_LIST_TRAGET"
                        },0,0, if (viewModel.userContext != 0) 0 else 22, 0)

                        return newFragment

                    }


                    return copy[position]
                }

            }
        }

    }

}

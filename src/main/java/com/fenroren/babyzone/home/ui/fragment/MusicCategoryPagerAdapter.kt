/*
 * Backs the music-category ViewPager with one MusicCategoryTagFragment per entry in the host
 * fragment's mMusicCategoryTabs, each created with the host's getJumpResult. Pages are found again
 * through the "android:switcher:<viewId>:<itemId>" tag that FragmentPagerAdapter gives them. This
 * lets removeAllItemFragment drop them from childFragmentManager and lets handleJumpResultByTag
 * hand a jump result to the page whose tab id matches.
 */
package com.fenroren.babyzone.home.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenroren.commonlib.muduleservice.MainModuleService

class MusicCategoryPagerAdapter(
    private val fragment: BabyZoneHomeFragment,
    manager: FragmentManager
) : FragmentPagerAdapter(manager) {
    override fun getCount(): Int {
        return fragment.mMusicCategoryTabs.size
    }

    override fun getItem(position: Int): Fragment {
        return MusicCategoryTagFragment.newInstance(
            fragment.mMusicCategoryTabs[position],
            fragment.getJumpResult()
        )
    }

    /**
     * Every page is reported as gone, so notifyDataSetChanged makes the pager rebuild all of them.
     */
    override fun getItemPosition(fragment: Any): Int {
        return POSITION_NONE
    }

    /**
     * 移除所有Fragment item
     */
    fun removeAllItemFragment() {
        var index = 0
        val mFragmentTransaction = fragment.childFragmentManager.beginTransaction()
        // Tabs are walked only to count positions; getItemId is not overridden here, so it returns
        // the position.
        for (tab in fragment.mMusicCategoryTabs) {
            val fragment = fragment.childFragmentManager.findFragmentByTag(
                makeFragmentName(
                    fragment.vMusicCategoryViewPager.id,
                    getItemId(index++)
                )
            )
            if (fragment != null) {
                mFragmentTransaction.remove(fragment)
            }
        }
        // Commits at once, even after state is saved, so the old pages are gone before the caller
        // continues.
        mFragmentTransaction.commitNowAllowingStateLoss()
    }

    /**
     * 处理需要从外部带入的内部跳转参数信息
     */
    fun handleJumpResultByTag(jumpResult: MainModuleService.JumpResult) {
        var index = 0
        val categoryId = jumpResult.categoryId
        for (tab in fragment.mMusicCategoryTabs) {
            // A null tab id never matches; index still advances for every tab so it stays equal to
            // the page position.
            if (tab.id != null && tab.id == categoryId) {
                val viewTag = makeFragmentName(
                    fragment.vMusicCategoryViewPager.id,
                    getItemId(index)
                )
                (fragment.childFragmentManager.findFragmentByTag(viewTag) as? MusicCategoryTagFragment)?.handleJumpResult(
                    jumpResult
                )
            }
            index++
        }
    }

    private fun makeFragmentName(viewId: Int, id: Long): String {
        return "android:switcher:$viewId:$id"
    }
}

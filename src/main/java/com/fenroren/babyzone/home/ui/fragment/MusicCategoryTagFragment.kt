/*
 * Shows one music category as a row of tag titles above a ViewPager, with one
 * BabyMusicListFragment page per tag. newInstance puts the category and an optional jump result
 * into the arguments Bundle. initView finds the views, attaches the navigator and the pager
 * adapter (both reading the shared mTabs list), and then setData fills mTabs from the arguments
 * and refreshes both. handleJumpResult selects the page whose tag id matches the jump, or saves
 * the jump in the arguments if it is called before the views exist, so that setData can apply it
 * later.
 */
package com.fenroren.babyzone.home.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenroren.babyzone.R
import com.fenroren.commonlib.base.BaseFragment
import com.fenroren.commonlib.muduleservice.MainModuleService
import com.fenroren.commonlib.muduleservice.baby.BabyMusicCategory
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.kt.ext.getResColor
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MusicCategoryTagFragment : BaseFragment() {
    private lateinit var vIndicator: MagicIndicator
    lateinit var vViewPager: ViewPager


    private val mViewPagerAdapter by lazy {
        // Pages belong to this fragment's child manager and are built on demand from mTabs, so the
        // count stays 0 until setData fills the list.
        object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return mTabs.size
            }

            override fun getItem(position: Int): Fragment {
                // A null category id or tag id is passed to the page as 0.
                return BabyMusicListFragment.newInstance(
                    mMusicCategory?.id ?: 0,
                    mTabs[position].id ?: 0,
                    mTabs[position].name ?: "",
                )
            }

            // Always rebuild pages when the data set changes
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        }
    }

    var mMusicCategory: BabyMusicCategory? = null;

    /**
     * The pager adapter and the navigator adapter both read this same list at call time, so it is
     * cleared and refilled in place rather than replaced.
     */
    val mTabs: MutableList<BabyMusicCategory.CategoryTag> = ArrayList()

    override fun initLayoutResId(): Int {
        return R.layout.baby_zone_home_music_category_tag
    }

    override fun initView(view: View) {
        findView(view)
        bindView()
        setData()
    }

    private fun findView(view: View) {
        vIndicator = view.findViewById(R.id.indicator)
        vViewPager = view.findViewById(R.id.view_pager)
    }

    private fun bindView() {
        // mTabs itself is passed here, so later changes to the list appear after the navigator's
        // notifyDataSetChanged.
        vIndicator.navigator = generatorMusicCategoryIndicatorStyle(mTabs)
        vViewPager.adapter = mViewPagerAdapter
        // Forwards the pager's scroll and selection events to the indicator, so the title
        // highlight follows swipes.
        ViewPagerHelper.bind(vIndicator, vViewPager)
    }

    private fun generatorMusicCategoryIndicatorStyle(tabTitles: List<BabyMusicCategory.CategoryTag>): CommonNavigator {
        val navigator = CommonNavigator(activity).apply {
            scrollPivotX = 0.35f;
            // Only the left padding changes, to 20dp; the other sides keep their current values.
            setPadding(ConverUtils.dp2px(20f), paddingTop, paddingRight, paddingBottom)
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val view = SimplePagerTitleView(context)
                    view.text = tabTitles[index].name
                    view.typeface = Typeface.DEFAULT_BOLD
                    view.setTextSize(14f)
                    view.normalColor = context.getResColor(R.color.baby_zone_c_a20_FFFFFF)
                    view.selectedColor = context.getResColor(R.color.baby_zone_c_FFFFFF)
                    view.setOnClickListener {
                        // A tap moves the pager to that index, and the bound indicator then
                        // updates itself from the pager.
                        vViewPager.currentItem = index
                    }
                    return view
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = WrapPagerIndicator(context)
                    indicator.fillColor = context.getResColor(R.color.baby_zone_c_a10_FFFFFF)
                    indicator.roundRadius = ConverUtils.dp2px(7f);
                    return indicator
                }
            }
        }
        // Building the navigator also resizes the indicator view to 28dp tall, as a side effect on
        // the existing layout params.
        vIndicator.apply {
            val params = layoutParams
            params.height = ConverUtils.dp2px(28f)
            requestLayout()
        }
        return navigator
    }

    private fun setData() {
        // If the arguments are missing or hold another type, the category is null and mTabs ends
        // up empty, so the pager has no pages.
        mMusicCategory =
            (arguments ?: Bundle()).getSerializable(KEY_MUSIC_CATEGORY) as? BabyMusicCategory;
        mTabs.clear()
        mTabs.addAll(mMusicCategory?.tags ?: arrayListOf())
        // This only works after bindView, because it needs the navigator already set and the pager
        // already initialized.
        vIndicator.navigator.notifyDataSetChanged()
        mViewPagerAdapter.notifyDataSetChanged()
        // The limit equals the tab count, so every tag page stays alive once it has been created.
        vViewPager.offscreenPageLimit = mTabs.size
        // Reads the jump from the arguments, whether newInstance put it there or an earlier
        // handleJumpResult call saved it.
        this.handleJumpResult(getJumpResult())
    }

    /**
     * 处理跳转结果
     */
    fun handleJumpResult(jumpResult: MainModuleService.JumpResult?) {
        // Before initView the pager does not exist yet; keep the jump for setData to apply.
        if (!::vViewPager.isInitialized) {
            // If the fragment has no arguments, the jump is dropped.
            if (jumpResult != null) arguments?.putSerializable(KEY_JUMP_RESULT, jumpResult)
            return
        }
        if (jumpResult != null) {
            // When no tag matches, the index stays 0, so the first tab is selected. Example: with
            // tag ids [3, 7, 9] and tagId 7, the index is 1. The loop does not stop early, so if
            // ids repeat, the last match wins.
            var mSelectIndex = 0
            mTabs.forEach {
                if (it.id == jumpResult.tagId) {
                    mSelectIndex = mTabs.indexOf(it)
                }
            }
            // Posting puts the selection on the view's message queue instead of running it now;
            // false turns off the scroll animation.
            vViewPager.post {
                vViewPager.setCurrentItem(mSelectIndex, false)
            }

        }
    }

    fun resetItem2FirstPosition() {
        // Does nothing before initView has created the pager.
        if (::vViewPager.isInitialized) {
            vViewPager.setCurrentItem(0, false)
        }
    }


    private fun getJumpResult(): MainModuleService.JumpResult? {
        return (arguments ?: Bundle()).getSerializable(KEY_JUMP_RESULT) as? MainModuleService.JumpResult
    }


    override fun isLazy(): Boolean {
        return true
    }

    companion object {
        private const val KEY_MUSIC_CATEGORY: String = "key_baby_music_category"
        private const val KEY_JUMP_RESULT: String = "HomeJumpResult"
        fun newInstance(
            musicCategory: BabyMusicCategory,
            jumpResult: MainModuleService.JumpResult? = null,
        ): MusicCategoryTagFragment {
            val fragment = MusicCategoryTagFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_MUSIC_CATEGORY, musicCategory)
            // jumpResult may be null; getJumpResult then reads it back as null.
            bundle.putSerializable(KEY_JUMP_RESULT, jumpResult)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Hosts a three-tab header above a ViewPager2 of three child fragments, sizes a cover image to the
 * screen width and shows an update date. The view model's page value is the shared state: header
 * taps and pager swipes both write it, and the page observer moves the pager and recolors the
 * headers from it. The default page is checked at the start of initView, before any observer is
 * registered, and saved again in onStop. Child fragments left in the child manager are removed
 * before the pager adapter is bound.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenroren.kt.ext.isNotNull
import com.gallarex.community.R
import com.gallarex.community.bean.RealTabINfo
import com.gallarex.community.databinding.FragmentRealTimePostsBinding
import com.gallarex.community.viewmodel.RealTimeHotPostsViewModelModel
import com.gallarex.core.androidColorGet
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.bindAdapter
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.saveStateChange
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.viewVisibility
import java.text.SimpleDateFormat

class RealTimeHotPostsFragment :
    ViewModelFragment<RealTimeHotPostsViewModelModel, FragmentRealTimePostsBinding>() {

    /**
     * Persists the default page each time the fragment stops, pairing with the check at the start
     * of initView.
     */
    override fun onStop() {
        super.onStop()
        viewModel.saveDefuatIndexPage(requireContext())
    }

    override fun initView() {
        viewModel.checkDefuatIndexPage(requireContext())
        val screenWidth = ScreenUtil.getScreenWidth(requireContext())
        // Keeps a 9:7 width-to-height ratio: a 1080 px wide screen gives 1080 / (9/7) = 840 px,
        // truncated by toInt.
        val height = (screenWidth / (9.toFloat() / 7.toFloat())).toInt()
        dataBinding.idBgCover.layoutParams.apply {
            this.height = height
        }
        saveStateChange("TABS_KEY", viewModel, arrayOf(
            RealTabINfo("最赞","今日获赞"),
            RealTabINfo("热聊","今日获评"),
            RealTabINfo("精华","本周综合")
        ))
        // Reads indices 0 to 2 with no size check, so any tab list reaching this callback must
        // hold at least three entries or it throws IndexOutOfBoundsException.
        viewModel.observerTabs(this) {
            dataBinding.idTabTitle1.text = it[0].title
            dataBinding.idTabSubTitle1.text = it[0].subTitle

            dataBinding.idTabTitle2.text = it[1].title
            dataBinding.idTabSubTitle2.text = it[1].subTitle

            dataBinding.idTabTitle3.text = it[2].title
            dataBinding.idTabSubTitle3.text = it[2].subTitle
        }
        viewModel.observerPage(this) {
            // Each page value is pushed to both the binding and the pager; values other than 0, 1
            // or 2 leave every tab's colors unchanged.
            dataBinding.index = it
            dataBinding.idViewpage.currentItem = it
            // The selected tab's title and subtitle get the fixed accent colors chosen by
            // isHeatDarkMode, and the other two tabs get the BL1 (dark) or BL5 (light) resources,
            // with titles at the 40/50 shade and subtitles at the 20/30 shade.
            if(it == 0) {
                dataBinding.idTabTitle1.setTextColor(if(isHeatDarkMode()) Color.parseColor("#D6B256") else Color.parseColor("#CE9B16"))
                dataBinding.idTabSubTitle1.setTextColor(if(isHeatDarkMode()) Color.parseColor("#80D6B256") else Color.parseColor("#B3CE9B16"))
                dataBinding.idTabTitle2.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_40 else R.color.BL5_50))
                dataBinding.idTabSubTitle2.setTextColor(androidColorGet(
                    if(isHeatDarkMode()) R.color.BL1_20 else R.color.BL5_30))
                dataBinding.idTabTitle3.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_40 else R.color.BL5_50))
                dataBinding.idTabSubTitle3.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_20 else R.color.BL5_30))
            }else if(it == 1) {
                dataBinding.idTabTitle2.setTextColor(if(isHeatDarkMode()) Color.parseColor("#D6B256") else Color.parseColor("#CE9B16"))
                dataBinding.idTabSubTitle2.setTextColor(Color.parseColor(if(isHeatDarkMode()) "#80D6B256" else "#B3CE9B16"))
                dataBinding.idTabTitle1.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_40 else R.color.BL5_50))
                dataBinding.idTabSubTitle1.setTextColor(androidColorGet(
                    if(isHeatDarkMode()) R.color.BL1_20 else R.color.BL5_30))
                dataBinding.idTabTitle3.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_40 else R.color.BL5_50))
                dataBinding.idTabSubTitle3.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_20 else R.color.BL5_30))
            }else if(it == 2) {
                dataBinding.idTabTitle3.setTextColor(if(isHeatDarkMode()) Color.parseColor("#D6B256") else Color.parseColor("#CE9B16"))
                dataBinding.idTabSubTitle3.setTextColor(Color.parseColor(if(isHeatDarkMode()) "#80D6B256" else "#B3CE9B16"))
                dataBinding.idTabTitle1.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_40 else R.color.BL5_50))
                dataBinding.idTabSubTitle1.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_20 else R.color.BL5_30))
                dataBinding.idTabTitle2.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_40 else R.color.BL5_50))
                dataBinding.idTabSubTitle2.setTextColor(androidColorGet(if(isHeatDarkMode()) R.color.BL1_20 else R.color.BL5_30))
            }
        }
        // Fragments left from an earlier pager are removed in one transaction before the new
        // pager adds its own.
        if(childFragmentManager.fragments.size != 0){
            val removeList = mutableListOf<Fragment>()
            removeList.addAll(childFragmentManager.fragments)
            val transaction = childFragmentManager.beginTransaction()
            removeList.forEach {
                transaction.remove(it)
            }
            // commitNow runs the removal synchronously, so the old fragments are gone before
            // bindAdapter below adds new ones.
            transaction.commitNow()
        }
        val simpleDateFormat = SimpleDateFormat("MM-dd")
        // A null time hides the text view; otherwise the value is read as seconds and multiplied
        // by 1000 for the formatter, so 86400 becomes 86,400,000 ms before it is formatted as
        // month and day.
        viewModel.observerUpdateTime(this) {
            dataBinding.idTimeTv.viewVisibility(it.isNotNull())
            it?.let { time ->
                dataBinding.idTimeTv.text = "${simpleDateFormat.format(time.toLong()*1000)} 好帖动态更新中"
            }
        }
        dataBinding.idViewpage.bindAdapter(this,mutableListOf(
            RealTimeChildFragment.instance(0, 1),
            RealTimeChildFragment.instance(1, 2),
            RealTimeChildFragment.instance(2, 3)
        ), 1)
        // Swipes write the selected position back to viewModel.page, the same field the header
        // taps write.
        dataBinding.idViewpage.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                viewModel.page = position
            }
        })
    }

    /**
     * Each tap listener sits on the tab title's parent view, so the whole tab cell is clickable;
     * the guard skips writing a page that is already selected.
     */
    override fun initEvent() {
        (dataBinding.idTabTitle1.parent as View).setOnClickListener {
            if(viewModel.page != 0){
                viewModel.page = 0
            }
        }
        (dataBinding.idTabTitle2.parent as View).setOnClickListener {
            if(viewModel.page != 1){
                viewModel.page = 1
            }
        }
        (dataBinding.idTabTitle3.parent as View).setOnClickListener {
            if(viewModel.page != 2){
                viewModel.page = 2
            }
        }
    }

    override fun isNeedTopViewModelProvider(): Boolean {
        return true
    }
}

/*
 * Shows the search landing screen used while not editing. The theme follows dark mode, and the ad
 * image is sized from the screen height. In day mode a shadow drawable is loaded as the
 * recommendation background. Observers on search history and the stored search config switch
 * section visibility and refill the history list, discover list and ad image. The getters at the
 * end let the view model's UI builder reach this fragment's layouts, so buildSearchMainOtherUi
 * receives this fragment once dataBinding exists.
 */
package com.gallarex.search.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.SourceImpl
import com.gallarex.search.R
import com.gallarex.search.business.SearchBusiness
import com.gallarex.search.client.ISearchMainFragmentClient
import com.gallarex.search.databinding.FragmentSearchMainBinding
import com.gallarex.search.viewmodel.SearchMainViewModel

/**
 * 无编辑状态的出现
 */
class SearchMainFragment : ViewModelFragment<SearchMainViewModel, FragmentSearchMainBinding>(),
    ISearchMainFragmentClient {


    /**
     * Recomputed on every read, and the setter discards its value, so the theme always follows the
     * current dark-mode check.
     */
    override var themeId: Int?
        get() {
            return if (ExtensionCoreMethod.isHeatDarkMode()){
                R.style.SearchThemeDark
            } else {
                R.style.SearchThemeDay
            }
        }
        set(value) {}

    override fun initView() {

        dataBinding.model = viewModel

        // The height is 9% of the screen height plus 5dp. For example, on a 2000px screen at
        // density 3 that is 180 + 15 = 195px.
        dataBinding.idAdimage.layoutParams.height = (ScreenUtil.getScreenHeight() * 0.09).toInt() + ScreenUtil.dp2px(5F)

        // In dark mode no shadow is loaded, and the layout keeps its existing background.
        // Glide.with(this) ties the load to this fragment's lifecycle.
        if (!ExtensionCoreMethod.isHeatDarkMode()) {
            Glide.with(this)
                .load(R.mipmap.bg_shadow)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        dataBinding.idOtherRecommentLayout.background = resource
                    }
                })
        }

    }

    override fun initEvent() {

        viewModel.observableHistortData(
            this
        ){
            // A null or empty history list hides the history section.
            viewModel.searchMainInfo.isShowSearchHistory.set(
                if(it.isNullOrEmpty()){
                    View.GONE
                }else{
                    View.VISIBLE
                }
            )
            SearchBusiness.historyDatasUpdate(
                dataBinding.idHistorySearchLayout,
                it!!,
                viewModel
            )
        }


        viewModel.holderBusiness.buildSearchMainOtherUi(this)

        //默认搜索配置数据
        viewModel.observerOldSearchConfig(
            this
        ) {
            // Discover is shown only for a non-null, non-empty search_hot. A null list is passed
            // on as an empty source.
            if (it.search_hot != null && it.search_hot.isNotEmpty()){
                viewModel.searchMainInfo.isShowDiscover.set(View.VISIBLE)
            }else{
                viewModel.searchMainInfo.isShowDiscover.set(View.GONE)
            }

            SearchBusiness.discoverDataUpdate(
                dataBinding.idDiscoverSearchLayout,
                SourceImpl(it.search_hot ?: emptyList()),
                viewModel
            )

            // The ad view receives the whole config, not just one field.
            SearchBusiness.handlerAdView(
                dataBinding.idAdimage,
                it
            )
        }

        //最近读或者最近听
        viewModel.holderHistoryDataRead?.refresh()
    }

    /**
     * These getters hand the fragment's views to the builder that buildSearchMainOtherUi was
     * given.
     */
    override fun baseUiTopLayout(): LinearLayout {
        return dataBinding.idBaseUiLayout
    }

    override fun historyUiLayout(): RecyclerView {
        return dataBinding.idHistorySearchLayout
    }

    override fun discoverUiLayout(): RecyclerView {
        return dataBinding.idDiscoverSearchLayout
    }

    override fun ranksViewGroup(): ViewGroup {
        return dataBinding.idOtherRecommentLayout
    }

    override fun isNeedTopViewModelProvider(): Boolean {
        return true
    }

}

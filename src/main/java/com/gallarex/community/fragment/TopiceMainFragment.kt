/*
 * Shows one topic's detail screen: a header with an optional ad banner and user avatar, over tabs
 * and a pager built by the view model's holder business. initView wires the views and observers,
 * and initEvent then closes via the back button and starts the detail load, whose result comes
 * back through the detail observer. The current page is kept in step in both directions between
 * the pager and viewModel.pageIndex. Login and sign-out strings posted on the Otto bus refresh the
 * avatar.
 */
package com.gallarex.community.fragment

import android.util.Log
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.fenroren.commonlib.bgColor
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.kt.ext.setPaddingBottom
import com.google.android.material.appbar.AppBarLayout
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.business.MusicPlayBusiness
import com.gallarex.community.databinding.FragmentTopiceMainBinding
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.core.androidColorGet
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.registerOtto
import com.gallarex.core.startActivityByFunction
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.hide
import com.gallarex.core.util.show
import com.gallarex.core.util.showCircularImage
import com.squareup.otto.Subscribe

class TopiceMainFragment :ViewModelFragment<TopicMainViewModel,FragmentTopiceMainBinding>() {
    /**
     * Picks each resource by this.isDark, not by the parameter it, which is only logged.
     */
    override fun updateDarkMode(view: View, it:Boolean){
        Log.i(this.TAG, "updateDarkMode: it = ${it}")
        dataBinding.idParentLayout.bgColor(androidColorGet(R.color.BL2),androidColorGet(R.color.BD1))
        dataBinding.ivTopBg.setImageResource(if(this.isDark) R.mipmap.ic_topice_bg_dark else R.mipmap.ic_topice_bg_day)
        dataBinding.rlTop.setBackgroundResource(if(this.isDark) R.drawable.shape_topic_dark else R.drawable.shape_choose_topic_light)
        dataBinding.ivBg.setImageResource(if(this.isDark) R.mipmap.ic_topic_green_btn_dark else R.mipmap.ic_topice_green_btn)
    }
    override fun initView(){
        viewModel.setHolderClient(this)
        viewModel.holderNeed?.let {iNeed->
            iNeed.getNext<MusicPlayBusiness>(MusicPlayBusiness::class.java)?.let {
                it.initAll(this.requireActivity())
            }
        }
        dataBinding.business = viewModel.holderBusiness
        viewModel.holderBusiness.buildTopiceMainList(resources.getStringArray(R.array.topice_titles),dataBinding.idTabLayout,dataBinding.idViewpage,this)
        // Pager to view model: each selected page is written to pageIndex.
        dataBinding.idViewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.pageIndex = position
            }
        })

        // View model to pager: the check below skips a set when the pager already shows that page,
        // so a change that began in the pager isn't applied again.
        viewModel.observerPageIndex(this){
            it?.let {
                val select: Int = it.toInt()
                val currentItem = dataBinding.idViewpage.currentItem
                if (currentItem != select) {
                    dataBinding.idViewpage.currentItem = select
                }
            }
        }
        viewModel.observerTopiceDetailInfo(this){
            it?.let { responed ->
                dataBinding.bean = responed
                JumpByCommunitySupport.buriedPoint("new_community_visit", "visit_topic_detail",responed.topic_name)
                dataBinding.idAdImage.setOnClickListener {
                    startActivityByFunction(this.context,responed.asHolderMessageMeta())
                }
                // The banner shows only for a non-null, non-empty cover, and the header's bottom
                // padding follows it: 16dp with a banner, 24dp without.
                dataBinding.idAdImage.visibility = if(responed.topic_ad_cover.isNullOrEmpty()){
                    View.GONE
                }else{
                    View.VISIBLE
                }
                if(dataBinding.idAdImage.visibility == View.VISIBLE){
                    dataBinding.idMainTopLayout.setPaddingBottom(ScreenUtil.getDp(16))
                    Glide
                        .with(this)
                        .load(responed.topic_ad_cover)
                        .into(dataBinding.idAdImage)
                }else{
                    dataBinding.idMainTopLayout.setPaddingBottom(ScreenUtil.getDp(24))
                }
                Log.d(this@TopiceMainFragment.TAG, "initView: dataBinding.ivTopBg.height = ${dataBinding.ivTopBg.height} , dataBinding.idAppbarLayout.height = ${dataBinding.idAppbarLayout.measuredHeight}")
                // On the UI thread this block runs at once; from another thread it is posted to
                // it.
                this@TopiceMainFragment.requireActivity().runOnUiThread {
                    // Stretch the top background so it reaches below the tab layout
                    val location = IntArray(2)
                    dataBinding.idTabLayout.getLocationInWindow(location)
                    val x = location[0]
                    val y = location[1]
                    Log.i(this@TopiceMainFragment.TAG, "initView:dataBinding.ivTopBg ,  x = $x , y = $y")
                    // Target height is the tab layout's window y plus 42dp plus the status bar,
                    // e.g. y=600px, 42dp=126px at density 3 and a 72px status bar give 798px. The
                    // image is only ever grown to this, never shrunk.
                    val dp = y + ScreenUtil.getDp(42) + ScreenUtil.statusBarHeight
                    Log.d(this@TopiceMainFragment.TAG, "initView:2 dataBinding.ivTopBg.height = ${dataBinding.ivTopBg.height} , ScreenUtil.screenHeight - y= ${dp}")
                    if (dataBinding.ivTopBg.height < dp){
                        dataBinding.ivTopBg.layoutParams.height = dp
                        dataBinding.ivTopBg.requestLayout()
                    }
                }
            }
        }

        this@TopiceMainFragment.checkLogin()
        // Registers this fragment so onSubOttuBus receives bus strings.
        this@TopiceMainFragment.registerOtto()
        // The banner is a 7:1 strip across the width minus 40dp, e.g. (1080 − 120) / 7 = 137px.
        dataBinding.idAdImage.layoutParams.height = ((ScreenUtil.getScreenWidth(requireContext()) -  ScreenUtil.getDp(40)) / 7.0f).toInt()
        dataBinding.idTitleTv.isSelected = true
        val dp1 = ScreenUtil.getDp(61)
        dataBinding.idAppbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 在这里处理滚动逻辑
            Log.d(this.TAG, "initView: verticalOffset = ${verticalOffset}")
            // verticalOffset is 0 when the app bar is fully open and grows more negative as it
            // collapses, so the first title stays selected until it has scrolled more than 61dp.
            // Past that point the second title is shown.
            val visible = dp1 >= -verticalOffset
            dataBinding.idTitleTv.isSelected = visible
            if(visible){
                dataBinding.idTitleTv2.hide()
            }else{
                dataBinding.idTitleTv2.show()
            }
        })
    }

    @Subscribe
    fun onSubOttuBus(subString: String) {
        Log.i(this.TAG, "checkLoginBySubString: subString  = $subString")
        when (subString) {
            "loginSuccess" -> {
                this@TopiceMainFragment.checkLogin()
            }
            "signOut" -> {
                this@TopiceMainFragment.checkLogin()
            }
        }

    }

    /**
     * Shows the stored avatar as a circle when logged in, and the default image otherwise.
     */
    private fun checkLogin() {
        if (UserInfoRepository.instance().isLogin()) {
            dataBinding.idUserIv.showCircularImage(UserInfoRepository.instance().avatar(), true)
        } else {
            dataBinding.idUserIv.setImageResource(R.mipmap.default_avatar)
        }
    }

    override fun initEvent(){
        dataBinding.ivBack.setOnClickListener {
            // Does nothing if there is no holder activity.
            this.getHolderActivity()?.finish()
        }
        // The loaded detail reaches the observer set in initView, so that observer must already be
        // registered.
        viewModel.loaderTopiceDetail()
    }

}

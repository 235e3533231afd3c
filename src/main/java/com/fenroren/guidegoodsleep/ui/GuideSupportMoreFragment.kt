/*
 * Shows a panel that loads related content for a function id and type, then fills an article
 * header and two horizontal lists. `initView` binds an empty `GuideSupportMoreInfo` and mirrors
 * every later info from the view model into `dataBinding.bean`. `initEvent` colors the titles for
 * the current mode, then waits for an id/type pair. It runs `loadAllData` for that pair and, in
 * its callback, updates the info flags, the article binding and both list adapters. The companion
 * function attaches the fragment to an activity container under a fixed tag.
 */
package com.fenroren.guidegoodsleep.ui

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.ScreenUtils
import com.fenroren.guidegoodsleep.R
import com.fenroren.guidegoodsleep.bean.GuideSupportMoreInfo
import com.fenroren.guidegoodsleep.databinding.FragmentSupportMoreUiBinding
import com.fenroren.guidegoodsleep.databinding.ItemGuildePostsCommentDataBinding
import com.fenroren.guidegoodsleep.databinding.ItemOtherContentInfoBinding
import com.fenroren.guidegoodsleep.presenter.GuideSupportMoreViewModel
import com.fenroren.kt.ext.isNotNull
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.checkHolderMessageMetaDataByFunction
import com.gallarex.core.ExtensionCoreMethod.getSaveStateLiveData
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.linearLayoutManager
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.SourceImpl
import com.gallarex.core.util.hide
import com.gallarex.core.util.show

class GuideSupportMoreFragment : ViewModelFragment<GuideSupportMoreViewModel, FragmentSupportMoreUiBinding>() {


    override fun isNeedTopViewModelProvider() = true


    override fun initView() {

        // Sets a default info first so the layout has a bean to bind before any data arrives.
        viewModel.setGuideSupportMoreInfo(GuideSupportMoreInfo())

        viewModel.observerGuideSupportMoreInfo(this) {
            dataBinding.bean = it
        }
        // The image height follows the screen width divided by 1.9512195 and truncated. For
        // example, a 1080 px wide screen gives 553 px.
        dataBinding.idArticleImage.layoutParams.height = (ScreenUtils.getScreenWidth()/1.9512195f).toInt()
    }

    companion object {

        @kotlin.jvm.JvmStatic
        fun handlerGuideSupportMoreFragment(activity: FragmentActivity, id: Int) {
            if (activity.findViewById<View?>(id) != null) {
                val tag = "GuideSupportMoreFragment"
                var fragment: Fragment? =
                    activity.supportFragmentManager.findFragmentByTag(tag)
                if (fragment == null) {
                    fragment = GuideSupportMoreFragment()
                    Log.i("findFragmentByTag","handlerGuideSupportMoreFragment: addd GuideSupportMoreFragment")
                    activity.supportFragmentManager.beginTransaction()
                        .add(id, fragment, tag)
                        .commitAllowingStateLoss()

                }
            }
        }
    }

    override fun initEvent() {
        //深色模式
        val  textViews = arrayListOf<TextView>(dataBinding.idTitle1,dataBinding.idTitle2,dataBinding.idTitle3)
        // Colors are chosen once here: `BL1_60` in dark mode, `BL5` otherwise.
        textViews.forEach { textView ->
            if (isHeatDarkMode()){
                textView.setTextColor(androidColorGet(R.color.BL1_60))
            }else{
                textView.setTextColor(androidColorGet(R.color.BL5))
            }
        }
        viewModel.observerFuncIDAndType(this,object :Observer<Pair<Int,Int>>{
            override fun onChanged(funcIdAndType : Pair<Int, Int>?) {
                // On its first callback, even a null one, the observer removes itself from the
                // saved-state live data stored under `FUNC_ID_KEY`.
                getSaveStateLiveData<Pair<Int,Int>>("FUNC_ID_KEY",viewModel).removeObserver(this)
                runOnUiThread{
                    // A null pair logs nothing and starts no load.
                    if (funcIdAndType != null) {
                        Log.i(TAG,"GuideSupportMoreFragment initEvent: funcId = ${funcIdAndType.first}"
                                + " , funcType = ${funcIdAndType.second}")
                        // The attachment check is made once, before the load starts. The callback
                        // below still calls `requireActivity`, which throws if the fragment is
                        // detached by then.
                        if (isAdded){
                            viewModel.loadAllData(funcIdAndType.first,
                                    funcIdAndType.second,this@GuideSupportMoreFragment
                            ) {
                                requireActivity().runOnUiThread {
                                    // Each flag comes straight from the loaded data. An empty or
                                    // null recommends or posts list gives false. An article that
                                    // is null, or whose `func_id` is 0 or less, gives false.
                                    viewModel.setGuideSupportMoreInfo(GuideSupportMoreInfo(
                                            !it.recommends.isNullOrEmpty(),
                                            !it.posts.isNullOrEmpty(),
                                            isNotNull(it.article) && it.article!!.func_id > 0
                                    ))
                                }
                                // A null article leaves the previously bound `artileBean`
                                // unchanged.
                                it.article?.let {
                                    dataBinding.artileBean = it
                                }
                                it.recommends?.let { recommends ->
                                    val idOtherContentRecycle = dataBinding.idOtherContentRecycle
                                    // The recommends list is shown only when it is non-null; it
                                    // scrolls horizontally.
                                    linearLayoutManager(idOtherContentRecycle, RecyclerView.HORIZONTAL){
                                        // The first block styles each item with a 12 dp right
                                        // margin and mode-dependent time and title colors. The
                                        // second block makes a tap open that item through
                                        // `ExtensionCoreMethod.startActivity`, using the base
                                        // context of the tapped view.
                                        adapter(SourceImpl(recommends),ItemOtherContentInfoBinding::class.java,{ d, _ ->
                                            (d.root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                                rightMargin = ScreenUtil.getDp(12)
                                            }
                                            if (isHeatDarkMode()){
                                                d.idTimeTv.setTextColor(androidColorGet(R.color.BL1_30))
                                                d.idTitleTv.setTextColor(androidColorGet(R.color.BL1_80))
                                            }else{
                                                d.idTimeTv.setTextColor(androidColorGet(R.color.BL5_40))
                                                d.idTitleTv.setTextColor(androidColorGet(R.color.BL5))
                                            }
                                        }){ d, i, _ ->
                                            d.root.setOnClickListener { view ->
                                                Log.i(TAG,"initEvent:idOtherContentRecycle  $i")
                                                ExtensionCoreMethod.startActivity(i, ExtensionCommon.safeGetBaseContext(view))
                                            }
                                        }
                                    }
                                }
                                it.posts?.let { posts ->
                                    val idCommunityUserRecycle = dataBinding.idCommunityUserRecycle
                                    linearLayoutManager(idCommunityUserRecycle, RecyclerView.HORIZONTAL){
                                        // Each post card gets a fixed 240 dp width and a 12 dp
                                        // right margin.
                                        adapter(SourceImpl(posts), ItemGuildePostsCommentDataBinding::class.java,{ d, _ ->
                                            (d.root.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                                                width = ScreenUtil.getDp(240)
                                                rightMargin = ScreenUtil.getDp(12)
                                            }
                                            d.idGoLookTv.run {
                                                // The go-look label gets a 4 dp rounded background
                                                // in `BL1_20`.
                                                background = DrawableUtil.getRadiusDrawable(ScreenUtil.getDp(4),androidColorGet(R.color.BL1_20),1f)
                                            }
                                            if (isHeatDarkMode()){
                                                // The card background is a 12 dp rounded gradient
                                                // from transparent to `BL1_30` in dark mode, or to
                                                // `BL1_24` otherwise.
                                                d.idBg.background = DrawableUtil.getRadiusGradientDrawable(ScreenUtil.getDp(12), Color.TRANSPARENT, androidColorGet(R.color.BL1_30))
                                            }else{
                                                d.idBg.background = DrawableUtil.getRadiusGradientDrawable(ScreenUtil.getDp(12), Color.TRANSPARENT, androidColorGet(R.color.BL1_24))
                                            }
                                        }){ d, i, index ->
                                            d.idRootLayout.setTag((i to index))
                                            // The value passed to this block decides behavior for
                                            // each post. Above 0, a tap opens the post and the
                                            // go-look label is shown. At 0 or below, the click
                                            // listener is still set but does nothing, and the
                                            // label is hidden.
                                            i.checkHolderMessageMetaDataByFunction {
                                                d.root.setOnClickListener { view ->
                                                    if (it >0){
                                                        ExtensionCoreMethod.startActivity(i, ExtensionCommon.safeGetBaseContext(view))
                                                    }
                                                }
                                                if (it <= 0){
                                                    d.idGoLookTv.hide()
                                                }else{
                                                    d.idGoLookTv.show()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

}

/*
 * Lists users that can be mentioned and records the one tapped. A lazily built page loader pulls
 * rows from an Observable that emits one fixed list of nine users and then completes, and it binds
 * each row with ItemAtUserBinding. Tapping a row stores its data as currentAtUser on the
 * AtUserSearchViewModel found through topInstance. initView watches the view model's search text
 * to toggle the cancel control, and initEvent sets how the empty state looks and starts the first
 * load, while the IQuickPageLoaderClient overrides give the loader its RecyclerView, empty layout
 * and refresh and load-more switches.
 */
package com.gallarex.community.fragment

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.utils.ApkUtil
import com.gallarex.community.R
import com.gallarex.community.bean.UserHeartInfo
import com.gallarex.community.databinding.FragmentAtUserSearchBinding
import com.gallarex.community.databinding.ItemAtUserBinding
import com.gallarex.community.viewmodel.AtUserSearchViewModel
import com.gallarex.core.adapter
import com.gallarex.core.addObserver
import com.gallarex.core.topInstance
import com.gallarex.core.base.bean.DefaultShowInfo
import com.gallarex.core.base.client.IQuickPageLoaderClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page2.PageBridge
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding
import io.reactivex.rxjava3.core.Observable

class AtUserSearchFragment : DataBindingFragment<FragmentAtUserSearchBinding>(),
    IQuickPageLoaderClient {


    /**
     * Lazy so that requireContext runs only on first access, which initEvent makes; building it
     * before the fragment is attached would throw.
     */
    private val pageLoader by lazy {
        PageBridge.createPageLoader2<UserHeartInfo>(
            this,
            LinearLayoutManager(requireContext()),
            { _, _ ->
                Observable.create { emitter ->
                    val userLists = mutableListOf<UserHeartInfo>()
                    userLists.add(
                        UserHeartInfo(
                            name = "哈哈",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_1)
                        )
                    )
                    userLists.add(
                        UserHeartInfo(
                            name = "妮妮",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_2)
                        )
                    )
                    userLists.add(
                        UserHeartInfo(
                            name = "嗯嗯",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_3)
                        )
                    )
                    userLists.add(
                        UserHeartInfo(
                            name = "啊啊",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_4)
                        )
                    )
                    userLists.add(
                        UserHeartInfo(
                            name = "哈哈",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_5)
                        )
                    )
                    userLists.add(
                        UserHeartInfo(
                            name = "鸡鸡",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_6)
                        )
                    )
                    userLists.add(
                        UserHeartInfo(
                            name = "鸭鸭",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_7)
                        )
                    )
                    userLists.add(
                        UserHeartInfo(
                            name = "坤坤",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_8)
                        )
                    )

                    userLists.add(
                        UserHeartInfo(
                            name = "太美",
                            avatar = ApkUtil.getResUriString(R.mipmap.ic_contract_10)
                        )
                    )
                    emitter.onNext(ListRespone(userLists))
                    emitter.onComplete()
                }
            },
            { this.adapter(ItemAtUserBinding::class.java) { viewHolder, data, _ ->
                viewHolder.root.setOnClickListener {
                    // If topInstance finds no AtUserSearchViewModel, the safe call drops the
                    // selection with no error; a later tap overwrites the earlier choice.
                    this@AtUserSearchFragment.topInstance<AtUserSearchViewModel>()?.currentAtUser = data
                }
            } },)
    }

    override fun initView() {
        // When no view model is found, no observer is registered and the cancel control keeps
        // whatever visibility it started with.
        this.topInstance<AtUserSearchViewModel>().let {
            // Null or empty text hides the cancel control with GONE; any other text, such as "a",
            // makes it VISIBLE.
            it?.searchMainInfo?.edittext?.addObserver { s->
                it.searchMainInfo.isCancelShow.set(if(s.isNullOrEmpty()) View.GONE else View.VISIBLE)
                Log.d(TAG, "AtUserSearchViewModel: $s")
            }
        }
    }

    override fun initEvent() {
        // Set before the refresh below so the custom empty view is ready for the first result; if
        // defaultSupport is null, the assignment is skipped.
        pageLoader.defaultSupport?.buildEmptyDefault = {
            DefaultShowInfo.asDefaultShowInfo("暂无结果").apply {
                // Both of these arrays hold two entries, which are handed to DefaultShowInfo as
                // pairs.
                centerRes = intArrayOf(R.mipmap.ic_medal_empty_list_day,R.mipmap.ic_medal_empty_list_dark)
                tipColor = intArrayOf(R.color.BL5_30,R.color.BL1_30)
            }
        }
        //先获取数据 init
        pageLoader.refresh()
    }


    /**
     * The empty layout inside this fragment's binding, which the loader shows when there is no
     * data.
     */
    override fun getDefualtDataBinding(): LayoutEmptyDataNormalBinding? = dataBinding.idEmptyLayout

    /**
     * The RecyclerView sits inside an included layout, so it is reached through two binding
     * levels.
     */
    override fun recycleView(): RecyclerView = dataBinding.idRecyclerView.idRecyclerView2
    /**
     * Together with isRefresh, this tells the page loader to turn on both load-more and
     * pull-to-refresh for this list.
     */
    override fun isLoadMore(): Boolean = true

    override fun isRefresh(): Boolean = true

}

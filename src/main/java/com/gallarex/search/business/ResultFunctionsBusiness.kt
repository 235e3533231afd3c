/*
 * Sets up the search result screen for functions. When there are suggested entries, it fills a tab
 * strip and a ViewPager2 with one recommendation page per entry; when there are none, it hides the
 * page container. It also builds the outer result list, where each row has a title and a nested
 * RecyclerView. handlerType sets up that nested list's padding, layout manager and item binding
 * from the row's type and whether the device is a fold device. View access goes through
 * iAgent.holderClient, so each method does nothing when no client is attached. A last method shows
 * an advertising dialog for a popup item when its link and image are both present.
 */
package com.gallarex.search.business

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.fenroren.commonlib.ActivityThreadHelp
import com.fenroren.commonlib.bean.SearchPopupItem
import com.fenroren.commonlib.isFoldDevice
import com.fenroren.commonlib.utils.TagsUtil
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setPaddingLeft
import com.fenroren.kt.ext.setPaddingRight
import com.fenroren.kt.ext.setVisible
import com.google.android.material.tabs.TabLayoutMediator
import com.gallarex.core.adapter
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.gridLayoutManager
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.linearLayoutManager
import com.gallarex.core.startActivityByFunction
import com.gallarex.core.toJson
import com.gallarex.core.util.ScreenUtil
import com.gallarex.core.util.SourceImpl
import com.gallarex.core.util.hide
import com.gallarex.core.util.style.ViewAdapterStyle
import com.gallarex.search.JumpBySearchSupport
import com.gallarex.search.R
import com.gallarex.search.bean.SimpleIdInfo
import com.gallarex.search.bean.responed.FunctionsInfo
import com.gallarex.search.bean.responed.SearchInfo
import com.gallarex.search.client.IResultFunctionsClient
import com.gallarex.search.databinding.ItemFunctions3Binding
import com.gallarex.search.databinding.ItemFunctions5BgBinding
import com.gallarex.search.databinding.ItemFunctionsBinding
import com.gallarex.search.databinding.ItemPostsFunctionBinding
import com.gallarex.search.databinding.ItemPublicTopicBinding
import com.gallarex.search.databinding.ItemRecycleTitle2Binding
import com.gallarex.search.databinding.ItemUserFollow1Binding
import com.gallarex.search.databinding.ItemWhiteVoiceBinding
import com.gallarex.search.fragment.FunctionsRecommend3Fragment
import com.gallarex.search.util.CacheFragmentStateAdapter
import com.gallarex.search.viewmodel.itf.IResultFunctionsViewModel
import com.priteza.fenroren.library.dialog.AdvertisingDialog
import java.lang.ref.WeakReference

/**
 * Turns search data into views for the functions result page, using the shared iAgent for the
 * client, views and lifecycle.
 */
class ResultFunctionsBusiness : BaseMapBusiness<IResultFunctionsViewModel>() {
    /**
     * Pixel sizes converted once, when the object is built, from 18, 16 and 12 dp; handlerType
     * uses them as nested list paddings per row type.
     */
    val _18 = ScreenUtil.dp2px(18f)
    val _16 = ScreenUtil.dp2px(16f)
    val _12 = ScreenUtil.dp2px(12f)


    //显示搜索的功能推荐
    fun handleWhatYouWantDatas(datas: MutableList<SimpleIdInfo>?) {
        // A null holderClient skips the whole method, including the empty-result handling.
        iAgent.holderClient?.run {
            (getViewpage()?.parent as? ViewGroup)?.setVisible()
            // The pager's parent is shown and the empty view hidden before the data is checked;
            // the else branch below then hides the page container if the data is empty.
            getEmptyShowView()?.setGone()
            // The tab layout must exist here; a null value throws.
            val tabLayout = getTabLayout()!!
            (getViewpage() as? ViewPager2)?.run {
                if (!datas.isNullOrEmpty()) {
                    tabLayout.getTabAt(0)?.select()
                    // Keeps one page on each side of the current one created by ViewPager2.
                    offscreenPageLimit = 1
                    // The configuration lambda runs once per tab: it takes the label from
                    // datas[position].name, gives the tab a transparent background, turns off long
                    // press, and clears the tooltip on API 26 and later, where tooltipText exists.
                    val mediator =
                        TabLayoutMediator(tabLayout, this) { tab, position ->
                            tab.text = datas[position].name
                            //tab 不能自带长按事件
                            tab.view.background = ColorDrawable(Color.parseColor("#00000000"))
                            tab.view.isLongClickable = false
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                tab.view.tooltipText = null
                            }
                        }
                    // The factory lambda returns a new FunctionsRecommend3Fragment, and the last
                    // lambda puts datas[i] as a Parcelable under "info" in that fragment's
                    // arguments, so each page gets its entry by position.
                    val fragmentStateAdapter = CacheFragmentStateAdapter(holderFragment,
                        datas, {
                            FunctionsRecommend3Fragment()
                        },
                        null,
                        { f, i ->
                            f.arguments = Bundle().also {
                                it.putParcelable("info", datas[i])
                            }
                        })


                    // The adapter must be set before mediator.attach(), because TabLayoutMediator
                    // throws when the ViewPager2 has no adapter.
                    adapter = fragmentStateAdapter
                    // This callback only logs the selected position.
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            Log.i(TAG, "onPageSelected: $position")
                        }
                    })
                    // Attaching creates one tab per adapter item, so tabCount below matches
                    // datas.size.
                    mediator.attach()

                    //处理折叠屏tab项
                    if (isFoldDevice(context)) {
                        // On fold devices the tab strip wraps its content, and each tab gets a
                        // width computed from its label.
                        tabLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        for (index in 0 until tabLayout.tabCount) {
                            // A null name returns from the whole method, so the tabs after it keep
                            // their default widths.
                            val itemName = datas[index].name ?: return
                            val parent = tabLayout.getTabAt(index)?.view as ViewGroup
                            val childCount = parent.childCount
                            if (childCount > 0) {
                                for (i in 0 until childCount) {
                                    (parent.getChildAt(i) as? TextView)?.run {
                                        val textSize = textSize
                                        // Width is label length × text size (in px) + 30 dp. For
                                        // example, 4 characters at 42 px plus 90 px (30 dp at
                                        // density 3) gives 258 px. It is written to the tab view's
                                        // layout params for every TextView child found.
                                        parent.layoutParams?.width =
                                            (itemName.length * textSize + ScreenUtil.dp2px(30f)).toInt()
                                    }
                                }
                            }
                        }
                    }
                }
                else{
                    // An empty or null list hides the page container instead of building tabs.
                    handleResultHolderDataEmpty()
                }
            }
        }
    }


    /**
     * The create lambda styles each row's title once per view holder, and the bind lambda sets the
     * title text and hands the nested list to handlerType.
     */
    fun createResultFunctionsAdapter(
        iSource: ISource<SearchInfo>,
        fragment: Fragment
    ): RecyclerView.Adapter<*> {
        // Reads the theme's textColor_super once per adapter, falling back to black, and recycles
        // the TypedArray before returning the color captured by the lambdas.
        val textTitleColor = fragment.requireActivity().theme.obtainStyledAttributes(
            R.styleable.search_attrs
        ).run {
            getDrawable(R.styleable.search_attrs_page_bg)
            val colorSuper =
                getColor(R.styleable.search_attrs_textColor_super, Color.BLACK)
            recycle()
            colorSuper
        }

        return adapter<SearchInfo, ItemRecycleTitle2Binding>(
            iSource, { d, i ->
                d.run {
                    idTitle.setTextColor(textTitleColor)
                    idTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    // Turning off change animations stops the nested list from cross-fading items
                    // when they are rebound after a change notification.
                    if (idRecyclerView.itemAnimator is SimpleItemAnimator) {
                        (idRecyclerView.itemAnimator as SimpleItemAnimator)
                            .supportsChangeAnimations = false
                    }
                }
            }, { d, sInfo, i ->
                d.run {
                    idTitle.text = sInfo.name
                    handlerType(d, sInfo, i)
                }
            },
            false
        )
    }


    /**
     * Sets up a row's nested RecyclerView: padding, grid or linear layout, and item binding chosen
     * by sInfo.type and fold status, with every item sharing the click handling in bindItem.
     */
    private fun handlerType(
        d: ItemRecycleTitle2Binding,
        sInfo: SearchInfo,
        i: Int
    ) {
        // Items with a null or empty link only log their JSON when clicked; the others open
        // through startActivityByFunction with the clicked view's context.
        val bindItem: (
            ViewDataBinding,
            FunctionsInfo,
            Int,
        ) -> Unit = { bind, info, i ->
            bind.root.setOnClickListener {
                if (info.link.isNullOrEmpty()) {
                    Log.i(TAG, "handlerType: ${toJson(info)}")
                } else {
                    startActivityByFunction(it.context, info)
                }
            }
        }
        // The tag is set before any early return, so rows with an empty list still carry their
        // SearchInfo.
        d.idBottomLayout.tag = sInfo
        val idRecyclerView = d.idRecyclerView
        if (!isHeatDarkMode()) {
            // Alpha is 153 of 255, about 60% opacity, and applies only outside heat dark mode; a
            // null background is skipped.
            idRecyclerView.background?.alpha = 153
        }
        // A row with a null or empty list returns here, and its nested RecyclerView is left with
        // whatever layout manager and adapter it already had.
        if (sInfo.list.isNullOrEmpty()) return
        val holderClient = iAgent.holderClient
        // Falls back to "" when there is no client or no search text.
        val empty = holderClient?.getSearchText() ?: ""

        // Every branch below binds the list returned here, not sInfo.list directly.
        val list = SearchInfo.checkDataNeedLoad(
            sInfo, iAgent,
            empty, d, i
        )
        val isFoldDevice: Boolean = isFoldDevice(ActivityThreadHelp.getCurrentApplication())
        // The weak reference lets sInfo reach its RecyclerView without keeping it alive after the
        // row view is gone.
        sInfo.recycleViewWeakReference = WeakReference(idRecyclerView)
        // Most types use a 2-column grid of ItemFunctionsBinding items on fold devices and a
        // linear list with a type-specific layout otherwise. Type 2 always uses a grid, and type
        // 20 always a linear list.
        when (sInfo.type) {
            // In the fold grid the arrow is hidden in the create lambda, once per view holder, not
            // on every bind.
            1 -> {
                idRecyclerView.setPaddingRight(_12)
                if (isFoldDevice) {
                    gridLayoutManager(idRecyclerView, 2) {
                        adapter<_, ItemFunctionsBinding>(SourceImpl(list),
                            { d, _ ->
                                d.idArrow.hide()
                            },
                            bindItem
                        )
                    }
                } else {
                    linearLayoutManager(idRecyclerView) {
                        adapter<_, ItemFunctionsBinding>(SourceImpl(list),
                            { d, _ ->
                                if (sInfo.type == 19) {
                                    d.idArrow.hide()
                                }
                            },
                            bindItem
                        )
                    }
                }
            }
            2 -> {
                idRecyclerView.setPaddingRight(_18)
                // Type 2 uses 8 columns on fold devices and 4 otherwise.
                gridLayoutManager(idRecyclerView, if (isFoldDevice) 8 else 4) {
                    adapter<_, ItemWhiteVoiceBinding>(SourceImpl(list), bind = bindItem)
                }
            }
            // Outside fold devices, type 13 uses the 5Bg layout and shows a tag image from
            // info.tags through TagsUtil.setVipImgae.
            13 -> {
                idRecyclerView.setPaddingRight(_18)
                if (isFoldDevice) {
                    gridLayoutManager(idRecyclerView, 2) {
                        adapter<_, ItemFunctionsBinding>(SourceImpl(list),
                            bind = { d, info, i ->
                                d.idArrow.hide()
                                bindItem(d, info, i)
                            })
                    }
                } else {
                    linearLayoutManager(idRecyclerView) {
                        adapter<_, ItemFunctions5BgBinding>(SourceImpl(list),
                            bind = { d, info, i ->
                                TagsUtil.setVipImgae(info.tags, d.idTypeTextview)
                                bindItem(d, info, i)
                            })
                    }
                }
            }
            18 -> {
                idRecyclerView.setPaddingRight(_16)
                if (isFoldDevice) {
                    gridLayoutManager(idRecyclerView, 2) {
                        adapter<_, ItemFunctionsBinding>(SourceImpl(list),
                            bind = { d, info, i ->
                                d.idArrow.hide()
                                bindItem(d, info, i)
                            })
                    }
                } else {
                    linearLayoutManager(idRecyclerView) {
                        adapter<_, ItemPublicTopicBinding>(SourceImpl(list), bind = bindItem)
                    }
                }
            }
            //留个白
            19 -> {
                // Type 19 adds left padding, and builds one adapter that is handed to either
                // layout manager.
                idRecyclerView.setPaddingRight(_18)
                idRecyclerView.setPaddingLeft(_16)

                // The create lambda sets a 6 dp image radius and a 10 dp title start margin. The
                // bind lambda sets background alpha per theme: 0.7 light / 0.4 dark for the detail
                // line, and 0.4 / 0.2 for the user name.
                val adapter = adapter<_, ItemPostsFunctionBinding>(SourceImpl(list), { d, i ->

                    d.idImage.setRadius(ScreenUtil.getDp(6))
                    (d.idTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        marginStart = ScreenUtil.getDp(10)
                    }
                }, { d, info, i ->
                    ViewAdapterStyle.run {
                        //回复、点赞
                        d.idTitleDetail.adapterSimpleStyle {
                            setLightBg {
                                alpha = 0.7f
                            }
                            setDarkBg {
                                alpha = 0.4f
                            }
                        }
                        //用户名
                        d.idTitleUser.adapterSimpleStyle {
                            setLightBg {
                                alpha = 0.4f
                            }
                            setDarkBg {
                                alpha = 0.2f
                            }
                        }
                    }
                    bindItem(d, info, i)
                })
                if (isFoldDevice) {
                    gridLayoutManager(idRecyclerView, 2) {
                        adapter
                    }
                } else {
                    linearLayoutManager(idRecyclerView) {
                        adapter
                    }
                }

            }
            //用户关注
            20 -> {
                // Type 20 always uses a linear list with 16 dp padding on both sides.
                idRecyclerView.setPaddingLeft(_16)
                idRecyclerView.setPaddingRight(_16)

                // The first bind on this RecyclerView creates the follow handler and stores it in
                // the tag, and later binds reuse it. The cast relies on the tag holding only this
                // handler type.
                val followClick = if (idRecyclerView.tag != null) {
                    idRecyclerView.tag as (d: ItemUserFollow1Binding, info: FunctionsInfo, i: Int, isFollow: Boolean) -> Unit
                } else {
                    { _: ItemUserFollow1Binding, info: FunctionsInfo, i: Int, isFollow: Boolean ->
                        info.func_id?.let { id ->
                            JumpBySearchSupport.followUser(
                                id.toLong(), !isFollow, if (isFollow) {
                                    1
                                } else {
                                    0
                                }, iAgent.holderCoLifeCycle
                            )
                        }
                    }.also {
                        idRecyclerView.tag = it
                    }
                }
                linearLayoutManager(idRecyclerView) {
                    adapter<_, ItemUserFollow1Binding>(
                        SourceImpl(list),
                        bind = { d, info, i ->
                            d.idFollowBtn.setOnClickListener {
                                // The follow button passes isFollow true, giving followUser(id,
                                // false, 1, …); the unfollow button passes false, giving
                                // followUser(id, true, 0, …). A null func_id makes either click do
                                // nothing.
                                followClick(
                                    d, info, i, true
                                )

                            }
                            d.idUnFollowBtn.setOnClickListener {
                                followClick(
                                    d, info, i, false
                                )
                            }

                            if (isHeatDarkMode()) {
                                // The unfollow icon is swapped on every bind, so it follows the
                                // current heat dark mode.
                                d.idUnFollowBtn.setImageResource(R.mipmap.ic_had_follow_dark)
                            } else {
                                d.idUnFollowBtn.setImageResource(R.mipmap.ic_had_follow_day)
                            }
                            bindItem(d, info, i)
                        }
                    ).apply {
                        // Declares stable ids on the follow adapter.
                        setHasStableIds(true)
                    }
                }
            }

            else -> {
                // Covers every other type: a fold grid like type 13, or otherwise a linear
                // 3-layout with the tag image.
                idRecyclerView.setPaddingRight(
                    _18
                )
                if (isFoldDevice) {
                    gridLayoutManager(idRecyclerView, 2) {
                        adapter<_, ItemFunctionsBinding>(SourceImpl(list),
                            bind = { d, info, i ->
                                d.idArrow.hide()
                                bindItem(d, info, i)
                            })
                    }
                } else {
                    linearLayoutManager(idRecyclerView) {
                        adapter<_, ItemFunctions3Binding>(SourceImpl(list),
                            bind = { d, info, i ->
                                TagsUtil.setVipImgae(info.tags, d.idTypeTextview)

                                bindItem(d, info, i)

                            })
                    }
                }
            }
        }
    }


    /**
     * Uses the given client, or the agent's holder client when it is null; with neither it logs
     * and returns.
     */
    fun showSearchPopupItem(client: IResultFunctionsClient?, data: SearchPopupItem?) {
        val resultClient = client ?: iAgent.holderClient
        if (resultClient == null) {
            Log.i(TAG, "showSearchPopupItem: IResultFunctionsClient == null")
            return
        }
        // When data is null this logs "null".
        Log.d(TAG, "showSearchPopupItem: ${data?.run { toJson(data) }}")
        data?.run {
            // The dialog needs the fragment to be added, because requireActivity throws otherwise,
            // and needs both the popup link and image to be non-empty.
            if (resultClient.holderFragment.isAdded &&
                !popup.link.isNullOrEmpty() && !popup.img.isNullOrEmpty()
            ) {
                AdvertisingDialog(
                    resultClient.holderFragment.requireActivity(),
                    2,
                    data.popup.link,
                    null,
                    data.popup.img
                ).show()
                Log.d(TAG, "showSearchPopupItem: 1")
                // Returning skips the "2" log, so "1" means the dialog was shown and "2" means
                // data was present but not shown; null data logs neither.
                return
            }
            Log.d(TAG, "showSearchPopupItem: 2")
        }
    }

    //如果结果为空，隐藏页面容器
    fun handleResultHolderDataEmpty() {
        // Does nothing when there is no client or no parent view.
        iAgent.holderClient?.pageParentView()?.setGone()
    }

}

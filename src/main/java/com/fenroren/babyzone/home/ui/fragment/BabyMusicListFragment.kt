/*
 * Shows one category-and-tag's baby music as a paged RecyclerView list, with skeleton
 * placeholders, an empty row and a load-error row mixed into the same item list. Loading starts
 * from setData, which fills mListItems with skeleton rows and then requests the first page through
 * BabyZoneHomePresenter. The callbacks replace or append rows in mListItems, notify the adapter
 * and show or hide the more button. mCurrentPage, mIsLoadingMore and mHasMoreData are shared
 * between refresh, loadMore and those callbacks, and they decide which page is asked for next.
 * Tapping a music row opens a detail screen through ARouter, passing the whole current music list
 * as JSON.
 */
package com.fenroren.babyzone.home.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.babyzone.R
import com.fenroren.babyzone.databinding.BabyMusicListItemBinding
import com.fenroren.babyzone.databinding.BabyZoneBabyMusicLoadErrorItemBinding
import com.fenroren.babyzone.enums.LoadErrorType
import com.fenroren.babyzone.home.model.EmptyDataModel
import com.fenroren.babyzone.home.model.LoadErrorModel
import com.fenroren.babyzone.home.model.SkeletonModel
import com.fenroren.babyzone.home.presenter.BabyZoneHomePresenter
import com.fenroren.commonlib.asDataBindingViewHolder
import com.fenroren.commonlib.base.BaseFragment
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.base.DataBindingViewHolder
import com.fenroren.commonlib.isFoldDevice
import com.fenroren.commonlib.muduleservice.baby.BabyMusicList
import com.fenroren.commonlib.utils.AppBroadcastManager
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.commonlib.utils.TimeUtils
import com.fenroren.commonlib.view.tag.LocalTagUtils
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.loadUrlImageToCorner
import com.fenroren.kt.ext.setGone
import com.fenroren.kt.ext.setTextWithDefault
import com.fenroren.kt.ext.setVisible
import com.fenroren.kt.ext.toast
import com.zentador.libcomusic.CellMediaItem
import com.zentador.libcomusic.CoMediaItem
import me.drakeet.multitype.Items
import kotlin.LazyThreadSafetyMode

class BabyMusicListFragment : BaseFragment() {
    val TAG = "BabyMusicListFragment"
    private lateinit var vList: RecyclerView
    private lateinit var vMoreBtn: View

    /**
     * Returns null until findView has assigned vList, so notify calls made before the view exists
     * are skipped instead of touching an uninitialized lateinit.
     */
    fun getMListAdapter() = if (::vList.isInitialized) vList.adapter else null

    /**
     * Backs the adapter directly and can mix BabyMusicList rows with SkeletonModel, EmptyDataModel
     * and LoadErrorModel rows, so adapter positions are not music indices; getCurrentMusicListItem
     * gives the music-only view.
     */
    val mListItems = Items()
    /**
     * Holds the last page that loaded successfully; it changes only in onSuccess, so a failed
     * load-more asks for the same next page again.
     */
    private var mCurrentPage = 0

    companion object {
        const val FIRST_PAGE = 0
        private const val CATEGORY_ID = "key_baby_music_category_id"
        private const val TAG_ID = "key_baby_music_category_tag_id"
        private const val TAG_NAME = "key_baby_music_category_tag_name"

        /**
         * The ids and tag name go into arguments and are read back lazily by mCategoryId, mTagId
         * and mTagName.
         */
        fun newInstance(categoryId: Long, tagId: Long, tagName: String): BabyMusicListFragment {
            val fragment = BabyMusicListFragment()
            val bundle = Bundle()
            bundle.putLong(CATEGORY_ID, categoryId)
            bundle.putLong(TAG_ID, tagId)
            bundle.putString(TAG_NAME, tagName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Bundle.getLong already gives 0 for a missing key; the elvis only covers the case where there
     * are no arguments at all.
     */
    val mCategoryId by lazy(mode = LazyThreadSafetyMode.NONE) {
        arguments?.getLong(CATEGORY_ID) ?: 0L
    }
    val mTagId by lazy(mode = LazyThreadSafetyMode.NONE) {
        arguments?.getLong(TAG_ID) ?: 0L
    }
    private val mTagName by lazy(mode = LazyThreadSafetyMode.NONE) {
        arguments?.getString(TAG_NAME) ?: ""
    }
    /**
     * Together with mIsLoadingMore this gates loadMore: no request after the last page, and only
     * one load-more request at a time.
     */
    private var mHasMoreData = true
    private var mIsLoadingMore = false


    /**
     * Returning true makes initData, not initView, call setData; both hooks check isLazy, so only
     * one of them starts loading.
     */
    override fun isLazy(): Boolean {
        return true
    }

    override fun initLayoutResId(): Int {
        return R.layout.baby_zone_music_list
    }

    override fun initView(view: View) {
        findView(view)
        bindView()
        if (isLazy().not()) {
            setData()
        }
    }


    override fun initData() {
        super.initData()
        if (isLazy()) {
            setData()
        }
    }

    private fun findView(view: View) {
        vList = view.findViewById(R.id.list_layout)
        vMoreBtn = view.findViewById(R.id.more_btn)
    }

    private fun bindView() {
        // Fold devices get a two-column grid and other devices a single column; change animations
        // are then switched off for the SimpleItemAnimator.
        if (isFoldDevice(requireActivity())) {
            vList.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        } else {
            vList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        }
        (vList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // View types 0 to 3 map to BabyMusicList, SkeletonModel, EmptyDataModel and
        // LoadErrorModel; any other item class gets -1.
        vList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemViewType(position: Int): Int {
                val item = mListItems[position]
                return when (item) {
                    is BabyMusicList -> 0
                    is SkeletonModel -> 1
                    is EmptyDataModel -> 2
                    is LoadErrorModel -> 3
                    else -> -1
                }
            }

            // Type -1 falls through to a plain holder built from the music item layout, and
            // onBindViewHolder has no branch for such items, so nothing is bound to it.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                if (viewType == 0) {
                    return BabyMusicListItemBinding.inflate(layoutInflater, parent, false).asDataBindingViewHolder()
                } else if (viewType == 1) {
                    val itemView = layoutInflater.inflate(R.layout.baby_zone_music_skeleton_item, parent, false)
                    return object : RecyclerView.ViewHolder(itemView) {

                    }
                } else if (viewType == 2) {
                    val itemView = layoutInflater.inflate(R.layout.baby_zone_baby_music_empty_item, parent, false)
                    return object : RecyclerView.ViewHolder(itemView) {}
                } else if (viewType == 3) {
                    return BabyZoneBabyMusicLoadErrorItemBinding.inflate(layoutInflater, parent, false).asDataBindingViewHolder()
                }
                val itemView = layoutInflater.inflate(R.layout.baby_music_list_item, parent, false)
                return object : RecyclerView.ViewHolder(itemView) {}
            }

            override fun getItemCount(): Int = mListItems.size


            // RecyclerView binds through this payload overload, so all row binding happens here
            // whether or not payloads are present.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
                val item = mListItems[position]
                if (item is BabyMusicList) {
                    val binding = (holder as? DataBindingViewHolder)?.dataBinding as? BabyMusicListItemBinding
                    binding?.let { babyMusicList ->
                        Log.i(TAG, "onBindViewHolder: BabyMusicList name = ${item.name}")
                        // A null music_length counts as 0; the description is the formatted
                        // minutes, a space, then first_keyword or nothing.
                        val minute = TimeUtils.wrapDurationMinute(item.music_length ?: 0)
                        val desc = "$minute ${item.first_keyword ?: ""}"
                        // The index is taken among music rows only, so the first song gets 18dp of
                        // top padding and every later song gets 20dp.
                        val top = if (getCurrentMusicListItem().indexOf(item) == 0) ConverUtils.dp2px(18f) else ConverUtils.dp2px(20f)
                        babyMusicList.root.setPadding(ConverUtils.dp2px(20f), top, 0, 0)
                        babyMusicList.cover.loadUrlImageToCorner(item.cover ?: "", 8f)
                        babyMusicList.name.setTextWithDefault(item.name)
                        babyMusicList.desc.setTextWithDefault(desc)
                        // The tag container is hidden when online_tag is null or empty, or when
                        // its first entry is null. Otherwise the container is cleared and rebuilt
                        // from the first tag only, because holders are recycled and would keep old
                        // tag views.
                        if (item.online_tag == null) babyMusicList.tag.setGone()
                        item.online_tag?.let { onlineTag ->
                            if (onlineTag.isNullOrEmpty().not()) {
                                val tagInfo = onlineTag[0]
                                if (tagInfo == null) {
                                    babyMusicList.tag.setGone()
                                } else {
                                    babyMusicList.tag.setVisible()
                                    babyMusicList.tag.removeAllViews()
                                    babyMusicList.tag.addView(
                                        LocalTagUtils.getTagViewBy(
                                            babyMusicList.tag.context,
                                            tagInfo,
                                            1
                                        )
                                    )
                                }
                            } else {
                                babyMusicList.tag.setGone()
                            }
                        }
                        // The listener is set again on every bind so it captures this row's item.
                        // The position is counted among music rows, and the JSON holds every
                        // loaded song, so the detail screen receives the list and the starting
                        // index.
                        holder.itemView.click {
                            ARouter.getInstance()
                                .build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                .withLong("music_id", item.id!!)
                                .withLong("tag_id", mTagId)
                                .withLong("category_id", mCategoryId)
                                .withInt("position", getCurrentMusicListItem().indexOf(item))
                                .withString("list_json", list2CoMediaItemsJson(getCurrentMusicListItem()))
                                .navigation()
                        }
                    }
                } else if (item is SkeletonModel) {
                } else if (item is EmptyDataModel) {
                } else if (item is LoadErrorModel) {
                    // Icon and tip text use the same check: NETWORK_ERROR picks the network
                    // variants, and every other type picks the generic load-error variants.
                    val binding = (holder as? DataBindingViewHolder)?.dataBinding as? BabyZoneBabyMusicLoadErrorItemBinding
                    binding?.let {
                        it.icon.setImageResource(
                            if (LoadErrorType.NETWORK_ERROR == item.type) R.mipmap.baby_zone_icon_network_error
                            else R.mipmap.baby_zone_icon_load_error
                        )
                        it.tip.text = if (LoadErrorType.NETWORK_ERROR == item.type) "喵~网络挂了哦~"
                        else "喵~加载出错了~"
                        // Retry does not call refresh here; it only sends the
                        // "action_retry_load_baby_music" app broadcast.
                        it.retryBtn.click {
                            AppBroadcastManager.sendBroadcast(Intent("action_retry_load_baby_music"))
                        }
                    }
                }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                TODO("Not yet implemented")
            }
        }
        // The more button is the only trigger for loadMore; setHasMoreData hides it once all music
        // has been loaded.
        vMoreBtn.click {
            loadMore()
        }
    }

    /**
     * Skeleton rows stay visible until the first-page response clears them or an error row
     * replaces them.
     */
    private fun setData() {
        addSkeletonItem()
        refresh()
    }

    /**
     * Resets paging to page 0. needCache is passed as true only here, so first-page requests may
     * use cached data while load-more requests do not.
     */
    private fun refresh() {
        mCurrentPage = FIRST_PAGE
        mIsLoadingMore = false
        getBabyMusicList(mCategoryId, mTagId, mCurrentPage, true)
    }

    /**
     * Example: with mCurrentPage at 0 this requests page 1; mCurrentPage becomes 1 only if that
     * request succeeds.
     */
    private fun loadMore() {
        if (mHasMoreData.not() || mIsLoadingMore) return
        mIsLoadingMore = true
        val page = mCurrentPage + 1
        getBabyMusicList(mCategoryId, mTagId, page, false)
    }

    private val mBabyZoneHomePresenter by lazy(mode = LazyThreadSafetyMode.NONE) { BabyZoneHomePresenter() }

    /**
     * currentPage and isFirstPage are captured so the callbacks act on the page this request asked
     * for, not on later changes to mCurrentPage.
     */
    private fun getBabyMusicList(categoryId: Long, tagId: Long, page: Int, needCache: Boolean) {
        val currentPage = page
        val isFirstPage = currentPage == FIRST_PAGE
        mBabyZoneHomePresenter.getBabyMusicList(this as CoLifeCycle, categoryId, tagId, page, needCache, onSuccess = {
            // remember the page that was loaded so the next load-more asks for the following one
            mCurrentPage = currentPage
            if (isFirstPage.not()) mIsLoadingMore = false
            val list = it.musics ?: arrayListOf()
            if (isFirstPage) {
                // Clearing on the first page removes the skeleton rows and any earlier music or
                // error rows before the new page goes in.
                mListItems.clear()
            }
            if (isFirstPage && list.isEmpty()) {
                // An empty first page becomes a single empty row with the more button hidden;
                // setHasMoreData runs afterwards and can show the button again if music_count is
                // above zero.
                mListItems.add(EmptyDataModel())
                showOrHideMoreBtn(false)
            }else{
                // Later pages are appended even when empty. hasMore compares music rows held with
                // music_count, so 20 held of 45 keeps the button and 45 of 45 hides it.
                mListItems.addAll(list)
            }
            getMListAdapter()?.notifyDataSetChanged()
            val currentRealSize = getCurrentMusicListItem().size
            val totalSize = it.music_count ?: 0
            val hasMoreData = currentRealSize < totalSize
            setHasMoreData(hasMoreData)
        }, onError = {
            it.printStackTrace()
            if (isFirstPage && getCurrentMusicListItem().isEmpty()) {
                // One specific comsg value selects SERVER_ERROR; any other message is treated as a
                // network error.
                val type =
                    if ("解析异常" == it.comsg) LoadErrorType.SERVER_ERROR else LoadErrorType.NETWORK_ERROR
                // The error row appears only when the first page fails and no music is shown; it
                // replaces skeleton rows too.
                addLoadErrorItem(type)
            }
            if (isFirstPage.not()) {
                // A failed load-more keeps the rows already shown, releases the loading flag and
                // shows the message in a toast; mCurrentPage is unchanged, so the next tap asks
                // for the same page.
                mIsLoadingMore = false
                toast(it.comsg)
            }
        })

    }


    /**
     * 骨架屏
     */
    private fun addSkeletonItem() {
        // Clearing first keeps repeated setData calls from stacking placeholders; five skeleton
        // rows are shown.
        mListItems.clear()
        for (i in 1..5) {
            mListItems.add(SkeletonModel())
        }
        getMListAdapter()?.notifyDataSetChanged()
    }

    private fun removeAllSkeletonItem() {
        val list = mListItems.filter { it is SkeletonModel }.toMutableList()
        mListItems.removeAll(list.toSet())
        getMListAdapter()?.notifyDataSetChanged()
    }

    /**
     * Replaces every row, music included, with one error row and hides the more button.
     */
    fun addLoadErrorItem(type: LoadErrorType) {
        mListItems.clear()
        mListItems.add(LoadErrorModel(type))
        getMListAdapter()?.notifyDataSetChanged()
        showOrHideMoreBtn(false)
    }

    /**
     * Builds a new filtered list on each call, and it is called on every music-row bind and click,
     * so indexOf here refers to positions among music rows only.
     */
    fun getCurrentMusicListItem(): List<BabyMusicList> {
        return mListItems.filterIsInstance<BabyMusicList>()
    }

    fun setHasMoreData(hasMoreData: Boolean) {
        mHasMoreData = hasMoreData
        if (mHasMoreData) {
            showOrHideMoreBtn(true)
        } else {
            showOrHideMoreBtn(false)
        }
    }

    fun showOrHideMoreBtn(isShow: Boolean) {
        if (isShow) vMoreBtn.setVisible() else vMoreBtn.setGone()
    }

    /**
     * Each song becomes one CoMediaItem holding one CellMediaItem. func_id becomes the media id as
     * a string, needcoin equal to 1 sets the vip flag, and volume is always 1f; the resulting list
     * is serialized with JsonConvert.
     */
    fun list2CoMediaItemsJson(list: List<BabyMusicList>): String {
        val coMediaItems = arrayListOf<CoMediaItem>()
        list.forEach {
            val builder = CoMediaItem.Builder()
            builder.mediaId(it.func_id!!.toString())
            builder.funcType(it.func_type!!)
            builder.title(it.name)
            builder.subTitle(it.category_info?.name)
            builder.cover(it.cover)
            val cellbuilder = CellMediaItem.Builder()
            cellbuilder.setId(it.id!!)
            cellbuilder.setType(it.func_type!!)
            cellbuilder.setTitle(it.name)
            cellbuilder.setColor(it.color_bigcard)
            cellbuilder.setImg(it.cover)
            cellbuilder.setVip(it.needcoin == 1)
            cellbuilder.setVolume(1f)
            builder.addItem(cellbuilder.build())
            coMediaItems.add(builder.build())
        }
        return JsonConvert.toJsonString(coMediaItems)
    }
}

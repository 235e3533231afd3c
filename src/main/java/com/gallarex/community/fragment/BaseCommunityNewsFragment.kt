/*
 * Shows one category of community messages as a paged list with pull-to-refresh and load-more, and
 * leaves the category, the row adapter and the empty view to subclasses. Pages come from
 * CommunityApi.getMessages with the value of getMessageCategory(). Each non-empty page is appended
 * to mData and advances mCurrentIndex. When a call completes, a refresh may insert a tip row
 * between the messages newer and older than mReadTime and then builds a fresh page engine over
 * mData, while a load more only refreshes the existing engine. A saved-state observer set up in
 * initView supplies mReadTime and triggers a reload each time it delivers a value.
 */
package com.gallarex.community.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DateTimeLineUtil
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.utils.NetUtils
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.message.CategoryDetail
import com.gallarex.community.bean.message.CoMessage
import com.gallarex.community.databinding.FragmentUserMessageBinding
import com.gallarex.community.refresh.EarthRefreshHeader
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.adapter.TypeSupportAdaper
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.fragment.DataBindingFragment
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.base.vm.EasyClientViewModel
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.priteza.fenroren.library.view.XinChaoRefreshHandler
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.rxjava3.core.Observable

abstract class BaseCommunityNewsFragment : DataBindingFragment<FragmentUserMessageBinding>() {
    /**
     * Values 1–4 name message categories and the MESSAGE_* values 1–12 name message types; the two
     * groups overlap numerically, so a value only has meaning in the context that compares it.
     */
    companion object {
        /**
         * 系统通知
         */
        const val SYSTEM_NOTIFY = 1

        /**
         * 回复与评论
         */
        const val REPLY_AND_COMMENT = 2

        /**
         * 点赞与收藏
         */
        const val LIKE_AND_FAV = 3

        /**
         * 我的通知
         */
        const val MY_NOTIFY = 4


        /**
         * 人气推荐
         */
        const val MESSAGE_TYPE_HOT_RECOMMEND = 1

        /**
         * 链接
         */
        const val MESSAGE_TYPE_LINK = 2

        /**
         * 话题
         */
        const val MESSAGE_TYPE_TOPIC = 3

        /**
         * 解锁音频
         */
        const val MESSAGE_TYPE_MUSIC_UNLOCK = 4

        /**
         * 回复
         */
        const val MESSAGE_TYPE_REPLY = 5

        /**
         * 评论
         */
        const val MESSAGE_TYPE_COMMENT = 6

        /**
         * 点赞评论
         */
        const val MESSAGE_TYPE_PRAISE_COMMENT = 7

        /**
         * 收藏
         */
        const val MESSAGE_TYPE_COLLECT = 8

        /**
         * 修改音频种类
         */
        const val MESSAGE_TYPE_UPDATE_MUSIC = 9

        /**
         * 点赞
         */
        const val MESSAGE_TYPE_PRAISE_ARTICLE = 10

        /**
         * 加入收藏
         */
        const val MESSAGE_TYPE_ADD_2_MY_FAV = 11

        /**
         * 帖子中@
         */
        const val MESSAGE_AT = 12

        const val ARG_TIME = "read.time"
        const val MESSAGE_KEY = "message.key"
        /**
         * Used as the last CoMessage constructor argument of the synthetic read-position row built
         * in requestData, marking it apart from messages returned by the server.
         */
        const val TIP_LAYOUT = 203

        /**
         * Tells onComplete in requestData which branch to take: a refresh recomputes the tip row
         * and rebuilds the engine, and a load more only refreshes it.
         */
        const val REFRESH_ACTION = 1101
        const val LOAD_MORE_ACTION = 1102
    }

    /**
     * Next page to request, not the last one loaded: after pages 0 and 1 both return rows it is 2,
     * and a page with no rows leaves it unchanged.
     */
    var mCurrentIndex = 0 //当前页面

    /**
     * Replaced by every showData call; because it is lateinit, the load-more branch checks
     * isInitialized before calling refresh.
     */
    lateinit var recyclerViewAdapter: IPageEngine<CoMessage> 

    /**
     * In this file it is only cleared and appended to, never reassigned, so the list captured by
     * showData is the same one later pages are added to.
     */
    var mData : MutableList<CoMessage> = mutableListOf()

    // 最后一次阅读时间
    var mReadTime: Int = -1
    
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
    }

    /**
     * The refresh listeners and network state are set before the observer, so both are in place
     * before any delivered value starts a request.
     */
    override fun initView() {
        initStressRefreshLayoutConfig()
        checkNetWork()
        ExtensionCoreMethod.topInstance(EasyClientViewModel::class.java, this)?.run {
            // The key is read from mCurrentIndex once, here. Each value delivered sets the read
            // time and reloads from page 0 with an empty list as a refresh.
            ExtensionCoreMethod.liveSaveStateObserver<Int>(mCurrentIndex.toString(), this@BaseCommunityNewsFragment, this@run) {
                Log.d(TAG, "initView: mReadTime = ${it}"+" , index = $mCurrentIndex")
                mReadTime= it
                mCurrentIndex = 0
                // onSuccess appends rather than replaces, so without this clear a reload would
                // show the old rows followed by the new ones.
                mData.clear()
                requestData(
                    mCurrentIndex, REFRESH_ACTION
                )
            }
        }


    }

    /**
     * 刷新处理
     */
    private fun initStressRefreshLayoutConfig() {
        dataBinding.srl.setOnRefreshListener(object : XinChaoRefreshHandler() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the page and emptying the list together makes the request below fetch
                // page 0 into an empty list.
                mCurrentIndex = 0
                mData.clear()
                requestData(
                    mCurrentIndex,
                    REFRESH_ACTION
                )
            }

        })

        dataBinding.srl.setEnableRefresh(true)
        dataBinding.srl.setRefreshHeader(EarthRefreshHeader(context))

        dataBinding.srl.setEnableLoadMore(true)
        dataBinding.srl.setOnLoadMoreListener {
            // mCurrentIndex already points past the last non-empty page, so this asks for the
            // following page.
            requestData(mCurrentIndex, LOAD_MORE_ACTION)
        }
    }

    /**
     * Stops both indicators whichever action ran; it is called at the end of onComplete.
     */
    private fun finishRefreshAndLoadMore() {
        dataBinding.srl.finishRefresh()
        dataBinding.srl.finishLoadMore()
    }

    /**
     * 判断是否有网络
     * 若没有网络，显示无网络界面
     */
    private fun checkNetWork() {
        // Evaluated once, from initView; with a connection both empty-state views are hidden up
        // front.
        if (NetUtils.isConnected()) {
            dataBinding.llEmpty.visibility= View.GONE
            dataBinding.tvRefresh.visibility= View.GONE
        } else {
            //无网络
            dataBinding.llEmpty.visibility= View.VISIBLE
            dataBinding.tvRefresh.visibility= View.VISIBLE
            dataBinding.ivEmpty.setImageResource(if (this.isDark()) R.mipmap.ic_network_error_dark else R.mipmap.ic_network_error)
            dataBinding.tvEmpty.setText("没有网络，请检查网络设置")
            dataBinding.tvEmpty.setTextColor(Color.parseColor(if (this.isDark()) "#99FFFFFF" else "#161731"))
            dataBinding.tvRefresh.setBackground(
                DrawableUtil.getRadiusDrawable(
                    ConverUtils.dp2px(8f), Color.parseColor(if (this.isDark()) "#2D9262" else "#7CE4B2"),
                    if (this.isDark()) 0.24f else 0.3f
                )
            )
            // Retry restarts at page 0 as a refresh, so a successful reply goes through the
            // tip-row and showData path.
            dataBinding.tvRefresh.setOnClickListener {
                mCurrentIndex = 0
                requestData(0, REFRESH_ACTION)
            }
        }
    }


    /**
     * Passed as the second argument of getMessages, so each subclass selects which server list is
     * shown.
     */
    abstract fun getMessageCategory(): Int

    /**
     * page is the index sent to the server; ACTION only decides what onComplete does with mData
     * once the call ends.
     */
    private fun requestData(page: Int, ACTION: Int) {
        CoHttp.api(CommunityApi::class.java).getMessages(page, getMessageCategory())
            .call(this, object : CoCallBack<CategoryDetail> {
                override fun onStart() {
                }

                override fun onSuccess(data: CategoryDetail?) {
                    // A null or empty page returns without advancing mCurrentIndex, so the next
                    // load more requests the same page again.
                    if (ListUtils.isEmpty(data?.list)) {
                        return
                    }
                    mCurrentIndex++
                    data?.list?.let { mData.addAll(it) }
                }

                override fun onError(error: CoApiError?) {
                }

                override fun onComplete() {
                    // Emptiness is judged on all accumulated rows, not on this page, so an empty
                    // later page keeps the rows already shown.
                    if (ListUtils.isEmpty(mData)) {
                        showEmptyTipLayout()
                    } else {
                        hideEmptyTipLayout()
                        if (REFRESH_ACTION==ACTION) {
                            // 计算急速刷新阅读处位置
                            var size = mData.size
                            // With mReadTime 1000 and created_at values 1200, 1100, 900, 800, the
                            // pair at indexes 1 and 2 straddles it, so the tip row goes in at
                            // index 2. With the initial -1, a tip appears only if some created_at
                            // is below -1.
                            for(list_i in 0 until size){
                                // 来读范围内的两条数据
                                if(list_i<mData.size-1&&mData.get(list_i).created_at>mReadTime
                                    && mData.get(list_i+1).created_at<mReadTime){
                                    // The synthetic row carries mReadTime as its third argument
                                    // and TIP_LAYOUT as its last; every other field is null, zero
                                    // or empty.
                                    var data = CoMessage(
                                        null, null, mReadTime, 0, "", "",
                                        "", 0, null, "",
                                        0, TIP_LAYOUT
                                    )
                                    mData.add(list_i+1,data)
                                    // Only the first boundary gets a tip, and stopping here also
                                    // keeps the indexes shifted by the insert from being
                                    // revisited.
                                    break
                                }
                            }
                            showData(mData)
                        }else{
                            // A load more keeps the current engine, when one exists, and only
                            // refreshes it, so the tip row is never recomputed for appended pages.
                            if (::recyclerViewAdapter.isInitialized) recyclerViewAdapter.refresh() // 刷新动画
                            else showData(mData)
                        }

                    }
                    finishRefreshAndLoadMore()
                }

                override fun onCache(cacheData: CategoryDetail?) {
                }
            })
    }

     /**
      * Formats the time with DateTimeLineUtil and prefixes an action phrase for the reply,
      * comment, praise, collect, add-to-favourites and @ types; any other type returns the
      * formatted time alone.
      */
     fun getSubtitleText(type: Int, time: Int): String {
        var timeText = DateTimeLineUtil.formatDate(time.toLong())

        var title = timeText
        when (type) {
            MESSAGE_TYPE_REPLY -> {
                //"回复你的评论"
                title = "回复了你的评论 $timeText"
            }
            MESSAGE_TYPE_COMMENT -> {
                //评论了你的帖子
                title = "评论了你的帖子 $timeText"
            }
            MESSAGE_TYPE_PRAISE_COMMENT -> {
                //"赞了你的评论"
                title = "赞了你的评论 $timeText"
            }
            MESSAGE_TYPE_COLLECT -> {
                //"收藏了你的帖子"
                title = "收藏了你的帖子 $timeText"
            }
            MESSAGE_TYPE_PRAISE_ARTICLE -> {
                //"点赞了你的帖子
                title = "赞了你的帖子 $timeText"

            }
            MESSAGE_TYPE_ADD_2_MY_FAV -> {
                // "将你的创作添加到喜欢"
                title = "将你的创作添加到喜欢 $timeText"
            }
            MESSAGE_AT -> {
                //"@我的
                title = "在帖子中@了你 $timeText"
            }
        }
        return title
    }

     /**
      * Picks an icon by type, with a dark variant when isDark() is true; reply and comment share
      * one icon, the two praise types share another, and every other type returns 0.
      */
     fun getStateImg(type: Int): Int {
        return when (type) {
            MESSAGE_TYPE_REPLY,
            MESSAGE_TYPE_COMMENT,
            -> {
                if (this.isDark()) R.mipmap.ic_comment_dark
                else R.mipmap.ic_comment
            }

            MESSAGE_TYPE_PRAISE_COMMENT,
            MESSAGE_TYPE_PRAISE_ARTICLE
            -> {
                if (this.isDark()) R.mipmap.ic_praise_dark
                else R.mipmap.ic_praise_day
            }

            MESSAGE_TYPE_COLLECT -> {
                if (this.isDark()) R.mipmap.ic_collect_now_dark
                else R.mipmap.ic_collect_day
            }

            MESSAGE_TYPE_ADD_2_MY_FAV ->{//将你的创作添加到喜欢
                if (this.isDark()) R.mipmap.ic_add2fav_dark
                else R.mipmap.ic_add2fav
            }

            MESSAGE_AT ->{
                if (this.isDark()) R.mipmap.ic_at_dark
                else R.mipmap.ic_at_light
            }

            else -> {
                0
            }
        }

    }

    /**
     * Parses a JSON array into strings; any exception during parsing yields an empty list instead
     * of propagating.
     */
    fun getList(arrJson: String): List<String> {
        return try {
            JsonConvert.parseJsonArray(arrJson, String::class.java)
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 子类重写该方法以设置 RecyclerView 的 Adapter
     */
    abstract fun getAdapter(source: ISource<CoMessage>): TypeSupportAdaper<CoMessage>

    /**
     * 隐藏空页面
     */
    fun hideEmptyTipLayout() {
        dataBinding.llEmpty.visibility= View.GONE
    }

    /**
     * 显示空页面
     */
    abstract fun showEmptyTipLayout()

    /**
     * Builds a new page engine each time it is called and stores it in recyclerViewAdapter, wiring
     * the subclass adapter, the rv refresh client and a source over the given list.
     */
    private fun showData(data : MutableList<CoMessage>) {
        //列表
        recyclerViewAdapter = RefreshUtil.initPageAndRecycleView(object :RefreshUtil.EasyCall<CoMessage>{

            override fun hodlerAdapter(): (ISource<CoMessage>) -> RecyclerView.Adapter<*> {
                return{
                    getAdapter(it)
                }
            }

            override fun holderObservable(): (Int) -> Observable<ListRespone<CoMessage>> {
                // The page index is ignored: every load emits the whole list as captured here,
                // which is why a load more only needs refresh to show appended rows.
                return { ExtensionCoreMethod.asListResponeObservable(data) }
            }

            override fun holderRefreshViewClient(): IRefreshViewClient {
                return dataBinding.rv.asRefreshViewClient()
            }

        })
        // Starts the first load right after the engine is built, so the list appears without a
        // separate call.
        recyclerViewAdapter.refresh()
    }
}

/*
 * Lets the user pick one of their followers from a sliding drawer and hands the choice back to the
 * host activity. On start it loads pages of followers into mData, which the view model's recycler
 * adapter displays. Load-more fetches the next page either plainly or by the search box's keyword,
 * depending on isKeyWordLoadMore. Each edit, search key or search button press restarts the
 * keyword search from page 0 and bumps searchSeq so that replies to older searches are dropped.
 * Tapping a row returns a SimpleFriendBean as the "data" extra with RESULT_OK, and closing the
 * drawer finishes the activity.
 */
package com.gallarex.community.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.utils.SoftKeyBoardUtil
import com.fenroren.commonlib.view.SimpleFooterView
import com.fenroren.commonlib.view.wiget.atUser.SimpleFriendBean
import com.fenroren.kt.ext.setPaddingTop
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.FollowOrFansDetail
import com.gallarex.community.bean.Follower
import com.gallarex.community.databinding.FragmentChooseFollowerBinding
import com.gallarex.community.view.NoMoreBottomFooter
import com.gallarex.community.viewmodel.SelectFollowerViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.DataBindingDialogFragment
import java.io.Serializable

class SelectFollowerFragment : DataBindingDialogFragment<FragmentChooseFollowerBinding>() {

    /**
     * Backing list handed to the recycler adapter in initEvent; it is changed in place, so the
     * adapter only sees changes made to this same list object.
     */
    var mData = mutableListOf<Follower>()
    /**
     * Next page number to request; it starts at 0, rises only when a reply brings a non-empty
     * page, and goSearch resets it to 0.
     */
    var mPage = 0
    /**
     * Chooses which request load-more sends. Only goSearch writes it, setting it true, so after
     * the first search every load-more uses the keyword path, even for an empty query.
     */
    var isKeyWordLoadMore = false
    /**
     * Generation counter for keyword searches. For example, typing "a" starts search 1 and typing
     * "ab" starts search 2; if the reply for search 1 arrives afterwards, its captured 1 differs
     * from 2 and it is ignored.
     */
    private var searchSeq = 0

    fun getViewmodel(): SelectFollowerViewModel {
        // The !! throws NullPointerException if thisInstance returns null.
        return ExtensionCoreMethod.thisInstance(SelectFollowerViewModel::class.java, this)!!
    }

    override fun initView() {
        dataBinding.slidingdrawer.open()
        setViewByDarkMode(ExtensionCoreMethod.isHeatDarkMode())
    }

    override fun initEvent() {
        //下拉刷新禁用掉
        dataBinding.srf.setEnableRefresh(false)
        dataBinding.srf.setEnableLoadMore(true)
        //上滑加载
        dataBinding.srf.setOnLoadMoreListener{
            if (!isKeyWordLoadMore){
                requestMyFollower(mPage)
            }else{
                requestMyFollowerByKeyWord(mPage,dataBinding.idSearchInputEd.text.toString())
            }
        }
        // Closing the drawer is the way out of the picker, so it ends the whole host activity
        // rather than just this fragment.
        dataBinding.slidingdrawer.setOnDrawerCloseListener {
            this.holderActivity?.finish()
        }

        //清空输入框
        dataBinding.itvClear.setOnClickListener {
            dataBinding.idSearchInputEd.setText("")
        }

        //点击搜索按钮
        dataBinding.itvSearch.setOnClickListener {
            goSearch()
        }
        dataBinding.idSearchInputEd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dataBinding.itvClear.visibility =  if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }

            // Runs a search on every text change, including clearing the box with itvClear, which
            // then searches with an empty query.
            override fun afterTextChanged(s: Editable?) {
                goSearch()
            }
        })
        dataBinding.idSearchInputEd.setOnEditorActionListener  (object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
               return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch()
                    true // 消费事件
                } else false
            }
        })

        //初始化列表处理
        getViewmodel().initSelectFollowerRecyclerView(
            dataBinding.rvFollower,
            mData,
            object : SelectFollowerViewModel.FollowerClickListener {
                override fun onItemClick(follower: Follower) {
                    val resultIntent = Intent().apply {
                        putExtra(
                            "data",
                            SimpleFriendBean().apply {
                                // The follower id is narrowed with toInt() to fit
                                // SimpleFriendBean.uid.
                                name = follower.name;uid = follower.id.toInt()
                            } as Serializable)
                    }
                    // The result is set before onBackPressed so that it is in place when the
                    // activity closes.
                    holderActivity?.setResult(Activity.RESULT_OK, resultIntent)
                    holderActivity?.onBackPressed()
                }
            })
        //点击空白区域收起软键盘
        dataBinding.llEmpty.setOnClickListener {
            SoftKeyBoardUtil.hideKeyboard(it)
        }

        //请求数据
        requestMyFollower(mPage)
    }

    private fun goSearch() {
        isKeyWordLoadMore = true
        searchSeq++
        mData.clear()
        mPage = 0
        // Puts back the normal footer, because refreshFollowers swaps in the end-of-list footer
        // after an empty page.
        dataBinding.srf.setRefreshFooter(SimpleFooterView(context))
        dataBinding.tvTip.text = "搜索结果"
        dataBinding.llEmpty.visibility  =  View.GONE
        requestMyFollowerByKeyWord(mPage,dataBinding.idSearchInputEd.text.toString())
    }

    private fun setViewByDarkMode(darkMode: Boolean) {
        // Colours are picked once, from the dark-mode flag read in initView.
        dataBinding.rcrlSearchFollower.setBgColor(
            Color.parseColor(if (darkMode) "#CC302F33" else "#B3F6F7FC"))
        dataBinding.vTopLine.background =
            DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(2f),
                Color.parseColor(if (darkMode) "#FFFFFF" else "#161731"),
                if (darkMode) 0.1f else 0.2f
            )
        dataBinding.idSearchInputEd.setHintTextColor(
            Color.parseColor(if (darkMode) "#4DFFFFFF" else "#66161731")
        )
        dataBinding.idSearchInputEd.setTextColor(
            Color.parseColor(if (darkMode) "#99FFFFFF" else "#CC161731")
        )

        dataBinding.ivEmpty.setImageResource(if (darkMode) R.mipmap.ic_no_notify_dark else R.mipmap.ic_no_notify)
    }

    private fun requestMyFollower(pageNo: Int) {
        CoHttp.api(CommunityApi::class.java).getMyFollowers(pageNo)
            .call(this, object : CoCallBack<FollowOrFansDetail?> {
                override fun onCache(cacheData:  FollowOrFansDetail?) {
                }

                override fun onStart() {
                }

                // Only a non-null body with a non-null list reaches refreshFollowers.
                override fun onSuccess(data:  FollowOrFansDetail?) {
                    data?.run{
                        list?.run { refreshFollowers(this) }
                    }
                }

                override fun onError(error: CoApiError?) {
                    dataBinding.srf.finishLoadMore()
                }

                override fun onComplete() {
                }

            })
    }

    private fun requestMyFollowerByKeyWord(pageNo: Int,q:String) {
        // Captures the current search generation; both callbacks compare it with searchSeq and do
        // nothing if a newer goSearch has run since.
        val seq = searchSeq
        CoHttp.api(CommunityApi::class.java).getMyFollowersByKeyWord(q,pageNo)
            .call(this, object : CoCallBack<List<Follower>> {
                override fun onCache(cacheData: List<Follower>) {
                }
                override fun onStart() {
                }

                override fun onSuccess(data: List<Follower>) {
                    if (seq == searchSeq) refreshFollowers(data)
                }

                override fun onError(error: CoApiError?) {
                    if (seq != searchSeq) return
                    dataBinding.srf.finishLoadMore()
                    // After a failure, the empty layout is shown only when nothing has been loaded
                    // yet.
                    dataBinding.llEmpty.visibility = if (ListUtils.isEmpty(mData)) View.VISIBLE else View.GONE
                }

                override fun onComplete() {
                }

            })
    }

    private fun refreshFollowers(data: List<Follower>?) {

        data?.run {
            // A non-empty page is appended and advances mPage. An empty page means the end was
            // reached, so mPage stays put and the end footer replaces the normal one.
            if (ListUtils.isNotEmpty(data)) {
                mData.addAll(data)
                mPage++
            } else {
                val f = NoMoreBottomFooter(requireContext()).apply { setGravity(Gravity.CENTER);
                    text = "- 到底啦 -"
                    setTextColor(Color.parseColor(if (ExtensionCoreMethod.isHeatDarkMode()) "#4DFFFFFF" else "#4D161731"));
                    setPaddingTop(ConverUtils.dp2px(48f))
                }
                dataBinding.srf.setRefreshFooter(f)
            }
          // Refreshes the view model's page engine after mData may have changed; the call is
          // skipped when getPageEngine returns null.
          getViewmodel().getPageEngine()?.refresh()
            // Ends the load-more spinner whether or not rows were added.
            dataBinding.srf.finishLoadMore()
            if (ListUtils.isEmpty(mData)){
                dataBinding.llEmpty.visibility = View.VISIBLE
            }else{
                dataBinding.llEmpty.visibility = View.GONE
            }
        }
    }


}

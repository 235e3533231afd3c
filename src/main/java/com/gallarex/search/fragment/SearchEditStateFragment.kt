/*
 * Runs the search editing screen: it registers itself as the view model's client, shows the
 * keyboard, wires the input field to the view model, builds the child search fragments and fetches
 * the search configuration. Observers on the view model move the cursor, trigger searches from
 * saved state, and switch the category notice text. The keyboard is hidden on disconnect and on
 * every touch-down on the main layout. isbeReborn is read in initView, so it reflects saved state
 * only if handlerOnViewCreateSaveInstanceState runs before initView.
 */
package com.gallarex.search.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.search.R
import com.gallarex.search.SearchApi
import com.gallarex.search.business.SearchBusiness
import com.gallarex.search.client.ISearchClient
import com.gallarex.search.databinding.FragmentNormalSearchStateBinding
import com.gallarex.search.viewmodel.SearchMainViewModel

/**
 * 搜索编辑界面
 */


class SearchEditStateFragment : ViewModelFragment<SearchMainViewModel, FragmentNormalSearchStateBinding>(),
    ISearchClient {
    /**
     * Set to true when the view was created with a saved Bundle, then handed to
     * buildSearchMainAllFragment.
     */
    var isbeReborn = false



    /**
     * 断开时隐藏软键盘
     */
    override fun disconnect(): Boolean {
        // The parent result is kept and returned unchanged, and the keyboard is closed whatever
        // that result is.
        val disconnect = super<ViewModelFragment>.disconnect()
        closeKeyboard()
        return disconnect
    }


    override fun handlerOnViewCreateSaveInstanceState(savedInstanceState: Bundle?) {
        super.handlerOnViewCreateSaveInstanceState(savedInstanceState)
        // A null Bundle means the view is being created for the first time.
        isbeReborn = savedInstanceState != null
    }

    override fun initView() {
        // Lets the view model reach this fragment through ISearchClient.
        viewModel.holderClient = this
        // Placeholder hint, replaced in updateSearchConfig when the config carries default
        // content.
        dataBinding.idSearchInputEd.hint = "搜索"
        KeyboardUtil.showKeyboard(dataBinding.idSearchInputEd)

        //初始化view和viewModel
        dataBinding.model = viewModel
        //初始化ed
        SearchBusiness.initSearchEditText(
            dataBinding.idSearchInputEd,
            viewModel,
            viewModel.holderBusiness.edObserver::invoke
        )

        viewModel.holderBusiness.buildSearchMainAllFragment(this, this, isbeReborn)
        viewModel.observerSearchText(
            this
        ) {
            Log.i(TAG, "selectionEnd: 1")
            // The cursor moves to the end only if it is not already there and changeEditSelection
            // is nonzero. The flag is then reset to 0, so later text changes leave the cursor
            // alone until changeEditSelection is called again. Example: text "abc", selectionEnd
            // 1, flag 2 gives flag 0 and selection 3.
            if (dataBinding.idSearchInputEd.selectionEnd != it.length) {
                if (viewModel.changeEditSelection != 0) {
                    viewModel.changeEditSelection =
                        0
                    Log.i(TAG, "selectionEnd: 2")

                    dataBinding.idSearchInputEd.setSelection(it.length)
                }
            }
        }

        //更新搜索配置
        updateSearchConfig()

        // Values stored under "SearchHelpBean_k" start a search at once. A null or empty keyword
        // is ignored.
        ExtensionCoreMethod.liveSaveStateObserver<com.fenroren.commonlib.bean.SearchHelpBean>(
            "SearchHelpBean_k",
            this,
            viewModel
        ) {
            if (!it.keyword.isNullOrEmpty()) {
                viewModel.searchNow(it.keyword ?: "")
            }
        }

        //关闭输入法事件监听
        dataBinding.idSearchMainLayout.dispatchTouchEventRun = { ev ->
            when (ev?.action) {
                // Only ACTION_DOWN closes the keyboard. Other actions and a null event do nothing.
                MotionEvent.ACTION_DOWN -> {
                    closeKeyboard()
                }
            }
        }

        viewModel.observerShowFragment(
            this
        ) {
            it?.let {
                // The notice shows only when searchType is non-null and nonzero and the state is
                // RESULT_LIST_SHOW. For example, searchType 1 with state 2 shows it, and state 4
                // hides it. A null state leaves it unchanged.
                dataBinding.idAppointText.visibility =
                    if (viewModel.searchType == null || viewModel.searchType == 0 || it != RESULT_LIST_SHOW) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        }
        viewModel.observerSearchAppointText(this) {
            if (it != null) {
                // A null category keeps the previous text.
                dataBinding.idAppointText.text = "在\"$it\"分类,为你找到以下内容"
            }
        }

    }


    /**
     * 更新搜索配置
     */
    override fun updateSearchConfig() {
        // The request is bound to this fragment's lifecycle. On error the discover section is
        // hidden. On success the hint and tag change only when default content exists, but the
        // config is always stored in oldSearchConfig.
        ExtensionCoreMethod.sub(
            CoHttp.api(SearchApi::class.java)
                .searchConfig(),
            this as CoLifeCycle,
            onError = {
                viewModel.searchMainInfo.isShowDiscover.set(View.GONE)
                it?.printStackTrace()
            },
            onSuccess = {

                if (it.input_default != null && it.input_default.content != null) {
                    dataBinding.idSearchInputEd.hint = it.input_default.content
                    dataBinding.idSearchInputEd.tag = it.input_default
                }
                viewModel.oldSearchConfig = it
            }
        )
    }

    override fun searchMainLayoutId(): Int {
        return R.id.id_search_main_layout
    }

    /**
     * 主动关闭输入法
     */
    override fun closeKeyboard() {
        // Hiding is skipped when the input field is not focusable.
        if (dataBinding.idSearchInputEd.isFocusable) {
            Log.i(TAG, "closeKeyboard: ")
            KeyboardUtil.hideKeyboard(dataBinding.idSearchInputEd)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initEvent() {
    }


    override fun isNeedTopViewModelProvider(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Stores the flag that the search-text observer checks and then clears.
     */
    override fun changeEditSelection(index : Int) {
        viewModel.changeEditSelection = index
    }

    companion object {

        /**
         * Display states. Apart from 0 they are powers of two, and only RESULT_LIST_SHOW is
         * compared in this fragment.
         */
        const val MAIN_SHOW = 0
        const val TIP_SHOW = 1
        const val RESULT_LIST_SHOW = 2
        const val RESULT_DETAIL_SHOW = 4
        const val RESULI_EMPTY_SHOW = 8

    }

}

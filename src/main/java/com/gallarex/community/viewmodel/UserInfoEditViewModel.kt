/*
 * Shows a two-column grid of background covers, lets the user pick one, and keeps the pick in
 * saved state under USER_BG_KEY. initBgCovertPageEngine has to run first: it registers an observer
 * that redraws the list when the saved pick changes, then builds the page engine with its layout,
 * data source and adapter, and stores it. After that, loadBgCover refreshes the list through that
 * engine. saveBgCover reads the saved pick back and logs it as JSON.
 */
package com.gallarex.community.viewmodel

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.bean.ListRespone
import com.gallarex.community.bean.BgCoverInfo
import com.gallarex.community.business.TitleOperateBusiness
import com.gallarex.community.databinding.ItemBgCoverBinding
import com.gallarex.community.viewmodel.itf.ISaveBgViewModel
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.asObservable
import com.gallarex.core.ExtensionCoreMethod.getSaveStateValue
import com.gallarex.core.ExtensionCoreMethod.liveSaveStateObserver
import com.gallarex.core.ExtensionCoreMethod.refreshLayoutInit
import com.gallarex.core.ExtensionCoreMethod.saveStateChange
import com.gallarex.core.ExtensionCoreMethod.toJson
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.base.vm.ApiViewModel
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.util.ScreenUtil
import io.reactivex.rxjava3.core.Observable

class UserInfoEditViewModel : ApiViewModel<TitleOperateBusiness>(), ISaveBgViewModel {
    companion object {
        const val USER_HEART_INFO_KEY = "USER_HEART_INFO_KEY"
        const val USER_BG_KEY = "USER_HEART_INFO_KEY"
    }

    private var bgCoverPageEngine: IPageEngine<BgCoverInfo>? = null

    fun initBgCovertPageEngine(client: IRefreshViewClient, lifecycleOwner: LifecycleOwner) {
        // The whole adapter is redrawn, so the cover that just lost its choose flag and the one
        // that gained it both update.
        USER_BG_KEY.liveSaveStateObserver<BgCoverInfo>(lifecycleOwner, this) {
            client.recycleView()?.adapter?.notifyDataSetChanged()
        }
        //两列，扣除58dp的边距和间距后平分宽度
        val cacheBgWidth = (ScreenUtil.screenWidth - ScreenUtil.dp2px(58f)) / 2
        val adapterFactory: ISource<BgCoverInfo>.() -> RecyclerView.Adapter<*> = {
            adapter(ItemBgCoverBinding::class.java, { d, _ ->
                d.root.layoutParams.let {
                    // Items are square with the side computed above; for example, a 1080 px screen
                    // where 58 dp is 174 px gives (1080 - 174) / 2 = 453 px.
                    it.width = cacheBgWidth
                    it.height = cacheBgWidth
                }
            }, { d, data, _ ->
                d.idBgCover.setOnClickListener {
                    // The cover chosen before this tap is read from saved state and compared with
                    // the tapped item.
                    val lastData = USER_BG_KEY.getSaveStateValue<BgCoverInfo>(this@UserInfoEditViewModel)
                    lastData?.let {
                        if (data == it) {
                            // Tapping the cover that is already chosen changes nothing and writes
                            // nothing.
                            return@setOnClickListener
                        } else {
                            // The previous cover's flag is cleared so only one item at a time has
                            // choose set to true.
                            it.choose = false
                        }
                    }
                    data.choose = true
                    // This saved value is the one the observer registered at the start of this
                    // method watches.
                    USER_BG_KEY.saveStateChange(this@UserInfoEditViewModel, data)
                }
            })
        }
        // The span count of 2 matches the two-column width split above.
        val layoutManager = GridLayoutManager(null, 2)
        val engine = RefreshUtil.initPageAndRecycleView(object : RefreshUtil.EasyCall<BgCoverInfo> {
            override fun holderLayoutManager(): () -> RecyclerView.LayoutManager = {
                layoutManager
            }

            // The page number is ignored, so every load returns the same list from
            // BgCoverInfo.buildData.
            override fun holderObservable(): (Int) -> Observable<ListRespone<BgCoverInfo>> = {
                BgCoverInfo.buildData().asObservable().map { ListRespone(it) }
            }

            override fun hodlerAdapter(): ISource<BgCoverInfo>.() -> RecyclerView.Adapter<*> = adapterFactory

            override fun holderRefreshViewClient(): IRefreshViewClient = client
        })


        // The refresh layout is wired to the engine only when the client provides one.
        client.refreshView()?.let {
            it.refreshLayoutInit(engine)
        }
        // The engine is kept for loadBgCover, which does nothing until this method has run.
        bgCoverPageEngine = engine
    }

    fun loadBgCover() {
        bgCoverPageEngine?.refresh()
    }

    fun loadUserHeartInfo(){

    }


    override fun saveBgCover() {
        // Nothing is logged when no cover has been chosen.
        val data = USER_BG_KEY.getSaveStateValue<BgCoverInfo>(this)
        data?.let {
            Log.i(TAG, "saveBgCover: ${it.toJson()}")
        }
    }
}

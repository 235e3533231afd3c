/*
 * Keeps dream list screen state, namely an init flag, page size, operate id and chosen item, under
 * string keys, with a paired observer method for most of them. It also offers a companion factory
 * that turns the sleep report repository callback into an RxJava Observable of DreamMusicInfo
 * lists. The chosen item is stored against this, while the other values go through
 * getLocalSavedStateHandle().
 */
package com.gallarex.community.viewmodel.itf

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.muduleservice.sleepreport.SleepReport
import com.fenroren.commonlib.service.SleepReportRepository
import com.gallarex.community.bean.DreamMusicInfo
import com.gallarex.community.viewmodel.DreamListViewModel
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.saveStateChange
import io.reactivex.rxjava3.core.Observable

interface IDreamListViewModel: IHolderAnySaveStateHandler {

    companion object {
        const val SNORE_TYPE = 1
        const val DREAM_SIMPLE_TYPE = 2
        const val SECRET_VOICE_TYPE = 3

        /**
         * Private, so the chosen item can only be reached through chooseInfo and
         * observerChooseItem.
         */
        private const val CHOOSE_ITEM_KEY = "CHOOSE_ITEM_KEY"
        const val INIT_LEY = "p_INIT_LEY"
        const val PAGE_SIZE_KEY_L = "PAGE_SIZE_KEY"
        private const val OPERATE_FLAG_KEY_L = "OPERATE_FLAG_KEY_L"

        /**
         * Observable.create defers the work, so the repository request starts on each subscription
         * rather than when this method is called.
         */
        fun getDreamVoiceObservable(context: FragmentActivity): Observable<ListRespone<DreamMusicInfo>> {
            return  Observable.create { emitter ->
                val disposable = SleepReportRepository.getRecent7DaySleepReportList(
                    context
                ) { z: Boolean, list: MutableList<SleepReport>? ->
                    Log.i("getDreamVoiceObservable", ": isSuccess = $z , data = ${list?.toTypedArray()?.contentToString()}")
                    // On success, one ListRespone is emitted, built from the possibly null list by
                    // DreamListViewModel.asDreamMusicInfos2, and then the stream completes. On
                    // failure, the stream ends with an Exception whose message is "-1".
                    if (z) {
                        emitter.onNext(ListRespone(DreamListViewModel.asDreamMusicInfos2(list)))
                        emitter.onComplete()
                    } else {
                        emitter.onError(Exception("-1"))
                    }
                }
                // 页面销毁时取消请求
                context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // The check avoids disposing a request that has already been disposed.
                        if (!disposable.isDisposed) {
                            disposable.dispose()
                        }
                    }
                })
            }
        }
    }

    fun observerInitFlag(lifecycleOwner:LifecycleOwner,observer:Observer<Boolean>){
        liveSaveStateObserver(INIT_LEY,lifecycleOwner,getLocalSavedStateHandle(),observer)
    }

    /**
     * Reads false when unset; observerInitFlag watches the same INIT_LEY key.
     */
    var initFlag : Boolean
        set(value) {
            saveStateChange(INIT_LEY,getLocalSavedStateHandle(),value)
        }
        get() = getSaveStateValue(INIT_LEY,getLocalSavedStateHandle())?:false

    /**
     * Reads 0 when unset.
     */
    var pageSize : Int
        set(value) {
            saveStateChange(PAGE_SIZE_KEY_L,getLocalSavedStateHandle(),value)
        }
        get() = getSaveStateValue(PAGE_SIZE_KEY_L,getLocalSavedStateHandle())?:0

    fun observerPagesize(lifecycleOwner:LifecycleOwner,observer:Observer<Int>){
        liveSaveStateObserver(PAGE_SIZE_KEY_L,lifecycleOwner,getLocalSavedStateHandle(),observer)
    }

    /**
     * Falls back to an empty string when nothing is stored.
     */
    var opearteId: String
        set(value) {
            saveStateChange(OPERATE_FLAG_KEY_L, getLocalSavedStateHandle(), value)
        }
        get() = getSaveStateValue(OPERATE_FLAG_KEY_L, getLocalSavedStateHandle()) ?: ""


    /**
     * Null when unset; assignments here are what observerChooseItem receives.
     */
    var chooseInfo: DreamMusicInfo?
        set(value) {
            saveStateChange(CHOOSE_ITEM_KEY, this, value)
        }
        get() = getSaveStateValue(CHOOSE_ITEM_KEY, this)

    fun observerChooseItem(lifecycleOwner: LifecycleOwner,observer: Observer<DreamMusicInfo>){
        liveSaveStateObserver(CHOOSE_ITEM_KEY,lifecycleOwner,this,observer)
    }
}

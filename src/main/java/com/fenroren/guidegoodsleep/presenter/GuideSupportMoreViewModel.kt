/*
 * Keeps the state of a guide detail screen as keyed values. The view model's own state holds a
 * function id and type pair, a join flag, a background show flag and the combined detail data. The
 * guide info is kept in the local saved-state handle. loadAllData is the only place that fetches
 * data: the reply is stored under ALL_DATAS_KEY, and the caller receives it through an observer on
 * that key.
 */
package com.fenroren.guidegoodsleep.presenter

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.guidegoodsleep.api.CourseApi
import com.fenroren.guidegoodsleep.bean.GuideSupportMoreInfo
import com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean
import com.gallarex.core.ExtensionCoreMethod.getSaveStateValue
import com.gallarex.core.ExtensionCoreMethod.liveSaveStateObserver
import com.gallarex.core.ExtensionCoreMethod.saveStateChange
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.base.vm.DataDriveViewModel
import kotlin.Pair

class GuideSupportMoreViewModel : DataDriveViewModel<EmptyBusiness>() {

    companion object {
        const val PALY_FLAG = 0x1
        const val JOIN_FLAG = 0x2
        const val SAVE_FLAG = 0x800
        const val COMMUNITY_COMMENT_KEY = "COMMUNITY_COMMENT_KEY"
        const val OTHER_CONTENT_KEY = "OTHER_CONTENT_KEY"
        const val OTHER_ARTILE_KEY = "OTHER_CONTENT_KEY"
        const val SP_JOIN_KEY = "SP_JOIN_KEY"
        const val BG_SHOW_KEY = "BG_SHOW_KEY"
        const val ALL_DATAS_KEY = "ALL_DATAS_KEY"
        const val FUNC_ID_KEY = "FUNC_ID_KEY"
        /**
         * Unlike the public keys, this key is read and written through localSavedStateHandle
         * rather than through the view model itself.
         */
        private const val INFO_KEY_L = "guideSupportMoreInfo"
    }

    fun setFuncIDAndType(values: Pair<Int, Int>?) {
        FUNC_ID_KEY.saveStateChange(this, values)
    }

    fun getFuncIDAndType(): Pair<Int, Int>? {
        return FUNC_ID_KEY.getSaveStateValue(this)
    }

    fun observerFuncIDAndType(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<Int, Int>>) {
        FUNC_ID_KEY.liveSaveStateObserver(lifecycleOwner, this, observer)
    }


    fun setJoinGuideCourseFlag(values: Int) {
        Log.d(TAG, "joinGuideCourseFlag: values = " + values)
        SP_JOIN_KEY.saveStateChange(this, values)
    }


    /**
     * Returns 0 when no flag has been saved; getBdShow follows the same rule.
     */
    fun getJoinGuideCourseFlag(): Int {
        return SP_JOIN_KEY.getSaveStateValue(this) ?: 0
    }

    fun setBdShow(values: Int) {
        BG_SHOW_KEY.saveStateChange(this, values)
    }


    fun getBdShow(): Int {
        return BG_SHOW_KEY.getSaveStateValue(this) ?: 0
    }

    fun setGuideSupportMoreInfo(values: GuideSupportMoreInfo) {
        INFO_KEY_L.saveStateChange(localSavedStateHandle, values)
    }


    /**
     * When nothing is stored, each call returns a new default GuideSupportMoreInfo that is not
     * saved back, so changes to it are lost unless passed to setGuideSupportMoreInfo.
     */
    fun getGuideSupportMoreInfo(): GuideSupportMoreInfo {
        return INFO_KEY_L.getSaveStateValue<GuideSupportMoreInfo>(localSavedStateHandle)
            ?: GuideSupportMoreInfo()
    }

    fun observerGuideSupportMoreInfo(lifecycleOwner: LifecycleOwner, observer: Observer<GuideSupportMoreInfo>) {
        INFO_KEY_L.liveSaveStateObserver(lifecycleOwner, localSavedStateHandle, observer)
    }

    fun setAllDatas(values:MusicDetailRelateBean?){
        ALL_DATAS_KEY.saveStateChange(this, values)
    }

    fun getAllDatas():MusicDetailRelateBean?{
        return ALL_DATAS_KEY.getSaveStateValue(this)
    }

    /**
     * 拉去详情页的所有数据(合一)
     */
    fun loadAllData(fid: Int, ftype: Int, lifecycleOwner: LifecycleOwner, observer: Observer<MusicDetailRelateBean>) {
        // The request result is not returned here; the sub callback stores it with setAllDatas,
        // which writes the same key the observer below watches.
        CoHttp.api(CourseApi::class.java).musicsDetailRelate(fid, ftype)
            .sub(this)
            {
                setAllDatas(it)
            }
        // The caller's observer is bound to the lifecycle owner and to ALL_DATAS_KEY, so it is the
        // only route by which the loaded data reaches the caller.
        ALL_DATAS_KEY.liveSaveStateObserver(lifecycleOwner, this, observer)
    }


}

/*
 * Fetches the app-icon list from AppIconApi through CoHttp, caching the request under the key
 * "getLogos", and passes on only the icons that the local AppIcons table also knows. The callback
 * sends a non-null list through processIconLocalInfo before calling success, and sends a null body
 * or a network error to fail.
 */
package com.ixlanex.brainmusic.appicon.repository

import com.fenroren.commonlib.bean.HttpListModel
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.SimpleCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.ixlanex.brainmusic.appicon.api.AppIconApi
import com.ixlanex.brainmusic.appicon.enums.AppIcons
import com.ixlanex.brainmusic.appicon.model.AppIconModel

object AppIconConfigRepository {

    fun getLogos(success: (List<AppIconModel>) -> Unit, fail: (CoApiError) -> Unit) {
        CoHttp.api(AppIconApi::class.java)
            .getLogos()
            ?.cache("getLogos")
            ?.call(object : SimpleCallBack<HttpListModel<AppIconModel>>() {
                override fun onSuccess(data: HttpListModel<AppIconModel>?) {
                    super.onSuccess(data)
                    if (data != null) {
                        success(processIconLocalInfo(data.lists))
                    } else {
                        fail(CoApiError(-1, "数据为空"))
                    }
                }

                override fun onError(error: CoApiError) {
                    super.onError(error)
                    fail(error)
                }
            })
    }

    private fun processIconLocalInfo(logos: List<AppIconModel>): List<AppIconModel> {
        return mutableListOf<AppIconModel>().apply {
            val iterator = logos.iterator()
            while (iterator.hasNext()) {
                val model = iterator.next()
                // Server entries whose id AppIcons doesn't know are dropped: ids 1, 2 and 9 with
                // only 1 and 2 known locally give a two-item list. Kept models are changed in
                // place, so the caller's objects gain iconResId and aliasName.
                val item = AppIcons.getLogoTypeById(model.id) ?: continue
                model.iconResId = item.iconResId
                model.aliasName = item.aliasName
                add(model)
            }
        }
    }

}

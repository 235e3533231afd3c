/*
 * Builds the launch image list for display and saves a chosen image as the stored launch config.
 * Listing calls AppSplashRepository, puts a locally built default entry first on page 0, and marks
 * each entry whose id matches the stored config as selected. Applying an image either saves a
 * default config directly, or first authorizes the image, downloads a version sized to the screen
 * and then saves a server config with that URL. Both flows report through callbacks and share one
 * lazily created AppSplashDataStore.
 */
package com.ixlanex.brainmusic.splash.presenter

import android.content.Context
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.utils.ScreenUtils
import com.fenroren.commonlib.utils.splash.AppSplashConfig
import com.fenroren.commonlib.utils.splash.AppSplashDataStore
import com.fenroren.kt.ext.downloadImage
import com.ixlanex.brainmusic.splash.model.SplashInfoModel
import com.ixlanex.brainmusic.splash.repository.AppSplashRepository

class AppSplashPresenter(val context: Context) {

    /**
     * Created on first access with no locking, and bound to the application context rather than
     * the caller's context.
     */
    private val mAppSplashDataStore by lazy(LazyThreadSafetyMode.NONE) {
        AppSplashDataStore.get(context.applicationContext)
    }

    fun getLaunchImageList(
        lifeCycle: CoLifeCycle,
        page: Int,
        success: (list: List<SplashInfoModel>) -> Unit,
        fail: (CoApiError?, List<SplashInfoModel>) -> Unit
    ) {
        AppSplashRepository.getLaunchImageList(lifeCycle, page, { listFromServer ->
            val splashConfig = mAppSplashDataStore.getSplashConfig()
            val list = mutableListOf<SplashInfoModel>()
            // Only the first page gets the default entry, so later pages don't repeat it: page 0
            // with 3 server items gives 4 entries, and page 1 with 3 items gives 3.
            if (page == 0) {
                list.add(getDefaultSplashInfoModel())
            }
            list.addAll(listFromServer)
            // Selection is set by changing each item in place, so list itself carries the updated
            // flags that are passed to success.
            list.map { s ->
                s.apply {
                    isSelect = s.id == splashConfig.id
                }
            }
            success(list)
        }, { e ->
            val list = if (page == 0) mutableListOf(getDefaultSplashInfoModel()) else mutableListOf<SplashInfoModel>()
            fail(e, list)
        })
    }

    /**
     * Builds the default entry from the stored default config, with no cover, and turns its VIP
     * check into 1 or 0.
     */
    private fun getDefaultSplashInfoModel(): SplashInfoModel {
        val defaultSplashConfig = mAppSplashDataStore.getDefaultSplashConfig()
        val splashConfig = mAppSplashDataStore.getSplashConfig()
        return SplashInfoModel(
            id = defaultSplashConfig.id,
            name = defaultSplashConfig.name,
            vip_only = if (defaultSplashConfig.isNeedVip()) {
                1
            } else {
                0
            },
            isDefaultSplash = true,
            isSelect = defaultSplashConfig.id == splashConfig.id
        )
    }

    private fun authAndDownloadSplashImg(model: SplashInfoModel, success: (splashImgUrl: String, splashCacheUrl: String) -> Unit, fail: (msg: String) -> Unit) {
        // Once authorized, the URL is sized to the screen at quality 80 and downloaded, and
        // success receives both the sized URL and the local file path.
        AppSplashRepository.authSplashImageResource(model.id, { imgUrl, width, height ->
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            val imgUrl1 = imgUrl.addCuttingParams2Url(screenWidth, screenHeight, 80)
            downloadImage(imgUrl1, {
                success(imgUrl1, it.absolutePath)
            }, {
                fail("下载资源失败，请重试")
            })
        }, { e ->
            val msg = e?.comsg.orEmpty()
            fail(if (msg.isBlank()) "鉴权失败" else msg)
        })
    }

    /**
     * For a 1080x1920 screen at quality 80, this appends ?imageView2/1/w/1080/h/1920/q/80 to the
     * URL.
     */
    private fun String.addCuttingParams2Url(width: Int, height: Int, imgQuality: Int): String =
        this + "?imageView2/1/w/$width/h/$height/q/$imgQuality"

    /*
        apply new splash config
     */
    fun applyNewSplash(
        model: SplashInfoModel,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onFail: (msg: String) -> Unit
    ) {
        // A null or blank URL produces a default config; otherwise the config records the
        // downloaded URL, and the result of the save decides whether onSuccess or onFail runs.
        fun applySplashConfig(splashInnerUrl: String?) {
            val splashConfig = if (splashInnerUrl.isNullOrBlank()) {
                AppSplashConfig.configByDefault(model.id, model.name, model.isNeedVip())
            } else {
                AppSplashConfig.configByServer(model.id, model.name, splashInnerUrl, model.isNeedVip())
            }
            if (mAppSplashDataStore.saveSplashConfig(splashConfig)) {
                onSuccess()
            } else {
                onFail("设置失败，请重试")
            }
        }

        // Runs before any authorization or download starts.
        onStart()

        if (model.isDefaultSplash) {
            applySplashConfig(null)
        } else {
            // Only the sized remote URL is stored; the local cache path is not used.
            authAndDownloadSplashImg(model, { splashImgUrl, _ ->
                applySplashConfig(splashImgUrl)
            }, { msg -> onFail(msg) })
        }
    }
}

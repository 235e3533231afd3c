/*
 * Shows a cover image over a colored, animated backdrop and lets the user save the full-size cover
 * to the gallery or set it as their community background. initView binds the view model's
 * CoverInfo and paints the color layers, and initEvent loads a blurred copy of the cover and wires
 * the two buttons. The save button must pass login, VIP, storage permission, network and busy
 * checks before it opens a CoverLoadDialog and starts loadCover. loadCover's AsyncTask writes the
 * download into DCIM or MediaStore and reports progress through viewModel.process. The task field
 * is the shared state that blocks a second download while one is running.
 */
package com.fenroren.guidegoodsleep.ui

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.ui.PermissionRequestDialogActivity
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.NetUtils
import com.fenroren.guidegoodsleep.R
import com.fenroren.guidegoodsleep.api.CourseApi
import com.fenroren.guidegoodsleep.bean.CoverInfo
import com.fenroren.guidegoodsleep.databinding.FragmentCoverShowBinding
import com.fenroren.guidegoodsleep.presenter.CoverShowViewModel
import com.fenroren.kt.ext.toast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.api.CommunityApi
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.sub
import com.gallarex.core.base.fragment.ViewModelFragment
import com.gallarex.core.util.hide
import com.gallarex.core.util.show
import io.alterac.blurkit.BlurKit
import java.io.File
import java.io.OutputStream
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class CoverShowFragment : ViewModelFragment<CoverShowViewModel, FragmentCoverShowBinding>() {
    companion object {
        private const val TAG = "CovertShowActivity"

        @JvmStatic
        fun startCoverShowActivity(coverInfo: CoverInfo) {
            Log.i(TAG, "startCoverShowActivity: $coverInfo")
            ARouter.getInstance().build("/guidegoodsleep/CovertShowActivity")
                .withParcelable("coverInfo_KEY", coverInfo)
                .navigation()
        }

        const val USER_INFO_REQUEST_CODE = 624401
        const val REQUES_READ = 16

        /**
         * Builds the MediaStore row for a new image: a time-based display name, an image MIME type
         * and the DCIM relative path, so on Android Q and later the file lands in DCIM.
         */
        fun getImageContentValues(context: Context): ContentValues {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, createPicName())
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            return values
        }

        /**
         * Names each file as the current time in milliseconds followed by "_cover.jpg", so two
         * saves in the same millisecond would get the same name.
         */
        private fun createPicName(): String {
            return System.currentTimeMillis().toString() + "_cover.jpg"
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Built once, on first access, with a default OkHttp client; only doInBackground uses it, to
     * fetch the cover bytes.
     */
    private val api: CourseApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://www.baidu.com")
            .client(OkHttpClient.Builder().build())
            .build()
            .create(CourseApi::class.java)
    }
    /**
     * Holds the download in progress. The save click refuses to start another while its status is
     * RUNNING, and onPostExecute resets it to null.
     */
    var task: AsyncTask<String, Int, Int>? = null


    override fun isNeedTopViewModelProvider(): Boolean {
        return true
    }

    override fun initView() {
        dataBinding.bean = viewModel.coverInfo
        // Plays the looping background animation while resumed and cancels it on stop, so it does
        // not run off screen.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                dataBinding.idAnimBgLottieAnimationView.playAnimation()
            }

            override fun onStop(owner: LifecycleOwner) {
                dataBinding.idAnimBgLottieAnimationView.cancelAnimation()
            }
        })
        dataBinding.idAnimBgLottieAnimationView.setAnimation("guide_frame.json")
        // INFINITE keeps the animation looping until onStop cancels it.
        dataBinding.idAnimBgLottieAnimationView.repeatCount = LottieDrawable.INFINITE

        val color = viewModel.coverInfo?.color
        // Both color layers parse the cover color as an Android color string. With no color they
        // are hidden, so only the animation and the blurred image show.
        if (!color.isNullOrEmpty()) {
            val alpha = 1f
            val radius = 0f
            // A gradient from transparent to the cover color in TOP_BOTTOM order, with radius 0
            // and alpha 1.
            dataBinding.idColorOne.background = DrawableUtil.getRadiusGradientDrawable(
                radius,
                GradientDrawable.Orientation.TOP_BOTTOM,
                Color.TRANSPARENT,
                Color.parseColor(color),
                alpha,
            )
            dataBinding.idColorTwo.setBackgroundColor(Color.parseColor(color))
            dataBinding.idColorOne.show()
            dataBinding.idColorTwo.show()
        } else {
            dataBinding.idColorOne.hide()
            dataBinding.idColorTwo.hide()
        }

        // Cover color with its alpha set to 0x33
        dataBinding.ivTopShadow.setBackgroundColor(
            if (viewModel.coverInfo?.color.isNullOrEmpty()) {
                // 0 is fully transparent, so the shadow disappears when there is no cover color.
                0
            } else {
                // Putting "33" after the hash turns an RGB string into ARGB; for example,
                // "#1A2B3C" becomes "#331A2B3C".
                Color.parseColor(viewModel.coverInfo?.color!!.replace("#", "#33"))
            }
        )

        dataBinding.idSaveCommunityLayout.background =
            DrawableUtil.getRadiusDrawable(
                ExtensionCommon.getDp(12),
                R.color.BL1.androidColorGet(),
                0.1f
            )
    }

    override fun initEvent() {
        Glide.with(this)
            .asBitmap()
            .load(viewModel.coverInfo?.cover)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Blurs with radius 25. The isAdded check means requireActivity is only called
                    // while the fragment is still added.
                    val reallyBitmaop = BlurKit.getInstance().blur(resource, 25)
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            dataBinding.idGaussImage.setImageBitmap(reallyBitmaop)
                        }
                    }
                }
            })

        // The checks run in order, and each one can end the click: login, VIP status, storage
        // permission, network, a non-null saveCover URL, then no running download. The dialog
        // opens and the download starts only when all of them pass.
        dataBinding.idVipParent.setOnClickListener {
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation()
                return@setOnClickListener
            }
            if (!UserInfoRepository.instance().isVip()) {
                toast("您还不是VIP用户无法保存图片~")
                ARouter.getInstance().build("/pay/fullPayActivity")
                    .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                    .navigation(activity)
                return@setOnClickListener
            }
            // Without storage permission it launches PermissionRequestDialogActivity for a result
            // with REQUES_READ. The result goes to the activity, not to this fragment, and the
            // user must tap again.
            if (!JumpByCommunitySupport.checkSdPermission(requireActivity())) {
                requireActivity().startActivityForResult(
                    Intent(context, PermissionRequestDialogActivity::class.java)
                        .putExtra("permissionType", 9), REQUES_READ
                )
                return@setOnClickListener
            }
            if (!NetUtils.isConnected()) {
                toast("无网络，请检查网络状态")
                return@setOnClickListener
            }
            val saveCover = viewModel.coverInfo?.saveCover ?: return@setOnClickListener
            if (task?.status == AsyncTask.Status.RUNNING) {
                toast("正在下载")
                return@setOnClickListener
            }
            // The activity is captured here and passed into loadCover, so the background task can
            // use its ContentResolver.
            val fragmentActivity = requireActivity()
            CoverLoadDialog()
                .show(fragmentActivity.supportFragmentManager, "haha")
            loadCover(saveCover, fragmentActivity)
        }

        dataBinding.idSaveCommunityLayout.setOnClickListener {
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation()
                return@setOnClickListener
            }
            // Needs a CoverInfo, whose funcId and funcType are sent to the community API. The
            // success toast shows only from the sub callback.
            viewModel.coverInfo?.let {
                CoHttp.api(CommunityApi::class.java).setCommunitiesUsersBg(it.funcId, it.funcType)
                    .sub {
                        JumpByCommunitySupport.agreeToast("设置成功！")
                    }
            }
            Log.i(TAG, "initEvent: ${viewModel.coverInfo}")
        }
    }

    private fun loadCover(
        url: String,
        activity: FragmentActivity
    ) {
        Log.i(TAG, "doInBackground: 0")
        // The task's result codes are: 1 saved, -1 MediaStore insert failed, -2 no output stream,
        // -3 no response body, -4 any exception while downloading or writing.
        task = @SuppressLint("StaticFieldLeak")
        object : AsyncTask<String, Int, Int>() {
            override fun onPostExecute(result: Int?) {

                // Only a positive code counts as success; it sets process to 100 and shows a
                // toast. Negative codes only log, and a null result becomes 0, which matches no
                // branch.
                when {
                    (result ?: 0) > 0 -> {
                        viewModel.process = 100
                        JumpByCommunitySupport.agreeToast("下载成功")
                    }
                    result == -1 -> {
                        Log.d(TAG, "onPostExecute: 1")
                    }
                    result == -2 -> {
                        Log.d(TAG, "onPostExecute: 2")
                    }
                    result == -3 -> {
                        Log.d(TAG, "onPostExecute: 3")
                    }
                    result == -4 -> {
                        Log.d(TAG, "onPostExecute: 4")
                    }
                }
                // Clearing task lets the next save click start a new download.
                task = null
            }

            override fun doInBackground(vararg params: String): Int {
                val response = try {
                    // Runs the request synchronously on the background thread. A network error
                    // ends the task with -4 before any file or MediaStore row exists.
                    api.downloadFile(params[0]).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return -4
                }
                val out: OutputStream
                var imageUri: Uri? = null
                var saved = false
                // Below Android Q the file is written straight into the public DCIM folder and
                // imageUri stays null, so the cleanup in finally deletes nothing for it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Log.i(TAG, "doInBackground: 1")
                    val picFile = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        ), createPicName()
                    )
                    out = picFile.outputStream()
                } else {
                    Log.i(TAG, "doInBackground: 2")
                    // Uses the external image collection when storage is mounted and the internal
                    // one otherwise.
                    val external =
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            Log.i(TAG, "doInBackground: 2 - 1")
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else {
                            Log.i(TAG, "doInBackground: 2 - 1")
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI
                        }
                    val contentValues: ContentValues = getImageContentValues(activity)
                    imageUri = activity.contentResolver.insert(external, contentValues)
                        ?: return -1
                    val os = activity.contentResolver.openOutputStream(imageUri)
                        ?: return -2
                    out = os
                }
                try {
                    // Reads up to 1 MiB per call into one reused buffer.
                    val data = ByteArray(1024 * 1024)
                    // A missing body returns -3 from inside try, so finally still closes the
                    // output and deletes the inserted row. A contentLength of -1 (unknown size)
                    // does not stop the download; it only suppresses progress.
                    val maxLenght = response.body()?.contentLength() ?: return -3
                    Log.i(TAG, "doInBackground: 3 ，maxLenght")
                    var lastTime = 0L
                    val input = response.body()?.byteStream()
                    var lenght = 0
                    do {
                        // A null stream counts as end of data, which ends the loop with nothing
                        // written.
                        val byteInputLenght = input?.read(data) ?: -1
                        if (byteInputLenght > 0) {
                            lenght += byteInputLenght
                            // Progress is published at most once every 50 ms, and because lastTime
                            // starts at 0 the first chunk always publishes. For example, 524288 of
                            // 2097152 bytes gives 100*524288/2097152 = 25.
                            if (System.currentTimeMillis() - lastTime > 50) {
                                Log.i(TAG, "doInBackground: 3 lenght = $lenght")
                                lastTime = System.currentTimeMillis()
                                if (maxLenght > 0) {
                                    publishProgress((100 * lenght / maxLenght).toInt())
                                }
                            }
                            out.write(data, 0, byteInputLenght)
                        }
                        // read returns -1 only at end of stream; a 0-byte read just loops again.
                        if (byteInputLenght == -1) {
                            break
                        }
                    } while (true)
                    // Set only after the whole stream is written, and finally reads it to decide
                    // whether to delete the MediaStore row.
                    saved = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    return -4
                } finally {
                    // Runs on success, on an exception and on the -3 return alike, closing both
                    // streams and removing a partly written MediaStore image.
                    response.body()?.close()
                    out.close()
                    val uri = imageUri
                    if (!saved && uri != null) {
                        activity.contentResolver.delete(uri, null, null)
                    }
                }
                Log.i(TAG, "doInBackground: 4")
                return 1
            }

            // Receives the latest percentage on the main thread and stores it in
            // viewModel.process; a null value becomes 0.
            override fun onProgressUpdate(vararg values: Int?) {
                Log.i(TAG, "onProgressUpdate: values = ${values[0]}")
                viewModel.process = values[0] ?: 0
            }
        }
        // Starts the task with the URL as params[0], which doInBackground reads.
        task?.execute(url)
    }


}

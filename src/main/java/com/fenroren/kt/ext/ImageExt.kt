/*
 * Downloads an image URL to a local file through Glide using the application context. It reports
 * the outcome through one of two callbacks: success with the file, or fail with no arguments.
 */
package com.fenroren.kt.ext

import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition

import java.io.File

/**
 * downloadImage image
 *
 */
fun downloadImage(url: String, success: (File) -> Unit, fail: () -> Unit) {
    // The application context ties the request to the app's lifetime rather than to any Activity.
    getAppContext().apply {
        // SIZE_ORIGINAL skips resizing, so the file holds the full image.
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        success(resource)
                    }

                    // Calls the base handler before reporting the failure.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        fail()
                    }
                })


    }

}

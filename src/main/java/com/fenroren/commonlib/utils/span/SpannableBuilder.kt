/*
 * Builds styled text for one TextView by appending plain text, spanned text and inline images into
 * a single SpannableStringBuilder, and loads remote images through Glide. Every append returns the
 * same builder, so calls can be chained. Each image takes up a one-character "-" placeholder that
 * a CustomImageSpan covers. Appending a click span sets a flag, so build() must be called last: it
 * switches the TextView to LinkMovementMethod before handing back the text.
 */
package com.fenroren.commonlib.utils.span

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.fenroren.commonlib.ExtensionCommon

class SpannableBuilder constructor(private val textView: TextView) {
    private val builder: SpannableStringBuilder = SpannableStringBuilder()
    /**
     * Set by any append that attaches a ClickableSpan and read only by build(). It is never reset,
     * so once it is true every later build() installs the movement method.
     */
    private var isHasClickSpan = false

    fun append(text: CharSequence?): SpannableBuilder {
        // Null or empty text is ignored and leaves the builder unchanged.
        if (TextUtils.isEmpty(text)) {
            return this
        }
        builder.append(text)
        return this
    }

    fun append(
        drawable: String?,
        width: Int,
        height: Int,
        radius: Int = ExtensionCommon.getDp(8)
    ): SpannableBuilder {
        if (TextUtils.isEmpty(drawable)) {
            return this
        }
        // The placeholder spans exactly one character. On "ab", start is 2, appending "-" gives
        // "ab-", end is 3, and the span covers [2, 3).
        val start = builder.length
        builder.append("-")
        val end = builder.length
        // CustomImageSpan receives the image source string, the TextView, the size and the radius,
        // with a transparent ColorDrawable as its drawable; that span decides what finally
        // appears.
        builder.setSpan(
            CustomImageSpan(
                ColorDrawable(Color.TRANSPARENT),
                textView,
                drawable,
                width,
                height,
                radius
            ),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return this
    }

    fun append(drawable: Drawable?, width: Int, height: Int): SpannableBuilder {
        if (drawable == null) {
            return this
        }
        // The bounds are set on the caller's drawable itself, so anywhere else that drawable is
        // used also gets this size.
        drawable.setBounds(0, 0, width, height)
        val start = builder.length
        builder.append("-")
        val end = builder.length
        builder.setSpan(
            CustomImageSpan(drawable),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return this
    }

    fun append(drawable: Drawable?, width: Int, height: Int, index: Int): SpannableBuilder {
        if (drawable == null) {
            return this
        }
        drawable.setBounds(0, 0, width, height)
        // index must lie between 0 and the current length, or SpannableStringBuilder throws.
        // Inserting at 1 in "ab" gives "a-b", and the span covers [1, 2).
        builder.insert(index, "-")
        val end = index + 1
        builder.setSpan(
            CustomImageSpan(drawable),
            index,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return this
    }

    fun append(
        drawable: Drawable?,
        width: Int,
        height: Int,
        onClickListener: View.OnClickListener
    ): SpannableBuilder {
        if (drawable == null) {
            return this
        }
        drawable.setBounds(0, 0, width, height)
        val start = builder.length
        builder.append("-")
        val end = builder.length
        builder.setSpan(CustomImageSpan(drawable), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The ClickableSpan shares the image's one-character range, so a tap on the image passes
        // the tapped widget to the listener.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickListener.onClick(widget)
                }
            },
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        isHasClickSpan = true
        return this
    }

    fun append(text: CharSequence?, vararg what: Any?): SpannableBuilder {
        if (TextUtils.isEmpty(text)) {
            return this
        }
        val start = builder.length
        builder.append(text)
        val end = builder.length
        // Null entries are skipped. Every remaining object is set over the same range of the newly
        // appended text.
        what.forEach {
            it?.let { anyItem ->
                if (anyItem is ClickableSpan) {
                    isHasClickSpan = true
                }
                builder.setSpan(anyItem, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return this
    }

    fun build(): SpannableStringBuilder {
        if (isHasClickSpan) {
            // ClickableSpans receive taps only when the TextView uses a link movement method, so
            // this must run before the text is shown.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        // The internal builder itself is returned, not a copy, so later appends also change text
        // that was already returned.
        return builder
    }

    companion object {
        /**
         * 异步获取图片引用
         */
        @JvmStatic
        fun loadImageAsync(
            ctx: Context,
            url: String?,
            width: Int,
            height: Int,
            radius: Int,
            target: Target<Drawable?>
        ) {
            loadUrl2Drawable(ctx, url, DiskCacheStrategy.RESOURCE, width, height, radius, false, target)
        }

        /**
         * 异步加载图片(圆形)
         */
        @JvmStatic
        fun loadImageCircleAsync(
            ctx: Context,
            url: String?,
            width: Int,
            height: Int,
            target: Target<Drawable?>
        ) {
            return loadUrl2Drawable(ctx, url, DiskCacheStrategy.RESOURCE, width, height, 0, true, target)
        }

        private fun loadUrl2Drawable(
            ctx: Context,
            url: String?,
            diskCacheStrategy: DiskCacheStrategy?,
            width: Int,
            height: Int,
            radius: Int,
            isCircle: Boolean,
            target: Target<Drawable?>
        ) {

            var requestBuilder = Glide.with(ctx)
                .asDrawable()
            if (null != diskCacheStrategy)
                requestBuilder = requestBuilder.diskCacheStrategy(diskCacheStrategy)
            // A size override is requested only when both dimensions are positive. For example,
            // width 100 with height 0 loads with no override.
            if (width > 0 && height > 0)
                requestBuilder = requestBuilder.override(width, height)
            // Circle cropping takes precedence over radius, which is why loadImageCircleAsync
            // passes 0. A positive radius requests center crop followed by rounded corners;
            // otherwise only center crop is requested.
            if (isCircle)
                requestBuilder.circleCrop()
            else if (radius > 0)
                requestBuilder.transform(CenterCrop(), RoundedCorners(radius))
            else
                requestBuilder.transform(CenterCrop())
            // The load runs asynchronously, and its result or failure is delivered to target
            // rather than returned.
            requestBuilder.load(url).into(target)
        }
    }
}

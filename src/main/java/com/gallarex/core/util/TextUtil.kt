/*
 * Adds colour and click spans. The three setters change the Spannable passed in and return that
 * same object, while replaceReturnColor builds a new SpannableString and colours each keyword
 * match.
 */
package com.gallarex.core.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/**
 * 文字着色、背景色、点击区间，以及关键字高亮
 */
object TextUtil {

    @JvmStatic
    fun setForegroundColorText(text: Spannable, start: Int, end: Int, color: Int): Spannable {
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge stays outside the span.
        text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    @JvmStatic
    fun setBackgroundColorText(text: Spannable, start: Int, end: Int, color: Int): Spannable {
        text.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    @JvmStatic
    fun setSpanClick(text: Spannable, start: Int, end: Int, click: ClickableSpan): Spannable {
        text.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /**
     * The text with every occurrence of keyword in the colour ("#RRGGBB"); an empty keyword
     * colours nothing.
     */
    @JvmStatic
    fun replaceReturnColor(text: String, keyword: String, color: String): CharSequence {
        val result = SpannableString(text)
        // This check is needed because indexOf of an empty keyword would keep matching the same
        // index forever.
        if (keyword.isEmpty()) return result
        // The colour is parsed after the empty check, so an empty keyword never fails on a bad
        // colour string.
        val colorInt = Color.parseColor(color)
        var from = text.indexOf(keyword)
        while (from >= 0) {
            result.setSpan(
                ForegroundColorSpan(colorInt), from, from + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search resumes after each match, so matches don't overlap: "aa" in "aaa" colours
            // only the range 0 to 2.
            from = text.indexOf(keyword, from + keyword.length)
        }
        return result
    }
}

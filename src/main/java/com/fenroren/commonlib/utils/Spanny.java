/*
 * Extends SpannableStringBuilder so that each append can attach spans to exactly the text it just
 * added, returning this so calls chain. Spans set by instance methods use the flag field, which
 * defaults to SPAN_EXCLUSIVE_EXCLUSIVE. findAndSpan styles every non-overlapping occurrence of a
 * substring, and the static spanText helpers style a whole standalone SpannableString.
 */
package com.fenroren.commonlib.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Format strings via spans
 *
 */
public class Spanny extends SpannableStringBuilder {

	/**
	 * @see android.text.Spanned#SPAN_EXCLUSIVE_EXCLUSIVE
	 */
	private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

	public Spanny() {
		super("");
	}

	public Spanny(@NonNull final CharSequence text) {
		super(text);
	}

	public Spanny(@NonNull final CharSequence text, @NonNull final Object what) {
		super(text);
		setSpan(what, 0, text.length());
	}

	/**
	 * Every object in whats covers the whole text. A span object attached twice moves to the new
	 * range instead of being copied, so each entry must be a distinct instance.
	 */
	public Spanny(@NonNull final CharSequence text, @NonNull final Object... whats) {
		super(text);

		for (Object what : whats) {
			setSpan(what, 0, length());
		}
	}

	public Spanny append(@NonNull final CharSequence text, @NonNull final Object... whats) {
		append(text);

		for (Object what : whats) {
			// length() minus text.length() is where the appended text starts. Example: a
			// 5-character builder plus "abc" gets spans over 5 to 8.
			setSpan(what, length() - text.length(), length());
		}

		return this;
	}

	public Spanny append(@NonNull final CharSequence text, @NonNull final Object what) {
		append(text);

		setSpan(what, length() - text.length(), length());
		return this;
	}

	/**
	 * Inserts a "." placeholder ahead of text and applies the ImageSpan only to that character.
	 * The image then stands in for the dot, and text follows without the span.
	 */
	public Spanny append(@NonNull final CharSequence text, @NonNull final ImageSpan what) {
		final String d = ".";
		final String dText = d + text;
		append(dText);
		setSpan(what, length() - dText.length(), length() - dText.length() + d.length());
		return this;
	}

	@NonNull
	@Override
	public Spanny append(@NonNull CharSequence text) {
		// Overridden only to return Spanny so chained calls keep access to the methods above.
		super.append(text);
		return this;
	}

	@NonNull
	@Deprecated
	public Spanny appendText(@NonNull final CharSequence text) {
		append(text);
		return this;
	}

	/**
	 * @see android.text.Spanned#SPAN_EXCLUSIVE_EXCLUSIVE
	 */
	public void setFlag(int flag) {
		// Affects only spans set afterwards; spans already set keep their flag.
		this.flag = flag;
	}

	private void setSpan(@NonNull Object what, int start, int end) {
		setSpan(what, start, end, flag);
	}

	public interface GetSpan {
		Object getSpan();
	}

	public Spanny findAndSpan(@NonNull final CharSequence span, GetSpan getSpan) {
		// 空串每次都在原位命中，会死循环
		if (span.length() == 0) {
			return this;
		}
		int start = 0;
		// The search resumes just past each match, so matches never overlap; for example, "aa" in
		// "aaa" is styled only over 0 to 2. getSpan is asked for a new object at each match
		// because one span object cannot sit in two places.
		while (start != -1) {
			start = toString().indexOf(span.toString(), start);
			if (start != -1) {
				setSpan(getSpan.getSpan(), start, start + span.length());
				start += span.length();
			}
		}
		return this;
	}

	/**
	 * Always uses SPAN_EXCLUSIVE_EXCLUSIVE and ignores the instance flag, because the helper is
	 * static.
	 */
	public static SpannableString spanText(@NonNull CharSequence source, @NonNull Object... whats) {
		SpannableString spannableString = new SpannableString(source);
		for (Object what : whats) {
			spannableString.setSpan(what, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}

	public static SpannableString spanText(@NonNull CharSequence source, @NonNull Object what) {
		SpannableString spannableString = new SpannableString(source);
		spannableString.setSpan(what, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}


}

/*
 * Clickable span base that leaves the click action to subclasses; only when a color was given does
 * it paint its text in that color and set underlining as chosen, otherwise the paint is left as it
 * is and super is not called.
 */
package com.fenroren.commonlib.utils.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ClickSpan extends ClickableSpan {
	
	private final boolean isUnderlineText;
	private final Integer mColor;
	
	public ClickSpan() {
		this(null, true);
	}
	
	public ClickSpan(Integer color) {
		this(color, true);
	}
	
	public ClickSpan(Integer color, boolean underlineText) {
		mColor = color;
		this.isUnderlineText = underlineText;
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		if (mColor != null) {
			ds.setColor(mColor);
			ds.setUnderlineText(isUnderlineText);
		}
	}
	
}

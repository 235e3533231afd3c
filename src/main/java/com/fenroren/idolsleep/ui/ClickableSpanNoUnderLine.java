package com.fenroren.idolsleep.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span drawn in the link colour but without the underline. A tap does nothing unless
 * onClick is overridden (used bare, it only colours its range).
 */
public class ClickableSpanNoUnderLine extends ClickableSpan {

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}

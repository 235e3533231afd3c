package com.priteza.fenroren.library.utils;

import android.content.Context;

/**
 * Glide transformation: corners rounded by radius dp (as RoundedTransform).
 */
public class GlideRoundTransform extends RoundedTransform {

    public GlideRoundTransform(Context context, int radiusDp) {
        super(context, radiusDp);
    }
}

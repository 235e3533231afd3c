package com.priteza.fenroren.library.model;

import android.content.Context;

/**
 * The older screens' name for JsonResultSubscriber: the same failure toast on a non-1 status.
 */
public abstract class JsonSubscriber extends JsonResultSubscriber {

    public JsonSubscriber(Context context) {
        super(context);
    }
}

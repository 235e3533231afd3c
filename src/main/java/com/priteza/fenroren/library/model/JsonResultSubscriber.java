/*
 * Base RxJava subscriber for JsonResult values that shows the result's message as a toast when its
 * status is not 1 and the message is not empty; onCompleted and onError do nothing unless
 * overridden.
 */
package com.priteza.fenroren.library.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.priteza.fenroren.library.utils.Utils;

import rx.Subscriber;

public abstract class JsonResultSubscriber extends Subscriber<JsonResult> {

    private Context context;

    public JsonResultSubscriber(Context context) {
        this.context = context;
    }

    public JsonResultSubscriber(Fragment fragment) {
        this.context = fragment.getContext();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {


    }

    @Override
    public void onNext(JsonResult result) {
        // A null emission becomes a local result with status -2, so the status check below cannot
        // throw.
        if(result==null){
            result = new JsonResult();
            result.setStatus(-2);
        }
        if (result.getStatus() != 1 && !TextUtils.isEmpty(result.getMsg())) {
            Utils.showToast(context, result.getMsg());
        }
    }

}

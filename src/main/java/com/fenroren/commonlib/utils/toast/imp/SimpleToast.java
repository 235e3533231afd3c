/*
 * Plain toast that never calls setView, so the default text view built by Toast.makeText in
 * BaseToast is what appears.
 */
package com.fenroren.commonlib.utils.toast.imp;

import com.fenroren.commonlib.utils.toast.BaseToast;
import com.fenroren.commonlib.utils.toast.IToast;

public class SimpleToast extends BaseToast implements IToast {

    public SimpleToast(String msg) {
        super(msg);
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void show() {
        toast.show();
    }
}

/*
 * Two-call contract that ToastManager uses to display or dismiss any toast style.
 */
package com.fenroren.commonlib.utils.toast;

public interface IToast {

    void show();

    void cancel();
}

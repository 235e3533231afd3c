/*
 * Keeps the last shown toast in one static slot and cancels it before showing the next, so each
 * new toast replaces the previous one.
 */
package com.fenroren.commonlib.utils.toast;

public class ToastManager {
    private static IToast sToast;

    public static void show(IToast toast) {
        cancelToast();
        sToast = toast;
        sToast.show();
    }

    private static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
        }
    }
}

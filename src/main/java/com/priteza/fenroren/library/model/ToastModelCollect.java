package com.priteza.fenroren.library.model;

/**
 * Bus event asking the screen in front to show a tip; always keeps it shown until replaced.
 */
public class ToastModelCollect {
    private String toastString;
    private boolean always;

    public ToastModelCollect(String toastString) {
        this.toastString = toastString;
    }

    public ToastModelCollect(String toastString, boolean always) {
        this.toastString = toastString;
        this.always = always;
    }

    public String getToastString() {
        return toastString;
    }

    public boolean isAlways() {
        return always;
    }
}

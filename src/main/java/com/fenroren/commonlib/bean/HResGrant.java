/*
 * Pair of boolean flags with getters and setters. Both are false until they are set.
 */
package com.fenroren.commonlib.bean;

public class HResGrant {
    private boolean grant;// 获得权限
    private boolean next;// 是否提示去获取

    public boolean isGrant() {
        return grant;
    }

    public void setGrant(boolean grant) {
        this.grant = grant;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }
}

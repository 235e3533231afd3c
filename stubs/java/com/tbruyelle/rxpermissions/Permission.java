// Stand-in for RxPermissions 0.9 (RxJava 1, not served): one permission's state.
package com.tbruyelle.rxpermissions;

/**
 * No equals, hashCode or toString, unlike the library's Permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}

// Stand-in for RxPermissions 0.9 (RxJava 1, not served): reports the grant state that
// ContextCompat.checkSelfPermission gives now; it shows no system request dialog.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One value: whether all the permissions are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            for (String p : permissions) if (!isGranted(p)) return Observable.just(false);
            return Observable.just(true);
        });
    }

    /** One Permission for each name. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> list = new ArrayList<>();
            for (String p : permissions) {
                list.add(new Permission(p, isGranted(p), ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p)));
            }
            return Observable.from(list);
        });
    }

    /** Whether a rationale should be shown for any of the permissions. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(final Activity activity, final String... permissions) {
        return Observable.defer(() -> {
            for (String p : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return Observable.just(true);
            }
            return Observable.just(false);
        });
    }
}

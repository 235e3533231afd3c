/*
 * Starts the MdidSdkHelper SDK and reports the support flag and the OAID through a small Listener;
 * init returns InitSdk's own result unchanged.
 */
package com.fenroren.voaidlib;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class MiitmdidUtil {

    public static int init(Context context, Listener listener) {
        return MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier _supplier) {
                // A null supplier becomes an empty string; a non-null supplier's getOAID value is
                // passed on as returned.
                listener.onSupport(isSupport, _supplier == null ? "" : _supplier.getOAID());
            }
        });
    }

    public interface Listener {
        void onSupport(boolean isSupport, String oaid);
    }
}

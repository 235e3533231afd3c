/*
 * Starts payment from an Activity with a CoPayCallBack and accepts forwarded activity results,
 * returning a boolean.
 */
package com.ixlanex.brainmusic.copaylib.itf;

import android.app.Activity;
import android.content.Intent;

public interface IPayer {

    void goPay(Activity activity, CoPayCallBack coPayCallBack);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

}

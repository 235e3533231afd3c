/*
 * Starts CoPayActivity for a result, passing the CoPayInfo under ARG_PAY_INFO with
 * REQUEST_PAY_CODE; a null activity makes the call do nothing.
 */
package com.ixlanex.brainmusic.copaylib;

import android.app.Activity;
import android.content.Intent;

import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;

public class CoPayManager {
    public static void startCoPay(Activity activity, CoPayInfo payInfo){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, CoPayActivity.class);
        intent.putExtra(GlobalConst.ARG_PAY_INFO, payInfo);
        activity.startActivityForResult(intent, GlobalConst.REQUEST_PAY_CODE);
    }
}

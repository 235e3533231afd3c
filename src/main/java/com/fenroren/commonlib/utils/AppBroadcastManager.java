/*
 * Wraps broadcast registration, unregistration and sending around the application context returned
 * by ContextUtils.getApp(). Register and unregister failures are printed and swallowed, so callers
 * never see them. Sending does not catch anything.
 */
package com.fenroren.commonlib.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 广播辅助类，包括注册、取消注册和发送
 */
public class AppBroadcastManager {


    private AppBroadcastManager(){}

    public static void register(BroadcastReceiver receiver, String... actions){
        IntentFilter filter = new IntentFilter();
        // With no actions passed, the filter has no actions and the receiver matches nothing.
        for (String action : actions) {
            filter.addAction(action);
        }
        register(receiver, filter);
    }


    public static void register(BroadcastReceiver receiver, IntentFilter intentFilter) {
        try{
            ContextUtils.getApp().registerReceiver(receiver, intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void unregister(BroadcastReceiver receiver){
        if (receiver == null) {
            return;
        }
        try{
            // Unregistering a receiver that was never registered makes the platform throw an
            // IllegalArgumentException, which is printed and dropped here.
            ContextUtils.getApp().unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void sendBroadcast(String action){
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }


    public static void sendBroadcast(String action, Intent intent){
        // Any action already set on the intent is overwritten by the given one.
        intent.setAction(action);
        sendBroadcast(intent);
    }

    public static void sendBroadcast(Intent intent){
        ContextUtils.getApp().sendBroadcast(intent);
    }

}

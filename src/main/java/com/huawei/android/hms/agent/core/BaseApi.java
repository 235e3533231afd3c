package com.huawei.android.hms.agent.core;

import android.content.Intent;

/**
 * 子接口的基类
 * 
 */
public interface BaseApi {
    /**
     * HMS+账号的onActivityResult的处理方法
     * 
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}

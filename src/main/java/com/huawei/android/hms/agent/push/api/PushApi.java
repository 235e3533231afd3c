package com.huawei.android.hms.agent.push.api;

import android.content.Context;

import com.huawei.android.hms.agent.core.ApiCallback;
import com.huawei.android.hms.agent.core.BaseApi;
import com.huawei.android.hms.agent.core.CommonCallback;

/**
 * Push的接口类<br>
 * 提供获取token、注销token、开关通知消息等接口<br>
 */
public interface PushApi extends BaseApi {
    /**
     * 供外部使用的接口的实例
     */
    PushApi INST = new PushApiImpl();

    /**
     * 配置token接口使用的appId
     * 
     * @param appId 应用的appid
     */
    void config(String appId);

    /**
     * 人为控制token获取方式
     * 
     * @param context Context
     * @param enable true：sdk自动获取Token，false为手动获取Token
     */
    void setAutoInitEnabled(Context context, boolean enable);

    /**
     * 获取token
     * 
     * @param context Context
     * @param callback 获取token的结果回调
     */
    void getToken(Context context, CommonCallback<String> callback);

    /**
     * 注销token接口
     * 
     * @param context Context
     * @param callback 注销token的接口回调
     */
    void deleteToken(Context context, CommonCallback<Void> callback);

    /**
     * 打开或关闭通知消息开关
     * 
     * @param context Context
     * @param enable true为打开，false为关闭
     * @param callback 结果回调
     */
    void enableReceiveNotifyMsg(Context context, boolean enable, ApiCallback<Void> callback);
}

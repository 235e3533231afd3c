package com.fenroren.commonlib.muduleservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.muduleservice.baby.BabyMusicHttpModel;

/**
 * 类描述：宝宝专区模块服务接口
 *
 */
public interface BabyZoneModuleService extends IProvider {

    /**
     * 跳转宝宝专区
     *
     * @param activity
     */
    void jumpBabyZone(Activity activity);

    /**
     * 跳转到指定的宝宝专区
     *
     * @param activity
     * @param babyID
     */
    void jumpBabyZone(Activity activity, long babyID, long userID);

    /**
     * 通知宝宝专区头部信息更新
     *
     * @param babyID
     */
    void callBabyZoneHeaderZenModeInfoUpdate(long babyID);

    /**
     * 获取宝宝音乐列表
     *
     * @param lifeCycle
     * @param babyId
     * @param lastId
     * @param pageSize
     * @param onDataResultCallback
     */
    void getBabyMusicList(CoLifeCycle lifeCycle, long babyId, long lastId, int pageSize, OnDataResultCallback<BabyMusicHttpModel> onDataResultCallback);

    interface OnDataResultCallback<T> {

        void onSuccess(T data);

        /**
         * Failures arrive as a RuntimeException rather than a status code, so callers read the
         * cause from the exception.
         */
        void onFail(RuntimeException runtimeException);

    }

}

package com.fenroren.commonlib.muduleservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述：闹钟音乐模块服务接口
 *
 */
public interface AlarmMusicModuleService extends IProvider {

    /**
     * 获取闹钟提醒音量
     *
     * @return
     */
    float getAlarmMusicVolume();

    /**
     * 设置闹钟提醒音量
     *
     * @param volume
     */
    void setAlarmMusicVolume(float volume);

    /**
     * 去选择闹钟提醒音乐
     *
     * @param activity
     * @param func_id1
     * @param func_type1
     * @param func_id2
     * @param func_type2
     * @param isReadRaw1
     * @param requestCode 需要回传使用parseSelectMusicResult方法解析该值
     */
    void goSelectMusic(Activity activity, long id,
                       int func_id1, int func_type1, int tab, String tabName,
                       int func_id2, int func_type2, boolean isReadRaw1, int requestCode);

    /**
     * 去查看闹钟提醒音乐
     *
     * @param activity
     * @param func_id1
     * @param func_type1
     * @param func_id2
     * @param func_type2
     * @param func_id3
     * @param isReadRaw1
     * @param requestCode 需要回传使用parseSelectMusicResult方法解析该值
     */
    void goShowMusic(Activity activity, long id,
                     int func_id1, int func_type1, int tab, String tabName,
                     int func_id2, int func_type2,
                     int func_id3,
                     boolean isReadRaw1,
                     int requestCode);

    /**
     * 解析选择的音乐结果
     *
     * @param musicInfo
     * @return null失败
     */
    MusicInfoModel parseSelectMusicResult(String musicInfo);


}

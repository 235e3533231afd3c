/*
 * Adjusts the music service's global Wi-Fi and mobile quality settings after a settings update,
 * picks the quality to play a list of cells at, and maps audio effect codes to display labels.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.utils.NetWorkUtils;

import java.util.List;

public class MusicConfigUtils {

    /**
     * 更新配置信息
     * preparing:系统设置更新中
     * boot:是否开机
     * auto:是否切换
     * offline:是否下载处理
     */
    public static void updateMusicQualityConfig(boolean boot, boolean auto, boolean preparing, boolean offline) {
        if (preparing) {   //系统设置更新没有完成
            return;
        }
        // At boot with the sound setting on, each network's level 2 is lowered to 1 separately and
        // lower levels stay; with it off both are reset to 0.
        if (boot) {
            if (UserInfoRepository.instance().getIsSound()) {//用户开启了高清时，2 档音质降为 1 档
                if (2 ==
                        CoMusicServiceConnection.getInstance().getGlobalMobileQualitySetting()) {
                    CoMusicServiceConnection.getInstance().getController().globalMobileQualitySetting(1);
                }
                if (2 ==
                        CoMusicServiceConnection.getInstance().getGlobalWifiQualitySetting()) {
                    CoMusicServiceConnection.getInstance().getController().globalWifiQualitySetting(1);

                }
            } else {//其余情况都设为普通音质
                CoMusicServiceConnection.getInstance().getController().globalWifiQualitySetting(0);
                CoMusicServiceConnection.getInstance().getController().globalMobileQualitySetting(0);
            }
        } else {
            // Outside boot, only an auto switch without offline content resets both settings to 0;
            // with auto false nothing changes.
            if (auto) {
                // 有一键下载内容，不更改原来设置的音质
                if (offline) {
                    return;
                }
                else {
                    CoMusicServiceConnection.getInstance().getController().globalWifiQualitySetting(0);
                    CoMusicServiceConnection.getInstance().getController().globalMobileQualitySetting(0);
                }
            }
        }
    }

    /**
     * Starts from the global setting for the current network, where type 2 reads the mobile
     * setting and any other type the Wi-Fi one, then raises it to the highest cell quality.
     * Example: Wi-Fi setting 1 and cell qualities [0, 2] give 2; an empty list returns the
     * setting.
     */
    public static int getMusicQuality(List<CellMetadata> list) {
        int defaultQuality;

        ConnectivityManager connectivityManager = (ConnectivityManager) ContextUtils.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int networkType = NetWorkUtils.queryNetWorkType(connectivityManager);
        if (networkType == 2) {
            defaultQuality = CoMusicServiceConnection.getInstance().getGlobalMobileQualitySetting();
        } else {
            defaultQuality = CoMusicServiceConnection.getInstance().getGlobalWifiQualitySetting();
        }
        if (ListUtils.isNotEmpty(list)) {
            for (CellMetadata cellMetadata : list) {
                if (cellMetadata.getQuality() > defaultQuality) {
                    defaultQuality = cellMetadata.getQuality();
                }
            }
        }

        return defaultQuality;

    }

    /**
     * Effect 0 is labelled by atmosphere 1 to 3; any other atmosphere breaks out to the default
     * label, as does an unknown effect.
     */
    public static String getAudioEffectText(int audioEffect, int atmosphere) {
        switch (audioEffect) {
            case 0:
                switch (atmosphere) {
                    case 1:
                        return "静谧山谷";
                    case 2:
                        return "云上树屋";
                    case 3:
                        return "隐秘石窟";
                }
                break;
            case 1:
                return "随机现声";
            case 2:
                return "左右闪动";
            case 3:
                return "律动折返";
            case 4:
                return "360°环绕";
            case 5:
                return "全景空间";
        }
        return "音效选择";
    }
}

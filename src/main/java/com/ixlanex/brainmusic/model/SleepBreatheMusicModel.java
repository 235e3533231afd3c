/*
 * Holds a breathing-sound URL with an interval and an etag string. It maps the URL to a local file
 * path under StressConfig.AUDIO_ROOT_PATH() and checks whether that file exists. isExist depends
 * on getRealPath, so both follow the same empty-URL rule.
 */
package com.ixlanex.brainmusic.model;

import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.config.StressConfig;

public class SleepBreatheMusicModel {
    private String cadence_url;//配置呼吸音
    private String cadence_interval;
    private String cadence_url_etag;



    public String getCadence_url() {
        return cadence_url;
    }

    public void setCadence_url(String cadence_url) {
        this.cadence_url = cadence_url;
    }

    public String getCadence_interval() {
        return cadence_interval;
    }

    public void setCadence_interval(String cadence_interval) {
        this.cadence_interval = cadence_interval;
    }

    public String getCadence_url_etag() {
        return cadence_url_etag;
    }

    public void setCadence_url_etag(String cadence_url_etag) {
        this.cadence_url_etag = cadence_url_etag;
    }

    /**
     * @description 获得本地存储文件路径
    */
    public  String getRealPath(){
        // An empty URL gives "" instead of a path, so no file name is derived from missing input.
        if (StringUtils.isEmpty(getCadence_url())) {
            return  "";
        }
        // The file name comes only from the URL through Utils.url2FileName. The interval and etag
        // do not affect the path, so a changed file behind the same URL maps to the same local
        // path.
        String  path=StressConfig.AUDIO_ROOT_PATH()+ Utils.url2FileName(getCadence_url());
        return  path;
    }

    /**
     * @description 判定呼吸音文件是否存在
     */
    public boolean isExist(){
        // When the URL is empty, this checks the path "", so the result then depends on how
        // SDUtils.pathIsExist treats an empty path.
        boolean  isExist= SDUtils.pathIsExist(getRealPath());
       return isExist;
    }

}

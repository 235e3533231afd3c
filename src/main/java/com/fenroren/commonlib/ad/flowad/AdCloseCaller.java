package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;

/**
 * Desc:  广告关闭“调用者”
 */
public interface AdCloseCaller {

    /**
     * 广告关闭的调用者
     *
     * @param devRenderAdModel 用于渲染广告的参数
     * @return 是否成功移除数据
     */
    boolean requestCloseAd(DevRenderAdModel devRenderAdModel);

}

package com.zenvitor.xinchao.zenmode.api;

import com.fenroren.commonlib.service.CoCall;
import com.zenvitor.xinchao.zenmode.bean.BabyZenSceneInfo;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The scene lists of the immersive ("zen") mode and of the baby animation mode.
 */
public interface ZenApi {

    /**
     * One page of immersive scenes; an empty page ends the paging.
     */
    @GET("newborn/zen/scenes")
    CoCall<List<ZenModeItem>> getZenModeList(@Query("page") int page, @Query("category_id") int categoryId);

    /**
     * One page of baby animations.
     */
    @GET("newborn/baby/animations")
    CoCall<BabyZenSceneInfo> getBabyZenModeList(@Query("page") int page);

    /**
     * One baby animation: name, intro, colours and art.
     */
    @GET("newborn/baby/animations/detail")
    CoCall<ZenModeItem> getBabyZenModeDetail(@Query("animation_id") int animationId);
}

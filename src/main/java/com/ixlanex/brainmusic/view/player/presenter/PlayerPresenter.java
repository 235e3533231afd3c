/*
 * Requests player-page data through the CoHttp layer and passes results to caller-supplied
 * callbacks. Each request is tied to the CoLifeCycle the caller passes in. getPlayResource names a
 * cache entry after the resource type and id but ignores cached data. It then reduces the returned
 * list to its first element, turning an empty list or a null first element into onFail with code
 * -1. Every callback is null-checked, so passing null simply discards the result.
 */
package com.ixlanex.brainmusic.view.player.presenter;

import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.PlayResource;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ListUtils;
import com.ixlanex.brainmusic.view.player.api.PlayerAdApi;
import com.ixlanex.brainmusic.view.player.model.PlayerAdModel;

import java.util.List;

public class PlayerPresenter {

    private PlayerPresenter() {
    }

    /**
     * Not a singleton: each call allocates a new instance, which holds no fields.
     */
    public static PlayerPresenter get() {
        return new PlayerPresenter();
    }

    /**
     * 获取播放页广告
     */
    public void getPlayerAd(CoLifeCycle lifeCycle, OnGetPlayerAdCallback callback) {
        CoHttp.api(PlayerAdApi.class).getPlayerAd().call(lifeCycle, new SimpleCallBack<PlayerAdModel>() {
            @Override
            public void onSuccess(PlayerAdModel data) {
                // The base handlers run before forwarding, so SimpleCallBack's default behaviour
                // still applies here, whereas the getPlayResource handlers do not call super.
                super.onSuccess(data);
                if (callback != null) callback.onPlayerAd(data);
            }

            @Override
            public void onError(CoApiError error) {
                super.onError(error);
                if (callback != null) callback.onFail(error);
            }
        });
    }

    public void getPlayResource(CoLifeCycle lifeCycle, String resourceType, int resourceId, OnGetPlayResourceCallback callback) {
        // The key joins type and id, for example type "album" with id 12 gives
        // "play_resource_album-12", so each type/id pair gets its own cache entry.
        CoHttp.api(CommonApi.class).playResource(resourceType, resourceId)
                .cache("play_resource_" + resourceType + "-" + resourceId)
                .call(lifeCycle, new SimpleCallBack<List<PlayResource>>() {
                    @Override
                    public void onSuccess(List<PlayResource> data) {
                        callbackPlayResourceSuccess(data, callback);
                    }

                    @Override
                    public void onError(CoApiError error) {
                        if (callback != null) callback.onFail(error);
                    }

                    // Cached data is dropped, so the caller only ever sees the network result or
                    // the error.
                    @Override
                    public void onCache(List<PlayResource> data) {
                        //不处理
                    }
                });
    }

    private void callbackPlayResourceSuccess(List<PlayResource> data, OnGetPlayResourceCallback callback) {
        if (ListUtils.isEmpty(data)) {
            if (callback != null) callback.onFail(new CoApiError(-1, "数据为空"));
            return;
        }

        // Only the first entry is used; any later entries in the list are ignored.
        PlayResource item = data.get(0);

        // A list such as [null] passes the emptiness check above, so this second check reports the
        // same -1 error instead of handing a null item on.
        if (item == null) {
            if (callback != null) callback.onFail(new CoApiError(-1, "数据为空"));
            return;
        }

        if (callback != null) callback.onPlayResource(item);
    }

    public interface OnGetPlayResourceCallback {
        void onPlayResource(PlayResource localPlayResource);

        void onFail(CoApiError error);
    }

    /**
     * 播放页广告
     */
    public interface OnGetPlayerAdCallback {
        void onPlayerAd(PlayerAdModel playerAdModel);

        void onFail(CoApiError error);
    }

}

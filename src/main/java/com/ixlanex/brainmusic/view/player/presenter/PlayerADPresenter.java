/*
 * Issues two network requests through CoHttp and turns their outcomes into the small callback
 * interfaces declared at the bottom. Instances hold no state, and get() builds a fresh one on each
 * call. Both requests are tied to the given CoLifeCycle, and each callback is optional and checked
 * for null before use.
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

public class PlayerADPresenter {

    public static PlayerADPresenter get() {
        return new PlayerADPresenter();
    }

    private PlayerADPresenter() {
    }

    public void getPlayerAd(CoLifeCycle lifeCycle, OnGetPlayerAdCallback callback) {
        // The base callback runs first, then the ad model or the error is forwarded.
        CoHttp.api(PlayerAdApi.class).getPlayerAd()
                .call(lifeCycle, new SimpleCallBack<PlayerAdModel>() {
                    @Override
                    public void onSuccess(PlayerAdModel bean) {
                        super.onSuccess(bean);
                        if (callback != null) callback.onPlayerAd(bean);
                    }

                    @Override
                    public void onError(CoApiError error) {
                        super.onError(error);
                        if (callback != null) callback.onFail(error);
                    }
                });
    }

    public void getPlayResource(CoLifeCycle lifeCycle, final String ids, int type, final OnGetPlayResourceCallback callback) {
        // Responses are cached under a key built from ids and type; for example, ids "5" and type
        // 2 give "play_resource_5-2".
        CoHttp.api(CommonApi.class).playResource(ids, type)
                .cache("play_resource_" + ids + "-" + type)
                .call(lifeCycle, new SimpleCallBack<List<PlayResource>>() {

                    @Override
                    public void onSuccess(List<PlayResource> bean) {
                        callbackPlayResourceSuccess(bean, callback);
                    }

                    // The empty override drops cached results instead of passing them to the
                    // callback.
                    @Override
                    public void onCache(List<PlayResource> bean) {
                    }

                    @Override
                    public void onError(CoApiError error) {
                        if (callback != null) callback.onFail(error);
                    }
                });
    }

    /**
     * An empty list and a null first element both end in onFail with code -1; otherwise only the
     * first resource is delivered.
     */
    private void callbackPlayResourceSuccess(List<PlayResource> data, OnGetPlayResourceCallback callback) {
        if (ListUtils.isEmpty(data)) {
            if (callback != null)
                callback.onFail(new CoApiError(-1, "数据为空"));
            return;
        }
        PlayResource bean = data.get(0);
        if (bean == null) {
            if (callback != null)
                callback.onFail(new CoApiError(-1, "数据为空"));
            return;
        }

        if (callback != null)
            callback.onPlayResource(bean);
    }

    /**
     * Receives the first resource of a play-resource request, or the error.
     */
    public interface OnGetPlayResourceCallback {
        void onPlayResource(PlayResource playResource);

        void onFail(CoApiError error);
    }

    public interface OnGetPlayerAdCallback {
        void onPlayerAd(PlayerAdModel model);

        void onFail(CoApiError error);
    }
}

/*
 * Syncs the logged-in user's favourites between the local FavouriteRepository and the server. sync
 * uploads local favourites at most once an hour, tracked by a SYNC_STIME timestamp in the app
 * preferences. reset replaces the local favourites with the server's list and refreshes that
 * timestamp, so the next sync waits a full hour.
 */
package com.ixlanex.brainmusic.utils;

import com.fenroren.commonlib.api.MineApi;
import com.fenroren.commonlib.bean.FavouriteInfo;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CommonUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class LikeSyncUtil {

    /**
     * One hour in milliseconds, 3,600,000.
     */
    final static long SYFTIME = 1000 * 60 * 60;

    public static void sync() {
        if (!UserInfoRepository.instance().isLogin()) return;

        long current = System.currentTimeMillis();
        // With no stored time the default 0 makes the gap huge, so the first sync always uploads.
        long timeCurrent = current - BaseApplicationLike.getInstance().sp.getLong("SYNC_STIME", 0);

        // Because of the absolute value, a stored time an hour or more in the future also triggers
        // an upload, e.g. stored 10:00 and now 09:00 gives -3,600,000.
        if (Math.abs(timeCurrent) >= SYFTIME) {
            // The timestamp is written before the upload and the result code is ignored, so a
            // failed upload still waits an hour.
            BaseApplicationLike.getInstance().sp.edit().putLong("SYNC_STIME", current).apply();
            FavouriteRepository.getInstance().uploadToService((code)->{

            });
        }

    }
    public static void reset(final int userId) {
        // Non-positive user ids are skipped.
        if (userId <= 0) return;
        CoHttp.api(MineApi.class).likes(0)
                .asyncCallBack(true)
                .call(new SimpleCallBack<FavouriteInfo>() {
                    @Override
                    public void onStart() {
                        FavouriteRepository.getInstance().notifyStart();
                    }

                    @Override
                    public void onSuccess(FavouriteInfo data) {
                        // Local favourites are cleared before the insert, so an empty server list
                        // leaves the local store empty.
                        FavouriteRepository.getInstance().deleteAll();
                        if (data != null && CommonUtils.isNotEmpty(data.getItem_list())) {
                            FavouriteRepository.getInstance().insertFavourListFromServer(data.getItem_list(), userId);
                        }
                        BaseApplicationLike.getInstance().sp.edit().putLong("SYNC_STIME", System.currentTimeMillis()).apply();
                    }

                    @Override
                    public void onError(CoApiError error) {
                        super.onError(error);

                    }
                });
    }

}

/*
 * After login, refreshes the user's local data from the server. Each start while logged in opens
 * the default Realm, starts the sleep-report sync with it and requests the favourites list. The
 * sleep-report callbacks close the Realm on success or error, and the playlist sync starts only
 * after the favourites reply succeeds.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fenroren.commonlib.api.MineApi;
import com.fenroren.commonlib.bean.FavouriteInfo;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CommonUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.utils.OnSyncListener;
import com.ixlanex.brainmusic.utils.sync.SynPlayListUtils;
import com.ixlanex.brainmusic.utils.sync.SyncSleepReportUtils;

import io.realm.Realm;

public class LoginSyncIntentService extends Service {

	@Override
	public int onStartCommand (Intent intent, int flags, int startId) {
		//如果在登陆状态，则同步用户的数据设置
		if (UserInfoRepository.instance().isLogin()) {
			// The Realm is opened here and closed only in syncSleepReport's callbacks, so the
			// instance outlives this call.
			syncAllUserConfig(Realm.getDefaultInstance());
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void syncAllUserConfig(Realm realm){
		syncSleepReport(realm);
		//同步收藏单曲
		syncFavourites();
	}

	private void syncFavourites(){
		// On success, all local favourites are deleted before the server list is inserted with the
		// current user id, so an empty reply leaves none.
		CoHttp.api(MineApi.class).likes(0L)
				.asyncCallBack(true)
				.call(new SimpleCallBack<FavouriteInfo>() {
					@Override
					public void onSuccess(FavouriteInfo favouriteInfo) {
						// 清空原来的收藏数据
						FavouriteRepository.getInstance().deleteAll();
						// 存入新的收藏数据
						if(favouriteInfo != null && CommonUtils.isNotEmpty(favouriteInfo.getItem_list())){
							FavouriteRepository.getInstance().insertFavourListFromServer(favouriteInfo.getItem_list(), UserInfoRepository.instance().getUserId());
						}
						SynPlayListUtils.startSync();
					}

					@Override
					public void onError(CoApiError e) {
						super.onError(e);
					}
				});
	}

	private void syncSleepReport(final Realm realm){
		SyncSleepReportUtils.startSync(this, new OnSyncListener() {
			@Override
			public void onSuccess() {
				// Completion is announced on the Otto bus before the Realm is closed.
				OttoBus.getInstance().post("syncSleepReportComplete");
				realm.close();
			}

			@Override
			public void onError() {
				realm.close();
			}
		}, realm);
	}
}

/*
 * Uploads the sleep monitor's error log in the background. On start it checks whether the log
 * holds records newer than the last successful upload, fetches an upload token from the server,
 * zips the log and sends it with the Qiniu UploadManager. isRun keeps a second start from
 * launching a parallel upload, and each step rechecks that the sleep monitor is not running, so
 * the upload is abandoned if monitoring starts meanwhile.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.sleepmonitor.SleepMonitor;
import com.fenroren.sleepmonitor.monitor.MonitorErrorLog;
import com.priteza.fenroren.library.model.FileUploadToken;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.utils.FenroRenFileUtils;
import com.ixlanex.brainmusic.utils.SPHelper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LogUploadService extends Service {
	public LogUploadService() {}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * This flag is set before the worker starts and cleared when it finishes; it is volatile
	 * because the io thread writes it and the main thread reads it.
	 */
	volatile boolean isRun;

	@Override
	public int onStartCommand (Intent intent, int flags, int startId) {
		if (isMonitorRun() || isRun) {
			return super.onStartCommand(intent, flags, startId);
		}
		else {
			isRun = true;
			Observable.create(new Observable.OnSubscribe < Boolean > () {
				@Override
				public void call (Subscriber < ? super Boolean > subscriber) {
					long lastRecordTime = MonitorErrorLog.lastRecordTime();
					SPHelper spHelper = new SPHelper(LogUploadService.this, "sleepconfig");
					// A record time of zero means nothing is logged; a time not after the stored
					// loguploadtime means the log was already sent.
					if (lastRecordTime > 0 && lastRecordTime > spHelper.getLong("loguploadtime") && !isMonitorRun()) {
						FileUploadToken uploadToken = uploadToken("slmnt");
						if (uploadToken != null && !StringUtils.isEmpty(uploadToken.getFilename()) && !StringUtils.isEmpty(uploadToken.getUpToken()) && !isMonitorRun()) {
							File zipFile = FenroRenFileUtils.generateMonitorLogZip(userIdLog());
							// This time is taken before the upload starts and is stored only if
							// the upload succeeds, after which the local log is cleaned up.
							long currentTimeMillis = System.currentTimeMillis();
							if (zipFile != null && !isMonitorRun()) {
								UploadManager uploadManager = new UploadManager();
								ResponseInfo responseInfo = uploadManager.syncPut(zipFile, uploadToken.getFilename(), uploadToken.getUpToken(), null);
								if (responseInfo.isOK()) {
									new SPHelper(LogUploadService.this, "sleepconfig").putLong("loguploadtime", currentTimeMillis);
									MonitorErrorLog.syncCleanUp();
								}
							}

						}
					}
					// This point is reached when the pass ends without an exception, including
					// when the upload is skipped, so the service stops itself after one pass.
					isRun = false;
					stopSelf();
				}
			}).subscribeOn(Schedulers.io()).subscribe();

			return super.onStartCommand(intent, flags, startId);
		}

	}

	private static boolean isMonitorRun(){
		return SleepMonitor.getInstance().isRuning();
	}

	/**
	 * Asks the release server for a token for the given folder; the JsonResult data is
	 * re-serialized so it can be parsed as FileUploadToken. Returns null on an empty response or
	 * an IO or JSON failure.
	 */
	private FileUploadToken uploadToken(String folder){
		Map<String, String> headMap = new HashMap<>();
		headMap.put("ver", "1");
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("a", "a");
		paramsMap.put("folder",folder);
		String url = FenroRenConfig.getReleaseServer(this) + "user/log/uploadToken";
		try {
			String result = HttpUtils.getByMap(this, url, paramsMap, headMap);
			if(result != null && result.length() > 0){
				JsonResult jsonResult = JSON.parseObject(result, JsonResult.class);
				String jsonString = JSON.toJSONString(jsonResult.getData());
				return JSON.parseObject(jsonString, FileUploadToken.class);
			}
		} catch (IOException | JSONException e) {
		}
		return null;
	}

	/**
	 * Returns userId:<id> for the logged-in member, or null when reading the member throws.
	 */
	private String userIdLog(){
		try {
			int id = BaseApplicationLike.getInstance().getMember().getId();
			return "userId:"+id;
		} catch (Exception e) {}
		return null;
	}

	public static void startMe(Context context){
		// onStartCommand checks the same condition; this check skips the service start altogether.
		if(isMonitorRun())
			return;
		context.startService(new Intent(context, LogUploadService.class));
	}
}

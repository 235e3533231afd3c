/*
 * Decides when to show a hi-res audition dialog for noise playback and requests a trial grant from
 * the server. Playback state and metadata events from the music service connection are debounced
 * through a handler. Each settled event compares the playing item's cell IDs with the statically
 * recorded IDs set by setRequestIDs. It then either shows the dialog at once on a mismatch or,
 * while playing, runs the grant check. The grant check gates on login, VIP, a stored next flag and
 * a half-hour cooldown, then probes each ID's qualities one request at a time before asking for
 * the grant, and results reach the UI only through the registered HiResAuditionCallBack.
 */
package com.fenroren.commonlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.HResGrant;
import com.fenroren.commonlib.bean.NoiseQuality;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.bean.CountDownInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HiResAuthenticationManager {

    private volatile static HiResAuthenticationManager sInstance;

    /**
     * Static, so the flag is shared by every instance and survives release(); it gates both
     * ID-mismatch checks.
     */
    private static boolean isUseHiRes = false;

    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    private static final long HALF_HOUR = 30 * 60 * 1000;

    /**
     * IDs recorded by setRequestIDs; static, so they outlive release(), and copy-on-write so the
     * loop in equalCurrentIDs iterates a snapshot while another call clears and refills the list.
     */
    private static final CopyOnWriteArrayList<Integer> currentIDs = new CopyOnWriteArrayList<>();

    /**
     * The only path by which dialogs are requested; while null, results are dropped.
     */
    private HiResAuditionCallBack hiResAuditionCallBack;

    private MediaMetadata mMediaMetadata;

    /**
     * Used by the handler: shows the dialog in audition mode only when the grant request succeeded
     * and the grant was given; every other result is ignored.
     */
    private ResultCallback<Boolean> resultCallback = (isSuccess, data) -> {
        if (isSuccess && data && hiResAuditionCallBack != null) {
            hiResAuditionCallBack.showHResDialog(true);
        }
    };

    /**
     * Last state seen by the playback listener; the handler reads it to decide whether a grant
     * check may run.
     */
    private PlaybackState mPlaybackState;

    /**
     * Uses the looper of the thread that constructs the instance, so checks run on that thread.
     */
    private final Handler mHiResAuthHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A mismatch with the recorded IDs shows the non-audition dialog even when paused;
            // only a match while playing leads to the server checks.
            if (checkShowOpenVipForHiRes(mMediaMetadata)) {
                if (hiResAuditionCallBack != null) {
                    hiResAuditionCallBack.showHResDialog(false);
                }
            } else if (mPlaybackState != null && mPlaybackState.isPlaying()) {
                checkIsGrantForHRes(mMediaMetadata, resultCallback);
            }
        }
    };

    /**
     * Both events store the latest value and restart a 300 ms timer, so a burst of changes
     * produces one check using the last state and metadata together.
     */
    private final PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState playbackState) {
            HiResAuthenticationManager.this.mPlaybackState = playbackState;
            // Clearing first drops any pending check, so only the last event within 300 ms is
            // evaluated.
            mHiResAuthHandler.removeCallbacksAndMessages(null);
            mHiResAuthHandler.sendEmptyMessageDelayed(1, 300);
        }

        @Override
        public void onMetadataChanged(MediaMetadata mediaMetadata) {
            HiResAuthenticationManager.this.mMediaMetadata = mediaMetadata;
            mHiResAuthHandler.removeCallbacksAndMessages(null);
            mHiResAuthHandler.sendEmptyMessageDelayed(1, 300);
        }

        @Override
        public void onCountDownChanged(CountDownInfo countDownInfo) {

        }
    };

    /**
     * Registers for playback events for the life of the singleton. release() unregisters and
     * clears sInstance, so getInstance() afterwards builds a new, registered instance.
     */
    private HiResAuthenticationManager() {
        CoMusicServiceConnection.getInstance().addListener(playbackCallback);
    }

    /**
     * Stops pending checks and the listener, then clears the singleton only if it is still this
     * instance, so releasing a stale instance cannot discard a newer one; the static recorded IDs
     * and isUseHiRes are left as they are.
     */
    public void release() {
        mHiResAuthHandler.removeCallbacksAndMessages(null);
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
        synchronized (HiResAuthenticationManager.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }


    /**
     * Double-checked locking; sInstance is volatile so another thread cannot see a partly built
     * instance.
     */
    public static HiResAuthenticationManager getInstance() {
        if (sInstance == null) {
            synchronized (HiResAuthenticationManager.class) {
                if (sInstance == null) {
                    sInstance = new HiResAuthenticationManager();
                }
            }
        }
        return sInstance;
    }

    public void setIsUseHiRes(boolean isUseHiRes) {
        HiResAuthenticationManager.isUseHiRes = isUseHiRes;
    }

    /**
     * Same rule as the MediaMetadata overload but for a media item, skipping null cells; the item
     * is dereferenced without a check, so callers must pass a non-null one.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean checkShowOpenVipForHiRes(CoMediaItem coMediaItem) {

        if (isUseHiRes) {
            List<Integer> currentIds = new ArrayList<>();
            if (ListUtils.isNotEmpty(coMediaItem.getCellMediaItems())) {
                for (CellMediaItem cellMediaItem : coMediaItem.getCellMediaItems()) {
                    if (cellMediaItem != null) {
                        currentIds.add((int) cellMediaItem.getId());
                    }
                }
            }
            return !equalCurrentIDs(currentIds);
        }
        return false;
    }

    /**
     * True when hi-res use is on and the given cell IDs fail to cover every recorded ID; since
     * equalCurrentIDs reports false for an empty record, it is also true whenever nothing is
     * recorded yet, and false with hi-res off or null metadata.
     */
    public boolean checkShowOpenVipForHiRes(MediaMetadata mediaMetadata) {
        if (isUseHiRes && mediaMetadata != null) {
            List<Integer> currentIds = new ArrayList<>();
            if (ListUtils.isNotEmpty(mediaMetadata.getCellMetadataList())) {
                for (CellMetadata cellMetadata : mediaMetadata.getCellMetadataList()) {
                    currentIds.add((int) cellMetadata.getId());
                }
            }
            return !equalCurrentIDs(currentIds);
        }
        return false;
    }

    /**
     * Records the metadata's cell IDs unless the check above reports a mismatch, in which case the
     * non-audition dialog is shown and the old record kept; with hi-res on and nothing recorded
     * the check reports a mismatch, so an empty record is filled only while hi-res use is off.
     */
    public void setRequestIDs(MediaMetadata mediaMetadata) {
        if (mediaMetadata == null) {
            return;
        }
        if (checkShowOpenVipForHiRes(mediaMetadata)) {
            if (hiResAuditionCallBack != null) {
                hiResAuditionCallBack.showHResDialog(false);
            }
            return;
        }
        // Clear then refill: the record is replaced, not merged.
        currentIDs.clear();
        if (ListUtils.isNotEmpty(mediaMetadata.getCellMetadataList())) {
            for (CellMetadata cellMetadata : mediaMetadata.getCellMetadataList()) {
                currentIDs.add((int) cellMetadata.getId());
            }
        }
    }

    /**
     * Media-item counterpart of the overload above; null cells are skipped.
     */
    public void setRequestIDs(CoMediaItem coMediaItem) {
        if (coMediaItem == null) {
            return;
        }
        //集子与当前记录的 ID 不一致时直接提示弹层
        if (checkShowOpenVipForHiRes(coMediaItem)) {
            if (hiResAuditionCallBack != null) {
                hiResAuditionCallBack.showHResDialog(false);
            }
            return;
        }
        currentIDs.clear();

        if (ListUtils.isNotEmpty(coMediaItem.getCellMediaItems())) {
            for (CellMediaItem cellMediaItem : coMediaItem.getCellMediaItems()) {
                if (cellMediaItem != null) {
                    currentIDs.add((int) cellMediaItem.getId());
                }
            }
        }
    }

    /**
     * True only when the record is non-empty and every recorded ID appears in ids; extra IDs are
     * allowed. Example: record [5, 9] with ids [9, 5, 12] gives true, with ids [5] gives false,
     * and an empty record gives false for any ids.
     */
    private boolean equalCurrentIDs(List<Integer> ids) {
        if (ListUtils.isEmpty(currentIDs)) {
            return false;
        }
        for (int id : currentIDs) {
            boolean flag = false;
            for (int currentID : ids) {
                if (id == currentID) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only white-noise metadata proceeds; for anything else, including null, the callback is never
     * called.
     */
    public void checkIsGrantForHRes(final MediaMetadata mediaMetadata, final ResultCallback<Boolean> callback) {
        if (mediaMetadata == null) {
            return;
        }
        if (mediaMetadata.isWhiteNoise()) {
            List<Integer> currentIds = new ArrayList<>();
            if (ListUtils.isNotEmpty(mediaMetadata.getCellMetadataList())) {
                for (CellMetadata cellMetadata : mediaMetadata.getCellMetadataList()) {
                    currentIds.add((int) cellMetadata.getId());
                }
            }
            checkIsGrantForHRes(currentIds, callback);
        }
    }


    /**
     * Gates in order: logged in, not VIP, ids covering the record, stored next flag, then
     * cooldown, each failure reporting (false, false); passing them all starts the quality probe,
     * and only an ID with hi-res quality leads to the grant request.
     */
    public void checkIsGrantForHRes(final List<Integer> ids, final ResultCallback<Boolean> callback) {
        if (!UserInfoRepository.instance().isLogin() || UserInfoRepository.instance().isVip() || !equalCurrentIDs(ids)) {
            if (callback != null) {
                callback.onResult(false, false);
            }
            return;
        }
        SPHelper spHelper = new SPHelper("noise.try.out.file");
        // Stored per user id and defaulting to true, so a user with no stored value passes; each
        // successful grant response rewrites it.
        if (!spHelper.getBol("noise.try.out.next" + UserInfoRepository.instance().getUserId(), true)) {
            if (callback != null) {
                callback.onResult(false, false);
            }
            return;
        }
        Log.d("TAG", "checkIsGrantForHRes: 1");

        // -1 when no grant was stored. Granted at T and checked at T + 10 min, T + 1,800,000 is at
        // least now, so it stops; with -1 the sum is 1,799,999, far below any current epoch time,
        // so it passes.
        long tryOutTime = spHelper.getLong("noise.try.out.time" + UserInfoRepository.instance().getUserId(), -1);
        if (tryOutTime + HALF_HOUR >= System.currentTimeMillis()) {
            if (callback != null) {
                callback.onResult(false, false);
            }
            return;
        }
        Log.d("TAG", "checkIsGrantForHRes: 2");

        // authHiRes always reports success, so data alone says whether some ID has quality type 2.
        authHiRes(ids, (isSuccess, data) -> {
            Log.d("TAG", "authHiRes isSuccess: " + isSuccess + "/data:" + data);
            if (isSuccess && data) {
                // IDs joined with commas, e.g. [3, 17] becomes "3,17".
                final String funcIDWithIDs = getFuncIDWithIDs(ids);

                CoHttp.api(CommonApi.class)
                        .grantAudition(FuncTypeUtils.FUNC_TYPE_NOISE, funcIDWithIDs)
                        .call(new CoCallBack<HResGrant>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(HResGrant hResGrant) {
                                Log.d("TAG", "onSuccess: " + JsonConvert.toJsonString(hResGrant));
                                SPHelper spHelper1 = new SPHelper("noise.try.out.file");
                                // The cooldown time is stored only when granted, but the next flag
                                // on every success, so a false isNext blocks later checks for this
                                // user.
                                if (hResGrant.isGrant()) {
                                    spHelper1.putLongCommit("noise.try.out.time" + UserInfoRepository.instance().getUserId()
                                            , System.currentTimeMillis());
                                }
                                spHelper1.putBolCommit("noise.try.out.next" + UserInfoRepository.instance().getUserId()
                                        , hResGrant.isNext());
                                if (callback != null) {
                                    callback.onResult(true, hResGrant.isGrant());
                                }
                            }

                            @Override
                            public void onCache(HResGrant hResGrant) {

                            }

                            @Override
                            public void onError(CoApiError error) {
                                Log.d("TAG", "onError: " + error.comsg);
                                // A failed grant request reports (false, false), so the dialog
                                // stays hidden.
                                if (callback != null) {
                                    callback.onResult(false, false);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // No ID had hi-res quality: the check finished but nothing was granted.
                if (callback != null) {
                    callback.onResult(true, false);
                }
            }
        });
    }

    /**
     * Wraps the probe so its answer arrives as a ResultCallback whose isSuccess is always true.
     */
    private void authHiRes(List<Integer> ids, ResultCallback<Boolean> callback) {
        requestNoiseQuality(0, ids, isHRes -> {
            if (callback != null) {
                callback.onResult(true, isHRes);
            }
        });
    }

    /**
     * Probes ids one at a time from position: the first response listing quality type 2 ends with
     * true, a response without it or an error moves to the next ID, and running past the end gives
     * false. Example: ids [4, 7] where 4 errors and 7 lists type 2 makes two requests and reports
     * true.
     */
    private void requestNoiseQuality(final int position, final List<Integer> ids, final HResQualityCallBack hResQualityCallBack) {
        if (ids.size() <= position) {
            if (hResQualityCallBack != null) {
                hResQualityCallBack.onHRes(false);
            }
            return;
        }
        CoHttp.api(CommonApi.class)
                .getNoiseQualities(FuncTypeUtils.FUNC_TYPE_NOISE, ids.get(position))
                .call(new CoCallBack<List<NoiseQuality>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<NoiseQuality> noiseQualities) {
                        boolean flag = false;
                        if (ListUtils.isNotEmpty(noiseQualities)) {
                            for (NoiseQuality noiseQuality : noiseQualities) {
                                if (noiseQuality.getQuality_type() == 2) {
                                    flag = true;
                                    break;
                                }
                            }
                        }
                        if (flag) {
                            if (hResQualityCallBack != null) {
                                hResQualityCallBack.onHRes(true);
                            }
                        } else {
                            requestNoiseQuality(position + 1, ids, hResQualityCallBack);
                        }
                    }

                    @Override
                    public void onCache(List<NoiseQuality> noiseQualities) {

                    }

                    @Override
                    public void onError(CoApiError error) {
                        requestNoiseQuality(position + 1, ids, hResQualityCallBack);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private interface HResQualityCallBack {
        void onHRes(boolean isHRes);
    }

    /**
     * Joins IDs with commas and removes the trailing one: [3, 17, 42] gives "3,17,42"; an empty
     * list gives an empty string.
     */
    private static String getFuncIDWithIDs(List<Integer> ids) {
        if (ListUtils.isNotEmpty(ids)) {
            StringBuilder builder = new StringBuilder();
            for (int id : ids) {
                builder.append(id);
                builder.append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
        return "";
    }

    /**
     * Replaces any earlier callback; null stops dialog requests.
     */
    public void setHiResAuditionCallBack(HiResAuditionCallBack hiResAuditionCallBack) {
        this.hiResAuditionCallBack = hiResAuditionCallBack;
    }

    /**
     * isAudition is true after a granted trial and false for an ID mismatch.
     */
    public interface HiResAuditionCallBack {
        void showHResDialog(boolean isAudition);
    }

}

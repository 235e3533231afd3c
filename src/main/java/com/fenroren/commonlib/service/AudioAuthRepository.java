/*
 * Caches per-audio playback metadata in the local database, keyed by func_id and func_type, and
 * decides when it may be handed out. insertAsync upserts fresh MusicMeta entries as accepted for
 * the current user, then marks rows of products reported as not authed as refused. query returns a
 * row without checks. queryByUserInfo returns it only for download use, or when the stored user
 * matches and access is still accepted.
 */
package com.fenroren.commonlib.service;

import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.db.AuthPlayModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.AuthPlayDao;
import com.fenroren.commonlib.utils.CommonUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public class AudioAuthRepository {

    /**
     * Created lazily on the first getInstance call. The constructor opens the DAO from CoDataBase,
     * so the database must be available by then.
     */
    private static AudioAuthRepository sInstance;
    private AuthPlayDao authPlayDao;

    private AudioAuthRepository() {
        authPlayDao = CoDataBase.getInstance().authPlayDao();
    }

    public static AudioAuthRepository getInstance() {
        if (sInstance == null) {
            synchronized (AudioAuthRepository.class) {
                if (sInstance == null) {
                    sInstance = new AudioAuthRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns cached metadata with no user or accept check, or null when no row exists. The DAO
     * takes the id before the type, the reverse of this method's parameters.
     */
    public MusicMeta query(int func_type, long func_id) {
        AuthPlayModel playModel = authPlayDao.query(func_id, func_type);
        if (playModel == null) {
            return null;
        }
        MusicMeta musicMeta = new MusicMeta();
        musicMeta.setFunc_type(playModel.getFunc_type());
        musicMeta.setFunc_id((int) playModel.getFunc_id());
        musicMeta.setMusic_url(playModel.getMusic_url());
        musicMeta.setEtag(playModel.getEtag());
        musicMeta.setMusic_url_m4a(playModel.getMusic_url_m4a());
        musicMeta.setM4a_etag(playModel.getM4a_etag());
        musicMeta.setSecret(playModel.getSecret());
        musicMeta.setCurver(playModel.getCurver());
        musicMeta.setPrepare_breath(playModel.getPrepare_breath());
        musicMeta.setPrepare_cadence(playModel.getPrepare_cadence());
        return musicMeta;
    }

    /**
     * When onlyDown is true, any cached row is returned. Otherwise the row must belong to userId
     * and have accept above 0. A row written for user 42 with accept 1 gives metadata to 42 and
     * null to 7, and once revoked to accept 0 it gives null to 42 too.
     */
    public MusicMeta queryByUserInfo(int func_type, long func_id, long userId, boolean onlyDown) {
        AuthPlayModel playModel = authPlayDao.query(func_id, func_type);
        if (playModel == null) {
            return null;
        }
        if (onlyDown) {
            return trasform(playModel);
        }
        if (playModel.getLast_userId() == userId && playModel.getAccept() > 0) {
            return trasform(playModel);
        }
        return null;
    }


    /**
     * Null entries in needUpdates are skipped. authedListPurchase must be non-null with no null
     * elements, because it is iterated and dereferenced directly.
     */
    public void insertAsync(PayProduct[] authedListPurchase, List<MusicMeta> needUpdates) {
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                if (CommonUtils.isNotEmpty(needUpdates)) {
                    for (MusicMeta musicMeta : needUpdates) {
                        if (musicMeta == null) {
                            continue;
                        }
                        AuthPlayModel playModel = authPlayDao.query(musicMeta.getFunc_id(), musicMeta.getFunc_type());
                        // Upsert: an existing row for the same id and type is overwritten in
                        // place. Otherwise a new row is created with only its keys set before the
                        // shared copy below.
                        boolean insert = false;
                        if (playModel == null) {
                            insert = true;
                            playModel = new AuthPlayModel();
                            playModel.setFunc_id(musicMeta.getFunc_id());
                            playModel.setFunc_type(musicMeta.getFunc_type());
                        }
                        playModel.setCache_time(System.currentTimeMillis());
                        playModel.setMusic_url(musicMeta.getMusic_url());
                        playModel.setEtag(musicMeta.getEtag());
                        playModel.setMusic_url_m4a(musicMeta.getMusic_url_m4a());
                        playModel.setM4a_etag(musicMeta.getM4a_etag());
                        playModel.setSecret(musicMeta.getSecret());
                        playModel.setCurver(musicMeta.getCurver());
                        playModel.setPrepare_breath(musicMeta.getPrepare_breath());
                        playModel.setPrepare_cadence(musicMeta.getPrepare_cadence());
                        // The owner comes from UserInfoRepository when this runs, not from a
                        // parameter.
                        playModel.setLast_userId(UserInfoRepository.instance().getUserId());
                        playModel.setAccept(1);
                        if (insert) {
                            authPlayDao.insert(playModel);
                        } else {
                            authPlayDao.update(playModel);
                        }
                    }
                }
                // Runs after the upserts, so a product both refreshed above and reported as not
                // authed ends with accept 0. Only existing rows are revoked, and no row is created
                // for an unknown product.
                for (PayProduct product : authedListPurchase) {
                    if (!product.isAuthed()) {
                        AuthPlayModel playModel = authPlayDao.query(product.getFunc_id(), product.getFunc_type());
                        if (playModel != null) {
                            playModel.setLast_userId(UserInfoRepository.instance().getUserId());
                            playModel.setAccept(0);
                            authPlayDao.update(playModel);
                        }
                    }
                }
            }
        });

    }


    /**
     * Same copy as query. cache_time, last_userId and accept stay in the row and are not exposed.
     */
    private static MusicMeta trasform(AuthPlayModel playModel) {
        MusicMeta musicMeta = new MusicMeta();
        musicMeta.setFunc_type(playModel.getFunc_type());
        musicMeta.setFunc_id((int) playModel.getFunc_id());
        musicMeta.setMusic_url(playModel.getMusic_url());
        musicMeta.setEtag(playModel.getEtag());
        musicMeta.setMusic_url_m4a(playModel.getMusic_url_m4a());
        musicMeta.setM4a_etag(playModel.getM4a_etag());
        musicMeta.setSecret(playModel.getSecret());
        musicMeta.setCurver(playModel.getCurver());
        musicMeta.setPrepare_breath(playModel.getPrepare_breath());
        musicMeta.setPrepare_cadence(playModel.getPrepare_cadence());
        return musicMeta;
    }

}

/*
 * Bridges this screen's play requests to the shared music service. It turns each service callback
 * or on-demand query into a PlayerStateChangeResult for every registered listener. A play request
 * first builds an AudioBean, either from a fetched recommendation (type 5) or straight from the
 * request model. It may then pass through the audition or payment check before the service is told
 * to play. The last metadata and playback state are cached in fields, because each service
 * callback carries only one of the two halves. bindMusicService must be called for callbacks to
 * arrive, and destroy detaches them again.
 */
package com.fenroren.combinealbum.detail.util.player;

import android.content.Context;

import com.fenroren.combinealbum.api.CombineAlbumApi;
import com.fenroren.combinealbum.bean.AutrRmdInfo;
import com.fenroren.combinealbum.detail.util.player.base.CombineAlbumPlayerPlayAPIModel;
import com.fenroren.combinealbum.detail.util.player.base.PlayerStateChangeResult;
import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CommonUtils;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;
import com.priteza.libmusic.model.AudioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局播放器代理
 * 如果调用方拥有UI,需要自行更新状态
 */
public class GlobalMusicPlayer {

    /**
     * Used only as the host for the audition or payment prompt in AudioAuthHelper.
     */
    private Context mContext;
    /**
     * Remark of the last play request that this instance actually sent to the service, attached to
     * every result it reports. A request refused by the audition check leaves the previous value.
     */
    private String remark;

    public GlobalMusicPlayer(Context context) {
        mContext = context;
    }

    /**
     * Latest non-null metadata and playback state. Each callback refreshes one of them and reuses
     * the cached other one.
     */
    private MediaMetadata mMediaMetadata;
    private PlaybackState mPlaybackState;

    /**
     * Builds a state result with error code 0 and sends it to every listener. Non-null arguments
     * are cached first, even when the method then returns early.
     */
    private void updatePlayerView(MediaMetadata metadata, PlaybackState playbackState) {
        if (metadata != null) mMediaMetadata = metadata;
        if (playbackState != null) mPlaybackState = playbackState;
        // The check is on the arguments, not on the cache, so a state callback that arrives before
        // any metadata is cached is stored but not reported.
        if (metadata == null || playbackState == null) return;
        if (mMediaMetadata.getCellMetadataList() == null) return;

        int type = mMediaMetadata.getFuncType();
        int id1 = 0;
        int id2 = 0;
        int id3 = 0;

        // Copies the ids of at most the first three cells, cast to int; missing slots stay 0.
        // Because list2CoMediaItems skips zero ids, a request with ids (12, 0, 7) comes back here
        // as id1=12, id2=7, id3=0.
        for (int i = 0; i < mMediaMetadata.getCellMetadataList().size(); i++) {
            switch (i) {
                case 0:
                    id1 = (int) mMediaMetadata.getCellMetadataList().get(0).getId();
                    break;
                case 1:
                    id2 = (int) mMediaMetadata.getCellMetadataList().get(1).getId();
                    break;
                case 2:
                    id3 = (int) mMediaMetadata.getCellMetadataList().get(2).getId();
                    break;
            }
        }

        // The media id is the module id written by list2CoMediaItems. A non-numeric id is logged
        // and reported as album 0.
        int albumId = 0;
        try {
            albumId = Integer.parseInt(mMediaMetadata.getMediaId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The type goes into all three type slots. The state is 1 when playing, 2 while loading,
        // and 4 for anything else.
        PlayerStateChangeResult playerStateChangeResult = new PlayerStateChangeResult(
                albumId,
                remark,
                mMediaMetadata.getTitle(),
                id1,
                id2,
                id3,
                type,
                type,
                type,
                getPlayState(mMediaMetadata, mPlaybackState) ? 1 : (mPlaybackState.getState() == PlaybackState.STATE_LOADING ? 2 : 4),
                0);
        for (PlayerStateChangeListener listener : mPlayerStateChangeListeners) {
            listener.onMusicStateChange(playerStateChangeResult);
        }
    }

    /**
     * Same as updatePlayerView but reports error code 32, the code LocalPlayer answers with an
     * audition prompt. It is called when the audition check here refuses playback, so listeners
     * see the current state with that error.
     */
    private void updatePlayerViewWithError(MediaMetadata metadata, PlaybackState playbackState) {
        if (metadata != null) mMediaMetadata = metadata;
        if (playbackState != null) mPlaybackState = playbackState;
        if (metadata == null || playbackState == null) return;
        if (mMediaMetadata.getCellMetadataList() == null) return;
        int type = mMediaMetadata.getFuncType();
        int id1 = 0;
        int id2 = 0;
        int id3 = 0;

        for (int i = 0; i < mMediaMetadata.getCellMetadataList().size(); i++) {
            switch (i) {
                case 0:
                    id1 = (int) mMediaMetadata.getCellMetadataList().get(0).getId();
                    break;
                case 1:
                    id2 = (int) mMediaMetadata.getCellMetadataList().get(1).getId();
                    break;
                case 2:
                    id3 = (int) mMediaMetadata.getCellMetadataList().get(2).getId();
                    break;
            }
        }

        int albumId = 0;
        try {
            albumId = Integer.parseInt(mMediaMetadata.getMediaId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlayerStateChangeResult playerStateChangeResult = new PlayerStateChangeResult(
                albumId,
                remark,
                mMediaMetadata.getTitle(),
                id1,
                id2,
                id3,
                type,
                type,
                type,
                getPlayState(mMediaMetadata, mPlaybackState) ? 1 : (mPlaybackState.getState() == PlaybackState.STATE_LOADING ? 2 : 4),
                32);
        for (PlayerStateChangeListener listener : mPlayerStateChangeListeners) {
            listener.onMusicStateChange(playerStateChangeResult);
        }
    }

    /**
     * For white noise or func type 0, the cells play independently, so the track counts as playing
     * if any cell id is playing. Otherwise the overall playing flag decides. It expects a non-null
     * cell list, which both callers check first.
     */
    private boolean getPlayState(MediaMetadata metadata, PlaybackState playbackState) {
        boolean result = false;
        if (metadata.isWhiteNoise() || metadata.getFuncType() == 0) {
            for (CellMetadata cellMetadata : metadata.getCellMetadataList()) {
                result = result || playbackState.isPlayingById(cellMetadata.getId());
            }
        } else {
            result = playbackState.isPlaying();
        }
        return result;
    }

    /**
     * Pulls the service's current metadata and state and reports them at once, so a new listener
     * need not wait for the next callback.
     */
    public void requestMusicPlayState() {
        updatePlayerView(CoMusicServiceConnection.getInstance().getNowPlaying(), CoMusicServiceConnection.getInstance().getPlaybackState());
    }

    /**
     * Detaches from the service and drops all listeners. Callbacks that arrive after this point
     * reach nobody.
     */
    public void destroy() {
        unBindMusicService();
        mPlayerStateChangeListeners.clear();
    }

    /**
     * Convenience overload that packs the loose arguments into a request model. The type goes into
     * func_type1.
     */
    public void playMusic(String albumPic, int funcId1, int funcId2, int funcId3, int type, String audioName, String remark, int audioId) {
        CombineAlbumPlayerPlayAPIModel model = new CombineAlbumPlayerPlayAPIModel();
        model.setFunc_id1(funcId1);
        model.setFunc_id2(funcId2);
        model.setFunc_id3(funcId3);
        model.setFunc_type1(type);
        model.setName(audioName);
        model.setRemark(remark);
        // The audio id becomes the module id, which list2CoMediaItems uses as the media id and
        // updatePlayerView parses back as the album id.
        model.setModuleId(audioId);
        playMusic(model, albumPic);
    }

    public void playMusic(final CombineAlbumPlayerPlayAPIModel apiModel, final String albumPic) {
        // A null model is ignored silently, and no listener is notified.
        if (apiModel == null) return;

        // Type 5 names a recommendation by func_id1. Its tracks are fetched first, and everything
        // after that runs asynchronously in the success callback.
        if (apiModel.getFunc_type1() == 5) {
            CoHttp.api(CombineAlbumApi.class)
                    .recommendDetail(apiModel.getFunc_id1() + "")
                    .call(new SimpleCallBack<AutrRmdInfo>() {
                        @Override
                        public void onSuccess(AutrRmdInfo data) {
                            final List<AudioBean> audioBeanList = new ArrayList<>();
                            AudioBean audioBean = new AudioBean();
                            List<MusicInfo> list = data.getRecommend_music();
                            // Despite its name, this becomes true when any fetched track has a
                            // price above 0, and that sends the request through the audition
                            // check.
                            boolean hasAllAudition = false;
                            PayProduct[] payProducts = new PayProduct[list.size()];
                            audioBean.setAlbumPic(data.getRecommend_cover_origin());
                            audioBean.setModuleType(data.getFunc_type());
                            audioBean.setModuleId(apiModel.getModuleId());
                            audioBean.setExtra(apiModel.getRemark());
                            audioBean.setName(data.getRecommend_name());
                            audioBean.setFuncType(2);
                            audioBean.setBrainPlayListTimerMinute(data.getPlay_minute());
                            // The first three tracks fill the bean's three cell slots. Pricing and
                            // PayProducts are built for every track, even past the third.
                            for (int i = 0; i < list.size(); i++) {
                                switch (i) {
                                    case 0:
                                        audioBean.setId(list.get(0).getId());
                                        audioBean.setPlay1(true);
                                        audioBean.setVip1(list.get(0).getNeedcoin() > 0);
                                        audioBean.setPrice(list.get(0).getPrice());
                                        audioBean.setVolume1(list.get(0).getMusic_volume());
                                        audioBean.setBrainName1(list.get(0).getMusicdesc());
                                        audioBean.setBrainIcon1(list.get(0).getResurl());
                                        audioBean.setBrainColor1(list.get(0).getColor_music_plus());
                                        audioBean.setOrigin_price(list.get(0).getPrice_origin());
                                        break;
                                    case 1:
                                        audioBean.setId2(list.get(1).getId());
                                        audioBean.setPlay2(true);
                                        audioBean.setVip2(list.get(1).getNeedcoin() > 0);
                                        audioBean.setPrice2(list.get(1).getPrice());
                                        audioBean.setVolume2(list.get(1).getMusic_volume());
                                        audioBean.setBrainName2(list.get(1).getMusicdesc());
                                        audioBean.setBrainIcon2(list.get(1).getResurl());
                                        audioBean.setBrainColor2(list.get(1).getColor_music_plus());
                                        audioBean.setOrigin_price2(list.get(1).getPrice_origin());
                                        break;
                                    case 2:
                                        audioBean.setId3(list.get(2).getId());
                                        audioBean.setPlay3(true);
                                        audioBean.setVip3(list.get(2).getNeedcoin() > 0);
                                        audioBean.setPrice3(list.get(2).getPrice());
                                        audioBean.setVolume3(list.get(2).getMusic_volume());
                                        audioBean.setBrainName3(list.get(2).getMusicdesc());
                                        audioBean.setBrainIcon3(list.get(2).getResurl());
                                        audioBean.setBrainColor3(list.get(2).getColor_music_plus());
                                        audioBean.setOrigin_price3(list.get(2).getPrice_origin());
                                        break;
                                }
                                // Prices are strings. For example, prices "0" and "6" make the
                                // flag true, while all "0" keeps it false.
                                hasAllAudition = CommonUtils.string2Float(list.get(i).getPrice()) > 0 || hasAllAudition;
                                payProducts[i] = new PayProduct(list.get(i).getMusicdesc(), list.get(i).getColor_music_plus(), list.get(i).getFunc_type(), list.get(i).getFunc_id(), list.get(i).getPrice(), list.get(i).getPrice_origin());
                                payProducts[i].setMusic_volume(list.get(i).getMusic_volume());
                                payProducts[i].setModule(6);
                            }
                            audioBeanList.add(audioBean);

                            // VIP users, or a list with no priced track, skip the audition prompt
                            // and play the combined noise queue directly.
                            if (UserInfoRepository.instance().isVip() || hasAllAudition == false) {//自动播放
                                remark = apiModel.getRemark();
                                CoMusicServiceConnection.getInstance().getController().play(new QueueInfo("queue.combine.noise", 0, 0), list2CoMediaItems(audioBeanList), 0);
                                return;
                            }

                            // Otherwise playback waits for the audition check. A result of 0 or
                            // below reports the cached state with error 32 instead of playing.
                            AudioAuthHelper.authAudition(mContext, audioBean.getName(), audioBean.getAlbumPic(), new AudioAuthHelper.Listener() {
                                @Override
                                public void auth(int authResult, String authLabel, List<MusicMeta> trackAuthedCopy) {
                                    if (authResult <= 0) {
                                        updatePlayerViewWithError(mMediaMetadata, mPlaybackState);
                                        return;
                                    }
                                    // The remark is set only just before playing, so a refused
                                    // request does not overwrite it.
                                    remark = apiModel.getRemark();
                                    CoMusicServiceConnection.getInstance().getController().play(new QueueInfo("queue.combine.noise", 0, 0), list2CoMediaItems(audioBeanList), 0);
                                }
                            }, payProducts);
                        }
                    });
            return;
        }


        // Non-recommendation requests play the model's ids directly as a single bean, using the
        // voice queue.
        AudioBean audioBean = createAudioBean(apiModel, albumPic);
        final List<AudioBean> audioBeanList = new ArrayList<>();
        audioBeanList.add(audioBean);

        PayProduct[] payProducts = new PayProduct[1];
        payProducts[0] = new PayProduct(audioBean.getName(), audioBean.getFuncType(), audioBean.getId(),
                audioBean.getPrice(), audioBean.getOrigin_price());
        payProducts[0].setMusic_volume(1.f);
        // Module 4 marks a type-2 request with only the first id set. Multi-id or other-type
        // requests keep the PayProduct default.
        if (audioBean.getId() > 0
                && audioBean.getId2() == 0
                && audioBean.getId3() == 0
                && audioBean.getFuncType() == 2) {
            payProducts[0].setModule(4);
        }
        // This path has no VIP shortcut: every such request goes through the audition check before
        // playing.
        AudioAuthHelper.authAudition(mContext, audioBean.getName(), audioBean.getAlbumPic(), new AudioAuthHelper.Listener() {
            @Override
            public void auth(int authResult, String authLabel, List<MusicMeta> trackAuthedCopy) {
                if (authResult <= 0) {
                    updatePlayerViewWithError(mMediaMetadata, mPlaybackState);
                    return;
                }
                remark = apiModel.getRemark();
                CoMusicServiceConnection.getInstance().getController().play(new QueueInfo("queue.combine.voice", 0, 0), list2CoMediaItems(audioBeanList), 0);
            }
        }, payProducts);
    }

    /**
     * Listener list kept in registration order. Registering again is ignored because of the
     * contains check.
     */
    private final List<PlayerStateChangeListener> mPlayerStateChangeListeners = new ArrayList<>();

    public void registerPlayerStateChangeListener(PlayerStateChangeListener listener) {
        if (!mPlayerStateChangeListeners.contains(listener)) {
            mPlayerStateChangeListeners.add(listener);
        }
    }

    public void unRegisterPlayerStateChangeListener(PlayerStateChangeListener listener) {
        mPlayerStateChangeListeners.remove(listener);
    }


    public void pauseMusic() {
        CoMusicServiceConnection.getInstance().getController().pause();
    }

    /**
     * Each callback carries only one half, so it is combined with the cached other half before
     * reporting.
     */
    private final PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            updatePlayerView(mMediaMetadata, state);
        }

        @Override
        public void onMetadataChanged(MediaMetadata mediaItem) {
            updatePlayerView(mediaItem, mPlaybackState);
        }
    };

    /**
     * Must be called for state changes to reach listeners. Calling it twice adds the same callback
     * object to the service again.
     */
    public void bindMusicService() {
        CoMusicServiceConnection.getInstance().addListener(playbackCallback);
    }

    public void unBindMusicService() {
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
    }


    /**
     * Copies only the ids, type, name, remark, cover and module id. Per-cell names, icons,
     * colours, prices and VIP flags keep AudioBean's defaults.
     */
    private AudioBean createAudioBean(CombineAlbumPlayerPlayAPIModel apiModel, String albumPic) {
        AudioBean audioBean = new AudioBean();
        audioBean.setId(apiModel.getFunc_id1());
        audioBean.setId2(apiModel.getFunc_id2());
        audioBean.setId3(apiModel.getFunc_id3());
        audioBean.setFuncType(apiModel.getFunc_type1());
        audioBean.setName(apiModel.getName());
        audioBean.setExtra(apiModel.getRemark());
        audioBean.setAlbumPic(albumPic);
        audioBean.setModuleId(apiModel.getModuleId());
        return audioBean;
    }


    /**
     * One media item per bean, with one cell per non-zero id. Cell order follows slots 1 to 3 with
     * the gaps removed.
     */
    private ArrayList<CoMediaItem> list2CoMediaItems(List<AudioBean> list) {
        ArrayList<CoMediaItem> result = new ArrayList<>();
        for (AudioBean bean : list) {
            CoMediaItem.Builder coMediaItemBuilder = new CoMediaItem.Builder();

            // The module id as a string becomes the media id that updatePlayerView reads back as
            // the album id.
            coMediaItemBuilder.mediaId(String.valueOf(bean.getModuleId()));
            coMediaItemBuilder.title(bean.getName());
            coMediaItemBuilder.funcType(bean.getFuncType());
            coMediaItemBuilder.author(bean.getAuthor());
            coMediaItemBuilder.subTitle(bean.getDescription());
            coMediaItemBuilder.cover(bean.getAlbumPic());

            if (bean.getId() > 0) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(bean.getId());
                cellBuilder.setType(bean.getFuncType());
                cellBuilder.setTitle(bean.getBrainName1());
                cellBuilder.setImg(bean.getBrainIcon1());
                cellBuilder.setColor(bean.getBrainColor1());
                cellBuilder.setVip(bean.isVip1());
                coMediaItemBuilder.addItem(cellBuilder.build());
            }

            if (bean.getId2() > 0) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(bean.getId2());
                cellBuilder.setType(bean.getFuncType());
                cellBuilder.setTitle(bean.getBrainName2());
                cellBuilder.setImg(bean.getBrainIcon2());
                cellBuilder.setColor(bean.getBrainColor2());
                cellBuilder.setVip(bean.isVip2());
                coMediaItemBuilder.addItem(cellBuilder.build());
            }
            if (bean.getId3() > 0) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(bean.getId3());
                cellBuilder.setType(bean.getFuncType());
                cellBuilder.setTitle(bean.getBrainName3());
                cellBuilder.setImg(bean.getBrainIcon3());
                cellBuilder.setColor(bean.getBrainColor3());
                cellBuilder.setVip(bean.isVip3());
                coMediaItemBuilder.addItem(cellBuilder.build());
            }
            result.add(coMediaItemBuilder.build());
        }

        return result;
    }

}

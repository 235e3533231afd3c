/*
 * Backs a grid list for picking a track: it previews tracks, marks the chosen row and hands the
 * choice back to the host activity as JSON. The arguments bundle seeds a requested selection, and
 * conver turns it into selectID when a matching row binds. Normal previews go through playMusic
 * and a CoPlayer, which reports load progress to rows and play state to a PlayStatusCallBack and
 * the PlayStateListener. Audition previews go through requestAuditionInfoAndPlay: fetch, download,
 * then a looping ExoPlayer. onDestroy releases both kinds of player, and mDestroyed keeps a late
 * download from starting playback.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.AuditionBean;
import com.fenroren.commonlib.bean.BaseSelectMusic;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.zenvitor.xinchao.selectmusicmodule.alarm.MusicMsgModel;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.zenvitor.xinchao.selectmusicmodule.listener.SelectMusicPlayStateListener;
import com.priteza.audition.AuditionDownloader;
import com.priteza.audition.AuditionManager;
import com.priteza.exoplayer.AitripDataSourceFactory;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.model.CoPlayState;
import com.priteza.player.CoPlayer;
import com.ixlanex.brainmusic.utils.Sinnger;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the row binding, data loading, tab name and optionally getTab; this class adds
 * selection state, preview playback and result building on top of BaseListFragment.
 */
public abstract class MusicBaseFragment<T extends BaseSelectMusic, K extends BaseViewHolder> extends BaseListFragment<T, K> implements SelectMusicPlayStateListener {

    /**
     * Id of the row shown as selected; -1000 means none. conver sets it and reset clears it.
     */
    protected int selectID = -1000;
    /**
     * Id of a row that should be shown once, consumed by getShowMusicID; -1000 means nothing
     * pending.
     */
    protected int showMusicID = -1000;
    /**
     * Created lazily by the first playMusic call, reused after that, and released in onDestroy.
     */
    protected CoPlayer mCoPlayer;
    /**
     * True after playMusicSuccess and false after either pause method.
     */
    protected boolean isPlay;

    public static final int REQUEST_LOGIN = 6609;
    public final static int REQUEST_ADD_LOCAL_MUSIC = 6610;


    /**
     * Argument keys read by setArguments; a caller building the bundle must use these exact
     * strings.
     */
    public final static String SELECT_MUSIC_EXTRA = "select.music.extra";
    public final static String SELECT_MUSIC_ID = "select.music.id";
    public final static String SELECT_SHOW_MUSIC_ID = "select.show.music.id";
    public final static String SELECT_MUSIC_FUNC_ID = "select.music.func.id";
    public final static String SELECT_MUSIC_FUNC_TYPE = "select.music.func.type";
    public final static String SELECT_MUSIC_SCENE = "select.music.scene";
    public final static String IS_FORCE_DARK = "is.force.dark";
    public final static String IS_ALARM_CHANNEL = "is.alarm.channel";

    /**
     * Chooses the stream type that playMusic passes to CoPlayer.
     */
    protected boolean isAlarmChannel = false;

    protected boolean isForeDark;
    public static final String DETAIL_TAG = "music_detail";

    /**
     * The requested selection from the arguments. conver sets musicID, musicFuncID and
     * musicFuncType to -1 once a row matches them.
     */
    protected String musicExtra;
    protected int musicID;
    protected int musicFuncID;
    protected int musicFuncType;
    protected int musicScene;


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Adds 16dp of horizontal padding on both sides of the grid, on top of the spacing from
        // itemDecoration.
        mRecyclerView.setPadding(ConverUtils.dp2px(16), 0, ConverUtils.dp2px(16), 0);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null bundle leaves every field at its default. With a non-null bundle, a missing int
        // key reads as 0 and a missing string as null, so showMusicID becomes 0 rather than -1000.
        if (args == null) return;
        musicExtra = args.getString(SELECT_MUSIC_EXTRA);
        musicID = args.getInt(SELECT_MUSIC_ID);
        showMusicID = args.getInt(SELECT_SHOW_MUSIC_ID);
        musicFuncID = args.getInt(SELECT_MUSIC_FUNC_ID);
        musicFuncType = args.getInt(SELECT_MUSIC_FUNC_TYPE);
        musicScene = args.getInt(SELECT_MUSIC_SCENE);
        isAlarmChannel = args.getBoolean(IS_ALARM_CHANNEL);
        // Stores the forced-dark flag and passes it on in a single step.
        setForceDark(isForeDark = args.getBoolean(IS_FORCE_DARK));
    }

    @Override
    protected void conver(int position, T item, K helper) {
        super.conver(position, item, helper);
        // A row matches only when id, func id and func type all equal the requested values. For
        // example, with arguments 5/7/1, binding a row (5, 7, 1) sets selectID to 5.
        if (musicID == item.getId() && musicFuncID == item.getFunc_id() && musicFuncType == item.getFunc_type()) {
            selectID = item.getId();
            // Setting the three requested values to -1 makes the match fire only once, so later
            // rebinds cannot move the selection back after the user picks another row.
            musicID = -1;
            musicFuncID = -1;
            musicFuncType = -1;
        }
    }

    // Returns the pending show id once, then clears it when it matches the item.
    public int getShowMusicID(T t) {
        // Example: showMusicID is 9. For an item with id 9 this returns 9 and the next call
        // returns -1000. For an item with id 4 it returns 9 and leaves 9 pending.
        int currentShowMusicID = showMusicID;
        if (currentShowMusicID == t.getId()) {
            showMusicID = -1000;
        }
        return currentShowMusicID;
    }

    private PlayStateListener mPlayStateListener;

    /**
     * The listener is optional; every call to it below is null-checked.
     */
    public void setPlayStateListener(PlayStateListener listener) {
        this.mPlayStateListener = listener;
    }

    public void refreshDefaultItem() {
        if (mPlayStateListener != null) mPlayStateListener.selectDefault();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Uses four columns on a fold device and two otherwise. itemDecoration repeats the same
        // test, so the two counts must stay equal.
        return new GridLayoutManager(getContext(), ExtensionCommon.isFoldDevice(getActivity()) ? 4 : 2);
    }

    @Override
    protected RecyclerView.ItemDecoration itemDecoration() {
        return new GridSpaceItemDecoration(ExtensionCommon.isFoldDevice(getActivity()) ? 4 : 2,
                0, ConverUtils.dp2px(8));
    }


    /**
     * Host-side hooks: refreshDefaultItem calls selectDefault, selectMusic calls resetOtherSelect,
     * pauseAll calls onlyPause and playMusicSuccess calls isPlaying.
     */
    public interface PlayStateListener {
        void selectDefault();

        /**
         * 选择其他自己的时候。
         */
        void resetOtherSelect();

        /**
         * 仅仅暂停播放，不重置。
         */
        void onlyPause();

        /**
         * 正常播放
         */
        void isPlaying();
    }

    /**
     * The player's load-progress callback reaches here. Rows are matched by comparing the bean's
     * uuid with the row id as a string, which is the uuid musicMsgModel2AudioBean sets.
     */
    public void loadMusicProgress(AudioBean audio, int p) {
        for (int i = 0; i < getListData().size(); i++) {
            // The uuid must be non-null, since equals is called on it. If no row matches, nothing
            // happens.
            if (audio.getUuid().equals(String.valueOf(getListData().get(i).getId()))) {
                // Passes the percentage as a payload, so only the first matching row gets a
                // partial rebind.
                getmAdapter().notifyItemChanged(i, p);
                return;
            }
        }
    }

    /**
     * Called when playback reports error code 32 and no PlayStatusCallBack was given. It builds
     * the products to offer and opens the audition flow with the track name and album picture.
     */
    public void authenticationFailed(AudioBean audioBean) {
        PayProduct[] payProducts;
        if (audioBean.isBrain()) {
            // A layered bean yields one product per layer, each with its own id, price, original
            // price, name, colour and volume.
            payProducts = new PayProduct[3];
            for (int i = 0; i < 3; i++) {
                switch (i) {
                    case 0:
                        payProducts[i] = new PayProduct(audioBean.getBrainName1(), audioBean.getBrainColor1(), audioBean.getFuncType(), audioBean.id, audioBean.getPrice(), audioBean.getOrigin_price());
                        payProducts[i].setMusic_volume(audioBean.volume1);
                        break;
                    case 1:
                        payProducts[i] = new PayProduct(audioBean.getBrainName2(), audioBean.getBrainColor2(), audioBean.getFuncType(), audioBean.id2, audioBean.getPrice2(), audioBean.getOrigin_price2());
                        payProducts[i].setMusic_volume(audioBean.volume2);
                        break;
                    case 2:
                        payProducts[i] = new PayProduct(audioBean.getBrainName3(), audioBean.getBrainColor3(), audioBean.getFuncType(), audioBean.id3, audioBean.getPrice3(), audioBean.getOrigin_price3());
                        payProducts[i].setMusic_volume(audioBean.volume3);
                        break;
                }
            }
            // When only the first layer has an id (id > 0, id2 == 0, id3 == 0), the first product
            // gets module 4.
            if (audioBean.id > 0 && audioBean.getId2() == 0 && audioBean.getId3() == 0) {
                payProducts[0].setModule(4);
            }
        } else {
            payProducts = new PayProduct[1];
            // A single track yields one product at full volume.
            payProducts[0] = new PayProduct(audioBean.getName(), audioBean.getFuncType(), audioBean.getId(), audioBean.getPrice(), audioBean.getOrigin_price());
            payProducts[0].setMusic_volume(1.0f);
        }
        AudioAuthHelper.authAudition(getContext(), audioBean.getName(), audioBean.getAlbumPic(), new AudioAuthHelper.Listener() {
            @Override
            public void auth(int result, String message, List<MusicMeta> musicMetaList) {

            }
        }, payProducts);
    }

    public void playMusicSuccess() {
        if (mPlayStateListener != null) mPlayStateListener.isPlaying();
        isPlay = true;
    }

    /**
     * Rebinds all rows, converts the bean to a result and sets the activity result to RESULT_OK.
     */
    public void selectMusic(AudioBean audio, int id, int funcId, int funcType) {
        getmAdapter().notifyDataSetChanged();
        SelectMusicResult result = audioBean2SelectMusicResult(audio);
        // These three overrides win over the func type that audioBean2SelectMusicResult may set
        // from the module type.
        result.setFunc_type(funcType);
        result.setFunc_id(funcId);
        result.setId(id);
        result.setTabName(getTabName());
        result.setTab(getTab());
        if (getActivity() != null) {
            // The result is stored as fastjson text under the intent extra
            // "resultSelectAlarmMusicJsonStr" in the activity's own intent, which setResult then
            // carries back. Without an activity, no result is set, but the listener is still told.
            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent().putExtra("resultSelectAlarmMusicJsonStr", JSON.toJSONString(result)));
        }
        if (mPlayStateListener != null) mPlayStateListener.resetOtherSelect();
    }

    /**
     * Default tab index copied into the result; subclasses can override it.
     */
    protected int getTab() {
        return 0;
    }

    public void pauseAll() {
        if (mPlayStateListener != null) mPlayStateListener.onlyPause();
    }

    /**
     * A list of three models happens only for a layered bean, and only then is the func type taken
     * from the module type.
     */
    private SelectMusicResult audioBean2SelectMusicResult(AudioBean audioBean) {
        SelectMusicResult selectMusicResult = new SelectMusicResult();
        selectMusicResult.setName(audioBean.getName());
        selectMusicResult.setSelectMusicModels(getSelectMusicModels(audioBean));
        if (selectMusicResult.getSelectMusicModels().size() == 3) {
            selectMusicResult.setFunc_type(audioBean.getModuleType());
        }
        return selectMusicResult;
    }

    /**
     * The title is used as the name when non-empty; otherwise the music name is used.
     */
    public AudioBean musicMsgModel2AudioBean(MusicMsgModel musicMsgModel) {
        AudioBean audioBean = new AudioBean();
        if (!TextUtils.isEmpty(musicMsgModel.getTitle())) {
            audioBean.setName(musicMsgModel.getTitle());
        } else {
            audioBean.setName(musicMsgModel.getMusic_name());
        }
        audioBean.setFuncType(musicMsgModel.getFunc_type());
        // A music list of exactly three entries is read as three layers, one per index. Any other
        // size, or a null list, takes the single-track branch, which uses the model's own func id,
        // prices and cover.
        if (musicMsgModel.getMusic_list() != null && musicMsgModel.getMusic_list().size() == 3) {
            audioBean.setModuleType(musicMsgModel.getFunc_type());
            for (int i = 0; i < musicMsgModel.getMusic_list().size(); i++) {
                switch (i) {
                    case 0:
                        audioBean.setId(musicMsgModel.getMusic_list().get(0).getFunc_id());
                        // Each layer overwrites funcType, so after the loop it holds the value of
                        // the third entry.
                        audioBean.setFuncType(musicMsgModel.getMusic_list().get(0).getFunc_type());
                        audioBean.setOrigin_price(musicMsgModel.getMusic_list().get(0).getPrice_origin());
                        audioBean.setPrice(musicMsgModel.getMusic_list().get(0).getPrice());
                        audioBean.setBrainName1(musicMsgModel.getMusic_list().get(0).getMusicdesc());
                        audioBean.setBrainColor1(musicMsgModel.getMusic_list().get(0).getColor_music_plus());
                        audioBean.setBrainIcon1(musicMsgModel.getMusic_list().get(0).getResurl());
                        audioBean.setVolume1((float) musicMsgModel.getMusic_list().get(0).getMusic_volume());
                        audioBean.setVip1(musicMsgModel.getMusic_list().get(0).getNeedcoin() == 1);
                        audioBean.setPlay1(true);
                        break;
                    case 1:
                        audioBean.setId2(musicMsgModel.getMusic_list().get(1).getFunc_id());
                        audioBean.setFuncType(musicMsgModel.getMusic_list().get(1).getFunc_type());
                        audioBean.setOrigin_price2(musicMsgModel.getMusic_list().get(1).getPrice_origin());
                        audioBean.setPrice2(musicMsgModel.getMusic_list().get(1).getPrice());
                        audioBean.setBrainName2(musicMsgModel.getMusic_list().get(1).getMusicdesc());
                        audioBean.setBrainColor2(musicMsgModel.getMusic_list().get(1).getColor_music_plus());
                        audioBean.setBrainIcon2(musicMsgModel.getMusic_list().get(1).getResurl());
                        audioBean.setVolume2((float) musicMsgModel.getMusic_list().get(1).getMusic_volume());
                        audioBean.setVip2(musicMsgModel.getMusic_list().get(1).getNeedcoin() == 1);
                        audioBean.setPlay2(true);
                        break;
                    case 2:
                        audioBean.setId3(musicMsgModel.getMusic_list().get(2).getFunc_id());
                        audioBean.setFuncType(musicMsgModel.getMusic_list().get(2).getFunc_type());
                        audioBean.setOrigin_price3(musicMsgModel.getMusic_list().get(2).getPrice_origin());
                        audioBean.setPrice3(musicMsgModel.getMusic_list().get(2).getPrice());
                        audioBean.setBrainName3(musicMsgModel.getMusic_list().get(2).getMusicdesc());
                        audioBean.setBrainColor3(musicMsgModel.getMusic_list().get(2).getColor_music_plus());
                        audioBean.setBrainIcon3(musicMsgModel.getMusic_list().get(2).getResurl());
                        audioBean.setVolume3((float) musicMsgModel.getMusic_list().get(2).getMusic_volume());
                        audioBean.setVip3(musicMsgModel.getMusic_list().get(2).getNeedcoin() == 1);
                        audioBean.setPlay3(true);
                        break;
                }
            }
        } else {
            audioBean.setFuncType(musicMsgModel.getFunc_type());
            audioBean.setId(musicMsgModel.getFunc_id());
            audioBean.setOrigin_price(musicMsgModel.getPrice_origin());
            audioBean.setPrice(musicMsgModel.getPrice());
            audioBean.setAlbumPic(musicMsgModel.getRealCover());
            // Single tracks play at volume 1. Layered beans use the three volumes copied above and
            // get no album picture.
            audioBean.setVolume1(1);
        }
        // With an id of 0 and func type 12, the bean gets a fixed file path. getSelectMusicModels
        // copies that path into the single-track result.
        if (audioBean.getId() == 0 && audioBean.getFuncType() == 12) {
            audioBean.setmPath("alarm_duopule.mp3");
        }
        // The uuid is the model id as text, which loadMusicProgress compares with row ids.
        audioBean.setUuid(String.valueOf(musicMsgModel.getId()));
        return audioBean;
    }

    /**
     * Reuses one CoPlayer and pauses it first, so only one normal preview plays at a time.
     */
    protected void playMusic(AudioBean audioBean, int id, int funcId, int funcType, PlayStatusCallBack playStatusCallBack) {
        if (mCoPlayer == null) {
            mCoPlayer = new CoPlayer();
        } else {
            mCoPlayer.pause();
        }

        // An id of -100 skips playback: the callback's complete and playMusicSuccess run at once,
        // and the player stays paused.
        if (audioBean.getId() == -100) {
            if (playStatusCallBack != null) playStatusCallBack.complete();
            playMusicSuccess();
            return;
        }

        // The listeners are set on every call, so they hold this call's playStatusCallBack.
        mCoPlayer.setLoadProgressListener(new CoPlayer.OnLoadProgressListener() {
            @Override
            public void onProgress(AudioBean bean, int percent) {
                loadMusicProgress(bean, percent);
            }
        });
        mCoPlayer.setStateListener(new CoPlayer.OnStateListener() {
            @Override
            public void onStateChanged(AudioBean audioBean, CoPlayState coPlayState) {
                // State 2 only reports loading. State 3 with error 32 goes to the callback's
                // error(32) or, with no callback, to authenticationFailed for the bean in the
                // event. State 1 reports complete and marks playing.
                if (coPlayState.getState() == 2) {
                    if (playStatusCallBack != null) playStatusCallBack.loading();
                }
                if (coPlayState.getState() == 3 && coPlayState.getErrorCode() == 32) {
                    if (playStatusCallBack != null) playStatusCallBack.error(32);
                    else authenticationFailed(audioBean);
                } else if (coPlayState.getState() == 1) {
                    if (playStatusCallBack != null) playStatusCallBack.complete();
                    playMusicSuccess();
                }
            }
        });
        // The stream type is 3 for the alarm channel and 2 otherwise. Looping is turned on before
        // prepare and play.
        mCoPlayer.setAudioStreamType(isAlarmChannel ? 3 : 2);
        mCoPlayer.setLoop(true);
        mCoPlayer.prepare(audioBean);
        mCoPlayer.play();
    }

    /**
     * Per-playback callbacks. complete also fires for the -100 shortcut and when an audition
     * download finishes.
     */
    public interface PlayStatusCallBack {
        void loading();

        void error(int errorCode);

        void complete();
    }

    @Override
    public void pauseMusic() {
        // Pauses the player if one exists, clears isPlay and rebinds every row.
        if (mCoPlayer != null) mCoPlayer.pause();
        isPlay = false;
        if (getmAdapter() != null) getmAdapter().notifyDataSetChanged();
    }


    @Override
    public void onlyPauseMusic() {
        // Same steps as pauseMusic.
        if (mCoPlayer != null) mCoPlayer.pause();
        isPlay = false;
        if (getmAdapter() != null) getmAdapter().notifyDataSetChanged();
    }

    @Override
    public void reloadData() {
        loadDataList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the players are released so that a download finishing afterwards returns
        // early in playAuditionBean.
        mDestroyed = true;
        if (mCoPlayer != null) mCoPlayer.release();
        // Also stops and releases any audition ExoPlayer.
        resetSimpleExoPlayers();
    }

    /**
     * A layered bean gives three models that share its one func type, and only single-track models
     * carry a path. The list size (3 or 1) is what audioBean2SelectMusicResult tests.
     */
    private List<SelectMusicResult.SelectMusicModel> getSelectMusicModels(AudioBean audioBean) {
        List<SelectMusicResult.SelectMusicModel> selectMusicModels = new ArrayList<>();
        if (audioBean.isBrain()) {
            SelectMusicResult.SelectMusicModel selectMusicModel1 = new SelectMusicResult.SelectMusicModel();
            selectMusicModel1.setOrigin_price(audioBean.getOrigin_price());
            selectMusicModel1.setFunc_id(audioBean.getId());
            selectMusicModel1.setFunc_type(audioBean.getFuncType());
            selectMusicModel1.setIcon(audioBean.getBrainIcon1());
            selectMusicModel1.setColor(audioBean.getBrainColor1());
            selectMusicModel1.setVolume(audioBean.getVolume1());
            selectMusicModel1.setPrice(audioBean.getPrice());
            selectMusicModel1.setName(audioBean.getBrainName1());
            selectMusicModels.add(selectMusicModel1);

            SelectMusicResult.SelectMusicModel selectMusicModel2 = new SelectMusicResult.SelectMusicModel();
            selectMusicModel2.setOrigin_price(audioBean.getOrigin_price2());
            selectMusicModel2.setFunc_id(audioBean.getId2());
            selectMusicModel2.setFunc_type(audioBean.getFuncType());
            selectMusicModel2.setIcon(audioBean.getBrainIcon2());
            selectMusicModel2.setColor(audioBean.getBrainColor2());
            selectMusicModel2.setVolume(audioBean.getVolume2());
            selectMusicModel2.setPrice(audioBean.getPrice2());
            selectMusicModel2.setName(audioBean.getBrainName2());
            selectMusicModels.add(selectMusicModel2);

            SelectMusicResult.SelectMusicModel selectMusicModel3 = new SelectMusicResult.SelectMusicModel();
            selectMusicModel3.setOrigin_price(audioBean.getOrigin_price3());
            selectMusicModel3.setFunc_id(audioBean.getId3());
            selectMusicModel3.setFunc_type(audioBean.getFuncType());
            selectMusicModel3.setIcon(audioBean.getBrainIcon3());
            selectMusicModel3.setColor(audioBean.getBrainColor3());
            selectMusicModel3.setVolume(audioBean.getVolume3());
            selectMusicModel3.setPrice(audioBean.getPrice3());
            selectMusicModel3.setName(audioBean.getBrainName3());
            selectMusicModels.add(selectMusicModel3);
        } else {
            SelectMusicResult.SelectMusicModel selectMusicModel1 = new SelectMusicResult.SelectMusicModel();
            selectMusicModel1.setOrigin_price(audioBean.getOrigin_price());
            selectMusicModel1.setFunc_id(audioBean.getId());
            selectMusicModel1.setFunc_type(audioBean.getFuncType());
            selectMusicModel1.setIcon(audioBean.getAlbumPic());
            selectMusicModel1.setColor(audioBean.getBrainColor1());
            selectMusicModel1.setVolume(1);
            selectMusicModel1.setPrice(audioBean.getPrice());
            selectMusicModel1.setPath(audioBean.getmPath());
            selectMusicModel1.setName(audioBean.getName());
            selectMusicModels.add(selectMusicModel1);
        }
        return selectMusicModels;
    }

    protected void requestAuditionInfoAndPlay(int id, String sign, PlayStatusCallBack playStatusCallBack) {
        // Passes this as the owner of the request, fetches audition info for the id and sign, and
        // hands the list to AuditionManager for download.
        CoHttp.api(CommonApi.class).getAuditionInfo(id, sign).call(this, new CoCallBack<List<AuditionBean>>() {
            @Override
            public void onSuccess(List<AuditionBean> results) {
                AuditionManager.load(results, new AuditionDownloader.OnDownCompleteListener() {
                    @Override
                    public void completeTask(String path, String url) {
                        // complete is sent before the player is built, so loading UI can end at
                        // that point.
                        if (playStatusCallBack != null) playStatusCallBack.complete();
                        playAuditionBean(path, url);
                    }

                    @Override
                    public void taskError(String msg) {

                    }
                });

            }

            @Override
            public void onCache(List<AuditionBean> results) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns at once after onDestroy. Otherwise any earlier audition player is stopped and
     * released, so after this method the list holds only the new player.
     */
    private void playAuditionBean(String path, String url) {
        if (mDestroyed) return;
        if (ListUtils.isEmpty(simpleExoPlayers)) {
            simpleExoPlayers = new ArrayList<>();
        }
        resetSimpleExoPlayers();
        // The key and iv are computed from the downloaded path and passed to the data source
        // factory that reads the URL.
        String key = Sinnger.GetKeyStr(path);
        String iv = Sinnger.GetivStr(path);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(XinChaoMusicHelper.getContext()).build();

        AitripDataSourceFactory factory = new AitripDataSourceFactory(XinChaoMusicHelper.getContext(), Util.getUserAgent(XinChaoMusicHelper.getContext(), ""), bandwidthMeter, key, iv);
        ProgressiveMediaSource audioSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(url));
        // The looping source repeats the track with no end, so playback stops only through
        // resetSimpleExoPlayers.
        LoopingMediaSource loopingAudioSource = new LoopingMediaSource(audioSource);

        ExoPlayer player = new ExoPlayer.Builder(XinChaoMusicHelper.getContext()).build();
        player.prepare(loopingAudioSource);
        player.setPlayWhenReady(true);
        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build();
        // Plays as media music, with audio focus handling turned off, at full volume.
        player.setAudioAttributes(audioAttributes, false);
        player.setVolume(1.0f);
        simpleExoPlayers.add(player);
    }

    /**
     * Created lazily in playAuditionBean; emptied by resetSimpleExoPlayers.
     */
    private List<ExoPlayer> simpleExoPlayers;

    private boolean mDestroyed;

    protected void resetSimpleExoPlayers() {
        // Returns when ListUtils reports the list empty. Otherwise it stops and releases each
        // player before clearing the list, so no player stays referenced after release.
        if (ListUtils.isEmpty(simpleExoPlayers)) return;
        for (ExoPlayer simpleExoPlayer : simpleExoPlayers) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
        simpleExoPlayers.clear();
    }

    @Override
    public void reset() {
        // Back to the -1000 sentinel, so no row is selected until conver or a subclass sets
        // selectID again.
        selectID = -1000;
        getmAdapter().notifyDataSetChanged();
    }
}

/*
 * Keeps the player's queue topped up in a casual-listen mode. When the queue holds one entry, and
 * that entry is either tagged with CASUAL_TYPE in the queue extra or is white noise of func type 0
 * or 13, and the stored rand.listen preference is on, it asks PlayerAdApi for more items and hands
 * them to the music service queue. The singleton registers a PlaybackCallback on creation, so each
 * non-empty queue change runs checkLoadRandData against the now-playing metadata.
 * checkLoadRandData, isSingleArticleOrNoise() and canLoadCasualListenList share one cached flag.
 * Responses arrive as CasualListenItem lists with nested MusicModel entries and are turned into
 * CoMediaItem objects, one CellMediaItem per MusicModel. A loading flag drops new requests while
 * one is marked as running.
 */
package com.ixlanex.brainmusic.manager;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.model.ArticleAuthorInfoBean;
import com.ixlanex.brainmusic.view.player.api.PlayerAdApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The only instance is made by InstanceHolder and handed out by getInstance, so the queue listener
 * and the cached state below are shared by the whole process.
 */
public class CasualListenManager {

    /**
     * Compared against QueueInfo.getExtra(). A queue whose extra equals this string counts as
     * casual-listen whatever its size or content.
     */
    public static final String CASUAL_TYPE = "casual.type";

    /**
     * Lifecycle handed to every CoHttp call in getCasualListenBeans. It is null until init runs,
     * and the constructor can already start a request before that.
     */
    private CoLifeCycle mCoLifeCycle;
    /**
     * True from a request's onStart until its onSuccess or onError. While true,
     * getCasualListenBeans returns at once. onComplete does not touch it.
     */
    private boolean isLoadingData;
    /**
     * Cached result of the last mode check, written by checkLoadRandData and
     * isSingleArticleOrNoise(). For a one-item queue only checkLoadRandData writes it, and that
     * includes setting it for the white-noise cases.
     */
    private boolean isSingleArticleOrNoise;

    /**
     * Runs once, during InstanceHolder's class initialisation. Java runs field initialisers before
     * the constructor body, so playbackCallback is already assigned when it is registered here.
     */
    private CasualListenManager() {
        CoMusicServiceConnection.getInstance()
                .addListener(playbackCallback);

        // Checks the queue as it stands at creation, so a single item queued before the listener
        // existed is still considered. An empty or longer queue is left alone here, and the null
        // callback means nobody hears about a load started this way.
        List<CoMediaItem> list = CoMusicServiceConnection.getInstance().getQueue();
        if (ListUtils.isEmpty(list)) return;
        if (list.size() == 1) {
            checkLoadRandData(CoMusicServiceConnection.getInstance().getNowPlaying(),null);
        }

    }

    /**
     * The first call initialises InstanceHolder. The JVM does that once and thread-safely, so the
     * constructor and its listener registration run exactly once.
     */
    public static CasualListenManager getInstance() {
        return CasualListenManager.InstanceHolder.INSTANCE;
    }


    /**
     * Only onQueueChanged does work. Metadata, playback-state and play-mode changes are ignored,
     * and onQueueInfoChanged falls through to the interface default.
     */
    private final PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
        }

        @Override
        public void onQueueChanged(List<CoMediaItem> queue) {
            // An empty queue has nothing to extend, so it stops before the service is asked for
            // the now-playing item. checkLoadRandData would also stop on it.
            if (ListUtils.isEmpty(queue)) {
                return;
            }

            // The now-playing metadata is fetched from the service because checkLoadRandData needs
            // its cell list, media id and white-noise fields. Passing null as the callback means a
            // load started by a queue change reports to nobody.
            MediaMetadata metadata = CoMusicServiceConnection.getInstance().getNowPlaying();
            checkLoadRandData(metadata, null);

        }

        @Override
        public void onQueueInfoChanged(QueueInfo queueInfo) {
            PlaybackCallback.super.onQueueInfoChanged(queueInfo);
        }

        @Override
        public void onPlayModeChanged(int playMode) {

        }

    };

    /**
     * Stores the lifecycle used by later requests. Calling it again replaces the previous one for
     * any request made afterwards.
     */
    public void init(CoLifeCycle coLifeCycle){
        mCoLifeCycle = coLifeCycle;
    }

    /**
     * Decides whether the single playing entry should be followed by casual-listen items and, if
     * so, starts the request. resultCallback is invoked only from a successful response, with
     * (true, true). Every early return, a preference that is off, and a failed request all leave
     * it uncalled.
     */
    public void checkLoadRandData(MediaMetadata metadata, final ResultCallback<Boolean> resultCallback) {
        // A participant who joined someone else's listen-together session never loads. The
        // inviter, or anyone outside a session, goes on.
        if (ListenTogetherManager.getInstance().isListenTogethering() && !ListenTogetherManager.getInstance().isInviter()) {
            return;
        }
        // An empty queue or missing metadata ends the check without changing
        // isSingleArticleOrNoise.
        if (ListUtils.isEmpty(CoMusicServiceConnection.getInstance().getQueue())) {
            return;
        }
        if (metadata == null) {
            return;
        }
        // With two or more items the queue is already extended, so only the flag is refreshed from
        // the queue extra and no request is made. For example, a three-item queue whose extra
        // equals CASUAL_TYPE leaves the flag true; any other extra, or an exception while reading
        // it, leaves it false.
        if (CoMusicServiceConnection.getInstance().getQueue().size() != 1) {
            //不是单曲循环模式
            isSingleArticleOrNoise = false;
            try {
                boolean is = CASUAL_TYPE.equals(CoMusicServiceConnection.getInstance().getQueueInfo().getExtra());
                if (is) {
                    isSingleArticleOrNoise = true;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            return;
        }

        // For a one-item queue the extra is read again. If reading it throws, the flag becomes
        // false, and only the white-noise test below can still let the load proceed.
        try {
            isSingleArticleOrNoise = CASUAL_TYPE.equals(CoMusicServiceConnection.getInstance().getQueueInfo().getExtra());

        } catch (Exception e) {

            e.printStackTrace();
            isSingleArticleOrNoise = false;
        }

        //只有随便听听队列、白噪音（0）或冥想（13）才继续
        if (!isSingleArticleOrNoise
                && (!metadata.isWhiteNoise() || metadata.getFuncType() != 0)
                && (!metadata.isWhiteNoise() || metadata.getFuncType() != 13)) {
            // Reached when the queue is not tagged casual and the item is not white noise of func
            // type 0 or 13. For example, white noise with func type 5 stops here, while white
            // noise with func type 13, or any item in a CASUAL_TYPE queue, goes on.
            return;
        }
        // From here the single item counts as casual content, so white noise of type 0 or 13 also
        // leaves the flag true without the queue tag. isSingleArticleOrNoise() later returns this
        // value for the one-item queue.
        isSingleArticleOrNoise = true;


        // The rand.listen key in the rand.listen.flag store, default false, gates the request.
        // With it off the flag above is still updated but nothing is fetched.
        // canLoadCasualListenList reads the same key.
        SPHelper spHelper = new SPHelper("rand.listen.flag");
        boolean isRandListen = spHelper.getBol("rand.listen", false);

        if (isRandListen) {
            // Joins the ids of the playing entry's cells with commas and then cuts the trailing
            // comma. For example, cells 12 and 40 give "12,40," and the cut yields "12,40". With
            // no cells the builder is empty, Math.max(-1, 0) is 0, and an empty string is sent.
            StringBuilder builder = new StringBuilder();
            List<CellMetadata> list = metadata.getCellMetadataList();
            for (CellMetadata item: list) {
                builder.append(item.getId())
                        .append(",");
            }

            // The joined cell ids go in as musicId and the playing media id as articleId, in the
            // parameter order of getCasualListenBeans.
            getCasualListenBeans(builder
                        .substring(0, Math.max(builder.length() - 1, 0)),
                    metadata.getMediaId(),
                    resultCallback);
        }

    }

    /**
     * True only when the current queue counts as casual or single white-noise play and the
     * rand.listen preference is on. The preference is read first, and isSingleArticleOrNoise()
     * runs even when the preference is off, so its refresh of the cached flag happens on every
     * call.
     */
    public boolean canLoadCasualListenList() {
        SPHelper spHelper = new SPHelper("rand.listen.flag");
        boolean isRandListen = spHelper.getBol("rand.listen", false);
        return isSingleArticleOrNoise() && isRandListen;
    }

    /**
     * An empty queue returns false without clearing the cached field. A queue of two or more items
     * recomputes the field from the queue extra, the same way checkLoadRandData does. A one-item
     * queue returns whatever checkLoadRandData or an earlier multi-item call last stored.
     */
    public boolean isSingleArticleOrNoise() {
        if (ListUtils.isEmpty(CoMusicServiceConnection.getInstance().getQueue())) {
            return false;
        }
        if (CoMusicServiceConnection.getInstance().getQueue().size() != 1) {
            //不是单曲循环模式
            isSingleArticleOrNoise = false;
            try {
                boolean is = CASUAL_TYPE.equals(CoMusicServiceConnection.getInstance().getQueueInfo().getExtra());
                if (is) {
                    isSingleArticleOrNoise = true;
                }
            } catch (Exception e) {

                // If getQueueInfo or getExtra throws, the field stays false, because it was
                // cleared just above.
                e.printStackTrace();
            }
        }
        return isSingleArticleOrNoise;
    }

    /**
     * Maps server items one-to-one and in order into queue entries, and maps each item's
     * MusicModel list, in order, into that entry's cells. Every entry gets the fixed subtitle
     * below, and its article id as a decimal string for the media id; for example, 1024 becomes
     * "1024".
     */
    private ArrayList<CoMediaItem> casualListenItems2CoMediaItems(List<CasualListenItem> datas){
                ArrayList<CoMediaItem> result = new ArrayList<>();
                //包装成coMediaItem
                for (CasualListenItem item : datas) {
                    CoMediaItem.Builder builder = new CoMediaItem.Builder();

                    builder.mediaId(String.valueOf(item.getArticle_id()));
                    builder.title(item.getArticle_title());
                    builder.funcType(item.getFunc_type());
                    // The author name comes from the nested author info object, so getName() is
                    // called on it for every item. Title and func type are copied straight from
                    // the item.
                    builder.author(item.getArticle_author_info().getName());
                    builder.subTitle("随便听听");
                    List<MusicModel> musicModels = item.getArticle_music();
                    for (MusicModel model :
                            musicModels) {
                        // Per-cell mapping: func_type becomes the cell type, musicdesc the title,
                        // resurl the image, color_music_plus the colour and music_volume the
                        // volume.
                        CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                        cellBuilder.setId(model.getId());
                        cellBuilder.setType(model.getFunc_type());
                        cellBuilder.setTitle(model.getMusicdesc());
                        cellBuilder.setImg(model.getResurl());
                        cellBuilder.setColor(model.getColor_music_plus());
                        // VIP only when needcoin is exactly 1. For example, needcoin 1 gives true,
                        // while 0, 2 or any other value gives false.
                        cellBuilder.setVip(model.getNeedcoin() == 1);
                        // Active follows MusicModel.isPlaying(), which is true only for playing ==
                        // 1.
                        cellBuilder.setActive(model.isPlaying());
                        cellBuilder.setVolume(model.getMusic_volume());
                        builder.addItem(cellBuilder.build());
                    }

                    result.add(builder.build());
                }
                return result;
    }

    /**
     * Fetches the next batch for the given cell ids and article id and hands the converted result
     * to the service queue. It returns without a request while a previous one is still marked as
     * loading.
     */
    private void getCasualListenBeans(String musicId, String articleId, final ResultCallback<Boolean> resultCallback) {
        if (isLoadingData) {
            return;
        }
        // The request is tied to mCoLifeCycle, whatever init last stored.
        CoHttp.api(PlayerAdApi.class)
                .getCasualListenItems(musicId, articleId).call(mCoLifeCycle, new CoCallBack<List<CasualListenItem>>() {
            @Override
            public void onStart() {
                // The loading flag is raised here, once CoHttp reports the start. It is cleared
                // only in onError and onSuccess.
                isLoadingData = true;
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(CoApiError e) {
                // A failed request clears the flag so a later queue change can try again.
                // resultCallback is not called on this path.
                isLoadingData = false;
            }

            @Override
            public void onCache(List<CasualListenItem> data) {

            }

            @Override
            public void onSuccess(List<CasualListenItem> datas) {
                // The flag is cleared before the items are added. Once the queue holds more than
                // one item, checkLoadRandData only refreshes isSingleArticleOrNoise and asks for
                // nothing more.
                isLoadingData = false;
                // Each response is converted into a new list and passed to addMediaItems in the
                // server's order.
                CoMusicServiceConnection.getInstance().addMediaItems(casualListenItems2CoMediaItems(datas));
                // The caller is told only of success, and both booleans are true here.
                if (resultCallback != null) {
                    resultCallback.onResult(true, true);
                }
            }
        });

    }

    /**
     * 播放列表中的一个item (一般是一个专辑)
     */
    public static class CasualListenItem implements Serializable {

        /**
         * Only article_id, article_title, func_type, article_author_info and article_music are
         * read in this file, all by casualListenItems2CoMediaItems. The other fields are carried
         * along unused here.
         */
        private int article_id;
        private int article_author;
        private String article_music_play_count;
        private int article_topic_id;
        private int article_status;
        private int article_friendly;
        private String article_title;
        private String article_content;
        private String article_comment;
        private String article_share_count;
        private String article_praise;
        private String article_collect;
        private int article_choice_id;
        private int func_type;
        private int created_at;

        /**
         * The converter calls getName() on this for every item, so responses are expected to
         * include it.
         */
        private ArticleAuthorInfoBean article_author_info;
        /**
         * The converter iterates this list for every item, and each element becomes one cell of
         * the converted entry, in the same order.
         */
        private List<MusicModel> article_music;

        public ArticleAuthorInfoBean getArticle_author_info() {
            return article_author_info;
        }

        public void setArticle_author_info(ArticleAuthorInfoBean article_author_info) {
            this.article_author_info = article_author_info;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        /**
         * Turned into a decimal string for the converted entry's media id.
         */
        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public int getArticle_author() {
            return article_author;
        }

        public void setArticle_author(int article_author) {
            this.article_author = article_author;
        }

        public String getArticle_music_play_count() {
            return article_music_play_count;
        }

        public void setArticle_music_play_count(String article_music_play_count) {
            this.article_music_play_count = article_music_play_count;
        }

        public int getArticle_topic_id() {
            return article_topic_id;
        }

        public void setArticle_topic_id(int article_topic_id) {
            this.article_topic_id = article_topic_id;
        }

        public int getArticle_status() {
            return article_status;
        }

        public void setArticle_status(int article_status) {
            this.article_status = article_status;
        }

        public int getArticle_friendly() {
            return article_friendly;
        }

        public void setArticle_friendly(int article_friendly) {
            this.article_friendly = article_friendly;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getArticle_content() {
            return article_content;
        }

        public void setArticle_content(String article_content) {
            this.article_content = article_content;
        }

        public String getArticle_comment() {
            return article_comment;
        }

        public void setArticle_comment(String article_comment) {
            this.article_comment = article_comment;
        }

        public String getArticle_share_count() {
            return article_share_count;
        }

        public void setArticle_share_count(String article_share_count) {
            this.article_share_count = article_share_count;
        }

        public String getArticle_praise() {
            return article_praise;
        }

        public void setArticle_praise(String article_praise) {
            this.article_praise = article_praise;
        }

        public String getArticle_collect() {
            return article_collect;
        }

        public void setArticle_collect(String article_collect) {
            this.article_collect = article_collect;
        }

        public int getArticle_choice_id() {
            return article_choice_id;
        }

        public void setArticle_choice_id(int article_choice_id) {
            this.article_choice_id = article_choice_id;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public List<MusicModel> getArticle_music() {
            return article_music;
        }

        public void setArticle_music(List<MusicModel> article_music) {
            this.article_music = article_music;
        }

    }


    /**
     * 子item的model，专辑的字段都在这里
     */
    public static class MusicModel implements Serializable {

        /**
         * A fixed id means Java serialization does not derive it from the class shape, so adding
         * or removing fields keeps the same id.
         */
        private static final long serialVersionUID = 5325741371634199951L;
        /**
         * Copied as the cell id of the converted entry.
         */
        private int id;
        private int mtype;
        private int as_miniapp;
        /**
         * Read by the converter, where only the value 1 marks the cell as VIP.
         */
        private int needcoin;
        private int needcoin_miniapp;
        /**
         * Used as the cell title.
         */
        private String musicdesc;
        private String musicdesc_miniapp;
        private int sub_type;
        private int idx;
        private int index_music_plus;
        private int descid;
        private String resdesc;
        private String resdesc_miniapp;
        /**
         * Used as the cell image.
         */
        private String resurl;
        private String resurlext;
        private int makerid;
        private String musicurl;
        private String musicurl_try;
        private String musicurl_try_etag;
        private String musicurl_etag;
        private String musicurl_meta;
        private String musicurl_miniapp;
        private String musicurl_miniapp_meta;
        private String guideurl;
        private String guideurl_etag;
        private String bgmurl;
        private String bgmurl_etag;
        private String doneurl;
        private String shareurl;
        private int musiclength;
        private int curver;
        private int created_at;
        private int updated_at;
        private int breath_difficult;
        private String remark;
        private int as_music_plus;
        private int music_custom;
        private int music_play_count;
        private int music_user_speak_attr;
        private int music_brain_wave_attr;
        private int music_atmosphere_attr;
        private String share_active_header_img;
        private String share_active_enable_img;
        private String share_active_disable_img;
        private String share_active_notice_img;
        private String music_label;
        private String cover_miniapp_big;
        private String cover_miniapp_white;
        private String cover_miniapp_black;
        private String color_miniapp;
        private int index_music_miniapp;
        /**
         * Used as the cell colour in the converted entry.
         */
        private String color_music_plus;
        private int index_miniapp;
        private int smallsleep_play_count_week;
        private int smallsleep_play_count_week5;
        private int smallsleep_play_count_total;
        private int smallsleep_play_count_total5;
        private int sdk_id;
        private int should_delete;
        private int music_tag_smallsleep;
        private int music_hq;
        private int lab_pure_music;
        private String breath_subtitle;
        private String breath_color;
        private String breath_cover;
        private String breath_rhythm;
        private String price_origin;
        private String price;
        private String music_secret;
        private String musicurl_m4a;
        private String musicurl_m4a_etag;
        private String cover_bigcard;  //封面
        private String color_bigcard; //颜色
        private int start_time;
        private int index_all;
        private int index_sq;
        private String keywords;
        /**
         * Becomes the cell type. It is separate from the item-level func type that
         * CasualListenItem gives the whole entry.
         */
        private int func_type;
        private int func_id;
        /**
         * Copied as the cell volume. It is a float, so fractional values pass through unchanged.
         */
        private float music_volume;
        /**
         * Integer flag behind isPlaying(), where only 1 counts as playing.
         */
        private int playing;

        /**
         * True only for playing == 1. Values such as 0, 2 or negatives all read as not playing,
         * and the converter uses this for the cell's active state.
         */
        public boolean isPlaying() {
            return getPlaying() == 1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMtype() {
            return mtype;
        }

        public void setMtype(int mtype) {
            this.mtype = mtype;
        }

        public int getAs_miniapp() {
            return as_miniapp;
        }

        public void setAs_miniapp(int as_miniapp) {
            this.as_miniapp = as_miniapp;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public int getNeedcoin_miniapp() {
            return needcoin_miniapp;
        }

        public void setNeedcoin_miniapp(int needcoin_miniapp) {
            this.needcoin_miniapp = needcoin_miniapp;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getMusicdesc_miniapp() {
            return musicdesc_miniapp;
        }

        public void setMusicdesc_miniapp(String musicdesc_miniapp) {
            this.musicdesc_miniapp = musicdesc_miniapp;
        }

        public int getSub_type() {
            return sub_type;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public int getIndex_music_plus() {
            return index_music_plus;
        }

        public void setIndex_music_plus(int index_music_plus) {
            this.index_music_plus = index_music_plus;
        }

        public int getDescid() {
            return descid;
        }

        public void setDescid(int descid) {
            this.descid = descid;
        }

        public String getResdesc() {
            return resdesc;
        }

        public void setResdesc(String resdesc) {
            this.resdesc = resdesc;
        }

        public String getResdesc_miniapp() {
            return resdesc_miniapp;
        }

        public void setResdesc_miniapp(String resdesc_miniapp) {
            this.resdesc_miniapp = resdesc_miniapp;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getResurlext() {
            return resurlext;
        }

        public void setResurlext(String resurlext) {
            this.resurlext = resurlext;
        }

        public int getMakerid() {
            return makerid;
        }

        public void setMakerid(int makerid) {
            this.makerid = makerid;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_try_etag() {
            return musicurl_try_etag;
        }

        public void setMusicurl_try_etag(String musicurl_try_etag) {
            this.musicurl_try_etag = musicurl_try_etag;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public String getMusicurl_meta() {
            return musicurl_meta;
        }

        public void setMusicurl_meta(String musicurl_meta) {
            this.musicurl_meta = musicurl_meta;
        }

        public String getMusicurl_miniapp() {
            return musicurl_miniapp;
        }

        public void setMusicurl_miniapp(String musicurl_miniapp) {
            this.musicurl_miniapp = musicurl_miniapp;
        }

        public String getMusicurl_miniapp_meta() {
            return musicurl_miniapp_meta;
        }

        public void setMusicurl_miniapp_meta(String musicurl_miniapp_meta) {
            this.musicurl_miniapp_meta = musicurl_miniapp_meta;
        }

        public String getGuideurl() {
            return guideurl;
        }

        public void setGuideurl(String guideurl) {
            this.guideurl = guideurl;
        }

        public String getGuideurl_etag() {
            return guideurl_etag;
        }

        public void setGuideurl_etag(String guideurl_etag) {
            this.guideurl_etag = guideurl_etag;
        }

        public String getBgmurl() {
            return bgmurl;
        }

        public void setBgmurl(String bgmurl) {
            this.bgmurl = bgmurl;
        }

        public String getBgmurl_etag() {
            return bgmurl_etag;
        }

        public void setBgmurl_etag(String bgmurl_etag) {
            this.bgmurl_etag = bgmurl_etag;
        }

        public String getDoneurl() {
            return doneurl;
        }

        public void setDoneurl(String doneurl) {
            this.doneurl = doneurl;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public int getMusiclength() {
            return musiclength;
        }

        public void setMusiclength(int musiclength) {
            this.musiclength = musiclength;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public int getBreath_difficult() {
            return breath_difficult;
        }

        public void setBreath_difficult(int breath_difficult) {
            this.breath_difficult = breath_difficult;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getAs_music_plus() {
            return as_music_plus;
        }

        public void setAs_music_plus(int as_music_plus) {
            this.as_music_plus = as_music_plus;
        }

        public int getMusic_custom() {
            return music_custom;
        }

        public void setMusic_custom(int music_custom) {
            this.music_custom = music_custom;
        }

        public int getMusic_play_count() {
            return music_play_count;
        }

        public void setMusic_play_count(int music_play_count) {
            this.music_play_count = music_play_count;
        }

        public int getMusic_user_speak_attr() {
            return music_user_speak_attr;
        }

        public void setMusic_user_speak_attr(int music_user_speak_attr) {
            this.music_user_speak_attr = music_user_speak_attr;
        }

        public int getMusic_brain_wave_attr() {
            return music_brain_wave_attr;
        }

        public void setMusic_brain_wave_attr(int music_brain_wave_attr) {
            this.music_brain_wave_attr = music_brain_wave_attr;
        }

        public int getMusic_atmosphere_attr() {
            return music_atmosphere_attr;
        }

        public void setMusic_atmosphere_attr(int music_atmosphere_attr) {
            this.music_atmosphere_attr = music_atmosphere_attr;
        }

        public String getShare_active_header_img() {
            return share_active_header_img;
        }

        public void setShare_active_header_img(String share_active_header_img) {
            this.share_active_header_img = share_active_header_img;
        }

        public String getShare_active_enable_img() {
            return share_active_enable_img;
        }

        public void setShare_active_enable_img(String share_active_enable_img) {
            this.share_active_enable_img = share_active_enable_img;
        }

        public String getShare_active_disable_img() {
            return share_active_disable_img;
        }

        public void setShare_active_disable_img(String share_active_disable_img) {
            this.share_active_disable_img = share_active_disable_img;
        }

        public String getShare_active_notice_img() {
            return share_active_notice_img;
        }

        public void setShare_active_notice_img(String share_active_notice_img) {
            this.share_active_notice_img = share_active_notice_img;
        }

        public String getMusic_label() {
            return music_label;
        }

        public void setMusic_label(String music_label) {
            this.music_label = music_label;
        }

        public String getCover_miniapp_big() {
            return cover_miniapp_big;
        }

        public void setCover_miniapp_big(String cover_miniapp_big) {
            this.cover_miniapp_big = cover_miniapp_big;
        }

        public String getCover_miniapp_white() {
            return cover_miniapp_white;
        }

        public void setCover_miniapp_white(String cover_miniapp_white) {
            this.cover_miniapp_white = cover_miniapp_white;
        }

        public String getCover_miniapp_black() {
            return cover_miniapp_black;
        }

        public void setCover_miniapp_black(String cover_miniapp_black) {
            this.cover_miniapp_black = cover_miniapp_black;
        }

        public String getColor_miniapp() {
            return color_miniapp;
        }

        public void setColor_miniapp(String color_miniapp) {
            this.color_miniapp = color_miniapp;
        }

        public int getIndex_music_miniapp() {
            return index_music_miniapp;
        }

        public void setIndex_music_miniapp(int index_music_miniapp) {
            this.index_music_miniapp = index_music_miniapp;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public int getIndex_miniapp() {
            return index_miniapp;
        }

        public void setIndex_miniapp(int index_miniapp) {
            this.index_miniapp = index_miniapp;
        }

        public int getSmallsleep_play_count_week() {
            return smallsleep_play_count_week;
        }

        public void setSmallsleep_play_count_week(int smallsleep_play_count_week) {
            this.smallsleep_play_count_week = smallsleep_play_count_week;
        }

        public int getSmallsleep_play_count_week5() {
            return smallsleep_play_count_week5;
        }

        public void setSmallsleep_play_count_week5(int smallsleep_play_count_week5) {
            this.smallsleep_play_count_week5 = smallsleep_play_count_week5;
        }

        public int getSmallsleep_play_count_total() {
            return smallsleep_play_count_total;
        }

        public void setSmallsleep_play_count_total(int smallsleep_play_count_total) {
            this.smallsleep_play_count_total = smallsleep_play_count_total;
        }

        public int getSmallsleep_play_count_total5() {
            return smallsleep_play_count_total5;
        }

        public void setSmallsleep_play_count_total5(int smallsleep_play_count_total5) {
            this.smallsleep_play_count_total5 = smallsleep_play_count_total5;
        }

        public int getSdk_id() {
            return sdk_id;
        }

        public void setSdk_id(int sdk_id) {
            this.sdk_id = sdk_id;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public int getMusic_tag_smallsleep() {
            return music_tag_smallsleep;
        }

        public void setMusic_tag_smallsleep(int music_tag_smallsleep) {
            this.music_tag_smallsleep = music_tag_smallsleep;
        }

        public int getMusic_hq() {
            return music_hq;
        }

        public void setMusic_hq(int music_hq) {
            this.music_hq = music_hq;
        }

        public int getLab_pure_music() {
            return lab_pure_music;
        }

        public void setLab_pure_music(int lab_pure_music) {
            this.lab_pure_music = lab_pure_music;
        }

        public String getBreath_subtitle() {
            return breath_subtitle;
        }

        public void setBreath_subtitle(String breath_subtitle) {
            this.breath_subtitle = breath_subtitle;
        }

        public String getBreath_color() {
            return breath_color;
        }

        public void setBreath_color(String breath_color) {
            this.breath_color = breath_color;
        }

        public String getBreath_cover() {
            return breath_cover;
        }

        public void setBreath_cover(String breath_cover) {
            this.breath_cover = breath_cover;
        }

        public String getBreath_rhythm() {
            return breath_rhythm;
        }

        public void setBreath_rhythm(String breath_rhythm) {
            this.breath_rhythm = breath_rhythm;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getMusicurl_m4a() {
            return musicurl_m4a;
        }

        public void setMusicurl_m4a(String musicurl_m4a) {
            this.musicurl_m4a = musicurl_m4a;
        }

        public String getMusicurl_m4a_etag() {
            return musicurl_m4a_etag;
        }

        public void setMusicurl_m4a_etag(String musicurl_m4a_etag) {
            this.musicurl_m4a_etag = musicurl_m4a_etag;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getIndex_all() {
            return index_all;
        }

        public void setIndex_all(int index_all) {
            this.index_all = index_all;
        }

        public int getIndex_sq() {
            return index_sq;
        }

        public void setIndex_sq(int index_sq) {
            this.index_sq = index_sq;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }

        public int getPlaying() {
            return playing;
        }

        public void setPlaying(int playing) {
            this.playing = playing;
        }

    }

    /**
     * INSTANCE is created when this holder class is first initialised, which only getInstance
     * triggers. Construction is therefore lazy and happens once.
     */
    private static final class InstanceHolder {
        static final CasualListenManager INSTANCE = new CasualListenManager();
    }
}

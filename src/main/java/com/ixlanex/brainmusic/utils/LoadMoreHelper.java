/*
 * Extends the shared playback queue held by CoMusicServiceConnection with the next batch of items
 * for one content type. loadMore picks a request by the mediaType constant and derives its paging
 * arguments from what is already queued. Each load method sends its request through CoHttp, bound
 * to the caller's CoLifeCycle. On success the matching converter turns the response beans into
 * CoMediaItem objects, each carrying one or more CellMediaItem cells, and appends them to the
 * queue before LoadMoreListener hears of success; on error only the listener is told. The queue is
 * shared singleton state, so the paging values depend on everything queued before, including items
 * added by earlier calls.
 */
package com.ixlanex.brainmusic.utils;

import com.fenroren.babyzone.api.BabyZoneApi;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.bean.GoodNightDetail;
import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.muduleservice.baby.BabyMusicHttpModel;
import com.fenroren.commonlib.muduleservice.baby.BabyMusicList;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.AutrRmdInfo;
import com.fenroren.sleeplist.bean.GuideInfo;
import com.fenroren.sleeplist.bean.RecommNoisesResponse;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.ixlanex.brainmusic.api.ArticleApi;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.SimplifyCommunityModel;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreHelper {
    /**
     * Content-type keys for loadMore's switch, numbered 30101 to 30109; any other value takes the
     * default branch and reports an error.
     */
    public static final int GUIDE_SLEEP = 30101;
    public static final int CREATE_ARTICLE = 30102;
    public static final int OFFICIAL_RECOMMEND = 30103;
    public static final int DREAMS = 30104;
    public static final int IDOL = 30105;
    public static final int RADIO_STATION = 30106;
    public static final int ARTICLE_NEW = 30107;
    public static final int ARTICLE_HOT_ALL = 30108;
    public static final int BABY = 30109;


    /**
     * Routes a load-more request by mediaType. Several types pass page through, only BABY uses id,
     * and CREATE_ARTICLE and ARTICLE_HOT_ALL ignore page. The listener may be null, and every call
     * to it is guarded.
     */
    public static void loadMore(CoLifeCycle lifeCycle, int mediaType, int page, int id, final LoadMoreListener loadMoreListener) {
        switch (mediaType) {
            case GUIDE_SLEEP:
                // Rounds the queue length up to whole blocks of 10: 25 queued items give ceil(2.5)
                // = 3, 20 give 2 and an empty queue gives 0. The float divisor keeps integer
                // division from dropping the remainder before ceil. The value goes in the first
                // argument of guides().
                int guidePageSize = (int) Math.ceil(CoMusicServiceConnection.getInstance().getQueue().size() / 10f);
                loadGuideSleepList(lifeCycle, page, guidePageSize, loadMoreListener);
                break;
            case CREATE_ARTICLE:
                // The same rounding with blocks of 20, so 41 queued items give ceil(2.05) = 3.
                // newcreation() takes no page argument.
                int createPageSize = (int) Math.ceil(CoMusicServiceConnection.getInstance().getQueue().size() / 20f);
                loadCreateList(lifeCycle, createPageSize, loadMoreListener);
                break;
            case OFFICIAL_RECOMMEND:
                // Blocks of 20, for example 40 queued items give 2 and 41 give 3.
                int recomPageSize = (int) Math.ceil(CoMusicServiceConnection.getInstance().getQueue().size() / 20f);
                loadRecommendList(lifeCycle, page, recomPageSize, loadMoreListener);
                break;
            case DREAMS:
                // Blocks of 20, the same as the recommend case.
                int dreamPageSize = (int) Math.ceil(CoMusicServiceConnection.getInstance().getQueue().size() / 20f);
                loadDreamsList(lifeCycle, page, dreamPageSize, loadMoreListener);
                break;
            case IDOL:
                // Blocks of 10, the same as the guide case.
                int idolPageSize = (int) Math.ceil(CoMusicServiceConnection.getInstance().getQueue().size() / 10f);
                loadIdolList(lifeCycle, page, idolPageSize, loadMoreListener);
                break;
            case RADIO_STATION:
                // Blocks of 10; the value goes in the first argument of brocasts().
                int radioPageSize = (int) Math.ceil(CoMusicServiceConnection.getInstance().getQueue().size() / 10f);
                loadRadioList(lifeCycle, page, radioPageSize, loadMoreListener);
                break;
            case ARTICLE_NEW:
                // Pages by cursor instead of by count: the media id of the last queued item
                // becomes lastId.
                List<CoMediaItem> queue = CoMusicServiceConnection.getInstance().getQueue();
                // With an empty queue there is no cursor, so the method returns without calling
                // either listener method, and the caller gets no outcome.
                if (ListUtils.isEmpty(queue)) {
                    return;
                }
                String lastId = String.valueOf(queue.get(queue.size() - 1).getMediaId());
                // The incoming page number fills the first string argument of getNewArticleList,
                // and the cursor fills the second.
                loadArticleNewList(lifeCycle, String.valueOf(page), lastId, loadMoreListener);
                break;
            case ARTICLE_HOT_ALL:
                // Blocks of 10, sent as a string, for example 15 queued items give "2"; page
                // itself is not used for this type.
                int articlePageSize = (int) Math.ceil(CoMusicServiceConnection.getInstance().getQueue().size() / 10f);
                loadArticleHotAllList(lifeCycle, String.valueOf(articlePageSize), loadMoreListener);
                break;
            case BABY:
                // Blocks of 5, for example 12 queued items give ceil(2.4) = 3. id is passed on as
                // the baby id.
                int babyPageSize = (int) Math.ceil(CoMusicServiceConnection.getInstance().getQueue().size() / 5f);
                loadBabyMusicList(lifeCycle, id, page, babyPageSize, loadMoreListener);
                break;
            default:
                // An unrecognised mediaType sends no request and reports the error at once.
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
                break;
        }
    }

    /**
     * Calls guides(pageSize, page), tied to lifeCycle, and appends the converted GuideInfo items
     * to the queue.
     */
    private static void loadGuideSleepList(CoLifeCycle lifeCycle, int page, int pageSize, final LoadMoreListener loadMoreListener) {
        CoHttp.api(SleepListApi.class).guides(pageSize, page).call(lifeCycle, new CoCallBack<List<GuideInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<GuideInfo> guideInfos) {
                // A list that ListUtils reports as empty adds nothing, yet it still reports
                // success, so the listener alone does not show whether any item was added.
                if (ListUtils.isNotEmpty(guideInfos)) {
                    CoMusicServiceConnection.getInstance().addMediaItems(guideInfos2CoMediaItems(guideInfos));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            // Only the listener hears of a failure; the queue is left as it was.
            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            // Cached responses are ignored; only onSuccess feeds the queue.
            @Override
            public void onCache(List<GuideInfo> guideInfos) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches a page of one baby's music. Multiplying by 1L widens babyId and page to long for the
     * request's arguments.
     */
    private static void loadBabyMusicList(CoLifeCycle lifeCycle, int babyId, int page, int pageSize, final LoadMoreListener loadMoreListener) {
        CoHttp.api(BabyZoneApi.class).getBabyMusicList(pageSize, babyId * 1L, page * 1L).call(lifeCycle, new CoCallBack<BabyMusicHttpModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BabyMusicHttpModel data) {
                // Only the musics list of the response is used; if it is empty, success is still
                // reported.
                if (ListUtils.isNotEmpty(data.getMusics())) {
                    CoMusicServiceConnection.getInstance().addMediaItems(babyMusicList2CoMediaItems(data.getMusics()));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            @Override
            public void onCache(BabyMusicHttpModel data) {
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends only the computed count, with no page. The entries come from
     * RecommNoisesResponse.list.
     */
    private static void loadCreateList(CoLifeCycle lifeCycle, int pageSize, final LoadMoreListener loadMoreListener) {
        CoHttp.api(SleepListApi.class).newcreation(pageSize).call(lifeCycle, new CoCallBack<RecommNoisesResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(RecommNoisesResponse data) {
                // data.list is read directly, and an empty list adds nothing but still reports
                // success.
                if (ListUtils.isNotEmpty(data.list)) {
                    CoMusicServiceConnection.getInstance().addMediaItems(creationInfos2CoMediaItems(data.list));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            @Override
            public void onCache(RecommNoisesResponse data) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Calls autrRecmmdList(pageSize, page) and appends each recommendation as a multi-track item.
     */
    private static void loadRecommendList(CoLifeCycle lifeCycle, int page, int pageSize, final LoadMoreListener loadMoreListener) {
        CoHttp.api(SleepListApi.class).autrRecmmdList(pageSize, page).call(lifeCycle, new CoCallBack<List<AutrRmdInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<AutrRmdInfo> autrRmdInfos) {
                // The converter reads now-playing metadata at the moment this response arrives.
                if (ListUtils.isNotEmpty(autrRmdInfos)) {
                    CoMusicServiceConnection.getInstance().addMediaItems(autrRmdInfos2CoMediaItems(autrRmdInfos));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            @Override
            public void onCache(List<AutrRmdInfo> autrRmdInfos) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The dreams response has the same GuideInfo shape as guides, so it reuses
     * guideInfos2CoMediaItems and gets the same single-cell items.
     */
    private static void loadDreamsList(CoLifeCycle lifeCycle, int page, int pageSize, final LoadMoreListener loadMoreListener) {
        CoHttp.api(SleepListApi.class).dreams(pageSize, page).call(lifeCycle, new CoCallBack<List<GuideInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<GuideInfo> guideInfos) {
                if (ListUtils.isNotEmpty(guideInfos)) {
                    CoMusicServiceConnection.getInstance().addMediaItems(guideInfos2CoMediaItems(guideInfos));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            @Override
            public void onCache(List<GuideInfo> guideInfos) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls idols(pageSize, page) and converts each StarInfoBean into a single-cell item.
     */
    private static void loadIdolList(CoLifeCycle lifeCycle, int page, int pageSize, final LoadMoreListener loadMoreListener) {
        CoHttp.api(SleepListApi.class).idols(pageSize, page).call(lifeCycle, new CoCallBack<List<CoaxStarInfo.StarInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<CoaxStarInfo.StarInfoBean> starInfoBeans) {
                if (ListUtils.isNotEmpty(starInfoBeans)) {
                    CoMusicServiceConnection.getInstance().addMediaItems(starInfoBean2CoMediaItemsJson(starInfoBeans));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            @Override
            public void onCache(List<CoaxStarInfo.StarInfoBean> starInfoBeans) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls brocasts(pageSize, page). The success parameter is named starInfoBeans, but it holds
     * GoodNightDetail entries.
     */
    private static void loadRadioList(CoLifeCycle lifeCycle, int page, int pageSize, final LoadMoreListener loadMoreListener) {
        CoHttp.api(SleepListApi.class).brocasts(pageSize, page).call(lifeCycle, new CoCallBack<List<GoodNightDetail>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<GoodNightDetail> starInfoBeans) {
                if (ListUtils.isNotEmpty(starInfoBeans)) {
                    CoMusicServiceConnection.getInstance().addMediaItems(goodNightDetails2CoMediaItemsJson(starInfoBeans));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            @Override
            public void onCache(List<GoodNightDetail> starInfoBeans) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Cursor paging: lastId is the media id of the last item that was queued when loadMore ran.
     */
    private static void loadArticleNewList(CoLifeCycle lifeCycle, String pageSize, String lastId, final LoadMoreListener loadMoreListener) {
        CoHttp.api(ArticleApi.class).getNewArticleList(pageSize, lastId).call(lifeCycle, new CoCallBack<SimplifyCommunityModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SimplifyCommunityModel simplifyCommunityModel) {
                // Only article_list is used from the response.
                List<SimplifyCommunityModel.ArticleListBean> article_list = simplifyCommunityModel.getArticle_list();
                if (ListUtils.isNotEmpty(article_list)) {
                    CoMusicServiceConnection.getInstance().addMediaItems(articleListBeans2CoMediaItems(article_list));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            @Override
            public void onCache(SimplifyCommunityModel simplifyCommunityModel) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The fixed string arguments "0" and "10" sit either side of the computed count.
     */
    private static void loadArticleHotAllList(CoLifeCycle lifeCycle, String pageSize, final LoadMoreListener loadMoreListener) {
        CoHttp.api(ArticleApi.class).getArticleListByType("0", pageSize, "10").call(lifeCycle, new CoCallBack<Object>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object o) {
                // The response arrives untyped as Object, so JsonConvert serialises it back to
                // JSON and parses that as an array of ArticleListBean before conversion.
                String json = JsonConvert.toJsonString(o);
                List<SimplifyCommunityModel.ArticleListBean> list = JsonConvert.parseJsonArray(json, SimplifyCommunityModel.ArticleListBean.class);
                if (ListUtils.isNotEmpty(list)) {
                    CoMusicServiceConnection.getInstance().addMediaItems(articleListBeans2CoMediaItems(list));
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadSuccess();
                }
            }

            @Override
            public void onError(CoApiError apiError) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadError();
                }
            }

            @Override
            public void onCache(Object o) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds one item per GuideInfo, each with a single cell that repeats the item's id, type,
     * title and image. The item's subtitle is the category name and stays unset when category info
     * is null.
     */
    private static ArrayList<CoMediaItem> guideInfos2CoMediaItems(List<GuideInfo> guideInfos) {
        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (GuideInfo guideInfo : guideInfos) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(String.valueOf(guideInfo.getId()));
            builder.funcType(guideInfo.getFunc_type());
            builder.title(guideInfo.getMusicdesc());
            if (guideInfo.getCategory_info() != null) {
                builder.subTitle(guideInfo.getCategory_info().getCategory_name());
            }
            builder.cover(guideInfo.getResurl());

            CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
            cellBuilder.setId(guideInfo.getId());
            cellBuilder.setType(guideInfo.getFunc_type());
            cellBuilder.setTitle(guideInfo.getMusicdesc());
            cellBuilder.setImg(guideInfo.getResurl());
            // Guide cells use a fixed volume of 1, while the recommend and creation converters
            // copy each track's own volume.
            cellBuilder.setVolume(1);
            // The cell is VIP only when needvip is exactly 1.
            cellBuilder.setVip(guideInfo.getNeedvip() == 1);
            builder.addItem(cellBuilder.build());
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }


    /**
     * Reads the now-playing metadata once and gives its subtitle to every item built here, so the
     * items take the label of whatever is playing when the page arrives.
     */
    private static ArrayList<CoMediaItem> autrRmdInfos2CoMediaItems(List<AutrRmdInfo> autrRmdInfos) {
        MediaMetadata category = CoMusicServiceConnection.getInstance().getNowPlaying();
        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (AutrRmdInfo autrRmdInfo : autrRmdInfos) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(String.valueOf(autrRmdInfo.getRecommend_id()));
            builder.title(autrRmdInfo.getRecommend_name());
            builder.funcType(autrRmdInfo.getFunc_type());
            builder.subTitle(category.getSubTitle());
            builder.cover(autrRmdInfo.getRecommend_cover_origin());

            // Each recommendation becomes one item holding one cell per recommended track. A cell
            // copies its track's volume and colour and is VIP only when needcoin is 1.
            for (MusicInfo musicInfo : autrRmdInfo.getRecommend_music()) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(musicInfo.getFunc_id());
                cellBuilder.setType(musicInfo.getFunc_type());
                cellBuilder.setTitle(musicInfo.getMusicdesc());
                cellBuilder.setImg(musicInfo.getResurl());
                cellBuilder.setVolume(musicInfo.getMusic_volume());
                cellBuilder.setVip(musicInfo.getNeedcoin() == 1);
                cellBuilder.setColor(musicInfo.getColor_music_plus());
                builder.addItem(cellBuilder.build());
            }

            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }

    private static ArrayList<CoMediaItem> babyMusicList2CoMediaItems(List<BabyMusicList> babyMusicLists) {
        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (BabyMusicList babyMusicList : babyMusicLists) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            // The media id prefers func_id and falls back to id when func_id is null.
            builder.mediaId(String.valueOf(babyMusicList.getFunc_id() != null ? babyMusicList.getFunc_id(): babyMusicList.getId()));
            builder.title(babyMusicList.getName());
            // A null func_type becomes 41 for the item, while the cell below takes the raw value.
            builder.funcType(babyMusicList.getFunc_type() == null ? 41 : babyMusicList.getFunc_type());
            // Falls back to a fixed label when the entry has no category info.
            builder.subTitle(babyMusicList.getCategory_info() != null ? babyMusicList.getCategory_info().getName() : "宝宝哄睡");
            builder.cover(babyMusicList.getCover());

            CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
            // Any exception while picking the cell id sets it to 0, so one bad entry does not stop
            // the rest of the page.
            try {
                cellBuilder.setId(babyMusicList.getFunc_id() != null ? babyMusicList.getFunc_id(): babyMusicList.getId());
            } catch (Exception e) {
                cellBuilder.setId(0);
            }

            cellBuilder.setType(babyMusicList.getFunc_type());
            cellBuilder.setTitle(babyMusicList.getName());
            cellBuilder.setImg(babyMusicList.getCover());
            cellBuilder.setColor(babyMusicList.getColor_bigcard());
            // If reading needcoin throws, the stack trace is printed and setVip is skipped for
            // this cell.
            try {
                cellBuilder.setVip(babyMusicList.getNeedcoin() == 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.addItem(cellBuilder.build());
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }

    /**
     * Each creation becomes one item with a cell per noise in noises.list, a fixed subtitle label
     * and no cover. needcoin is passed to setVip as it is.
     */
    private static ArrayList<CoMediaItem> creationInfos2CoMediaItems(List<RecommNoisesResponse.Data> creationInfos) {
        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (RecommNoisesResponse.Data creationInfo : creationInfos) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(String.valueOf(creationInfo.func_id));
            builder.title(creationInfo.content);
            builder.funcType(creationInfo.func_type);
            builder.subTitle("眠友创作");
            for (RecommNoisesResponse.Noise musicInfo : creationInfo.noises.list) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(musicInfo.func_id);
                cellBuilder.setType(musicInfo.func_type);
                cellBuilder.setTitle(musicInfo.name);
                cellBuilder.setImg(musicInfo.icon);
                cellBuilder.setVolume(musicInfo.volume);
                cellBuilder.setColor(musicInfo.color);
                cellBuilder.setVip(musicInfo.needcoin);
                builder.addItem(cellBuilder.build());
            }
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }

    /**
     * Idol items get one cell with id, type and the detail name as its title, but no image or
     * volume. The item's subtitle is a fixed label.
     */
    private static ArrayList<CoMediaItem> starInfoBean2CoMediaItemsJson(List<CoaxStarInfo.StarInfoBean> starInfoBeans) {
        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (CoaxStarInfo.StarInfoBean starInfoBean : starInfoBeans) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(String.valueOf(starInfoBean.getStar_id()));
            builder.funcType(starInfoBean.getFunc_type());
            builder.title(starInfoBean.getStar_name());
            builder.subTitle("爱豆哄睡");
            builder.cover(starInfoBean.getStar_avatar());

            CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
            cellBuilder.setId(starInfoBean.getStar_id());
            cellBuilder.setType(starInfoBean.getFunc_type());
            cellBuilder.setTitle(starInfoBean.getStar_name_detail());
            builder.addItem(cellBuilder.build());
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }

    /**
     * Radio items get one cell with the broadcast id, type and title, but no image. The item's
     * subtitle is a fixed label.
     */
    private static ArrayList<CoMediaItem> goodNightDetails2CoMediaItemsJson(List<GoodNightDetail> goodNightDetails) {
        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (GoodNightDetail goodNightDetail : goodNightDetails) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(String.valueOf(goodNightDetail.getBroadcast_id()));
            builder.funcType(goodNightDetail.getFunc_type());
            builder.title(goodNightDetail.getBroadcast_title());
            builder.subTitle("晚安电台");
            builder.cover(goodNightDetail.getBroadcast_cover());

            CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
            cellBuilder.setId(goodNightDetail.getBroadcast_id());
            cellBuilder.setType(goodNightDetail.getFunc_type());
            cellBuilder.setTitle(goodNightDetail.getBroadcast_title());
            builder.addItem(cellBuilder.build());
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }


    /**
     * Serves both the newest and the hot article lists, so items from both carry the same fixed
     * subtitle label. Each article's music entries become its cells, and VIP is set when needcoin
     * is 1.
     */
    private static ArrayList<CoMediaItem> articleListBeans2CoMediaItems(List<SimplifyCommunityModel.ArticleListBean> articleListBeans) {
        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (SimplifyCommunityModel.ArticleListBean articleListBean : articleListBeans) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(String.valueOf(articleListBean.getArticle_id()));
            builder.title(articleListBean.getArticle_title());
            builder.funcType(articleListBean.getFunc_type());
            builder.subTitle("声音社区-最新");
            for (CommunityModel.MusicModel musicModel : articleListBean.getArticle_music()) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(musicModel.getId());
                cellBuilder.setType(musicModel.getFunc_type());
                cellBuilder.setTitle(musicModel.getMusicdesc());
                cellBuilder.setImg(musicModel.getResurl());
                cellBuilder.setColor(musicModel.getColor_music_plus());
                cellBuilder.setVip(musicModel.getNeedcoin() == 1);
                builder.addItem(cellBuilder.build());
            }
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }


    /**
     * Outcome callbacks for loadMore. Neither carries data, because results go straight into the
     * shared queue.
     */
    public interface LoadMoreListener {
        void onLoadSuccess();

        void onLoadError();
    }
}

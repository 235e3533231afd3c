/*
 * Turns two kinds of playlist data, the user's own created playlists and playlist detail beans,
 * into CoMediaItem lists for the media library. Each source is first mapped to MixPlayListModel,
 * and list2CoMediaItems then builds one CoMediaItem per model, with one CellMediaItem child per
 * track or a single child for the model itself. Only the created-playlist path runs
 * sortMixPlayLists in between. That step rebuilds the head/next links between the shared model
 * objects in place and may post the new order to the server.
 */
package com.fenroren.commonlib.utils.playlist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ListUtils;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;

import java.util.ArrayList;
import java.util.List;

public class PlayListUtils {
    /**
     * The models are sorted before conversion, so the returned items follow the rebuilt head/next
     * order. Because sorting rewrites head and next on the model objects, it can also start a
     * server upload as a side effect of this call.
     */
    public static List<CoMediaItem> myCreatedPlayList2CoMediaItems(int from, List<MyCreatedPlayListItem> list) {
        List<MixPlayListModel> mixPlayListModels = new ArrayList<>(myCreatedPlayListItem2MixPlayListModels(list));
        sortMixPlayLists(mixPlayListModels);
        // Playlist type 45 goes into each item's extraId and makes list2CoMediaItems strip four
        // leading characters from the creator text instead of three.
        return new ArrayList<>(list2CoMediaItems(from, 45, mixPlayListModels));
    }

    /**
     * Detail beans are converted in their given order with playlist type 35; there is no sorting
     * and no upload on this path.
     */
    public static List<CoMediaItem> playlistDetailBeanList2CoMediaItems(int from, List<PlaylistDetailBean> list) {
        return new ArrayList<>(list2CoMediaItems(from, 35, playlistDetailBeanList2MixPlayListModels(list)));
    }


    /**
     * Returns an empty list for null or empty input. Otherwise it builds one model per item in
     * input order, and items are never dropped. Base fields are always copied. Type-specific
     * fields are filled only when meta is non-null.
     */
    public static List<MixPlayListModel> myCreatedPlayListItem2MixPlayListModels(List<MyCreatedPlayListItem> myCreatedPlayListItems) {
        List<MixPlayListModel> models = new ArrayList<>();
        if (ListUtils.isEmpty(myCreatedPlayListItems)) {
            return models;
        }
        for (MyCreatedPlayListItem MyCreatedPlayListItem : myCreatedPlayListItems) {
            MixPlayListModel baseHolderModel = new MixPlayListModel();
            baseHolderModel.setCover(MyCreatedPlayListItem.getRecommend_cover_new());
            baseHolderModel.setAuditionCover(MyCreatedPlayListItem.getRecommend_cover_new());
            baseHolderModel.setLike_id(MyCreatedPlayListItem.getLike_id());
            baseHolderModel.setPlaylist_item_id(MyCreatedPlayListItem.getId());
            // The name comes from meta's fav_name here, but the music_list branch below overwrites
            // it with music_name.
            baseHolderModel.setPlayListName(MyCreatedPlayListItem.getMeta() != null ? MyCreatedPlayListItem.getMeta().getFav_name() : null);
            baseHolderModel.setIndex(MyCreatedPlayListItem.getIndex());
            baseHolderModel.setHead(MyCreatedPlayListItem.getHead());
            baseHolderModel.setNext(MyCreatedPlayListItem.getNext());
            baseHolderModel.setCreator(MyCreatedPlayListItem.getSubtitle());
            // The model is added before its remaining fields are set; the later setters still
            // reach it because the list holds the same object.
            models.add(baseHolderModel);
            // Items without meta keep only the base fields above: no func id or type, no tag, no
            // play time, no VIP flag and no tracks.
            if (MyCreatedPlayListItem.getMeta() != null) {
                baseHolderModel.setFunc_type(MyCreatedPlayListItem.getMeta().getFunc_type());
                baseHolderModel.setFunc_id(MyCreatedPlayListItem.getMeta().getFunc_id());
                if (MyCreatedPlayListItem.getMeta().getOnline_tag().size() > 0) {
                    baseHolderModel.setTagInfo(MyCreatedPlayListItem.getMeta().getOnline_tag().get(0));
                }
                // The branches are exclusive and checked in this order, so only the first matching
                // content kind fills the model. For example, an item that has both fav_music and
                // an article is treated as background music.
                if (!ListUtils.isEmpty(MyCreatedPlayListItem.getFav_music())) {
                    //背景音乐播放列表
                    baseHolderModel.setPlayTime(MyCreatedPlayListItem.getTiming() * 60);
                    // The playlist counts as VIP as soon as one track has needcoin equal to 1; the
                    // loop stops at that first hit.
                    boolean isVip = false;
                    for (MyCreatedPlayListItem.FavMusicBean favMusic : MyCreatedPlayListItem.getFav_music()) {
                        if (favMusic.getNeedcoin() == 1) {
                            isVip = true;
                            break;
                        }
                    }
                    baseHolderModel.setVip(isVip);
                    // Favourite tracks are copied into MusicListBean objects, so this branch and
                    // the music_list branch hand list2CoMediaItems the same track type.
                    baseHolderModel.setMusicListBeans(changeFavMusicToMusicListBeans(MyCreatedPlayListItem.getFav_music()));
                } else if (!ListUtils.isEmpty(MyCreatedPlayListItem.getMusic_list())) {
                    //音乐列表
                    boolean isVip = false;
                    for (PlaylistDetailBean.MusicListBean musicListBean : MyCreatedPlayListItem.getMusic_list()) {
                        if (musicListBean.getNeedcoin() == 1) {
                            isVip = true;
                            break;
                        }
                    }
                    baseHolderModel.setVip(isVip);
                    baseHolderModel.setPlayTime(MyCreatedPlayListItem.getTiming() * 60);
                    baseHolderModel.setMusicListBeans(MyCreatedPlayListItem.getMusic_list());
                    // This is the only branch that replaces the fav_name title set earlier.
                    baseHolderModel.setPlayListName(MyCreatedPlayListItem.getMusic_name());
                } else if (MyCreatedPlayListItem.getGuide() != null) {
                    //指引
                    MyCreatedPlayListItem.getGuide().setMixPlayListModelValue(baseHolderModel);
                } else if (MyCreatedPlayListItem.getArticle() != null) {
                    //文章
                    try {
                        // The first online tag was already set above when meta is non-null; this
                        // repeats that inside a try, and any exception is only printed.
                        if (MyCreatedPlayListItem.getMeta().getOnline_tag().size() > 0) {
                            baseHolderModel.setTagInfo(MyCreatedPlayListItem.getMeta().getOnline_tag().get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean isVip = false;
                    for (MyCreatedPlayListItem.ArticleBean.ArticleMusicBean articleMusicListBean : MyCreatedPlayListItem.getArticle().getArticle_music()) {
                        if (articleMusicListBean.getNeedcoin() == 1) {
                            isVip = true;
                            break;
                        }
                    }
                    baseHolderModel.setVip(isVip);
                    // Articles are the only kind with a fallback: a timing of 0 gives 300 instead
                    // of 0. A timing of 5 gives 300 as well, and a timing of 10 gives 600.
                    baseHolderModel.setPlayTime(MyCreatedPlayListItem.getTiming() == 0 ? 300 : MyCreatedPlayListItem.getTiming() * 60);
                    // The article's own setter runs after vip and play time are set, so any values
                    // it writes to those fields win.
                    MyCreatedPlayListItem.getArticle().setMixPlayListModelValue(baseHolderModel);
                } else if (MyCreatedPlayListItem.getBroadcast() != null) {
                    //电台
                    MyCreatedPlayListItem.getBroadcast().setMixPlayListModelValue(baseHolderModel);
                } else if (MyCreatedPlayListItem.getMeditation() != null) {
                    //正念冥想
                    MyCreatedPlayListItem.getMeditation().setMixPlayListModelValue(baseHolderModel);
                } else if (MyCreatedPlayListItem.getStar() != null) {
                    //星星的声音
                    MyCreatedPlayListItem.getStar().setMixPlayListModelValue(baseHolderModel);
                } else if (MyCreatedPlayListItem.getDream() != null) {
                    //梦境
                    MyCreatedPlayListItem.getDream().setMixPlayListModelValue(baseHolderModel);
                } else if (MyCreatedPlayListItem.getMeditation_item() != null) {
                    //正念专辑
                    MyCreatedPlayListItem.getMeditation_item().setMixPlayListModelValue(baseHolderModel);
                } else if (MyCreatedPlayListItem.getBaby_music() != null) {
                    MyCreatedPlayListItem.getBaby_music().setMixPlayListModelValue(baseHolderModel);
                }
            }
        }
        return models;
    }

    /**
     * Copies each favourite track field by field into a new MusicListBean. The list must be
     * non-null; the only caller passes it after a non-empty check.
     */
    private static List<PlaylistDetailBean.MusicListBean> changeFavMusicToMusicListBeans(List<MyCreatedPlayListItem.FavMusicBean> list) {
        List<PlaylistDetailBean.MusicListBean> beans = new ArrayList<>();

        for (MyCreatedPlayListItem.FavMusicBean bean : list) {
            PlaylistDetailBean.MusicListBean musicListBean = new PlaylistDetailBean.MusicListBean();
            musicListBean.setMusic_volume(bean.getMusic_volume());
            musicListBean.setMusicurl_m4a(bean.getMusicurl_m4a());
            musicListBean.setMusicurl(bean.getMusicurl());
            musicListBean.setMusicdesc(bean.getMusicdesc());
            musicListBean.setMusic_secret(bean.getMusic_secret());
            musicListBean.setCurver(bean.getCurver());
            musicListBean.setFunc_type(bean.getFunc_type());
            musicListBean.setFunc_id(bean.getFunc_id());
            musicListBean.setId(bean.getId());
            musicListBean.setColor_music_plus(bean.getColor_music_plus());
            musicListBean.setIndex_music_plus(bean.getIndex_music_plus());
            musicListBean.setLab_pure_music(bean.getLab_pure_music());
            musicListBean.setMusic_hq(bean.getMusic_hq());
            musicListBean.setMusic_tag_smallsleep(bean.getMusic_tag_smallsleep());
            musicListBean.setMusicurl_try(bean.getMusicurl_try());
            musicListBean.setNeedcoin(bean.getNeedcoin());
            musicListBean.setPrice(bean.getPrice());
            musicListBean.setPrice_origin(bean.getPrice_origin());
            musicListBean.setResurl(bean.getResurl());
            // The integer playing flag becomes a boolean, and only the value 1 counts as playing.
            // The rate field is copied into speed two lines below.
            musicListBean.setPlay(bean.getPlaying() == 1);
            musicListBean.setPitch(bean.getPitch());
            musicListBean.setSpeed(bean.getRate());
            beans.add(musicListBean);
        }

        return beans;
    }

    /**
     * Returns an empty list for null or empty input. Every model yields exactly one CoMediaItem,
     * except models with layout type 1002, which are skipped. The result can therefore be shorter
     * than the input, so positions do not line up with the model list.
     */
    public static ArrayList<CoMediaItem> list2CoMediaItems(int from, int playListType, List<MixPlayListModel> baseHolderModels) {
        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        if (ListUtils.isEmpty(baseHolderModels)) {
            return coMediaItems;
        }
        for (MixPlayListModel model : baseHolderModels) {
            if (model.getLayoutType() == 1002) {
                continue;
            }
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            long playlist_item_id = model.getPlaylist_item_id();
            int func_type = model.getFunc_type();
            builder.mediaId(String.valueOf(model.getFunc_id()));
            // The extra id joins source, playlist item id and type with underscores. For example,
            // from 2, item 77 and type 45 give "2_77_45".
            builder.extraId(from + "_" + playlist_item_id + "_" + playListType);
            builder.funcType(func_type);
            builder.title(model.getPlayListName());
            builder.subTitle(model.getSubTitle());
            builder.cover(model.getCover());
            // The author is set only when the model has both creator text and tracks. Models whose
            // tracks came from a delegated setter and not from a music list get no author.
            if (!TextUtils.isEmpty(model.getCreator()) && ListUtils.isNotEmpty(model.getMusicListBeans())) {
                String creator = model.getCreator();
                // The author is the creator text without its first 4 characters for type 45, or
                // its first 3 otherwise, and without its last 2. For example, a 10-character
                // creator with type 45 keeps characters 4 to 7. Text that is too short throws, and
                // the catch just prints it and leaves the author unset.
                int subString = playListType == 45 ? 4 : 3;
                try {
                    builder.author(creator.substring(subString, creator.length() - 2));
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // A play time of zero or less leaves the builder's duration untouched; otherwise it is
            // scaled by 1000, so 300 becomes 300000.
            if (model.getPlayTime() > 0) {
                builder.duration(model.getPlayTime() * 1000L);
            }
            // Every track becomes its own child cell carrying its volume, color, VIP flag and
            // active state.
            if (ListUtils.isNotEmpty(model.getMusicListBeans())) {
                for (PlaylistDetailBean.MusicListBean musicListBean : model.getMusicListBeans()) {
                    CellMediaItem.Builder childItemBuilder = new CellMediaItem.Builder();
                    childItemBuilder.setId(musicListBean.getFunc_id());
                    childItemBuilder.setType(musicListBean.getFunc_type());
                    childItemBuilder.setTitle(musicListBean.getMusicdesc());
                    childItemBuilder.setImg(musicListBean.getResurl());
                    childItemBuilder.setVolume(musicListBean.getMusic_volume());
                    childItemBuilder.setColor(musicListBean.getColor_music_plus());
                    childItemBuilder.setVip(musicListBean.getNeedcoin() == 1);
                    childItemBuilder.setActive(musicListBean.isPlay());
                    builder.addItem(childItemBuilder.build());
                }
            } else {
                // Without tracks, a single child stands for the whole model. It uses the model's
                // id, type, name and cover at a fixed volume of 1.0.
                CellMediaItem.Builder cellMediaItem = new CellMediaItem.Builder();
                cellMediaItem.setId(model.getFunc_id());
                cellMediaItem.setType(model.getFunc_type());
                cellMediaItem.setTitle(model.getPlayListName());
                cellMediaItem.setVip(model.isVip());
                cellMediaItem.setVolume(1.0f);
                cellMediaItem.setImg(model.getCover());
                builder.addItem(cellMediaItem.build());
            }
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }

    /**
     * 播放列表详情转换为播放列表模型
     */
    public static List<MixPlayListModel> playlistDetailBeanList2MixPlayListModels(List<PlaylistDetailBean> list) {
        // Returns an empty list for null or empty input. Unlike the created-playlist mapping, the
        // content checks below are independent ifs, so every non-null part is applied in this
        // order. A later part can overwrite fields set by an earlier one. Playlist item id, index,
        // head and next are never set here.
        List<MixPlayListModel> models = new ArrayList<>();
        if (ListUtils.isEmpty(list)) {
            return models;
        }
        for (PlaylistDetailBean bean : list) {
            MixPlayListModel mixPlayListModel = new MixPlayListModel();
            mixPlayListModel.setPlayListName(bean.getName());
            mixPlayListModel.setCover(bean.getRecommend_cover_new());
            mixPlayListModel.setAuditionCover(bean.getRecommend_cover_new());
            mixPlayListModel.setCreator(bean.getSubtitle());
            // The creator defaults to the subtitle and is replaced by meta's author only when that
            // author is non-empty.
            if (bean.getMeta() != null) {
                if (!TextUtils.isEmpty(bean.getMeta().getAuthor())) {
                    mixPlayListModel.setCreator(bean.getMeta().getAuthor());
                }
                if (bean.getMeta().getOnline_tag().size() > 0) {
                    mixPlayListModel.setTagInfo(bean.getMeta().getOnline_tag().get(0));
                }
                mixPlayListModel.setFunc_id(bean.getMeta().getFunc_id());
                mixPlayListModel.setFunc_type(bean.getMeta().getFunc_type());
            }
            // Play time here is duration times 60, so a duration of 20 gives 1200.
            if (bean.getArticle() != null) {
                boolean isVip = false;
                for (PlaylistDetailBean.ArticleBean.ArticleMusicBean articleMusicListBean : bean.getArticle().getArticle_music()) {
                    if (articleMusicListBean.getNeedcoin() == 1) {
                        isVip = true;
                        break;
                    }
                }
                mixPlayListModel.setVip(isVip);
                mixPlayListModel.setPlayTime(bean.getDuration() * 60);
                bean.getArticle().setMixPlayListModelValue(mixPlayListModel);
            }
            if (bean.getGuide() != null) {
                bean.getGuide().setMixPlayListModelValue(mixPlayListModel);
            }
            if (bean.getMeditation_item() != null) {
                bean.getMeditation_item().setMixPlayListModelValue(mixPlayListModel);
            }
            // This runs after the article and guide blocks, so a bean that has both an article and
            // a music list ends up with the music list's VIP flag and play time.
            if (!ListUtils.isEmpty(bean.getMusic_list())) {
                boolean isVip = false;
                for (PlaylistDetailBean.MusicListBean musicListBean : bean.getMusic_list()) {
                    if (musicListBean.getNeedcoin() == 1) {
                        isVip = true;
                        break;
                    }
                }
                mixPlayListModel.setVip(isVip);
                mixPlayListModel.setPlayTime(bean.getDuration() * 60);
                mixPlayListModel.setMusicListBeans(bean.getMusic_list());
            }
            if (bean.getDream() != null) {
                bean.getDream().setMixPlayListModelValue(mixPlayListModel);
            }
            if (bean.getBroadcast() != null) {
                bean.getBroadcast().setMixPlayListModelValue(mixPlayListModel);
            }
            if (bean.getStar() != null) {
                bean.getStar().setMixPlayListModelValue(mixPlayListModel);
            }
            if (bean.getBaby_music() != null) {
                bean.getBaby_music().setMixPlayListModelValue(mixPlayListModel);
            }
            models.add(mixPlayListModel);
        }
        return models;
    }

    /**
     * 播放列表排序
     * 顺序被修改时上传到服务器
     */
    public static void sortMixPlayLists(List<MixPlayListModel> result) {
        // Null or empty lists return unchanged. The order is also left alone when every model's
        // index already equals its position, for example indexes 0, 1 and 2 at positions 0, 1 and
        // 2; nothing is uploaded in that case.
        if (ListUtils.isEmpty(result)) {
            return;
        }
        boolean needSort = false;
        for (int i = 0; i < result.size(); i++) {
            if (i != result.get(i).getIndex()) {
                needSort = true;
            }
        }
        if (!needSort) {
            return;
        }
        // Models whose head and next are both 0 are treated as not yet linked and go to newSound;
        // every other model goes to oldSound to have its chain followed.
        List<MixPlayListModel> newSound = new ArrayList<>();
        List<MixPlayListModel> oldSound = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getHead() == 0 && result.get(i).getNext() == 0) {
                newSound.add(result.get(i));
            } else {
                oldSound.add(result.get(i));
            }
        }

        boolean needUpDate = false;
        List<MixPlayListModel> linkedSound = new ArrayList<>();
        // The chain starts at the first old model whose head is 0. If no such model exists, the
        // first old model is made the start by clearing its head.
        if (oldSound.size() > 0) {
            for (int i = 0; i < oldSound.size(); i++) {
                if (oldSound.get(i).getHead() == 0) {
                    linkedSound.add(oldSound.get(i));
                    oldSound.remove(i);
                    break;
                }
            }
            if (linkedSound.size() == 0) {
                oldSound.get(0).setHead(0);
                linkedSound.add(oldSound.get(0));
                oldSound.remove(0);
            }
            // The count j is fixed before the loop, and each pass moves exactly one model from
            // oldSound to linkedSound. When the loop ends, oldSound is empty and
            // linkedSound.get(i) is always the current tail.
            for (int i = 0, j = oldSound.size(); i < j; i++) {
                boolean isFind = false;
                for (int ii = 0; ii < oldSound.size(); ii++) {
                    // When the tail's next id matches a remaining model, that model is appended
                    // and its head is pointed back at the tail. This relinking alone does not mark
                    // the list for upload.
                    if (linkedSound.get(i).getNext() == oldSound.get(ii).getPlaylist_item_id()) {
                        oldSound.get(ii).setHead(linkedSound.get(i).getPlaylist_item_id());
                        linkedSound.add(oldSound.get(ii));
                        oldSound.remove(ii);
                        isFind = true;
                        break;
                    }
                }
                // When the chain is broken, the first remaining model is attached after the tail
                // and both links are rewritten. This always marks the list for upload.
                if (!isFind) {
                    oldSound.get(0).setHead(linkedSound.get(linkedSound.size() - 1).getPlaylist_item_id());
                    linkedSound.add(oldSound.get(0));
                    linkedSound.get(i).setNext(oldSound.get(0).getPlaylist_item_id());
                    oldSound.remove(0);
                    needUpDate = true;
                }
            }
        }

        // Unlinked models are chained in their current list order, each next pointing to the
        // following model's id. Any pair linked this way forces an upload; a single unlinked model
        // leaves the flag unchanged.
        for (int i = 0; i < newSound.size() - 1; i++) {
            newSound.get(i).setNext(newSound.get(i + 1).getPlaylist_item_id());
            newSound.get(i + 1).setHead(newSound.get(i).getPlaylist_item_id());
            needUpDate = true;
        }
        // Unlinked models go in front of the existing chain, so, for example, new item D before
        // chain A, C, B gives D, A, C, B with D's next and A's head pointing at each other.
        if (linkedSound.size() > 0 && newSound.size() > 0) {
            newSound.get(newSound.size() - 1).setNext(linkedSound.get(0).getPlaylist_item_id());
            linkedSound.get(0).setHead(newSound.get(newSound.size() - 1).getPlaylist_item_id());
            needUpDate = true;
        }


        // The caller's list is refilled in place with the new order. It cannot end up empty,
        // because the same models are put back.
        result.clear();
        result.addAll(newSound);
        result.addAll(linkedSound);
        // The last model always ends the chain with next 0, whether or not anything is uploaded.
        result.get(result.size() - 1).setNext(0);
        //顺序被修改时上传到服务器
        if (needUpDate) {
            // Each order entry carries the model's id, head, next and its new position as index,
            // so positions on the server start from 0 in result order.
            List<OrderPlayListItem> orders = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                OrderPlayListItem order = new OrderPlayListItem();
                order.setId(result.get(i).getPlaylist_item_id());
                order.setNext(result.get(i).getNext());
                order.setHead(result.get(i).getHead());
                order.setIndex(i);
                orders.add(order);
            }
            // The entries are serialized with fastjson and posted. Every callback is empty, so
            // neither success nor error changes the local order, which is already applied.
            CoHttp.api(CommonApi.class).orderPlaylistItems(JSON.toJSONString(orders))
                    .call(new CoCallBack<CoInfo>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCache(CoInfo value) {

                        }

                        @Override
                        public void onSuccess(CoInfo value) {

                        }

                        @Override
                        public void onError(CoApiError e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


}

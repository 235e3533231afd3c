/*
 * Presents one playlist, identified by mId, whose entries are kept in mMixPlayListModels, and
 * keeps a PlayListView in step with the music service. changeCover reads the now-playing item and
 * splits its extra id into a playlist id and an item id. It uses these to find the playing row,
 * record currentPosition and isPlay, and then recolour or reload the cover. playItem, clickItem
 * and playAll turn the entries into PayProduct arrays for AudioAuthHelper. After authorization
 * they start a playback queue built by PlayListUtils, open the player screen and send play
 * statistics. Nothing in this class adds entries to the list, and getType, getTypeStr and the
 * empty hook methods return neutral values here, so the type-dependent branches rely on
 * overriding.
 */
package com.ixlanex.brainmusic.presenter.playlist;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.PlayResource;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListItem;
import com.fenroren.commonlib.utils.playlist.PlayListUtils;
import com.fenroren.commonlib.utils.playlist.PlaylistDetailBean;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.ixlanex.brainmusic.api.PlayListApi;

import java.util.ArrayList;
import java.util.List;

public class BasePlayListPresenter {


    /**
     * 我的创建的列表
     */
    public static final int CREATED_TYPE = 0x7D2;

    /**
     * 官方列表
     */
    public static final int OFFICIAL_TYPE = 0x7D1;

    /**
     * Request code passed to navigation in addPlayListMusic, so the calling activity can match the
     * result coming back from the add-music screen.
     */
    public static final int REQUEST_ADD_PLAY_LIST = 0x3E9;


    protected Activity mActivity;
    protected PlayListView mPlayListView;
    /**
     * Row order in this list is the position space used by setPlayingPos, playItem, clickItem and
     * currentPosition.
     */
    protected List<MixPlayListModel> mMixPlayListModels = new ArrayList<>();
    protected int mCurrentP = 0;
    protected CoLifeCycle mLifeCycle;
    private String playListName;
    private String author;

    /**
     * Start colour of the next cover animation; it starts at 0 and is set to the target as soon as
     * an animation begins, not frame by frame.
     */
    private int currentColor;

    /**
     * At most one animator is kept; it is cancelled before a replacement is built and in release.
     */
    private ValueAnimator valueAnimator;
    /**
     * Compared as a string with the first part of the now-playing extra id, and passed to queue
     * building, statistics, rename and the add-music screen.
     */
    protected int mId;
    protected long sumTime = 0;

    /**
     * Index of the now-playing row, or -1 when nothing from this playlist is playing.
     */
    private int currentPosition;
    private boolean isPlay;

    /**
     * Only read and written through its accessor pair; no logic in this class depends on it.
     */
    private boolean isItemMoreLonger = false;

    public BasePlayListPresenter(Activity activity, PlayListView playListView, CoLifeCycle lifeCycle, int id) {
        this.mActivity = activity;
        this.mPlayListView = playListView;
        this.mLifeCycle = lifeCycle;
        this.mId = id;
    }


    /**
     * Linear scan that stops at the first row whose playlist_item_id matches; as a side effect it
     * stores that index in currentPosition, and leaves currentPosition untouched on a miss.
     */
    public boolean containPlayModelItem(int playId) {
        for (int i = 0; i < mMixPlayListModels.size(); i++) {
            if (mMixPlayListModels.get(i).getPlaylist_item_id() == playId) {
                currentPosition = i;
                return true;
            }
        }
        return false;
    }

    public boolean isItemMoreLonger() {
        return isItemMoreLonger;
    }

    public void setItemMoreLonger(boolean itemMoreLonger) {
        isItemMoreLonger = itemMoreLonger;
    }

    public List<MixPlayListModel> getMixPlayListModels() {
        return mMixPlayListModels;
    }

    /**
     * Copies every field field by field into a new detail bean, mapping playing == 1 to
     * setPlay(true) and rate to speed; an empty input yields an empty list.
     */
    public List<PlaylistDetailBean.MusicListBean> changeFavMusicToMusicListBeans(List<MyCreatedPlayListItem.FavMusicBean> musicListBeans) {
        List<PlaylistDetailBean.MusicListBean> items = new ArrayList<>();
        for (MyCreatedPlayListItem.FavMusicBean liveFavBean : musicListBeans) {
            PlaylistDetailBean.MusicListBean item = new PlaylistDetailBean.MusicListBean();
            item.setMusic_volume(liveFavBean.getMusic_volume());
            item.setMusicurl_m4a(liveFavBean.getMusicurl_m4a());
            item.setMusicurl(liveFavBean.getMusicurl());
            item.setMusicdesc(liveFavBean.getMusicdesc());
            item.setMusic_secret(liveFavBean.getMusic_secret());
            item.setCurver(liveFavBean.getCurver());
            item.setFunc_type(liveFavBean.getFunc_type());
            item.setFunc_id(liveFavBean.getFunc_id());
            item.setId(liveFavBean.getId());
            item.setColor_music_plus(liveFavBean.getColor_music_plus());
            item.setIndex_music_plus(liveFavBean.getIndex_music_plus());
            item.setLab_pure_music(liveFavBean.getLab_pure_music());
            item.setMusic_hq(liveFavBean.getMusic_hq());
            item.setMusic_tag_smallsleep(liveFavBean.getMusic_tag_smallsleep());
            item.setMusicurl_try(liveFavBean.getMusicurl_try());
            item.setNeedcoin(liveFavBean.getNeedcoin());
            item.setPrice(liveFavBean.getPrice());
            item.setPrice_origin(liveFavBean.getPrice_origin());
            item.setResurl(liveFavBean.getResurl());
            item.setPlay(liveFavBean.getPlaying() == 1);
            item.setPitch(liveFavBean.getPitch());
            item.setSpeed(liveFavBean.getRate());
            items.add(item);
        }
        return items;
    }


    /**
     * Derives the highlighted row and the cover look from the service state. For example, an extra
     * id "12_34" gives playlist id "12" and item id 34, and it only matches when mId is 12 and
     * some row has item id 34.
     */
    public void changeCover() {
        MediaMetadata mNowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
        PlaybackState mState = CoMusicServiceConnection.getInstance().getPlaybackState();
        String[] playListInfo = new String[0];
        // An empty extra id leaves a zero-length array, which falls through to the reset branch at
        // the end.
        if (!TextUtils.isEmpty(mNowPlaying.getExtraId())) {
            playListInfo = mNowPlaying.getExtraId().split("_");
        }

        // Needs at least an id and an item part; an id without an underscore also resets the
        // highlight.
        if (playListInfo.length > 1) {
            String playListId = playListInfo[0];
            int playListItemId = 0;
            try {
                // If the second part is not numeric, the item id stays 0, and the lookup below
                // searches for item id 0.
                playListItemId = Integer.parseInt(playListInfo[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cleared first so every branch below either recomputes it or leaves it false.
            isPlay = false;
            if (playListId.equals(String.valueOf(mId))) {
                if (containPlayModelItem(playListItemId)) {
                    if (mNowPlaying.isWhiteNoise()) {
                        if (ListUtils.isNotEmpty(mNowPlaying.getCellMetadataList())) {
                            // For a white-noise mix the row counts as playing if any one of its
                            // cells is playing, which is why results are OR-ed together.
                            for (CellMetadata metadata : mNowPlaying.getCellMetadataList()) {
                                isPlay = isPlay || mState.isPlayingById(metadata.getId());
                            }
                        } else {
                            isPlay = false;
                        }
                    } else {
                        isPlay = mState.isPlaying();
                    }
                    mPlayListView.setPlayingPos(currentPosition, isPlay);
                    int type = getType();
                    if (type == BasePlayListPresenter.CREATED_TYPE) {
                        if (mNowPlaying.isWhiteNoise()) {
                            mPlayListView.setCoverBgRoundCornerRelativeLayoutVisibility(View.VISIBLE);

                            // The triangle and colour logic handle exactly three cells; with any
                            // other count the cover layout is shown but its colours are left as
                            // they were.
                            if (ListUtils.isEmpty(mNowPlaying.getCellMetadataList()) || mNowPlaying.getCellMetadataList().size() != 3)
                                return;
                            // Assumes beans 0, 1 and 2 of the row line up with the three playing
                            // cells, checked by each bean's func_id.
                            boolean isTree = mState.isPlayingById(mMixPlayListModels.get(currentPosition).getMusicListBeans().get(0).getFunc_id());
                            boolean isRain = mState.isPlayingById(mMixPlayListModels.get(currentPosition).getMusicListBeans().get(1).getFunc_id());
                            boolean isFire = mState.isPlayingById(mMixPlayListModels.get(currentPosition).getMusicListBeans().get(2).getFunc_id());


                            // A track that is not playing contributes volume 0. For example, if
                            // the first track is playing at 0.8 and the other two are stopped, the
                            // values are (0.8, 0, 0).
                            float volume1 = isTree ? mMixPlayListModels.get(currentPosition).getMusicListBeans().get(0).getMusic_volume() : 0;
                            float volume2 = isRain ? mMixPlayListModels.get(currentPosition).getMusicListBeans().get(1).getMusic_volume() : 0;
                            float volume3 = isFire ? mMixPlayListModels.get(currentPosition).getMusicListBeans().get(2).getMusic_volume() : 0;

                            mPlayListView.setTriangleViewPlayListProgress(volume1, volume2, volume3);

                            int color = getPlayColor(mMixPlayListModels.get(currentPosition), isTree, isRain, isFire, volume1, volume2, volume3);

                            mPlayListView.setCoverViewBackColor(color);
                            mPlayListView.setTriangleViewPlayListCenterColor(color);
                            // Fades the cover background from the previous target colour to this
                            // one over 500 ms.
                            startColorAnimation(color, 500);

                        } else {
                            mPlayListView.setCoverBgRoundCornerRelativeLayoutVisibility(View.GONE);
                            // The cache key combines media id and function type. onCache and
                            // onError do nothing, so only a fresh success changes the cover
                            // colour.
                            CoHttp.api(CommonApi.class).playResource(mNowPlaying.getMediaId(), mNowPlaying.getFuncType()).cache("play_resource_" + mNowPlaying.getMediaId() + "-" + mNowPlaying.getFuncType()).call(mLifeCycle, new SimpleCallBack<List<PlayResource>>() {
                                @Override
                                public void onError(CoApiError e) {

                                }

                                @Override
                                public void onCache(List<PlayResource> data) {

                                }

                                @Override
                                public void onSuccess(List<PlayResource> data) {
                                    // Fallback colour used when the response list is empty or its
                                    // first colour string cannot be parsed.
                                    int color = Color.parseColor("#88000000");

                                    if (ListUtils.isNotEmpty(data)) {
                                        try {
                                            color = Color.parseColor(data.get(0).getColor());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    mPlayListView.setCoverViewBackColor(color);
                                }
                            });
                            // Loaded at once from the row's cover, without waiting for the colour
                            // request.
                            mPlayListView.loadCoverImageView(mMixPlayListModels.get(currentPosition).getCover());
                        }
                    }
                } else {
                    // This playlist is the source, but the item is no longer in the list, so no
                    // row is highlighted.
                    currentPosition = -1;
                    isPlay = false;
                    mPlayListView.setPlayingPos(-1, false);
                }
            } else {
                // Something from another playlist is playing.
                currentPosition = -1;
                isPlay = false;
                mPlayListView.setPlayingPos(-1, false);
            }
        } else {
            currentPosition = -1;
            isPlay = false;
            mPlayListView.setPlayingPos(-1, false);
        }
    }

    public void reloadData(boolean isFresh) {
    }

    public void updateMusicList() {
    }

    /**
     * Authorizes and then plays row pos. pos equal to the list size means there is nothing left to
     * try, which the isNext recursion below reaches when every later row is refused.
     */
    public void playItem(final int pos, final boolean isNext) {
        if (pos == mMixPlayListModels.size()) {
            ToastUtils.showWarnToast(mActivity, "没有可播放的音频");
            return;
        }

        PayProduct[] products;
        // Rows with a music list get one product per bean. A lone bean gets module 4; otherwise a
        // func_type of 5 maps to module 6 and any other type to 5.
        if (mMixPlayListModels.get(pos).getMusicListBeans() != null) {
            products = new PayProduct[mMixPlayListModels.get(pos).getMusicListBeans().size()];
            for (int i = 0; i < mMixPlayListModels.get(pos).getMusicListBeans().size(); i++) {
                products[i] = new PayProduct(mMixPlayListModels.get(pos).getMusicListBeans().get(i).getMusicdesc(), mMixPlayListModels.get(pos).getMusicListBeans().get(i).getColor_music_plus(),
                        mMixPlayListModels.get(pos).getMusicListBeans().get(i).getFunc_type(), mMixPlayListModels.get(pos).getMusicListBeans().get(i).getFunc_id(), mMixPlayListModels.get(pos).getMusicListBeans().get(i).getPrice(), mMixPlayListModels.get(pos).getMusicListBeans().get(i).getPrice_origin());
                products[i].setMusic_volume(mMixPlayListModels.get(pos).getMusicListBeans().get(i).getMusic_volume());
                if (mMixPlayListModels.get(pos).getMusicListBeans().size() == 1) {
                    products[i].setModule(4);
                } else {
                    products[i].setModule(mMixPlayListModels.get(pos).getMusicListBeans().get(i).getFunc_type() == 5 ? 6 : 5);
                }
            }
        } else {
            // Rows without a music list are sold as a single product built from the row itself at
            // full volume with module 8.
            products = new PayProduct[]{new PayProduct(mMixPlayListModels.get(pos).getPlayListName(),
                    mMixPlayListModels.get(pos).getFunc_type(), mMixPlayListModels.get(pos).getFunc_id(),
                    mMixPlayListModels.get(pos).getPrice(), mMixPlayListModels.get(pos).getPrice_origin())};
            products[0].setMusic_volume((float) 1.0);

            products[0].setModule(8);
        }

        // A direct pick goes through authAudition, which also receives the row name and cover; a
        // refusal there simply does nothing.
        if (!isNext) {
            AudioAuthHelper.authAudition(mActivity, mMixPlayListModels.get(pos).getPlayListName(), mMixPlayListModels.get(pos).getCover(), new AudioAuthHelper.Listener() {
                @Override
                public void auth(int type, String typename, List<MusicMeta> authMusics) {
                    if (type > 0) {
                        // The queue name is "play_list_" plus getTypeStr(), the function type is
                        // 45 for created lists and 35 otherwise, and playback starts at pos; 101
                        // is the request code used for the player screen.
                        CoMusicServiceConnection.getInstance().getController().play(new QueueInfo("play_list_" + getTypeStr(), 0, 0), PlayListUtils.list2CoMediaItems(mId, getType() == CREATED_TYPE ? 45 : 35, getMixPlayListModels()), pos);
                        staticsPlayOnLine(mId);
                        ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(mActivity, 101);
                    }
                }
            }, products);
        } else {
            AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
                @Override
                public void auth(int type, String typename, List<MusicMeta> authMusics) {
                    if (type > 0) {
                        //播放播放列表
                        CoMusicServiceConnection.getInstance().getController().play(new QueueInfo("play_list_" + getTypeStr(), 0, 0), PlayListUtils.list2CoMediaItems(mId, getType() == CREATED_TYPE ? 45 : 35, getMixPlayListModels()), pos);
                        staticsPlayOnLine(mId);
                        ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(mActivity, 101);
                    } else {
                        // On refusal it moves to the next row. For example, with 4 rows, refusing
                        // rows 2 and 3 leads to playItem(4, true) and the warning toast.
                        playItem(pos + 1, isNext);
                    }
                }
            }, products);
        }
    }

    /**
     * Both branches send a listen count for playId and ignore the outcome, since every callback is
     * empty; only the official branch also records an analytics event carrying playListName.
     */
    private void staticsPlayOnLine(int playId) {
        //播单播放音乐计数统计
        if (getType() == OFFICIAL_TYPE) {
            UMFactory.staticsEventBuilder(mActivity, "play_content_official_bodan").append("content_name", playListName).commit();

            CoHttp.api(OfficialPlayListApi.class).staticsPlaylistListener(playId).call(mLifeCycle, new CoCallBack<CoInfo>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCache(CoInfo data) {

                }

                @Override
                public void onSuccess(CoInfo data) {

                }

                @Override
                public void onError(CoApiError e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            CoHttp.api(PlayListApi.class).staticsPlaylistListener(playId).call(mLifeCycle, new CoCallBack<CoInfo>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onCache(CoInfo data) {

                }

                @Override
                public void onSuccess(CoInfo data) {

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

    /**
     * Renames the user's playlist on the server; on success both title views show the new name,
     * on failure the server's message is shown.
     */
    public void renamePlayList(final String name) {
        CoHttp.api(PlayListApi.class).renamePlaylist(mId, name).call(mLifeCycle, new CoCallBack<CoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCache(CoInfo data) {

            }

            @Override
            public void onSuccess(CoInfo data) {
                ToastManager.show(new VerticalImgTextToast(R.drawable.ic_login_success, "修改成功"));
                // Kept in sync so later statistics and getPlayListCoMediaItem use the new name.
                playListName = name;
                mPlayListView.setTopTitleTextViewText(name);
                mPlayListView.setTopHideTitleTextViewText(name);
            }

            @Override
            public void onError(CoApiError e) {
                ToastManager.show(new TopTextToast(e.comsg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setPlayListName(String playListName) {
        this.playListName = playListName;
    }

    public void setAuthor(String authName) {
        this.author = authName;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Mixes the three tracks' colour_music_plus values using their playing flags and volumes
     * through ColorUtils.countColor; if any of the first three beans is null it returns a fixed
     * grey.
     */
    private int getPlayColor(MixPlayListModel mixPlayListModel, boolean isTree, boolean isRain, boolean isFire, float volume1, float volume2, float volume3) {
        if (mixPlayListModel.getMusicListBeans().get(0) != null && mixPlayListModel.getMusicListBeans().get(1) != null && mixPlayListModel.getMusicListBeans().get(2) != null) {
            return ColorUtils.countColor(Color.parseColor(mixPlayListModel.getMusicListBeans().get(0).getColor_music_plus()),
                    Color.parseColor(mixPlayListModel.getMusicListBeans().get(1).getColor_music_plus()),
                    Color.parseColor(mixPlayListModel.getMusicListBeans().get(2).getColor_music_plus()),
                    isTree,
                    isRain,
                    isFire,
                    volume1, volume2, volume3);
        } else {
            return Color.parseColor("#666666");
        }
    }

    /**
     * Cancels any running fade before building a new one, so two animators never write to the view
     * at the same time.
     */
    private void startColorAnimation(int endColor, long duration) {
        if (null != valueAnimator) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // Interpolates each ARGB channel separately and in a straight line, truncating
                // toward zero. For example, at fraction 0.5, red going from 0 to 255 gives 127,
                // and going from 255 to 0 gives 255 + (int)(-127.5) = 128.
                int startInt = (int) startValue;
                int startA = (startInt >> 24) & 0xff;
                int startR = (startInt >> 16) & 0xff;
                int startG = (startInt >> 8) & 0xff;
                int startB = startInt & 0xff;
                int endInt = (int) endValue;
                int endA = (endInt >> 24) & 0xff;
                int endR = (endInt >> 16) & 0xff;
                int endG = (endInt >> 8) & 0xff;
                int endB = endInt & 0xff;
                return ((startA + (int) (fraction * (endA - startA))) << 24) | ((startR + (int) (fraction * (endR - startR))) << 16) | ((startG + (int) (fraction * (endG - startG))) << 8) | ((startB + (int) (fraction * (endB - startB))));
            }
        }, currentColor, endColor);
        // Set before the animation runs, so a call in mid-fade starts from the previous target,
        // not from the colour currently on screen.
        currentColor = endColor;
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // Exceptions from the view update are swallowed so that a failing frame does not escape
        // from the animator.
        valueAnimator.addUpdateListener(animation -> {
            try {
                int color = (Integer) animation.getAnimatedValue();
                mPlayListView.setCoverBgRoundCornerRelativeLayoutBgColor(color);
            } catch (Exception ignored) {
            }
        });
        valueAnimator.start();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public void changePlaylistStatus() {
    }

    /**
     * Opens the player first, reusing an existing instance through CLEAR_TOP and SINGLE_TOP. If
     * the first row is already playing it only records a listen; otherwise it sets play mode 3 and
     * queues the whole list from row 0 without recording statistics.
     */
    public void playAll() {
        ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(mActivity, 101);
        if (isPlay && currentPosition == 0) {
            staticsPlayOnLine(mId);
        } else {
            CoMusicServiceConnection.getInstance().getController().setPlayMode(3);
            CoMusicServiceConnection.getInstance().getController().play(new QueueInfo(getQueueInfoIDNameByType(getTypeStr()), 0, 0), PlayListUtils.list2CoMediaItems(mId,
                    getType() == CREATED_TYPE ? 45 : 35, getMixPlayListModels()), 0);
        }
    }

    /**
     * Maps "created_type" and "official_type" to their queue ids; any other string, including the
     * empty one getTypeStr returns here, gives the unknown id.
     */
    private String getQueueInfoIDNameByType(String typeStr) {
        String id = "queue.playlist.unknown";
        if (typeStr.equals("created_type")) {
            id = "queue.my.create";
        } else if (typeStr.equals("official_type")) {
            id = "queue.official";
        }
        return id;
    }

    public String getPlayListName() {
        return playListName;
    }

    /**
     * Stops a pending cover fade so that no further colour updates reach the view.
     */
    public void release() {
        if (null != valueAnimator) {
            valueAnimator.cancel();
        }
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * Sets play mode 3 before deciding. Tapping the row that is already playing only opens the
     * player; any other row goes through the audition path of playItem.
     */
    public void clickItem(int position) {
        CoMusicServiceConnection.getInstance().getController().setPlayMode(3);
        if (currentPosition == position && isPlay) {
            ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(mActivity, 101);
        } else {
            playItem(position, false);
        }
    }

    /**
     * Sends the like_id of every row in list order as a JSON array, for example [5,9], together
     * with the playlist id and the row count; the result comes back under REQUEST_ADD_PLAY_LIST.
     */
    public void addPlayListMusic() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mMixPlayListModels.size(); i++) {
            list.add(mMixPlayListModels.get(i).getLike_id());
        }
        ARouter.getInstance().build("/activity/MusicAddToPlayListActivity").withInt("id", mId).withString("like_ids", JSON.toJSONString(list)).withInt("playListHasMusicCount", mMixPlayListModels.size()).navigation(mActivity, REQUEST_ADD_PLAY_LIST);
    }

    /**
     * Describes the playlist itself rather than a track. The subtitle is "来自：" followed by the
     * author, and string concatenation turns a null author into the text "null".
     */
    public CoMediaItem getPlayListCoMediaItem() {
        CoMediaItem.Builder builder = new CoMediaItem.Builder();
        builder.mediaId(String.valueOf(mId));
        builder.title(getPlayListName());
        builder.funcType(getType() == CREATED_TYPE ? 45 : 35);
        builder.subTitle("来自：" + getAuthor());
        return builder.build();
    }

    /**
     * Returns 0, which matches neither CREATED_TYPE nor OFFICIAL_TYPE, so unless it is overridden
     * every check takes the non-created, non-official branch.
     */
    public int getType() {
        return 0;
    }

    /**
     * An empty result gives the queue name "play_list_" and the unknown queue id.
     */
    public String getTypeStr() {
        return "";
    }
}

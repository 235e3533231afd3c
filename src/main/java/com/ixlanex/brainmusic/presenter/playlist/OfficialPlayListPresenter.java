/*
 * Builds the screen for an official playlist: it fetches the list's header, fills the view with
 * it, and then loads the list's items page by page into the shared mMixPlayListModels list. The
 * constructor sets which parts of the view show and starts the header request. A successful header
 * response starts the first item request, and each full page starts the next one. Once a short or
 * empty page arrives, the footer is placed and the refresh ends. reloadData resets the row list
 * and page counter and runs the same chain again, while changePlaylistStatus toggles the favourite
 * status on its own.
 */
package com.ixlanex.brainmusic.presenter.playlist;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.utils.playlist.PlayListTitleDetail;
import com.fenroren.commonlib.utils.playlist.PlaylistDetailBean;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.fenroren.commonlib.utils.playlist.OfficialPlayListDetail;
import com.ixlanex.brainmusic.model.playlist.PlayListFavStatus;

import java.util.ArrayList;
import java.util.List;

public class OfficialPlayListPresenter extends BasePlayListPresenter {

    /**
     * Hides the parts of the view that this kind of playlist does not use. The foot note is set to
     * INVISIBLE rather than GONE, so it keeps its space until the item loader decides whether to
     * show it. Loading begins at once, so the view must be ready to take updates when this runs.
     */
    public OfficialPlayListPresenter(Activity activity, PlayListView view, CoLifeCycle lifeCycle, final int id) {
        super(activity, view, lifeCycle, id);

        view.setCoverBgRoundCornerRelativeLayoutVisibility(View.GONE);
        view.setManageIconTextViewVisibility(View.GONE);
        view.setTopViewVisibility(View.GONE);
        view.setFootNoteViewVisibility(View.INVISIBLE);

        view.setFavorRoundCornerRelativeLayoutVisibility(View.VISIBLE);

        getPlayListTitleDetail(id);
    }

    private void getPlayListTitleDetail(final int id) {

        // The request is tied to mLifeCycle, and the header must arrive before any items are
        // requested, because the item loader needs its footer remark.
        CoHttp.api(OfficialPlayListApi.class)
                .getPlayListTitleDetail(id)
                .call(mLifeCycle, new CoCallBack<PlayListTitleDetail>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final PlayListTitleDetail mPlayListTitleDetail) {
                        // Records an analytics visit event, with the playlist name as its content
                        // name.
                        UMFactory.staticsEventBuilder(mActivity, "visit_content_official_bodan").append("content_name", mPlayListTitleDetail.getName()).commit();

                        setPlayListName(mPlayListTitleDetail.getName());
                        mPlayListView.setFootNoteTextViewText(mPlayListTitleDetail.getFooter_remark());

                        mPlayListView.loadTopBgImageView(mPlayListTitleDetail.getBg_detail());
                        mPlayListView.loadCoverImageView(mPlayListTitleDetail.getBg_detail());
                        mPlayListView.setTopTitleTextViewText(mPlayListTitleDetail.getName());
                        mPlayListView.setTopHideTitleTextViewText(mPlayListTitleDetail.getName());
                        // The hidden title starts fully transparent.
                        mPlayListView.setTopHideTitleTextViewAlpha(0);
                        // is_like is treated as liked only when it equals 1.
                        mPlayListView.setLikeStatus(mPlayListTitleDetail.getIs_like() == 1, mPlayListTitleDetail.getLike_count());

                        if (mPlayListTitleDetail.getContent_tags().size() > 0) {
                            // Color.parseColor throws on a malformed color string, so the error is
                            // caught and only the top background color is skipped. This color is
                            // applied only when the list has content tags.
                            try {
                                mPlayListView.setTopViewBackColor(ColorUtils.getAlphaColor(Color.parseColor(mPlayListTitleDetail.getColor_list()), 0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The tag list starts as a copy of the online tags, and each content tag
                        // is then converted to a TagInfo and appended. Online tags therefore come
                        // first.
                        List<TagInfo> tagInfos = new ArrayList<>(mPlayListTitleDetail.getOnline_tag());
                        for (int i = 0; i < mPlayListTitleDetail.getContent_tags().size(); i++) {
                            TagInfo tagInfo = new TagInfo();
                            tagInfo.setText_color(mPlayListTitleDetail.getContent_tags().get(i).getText_color());
                            tagInfo.setText(mPlayListTitleDetail.getContent_tags().get(i).getText());
                            tagInfo.setBg_color(mPlayListTitleDetail.getContent_tags().get(i).getBg_color());
                            tagInfo.setBg_color_opacity(mPlayListTitleDetail.getContent_tags().get(i).getBg_color_opacity());
                            tagInfos.add(tagInfo);
                        }
                        // The tag row is removed from the layout when both sources are empty.
                        mPlayListView.setTagsRecyclerViewVisibility(tagInfos.size() > 0 ? View.VISIBLE : View.GONE);
                        mPlayListView.setPlayListTags(tagInfos);

                        mPlayListView.setIntroTextViewOriginalText(mPlayListTitleDetail.getIntro());

                        try {
                            mPlayListView.setCoverViewBackColor(Color.parseColor(mPlayListTitleDetail.getColor_list()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The subtitle joins the duration with a minutes label, the formatted
                        // listen count and the play text.
                        mPlayListView.setTopSubTitleTextViewText(mPlayListTitleDetail.getDuration() + "分钟   " + ListAdapterUtils.warpCount(mPlayListTitleDetail.getOnline_listen()) + mPlayListTitleDetail.getPlay_text());

                        // The jump button is shown only when has_guide_btn is exactly 1.
                        if (mPlayListTitleDetail.getHas_guide_btn() == 1) {
                            mPlayListView.showJumpButton(mPlayListTitleDetail.getGuide_btn_content());
                        }

                        // Starts item loading from the current page counter, which is 0 after
                        // construction or reloadData.
                        getPlaylistDetail(id, mCurrentP, mPlayListTitleDetail);
                    }

                    @Override
                    public void onCache(PlayListTitleDetail mPlayListTitleDetail) {

                    }

                    // If the header fails, no items are requested, so this only ends the refresh.
                    @Override
                    public void onError(CoApiError e) {
                        mPlayListView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of items and chains itself. A page of 10 or more items is taken to mean more
     * may follow, so the next page is requested at once. This repeats until a page has fewer than
     * 10 items or is empty, so the whole list ends up loaded.
     */
    private void getPlaylistDetail(final int id, int p, final PlayListTitleDetail mPlayListTitleDetail) {
        CoHttp.api(OfficialPlayListApi.class)
                .getPlayListItemDetail(id, p)
                .call(mLifeCycle, new CoCallBack<OfficialPlayListDetail>() {
                    @Override
                    public void onStart() {
                        // Runs for each page request, the chained ones included.
                        mPlayListView.startLoadData();
                    }

                    @Override
                    public void onSuccess(OfficialPlayListDetail officialPlayListDetail) {
                        if (!ListUtils.isEmpty(officialPlayListDetail.getList())) {
                            // The page counter moves forward only when items arrived, so an empty
                            // page is never counted.
                            mCurrentP++;
                            // The play-all label shows the server's total count, not the number of
                            // rows loaded so far.
                            mPlayListView.setPlayAllTextViewText("播放全部（" + officialPlayListDetail.getCount() + "）");
                            playlistDetailBean2MixPlayListModels(officialPlayListDetail.getList());
                            mPlayListView.setMixPlayListAdapterData(mMixPlayListModels);
                            // A short page is treated as the last one, so the footer is placed and
                            // the refresh ends.
                            if (officialPlayListDetail.getList().size() < 10) {
                                // This estimates whether the rows overflow the screen, with each
                                // row counted as 80 dp plus one slot for the footer, compared
                                // against the screen height less 316 dp. For example, if 80 dp is
                                // 240 px and 316 dp is 948 px on a 2000 px screen, 1052 px is
                                // left. With 4 rows, (4+1)*240 = 1200 is at least 1052, so the
                                // foot note is added as a list row. With fewer rows, the separate
                                // foot-note view is shown below the list instead.
                                if ((mMixPlayListModels.size() + 1) * ConverUtils.dp2px(80) >= ScreenUtils.getScreenHeight() - ConverUtils.dp2px(316)) {
                                    MixPlayListModel foot = new MixPlayListModel();
                                    if (mPlayListTitleDetail != null) {
                                        foot.setFootNote(mPlayListTitleDetail.getFooter_remark());
                                    }
                                    foot.setLayoutType(1002);
                                    mMixPlayListModels.add(foot);
                                    mPlayListView.setMixPlayListAdapterData(mMixPlayListModels);
                                    setItemMoreLonger(true);
                                } else {
                                    mPlayListView.setFootNoteViewVisibility(View.VISIBLE);
                                    setItemMoreLonger(false);
                                }
                                mPlayListView.finishRefresh();
                            } else {
                                // mCurrentP was already increased above, so this asks for the next
                                // page.
                                getPlaylistDetail(id, mCurrentP, mPlayListTitleDetail);
                            }
                        } else {
                            // An empty page with a total count of 0 means the list has no items,
                            // so scrolling of the app bar is switched off.
                            if (officialPlayListDetail.getCount() == 0) {
                                mPlayListView.banAppBarScroll();
                            }
                            // This is the same footer placement as for a short page. It is needed
                            // here because an empty page can follow a full page, and that path has
                            // not placed the footer yet.
                            if ((mMixPlayListModels.size() + 1) * ConverUtils.dp2px(80) >= ScreenUtils.getScreenHeight() - ConverUtils.dp2px(316)) {
                                MixPlayListModel foot = new MixPlayListModel();
                                if (mPlayListTitleDetail != null) {
                                    foot.setFootNote(mPlayListTitleDetail.getFooter_remark());
                                }
                                foot.setLayoutType(1002);
                                mMixPlayListModels.add(foot);
                                mPlayListView.setMixPlayListAdapterData(mMixPlayListModels);
                                setItemMoreLonger(true);
                            } else {
                                mPlayListView.setFootNoteViewVisibility(View.VISIBLE);
                                setItemMoreLonger(false);
                            }
                            mPlayListView.finishRefresh();
                        }
                    }

                    @Override
                    public void onCache(OfficialPlayListDetail officialPlayListDetail) {

                    }

                    // An item request that fails stops the chain, and the rows loaded before it
                    // stay in place.
                    @Override
                    public void onError(CoApiError e) {
                        mPlayListView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The rows and the page counter must be cleared before the header is fetched again. Otherwise
     * the new pages would be added after the old rows and would start from a later page.
     */
    @Override
    public void reloadData(boolean refresh) {
        super.reloadData(refresh);
        mMixPlayListModels.clear();
        mCurrentP = 0;
        getPlayListTitleDetail(mId);
    }

    /**
     * Turns each bean into one row and adds it to mMixPlayListModels. It also adds each item's
     * length to sumTime, a running total that this method never resets. The content blocks are
     * checked in a fixed order, and a bean can fill several of them. A later block can then
     * overwrite values set by an earlier one, such as the vip flag and play time from the article
     * and music-list blocks.
     */
    private void playlistDetailBean2MixPlayListModels(List<PlaylistDetailBean> beans) {
        if (ListUtils.isEmpty(beans)) {
            return;
        }

        for (PlaylistDetailBean bean : beans) {
            MixPlayListModel mixPlayListModel = new MixPlayListModel();
            mixPlayListModel.setPlayListName(bean.getName());
            mixPlayListModel.setCover(bean.getRecommend_cover_new());
            mixPlayListModel.setAuditionCover(bean.getRecommend_cover_new());
            // The subtitle is the default creator, and it is replaced below only when meta carries
            // a non-empty author.
            mixPlayListModel.setCreator(bean.getSubtitle());
            mixPlayListModel.setPlaylist_item_id(bean.getId());

            if (bean.getMeta() != null) {
                mixPlayListModel.setFunc_type(bean.getMeta().getFunc_type());
                mixPlayListModel.setFunc_id(bean.getMeta().getFunc_id());
                if (!TextUtils.isEmpty(bean.getMeta().getAuthor())) {
                    mixPlayListModel.setCreator(bean.getMeta().getAuthor());
                }
                // Only the first online tag of an item is kept on its row.
                if (bean.getMeta().getOnline_tag().size() > 0) {
                    mixPlayListModel.setTagInfo(bean.getMeta().getOnline_tag().get(0));
                }
            }
            if (bean.getArticle() != null) {
                // A row is marked vip as soon as any of its tracks has needcoin equal to 1.
                boolean isVipMusic = false;
                for (PlaylistDetailBean.ArticleBean.ArticleMusicBean tmp : bean.getArticle().getArticle_music()) {
                    if (tmp.getNeedcoin() == 1) {
                        isVipMusic = true;
                        break;
                    }
                }
                mixPlayListModel.setVip(isVipMusic);
                // The play time is the bean's duration multiplied by 60. The guide, meditation,
                // dream, broadcast, star and baby-music blocks add their own audio length fields
                // to sumTime instead.
                mixPlayListModel.setPlayTime(bean.getDuration() * 60);
                bean.getArticle().setMixPlayListModelValue(mixPlayListModel);
                sumTime += bean.getDuration() * 60L;
            }
            if (bean.getGuide() != null) {
                bean.getGuide().setMixPlayListModelValue(mixPlayListModel);
                sumTime += bean.getGuide().getMusiclength();
            }
            if (bean.getMeditation_item() != null) {
                bean.getMeditation_item().setMixPlayListModelValue(mixPlayListModel);
                sumTime += bean.getMeditation_item().getMusiclength();
            }
            if (!ListUtils.isEmpty(bean.getMusic_list())) {
                boolean isVipMusic = false;
                for (PlaylistDetailBean.MusicListBean tmp : bean.getMusic_list()) {
                    if (tmp.getNeedcoin() == 1) {
                        isVipMusic = true;
                        break;
                    }
                }
                mixPlayListModel.setVip(isVipMusic);
                mixPlayListModel.setPlayTime(bean.getDuration() * 60);
                sumTime += bean.getDuration() * 60;
                mixPlayListModel.setMusicListBeans(bean.getMusic_list());
            }

            if (bean.getDream() != null) {
                bean.getDream().setMixPlayListModelValue(mixPlayListModel);
                sumTime += bean.getDream().getMusiclength();
            }

            if (bean.getBroadcast() != null) {
                bean.getBroadcast().setMixPlayListModelValue(mixPlayListModel);
                sumTime += bean.getBroadcast().getBroadcast_audio_duration();
            }

            if (bean.getStar() != null) {
                bean.getStar().setMixPlayListModelValue(mixPlayListModel);
                sumTime += bean.getStar().getStar_audio_duration();
            }

            if (bean.getBaby_music() != null) {
                bean.getBaby_music().setMixPlayListModelValue(mixPlayListModel);
                sumTime += bean.getBaby_music().getMusic_length();
            }

            mMixPlayListModels.add(mixPlayListModel);
        }
    }

    /**
     * Toggles the favourite status on the server. A toast confirms only a result with status 0,
     * which is the removal case. Any other result shows nothing, and a failure shows a retry
     * toast.
     */
    @Override
    public void changePlaylistStatus() {
        CoHttp.api(OfficialPlayListApi.class)
                .changePlaylistStatus(mId)
                .call(mLifeCycle, new CoCallBack<PlayListFavStatus>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(PlayListFavStatus playListFavStatus) {
                        if (playListFavStatus.getStatus() == 0) {
                            ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "OK，已从你的播单中移除"));
                        }
                    }

                    @Override
                    public void onCache(PlayListFavStatus playListFavStatus) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "操作失败，请稍后重试"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns a fixed author name for every official playlist.
     */
    @Override
    public String getAuthor() {
        return "示例工作室";
    }

    /**
     * Returns a fixed type code and a matching type string, both constant for this presenter.
     */
    @Override
    public int getType() {
        return 2001;
    }

    @Override
    public String getTypeStr() {
        return "official_type";
    }
}

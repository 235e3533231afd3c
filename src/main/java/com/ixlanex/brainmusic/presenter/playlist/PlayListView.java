/*
 * Lists the display operations a playlist screen offers to its presenter: visibility switches,
 * text and color setters, image loads, list data, refresh control and a few state queries. The
 * presenter calls these from its network callbacks and never touches the views directly.
 * Visibility arguments are View constants such as VISIBLE, INVISIBLE and GONE.
 */
package com.ixlanex.brainmusic.presenter.playlist;

import com.fenroren.commonlib.bean.PlayListAD;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.utils.playlist.PlayListTitleDetail;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.util.List;

public interface PlayListView {

    void setPlayListTags(List<TagInfo> tagInfos);

    void setTopViewVisibility(int visibility);

    void setTagsRecyclerViewVisibility(int visibility);

    /**
     * The official presenter passes its own mMixPlayListModels instance each time rows change, so
     * the same list object arrives again after each added page or footer.
     */
    void setMixPlayListAdapterData(List<MixPlayListModel> mMixPlayListModels);

    void setTopViewBackColor(int color);

    void setCoverViewBackColor(int color);

    void setTopHideTitleTextViewAlpha(float alpha);

    void setCoverViewAlpha(float coverAlpha);

    void setTopHideTitleTextViewText(String name);

    void setTopTitleTextViewText(String mModel);

    void setIntroTextViewOriginalText(String intro);

    void setCoverBgRoundCornerRelativeLayoutVisibility(int visibility);

    void setCoverBgRoundCornerRelativeLayoutBgColor(int color);

    void setAuthorLikeStateVisibility(int visibility);

    void setEmptyRelativeLayoutVisibility(int visibility);

    void banAppBarScroll();

    void setIntroTextViewVisibility(int visibility);

    void setShareIconVisibility(int visibility);

    void setUserInfoVisibility(int visibility);

    void setJoinViewVisibility(int visibility);

    void setAboveJoinView();

    void setTopSubTitleTextViewText(String line1);

    void setFavorRoundCornerRelativeLayoutVisibility(int visibility);

    void setPlayListRecyclerViewVisibility(int visibility);

    void loadTopBgImageView(String bg_detail);

    void loadCoverImageView(String bg_detail);

    void setPlayAllRoundCornerRelativeLayoutVisibility(int visibility);

    /**
     * fromPlayListAll tells apart playback started from the play-all control and playback started
     * from a single row.
     */
    void setPlayingPos(int playingPos, boolean fromPlayListAll);

    void setAddMusicViewVisibility(int visibility);

    void setTriangleViewPlayListProgress(float progress, float cuurent, float duration);

    void setJoinViewAD(PlayListAD ad);

    void setJoinViewUnlockNum(int joinUserCount);

    boolean isManageState();

    void setManageIconTextViewVisibility(int visibility);

    void releaseJoinView();

    void setAuthorLikeState(int like);

    /**
     * The official presenter passes INVISIBLE at first and VISIBLE once the rows fit on screen.
     */
    void setFootNoteViewVisibility(int invisible);

    void setEmptyRelativeLayoutPadding(int i, int i1, int i2, int i3);

    void setTriangleViewPlayListCenterColor(int playListCenterColor);

    void setAuthorName(String auName);

    void setAuthorAvatarImage(String au_avatar);

    void setFootNoteTextViewText(String footer_remark);

    /**
     * like comes from is_like equal to 1, and originLikeCount is the count from the server at load
     * time.
     */
    void setLikeStatus(boolean like, int originLikeCount);

    /**
     * The official presenter calls this when loading ends, whether the last page arrived or a
     * request failed.
     */
    void finishRefresh();

    void startLoadData();

    /**
     * Called only when the header's has_guide_btn equals 1.
     */
    void showJumpButton(PlayListTitleDetail.GuideBtnContentBean guide_btn_content);

    void setPlayAllTextViewText(String s);
}

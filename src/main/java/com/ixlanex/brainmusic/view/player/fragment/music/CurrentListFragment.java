/*
 * Shows the player's live play queue, keeps it scrolled near the playing item, and runs the
 * play-mode button, the random-listen switch and a bottom banner about tracks that can't be played
 * together. Data comes from CoMusicServiceConnection: prepareData reads the queue. locItem runs
 * after each load and each metadata change and scrolls to the now-playing item, unless the change
 * came from a tap in onItemClick, which sets isUserClick first. Load more maps the queue ID to
 * request values for LoadMoreHelper. Queue changes and onResume both re-evaluate the banner
 * through checkShowVipView.
 */
package com.ixlanex.brainmusic.view.player.fragment.music;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.music.CoMusicPlayHelper;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.switchCompat.CoSwitchCompat;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.manager.CasualListenManager;
import com.ixlanex.brainmusic.utils.LoadMoreHelper;
import com.ixlanex.brainmusic.utils.VibratorUtil;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class CurrentListFragment extends BasePlayListFragment {
    // Play modes in the order the mode button cycles through them
    static final int[] MODE_LIST = new int[]{3, 4, 1, 2, 5};
    /**
     * Views for the play-mode icon, its label and the random-listen switch, bound in initView;
     * updatePlayModeView writes the first two, so it must not run before initView.
     */
    private IconFontTextView iconMode;
    private TextView modeDesc;
    private CoSwitchCompat coSwitchCompat;

    /**
     * Bottom banner, inflated by checkShowVipView the first time it is needed and afterwards only
     * shown or hidden; null means it was never created.
     */
    private View mOpenVipView;
    /**
     * Media ID and funcType of the item locItem last handled; a later call for the same pair
     * returns at once, so repeated loads or metadata events don't scroll again.
     */
    private String lastMediaID = "";
    private int lastFuncType = -1;
    /**
     * Set by onItemClick before playFromMediaId and cleared by the next locItem call that sees a
     * new item, so a tapped item doesn't trigger the auto-scroll.
     */
    private boolean isUserClick = false;

    /**
     * True only when the casual-listen list can load and the user is either not in a
     * listen-together session or is its inviter; a joined guest gets false.
     */
    @Override
    boolean isCasualListen() {
        if (CasualListenManager.getInstance().canLoadCasualListenList()) {
            if (ListenTogetherManager.getInstance().isListenTogethering()) {
                return ListenTogetherManager.getInstance().isInviter();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same shape as isCasualListen but keyed on isSingleArticleOrNoise: the switch and its label
     * show when that holds and the user is not a listen-together guest.
     */
    private boolean canShowCoSwitchCompat() {
        if (!ListenTogetherManager.getInstance().isListenTogethering()) {
            return CasualListenManager.getInstance().isSingleArticleOrNoise();
        } else {
            if (CasualListenManager.getInstance().isSingleArticleOrNoise()) {
                return ListenTogetherManager.getInstance().isInviter();
            } else {
                return false;
            }
        }
    }

    @Override
    boolean canLoadMore() {
        // Delegates to checkCanLoadMore, which reads the current queue ID from the service on each
        // call.
        return checkCanLoadMore();
    }

    @Override
    boolean canRemove() {
        return false;
    }

    @Override
    public boolean showAddPlayListIcon() {
        return true;
    }

    @Override
    boolean isPlaybackState() {
        return true;
    }

    @Override
    Single<List<CoMediaItem>> prepareData() {
        // Reads the queue synchronously when subscribed; a null queue is replaced with an empty
        // list, so subscribers never receive null.
        return Single.create(new SingleOnSubscribe<List<CoMediaItem>>() {
            @Override
            public void subscribe(SingleEmitter<List<CoMediaItem>> emitter) throws Throwable {
                List<CoMediaItem> pair = CoMusicServiceConnection.getInstance().getQueue();
                emitter.onSuccess(pair == null ? new ArrayList<CoMediaItem>() : pair);
            }
        });
    }

    @Override
    protected void loadDataComplete(List<CoMediaItem> itemList) {
        // The base list is filled first, so locItem has rows to scroll to.
        super.loadDataComplete(itemList);
        locItem();
    }

    @Override
    public void metadataChanged(MediaMetadata meta) {
        super.metadataChanged(meta);
        locItem();
    }

    /**
     * Finds the now-playing item in the queue by both media ID and funcType and scrolls so it sits
     * two rows below the top. Example: a match at position 5 scrolls position 3 to the top, while
     * a match at 0, 1 or 2 gives an index of at most 0 and no scroll. Scroll errors are printed
     * and ignored.
     */
    private void locItem() {
        MediaMetadata meta = CoMusicServiceConnection.getInstance().getNowPlaying();

        if (lastMediaID.equals(meta.getMediaId()) && lastFuncType == meta.getFuncType()) {
            return;
        }
        lastMediaID = meta.getMediaId();
        lastFuncType = meta.getFuncType();
        // The last IDs are already updated at this point, so the tapped item is recorded and only
        // this one scroll is skipped.
        if (isUserClick) {
            isUserClick = false;
            return;
        }
        // The queue is reread from the service, so i is a queue index.
        List<CoMediaItem> mediaItemList = CoMusicServiceConnection.getInstance().getQueue();
        if (ListUtils.isEmpty(mediaItemList)) {
            return;
        }
        for (int i = 0; i < mediaItemList.size(); i++) {
            if (mediaItemList.get(i).getMediaId().equals(meta.getMediaId()) && mediaItemList.get(i).getFuncType() == meta.getFuncType()) {
                try {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (mLayoutManager == null) {
                        return;
                    }
                    // Keep a couple of items above the playing one visible
                    int index = i - 2;
                    if (index > 0) {
                        mLayoutManager.scrollToPositionWithOffset(index, 0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }

    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        loadMoreByQueueInfo(CoMusicServiceConnection.getInstance().getQueueInfo());
    }

    /**
     * Maps the queue ID to a request type and tag ID for LoadMoreHelper. Only the baby queue also
     * sends a category ID, and the user-created and hot-article queues send tag 0. An ID outside
     * these nine leaves all three values at 0 and still calls loadMore.
     */
    private void loadMoreByQueueInfo(QueueInfo info) {
        int type = 0;
        int tagId = 0;
        int categoryId = 0;
        if (info.getQuqueId().equals("queue.guide.sleep")) {
            type = 30101;
            tagId = (int) info.getTagId();
        } else if (info.getQuqueId().equals("queue.dream")) {
            type = 30104;
            tagId = (int) info.getTagId();
        } else if (info.getQuqueId().equals("queue.authority.recommend")) {
            type = 30103;
            tagId = (int) info.getTagId();
        } else if (info.getQuqueId().equals("queue.idol")) {
            type = 30105;
            tagId = (int) info.getTagId();
        } else if (info.getQuqueId().equals("queue.radio")) {
            type = 30106;
            tagId = (int) info.getTagId();
        } else if (info.getQuqueId().equals("queue.article.new")) {
            type = 30107;
            tagId = (int) info.getTagId();
        } else if (info.getQuqueId().equals("queue.user.create")) {
            type = 30102;
            tagId = 0;
        } else if (info.getQuqueId().equals("queue.article.hot.all")) {
            type = 30108;
            tagId = 0;
        } else if (info.getQuqueId().equals("queue.baby")) {
            type = 30109;
            tagId = (int) info.getTagId();
            categoryId = (int) info.getCategoryId();
        }
        // Both callbacks end the load-more state, so the footer stops whether the request succeeds
        // or fails.
        LoadMoreHelper.loadMore(this, type, tagId, categoryId, new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void onLoadSuccess() {
                mRrefreshLayout.finishLoadMore();
            }

            @Override
            public void onLoadError() {
                mRrefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Accepts exactly the nine queue IDs that loadMoreByQueueInfo maps, so canLoadMore is true
     * only for queues with a known request type.
     */
    private static boolean checkCanLoadMore() {
        QueueInfo info = CoMusicServiceConnection.getInstance().getQueueInfo();
        if (info.getQuqueId().equals("queue.guide.sleep")) {
            return true;
        }
        if (info.getQuqueId().equals("queue.dream")) {
            return true;
        }
        if (info.getQuqueId().equals("queue.authority.recommend")) {
            return true;
        }
        if (info.getQuqueId().equals("queue.idol")) {
            return true;
        }
        if (info.getQuqueId().equals("queue.radio")) {
            return true;
        }
        if (info.getQuqueId().equals("queue.user.create")) {
            return true;
        }
        if (info.getQuqueId().equals("queue.article.new")) {
            return true;
        }
        if (info.getQuqueId().equals("queue.article.hot.all")) {
            return true;
        }
        if (info.getQuqueId().equals("queue.baby")) {
            return true;
        }
        return false;
    }

    @Override
    void onItemClick(int position, CoMediaItem coMediaItem) {
        // Playback changes only after authMusic reports success; this fragment does nothing on
        // authError.
        CoMusicPlayHelper.authMusic(getContext(), coMediaItem.getTitle(), coMediaItem.getCover(), coMediaItem.getCellMediaItems(), new CoMusicPlayHelper.Listener() {
            @Override
            public void authSuccess() {
                PlaybackState playbackState = CoMusicServiceConnection.getInstance().getPlaybackState();
                // The media ID and funcType are compared here. Tapping the prepared current item
                // toggles play and pause instead of restarting it.
                if ((playbackState.isPrepared()) && (coMediaItem.getMediaId().equals(CoMusicServiceConnection.getInstance().getNowPlaying().getMediaId()))
                        && coMediaItem.getFuncType() == CoMusicServiceConnection.getInstance().getNowPlaying().getFuncType()) {
                    if (playbackState.isPlaying()) {
                        CoMusicServiceConnection.getInstance().getController().pause();
                    } else {
                        CoMusicServiceConnection.getInstance().getController().play();
                    }
                } else {
                    // Any other item is started by media ID and funcType. The flag is set first, so
                    // the metadata change caused by the tap skips the auto-scroll in locItem.
                    isUserClick = true;
                    CoMusicServiceConnection.getInstance().getController().playFromMediaId(coMediaItem.getMediaId(), coMediaItem.getFuncType());
                }
            }

            @Override
            public void authError() {

            }
        });


    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        iconMode = view.findViewById(R.id.icon_mode);
        modeDesc = view.findViewById(R.id.txt_mode);
        coSwitchCompat = view.findViewById(R.id.switch_net_shuffle);
        // Serializes the whole current queue to JSON and opens the add-to-playlist route with it
        // as an extra, so every queued item is passed, not only one row.
        mAdd2PlayListIconTextView.setOnClickListener(v -> ARouter.getInstance().build("/list/addtoplaylist")
                .withString("comediaitem.list.json", JsonConvert.toJsonString(CoMusicServiceConnection.getInstance().getQueue()))
                .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                .navigation(getContext()));

        // Moves to the next mode in MODE_LIST, wrapping at the end: mode 2 (index 3) sets 5, and
        // mode 5 (index 4) gives (4 + 1) % 5 = 0, which sets 3. A mode not in the list sets
        // nothing. The listener only asks the controller; updatePlayModeView runs from initView
        // and onModeChanged.
        View.OnClickListener listener = v -> {

            int mode = CoMusicServiceConnection.getInstance().getPlayMode();
            int length = MODE_LIST.length;
            for (int i = 0; i < length; i++) {
                if (mode == MODE_LIST[i]) {
                    CoMusicServiceConnection.getInstance().getController().setPlayMode(MODE_LIST[(i + 1) % length]);
                }
            }

        };
        view.findViewById(R.id.container_mode).setOnClickListener(listener);

        // The title depends on whether a listen-together session is active; updateQueueChanged
        // repeats this check.
        mTitle.setText(ListenTogetherManager.getInstance().isListenTogethering() ? "当前正在一起听" : "当前播放");

        updatePlayModeView(CoMusicServiceConnection.getInstance().getPlayMode());
        // The switch and its label share one visibility rule.
        coSwitchCompat.setVisibility(canShowCoSwitchCompat() ? View.VISIBLE : View.GONE);
        mTvShuffletx.setVisibility( canShowCoSwitchCompat() ? View.VISIBLE : View.GONE);

        // The switch starts from the stored random-listen flag, default off. The listener is
        // attached after setChecked, so restoring the state neither fires it nor starts a load.
        SPHelper sp = new SPHelper("rand.listen.flag");
        coSwitchCompat.setChecked(sp.getBol("rand.listen", false));
        coSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VibratorUtil.vibratorShort(getContext());
                // The flag is committed on every toggle. Only turning it on asks
                // CasualListenManager to load random data for the current item, and nothing loads
                // when nothing is playing.
                new SPHelper("rand.listen.flag").putBolCommit("rand.listen", isChecked);
                if (isChecked) {
                    final MediaMetadata metadata = CoMusicServiceConnection.getInstance().getNowPlaying();
                    if (metadata == null) {
                        return;
                    }
                    CasualListenManager.getInstance().checkLoadRandData(metadata, null);
                }
            }
        });

    }

    private void updatePlayModeView(int mode) {
        modeDesc.setText(parseMode(mode));
        iconMode.setIconText(parseModeicon(mode));
    }

    /**
     * Returns the icon-font glyph for each of the five modes in MODE_LIST; any other mode gets the
     * placeholder text.
     */
    private String parseModeicon(int mode) {
        String txt = "unknow";
        switch (mode) {

            case 5:
                txt = "&#xe631;";
                break;
            case 4:
                txt = "&#xe632;";
                break;
            case 3:
                txt = "&#xe6c4;";
                break;
            case 2:
                txt = "&#xe638;";
                break;
            case 1:
                txt = "&#xe636;";
                break;
        }
        return txt;
    }

    /**
     * Gives the display label for each of the five modes, with the same fallback as parseModeicon.
     */
    private String parseMode(int mode) {
        String txt = "unknow";
        switch (mode) {

            case 5:
                txt = "随机播放";
                break;
            case 4:
                txt = "列表循环";
                break;
            case 3:
                txt = "列表一次";
                break;
            case 2:
                txt = "单曲循环";
                break;
            case 1:
                txt = "单曲一次";
                break;
        }
        return txt;
    }

    @Override
    protected void onModeChanged(int mode) {
        updatePlayModeView(CoMusicServiceConnection.getInstance().getPlayMode());
    }

    @Override
    protected void updateQueueChanged(List<CoMediaItem> list) {
        // Reloads the list, then re-evaluates the banner against the new queue and refreshes the
        // title.
        super.updateQueueChanged(list);
        loadData();
        checkShowVipView(list);
        mTitle.setText(ListenTogetherManager.getInstance().isListenTogethering() ? "当前正在一起听" : "当前播放");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the banner on each resume against the current queue and VIP status.
        checkShowVipView(CoMusicServiceConnection.getInstance().getQueue());
    }

    /**
     * Shows, updates or hides the bottom banner. For a user who is neither VIP nor flagged by
     * getIsSound, it appears only during listen-together and counts the items in mediaItems this
     * user can't play, linking to the VIP page. Otherwise it counts what the other listener can't
     * play, ignores mediaItems and links to the VIP card screen. While shown, the list gets 62dp
     * bottom padding, reset to 0 when hidden.
     */
    private void checkShowVipView(List<CoMediaItem> mediaItems) {
        if ((!UserInfoRepository.instance().isVip() && !UserInfoRepository.instance().getIsSound())) {
            if (ListenTogetherManager.getInstance().isListenTogethering()) {

                int count = ListenTogetherManager.getInstance().getCannotPlayMusicCount(mediaItems);
                if (count > 0) {
                    // First use inflates the banner and pins it to the bottom of the list
                    // container with side and bottom margins; later calls only make it visible
                    // again, so it is never added twice.
                    if (mOpenVipView == null) {
                        mOpenVipView = LayoutInflater.from(getContext()).inflate(R.layout.layout_listen_together_cannot_play, null);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConverUtils.dp2px(48.0F));
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.leftMargin = ConverUtils.dp2px(14.0F);
                        layoutParams.rightMargin = ConverUtils.dp2px(14.0F);
                        layoutParams.bottomMargin = ConverUtils.dp2px(34.0F);
                        mRvRelativeLayout.addView(mOpenVipView, layoutParams);
                        mRrefreshLayout.setPadding(0, 0, 0, ConverUtils.dp2px(62.0F));
                    } else {
                        mOpenVipView.setVisibility(View.VISIBLE);
                        mRrefreshLayout.setPadding(0, 0, 0, ConverUtils.dp2px(62.0F));
                    }
                    TextView tvCannotPlayNum = mOpenVipView.findViewById(R.id.tv_cannot_play_num);
                    TextView tvOpenVip = mOpenVipView.findViewById(R.id.tv_open_vip);
                    View rlContent = mOpenVipView.findViewById(R.id.rl_content);
                    RoundCornerRelativeLayout rlOpenVip = mOpenVipView.findViewById(R.id.rl_open_vip);
                    // Colors and background follow isDark, and the text is rewritten on each call
                    // so the count stays current.
                    rlOpenVip.setBgColor(Color.parseColor(isDark() ? "#66E8B969" : "#E8B969"));
                    tvCannotPlayNum.setText("有" + count + "首你们不能一起听");
                    tvOpenVip.setText("开通会员免费听");
                    rlContent.setBackgroundResource(isDark() ? R.drawable.shape_cannot_play_bg_dark : R.drawable.shape_cannot_play_bg_light);
                    rlOpenVip.setOnClickListener(view -> {
                        ARouter.getInstance().build("/vip/main").navigation();

                    });
                } else {
                    // With nothing to show, the banner is hidden and the padding removed; if it
                    // was never inflated, there is nothing to undo.
                    if (mOpenVipView != null) {
                        mOpenVipView.setVisibility(View.GONE);
                        mRrefreshLayout.setPadding(0, 0, 0, 0);
                    }
                }
            } else {
                if (mOpenVipView != null) {
                    mOpenVipView.setVisibility(View.GONE);
                    mRrefreshLayout.setPadding(0, 0, 0, 0);
                }
            }
        } else {
            // Reached when the user is VIP or getIsSound is true; this branch does not check
            // whether listen-together is active.
            int count = ListenTogetherManager.getInstance().getOtherCannotPlayMusicCount();
            if (count > 0) {
                if (mOpenVipView == null) {
                    mOpenVipView = LayoutInflater.from(getContext()).inflate(R.layout.layout_listen_together_cannot_play, null);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConverUtils.dp2px(48.0F));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.leftMargin = ConverUtils.dp2px(14.0F);
                    layoutParams.rightMargin = ConverUtils.dp2px(14.0F);
                    layoutParams.bottomMargin = ConverUtils.dp2px(34.0F);
                    mRvRelativeLayout.addView(mOpenVipView, layoutParams);
                    mRrefreshLayout.setPadding(0, 0, 0, ConverUtils.dp2px(62.0F));
                } else {
                    mOpenVipView.setVisibility(View.VISIBLE);
                    mRrefreshLayout.setPadding(0, 0, 0, ConverUtils.dp2px(62.0F));
                }
                TextView tvCannotPlayNum = mOpenVipView.findViewById(R.id.tv_cannot_play_num);
                TextView tvOpenVip = mOpenVipView.findViewById(R.id.tv_open_vip);
                View rlContent = mOpenVipView.findViewById(R.id.rl_content);
                RoundCornerRelativeLayout rlOpenVip = mOpenVipView.findViewById(R.id.rl_open_vip);
                rlOpenVip.setBgColor(Color.parseColor(isDark() ? "#66E8B969" : "#E8B969"));
                tvCannotPlayNum.setText("有" + ListenTogetherManager.getInstance().getOtherCannotPlayMusicCount() + "首你们不能一起听");
                tvOpenVip.setText("送ta会员免费听");
                rlContent.setBackgroundResource(isDark() ? R.drawable.shape_cannot_play_bg_dark : R.drawable.shape_cannot_play_bg_light);
                rlOpenVip.setOnClickListener(view -> {
                    ARouter.getInstance().build("/activity/VipCardActivity").navigation();
                });
            } else {
                if (mOpenVipView != null) {
                    mOpenVipView.setVisibility(View.GONE);
                    mRrefreshLayout.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

}

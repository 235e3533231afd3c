/*
 * Drives the detail screen for a user-created playlist. The constructor sets up the view and
 * requests the header detail. When that succeeds, it stores the author, follow and ownership state
 * and then starts the track-list request. Tracks are fetched page by page, and each page of 10 or
 * more items triggers the next request. Items pile up in the shared mMixPlayListModels until a
 * shorter or empty page finishes the screen: the list is sorted, play time is totalled, and the
 * list, empty state and join view are shown. The author follow flag stays in sync through an Otto
 * bus subscription tied to the activity lifecycle.
 */
package com.ixlanex.brainmusic.presenter.playlist;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.PlayListAD;
import com.fenroren.commonlib.bean.otto.FollowOperateOtto;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ButtonFloatADUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListDetail;
import com.fenroren.commonlib.utils.playlist.PersonalPlayListDetail;
import com.fenroren.commonlib.utils.playlist.PlayListUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.gallarex.community.JumpByCommunitySupport;
import com.gallarex.search.JumpBySearchSupport;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.playlist.PlayListFavStatus;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MyCreatedPlayListPresenter extends BasePlayListPresenter {
    /**
     * Follow state of the author as read from the server: 1 means the current user already follows
     * them, and followUser treats any other value as not following. Only the header detail
     * callback and onMessage set it.
     */
    private int is_follower;
    /**
     * Equals 1 when the author account is deleted. In that case a fixed replacement name is shown
     * and the follow button is hidden.
     */
    private int is_deleted;
    /**
     * Holds the author's user ID from the header detail, not a follower's. It stays 0 until that
     * request succeeds, so getAuthorID and followUser see 0 before then.
     */
    private long followerID;
    /**
     * Request code handed to LoginUtils.doLogin when the list request fails with status 3.
     */
    private static final int REQUEST_LOGIN = 3001;

    public MyCreatedPlayListPresenter(Activity activity, PlayListView playListView, CoLifeCycle lifeCycle, int id) {
        super(activity, playListView, lifeCycle, id);
        // The manage icon is shown here at first, but the header detail callback later hides it
        // unless the author is the current user.
        playListView.setCoverBgRoundCornerRelativeLayoutVisibility(View.VISIBLE);
        playListView.setManageIconTextViewVisibility(View.VISIBLE);
        playListView.setIntroTextViewVisibility(View.GONE);
        playListView.setTopViewVisibility(View.GONE);
        playListView.setAboveJoinView();
        playListView.setUserInfoVisibility(View.VISIBLE);
        getMyCreatedPlayListTopDetail(id);
        // The bus is registered only for activities that expose a Lifecycle. Any other activity
        // never receives FollowOperateOtto events, so its follow button does not react to follow
        // changes.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner)activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    OttoBus.getInstance().register(MyCreatedPlayListPresenter.this);
                }
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    OttoBus.getInstance().unregister(MyCreatedPlayListPresenter.this);
                }
            });

        }
    }
    /**
     * Fills the header and ownership-dependent views, and only on success starts the track-list
     * load. On error it shows a toast and no list request is made.
     */
    private void getMyCreatedPlayListTopDetail(int id) {
        CoHttp.api(PlayListApi.class).getMyCreatedPlayListDetail(id).call(mLifeCycle, new CoCallBack<PersonalPlayListDetail>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(PersonalPlayListDetail personalPlayListDetail) {
                followerID = personalPlayListDetail.getAuthor().getId();
                is_follower = personalPlayListDetail.getAuthor().getIs_follower();
                is_deleted = personalPlayListDetail.getAuthor().getIs_deleted();
                setAuthor(personalPlayListDetail.getAuthor().getIs_deleted() == 1 ? "已注销用户" : personalPlayListDetail.getAuthor().getName());
                setPlayListName(personalPlayListDetail.getName());
                mPlayListView.setTopTitleTextViewText(personalPlayListDetail.getName());
                mPlayListView.setTopHideTitleTextViewText(personalPlayListDetail.getName());
                mPlayListView.setAuthorAvatarImage(personalPlayListDetail.getAuthor().getAvatar());
                mPlayListView.setAuthorLikeState(is_follower);
                // The follow button needs both conditions: the author is someone else and the
                // account is not deleted. Your own playlist or a deleted author hides it.
                if (followerID != UserInfoRepository.instance().getUserId() && personalPlayListDetail.getAuthor().getIs_deleted() != 1) {
                    mPlayListView.setAuthorLikeStateVisibility(View.VISIBLE);
                } else {
                    mPlayListView.setAuthorLikeStateVisibility(View.GONE);

                }

                // The three ownership checks are opposites: another user's playlist shows the
                // favourite control, while your own shows the manage icon and add-music entry
                // instead.
                mPlayListView.setFavorRoundCornerRelativeLayoutVisibility(followerID == UserInfoRepository.instance().getUserId() ? View.GONE : View.VISIBLE);
                mPlayListView.setManageIconTextViewVisibility(followerID == UserInfoRepository.instance().getUserId() ? View.VISIBLE : View.GONE);
                mPlayListView.setAddMusicViewVisibility(followerID == UserInfoRepository.instance().getUserId() ? View.VISIBLE : View.GONE);
                mPlayListView.setAuthorName(personalPlayListDetail.getAuthor().getIs_deleted() == 1 ? "已注销用户" : personalPlayListDetail.getAuthor().getName());
                mPlayListView.setTopSubTitleTextViewText(ListAdapterUtils.warpCount(personalPlayListDetail.getPlay_count()) + "眠友听过");

                mPlayListView.setLikeStatus(personalPlayListDetail.getIs_like() == 1 ? true : false, personalPlayListDetail.getLike_count());
                // Reads mCurrentP as it stands in the base presenter and passes needRefresh true,
                // so this first page replaces any existing items.
                getMyCreatedPlayListDetail(id, mCurrentP, true);
            }

            @Override
            public void onCache(PersonalPlayListDetail cachePlayListDetail) {

            }

            @Override
            public void onError(CoApiError coApiError) {
                ToastManager.show(new CenterTextToast(coApiError.comsg));
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Loads one page and, while pages stay full, calls itself for the next one, so the whole
     * playlist ends up in memory before the screen is finished. For example, 23 tracks arrive as
     * pages of 10, 10 and 3, and the third page takes the finishing branch. Exactly 20 tracks need
     * a third, empty page, which takes the empty branch instead.
     */
    private void getMyCreatedPlayListDetail(int id, int p, boolean needRefresh) {
        CoHttp.api(PlayListApi.class).getMyCreatedPlayListDetail(id, p).call(mLifeCycle, new CoCallBack<MyCreatedPlayListDetail>() {
            @Override
            public void onStart() {
                mPlayListView.startLoadData();
            }

            @Override
            public void onSuccess(MyCreatedPlayListDetail myCreatedPlayListDetail) {
                // Only the first request of a load clears the list. Later pages pass false and
                // append to what earlier pages added.
                if (needRefresh) mMixPlayListModels.clear();
                // Shows the server's total for now. Both finishing branches overwrite it with the
                // number of items actually loaded.
                mPlayListView.setPlayAllTextViewText("播放全部（" + myCreatedPlayListDetail.getCount() + "）");
                if (ListUtils.isEmpty(myCreatedPlayListDetail.getList())) {
                    // end of page
                    ButtonFloatADUtils.requestPlayListAD(mLifeCycle, 4, new ResultCallback<PlayListAD>() {
                        @Override
                        public void onResult(boolean isSuccess, PlayListAD playListAD) {
                            if (isSuccess) {
                                mPlayListView.setJoinViewVisibility(View.VISIBLE);
                                mPlayListView.setJoinViewAD(playListAD);
                            } else {
                                checkUnLockMusicNum(mMixPlayListModels);
                            }
                        }
                    });
                    mPlayListView.setPlayAllTextViewText("播放全部（" + mMixPlayListModels.size() + "）");
                    PlayListUtils.sortMixPlayLists(mMixPlayListModels);

                    // Adds to sumTime without clearing it first, so the total is only correct if
                    // sumTime was zeroed before this load, as reloadData does.
                    calculSumTime();
                    mPlayListView.setMixPlayListAdapterData(mMixPlayListModels);
                    if (!mPlayListView.isManageState()) {
                        mPlayListView.setPlayAllRoundCornerRelativeLayoutVisibility(mMixPlayListModels.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                    mPlayListView.setPlayListRecyclerViewVisibility(mMixPlayListModels.size() == 0 ? View.GONE : View.VISIBLE);
                    mPlayListView.setEmptyRelativeLayoutVisibility(mMixPlayListModels.size() <= 0 ? View.VISIBLE : View.GONE);
                    // Top padding is half the screen height left over after 530 dp. For example, a
                    // 2340 px screen at density 3 gets (2340 − 1590) / 2 = 375 px. On screens
                    // shorter than 530 dp the value goes negative.
                    mPlayListView.setEmptyRelativeLayoutPadding(0, (ScreenUtils.getScreenHeight() - ConverUtils.dp2px(530)) / 2, 0, 0);
                    mPlayListView.setCoverViewBackColor(Color.parseColor(DarkThemeUtils.isDark() ? "#302F33" : "#CBD1E1"));
                    changeCover();
                    mPlayListView.finishRefresh();
                } else {
                    mMixPlayListModels.addAll(PlayListUtils.myCreatedPlayListItem2MixPlayListModels(myCreatedPlayListDetail.getList()));
                    mPlayListView.setMixPlayListAdapterData(mMixPlayListModels);
                    // A page with fewer than 10 items is taken as the last one. A page of exactly
                    // 10 always triggers another request, which may come back empty.
                    if (myCreatedPlayListDetail.getList().size() < 10) {
                        //end of page
                        ButtonFloatADUtils.requestPlayListAD(mLifeCycle, 4, new ResultCallback<PlayListAD>() {
                            @Override
                            public void onResult(boolean isSuccess, PlayListAD playListAD) {
                                if (isSuccess) {
                                    mPlayListView.setJoinViewVisibility(View.VISIBLE);
                                    mPlayListView.setJoinViewAD(playListAD);
                                } else {
                                    checkUnLockMusicNum(mMixPlayListModels);
                                }
                            }
                        });
                        PlayListUtils.sortMixPlayLists(mMixPlayListModels);

                        calculSumTime();
                        mPlayListView.setPlayAllTextViewText("播放全部（" + mMixPlayListModels.size() + "）");
                        mPlayListView.setCoverViewBackColor(Color.parseColor(DarkThemeUtils.isDark() ? "#302F33" : "#CBD1E1"));
                        mPlayListView.setMixPlayListAdapterData(mMixPlayListModels);
                        if (!mPlayListView.isManageState()) {
                            mPlayListView.setPlayAllRoundCornerRelativeLayoutVisibility(mMixPlayListModels.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                        mPlayListView.setPlayListRecyclerViewVisibility(mMixPlayListModels.size() == 0 ? View.GONE : View.VISIBLE);
                        mPlayListView.setEmptyRelativeLayoutVisibility(mMixPlayListModels.size() <= 0 ? View.VISIBLE : View.GONE);
                        mPlayListView.setEmptyRelativeLayoutPadding(0, (ScreenUtils.getScreenHeight() - ConverUtils.dp2px(530)) / 2, 0, 0);
                        changeCover();
                        mPlayListView.finishRefresh();
                    } else {
                        // Moves to the next page in the shared mCurrentP, so a reload started
                        // mid-chain and this chain use the same counter.
                        mCurrentP++;
                        getMyCreatedPlayListDetail(id, mCurrentP, false);
                    }
                }
            }

            @Override
            public void onCache(@NonNull MyCreatedPlayListDetail cacheMixPlayListDetail) {

            }

            @Override
            public void onError(CoApiError coApiError) {
                // Status 3 starts the login flow. After a successful login the list is
                // requested again from the first page as a fresh list.
                if (coApiError.status == 3) {
                    LoginUtils.doLogin(mActivity, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needShowLoadingDialog() {
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                        }

                        @Override
                        public void loginSuccess() {
                            mCurrentP = 0;
                            getMyCreatedPlayListDetail(id, mCurrentP, true);
                        }

                        @Override
                        public void loginFail() {
                        }
                    }, REQUEST_LOGIN);
                }
                // Runs for every error, including status 3, so the refresh indicator stops before
                // any login finishes.
                mPlayListView.finishRefresh();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    @Override
    public void reloadData(boolean isReset) {
        super.reloadData(isReset);
        // Restarts from the first page and zeroes the running play time before the new load, which
        // would otherwise add on top of the old total.
        mCurrentP = 0;
        sumTime = 0;
        getMyCreatedPlayListDetail(mId, mCurrentP, true);
    }
    /**
     * Shows the join view with the locked-track count when at least one track is locked for this
     * user. Otherwise it hides the view and calls releaseJoinView.
     */
    private void checkUnLockMusicNum(List<MixPlayListModel> mixPlayListModels) {
        int isVipLocks = getUnLockMusicNum(mixPlayListModels, UserInfoRepository.instance().isVip(),
                UserInfoRepository.instance().getIsSound(),
                UserInfoRepository.instance().getIsBaby());
        if (isVipLocks > 0) {
            mPlayListView.setJoinViewVisibility(View.VISIBLE);
            mPlayListView.setJoinViewUnlockNum(isVipLocks);
        } else {
            mPlayListView.setJoinViewVisibility(View.GONE);
            mPlayListView.releaseJoinView();
        }
    }
    /**
     * 有VIP或声音权益时返回0；否则统计播放列表中带锁的音乐数，
     * 有宝宝权益时不计 func_type 为41的音乐
     *
     * @param mixPlayListModels
     * @return
     */
    private int getUnLockMusicNum(List<MixPlayListModel> mixPlayListModels, boolean isVip, boolean isSound, boolean isBaby) {
        // Example: five tracks, three flagged VIP, one of those with func_type 41. A user with
        // neither VIP nor sound rights gets 2 with the baby right and 3 without it. A user with
        // either VIP or sound rights gets 0 whatever the list holds.
        int result = 0;
        if (isVip || isSound) {
            return result;
        }
        if (ListUtils.isEmpty(mixPlayListModels)) {
            return result;
        }
        for (MixPlayListModel mixPlayListModel : mixPlayListModels) {
            if (mixPlayListModel.isVip()) {
                if (isBaby) {
                    if (mixPlayListModel.getFunc_type() != 41) {
                        result++;
                    }
                } else {
                    result++;
                }
            }
        }
        return result;
    }
    private void calculSumTime() {
        // Sums getPlayTime over every item currently in the list and adds it to the existing
        // sumTime.
        for (MixPlayListModel mixPlayListModel : mMixPlayListModels) {
            sumTime = sumTime + mixPlayListModel.getPlayTime();
        }
    }
    @Subscribe
    public void onMessage(FollowOperateOtto event) {
        Log.i("FollowOperateOtto", "--->onMessage: is_follower = " + event);
        // Events whose succeed state is 0 or less leave the follow flag unchanged. Otherwise the
        // flag becomes 1 if getOperateFollow is true and 0 if not, and the button is updated to
        // match.
        if (event.getSucceedState() > 0) {
            this.is_follower = event.getOperateFollow() ? 1 : 0;
            mPlayListView.setAuthorLikeState(this.is_follower);
        }
    }
    /**
     * Does not change is_follower itself. A follower value of 1 opens the unfollow dialog, any
     * other value sends a follow request, and only onMessage updates the local flag.
     */
    public void followUser() {
        boolean isFollow = is_follower == 1 ? false : true;
        if (isFollow == false) {
            JumpByCommunitySupport.showUnFollowDialog(((FragmentActivity) mActivity).getSupportFragmentManager(), followerID);
        } else {
            JumpBySearchSupport.followUser(followerID, false, 1, mLifeCycle);
        }
    }
    /**
     * Toggles the favourite state on the server and takes the new state and like count from the
     * response. Status 0 means removed and gets a confirmation toast; any other status marks the
     * playlist as liked.
     */
    @Override
    public void changePlaylistStatus() {
        CoHttp.api(PlayListApi.class).changePlaylistStatus(mId).call(mLifeCycle, new CoCallBack<PlayListFavStatus>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PlayListFavStatus playListFavStatus) {
                if (playListFavStatus.getStatus() == 0) {
                    ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "OK，已从你的播单中移除"));
                    mPlayListView.setLikeStatus(false, playListFavStatus.getLike_count());
                } else {
                    mPlayListView.setLikeStatus(true, playListFavStatus.getLike_count());
                }
            }

            @Override
            public void onCache(PlayListFavStatus cachePlayListFavStatus) {

            }

            @Override
            public void onError(CoApiError coApiError) {
                // The same failure toast is shown whichever way the toggle was going.
                ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "取消收藏失败，请检查网络后重试"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the author ID stored by the header detail callback, or 0 before it has arrived.
     */
    public long getAuthorID() {
        return followerID;
    }

    /**
     * Returns the deleted flag stored by the header detail callback, or 0 before it has arrived.
     */
    public int getIs_deleted() {
        return this.is_deleted;
    }

    @Override
    public int getType() {
        // Fixed type code this presenter reports through the base class.
        return 2002;
    }

    @Override
    public String getTypeStr() {
        return "created_type";
    }
}

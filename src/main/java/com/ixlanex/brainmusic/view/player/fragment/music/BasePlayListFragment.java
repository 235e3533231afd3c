/*
 * Base fragment for a player song list, with subclasses supplying the items, the item-click
 * handling and several behavior flags. onStart registers a playback callback, reads the
 * now-playing metadata and calls loadData; onStop removes the callback. loadData runs the
 * subclass's Single on the IO scheduler and fills mData on the main thread. It then builds or
 * refreshes a CurrentListAdapter and passes on to loadDataComplete, which may request a playlist
 * ad. Depending on the result, it adds a JoinVipView bar at the bottom of the list container and
 * changes the list's bottom margin to fit.
 */
package com.ixlanex.brainmusic.view.player.fragment.music;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.bean.PlayListAD;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ButtonFloatADUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.JoinVipView;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.player.adapter.CurrentListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlayListFragment extends BaseFragment {

    protected View mRootView;

    protected StressRefreshLayout mRrefreshLayout;
    protected RecyclerView mRecyclerView;
    protected TextView mTitle, mTvCount, mTvShuffletx;
    protected RelativeLayout mRvRelativeLayout;
    protected IconTextView mAdd2PlayListIconTextView;
    /**
     * Passed to the adapter's constructor; loadData clears and refills this same instance rather
     * than assigning a new list.
     */
    protected ArrayList<CoMediaItem> mData;
    protected CurrentListAdapter mAdapter;
    /**
     * Seeded in onStart and replaced on each metadata callback; handed to the adapter when it is
     * created.
     */
    protected MediaMetadata mMediaMetadata;
    private JoinVipView joinVipView;
    /**
     * Stays null until an ad response is stored; loadDataComplete requests an ad only while it is
     * null.
     */
    private PlayListAD playListAD;
    private CurrentListAdapter.OnItemClickListener mItemClickListener = this::onItemClick;

    /**
     * Added in onStart and removed in onStop, so list updates arrive only while the fragment is
     * started. The handlers check mAdapter because events can come before the first load has built
     * it.
     */
    private final PlaybackCallback mPlaybackCallback = new PlaybackCallback() {

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            if (mAdapter != null) {
                mAdapter.setPlaybackState(state);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            // The hook runs before mMediaMetadata is replaced, so an override still sees the
            // previous value in the field.
            metadataChanged(metadata);
            mMediaMetadata = metadata;
            if (mAdapter != null) {
                mAdapter.setMetadata(mMediaMetadata);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onQueueChanged(List<CoMediaItem> queue) {
            updateQueueChanged(queue);
        }

        @Override
        public void onQueueInfoChanged(QueueInfo info) {
        }

        @Override
        public void onPlayModeChanged(int playMode) {
            onModeChanged(playMode);
        }

    };

    /**
     * Empty hook for subclasses, called on every metadata change.
     */
    public void metadataChanged(MediaMetadata mediaMetadata) {

    }

    protected void onModeChanged(int playMode) {


    }

    /**
     * Empty hook; the base class does not refill mData when the queue changes.
     */
    protected void updateQueueChanged(List<CoMediaItem> queue) {

    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_list_current;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<>();
    }

    /**
     * isPlaybackState goes to the adapter constructor once, canRemove and isCasualListen are
     * pushed to the adapter on every load, and canLoadMore is read in initView.
     */
    abstract boolean isPlaybackState();

    abstract boolean canRemove();

    abstract boolean isCasualListen();

    abstract boolean canLoadMore();

    public boolean showAddPlayListIcon() {
        return false;
    }

    abstract void onItemClick(int position, CoMediaItem item);

    /**
     * loadData subscribes to this on the IO scheduler, so any work it does when subscribed runs
     * off the main thread.
     */
    abstract Single<List<CoMediaItem>> prepareData();

    /**
     * Called by the load-more listener, which initView installs only when canLoadMore is true; the
     * base version does nothing.
     */
    public void loadMoreData() {

    }

    protected void loadDataComplete(List<CoMediaItem> list) {

        // In the callback, initJoinVipView runs before either branch so the bar exists. When no ad
        // is shown, the unlock count is computed from the list just loaded and the user's vip,
        // sound and baby flags.
        if (!ListenTogetherManager.getInstance().isListenTogethering() && playListAD == null) {// 一起听不显示
            ButtonFloatADUtils.requestPlayListAD(this, 1, (showAD, playListAD1) -> {
                playListAD = playListAD1;
                initJoinVipView();
                if (showAD) {
                    joinVipView.setPlayListAD(playListAD1);
                } else {
                    onUnlockNumCallBack(CommonUtils.getUnLockMusicNum(list, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound(), UserInfoRepository.instance().getIsBaby()));
                }
            });
        }
    }

    private void updateCountView(int size) {
        // For example, 12 items show as "(12)".
        mTvCount.setText("(" + size + ")");
    }

    @Override
    public void onStart() {
        super.onStart();
        CoMusicServiceConnection.getInstance().addListener(mPlaybackCallback);
        mMediaMetadata = CoMusicServiceConnection.getInstance().getNowPlaying();
        // Each start reloads the list, so changes made while the fragment was stopped are picked
        // up.
        loadData();
        if(joinVipView != null) {
            joinVipView.startShimmer();
        }
    }

    public void loadData() {
        // Results are applied on the main thread. The first successful result builds and attaches
        // the adapter; later results reuse it, refreshing its flags and calling updateData before
        // notifying. A failure leaves mData and the adapter as they were.
        prepareData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CoMediaItem>>() {

                    @Override
                    public void accept(List<CoMediaItem> items) throws Throwable {
                        mData.clear();
                        mData.addAll(items);
                        updateCountView(mData.size());
                        if (mAdapter == null) {
                            mAdapter = new CurrentListAdapter(getContext(), mData, isPlaybackState());
                            mAdapter.setCasualListen(isCasualListen());
                            mAdapter.setCanRemove(canRemove());
                            mAdapter.setOnItemClickListener(mItemClickListener);
                            // Seeds a new adapter with the metadata and the service's current
                            // playback state, because the callback updates only an adapter that
                            // already exists.
                            mAdapter.setMetadata(mMediaMetadata);
                            mAdapter.setPlaybackState(CoMusicServiceConnection.getInstance().getPlaybackState());
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.setCasualListen(isCasualListen());
                            mAdapter.setCanRemove(canRemove());
                            mAdapter.updateData();
                            mAdapter.notifyDataSetChanged();
                        }
                        // Runs on every successful load, but the ad request inside is guarded.
                        loadDataComplete(items);
                    }
                }, throwable -> {
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        CoMusicServiceConnection.getInstance().removeListener(mPlaybackCallback);
        if(joinVipView != null) {
            joinVipView.stopShimmer();
        }
    }

    @Override
    protected void initView(View contentView) {
        mRrefreshLayout = contentView.findViewById(R.id.refresh_layout);
        mRecyclerView = contentView.findViewById(R.id.rv_list);
        mTitle = contentView.findViewById(R.id.title);
        mRootView = contentView.findViewById(R.id.root);
        mRvRelativeLayout = contentView.findViewById(R.id.rl_rv);
        mAdd2PlayListIconTextView = contentView.findViewById(R.id.itv_add_to_playlist);
        mTvCount = contentView.findViewById(R.id.count);
        mTvShuffletx = contentView.findViewById(R.id.tv_shuffletx);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRrefreshLayout.setEnableLoadMore(canLoadMore());

        mAdd2PlayListIconTextView.setVisibility(showAddPlayListIcon() ? View.VISIBLE : View.GONE);
        mAdd2PlayListIconTextView.setAlpha(isDark() ? 0.5f : 0.4f);
        // Fold devices get a solid dark or light color; other devices use the drawable background.
        if (ExtensionCommon.isFoldDevice(requireActivity())) {
            mRootView.setBackgroundColor(Color.parseColor(isDark() ? "#18181C" : "#FFFFFF"));
        } else {
            mRootView.setBackgroundResource(R.drawable.bg_default_24_img);
        }

        if (canLoadMore()) {
            mRrefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadMoreData();
                }
            });
        }
        // When the view is recreated, the adapter kept from the earlier view is attached to the
        // new RecyclerView, and an existing bar is moved into the new container.
        if (mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
        if (joinVipView != null) {
            initJoinVipView();
        }
    }

    protected void onUnlockNumCallBack(int unlockNum) {
        // A positive count is shown on the bar; zero or less hides the bar and shrinks the list's
        // bottom margin to 20dp.
        if (unlockNum > 0) { //显示数目
            joinVipView.setUnLockNum(unlockNum);
        } else {
            setRefreshLayoutBottomMargin(20);
            if (joinVipView != null) {
                joinVipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created once and added to the current list container. The bar is 48dp tall and sits 30dp above the bottom, so its top is at 78dp. The
     * 80dp list margin leaves a 2dp gap above it.
     */
    private void initJoinVipView() {
        if (joinVipView == null) {
            joinVipView = new JoinVipView(getContext());
        }
        // The bar is re-added only when its parent is not the current container, for example after
        // a view rebuild. It is first removed from the old parent, because Android's addView
        // rejects a child that already has a parent.
        if (joinVipView.getParent() != mRvRelativeLayout) {
            if (joinVipView.getParent() != null) {
                ((ViewGroup) joinVipView.getParent()).removeView(joinVipView);
            }
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ConverUtils.dp2px(48));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.leftMargin = ConverUtils.dp2px(14);
            layoutParams.rightMargin = ConverUtils.dp2px(14);
            layoutParams.bottomMargin = ConverUtils.dp2px(30);
            mRvRelativeLayout.addView(joinVipView, layoutParams);
            // A bar already hidden by onUnlockNumCallBack keeps the smaller 20dp margin.
            setRefreshLayoutBottomMargin(joinVipView.getVisibility() == View.GONE ? 20 : 80);
        }
    }

    private void setRefreshLayoutBottomMargin(int dp) {
        // The cast requires the refresh layout to sit inside a RelativeLayout; the dp value is
        // converted to pixels and the params are set again so the layout updates.
        LayoutParams refreshLayoutParams = (LayoutParams) mRrefreshLayout.getLayoutParams();
        refreshLayoutParams.bottomMargin = ConverUtils.dp2px(dp);
        mRrefreshLayout.setLayoutParams(refreshLayoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(joinVipView != null) {
            // The bar is released with the fragment, not with the view, because the same instance
            // is moved between views.
            joinVipView.release();
        }
    }

}

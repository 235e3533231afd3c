/*
 * Hosts the white-noise playlist fragment and adds an "add playlist" button that controls creating
 * new playlists. A tap loads every local playlist and compares the count with a cap: 50 for VIP
 * users, 5 otherwise. At the cap it shows a limit tip; below it, it shows a name-entry dialog. A
 * confirmed name is checked against the loaded list, created on the server, then saved locally.
 * After the save, sync starts, the fragment reloads and the new playlist's screen opens.
 * mPlayListModels is shared state: the tap fills it, and the name check reads it.
 */
package com.ixlanex.brainmusic.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.sleeplist.ui.CommonFragmentActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.user.UserBrainPlayList;
import com.ixlanex.brainmusic.utils.sync.SynPlayListUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NoisePlayListActivity extends CommonFragmentActivity {
    /**
     * The two caps must differ, because callers compare getPlayListMaxSize() with these constants
     * to tell VIP users from others.
     */
    private static final int PLAY_LIST_VIP_MAX_COUNT_LIMIT = 50;
    private static final int PLAY_LIST_SIMPLE_MAX_COUNT_LIMIT = 5;

    /**
     * The same instance is returned by initFragment and later told to reload once a playlist has
     * been saved.
     */
    private NoisePlayListFragment mNoisePlayListFragment = new NoisePlayListFragment();
    private PlayListTipDialog mPlayListTipDialog = new PlayListTipDialog();
    private TextTipDialog mTextTipDialog = new TextTipDialog();
    /**
     * Created on the first tap and reused for both dialogs. Title, cancel and sure texts are
     * overwritten on each show, but TIP_HINT is set only for the name dialog and stays in the
     * bundle afterwards.
     */
    private Bundle mBundle;
    /**
     * Replaced on each tap's query. The name dialog's sure callback checks for duplicate names
     * against this snapshot.
     */
    private List<PlayListModel> mPlayListModels = new ArrayList<>();


    @Override
    protected String titleStr() {
        return "白噪音播单";
    }

    @Override
    protected Fragment initFragment() {
        return mNoisePlayListFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableOprButton(R.string.str_add_play_list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // The database query runs on the io scheduler, and results come back on the main
                // thread because the dialogs are shown through the fragment manager.
                PlayListRepository.instance().queryAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<PlayListModel>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(List<PlayListModel> playListModels) {
                                mPlayListModels.clear();
                                mPlayListModels.addAll(playListModels);
                                // Example: a non-VIP user with 5 playlists gets 5 >= 5 and sees
                                // the limit tip, while one with 4 goes to the name dialog. A VIP
                                // user hits the cap at 50.
                                if (mPlayListModels.size() >= getPlayListMaxSize()) {
                                    // A result equal to the VIP constant means the user is a VIP,
                                    // so this tip offers only a confirm button and no upgrade.
                                    if (getPlayListMaxSize() == PLAY_LIST_VIP_MAX_COUNT_LIMIT) {
                                        // The isAdded check stops a repeated tap from showing the
                                        // same dialog instance a second time while it is already
                                        // shown.
                                        if (!mTextTipDialog.isAdded()) {
                                            mBundle.putString("TIP_TITLE", "播单数量已经达到上限，不能再添加啦");
                                            mBundle.putString("TIP_CANCEL_TEXT", "");
                                            mBundle.putString("TIP_SURE_TEXT", "好");
                                            mTextTipDialog.setArguments(mBundle);
                                            mTextTipDialog.show(getSupportFragmentManager(), "tip");
                                        }
                                    } else {
                                        if (!mTextTipDialog.isAdded()) {
                                            mBundle.putString("TIP_TITLE", "抱歉，你目前最多能用 5 个播单。开通会员可享 50 个哦");
                                            mBundle.putString("TIP_CANCEL_TEXT", "取消");
                                            mBundle.putString("TIP_SURE_TEXT", "开通会员");
                                            mTextTipDialog.setArguments(mBundle);
                                            mTextTipDialog.show(getSupportFragmentManager(), "tip");
                                        }
                                    }
                                } else {
                                    if (!mPlayListTipDialog.isAdded()) {
                                        mBundle.putString("TIP_TITLE", "新建播单");
                                        mBundle.putString("TIP_CANCEL_TEXT", "取消");
                                        mBundle.putString("TIP_SURE_TEXT", "确认");
                                        mBundle.putString("TIP_HINT", "起个好记的名，方便下回听");
                                        mPlayListTipDialog.setArguments(mBundle);
                                        mPlayListTipDialog.show(getSupportFragmentManager(), "add_new");
                                    }
                                }

                            }

                            // If the query fails, no dialog opens and the tap has no visible
                            // effect.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });


            }
        });

        mPlayListTipDialog.setOnCancelOrSureListener(new PlayListTipDialog.OnCancelOrSureListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure(String tip) {
                // 判断是否本地有同名的播单
                for (PlayListModel playModel : mPlayListModels) {
                    // equals is an exact, case-sensitive match. On a duplicate the dialog stays
                    // open with its input reset, and no network call is made.
                    if (playModel.getName().equals(tip)) {
                        ToastUtils.show("已有同名播单，换一个名称吧");
                        mPlayListTipDialog.resetEditText();
                        return;
                    }
                }
                // The dialog closes before the server request starts, so a failed request shows
                // only a toast with the server message.
                mPlayListTipDialog.dismissAllowingStateLoss();
                createPlayListOnline(tip);
            }
        });
        mTextTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure() {
                mTextTipDialog.dismissAllowingStateLoss();
                // The VIP screen opens only from the non-VIP tip. VIP status is read again here,
                // at confirm time, not at the moment the tip was shown.
                if (getPlayListMaxSize() == PLAY_LIST_SIMPLE_MAX_COUNT_LIMIT) {
                    ARouter.getInstance().build("/vip/main").navigation();
                }
            }

            @Override
            public void cancel() {
            }
        });

    }

    /**
     * 在线创建播单
     *
     * @param name 播单名称
     */
    private void createPlayListOnline(final String name) {
        // The request is bound to this activity through call(this, ...). Only onSuccess continues
        // to the local save, passing the server's item.
        CoHttp.api(PlayListApi.class)
                .createPlayListOnline(name)
                .call(this, new CoCallBack<UserBrainPlayList.ItemListBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCache(UserBrainPlayList.ItemListBean obj) {
                    }

                    @Override
                    public void onSuccess(UserBrainPlayList.ItemListBean obj) {
                        createPlayList(obj);
                    }

                    @Override
                    public void onError(CoApiError err) {
                        ToastUtils.show(err.comsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 创建本地播单
     *
     * @param userItemListBean 服务端返回数据
     */
    private void createPlayList(final UserBrainPlayList.ItemListBean userItemListBean) {
        // The index, creation time, name and id are copied from the server item into a new local
        // model. status and need_sync are both set to 1.
        final PlayListModel playListModel = new PlayListModel();
        playListModel.setIndex(userItemListBean.getIndex());
        playListModel.setCreated_at(userItemListBean.getCreated_at());
        playListModel.setName(userItemListBean.getName());
        playListModel.setStatus(1);
        playListModel.setPlaylist_id(userItemListBean.getId());
        playListModel.setNeed_sync(1);
        // The saved Boolean is not inspected: any value emitted by isSave triggers the follow-up
        // steps, while an error stops them silently.
        PlayListRepository.instance().isSave(playListModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Sync starts first, then the list reloads, then the new playlist's screen
                        // opens using the server-assigned id, and finally a success toast is
                        // shown.
                        SynPlayListUtils.startSync();
                        mNoisePlayListFragment.loadPlayList();

                        ARouter.getInstance().build("/activity/NewPlayListActivity")
                                .withInt("id", userItemListBean.getId()).navigation();
                        ToastUtils.showImgToast(NoisePlayListActivity.this, "成功创建播单", R.drawable.ic_login_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * VIP status is read from UserInfoRepository on every call, so the cap applies to the user's
     * status at that moment.
     */
    private int getPlayListMaxSize() {
        return UserInfoRepository.instance().isVip() ? PLAY_LIST_VIP_MAX_COUNT_LIMIT:PLAY_LIST_SIMPLE_MAX_COUNT_LIMIT;
    }

}

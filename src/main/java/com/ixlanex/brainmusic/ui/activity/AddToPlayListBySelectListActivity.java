/*
 * Lets the user choose local playlists to add one collected audio item to; the item's id comes
 * from the "id" intent extra. initView fills a RealmList from the DAO and drops playlists that are
 * full or already hold the item. That same list is shared with the adapter, so check changes made
 * on either side are seen by both. Finish writes a new position into every checked playlist in one
 * Realm transaction, then posts a bus event. Add-new asks the server to create a playlist and,
 * when the reply has status 1, stores it locally with an async transaction and reloads the list.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.AddToPlayListBySelectAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.dao.BrainPlayListDao;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.user.UserBrainPlayList;
import com.ixlanex.brainmusic.view.FenrorenEditTextDialog;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;

public class AddToPlayListBySelectListActivity extends BaseHandlerActivity {

    /**
     * The limit counts only local rows with itemState 0. At 10 or more, no new playlist is asked
     * of the server, so none is made there or locally.
     */
    private static final int PLAY_LIST_MAX_COUNT_LIMIT = 10;//创建播单数量
    TextView tvSelectAll;
    TextView tvTitleTitle;
    TextView tvSelectFinish;
    RelativeLayout layoutGeneralTitleBg;
    RecyclerView rvCollect;
    private BrainPlayListDao playListDao;
    /**
     * The adapter is built with this very instance, so the list is changed in place (cleared,
     * refilled, filtered) and then the adapter is notified.
     */
    private RealmList<BrainPlayListRealmModel> playList = new RealmList<>();
    /**
     * Holds -1 when the intent carries no "id" extra.
     */
    private int collectId;
    private AddToPlayListBySelectAdapter adapter;
    /**
     * Read in onCreate and used again in initView, which asks for light status-bar mode only when
     * dark mode is off.
     */
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // The theme is applied before setContentView so the layout inflates with it.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_add_to_play_list_by_select);
        ButterKnife.bind(this);
    }

    private boolean checkSelectAll() {
        // An empty list counts as not all selected, so the label then shows the select-all text.
        if (playList.size() == 0)
            return false;
        for (BrainPlayListRealmModel playListModel : playList) {
            if (!playListModel.isCheck()) {
                return false;
            }
        }
        return true;
    }

    private void setCheckChange() {
        // For example, with three playlists all checked, the label switches to its deselect-all
        // text; uncheck one and it switches back.
        if (checkSelectAll()) {
            tvSelectAll.setText("全不选");
        } else {
            tvSelectAll.setText("全选");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        playListDao = new BrainPlayListDao(this);
        collectId = getIntent().getIntExtra("id", -1);
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        tvTitleTitle.setText("选择要添加到的歌单");
        // The adapter calls back on every row check change, which keeps the select-all label in
        // step with the rows.
        adapter = new AddToPlayListBySelectAdapter(this, playList, new AddToPlayListBySelectAdapter.OnChechChangeListener() {
            @Override
            public void onCheckChange() {
                setCheckChange();
            }
        });
        rvCollect.setAdapter(adapter);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        // This runs after the adapter exists, because loadPlayList notifies it.
        loadPlayList();
    }

    /**
     * 创建新列表
     */
    public void onViewClicked() {
        new FenrorenEditTextDialog(this, "创建播单",
                "输入播单名（限1~15字）",
                "创建", "取消", 15, new FenrorenEditTextDialog.OnClickListener() {
            @Override
            public void onCommit(DialogInterface dialog, String editString) {
                // On an empty name the method returns before dismiss, so the dialog stays open;
                // the dialog is given a limit of 15 characters.
                if (TextUtils.isEmpty(editString)) {
                    Utils.showToast(AddToPlayListBySelectListActivity.this, "请输入播单名");
                    return;
                }
                createPlayListOnline(editString);
                dialog.dismiss();
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        }
        ).create().show();
    }

    private void createPlayListOnline(String editString) {
        // Counts only rows whose itemState is 0, using the realm field supplied by the base
        // activity.
        RealmResults<BrainPlayListRealmModel> brainPlayListRealmModels = realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAll();
        if (brainPlayListRealmModels.size() >= PLAY_LIST_MAX_COUNT_LIMIT) {
            Utils.showToast(this, "最多只能创建" + PLAY_LIST_MAX_COUNT_LIMIT + "播单");
            return;
        }
        // The name goes in the form params and "ver" goes in the method params; postFormDataAndSig
        // sends both together.
        String url = FenroRenConfig.getUrl(AddToPlayListBySelectListActivity.this, "playlist");
        Map<String, String> params = new HashMap<>();
        Map<String, String> methodParams = new HashMap<>();
        params.put("name", editString);
        methodParams.put("ver", "1");
        HttpUtils.postFormDataAndSig(this, url, params, methodParams, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Only status 1 creates a local playlist; any other status is passed to
                // super.onNext alone.
                if (jsonResult.getStatus() == 1) {
                    // getData is serialized back to JSON and parsed again to turn it into the
                    // typed bean.
                    UserBrainPlayList.ItemListBean itemListBean = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), UserBrainPlayList.ItemListBean.class);
                    createPlayList(itemListBean);
                }
            }
        });
    }

    private void createPlayList(final UserBrainPlayList.ItemListBean userItemListBean) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm_) {
                RealmResults<BrainPlayListRealmModel> playListModels = realm_.where(BrainPlayListRealmModel.class).findAll();
                // The new primary key is the largest existing id plus one, so an empty table gives
                // 1 and ids 1, 2 and 5 give 6.
                int maxId = 0;
                float maxIndex = 0;
                if (playListModels.size() != 0) {
                    maxId = realm_.where(BrainPlayListRealmModel.class).findAllSorted("id", Sort.DESCENDING).first().getId();
                    maxIndex = realm_.where(BrainPlayListRealmModel.class).findAllSorted("index", Sort.DESCENDING).first().getIndex();
                }
                BrainPlayListRealmModel playListRealm = realm_.createObject(BrainPlayListRealmModel.class, maxId + 1);
                // A server index of exactly 0 is stored as 0.1; any other value is stored as it
                // is.
                playListRealm.setIndex(userItemListBean.getIndex() == 0f ? 0.1f : userItemListBean.getIndex());
                playListRealm.setTitle(userItemListBean.getName());
                playListRealm.setUpdateTime(userItemListBean.getUpdated_at());
                playListRealm.setOnlineId(userItemListBean.getId());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                loadPlayList();
                OttoBus.getInstance().post("likeBrainListUpdate");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Utils.showToast(AddToPlayListBySelectListActivity.this, "创建失败");
            }
        });
    }

    private void loadPlayList() {
        // The list is cleared first so that reloading after a create does not add every row twice.
        playList.clear();
        playList.addAll(playListDao.queryAll());
        removeExistPlayList();
        adapter.notifyDataSetChanged();
    }

    /**
     * 移除已满或已包含该音频的播单
     */
    private void removeExistPlayList() {
        // After any removal the method restarts from index 0, because the remove shifts later
        // indices. It finishes only when a full pass removes nothing. For example, a playlist with
        // 30 or more positions, or one already holding collectId, is dropped.
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getPlayListPositions().size() >= 30) {
                playList.remove(i);
                removeExistPlayList();
                return;
            }
            for (BrainPlayListPosition position : playList.get(i).getPlayListPositions()) {
                if (position.getCollectId() == collectId) {
                    playList.remove(i);
                    removeExistPlayList();
                    return;
                }
            }
        }
    }

    private void addToPlayList() {
        // The transaction is synchronous, so the writes are done before the caller calls finish().
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm_) {
                BrainMusicCollect brainMusicCollect = realm_.where(BrainMusicCollect.class).equalTo("id", collectId).findFirst();
                RealmList<BrainPlayListPosition> positions = new RealmList<>();
                for (BrainPlayListRealmModel playListRealm : playList) {
                    if (playListRealm.isCheck()) {
                        // The new position's index is one more than the last position's index, or
                        // 1 when the list is empty; a last index of 4.0 gives 5.0.
                        float index = 1;
                        if (!ListUtils.isEmpty(playListRealm.getPlayListPositions())) {
                            index += playListRealm.getPlayListPositions().get(playListRealm.getPlayListPositions().size() - 1).getIndex();
                        }
                        BrainPlayListPosition position = new BrainPlayListPosition(brainMusicCollect.getId(),
                                index, 3);
                        position.setNeedSync(true);
                        playListRealm.getPlayListPositions().add(position);
                    }
                }
                // Every playlist in the list is written back, checked or not, updating rows that
                // already exist.
                realm_.copyToRealmOrUpdate(playList);
            }
        });
        // This is posted only after the transaction has returned.
        OttoBus.getInstance().post("PlayListHasChange");
    }

    @Override
    protected void handler(int msgType) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // When every playlist is checked, all are unchecked; in any other case, including
                // a partial selection, all are checked.
                if (checkSelectAll()) {
                    for (BrainPlayListRealmModel playListRealm : playList) {
                        playListRealm.setCheck(false);
                    }
                } else {
                    for (BrainPlayListRealmModel playListRealm : playList) {
                        playListRealm.setCheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
                setCheckChange();
                break;
            case R.id.tv_select_finish:
                // The positions are written before the screen closes; with nothing checked, no
                // positions are added, but the list is still written back.
                addToPlayList();
                finish();
                break;
        }
    }
}

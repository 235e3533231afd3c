package com.ixlanex.brainmusic.ui.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BrainFullListTagAdapter;
import com.ixlanex.brainmusic.adapter.FullMusicPlusBrainGridAdapter;
import com.ixlanex.brainmusic.adapter.NewItemTipsRecyclerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Home screen that syncs the music list from the server into Realm, rebuilds tag and grid lists
 * from Realm, and drives the play timer. Adapters read fullTagList and fullList in place, so those
 * lists are cleared and refilled rather than replaced.
 */
public class HomeFragment extends BaseHandlerFragment implements View.OnFocusChangeListener {

    private int currentFullListTagId;
    /**
     * Guards initBrainList so only one request runs at a time. It is cleared in the callbacks only
     * while the view is attached.
     */
    private boolean isBrainListLoading;

    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    @Bind(R.id.rv_tags)
    RecyclerView rvFullListTags;
    @Bind(R.id.refresh_grid)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    @Bind(R.id.tv_timer)
    TextView nowTime;
    private int timeSet;
    /**
     * Lets queryBrainList retry once when the audio directory cannot be listed; 1 allows a retry,
     * 2 blocks another.
     */
    int retryCount;

    private RealmList<BrainTagModel> fullTagList;
    private BrainFullListTagAdapter tagAdapter;

    private RealmList<MusicPlusBrainListModel> fullList;
    private FullMusicPlusBrainGridAdapter fullListAdapter;

    private RealmResults<MusicPlusBrainDefaultModel> defaultModels;
    private MusicPlusBrainModel mainModel;
    MusicPlusBrainListModel mode1;
    MusicPlusBrainListModel mode2;
    MusicPlusBrainListModel mode3;
    private AIDL_MUSIC2 serviceMusic;

    private Realm realm;
    /**
     * Highest item id seen before an import whose new items have not yet been checked; -1 means no
     * boundary is pending.
     */
    private int newItemId;

    boolean canCheckColor;
    private String newMusicTopic;
    private int minuteUnit;

    /**
     * Fetches up to 800 entries in one page and stores them in Realm. isReload true skips the
     * default-play handling.
     */
    private void initBrainList(final boolean isReload) {
        if (!isBrainListLoading) {
            isBrainListLoading = true;
            String url = FenroRenConfig.getReleaseServer(getActivity()) + "music";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            header.put("ver", "1");
            content.put("p", "0");
            content.put("c", "800");
            HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the list is rebuilt from what is already in Realm, so the screen
                    // still fills offline.
                    super.onError(e);
                    if (getView() != null) {
                        isBrainListLoading = false;
                        queryBrainList();
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.refreshComplete();
                            }
                        }
                    }
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (getView() != null) {
                        isBrainListLoading = false;
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.refreshComplete();
                            }
                        }
                        // A non-1 status falls back to local defaults, but only while a mode slot
                        // is still empty.
                        if (1 != jsonResult.getStatus()) {
                            if (mode1 == null || mode2 == null || mode3 == null) {
                                loadDefaultMusic(false);
                            }
                        } else {
                            mainModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MusicPlusBrainModel.class);
                            if (mainModel != null) {
                                newMusicTopic = mainModel.getMusic_topic();
                                int lastId;
                                // With no pending boundary, the highest existing id is read before
                                // the import so items added by it can be told apart. With 6 or
                                // fewer rows, or if the query throws (first() on an empty result),
                                // the boundary stays -1.
                                if (newItemId == -1) {
                                    lastId = -1;
                                    try {
                                        if (realm.where(MusicPlusBrainListModel.class).findAll().size() <= 6) {
                                            lastId = -1;
                                        } else {
                                            lastId = realm.where(MusicPlusBrainListModel.class).findAllSorted("id", Sort.DESCENDING).first().getId();
                                        }
                                    } catch (Exception ignored) {

                                    }

                                    // Writes happen only when the server sent a non-empty list; an
                                    // empty list leaves Realm and newItemId unchanged.
                                    if (!TextUtils.isEmpty(mainModel.getMusicList())) {
                                        realm.beginTransaction();
                                        realm.createOrUpdateAllFromJson(MusicPlusBrainListModel.class, mainModel.getMusicList());
                                        realm.commitTransaction();
                                        if (canCheckColor) {
                                            checkNewItem(lastId);
                                            newItemId = -1;
                                        } else {
                                            newItemId = lastId;
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(mainModel.getMusicList())) {
                                        realm.beginTransaction();
                                        realm.createOrUpdateAllFromJson(MusicPlusBrainListModel.class, mainModel.getMusicList());
                                        realm.commitTransaction();
                                        // A pending boundary is used as is and cleared only once
                                        // it has been checked.
                                        if (canCheckColor) {
                                            checkNewItem(newItemId);
                                            newItemId = -1;
                                        }
                                    }
                                }

                                queryBrainList();

                                // Default-play records are replaced only when fewer than 3 are
                                // stored; the delete and insert share one transaction so readers
                                // never see an empty set.
                                if (!isReload) {
                                    if (!TextUtils.isEmpty(mainModel.getDefaultPlay())) {
                                        RealmResults<MusicPlusBrainDefaultModel> temp = realm.where(MusicPlusBrainDefaultModel.class).findAll();
                                        if (temp.size() < 3) {
                                            realm.beginTransaction();
                                            temp.deleteAllFromRealm();
                                            realm.createOrUpdateAllFromJson(MusicPlusBrainDefaultModel.class, mainModel.getDefaultPlay());
                                            realm.commitTransaction();
                                        }
                                    }

                                    // Defaults are loaded only when exactly 3 records exist and a
                                    // mode slot is still empty.
                                    if (realm.where(MusicPlusBrainDefaultModel.class).findAll().size() == 3) {
                                        if (mode1 == null || mode2 == null || mode3 == null) {
                                            loadDefaultMusic(true);
                                        }
                                    }
                                }
                            }
                        }
                    }


                }
            });
        }

    }

    private void checkNewItem(int newItemId) {
    }

    private void showNewItemDialog(RealmList<MusicPlusBrainListModel> newList) throws Exception {
        View v = View.inflate(getActivity(), R.layout.dialog_brain_new_item, null);
        final Dialog loadingDialog = new Dialog(getActivity(), R.style.loading_dialog);
        Window window2 = loadingDialog.getWindow();
        window2.setBackgroundDrawableResource(R.color.transparent);
        window2.setGravity(Gravity.CENTER);
        window2.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView rvNewItem = (RecyclerView) v.findViewById(R.id.rv_brain_new);
        TextView tvCommit = (TextView) v.findViewById(R.id.tv_commit);
        TextView tvTopic = (TextView) v.findViewById(R.id.tv_music_topic);
        // The topic is shown only for a Chinese locale; otherwise the text is blanked.
        tvTopic.setText(!TextUtils.isEmpty(newMusicTopic) && Utils.isZhLanguage(getContext()) ? newMusicTopic : "");
        NewItemTipsRecyclerAdapter adapter = new NewItemTipsRecyclerAdapter(getActivity(), newList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewItem.setLayoutManager(linearLayoutManager);
        rvNewItem.setAdapter(adapter);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        // The dialog closes only through the cancel button, not by a touch outside.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Subscribe
    public void onMusicSet(BrainMusicSet set) {
        // A failure in the music service is logged and does not stop the UI and timer update
        // below.
        try {
            serviceMusic.playMusicSet(set.getModel().getId(), set.isPlay1(), set.getVolume1(),
                    set.getModel2().getId(), set.isPlay2(), set.getVolume2(),
                    set.getModel3().getId(), set.isPlay3(), set.getVolume3(), set.isCollect());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (set.isPlayList()) {
            checkColor();
        } else {
            try {
                // The stored value is in minutes and defaults to 30. A value of 121 fills the seek
                // bar, shows "∞" and passes -1 to setTimer. Any other value scales by minuteUnit,
                // so 30 minutes with minuteUnit 60 gives 1800.
                int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                circleSeekBar.setProgress(minute == 121 ? circleSeekBar.getMax() : getRealTimeProgress(minuteUnit * minute));
                if (minute == 121) {
                    nowTime.setText("∞");
                    minute = -1;
                } else {
                    nowTime.setText(Utils.getTimeString(minuteUnit * minute));
                }
                serviceMusic.setTimer(minute);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (set.getToastTimeEnable()) {
                toastTimer(true);
            }
            timeSet = 30;
            checkColor();
            checkCollect();
        }
    }

    /**
     * Marks which items have audio on disk, fills in missing sort indexes, and rebuilds the
     * per-tag lists, all in one background transaction. The UI lists are refreshed only after it
     * succeeds.
     */
    private void queryBrainList() {
        File file = new File(StressConfig.AUDIO_ROOT_PATH());
        String[] fileList = file.list();
        // A null listing means the audio directory is missing or unreadable. The directory is
        // created and the listing retried once, and only when the previous call had succeeded;
        // retryCount 2 stops endless recursion.
        if (fileList == null) {
            try {
                FenroRenUtils.initDirectory();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (retryCount == 1) {
                retryCount = 2;
                queryBrainList();
            }
        } else {
            retryCount = 1;
            List<String> audioList = Arrays.asList(file.list());
            if (ListUtils.isEmpty(audioList)) audioList = new ArrayList<>();
            final List<String> finalAudioList = audioList;
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    boolean hasIndex = false;
                    RealmResults<MusicPlusBrainListModel> realmResult = realm.where(MusicPlusBrainListModel.class).findAllSorted("index_music_plus", Sort.ASCENDING);
                    // hasIndex is true as soon as any item has a non-zero indexFloat, which shows
                    // that ordering has been set before.
                    for (MusicPlusBrainListModel model : realmResult) if (model.getIndexFloat() != 0) {
                        hasIndex = true;
                        break;
                    }
                    for (MusicPlusBrainListModel model : realmResult)
                        model.setRealExist(model.isReadRaw() || finalAudioList.contains(model.getFileName()));
                    if (realmResult.size() > 6) {
                        if (!hasIndex) {
                            // On first ordering, items are numbered 1..n in index_music_plus
                            // order, so 8 items get 1 through 8.
                            for (int i = 0; i < realmResult.size(); i++) {
                                realmResult.get(i).setIndexFloat(i + 1);
                                realm.insertOrUpdate(realmResult.get(i));
                            }
                        } else {
                            // Items with no index come first, then state-0 items whose index
                            // equals 1000000. Both are appended after the highest index below
                            // 1000000: with a maximum of 12, two items get 13 and 14.
                            RealmResults<MusicPlusBrainListModel> realmResultsNoIndex = realm.where(MusicPlusBrainListModel.class).equalTo("indexFloat", 0f).findAllSorted("index_music_plus", Sort.ASCENDING);
                            RealmResults<MusicPlusBrainListModel> realmResultsResetList = realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).equalTo("indexFloat", 1000000f).findAllSorted("index_music_plus", Sort.ASCENDING);
                            RealmList<MusicPlusBrainListModel> noIndexList = new RealmList<>();
                            noIndexList.addAll(realmResultsNoIndex);
                            noIndexList.addAll(realmResultsResetList);
                            if (!noIndexList.isEmpty()) {
                                float maxId = realm.where(MusicPlusBrainListModel.class).lessThan("indexFloat", 1000000f).findAllSorted("indexFloat", Sort.DESCENDING).first().getIndexFloat();
                                for (int i = 0; i < noIndexList.size(); i++) {
                                    noIndexList.get(i).setIndexFloat(i + maxId + 1);
                                    realm.insertOrUpdate(noIndexList.get(i));
                                }
                            }
                        }
                    }

                    // hasIndex is not reset here, so a true result from the music check above also
                    // selects the second branch for tags.
                    if (realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 0).findAll().size() > 0) {
                        for (BrainTagModel model : realm.where(BrainTagModel.class).findAll())
                            if (model.getIndexFloat() != 0) {
                                hasIndex = true;
                                break;
                            }
                        if (!hasIndex) {
                            for (BrainTagModel model : realm.where(BrainTagModel.class).findAll()) {
                                model.setIndexFloat(model.getTag_index());
                                realm.insertOrUpdate(model);
                            }
                        } else {
                            // Only tags without an index are filled from tag_index, and they are
                            // flagged so their order gets synced.
                            RealmResults<BrainTagModel> realmResultsNoIndex = realm.where(BrainTagModel.class).equalTo("indexFloat", 0f).findAllSorted("tag_index", Sort.ASCENDING);
                            for (BrainTagModel tagModel : realmResultsNoIndex) {
                                tagModel.setIndexFloat(tagModel.getTag_index());
                                tagModel.setNeedSync(true);
                                realm.insertOrUpdate(tagModel);
                            }
                        }
                        // Each type-0 tag gets the state-0 items carrying its tag id, in
                        // indexFloat order.
                        for (BrainTagModel tagModel : realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 0).findAll()) {
                            RealmList<MusicPlusBrainListModel> tempList = new RealmList<>();
                            tempList.addAll(realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).equalTo("music_tag_smallsleep", tagModel.getTag_id()).findAll().sort("indexFloat", Sort.ASCENDING));
                            tagModel.setList(tempList);

                        }
                    }

                    // The first type-1 tag holds every state-0 item, in indexFloat order.
                    if (realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 1).findAll().size() > 0) {
                        RealmList<MusicPlusBrainListModel> tempList = new RealmList<>();
                        tempList.addAll(realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).findAll().sort("indexFloat", Sort.ASCENDING));
                        realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 1).findFirst().setList(tempList);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    // This callback can arrive after the view is gone, so the UI is touched only
                    // while it is attached.
                    if (getView() != null) {
                        RealmResults<BrainTagModel> tagAll = realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 1).findAll();
                        RealmResults<BrainTagModel> tempTags = realm.where(BrainTagModel.class)
                                .equalTo("tagTypeLocal", 0)
                                .equalTo("tag_delete", 0)
                                .findAll().sort("indexFloat", Sort.ASCENDING);
                        // The type-1 tags come first, followed by non-deleted type-0 tags in
                        // indexFloat order.
                        fullTagList.clear();
                        fullTagList.addAll(tagAll);
                        fullTagList.addAll(tempTags);
                        tagAdapter.setTagId(currentFullListTagId);
                        tagAdapter.notifyDataSetChanged();
                        if (tagAdapter.getTagItemPosition() >= 0) {
                            final int position = tagAdapter.getTagItemPosition();
                            // The scroll waits 200 ms so the adapter can lay out the refreshed
                            // tags before the selected one is scrolled to.
                            Utils.delayLoad(200, new Observer<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onNext(Long aLong) {
                                    rvFullListTags.smoothScrollToPosition(position);
                                }
                            });
                        }

                        queryFullList(currentFullListTagId);
                    }
                }
            });
        }

    }

    /**
     * Remembers tagId so later refreshes reopen the same tag; -1 selects all state-0 items
     * regardless of tag.
     */
    private void queryFullList(int tagId) {
        currentFullListTagId = tagId;
        fullList.clear();
        if (tagId == -1) {
            fullList.addAll(realm.where(MusicPlusBrainListModel.class)
                    .equalTo("itemState", 0)
                    .findAll().sort("indexFloat", Sort.ASCENDING));
        } else {
            fullList.addAll(realm.where(MusicPlusBrainListModel.class)
                    .equalTo("itemState", 0)
                    .equalTo("music_tag_smallsleep", tagId)
                    .findAll().sort("indexFloat", Sort.ASCENDING));
        }

        // The empty view is shown only when the chosen tag has no state-0 items.
        if (ListUtils.isEmpty(fullList)) {
            layoutEmptyView.setVisibility(View.VISIBLE);
        } else {
            layoutEmptyView.setVisibility(View.GONE);
        }
        fullListAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onClickFullListTag(BrainTagModel tagModel) {
        // The tag adapter's selection is set before the grid reloads, so highlight and contents
        // match.
        tagAdapter.setTagId(tagModel.getTag_id());
        queryFullList(tagModel.getTag_id());
    }


    /**
     * Reads stored default-play records in index_music_plus order. When offline, or when isConnect
     * is false, an empty default set is created from the current list via saveDefault.
     */
    private void loadDefaultMusic(boolean isConnect) {
        defaultModels = realm.where(MusicPlusBrainDefaultModel.class).findAllSorted("index_music_plus");
        if (!NetUtils.isConnected(getContext()) || !isConnect) {
            if (defaultModels.isEmpty() && !fullList.isEmpty()) {
                int i = 0;
                for (MusicPlusBrainListModel model : fullList) {
                    if (++i > 3) break;
                }

                saveDefault();
                defaultModels = realm.where(MusicPlusBrainDefaultModel.class).findAllSorted("index_music_plus");
                if (defaultModels.size() == 3) {
                    return;
                }
                return;
            }
        }
        if (defaultModels.size() == 3) {
        }
    }

}

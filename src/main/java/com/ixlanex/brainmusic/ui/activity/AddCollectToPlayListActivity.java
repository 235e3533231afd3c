/*
 * Shows the user's collected items that are not yet in one playlist and loads them into the list
 * twenty at a time. The user can check items up to the playlist's remaining room of 30 minus its
 * current count. On finish, the checked items are appended to the playlist in a Realm transaction.
 * loadCollect builds the full filtered list once, and loadCollectPaging copies slices of it into
 * the list the adapter shows. The select-all button and the adapter's check callback both keep the
 * button label in step with the checked state. After saving, the screen closes and posts a
 * playlist-changed event on the bus.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.AddCollectToPlayListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Iterator;

public class AddCollectToPlayListActivity extends BaseHandlerActivity {
    private boolean darkMode;
    private int playListId;
    private AddCollectToPlayListAdapter adapter;
    private RealmList<BrainMusicCollect> collects = new RealmList<>();
    private int playListHasMusicCount = 0;

    private int page = 0;
    private int maxPage;
    private RealmList<BrainMusicCollect> queryAllCollect = new RealmList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, because views take their styling when the
        // layout is inflated. Binding comes after inflation so that the views exist.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_add_collect_to_play_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void handler(int what) {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        playListId = getIntent().getIntExtra("id", 0);
        // Both extras default to 0 when absent. The count sets the selection limit of 30 minus
        // this value.
        playListHasMusicCount = getIntent().getIntExtra("playListHasMusicCount", 0);
        // The adapter gets the same collects list that paging fills, so it shows whatever has been
        // copied in once notifyDataSetChanged runs.
        adapter = new AddCollectToPlayListAdapter(this, collects, new AddCollectToPlayListAdapter.OnChechChangeListener() {
            @Override
            public void onCheckChange() {
                setCheckChange();
            }
        });
        rvCollect.setAdapter(adapter);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        loadBrainCollect();
    }

    @Override
    protected void setListener() {
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadCollectPaging();
            }
        });
    }

    private void setCheckChange() {
        if (checkSelectAll()) {
            tvSelectAll.setText("全不选");
        } else {
            tvSelectAll.setText("全选");
        }
    }

    /**
     * An empty list counts as not all selected, so the label shows the select-all text when
     * nothing is loaded.
     */
    private boolean checkSelectAll() {
        if (collects.size() == 0)
            return false;
        for (BrainMusicCollect collect : collects) {
            if (!collect.isCheck()) {
                return false;
            }
        }
        return true;
    }

    private void loadCollectPaging() {
        // Copies one page of up to 20 items from queryAllCollect and advances page; the check i <
        // size trims the last page. Example: 45 items give maxPage 3, and calls at page 0, 1 and 2
        // add 20, 20 and 5 items.
        if (maxPage > 0 && page <= maxPage) {
            for (int i = page * 20; i < (page + 1) * 20; i++) {
                if (i < queryAllCollect.size())
                    collects.add(queryAllCollect.get(i));
            }
            page++;
        }
        adapter.notifyDataSetChanged();
        // Runs on every path, including when no page is left, so the load-more spinner always
        // stops.
        refresh.refreshComplete();
    }

    private void loadCollect() {
        collects.clear();
        queryAllCollect.clear();
        page = 0;
        // Only collects with state 0 are taken. Results are sorted by id and then re-sorted by
        // indexFloat, which sets the final order.
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAllSorted("id", Sort.ASCENDING);
        results = results.sort("indexFloat", Sort.ASCENDING);
        collects.addAll(results);
        // Filtering runs on collects before they are copied into queryAllCollect, so only items
        // not already in the playlist get paged. collects is then emptied so that paging can
        // refill it.
        removeExistCollect();
        queryAllCollect.addAll(collects);
        collects.clear();
        int size = queryAllCollect.size();
        // maxPage is the size divided by 20, rounded up. Example: 41 items give 2, plus 1 for the
        // remainder, so 3.
        maxPage = size / 20;
        if (size % 20 > 0) {
            maxPage++;
        }
        // Example: a playlist already holding 12 items lets the adapter accept 18 more.
        adapter.setMAX_COUNT(30 - playListHasMusicCount);
        loadCollectPaging();
    }

    private void loadBrainCollect() {
        loadCollect();
    }

    private void removeExistCollect() {
        RealmList<BrainMusicCollect> tempCollect = new RealmList<>();
        // findFirst returns null when no playlist has this id, and the next lines use the result,
        // so playListId must name an existing playlist.
        BrainPlayListRealmModel tempPlayList = realm.where(BrainPlayListRealmModel.class).equalTo("id", playListId).findFirst();
        FenroRenUtils.processCollectPositionToRealmModel(realm, tempPlayList);
        tempCollect.addAll(tempPlayList.getPlayList());
        if (tempCollect.size() > 0) {
            Integer[] integers = new Integer[tempCollect.size()];
            for (int i = 0; i < tempCollect.size(); i++) {
                removeId(tempCollect.get(i).getId());
            }
        }
    }

    private void removeId(int anInt) {
        // Removes only the first match and then stops, so the loop never goes on indexing a list
        // it has just shrunk.
        for (int i = 0; i < collects.size(); i++) {
            if (collects.get(i).getId() == anInt) {
                collects.remove(i);
                break;
            }
        }
    }

    @OnClick({R.id.tv_select_all, R.id.tv_select_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                if (checkSelectAll()) {
                    for (BrainMusicCollect collect : collects) {
                        collect.setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Clears every check, then checks items from the top until the remaining room
                    // runs out. Only loaded items are considered. Example: room for 18 with 20
                    // items loaded checks the first 18.
                    int count = 30 - playListHasMusicCount;
                    for (BrainMusicCollect collect : collects) {
                        collect.setCheck(false);
                    }
                    for (BrainMusicCollect collect : collects) {
                        if (count <= 0)
                            break;
                        collect.setCheck(true);
                        count--;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_select_finish://完成
                // executeTransaction runs and commits on this thread before finish and the bus
                // post, so receivers see the new positions.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmList<BrainMusicCollect> insertCollect = new RealmList<BrainMusicCollect>();
                        for (BrainMusicCollect collect : collects) {
                            if (collect.isCheck()) {
                                insertCollect.add(collect);
                            }
                        }
                        BrainPlayListRealmModel temp = realm.where(BrainPlayListRealmModel.class).equalTo("id", playListId).findFirst();
                        // New positions take an index one above the last existing position's
                        // index, or 1 for an empty playlist. Each new position is flagged for
                        // sync.
                        float index = 1f;
                        if (!ListUtils.isEmpty(temp.getPlayListPositions())) {
                            index = temp.getPlayListPositions().get(temp.getPlayListPositions().size() - 1).getIndex() + 1;
                        }
                        for (BrainMusicCollect collect : insertCollect) {
                            BrainPlayListPosition position = new BrainPlayListPosition(collect.getId(), index, 3);
                            position.setNeedSync(true);
                            temp.getPlayListPositions().add(position);
                        }
                    }
                });
                finish();
                OttoBus.getInstance().post("PlayListHasChange");
                break;
        }
    }

    /**
     * These fields are package-visible because the generated binder assigns them directly.
     */
    @Bind(R.id.tv_select_all)
    TextView tvSelectAll;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_select_finish)
    TextView tvSelectFinish;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.rv_collect)
    RecyclerView rvCollect;
    @Bind(R.id.refresh)
    StressRefreshLayout refresh;

}

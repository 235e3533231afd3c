/*
 * Lets the user reorder rows by dragging, check rows and delete the checked ones in one stored
 * playlist, then writes the resulting position list back to Realm. initView builds the adapter and
 * drag helper, then loadPlayListInfo copies the playlist's tracks and positions from Realm into
 * two working lists shared with the adapter. A drag, a confirmed delete or an Otto message sets
 * hasChange. The finish tap and back write playListPosition only when hasChange is set, while
 * set-top writes it at once and reloads. The activity registers on the Otto bus in onCreate and
 * unregisters in onDestroy.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ManagePlayListMusicAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;

public class ManagePlayListMusicActivity extends BaseHandlerActivity implements OnStartDragListener, ManagePlayListMusicAdapter.OnClickSetTimeListener {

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
    @Bind(R.id.img_full_list_edit_remove)
    IconTextView imgFullListEditRemove;
    @Bind(R.id.tv_full_list_edit_mode_delete)
    TextView tvFullListEditModeDelete;
    @Bind(R.id.layout_full_list_delete)
    LinearLayout layoutFullListDelete;
    @Bind(R.id.tv_full_list_set_top)
    TextView tvFullListSetTop;
    @Bind(R.id.layout_full_list_set_top)
    LinearLayout layoutFullListSetTop;
    @Bind(R.id.layout_bottom_edit)
    RelativeLayout layoutBottomEdit;
    private ManagePlayListMusicAdapter adapter;
    private ItemTouchHelper mFullListItemTouchHelper;
    /**
     * Set by a drag start, a confirmed delete or the managePlayListHasChange bus message; save
     * writes nothing while it is false.
     */
    private boolean hasChange = false;
    /**
     * Unmanaged working copies handed to the adapter once in initView; loadPlayListInfo clears and
     * refills these same instances instead of replacing them.
     */
    private RealmList<BrainMusicCollect> playList = new RealmList<>();
    private RealmList<BrainPlayListPosition> playListPosition = new RealmList<>();
    private BrainPlayListRealmModel playListRealmModel;
    private boolean darkMode;
    /**
     * Replaced in initView by the intent's id extra, which falls back to 0 when absent.
     */
    private int playListId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated layout uses it; the flag is
        // also used for the status-bar icon mode in initView.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) setTheme(R.style.AppTheme_Dark);
        else setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_manage_play_list_music);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void handler(int msgType) {
    }

    /**
     * Runs before onViewClicked on the same tap: every item is unchecked when all were checked,
     * else every item is checked.
     */
    @OnClick({R.id.tv_select_all})
    public void onClickSelectAll() {
        boolean check = !checkSelectAll();
        for (BrainMusicCollect collect : playList) {
            collect.setCheck(check);
        }
    }

    private boolean checkSelectAll() {
        // An empty list counts as not all checked, so select-all on an empty list sets check to
        // true over zero items and the label keeps its select text.
        if (playList.size() == 0) return false;
        for (BrainMusicCollect playitem : playList) {
            if (!playitem.isCheck()) return false;
        }
        return true;
    }

    private void setCheckChange() {
        if (checkSelectAll()) tvSelectAll.setText("全不选");
        else tvSelectAll.setText("全选");
    }


    private void loadPlayListInfo() {
        playList.clear();
        playListRealmModel = realm.where(BrainPlayListRealmModel.class).equalTo("id", playListId).findFirst();
        // Tracks and positions are copied from the model only after FenroRenUtils has processed
        // it.
        FenroRenUtils.processCollectPositionToRealmModel(realm, playListRealmModel);
        playList.addAll(playListRealmModel.getPlayList());
        playListPosition.clear();
        playListPosition.addAll(playListRealmModel.getPlayListPositions());
        // The adapter was constructed before any model was loaded, with a null model, so it
        // receives the model here; notifyDataSetChanged then redraws from the refilled lists.
        adapter.setPlayListRealmModel(playListRealmModel);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {

        playListId = getIntent().getIntExtra("id", 0);


        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        tvSelectFinish.setText("取消");
        // Drag requests go to onStartDrag, item id callbacks go to the empty handler method, and
        // check changes refresh the select-all label.
        adapter = new ManagePlayListMusicAdapter(this, playList, playListPosition,
                (viewholder, recyclerviewid) -> onStartDrag(viewholder, recyclerviewid),
                (int playerItemId) -> handler(playerItemId), playListRealmModel, new ManagePlayListMusicAdapter.OnChechChangeListener() {
            @Override
            public void onCheckChange() {
                setCheckChange();
            }
        });
        rvCollect.setAdapter(adapter);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mFullListItemTouchHelper = new ItemTouchHelper(callback);
        // Drags start only when onStartDrag calls startDrag on this helper.
        mFullListItemTouchHelper.attachToRecyclerView(rvCollect);

        loadPlayListInfo();

    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int recyclerViewId) {
        // Only recyclerViewId 134 starts a drag, marks the list changed and switches the finish
        // label; any other id is ignored.
        switch (recyclerViewId) {
            case 134:
                hasChange = true;
                tvSelectFinish.setText("完成");
                mFullListItemTouchHelper.startDrag(viewHolder);
                break;
        }
    }

    @Override
    public void onClick(int position) {

    }

    @OnClick(R.id.layout_full_list_delete)
    public void onClickDeleteItem() {
        int count = 0;
        for (BrainMusicCollect playitem : playList) {
            if (playitem.isCheck()) count++;
        }
        // With nothing checked, no dialog opens; with three rows checked, for example, the message
        // contains the count 3.
        if (count == 0) return;

        new FenrorenAlertDialog(this, "确定删除", "确定将" + count + "个喜欢移出播单？", "确定", "取消", new FenrorenAlertDialog.OnClickListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            // Confirming removes the checked items from the working list and marks it changed.
            @Override
            public void onCommit(DialogInterface dialog) {
                hasChange = true;
                tvSelectFinish.setText("完成");
                adapter.deleteSelect();
            }
        }).show();
    }

    @OnClick(R.id.layout_full_list_set_top)
    public void onClickSetTop() {
        // Set-top persists at once: after the adapter's saveTopSelect, playListPosition is written
        // in its own transaction and loadPlayListInfo rebuilds both working lists from the stored
        // model. hasChange is not set here.
        adapter.saveTopSelect();
        realm.beginTransaction();
        playListRealmModel.setPlayListPositions(playListPosition);
        realm.commitTransaction();
        loadPlayListInfo();

    }

    @Subscribe
    public void onSubString(String msg) {
        // Otto delivers every posted String to this method; only managePlayListHasChange is acted
        // on.
        switch (msg) {
            case "managePlayListHasChange":
                hasChange = true;
                tvSelectFinish.setText("完成");
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChange) save();
        super.onBackPressed();
    }

    @OnClick({R.id.tv_select_all, R.id.tv_select_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // This branch only redraws rows and updates the label; the flags themselves are
                // changed by onClickSelectAll.
                adapter.notifyDataSetChanged();
                setCheckChange();
                break;
            case R.id.tv_select_finish:
                save();
                finish();
                break;
        }
    }

    private void save() {
        // executeTransaction runs synchronously, so the positions are stored before
        // PlayListHasChange is posted to other subscribers and before onViewClicked calls finish.
        if (hasChange) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    playListRealmModel.setPlayListPositions(playListPosition);
                }
            });
            OttoBus.getInstance().post("PlayListHasChange");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
        // activity.
        OttoBus.getInstance().unregister(this);
    }
}

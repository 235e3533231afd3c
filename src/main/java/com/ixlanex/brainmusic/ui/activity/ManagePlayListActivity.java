/*
 * Lets the user manage saved playlists: it lists playlists whose itemState is 0 ordered by index,
 * and the user can tick entries or select and clear them all. Ticked entries can be deleted after
 * a confirmation dialog or moved to the top, and the list can be reordered by dragging. The
 * playlist RealmList is shared with ManagePlayListAdapter, so each reload clears and refills it in
 * place and then notifies the adapter. A change reported through the Otto bus, or a drag, sets
 * hasChange; this turns the Cancel label into Done and makes the finish button post
 * "PlayListHasChange" before closing.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ManagePlayListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;
import io.realm.Sort;

/**
 * Des: 管理播单
 */
public class ManagePlayListActivity extends BaseHandlerActivity implements OnStartDragListener {

    /**
     * The views below are assigned by ManagePlayListActivity$$ViewBinder and are package-visible
     * so it can set them; they are null before bind and after unbind.
     */
    TextView tvSelectAll;

    TextView tvTitleTitle;
    TextView tvSelectFinish;
    RelativeLayout layoutGeneralTitleBg;
    RecyclerView rvCollect;

    MyImageView imgFullListEditModeDelete;
    TextView tvFullListEditModeDelete;
    LinearLayout layoutFullListDelete;

    TextView tvFullListSetTop;
    LinearLayout layoutFullListSetTop;

    RelativeLayout layoutBottomEdit;

    /**
     * Asks the adapter to save the top placement of the ticked items, then queries again so the
     * list shows the new index order.
     */
    public void onClickSetTop(){
        adapter.saveTopSelect();
        loadList();
    }

    /**
     * This is the list handed to the adapter by reference; it is never reassigned, only cleared
     * and refilled, so the adapter keeps working on the same object.
     */
    private RealmList<BrainPlayListRealmModel> playlist = new RealmList<>();

    private ItemTouchHelper mFullListItemTouchHelper;
    private ManagePlayListAdapter adapter;
    private boolean darkMode;
    /**
     * Set to true by a reported change or a drag and never reset; it decides whether closing posts
     * a change event.
     */
    private boolean hasChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark-mode preference is read and the theme applied before setContentView, because a
        // theme set after inflation would not style views that already exist.
        darkMode=BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if (darkMode) setTheme(R.style.AppTheme_Dark);
        else setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_manage_play_list);
        ButterKnife.bind(this);
        // Registering lets subString receive posted String events; onDestroy unregisters the same
        // instance so the bus stops delivering to a finished activity.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void handler(int msgCode) {

    }

    @Override
    protected void setListener() {

    }

    @Subscribe
    public void subString(String eventType) {
        // Only two event strings are handled; any other posted String is ignored.
        switch (eventType) {
            case "managePlayListHasChange":
                // A change reported from elsewhere only flags the screen and swaps the label to
                // Done ("完成"), without reloading.
                hasChange = true;
                tvSelectFinish.setText("完成");
                break;
            case "deletePlayListAndReload":
                // After a delete the list is reloaded from Realm and the select-all label is
                // worked out again, since the removed rows may have been the only unticked ones.
                loadList();
                setCheckChange();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        tvTitleTitle.setText("管理播单");
        // The finish button starts out labelled Cancel ("取消") and becomes Done only once hasChange
        // is set.
        tvSelectFinish.setText("取消");

        // The activity is passed twice and implements OnStartDragListener. The last argument lets
        // the adapter refresh the select-all label through setCheckChange when ticks change.
        adapter = new ManagePlayListAdapter(this, playlist, this,
                this::setCheckChange);

        rvCollect.setAdapter(adapter);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));

        // SimpleItemTouchHelperCallback drives moves through the adapter; attaching the helper to
        // rvCollect is what lets startDrag in onStartDrag take effect.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mFullListItemTouchHelper = new ItemTouchHelper(callback);
        mFullListItemTouchHelper.attachToRecyclerView(rvCollect);

        loadList();
    }

    private void loadList() {
        playlist.clear();
        // Only rows with itemState 0 are shown, in ascending index order, so an order set by
        // set-top shows here only through index values.
        playlist.addAll(realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAllSorted("index", Sort.ASCENDING));
        adapter.notifyDataSetChanged();
    }

    public void onClickDeleteItem() {
        // Ticked rows are counted first, so an empty selection opens no dialog; for example, three
        // ticked playlists give a prompt to delete 3 playlists.
        int selectNum = 0;
        for (BrainPlayListRealmModel model : playlist) {
            if (model.isCheck()) {
                selectNum++;
            }
        }
        if (selectNum == 0) {
            return;
        }
        FenrorenAlertDialog fenrorenAlertDialog = new FenrorenAlertDialog(this, "确定删除"
                , "确定将" + selectNum + "个播单删除？", "确定", "取消", new FenrorenAlertDialog.OnClickListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCommit(DialogInterface dialog) {
                // Deletion is handed to the adapter only on confirm; cancel just closes the
                // dialog.
                adapter.deleteSelect();
                dialog.dismiss();
            }
        });
        fenrorenAlertDialog.show();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int MOTION_EVENT) {
        // A drag starts only for the code 856; any other code is ignored and leaves hasChange and
        // the label untouched.
        if (MOTION_EVENT == 856) {
            hasChange=true;
            tvSelectFinish.setText("完成");
            mFullListItemTouchHelper.startDrag(viewHolder);
        }

    }

    private boolean checkSelectAll() {
        // An empty list counts as not all selected, so the label reads select all and clicking it
        // ticks nothing.
        if (playlist.size() == 0) {
            return false;
        }
        for (BrainPlayListRealmModel model : playlist) {
            if (!model.isCheck()) {
                return false;
            }
        }
        return true;
    }

    private void setCheckChange() {
        // The label shows deselect all ("全不选") only when every row is ticked; a single unticked
        // row switches it back to select all ("全选").
        if (checkSelectAll()) {
            tvSelectAll.setText("全不选");
        } else {
            tvSelectAll.setText("全选");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Toggles as a whole: if every row is ticked all are cleared, otherwise all are
                // ticked, so 2 of 5 ticked becomes 5 of 5.
                if (checkSelectAll()) {
                    for (BrainPlayListRealmModel model : playlist) {
                        model.setCheck(false);
                    }
                } else {
                    for (BrainPlayListRealmModel model : playlist) {
                        model.setCheck(true);
                    }
                }
                // A full refresh is needed because the ticks were set on the models directly,
                // without going through the adapter.
                adapter.notifyDataSetChanged();
                setCheckChange();
                break;
            case R.id.tv_select_finish:
                // "PlayListHasChange" is posted only when hasChange is set; in either case the
                // activity finishes.
                if (hasChange) {
                    OttoBus.getInstance().post("PlayListHasChange");
                }
                finish();
                break;
        }
    }
}

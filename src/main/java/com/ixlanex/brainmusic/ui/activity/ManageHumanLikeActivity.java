/*
 * Shows the liked `HumanListModel` records, meaning those with `likeIndex` above zero and sorted
 * by `likeIndex`, in a checkable and draggable list, with select-all, bulk delete and set-top
 * actions. `onCreate` picks the theme from the stored dark-mode flag, binds the views and
 * registers on the Otto bus. `initView` builds the adapter over the shared `humanListModels` list,
 * attaches drag support and loads the list. Drags and incoming bus strings set `hasChange`. When
 * the finish button is pressed with `hasChange` set, the activity posts "likeHumanListUpdate" and
 * then closes.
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
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ManageHumanLikeAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;

public class ManageHumanLikeActivity extends BaseHandlerActivity implements OnStartDragListener {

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
    @Bind(R.id.img_full_list_edit_mode_delete)
    MyImageView imgFullListEditModeDelete;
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

    /**
     * The adapter shares `humanListModels` with this activity. `loadList` refills that list in
     * place and then notifies the adapter.
     */
    private ManageHumanLikeAdapter adapter;
    private ItemTouchHelper mFullListItemTouchHelper;
    /**
     * `new RealmList<>()` creates an unmanaged list, so clearing it only empties the in-memory
     * list. It does not delete stored records.
     */
    private RealmList<HumanListModel> humanListModels = new RealmList<>();
    /**
     * Once true, this flag is never reset. It decides whether the finish button broadcasts an
     * update.
     */
    private boolean hasChange = false;
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to day mode when the preference has never been written.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        // `setTheme` must run before `setContentView`, otherwise the inflated views would not pick
        // up the chosen theme.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }

        setContentView(R.layout.activity_manage_play_list);
        ButterKnife.bind(this);
        // Registration comes after binding, because subscriber handlers write to bound views.
        OttoBus.getInstance().register(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * This is a toggle. If every item is already checked, all are unchecked; otherwise all are
     * checked. For example, with 3 items of which 2 are checked, all 3 become checked. On an empty
     * list both loops do nothing.
     */
    @OnClick(R.id.tv_select_all)
    public void onClickSelectAll() {
        if (checkSelectAll()) {//判断是否已经全选了
            for (HumanListModel m: humanListModels
                    ) {
                m.setCheck(false);
            }
        } else {
            for (HumanListModel m: humanListModels
                    ) {
                m.setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
        setCheckChange();
    }

    /**
     * Returns true only for a non-empty list with every item checked. An empty list returns false,
     * so the label shows "select all" rather than "select none".
     */
    private boolean checkSelectAll() {
        boolean status = false;
        if (humanListModels.size() == 0) {
            status = false;
        } else {
            for (HumanListModel playitem :
                    humanListModels) {
                if (!playitem.isCheck()) {
                    return false;
                }
            }
            status = true;
        }
        return status;
    }


    /**
     * Counts the checked items and opens the confirmation only when the count is nonzero. With 2
     * checked, the dialog quotes 2, and confirming calls `adapter.deleteSelect()`.
     */
    @OnClick(R.id.layout_full_list_delete)
    public void onClickDeleteItem(){
        int count = 0;
        for (HumanListModel m :
                humanListModels) {
            if (m.isCheck()) {
                count++;
            }
        }
        if (count != 0) {
            new FenrorenAlertDialog(ManageHumanLikeActivity.this, "确定删除", "确定将" + count + "个喜欢删除？", "确定", "取消", new FenrorenAlertDialog.OnClickListener() {
                @Override
                public void onCommit(DialogInterface dialog) {
                    adapter.deleteSelect();
                    dialog.dismiss();
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @OnClick(R.id.layout_full_list_set_top)
    public void onClickSetTop() {
        // `loadList` reruns the Realm query afterwards, so the list order reflects whatever
        // `saveTopSelect` stored.
        adapter.saveTopSelect();
        loadList();
    }

    /**
     * Relabels the select-all button to match the current selection, so the next tap does the
     * opposite action.
     */
    private void setCheckChange() {
        if (checkSelectAll()) {
            tvSelectAll.setText("全不选");
        } else {
            tvSelectAll.setText("全选");
        }
    }

    @Override
    protected void handler(int msgWhat) {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // Dark status-bar icons are requested only in day mode, keeping them readable over the
        // translucent bar.
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        tvTitleTitle.setText("");
        // The label starts as "cancel" and becomes "done" once a change is recorded.
        tvSelectFinish.setText("取消");
        // The adapter reports drag starts through `onStartDrag` and checkbox toggles through
        // `onCheckChange`, which keeps the select-all label in sync.
        adapter = new ManageHumanLikeAdapter(this, humanListModels, this::onStartDrag,(new ManageHumanLikeAdapter.OnChechChangeListener() {
            @Override
            public void onCheckChange() {
                setCheckChange();
            }
        }));
        rvCollect.setAdapter(adapter);

        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        // Wrapping the adapter routes the touch helper's move events to the adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);//可以拖动
        mFullListItemTouchHelper = new ItemTouchHelper(callback);
        // Attaching must happen before `onStartDrag` can call `startDrag`.
        mFullListItemTouchHelper.attachToRecyclerView(rvCollect);
        loadList();
    }

    /**
     * Both branches clear the list and notify the adapter. An empty query only clears. For
     * example, records with `likeIndex` 0, 2.0 and 1.0 yield the list [1.0, 2.0], since zero is
     * excluded and sorting is ascending.
     */
    private void loadList(){
        if (realm.where(HumanListModel.class).greaterThan("likeIndex",0.0F).findAll().size() == 0) {
            humanListModels.clear();
            adapter.notifyDataSetChanged();
        } else {
            humanListModels.clear();
           humanListModels.addAll( realm.where(HumanListModel.class).greaterThan("likeIndex",0.0F).findAllSorted("likeIndex"));
            adapter.notifyDataSetChanged();
        }

    }



    @Override
    protected void setListener() {
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int recyclerViewId) {
        // Only drag requests carrying id 103 are acted on; any other id is ignored.
        switch (recyclerViewId) {
            case 103:
                hasChange = true;
                tvSelectFinish.setText("完成");
                mFullListItemTouchHelper.startDrag(viewHolder);
                break;
        }
    }

    @Subscribe
    public void subString(String str) {
        // "likeHumanListHasChange" only marks the change. The update and delete strings also
        // reload the list and recompute the select-all label, because the reloaded items may
        // differ in their check state.
        switch (str) {
            case "likeHumanListHasChange":
                hasChange = true;
                tvSelectFinish.setText("完成");
                break;
            case "likeHumanListUpdate":
            case "deleteHumanLikeAndReload":
                hasChange = true;
                tvSelectFinish.setText("完成");
                loadList();
                setCheckChange();
                break;
        }
    }

    @OnClick(R.id.tv_select_finish)
    public void onViewClicked(View view) {
        // The broadcast goes out only when `hasChange` is set. `finish()` runs either way.
        switch (view.getId()) {
            case R.id.tv_select_finish:
                if (hasChange) {
                    OttoBus.getInstance().post("likeHumanListUpdate");
                }
                finish();
                break;
        }
    }
}

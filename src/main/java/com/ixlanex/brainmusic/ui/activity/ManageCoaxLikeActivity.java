/*
 * Screen for managing the liked coax entries stored in Realm. It shows the entries whose itemState
 * is 0, ordered by index, and lets the user check rows, select or clear all, reorder rows by
 * dragging, and apply the adapter's delete and set-top actions to checked rows. coaxListModels is
 * handed to the adapter when it is created, and each reload clears and refills that same list
 * before notifying the adapter. Drags and bus messages set hasChange and switch the right title
 * button to 完成. Tapping that button posts likeCoaxListUpdate only when something changed, then
 * closes the screen.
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
import com.ixlanex.brainmusic.adapter.ManageCoaxLikeAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;

public class ManageCoaxLikeActivity extends BaseHandlerActivity implements OnStartDragListener {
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
     * Read once in onCreate from the AppDarkMode preference. It chooses the theme, and initView
     * uses it to decide the status bar mode.
     */
    private boolean darkMode;
    private RealmList<LikeCoaxRealmModel> coaxListModels = new RealmList<>();
    private ManageCoaxLikeAdapter adapter;
    private ItemTouchHelper mFullListItemTouchHelper;
    /**
     * Set to true on any drag start or bus update, and never set back to false. It decides whether
     * leaving the screen posts likeCoaxListUpdate.
     */
    private boolean hasChange = false;

    @Override
    protected void handler(int i) {

    }

    /**
     * Lets the adapter save the set-top choice for the checked rows. It then reloads from Realm so
     * the list reflects what was saved.
     */
    public void onClickSetTop() {
        adapter.saveTopSelect();
        loadList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, because views inflated earlier keep the old
        // theme. ButterKnife.bind needs the inflated layout, and the bus registration made here is
        // undone in onDestroy.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_manage_play_list);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Subscribe
    public void subString(String msg) {
        switch (msg) {
            case "likeCoaxListUpdate":
            case "deleteCoaxLikeAndReload":
                hasChange = true;
                tvSelectFinish.setText("完成");
                loadList();
                break;
            case "likeCoaxListHasChange":
                hasChange = true;
                tvSelectFinish.setText("完成");
                break;
            default:
                break;
        }
    }

    /**
     * An empty list counts as not all selected, so the button then offers 全选 rather than 全不选.
     */
    private boolean checkSelectAll() {
        if (coaxListModels.size() == 0) {
            return false;
        }
        for (LikeCoaxRealmModel model : coaxListModels) {
            if (!model.isCheck()) {
                return false;
            }
        }
        return true;
    }

    private void setCheckChange() {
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
        StatusBarUtil.setTranslucent(this,0);
        // Light status bar mode is turned on only in day mode.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        tvTitleTitle.setText("");
        tvSelectFinish.setText("取消");
        // The check-change callback is empty, so toggling a single row does not refresh the
        // select-all label. Only loadList and onViewClicked refresh it.
        adapter = new ManageCoaxLikeAdapter(this, coaxListModels, this, new ManageCoaxLikeAdapter.OnChechChangeListener() {
            @Override
            public void onCheckChange() {
            }
        });
        rvCollect.setAdapter(adapter);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        // The touch helper is kept in a field because onStartDrag needs it to begin a drag.
        mFullListItemTouchHelper = new ItemTouchHelper(callback);
        mFullListItemTouchHelper.attachToRecyclerView(rvCollect);
        loadList();
    }

    private void loadList() {
        // When Realm holds no entry with itemState 0, the list is emptied and the method returns
        // early, so the select-all label is not updated. Otherwise the query runs a second time,
        // sorted ascending by index.
        if (realm.where(LikeCoaxRealmModel.class).equalTo("itemState", 0).findAll().size() == 0) {
            coaxListModels.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        coaxListModels.clear();
        coaxListModels.addAll(realm.where(LikeCoaxRealmModel.class).equalTo("itemState", 0).findAllSorted("index"));
        adapter.notifyDataSetChanged();
        setCheckChange();
    }

    public void onClickDeleteItem() {
        // The checked rows are counted first, and with none checked no dialog appears. With 3
        // checked, the dialog message reads 确定将3个喜欢删除？.
        int coldNumber = 0;
        for (LikeCoaxRealmModel model : coaxListModels) {
            if (model.isCheck()) {
                coldNumber++;
            }
        }
        if (coldNumber == 0) {
            return;
        }
        FenrorenAlertDialog dialog = new FenrorenAlertDialog(ManageCoaxLikeActivity.this,
                "确定删除", "确定将" + coldNumber + "个喜欢删除？", "确定", "取消", new FenrorenAlertDialog.OnClickListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCommit(DialogInterface dialog) {
                // The deletion itself is left to the adapter, and this method does not reload the
                // list itself.
                adapter.deleteSelect();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only state 103 starts a drag. The drag counts as a change even if the row ends up back where
     * it started.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int state) {
        // 103: drag started from the item's handle
        if (state == 103) {
            hasChange = true;
            tvSelectFinish.setText("完成");
            mFullListItemTouchHelper.startDrag(viewHolder);
        }
    }

    public void onViewClicked(View view) {
        // Tapping select-all when every row is checked clears them all. Otherwise, including when
        // only some rows are checked, it checks them all. For example, with 2 of 5 checked, one
        // tap checks all 5 and the label becomes 全不选.
        switch (view.getId()) {
            case R.id.tv_select_all:
                if (checkSelectAll()) {
                    for (LikeCoaxRealmModel model : coaxListModels) {
                        model.setCheck(false);
                    }
                } else {
                    for (LikeCoaxRealmModel model : coaxListModels) {
                        model.setCheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
                setCheckChange();
                break;
            case R.id.tv_select_finish:
                // Without a change the screen closes and posts nothing on the bus.
                if (hasChange) {
                    OttoBus.getInstance().post("likeCoaxListUpdate");
                }
                finish();
                break;
        }
    }
}

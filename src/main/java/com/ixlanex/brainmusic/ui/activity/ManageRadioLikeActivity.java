/*
 * Lets the user manage liked radio entries: it lists LikeRadioRealmModel rows whose itemState is
 * 0, sorted by index. The user can tick rows, select or clear them all, delete the ticked rows
 * after confirming, move them to the top, or reorder by dragging. The likeRadioRealmModels list is
 * shared with ManageRadioLikeAdapter, so reloads clear and refill it in place before notifying the
 * adapter. Update events from the Otto bus, or a drag, set hasChange, which relabels the finish
 * button Done and makes it post "likeRadioListUpdate" before closing.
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
import com.ixlanex.brainmusic.adapter.ManageRadioLikeAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.LikeRadioRealmModel;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;

/**
 * Des: 喜欢列表
 */
public class ManageRadioLikeActivity extends BaseHandlerActivity implements OnStartDragListener {

    /**
     * The views below are assigned by ManageRadioLikeActivity$$ViewBinder; they are null before
     * bind and after unbind.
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
     * Has the adapter save the top placement of the ticked rows, then reloads so the list shows
     * the new index order.
     */
    public void onClickSetTop(){
        adapter.saveTopSelect();
        loadList();
    }

    /**
     * Toggles as a whole: when every row is ticked all are cleared, otherwise all are ticked; an
     * empty list leaves nothing to tick.
     */
    public void onClickSelectAll() {
        if (checkSelectAll()) {
            for (LikeRadioRealmModel model : likeRadioRealmModels) {
                model.setCheck(false);
            }
        } else {
            for (LikeRadioRealmModel model : likeRadioRealmModels) {
                model.setCheck(true);
            }
        }
        // A full refresh is needed because the ticks were set on the models directly, without
        // going through the adapter; the label is then worked out again.
        adapter.notifyDataSetChanged();
        setCheckChange();
    }

    /**
     * This is the list handed to the adapter by reference; it is only cleared and refilled, never
     * reassigned.
     */
    private RealmList<LikeRadioRealmModel> likeRadioRealmModels = new RealmList<>();

    private ItemTouchHelper mFullListItemTouchHelper;
    private ManageRadioLikeAdapter adapter;
    private boolean darkMode;
    /**
     * Set by update events or a drag and never reset; it controls whether closing posts an update.
     */
    private boolean hasChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference is read and the theme set before setContentView, since a theme applied
        // after inflation would not style existing views.
        darkMode=BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if (darkMode) setTheme(R.style.AppTheme_Dark);
        else setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_manage_play_list);
        ButterKnife.bind(this);
        // Registering lets subString receive posted String events; onDestroy unregisters this
        // instance.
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
        switch (eventType) {
            // Both update events mark a change, relabel to Done, reload from Realm and refresh the
            // select-all label, since rows may have been added or removed.
            case "deleteRadioLikeAndReload":
            case "likeRadioListUpdate":
                hasChange = true;
                tvSelectFinish.setText("完成");
                loadList();
                setCheckChange();
                break;
            // This event only marks a change, without reloading the list.
            case "likeRadioListHasChange":
                hasChange = true;
                tvSelectFinish.setText("完成");
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        // The title is left blank and the finish button starts out as Cancel until something
        // changes.
        tvTitleTitle.setText("");
        tvSelectFinish.setText("取消");

        // The activity is passed twice and implements OnStartDragListener; the lambda lets the
        // adapter refresh the select-all label.
        adapter = new ManageRadioLikeAdapter(this, likeRadioRealmModels, this,
                () -> setCheckChange());

        rvCollect.setAdapter(adapter);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));

        // Attaching the helper to rvCollect is what lets startDrag in onStartDrag move rows
        // through the adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mFullListItemTouchHelper = new ItemTouchHelper(callback);
        mFullListItemTouchHelper.attachToRecyclerView(rvCollect);

        loadList();
    }

    private void loadList() {
        // When no row has itemState 0 the list is just emptied; otherwise it is refilled sorted by
        // index. Either way the adapter is notified, so it never shows rows that were cleared.
        if (realm.where(LikeRadioRealmModel.class).equalTo("itemState", 0).findAll().size() == 0) {
            likeRadioRealmModels.clear();
            adapter.notifyDataSetChanged();
        } else {
            likeRadioRealmModels.clear();
            likeRadioRealmModels.addAll(realm.where(LikeRadioRealmModel.class).equalTo("itemState", 0).findAllSorted("index"));
            adapter.notifyDataSetChanged();
        }
    }

    public void onClickDeleteItem() {
        // Ticked rows are counted first so an empty selection opens no dialog; for example, two
        // ticked rows give a prompt to delete 2 likes.
        int selectNum=0;
        for (LikeRadioRealmModel model:likeRadioRealmModels){
            if (model.isCheck()){
                selectNum++;
            }
        }
        if (selectNum == 0) {
            return;
        }
        FenrorenAlertDialog fenrorenAlertDialog = new FenrorenAlertDialog(this, "确定删除"
                , "确定将" + selectNum + "个喜欢删除？", "确定", "取消", new FenrorenAlertDialog.OnClickListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCommit(DialogInterface dialog) {
                // Deletion happens only on confirm and is handed to the adapter; cancel just
                // closes the dialog.
                adapter.deleteSelect();
                dialog.dismiss();
            }
        });
        fenrorenAlertDialog.show();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int MOTION_EVENT) {
        // A drag starts only for the code 103; any other code is ignored.
        if (MOTION_EVENT == 103) {
            hasChange = true;
            tvSelectFinish.setText("完成");
            mFullListItemTouchHelper.startDrag(viewHolder);
        }

    }

    private boolean checkSelectAll() {
        // An empty list counts as not all selected, so the label reads select all.
        if (likeRadioRealmModels.size() == 0) {
            return false;
        }
        for (LikeRadioRealmModel model : likeRadioRealmModels) {
            if (!model.isCheck()) {
                return false;
            }
        }
        return true;
    }

    private void setCheckChange() {
        // The label shows deselect all only when every row is ticked; one unticked row switches it
        // back.
        if (checkSelectAll()) {
            tvSelectAll.setText("全不选");
        } else {
            tvSelectAll.setText("全选");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the finish button is routed here; it posts "likeRadioListUpdate" when something
            // changed, then closes the activity.
            case R.id.tv_select_finish:
                if (hasChange) {
                    OttoBus.getInstance().post("likeRadioListUpdate");
                }
                finish();
                break;
        }
    }
}

/*
 * Screen that lets the user reorder menu entries stored in Realm by dragging them in a four-column
 * grid. initView builds the adapter over menuList and attaches drag support. Then loadBottomMenu
 * fills that list from Realm, sorted by index, and inserts two placeholder rows with id -1.
 * onStartDrag records that a drag happened. On back, and only in that case, the current list
 * positions are written back as index values before the screen closes.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BottomMenuManageAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.MainMenuModel;
import com.ixlanex.brainmusic.model.MainMenuModelRaw;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuManageActivity extends BaseHandlerActivity implements OnStartDragListener {

    LinearLayout tvTitleBack;
    LinearLayout tvTitleClose;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    TextView tvTitleRightText;
    LinearLayout layoutAddShortcutAlarm;
    RelativeLayout layoutGeneralTitleBg;
    RecyclerView rvManageMenu;
    /**
     * Read once in onCreate and passed to the adapter in initView.
     */
    private boolean darkMode;
    private BottomMenuManageAdapter adapter;
    /**
     * The same list instance is given to the adapter, and its order at back press is what gets
     * saved.
     */
    private List<MainMenuModelRaw> menuList = new ArrayList<>();
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Set by the first drag and never cleared. While it is false, back closes the screen without
     * writing to Realm.
     */
    private boolean hasDrag = false;

    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (!hasDrag) {
            super.onBackPressed();
            return;
        }
        // The write runs asynchronously, so the activity closes only from the success or error
        // callback, after the transaction has finished.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i=0; i<menuList.size(); i++){
                    if (menuList.get(i).getId()!=-1 && !realm.where(MainMenuModel.class).equalTo("id", menuList.get(i).getId()).findAll().isEmpty()){
                        MainMenuModel mainMenu = realm.where(MainMenuModel.class)
                                .equalTo("id", menuList.get(i).getId())
                                .findFirst();
                        mainMenu.setIndex(i);
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // RESULT_OK tells the caller the order was stored. super is called directly,
                // because calling onBackPressed here would start the save again.
                setResult(RESULT_OK);
                BottomMenuManageActivity.super.onBackPressed();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // A failed write still closes the screen, and reports RESULT_CANCELED so the
                // caller can tell the new order was not stored.
                setResult(RESULT_CANCELED);
                BottomMenuManageActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // The theme must be set before setContentView inflates the layout, or the inflated views
        // would not pick it up.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_bottom_menu_manage);
        // The view fields used by initView are filled only here, so initView must run after this
        // binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(R.string.str_bottom_menu_manage_title);

        adapter = new BottomMenuManageAdapter(this, menuList, this);
        adapter.setDarkMode(darkMode);
        // Four columns per row; the span lookup below widens view type 0 to a full row.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 spans the whole row
                return adapter.getItemViewType(position) == 0 ? manager.getSpanCount() : 1;
            }
        });
        rvManageMenu.setLayoutManager(manager);
        rvManageMenu.setAdapter(adapter);
        // Drag moves go through SimpleItemTouchHelperCallback to the adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rvManageMenu);

        // Runs after the adapter is set, since loadBottomMenu notifies it.
        loadBottomMenu();
    }

    @Override
    protected void handler(int msgId) {

    }

    private void loadBottomMenu() {
        // Sorting by index restores the order saved by onBackPressed.
        List<MainMenuModel> resultAll = realm
                .where(MainMenuModel.class)
                .findAll().sort("index");
        // The JSON round trip copies the Realm results into new MainMenuModelRaw objects rather
        // than keeping the Realm results, so the list can be reordered in memory.
        List<MainMenuModelRaw> list = JSON.parseArray(JSON.toJSONString(resultAll), MainMenuModelRaw.class);
        menuList.addAll(list);
        // placeholder entries with id -1, skipped when saving the order
        menuList.add(0, new MainMenuModelRaw(-1, 0));
        // Position 9 exists only when at least eight menus were loaded. With fewer, the second
        // placeholder goes at the end of the list.
        menuList.add(Math.min(9, menuList.size()), new MainMenuModelRaw(-1, 1));
        // Needed because menuList is the adapter's own list and was changed in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int position) {
        // Marks the order as changed as soon as a drag starts, even if the item is dropped where
        // it began.
        hasDrag = true;
        mItemTouchHelper.startDrag(viewHolder);
    }
}

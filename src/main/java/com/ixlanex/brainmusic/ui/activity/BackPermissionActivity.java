/*
 * Shows the background-permission setup steps chosen for the device's system variant. onCreate
 * applies the day or dark theme and binds the views. initView parses an asset JSON into a
 * RomPermissionModel, and whiteListMatters copies one vendor's action list into the list the
 * adapter displays. checkLockScreenPermission then strips lock-screen entries on API levels that
 * don't show them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BackPermissionAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.RomPermissionModel;
import com.ixlanex.brainmusic.utils.IntentWrapper;

import java.util.ArrayList;
import java.util.List;

public class BackPermissionActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    RecyclerView rvBackPermission;
    private BackPermissionAdapter adapter;
    private List<RomPermissionModel.Action> actions = new ArrayList<>();

    private boolean darkMode;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // Dark status bar icons are requested only when dark mode is off.
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        tvTitleTitle.setText(R.string.str_help_play_permission);
        // The adapter is built on the still-empty actions list, which whiteListMatters fills
        // afterwards.
        adapter = new BackPermissionAdapter(this, actions);
        rvBackPermission.setAdapter(adapter);
        rvBackPermission.setLayoutManager(new LinearLayoutManager(this));
        String permissionStr = FileUtils.readFromAssets(BackPermissionActivity.this, "rompermission.json");
        RomPermissionModel model = JSON.parseObject(permissionStr, RomPermissionModel.class);
        // Without a parsed model there are no steps to list, so the screen closes.
        if (model == null) {
            this.finish();
            return;
        }
        whiteListMatters(model);
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment stores the saved dark-mode preference for initView's status bar styling.
        // setTheme comes before setContentView so the layout inflates with the chosen theme.
        if (darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_back_permission);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    private void whiteListMatters(RomPermissionModel model) {
        // Wrappers are checked in list order, and the first one whose activity exists and whose
        // type has a case below picks the vendor list. For example, type 108 adds the Oppo actions
        // and ends the method, while existing wrappers with other types are skipped.
        for (IntentWrapper wrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (!wrapper.doesActivityExists()) continue;
            switch (wrapper.mType) {
                case 100:
                    actions.addAll(model.getHuawei());
                    checkLockScreenPermission();
                    return;
                case 106:
                case 108:
                    actions.addAll(model.getOppo());
                    checkLockScreenPermission();
                    return;
                case 200:
                case 109:
                    actions.addAll(model.getVivo());
                    checkLockScreenPermission();
                    return;

                case 102:
                    actions.addAll(model.getXiaomi());
                    checkLockScreenPermission();
                    return;
            }
        }
        // Reached only when no wrapper matched, so the default ROM steps are used.
        actions.addAll(model.getDefaultRom());
        checkLockScreenPermission();
        adapter.notifyDataSetChanged();

    }

    // Lock screen permission (type 101) is only shown on API 25 to 28
    private void checkLockScreenPermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Removing an entry shifts later indices, so after each removal the scan restarts by
            // recursion. With types [101, 5, 101], the first call removes index 0, the second
            // removes the new index 1, and the third finds none.
            for (int i = 0; i < actions.size(); i++) {
                if (actions.get(i).getType() == 101) {
                    actions.remove(i);
                    checkLockScreenPermission();
                    return;
                }
            }
        }
    }

    public void onClickFinish() {
        finish();
    }
}

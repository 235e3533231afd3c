/*
 * Full-screen dialog that lists permission steps for the current device and marks whether each is
 * already granted. On creation it inflates and binds its views, reads a JSON asset into a
 * RomPermissionModel and picks the action list for the device brand. It then removes or keeps the
 * type 101 entry by a stored preference, sets each entry's flag from system checks and hands the
 * list to the adapter. The actions list is state shared by these steps, the item click handler and
 * refreshData, which re-runs only the status checks.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.OptimalUseAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.RomPermissionModel;
import com.ixlanex.brainmusic.ui.activity.PermissionDetailActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.IntentWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OptimalUseDialog extends FullScreenDialog {
    TextView mTitleTextView;
    View mBottomView;
    RecyclerView mOptimalRecyclerView;
    /**
     * Created with the dialog, so it exists before onCreate and for refreshData.
     */
    private OptimalUseAdapter mOptimalUseAdapter = new OptimalUseAdapter();
    private List<RomPermissionModel.Action> actions = new ArrayList<>();
    /**
     * Pixel height later applied to mBottomView, not a real margin.
     */
    private int mTopMargin;

    public void dismissLayout() {
        dismiss();
    }

    public OptimalUseDialog(Context context, int topMargin) {
        super(context);
        mTopMargin = topMargin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated without a parent, so its own layout params come from the window
        // once set as content.
        View rootView = View.inflate(getContext(), R.layout.dialog_optimal_use_dialog, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        //设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //设置弹框动画
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);

        setContentView(rootView);

        // Must follow setContentView: binding looks the views up in the content view, and the view
        // fields stay null until then.
        ButterKnife.bind(this);
        mOptimalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOptimalRecyclerView.setAdapter(mOptimalUseAdapter);
        // initData relies on the adapter already being attached, since it pushes the list into it.
        initData();
        setListener();
    }

    private void initData() {
        try {
            // Any failure in reading, parsing or building the list is swallowed, leaving the
            // adapter without data while the dialog still shows.
            String s = FileUtils.readFromAssets(getContext(), "rompermission.json");
            RomPermissionModel romPermissionModel = JSON.parseObject(s, RomPermissionModel.class);
            if (romPermissionModel == null) {
                dismiss();
            }
            initActions(romPermissionModel);
        } catch (Exception ignored) {
        }
        // Runs outside the try, so the spacer height is applied even when loading fails; the cast
        // requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBottomView.getLayoutParams();
        layoutParams.height = mTopMargin;
        mBottomView.setLayoutParams(layoutParams);
    }

    private void initActions(RomPermissionModel romPermissionModel) {
        Log.d("TAG", "initActions: " + Build.BRAND.toLowerCase());
        // Locale.ROOT keeps the lowercase result independent of the user's locale. Two pairs of
        // brand strings share one list each, and any unlisted brand gets the default list.
        switch (Build.BRAND.toLowerCase(Locale.ROOT)) {
            case "huawei":
            case "honor":
                actions.addAll(romPermissionModel.getHuawei());
                break;
            case "vivo":
                actions.addAll(romPermissionModel.getVivo());
                break;
            case "xiaomi":
                actions.addAll(romPermissionModel.getXiaomi());
                break;
            case "oneplus":
                actions.addAll(romPermissionModel.getOneplus());
                break;
            case "realme":
            case "oppo":
                actions.addAll(romPermissionModel.getOppo());
                break;
            case "meizu":
                actions.addAll(romPermissionModel.getMeizu());
                break;
            case "samsung":
                actions.addAll(romPermissionModel.getSamsung());
                break;
            default:
                actions.addAll(romPermissionModel.getDefaultRom());
                break;
        }
        // Removal happens before the status checks and before the adapter sees the list, so a
        // dropped entry is never shown.
        checkLockScreenPermission();
        checkPermissionIsSet();
        mOptimalUseAdapter.setData(actions);
    }

    private void checkLockScreenPermission() {
        SharedPreferences sp = BaseApplicationLike.getInstance().sp;
        // When the preference was never stored, the default is true below API 28 and false from
        // API 28 on.
        boolean isSleepHardMode = sp.getBoolean("sleep.hard.mode", Build.VERSION.SDK_INT < Build.VERSION_CODES.P);
        // Only the first type 101 entry is examined. The break right after the removal stops the
        // loop, so the shifted indexes are never used.
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).getType() == 101) {
                if (!isSleepHardMode) {
                    actions.remove(i);
                }
                break;
            }
        }
    }

    private void checkPermissionIsSet() {
        //检测ROM权限
        for (IntentWrapper intentWrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (!intentWrapper.doesActivityExists()) {
                // If a type 99 target has no activity, every type 4 action is marked set. With
                // actions of types [4, 100, 4], both type 4 entries become set.
                if (intentWrapper.mType == 99) {
                    for (int i = 0; i < actions.size(); i++) {
                        if (actions.get(i).getType() == 4) {
                            actions.get(i).setSet(true);
                        }
                    }
                }
            } else {
                // A resolvable type 98 target sets every type 102 flag: from the
                // battery-optimization exemption on API 23+, or true below it.
                if (intentWrapper.mType == 98) {
                    PowerManager powerManager = (PowerManager) BaseApplicationLike.getInstance().getApplication().getSystemService(Context.POWER_SERVICE);
                    boolean ignore = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ignore = powerManager.isIgnoringBatteryOptimizations(BaseApplicationLike.getInstance().getApplication().getPackageName());
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(ignore);
                            }
                        }
                    } else {
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(true);
                            }
                        }
                    }
                }
            }
        }
        //通知、锁屏及电池优化权限
        for (RomPermissionModel.Action action : actions) {
            switch (action.getType()) {
                case 100:
                    // Computed once per matching entry, but each pass writes the same value to all
                    // type 100 entries.
                    boolean notificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
                    for (int i = 0; i < actions.size(); i++) {
                        if (actions.get(i).getType() == 100) {
                            actions.get(i).setSet(notificationsEnabled);
                        }
                    }
                    break;
                case 101:
                    // Defaults to set below API 28; from API 28 it reflects whether the app may
                    // write system settings.
                    action.setSet(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        boolean aBoolean = Settings.System.canWrite(getContext());
                        action.setSet(aBoolean);
                    }
                    break;
                case 102://忽略电池优化
                    // Repeats the type 98 check here, so type 102 flags are set even when no type
                    // 98 target resolves.
                    PowerManager powerManager = (PowerManager) BaseApplicationLike.getInstance().getApplication().getSystemService(Context.POWER_SERVICE);
                    boolean ignore = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ignore = powerManager.isIgnoringBatteryOptimizations(BaseApplicationLike.getInstance().getApplication().getPackageName());
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(ignore);
                            }
                        }
                    } else {
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(true);
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void setListener() {
        // The click position indexes actions, the list most recently passed to the adapter.
        mOptimalUseAdapter.setOnItemClickListener(position -> {
            if (actions.get(position).getType() == 100) {
                // Type 100 asks for notification access, and type 102 opens the battery screen.
                // Any other type opens the detail screen with the type as the "type" extra.
                FenroRenUtils.requestNotify(getContext());
            } else if (actions.get(position).getType() ==102){
                jumpDoze();
            } else {
                getContext().startActivity(new Intent(getContext(), PermissionDetailActivity.class)
                        .putExtra("type", actions.get(position).getType()));
            }
        });
    }

    /**
     * Click target for the content area; doing nothing here keeps taps on the content from
     * dismissing the dialog.
     */
    public void noDismiss() {
    }

    private void jumpDoze() {
        // Starts every resolvable type 98 target, not just the first. A launch failure is logged
        // and a toast tells the user to follow the on-screen steps by hand.
        for (IntentWrapper intentWrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (!intentWrapper.doesActivityExists()) {
                continue;
            } else {
                if (intentWrapper.mType == 98) {
                    try {
                        intentWrapper.startActivity(getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(BaseApplicationLike.getInstance().getApplication(),
                                "自动跳转失败，请按图文指示手动操作~~");
                    }
                }
            }
        }
    }

    /**
     * Re-evaluates only the set flags and pushes the same list again. The asset is not re-read and
     * the type 101 removal is not redone, so the entries stay the same.
     */
    public void refreshData(){
        if (mOptimalUseAdapter != null){
            checkPermissionIsSet();
            mOptimalUseAdapter.setData(actions);
        }
    }
}

/*
 * Lists the device-specific settings the user is asked to change and keeps each entry's done-state
 * current. initView picks a list of actions from RomPermissionModel by device brand and gives the
 * shared actions list to OptimalUseAdapter. Each onResume prunes and re-checks that same list for
 * the lock-screen, battery-optimization and notification entries, then gives it to the adapter
 * again. Taps are routed by action type, a scroll listener fades in the top bar background, and
 * the end of the tip text links to the help screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.observableScrollView.ObservableScrollView;
import com.fenroren.commonlib.view.observableScrollView.ScrollViewListener;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.OptimalUseAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.RomPermissionModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.IntentWrapper;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class OptimalActivity extends BaseHandlerFragmentActivity {

    private OptimalUseAdapter mOptimalUseAdapter = new OptimalUseAdapter();

    IconTextView mBackIconTextView;

    ImageView mTopImageView;

    RecyclerView mOptimalRecyclerView;

    ObservableScrollView mObservableScrollView;

    View mTopView;

    RelativeLayout topRelativeLayout;

    /**
     * The same list instance is given to the adapter and changed again on each onResume. Iterators
     * over a CopyOnWriteArrayList walk a snapshot, so the for-each in checkPermissionIsSet can
     * remove items without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<RomPermissionModel.Action> actions = new CopyOnWriteArrayList<>();
    private boolean darkMode;
    /**
     * Set from the "force.dark" extra. It turns on the dark theme even when the system theme is
     * not dark.
     */
    private boolean forceDarkMode;

    TextView tipTextView;

    public void goBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            forceDarkMode = getIntent().getBooleanExtra("force.dark", false);
        }
        darkMode = DarkThemeUtils.isDark() || forceDarkMode;
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_optimal);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, mBackIconTextView);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topRelativeLayout.getLayoutParams();
        // The top bar's height is the status bar height plus 44dp. For example, a 72px status bar
        // at density 3 gives 72 + 132 = 204px.
        layoutParams.height = ScreenUtils.getStatusHeight() + ConverUtils.dp2px(44);
        topRelativeLayout.setLayoutParams(layoutParams);

        mTopImageView.setBackgroundResource(darkMode ? R.mipmap.ic_top_optimal_dark : R.mipmap.ic_top_optimal);


        mOptimalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOptimalRecyclerView.setAdapter(mOptimalUseAdapter);
        // The list is still empty when first handed over. It is filled just below, and onResume
        // hands it over again after checking it.
        mOptimalUseAdapter.setData(actions, darkMode);
        try {
            initActions(RomPermissionModel.getData());
        } catch (Exception e) {
            // without permission data the list just stays empty
        }

        // Stores under "optimal.set.is.show" that this screen has been shown.
        BaseApplicationLike.getInstance().saveSharePreference("optimal.set.is.show", true);

        initTipText();
    }

    private void initTipText() {
        // The last 7 characters of the tip text become a link to the help route. For a
        // 30-character text, the span covers characters 23 to 30. A text shorter than 7 characters
        // gives a negative start, and setSpan throws.
        String ctxt = tipTextView.getText().toString();
        SpannableString spannableString = new SpannableString(ctxt);
        spannableString.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/HelpActivity").navigation();
            }
        }, ctxt.length() - 7, ctxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipTextView.setText(spannableString);
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
        tipTextView.setMovementMethod(LinkMovementMethod.getInstance());
        tipTextView.setLinkTextColor(Color.parseColor("#606DFF"));
        tipTextView.setHighlightColor(Color.parseColor("#606DFF"));
    }

    @Override
    protected void setListener() {
        mObservableScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Alpha grows with the scroll distance and reaches 1 at 100dp. At density 3, that
                // is 300px, so y = 150 gives 0.5.
                float alpha = 1.0f * y / ConverUtils.dp2px(100);
                mTopView.setAlpha(alpha);
            }
        });
        mOptimalUseAdapter.setOnItemClickListener((position) -> {
            // Type 100 asks for notification access through FenroRenUtils, and type 102 goes to
            // jumpDoze. Every other type, 101 included, opens PermissionDetailActivity with the
            // type as the "type" extra.
            if (actions.get(position).getType() == 100) {
                FenroRenUtils.requestNotify(this);
            } else if (actions.get(position).getType() == 102) {
                jumpDoze();
            } else {
                startActivity(new Intent(this, PermissionDetailActivity.class)
                        .putExtra("type", actions.get(position).getType()));
            }
        });
        NavigationBarUtils.isNavigationBarExist(this, (isExist, navigationBarHeight) -> {
        });
    }

    private void initActions(RomPermissionModel romPermissionModel) {
        // Locale.ROOT keeps lowercasing of the brand independent of the user's locale. Redmi
        // shares the Xiaomi list, Honor the Huawei list and Realme the Oppo list. Unknown brands
        // get the default list.
        switch (Build.BRAND.toLowerCase(Locale.ROOT)) {
            case "xiaomi":
            case "redmi":
                actions.addAll(romPermissionModel.getXiaomi());
                break;
            case "meizu":
                actions.addAll(romPermissionModel.getMeizu());
                break;
            case "huawei":
            case "honor":
                actions.addAll(romPermissionModel.getHuawei());
                break;
            case "samsung":
                actions.addAll(romPermissionModel.getSamsung());
                break;
            case "oppo":
            case "realme":
                actions.addAll(romPermissionModel.getOppo());
                break;
            case "oneplus":
                actions.addAll(romPermissionModel.getOneplus());
                break;
            case "vivo":
                actions.addAll(romPermissionModel.getVivo());
                break;
            default:
                actions.addAll(romPermissionModel.getDefaultRom());
                break;
        }
    }

    private void checkLockScreenPermission() {
        // When "sleep.hard.mode" has never been stored, it defaults to true below Android P. The
        // first type-101 entry is removed when hard mode is off, and the loop stops after that
        // first match either way. Because this runs on every onResume, a removed entry stays gone
        // while the activity lives.
        boolean hardMode = BaseApplicationLike.getInstance().sp.getBoolean("sleep.hard.mode", Build.VERSION.SDK_INT < Build.VERSION_CODES.P);
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).getType() == 101) {
                if (!hardMode) {
                    actions.remove(i);
                }
                break;
            }
        }
    }

    private void checkPermissionIsSet() {
        // First pass over the intent wrappers. A wrapper whose target activity is missing and
        // whose mType is 99 marks every type-4 action as done. A reachable wrapper with mType 98
        // sets the type-102 actions from the battery-optimization check.
        for (IntentWrapper intentWrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (!intentWrapper.doesActivityExists()) {
                switch (intentWrapper.mType) {
                    case 99:
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 4) {
                                actions.get(i).setSet(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
                continue;
            }
            switch (intentWrapper.mType) {
                case 98:
                    PowerManager powerManager = (PowerManager) BaseApplicationLike.getInstance().getApplication().getSystemService(POWER_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(BaseApplicationLike.getInstance().getApplication().getPackageName());
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(isIgnoringBatteryOptimizations);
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
                default:
                    break;
            }
        }
        // Second pass over the actions themselves. This loop walks a snapshot, so removals inside
        // it do not affect which items it visits.
        for (RomPermissionModel.Action action : actions) {
            switch (action.getType()) {
                case 100://通知
                    // The notification state is read once and copied to every type-100 entry.
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
                    boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
                    for (int i = 0; i < actions.size(); i++) {
                        if (actions.get(i).getType() == 100) {
                            actions.get(i).setSet(isOpened);
                        }
                    }
                    break;
                case 101://锁屏显示
                    // Marked done by default. From Android P on, the result of
                    // Settings.System.canWrite replaces that default.
                    action.setSet(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        action.setSet(Settings.System.canWrite(this));
                    }
                    break;
                case 102://电池省电
                    PowerManager powerManager = (PowerManager) BaseApplicationLike.getInstance().getApplication().getSystemService(POWER_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(BaseApplicationLike.getInstance().getApplication().getPackageName());
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(isIgnoringBatteryOptimizations);
                            }
                        }
                    } else {
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.remove(i);
                            }
                        }
                    }

            }
        }
    }

    /**
     * Starts the screen of every reachable intent wrapper whose mType is 98. If starting it
     * throws, a toast asks the user to follow the on-screen pictures and make the setting by hand.
     */
    private void jumpDoze() {
        for (IntentWrapper intentWrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (!intentWrapper.doesActivityExists()) {
                continue;
            }
            switch (intentWrapper.mType) {
                case 98:
                    try {
                        intentWrapper.startActivity(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(BaseApplicationLike.getInstance().getApplication(), "自动跳转失败，请按图文指示手动操作~~");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void handler(int msgid) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock-screen entry is pruned before the states are checked, and the adapter gets the
        // list last, so each return to this screen shows current states.
        checkLockScreenPermission();
        checkPermissionIsSet();
        mOptimalUseAdapter.setData(actions, darkMode);
    }
}

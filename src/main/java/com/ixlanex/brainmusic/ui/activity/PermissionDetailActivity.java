/*
 * Explains one permission step, chosen by the "type" intent extra, and lets the user open the
 * matching system settings page. initView reads rompermission.json from assets. whiteListMatters
 * then takes the action list for the device brand and decides canJump, and the action whose type
 * equals the extra becomes currentAction, which fills the title, texts, image and button label. On
 * submit, type 101 goes through the write-settings request, otherwise canJump chooses between
 * jumpSetting and closing. type and canJump are set in initView and read again on click, so they
 * must be filled before the user taps.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.ResourceUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.RomPermissionModel;
import com.ixlanex.brainmusic.utils.IntentWrapper;

import java.util.ArrayList;
import java.util.List;

public class PermissionDetailActivity extends BaseHandlerActivity {
    /**
     * Lets onActivityResult recognise the return from the write-settings screen among other
     * results.
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 902;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvPermissionDesc;
    TextView tvPermissionRed;
    ImageView imgDesc;
    TextView tvPermissionSubmit;
    /**
     * Filled by whiteListMatters with the current brand's actions only, so the type lookup in
     * initView never sees other brands' entries.
     */
    private List<RomPermissionModel.Action> actions = new ArrayList<>();
    /**
     * Stays null until initView finds an action whose type equals the extra;
     * onClickPermissionSubmit reads it directly.
     */
    private RomPermissionModel.Action currentAction;
    /**
     * Set only in whiteListMatters when the brand branch recognises the type as one it can open;
     * it picks both the submit behaviour and the button label.
     */
    private boolean canJump = false;
    /**
     * Value of the "type" extra, 0 when the intent has none.
     */
    private int type;

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Type 101 is checked first, so the write-settings flow runs whatever canJump holds. Example:
     * type 1 on a xiaomi device set canJump, so submit calls jumpSetting, while type 3 there
     * leaves it false and submit only closes.
     */
    public void onClickPermissionSubmit(){
        if(currentAction.getType()==101){
            requestWriteSettings();
            return;
        }
        if (canJump) {
            jumpSetting();
        } else {
            finish();
        }
    }

    /**
     * 申请WRITE_SETTINGS权限
     */
    private void requestWriteSettings() {
        // Below Android P this type only closes the screen, which matches the "got it" label set
        // in initView. On P and later, the timeout is written directly when the app can already
        // write settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // When permission is already granted, the settings screen is skipped and the timeout
            // is written at once.
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The answer arrives in onActivityResult under REQUEST_CODE_WRITE_SETTINGS.
                startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
            } else {
                Settings.System.putInt(getContentResolver(),
                        Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
                finish();
            }
        }else {
            finish();
        }
    }

    /**
     *  activity 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return for this request code with write permission granted writes the timeout.
        // Integer.MAX_VALUE is the longest timeout the int setting can express.
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS && Settings.System.canWrite(this)) {
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT, Integer.MAX_VALUE);
            // If permission was not granted, the screen stays open so the user can tap submit
            // again.
            finish();
        }
    }

    public void onClickFinish(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_detail);
        // bind runs after setContentView because the views it looks up exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //透明状态栏
        StatusBarUtil.setTranslucent(this, 0);
        //状态栏亮色模式
        StatusBarUtils.statusBarLightMode(this, true);
        //type
        type = getIntent().getIntExtra("type", 0);
        //读构造
        String json = FileUtils.readFromAssets(this, "rompermission.json");
        // A null parse result closes the screen before whiteListMatters runs, so actions stays
        // empty.
        RomPermissionModel str = JSON.parseObject(json, RomPermissionModel.class);
        if (str == null) {
            finish();
            return;
        }
        //构造actions
        whiteListMatters(str);
        //找到当前过滤后的action
        for (RomPermissionModel.Action action : actions) {
            // There is no break, so when several actions share the type, the last one in the list
            // becomes currentAction.
            if (type == action.getType()) {
                currentAction = action;
            }
        }

        //如果找不到currentAction
        if (currentAction == null) {
            // finish() does not leave this method; the try block below still runs, and any
            // exception it raises is caught and finishes again.
            finish();
        }
        // Any exception while filling the views closes the screen instead of leaving a half-filled
        // page.
        try {
            //设置UI
            imgTitleRightButton.setVisibility(View.GONE);
            tvTitleTitle.setText(currentAction.getName());
            tvPermissionDesc.setText(currentAction.getDesc());
            tvPermissionRed.setText(currentAction.getDescRed());
            imgDesc.setImageResource(ResourceUtil.getMipMapId(this, currentAction.getImg()));
            // The label reads "go to settings" when submit will open a settings page: canJump is
            // set, or the type is 101 on Android P or later. Otherwise it reads "got it", matching
            // a submit that only closes.
            tvPermissionSubmit.setText(((canJump || (currentAction.getType() == 101&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) ? R.string.str_permission_go_setting : R.string.str_permission_got_it));
        } catch (Exception e) {
            finish();
        }
    }

    private void whiteListMatters(RomPermissionModel model) {
        // The brand is lowercased so matching ignores case; any brand not listed falls to the
        // default list with canJump left false.
        String brand = android.os.Build.BRAND.toLowerCase();
        switch (brand) {
            case "meizu":
                if (type == 1) {
                    canJump = true;
                }
                actions.addAll(model.getMeizu());
                break;
            case "xiaomi":
                actions.addAll(model.getXiaomi());
                if (type == 1) {
                    canJump = true;
                }
                break;
            case "samsung":
                if (type == 1) {
                    canJump = true;
                }
                actions.addAll(model.getSamsung());
                break;
            case "oneplus":
                if (type == 1) {
                    canJump = true;
                }
                actions.addAll(model.getOneplus());
                break;
            case "vivo":
                if (type == 1) {
                    canJump = true;
                }
                actions.addAll(model.getVivo());
                break;
            case "huawei":
            case "honor":
                // Actions are added before the loop because the returns below leave the method
                // early. For huawei and honor, canJump depends on installed settings activities:
                // an existing wrapper of mType 99 enables type 4, and one of mType 100 enables
                // type 2.
                actions.addAll(model.getHuawei());
                for (IntentWrapper intentWrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
                    if (intentWrapper.doesActivityExists()) {
                        switch (intentWrapper.mType) {
                            case 99:
                                if (type == 4) {
                                    canJump = true;
                                    // Returning stops at the first matching wrapper; canJump is
                                    // already true and nothing remains to set.
                                    return;
                                }
                                break;
                            case 100:
                                if (type == 2) {
                                    canJump = true;
                                    return;
                                }
                                break;
                        }
                    }
                }
                break;
            case "oppo":
            case "realme":
                if (type == 1) {
                    canJump = true;
                }
                // For type 6, canJump follows whether the mType 120 wrapper resolves. If several
                // share that mType the last one decides, and if none exist canJump stays false.
                if (type == 6) {
                    for (IntentWrapper intentWrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
                        if (intentWrapper.mType == 120) {
                            canJump = intentWrapper.doesActivityExists();
                        }
                    }
                }
                actions.addAll(model.getOppo());
                break;
            default:
                // Unknown brands never set canJump, so submit on them only closes, apart from the
                // type 101 path.
                actions.addAll(model.getDefaultRom());
                break;
        }
    }

    private void jumpSetting() {
        // Walks the wrappers in list order and launches the first one that exists and fits. mType
        // 99 and 100 fit only types 4 and 2, and the break moves on to the next wrapper otherwise.
        // The other listed mTypes launch whatever the type is.
        for (IntentWrapper intentWrapper : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (intentWrapper.doesActivityExists()) {
                switch (intentWrapper.mType) {
                    case 99:
                        if (type == 4) {
                            try {
                                intentWrapper.startActivity(this);
                            } catch (Exception e) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_MAIN);//根据包名跳转
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Fallback that targets the settings app's
                                    // app-and-notification dashboard by component name; if parsing
                                    // yields null nothing starts, and the method still returns.
                                    ComponentName cn = ComponentName.unflattenFromString("com.android.settings/.Settings$AppAndNotificationDashboardActivity");
                                    if (null != cn) {
                                        intent.setComponent(cn);
                                        startActivity(intent);
                                    }
                                } catch (Exception e1) {
                                    startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                                }
                            }
                            return;
                        }
                        break;
                    case 100:
                        if (type == 2) {
                            try {
                                intentWrapper.startActivity(this);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // No settings fallback here; the toast asks the user to follow the
                                // pictures by hand.
                                Utils.showToast(BaseApplicationLike.getInstance().getApplication(), "自动跳转失败，请按图文指示手动操作~~");
                            }
                            return;
                        }
                        break;
                    case 102:
                    case 103:
                        try {
                            intentWrapper.startActivity(this);
                        } catch (Exception e) {
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        }
                        return;
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                    case 119:
                    case 120:
                    case 200:
                        try {
                            intentWrapper.startActivity(this);
                        } catch (Exception e) {
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        }
                        return;
                }
            }
        }
        // When no wrapper matched on meizu, the main settings screen is opened instead of the app
        // details page.
        if(Build.BRAND.toLowerCase().equals("meizu")){
            try {
                startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                return;
            } catch (Exception e) {

            }
        }
        // Last fallback opens this app's details page in system settings; if that also fails, a
        // toast asks for manual steps.
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        } catch (Exception e) {
            Utils.showToast(BaseApplicationLike.getInstance().getApplication(), "自动跳转失败，请按图文指示手动操作~~");
        }
    }
}

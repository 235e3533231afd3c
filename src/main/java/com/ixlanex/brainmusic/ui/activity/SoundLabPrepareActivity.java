/*
 * Entry screen for the sound lab, where the user picks the sleep test or the attention test. The
 * sleep test needs a login, a profile whose sex is set and a granted camera permission, and each
 * step returns through onActivityResult by request code. After that, startDetect fades the screen
 * out and opens SoundLabDetectActivity with the test type and the cached age and gender. The
 * attention test only needs a login before it opens HeartMessageActivity. loadUserData fills the
 * gender and age fields, and a lab service is started and bound on resume and unbound on stop.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.NetUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.service.AIDL_MUSIC_LAB;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.service.LabHeartSoundService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;

import java.util.Date;

import rx.Observer;

public class SoundLabPrepareActivity extends BaseHandlerActivity {

    /**
     * Request codes that onActivityResult dispatches on; the two login codes also tell it which
     * mode to continue into after a successful login.
     */
    private static final int REQUEST_PERMISSION = 575;
    private static final int LOGIN_REQUEST_BY_SLEEP = 476;
    private static final int LOGIN_REQUEST_BY_ATTENTION = 135;
    private static final int EDIT_USERINFO = 849;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    RelativeLayout layoutGeneralTitleBg;
    LinearLayout layoutTypeSleep;
    LinearLayout layoutTypeAttention;
    LinearLayout layoutLabPrepareAll;
    /**
     * Null until the bound service connects and onServiceConnected assigns it.
     */
    public AIDL_MUSIC_LAB serviceLab;
    private Camera camera;
    /**
     * Member sex and age in years as read by loadUserData; both stay 0 until a read succeeds, and
     * they are sent to the detect screen and to analytics.
     */
    private int gender;
    private int age;
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceLab = AIDL_MUSIC_LAB.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_lab_start);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service is started as well as bound, so it keeps running after onStop unbinds;
        // Android only destroys a started service once it is stopped.
        Intent intent = new Intent(this, LabHeartSoundService.class);
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // unbindService throws IllegalArgumentException when the connection is not registered,
            // and the empty catch turns that case into a no-op.
            unbindService(connection);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        // Counts each initView as one opening of the sound lab in analytics.
        UMFactory.staticsEventBuilder(this, "click_soundlab_count").commit();
        // a member signed in before the lab opened: the test takes the profile's sex and age as after a login
        loadUserData();
        StatusBarUtils.statusBarLightMode(this, false);
        setTransparentForWindow();
    }

    /**
     * This listener only handles the loading dialog, a reload of profile data on success and a
     * log-in prompt toast on failure; continuing into the chosen mode happens in onActivityResult
     * under the same requestCode.
     */
    private void loginRequest(int requestCode) {
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {

            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }

            @Override
            public void loginSuccess() {
                loadUserData();
            }

            @Override
            public void loginFail() {
                Utils.showToast(SoundLabPrepareActivity.this, "请先登录");
            }
        }, requestCode);
    }

    /**
     * The birthday is read as seconds since the epoch and converted to milliseconds for Date. The
     * 1000L keeps the product a long, so 946684800 becomes 946684800000 without int overflow. Any
     * exception is only logged and leaves fields not yet assigned at their previous values; for
     * example, age is unchanged if the age calculation throws after gender was set.
     */
    private void loadUserData() {
        try {
            gender = BaseApplicationLike.getInstance().getMember().getSex();
            age = FenroRenUtils.getAgeByBirth(new Date(BaseApplicationLike.getInstance().getMember().getBirthday() * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the first startDetect call that passes the network check and never cleared, so the
     * fade and the launch of the detect screen happen at most once per instance.
     */
    private boolean isStart = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOGIN_REQUEST_BY_SLEEP:
                // The chosen mode continues only if the result is RESULT_OK and the user is
                // actually logged in; otherwise only the log-in prompt is shown.
                if (resultCode == RESULT_OK && FenroRenUtils.isLogin()) {
                    loadUserData();
                    goSleepMode();
                } else {
                    Utils.showToast(SoundLabPrepareActivity.this, "请先登录");
                }
                break;
            case LOGIN_REQUEST_BY_ATTENTION:
                if (resultCode == RESULT_OK && FenroRenUtils.isLogin()) {
                    loadUserData();
                    goAttentionMode();
                } else {
                    Utils.showToast(SoundLabPrepareActivity.this, "请先登录");
                }
                break;
            // Returning from the profile editor only refreshes sex and age; the user has to tap
            // the sleep test again to go on.
            case EDIT_USERINFO:
                if (resultCode == RESULT_OK && FenroRenUtils.isLogin()) {
                    loadUserData();
                }
                break;
            // Only goSleepMode requests this code, so a granted permission here leads to detection
            // type 1, the sleep test.
            case REQUEST_PERMISSION:
                if (resultCode == RESULT_OK) {
                    // Briefly open and release the camera before starting detection
                    try {
                        camera = Camera.open(0);
                    } catch (Exception e) {
                    }
                    // The camera is held for 200 ms before it is released; if Camera.open failed,
                    // the exception from release is swallowed and startDetect still runs.
                    Utils.delayLoad(200, new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            try {
                                camera.release();
                            } catch (Exception e) {
                            }
                            startDetect(1);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Two network checks guard the launch: one before the screen starts hiding and one after the
     * delay, since the connection can drop in between. When the second check fails, only a toast
     * is shown.
     */
    private void startDetect(final int type) {
        if (isStart)
            return;
        if (!NetUtils.isConnected(SoundLabPrepareActivity.this)) {
            Utils.showToast(SoundLabPrepareActivity.this, R.string.str_detect_step_net_fail2);
            return;
        }
        isStart = true;
        // The 290 delay below is just under the 300 passed to hideView here, so the next screen is
        // started as the hide finishes.
        hideView(layoutLabPrepareAll, 300);
        Utils.delayLoad(290, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (!NetUtils.isConnected(SoundLabPrepareActivity.this)) {
                    Utils.showToast(SoundLabPrepareActivity.this, R.string.str_detect_step_net_fail2);
                    return;
                }
                // Extras carry the type, age and gender under the sound.detect keys; finishing
                // right afterwards means pressing back on the detect screen does not return here.
                startActivity(new Intent(SoundLabPrepareActivity.this, SoundLabDetectActivity.class)
                        .putExtra("sound.detect.type", type).putExtra("sound.detect.age", age).putExtra("sound.detect.gender", gender));
                overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim);
                finish();
                // The start event is logged with the same type, gender and age that were sent to
                // the detect screen.
                UMFactory.staticsEventBuilder(SoundLabPrepareActivity.this, "lab_detect_start_count").append("sceneType", String.valueOf(type)).append("gender", String.valueOf(gender)).append("age", String.valueOf(age)).commit();
            }
        });
    }

    private void showPermissionDialog(final boolean needGoSystemSetting, int type) {
        AlertDialog dialog = new FenrorenAlertDialog(this, "权限获取", "小睡眠需要获取相机权限，才能成功运行该功能哦"
                , "好的", "不用了", new FenrorenAlertDialog.OnClickListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCommit(DialogInterface dialog) {
                if (needGoSystemSetting)
                    Utils.jumpAppInfo(SoundLabPrepareActivity.this);
                else
                    goSleepMode();
                dialog.dismiss();
            }
        }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Target of the click listeners attached by the view binder; any id other than the three
     * handled here is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.layout_type_sleep:
                goSleepMode();
                break;
            case R.id.layout_type_attention:
                goAttentionMode();
                break;
        }
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * Checks run in order: login, then a set sex, then the camera permission screen. A sex of 0
     * counts as an incomplete profile and opens the profile editor instead. If reading the member
     * throws, the error is only logged and the flow still goes on to the permission request.
     */
    private void goSleepMode() {
        if (!FenroRenUtils.isLogin()) {
            loginRequest(LOGIN_REQUEST_BY_SLEEP);
            return;
        }
        try {
            if (BaseApplicationLike.getInstance().getMember().getSex() == 0) {
                Utils.showToast(SoundLabPrepareActivity.this, "请先设置出生日期和性别");
                startActivityForResult(new Intent(SoundLabPrepareActivity.this, NewUserInfoActivity.class), EDIT_USERINFO);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivityForResult(new Intent(this, PermissionRequestDialogActivity.class).putExtra("permissionType", 1), REQUEST_PERMISSION);
    }

    /**
     * Unlike the sleep test, this path needs no profile, permission or network check, only a
     * login.
     */
    private void goAttentionMode() {
        if (!FenroRenUtils.isLogin()) {
            loginRequest(LOGIN_REQUEST_BY_ATTENTION);
            return;
        }
        startActivity(new Intent(this, HeartMessageActivity.class));
    }

    @Override
    protected void setListener() {
    }

    /**
     * From Lollipop on, the status bar is made transparent and the content is laid out beneath it;
     * on KitKat the translucent-status flag is used instead; older versions are left unchanged.
     */
    private void setTransparentForWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}

/*
 * Dialog-styled activity that explains why one runtime permission is needed and asks for it,
 * finishing with RESULT_OK once the permission is granted or RESULT_CANCELED when the user closes
 * or backs out. The caller chooses the permission with the "permissionType" intent extra, whose
 * value indexes three parallel arrays of title, description and manifest permission. Each resume
 * checks the permission again and records whether the system would still show a rationale. A later
 * tap on the grant button uses that flag to decide whether a permanently denied permission should
 * send the user to the app's settings page.
 */
package com.ixlanex.brainmusic.view;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PermissionRequestDialogActivity2 extends BaseHandlerActivity {
    /**
     * The TYPE_ values are indexes into titles, descs and permissions, so all three arrays must
     * keep the same order and length.
     */
    public static final int TYPE_OPENING_READ_STORAGE = 0;
    public static final int TYPE_LAB_CAMERA = 1;
    public static final int TYPE_NOISE_DETECT_RECORD_AUDIO = 2;
    /**
     * Noise and sleep detection both map to RECORD_AUDIO and only differ in the text shown.
     */
    public static final int TYPE_SLEEP_DETECT_RECORD_AUDIO = 3;
    public static final int TYPE_MEMBER_AVATAR_CAMERA = 4;

    IconTextView iconClose;
    TextView tvTitle;
    TextView tvDesc;
    TextView tvGoGrant;

    private int requestType;
    private RxPermissions rxPermissions;
    private String []titles=new String[]{
            "存储空间权限",
            "相机权限",
            "录音权限",
            "录音权限",
            "相机权限",
    };
    private String []descs=new String[]{
            "小睡眠请求获取存储空间权限用于下载保存以及缓存音频内容，以保障用户正常播放的体验。",
            "该功能需要调用相机权限，分析毛细血管变化",
            "该功能需要调用录音权限，分析环境噪音特征",
            "用于监测睡眠过程中的动作、环境噪音等\n必须开启才能使用睡眠服务哦。",
            "该功能需要调用相机权限，更新你的个人头像",
    };
    private String []permissions=new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };
    private boolean darkMode=false;

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        rxPermissions=new RxPermissions(this);
        // A missing extra yields -1, and any index past the arrays is also rejected by finishing
        // at once.
        requestType=getIntent().getIntExtra("permissionType",-1);
        if (requestType==-1||requestType>=titles.length){
            finish();
        }else {
            tvTitle.setText(titles[requestType]);
            tvDesc.setText(descs[requestType]);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature only works before content is added, so it must stay ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The theme is chosen from the stored dark-mode preference and must be set before
        // setContentView inflates the layout.
        darkMode=BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if (darkMode){
            setTheme(R.style.AppTheme_Dark_Dialog);
        }else {
            setTheme(R.style.AppTheme_Day_Dialog);
        }
        setContentView(R.layout.layout_uses_permission_request2);
        // The transparent background and full-screen layout let the dialog's own layout draw any
        // dimming and position its card.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
    }

    private boolean needJumpAppInfo=false;

    @Override
    protected void onResume() {
        super.onResume();
        // If the permission was granted elsewhere, such as on the settings page, checkPermission
        // finishes the activity with success here.
        if (!checkPermission()){
            rxPermissions.shouldShowRequestPermissionRationale(this,permissions[requestType]).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // needJumpAppInfo becomes true when no rationale would be shown before the
                    // request, and it is refreshed each time the activity resumes.
                    needJumpAppInfo=!aBoolean;
                }
            });
        }
    }

    /**
     * Has a side effect: when the permission is granted, it ends the activity with RESULT_OK
     * before returning true.
     */
    private boolean checkPermission(){
        if (rxPermissions.isGranted(permissions[requestType])) {
            requestSuccess();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        requestFail();
    }

    private void requestSuccess(){
        setResult(RESULT_OK);
        finish();
    }

    private void requestFail(){
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onViewClicked() {
        new RxPermissions(this).requestEach(permissions[requestType]).subscribe(permission -> {
            if (permission.granted){
                requestSuccess();
            }else if (!permission.shouldShowRequestPermissionRationale){
                if (needJumpAppInfo){
                    Utils.jumpAppInfo(this);
                }
            }
        });
    }

    public void onViewClickedClose() {
        requestFail();
    }
}

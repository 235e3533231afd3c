/*
 * Shows a transparent full-screen dialog that lists the permission kinds named by integer types in
 * the launching Intent, one row each with a title, a description and a grant button. It finishes
 * with RESULT_OK only when every listed kind is granted, and with RESULT_CANCELED on close or
 * back. Each type is an index into three parallel arrays: titles, descs and permissions. The
 * screen-capture type counts as granted only when mSCintent is non-null; that field is filled from
 * the "sc_intent" extra or from the capture prompt's result. onResume checks all rows again, so
 * granting in a system dialog or in settings can end the activity. The bottom panel slides in and
 * out by animating the "margin" property through getMargin and setMargin.
 */
package com.fenroren.commonlib.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PermissionRequestDialogActivity extends BaseActivity {
    /**
     * Each value is used directly as an index into titles, descs and permissions, so a new type
     * needs an entry at the same index in all three arrays.
     */
    public static final int TYPE_LAB_CAMERA = 1;                            // 实验室/相机权限
    public static final int TYPE_NOISE_DETECT_RECORD_AUDIO = 2;             // 噪音检测/录音权限
    public static final int TYPE_SLEEP_DETECT_RECORD_AUDIO = 3;             // 睡眠检测/录音权限
    public static final int TYPE_MEMBER_AVATAR_CAMERA = 4;                  // 个人头像/相机权限
    public static final int TYPE_NOISE_DETECT_READ_STORAGE = 5;             // 噪音检测/存储空间权限
    public static final int TYPE_SLEEP_DETECT_READ_STORAGE = 6;             // 睡眠检测/存储空间权限
    public static final int TYPE_MEMBER_AVATAR_READ_STORAGE = 7;            // 个人头像/存储空间权限
    public static final int TYPE_SEND_LOG_READ_STORAGE = 8;                 // 分享错误日志
    public static final int TYPE_PLAY_SLEEP_VOICE_READ_STORAGE = 9;         // 播放梦话和呼噜声
    public static final int TYPE_SAVE_PHOTO_READ_STORAGE = 10;              // 保存并分享图片
    public static final int TYPE_FUCKING_SHIT_OPPO_SDK_PAY_READ_STORAGE = 11;         // 保护支付信息安全
    public static final int TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_STORAGE = 12;     // 保护账户信息安全
    public static final int TYPE_FUCKING_SHIT_VIVO_SDK_ACCOUNT_READ_CONTACTS = 13;    // 联系人权限/vivo 联运账号
    public static final int TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_CONTACTS = 14;    // 查询OPPO账号购买信息
    public static final int TYPE_SCREEN_CAPTRUE = 15;                       // 录屏权限
    public static final int TYPE_LOCAL_MUSIC_READ_STORAGE = 16;             // 添加本地铃声
    public static final int TYPE_PLAY_MUSIC_READ_STORAGE = 17;              // 播放音频

    /**
     * Holds the requested types in display order: the single "permissionType" extra first, then
     * the "permissionTypes" array. Duplicates are kept and shown as separate rows.
     */
    private final List<Integer> permissionList = new ArrayList<>();

    private IconTextView iconClose;
    private MyAdapter adapter;
    private RecyclerView rvPermission;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;

    private RxPermissions rxPermissions;

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_uses_permission_request;
    }

    @Override
    protected int initTheme() {
        return R.style.FenroRenThemeLight_Transparent;
    }

    @Override
    protected int darkTheme() {
        return R.style.FenroRenThemeDark_Transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these window changes
        // come before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Created on the thread that runs onCreate, so posted runnables run on the UI thread.
     */
    private final Handler mHandler = new Handler();
    private ObjectAnimator mDownObjectAnimator;

    ObjectAnimator mObjectAnimator;
    private void animateIn() {
        // Animates from the panel's height down to 0. Through setMargin this moves bottomMargin
        // from -height to 0; for a 600 px panel it slides up from fully below the bottom edge.
        mObjectAnimator = ObjectAnimator.ofInt(this, "margin", mRoundCornerRelativeLayout.getHeight(), 0);
        mObjectAnimator.setDuration(300);
        mObjectAnimator.start();

        mRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
    }

    private void initView() {
        iconClose = (IconTextView) findViewById(R.id.icon_close);
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFail();
            }
        });
        rvPermission = (RecyclerView) findViewById(R.id.rv_permission);
        mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) findViewById(R.id.rcrl_request);

        rxPermissions = new RxPermissions(this);

        // For 5.0及以上, 获取录屏权限
        mSCintent = (Intent) getIntent().getParcelableExtra("sc_intent");
        // A missing extra gives 0.
        mSCCode = getIntent().getIntExtra("sc_code", 0);

        // single type
        int permissionType = getIntent().getIntExtra("permissionType", -1);
        // multi types
        int[] permissionTypes = getIntent().getIntArrayExtra("permissionTypes");

        // The default of -1 means the single-type extra is absent. Type 0 is accepted and maps to
        // index 0 of the arrays, which has no named constant.
        if (permissionType >= 0) {
            permissionList.add(permissionType);
        }
        if (permissionTypes != null) {
            for (int type : permissionTypes) {
                permissionList.add(type);
            }
        }

        // Nothing to ask for, so the activity finishes before the adapter exists and before any
        // result is set, which leaves the default RESULT_CANCELED.
        if (CommonUtils.isEmpty(permissionList)) {
            finish();
            return;
        }

        adapter = new MyAdapter();
        rvPermission.setAdapter(adapter);
        rvPermission.setLayoutManager(new LinearLayoutManager(this));

        // animateIn reads the panel height as its start offset. Before layout getHeight returns 0,
        // so the slide-in is posted 200 ms later. If everything is already granted, the panel
        // slides down and the activity returns RESULT_OK at once.
        if (!checkPermission()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateIn();
                }
            }, 200);
        } else {
            requestSuccess();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Android calls onActivityResult and returns from permission dialogs or settings before
        // onResume, so this check sees the latest grants and capture intent. It either refreshes
        // the rows or finishes with success.
        if (!checkPermission()) {
            adapter.notifyDataSetChanged();
        } else {
            requestSuccess();
        }
    }

    private Intent mSCintent;
    private int mSCCode;

    /**
     * Returns false at the first ungranted entry and true only when all entries pass. Screen
     * capture is judged by mSCintent; every other type is checked as the runtime permission at
     * permissions[type]. A type outside 0..17 would throw on the array index.
     */
    private boolean checkPermission() {
        for (int permType : permissionList) {
            if (TYPE_SCREEN_CAPTRUE == permType) {
                if (mSCintent == null) {
                    return false;
                }
            } else {
                if (!rxPermissions.isGranted(permissions[permType])) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        requestFail();
    }

    private void requestSuccess() {
        // Both animators are cancelled first, so the slide-out is the only animation still
        // changing the margin.
        if (null != mObjectAnimator) {
            mObjectAnimator.cancel();
        }
        if (null != mDownObjectAnimator) {
            mDownObjectAnimator.cancel();
        }

        // The reverse of animateIn: margin goes from 0 to the height, pushing the panel below the
        // bottom edge before the result is delivered.
        mDownObjectAnimator = ObjectAnimator.ofInt(this, "margin", 0, mRoundCornerRelativeLayout.getHeight());
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intent intent = new Intent();
                // Returns the capture intent and code, which may come from the launching extras or
                // from onActivityResult. For non-capture requests the intent is null and the code
                // is 0.
                intent.putExtra("sc_intent", mSCintent);
                intent.putExtra("sc_code", mSCCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mDownObjectAnimator.start();
    }

    private void requestFail() {
        if (null != mObjectAnimator) {
            mObjectAnimator.cancel();
        }
        if (null != mDownObjectAnimator) {
            mDownObjectAnimator.cancel();
        }

        // Same slide-out as requestSuccess, but it ends with RESULT_CANCELED and no data.
        mDownObjectAnimator = ObjectAnimator.ofInt(this, "margin", 0, mRoundCornerRelativeLayout.getHeight());
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mDownObjectAnimator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 50 is the request code used for the screen-capture prompt started from a row's grant
        // button.
        if (REQ_CODE_MEDIA == requestCode) {
            // When the capture prompt is declined, mSCintent stays as it was, so the row keeps its
            // grant button. When it is accepted, the code stored is RESULT_OK and the prompt's
            // result Intent becomes the capture grant.
            if (resultCode == RESULT_OK) {
                mSCCode = resultCode;
                mSCintent = data;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * ObjectAnimator finds this getter and setMargin by reflection from the property name
     * "margin". Renaming either one breaks both slide animations.
     */
    public int getMargin() {
        return margin;
    }

    /**
     * A positive margin becomes a negative bottomMargin, which moves the panel down by that many
     * pixels. Setting the layout params again triggers a new layout.
     */
    public void setMargin(int margin) {
        this.margin = margin;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
        params.bottomMargin = -margin;
        mRoundCornerRelativeLayout.setLayoutParams(params);
    }

    private int margin = 0;
    /**
     * Must match the code passed to startActivityForResult for the capture prompt, or
     * onActivityResult will pass the result to the superclass instead.
     */
    static final int REQ_CODE_MEDIA = 50;
    /**
     * Row titles indexed by type. Index 0 has no type constant and is only shown when type 0 is
     * passed.
     */
    private String[] titles = new String[]{
            "允许存储空间权限",
            "允许相机权限",                         // TYPE_LAB_CAMERA
            "允许录音权限",                         // TYPE_NOISE_DETECT_RECORD_AUDIO
            "请允许录音权限",                       // TYPE_SLEEP_DETECT_RECORD_AUDIO
            "允许相机权限",                         // TYPE_MEMBER_AVATAR_CAMERA
            "请允许存储空间权限",                   // TYPE_NOISE_DETECT_READ_STORAGE
            "允许存储空间权限",                     // TYPE_SLEEP_DETECT_READ_STORAGE
            "允许存储空间权限",                     // TYPE_MEMBER_AVATAR_READ_STORAGE
            "允许存储空间权限",                     // TYPE_SEND_LOG_READ_STORAGE
            "允许存储空间权限",                     // TYPE_PLAY_SLEEP_VOICE_READ_STORAGE
            "允许存储空间权限",                     // TYPE_SAVE_PHOTO_READ_STORAGE
            "允许存储空间权限",                     // TYPE_FUCKING_SHIT_OPPO_SDK_PAY_READ_STORAGE
            "请允许存储空间权限",                   // TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_STORAGE
            "允许联系人权限",                       // TYPE_FUCKING_SHIT_VIVO_SDK_ACCOUNT_READ_CONTACTS
            "请允许联系人权限",                     // TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_CONTACTS
            "允许屏幕录制权限",                     // TYPE_SCREEN_CAPTRUE
            "请允许读取手机存储权限",               // TYPE_LOCAL_MUSIC_READ_STORAGE
            "请允许读取手机存储权限",               // TYPE_PLAY_MUSIC_READ_STORAGE
    };
    /**
     * Row descriptions indexed by type, in the same order as titles.
     */
    private String[] descs = new String[]{
            "小睡眠请求获取存储空间权限用于下载保存以及缓存音频内容，以保障用户正常播放的体验。",
            "该功能需要调用相机权限，分析毛细血管变化",                                                 // TYPE_LAB_CAMERA
            "该功能需要调用录音权限，分析环境噪音特征",                                                 // TYPE_NOISE_DETECT_RECORD_AUDIO
            "用于录制并分析睡眠",                                                                       // TYPE_SLEEP_DETECT_RECORD_AUDIO
            "该功能需要调用相机权限，更新你的个人头像",                                                 // TYPE_MEMBER_AVATAR_CAMERA
            "用于保存你的梦话/呼噜声/神秘音",                                                           // TYPE_NOISE_DETECT_READ_STORAGE
            "用于保存你的梦话/呼噜声/神秘音",                                                           // TYPE_SLEEP_DETECT_READ_STORAGE
            "该功能需要调用存储权限, 用于读取图片设置头像",                                               // TYPE_MEMBER_AVATAR_READ_STORAGE
            "该功能需要调用存储权限, 用于读取并分享错误日志",                                             // TYPE_SEND_LOG_READ_STORAGE
            "该功能需要调用存储权限, 用于读取播放梦话和呼噜声",                                           // TYPE_PLAY_SLEEP_VOICE_READ_STORAGE
            "该功能需要调用存储权限, 用于保存并分享图片",                                                 // TYPE_SAVE_PHOTO_READ_STORAGE
            "该功能需要调用存储权限, 用于保护支付信息安全",                                               // TYPE_FUCKING_SHIT_OPPO_SDK_PAY_READ_STORAGE
            "用于保护账号信息安全",                                                                     // TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_STORAGE
            "该功能需要调用联系人权限, 为vivo联运账号或购买需要",                                            // TYPE_FUCKING_SHIT_VIVO_SDK_ACCOUNT_READ_CONTACTS
            "用于查询OPPO账号购买信息",                                                                 // TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_CONTACTS
            "该功能需要调用录屏权限, 将录音转为视频以导出",                                              // TYPE_SCREEN_CAPTRUE
            "用于添加本地铃声",                                                                       // TYPE_LOCAL_MUSIC_READ_STORAGE
            "用于播放音频",                                                                       // TYPE_PLAY_MUSIC_READ_STORAGE
    };
    /**
     * Runtime permission names indexed by type. Several types share one permission, so granting
     * one of them marks the others granted too.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,                                             // TYPE_LAB_CAMERA
            Manifest.permission.RECORD_AUDIO,                                       // TYPE_NOISE_DETECT_RECORD_AUDIO
            Manifest.permission.RECORD_AUDIO,                                       // TYPE_SLEEP_DETECT_RECORD_AUDIO
            Manifest.permission.CAMERA,                                             // TYPE_MEMBER_AVATAR_CAMERA
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_NOISE_DETECT_READ_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_SLEEP_DETECT_READ_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_MEMBER_AVATAR_READ_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_SEND_LOG_READ_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_PLAY_SLEEP_VOICE_READ_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_SAVE_PHOTO_READ_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_FUCKING_SHIT_OPPO_SDK_PAY_READ_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_STORAGE
            Manifest.permission.READ_CONTACTS,                                      // TYPE_FUCKING_SHIT_VIVO_SDK_ACCOUNT_READ_CONTACTS
            Manifest.permission.GET_ACCOUNTS,                                       // TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_CONTACTS
            // 录屏不是运行时权限, 这里只是占位, 由 mSCintent 判断是否已授权
            "自定义录屏权限",                                                                           // TYPE_SCREEN_CAPTRUE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_LOCAL_MUSIC_READ_STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE,                             // TYPE_PLAY_MUSIC_READ_STORAGE
    };

    /**
     * Binds one row per entry of permissionList and reads the activity's arrays, rxPermissions and
     * mSCintent directly.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(PermissionRequestDialogActivity.this).inflate(R.layout.item_permission_request, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, int position) {
            // The row's type picks its title, description and permission from the parallel arrays.
            final int p_type = permissionList.get(position);
            holder.tvTitle.setText(titles[p_type]);
            holder.tvDesc.setText(descs[p_type]);

            // 录屏权限单独判断, 以是否拿到录屏 Intent 为准
            if (TYPE_SCREEN_CAPTRUE == p_type) {
                if (mSCintent == null) {
                    holder.tvGoGrant.setVisibility(View.VISIBLE);
                    holder.mImageView.setVisibility(View.GONE);
                } else {
                    holder.tvGoGrant.setVisibility(View.GONE);
                    holder.mImageView.setVisibility(View.VISIBLE);
                }
            } else {
                // A granted row hides the grant button and shows the done image; an ungranted row
                // shows the reverse.
                if (rxPermissions.isGranted(permissions[p_type])) {
                    holder.tvGoGrant.setVisibility(View.GONE);
                    holder.mImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.tvGoGrant.setVisibility(View.VISIBLE);
                    holder.mImageView.setVisibility(View.GONE);
                }
            }

            holder.tvGoGrant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On API levels below 21 the capture branch does nothing, so the row stays
                    // ungranted there.
                    if (TYPE_SCREEN_CAPTRUE == p_type) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            MediaProjectionManager mgr = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                            Intent intent = mgr.createScreenCaptureIntent();
                            // The result comes back through onActivityResult with REQ_CODE_MEDIA,
                            // and onResume then refreshes the rows or finishes.
                            startActivityForResult(intent, REQ_CODE_MEDIA);
                        }
                    } else {
                        // The rationale flag is read before the request, so the code can tell a
                        // never-asked permission from one denied for good. Never asked: before is
                        // false, and after an ordinary denial the flag is true, so nothing
                        // happens. Permanently denied: both flags are false, so the user is sent
                        // to the app's settings page.
                        rxPermissions.shouldShowRequestPermissionRationale(PermissionRequestDialogActivity.this, permissions[p_type]).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(final Boolean shouldShowRationale) {
                                // Request permissions every time.
                                new RxPermissions(PermissionRequestDialogActivity.this).requestEach(permissions[p_type])
                                        .subscribe(permission -> {
                                            // On a grant, only the button is hidden here. The done
                                            // image appears when the row is bound again, such as
                                            // by notifyDataSetChanged in onResume.
                                            if (permission.granted) {
                                                // `permission.name` is granted !
                                                holder.tvGoGrant.setVisibility(View.GONE);
                                            } else if (permission.shouldShowRequestPermissionRationale || shouldShowRationale) {
                                                // Denied without "never ask again": nothing to do
                                            } else {
                                                // Denied permission with ask never again
                                                // Need to go to the settings
                                                CommonUtils.jumpAppInfo(PermissionRequestDialogActivity.this);
                                            }
                                        });
                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per entry, duplicates included.
            return permissionList.size();
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvDesc;
            ImageView mImageView;
            /**
             * A rounded layout used as the grant button; its visibility is switched opposite to
             * mImageView.
             */
            RoundCornerRelativeLayout tvGoGrant;

            public MyHolder(View itemView) {
                super(itemView);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
                mImageView  = (ImageView) itemView.findViewById(R.id.iv_complete);
                tvGoGrant = (RoundCornerRelativeLayout) itemView.findViewById(R.id.rcrl);
            }
        }
    }

    /**
     * Cancels any running slide so the animators stop calling setMargin on the views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mObjectAnimator) {
            mObjectAnimator.cancel();
        }
        if (null != mDownObjectAnimator) {
            mDownObjectAnimator.cancel();
        }
    }
}

/*
 * Shows a transparent full-screen dialog that lists the permissions a caller asks for, with a
 * grant button on each row. It finishes with RESULT_OK once all of them are granted, or with
 * RESULT_CANCELED when it is closed. The caller passes type codes in the intent, and each code
 * indexes the titles, descs and permissions arrays. initView builds the list and then either
 * slides the card up or succeeds at once, and onResume checks again each time the screen returns.
 * Showing and hiding both animate the margin property through setMargin, and requestSuccess and
 * requestFail end the activity only when their slide-down animation ends.
 */
package com.ixlanex.brainmusic.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestDialogActivity extends BaseHandlerActivity {

    /**
     * Type codes sent in the intent. Each one is used as an index into titles, descs and
     * permissions, so a value outside 0 to 14 throws ArrayIndexOutOfBoundsException when the list
     * is checked or bound.
     */
    public static final int TYPE_OPENING_READ_STORAGE = 0;
    public static final int TYPE_LAB_CAMERA = 1;
    public static final int TYPE_NOISE_DETECT_RECORD_AUDIO = 2;
    public static final int TYPE_SLEEP_DETECT_RECORD_AUDIO = 3;
    public static final int TYPE_MEMBER_AVATAR_CAMERA = 4;
    public static final int TYPE_NOISE_DETECT_READ_STORAGE = 5;
    public static final int TYPE_SLEEP_DETECT_READ_STORAGE = 6;
    public static final int TYPE_MEMBER_AVATAR_READ_STORAGE = 7;
    public static final int TYPE_SEND_LOG_READ_STORAGE = 8;
    public static final int TYPE_PLAY_SLEEP_VOICE_READ_STORAGE = 9;
    public static final int TYPE_SAVE_PHOTO_READ_STORAGE = 10;
    public static final int TYPE_FUCKING_SHIT_OPPO_SDK_PAY_READ_STORAGE = 11;
    public static final int TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_STORAGE = 12;
    public static final int TYPE_FUCKING_SHIT_VIVO_SDK_ACCOUNT_READ_CONTACTS = 13;
    public static final int TYPE_FUCKING_SHIT_OPPO_SDK_ACCOUNT_READ_CONTACTS = 14;


    /**
     * Slide-up animator started by handler. It is kept so that success, failure and onDestroy can
     * cancel it.
     */
    ObjectAnimator mObjectAnimator;

    /**
     * Row title for each type code, in the same order as the TYPE_ constants. The three arrays
     * must stay the same length, so a new type needs an entry in each of them.
     */
    private String[] titles = new String[]{
            "允许存储空间权限",
            "允许相机权限",
            "允许录音权限",
            "允许录音权限",
            "允许相机权限",
            "允许存储空间权限",
            "允许存储空间权限",
            "允许存储空间权限",
            "允许存储空间权限",
            "允许存储空间权限",
            "允许存储空间权限",
            "允许存储空间权限",
            "允许存储空间权限",
            "允许联系人权限",
            "允许联系人权限",
    };

    /**
     * Row explanation for each type code, read by onBindViewHolder with the same index as titles.
     */
    private String[] descs = new String[]{
            "小睡眠请求获取存储空间权限用于下载保存以及缓存音频内容，以保障用户正常播放的体验。",
            "该功能需要调用相机权限，分析毛细血管变化",
            "该功能需要调用录音权限，分析环境噪音特征",
            "该功能需要调用录音权限，分析你的睡眠质量",
            "该功能需要调用相机权限，更新你的个人头像",
            "该功能需要调用存储权限, 用于保存并分析环境噪音",
            "该功能需要调用存储权限, 用于保存梦话和呼噜声",
            "该功能需要调用存储权限, 用于读取图片设置头像",
            "该功能需要调用存储权限, 用于读取并分享错误日志",
            "该功能需要调用存储权限, 用于读取播放梦话和呼噜声",
            "该功能需要调用存储权限, 用于保存并分享图片",
            "该功能需要调用存储权限, 用于保护支付信息安全",
            "该功能需要调用存储权限, 用于保护帐号信息安全",
            "该功能需要调用联系人权限, 为vivo联运帐号或购买需要",
            "该功能需要调用联系人权限, 为oppo联运帐号或购买需要"
    };

    /**
     * Runtime permission checked and requested for each type code. Several codes share one
     * permission, so granting storage for one row marks every storage row as done on the next
     * bind.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS
    };

    private RxPermissions rxPermissions;
    /**
     * Read from shared preferences in onCreate to choose between the dark and light theme.
     */
    private boolean darkMode = false;
    IconTextView iconClose;
    RecyclerView rvPermission;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    /**
     * Current downward offset of the card in pixels. At 0 the card sits in its normal position,
     * and at the card's height it is pushed fully below that position.
     */
    private int margin = 0;
    /**
     * Type codes in intent order, one row each. Duplicates are kept, so the same type can appear
     * on two rows.
     */
    private List<Integer> permissionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // setTheme runs before setContentView so that the inflated layout picks up the transparent
        // dark or light theme.
        if (darkMode) {
            setTheme(R.style.FenroRenThemeDark_Transparent);
        } else {
            setTheme(R.style.FenroRenThemeLight_Transparent);
        }
        setContentView(R.layout.layout_uses_permission_request);

        getWindow().setBackgroundDrawable(new ColorDrawable(0));//去除背景
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//全屏
        // Until this bind runs, iconClose, rvPermission and mRoundCornerRelativeLayout are null.
        // setMargin and both animators read mRoundCornerRelativeLayout.
        ButterKnife.bind(this);
    }

    @Override
    protected void handler(int msg) {
        // Animates margin from the card height down to 0 over 300 ms. For example, a height of 600
        // gives bottomMargin -600 at the start and 0 at the end, which moves the card up into
        // place.
        mObjectAnimator = ObjectAnimator.ofInt(this, "margin", mRoundCornerRelativeLayout.getHeight(), 0);
        mObjectAnimator.setDuration(300);
        mObjectAnimator.start();
        mRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);

        // A single code under "permissionType" comes first. The default of -1 marks it absent, and
        // any negative value is skipped.
        int permissionType = getIntent().getIntExtra("permissionType", -1);
        // Codes under "permissionTypes" follow in array order. For example, permissionType 2 with
        // permissionTypes {0, 2} gives the rows [2, 0, 2].
        int[] permissionTypeArray = getIntent().getIntArrayExtra("permissionTypes");
        if (permissionType >= 0) {
            permissionList.add(permissionType);
        }
        if (permissionTypeArray != null) {
            for (int typeTemp : permissionTypeArray) {
                permissionList.add(typeTemp);
            }
        }

        // With no codes there is nothing to ask for, so the dialog closes without setting a
        // result.
        if (ListUtils.isEmpty(permissionList)) {
            finish();
            return;
        }

        adapter = new MyAdapter();
        rvPermission.setAdapter(adapter);
        rvPermission.setLayoutManager(new LinearLayoutManager(this));

        // If every listed permission is already granted, requestSuccess runs without sliding the
        // card up. Otherwise handle(1, 200) goes to the base class, and the handler override above
        // is where the card slides in.
        if (!onlyCheckPermission()) {
            handle(1, 200);
        } else {
            requestSuccess();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When everything is granted, checkPermission itself starts the success path. Otherwise
        // the rows are rebound so that any permission granted in the meantime shows its completion
        // image.
        if (checkPermission()) {

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when every listed permission is granted, and also for an empty list. Unlike
     * checkPermission, it has no side effect.
     */
    private boolean onlyCheckPermission() {
        for (int i : permissionList) {
            if (!rxPermissions.isGranted(permissions[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the same test as onlyCheckPermission, but on success it also starts requestSuccess, so
     * callers must expect the activity to close.
     */
    private boolean checkPermission() {
        for (int i : permissionList) {
            if (!rxPermissions.isGranted(permissions[i])) {
                return false;
            }
        }
        requestSuccess();
        return true;
    }


    @Override
    protected void setListener() {

    }

    private ObjectAnimator mDownObjectAnimator;

    @Override
    public void onBackPressed() {
        requestFail();
    }

    /**
     * Cancels both animators so only one drives margin at a time. It then slides the card from 0
     * down to its height over 300 ms and finishes with RESULT_OK when that ends.
     */
    private void requestSuccess() {
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
        }

        // On Android, cancelling an animator also calls its onAnimationEnd. An earlier down
        // animator therefore runs its own setResult and finish here, before the new one starts.
        if (mDownObjectAnimator != null) {
            mDownObjectAnimator.cancel();
        }

        mDownObjectAnimator = ObjectAnimator.ofInt(this, "margin", 0, mRoundCornerRelativeLayout.getHeight());
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The result is set only here, when the slide-down ends, so the caller gets
                // RESULT_OK as the dialog closes.
                setResult(RESULT_OK);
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

    /**
     * Runs the same slide-down as requestSuccess and is reached from Back and the close icon, but
     * it ends with RESULT_CANCELED.
     */
    private void requestFail() {
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
        }

        if (mDownObjectAnimator != null) {
            mDownObjectAnimator.cancel();
        }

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

    /**
     * 点击关闭页面.
     */
    public void onViewClickedClose() {
        requestFail();
    }

    /**
     * ObjectAnimator reaches the "margin" property by name through this getter and setMargin, so
     * renaming either one stops the animation from working.
     */
    public int getMargin() {
        return margin;
    }

    /**
     * Maps margin to a negative bottom margin: setMargin(250) sets bottomMargin to -250. The
     * card's layout params are cast to RelativeLayout.LayoutParams, so its parent must be a
     * RelativeLayout.
     */
    public void setMargin(int margin) {
        this.margin = margin;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
        layoutParams.bottomMargin = -margin;
        mRoundCornerRelativeLayout.setLayoutParams(layoutParams);
    }


    private MyAdapter adapter;

    @Override
    protected void onDestroy() {
        // Cancelling the animators here stops them from calling setMargin after the activity is
        // destroyed.
        super.onDestroy();
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
        }

        if (mDownObjectAnimator != null) {
            mDownObjectAnimator.cancel();
        }
    }

    /**
     * Binds one row for each entry in permissionList, reading the shared arrays through each row's
     * type code.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(PermissionRequestDialogActivity.this).inflate(R.layout.item_permission_request, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int i) {
            holder.tvTitle.setText(titles[permissionList.get(i)]);
            holder.tvDesc.setText(descs[permissionList.get(i)]);
            // A granted row hides the grant button and shows the completion image, and an
            // ungranted row does the opposite, so each rebind reflects the current permission
            // state.
            if (rxPermissions.isGranted(permissions[permissionList.get(i)])) {
                holder.tvGoGrant.setVisibility(View.GONE);
                holder.mImageView.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoGrant.setVisibility(View.VISIBLE);
                holder.mImageView.setVisibility(View.GONE);
            }

            // The rationale flag is read before the request. It is false if the permission was
            // never asked, and true after an earlier plain denial.
            holder.tvGoGrant.setOnClickListener(v -> rxPermissions.shouldShowRequestPermissionRationale(PermissionRequestDialogActivity.this, permissions[permissionList.get(i)])
                    .subscribe(shouldShowRequestPermissionRationale -> {
                        RxPermissions rxPermissions1 = new RxPermissions(PermissionRequestDialogActivity.this);
                        // A fresh RxPermissions instance requests this row's permission and emits
                        // one result for it.
                        rxPermissions1.requestEach(permissions[permissionList.get(i)]).subscribe(permission -> {
                            // On a grant, only the button is hidden here. The completion image
                            // appears the next time the row is bound, for example by onResume.
                            if (permission.granted) {
                                holder.tvGoGrant.setVisibility(View.GONE);
                                //TODO 如果能有一个转圈圈的效果那就好了。
                            } else if (permission.shouldShowRequestPermissionRationale || shouldShowRequestPermissionRationale) {
                                // 仍可再次弹出系统授权框，不跳转设置页
                            } else {
                                // This runs when the flag is false both before and after a denial,
                                // because the system will not show its dialog again. For example,
                                // a first denial gives false before and true after, and falls into
                                // the empty branch above instead.
                                Utils.jumpAppInfo(PermissionRequestDialogActivity.this);
                            }
                        });
                    }));
        }

        @Override
        public int getItemCount() {
            // The row count equals the number of requested codes, duplicates included.
            return permissionList.size();
        }

        /**
         * Holds the views of one row. ButterKnife.bind in the constructor fills the four fields
         * through the holder binder, so they are null until then.
         */
        public class MyHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvDesc;
            ImageView mImageView;
            RoundCornerRelativeLayout tvGoGrant;

            public MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}

/*
 * Shows a shareable sleep report built from an ExtraReportShare passed in the launching Intent,
 * and lets the user save it as an image or send it to a share target. start puts the data under
 * EXTRA_PARAM, onCreate reads it back, and initView copies it into the views that the view binder
 * has attached. Each save or share tap first checks storage permission. It then snapshots
 * mReportView once into mReportViewBitmap and writes that bitmap to a file that later taps reuse.
 * onDestroy recycles the snapshot and drops the file references.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.TimeUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.ExtraReportShare;
import com.ixlanex.brainmusic.utils.ViewUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class ReportShareActivity extends BaseHandlerActivity {

    private static final String EXTRA_PARAM = "params";
    /**
     * Only onError reacts, by showing a toast; start, result and cancel are ignored.
     */
    private UMShareListener mUmShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Utils.showToast(ReportShareActivity.this, "未安装相关应用");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    /**
     * The view fields below are package-private because the view binder assigns and clears them
     * directly.
     */
    View mValueContainer;
    TextView mTvSleepStartTime;
    TextView mTvWakeUp;
    TextView mTvSleepDur;
    ImageView imgUserIcon;
    TextView mTvName;
    TextView mTVScore;
    ViewGroup mContainerStar;
    TextView mTvTfVal;
    TextView mTvFzVal;
    TextView mTvHyqVal;
    ViewGroup mCatContainer;
    View shareSaveImg;
    View shareWx;
    View shareWxpyq;
    View shareWeibo;
    View shareMore;
    View mReportView;
    private ExtraReportShare mReportShare;
    /**
     * One listener serves all five share views; the view id chooses between saving to the gallery
     * and one of the share paths.
     */
    private View.OnClickListener mShareListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Without WRITE_EXTERNAL_STORAGE no snapshot or file is made; the permission dialog is
            // started with request code 1 and the tap ends there.
            if (!checkSdPermission()) {
                startActivityForResult(new Intent(ReportShareActivity.this, PermissionRequestDialogActivity.class).putExtra("permissionType", 10), 1);
                return;
            }
            // The snapshot is taken before branching because both saving and sharing write
            // mReportViewBitmap.
            cacheBitmap();
            if (R.id.share_save_img == v.getId()) {
                // The saved file is written once per activity instance; a second save tap skips
                // writing and only repeats the success toast.
                if (mSavePicFile == null) {
                    String fName = StressConfig.getScreenShotName();
                    mSavePicFile = new File(fName);
                    Utils.savePic(mReportViewBitmap, mSavePicFile);
                    // The media-scanner broadcast makes the new file visible to gallery apps.
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(fName))));
                }
                Utils.showToast(ReportShareActivity.this, "保存成功");
            } else {
                // Sharing keeps its own file, separate from the saved one and also written only
                // once, so neither path depends on the other having run.
                if (mSharePicFile == null) {
                    String fName = StressConfig.getScreenShotName();
                    mSharePicFile = new File(fName);
                    Utils.savePic(mReportViewBitmap, mSharePicFile);
                }
                String path = mSharePicFile.getPath();
                switch (v.getId()) {
                    case R.id.share_wxfriends:
                        showLocalImage(SHARE_MEDIA.WEIXIN, path, mUmShareListener);
                        break;
                    case R.id.share_wxpyq:
                        showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, path, mUmShareListener);
                        break;
                    case R.id.share_weibo:
                        showLocalImage(SHARE_MEDIA.SINA, path, mUmShareListener);
                        break;
                    case R.id.share_more:
                        // The authority must match a FileProvider declared in the manifest; the
                        // content URI lets the receiving app read a file it could not open by
                        // path.
                        Uri imageUri = FileProvider.getUriForFile(ReportShareActivity.this, "com.ixlanex.brainmusic.TTFileProvider", mSharePicFile);
                        Utils.shareBySystemOfImg(ReportShareActivity.this, imageUri);
                        break;
                }
            }
        }
    };
    private File mSharePicFile;
    private File mSavePicFile;
    private Bitmap mReportViewBitmap;

    /**
     * The bitmap belongs to mReportView's drawing cache, so it is recycled and the cache is turned
     * off together, and only if it has not been recycled already.
     */
    @Override
    protected void onDestroy() {
        if (mReportViewBitmap != null) {
            if (!mReportViewBitmap.isRecycled()) {
                mReportViewBitmap.recycle();
                mReportView.setDrawingCacheEnabled(false);
            }
        }
        mSavePicFile = null;
        mSharePicFile = null;
        super.onDestroy();
    }

    private boolean checkSdPermission() {
        RxPermissions rxPermissions = new RxPermissions(ReportShareActivity.this);
        return rxPermissions
                .isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The snapshot is built at most once; later calls return early and reuse the first bitmap, so
     * any later change to mReportView is not captured.
     */
    private void cacheBitmap() {
        if (mReportViewBitmap != null) return;
        mReportView.setDrawingCacheEnabled(true);
        mReportView.buildDrawingCache();
        mReportViewBitmap = mReportView.getDrawingCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads every displayed value from mReportShare, so the Serializable extra under
        // EXTRA_PARAM must be present.
        mReportShare = (ExtraReportShare) getIntent().getSerializableExtra(EXTRA_PARAM);
        setContentView(R.layout.activity_sleep_report_share);
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        // setTranslucent with alpha 0 lets the report draw under a fully clear status bar.
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        Glide.with(this)
                .load(mReportShare.getImgHead())
                .apply(new RequestOptions().transform(new GlideCircleTransform(this)))
                .into(imgUserIcon);
        mTvName.setText(mReportShare.getUname());
        // When getImage() is 0, the cat picture and the three risk values are hidden and left
        // unbound. Otherwise isEgg is passed as 1 or 0 together with its description.
        if (mReportShare.getImage() == 0) {
            mCatContainer.setVisibility(View.GONE);
            mValueContainer.setVisibility(View.GONE);
        } else {
            ViewUtils.bindCarShareCatImage(mCatContainer, mReportShare.getImage(),
                    mReportShare.isEgg() ? 1 : 0, mReportShare.getEggDesc());
            ViewUtils.bindRiskView(getResources(), mTvTfVal, mReportShare.getTfPerc());
            ViewUtils.bindRiskView(getResources(), mTvFzVal, mReportShare.getFzPerc());
            ViewUtils.bindRiskView(getResources(), mTvHyqVal, mReportShare.getHyqPerc());
        }
        // The score is shown as plain decimal text, so 87 becomes "87"; the stars and the three
        // sleep values are filled whether or not the image is 0.
        mTVScore.setText(Integer.toString(mReportShare.getScore()));
        ViewUtils.bindStarView(mContainerStar, mReportShare.getStarCount());
        mTvSleepStartTime.setText(TimeUtils.format(mReportShare.getSleepTime()));
        mTvWakeUp.setText(TimeUtils.format(mReportShare.getSleepWakeUpTime()));
        mTvSleepDur.setText(TimeUtils.millis2FitTimeSpan(mReportShare.getSleepDurMs(), 3));
    }

    public void onClickClose() {
        finish();
    }

    /**
     * The override applies the fade-out transition to every close, including the one from
     * onClickClose.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_fade_out);
    }

    @Override
    protected void setListener() {
        shareSaveImg.setOnClickListener(mShareListener);
        shareWx.setOnClickListener(mShareListener);
        shareWxpyq.setOnClickListener(mShareListener);
        shareWeibo.setOnClickListener(mShareListener);
        shareMore.setOnClickListener(mShareListener);
    }

    /**
     * Puts data under the same EXTRA_PARAM key that onCreate reads; ExtraReportShare travels as a
     * Serializable extra.
     */
    public static void start(Context ctx, ExtraReportShare data) {
        Intent start = new Intent(ctx, ReportShareActivity.class);
        start.putExtra(EXTRA_PARAM, data);
        ctx.startActivity(start);
    }
}

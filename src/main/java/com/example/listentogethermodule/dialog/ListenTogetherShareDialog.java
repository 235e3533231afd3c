/*
 * Shows a themed share card for a listen-together report and lets the user save or share a picture
 * of it. setArguments parses the JSON argument into reportResult, and initView reads it to fill in
 * the names, avatars, minute and song counts and dark or light styling, so the arguments must be
 * set before the view is built. initView also builds a horizontal row of share targets. Every
 * share path takes the drawing cache of the content layout as a bitmap and writes it to a PNG with
 * savePic. The file then goes to the gallery, to a SHARE_MEDIA platform through ShareAction, or to
 * the system ACTION_SEND chooser through a FileProvider URI.
 */
package com.example.listentogethermodule.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.fenroren.commonlib.ui.PermissionRequestDialogActivity;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.GlideCircleBorderTransform;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.NumView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.example.listentogethermodule.R;
import com.example.listentogethermodule.adapter.ShareItemAdapter;
import com.example.listentogethermodule.model.ReportResult;
import com.example.listentogethermodule.model.ShareModel;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListenTogetherShareDialog extends CoBaseDialog {
    private RoundCornerRelativeLayout mCancelRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mSureRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mContentRoundCornerRelativeLayout;
    private TextView mFlagTextView;
    private TextView mUserNameTextView;
    private TextView mFriendNameTextView;
    private TextView mMoreTextView;
    private TextView mCancelTextView;
    private ImageView mUserImageView;
    private ImageView mFriendImageView;
    private ImageView mDashLineImageView;
    private ImageView mLogoImageView;
    private ImageView mQRImageView;
    private NumView minuteNumView;
    private NumView songNumView;
    private View mBgView;
    private RecyclerView shareRecyclerView;
    private ShareItemAdapter shareItemAdapter;

    /**
     * Stays null when no arguments or an empty JSON string arrive, and initView dereferences it
     * without a check.
     */
    private ReportResult reportResult;

    /**
     * Bundle key under which the caller puts the ReportResult as a JSON string.
     */
    public static final String ARG_JSON = "arg.json";

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // With no bundle, reportResult keeps whatever value it already had.
        if (args == null) {
            return;
        }
        String json = args.getString(ARG_JSON);
        // A missing or empty string skips parsing instead of handing JsonConvert nothing to read.
        if (!TextUtils.isEmpty(json)) {
            reportResult = JsonConvert.parseJson(json, ReportResult.class);
        }
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_listen_together_share;
    }

    @Override
    protected void initView() {
        // Read once here and reused for every colour, alpha and background choice below, so a
        // theme change while the dialog is open is not picked up.
        boolean darkMode = DarkThemeUtils.isDark();
        mFlagTextView = (TextView) bindID(R.id.tv_flag);
        mUserNameTextView = (TextView) bindID(R.id.tv_user_name);
        mFriendNameTextView = (TextView) bindID(R.id.tv_friend_name);
        mCancelTextView = (TextView) bindID(R.id.tv_cancel);
        mCancelRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_cancel);
        mSureRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_more);
        mMoreTextView = (TextView) bindID(R.id.tv_more);

        mUserImageView = (ImageView) bindID(R.id.iv_user);
        mFriendImageView = (ImageView) bindID(R.id.iv_friend);
        mDashLineImageView = (ImageView) bindID(R.id.iv_dash_line);
        mLogoImageView = (ImageView) bindID(R.id.iv_logo);
        mQRImageView = (ImageView) bindID(R.id.iv_qr_code);
        minuteNumView = (NumView) bindID(R.id.nv);
        songNumView = (NumView) bindID(R.id.nv_song);
        shareRecyclerView = (RecyclerView) bindID(R.id.rv_share);
        mContentRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_content);

        mFlagTextView.setText("&");
        // The user-name view gets the to-inviter name and the friend view gets the inviter name,
        // and the avatars below follow the same pairing.
        mUserNameTextView.setText(reportResult.getToInviterName());
        mFriendNameTextView.setText(reportResult.getInviterName());

        // An empty avatar URL falls back to the default_avatar resource, and both avatars are
        // cropped to a circle with a 2dp border.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(reportResult.getToInviterAvatar()) ? R.mipmap.default_avatar : reportResult.getToInviterAvatar())
                .apply(new RequestOptions().transform(new GlideCircleBorderTransform(ConverUtils.dp2px(2), Color.parseColor("#66FFFFFF"))))
                .into(mUserImageView);
        Glide.with(getContext())
                .load(TextUtils.isEmpty(reportResult.getInviterAvatar()) ? R.mipmap.default_avatar : reportResult.getInviterAvatar())
                .apply(new RequestOptions().transform(new GlideCircleBorderTransform(ConverUtils.dp2px(2), Color.parseColor("#66FFFFFF"))))
                .into(mFriendImageView);

        mBgView = bindID(R.id.rl_bg);
        mBgView.setBackgroundResource(darkMode ? R.mipmap.ic_card_bg_a_dark : R.mipmap.ic_card_bg_a_light);

        // setNum is posted to the view's queue, so it runs after initView returns, by which time
        // the text size and colour set below are already in place.
        minuteNumView.post(() -> {
            minuteNumView.setNum(reportResult.getMinute());
        });
        minuteNumView.setTextSize(30f);
        minuteNumView.setTextColor(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731"));

        mDashLineImageView.setBackgroundResource(darkMode ? R.mipmap.ic_dash_line_dark : R.mipmap.ic_dash_line_light);

        songNumView.post(() -> {
            songNumView.setNum(reportResult.getSongNum());
        });
        songNumView.setTextSize(30f);
        songNumView.setTextColor(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731"));

        mCancelTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#161731"));
        mMoreTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#161731"));

        mLogoImageView.setAlpha(darkMode ? 0.4f : 1f);
        mQRImageView.setAlpha(darkMode ? 0.6f : 1f);

        // The adapter's items come from initShareModels, and the type each item reports on click
        // is the code it was given there.
        shareItemAdapter = new ShareItemAdapter(getContext(), initShareModels());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecyclerView.setLayoutManager(linearLayoutManager);
        shareRecyclerView.setAdapter(shareItemAdapter);
        shareItemAdapter.setOnItemClickLister((type) -> {
            // The statistics event is logged on every click before the switch, so a type code that
            // matches no case is still counted.
            buriedPoint(getContext(), "together_music", "share_card", "分享卡片");
            // These cases must match the setType values in initShareModels: the first saves to the
            // gallery and the others pass a SHARE_MEDIA target to share.
            switch (type) {
                case 9011:
                    savePic2Local();
                    break;
                case 9012:
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case 9013:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case 9014:
                    share(SHARE_MEDIA.QQ);
                    break;
                case 9015:
                    share(SHARE_MEDIA.SINA);
                    break;
            }
        });
        // The spacing passed is the screen width left after 280dp, divided by 4. For example, a
        // 1080px-wide screen at density 3 gives (1080 - 840) / 4 = 60px.
        shareRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5, 0, (ScreenUtils.getScreenWidth() - ConverUtils.dp2px(280)) / 4f));
    }

    /**
     * Does nothing when the dialog has no context. Otherwise it logs one event with a single
     * key/value pair through the application context.
     */
    private void buriedPoint(Context context, String eventID, String param, String paramValue) {
        if (context == null)
            return;
        UMFactory.staticsEventBuilder(context.getApplicationContext(), eventID)
                .append(param, paramValue)
                .commit();
    }

    /**
     * 保存到本地相册
     */
    private void savePic2Local() {
        // Writing to the public DCIM folder happens only if the storage permission is already
        // granted. Otherwise a permission screen opens and the user has to tap save again
        // afterwards.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The cache is enabled and built first so that getDrawingCache returns a bitmap of the
            // card as it is drawn now.
            mContentRoundCornerRelativeLayout.setDrawingCacheEnabled(true);
            mContentRoundCornerRelativeLayout.buildDrawingCache();
            Bitmap bitmap = mContentRoundCornerRelativeLayout.getDrawingCache();
            // Each save gets a new name from the current time in milliseconds, under a FenroRen
            // folder in DCIM that savePic creates if needed.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/FenroRen/", System.currentTimeMillis() + ".png");
            savePic(bitmap, file);
            bitmap.recycle();
            mContentRoundCornerRelativeLayout.setDrawingCacheEnabled(false);
            // The scan broadcast makes the new file show up in gallery apps without waiting for a
            // full media scan.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showSuccessToast(getContext(), "图片已保存至:" + file.getPath());
        } else {
            int[] permissions = new int[]{10};
            startActivity(new Intent(getContext(), PermissionRequestDialogActivity.class).putExtra("permissionTypes", permissions));
        }
    }

    /**
     * The guard skips sharing if the content view was never bound. No permission check is made
     * here, because the file goes to the app's own external files directory.
     */
    private void share(SHARE_MEDIA share_media) {
        if (null != mContentRoundCornerRelativeLayout) {
            mContentRoundCornerRelativeLayout.setDrawingCacheEnabled(true);
            mContentRoundCornerRelativeLayout.buildDrawingCache();
            Bitmap bitmap = mContentRoundCornerRelativeLayout.getDrawingCache();
            String imagePath = getScreenShotName();
            File file = new File(imagePath);
            savePic(bitmap, file);
            bitmap.recycle();
            mContentRoundCornerRelativeLayout.setDrawingCacheEnabled(false);
            // A null callback means the share result is not reported back to the dialog.
            showLocalImage(share_media, imagePath, null);
        }
    }

    @Override
    protected void setListener() {
        mCancelRoundCornerRelativeLayout.setOnClickListener((v -> {
            dismiss();
        }));
        // The same snapshot steps as share, but the file is handed to the system chooser as a
        // content URI.
        mSureRoundCornerRelativeLayout.setOnClickListener((v -> {

            mContentRoundCornerRelativeLayout.setDrawingCacheEnabled(true);
            mContentRoundCornerRelativeLayout.buildDrawingCache();

            Bitmap bitmap = mContentRoundCornerRelativeLayout.getDrawingCache();

            File imageFile = new File(getScreenShotName());

            savePic(bitmap, imageFile);
            bitmap.recycle();
            mContentRoundCornerRelativeLayout.setDrawingCacheEnabled(false);

            // FileProvider throws IllegalArgumentException if this authority has no provider
            // configured that covers the app's external pictures directory.
            Uri shareImgUri = FileProvider.getUriForFile(getContext(), "com.ixlanex.brainmusic.TTFileProvider", imageFile);
            shareBySystemOfImg(getActivity(), shareImgUri);

        }));
    }

    private void shareBySystemOfImg(Activity context, Uri uri) {
        // The chooser lists every app that accepts an image through ACTION_SEND with EXTRA_STREAM.
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("image/*");
        it.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(it, "分享"));
    }

    /**
     * A new path is built on each call from the current time, so two calls in the same millisecond
     * give the same file and savePic overwrites it.
     */
    public String getScreenShotName() {
        return getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".png";
    }

    /**
     * A null file returns without writing, and a missing parent folder is created first. PNG is
     * lossless, so the quality value 100 has no effect. A write failure is printed and not passed
     * back, so callers go on as if the file exists.
     */
    public void savePic(Bitmap b, File file) {
        if (file == null) {
            return;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same local file is used as both the image and its thumbnail. umShareListener may be
     * null, as share passes it.
     */
    public void showLocalImage(SHARE_MEDIA media, String path, UMShareListener umShareListener) {
        UMImage image = new UMImage(getContext(), new File(path));
        UMImage thumb = new UMImage(getContext(), new File(path));
        image.setThumb(thumb);
        new ShareAction(getActivity()).setPlatform(media)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * The list order is the order of the row on screen. Only the save icon changes with dark mode,
     * and the type codes here are the ones the click switch in initView expects.
     */
    private List<ShareModel> initShareModels() {
        boolean darkMode = DarkThemeUtils.isDark();

        List<ShareModel> shareModelList = new ArrayList<>();
        ShareModel local = new ShareModel();
        local.setImg(darkMode ? R.mipmap.ic_share_save_dark : R.mipmap.ic_share_save_light);
        local.setName("保存图片");
        local.setType(9011);
        shareModelList.add(local);
        ShareModel pengyouquanShareModel = new ShareModel();
        pengyouquanShareModel.setImg(R.mipmap.ic_lst_share_wx);
        pengyouquanShareModel.setName("微信好友");
        pengyouquanShareModel.setType(9012);
        shareModelList.add(pengyouquanShareModel);

        ShareModel weChatShareModel = new ShareModel();
        weChatShareModel.setImg(R.mipmap.ic_lst_share_wx_friends);
        weChatShareModel.setName("朋友圈");
        weChatShareModel.setType(9013);
        shareModelList.add(weChatShareModel);


        ShareModel qqShareModel = new ShareModel();
        qqShareModel.setImg(R.mipmap.ic_lst_share_qq);
        qqShareModel.setType(9014);
        qqShareModel.setName("QQ好友");
        shareModelList.add(qqShareModel);

        ShareModel sinaShareModel = new ShareModel();
        sinaShareModel.setImg(R.mipmap.ic_lst_share_weibo);
        sinaShareModel.setName("微博");
        sinaShareModel.setType(9015);
        shareModelList.add(sinaShareModel);

        return shareModelList;
    }
}

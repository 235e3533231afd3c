/*
 * Shows a share card with the star's round avatar, a title and a QR code of the share link, then
 * shares a picture of that card. setArguments must run before the view is built, since initView
 * reads the stored avatar URL, link and title. A platform tap renders the card layout to a bitmap,
 * writes it as a JPEG in the app's external pictures folder and passes that file to the social
 * share SDK for the chosen platform. Tapping outside does not close it.
 */
package com.fenroren.idolsleep.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.idolsleep.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareIdolPicDialog extends CoBaseDialog {

    public static final String STAR_AVATAR = "STAR_AVATAR";
    public static final String SHARE_LINK2 = "SHARE_LINK2";
    public static final String SHARE_TITLE = "SHARE_TITLE";

    private TextView mIdolNameTextView;
    private ImageView mImageView;
    private Bitmap bm;
    private RelativeLayout mShareRoundCornerRelativeLayout;
    private ImageView imgShareQrcode2;
    private String savePath;
    private String star_avatar;
    private String share_link2;
    private String share_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowAnimations(R.style.loading_idol_dialog_animation);
        setLayoutGravity(13);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        star_avatar = args.getString(STAR_AVATAR, "");
        share_link2 = args.getString(SHARE_LINK2, "");
        share_title = args.getString(SHARE_TITLE, "");
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_share_idol_card;
    }

    @Override
    protected void initView() {
        mImageView = bindID(R.id.img_star_avatar_share2);
        mShareRoundCornerRelativeLayout = bindID(R.id.layout_share_view_2);
        imgShareQrcode2 = bindID(R.id.img_share_qrcode_2);
        mIdolNameTextView = bindID(R.id.tv_star_name_share_2);
        Glide.with(this)
                .load(star_avatar)
                .apply(new RequestOptions().transform(new GlideCircleTransform(getContext())))
                .into(mImageView);
        // The QR code is drawn at 400 by 400 pixels and encodes only the share link.
        Bitmap bitmap = CodeUtils.createImage(share_link2, 400, 400, null);
        imgShareQrcode2.setImageBitmap(bitmap);
        mIdolNameTextView.setText(share_title);
    }

    @Override
    protected void setListener() {
        bindID(R.id.img_collect_share_close_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        bindID(R.id.layout_shareWechat_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        bindID(R.id.layout_shareWechatMoment_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        bindID(R.id.layout_shareQQ_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
            }
        });
        bindID(R.id.layout_shareQzone_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QZONE);
            }
        });
        bindID(R.id.layout_shareWeibo_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * The steps must run in this order: enable and build the drawing cache, read the bitmap, save
     * it, then disable the cache; the file is written before sharing because the SDK is given a
     * path, not the bitmap.
     */
    private void share(SHARE_MEDIA platform) {
        // Returns when initView has not bound the card yet, so a share before the view exists does
        // nothing.
        if (mShareRoundCornerRelativeLayout == null) {
            return;
        }
        //设置可以绘制缓存
        mShareRoundCornerRelativeLayout.setDrawingCacheEnabled(true);
        //创建可以绘制缓存的Drawing
        mShareRoundCornerRelativeLayout.buildDrawingCache();
        bm = mShareRoundCornerRelativeLayout.getDrawingCache();
        //生成图片的地址
        savePath = getScreenShotName();
        //保存的文件
        savePic(bm, new File(savePath));
        //释放Bitmap
        bm.recycle();
        //设置不可以绘制缓存
        mShareRoundCornerRelativeLayout.setDrawingCacheEnabled(false);
        showLocalImage(platform, savePath, null);
    }

    /**
     * Uses the same file for the image and its thumbnail; share passes a null listener, so no
     * share result is reported back here.
     */
    public void showLocalImage(SHARE_MEDIA media, String picPath, UMShareListener shareListener) {
        UMImage image = new UMImage(getContext(), new File(picPath));//本地文件
        UMImage thumbImage = new UMImage(getContext(), new File(picPath));
        image.setThumb(thumbImage);
        new ShareAction(getActivity()).setPlatform(media)//传入平台
                .withMedia(image)//图片分享
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * Names each file by the current time in milliseconds, as in <pictures dir>/<millis>.jpg, so
     * repeated shares write new files instead of overwriting one.
     */
    public String getScreenShotName() {
        String filePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        return filePath;
    }

    /**
     * Creates the parent folders when missing and writes the bitmap as JPEG at quality 100; a
     * write failure is only printed, and share still goes on to send the path.
     */
    public void savePic(Bitmap bitmap, File file) {
        if (file == null) {
            return;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

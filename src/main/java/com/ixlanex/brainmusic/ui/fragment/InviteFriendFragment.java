/*
 * Builds an invite card with a background chosen by type, the user's avatar and name, a themed
 * logo, and a QR code for an invite link fetched from the server. The card can also be written out
 * as an image. setArguments captures type. initView finds and themes the views, starts the invite
 * request, and centers the content area at 300dp wide. When the request succeeds, the link is
 * drawn as a 138dp QR bitmap. Through OprCallBack, savePic renders the share area to a file and
 * scaleView scales the content. A scale requested before the views exist is kept in rate and
 * applied in initView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.ClipRoundCornerView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.InviteApi;
import com.ixlanex.brainmusic.coInterface.OprCallBack;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.user.InviteUrl;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class InviteFriendFragment extends BaseFragment implements OprCallBack {

    private ImageView mInviteBg;
    private ImageView mAvatar;
    private TextView mUserName;
    private ImageView mQRCodeImageView;
    private ImageView mLogoImageView;
    private RelativeLayout mContentRelativeLayout;
    private RelativeLayout mShareContentRelativeLayout;
    private ClipRoundCornerView clipRoundCornerView;
    private int type;
    /**
     * Holds a scale that scaleView received before initView ran. 1 means unscaled.
     */
    private float rate=1f;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // With null arguments, type stays 0, which getInviteStyleImg turns into style 1.
        if(args==null){
            return;
        }
        type=args.getInt("type");
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.fragment_invite_friend;
    }

    @Override
    protected void initView(View view) {
        mInviteBg = view.findViewById(R.id.iv_bg);
        mAvatar = view.findViewById(R.id.iv_avatar);
        mUserName = view.findViewById(R.id.tv_user_name);
        mQRCodeImageView = view.findViewById(R.id.iv_qrcode);
        mLogoImageView = view.findViewById(R.id.iv_logo);
        mContentRelativeLayout = view.findViewById(R.id.rl_content);
        mShareContentRelativeLayout = view.findViewById(R.id.rl_share_content);
        clipRoundCornerView = view.findViewById(R.id.crcv);

        mInviteBg.setBackgroundResource(getInviteStyleImg(type));

        ImgUtils.loadCircle(getContext(), mAvatar, UserInfoRepository.instance().avatar());

        clipRoundCornerView.setCornerRadius(16);
        clipRoundCornerView.setDrawColor(Color.parseColor(isDark()?"#0F0E11":"#232329"));

        mQRCodeImageView.setAlpha(isDark()?0.8f:1);

        mUserName.setText(UserInfoRepository.instance().name());

        mLogoImageView.setImageResource(isDark()?R.mipmap.ic_inivte_logo_dark:R.mipmap.ic_inivte_logo_light);

        // The request is asynchronous, so the QR code shows up only after a successful response.
        // An error, or cached data, leaves the QR image empty.
        createInviteUrl(type);

        // Example: on a 1080px screen at density 3, dp2px(300) is 900, so each side gets a 90px
        // margin. A screen narrower than 300dp gives negative margins.
        int margin=(ScreenUtils.getScreenWidth()-ConverUtils.dp2px(300))/2;
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)mContentRelativeLayout.getLayoutParams();
        params.leftMargin=margin;
        params.rightMargin=margin;
        mContentRelativeLayout.setLayoutParams(params);

        // A stored rate is applied only when it shrinks the content. A rate of 1 or more saved
        // before the views existed has no effect here.
        if(rate<1f){
            mContentRelativeLayout.setScaleX(rate);
            mContentRelativeLayout.setScaleY(rate);
        }
    }

    private void createInviteUrl(int type) {
        CoHttp.api(InviteApi.class).createInvite(type).call(this, new CoCallBack<InviteUrl>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCache(InviteUrl data) {

            }

            @Override
            public void onSuccess(InviteUrl data) {
                Bitmap qrcodeBitmap = CodeUtils.createImage(data.getSharer_url(),
                        ConverUtils.dp2px(138),ConverUtils.dp2px(138), null);
                mQRCodeImageView.setImageBitmap(qrcodeBitmap);
            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes the share area to a file through the view's drawing cache and returns its path.
     * Returns "" if the views were never created or the file could not be written.
     */
    @Override
    public String savePic(boolean isSaveToLocal) {
        if(mShareContentRelativeLayout==null){
            return "";
        }
        // Turning on the drawing cache gives a bitmap of the share area exactly as it is currently
        // laid out.
        mShareContentRelativeLayout.setDrawingCacheEnabled(true);
        mShareContentRelativeLayout.buildDrawingCache();
        Bitmap bmp = mShareContentRelativeLayout.getDrawingCache();
        String imageFileName=null;
        if(isSaveToLocal){
            imageFileName=getLocalScreenShotName();
        } else {
            imageFileName=getScreenShotName();
        }
        File screenShotFile=new File(imageFileName);
        // The file is written before the bitmap is recycled and the cache is switched off.
        savePic(bmp,screenShotFile);

        bmp.recycle();
        mShareContentRelativeLayout.setDrawingCacheEnabled(false);
        // When writing fails, the helper deletes the file, so this check turns any write failure
        // into "".
        if(!screenShotFile.exists()){
            return "";
        }

        // Only gallery saves are announced to the media scanner. Share files stay in the app's own
        // external pictures directory.
        if(isSaveToLocal){
            //通知系统更新相册
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(screenShotFile)));
        }

        return imageFileName;
    }

    @Override
    public void scaleView(float rate) {
        // Scales the content at once if its view exists. Otherwise the value is stored for
        // initView to apply.
        if(mContentRelativeLayout!=null){
            mContentRelativeLayout.setScaleX(rate);
            mContentRelativeLayout.setScaleY(rate);
        } else {
            this.rate=rate;
        }
    }

    private String getScreenShotName(){
        // The file is named by the current millisecond, so two saves within the same millisecond
        // point at the same file.
        return getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()+File.separator+System.currentTimeMillis()+".png";
    }

    private String getLocalScreenShotName(){
        // Uses the same timestamp naming, under the save-photo directory that StressConfig
        // supplies.
        return StressConfig.SAVE_PHOTO_PATH()+System.currentTimeMillis()+".png";
    }

    private void savePic(Bitmap bmp, File screenShotFile) {
        if(screenShotFile==null){
            return;
        }
        // Missing parent directories are created. The result of mkdirs is not checked, so a
        // failure there shows up as an IOException when the stream is opened.
        if(!screenShotFile.getParentFile().exists()){
            screenShotFile.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(screenShotFile)) {
            // Write errors are logged and the partial file is removed.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            screenShotFile.delete();
        }
    }

    /**
     * Maps type 1, 2 and 3 to their background styles. Any other value, including 0, falls back to
     * style 1.
     */
    private int getInviteStyleImg(int type){
        int resId=R.mipmap.ic_invite_style_1;
        switch (type){
            case 1:
                resId=R.mipmap.ic_invite_style_1;
                break;
            case 2:
                resId=R.mipmap.ic_invite_style_2;
                break;
            case 3:
                resId=R.mipmap.ic_invite_style_3;
                break;
        }
        return resId;
    }


}

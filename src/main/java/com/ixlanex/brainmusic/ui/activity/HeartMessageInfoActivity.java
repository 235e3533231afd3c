/*
 * Shows one heart message passed in through the intent, with its content, author name and
 * password, and lets the user share it. A bottom dialog with a grid of targets either shares a web
 * link card through the Umeng social SDK, sends the title and link through the system share sheet,
 * or shows an in-page card with a QR code over a blurred background. On that card each platform
 * row sends a message code that handler uses to render the card into an image file and share the
 * file. initView stores infoBean, which the later click paths read, and handler records the last
 * image path in savePath.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ShareCollectWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.HeartMessageList;
import com.ixlanex.brainmusic.view.HeartMessagePasswordView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;

import jp.wasabeef.blurry.Blurry;

import rx.Observer;

/**
 * Serves as its own UMShareListener for the image shares started in handler. The link shares built
 * in shareWeb get separate anonymous listeners.
 */
public class HeartMessageInfoActivity extends BaseHandlerActivity implements UMShareListener {

    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    MyImageView imgHeart;
    HeartMessagePasswordView passwordView;
    TextView tvPostContent;
    TextView tvPostUser;
    LinearLayout layoutTypeAttention;
    LinearLayout tvTitleBack;
    TextView tvPostContentShare;
    TextView tvPostUserShare;
    MyImageView imgShareQrcode;
    RelativeLayout layoutShareBg;
    MyImageView imgWechat;
    LinearLayout layoutShareWechat;
    MyImageView imgWechatFriend;
    LinearLayout layoutShareWechatMoment;
    MyImageView imgQq;
    LinearLayout layoutShareQQ;
    MyImageView imgQzone;
    LinearLayout layoutShareQzone;
    MyImageView imgWeibo;
    LinearLayout layoutShareWeibo;
    MyImageView imgCollectShareClose;
    LinearLayout layoutCloseShare;
    HeartMessagePasswordView passwordViewShare;
    View shareView;
    View layoutShare;
    ImageView mBlurringView;
    RelativeLayout rootView;
    /**
     * Path of the last image written by handler. Each image share overwrites it with a fresh name
     * from ScreenShot.getScreenShotName.
     */
    private String savePath;

    /**
     * Finishing right after the start keeps this screen out of the back stack, so Back from the
     * list does not return here. The extra type is 1.
     */
    public void onClickHeartMessageList() {
        startActivity(new Intent(HeartMessageInfoActivity.this, HeartMessageActivity.class).putExtra("type", 1));
        finish();
    }

    /**
     * Opens the same share dialog that initView schedules. It reads infoBean, which initView sets
     * from the intent. The listener only shows a toast on success and ignores start, error and
     * cancel.
     */
    public void onClickShare() {
        shareWeb(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Utils.showToast(HeartMessageInfoActivity.this, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }, infoBean.getShare_info());
    }

    /**
     * Set in initView from the intent extra "ActionHeartInfo". The share paths read it afterwards.
     */
    private HeartMessageList.ActionHeartInfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must come after setContentView. The binder looks views up in the activity's content
        // and every lookup is required, so binding earlier would throw.
        setContentView(R.layout.activity_heart_message_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Alpha 0 makes the status bar fully transparent, so the title background draws behind it.
        StatusBarUtil.setTranslucent(this, 0);
        infoBean = (HeartMessageList.ActionHeartInfoBean) getIntent().getSerializableExtra("ActionHeartInfo");
        // Without the extra, the method stops here. The share button keeps its layout visibility,
        // the texts stay empty and no share dialog is scheduled.
        if (infoBean == null) {
            return;
        }
        tvWebviewShare.setVisibility(View.VISIBLE);
        imgTitleRightButton.setImageResourceGlide(R.mipmap.fenroren_list_menu_icon_share);
        imgTitleRightButton.setColorFilter(Color.WHITE);

        passwordView.setPassword(infoBean.getHeart_password());
        // The card copy of the password view gets the same password but in small mode. The
        // on-screen copy keeps its default size.
        passwordViewShare.setSmall(true);
        passwordViewShare.setPassword(infoBean.getHeart_password());

        tvPostContent.setText(infoBean.getHeart_content());
        // On screen the author name gets a dash prefix, so a name X shows as ———X. The card copy
        // below uses the bare name.
        tvPostUser.setText("———" + infoBean.getHeart_user_info().getName());

        tvPostContentShare.setText(infoBean.getHeart_content());
        tvPostUserShare.setText(infoBean.getHeart_user_info().getName());

        // Opens the share dialog without a tap after a delay of 500L, unless the screen is being
        // left by then. This happens on every initView, with the same toast-only listener as
        // onClickShare.
        Utils.delayLoad(500L, new Observer<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                if (isFinishing()) return;
                shareWeb(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Utils.showToast(HeartMessageInfoActivity.this, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }, infoBean.getShare_info());
            }
        });
    }

    @Override
    protected void setListener() {
    }

    /**
     * Message codes passed to handle and switched on in handler, each tied to one SHARE_MEDIA
     * target. They only need to differ from each other; 205 does not follow the sequence of the
     * others.
     */
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;

    /**
     * Every case runs the same steps for a different target. It renders shareView into its drawing
     * cache, writes that bitmap to a new file, recycles the bitmap, turns the cache off, shares
     * the file with this activity as listener, then hides the card and fades out the blur. If
     * shareView is null, the whole case is skipped and nothing is shared.
     */
    @Override
    protected void handler(int what) {
        switch (what) {
            case MGS_SHARE_PHOTO_QQ:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();// 获取屏幕
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    // savePic has to run before recycle, because recycle frees the bitmap's pixels
                    // and a later write would have nothing to save.
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();

                    shareView.setDrawingCacheEnabled(false);
                    // The share uses the file at savePath rather than the bitmap, which has
                    // already been recycled at this point.
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WECHAT_MOMENT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();// 获取屏幕
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();

                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WECHAT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();// 获取屏幕
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();

                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_QZONE:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();// 获取屏幕
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));

                    shareView.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WEIBO:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();// 获取屏幕
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));

                    shareView.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * Called by the share SDK for the image shares from handler, which pass this activity as
     * listener. Only a successful share shows a toast.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Utils.showToast(this, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    public void onClickTitleBack() {
        finish();
    }

    /**
     * Maps the tapped row's id to a message code. For example, the layout_shareWeibo row sends
     * MGS_SHARE_PHOTO_WEIBO, which is 205. An id not listed does nothing.
     */
    public void onClickShareWay(View view) {
        switch (view.getId()) {
            case R.id.layout_shareQzone:// QQ空间
                handle(MGS_SHARE_PHOTO_QZONE);
                break;
            case R.id.layout_shareWechat:// 微信
                handle(MGS_SHARE_PHOTO_WECHAT);
                break;
            case R.id.layout_shareWechatMoment:// 朋友圈
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);
                break;
            case R.id.layout_shareWeibo:
                handle(MGS_SHARE_PHOTO_WEIBO);
                break;
            case R.id.layout_shareQQ:// QQ
                handle(MGS_SHARE_PHOTO_QQ);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on each call, anchored at the bottom with a transparent background. The
     * grid has four columns and its layout manager refuses vertical scrolling.
     */
    public void shareWeb(UMShareListener listener, final HeartMessageList.ActionHeartInfoBean.ShareInfoBean
            resultModel) {
        final View view = View.inflate(this, R.layout.dialog_share_heart_message, null);
        final Dialog dialog = new Dialog(this, R.style.loading_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        dialog.setContentView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        RecyclerView rv_menu = (RecyclerView) view.findViewById(R.id.rv_menu);

        ShareCollectWayAdapter adapter = new ShareCollectWayAdapter(this, true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_menu.setLayoutManager(layoutManager);
        rv_menu.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShareCollectWayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The link card is built on every tap, before the switch, from the share info
                // captured when the dialog was opened.
                UMImage image = new UMImage(HeartMessageInfoActivity.this, resultModel.getImgUrl());
                UMWeb web = new UMWeb(resultModel.getLink());
                web.setTitle(resultModel.getTitle());
                web.setThumb(image);
                web.setDescription(resultModel.getDesc());
                // Positions 1 to 5 each share the link card to one SHARE_MEDIA target. Position 7
                // sends the title and link as text, and 8 shows the in-page share card. Any other
                // position, such as 0 or 6, returns before dismiss, so the dialog stays open. For
                // example, position 2 shares to WEIXIN_CIRCLE and then closes the dialog.
                switch (position) {
                    case 1:
                        shareWeb(HeartMessageInfoActivity.this, SHARE_MEDIA.WEIXIN, web, listener);
                        break;
                    case 2:
                        shareWeb(HeartMessageInfoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, web, listener);
                        break;
                    case 3:
                        shareWeb(HeartMessageInfoActivity.this, SHARE_MEDIA.SINA, web, listener);
                        break;
                    case 4:
                        shareWeb(HeartMessageInfoActivity.this, SHARE_MEDIA.QQ, web, listener);
                        break;
                    case 5:
                        shareWeb(HeartMessageInfoActivity.this, SHARE_MEDIA.QZONE, web, listener);
                        break;
                    case 7:// 系统方式分享
                        String link = resultModel.getLink();
                        String title = resultModel.getTitle();
                        // The shared text is the title, a newline, then the link.
                        Utils.shareBySystemWay(HeartMessageInfoActivity.this, title + "\n" + link);
                        break;
                    case 8:// 显示分享图片
                        showShare(resultModel, true);
                        break;
                    default:
                        return;
                }
                dialog.dismiss();
            }
        });

        // A tap outside the dialog closes it without calling any share.
        dialog.setCanceledOnTouchOutside(true);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Setting the width to the display width makes the bottom dialog span the screen.
        // WRAP_CONTENT above only sizes the content view inside that window.
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * Shares one UMWeb to one platform. It overloads the dialog method above, and the call
     * resolves to this one by its four arguments.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA share_media, UMWeb web, UMShareListener listener) {
        new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(listener).share();
    }

    // 使用Blurry图片模糊处理
    private void showBlur() {
        // Captures rootView and blurs it off the main thread. Sampling 25 shrinks the capture by
        // that factor before a blur of radius 25, and the result is placed in mBlurringView.
        Blurry.with(this).radius(25).sampling(25).async().capture(rootView).into(mBlurringView);
        // Fades the blur in from fully transparent over 500 ms at a constant rate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0.0f, 1.0f);
        animator.setDuration(500);// 时间间隔
        animator.setInterpolator(new LinearInterpolator());// 动画效果，这个是线性
        animator.start();
    }

    // 隐藏模糊背景
    private void hideBlur() {
        // The reverse fade, from opaque to transparent over the same 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1.0f, 0.0f);
        animator.setDuration(500);// 时间间隔
        animator.setInterpolator(new LinearInterpolator());// 动画效果，这个是线性
        animator.start();
        // Also removes any click listener from the blur view and makes it non-clickable, so the
        // faded view no longer takes taps.
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    private void showShare(final HeartMessageList.ActionHeartInfoBean.ShareInfoBean resultModel, boolean withBg) {
        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);
        if (withBg) {
            showBlur();
        }
        // Encodes the share link as a 400 by 400 pixel QR bitmap. The null argument means no logo
        // is drawn in the middle.
        Bitmap image = CodeUtils.createImage(resultModel.getLink(), 400, 400, null);
        imgShareQrcode.setImageBitmap(image);
        // Each call sets a new close listener that replaces the earlier one. Closing hides the
        // card and fades out the blur, the same two steps handler runs after an image share.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }
}

/*
 * Shares a community article's three-track mix. startShare computes one color from the three
 * tracks' colors, play states and volumes. It posts the tracks, volumes and color to the server's
 * article share endpoint. When the reply has status 1 and a parseable link, a bottom sheet of
 * share targets opens. Link targets send a web card with the returned short URL through the UMeng
 * ShareAction. One option instead opens a poster dialog whose buttons save a snapshot of the
 * poster view to a file and share that image. The optional loading listener is asked to show a
 * dialog before the request and to dismiss it on every callback.
 */
package com.ixlanex.brainmusic.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ShareCollectWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.ShareCollectPostModel;
import com.ixlanex.brainmusic.model.ShareCollectResultModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectShare {
    /**
     * Flags that the poster buttons pass to handler to pick the target platform; they only need to
     * differ from one another, and unmatched values share nothing.
     */
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;
    private Activity context;
    private CommunityModel.ArticleListBean articleListBean;
    private UMShareListener umShareListener;
    /**
     * Path of the most recent poster snapshot; each handler branch overwrites it with a freshly
     * generated screenshot file name before saving.
     */
    private String savePath;
    /**
     * Optional; every use in this class checks it for null first, so sharing still works without a
     * loading dialog.
     */
    private LoadingRequestListener loadingRequestListener;

    /**
     * Needs getRawMusic to hold at least three tracks, since indices 0 to 2 are read directly. A
     * track that is not playing contributes volume 0f to both the color and the posted data.
     */
    public void startShare() {
        int colorInt = ColorUtils.countColor(Color.parseColor(articleListBean.getRawMusic().get(0).getColor_music_plus()), Color.parseColor(articleListBean.getRawMusic().get(1).getColor_music_plus()), Color.parseColor(articleListBean.getRawMusic().get(2).getColor_music_plus()), articleListBean.getRawMusic().get(0).isPlaying(), articleListBean.getRawMusic().get(1).isPlaying(), articleListBean.getRawMusic().get(2).isPlaying(), articleListBean.getRawMusic().get(0).isPlaying() ? articleListBean.getRawMusic().get(0).getMusic_volume() : 0f, articleListBean.getRawMusic().get(1).isPlaying() ? articleListBean.getRawMusic().get(1).getMusic_volume() : 0f, articleListBean.getRawMusic().get(2).isPlaying() ? articleListBean.getRawMusic().get(2).getMusic_volume() : 0f);
        getShareData(articleListBean.getRawMusic().get(0), articleListBean.getRawMusic().get(1), articleListBean.getRawMusic().get(2), articleListBean.getRawMusic().get(0).isPlaying() ? articleListBean.getRawMusic().get(0).getMusic_volume() : 0f, articleListBean.getRawMusic().get(1).isPlaying() ? articleListBean.getRawMusic().get(1).getMusic_volume() : 0f, articleListBean.getRawMusic().get(2).isPlaying() ? articleListBean.getRawMusic().get(2).getMusic_volume() : 0f, colorInt);

        // Runs as soon as getShareData returns, without waiting for the share reply. Any exception
        // is printed and swallowed, so a failed count update never stops the share flow.
        try {
            FenroRenUtils.updateArticleShareCount(articleListBean.getArticle_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the arguments; nothing is loaded or shown until startShare is called. The
     * activity is used for dialogs, requests and ShareAction, so it must still be alive when
     * callbacks arrive.
     */
    public CollectShare(Activity activity, CommunityModel.ArticleListBean articleListBean, UMShareListener umShareListener, LoadingRequestListener loadingRequestListener) {
        this.context = activity;
        this.articleListBean = articleListBean;
        this.umShareListener = umShareListener;
        this.loadingRequestListener = loadingRequestListener;
    }

    /**
     * Builds the form for the share endpoint and hands the reply to shareWeb; the three models are
     * also passed on so the poster option can show their icons and descriptions.
     */
    private void getShareData(CommunityModel.MusicModel musicModel1, CommunityModel.MusicModel musicModel2, CommunityModel.MusicModel musicModel3, float musicVolume1, float musicVolume2, float musicVolume3, int colorFuse) {
        if (loadingRequestListener != null) {
            loadingRequestListener.requestShowLoadingDialog();
        }
        String url = FenroRenConfig.getReleaseServer(context) + "forum/article/share";
        Map<String, String> params = new HashMap<>();
        Map<String, String> sigData = new HashMap<>();
        List<ShareCollectPostModel> shareCollectPostModelList = new ArrayList<>();
        // One entry per track, always in the order 1, 2, 3, each carrying that track's effective
        // volume; fastjson serializes the list into a single form field.
        shareCollectPostModelList.add(new ShareCollectPostModel(musicModel1.getId(), musicModel1.getColor_music_plus(), musicModel1.getResurl(), musicModel1.getResurl(), musicModel1.getMusicdesc(), musicVolume1, 1));
        shareCollectPostModelList.add(new ShareCollectPostModel(musicModel2.getId(), musicModel2.getColor_music_plus(), musicModel2.getResurl(), musicModel2.getResurl(), musicModel2.getMusicdesc(), musicVolume2, 1));
        shareCollectPostModelList.add(new ShareCollectPostModel(musicModel3.getId(), musicModel3.getColor_music_plus(), musicModel3.getResurl(), musicModel3.getResurl(), musicModel3.getMusicdesc(), musicVolume3, 1));
        params.put("article_id", String.valueOf(articleListBean.getArticle_id()));
        params.put("share_music_list", JSON.toJSONString(shareCollectPostModelList));
        // The mask drops the alpha byte and %06X zero-pads to six uppercase hex digits, e.g.
        // 0xFF336699 becomes "#336699" and 0xFF0000FF becomes "#0000FF".
        params.put("share_music_color", String.format("#%06X", (0xFFFFFF & colorFuse)));
        // Sent as a separate map to postFormDataAndSig, not as part of the form fields.
        sigData.put("ver", "1");
        HttpUtils.postFormDataAndSig(context, url, params, sigData,
                new JsonResultSubscriber(context) {

                    // Completion, error and result each request a dismissal, so a successful
                    // request can send the listener more than one dismiss request.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (loadingRequestListener != null) {
                            loadingRequestListener.requestDismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingRequestListener != null) {
                            loadingRequestListener.requestDismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        if (loadingRequestListener != null) {
                            loadingRequestListener.requestDismissLoadingDialog();
                        }
                        // Only status 1 leads to sharing; any other status ends here after the
                        // base class has handled the result.
                        if (1 == jsonResult.getStatus()) {
                            // The generic data object is written back to JSON and reparsed, which
                            // turns it into the typed result model.
                            ShareCollectResultModel shareCollectResultModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ShareCollectResultModel.class);
                            if (shareCollectResultModel == null)
                                return;
                            // The link field is itself a JSON string, so it gets a second parse;
                            // if either parse yields null, no share menu appears.
                            ShareCollectResultModel.LinkModel linkModel = JSON.parseObject(shareCollectResultModel.getShare_info().getLink(), ShareCollectResultModel.LinkModel.class);
                            if (linkModel == null)
                                return;
                            // Stored on the share info so the menu and the poster can both read
                            // the short URL later.
                            shareCollectResultModel.getShare_info().setLinkModel(linkModel);
                            shareWeb(shareCollectResultModel, musicModel1, musicModel2, musicModel3);
                        }
                    }
                });

    }

    /**
     * Shows a full-width bottom sheet of share targets for an already registered share; callers
     * must pass a result whose link model is set, as getShareData does.
     */
    public void shareWeb(final ShareCollectResultModel shareCollectResultModel, CommunityModel.MusicModel musicModel1, CommunityModel.MusicModel musicModel2, CommunityModel.MusicModel musicModel3) {
        View view = View.inflate(context, R.layout.dialog_gen_share, null);

        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loading_dialog_animation);//设置dialog弹出时的动画效果，从屏幕底部向上弹出
        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // 设置布局

        RecyclerView rvMenu = (RecyclerView) view.findViewById(R.id.rv_menu);
        ShareCollectWayAdapter shareCollectWayAdapter = new ShareCollectWayAdapter(context, true);
        // Four columns with vertical scrolling turned off, so all targets are laid out at once in
        // the sheet.
        rvMenu.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMenu.setAdapter(shareCollectWayAdapter);
        shareCollectWayAdapter.setOnItemClickListener(new ShareCollectWayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // A new web card is built on every click, so the Weibo-only description change
                // below never leaks into a later choice.
                UMImage umImage = new UMImage(context, shareCollectResultModel.getShare_info().getImgUrl());
                UMWeb umWeb = new UMWeb(shareCollectResultModel.getShare_info().getLinkModel().getShort_url());
                umWeb.setTitle(shareCollectResultModel.getShare_info().getTitle());
                umWeb.setThumb(umImage);
                umWeb.setDescription(shareCollectResultModel.getShare_info().getDesc());
                // Index 1 is WeChat, 2 is WeChat Moments, 3 is Weibo, 4 is QQ, 5 is Qzone, 7 is
                // the system share sheet and 8 is the poster. Any other index, e.g. 0 or 6,
                // returns early and leaves the sheet open.
                switch (index) {
                    case 1:
                        shareWeb(context, SHARE_MEDIA.WEIXIN, umWeb, umShareListener);
                        break;
                    case 2:
                        shareWeb(context, SHARE_MEDIA.WEIXIN_CIRCLE, umWeb, umShareListener);
                        break;
                    case 3:
                        // Weibo gets the title and description joined by a newline in the
                        // description, e.g. "Title\nDesc".
                        umWeb.setDescription(shareCollectResultModel.getShare_info().getTitle() + "\n" + shareCollectResultModel.getShare_info().getDesc());
                        shareWeb(context, SHARE_MEDIA.SINA, umWeb, umShareListener);
                        break;
                    case 4:
                        shareWeb(context, SHARE_MEDIA.QQ, umWeb, umShareListener);
                        break;
                    case 5:
                        shareWeb(context, SHARE_MEDIA.QZONE, umWeb, umShareListener);
                        break;
                    case 7:
                        String shortUrl = shareCollectResultModel.getShare_info().getLinkModel().getShort_url();
                        String title = shareCollectResultModel.getShare_info().getTitle();
                        // The system share sends plain text only, the title and the short URL on
                        // separate lines, with no image.
                        Utils.shareBySystemWay(context, title + "\n" + shortUrl);
                        break;
                    case 8:
                        shareImage(musicModel1.getResurl(), musicModel1.getMusicdesc(), musicModel2.getResurl(), musicModel2.getMusicdesc(), musicModel3.getResurl(), musicModel3.getMusicdesc(), shareCollectResultModel);
                        break;
                    default:
                        return;
                }
                // Reached only by the handled indices, so the sheet closes after every real
                // choice, including the poster.
                loadingDialog.dismiss();
            }
        });

        loadingDialog.setCanceledOnTouchOutside(true);//设置点击dialog外部是否可以取消
        // The width is set from the display after the content was added with WRAP_CONTENT, which
        // makes the sheet span the whole screen.
        Display display = context.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.show();
    }

    /**
     * Builds a new ShareAction on each call; the listener receives the platform's result
     * callbacks.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA umShareMedia, UMWeb umWeb, UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(umShareMedia).withMedia(umWeb).setCallback(umShareListener).share();
    }

    /**
     * Fills a full-screen poster with the three track icons and descriptions, a QR code of the
     * short URL, the article description and the sharer. Each platform button then shares a
     * snapshot of the poster area.
     */
    private void shareImage(String url1, String des1, String url2, String des2, String url3, String des3, ShareCollectResultModel shareCollectResultModel) {
        View view = View.inflate(context, R.layout.layout_share_article, null);
        final FullScreenDialog fullScreenDialog = new FullScreenDialog(context);
        Window window = fullScreenDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        fullScreenDialog.setContentView(view);

        TextView tvShareMusic1Brain = (TextView) view.findViewById(R.id.tv_share_music_1_brain);
        TextView tvShareMusic2Brain = (TextView) view.findViewById(R.id.tv_share_music_2_brain);
        TextView tvShareMusic3Brain = (TextView) view.findViewById(R.id.tv_share_music_3_brain);
        ImageView imgViewShareUserIconBrain = (ImageView) view.findViewById(R.id.img_share_user_icon_brain);
        TextView tvShareUserNameBrain = (TextView) view.findViewById(R.id.tv_share_user_name_brain);
        ImageView imgViewShareQrcodeBrain = (ImageView) view.findViewById(R.id.img_share_qrcode_brain);
        TextView tvArticleInfoBrain = (TextView) view.findViewById(R.id.tv_article_info_brain);
        MyImageView imgPlayer1_1ShareBrain = (MyImageView) view.findViewById(R.id.img_player1_1_share_brain);
        MyImageView imgPlayer2_1ShareBrain = (MyImageView) view.findViewById(R.id.img_player2_1_share_brain);
        MyImageView imgPlayer3_1ShareBrain = (MyImageView) view.findViewById(R.id.img_player3_1_share_brain);

        LinearLayout layoutClose = (LinearLayout) view.findViewById(R.id.layout_close_share);
        RelativeLayout layoutShareView = (RelativeLayout) view.findViewById(R.id.layout_share_view_brain);
        // Each icon is requested at 60 by 60 with a fallback placeholder, then tinted white by a
        // color filter, so it shows in white.
        Glide.with(context).load(url1).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgPlayer1_1ShareBrain);
        imgPlayer1_1ShareBrain.setColorFilter(Color.WHITE);
        Glide.with(context).load(url2).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgPlayer2_1ShareBrain);
        imgPlayer2_1ShareBrain.setColorFilter(Color.WHITE);
        Glide.with(context).load(url3).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgPlayer3_1ShareBrain);
        imgPlayer3_1ShareBrain.setColorFilter(Color.WHITE);
        tvShareMusic1Brain.setText(des1);
        tvShareMusic2Brain.setText(des2);
        tvShareMusic3Brain.setText(des3);
        // The QR code encodes the same short URL that the link shares use, rendered at 400 by 400.
        imgViewShareQrcodeBrain.setImageBitmap(CodeUtils.createImage(shareCollectResultModel.getShare_info().getLinkModel().getShort_url(), 400, 400, null));
        tvArticleInfoBrain.setText(shareCollectResultModel.getShare_info().getDesc());
        // Sharer info is optional. Without it the name is cleared and the icon set to a
        // transparent color, so no avatar is shown.
        if (shareCollectResultModel.getShare_user_info() != null) {
            Glide.with(context).load(shareCollectResultModel.getShare_user_info().getAvatar()).apply(new RequestOptions().transform(new GlideCircleTransform(context)).override(60, 60)).into(imgViewShareUserIconBrain);
            tvShareUserNameBrain.setText("by " + shareCollectResultModel.getShare_user_info().getName());
        } else {
            tvShareUserNameBrain.setText("");
            imgViewShareUserIconBrain.setImageResource(R.color.transparent);
        }
        // Each button passes layoutShareView instead of the whole dialog view, so the close button
        // and the share buttons stay out of the snapshot.
        view.findViewById(R.id.layout_shareWechat).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                handler(fullScreenDialog, MGS_SHARE_PHOTO_WECHAT, layoutShareView);
            }
        });
        view.findViewById(R.id.layout_shareWechatMoment).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                handler(fullScreenDialog, MGS_SHARE_PHOTO_WECHAT_MOMENT, layoutShareView);
            }
        });

        view.findViewById(R.id.layout_shareQQ).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                handler(fullScreenDialog, MGS_SHARE_PHOTO_QQ, layoutShareView);
            }
        });
        view.findViewById(R.id.layout_shareQzone).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                handler(fullScreenDialog, MGS_SHARE_PHOTO_QZONE, layoutShareView);
            }
        });

        view.findViewById(R.id.layout_shareWeibo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                handler(fullScreenDialog, MGS_SHARE_PHOTO_WEIBO, layoutShareView);
            }
        });
        layoutClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                fullScreenDialog.dismiss();
            }
        });

        // Touching outside does not close the poster; it closes through the close button or when
        // handler dismisses it after a share.
        fullScreenDialog.setCanceledOnTouchOutside(false);//设置点击dialog外部是否可以取消
        fullScreenDialog.show();
    }

    /**
     * Shares a saved image file, with the same file also used as the thumbnail.
     */
    public void showLocalImage(SHARE_MEDIA share_media, String path, UMShareListener umShareListener) {
        UMImage umImage = new UMImage(context, new File(path));
        umImage.setThumb(new UMImage(context, new File(path)));
        new ShareAction(context).setPlatform(share_media)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Each known flag with a non-null layout renders the layout's drawing cache, saves it to a new
     * screenshot file and shares that file to the matching platform. The bitmap is recycled only
     * after savePic returns, so the file is written first. An unknown flag or a null layout shares
     * nothing.
     */
    protected void handler(Dialog dialog, int flag, View layout) {
        if (flag == MGS_SHARE_PHOTO_WECHAT_MOMENT && layout != null) {
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache();
            Bitmap screenShot = layout.getDrawingCache();
            savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
            Utils.savePic(screenShot, new File(savePath));
            screenShot.recycle();
            layout.setDrawingCacheEnabled(false);
            showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, umShareListener);
        } else if (flag == MGS_SHARE_PHOTO_WECHAT && layout != null) {
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache();
            Bitmap screenShot = layout.getDrawingCache();
            savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
            Utils.savePic(screenShot, new File(savePath));
            screenShot.recycle();
            layout.setDrawingCacheEnabled(false);
            showLocalImage(SHARE_MEDIA.WEIXIN, savePath, umShareListener);
        } else if (flag == MGS_SHARE_PHOTO_QQ && layout != null) {
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache();
            Bitmap screenShot = layout.getDrawingCache();
            savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
            Utils.savePic(screenShot, new File(savePath));
            screenShot.recycle();
            layout.setDrawingCacheEnabled(false);
            showLocalImage(SHARE_MEDIA.QQ, savePath, umShareListener);
        } else if (flag == MGS_SHARE_PHOTO_QZONE && layout != null) {
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache();
            Bitmap screenShot = layout.getDrawingCache();
            savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
            Utils.savePic(screenShot, new File(savePath));
            layout.setDrawingCacheEnabled(false);
            screenShot.recycle();
            showLocalImage(SHARE_MEDIA.QZONE, savePath, umShareListener);
        } else if (flag == MGS_SHARE_PHOTO_WEIBO && layout != null) {
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache();
            Bitmap screenShot = layout.getDrawingCache();
            savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
            Utils.savePic(screenShot, new File(savePath));
            layout.setDrawingCacheEnabled(false);
            screenShot.recycle();
            showLocalImage(SHARE_MEDIA.SINA, savePath, umShareListener);
        }

        // Runs for every flag, so the poster closes even when nothing was shared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Lets the caller own the loading UI. Show is requested before the share request, and dismiss
     * on each of its callbacks.
     */
    public interface LoadingRequestListener {
        void requestShowLoadingDialog();

        void requestDismissLoadingDialog();
    }

}

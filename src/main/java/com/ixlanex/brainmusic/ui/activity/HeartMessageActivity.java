/*
 * Shows two horizontally scrolling lists of heart messages, one for other users (list, adapter)
 * and one for the user's own (listMine, adapterMine), with a share panel and a hookup to a
 * sound-playing service. initView creates both adapters and requests page 0 of each from the
 * lab/heart endpoint with type 2 and type 1. Load-more on each SmartRefreshHorizontal then
 * requests the next page, and an optional "password" extra adds a single detail fetch after the
 * first successful page of other users' messages. Otto events drive item playback, edit mode and
 * sharing. Playback goes through the AIDL_MUSIC_LAB service bound in onResume, while a 50 ms
 * polling runnable copies its current heart id and play state into both adapters and the Lottie
 * animation. Sharing either sends a UMWeb link through ShareAction, or draws shareView to a file
 * and passes that path to showLocalImage.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC_LAB;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HeartMessageListAdapter;
import com.ixlanex.brainmusic.adapter.ShareCollectWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.HeartMessageList;
import com.ixlanex.brainmusic.model.HeartMessageShare;
import com.ixlanex.brainmusic.service.LabHeartSoundService;
import com.ixlanex.brainmusic.view.HeartMessageImeDialog;
import com.ixlanex.brainmusic.view.HeartMessagePasswordView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;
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

import jp.wasabeef.blurry.Blurry;

public class HeartMessageActivity extends BaseHandlerFragmentActivity implements UMShareListener {
    /**
     * The view fields below are assigned by HeartMessageActivity$$ViewBinder during
     * ButterKnife.bind in onCreate. They must stay non-private and keep the names that binder
     * writes.
     */
    LinearLayout layoutOtherHeart;
    ImageView imgAdd;
    LinearLayout layoutMyHeart;
    LinearLayout tvTitleBack;
    LinearLayout layoutExitEdit;
    RelativeLayout layoutBottom;
    LinearLayout layoutShareQrcode;
    SmartRefreshHorizontal refreshMessageList;
    SmartRefreshHorizontal refreshMessageListMine;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvGoInputHeartPassword;
    MyImageView imgHeart;
    MyRecyclerView rvHeartMessageList;
    MyRecyclerView rvHeartMessageListMine;
    LottieAnimationView animHbr;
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
    RelativeLayout layoutRefreshHeartMessageList;
    RelativeLayout layoutRefreshHeartMessageListMine;
    View layoutShare;

    ImageView mBlurringView;
    RelativeLayout rootView;

    View shareView;

    //    要保存的
    private String savePath;

    /**
     * Created in initView. Every method that calls notifyDataSetChanged or setEditMode on these
     * needs initView to have run first.
     */
    private HeartMessageListAdapter adapter, adapterMine;
    /**
     * Mutated in place, by addAll from paging and add(0, …) from password lookups, followed by
     * notifyDataSetChanged on adapter.
     */
    private List<HeartMessageList.ActionHeartInfoBean> list = new ArrayList<>();
    private List<HeartMessageList.ActionHeartInfoBean> listMine = new ArrayList<>();

    public void onClickFinish() {
        finish();
    }

    public void onClickPassword() {
        // The dialog reports a message found by its password through loadSuccess. The message is
        // inserted at index 0, the list scrolls to it, and the others tab is shown with the same
        // alpha values onViewClicked uses. Here the mine list is hidden with GONE, whereas the tab
        // click uses INVISIBLE.
        new HeartMessageImeDialog(this, new HeartMessageImeDialog.LoadHeartMessageCallback() {
            @Override
            public void loadSuccess(HeartMessageList.ActionHeartInfoBean infoBean) {
                if (list != null) {
                    list.add(0, infoBean);
                    adapter.notifyDataSetChanged();
                    rvHeartMessageList.scrollToPosition(0);
                    layoutRefreshHeartMessageList.setVisibility(View.VISIBLE);
                    layoutRefreshHeartMessageListMine.setVisibility(View.GONE);
                    layoutOtherHeart.setAlpha(1.0f);
                    layoutMyHeart.setAlpha(0.5f);
                }
            }
        }).show();
    }

    @Subscribe
    public void subHeartMessageShare(HeartMessageShare share) {
        // Without shareInfo there is nothing to display or share, so the event is ignored.
        if (share.getShareInfo() == null) {
            return;
        }
        passwordViewShare.setPassword(share.getShareInfo().getHeart_password());
        tvPostContentShare.setText(share.getShareInfo().getHeart_content());
        tvPostUserShare.setText(share.getShareInfo().getHeart_user_info().getName());
        shareWeb(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Utils.showToast(HeartMessageActivity.this, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        }, share.getShareInfo().getShare_info());
    }

    /**
     * Message codes passed to handle() by onClickShareWay and switched on in handler(int). Each
     * code selects one SHARE_MEDIA target, so the values must stay distinct from one another.
     */
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;

    @Override
    protected void handler(int msgWhat) {
        switch (msgWhat) {
            case MGS_SHARE_PHOTO_QQ:

                // buildDrawingCache must run before getDrawingCache so the bitmap shows
                // shareView's current contents, including the texts and QR code filled in earlier.
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap cacheBmp = shareView.getDrawingCache();
                    //保存原始图片
                    savePath = ScreenShot.getScreenShotName(
                            BaseApplicationLike.getInstance().getApplication());
                    File file = new File(savePath);
                    //保存到手机
                    Utils.savePic(cacheBmp, file);
                    cacheBmp.recycle();
                    shareView.setDrawingCacheEnabled(false);

                    // this is passed as the listener, so the activity's own onResult shows the
                    // success toast for image shares.
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WECHAT_MOMENT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap cacheBmp = shareView.getDrawingCache();
                    //保存原始图片
                    savePath = ScreenShot.getScreenShotName(
                            BaseApplicationLike.getInstance().getApplication());
                    File file = new File(savePath);
                    //保存到手机
                    Utils.savePic(cacheBmp, file);
                    cacheBmp.recycle();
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
                    Bitmap cacheBmp = shareView.getDrawingCache();

                    //保存原始图片
                    savePath = ScreenShot.getScreenShotName(
                            BaseApplicationLike.getInstance().getApplication());
                    File file = new File(savePath);
                    //保存到手机
                    Utils.savePic(cacheBmp, file);
                    cacheBmp.recycle();
                    shareView.setDrawingCacheEnabled(false);

                    showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            // The same steps as the cases above with SHARE_MEDIA.QZONE. Here the cache is turned
            // off before the bitmap is recycled, the reverse of the first three cases.
            case MGS_SHARE_PHOTO_QZONE://分享图片

                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap cacheBmp = shareView.getDrawingCache();
                    //保存原始图片
                    savePath = ScreenShot.getScreenShotName(
                            BaseApplicationLike.getInstance().getApplication());
                    File file = new File(savePath);
                    //保存到手机
                    Utils.savePic(cacheBmp, file);
                    shareView.setDrawingCacheEnabled(false);
                    cacheBmp.recycle();

                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WEIBO:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap cacheBmp = shareView.getDrawingCache();
                    //保存原始图片
                    savePath = ScreenShot.getScreenShotName(
                            BaseApplicationLike.getInstance().getApplication());
                    File file = new File(savePath);
                    //保存到手机
                    Utils.savePic(cacheBmp, file);
                    shareView.setDrawingCacheEnabled(false);
                    cacheBmp.recycle();

                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;

        }
    }

    /**
     * Builds a dialog pinned to the bottom of the screen and stretched to the display width,
     * holding a 4-column grid of share ways. A tap builds a UMWeb from resultModel's link, title,
     * description and image URL, then dispatches on the tapped position.
     */
    public void shareWeb(UMShareListener listener, HeartMessageList.ActionHeartInfoBean.ShareInfoBean resultModel) {
        View dialogView = View.inflate(this,
                R.layout.dialog_share_heart_message, null);
        final Dialog dialog = new Dialog(this, R.style.loading_dialog);
        Window mWindow = dialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.color.transparent);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.loading_dialog_animation);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogView, layoutParams);
        RecyclerView mRvShareWay = dialogView.findViewById(R.id.rv_menu);
        ShareCollectWayAdapter wayAdapter = new ShareCollectWayAdapter(this, true);
        // Vertical scrolling is turned off so the grid stays fixed inside the dialog. With 4
        // columns, positions 0–3 fill the first row and 4–7 the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvShareWay.setLayoutManager(gridLayoutManager);
        mRvShareWay.setAdapter(wayAdapter);

        wayAdapter.setOnItemClickListener(new ShareCollectWayAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position) {
                // The UMWeb is rebuilt on every tap, including positions 7 and 8, which only read
                // resultModel directly.
                UMImage image = new UMImage(HeartMessageActivity.this,
                        resultModel.getImgUrl());
                UMWeb web = new UMWeb(resultModel.getLink());
                web.setTitle(resultModel.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(resultModel.getDesc());//描述
                // Positions follow ShareCollectWayAdapter's item order, and this switch must match
                // it. 1 to 5 send the link to WEIXIN, WEIXIN_CIRCLE, SINA, QQ and QZONE with the
                // caller's listener; 7 goes through the system share, and 8 opens the QR share
                // card.
                switch (position) {
                    case 1:
                        shareWeb(HeartMessageActivity.this, SHARE_MEDIA.WEIXIN, web, listener);
                        break;
                    case 2:
                        shareWeb(HeartMessageActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, web, listener);
                        break;
                    case 3:
                        shareWeb(HeartMessageActivity.this, SHARE_MEDIA.SINA, web, listener);
                        break;
                    case 4:
                        shareWeb(HeartMessageActivity.this, SHARE_MEDIA.QQ, web, listener);
                        break;
                    case 5:
                        shareWeb(HeartMessageActivity.this, SHARE_MEDIA.QZONE, web, listener);
                        break;
                    // Passes true for isToWebBg, so the background is blurred behind the QR card.
                    case 8:
                        showShare(resultModel, true);
                        break;
                    case 7:
                        String url = resultModel.getLink();
                        String title = resultModel.getTitle();
                        // The system share receives plain text: the title, a newline, then the
                        // link.
                        Utils.shareBySystemWay(HeartMessageActivity.this, title + "\n" + url);
                        break;
                    // Positions 0, 6 and any other unlisted value return before dismiss, so the
                    // dialog stays open.
                    default:
                        return;
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Sets the dialog window's width in pixels to the display's full width. On a display 1080
        // px wide, the window becomes 1080 px wide.
        attributes.width = defaultDisplay.getWidth(); //设置dialog的宽度为当前手机屏幕的宽度
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
    }

    /**
     * A static overload with the same name as the instance shareWeb; Java picks it by its four
     * parameters. It sets the platform, media and callback on one ShareAction and starts the
     * share.
     */
    private static void shareWeb(Activity context, SHARE_MEDIA share_media, UMWeb web, UMShareListener listener) {
        new ShareAction(context)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * Last play state seen by the polling runnable. Comparing against it lets the animation start
     * or stop only when the state changes, not on every 50 ms tick.
     */
    private boolean isPlay;

    //模糊背景
    private void showBlur() {
        //初始化配置项
        Blurry.with(this).radius(25).sampling(25).async().capture(rootView).into(mBlurringView);

        ObjectAnimator oa = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0, 1);
        oa.setDuration(500);
        oa.setInterpolator(new LinearInterpolator());
        oa.start();
    }

    /**
     * Fades mBlurringView from alpha 1 to 0 over 500 ms and removes its click handling. Its
     * visibility is not changed, so it stays in the layout at zero alpha.
     */
    private void hideBlur() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1, 0);
        oa.setDuration(500);
        oa.setInterpolator(new LinearInterpolator());
        oa.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    //显示分享界面
    private void showShare(HeartMessageList.ActionHeartInfoBean.ShareInfoBean shareInfo, boolean isToWebBg) {
        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);
        if (isToWebBg) {
            showBlur();
        }
        // The QR code encodes shareInfo's link as a 400×400 pixel bitmap, with no logo bitmap
        // passed.
        Bitmap bmp = CodeUtils.createImage(shareInfo.getLink(), 400, 400, null);
        imgShareQrcode.setImageBitmap(bmp);
        // A new close listener replaces the old one on each call. Closing only hides the panel and
        // fades the blur and does not clear the QR image.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }

    /**
     * The activity's own UMShareListener, used for the image shares started in handler. Only
     * success gets visible feedback; onError, onCancel and onStart below do nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        Utils.showToast(this, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * Maps each share row id to the message code that handler(int) switches on. Ids not listed are
     * ignored.
     */
    public void onClickShareWay(View view) {
        switch (view.getId()) {
            case R.id.layout_shareWechat:
                handle(MGS_SHARE_PHOTO_WECHAT);
                break;
            case R.id.layout_shareWechatMoment:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);
                break;
            case R.id.layout_shareQQ:
                handle(MGS_SHARE_PHOTO_QQ);
                break;
            case R.id.layout_shareQzone:
                handle(MGS_SHARE_PHOTO_QZONE);
                break;
            case R.id.layout_shareWeibo:
                handle(MGS_SHARE_PHOTO_WEIBO);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so every required id exists. Registration
        // on Otto comes after binding, so subscriber methods that touch views never see null
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_message);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops Otto from delivering events to a destroyed activity. Clearing both
        // handlers stops the 50 ms polling runnable and drops any queued play-state messages.
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void initView() {
        tvTitleTitle.setText("心动时刻");
        // An alpha of 0 makes the status bar fully transparent over the content.
        StatusBarUtil.setTranslucent(this, 0);
        // TYPE_OTHER_USER and TYPE_OWN pick how each adapter presents the same bean type. Both
        // lists use horizontal LinearLayoutManagers.
        adapter = new HeartMessageListAdapter(this, list, HeartMessageListAdapter.TYPE_OTHER_USER);
        rvHeartMessageList.setAdapter(adapter);
        rvHeartMessageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapterMine = new HeartMessageListAdapter(this, listMine, HeartMessageListAdapter.TYPE_OWN);
        rvHeartMessageListMine.setAdapter(adapterMine);
        rvHeartMessageListMine.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        passwordViewShare.setSmall(true);

        // Heart password from the launching intent; 0 means none. loadList consumes it once.
        jumpPassword = getIntent().getIntExtra("password", 0);

        loadList();
        loadListMine();

        // A "type" extra of 1 opens on the mine tab, the same state the layout_my_heart click
        // sets. Any other value keeps the default tab.
        if (getIntent().getIntExtra("type", 0) == 1) {
            layoutRefreshHeartMessageList.setVisibility(View.INVISIBLE);
            layoutRefreshHeartMessageListMine.setVisibility(View.VISIBLE);
            layoutOtherHeart.setAlpha(0.5f);
            layoutMyHeart.setAlpha(1.0f);
        }
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh is turned off on both lists, so only load-more can start a request after
        // the first load.
        refreshMessageList.setEnableRefresh(false);
        refreshMessageListMine.setEnableRefresh(false);

        refreshMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                loadList();
            }
        });
        refreshMessageListMine.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                loadListMine();
            }
        });
    }

    private int jumpPassword;
    /**
     * The next page number to request, starting at 0. It advances only after a non-empty page:
     * after pages 0 and 1 arrive it is 2, and an empty page 2 leaves it at 2, so the next
     * load-more asks for page 2 again.
     */
    private int page = 0, pageMine = 0;
    /**
     * Stop a second request for the same list while one is in flight. They are reset in both
     * onError and onNext.
     */
    private boolean isLoading = false, isLoadingMine = false;

    /**
     * Requests the current page of other users' messages, appends a non-empty result to list, and
     * advances page. Calls made while a request is pending return at once.
     */
    private void loadList() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        String url = FenroRenConfig.getUrl(this, "lab/heart");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("p", String.valueOf(page));
        // type 2 selects the others list on the shared lab/heart endpoint; loadListMine sends 1.
        params.put("type", String.valueOf(2));
        headers.put("ver", "1");

        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Resetting the flag on error lets a later load-more retry the same page.
                // finishLoadMore ends the loading indicator.
                isLoading = false;
                refreshMessageList.finishLoadMore();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                isLoading = false;
                refreshMessageList.finishLoadMore();
                // Any status other than 1 is treated as a failed load: page is not advanced and
                // nothing is added.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // Data is turned back into a JSON string and parsed again to get typed
                // ActionHeartInfoBean objects.
                List<HeartMessageList.ActionHeartInfoBean> temp = JSON.parseArray(JSON.toJSONString(jsonResult.getData()),
                        HeartMessageList.ActionHeartInfoBean.class);
                if (ListUtils.isEmpty(temp)) {
                    return;
                }
                page++;
                list.addAll(temp);
                adapter.notifyDataSetChanged();

                // The detail fetch runs only after a non-empty page, so its bean is inserted ahead
                // of entries already loaded. Resetting jumpPassword to 0 makes it happen only
                // once; if the first page fails or is empty, the fetch waits for a later page that
                // succeeds.
                if (jumpPassword > 0) {
                    loadSingleHeartMessage(jumpPassword);
                    jumpPassword = 0;
                }
            }
        });
    }

    /**
     * Fetches one message by its heart password and puts it at the front of list. There is no
     * loading guard, and a failure only reaches the superclass's onError.
     */
    private void loadSingleHeartMessage(int heartPassword) {
        String url = FenroRenConfig.getUrl(this, "lab/heart/detail");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("heart_password", String.valueOf(heartPassword));
        headers.put("ver", "1");

        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                HeartMessageList.ActionHeartInfoBean bean = JSON.parseObject(JSON.toJSONString(jsonResult.getData()),
                        HeartMessageList.ActionHeartInfoBean.class);
                if (bean == null) {
                    return;
                }
                list.add(0, bean);
                adapter.notifyDataSetChanged();
                rvHeartMessageList.scrollToPosition(0);
            }
        });
    }

    /**
     * Mirrors loadList for the user's own messages, using type 1, pageMine, isLoadingMine and
     * adapterMine, without the password step.
     */
    private void loadListMine() {
        if (isLoadingMine) {
            return;
        }
        isLoadingMine = true;
        String url = FenroRenConfig.getUrl(this, "lab/heart");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("p", String.valueOf(pageMine));
        params.put("type", String.valueOf(1));
        headers.put("ver", "1");

        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoadingMine = false;
                refreshMessageListMine.finishLoadMore();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                isLoadingMine = false;
                refreshMessageListMine.finishLoadMore();
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                List<HeartMessageList.ActionHeartInfoBean> temp = JSON.parseArray(JSON.toJSONString(jsonResult.getData()),
                        HeartMessageList.ActionHeartInfoBean.class);
                if (ListUtils.isEmpty(temp)) {
                    return;
                }
                pageMine++;
                listMine.addAll(temp);
                adapterMine.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void subClickItemPlay(HeartMessageList.ActionHeartInfoBean item) {
        try {
            if (item.getHeart_id() == serviceLab.getCurrentHeartId()) {
                if (serviceLab.isPlay()) {
                    serviceLab.pause();
                } else {
                    XinChaoMusicHelper.musicController.pause();
                    serviceLab.startHeartSound(item.getHeart_user_info().getSex());
                }
            } else {
                XinChaoMusicHelper.musicController.pause();
                serviceLab.setPlayHeartMessage(item.
                                getHeart_id(), item.getHeart_audio(),
                        item.getHeart_user_info().getSex());
                Utils.showToast(this, "开启心动时间30分钟");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binder proxy to the heart-sound service, set in onServiceConnected and read by
     * subClickItemPlay, mHandler and the polling runnable.
     */
    public AIDL_MUSIC_LAB serviceLab;

    /**
     * Callbacks through an AIDL stub arrive on a binder thread, so the play state is passed to
     * mHandler instead of being handled here.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent playStateCurrent) throws RemoteException { //通知到activity
            Message msg = mHandler.obtainMessage();
            msg.obj = playStateCurrent;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Created during construction with Looper.myLooper(), so messages are handled on the thread
     * that built the activity. msg.what is not checked: any state where the main player is playing
     * pauses the heart sound. Together with the pauses in subClickItemPlay, this keeps the two
     * from playing at the same time.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayStateCurrent playStateCurrent = (PlayStateCurrent) msg.obj;
            if (playStateCurrent != null && playStateCurrent.isAnyPlay()) {
                try {
                    //  关闭心动时刻
                    if (serviceLab != null && serviceLab.isPlay()) {
                        serviceLab.pause();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    @Subscribe
    public void onSubString(String playCompl) {
        switch (playCompl) {
            case "beginMineHeartMessageEditMode":
                layoutExitEdit.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.INVISIBLE);
                break;
            case "beginAllHeartMessageEditMode":
                layoutExitEdit.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Turns edit mode off on both adapters, whichever one started it, and restores the bottom bar.
     */
    public void onClickExitEdit() {
        layoutExitEdit.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);
        adapterMine.setEditMode(false);
        adapter.setEditMode(false);
    }

    @Override
    protected void onResume() {
        // startService before bindService keeps the service running after onStop unbinds it. The
        // service is bound again on every resume, and the play-state callback registered here is
        // removed in onPause under the same simple class name.
        super.onResume();
        Intent intent = new Intent(this, LabHeartSoundService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, getClass().getSimpleName());

    }


    @Override
    protected void onPause() {
        super.onPause();
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, getClass().getSimpleName());
    }


    @Override
    protected void onStop() {
        // unbindService throws IllegalArgumentException if this connection is not bound, for
        // example when onStop runs without a matching bind. Any exception is swallowed.
        super.onStop();
        try {
            unbindService(connection);
        } catch (Exception e) {
            //暂时不处理
        }
    }

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceLab = AIDL_MUSIC_LAB.Stub.asInterface(iBinder);
            // keep a single polling loop when the service is bound again
            handler.removeCallbacks(runnable);
            // The first poll runs 50 ms after connecting, once serviceLab is set.
            handler.postDelayed(runnable, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Uses the looper of the thread that constructed the activity, the same one mHandler uses, so
     * the runnable touches views on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Runs about 20 times per second. Each tick pushes the service's current heart id and play
     * state into both adapters and starts or stops animHbr when the state changes. It reposts
     * itself after the try, so polling continues even after a RemoteException, until onDestroy
     * clears the handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                adapter.setCurrentHeartId(serviceLab.getCurrentHeartId(), serviceLab.isPlay());
                adapterMine.setCurrentHeartId(serviceLab.getCurrentHeartId(), serviceLab.isPlay());
                if (isPlay != serviceLab.isPlay()) {
                    isPlay = serviceLab.isPlay();
                    if (isPlay) {
                        animHbr.playAnimation();
                    } else {
                        animHbr.cancelAnimation();
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            handler.postDelayed(runnable, 50);
        }
    };

    /**
     * Tab switching and the add button. The others and mine tabs toggle which list is visible and
     * swap the 1.0 and 0.5 alphas. A tab loads its list only if the list is still empty, for
     * example when its first page failed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_other_heart:
                layoutRefreshHeartMessageList.setVisibility(View.VISIBLE);
                layoutRefreshHeartMessageListMine.setVisibility(View.INVISIBLE);
                layoutOtherHeart.setAlpha(1.0f);
                layoutMyHeart.setAlpha(0.5f);
                if (ListUtils.isEmpty(list)) {
                    loadList();
                }
                break;
            case R.id.img_add:
                onClickPassword();
                break;
            case R.id.layout_my_heart:
                layoutRefreshHeartMessageList.setVisibility(View.INVISIBLE);
                layoutRefreshHeartMessageListMine.setVisibility(View.VISIBLE);
                layoutOtherHeart.setAlpha(0.5f);
                layoutMyHeart.setAlpha(1.0f);
                if (ListUtils.isEmpty(listMine)) {
                    loadListMine();
                }
                break;
        }
    }
}

/*
 * Shows the user's gift cards under three tab headers above a ViewPager, and builds a shareable
 * card image for a chosen record. ShareCardRecordModel events arrive on OttoBus. For type 0,
 * shareCard fetches a share link, then showShare fills a card with cover, title, price, sender and
 * a QR code of that link, and fades in an overlay. A share button sends a code through handle to
 * handler(int), which snapshots the card view to a file, passes it to showLocalImage for the
 * chosen target and hides the card. initView and setListener read bound fields, so they depend on
 * ButterKnife.bind in onCreate. The bus registration made in initView is undone in onDestroy.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.MineVipCardPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.CardRecordModel;
import com.ixlanex.brainmusic.model.ShareCardRecordModel;
import com.ixlanex.brainmusic.model.VipCardShareLink;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements UMShareListener so it can pass itself as the callback to showLocalImage; only
 * onResult acts on the outcome.
 */
public class MineVipCardActivity extends BaseHandlerFragmentActivity implements UMShareListener {
    ImageView mBlurringView;
    SDRoundImageView imgHumanCategoryCover;
    TextView tvShareCardTitle;
    RelativeLayout layoutImgHumanCategoryCover;
    TextView tvHead;
    TextView tvMessageDesc;
    TextView tvMessageFrom;
    MyImageView imgShareQrCode;
    LinearLayout layoutShareQrcode;
    RelativeLayout layoutShareBg;
    RelativeLayout shareView;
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
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvTag1;
    View lineTag1;
    RelativeLayout layoutTag1;
    ViewPager vpMessage;
    TextView tvTag2;
    View lineTag2;
    RelativeLayout layoutTag2;
    TextView tvTag3;
    View lineTag3;
    RelativeLayout layoutTag3;
    RelativeLayout layoutRoot;
    View layoutShare;
    /**
     * Share codes sent from onClickShareWay through handle and matched again in handler; they must
     * stay distinct or the switch in handler would not compile.
     */
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;
    /**
     * Intent extra "jumpPage", default 0; used as both pager item and highlighted tag, so a value
     * outside 0..2 leaves every tag dimmed.
     */
    private int jumpPage = 0; // 由哪个页面跳转进来，就显示哪个页签
    /**
     * Parallel to lineTags: index i of both arrays belongs to page i. Both are filled in initView,
     * so setTag must not run before it.
     */
    private TextView[] tvTags;
    private View[] lineTags;
    private MineVipCardPagerAdapter adapter;
    /**
     * Read in onCreate before setContentView so the chosen theme applies to the inflated layout;
     * initView reuses it for the status bar style.
     */
    private boolean darkMode;

    public void onClickBack() {
        finish();
    }

    @Subscribe
    public void shareCard(ShareCardRecordModel recordModel) {
        switch (recordModel.getType()) {
            case 0:
                getShareLink(recordModel.getCardRecordModel());
                break;
            case 1:
                String cardShareLink = recordModel.getCardRecordModel().getRecord_link();
                // WebViewActivity receives the link under the extra key "webViewUrl".
                startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("webViewUrl",cardShareLink));
                break;
        }
    }

    private void getShareLink(final CardRecordModel cardRecordModel) {
        // Posts record_id to the vip/card/record/donate endpoint, with ver=1 in the separate sig
        // map.
        String url = FenroRenConfig.getUrl(MineVipCardActivity.this, "vip/card/record/donate");
        Map<String, String> params = new HashMap<>();
        Map<String, String> sig = new HashMap<>();
        // 参数配置
        params.put("record_id", String.valueOf(cardRecordModel.getRecord_id()));
        sig.put("ver", "1");
        // The response arrives later through this subscriber, which is why cardRecordModel is
        // final: it is captured so the card can be built once the link comes back.
        HttpUtils.postFormDataAndSig(MineVipCardActivity.this, url, params, sig, new JsonResultSubscriber(MineVipCardActivity.this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Only status 1 is acted on; other statuses do nothing beyond the base onNext.
                switch (jsonResult.getStatus()) {
                    case 1:
                        // The payload from getData is written back to JSON text and parsed as
                        // VipCardShareLink, so fastjson maps it onto that class by property names.
                        String dataStr = JSON.toJSONString(jsonResult.getData());
                        VipCardShareLink recordLink = JSON.parseObject(dataStr, VipCardShareLink.class);
                        // A null parse result shows no card.
                        if (recordLink != null) {
                            showShare(cardRecordModel,recordLink);
                        }
                        break;
                }
            }
        });
    }
    private void showBlur(){
        // Fades the overlay's alpha from 0 to 0.4 over 500 ms; hideBlur starts from 0.4, matching
        // this end value.
        ObjectAnimator showAnimation = ObjectAnimator.ofFloat(mBlurringView
                , "alpha", 0, 0.4f);
        showAnimation.setDuration(500);
        showAnimation.setInterpolator(new LinearInterpolator());
        showAnimation.start();
    }
    public void onClickShareWay(View view) {
        // Maps each share layout id to its code and hands it to the inherited handle; the matching
        // case in handler does the work. Any other id does nothing.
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

    private void showShare(final CardRecordModel cardRecordModel, VipCardShareLink recordLink) {
        // The card starts INVISIBLE and is revealed through the inherited showView with 500, while
        // the overlay fades in at the same time.
        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare,500);
        showBlur();
        tvMessageDesc.setText(recordLink.getRecord_hope());
        // Corner radius and mode are set on the SDRoundImageView before any image arrives.
        imgHumanCategoryCover.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen10px));
        imgHumanCategoryCover.setCurrMode(2);
        // The cover loads asynchronously, so the bitmap is set only when it is ready, possibly
        // after the card is already visible; until then the view keeps its previous image.
        Glide.with(MineVipCardActivity.this)
                .asBitmap()
                .load(cardRecordModel.getRecord_order_info().getOrder_cover_info().getCover_url())
                .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(MineVipCardActivity.this,5)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imgHumanCategoryCover.setImageBitmap(resource);
                    }
                });
        // The price is appended directly to the goods name, then 元; for example, the name Card
        // with price 30 gives Card30元.
        tvShareCardTitle.setText(cardRecordModel.getRecord_order_info().getOrder_goods_info().getGoods_name() +
                cardRecordModel.getRecord_order_info().getOrder_goods_info().getGoods_price() + "元");
        // Any exception from the member lookup is caught so the QR code and close handler below
        // still get set; the sender line then keeps its previous text.
        try {
            tvMessageFrom.setText("by " + BaseApplicationLike.getInstance().getMember().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encodes the share link as a 400 by 400 QR bitmap with no logo, passed as null.
        Bitmap bitmap = CodeUtils.createImage(recordLink.getRecord_link(),400, 400, null);
        imgShareQrCode.setImageBitmap(bitmap);

        // The close listener is set again on each showShare; it hides the card and fades out the
        // overlay without sharing anything.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }
    private void hideBlur(){
        // Reverses showBlur, then removes any click listener and clickability from the overlay so
        // the faded view no longer takes taps.
        ObjectAnimator hideAnimation = ObjectAnimator.ofFloat(mBlurringView
                , "alpha", 0.4f, 0);
        hideAnimation.setDuration(500);
        hideAnimation.setInterpolator(new LinearInterpolator());
        hideAnimation.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    /**
     * Path of the most recent snapshot file. Each share case overwrites it before reading it.
     */
    private String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dark-mode flag is read from the stored "AppDarkMode" preference, defaulting to
        // false. The theme must be set before setContentView, because views that are already
        // inflated keep the attributes of the earlier theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_mine_vip_card);
        // Binds the fields through MineVipCardActivity$$ViewBinder; every view field stays null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void handler(int msgWhat) {
        switch (msgWhat) {
            case MGS_SHARE_PHOTO_QQ:
                if (shareView != null) {
                    // The cache must be enabled and built before getDrawingCache returns the
                    // rendered bitmap.
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap screenCutView = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(screenCutView, new File(savePath));
                    // The bitmap is recycled right after savePic, so savePic must have finished
                    // with it by then.
                    screenCutView.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WECHAT_MOMENT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap screenCutView = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(screenCutView, new File(savePath));
                    screenCutView.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    // Same steps as the QQ case, sending the file to SHARE_MEDIA.WEIXIN_CIRCLE.
                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
                case MGS_SHARE_PHOTO_WECHAT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap screenCutView = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(screenCutView, new File(savePath));
                    screenCutView.recycle();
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
                    Bitmap screenCutView = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(screenCutView, new File(savePath));
                    shareView.setDrawingCacheEnabled(false);
                    screenCutView.recycle();
                    // This case and the next disable the cache before recycling rather than after;
                    // the saved file is the same either way.
                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case  MGS_SHARE_PHOTO_WEIBO:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap screenCutView = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(screenCutView, new File(savePath));
                    shareView.setDrawingCacheEnabled(false);
                    screenCutView.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // A translucent status bar with alpha 0 lets the layout draw beneath it, and the
        // light-mode flag is the inverse of darkMode so the status bar style follows the theme.
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        jumpPage = getIntent().getIntExtra("jumpPage", 0);
        tvTags = new TextView[]{tvTag1, tvTag2, tvTag3};
        lineTags = new View[]{lineTag1, lineTag2, lineTag3};
        tvTitleTitle.setText("我的礼品卡");
        adapter = new MineVipCardPagerAdapter(getSupportFragmentManager());
        vpMessage.setAdapter(adapter);
        // With an offscreen limit of 3, pages near the current one are kept alive rather than
        // recreated when switching tabs.
        vpMessage.setOffscreenPageLimit(3);
        vpMessage.setCurrentItem(jumpPage, false);
        // Called directly because onPageSelected does not fire when the requested item is already
        // current, for example when jumpPage is 0.
        setTag(jumpPage);
        // From here until onDestroy, shareCard receives bus events; Otto rejects a second register
        // of the same object.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    private void setTag(int currentPage) {
        // The current index gets full alpha and a visible underline, and every other index gets
        // alpha 0.5 and a gone underline; for example, currentPage 1 dims tags 0 and 2.
        for (int i = 0; i < tvTags.length; i++) {
            tvTags[i].setAlpha(i == currentPage ? 1f : 0.5f);
            lineTags[i].setVisibility(i == currentPage ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Keeps the tag highlight in step with swipes; only onPageSelected does anything.
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onClickTag(View view) {
        // Tags 1 to 3 select pages 0 to 2 with a smooth scroll, and onPageSelected then moves the
        // highlight.
        switch (view.getId()) {
            case R.id.layout_tag1:
                vpMessage.setCurrentItem(0,true);
                break;
            case R.id.layout_tag2:
                vpMessage.setCurrentItem(1,true);
                break;
            case R.id.layout_tag3:
                vpMessage.setCurrentItem(2,true);
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Posts the string event "shareVipCard" on the main thread after a completed share; start,
        // error and cancel callbacks do nothing.
        OttoBus.getInstance().postAtMainThread("shareVipCard");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

}

/*
 * Shows a two-tab pager of star rankings and, on request, a share card over a blurred snapshot of
 * the screen. onCreate picks the theme from a saved dark-mode flag, inflates and binds the views
 * and joins the Otto bus. initView and setListener build the pager and keep the tab highlight and
 * the current page in step, in both directions. A CoaxListShareModel event starts a request for
 * the star's fans data, whose share link feeds showShare; that method fills the card with avatars,
 * a QR code and colored text. Tapping a share target passes a platform code to handle, and handler
 * renders the card to an image file, shares it through Umeng and hides the card again.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CoaxListPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.CoaxFansDetails;
import com.ixlanex.brainmusic.model.CoaxFansModel;
import com.ixlanex.brainmusic.model.CoaxListShareModel;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.view.GeneralTextDialog;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

public class CoaxStarListActivity extends BaseHandlerFragmentActivity implements UMShareListener {
    TextView tvTag1;
    View lineTag1;
    RelativeLayout layoutTag1;
    TextView tvTag2;
    View lineTag2;
    RelativeLayout layoutTag2;
    ViewPager vpCoaxSleepList;
    /**
     * Read once in onCreate. It selects both the theme and whether the status bar uses dark icons.
     */
    private boolean darkMode;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    private CoaxListPagerAdapter adapter;
    /**
     * Parallel to lineTags, and the index equals the pager page. Both arrays are filled in
     * initView from bound fields, so setTag only works after binding and initView.
     */
    private TextView[] tvTags;
    private View[] lineTags;
    RelativeLayout rootView;
    RelativeLayout layoutGeneralTitleBg;
    MyImageView imgStarAvatarShare;
    MyImageView imgUserAvatarShare;
    MyImageView imgShareQrcode;
    LinearLayout layoutCloseShare;
    TextView tvShareText;
    TextView tvUserNameShare;
    View shareView;
    RelativeLayout layoutShare;
    ImageView mBlurringView;
    private CoaxFansDetails mineFansDetail;

    /**
     * Starts empty and changes only when a fans response carries a non-empty link, so a link from
     * an earlier response stays in use if a later one lacks it.
     */
    private String shareLink = "";

    /**
     * Shows a fixed rules text. Both dialog buttons only dismiss it.
     */
    public void onClickRules() {
        GeneralTextDialog rulesDialog = new GeneralTextDialog(this, "星光规则", "1.VIP和普通用户，每天各有10次和3次点亮星光的权益；\n" +
                "2.用户每消耗1次点亮权益，其对应爱豆可增加10星光；\n" +
                "3.当天未使用的权益不累计，次日0点重置点亮的权益；\n" +
                "4.通过分享好友而点亮的星光，同样可为爱豆增加星光；\n" +
                "5.以自然周与月为起止进行实时统计，评选星光排名。", new GeneralTextDialog.OnClickListener() {
            @Override
            public void onClickCommit(GeneralTextDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickCancel(GeneralTextDialog dialog) {
                dialog.dismiss();
            }
        });
        rulesDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the inflated views pick up its styles.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }

        setContentView(R.layout.activity_coax_star_list);
        // Fills the view fields through the generated binder. No field can be used before this
        // call.
        ButterKnife.bind(this);


        // Registration lets the @Subscribe methods receive bus events. It is paired with
        // unregister in onDestroy.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before unbind so that no late event runs a handler against fields
        // that unbind has just nulled.
        OttoBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // Makes the status bar fully transparent, with light-mode (dark) icons only when the day
        // theme is active.
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        tvTags = new TextView[]{tvTag1, tvTag2};
        lineTags = new View[]{lineTag1, lineTag2};
        adapter = new CoaxListPagerAdapter(getSupportFragmentManager());
        vpCoaxSleepList.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        vpCoaxSleepList.setOffscreenPageLimit(3);
        tvTitleTitle.setText("哄睡星光榜");
    }

    /**
     * setTag is called directly because onPageSelected does not fire when the tab tapped is
     * already the current page. For a different page the highlight is applied twice, with the same
     * result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_tag1:
                setTag(0);
                vpCoaxSleepList.setCurrentItem(0, true);
                break;
            case R.id.layout_tag2:
                setTag(1);
                vpCoaxSleepList.setCurrentItem(1, true);
                break;
        }
    }

    /**
     * Example: with tag 1, the first label drops to alpha 0.5 and its line becomes GONE, while the
     * second label goes to alpha 1 and its line becomes VISIBLE. A tag outside the array range
     * dims every tab.
     */
    private void setTag(int tag) {
        for (int i = 0; i < tvTags.length; i++) {
            if (i == tag) {
                tvTags[i].setAlpha(1f);
                lineTags[i].setVisibility(View.VISIBLE);
            } else {
                tvTags[i].setAlpha(0.5f);
                lineTags[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setListener() {
        // Only page selection matters here. Swiping updates the highlight the same way a tab tap
        // does.
        vpCoaxSleepList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    public void onViewClickedBack() {
        finish();
    }

    /**
     * Starts the share flow for the star carried by the event. The card only appears once the fans
     * request succeeds.
     */
    @Subscribe
    public void onSubCoaxListShareModel(CoaxListShareModel model) {
        loadCoaxFansList(model.getStarInfo());
    }

    /**
     * The same local file serves as both the image and its thumbnail. The listener receives the
     * share outcome.
     */
    @Override
    public void showLocalImage(SHARE_MEDIA platform, String localImageName, UMShareListener listener) {
        UMImage image = new UMImage(this, new File(localImageName));
        image.setThumb(new UMImage(this, new File(localImageName)));
        new ShareAction(this).setPlatform(platform)//传入平台
                .withMedia(image)
                .setCallback(listener)//回调监听器
                .share();
    }

    /**
     * Fills and reveals the share card. A null star posts a toast event and leaves the card
     * untouched.
     */
    private void showShare(CoaxStarInfo.StarInfoBean starInfo) {
        if (starInfo == null) {
            OttoBus.getInstance().post(new ToastModel("暂时获取不到必要数据，请稍后再试"));
            return;
        }
        // The card is reset to INVISIBLE before showView receives it, whatever state an earlier
        // close (GONE) left it in.
        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);
        showBlur();
        // Errors while reading the member or loading the avatar are printed and swallowed, so the
        // card still shows without the user's avatar.
        try {
            Glide.with(this).load(BaseApplicationLike.getInstance().getMember().getAvatar()).apply(new RequestOptions().transform(new GlideCircleTransform(this))).into(imgUserAvatarShare);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(this).load(starInfo.getStar_share_bg()).into(imgStarAvatarShare);
        // Encodes shareLink into a 400 by 400 QR bitmap with no logo.
        Bitmap bitmap = CodeUtils.createImage(shareLink, 400, 400, null);
        imgShareQrcode.setImageBitmap(bitmap);

        SpannableStringBuilder builder = new SpannableStringBuilder("快来帮" + starInfo.getStar_name() + "点亮星光\n一起听爱豆哄睡故事吧");
        // The prefix before the name is three characters, so the span covers exactly the name. For
        // a name "ABC" it spans indexes 3 to 6. star_sex equal to 1 picks the first color, and any
        // other value picks the second.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(starInfo.getStar_sex() == 1 ? "#FF4A90E2" : "#FFFA5A81")), 3, starInfo.getStar_name().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShareText.setText(builder);

        try {
            tvUserNameShare.setText(BaseApplicationLike.getInstance().getMember().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This replaces any close listener from an earlier call. Closing hides the card and fades
        // the blur out.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }

    /**
     * Message codes for handler. They only need to be distinct from each other and to match the
     * codes onClickShareWay sends.
     */
    private static final int MGS_SHARE_PHOTO_QQ = 3;//QQ
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;//朋友圈
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;//微信
    private static final int MGS_SHARE_PHOTO_QZONE = 6;//qq空间
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;//新浪微博
    /**
     * Holds the most recent saved card image and is overwritten on every share.
     */
    private String savePath;

    /**
     * Each case follows the same steps and differs only in the SHARE_MEDIA target. The card is
     * drawn into its drawing cache, written to a new file path, and that file is handed to the
     * share action. The file is written first because showLocalImage reads from the path. When
     * shareView is null, nothing happens at all.
     */
    @Override
    protected void handler(int msg) {
        switch (msg) {
            case MGS_SHARE_PHOTO_QQ:
                //分享图片文件
                //置为能取得画图的缓存
                if (null != shareView) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    //调用getDrawingCache就可以返回一个bitmap了
                    Bitmap mBitmap = shareView.getDrawingCache();
                    /*保存图片到sd卡中*/
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(mBitmap, new File(savePath));
                    //释放资源
                    mBitmap.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            // Same steps as the QQ case, sharing to SHARE_MEDIA.WEIXIN.
            case MGS_SHARE_PHOTO_WECHAT:
                //分享图片文件
                //置为能取得画图的缓存
                if (null != shareView) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap mBitmap = shareView.getDrawingCache();
                    /*保存图片到sd卡中*/
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(mBitmap, new File(savePath));
                    mBitmap.recycle();
                    // 释放资源
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            // Same steps, targeting SHARE_MEDIA.WEIXIN_CIRCLE.
            case MGS_SHARE_PHOTO_WECHAT_MOMENT:
                //分享图片文件
                //置为能取得画图的缓存
                if (null != shareView) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    //调用getDrawingCache就可以返回一个bitmap了
                    Bitmap mBitmap = shareView.getDrawingCache();
                    /*保存图片到sd卡中*/
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(mBitmap, new File(savePath));
                    //释放资源
                    mBitmap.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            // Same steps, targeting SHARE_MEDIA.QZONE.
            case MGS_SHARE_PHOTO_QZONE:
                //分享图片文件
                //置为能取得画图的缓存
                if (null != shareView) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    //调用getDrawingCache就可以返回一个bitmap了
                    Bitmap mBitmap = shareView.getDrawingCache();
                    /*保存图片到sd卡中*/
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(mBitmap, new File(savePath));
                    //释放资源
                    shareView.setDrawingCacheEnabled(false);
                    mBitmap.recycle();
                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            // Same steps, targeting SHARE_MEDIA.SINA.
            case MGS_SHARE_PHOTO_WEIBO:
                //分享图片文件
                //置为能取得画图的缓存
                if (null != shareView) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    //调用getDrawingCache就可以返回一个bitmap了
                    Bitmap mBitmap = shareView.getDrawingCache();
                    /*保存图片到sd卡中*/
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(mBitmap, new File(savePath));
                    //释放资源
                    shareView.setDrawingCacheEnabled(false);
                    mBitmap.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
        }
    }

    /**
     * Requests the first page (p = 0) of fans for the star, with a "ver" header of 1. Only a
     * status of 1 with a parsable body leads to showShare. Any other status, a null model or a
     * request error shows no card.
     */
    private void loadCoaxFansList(CoaxStarInfo.StarInfoBean starInfo) {
        String url = FenroRenConfig.getUrl(this, "sleep/star/fans");
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("star_id", String.valueOf(starInfo.getStar_id()));
        params.put("p", String.valueOf(0));
        headers.put("ver", "1");
        HttpUtils.getByMap(CoaxStarListActivity.this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                if (result.getStatus() != 1) {
                    return;
                }
                // The generic data object is serialized back to JSON text and parsed again, which
                // converts it into a typed CoaxFansModel.
                CoaxFansModel model = JSON.parseObject(JSON.toJSONString(result.getData()), CoaxFansModel.class);
                if (model == null) {
                    return;
                }
                if (!TextUtils.isEmpty(model.getShare_link())) {
                    shareLink = model.getShare_link();
                }
                showShare(starInfo);
            }
        });
    }

    /**
     * Maps each share-target id to its message code. Ids without a case are ignored.
     */
    public void onClickShareWay(View view) {
        switch (view.getId()) {
            case R.id.layout_shareQQ:
                handle(MGS_SHARE_PHOTO_QQ);
                break;
            case R.id.layout_shareQzone:
                handle(MGS_SHARE_PHOTO_QZONE);

                break;
            case R.id.layout_shareWechat:
                handle(MGS_SHARE_PHOTO_WECHAT);

                break;
            case R.id.layout_shareWechatMoment:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);

                break;
            case R.id.layout_shareWeibo:
                handle(MGS_SHARE_PHOTO_WEIBO);

                break;
        }
    }

    /**
     * Blurry captures rootView asynchronously (radius 25, sampling 25) into the overlay image
     * while the overlay fades from alpha 0 to 1 over 500 ms. Because the capture is async, the
     * fade can begin before the blurred image arrives.
     */
    private void showBlur() {
        Blurry.with(this)
                .radius(25)
                .sampling(25)
                .async()
                .capture(rootView)
                .into(mBlurringView);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Fades the overlay from alpha 1 to 0 over 500 ms. The view stays in the layout, so its click
     * listener and clickable flag are cleared and the transparent overlay no longer handles taps.
     */
    private void hideBlur() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1f, 0f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    /**
     * The Umeng share callbacks below are empty, so the screen shows nothing for start, success,
     * error or cancel.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Closes the screen whenever a non-null StarInfoBean is posted on the bus.
     */
    @Subscribe
    public void onSub(CoaxStarInfo.StarInfoBean info) {
        if (info != null) {
            finish();
        }
    }
}

/*
 * Shows a share sheet over the player and sends the current content to social platforms, the
 * system share chooser, an in-app posting screen or an image card, depending on the func_type
 * extra. initView loads item definitions from an assets JSON file, filters them into one list per
 * content kind and splits the chosen list into two horizontal rows. Tapping an item calls share,
 * which picks a path by func_type: 2 or 5 posts the three track settings to the server and shares
 * the returned link, while 29 and 25 fetch details for the id extra through ShareApi. Share way 8
 * opens a card with a QR code, and its platform buttons go through handle into handler, which
 * snapshots the card to a file and shares that image. savePath and mShareBean carry state between
 * these steps, and the blur overlay fades in and out around each card.
 */
package com.ixlanex.brainmusic.view.player;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.commonlib.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.RadioListModel;
import com.ixlanex.brainmusic.model.ShareCollectPostModel;
import com.ixlanex.brainmusic.model.ShareCollectResultModel;
import com.ixlanex.brainmusic.model.player.PlayerShareItem;
import com.ixlanex.brainmusic.request.ShareApi;
import com.ixlanex.brainmusic.ui.activity.SendArticleActivity;
import com.ixlanex.brainmusic.view.player.adapter.PlayerShareAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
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

/**
 * Implements UMShareListener so each web share started here reports back to this activity, and
 * PlayerShareAdapter.OnClickShareWay so items in both rows call share with their id.
 */
public class PlayerShareActivity extends BaseHandlerActivity implements UMShareListener, PlayerShareAdapter.OnClickShareWay {
    RecyclerView rvShare;
    RecyclerView rvOtherShare;
    View line;
    TextView tvCancel;
    /**
     * mBlurringView receives the blurred capture of rootView, and only its alpha changes as
     * showBlur and hideBlur run.
     */
    ImageView mBlurringView;
    RelativeLayout rootView;
    MyImageView imgPlayer11ShareBrain;
    TextView tvShareMusic1Brain;
    MyImageView imgPlayer21ShareBrain;
    TextView tvShareMusic2Brain;
    MyImageView imgPlayer31ShareBrain;
    TextView tvShareMusic3Brain;
    LinearLayout layoutMusicBrainIconBrain;
    ImageView imgShareUserIconBrain;
    TextView tvShareUserNameBrain;
    LinearLayout layoutShareUserBrain;
    MyImageView imgShareQrcodeBrain;
    LinearLayout layoutShareQrcodeBrain;
    RelativeLayout layoutShareBgBrain;
    RelativeLayout layoutShareViewBrain;
    MyImageView imgWechatBrain;
    LinearLayout layoutShareWechatBrain;
    MyImageView imgWechatFriendBrain;
    LinearLayout layoutShareWechatMomentBrain;
    MyImageView imgQqBrain;
    LinearLayout layoutShareQQBrain;
    MyImageView imgQzoneBrain;
    LinearLayout layoutShareQzoneBrain;
    MyImageView imgWeiboBrain;
    LinearLayout layoutShareWeiboBrain;
    MyImageView imgCollectShareCloseBrain;
    LinearLayout layoutCloseShareBrain;
    RelativeLayout layoutShareBrain;
    ImageView imgStarAvatarCoaxShare2;
    MyImageView imgShareQrcodeCoax2;
    LinearLayout layoutShareQrcodeCoax2;
    TextView tvStarNameShareCoax2;
    RelativeLayout layoutShareBgCoax2;
    RelativeLayout layoutShareViewCoax2;
    MyImageView imgWechatCoax2;
    LinearLayout layoutShareWechatCoax2;
    MyImageView imgWechatFriendCoax2;
    LinearLayout layoutShareWechatMomentCoax2;
    MyImageView imgQqCoax2;
    LinearLayout layoutShareQQCoax2;
    MyImageView imgQzoneCoax2;
    LinearLayout layoutShareQzoneCoax2;
    MyImageView imgWeiboCoax2;
    LinearLayout layoutShareWeiboCoax2;
    MyImageView imgCollectShareCloseCoax2;
    LinearLayout layoutCloseShareCoax2;
    RelativeLayout layoutShareCoax2;
    /**
     * plane is set INVISIBLE by sqMusicsHandler when the mix holds a VIP track.
     */
    View plane;
    /**
     * handle is given these codes from the two card click methods, and each one equals a case
     * label in handler. The labels there are written as literals, so changing a value here means
     * changing that case too. For example, a tap on layout_shareQQ_brain passes 3, and case 3
     * shares the three-track card image to SHARE_MEDIA.QQ.
     */
    private static final int MGS_SHARE_PHOTO_QZONE_BRAIN = 6;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT_BRAIN = 4;
    private static final int MGS_SHARE_PHOTO_QQ_BRAIN = 3;
    private static final int MGS_SHARE_PHOTO_WECHAT_BRAIN = 5;
    private static final int MGS_SHARE_PHOTO_WEIBO_BRAIN = 205;
    private static final int MGS_SHARE_PHOTO_QQ_COAX_2 = 343;
    private static final int MGS_SHARE_PHOTO_QZONE_COAX_2 = 846;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT_COAX_2 = 706;
    private static final int MGS_SHARE_PHOTO_WECHAT_COAX_2 = 911;
    private static final int MGS_SHARE_PHOTO_WEIBO_COAX_2 = 481;
    /**
     * adapter shows list and mOtherAdapter shows mOtherList; initShowList refills both lists in
     * place, so the adapters keep working on the same list objects.
     */
    private PlayerShareAdapter adapter;
    private List<PlayerShareItem> list = new ArrayList<>();
    private PlayerShareAdapter mOtherAdapter;
    private List<PlayerShareItem> mOtherList = new ArrayList<>();
    /**
     * savePath holds the file of the latest card snapshot and is overwritten on every image share.
     */
    private String savePath;
    /**
     * mShareBean is built in onClickShareBrain and is read only on share way 0, which hands it to
     * SendArticleActivity.
     */
    private FavouriteBean mShareBean;
    /**
     * Each content kind gets its own filtered copy of the asset list, built in initView.
     */
    private List<PlayerShareItem> coaxList = new ArrayList<>();
    private List<PlayerShareItem> radioList = new ArrayList<>();
    private List<PlayerShareItem> brainList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the inflated layout uses the dark or
        // light transparent style.
        if (DarkThemeUtils.isDark()) {
            setTheme(R.style.FenroRenThemeDark_Transparent);
        } else {
            setTheme(R.style.FenroRenThemeLight_Transparent);
        }
        setContentView(R.layout.layout_player_share);
        // Binding must happen before sqMusicsHandler, which touches plane.
        ButterKnife.bind(this);
        sqMusicsHandler();

    }

    /**
     * For a three-track mix (func_type 2 or 5), any isVip extra above zero sends the user straight
     * to the community path: plane is hidden, a toast is shown, and onClickShareBrain(0) posts the
     * mix and opens SendArticleActivity. For example, func_type 2 with isVip2 = 1 takes this
     * branch, while func_type 29 with isVip1 = 1 does not. Missing extras default to 0, which
     * counts as not VIP.
     */
    private void sqMusicsHandler() {
        Intent intent = getIntent();
        if (intent != null) {
            int function = intent.getIntExtra("func_type", 0);
            int sq1 = intent.getIntExtra("isVip1", 0);
            int sq2 = intent.getIntExtra("isVip2", 0);
            int sq3 = intent.getIntExtra("isVip3", 0);
            if ((function == 2 || function == 5) && (sq1 > 0 || sq2 > 0 || sq3 > 0)) {
                plane.setVisibility(View.INVISIBLE);
                ToastUtils.showCenterMsg("含有VIP音频,只能分享到社区");
                onClickShareBrain(0);
            }
        }
    }

    public void onClickBg() {
        finish();
    }

    /**
     * This override sets the exit animation pair on every finish, including those from onClickBg,
     * onViewClicked and share way 0.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    /**
     * Each case snapshots one card to an image file and shares it. Codes 3, 4, 5, 6 and 205
     * capture layoutShareViewBrain, and 343, 846, 706, 911 and 481 capture layoutShareViewCoax2.
     * The order is: enable the drawing cache, build it, read the bitmap, write it to a new
     * screenshot path, turn the cache off, and pass the path to showLocalImage. Then the card is
     * set GONE and the blur fades out. The null check skips the work once the views are unbound.
     */
    @Override
    protected void handler(int what) {
        switch (what) {
            // Code 3 sends the three-track card image to SHARE_MEDIA.QQ.
            case 3: {
                if (layoutShareViewBrain != null) {
                    layoutShareViewBrain.setDrawingCacheEnabled(true);
                    layoutShareViewBrain.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewBrain.getDrawingCache();
                    // getScreenShotName supplies the file path for this snapshot, and savePath
                    // keeps it after the case ends.
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    // The bitmap must be written before recycle on the next line frees its pixels.
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();
                    layoutShareViewBrain.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShareBrain.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Code 4 sends the same card image to SHARE_MEDIA.WEIXIN_CIRCLE.
            case 4: {
                if (layoutShareViewBrain != null) {
                    layoutShareViewBrain.setDrawingCacheEnabled(true);
                    layoutShareViewBrain.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewBrain.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();
                    layoutShareViewBrain.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
                    layoutShareBrain.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Code 5 sends it to SHARE_MEDIA.WEIXIN.
            case 5: {
                if (layoutShareViewBrain != null) {
                    layoutShareViewBrain.setDrawingCacheEnabled(true);
                    layoutShareViewBrain.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewBrain.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();
                    layoutShareViewBrain.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
                    layoutShareBrain.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Code 6 sends it to SHARE_MEDIA.QZONE; here the cache is turned off before recycle,
            // but the file has already been written either way.
            case 6: {
                if (layoutShareViewBrain != null) {
                    layoutShareViewBrain.setDrawingCacheEnabled(true);
                    layoutShareViewBrain.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewBrain.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    layoutShareViewBrain.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShareBrain.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Code 205 sends it to SHARE_MEDIA.SINA.
            case 205: {
                if (layoutShareViewBrain != null) {
                    layoutShareViewBrain.setDrawingCacheEnabled(true);
                    layoutShareViewBrain.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewBrain.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    layoutShareViewBrain.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShareBrain.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Codes 343 onward repeat the same steps for the coax card, capturing
            // layoutShareViewCoax2 and hiding layoutShareCoax2; 343 goes to SHARE_MEDIA.QQ.
            case 343: {
                if (layoutShareViewCoax2 != null) {
                    layoutShareViewCoax2.setDrawingCacheEnabled(true);
                    layoutShareViewCoax2.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewCoax2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();
                    layoutShareViewCoax2.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShareCoax2.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Code 846 sends the coax card image to SHARE_MEDIA.QZONE.
            case 846: {
                if (layoutShareViewCoax2 != null) {
                    layoutShareViewCoax2.setDrawingCacheEnabled(true);
                    layoutShareViewCoax2.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewCoax2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    layoutShareViewCoax2.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShareCoax2.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Code 706 sends it to SHARE_MEDIA.WEIXIN_CIRCLE.
            case 706: {
                if (layoutShareViewCoax2 != null) {
                    layoutShareViewCoax2.setDrawingCacheEnabled(true);
                    layoutShareViewCoax2.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewCoax2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();
                    layoutShareViewCoax2.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
                    layoutShareCoax2.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Code 911 sends it to SHARE_MEDIA.WEIXIN.
            case 911: {
                if (layoutShareViewCoax2 != null) {
                    layoutShareViewCoax2.setDrawingCacheEnabled(true);
                    layoutShareViewCoax2.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewCoax2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    bitmap.recycle();
                    layoutShareViewCoax2.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
                    layoutShareCoax2.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
            // Code 481 sends it to SHARE_MEDIA.SINA.
            case 481: {
                if (layoutShareViewCoax2 != null) {
                    layoutShareViewCoax2.setDrawingCacheEnabled(true);
                    layoutShareViewCoax2.buildDrawingCache();
                    Bitmap bitmap = layoutShareViewCoax2.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    Utils.savePic(bitmap, new File(savePath));
                    layoutShareViewCoax2.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShareCoax2.setVisibility(View.GONE);
                    hideBlur();
                }
            }
            break;
        }
    }

    /**
     * Builds both rows from the assets file. The three process calls each copy the full parsed
     * list, so listTmp itself is never changed. Only func_type 2, 5, 29 and 25 fill the rows; any
     * other value leaves both rows empty.
     */
    @Override
    protected void initView() {
        // parseArray turns the asset text into PlayerShareItem objects, and every filter and split
        // below goes by getId.
        List<PlayerShareItem> listTmp = JSON.parseArray(FileUtils.readFromAssets(this, "player_share_list.json"), PlayerShareItem.class);
        processBrainList(listTmp);
        processCoaxList(listTmp);
        processRadioList(listTmp);
        // The status bar is made translucent with alpha 0 so the sheet can draw behind it.
        StatusBarUtil.setTranslucent(this, 0);
        adapter = new PlayerShareAdapter(this, this, list);
        mOtherAdapter = new PlayerShareAdapter(this, this, mOtherList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShare.setLayoutManager(layoutManager);
        rvShare.setAdapter(adapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOtherShare.setLayoutManager(layoutManager2);
        rvOtherShare.setAdapter(mOtherAdapter);
        // This uses the same func_type switch as share, so the row contents and what a tap does
        // stay in step.
        int function = getIntent().getIntExtra("func_type", 0);
        switch (function) {
            case 5:
            case 2:
                initShowList(brainList);
                break;
            case 29:
                initShowList(coaxList);
                break;
            case 25:
                initShowList(radioList);
                break;
            default:
                break;
        }
        // Both notifications are needed because initShowList changed the lists behind adapters
        // that were created before them.
        adapter.notifyDataSetChanged();
        mOtherAdapter.notifyDataSetChanged();
    }

    /**
     * Copies listTmp and removes id 6. The loop runs from the end so remove(i) only shifts items
     * already checked: with ids [5, 6, 7] it keeps 7, removes 6 at index 1, then keeps 5. Among
     * ids 0 to 8, the ids kept are the ones shareBrain has a case for, since it has none for 6.
     */
    private void processBrainList(List<PlayerShareItem> listTmp) {
        brainList.clear();
        brainList.addAll(listTmp);
        for (int i = brainList.size() - 1; i >= 0; i--) {
            if (brainList.get(i).getId() == 6) {
                brainList.remove(i);
            }
        }
    }

    /**
     * Removes ids 0 and 6 the same way, leaving among ids 0 to 8 only those coaxShare handles: 1
     * to 5, 7 and 8.
     */
    private void processCoaxList(List<PlayerShareItem> listTmp) {
        coaxList.clear();
        coaxList.addAll(listTmp);
        for (int i = coaxList.size() - 1; i >= 0; i--) {
            if (coaxList.get(i).getId() == 0 || coaxList.get(i).getId() == 6) {
                coaxList.remove(i);
            }
        }
    }

    /**
     * Removes ids 0 and 8, leaving among ids 0 to 8 only 1 to 7, which are the cases shareRadio
     * handles, so the radio kind never offers the card.
     */
    private void processRadioList(List<PlayerShareItem> listTmp) {
        radioList.clear();
        radioList.addAll(listTmp);
        for (int i = radioList.size() - 1; i >= 0; i--) {
            if (radioList.get(i).getId() == 0 || radioList.get(i).getId() == 8) {
                radioList.remove(i);
            }
        }
    }

    /**
     * Left empty because click handling comes from the binder and from the listeners set when a
     * card is shown.
     */
    @Override
    protected void setListener() {

    }

    /**
     * Cancel simply closes the sheet through the overridden finish.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Splits itemList into two rows: ids 7 and 8 go to mOtherList and every other id goes to list.
     * Both lists are cleared first so a second call does not duplicate items. If brainList holds
     * ids 0 to 5, 7 and 8, list gets 0 to 5 and mOtherList gets 7 and 8.
     */
    private void initShowList(List<PlayerShareItem> itemList) {
        list.clear();
        mOtherList.clear();
        for (PlayerShareItem item : itemList) {
            if (item.getId() == 7 || item.getId() == 8) {
                mOtherList.add(item);
            } else {
                list.add(item);
            }
        }
    }

    /**
     * Fetches coax details for coaxId through ShareApi and continues in coaxShare; shareWay is
     * final because the callback captures it. The loading dialog opened by share is dismissed on
     * both success and error, and on error nothing is shared.
     */
    private void loadCoaxShare(final int shareWay, int coaxId) {
        CoHttp.api(ShareApi.class).getCoaxInfo(coaxId)
                .call(this, new SimpleCallBack<CoaxStarInfo>() {
                    @Override
                    public void onSuccess(CoaxStarInfo coaxInfo) {
                        super.onSuccess(coaxInfo);
                        PlayerShareActivity.this.dismissLoadingDialog();
                        coaxShare(shareWay, coaxInfo);

                    }

                    @Override
                    public void onError(CoApiError error) {
                        super.onError(error);
                        PlayerShareActivity.this.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Builds one UMWeb from the star info and sends it by shareWay: 1 to 5 go to WEIXIN,
     * WEIXIN_CIRCLE, SINA, QQ and QZONE, 7 hands text to the system share, and 8 opens the coax
     * card. Any other value does nothing.
     */
    private void coaxShare(int shareWay, CoaxStarInfo coaxStarInfo) {
        // share_link2 is used as the web page, as the text link for way 7 and as the QR content in
        // showShareCoax, so all coax paths point at the same address.
        String content = coaxStarInfo.getStar_info().getShare_link2();
        UMImage image = new UMImage(this, coaxStarInfo.getStar_info().getStar_avatar());
        UMWeb web = new UMWeb(content);
        web.setTitle("失眠睡不着？ " + coaxStarInfo.getStar_info().getShare_title() + "哄你睡觉");
        web.setThumb(image);
        web.setDescription(coaxStarInfo.getStar_info().getStar_subtitle());
        switch (shareWay) {
            case 1: {
                shareWeb(this, SHARE_MEDIA.WEIXIN, web, this);
            }
            break;
            case 2: {
                shareWeb(this, SHARE_MEDIA.WEIXIN_CIRCLE, web, this);
            }
            break;
            case 3: {
                shareWeb(this, SHARE_MEDIA.SINA, web, this);
            }
            break;
            case 4: {
                shareWeb(this, SHARE_MEDIA.QQ, web, this);
            }
            break;
            case 5: {
                shareWeb(this, SHARE_MEDIA.QZONE, web, this);
            }
            break;
            case 7: {
                // The text is the subtitle, a newline, then the share link.
                String shareContent = coaxStarInfo.getStar_info().getStar_subtitle() + "\n" + content;
                Utils.shareBySystemWay(this, shareContent);
            }
            break;
            case 8: {
                showShareCoax(coaxStarInfo);
            }
            break;
        }
    }

    /**
     * Static so the activity and the network callbacks can both call it with an explicit activity;
     * the listener gets the start, result, error and cancel events for this one share.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA umMedia, UMWeb web, UMShareListener listener) {
        new ShareAction(activity).setPlatform(umMedia).withMedia(web).setCallback(listener).share();
    }

    /**
     * A null info posts a toast through OttoBus and leaves the card hidden.
     */
    private void showShareCoax(CoaxStarInfo coaxStarInfo) {
        if (coaxStarInfo == null) {
            OttoBus.getInstance().post(new ToastModel("暂时获取不到必要数据，请稍后再试"));
            return;
        }

        // The card is made INVISIBLE before being passed to showView with 500; the close row later
        // sets it GONE.
        layoutShareCoax2.setVisibility(View.INVISIBLE);
        showView(layoutShareCoax2, 500);
        showBlur();
        // The avatar load sits in a try so that an exception from Glide here does not stop the QR
        // code and name below from being filled.
        try {
            Glide.with(this).load(coaxStarInfo.getStar_info().getStar_avatar()).apply(new RequestOptions().transform(new GlideCircleTransform(this))).into(imgStarAvatarCoaxShare2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //二维码
        int size1 = 400;
        // The QR code is 400 by 400 pixels and encodes share_link2.
        Bitmap bitmap = CodeUtils.createImage(coaxStarInfo.getStar_info().getShare_link2(), size1, size1, null);
        imgShareQrcodeCoax2.setImageBitmap(bitmap);
        tvStarNameShareCoax2.setText(coaxStarInfo.getStar_info().getShare_title());
        // The listener is replaced each time the card is shown. Closing hides the card and fades
        // the blur but keeps the activity open.
        layoutCloseShareCoax2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShareCoax2.setVisibility(View.GONE);
                hideBlur();
            }
        });

    }

    /**
     * Start, result and cancel are ignored; only errors are logged, with the throwable's message.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.e("TAG", "onError: " + throwable.getMessage());

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Blurry captures rootView, downsamples it by 25 and blurs it with radius 25 off the main
     * thread into mBlurringView, while the alpha animates from 0 to 1 over 500 ms at a constant
     * rate.
     */
    private void showBlur() {
        Blurry.with(this).radius(25).sampling(25).async().capture(rootView).into(mBlurringView);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0f, 1f);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * Fades mBlurringView from 1 to 0 over 500 ms, then removes its click listener and makes it
     * not clickable, so the faded overlay does not consume taps.
     */
    private void hideBlur() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1f, 0f);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    /**
     * Fetches radio share info for radioId and shares it from the callback: 1 to 5 as in
     * coaxShare, 6 to SHARE_MEDIA.WEIXIN_FAVORITE, and 7 as title plus link through the system
     * share. On error only the dialog is dismissed.
     */
    private void shareRadio(final int shareWay, int radioId) {
        CoHttp.api(ShareApi.class).getRadioInfo(radioId)
                .call(this, new SimpleCallBack<RadioListModel>() {
                    @Override
                    public void onSuccess(RadioListModel result) {
                        super.onSuccess(result);
                        PlayerShareActivity.this.dismissLoadingDialog();
                        // Every share field comes from broadcast_share_info: imgUrl for the
                        // thumbnail, link as the page, plus title and desc.
                        final UMImage image = new UMImage(PlayerShareActivity.this, result.getBroadcast_share_info().getImgUrl());
                        String html = result.getBroadcast_share_info().getLink();
                        UMWeb web = new UMWeb(html);
                        web.setTitle(result.getBroadcast_share_info().getTitle());
                        web.setThumb(image);
                        web.setDescription(result.getBroadcast_share_info().getDesc());
                        switch (shareWay) {
                            case 1: {
                                shareWeb(PlayerShareActivity.this, SHARE_MEDIA.WEIXIN, web, PlayerShareActivity.this);
                            }
                            break;
                            case 2: {
                                shareWeb(PlayerShareActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, web, PlayerShareActivity.this);
                            }
                            break;
                            case 3: {
                                shareWeb(PlayerShareActivity.this, SHARE_MEDIA.SINA, web, PlayerShareActivity.this);
                            }
                            break;
                            case 4: {
                                shareWeb(PlayerShareActivity.this, SHARE_MEDIA.QQ, web, PlayerShareActivity.this);
                            }
                            break;
                            case 5: {
                                shareWeb(PlayerShareActivity.this, SHARE_MEDIA.QZONE, web, PlayerShareActivity.this);
                            }
                            break;
                            case 6: {
                                shareWeb(PlayerShareActivity.this, SHARE_MEDIA.WEIXIN_FAVORITE, web, PlayerShareActivity.this);
                            }
                            break;
                            case 7: {
                                String content = result.getBroadcast_share_info().getLink();
                                String title = result.getBroadcast_share_info().getTitle();
                                String shareContent = title + "\n" + content;
                                Utils.shareBySystemWay(PlayerShareActivity.this, shareContent);
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(CoApiError error) {
                        super.onError(error);
                        PlayerShareActivity.this.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Reads the three tracks' colour, playing flag, volume, id, icon and name from the intent
     * extras. It records them in mShareBean for the community path, computes one merged colour and
     * hands everything to getShareData. Missing volumes default to 0.5 and missing ids to 0.
     */
    public void onClickShareBrain(int shareWay) {

        String mPlayer1Color, mPlayer2Color, mPlayer3Color;
        boolean play1, play2, play3;
        float volume1, volume2, volume3;
        int music1ID, music2ID, music3ID;
        String music1Img, music2Img, music3Img;
        String music1Name, music2Name, music3Name;
        String collectName;

        mPlayer1Color = getIntent().getStringExtra("color1");
        mPlayer2Color = getIntent().getStringExtra("color2");
        mPlayer3Color = getIntent().getStringExtra("color3");

        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, so
        // the caller has to supply valid color1 to color3 extras.
        int mPlayer1ColorInt = Color.parseColor(mPlayer1Color);
        int mPlayer2ColorInt = Color.parseColor(mPlayer2Color);
        int mPlayer3ColorInt = Color.parseColor(mPlayer3Color);
        play1 = getIntent().getBooleanExtra("isPlay", false);
        play2 = getIntent().getBooleanExtra("isPlay2", false);
        play3 = getIntent().getBooleanExtra("isPlay3", false);
        volume1 = getIntent().getFloatExtra("volume1", 0.5f);
        volume2 = getIntent().getFloatExtra("volume2", 0.5f);
        volume3 = getIntent().getFloatExtra("volume3", 0.5f);
        music1ID = getIntent().getIntExtra("id", 0);
        music2ID = getIntent().getIntExtra("id2", 0);
        music3ID = getIntent().getIntExtra("id3", 0);
        music1Img = getIntent().getStringExtra("icon1");
        music2Img = getIntent().getStringExtra("icon2");
        music3Img = getIntent().getStringExtra("icon3");
        music1Name = getIntent().getStringExtra("name1");
        music2Name = getIntent().getStringExtra("name2");
        music3Name = getIntent().getStringExtra("name3");
        collectName = getIntent().getStringExtra("name");
        // The bean is rebuilt on every call, so mShareBean always reflects the extras of the
        // latest share.
        mShareBean = new FavouriteBean();
        mShareBean.setFav_name(collectName);
        // Each item stores its playing flag as 1 or 0, in track order 1, 2, 3.
        List<FavouriteBean.Item> itemList = new ArrayList<>(3);
        itemList.add(new FavouriteBean.Item(music1ID, music1Name, mPlayer1Color, volume1, play1 ? 1 : 0));
        itemList.add(new FavouriteBean.Item(music2ID, music2Name, mPlayer2Color, volume2, play2 ? 1 : 0));
        itemList.add(new FavouriteBean.Item(music3ID, music3Name, mPlayer3Color, volume3, play3 ? 1 : 0));
        mShareBean.setItems(itemList);
        // When nothing is playing, forceLogic makes countColor treat all three tracks as playing
        // at their real volumes; otherwise a stopped track is off with volume 0. For example,
        // play1 true with play2 and play3 false gives flags (true, false, false) and volumes
        // (volume1, 0, 0), while all false gives (true, true, true) and (volume1, volume2,
        // volume3).
        boolean forceLogic = !play1 && !play2 && !play3;
        int mergeColor = ColorUtils.countColor(mPlayer1ColorInt, mPlayer2ColorInt, mPlayer3ColorInt, forceLogic || play1, forceLogic || play2, forceLogic || play3, forceLogic || play1 ? volume1 : 0f, forceLogic || play2 ? volume2 : 0f, forceLogic || play3 ? volume3 : 0f);
        getShareData(shareWay, music1ID, music2ID, music3ID, getIntent().getStringExtra("color1"), getIntent().getStringExtra("color2"), getIntent().getStringExtra("color3"), music1Img, music2Img, music3Img, music1Name, music2Name, music3Name, volume1, volume2, volume3, mergeColor);
    }

    /**
     * Posts the three tracks and the merged colour to the server's music/share endpoint as a
     * signed form with ver=1, then parses the reply and calls shareBrain. The loading dialog
     * opened here is dismissed on completion, on error and on each result.
     */
    private void getShareData(final int shareWay, int music1ID, int music2ID, int music3ID, String music1Color, String music2Color, String music3Color, final String icon1, final String icon2, final String icon3, final String name1, final String name2, final String name3, float volume1, float volume2, float volume3, int mDarkColor) {
        showLoadingDialog();
        String shareUrl = FenroRenConfig.getReleaseServer(this) + "music/share";
        Map<String, String> postMap = new HashMap<>();
        Map<String, String> urlApiParamsMap = new HashMap<>();
        List<ShareCollectPostModel> modelList = new ArrayList<>();
        // The list order matches tracks 1, 2 and 3 and is sent as a JSON array under
        // share_music_list.
        modelList.add(new ShareCollectPostModel(music1ID, music1Color, icon1, name1, volume1, 1.0f));
        modelList.add(new ShareCollectPostModel(music2ID, music2Color, icon2, name2, volume2, 1.0f));
        modelList.add(new ShareCollectPostModel(music3ID, music3Color, icon3, name3, volume3, 1.0f));
        postMap.put("share_music_list", JSON.toJSONString(modelList));
        // Keeps the low 24 bits as six upper-case hex digits and drops the alpha: 0xFF3366CC
        // becomes #3366CC, and 0x000000FF becomes #0000FF.
        postMap.put("share_music_color", String.format("#%06X", 0xFFFFFF & mDarkColor));
        postMap.put("share_title", "");
        urlApiParamsMap.put("ver", "1");
        HttpUtils.postFormDataAndSig(this, shareUrl, postMap, urlApiParamsMap, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                PlayerShareActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                PlayerShareActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                PlayerShareActivity.this.dismissLoadingDialog();
                // Any status other than 1 stops here without sharing.
                if (1 != jsonResult.getStatus()) {
                    return;
                }
                // The data is serialised and parsed again so the untyped payload becomes a
                // ShareCollectResultModel.
                ShareCollectResultModel model = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ShareCollectResultModel.class);
                if (model == null) {
                    return;
                }
                // share_info.link is itself a JSON string. It is parsed into a LinkModel and
                // attached to share_info so that shareBrain and the card can read short_url.
                ShareCollectResultModel.LinkModel linkModel = JSON.parseObject(model.getShare_info().getLink(), ShareCollectResultModel.LinkModel.class);
                if (linkModel == null) {
                    return;
                }
                model.getShare_info().setLinkModel(linkModel);

                // The activity is passed as the listener, so results come back to its
                // UMShareListener methods.
                shareBrain(shareWay, PlayerShareActivity.this, model, icon1, icon2, icon3, name1, name2, name3);
            }
        });
    }

    /**
     * Way 0 opens SendArticleActivity with mShareBean and closes this screen before any web share
     * is built. Ways 1 to 5 share a UMWeb pointing at the short URL, 7 sends title and short URL
     * as text, and 8 shows the card. Other values do nothing.
     */
    public void shareBrain(int shareWay, UMShareListener listener, ShareCollectResultModel model, String music1Img, String music2Img, String music3Img, String music1Name, String music2Name, String music3Name) {
        if (shareWay == 0) {
            Intent intent = new Intent(PlayerShareActivity.this, SendArticleActivity.class);
            intent.putExtra("sharebean", mShareBean);
            startActivity(intent);
            // finish comes right after startActivity so the sheet is not left under the posting
            // screen.
            finish();
            return;
        }
        final UMImage image = new UMImage(this, model.getShare_info().getImgUrl());
        // short_url is the page for the web share, the text link for way 7 and the QR content on
        // the card.
        String html = model.getShare_info().getLinkModel().getShort_url();
        UMWeb web = new UMWeb(html);
        web.setTitle(model.getShare_info().getTitle());
        web.setThumb(image);
        web.setDescription(model.getShare_info().getDesc());
        switch (shareWay) {
            case 1: {
                shareWeb(this, SHARE_MEDIA.WEIXIN, web, listener);
            }
            break;
            case 2: {
                shareWeb(this, SHARE_MEDIA.WEIXIN_CIRCLE, web, listener);
            }
            break;
            case 3: {
                shareWeb(this, SHARE_MEDIA.SINA, web, listener);
            }
            break;
            case 4: {
                shareWeb(this, SHARE_MEDIA.QQ, web, listener);
            }
            break;
            case 5: {
                shareWeb(this, SHARE_MEDIA.QZONE, web, listener);
            }
            break;
            case 7: {
                String content = model.getShare_info().getLinkModel().getShort_url();
                String shareContent = model.getShare_info().getTitle() + "\n" + content;
                Utils.shareBySystemWay(PlayerShareActivity.this, shareContent);
            }
            break;
            case 8: {
                showShareBrainCard(music1Img, music2Img, music3Img, music1Name, music2Name, music3Name, true, model);
            }
            break;
        }

    }

    /**
     * Fills the three-track card. Each icon is loaded at 60 by 60 with a placeholder and tinted
     * white, the names are set, the QR code is drawn from the short URL, and the sharer's avatar
     * and name are shown when share_user_info exists.
     */
    private void showShareBrainCard(String music1Img, String music2Img, String music3Img, String music1Name, String music2Name, String music3Name, boolean isMusic, ShareCollectResultModel model) {
        layoutShareBrain.setVisibility(View.INVISIBLE);
        showView(layoutShareBrain, 500);
        // shareBrain passes true, so from there the blur always comes up with the card.
        if (isMusic) {
            showBlur();
        }
        Glide.with(this).load(music1Img).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgPlayer11ShareBrain);
        // The white colour filter is set on the view, so it also tints the placeholder Glide shows
        // before or instead of the icon.
        imgPlayer11ShareBrain.setColorFilter(Color.WHITE);
        Glide.with(this).load(music2Img).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgPlayer21ShareBrain);
        imgPlayer21ShareBrain.setColorFilter(Color.WHITE);
        Glide.with(this).load(music3Img).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgPlayer31ShareBrain);
        imgPlayer31ShareBrain.setColorFilter(Color.WHITE);
        tvShareMusic1Brain.setText(music1Name);
        tvShareMusic2Brain.setText(music2Name);
        tvShareMusic3Brain.setText(music3Name);

        //二维码
        int size1 = 400;
        // The QR code is 400 by 400 pixels, the same size as on the coax card.
        Bitmap bitmap = CodeUtils.createImage(model.getShare_info().getLinkModel().getShort_url(), size1, size1, null);
        imgShareQrcodeBrain.setImageBitmap(bitmap);
        // Without user info, the name is cleared and the avatar set to a transparent resource, so
        // nothing from an earlier showing remains.
        if (model.getShare_user_info() != null) {
            Glide.with(this).load(model.getShare_user_info().getAvatar()).apply(new RequestOptions().transform(new GlideCircleTransform(this)).override(60, 60)).into(imgShareUserIconBrain);
            tvShareUserNameBrain.setText("by " + model.getShare_user_info().getName());
        } else {
            tvShareUserNameBrain.setText("");
            imgShareUserIconBrain.setImageResource(R.color.transparent);
        }
        // The listener is replaced on each showing; closing hides the card and fades the blur
        // without finishing the activity.
        layoutCloseShareBrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShareBrain.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }

    /**
     * Called from the adapters with the tapped item's id, which becomes the share way. For 2 or 5
     * it goes straight to onClickShareBrain, whose getShareData opens its own loading dialog. For
     * 29 and 25 the dialog is opened here before the request, and their callbacks dismiss it. Any
     * other func_type ignores the tap.
     */
    @Override
    public void share(int id) {
        int function = getIntent().getIntExtra("func_type", 0);
        switch (function) {
            case 5:
            case 2:
                onClickShareBrain(id);
                break;
            case 29:
                showLoadingDialog();
                loadCoaxShare(id, getIntent().getIntExtra("id", 0));
                break;
            case 25:
                showLoadingDialog();
                shareRadio(id, getIntent().getIntExtra("id", 0));
                break;
            default:
                break;
        }
    }

    /**
     * Maps each platform row on the three-track card to its message code; the view comes from the
     * binder's listener, and unknown ids fall through with no effect.
     */
    public void onClickShareWay(View view) {
        switch (view.getId()) {
            case R.id.layout_shareQQ_brain:
                handle(MGS_SHARE_PHOTO_QQ_BRAIN);
                break;
            case R.id.layout_shareQzone_brain:
                handle(MGS_SHARE_PHOTO_QZONE_BRAIN);
                break;
            case R.id.layout_shareWechatMoment_brain:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT_BRAIN);
                break;
            case R.id.layout_shareWechat_brain:
                handle(MGS_SHARE_PHOTO_WECHAT_BRAIN);
                break;
            case R.id.layout_shareWeibo_brain:
                handle(MGS_SHARE_PHOTO_WEIBO_BRAIN);
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping for the coax card's rows, using the COAX_2 codes, which handler routes to the
     * coax snapshot.
     */
    public void onClickShareWay2(View view) {
        switch (view.getId()) {
            case R.id.layout_shareQQ_coax_2:
                handle(MGS_SHARE_PHOTO_QQ_COAX_2);
                break;
            case R.id.layout_shareQzone_coax_2:
                handle(MGS_SHARE_PHOTO_QZONE_COAX_2);
                break;
            case R.id.layout_shareWechatMoment_coax_2:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT_COAX_2);
                break;
            case R.id.layout_shareWechat_coax_2:
                handle(MGS_SHARE_PHOTO_WECHAT_COAX_2);
                break;
            case R.id.layout_shareWeibo_coax_2:
                handle(MGS_SHARE_PHOTO_WEIBO_COAX_2);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards every activity result to UMShareAPI so it can complete shares that returned through
     * another app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//友盟分享回调
    }
}

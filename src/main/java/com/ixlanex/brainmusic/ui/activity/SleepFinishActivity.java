/*
 * Shows the result screen after a sleep session and lets the user share a summary card as an
 * image. onCreate picks a night or day layout by the current hour and binds the views; initView
 * then loads the member and the stored record named by the intent's id, finishing the activity if
 * either is missing, and fills the time, duration and count texts. Tapping share opens an overlay
 * panel above a blurred snapshot of the screen. Choosing a target passes a message code to handle,
 * and handler renders shareView to a file and starts the share with this activity as the listener.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepStatusItem;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.wasabeef.blurry.Blurry;

public class SleepFinishActivity extends BaseHandlerActivity implements UMShareListener {

    /**
     * These fields are package-private and left unset here because the view binder assigns them by
     * id during ButterKnife.bind and nulls them again in unbind.
     */
    TextView tvGreetings;
    TextView tvDate;
    TextView tvSleepTime;
    LinearLayout layoutTime;
    TextView tvSleepDuration;
    TextView tvWakeTime;
    RelativeLayout layoutHead;
    TextView tvSleepFinishSeeRecord;
    TextView tvSleepFinishShare;
    TextView tvCompareDivider;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    RelativeLayout layoutShare;
    LinearLayout layoutCloseShare;
    View shareView;
    TextView tvShareSleepTime;
    TextView tvShareWakeTime;
    TextView tvShareSleepDuration;
    TextView tvShareEfficiency;
    ImageView imgShareIcon;
    TextView tvShareUserName;
    TextView tvShareDate;
    TextView tvShareCount;
    RelativeLayout rootView;
    ImageView mBlurringView;
    /**
     * Created in initView; the record lookup and the report count both go through it.
     */
    private SleepReportDao dao;
    /**
     * The record shown on this screen; null until initView loads it, and the activity finishes
     * instead of showing anything if no record matches the id.
     */
    private SleepRecordRealm record;
    private SimpleDateFormat dateFormat;
    /**
     * Start and wake times appear as 24-hour hour:minute, e.g. 23:05 or 07:40.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat dateFormatShare = new SimpleDateFormat("yyyy/MM/dd");
    private Member member;
    /**
     * Path of the last saved share image; each share overwrites it with a fresh name from
     * ScreenShot.getScreenShotName.
     */
    private String savePath;

    /**
     * Left empty: click wiring comes from the view binder, and the close button's listener is set
     * in showShare.
     */
    @Override
    protected void setListener() {

    }

    /**
     * Bound to the share button, which initView hides for records shorter than 90 minutes.
     */
    public void onClickShare() {
        showShare();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen before ButterKnife.bind because binding looks ids up in whichever
        // layout was set, so both layouts must contain every id the binder requires.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean isNight = FenroRenUtils.isBlackTime(currentHour);
        setContentView(isNight ? R.layout.activity_sleep_finish_result2 : R.layout.activity_sleep_finish_result);
        ButterKnife.bind(this);
    }

    /**
     * Message codes passed to handle and matched in handler's switch; the labels must differ, so a
     * new share target needs its own value.
     */
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;

    /**
     * Every case runs the same steps for a different SHARE_MEDIA target: build shareView's drawing
     * cache, save that bitmap to a new file, recycle it and turn caching off, start the share with
     * the saved path, then close the panel and fade the blur out. The null check skips all of it
     * once unbind has cleared shareView.
     */
    @Override
    protected void handler(int what) {
        switch (what) {

            case MGS_SHARE_PHOTO_QQ:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap drawingCache = shareView.getDrawingCache();
                    // The path comes from the application context and is stored in savePath before
                    // the file is written, so the path handed to showLocalImage is the one just
                    // saved.
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    File qqShareFile = new File(savePath);
                    Utils.savePic(drawingCache, qqShareFile);
                    drawingCache.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    // Passing this as the listener makes the activity's onResult and onError
                    // report how the share ended.
                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    // The panel closes as soon as the share starts, not when the listener later
                    // reports back.
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WECHAT_MOMENT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap drawingCache = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    File qqShareFile = new File(savePath);
                    Utils.savePic(drawingCache, qqShareFile);
                    drawingCache.recycle();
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
                    Bitmap drawingCache = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    File qqShareFile = new File(savePath);
                    Utils.savePic(drawingCache, qqShareFile);
                    drawingCache.recycle();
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
                    Bitmap drawingCache = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    File qqShareFile = new File(savePath);
                    Utils.savePic(drawingCache, qqShareFile);
                    shareView.setDrawingCacheEnabled(false);
                    drawingCache.recycle();
                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;

            case MGS_SHARE_PHOTO_WEIBO:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap drawingCache = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    File qqShareFile = new File(savePath);
                    Utils.savePic(drawingCache, qqShareFile);
                    shareView.setDrawingCacheEnabled(false);
                    drawingCache.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        dao = new SleepReportDao(this);
        // Built here rather than at declaration because its pattern comes from a string resource.
        dateFormat = new SimpleDateFormat(getStringRes(R.string.str_date_format_yyyMMdd));
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        /**友盟分享  隐藏掉 webview的页面分享*/
        tvWebviewShare.setVisibility(View.INVISIBLE);
        // A failure while reading the member is only logged, leaving member null so the check
        // below ends the activity.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (member == null) {
            finish();
            return;
        }
        // An empty report table ends the screen before the intent's id is even read.
        if (dao.queryAll().size() == 0) {
            finish();
            return;
        }
        // A missing extra yields -1, which is looked up like any other id; a null result finishes
        // the activity.
        int id = getIntent().getIntExtra("id", -1);
        record = dao.queryById(id);
        if (record == null) {
            finish();
            return;
        }
        // Queried with the member's id and the record's start time; the result fills the share
        // card through the str_sleep_share_count format.
        int count = dao.getSleepReportCountByUserId(member.getId(), record.getStartTime());
        // 1000 * 60 * 90 is 5,400,000 ms, i.e. 90 minutes: a 75-minute record (4,500,000 ms) hides
        // the share button, while a 90-minute one shows it.
        tvSleepFinishShare.setVisibility(record.getDuration() < (1000 * 60 * 90) ? View.GONE : View.VISIBLE);
        // A time of 0 or below displays as -- instead of a clock time.
        tvSleepTime.setText(record.getStartTime() > 0 ? timeFormat.format(new Date(record.getStartTime())) : "--");
        tvWakeTime.setText(record.getEndTime() > 0 ? timeFormat.format(new Date(record.getEndTime())) : "--");
        tvSleepDuration.setText(Utils.getDurationTextEn(record.getDuration()));
        // The share card repeats the start, wake and duration values so the saved image matches
        // the screen.
        tvShareSleepTime.setText(record.getStartTime() > 0 ? timeFormat.format(new Date(record.getStartTime())) : "--");
        tvShareWakeTime.setText(record.getEndTime() > 0 ? timeFormat.format(new Date(record.getEndTime())) : "--");
        tvShareSleepDuration.setText(Utils.getDurationTextEn(record.getDuration()));
        tvShareCount.setText(getResources().getString(R.string.str_sleep_share_count, count));
        // Each JSON list is parsed in its own try, so a malformed or absent field leaves only that
        // list unset and the rest still load; only the status list logs its failure.
        try {
            record.setActionItems(JSON.parseArray(record.getActionItemsJSON(), SleepDetectStopData.class));
        } catch (Exception e) {

        }
        try {
            record.setThingItems(JSON.parseArray(record.getThingItemsJSON(), SleepPrepareItem.class));
        } catch (Exception e) {

        }
        try {
            record.setMusicList(JSON.parseArray(record.getMusicListJSON(), SleepMusicRecord.class));
        } catch (Exception e) {

        }
        try {
            record.setVoiceItems(JSON.parseArray(record.getVoiceItemsJSON(), VoiceItem.class));
        } catch (Exception e) {

        }
        try {
            record.setStatusItems(JSON.parseArray(record.getStatusItemsJSON(), SleepStatusItem.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            record.setVoiceAnalyzeItem(JSON.parseObject(record.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class));
        } catch (Exception e) {

        }
        // The greeting and date use the current clock, not the record's times, so a record opened
        // later still shows today's date.
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        tvGreetings.setText(FenroRenUtils.getRespectText(hourOfDay));
        tvDate.setText(dateFormat.format(new Date(calendar.getTimeInMillis())) + " " + getStringRes(FenroRenUtils.getDayOfWeekStringRes(calendar)));
    }

    public void onClickBack() {
        finish();
    }

    /**
     * Applies the same 90-minute rule as the share button: shorter records get a toast instead of
     * the report screen.
     */
    public void onViewClicked() {
        if (record.getDuration() < (1000 * 60 * 90)) {
            Utils.showToast(this, R.string.str_sleep_day_duration_too_short);
            return;
        }
        // The report screen receives the record's local id under the same id key this screen reads
        // in initView.
        startActivity(new Intent(this, NewSleepReportActivity.class).putExtra("id", record.getLocalID()));
    }

    private void showShare() {
        // The panel starts INVISIBLE, so it keeps its place in the layout, and is handed to
        // showView with 500, matching the 500 ms blur fade started next.
        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);
        showBlur();
        // The member is read again here; any exception while reading it or filling the card is
        // swallowed, leaving the avatar and name as they were.
        Member member = null;
        try {
            member = BaseApplicationLike.getInstance().getMember();
            int placeholder;
            // Sex 1 picks the male default avatar, 2 the female one and anything else the unknown
            // one; the chosen image also serves as Glide's placeholder and error image.
            switch (member.getSex()) {
                case 1:
                    placeholder = R.mipmap.fenroren_user_default_avatar_male;
                    break;
                case 2:
                    placeholder = R.mipmap.fenroren_user_default_avatar_female;
                    break;
                default:
                    placeholder = R.mipmap.fenroren_user_default_avatar_sex_unknow;
                    break;
            }
            // An empty avatar string, or one exactly equal to /0, loads the default resource
            // instead of the avatar string; either way the image is cropped by
            // GlideCircleTransform.
            Glide.with(this)
                    .load(TextUtils.isEmpty(member.getAvatar()) || TextUtils.equals("/0", member.getAvatar()) ? placeholder : member.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(placeholder)
                            .error(placeholder)
                            .transform(new GlideCircleTransform(this)))
                    .into(imgShareIcon);
            tvShareUserName.setText(member.getName());
        } catch (Exception e) {

        }
        // Set on every call, replacing the previous listener, so closing the panel hides it and
        // fades the blur the same way a started share does.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });


        // The card's date is today's date, shown as year/month/day followed by the weekday name.
        Calendar calendar = Calendar.getInstance();
        tvShareDate.setText(dateFormatShare.format(calendar.getTimeInMillis()) + " " +
                getStringRes(FenroRenUtils.getDayOfWeekStringRes(calendar)));
    }

    //QQ好友;  MGS_SHARE_PHOTO_QZONE;QQ空间‘ MGS_SHARE_PHOTO_WECHAT; 微信好友；; MGS_SHARE_PHOTO_WECHAT_MOMENT;朋友圈；
    public void onClickShareWay(View v) {
        // Maps the tapped share layout's id to its message code; any other id does nothing.
        switch (v.getId()) {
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

    private void showBlur() {
        // Blurry captures rootView asynchronously and writes the blurred copy into mBlurringView
        // with radius and sampling both 25, while the alpha animation fades that view in from 0 to
        // 1 over 500 ms.
        Blurry.with(this)
                .radius(25)
                .sampling(25)
                .async()
                .capture(rootView)
                .into(mBlurringView);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0f, 1f);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
    }

    private void hideBlur() {
        // Fades mBlurringView back to alpha 0 over 500 ms without removing its image, then clears
        // its click listener and clickability so it stops acting on clicks.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1f, 0f);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    /**
     * Called through the listener passed in handler when a share succeeds; onError reports a
     * failure the same way, while onCancel and onStart do nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Utils.showToast(this, this.getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Utils.showToast(this, this.getStringRes(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }
}

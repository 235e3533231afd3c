/*
 * Shows a full-screen coupon page built from a CouponInfo passed as JSON in the launching intent,
 * with a countdown and a vertical stack of remote images. initView parses the extra and binds the
 * views. init then tints the countdown and button with the configured color, starts the timer from
 * the "show.time" extra and begins the image chain. The countdown rewrites six digit views each
 * second and closes the page when it runs out. Every exit goes through onBackPressed, which hands
 * the coupon JSON and the remaining milliseconds back to the caller so a later launch can resume
 * the same countdown.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.jaeger.library.StatusBarUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CouponInfo;

import java.util.List;

public class FullCouponActivity extends BaseActivity {

    private View mCoverView;
    private TextView mHtTextView;
    private TextView mHsTextView;
    private TextView mMtTextView;
    private TextView mMsTextView;
    private TextView mStTextView;
    private TextView mSsTextView;
    private TextView mP1TextView;
    private TextView mP2TextView;
    private RoundCornerRelativeLayout mHtRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mHsRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mMtRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mMsRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mStRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mSsRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mGetRoundCornerRelativeLayout;
    private TextView mTextView;
    private TextView mTimeTextView;
    private ImageView mImageView;
    /**
     * Read once in onCreate; it decides whether the cover overlay is shown and which status bar
     * icon mode is used.
     */
    private boolean isDark;
    private CouponInfo couponInfo;
    private LinearLayout mImgLinearLayout;
    /**
     * Width in pixels used to scale each image's height to its aspect ratio; it is set in initView
     * before any image starts loading.
     */
    private int screenWidth=0;
    /**
     * Stays -1 unless the get button is tapped while a coupon is present; onBackPressed turns it
     * into RESULT_OK or RESULT_CANCELED.
     */
    private int quick_id=-1;
    private HMSCountDowner hmsCountDowner;
    /**
     * Absolute wall-clock deadline in milliseconds, written by setHMS and read by start.
     */
    private long tempMillis;
    @Override
    protected int initLayoutResId() {
        return R.layout.activity_full_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before initView runs, because initView uses it for the cover view and
        // the status bar mode.
        isDark = DarkThemeUtils.isDark();//判断是否为黑暗模式
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        initView();
        setListener();

    }

    private void initView() {
        // A missing or unparsable extra leaves couponInfo null, and init then closes the activity.
        String couponStr = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(couponStr)) {
            try {
                couponInfo = JsonConvert.parseJson(couponStr, CouponInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mCoverView = findViewById(R.id.v_cover);
        mHtTextView = findViewById(R.id.tv_h_t);
        mHsTextView = findViewById(R.id.tv_h_s);
        mMtTextView = findViewById(R.id.tv_m_t);
        mMsTextView = findViewById(R.id.tv_m_s);
        mStTextView = findViewById(R.id.tv_s_t);
        mSsTextView = findViewById(R.id.tv_s_s);
        mP1TextView = findViewById(R.id.tv_p_1);
        mP2TextView = findViewById(R.id.tv_p_2);
        mHtRoundCornerRelativeLayout = findViewById(R.id.rcrl_h_t);
        mHsRoundCornerRelativeLayout = findViewById(R.id.rcrl_h_s);
        mMtRoundCornerRelativeLayout = findViewById(R.id.rcrl_m_t);
        mMsRoundCornerRelativeLayout = findViewById(R.id.rcrl_m_s);
        mStRoundCornerRelativeLayout = findViewById(R.id.rcrl_s_t);
        mSsRoundCornerRelativeLayout = findViewById(R.id.rcrl_s_s);
        mGetRoundCornerRelativeLayout = findViewById(R.id.rcrl_get);
        mTextView = findViewById(R.id.tv_text);
        mTimeTextView = findViewById(R.id.tv_time_text);
        mImageView = findViewById(R.id.iv);
        mImgLinearLayout = findViewById(R.id.ll_img);
        StatusBarUtil.setTranslucentForImageView(this, 0, mImageView);
        StatusBarUtils.statusBarLightMode(this, !isDark);
        // In dark mode the cover view is shown over the content; otherwise it is removed from the
        // layout.
        mCoverView.setVisibility(isDark?View.VISIBLE: View.GONE);
        screenWidth = ScreenUtils.getScreenWidth();

        // A missing "show.time" extra yields 0, and a CountDownTimer started with 0 finishes at
        // once, which closes the page through onBackPressed.
        init(couponInfo,getIntent().getLongExtra("show.time",0));
    }

    private void init(CouponInfo couponInfo,long millisUntilFinishedLong) {
        // Without a coupon or its style config there is nothing to render, so the activity closes
        // before any view is filled in.
        if(couponInfo==null || couponInfo.getPopup_style_config()==null){
            finish();
            return;
        }
        mTextView.setText(couponInfo.getPopup_style_config().getFooter_btn_text());
        // Black is kept when the configured background color is absent or in a form
        // Color.parseColor rejects.
        int color= Color.BLACK;
        try {
            color=Color.parseColor(couponInfo.getPopup_style_config().getFooter_btn_bgcolor());
        }catch (Exception e){
            e.printStackTrace();
        }
        mTimeTextView.setTextColor(color);
        mHtRoundCornerRelativeLayout.setBgColor(color);
        mHsRoundCornerRelativeLayout.setBgColor(color);
        mMtRoundCornerRelativeLayout.setBgColor(color);
        mMsRoundCornerRelativeLayout.setBgColor(color);
        mStRoundCornerRelativeLayout.setBgColor(color);
        mSsRoundCornerRelativeLayout.setBgColor(color);
        mGetRoundCornerRelativeLayout.setBgColor(color);
        mP1TextView.setTextColor(color);
        mP2TextView.setTextColor(color);
        // setHMS must run before start, because it converts the relative duration into the
        // deadline that start reads.
        setHMS(millisUntilFinishedLong);
        start();
        // Images are loaded one after another through callbacks, starting at index 0.
        addImg(couponInfo.getPopup_style_config().getImg_list(),0);
    }

    private void setListener() {
        findViewById(R.id.rcrl_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording the coupon id marks this exit as a claim; leaving through the back
                // icon keeps quick_id at -1.
                if(couponInfo!=null)
                    quick_id=couponInfo.getId();
                onBackPressed();
            }
        });
        findViewById(R.id.itv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra("data", JsonConvert.toJsonString(couponInfo));
        result.putExtra("show.time",hmsCountDowner.getMillisUntilFinished());
        setResult(quick_id==-1?RESULT_CANCELED:RESULT_OK, result);
        super.onBackPressed();
        // This runs after super so the slide-down exit animation replaces the default transition.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.login_slide_down_out);
    }

    /**
     * Splits a duration into tens and units digits for hours, minutes and seconds. For example,
     * 3,725,000 ms is 3725 s, which gives hours 1 ("0","1"), minutes 125/60 = 2 ("0","2") and
     * seconds 125 % 60 = 5 ("0","5"). Hours above 99 put more than one digit in the tens slot, so
     * 123 h gives "12" and "3".
     */
    private String[] getTimeArr(long millis) {
        int second = (int) (millis / 1000);
        int hh = second / 3600;
        String h_h=String.valueOf(hh/10);
        String h_s=String.valueOf(hh%10);
        int mm = second % 3600 / 60;
        String m_t=String.valueOf(mm/10);
        String m_s=String.valueOf(mm%10);
        int ss = second % 3600 % 60;
        String s_t=String.valueOf(ss/10);
        String s_s=String.valueOf(ss%10);
        return new String[]{h_h,h_s,m_t,m_s,s_t,s_s};
    }

    /**
     * Expects the six-element array from getTimeArr, in the order hour tens, hour units, minute
     * tens, minute units, second tens, second units.
     */
    private void setHMSText(String[] hmsArr){
        if (mHtTextView != null) mHtTextView.setText( hmsArr[0]);
        if (mHsTextView != null) mHsTextView.setText(hmsArr[1]);
        if (mMtTextView != null) mMtTextView.setText(hmsArr[2]);
        if (mMsTextView != null) mMsTextView.setText(hmsArr[3]);
        if (mStTextView != null) mStTextView.setText(hmsArr[4]);
        if (mSsTextView != null) mSsTextView.setText(hmsArr[5]);
    }
    private void setHMS(long millisLong){
        if(hmsCountDowner!=null)
            hmsCountDowner.cancel();
        // Storing a deadline instead of the duration subtracts any delay before start runs: 60,000
        // ms set at time T and started at T+5 gives a 59,995 ms timer.
        tempMillis=millisLong+System.currentTimeMillis();
    }

    private void start(){
        // Cancelling the old timer first stops two timers from writing the digits and calling
        // onBackPressed.
        stop();
        hmsCountDowner = new HMSCountDowner(tempMillis-System.currentTimeMillis(),1000L);
        hmsCountDowner.start();
    }

    private void stop(){
        if(hmsCountDowner!=null)
            hmsCountDowner.cancel();
    }
    /**
     * A one-second CountDownTimer. Its ticks refresh the digit views, and its last remaining time
     * is what onBackPressed returns.
     */
    private class HMSCountDowner extends CountDownTimer {
        private long mMillisUntilFinished;

        public HMSCountDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mMillisUntilFinished = millisUntilFinished;
            setHMSText(getTimeArr(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // This is zeroed before onBackPressed, so the returned "show.time" is 0 and a relaunch
            // starts already expired.
            mMillisUntilFinished=0;
            setHMSText(getTimeArr(0));
            onBackPressed();
        }

        /**
         * Returns the value saved by the latest onTick or onFinish, or 0 if neither has run yet.
         */
        public long getMillisUntilFinished() {
            return mMillisUntilFinished;
        }
    }

    /**
     * Appends the images one at a time so they stay in list order. Each image is first fetched as
     * a bitmap from a URL compressed to width 600, only to learn its aspect ratio. An ImageView of
     * the matching height is then added and the same URL is loaded into it. The method moves on to
     * index+1 only when that second load succeeds. Once index passes the last image, an empty
     * ImageView 150dp tall is appended and the chain ends.
     */
    private void addImg(final List<String> img_list, final int index){
        if(mImgLinearLayout==null)return;
        if(index>=img_list.size()){
            ImageView imageView=new ImageView(this);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ConverUtils.dp2px(150));
            mImgLinearLayout.addView(imageView,layoutParams);
            return;
        }
       final String url=ImgUtils.toCompressionUrlByWidth(img_list.get(index),600);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        if(mImgLinearLayout==null)return;
                        // Height follows the screen width: a 600x900 bitmap on a screen 1080 px
                        // wide gives a ratio of 1.5 and a height of 1620.
                        float b=1.0f*resource.getHeight()/resource.getWidth();
                        int height=(int)(screenWidth*b);
                        ImageView imageView=new ImageView(FullCouponActivity.this);
                        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
                        mImgLinearLayout.addView(imageView,layoutParams);
                        // FIT_XY stretches the drawable to fill the box, which already has the
                        // image's proportions.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(FullCouponActivity.this)
                                .load(url)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e,
                                                                Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        // Returning false lets Glide apply its default failure
                                        // handling; nothing here requests the next image.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target,
                                                                   DataSource dataSource, boolean isFirstResource) {
                                        // Moving to the next index only after this image is
                                        // displayed keeps the images in order.
                                        addImg(img_list,index+1);
                                        return false;
                                    }
                                })
                                .into(imageView);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // When the compressed URL fails, the original list URL is tried with the
                        // same steps: measure first, then display.
                        super.onLoadFailed(errorDrawable);
                        Glide.with(FullCouponActivity.this)
                                .asBitmap()
                                .load(img_list.get(index))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource,
                                                                @Nullable Transition<? super Bitmap> transition) {
                                        if(mImgLinearLayout==null)return;
                                        float b=1.0f*resource.getHeight()/resource.getWidth();
                                        int height=(int)(screenWidth*b);
                                        ImageView imageView=new ImageView(FullCouponActivity.this);
                                        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
                                        // In this branch the ImageView keeps its default scale
                                        // type.
                                        mImgLinearLayout.addView(imageView,layoutParams);
                                        Glide.with(FullCouponActivity.this)
                                                .load(img_list.get(index))
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e,
                                                                                Object model, Target<Drawable> target,
                                                                                boolean isFirstResource) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                                   Target<Drawable> target,
                                                                                   DataSource dataSource, boolean isFirstResource) {
                                                        addImg(img_list,index+1);
                                                        return false;
                                                    }
                                                })
                                                .into(imageView);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending tick or onFinish from reaching the views or
        // onBackPressed after the activity is destroyed.
        stop();
    }
}

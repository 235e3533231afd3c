/*
 * Shows a purchase-success popup over a blurred, tinted backdrop for one of three products, each
 * in a continuous and a non-continuous subscription variant. The variant code comes in through the
 * arguments bundle. initView reads it, so the arguments must be set before initView runs. From
 * that code initView picks the card background, card image, title, button colour and body text,
 * and it sends the analytics events. A value animator fades the backdrop in after a short delay
 * and starts a single confetti burst when it begins; onDestroy stops both. Tapping the confirm
 * button calls the optional OnSureListener and then dismisses the dialog.
 */
package com.ixlanex.brainmusic.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.FastBlur;
import com.fenroren.commonlib.utils.GaussianBlurUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.pay.util.PayBuriedPointUtil;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class OpenSuccessDialog extends CoBaseDialog {

    /**
     * Each hundred is one product: the even code is the continuous subscription and the odd one
     * the non-continuous subscription.
     */
    public static final int SUBSCRIBE_VIP_TYPE = 100;//连续订阅会员弹层
    public static final int UNSUBSCRIBE_VIP_TYPE = 101;//非连续订阅会员弹层
    public static final int SUBSCRIBE_VOICE_TYPE = 200;//连续订阅声音卡弹层
    public static final int UNSUBSCRIBE_VOICE_TYPE = 201;//非连续订阅声音卡弹层
    public static final int SUBSCRIBE_BABY_TYPE = 300;//连续订阅宝宝卡弹层
    public static final int UNSUBSCRIBE_BABY_TYPE = 301;//非连续订阅宝宝卡弹层

    /**
     * Bundle keys read in setArguments.
     */
    public static final String SUCCESS_TYPE = "success_type";//类型
    public static final String PAY_GOOD_NAME = "pay.good.type";//商品名字

    private View mCoverView;
    /**
     * Despite the name, this holds the blurred backdrop image, whose alpha the animator raises
     * from 0 to 1.
     */
    private ImageView mRootView;
    private ImageView mCardImageView;
    private LinearLayout mContentLinearLayout;
    private TextView mTitleTextView;
    private RoundCornerRelativeLayout mSureRoundCornerRelativeLayout;
    private TextView mSuccessContentTextView;
    private OnSureListener onSureListener;
    private KonfettiView konfettiView;
    /**
     * Kept as a field so onDestroy can cancel it.
     */
    private ValueAnimator mValueAnimator;

    /**
     * Left at 0 when no bundle is given; 0 matches no case, so the layout keeps its own drawables
     * and text.
     */
    private int type;
    private String good_name;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // A bundle without the key falls back to 100, the continuous VIP popup; a missing name
        // becomes an empty string in the analytics events.
        type = args.getInt(SUCCESS_TYPE, 100);
        good_name = args.getString(PAY_GOOD_NAME, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentBg(true);
        setLayoutGravity(13);
        setWindowAnimations(R.style.loading_dialog_animation);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_open_success;
    }

    @Override
    protected void initView() {
        mCoverView = bindID(R.id.v_cover);
        mRootView = bindID(R.id.iv_cover);
        mCardImageView = bindID(R.id.iv_card);
        mContentLinearLayout = bindID(R.id.ll_bg);
        mTitleTextView = bindID(R.id.tv_success_title);
        mSureRoundCornerRelativeLayout = bindID(R.id.rcrl_sure);
        mSuccessContentTextView = bindID(R.id.tv_success_content);
        konfettiView = bindID(R.id.view_konfetti);
        //获得高斯模糊图片
        mRootView.setAlpha(0);
        // Decodes the temporary image whose path GaussianBlurUtils gives and hands it to FastBlur,
        // which blurs it into mRootView.
        FastBlur.asycBlur(getContext(), BitmapFactory.decodeFile(GaussianBlurUtils.getTempFilePath(getContext())), 20, mRootView);
        //填充
        mCoverView.setBackgroundColor(Color.parseColor(DarkThemeUtils.isDark() ? "#88000000" : "#22000000"));
        // Both variants of a product share one look; any other value leaves the layout defaults
        // untouched.
        switch (type) {
            case SUBSCRIBE_VIP_TYPE:
            case UNSUBSCRIBE_VIP_TYPE:
                mContentLinearLayout.setBackgroundResource(R.drawable.dialog_pay_success_vip);
                mCardImageView.setBackgroundResource(R.mipmap.ic_member_popup_vip_card);
                mTitleTextView.setText("成功开通会员");
                mSureRoundCornerRelativeLayout.setBgColor(Color.parseColor("#808CFC"));
                mSuccessContentTextView.setText("你已解锁小睡眠全部内容、高级功能，同时享受专业测评五折优惠哦~");
                break;
            case SUBSCRIBE_VOICE_TYPE:
            case UNSUBSCRIBE_VOICE_TYPE:
                mContentLinearLayout.setBackgroundResource(R.drawable.dialog_pay_success_voice);
                mCardImageView.setBackgroundResource(R.mipmap.ic_member_popup_sound_card);
                mTitleTextView.setText("成功开通声音卡");
                mSureRoundCornerRelativeLayout.setBgColor(Color.parseColor("#00CBAB"));
                mSuccessContentTextView.setText("你已解锁小睡眠的所有付费白噪音、舒眠放松、每日梦境和冥想专题，赶紧去体验吧~");
                break;
            case SUBSCRIBE_BABY_TYPE:
            case UNSUBSCRIBE_BABY_TYPE:
                mContentLinearLayout.setBackgroundResource(R.drawable.dialog_pay_success_baby);
                mCardImageView.setBackgroundResource(R.mipmap.ic_member_popup_baby_card);
                mTitleTextView.setText("成功开通宝宝卡");
                mSureRoundCornerRelativeLayout.setBgColor(Color.parseColor("#FF9C7D"));
                mSuccessContentTextView.setText("恭喜，你已解锁小睡眠宝宝卡权益！现在就去宝宝专区转转吧");
                break;
        }
        // getType also sends the buy_step_4 event, so both analytics events fire once each time
        // initView runs.
        clickBuriedPoint(getType(type));
        //礼花动画
        mValueAnimator = ValueAnimator.ofFloat(0, 1);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRootView.setAlpha(animation.getAnimatedFraction());
            }
        });
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Bursts 100 particles from the horizontal centre, 100 dp below the top, aimed
                // between 220 and 320 degrees, each fading out within 3 seconds; the view width is
                // read when this listener runs, not when initView runs.
                konfettiView.build()
                        .addColors(Color.parseColor("#FFBB81EF"), Color.parseColor("#FFFFCB6D"), Color.parseColor("#FFC0E0E7"), Color.parseColor("#FFF67974"), Color.parseColor("#00CBAB"))
                        .setDirection(220.0, 320.0)
                        .setSpeed(3f, 8f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(3000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(8, 5f), new Size(10, 6f))
                        .setPosition(konfettiView.getWidth() / 2f, ConverUtils.dp2px(100f))
                        .burst(100);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The fade starts 200 ms after start is called.
        mValueAnimator.setStartDelay(200);
        mValueAnimator.start();
    }

    @Override
    protected void setListener() {
        // The listener is optional and runs before the backdrop is hidden and the dialog
        // dismissed; dismissAllowingStateLoss lets dismissal go ahead even after state has been
        // saved.
        mSureRoundCornerRelativeLayout.setOnClickListener(v -> {
            if (onSureListener != null)
                onSureListener.onSure();
            mRootView.setVisibility(View.GONE);
            dismissAllowingStateLoss();
        });
    }

    /**
     * Returns the member_type label and, as a side effect, sends buy_step_4 with the product name
     * and visitor status: VIP codes use plan_name and vipStatus, voice codes use plan_name_sound
     * and soundStatus. Unmatched codes send no event and return the default label.
     */
    private String getType(int type) {
        String soundStatus = PayBuriedPointUtil.getVisitorSoundStatus();
        String vipStatus = PayBuriedPointUtil.getVisitorVipStatus();
        String typeString = "连续订阅类会员";
        switch (type) {
            case SUBSCRIBE_VIP_TYPE:
                PayBuriedPointUtil.buriedPoint(getContext(), "buy_step_4", "plan_name", good_name, "user_status", vipStatus);
                break;
            case UNSUBSCRIBE_VIP_TYPE:
                PayBuriedPointUtil.buriedPoint(getContext(), "buy_step_4", "plan_name", good_name, "user_status", vipStatus);
                typeString = "非连续订阅类会员";
                break;
            case SUBSCRIBE_VOICE_TYPE:
                PayBuriedPointUtil.buriedPoint(getContext(), "buy_step_4", "plan_name_sound", good_name, "user_status_sound", soundStatus);
                typeString = "连续订阅类声音卡";
                break;
            case UNSUBSCRIBE_VOICE_TYPE:
                PayBuriedPointUtil.buriedPoint(getContext(), "buy_step_4", "plan_name_sound", good_name, "user_status_sound", soundStatus);
                typeString = "非连续订阅类声音卡";
                break;
        }
        return typeString;
    }

    // type 1. 连续订阅类会员 2.非连续订阅类会员 3.连续订阅类声音卡 4.非连续订阅类声音卡
    private void clickBuriedPoint(String type) {
        // Records a buy_success_page event whose member_type is the label produced by getType.
        UMFactory.staticsEventBuilder(getContext(), "buy_success_page").append("member_type", type).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further update callbacks from writing mRootView's alpha after
        // destruction.
        if (mValueAnimator != null)
            mValueAnimator.cancel();
        if (konfettiView != null) {
            // Stops every confetti system still running so no particles outlive the dialog.
            for (ParticleSystem particleSystem : konfettiView.getActiveSystems()) {
                konfettiView.stop(particleSystem);
            }
        }
    }

    /**
     * Callback for the confirm button, invoked before the dialog dismisses.
     */
    public interface OnSureListener {
        void onSure();
    }
}

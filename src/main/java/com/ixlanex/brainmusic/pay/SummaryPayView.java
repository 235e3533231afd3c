/*
 * Rounded card that shows a deduction summary line and a payment line with an icon, dimming its
 * texts in dark theme.
 */
package com.ixlanex.brainmusic.pay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;

public class SummaryPayView extends RelativeLayout {
    private TextView mTvDesc;
    private TextView mTvPayDesc;
    private TextView mTvIcon;

    /**
     * Only the XML-inflation constructor exists, so the view is created from layouts.
     */
    public SummaryPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_summarypay,this,true);
        setBackgroundResource(R.drawable.shape_r10);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvPayDesc = findViewById(R.id.tv_paydesc);
        mTvIcon = findViewById(R.id.pay_icon);
        boolean isDark = DarkThemeUtils.isDark();
        mTvDesc.setAlpha(isDark ? 0.6f:1.0f);
        mTvPayDesc.setAlpha(isDark ? 0.6f:1.0f);
        mTvIcon.setAlpha(isDark? 0.8f:1.0f);
    }

    /**
     * Balance and coupon are summed when both are positive, e.g. 5 and 3 give "余额与优惠券共抵扣¥8.0".
     * isSelectCoupon adds the no-coupon note only when coupon is not positive.
     */
    public void updateDesc(float balance,float coupon,boolean isSelectCoupon) {
        if(balance>0&&coupon>0){
            mTvDesc.setText("余额与优惠券共抵扣¥"+(coupon+balance));
        }else if(balance>0){
            if(isSelectCoupon){
                mTvDesc.setText("余额抵扣¥"+balance+",未选优惠券");
            }else{
                mTvDesc.setText("余额抵扣¥"+balance);
            }
        }else if(coupon>0){
            mTvDesc.setText("优惠券抵扣¥"+coupon);
        }else{
            if(isSelectCoupon){
                mTvDesc.setText("未选优惠券");
            }else{
                mTvDesc.setText("");
            }
        }
    }

    /**
     * iconCode goes to setText(int), which reads it as a string resource id. color must be a
     * string Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public void updatePayDesc(int iconCode,String color, String str) {
        mTvPayDesc.setText(str);
        mTvIcon.setText(iconCode);
        mTvIcon.setTextColor(Color.parseColor(color));
    }

}

/*
 * Extends the ad SDK's NativeAdContainer to report short taps and to capture one particular child
 * ImageView as the SDK adds it. dispatchTouchEvent compares each DOWN with the following UP or
 * CANCEL and calls Callback.onClickAdContainer for a tap. addView checks each added child,
 * rewrites the matching view's mContext field through reflection, and hands the Callback an
 * ILogoView that loads a URL into that view. setCallback has to run before that child is added, or
 * onCaptureLogoView is never delivered for it.
 */
package com.zenvitor.xinchao.libad.flowad.hook;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenroren.kt.ext.ViewExtKt;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.lang.reflect.Field;

public class HookTenecntNativeAdContainer extends NativeAdContainer {

    public interface Callback {
        void onCaptureLogoView(ILogoView logoView);

        void onClickAdContainer();
    }

    public interface ILogoView {
        void setLogoImage(String iconUrl);
    }

    private ImageView vLogoView;
    private float mDownX;
    private float mDownY;
    private long mDownTime;
    private int mTouchSlop;
    private Callback mCallback;

    public HookTenecntNativeAdContainer(Context context) {
        this(context, null);
    }

    public HookTenecntNativeAdContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HookTenecntNativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN){
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDownTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
            float moveX = ev.getX();
            float moveY = ev.getY();
            long downToUpTime = System.currentTimeMillis() - mDownTime;
            float dis = getDistanceBetween2Points(new PointF(mDownX, mDownY), new PointF(moveX, moveY));
            // A tap needs movement under the system touch slop and under 300 ms, e.g. 4 px in 120
            // ms counts but 4 px in 350 ms does not; the event is passed on in every case, so
            // children still receive it.
            if (dis < mTouchSlop && downToUpTime < 300) {
                if (mCallback != null){
                    mCallback.onClickAdContainer();
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        String name = child.getClass().getName();
        // Matching is by exact runtime class name; a child of any other class is added normally
        // and ignored.
        if (name.equals("com.qq.e.comm.plugin.M.n") && child instanceof ImageView){
            vLogoView = (ImageView) child;
            setViewContext(vLogoView, getContext());

            if (mCallback != null) {
                // The ILogoView reads vLogoView when it is called and ignores null or empty URLs.
                mCallback.onCaptureLogoView(new ILogoView() {
                    @Override
                    public void setLogoImage(String iconUrl) {
                        if (vLogoView != null && !TextUtils.isEmpty(iconUrl)){
                            ViewExtKt.loadUrlImage(vLogoView, iconUrl);
                        }
                    }
                });
            }
        }
    }

    private void setViewContext(View view, Context context){
        if (view == null || context == null){
            return;
        }
        try {
            // getContextField walks up the class chain to the first class that declares mContext
            // and makes that field accessible.
            Field contextField = getContextField(view.getClass());
            if (contextField != null) {
                contextField.setAccessible(true);
                contextField.set(view, context);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private Field getContextField(Class<?> cls){
        Field contextField = null;
        try {
            contextField = cls.getDeclaredField("mContext");
            contextField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // Recurses into the superclass when this class does not declare mContext itself.
            contextField = getContextField(cls.getSuperclass());
        }
        return contextField;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * 获取两点之间的绝对值距离
     *
     * @param p1 第一个点
     * @param p2 第二个点
     * @return float | 两点之间的距离
     */
    private static float getDistanceBetween2Points(PointF p1, PointF p2) {
        // Euclidean distance, e.g. (0,0) to (3,4) gives 5.
        return (float) Math.sqrt(Math.pow(p1.y - p2.y, 2) + Math.pow(p1.x - p2.x, 2));
    }

}

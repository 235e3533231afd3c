/*
 * Builds the splash screen from an image, the skip button and a bottom bar. It lifts the bar above
 * the navigation bar when one is supported. attachSplashController gives the controller the image
 * view and registers this layout for load events. On load start, a 4-tick countdown at 1 s
 * intervals begins. Success shows the bottom bar. Timeout stops the countdown and hides the bar.
 * Detaching hands the controller a null image view and unregisters, so the controller keeps no
 * reference to this view.
 */
package com.zenvitor.xinchao.libad.wiget.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.splash.SplashController;
import com.zenvitor.xinchao.libad.R;

public class SplashScreenLayout extends FrameLayout implements
        SplashController.Listener{

    private static final int DEFAULT_COUNTDOWN_TARGET_SECONDS = 4;
    private static final int DEFAULT_COUNTDOWN_INTERVAL_MS = 1000;

    private ImageView vSplashImg;
    private SkipBtn vSkipBtn;
    private View vBottomBar;
    private SplashController mSplashController;

    public SplashScreenLayout(Context context) {
        this(context, null);
    }

    public SplashScreenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_splash_layout, this, true);
        findView(this);
        bindView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a layout that was never attached to a controller.
        if (mSplashController != null){
            mSplashController.setSplashImageView(null);
            mSplashController.removeListener(this);
            mSplashController = null;
        }
    }

    private void findView(View contentView) {
        vSplashImg = contentView.findViewById(R.id.splash_img);
        vSkipBtn = contentView.findViewById(R.id.skip_btn);
        vBottomBar = contentView.findViewById(R.id.bottom_bar);
    }

    private void bindView() {
        Context context = getContext();
        int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(context);
        // With a navigation bar, the margin is its height plus 5 dp; without one it is a fixed 32
        // dp.
        int bottomMargin = NavigationBarUtils.isSupportNavBar(context) ?
                navigationBarHeight + ConverUtils.dp2px(5) :
                ConverUtils.dp2px(32);
        if (vBottomBar != null && vBottomBar.getLayoutParams() != null){
            // This cast assumes the bar's parent gives it margin layout params; the null check
            // only guards against missing params.
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) vBottomBar.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin);
        }
    }

    /**
     * splashController must be non-null, since it is dereferenced directly. Attach before load
     * events can arrive.
     */
    public void attachSplashController(SplashController splashController){
        this.mSplashController = splashController;
        splashController.setSplashImageView(vSplashImg);
        mSplashController.addListener(this);
    }

    @Override
    public void onLoadStart() {
        // With these defaults, onCountdownEnd reaches the skip callback about 3.5 s after the load
        // starts.
        vSkipBtn.startCountDown(DEFAULT_COUNTDOWN_TARGET_SECONDS, DEFAULT_COUNTDOWN_INTERVAL_MS);
    }

    @Override
    public void onLoadSuccess() {
        vBottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadTimeout() {
        // stopCountDown also calls onCountdownEnd, so a timeout reports the same end as a
        // countdown that ran out.
        vSkipBtn.stopCountDown();
        vBottomBar.setVisibility(View.GONE);
    }

    public void setSkipBtnCallback(SkipBtn.Callback callback) {
        vSkipBtn.setCallback(callback);
    }
}

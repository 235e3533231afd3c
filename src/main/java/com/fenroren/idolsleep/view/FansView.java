package com.fenroren.idolsleep.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.idolsleep.R;

public class FansView extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;
    private String url;
    private String name;
    private long fid;
    private int waitTime;
    private AnimFinishListener mAnimFinishListener;

    private Paint paint;
    private Rect rect;
    private int mVH = 0;
    private int mVW = 0;

    public FansView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FansView(Context context) {
        this(context, null);
    }

    public FansView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts fully transparent, so nothing shows until refreshProgress copies a raised myAlpha;
     * the text colour set here uses darkMode while it is still false.
     */
    public void initView(Context context) {
        setOrientation(VERTICAL);
        mImageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(ConverUtils.dp2px(25), ConverUtils.dp2px(25));
        mImageView.setLayoutParams(layoutParams);
        addView(mImageView);
        paint = new Paint();
        rect = new Rect();
        mTextView = new TextView(context);
        mTextView.setTextSize(10);
        mTextView.setLines(1);
        setDarkMode(darkMode);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView);
        setAlpha(0f);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        // setName must have been called before layout, since the name's length is read here.
        paint.getTextBounds(name, 0, name.length(), rect);
        int a = rect.width() + ConverUtils.dp2px(4);
        int c = rect.height() + ConverUtils.dp2px(31);
        paint.getTextBounds("我的我的我的我", 0, 7, rect);
        int b = rect.width() + ConverUtils.dp2px(4);
        mVH = c;
        // Width is name width plus 4dp, capped at the seven-character sample width and floored at
        // the 25dp avatar, with longer names cut by the ellipsis; height is text height plus 31dp.
        // Both are kept in mVW/mVH for the overlap checks.
        mVW = Math.max(ConverUtils.dp2px(25), Math.min(a, b));
        super.onMeasure(MeasureSpec.makeMeasureSpec(mVW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(c, MeasureSpec.EXACTLY));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        ImgUtils.loadCircle(getContext(), mImageView, url);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        mTextView.setText(name);
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    /**
     * Lazily computes a size from other sample text when no measure pass has stored one; once
     * onMeasure has set the value, it is returned unchanged.
     */
    public int getVH() {
        if (mVH == 0) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
            paint.getTextBounds("a", 0, 1, rect);
            mVH = rect.height() + ConverUtils.dp2px(31);
        }
        return mVH;
    }

    public int getVW() {
        if (mVW == 0) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
            paint.getTextBounds(name, 0, name.length(), rect);
            int a = rect.width() + ConverUtils.dp2px(4);
            paint.getTextBounds("aaaaaaaaaaaaaa", 0, 14, rect);
            int b = rect.width() + ConverUtils.dp2px(4);
            mVW = Math.max(ConverUtils.dp2px(25), Math.min(a, b));
        }
        return mVW;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    private int progressTime;

    public int getProgressTime() {
        return progressTime;
    }

    /**
     * Until myAlpha matches the theme target (1, or 0.8 in dark theme), the view just follows it.
     * After that, progressTime grows by 50 per call and, once it reaches waitTime, alpha drops
     * 0.025 per call. E.g. waitTime 3000 at target 1: 60 ticks shown, then 40 ticks fading before
     * finishAnim.
     */
    public void refreshProgress() {

        float alpha = DarkThemeUtils.isDark() ? 0.8f : 1f;

        // Exact float equality holds because the caller clamps myAlpha to this same constant.
        if (myAlpha == alpha) {
            // fully shown: wait, then fade out
            if ((progressTime += 50) >= waitTime) {
                setAlpha(getAlpha() - 0.025f);
                if (getAlpha() <= 0) {
                    // isFinish keeps the listener from firing twice if more ticks arrive before
                    // removal.
                    if (mAnimFinishListener != null && !isFinish) {
                        isFinish = true;
                        mAnimFinishListener.finishAnim(this);
                    }
                }
            }
        } else {
            setAlpha(myAlpha);
        }
    }

    private float myAlpha = 0f;

    public float getMyAlpha() {
        return myAlpha;
    }

    public void setMyAlpha(float myAlpha) {
        this.myAlpha = myAlpha;
    }

    public void setAnimFinishListener(AnimFinishListener animFinishListener) {
        mAnimFinishListener = animFinishListener;
    }

    public interface AnimFinishListener {
        void finishAnim(FansView fansView);
    }

    /**
     * Takes a candidate box's top-left and size and reports whether its centre is nearer to this
     * view's centre than one full box diagonal. E.g. w 120 and h 90 give r 150, so centres 149px
     * apart collide. Before the first measure mVW and mVH are 0, so this view's top-left serves as
     * its centre.
     */
    public boolean checkInclude(int l, int t, int w, int h) {
        int lc = l + w / 2;
        int lt = t + h / 2;
        int xc = (int) (getX() + mVW / 2);
        int yc = (int) (getY() + mVH / 2);
        int r = (int) (2 * Math.sqrt(Math.pow(w / 2f, 2) + Math.pow(h / 2f, 2)));
        double dis = Math.sqrt(Math.pow((lc - xc), 2) + Math.pow(lt - yc, 2));
        return dis < r;
    }

    /**
     * Same test, but measured from the stored myX/myY instead of getX/getY.
     */
    public boolean checkStartInclude(int l, int t, int w, int h) {
        int lc = l + w / 2;
        int lt = t + h / 2;
        int xc = myX + mVW / 2;
        int yc = myY + mVH / 2;
        int r = (int) (2 * Math.sqrt(Math.pow(w / 2f, 2) + Math.pow(h / 2f, 2)));
        double dis = Math.sqrt(Math.pow((lc - xc), 2) + Math.pow(lt - yc, 2));
        return dis < r;
    }

    /**
     * Placement corner recorded by FansShowView.startAdd; stays 0 when never set.
     */
    private int myX = 0;
    private int myY = 0;

    public int getMyX() {
        return myX;
    }

    public void setMyX(int myX) {
        this.myX = myX;
    }

    public int getMyY() {
        return myY;
    }

    public void setMyY(int myY) {
        this.myY = myY;
    }

    private boolean isFinish = false;
    private boolean darkMode = false;

    /**
     * Only the name colour changes here; the alpha targets come from DarkThemeUtils.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        mTextView.setTextColor(getResources().getColor(darkMode ? R.color.BL1_aCC : R.color.BL5_aCC));
    }
}

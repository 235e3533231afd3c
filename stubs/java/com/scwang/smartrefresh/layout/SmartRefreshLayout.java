// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): pull the content down
// past the header to refresh, up past the footer to load more; listeners fire on release and the
// finish calls move the content back.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private View mContent, mHeaderView, mFooterView;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    /**
     * mEnableAutoLoadMore is stored but never read, so reaching the end of the content never
     * starts loading by itself, unlike the library, where auto load more is on by default and
     * does.
     */
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore, mEnableAutoLoadMore = true;
    /**
     * mFooterFollowWhenNoMoreData is likewise never read; the library uses it to let the footer
     * follow the content once no more data is set.
     */
    private boolean mFooterFollowWhenNoMoreData, mNoMoreData, mDragging;
    private final int mHeaderSize, mFooterSize, mTouchSlop;
    private float mDownPos;
    private int mOffset;
    private ValueAnimator mAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderSize = (int) (100 * density);
        mFooterSize = (int) (60 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** SmartRefreshHorizontal pulls along x instead of y. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
                mHeaderView = child;
            }
            else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
                mFooterView = child;
            }
            else if (mContent == null && child != mHeaderView && child != mFooterView) mContent = child;
        }
        if (mHeader != null) mHeader.onInitialized(this, mHeaderSize, mHeaderSize * 2);
        if (mFooter != null) mFooter.onInitialized(this, mFooterSize, mFooterSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else if (isHorizontal()) {
                int size = child == mHeaderView ? mHeaderSize : mFooterSize;
                child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                int size = child == mHeaderView ? mHeaderSize : mFooterSize;
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            }
        }
        int mw = mContent == null ? 0 : mContent.getMeasuredWidth(), mh = mContent == null ? 0 : mContent.getMeasuredHeight();
        setMeasuredDimension(resolveSize(mw, widthMeasureSpec), resolveSize(mh, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (child == mContent) child.layout(0, 0, cw, ch);
            else if (child == mHeaderView) {
                if (isHorizontal()) child.layout(-cw, 0, 0, ch);
                else child.layout(0, -ch, cw, 0);
            } else if (isHorizontal()) child.layout(w, 0, w + cw, ch);
            else child.layout(0, h, cw, h + ch);
        }
    }

    private boolean canScroll(int direction) {
        if (mContent == null) return false;
        return isHorizontal() ? mContent.canScrollHorizontally(direction) : mContent.canScrollVertically(direction);
    }

    private float pos(MotionEvent ev) {
        return isHorizontal() ? ev.getX() : ev.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownPos = pos(ev);
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == RefreshState.None) {
            float d = pos(ev) - mDownPos;
            if (d > mTouchSlop && mEnableRefresh && !canScroll(-1)) mDragging = true;
            if (d < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !canScroll(1)) mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) return super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Halving the distance gives an offset with no upper bound, unlike the library, which
            // damps the pull toward a maximum drag height; onHorizontalDrag is never called here
            // either.
            int offset = (int) ((pos(ev) - mDownPos) / 2);
            if (offset > 0 && !mEnableRefresh || offset < 0 && (!mEnableLoadMore || mNoMoreData)) offset = 0;
            moveTo(offset, true);
            if (offset > 0) setState(offset >= mHeaderSize ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            else if (offset < 0) setState(-offset >= mFooterSize ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            if (mState == RefreshState.ReleaseToRefresh) startRefresh();
            else if (mState == RefreshState.ReleaseToLoad) startLoadMore();
            else animateTo(0, RefreshState.None);
        }
        return true;
    }

    /**
     * Every child, header and footer included, is translated by the same offset whatever
     * getSpinnerStyle returns; the library places each part according to its spinner style.
     */
    private void moveTo(int offset, boolean dragging) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            if (isHorizontal()) getChildAt(i).setTranslationX(offset);
            else getChildAt(i).setTranslationY(offset);
        }
        if (offset >= 0 && mHeader != null) {
            mHeader.onMoving(dragging, offset / (float) mHeaderSize, offset, mHeaderSize, mHeaderSize * 2);
        }
        if (offset <= 0 && mFooter != null) {
            mFooter.onMoving(dragging, -offset / (float) mFooterSize, -offset, mFooterSize, mFooterSize * 2);
        }
    }

    private void animateTo(int target, final RefreshState endState) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mOffset, target).setDuration(250);
        mAnimator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endState != null) setState(endState);
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        if (mState == state) return;
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(mHeaderSize, null);
        if (mHeader != null) {
            mHeader.onReleased(this, mHeaderSize, mHeaderSize * 2);
            mHeader.onStartAnimator(this, mHeaderSize, mHeaderSize * 2);
        }
        // the listener hears of the refresh once the header is shown, after this call has returned
        if (mRefreshListener != null) mHandler.post(() -> mRefreshListener.onRefresh(this));
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateTo(-mFooterSize, null);
        if (mFooter != null) {
            mFooter.onReleased(this, mFooterSize, mFooterSize * 2);
            mFooter.onStartAnimator(this, mFooterSize, mFooterSize * 2);
        }
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    private void finish(final RefreshState from, final RefreshState finished, final RefreshInternal part, int delayed,
                        final boolean success) {
        mHandler.postDelayed(() -> {
            if (mState != from) return;
            setState(finished);
            int stay = part == null ? 0 : part.onFinish(this, success);
            mHandler.postDelayed(() -> animateTo(0, RefreshState.None), Math.max(stay, 0));
        }, Math.max(delayed, 0));
    }

    /** Swaps the old part's view for the new part's; returns the view added. */
    private View replace(View oldView, RefreshInternal part, int size) {
        if (oldView != null) removeView(oldView);
        if (part == null) return null;
        View view = part.getView();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        part.onInitialized(this, size, size * 2);
        return view;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        mHeaderView = replace(mHeaderView, header, mHeaderSize);
        mHeader = header;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        mFooterView = replace(mFooterView, footer, mFooterSize);
        mFooter = footer;
        if (footer != null) footer.setNoMoreData(mNoMoreData);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    /**
     * Private here, so only finishLoadMoreWithNoMoreData sets the flag and nothing resets it; the
     * library exposes setNoMoreData publicly.
     */
    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, boolean success) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, mHeader, delayed, success);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    private RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        finish(RefreshState.Loading, RefreshState.LoadFinish, mFooter, delayed, success);
        if (noMoreData) setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    /**
     * Jumps straight into the refreshing state, whereas the library first animates the header open
     * as if it were pulled.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }
}

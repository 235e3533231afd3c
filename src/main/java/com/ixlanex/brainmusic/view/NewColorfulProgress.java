/*
 * Draws a horizontal progress bar in one of two modes picked by drawProgress. When drawProgress is
 * false, it paints a coloured track with round ends. Each ProgressList entry gets a segment whose
 * width is its minutes over collectTimeSum. A translucent pill is painted instead when there is
 * nothing to show. When drawProgress is true and showProgress is set, it draws only a white
 * pointer and a percentage label. Either setCollects overload clears and refills the segments,
 * then paintCount sums their minutes and calcPointer maps position/max onto the same track.
 * setPosition animates position toward a new value and recalculates the pointer each frame.
 */
package com.ixlanex.brainmusic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.ArrayList;
import java.util.List;

public class NewColorfulProgress extends View {

    /**
     * Pixel sizes loaded once in initPaint: padding is the horizontal inset at both ends,
     * progressTop the bar's vertical offset, and txtTop the label's top.
     */
    int progressHeight = 0, signHeight, signWidth, progressMarginBottom, pointerWidth = 0, progressTop = 0, txtTop = 0;
    int padding;

    private ValueAnimator valueAnimator;
    /**
     * Gates pointer mode: with drawProgress true and this false, onDraw paints nothing.
     */
    private boolean showProgress = false;
    /**
     * False draws the coloured segments; true draws only pointer and label. Both setCollects
     * overloads also build no segments while it is true.
     */
    private boolean drawProgress = false;

    private Paint paint = new Paint();
    private Paint textPaint = new Paint();
    private boolean darkMode = false;

    //总时长
    private int collectTimeSum = 0;
    /**
     * False after a setCollects call with an empty list. The pointer then sits at 100%, and
     * neither pointer nor label is drawn.
     */
    private boolean hasCollect = false;
    /**
     * Current animated value, stepped by the animator. lastPosition holds the last requested
     * target and is used only to drop repeated calls.
     */
    private long position = 0;
    private long lastPosition = 0;
    private long max = 100;
    /**
     * X pixel of the pointer's right edge, recomputed by calcPointer.
     */
    private int pointerLeft;
    private float percent;

    private List<ProgressList> progressList = new ArrayList<>();
    private Rect mTextRectF;
    /**
     * Reused on every draw so onDraw allocates no rectangles.
     */
    private RectF mRectF;
    private RectF mEmptyRectF;

    public NewColorfulProgress(Context context) {
        super(context);
        initPaint();
    }

    public NewColorfulProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mRectF = new RectF();
        mEmptyRectF = new RectF();
        mTextRectF = new Rect();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Default label colour; onDraw overwrites it on each pointer draw according to darkMode.
        textPaint.setColor(Color.parseColor("#80161731"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        padding = getResources().getDimensionPixelOffset(R.dimen.dimen10px);
        progressTop = ConverUtils.dp2px(2);
        pointerWidth = ConverUtils.dp2px(3);
        txtTop = ConverUtils.dp2px(14);

        signWidth = getResources().getDimensionPixelOffset(R.dimen.dimen54px);
        signHeight = getResources().getDimensionPixelOffset(R.dimen.dimen45px);
        progressHeight = getResources().getDimensionPixelOffset(R.dimen.dimen10px);
        progressMarginBottom = getResources().getDimensionPixelOffset(R.dimen.dimen2px);
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawProgress) {
            // Segments are drawn only when the list holds entries and their minutes sum above
            // zero; otherwise a full-width translucent pill at the top is drawn.
            if (collectTimeSum > 0 && !progressList.isEmpty()) {
                float left = padding;

                for (ProgressList progress : progressList) {
                    paint.setColor(progress.getColor());
                    float right;
                    // Only the first pass sees left equal to padding. It draws the left cap in the
                    // first segment's colour and moves left to the cap's centre, where segments
                    // begin.
                    if (left == padding) {
                        canvas.drawCircle(padding + progressHeight / 2f, progressTop + progressHeight / 2f, progressHeight / 2f, paint);
                        left = padding + progressHeight / 2f;
                    }
                    // Segments share the track between the two cap centres. E.g. width 400,
                    // padding 10 and progressHeight 10 give 370 px; 30 and 60 of 90 minutes span
                    // 15→138.3 and 138.3→385.
                    right = left + (float) (progress.getMinute()) / collectTimeSum * (getWidth() - 2 * padding - progressHeight);
                    canvas.drawRect(left, progressTop, right, progressTop + progressHeight, paint);

                    left = right;
                }
                // Paint still holds the last segment's colour, so the right cap matches it and its
                // centre meets the last segment's end.
                canvas.drawCircle(getWidth() - padding - progressHeight / 2f, progressTop + progressHeight / 2f, progressHeight / 2f, paint);

            } else {
                paint.setColor(Color.parseColor("#33ffffff"));
                mEmptyRectF.set(0, 0, getWidth(), progressHeight);
                canvas.drawRoundRect(mEmptyRectF, progressHeight / 2f, progressHeight / 2f, paint);
            }
            return;
        }

        if (!showProgress) return;
        // The pointer lies left of pointerLeft so its right edge marks the position. Its height
        // covers the bar plus progressTop above and below.
        float left = pointerLeft - pointerWidth;
        // Only the label colour depends on dark mode; the pointer is white either way.
        if (isDarkMode()) {
            paint.setColor(0xffffffff);
            textPaint.setColor(Color.parseColor("#80ffffff"));
        } else {
            paint.setColor(0xffffffff);
            textPaint.setColor(Color.parseColor("#80161731"));
        }
        mRectF.set(left, 0, left + pointerWidth, progressTop * 2 + progressHeight);
        if (hasCollect) {
            canvas.drawRoundRect(mRectF, ConverUtils.dp2px(2), ConverUtils.dp2px(2), paint);
        }
        // Caps the label at 100% when position passes max.
        if (percent > 1) {
            percent = 1;
        }
        // E.g. percent 0.456 becomes "46%".
        String str = Math.round(percent * 100) + "%";
        textPaint.getTextBounds(str, 0, str.length(), mTextRectF);
        int txtWidth = mTextRectF.width();
        int txtHeight = mTextRectF.height();

        if (hasCollect) {
            // The label is centred on the pointer, but its centre stays at least half its width
            // from the right edge so it is not clipped. Its baseline sits txtHeight below txtTop.
            canvas.drawText(str, Math.min(left + pointerWidth / 2f, (getWidth()) - txtWidth / 2f), txtTop + txtHeight, textPaint);
        }

    }

    /**
     * Adds onto collectTimeSum without resetting it, so every caller zeroes the sum first. With no
     * segments, the sum keeps whatever the caller set.
     */
    private void paintCount() {
        if (progressList.isEmpty()) return;


        for (ProgressList progress : progressList) {
            collectTimeSum += progress.getMinute();
        }

    }

    /**
     * Favourites form: an empty list shows the 100% state with no segments. Otherwise, unless
     * drawProgress is set, each entry with a FavouriteBean and item list becomes a segment of
     * getTiming minutes, coloured with every sound enabled.
     */
    public void setCollects(List<PlayListItemModel> favouriteBean, PlayStateCurrent playStateCurrent) {
        collectTimeSum = 0;
        if (ListUtils.isEmpty(favouriteBean)) {
            // A non-zero sum with an empty list still takes onDraw's empty-pill branch, and
            // calcPointer parks the pointer at 100%.
            collectTimeSum = 100;
            hasCollect = false;
            progressList.clear();
            paintCount();
            calcPointer();
            invalidate();
            return;
        }
        hasCollect = true;

        progressList.clear();
        if (!drawProgress) {
            for (int i = 0; i < favouriteBean.size(); i++) {
                if (favouriteBean.get(i).getFavouriteBean() != null&& favouriteBean.get(i).getFavouriteBean().getItems() != null) {
                    // A missing item (fewer than three) is passed as null, which getPlayColor draws gray.
                    List<FavouriteBean.Item> items = favouriteBean.get(i).getFavouriteBean().getItems();
                    FavouriteBean.Item item1 = items.size() > 0 ? items.get(0) : null;
                    FavouriteBean.Item item2 = items.size() > 1 ? items.get(1) : null;
                    FavouriteBean.Item item3 = items.size() > 2 ? items.get(2) : null;
                    // Without a play state, each volume weighs 1.
                    if (playStateCurrent != null) {
                        progressList.add(new ProgressList(getPlayColor(
                                item1, item2, item3,
                                true, true, true, playStateCurrent.getVolume1(),
                                playStateCurrent.getVolume2(), playStateCurrent.getVolume3()),
                                favouriteBean.get(i).getTiming()));
                    } else {
                        progressList.add(new ProgressList(getPlayColor(
                                item1, item2, item3,
                                true, true, true, 1f, 1f, 1f),
                                favouriteBean.get(i).getTiming()));
                    }
                }

            }
        }

        paintCount();
        calcPointer();
        invalidate();
    }

    /**
     * The local (Realm) play list's form: each collect's mix colour (its playing sounds weighted by
     * volume, as FenroRenUtils.getPlayColor) over the minutes of the position at the same index.
     */
    public void setCollects(List<BrainMusicCollect> collects, List<BrainPlayListPosition> positions) {
        // Reset before any branch so stale segments and sums never survive a call.
        collectTimeSum = 0;
        progressList.clear();
        hasCollect = !ListUtils.isEmpty(collects);
        if (!hasCollect) {
            collectTimeSum = 100;
        } else if (!drawProgress && positions != null) {
            // Pairs collects and positions by index and stops at the shorter list. Collects with
            // fewer than three models are skipped, leaving no gap in the bar.
            for (int i = 0; i < collects.size() && i < positions.size(); i++) {
                BrainMusicCollect collect = collects.get(i);
                if (collect.getModels() == null || collect.getModels().size() < 3) {
                    continue;
                }
                progressList.add(new ProgressList(FenroRenUtils.getPlayColor(collect.getModels().get(0),
                        collect.getModels().get(1), collect.getModels().get(2),
                        collect.isPlay1(), collect.isPlay2(), collect.isPlay3(),
                        collect.getVolume1(), collect.getVolume2(), collect.getVolume3()),
                        positions.get(i).getMinute()));
            }
        }
        paintCount();
        calcPointer();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width changed, so the pointer's pixel position is recomputed. The sum is rebuilt
        // because paintCount only adds; an empty list leaves it zero, which onDraw treats like the
        // 100 set by an empty setCollects.
        collectTimeSum = 0;
        paintCount();
        calcPointer();
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        // Compares with the last requested target, not the animated value, so repeating a target
        // mid-animation does not restart it.
        if (lastPosition == position) {
            return;
        }
        lastPosition = position;
        startValueAnimator(position);
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        // A zero max is dropped so percent is never computed over zero.
        if (max == 0) {
            return;
        }
        this.max = max;
        calcPointer();
    }

    private void calcPointer() {
        if (hasCollect) {
            // E.g. position 50 of max 200 gives 0.25; on a 370 px track with padding 10,
            // pointerLeft is 0.25×370 + 10 + 5 = 107.
            percent = 1.f * position / max;
        } else {
            percent = 1.f;
        }
        pointerLeft = (int) (percent * (getWidth() - 2 * padding - progressHeight) + padding + progressHeight / 2f);
        invalidate();
    }

    /**
     * 起动进度条动画
     */
    private void startValueAnimator(long position) {
        // Cancelling first means the new one-second run starts from wherever the previous
        // animation reached, since it begins at this.position.
        if (valueAnimator != null)
            valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofInt((int) this.position, (int) position);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            // Clamped at zero so a negative target never drives the pointer left of the track
            // start.
            this.position = Math.max((Integer) animation.getAnimatedValue(), 0);


            calcPointer();
            invalidate();

        });
        valueAnimator.start();
    }

    private int getPlayColor(FavouriteBean.Item r, FavouriteBean.Item g, FavouriteBean.Item b, boolean nature, boolean light, boolean calm, float n, float l, float c) {
        // Any missing item gives gray. Otherwise each item's colour string is parsed, and
        // Color.parseColor throws IllegalArgumentException on one it cannot read.
        if (r == null || g == null || b == null) {
            return Color.parseColor("#666666");
        }
        return ColorUtils.countColor(Color.parseColor(r.getColor_music_plus()),
                Color.parseColor(g.getColor_music_plus()),
                Color.parseColor(b.getColor_music_plus()),
                nature, light, calm, n, l, c);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isDrawProgress() {
        return drawProgress;
    }

    public void setDrawProgress(boolean drawProgress) {
        this.drawProgress = drawProgress;
    }

    /**
     * One bar segment: a colour and the minutes that weigh its width against collectTimeSum.
     */
    public class ProgressList {
        private int color;
        private int minute;

        public ProgressList(int color, int minute) {
            this.color = color;
            this.minute = minute;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

    }
}

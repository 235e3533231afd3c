/*
 * Progress runs from 0 to max and is drawn as a sweep of 360 * progress / max degrees from 12
 * o'clock. Every change, whether from code, animation or a drag, goes through setProgressInternal,
 * which clamps the value, skips repeats and notifies the listener. onTouchEvent tells a drag,
 * which starts once the finger passes the touch slop, apart from a tap that began near the
 * pointer.
 */
package com.priteza.fenroren.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A round seek bar: a full-circle track from 12 o'clock clockwise, the progress arc and a round
 * pointer at its end. Dragging on the ring sets the progress; a tap on the pointer goes to an
 * OnPointerClickListener.
 */
public class CircularSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    /**
     * onStartTrackingTouch is called only when the registered listener implements this subtype.
     */
    public interface OnCircularSeekBarChangeListener extends OnSeekBarChangeListener {
        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    public interface OnPointerClickListener {
        void onClick(CircularSeekBar seekBar);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int max = 100;
    private int progress;
    private boolean playing;
    private boolean tracking;
    /**
     * Records whether the last ACTION_DOWN landed within twice the pointer radius of the pointer
     * centre; this decides whether a tap counts as a pointer click.
     */
    private boolean downOnPointer;
    private float downX;
    private float downY;
    private float pointerRadius;
    private ValueAnimator animator;
    private OnSeekBarChangeListener onSeekBarChangeListener;
    private OnPointerClickListener onPointerClickListener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        pointerRadius = 10 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        setDarkMode(false);
    }

    public void setDarkMode(boolean darkMode) {
        trackPaint.setColor(darkMode ? 0x33FFFFFF : 0x1A161731);
        progressPaint.setColor(darkMode ? Color.WHITE : Color.parseColor("#3c80c6"));
        // The pointer always takes the progress colour.
        pointerPaint.setColor(progressPaint.getColor());
        invalidate();
    }

    /** The colours of the voice screen: a lighter track in both modes. */
    public void setDarkMode2(boolean darkMode) {
        setDarkMode(darkMode);
        // Runs after setDarkMode, so only the track colour differs from the normal scheme.
        trackPaint.setColor(darkMode ? 0x1AFFFFFF : 0x33FFFFFF);
        invalidate();
    }

    /** Playing draws the pointer filled, paused as a ring. */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Kept at least 1, so sweep and progressAt never divide by zero. Progress above the new
        // max is cut down directly, without a listener call.
        this.max = Math.max(max, 1);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Stops a running setProgressAnim so that its later frames do not overwrite this value.
        if (animator != null) {
            animator.cancel();
        }
        setProgressInternal(progress, false);
    }

    /** Moves to progress over 300 ms. */
    public void setProgressAnim(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // The target is clamped first, so the animation never runs past 0 or max. Each frame
        // reports with fromUser false.
        animator = ValueAnimator.ofInt(progress, Math.max(0, Math.min(target, max)));
        animator.setDuration(300);
        animator.addUpdateListener(a -> setProgressInternal((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.onSeekBarChangeListener = listener;
    }

    public void setOnPointerClickListener(OnPointerClickListener listener) {
        this.onPointerClickListener = listener;
    }

    private void setProgressInternal(int value, boolean fromUser) {
        int p = Math.max(0, Math.min(value, max));
        // Repeated values are dropped, so the listener hears each distinct value once, even though
        // drag events and animation frames often repeat a value.
        if (p == progress) {
            return;
        }
        progress = p;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
        invalidate();
    }

    private float sweep() {
        // Uses float arithmetic: progress 25 of max 100 gives 90 degrees, a quarter ring.
        return 360f * progress / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insets the ring by the pointer radius so the pointer stays inside the view; only the
        // left padding is taken into account.
        float r = Math.min(cx, cy) - pointerRadius - getPaddingLeft();
        // A view too small for a ring draws nothing.
        if (r <= 0) {
            return;
        }
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, trackPaint);
        canvas.drawArc(arcRect, -90, sweep(), false, progressPaint);
        // Canvas angles start at 3 o'clock, so subtracting 90 puts progress 0 at 12 o'clock, where
        // the arc also starts.
        double angle = Math.toRadians(sweep() - 90);
        float px = (float) (cx + r * Math.cos(angle));
        float py = (float) (cy + r * Math.sin(angle));
        pointerPaint.setStyle(playing ? Paint.Style.FILL : Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(progressPaint.getStrokeWidth());
        canvas.drawCircle(px, py, pointerRadius, pointerPaint);
    }

    private boolean onPointer(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - pointerRadius - getPaddingLeft();
        double angle = Math.toRadians(sweep() - 90);
        // The hit area is twice the pointer's drawn radius.
        return Math.hypot(x - (cx + r * Math.cos(angle)), y - (cy + r * Math.sin(angle))) <= pointerRadius * 2;
    }

    private int progressAt(float x, float y) {
        // atan2 measures clockwise from 3 o'clock in screen coordinates, and adding 90 moves zero
        // to 12 o'clock. With max 100, a touch right of centre gives 90 degrees and 25, left gives
        // 270 and 75, and upper left gives -135 + 90 = -45, then 315, which rounds to 88. Crossing
        // 12 o'clock jumps between max and 0.
        double deg = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) + 90;
        if (deg < 0) {
            deg += 360;
        }
        return (int) Math.round(deg / 360 * max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOnPointer = onPointer(event.getX(), event.getY());
                downX = event.getX();
                downY = event.getY();
                tracking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    // Moves within the touch slop of the down point are ignored, so small jitter
                    // still counts as a tap.
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                    tracking = true;
                    // Stops a scrolling parent from taking over once the drag has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (onSeekBarChangeListener instanceof OnCircularSeekBarChangeListener) {
                        ((OnCircularSeekBarChangeListener) onSeekBarChangeListener).onStartTrackingTouch(this);
                    }
                }
                // The progress follows the finger's angle around the centre, wherever the finger
                // is, not its distance from the down point.
                setProgressInternal(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag ends with onStopTrackingTouch and never also counts as a click.
                if (tracking) {
                    tracking = false;
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStopTrackingTouch(this);
                    }
                } else if (downOnPointer && event.getActionMasked() == MotionEvent.ACTION_UP && onPointerClickListener != null) {
                    // Reached only on ACTION_UP, never on a cancel, and only after no drag and a
                    // down near the pointer.
                    onPointerClickListener.onClick(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

package com.ixlanex.brainmusic.view.flow_tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenroren.commonlib.utils.ConverUtils;
import com.priteza.fenroren.library.model.RetainInfo;

import java.util.List;

/**
 * Rows of endless tag lists (AutoPlayRecyclerView) that scroll by themselves, the rows in turn to
 * the left and to the right; the tags are shared out over the rows with ListUtils.averageAssign.
 * The rows scroll while the view is attached.
 */
public class MultiAutoPlayRecyclerView extends LinearLayout {

    private static final long FRAME_MS = 16;
    private static final int STEP_PX = 1;
    private boolean mRunning;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).scrollBy(i % 2 == 0 ? STEP_PX : -STEP_PX, 0);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public MultiAutoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public MultiAutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * rows: how many rows; type: the tag style of AutoPlayAdapter (1 member, 2 sound, else baby).
     */
    public void setData(List<RetainInfo.FlowTag> data, int rows, int type, boolean isDark) {
        removeAllViews();
        if (data == null || rows <= 0) {
            return;
        }
        List<List<RetainInfo.FlowTag>> parts = ListUtils.averageAssign(data, rows);
        for (int i = 0; i < parts.size(); i++) {
            AutoPlayRecyclerView row = new AutoPlayRecyclerView(getContext());
            row.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            row.setAdapter(new AutoPlayAdapter(parts.get(i), null, type, isDark));
            // Starting in the middle lets the right-moving rows scroll too.
            row.scrollToPosition(parts.get(i).isEmpty() ? 0 : Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % parts.get(i).size());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.topMargin = ConverUtils.dp2px(8);
            }
            addView(row, params);
        }
        start();
    }

    private void start() {
        if (!mRunning && isAttachedToWindow()) {
            mRunning = true;
            postDelayed(mScroll, FRAME_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRunning = false;
        removeCallbacks(mScroll);
    }
}

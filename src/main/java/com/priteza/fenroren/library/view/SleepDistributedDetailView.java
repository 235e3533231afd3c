/*
 * Stacks a static background view and a dynamic detail view in a RelativeLayout, both created in
 * code, with the dynamic one added last so it draws on top. Public methods forward to the
 * children: the time range goes to both, points and animations to the dynamic view only. On each
 * size change both children are set to the container's exact pixel size.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SleepDistributedDetailView extends RelativeLayout {
    private SleepDistributedStaticBackGroundView sleepDistributedStaticBackGroundView;

    private SleepDistributedDynamicDetailView sleepDistributedDynamicDetailView;

    public SleepDistributedDetailView(Context context) {
        this(context,null);
    }

    public SleepDistributedDetailView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SleepDistributedDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * addView without LayoutParams gives each child RelativeLayout's default params, which
     * onSizeChanged casts and edits.
     */
    private void init(Context context) {
        sleepDistributedStaticBackGroundView = new SleepDistributedStaticBackGroundView(context);
        sleepDistributedDynamicDetailView = new SleepDistributedDynamicDetailView(context);
        addView(sleepDistributedStaticBackGroundView);
        addView(sleepDistributedDynamicDetailView);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The same params object is then given to both children, so their sizes match and a change
        // to one applies to the other.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) sleepDistributedStaticBackGroundView.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        sleepDistributedStaticBackGroundView.setLayoutParams(layoutParams);
        sleepDistributedDynamicDetailView.setLayoutParams(layoutParams);
    }

    public void startLineChartAnim(){
        sleepDistributedDynamicDetailView.startAnim();
    }

    public void setStartAndEndTime(long startTime, long endTime) {
        sleepDistributedStaticBackGroundView.setStartAndEndTime(startTime, endTime);
        // Both children get the same range so they work from one time window.
        sleepDistributedDynamicDetailView.setStartAndEndTime(startTime, endTime);
    }

    public void setPoint(int[] data) {
        sleepDistributedDynamicDetailView.setPoints(data);
    }

    public void showSleepDetailAnim(long time,int depth,int awake,String status){
        sleepDistributedDynamicDetailView.showSleepDetailAnim(time,depth,awake,status);
    }

    public void stopSleepDetailAnim(){
        sleepDistributedDynamicDetailView.stopSleepDetailAnim();
    }

}

/*
 * A bar with delete and exit actions that reports taps as SleepReportOptionEvent codes on the
 * shared OttoBus, 1 for delete and 2 for exit, and leaves the response to bus subscribers. Both
 * click handlers are wrapped in DelayOnClickListener.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.event.SleepReportOptionEvent;

public class SleepReportOptionBar extends FrameLayout {
    public SleepReportOptionBar(Context context) {
        this(context, null);
    }

    public SleepReportOptionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepReportOptionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With a non-null root the inflated layout is attached to this view, so findView can
        // search this afterwards.
        LayoutInflater.from(context).inflate(R.layout.view_sleep_report_option_bar, this);
        findView(this);
        bindView();
    }

    //////////////////////////////////////控件声明//////////////////////////////////////////////////

    View vDeleteAction;
    /**
     * Package-private; both action views are set in findView during construction.
     */
    View vExitAction;

    //////////////////////////////////////控件绑定//////////////////////////////////////////////////

    private void findView(View view) {
        vDeleteAction = view.findViewById(R.id.delete_action);
        vExitAction = view.findViewById(R.id.exit_action);
    }

    private void bindView() {
        // The event carries only the numeric code, so subscribers have to tell 1 and 2 apart
        // themselves.
        vDeleteAction.setOnClickListener(new DelayOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: 删除
                OttoBus.getInstance().post(new SleepReportOptionEvent(1));
            }
        }));
        vExitAction.setOnClickListener(new DelayOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2: 退出
                OttoBus.getInstance().post(new SleepReportOptionEvent(2));
            }
        }));

    }
}

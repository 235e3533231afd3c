/*
 * Shows the test detector layout and asks the base class to call handle with two fixed values.
 * When the base class invokes the handler callback, the chart is started and given one data point.
 * The view-setup and listener hooks are left empty.
 */
package com.ixlanex.brainmusic;

import android.os.Bundle;

import butterknife.Bind;

import com.priteza.fenroren.library.base.BaseHandlerActivity;
import com.priteza.fenroren.library.view.ChartView;

public class TestDetectorActivity extends BaseHandlerActivity {
    @Bind(R.id.char_view_imm)
    ChartView charView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_detector);
        handle(123,2000);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int i) {
        charView.start();
        charView.setData(90,1);

    }
}

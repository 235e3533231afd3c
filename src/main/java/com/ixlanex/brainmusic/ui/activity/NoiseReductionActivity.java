/*
 * Shows the noise-reduction layout and starts its circular rate view animation after a delay.
 * onCreate inflates the layout and binds rateView, and initView schedules the start.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircleRateView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

import rx.Observer;

public class NoiseReductionActivity extends BaseHandlerActivity {

    CircleRateView rateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noise_reduction);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // startAnim runs in onNext of the Observer handed to Utils.delayLoad with 2000. Completion
        // and errors are ignored, so if no value is emitted the view is never animated.
        Utils.delayLoad(2000L, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                rateView.startAnim();
            }
        });

    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void setListener() {

    }
}

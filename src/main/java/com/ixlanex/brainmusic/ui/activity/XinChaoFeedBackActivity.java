/*
 * Hosts the feedback SDK's fragment inside this activity. initView sets the status bar and gets
 * the SDK's fragment, then registers a callable that swaps the fragment into frame_fragment and
 * commits. The SDK decides when to run that callable. onDestroy clears the SDK's feedback fragment
 * state and posts "CloseFeedBack" on the OttoBus, so subscribers learn that the screen has closed.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.BaseHandlerFragmentActivity;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;

import java.util.concurrent.Callable;

public class XinChaoFeedBackActivity extends BaseHandlerFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_ali);
    }

    @Override
    protected void initView() {
        // Dark status bar icons are always used here; this screen does not read the saved
        // dark-mode setting.
        StatusBarUtils.statusBarLightMode(this, true);
        StatusBarUtil.setTranslucent(this, 0);
        FragmentManager fm = getSupportFragmentManager();
        // The transaction and fragment are made final so the callable can capture them; they are
        // created now and used only when the SDK calls back.
        final FragmentTransaction transaction = fm.beginTransaction();
        final Fragment feedback = FeedbackAPI.getFeedbackFragment();
        // 配置fragment
        FeedbackAPI.setFeedbackFragment(new Callable(){
            @Override
            public Object call() throws Exception {
                // 在这里通知宿主activity，需要加载fragment
                transaction.replace(R.id.frame_fragment, feedback);
                transaction.commit();
                // The callable's return value is not needed, so it returns null.
                return null;
            }
        },null);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void onDestroy() {
        FeedbackAPI.cleanFeedbackFragment(); // 清除缓存数据
        // The event is posted before super.onDestroy, while the activity is still a valid sender.
        OttoBus.getInstance().post("CloseFeedBack");
        super.onDestroy();
    }
}

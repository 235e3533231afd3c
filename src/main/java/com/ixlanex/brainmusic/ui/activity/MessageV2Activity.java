/*
 * Hosts MessageListTabFragment inside the shared collapsible-title activity and adds a read-all
 * control to both the expanded and the collapsed title bars. The collapsed-bar copy stays hidden
 * until barOffsetChange sees the app bar scrolled past half of 64dp. Tapping either copy calls
 * readALLMsg. That method sends two mark-all-read requests in sequence, then posts a MessageUpdate
 * event on the OttoBus.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.sleeplist.ui.CommonFragmentActivity;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.MessageListApi;
import com.ixlanex.brainmusic.model.MessageUnread;
import com.ixlanex.brainmusic.model.MessageUpdate;
import com.ixlanex.brainmusic.ui.fragment.MessageListTabFragment;

public class MessageV2Activity extends CommonFragmentActivity {

    /**
     * Kept as a field because barOffsetChange toggles its visibility. The expanded-bar copy needs
     * no field.
     */
    private View smallReadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicIcon();
        // The view is inflated with a null parent, so its layout params are built by hand: a 21dp
        // end margin, vertically centred and aligned to the end of the title bar.
        View readAll = LayoutInflater.from(this).inflate(R.layout.layout_clear_message, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ConverUtils.dp2px(21.0F);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        readAll.setLayoutParams(layoutParams);
        readAll.setOnClickListener(v -> readALLMsg());
        mTitleBarMain.addView(readAll);

        // A second, separate copy for the collapsed title bar. One view cannot be added to two
        // parents.
        smallReadView = LayoutInflater.from(this).inflate(R.layout.layout_clear_message, null, false);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.rightMargin = ConverUtils.dp2px(21.0F);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
        smallReadView.setLayoutParams(layoutParams2);
        mSmallTitleBarMain.addView(smallReadView);
        // Starts GONE to match mTitleShow's initial false value.
        smallReadView.setVisibility(View.GONE);
        smallReadView.setOnClickListener(v -> readALLMsg());
        NavigationBarUtils.isNavigationBarExist(this, (exist, navigationBarHeight) -> {
        });
    }

    @Override
    protected Fragment initFragment() {
        return new MessageListTabFragment();
    }

    @Override
    protected String titleStr() {
        return "消息中心";
    }

    /**
     * The last visibility applied to smallReadView. It lets barOffsetChange skip setVisibility on
     * every offset change.
     */
    private boolean mTitleShow;

    @Override
    protected void barOffsetChange(int verticalOffset) {
        super.barOffsetChange(verticalOffset);
        // Example at 3x density, where 64dp is 192px: distance is -96. An offset of -100 shows the
        // collapsed-bar button; -50 hides it.
        int distance = -ConverUtils.dp2px(64.0F) / 2;
        boolean titleShow = verticalOffset <= distance;
        if(mTitleShow != titleShow){
            smallReadView.setVisibility(titleShow ? View.VISIBLE : View.GONE);
            mTitleShow = titleShow;
        }
    }

    /**
     * Sends the first mark-all-read request with argument 1. The request with argument 4 is
     * chained from its onComplete.
     */
    private void readALLMsg() {
        CoHttp.api(MessageListApi.class)
            .setReadAllMessage(1)
            .call(this, new CoCallBack<MessageUnread>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MessageUnread messageUnread) {

            }

            @Override
            public void onCache(MessageUnread messageUnread) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {
                // Chained in onComplete rather than onSuccess, so the second request does not
                // depend on the first response's content.
                CoHttp.api(MessageListApi.class)
                        .setReadAllMessage(4)
                        .call(MessageV2Activity.this, new CoCallBack<MessageUnread>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(MessageUnread messageUnread) {

                            }

                            @Override
                            public void onCache(MessageUnread messageUnread) {

                            }

                            @Override
                            public void onError(CoApiError error) {

                            }

                            @Override
                            public void onComplete() {
                                // The MessageUpdate event is posted only after the second request
                                // completes, so subscribers see it once both calls are done.
                                OttoBus.getInstance().post(new MessageUpdate());
                            }
                        });
            }
        });
    }
}

/*
 * Shows the invite-friends-for-membership page. It picks dark or light images and colours once,
 * loads the user's invite totals and a feed of recent claims from InviteApi, and runs that feed as
 * an endless vertical ticker. A Handler drives the ticker: it posts itself message 1 every 3
 * seconds and walks currentNum through dynamicsList. That list holds the server rows plus a copy
 * of the first row, so the jump back to the top is seamless. The lifecycle methods stop and
 * restart this loop. The my-invites and invite buttons require login; onActivityResult resumes the
 * intended navigation after a successful login.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.InviteApi;
import com.ixlanex.brainmusic.model.user.UserInviteData;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友送会员
 */

public class InviteFriendAndGetVipActivity extends BaseActivity {

    private ImageView mTopBgImageView;
    private ImageView mRightBGImageView;
    private IconTextView mBackIconTextView;
    private ImageView mVipCardImageView;
    private ImageView mInviteBtnImageView;
    private ImageView mVipRightImageView;
    private ImageView mInviteLabelImageView;
    private ImageView mMoreMusicImageView;
    private ImageView mEveryDayImageView;
    private ImageView mZenModeImageView;
    private ImageView mBabySceneImageView;
    private ImageView mNoADImageView;
    private ImageView mRightVipImageView;
    private RoundCornerRelativeLayout mRuleRoundCornerRelativeLayout;
    private TextView mInviteNumTextView;
    private TextView mDayNumTextView;
    private RecyclerView mTipRecyclerView;

    /**
     * Index of the next feed row the ticker will glide to. It is kept across pauses so the ticker
     * resumes where it stopped, and it is set to 1 after each wrap.
     */
    private int currentNum = 0;
    /**
     * Backs the adapter. After a successful load it holds the N server rows plus the first row
     * again, so its size is N+1, at least 2.
     */
    private List<UserInviteData.Dynamics> dynamicsList = new ArrayList<>();
    private CoBaseRecyleAdapter<UserInviteData.Dynamics, InviteDataViewHolder> mAdapter;
    /**
     * Read once in onCreate. Every image, rule colour and row background chosen afterwards follows
     * the mode that was active when the screen was created.
     */
    private boolean darkMode;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_invite_friend_and_get_vip;
    }

    /**
     * Request codes 3010 and 3011 for the login screen. They let onActivityResult tell which
     * destination the user was heading to before login interrupted.
     */
    private static final int REQUEST_LOGIN_WHEN_GO_MY_INVITE = 3000 * 1 + 10;
    private static final int REQUEST_LOGIN_WHEN_GO_INVITE_FRIEND = 3000 * 1 + 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = DarkThemeUtils.isDarkMode();
        mBackIconTextView = (IconTextView) findViewById(R.id.itv_back);
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.rl_title));
        // Dark status bar icons are requested only in light mode, so the icons stay readable
        // against the themed header.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        initView();
        setListener();
    }

    private void initView() {
        mTopBgImageView = (ImageView) findViewById(R.id.iv_top);
        mRightBGImageView = (ImageView) findViewById(R.id.iv_cover_bg);
        mVipCardImageView = (ImageView) findViewById(R.id.iv_vip_card);
        mInviteBtnImageView = (ImageView) findViewById(R.id.iv_invite_btn);
        mVipRightImageView = (ImageView) findViewById(R.id.iv_invite_vip_right);
        mInviteLabelImageView = (ImageView) findViewById(R.id.iv_invite_label);
        mMoreMusicImageView = (ImageView) findViewById(R.id.iv_more_music);
        mEveryDayImageView = (ImageView) findViewById(R.id.iv_every_day);
        mZenModeImageView = (ImageView) findViewById(R.id.iv_zen_mode);
        mBabySceneImageView = (ImageView) findViewById(R.id.iv_baby_scene);
        mNoADImageView = (ImageView) findViewById(R.id.iv_no_ad);
        mRightVipImageView = (ImageView) findViewById(R.id.iv_vip_right);
        mRuleRoundCornerRelativeLayout = (RoundCornerRelativeLayout) findViewById(R.id.rcrl_rule);
        mInviteNumTextView = (TextView) findViewById(R.id.tv_invite_num);
        mDayNumTextView = (TextView) findViewById(R.id.tv_invite_day);
        mTipRecyclerView = (RecyclerView) findViewById(R.id.rv_tip);
        // This layout manager overrides smoothScrollToPosition with a slower scroller, so each
        // ticker step glides rather than snaps.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller mScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    /*指定每像素滚动速度*/
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // The distance is scaled by 40 before the default timing is applied, so a
                        // scroll takes as long as a default scroll 40 times farther. A one-row
                        // move becomes a slow glide.
                        return super.calculateTimeForScrolling(dx * 40);
                    }
                };
                mScroller.setTargetPosition(position);
                startSmoothScroll(mScroller);
            }
        };
        mTipRecyclerView.setLayoutManager(layoutManager);
        // Binds each feed row to the shared dynamicsList. notifyDataSetChanged is therefore enough
        // after the list is refilled in place.
        mAdapter = new CoBaseRecyleAdapter<UserInviteData.Dynamics, InviteDataViewHolder>(this, dynamicsList, R.layout.view_invite_tip) {
            @Override
            protected InviteDataViewHolder createViewHoler(View itemView, int viewType) {
                return new InviteDataViewHolder(itemView);
            }

            @Override
            protected void conver(InviteDataViewHolder holder, UserInviteData.Dynamics data, int position) {
                holder.mBgRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#4D272C3D": "#4D668FFF"));
                // Builds the row text from the invitee's mobile value and the number of VIP days
                // they received.
                holder.mContentTextView.setText(data.getInvite_mobile() + "刚刚已领取" + data.getVip_day() + "天会员");
            }
        };
        mTipRecyclerView.setAdapter(mAdapter);

        mRightVipImageView.setBackgroundResource(darkMode ? R.mipmap.ic_vip_right_dark : R.mipmap.ic_vip_right_light);
        mNoADImageView.setBackgroundResource(darkMode ? R.mipmap.ic_right_no_ad_dark : R.mipmap.ic_right_no_ad_light);
        mBabySceneImageView.setBackgroundResource(darkMode ? R.mipmap.ic_right_baby_scene_dark : R.mipmap.ic_right_baby_scene_light);
        mZenModeImageView.setBackgroundResource(darkMode ? R.mipmap.ic_right_zen_mode_dark : R.mipmap.ic_right_zen_mode_light);
        mEveryDayImageView.setBackgroundResource(darkMode ? R.mipmap.ic_right_everyly_day_dark : R.mipmap.ic_right_everyly_day_light);
        mMoreMusicImageView.setBackgroundResource(darkMode ? R.mipmap.ic_right_more_music_dark : R.mipmap.ic_right_more_music_light);

        mTopBgImageView.setBackgroundResource(darkMode ? R.mipmap.ic_invite_bg_dark : R.mipmap.ic_invite_bg_light);
        mVipCardImageView.setBackgroundResource(darkMode ? R.mipmap.ic_invite_vip_card_dark : R.mipmap.ic_invite_vip_card_light);
        mInviteBtnImageView.setBackgroundResource(darkMode ? R.mipmap.ic_invite_soon_dark : R.mipmap.ic_invite_soon_light);
        mVipRightImageView.setBackgroundResource(darkMode ? R.mipmap.ic_vip_right_label_dark : R.mipmap.ic_vip_right_label_light);
        mInviteLabelImageView.setBackgroundResource(darkMode ? R.mipmap.ic_invite_friend_and_get_vip_dark : R.mipmap.ic_invite_friend_and_get_vip_light);
        // The rights background is loaded with rounded corners of radius 16, unlike the other
        // images, which are set as plain background resources.
        ImgUtils.loadRound(this, mRightBGImageView, 16, darkMode ? R.mipmap.ic_vip_right_bg_dark : R.mipmap.ic_vip_right_bg_light);

        mRuleRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#271D31" : "#D4AFF6"));
        // The first load passes needLoop true, so the ticker starts as soon as feed data arrives.
        requestInviteInfo(true);
    }

    private void setListener() {
        // This empty listener consumes taps on the cover view, so they do not fall through to the
        // views beneath it.
        findViewById(R.id.v_cover).setOnClickListener(v -> {
            //空实现，仅消费点击
        });
        findViewById(R.id.ll_my_invite).setOnClickListener(v -> {
            // When logged out, the login screen opens with a request code instead, and
            // onActivityResult continues to MyInviteActivity after a successful login.
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(this, REQUEST_LOGIN_WHEN_GO_MY_INVITE);
                return;
            }
            ARouter.getInstance().build("/activity/MyInviteActivity").navigation(this);
        });

        findViewById(R.id.iv_invite_btn).setOnClickListener(v -> {
            // This uses the same login gate as the my-invites entry, but with its own request
            // code, so the post-login destination is the invite screen.
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(this, REQUEST_LOGIN_WHEN_GO_INVITE_FRIEND);
                return;
            }
            ARouter.getInstance().build("/activity/GoInviteFriendActivity")
                    .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                    .navigation(this);
        });
        mBackIconTextView.setOnClickListener(v -> finish());
        mRuleRoundCornerRelativeLayout.setOnClickListener(v -> ARouter.getInstance().build("/web/webview").withString("webViewUrl", "https://docs.example/help/doc/#/invite_friends_rule").navigation(this));
    }

    /**
     * Fetches the invite info and fills both totals and the ticker feed. needLoop decides whether
     * a successful load also restarts the ticker loop. onStart, onError and the other callbacks do
     * nothing, so a failed request leaves the screen as it was.
     */
    private void requestInviteInfo(final boolean needLoop){
        CoHttp.api(InviteApi.class)
            .getInviteInfo()
            .call(this, new CoCallBack<UserInviteData>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInviteData data) {
                // The totals are updated only when user_invite is present; otherwise the previous
                // text stays on screen.
                if(data.getUser_invite() != null){
                    mDayNumTextView.setText(String.valueOf(data.getUser_invite().getObtain_total()));
                    mInviteNumTextView.setText(String.valueOf(data.getUser_invite().getSuccess_total()));
                }
                // A null or empty feed leaves the old list and any running ticker untouched.
                if(ListUtils.isNotEmpty(data.getDynamics())){
                    dynamicsList.clear();
                    dynamicsList.addAll(data.getDynamics());
                    // 末尾补上第一条，用于循环滚动衔接
                    dynamicsList.add(data.getDynamics().get(0));
                    mAdapter.notifyDataSetChanged();

                    if(needLoop) {
                        // Pending ticks are cleared first, so repeated loads never run two loops
                        // at once. The first new tick comes after 3 seconds. currentNum is not
                        // reset, so the ticker continues from its old index. If the new list is
                        // shorter, the next tick takes the wrap branch.
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessageDelayed(1, 3000);
                    }
                }
            }

            @Override
            public void onCache(UserInviteData data) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Caches the row's text view and rounded background, so conver can set the text and theme
     * colour without lookups.
     */
    private class InviteDataViewHolder extends BaseViewHolder{
        private final TextView mContentTextView;
        private final RoundCornerRelativeLayout mBgRoundCornerRelativeLayout;

        public InviteDataViewHolder(View itemView) {
            super(itemView);
            mContentTextView = (TextView) itemView.findViewById(R.id.tv_msg);
            mBgRoundCornerRelativeLayout = (RoundCornerRelativeLayout) itemView.findViewById(R.id.rcrl_tip_bg);
        }
    }

    /**
     * This loop keeps itself alive by re-posting message 1 on each tick. Every path that stops it
     * must call removeCallbacksAndMessages.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTipRecyclerView.setVisibility(View.VISIBLE);
            // Example with 3 server rows, so size is 4: ticks glide to rows 0, 1, 2 and 3, where
            // row 3 duplicates row 0. On the next tick currentNum is 4, so the else branch runs.
            if (currentNum < dynamicsList.size()) {
                mTipRecyclerView.smoothScrollToPosition(currentNum);
                currentNum++;
                sendEmptyMessageDelayed(1, 3000);
            } else {
                // The view jumps instantly to row 0, which looks identical to row 3, and
                // currentNum becomes 1. The immediate message then glides to row 1 without the
                // usual 3-second wait.
                currentNum = 1;
                mTipRecyclerView.scrollToPosition(0);
                sendEmptyMessage(1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-posting loop, so no tick touches views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The carousel is halted on every pause, and onResume queues it again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clear anything queued by onStart so only one loop runs, then continue from currentNum.
        handler.removeCallbacksAndMessages(null);
        if(dynamicsList.size() > 0) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The loop restarts only if feed data has already loaded. Before that, requestInviteInfo
        // starts it instead.
        if(dynamicsList.size() > 0) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any successful result triggers a data refresh. needLoop is false because onResume, which
        // follows, restarts the ticker itself.
        if(resultCode == Activity.RESULT_OK){
            requestInviteInfo(false);
            if(requestCode == REQUEST_LOGIN_WHEN_GO_MY_INVITE){
                ARouter.getInstance().build("/activity/MyInviteActivity").navigation(this);
            }else if(requestCode == REQUEST_LOGIN_WHEN_GO_INVITE_FRIEND){
                ARouter.getInstance().build("/activity/GoInviteFriendActivity")
                        .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(this);
            }
        }
    }
}

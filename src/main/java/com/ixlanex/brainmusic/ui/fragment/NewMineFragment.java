/*
 * Drives the account tab: a scrolling page with the user's avatar, name and VIP badges, a recent
 * sleep report card, and five RecyclerView lists of NewMineItem rows. initView fills the lists
 * with fixed rows. lazyLoad then seeds taskList and starts a chain in which each network loader
 * calls nextTask from its completion callback or early return, so the loaders run one after
 * another through handler. Loaded data lands in shared fields (adFreeInfo, summary,
 * mVipFirstMonth, sleepRecordRealm) and in rows of integralNewMineItems addressed by index, and
 * each change is pushed back with setData on the matching adapter. Clicks go through jumpTo and
 * jump2target; actions that need an account store a target in jumpType, start login, and
 * loginSuccessJumpTo finishes the navigation afterwards.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonEncryptionData;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.observableScrollView.ScrollViewListener;
import com.priteza.fenroren.library.view.refresh.FenroRenRefreshHeader;
import com.priteza.fenroren.library.view.refresh.OnMovingListener;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.NewAboutActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.NewMineItemAdapter;
import com.ixlanex.brainmusic.api.ADFreeApi;
import com.ixlanex.brainmusic.api.CouponListApi;
import com.ixlanex.brainmusic.api.MemberApi;
import com.ixlanex.brainmusic.api.MessageListApi;
import com.ixlanex.brainmusic.api.ScrollPicApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.AdFreeInfo;
import com.ixlanex.brainmusic.model.CouponsSummary;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.MessageUnread;
import com.ixlanex.brainmusic.model.MineAd;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.model.event.CouponEvent;
import com.ixlanex.brainmusic.model.mine.NewMineItem;
import com.ixlanex.brainmusic.ui.activity.AdFreeActivity;
import com.ixlanex.brainmusic.ui.activity.CommunityMemberHomePageActivity;
import com.ixlanex.brainmusic.ui.activity.CouponsListActivity;
import com.ixlanex.brainmusic.ui.activity.MessageV2Activity;
import com.ixlanex.brainmusic.ui.activity.NewSleepReportActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.PointsCenterActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.ui.activity.SleepReportListActivity;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.Base;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.SPHelper;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NewMineFragment extends BaseHandlerFragment {

    /**
     * Each adapter is paired with one list and one RecyclerView: top with topNewMineItems, play
     * with playNewMineItems, integral with integralNewMineItems, set with setNewMineItems and
     * other with otherNewMineItems. The lists are mutated in place and handed back through setData
     * after every change.
     */
    private NewMineItemAdapter mNewMineItemAdapter = new NewMineItemAdapter();
    private NewMineItemAdapter mPlayNewMineItemAdapter = new NewMineItemAdapter();
    private NewMineItemAdapter mIntegralNewMineItemAdapter = new NewMineItemAdapter();
    private NewMineItemAdapter mSetNewMineItemAdapter = new NewMineItemAdapter();
    private NewMineItemAdapter mOtherNewMineItemAdapter = new NewMineItemAdapter();
    /**
     * Pending post-login destination, one of the JUMP_TO_ constants; -1 means nothing is pending.
     * loginSuccessJumpTo resets it to -1 after acting on it, and so does onResume when no user is
     * logged in.
     */
    private int jumpType = -1;

    /**
     * These codes serve two purposes: they mark the pending jump target, and they are the task
     * codes that nextTask queues and handler dispatches. As tasks, 402 loads the VIP first-month
     * value, 403 the ad-free info, 404 the banner ad, 405 the coupon summary and 406 the unread
     * message count.
     */
    private static final int JUMP_TO_LAST_SLEEP_REPORT = 400;
    private static final int JUMP_TO_SLEEP_REPORT = 401;
    private static final int JUMP_TO_PLAY_LIST = 402;
    private static final int JUMP_TO_COMMUNITY_DYNAMICS = 403;
    private static final int JUMP_TO_MY_FAV = 404;
    private static final int JUMP_TO_MY_PAY = 405;
    private static final int JUMP_TO_UPDATE_USER_INFO = 406;
    /**
     * Request code handed to LoginUtils.doLogin together with the login listener.
     */
    private static final int LOGIN_REQUEST = 58;

    StressRefreshLayout refreshLayout;
    RelativeLayout mRootRelativeLayout;
    RecyclerView mTopRecyclerView;
    RecyclerView mPlayRecyclerView;
    RecyclerView mIntegralRecyclerView;
    RecyclerView mSetRecyclerView;
    RecyclerView mOtherRecyclerView;
    TextView mMineSleepReportTextView;
    TextView mFavoriteTextView;
    TextView mPurchasedTextView;
    TextView mMessageTextView;
    /**
     * integralNewMineItems is addressed by fixed index throughout: 0 wallet, 1 points, 2 coupons,
     * 3 VIP center, 4 ad-free. Index 4 can be removed by reloadAdFreeHideOrShow, which is why
     * every write to index 4 first checks that the size is greater than 4.
     */
    private List<NewMineItem> playNewMineItems = new ArrayList<>();
    private List<NewMineItem> topNewMineItems = new ArrayList<>();
    private List<NewMineItem> integralNewMineItems = new ArrayList<>();
    private List<NewMineItem> setNewMineItems = new ArrayList<>();
    private List<NewMineItem> otherNewMineItems = new ArrayList<>();
    /**
     * Queue of task codes consumed head-first by nextTask. It is rebuilt by lazyLoad and by
     * subString, and drained one entry per completed loader.
     */
    private List<Integer> taskList = new ArrayList<>();

    private SleepReportDao sleepReportDao;
    /**
     * Latest sleep report from the last seven days for the current member, or null when there is
     * none or no one is logged in. jump2target and loginSuccessJumpTo use it to choose between
     * opening one report and opening the report list.
     */
    private SleepRecordRealm sleepRecordRealm = null;
    /**
     * Used for both the VIP expiry date and the sleep report date, e.g. epoch millis for the 5th
     * of March in some year print as yyyy.03.05.
     */
    private SimpleDateFormat vipDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Always two decimals with at least one integer digit, e.g. 12.5 shell credits print as
     * "12.50" and 0.3 prints as "0.30".
     */
    private DecimalFormat priceDF = new DecimalFormat("#####0.00");
    private FenroRenRefreshHeader mFenroRenRefreshHeader;

    /**
     * Pull-to-refresh entry point. It skips the reload when the fragment has no view. Otherwise it
     * refreshes the member, which fans out to the other loaders, and separately refreshes the VIP
     * first-month value and the top promo row.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Without a view the bound widgets would be null, so the reload is skipped entirely.
            if (getView() == null) {
                return;
            }
            reloadMemberData();
            loadVipFirstMonthValue();
        }
    };

    /**
     * Renders the header, VIP card, sleep report card and integral row texts from the cached
     * Member and the local sleep report store. The method is safe to call repeatedly and is re-run
     * after login, on resume, after the member refresh and after the first-month value arrives. It
     * returns early when views are not bound yet.
     */
    private void loadUserData() {
        if (mSleepReportDetailTextView == null) return;

        Member member = BaseApplicationLike.getInstance().getMember();
        if (member != null) {
            mSleepReportDetailTextView.setText("查看详情");
            //user headerImg
            String img_url = UserInfoRepository.instance().avatar();
            // The default avatar is used when the URL is empty or equals "/0", and also when
            // loading fails. Both the top bar and the header avatar get the same circular
            // transform.
            Glide.with(this).load(TextUtils.isEmpty(img_url) || TextUtils.equals("/0", img_url) ? R.mipmap.fenroren_user_default_avatar : img_url)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).error(R.mipmap.fenroren_user_default_avatar).into(mTopBarImgUserAvatar);
            Glide.with(this).load(TextUtils.isEmpty(img_url) || TextUtils.equals("/0", img_url) ? R.mipmap.fenroren_user_default_avatar : img_url)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).error(R.mipmap.fenroren_user_default_avatar).into(mImgUserAvatar);
            //user name
            mTopBarUserNameTextView.setText(member.getName());
            // Name widths are measured here using whatever badge visibility is current, before the
            // VIP branch below updates it. loadUserAdFreeInfo measures again once the ad-free
            // badge settles.
            mUserNameTextView.setText(member.getName());
            //length
            resetUserNameLayout(member.getName());
            //user vipFlag
            if (member.isVip()) {//普通会员
                // Active VIP: both VIP badges show the active icon. The subtitle depends on
                // whether an expiry timestamp exists and whether auto-renew is on.
                mTopBarMineVipImageView.setImageResource(R.mipmap.ic_mine_vip);
                mTopBarMineVipImageView.setVisibility(View.VISIBLE);
                mMineVipImageView.setVisibility(View.VISIBLE);
                mMineVipImageView.setImageResource(R.mipmap.ic_mine_vip);
                if (member.getVip_expires() > 0) {
                    // The member counts as auto-renewing only when both the auto-renew expiry and
                    // the vendor id are positive. In that case the expiry date is not shown and
                    // the card button reads member center instead of renew.
                    boolean isXZMember = member.getAuto_renew_expires() > 0 && member.getAuto_renew_vendor_id() > 0;
                    if (isXZMember) {
                        mVipExpiresTextView.setText("已开通连续订阅服务");
                        mMemberCardRechargeTextView.setText("会员中心");
                    } else {
                        // vip_expires is in epoch seconds, so it is multiplied by 1000 as a long
                        // before formatting, e.g. 1,000,000,000 s becomes 1,000,000,000,000 ms.
                        mVipExpiresTextView.setText(getString(R.string.str_vip_expires, vipDateFormat.format(member.getVip_expires() * 1000l)));
                        mMemberCardRechargeTextView.setText("立即续费");
                        // Row 3 is the VIP center row. The size check guards against the list not
                        // being built yet.
                        if (integralNewMineItems.size() > 3) {
                            integralNewMineItems.get(3).setJumpText("立即续费");
                            mIntegralNewMineItemAdapter.setData(integralNewMineItems);
                        }
                    }
                }
            } else {
                // Not currently VIP. A positive vip_expires means the member held VIP before, so
                // the expired badge and a renew prompt are shown; zero means never subscribed.
                mTopBarMineVipImageView.setVisibility(member.getVip_expires() > 0 ? View.VISIBLE : View.GONE);
                if (member.getVip_expires() > 0) {//开通过VIP
                    mTopBarMineVipImageView.setVisibility(View.VISIBLE);
                    mTopBarMineVipImageView.setImageResource(R.mipmap.ic_mine_expired_vip);
                    mMineVipImageView.setVisibility(View.VISIBLE);
                    mMineVipImageView.setImageResource(R.mipmap.ic_mine_expired_vip);
                    mMemberCardRechargeTextView.setText("立即续费");
                    //VIP 到期时间
                    mVipExpiresTextView.setText(getString(R.string.str_vip_expired, vipDateFormat.format(member.getVip_expires() * 1000l)));
                    if (integralNewMineItems.size() > 3) {
                        integralNewMineItems.get(3).setJumpText("立即续费");
                        mIntegralNewMineItemAdapter.setData(integralNewMineItems);
                    }
                } else {//从未开通过VIP
                    mTopBarMineVipImageView.setVisibility(View.GONE);
                    mMineVipImageView.setVisibility(View.GONE);
                    mMemberCardRechargeTextView.setText("立即开通");
                    if (integralNewMineItems.size() > 3) {
                        integralNewMineItems.get(3).setJumpText("立即开通");
                        mIntegralNewMineItemAdapter.setData(integralNewMineItems);
                    }
                    //是否支持支付
                    boolean showButtonPay = Utils.isClassExists("com.huawei.android.hms.agent.pay.PayApi") || Utils.isClassExists("com.xiaomi.gamecenter.sdk.MiCommplatform") || Utils.isClassExists("com.nearme.game.sdk.GameCenterSDK");
                    // showButtonPay is true when any of three payment SDK classes is present at
                    // runtime. Only then, and only when mVipFirstMonth is positive, does the
                    // subtitle quote the first-month price through str_vip_first_month_pay;
                    // otherwise the generic benefit text is shown.
                    if (showButtonPay) {
                        if (mVipFirstMonth > 0) {
                            mVipExpiresTextView.setText(getString(R.string.str_vip_first_month_pay, mVipFirstMonth));
                        } else {
                            mVipExpiresTextView.setText("免除广告并解锁全部助眠内容");
                        }
                    } else {
                        mVipExpiresTextView.setText("免除广告并解锁全部助眠内容");
                    }
                }
            }

            //sleep report
            sleepRecordRealm = sleepReportDao.queryLatestItemIn7DayReports(member.getId());
            // A report exists: the three figures use the larger 32 text size, and the values come
            // from the JSON stored with the record.
            if (sleepRecordRealm != null) {//access sleep report
                mSleepReportTextView.setText(vipDateFormat.format(sleepRecordRealm.getEndTime()) + "睡眠报告");
                mSleepQualityTextView.setTextSize(32);
                mSleepDurationTextView.setTextSize(32);
                mSleepVoiceNumTextView.setTextSize(32);
                // The score is read by parsing the stored analysis JSON into VoiceAnalyzeItem on
                // every render.
                mSleepQualityTextView.setText(String.valueOf(JSON.parseObject(sleepRecordRealm.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class).getSleepScore()));
                // Duration is formatted as hours with one decimal, rounded down, by
                // getDurationTextEn.
                mSleepDurationTextView.setText(getDurationTextEn(sleepRecordRealm.getDuration()));
                // The recorded sound count is the number of VoiceItem entries in the stored JSON
                // array.
                mSleepVoiceNumTextView.setText(String.valueOf(JSON.parseArray(sleepRecordRealm.getVoiceItemsJSON(), VoiceItem.class).size()));
            } else {//no sleep report
                // No report: the smaller 22 text size with "----" placeholders in all three cells.
                mSleepQualityTextView.setTextSize(22);
                mSleepDurationTextView.setTextSize(22);
                mSleepVoiceNumTextView.setTextSize(22);
                mSleepReportTextView.setText("近期睡眠报告");
                mSleepQualityTextView.setText("----");
                mSleepDurationTextView.setText("----");
                mSleepVoiceNumTextView.setText("----");
            }

            //set integral and coupons number
            if (integralNewMineItems.size() > 0) {
                // Row 0 shows the shell balance only when it is positive, formatted by priceDF;
                // otherwise its trailing text is cleared.
                if (member.getShell_count_total() > 0) {
                    integralNewMineItems.get(0).setJumpText(priceDF.format(member.getShell_count_total()) + "睡贝");
                } else {
                    integralNewMineItems.get(0).setJumpText("");
                }
            }
            if (integralNewMineItems.size() > 1) {
                // Row 1 shows the point count only when it is positive, e.g. 120 becomes "120"
                // followed by the points suffix.
                if (member.getPoint() > 0) {
                    integralNewMineItems.get(1).setJumpText(member.getPoint() + "积分");
                } else {
                    integralNewMineItems.get(1).setJumpText("");
                }
            }
            mIntegralNewMineItemAdapter.setData(integralNewMineItems);
        } else {
            // Logged-out state: default avatar, a login prompt as the name, an open-VIP prompt,
            // placeholder sleep figures, cleared wallet and points texts, and hidden VIP badges.
            mSleepReportDetailTextView.setText("登录查看详情");
            //user headerImg
            Glide.with(this).load(R.mipmap.fenroren_user_default_avatar).apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).error(R.mipmap.fenroren_user_default_avatar).into(mTopBarImgUserAvatar);
            Glide.with(this).load(R.mipmap.fenroren_user_default_avatar).apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).error(R.mipmap.fenroren_user_default_avatar).into(mImgUserAvatar);
            //user name
            mTopBarUserNameTextView.setText("登录账号");
            mUserNameTextView.setText("登录账号");
            //length
            resetUserNameLayout("登录账号");
            //vipCenter
            mMemberCardRechargeTextView.setText("立即开通");
            if (integralNewMineItems.size() > 3) {
                integralNewMineItems.get(3).setJumpText("立即开通");
                mIntegralNewMineItemAdapter.setData(integralNewMineItems);
            }
            //是否支持支付
            boolean showButtonPay = Utils.isClassExists("com.huawei.android.hms.agent.pay.PayApi") || Utils.isClassExists("com.xiaomi.gamecenter.sdk.MiCommplatform") || Utils.isClassExists("com.nearme.game.sdk.GameCenterSDK");
            // Same payment SDK check and first-month price rule as in the never-subscribed member
            // branch.
            if (showButtonPay) {
                if (mVipFirstMonth > 0) {
                    mVipExpiresTextView.setText(getString(R.string.str_vip_first_month_pay, mVipFirstMonth));
                } else {
                    mVipExpiresTextView.setText("免除广告并解锁全部助眠内容");
                }
            } else {
                mVipExpiresTextView.setText("免除广告并解锁全部助眠内容");
            }
            //sleep report
            mSleepReportTextView.setText("近期睡眠报告");
            mSleepQualityTextView.setTextSize(22);
            mSleepDurationTextView.setTextSize(22);
            mSleepVoiceNumTextView.setTextSize(22);
            mSleepQualityTextView.setText("----");
            mSleepDurationTextView.setText("----");
            mSleepVoiceNumTextView.setText("----");

            //set integral and coupons number
            if (integralNewMineItems.size() > 0) {
                integralNewMineItems.get(0).setJumpText("");
            }
            if (integralNewMineItems.size() > 1) {
                integralNewMineItems.get(1).setJumpText("");
            }
            mIntegralNewMineItemAdapter.setData(integralNewMineItems);
            //vip center
            mTopBarMineVipImageView.setVisibility(View.GONE);
            mMineVipImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Re-renders the user block every time the fragment resumes, because login, profile edits and
     * purchases happen in other activities.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserData();
        // The flag is set when the message screen is opened, so the unread dot is refreshed
        // exactly once on the way back.
        if (mNeedLoadUnreadUrl) {
            mNeedLoadUnreadUrl = false;
            loadUnreadMessage();
        }
        // A pending jump is dropped when the user came back without logging in, so a later
        // unrelated login does not trigger a stale navigation.
        if (!UserInfoRepository.instance().isLogin()) {
            jumpType = -1;
        }
    }

    ObservableScrollView mObservableScrollView;
    RoundCornerRelativeLayout mCoverRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mCoverBgRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout1;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout2;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout3;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout4;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout5;
    RoundCornerRelativeLayout mSleepReportRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mPlayListRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mListRoundCornerRelativeLayout;

    ImageView mTopBgImg;
    LinearLayout mTopRelativeLayout;
    LinearLayout mBarLinearLayout;

    ImageView mTopBarImgUserAvatar;
    TextView mUserNameTextView;
    TextView mTopBarUserNameTextView;
    SDRoundImageView mSDRoundImageView;
    SDRoundImageView mImgUserAvatar;

    ImageView mTopBarMineVipImageView;
    ImageView mMineVipImageView;
    ImageView mMineTopBarNoAdImageView;
    ImageView mMineNoAdImageView;
    TextView mVipExpiresTextView;
    TextView mMemberCardRechargeTextView;

    ImageView mSleepReportImageView;
    TextView mSleepReportTextView;
    TextView mSleepReportDetailTextView;
    TextView mSleepDurationTextView;
    TextView mSleepDurationTextTextView;
    TextView mSleepQualityTextView;
    TextView mSleepQualityTextTextView;
    TextView mSleepVoiceNumTextView;
    TextView mSleepVoiceNumTextTextView;

    ImageView mFavoriteImageView;
    ImageView mPurchasedImageView;
    ImageView mMessageImageView;
    View mRedPointView;

    private boolean darkMode = false;
    private boolean mNeedLoadUnreadUrl = false;

    public NewMineFragment() {
        // Required empty public constructor
    }

    public void onClickJoinVip() {
        startActivity(new Intent(getContext(), NewVipJoinActivity.class));
    }

    /**
     * Click handler for the sleep card and the favorites, purchases and messages shortcuts.
     * Actions that need an account record their target in jumpType before calling loginRequest, so
     * loginSuccessJumpTo can finish the navigation later.
     */
    public void jump2target(View view) {
        switch (view.getId()) {
            case R.id.ll_sleep_duration:
            case R.id.ll_sleep_quality:
            case R.id.ll_sleep_voice_num:
            case R.id.rl_sleep_report:
                if (UserInfoRepository.instance().isLogin()) {
                    // With a recent report, the card opens that report by its local id; otherwise
                    // it opens the full report list.
                    if (sleepRecordRealm != null) {
                        startActivity(new Intent(getContext(), NewSleepReportActivity.class).putExtra("id", sleepRecordRealm.getLocalID()));
                    } else {
                        startActivity(new Intent(getContext(), SleepReportListActivity.class));
                    }
                } else {
                    jumpType = JUMP_TO_LAST_SLEEP_REPORT;
                    loginRequest();
                }
                break;
            case R.id.ll_sleep_report:
                if (UserInfoRepository.instance().isLogin()) {
                    startActivity(new Intent(getContext(), SleepReportListActivity.class));
                } else {
                    jumpType = JUMP_TO_SLEEP_REPORT;
                    loginRequest();
                }
                break;
            case R.id.ll_favorite:
                // Favorites and purchases test login through FenroRenUtils.isLogin, while the
                // sleep entries use UserInfoRepository.
                if (FenroRenUtils.isLogin()) {
                    ARouter.getInstance().build("/mys/favourite").navigation();
                } else {
                    jumpType = JUMP_TO_MY_FAV;
                    loginRequest();
                }
                break;
            case R.id.ll_message:
                // The message screen is opened without a login check. The flag makes onResume
                // reload the unread count afterwards.
                mNeedLoadUnreadUrl = true;
                startActivity(new Intent(getContext(), MessageV2Activity.class));
                break;
            case R.id.ll_purchased:
                if (FenroRenUtils.isLogin()) {
                    ARouter.getInstance().build("/mys/purchase").navigation();
                } else {
                    jumpType = JUMP_TO_MY_PAY;
                    loginRequest();
                }
                break;
            default:
        }
    }

    /**
     * Opens profile editing when logged in and starts login otherwise. Callers that want profile
     * editing after login set jumpType first, as jumpTo does for type 1010.
     */
    public void login() {
        if (UserInfoRepository.instance().isLogin()) {
            ARouter.getInstance().build("/activity/NewUserInfoActivity").navigation();
        } else {
            loginRequest();
        }
    }


    /**
     * The base class inflates the view. ButterKnife binding must happen before any code touches
     * the view fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * sleepReportDao must exist before loadUserData runs. The rows are built before
     * toggleThemeSetting so the adapters already hold data when the dark flag is applied.
     */
    @Override
    protected void initView() {
        sleepReportDao = new SleepReportDao(getContext());
        // The saved theme flag is read from shared preferences; later changes arrive through
        // subDarkMode.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        mFenroRenRefreshHeader = new FenroRenRefreshHeader(getContext());
        initRecycleView();
        toggleThemeSetting();
    }

    @Override
    protected void setListener() {
        // All five adapters send their clicked row type to the same jumpTo switch, so type codes
        // must stay unique across the lists.
        mNewMineItemAdapter.setOnClickItemListener(type -> jumpTo(type));
        mPlayNewMineItemAdapter.setOnClickItemListener(type -> jumpTo(type));
        mIntegralNewMineItemAdapter.setOnClickItemListener(type -> jumpTo(type));
        mSetNewMineItemAdapter.setOnClickItemListener(type -> jumpTo(type));
        mOtherNewMineItemAdapter.setOnClickItemListener(type -> jumpTo(type));
        mFenroRenRefreshHeader.setOnMovingListener(new OnMovingListener() {
            @Override
            public void onMoving(boolean isUp, float offset, int top, int bottom, int extent) {
                // The header background grows with the pull distance, e.g. an offset of 0.2 scales
                // it to 1.2 times its size.
                if (mTopBgImg != null) {
                    mTopBgImg.setScaleX(1 + offset);
                    mTopBgImg.setScaleY(1 + offset);
                }
            }
        });
        refreshLayout.setPtrHandler(refreshHandler);
        refreshLayout.setRefreshHeader(mFenroRenRefreshHeader);
        mObservableScrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The thresholds are converted from dp to pixels on every scroll. Past 75dp the
                // list card clips and the cover background appears.
                mListRoundCornerRelativeLayout.setClip(y >= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics()));
                mCoverBgRoundCornerRelativeLayout.setVisibility(y >= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics()) ? View.VISIBLE : View.INVISIBLE);
                // The top bar fades in linearly over the first 75dp, e.g. y equal to 37.5dp in
                // pixels gives alpha 0.5. The header bar fades out over 30dp, reaching 0 at 30dp.
                mTopRelativeLayout.setAlpha(y / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics()) + 0.0f);
                mBarLinearLayout.setAlpha(1 - y / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()) + 0.0f);
            }
        });
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_new_mine;
    }

    public static NewMineFragment newInstance() {
        return new NewMineFragment();
    }

    /**
     * Loads whether the user has bought ad-free access and toggles the ad-free badges, row 4 and
     * the stored ad-free flag. It always ends by advancing the task chain: directly when logged
     * out, otherwise from onComplete.
     */
    private void loadUserAdFreeInfo() {
        if (mImgUserAvatar == null) return;
        // Mode 2 with an 8dp radius gives the header avatar rounded corners.
        mImgUserAvatar.setCurrMode(2);
        mImgUserAvatar.setCurrRadius(DensityUtils.dp2px(getContext(), 8));
        if (!UserInfoRepository.instance().isLogin()) {
            mMineNoAdImageView.setVisibility(View.GONE);
            mMineTopBarNoAdImageView.setVisibility(View.GONE);
            // Logged out: if row 4 still exists its prompt is reset, and cached adFreeInfo is
            // marked as not owned. If reloadAdFreeHideOrShow removed row 4 earlier, an equivalent
            // row with type 1009 is appended again.
            if (integralNewMineItems.size() > 4) {
                integralNewMineItems.get(4).setJumpText("立即开通");
                if (adFreeInfo != null)
                    adFreeInfo.setHave_auth(0);
            } else {
                NewMineItem mNewMineItem = new NewMineItem();
                mNewMineItem.setIcon("&#xe616;");
                mNewMineItem.setTitle("免广告权益");
                mNewMineItem.setJumpText("立即开通");
                mNewMineItem.setType(1009);
                integralNewMineItems.add(mNewMineItem);
            }
            mIntegralNewMineItemAdapter.setData(integralNewMineItems);
            nextTask();
            return;
        }
        CoHttp.api(ADFreeApi.class).getADFreeInfo(UserInfoRepository.instance().token()).call(this, new CoCallBack<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object object) {
                // The response body is encrypted; processDecryptionResult returns the plain JSON,
                // or an empty string when the payload is too short or decryption fails.
                String json = processDecryptionResult(object);
                adFreeInfo = JSON.parseObject(json, AdFreeInfo.class);
                // Row 4 visibility is decided before the badges, and it also reads the member's
                // VIP state.
                reloadAdFreeHideOrShow();
                // have_auth equal to 1 means ad-free is owned: both badges show and the global
                // ad-free flag is set through seMemberAdFreeEnable.
                if (adFreeInfo.getHave_auth() == 1) {
                    mMineNoAdImageView.setVisibility(View.VISIBLE);
                    mMineTopBarNoAdImageView.setVisibility(View.VISIBLE);
                    seMemberAdFreeEnable(true);
                } else {
                    mMineNoAdImageView.setVisibility(View.GONE);
                    mMineTopBarNoAdImageView.setVisibility(View.GONE);
                    seMemberAdFreeEnable(false);
                }
                // Badge visibility changed, so the name widths are measured again using the name
                // currently displayed.
                resetUserNameLayout(mUserNameTextView.getText().toString());
            }

            @Override
            public void onError(CoApiError error) {
                mMineNoAdImageView.setVisibility(View.GONE);
                mMineTopBarNoAdImageView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                // Ends any running pull-to-refresh and hands over to the next queued loader
                // whether the request succeeded or failed.
                if (refreshLayout != null) {
                    refreshLayout.refreshComplete();
                }
                nextTask();
            }

            @Override
            public void onCache(Object object) {

            }
        });
    }

    private AdFreeInfo adFreeInfo;

    /**
     * Loads the banner under the header. Success shows it as a rounded image, error hides it, and
     * completion always advances the task chain.
     */
    private void loadAd() {
        CoHttp.api(MemberApi.class).getMineAd().call(this, new CoCallBack<MineAd>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MineAd mineAd) {
                if (mSDRoundImageView == null) return;
                mSDRoundImageView.setVisibility(View.VISIBLE);
                mSDRoundImageView.setCurrMode(2);
                mSDRoundImageView.setCurrRadius(ConverUtils.dp2px(8));
                mSDRoundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // When img_apng equals 1 the image is animated PNG and goes through
                // ApngImageLoader; any other value goes through Glide as ARGB_8888 with a
                // placeholder.
                if (mineAd.getImg_apng() == 1) {
                    ApngImageLoader.getInstance().displayApng(mineAd.getImg(), mSDRoundImageView, new ApngImageLoader.ApngConfig(0, true));
                } else {
                    Glide.with(getContext()).load(mineAd.getImg()).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.mipmap.discover_placeholder)).into(mSDRoundImageView);
                }
                // Clicks prefer the app-internal jump described by meta. Without meta, a non-empty
                // link opens in the web view route; otherwise the click does nothing.
                mSDRoundImageView.setOnClickListener(v -> {
                    if (mineAd.getMeta() != null) {
                        AppJumpUtils.jump(getActivity(), mineAd.getMeta(), mineAd.getLink());
                    } else if (!TextUtils.isEmpty(mineAd.getLink())) {
                        ARouter.getInstance().build("/web/webview").withString("webViewUrl", mineAd.getLink()).navigation();
                    }
                });
            }

            @Override
            public void onError(CoApiError error) {
                // Null checks cover callbacks that arrive after the view is gone.
                if (mSDRoundImageView == null) return;
                mSDRoundImageView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                nextTask();
            }

            @Override
            public void onCache(MineAd mineAd) {

            }
        });
    }

    private CouponsSummary summary;

    /**
     * Updates row 2 with the coupon count and a "new" label. Logged out, the label and text are
     * cleared and the chain advances at once; logged in, the chain advances from onComplete.
     */
    private void getCouponsSummary() {
        if (!UserInfoRepository.instance().isLogin()) {
            if (integralNewMineItems.size() > 2) {
                integralNewMineItems.get(2).setShowLabel(false);
                integralNewMineItems.get(2).setJumpText("");
                mIntegralNewMineItemAdapter.setData(integralNewMineItems);
            }
            nextTask();
            return;
        }
        CoHttp.api(CouponListApi.class).getCouponsSummary(UserInfoRepository.instance().token()).call(this, new CoCallBack<CouponsSummary>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CouponsSummary couponsSummary) {
                summary = couponsSummary;
                // A null summary only clears the label; the count text keeps its previous value.
                if (summary == null) {
                    integralNewMineItems.get(2).setShowLabel(false);
                    mIntegralNewMineItemAdapter.setData(integralNewMineItems);
                    return;
                }
                if (summary.getTicket_count() > 0) {
                    if (integralNewMineItems.size() > 2) {
                        integralNewMineItems.get(2).setJumpText(summary.getTicket_count() + "张");
                    }
                    // MINE_NEW_COUPONS_ID holds the latest ticket id the user has seen. The label
                    // shows while the server's latest id is larger, e.g. stored 40 and latest 57
                    // shows it. jumpTo case 1007 stores 57, which hides it.
                    int lastTicketId = BaseApplicationLike.getInstance().sp.getInt("MINE_NEW_COUPONS_ID", 0);
                    if (lastTicketId < summary.getTicket_latest().getTicket_id()) {
                        if (integralNewMineItems.size() > 2) {
                            integralNewMineItems.get(2).setShowLabel(true);
                        }
                    } else {
                        if (integralNewMineItems.size() > 2) {
                            integralNewMineItems.get(2).setShowLabel(false);
                        }
                    }
                } else {
                    if (integralNewMineItems.size() > 2) {
                        integralNewMineItems.get(2).setJumpText("");
                        integralNewMineItems.get(2).setShowLabel(false);
                    }
                }
                mIntegralNewMineItemAdapter.setData(integralNewMineItems);
            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {
                nextTask();
            }

            @Override
            public void onCache(CouponsSummary couponsSummary) {

            }
        });
    }

    /**
     * Writes the global ad-free flag only for a logged-in user, so a logged-out session never
     * changes it.
     */
    private void seMemberAdFreeEnable(boolean isAdf) {
        if (!UserInfoRepository.instance().isLogin()) {
            return;
        }
        FenroRenUtils.setAdf(isAdf);
    }

    /**
     * Starts login with a loading-dialog callback pair. On success it re-renders the user block,
     * reloads ad-free, unread and first-month data, then performs the pending jumpType.
     */
    private void loginRequest() {
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }

            @Override
            public void loginSuccess() {
                // loadUserData runs first so the header reflects the new member before the slower
                // network reloads return.
                loadUserData();
                loadUserAdFreeInfo();
                loadUnreadMessage();
                loadVipFirstMonthValue();
                loginSuccessJumpTo();
            }

            @Override
            public void loginFail() {
            }
        }, LOGIN_REQUEST);
    }

    /**
     * Hides the ad-free row (index 4) when the entry is disabled (buy_entry 0), the member is VIP,
     * or access is already owned; otherwise it sets the row's prompt. Removal shrinks the list to
     * four rows, and later index-4 writes are skipped by their size checks.
     */
    private void reloadAdFreeHideOrShow() {
        if (adFreeInfo == null) return;
        try {
            if (adFreeInfo.getBuy_entry() == 0 || BaseApplicationLike.getInstance().getMember().isVip() || adFreeInfo.getHave_auth() == 1) {
                //免广告功能不显示
                if (integralNewMineItems.size() > 4) {
                    integralNewMineItems.get(4).setJumpText("已开通");
                    integralNewMineItems.remove(4);
                    mIntegralNewMineItemAdapter.setData(integralNewMineItems);
                }
            } else {
                //免广告功能显示
                if (integralNewMineItems.size() > 4) {
                    integralNewMineItems.get(4).setJumpText("立即开通");
                    mIntegralNewMineItemAdapter.setData(integralNewMineItems);
                }
            }
        } catch (Exception exception) {
            // The try body throws NullPointerException when no member is cached; this path then
            // decides by buy_entry alone.
            exception.printStackTrace();
            if (adFreeInfo.getBuy_entry() == 0) {
                //免广告功能不显示
                if (integralNewMineItems.size() > 4) {
                    integralNewMineItems.get(4).setJumpText("已开通");
                    integralNewMineItems.remove(4);
                }
            } else {
                //免广告功能显示
                if (integralNewMineItems.size() > 4) {
                    integralNewMineItems.get(4).setJumpText("立即开通");
                }
            }
            mIntegralNewMineItemAdapter.setData(integralNewMineItems);
        }
    }


    /**
     * Theme change event: stores the new flag and recolors every themed view.
     */
    @Subscribe
    public void subDarkMode(DarkMode mDarkMode) {
        darkMode = mDarkMode.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * Any coupon change starts the refresh animation, which runs the refresh handler and so
     * reloads the member and the dependent data.
     */
    @Subscribe
    public void SubscribeCouponEvent(CouponEvent mCouponEvent) {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }


    /**
     * String signals from other screens. Most of them rebuild the queue and start with loadAd, so
     * the loaders then run in order: ad, first-month value, coupons, ad-free, unread count.
     */
    @Subscribe
    public void subString(String mString) {
        switch (mString) {
            case "loginSuccess":
                // No break: after the pending jump runs, a login also rebuilds the task queue like
                // the reload signals below.
                loginSuccessJumpTo();
            case "reloadAdFree":
            case "signOut":
            case "reloadExchange":
            case "reloadVip":
                // The queue is cleared first so a chain already in progress cannot leave extra
                // tasks behind.
                taskList.clear();
                taskList.add(JUMP_TO_PLAY_LIST);
                taskList.add(JUMP_TO_MY_PAY);
                taskList.add(JUMP_TO_COMMUNITY_DYNAMICS);
                taskList.add(JUMP_TO_UPDATE_USER_INFO);
                loadAd();
                break;
            // Both signals only need the locally cached member and sleep data re-rendered.
            case "saveLastMessageId":
                loadUserData();
                break;
            case "syncSleepReportComplete":
                loadUserData();
                break;
        }
    }

    /**
     * Applies the light or dark palette to the adapters, card backgrounds, sleep card text alpha
     * colors and icons. It is called once from initView and again on each DarkMode event.
     */
    private void toggleThemeSetting() {
        mNewMineItemAdapter.setDark(darkMode);
        mPlayNewMineItemAdapter.setDark(darkMode);
        mIntegralNewMineItemAdapter.setDark(darkMode);
        mSetNewMineItemAdapter.setDark(darkMode);
        mOtherNewMineItemAdapter.setDark(darkMode);
        mCoverRoundCornerRelativeLayout.setBgColor(darkMode ? getResources().getColor(R.color.BD1) : getResources().getColor(R.color.BL2));
        mCoverBgRoundCornerRelativeLayout.setBgColor(darkMode ? getResources().getColor(R.color.BD1) : getResources().getColor(R.color.BL2));
        mRootRelativeLayout.setBackgroundColor(darkMode ? getResources().getColor(R.color.BD1) : getResources().getColor(R.color.BL2));
        mSleepReportRoundCornerRelativeLayout.setBgColor(darkMode ? getResources().getColor(R.color.BD3) : getResources().getColor(R.color.BL5));
        // The sleep card is fully opaque in dark mode and 80% opaque in light mode.
        mSleepReportRoundCornerRelativeLayout.setAlpha(darkMode ? 1 : 0.8f);
        mRoundCornerRelativeLayout1.setBgColor(darkMode ? getResources().getColor(R.color.BD2) : getResources().getColor(R.color.BL1));
        mRoundCornerRelativeLayout2.setBgColor(darkMode ? getResources().getColor(R.color.BD2) : getResources().getColor(R.color.BL1));
        mRoundCornerRelativeLayout3.setBgColor(darkMode ? getResources().getColor(R.color.BD2) : getResources().getColor(R.color.BL1));
        mRoundCornerRelativeLayout4.setBgColor(darkMode ? getResources().getColor(R.color.BD2) : getResources().getColor(R.color.BL1));
        mRoundCornerRelativeLayout5.setBgColor(darkMode ? getResources().getColor(R.color.BD2) : getResources().getColor(R.color.BL1));

        mPlayListRoundCornerRelativeLayout.setBgColor(darkMode ? getResources().getColor(R.color.BD2) : getResources().getColor(R.color.BL1));
        mSleepReportTextView.setTextColor(Color.parseColor(darkMode ? "#99ffffff" : "#ccffffff"));
        mSleepReportDetailTextView.setTextColor(Color.parseColor(darkMode ? "#b3ffffff" : "#ccffffff"));
        mSleepDurationTextView.setTextColor(Color.parseColor(darkMode ? "#ccffffff" : "#e6ffffff"));
        mSleepQualityTextView.setTextColor(Color.parseColor(darkMode ? "#ccffffff" : "#e6ffffff"));
        mSleepVoiceNumTextView.setTextColor(Color.parseColor(darkMode ? "#ccffffff" : "#e6ffffff"));
        mSleepDurationTextTextView.setTextColor(Color.parseColor(darkMode ? "#66ffffff" : "#80ffffff"));
        mSleepQualityTextTextView.setTextColor(Color.parseColor(darkMode ? "#66ffffff" : "#80ffffff"));
        mSleepVoiceNumTextTextView.setTextColor(Color.parseColor(darkMode ? "#66ffffff" : "#80ffffff"));
        mTopBgImg.setImageResource(darkMode ? R.mipmap.ic_mine_top_bg_dark : R.mipmap.ic_mine_top_bg_light);

        mSleepReportImageView.setImageResource(darkMode ? R.mipmap.ic_report_dark : R.mipmap.ic_report_light);
        mFavoriteImageView.setImageResource(darkMode ? R.mipmap.ic_favorite_dark : R.mipmap.ic_favorite_light);
        mPurchasedImageView.setImageResource(darkMode ? R.mipmap.ic_purchased_dark : R.mipmap.ic_purchased_light);
        mMessageImageView.setImageResource(darkMode ? R.mipmap.ic_message_dark : R.mipmap.ic_message_light);
        mMineSleepReportTextView.setTextColor(Color.parseColor(darkMode ? "#99ffffff" : "#b3161731"));
        mFavoriteTextView.setTextColor(Color.parseColor(darkMode ? "#99ffffff" : "#b3161731"));
        mPurchasedTextView.setTextColor(Color.parseColor(darkMode ? "#99ffffff" : "#b3161731"));
        mMessageTextView.setTextColor(Color.parseColor(darkMode ? "#99ffffff" : "#b3161731"));

        // The banner's alpha reads DarkThemeUtils.isDark() rather than the darkMode field.
        mSDRoundImageView.setAlpha(DarkThemeUtils.isDark() ? 0.8f : 1f);
    }

    private int mVipFirstMonth;

    /**
     * Fetches online parameters. It stores the VIP first-month price, fills the top promo row from
     * the shop info, and re-renders the user block so the price text updates. Completion advances
     * the task chain.
     */
    private void loadVipFirstMonthValue() {
        CoHttp.api(ScrollPicApi.class).getScrollPic().call(this, new CoCallBack<ScrollPic>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ScrollPic mScrollPic) {
                // The whole response is reposted on the Otto bus on the main thread for other
                // subscribers.
                OttoBus.getInstance().postAtMainThread(mScrollPic);
                BaseApplicationLike.getInstance().saveSharePreference("VIP_FIRST_MONTH", mScrollPic.getOnlinepara_list().getVip_first_month());
                // An empty value becomes 0, which hides the price text in loadUserData; otherwise
                // the string is parsed as an int, e.g. "18" gives 18.
                if (TextUtils.isEmpty(mScrollPic.getOnlinepara_list().getVip_first_month())) {
                    mVipFirstMonth = 0;
                } else {
                    mVipFirstMonth = Integer.parseInt(mScrollPic.getOnlinepara_list().getVip_first_month());
                }
                // Row 0 of the top list has no fixed title or icon; everything shown in it,
                // including the link used by jumpTo case 1001, comes from here.
                topNewMineItems.get(0).setTitle(mScrollPic.getOnlinepara_list().getSleepShopsInfo().getTitle());
                topNewMineItems.get(0).setHttpIcon(mScrollPic.getOnlinepara_list().getSleepShopsInfo().getImage());
                topNewMineItems.get(0).setHttpLink(mScrollPic.getOnlinepara_list().getSleepShopsInfo().getLink());
                topNewMineItems.get(0).setJumpText(mScrollPic.getOnlinepara_list().getSleepShopsInfo().getDesc());
                mNewMineItemAdapter.setData(topNewMineItems);
                loadUserData();
            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {
                nextTask();
            }

            @Override
            public void onCache(ScrollPic object) {

            }
        });
    }

    /**
     * Reads or creates the install timestamp on an io thread, then queries the unread message
     * count with that value in seconds and shows the red dot when the count is positive.
     */
    private void loadUnreadMessage() {
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                        // On first use the current time is saved with a synchronous commit, so
                        // later calls send the same value.
                        SPHelper mSPHelper = new SPHelper("install_config");
                        long time = mSPHelper.getLong("time");
                        if (time > 0) {
                            // Stored millis are sent as whole seconds, e.g. 1,234,567,890,123
                            // becomes "1234567890".
                            emitter.onNext(time / 1000 + "");
                        } else {
                            long now = System.currentTimeMillis();
                            mSPHelper.putLongCommit("time", now);
                            emitter.onNext(now / 1000 + "");
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String mS) throws Throwable {
                        // This runs on the main thread because of observeOn, so the HTTP call is
                        // started from the UI thread with this fragment as its owner.
                        CoHttp.api(MessageListApi.class).getUserUnreadMessage(mS).call(NewMineFragment.this, new CoCallBack<MessageUnread>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(MessageUnread mMessageUnread) {
                                if (mMessageUnread == null || mRedPointView == null) return;
                                if (mMessageUnread.getMessage_user_unread_count() > 0) {
                                    mRedPointView.setVisibility(View.VISIBLE);
                                } else {
                                    mRedPointView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(CoApiError error) {

                            }

                            @Override
                            public void onComplete() {
                                // Completion ends refresh and advances the chain even when the
                                // request failed.
                                if (refreshLayout != null) {
                                    refreshLayout.refreshComplete();
                                }
                                nextTask();
                            }

                            @Override
                            public void onCache(MessageUnread object) {

                            }
                        });
                    }
                });
    }

    /**
     * Refreshes the cached Member from the server. Logged out, it just ends the refresh and
     * advances the chain. Logged in, success caches the member and starts the dependent loaders
     * directly.
     */
    public void reloadMemberData() {
        if (!UserInfoRepository.instance().isLogin()) {
            refreshLayout.refreshComplete();
            nextTask();
            return;
        }
        CoHttp.api(MemberApi.class).refreshMember("member", BaseApplicationLike.getInstance().getMember().getToken()).call(this, new CoCallBack<Member>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Member member) {
                // The fresh member is saved to preferences and the cache before loadUserData reads
                // it back through getMember.
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                if (refreshLayout != null) {
                    refreshLayout.refreshComplete();
                }
                // Each of these loaders also calls nextTask when it finishes.
                loadUserData();
                loadAd();
                getCouponsSummary();
                loadUserAdFreeInfo();
                loadUnreadMessage();
            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {
                if (refreshLayout != null) {
                    refreshLayout.refreshComplete();
                }
                nextTask();
            }

            @Override
            public void onCache(Member member) {

            }
        });
    }

    /**
     * AES in CBC mode with PKCS5 padding: raw is the key, iv the initialization vector. The
     * decrypted bytes become a String using the platform default charset, and any cipher failure
     * propagates to the caller.
     */
    private String decryptByte(byte[] raw, byte[] iv, byte[] content) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        byte[] decodeByte = cipher.doFinal(content);
        return new String(decodeByte);
    }

    /**
     * The response is round-tripped through JSON into JsonEncryptionData. Its content must be
     * longer than 32 chars: the first 32 are passed to Base to obtain the key and IV strings, and
     * the rest is Base64-decoded as ciphertext.
     */
    private String processDecryptionResult(Object co) {
        JsonEncryptionData jsonEncryptionData = JSON.parseObject(JSON.toJSONString(co), JsonEncryptionData.class);
        // Null data, empty content, or content of 32 chars or fewer yields an empty string, which
        // later parses as a null AdFreeInfo.
        if (jsonEncryptionData == null || TextUtils.isEmpty(jsonEncryptionData.getContent()) || jsonEncryptionData.getContent().length() <= 32) {
            return "";
        } else {
            byte[] bytes = Base64.decode(jsonEncryptionData.getContent().substring(32), Base64.DEFAULT);
            Base base = new Base();
            String result = "";
            try {
                String key = base.GetKey(jsonEncryptionData.getContent().substring(0, 32).getBytes());
                String iv = base.Getiv(jsonEncryptionData.getContent().substring(0, 32).getBytes());
                result = decryptByte(key.getBytes(), iv.getBytes(), bytes);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Sizes both name views so the name plus badges fits the screen width. Fixed margins total
     * 95dp in the header, and the VIP badge adds 43dp and the ad-free badge 39dp when visible.
     * Example at density 3 on a 1080px screen with both badges: 1080 - 285 - 246 = 549px, so a
     * wider name is capped at 549px.
     */
    private void resetUserNameLayout(String nickName) {
        int des = DensityUtils.dp2px(getContext(), 16) + DensityUtils.dp2px(getContext(), 24) + DensityUtils.dp2px(getContext(), 40) + DensityUtils.dp2px(getContext(), 15);
        int mMineVipImageViewWidth = 0;
        if (mMineVipImageView.getVisibility() == View.VISIBLE) {
            mMineVipImageViewWidth += DensityUtils.dp2px(getContext(), 43);
        }
        if (mMineNoAdImageView.getVisibility() == View.VISIBLE) {
            mMineVipImageViewWidth += DensityUtils.dp2px(getContext(), 39);
        }
        // When the name fits, the view is sized to the measured text width instead of being
        // stretched.
        if ((int) (des + mMineVipImageViewWidth + mUserNameTextView.getPaint().measureText(nickName)) > ScreenUtils.getScreenWidth(getContext())) {
            mUserNameTextView.setWidth(ScreenUtils.getScreenWidth(getContext()) - mMineVipImageViewWidth - des);
        } else {
            mUserNameTextView.setWidth((int) mUserNameTextView.getPaint().measureText(nickName));
        }

        //Top Bar
        int des_top = DensityUtils.dp2px(getContext(), 16) + DensityUtils.dp2px(getContext(), 30) + DensityUtils.dp2px(getContext(), 5) + DensityUtils.dp2px(getContext(), 20) + DensityUtils.dp2px(getContext(), 11) + DensityUtils.dp2px(getContext(), 32);
        // The top bar uses 114dp of fixed margins (16+30+5+20+11+32) with the same badge widths.
        int mMineTopBarVipImageViewWidth = 0;
        if (mTopBarMineVipImageView.getVisibility() == View.VISIBLE) {
            mMineTopBarVipImageViewWidth += DensityUtils.dp2px(getContext(), 43);
        }
        if (mMineTopBarNoAdImageView.getVisibility() == View.VISIBLE) {
            mMineTopBarVipImageViewWidth += DensityUtils.dp2px(getContext(), 39);
        }

        if ((int) (des_top + mMineTopBarVipImageViewWidth + mTopBarUserNameTextView.getPaint().measureText(nickName)) > ScreenUtils.getScreenWidth(getContext())) {
            mTopBarUserNameTextView.setWidth(ScreenUtils.getScreenWidth(getContext()) - mMineTopBarVipImageViewWidth - des_top);
        } else {
            mTopBarUserNameTextView.setWidth((int) mTopBarUserNameTextView.getPaint().measureText(nickName));
        }
    }

    /**
     * Builds the fixed rows for all five lists. Type codes 1001–1015 are what jumpTo switches on,
     * and nested scrolling is off because the lists sit inside one scroll view.
     */
    private void initRecycleView() {
        //top
        topNewMineItems.clear();
        // The single top row gets only its type here; its title, icon, link and text arrive from
        // loadVipFirstMonthValue.
        NewMineItem mNewMineItem = new NewMineItem();
        mNewMineItem.setJumpIcon("&#xe63c;");
        mNewMineItem.setType(1001);
        topNewMineItems.add(mNewMineItem);
        mTopRecyclerView.setNestedScrollingEnabled(false);
        mTopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopRecyclerView.setAdapter(mNewMineItemAdapter);
        mNewMineItemAdapter.setData(topNewMineItems);
        //play list
        playNewMineItems.clear();
        mPlayRecyclerView.setNestedScrollingEnabled(false);
        mPlayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPlayRecyclerView.setAdapter(mPlayNewMineItemAdapter);
        for (int i = 0; i < 3; i++) {
            NewMineItem mNewMineItem1 = new NewMineItem();
            mNewMineItem1.setJumpIcon("&#xe63c;");
            switch (i) {
                case 0:
                    mNewMineItem1.setIcon("&#xe650;");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_playlist);
                    mNewMineItem1.setTitle("白噪音播单");
                    mNewMineItem1.setType(1002);
                    break;
                case 1:
                    mNewMineItem1.setIcon("&#xe645;");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_history);
                    mNewMineItem1.setTitle("播放历史");
                    mNewMineItem1.setType(1003);
                    break;
                case 2:
                    mNewMineItem1.setIcon("&#xe646;");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_community);
                    mNewMineItem1.setTitle("社区动态");
                    mNewMineItem1.setType(1004);
                    break;
            }
            playNewMineItems.add(mNewMineItem1);
        }
        mPlayNewMineItemAdapter.setData(playNewMineItems);
        //user center
        integralNewMineItems.clear();
        mIntegralRecyclerView.setNestedScrollingEnabled(false);
        mIntegralRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntegralRecyclerView.setAdapter(mIntegralNewMineItemAdapter);
        // The order of these five rows defines the indexes 0–4 that the rest of the class writes
        // to.
        for (int i = 0; i < 5; i++) {
            NewMineItem mNewMineItem1 = new NewMineItem();
            mNewMineItem1.setJumpIcon("&#xe63c;");
            switch (i) {
                case 0:
                    mNewMineItem1.setIcon("&#xe617;");
                    mNewMineItem1.setTitle("我的钱包");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_wallet);
                    mNewMineItem1.setType(1005);
                    break;
                case 1:
                    mNewMineItem1.setIcon("&#xe615;");
                    mNewMineItem1.setTitle("积分中心");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_integral);
                    mNewMineItem1.setType(1006);
                    break;
                case 2:
                    mNewMineItem1.setIcon("&#xe611;");
                    mNewMineItem1.setTitle("我的礼券");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_coupon);
                    mNewMineItem1.setType(1007);
                    break;
                case 3:
                    mNewMineItem1.setIcon("&#xe618;");
                    mNewMineItem1.setTitle("会员中心");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_vip_center);
                    mNewMineItem1.setJumpText("立即开通");
                    mNewMineItem1.setType(1008);
                    break;
                case 4:
                    mNewMineItem1.setIcon("&#xe616;");
                    mNewMineItem1.setTitle("免广告权益");
                    mNewMineItem1.setJumpText("立即开通");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_no_ad);
                    mNewMineItem1.setType(1009);
                    break;
                default:
            }
            integralNewMineItems.add(mNewMineItem1);
        }
        mIntegralNewMineItemAdapter.setData(integralNewMineItems);
        //set
        setNewMineItems.clear();
        mSetRecyclerView.setNestedScrollingEnabled(false);
        mSetRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSetRecyclerView.setAdapter(mSetNewMineItemAdapter);
        for (int i = 0; i < 2; i++) {
            NewMineItem mNewMineItem1 = new NewMineItem();
            mNewMineItem1.setJumpIcon("&#xe63c;");
            switch (i) {
                case 0:
                    mNewMineItem1.setIcon("&#xe610;");
                    mNewMineItem1.setTitle("账号与资料");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_account);
                    mNewMineItem1.setType(1010);
                    break;
                case 1:
                    mNewMineItem1.setIcon("&#xe61a;");
                    mNewMineItem1.setTitle("系统设置");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_setting);
                    // Layout type 101 gives the settings row a second line for the subtitle.
                    mNewMineItem1.setLayoutType(101);
                    mNewMineItem1.setSubTitle("夜间模式、就寝提醒、睡眠、小憩等");
                    mNewMineItem1.setType(1011);
                    break;
            }
            setNewMineItems.add(mNewMineItem1);
        }
        mSetNewMineItemAdapter.setData(setNewMineItems);
        //other
        otherNewMineItems.clear();
        mOtherRecyclerView.setNestedScrollingEnabled(false);
        mOtherRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOtherRecyclerView.setAdapter(mOtherNewMineItemAdapter);
        for (int i = 0; i < 4; i++) {
            NewMineItem mNewMineItem1 = new NewMineItem();
            mNewMineItem1.setJumpIcon("&#xe63c;");
            switch (i) {
                case 0:
                    mNewMineItem1.setIcon("&#xe620;");
                    mNewMineItem1.setTitle("帮助与反馈");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_help);
                    mNewMineItem1.setType(1012);
                    break;
                case 1:
                    mNewMineItem1.setIcon("&#xe612;");
                    mNewMineItem1.setTitle("评价小睡眠");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_appraise);
                    mNewMineItem1.setType(1013);
                    break;
                case 2:
                    mNewMineItem1.setIcon("&#xe624;");
                    mNewMineItem1.setTitle("分享小睡眠");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_share);
                    mNewMineItem1.setType(1014);
                    break;
                case 3:
                    mNewMineItem1.setIcon("&#xe61e;");
                    mNewMineItem1.setTitle("关于我们");
                    mNewMineItem1.setIconRes(R.mipmap.ic_mine_about);
                    mNewMineItem1.setType(1015);
                    break;
            }
            otherNewMineItems.add(mNewMineItem1);
        }
        mOtherNewMineItemAdapter.setData(otherNewMineItems);
        // Advances the task chain if a queue was already set up; with an empty queue nothing
        // happens.
        nextTask();
    }

    /**
     * Dispatches a clicked row by its type code. Rows 1002 and 1004 need login and defer through
     * jumpType; row 1010 always sets jumpType and goes through login().
     */
    private void jumpTo(int type) {
        switch (type) {
            case 1001:
                // The link is null until loadVipFirstMonthValue has filled row 0.
                ARouter.getInstance().build("/web/webview").withString("webViewUrl", topNewMineItems.get(0).getHttpLink()).navigation();
                break;
            case 1002:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                } else {
                    jumpType = JUMP_TO_PLAY_LIST;
                    loginRequest();
                }
                break;
            case 1003:
                ARouter.getInstance().build("/mys/playhistory").navigation();
                break;
            case 1004:
                if (UserInfoRepository.instance().isLogin()) {
                    startActivity(new Intent(getContext(), CommunityMemberHomePageActivity.class));
                } else {
                    jumpType = JUMP_TO_COMMUNITY_DYNAMICS;
                    loginRequest();
                }
                break;
            case 1005:
                startActivity(new Intent(getContext(), RechargeActivity.class));
                break;
            case 1006:
                startActivity(new Intent(getContext(), PointsCenterActivity.class));
                break;
            case 1007:
                // Records the latest ticket id as seen, so getCouponsSummary stops showing the
                // label, then clears it immediately without waiting for a reload.
                if (summary != null && summary.getTicket_latest() != null)
                    try {

                        BaseApplicationLike.getInstance().sp.edit().putInt("MINE_NEW_COUPONS_ID", summary.getTicket_latest().getTicket_id()).apply();
                    } catch (Exception exception) {

                    }
                if (integralNewMineItems.size() > 2) {

                    integralNewMineItems.get(2).setShowLabel(false);
                    mIntegralNewMineItemAdapter.setData(integralNewMineItems);
                }

                startActivity(new Intent(getContext(), CouponsListActivity.class));
                break;
            case 1008:
                startActivity(new Intent(getContext(), NewVipJoinActivity.class));
                break;
            case 1009:
                // The ad-free purchase screen opens unless the loaded info says access is already
                // owned; with no info loaded it opens.
                if (adFreeInfo == null || adFreeInfo.getHave_auth() != 1) {
                    startActivity(new Intent(getContext(), AdFreeActivity.class));
                }
                break;
            case 1010:
                jumpType = JUMP_TO_UPDATE_USER_INFO;
                login();
                break;
            case 1011:
                ARouter.getInstance().build("/activity/NewDarkModeSettingActivity").navigation();
                break;
            case 1012:
                ARouter.getInstance().build("/activity/HelpActivity").navigation();
                break;
            case 1013:
                // Opens the store page for this app's package name.
                Utils.jumpToMarket(getContext(), "market://details?id=" + getActivity().getPackageName());
                break;
            case 1014:
                // Shares a web page built from the PACKAGE_ID resource, with the slogan as title,
                // the share text as description and a remote thumbnail; every share callback is
                // empty.
                UMImage umImage = new UMImage(getContext(), "https://res.vendor.example/music/ic_launcher-NST1RHzTvaGQEPP0Dcm9.png");
                UMWeb mUMWeb = new UMWeb("https://sleep.vendor.example/?packageid=" + getResources().getString(R.string.PACKAGE_ID));
                mUMWeb.setTitle(getStringRes(R.string.str_tinysleep_slogan));
                mUMWeb.setThumb(umImage);  //缩略图
                mUMWeb.setDescription(getStringRes(R.string.str_share_content));
                FenroRenUtils.shareWeb(getActivity(), mUMWeb, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case 1015:
                startActivity(new Intent(getContext(), NewAboutActivity.class));
                break;
        }
    }

    /**
     * 登录成功以后跳到的activity
     */
    private void loginSuccessJumpTo() {
        // Performs the navigation recorded in jumpType before login. Any other value, including
        // -1, does nothing, and the field is always reset afterwards.
        switch (jumpType) {
            case JUMP_TO_LAST_SLEEP_REPORT:
                if (sleepRecordRealm != null) {
                    startActivity(new Intent(getContext(), NewSleepReportActivity.class).putExtra("id", sleepRecordRealm.getLocalID()));
                } else {
                    startActivity(new Intent(getContext(), SleepReportListActivity.class));
                }
                break;
            case JUMP_TO_SLEEP_REPORT:
                ARouter.getInstance().build("/activity/SleepReportListActivity").navigation();
                break;
            case JUMP_TO_PLAY_LIST:
                ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                break;
            case JUMP_TO_COMMUNITY_DYNAMICS:
                startActivity(new Intent(getContext(), CommunityMemberHomePageActivity.class));
                break;
            case JUMP_TO_MY_FAV:
                ARouter.getInstance().build("/mys/favourite").navigation();
                break;
            case JUMP_TO_MY_PAY:
                ARouter.getInstance().build("/mys/purchase").navigation();
                break;
            case JUMP_TO_UPDATE_USER_INFO:
                ARouter.getInstance().build("/activity/NewUserInfoActivity").navigation();
                break;
        }
        jumpType = -1;
    }

    /**
     * Converts milliseconds to hours with one decimal, rounded down: 27,000,000 ms is 7.5 h and
     * prints "7.5", while 26,000,000 ms is 7.22 h and prints "7.2".
     */
    public static String getDurationTextEn(double duration) {
        double duration2 = duration / 1000;
        double hour = duration2 / 60 / 60;
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.FLOOR);
        String text = df.format(hour);
        return text;
    }

    /**
     * Starts the loader chain the first time the tab is shown: first-month value first, then
     * ad-free info, banner ad, coupon summary and unread count, each started by the previous one
     * finishing.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRootRelativeLayout.setVisibility(View.VISIBLE);
        taskList.clear();
        taskList.add(JUMP_TO_COMMUNITY_DYNAMICS);
        taskList.add(JUMP_TO_MY_FAV);
        taskList.add(JUMP_TO_MY_PAY);
        taskList.add(JUMP_TO_UPDATE_USER_INFO);
        // The first task goes through the base class's handle with 50 as its extra argument; the
        // queued ones follow through nextTask.
        handle(JUMP_TO_PLAY_LIST, 50);
    }

    /**
     * Pops the head of the queue and hands it to handle; an empty queue ends the chain.
     */
    private void nextTask() {
        if (taskList.size() > 0) {
            handle(taskList.get(0));
            taskList.remove(0);
        }
    }

    /**
     * Maps each task code to its loader. Every loader calls nextTask when it finishes, which keeps
     * the queue draining one request at a time.
     */
    @Override
    protected void handler(int task) {
        switch (task) {
            case JUMP_TO_PLAY_LIST:
                loadVipFirstMonthValue();
                break;
            case JUMP_TO_COMMUNITY_DYNAMICS:
                loadUserAdFreeInfo();
                break;
            case JUMP_TO_MY_FAV:
                loadAd();
                break;
            case JUMP_TO_MY_PAY:
                getCouponsSummary();
                break;
            case JUMP_TO_UPDATE_USER_INFO:
                loadUnreadMessage();
                break;
        }
    }
}

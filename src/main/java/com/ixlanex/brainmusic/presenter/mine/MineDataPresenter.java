package com.ixlanex.brainmusic.presenter.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.ad.flowad.util.ThirdPartyAdEnableUtil;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.ScrollPic;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gallarex.community.api.CommunityApi;
import com.gallarex.community.bean.message.MsgCategory;
import com.gallarex.community.bean.message.MsgData;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonEncryptionData;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.ADFreeApi;
import com.ixlanex.brainmusic.api.CouponListApi;
import com.ixlanex.brainmusic.api.MemberApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.AdFreeInfo;
import com.ixlanex.brainmusic.model.CouponsSummary;
import com.ixlanex.brainmusic.model.MineAd;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.model.mine.MyRecordItem;
import com.ixlanex.brainmusic.model.mine.NewMineItem;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.CompensationOrderUtils;
import com.ixlanex.brainmusic.utils.MarketTools;
import com.ixlanex.brainmusic.utils.Sinnger;
import com.ixlanex.brainmusic.utils.pay.PayCopyWritingOrTipHelper;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MineDataPresenter {
    private static final int LOAD_VIP_FIRST_MONTH = 302;
    private static final int LOAD_USER_AD_FREE = 303;
    private static final int LOAD_AD = 304;
    private static final int GET_COUPONS_SUMMARY = 305;
    private static final int LOAD_UNREAD_MESSAGE = 306;

    private static final int JUMP_TO_LAST_SLEEP_REPORT = 400;
    private static final int JUMP_TO_SLEEP_REPORT = 401;
    private static final int JUMP_TO_PLAY_LIST = 402;
    private static final int JUMP_TO_COMMUNITY_DYNAMICS = 403;
    private static final int JUMP_TO_MY_FAV = 404;
    private static final int JUMP_TO_MY_PAY = 405;
    private static final int JUMP_TO_UPDATE_USER_INFO = 406;

    private static final int SHARE_TYPE_SHARE_DIALOG = 0;
    private static final int SHARE_TYPE_INVITE_ACTIVITY = 1;

    private static final int c_FFFFFF = Color.parseColor("#FFFFFF");
    private static final int c_99FFFFFF = Color.parseColor("#99FFFFFF");
    private static final int c_161731 = Color.parseColor("#161731");
    private static final int c_B3161731 = Color.parseColor("#B3161731");
    private static final int c_263968 = Color.parseColor("#263968");
    private static final int c_3E5288 = Color.parseColor("#3E5288");
    private static final int c_B3263968 = Color.parseColor("#B3263968");
    private static final int c_B33E5288 = Color.parseColor("#B33E5288");
    private static final int c_B3E4EAFF = Color.parseColor("#B3E4EAFF");
    private static final int c_CCFFFFFF = Color.parseColor("#CCFFFFFF");


    private SleepReportDao sleepReportDao;
    private MineInterface mineInterface;
    private final CoLifeCycle mCoLifeCycle;

    private List<Integer> taskList = new ArrayList<>();
    private List<NewMineItem> topNewMineItems = new ArrayList<>();
    private List<NewMineItem> playNewMineItems = new ArrayList<>();
    private List<NewMineItem> otherNewMineItems = new ArrayList<>();
    private List<NewMineItem> integralNewMineItems = new ArrayList<>();

    public MineDataPresenter(MineInterface mineInterface, CoLifeCycle coLifeCycle) {
        this.mineInterface = mineInterface;
        this.mCoLifeCycle = coLifeCycle;
        this.sleepReportDao = new SleepReportDao();
        this.vipDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        slp = new SPHelper(ContextUtils.getApp(), "scrollpic_file");
        // Bound to the looper of the constructing thread. The presenter must therefore be created
        // on a thread that has a Looper, normally the main thread. Only the LOAD_* codes are
        // handled; the JUMP_TO_* values never arrive here.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case LOAD_VIP_FIRST_MONTH:
                        loadVipFirstMonthValue();
                        break;
                    case LOAD_AD:
                        loadAd();
                        break;
                    case LOAD_USER_AD_FREE:
                        loadUserAdFreeInfo();
                        break;
                    case GET_COUPONS_SUMMARY:
                        getCouponsSummary();
                        break;
                    case LOAD_UNREAD_MESSAGE:
                        loadUnreadMessage();
                        break;
                }
            }
        };

        // The data lists are filled before sortMyRecords() so the record summary and the menus are
        // ready on first display.
        setDarkModeView();
        initShoppingData();
        initPlayData();
        initIntegralData();
        initOtherData();
        sortMyRecords();
    }

    private final SPHelper slp;
    private final Handler handler;

    /***
     * 设置暗黑模式模式
     */
    public void setDarkModeView() {
        // Every color and image below has a dark and a light variant. This method can be called
        // again to re-apply the theme.
        final boolean isDarkMode = DarkThemeUtils.isDarkMode();

        mineInterface.setAdapterDarkMode(isDarkMode);

        mineInterface.setUserShadowVisibility(isDarkMode ? View.INVISIBLE : View.VISIBLE);
        mineInterface.setLightShadowLayoutImageViewVisibility(!isDarkMode ? View.VISIBLE : View.INVISIBLE);
        mineInterface.setSDRoundImageViewAlpha(isDarkMode ? 0.8f : 1f);

        mineInterface.setRoundLayoutColor(ContextUtils.getResources().getColor(isDarkMode ? R.color.BD2 : R.color.BL1));
        mineInterface.setUserNameTextColor(ContextUtils.getResources().getColor(isDarkMode ? R.color.BL1_aCC : R.color.BL5));

        mineInterface.setVipTitleTextColor(isDarkMode ? c_263968 : c_3E5288);
        mineInterface.setVipMsgTextColor(isDarkMode ? c_B3263968 : c_B33E5288);

        mineInterface.setVoiceTitleTextColor(isDarkMode ? c_263968 : c_3E5288);
        mineInterface.setVoiceMsgTextColor(isDarkMode ? c_B3263968 : c_B33E5288);

        mineInterface.setBabyTitleTextColor(isDarkMode ? c_263968 : c_3E5288);
        mineInterface.setBabyMsgTextColor(isDarkMode ? c_B3263968 : c_B33E5288);

        mineInterface.setCardTitleTextColor(isDarkMode ? c_B3E4EAFF : c_FFFFFF);
        mineInterface.setSleepReportTextColor(isDarkMode ? c_CCFFFFFF : c_161731);

        mineInterface.setMsgIconTextColor(isDarkMode ? c_FFFFFF : c_161731);
        mineInterface.setSkinIconTextColor(isDarkMode ? c_FFFFFF : c_161731);
        mineInterface.setSetIconTextColor(isDarkMode ? c_FFFFFF : c_161731);

        mineInterface.setMsgIconAlpha(isDarkMode ? 0.8f : 1f);
        mineInterface.setSkinIconAlpha(isDarkMode ? 0.8f : 1f);
        mineInterface.setSetIconAlpha(isDarkMode ? 0.8f : 1f);

        mineInterface.setTopBgImg(isDarkMode ? R.mipmap.ic_mine_top_bg_dark : R.mipmap.ic_mine_top_bg_light);
        mineInterface.setArrowImageView(isDarkMode ? R.mipmap.ic_mine_dark_arrow : R.mipmap.ic_mine_light_arrow);

        // 暗黑模式底色
        mineInterface.setCardBgImageView(isDarkMode ? R.mipmap.ic_user_vip_card_dark_bg : R.mipmap.ic_user_vip_card_light_bg);
        mineInterface.setRootLayoutColor(isDarkMode ? ContextUtils.getResources().getColor(R.color.BD1) : ContextUtils.getResources().getColor(R.color.BL2));
        mineInterface.setClipRoundCornerViewColor(isDarkMode ? ContextUtils.getResources().getColor(R.color.BD1) : ContextUtils.getResources().getColor(R.color.BL2));
    }

    // 商城
    private void initShoppingData() {
        // Exactly one shopping item. Index 0 is written later by the scroll-pic config.
        topNewMineItems.clear();

        NewMineItem mineItem;
        mineItem = new NewMineItem();
        mineItem.setJumpIcon("&#xe63c;");
        mineItem.setType(NEW_MINE_SHOPPING);
        topNewMineItems.add(mineItem);
        mineInterface.setShoppingData(topNewMineItems);
    }

    // 玩乐
    private void initPlayData() {
        playNewMineItems.clear();
        NewMineItem mineItem;
        for (int i = 0; i < 3; i++) {
            mineItem = new NewMineItem();
            mineItem.setJumpIcon("&#xe63c;");
            switch (i) {
                case 0:
                    mineItem.setTitle("我喜欢的");
                    mineItem.setIconRes(R.mipmap.ic_mine_fav);
                    mineItem.setType(NEW_MINE_JUMP_FAVORITE);
                    break;
                case 1:
                    mineItem.setIconRes(R.mipmap.ic_mine_history);
                    mineItem.setTitle("播放历史");
                    mineItem.setType(NEW_MINE_JUMP_HISTORY);
                    break;
                case 2:
                    mineItem.setTitle("我的播单");
                    mineItem.setIconRes(R.mipmap.ic_mine_playlist);
                    mineItem.setType(NEW_MINE_JUMP_PLAYLIST);
                    break;
            }
            playNewMineItems.add(mineItem);
        }
        mineInterface.setPlayData(playNewMineItems);
    }

    // 账户与积分
    private void initIntegralData() {
        // The order of these seven items fixes the indexes used by loadUserData() and
        // getCouponsSummary().
        integralNewMineItems.clear();
        NewMineItem mineItem;
        for (int i = 0; i < 7; i++) {
            mineItem = new NewMineItem();
            mineItem.setJumpIcon("&#xe63c;");
            switch (i) {
                case 0:
                    mineItem.setIcon("&#xe611;");
                    mineItem.setTitle("我的礼券");
                    mineItem.setIconRes(R.mipmap.ic_mine_coupon);
                    mineItem.setType(NEW_MINE_JUMP_COUPONS);
                    break;
                case 1:
                    mineItem.setIcon("&#xe615;");
                    mineItem.setTitle("我的积分");
                    mineItem.setIconRes(R.mipmap.ic_mine_integral);
                    mineItem.setType(NEW_MINE_JUMP_INTEGRAL);
                    break;
                case 2:
                    mineItem.setIcon("&#xe617;");
                    mineItem.setTitle("我的钱包");
                    mineItem.setIconRes(R.mipmap.ic_mine_wallet);
                    mineItem.setType(NEW_MINE_JUMP_WALLET);
                    break;
                case 3:
                    mineItem.setIcon("&#xe68d;");
                    mineItem.setTitle("我的测评");
                    mineItem.setIconRes(R.mipmap.ic_mine_evaluation);
                    mineItem.setType(NEW_MINE_JUMP_EVALUATION);
                    break;
                case 4:
                    mineItem.setIcon("&#xe650;");
                    mineItem.setIconRes(R.mipmap.ic_mine_pay);
                    mineItem.setTitle("我购买的");
                    mineItem.setType(NEW_MINE_JUMP_MY_PAY);
                    break;
                case 5:
                    mineItem.setIcon("&#xe646;");
                    mineItem.setIconRes(R.mipmap.ic_mine_community);
                    mineItem.setTitle("社区动态");
                    mineItem.setType(NEW_MINE_JUMP_COMMUNITY_DYNAMICS);
                    break;

                case 6:
                    mineItem.setIcon("&#xe660;");
                    mineItem.setIconRes(R.mipmap.ic_user_info);
                    mineItem.setTitle("账号资料");
                    mineItem.setType(NEW_MINE_JUMP_ACCOUNT);
                    break;
            }

            integralNewMineItems.add(mineItem);
        }
        mineInterface.setIntegralData(integralNewMineItems);
    }

    // 其他
    private void initOtherData() {
        otherNewMineItems.clear();
        NewMineItem mineItem;
        for (int i = 0; i < 4; i++) {
            mineItem = new NewMineItem();
            mineItem.setJumpIcon("&#xe63c;");
            switch (i) {
                case 0:
                    mineItem.setIcon("&#xe620;");
                    mineItem.setTitle("帮助与反馈");
                    mineItem.setIconRes(R.mipmap.ic_mine_help);
                    mineItem.setType(NEW_MINE_JUMP_HELP);
                    break;
                case 1:
                    mineItem.setIcon("&#xe612;");
                    mineItem.setTitle("夸夸小睡眠");
                    mineItem.setIconRes(R.mipmap.ic_mine_appraise);
                    mineItem.setType(NEW_MINE_APPRAISE);
                    break;
                case 2:
                    mineItem.setIcon("&#xe624;");
                    mineItem.setTitle("分享给朋友");
                    mineItem.setIconRes(R.mipmap.ic_mine_share);
                    mineItem.setType(NEW_MINE_SHARE);
                    break;
                case 3:
                    mineItem.setIcon("&#xe61e;");
                    mineItem.setTitle("关于小睡眠");
                    mineItem.setIconRes(R.mipmap.ic_mine_about);
                    mineItem.setType(NEW_MINE_JUMP_ABOUT);
                    break;
            }

            otherNewMineItems.add(mineItem);
        }
        mineInterface.setOtherData(otherNewMineItems);
    }

    private static final int NEW_MINE_SHOPPING = 1001;
    private static final int NEW_MINE_JUMP_MY_PAY = 1002;
    private static final int NEW_MINE_JUMP_HISTORY = 1003;
    private static final int NEW_MINE_JUMP_COMMUNITY_DYNAMICS = 1004;
    private static final int NEW_MINE_JUMP_WALLET = 1005;
    private static final int NEW_MINE_JUMP_INTEGRAL = 1006;
    private static final int NEW_MINE_JUMP_COUPONS = 1007;
    private static final int NEW_MINE_JUMP_MEMBER_CENTER = 1008;
    private static final int NEW_MINE_JUMP_FREE_AD = 1009;
    private static final int NEW_MINE_JUMP_ACCOUNT = 1010;
    private static final int NEW_MINE_JUMP_SETTING = 1011;
    private static final int NEW_MINE_JUMP_HELP = 1012;
    private static final int NEW_MINE_APPRAISE = 1013;
    private static final int NEW_MINE_SHARE = 1014;
    private static final int NEW_MINE_JUMP_ABOUT = 1015;
    private static final int NEW_MINE_JUMP_EVALUATION = 1016;
    private static final int NEW_MINE_JUMP_SKIN = 1017;
    private static final int NEW_MINE_JUMP_FAVORITE = 1018;
    private static final int NEW_MINE_JUMP_PLAYLIST = 1019;
    private static final int NEW_MINE_JUMP_ACCOUNT2 = 1020;

    private SimpleDateFormat vipDateFormat;
    private int jumpType = -1;
    private CouponsSummary summary;
    private AdFreeInfo adFreeInfo;
    private String mVipText = "";
    private String mVoiceText = "";
    private String mBabyText = "";

    private void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void jumpToByCode(int jumpType) {
        switch (jumpType) {
            case NEW_MINE_SHOPPING:
                // The link comes from the shopping item filled by the cached scroll-pic config. It
                // stays unset until that config has loaded.
                ARouter.getInstance().build("/web/webview")
                        .withString("webViewUrl", topNewMineItems.get(0).getHttpLink())
                        .navigation();
                UMFactory.staticsEventBuilder(ContextUtils.getApp(), "click_store").append("clicks", "店铺").commit();
                break;
            case NEW_MINE_JUMP_MY_PAY:
                if (FenroRenUtils.isLogin()) {
                    umCommit("我购买的");
                    ARouter.getInstance().build("/mys/purchase").navigation();
                } else {
                    setJumpType(JUMP_TO_MY_PAY);
                    loginRequest();
                }
                break;
            case NEW_MINE_JUMP_HISTORY:
                umCommit("播放历史");
                ARouter.getInstance().build("/mys/playhistory").navigation();
                break;
            case NEW_MINE_JUMP_SKIN:
                umCommit("个性装扮");
                ARouter.getInstance().build("/app/dressup/config").navigation();
                break;
            case NEW_MINE_JUMP_ACCOUNT2:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/activity/NewUserInfoActivity").navigation();
                } else {
                    setJumpType(JUMP_TO_UPDATE_USER_INFO);
                    loginRequest();
                }
                break;
            case NEW_MINE_JUMP_FAVORITE:
                umCommit("我喜欢的");
                ARouter.getInstance().build("/mys/favourite").navigation();
                break;
            case NEW_MINE_JUMP_PLAYLIST:
                if (UserInfoRepository.instance().isLogin()) {
                    umCommit("我的播单");
                    ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                } else {
                    this.jumpType = JUMP_TO_PLAY_LIST;
                    loginRequest();
                }
                break;
            case NEW_MINE_JUMP_COMMUNITY_DYNAMICS:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/community2/user/detail")
                            .withLong("arg.user.id", UserInfoRepository.instance().getUserId())
                            .navigation();
                } else {
                    setJumpType(JUMP_TO_COMMUNITY_DYNAMICS);
                    loginRequest();
                }
                break;
            case NEW_MINE_JUMP_WALLET:
                umCommit("我的钱包");
                ARouter.getInstance().build("/activity/RechargeActivity").navigation();
                break;
            case NEW_MINE_JUMP_INTEGRAL:
                umCommit("我的积分");
                ARouter.getInstance().build("/user/point").navigation();
                break;
            case NEW_MINE_JUMP_COUPONS:
                umCommit("我的礼券");
                // Records the newest coupon id before navigating, so the next getCouponsSummary()
                // hides the "new" label. This happens even when the user is not logged in.
                if (summary != null && summary.getTicket_latest() != null) {
                    try {
                        BaseApplicationLike.getInstance().sp.edit().putInt("MINE_NEW_COUPONS_ID", summary.getTicket_latest().getTicket_id()).apply();
                    } catch (Exception e) {
                    }
                }
                if (FenroRenUtils.isLogin()) {
                    ARouter.getInstance().build("/activity/CouponsListActivity").navigation();
                } else {
                    loginRequest();
                }
                break;
            case NEW_MINE_JUMP_MEMBER_CENTER:
                umCommit("会员中心");
                ARouter.getInstance().build("/vip/main").navigation();
                break;
            // Nothing happens once the user already holds the ad-free right.
            case NEW_MINE_JUMP_FREE_AD:
                if (adFreeInfo != null && adFreeInfo.getHave_auth() == 1) {
                    return;
                }
                umCommit("免广告权益");
                ARouter.getInstance().build("/activity/AdFreeActivity").navigation();
                break;
            case NEW_MINE_JUMP_ACCOUNT:
                // jumpType is set before the login check, so it is also set when already logged
                // in.
                this.jumpType = JUMP_TO_UPDATE_USER_INFO;
                if (UserInfoRepository.instance().isLogin()) {
                    umCommit("账号与资料");
                    ARouter.getInstance().build("/activity/NewUserInfoActivity").navigation();
                } else {
                    loginRequest();
                }
                break;
            case NEW_MINE_JUMP_SETTING:
                umCommit("系统设置");
                ARouter.getInstance().build("/activity/NewDarkModeSettingActivity").navigation();
                break;
            case NEW_MINE_JUMP_HELP:
                umCommit("帮助与反馈");
                ARouter.getInstance().build("/activity/HelpActivity").navigation();
                break;
            case NEW_MINE_APPRAISE:
                umCommit("评论小睡眠");
                MarketTools.INSTANCE.startMarket(ContextUtils.getApp(), ContextUtils.getApp().getPackageName());
                break;
            case NEW_MINE_SHARE:
                umCommit("分享小睡眠");
                mineInterface.doShareApp(share_type);
                break;
            case NEW_MINE_JUMP_ABOUT:
                umCommit("关于我们");
                ARouter.getInstance().build("/activity/NewAboutActivity").navigation();
                break;
            case NEW_MINE_JUMP_EVALUATION:
                umCommit("我的测评");
                Bundle b = new Bundle();
                b.putString("webViewUrl", ApiHost.CP_WEBHOST + "mp");
                ARouter.getInstance().build("/web/webview").with(b).navigation();
                break;
        }
    }

    /**
     * Logs a click on the mine page under the given title.
     */
    public void umCommit(String title) {
        UMFactory.staticsEventBuilder(ContextUtils.getApp(), "me_page_clicks")
                .append("clicks", title)
                .commit();
    }

    public void loginSuccessJumpTo() {
        switch (jumpType) {
            case JUMP_TO_MY_PAY:
                ARouter.getInstance().build("/mys/purchase").navigation();
                break;
            case JUMP_TO_SLEEP_REPORT:
                ARouter.getInstance().build("/activity/NewSleepReportListActivity").navigation();
                break;
            // Opens the newest report from the last 7 days, or the report list when there is none.
            case JUMP_TO_LAST_SLEEP_REPORT:
                SleepRecordRealm lastSleepRecordRealm;
                if ((lastSleepRecordRealm = sleepReportDao.queryLatestItemIn7DayReports((int) UserInfoRepository.instance().getUserId())) != null) {
                    ARouter.getInstance().build("/activity/NewSleepReportV2Activity").withInt("id", lastSleepRecordRealm.getLocalID()).navigation();
                } else {
                    ARouter.getInstance().build("/activity/NewSleepReportListActivity").navigation();
                }
                break;
            case JUMP_TO_PLAY_LIST:
                ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                break;
            case JUMP_TO_MY_FAV:
                ARouter.getInstance().build("/mys/favourite").navigation();
                break;
            case JUMP_TO_COMMUNITY_DYNAMICS:
                ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity").navigation();
                break;
            case JUMP_TO_UPDATE_USER_INFO:
                ARouter.getInstance().build("/activity/NewUserInfoActivity").navigation();
                break;
            default:
                break;
        }
        // Cleared after every attempt so that a later, unrelated login does not repeat the same
        // jump.
        jumpType = -1;
    }

    private void loginRequest() {
        mineInterface.loginRequest();
    }

    public void loadUserData() {
        Member member = BaseApplicationLike.getInstance().getMember();

        // The generic promotional texts are set first. The member-specific branches below
        // overwrite them only when the member holds or has held that product.
        mineInterface.setVoiceMsgText(mVoiceText);
        mineInterface.setVipMsgText(mVipText);
        mineInterface.setBabyMsgText(mBabyText);

        // 有会员信息的时候
        if (member != null) {
            mineInterface.setMedalCount(member.getMedal_count());
            if (member.getSound() != null && member.getSound().getHave_sound() == 1) {
                if (member.getSound().getIs_sound() == 1) {
                    if (member.getSound().isIs_auto_renew()) {
                        mineInterface.setVoiceMsgText("已开通" + PayCopyWritingOrTipHelper.getSubscribeNameByType(member.getSound().getAuto_renew_cycle()));
                    } else {
                        // Expiry times are in seconds and are multiplied by 1000 to get
                        // milliseconds. The long literal keeps the product out of int range
                        // overflow.
                        mineInterface.setVoiceMsgText(vipDateFormat.format(new Date(member.getSound().getSound_expires() * 1000L)) + "到期");
                    }
                } else {
                    mineInterface.setVoiceMsgText(vipDateFormat.format(new Date(member.getSound().getSound_expires() * 1000L)) + "已过期");
                }
            }

            if (member.getBaby() != null && member.getBaby().getHave_baby() == 1) {
                if (member.getBaby().getIs_baby() == 1) {
                    if (member.getBaby().getIs_auto_renew()) {
                        mineInterface.setBabyMsgText("已开通" + PayCopyWritingOrTipHelper.getSubscribeNameByType(member.getBaby().getAuto_renew_cycle()));
                    } else {
                        mineInterface.setBabyMsgText(vipDateFormat.format(new Date(member.getBaby().getBaby_expires() * 1000L)) + "到期");
                    }
                } else {
                    mineInterface.setBabyMsgText(vipDateFormat.format(new Date(member.getBaby().getBaby_expires() * 1000L)) + "已过期");
                }
            }

            if (member.isVip()) {
                if (member.getVip_expires() > 0) {
                    // Counts as auto-renewing only when both the renew expiry and the vendor id
                    // are positive. Otherwise the fixed expiry date is shown.
                    boolean isAutoRenew = member.getAuto_renew_expires() > 0 && member.getAuto_renew_vendor_id() > 0;
                    if (isAutoRenew) {
                        mineInterface.setVipMsgText("已开通" + PayCopyWritingOrTipHelper.getSubscribeNameByType(member.getAuto_renew_cycle()));
                    } else {
                        mineInterface.setVipMsgText(ContextUtils.getResources().getString(R.string.str_vip_expires, vipDateFormat.format(member.getVip_expires() * 1000L)));
                    }
                }
            } else {
                if (member.getVip_expires() > 0) {
                    mineInterface.setVipMsgText(ContextUtils.getResources().getString(R.string.str_vip_expired, vipDateFormat.format(member.getVip_expires() * 1000L)));
                }
            }

            String thumbnail = UserInfoRepository.instance().avatar();
            // A "/0" avatar path is treated the same as no avatar and falls back to the default
            // image.
            if (TextUtils.isEmpty(thumbnail) || TextUtils.equals("/0", thumbnail)) {
                mineInterface.setTopBarImgUserAvatar(R.mipmap.fenroren_user_default_avatar);
                mineInterface.setImgUserAvatar(R.mipmap.fenroren_user_default_avatar);
            } else {
                mineInterface.setTopBarImgUserAvatar(thumbnail);
                mineInterface.setImgUserAvatar(thumbnail);
            }

            mineInterface.setUserNameText(member.getName());

            resetUserNameLayout(member.getName());

            // Indexes follow the order built in initIntegralData: 0 is coupons, 1 is points, 2 is
            // wallet. The size checks guard each index. A whole shell count drops the fraction, so
            // 12.0 shows "12睡贝" while 12.5 shows "12.5睡贝".
            if (integralNewMineItems.size() > 2) {
                if (member.getShell_count_total() > 0) {
                    float newTotal = member.getShell_count_total();
                    int total = (int) newTotal;
                    if ((float) total == newTotal) {
                        integralNewMineItems.get(2).setJumpText(total + "睡贝");
                    } else {
                        integralNewMineItems.get(2).setJumpText(newTotal + "睡贝");
                    }
                } else {
                    integralNewMineItems.get(2).setJumpText("");
                }
            }

            if (integralNewMineItems.size() > 1) {
                if (member.getPoint() > 0) {
                    integralNewMineItems.get(1).setJumpText(member.getPoint() + "积分");
                } else {
                    integralNewMineItems.get(1).setJumpText("");
                }
            }
        } else {
            mineInterface.setMedalCount(0);
            mineInterface.setTopBarImgUserAvatar(R.mipmap.fenroren_user_default_avatar);
            mineInterface.setImgUserAvatar(R.mipmap.fenroren_user_default_avatar);

            mineInterface.setUserNameText("登录账号");
            resetUserNameLayout("登录账号");
            if (integralNewMineItems.size() > 1)
                integralNewMineItems.get(1).setJumpText("");
            if (integralNewMineItems.size() > 0)
                integralNewMineItems.get(0).setJumpText("");
            if (integralNewMineItems.size() > 2)
                integralNewMineItems.get(2).setJumpText("");
            if (integralNewMineItems.size() > 3)
                integralNewMineItems.get(3).setJumpText("");
            mineInterface.hideMineNoAdImageView();
        }
        mineInterface.setIntegralData(integralNewMineItems);
        mineInterface.updateLabels();
    }

    /**
     * Reserves fixed widths beside the name: 12 + 23 + 44 + 20 = 99 dp. Each badge that is shown
     * adds more: VIP 46 dp, voice 53 dp, baby 53 dp, no-ad 40 dp. For example, at 3x density w is
     * 297 px, and with only the VIP badge less is 138 px. On a 1080 px wide screen, a name wider
     * than 645 px is clamped to 645 px; otherwise the view gets the measured text width.
     */
    private void resetUserNameLayout(String text) {
        int w = DensityUtils.dp2px(ContextUtils.getApp(), 12f)
                + DensityUtils.dp2px(ContextUtils.getApp(), 23f)
                + DensityUtils.dp2px(ContextUtils.getApp(), 44f)
                + DensityUtils.dp2px(ContextUtils.getApp(), 20f);
        int less = 0;
        if (mineInterface.hasMineVipImageView()) less += DensityUtils.dp2px(ContextUtils.getApp(), 46f);
        if (mineInterface.hasMineVoiceImageView()) less += DensityUtils.dp2px(ContextUtils.getApp(), 53f);
        if (mineInterface.hasMineBabyImageView()) less += DensityUtils.dp2px(ContextUtils.getApp(), 53f);
        if (mineInterface.hasMineNoAdImageView()) less += DensityUtils.dp2px(ContextUtils.getApp(), 40f);

        if ((int) (w + less + mineInterface.getUserNameTextViewPaint().measureText(text)) > ScreenUtils.getScreenWidth(ContextUtils.getApp())) {
            mineInterface.setUserNameTextViewWidth(ScreenUtils.getScreenWidth(ContextUtils.getApp()) - less - w);
        } else {
            mineInterface.setUserNameTextViewWidth((int) mineInterface.getUserNameTextViewPaint().measureText(text));
        }
    }

    /**
     * Reads the install time in seconds, or stores it on first use. The disk access runs on the io
     * scheduler. The message request is then made on the main thread.
     */
    private void loadUnreadMessage() {
        Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    SPHelper sp = new SPHelper("install_config");
                    long time = sp.getLong("time");
                    if (time > 0) {
                        emitter.onNext(time / 1000 + "");
                    } else {
                        long currentTime = System.currentTimeMillis();
                        // Stored with a synchronous commit so the first install time is kept
                        // before it is emitted.
                        sp.putLongCommit("time", currentTime);
                        emitter.onNext(currentTime / 1000 + "");
                    }
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String time) throws Throwable {
                        CoHttp.api(CommunityApi.class)
                                .getStaticsMessages(0)
                                .call(mCoLifeCycle, new CoCallBack<MsgData>() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(MsgData msgData) {
                                        // Sums unread counts over all categories. The red dot is
                                        // hidden when the total is 0 or the list is empty. An
                                        // error leaves the dot as it was.
                                        int unread = 0;
                                        if (ListUtils.isNotEmpty(msgData.getCategorys())) {
                                            for (MsgCategory category : msgData.getCategorys()) {
                                                unread += category.getUnread();
                                            }
                                        }
                                        mineInterface.setRedPointViewVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                                    }

                                    @Override
                                    public void onCache(MsgData data) {

                                    }

                                    @Override
                                    public void onError(CoApiError e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                });
    }


    /**
     * Re-applies the cached scroll-pic config. Gson returns null for a missing cache string, which
     * throws inside the try and skips everything, including the nextTask() call at the end. The
     * queue is therefore only advanced after the whole block succeeds.
     */
    public void loadVipFirstMonthValue() {
        String scrollPicStr = slp.getString("my_scrollpic_data");
        try {
            Gson gson = new Gson();
            ScrollPic scrollPic = gson.fromJson(scrollPicStr, ScrollPic.class);
            OttoBus.getInstance().postAtMainThread(scrollPic);
            if (scrollPic.getMine_text() != null) {
                mVipText = scrollPic.getMine_text().getVip_text();
                mVoiceText = scrollPic.getMine_text().getSound_text();
                mBabyText = scrollPic.getMine_text().getBaby_text();
            }
            if (scrollPic.getOnlinepara_list().getSleepShopsInfo() != null) {
                mineInterface.setTopRecyclerViewVisibility(View.VISIBLE);
                topNewMineItems.get(0).setTitle(scrollPic.getOnlinepara_list().getSleepShopsInfo().getTitle());
                topNewMineItems.get(0).setHttpIcon(scrollPic.getOnlinepara_list().getSleepShopsInfo().getImage());
                topNewMineItems.get(0).setHttpLink(scrollPic.getOnlinepara_list().getSleepShopsInfo().getShop_link());
                topNewMineItems.get(0).setProduct_list(scrollPic.getOnlinepara_list().getSleepShopsInfo().getProduct_list());
                topNewMineItems.get(0).setLayoutType(102);
                mineInterface.setShoppingData(topNewMineItems);
            } else {
                mineInterface.setTopRecyclerViewVisibility(View.GONE);
            }
            loadUserData();
            nextTask();
        } catch (Exception e) {
        }
    }

    /**
     * When logged out, the coupon item is reset and the queue moves on at once, with no request.
     */
    private void getCouponsSummary() {
        if (!UserInfoRepository.instance().isLogin()) {
            if (integralNewMineItems.size() > 0) {
                integralNewMineItems.get(0).setShowLabel(false);
                integralNewMineItems.get(0).setJumpText("");
                mineInterface.setIntegralData(integralNewMineItems);
            }
            nextTask();
            return;
        }

        CoHttp.api(CouponListApi.class)
                .getCouponsSummary(UserInfoRepository.instance().token())
                .call(mCoLifeCycle, new CoCallBack<CouponsSummary>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(CouponsSummary data) {
                        summary = data;
                        if (summary == null) {
                            integralNewMineItems.get(0).setShowLabel(false);
                            mineInterface.setIntegralData(integralNewMineItems);
                            return;
                        }
                        if (summary.getTicket_count() > 0) {
                            if (integralNewMineItems.size() > 0) {
                                integralNewMineItems.get(0).setJumpText(summary.getTicket_count() + "张");
                            }

                            // The label marks coupons newer than the last one the user opened. The
                            // stored id defaults to 0, so any positive latest id shows the label
                            // until the coupon list is opened once.
                            if (summary.getTicket_latest() != null && BaseApplicationLike.getInstance().sp.getInt("MINE_NEW_COUPONS_ID", 0) < summary.getTicket_latest().getTicket_id()) {
                                if (integralNewMineItems.size() > 0) {
                                    integralNewMineItems.get(0).setShowLabel(true);
                                }
                            } else {
                                if (integralNewMineItems.size() > 0) {
                                    integralNewMineItems.get(0).setShowLabel(false);
                                }
                            }
                        } else {
                            if (integralNewMineItems.size() > 0) {
                                integralNewMineItems.get(0).setJumpText("");
                                integralNewMineItems.get(0).setShowLabel(false);
                            }
                        }
                        mineInterface.setIntegralData(integralNewMineItems);
                    }

                    @Override
                    public void onCache(CouponsSummary data) {

                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onComplete() {
                        nextTask();
                    }
                });
    }

    private void loadUserAdFreeInfo() {
        if (!UserInfoRepository.instance().isLogin()) {
            nextTask();
            return;
        }
        CoHttp.api(ADFreeApi.class)
                .getADFreeInfo(UserInfoRepository.instance().token())
                .call(mCoLifeCycle, new CoCallBack<Object>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object object) {
                        String jsonResult = processDecryptionResult(object);
                        adFreeInfo = JSON.parseObject(jsonResult, AdFreeInfo.class);
                        // have_auth == 1 means the user holds the ad-free right. The badge and the
                        // stored flag follow it either way.
                        if (adFreeInfo.getHave_auth() == 1) {
                            mineInterface.showMineNoAdImageView();
                            seMemberAdFreeEnable(true);
                        } else {
                            mineInterface.hideMineNoAdImageView();
                            seMemberAdFreeEnable(false);
                        }
                        // Showing or hiding the no-ad badge changes the space left for the name,
                        // so the name width is recomputed.
                        resetUserNameLayout(mineInterface.getUserNameTextViewString());
                    }

                    @Override
                    public void onCache(Object data) {

                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onComplete() {
                        mineInterface.refreshComplete();
                        nextTask();
                    }
                });
    }

    /**
     * The ad-free flag is written only while logged in, so a logged-out session never changes it.
     */
    private void seMemberAdFreeEnable(boolean enable) {
        if (!UserInfoRepository.instance().isLogin()) return;
        FenroRenUtils.setAdf(enable);
    }

    /**
     * Same cached config as loadVipFirstMonthValue(), but this also stores the share type and the
     * first-month VIP price. It does not advance the queue. If parsing fails, share_type keeps its
     * default SHARE_TYPE_INVITE_ACTIVITY.
     */
    public void lazyLoad() {
        // 设置vip第一月的优惠价格
        String scrollPicStr = slp.getString("my_scrollpic_data");
        try {
            Gson gson = new Gson();
            ScrollPic scrollPic = gson.fromJson(scrollPicStr, ScrollPic.class);
            share_type = scrollPic.getOnlinepara_list().getShare_type();
            OttoBus.getInstance().postAtMainThread(scrollPic);
            BaseApplicationLike.getInstance().saveSharePreference("VIP_FIRST_MONTH", scrollPic.getOnlinepara_list().getVip_first_month());
            if (scrollPic.getMine_text() != null) {
                mVipText = scrollPic.getMine_text().getVip_text();
                mVoiceText = scrollPic.getMine_text().getSound_text();
                mBabyText = scrollPic.getMine_text().getBaby_text();
            }
            if (scrollPic.getOnlinepara_list().getSleepShopsInfo() != null) {
                mineInterface.setTopRecyclerViewVisibility(View.VISIBLE);
                topNewMineItems.get(0).setTitle(scrollPic.getOnlinepara_list().getSleepShopsInfo().getTitle());
                topNewMineItems.get(0).setHttpIcon(scrollPic.getOnlinepara_list().getSleepShopsInfo().getImage());
                topNewMineItems.get(0).setHttpLink(scrollPic.getOnlinepara_list().getSleepShopsInfo().getShop_link());
                topNewMineItems.get(0).setProduct_list(scrollPic.getOnlinepara_list().getSleepShopsInfo().getProduct_list());
                mineInterface.setShoppingData(topNewMineItems);
            } else {
                mineInterface.setTopRecyclerViewVisibility(View.GONE);
            }
            loadUserData();
        } catch (Exception e) {
        }

        mineInterface.setRootLayoutVisibility(View.VISIBLE);

        // Queue order for the first load. After the delayed LOAD_VIP_FIRST_MONTH finishes it calls
        // nextTask(), which starts ad-free info, then the ad, then the coupon summary, then unread
        // messages. LOAD_VIP_FIRST_MONTH is not in this list because it is posted directly below.
        taskList.clear();
        taskList.add(LOAD_USER_AD_FREE);
        taskList.add(LOAD_AD);
        taskList.add(GET_COUPONS_SUMMARY);
        taskList.add(LOAD_UNREAD_MESSAGE);

        // The 50 ms delay lets the cached header data above reach the view before the chained
        // network loads start.
        handler.sendEmptyMessageDelayed(LOAD_VIP_FIRST_MONTH, 50);
    }

    public void refreshData() {
        // Here LOAD_VIP_FIRST_MONTH is at the head of the queue because nothing posts it directly.
        // The loadAd() call below starts the chain when its onComplete calls nextTask().
        taskList.clear();
        taskList.add(LOAD_VIP_FIRST_MONTH);
        taskList.add(GET_COUPONS_SUMMARY);
        taskList.add(LOAD_USER_AD_FREE);
        taskList.add(LOAD_UNREAD_MESSAGE);
        loadAd();
        sortMyRecords();
    }

    public void loadAd() {
        CoHttp.api(MemberApi.class)
                .getMineAd()
                .call(mCoLifeCycle, new CoCallBack<MineAd>() {
                    @Override
                    public void onStart() {

                    }

                    // A server ad takes precedence over the third-party flow ad. A null body or an
                    // error falls back to the flow ad.
                    @Override
                    public void onSuccess(MineAd object) {
                        if (object == null) {
                            tryLoadFlowAd();
                        } else {
                            mineInterface.setADViewVisibility(View.VISIBLE);
                            mineInterface.setClipRoundCornerViewVisibility(View.VISIBLE);
                            mineInterface.setMineFlowAdVisibility(View.GONE);
                            mineInterface.setSDRoundImageViewVisibility(View.VISIBLE);
                            if (object.getImg_apng() == 1) {
                                mineInterface.displayApng(object.getImg());
                            } else {
                                mineInterface.loadSDRoundImageView(object.getImg());
                            }
                            mineInterface.setSDRoundImageViewListener(object);
                        }
                    }

                    @Override
                    public void onError(CoApiError e) {
                        tryLoadFlowAd();
                    }

                    @Override
                    public void onComplete() {
                        nextTask();
                    }

                    @Override
                    public void onCache(MineAd data) {

                    }
                });
    }

    /**
     * With third-party ads disabled, the ad area is left as it was. If the flow ad fails to load,
     * the whole ad view is hidden.
     */
    private void tryLoadFlowAd() {
        if (!ThirdPartyAdEnableUtil.isThirdPartyAdEnable(ContextUtils.getApp())) return;
        mineInterface.loadMineFlowAd((isSuccess, mineFlowInfo) -> {
            if (!isSuccess) {
                mineInterface.setADViewVisibility(View.GONE);
            }
        });
    }

    public void reloadMemberData() {
        if (!UserInfoRepository.instance().isLogin()) {
            mineInterface.refreshComplete();
            nextTask();
            return;
        }

        CoHttp.api(MemberApi.class)
                .refreshMember("member")
                .call(mCoLifeCycle, new CoCallBack<Member>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Member member) {
                        // These VIP and sound flags are read before the new member is saved, so
                        // the quality config below receives the old state first and the new state
                        // second. Reading them after the save would pass the same state twice.
                        final boolean isVip = UserInfoRepository.instance().isVip();
                        final boolean isSound = UserInfoRepository.instance().getIsSound();

                        // The member is saved before loadUserData() so the reload reads the new
                        // member.
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        MusicConfigUtils.updateMusicQualityConfig(isVip, isSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());

                        mineInterface.refreshComplete();
                        loadUserData();
                        loadAd();
                        getCouponsSummary();
                        loadUnreadMessage();
                    }

                    @Override
                    public void onCache(Member data) {

                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onComplete() {
                        mineInterface.refreshComplete();
                        nextTask();
                    }
                });
    }

    /**
     * The user data and config are loaded before the pending jump, so the page is current when the
     * user returns.
     */
    public void loginSuccess() {
        loadUserData();
        loadUnreadMessage();
        loadVipFirstMonthValue();
        loginSuccessJumpTo();
    }

    /**
     * Pops the next queued loader and posts it to the handler. Each loader calls this when it
     * finishes, usually from onComplete, so the queued tasks run one after another rather than all
     * at once. The head is read before it is removed, so the list is consumed first in, first out.
     * An empty list ends the chain quietly. Direct calls from refresh(), refreshData() or
     * reloadMemberData() also call this on completion, so more than one chain can pop from the
     * same list.
     */
    private void nextTask() {
        if (taskList.size() > 0) {
            handler.sendEmptyMessage(taskList.get(0));
            taskList.remove(0);
        }
    }

    /**
     * The response body is a JsonEncryptionData whose content must be longer than 32 characters.
     * The first 32 characters go to Sinnger.GetKey and Sinnger.Getiv, and everything after them is
     * Base64 ciphertext. For example, a 76-character content gives a 32-character prefix and 44
     * Base64 characters. Any shorter, empty or null content, and any decryption exception, yields
     * "".
     */
    private String processDecryptionResult(Object object) {
        JsonEncryptionData jsonEncryptionData = JSON.parseObject(JSON.toJSONString(object), JsonEncryptionData.class);
        if (jsonEncryptionData != null && !TextUtils.isEmpty(jsonEncryptionData.getContent()) && jsonEncryptionData.getContent().length() > 32) {
            byte[] data = Base64.decode(jsonEncryptionData.getContent().substring(32), Base64.DEFAULT);
            try {
                return decryptByte(Sinnger.GetKey(jsonEncryptionData.getContent().substring(0, 32)), Sinnger
                        .Getiv(jsonEncryptionData.getContent().substring(0, 32)), data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * AES in CBC mode with PKCS5 padding. init throws unless the key is 16, 24 or 32 bytes and the
     * IV is 16 bytes. doFinal throws on ciphertext whose length or padding is wrong. The plaintext
     * bytes are turned into a String with the platform default charset.
     */
    private String decryptByte(byte[] strKey, byte[] strIV, byte[] byteMi)
            throws Exception {
        String str = "";
        byte[] byteMing = null;
        SecretKeySpec skeySpec = new SecretKeySpec(strKey, "AES");
        IvParameterSpec iv = new IvParameterSpec(strIV);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byteMing = cipher.doFinal(byteMi);
        str = new String(byteMing);

        return str;
    }

    /**
     * Field initializers run before the constructor body even though they are declared down here,
     * so share_type and taskList are ready when the constructor runs.
     */
    private int share_type = SHARE_TYPE_INVITE_ACTIVITY;
    private boolean mNeedLoadUnreadUrl = false;

    /**
     * When set, the next checkSth() reloads unread messages once and clears the flag.
     */
    public void setNeedLoadUnreadUrl(boolean needLoadUnreadUrl) {
        mNeedLoadUnreadUrl = needLoadUnreadUrl;
    }

    public void checkSth() {
        loadUserData();

        if (mNeedLoadUnreadUrl) {
            mNeedLoadUnreadUrl = false;
            loadUnreadMessage();
        }

        // A pending post-login jump is dropped once the page is shown again without a login, for
        // example after the login screen was left.
        if (!UserInfoRepository.instance().isLogin()) {
            jumpType = -1;
        }
    }

    /**
     * A logged-in refresh reloads everything and retries pending compensation orders. A successful
     * retry reloads the member-dependent parts again. Logged out, only the refresh indicator is
     * stopped.
     */
    public void onRefresh(FragmentActivity fragmentActivity) {
        if (UserInfoRepository.instance().isLogin()) {
            refresh();
            CompensationOrderUtils.executeCompensationOrder(fragmentActivity, false, new CompensationOrderUtils.CompensationOrderListener() {
                @Override
                public void onCompensationOrderSuccess() {
                    mineInterface.refreshComplete();
                    loadUserData();
                    loadAd();
                    getCouponsSummary();
                    loadUnreadMessage();
                }

                @Override
                public void onCompensationOrderFail() {
                    if (mineInterface != null) {
                        mineInterface.refreshComplete();
                    }
                }
            });
        } else {
            if (mineInterface != null) {
                mineInterface.refreshComplete();
            }
        }
    }

    /**
     * These run directly rather than through the queue. Each one that finishes pops one pending
     * task.
     */
    private void refresh() {
        reloadMemberData();
        loadVipFirstMonthValue();
        loadAd();
        loadUserAdFreeInfo();
        sortMyRecords();
    }

    /**
     * Drops every queued handler message. The pending codes in taskList stay as they are.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void sortMyRecords() {
        Observable
                .create(new ObservableOnSubscribe<Object[]>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object[]> emitter) throws Throwable {
                        // Loads this month's records on the io scheduler. The summary below is
                        // built on the main thread.
                        RealmList<SleepRecordRealm> data = sleepReportDao.queryMonthlyByStartTime(System.currentTimeMillis(), (int) UserInfoRepository.instance().getUserId());
                        emitter.onNext(new Object[]{0, data});
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object[]>() {
                    @Override
                    public void accept(Object[] objects) throws Throwable {
                        List<SleepRecordRealm> data = (List<SleepRecordRealm>) objects[1];
                        List<VoiceItem> voiceItems = null;
                        VoiceAnalyzeItem voiceAnalyzeItem = null;
                        int snore = 0, dream = 0;
                        long time = 0;

                        SleepRecordRealm latestSleepRecord = null;

                        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
                        int score = 0;
                        String text = "";

                        // The latest record is the one with the greatest end time among records
                        // whose sleepType is 0. data.size() passed on later counts all records of
                        // the month, not only type 0.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getEndTime() > time && data.get(i).getSleepType() == 0) {
                                latestSleepRecord = data.get(i);
                                time = data.get(i).getEndTime();
                            }
                        }
                        if (latestSleepRecord != null) {
                            try {
                                voiceItems = JSON.parseArray(latestSleepRecord.getVoiceItemsJSON(), VoiceItem.class);
                                for (VoiceItem item : voiceItems) {
                                    // Voice type 1 counts as a snore and type 2 as sleep talk.
                                    // Other types are ignored.
                                    if (item.getVoiceType() == 1) {
                                        snore++;
                                    }
                                    if (item.getVoiceType() == 2) {
                                        dream++;
                                    }
                                }
                                // The score and the "MM.dd" date text are set only when an
                                // analysis JSON exists; otherwise they stay 0 and "".
                                if (!TextUtils.isEmpty(latestSleepRecord.getVoiceAnalyzeItemJSON())) {
                                    voiceAnalyzeItem = JsonConvert.parseJson(latestSleepRecord.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class);
                                    score = voiceAnalyzeItem.getSleepScore();
                                    text = format.format(new Date(latestSleepRecord.getEndTime()));
                                }

                                // Calendar.MONTH is zero-based, hence +1. For example, January
                                // gives 1.
                                initMyRecordItems(latestSleepRecord, score, text, dream, snore, data.size(), Calendar.getInstance().get(Calendar.MONTH) + 1);
                            } catch (Exception e) {
                                // 格式化数据
                                SleepRecordRealm finalLatestSleepRecord = latestSleepRecord;
                                Realm.getDefaultInstance().executeTransaction(realm -> {
                                    int snore2 = 0, dream2 = 0;
                                    int score2 = 0;
                                    String text2 = "";
                                    try {
                                        finalLatestSleepRecord.setVoiceItemsJSON(StringUtils.regularJsonStr(finalLatestSleepRecord.getVoiceItemsJSON()));

                                        List<VoiceItem> voiceItems2 = JSON.parseArray(finalLatestSleepRecord.getVoiceItemsJSON(), VoiceItem.class);
                                        if (voiceItems2 != null) {
                                            for (VoiceItem item : voiceItems2) {
                                                if (item.getVoiceType() == 1) {
                                                    snore2++;
                                                }
                                                if (item.getVoiceType() == 2) {
                                                    dream2++;
                                                }
                                            }
                                        }
                                    } catch (Exception e1) {

                                    }
                                    if (!TextUtils.isEmpty(finalLatestSleepRecord.getVoiceAnalyzeItemJSON())) {
                                        try {
                                            VoiceAnalyzeItem voiceAnalyzeItem2 = JsonConvert.parseJson(finalLatestSleepRecord.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class);
                                            score2 = voiceAnalyzeItem2.getSleepScore();
                                        } catch (JsonSyntaxException e2) {
                                            score2 = 0;
                                        }

                                        text2 = format.format(new Date(finalLatestSleepRecord.getEndTime()));
                                    }

                                    initMyRecordItems(finalLatestSleepRecord, score2, text2, dream2, snore2, data.size(), Calendar.getInstance().get(Calendar.MONTH) + 1);
                                });
                            }
                        } else {
                            // No record this month: the items show placeholders and a count of 0.
                            initMyRecordItems(null, 0, "暂无", 0, 0, 0, Calendar.getInstance().get(Calendar.MONTH) + 1);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * isLogin is captured when the items are built, so the click handlers act on that login state
     * until sortMyRecords() runs again.
     */
    private void initMyRecordItems(SleepRecordRealm sleepRecordRealm, int score, String text, int dream, int snore, int maxSize, int month) {
        final boolean isLogin = UserInfoRepository.instance().isLogin();

        ArrayList<MyRecordItem> items = new ArrayList<>();

        MyRecordItem firstItem = new MyRecordItem() {
            @Override
            public void go() {
                if (!isLogin) {
                    jumpType = JUMP_TO_LAST_SLEEP_REPORT;
                    loginRequest();
                } else {
                    umCommit("昨日报告");
                    if (sleepRecordRealm == null || sleepRecordRealm.getSleepType() == 1) {
                        ARouter.getInstance().build("/activity/NewSleepReportListActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/activity/NewSleepReportV2Activity").withInt("id", sleepRecordRealm.getLocalID()).navigation();
                    }
                }
            }
        };

        // The score, title and subtitle appear only when logged in and the record is not sleepType
        // 1. Otherwise "--" and the generic title are shown.
        firstItem.setScore(isLogin && sleepRecordRealm != null && sleepRecordRealm.getSleepType() != 1 ? String.valueOf(score) : "--");
        firstItem.setUnit("分");
        firstItem.setTitle(isLogin && sleepRecordRealm != null && sleepRecordRealm.getSleepType() != 1 ? text + " 报告" : "昨日睡眠报告");
        firstItem.setSubTitle(isLogin && sleepRecordRealm != null && sleepRecordRealm.getSleepType() != 1 ? dream + " 梦话丨" + snore + " 呼噜声" : "");
        firstItem.setDark_bg(R.mipmap.ic_record_bg_first_dark);
        firstItem.setLight_bg(R.mipmap.ic_record_bg_first_light);
        firstItem.setIc_go_dark(R.mipmap.ic_first_record_arrow_dark);
        firstItem.setIc_go_light(R.mipmap.ic_first_record_arrow_light);
        firstItem.setLayoutType(1000);
        items.add(firstItem);

        MyRecordItem sencondItem = new MyRecordItem() {
            @Override
            public void go() {
                if (!isLogin) {
                    jumpType = JUMP_TO_LAST_SLEEP_REPORT;
                    loginRequest();
                } else {
                    umCommit("睡眠报告列表");
                    ARouter.getInstance().build("/activity/NewSleepReportListActivity").navigation();
                }
            }
        };
        // The monthly count is shown only when a latest record exists; otherwise "--".
        sencondItem.setScore(isLogin && sleepRecordRealm != null ? String.valueOf(maxSize) : "--");
        sencondItem.setUnit("份");
        sencondItem.setTitle(month + "月睡眠报告");
        sencondItem.setDark_bg(R.mipmap.ic_record_bg_second_dark);
        sencondItem.setLight_bg(R.mipmap.ic_record_bg_second_light);
        sencondItem.setIc_go_dark(R.mipmap.ic_second_record_arrow_dark);
        sencondItem.setIc_go_light(R.mipmap.ic_second_record_arrow_light);
        sencondItem.setLayoutType(1000);
        items.add(sencondItem);

        mineInterface.setRecordData(items);
    }
}

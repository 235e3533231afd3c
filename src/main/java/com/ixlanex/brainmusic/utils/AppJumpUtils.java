/*
 * Turns numeric jump codes into navigation, so that server-driven redirects and notification
 * payloads open the matching page of the app. The two public jump methods each switch on the code.
 * Most cases build an ARouter path with extras, a few start an activity directly, and the rest
 * hand off to private loaders. Those loaders fetch data from the release server and navigate only
 * when the JSON result has status 1, opening MainActivity first when it is not the current screen.
 * Some codes instead reset the activity stack and post an ActionJump or string event on OttoBus.
 * initAlarm and loadSleepPrepare also write to the default Realm.
 */
package com.ixlanex.brainmusic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.ActionJump;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.ArticleCommentFullList;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.ChoicenessInfo;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.WebShareMusicData;
import com.ixlanex.brainmusic.music.controller.BrainMusicController;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.ui.activity.SleepPrepareActivity;
import com.ixlanex.brainmusic.ui.activity.SleepPrepareRunActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Stateless holder of static helpers with no fields of its own. Every call depends only on its
 * arguments and on the shared singletons it queries: UserInfoRepository for login state,
 * BaseApplicationLike for the app count and cached member, and MyActivityManager for the current
 * screen and stack reset.
 */
public class AppJumpUtils {

    /**
     * Callback through which the WebViewRedirect form of jump reports its outcome. onSuccess
     * receives the activity link for codes 1053 and 10008 and null for every other code. onFail is
     * called only from the default branch, for a code the switch does not recognize.
     */
    public interface OnCallListener {

        void onSuccess(Object url);

        /**
         * Reached only from the default branch, and called before any fallback URL is opened, so
         * the listener hears about the unknown code even when a web page is about to appear.
         */
        void onFail();
    }

    /**
     * Overload for callers that are not a web view and want no callback. With isWebViewCall false,
     * codes 1053 and 10008 open a new web view page, and unknown codes fall back to
     * actionNeedJumpUrl when that string is non-empty.
     */
    public static void jump(Context context, WebViewRedirect redirect, String actionNeedJumpUrl) {
        jump(context, redirect, false, null, actionNeedJumpUrl);
    }

    /**
     * Main dispatcher for a WebViewRedirect. isWebViewCall marks a caller that is itself a web
     * view: codes 1053 and 10008 then only hand the link back through onSuccess, and the default
     * branch does not open actionNeedJumpUrl. Each case reads only the redirect fields it needs,
     * for example broadcast_id and tag_id for 10012 or goods_id and goods_badge_text for 10017.
     */
    public static void jump(final Context context, final WebViewRedirect redirect, boolean isWebViewCall, final OnCallListener onCallListener, final String actionNeedJumpUrl) {

        // The switch runs inside onNext of the observer passed to Utils.delayLoad with a delay
        // argument of 0. onCompleted and onError are empty, so an error delivered by delayLoad
        // produces no navigation and no callback of either kind.
        Utils.delayLoad(0, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // Any exception in the switch is printed and swallowed, and the listener then gets
                // neither onSuccess nor onFail. Examples are a null redirect, which fails at
                // getCode, or a non-Activity context in case 1045.
                try {
                    System.out.println("redirect:" + redirect.getCode());
                    // Each case issues its navigation and then reports onSuccess when the listener
                    // is non-null. Codes that share a case label, such as 10003 and 10013 or 10029
                    // and 10037, behave identically, so give a new code its own case instead of
                    // changing a shared one.
                    switch (redirect.getCode()) {
                        case 2000://发现页
                            ARouter.getInstance().build("/activity/DiscoverActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10001://精选文章
                            // onSuccess is reported right after loadChoice returns, without
                            // waiting for its subscriber's onNext. It therefore does not mean the
                            // article page was found: loadChoice may open the community list or
                            // only show a toast. The same holds for the loadArticle, loadTopic,
                            // loadSleepPrepare and loadMusicDetailCode cases below.
                            loadChoice(context, redirect.getChoice_id());
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1017://文章
                            loadArticle(context, redirect.getArticle_id());
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10012:
                            // Picks the most specific target available. A positive broadcast_id
                            // opens that radio item. Otherwise a positive tag_id opens the
                            // night-video list on that tag, and otherwise the list opens with its
                            // own default. Example: broadcast_id 0 and tag_id 4 gives
                            // /sleeplist/nightvideo with default_tag_id 4.
                            if (redirect.getBroadcast_id() > 0) {
                                ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity").withLong("broadcast_id", redirect.getBroadcast_id()).navigation();
                            } else if (redirect.getTag_id() > 0) {
                                ARouter.getInstance().build("/sleeplist/nightvideo").withInt("default_tag_id", redirect.getTag_id()).navigation();
                            } else {
                                ARouter.getInstance().build("/sleeplist/nightvideo").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10003:
                        case 10013://睡前准备
                            // Login gate used by several cases below. A logged-out user is sent to
                            // the quick-login screen instead of the target, and onSuccess still
                            // fires afterwards, so the listener cannot tell which of the two
                            // screens opened.
                            if (UserInfoRepository.instance().isLogin()) {
                                ARouter.getInstance().build("/activity/SleepPrepareActivity").navigation();
                            } else {
                                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            }

                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;

                        case 10007://白噪音
                        case 1029:
                        case 1030:
                        case 1031:
                            // All four codes open the white-noise list with a fixed tag_id of 3.
                            // The redirect's tag_id travels as rec_id and its recommend_id as
                            // recomm_id, both as long extras. The notification form below builds
                            // the same route from MessageMetaData.
                            ARouter.getInstance().build("/sleeplist/whitenoise").withInt("tag_id", 3).withLong("rec_id", redirect.getTag_id()).withLong("recomm_id", redirect.getRecommend_id()).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1019://闹钟
                            ARouter.getInstance().build("/activity/NewAlarmSelectMusicActivity").withBoolean("forceDarkMode", false).navigation();
                            break;
                        case 1020:
                            // Codes 1020 to 1023 map one to one onto nap_id 1 to 4 of the same
                            // /nap/run route. Code 10050 further down uses nap_id 0, so any new
                            // nap code needs its own id here.
                            ARouter.getInstance().build("/nap/run").withInt("nap_id", 1).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1021:
                            ARouter.getInstance().build("/nap/run").withInt("nap_id", 2).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1022:
                            ARouter.getInstance().build("/nap/run").withInt("nap_id", 3).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1023:
                            ARouter.getInstance().build("/nap/run").withInt("nap_id", 4).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1024://登录
                            ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1025://编辑用户信息
                            ARouter.getInstance().build("/activity/NewUserInfoActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1026:
                            // Uses extra names different from case 1029: noise_tag_id, plus the
                            // redirect's id as noise_id. The notification form passes brain_id in
                            // that slot instead of id.
                            ARouter.getInstance().build("/sleeplist/whitenoise").withInt("noise_tag_id", redirect.getTag_id()).withLong("noise_id", redirect.getId()).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1027:
                            if (UserInfoRepository.instance().isLogin()) {
                                // The favourites screen is reached only with a login. Otherwise
                                // the quick-login screen opens.
                                ARouter.getInstance().build("/mys/favourite").navigation();
                                if (onCallListener != null) {
                                    onCallListener.onSuccess(null);
                                }
                            } else {

                                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            }
                            break;
                        case 1028:
                            if (UserInfoRepository.instance().isLogin()) {
                                ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                            } else {

                                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1033:
                            // The Bundle carries jumpFunction "3D" to the player page. Case 10055
                            // uses the same route with "speed", and 10054 opens it with no bundle
                            // at all.
                            Bundle bundle = new Bundle();
                            bundle.putString("jumpFunction", "3D");
                            // Navigates with the caller's context because ARouter applies the
                            // withTransition fade-in only when the navigation context is an
                            // Activity. The parameterless navigation() used elsewhere would start
                            // the page without this animation.
                            ARouter.getInstance().build("/player/main").with(bundle).withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1034://声音实验
                            ARouter.getInstance().build("/activity/SoundLabPrepareActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1035://当前排行榜
                            // Passes context for the same reason as case 1033, so that the rank
                            // list opens with the fade-in transition.
                            ARouter.getInstance().build("/activity/RankListActivity").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1036:
                            ARouter.getInstance().build("/sleeplist/whitenoise").withInt("tag_id", 1).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1038:
                            ARouter.getInstance().build("/community/main").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1039:
                            if (UserInfoRepository.instance().isLogin()) {
                                ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity").navigation();
                            } else {
                                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1040:
                            if (UserInfoRepository.instance().isLogin()) {
                                ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity").withInt("listType", 1).navigation();
                            } else {
                                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1041:
                            if (UserInfoRepository.instance().isLogin()) {
                                ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity").withInt("listType", 2).navigation();
                            } else {
                                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1042:
                            ARouter.getInstance().build("/community/main").withInt("action", 1).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1044:
                            ARouter.getInstance().build("/activity/NewDarkModeSettingActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1045://反馈
                            // A non-Chinese locale gets the feedback email from Utils instead. The
                            // return leaves onNext at once, so on that path neither onSuccess nor
                            // onFail is called.
                            if (!Utils.isZhLanguage(context)) {
                                Utils.sendFeedBackEmail(context);
                                return;
                            }
                            // The cast requires context to be an Activity. Any other Context
                            // throws ClassCastException, which the outer catch prints, and nothing
                            // opens. The help screen opens and onSuccess fires only when the
                            // camera permission is granted; a denial reports nothing to the
                            // listener.
                            RxPermissions rxPermissions = new RxPermissions((Activity) context);
                            rxPermissions.request("android.permission.CAMERA").subscribe(aBoolean -> {
                                if (aBoolean) {
                                    ARouter.getInstance().build("/activity/HelpActivity").navigation();
                                    if (onCallListener != null) {
                                        onCallListener.onSuccess(null);
                                    }
                                }
                            });
                            break;
                        case 1046:
                            // initAlarm runs synchronously before the route, so the alarm rows it
                            // seeds are already committed when the picker at tab 0 opens. See
                            // initAlarm for which stored counts it fills.
                            initAlarm();
                            ARouter.getInstance().build("/activity/AlarmSelectMusicAllActivity").withInt("tab", 0).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1047:
                            // Only tab 1 carries an alarm_id, taken from the redirect's id. Tabs 0
                            // and 2 open without it.
                            ARouter.getInstance().build("/activity/AlarmSelectMusicAllActivity").withInt("tab", 1).withInt("alarm_id", redirect.getId()).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1048:
                            ARouter.getInstance().build("/activity/AlarmSelectMusicAllActivity").withInt("tab", 2).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1051:
                            // loadTopic handles a topic_id of 0 itself by opening the community
                            // list with listType 2 and making no request.
                            loadTopic(context, redirect.getTopic_id());
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1052:
                            // Three-way choice. A positive voice_id opens that item's detail page.
                            // Otherwise a category_id of exactly 3 opens the dreams list with no
                            // tag, and any other category, including 0, opens the guides list with
                            // it as default_tag_id. Example: voice_id 0 and category_id 5 gives
                            // /sleeplist/guides with default_tag_id 5.
                            if (redirect.getVoice_id() > 0) {
                                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("voice_id", redirect.getVoice_id()).navigation();
                            } else if (redirect.getCategory_id() == 3) {
                                ARouter.getInstance().build("/sleeplist/dreams").navigation();
                            } else {
                                ARouter.getInstance().build("/sleeplist/guides").withInt("default_tag_id", redirect.getCategory_id()).navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 1053:
                        case 10008:
                            // When the caller is itself a web view, no new page is opened and the
                            // link returned through onSuccess lets that caller load it. Both paths
                            // report the same activity_link value.
                            if (!isWebViewCall) {
                                ARouter.getInstance().build("/web/webview").withString("webViewUrl", redirect.getActivity_link()).navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(redirect.getActivity_link());
                            }
                            break;
                        case 1054:
                            // An app count of zero takes the cold path: MainActivity opens with
                            // action "updateApp" as an extra. Otherwise
                            // MyActivityManager.finishAll runs and the string
                            // "brainActivityUpdateApp" is posted at the main thread, and a failing
                            // post is only printed. Cases 10015 and 10056 follow the same split
                            // with ActionJump events.
                            if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                                ARouter.getInstance().build("/activity/MainActivity").withString("action", "updateApp").navigation();
                            } else {
                                MyActivityManager.getInstance().finishAll();
                                try {
                                    OttoBus.getInstance().postAtMainThread("brainActivityUpdateApp");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10004:
                            // Codes 10004, 10005 and 10006 all open the report list and differ
                            // only in jumpType 0, 1 and 2.
                            ARouter.getInstance().build("/activity/SleepReportListActivity").withInt("jumpType", 0).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10005:
                            ARouter.getInstance().build("/activity/SleepReportListActivity").withInt("jumpType", 1).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10006:
                            ARouter.getInstance().build("/activity/SleepReportListActivity").withInt("jumpType", 2).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10009://微信小程序
                            // The mini-program jump is attempted only when userName is non-empty,
                            // and path is passed through without a check. onSuccess fires in
                            // either case.
                            if (!TextUtils.isEmpty(redirect.getUserName())) {
                                FenroRenUtils.jumpWechatMiniProgram(context, redirect.getUserName(), redirect.getPath());
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10010:

                            // From a redirect, code 10010 always queries share code "0". Only the
                            // notification form passes a real music_detail_code taken from its
                            // payload.
                            loadMusicDetailCode(context, "0");
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10015:
                            // Here onSuccess is reported before navigating, the reverse of the
                            // other cases. finishAll and the post share one try block, so if
                            // finishAll throws, the ActionJump(10015) event is not posted either.
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                                ARouter.getInstance().build("/activity/MainActivity").withInt("code", 10015).navigation();
                            } else {

                                try {
                                    MyActivityManager.getInstance().finishAll();
                                    OttoBus.getInstance().postAtMainThread(new ActionJump(10015));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 10016:
                            // A positive prepare_id fetches that record first and lets
                            // loadSleepPrepare choose the screen. Zero or less opens the breathing
                            // list directly.
                            if (redirect.getPrepare_id() > 0) {
                                loadSleepPrepare(context, redirect.getPrepare_id());
                            } else {
                                ARouter.getInstance().build("/sleeplist/breath").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10017://会员中心
                            // Starts NewVipJoinActivity straight from context, not through
                            // ARouter, and forwards goods_id and goods_badge_text as extras. The
                            // notification form routes to /vip/main with no goods extras.
                            context.startActivity(new Intent(context, NewVipJoinActivity.class).putExtra("goods_id", redirect.getGoods_id()).putExtra("goods_badge_text", redirect.getGoods_badge_text()));
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10018:
                        case 10057:
                            if (UserInfoRepository.instance().isLogin()) {
                                ARouter.getInstance().build("/mys/purchase").navigation();
                            } else {

                                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10019://自启动权限
                            ARouter.getInstance().build("/activity/BackPermissionActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10020:
                            // Reloads member data. On success it caches the member under "member",
                            // reports onSuccess, and then posts "reloadVip" only for a VIP member.
                            // The listener is called only inside reloadSuccess, so a reload that
                            // ends in the empty reloadFail reaches neither onSuccess nor onFail.
                            PayCheckLoader.reloadMemberData(context, new PayCheckLoader.ReloadMemberListener() {
                                @Override
                                public void reloadSuccess(Member member) {

                                    try {
                                        // The save, the listener call and the VIP post share one
                                        // try. If saving throws, the listener is not told and no
                                        // event is posted.
                                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                                        if (onCallListener != null) {
                                            onCallListener.onSuccess(null);
                                        }
                                        if (member.isVip()) {
                                            OttoBus.getInstance().post("reloadVip");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void reloadFail() {

                                }
                            });
                            break;
                        case 10021:
                            if (!UserInfoRepository.instance().isLogin()) {
                                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                            } else {
                                // Once login is confirmed, the redirect's password is forwarded as
                                // an int extra to the message screen.
                                ARouter.getInstance().build("/activity/HeartMessageActivity").withInt("password", redirect.getPassword()).navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10022://白噪音首页
                            // Opens the white-noise home with no extras, unlike 1036, which sets
                            // tag_id 1, and 1029 to 1031, which set tag_id 3.
                            ARouter.getInstance().build("/sleeplist/whitenoise").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10023:
                            // The redirect's id is passed as the int extra "id" to the alert music
                            // screen.
                            ARouter.getInstance().build("/activity/SleepPrepareAlertMusicActivity").withInt("id", redirect.getId()).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10052://冥想
                        case 10024:
                            // A positive category_id opens that course category and is passed as a
                            // long. Zero or less opens the meditation list. Example: category_id 0
                            // gives /sleeplist/meditation.
                            if (redirect.getCategory_id() > 0) {
                                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity").withLong("category_id", redirect.getCategory_id()).navigation();
                            } else {
                                ARouter.getInstance().build("/sleeplist/meditation").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10025://充值
                            // Same shape as 10017 but starts RechargeActivity. The notification
                            // form instead routes to /activity/RechargeActivity without goods_id
                            // or goods_badge_text.
                            context.startActivity(new Intent(context, RechargeActivity.class).putExtra("goods_id", redirect.getGoods_id()).putExtra("goods_badge_text", redirect.getGoods_badge_text()));
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10026:
                            ARouter.getInstance().build("/user/point").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10027://噪音检测
                            ARouter.getInstance().build("/activity/NoiseDetectNewActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10028://积分明细
                            ARouter.getInstance().build("/activity/PointRecordActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10029:
                        case 10037:
                            // A positive star_id is forwarded as coax_id to the idol page.
                            // Otherwise the aiol list opens with the redirect's tag_id as
                            // inner_tag_id.
                            if (redirect.getStar_id() > 0) {
                                ARouter.getInstance().build("/idolSleep/IdolSleepActivity").withLong("coax_id", redirect.getStar_id()).navigation();
                            } else {
                                ARouter.getInstance().build("/sleeplist/aiol").withInt("inner_tag_id", redirect.getTag_id()).navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10030://睡眠模式
                            ARouter.getInstance().build("/sleep/run").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10031://我的优惠券
                            ARouter.getInstance().build("/activity/CouponsListActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10032:
                            // A positive category_id is passed as jumpPage to MineVipCardActivity.
                            // Zero or less opens VipCardActivity with no extras.
                            if (redirect.getCategory_id() > 0) {
                                ARouter.getInstance().build("/activity/MineVipCardActivity").withInt("jumpPage", redirect.getCategory_id()).navigation();
                            } else {
                                ARouter.getInstance().build("/activity/VipCardActivity").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10033:
                            // Same target as code 2000 at the top of the switch.
                            ARouter.getInstance().build("/activity/DiscoverActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10034://播客电台
                            // Unlike 10012 there is no tag check. With broadcast_id 0, the tag_id
                            // is passed as default_tag_id even when it is 0.
                            if (redirect.getBroadcast_id() > 0) {
                                ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity").withLong("broadcast_id", redirect.getBroadcast_id()).navigation();
                            } else {
                                ARouter.getInstance().build("/sleeplist/nightvideo").withInt("default_tag_id", redirect.getTag_id()).navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10035:
                            // Opens MainActivity if it is not current, and calls finishAll if it
                            // is. Either way an ActionJump is then posted with plain post, not
                            // postAtMainThread. The posted code is 10016, not this case's 10035;
                            // case 10044 below posts 10035. Keep these pairs in step with whatever
                            // subscribes to ActionJump.
                            if (!MyActivityManager.getInstance().isMainActivityCurrent()) {
                                ARouter.getInstance().build("/activity/MainActivity").navigation();
                            } else {
                                MyActivityManager.getInstance().finishAll();
                            }
                            OttoBus.getInstance().post(new ActionJump(10016));
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10036://睡前仪式
                            ARouter.getInstance().build("/activity/BeforeSleepRiteActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10038://无广告白噪音
                            ARouter.getInstance().build("/activity/AdFreeActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10039:
                            // The three point-exchange codes differ only in point_exchange_type:
                            // 10039 passes 0, 10040 passes 2, and 10041 falls back to 1.
                            ARouter.getInstance().build("/activity/PointExchangeMoreActivity").withInt("point_exchange_type", 0).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10040:
                            ARouter.getInstance().build("/activity/PointExchangeMoreActivity").withInt("point_exchange_type", 2).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10041://积分兑换商品详情页
                            // A positive gift_id opens that item's detail page. Otherwise the
                            // exchange list opens with point_exchange_type 1.
                            if (redirect.getGift_id() > 0) {
                                ARouter.getInstance().build("/activity/GoodDetailActivity").withInt("gift_id", redirect.getGift_id()).navigation();
                            } else {
                                ARouter.getInstance().build("/activity/PointExchangeMoreActivity").withInt("point_exchange_type", 1).navigation();
                            }

                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10042:
                            // Same as 1052 but without the category-3 branch. A zero category_id
                            // goes to the guides list as default_tag_id 0.
                            if (redirect.getVoice_id() > 0) {
                                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("voice_id", redirect.getVoice_id()).navigation();
                            } else {
                                ARouter.getInstance().build("/sleeplist/guides").withInt("default_tag_id", redirect.getCategory_id()).navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10043:
                            if (redirect.getVoice_id() > 0) {
                                // A positive voice_id wins. Otherwise a positive category_id opens
                                // dreams on that tag, and otherwise dreams opens with no extra.
                                // Example: voice_id 0 and category_id 2 gives /sleeplist/dreams
                                // with default_tag_id 2.
                                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("voice_id", redirect.getVoice_id()).navigation();
                            } else if (redirect.getCategory_id() > 0) {
                                ARouter.getInstance().build("/sleeplist/dreams").withInt("default_tag_id", redirect.getCategory_id()).navigation();

                            } else {
                                ARouter.getInstance().build("/sleeplist/dreams").navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10044:
                            // Same stack handling as 10035, but the posted ActionJump carries
                            // 10035.
                            if (!MyActivityManager.getInstance().isMainActivityCurrent()) {
                                ARouter.getInstance().build("/activity/MainActivity").navigation();
                            } else {
                                MyActivityManager.getInstance().finishAll();
                            }
                            OttoBus.getInstance().post(new ActionJump(10035));
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;

                        case 10050:
                            ARouter.getInstance().build("/nap/run").withInt("nap_id", 0).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10051:
                            if (redirect.getVoice_id() > 0) {
                                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("voice_id", redirect.getVoice_id()).navigation();
                            } else {
                                // Here the tag reaches the dreams list under the extra name
                                // "tag_id", whereas 10043 uses "default_tag_id".
                                ARouter.getInstance().build("/sleeplist/dreams").withInt("tag_id", redirect.getTag_id()).navigation();
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;

                        case 10053:
                            // Opens the aiol list on a fixed default_tag_id of 2, independent of
                            // the redirect's fields.
                            ARouter.getInstance().build("/sleeplist/aiol").withInt("default_tag_id", 2).navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10054:
                            // Opens the player with no bundle. Context is passed so the fade-in
                            // transition can apply, as in 1033.
                            ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10055:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("jumpFunction", "speed");
                            ARouter.getInstance().build("/player/main").with(bundle1).withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10056:
                            // Same cold and warm split as 1054. The cold path passes the code as
                            // the int extra "code", and the warm path posts ActionJump(10056) at
                            // the main thread.
                            if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                                ARouter.getInstance().build("/activity/MainActivity").withInt("code", 10056).navigation();
                            } else {

                                MyActivityManager.getInstance().finishAll();
                                try {
                                    OttoBus.getInstance().postAtMainThread(new ActionJump(10056));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10058://通知与消息
                            ARouter.getInstance().build("/activity/MessageActivity").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        case 10059:
                            ARouter.getInstance().build("/mys/playhistory").navigation();
                            if (onCallListener != null) {
                                onCallListener.onSuccess(null);
                            }
                            break;
                        default:
                            // Unknown code. onFail is reported first, and then, unless the call
                            // came from a web view, actionNeedJumpUrl opens in WebViewActivity. A
                            // null or empty URL leaves the user on the current screen.
                            if (onCallListener != null) {
                                onCallListener.onFail();
                            }
                            if (!isWebViewCall && !TextUtils.isEmpty(actionNeedJumpUrl)) {
                                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", actionNeedJumpUrl));
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 加载睡前准备音乐
     */
    private static void loadSleepPrepare(Context context, final int prepare_id) {
        // An id of 0 makes no request. The callers in this class also check that the id is
        // positive before calling.
        if (prepare_id == 0) {
            return;
        }
        // The endpoint path is appended to the release server base. The prepare_id goes in the
        // query params, while ver "1" goes in the separate common-info map passed to getByMap.
        String releaseServerUrl = FenroRenConfig.getReleaseServer(context);
        String url = releaseServerUrl + "sleep/prepare/detail";
        Map<String, String> params = new HashMap<>();
        Map<String, String> commonInfo = new HashMap<>();
        params.put("prepare_id", String.valueOf(prepare_id));
        commonInfo.put("ver", "1");
        HttpUtils.getByMap(context, url, params, commonInfo, new JsonResultSubscriber(context) {

            // These overrides only delegate to JsonResultSubscriber, so any error reporting is
            // whatever that base class does. The same holds in the other loaders below.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Any status other than 1 ends here without navigation or message.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // This instance belongs to the calling thread and must stay open until one of the
                // async callbacks below closes it. The success and error callbacks each close it,
                // so a new early return in either one must close it too.
                final Realm realm = Realm.getDefaultInstance();
                // executeTransactionAsync runs the write on a background thread with its own
                // Realm; the callback parameter shadows the outer variable. It then calls
                // OnSuccess or OnError back on the calling thread's looper.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The result data is serialized to a JSON string with fastjson and
                        // upserted into SleepPrepareModel. createOrUpdateObjectFromJson needs a
                        // primary key on the model, and an existing row with the same key is
                        // overwritten.
                        realm.createOrUpdateObjectFromJson(SleepPrepareModel.class, JSON.toJSONString(jsonResult.getData()));

                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // Read back through the outer instance, which sees the committed write by
                        // the time OnSuccess runs.
                        RealmResults<SleepPrepareModel> realmResults = realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepare_id).findAll();
                        // FLAG_ACTIVITY_NEW_TASK is set on these intents because context here need
                        // not be an Activity, and Android requires that flag to start an activity
                        // from any other Context.
                        if (!MyActivityManager.getInstance().isMainActivityCurrent()) {
                            context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        // If no row matches the id, MainActivity may have been opened but nothing
                        // further starts.
                        if (realmResults.size() > 0) {
                            List<SleepPrepareItem> sleepPrepareItems = new ArrayList<>();
                            // Only one item is queued, built from the stored row's prepare_id and
                            // icon with a fixed middle argument of 10. The list is sent as a JSON
                            // string extra.
                            sleepPrepareItems.add(new SleepPrepareItem(realmResults.first().getPrepare_id(), 10, realmResults.first().getPrepare_icon()));
                            // needcoin 1 with an empty prepare_breath opens SleepPrepareActivity
                            // with the prepare_id. Any other combination, such as needcoin 0 or a
                            // non-empty breath, opens the run screen directly with the one-item
                            // list and type 1.
                            if (realmResults.first().getNeedcoin() == 1 && TextUtils.isEmpty(realmResults.first().getPrepare_breath())) {
                                context.startActivity(new Intent(context, SleepPrepareActivity.class).putExtra("prepare_id", prepare_id).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } else {
                                context.startActivity(new Intent(context, SleepPrepareRunActivity.class).putExtra("sleep.prepare.ids", JSON.toJSONString(sleepPrepareItems)).putExtra("type", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        }
                        realm.close();

                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // On a failed write nothing opens; the error is printed and the instance
                        // is closed.
                        error.printStackTrace();
                        realm.close();
                    }
                });
            }
        });
    }

    /**
     * 处理消息通知的跳转
     */
    public static void jump(Context context, MessageMetaData data, boolean finishAllActivity) {
        // Asking for finishAllActivity resets the stack before routing. Unlike the redirect form,
        // this method runs its switch directly, has no listener and no try/catch, so an exception,
        // such as a non-Activity context in case 1045, reaches the caller.
        if (finishAllActivity) {
            MyActivityManager.getInstance().finishAll();
        }
        // Mostly mirrors the redirect form. The differences: 1037 does nothing, 10009 opens the
        // web view like 1053, 10010 uses the payload's share code, 10017 and 10025 go through
        // ARouter without goods extras, 1026 uses brain_id, and the default opens activity_link.
        switch (data.getCode()) {
            case 2000://发现页
                ARouter.getInstance().build("/activity/DiscoverActivity").navigation();
                break;
            case 10001://精选文章
                // loadChoice opens the community list with listType 3 for a choice_id of 0 and
                // makes no request.
                loadChoice(context, data.getChoice_id());
                break;
            case 1017://文章
                loadArticle(context, data.getArticle_id());
                break;
            case 10012:
                if (data.getBroadcast_id() > 0) {
                    ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity").withLong("broadcast_id", data.getBroadcast_id()).navigation();
                } else if (data.getTag_id() > 0) {
                    ARouter.getInstance().build("/sleeplist/nightvideo").withInt("default_tag_id", data.getTag_id()).navigation();
                } else {
                    ARouter.getInstance().build("/sleeplist/nightvideo").navigation();
                }
                break;
            case 10003:
            case 10013://睡前准备
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/activity/SleepPrepareActivity").navigation();
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
                break;
            case 10007://白噪音
            case 1029:
            case 1030:
            case 1031:
                // Same mapping as the redirect form: fixed tag_id 3, with tag_id and recommend_id
                // sent as rec_id and recomm_id.
                ARouter.getInstance().build("/sleeplist/whitenoise").withInt("tag_id", 3).withLong("rec_id", data.getTag_id()).withLong("recomm_id", data.getRecommend_id()).navigation();
                break;
            case 1019://闹钟
                ARouter.getInstance().build("/activity/NewAlarmSelectMusicActivity").withBoolean("forceDarkMode", false).navigation();
                break;
            case 1020:
                ARouter.getInstance().build("/nap/run").withInt("nap_id", 1).navigation();
                break;
            case 1021:
                ARouter.getInstance().build("/nap/run").withInt("nap_id", 2).navigation();
                break;
            case 1022:
                ARouter.getInstance().build("/nap/run").withInt("nap_id", 3).navigation();
                break;
            case 1023:
                ARouter.getInstance().build("/nap/run").withInt("nap_id", 4).navigation();
                break;
            case 1024://登录
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                break;
            case 1025://编辑用户信息
                ARouter.getInstance().build("/activity/NewUserInfoActivity").navigation();
                break;
            case 1026:
                // The noise id comes from the payload's brain_id here, whereas the redirect form
                // uses its id field.
                ARouter.getInstance().build("/sleeplist/whitenoise").withInt("noise_tag_id", data.getTag_id()).withLong("noise_id", data.getBrain_id()).navigation();
                break;
            case 1027:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/mys/favourite").navigation();
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
                break;
            case 1028:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
                break;
            case 1033:
                Bundle bundle = new Bundle();
                bundle.putString("jumpFunction", "3D");
                // Context is passed so the fade-in transition applies when it is an Activity.
                ARouter.getInstance().build("/player/main").with(bundle).withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
                break;
            case 1034://声音实验
                ARouter.getInstance().build("/activity/SoundLabPrepareActivity").navigation();
                break;
            case 1035://当前排行榜
                ARouter.getInstance().build("/activity/RankListActivity").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
                break;
            case 1036:
                ARouter.getInstance().build("/sleeplist/whitenoise").withInt("tag_id", 1).navigation();
                break;
            case 1037://不做跳转
                break;
            case 1038:
                ARouter.getInstance().build("/community/main").navigation();
                break;
            case 1039:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity").navigation();
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
                break;
            case 1040:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity").withInt("listType", 1).navigation();
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
                break;
            case 1041:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity").withInt("listType", 2).navigation();
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
                break;
            case 1042:
                ARouter.getInstance().build("/community/main").withInt("action", 1).navigation();
                break;
            case 1044:
                ARouter.getInstance().build("/activity/NewDarkModeSettingActivity").navigation();
                break;
            case 1045://反馈
                // Non-Chinese locales get the feedback email. break skips the permission request,
                // with the same outcome as the return in the redirect form.
                if (!Utils.isZhLanguage(context)) {
                    Utils.sendFeedBackEmail(context);
                    break;
                }
                // context must be an Activity for this cast, and the failure is not caught in this
                // method. The help screen opens only if the camera permission is granted.
                new RxPermissions((Activity) context).request("android.permission.CAMERA").subscribe(aBoolean -> {
                    if (aBoolean) {
                        ARouter.getInstance().build("/activity/HelpActivity").navigation();
                    }
                });
                break;
            case 1046:
                // Seeds the alarm rows synchronously before the picker opens at tab 0.
                initAlarm();
                ARouter.getInstance().build("/activity/AlarmSelectMusicAllActivity").withInt("tab", 0).navigation();
                break;
            case 1047:
                ARouter.getInstance().build("/activity/AlarmSelectMusicAllActivity").withInt("tab", 1).withInt("alarm_id", data.getId()).navigation();
                break;
            case 1048:
                ARouter.getInstance().build("/activity/AlarmSelectMusicAllActivity").withInt("tab", 2).navigation();
                break;
            case 1051:
                loadTopic(context, data.getTopic_id());
                break;
            case 1052:
                if (data.getVoice_id() > 0) {
                    ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("voice_id", data.getVoice_id()).navigation();
                } else if (data.getCategory_id() == 3) {
                    ARouter.getInstance().build("/sleeplist/dreams").navigation();
                } else {
                    ARouter.getInstance().build("/sleeplist/guides").withInt("default_tag_id", data.getCategory_id()).navigation();
                }
                break;
            case 1053:
            case 10008:
            case 10009:
                // All three codes open the web view with the payload's activity_link. In the
                // redirect form, 10009 is the mini-program jump instead.
                ARouter.getInstance().build("/web/webview").withString("webViewUrl", data.getActivity_link()).navigation();
                break;
            case 1054:
                // Same cold and warm split as the redirect form: zero app count launches
                // MainActivity with "updateApp", and otherwise the stack is finished and the
                // string event is posted.
                if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                    ARouter.getInstance().build("/activity/MainActivity").withString("action", "updateApp").navigation();
                } else {
                    MyActivityManager.getInstance().finishAll();
                    try {
                        OttoBus.getInstance().postAtMainThread("brainActivityUpdateApp");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10004:
                ARouter.getInstance().build("/activity/SleepReportListActivity").withInt("jumpType", 0).navigation();
                break;
            case 10005:
                ARouter.getInstance().build("/activity/SleepReportListActivity").withInt("jumpType", 1).navigation();
                break;
            case 10006:
                ARouter.getInstance().build("/activity/SleepReportListActivity").withInt("jumpType", 2).navigation();
                break;
            case 10010:
                // The share code comes from the payload, so a notification can play a specific
                // shared mix.
                loadMusicDetailCode(context, data.getMusic_detail_code());
                break;
            case 10015:
                if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                    ARouter.getInstance().build("/activity/MainActivity").withInt("code", 10015).navigation();
                } else {
                    try {
                        MyActivityManager.getInstance().finishAll();
                        OttoBus.getInstance().postAtMainThread(new ActionJump(10015));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10016:
                // A positive prepare_id loads and caches the record before choosing a screen.
                // Otherwise the breathing list opens.
                if (data.getPrepare_id() > 0) {
                    loadSleepPrepare(context, data.getPrepare_id());
                } else {
                    ARouter.getInstance().build("/sleeplist/breath").navigation();
                }
                break;
            case 10017://会员中心
                // Routes to /vip/main, not the NewVipJoinActivity intent used by the redirect
                // form, and passes no goods extras.
                ARouter.getInstance().build("/vip/main").navigation();
                break;
            case 10018:
            case 10057:
                if (UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/mys/purchase").navigation();
                } else {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                }
                break;
            case 10019://自启动权限
                ARouter.getInstance().build("/activity/BackPermissionActivity").navigation();
                break;
            case 10020:
                // The same member reload as the redirect form, minus the listener: on success the
                // member is cached, and "reloadVip" is posted for a VIP.
                PayCheckLoader.reloadMemberData(context, new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member member) {

                        try {
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            if (member.isVip()) {
                                OttoBus.getInstance().post("reloadVip");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void reloadFail() {

                    }
                });
                break;
            case 10021:
                if (!UserInfoRepository.instance().isLogin()) {
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                } else {
                    // The payload's password is forwarded as an int extra once login is confirmed.
                    ARouter.getInstance().build("/activity/HeartMessageActivity").withInt("password", data.getPassword()).navigation();
                }
                break;
            case 10022://白噪音首页
                ARouter.getInstance().build("/sleeplist/whitenoise").navigation();
                break;
            case 10023:
                ARouter.getInstance().build("/activity/SleepPrepareAlertMusicActivity").withInt("id", data.getId()).navigation();
                break;
            case 10052://冥想
            case 10024:
                if (data.getCategory_id() > 0) {
                    ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity").withLong("category_id", data.getCategory_id()).navigation();
                } else {
                    ARouter.getInstance().build("/sleeplist/meditation").navigation();
                }
                break;
            case 10025://充值
                // Opens the recharge page through its route with no goods_id or goods_badge_text.
                ARouter.getInstance().build("/activity/RechargeActivity").navigation();
                break;
            case 10026:
                ARouter.getInstance().build("/user/point").navigation();
                break;
            case 10027://噪音检测
                ARouter.getInstance().build("/activity/NoiseDetectNewActivity").navigation();
                break;
            case 10028://积分明细
                ARouter.getInstance().build("/activity/PointRecordActivity").navigation();
                break;
            case 10029:
            case 10037:
                // A positive star_id opens the idol page as coax_id. Otherwise the aiol list opens
                // on the payload's tag_id as inner_tag_id.
                if (data.getStar_id() > 0) {
                    ARouter.getInstance().build("/idolSleep/IdolSleepActivity").withLong("coax_id", data.getStar_id()).navigation();
                } else {
                    ARouter.getInstance().build("/sleeplist/aiol").withInt("inner_tag_id", data.getTag_id()).navigation();
                }
                break;
            case 10030://睡眠模式
                ARouter.getInstance().build("/sleep/run").navigation();
                break;
            case 10031://我的优惠券
                ARouter.getInstance().build("/activity/CouponsListActivity").navigation();
                break;
            case 10032:
                if (data.getCategory_id() > 0) {
                    ARouter.getInstance().build("/activity/MineVipCardActivity").withInt("jumpPage", data.getCategory_id()).navigation();
                } else {
                    ARouter.getInstance().build("/activity/VipCardActivity").navigation();
                }
                break;
            case 10033:
                ARouter.getInstance().build("/activity/DiscoverActivity").navigation();
                break;
            case 10034://播客电台
                if (data.getBroadcast_id() > 0) {
                    ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity").withLong("broadcast_id", data.getBroadcast_id()).navigation();
                } else {
                    ARouter.getInstance().build("/sleeplist/nightvideo").withInt("default_tag_id", data.getTag_id()).navigation();
                }
                break;
            case 10035:
                // Same stack handling as the redirect form; the posted ActionJump carries 10016.
                if (!MyActivityManager.getInstance().isMainActivityCurrent()) {
                    ARouter.getInstance().build("/activity/MainActivity").navigation();
                } else {
                    MyActivityManager.getInstance().finishAll();
                }
                OttoBus.getInstance().post(new ActionJump(10016));
                break;
            case 10036://睡前仪式
                ARouter.getInstance().build("/activity/BeforeSleepRiteActivity").navigation();
                break;
            case 10038://无广告白噪音
                ARouter.getInstance().build("/activity/AdFreeActivity").navigation();
                break;
            case 10039:
                ARouter.getInstance().build("/activity/PointExchangeMoreActivity").withInt("point_exchange_type", 0).navigation();
                break;
            case 10040:
                ARouter.getInstance().build("/activity/PointExchangeMoreActivity").withInt("point_exchange_type", 2).navigation();
                break;
            case 10041://积分兑换商品详情页
                if (data.getGift_id() > 0) {
                    ARouter.getInstance().build("/activity/GoodDetailActivity").withInt("gift_id", data.getGift_id()).navigation();
                } else {
                    ARouter.getInstance().build("/activity/PointExchangeMoreActivity").withInt("point_exchange_type", 1).navigation();
                }
                break;
            case 10042:
                if (data.getVoice_id() > 0) {
                    ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("voice_id", data.getVoice_id()).navigation();
                } else {
                    ARouter.getInstance().build("/sleeplist/guides").withInt("default_tag_id", data.getCategory_id()).navigation();
                }
                break;
            case 10043:
                if (data.getVoice_id() > 0) {
                    ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("voice_id", data.getVoice_id()).navigation();
                } else if (data.getCategory_id() > 0) {
                    ARouter.getInstance().build("/sleeplist/dreams").withInt("default_tag_id", data.getCategory_id()).navigation();
                } else {
                    ARouter.getInstance().build("/sleeplist/dreams").navigation();
                }
                break;
            case 10044:
                // Same as 10035, except that the posted ActionJump carries 10035.
                if (!MyActivityManager.getInstance().isMainActivityCurrent()) {
                    ARouter.getInstance().build("/activity/MainActivity").navigation();
                } else {
                    MyActivityManager.getInstance().finishAll();
                }
                OttoBus.getInstance().post(new ActionJump(10035));
                break;
            case 10050:
                ARouter.getInstance().build("/nap/run").withInt("nap_id", 0).navigation();
                break;
            case 10051:
                if (data.getVoice_id() > 0) {
                    ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("voice_id", data.getVoice_id()).navigation();
                } else {
                    ARouter.getInstance().build("/sleeplist/dreams").withInt("tag_id", data.getTag_id()).navigation();
                }
                break;
            case 10053:
                ARouter.getInstance().build("/sleeplist/aiol").withInt("default_tag_id", 2).navigation();
                break;
            case 10054:
                ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
                break;
            case 10055:
                Bundle bundle1 = new Bundle();
                bundle1.putString("jumpFunction", "speed");
                ARouter.getInstance().build("/player/main").with(bundle1).withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
                break;
            case 10056:
                if (BaseApplicationLike.getInstance().getAppCount() == 0) {
                    ARouter.getInstance().build("/activity/MainActivity").withInt("code", 10056).navigation();
                } else {
                    MyActivityManager.getInstance().finishAll();
                    try {
                        OttoBus.getInstance().postAtMainThread(new ActionJump(10056));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10058://通知与消息
                ARouter.getInstance().build("/activity/MessageActivity").navigation();
                break;
            case 10059:
                ARouter.getInstance().build("/mys/playhistory").navigation();
                break;
            default:
                // An unknown code with a non-empty activity_link opens it in the web view. Without
                // a link, nothing happens.
                if (!TextUtils.isEmpty(data.getActivity_link())) {
                    ARouter.getInstance().build("/web/webview").withString("webViewUrl", data.getActivity_link()).navigation();
                }
                break;
        }
    }


    /**
     * 加载文章
     */
    private static void loadArticle(Context context, final int article_id) {
        // An article_id of 0 opens the community home and makes no request.
        if (article_id == 0) {
            ARouter.getInstance().build("/community/main").navigation();
            return;
        }
        // When offline, a disconnect toast is shown and nothing else happens; no navigation is
        // attempted.
        if (!NetUtils.isConnected(context)) {
            Utils.showToast(context, R.string.str_tips_disconnect);
            return;
        }
        String releaseServerUrl = FenroRenConfig.getReleaseServer(context);
        String url = releaseServerUrl + "forum/article/comment";
        Map<String, String> params = new HashMap<>();
        Map<String, String> commonInfo = new HashMap<>();

        /**分页**/
        params.put("p", String.valueOf(0));
        params.put("c", String.valueOf(1));
        params.put("comment_article_id", String.valueOf(article_id));
        commonInfo.put("ver", "1");
        // If reading the member's token throws, the error is printed and the request goes out with
        // only ver in the common info. The same pattern is used in loadTopic and loadChoice.
        try {
            commonInfo.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(context, url, params, commonInfo, new JsonResultSubscriber(context) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // The untyped data is bound to ArticleCommentFullList by writing it to a JSON
                // string and parsing that string again.
                ArticleCommentFullList articleCommentFullList = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleCommentFullList.class);
                // MainActivity is opened first when it is not current, so the target page opens
                // above it.
                if (!MyActivityManager.getInstance().isMainActivityCurrent()) {
                    ARouter.getInstance().build("/activity/MainActivity").navigation();
                }
                // Example: article_info present with status 2 shows the deleted-post toast and
                // then opens community main. A null article_info opens community main without a
                // toast. Only status 1 reaches the article page.
                if (articleCommentFullList.getArticle_info() == null || articleCommentFullList.getArticle_info().getArticle_status() != 1) {
                    if (articleCommentFullList.getArticle_info() != null) {
                        Utils.showToast(context, R.string.str_post_deleted);
                    }
                    ARouter.getInstance().build("/community/main").navigation();
                } else {
                    // A second JSON round trip copies the article into the without-Realm bean,
                    // which is put into the Bundle as a Serializable for the /article/info page.
                    ArticleListBeanWithOutRealm articleListBeanWithOutRealm = JSON.parseObject(JSON.toJSONString(articleCommentFullList.getArticle_info()), ArticleListBeanWithOutRealm.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ArticleListBean", articleListBeanWithOutRealm);
                    ARouter.getInstance().build("/article/info").with(bundle).navigation();
                }


            }
        });
    }

    /**
     * 初始化闹钟信息
     */
    private static void initAlarm() {

        // Uses the default Realm on the calling thread with a synchronous transaction, so the rows
        // are committed before the caller's navigation on the next line runs.
        Realm mRealm = Realm.getDefaultInstance();
        // Seeds only when fewer than three alarm rows exist. With three or more, no transaction
        // begins and nothing is written.
        if (mRealm.where(AlarmRealm.class).findAll().size() < 3) {
            mRealm.beginTransaction();
            RealmList<AlarmRealm> alarmRealms = new RealmList<>();
            // With an empty table, ids 1, 2 and 3 are created at 7:30, 7:45 and 8:30. All three
            // are disabled, with AMPM 0, NoPainWakeTime 1, timer type 1 and an empty user tag.
            if (mRealm.where(AlarmRealm.class).findAll().size() == 0) {
                AlarmRealm alarm1 = new AlarmRealm();
                alarm1.setId(1);
                alarm1.setAlarmHour(7);
                alarm1.setAlarmMinute(30);
                alarm1.setAlarmAMPM(0);
                alarm1.setNoPainWakeTime(1);
                alarm1.setAlarmTimerType(1);
                alarm1.setUserTag("");
                alarm1.setEnable(false);
                AlarmRealm alarm2 = new AlarmRealm();
                alarm2.setId(2);
                alarm2.setAlarmHour(7);
                alarm2.setAlarmMinute(45);
                alarm2.setAlarmAMPM(0);
                alarm2.setNoPainWakeTime(1);
                alarm2.setAlarmTimerType(1);
                alarm2.setUserTag("");
                alarm2.setEnable(false);
                AlarmRealm alarm3 = new AlarmRealm();
                alarm3.setId(3);
                alarm3.setAlarmHour(8);
                alarm3.setAlarmMinute(30);
                alarm3.setAlarmAMPM(0);
                alarm3.setNoPainWakeTime(1);
                alarm3.setAlarmTimerType(1);
                alarm3.setUserTag("");
                alarm3.setEnable(false);
                alarmRealms.add(alarm1);
                alarmRealms.add(alarm2);
                alarmRealms.add(alarm3);
            } else if (mRealm.where(AlarmRealm.class).findAll().size() == 1) {
                AlarmRealm alarm = mRealm.where(AlarmRealm.class).findFirst();
                alarm.setUserTag("");
                AlarmRealm alarm2 = new AlarmRealm();
                alarm2.setId(2);
                alarm2.setAlarmHour(7);
                alarm2.setAlarmMinute(45);
                alarm2.setAlarmAMPM(0);
                alarm2.setNoPainWakeTime(1);
                alarm2.setAlarmTimerType(1);
                alarm2.setUserTag("");
                alarm2.setEnable(false);
                AlarmRealm alarm3 = new AlarmRealm();
                alarm3.setId(3);
                alarm3.setAlarmHour(8);
                alarm3.setAlarmMinute(30);
                alarm3.setAlarmAMPM(0);
                alarm3.setNoPainWakeTime(1);
                alarm3.setAlarmTimerType(1);
                alarm3.setUserTag("");
                alarm3.setEnable(false);
                alarmRealms.add(alarm2);
                alarmRealms.add(alarm3);
            }

            if (!alarmRealms.isEmpty()) {
                // Music comes from the first AlarmMusicRealm whose file exists, in index order.
                AlarmMusicRealm alarmMusicRealm = null;
                if (mRealm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                    RealmResults<AlarmMusicRealm> alarmMusicRealms = mRealm.where(AlarmMusicRealm.class).findAllSorted("index");
                    Iterator<AlarmMusicRealm> iterator = alarmMusicRealms.iterator();
                    // The loop stops at the first existing file. If none exists, it ends holding
                    // the last row, whose isExist is false, so the check below skips it and the
                    // new alarms get no music.
                    while (iterator.hasNext()) {
                        alarmMusicRealm = iterator.next();
                        if (alarmMusicRealm.isExist()) {
                            break;
                        }
                    }
                    // 只使用第一个文件存在的闹钟音乐
                    if (alarmMusicRealm != null && alarmMusicRealm.isExist()) {
                        for (AlarmRealm alarm : alarmRealms) {
                            alarm.setMusicRealm(alarmMusicRealm);
                        }
                    }
                } else {
                    // Only when there are no AlarmMusicRealm rows at all does the first
                    // BrainMusicCollect by indexFloat become the alarms' music. An empty
                    // collection leaves them without any.
                    RealmResults<BrainMusicCollect> brainMusicCollects = mRealm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                    if (brainMusicCollects.size() > 0) {
                        for (AlarmRealm alarm : alarmRealms) {
                            alarm.setMusicCollect(brainMusicCollects.first());
                        }
                    }
                }

                // The new alarms are unmanaged objects. copyToRealmOrUpdate writes them and
                // replaces any stored row with the same primary key.
                mRealm.copyToRealmOrUpdate(alarmRealms);
            }
        }
        // A transaction is open only when the fewer-than-three branch ran. The instance is closed
        // on every path.
        if (mRealm.isInTransaction()) {
            mRealm.commitTransaction();
        }
        mRealm.close();
    }

    /**
     * 加载话题详情
     */
    private static void loadTopic(Context context, final int topic_id) {
        // A topic_id of 0 opens the community list with listType 2 and makes no request.
        if (topic_id == 0) {
            ARouter.getInstance().build("/community/main").withInt("listType", 2).navigation();
            return;
        }
        // When offline, the user sees the disconnect toast and nothing opens.
        if (!NetUtils.isConnected(context)) {
            Utils.showToast(context, R.string.str_tips_disconnect);
            return;
        }
        String releaseServerUrl = FenroRenConfig.getReleaseServer(context);
        String url = releaseServerUrl + "forum/topic/article/hot";
        Map<String, String> params = new HashMap<>();
        Map<String, String> commonInfo = new HashMap<>();
        try {
            commonInfo.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        commonInfo.put("ver", "1");
        params.put("topic_id", String.valueOf(topic_id));
        HttpUtils.getByMap(context, url, params, commonInfo, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // The data is bound to CommunityModel through a JSON round trip, the same way
                // loadArticle does it.
                CommunityModel communityModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CommunityModel.class);
                if (!MyActivityManager.getInstance().isMainActivityCurrent()) {
                    ARouter.getInstance().build("/activity/MainActivity").navigation();
                }
                // A null model falls back to the listType 2 community list. A model without
                // topic_info only shows a failure toast, which leaves the user on MainActivity if
                // it was just opened.
                if (communityModel == null) {
                    ARouter.getInstance().build("/community/main").withInt("listType", 2).navigation();
                    return;
                }
                if (communityModel.getTopic_info() != null) {
                    Bundle bundle = new Bundle();
                    // The topic info is passed as a Serializable under "topic.info" for
                    // TopicInfoActivity.
                    bundle.putSerializable("topic.info", communityModel.getTopic_info());
                    ARouter.getInstance().build("/activity/TopicInfoActivity").with(bundle).navigation();
                } else {
                    Utils.showToast(context, R.string.str_get_topic_fail);
                }


            }
        });
    }

    /**
     * 加载精选文章详情
     */
    private static void loadChoice(Context context, final int choice_id) {
        // A choice_id of 0 opens the community list with listType 3 and makes no request.
        if (choice_id == 0) {
            ARouter.getInstance().build("/community/main").withInt("listType", 3).navigation();
            return;
        }
        if (!NetUtils.isConnected(context)) {
            Utils.showToast(context, R.string.str_tips_disconnect);
            return;
        }
        String releaseServerUrl = FenroRenConfig.getReleaseServer(context);
        String url = releaseServerUrl + "forum/editor/choice/article";
        Map<String, String> params = new HashMap<>();
        Map<String, String> commonInfo = new HashMap<>();
        try {
            commonInfo.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks for the first page with a page size of 1 for this choice_id; p and c are the same
        // paging keys that loadArticle uses.
        params.put("article_choice_id", String.valueOf(choice_id));
        params.put("p", String.valueOf(0));
        params.put("c", "1");
        commonInfo.put("ver", "1");
        HttpUtils.getByMap(context, url, params, commonInfo, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                ChoicenessInfo choicenessInfo = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ChoicenessInfo.class);
                if (!MyActivityManager.getInstance().isMainActivityCurrent()) {
                    ARouter.getInstance().build("/activity/MainActivity").navigation();
                }
                // Both a null result and a missing choice_info fall back to the listType 3
                // community list. Otherwise the choice info goes in the Bundle under
                // "article.choiceness.model".
                if (choicenessInfo != null && choicenessInfo.getChoice_info() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("article.choiceness.model", choicenessInfo.getChoice_info());
                    ARouter.getInstance().build("/activity/ChoicenessInfoActivity").with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/community/main").withInt("listType", 3).navigation();
                }
            }
        });
    }


    /**
     * 加载从网页分享的音乐
     */
    private static void loadMusicDetailCode(Context context, String musicDetailCode) {
        // Unlike the other loaders, this one has no zero or offline check, so the query is sent
        // for any code, including "0".
        String releaseServerUrl = FenroRenConfig.getReleaseServer(context);
        String url = releaseServerUrl + "music/share/query";
        Map<String, String> params = new HashMap<>();
        Map<String, String> commonInfo = new HashMap<>();
        params.put("code", musicDetailCode);
        commonInfo.put("ver", "1");
        HttpUtils.getByMap(context, url, params, commonInfo, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Status other than 1 ends without a message.
                if (1 != jsonResult.getStatus()) {
                    return;
                }
                WebShareMusicData webShareMusicData = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), WebShareMusicData.class);
                // share_music_list is itself a JSON array string, so it is parsed a second time
                // into MusicList items. A null result or empty list ends here.
                if (webShareMusicData != null && !TextUtils.isEmpty(webShareMusicData.getShare_music_list())) {
                    List<WebShareMusicData.MusicList> musicLists = JSON.parseArray(webShareMusicData.getShare_music_list(), WebShareMusicData.MusicList.class);
                    // Builds one OR-ed query over the shared ids. For ids 7, 9 and 12 it becomes
                    // id == 7 OR id == 9 OR id == 12. or() is skipped after the last id so the
                    // query does not end with a dangling OR.
                    RealmQuery<MusicPlusBrainListModel> baseRealmQuery = Realm.getDefaultInstance().where(MusicPlusBrainListModel.class);
                    for (int i = 0; i < musicLists.size(); i++) {
                        baseRealmQuery.equalTo("id", musicLists.get(i).getId());
                        if (i != musicLists.size() - 1) {
                            baseRealmQuery.or();
                        }
                    }
                    // Playback proceeds only when exactly three local rows match. If, say, only
                    // two of the shared ids exist locally, the method ends silently.
                    if (baseRealmQuery.findAll().size() == 3) {
                        RealmList<MusicPlusBrainListModel> tempRealmList = new RealmList<>();
                        tempRealmList.addAll(baseRealmQuery.findAll());
                        List<DownLoadModel> needDownLoadModel = new ArrayList<>();
                        for (MusicPlusBrainListModel tempMusicPlusBrainListModel : tempRealmList) {
                            if (!tempMusicPlusBrainListModel.isFileExist()) {
                                needDownLoadModel.add(new DownLoadModel(tempMusicPlusBrainListModel.getTrueMusicUrl(), tempMusicPlusBrainListModel.getRealPath(), tempMusicPlusBrainListModel.getTrueEtag()));
                            }
                        }
                        // Hands over both the share list, for volumes, and the matched rows, for
                        // the tracks themselves.
                        playWebShareMusic(context, musicLists, tempRealmList);
                    }
                }

            }
        });
    }

    /**
     * 播放web分享的音乐
     */
    private static void playWebShareMusic(Context context, List<WebShareMusicData.MusicList> musicList, RealmList<MusicPlusBrainListModel> musicPlusBrainListModels) {
        // The three slots follow the order of the Realm result, not the share list, so volumes are
        // matched by id. Example: a share list of id 9 at 0.8, id 7 at 0.3 and id 12 at 0.6, with
        // rows ordered 7, 9, 12, gives volumes 0.3, 0.8 and 0.6.
        MusicPlusBrainListModel one = musicPlusBrainListModels.get(0);
        MusicPlusBrainListModel two = musicPlusBrainListModels.get(1);
        MusicPlusBrainListModel three = musicPlusBrainListModels.get(2);
        // Any row with no matching entry in the share list keeps the default volume of 0.5.
        float oneVolume = 0.5f, twoVolume = 0.5f, threeVolume = 0.5f;
        for (WebShareMusicData.MusicList tempMusic : musicList) {
            if (one.getId() == tempMusic.getId()) {
                oneVolume = tempMusic.getMusic_volume();
            }
            if (two.getId() == tempMusic.getId()) {
                twoVolume = tempMusic.getMusic_volume();
            }
            if (three.getId() == tempMusic.getId()) {
                threeVolume = tempMusic.getMusic_volume();
            }
        }
        // The three rows start playing with their matched volumes. The three boolean flags are
        // passed as true, unchanged.
        BrainMusicController.playMusicBeanSet(one, two, three, oneVolume, twoVolume, threeVolume, true, true, true);
        // Opens the player with the fade-in transition; context is passed so the animation can
        // apply when it is an Activity.
        ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
    }
}

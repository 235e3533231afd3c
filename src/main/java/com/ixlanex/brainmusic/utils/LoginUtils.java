/*
 * Starts a sign-in from either an Activity or a Fragment, preferring a one-key phone login dialog
 * and falling back to NewLoginActivity. doLogin first checks the stored lastLoginWay and then
 * prefetches the phone number. On code 1022 it builds a dialog theme with getXCDialogUiConfig,
 * registers that theme with OneKeyLoginManager, and then calls openLoginActivity to show it. A
 * token from the dialog goes to sYLogin, which posts it to the server; a good reply reaches
 * saveMemberData, which stores the member, sets push tags and alias, starts sync services and
 * reports through OnLoginListener. Most steps come as an Activity overload and a Fragment overload
 * with nearly the same logic.
 */
package com.ixlanex.brainmusic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.FenroRenPushUtils;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.mine.SyTokenModel;
import com.ixlanex.brainmusic.service.LoginSyncIntentService;
import com.ixlanex.brainmusic.service.ToolsService;
import com.ixlanex.brainmusic.ui.activity.NewLoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method is static and the class declares no fields. The state it touches lives in the
 * OneKeyLoginManager singleton and in the application's SharedPreferences held by
 * BaseApplicationLike.
 */
public class LoginUtils {

    /**
     * Activity entry point without a callback name. It delegates with a null cbName, so the
     * ARouter routes put a null cbName extra.
     */
    public static void doLogin(Activity context, OnLoginListener loginListener,Integer requestCode){
        doLogin(context,loginListener,requestCode,null);
    }

    /**
     * requestCode decides how each route opens NewLoginActivity. Null means a plain start; a value
     * means a for-result start whose result comes back to this Activity. cbName travels only on
     * the two ARouter routes here. The Intent fallbacks in openLoginActivity, sYLogin and the
     * dialog's custom button do not carry it.
     */
    public static void doLogin(Activity context, OnLoginListener loginListener, Integer requestCode, String cbName){
        // 9 is both the default and the value saveMemberData saves under this key after a one-key
        // login. Any other stored value sends the user straight to NewLoginActivity, with no
        // prefetch and no loading-dialog callbacks.
        int lastLoginWay = BaseApplicationLike.getInstance().sp.getInt("lastLoginWay", 9);
        if(lastLoginWay != 9){
            if(requestCode!=null){
                ARouter.getInstance().build("/activity/NewLoginActivity").withString("cbName",cbName).withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim).navigation(context,requestCode);
            }else {
                ARouter.getInstance().build("/activity/NewLoginActivity").withString("cbName",cbName).withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim).navigation(context);
            }
            return;
        }
        // The loading dialog shown here is dismissed either on the fallback branch below or in
        // openLoginActivity's first callback, whatever code that callback gets.
        if(loginListener!=null) {
            loginListener.needShowLoadingDialog();
        }
        // getPhoneInfo reports through this callback, so doLogin returns before any screen is
        // chosen. Everything after the prefetch runs inside the lambda.
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
            // Only code 1022 goes on to the one-key dialog; every other code takes the
            // NewLoginActivity fallback below.
            boolean socketPhone = code != 1022;
            if (socketPhone){
                //预取号失败，跳过一键登录，用传统登录
                if(requestCode!=null){
                    ARouter.getInstance().build("/activity/NewLoginActivity").withString("cbName",cbName).withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim).navigation(context,requestCode);
                }else {
                    ARouter.getInstance().build("/activity/NewLoginActivity").withString("cbName",cbName).withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim).navigation(context);
                }
                if(loginListener!=null) {
                    loginListener.needDismissLoadingDialog();
                }
                return;
            }
            // The theme is registered before openLoginActivity calls openLoginAuth, so the page
            // opens with it. The same uiConfig object is also passed on so the result callback can
            // hide its loading view.
            ShanYanUIConfig uiConfig = getXCDialogUiConfig(context,requestCode);
            OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig,null);
            openLoginActivity(context,uiConfig,loginListener,requestCode);
        });
    }

    /**
     * Fragment twin of doLogin, with no cbName. fragment.getContext() is cast to Activity, so the
     * fragment must be attached to an Activity both when this runs and when the prefetch callback
     * fires.
     */
    public static void doLogin(Fragment fragment, OnLoginListener loginListener,Integer requestCode){
        int lastLoginWay = BaseApplicationLike.getInstance().sp.getInt("lastLoginWay", 9);
        if(lastLoginWay != 9){
            if(requestCode!=null){
                ARouter.getInstance().build("/activity/NewLoginActivity").withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim).navigation((Activity) fragment.getContext(),requestCode);
            }else {
                // This branch passes the Context uncast; only the for-result branch needs the
                // Activity cast.
                ARouter.getInstance().build("/activity/NewLoginActivity").withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim).navigation(fragment.getContext());
            }
            return;
        }
        if(loginListener!=null) {
            loginListener.needShowLoadingDialog();
        }
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
            Log.e("TAG", "initView code: " + code + "/result:" + result);
            boolean socketPhone = code != 1022;
            if (socketPhone){
                //预取号失败，跳过一键登录，用传统登录
                if(requestCode!=null){
                    ARouter.getInstance().build("/activity/NewLoginActivity").withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim).navigation((Activity) fragment.getContext(),requestCode);
                }else {
                    ARouter.getInstance().build("/activity/NewLoginActivity").withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim).navigation((Activity) fragment.getContext());
                }
                if(loginListener!=null) {
                    loginListener.needDismissLoadingDialog();
                }
                return;
            }
            // The Fragment flavour of the theme starts its fallbacks from the fragment, so
            // for-result starts return to the fragment rather than its Activity.
            ShanYanUIConfig uiConfig = getXCDialogUiConfig(fragment,requestCode);
            OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig,null);
            openLoginActivity(fragment,uiConfig,loginListener,requestCode);
        });
    }

    /**
     * Builds the one-key dialog theme for an Activity. It contains a hidden loading view, a
     * consent toast whose text depends on the operator, a custom title, a button for other login
     * methods, and colours and drawables picked by the stored dark-mode flag.
     */
    private static ShanYanUIConfig getXCDialogUiConfig(Activity activity, Integer requestCode) {
        // AppDarkMode defaults to false, so with no stored value the light colours and drawables
        // are used.
        boolean isDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        // 自定义点击授权与认证弹出的loading框
        View loadingView = View.inflate(activity, R.layout.dialog_sy_loading, null);
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(loadingLayoutParams);
        // The view starts GONE and is handed to the builder through setLoadingView.
        // openLoginActivity sets it GONE again whenever a login result arrives.
        loadingView.setVisibility(View.GONE);

        //自定义协议未勾选时的Toast
        View toastRoot = View.inflate(activity, R.layout.mytoast, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.tv);

        // The switch matches only the three operator codes. Any other value matches no case and
        // leaves tv with whatever text the mytoast layout gives it.
        String operatorType = OneKeyLoginManager.getInstance().getOperatorType(activity);

        switch (operatorType){
            case "CMCC":
                tv.setText("请勾选同意小睡眠  《服务协议》  《隐\n私政策》 和 《中国移动认证服务协议》");
                break;
            case "CTCC":
                tv.setText("请勾选同意小睡眠  《服务协议》  《隐\n私政策》 和 《中国电信认证服务协议》");
                break;
            case "CUCC":
                tv.setText("请勾选同意小睡眠  《服务协议》  《隐\n私政策》 和 《中国联通认证服务协议》");
                break;
        }
        Toast toast = new Toast(activity);
        toast.setView(toastRoot);
        // The offset from the bottom is 130 dp in pixels plus half the navigation bar height,
        // halved with integer division. For example, at density 3 with a 96 px bar it is 390 + 48
        // = 438 px.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(activity, 130) + Utils.getNavigationBarHeight(activity) / 2);

        //自定义其他登录方式按钮
        TextView customXcButton = new TextView(activity);
        customXcButton.setText("其他方式登录");
        customXcButton.setTextColor(Color.parseColor(isDarkMode ? "#88ffffff" : "#99161731"));
        customXcButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams xcLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button is a custom view, so its place comes only from these RelativeLayout params: a
        // 189 dp top margin, centred horizontally.
        xcLayoutParams1.setMargins(0, DensityUtils.dp2px(activity, 189), 0, 0);
        xcLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customXcButton.setLayoutParams(xcLayoutParams1);

        //自定义标题
        TextView customXcTitle = new TextView(activity);
        customXcTitle.setText("登录");
        customXcTitle.setTextColor(Color.parseColor(isDarkMode ? "#e6ffffff" : "#161731"));
        customXcTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        customXcTitle.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams xcLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title sits 24 dp from the top, centred. The builder below adds it with a null click
        // handler, so it is display only.
        xcLayoutParams2.setMargins(0, DensityUtils.dp2px(activity, 24), 0, 0);
        xcLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customXcTitle.setLayoutParams(xcLayoutParams2);

        // Each drawable with a dark variant is chosen by isDarkMode. The login button and
        // checked-box drawables are the same in both modes.
        Drawable bg = activity.getResources().getDrawable(
                isDarkMode ?R.drawable.shanyan_demo_auth_dialog_bg_dark:R.drawable.shanyan_demo_auth_dialog_bg);
        Drawable closeAuth = activity.getResources().getDrawable(
                isDarkMode ? R.drawable.ic_close_drak :R.drawable.ic_close);
        Drawable login = activity.getResources().getDrawable(
                R.drawable.shanyan_demo_auth_bt);
        Drawable uncheck = activity.getResources().getDrawable(
                isDarkMode ? R.drawable.ic_uncheck_dark:R.drawable.ic_uncheck);
        Drawable checked = activity.getResources().getDrawable(
                R.drawable.ic_check_active);
        // Without a navigation bar the dialog height is 336. With one, the bar height is converted
        // from px to dp and added: a 96 px bar at density 3 adds 32, giving 368. The login button
        // width is the ScreenUtils screen width minus 72, so 360 gives 288. setPrivacyState(false)
        // starts the consent box unchecked.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(true,ScreenUtils.getScreenWidth(activity,true) , Utils.checkHasNavigationBar(activity)?(DensityUtils.px2dip(activity,Utils.getNavigationBarHeight(activity))+336)  : 336, 0, 0, true)
                .setAuthBGImgPath(bg)
                .setDialogDimAmount(0.6f)  //仅为Dialog模式下的背景透明度,范围为0-1,1为完全不透明,0位全透明
                .setActivityTranslateAnim("anim_dialog_enter_bottom","anim_dialog_exit_bottom")
                .setNavText("")
                .setNavReturnImgPath(closeAuth)
                .setNavReturnBtnWidth(30)
                .setNavReturnBtnHeight(30)
                .setNavReturnBtnOffsetX(8)
                .setNavReturnBtnOffsetY(14)
                .setLogoHidden(true)
                .setNumberColor(isDarkMode ? 0xccffffff : Color.parseColor("#161731"))
                .setNumFieldOffsetY(32)
                .setNumberSize(26)
                .setNumberBold(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor(isDarkMode ? "#e6ffffff" : "#ffffff"))
                .setLogBtnImgPath(login)
                .setLogBtnOffsetY(126)
                .setLogBtnTextSize(16)
                .setLogBtnWidth(ScreenUtils.getScreenWidth(activity,true)-72)
                .setLogBtnHeight(48)
                .setLogBtnTextBold(true)
                .setAppPrivacyOne("服务协议","https://www.app.example/privacy/service")
                .setAppPrivacyTwo("隐私政策","https://www.app.example/help/doc#/privacy")
                .setAppPrivacyColor(Color.parseColor(isDarkMode ? "#80ffffff": "#80161731"),Color.parseColor(isDarkMode ? "#e6ffffff" : "#161731"))
                .setPrivacyOffsetY(242)
                .setPrivacyCustomToast(toast)
                .setCheckBoxHidden(false)
                .setCheckBoxMargin(10,0,0,10)
                .setcheckBoxOffsetXY(2,0)
                .setCheckBoxWH(13,13)
                .setUncheckedImgPath(uncheck)
                .setCheckedImgPath(checked)
                .setPrivacyState(false)
                .setPrivacySmhHidden(false)
                .setPrivacyTextSize(10)
                .setPrivacyText("同意小睡眠"," ","和","","")
                .setSloganTextColor(isDarkMode ? 0x4dffffff :Color.parseColor("#66161731"))
                .setSloganOffsetY(72)
                .setSloganTextSize(12)
                .setShanYanSloganHidden(true)
                .setLoadingView(loadingView)
                //自定义其他登录方式按钮和标题
                .addCustomView(customXcButton, false, false, new ShanYanCustomInterface() {
                    // The button opens NewLoginActivity directly with an Intent, so no ARouter
                    // transition or cbName applies. The auth page is then finished and the
                    // manager's listeners cleared, so neither openLoginAuth callback handles this
                    // exit.
                    @Override
                    public void onClick(Context context, View view) {
                        if(requestCode!=null){
                            activity.startActivityForResult(new Intent(context, NewLoginActivity.class),requestCode);
                        }else {
                            activity.startActivity(new Intent(context, NewLoginActivity.class));
                        }
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }
                })
                .addCustomView(customXcTitle, false, true, null)
                .build();

        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int cmd, int type, String message) {
            }
        });
        return uiConfig;
    }

    /**
     * Fragment twin of the theme builder. Every Context comes from fragment.getContext() and is
     * cast to Activity where the utilities need one, so the fragment must be attached.
     */
    private static ShanYanUIConfig getXCDialogUiConfig(Fragment fragment, Integer requestCode) {
        boolean isDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        // 抖动动画参数
        TranslateAnimation translateAnimation = new TranslateAnimation(-8, 8, 0, 0);
        translateAnimation.setDuration(240);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        // 自定义点击授权与认证弹出的loading框
        View loadingView = View.inflate(fragment.getContext(), R.layout.dialog_sy_loading, null);
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(loadingLayoutParams);
        loadingView.setVisibility(View.GONE);

        //自定义协议未勾选时的Toast
        View toastRoot = View.inflate(fragment.getContext(), R.layout.mytoast, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.tv);

        String operatorType = OneKeyLoginManager.getInstance().getOperatorType(fragment.getContext());

        switch (operatorType){
            case "CMCC":
                tv.setText("请勾选同意小睡眠  《服务协议》  《隐\n私政策》 和 《中国移动认证服务协议》");
                break;
            case "CTCC":
                tv.setText("请勾选同意小睡眠  《服务协议》  《隐\n私政策》 和 《中国电信认证服务协议》");
                break;
            case "CUCC":
                tv.setText("请勾选同意小睡眠  《服务协议》  《隐\n私政策》 和 《中国联通认证服务协议》");
                break;
        }
        Toast toast = new Toast(fragment.getContext());
        toast.setView(toastRoot);
        // Same offset rule as the Activity version: 130 dp plus half the navigation bar height in
        // pixels.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(fragment.getContext(), 130) + Utils.getNavigationBarHeight((Activity) fragment.getContext()) / 2);

        //自定义其他登录方式按钮
        TextView customXcButton = new TextView(fragment.getContext());
        customXcButton.setText("其他方式登录");
        customXcButton.setTextColor(Color.parseColor(isDarkMode ? "#88ffffff" : "#99161731"));
        customXcButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams xcLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        xcLayoutParams1.setMargins(0, DensityUtils.dp2px(fragment.getContext(), 189), 0, 0);
        xcLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customXcButton.setLayoutParams(xcLayoutParams1);

        //自定义标题
        TextView customXcTitle = new TextView(fragment.getContext());
        customXcTitle.setText("登录");
        customXcTitle.setTextColor(Color.parseColor(isDarkMode ? "#e6ffffff" : "#161731"));
        customXcTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        customXcTitle.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams xcLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        xcLayoutParams2.setMargins(0, DensityUtils.dp2px(fragment.getContext(), 24), 0, 0);
        xcLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customXcTitle.setLayoutParams(xcLayoutParams2);

        Drawable bg = fragment.getResources().getDrawable(
                isDarkMode ?R.drawable.shanyan_demo_auth_dialog_bg_dark:R.drawable.shanyan_demo_auth_dialog_bg);
        Drawable closeAuth = fragment.getResources().getDrawable(
                isDarkMode ? R.drawable.ic_close_drak :R.drawable.ic_close);
        Drawable login = fragment.getResources().getDrawable(
                R.drawable.shanyan_demo_auth_bt);
        Drawable uncheck = fragment.getResources().getDrawable(
                isDarkMode ? R.drawable.ic_uncheck_dark:R.drawable.ic_uncheck);
        Drawable checked = fragment.getResources().getDrawable(
                R.drawable.ic_check_active);
        // Same sizes and offsets as the Activity theme. Only the source of the Context and
        // Resources differs.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setDialogTheme(true,ScreenUtils.getScreenWidth(fragment.getContext(),true) , Utils.checkHasNavigationBar((Activity) fragment.getContext())?(DensityUtils.px2dip(fragment.getContext(),Utils.getNavigationBarHeight((Activity) fragment.getContext()))+336)  : 336, 0, 0, true)
                .setAuthBGImgPath(bg)
                .setDialogDimAmount(0.6f)  //仅为Dialog模式下的背景透明度,范围为0-1,1为完全不透明,0位全透明
                .setActivityTranslateAnim("anim_dialog_enter_bottom","anim_dialog_exit_bottom")
                .setNavText("")
                .setNavReturnImgPath(closeAuth)
                .setNavReturnBtnWidth(30)
                .setNavReturnBtnHeight(30)
                .setNavReturnBtnOffsetX(8)
                .setNavReturnBtnOffsetY(14)
                .setLogoHidden(true)
                .setNumberColor(isDarkMode ? 0xccffffff : Color.parseColor("#161731"))
                .setNumFieldOffsetY(32)
                .setNumberSize(26)
                .setNumberBold(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor(isDarkMode ? "#e6ffffff" : "#ffffff"))
                .setLogBtnImgPath(login)
                .setLogBtnOffsetY(126)
                .setLogBtnTextSize(16)
                .setLogBtnWidth(ScreenUtils.getScreenWidth(fragment.getContext(),true)-72)
                .setLogBtnHeight(48)
                .setLogBtnTextBold(true)
                .setAppPrivacyOne("服务协议","https://www.app.example/privacy/service")
                .setAppPrivacyTwo("隐私政策","https://www.app.example/help/doc#/privacy")
                .setAppPrivacyColor(Color.parseColor(isDarkMode ? "#80ffffff": "#80161731"),Color.parseColor(isDarkMode ? "#e6ffffff" : "#161731"))
                .setPrivacyOffsetY(242)
                .setPrivacyCustomToast(toast)
                .setCheckBoxHidden(false)
                .setCheckBoxMargin(10,0,0,10)
                .setcheckBoxOffsetXY(2,0)
                .setCheckBoxWH(13,13)
                .setUncheckedImgPath(uncheck)
                .setCheckedImgPath(checked)
                .setPrivacyState(false)
                .setPrivacySmhHidden(false)
                .setPrivacyTextSize(10)
                .setPrivacyText("同意小睡眠"," ","和","","")
                .setSloganTextColor(isDarkMode ? 0x4dffffff :Color.parseColor("#66161731"))
                .setSloganOffsetY(72)
                .setSloganTextSize(12)
                .setShanYanSloganHidden(true)
                .setLoadingView(loadingView)
                //自定义其他登录方式按钮和标题
                .addCustomView(customXcButton, false, false, new ShanYanCustomInterface() {
                    // Started from the fragment, so with a requestCode the result goes to the
                    // fragment's onActivityResult.
                    @Override
                    public void onClick(Context context, View view) {
                        if(requestCode!=null){
                            fragment.startActivityForResult(new Intent(fragment.getContext(),NewLoginActivity.class),requestCode);
                        }else {
                            fragment.startActivity(new Intent(fragment.getContext(),NewLoginActivity.class));
                        }
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }
                })
                .addCustomView(customXcTitle, false, true, null)
                .build();

        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int cmd, int type, String message) {
            }
        });
        return uiConfig;
    }

    /**
     * Opens the one-key page with two callbacks. In the first, code 1000 stores CAN_SHAN_YAN as
     * true; any other code stores false and falls back to NewLoginActivity. The second callback
     * gets the login outcome, with the token JSON on code 1000.
     */
    private static  void openLoginActivity(Activity context, ShanYanUIConfig uiConfig, OnLoginListener loginListener, Integer requestCode){
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
            // This dismisses the loading dialog that doLogin showed, whatever code arrives.
            if(loginListener!=null) {
                loginListener.needDismissLoadingDialog();
            }
            // CAN_SHAN_YAN is written on every open attempt, so it always holds the outcome of the
            // latest one.
            if (code == 1000){
                BaseApplicationLike.getInstance().saveSharePreference("CAN_SHAN_YAN",true);
            }else {
                BaseApplicationLike.getInstance().saveSharePreference("CAN_SHAN_YAN",false);
                if(requestCode!=null){
                    context.startActivityForResult(new Intent(context,NewLoginActivity.class),requestCode);
                }else {
                    context.startActivity(new Intent(context,NewLoginActivity.class));
                }
            }
        }, (code, result) -> {
            // The second callback is logged here with every code and result; the Fragment twin
            // logs the first callback instead.
            Log.e("TAG", "openLoginActivity code2: " + code + "/result:" + result);
            // The custom loading view is hidden before the code is examined, so it is never left
            // visible after any result.
            uiConfig.getLoadingView().setVisibility(View.GONE);
            // default is written before case 1011, but Java matches labels by value, so 1011 still
            // reaches its own case. Every code other than 1000 and 1011 shows the failure toast
            // and does not finish the auth page here.
            switch (code){
                case 1000:
                    // result is parsed as JSON into SyTokenModel, and only its token is used.
                    // sYLogin only starts an asynchronous request, so the page is finished and the
                    // listeners cleared before the server replies.
                    SyTokenModel syTokenModel = JSON.parseObject(result, SyTokenModel.class);
                    sYLogin(context, syTokenModel.getToken(),loginListener,requestCode);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                    break;
                default:
                    View inflate = View.inflate(context, R.layout.failtoast, null);
                    Toast toast = new Toast(context);
                    toast.setView(inflate);
                    // The failure toast sits 113 dp plus half the navigation bar height above the
                    // bottom. At density 2 with a 48 px bar that is 226 + 24 = 250 px.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(context, 113) + Utils.getNavigationBarHeight(context) / 2);
                    toast.show();
                    break;
                case 1011:
                    // Code 1011 shows no toast. It only reports loginFail, so with a null listener
                    // nothing visible happens.
                    if(loginListener!=null) {
                        loginListener.loginFail();
                    }
                    break;
            }
        });
    }

    /**
     * Fragment twin of openLoginActivity. It logs the first callback rather than the second and
     * starts its fallbacks from the fragment.
     */
    private static  void openLoginActivity(Fragment fragment, ShanYanUIConfig uiConfig, OnLoginListener loginListener, Integer requestCode){
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> {
            Log.e("TAG", "openLoginActivity code1: " + code + "/result:" + result);
            if(loginListener!=null) {
                loginListener.needDismissLoadingDialog();
            }
            if (code == 1000){
                BaseApplicationLike.getInstance().saveSharePreference("CAN_SHAN_YAN",true);
            }else {
                BaseApplicationLike.getInstance().saveSharePreference("CAN_SHAN_YAN",false);
                if(requestCode!=null){
                    fragment.startActivityForResult(new Intent(fragment.getContext(),NewLoginActivity.class),requestCode);
                }else {
                    fragment.startActivity(new Intent(fragment.getContext(),NewLoginActivity.class));
                }
            }
        }, (code, result) -> {
            // As in the Activity version, the loading view is hidden before any code is handled.
            uiConfig.getLoadingView().setVisibility(View.GONE);
            switch (code){
                case 1000:
                    SyTokenModel syTokenModel = JSON.parseObject(result, SyTokenModel.class);
                    sYLogin(fragment, syTokenModel.getToken(),loginListener,requestCode);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                    break;
                default:
                    View inflate = View.inflate(fragment.getContext(), R.layout.failtoast, null);
                    Toast toast = new Toast(fragment.getContext());
                    toast.setView(inflate);
                    // The fragment's Context is cast to Activity for the navigation bar height, so
                    // this needs the fragment still attached when the result arrives.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(fragment.getContext(), 113) + Utils.getNavigationBarHeight((Activity) fragment.getContext()) / 2);
                    toast.show();
                    break;
                case 1011:
                    if(loginListener!=null) {
                        loginListener.loginFail();
                    }
                    break;
            }
        });
    }

    /**
     * Exchanges the one-key token for an account by posting token_shanyan, with ver=1, to
     * "user/login" on the release server from FenroRenConfig.
     */
    private static void sYLogin(Activity context, String token, OnLoginListener onLoginListener,Integer requestCode) {
        // content is the form body sent with the signature, and the same map is later passed to
        // saveMemberData. params carries only the extra ver field.
        Map<String, String> content = new HashMap<>();
        content.put("token_shanyan", token);
        String url = FenroRenConfig.getReleaseServer(context) + "user/login";
        Map<String, String> params = new HashMap<>();
        params.put("ver", "1");
        // Both onError and onNext dismiss the loading dialog, and saveMemberData may dismiss it
        // again on success, so listeners should tolerate repeated dismiss calls.
        HttpUtils.postFormDataAndSig(context, url, content, params, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(onLoginListener!=null) {
                    onLoginListener.needDismissLoadingDialog();
                }
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                if(onLoginListener!=null) {
                    onLoginListener.needDismissLoadingDialog();
                }
                // Any status other than 1 ends here with a toast and NewLoginActivity opened with
                // SHOW_TOP_TIP set. No loginFail callback is made on this path.
                if (result.getStatus() != 1) {
                    Utils.showToast(context, "一键登录失败，请使用常规登录");
                    if(requestCode!=null){
                        context.startActivityForResult(new Intent(context,NewLoginActivity.class).putExtra("SHOW_TOP_TIP",true),requestCode);
                    }else {
                        context.startActivity(new Intent(context,NewLoginActivity.class).putExtra("SHOW_TOP_TIP",true));
                    }
                    return;
                }

                // getData() is untyped, so it is written back to a JSON string and read as Member
                // to map its fields onto that class.
                Member member = JSON.parseObject(JSON.toJSONString(result.getData()), Member.class);
                saveMemberData(context, content, member,onLoginListener);
            }
        });
    }

    /**
     * Fragment twin of sYLogin. Its onError and onNext make no loading-dialog calls; the first
     * openLoginAuth callback has already dismissed that dialog.
     */
    private static void sYLogin(Fragment fragment, String token, OnLoginListener onLoginListener,Integer requestCode) {
        Map<String, String> content = new HashMap<>();
        content.put("token_shanyan", token);
        String url = FenroRenConfig.getReleaseServer(fragment) + "user/login";
        Map<String, String> params = new HashMap<>();
        params.put("ver", "1");
        HttpUtils.postFormDataAndSig(fragment.getContext(), url, content, params, new JsonResultSubscriber(fragment) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                // As in the Activity version, a status other than 1 opens NewLoginActivity with
                // SHOW_TOP_TIP, here from the fragment.
                if (result.getStatus() != 1) {
                    Utils.showToast(fragment.getContext(), "一键登录失败，请使用常规登录");
                    if(requestCode!=null){
                        fragment.startActivityForResult(new Intent(fragment.getContext(),NewLoginActivity.class).putExtra("SHOW_TOP_TIP",true),requestCode);
                    }else {
                        fragment.startActivity(new Intent(fragment.getContext(),NewLoginActivity.class).putExtra("SHOW_TOP_TIP",true));
                    }
                    return;
                }

                Member member = JSON.parseObject(JSON.toJSONString(result.getData()), Member.class);
                saveMemberData(fragment.getContext(), content, member,onLoginListener);
            }
        });
    }

    /**
     * Applies a logged-in member. It resets push state, sets the push alias and tags, stores the
     * member and the login way, and starts two services. It reports success only after the brain
     * list has loaded.
     */
    public static void saveMemberData(Context context, Map<String, String> content, Member member,
                                      OnLoginListener onLoginListener) {
        // These three push calls run before the member check, so they happen even when member is
        // null or its token is empty. In that case no toast, storage, service start or listener
        // callback follows.
        FenroRenPushUtils.resetPushStr();
        FenroRenPushUtils.addUnsubscribePushTag(context, "p_9_m_1");
        FenroRenPushUtils.addSubscribePushTag(context,"all");
        if (member != null) {
            if(!TextUtils.isEmpty(member.getToken())) {
                Utils.showToast(context, R.string.str_login_success);
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);

                String token = member.getToken();
                // With push channel 1, only the first 10 characters of the token go into the
                // alias, so the token must be at least 10 long there. Example: id 42 and token
                // abcdefghijkl in a release build give 42_abcdefghij; a non-release build puts
                // test in front.
                if (FenroRenPushUtils.getPushChannel() == 1) {
                    token = token.substring(0, 10);
                }
                FenroRenPushUtils.setAlias(context, (FenroRenConfig.isRelease(context) ? "" : "test") + member.getId() + "_" + token, "XC");
                // Each of the four push_config flags subscribes its tag when it equals 1 and
                // unsubscribes it for any other value. getPush_config() must not return null here.
                if (member.getPush_config().getConfig_praise_collect() == 1) {
                    FenroRenPushUtils.addSubscribePushTag(context, "config_praise_collect");
                } else {
                    FenroRenPushUtils.addUnsubscribePushTag(context, "config_praise_collect");
                }
                if (member.getPush_config().getConfig_comment_reply() == 1) {
                    FenroRenPushUtils.addSubscribePushTag(context, "config_comment_reply");
                } else {
                    FenroRenPushUtils.addUnsubscribePushTag(context, "config_comment_reply");
                }
                if (member.getPush_config().getConfig_music_update() == 1) {
                    FenroRenPushUtils.addSubscribePushTag(context, "config_music_update");
                    // The music-update and article-recommend flags are also written to
                    // SharedPreferences as booleans; the praise and comment flags are not.
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update",true).apply();
                } else {
                    FenroRenPushUtils.addUnsubscribePushTag(context, "config_music_update");
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update",false).apply();
                }
                if (member.getPush_config().getConfig_article_recommend() == 1) {
                    FenroRenPushUtils.addSubscribePushTag(context, "config_article_recommend");
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend",true).apply();
                } else {
                    FenroRenPushUtils.addUnsubscribePushTag(context, "config_article_recommend");
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend",false).apply();
                }
                // These two calls come after every add call in this method, including the ones
                // made before the member check.
                FenroRenPushUtils.subscribeAllPushTag(context);
                FenroRenPushUtils.unSubscribeAllPushTag(context);
                // Storing 9 makes the next doLogin try the one-key flow again instead of going
                // straight to NewLoginActivity.
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 9);
                // LoginSyncIntentService receives code 100 for this login. ToolsService is started
                // with its timer action right after the loading dialog is dismissed.
                context.startService(new Intent(context, LoginSyncIntentService.class).putExtra("code", 100));
                if(onLoginListener!=null) {
                    onLoginListener.needDismissLoadingDialog();
                }
                context.startService(new Intent(context, ToolsService.class).setAction("ACTION_SYNC_USER_START_TIMER"));
                // Success is reported only when the brain list load finishes. The loginSuccess bus
                // event is posted on the main thread first, then the listener is called.
                FenroRenUtils.initBrainList(context, new FenroRenUtils.LoadBrainListListener() {
                    @Override
                    public void onFinish() {
                        OttoBus.getInstance().postAtMainThread("loginSuccess");
                        if(onLoginListener!=null) {
                            onLoginListener.loginSuccess();
                        }
                    }
                });
            }
        }
    }

    /**
     * needShowLoadingDialog comes only from doLogin, before the prefetch. needDismissLoadingDialog
     * can arrive more than once in a single login. loginSuccess follows the brain list load, and
     * loginFail comes only from code 1011 of the login result.
     */
    public interface OnLoginListener {
        void needShowLoadingDialog();
        void needDismissLoadingDialog();
        void loginSuccess();
        void loginFail();
    }

    /**
     * A login listener to override only the callbacks needed.
     */
    public static class SimpleOnLoginAdapter implements OnLoginListener {
        /**
         * All four methods are empty, so a subclass that does not override one gets no action for
         * that event.
         */
        @Override
        public void needShowLoadingDialog() {
        }

        @Override
        public void needDismissLoadingDialog() {
        }

        @Override
        public void loginSuccess() {
        }

        @Override
        public void loginFail() {
        }
    }
}

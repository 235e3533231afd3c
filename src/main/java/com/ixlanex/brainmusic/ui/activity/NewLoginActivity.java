/*
 * Drives the login screen: phone number with an SMS code, one-key login through
 * OneKeyLoginManager, social sign-in through UMShareAPI and Google, and vendor login through
 * XinChaoPaySDK. The phone-code route and the provider list check the agreement checkbox first.
 * Each route then turns its credentials into a string map that doLogin posts to user/login,
 * guarded by isRequestingLogin. The reply either opens a bind-phone screen, whose result returns
 * through onActivityResult, or reaches saveMemberData, which stores the member, sets the push
 * alias and tags, records lastLoginWay and closes the screen. onCreate picks the theme and binds
 * the views, initView builds the provider list and ends with handle(1, 100), and handler reads
 * lastLoginWay to place the last-login badge or refill the phone number.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.FenroRenPushUtils;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SpaceEditText;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.LoginThirdTypeAdapter;
import com.ixlanex.brainmusic.adapter.NapTypeAdapter;
import com.ixlanex.brainmusic.api.LoginApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.ThirdLoginModel;
import com.ixlanex.brainmusic.model.mine.SyTokenModel;
import com.ixlanex.brainmusic.service.LoginSyncIntentService;
import com.ixlanex.brainmusic.service.ToolsService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLoginActivity extends BaseHandlerFragmentActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for the permission dialog shown before vendor login when getCpLoginType() is 4.
     * Only a RESULT_OK reply goes on to vendor login in onActivityResult.
     */
    private static final int FUCKING_SHIT_OPPO_PERMISSION = 63;
    /**
     * Request code for the Google sign-in intent. Its result is read whatever the result code is.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request code for the bind-phone screen. RESULT_OK finishes this screen with OK; any other
     * result falls back to saveMemberData when a member is held.
     */
    public static final int REQUEST_BIND_PHONE = 10002;
    /**
     * Request code for the SMS code screen. A RESULT_OK reply finishes this screen with OK.
     */
    private static final int REQUEST_VERIFICATION_CODE = 10001;

    /**
     * These fields are package-private, not private, so the binder in the same package can assign
     * them in bind and clear them in unbind. They are null before bind and after unbind.
     */
    ImageView mCheckImageView;
    ImageView mClearImageView;
    TextView mQuickLoginTextView;
    SpaceEditText etLoginPhone;
    RoundCornerRelativeLayout mGetCodeRoundCornerRelativeLayout;
    TextView tvServicePrivacy;
    View mCoverView;
    LinearLayout mLastLoginLinearLayout;
    LinearLayout mCheckLinearLayout;
    RecyclerView mThirdLoginRecyclerView;
    LinearLayout mLoadingLinearLayout;
    RelativeLayout mRootRelativeLayout;
    TextView mTitleTextView;
    IconTextView mBackIconTextView2;
    TextView mLoginTipTextView;
    TextView mGetCodeTextTextView;
    TextView mAreaCodeTextView;
    RoundCornerRelativeLayout mEditRoundCornerRelativeLayout;


    private TranslateAnimation mTranslateAnimation;
    private LoginThirdTypeAdapter mLoginThirdTypeAdapter;


    /**
     * Member parsed from the last status-1 login reply. It is kept so that a non-OK return from
     * the bind-phone screen can still save it.
     */
    private Member member;
    /**
     * Credential map from the login that opened the bind-phone screen for a member with no mobile.
     * It is passed to saveMemberData on that return.
     */
    private Map<String,String> mContent;
    private UMShareAPI umShareAPI;
    /**
     * Set by the phone watcher and by handler. While false, the get-code button ignores taps.
     */
    private boolean mCanGetCode=false;
    /**
     * Agreement checkbox state. It starts unticked, and each tap on the check icon flips it.
     */
    private boolean isChoose = false;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set while a user/login request is in flight, so a second doLogin call returns at once. It is
     * cleared on error and on every reply except the one that goes on to saveMemberData.
     */
    private boolean isRequestingLogin = false;
    /**
     * Read once in onCreate from AppDarkMode, and most styling branches on it. getXCDialogUiConfig
     * is the exception: it reads the preference again.
     */
    private boolean darkMode;

    /**
     * Provider entries in display order: at most one vendor entry first, then five social ones.
     * handler searches this list by third type to place the last-login badge.
     */
    private List<ThirdLoginModel> mThirdLoginModels = new ArrayList<>();
    /**
     * Single click dispatcher for the views wired by the binder, switching on the view id. On the
     * get-code path with a valid number and the box ticked, a number starting with 2 or 3 opens
     * the code screen directly without sending a code. Any other number sends one through
     * aliDayuSendCode.
     */
    public void toDoByID(View view) {
        switch (view.getId()) {
            case R.id.iv_check:
                isChoose = !isChoose;
                // A ticked box shows the active icon. An unticked box picks the dark or light
                // icon, matching initView.
                mCheckImageView.setImageResource(isChoose ? R.drawable.ic_check_active : darkMode ? R.drawable.ic_uncheck_dark : R.drawable.ic_uncheck);
                // The cover shows while the box is unticked, so a tap on it lands in the
                // view_cover case below and brings up the consent prompt.
                mCoverView.setVisibility(isChoose?View.GONE:View.VISIBLE);
                break;
            case R.id.iv_clear:
                etLoginPhone.setText("");
                break;
            case R.id.tv_quick_login:
                showLoadingDialog();
                // The UI config is set again on every tap because openLoginActivity removes all
                // OneKeyLoginManager listeners after each result.
                OneKeyLoginManager.getInstance().setAuthThemeConfig(getXCDialogUiConfig(this),null);
                openLoginActivity();
                break;
            case R.id.rcrl_get_code:
                if(!mCanGetCode){
                    return;
                }
                if (!isChoose) {
                    ToastUtils.showCenterMsg("请勾选同意小睡眠《服务协议》《隐\n私政策》");
                    // Shakes the checkbox row to point at it: 8 px left to 8 px right, 240 ms per
                    // pass, repeated 3 times in reverse, so four passes, about 960 ms.
                    mCheckLinearLayout.startAnimation(mTranslateAnimation);
                    return;
                }
                if (etLoginPhone.getTextWithoutSpace().startsWith("2") || etLoginPhone.getTextWithoutSpace().startsWith("3")) {
                    ARouter.getInstance().build("/activity/GetLoginCodeActivity")
                            .withString("phone", etLoginPhone.getTextWithoutSpace()).navigation(this, REQUEST_VERIFICATION_CODE);
                } else if (System.currentTimeMillis() - mLastClickTime > 500) {
                    // Reached only when more than 500 ms have passed since the last send. For
                    // example, taps at 1000 ms and 1300 ms send one code, since 300 is not over
                    // 500. The early returns above leave this time unchanged.
                    mLastClickTime = System.currentTimeMillis();
                    aliDayuSendCode(etLoginPhone.getTextWithoutSpace());
                }
                break;
            case R.id.view_cover:
                if (!isChoose) {
                    ToastUtils.showCenterMsg("请勾选同意小睡眠《服务协议》《隐\n私政策》");
                    mCheckLinearLayout.startAnimation(mTranslateAnimation);
                    return;
                }
                break;
            case R.id.itv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Time of the last code send, read only by the get-code branch. A start value of zero lets the
     * first tap through.
     */
    private long mLastClickTime = 0;

    /**
     * Re-checks the phone field after each edit. It colors the get-code button, using the same
     * color at 0x66 alpha (about 40%) when disabled. It shows the clear icon only while text is
     * present and, in dark mode, also dims the button text.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // isEnablePhoneLoginButton can show a toast, so an edit that leaves an invalid
            // 11-digit number brings up that toast.
            mCanGetCode = isEnablePhoneLoginButton();
            mGetCodeRoundCornerRelativeLayout.setBgColor(Color.parseColor(mCanGetCode ? "#6D79FE" : "#666D79FE"));
            mClearImageView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            mClearImageView.setImageResource(darkMode?R.mipmap.ic_clear_dark:R.mipmap.ic_clear_light);
            if(darkMode) {
                mGetCodeTextTextView.setTextColor(Color.parseColor(mCanGetCode?"#CCFFFFFF":"#66FFFFFF"));
            }
        }
    };


    /**
     * The theme must be set before setContentView so the inflated layout uses the style chosen
     * from AppDarkMode. ButterKnife.bind must run before initView, which uses the bound views. The
     * OttoBus registration lets this activity receive bus events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.darkMode=BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if(darkMode) {
            setTheme(R.style.AppTheme_Dark);
        }else{
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    /**
     * initView calls handle(1, 100) after filling mThirdLoginModels, and this method relies on
     * that list. A lastLoginWay of -2 means nothing is stored. For any other provider code except
     * 9, the badge's left margin is the list's left edge plus 56 dp per slot minus 4 dp; the entry
     * at index 2 gives left + 108 dp. If the code is not in the list, position stays 0 and the
     * badge sits over the first slot.
     */
    @Override
    protected void handler(final int what) {
        int lastLoginWay = BaseApplicationLike.getInstance().sp.getInt("lastLoginWay", -2);
        // 9 is the one-key login, which has no icon in the third-party list
        if(lastLoginWay>-1&&lastLoginWay!=9){
            int position=0;
            for (int i = 0; i < mThirdLoginModels.size(); i++) {
                if(mThirdLoginModels.get(i).getThirdType()==lastLoginWay){
                    position=i;
                    break;
                }
            }
            mLastLoginLinearLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLastLoginLinearLayout.getLayoutParams();
            layoutParams.leftMargin = mThirdLoginRecyclerView.getLeft()+position*DensityUtils.dp2px(this,56)-DensityUtils.dp2px(this,4);
            mLastLoginLinearLayout.setLayoutParams(layoutParams);
        }else {
            if(lastLoginWay==-1){
                String lastPhone = BaseApplicationLike.getInstance().sp.getString("last_login_phone_num", "");
                // Only an 11-character stored number is restored. setText also fires the watcher,
                // which runs its own checks; the next two lines then force the enabled state
                // whatever the watcher decided.
                if (lastPhone != null && lastPhone.length() == 11) {
                    etLoginPhone.setText(lastPhone);
                    mCanGetCode=true;
                    mGetCodeRoundCornerRelativeLayout.setBgColor(Color.parseColor("#6D79FE"));
                }
            }
            mLastLoginLinearLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Order matters here. toggleDarkMode and the list setup use views bound in onCreate, and the
     * provider list must be complete before setData and before handle(1, 100), whose handler
     * searches it.
     */
    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        toggleDarkMode();
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(config);
        mCheckImageView.setImageResource(darkMode ? R.drawable.ic_uncheck_dark : R.drawable.ic_uncheck);
        // The one-key login entry shows only when the CAN_SHAN_YAN preference is true.
        mQuickLoginTextView.setVisibility(BaseApplicationLike.getInstance().sp.getBoolean("CAN_SHAN_YAN", false) ? View.VISIBLE : View.GONE);
        etLoginPhone.addTextChangedListener(watcher);
        // The span offsets count characters in this string. The range 5 to 11 covers the first
        // bracketed title (characters 5 through 10), and 12 to 18 covers the second (12 through
        // 17). Changing the text means moving these ranges with it.
        SpannableString privacyText = new SpannableString("同意小睡眠《服务协议》和《隐私政策》");
        privacyText.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(NewLoginActivity.this, WebViewActivity.class).putExtra("webViewUrl", "https://www.vendor.example/privacy/service"));
            }
        }, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(NewLoginActivity.this, WebViewActivity.class).putExtra("webViewUrl", "https://www.vendor.example/help/doc#/privacy"));
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvServicePrivacy.setText(privacyText);
        // LinkMovementMethod is what lets the spans receive taps. The transparent highlight hides
        // the press color.
        tvServicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvServicePrivacy.setHighlightColor(Color.parseColor("#00000000"));

        mLoginThirdTypeAdapter = new LoginThirdTypeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mThirdLoginRecyclerView.setLayoutManager(layoutManager);
        mThirdLoginRecyclerView.setAdapter(mLoginThirdTypeAdapter);

        mTranslateAnimation = new TranslateAnimation(-8, 8, 0, 0);
        mTranslateAnimation.setDuration(240);
        mTranslateAnimation.setRepeatCount(3);
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);
        // Vendor login type: 1 Huawei, 3 vivo, 4 OPPO, 5 Xiaomi
        ThirdLoginModel loginModel;
        // At most one vendor entry is added. Vendor types 4, 1, 3 and 5 map to third types 7, 5, 6
        // and 8, the same codes lastLoginWay uses. Any other type adds no entry.
        switch (XinChaoPaySDK.getCpLoginType()) {
            case 4:
                loginModel = new ThirdLoginModel();
                loginModel.setImageRes(R.mipmap.ic_third_login_oppo);
                loginModel.setThirdType(7);
                mThirdLoginModels.add(loginModel);
                break;
            case 1:
                loginModel = new ThirdLoginModel();
                loginModel.setImageRes(R.mipmap.ic_third_login_hw);
                loginModel.setThirdType(5);
                mThirdLoginModels.add(loginModel);
                break;
            case 3:
                loginModel = new ThirdLoginModel();
                loginModel.setImageRes(R.mipmap.ic_third_login_vivo);
                loginModel.setThirdType(6);
                mThirdLoginModels.add(loginModel);
                break;
            case 5:
                loginModel = new ThirdLoginModel();
                loginModel.setImageRes(R.mipmap.ic_third_login_xm);
                loginModel.setThirdType(8);
                mThirdLoginModels.add(loginModel);
                break;
        }
        // The five social entries are always added after any vendor entry, with third types 0, 1,
        // 2, 4 and 3 in that order.
        loginModel = new ThirdLoginModel();
        loginModel.setImageRes(R.mipmap.ic_third_login_wx);
        loginModel.setThirdType(0);
        mThirdLoginModels.add(loginModel);
        loginModel = new ThirdLoginModel();
        loginModel.setImageRes(R.mipmap.ic_third_login_qq);
        loginModel.setThirdType(1);
        mThirdLoginModels.add(loginModel);
        loginModel = new ThirdLoginModel();
        loginModel.setImageRes(R.mipmap.ic_third_login_sina);
        loginModel.setThirdType(2);
        mThirdLoginModels.add(loginModel);
        loginModel = new ThirdLoginModel();
        loginModel.setImageRes(R.mipmap.ic_third_login_fb);
        loginModel.setThirdType(4);
        mThirdLoginModels.add(loginModel);
        loginModel = new ThirdLoginModel();
        loginModel.setImageRes(R.mipmap.ic_third_login_google);
        loginModel.setThirdType(3);
        mThirdLoginModels.add(loginModel);
        mLoginThirdTypeAdapter.setData(mThirdLoginModels,darkMode);
        // Runs last, once the list handler searches is complete.
        handle(1,100);
    }

    /**
     * Each provider tap checks the agreement first and stores the value it receives as
     * lastLoginWay before login starts. A successful saveMemberData overwrites that value based on
     * the credential keys. Values 5 to 8 all lead to vendor login. When the vendor type is 4, a
     * permission dialog runs first and login continues in onActivityResult.
     */
    @Override
    protected void setListener() {
        mLoginThirdTypeAdapter.setOnItemClickListener(new NapTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if(!isChoose){
                    ToastUtils.showCenterMsg("请勾选同意小睡眠《服务协议》《隐\n私政策》");
                    mCheckLinearLayout.startAnimation(mTranslateAnimation);
                    return;
                }
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", position);
                switch (position) {
                    case 0:
                        doQuickLogin(SHARE_MEDIA.WEIXIN);
                        break;
                    case 1:
                        doQuickLogin(SHARE_MEDIA.QQ);
                        break;
                    case 2:
                        doQuickLogin(SHARE_MEDIA.SINA);
                        break;
                    case 3:
                        // Google setup can throw. The exception is only printed, so a failure
                        // leaves the screen as it was.
                        try {
                            doGoogleLogin();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        doQuickLogin(SHARE_MEDIA.FACEBOOK);
                        break;
                    case 5:
                    case 7:
                    case 6:
                    case 8:
                        if (XinChaoPaySDK.getCpLoginType() == 4) {
                            startActivityForResult(new Intent(NewLoginActivity.this, PermissionRequestDialogActivity.class).putExtra("permissionType", 12), FUCKING_SHIT_OPPO_PERMISSION);
                        } else {
                            // A vendor login failure is ignored, so nothing changes on screen.
                            XinChaoPaySDK.goCpLogin(NewLoginActivity.this, new XinChaoPaySDK.LoginListener() {
                                @Override
                                public void onLoginSuccess(Map<String, String> content) {
                                    doLogin(content);
                                }

                                @Override
                                public void onLoginFail() {

                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the bottom dialog for one-key login. Its height is 336 dp, plus the navigation bar
     * height converted to dp when the device has one; a 48 dp bar gives 384. The custom consent
     * toast sits 130 dp plus half the navigation bar height in px above the bottom. Its text
     * depends on the operator code; any other code keeps the layout's own text. Drawables and
     * colors follow the AppDarkMode preference read here.
     */
    private ShanYanUIConfig getXCDialogUiConfig(Context context) {

        boolean isDark = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        View mLoadingView = View.inflate(context, R.layout.dialog_sy_loading, null);
        mLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mLoadingView.setVisibility(View.GONE);

        View mToastView = View.inflate(context, R.layout.mytoast, null);
        TextView mToastText = mToastView.findViewById(R.id.tv);
        String operatorType = OneKeyLoginManager.getInstance().getOperatorType(NewLoginActivity.this);
        switch (operatorType) {
            case "CMCC":
                mToastText.setText("请勾选同意小睡眠 《服务协议》  《隐\n私政策》 和 《中国移动认证服务协议》");
                break;
            case "CUCC":
                mToastText.setText("请勾选同意小睡眠 《服务协议》  《隐\n私政策》 和 《中国联通认证服务协议》");
                break;
            case "CTCC":
                mToastText.setText("请勾选同意小睡眠 《服务协议》  《隐\n私政策》 和 《中国电信认证服务协议》");
                break;
        }
        final Toast mToast = new Toast(context);
        mToast.setView(mToastView);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(context, 130) + Utils.getNavigationBarHeight(this) / 2);

        TextView mAddCustomView = new TextView(context);
        mAddCustomView.setText("登录");
        mAddCustomView.setTextColor(Color.parseColor(isDark ? "#e6ffffff" : "#161731"));
        mAddCustomView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        mAddCustomView.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams mTvAddParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mTvAddParams.setMargins(0, DensityUtils.dp2px(context, 24), 0, 0);
        mTvAddParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mAddCustomView.setLayoutParams(mTvAddParams);
        Drawable navReturnDrawable = getResources().getDrawable(isDark ? R.drawable.ic_close_drak : R.drawable.ic_close);
        Drawable xcBgDrawable = getResources().getDrawable(isDark?R.drawable.shanyan_demo_auth_dialog_bg_dark:R.drawable.shanyan_demo_auth_dialog_bg);
        Drawable xcLoginBtnDrawable = getResources().getDrawable(R.drawable.shanyan_demo_auth_bt);
        Drawable unCheckedDrawable = getResources().getDrawable(isDark?R.drawable.ic_uncheck_dark:R.drawable.ic_uncheck);
        Drawable checkedDrawable = getResources().getDrawable(R.drawable.ic_check_active);

        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder()
                .setDialogTheme(true, ScreenUtils.getScreenWidth(NewLoginActivity.this, true),

                        Utils.checkHasNavigationBar(this)?DensityUtils.px2dip(context, Utils.getNavigationBarHeight(this))+336:336, 0, 0, true)
                .setAuthBGImgPath(xcBgDrawable)
                .setDialogDimAmount(0.6f)
                .setActivityTranslateAnim("anim_dialog_enter_bottom", "anim_dialog_exit_bottom")
                //界面元素相关

                .setNavText("")//导航栏标题文
                .setNavReturnImgPath(navReturnDrawable)
                .setNavReturnBtnWidth(30)
                .setNavReturnBtnHeight(30)
                .setNavReturnBtnOffsetX(8)
                .setNavReturnBtnOffsetY(14)
                .setLogoHidden(true)
                .setNumberColor(isDark ? 0xccffffff : Color.parseColor("#161731"))
                .setNumFieldOffsetY(32)//手机号码栏相对导航栏下边缘偏移量
                .setNumberSize(26)
                .setNumberBold(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor(isDark?"#e6ffffff":"#ffffff"))
                .setLogBtnImgPath(xcLoginBtnDrawable)
                .setLogBtnOffsetY(126)//登录按钮相对导航栏下边缘偏移量
                .setLogBtnTextSize(16)
                .setLogBtnWidth(ScreenUtils.getScreenWidth(NewLoginActivity.this, true)-72)//单位dp
                .setLogBtnHeight(48)
                .setLogBtnTextBold(true)
                //协议相关
                .setAppPrivacyOne("服务协议", "https://www.vendor.example/privacy/service")
                .setAppPrivacyTwo("隐私政策", "https://www.vendor.example/help/doc#/privacy")
                .setAppPrivacyColor(Color.parseColor(isDark?"#80ffffff":"#80161731"), Color.parseColor(isDark?"#e6ffffff":"#161731"))
                .setPrivacyOffsetY(242)//协议相对于导航栏下边缘偏移量
                .setPrivacyCustomToast(mToast)
                .setCheckBoxHidden(false)
                .setCheckBoxMargin(10,0,0,10)
                .setcheckBoxOffsetXY(2,0)
                .setCheckBoxWH(13, 13)
                .setUncheckedImgPath(unCheckedDrawable)
                .setCheckedImgPath(checkedDrawable)
                .setPrivacyState(false)
                .setPrivacySmhHidden(false)
                .setPrivacyTextSize(10)
                .setPrivacyText("同意小睡眠", " ", "和", "", "")
                //闪验slogan
                .setSloganTextColor(isDark?0x4dffffff:Color.parseColor("#66161731"))
                .setSloganOffsetY(72)//slogan相对导航栏下边缘偏移量
                .setSloganTextSize(12)
                .setShanYanSloganHidden(true)
                .setLoadingView(mLoadingView)
                .addCustomView(mAddCustomView, false, true, null);
        // Each config build replaces the action listener with one that does nothing.
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int firstEvent, int secondEvent, String info) {

            }
        });
        return builder.build();
    }

    /**
     * Opens the auth page with two callbacks. The first reports whether the page opened, where
     * 1000 means yes, and always hides the loading dialog. The second receives the login result.
     * On 1000, the info JSON is parsed into SyTokenModel and its token is sent to doLogin under
     * token_shanyan. Code 1011 gets no toast and no dismiss, and any other code shows the failure
     * toast. Every result then closes the auth page and drops all listeners.
     */
    private void openLoginActivity() {
        //获取token，拉起授权页面
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, info) -> {
            if (code != 1000) {//授权页拉起异常情况
                Utils.showToast(NewLoginActivity.this, "一键登录失败，请使用常规登录");
            }
            dismissLoadingDialog();
        }, (code, info) -> {
            switch (code) {
                case 1000:
                    SyTokenModel tokenModel = JSON.parseObject(info, SyTokenModel.class);
                    Map<String, String> content = new HashMap<>();
                    content.put("token_shanyan", tokenModel.getToken());
                    doLogin(content);
                    dismissLoadingDialog();
                    break;
                case 1011:
                    // no failure toast for this code
                    break;
                default:
                    Utils.showToast(NewLoginActivity.this, "一键登录失败，请使用常规登录");
                    dismissLoadingDialog();
                    break;
            }
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneKeyLoginManager.getInstance().removeAllListener();
        });
    }

    /**
     * Returns true only for an 11-character number that Utils.isMobileNO accepts. An empty field
     * gives false quietly, 10 digits give false with no toast, and an invalid 11-digit number
     * gives false with a toast.
     */
    private boolean isEnablePhoneLoginButton() {
        if (TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace())) {
            return false;
        }
        if (etLoginPhone.getTextWithoutSpace().length() == 11 && !Utils.isMobileNO(etLoginPhone.getTextWithoutSpace())) {
            ToastUtils.showCenterMsg("请输入正确的手机号");
            return false;
        }
        return etLoginPhone.getTextWithoutSpace().length() == 11;
    }

    /**
     * Plays the slide-down exit animation instead of the default transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_activity_no_anim,R.anim.login_slide_down_out);
    }

    /**
     * Fetches the user's profile from the chosen platform through UMShareAPI and maps it into the
     * login form. Each platform adds its own id key: weibo and facebook from uid, qq from uid plus
     * qq_unionid and the full data as qq_info, and weixin from openid plus weixin_unionid and
     * weixin_info. saveMemberData later reads these keys to record lastLoginWay.
     */
    private void doQuickLogin(final SHARE_MEDIA platform) {
        showLoadingDialog();
        // Deleting the stored QQ authorization first makes each QQ login authorize again.
        if (platform == SHARE_MEDIA.QQ) {
            UMShareAPI.get(this).deleteOauth(MyActivityManager.getInstance().getCurrentActivity(), SHARE_MEDIA.QQ, null);
        }
        umShareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                dismissLoadingDialog();
                System.out.println("name：" + data.get("name") + "用户id：" + data.get("uid")
                        + "过期时间：" + data.get("expiration")
                        + "性别：" + data.get("gender") + "头像" + data.get("iconurl") + "城市："
                        + data.get("city") + "省份：" + data.get("province"));
                Map<String, String> content = new HashMap<>();
                content.put("name", data.get("name"));

                if (platform == SHARE_MEDIA.SINA) {
                    content.put("avatar", data.get("iconurl"));
                    content.put("weibo", data.get("uid"));
                }
                if (platform == SHARE_MEDIA.QQ) {
                    content.put("avatar", data.get("iconurl"));
                    content.put("qq", data.get("uid"));
                    content.put("qq_unionid", data.get("unionid"));
                    content.put("qq_info", JSON.toJSONString(data));
                }
                if (platform == SHARE_MEDIA.WEIXIN) {
                    // A WeChat avatar of "/0" or empty is left out, so the avatar key is absent
                    // rather than holding that value.
                    if (!TextUtils.equals("/0", data.get("iconurl")) && !TextUtils.isEmpty(data.get("iconurl"))) {
                        content.put("avatar", data.get("iconurl"));
                    }
                    content.put("weixin", data.get("openid"));
                    content.put("weixin_unionid", data.get("unionid"));
                    content.put("weixin_info", JSON.toJSONString(data));
                }
                if (platform == SHARE_MEDIA.FACEBOOK) {
                    content.put("avatar", data.get("iconurl"));
                    content.put("facebook", data.get("uid"));
                }
                doLogin(content);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // A message containing 2008 maps to a not-installed toast for that platform. Any
                // other error shows its message inside the bind-failed string.
                if (t.getMessage().contains("2008")) {
                    if (platform == SHARE_MEDIA.SINA) {
                        Utils.showToast(NewLoginActivity.this, R.string.str_tips_weibo_not_install);
                    }

                    if (platform == SHARE_MEDIA.QQ) {
                        Utils.showToast(NewLoginActivity.this, R.string.str_tips_qq_not_install);
                    }
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        Utils.showToast(NewLoginActivity.this, R.string.str_tips_wechat_not_install);
                    }
                    if (platform == SHARE_MEDIA.FACEBOOK) {
                        Utils.showToast(NewLoginActivity.this, R.string.str_tips_facebook_not_install);
                    }
                } else {
                    Utils.showToast(NewLoginActivity.this, getStringRes(R.string.str_tips_bind_fail, t.getMessage()));
                }
                dismissLoadingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts the credentials to user/login with ver=1, unless a request is already running. Status
     * 28 opens the bind-phone screen with the credential map as JSON. Status 1 parses the member:
     * with no mobile and isOtherArea false it opens bind-phone with the member and keeps the map
     * in mContent; otherwise saveMemberData completes the login. Every path except that last one
     * clears isRequestingLogin, so after a save, later doLogin calls return at once.
     */
    final void doLogin(Map<String, String> content) {
         String url;
        if (isRequestingLogin) {
            return;
        }
        showLoadingDialog();
        url = FenroRenConfig.getReleaseServer(this) + "user/login";

        Map<String, String> map = new HashMap<>();
        map.put("ver", "1");
        isRequestingLogin = true;
        final Map<String, String> finalContent = content;
        HttpUtils.postFormDataAndSig(this, url, content, map, new JsonResultSubscriber(NewLoginActivity.this) {
            public void onCompleted() {
                super.onCompleted();
            }

            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                isRequestingLogin = false;
            }

            public void onNext(JsonResult result) {
                super.onNext(result);
                dismissLoadingDialog();
                // Status 28 also falls into the else branch below, which clears the flag a second
                // time.
                if (result.getStatus() == 28) {
                    ARouter.getInstance().build("/activity/NewBindPhoneActivity")
                            .withString("xc", JSON.toJSONString(finalContent)).withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                            .navigation(NewLoginActivity.this, NewLoginActivity.REQUEST_BIND_PHONE);
                    isRequestingLogin = false;
                }
                if (result.getStatus() == 1) {
                    member = JSON.parseObject(JSON.toJSONString(result.getData()), Member.class);
                    if (TextUtils.isEmpty(member.getMobile()) && !member.isOtherArea()) {
                        NewLoginActivity.this.mContent= finalContent;
                        ARouter.getInstance().build("/activity/NewBindPhoneActivity")
                                .withString("member", JSON.toJSONString(member)).withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                                .navigation(NewLoginActivity.this, NewLoginActivity.REQUEST_BIND_PHONE);
                        isRequestingLogin = false;
                    } else {
                        saveMemberData(finalContent, member);
                    }
                } else {
                    isRequestingLogin = false;
                }
            }
        });
    }

    /**
     * The first three push calls run before the token check. A member that is null or has an empty
     * token still gets those push changes, but nothing else happens and the loading dialog stays.
     */
    private void saveMemberData(Map<String, String> finalContent, Member member) {
        FenroRenPushUtils.resetPushStr();
        FenroRenPushUtils.addUnsubscribePushTag(this, "p_9_m_1");
        FenroRenPushUtils.addSubscribePushTag(this, "all");

        String token;
        if (member == null || TextUtils.isEmpty(member.getToken())) {
            return;
        }
        ToastUtils.showImgToast(this,"登录成功",R.drawable.ic_login_success);
        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
        token = member.getToken();
        String pushStr;
        // On push channel 1 the alias uses only the first 10 characters of the token. For example,
        // a non-release build with member id 42 and token abcdefghijkl gives the alias
        // test42_abcdefghij.
        if (FenroRenPushUtils.getPushChannel() == 1) {
            pushStr = token.substring(0, 10);
        } else {
            pushStr = token;
        }
        FenroRenPushUtils.setAlias(this, (FenroRenConfig.isRelease(this)?"":"test")+member.getId() + "_" + pushStr, "XC");

        // For each of the four push settings, a value of 1 subscribes its tag and any other value
        // unsubscribes it. The music-update and article-recommend choices are also written to
        // preferences.
        if (member.getPush_config().getConfig_praise_collect() == 1) {
            FenroRenPushUtils.addSubscribePushTag(this, "config_praise_collect");
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "config_praise_collect");
        }
        if (member.getPush_config().getConfig_comment_reply() == 1) {
            FenroRenPushUtils.addSubscribePushTag(this, "config_comment_reply");
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "config_comment_reply");
        }
        if (member.getPush_config().getConfig_music_update() == 1) {
            FenroRenPushUtils.addSubscribePushTag(this, "config_music_update");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update", true).apply();
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "config_music_update");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update", false).apply();
        }
        if (member.getPush_config().getConfig_article_recommend() == 1) {
            FenroRenPushUtils.addSubscribePushTag(this, "config_article_recommend");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend", true).apply();
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "config_article_recommend");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend", false).apply();
        }
        // Runs after every add call above, once the subscribe and unsubscribe sets are complete.
        FenroRenPushUtils.subscribeAllPushTag(this);
        FenroRenPushUtils.unSubscribeAllPushTag(this);
        // lastLoginWay: 0 WeChat, 1 QQ, 2 Weibo, 3 Google, 4 Facebook, 5 Huawei, 6 vivo, 7 OPPO, 8 Xiaomi, 9 one-key login, -1 phone
        if (finalContent.containsKey("qq")) {
            // The keys are tested in this order, so a map holding several of them records the
            // first match. A map with none of them counts as phone login and records -1.
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 1);
        } else if (finalContent.containsKey("weixin")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 0);
        } else if (finalContent.containsKey("weibo")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 2);
        } else if (finalContent.containsKey("facebook")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 4);
        } else if (finalContent.containsKey("google")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 3);
        } else if (finalContent.containsKey("token_shanyan")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 9);
        } else if (finalContent.containsKey("huawei")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 5);
        } else if (finalContent.containsKey("vivo")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 6);
        } else if (finalContent.containsKey("oppo")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 7);
        } else if (finalContent.containsKey("xiaomi")) {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 8);
        } else {
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", -1);
        }
        startService(new Intent(NewLoginActivity.this, LoginSyncIntentService.class).putExtra("code", 100));

        dismissLoadingDialog();
        // The result is set before the screen closes, so the caller sees RESULT_OK. Closing waits
        // for initBrainList, and the isDestroyed check skips onBackPressed if the activity is
        // already gone by then.
        setResult(RESULT_OK, getIntent());
        startService(new Intent(NewLoginActivity.this, ToolsService.class).setAction("ACTION_SYNC_USER_START_TIMER"));
        OttoBus.getInstance().post("loginSuccess");

        FenroRenUtils.initBrainList(this, new FenroRenUtils.LoadBrainListListener() {
            @Override
            public void onFinish() {
                if (!isDestroyed()) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * The client is built only on the first call, since enableAutoManage ties it to this activity;
     * later calls reuse it. The sign-in result arrives in onActivityResult under RC_SIGN_IN.
     */
    private void doGoogleLogin() throws Exception {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        }
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Requests a code for the number, showing the loading bar while the call runs. On success the
     * code screen opens for the same number, and its OK result finishes this screen. On error the
     * loading bar hides and the server message is shown.
     */
    private void aliDayuSendCode(String phone) {
        CoHttp.api(LoginApi.class).aliDayuSendCode(phone).call(this, new CoCallBack<CoInfo>() {
            @Override
            public void onStart() {
                mLoadingLinearLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCache(CoInfo data) {

            }

            @Override
            public void onSuccess(CoInfo data) {
                ARouter.getInstance().build("/activity/GetLoginCodeActivity")
                        .withString("phone", etLoginPhone.getTextWithoutSpace()).navigation(NewLoginActivity.this, REQUEST_VERIFICATION_CODE);
            }

            @Override
            public void onError(CoApiError e) {
                mLoadingLinearLayout.setVisibility(View.GONE);
                ToastUtils.showCenterMsg(e.comsg);
            }

            @Override
            public void onComplete() {
                mLoadingLinearLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The request codes are checked one by one, not as a single chain. A non-OK bind-phone result
     * still logs in with the held member, unless member is null or isCpAccount() is true; in that
     * case the user is asked to bind a phone. The Google result is read whatever resultCode is.
     * The permission result continues only on OK, and it initializes the SDK before vendor login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_VERIFICATION_CODE) {
                setResult(RESULT_OK);
                finish();
            }
            if (requestCode == REQUEST_BIND_PHONE) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            if (requestCode == REQUEST_BIND_PHONE) {
                if (member != null && !member.isCpAccount()) {
                    saveMemberData(mContent, member);
                } else {
                    Utils.showToast(this, "请绑定手机号码");
                }
            }
        }


        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

        if (requestCode == FUCKING_SHIT_OPPO_PERMISSION && resultCode == RESULT_OK) {
            try {
                XinChaoPaySDK.init(getApplication());
                XinChaoPaySDK.goCpLogin(this, new XinChaoPaySDK.LoginListener() {
                    @Override
                    public void onLoginSuccess(Map<String, String> content) {
                        doLogin(content);
                    }

                    @Override
                    public void onLoginFail() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies dark or day colors to the views styled in code. Colors are ARGB hex, so #88FFFFFF is
     * white at 0x88 alpha, about 53%.
     */
    private void toggleDarkMode() {
        Utils.setStatusBarColor(this, Color.parseColor(darkMode ? "#18181c" : "#FFFFFF"));
        mRootRelativeLayout.setBackgroundColor(Color.parseColor(darkMode ? "#18181c" : "#FFFFFF"));
        mTitleTextView.setAlpha(darkMode ? 0.9f : 1);
        mLoginTipTextView.setTextColor(Color.parseColor(darkMode ? "#b3ffffff" : "#66161731"));
        mEditRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#242227" : "#f6f7fc"));
        mAreaCodeTextView.setAlpha(darkMode ? 0.9f : 1);
        etLoginPhone.setHintTextColor(Color.parseColor(darkMode ? "#33FFFFFF" : "#33161731"));
        mGetCodeTextTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#FFFFFF"));
        mQuickLoginTextView.setTextColor(Color.parseColor(darkMode ? "#b3ffffff" : "#99161731"));
        tvServicePrivacy.setTextColor(Color.parseColor(darkMode ? "#88FFFFFF" : "#88161731"));
        tvServicePrivacy.setLinkTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
        mBackIconTextView2.setAlpha(darkMode?0.9f:1);
    }

    /**
     * Connection failures from the Google client are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Builds the login map from a successful Google result, keyed by google so that saveMemberData
     * records lastLoginWay 3. If the account has no photo URL, toString throws, the catch skips
     * both avatar and name, and login goes ahead with the id alone. A null or failed result does
     * nothing.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Map<String, String> map = new HashMap<>();
            map.put("google", acct.getId());
            try {
                map.put("avatar", acct.getPhotoUrl().toString());
                map.put("name", acct.getDisplayName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            doLogin(map);
        }
    }


}

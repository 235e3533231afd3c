/*
 * Shows which third-party accounts are linked to the signed-in member and lets the user link or
 * unlink them. Social platforms (WEIXIN, QQ, SINA) arrive as BindAccountModel events on the Otto
 * bus. bindAccount fetches their profile with UMShareAPI and doBind posts it to the server, while
 * doUnBind sends the member's stored ids for removal. A single vendor row is driven by
 * XinChaoPaySDK's login type and that SDK's own login. All paths share the cached member field:
 * loadBindInfo reads it, and doBind and doUnBind edit it, save it and call loadBindInfo again to
 * refresh the list and the row's icon color.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.BindAccountDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BindAccountListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BindAccountModel;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Fills in the initView, setListener and handler hooks of BaseHandlerActivity. The view fields
 * below are package-private so the ViewBinder in the same package can assign them.
 */
public class BindAccountActivity extends BaseHandlerActivity {
    /**
     * Request code for the permission screen started by doBindOppo. A RESULT_OK reply under this
     * code reruns doBindOppo.
     */
    private static final int FUCKING_SHIT_OPPO_PERMISSION_READ_CONTACT = 278;
    /**
     * Request code passed to LoginUtils.doLogin when loadBindInfo cannot read the member.
     */
    private static final int LOGIN_REQUEST = 557;
    /**
     * Request code for the permission screen started by doBindVivo. A RESULT_OK reply under this
     * code reruns doBindVivo.
     */
    private static final int FUCKING_SHIT_VIVO_PERMISSION = 284;
    /**
     * Assigned by the ViewBinder during ButterKnife.bind in onCreate, and cleared again by its
     * unbind.
     */
    TextView tvTitleTitle;
    RecyclerView rvBindAccount;
    LinearLayout tvTitleBack;
    LinearLayout tvTitleClose;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    TextView tvTitleRightText;
    LinearLayout layoutAddShortcutAlarm;
    RelativeLayout layoutGeneralTitleBg;
    IconTextView imgIcon;
    TextView tvAction;
    TextView tvRecommend;
    TextView tvInfo;
    ImageView imgItemArrow;
    RelativeLayout layoutItem;
    View viewGap;
    LinearLayout layoutRoot;
    private BindAccountListAdapter adapter;
    /**
     * Read once in onCreate from the AppDarkMode preference. It picks the theme and, inverted, the
     * status bar icon mode.
     */
    private boolean darkMode;
    /**
     * Created in initView with auth on user info enabled, so bindAccount must not run before
     * initView.
     */
    private UMShareAPI umShareAPI;
    /**
     * Snapshot of the application's member taken by loadBindInfo. Every bind, unbind and vendor
     * check reads it, and it stays null until loadBindInfo succeeds.
     */
    private Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView inflates the layout, otherwise the views
        // keep the default theme's attributes.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_bind_account);
        // Binding needs the content view to exist, so it must follow setContentView.
        ButterKnife.bind(this);
        // Registering lets the @Subscribe method onClickBindAccount receive BindAccountModel
        // events; onDestroy undoes it.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each code retries only when the permission screen returns RESULT_OK; any other result
        // leaves things as they are. The retry passes through the permission check again, so a
        // permission that is still missing reopens the screen.
        if (requestCode == FUCKING_SHIT_OPPO_PERMISSION_READ_CONTACT && RESULT_OK == resultCode) {
            doBindOppo();
        }
        if (requestCode == FUCKING_SHIT_VIVO_PERMISSION && RESULT_OK == resultCode) {
            doBindVivo();
        }
    }

    /**
     * Handles login type 3: it checks one permission, runs the SDK login, and binds the result
     * with bindId 6.
     */
    private void doBindVivo() {
        // A non-empty getVivo() value blocks rebinding; only an empty one lets the flow continue.
        if (TextUtils.isEmpty(member.getVivo())) {
            // Without READ_CONTACTS the permission screen opens with type 13, and the flow resumes
            // from onActivityResult under code 284.
            if (!new RxPermissions(this).isGranted(Manifest.permission.READ_CONTACTS)) {
                startActivityForResult(new Intent(BindAccountActivity.this, PermissionRequestDialogActivity.class)
                        .putExtra("permissionType", 13), FUCKING_SHIT_VIVO_PERMISSION);
                return;
            }
            XinChaoPaySDK.goCpLogin(this, new XinChaoPaySDK.LoginListener() {
                @Override
                public void onLoginSuccess(Map<String, String> authData) {
                    // authData from the SDK becomes the form body unchanged, and doBind later
                    // reads its matching entry for setVivo.
                    doBind(authData, 6);
                }

                @Override
                public void onLoginFail() {

                }
            });
        } else {
            // A fixed toast is shown and no request is sent.
            Utils.showToast(this, "该帐号不支持换绑操作");
        }
    }

    /**
     * Sets up the share API, the status bar and the list, then fills the single vendor row from
     * XinChaoPaySDK.getCpLoginType() and loads the member. It reads bound view fields, so it must
     * run after ButterKnife.bind.
     */
    @Override
    protected void initView() {
        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(umShareConfig);
        // Above KITKAT the translucent status bar set below draws over the content, so the root is
        // padded down by the status bar height.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            layoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        // Dark status bar icons are used on the day theme, hence the inverted darkMode.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(R.string.str_bind_third_party_account);
        adapter = new BindAccountListAdapter(this);
        rvBindAccount.setAdapter(adapter);
        rvBindAccount.setLayoutManager(new LinearLayoutManager(this));
        // login types: 1 huawei, 3 vivo, 4 oppo, 5 xiaomi
        switch (XinChaoPaySDK.getCpLoginType()) {
            // Each known login type sets an icon-font glyph parsed from an HTML entity, a label
            // and a color. loadBindInfo then replaces that color with grey while nothing is bound.
            case 5:
                imgIcon.setText(Html.fromHtml("&#xe699;"));
                tvAction.setText(R.string.str_xiaomi);
                imgIcon.setTextColor(Color.parseColor("#FD7A64"));
                layoutItem.setVisibility(View.VISIBLE);
                break;
            case 1:
                imgIcon.setText(Html.fromHtml("&#xe668;"));
                tvAction.setText(R.string.str_huawei);
                imgIcon.setTextColor(Color.parseColor("#FD6365"));
                layoutItem.setVisibility(View.VISIBLE);
                break;
            case 4:
                imgIcon.setText(Html.fromHtml("&#xe694;"));
                tvAction.setText(R.string.str_oppo);
                imgIcon.setTextColor(Color.parseColor("#4C86C3"));
                layoutItem.setVisibility(View.VISIBLE);
                break;
            case 3:
                imgIcon.setText(Html.fromHtml("&#xe669;"));
                tvAction.setText(R.string.str_vivo);
                imgIcon.setTextColor(Color.parseColor("#4C86C3"));
                layoutItem.setVisibility(View.VISIBLE);
                break;
            // Any other login type hides the vendor row, so its click listener cannot be reached.
            default:
                layoutItem.setVisibility(View.GONE);
                break;
        }
        // This call must come after the switch because it replaces the icon color chosen above
        // with the bound or unbound color.
        loadBindInfo();
        // The click reads the login type again and dispatches. Types 5 and 1 log in directly,
        // while types 4 and 3 go through doBindOppo and doBindVivo with their permission steps.
        layoutItem.setOnClickListener(v -> {
            switch (XinChaoPaySDK.getCpLoginType()) {
                case 5:
                    if (TextUtils.isEmpty(member.getXiaomi())) {
                        XinChaoPaySDK.goCpLogin(BindAccountActivity.this, new XinChaoPaySDK.LoginListener() {
                            @Override
                            public void onLoginSuccess(final Map<String, String> authData) {
                                // doBind is routed through Utils.delayLoad with a 0 ms delay
                                // instead of being called directly, and only onNext does anything.
                                Utils.delayLoad(0L, new Observer<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // Login type 5 is sent as bindId 8; doBind's switch shows
                                        // which member field that bindId stores.
                                        doBind(authData, 8);
                                    }
                                });
                            }

                            @Override
                            public void onLoginFail() {

                            }
                        });
                    } else {
                        Utils.showToast(BindAccountActivity.this, "该帐号不支持换绑操作");
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(member.getHuawei())) {
                        XinChaoPaySDK.goCpLogin(BindAccountActivity.this, new XinChaoPaySDK.LoginListener() {
                            @Override
                            public void onLoginSuccess(Map<String, String> authData) {
                                // Login type 1 is sent as bindId 5.
                                doBind(authData, 5);
                            }

                            @Override
                            public void onLoginFail() {

                            }
                        });
                    } else {
                        Utils.showToast(BindAccountActivity.this, "该帐号不支持换绑操作");
                    }
                    break;
                case 4:
                    doBindOppo();
                    break;
                case 3:
                    doBindVivo();
                    break;
            }
        });
    }

    /**
     * Acts only when the login type is 4. It checks two permissions, initializes the SDK, waits,
     * then logs in and binds with bindId 7. For any other login type with an empty stored id,
     * nothing happens.
     */
    private void doBindOppo() {
        if (TextUtils.isEmpty(member.getOppo())) {
            if (XinChaoPaySDK.getCpLoginType() == 4) {
                // If either permission is missing, the permission screen opens with types 14 and
                // 12 under request code 278. onActivityResult reruns this method on RESULT_OK.
                if (!new RxPermissions(this).isGranted(Manifest.permission.GET_ACCOUNTS) ||
                        !new RxPermissions(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startActivityForResult(new Intent(BindAccountActivity.this, PermissionRequestDialogActivity.class)
                            .putExtra("permissionTypes",
                                    new int[]{14, 12}), FUCKING_SHIT_OPPO_PERMISSION_READ_CONTACT);
                    return;
                }

            }
            if (XinChaoPaySDK.getCpLoginType() == 4) {
                try {
                    // A failing init is only printed, and the flow still waits and tries the
                    // login.
                    XinChaoPaySDK.init(getApplication());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showLoadingDialog();
                // The loading dialog covers the fixed 2000 ms wait and is closed before the SDK
                // login opens.
                Utils.delayLoad(2000L, new Utils.OnDelayListener() {
                    @Override
                    public void onDelay() {
                        dismissLoadingDialog();
                        // log in only after giving the SDK time to initialize
                        XinChaoPaySDK.goCpLogin(BindAccountActivity.this, new XinChaoPaySDK.LoginListener() {
                            @Override
                            public void onLoginSuccess(Map<String, String> authData) {
                                // bindId 7 makes doBind store authData's matching entry through
                                // setOppo.
                                doBind(authData, 7);
                            }

                            @Override
                            public void onLoginFail() {

                            }
                        });
                    }
                });
            }

        } else {
            Utils.showToast(BindAccountActivity.this, "该帐号不支持换绑操作");
        }
    }

    /**
     * Takes a fresh member snapshot, gives the adapter the member's bound third-party types and
     * recolors the vendor icon. For example, login type 4 with an empty getOppo() gives grey
     * #515151, and a non-empty one gives #4C86C3.
     */
    private void loadBindInfo() {
        try {
            member = BaseApplicationLike.getInstance().getMember();
            adapter.setBindType(member.getThirdPartyTypeNew());
            adapter.notifyDataSetChanged();
            // Unknown login types keep the current icon color; their row is hidden anyway.
            switch (XinChaoPaySDK.getCpLoginType()) {
                case 5:
                    imgIcon.setTextColor(TextUtils.isEmpty(member.getXiaomi()) ? Color.parseColor("#515151") : Color.parseColor("#FD7A64"));
                    break;
                case 1:
                    imgIcon.setTextColor(TextUtils.isEmpty(member.getHuawei()) ? Color.parseColor("#515151") : Color.parseColor("#FD6365"));
                    break;
                case 4:
                    imgIcon.setTextColor(TextUtils.isEmpty(member.getOppo()) ? Color.parseColor("#515151") : Color.parseColor("#4C86C3"));
                    break;
                case 3:
                    imgIcon.setTextColor(TextUtils.isEmpty(member.getVivo()) ? Color.parseColor("#515151") : Color.parseColor("#4C86C3"));
                    break;
            }
        } catch (Exception e) {
            // Any exception in the block above, such as from a null member, starts a login under
            // request code 557 instead of showing the list.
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
                    // The bus tells other listeners to refresh, and then this method retries with
                    // the new member. A second failure starts another login.
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                    loadBindInfo();
                }

                @Override
                public void loginFail() {
                    // Without a member the screen cannot work, so it closes.
                    finish();
                }
            }, LOGIN_REQUEST);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int msgId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Called from the back view's click listener installed by the ViewBinder.
     */
    public void onClickBack() {
        finish();
    }

    /**
     * Bus handler for list selections. getAction() == 1 is passed to the dialog as its boolean
     * flag, and the dialog's onSubmit reports whether the user chose to unbind. Ids 0, 1 and 2 map
     * to SHARE_MEDIA.WEIXIN, QQ and SINA.
     */
    @Subscribe
    public void onClickBindAccount(BindAccountModel bindAccountModel) {
        if (bindAccountModel == null)
            return;
        new BindAccountDialog(BindAccountActivity.this, bindAccountModel.getId(), bindAccountModel.getAction() == 1, new BindAccountDialog.BindPhoneListener() {
            @Override
            public void onSubmit(boolean isUnbind) {
                if (isUnbind) {
                    Map<String, String> unBindMap = new HashMap<>();
                    // Unbinding sends the member's currently stored ids for that platform, which
                    // are both the plain id and the unionid for ids 0 and 1.
                    switch (bindAccountModel.getId()) {
                        case 0:
                            unBindMap.put("weixin_unionid", member.getWeixin_unionid());
                            unBindMap.put("weixin", member.getWeixin());
                            break;
                        case 1:
                            unBindMap.put("qq", member.getQq());
                            unBindMap.put("qq_unionid", member.getQq_unionid());
                            break;
                        case 2:
                            unBindMap.put("weibo", member.getWeibo());
                            break;
                    }
                    // An id outside 0 to 2 leaves the map empty, so no request is made.
                    if (!unBindMap.isEmpty())
                        doUnBind(unBindMap, bindAccountModel.getId());
                } else {
                    switch (bindAccountModel.getId()) {
                        case 0:
                            openBindAccountTips(SHARE_MEDIA.WEIXIN, bindAccountModel.getId());
                            break;
                        case 1:
                            openBindAccountTips(SHARE_MEDIA.QQ, bindAccountModel.getId());
                            break;
                        case 2:
                            openBindAccountTips(SHARE_MEDIA.SINA, bindAccountModel.getId());
                            break;
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Fetches the user's profile from the platform through UMShareAPI, turns it into form fields
     * and passes them to doBind with the caller's bindId. The auth step is forced by the config
     * set in initView.
     */
    private void bindAccount(SHARE_MEDIA share_media, int bindId) {
        showLoadingDialog();
        umShareAPI.getPlatformInfo(BindAccountActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                dismissLoadingDialog();
                //name：获取到此平台的用户名称
                //uid：获取到此平台的用户id
                //accessToken：获取到此平台的授权凭证
                //expiration：获取到此平台的凭证过期时间
                //gender：获取到此平台的用户性别
                //iconurl：获取到此平台的用户头像
                //city：获取到此平台的用户所在城市
                //province：获取到此平台的用户所在省份
                System.out.println("name：" + map.get("name") + "用户id：" + map.get("uid")
                        + "过期时间：" + map.get("expiration") + "性别：" + map.get("gender") + "头像" + map.get("iconurl") + "城市：" + map.get("city") + "省份：" + map.get("province"));
                Map<String, String> bindMap = new HashMap<>();
                // Only name is added for every platform; the other fields depend on share_media.
                bindMap.put("name", map.get("name"));
                if (share_media == SHARE_MEDIA.SINA) {
                    bindMap.put("avatar", map.get("iconurl"));
                    bindMap.put("weibo", map.get("uid"));
                }
                if (share_media == SHARE_MEDIA.QQ) {
                    bindMap.put("avatar", map.get("iconurl"));
                    bindMap.put("qq", map.get("uid"));
                    bindMap.put("qq_unionid", map.get("unionid"));
                    // The whole profile map is also sent as a JSON string.
                    bindMap.put("qq_info", JSON.toJSONString(map));
                }
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    // An empty iconurl or the literal "/0" is left out, so no avatar field is sent
                    // in those cases.
                    if (!TextUtils.equals("/0", map.get("iconurl")) && !TextUtils.isEmpty(map.get("iconurl")))
                        bindMap.put("avatar", map.get("iconurl"));
                    // WEIXIN is identified by openid, whereas SINA, QQ and FACEBOOK use uid.
                    bindMap.put("weixin", map.get("openid"));
                    bindMap.put("weixin_unionid", map.get("unionid"));
                    bindMap.put("weixin_info", JSON.toJSONString(map));
                }
                if (share_media == SHARE_MEDIA.FACEBOOK) {
                    bindMap.put("avatar", map.get("iconurl"));
                    bindMap.put("facebook", map.get("uid"));
                }
                doBind(bindMap, bindId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // A message containing "2008" shows that platform's not-installed toast, and any
                // other error shows the generic bind failure with the message text. In both cases
                // the loading dialog is closed.
                if (throwable.getMessage().contains("2008")) {
                    if (share_media == SHARE_MEDIA.SINA) {
                        Utils.showToast(BindAccountActivity.this, R.string.str_tips_weibo_not_install);
                    }
                    if (share_media == SHARE_MEDIA.QQ) {
                        Utils.showToast(BindAccountActivity.this, R.string.str_tips_qq_not_install);
                    }
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        Utils.showToast(BindAccountActivity.this, R.string.str_tips_wechat_not_install);
                    }
                    if (share_media == SHARE_MEDIA.FACEBOOK) {
                        Utils.showToast(BindAccountActivity.this, R.string.str_tips_facebook_not_install);
                    }
                } else {
                    Utils.showToast(BindAccountActivity.this, getStringRes(R.string.str_tips_bind_fail, throwable.getMessage()));
                }
                dismissLoadingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Cancelling only closes the loading dialog, and nothing is sent.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts the bind fields as a signed form request to user/bindVendor, authenticated by the
     * member token in the header. Only status 1 counts as success. Then the new id is copied into
     * the member from the same map, the member is saved and redisplayed, and RESULT_OK is set.
     */
    private void doBind(Map<String, String> bindAccountMap, final int bindId) {
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "user/bindVendor";
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("ver", "1");
        headerMap.put("token", member.getToken());
        HttpUtils.postFormDataAndSig(BindAccountActivity.this, url, bindAccountMap, headerMap, new JsonResultSubscriber(BindAccountActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                // Any other status stops here after the dialog is closed, and the member and list
                // stay unchanged.
                if (jsonResult.getStatus() != 1)
                    return;
                Utils.showToast(BindAccountActivity.this, R.string.str_tips_bind_success);
                // bindId selects both the setter and the map key: 0, 1 and 2 for the social ids,
                // and 5 to 8 for the vendor ids. For example, a QQ bind arrives with bindId 1 and
                // a "qq" entry holding the uid, so setQq stores that uid.
                switch (bindId) {
                    case 0:
                        member.setWeixin(bindAccountMap.get("weixin"));
                        break;
                    case 1:
                        member.setQq(bindAccountMap.get("qq"));
                        break;
                    case 2:
                        member.setWeibo(bindAccountMap.get("weibo"));
                        break;
                    case 5:
                        member.setHuawei(bindAccountMap.get("huawei"));
                        break;
                    case 7:
                        member.setOppo(bindAccountMap.get("oppo"));
                        break;
                    case 8:
                        member.setXiaomi(bindAccountMap.get("xiaomi"));
                        break;
                    case 6:
                        member.setVivo(bindAccountMap.get("vivo"));
                        break;
                }
                // The member is saved under the key "member", and then loadBindInfo refreshes the
                // adapter and the icon color.
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                loadBindInfo();
                // setResult only records the result for the caller; the screen stays open.
                BindAccountActivity.this.setResult(RESULT_OK);
            }
        });
    }

    /**
     * Uses the same endpoint and headers as doBind, but the body holds the currently bound ids. On
     * status 1 the matching member fields are set to empty strings, saved and redisplayed.
     */
    private void doUnBind(Map<String, String> bindAccountMap, final int bindId) {
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "user/bindVendor";
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("ver", "1");
        headerMap.put("token", member.getToken());
        HttpUtils.postFormDataAndSig(BindAccountActivity.this, url, bindAccountMap, headerMap, new JsonResultSubscriber(BindAccountActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                if (jsonResult.getStatus() != 1)
                    return;
                Utils.showToast(BindAccountActivity.this, getString(R.string.str_user_unbind_phone_success));
                // Only ids 0 to 2 reach this point, because onClickBindAccount sends no request
                // for other ids.
                switch (bindId) {
                    case 0:
                        member.setWeixin("");
                        member.setWeixin_unionid("");
                        break;
                    case 1:
                        member.setQq("");
                        member.setQq_unionid("");
                        break;
                    case 2:
                        member.setWeibo("");
                        break;
                }
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                loadBindInfo();
                BindAccountActivity.this.setResult(RESULT_OK);
            }
        });
    }

    /**
     * Forwards straight to bindAccount with no extra step.
     */
    private void openBindAccountTips(SHARE_MEDIA share_media, int bindId) {
        bindAccount(share_media, bindId);
    }


}

/*
 * Shows the third-party accounts the current member can bind or unbind, and sends each change to
 * the server. initAdapter builds the rows from the cached Member and the channel login type. A
 * click on row types 0–2 opens NewBindAccountDialog; a click on a row type above 4 starts the
 * channel SDK login. The dialog's choice, carried through the shared oprType field, leads to
 * bindAccount (Umeng authorization, then doBind) or to doUnBind, and both post to user/bindVendor.
 * On success the Member is updated and saved, the rows are rebuilt through loadBindInfo and
 * RESULT_OK is set.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.service.UserInfoRepository;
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
import com.ixlanex.brainmusic.NewBindAccountDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BindThirdAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.NewBindAccountModel;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class NewBindAccountActivity extends BaseHandlerFragmentActivity {
    RecyclerView mThirdRecyclerView;
    TextView tvTitleTitle;
    /**
     * One dialog instance is reused for every row click; the isAdded check before show keeps a
     * second tap from adding it twice.
     */
    private NewBindAccountDialog mNewBindAccountDialog = new NewBindAccountDialog();
    private BindThirdAdapter mBindThirdAdapter = new BindThirdAdapter();
    /**
     * Indexes 0, 1 and 2 always hold types 0, 1 and 2 in that order, which initAdapter relies on
     * when it ticks rows by index; at most one channel row of type 5–8 follows them.
     */
    private List<NewBindAccountModel> mNewBindAccountModels = new ArrayList<>();
    /**
     * Type of the row clicked last: the item listener sets it and the dialog's onSubmit reads it
     * later, so the dialog acts on the most recent click.
     */
    private int oprType;
    /**
     * Reused arguments bundle; each show overwrites OPR_TYPE and IS_BIND before setArguments.
     */
    private Bundle mBundle = new Bundle();
    /**
     * Request code for the permission dialog started in initView; onActivityResult matches on it.
     */
    private static final int FUCKING_SHIT_OPPO_PERMISSION = 286;
    /**
     * Request code passed to LoginUtils.doLogin when loadBindInfo falls back to a fresh login.
     */
    private static final int LOGIN_REQUEST = 557;
    /**
     * Read in onCreate from the "AppDarkMode" preference and reused by initView for the status
     * bar.
     */
    private boolean darkMode;
    private UMShareAPI umShareAPI;

    public void goBack() {
        finish();
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        // Status bar light mode is off under the dark theme and on under the day theme, matching
        // the theme chosen in onCreate.
        if (darkMode) {
            StatusBarUtils.statusBarLightMode(this, false);
        } else {
            StatusBarUtils.statusBarLightMode(this, true);
        }
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(R.string.str_bind_third_party_account);
        mThirdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mThirdRecyclerView.setAdapter(mBindThirdAdapter);
        // The adapter is attached before initAdapter fills it, so setData feeds an adapter that is
        // already on screen.
        initAdapter();
        // OPPO channel login needs the permission dialog first
        if (XinChaoPaySDK.getCpLoginType() == 4) {

            // onActivityResult initializes XinChaoPaySDK if this dialog returns RESULT_OK and
            // closes the screen otherwise.
            startActivityForResult(
                    new Intent(this, PermissionRequestDialogActivity.class).putExtra("permissionType", 12),
                    FUCKING_SHIT_OPPO_PERMISSION);
        }
        // Umeng is set to require authorization when fetching user info, which the getPlatformInfo
        // call in bindAccount uses; umShareAPI must be set here before any dialog submit reaches
        // bindAccount.
        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(umShareConfig);
    }

    /**
     * Rebuilds the rows from scratch: three fixed rows, ticked from the member's bound types, plus
     * at most one channel row. Example: getThirdPartyTypeNew of [0, 2, 4] ticks rows 0 and 2 and
     * ignores 4; with channel login type 1 a type-5 row is appended, ticked only if the repository
     * value for that channel is non-empty.
     */
    private void initAdapter() {
        // Cleared first so that repeated calls from loadBindInfo do not stack duplicate rows.
        mNewBindAccountModels.clear();
        for (int i = 0; i < 3; i++) {
            NewBindAccountModel newBindAccountModel = new NewBindAccountModel();
            newBindAccountModel.setCheck(false);
            switch (i) {
                case 0:
                    newBindAccountModel.setTitle("微信");
                    newBindAccountModel.setType(0);
                    break;
                case 1:
                    newBindAccountModel.setTitle("QQ");
                    newBindAccountModel.setType(1);
                    break;
                case 2:
                    newBindAccountModel.setTitle("微博");
                    newBindAccountModel.setType(2);
                    break;
            }
            mNewBindAccountModels.add(newBindAccountModel);
        }

        // With no cached member, every fixed row stays unticked.
        if (BaseApplicationLike.getInstance().getMember() != null) {
            List<Integer> types = BaseApplicationLike.getInstance().getMember().getThirdPartyTypeNew();
            for (int type : types) {
                // Types -1, 3 and 4 have no fixed row and are skipped; any other value outside 0–2
                // falls through the switch without effect.
                if (type == -1 || type == 4 || type == 3) {
                    continue;
                }
                switch (type) {
                    case 0:
                        mNewBindAccountModels.get(0).setCheck(true);
                        break;
                    case 1:
                        mNewBindAccountModels.get(1).setCheck(true);
                        break;
                    case 2:
                        mNewBindAccountModels.get(2).setCheck(true);
                        break;
                }
            }
        }
        NewBindAccountModel newBindAccountModel = new NewBindAccountModel();
        // Only channel login types 1, 3, 4 and 5 add a row, with row types 5, 6, 7 and 8; any
        // other value adds nothing and leaves exactly three rows.
        switch (XinChaoPaySDK.getCpLoginType()) {
            case 1:
                newBindAccountModel.setCheck(!TextUtils.isEmpty(UserInfoRepository.instance().huawei()));
                newBindAccountModel.setTitle("华为");
                newBindAccountModel.setType(5);
                mNewBindAccountModels.add(newBindAccountModel);
                break;
            case 3:
                newBindAccountModel.setCheck(!TextUtils.isEmpty(UserInfoRepository.instance().vivo()));
                newBindAccountModel.setType(6);
                newBindAccountModel.setTitle("Vivo");
                mNewBindAccountModels.add(newBindAccountModel);
                break;
            case 4:
                newBindAccountModel.setCheck(!TextUtils.isEmpty(UserInfoRepository.instance().oppo()));
                newBindAccountModel.setType(7);
                newBindAccountModel.setTitle("OPPO");
                mNewBindAccountModels.add(newBindAccountModel);
                break;
            case 5:
                newBindAccountModel.setCheck(!TextUtils.isEmpty(UserInfoRepository.instance().xiaomi()));
                newBindAccountModel.setTitle("小米");
                newBindAccountModel.setType(8);
                mNewBindAccountModels.add(newBindAccountModel);
                break;
        }
        mBindThirdAdapter.setData(mNewBindAccountModels);
    }

    @Override
    protected void setListener() {
        // onSubmit branches on the dialog's answer: true unbinds the oprType account using the ids
        // stored on the member, and false starts authorization through bindAccount.
        mNewBindAccountDialog.setBindPhoneListener(new NewBindAccountDialog.BindPhoneListener() {
            @Override
            public void onSubmit(boolean isUnBind) {
                if (isUnBind) {
                    // Keys match the form fields the bind request sent; type 2 has no union id, so
                    // only its id goes out.
                    Map<String, String> params = new HashMap<String, String>();
                    Member member = BaseApplicationLike.getInstance().getMember();
                    switch (oprType) {
                        case 0:
                            params.put("weixin_unionid", member.getWeixin_unionid());
                            params.put("weixin", member.getWeixin());
                            break;
                        case 1:
                            params.put("qq", member.getQq());
                            params.put("qq_unionid", member.getQq_unionid());
                            break;
                        case 2:
                            params.put("weibo", member.getWeibo());
                            break;
                    }
                    // HashMap keeps null values as entries, so params is empty only when oprType
                    // is outside 0–2, and those types skip the request.
                    if (!params.isEmpty()) {
                        doUnBind(params, oprType);
                    }
                } else {
                    switch (oprType) {
                        case 0:
                            bindAccount(SHARE_MEDIA.WEIXIN, 0);
                            break;
                        case 1:
                            bindAccount(SHARE_MEDIA.QQ, 1);
                            break;
                        case 2:
                            bindAccount(SHARE_MEDIA.SINA, 2);
                            break;
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Redraws the list, then finds the clicked row by type and stops at the first match; a
        // type with no row does nothing beyond the redraw.
        mBindThirdAdapter.setOnItemClickListener(new BindThirdAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int type) {
                mBindThirdAdapter.notifyDataSetChanged();
                for (NewBindAccountModel newBindAccountModel :
                        mNewBindAccountModels) {
                    if (newBindAccountModel.getType() == type) {
                        oprType = type;
                        // Types above 4 are channel rows and bind only through the channel SDK
                        // login. The switch picks its branch by the current channel login type,
                        // not by the row type. An already bound channel shows a toast instead of
                        // starting a new login.
                        if (oprType > 4) {
                            Member member = BaseApplicationLike.getInstance().getMember();
                            switch (XinChaoPaySDK.getCpLoginType()) {
                                case 1:
                                    if (TextUtils.isEmpty(member.getHuawei())) {
                                        XinChaoPaySDK.goCpLogin(NewBindAccountActivity.this, new XinChaoPaySDK.LoginListener() {
                                            @Override
                                            public void onLoginSuccess(Map<String, String> content) {
                                                doBind(content, 5);
                                            }

                                            @Override
                                            public void onLoginFail() {

                                            }
                                        });
                                    } else {
                                        Utils.showToast(NewBindAccountActivity.this, "该帐号不支持换绑操作");
                                    }
                                    break;
                                case 3:
                                    if (TextUtils.isEmpty(member.getVivo())) {
                                        XinChaoPaySDK.goCpLogin(NewBindAccountActivity.this, new XinChaoPaySDK.LoginListener() {
                                            @Override
                                            public void onLoginSuccess(Map<String, String> content) {
                                                doBind(content, 6);
                                            }

                                            @Override
                                            public void onLoginFail() {

                                            }
                                        });
                                    } else {
                                        Utils.showToast(NewBindAccountActivity.this, "该帐号不支持换绑操作");
                                    }

                                    break;
                                case 4:
                                    if (TextUtils.isEmpty(member.getOppo())) {
                                        XinChaoPaySDK.goCpLogin(NewBindAccountActivity.this, new XinChaoPaySDK.LoginListener() {
                                            @Override
                                            public void onLoginSuccess(Map<String, String> content) {
                                                doBind(content, 7);
                                            }

                                            @Override
                                            public void onLoginFail() {

                                            }
                                        });
                                    } else {
                                        Utils.showToast(NewBindAccountActivity.this, "该帐号不支持换绑操作");
                                    }
                                    break;
                                case 5:
                                    if (TextUtils.isEmpty(member.getXiaomi())) {
                                        XinChaoPaySDK.goCpLogin(NewBindAccountActivity.this, new XinChaoPaySDK.LoginListener() {
                                            @Override
                                            public void onLoginSuccess(final Map<String, String> content) {
                                                // Here the login result goes through Utils.delayLoad
                                                // with a zero delay before doBind runs, while the
                                                // other channels call doBind directly.
                                                Utils.delayLoad(0L, new Observer<Long>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onNext(Long aLong) {
                                                        doBind(content, 8);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onLoginFail() {

                                            }
                                        });
                                    } else {
                                        Utils.showToast(NewBindAccountActivity.this, "该帐号不支持换绑操作");
                                    }
                                    break;
                            }
                        } else {
                            // IS_BIND carries the row's ticked state, so the dialog knows whether
                            // the tap is on an already bound account; the guard skips show while
                            // the single dialog is still attached.
                            if (!mNewBindAccountDialog.isAdded()) {
                                mBundle.putInt("OPR_TYPE", oprType);
                                mBundle.putBoolean("IS_BIND", newBindAccountModel.isCheck());
                                mNewBindAccountDialog.setArguments(mBundle);
                                mNewBindAccountDialog.show(getSupportFragmentManager(), "bind");
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView, because a theme set after inflation does not
        // restyle views that already exist.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_new_bind_account);
        // Fills mThirdRecyclerView and tvTitleTitle through the view binder; initView dereferences
        // both, so it must run after this call.
        ButterKnife.bind(this);
        // Registers on the Otto bus; loadBindInfo posts loginSuccessAndRefresh on the same bus.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission request code is handled here; other codes get only the super call.
        if (requestCode == FUCKING_SHIT_OPPO_PERMISSION) {
            if (resultCode == RESULT_OK) {
                try {
                    // If SDK init fails, the exception is printed and the screen stays open.
                    XinChaoPaySDK.init(getApplication());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Declining or cancelling the permission dialog closes this screen.
                finish();
            }
        }

    }

    /**
     * Fetches the user's profile from the given platform through Umeng and turns it into bind form
     * fields for doBind. The loading dialog shown here is dismissed in onComplete, onError and
     * onCancel; doBind then shows its own.
     */
    private void bindAccount(SHARE_MEDIA share_media, final int type) {
        /*
         * 跳转到授权页面
         */
        showLoadingDialog();
        umShareAPI.getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                dismissLoadingDialog();
                System.out.println("name：" + data.get("name") + "用户id：" + data.get("uid") + "过期时间：" + data.get("expiration")
                        + "性别：" + data.get("gender") + "头像" + data.get("iconurl") + "城市：" + data.get("city") + "省份：" + data.get("province"));
                // Example: a QQ result with uid "123" becomes name, avatar, qq=123, qq_unionid and
                // qq_info, the last holding the whole result map as JSON. doBind later reads back
                // the key named after the type.
                Map<String, String> params = new HashMap<String, String>();
                params.put("name", data.get("name"));
                if (platform == SHARE_MEDIA.SINA) {
                    params.put("avatar", data.get("iconurl"));
                    params.put("weibo", data.get("uid"));
                }
                if (platform == SHARE_MEDIA.QQ) {
                    params.put("avatar", data.get("iconurl"));
                    params.put("qq", data.get("uid"));
                    params.put("qq_unionid", data.get("unionid"));
                    params.put("qq_info", JSON.toJSONString(data));
                }
                if (platform == SHARE_MEDIA.WEIXIN) {
                    // For WEIXIN the avatar field is left out when iconurl is empty or exactly
                    // "/0", and the id comes from openid rather than uid.
                    if (!TextUtils.equals("/0", data.get("iconurl")) && !TextUtils.isEmpty(data.get("iconurl"))) {
                        params.put("avatar", data.get("iconurl"));
                    }
                    params.put("weixin", data.get("openid"));
                    params.put("weixin_unionid", data.get("unionid"));
                    params.put("weixin_info", JSON.toJSONString(data));
                }
                doBind(params, type);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // A message containing "2008" selects the per-platform not-installed tip; any
                // other error shows the bind-failure text with the message filled in.
                if (t.getMessage().contains("2008")) {
                    if (platform == SHARE_MEDIA.SINA) {
                        Utils.showToast(NewBindAccountActivity.this, R.string.str_tips_weibo_not_install);
                    }
                    if (platform == SHARE_MEDIA.QQ) {
                        Utils.showToast(NewBindAccountActivity.this, R.string.str_tips_qq_not_install);
                    }
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        Utils.showToast(NewBindAccountActivity.this, R.string.str_tips_wechat_not_install);
                    }
                } else {
                    Utils.showToast(NewBindAccountActivity.this, getStringRes(R.string.str_tips_bind_fail, t.getMessage()));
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
     * Posts the bind fields, with version and token headers, to user/bindVendor on the release
     * server. On status 1 it copies the id for the bound type from those fields onto the Member,
     * saves it under "member", rebuilds the rows and sets RESULT_OK. Other statuses only dismiss
     * the loading dialog here.
     */
    private void doBind(final Map<String, String> content, final int type) {
        showLoadingDialog();
        // The member is read once when the request starts, and that same object is changed on
        // success.
        final Member member = BaseApplicationLike.getInstance().getMember();
        String url = FenroRenConfig.getReleaseServer(this) + "user/bindVendor";
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("ver", "1");
        headers.put("token", member.getToken());
        HttpUtils.postFormDataAndSig(this, url, content, headers, new JsonResultSubscriber(this) {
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
                if (jsonResult.getStatus() == 1) {
                    Utils.showToast(NewBindAccountActivity.this, R.string.str_tips_bind_success);
                    /**
                     * 本地同步修改绑定状态
                     */
                    switch (type) {
                        // The key read for each type must match the field name the caller put in
                        // content: type 1 reads "qq" as set by bindAccount, and the channel types
                        // read their own key from the SDK's login map.
                        case 0:
                            member.setWeixin(content.get("weixin"));
                            break;
                        case 1:
                            member.setQq(content.get("qq"));
                            break;
                        case 2:
                            member.setWeibo(content.get("weibo"));
                            break;
                        case 5:
                            member.setHuawei(content.get("huawei"));
                            break;
                        case 6:
                            member.setVivo(content.get("vivo"));
                            break;
                        case 7:
                            member.setOppo(content.get("oppo"));
                            break;
                        case 8:
                            member.setXiaomi(content.get("xiaomi"));
                            break;
                    }
                    // Saved before the rows are rebuilt from the member.
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                    loadBindInfo();
                    setResult(RESULT_OK);
                }
            }
        });
    }

    /**
     * Rebuilds the rows; if that throws, it starts a fresh login. On login success it posts
     * loginSuccessAndRefresh and retries itself; a failed login closes the screen.
     */
    private void loadBindInfo() {
        try {
            initAdapter();
        } catch (Exception e) {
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
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                    loadBindInfo();
                }

                @Override
                public void loginFail() {
                    finish();
                }
            }, LOGIN_REQUEST);
        }
    }

    /**
     * Sends the stored ids for the chosen type to the same user/bindVendor endpoint as doBind,
     * with the same headers. On status 1 it blanks those ids on the Member, saves it, rebuilds the
     * rows and sets RESULT_OK.
     */
    private void doUnBind(final Map<String, String> content, final int type) {
        final Member member = BaseApplicationLike.getInstance().getMember();
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "user/bindVendor";
        Map<String, String> headers = new HashMap<>();
        headers.put("ver", "1");
        headers.put("token", member.getToken());
        HttpUtils.postFormDataAndSig(this, url, content, headers, new JsonResultSubscriber(this) {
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
                if (jsonResult.getStatus() == 1) {
                    Utils.showToast(NewBindAccountActivity.this, getString(R.string.str_user_unbind_phone_success));
                    /**
                     * 本地同步修改绑定状态
                     */
                    switch (type) {
                        // Fields are set to empty strings, not null; type 2 clears only its id
                        // because no union id was sent for it.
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
                    setResult(RESULT_OK);
                }
            }
        });
    }
}

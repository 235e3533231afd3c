/*
 * Takes the VipPrice from the intent through one purchase, reports the outcome on the OttoBus as a
 * PayResult, then closes. init picks a one-off payment (goNormalPay, routed by the "platform"
 * extra and the login type) or a subscription (goSubscribe). Login type 5 first checks the account
 * through doXiaomiLoginAndPay, and login type 4 first waits on a permission screen. Each pay path
 * stores the order id it gets; a pay success, or an answer to the dialog onResume shows later,
 * calls reloadData, which polls the order under a countdown. A paid order posts its number; every
 * other exit posts "-1000".
 */
package com.ixlanex.brainmusic.pay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.CommonPayLoader;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.pay.PayLoader;
import com.priteza.fenroren.library.pay.XinChaoPay;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.view.GeneralImageDialog2;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;

import java.util.Map;

public class PayActivity extends BaseHandlerActivity {
    @Override
    protected void handler(int command) {
    }

    /**
     * Result of doXiaomiLoginAndPay: onSuccess receives the account uid, and onFail receives a
     * message that both callers show as a toast before posting "-1000" and finishing.
     */
    private interface OnXiaoMiLoginListener {
        void onSuccess(String uid);

        void onFail(String failReason);
    }

    /**
     * Request code for the permission screen started by initView; onActivityResult matches it to
     * either continue or abandon the purchase.
     */
    private final static int FUCKING_SHIT_OPPO_PERMISSION = 148;

    @Override
    protected void setListener() {

    }

    /**
     * Package to buy, read from the "vipPrice" intent extra in init and used by the pay calls
     * after that.
     */
    private VipPrice vipPrice;
    /**
     * Set by onBackOrderId in each pay path; onResume offers the order check only once this is
     * non-empty.
     */
    private String orderId;
    /**
     * Set in init: 1 for a one-off purchase and 0 for an auto-renew subscription. It is passed
     * both to the pay call and to PayCheckLoader.checkPay.
     */
    private int payType;
    /**
     * Lets onResume skip one call. init clears it, the next onResume only sets it, and only
     * resumes after that can show the check dialog.
     */
    private boolean isPaying;
    /**
     * While true, onResume does not show the check dialog. It is set before the login-type-5
     * subscribe flow and on bind failure, and cleared when goSubscribe reports success, cancel or
     * failure.
     */
    private boolean interceptPayCheckDialog=false;

    /**
     * Filled from R.id.layout_empty by ButterKnife.bind in onCreate; init attaches the abandon
     * handler to it.
     */
    LinearLayout layoutEmpty;
    /**
     * Check dialog built in onResume. It stays null until a resume shows it, which is why the
     * success callbacks wrap dismiss in try/catch.
     */
    AlertDialog alertDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay helper sees every result first; if it claims the request, nothing below runs,
        // including the permission handling.
        if(XinChaoPay.handleActivityResult(this,requestCode,resultCode,data)){
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the permission screen started by initView is handled here; other
        // request codes reach only the superclass.
        if (requestCode==FUCKING_SHIT_OPPO_PERMISSION){
            if (resultCode==RESULT_OK){
                showLoadingDialog();
                // An initialisation error is only logged, so init still runs after the delay.
                try {
                    XinChaoPaySDK.init(getApplication());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // init() runs only after a 2000 ms wait that follows SDK initialisation. If the
                // permission is refused, the activity posts "-1000" and closes.
                Utils.delayLoad(2000, new Utils.OnDelayListener() {
                    @Override
                    public void onDelay() {
                        dismissLoadingDialog();
                        init();
                    }
                });
            }else {
                OttoBus.getInstance().post(new PayResult("-1000"));
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen from the saved "AppDarkMode" flag and is set before setContentView
        // inflates the layout, so the layout is built with it.
        if(BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false)){
            setTheme(R.style.AppTheme_Dark2);
        }else{
            setTheme(R.style.AppTheme_Day2);
        }
        setContentView(R.layout.activity_empty);
        // Fills layoutEmpty through PayActivity$$ViewBinder; init calls setOnClickListener on it,
        // so it must be bound first.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // With login type 4, init is deferred until onActivityResult gets the permission result;
        // every other login type starts init at once.
        if (XinChaoPaySDK.getCpLoginType()== 4){
            startActivityForResult(new Intent(this, PermissionRequestDialogActivity.class).putExtra("permissionType",11),FUCKING_SHIT_OPPO_PERMISSION);
            return;
        }
        init();
    }

    private void init(){
        // Resetting both flags makes the next onResume skip the check dialog and lets reloadData
        // start a fresh polling sequence.
        isPaying = false;
        isReloadingData = false;
        setLoadingDialogCanCancel(false);
        // Tapping the empty backdrop abandons the purchase at any point, posting "-1000" like the
        // other exits.
        layoutEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(new PayResult("-1000"));
                finish();
            }
        });
        vipPrice = (VipPrice) getIntent().getSerializableExtra("vipPrice");
        Member member = null;
        // If reading the member throws or yields null, init returns here and no payment starts.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (member==null){
            return;
        }
        // goods_auto_renew of 0 selects a one-off payment with payType 1; any other value selects
        // a subscription with payType 0.
        if(vipPrice.getGoods_auto_renew()==0){
            payType=1;
            goNormalPay(member);
        }else{
            payType=0;
            if(XinChaoPaySDK.getCpLoginType()== 5){

                // 先拦截支付结果弹窗的主动显示
                interceptPayCheckDialog = true;

                // The subscription starts only after the account check succeeds; a failed check
                // shows its reason and closes.
                doXiaomiLoginAndPay(member, new OnXiaoMiLoginListener() {
                    @Override
                    public void onSuccess(String uid) {
                        goSubscribe(vipPrice);
                    }

                    @Override
                    public void onFail(String failReason) {
                        Utils.showToast(PayActivity.this,failReason);
                        OttoBus.getInstance().post(new PayResult("-1000"));
                        finish();
                    }
                });

            }else{
                goSubscribe(vipPrice);
            }
        }

    }

    /**
     * Makes sure the SDK account matches the member before paying, in three cases. If the member
     * has no bound account, doXiaoMiLogin2 logs in with the member id. If the account is bound and
     * the SDK is already logged in with the same uid, success is immediate. Otherwise a fresh
     * doXiaoMiLogin runs and the uid is compared again.
     */
    private void doXiaomiLoginAndPay(Member member, final OnXiaoMiLoginListener listener){
        if (TextUtils.isEmpty(member.getXiaomi())){
            XinChaoPaySDK.doXiaoMiLogin2(this, new XinChaoPaySDK.LoginListener() {
                @Override
                public void onLoginSuccess(Map<String, String> userInfo) {
                    if (listener!=null){
                        // The uid comes from the "xiaomi" entry of the login map; both callers in
                        // this class ignore it.
                        listener.onSuccess(userInfo.get("xiaomi"));
                    }
                }

                @Override
                public void onLoginFail() {
                    if (listener!=null){
                        listener.onFail("请先登录小米帐号");
                    }
                }
            },member.getId());
            return;
        }

        if (XinChaoPaySDK.isXiaomiLogined()&& member.getXiaomi().equals(XinChaoPaySDK.getXiaomiUid())){
            if (listener!=null){
                listener.onSuccess(XinChaoPaySDK.getXiaomiUid());
            }
            return;
        }

        XinChaoPaySDK.doXiaoMiLogin(this, new XinChaoPaySDK.LoginListener() {
            @Override
            public void onLoginSuccess(Map<String, String> userInfo) {

                // After the fresh login the uid is compared again. Logging into an account other
                // than the one bound to the member therefore fails instead of paying.
                if (XinChaoPaySDK.isXiaomiLogined()&& member.getXiaomi().equals(XinChaoPaySDK.getXiaomiUid())){
                    if (listener!=null){
                        listener.onSuccess(userInfo.get("xiaomi"));
                    }
                }else {
                    if (listener!=null){
                        listener.onFail("与小睡眠账号绑定的小米账号不符，请重新登录小米账号");
                    }
                }
            }

            @Override
            public void onLoginFail() {
                if (listener!=null){
                    listener.onFail("请先登录小米帐号");
                }
            }
        });
    }

    /**
     * 前往普通支付
     */
    private void goNormalPay(Member member){
        // openid comes from the member's getVivo value and is passed only to the SDK routes below,
        // not to the CommonPayLoader ones.
        final String openid=member.getVivo();
        // The "platform" extra picks the route: 0 calls doWechatPay and 1 calls doAlipayPay. Any
        // other value goes through the SDK, with the account check first on login type 5. A
        // missing extra counts as 0.
        int payMode=getIntent().getIntExtra("platform",0);
        if(payMode==0){
            CommonPayLoader commonPayLoader = new CommonPayLoader();
            // On this route the outcome arrives through setWeChatPayListener: paySuccess starts
            // the order check with the number it receives, and onFail abandons the purchase.
            commonPayLoader.setWeChatPayListener(new CommonPayLoader.WechatPayListener() {
                @Override
                public void paySuccess(String order_number) {
                    try{
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }
                    reloadData(order_number);
                }

                @Override
                public void onFail() {
                    OttoBus.getInstance().post(new PayResult("-1000"));
                    finish();
                }
            });
            // Here the result callback only records the order id, which onResume needs before it
            // can offer the check dialog.
            commonPayLoader.doWechatPay(this, vipPrice, payType, new PayLoader.XinChaoPayResult() {
                @Override
                public void onSuccess(String order_number) {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onFail() {
                }

                @Override
                public void onNoTipsBack() {

                }

                @Override
                public void onBindFail() {

                }

                @Override
                public void onBackOrderId(String order_id) {
                    orderId=order_id;
                }

                @Override
                public void onWait() {

                }
            });
        }else if(payMode==1){
            CommonPayLoader commonPayLoader = new CommonPayLoader();
            // Success starts the order check; cancel, failure and onNoTipsBack each abandon the
            // purchase with "-1000".
            commonPayLoader.doAlipayPay(this, vipPrice, new PayLoader.XinChaoPayResult() {
                @Override
                public void onSuccess(String order_number) {
                    try{
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }
                    reloadData(order_number);
                }

                @Override
                public void onCancel() {
                    OttoBus.getInstance().post(new PayResult("-1000"));
                    finish();
                }

                @Override
                public void onFail() {
                    OttoBus.getInstance().post(new PayResult("-1000"));
                    finish();
                }

                @Override
                public void onNoTipsBack() {
                    OttoBus.getInstance().post(new PayResult("-1000"));
                    finish();
                }

                @Override
                public void onBindFail() {

                }

                @Override
                public void onBackOrderId(String order_id) {
                    orderId=order_id;
                }

                @Override
                public void onWait() {

                }
            },1);
        }else{
            if(XinChaoPaySDK.getCpLoginType()== 5){
                doXiaomiLoginAndPay(member, new OnXiaoMiLoginListener() {
                    @Override
                    public void onSuccess(String uid) {
                        goXiaomiPay(openid);
                    }

                    @Override
                    public void onFail(String failReason) {
                        Utils.showToast(PayActivity.this,failReason);
                        OttoBus.getInstance().post(new PayResult("-1000"));
                        finish();
                    }
                });
            }else{
                // The callbacks mirror the doAlipayPay route, with openid and payType also handed
                // to the SDK.
                XinChaoPay.goPay(this, vipPrice, new PayLoader.XinChaoPayResult() {
                    @Override
                    public void onSuccess(String order_number) {
                        try{
                            alertDialog.dismiss();
                        }catch (Exception e){

                        }
                        reloadData(order_number);
                    }

                    @Override
                    public void onCancel() {
                        OttoBus.getInstance().post(new PayResult("-1000"));
                        finish();
                    }

                    @Override
                    public void onFail() {
                        OttoBus.getInstance().post(new PayResult("-1000"));
                        finish();
                    }

                    @Override
                    public void onNoTipsBack() {
                        OttoBus.getInstance().post(new PayResult("-1000"));
                        finish();
                    }

                    @Override
                    public void onBindFail() {

                    }

                    @Override
                    public void onBackOrderId(String order_id) {
                        orderId=order_id;
                    }

                    @Override
                    public void onWait() {

                    }
                },openid,payType);
            }
        }
    }

    /**
     * 前往小米支付
     */
    private void goXiaomiPay(String openid){
        // Cancel and failure also show a toast here, and onWait shows a waiting message. The order
        // id recorded by onBackOrderId stays available for the onResume check.
        XinChaoPay.goPay(this, vipPrice, new PayLoader.XinChaoPayResult() {
            @Override
            public void onSuccess(String order_number) {
                try{
                    alertDialog.dismiss();
                }catch (Exception e){

                }
                reloadData(order_number);
            }

            @Override
            public void onCancel() {
                OttoBus.getInstance().post(new PayResult("-1000"));
                finish();
                Utils.showToast(PayActivity.this,"支付取消");
            }

            @Override
            public void onFail() {
                OttoBus.getInstance().post(new PayResult("-1000"));
                finish();
                Utils.showToast(PayActivity.this,"支付失败");
            }

            @Override
            public void onNoTipsBack() {

            }

            @Override
            public void onBindFail() {

            }

            @Override
            public void onBackOrderId(String order_id) {
                orderId = order_id;
            }

            @Override
            public void onWait() {
                Utils.showToast(PayActivity.this,"等待支付结果中");
            }
        },openid, payType);
    }

    /**
     * 前往订阅式支付
     * @param vipPrice
     */
    private void goSubscribe(VipPrice vipPrice){
        // onSuccess, onCancel and onFail clear interceptPayCheckDialog so a later resume may ask
        // again; onBindFail sets it.
        XinChaoPay.goSubscribe(PayActivity.this, vipPrice, new PayLoader.XinChaoPayResult() {
            @Override
            public void onSuccess(String order_number) {
                interceptPayCheckDialog = false;
                try{
                    alertDialog.dismiss();
                }catch (Exception e){

                }
                reloadData(order_number);
            }

            @Override
            public void onCancel() {
                interceptPayCheckDialog = false;
                OttoBus.getInstance().post(new PayResult("-1000"));
                finish();
            }

            @Override
            public void onFail() {
                interceptPayCheckDialog = false;
                OttoBus.getInstance().post(new PayResult("-1000"));
                finish();
            }

            @Override
            public void onNoTipsBack() {
                OttoBus.getInstance().post(new PayResult("-1000"));
                finish();
            }

            @Override
            public void onBindFail() {
                // This stops onResume from offering the order check while the bind notice is up,
                // and closes any check dialog already showing so that only the notice remains.
                interceptPayCheckDialog = true;
                if (alertDialog!=null&&alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
                Dialog dialog = new GeneralImageDialog2(PayActivity.this, "小米帐号绑定须知","为保证支付安全，每个小米帐号仅能绑定1个小睡眠帐号。如该小米帐号已被绑定过，请再次点击支付按钮，进入小米帐号授权页面，然后点击帐号右侧的切换按钮，绑定新的小米账号即可。",
                        "我知道了",null,true,new GeneralImageDialog2.OnClickListener(){

                    @Override
                    public void onClickCommit(Object data, GeneralImageDialog2 dialog) {
                        OttoBus.getInstance().post(new PayResult("-1000"));
                        finish();
                    }

                    @Override
                    public void onClickDismiss(Object data){
                        OttoBus.getInstance().post(new PayResult("-1000"));
                        finish();
                    }
                });
                // The notice can be left only through its callbacks, and both of them post "-1000"
                // and finish.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onBackOrderId(String order_id) {
                orderId = order_id;
            }

            @Override
            public void onWait() {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
       // The first resume after init only arms the flag. Later resumes, such as a return from an
       // outside payment screen, may ask whether the order was paid.
       if (!isPaying){
           isPaying = true;
       }else if (!isReloadingData&&!TextUtils.isEmpty(orderId)&&!interceptPayCheckDialog){
           if (alertDialog!=null&&alertDialog.isShowing())return;
           alertDialog = new FenrorenAlertDialog(this, "是否已经支付成功？", "我们将进行订单查询，请耐心等待片刻，并确保当前网络状态良好", "我已支付", "没有", new FenrorenAlertDialog.OnClickListener() {
               @Override
               public void onCancel(DialogInterface dialog) {
                   dialog.dismiss();
                   retryCount=1;
                   timeOut=3;
                   tips="正在查询订单(";
                   reloadFailTips="购买失败，订单未支付";
                   reloadData(orderId);
               }

               @Override
               public void onCommit(DialogInterface dialog) {
                   dialog.dismiss();
                   reloadData(orderId);
               }
           }).create();
           // The dialog closes only through its two buttons, and each of them starts a check.
           alertDialog.setCanceledOnTouchOutside(false);
           alertDialog.setCancelable(false);
           alertDialog.show();
       }
    }

    /**
     * Set by reloadData and cleared only in init, so at most one polling sequence runs per init.
     */
    private boolean isReloadingData=false;
    /**
     * tips, timeOut, reloadFailTips and retryCount hold the defaults for a check started by a pay
     * success; the dialog's onCancel in onResume overwrites all four.
     */
    private String tips="等待支付结果中(";
    private final static String SUCCESS_TIPS="等待支付结果中(";
    private final static String CANCEL_TIPS="正在查询订单(";
    /**
     * Seconds left on the countdown. For example, 30 gives 31 updates, from 30s down to 0s.
     */
    private int timeOut=30;

    private String reloadFailTips="购买失败，请稍后刷新重试";
    private final static String SUCCESS_RELOAD_FAIL_TIPS="购买失败，请稍后刷新重试";
    private final static String CANCEL_RELOAD_FAIL_TIPS="购买失败，订单未支付";
    /**
     * Checks left; each reloadBuyCallback call spends one. So 10 allows up to 10 queries 3 s
     * apart, about 30 s, which lines up with the default countdown.
     */
    private int retryCount=10;

    private void reloadData(String order_number){
        // A second call during a running check is ignored, so several success callbacks or dialog
        // answers cannot start parallel polling.
        if(isReloadingData){
            return;
        }
        showLoadingDialog();
        isReloadingData=true;
        // The countdown is started once, by the first call to reloadData. It does not stop the checks; only
        // retryCount does.
        handler.post(runnableCheckTimeOut);
        reloadBuyCallback(order_number,payType);
    }

    /**
     * Created on the thread that builds the activity, so the countdown and order checks run back
     * on that thread.
     */
    private Handler handler=new Handler();
    private Runnable runnableCheckTimeOut=new Runnable() {
        @Override
        public void run() {
            // Stops once timeOut drops below zero. After that the text stays at 0s while any
            // remaining checks go on.
            if(timeOut>=0){
                setLoadingDialogText(tips+timeOut+"s)");
                timeOut--;
                handler.postDelayed(runnableCheckTimeOut,1000);
            }
        }
    };

    /**
     *
     * @param order_number 订单号
     * @param payType 支付类型
     */
    private void reloadBuyCallback(final String order_number, final int payType){
        // Each call spends one retry and runs PayCheckLoader.checkPay 3 s later. checkFail calls
        // back in here, so the queries form a chain that ends on success or when retryCount
        // reaches 0.
        if(retryCount>0){
            retryCount--;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PayCheckLoader.checkPay(PayActivity.this,order_number,new PayCheckLoader.CheckPayListener(){

                        @Override
                        public void checkSuccess(OrderDetail data) {
                            // On a paid order the member is reloaded and saved. Success and
                            // failure of that reload both post the order number and finish, so a
                            // failed reload still reports the purchase.
                            dismissLoadingDialog();
                            PayCheckLoader.reloadMemberData(PayActivity.this, new PayCheckLoader.ReloadMemberListener() {
                                @Override
                                public void reloadSuccess(Member member) {
                                    try{
                                        // A failure to save is only logged; the order number is
                                        // posted anyway.
                                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    OttoBus.getInstance().post(new PayResult(order_number));
                                    finish();
                                }

                                @Override
                                public void reloadFail() {
                                    OttoBus.getInstance().post(new PayResult(order_number));
                                    finish();
                                }
                            });
                            // The toast shows as soon as the member reload starts, before either
                            // reload callback runs.
                            Utils.showToast(PayActivity.this,"支付成功");
                        }

                        @Override
                        public void checkFail() {
                            reloadBuyCallback(order_number, payType);
                        }
                    },payType);
                }
            },3000);
        }else {
            // Out of retries: the text in reloadFailTips is shown, and the purchase ends as
            // abandoned with "-1000".
            dismissLoadingDialog();
            Utils.showToast(PayActivity.this,reloadFailTips);
            OttoBus.getInstance().post(new PayResult("-1000"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        XinChaoPay.onDestory(this);
        handler.removeCallbacks(runnableCheckTimeOut);
        // Passing null removes every pending runnable on this handler, including a scheduled
        // checkPay, so no check or countdown step runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}

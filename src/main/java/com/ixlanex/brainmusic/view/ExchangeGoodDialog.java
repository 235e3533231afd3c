/*
 * Shows a bottom-animated confirmation for exchanging a quantity of a gift for points. It lists
 * the title, the quantity, the usable points, the total cost and, when requested, a delivery
 * address row. initView decides once whether the user's points allow the exchange and styles the
 * button to match. goExchange checks that state again, and checks that an address was chosen when
 * one is required, before posting the request. Address choice goes through OttoBus: the row posts
 * "select_address", and the chosen id comes back through setAddress, which looks the entry up in
 * Realm. The dialog registers with the bus in onCreate, and release undoes that registration.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.user.UserDelivery;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class ExchangeGoodDialog extends FullScreenDialog {
    TextView mGoodNumTextView;
    TextView mGoodTitleTextView;
    TextView mGoExchangeTextView;
    TextView mAddressTextView;
    LinearLayout mLoadingLinearLayout;
    TextView mUsableIntegralTextView;
    TextView mNeedPayIntegralTextView;
    RelativeLayout mAddressRelativeLayout;
    RelativeLayout mMainRelativeLayout;
    /**
     * This flag decides three things: whether the address row is visible, whether checkExchange
     * demands an address, and whether user_delivery_id is sent.
     */
    private boolean mShowAddr;
    /**
     * The listener type comes from AdFreeDialog's interface, and it is called only after a
     * successful exchange.
     */
    private AdFreeDialog.OnClickOkListener mOnClickOkListener;
    //兑换状态
    public static final int CAN_EXCHANGE=100001;
    public static final int CANNOT_EXCHANGE=100002;
    private int mGoodNum;
    private String mGoodTitle;
    private int mGiftId;
    /**
     * A value of -1 means no address is chosen; setAddress stores a real id and resets it to -1
     * when the Realm lookup finds nothing.
     */
    private int mUserDeliveryId=-1;//收货地址Id
    /**
     * The dialog starts as unable to exchange, and only initView can switch it to CAN_EXCHANGE.
     */
    private int mExchangeState=CANNOT_EXCHANGE;//默认不能兑换
    private int mUsableIntegral;
    private int mNeedPayIntegral;//需支付积分数量
    /**
     * The caller passes in this height, and it is applied as the panel's bottom margin when
     * mHasNavigationBar is true.
     */
    private int mNavigationBarHeight;
    private boolean mHasNavigationBar;

    public void close(){
        dismiss();
    }

    /**
     * This method only broadcasts a request for an address; the result arrives later when someone
     * calls setAddress with the picked id.
     */
    public void selectAddress(){
        OttoBus.getInstance().post("select_address");
    }

    /**
     * Tapping the button while it looks disabled still lands here, and checkExchange is what
     * actually blocks the request.
     */
    public void goExchange(){
        if(!checkExchange()){
            return;
        }
        exchange();
    }

    /**
     * The title_id argument becomes the gift id that exchange sends to the server.
     */
    public ExchangeGoodDialog(Context context, String title, int goodNum, int usableIntegral, int needPayIntegral, int title_id, boolean showAddr, int mNavigationBarHeight, boolean mHasNavigationBar) {
        super(context);
        this.mGiftId = title_id;
        this.mGoodNum = goodNum;
        this.mGoodTitle = title;
        this.mUsableIntegral = usableIntegral;
        this.mNeedPayIntegral = needPayIntegral;
        this.mShowAddr = showAddr;
        this.mNavigationBarHeight = mNavigationBarHeight;
        this.mHasNavigationBar = mHasNavigationBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_exchange_good, null);
        Window win = this.getWindow();
        // Without a window the method returns before the content is set, so views stay unbound and
        // the dialog is never registered on the bus.
        if (win == null) return;
        // The window may draw the system bar backgrounds itself and does not use a translucent
        // status bar, on API levels that support these flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //兼容Android 5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //兼容Android 4.4
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        this.setContentView(contentView);
        ButterKnife.bind(this);
        // The cast assumes the main panel sits inside a RelativeLayout, and the margin lifts the
        // panel above the navigation bar.
        if(mHasNavigationBar){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mMainRelativeLayout.getLayoutParams();
            params.bottomMargin = mNavigationBarHeight;
            mMainRelativeLayout.setLayoutParams(params);
        }
        // Registering here lets bus events reach this dialog; release is the matching unregister.
        OttoBus.getInstance().register(this);
        initView();
    }

    /**
     * 初始化界面信息
     */
    private void initView() {
        mGoodTitleTextView.setText(this.mGoodTitle);
        mGoodNumTextView.setText(String.valueOf(this.mGoodNum));
        mAddressTextView.setText("请填写地址");
        mUsableIntegralTextView.setText(String.valueOf(mUsableIntegral));//可用积分
        // The shown total is the unit cost times the quantity, for example 200 × 3 = 600.
        mNeedPayIntegralTextView.setText(String.valueOf(mNeedPayIntegral*mGoodNum));//需要交换积分
        mAddressRelativeLayout.setVisibility(mShowAddr?View.VISIBLE:View.GONE);
        // The state compares usable points against mNeedPayIntegral: usable 300 and need 200 gives
        // CAN_EXCHANGE, and usable 150 gives CANNOT_EXCHANGE.
        mExchangeState = mUsableIntegral>=mNeedPayIntegral?CAN_EXCHANGE:CANNOT_EXCHANGE;
        if(mExchangeState==CANNOT_EXCHANGE){
            mGoExchangeTextView.setText("积分不足");
            // Half alpha only makes the button look disabled; the button stays clickable.
            mGoExchangeTextView.setAlpha(0.5f);
        }else{
            mGoExchangeTextView.setText("立即兑换");
            mGoExchangeTextView.setAlpha(1f);
        }
    }

    /**
     * 进行兑换
     */
    private void exchange(){
        String url = FenroRenConfig.getUrl(getContext(), "point/gift/exchange");
        Map<String, String> dataMap = new HashMap<>();
        Map<String, String> otherMap = new HashMap<>();
        otherMap.put("ver", "1");
        dataMap.put("gift_id",String.valueOf(mGiftId));
        // The address id is sent only when the address row is in use, and it is sent as a string.
        if(mShowAddr){
            dataMap.put("user_delivery_id",String.valueOf(mUserDeliveryId));
        }
        HttpUtils.postFormDataAndSig(getContext(), url, dataMap, otherMap, new JsonResultSubscriber(getContext()) {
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
                if(jsonResult.getStatus()!=1){
                    // A failed status shows the server's message at the top of the screen, styled
                    // by the saved dark-mode preference.
                    Utils.showToastTop(ExchangeGoodDialog.this.getContext(), jsonResult.getMsg(),
                            BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false));
                    return;
                }
                if(mOnClickOkListener!=null){
                    mOnClickOkListener.onClick();
                }
                // After success, "reloadExchange" is posted so other subscribers can refresh, and
                // then the dialog closes.
                OttoBus.getInstance().post("reloadExchange");
                ExchangeGoodDialog.this.dismiss();
            }
        });
    }

    /**
     * 检查是否满足兑换条件
     */
    private boolean checkExchange(){
        boolean can = false;
        if(mExchangeState==CAN_EXCHANGE){
            can = true;
            //需要地址的情况下未选择地址：
            if(mShowAddr&&mAddressTextView.getText().equals("请填写地址")){
                can = false;
                Utils.showToastTop(getContext(),"请填写地址",BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false));
            }
        }
        return can;
    }

    /**
     * 设置地址
     * @param userDeliveryId 地址id
     */
    public void setAddress(int userDeliveryId){
        // Passing -1 resets only the label back to the placeholder.
        if(-1==userDeliveryId){
            mAddressTextView.setText("请填写地址");
        }else{
            mUserDeliveryId = userDeliveryId;
            UserDelivery userDelivery = null;
            try {
                // The Realm key is the member id and the delivery id joined by an underscore, so
                // member 12 with address 7 gives "12_7".
                String key = BaseApplicationLike.getInstance().getMember().getId() + "_" +userDeliveryId+"";
                // try-with-resources closes the Realm, and copyFromRealm detaches the result so
                // its getters still work after the close.
                try (Realm realm = Realm.getDefaultInstance()) {
                    userDelivery = realm.where(UserDelivery.class).equalTo("key",key).findFirst();
                    if (userDelivery != null) {
                        userDelivery = realm.copyFromRealm(userDelivery);
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing member, leaves userDelivery null, which leads to
                // the placeholder branch below.
                e.printStackTrace();
            }
            if(userDelivery!=null){
                // Province, city, county and street are joined with no separators between them.
                mAddressTextView.setText(userDelivery.getProvince()+userDelivery.getCity()+userDelivery.getCounty()+userDelivery.getAddr());
            }else{
                mAddressTextView.setText("请填写地址");
                mUserDeliveryId=-1;
            }
        }
    }

    public int getUserDeliveryId() {
        return mUserDeliveryId;
    }

    public void setOnClickOkListener(AdFreeDialog.OnClickOkListener listener){
        this.mOnClickOkListener = listener;
    }

    /**
     * Unregisters from the bus and drops the success listener, so the dialog no longer receives
     * events or calls back.
     */
    public void release(){
        OttoBus.getInstance().unregister(this);
        mOnClickOkListener = null;
    }
}

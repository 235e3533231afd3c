/*
 * Shows one gift from the points store, whose id arrives as an intent extra. getGoodData fetches
 * the gift and fills the title, stock, point cost, banner and an HTML detail page, and the stock
 * decides whether the exchange button is active. Pressing the button builds an ExchangeGoodDialog,
 * after a login round trip if the user is not logged in, and preselects a delivery address from
 * the local Realm store that loadAddress fills from the server. Address picking starts from a bus
 * event and returns through onActivityResult, and a network-change event repeats both requests.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.GlideImageLoader;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.AddressAndGoodApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.PointCenterData;
import com.ixlanex.brainmusic.model.user.UserDelivery;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.AdFreeDialog;
import com.ixlanex.brainmusic.view.ExchangeGoodDialog;
import com.squareup.otto.Subscribe;
import com.youth.banner.Banner;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class GoodDetailActivity extends BaseHandlerFragmentActivity {

    /**
     * Filled by the generated binder; these stay null until binding has run and are nulled again
     * by unbind.
     */
    Banner mBanner;
    WebView mWebView;
    MyImageView mMyImageView;
    TextView mEmptyTextView;
    TextView mRemainTextView;
    TextView mIntegralTextView;
    TextView mTitleTextView;
    TextView mGoodNameTextView;
    TextView mExchangeGoodButton;
    LinearLayout mEmptyLinearLayout;

    public static final String GIFT_ID = "gift_id";

    /**
     * Values for mExchangeState, which starts at CAN_EXCHANGE; getGoodData sets CANNOT_EXCHANGE
     * when the stock is zero or less.
     */
    public static final int CAN_EXCHANGE = 100001;
    public static final int CANNOT_EXCHANGE = 100002;
    private int mExchangeState = CAN_EXCHANGE;

    /**
     * Last gift returned by getGoodData; until the first success it is null, and exchangeGood then
     * builds no dialog.
     */
    private PointCenterData.GiftListBean mGiftListBean;
    /**
     * Created on the first exchange press that reaches it and reused after that, so later presses
     * only show it again; released in onDestroy.
     */
    private ExchangeGoodDialog mExchangeGoodDialog;
    /**
     * Gift id read from the intent extra, 0 when the extra is absent; reused for every reload.
     */
    private int gift_id;
    /**
     * Kept so the login result in onActivityResult can hand it to loadAddress, which calls
     * loginSuccess on it.
     */
    private LoginUtils.OnLoginListener onLoginListener;
    /**
     * Success dialog rebuilt on each getGoodData success and shown after a confirmed exchange.
     */
    private AdFreeDialog mAdFreeDialog;
    /**
     * Read once in onCreate and used for the theme, the status bar style and the HTML colours.
     */
    private boolean mDarkMode;
    private static final int LOGIN_REQUEST = 0x117;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus stops delivering to jump once
        // the activity is gone.
        OttoBus.getInstance().register(this);
        mDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // The theme is set before setContentView so the inflated layout, and the color_setting_bg
        // attribute read in initView, resolve against it.
        if (mDarkMode){
            setTheme(R.style.AppTheme_Dark);
        }else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_good_detail);
    }

    @Override
    protected void initView() {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId names the colour resource the theme points at, and
        // ContextCompat turns it into the status bar colour.
        getTheme().resolveAttribute(R.attr.color_setting_bg,typedValue,true);
        StatusBarUtils.statusBarLightMode(this, !mDarkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this,typedValue.resourceId));
        gift_id = getIntent().getIntExtra(GIFT_ID, 0);

        // JavaScript and DOM storage let the detail HTML run its scripts, and the wide viewport
        // with overview mode fits the page to the screen width.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // TEXT_AUTOSIZING exists only from KitKat (API 19), so older devices fall back to NORMAL.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        if (mWebView.isHardwareAccelerated()) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // A transparent background lets the themed activity background show behind the HTML.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Both requests start together; passing null to loadAddress only refreshes the stored
        // addresses and opens no dialog.
        getGoodData(gift_id);
        loadAddress(null);
    }

    @Override
    protected void setListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null) {
                    int type = hitTestResult.getType();
                    switch (type) {
                        //点击商品链接
                        case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                        case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);//打开本地浏览器
                            break;
                        default:
                            view.loadUrl(url);
                            break;
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }


    public void goBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // An OK result passes the chosen ADDRESS_ID, which defaults to -1, and any other
            // result passes -1; without a dialog the result is ignored.
            case REQUEST_ADDRESS:
                if (mExchangeGoodDialog != null) {
                    if (resultCode == RESULT_OK) {
                        mExchangeGoodDialog.setAddress(data.getIntExtra(ADDRESS_ID, -1));
                    } else {
                        mExchangeGoodDialog.setAddress(-1);
                    }
                }
                break;

            // After a successful login, loadAddress refreshes the stored addresses first and only
            // then calls the saved listener's loginSuccess, so the dialog can find the user's
            // addresses.
            case LOGIN_REQUEST:
                if (resultCode == RESULT_OK && onLoginListener != null) {
                    loadAddress(onLoginListener);
                }
                break;
        }
    }

    /**
     * No handler messages are used by this screen.
     */
    @Override
    protected void handler(int what) {

    }

    /**
     * Does nothing while the gift is sold out. The dialog is built from the gift title, a quantity
     * of 1, the member's points and the gift's point cost. When the user is not logged in,
     * building waits for loginSuccess after the login round trip, and once the dialog exists later
     * presses only show it.
     */
    public void exchangeGood() {
        if (mExchangeState == CANNOT_EXCHANGE) {
            return;
        }
        if (mExchangeGoodDialog == null) {
            if (!FenroRenUtils.isLogin()) {
                LoginUtils.doLogin(this, onLoginListener = new LoginUtils.OnLoginListener() {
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
                        try {
                            // Returns before building anything if the gift has not loaded yet.
                            if (mGiftListBean == null) {
                                return;
                            }
                            mExchangeGoodDialog = new ExchangeGoodDialog(GoodDetailActivity.this, mGiftListBean.getGift_content().getTitle(), 1, BaseApplicationLike.getInstance().getMember().getPoint(), mGiftListBean.getGift_point(), gift_id, true, Utils.getNavigationBarHeight(GoodDetailActivity.this), Utils.checkHasNavigationBar(GoodDetailActivity.this));
                            showExchangeDialogWithStoredAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("TAG", "loginSuccess: " + e.getMessage());
                        }
                        // Confirming marks the result OK for the caller, reloads the gift so the
                        // stock and the button state update, and shows the success dialog.
                        mExchangeGoodDialog.setOnClickOkListener(() -> {
                            setResult(RESULT_OK);
                            getGoodData(gift_id);
                            mAdFreeDialog.show();
                        });
                        mExchangeGoodDialog.show();
                    }

                    @Override
                    public void loginFail() {

                    }
                }, LOGIN_REQUEST);
            } else {
                try {
                    if (mGiftListBean == null) {
                        return;
                    }
                    mExchangeGoodDialog = new ExchangeGoodDialog(GoodDetailActivity.this, mGiftListBean.getGift_content().getTitle(), 1, BaseApplicationLike.getInstance().getMember().getPoint(), mGiftListBean.getGift_point(), gift_id, true, Utils.getNavigationBarHeight(this), Utils.checkHasNavigationBar(this));
                    showExchangeDialogWithStoredAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mExchangeGoodDialog.setOnClickOkListener(() -> {
                    setResult(RESULT_OK);
                    getGoodData(gift_id);
                    mAdFreeDialog.show();
                });
                mExchangeGoodDialog.show();
            }

        } else {
            mExchangeGoodDialog.show();
        }
    }

    /**
     * Empty, so tapping the empty view has no effect.
     */
    public void clickEmpty() {

    }

    /**
     * Each call replaces mGiftListBean and redraws every gift view, so it also serves as the
     * refresh after an exchange or a network change.
     */
    private void getGoodData(int gift_id) {
        CoHttp.api(AddressAndGoodApi.class).getGoodData(String.valueOf(gift_id)).call(this, new CoCallBack<PointCenterData.GiftListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PointCenterData.GiftListBean response) {
                mGiftListBean = response;
                mEmptyLinearLayout.setVisibility(View.GONE);
                mTitleTextView.setText(mGiftListBean.getGift_content().getTitle());
                mGoodNameTextView.setText(mGiftListBean.getGift_content().getTitle());
                mIntegralTextView.setText(String.valueOf(mGiftListBean.getGift_point()));
                mRemainTextView.setText("剩余" + mGiftListBean.getGift_stk());
                // The base URL is null, and the server body is wrapped by getHtmlData so its
                // colours follow the current mode.
                mWebView.loadDataWithBaseURL(null, getHtmlData(mGiftListBean.getGift_content().getDetail()), "text/html;charset=utf-8", "utf-8", null);
                // Rebuilt on each success so the message carries the current title and point cost;
                // its button opens PointRecordActivity.
                mAdFreeDialog = new AdFreeDialog(GoodDetailActivity.this, "兑换成功", "恭喜你，成功兑换了" + mGiftListBean.getGift_content().getTitle() + "，共消耗了" + mGiftListBean.getGift_point() + "积分，可在积分中心右上角···的积分记录中了解详情。", "查看详情", R.mipmap.fenroren_windows_img_success,
                        () -> startActivity(new Intent(GoodDetailActivity.this, PointRecordActivity.class)));
                // For example, gift_stk 3 gives the active label at full alpha, and 0 gives the
                // sold-out label at half alpha and makes exchangeGood return at once.
                if (mGiftListBean.getGift_stk() > 0) {
                    mExchangeGoodButton.setText("兑换礼品");
                    mExchangeGoodButton.setAlpha(1f);
                    mExchangeState = CAN_EXCHANGE;
                } else {
                    mExchangeGoodButton.setText("已售罄");
                    mExchangeGoodButton.setAlpha(0.5f);
                    mExchangeState = CANNOT_EXCHANGE;
                }
                //设置图片加载器
                mBanner.setImageLoader(new GlideImageLoader(false));
                //设置banner样式
                mBanner.setBannerStyle(1);
                //设置自动轮播
                mBanner.isAutoPlay(true);
                //设置轮播时间
                mBanner.setDelayTime(3000);
                //设置指示器位置（当banner模式中有指示器时）
                mBanner.setIndicatorGravity(6);
                //设置图片加载地址
                mBanner.update(mGiftListBean.getGift_content().getBanners());
            }

            @Override
            public void onCache(PointCenterData.GiftListBean cache) {

            }

            @Override
            public void onError(CoApiError error) {
                // Only status 34 shows the empty layout with its text and image; other errors
                // leave the screen as it was.
                if (error.status == 34) {
                    mTitleTextView.setText("商品兑换详情");
                    mEmptyLinearLayout.setVisibility(View.VISIBLE);
                    mEmptyTextView.setVisibility(View.VISIBLE);
                    mMyImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the user's deliveries, stores them in Realm, then calls the given listener's
     * loginSuccess if one was passed.
     */
    private void loadAddress(LoginUtils.OnLoginListener onLoginListener) {
        CoHttp.api(AddressAndGoodApi.class).getUserDeliveries("0").call(this, new CoCallBack<List<UserDelivery>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<UserDelivery> response) {
                // Each delivery gets hid set to the member id and key set to memberId_deliveryId,
                // so member 42 with delivery 7 gives "42_7". showExchangeDialogWithStoredAddress
                // filters on hid, and an exception for one entry is printed while the loop goes on
                // with the rest.
                for (UserDelivery userDelivery : response) {
                    try {
                        userDelivery.setHid(BaseApplicationLike.getInstance().getMember().getId());
                        userDelivery.setKey(BaseApplicationLike.getInstance().getMember().getId() + "_" + userDelivery.getDelivery_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The whole list is written in one transaction, and try-with-resources closes the
                // Realm instance afterwards.
                try (Realm db = Realm.getDefaultInstance()) {
                    db.executeTransaction(realm -> {
                        realm.insertOrUpdate(response);
                    });
                }
            }

            @Override
            public void onCache(List<UserDelivery> cache) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onComplete() {
                // Only the login path passes a listener; the other callers pass null, so for them
                // completion does nothing more.
                if (onLoginListener != null) {
                    onLoginListener.loginSuccess();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if an exchange was started, hence the null check before release.
        if (mExchangeGoodDialog != null) {
            mExchangeGoodDialog.release();
        }
        OttoBus.getInstance().unregister(this);
    }


    /**
     * Receives plain strings from the bus. SELECT_ADDRESS opens the address picker, passing the
     * dialog's current delivery id when a dialog exists, and "phoneNetChange" repeats both initial
     * loads.
     */
    @Subscribe
    public void jump(String content) {
        if (content.equals(SELECT_ADDRESS)) {
            if (mExchangeGoodDialog != null){
                startActivityForResult(new Intent(this, SelectAddressActivity.class).putExtra("add_address_id", mExchangeGoodDialog.getUserDeliveryId()), REQUEST_ADDRESS);
            }else {
                startActivityForResult(new Intent(this, SelectAddressActivity.class), REQUEST_ADDRESS);
            }
        } else if ("phoneNetChange".equals(content)) {
            getGoodData(gift_id);
            loadAddress(null);
        }
    }

    /**
     * Request code and extras shared with the address picker; SELECT_ADDRESS is the bus string
     * that opens it.
     */
    public static final int REQUEST_ADDRESS = 201;
    public static final String SELECT_ADDRESS = "select_address";
    public static final String ADDRESS_ID = "address_id";

    /**
     * Builds a full page around the server body. It adds a viewport meta that locks the page to
     * device width with no user scaling, heading and paragraph colours chosen by mDarkMode, and
     * link styles with one fixed blue and no underline in every state.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>h1{color:"+ (mDarkMode?"#A69FAF":"#30302E") +"} " +
                "h2{color:"+ (mDarkMode?"#A69FAF":"#30302E") +"} " +
                "h3{color:"+ (mDarkMode?"#A69FAF":"#30302E") +"} " +
                "h4{color:"+ (mDarkMode?"#A69FAF":"#30302E") +"} " +
                "h5{color:"+ (!mDarkMode?"#30302E":"#A69FAF") +"} " +
                "p{color:"+ (mDarkMode?"#ADA6B4":"#656663") +"} " +
                "a{text-decoration: none; background-color: transparent !important;color:#3FA8F4;} a:visited{text-decoration: none;color:#3FA8F4} a:hover {text-decoration: none;color:#3FA8F4} a:active{text-decoration: none;color:#3FA8F4} </style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /** The stored-address lookup of both exchange paths; its Realm instance is closed afterwards. */
    private void showExchangeDialogWithStoredAddress() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<UserDelivery> userDeliveries = realm.where(UserDelivery.class).equalTo("hid", BaseApplicationLike.getInstance().getMember().getId()).findAll();
            // When the member has no stored address, nothing is shown or set here, and the callers
            // show the dialog afterwards.
            if (userDeliveries.size() > 0) {
                // Takes the first entry whose is_choose is 1, or else the first entry; for
                // example, ids 5 (is_choose 0) and 9 (is_choose 1) give 9.
                int deliveryId = userDeliveries.get(0).getDelivery_id();
                for (UserDelivery userDelivery : userDeliveries) {
                    if (userDelivery.getIs_choose() == 1) {
                        deliveryId = userDelivery.getDelivery_id();
                        break;
                    }
                }
                mExchangeGoodDialog.show();
                mExchangeGoodDialog.setAddress(deliveryId);
            }
        }
    }
}

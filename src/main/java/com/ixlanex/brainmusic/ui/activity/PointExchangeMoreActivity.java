/*
 * Shows one category of points-exchange gifts in a paged, pull-to-refresh list and drives
 * exchanging them. The category comes from the launching intent and picks both the title and the
 * endpoint that loadList queries. loadList adds each fetched page to giftList, which the adapter
 * shows, and then advances page. Tapping a gift either opens its detail screen or, once the user
 * is logged in, opens an exchange dialog whose confirmation shows a success dialog. Results from
 * the detail, address and login screens come back through onActivityResult, and a SELECT_ADDRESS
 * string posted on the event bus opens the address picker.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.PointExchangeAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.PointCenterData;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.AdFreeDialog;
import com.ixlanex.brainmusic.view.ExchangeGoodDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointExchangeMoreActivity extends BaseHandlerActivity implements PointExchangeAdapter.ExchangeListener {
    /**
     * Category codes read from the "point_exchange_type" extra; they choose the title in initView
     * and the endpoint in loadList.
     */
    public static final int GIFT_INTEREST = 0;
    public static final int GIFT_IK = 1;
    public static final int GIFT_MUSIC = 2;
    
    LinearLayout tvTitleBack;
    LinearLayout tvTitleClose;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    TextView tvTitleRightText;
    LinearLayout layoutAddShortcutAlarm;
    RelativeLayout layoutGeneralTitleBg;
    RecyclerView rvPointExchange;
    RelativeLayout root;
    StressRefreshLayout layoutRefresh;
    LinearLayout layoutEmptyView;
    private PointExchangeAdapter adapter;
    /**
     * Holds every page loaded so far; a response for page 0 clears it before adding.
     */
    private List<PointCenterData.GiftListBean> giftList = new ArrayList<>();
    private int giftType = GIFT_INTEREST;
    /**
     * Zero-based index of the next page to request, sent as parameter "p". It starts at 0 and
     * grows only after a non-empty response.
     */
    private int page;
    private ExchangeGoodDialog mExchangeGoodDialog;
    private AdFreeDialog mAdFreeDialog;
    private static final int EXCHANGE_GOOD_REQUEST = 280;
    public static final int REQUEST_ADDRESS = 201;
    public static final String ADDRESS_ID = "address_id";
    public static final String SELECT_ADDRESS = "select_address";
    /**
     * Set while a request is in flight, so the refresh and load-more listeners ignore gestures
     * until the response or error clears it.
     */
    private boolean isLoading = false;
    private static final int LOGIN_REQUEST = 540;
    /**
     * Kept so onActivityResult can finish a login started from a gift tap by calling its
     * loginSuccess.
     */
    private LoginUtils.OnLoginListener onLoginListener;
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated views and theme attributes
        // such as color_setting_bg take the day or dark values.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode)
            setTheme(R.style.AppTheme_Dark);
        else setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_point_exchange_more);
        ButterKnife.bind(this);
        // Registering lets jump receive bus posts; onDestroy unregisters.
        OttoBus.getInstance().register(this);
    }

    @Override
    public void doExchange(PointCenterData.GiftListBean addressIk) {
    }

    public void onClickBack() {
        finish();
    }

    @Override
    protected void initView() {
        // A type that matches none of the cases leaves the title text untouched.
        giftType = getIntent().getIntExtra("point_exchange_type", GIFT_INTEREST);
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, the attribute resolves to the color resource id of the theme's
        // setting background, and that color is used for the status bar. Light status-bar mode is
        // requested only in day mode.
        getTheme().resolveAttribute(R.attr.color_setting_bg, typedValue, true);
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, typedValue.resourceId));
        switch (giftType) {
            case GIFT_INTEREST:
                tvTitleTitle.setText("权益兑换");
                break;
            case GIFT_IK:
                tvTitleTitle.setText("礼品兑换");
                break;
            case GIFT_MUSIC:
                tvTitleTitle.setText("内容兑换");
                break;
        }
        adapter = new PointExchangeAdapter(this, giftList, true);
        rvPointExchange.setAdapter(adapter);
        rvPointExchange.setLayoutManager(new LinearLayoutManager(this));
        // The first page is fetched here with page still 0.
        loadList();
    }

    @Override
    protected void handler(int i) {

    }

    @Override
    protected void setListener() {
        layoutRefresh.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isLoading)
                    return;
                // Restarting at page 0 makes the next successful response replace the list instead
                // of adding to it.
                page = 0;
                loadList();
            }
        });
        layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoading)
                    return;
                // Load more sends the current page value, which already points past the last
                // non-empty page received.
                loadList();
            }
        });
        // adapter is assigned only in initView, so this method needs initView to have run first.
        adapter.setListener(bean -> {
            // IK gifts open a detail screen whose OK result reloads the list. The other categories
            // need a logged-in user before the exchange dialog opens.
            if (giftType == GIFT_IK)
                startActivityForResult(new Intent(this, GoodDetailActivity.class).putExtra("gift_id", bean.getGift_id()), EXCHANGE_GOOD_REQUEST);
            else if (!FenroRenUtils.isLogin()) {
                // The listener is also stored in onLoginListener because the login may finish in
                // another activity, and its result then arrives at onActivityResult under
                // LOGIN_REQUEST.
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
                            initExchangeDialog(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void loginFail() {

                    }
                }, LOGIN_REQUEST);
            } else initExchangeDialog(bean);
        });
    }

    private void loadList() {
        // Both callbacks clear this flag and end the refresh animation, so a failed request does
        // not leave later gestures blocked.
        isLoading = true;
        String url = "";
        // The default branch catches GIFT_INTEREST and any type other than the two listed, so an
        // unknown type queries the interest endpoint.
        switch (giftType) {
            default:
                url = FenroRenConfig.getUrl(this, "point/gift/interest");
                break;
            case GIFT_MUSIC:
                url = FenroRenConfig.getUrl(this, "point/gift/content");
                break;
            case GIFT_IK:
                url = FenroRenConfig.getUrl(this, "point/gift/ik");
                break;
        }
        Map<String, String> body = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        body.put("p", String.valueOf(page));
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, body, header, new JsonResultSubscriber(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                layoutRefresh.refreshComplete();
                isLoading = false;
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                layoutRefresh.refreshComplete();
                isLoading = false;
                if (jsonResult.getStatus() != 1)
                    return;
                // The response data is serialized back to JSON and parsed into a list of gift
                // beans.
                List<PointCenterData.GiftListBean> gifts = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), PointCenterData.GiftListBean.class);
                // A page-0 response replaces everything loaded before, whether it came from the
                // first load, a pull, or a reload after an exchange.
                if (page == 0)
                    giftList.clear();
                // An empty page leaves page unchanged, so the next load more asks for the same
                // page again. The empty view appears only when nothing at all is loaded.
                if (ListUtils.isEmpty(gifts)) {
                    if (ListUtils.isEmpty(giftList))
                        layoutEmptyView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    Utils.showToast(PointExchangeMoreActivity.this, "没有更多了");
                } else {
                    // This check runs before addAll, so the empty view is hidden when the first
                    // batch enters an empty list. For example, page 0 returns 10 gifts: the list
                    // holds 10 and page becomes 1. Load more then sends p=1, and an empty reply
                    // leaves page at 1 and shows the toast.
                    if (ListUtils.isEmpty(giftList))
                        layoutEmptyView.setVisibility(View.GONE);
                    giftList.addAll(gifts);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            }
        });
    }

    /**
     * A login flow that, on success, asks the refresh layout to start a refresh.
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
                layoutRefresh.autoRefresh();
            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code matches one startActivityForResult or login call in this class; any
        // other code is ignored.
        switch (requestCode) {
            case EXCHANGE_GOOD_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    page = 0;
                    loadList();
                }
                break;
            case REQUEST_ADDRESS:
                // The dialog must still exist to receive the chosen address id; -1 is passed when
                // the result carries no id.
                if (mExchangeGoodDialog != null && resultCode == Activity.RESULT_OK) {
                    mExchangeGoodDialog.setAddress(data.getIntExtra(ADDRESS_ID, -1));
                }
                break;
            case LOGIN_REQUEST:
                // Resumes the gift tap that started the login by running its stored listener,
                // which opens the exchange dialog.
                if (resultCode == Activity.RESULT_OK && onLoginListener != null) {
                    onLoginListener.loginSuccess();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Subscribe
    public void jump(String key) {
        // Only the SELECT_ADDRESS string acts. When an exchange dialog exists, the picker gets
        // that dialog's current delivery id as "add_address_id"; otherwise it opens with no extra.
        if (key.equals(SELECT_ADDRESS)) {
            if (mExchangeGoodDialog != null) {
                startActivityForResult(new Intent(this, SelectAddressActivity.class).putExtra("add_address_id", mExchangeGoodDialog.getUserDeliveryId()), REQUEST_ADDRESS);
            } else
                startActivityForResult(new Intent(this, SelectAddressActivity.class), REQUEST_ADDRESS);

        }
    }

    final void initExchangeDialog(PointCenterData.GiftListBean addressIk) {
        // A gift whose detail is already unlocked gets no dialog, while a gift without detail
        // always goes on.
        if (addressIk.getGift_detail() != null) {
            if (addressIk.getGift_detail().isUnlock()) {
                return;
            }
        }
        try {
            // The success dialog is built first so the exchange dialog's OK callback can show it.
            // Its button resets to page 0, reloads the list and opens the points record screen.
            // Both dialogs show the detail's music description when detail exists, or else the
            // gift name.
            mAdFreeDialog = new AdFreeDialog(this, "兑换成功", "恭喜你，成功兑换了" + (addressIk.getGift_detail() != null ? addressIk.getGift_detail().getMusicdesc() : addressIk.getGift_name()) + "，共消耗了" + addressIk.getGift_point() + "积分，可在右上角···的积分记录中了解详情。", "查看详情", R.mipmap.fenroren_windows_img_success, () -> {
                page = 0;
                loadList();
                startActivity(new Intent(this, PointRecordActivity.class));
            });
            // Passes a quantity of 1, the member's current points, the gift's cost and id, and the
            // navigation-bar height and presence. Any exception here is printed and no dialog is
            // shown.
            mExchangeGoodDialog = new ExchangeGoodDialog(this, addressIk.getGift_detail() != null ? addressIk.getGift_detail().getMusicdesc() : addressIk.getGift_name(), 1, BaseApplicationLike.getInstance().getMember().getPoint(), addressIk.getGift_point(), addressIk.getGift_id(), false, Utils.getNavigationBarHeight(this), Utils.checkHasNavigationBar(this));
            mExchangeGoodDialog.setOnClickOkListener(() -> mAdFreeDialog.show());
            mExchangeGoodDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onViewClickedRefresh() {
        // Asks the refresh layout to start a refresh, as a pull would.
        layoutRefresh.autoRefresh();
    }
}

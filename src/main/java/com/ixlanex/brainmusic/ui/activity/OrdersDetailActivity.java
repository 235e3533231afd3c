/*
 * Shows the details of one exchange order loaded from the server. onCreate picks the day or dark
 * theme from a stored preference before inflating the layout, and initView colours the status bar,
 * reads the order id from the launching intent and starts the request. When a successful response
 * arrives, it is parsed into orderDetail, and the state texts, recipient, gift, amount, points,
 * order number and logistics fields are filled in. copy() depends on that same orderDetail, so it
 * does nothing until a response has been parsed.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.OrderDetail;

import java.util.HashMap;
import java.util.Map;

public class OrdersDetailActivity extends BaseHandlerFragmentActivity {
    /**
     * Status codes compared against orderDetail.getStatus() in onNext; any other value leaves the
     * state and detail texts unset.
     */
    public static final int WAIT_DELIVERED = 1;
    public static final int HAS_DELIVERED = 2;
    public static final int UNDO_DELIVERED = 3;
    /**
     * Used both as the intent extra key for the incoming id and as the name of the request
     * parameter sent to the server.
     */
    public static final String IK_ORDER_ID = "ik_order_id";
    /**
     * These views are package-private rather than private so the generated ViewBinder in the same
     * package can assign them.
     */
    TextView mCopyTextView;
    ImageView mOrderImageView;
    TextView mAddressTextView;
    TextView mAmountTextView;
    TextView mTitleTextView;
    TextView mIntegralTextView;
    TextView mOrderNameTextView;
    TextView mPersonNameTextView;
    TextView mOrderStateTextView;
    TextView mPhoneNumberTextView;
    TextView mOrderDetailTextView;
    TextView mOrderNumberTextView;
    TextView mLogisticsNumberTextView;
    TextView mLogisticsCompanyTextView;

    private boolean mDarkMode;
    /**
     * Stays -1 when the intent carries no id, and that -1 is still sent to the server as "-1".
     */
    private int mIkOrderId = -1;
    /**
     * Null until a response with status 1 is parsed; only then do copy() and the view texts have
     * data.
     */
    private OrderDetail orderDetail = null;

    public void goBack() {
        finish();
    }

    public void copy() {
        // Taps before the response arrives, or after a failed one, are ignored instead of
        // dereferencing a null orderDetail.
        if (orderDetail == null) return;
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", orderDetail.getLogistics().getLogistics_number());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Utils.showToast(this, "复制成功");
    }


    @Override
    protected void handler(int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView so the inflated views resolve their
        // attributes against it.
        mDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (mDarkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_orders_detail);
    }

    @Override
    protected void initView() {

        // Resolving the attribute through the current theme makes the status bar colour follow the
        // theme chosen in onCreate; value.resourceId is then read as a colour resource.
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.article_list_top_color2, value, true);
        // Dark status bar icons are requested only in day mode, so they stay readable on the light
        // bar colour.
        StatusBarUtils.statusBarLightMode(this, !mDarkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, value.resourceId));

        mIkOrderId = getIntent().getIntExtra(IK_ORDER_ID, -1);
        mTitleTextView.setText("\u8ba2\u5355");
        // The request starts here, so the screen shows empty views until onNext fills them.
        getOrderDetail(mIkOrderId);
    }

    @Override
    protected void setListener() {

    }

    private void getOrderDetail(int ikOrderId) {
        String url = FenroRenConfig.getReleaseServer(this) + "user/ik/show";
        Map<String, String> params = new HashMap<>();
        params.put(IK_ORDER_ID, String.valueOf(ikOrderId));
        // onCompleted and onError add nothing beyond the superclass handling, so a failed request
        // leaves the views unfilled.
        HttpUtils.getByMap(this, url, params, null, new JsonResultSubscriber(this) {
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
                // Any status other than 1 returns before parsing, so the screen and orderDetail
                // stay as they were.
                if (jsonResult.getStatus() != 1) return;
                // The data payload is turned back into a JSON string with toString() so fastjson
                // can map it onto OrderDetail.
                orderDetail = JSON.parseObject(jsonResult.getData().toString(), OrderDetail.class);
                // The copy view is hidden first and shown again only in the HAS_DELIVERED case, so
                // the logistics number can be copied only for shipped orders.
                mCopyTextView.setVisibility(View.INVISIBLE);
                switch (orderDetail.getStatus()) {
                    case WAIT_DELIVERED:
                        mOrderStateTextView.setText("订单待发货");
                        mOrderDetailTextView.setText("正在为你出仓发货，请耐心等待");

                        break;
                    case HAS_DELIVERED:
                        mOrderStateTextView.setText("订单已发货");
                        mOrderDetailTextView.setText("你的订单正在配送中，请耐心等待3-5个工作日");
                        mCopyTextView.setVisibility(View.VISIBLE);
                        break;
                    case UNDO_DELIVERED:
                        mOrderStateTextView.setText("订单已撤销");
                        mOrderDetailTextView.setText("已撤销该订单，将退还本次兑换所消耗的积分");
                        break;
                    // Unknown status values skip both text updates but still fall through to
                    // filling the remaining fields below.
                    default:
                        break;
                }
                mAddressTextView.setText(orderDetail.getAddr());
                mPersonNameTextView.setText(orderDetail.getUsername());
                mPhoneNumberTextView.setText(orderDetail.getTel_number());
                mOrderNameTextView.setText(orderDetail.getExchange_info().getGift_name());
                // Amount and order number are shown with a fixed label in front; points are
                // converted with String.valueOf because setText with an int would be treated as a
                // resource id.
                mAmountTextView.setText("数量：" + orderDetail.getExchange_info().getPay_count());
                mIntegralTextView.setText(String.valueOf(orderDetail.getExchange_info().getGift_point()));
                mOrderNumberTextView.setText("订单编号：" + orderDetail.getOrder_number());
                mLogisticsNumberTextView.setText(orderDetail.getLogistics().getLogistics_number());
                mLogisticsCompanyTextView.setText(orderDetail.getLogistics().getLogistics_company());
                // Glide ties the image load to this activity's lifecycle and cross-fades the gift
                // icon into the view once it is loaded.
                Glide.with(OrdersDetailActivity.this)
                        .load(orderDetail.getExchange_info().getGift_icon())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(mOrderImageView);
            }
        });
    }
}

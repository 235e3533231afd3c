/*
 * Bottom-sheet style full-screen dialog for choosing between Alipay and WeChat Pay for a given
 * price. It shows the user's name and avatar, or a login prompt. The payType constant passed in
 * decides which pay rows are visible, and the platform constant decides which one is preselected.
 * isSelectAliPay holds the current choice, and every selection change rewrites both row icons. Row
 * taps report the new platform through SelectPayTypeCallBack. The pay button either sends a
 * signed-out user to the quick-login route, or dismisses the dialog and hands the chosen platform
 * to goPay. Colours are picked once from the dark-theme setting at creation.
 */
package com.ixlanex.brainmusic.pay;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.utils.pay.PayCopyWritingOrTipHelper;

public class SubscribeDialog extends FullScreenDialog {
    //微信支付标识0
    public static final int WECHAT_PLATFORM = 0;
    //支付宝支付标识1
    public static final int ALIPAY_PLATFORM = 1;

    /**
     * Values for payType: both rows, only the Alipay row, or only the WeChat row.
     */
    public static final int ALL_PAY = 101;
    public static final int ONLY_ALI_PAY = 102;

    public static final int ONLY_WECHAT_PAY = 103;
    /**
     * May be null; every use is null-checked.
     */
    private SelectPayTypeCallBack selectPayTypeCallBack;
    View vNavigationBarPlaceholder;
    ImageView avatarImageView;
    TextView userNameTextView;
    LinearLayout wechatLinearLayout, alipayLinearLayout;
    IconTextView wechatIconTextView, alipayIconTextView;
    float price;
    int payType;
    int platform;

    /**
     * onTypeCallBack fires on each row tap. goPay fires after dismissal with WECHAT_PLATFORM or
     * ALIPAY_PLATFORM, and goLogin fires just before the login screen opens.
     */
    public interface SelectPayTypeCallBack {
        void onTypeCallBack(int PayTypePlatform);

        void goPay(int PayTypePlatform);

        void goLogin();
    }

    /**
     * A platFormType equal to WECHAT_PLATFORM preselects WeChat; any other value preselects
     * Alipay.
     */
    public SubscribeDialog(Context context, float price, int payType, int platFormType, SelectPayTypeCallBack selectPayTypeCallBack) {
        super(context);
        this.selectPayTypeCallBack = selectPayTypeCallBack;
        this.price = price;
        this.payType = payType;
        this.platform = platFormType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_buy_goods_subscribe, null);
        // Must run first, because showPayType and the selection calls below use the views it looks
        // up.
        initView(view);
        setContentView(view);
        setupDialogAnimation();
        setupStatusBar();
        setupNavigationBar();
        showPayType(payType);

        // Runs after showPayType, so the platform argument decides the final selection and
        // overrides the one showPayType set.
        if (platform == WECHAT_PLATFORM) {
            selectWeChatPay();
        } else {
            selectAliPay();
        }
    }

    private void initView(View view) {
        boolean isDark = DarkThemeUtils.isDark();

        vNavigationBarPlaceholder = view.findViewById(R.id.navigation_bar_placeholder);
        avatarImageView = view.findViewById(R.id.avatar);
        userNameTextView = view.findViewById(R.id.user_name);
        TextView wechatNameTextView = view.findViewById(R.id.wechat_name);
        TextView alipayNameTextView = view.findViewById(R.id.alipay_name);
        TextView totalPriceTextView = view.findViewById(R.id.total_goods_price);
        LinearLayout bottomBar = view.findViewById(R.id.bottom_bar);
        wechatLinearLayout = view.findViewById(R.id.wechat_layout);
        alipayLinearLayout = view.findViewById(R.id.alipay_layout);
        wechatIconTextView = view.findViewById(R.id.wechat_select);
        alipayIconTextView = view.findViewById(R.id.alipay_select);
        RoundCornerRelativeLayout payWayBgLayout = view.findViewById(R.id.pay_way_bg);
        ImageView mClosePopBtn = view.findViewById(R.id.close_btn);

        // Signed-in users see their name and a circular avatar; others get a login prompt and the
        // default avatar.
        if (UserInfoRepository.instance().isLogin()) {
            userNameTextView.setText(UserInfoRepository.instance().name());
            ImgUtils.loadCircle(getContext(), avatarImageView, UserInfoRepository.instance().avatar());
        } else {
            userNameTextView.setText("请先登录");
            avatarImageView.setImageResource(R.mipmap.default_avatar);
        }
        // Price text is formatted by PayCopyWritingOrTipHelper.float2str.
        String priceStr = PayCopyWritingOrTipHelper.float2str(price);
        totalPriceTextView.setText(priceStr);

        // Each colour has a dark and a light value chosen by isDark.
        wechatNameTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#E6161731"));
        alipayNameTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#E6161731"));
        userNameTextView.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#E6161731"));
        bottomBar.setBackgroundColor(Color.parseColor(isDark ? "#3D3C41" : "#FFFFFF"));
        payWayBgLayout.setBgColor(Color.parseColor(isDark ? "#38363B" : "#FFFFFF"));
        mClosePopBtn.setImageResource(isDark ? R.mipmap.buy_goods_icon_close_night : R.mipmap.buy_goods_icon_close_day);

        // Tapping the root area outside the panel closes the dialog.
        view.findViewById(R.id.rl_root).setOnClickListener(v -> dismiss());
        // The click listener makes the panel consume its own taps, so taps inside it never reach
        // the root's dismiss.
        view.findViewById(R.id.main_info_panel).setOnClickListener(v -> {

        });

        // A signed-out user gets goLogin and the quick-login route while this dialog stays open. A
        // signed-in user has the dialog dismissed first, so goPay runs after dismiss.
        view.findViewById(R.id.pay_btn).setOnClickListener(v -> {
            if (!UserInfoRepository.instance().isLogin()) {
                if (selectPayTypeCallBack != null) {
                    selectPayTypeCallBack.goLogin();
                }
                ARouter.getInstance()
                        .build("/activity/QuickLoginActivity")
                        .navigation(getContext());
                return;
            }

            dismiss();

            if (selectPayTypeCallBack != null) {
                // isSelectAliPay true maps to ALIPAY_PLATFORM, otherwise WECHAT_PLATFORM.
                if (isSelectAliPay) {
                    selectPayTypeCallBack.goPay(ALIPAY_PLATFORM);
                } else {
                    selectPayTypeCallBack.goPay(WECHAT_PLATFORM);
                }
            }
        });
        mClosePopBtn.setOnClickListener(v -> dismiss());
        // Each row tap updates the icons and flag first, then reports the platform.
        alipayLinearLayout.setOnClickListener(v -> {
            selectAliPay();
            if (selectPayTypeCallBack != null) {
                selectPayTypeCallBack.onTypeCallBack(ALIPAY_PLATFORM);
            }
        });
        wechatLinearLayout.setOnClickListener(v -> {
            selectWeChatPay();
            if (selectPayTypeCallBack != null) {
                selectPayTypeCallBack.onTypeCallBack(WECHAT_PLATFORM);
            }
        });
    }

    /**
     * Sizes the placeholder to the navigation bar height, keeping the bottom content above the
     * bar. Nothing changes if the view has no layout params.
     */
    private void setupNavigationBar() {
        int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = vNavigationBarPlaceholder.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = navigationBarHeight;
            vNavigationBarPlaceholder.setLayoutParams(layoutParams);
        }
    }

    /**
     * Starts true but is rewritten in onCreate, first by showPayType for known payType values and
     * then by the platform selection.
     */
    boolean isSelectAliPay = true;

    /**
     * Unknown payType values fall through the switch, leaving both rows and the selection as they
     * are.
     */
    private void showPayType(int payType) {
        boolean isDark = DarkThemeUtils.isDark();

        switch (payType) {
            // Both rows are shown with WeChat marked as chosen, the same state selectWeChatPay
            // sets.
            case ALL_PAY:
                alipayLinearLayout.setVisibility(View.VISIBLE);
                wechatLinearLayout.setVisibility(View.VISIBLE);
                alipayIconTextView.setIconText("&#xe651;");
                alipayIconTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D161731"));
                wechatIconTextView.setIconText("&#xe652;");
                wechatIconTextView.setTextColor(Color.parseColor("#6D79FE"));
                isSelectAliPay = false;
                break;
            // Only Alipay is visible, and it is marked chosen.
            case ONLY_ALI_PAY:
                alipayLinearLayout.setVisibility(View.VISIBLE);
                wechatLinearLayout.setVisibility(View.GONE);
                wechatIconTextView.setIconText("&#xe651;");
                wechatIconTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D161731"));
                alipayIconTextView.setIconText("&#xe652;");
                alipayIconTextView.setTextColor(Color.parseColor("#6D79FE"));
                isSelectAliPay = true;
                break;
            // Only WeChat is visible, and it is marked chosen.
            case ONLY_WECHAT_PAY:
                alipayLinearLayout.setVisibility(View.GONE);
                wechatLinearLayout.setVisibility(View.VISIBLE);
                alipayIconTextView.setIconText("&#xe651;");
                alipayIconTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D161731"));
                wechatIconTextView.setIconText("&#xe652;");
                wechatIconTextView.setTextColor(Color.parseColor("#6D79FE"));
                isSelectAliPay = false;
                break;
        }
    }

    /**
     * Gives Alipay's icon the chosen glyph and accent colour, and WeChat's the other glyph dimmed;
     * row visibility is untouched.
     */
    private void selectAliPay() {
        boolean isDark = DarkThemeUtils.isDark();
        wechatIconTextView.setIconText("&#xe651;");
        wechatIconTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D161731"));
        alipayIconTextView.setIconText("&#xe652;");
        alipayIconTextView.setTextColor(Color.parseColor("#6D79FE"));
        isSelectAliPay = true;
    }

    /**
     * Mirror of selectAliPay, with WeChat as the chosen row.
     */
    private void selectWeChatPay() {
        boolean isDark = DarkThemeUtils.isDark();
        alipayIconTextView.setIconText("&#xe651;");
        alipayIconTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D161731"));
        wechatIconTextView.setIconText("&#xe652;");
        wechatIconTextView.setTextColor(Color.parseColor("#6D79FE"));
        isSelectAliPay = false;
    }

    /**
     * Same window setup as in PayDialog: transparent, centred, with the bottom animation.
     */
    private void setupDialogAnimation() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent); //设置对话框背景为透明
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
    }

    /**
     * Draws behind the system bars on Lollipop and later, and clears translucent status on KitKat
     * and later.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}

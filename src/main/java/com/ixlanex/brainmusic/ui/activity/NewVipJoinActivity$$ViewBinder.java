/*
 * Binds the VIP join screen's views to NewVipJoinActivity's fields and wires their click and check
 * events to its handler methods. bind looks up each view by id inside source through the
 * ButterKnife Finder, casts it to the field's type where the field needs one, stores it on the
 * target, and attaches a listener that forwards to an activity method. Several views share a
 * handler: two buttons call onClickGoPay and two call onClickLogin. The share button calls the
 * no-argument onClickMore, while the tip, rule and "more" rows call onClickMore(View), which picks
 * its action from the view id. unbind clears the stored fields again.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

/**
 * Generic over T so the same binder serves NewVipJoinActivity and any subclass of it; the field
 * writes below rely on those fields being package-visible in the activity.
 */
public class NewVipJoinActivity$$ViewBinder<T extends NewVipJoinActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reusable holder for views that need both a field and a listener, so the looked-up view
        // can be stored and then given its listener without a second lookup.
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the quoted
        // description names the field and method in that error. Every view in this binder is
        // required, so removing any of these ids from the layout breaks binding for the whole
        // screen.
        view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickTitleBack'");
        // castView checks that the found view really is the field's declared type; a layout that
        // used a different widget for this id would fail here rather than later with a
        // ClassCastException.
        target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so
        // a double tap on the back button runs onClickTitleBack once instead of calling finish
        // twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTitleBack();
            }
        });
        target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.imgTitleRightButton = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
        // The share button routes to the no-argument onClickMore, which opens the popup menu; it
        // is the only view here that uses that overload.
        view = (View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickMore'");
        target.tvWebviewShare = (LinearLayout) finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore();
            }
        });
        target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.layoutUserInfo = (MyRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo'"), R.id.layout_user_info, "field 'layoutUserInfo'");
        target.imgUserAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'"), R.id.img_user_avatar, "field 'imgUserAvatar'");
        target.imgUserIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'"), R.id.img_user_icon, "field 'imgUserIcon'");
        // The avatar area and, further down, the name title both route to onClickLogin, which does
        // nothing when the user is already logged in.
        view = (View) finder.findRequiredView(source, R.id.layout_drawer_user_icon, "field 'layoutDrawerUserIcon' and method 'onClickLogin'");
        target.layoutDrawerUserIcon = (RelativeLayout) finder.castView(view, R.id.layout_drawer_user_icon, "field 'layoutDrawerUserIcon'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        target.rvVipPrice = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_vip_price, "field 'rvVipPrice'"), R.id.rv_vip_price, "field 'rvVipPrice'");
        target.tvCheckVipSubscribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check_vip_subscribe, "field 'tvCheckVipSubscribe'"), R.id.tv_check_vip_subscribe, "field 'tvCheckVipSubscribe'");
        // The top join button and the floating tvVipJoin button share onClickGoPay, so both run
        // the same agreement check and payment flow.
        view = (View) finder.findRequiredView(source, R.id.tv_go_join_vip, "field 'tvGoJoinVip' and method 'onClickGoPay'");
        target.tvGoJoinVip = (TextView) finder.castView(view, R.id.tv_go_join_vip, "field 'tvGoJoinVip'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoPay();
            }
        });
        target.imgVipMiddleBg = (SDRoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_vip_middle_bg, "field 'imgVipMiddleBg'"), R.id.img_vip_middle_bg, "field 'imgVipMiddleBg'");
        target.rvVipPriceEquity = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_vip_price_equity, "field 'rvVipPriceEquity'"), R.id.rv_vip_price_equity, "field 'rvVipPriceEquity'");
        target.tvRecommendMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore'"), R.id.tv_recommend_more, "field 'tvRecommendMore'");
        target.iconArrowRecommendMore = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_arrow_recommend_more, "field 'iconArrowRecommendMore'"), R.id.icon_arrow_recommend_more, "field 'iconArrowRecommendMore'");
        target.tvHumanMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_human_more, "field 'tvHumanMore'"), R.id.tv_human_more, "field 'tvHumanMore'");
        target.iconArrowHumanMore = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_arrow_human_more, "field 'iconArrowHumanMore'"), R.id.icon_arrow_human_more, "field 'iconArrowHumanMore'");
        target.tvCourseMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course_more, "field 'tvCourseMore'"), R.id.tv_course_more, "field 'tvCourseMore'");
        target.iconArrowCourseMore = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_arrow_course_more, "field 'iconArrowCourseMore'"), R.id.icon_arrow_course_more, "field 'iconArrowCourseMore'");
        target.scrollViewBg = (ObservableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView_bg, "field 'scrollViewBg'"), R.id.scrollView_bg, "field 'scrollViewBg'");
        // Second entry point to onClickGoPay; this is the bottom button that the activity's scroll
        // listener shows or hides.
        view = (View) finder.findRequiredView(source, R.id.tv_vip_join, "field 'tvVipJoin' and method 'onClickGoPay'");
        target.tvVipJoin = (TextView) finder.castView(view, R.id.tv_vip_join, "field 'tvVipJoin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoPay();
            }
        });
        target.root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_info_title, "field 'tvUserInfoTitle' and method 'onClickLogin'");
        target.tvUserInfoTitle = (TextView) finder.castView(view, R.id.tv_user_info_title, "field 'tvUserInfoTitle'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        target.tvVipLogo = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_logo, "field 'tvVipLogo'"), R.id.tv_vip_logo, "field 'tvVipLogo'");
        target.tvUserInfoDesc = (TextSwitcher) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_info_desc, "field 'tvUserInfoDesc'"), R.id.tv_user_info_desc, "field 'tvUserInfoDesc'");
        target.rvRecommendSq = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_recommend_sq, "field 'rvRecommendSq'"), R.id.rv_recommend_sq, "field 'rvRecommendSq'");
        target.rvRecommendHuman = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_recommend_human, "field 'rvRecommendHuman'"), R.id.rv_recommend_human, "field 'rvRecommendHuman'");
        target.rvRecommendHumanCategory = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_recommend_human_category, "field 'rvRecommendHumanCategory'"), R.id.rv_recommend_human_category, "field 'rvRecommendHumanCategory'");
        target.imgShine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_shine, "field 'imgShine'"), R.id.img_shine, "field 'imgShine'");
        target.refreshLayout = (StressRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
        target.rvVipCard = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_vip_card, "field 'rvVipCard'"), R.id.rv_vip_card, "field 'rvVipCard'");
        // Fields declared as plain View need no castView step, so the result of findRequiredView
        // is stored directly.
        target.tvTip1 = (View) finder.findRequiredView(source, R.id.tipp1, "field 'tvTip1'");
        // This tip row passes the clicked view p0 into onClickMore(View), which switches on its id
        // to open the matching help page; it differs from the share button's handler, which takes
        // no argument.
        view = (View) finder.findRequiredView(source, R.id.tipp2, "field 'tvTip2' and method 'onClickMore'");
        target.tvTip2 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore(p0);
            }
        });
        // The VIP rule link uses the same id-based routing as tipp2, opening the agreement page
        // from onClickMore(View).
        view = (View) finder.findRequiredView(source, R.id.tipviprule, "field 'tvVipRule' and method 'onClickMore'");
        target.tvVipRule = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore(p0);
            }
        });
        // The checkbox gets a checked-change listener instead of a click listener, so onRuleCheck
        // receives the new state p1. It also fires when the activity calls setChecked with a
        // different value, not only when the user taps it.
        view = (View) finder.findRequiredView(source, R.id.cbrule, "field 'cbRule' and method 'onRuleCheck'");
        target.cbRule = (CheckBox) finder.castView(view, R.id.cbrule, "field 'cbRule'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRuleCheck(p1);
            }
        });
        // ruleContainer is stored so the activity can show it once prices load and shake it when
        // payment is attempted without agreement.
        target.ruleContainer = (View) finder.findRequiredView(source, R.id.rulecontainer, "field 'ruleContainer'");
        target.tvBuySubscribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_subscribe, "field 'tvBuySubscribe'"), R.id.tv_buy_subscribe, "field 'tvBuySubscribe'");
        // From here on the views have handlers only and no field, so nothing is stored on the
        // target and unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.layout_vip_card_more, "method 'onClickVipCardMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVipCardMore();
            }
        });
        // Each of these three "more" rows sends its own view to onClickMore(View), which navigates
        // to a different list for each id.
        view = (View) finder.findRequiredView(source, R.id.layout_recommend_sq_more, "method 'onClickMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_recommend_human_more, "method 'onClickMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_recommend_human_category_more, "method 'onClickMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore(p0);
            }
        });
        // Tapping the rule text also goes through onClickMore(View), which flips cbRule and in
        // turn triggers the checked-change listener above.
        view = (View) finder.findRequiredView(source, R.id.ruletxt, "method 'onClickMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMore(p0);
            }
        });
    }

    /**
     * Sets every field bound in bind back to null so the activity no longer holds its views. The
     * listeners attached in bind stay on the views, and the handler-only views have no field to
     * clear.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.layoutUserInfo = null;
        target.imgUserAvatar = null;
        target.imgUserIcon = null;
        target.layoutDrawerUserIcon = null;
        target.rvVipPrice = null;
        target.tvCheckVipSubscribe = null;
        target.tvGoJoinVip = null;
        target.imgVipMiddleBg = null;
        target.rvVipPriceEquity = null;
        target.tvRecommendMore = null;
        target.iconArrowRecommendMore = null;
        target.tvHumanMore = null;
        target.iconArrowHumanMore = null;
        target.tvCourseMore = null;
        target.iconArrowCourseMore = null;
        target.scrollViewBg = null;
        target.tvVipJoin = null;
        target.root = null;
        target.tvUserInfoTitle = null;
        target.tvVipLogo = null;
        target.tvUserInfoDesc = null;
        target.rvRecommendSq = null;
        target.rvRecommendHuman = null;
        target.rvRecommendHumanCategory = null;
        target.imgShine = null;
        target.refreshLayout = null;
        target.rvVipCard = null;
        target.tvTip1 = null;
        target.tvTip2 = null;
        target.tvVipRule = null;
        target.cbRule = null;
        target.ruleContainer = null;
        target.tvBuySubscribe = null;
    }
}

/*
 * Shows a pager of VIP-right cards under a timed, auto-advancing indicator, inside a frame that
 * inflates its content once. The layout is inflated in the constructor, but the child views are
 * only looked up and attached once the banner is visible, either at construction or on a later
 * visibility change. showData fetches the rights, from cache and then from the network, and each
 * result rebuilds the card fragments and the adapter; with more than one card it also rebuilds the
 * indicator. The pager is looked up during that deferred setup, so showData needs the banner to
 * have become visible first.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.CountDownIndicatorView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ScalePageTransformer;
import com.fenroren.commonlib.ui.SimpleStatePagerAdapter;
import com.ixlanex.brainmusic.api.VipApi;
import com.ixlanex.brainmusic.model.VipRightModel;
import com.ixlanex.brainmusic.ui.fragment.AdvCardFragment;

import java.util.ArrayList;
import java.util.List;

public class CountDownBanner extends FrameLayout {
    private static final String VIP_RIGHTS_CACHE_KEY = "vip.rights";
    private View view;
    private ScalePageTransformer mScalePageTransformer;
    private ViewPager mADViewPager;
    private CountDownIndicatorView mCountDownIndicatorView;
    private RoundCornerRelativeLayout mBgRoundCornerRelativeLayout;
    private SimpleStatePagerAdapter mSimplePagerAdapter;

    private List<AdvCardFragment> mAdvCardFragments = new ArrayList<>();

    public CountDownBanner(@NonNull Context context) {
        this(context, null);
    }

    public CountDownBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     *
     * @param context  上下文对象
     * @param attrs    属性
     * @param defStyle 样式
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        // Inflated without a parent, so nothing is attached yet; initViewLayout adds it to this
        // frame later.
        view = LayoutInflater.from(context).inflate(R.layout.layout_cut_open_vip_banner, null);
        mScalePageTransformer = new ScalePageTransformer(false);
        // A banner created hidden skips setup here and gets it from onVisibilityChanged instead.
        if (getVisibility() == VISIBLE) {
            initViewLayout();
        }
    }

    private void initViewLayout() {
        View rlAd = view.findViewById(R.id.rl_ad);
        // Posted because getWidth is still zero before layout. The card height keeps a 260:192
        // ratio to the width minus 70 dp; for example, a width of 1080 px at density 3 gives (1080
        // - 210) / 260 * 192 ≈ 642 px.
        rlAd.post(() -> {
            int height = (int) (((getWidth() - ConverUtils.dp2px(70f)) / 260f) * 192);
            // The cast assumes rl_ad sits inside a LinearLayout in the inflated layout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlAd.getLayoutParams();
            lp.height = height;
            rlAd.setLayoutParams(lp);
        });
        mADViewPager = view.findViewById(R.id.vp_ad);
        mCountDownIndicatorView = view.findViewById(R.id.civ);
        mBgRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_bg);
        // The theme is read once here, so a later theme switch does not recolor this background.
        mBgRoundCornerRelativeLayout.setBgColor(Color.parseColor(DarkThemeUtils.isDark() ? "#9BA2BD" : "#DBE0FF"));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A null pager marks setup as not yet done, so the view is added only once however often
        // visibility changes.
        if (getVisibility() == VISIBLE && mADViewPager == null) {
            initViewLayout();
        }
    }

    /**
     * selectCardId picks the card shown first; if no card has that id, the first card is shown.
     */
    public void showData(FragmentManager manager, CoLifeCycle lifeCycle, int selectCardId) {
        CoHttp.api(VipApi.class).getVipRights(4)
                .cache(VIP_RIGHTS_CACHE_KEY)
                .call(lifeCycle, new CoCallBack<List<VipRightModel>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<VipRightModel> entity) {
                        initVipCardFragments(manager, entity, selectCardId);
                    }

                    @Override
                    public void onCache(List<VipRightModel> entity) {
                        // Only the cache path skips a null list; the network path passes its
                        // result straight on.
                        if (entity != null) {
                            initVipCardFragments(manager, entity, selectCardId);
                        }
                    }

                    @Override
                    public void onError(CoApiError error) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载特权卡的fragment
     *
     * @param vipRightModels 特权卡数据
     */
    private void initVipCardFragments(FragmentManager manager, List<VipRightModel> vipRightModels, int selectCardId) {
        // Cleared first so that a second delivery replaces the old pages instead of appending to
        // them.
        mAdvCardFragments.clear();
        for (VipRightModel right : vipRightModels) {
            AdvCardFragment vipCardFragment = new AdvCardFragment();
            Bundle bundle = new Bundle();
            // Each card fragment receives its right serialized as JSON under the "adv.card.json"
            // argument key.
            bundle.putString("adv.card.json", JSON.toJSONString(right));
            vipCardFragment.setArguments(bundle);
            mAdvCardFragments.add(vipCardFragment);
        }
        mADViewPager.setPageTransformer(false, mScalePageTransformer);
        mSimplePagerAdapter = new SimpleStatePagerAdapter(manager, mAdvCardFragments);
        mADViewPager.setAdapter(mSimplePagerAdapter);
        // With several cards the background is made transparent and the indicator is shown. A
        // single card hides the indicator with INVISIBLE, so it still keeps its layout space.
        if (vipRightModels.size() > 1) {
            mBgRoundCornerRelativeLayout.setBgColor(Color.TRANSPARENT);
            mCountDownIndicatorView.setVisibility(VISIBLE);
            int selectPos = 0;
            // Finds the position of the requested id; for example, ids [3, 7, 9] with selectCardId
            // 7 give position 1.
            for (int i = 0; i < vipRightModels.size(); i++) {
                if (vipRightModels.get(i).getId() == selectCardId) {
                    selectPos = i;
                    break;
                }
            }
            initCountDownIndicatorView(vipRightModels.size());
            mADViewPager.setCurrentItem(selectPos);
        } else {
            mCountDownIndicatorView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 初始化倒计时指示器
     *
     * @param size 指示器个数
     */
    private void initCountDownIndicatorView(int size) {
        // Stopped and reset before reconfiguring, because each data delivery calls this again.
        mCountDownIndicatorView.stop();
        mCountDownIndicatorView.resetData();
        mCountDownIndicatorView.setItemSize(size);
        mCountDownIndicatorView.setLongItemWidth(40);
        mCountDownIndicatorView.setSmallItemWidth(7);
        mCountDownIndicatorView.setItemPadding(4);
        mCountDownIndicatorView.setPlaySecond(3);
        mCountDownIndicatorView.bindViewPager2(mADViewPager);
        // When the indicator reports a new position, the pager scrolls there smoothly.
        mCountDownIndicatorView.setOnPosChangeListener(pos -> mADViewPager.setCurrentItem(pos, true));
        mCountDownIndicatorView.setBackgroundColor(Color.parseColor("#4D808CFC"));
        mCountDownIndicatorView.setProgressColor(Color.parseColor("#808CFC"));

        // The total is one long item of 40 dp plus, for every other card, a 7 dp small item and a
        // 4 dp gap; for example, 3 cards give 40 + 14 + 8 = 62 dp.
        float itemAllWidth = ConverUtils.dp2px(40 + 7 * (size - 1) + 4 * (size - 1));

        // Centers the indicator against the whole screen width, not this view's width.
        float offset = (ScreenUtils.getScreenWidth() - itemAllWidth) / 2.0f;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCountDownIndicatorView.getLayoutParams();
        layoutParams.leftMargin = (int) offset;
        mCountDownIndicatorView.setLayoutParams(layoutParams);

        // Started only after all sizes, colors and the pager binding are set.
        mCountDownIndicatorView.start();
    }

}

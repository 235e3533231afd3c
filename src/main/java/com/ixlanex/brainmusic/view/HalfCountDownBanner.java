/*
 * Shows a banner that pages through membership-rights cards in a ViewPager, with a rounded
 * background and a countdown indicator that advances the pages. The layout is inflated in the
 * constructor but attached only once the view is visible, when it becomes visible, or when data
 * arrives, whichever comes first. showData fetches the rights list through a cached HTTP call.
 * Cached and fresh results each rebuild the card fragments, pick the page whose id matches the
 * requested card, and start the indicator when there is more than one card. setDH shrinks the
 * pager height while keeping the default aspect ratio.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.SimpleStatePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.CountDownIndicatorView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.VipApi;
import com.ixlanex.brainmusic.model.VipRightModel;
import com.ixlanex.brainmusic.ui.fragment.AdvCardFragment;
import com.ixlanex.brainmusic.view.transformer.ScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

public class HalfCountDownBanner extends FrameLayout {

    private static final String VIP_RIGHTS_CACHE_KEY = "vip.rights";
    private View view;
    private ViewPager mADViewPager;
    private RoundCornerRelativeLayout mBgRoundCornerRelativeLayout;
    private CountDownIndicatorView mCountDownIndicatorView;
    private SimpleStatePagerAdapter mSimplePagerAdapter;

    private List<AdvCardFragment> mAdvCardFragments = new ArrayList<>();
    private ScalePageTransformer mScalePageTransformer;
    private int DEFAULT_WIDTH;
    private int DEFAULT_HEIGHT;

    /**
     * Reduced pager height set by setDH; 0 means no reduction, so initViewLayout falls back to the
     * default dimensions.
     */
    private int vh = 0;

    public HalfCountDownBanner(Context context) {
        this(context, null);
    }


    public HalfCountDownBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCountDownBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflated without a parent so that initViewLayout can attach it later, once, with
        // MATCH_PARENT width.
        view = LayoutInflater.from(context).inflate(R.layout.layout_half_open_vip_banner, null);
        mScalePageTransformer = new ScalePageTransformer(true);
        DEFAULT_WIDTH = getResources().getDimensionPixelSize(R.dimen.half_pay_activity_vp_w);
        DEFAULT_HEIGHT = getResources().getDimensionPixelSize(R.dimen.half_pay_activity_vp_h);
        // A banner that is hidden at construction defers its layout work to onVisibilityChanged or
        // initVipCardFragments.
        if (getVisibility() == VISIBLE) {
            initViewLayout();
        }

    }

    private void initViewLayout() {
        mADViewPager = view.findViewById(R.id.vp_ad);
        mBgRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_bg);
        if (vh > 0) {
            // Width scales with the stored height: with a default of 200x100 px and vh 80, the
            // width becomes 80/100*200 = 160.
            setADViewPagerWH((int) (vh * 1f / DEFAULT_HEIGHT * DEFAULT_WIDTH), vh);
        } else
            setADViewPagerWH(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        mCountDownIndicatorView = view.findViewById(R.id.civ);
        mBgRoundCornerRelativeLayout.setBgColor(Color.parseColor(DarkThemeUtils.isDark() ? "#9BA2BD" : "#DBE0FF"));
        // This runs only once, because every caller after the constructor first checks that
        // mADViewPager is still null.
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    private void setADViewPagerWH(final int w, int h) {
        // Before the layout is initialised this does nothing, but setDH has already stored vh, so
        // initViewLayout applies it later. A non-positive size is ignored.
        if (mADViewPager != null && w > 0 && h > 0) {
            RelativeLayout.LayoutParams mADLP = (RelativeLayout.LayoutParams) mADViewPager.getLayoutParams();
            mADLP.height = h;
            mADViewPager.setLayoutParams(mADLP);

            RelativeLayout.LayoutParams bgLP = (RelativeLayout.LayoutParams) mBgRoundCornerRelativeLayout.getLayoutParams();
            bgLP.height = h;
            bgLP.width = w;
            mBgRoundCornerRelativeLayout.setLayoutParams(bgLP);
            // Posted so the pager's measured width is known. The side padding centres a w-wide
            // page: a 1000 px pager with w 800 gets 100 px on each side. The transformer receives
            // the same padding.
            mADViewPager.post(() -> {
                final int pp = (mADViewPager.getWidth() - w) / 2;
                mADViewPager.setPadding(pp, 0, pp, 0);
                mScalePageTransformer.setPadding(pp);
            });
        }
    }


    public void setDH(int dh) {
        // For example, a default height of 100 and dh 20 give vh 80. If dh is at least the default
        // height, vh is not positive and setADViewPagerWH skips the resize.
        vh = DEFAULT_HEIGHT - dh;
        setADViewPagerWH((int) (vh * 1f / DEFAULT_HEIGHT * DEFAULT_WIDTH), vh);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // getVisibility checks only this view's own flag, so a change on an ancestor does not
        // trigger initialisation while this view stays hidden.
        if (getVisibility() == VISIBLE && mADViewPager == null) {
            initViewLayout();
        }
    }

    public void showData(final FragmentManager fragmentManager, final CoLifeCycle cycle, final int card_id) {
        // Both onCache and onSuccess feed initVipCardFragments, which clears the list first, so a
        // second delivery replaces the pages instead of adding to them. Only the cached list is
        // null-checked.
        CoHttp.api(VipApi.class)
                .getVipRights(4)
                .cache(VIP_RIGHTS_CACHE_KEY)
                .call(cycle, new CoCallBack<List<VipRightModel>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<VipRightModel> vipRightModels) {
                        initVipCardFragments(fragmentManager, vipRightModels, card_id);
                    }

                    @Override
                    public void onError(CoApiError error) {

                    }

                    @Override
                    public void onCache(List<VipRightModel> vipRightModels) {
                        if (vipRightModels != null) {
                            initVipCardFragments(fragmentManager, vipRightModels, card_id);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initVipCardFragments(@NonNull FragmentManager fragmentManager, List<VipRightModel> list, int card_id) {
        // Cleared so that repeated deliveries do not accumulate fragments.
        mAdvCardFragments.clear();
        for (VipRightModel item : list) {
            AdvCardFragment advCardFragment = new AdvCardFragment();
            Bundle bundle = new Bundle();
            // Each card gets its model serialised as JSON under the "adv.card.json" argument key.
            bundle.putString("adv.card.json", JSON.toJSONString(item));
            advCardFragment.setArguments(bundle);
            mAdvCardFragments.add(advCardFragment);
        }
        // Data can arrive while the banner is still hidden, so the layout is forced here before
        // the pager is used.
        if (mADViewPager == null) {
            initViewLayout();
        }
        mADViewPager.setPageTransformer(false, mScalePageTransformer);
        mSimplePagerAdapter = new SimpleStatePagerAdapter(fragmentManager, mAdvCardFragments);
        mADViewPager.setAdapter(mSimplePagerAdapter);

        // The first item whose id equals card_id is selected; with no match the pager stays on
        // index 0.
        if (list.size() > 1) {
            mBgRoundCornerRelativeLayout.setBgColor(Color.TRANSPARENT);
            mCountDownIndicatorView.setVisibility(VISIBLE);
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == card_id) {
                    index = i;
                    break;
                }
            }
            initCountDownIndicatorView(list.size());
            mADViewPager.setCurrentItem(index);
        } else {
            // With zero or one card the indicator is stopped and hidden and the opaque background
            // is restored.
            mCountDownIndicatorView.stop();
            mBgRoundCornerRelativeLayout.setBgColor(Color.parseColor(DarkThemeUtils.isDark() ? "#9BA2BD" : "#DBE0FF"));
            mCountDownIndicatorView.setVisibility(INVISIBLE);
        }
    }

    private void initCountDownIndicatorView(int size) {
        mCountDownIndicatorView.stop();
        mCountDownIndicatorView.resetData();
        mCountDownIndicatorView.setItemSize(size);
        mCountDownIndicatorView.setLongItemWidth(40);
        mCountDownIndicatorView.setSmallItemWidth(7);
        mCountDownIndicatorView.setItemPadding(4);
        mCountDownIndicatorView.setPlaySecond(3);
        mCountDownIndicatorView.bindViewPager2(mADViewPager);
        // A position change from the indicator scrolls the pager with animation.
        mCountDownIndicatorView.setOnPosChangeListener(position -> mADViewPager.setCurrentItem(position, true));
        mCountDownIndicatorView.setBackgroundColor(Color.parseColor("#4D808CFC"));
        mCountDownIndicatorView.setProgressColor(Color.parseColor("#808CFC"));
        int w = getWidth();
        // The indicator spans 40 dp for the long item plus 11 dp (7 dp width + 4 dp padding) for
        // each other item. With 3 items that is 62 dp; at 3 px/dp that is 186 px, so a 1080 px
        // banner gets a left margin of (1080-186)/2 = 447.
        float dx = (w - ConverUtils.dp2px(40 + 11 * (size - 1))) / 2f;
        LinearLayout.LayoutParams mcivlp = (LinearLayout.LayoutParams) mCountDownIndicatorView.getLayoutParams();
        mcivlp.leftMargin = (int) dx;
        mCountDownIndicatorView.setLayoutParams(mcivlp);
        mCountDownIndicatorView.start();
    }
}

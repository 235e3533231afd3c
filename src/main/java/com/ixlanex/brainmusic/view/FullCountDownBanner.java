/*
 * Shows a paged card banner whose pager and background are sized from a default 260x192 dp box,
 * optionally shrunk by setDH, with the layout attached only once the view is visible. showData
 * fetches a list of VipRightModel, using the cache first and then the network, and turns each
 * model into an AdvCardFragment that carries it as JSON. When there is more than one card, it
 * opens on the card matching card_id and starts a countdown indicator that drives the pager.
 * mADViewPager is set only in initViewLayout, so the view must be visible before data arrives.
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
import android.widget.RelativeLayout;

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

/**
 * 全屏弹窗广告组件
 */
public class FullCountDownBanner extends FrameLayout {
    /**
     * This is the default card box in dp; other sizes keep the 260:192 ratio.
     */
    private static final int DEFAULT_HEIGHT = 192;
    private static final int DEFAULT_WIDTH = 260;

    /**
     * CoHttp receives this key so cached rights can be shown before the request finishes.
     */
    private static final String VIP_RIGHTS_CACHE_KEY = "vip.rights";

    private ViewPager mADViewPager;
    private RoundCornerRelativeLayout mBgRoundCornerRelativeLayout;
    private CountDownIndicatorView mCountDownIndicatorView;
    private ScalePageTransformer mScalePageTransformer;
    private SimpleStatePagerAdapter mSimplePagerAdapter;
    /**
     * The list is cleared and refilled on each data delivery, so cache and network results don't
     * stack.
     */
    private List<AdvCardFragment> mAdvCardFragments = new ArrayList<>();
    private View view;
    public FullCountDownBanner(Context context) {
        this(context, null);
    }

    public FullCountDownBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullCountDownBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated now but attached only when the view is visible, either here or
        // later in onVisibilityChanged.
        view = LayoutInflater.from(context).inflate(R.layout.layout_full_open_vip_banner, null);
        mScalePageTransformer = new ScalePageTransformer(true);
        if (getVisibility() == VISIBLE) {
            initViewLayout();
        }
    }

    private void initViewLayout() {
        mADViewPager = view.findViewById(R.id.vp_ad);
        mBgRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_bg);
        // vh comes from setDH; for example, vh 160 gives a width of 160/192*260 = 216 dp after
        // truncation. With no positive vh the defaults apply.
        if (vh > 0) {
            setADViewPagerWH((int) (vh * 1f / DEFAULT_HEIGHT * DEFAULT_WIDTH), vh);
        } else {
            setADViewPagerWH(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        }
        mCountDownIndicatorView = view.findViewById(R.id.civ);
        // The background colour is chosen by theme at attach time, and initVipCardFragments clears
        // it when several cards are shown.
        mBgRoundCornerRelativeLayout.setBgColor(Color.parseColor(DarkThemeUtils.isDark() ? "#9BA2BD" : "#DBE0FF"));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void setADViewPagerWH(int width, int height) {
        // Non-positive sizes are ignored, and so is a call made before the pager is attached; in
        // that case initViewLayout applies the size from vh later.
        if (mADViewPager != null && width > 0 && height > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mADViewPager.getLayoutParams();
            // Only the pager's height is set here. Its width comes from the layout, and the side
            // padding below makes the centred page as wide as the background.
            layoutParams.height = ConverUtils.dp2px(height);
            mADViewPager.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) mBgRoundCornerRelativeLayout.getLayoutParams();
            bgLayoutParams.height = ConverUtils.dp2px(height);
            bgLayoutParams.width = ConverUtils.dp2px(width);
            mBgRoundCornerRelativeLayout.setLayoutParams(bgLayoutParams);

            // The work is posted so the pager's laid-out width is known. For example, a 1080 px
            // pager with a width of 260 dp at density 3 (780 px) gets 150 px of padding on each
            // side, and the transformer gets the same value.
            mADViewPager.post(() -> {
                int padding = (mADViewPager.getWidth() - ConverUtils.dp2px(width)) / 2;
                mADViewPager.setPadding(padding, 0, padding, 0);
                mScalePageTransformer.setPadding(padding);
            });
        }
    }

    private int vh = 0;
    public void setDH(int dh){
        // dh is the number of dp taken off the default height, so dh 32 gives vh 160. If dh is 192
        // or more, vh is not positive, nothing is resized, and initViewLayout later uses the
        // defaults.
        this.vh = DEFAULT_HEIGHT - dh;
        setADViewPagerWH((int) (vh * 1f / DEFAULT_HEIGHT * DEFAULT_WIDTH), vh);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The null check ensures the layout attaches only once, on the first change to visible.
        if (getVisibility() == VISIBLE && mADViewPager == null) {
            initViewLayout();
        }
    }

    public void showData(FragmentManager manager, CoLifeCycle coLifeCycle, int card_id) {
        // onCache and onSuccess may both fire, and each one rebuilds the cards. Errors are
        // ignored, which leaves whatever the cache showed. onSuccess passes its data on without a
        // null check.
        CoHttp.api(VipApi.class).getVipRights(4)
                .cache(VIP_RIGHTS_CACHE_KEY).call(coLifeCycle, new CoCallBack<List<VipRightModel>>() {
                    @Override
                    public void onCache(List<VipRightModel> data) {
                        if (data != null) {
                            initVipCardFragments(manager, data, card_id);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<VipRightModel> data) {
                        initVipCardFragments(manager, data, card_id);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(CoApiError error) {

                    }
                });
    }

    /**
     * 展示弹窗内容
     *
     * @param manager
     * @param vipRightModelList
     * @param curCardId
     */
    private void initVipCardFragments(FragmentManager manager, List<VipRightModel> vipRightModelList, int curCardId) {
        // A new adapter is created on every call and replaces the previous one.
        mAdvCardFragments.clear();
        for (VipRightModel vipRightModel : vipRightModelList) {
            AdvCardFragment advCardFragment = new AdvCardFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its model serialized as JSON under "adv.card.json".
            bundle.putString("adv.card.json", JSON.toJSONString(vipRightModel));
            advCardFragment.setArguments(bundle);
            mAdvCardFragments.add(advCardFragment);
        }

        mADViewPager.setPageTransformer(false, mScalePageTransformer);
        mSimplePagerAdapter = new SimpleStatePagerAdapter(manager, mAdvCardFragments);
        mADViewPager.setAdapter(mSimplePagerAdapter);

        // With one card or none, the indicator is set INVISIBLE and still takes up its space.
        if (vipRightModelList.size() > 1) {
            mBgRoundCornerRelativeLayout.setBgColor(0);
            mCountDownIndicatorView.setVisibility(VISIBLE);
            // The first card is used when no id matches curCardId; for example, ids [5, 7, 9] with
            // curCardId 7 give index 1.
            int targetIndex = 0;
            for (int i = 0, size = vipRightModelList.size(); i < size; i++) {
                if (vipRightModelList.get(i).getId() == curCardId) {
                    targetIndex = i;
                    break;
                }
            }
            initCountDownIndicatorView(vipRightModelList.size());
            mADViewPager.setCurrentItem(targetIndex);
        } else {
            mCountDownIndicatorView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 初始化计时指示器
     *
     * @param size 轮询的个数
     */
    private void initCountDownIndicatorView(int size) {
        // The indicator is stopped and reset first because this method runs again when network
        // data follows cached data.
        mCountDownIndicatorView.stop();
        mCountDownIndicatorView.resetData();
        mCountDownIndicatorView.setItemSize(size);
        mCountDownIndicatorView.setLongItemWidth(40);
        mCountDownIndicatorView.setSmallItemWidth(7);
        mCountDownIndicatorView.setItemPadding(4);
        mCountDownIndicatorView.setPlaySecond(3);
        mCountDownIndicatorView.bindViewPager2(mADViewPager);
        // A position change from the indicator scrolls the pager smoothly to that page.
        mCountDownIndicatorView.setOnPosChangeListener(position -> mADViewPager.setCurrentItem(position, true));
        mCountDownIndicatorView.setBackgroundColor(Color.parseColor("#4D808CFC"));
        mCountDownIndicatorView.setProgressColor(Color.parseColor("#808CFC"));
        // This centres the indicator: one long item of 40 dp plus 11 dp (a 7 dp item and 4 dp of
        // padding) for each other item. For example, size 3 gives 62 dp, and in a 1080 px banner
        // at density 3, x = (1080 - 186) / 2 = 447.
        float x = (getWidth() - ConverUtils.dp2px(40 + (size - 1) * 11)) / 2.0f;
        // The indicator's parent must be a LinearLayout for this cast to succeed.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCountDownIndicatorView.getLayoutParams();
        layoutParams.leftMargin = (int) x;
        mCountDownIndicatorView.setLayoutParams(layoutParams);
        mCountDownIndicatorView.start();
    }
}

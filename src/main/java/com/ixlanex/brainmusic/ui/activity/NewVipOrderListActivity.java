/*
 * Shows the user's order records in three swipeable pages under a styled tab strip. onCreate reads
 * the starting tab from the intent, chooses the dark or day theme, sets the layout and binds the
 * views. initView depends on that binding: it styles the status bar, builds the strip and pager
 * through initMagicIndicator, and then moves to the requested tab. The darkMode flag chosen in
 * onCreate also sets the status bar style and the selected title color.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenroren.commonlib.ui.SimplePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ResourceUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.ui.fragment.BabyRecordTabFragment;
import com.ixlanex.brainmusic.ui.fragment.VipRecordTabFragment;
import com.ixlanex.brainmusic.ui.fragment.VoiceRecordTabFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NewVipOrderListActivity extends BaseHandlerActivity {

    /**
     * Set by the generated view binder during ButterKnife.bind in onCreate and set back to null by
     * its unbind, like the two fields below.
     */
    TextView tvTitleTitle;

    MagicIndicator mMagicIndicator;

    ViewPager mViewPager;

    private SimplePagerAdapter mSimplePagerAdapter;

    /**
     * Titles and fragments are index-aligned, so title i labels page i. Only initMagicIndicator
     * fills them, and it appends without clearing first.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private boolean darkMode;

    /**
     * Comes from the "tab.index" extra and defaults to 0, the first tab. The value goes to
     * ViewPager.setCurrentItem unchecked, and the pager clamps it to 0..2.
     */
    private int tabIndex = 0;

    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            tabIndex = getIntent().getIntExtra("tab.index", 0);
        }
        // The theme must be applied before setContentView so the layout, and the theme attribute
        // later read for tab colors, resolve against the chosen theme.
        darkMode = DarkThemeUtils.isDark();
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }

        setContentView(R.layout.activity_order_list_new);
        // Fills tvTitleTitle, mMagicIndicator and mViewPager and wires the back click. Every later
        // method relies on these fields being set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // Passes !darkMode, so light status bar mode is requested only on the day theme.
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        tvTitleTitle.setText(R.string.str_order_list_title);

        initMagicIndicator();

        // Must come after initMagicIndicator sets the adapter, because ViewPager ignores
        // setCurrentItem while it has no adapter.
        mViewPager.setCurrentItem(tabIndex);
    }

    private void initMagicIndicator() {
        tabTitles.add("会员");
        tabTitles.add("声音卡");//声音卡
        tabTitles.add("宝宝卡");//宝宝卡
        // The navigator's getCount reads tabTitles, so the titles have to be added before it is
        // built and used.
        mMagicIndicator.setNavigator(generatorIndicatorStyle(tabTitles));

        mFragmentList.add(new VipRecordTabFragment());
        mFragmentList.add(new VoiceRecordTabFragment());
        mFragmentList.add(new BabyRecordTabFragment());

        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragmentList);
        // With three pages and a limit of 3, every fragment stays alive when the user switches
        // tabs instead of being destroyed and recreated.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mSimplePagerAdapter);
        // Links the pager to the indicator so swipes move the highlighted title and line along
        // with the page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Builds the navigator whose adapter makes one bold title view per entry in tabTitles and a
     * gradient line under the selected one. It also changes the indicator's height to 48dp as a
     * side effect.
     */
    private CommonNavigator generatorIndicatorStyle(final List<String> tabTitles) {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setScrollPivotX(0.35f);
        // The params are changed here and set again at the end of the method. Calling
        // setLayoutParams is what makes the new height take effect.
        ViewGroup.LayoutParams params = mMagicIndicator.getLayoutParams();
        params.height = ConverUtils.dp2px(48);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setPadding(ConverUtils.dp2px(28), 0, ConverUtils.dp2px(28), 0);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_b5b1a33));
                // The selected color follows darkMode. The normal color comes from a theme
                // attribute, so it follows the theme set in onCreate.
                simplePagerTitleView.setSelectedColor(Color.parseColor(darkMode ? "#99FFFFFF" : "#161731"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager, and ViewPagerHelper then moves the
                        // indicator to match.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, 2D);
                indicator.setMode(1);
                indicator.setXOffset(ConverUtils.dp2px(4));
                indicator.setYOffset(ConverUtils.dp2px(8));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1D));
                indicator.setColors(Color.parseColor("#6d79fe"), Color.parseColor("#ad72fc"));
                return indicator;
            }
        });
        mMagicIndicator.setLayoutParams(params);
        return mCommonNavigator;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int msgid) {

    }
}

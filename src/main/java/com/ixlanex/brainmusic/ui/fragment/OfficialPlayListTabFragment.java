/*
 * Builds a tabbed screen of official playlists. initView fetches the tag list over HTTP, and on
 * success the tags fill mTabData, which backs both a ViewPager of per-tag OfficialPlayListFragment
 * pages and a MagicIndicator title strip bound to it. Arguments set before the fetch choose the
 * tag selected at first and the indicator style and colors, and onNewBundle can select another tag
 * later. Both adapters read mTabData by position when asked, so it is replaced before they are
 * installed. An empty response collapses to one tag with id 0 and hides the strip.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ResourceUtils;
import com.fenroren.commonlib.view.IOnNewBundle;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.ixlanex.brainmusic.model.playlist.OfficialTagInfo;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OfficialPlayListTabFragment extends BaseFragment implements IOnNewBundle {
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private LinearLayout mLoadingLinearLayout;
    private List<OfficialTagInfo> mTabData = new ArrayList<>();
    /**
     * Tag id to select once tabs exist; -1 when not given, which matches no tag unless a tag's own
     * id is -1.
     */
    private int default_tab_id = -1;
    /**
     * Indicator corner radius in dp taken from the arguments; -1 makes indicatorStyle pick style
     * 1, and any other value picks the style built by customizeCommonNavigator.
     */
    private int mIndicatorRadius;
    /**
     * Fill colors for the customizable indicator in light and dark mode; -1 when the arguments
     * omit them.
     */
    private int mIndicatorLightColor;
    private int mIndicatorDarkColor;

    /**
     * Stores the bundle and copies the tab and indicator settings into fields. With a null bundle
     * the fields keep their earlier values, so mIndicatorRadius stays 0 and indicatorStyle returns
     * 3, not 1.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle == null)
            return;
        default_tab_id = bundle.getInt("default_tag_id", -1);
        mIndicatorRadius = bundle.getInt("indicator.tab.radius", -1);
        mIndicatorLightColor = bundle.getInt("indicator.tab.light.color", -1);
        mIndicatorDarkColor = bundle.getInt("indicator.tab.dark.color", -1);
    }

    @Override
    protected void initView(View view) {
        magicIndicator = view.findViewById(R.id.indicator);
        mLoadingLinearLayout = view.findViewById(R.id.ll_loading);
        viewPager = view.findViewById(R.id.vp);
        // The cast requires the indicator's parent to be a LinearLayout; the 6dp left margin is
        // set before any navigator is attached.
        LinearLayout.LayoutParams layout = ((LinearLayout.LayoutParams) magicIndicator.getLayoutParams());
        layout.leftMargin = ConverUtils.dp2px(6);
        magicIndicator.setLayoutParams(layout);
        // Tabs come only from the network response, and until onSuccess runs the pager has no
        // adapter.
        getTabData();
    }

    private void getTabData() {
        CoHttp.api(OfficialPlayListApi.class)
                .getOfficialTags()
                .call(this, new CoCallBack<List<OfficialTagInfo>>() {
                    @Override
                    public void onCache(List<OfficialTagInfo> officialTagInfos) {

                    }

                    @Override
                    public void onStart() {
                        // The loading row is shown here and hidden again in onComplete.
                        mLoadingLinearLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(List<OfficialTagInfo> officialTagInfos) {
                        // Empty response: hide the title strip and build a one-page pager from a
                        // synthesized tag with id 0 and a fixed name, so the adapter does not
                        // report zero pages.
                        if (officialTagInfos.size() == 0) {
                            magicIndicator.setVisibility(View.GONE);
                            OfficialTagInfo tagInfo = new OfficialTagInfo();
                            tagInfo.setTag_id(0);
                            tagInfo.setTag_name("全部");
                            mTabData = new ArrayList<>();
                            mTabData.add(tagInfo);
                        } else {
                            // Non-empty response: the returned list itself becomes mTabData, and
                            // both adapters read it directly.
                            mTabData = officialTagInfos;
                        }
                        // Keeps up to four pages on each side of the current one alive, so nearby
                        // tabs are not rebuilt while swiping.
                        viewPager.setOffscreenPageLimit(4);
                        // Each page fragment is created on demand from the tag at its position;
                        // the state adapter may destroy fragments far from the current page and
                        // recreate them later from saved state.
                        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                return initItemFragment(mTabData.get(position));
                            }

                            @Override
                            public int getCount() {
                                return mTabData.size();
                            }
                        };
                        viewPager.setAdapter(adapter);
                        // The indicator is set up after the adapter, so its title count already
                        // matches mTabData.
                        initMagicIndicator();

                        // Selects the tag whose id equals default_tab_id. For example, with tag
                        // ids 3, 7 and 9 and a default of 7, item 1 is selected. With no match the
                        // pager stays on item 0. The scan runs over the response list, so an empty
                        // response selects nothing beyond item 0.
                        for (int i = 0; i < officialTagInfos.size(); i++) {
                            if (default_tab_id == officialTagInfos.get(i).getTag_id()) {
                                viewPager.setCurrentItem(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        mLoadingLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(CoApiError error) {

                    }
                });
    }

    private void initMagicIndicator() {
        magicIndicator.setNavigator(generatorIndicatorStyle(indicatorStyle()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs an analytics event with the tag name of the page that became selected,
                // whether it was reached by a swipe or by tapping a title.
                UMFactory.staticsEventBuilder(getContext(), "open_content_list")
                        .append("page_name", mTabData.get(position).getTag_name())
                        .commit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Forwards the pager's scroll and selection callbacks to the indicator so the highlight
        // follows the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Returns style 1 when no radius was supplied and 3 otherwise; generatorIndicatorStyle handles
     * 3 in its default branch through customizeCommonNavigator.
     */
    protected int indicatorStyle() {
        return -1 == mIndicatorRadius ? 1 : 3;
    }

    /**
     * Creates one page for a tag and passes the tag id as a long under param_id.
     */
    protected Fragment initItemFragment(OfficialTagInfo officialTagInfo) {
        Fragment fragment = new OfficialPlayListFragment();
        Bundle args = new Bundle();
        args.putLong("param_id", officialTagInfo.getTag_id());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the navigator for the given style and writes the indicator's layout params back.
     * Styles 1 and 2 also fix the height to 48dp. The default branch leaves the height unchanged
     * and replaces the navigator created here.
     */
    private CommonNavigator generatorIndicatorStyle(int style) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Puts the scroll pivot at 0.35 of the strip width; the library uses this pivot when it
        // scrolls the selected title into view.
        commonNavigator.setScrollPivotX(0.35f);
        ViewGroup.LayoutParams layout = magicIndicator.getLayoutParams();
        switch (style){
            case 1:
                layout.height=ConverUtils.dp2px(48);
                commonNavigator.setLeftPadding(ConverUtils.dp2px(18));
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return mTabData.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(mTabData.get(index).getTag_name());
                        simplePagerTitleView.setTextSize(14);

                        // Reads two colors from the current theme: index 0 is the selected color
                        // and index 1 the normal one. Each falls back to color BD1 when the theme
                        // lacks the attribute, and the array is recycled right after reading.
                        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.co_txt_title, R.attr.co_txt_b5b1});
                        int default_selected = getResources().getColor(R.color.BD1);
                        int default_normal = getResources().getColor(R.color.BD1);
                        int selected_color = typedArray.getColor(0, default_selected);
                        int normal_color = typedArray.getColor(1, default_normal);
                        typedArray.recycle();
                        simplePagerTitleView.setNormalColor(normal_color);
                        simplePagerTitleView.setSelectedColor(selected_color);
                        // Tapping a title moves the pager to that index, and through
                        // ViewPagerHelper the pager then moves the indicator.
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewPager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(final Context context) {
                        // The wrap indicator fills a shape behind the selected title, colored by
                        // the theme attribute co_bg_bl3.
                        WrapPagerIndicator indicator=new WrapPagerIndicator(context);
                        indicator.setFillColor(ResourceUtils.getColorsAttr(context,R.attr.co_bg_bl3));
                        return indicator;
                    }
                });
                break;
            case 2:
                layout.height=ConverUtils.dp2px(48);
                commonNavigator.setLeftPadding(ConverUtils.dp2px(10));
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return mTabData.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(mTabData.get(index).getTag_name());
                        simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                        simplePagerTitleView.setTextSize(22);
                        simplePagerTitleView.setNormalColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_b5b1a33));
                        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_title));
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewPager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Underline sized to the title's content, with a gradient between two
                        // fixed colors and 3dp rounded ends.
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        indicator.setXOffset(15);
                        indicator.setYOffset(ConverUtils.dp2px(2));
                        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                        indicator.setColors(Color.parseColor("#6d79fe"), Color.parseColor("#ad72fc"));
                        return indicator;
                    }
                });
                break;
            default:
                // Replaces the navigator built above with one configured from the radius and
                // colors passed in the arguments.
                commonNavigator=customizeCommonNavigator();
                break;
        }
        magicIndicator.setLayoutParams(layout);
        return commonNavigator;
    }

    private CommonNavigator customizeCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setLeftPadding(ConverUtils.dp2px(14));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabData.get(index).getTag_name());
                simplePagerTitleView.setTextSize(14);
                // Title colors depend on isDark(): translucent white on dark, and a dark tone,
                // with reduced alpha for normal titles, on light.
                int selectedColor = isDark() ? Color.parseColor("#B3FFFFFF") : Color.parseColor("#161731");
                int normalColor = isDark() ? Color.parseColor("#4DFFFFFF") : Color.parseColor("#33161731");
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // mIndicatorRadius is in dp; for example, a radius of 8 becomes dp2px(8) pixels.
                indicator.setRoundRadius(ConverUtils.dp2px(mIndicatorRadius));
                // The fill color comes from the arguments, so an omitted color stays -1.
                indicator.setFillColor(isDark() ? mIndicatorDarkColor : mIndicatorLightColor);
                return indicator;
            }
        });
        return commonNavigator;
    }

    /**
     * Selects a tab again when a new bundle arrives for an existing fragment. It matches only
     * against tags already loaded, so if the list has not arrived yet nothing moves here, and
     * onSuccess later applies the new default_tab_id.
     */
    @Override
    public void onNewBundle(Bundle args) {
        default_tab_id = args.getInt("default_tag_id", -1);
        for (int i = 0; i < mTabData.size(); i++) {
            if (default_tab_id == mTabData.get(i).getTag_id()) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    protected boolean isLazy() {
        return false;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_official_play_list;
    }
}

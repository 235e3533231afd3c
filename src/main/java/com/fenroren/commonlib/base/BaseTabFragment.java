/*
 * Builds a fragment that shows a ViewPager of child fragments with a MagicIndicator tab strip
 * above it, for any tab item type T. Tab items come from a CoCall request cached under the
 * subclass's simple name or, when callOfTab returns null, from localDataOfTab. On an io thread the
 * items are put after the prefix tabs, passed through processTagsChain and filter, and searched
 * for the default tab id. The result is applied on the main thread: mTabData is replaced, and a
 * state pager adapter and the navigator adapters both read it by position. Subclasses supply each
 * tab's fragment and title and may override the hooks for ids, filtering, style and indicator
 * height.
 */
package com.fenroren.commonlib.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ResourceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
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

/**
 * @类描述: viewpager 切换，TabLayout 指示器
 */
public abstract class BaseTabFragment<T> extends BaseFragment {
    /**
     * 第一种缺省样式 title 14
     */
    public static final int INDICATOR_STYLE1 = 1;
    /**
     * 第二种缺省样式 title 22
     */
    public static final int INDICATOR_STYLE2 = 2;
    /**
     * Argument key for the id of the tab to open first; it is compared with getTabId of each
     * loaded tab, and -1 means no preference.
     */
    public static final String EXTRA_DEFAULT_TAB_ID = "default_tag_id";
    protected ViewPager viewPager;
    protected MagicIndicator magicIndicator;
    /**
     * Tabs currently shown; initTab replaces them only on the main thread, and both the pager
     * adapter and the navigator adapters read them by position, so its size is the tab count.
     */
    private List<T> mTabData = new ArrayList<>();
    /**
     * Id of the tab to select after loading, set from arguments in onCreate or reloadTabLogic;
     * with no arguments it keeps the Java default 0, so the lookup in initTab still runs for id 0.
     */
    private int mDefaultTabId;
    /**
     * Last non-empty list delivered by the request's cache callback, used as the fallback when the
     * request fails.
     */
    private List<T> mCache;

    @Override
    protected int initLayoutResId() {
        return R.layout.frgmen_tag_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives -1, which turns the default-tab lookup off.
            mDefaultTabId = getArguments().getInt(EXTRA_DEFAULT_TAB_ID, -1);
        }
    }

    @Override
    protected void initView(View view) {
        viewPager = view.findViewById(R.id.tab_viewpager);
        magicIndicator = view.findViewById(R.id.indicator);

        // Non-lazy fragments load tabs as soon as the views are found; lazy ones wait for
        // initData, which checks the opposite condition, so only one path requests as long as
        // isLazy answers the same both times.
        if (!isLazy()) {
            reuquestTabData();
        }
    }

    /** Listens to the tab pager's page changes (call after initView has found the pager). */
    protected void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    @Override
    protected void initData() {
        if (isLazy()) {
            reuquestTabData();
        }
    }

    /**
     * 请求TAB 数据 CAHCE 按照 Fragment 名字缓存
     */
    protected void reuquestTabData() {
        CoCall<List<T>> listCoCall = callOfTab();
        if (listCoCall != null) {
            // The cache key is the concrete subclass's simple name, so different subclasses keep
            // separate caches while instances of the same subclass share one.
            listCoCall.cache(getClass().getSimpleName())
                    .call(this, new SimpleCallBack<List<T>>() {
                        @Override
                        public void onSuccess(List<T> data) {
                            initTab(data);
                        }

                        @Override
                        public void onCache(List<T> data) {
                            // Null or empty cache results are ignored, so they never replace an
                            // earlier non-empty cached list.
                            if (CommonUtils.isNotEmpty(data)) {
                                mCache = data;
                            }
                        }

                        @Override
                        public void onError(CoApiError coApiError) {
                            // On failure the tabs fall back to the cached list if a non-empty one
                            // was delivered; otherwise initTab is not called and mTabData keeps
                            // whatever it held.
                            if (CommonUtils.isNotEmpty(mCache)) {
                                initTab(mCache);
                            }
                        }
                    });
        } else {
            // Without a request the subclass's local list is used directly and nothing is cached.
            initTab(localDataOfTab());
        }

    }

    /**
     * tab 初始化 viewpager 绑定指示器
     */
    private void initTab(List<T> data) {
        // Tabs are collected here on the io thread and copied into mTabData only on the main
        // thread, so the list the adapters read is changed on the main thread.
        final List<T> tabs = new ArrayList<>();
        // Everything in this block, including the subclass hooks prefix, processTagsChain, filter
        // and getTabId, runs on an io scheduler thread, so those overrides must not touch views.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            List<T> prefix = prefix();
            if (CommonUtils.isNotEmpty(prefix)) {
                tabs.addAll(prefix);
            }
            // processTagsChain may change the loaded list in place before it is appended after the
            // prefix tabs; prefix tabs are not passed to it.
            processTagsChain(data);
            tabs.addAll(data);
            // Filtering covers prefix and loaded tabs alike and removes through the iterator,
            // which avoids a ConcurrentModificationException.
            Iterator<T> itemIterator = tabs.iterator();
            while (itemIterator.hasNext()) {
                T value = itemIterator.next();
                if (filter(value)) {
                    itemIterator.remove();
                }
            }
            //查询出默认的TAB下标
            int defIndex = 0;
            // Example: tab ids 5, 7 and 9 after filtering with a default id of 7 give index 1; an
            // id that matches nothing leaves index 0, the first tab.
            if (mDefaultTabId != -1) {
                int size = tabs.size();
                for (int i = 0; i < size; i++) {
                    if (getTabId(tabs.get(i)) == mDefaultTabId) {
                        defIndex = i;
                        break;
                    }
                }
            }
            // Only the index is emitted; the tab list reaches the main thread through the captured
            // tabs list.
            emitter.onNext(defIndex);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer defIndex) throws Throwable {
                        // The result arrives later on the main thread, so a fragment that is no
                        // longer added skips the update instead of using its child fragment
                        // manager.
                        if (!isAdded()) {
                            return;
                        }
                        mTabData.clear();
                        mTabData.addAll(tabs);
                        // The limit equals the tab count, so every tab page is kept alive once
                        // created.
                        viewPager.setOffscreenPageLimit(mTabData.size());
                        FragmentStatePagerAdapter frgAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                return initItemFragment(mTabData.get(position));
                            }

                            @Override
                            public int getCount() {
                                return mTabData.size();
                            }
                        };
                        viewPager.setAdapter(frgAdapter);
                        initMagicIndicator();
                        // A fresh adapter is set on each load, and the pager is moved only for a
                        // non-zero default index.
                        if (defIndex != 0) {
                            viewPager.setCurrentItem(defIndex);
                        }
                    }
                });
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        magicIndicator.setNavigator(generatorIndicatorStyle(indicatorStyle()));
        // Binding forwards the pager's scrolling and page selection to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    // 产生样式对象
    private CommonNavigator generatorIndicatorStyle(int style) {
        // A new navigator is made for each load; its adapters read mTabData when asked, so they
        // reflect the list just set.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        // The height is changed only for the two built-in styles; a custom style keeps the
        // layout's own height.
        ViewGroup.LayoutParams params = magicIndicator.getLayoutParams();
        if (INDICATOR_STYLE1 == style) {
            // The height comes from getMagicIndicatorHeight in dp, 48 by default, converted to
            // pixels.
            params.height = ConverUtils.dp2px(getMagicIndicatorHeight());
            commonNavigator.setLeftPadding(ConverUtils.dp2px(18));
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mTabData.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(tabTitle(mTabData.get(index)));
                    simplePagerTitleView.setTextSize(14);
                    // Both colours come from the current theme's attributes, and the same fallback
                    // colour resource is used for either one the theme lacks.
                    TypedArray array = getContext().obtainStyledAttributes(new int[]{R.attr.co_txt_title, R.attr.co_txt_b5b1});
                    @ColorInt final int selectedColor = array.getColor(0, getResources().getColor(R.color.BD1));
                    @ColorInt final int normalColor = array.getColor(1, getResources().getColor(R.color.BD1));
                    // The TypedArray must be recycled once the colours are read.
                    array.recycle();
                    simplePagerTitleView.setNormalColor(normalColor);
                    simplePagerTitleView.setSelectedColor(selectedColor);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap selects the page, and the pager binding then moves the
                            // indicator.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Style one draws a filled shape behind the selected title in a themed colour.
                    WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                    indicator.setFillColor(ResourceUtils.getColorsAttr(context, R.attr.co_bg_bl3));
                    return indicator;
                }
            });
        } else if (INDICATOR_STYLE2 == style) {
            params.height = ConverUtils.dp2px(getMagicIndicatorHeight());
            commonNavigator.setLeftPadding(ConverUtils.dp2px(10));
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mTabData.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(tabTitle(mTabData.get(index)));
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
                    // Style two draws a rounded line under the selected title, offset and shaded
                    // between two fixed colours.
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(1);
                    indicator.setXOffset(15);
                    indicator.setYOffset(ConverUtils.dp2px(2));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    indicator.setColors(Color.parseColor("#6d79fe"), Color.parseColor("#ad72fc"));
                    return indicator;
                }
            });
        } else {
            // Any other style value uses the subclass's navigator; a null result leaves the plain
            // navigator with no adapter.
            CommonNavigator custom = customizeCommonNavigator();
            if (custom != null) {
                commonNavigator = custom;
            }
        }
        // Reapplying the params makes the height change take effect.
        magicIndicator.setLayoutParams(params);

        return commonNavigator;
    }


    /**
     * 获取TAB ID
     */
    protected int getTabId(T data) {
        // Every tab gets id 0 here, so without an override the lookup always ends at index 0, the
        // first tab.
        return 0;
    }

    /**
     * 获取TAB 配置列表
     */
    protected List<T> localDataOfTab() {
        // Used only when callOfTab returns null; the returned list is appended after the prefix
        // tabs.
        return null;
    }

    /**
     * 请求TAB 配置 返回NULL 走配置
     */
    protected CoCall<List<T>> callOfTab() {
        // Returning a call switches loading to the request path with its cache fallback.
        return null;
    }

    /**
     * TAB ITEM FRAGMENT 实例
     */
    protected abstract Fragment initItemFragment(T data);

    /**
     * 标题
     */
    protected abstract String tabTitle(T data);

    /**
     * 过滤TAB
     */
    protected boolean filter(T data) {
        // Called on the io thread for each prefix and loaded tab; returning true removes that tab.
        return false;
    }

    /**
     * 前缀TAB
     */
    protected List<T> prefix() {
        // Prefix tabs go before the loaded ones and still pass through filter.
        return null;
    }

    /**
     * 指示器样式，自定义样式需要重写
     */
    protected int indicatorStyle() {
        return INDICATOR_STYLE1;
    }

    /**
     * 自定义样式的导航（indicatorStyle 不是 1、2 时）
     */
    protected CommonNavigator customizeCommonNavigator() {
        return null;
    }

    protected int getTabSize() {
        // Reflects the last applied load, so it is 0 until the first main-thread update.
        return mTabData.size();
    }

    protected List<T> getTabData() {
        // Returns the live list that the adapters read by position, not a copy.
        return mTabData;
    }

    protected void setCurrentItem(int index, boolean smoothScroll) {
        // Needs initView to have run, because viewPager is assigned there.
        viewPager.setCurrentItem(index, smoothScroll);
    }

    /**
     * Lets a subclass adjust the loaded tabs (the list is the loaded one) before they are shown.
     */
    protected void processTagsChain(List<T> data) {
    }

    /**
     * Height of the indicator, in dp.
     */
    protected int getMagicIndicatorHeight() {
        return 48;
    }

    /**
     * Takes a new default tab from args and loads the tabs again.
     */
    protected void reloadTabLogic(Bundle args) {
        // Null args keep the previous default id; the request then repeats through the same path
        // as the first load.
        if (args != null) {
            mDefaultTabId = args.getInt(EXTRA_DEFAULT_TAB_ID, -1);
        }
        reuquestTabData();
    }
}

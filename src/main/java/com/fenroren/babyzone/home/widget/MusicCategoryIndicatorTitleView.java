/*
 * Builds a tab title for a MagicIndicator navigator: an inflated layout holding a
 * SimplePagerTitleView and an indicator view underneath it. Selection callbacks update
 * isSelectCurrentTab, forward to the inner title, and then resize the indicator and show or hide
 * it. Content bounds come from the inner title, but the bottom is pushed down by the indicator
 * height, so anything measuring the title also counts the indicator. onLeave and onEnter are only
 * forwarded and leave the indicator unchanged.
 */
package com.fenroren.babyzone.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenroren.babyzone.R;
import com.fenroren.commonlib.utils.ConverUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Description: 音乐分类 Tab 标题视图，选中时显示指示器
 */
public class MusicCategoryIndicatorTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    private SimplePagerTitleView vTitleView;

    private View vIndicatorView;

    /**
     * Shared by renderIndicator and getIndicatorHeight; the selection callbacks write it before
     * either of those reads it.
     */
    private boolean isSelectCurrentTab = false;

    public MusicCategoryIndicatorTitleView(Context context) {
        this(context, null);
    }

    public MusicCategoryIndicatorTitleView(Context context,
                                           AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicCategoryIndicatorTitleView(Context context,
                                           AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout;
        // initView must run after this because it looks them up here.
        LayoutInflater.from(context)
                .inflate(R.layout.baby_zone_music_category_tab_pager_title_view,
                        this, true);
        initView(this);
    }

    private void initView(View indicatorView) {
        vTitleView = indicatorView.findViewById(R.id.title_view);
        vIndicatorView = indicatorView.findViewById(R.id.indicator_view);
        // Clears the inner title's padding so that its own padding does not shift the content
        // bounds reported through this view.
        vTitleView.setPadding(0, 0, 0, 0);
    }

    private void renderIndicator() {
        // The indicator width follows the title's content width, not the view width.
        final int titleViewWidth = vTitleView.getContentRight() - vTitleView.getContentLeft();
        ViewGroup.LayoutParams layoutParams = vIndicatorView.getLayoutParams();
        // With no layout params the width is left unchanged, but the visibility below is still
        // applied.
        if (layoutParams != null) {
            // The cast truncates; for example a 100px content width gives 20.45, so the indicator
            // is 20px.
            layoutParams.width = (int) (titleViewWidth * 0.20454545f);
            vIndicatorView.setLayoutParams(layoutParams);
        }

        if (isSelectCurrentTab) {
            // GONE rather than INVISIBLE, so an unselected tab's indicator takes no layout space.
            vIndicatorView.setVisibility(VISIBLE);
        } else {
            vIndicatorView.setVisibility(GONE);
        }
    }

    private int getIndicatorHeight() {
        // 4dp when unselected, 7dp when selected, added to the content bottom in getContentBottom.
        return ConverUtils.dp2px(4) + (isSelectCurrentTab ? ConverUtils.dp2px(3) : 0);
    }


    public SimplePagerTitleView getPagerTitleView() {
        return vTitleView;
    }

    public View getIndicator() {
        return vIndicatorView;
    }

    @Override
    public int getContentLeft() {
        return vTitleView.getContentLeft();
    }

    @Override
    public int getContentTop() {
        return vTitleView.getContentTop();
    }

    @Override
    public int getContentRight() {
        return vTitleView.getContentRight();
    }

    @Override
    public int getContentBottom() {
        return vTitleView.getContentBottom() + getIndicatorHeight();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The flag must be set before renderIndicator, which reads it to pick the visibility.
        isSelectCurrentTab = true;
        vTitleView.onSelected(index, totalCount);
        renderIndicator();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        isSelectCurrentTab = false;
        vTitleView.onDeselected(index, totalCount);
        renderIndicator();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Only the inner title reacts to the partial swipe; the indicator stays as it was until
        // the next select or deselect.
        vTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        vTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    public boolean isSelectCurrentTab() {
        return isSelectCurrentTab;
    }

    /**
     * Only stores the flag; nothing is re-rendered until onSelected or onDeselected runs, and
     * either of those overwrites it.
     */
    public void setSelectCurrentTab(boolean selectCurrentTab) {
        isSelectCurrentTab = selectCurrentTab;
    }
}

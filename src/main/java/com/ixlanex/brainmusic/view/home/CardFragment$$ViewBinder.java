/*
 * Connects CardFragment's view fields to the views in its inflated layout, and clears them again.
 * bind looks up each view by resource id and assigns it to the matching field, and unbind sets the
 * same sixteen fields back to null. CardFragment.onCreateView binds these fields before init reads
 * them, and onDestroyView unbinds them through ButterKnife.unbind.
 */
package com.ixlanex.brainmusic.view.home;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class CardFragment$$ViewBinder<T extends CardFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView fails when the id is missing from source, and castView
     * fails when the view is not of the field's type. The quoted field name is the text used in
     * either error, so a layout change that drops or retypes one of these ids fails at bind time
     * instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imgCardSmall = finder.castView(finder.findRequiredView(source, R.id.img_card_small, "field 'imgCardSmall'"), R.id.img_card_small, "field 'imgCardSmall'");
        target.layoutSmall = finder.castView(finder.findRequiredView(source, R.id.layout_small, "field 'layoutSmall'"), R.id.layout_small, "field 'layoutSmall'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.imgCard = finder.castView(finder.findRequiredView(source, R.id.img_card, "field 'imgCard'"), R.id.img_card, "field 'imgCard'");
        target.imgCardPlaceholder = finder.castView(finder.findRequiredView(source, R.id.img_card_placeholder, "field 'imgCardPlaceholder'"), R.id.img_card_placeholder, "field 'imgCardPlaceholder'");
        target.layoutTop = finder.castView(finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'"), R.id.layout_top, "field 'layoutTop'");
        target.layoutTag = finder.castView(finder.findRequiredView(source, R.id.layout_tag, "field 'layoutTag'"), R.id.layout_tag, "field 'layoutTag'");
        target.rvBrainIconList = finder.castView(finder.findRequiredView(source, R.id.rv_brain_icon_list, "field 'rvBrainIconList'"), R.id.rv_brain_icon_list, "field 'rvBrainIconList'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.iconMusicControl = finder.castView(finder.findRequiredView(source, R.id.icon_music_control, "field 'iconMusicControl'"), R.id.icon_music_control, "field 'iconMusicControl'");
        target.layoutMusicControl = finder.castView(finder.findRequiredView(source, R.id.layout_music_control, "field 'layoutMusicControl'"), R.id.layout_music_control, "field 'layoutMusicControl'");
        target.tvArticleContent = finder.castView(finder.findRequiredView(source, R.id.tv_article_content, "field 'tvArticleContent'"), R.id.tv_article_content, "field 'tvArticleContent'");
        target.tvArticleAuthor = finder.castView(finder.findRequiredView(source, R.id.tv_article_author, "field 'tvArticleAuthor'"), R.id.tv_article_author, "field 'tvArticleAuthor'");
        target.layoutArticle = finder.castView(finder.findRequiredView(source, R.id.layout_article, "field 'layoutArticle'"), R.id.layout_article, "field 'layoutArticle'");
        target.tvTag = finder.castView(finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        target.shimmerFrameLayout = finder.castView(finder.findRequiredView(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'"), R.id.shimmer_view_container, "field 'shimmerFrameLayout'");
    }

    /**
     * Drops the fragment's references to views that are being destroyed. CardFragment relies on
     * this: its play-state handler and its Glide callback check iconMusicControl or imgCardSmall
     * for null to detect a torn-down view.
     */
    @Override
    public void unbind(T target) {
        target.imgCardSmall = null;
        target.layoutSmall = null;
        target.tvTitle = null;
        target.imgCard = null;
        target.imgCardPlaceholder = null;
        target.layoutTop = null;
        target.layoutTag = null;
        target.rvBrainIconList = null;
        target.tvDesc = null;
        target.iconMusicControl = null;
        target.layoutMusicControl = null;
        target.tvArticleContent = null;
        target.tvArticleAuthor = null;
        target.layoutArticle = null;
        target.tvTag = null;
        target.shimmerFrameLayout = null;
    }
}

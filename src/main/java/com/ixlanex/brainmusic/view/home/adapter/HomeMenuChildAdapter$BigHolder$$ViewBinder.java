/*
 * Binds the article-card holder's views. bind first lets the base binder fill the tag views, then
 * looks up six more views by id in the item layout and casts each to its field's type. unbind
 * clears the base fields and then these six. The layout inflated for this holder must contain
 * every id here, because findRequiredView fails when one is missing.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMenuChildAdapter$BigHolder$$ViewBinder<T extends HomeMenuChildAdapter.BigHolder> extends HomeMenuChildAdapter$MyViewHolder$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // The quoted string names the field in the error raised when the view is absent or has the
        // wrong type.
        target.rvBrainIconList = finder.castView(finder.findRequiredView(source, R.id.rv_brain_icon_list, "field 'rvBrainIconList'"), R.id.rv_brain_icon_list, "field 'rvBrainIconList'");
        target.tvArticleContent = finder.castView(finder.findRequiredView(source, R.id.tv_article_content, "field 'tvArticleContent'"), R.id.tv_article_content, "field 'tvArticleContent'");
        target.tvArticleAuthor = finder.castView(finder.findRequiredView(source, R.id.tv_article_author, "field 'tvArticleAuthor'"), R.id.tv_article_author, "field 'tvArticleAuthor'");
        target.iconMusicControl = finder.castView(finder.findRequiredView(source, R.id.icon_music_control, "field 'iconMusicControl'"), R.id.icon_music_control, "field 'iconMusicControl'");
        target.layoutMusicControl = finder.castView(finder.findRequiredView(source, R.id.layout_music_control, "field 'layoutMusicControl'"), R.id.layout_music_control, "field 'layoutMusicControl'");
        target.layoutBg = finder.castView(finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'"), R.id.layout_bg, "field 'layoutBg'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.rvBrainIconList = null;
        target.tvArticleContent = null;
        target.tvArticleAuthor = null;
        target.iconMusicControl = null;
        target.layoutMusicControl = null;
        target.layoutBg = null;
    }
}

/*
 * Binds the five views of a TopicsListAdapter.MyHolder from the inflated item layout when
 * MyHolder's constructor calls ButterKnife.bind, and clears them again on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

public class TopicsListAdapter$MyHolder$$ViewBinder<T extends TopicsListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if item_topics_list lacks an
        // id. castView casts to each field's declared type, so imgTopicsIcon must be a MyImageView
        // and layoutBg a MyRelativeLayout.
        view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
        target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
        view = finder.findRequiredView(source, R.id.img_topics_icon, "field 'imgTopicsIcon'");
        target.imgTopicsIcon = finder.castView(view, R.id.img_topics_icon, "field 'imgTopicsIcon'");
        view = finder.findRequiredView(source, R.id.tv_com_comment_count, "field 'tvComCommentCount'");
        target.tvComCommentCount = finder.castView(view, R.id.tv_com_comment_count, "field 'tvComCommentCount'");
        view = finder.findRequiredView(source, R.id.tv_new_tag, "field 'tvNewTag'");
        target.tvNewTag = finder.castView(view, R.id.tv_new_tag, "field 'tvNewTag'");
        view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
        target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    }

    @Override
    public void unbind(T target) {
        target.tvArticleTitle = null;
        target.imgTopicsIcon = null;
        target.tvComCommentCount = null;
        target.tvNewTag = null;
        target.layoutBg = null;
    }
}

/*
 * Connects CoaxCommentFragment's twelve view fields to the inflated layout and releases them
 * again. bind looks up each view by its resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. The send button also gets a debounced click listener
 * that calls the fragment's onClickCommentSend. unbind sets the same twelve fields back to null,
 * so the fragment can only use these views between bind and unbind.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class CoaxCommentFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.CoaxCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source view tree and uses the quoted
    // description in its message, so a layout missing any of these ids fails at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_article_list_title, "field 'tvArticleListTitle'");
    target.tvArticleListTitle = finder.castView(view, R.id.tv_article_list_title, "field 'tvArticleListTitle'");
    view = finder.findRequiredView(source, R.id.layout_article_comment_title, "field 'layoutArticleCommentTitle'");
    target.layoutArticleCommentTitle = finder.castView(view, R.id.layout_article_comment_title, "field 'layoutArticleCommentTitle'");
    view = finder.findRequiredView(source, R.id.view_comment_divider, "field 'viewCommentDivider'");
    // The divider field is declared as a plain View, so it is stored without a cast.
    target.viewCommentDivider = view;
    view = finder.findRequiredView(source, R.id.rv_list_comment, "field 'rvListComment'");
    target.rvListComment = finder.castView(view, R.id.rv_list_comment, "field 'rvListComment'");
    view = finder.findRequiredView(source, R.id.refresh_radio_comment, "field 'refreshCoaxComment'");
    target.refreshCoaxComment = finder.castView(view, R.id.refresh_radio_comment, "field 'refreshCoaxComment'");
    view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, R.id.tv_empty_view, "field 'tvEmptyView'");
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    target.layoutComment = finder.castView(view, R.id.layout_comment, "field 'layoutComment'");
    view = finder.findRequiredView(source, R.id.et_user_comment, "field 'etUserComment'");
    target.etUserComment = finder.castView(view, R.id.et_user_comment, "field 'etUserComment'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onClickCommentSend'");
    target.tvCommentSend = finder.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap on send calls onClickCommentSend once.
        @Override
        public void doClick(View p0) {
          target.onClickCommentSend();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_comment_edit_text, "field 'layoutCommentEditText'");
    target.layoutCommentEditText = finder.castView(view, R.id.layout_comment_edit_text, "field 'layoutCommentEditText'");
    view = finder.findRequiredView(source, R.id.layout_list_comment, "field 'layoutListComment'");
    target.layoutListComment = finder.castView(view, R.id.layout_list_comment, "field 'layoutListComment'");
    view = finder.findRequiredView(source, R.id.layout_bottom_list, "field 'layoutBottomList'");
    target.layoutBottomList = finder.castView(view, R.id.layout_bottom_list, "field 'layoutBottomList'");
  }

  @Override
  public void unbind(T target) {
    // Every field is nulled so the destroyed views can be collected; anything reading these fields
    // after unbind gets null.
    target.tvArticleListTitle = null;
    target.layoutArticleCommentTitle = null;
    target.viewCommentDivider = null;
    target.rvListComment = null;
    target.refreshCoaxComment = null;
    target.tvEmptyView = null;
    target.layoutComment = null;
    target.etUserComment = null;
    target.tvCommentSend = null;
    target.layoutCommentEditText = null;
    target.layoutListComment = null;
    target.layoutBottomList = null;
  }
}

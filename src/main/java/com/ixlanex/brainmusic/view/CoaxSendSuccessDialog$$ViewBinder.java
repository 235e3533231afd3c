/*
 * Wires the success dialog's layout views into its package-private fields and sends clicks on
 * three of them to the dialog's single click handler. bind looks up each id with findRequiredView,
 * which throws when the layout lacks that id. It then casts the view to the field's type, so the
 * layout, the field names and the field types must stay in agreement. unbind clears the same ten
 * fields so the dialog stops holding its views after unbinding.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class CoaxSendSuccessDialog$$ViewBinder<T extends CoaxSendSuccessDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each cast result is stored on the target before
        // the next lookup overwrites it, and each listener call below attaches to the view that
        // was just found.
        View view;
        view = (View) finder.findRequiredView(source, R.id.img_star_avatar, "field 'imgStarAvatar'");
        target.imgStarAvatar = (ImageView) finder.castView(view, R.id.img_star_avatar, "field 'imgStarAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'tvScore'");
        // The description names both the field and the click method because this one view serves
        // both roles, and the text only appears in the error thrown when the view is missing.
        view = (View) finder.findRequiredView(source, R.id.tv_join_vip, "field 'tvJoinVip' and method 'onViewClicked'");
        target.tvJoinVip = (TextView) finder.castView(view, R.id.tv_join_vip, "field 'tvJoinVip'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
        // itself after the previous click, so a quick double tap does not open the VIP screen
        // twice. The handler switches on p0's id to tell the three clickable views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_send_or_like_count, "field 'tvSendOrLikeCount'");
        target.tvSendOrLikeCount = (TextView) finder.castView(view, R.id.tv_send_or_like_count, "field 'tvSendOrLikeCount'");
        view = (View) finder.findRequiredView(source, R.id.layout_send_or_like_count, "field 'layoutSendOrLikeCount'");
        target.layoutSendOrLikeCount = (LinearLayout) finder.castView(view, R.id.layout_send_or_like_count, "field 'layoutSendOrLikeCount'");
        // Tapping this container also reaches onViewClicked, where its id leads to dismissing the
        // dialog.
        view = (View) finder.findRequiredView(source, R.id.layout_tips_first_click_item, "field 'layoutTipsFirstClickItem' and method 'onViewClicked'");
        target.layoutTipsFirstClickItem = (LinearLayout) finder.castView(view, R.id.layout_tips_first_click_item, "field 'layoutTipsFirstClickItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_score_head, "field 'tvScoreHead'");
        target.tvScoreHead = (TextView) finder.castView(view, R.id.tv_score_head, "field 'tvScoreHead'");
        view = (View) finder.findRequiredView(source, R.id.tv_score_cant_add_score, "field 'tvScoreCantAddScore'");
        target.tvScoreCantAddScore = (TextView) finder.castView(view, R.id.tv_score_cant_add_score, "field 'tvScoreCantAddScore'");
        view = (View) finder.findRequiredView(source, R.id.layout_score_can_add_score, "field 'layoutScoreCanAddScore'");
        target.layoutScoreCanAddScore = (LinearLayout) finder.castView(view, R.id.layout_score_can_add_score, "field 'layoutScoreCanAddScore'");
    }

    /**
     * Nulls exactly the fields that bind sets, so any field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.imgStarAvatar = null;
        target.tvScore = null;
        target.tvJoinVip = null;
        target.tvCommit = null;
        target.tvSendOrLikeCount = null;
        target.layoutSendOrLikeCount = null;
        target.layoutTipsFirstClickItem = null;
        target.tvScoreHead = null;
        target.tvScoreCantAddScore = null;
        target.layoutScoreCanAddScore = null;
    }
}

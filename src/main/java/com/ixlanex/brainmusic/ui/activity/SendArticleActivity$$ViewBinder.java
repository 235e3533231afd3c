/*
 * Wires the article-posting screen's views into its fields and click handlers. bind looks up each
 * id in the source through the finder, casts the view to the field's type and stores it on the
 * target. For clickable views it also sets a DebouncingOnClickListener that forwards to the
 * target's handler methods. unbind sets those same fields back to null, so the two methods must
 * name the same fields, and bind must run before the target touches any of them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;

/**
 * The type bound lets one binder serve SendArticleActivity or any subclass, since every field and
 * handler it touches is declared on SendArticleActivity and is visible here because both classes
 * share a package.
 */
public class SendArticleActivity$$ViewBinder<T extends SendArticleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is not in the source, and its quoted text names the
        // field and method that needed the view. castView then checks the view's type, so a layout
        // change to any of these ids shows up at bind time rather than later as a null or wrongly
        // typed field.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_title_back_text, "field 'tvTitleBackText' and method 'onViewClicked'");
        target.tvTitleBackText = (TextView) finder.castView(view2, R.id.tv_title_back_text, "field 'tvTitleBackText'");
        // Both back views share onViewClicked, which tells them apart by view id. The debouncing
        // listener drops a click that arrives in quick succession after another, so one tap can't
        // run a handler twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
        target.tvTitleBack = (LinearLayout) finder.castView(view2, R.id.tv_title_back, "field 'tvTitleBack'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        // One tap here runs onClickCancel and then onViewClicked. onClickCancel finishes the
        // activity and posts the cancel event. onViewClicked has no case for this id, so for this
        // view it returns without acting.
        view2 = (View) finder.findRequiredView(source, R.id.tv_select_music_next, "field 'tvSelectMusicNext', method 'onClickCancel', and method 'onViewClicked'");
        target.tvSelectMusicNext = (TextView) finder.castView(view2, R.id.tv_select_music_next, "field 'tvSelectMusicNext'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
                target.onViewClicked(v);
            }
        });
        target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        // divider and viewNone are declared as plain View, so the found view is stored without a
        // castView step.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.etSendTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_send_title, "field 'etSendTitle'"), R.id.et_send_title, "field 'etSendTitle'");
        target.etSendContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_send_content, "field 'etSendContent'"), R.id.et_send_content, "field 'etSendContent'");
        target.triangleView = (TriangleView) finder.castView((View) finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleView'"), R.id.triangle_view_play_list, "field 'triangleView'");
        target.layoutCoverBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCoverBg'"), R.id.layout_cover_bg, "field 'layoutCoverBg'");
        target.tvCollectTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'"), R.id.tv_collect_title, "field 'tvCollectTitle'");
        target.tvCollectMusic1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collect_music1, "field 'tvCollectMusic1'"), R.id.tv_collect_music1, "field 'tvCollectMusic1'");
        target.tvCollectMusic2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collect_music2, "field 'tvCollectMusic2'"), R.id.tv_collect_music2, "field 'tvCollectMusic2'");
        target.tvCollectMusic3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_collect_music3, "field 'tvCollectMusic3'"), R.id.tv_collect_music3, "field 'tvCollectMusic3'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
        target.tvCommentSend = (TextView) finder.castView(view2, R.id.tv_comment_send, "field 'tvCommentSend'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPanelRoot = (KPSwitchPanelLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.panel_root, "field 'mPanelRoot'"), R.id.panel_root, "field 'mPanelRoot'");
        target.viewNone = (View) finder.findRequiredView(source, R.id.view_none, "field 'viewNone'");
        target.rootView = (KPSwitchRootLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
        target.rvTopicTag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_topic_tag, "field 'rvTopicTag'"), R.id.rv_topic_tag, "field 'rvTopicTag'");
        target.tvTopic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'"), R.id.tv_topic, "field 'tvTopic'");
        ((View) finder.findRequiredView(source, R.id.layout_select_topics, "method 'onClickSelectTopics'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // layout_select_topics is bound only for its click, so no field holds it and
                // unbind has nothing to clear for it.
                target.onClickSelectTopics();
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Clearing each field drops the activity's hold on the inflated views. The list matches
        // bind's fields one for one; click listeners set in bind are left on their views.
        target.tvTitleBackText = null;
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.tvSelectMusicNext = null;
        target.layoutGeneralTitleBg = null;
        target.divider = null;
        target.etSendTitle = null;
        target.etSendContent = null;
        target.triangleView = null;
        target.layoutCoverBg = null;
        target.tvCollectTitle = null;
        target.tvCollectMusic1 = null;
        target.tvCollectMusic2 = null;
        target.tvCollectMusic3 = null;
        target.tvCommentSend = null;
        target.mPanelRoot = null;
        target.viewNone = null;
        target.rootView = null;
        target.rvTopicTag = null;
        target.tvTopic = null;
    }
}

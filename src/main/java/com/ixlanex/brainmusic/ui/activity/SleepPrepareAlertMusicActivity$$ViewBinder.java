/*
 * Wires the views of the sleep-prepare alert music screen into SleepPrepareAlertMusicActivity with
 * ButterKnife. bind looks up each required view in source by id, casts it into the matching target
 * field and attaches debounced click handlers; unbind clears the same fields. The back button
 * calls onClickBack, and both tab labels call onViewTag with the clicked view, which switches the
 * pager by id. Each field assigned here must be non-private in the activity, which shares this
 * package.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepPrepareAlertMusicActivity$$ViewBinder<T extends SleepPrepareAlertMusicActivity>
        implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind( ButterKnife.Finder finder,  T target,  Object source) {
                // One local is reused for every lookup, and each setOnClickListener call is
                // attached to the view fetched just before it, so a lookup and its listener must
                // stay together when lines are moved.
                View view;
                // findRequiredView fails when the id is absent from the inflated layout; the
                // description string names the field and method so that failure says what was
                // expected.
                view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
                target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
                // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap
                // on back does not run onClickBack twice.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick( View p0) {
                                target.onClickBack();
                        }
                });
                view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
                target.tvTitleClose = finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
                view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
                target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
                view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
                target.imgTitleRightButton = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
                view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
                target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
                view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'");
                target.tvTitleRightText = finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
                view = finder.findRequiredView(source, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
                target.layoutAddShortcutAlarm = finder.castView(view, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
                view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
                target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
                view = finder.findRequiredView(source, R.id.tv_music_exclusive, "field 'tvMusicExclusive' and method 'onViewTag'");
                target.tvMusicExclusive = finder.castView(view, R.id.tv_music_exclusive, "field 'tvMusicExclusive'");
                // The exclusive tab passes its own view so onViewTag can tell it apart from the
                // collect tab by id.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick( View p0) {
                                target.onViewTag(p0);
                        }
                });
                // The collect tab shares the same handler; onViewTag maps tv_music_collect to
                // pager page 1 and tv_music_exclusive to page 0.
                view = finder.findRequiredView(source, R.id.tv_music_collect, "field 'tvMusicCollect' and method 'onViewTag'");
                target.tvMusicCollect = finder.castView(view, R.id.tv_music_collect, "field 'tvMusicCollect'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick( View p0) {
                                target.onViewTag(p0);
                        }
                });
                view = finder.findRequiredView(source, R.id.vp_alert_music, "field 'vpAlertMusic'");
                target.vpAlertMusic = finder.castView(view, R.id.vp_alert_music, "field 'vpAlertMusic'");
                view = finder.findRequiredView(source, R.id.root, "field 'root'");
                target.root = finder.castView(view, R.id.root, "field 'root'");
                // The underline fields are declared as plain View, so the found view is assigned
                // directly with no cast.
                view = finder.findRequiredView(source, R.id.view_underline_music_exclusive, "field 'underLineMusicExclusive'");
                target.underLineMusicExclusive = view;
                view = finder.findRequiredView(source, R.id.view_underline_music_collect, "field 'underLineMusicCollect'");
                target.underLineMusicCollect = view;
        }

        @Override
        public void unbind( T target) {
                target.tvTitleBack = null;
                target.tvTitleClose = null;
                target.tvTitleTitle = null;
                target.imgTitleRightButton = null;
                target.tvWebviewShare = null;
                target.tvTitleRightText = null;
                target.layoutAddShortcutAlarm = null;
                target.layoutGeneralTitleBg = null;
                target.tvMusicExclusive = null;
                target.tvMusicCollect = null;
                target.vpAlertMusic = null;
                target.root = null;
                target.underLineMusicExclusive = null;
                target.underLineMusicCollect = null;
        }
}

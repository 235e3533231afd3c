/*
 * Connects the views of the push-settings layout to PushSettingActivity's non-private fields. bind
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it, then wires the back view's click to onClickBack. ButterKnife.bind in the activity's onCreate
 * runs this after setContentView, so the fields can be used only from then on. unbind clears the
 * same eleven fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * Generic over T so the same binder can fill the fields of PushSettingActivity or a subclass of
 * it.
 */
public class PushSettingActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.PushSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field in that error. castView likewise reports a type mismatch, so a layout change that
    // removes or retypes a view fails at bind time rather than later, when the field is used.
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleClose = (LinearLayout) finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.imgTitleRightButton = (MyImageView) finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = (LinearLayout) finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    target.tvTitleRightText = (TextView) finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    view = finder.findRequiredView(source, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
    target.layoutAddShortcutAlarm = (LinearLayout) finder.castView(view, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.switch_push_music_update, "field 'switchPushMusicUpdate'");
    target.switchPushMusicUpdate = (SwitchCompat) finder.castView(view, R.id.switch_push_music_update, "field 'switchPushMusicUpdate'");
    view = finder.findRequiredView(source, R.id.switch_push_comment_reply, "field 'switchPushCommentReply'");
    target.switchPushCommentReply = (SwitchCompat) finder.castView(view, R.id.switch_push_comment_reply, "field 'switchPushCommentReply'");
    view = finder.findRequiredView(source, R.id.switch_push_like_collect, "field 'switchPushLikeCollect'");
    target.switchPushLikeCollect = (SwitchCompat) finder.castView(view, R.id.switch_push_like_collect, "field 'switchPushLikeCollect'");
    view = finder.findRequiredView(source, R.id.switch_push_hot, "field 'switchPushHot'");
    target.switchPushHot = (SwitchCompat) finder.castView(view, R.id.switch_push_hot, "field 'switchPushHot'");
    // The back view gets no field; only its click is hooked up, and the description marks it as a
    // method binding for any error message.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onClickBack and its save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.tvTitleRightText = null;
    target.layoutAddShortcutAlarm = null;
    target.layoutGeneralTitleBg = null;
    target.switchPushMusicUpdate = null;
    target.switchPushCommentReply = null;
    target.switchPushLikeCollect = null;
    target.switchPushHot = null;
  }
}

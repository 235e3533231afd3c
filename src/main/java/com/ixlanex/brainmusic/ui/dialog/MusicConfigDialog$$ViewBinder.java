/*
 * Connects MusicConfigDialog to the views of its content layout. bind looks up each required view
 * by resource id through the supplied ButterKnife finder, casts it to the type of the matching
 * dialog field and stores it there. It then attaches debounced click handlers that forward to the
 * dialog's goConfig and dismissLayout methods. unbind undoes only the field assignments, setting
 * each back to null. The dialog must already have its content view set before bind runs, because
 * every lookup is required and fails when its id is absent.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The generic T lets this bind MusicConfigDialog or a subclass. It writes the target's fields
 * directly, so those fields must stay visible to this package (they are package-private in the
 * dialog) and keep the exact names used here.
 */
public class MusicConfigDialog$$ViewBinder<T extends MusicConfigDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is whatever the finder searches, here the dialog passed to ButterKnife.bind. Each
   * findRequiredView call throws when its id is missing, and the quoted description names the
   * field or method in that error. A layout change that drops one of these ids therefore fails at
   * bind time instead of leaving a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView converts the found View to the declared type of the field being assigned. A layout
    // whose view class does not match the field type fails here, reported with the same
    // description text.
    target.musicImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_music, "field 'musicImageView'"), R.id.iv_music, "field 'musicImageView'");
    target.triangleWithRadiusBgView = finder.castView((View) finder.findRequiredView(source, R.id.trb, "field 'triangleWithRadiusBgView'"), R.id.trb, "field 'triangleWithRadiusBgView'");
    // These three row containers are the ones the dialog later hides or shows when switching
    // between the white-noise layout and the single-track layout.
    target.mBrainLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_brain, "field 'mBrainLinearLayout'"), R.id.ll_brain, "field 'mBrainLinearLayout'");
    target.mMusicVoiceLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_music_voice, "field 'mMusicVoiceLinearLayout'"), R.id.ll_music_voice, "field 'mMusicVoiceLinearLayout'");
    target.mMusicEffectsLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_music_effects, "field 'mMusicEffectsLinearLayout'"), R.id.ll_music_effects, "field 'mMusicEffectsLinearLayout'");
    target.mBrainTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_brain_title, "field 'mBrainTitleTextView'"), R.id.tv_brain_title, "field 'mBrainTitleTextView'");
    target.mBrainSubTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_brain_sub_title, "field 'mBrainSubTitleTextView'"), R.id.tv_brain_sub_title, "field 'mBrainSubTitleTextView'");
    target.mMusicTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_title, "field 'mMusicTitleTextView'"), R.id.tv_music_title, "field 'mMusicTitleTextView'");
    target.mVipFlagImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_activity_flag, "field 'mVipFlagImageView'"), R.id.iv_activity_flag, "field 'mVipFlagImageView'");
    target.mOpenVipTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_open_vip, "field 'mOpenVipTextView'"), R.id.tv_open_vip, "field 'mOpenVipTextView'");
    target.mAddPlayListIconTextView = finder.castView((View) finder.findRequiredView(source, R.id.itv_add_playlist, "field 'mAddPlayListIconTextView'"), R.id.itv_add_playlist, "field 'mAddPlayListIconTextView'");
    target.mShareIconTextView = finder.castView((View) finder.findRequiredView(source, R.id.itv_share, "field 'mShareIconTextView'"), R.id.itv_share, "field 'mShareIconTextView'");
    target.mCountDownIconTextView = finder.castView((View) finder.findRequiredView(source, R.id.itv_count_down, "field 'mCountDownIconTextView'"), R.id.itv_count_down, "field 'mCountDownIconTextView'");
    target.mCountDownTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_countdown, "field 'mCountDownTextView'"), R.id.tv_countdown, "field 'mCountDownTextView'");
    target.mListenTogetherRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_listen_together, "field 'mListenTogetherRelativeLayout'"), R.id.rl_listen_together, "field 'mListenTogetherRelativeLayout'");
    // Only the reference is stored here; the dialog gives this list its layout manager and adapter
    // later in initView.
    target.mOnLineConfigRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_online_config, "field 'mOnLineConfigRecyclerView'"), R.id.rv_online_config, "field 'mOnLineConfigRecyclerView'");
    target.mUserAvatarImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mUserAvatarImageView'"), R.id.iv_user_avatar, "field 'mUserAvatarImageView'");
    target.mListenTogetherUserAvatarImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_listen_together_user_avatar, "field 'mListenTogetherUserAvatarImageView'"), R.id.iv_listen_together_user_avatar, "field 'mListenTogetherUserAvatarImageView'");
    target.mAddListenTogetherUserIconTextView = finder.castView((View) finder.findRequiredView(source, R.id.itv_add_lt_user, "field 'mAddListenTogetherUserIconTextView'"), R.id.itv_add_lt_user, "field 'mAddListenTogetherUserIconTextView'");
    target.mMusicConfigTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_config_title, "field 'mMusicConfigTextView'"), R.id.tv_music_config_title, "field 'mMusicConfigTextView'");
    target.mMusicSubTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mMusicSubTitleTextView'"), R.id.tv_sub_title, "field 'mMusicSubTitleTextView'");
    target.mMusicVoiceFlagTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_voice_flag, "field 'mMusicVoiceFlagTextView'"), R.id.tv_music_voice_flag, "field 'mMusicVoiceFlagTextView'");
    target.mMusicQualityVipImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_music_quality_vip, "field 'mMusicQualityVipImageView'"), R.id.iv_music_quality_vip, "field 'mMusicQualityVipImageView'");
    target.mMusicEffectsVipImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_music_effects_vip, "field 'mMusicEffectsVipImageView'"), R.id.iv_music_effects_vip, "field 'mMusicEffectsVipImageView'");
    target.mMusicQualityLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_music_quality, "field 'mMusicQualityLinearLayout'"), R.id.ll_music_quality, "field 'mMusicQualityLinearLayout'");
    target.mMusicQualityNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_quality_name, "field 'mMusicQualityNameTextView'"), R.id.tv_music_quality_name, "field 'mMusicQualityNameTextView'");
    target.mMusicVoiceNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_voice_name, "field 'mMusicVoiceNameTextView'"), R.id.tv_music_voice_name, "field 'mMusicVoiceNameTextView'");
    // The anchor icon is bound like the rest, but only the dialog's async anchor lookup decides
    // whether it stays visible.
    target.mAnchorIconTextView = finder.castView((View) finder.findRequiredView(source, R.id.itv_anchor, "field 'mAnchorIconTextView'"), R.id.itv_anchor, "field 'mAnchorIconTextView'");
    target.mMusicEffectsNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_effects_name, "field 'mMusicEffectsNameTextView'"), R.id.tv_music_effects_name, "field 'mMusicEffectsNameTextView'");
    ((View) finder.findRequiredView(source, R.id.ll_music_config, "method 'goConfig'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goConfig();
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_content, "method 'dismissLayout'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissLayout();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the dialog stops holding
   * references to its views. The two click listeners set in bind are not removed from their views.
   */
  @Override
  public void unbind(T target) {
    target.musicImageView = null;
    target.triangleWithRadiusBgView = null;
    target.mBrainLinearLayout = null;
    target.mMusicVoiceLinearLayout = null;
    target.mMusicEffectsLinearLayout = null;
    target.mBrainTitleTextView = null;
    target.mBrainSubTitleTextView = null;
    target.mMusicTitleTextView = null;
    target.mVipFlagImageView = null;
    target.mOpenVipTextView = null;
    target.mAddPlayListIconTextView = null;
    target.mShareIconTextView = null;
    target.mCountDownIconTextView = null;
    target.mCountDownTextView = null;
    target.mListenTogetherRelativeLayout = null;
    target.mOnLineConfigRecyclerView = null;
    target.mUserAvatarImageView = null;
    target.mListenTogetherUserAvatarImageView = null;
    target.mAddListenTogetherUserIconTextView = null;
    target.mMusicConfigTextView = null;
    target.mMusicSubTitleTextView = null;
    target.mMusicVoiceFlagTextView = null;
    target.mMusicQualityVipImageView = null;
    target.mMusicEffectsVipImageView = null;
    target.mMusicQualityLinearLayout = null;
    target.mMusicQualityNameTextView = null;
    target.mMusicVoiceNameTextView = null;
    target.mAnchorIconTextView = null;
    target.mMusicEffectsNameTextView = null;
  }
}

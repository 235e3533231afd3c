/*
 * Looks up every view the player screen needs from the layout by resource ID, casts each one to
 * its field's type and stores it on the target activity. It also attaches debounced click handlers
 * that forward taps to the activity's methods. bind must run after the activity's content view is
 * set, because every lookup is required. unbind later clears all 30 fields so the activity drops
 * its view references. Taps on the back layout and on the share icon both go to onViewClicked,
 * which tells them apart by view ID, while the three sound icons share onViewClickedBrainIcon.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.goodnightradio.view.MarqueeTextView;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyArcSeekBar;
import com.priteza.fenroren.library.view.MyTouchLinearLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.TriangleView2;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.PlayerControlView;
import com.ixlanex.brainmusic.view.RandomSceneView;

/** Finds and provides app views of specific injection points via the ButterKnife interface. */
public class PlayerActivity$$ViewBinder<T extends PlayerActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the ID is absent from source, and castView throws if the view found
   * is not of the requested type. The quoted description string names the field, and the method
   * where there is one, in that error message. So binding either fills every field in order or
   * stops at the first missing or mismatched view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holder reused for each view that gets both a field and a click listener, so the listener is
    // attached to the same instance that was cast and stored.
    View view;
    target.iconBack = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_back, "field 'iconBack'"), R.id.icon_back, "field 'iconBack'");
    view = (View) finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_back, "field 'layoutBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on back leads to one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.icon_share, "field 'iconShare' and method 'onViewClicked'");
    // The share icon has its own listener but forwards to the same onViewClicked as the back
    // layout; the switch on getId in that method picks the branch.
    target.iconShare = (IconTextView) finder.castView(view, R.id.icon_share, "field 'iconShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.icon_like, "field 'iconLike' and method 'likeMusic'");
    // The cast target here is the IconTextView from the commonlib package, not the imported one,
    // because it must match the declared type of iconLike in the activity.
    target.iconLike = (com.fenroren.commonlib.view.IconTextView) finder.castView(view, R.id.icon_like, "field 'iconLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // likeMusic takes no view argument, so the clicked view p0 is not passed on.
        target.likeMusic();
      }
    });
    target.iconLikeCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon_like_cover, "field 'iconLikeCover'"), R.id.icon_like_cover, "field 'iconLikeCover'");
    target.layoutShare = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'"), R.id.layout_share, "field 'layoutShare'");
    target.iconsLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_icons, "field 'iconsLinearLayout'"), R.id.layout_icons, "field 'iconsLinearLayout'");
    target.layoutLike = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_like, "field 'layoutLike'"), R.id.layout_like, "field 'layoutLike'");
    target.triangleView = (TriangleView2) finder.castView((View) finder.findRequiredView(source, R.id.triangleView, "field 'triangleView'"), R.id.triangleView, "field 'triangleView'");
    // The three sound icons are bound the same way and all call onViewClickedBrainIcon, which maps
    // img_player1_1, img_player2_1 and img_player3_1 to channels 1, 2 and 3.
    view = (View) finder.findRequiredView(source, R.id.img_player1_1, "field 'imgPlayer11' and method 'onViewClickedBrainIcon'");
    target.imgPlayer11 = (ImageView) finder.castView(view, R.id.img_player1_1, "field 'imgPlayer11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrainIcon(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_player2_1, "field 'imgPlayer21' and method 'onViewClickedBrainIcon'");
    target.imgPlayer21 = (ImageView) finder.castView(view, R.id.img_player2_1, "field 'imgPlayer21'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrainIcon(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_player3_1, "field 'imgPlayer31' and method 'onViewClickedBrainIcon'");
    target.imgPlayer31 = (ImageView) finder.castView(view, R.id.img_player3_1, "field 'imgPlayer31'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBrainIcon(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_music_title, "field 'tvMusicTitle' and method 'onClickMusicTitle'");
    // Tapping the title calls onClickMusicTitle, which opens a detail page only for some
    // single-track function types and does nothing in mix mode.
    target.tvMusicTitle = (MarqueeTextView) finder.castView(view, R.id.tv_music_title, "field 'tvMusicTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusicTitle();
      }
    });
    target.musicTitleLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_music_title, "field 'musicTitleLinearLayout'"), R.id.ll_music_title, "field 'musicTitleLinearLayout'");
    target.layoutBg = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'"), R.id.layout_bg, "field 'layoutBg'");
    // layoutGradientBg is declared as plain View, so no castView is needed and the found view is
    // assigned directly.
    target.layoutGradientBg = (View) finder.findRequiredView(source, R.id.layout_gradient_bg, "field 'layoutGradientBg'");
    target.seekMusic = (MyArcSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.arcSeekBar, "field 'seekMusic'"), R.id.arcSeekBar, "field 'seekMusic'");
    target.imgMusicCover = (SDRoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_music_cover, "field 'imgMusicCover'"), R.id.img_music_cover, "field 'imgMusicCover'");
    target.tvMusicTimer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_music_timer, "field 'tvMusicTimer'"), R.id.tv_music_timer, "field 'tvMusicTimer'");
    target.layoutTypeBrain = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_type_brain, "field 'layoutTypeBrain'"), R.id.layout_type_brain, "field 'layoutTypeBrain'");
    target.layoutTypeMusic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_type_music, "field 'layoutTypeMusic'"), R.id.layout_type_music, "field 'layoutTypeMusic'");
    target.tvSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'"), R.id.tv_sub_title, "field 'tvSubTitle'");
    target.layoutPlayOrPause = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_play_or_pause, "field 'layoutPlayOrPause'"), R.id.layout_play_or_pause, "field 'layoutPlayOrPause'");
    target.viewPlayerControl = (PlayerControlView) finder.castView((View) finder.findRequiredView(source, R.id.view_player_control, "field 'viewPlayerControl'"), R.id.view_player_control, "field 'viewPlayerControl'");
    target.tvBrainTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_brain_time, "field 'tvBrainTime'"), R.id.tv_brain_time, "field 'tvBrainTime'");
    target.mBubbleLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bubble, "field 'mBubbleLinearLayout'"), R.id.ll_bubble, "field 'mBubbleLinearLayout'");
    target.mTouchLinearLayout = (MyTouchLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tll, "field 'mTouchLinearLayout'"), R.id.tll, "field 'mTouchLinearLayout'");
    // The whole time-tip overlay is clickable, so a tap anywhere on it calls hideTimeTip, which
    // also saves the flag that keeps the tip from appearing on later visits.
    view = (View) finder.findRequiredView(source, R.id.rl_time_tip, "field 'mTimeTipRelativeLayout' and method 'hideTimeTip'");
    target.mTimeTipRelativeLayout = (RelativeLayout) finder.castView(view, R.id.rl_time_tip, "field 'mTimeTipRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideTimeTip();
      }
    });
    target.mTimeTipLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_time_tip, "field 'mTimeTipLinearLayout'"), R.id.ll_time_tip, "field 'mTimeTipLinearLayout'");
    target.mRandomSceneView = (RandomSceneView) finder.castView((View) finder.findRequiredView(source, R.id.rsv, "field 'mRandomSceneView'"), R.id.rsv, "field 'mRandomSceneView'");
  }

  /**
   * Nulls the same 30 fields that bind set, in the same order. Listeners attached in bind are not
   * removed here; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.iconBack = null;
    target.layoutBack = null;
    target.iconShare = null;
    target.iconLike = null;
    target.iconLikeCover = null;
    target.layoutShare = null;
    target.iconsLinearLayout = null;
    target.layoutLike = null;
    target.triangleView = null;
    target.imgPlayer11 = null;
    target.imgPlayer21 = null;
    target.imgPlayer31 = null;
    target.tvMusicTitle = null;
    target.musicTitleLinearLayout = null;
    target.layoutBg = null;
    target.layoutGradientBg = null;
    target.seekMusic = null;
    target.imgMusicCover = null;
    target.tvMusicTimer = null;
    target.layoutTypeBrain = null;
    target.layoutTypeMusic = null;
    target.tvSubTitle = null;
    target.layoutPlayOrPause = null;
    target.viewPlayerControl = null;
    target.tvBrainTime = null;
    target.mBubbleLinearLayout = null;
    target.mTouchLinearLayout = null;
    target.mTimeTipRelativeLayout = null;
    target.mTimeTipLinearLayout = null;
    target.mRandomSceneView = null;
  }
}

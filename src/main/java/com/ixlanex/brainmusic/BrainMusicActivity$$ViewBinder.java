/*
 * Binds the activity's view fields and click handlers to the views of its inflated layout, and
 * clears those fields again. bind looks up each view by resource id through the finder, casts it
 * to the field's type and stores it on target. The quoted description passed with each lookup only
 * labels the field or method in the finder's error if a lookup or cast fails. The back background
 * and four indicator icons forward taps to onClickIndicator, and five share-way layouts forward
 * taps to onClickShareWay without being kept in a field. unbind nulls every field that bind stored
 * but leaves the click listeners on the views.
 */
package com.ixlanex.brainmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.BreatheViewPager;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;

/**
 * T may be the activity or any subclass, so the fields it assigns must stay non-private and keep
 * these exact types in the activity.
 */
public class BrainMusicActivity$$ViewBinder<T extends com.ixlanex.brainmusic.BrainMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field or listener is taken from it right after
    // the lookup that fills it.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, so
    // every id listed here must exist in the layout that was set before bind runs.
    view = finder.findRequiredView(source, R.id.img_collect_share_close, "field 'imgShareClose'");
    target.imgShareClose = (MyImageView) finder.castView(view, R.id.img_collect_share_close, "field 'imgShareClose'");
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = (ImageView) finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    // shareView is declared as a plain View, so it is stored without a castView step; any view
    // type in the layout fits it.
    view = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
    target.shareView = view;
    view = finder.findRequiredView(source, R.id.layout_music_brain_root, "field 'rootView'");
    target.rootView = (RelativeLayout) finder.castView(view, R.id.layout_music_brain_root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = (BreatheViewPager) finder.castView(view, R.id.vp_main, "field 'vpMain'");
    view = finder.findRequiredView(source, R.id.layout_music_brain_decor, "field 'layoutDecor'");
    target.layoutDecor = (RelativeLayout) finder.castView(view, R.id.layout_music_brain_decor, "field 'layoutDecor'");
    view = finder.findRequiredView(source, R.id.layout_brain_top_indicator_bg, "field 'layoutBgBrainTopIndicator'");
    target.layoutBgBrainTopIndicator = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_brain_top_indicator_bg, "field 'layoutBgBrainTopIndicator'");
    // This view carries both a field and a click method, so its description names both for the
    // error text.
    view = finder.findRequiredView(source, R.id.layout_brain_top_indicator_back_bg, "field 'layoutBrainTopIndicatorBackBg' and method 'onClickIndicator'");
    target.layoutBrainTopIndicatorBackBg = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_brain_top_indicator_back_bg, "field 'layoutBrainTopIndicatorBackBg'");
    // DebouncingOnClickListener lets a tap through and ignores further taps until the next frame.
    // Two quick taps on different indicator views therefore call onClickIndicator once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIndicator(p0);
      }
    });
    // No click listener is set on this icon; it is only stored for recolouring in checkIndicator.
    view = finder.findRequiredView(source, R.id.icon_brain_top_indicator_back, "field 'iconBrainTopIndicatorBack'");
    target.iconBrainTopIndicatorBack = (IconTextView) finder.castView(view, R.id.icon_brain_top_indicator_back, "field 'iconBrainTopIndicatorBack'");
    view = finder.findRequiredView(source, R.id.icon_brain_top_indicator_brain, "field 'iconBrainTopIndicatorBrain' and method 'onClickIndicator'");
    target.iconBrainTopIndicatorBrain = (IconTextView) finder.castView(view, R.id.icon_brain_top_indicator_brain, "field 'iconBrainTopIndicatorBrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIndicator(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_brain_top_indicator_human, "field 'iconBrainTopIndicatorHuman' and method 'onClickIndicator'");
    target.iconBrainTopIndicatorHuman = (IconTextView) finder.castView(view, R.id.icon_brain_top_indicator_human, "field 'iconBrainTopIndicatorHuman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIndicator(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_brain_top_indicator_radio, "field 'iconBrainTopIndicatorRadio' and method 'onClickIndicator'");
    target.iconBrainTopIndicatorRadio = (IconTextView) finder.castView(view, R.id.icon_brain_top_indicator_radio, "field 'iconBrainTopIndicatorRadio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIndicator(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_brain_top_indicator_coax, "field 'iconBrainTopIndicatorCoax' and method 'onClickIndicator'");
    target.iconBrainTopIndicatorCoax = (IconTextView) finder.castView(view, R.id.icon_brain_top_indicator_coax, "field 'iconBrainTopIndicatorCoax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIndicator(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_indicator, "field 'layoutIndicator'");
    target.layoutIndicator = (LinearLayout) finder.castView(view, R.id.layout_indicator, "field 'layoutIndicator'");
    // The ids and field names are offset by one here: img_indicator fills imgIndicator1 and
    // img_indicator1 fills imgIndicator2. Keep this pairing if either id is renamed.
    view = finder.findRequiredView(source, R.id.img_indicator, "field 'imgIndicator1'");
    target.imgIndicator1 = (ImageView) finder.castView(view, R.id.img_indicator, "field 'imgIndicator1'");
    view = finder.findRequiredView(source, R.id.img_indicator1, "field 'imgIndicator2'");
    target.imgIndicator2 = (ImageView) finder.castView(view, R.id.img_indicator1, "field 'imgIndicator2'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = (LinearLayout) finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    view = finder.findRequiredView(source, R.id.tv_share_music_1, "field 'tvShareMusic1'");
    target.tvShareMusic1 = (TextView) finder.castView(view, R.id.tv_share_music_1, "field 'tvShareMusic1'");
    view = finder.findRequiredView(source, R.id.tv_share_music_2, "field 'tvShareMusic2'");
    target.tvShareMusic2 = (TextView) finder.castView(view, R.id.tv_share_music_2, "field 'tvShareMusic2'");
    view = finder.findRequiredView(source, R.id.tv_share_music_3, "field 'tvShareMusic3'");
    target.tvShareMusic3 = (TextView) finder.castView(view, R.id.tv_share_music_3, "field 'tvShareMusic3'");
    view = finder.findRequiredView(source, R.id.img_share_user_icon, "field 'imgShareUserIcon'");
    target.imgShareUserIcon = (ImageView) finder.castView(view, R.id.img_share_user_icon, "field 'imgShareUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_user_name, "field 'tvShareUserName'");
    target.tvShareUserName = (TextView) finder.castView(view, R.id.tv_share_user_name, "field 'tvShareUserName'");
    view = finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrCode'");
    target.imgShareQrCode = (ImageView) finder.castView(view, R.id.img_share_qrcode, "field 'imgShareQrCode'");
    // layoutShare is also a plain View field, so no cast is needed; the activity only toggles its
    // visibility.
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = view;
    view = finder.findRequiredView(source, R.id.img_player1_1_share, "field 'imgShare1'");
    target.imgShare1 = (MyImageView) finder.castView(view, R.id.img_player1_1_share, "field 'imgShare1'");
    view = finder.findRequiredView(source, R.id.img_player2_1_share, "field 'imgShare2'");
    target.imgShare2 = (MyImageView) finder.castView(view, R.id.img_player2_1_share, "field 'imgShare2'");
    view = finder.findRequiredView(source, R.id.img_player3_1_share, "field 'imgShare3'");
    target.imgShare3 = (MyImageView) finder.castView(view, R.id.img_player3_1_share, "field 'imgShare3'");
    view = finder.findRequiredView(source, R.id.layout_share_bg, "field 'layoutShareBg'");
    target.layoutShareBg = (RelativeLayout) finder.castView(view, R.id.layout_share_bg, "field 'layoutShareBg'");
    // Share-way layouts are bound for their click only and are not stored. For that reason unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_shareWechat, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQQ, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQzone, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWeibo, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind stay on the views and still reach
    // target.onClick methods until the views themselves are dropped.
    target.imgShareClose = null;
    target.mBlurringView = null;
    target.shareView = null;
    target.rootView = null;
    target.vpMain = null;
    target.layoutDecor = null;
    target.layoutBgBrainTopIndicator = null;
    target.layoutBrainTopIndicatorBackBg = null;
    target.iconBrainTopIndicatorBack = null;
    target.iconBrainTopIndicatorBrain = null;
    target.iconBrainTopIndicatorHuman = null;
    target.iconBrainTopIndicatorRadio = null;
    target.iconBrainTopIndicatorCoax = null;
    target.layoutIndicator = null;
    target.imgIndicator1 = null;
    target.imgIndicator2 = null;
    target.tvTips = null;
    target.layoutCloseShare = null;
    target.tvShareMusic1 = null;
    target.tvShareMusic2 = null;
    target.tvShareMusic3 = null;
    target.imgShareUserIcon = null;
    target.tvShareUserName = null;
    target.imgShareQrCode = null;
    target.layoutShare = null;
    target.imgShare1 = null;
    target.imgShare2 = null;
    target.imgShare3 = null;
    target.layoutShareBg = null;
  }
}

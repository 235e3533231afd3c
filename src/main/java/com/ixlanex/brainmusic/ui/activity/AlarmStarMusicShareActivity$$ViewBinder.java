/*
 * Connects AlarmStarMusicShareActivity to its inflated layout. bind looks up ten views by resource
 * id and stores each in the matching package-private field of the activity. It attaches debounced
 * click listeners that forward to the activity's onClickLink, onClickShare, onClickBack and
 * onClickStartIntro handlers, and unbind later clears the same ten fields. bind must run after the
 * layout exists, which the activity ensures by calling ButterKnife.bind after setContentView.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class AlarmStarMusicShareActivity$$ViewBinder<T extends AlarmStarMusicShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error. castView then casts to the field's declared type
    // and fails on a mismatch, so each id here must exist with a matching view class.
    view = finder.findRequiredView(source, R.id.tv_go_share_link, "field 'tvGoShareLink' and method 'onClickLink'");
    target.tvGoShareLink = finder.castView(view, R.id.tv_go_share_link, "field 'tvGoShareLink'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap from any such
    // listener is still pending, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLink();
      }
    });
    view = finder.findRequiredView(source, R.id.share_wechat, "field 'shareWechat' and method 'onClickShare'");
    target.shareWechat = finder.castView(view, R.id.share_wechat, "field 'shareWechat'");
    // All five share views forward to the one onClickShare and pass the tapped view, so the
    // activity can switch on its id to pick the platform.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_moment, "field 'shareMoment' and method 'onClickShare'");
    target.shareMoment = finder.castView(view, R.id.share_moment, "field 'shareMoment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo' and method 'onClickShare'");
    target.shareWeibo = finder.castView(view, R.id.share_weibo, "field 'shareWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onClickShare'");
    target.shareQq = finder.castView(view, R.id.share_qq, "field 'shareQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_more, "field 'shareMore' and method 'onClickShare'");
    target.shareMore = finder.castView(view, R.id.share_more, "field 'shareMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    // imgCollectListClose and layoutBottomClose are only stored; no listener is set on either, so
    // taps on them do nothing through this binder.
    view = finder.findRequiredView(source, R.id.img_collect_list_close, "field 'imgCollectListClose'");
    target.imgCollectListClose = finder.castView(view, R.id.img_collect_list_close, "field 'imgCollectListClose'");
    // Closing goes through tvCloseList, whose handler finishes the activity.
    view = finder.findRequiredView(source, R.id.tv_close_list, "field 'tvCloseList' and method 'onClickBack'");
    target.tvCloseList = finder.castView(view, R.id.tv_close_list, "field 'tvCloseList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom_close, "field 'layoutBottomClose'");
    target.layoutBottomClose = finder.castView(view, R.id.layout_bottom_close, "field 'layoutBottomClose'");
    view = finder.findRequiredView(source, R.id.img_star_intro, "field 'imgStarIntro' and method 'onClickStartIntro'");
    target.imgStarIntro = finder.castView(view, R.id.img_star_intro, "field 'imgStarIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartIntro();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to their views.
    target.tvGoShareLink = null;
    target.shareWechat = null;
    target.shareMoment = null;
    target.shareWeibo = null;
    target.shareQq = null;
    target.shareMore = null;
    target.imgCollectListClose = null;
    target.tvCloseList = null;
    target.layoutBottomClose = null;
    target.imgStarIntro = null;
  }
}

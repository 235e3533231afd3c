/*
 * Connects the activity's layout views to its fields and click methods. bind looks up every id in
 * source through the finder, casts the view to the field's declared type and, for clickable views,
 * attaches a debouncing listener that calls the matching method on the target. unbind later sets
 * each of those fields back to null. The target's fields can therefore only be used between a call
 * to bind and the matching call to unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

/**
 * Typed on T so the same binder serves LikeBrainActivity and any subclass of it. It writes
 * package-visible fields and calls public methods of the target directly, so those members must
 * keep access from this package.
 */
public class LikeBrainActivity$$ViewBinder<T extends LikeBrainActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * Resolves ids in layout order. The first id that cannot be found throws and ends the bind,
   * which leaves earlier fields set and later ones null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // The description string is used only in the failure message. It names both the field and the
    // click method because this one view serves both.
    view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // post, so a quick double tap reaches onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickBack();
      }
    });
    // Views from here without a listener are only assigned. castView throws, naming the field,
    // when the view's class does not match the field type.
    view = (View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = (LinearLayout) finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = (View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = (View) finder.findRequiredView(source, R.id.icon_play_list_expand, "field 'iconPlayListExpand'");
    target.iconPlayListExpand = (IconTextView) finder.castView(view, R.id.icon_play_list_expand, "field 'iconPlayListExpand'");
    view = (View) finder.findRequiredView(source, R.id.tv_play_list_sum_title, "field 'tvPlayListSumTitle'");
    target.tvPlayListSumTitle = (TextView) finder.castView(view, R.id.tv_play_list_sum_title, "field 'tvPlayListSumTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_play_list_count, "field 'tvPlayListCount'");
    target.tvPlayListCount = (TextView) finder.castView(view, R.id.tv_play_list_count, "field 'tvPlayListCount'");
    view = (View) finder.findRequiredView(source, R.id.rv_play_list, "field 'rvPlayList'");
    target.rvPlayList = (RecyclerView) finder.castView(view, R.id.rv_play_list, "field 'rvPlayList'");
    view = (View) finder.findRequiredView(source, R.id.icon_like_expand, "field 'iconLikeExpand'");
    target.iconLikeExpand = (MyImageView) finder.castView(view, R.id.icon_like_expand, "field 'iconLikeExpand'");
    view = (View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = (TextView) finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = (View) finder.findRequiredView(source, R.id.rv_like_list, "field 'rvLikeList'");
    target.rvLikeList = (RecyclerView) finder.castView(view, R.id.rv_like_list, "field 'rvLikeList'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (StressRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    // The create-play-list, play-list-more and empty-view add buttons follow the same pattern as
    // the back button: one lookup fills the field and also carries the listener.
    view = (View) finder.findRequiredView(source, R.id.icon_play_list_new, "field 'iconPlayListNew' and method 'onClickPlayListNew'");
    target.iconPlayListNew = (IconTextView) finder.castView(view, R.id.icon_play_list_new, "field 'iconPlayListNew'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickPlayListNew(); 
      }
    });
    view = (View) finder.findRequiredView(source, R.id.icon_play_list_more, "field 'iconPlayListMore' and method 'onClickPlayListMore'");
    target.iconPlayListMore = (IconTextView) finder.castView(view, R.id.icon_play_list_more, "field 'iconPlayListMore'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickPlayListMore(); 
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = (RelativeLayout) finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickAddNew'");
    target.tvEmptyViewAddNew = (TextView) finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickAddNew(); 
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = (LinearLayout) finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    // shareView and layoutShare are declared as plain View, so the found view is assigned as it is
    // with no cast check.
    view = (View) finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
    target.shareView = (View) view;
    view = (View) finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = (View) view;
    view = (View) finder.findRequiredView(source, R.id.img_player1_1_share, "field 'imgShare1'");
    target.imgShare1 = (MyImageView) finder.castView(view, R.id.img_player1_1_share, "field 'imgShare1'");
    view = (View) finder.findRequiredView(source, R.id.img_player2_1_share, "field 'imgShare2'");
    target.imgShare2 = (MyImageView) finder.castView(view, R.id.img_player2_1_share, "field 'imgShare2'");
    view = (View) finder.findRequiredView(source, R.id.img_player3_1_share, "field 'imgShare3'");
    target.imgShare3 = (MyImageView) finder.castView(view, R.id.img_player3_1_share, "field 'imgShare3'");
    view = (View) finder.findRequiredView(source, R.id.layout_share_bg, "field 'layoutShareBg'");
    target.layoutShareBg = (RelativeLayout) finder.castView(view, R.id.layout_share_bg, "field 'layoutShareBg'");
    view = (View) finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = (ImageView) finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    view = (View) finder.findRequiredView(source, R.id.tv_share_music_1, "field 'tvShareMusic1'");
    target.tvShareMusic1 = (TextView) finder.castView(view, R.id.tv_share_music_1, "field 'tvShareMusic1'");
    view = (View) finder.findRequiredView(source, R.id.tv_share_music_2, "field 'tvShareMusic2'");
    target.tvShareMusic2 = (TextView) finder.castView(view, R.id.tv_share_music_2, "field 'tvShareMusic2'");
    view = (View) finder.findRequiredView(source, R.id.tv_share_music_3, "field 'tvShareMusic3'");
    target.tvShareMusic3 = (TextView) finder.castView(view, R.id.tv_share_music_3, "field 'tvShareMusic3'");
    view = (View) finder.findRequiredView(source, R.id.img_share_user_icon, "field 'imgShareUserIcon'");
    target.imgShareUserIcon = (ImageView) finder.castView(view, R.id.img_share_user_icon, "field 'imgShareUserIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_share_user_name, "field 'tvShareUserName'");
    target.tvShareUserName = (TextView) finder.castView(view, R.id.tv_share_user_name, "field 'tvShareUserName'");
    view = (View) finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrCode'");
    target.imgShareQrCode = (ImageView) finder.castView(view, R.id.img_share_qrcode, "field 'imgShareQrCode'");
    view = (View) finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = (LinearLayout) finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    // None of the five share layouts has a field; each only gets a listener. All five pass the
    // clicked view, so onClickShareWay can tell them apart by id.
    view = (View) finder.findRequiredView(source, R.id.layout_shareWechat, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickShareWay(view); 
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_shareWechatMoment, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickShareWay(view); 
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_shareQQ, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickShareWay(view); 
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_shareQzone, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickShareWay(view); 
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_shareWeibo, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickShareWay(view); 
      }
    });
    // The expand row also has no field; its only job is to call onClickExpand.
    view = (View) finder.findRequiredView(source, R.id.layout_play_list_expand, "method 'onClickExpand'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClickExpand(); 
      }
    });
  }

  /**
   * Clears each field that bind assigned so the target stops referencing the views. Listeners
   * already set on the views stay attached. Any use of these fields after this call sees null.
   */
  @Override
  public void unbind(T target)
  {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.iconPlayListExpand = null;
    target.tvPlayListSumTitle = null;
    target.tvPlayListCount = null;
    target.rvPlayList = null;
    target.iconLikeExpand = null;
    target.tvLike = null;
    target.rvLikeList = null;
    target.refresh = null;
    target.iconPlayListNew = null;
    target.iconPlayListMore = null;
    target.layoutRoot = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
    target.shareView = null;
    target.layoutShare = null;
    target.imgShare1 = null;
    target.imgShare2 = null;
    target.imgShare3 = null;
    target.layoutShareBg = null;
    target.mBlurringView = null;
    target.tvShareMusic1 = null;
    target.tvShareMusic2 = null;
    target.tvShareMusic3 = null;
    target.imgShareUserIcon = null;
    target.tvShareUserName = null;
    target.imgShareQrCode = null;
    target.layoutCloseShare = null;
  }
}

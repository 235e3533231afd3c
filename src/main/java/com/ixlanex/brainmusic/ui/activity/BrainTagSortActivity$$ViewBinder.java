/*
 * Connects BrainTagSortActivity's six view fields to the views with matching ids under the given
 * source, and routes clicks on the close-list view to the activity's onClickBack. bind must run
 * before the activity touches those fields; findRequiredView stops the bind with an error naming
 * the field if an id is missing. unbind later sets the same six fields back to null.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class BrainTagSortActivity$$ViewBinder<T extends BrainTagSortActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_tag_list, "field 'rvTagList'");
    target.rvTagList = finder.castView(view, R.id.rv_tag_list, "field 'rvTagList'");
    view = finder.findRequiredView(source, R.id.refresh_tag_list, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_tag_list, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.layout_official_recommend, "field 'layoutOfficialRecommend'");
    target.layoutOfficialRecommend = finder.castView(view, R.id.layout_official_recommend, "field 'layoutOfficialRecommend'");
    view = finder.findRequiredView(source, R.id.img_collect_list_close, "field 'imgCollectListClose'");
    target.imgCollectListClose = finder.castView(view, R.id.img_collect_list_close, "field 'imgCollectListClose'");
    // The description names both the field and the click method, so an error for a missing view
    // covers both of its uses.
    view = finder.findRequiredView(source, R.id.tv_close_list, "field 'tvCloseList' and method 'onClickBack'");
    target.tvCloseList = finder.castView(view, R.id.tv_close_list, "field 'tvCloseList'");
    // The debouncing listener drops a second tap that arrives straight after the first, so a
    // double tap does not call onClickBack, and with it finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom_close, "field 'layoutBottomClose'");
    target.layoutBottomClose = finder.castView(view, R.id.layout_bottom_close, "field 'layoutBottomClose'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listener set in bind stays on the view itself.
    target.rvTagList = null;
    target.refreshView = null;
    target.layoutOfficialRecommend = null;
    target.imgCollectListClose = null;
    target.tvCloseList = null;
    target.layoutBottomClose = null;
  }
}

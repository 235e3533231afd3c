/*
 * Binds the six views of PlayHistoryActivity's layout to its fields with ButterKnife and wires two
 * click handlers: the back view calls onClickBack and the next-music view calls
 * onClickClearHistory.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class PlayHistoryActivity$$ViewBinder<T extends PlayHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes bind throw with the
   * quoted description; castView also requires each view to match its field's type, so tvTitleBack
   * must be a LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_back_text, "field 'tvTitleBackText'");
    target.tvTitleBackText = finder.castView(view, R.id.tv_title_back_text, "field 'tvTitleBackText'");
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // Both listeners debounce, so a rapid double tap on back or clear does not produce a burst of
    // calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_music_next, "field 'tvSelectMusicNext' and method 'onClickClearHistory'");
    target.tvSelectMusicNext = finder.castView(view, R.id.tv_select_music_next, "field 'tvSelectMusicNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClearHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.rv_play_history, "field 'rvPlayHistory'");
    target.rvPlayHistory = finder.castView(view, R.id.rv_play_history, "field 'rvPlayHistory'");
  }

  /**
   * Only the six field references are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitleBackText = null;
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvSelectMusicNext = null;
    target.layoutGeneralTitleBg = null;
    target.rvPlayHistory = null;
  }
}

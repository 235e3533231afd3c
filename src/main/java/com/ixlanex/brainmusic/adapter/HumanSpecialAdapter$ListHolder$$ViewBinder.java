/*
 * Fills the eleven view fields of a list-row holder from the row's view tree and clears them again
 * on unbind. bind is reached through ButterKnife.bind in the holder base constructor. Each id is
 * first looked up and then cast to the field's declared type, so the row layout must contain every
 * id listed here.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class HumanSpecialAdapter$ListHolder$$ViewBinder<T extends HumanSpecialAdapter.ListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is absent, so a
    // layout missing any of these ids stops holder creation instead of leaving a null field
    // behind.
    view = finder.findRequiredView(source, R.id.tv_human_position, "field 'tvHumanPosition'");
    // castView casts to the target field's type, so a view of the wrong class under this id fails
    // here rather than later when the field is used.
    target.tvHumanPosition = finder.castView(view, R.id.tv_human_position, "field 'tvHumanPosition'");
    view = finder.findRequiredView(source, R.id.layout_position, "field 'layoutPosition'");
    target.layoutPosition = finder.castView(view, R.id.layout_position, "field 'layoutPosition'");
    view = finder.findRequiredView(source, R.id.tv_human_title, "field 'tvHumanTitle'");
    target.tvHumanTitle = finder.castView(view, R.id.tv_human_title, "field 'tvHumanTitle'");
    view = finder.findRequiredView(source, R.id.tv_listen_test, "field 'tvListenTest'");
    target.tvListenTest = finder.castView(view, R.id.tv_listen_test, "field 'tvListenTest'");
    view = finder.findRequiredView(source, R.id.tv_icon_vip, "field 'tvIconVip'");
    target.tvIconVip = finder.castView(view, R.id.tv_icon_vip, "field 'tvIconVip'");
    view = finder.findRequiredView(source, R.id.tv_human_time_duration, "field 'tvHumanTimeDuration'");
    target.tvHumanTimeDuration = finder.castView(view, R.id.tv_human_time_duration, "field 'tvHumanTimeDuration'");
    view = finder.findRequiredView(source, R.id.icon_human_intro, "field 'iconHumanIntro'");
    target.iconHumanIntro = finder.castView(view, R.id.icon_human_intro, "field 'iconHumanIntro'");
    view = finder.findRequiredView(source, R.id.tv_human_last_use, "field 'tvHumanLastUse'");
    target.tvHumanLastUse = finder.castView(view, R.id.tv_human_last_use, "field 'tvHumanLastUse'");
    view = finder.findRequiredView(source, R.id.progress_music_plus_download, "field 'progressMusicPlusDownload'");
    target.progressMusicPlusDownload = finder.castView(view, R.id.progress_music_plus_download, "field 'progressMusicPlusDownload'");
    view = finder.findRequiredView(source, R.id.icon_play, "field 'iconPlay'");
    target.iconPlay = finder.castView(view, R.id.icon_play, "field 'iconPlay'");
    view = finder.findRequiredView(source, R.id.tv_icon_unlock, "field 'tvIconUnlock'");
    target.tvIconUnlock = finder.castView(view, R.id.tv_icon_unlock, "field 'tvIconUnlock'");
  }

  /**
   * Nulls every field set by bind so the holder no longer keeps the row's views; a field added to
   * bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvHumanPosition = null;
    target.layoutPosition = null;
    target.tvHumanTitle = null;
    target.tvListenTest = null;
    target.tvIconVip = null;
    target.tvHumanTimeDuration = null;
    target.iconHumanIntro = null;
    target.tvHumanLastUse = null;
    target.progressMusicPlusDownload = null;
    target.iconPlay = null;
    target.tvIconUnlock = null;
  }
}

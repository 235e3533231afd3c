/*
 * Connects ScenesIntroduceActivity to its layout. bind looks up five views by id and casts each
 * into the matching activity field. It then gives the back title view a debouncing click listener
 * that calls onClickBack, and unbind clears the five fields again.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class ScenesIntroduceActivity$$ViewBinder<T extends ScenesIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. findRequiredView raises an error carrying the description
    // string when an id is missing from source, so binding stops at the first absent view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_intro_title, "field 'tvIntroTitle'");
    target.tvIntroTitle = finder.castView(view, R.id.tv_intro_title, "field 'tvIntroTitle'");
    view = finder.findRequiredView(source, R.id.img_intro_1, "field 'imgIntro1'");
    target.imgIntro1 = finder.castView(view, R.id.img_intro_1, "field 'imgIntro1'");
    view = finder.findRequiredView(source, R.id.rv_scenes, "field 'rvScenes'");
    target.rvScenes = finder.castView(view, R.id.rv_scenes, "field 'rvScenes'");
    view = finder.findRequiredView(source, R.id.img_intro_2, "field 'imgIntro2'");
    target.imgIntro2 = finder.castView(view, R.id.img_intro_2, "field 'imgIntro2'");
    view = finder.findRequiredView(source, R.id.tv_intro_footer, "field 'tvIntroFooter'");
    target.tvIntroFooter = finder.castView(view, R.id.tv_intro_footer, "field 'tvIntroFooter'");
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    // A click that comes too soon after another is dropped, so a rapid double tap calls
    // onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the back view.
    target.tvIntroTitle = null;
    target.imgIntro1 = null;
    target.rvScenes = null;
    target.imgIntro2 = null;
    target.tvIntroFooter = null;
  }
}

/*
 * Binds the rule screen's layout views onto the activity's fields and wires the back button to a
 * debounced click that calls onClickBack. bind must run after the layout is set, because each id
 * is looked up as a required view and cast to its field's type before assignment. unbind clears
 * the same five fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class VipCardRuleActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.VipCardRuleActivity> implements ButterKnife.ViewBinder<T> {

@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves two uses: the returned view is stored in the field and also gets the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view,R.id.tv_title_back,"field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
      public void doClick(View v) {
            target.onClickBack();         }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"),R.id.tv_title_title,"field 'tvTitleTitle'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"),R.id.tv_webview_share,"field 'tvWebviewShare'");
    target.layoutMore = finder.castView(finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"),R.id.layout_more,"field 'layoutMore'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"),R.id.layout_general_title_bg,"field 'layoutGeneralTitleBg'");
}

@Override
public void unbind(T target) {
      // Only the field references are cleared here; the click listener stays on the view itself.
      target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
  }
}

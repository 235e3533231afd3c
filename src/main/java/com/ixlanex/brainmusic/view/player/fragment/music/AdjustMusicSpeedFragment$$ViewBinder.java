/*
 * Connects the speed fragment to its layout. bind stores the required seek bar in target.seek1 and
 * gives the background view a debounced click that calls onClickBg. unbind nulls seek1 so the
 * fragment stops holding the view.
 */
package com.ixlanex.brainmusic.view.player.fragment.music;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MidSeekBar;
import com.ixlanex.brainmusic.R;

public class AdjustMusicSpeedFragment$$ViewBinder<T extends AdjustMusicSpeedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming "field 'seek1'" if the layout has no
        // R.id.seek_1, so the layout must declare it.
        target.seek1 = (MidSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seek_1, "field 'seek1'"), R.id.seek_1, "field 'seek1'");
        ((View) finder.findRequiredView(source, R.id.bg, "method 'onClickBg'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBg();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.seek1 = null;
    }
}

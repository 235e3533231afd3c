/*
 * Connects the volume fragment to its layout. bind stores the required ColorfulSeekBar in
 * target.seekPlayer and attaches a debounced click on R.id.bg that calls onClickBg. unbind clears
 * seekPlayer so the fragment stops holding the view after its view is destroyed.
 */
package com.ixlanex.brainmusic.view.player.fragment.music;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.ColorfulSeekBar;
import com.ixlanex.brainmusic.R;

public class AdjustMusicVolumeFragment$$ViewBinder<T extends AdjustMusicVolumeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Fails with an error naming "field 'seekPlayer'" if the inflated layout lacks
        // R.id.seek_player.
        target.seekPlayer = (ColorfulSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seek_player, "field 'seekPlayer'"), R.id.seek_player, "field 'seekPlayer'");
        ((View) finder.findRequiredView(source, R.id.bg, "method 'onClickBg'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBg();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.seekPlayer = null;
    }
}

/*
 * Binds the upgrade screen's layout views to the activity's fields by resource id, and routes
 * clicks on the background view to onClickBg. bind fills every field; unbind clears them again, so
 * views are usable only between the two calls.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class NoiseDetectAdvancedUpgradeActivity$$ViewBinder<T extends NoiseDetectAdvancedUpgradeActivity>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.corner_layout, "field 'vCornerLayout'");
        target.vCornerLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.corner_layout, "field 'vCornerLayout'");
        view = finder.findRequiredView(source, R.id.big_icon, "field 'vBigIcon'");
        target.vBigIcon = (ImageView) finder.castView(view, R.id.big_icon, "field 'vBigIcon'");
        view = finder.findRequiredView(source, R.id.close, "field 'vClose'");
        target.vClose = (ImageView) finder.castView(view, R.id.close, "field 'vClose'");
        view = finder.findRequiredView(source, R.id.pay_balance, "field 'vPayBalance'");
        target.vPayBalance = (TextView) finder.castView(view, R.id.pay_balance, "field 'vPayBalance'");
        view = finder.findRequiredView(source, R.id.join_vip, "field 'vJoinVip'");
        target.vJoinVip = (TextView) finder.castView(view, R.id.join_vip, "field 'vJoinVip'");
        view = finder.findRequiredView(source, R.id.list_check1, "field 'vListCheck1'");
        target.vListCheck1 = (IconFontTextView) finder.castView(view, R.id.list_check1, "field 'vListCheck1'");
        view = finder.findRequiredView(source, R.id.list_check2, "field 'vListCheck2'");
        target.vListCheck2 = (IconFontTextView) finder.castView(view, R.id.list_check2, "field 'vListCheck2'");
        view = finder.findRequiredView(source, R.id.list_check3, "field 'vListCheck3'");
        target.vListCheck3 = (IconFontTextView) finder.castView(view, R.id.list_check3, "field 'vListCheck3'");
        // The mask needs no cast, since the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.icon_mask, "field 'vIconMask'");
        target.vIconMask = view;
        // The background gets no field; its view is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // finished dispatching, so onClickBg is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBg();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.vCornerLayout = null;
        target.vBigIcon = null;
        target.vClose = null;
        target.vPayBalance = null;
        target.vJoinVip = null;
        target.vListCheck1 = null;
        target.vListCheck2 = null;
        target.vListCheck3 = null;
        target.vIconMask = null;
    }

}

/*
 * Connects a CancelSubscribeV2Activity to its inflated layout. bind looks up each view by resource
 * id in the source, casts it to the field's type and assigns it directly into the activity's
 * package-visible fields. It then wires the title bar's back control to the activity's close
 * method. unbind clears those fields again. bind can only work after the activity's layout has
 * been set, which onCreate does before calling ButterKnife.bind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CancelSubscribeV2Activity$$ViewBinder<T extends CancelSubscribeV2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails
     * here. The error quotes the field or method name, instead of leaving a null field to crash
     * later in setup.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.fakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        // castView checks the found view against the declared type, so an id that points at a
        // different widget class is reported at bind time.
        target.vBackIcon = (IconFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_back_icon, "field 'vBackIcon'"), R.id.tv_title_back_icon, "field 'vBackIcon'");
        target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.vTopImageLayout = (View) finder.findRequiredView(source, R.id.top_image_layout, "field 'vTopImageLayout'");
        target.vTopImageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.top_image_bg, "field 'vTopImageBg'"), R.id.top_image_bg, "field 'vTopImageBg'");
        target.vTopImageCardLayout = (View) finder.findRequiredView(source, R.id.top_image_card_layout, "field 'vTopImageCardLayout'");
        target.vTopImageTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_image_title, "field 'vTopImageTitle'"), R.id.top_image_title, "field 'vTopImageTitle'");
        target.vTopImageDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_image_desc, "field 'vTopImageDesc'"), R.id.top_image_desc, "field 'vTopImageDesc'");
        target.vContentBg = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_bg, "field 'vContentBg'"), R.id.content_bg, "field 'vContentBg'");
        target.mMagicIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'mMagicIndicator'"), R.id.indicator, "field 'mMagicIndicator'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mViewPager'"), R.id.vp, "field 'mViewPager'");
        ((View) finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickFinish'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFinish();
            }
        });
    }

    /**
     * Only the view fields are nulled. The click listener set in bind stays on the back view and
     * keeps its reference to the target.
     */
    @Override
    public void unbind(T target) {
        target.fakeStatusBar = null;
        target.vBackIcon = null;
        target.tvTitleTitle = null;
        target.vTopImageLayout = null;
        target.vTopImageBg = null;
        target.vTopImageCardLayout = null;
        target.vTopImageTitle = null;
        target.vTopImageDesc = null;
        target.vContentBg = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
    }
}

/*
 * Fills the view fields of one price row's RechargeV2PriceAdapter.MyHolder and clears them again.
 * bind looks up each view by its resource id in source, casts it to the field's type and assigns
 * it to the holder. unbind nulls the same five fields, so the holder stops referencing the row's
 * views. The eight itv views become one list that the adapter fills glyph by glyph.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

public class RechargeV2PriceAdapter$MyHolder$$ViewBinder<T extends RechargeV2PriceAdapter.MyHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent from the
        // inflated layout, and the quoted field name is used in that failure's message.
        target.tvRecommend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'"), R.id.tv_recommend, "field 'tvRecommend'");
        target.tvVipMode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_mode, "field 'tvVipMode'"), R.id.tv_vip_mode, "field 'tvVipMode'");
        target.layoutBg = (MyRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'"), R.id.layout_bg, "field 'layoutBg'");
        target.mCatCoin = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cat_coin, "field 'mCatCoin'"), R.id.iv_cat_coin, "field 'mCatCoin'");
        // List order follows itv_1 to itv_8, so index 0 is the leftmost glyph slot and the list
        // holds exactly eight entries, which caps how many characters initNum can show.
        target.mIconTextViews = ButterKnife.Finder.listOf(
                finder.<IconTextView>findRequiredView(source, R.id.itv_1, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_2, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_3, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_4, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_5, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_6, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_7, "field 'mIconTextViews'"),
                finder.<IconTextView>findRequiredView(source, R.id.itv_8, "field 'mIconTextViews'"));
    }

    @Override
    public void unbind(T target) {
        // Clearing all five fields keeps the holder from holding on to its views.
        target.tvRecommend = null;
        target.tvVipMode = null;
        target.layoutBg = null;
        target.mCatCoin = null;
        target.mIconTextViews = null;
    }
}

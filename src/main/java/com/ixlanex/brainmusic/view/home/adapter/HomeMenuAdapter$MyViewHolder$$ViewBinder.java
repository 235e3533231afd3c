/*
 * Fills the fields of a standard menu row holder from its inflated item view and clears them
 * again. bind must run before the adapter touches any field, because onBindViewHolder dereferences
 * every one of them. unbind reverses it field by field.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMenuAdapter$MyViewHolder$$ViewBinder<T extends HomeMenuAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name if the layout lacks the id, so every
        // id listed here must exist in the row layout.
        target.imgDreamBg = finder.castView(finder.findRequiredView(source, R.id.img_dream_bg, "field 'imgDreamBg'"), R.id.img_dream_bg, "field 'imgDreamBg'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
        target.layoutNormal = finder.castView(finder.findRequiredView(source, R.id.layout_normal, "field 'layoutNormal'"), R.id.layout_normal, "field 'layoutNormal'");
        target.tvTitleVip = finder.castView(finder.findRequiredView(source, R.id.tv_title_vip, "field 'tvTitleVip'"), R.id.tv_title_vip, "field 'tvTitleVip'");
        target.tvDescVip = finder.castView(finder.findRequiredView(source, R.id.tv_desc_vip, "field 'tvDescVip'"), R.id.tv_desc_vip, "field 'tvDescVip'");
        target.tvVipGo = finder.castView(finder.findRequiredView(source, R.id.tv_vip_go, "field 'tvVipGo'"), R.id.tv_vip_go, "field 'tvVipGo'");
        target.layoutVip = finder.castView(finder.findRequiredView(source, R.id.layout_vip, "field 'layoutVip'"), R.id.layout_vip, "field 'layoutVip'");
        target.rvChild = finder.castView(finder.findRequiredView(source, R.id.rv_child, "field 'rvChild'"), R.id.rv_child, "field 'rvChild'");
        // The root layout is bound too, because the adapter changes its tag, padding and
        // background for each row.
        target.layoutRoot = finder.castView(finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'");
    }

    @Override
    public void unbind(T target) {
        // Clears all ten bound fields, so a holder used after this will reach null views.
        target.imgDreamBg = null;
        target.tvTitle = null;
        target.tvMore = null;
        target.layoutNormal = null;
        target.tvTitleVip = null;
        target.tvDescVip = null;
        target.tvVipGo = null;
        target.layoutVip = null;
        target.rvChild = null;
        target.layoutRoot = null;
    }
}

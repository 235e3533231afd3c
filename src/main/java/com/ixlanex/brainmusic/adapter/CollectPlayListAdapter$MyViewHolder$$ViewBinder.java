/*
 * Connects each view field of a play-list row holder to the child view with the matching id, and
 * later releases those references. bind works through a fixed list of 22 ids: for each one, the
 * finder's findRequiredView looks the id up under source, then castView assigns the result to the
 * holder field of that name. unbind sets the same 22 fields back to null in the same order, so the
 * two methods must be kept in step whenever a field is added to or removed from the holder.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.LongClickLinearLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets one binder fill a holder whose class is MyViewHolder or any subclass of
 * it. The holder's constructor calls ButterKnife.bind only for ordinary rows, so header and footer
 * holders never reach this binder.
 */
public class CollectPlayListAdapter$MyViewHolder$$ViewBinder<T extends CollectPlayListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is the required kind, so the item layout must contain all 22 ids. If an id
     * is absent, or its view cannot be cast to the field's type, the finder fails and binding
     * stops at that field instead of leaving it null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field and is used to describe that field if the lookup
        // or cast fails. It has no effect on which view is found.
        view = finder.findRequiredView(source, R.id.tv_item_play_list_timer, "field 'tvItemPlayListTimer'");
        target.tvItemPlayListTimer = finder.castView(view, R.id.tv_item_play_list_timer, "field 'tvItemPlayListTimer'");
        view = finder.findRequiredView(source, R.id.img_play_list_select_time_subtract, "field 'imgPlayListSelectTimeSubtract'");
        target.imgPlayListSelectTimeSubtract = finder.castView(view, R.id.img_play_list_select_time_subtract, "field 'imgPlayListSelectTimeSubtract'");
        view = finder.findRequiredView(source, R.id.layout_play_list_subtract, "field 'layoutPlayListSubtract'");
        target.layoutPlayListSubtract = finder.castView(view, R.id.layout_play_list_subtract, "field 'layoutPlayListSubtract'");
        view = finder.findRequiredView(source, R.id.tv_play_list_select_timer, "field 'tvPlayListSelectTimer'");
        target.tvPlayListSelectTimer = finder.castView(view, R.id.tv_play_list_select_timer, "field 'tvPlayListSelectTimer'");
        view = finder.findRequiredView(source, R.id.tv_play_list_select_timer_min, "field 'tvPlayListSelectTimerMin'");
        target.tvPlayListSelectTimerMin = finder.castView(view, R.id.tv_play_list_select_timer_min, "field 'tvPlayListSelectTimerMin'");
        view = finder.findRequiredView(source, R.id.img_play_list_select_time_plus, "field 'imgPlayListSelectTimePlus'");
        target.imgPlayListSelectTimePlus = finder.castView(view, R.id.img_play_list_select_time_plus, "field 'imgPlayListSelectTimePlus'");
        view = finder.findRequiredView(source, R.id.layout_play_list_plus, "field 'layoutPlayListPlus'");
        target.layoutPlayListPlus = finder.castView(view, R.id.layout_play_list_plus, "field 'layoutPlayListPlus'");
        view = finder.findRequiredView(source, R.id.layout_play_list_select_time, "field 'layoutPlayListSelectTime'");
        target.layoutPlayListSelectTime = finder.castView(view, R.id.layout_play_list_select_time, "field 'layoutPlayListSelectTime'");
        view = finder.findRequiredView(source, R.id.tv_item_play_list_position, "field 'tvItemPlayListPosition'");
        target.tvItemPlayListPosition = finder.castView(view, R.id.tv_item_play_list_position, "field 'tvItemPlayListPosition'");
        view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
        target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
        view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        target.triangleViewPlayList = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCoverBg'");
        target.layoutCoverBg = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCoverBg'");
        view = finder.findRequiredView(source, R.id.layout_item_play_list_cover, "field 'layoutItemPlayListCover'");
        target.layoutItemPlayListCover = finder.castView(view, R.id.layout_item_play_list_cover, "field 'layoutItemPlayListCover'");
        view = finder.findRequiredView(source, R.id.tv_item_play_list_title, "field 'tvItemPlayListTitle'");
        target.tvItemPlayListTitle = finder.castView(view, R.id.tv_item_play_list_title, "field 'tvItemPlayListTitle'");
        view = finder.findRequiredView(source, R.id.img_brain_1, "field 'imgBrain1'");
        target.imgBrain1 = finder.castView(view, R.id.img_brain_1, "field 'imgBrain1'");
        view = finder.findRequiredView(source, R.id.img_brain_2, "field 'imgBrain2'");
        target.imgBrain2 = finder.castView(view, R.id.img_brain_2, "field 'imgBrain2'");
        view = finder.findRequiredView(source, R.id.img_brain_3, "field 'imgBrain3'");
        target.imgBrain3 = finder.castView(view, R.id.img_brain_3, "field 'imgBrain3'");
        view = finder.findRequiredView(source, R.id.img_tags_more, "field 'imgTagsMore'");
        target.imgTagsMore = finder.castView(view, R.id.img_tags_more, "field 'imgTagsMore'");
        view = finder.findRequiredView(source, R.id.layout_item_alpha, "field 'layoutItemAlpha'");
        target.layoutItemAlpha = finder.castView(view, R.id.layout_item_alpha, "field 'layoutItemAlpha'");
        // For this pair the field names differ from the ids: layoutCheck receives
        // layout_img_play_list_select and imgCheck receives img_play_list_select. Renaming either
        // id means changing both the @Bind annotation in MyViewHolder and these two calls.
        view = finder.findRequiredView(source, R.id.layout_img_play_list_select, "field 'layoutCheck'");
        target.layoutCheck = finder.castView(view, R.id.layout_img_play_list_select, "field 'layoutCheck'");
        view = finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgCheck'");
        target.imgCheck = finder.castView(view, R.id.img_play_list_select, "field 'imgCheck'");
        view = finder.findRequiredView(source, R.id.img_drag, "field 'imgDrag'");
        target.imgDrag = finder.castView(view, R.id.img_drag, "field 'imgDrag'");
    }

    /**
     * Drops every reference that bind set, so the holder stops keeping the row's views alive. Any
     * holder code that touches these fields after this call finds null. Header and footer holders
     * never went through bind, so their fields are null already.
     */
    @Override
    public void unbind(T target) {
        target.tvItemPlayListTimer = null;
        target.imgPlayListSelectTimeSubtract = null;
        target.layoutPlayListSubtract = null;
        target.tvPlayListSelectTimer = null;
        target.tvPlayListSelectTimerMin = null;
        target.imgPlayListSelectTimePlus = null;
        target.layoutPlayListPlus = null;
        target.layoutPlayListSelectTime = null;
        target.tvItemPlayListPosition = null;
        target.imgDisc = null;
        target.triangleViewPlayList = null;
        target.layoutCoverBg = null;
        target.layoutItemPlayListCover = null;
        target.tvItemPlayListTitle = null;
        target.imgBrain1 = null;
        target.imgBrain2 = null;
        target.imgBrain3 = null;
        target.imgTagsMore = null;
        target.layoutItemAlpha = null;
        target.layoutCheck = null;
        target.imgCheck = null;
        target.imgDrag = null;
    }
}

/*
 * Fills the nine view fields of a BrainCollectSearchChildAdapter row holder from an inflated row.
 * Each view is found by its resource id with the supplied finder and cast to the field's declared
 * type; unbind clears every field again. The holder's constructor triggers bind through
 * ButterKnife.bind, so the lookups happen once per holder. Repeated data binds of a recycled
 * holder reuse the same references.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;

public class BrainCollectSearchChildAdapter$MyHolder$$ViewBinder<T extends BrainCollectSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the row layout lacks one of these ids, findRequiredView
        // throws with the quoted field name in its message. The row layout must therefore hold all
        // nine ids.
        view = finder.findRequiredView(source, R.id.img_icon_1, "field 'imgIcon1'");
        target.imgIcon1 = finder.castView(view, R.id.img_icon_1, "field 'imgIcon1'");
        // castView narrows the found view to the field's type, here TriangleView. An id that
        // points at a view of another class fails at this cast rather than later, when the adapter
        // binds data.
        view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        target.triangleViewPlayList = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        view = finder.findRequiredView(source, R.id.img_icon_2, "field 'imgIcon2'");
        target.imgIcon2 = finder.castView(view, R.id.img_icon_2, "field 'imgIcon2'");
        view = finder.findRequiredView(source, R.id.img_icon_3, "field 'imgIcon3'");
        target.imgIcon3 = finder.castView(view, R.id.img_icon_3, "field 'imgIcon3'");
        // This view is the one whose background the adapter tints with the mixed play color of a
        // row.
        view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCoverBg'");
        target.layoutCoverBg = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCoverBg'");
        view = finder.findRequiredView(source, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
        target.layoutItemHumanCover = finder.castView(view, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
        view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        target.tvItemPlayList = finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        view = finder.findRequiredView(source, R.id.tv_item_play_list_desc, "field 'tvItemPlayListDesc'");
        target.tvItemPlayListDesc = finder.castView(view, R.id.tv_item_play_list_desc, "field 'tvItemPlayListDesc'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field releases the holder's references to its row views; a field read
        // after unbind gives null.
        target.imgIcon1 = null;
        target.triangleViewPlayList = null;
        target.imgIcon2 = null;
        target.imgIcon3 = null;
        target.layoutCoverBg = null;
        target.layoutItemHumanCover = null;
        target.tvItemPlayList = null;
        target.tvItemPlayListDesc = null;
        target.layoutTitle = null;
    }
}

/*
 * Copies the views of one list-row layout into the matching fields of the row holder, and clears
 * those fields again on unbind. bind looks up each id with findRequiredView, which throws if the
 * id is absent and uses the quoted field description in its error message. castView then casts the
 * view to the declared type of the field it is assigned to. unbind sets each of the 22 fields
 * bound here back to null. After unbind, the holder no longer references the views; the views
 * themselves are not changed.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.ixlanex.brainmusic.R;

/**
 * The generic bound lets this binder serve the row holder and any subclass of it, with each field
 * reached through target.
 */
public class HumanVoiceRecyclerAdapter$MyHolder$$ViewBinder<T extends HumanVoiceRecyclerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and each lookup is followed at once by its
        // cast and assignment.
        View view;
        // The id is looked up inside source, which for a holder is the inflated item view passed
        // to ButterKnife.bind.
        view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
        // The cast target is inferred from the field's declared type; a view of the wrong class
        // fails here with the same field description.
        target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
        view = finder.findRequiredView(source, R.id.img_human_item_cover, "field 'imgHumanItemCover'");
        target.imgHumanItemCover = finder.castView(view, R.id.img_human_item_cover, "field 'imgHumanItemCover'");
        view = finder.findRequiredView(source, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
        target.layoutItemHumanCover = finder.castView(view, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
        view = finder.findRequiredView(source, R.id.tv_item_human_title, "field 'tvItemHumanTitle'");
        target.tvItemHumanTitle = finder.castView(view, R.id.tv_item_human_title, "field 'tvItemHumanTitle'");
        view = finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'");
        target.tvItemTime = finder.castView(view, R.id.tv_item_time, "field 'tvItemTime'");
        view = finder.findRequiredView(source, R.id.tv_human_item_listen_rate, "field 'tvHumanItemListenRate'");
        target.tvHumanItemListenRate = finder.castView(view, R.id.tv_human_item_listen_rate, "field 'tvHumanItemListenRate'");
        view = finder.findRequiredView(source, R.id.tv_item_download, "field 'tvItemDownload'");
        target.tvItemDownload = finder.castView(view, R.id.tv_item_download, "field 'tvItemDownload'");
        view = finder.findRequiredView(source, R.id.img_item_human_progressbar, "field 'progressBar'");
        // The progress-bar field is bound to an id whose name differs from the field name, so
        // renaming either side must keep this pairing.
        target.progressBar = finder.castView(view, R.id.img_item_human_progressbar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.tv_item_human_position, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tv_item_human_position, "field 'tvPosition'");
        view = finder.findRequiredView(source, R.id.layout_item_alpha, "field 'layoutAplha'");
        target.layoutAplha = finder.castView(view, R.id.layout_item_alpha, "field 'layoutAplha'");
        view = finder.findRequiredView(source, R.id.img_new_tag, "field 'imgNewTag'");
        target.imgNewTag = finder.castView(view, R.id.img_new_tag, "field 'imgNewTag'");
        view = finder.findRequiredView(source, R.id.tv_item_share, "field 'iconShare'");
        target.iconShare = finder.castView(view, R.id.tv_item_share, "field 'iconShare'");
        view = finder.findRequiredView(source, R.id.item_human, "field 'layoutHuman'");
        target.layoutHuman = finder.castView(view, R.id.item_human, "field 'layoutHuman'");
        // dragView is declared as a plain View, so the found view is assigned directly without
        // castView.
        view = finder.findRequiredView(source, R.id.drag_view, "field 'dragView'");
        target.dragView = view;
        view = finder.findRequiredView(source, R.id.layout_drag_check, "field 'layoutDragCheck'");
        target.layoutDragCheck = finder.castView(view, R.id.layout_drag_check, "field 'layoutDragCheck'");
        view = finder.findRequiredView(source, R.id.img_drag_check, "field 'imgDragCheck'");
        target.imgDragCheck = finder.castView(view, R.id.img_drag_check, "field 'imgDragCheck'");
        view = finder.findRequiredView(source, R.id.tv_icon_vip, "field 'tvIconVip'");
        target.tvIconVip = finder.castView(view, R.id.tv_icon_vip, "field 'tvIconVip'");
        view = finder.findRequiredView(source, R.id.tv_icon_vip_time_limit, "field 'tvIconVipTimeLimit'");
        target.tvIconVipTimeLimit = finder.castView(view, R.id.tv_icon_vip_time_limit, "field 'tvIconVipTimeLimit'");
        view = finder.findRequiredView(source, R.id.tv_icon_free, "field 'tvIconFree'");
        target.tvIconFree = finder.castView(view, R.id.tv_icon_free, "field 'tvIconFree'");
        view = finder.findRequiredView(source, R.id.tv_icon_unlock, "field 'tvIconUnlock'");
        target.tvIconUnlock = finder.castView(view, R.id.tv_icon_unlock, "field 'tvIconUnlock'");
        view = finder.findRequiredView(source, R.id.tv_icon_new, "field 'tvIconNew'");
        target.tvIconNew = finder.castView(view, R.id.tv_icon_new, "field 'tvIconNew'");
        view = finder.findRequiredView(source, R.id.icon_human_intro, "field 'iconHumanIntro'");
        target.iconHumanIntro = finder.castView(view, R.id.icon_human_intro, "field 'iconHumanIntro'");
    }

    /**
     * Nulling every field releases the holder's references so the views can be collected; any use
     * of a field after this throws a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.imgDisc = null;
        target.imgHumanItemCover = null;
        target.layoutItemHumanCover = null;
        target.tvItemHumanTitle = null;
        target.tvItemTime = null;
        target.tvHumanItemListenRate = null;
        target.tvItemDownload = null;
        target.progressBar = null;
        target.tvPosition = null;
        target.layoutAplha = null;
        target.imgNewTag = null;
        target.iconShare = null;
        target.layoutHuman = null;
        // dragView is cleared like the cast fields even though it was bound without a cast.
        target.dragView = null;
        target.layoutDragCheck = null;
        target.imgDragCheck = null;
        target.tvIconVip = null;
        target.tvIconVipTimeLimit = null;
        target.tvIconFree = null;
        target.tvIconUnlock = null;
        target.tvIconNew = null;
        target.iconHumanIntro = null;
    }
}

/*
 * Shows pages of compilations for a single tag. callOfData asks SleepListApi for one page filtered
 * by commonId, and conver fills each row with a title, intro, rounded cover, optional first tag
 * and divider. On fold devices the list becomes a two-column grid with mirrored side padding.
 * Tapping a row opens the combined album detail through an ARouter service.
 */
package com.fenroren.sleeplist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.muduleservice.CombineAlbumModuleService;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.CompilationInfo;
import com.fenroren.sleeplist.ui.adapter.ThematicCompilationViewHolder;

import java.util.List;

public class ThematicCompilationListFragment extends BaseListFragment<CompilationInfo, ThematicCompilationViewHolder> {

    private boolean isFoldDevice = false;

    /**
     * Pixel sizes are computed once, when the fragment is constructed.
     */
    private int _20dp = ConverUtils.dp2px(20);
    private int _8dp = ConverUtils.dp2px(8);

    @Override
    protected CoCall<List<CompilationInfo>> callOfData(int page) {
        // commonId() is narrowed to int for the request.
        return CoHttp.api(SleepListApi.class).getThematicCompilations(page, (int) commonId());
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_thematic_compilation_layout;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        if (isFoldDevice) {
            // Two columns; the lambda reports to supportGridLayout whether a position's adapter
            // view type equals 65.
            return ExtensionCommon.supportGridLayout(2, integer -> mRecyclerView.getAdapter().getItemViewType(integer) == 65);
        }
        return super.getLayoutManager();
    }

    @Override
    protected void initView(View rootView) {
        // Set before super.initView so the flag is already known if the base class asks for the
        // layout manager while it sets up the list.
        isFoldDevice = ExtensionCommon.isFoldDevice(requireActivity());
        super.initView(rootView);
    }

    @Override
    protected void conver(int position, CompilationInfo item, ThematicCompilationViewHolder holder) {

        if (isFoldDevice) {
            // Even positions sit in the left column and odd positions in the right, so the outer
            // edges get 20dp and neighbouring cells meet with 8dp each, a 16dp gap; position 3,
            // for example, gets left 8dp and right 20dp.
            if (position % 2 == 0) {
                holder.itemView.setPadding(_20dp, 0, _8dp, 0);
            } else {
                holder.itemView.setPadding(_8dp, 0, _20dp, 0);
            }
        }

        holder.mBigTextView.setText(item.getName());
        holder.mIntroTextView.setText(item.getIntro());
        // Only the last row hides its divider: with 10 items, that is position 9.
        holder.mLineView.setVisibility(position == getListData().size() - 1 ? View.GONE : View.VISIBLE);
        ImgUtils.loadRound(getContext(), holder.mImageView, 16, item.getCover(), isDark);

        if (isDark()) {
            holder.mImageView.setAlpha(0.8f);
        }

        if (item.getOnline_tag() != null && item.getOnline_tag().size() > 0) {
            TagInfo tagInfo = item.getOnline_tag().get(0);
            holder.mTagTextView.setVisibility(View.VISIBLE);
            // Rows are recycled, so any old tag view is removed before the first online tag is
            // added.
            holder.mTagTextView.removeAllViews();
            holder.mTagTextView.addView(LocalTagUtils.getTagViewBy(getContext(), tagInfo, 2));
        } else {
            holder.mTagTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onItemClick(int position, CompilationInfo currentItem) {
        super.onItemClick(position, currentItem);

        // The service is null when nothing is registered at that path; the tap then does nothing
        // beyond the base handling.
        CombineAlbumModuleService combineAlbumModuleService = (CombineAlbumModuleService) ARouter.getInstance().build("/combine_album/module").navigation();
        if (combineAlbumModuleService != null) {
            combineAlbumModuleService.goCombineAlbumDetail(getContext(), String.valueOf(currentItem.getId()));
        }
    }

    @Override
    protected ThematicCompilationViewHolder initViewHolder(View itemView) {
        return new ThematicCompilationViewHolder(itemView);
    }

    @Override
    protected boolean isLastItemPadding() {
        return true;
    }

    @Override
    protected boolean isLazy() {
        return true;
    }
}

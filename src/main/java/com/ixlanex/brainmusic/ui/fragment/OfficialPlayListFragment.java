/*
 * Lists official playlists in a grid, loading each page from OfficialPlayListApi through the base
 * list fragment. Each item shows a rounded cover, name, duration in minutes, a tint from the
 * item's color string and at most one tag. A tap opens the playlist detail screen. The dark-mode
 * flag is read once in initView and then dims every bound item.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.ixlanex.brainmusic.model.playlist.OfficialPlayListInfo;

import java.util.List;

public class OfficialPlayListFragment extends BaseListFragment<OfficialPlayListInfo, OfficialPlayListFragment.OfficialPlaylistViewHolder> {

    /**
     * The page number comes from the base class; the id from commonId() is narrowed to int before
     * the request.
     */
    @Override
    protected CoCall<List<OfficialPlayListInfo>> callOfData(int page) {
        return CoHttp.api(OfficialPlayListApi.class).getOfficialPlayList((int) commonId(), page);
    }

    private boolean darkMode;

    @Override
    protected void initView(View view) {
        super.initView(view);
        //左右边距
        int paddingView = ConverUtils.dp2px(12);
        mRecyclerView.setPadding(paddingView, 0, paddingView, 0);
        // The dark-mode flag is cached here, so items bound later keep this value even if the
        // theme changes.
        darkMode = DarkThemeUtils.isDark();
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_official_playlist;
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }

    @Override
    protected void conver(int position, OfficialPlayListInfo item, OfficialPlaylistViewHolder viewHolder) {
        ImgUtils.loadRound(viewHolder.itemView.getContext(), viewHolder.mBgImageView, 16, item.getCover_list());
        viewHolder.mTitleTextView.setText(item.getName());
        viewHolder.mTimeTextView.setText(item.getDuration() + "分钟");
        // The same color string drives both the gradient tint and the bottom background;
        // Color.parseColor throws if the string is not a color it accepts.
        viewHolder.mBottomGradientImageView.setColorFilter(Color.parseColor(item.getColor_list()));
        viewHolder.mBottomRoundCornerRelativeLayout.setBgColor(Color.parseColor(item.getColor_list()));
        //标签的设置
        if (item.getOnline_tag().size() > 0) {
            TagInfo tagInfo = item.getOnline_tag().get(0);
            viewHolder.mTagRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.mTagRoundCornerRelativeLayout.removeAllViews();
            viewHolder.mTagRoundCornerRelativeLayout.addView(LocalTagUtils.getTagViewBy(getContext(), tagInfo, 2));
        } else {
            viewHolder.mTagRoundCornerRelativeLayout.setVisibility(View.GONE);
        }
        // Items are drawn at 70% opacity in dark mode and fully opaque otherwise.
        viewHolder.itemView.setAlpha(darkMode ? 0.7f : 1.0f);
    }

    @Override
    protected void onItemClick(int position, OfficialPlayListInfo item) {
        // The detail screen receives type 2001 and the clicked playlist's id.
        ARouter.getInstance().build("/activity/OfficialDetailPlayListActivity")
                .withInt("type", 2001)
                .withInt("id", item.getId()).navigation();
    }

    @Override
    protected OfficialPlaylistViewHolder initViewHolder(View view) {
        return new OfficialPlaylistViewHolder(view);
    }

    @Override
    protected boolean isLastItemPadding() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Fold devices get a 4-column grid; all other devices get 2 columns.
        if (ExtensionCommon.isFoldDevice(requireActivity())) {
            return new GridLayoutManager(requireActivity(), 4);
        }
        return new GridLayoutManager(requireActivity(), 2);
    }

    @Override
    protected String emptyStr() {
        return "暂无数据";
    }

    /**
     * Holds one item's views; the constructor binds them through ButterKnife, so they are set
     * before conver runs.
     */
    class OfficialPlaylistViewHolder extends BaseViewHolder {
        /**
         * 背景
         */
        ImageView mBgImageView;

        /**
         * 时间
         */
        TextView mTimeTextView;

        /**
         * 标题
         */
        TextView mTitleTextView;

        /**
         * 底部渐变背景
         */
        ImageView mBottomGradientImageView;

        /**
         * 标签
         */
        LinearLayout mTagRoundCornerRelativeLayout;

        /**
         * 底层
         */
        RoundCornerRelativeLayout mBottomRoundCornerRelativeLayout;

        public OfficialPlaylistViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

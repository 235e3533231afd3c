/*
 * Shows a paged grid of immersion-mode entries and opens the tapped one in the zen-mode screen. It
 * overrides hooks of BaseListFragment: callOfData fetches each page from the SleepListApi
 * immerseList endpoint, initViewHolder and conver bind each ImmerseInfo to a card, and
 * getLayoutManager with itemDecoration lay the cards out. initView sets isFoldDevice before the
 * base setup runs, because the layout manager and the spacing both branch on it: fold devices get
 * four columns, others two.
 */
package com.fenroren.sleeplist.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.ImmerseInfo;

import java.util.List;

/**
 *
 * 沉浸模式列表
 */
public class ImmerseListFragment extends BaseListFragment<ImmerseInfo, ImmerseListFragment.ImmerseViewHolder> {
    /**
     * Pixel sizes are computed once per fragment from density-independent values and reused by the
     * spacing, padding and image corners.
     */
    private final int     DP16    = ConverUtils.dp2px(16);
    private final int     DP20    = ConverUtils.dp2px(20);
    private final int     DP12    = ConverUtils.dp2px(12);
    private final int     DP8     = ConverUtils.dp2px(8);
    /**
     * Stays false until initView reads the device; getLayoutManager and itemDecoration branch on
     * it.
     */
    boolean isFoldDevice = false;

    @Override
    protected CoCall<List<ImmerseInfo>> callOfData(int page) {
        // Each page request is keyed by the page number together with commonId().
        return CoHttp.api(SleepListApi.class).immerseList(page, commonId());
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_immerse;
    }

    /**
     * Routes to the zen-mode screen with only the tapped item's id; no other item data is passed.
     */
    @Override
    protected void onItemClick(int position, ImmerseInfo immerseInfo) {
        // The referer type is always the fixed value 4001.
        ARouter.getInstance().build("/zen/ZenModeActivity")
                .withInt("id", immerseInfo.getId())
                .withInt("referer.immerse.type", 4001)
                .navigation();
    }

    @Override
    protected ImmerseViewHolder initViewHolder(View itemView) {
        return new ImmerseViewHolder(itemView);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        if (isFoldDevice) {
            // 折叠屏四列，类型 65 的项占满一行
            return ExtensionCommon.supportGridLayout(4, (pos) -> {
                return mRecyclerView.getAdapter().getItemViewType(pos) == 65;
            });
        } else {
            // Every item takes one span here, which the even/odd column spacing in itemDecoration
            // depends on.
            return new GridLayoutManager(getContext(), 2);
        }
    }

    @Override
    protected void conver(int position, ImmerseInfo immerseInfo, ImmerseViewHolder vh) {
        vh.title.setText(immerseInfo.getName());
        // The title background is a vertical fade built from the card colour, so the text sits on
        // a tinted strip.
        vh.title.setBackground(createDrawable(immerseInfo.getColor_bigcard()));
        if (!ListUtils.isEmpty(immerseInfo.getOnline_tag())) {
            vh.tagTextView.setVisibility(View.VISIBLE);
            TagInfo tagInfo = immerseInfo.getOnline_tag().get(0);
            // Holders are recycled, so old tag views are removed before the first online tag is
            // added; any further tags are not shown.
            vh.tagTextView.removeAllViews();
            vh.tagTextView.addView(LocalTagUtils.getTagViewBy(vh.itemView.getContext(),tagInfo,2));
        } else {
            vh.tagTextView.setVisibility(View.GONE);
        }
        // Color.parseColor throws on a null or malformed string, so such cards fall back to a
        // white bottom strip.
        try {
            vh.bottomView.setBackgroundColor(Color.parseColor(immerseInfo.getColor_bigcard()));
        } catch (Exception e) {
            vh.bottomView.setBackgroundColor(Color.WHITE);
        }
        // The cover is loaded with 16dp rounded corners; in dark mode its alpha is lowered to 0.8.
        ImgUtils.load(getContext(), vh.img, immerseInfo.getCover(), DP16, isDark);
        if (isDark()) {
            vh.img.setAlpha(0.8f);
        }
    }

    /**
     * Builds a bottom-to-top gradient running from opaque through 0xcc (about 80%) alpha to
     * transparent in the given colour. Only a seven-character string starting with '#' is used:
     * for "#336699" the stops are ff336699, cc336699 and 00336699. Any other input keeps the black
     * default, and a parse failure leaves every stop not yet parsed at its default.
     */
    GradientDrawable createDrawable(String color) {
        int colorStart = Color.BLACK;
        int colorMiddle = 0xcc000000;
        // Zero is fully transparent black, the default fade-out end.
        int colorEnd = 0;
        if (CommonUtils.isNotEmpty(color) && color.length() == 7 && color.startsWith("#")) {
            color = color.substring(1);
            try {
                colorStart = Color.parseColor("#ff" + color);
                colorMiddle = Color.parseColor("#cc" + color);
                colorEnd = Color.parseColor("#00" + color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        int[] colors = {colorStart, colorMiddle, colorEnd};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColors(colors);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        return gradientDrawable;
    }

    @Override
    protected RecyclerView.ItemDecoration itemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing depends only on adapter position: the first row gets a 12dp top gap and
                // later rows 16dp.
                int position = parent.getChildAdapterPosition(view);
                if (isFoldDevice) {
                    outRect.left = DP8;
                    outRect.right = DP8;
                    // Positions 0 to 3 are counted as the first row of the four-column grid, so
                    // position 4 gets 16dp above it.
                    if (position > 3) {
                        outRect.top = DP16;
                    } else {
                        outRect.top = DP12;
                    }
                } else {
                    // Even positions are the left column: 20dp on the outer edge and 8dp toward
                    // the neighbour, mirrored for odd positions, giving 16dp between the two
                    // columns.
                    if (position % 2 == 0) {
                        outRect.left = DP20;
                        outRect.right = DP8;
                    } else {
                        outRect.right = DP20;
                        outRect.left = DP8;
                    }
                    if (position > 1) {
                        outRect.top = DP16;
                    } else {
                        outRect.top = DP12;
                    }
                }
            }
        };
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    protected void initView(View convertView) {
        isFoldDevice = ExtensionCommon.isFoldDevice(requireActivity());
        super.initView(convertView);
        if (isFoldDevice) {
            // Fold devices get about 12dp of horizontal list padding (20dp × 0.6), added to each
            // item's 8dp side insets.
            mRecyclerView.setPadding((int) (DP20 * 0.6), 0, (int) (DP20 * 0.6), 0);
        }
    }

    /**
     * Looks up the card views once per item layout and turns clipping on for the bottom cover
     * here, so recycled holders need no further setup.
     */
    static class ImmerseViewHolder extends BaseViewHolder {
        ImageView                                img;
        TextView                                 title;
        LinearLayout                             tagTextView;
        View                                     bottomView;
        RoundCornerRelativeLayout                mBottomCoverRoundCornerRelativeLayout;

        public ImmerseViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.tv_title);
            tagTextView = itemView.findViewById(R.id.tv_tag);
            bottomView = itemView.findViewById(R.id.v_bottom);
            mBottomCoverRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_bottom_cover);
            mBottomCoverRoundCornerRelativeLayout.setClip(true);
        }
    }

}

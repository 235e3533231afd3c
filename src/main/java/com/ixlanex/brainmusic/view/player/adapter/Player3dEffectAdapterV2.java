/*
 * Shows a given list of 3D effects in a RecyclerView and reports taps to a listener, leaving any
 * change of selection to the caller through setSelectId. The list is copied into the adapter's own
 * ArrayList at construction. Binding gives the selected row a rounded background that depends on
 * the theme, plus bold accent text. Other rows get no background and theme text colors. Rows from
 * the fourth on get extra top padding, and VIP-only effects show a marker when the current user is
 * not VIP.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.player.Effect3DItem;

import java.util.ArrayList;
import java.util.List;

public class Player3dEffectAdapterV2 extends RecyclerView.Adapter<Player3dEffectAdapterV2.Holder> {

    private final Context mContext;
    private final List<Effect3DItem> mItemList = new ArrayList<>();
    /**
     * Starts at 0, so an item whose id is 0 appears selected until setSelectId is called.
     */
    private int mSelectId = 0;
    private OnItemClickListener mClickListener;

    public Player3dEffectAdapterV2(Context context, List<Effect3DItem> list) {

        mContext = context;
        mItemList.clear();
        mItemList.addAll(list);

    }

    /**
     * Redraws all rows so that both the old and the new selected row are restyled.
     */
    public void setSelectId(int selectId) {
        mSelectId = selectId;
        notifyDataSetChanged();
    }

    public int getSelectId() {
        return mSelectId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_player_3d_effect_v2, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        Context context = holder.itemView.getContext();

        Effect3DItem item = mItemList.get(position);

        if (mSelectId == item.getId()) {
            if (DarkThemeUtils.isDark()) {
                holder.vBg.setBgColor(Color.parseColor("#242227"));
            }else {
                holder.vBg.setBgColor(Color.parseColor("#F6F7FC"));
            }

            holder.vIcon.setTextColor(Color.parseColor("#6D79FE"));
            holder.vTitle.setTextColor(Color.parseColor("#6D79FE"));
            holder.vTitle.getPaint().setFakeBoldText(true);
            holder.vBg.setRadius(dip2px(context, 5));
        } else {
            // Unselected rows explicitly clear the background, radius and bold text, because a
            // recycled holder may still carry the selected style.
            holder.vBg.setBgColor(0);
            holder.vBg.setRadius(0);

            if (DarkThemeUtils.isDark()) {
                holder.vIcon.setTextColor(Color.parseColor("#B3FFFFFF"));
                holder.vTitle.setTextColor(Color.parseColor("#99FFFFFF"));
            }else {
                holder.vIcon.setTextColor(Color.parseColor("#161731"));
                holder.vTitle.setTextColor(Color.parseColor("#161731"));
            }

            holder.vTitle.getPaint().setFakeBoldText(false);
        }

        // Positions 0 to 2 get zero top padding and later positions get 14 dp, with the left,
        // right and bottom padding kept as they are.
        if (position < 3) {
            holder.vRoot.setPadding(holder.vRoot.getPaddingLeft(), 0, holder.vRoot.getPaddingRight(), holder.vRoot.getPaddingBottom());
        }else {
            holder.vRoot.setPadding(holder.vRoot.getPaddingLeft(), ConverUtils.dp2px(14), holder.vRoot.getPaddingRight(), holder.vRoot.getPaddingBottom());
        }

        holder.vIcon.setIconText(item.getIcon());
        holder.vTitle.setText(item.getName());

        if (item.getVip() == 1 && !BaseApplicationLike.getInstance().isVip()) {
            holder.vVipSymbol.setVisibility(View.VISIBLE);
        } else {
            holder.vVipSymbol.setVisibility(View.GONE);
        }

        // The listener gets the item at the bound position, and nothing happens if no listener is
        // set. The selection itself is not changed here.
        holder.itemView.setOnClickListener((View v) -> {

            if (mClickListener != null) {
                mClickListener.onItemClick(mItemList.get(position));
            }

        });

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        View vRoot;
        RoundCornerRelativeLayout vBg;
        IconTextView vIcon;
        TextView vTitle;
        View vVipSymbol;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel. At density 2.75, 5 dp gives 5 * 2.75
     * + 0.5 = 14.25, which truncates to 14 px.
     */
    public static int dip2px(Context ctx, float value) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(Effect3DItem item);
    }
}

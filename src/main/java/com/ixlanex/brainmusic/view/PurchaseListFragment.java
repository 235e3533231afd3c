/*
 * Gives BasePurchaseListFragment a row layout and holder, and fills each row from a PurchaseInfo.
 * A row shows an icon, a title, and either three music sub-items or a category description. Text
 * colours depend on whether the row is at mSelectPosition and whether the dark theme is on.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.PurchaseInfo;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.List;

public class PurchaseListFragment extends BasePurchaseListFragment<PurchaseListFragment.MyHolder> {
    @Override
    protected int itemLayoutResId() {
        return R.layout.item_purchase;
    }

    @Override
    protected MyHolder initViewHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void conver(int position, PurchaseInfo data, MyHolder holder) {
        // The base class binds its own parts of the row first; this method then sets the fields
        // below.
        super.conver(position, data, holder);

        PurchaseInfo.OrderFuncInfoBean datum = data.getOrder_func_info();
        // With no function info the row is blanked: empty title, description and sub-items hidden,
        // and the icon loaded from an empty path.
        if (datum == null) {
            holder.tv_title.setText("");
            holder.tv_desc.setVisibility(View.GONE);
            holder.item_cons.setVisibility(View.GONE);
            ImgUtils.load(getContext(), holder.iv_icon, "", 8,isDark);
        } else {
            ImgUtils.load(getContext(), holder.iv_icon, datum.getIcon(), 8,isDark);
            holder.tv_title.setText(datum.getName());
            List<PurchaseInfo.OrderFuncInfoBean.CategoryMusicBean> category_music = datum.getCategory_music();
            // Compares against the base class's selected index to pick the highlight colours.
            boolean isSelect = position == mSelectPosition;
            // Rows with three or more tracks show the first three as sub-items, and any extra
            // tracks are not shown. Null, empty or shorter lists fall back to the category text.
            if (CommonUtils.isNotEmpty(category_music) && category_music.size() >= 3) {
                for (int j = 0; j < 3; j++) {
                    // The fourth argument is true when the track's needcoin is above zero.
                    holder.itemWigets[j].bind(category_music.get(j).getResurl(), category_music.get(j).getMusicdesc(), category_music.get(j).getNeedcoin() > 0, true,isDark());
                }
                holder.item_cons.setVisibility(View.VISIBLE);
                holder.tv_desc.setVisibility(View.GONE);
            } else {
                holder.tv_desc.setText(datum.getCategory());
                holder.tv_desc.setVisibility(View.VISIBLE);
                // Selected rows use the M1 colours and other rows the BL colours; dark theme picks
                // the translucent variants.
                holder.tv_desc.setTextColor(isSelect ? (isDark()?getResources().getColor(R.color.M1_aCC):getResources().getColor(R.color.M1)) : isDark()?getResources().getColor(R.color.BL1_a99):getResources().getColor(R.color.BL5_a99));
                holder.item_cons.setVisibility(View.GONE);
            }
            holder.tv_title.setTextColor(isSelect ? (isDark()?getResources().getColor(R.color.M1_ae6):getResources().getColor(R.color.M1)) : isDark()?getResources().getColor(R.color.BL1_aCC):getResources().getColor(R.color.BL5));
        }
    }

    /**
     * Looks up the row's views once, so conver only sets their content.
     */
    static class MyHolder extends BaseViewHolder {

        ImageView iv_icon;
        TextView tv_title;
        TextView tv_desc;
        ViewGroup item_cons;

        /**
         * Fixed at three to match the three sub-items conver fills.
         */
        PurchaseItemWiget[] itemWigets = new PurchaseItemWiget[3];

        public MyHolder(View view) {
            super(view);
            item_cons = (ViewGroup) view.findViewById(R.id.item_cons);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_title = (TextView) view.findViewById(R.id.tv_pcrtitile);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);

            itemWigets[0] = (PurchaseItemWiget) view.findViewById(R.id.item_no1);
            itemWigets[1] = (PurchaseItemWiget) view.findViewById(R.id.item_no2);
            itemWigets[2] = (PurchaseItemWiget) view.findViewById(R.id.item_no3);
        }
    }
}

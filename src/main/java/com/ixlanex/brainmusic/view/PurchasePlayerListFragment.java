/*
 * Shows one page of purchased items at a time as numbered rows, fetching each page through PayApi
 * and filling one ViewHolder per row in conver. A row shows either three music widgets or a
 * category line. isPlay compares the row with the player state mState kept by the base list
 * fragment, and a matching row swaps its number for a running animation. The title and description
 * colors depend on that match and on the dark theme.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.CommonUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.PurchaseInfo;
import com.ixlanex.brainmusic.pay.PayApi;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.List;

public class PurchasePlayerListFragment extends BasePurchaseListFragment<PurchasePlayerListFragment.ViewHolder> {

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_purchase_player;
    }

    @Override
    protected ViewHolder initViewHolder(View itemRootView) {
        return new ViewHolder(itemRootView);
    }

    @Override
    protected CoCall<List<PurchaseInfo>> callOfData(int currentPage) {
        // Requests the given page of purchases, always passing 1 as the second argument for this
        // list.
        return CoHttp.api(PayApi.class).purchaseList(currentPage, 1);
    }

    @Override
    protected void conver(int position, PurchaseInfo bean, PurchasePlayerListFragment.ViewHolder holder) {
        PurchaseInfo.OrderFuncInfoBean orderFuncInfo = bean.getOrder_func_info();
        // Rows are numbered from one, so position 0 shows "1".
        holder.tvPosition.setText(String.valueOf(position +1));
        // With no function info the number is shown and the lottie view hidden. The text colors are
        // not touched here and keep whatever an earlier bind of this recycled holder set.
        if (orderFuncInfo == null) {
            holder.tvPosition.setVisibility(View.VISIBLE);
            holder.lottieAnimationView.setVisibility(View.GONE);
            holder.lottieAnimationView.pauseAnimation();
            holder.tv_title.setText("");
            holder.tv_desc.setVisibility(View.GONE);
            holder.item_cons.setVisibility(View.GONE);
        } else {
            holder.tv_title.setText(orderFuncInfo.getName());
            List<PurchaseInfo.OrderFuncInfoBean.CategoryMusicBean> categoryMusic = orderFuncInfo.getCategory_music();
            // The widgets are used only when there are at least three entries, and only the first
            // three are bound; a list of two entries falls back to the category text.
            if (CommonUtils.isNotEmpty(categoryMusic) && categoryMusic.size() >= 3) {

                for (int i = 0; i < 3; i++) {
                    // Each widget gets the entry's icon url and description, a flag that is true
                    // when needcoin is above zero, and the dark-theme flag.
                    holder.itemWigets[i].bind(categoryMusic.get(i).getResurl(), categoryMusic.get(i).getMusicdesc(), categoryMusic.get(i).getNeedcoin() > 0, true, isDark());
                }
                holder.item_cons.setVisibility(View.VISIBLE);
                holder.tv_desc.setVisibility(View.GONE);
            } else {
                holder.tv_desc.setText(orderFuncInfo.getCategory());
                holder.tv_desc.setVisibility(View.VISIBLE);
                holder.item_cons.setVisibility(View.GONE);
            }
            // The animation plays only while the row matches the player state; otherwise it is
            // paused and hidden so a recycled holder does not keep animating.
            boolean isThis = isPlay(bean);
            if (isThis) {
                holder.tvPosition.setVisibility(View.INVISIBLE);
                holder.lottieAnimationView.setVisibility(View.VISIBLE);
                holder.lottieAnimationView.playAnimation();
            } else {
                holder.tvPosition.setVisibility(View.VISIBLE);
                holder.lottieAnimationView.setVisibility(View.GONE);
                holder.lottieAnimationView.pauseAnimation();
            }
            // Chooses from four colors: playing or idle, each in dark or light theme. Both colors
            // are set on every bind that has function info, so the holder does not keep the
            // previous row's colors.
            holder.tv_title.setTextColor(isThis?(isDark()?getResources().getColor(R.color.M1_ae6):getResources().getColor(R.color.M1)):(isDark()?getResources().getColor(R.color.BL1_aCC):getResources().getColor(R.color.BL5)));
            holder.tv_desc.setTextColor(isThis?(isDark()?getResources().getColor(R.color.M1_aCC):getResources().getColor(R.color.M1)):(isDark()?getResources().getColor(R.color.BL1_a99):getResources().getColor(R.color.BL5_a99)));

        }
    }

    static class ViewHolder extends BaseViewHolder {

        TextView tvPosition;
        TextView tv_title;
        TextView tv_desc;
        PurchaseItemWiget itemNo1;
        PurchaseItemWiget itemNo2;
        PurchaseItemWiget itemNo3;

        PurchaseItemWiget[] itemWigets;

        LinearLayout item_cons;

        LottieAnimationView lottieAnimationView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Built after ButterKnife.bind so the array holds the bound widgets and not nulls;
            // conver reads it at indexes 0 to 2.
            itemWigets = new PurchaseItemWiget[]{itemNo1, itemNo2, itemNo3};
        }
    }

    private boolean isPlay(PurchaseInfo bean){
        // With no player state no row counts as playing. Type 2 rows match when the order id
        // equals the module id and the module type is 68; every other type must match the state's
        // function type, and its function id must equal id1.
        if (mState == null) return false;
        if (bean.getOrder_func_type() == 2) {
            return bean.getOrder_id() == (mState.getModuleId()) && mState.getModuleType() == 68;
        } else {
            return bean.getOrder_func_type() == mState.getFuncType() && bean.getOrder_func_id() == mState.getId1();
        }

    }

}

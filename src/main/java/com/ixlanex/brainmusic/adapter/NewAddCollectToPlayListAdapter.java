/*
 * Shows favourite collections as checkable rows, each with a title, up to three preview items and
 * a check icon, and reports which rows are ticked. Tick state lives in the isChecks array indexed
 * by adapter position, which setData allocates, so setData must run before rows bind or
 * getSelectItems is called. A row tap toggles its flag unless the limit is reached, then tells the
 * listener.
 */
package com.ixlanex.brainmusic.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddCollectToPlayListAdapter extends RecyclerView.Adapter<NewAddCollectToPlayListAdapter.MyHolder> {

    private NewAddCollectToPlayListAdapter.OnChechChangeListener onClickCheckChangeListener;


    /**
     * Picks the unticked icon per row; read by position while binding, so it needs an entry for
     * every row.
     */
    private List<Boolean> isAdds = new ArrayList<>();

    // Views are bound by NewAddCollectToPlayListAdapter$MyHolder$$ViewBinder
    class MyHolder extends RecyclerView.ViewHolder {

        IconTextView iconCheck;


        TextView tvCollectTitle;

        List<PurchaseItemWiget> itemWigets;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private List<FavouriteBean> data = new ArrayList<>();
    /**
     * One tick flag per row; setData only grows it, so it can be longer than data.
     */
    private boolean[] isChecks;
    /**
     * Reused and refilled on each getSelectItems call, so a kept reference changes too.
     */
    private List<FavouriteBean> selectItems = new ArrayList<>();

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_add_collect_to_play_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final FavouriteBean bean = data.get(position);
        if (bean == null) return;
        // With, say, two items the third widget is set INVISIBLE, so the row keeps its size.
        for (int i = 0; i < holder.itemWigets.size(); i++) {
            if (i >= bean.getItems().size()){
                holder.itemWigets.get(i).setVisibility(View.INVISIBLE);
                continue;
            }
            holder.itemWigets.get(i).bind(bean.getItems().get(i).getImg(), bean.getItems().get(i).getName(),bean.getItems().get(i).getNeedVip()>0,bean.getItems().get(i).getPlaying()>0,DarkThemeUtils.isDark());
        }

        holder.tvCollectTitle.setText(TextUtils.isEmpty(bean.getFav_name()) ? holder.itemView.getContext().getResources().getString(R.string.str_hint_collect_default_title) : bean.getFav_name());
        // A ticked row gets its own icon and M1; otherwise isAdds picks the icon and the theme
        // picks the colour.
        holder.iconCheck.setIconText(isChecks[position] ? "&#xe652;" : isAdds.get(position) ? "&#xe671;" : "&#xe651");
        holder.iconCheck.setTextColor(holder.itemView.getContext().getResources()
                .getColor(isChecks[position] ? R.color.M1 : DarkThemeUtils.isDark() ? R.color.BL1_a4D : R.color.BL5_a4D));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Un-ticking is always allowed; ticking is refused with a toast once the limit is
                // reached.
                if (!isChecks[holder.getLayoutPosition()] && isCheckCountMax()){
                    ToastUtils.show("氛围组合已达200个上限，无法添加");
                    return;
                }
                // Only this row's icon is redrawn; the adapter is not notified.
                isChecks[position] = !isChecks[position];
                if (onClickCheckChangeListener != null) {
                    onClickCheckChangeListener.onCheckChange();
                }
                holder.iconCheck.setIconText(isChecks[position] ? "&#xe652;" : isAdds.get(position) ? "&#xe671;" : "&#xe651");
                holder.iconCheck.setTextColor(holder.itemView.getContext().getResources()
                        .getColor(isChecks[position] ?  R.color.M1 : DarkThemeUtils.isDark() ? R.color.BL1_a4D : R.color.BL5_a4D));
            }
        });
    }

    private int MAX_COUNT = 30;

    public void setMAX_COUNT(int MAX_COUNT) {
        this.MAX_COUNT = MAX_COUNT;
    }

    /**
     * Stops as soon as the count equals MAX_COUNT: with 30, the 30th true flag returns true. A
     * limit of 0 is always full, and a negative limit is never reached.
     */
    private boolean isCheckCountMax(){
        if (MAX_COUNT == 0){
            return true;
        }
        int checkedCount = 0;
        for (boolean isCheck:isChecks){
            if (isCheck) checkedCount++;
            if (checkedCount == MAX_COUNT){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnClickCheckChangeListener(NewAddCollectToPlayListAdapter.OnChechChangeListener onClickCheckChangeListener) {
        this.onClickCheckChangeListener = onClickCheckChangeListener;
    }

    /**
     * Tick flags are kept by index, so a position stays ticked after a reload even if another bean
     * moves there.
     */
    public void setData(List<FavouriteBean> data) {
        this.data.clear();
        this.data.addAll(data);
        if (isChecks == null) {
            isChecks = new boolean[this.data.size()];
            Arrays.fill(isChecks, false);
        } else {
            if (data.size() > isChecks.length) {
                boolean[] tem = isChecks;
                isChecks = new boolean[data.size()];
                System.arraycopy(tem, 0, isChecks, 0, tem.length);
                for (int i = tem.length; i < isChecks.length; i++) {
                    isChecks[i] = false;
                }
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Walks data rather than the whole array, so only flags of current rows count.
     */
    public List<FavouriteBean> getSelectItems() {
        selectItems.clear();
        for (int i = 0; i < data.size(); i++) {
            if (isChecks[i]) {
                selectItems.add(data.get(i));
            }
        }
        return selectItems;
    }

    public interface OnChechChangeListener {
        void onCheckChange();
    }

    /**
     * False before setData; an empty array gives true, since no flag is unset.
     */
    public boolean checkSelectAll() {
        if (isChecks == null) return false;
        boolean result = true;
        for (boolean item : isChecks) {
            if (!item) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Flags stay set even when the toast appears after selecting all rows.
     */
    public void setSelectAllState(boolean selected) {
        if (isChecks == null) return;
        Arrays.fill(isChecks, selected);
        if (selected && isCheckCountMax()){
            ToastUtils.show("氛围组合已达200个上限，无法添加");
        }
        notifyDataSetChanged();
    }

    /**
     * No redraw is triggered here, so set this before setData or refresh the rows afterwards.
     */
    public void setIsAdds(List<Boolean> isAdds) {
        this.isAdds.clear();
        this.isAdds.addAll(isAdds);
    }
}

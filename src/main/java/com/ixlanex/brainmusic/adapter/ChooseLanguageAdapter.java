/*
 * Lists LanguageBean entries by name, showing a check icon only on checked ones. A tap toggles
 * that entry and clears every other. setData swaps in the caller's list without copying it, so
 * check flags changed here are seen by whoever else holds that list.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.LanguageBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseLanguageAdapter extends RecyclerView.Adapter<ChooseLanguageAdapter.ChooseHolderView> {

    /**
     * The list starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<LanguageBean> languageBeans = new ArrayList<>();

    public class ChooseHolderView extends RecyclerView.ViewHolder {

        private IconTextView mIconTextView;
        private TextView mNameTextView;

        public ChooseHolderView(View itemView) {
            super(itemView);
            mNameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            mIconTextView = (IconTextView) itemView.findViewById(R.id.itv_choose);
        }
    }

    @Override
    public ChooseHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        ChooseHolderView adapter = new ChooseHolderView(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_choose_language_item, parent, false));
        return adapter;
    }

    @Override
    public void onBindViewHolder(ChooseHolderView holder, final int position) {

        // GONE rather than INVISIBLE, so unchecked rows reserve no space for the icon.
        holder.mIconTextView.setVisibility(languageBeans.get(position).isCheck() ? View.VISIBLE : View.GONE);
        holder.mNameTextView.setText(languageBeans.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. resetCheck calls notifyDataSetChanged, so
                // every row is rebound and gets a listener with a current position.
                resetCheck(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageBeans.size();
    }

    public void setData(List<LanguageBean> languageBeans) {
        this.languageBeans = languageBeans;
        notifyDataSetChanged();
    }

    /**
     * 切换当前项的选中状态，其余全部取消选中
     */
    public void resetCheck(int position) {
        // Tapping the entry that is already checked unchecks it, leaving no entry checked. For
        // example, with A checked and B not, tapping A clears both, while tapping B checks B and
        // clears A.
        for (int i = 0; i < languageBeans.size(); i++) {
            if (i == position) {
                languageBeans.get(i).setCheck(!languageBeans.get(i).isCheck());
            } else {
                languageBeans.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

}

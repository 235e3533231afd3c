/*
 * Shows account-binding options parsed from bindAccountList.json in the assets. Each row's look
 * depends on whether its id appears in bindType, which callers fill through setBindType. A tap
 * posts the row's model on OttoBus with action 0 when the account is not in bindType and 1 when it
 * is, so subscribers decide what to do.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.ResourceUtil;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BindAccountModel;

import java.util.ArrayList;
import java.util.List;

public class BindAccountListAdapter extends RecyclerView.Adapter<BindAccountListAdapter
        .MyViewHolder> {

    private List<BindAccountModel> data;
    private Context                context;
    private List<Integer> bindType = new ArrayList<>();

    public BindAccountListAdapter(Context context) {
        this.context = context;
        // The list is parsed once here and never replaced, so the row count is fixed by the asset
        // file.
        this.data = JSON.parseArray(FileUtils.readFromAssets(context, "bindAccountList.json"),
                BindAccountModel.class);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bind_account, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final BindAccountModel bindAccount = data.get(position);

        holder.tvAction.setText(bindAccount.getTitleText(context));

        holder.imgIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context, bindAccount.getIconRes()));
        // This tint is always replaced by one of the branches below.
        holder.imgIcon.setColorFilter(Color.parseColor(bindAccount.getIconEnableColor()));

        // Bound rows keep the enable-color tint and show an empty info text. Unbound rows get
        // color 0 and the str_jump_bind_account prompt.
        if (bindType.contains(bindAccount.getId())) {
            holder.imgIcon.setColorFilter(Color.parseColor(bindAccount.getIconEnableColor()));
            holder.tvInfo.setText("");
        } else {
            holder.imgIcon.setColorFilter(0);
            holder.tvInfo.setText(context.getResources().getString(R.string.str_jump_bind_account));
        }

        // Only the entry with id 0 shows the recommend label.
        holder.tvRecommend.setVisibility(bindAccount.getId() == 0 ? View.VISIBLE : View.GONE);

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is decided at tap time from the current bindType, not from the state
                // when the row was bound. The same model object is mutated and posted, so
                // subscribers receive the adapter's own instance.
                if (!bindType.contains(bindAccount.getId())) {
                    bindAccount.setAction(0);
                } else {
                    bindAccount.setAction(1);
                }
                OttoBus.getInstance().post(bindAccount);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        MyImageView   imgIcon;
        TextView      tvAction;
        TextView      tvInfo;
        RelativeLayout layoutItem;
        View viewGap;
        TextView tvRecommend;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies the ids into the existing list but does not refresh, so rows change only after the
     * caller notifies the adapter.
     */
    public void setBindType(List<Integer> typeList) {
        bindType.clear();
        bindType.addAll(typeList);
    }
}

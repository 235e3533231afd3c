/*
 * Lists permission actions, each row showing its name and a red dot until that action type has
 * been tapped once. The tapped state is stored in shared preferences under a key built from the
 * type. A tap records the flag, hides the dot and opens a destination picked by type: 100 calls
 * Utils.jumpAppInfo, 102 goes through the IntentWrapper list, and any other type opens
 * PermissionDetailActivity. That activity receives the type as the "type" extra.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.RomPermissionModel;
import com.ixlanex.brainmusic.ui.activity.PermissionDetailActivity;
import com.ixlanex.brainmusic.utils.IntentWrapper;

import java.util.List;

public class BackPermissionAdapter extends RecyclerView.Adapter<BackPermissionAdapter.MyViewHolder> {

    private List<RomPermissionModel.Action> data;
    private Activity     context;

    public BackPermissionAdapter(Activity context, List<RomPermissionModel.Action> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_permission_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.tvPermissionTitle.setText(data.get(position).getName());

        // The key is "already.click.permission.jump.type." plus the type, e.g. type 5 gives
        // "already.click.permission.jump.type.5". It must equal the key written in the click
        // handler.
        boolean isClicked = BaseApplicationLike.getInstance().sp.getBoolean("already" +
                ".click.permission.jump.type." + data.get(position).getType(), false);
        // Both branches set visibility because recycled holders may carry the dot state of another
        // row.
        if (isClicked) {
            holder.viewRedPoint.setVisibility(View.GONE);
        } else {
            holder.viewRedPoint.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseApplicationLike.getInstance().sp.edit().putBoolean("already.click" +
                        ".permission.jump.type." + data.get(position).getType(), true).apply();
                // The dot is hidden directly without a refresh; later bindings read the stored
                // true flag.
                holder.viewRedPoint.setVisibility(View.GONE);

                if (data.get(position).getType() == 100) {
                    Utils.jumpAppInfo(context);
                } else if(data.get(position).getType() == 102) {
                    jumpDoze();
                } else {
                    context.startActivity(new Intent(context, PermissionDetailActivity.class)
                            .putExtra("type", data.get(position).getType()));
                }
            }
        });
    }

    private void jumpDoze(){
        // Starts every entry whose mType is 98 and whose activity exists, in list order. A failing
        // start prints the trace and shows a toast, and the loop then goes on to the next entry.
        for(IntentWrapper intentWrapper : IntentWrapper.INTENT_WRAPPER_LIST){
            if(intentWrapper.doesActivityExists() && intentWrapper.mType == 98){
                try {
                    intentWrapper.startActivity(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(BaseApplicationLike.getInstance().getApplication(), "自动跳转失败，请按图文指示手动操作~~");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  tvPermissionTitle;
        ImageView imgItemArrow;
        View      viewRedPoint;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

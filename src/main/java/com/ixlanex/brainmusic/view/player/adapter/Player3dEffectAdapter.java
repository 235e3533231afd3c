/*
 * Lists 3D sound effects parsed from the effect_3d_list.json asset and applies the one the user
 * taps. isEnable dims every row and blocks clicks, while selectId marks the highlighted effect and
 * changes through setSelectId or a click. Tapping a VIP-only effect as a non-VIP user opens the
 * VIP route instead. Otherwise the effect id goes to both music controllers, an event bus message
 * switches the 3D sensor on or off, and the listener receives the effect's name.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.player.Effect3DItem;
import com.ixlanex.brainmusic.music.controller.MusicController;

import java.util.ArrayList;
import java.util.List;

public class Player3dEffectAdapter extends RecyclerView.Adapter<Player3dEffectAdapter.MyHolder> {
    private List<Effect3DItem> data = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    private boolean isEnable = false;
    /**
     * Taken from the first bound title before any color is changed, so it holds the layout's own
     * text color. Unselected rows are restored to it.
     */
    private Integer defaultColor = null;
    private int selectId = -1;


    public Player3dEffectAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // The list is filled once here from the asset, and getItemCount reflects its size.
        data.addAll(JSON.parseArray(FileUtils.readFromAssets(context, "effect_3d_list.json"), Effect3DItem.class));
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
        notifyDataSetChanged();
    }

    /**
     * Unlike setEnable, this does not notify the adapter, so the highlight moves only when rows
     * are next bound.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_player_3d_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if (defaultColor == null) {
            defaultColor = holder.tvTitle.getCurrentTextColor();
        }
        holder.tvTitle.setText(data.get(position).getName());
        holder.icon.setIconText(data.get(position).getIcon());
        holder.iconSelect.setIconText("&#xe700;");
        holder.iconSelect.setTextColor(holder.tvTitle.getCurrentTextColor());
        // A row is highlighted only when its id matches selectId and the list is enabled. A
        // disabled list shows every row in the default color.
        if (selectId == data.get(position).getId() && isEnable) {
            holder.icon.setTextColor(ContextCompat.getColor(context, R.color.M1));
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.M1));
            holder.iconSelect.setTextColor(ContextCompat.getColor(context, R.color.M1));
            holder.iconSelect.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setTextColor(defaultColor);
            holder.tvTitle.setTextColor(defaultColor);
            holder.iconSelect.setVisibility(View.GONE);
        }
        // Runs after the selection branch, so the gold lock glyph replaces the check mark or
        // hidden state for VIP-only effects that a non-VIP user cannot use.
        if (data.get(position).getVip() == 1 && !BaseApplicationLike.getInstance().isVip()) {
            holder.iconSelect.setVisibility(View.VISIBLE);
            holder.iconSelect.setIconText("&#xe716;");
            holder.iconSelect.setTextColor(Color.parseColor("#FFCA7A"));
        }

        holder.itemView.setAlpha(isEnable ? 1 : 0.4f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on a disabled list do nothing, which matches the 0.4 alpha dimming
                // applied above.
                if (!isEnable) return;
                if (data.get(position).getVip() == 1 && !BaseApplicationLike.getInstance().isVip()) {
                    ARouter.getInstance().build("/vip/main").navigation();
                    return;
                }
                // selectId changes here, but no notify call follows, so the visible highlight
                // updates only when rows rebind.
                selectId = data.get(position).getId();
                MusicController.setPresetReverbLevel(selectId);
                // Exceptions from posting the event or from the XinChaoMusicHelper controller are
                // printed and swallowed, so the listener is still called.
                try {
                    // Effect id 7 posts the enable message, and every other id posts the disable
                    // message.
                    if (selectId == 7) {
                        OttoBus.getInstance().post("enable3dSensor");
                    } else {
                        OttoBus.getInstance().post("disable3dSensor");
                    }
                    XinChaoMusicHelper.musicController.setPresetReverbLevel(selectId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onItemClick(data.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        IconTextView icon;
        TextView tvTitle;
        IconTextView iconSelect;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String effectName);
    }
}

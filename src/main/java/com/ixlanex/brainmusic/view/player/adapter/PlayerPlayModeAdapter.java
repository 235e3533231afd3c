/*
 * Lists the four loop modes of the shared music controller as fixed rows, marks the current mode
 * and switches to a tapped one. Rows 0 to 3 map to modes 2, 1, 3 and 4. checkPlayMode reads the
 * controller's mode into playmode and rebinds, so it must run once before the tick marks are
 * right. For brain audio the two list modes are dimmed and refused. After each tap the adapter
 * re-reads the mode and posts a PlayModeUpdateEvent on the bus.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ToastUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.music.controller.MusicController;
import com.ixlanex.brainmusic.view.player.event.PlayModeUpdateEvent;

public class PlayerPlayModeAdapter extends RecyclerView.Adapter<PlayerPlayModeAdapter.MyHolder> {
    private Context context;

    public PlayerPlayModeAdapter(Context context, boolean isbrain) {
        this.context = context;
        this.isBrain = isbrain;
    }

    /**
     * When true, rows 2 and 3 are drawn at 0.3 alpha, and tapping them does not switch to a list
     * mode.
     */
    private boolean isBrain;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_player_playmode, parent, false));
    }

    /**
     * Applies one alpha to each view. It runs on every bind because a recycled holder keeps the
     * alpha of the row it showed last.
     */
    private void setAlpha(float alpha, View... views) {
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The position decides the mode shown: row 0 is mode 2, row 1 is mode 1, row 2 is mode 3
        // and row 3 is mode 4. The tick is visible only when playmode equals the row's mode.
        switch (position) {
            case 0:
                holder.icon.setIconText("&#xe6ec;");
                holder.tvTitle.setText("单曲一次");
                holder.tvDesc.setText("当前音频播放完就停止");
                setAlpha(1f, holder.icon, holder.tvTitle, holder.tvDesc, holder.iconSelect);
                if (playmode == 2) {
                    holder.iconSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.iconSelect.setVisibility(View.GONE);
                }
                break;
            case 1:
                holder.icon.setIconText("&#xe6ed;");
                holder.tvTitle.setText("单曲循环");
                holder.tvDesc.setText("循环播放当前音频");
                setAlpha(1f, holder.icon, holder.tvTitle, holder.tvDesc, holder.iconSelect);
                if (playmode == 1) {
                    holder.iconSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.iconSelect.setVisibility(View.GONE);
                }
                break;
            case 2:
                setAlpha(isBrain ? 0.3f : 1f, holder.icon, holder.tvTitle, holder.tvDesc, holder.iconSelect);
                holder.icon.setIconText("&#xe6e9;");
                holder.tvTitle.setText("列表循环");
                holder.tvDesc.setText("循环播放当前列表的音频");
                if (playmode == 3) {
                    holder.iconSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.iconSelect.setVisibility(View.GONE);
                }
                break;
            case 3:
                setAlpha(isBrain ? 0.3f : 1f, holder.icon, holder.tvTitle, holder.tvDesc, holder.iconSelect);
                holder.icon.setIconText("&#xe6e8;");
                holder.tvTitle.setText("列表随机");
                holder.tvDesc.setText("随机播放当前列表的音频");
                if (playmode == 4) {
                    holder.iconSelect.setVisibility(View.VISIBLE);
                } else {
                    holder.iconSelect.setVisibility(View.GONE);
                }
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0:
                        MusicController.setPlayMode(2);
                        ToastUtils.showSuccessToast(context, "已切换到单曲一次模式");
                        break;
                    case 1:
                        MusicController.setPlayMode(1);
                        ToastUtils.showSuccessToast(context, "已切换到单曲循环模式");
                        break;
                    case 2:
                        // Brain audio refuses list looping by showing a warning. If the current
                        // mode is not one of the single-track modes 1 or 2, it falls back to mode
                        // 2. For example, playmode 3 becomes 2, and playmode 1 stays 1.
                        if (isBrain) {
                            ToastUtils.showWarnToast(context, "当前音频不支持此模式");
                            if (playmode != 1 && playmode != 2) {
                                MusicController.setPlayMode(2);
                            }
                            break;
                        }
                        MusicController.setPlayMode(3);
                        ToastUtils.showSuccessToast(context, "已切换到列表循环模式");
                        break;
                    case 3:

                        if (isBrain) {
                            ToastUtils.showWarnToast(context, "当前音频不支持此模式");
                            if (playmode != 1 && playmode != 2) {
                                MusicController.setPlayMode(2);
                            }
                            break;
                        }
                        MusicController.setPlayMode(4);
                        ToastUtils.showSuccessToast(context, "已切换到列表随机模式");
                        break;
                }
                // The mode is re-read from the controller instead of trusting the value just set,
                // and only then is the event posted.
                checkPlayMode();
                OttoBus.getInstance().post(new PlayModeUpdateEvent());
            }
        });
    }

    /**
     * Last mode read from the controller. It is 0 until checkPlayMode runs, so no row is ticked
     * before then.
     */
    private int playmode;

    /**
     * Any exception while reading the mode is printed and swallowed. In that case playmode keeps
     * its old value and the list is not refreshed.
     */
    public void checkPlayMode() {
        try {
            playmode = XinChaoMusicHelper.musicController.getLoopPlayMode();
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Always four rows, one for each mode handled in onBindViewHolder.
        return 4;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        IconTextView icon;
        TextView tvTitle;
        TextView tvDesc;
        IconTextView iconSelect;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

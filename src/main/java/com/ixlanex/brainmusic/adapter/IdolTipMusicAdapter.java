/*
 * Shows a RecyclerView list of selectable music rows. setData converts incoming NoticeMusicModel
 * beans into SelectMusicModel.AlarmMusic entries before they are shown. A single selectPos index
 * decides which row shows the check icon. Download progress arrives through updateProgress as an
 * Integer payload and is drawn by the partial bind. A completed download moves the selection to
 * that row. Tapping a row wraps its AlarmMusic in a new SelectMusicModel, passes it to the
 * registered PlayMusicListener, and then redraws the whole list.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.fenroren.commonlib.bean.TagInfo;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.TagUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.TagTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.model.NoticeMusicModel;
import com.ixlanex.brainmusic.model.sleep.alarm.SelectMusicModel;

import java.util.ArrayList;
import java.util.List;

public class IdolTipMusicAdapter extends RecyclerView.Adapter<IdolTipMusicAdapter.MyMusicHolder> {

    private MusicBaseFragment.PlayMusicListener playMusicListener;
    private List<SelectMusicModel.AlarmMusic> dataMusic = new ArrayList<>();
    /**
     * An index into dataMusic, where -1 means nothing is selected. setSelectPos, initSelectPos and
     * a progress of 100 change it. setData leaves it untouched, so after new data it points at the
     * same index in the new list.
     */
    private int selectPos = -1;
    /**
     * Read only in the constructor. It then picks the mute icon tint and is passed to the tag
     * styling.
     */
    private boolean darkMode;

    public IdolTipMusicAdapter() {
        darkMode = DarkThemeUtils.isDark();
    }

    /**
     * The list must not be null, because the conversion loop iterates it after dataMusic has
     * already been cleared.
     */
    public void setData(List<NoticeMusicModel.ListBean> musicRespons) {
        dataMusic.clear();
        dataMusic.addAll(listBean2AlarmMusic(musicRespons));
        this.notifyDataSetChanged();
    }

    /**
     * Passing progress as a payload routes it to the partial bind below. Reaching 100 also selects
     * the row and redraws the previously selected row.
     */
    public void updateProgress(int pos, int progress) {
        // Example: selectPos is 1 and updateProgress(3, 100) is called. Row 3 gets payload 100 and
        // selectPos becomes 3. Row 1 then gets a full rebind that hides its check icon. The
        // partial bind runs on the next layout pass, so it already sees selectPos equal to 3.
        notifyItemChanged(pos, progress);
        if (progress == 100) {
            int oldPos = selectPos;
            selectPos = pos;
            if (oldPos != pos && oldPos >= 0 && oldPos < getItemCount()) {
                notifyItemChanged(oldPos);
            }
        }
    }

    @NonNull
    @Override
    public MyMusicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_all_music, parent, false);
        return new MyMusicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyMusicHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the super call falls through to the two-argument full bind below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // the latest payload is the download progress in percent
            int progress = (int) payloads.get(payloads.size() - 1);
            if (progress == 100) {
                holder.progressDownload.setVisibility(View.GONE);
                holder.imgPlayListSelect.setVisibility((selectPos == position) ? View.VISIBLE : View.INVISIBLE);
            } else {
                holder.progressDownload.setVisibility(View.VISIBLE);
                holder.progressDownload.setMax(100);
                holder.progressDownload.setProgress(progress);
            }
        }
    }

    @Override
    public void onBindViewHolder(final MyMusicHolder holder, int position) {
        // The selected row keeps whatever progress-bar visibility the partial binds last gave it.
        if (selectPos != position) {
            holder.progressDownload.setVisibility(View.GONE);
        }
        holder.layoutShadowUp.setVisibility(View.GONE);
        holder.layoutShadowDown.setVisibility(View.GONE);
        SelectMusicModel.AlarmMusic m1 = dataMusic.get(position);
        holder.tvItemPlayList.setText(m1.getMusicdesc());
        holder.tvPlayCount.setText(m1.getMusic_play_count());
        // INVISIBLE keeps the rate layout's space for the row with id 124, so the row's layout
        // stays the same.
        holder.layoutRate.setVisibility(m1.getId() == 124 ? View.INVISIBLE : View.VISIBLE);
        holder.imgPlayListSelect.setVisibility((selectPos == position) ? View.VISIBLE : View.INVISIBLE);
        // Rows with func_id -100 show the local ic_mute drawable. The Glide clear stops an earlier
        // load for this recycled view from replacing that drawable afterwards.
        if (m1.getFunc_id() == -100) {
            Glide.with(holder.itemView.getContext()).clear(holder.imgAlarmMusicCover);
            holder.imgAlarmMusicCover.setImageResource(R.mipmap.ic_mute);
            holder.imgAlarmMusicCover.setColorFilter(Color.parseColor(darkMode ? "#AAFFFFFF" : "#615F6E"));
        } else {
            // Removes a tint that a mute row may have left on this recycled view.
            holder.imgAlarmMusicCover.clearColorFilter();
            Glide.with(holder.itemView.getContext())
                    .load(m1.getResurlTrue())
                    .into(holder.imgAlarmMusicCover);
        }
        holder.progressDownload.setRadius(0);
        holder.progressDownload.setProgressBackgroundColor(0);
        holder.progressDownload
                .setProgressColor(Color.parseColor("#996F80A2"));
        final SelectMusicModel.AlarmMusic finalM = m1;
        // The listener captures the bound AlarmMusic itself, not the position, so a tap reports
        // the entry this row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playMusicListener != null) {
                    SelectMusicModel selectMusicModel = new SelectMusicModel();
                    selectMusicModel.setFunc_id(finalM.getFunc_id());
                    selectMusicModel.setFunc_type(finalM.getFunc_type());
                    selectMusicModel.setTitle(finalM.getMusicdesc());
                    selectMusicModel.setAlarmMusic(finalM);
                    playMusicListener.playMusic(selectMusicModel);
                }
                // Runs even with no listener set. selectPos is not changed here, so the check icon
                // only moves if the listener calls setSelectPos.
                notifyDataSetChanged();
            }
        });
        holder.imgAlarmStar.setVisibility(View.GONE);
        // Only the first online tag is drawn. A null or empty tag list hides the tag view.
        if (!ListUtils.isEmpty(m1.getOnline_tag())) {
            holder.mTagTextView.setVisibility(View.VISIBLE);
            TagUtils.initTagView(holder.mTagTextView, m1.getOnline_tag().get(0), darkMode);
        } else {
            holder.mTagTextView.setVisibility(View.GONE);
        }
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }

    /**
     * The first row matching both func_id and type becomes selected. If no row matches, selectPos
     * and the display stay as they were.
     */
    public void initSelectPos(int func_id, int type) {
        for (int i = 0; i < dataMusic.size(); i++) {
            if (dataMusic.get(i).getFunc_id() == func_id && dataMusic.get(i).getFunc_type() == type) {
                selectPos = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setPlayMusicListener(MusicBaseFragment.PlayMusicListener playMusicListener) {
        this.playMusicListener = playMusicListener;
    }

    @Override
    public int getItemCount() {
        return dataMusic.size();
    }

    public class MyMusicHolder extends RecyclerView.ViewHolder {

        TextView tvItemPlayList;
        RelativeLayout layoutShadowUp;
        RelativeLayout layoutShadowDown;
        MyImageView imgAlarmMusicCover;
        IconTextView imgPlayListSelect;
        RoundCornerProgressBar progressDownload;
        TagTextView mTagTextView;
        IconTextView imgAlarmStar;
        TextView tvPlayCount;
        LinearLayout layoutRate;

        /**
         * ButterKnife.bind must run first, because progressDownload is null until the binder fills
         * it.
         */
        public MyMusicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            progressDownload.setRadius(0);
            progressDownload.setProgressBackgroundColor(0);
            progressDownload
                    .setProgressColor(Color.parseColor("#996F80A2"));
        }
    }

    /**
     * Builds one AlarmMusic per bean in the same order, so row i always shows bean i. Each field
     * is copied through its setter.
     */
    private List<SelectMusicModel.AlarmMusic> listBean2AlarmMusic(List<NoticeMusicModel.ListBean> data) {
        List<SelectMusicModel.AlarmMusic> result = new ArrayList<>();
        for (NoticeMusicModel.ListBean bean : data) {
            SelectMusicModel.AlarmMusic alarmMusic = new SelectMusicModel.AlarmMusic();
            alarmMusic.setIndex(bean.getIndex());
            alarmMusic.setMusicurl(bean.getMusicurl());
            alarmMusic.setCurver(bean.getCurver());
            alarmMusic.setMusic_star(bean.getMusic_star());
            alarmMusic.setMusic_secret(bean.getMusic_secret());
            alarmMusic.setMusicdesc(bean.getMusicdesc());
            alarmMusic.setFunc_id(bean.getFunc_id());
            alarmMusic.setMusicurlRaw(bean.getMusicurlRaw());
            alarmMusic.setMusic_play_count(bean.getMusic_play_count());
            alarmMusic.setMusicurl_etag(bean.getMusicurl_etag());
            alarmMusic.setCurverRaw(bean.getCurverRaw());
            alarmMusic.setFunc_type(bean.getFunc_type());
            alarmMusic.setIndex(bean.getIndex());
            alarmMusic.setResurl(bean.getResurl());
            alarmMusic.setId(bean.getId());
            alarmMusic.setResurlRaw(bean.getResurlRaw());
            alarmMusic.setNeedcoin(bean.getNeedcoin());
            alarmMusic.setOnline_tag(bean.getOnline_tag());
            result.add(alarmMusic);
        }
        return result;
    }
}

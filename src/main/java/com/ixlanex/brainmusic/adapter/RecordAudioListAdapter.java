/*
 * Shows recorded audio clips as rows with start time, length and a playback progress bar, capped
 * at three rows until expanded. The host pushes player state in through setPlayingPath, setPlaying
 * and setPlayingTime. Binding compares each row's voice path with playingPath and caches the
 * matching holder and position, which setPlayingTime then updates in place without a rebind. Row
 * taps go out through PlayCallBack, and delete taps open a confirm dialog whose sure button posts
 * a delete event on the bus.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportDeleteRecordAudio;
import com.ixlanex.brainmusic.view.TextTipDialog;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecordAudioListAdapter extends RecyclerView.Adapter<RecordAudioListAdapter.MyHolder>{

    private Context context;
    private List<VoiceItem> data;
    private PlayCallBack playCallBack;
    private boolean isShowAll;

    public static final int MANDATORY_DISPLAY_NUMBER = 3;

    /**
     * Returns the new state but does not notify, so the caller must refresh the list before the
     * changed getItemCount takes effect.
     */
    public boolean toggleShowAll(){
        isShowAll = !isShowAll;
        return isShowAll;
    }

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private FragmentManager fragmentManager;
    public RecordAudioListAdapter(Context context, List<VoiceItem> data, PlayCallBack playCallBack, FragmentManager fragmentManager){
        this.context = context;
        this.data = data;
        this.playCallBack = playCallBack;
        this.fragmentManager = fragmentManager;
    }


    //用于记录当前播放的进度
    private String playingPath;
    private boolean playing;
    private long playTime,playMax;
    private MyHolder viewHolderPlaying;
    /**
     * Position of the row that matched playingPath at its last bind, or -1 before any match; it is
     * checked against the progress bar tag of viewHolderPlaying.
     */
    private int playingPosition = -1;


    //需要设置播放进度条，所以暴露出一个set方法给外部更改值。
    public void setPlayingPath(String playingPath) {
        // TextUtils.equals counts two nulls as equal, so only a real change rebinds every row and
        // moves the bar and play background.
        if (!TextUtils.equals(playingPath, this.playingPath)){
            this.playingPath = playingPath;
            notifyDataSetChanged();
        }
    }

    public void setPlaying(boolean playing) {
        if (this.playing != playing){
            this.playing = playing;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the values for later binds, and updates the cached holder in place only if its bar
     * tag still equals playingPosition. For example, a holder tagged 2 that was recycled to a
     * non-playing row carries tag -1 and is skipped. Passing -1 for both resets the bar to max 100
     * and progress 0.
     */
    public void setPlayingTime(long playTime, long playMax) {
        try {
            this.playTime = playTime;
            this.playMax = playMax;
            if (viewHolderPlaying != null && viewHolderPlaying.progressAudioTimer.getTag() != null){
                if (playingPosition == (int) viewHolderPlaying.progressAudioTimer.getTag()){
                    if(playTime == -1 && playMax == -1){
                        viewHolderPlaying.progressAudioTimer.setMax(100);
                        viewHolderPlaying.progressAudioTimer.setProgress(0);
                    }else {
                        viewHolderPlaying.progressAudioTimer.setMax((int) playMax);
                        viewHolderPlaying.progressAudioTimer.setProgress((int) playTime);
                    }
                }
            }
        }catch (Exception e){}
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_record_audio_detail_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Start time is in seconds; multiplying by 1000L gives the formatter milliseconds,
        // computed in long arithmetic.
        holder.tvData.setText(data.get(position).getDuration() + "s");
        holder.tvItemTime.setText(timeFormat.format(data.get(position).getStartTime() * 1000L));

        // Reset first so a recycled holder that used to show the playing row stops matching in
        // setPlayingTime.
        holder.progressAudioTimer.setTag(-1);

        //对照播放path，设置播放进度条
        if (TextUtils.equals(data.get(position).getVoicePath(), playingPath)) {
            holder.progressAudioTimer.setMax((int) playMax);
            holder.progressAudioTimer.setProgress((int) playTime);
            playingPosition = position;
            holder.progressAudioTimer.setTag(position);
            viewHolderPlaying = holder;
            holder.bgPlay.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
        else {
            holder.progressAudioTimer.setMax(0);
            holder.progressAudioTimer.setProgress(0);
            holder.bgPlay.setVisibility(View.GONE);
        }

        // Uses the bind-time position, since each rebind installs a new listener. The last
        // argument is cvalue modulo 1000, so 25300 gives 300.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playCallBack != null)
                    playCallBack.clickPlay(data.get(position).getVoicePath(),
                            data.get(position).getVoiceType(),
                            data.get(position).getStartTime(),
                            data.get(position).getCvalue() % 1000);
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button labels and title are passed through the bundle keys below, and the dialog
                // is shown on the host's fragmentManager under tag "tip".
                final TextTipDialog dialog = new TextTipDialog();
                dialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                    @Override
                    public void sure() {
                        // Removal from data is left to the bus subscriber. This only asks the
                        // list to rebind every row, since the capped count may not shrink.
                        OttoBus.getInstance().postAtMainThread(new SleepReportDeleteRecordAudio(data.get(position)));
                        notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("TIP_SURE_TEXT","删除");
                bundle.putString("TIP_CANCEL_TEXT","取消");
                bundle.putString("TIP_TITLE","录音只存本地，别人看不见。删除后不可恢复哦");
                dialog.setArguments(bundle);
                dialog.show(fragmentManager,"tip");
            }
        });
    }

    @Override
    public int getItemCount() {
        // When collapsed, the count is min(size, 3): five clips show 3 rows, two clips show 2.
        if (!isShowAll) {
            return data.size() <= MANDATORY_DISPLAY_NUMBER ? data.size() : MANDATORY_DISPLAY_NUMBER;
        }
        return data.size();
    }

    public interface PlayCallBack{
        /***
         * 点击录音条目
         * @param path 按下的path
         * @param start 起始时间
         */
        void clickPlay(String path, int voiceType, long start, int end);
    }

    /**
     * Fields are package-private so the ViewBinder in this package can assign them.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        RoundCornerRelativeLayout bgPlay;
        TextView tvItemTime;
        ProgressBar progressAudioTimer;
        TextView tvData;
        RelativeLayout layout;
        ImageView btnDelete;

        public MyHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows recorded sleep-audio items as rows with start time, length, a play control, a seek bar,
 * and share and delete buttons, and forwards user actions to callbacks. Playback state lives in
 * the adapter: the owner pushes the playing path, position, on/off flag and progress through
 * setters. onBindViewHolder compares each row's path with the playing path to choose colors, the
 * icon, and whether the seek bar or its placeholder shows. setPlayingTime updates only the bound
 * playing row in place, using the seek bar tag to confirm the holder matches. While collapsed, the
 * list shows at most three rows, and a deletion goes out as a bus event while the adapter only
 * signals the row changes.
 */
package com.ixlanex.brainmusic.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.TitleTextTipDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportDeleteRecordAudio;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 录音音频列表
 */
public class RecordAudioListV2Adapter extends RecyclerView.Adapter<RecordAudioListV2Adapter.MyHolder> {
    // 列表最多展示多少个
    public static final int MANDATORY_DISPLAY_NUMBER = 3;

    /**
     * Used only by setPlayingTime to reach the bound holder for playingPosition without a full
     * rebind.
     */
    private final RecyclerView mRvRecordVoices;
    /**
     * Adapter position of the playing row as set by the owner; -1 until set, and no holder is
     * found at -1.
     */
    private int playingPosition = -1;
    private boolean playing;
    /**
     * The row whose voice path equals this one is the current row; TextUtils.equals also matches
     * when both are null.
     */
    private String playingPath;
    /**
     * Last progress and maximum passed to setPlayingTime, kept so that rebinding the playing row
     * restores its seek bar; both are cast to int when applied.
     */
    private long playTime;
    private long playMax;
    private final List<VoiceItem> mDatas;
    private final PlayCallBack mPlayCallBack;
    private final ClickShareCallback mClickShareCallback;
    private final FragmentManager fragmentManager;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * The list is held as passed in, so the owner's later changes to it appear after a notify
     * call.
     */
    public RecordAudioListV2Adapter(RecyclerView rvRecordVoices, List<VoiceItem> voiceItems, PlayCallBack playCallBack, ClickShareCallback clickShareCallback, FragmentManager fragmentManager) {
        mRvRecordVoices = rvRecordVoices;
        this.mDatas = voiceItems;
        this.mPlayCallBack = playCallBack;
        this.mClickShareCallback = clickShareCallback;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_audio_detail_new_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        final int finalPosition = position;

        Resources resources = holder.itemView.getContext().getResources();
        boolean isDarkTheme = DarkThemeUtils.isDark();
        int tvColor;
        if (isDarkTheme) {
            tvColor = resources.getColor(R.color.c_99FFFFFF);
        } else {
            tvColor = resources.getColor(R.color.c_CC161731);
        }
        int playBgColor = isDarkTheme ? resources.getColor(R.color.c_CC6D79FE) : resources.getColor(R.color.c_6D79FE);
        int defaultBgColor = isDarkTheme ? resources.getColor(R.color.c_212124) : resources.getColor(R.color.c_0F6D79FE);

        final VoiceItem itemModel = this.mDatas.get(finalPosition);

        // Every bind first resets the tag to -1, so a recycled holder that once showed the playing
        // row fails the tag check in setPlayingTime; only the playing row gets its position as tag
        // below.
        holder.progressAudioTimer.setTag(-1);

        if (TextUtils.equals(itemModel.getVoicePath(), this.playingPath)) {// 此项正在播放
            // Restores the last progress from setPlayingTime, so scrolling the playing row away
            // and back keeps its position.
            holder.progressAudioTimer.setMax((int) playMax);
            holder.progressAudioTimer.setProgress((int) playTime);
            holder.progressAudioTimer.setTag(finalPosition);
            if (playing) {
                // 设置背景色
                holder.bgPlay.setBgColor(playBgColor);
                // 设置文本颜色
                tvColor = isDarkTheme ?
                        resources.getColor(R.color.c_99FFFFFF) : resources.getColor(R.color.c_CCFFFFFF);
            } else {
                holder.bgPlay.setBgColor(defaultBgColor);
            }
        } else {
            // 没有在播放
            holder.bgPlay.setBgColor(defaultBgColor);
            // Max and progress of 0 clear a recycled bar that may still hold another row's
            // progress.
            holder.progressAudioTimer.setMax(0);
            holder.progressAudioTimer.setProgress(0);
        }

        holder.progressAudioTimer.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asking the parent chain not to intercept stops the list from taking a drag on
                // the bar as a scroll; returning false still lets the SeekBar handle the event
                // itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // 音频时长
        if (itemModel.getDuration() <= 0) {
            // A length of zero or below shows dashes; otherwise the number gets a seconds suffix,
            // e.g. 12 becomes 12秒.
            holder.tvData.setText("----");
        } else {
            holder.tvData.setText(itemModel.getDuration() + "秒");
        }
        holder.tvData.setTextColor(tvColor);
        holder.vAudioTimeDivider.setTextColor(tvColor);

        // 音频开始时间
        if (itemModel.getStartTime() <= 0) {
            holder.tvItemTime.setText("----");
        } else {
            // The start time is multiplied by 1000 before formatting, so it is read as seconds,
            // e.g. 3600 becomes 3600000 ms, shown as 01:00:00 in a UTC zone.
            holder.tvItemTime.setText(timeFormat.format(itemModel.getStartTime() * 1000L));
        }
        holder.tvItemTime.setTextColor(tvColor);

        // 设置进度条可见性
        // 此项正在播放
        if (TextUtils.equals(itemModel.getVoicePath(), playingPath)) {
            if (playing) {
                // The bar shows only while the current row is actually playing; a paused current
                // row and every other row show the placeholder instead, so dragging is possible
                // only during playback.
                holder.progressAudioTimer.setVisibility(View.VISIBLE);
                holder.vProgressAudioPlaceHolder.setVisibility(View.GONE);
            } else {
                holder.progressAudioTimer.setVisibility(View.GONE);
                holder.vProgressAudioPlaceHolder.setVisibility(View.VISIBLE);
            }
        } else {
            holder.progressAudioTimer.setVisibility(View.GONE);
            holder.vProgressAudioPlaceHolder.setVisibility(View.VISIBLE);
        }
        holder.vProgressAudioPlaceHolder.setBackgroundResource(isDarkTheme ? R.drawable.shape_bg_sleep_report_audio_progress_audio_placeholder_dark : R.drawable.shape_bg_sleep_report_audio_progress_audio_placeholder_light);

        // 设置进度条样式
        Drawable progressBg;
        Drawable progressThumb;
        if (isDarkTheme) {
            progressBg = resources.getDrawable(R.drawable.sleep_report_audio_seek_bar_bg_dark);
            progressThumb = resources.getDrawable(R.drawable.sleep_report_audio_seek_bar_thumb_dark);
        } else {
            progressBg = resources.getDrawable(R.drawable.sleep_report_audio_seek_bar_bg_light);
            progressThumb = resources.getDrawable(R.drawable.sleep_report_audio_seek_bar_thumb_light);
        }
        // Progress and thumb drawables are set on every bind because a recycled holder may carry
        // the other theme's drawables.
        holder.progressAudioTimer.setProgressDrawable(progressBg);
        holder.progressAudioTimer.setThumb(progressThumb);

        // 进度条监听，进度条只能在可见的时候才可以拖动
        holder.progressAudioTimer.setOnSeekBarChangeListener(new OnSeekBarChangeAdapter() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                super.onStartTrackingTouch(seekBar);
                if (mPlayCallBack != null) {
                    mPlayCallBack.onStartTrackingAudioProgress();
                }
            }

            @Override
            public void onStopTrackingTouch(@NonNull SeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                if (mPlayCallBack != null) {
                    // Only the final position is reported, when the drag ends; intermediate
                    // progress changes are not forwarded, so the owner gets one seek per gesture.
                    int progress = seekBar.getProgress();
                    mPlayCallBack.onStopTrackingAudioProgress(progress);
                }
            }
        });

        Runnable clickItemAction = new Runnable() {
            @Override
            public void run() {
                // Reads the holder's position at click time instead of the bind position, so
                // clicks still pick the right item after rows shift; NO_POSITION during removal or
                // layout drops the click.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                final VoiceItem item = mDatas.get(adapterPosition);
                if (mPlayCallBack != null) {
                    // The last argument keeps only the remainder of the item's value after
                    // division by 1000, e.g. 12345 passes 345.
                    mPlayCallBack.clickPlay(
                            adapterPosition,
                            item.getVoicePath(),
                            item.getVoiceType(),
                            item.getStartTime(),
                            item.getCvalue() % 1000
                    );
                }
            }
        };
        // Picks the play control's look with the same path and playing checks used for the colors
        // above.
        renderPlayerControl(holder, itemModel, isDarkTheme);
        // The icon and the whole row background both run the same click action.
        holder.vPlayerControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemAction.run();
            }
        });
        holder.bgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemAction.run();
            }
        });

        // 分享音频按钮
        holder.vShareAudio.setTextColor(isDarkTheme ? resources.getColor(R.color.c_4DFFFFFF) : resources.getColor(R.color.c_CBD1E1));
        holder.vShareAudio.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickShareCallback != null) {
                    // Shares the item captured at bind time, not one read at click time.
                    mClickShareCallback.onClickShare(itemModel);
                }
            }
        }));

        // 把第一个分享按钮交给回调
        if (finalPosition == 0) {
            // Only the row at position 0 hands its share button to the callback, and it does so
            // each time it is bound; the interface default does nothing.
            mPlayCallBack.shareView(holder.vShareAudio);
        }

        // 删除按钮
        holder.btnDelete.setTextColor(isDarkTheme ? resources.getColor(R.color.c_33FFFFFF) : resources.getColor(R.color.c_ADCBD1E1));
        holder.btnDelete.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TitleTextTipDialog titleTextTipDialog = new TitleTextTipDialog();
                titleTextTipDialog.setOnCancelOrSureListener(new TitleTextTipDialog.OnCancelOrSureListener() {
                    @Override
                    public void sure() {
                        // The captured bind position is checked against the current size because
                        // the list may have changed while the dialog was open.
                        if (finalPosition < RecordAudioListV2Adapter.this.mDatas.size() && finalPosition >= 0) {
                            // Computed before the event is posted, so it uses the size before
                            // removal: when collapsed with more than three items, a hidden item
                            // will move into view.
                            boolean countStaysCapped = !isShowAll && RecordAudioListV2Adapter.this.mDatas.size() > MANDATORY_DISPLAY_NUMBER;
                            // The adapter does not remove the item itself; the bus event carries
                            // it to whatever owns the list.
                            OttoBus.getInstance().postAtMainThread(new SleepReportDeleteRecordAudio(RecordAudioListV2Adapter.this.mDatas.get(finalPosition)));
                            RecordAudioListV2Adapter.this.notifyItemRemoved(finalPosition);
                            // While collapsed, the next hidden recording moves into the last row.
                            if (countStaysCapped) {
                                // Example: collapsed with 5 items, deleting row 1 removes row 1
                                // and inserts at row 2, so three rows stay visible.
                                RecordAudioListV2Adapter.this.notifyItemInserted(MANDATORY_DISPLAY_NUMBER - 1);
                            }
                            // Rebinds every row from the deleted position to the end so their
                            // listeners capture new positions, which the delete check above relies
                            // on.
                            RecordAudioListV2Adapter.this.notifyItemRangeChanged(finalPosition, RecordAudioListV2Adapter.this.mDatas.size() - finalPosition);
                        }
                    }

                    @Override
                    public void cancel() {
                        // 取消的时候什么也不做
                    }
                });
                // The dialog reads its button texts, title, body and theme flag from these
                // argument keys.
                Bundle bundle = new Bundle();
                bundle.putString("TIP_SURE_TEXT", "删除");
                bundle.putString("TIP_CANCEL_TEXT", "取消");
                bundle.putString("TIP_TITLE", "确定删除此录音？");
                bundle.putBoolean("IS_DARK_MODE", DarkThemeUtils.isDark());
                bundle.putString("TIP_CONTENT", "梦话/呼噜声/神秘音只存本地，删除后无法恢复哦。若不希望再记录它们，可以在记录睡眠设置中关闭此功能");
                titleTextTipDialog.setArguments(bundle);
                titleTextTipDialog.show(fragmentManager, "tip");
            }
        }));
    }

    /**
     * Sets the play control's icon glyph, text color and background for one row: the playing look
     * only when the row's path is current and playback is on, and the stop look otherwise.
     */
    private void renderPlayerControl(MyHolder holder, VoiceItem model, boolean isDarkTheme) {
        Resources resources = holder.itemView.getContext().getResources();

        Runnable setStopStateView = new Runnable() {
            @Override
            public void run() {
                holder.vPlayerControl.setIconText("&#xe64f;");
                if (isDarkTheme) {
                    holder.vPlayerControl.setTextColor(resources.getColor(R.color.c_E6FFFFFF));
                    holder.vPlayerControl.setBackgroundResource(R.drawable.fenroren_bg_record_state_dark_1);
                } else {
                    holder.vPlayerControl.setTextColor(resources.getColor(R.color.c_FFFFFF));
                    holder.vPlayerControl.setBackgroundResource(R.drawable.fenroren_bg_record_state_light_2);
                }
            }
        };

        Runnable setPlayingStateView = new Runnable() {
            @Override
            public void run() {
                holder.vPlayerControl.setIconText("&#xe637;");
                if (isDarkTheme) {
                    holder.vPlayerControl.setTextColor(resources.getColor(R.color.c_E66D79FE));
                    holder.vPlayerControl.setBackgroundResource(R.drawable.fenroren_bg_record_state_dark_2);
                } else {
                    holder.vPlayerControl.setTextColor(resources.getColor(R.color.c_6D79FE));
                    holder.vPlayerControl.setBackgroundResource(R.drawable.fenroren_bg_record_state_light_1);
                }
            }
        };

        if (TextUtils.equals(model.getVoicePath(), playingPath)) {
            if (playing) {
                setPlayingStateView.run();
            } else {
                setStopStateView.run();
            }
        } else {
            setStopStateView.run();
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed, the count is capped at three, e.g. 7 items show 3 and 2 items show 2;
        // expanded, every item shows.
        if (!isShowAll) {
            return Math.min(mDatas.size(), MANDATORY_DISPLAY_NUMBER);
        } else {
            return mDatas.size();
        }
    }

    /**
     * Must be the position of the row whose path was given to setPlayingPath, or setPlayingTime
     * will not find a matching holder.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void setPlayingPath(String playingPath) {
        if (!TextUtils.equals(playingPath, this.playingPath)) {
            this.playingPath = playingPath;
        }
    }

    public void setPlaying(boolean playing) {
        if (this.playing != playing) {
            this.playing = playing;
        }
    }

    public void setPlayingTime(long playTime, long playMax) {
        try {
            // findViewHolderForAdapterPosition returns null when the row is not laid out, and then
            // only the stored values change.
            final MyHolder viewHolder = (MyHolder) mRvRecordVoices.findViewHolderForAdapterPosition(this.playingPosition);
            this.playTime = playTime;
            this.playMax = playMax;
            // The tag check confirms that the holder found at that position is bound to the
            // playing item, since only that row's tag holds a position.
            if (viewHolder != null && (viewHolder.progressAudioTimer.getTag() != null
                    && this.playingPosition == ((Integer) viewHolder.progressAudioTimer.getTag()))) {
                // -1 for both values resets the bar to 0 out of 100.
                if (playTime == -1 && playMax == -1) {
                    viewHolder.progressAudioTimer.setMax(100);
                    viewHolder.progressAudioTimer.setProgress(0);
                } else {
                    viewHolder.progressAudioTimer.setMax((int) playMax);
                    viewHolder.progressAudioTimer.setProgress((int) playTime);
                }
            } else {
                CoLogger.d("睡眠报告 => viewHolderPlaying和位置对应不上");
            }
        } catch (Exception e) {
            // Any failure, such as from a cast of the holder or tag, is only printed, and the
            // progress values already stored remain.
            e.printStackTrace();
        }
    }

    /**
     * False by default, so the list starts collapsed.
     */
    private boolean isShowAll;

    /**
     * Neither this nor toggleShowAll notifies the adapter, so the caller must refresh the list
     * after changing the flag.
     */
    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public boolean toggleShowAll() {
        isShowAll = !isShowAll;
        return isShowAll;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    /**
     * Empty listener, so the row's anonymous listener overrides only the two tracking callbacks.
     */
    private static class OnSeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Fields are package-visible so the binder can assign them, and ButterKnife.bind fills them in
     * the constructor.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        IconFontTextView vPlayerControl;
        RoundCornerRelativeLayout bgPlay;
        TextView tvItemTime;
        SeekBar progressAudioTimer;
        View vProgressAudioPlaceHolder;
        TextView tvData;
        IconFontTextView vShareAudio;
        IconFontTextView btnDelete;
        TextView vAudioTimeDivider;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row actions reach the owner here: clickPlay carries the clicked item's data, and the two
     * tracking calls mark the start and end of a seek-bar drag.
     */
    public interface PlayCallBack {
        void clickPlay(int position, String path, int type, long time, int clock);

        void onStartTrackingAudioProgress();

        void onStopTrackingAudioProgress(int progress);

        default void shareView(View shareView) {
        }
    }

    public interface ClickShareCallback {
        void onClickShare(VoiceItem model);
    }
}

/*
 * Shows sleep records as one flat list in which each month header row is followed by its day rows.
 * An adapter position is mapped back to a month index and a day index by summing each
 * SleepReportMonthDayData's getListCount. Day rows show the date, the time span, a duration, a
 * five-star score and voice-event counts, and a click opens NewSleepReportActivity. A long click
 * turns on edit mode, and in edit mode a click toggles the record's check flag instead.
 * deleteSelect then marks the checked records deleted in Realm and removes them from the in-memory
 * lists.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ToastUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepReportMonthDayData;
import com.ixlanex.brainmusic.ui.activity.NewSleepReportActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import io.realm.Realm;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SleepReportDayListAdapter extends RecyclerView.Adapter<SleepReportDayListAdapter.MyHolder> {

    private final static int ITEM_TYPE_DAY = 337;
    private final static int ITEM_TYPE_MONTH = 620;
    private final static int ITEM_TYPE_DEMO = 367;
    private Context context;
    private List<SleepReportMonthDayData> data;
    /**
     * The same Calendar is reused by every day bind, and each bind resets it with setTimeInMillis
     * before reading it.
     */
    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    /**
     * FLOOR rounding means the hour figure never rounds up, so 1.99 hours shows as "1.9".
     */
    private DecimalFormat df = new DecimalFormat("#.#");
    /**
     * Shows whole minutes using DecimalFormat's default half-even rounding.
     */
    private DecimalFormat df2 = new DecimalFormat("#");
    /**
     * Read by bind and by the click listeners, so changing it affects rows that are already bound
     * once they are rebound or clicked.
     */
    private boolean isEditMode = false;
    /**
     * This one Realm instance is kept for the adapter's lifetime and is written only by
     * deleteSelect.
     */
    private Realm realm = Realm.getDefaultInstance();

    public SleepReportDayListAdapter(Context context, List<SleepReportMonthDayData> data) {
        this.context = context;
        this.data = data;
        // The date pattern comes from a string resource, so its layout follows the app's localized
        // strings.
        dateFormat = new SimpleDateFormat(context.getResources().getString(R.string.str_sleep_time_format_MM_dd));
        timeFormat = new SimpleDateFormat("HH:mm");
        df.setRoundingMode(RoundingMode.FLOOR);
    }

    /**
     * Deletes softly. Each checked record is flagged deleted and marked for sync, then written
     * back in one transaction, rather than being removed from Realm.
     */
    public void deleteSelect() {
        realm.beginTransaction();
        for (SleepReportMonthDayData monthDayData : this.data) {
            for (int i = 0; i < monthDayData.getList().size(); i++) {
                if (monthDayData.getList().get(i).isCheck()) {
                    monthDayData.getList().get(i).setDelete(1);
                    monthDayData.getList().get(i).setNeedSync(true);
                    realm.insertOrUpdate(monthDayData.getList().get(i));
                }
            }
        }
        realm.commitTransaction();
        // Must run after the commit and while the check flags are still set, because
        // removeDeleteTagItem finds the rows to drop by isCheck.
        removeDeleteTagItem();
        Utils.showToast(context, R.string.str_delete_success);
        notifyDataSetChanged();
    }

    /**
     * Only clears the flags and does not notify the adapter, so rows keep their selected icon
     * until they are rebound.
     */
    public void removeAllSelect() {
        for (SleepReportMonthDayData monthDayData : this.data) {
            for (int i = 0; i < monthDayData.getList().size(); i++) {
                if (monthDayData.getList().get(i).isCheck()) {
                    monthDayData.getList().get(i).setCheck(false);
                }
            }
        }
    }

    /**
     * Removes the first checked record it finds and then restarts the whole scan recursively,
     * because a removal at index i shifts later items down. The recursion depth equals the number
     * of checked records, and it stops once no record is checked.
     */
    private void removeDeleteTagItem() {
        for (SleepReportMonthDayData monthDayData : this.data) {
            for (int i = 0; i < monthDayData.getList().size(); i++) {
                if (monthDayData.getList().get(i).isCheck()) {
                    monthDayData.getList().remove(i);
                    removeDeleteTagItem();
                    break;
                }
            }
        }
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * A month header sits at each running sum of the group counts. With counts 3 and 4, the
     * headers are at positions 0 and 3, and position 5 returns false.
     */
    public boolean isMonthPosition(int position) {
        if (ListUtils.isEmpty(data)) return false;
        int sumPosition = 0;
        for (SleepReportMonthDayData monthDayData : data) {
            if (position == sumPosition) {
                return true;
            }
            sumPosition += monthDayData.getListCount();
        }
        return false;
    }

    /**
     * Returns {month index, day index}. With counts 3 and 4, position 5 stops at i=1 with
     * sumPosition=7, giving 5 - (7 - 4) - 1 = 1, so day 1 of month 1. At a header position such as
     * 3, the day index comes out as -1, so only the first element is meaningful there.
     */
    public int[] getRealTagPosition(int position) {
        if (ListUtils.isEmpty(data)) return new int[]{0, 0};
        int sumPosition = 0;
        for (int i = 0; i < data.size(); i++) {
            sumPosition += data.get(i).getListCount();
            if (position < sumPosition) {
                // the extra -1 skips the month header row
                return new int[]{i, position - (sumPosition - data.get(i).getListCount()) - 1};
            }
        }
        // Any position past the last group, or an empty list, falls back to {0, 0}.
        return new int[]{0, 0};
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup viewGroup, int type) {
        // The day and demo types inflate the same day layout, and any other type gets the month
        // header layout.
        if (type == ITEM_TYPE_DAY) {
            return new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_report_list_day, viewGroup, false));
        } else if (type == ITEM_TYPE_DEMO) {
            return new DayHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_report_list_day, viewGroup, false));
        } else {
            return new MonthHolder(LayoutInflater.from(context).inflate(R.layout.item_report_day_month, viewGroup, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions become month rows and every other position becomes a day row.
        return isMonthPosition(position) ? ITEM_TYPE_MONTH : ITEM_TYPE_DAY;
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_MONTH) {
            // For a header row only the month index is used, because the day index is -1 there.
            final int monthPosition = getRealTagPosition(position)[0];
            MonthHolder holder1 = (MonthHolder) holder;
            holder1.tvMonth.setText(data.get(monthPosition).getMonth());
        } else if (getItemViewType(position) == ITEM_TYPE_DEMO) {
            DayHolder holder1 = (DayHolder) holder;
            holder1.tvDate.setText("08月18日，星期二");
            holder1.tvTimeSpan.setText("22:30 - 06:00");
            holder1.tvSumSnoring.setText("已记录 5 段梦话，5 段鼾声");
            holder1.imageViews[0].setImageResource(R.mipmap.icon_star_active);
            holder1.imageViews[1].setImageResource(R.mipmap.icon_star_active);
            holder1.imageViews[2].setImageResource(R.mipmap.icon_star_active);
            holder1.imageViews[3].setImageResource(R.mipmap.icon_star_active);
            holder1.tvSumTime.setText("7.5h");
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            final int monthPosition = getRealTagPosition(position)[0];
            final int dayPosition = getRealTagPosition(position)[1];
            // Both indices come from the same mapping, so this record matches the row's position
            // in the flattened list.
            final SleepRecordRealm dayItem = data.get(monthPosition).getList().get(dayPosition);
            calendar.setTimeInMillis(dayItem.getEndTime());
            DayHolder holder1 = (DayHolder) holder;
            holder1.tvDate.setText(dateFormat.format(calendar.getTimeInMillis()) + "," + context.getResources().getString(FenroRenUtils.getDayOfWeekStringRes(calendar)));
            // Only records of at least 90 minutes that are not sleep type 1 get stars and voice
            // counts. Everything else gets the nap icon, hidden stars and no voice line.
            if (dayItem.getDuration() >= 90 * 60 * 1000L && dayItem.getSleepType() != 1) {
                holder1.imgMoon.setImageResource(R.mipmap.fenroren_report_icon_moon);
                holder1.layoutStar.setVisibility(View.VISIBLE);
                if (dayItem.getVoiceAnalyzeItem() != null) {
                    // A non-zero star count is used directly. A zero star count makes the score
                    // fall back to the share of time not taken up by action items.
                    int starCount = dayItem.getVoiceAnalyzeItem().getStarCount();
                    if (starCount == 0) {
                        long noise = 0;
                        for (SleepDetectStopData detectStopData : dayItem.getActionItems()) {
                            noise += detectStopData.getDuration();
                        }
                        // The duration here is at least 90 minutes, so the division cannot be by
                        // zero. For example, a 100-minute record with 27 minutes of action items
                        // gives progress = round(73 / 100 * 100) = 73.
                        int progress = Math.round(((float) (dayItem.getDuration() - noise) / dayItem.getDuration()) * 100);
                        // Each 20 points is one full star. With progress 73, stars 0 to 2 are full
                        // and star 3 is decided by the remainder.
                        int starCount1 = progress / 20;
                        for (int i = 0; i < holder1.imageViews.length; i++) {
                            if (i <= starCount1 - 1) {
                                holder1.imageViews[i].setImageResource(R.mipmap.icon_star_active);
                            } else if (i == starCount1) {
                                // A remainder below 7 gives an empty star, 7 to 13 gives a half
                                // star, and 14 or more gives a full star. For 73 the remainder is
                                // 13, so the fourth star is half.
                                int residue = progress % 20;
                                if (residue < 7) {
                                    holder1.imageViews[i].setImageResource(R.mipmap.icon_star_default);
                                } else if (residue < 14) {
                                    holder1.imageViews[i].setImageResource(R.mipmap.icon_star_half);
                                } else {
                                    holder1.imageViews[i].setImageResource(R.mipmap.icon_star_active);
                                }
                            } else {
                                holder1.imageViews[i].setImageResource(R.mipmap.icon_star_default);
                            }
                        }
                    } else {
                        // Here starCount counts half stars. For example, 7 gives three full stars,
                        // a half fourth star and an empty fifth star.
                        int index = starCount / 2;
                        for (int i = 0; i < holder1.imageViews.length; i++) {
                            if (i <= index - 1) {
                                holder1.imageViews[i].setImageResource(R.mipmap.icon_star_active);
                            } else if (i == index) {
                                if (starCount % 2 == 1) {
                                    holder1.imageViews[i].setImageResource(R.mipmap.icon_star_half);
                                } else {
                                    holder1.imageViews[i].setImageResource(R.mipmap.icon_star_default);
                                }
                            } else {
                                holder1.imageViews[i].setImageResource(R.mipmap.icon_star_default);
                            }
                        }
                    }
                } else {
                    // Without an analysis item, all five stars show as empty.
                    for (ImageView imageView : holder1.imageViews) {
                        imageView.setImageResource(R.mipmap.icon_star_default);
                    }
                }
                if (!ListUtils.isEmpty(dayItem.getVoiceItems())) {
                    int mengHuaCount = 0;
                    int humCount = 0;
                    for (VoiceItem voiceItem : dayItem.getVoiceItems()) {
                        // Type 1 counts as snoring and type 2 as sleep talk, and any other type is
                        // ignored.
                        switch (voiceItem.getVoiceType()) {
                            case 1:
                                humCount++;
                                break;
                            case 2:
                                mengHuaCount++;
                                break;
                        }
                    }
                    holder1.layoutSnoringCount.setVisibility(View.VISIBLE);
                    // The string chosen depends on which counts are non-zero. If voice items exist
                    // but none has type 1 or 2, the line is hidden.
                    if (mengHuaCount > 0 && humCount > 0) {
                        holder1.tvSumSnoring.setText(context.getResources().getString(R.string.str_sleep_record_audio_details_title, String.valueOf(mengHuaCount), String.valueOf(humCount)));
                    } else if (mengHuaCount > 0) {
                        holder1.tvSumSnoring.setText(context.getResources().getString(R.string.str_sleep_record_audio_details_title2, String.valueOf(mengHuaCount)));
                    } else if (humCount > 0) {
                        holder1.tvSumSnoring.setText(context.getResources().getString(R.string.str_sleep_record_audio_details_title3, String.valueOf(humCount)));
                    } else {
                        holder1.layoutSnoringCount.setVisibility(View.GONE);
                    }
                } else {
                    holder1.layoutSnoringCount.setVisibility(View.GONE);
                }
            } else {
                holder1.imgMoon.setImageResource(R.mipmap.fenroren_report_icon_nap);
                // INVISIBLE keeps the star area's space, so the row height does not change, while
                // the voice line is removed with GONE.
                holder1.layoutStar.setVisibility(View.INVISIBLE);
                holder1.layoutSnoringCount.setVisibility(View.GONE);
            }
            holder1.tvTimeSpan.setText(timeFormat.format(dayItem.getStartTime()) + " - " + timeFormat.format(dayItem.getEndTime()));
            // Up to one hour is shown in whole minutes. Above that the duration is shown in hours
            // floored to one decimal, so 5,430,000 ms is 90.5 minutes, or 1.508 hours, which shows
            // as "1.5".
            if (dayItem.getDuration() <= 60 * 60 * 1000L) {
                holder1.tvSumTime.setText(context.getResources().getString(R.string.str_sleep_report_day_list_suffix_minute, df2.format(dayItem.getDuration() / 60.0 / 1000)));
            } else {
                holder1.tvSumTime.setText(context.getResources().getString(R.string.str_sleep_report_day_list_suffix_hour, df.format(dayItem.getDuration() / 60.0 / 60.0 / 1000)));
            }
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a click only toggles selection and refreshes this row, using
                    // the position captured when the row was bound.
                    if (isEditMode) {
                        dayItem.setCheck(!dayItem.isCheck());
                        notifyItemChanged(position);
                        return;
                    }
                    // Naps and records shorter than 90 minutes get a toast instead of a report,
                    // which matches the rows that are drawn without stars.
                    if (dayItem.getSleepType() == 1) {
                        ToastUtils.show("小憩暂不支持报告哦");
                        return;
                    }
                    if (dayItem.getDuration() < 90 * 60 * 1000L) {
                        Utils.showToast(context, context.getResources().getString(R.string.str_sleep_day_duration_too_short));
                        return;
                    }
                    // The report screen receives the record's local ID under the "id" extra.
                    context.startActivity(new Intent(context, NewSleepReportActivity.class).putExtra("id", dayItem.getLocalID()));
                }
            });
            // Both the selection box's visibility and its icon are reset on every bind, so a
            // recycled row never shows stale selection state.
            holder1.layoutListSelect.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            holder1.imgListSelect.setImageResource(dayItem.isCheck() ? R.mipmap.musicplus_music_selected_icon : R.mipmap.tinysleep_collection_playlist_edit_unselected);
            // The first long click posts "startEditSleepReportList" on the bus and switches the
            // adapter into edit mode. Returning true consumes the event, so no click follows it.
            holder1.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!isEditMode) {
                        OttoBus.getInstance().post("startEditSleepReportList");
                        setEditMode(true);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The total is the sum of every group's count, which includes the month header positions,
        // and an empty list gives 0.
        if (ListUtils.isEmpty(data)) return 0;
        int size = 0;
        for (SleepReportMonthDayData monthDayData : data) {
            size += monthDayData.getListCount();
        }
        return size;
    }

    final class MonthHolder extends MyHolder {

        TextView tvMonth;

        public MonthHolder(View itemView) {
            super(itemView);
        }
    }

    final class DayHolder extends MyHolder {

        ImageView imgMoon;
        TextView tvDate;
        TextView tvTimeSpan;
        TextView tvSumTime;
        ImageView imgListSelect;
        LinearLayout layoutListSelect;
        LinearLayout layoutStar;
        ImageView imgStar1;
        ImageView imgStar2;
        ImageView imgStar3;
        ImageView imgStar4;
        ImageView imgStar5;

        LinearLayout layoutSnoringCount;
        TextView tvSumSnoring;

        ImageView[] imageViews = new ImageView[]{imgStar1, imgStar2, imgStar3, imgStar4, imgStar5};

        public DayHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Binding in the base constructor lets ButterKnife run the ViewBinder of the concrete
     * subclass, so each holder's fields are filled before the holder is returned.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

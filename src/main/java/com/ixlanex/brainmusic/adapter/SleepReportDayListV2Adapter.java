/*
 * Shows a mixed list of sleep reports in a RecyclerView: month titles, per-day sleep records and a
 * weekly average card, chosen by the class of each entry in one shared List<Object>.
 * getItemViewType maps an entry's class to one of three type codes. onCreateViewHolder and
 * onBindViewHolder both turn that code into a new ItemViewBinder, which inflates its own layout
 * and fills its own holder. The binders are inner classes, so they read the adapter's data list,
 * edit-mode flag and formats directly. Clicks, long clicks and the week-report button are passed
 * on to the OnItemActionListener given at construction.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepReportDayModel;
import com.ixlanex.brainmusic.model.SleepReportTitleModel;
import com.ixlanex.brainmusic.model.SleepReportWeekOverviewModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SleepReportDayListV2Adapter extends RecyclerView.Adapter<SleepReportDayListV2Adapter.ViewHolder> {

    /**
     * These are the type codes that getItemViewType returns; getItemViewBinderByType must map each
     * of them to a binder, or it throws.
     */
    private static final int ITEM_TYPE_TITLE = 1;
    private static final int ITEM_TYPE_DAY_REPORT = 2;
    public static final int ITEM_TYPE_WEEK_OVERVIEW = 3;

    /**
     * The list is held by reference and not copied. The caller owns it and must call a notify
     * method after changing it, so that positions match what getItemViewType and the binders read.
     */
    private final List<Object> mDataSource;
    private final OnItemActionListener mItemActionListener;

    /**
     * Both patterns use the default locale and time zone: year, month and day joined by dots, and
     * 24-hour hours and minutes.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm");
    private final DecimalFormat df2 = new DecimalFormat("#");

    private boolean isEditMode;

    /**
     * itemClickListener may be null; every callback checks it before use.
     */
    public SleepReportDayListV2Adapter(List<Object> mDataSource, OnItemActionListener itemClickListener) {
        this.mDataSource = mDataSource;
        this.mItemActionListener = itemClickListener;
    }

    /**
     * The flag is read on each day-report bind, so only rows bound after the change show it. The
     * caller must refresh the list for the select icons to appear or go.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = mDataSource.get(position);
        if (obj instanceof SleepReportTitleModel) {
            return ITEM_TYPE_TITLE;
        } else if (obj instanceof SleepReportDayModel) {
            return ITEM_TYPE_DAY_REPORT;
        } else if (obj instanceof SleepReportWeekOverviewModel) {
            return ITEM_TYPE_WEEK_OVERVIEW;
        }

        throw new RuntimeException("没有找到列表数据对应的类型，请确认类型和模型是否一致");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return getItemViewBinderByType(viewType).onCreateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        getItemViewBinderByType(getItemViewType(position)).onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Maps a type code to a new binder; an unknown code throws the same error as getItemViewType.
     */
    private ItemViewBinder getItemViewBinderByType(int viewType) {
        ItemViewBinder itemViewBinder = null;
        if (viewType == ITEM_TYPE_DAY_REPORT) {
            itemViewBinder = new DayReportViewBinder();
        } else if (viewType == ITEM_TYPE_WEEK_OVERVIEW) {
            itemViewBinder = new WeekOverviewViewBinder();
        } else if (viewType == ITEM_TYPE_TITLE) {
            itemViewBinder = new TitleViewBinder();
        }
        if (itemViewBinder == null) {
            throw new RuntimeException("没有找到列表数据对应的类型，请确认类型和模型是否一致");
        }
        return itemViewBinder;
    }

    /**
     * This is the base for all three holders. ButterKnife.bind fills a subclass's view fields
     * while that subclass's constructor is still in super(). Those fields must therefore have no
     * initializer, because an initializer would run afterwards and reset them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Builds and fills one day-report row from a SleepReportDayModel and the SleepRecordRealm it
     * carries.
     */
    final class DayReportViewBinder implements ItemViewBinder {

        @Override
        public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
            return new DayReportHolder(inflater.inflate(R.layout.item_sleep_report_list_day_v2, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int _position) {
            // The cast holds because this binder's onCreateViewHolder made the holder for the same
            // type code.
            DayReportHolder dayReportHolder = (DayReportHolder) holder;

            Context context = holder.itemView.getContext();
            Resources resources = context.getResources();

            final boolean isDark = DarkThemeUtils.isDark();

            // The entry at this position must be a SleepReportDayModel, and its getItem() is used
            // directly, so each day model must carry a record here.
            final SleepReportDayModel dayModel = (SleepReportDayModel) mDataSource.get(_position);
            SleepRecordRealm itemRealm = dayModel.getItem();

            // This is end minus start in milliseconds. It is used only for the short-sleep test
            // below; the total shown later comes from getDuration().
            long duration = itemRealm.getEndTime() - itemRealm.getStartTime();

            final boolean select = dayModel.isSelect();
            // In edit mode, an unselected row shows one glyph in a dimmed color and a selected row
            // shows another glyph in c_6D79FE for both themes. Outside edit mode the icon is
            // removed from layout.
            if (isEditMode) {
                dayReportHolder.vSelectIcon.setVisibility(View.VISIBLE);
                if (!select) {
                    dayReportHolder.vSelectIcon.setIconText("&#xe651;");
                    dayReportHolder.vSelectIcon.setTextColor(isDark ? resources.getColor(R.color.c_4DFFFFFF) : resources.getColor(R.color.c_4D161731));
                } else {
                    dayReportHolder.vSelectIcon.setIconText("&#xe652;");
                    dayReportHolder.vSelectIcon.setTextColor(isDark ? resources.getColor(R.color.c_6D79FE) : resources.getColor(R.color.c_6D79FE));
                }
            } else {
                dayReportHolder.vSelectIcon.setVisibility(View.GONE);
            }

            // A record of sleep type 1 counts as short sleep whatever its length. Any other record
            // is short only when end minus start is below FenroRenConfig.SMALL_SLEEP_TIME.
            boolean isSmallSleep = duration < FenroRenConfig.SMALL_SLEEP_TIME || itemRealm.getSleepType() == 1;
            // 第一条报告顶部额外留出间距
            if (dayModel.isFirstReportItem()) {
                dayReportHolder.vTopSpace.setVisibility(View.VISIBLE);
            } else {
                dayReportHolder.vTopSpace.setVisibility(View.GONE);
            }

            // Every themed value is set in both branches on each bind, because holders are reused
            // and would otherwise keep the previous row's colors.
            if (isDark) {
                dayReportHolder.vContent.setBgColor(resources.getColor(R.color.c_18181C));
            } else {
                dayReportHolder.vContent.setBgColor(resources.getColor(R.color.c_FFFFFF));
            }

            // 睡眠类型图标
            if (isDark) {
                // Short sleep gets its own icon color for each theme; other records use c_6D79FE
                // in both themes.
                if (isSmallSleep) {
                    dayReportHolder.vIcon.setTextColor(resources.getColor(R.color.c_59AEC9));
                } else {
                    dayReportHolder.vIcon.setTextColor(resources.getColor(R.color.c_6D79FE));
                }
                dayReportHolder.vIconBg.setBackgroundResource(R.drawable.sleep_report_type_icon_bg_dark);
            } else {
                if (isSmallSleep) {
                    dayReportHolder.vIcon.setTextColor(resources.getColor(R.color.c_5DD0D2));
                } else {
                    dayReportHolder.vIcon.setTextColor(resources.getColor(R.color.c_6D79FE));
                }
                dayReportHolder.vIconBg.setBackgroundResource(R.drawable.sleep_report_type_icon_bg_light);
            }

            if (isSmallSleep) {
                dayReportHolder.vIcon.setIconText("&#xe63d;");
                // 短时睡眠不显示梦话、呼噜声、神秘音
                dayReportHolder.vDesc.setVisibility(View.GONE);
            } else {
                dayReportHolder.vIcon.setIconText("&#xe643;");
                // 长时睡眠显示梦话、呼噜声、神秘音
                dayReportHolder.vDesc.setVisibility(View.VISIBLE);
                // The description appears only for longer sleep that has voice items; when
                // ListUtils.isEmpty reports the list empty, the description is hidden.
                if (!ListUtils.isEmpty(itemRealm.getVoiceItems())) {
                    int speakCount = 0;
                    int snoreCount = 0;
                    int magicCount = 0;
                    // Items are counted by voice type: 3 adds to magicCount, 2 to speakCount and 1
                    // to snoreCount. Any other type is ignored, so a list holding only such items
                    // still hides the description.
                    for (VoiceItem voiceItem : itemRealm.getVoiceItems()) {
                        switch (voiceItem.getVoiceType()) {
                            case 3:
                                magicCount += 1;
                                break;
                            case 2:
                                speakCount += 1;
                                break;
                            case 1:
                                snoreCount += 1;
                                break;
                        }
                    }
                    boolean isNoVoice = speakCount == 0 && snoreCount == 0 && magicCount == 0;
                    if (isNoVoice) {
                        dayReportHolder.vDesc.setVisibility(View.GONE);
                    } else {
                        // Each non-zero count appends the count, a space, its label, then a space,
                        // the separator and a space, in the order speak, snore, magic. trim drops
                        // the last space and substring drops the final separator, so speakCount 2
                        // and magicCount 1 give two segments with one separator between them. At
                        // least one count is positive here, so the string is never empty when
                        // substring runs.
                        StringBuilder stringBuilder = new StringBuilder();
                        if (speakCount > 0) {
                            stringBuilder.append(speakCount).append(" ").append("梦话").append(" ").append("丨").append(" ");
                        }
                        if (snoreCount > 0) {
                            stringBuilder.append(snoreCount).append(" ").append("呼噜声").append(" ").append("丨").append(" ");
                        }
                        if (magicCount > 0) {
                            stringBuilder.append(magicCount).append(" ").append("神秘音").append(" ").append("丨").append(" ");
                        }
                        String result = stringBuilder.toString().trim();
                        result = result.substring(0, result.length() - 1);
                        dayReportHolder.vDesc.setText(result);
                        dayReportHolder.vDesc.setVisibility(View.VISIBLE);

                        if (isDark) {
                            dayReportHolder.vDesc.setTextColor(resources.getColor(R.color.c_4DFFFFFF));
                        } else {
                            dayReportHolder.vDesc.setTextColor(resources.getColor(R.color.c_99161731));
                        }
                    }
                } else {
                    dayReportHolder.vDesc.setVisibility(View.GONE);
                }
            }

            // The date line uses the end time, so a record from 23:30 to 07:00 is listed under the
            // day it ended, followed by two spaces and the weekday from FenroRenUtils.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(itemRealm.getEndTime());

            String weekOfDayString = FenroRenUtils.getDayOfWeekString(calendar);
            String date = mDateFormat.format(calendar.getTimeInMillis());
            String dateText = date + "  " + weekOfDayString;
            dayReportHolder.vDate.setText(dateText);
            if (isDark) {
                dayReportHolder.vDate.setTextColor(resources.getColor(R.color.c_66FFFFFF));
            } else {
                dayReportHolder.vDate.setTextColor(resources.getColor(R.color.c_66161731));
            }

            // Start and end are each shown as hours and minutes and joined by " - ", for example
            // 23:30 - 07:00.
            String timeText = mTimeFormat.format(itemRealm.getStartTime()) + " - " + mTimeFormat.format(itemRealm.getEndTime());
            dayReportHolder.vTime.setText(timeText);
            if (isDark) {
                dayReportHolder.vTime.setTextColor(resources.getColor(R.color.c_B3FFFFFF));
            } else {
                dayReportHolder.vTime.setTextColor(resources.getColor(R.color.c_B3161731));
            }

            // Element 0 of the duration array is shown as the number, and element 1 is the unit,
            // passed through Utils.timeUnitToEn first.
            String[] durationTextArr = Utils.getDurationTextArr3(itemRealm.getDuration());
            dayReportHolder.vSumTime.setText(durationTextArr[0]);
            dayReportHolder.vSumTimeUnit.setText(Utils.timeUnitToEn(durationTextArr[1]));
            // In dark mode the value and its unit share one color; light mode gives each its own
            // color.
            if (isDark) {
                int toSleepDurationColor = resources.getColor(R.color.c_B3FFFFFF);
                dayReportHolder.vSumTime.setTextColor(toSleepDurationColor);
                dayReportHolder.vSumTimeUnit.setTextColor(toSleepDurationColor);
            } else {
                dayReportHolder.vSumTime.setTextColor(resources.getColor(R.color.c_E6161731));
                dayReportHolder.vSumTimeUnit.setTextColor(resources.getColor(R.color.c_CC161731));
            }

            // 列表点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onItemClick(_position, dayModel);
                    }
                }
            });

            // The long click is consumed only when the listener returns true; with no listener it
            // returns false.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemActionListener != null) {
                        return mItemActionListener.onItemLongClick(_position, dayModel);
                    }
                    return false;
                }
            });
        }

        /**
         * The matching ViewBinder fills these package-private fields through ButterKnife; each
         * field needs a lookup there.
         */
        final class DayReportHolder extends ViewHolder {
            Space vTopSpace;
            IconFontTextView vSelectIcon;
            RoundCornerRelativeLayout vContent;
            View vIconBg;
            IconFontTextView vIcon;
            TextView vDate;
            TextView vTime;
            TextView vSumTime;
            TextView vSumTimeUnit;
            TextView vDesc;

            public DayReportHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Fills the weekly average card from a SleepReportWeekOverviewModel by setting the model's
     * values as text and applying theme colors, backgrounds and the result symbol.
     */
    final class WeekOverviewViewBinder implements ItemViewBinder {

        @Override
        public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
            return new WeekOverviewHolder(inflater.inflate(R.layout.item_sleep_report_list_week_overview, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int _position) {
            WeekOverviewHolder weekOverviewHolder = (WeekOverviewHolder) holder;

            Context context = holder.itemView.getContext();
            Resources resources = context.getResources();

            final boolean isDark = DarkThemeUtils.isDark();

            SleepReportWeekOverviewModel overview = (SleepReportWeekOverviewModel) mDataSource.get(_position);


            if (isDark) {
                weekOverviewHolder.vContent.setBgColor(resources.getColor(R.color.c_18181C));
            } else {
                weekOverviewHolder.vContent.setBgColor(resources.getColor(R.color.c_EDF0FA));
            }

            if (isDark) {
                weekOverviewHolder.vTitle.setTextColor(resources.getColor(R.color.c_CCFFFFFF));
            } else {
                weekOverviewHolder.vTitle.setTextColor(resources.getColor(R.color.c_E6161731));
            }

            if (isDark) {
                weekOverviewHolder.vBgImg.setImageResource(R.mipmap.fenroren_share_bg_v2_dark);
            } else {
                weekOverviewHolder.vBgImg.setImageResource(R.mipmap.fenroren_share_bg_v2_light);
            }

            //周分析按钮
            if (isDark) {
                weekOverviewHolder.vShowWeekBtn.setBackgroundResource(R.drawable.btn_action_circle_rectangle_blue_dark);
            } else {
                weekOverviewHolder.vShowWeekBtn.setBackgroundResource(R.drawable.btn_action_circle_rectangle_blue_light);
            }

            // Titles, values and units are colored as groups through the three list helpers below,
            // so a new field must join the right helper to get a theme color.
            for (TextView vTitleView : getAllTitleView(weekOverviewHolder)) {
                vTitleView.setTextColor(resources.getColor(isDark ? R.color.c_4DFFFFFF : R.color.c_66161731));
            }
            for (TextView vTitleView : getAllValueView(weekOverviewHolder)) {
                vTitleView.setTextColor(isDark ? resources.getColor(R.color.c_B3FFFFFF) : resources.getColor(R.color.c_E6161731));
            }
            for (TextView vTitleView : getAllValueUnitView(weekOverviewHolder)) {
                vTitleView.setTextColor(isDark ? resources.getColor(R.color.c_B3FFFFFF) : resources.getColor(R.color.c_CC161731));
            }

            weekOverviewHolder.vAverageToBedTime.setText(overview.getAverageToBedTime());
            weekOverviewHolder.vAverageOutOfBedTime.setText(overview.getAverageOutOfBedTime());
            weekOverviewHolder.vAverageSleepDuration.setText(overview.getAverageSleepDuration());
            weekOverviewHolder.vAverageSleepDurationUnit.setText(overview.getAverageSleepDurationUnit());
            // Appending an empty string turns the getter's value into text, so setText always
            // receives a CharSequence; an int passed directly would be read as a string resource
            // id.
            weekOverviewHolder.vAverageToSleepUseTime.setText(overview.getAverageToSleepUseTime() + "");
            weekOverviewHolder.vAverageToSleepUseTimeUnit.setText(overview.getAverageToSleepUseTimeUnit());
            // The score unit view only gets its color in this method; its text is not set here.
            weekOverviewHolder.vAverageToSleepScore.setText(overview.getAverageToSleepScore() + "");
            weekOverviewHolder.vAverageSleepBedTimeResult.setText(overview.getAverageSleepBedTimeResult());

            // A value of -1 means no symbol, and the image view is removed from layout; any other
            // value is used as a drawable resource id.
            int resultImageResId = overview.getAverageSleepBedTimeResultSymbolResId();

            if (resultImageResId != -1) {
                weekOverviewHolder.vAverageSleepBedTimeResultSymbol.setVisibility(View.VISIBLE);
                weekOverviewHolder.vAverageSleepBedTimeResultSymbol.setImageResource(resultImageResId);
            } else {
                weekOverviewHolder.vAverageSleepBedTimeResultSymbol.setVisibility(View.GONE);
            }

            // The button's click goes through DelayOnClickListener before it reaches
            // onClickShowWeekReport, and it is dropped when no listener was given.
            weekOverviewHolder.vShowWeekBtn.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onClickShowWeekReport();
                    }
                }
            }));
        }

        /**
         * These are the six title views, used only for coloring; the list is built anew on each
         * bind.
         */
        private List<TextView> getAllTitleView(WeekOverviewHolder holder) {
            return Arrays.asList(holder.vAverageToBedTimeTitle,
                    holder.vAverageOutOfBedTimeTitle,
                    holder.vAverageSleepDurationTitle,
                    holder.vAverageToSleepUseTimeTitle,
                    holder.vAverageToSleepScoreTitle,
                    holder.vAverageSleepBedTimeResultTitle);
        }

        public List<TextView> getAllValueView(WeekOverviewHolder holder) {
            return Arrays.asList(holder.vAverageToBedTime,
                    holder.vAverageOutOfBedTime,
                    holder.vAverageSleepDuration,
                    holder.vAverageToSleepUseTime,
                    holder.vAverageToSleepScore,
                    holder.vAverageSleepBedTimeResult);
        }

        /**
         * Only three metrics have a separate unit view.
         */
        public List<TextView> getAllValueUnitView(WeekOverviewHolder holder) {
            return Arrays.asList(holder.vAverageSleepDurationUnit,
                    holder.vAverageToSleepUseTimeUnit,
                    holder.vAverageToSleepScoreUnit);
        }

        /**
         * Its twenty fields match the ids its ViewBinder looks up, so a field added here also
         * needs a lookup there and a line in unbind.
         */
        final class WeekOverviewHolder extends ViewHolder {
            RoundCornerRelativeLayout vContent;
            ImageView vBgImg;
            TextView vTitle;
            TextView vAverageToBedTimeTitle;
            TextView vAverageToBedTime;
            TextView vAverageOutOfBedTimeTitle;
            TextView vAverageOutOfBedTime;
            TextView vAverageSleepDurationTitle;
            TextView vAverageSleepDuration;
            TextView vAverageSleepDurationUnit;
            TextView vAverageToSleepUseTimeTitle;
            TextView vAverageToSleepUseTime;
            TextView vAverageToSleepUseTimeUnit;
            TextView vAverageToSleepScoreTitle;
            TextView vAverageToSleepScore;
            TextView vAverageToSleepScoreUnit;
            TextView vAverageSleepBedTimeResultTitle;
            TextView vAverageSleepBedTimeResult;
            ImageView vAverageSleepBedTimeResultSymbol;
            TextView vShowWeekBtn;

            public WeekOverviewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Fills month-title rows; only the title text and its theme color change on each bind.
     */
    final class TitleViewBinder implements ItemViewBinder {

        @Override
        public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
            return new TitleHolder(inflater.inflate(R.layout.item_report_day_month_v2, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Context context = holder.itemView.getContext();
            Resources resources = context.getResources();

            TitleHolder titleHolder = (TitleHolder) holder;

            if (DarkThemeUtils.isDark()) {
                titleHolder.vTitle.setTextColor(resources.getColor(R.color.c_CCFFFFFF));
            } else {
                titleHolder.vTitle.setTextColor(resources.getColor(R.color.c_161731));
            }

            // The entry at this position must be a SleepReportTitleModel, and its title is set as
            // given.
            SleepReportTitleModel titleModel = (SleepReportTitleModel) mDataSource.get(position);
            titleHolder.vTitle.setText(titleModel.getTitle());
        }

        final class TitleHolder extends ViewHolder {

            TextView vTitle;

            public TitleHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * This is the contract for the per-type binders. onCreateViewHolder inflates a row for the
     * parent, and onBindViewHolder fills a holder made by the same binder type from the entry at
     * position. The parameter names here differ from the implementations, which take the parent
     * and the item type.
     */
    private interface ItemViewBinder {
        ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewType, int position);

        void onBindViewHolder(ViewHolder holder, int position);
    }

    /**
     * These are callbacks for the host. Taps and long taps on day rows carry the bound position
     * and the day model, and onClickShowWeekReport fires from the week card's button. The return
     * value of onItemLongClick decides whether the long click is consumed.
     */
    public interface OnItemActionListener {
        void onItemClick(int position, SleepReportDayModel dayModel);

        boolean onItemLongClick(int position, SleepReportDayModel dayModel);

        void onClickShowWeekReport();
    }
}

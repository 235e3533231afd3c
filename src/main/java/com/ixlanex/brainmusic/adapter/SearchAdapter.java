/*
 * Shows search results as a list of sections, one per SearchModel. Each section has a title row, a
 * nested RecyclerView and a "more" bar, and the section's type_id picks the child adapter and
 * layout for that nested list. The keyword and fullListMode are copied into a new child adapter at
 * each bind. Changing them therefore reaches the screen only once rows are rebound, and neither
 * setter triggers that. Tapping "more" posts a SearchItemClickMore event on OttoBus instead of
 * calling back into the owner. The static jump methods map a type id and an item id to an ARouter
 * route.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.search.AlarmSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.BrainCollectSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.BrainRecommendSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.BrainSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.BrainTagSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.CoaxSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.FunctionSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.HumanSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.HumanTagSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.RadioSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.SearchItemClickMore;
import com.ixlanex.brainmusic.adapter.search.SleepPrepareSearchChildAdapter;
import com.ixlanex.brainmusic.adapter.search.TopicSearchChildAdapter;
import com.ixlanex.brainmusic.model.SearchModel;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyHolder> {
    private Context context;
    /**
     * Held by reference, not copied. getItemCount and binding read it directly, so the list must
     * be non-null, and any outside change needs a notify call.
     */
    private List<SearchModel> data;
    /**
     * Null until setKeyWord is called. It is handed unchanged to every child adapter.
     */
    private String keyWord;
    /**
     * When true, section titles are hidden and each child adapter is told to show its full list.
     */
    private boolean fullListMode = false;

    /**
     * Same as the three-argument form with recomm_id 0.
     */
    public static void jump(int type_id, long voiceId) {
        jump(type_id, voiceId, 0);
    }

    /**
     * The item id travels under a different extra key per route: voice_id for 4, category_id for
     * 19, coax_id for 29, rec_id for 5, broadcast_id for 25 and noise_id for 2. Any other type_id,
     * including -2 and -3, navigates nowhere. recomm_id is used only for type 5.
     */
    public static void jump(int type_id, long voiceId, long recomm_id) {

        if (type_id == 4) {
            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                    .withLong("voice_id", voiceId)
                    .navigation();
        } else if (type_id == 19) {
            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                    .withLong("category_id", voiceId)
                    .navigation();
        } else if (type_id == 29) {
            ARouter.getInstance().build("/idolSleep/IdolSleepActivity")
                    .withLong("coax_id", voiceId)
                    .navigation();
        } else if (type_id == 5) {
            // Types 5 and 2 share this route and differ only in extras. For example, jump(5, 42,
            // 7) sends tag_id=3, rec_id=42 and recomm_id=7, while jump(2, 42) sends only
            // noise_id=42.
            ARouter.getInstance().build("/sleeplist/whitenoise")
                    .withInt("tag_id", 3)
                    .withLong("rec_id", voiceId)
                    .withLong("recomm_id", recomm_id)
                    .navigation();
        } else if (type_id == 25) {
            ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity")
                    .withLong("broadcast_id", voiceId)
                    .navigation();
        } else if (type_id == 2) {
            ARouter.getInstance().build("/sleeplist/whitenoise")
                    .withLong("noise_id", voiceId)
                    .navigation();
        }
    }

    /**
     * Starts with fullListMode false and keyWord null.
     */
    public SearchAdapter(Context context, List<SearchModel> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 是否全列表模式
     */
    public boolean isFullListMode() {
        return fullListMode;
    }

    /**
     * Does not notify, so rows already bound keep the old mode until they are rebound.
     */
    public void setFullListMode(boolean fullListMode) {
        this.fullListMode = fullListMode;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach=false gives the row the parent's layout params and leaves
        // attaching to RecyclerView.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_search,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tvFuncTitle.setText(data.get(position).getType_name());
        // Only the title row reacts to the mode here; the child adapters get the same flag below.
        holder.layoutTitle.setVisibility(fullListMode ? View.GONE : View.VISIBLE);
        // A type_id with no case here clears a recycled holder's previous child adapter and hides
        // "more". Every handled type reads getFunc_list().size(),
        // so that list must not be null.
        switch (data.get(position).getType_id()) {
            // Type 2 is the only grid, with 4 columns, and "more" appears once there are more than
            // 4 items. For example, 4 results hide it and 5 show it.
            case 2://系统白噪音
                BrainSearchChildAdapter adapterFun = new BrainSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterFun.setFullListMode(fullListMode);
                adapterFun.setKeyWord(keyWord);
                // Each bind creates a fresh child adapter and layout manager, so a recycled holder
                // never keeps the previous section's list.
                holder.rvListChild.setAdapter(adapterFun);
                holder.rvListChild.setLayoutManager(new GridLayoutManager(context, 4));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 4 ? View.VISIBLE : View.GONE);
                break;

            case 4:// 人声放松
                HumanSearchChildAdapter adapterHuman = new HumanSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterHuman.setFullListMode(fullListMode);
                adapterHuman.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterHuman);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                // Linear sections use a threshold of 3: 3 results hide "more", 4 show it.
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);
                break;

            case 5://cp推荐
                BrainRecommendSearchChildAdapter adapterBrainRecommend = new BrainRecommendSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterBrainRecommend.setFullListMode(fullListMode);
                adapterBrainRecommend.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterBrainRecommend);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);
                break;

            case 12://闹铃
                AlarmSearchChildAdapter adapterAlarm = new AlarmSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterAlarm.setFullListMode(fullListMode);
                adapterAlarm.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterAlarm);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);
                break;

            case 18:
                SleepPrepareSearchChildAdapter adapterAd = new SleepPrepareSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterAd.setFullListMode(fullListMode);
                adapterAd.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterAd);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);
                break;

            case 19://好睡课堂
                // Type 19 is listed through HumanTagSearchChildAdapter, and jump sends it to the
                // courses route with category_id.
                HumanTagSearchChildAdapter adapterCourses = new HumanTagSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterCourses.setFullListMode(fullListMode);
                adapterCourses.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterCourses);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);

                break;

            case 24:
                // Type 24 has a child adapter here but no route in jump.
                BrainTagSearchChildAdapter adapterTag = new BrainTagSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterTag.setFullListMode(fullListMode);
                adapterTag.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterTag);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);

                break;

            case 25://FM电台
                RadioSearchChildAdapter adapterRadio = new RadioSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterRadio.setFullListMode(fullListMode);
                adapterRadio.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterRadio);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);

                break;

            case 27://话题
                TopicSearchChildAdapter adapterTopic = new TopicSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterTopic.setFullListMode(fullListMode);
                adapterTopic.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterTopic);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);
                break;

            case 29://偶像催眠
                CoaxSearchChildAdapter adapterCoax = new CoaxSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterCoax.setFullListMode(fullListMode);
                adapterCoax.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterCoax);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);
                break;

            // Negative type ids -2 and -3 get their own child adapters but have no case in jump.
            case -2:
                FunctionSearchChildAdapter adapter = new FunctionSearchChildAdapter(context, data.get(position).getFunc_list());
                adapter.setFullListMode(fullListMode);
                adapter.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapter);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);
                break;

            case -3:
                BrainCollectSearchChildAdapter adapterRe = new BrainCollectSearchChildAdapter(context, data.get(position).getFunc_list());
                adapterRe.setFullListMode(fullListMode);
                adapterRe.setKeyWord(keyWord);
                holder.rvListChild.setAdapter(adapterRe);
                holder.rvListChild.setLayoutManager(new LinearLayoutManager(context));
                holder.layoutMore.setVisibility(data.get(position).getFunc_list().size() > 3 ? View.VISIBLE : View.GONE);
                break;

            default:
                holder.rvListChild.setAdapter(null);
                holder.layoutMore.setVisibility(View.GONE);
                break;
        }
        // Reassigned on every bind, even when the bar is GONE. It captures this bind's position,
        // so the list must be rebound after inserts or removals for the event to describe the
        // right section.
        holder.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries only the type id and the display name. What opens next is up
                // to OttoBus subscribers.
                OttoBus.getInstance().post(new SearchItemClickMore(data.get(position).getType_id(),
                        data.get(position).getType_name()));
            }
        });
    }

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * No notify here. Set it before the rows bind, or refresh them afterwards.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Fields are package-private so the generated SearchAdapter$MyHolder$$ViewBinder can assign
     * them.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutTitle;

        TextView tvFuncTitle;

        TextView tvMore;

        RecyclerView rvListChild;

        LinearLayout layoutMore;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills all five fields; a missing id in item_search throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lazily loaded list of good-night radio episodes for one category, with a banner from
 * SleepListApi.brocastBanner. It pages through the episodes with the tab's commonId and the shared
 * cache mode. Each row shows the title, the period and the duration with the listen count, plus a
 * cover and tags. A click turns the whole loaded list into the player's play list, then opens the
 * radio screen for the clicked episode.
 */
package com.fenroren.sleeplist.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.GoodNightDetail;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.ui.adapter.CommonViewHolder;
import com.fenroren.sleeplist.ui.adapter.PlayGoodNightRadioAdapter;
import com.priteza.libmusic.PlayAudioHelper;

import java.util.List;

public class GoodNightVideoListFragment extends BaseListFragment<GoodNightDetail, CommonViewHolder> {
    @Override
    protected boolean isLazy() {
        // Lazy, so a tab's data loads only when the base class decides to, not as soon as the
        // fragment is created.
        return true;
    }

    @Override
    protected CoCall callOfBanner() {
        return CoHttp.api(SleepListApi.class).brocastBanner();
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }

    @Override
    protected CoCall<List<GoodNightDetail>> callOfData(int page) {
        return CoHttp.api(SleepListApi.class).brocasts(page, commonId());
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_gnight;
    }

    @Override
    protected void conver(int position, GoodNightDetail data, CommonViewHolder holder) {
        holder.title.setText(data.getBroadcast_title());
        // The period gets a prefix, so period 12 shows as "VOL.12".
        holder.desc.setText("VOL." + data.getBroadcast_period());
        // The formatted duration and listen count are joined by four spaces, and the count is
        // followed by a fixed label string.
        holder.status.setText(ListAdapterUtils.warpDurationH(data.getBroadcast_audio_duration())+"    "+ ListAdapterUtils.warpCount(data.getOnline_listen()) +"\u4eba\u542c\u8fc7");
        // The cover is loaded with the dark-theme flag, so the loader can change how the image
        // looks in dark mode.
        ImgUtils.load(getContext(), holder.img, data.getBroadcast_cover(), 20, isDark);
        // The episode's online tag goes into the row's tag view.
        bindTagView(data.getOnline_tag(),holder.tagview,7);
    }

    @Override
    protected CommonViewHolder initViewHolder(View itemView) {
        return new CommonViewHolder(itemView);
    }

    @Override
    protected void onItemClick(int position, GoodNightDetail data) {
        super.onItemClick(position, data);
        // The play list holds every loaded episode, named by the section title string with the tab
        // name in parentheses and tied to this category's id.
        PlayAudioHelper.preparePlayList(new PlayGoodNightRadioAdapter(getListData(), "\u665a\u5b89\u7535\u53f0 (" + getTabName() + ")", commonId()));
        // The radio screen is opened after the play list is prepared, with the clicked episode's
        // id as broadcast_id.
        ARouter.getInstance()
                .build("/goodnightradio/GoodNightRadioActivity")
                .withLong("broadcast_id", data.getBroadcast_id())
                .navigation();
    }
}

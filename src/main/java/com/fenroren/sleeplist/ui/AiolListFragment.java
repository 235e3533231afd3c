/*
 * Shows a paged list of star entries fetched from SleepListApi.idols with the page number and
 * commonId(). When isShowBanner() is true, it also loads a banner from idolBanner. Each row binds
 * name, subtitle, formatted audio duration, avatar and online tag into a CommonViewHolder.
 * Clicking a row first hands the whole loaded list to PlayAudioHelper as a PlayIdolAdapter
 * playlist, then routes to the idol sleep screen with the clicked star id.
 */
package com.fenroren.sleeplist.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.ui.adapter.CommonViewHolder;
import com.fenroren.sleeplist.ui.adapter.PlayIdolAdapter;
import com.priteza.libmusic.PlayAudioHelper;

import java.util.List;

public class AiolListFragment extends BaseListFragment<CoaxStarInfo.StarInfoBean, CommonViewHolder> {
    @Override
    protected CoCall<List<CoaxStarInfo.StarInfoBean>> callOfData(int page) {
        return CoHttp.api(SleepListApi.class).idols(page, commonId());
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }

    @Override
    protected CoCall callOfBanner() {
        if (isShowBanner()) {
            return CoHttp.api(SleepListApi.class).idolBanner();
        }
        // With the banner turned off, the base class decides the banner call.
        return super.callOfBanner();
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_normal;
    }

    @Override
    protected void onItemClick(int position, CoaxStarInfo.StarInfoBean itemObj) {
        super.onItemClick(position, itemObj);
        // The playlist label joins a fixed prefix with the current tab name, and the list holds
        // every loaded row, not just the clicked one; 11 is passed through as it stands.
        PlayIdolAdapter playIdolAdapter = new PlayIdolAdapter(getListData(), "爱豆哄睡 (" + getTabName() + ")", commonId(), 11);
        PlayAudioHelper.preparePlayList(playIdolAdapter);
        // The playlist is prepared before navigation, so the destination screen can find it
        // already set up for the star id it receives.
        ARouter.getInstance().build("/idolSleep/IdolSleepActivity").withLong("coax_id", itemObj.getStar_id()).navigation();
    }

    @Override
    protected void conver(int position, CoaxStarInfo.StarInfoBean itemObj, CommonViewHolder holder) {
        holder.title.setText(itemObj.getStar_name());
        holder.desc.setText(itemObj.getStar_subtitle());
        holder.status.setText(ListAdapterUtils.warpDurationH(itemObj.getStar_audio_duration()));
        ImgUtils.load(getContext(), holder.img, itemObj.getStar_avatar(), 20, isDark);
        // Dims the avatar to 80% opacity only in dark mode.
        if (isDark()) {
            holder.img.setAlpha(0.8f);
        }

        // 7 is the value this row layout passes to bindTagView; the breathing list passes the same
        // value.
        bindTagView(itemObj.getOnline_tag(), holder.tagview, 7);

    }

    @Override
    protected CommonViewHolder initViewHolder(View view) {
        return new CommonViewHolder(view);
    }
}

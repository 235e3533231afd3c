/*
 * Lists meditation topics loaded page by page from the sleep-list API, with caching on, and binds
 * each row to the topic's name, subtitle, course count, icon and tag. A tap first runs the base
 * click handling and then opens the course list for that category id.
 */
package com.fenroren.sleeplist.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.MeditationInfo;
import com.fenroren.sleeplist.ui.adapter.CommonViewHolder;

import java.util.List;

public class MeditationFragment extends BaseListFragment<MeditationInfo, CommonViewHolder> {


    @Override
    protected CoCall<List<MeditationInfo>> callOfData(int page) {
        return CoHttp.api(SleepListApi.class).meditations(page);
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_normal;
    }

    @Override
    protected void conver(int pos, MeditationInfo item, CommonViewHolder viewHolder) {
        viewHolder.title.setText(item.getCategory_name());
        viewHolder.desc.setText(item.getCategory_subtitle());
        // A count of 12 gives the leading label, then 12, then the course label and four trailing
        // spaces.
        String status = "共" + item.getCategory_item_count() + "课程    ";
        viewHolder.status.setText(status);
        // The corner value is passed as a plain 20 here, while the course list converts its radius
        // from dp.
        ImgUtils.load(getContext(), viewHolder.img, item.getCategory_icon(), 20, isDark);
        if (isDark()) {
            viewHolder.img.setAlpha(0.8f);
        }
        bindTagView(item.getOnline_tag(), viewHolder.tagview, 7);
    }

    @Override
    protected CommonViewHolder initViewHolder(View convertView) {
        return new CommonViewHolder(convertView);
    }

    @Override
    protected void onItemClick(int position, MeditationInfo item) {
        super.onItemClick(position, item);
        ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity").withLong("category_id", item.getCategory_id()).navigation();
    }

    @Override
    protected boolean isLazy() {
        return false;
    }
}

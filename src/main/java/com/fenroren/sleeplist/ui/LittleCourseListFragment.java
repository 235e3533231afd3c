/*
 * Shows one list of little-course items as rows with a title, a duration and listen count, a
 * rounded image and a tag, and opens the detail screen with the item id when a row is tapped.
 * Subclasses supply getListType, and LittleCourseTabFragment creates them and hands each one its
 * category arguments.
 */
package com.fenroren.sleeplist.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.bean.GuideInfo;
import com.fenroren.sleeplist.ui.adapter.CommonViewHolder;

public abstract class LittleCourseListFragment extends BaseListFragment<GuideInfo, CommonViewHolder> {
    /**
     * Corner radius in pixels for row images, converted once per fragment instance from 8 dp.
     */
    private int dp8 = ConverUtils.dp2px(8);

    abstract int getListType();

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_dreams;
    }

    @Override
    protected void conver(int pos, GuideInfo item, CommonViewHolder viewHolder) {
        viewHolder.title.setText(item.getMusicdesc());
        String status = "";
        //时长
        status += ListAdapterUtils.warpDurationH(item.getMusiclength()) + "    ";
        //listenCount
        if (item.getOnline_listen() > 0) {
            String listenStr = ListAdapterUtils.warpCount(item.getOnline_listen());
            status += listenStr + "人听过";
        }
        viewHolder.status.setText(status);
        ImgUtils.load(getContext(), viewHolder.img, item.getResurl(), dp8, isDark);
        // In dark mode the image is drawn at 80% opacity.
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
    protected boolean isLazy() {
        return true;
    }

    @Override
    protected void onItemClick(int position, GuideInfo item) {
        ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").
                withLong("voice_id", item.getId()).navigation();
    }
}

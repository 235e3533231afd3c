/*
 * Shows a ranked list of stars for one starlight category, fetched page by page with the id from
 * commonId and cached. Each row shows a rank, avatar, name and star score, and the top three ranks
 * get a badge image instead of a number. Tapping a row loads the whole current list into the audio
 * player as a playlist, then opens the idol sleep screen for the tapped star.
 */
package com.fenroren.sleeplist.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.ui.adapter.PlayIdolAdapter;
import com.priteza.libmusic.PlayAudioHelper;

import java.util.List;

public class StarListFragment extends BaseListFragment<CoaxStarInfo.StarInfoBean, StarListFragment.StarViewHolder> {


    @Override
    protected CoCall<List<CoaxStarInfo.StarInfoBean>> callOfData(int page) {
        return CoHttp.api(SleepListApi.class).starlightList(page, commonId());
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }


    @Override
    protected void onItemClick(int position, CoaxStarInfo.StarInfoBean item) {
        super.onItemClick(position, item);
        // The playlist is built before navigating. It uses all loaded rows, not just the tapped
        // one, and is titled with the current tab name.
        PlayAudioHelper.preparePlayList(new PlayIdolAdapter(getListData(), "爱豆哄睡 (" + getTabName() + ")", commonId(), 1));
        ARouter.getInstance().build("/idolSleep/IdolSleepActivity").
                withLong("coax_id", item.getStar_id()).navigation();
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_star_list;
    }

    @Override
    protected void conver(int pos, CoaxStarInfo.StarInfoBean item, StarViewHolder viewHolder) {
        String numStr = null;
        int resId = 0;
        // The position picks the rank display. Positions 0, 1 and 2 map to the three star icons
        // with no text, and any later position shows its 1-based rank, so pos 3 shows 4.
        switch (pos) {
            case 0:
                resId = R.mipmap.star_icon_1;
                break;
            case 1:
                resId = R.mipmap.star_icon_2;
                break;
            case 2:
                resId = R.mipmap.star_icon_3;
                break;
            default:
                numStr = (pos + 1) + "";
                break;
        }
        // The background and the text are both always set, and cleared when not used, so a reused
        // row view does not keep an earlier row's badge or number.
        if (resId != 0) {
            viewHolder.tv_num.setBackgroundResource(resId);
        } else {
            viewHolder.tv_num.setBackgroundResource(0);
        }
        if (numStr != null) {
            viewHolder.tv_num.setText(numStr);
        } else {
            viewHolder.tv_num.setText("");
        }
        viewHolder.tv_name.setText(item.getStar_name());
        viewHolder.tv_starcount.setText(item.getStar_score() + "星光");
        ImgUtils.loadCircle(getContext(), viewHolder.iv_head, item.getStar_avatar());
    }

    @Override
    protected StarViewHolder initViewHolder(View convertView) {
        return new StarViewHolder(convertView);
    }


    @Override
    protected boolean isLazy() {
        return true;
    }

    /**
     * Holds the four row views, looked up once from the item layout when the holder is created.
     */
    static class StarViewHolder extends BaseViewHolder {

        TextView tv_num;
        ImageView iv_head;
        TextView tv_name;
        TextView tv_starcount;

        public StarViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            iv_head = (ImageView) itemView.findViewById(R.id.head_img);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_starcount = (TextView) itemView.findViewById(R.id.tv_starcount);
        }
    }
}

/*
 * Lists breathing exercises from a single breaths() request, with load-more turned off. Each row
 * binds title, description, icon and online tag, and clears the status text. A click goes through
 * AudioAuthHelper.authAudition with one PayProduct built from the item. A positive result then
 * opens the sleep prepare route with a one-item JSON list.
 */
package com.fenroren.sleeplist.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.BreathInfo;
import com.fenroren.sleeplist.ui.adapter.CommonViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BreatheFragment extends BaseListFragment<BreathInfo, CommonViewHolder>
        implements WhiteNoiseActivity.TitleBarScrollListener {

    /**
     * The content library drawer passes its app bar offset to this page (its breathing tab); the
     * list has no panel that follows it.
     */
    @Override
    public void onScrollChange(int offset) {
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected CoCall<List<BreathInfo>> callOfData(int page) {
        // The page argument is not sent, so each call asks for the same full list.
        return CoHttp.api(SleepListApi.class).breaths();
    }


    @Override
    protected int itemLayoutResId() {
        return R.layout.item_breath;
    }

    @Override
    protected void conver(int position, BreathInfo itemObj, CommonViewHolder holder) {
        holder.title.setText(itemObj.getPrepare_title());
        holder.desc.setText(itemObj.getPrepare_desc());
        // Clears the status slot of the shared row holder so a reused view keeps no text from
        // another row.
        holder.status.setText("");

        ImgUtils.load(getContext(), holder.img, itemObj.getPrepare_icon(), 20, isDark);

        bindTagView(itemObj.getOnline_tag(), holder.tagview, 7);
    }

    @Override
    protected void onItemClick(int position, BreathInfo itemObj) {
        AudioAuthHelper.authAudition(getContext(), itemObj.getPrepare_title(), new AudioAuthHelper.Listener() {
            @Override
            public void auth(int result, String msg, List<MusicMeta> list) {
                if (result > 0) {
                    // Narrows the long prepare id to int for SleepPrepareItem.
                    goPrepare((int) itemObj.getPrepare_id(), itemObj.getPrepare_icon_big());
                }
            }
        }, new PayProduct(itemObj.getPrepare_title(), itemObj.getFunc_type(), itemObj.getFunc_id(), itemObj.getPrice(), itemObj.getPrice_origin()));
    }

    private void goPrepare(int id, String icon) {
        List<SleepPrepareItem> list = new ArrayList<>();
        // The list holds one SleepPrepareItem, with 10 passed as it stands. Gson turns it into a
        // JSON string under sleep.prepare.ids, and type 1 goes as a separate extra.
        list.add(new SleepPrepareItem(id, 10, icon));
        ARouter.getInstance()
                .build("/prepare/sleepprepare")
                .withString("sleep.prepare.ids", new Gson().toJson(list))
                .withInt("type", 1)
                .navigation();
    }


    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected int pageCount() {
        // 99 is the page count reported to the base list class.
        return 99;
    }

    @Override
    protected CommonViewHolder initViewHolder(View view) {
        return new CommonViewHolder(view);
    }
}

/*
 * Supplies the tab strip for immersion-mode lists on top of AuthorRecommTabFragment: it fetches
 * categories from the immerseCategory endpoint, builds one ImmerseListFragment per category with
 * that category's tag id and name as arguments, and sets its own indicator margin, height and
 * style. When the category list comes back empty a single fallback tab is added, and a new bundle
 * triggers reloadTabLogic.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.IOnNewBundle;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.BroTagInfo;

import java.util.List;

/**
 *
 * 沉浸模式列表 tab 选择
 */
public class ImmerseTabFragment extends AuthorRecommTabFragment implements IOnNewBundle {

    @Override
    protected CoCall<List<BroTagInfo>> callOfTab() {
        return CoHttp.api(SleepListApi.class).immerseCategory();
    }

    @Override
    protected Fragment initItemFragment(BroTagInfo broTagInfo) {
        Fragment fragment = new ImmerseListFragment();
        Bundle bundle = new Bundle();
        // param_id and tab_name are the argument keys the child fragment receives; the id is
        // stored as a long.
        bundle.putLong("param_id", broTagInfo.getTag_id());
        bundle.putString("tab_name", broTagInfo.getTag_name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) magicIndicator.getLayoutParams();
        layoutParams.leftMargin = ConverUtils.dp2px(5);
        magicIndicator.setLayoutParams(layoutParams);
    }

    @Override
    protected void processTagsChain(List<BroTagInfo> broTagInfoList) {
        super.processTagsChain(broTagInfoList);
        // Runs after the base processing and only on an empty list, so the page still shows one
        // tab with id 1 labelled 全部 ("All").
        if (broTagInfoList.size() == 0) {
            BroTagInfo infoList = new BroTagInfo();
            infoList.setTag_id(1L);
            infoList.setTag_name("全部");
            broTagInfoList.add(infoList);
        }
    }

    @Override
    public void onNewBundle(Bundle newBundle) {
        reloadTabLogic(newBundle);
    }

    @Override
    protected int getMagicIndicatorHeight() {
        return 40;
    }

    @Override
    protected int indicatorStyle() {
        return 3;
    }
}

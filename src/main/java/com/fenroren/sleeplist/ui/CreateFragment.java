/*
 * A list fragment typed for plain Object items shown through CommonViewHolder; its overrides
 * return layout id 0, a null data call and a null view holder, and bind nothing.
 */
package com.fenroren.sleeplist.ui;

import android.view.View;

import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.sleeplist.ui.adapter.CommonViewHolder;

import java.util.List;

public class CreateFragment extends BaseListFragment<Object,CommonViewHolder> {
    @Override
    protected int itemLayoutResId() {
        return 0;
    }

    @Override
    protected CoCall<List<Object>> callOfData(int page) {
        return null;
    }

    @Override
    protected CommonViewHolder initViewHolder(View view) {
        return null;
    }

    @Override
    protected void conver(int position, Object data, CommonViewHolder holder) {

    }
}

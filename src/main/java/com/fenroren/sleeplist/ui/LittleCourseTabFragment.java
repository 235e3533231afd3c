/*
 * Builds one tab per course category, using the category name as the tab title and its id as the
 * tab id. Subclasses only choose the list fragment type, while the final initItemFragment fills in
 * the category arguments, so every subclass passes the same keys.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;
import com.fenroren.sleeplist.bean.CategoryInfo;

public abstract class LittleCourseTabFragment extends BaseTabFragment<CategoryInfo> {
    @Override
    protected String tabTitle(CategoryInfo item) {
        return item.getCategory_name();
    }

    @Override
    protected int getTabId(CategoryInfo item) {
        // The long id is narrowed to int, which keeps only its low 32 bits.
        return (int) item.getCategory_id();
    }

    abstract LittleCourseListFragment initLittleCourseFragment();

    @Override
    protected final Fragment initItemFragment(CategoryInfo item) {
        LittleCourseListFragment fragment = initLittleCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("param_id", item.getCategory_id());
        bundle.putBoolean("param_banner", item.isIs_show());
        bundle.putString("tab_name", item.getCategory_name());
        fragment.setArguments(bundle);
        return fragment;
    }

}

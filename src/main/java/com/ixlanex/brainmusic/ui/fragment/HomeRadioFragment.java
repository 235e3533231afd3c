/*
 * Shows a vertical list of radio entries that arrive over the event bus as HomeRadioData. The list
 * passed to the adapter is replaced in place and the adapter notified. A dark mode event stores
 * the flag and recolors the rows currently on screen from theme attributes, then calls
 * refreshRecyclerView on the whole list.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeRadioAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HomeRadioData;
import com.ixlanex.brainmusic.model.RadioListModel;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HomeRadioFragment extends BaseHandlerFragment {

    private HomeRadioAdapter adapter;
    private List<RadioListModel> data = new ArrayList<>();
    RecyclerView rv;
    /**
     * Read from the "AppDarkMode" preference in initView and updated by each DarkMode event.
     */
    private boolean darkMode;

    @Subscribe
    public void onSubHomeCoax(HomeRadioData homeCoaxData) {
        // A null or empty payload is ignored, so the current rows stay.
        if (!ListUtils.isEmpty(homeCoaxData.getData())) {
            data.clear();
            data.addAll(homeCoaxData.getData());
            adapter.notifyDataSetChanged();
        }
    }

    public static HomeRadioFragment newInstance() {
        return new HomeRadioFragment();
    }

    @Override
    protected void initView() {
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // The adapter shares data, which is why onSubHomeCoax edits it in place.
        adapter = new HomeRadioAdapter(getActivity(), data);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    private void toggleThemeSetting() {
        TypedValue pageValue = new TypedValue();
        TypedValue titleValue = new TypedValue();
        TypedValue bgValue = new TypedValue();
        TypedValue textValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.article_list_top_color, pageValue, true);
        theme.resolveAttribute(R.attr.color_setting_text, titleValue, true);
        theme.resolveAttribute(R.attr.article_list_top_color, bgValue, true);
        theme.resolveAttribute(R.attr.textSecondary, textValue, true);
        // getChildCount counts only rows currently laid out, so only those are recolored here
        // before refreshRecyclerView runs.
        int childCount = rv.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // A row without these views throws, and the empty catch skips it so the remaining rows
            // are still recolored.
            try {
                ViewGroup child = (ViewGroup) rv.getChildAt(i);
                RoundCornerRelativeLayout roundCorner = (RoundCornerRelativeLayout) child.findViewById(R.id.layout_radio_bg);
                roundCorner.setBgColorRes(bgValue.resourceId);
                TextView tvRadioTitle = child.findViewById(R.id.tv_radio_title);
                TextView tvRadioTitleDesc = child.findViewById(R.id.tv_radio_title_desc);
                // resourceId must name a color resource; an attribute holding a literal color has
                // resourceId 0, getColor throws, and the row is skipped.
                tvRadioTitle.setTextColor(ContextCompat.getColor(getContext(), textValue.resourceId));
                tvRadioTitleDesc.setTextColor(ContextCompat.getColor(getContext(), textValue.resourceId));
            } catch (Exception e) {
            }
        }
        refreshRecyclerView(rv);
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_home_coax;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated ViewBinder so rv is set for initView and toggleThemeSetting.
        ButterKnife.bind(this, view);
        return view;
    }
}

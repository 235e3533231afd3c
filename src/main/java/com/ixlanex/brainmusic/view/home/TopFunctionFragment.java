/*
 * Builds its whole view in code: a five-column grid whose adapter is set up from the fragment's
 * arguments before the RecyclerView receives it. Nothing is kept in fields, so each call to
 * onCreateView reads the arguments again and builds a new list and adapter.
 */
package com.ixlanex.brainmusic.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.model.HomeTopMenuItem;
import com.ixlanex.brainmusic.view.home.adapter.HomeTopChildMenuAdapter;

import java.util.List;

/**
 * One page of the home screen's top functions: its items (HOME_TOP_FUNCTION_JSON, at most ten)
 * in a grid of five columns, themed by DARK_MODE and showing SIGN_DAY on the sign-in entry.
 */
public class TopFunctionFragment extends Fragment {

    /**
     * Holds a JSON array of HomeTopMenuItem objects; when the key is absent the default "[]"
     * parses to an empty list.
     */
    public static final String HOME_TOP_FUNCTION_JSON = "home.top.function.json";
    public static final String DARK_MODE = "dark.mode";
    public static final String SIGN_DAY = "sign.day";
    public static final String PAGE = "page";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments an empty bundle is used, which gives light mode, sign day 0 and no
        // items.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // The five columns mean a page of ten items fills exactly two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 5));
        HomeTopChildMenuAdapter adapter = new HomeTopChildMenuAdapter();
        adapter.setDarkMode(args.getBoolean(DARK_MODE));
        adapter.setSignDay(args.getInt(SIGN_DAY));
        List<HomeTopMenuItem> items = JSON.parseArray(args.getString(HOME_TOP_FUNCTION_JSON, "[]"), HomeTopMenuItem.class);
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}

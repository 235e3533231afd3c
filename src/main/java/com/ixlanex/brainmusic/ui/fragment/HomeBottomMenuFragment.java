/*
 * Shows the main menu entries in a four-column grid that does not scroll vertically. The entry
 * list travels through the fragment arguments as JSON text and is parsed back in onCreate;
 * initView hands that parsed list to the adapter. updateData and the dark mode event change that
 * list in place, and the collect and tag-open events only set adapter flags. A dark mode change
 * empties and refills the list so every entry is bound again.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MainMenuAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.MainMenuModelRaw;
import com.ixlanex.brainmusic.model.MainMenuSetCollect;
import com.ixlanex.brainmusic.model.MainMenuSetTagOpen;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomMenuFragment extends BaseHandlerFragment {
    RecyclerView rvMainBottomMenu;
    private List<MainMenuModelRaw> mainMenuModels;
    private MainMenuAdapter mainMenuAdapter;
    /**
     * Read from the arguments and only returned by getPosition.
     */
    private int position;

    public static HomeBottomMenuFragment newInstance(List<MainMenuModelRaw> mainMenuModels, int position) {
        HomeBottomMenuFragment fragment = new HomeBottomMenuFragment();
        Bundle bundle = new Bundle();
        // A null or empty list is stored as an empty JSON array, so onCreate always has an array
        // to parse.
        bundle.putString("MainMenuModelRaw", JSON.toJSONString(ListUtils.isEmpty(mainMenuModels) ? new ArrayList<MainMenuModelRaw>() : mainMenuModels));
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void updateData(List<MainMenuModelRaw> mainMenuModels) {
        // Null or empty input is ignored and the current entries stay on screen.
        if (!ListUtils.isEmpty(mainMenuModels)) {
            // Cleared and refilled rather than reassigned, because the adapter holds this list
            // instance.
            this.mainMenuModels.clear();
            this.mainMenuModels.addAll(mainMenuModels);
            mainMenuAdapter.notifyDataSetChanged();
        }
    }

    public RecyclerView getRVMainBottomMenu() {
        return rvMainBottomMenu;
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_home_bottom_menu;
    }

    @Override
    protected void initView() {
        mainMenuAdapter = new MainMenuAdapter(getContext(), mainMenuModels);
        // Four columns, and canScrollVertically returns false, so the grid itself never scrolls
        // vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMainBottomMenu.setLayoutManager(gridLayoutManager);
        // The starting dark mode comes from the "AppDarkMode" preference, false when unset.
        mainMenuAdapter.setDarkMode(BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false));
        rvMainBottomMenu.setAdapter(mainMenuAdapter);
    }

    @Override
    protected void handler(int msg) {

    }

    @Subscribe
    public void subCollect(MainMenuSetCollect setCollect) {
        mainMenuAdapter.setCollect(setCollect.isCollect());
    }

    @Subscribe
    public void subTagOpen(MainMenuSetTagOpen setTagOpen) {
        mainMenuAdapter.setTagIsOpen(setTagOpen.isOpen());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mainMenuModelRaws = getArguments() != null ? getArguments().getString("MainMenuModelRaw") : "";
        position = getArguments() != null ? getArguments().getInt("position") : 0;
        // initView gives this parsed list to the adapter, so it has to be set here first.
        mainMenuModels = JSON.parseArray(mainMenuModelRaws, MainMenuModelRaw.class);
    }

    @Override
    protected void setListener() {

    }

    public int getPosition() {
        return position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        TypedValue bg = new TypedValue();
        TypedValue sexBg = new TypedValue();
        TypedValue sleepEffectBg = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_main_list_bg, bg, true);
        theme.resolveAttribute(R.attr.color_main_left_right_menu, sexBg, true);
        theme.resolveAttribute(R.attr.img_main_list_wave, sleepEffectBg, true);
        mainMenuAdapter.setDarkMode(darkMode.isDarkMode());
        // The entries are copied, cleared with a notify, then restored with another notify, so
        // every item is rebound with the new dark mode flag.
        List<MainMenuModelRaw> data = new ArrayList<>();
        data.addAll(mainMenuModels);
        mainMenuModels.clear();
        mainMenuAdapter.notifyDataSetChanged();
        mainMenuModels.addAll(data);
        mainMenuAdapter.notifyDataSetChanged();
    }
}

/*
 * Hosts a favourites list inside the player screen. initView titles the page, embeds a
 * FavouritesFragment with the no_edit flag set, and sends the more link to the full favourites
 * route. Views are bound with ButterKnife after the base class inflates initLayoutRes in
 * onCreateView, and are released in onDestroyView. The music, download, progress and handler
 * callbacks from MusicFragment are left empty.
 */
package com.ixlanex.brainmusic.view.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragment;
import com.ixlanex.brainmusic.ui.fragment.FavouritesFragment;

import java.util.List;

public class PlayerLikeListFragment extends MusicFragment {
    TextView tvTitle;
    TextView tvMore;
    RelativeLayout layoutTitle;
    FrameLayout frame;

    public void onClickBg(){
        // Tapping the bg area closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {

        tvTitle.setText("我喜欢的");
        FavouritesFragment favouritesFragment=new FavouritesFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("no_edit",true);
        favouritesFragment.setArguments(bundle);
        FragmentManager fragmentManager=getChildFragmentManager();
        // After re-creation the child fragment manager restores the earlier child in frame, so
        // this check stops a second FavouritesFragment from stacking; the instance built above is
        // then dropped.
        if(fragmentManager.findFragmentById(R.id.frame)==null){
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.add(R.id.frame,favouritesFragment);
            transaction.commit();
        }

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route string must match a destination registered with ARouter, or navigation
                // finds no target.
                ARouter.getInstance().build("/mys/favourite").navigation();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Uses the generated PlayerLikeListFragment$$ViewBinder, which also attaches the bg click
        // handler.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so they must not be used once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int initLayoutRes() {
        return R.layout.layout_player_list_like;
    }

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {

    }

    @Override
    public void onDownloadState(List<DownloadState> list) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgress) {

    }

    @Override
    protected void handler(int msgWhat) {

    }
}

/*
 * Shows a vertical RecyclerView of CoaxStarInfo.StarInfoBean rows. onCreateView binds rv through
 * ButterKnife, and initView reads the stored dark-mode flag and attaches an adapter over the
 * fragment's own list. Otto-subscribed handlers later refill that list or recolour the visible
 * rows when a dark-mode event arrives. A Handler posts a runnable after each resume and cancels it
 * on stop and on view destruction, and the music service connection is unbound when the view is
 * destroyed.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeCoaxAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HomeCoaxData;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HomeCoaxFragment extends BaseHandlerFragment {
    @Bind(R.id.rv)
    RecyclerView rv;
    private HomeCoaxAdapter adapter;
    /**
     * One list instance is given to the adapter in initView; the handlers change its contents in
     * place and never reassign it.
     */
    private List<CoaxStarInfo.StarInfoBean> data=new ArrayList<>();
    private AIDL_MUSIC2 serviceMusic;
    /**
     * On connect, the binder is turned into an AIDL_MUSIC2 proxy and kept in serviceMusic; a
     * disconnect leaves the last proxy in place.
     */
    private ServiceConnection connectionMusic=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic= AIDL_MUSIC2.Stub.asInterface(service);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private boolean darkMode;
    /**
     * Set to true in onResume and false in onStop.
     */
    private boolean isResume;
    private Handler handler=new Handler();
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
        }
    };

    @Subscribe
    public void onSubHomeCoax(HomeCoaxData coaxData){
        // Rows are replaced only when ListUtils.isEmpty reports the incoming list non-empty;
        // otherwise the current rows stay. This relies on initView having created adapter first.
        // Clearing and refilling the list the adapter was built with, then calling
        // notifyDataSetChanged, makes the adapter redraw from the new contents.
        if (!ListUtils.isEmpty(coaxData.getData())){
            data.clear();
            data.addAll(coaxData.getData());
            adapter.notifyDataSetChanged();
        }
    }

    public static HomeCoaxFragment newInstance(){
        HomeCoaxFragment homeCoaxFragment=new HomeCoaxFragment();
        return homeCoaxFragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // Dark mode defaults to false when "AppDarkMode" has never been written to the shared
        // preferences sp.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        adapter = new HomeCoaxAdapter(getActivity(),data);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Takes the flag from the event and recolours the rows on screen at once.
     */
    @Subscribe
    public void subDarkMode(DarkMode darkModeEvent){
        darkMode=darkModeEvent.isDarkMode();
        toggleThemeSetting();
    }

    private void toggleThemeSetting() {
        TypedValue tableBg=new TypedValue();
        TypedValue colorSettingText=new TypedValue();
        TypedValue colorCommunityTop=new TypedValue();
        TypedValue colorTextSecondary=new TypedValue();
        Resources.Theme theme=getActivity().getTheme();
        // With resolveRefs set to true, resourceId holds the colour resource the theme attribute
        // points to. setBgColorRes and ContextCompat.getColor both need that id.
        theme.resolveAttribute(R.attr.article_list_top_color, tableBg,true);
        theme.resolveAttribute(R.attr.color_setting_text,colorSettingText,true);
        theme.resolveAttribute(R.attr.article_list_top_color,colorCommunityTop,true);
        theme.resolveAttribute(R.attr.textSecondary,colorTextSecondary,true);
        // getChildCount counts only the rows currently attached to rv, so only those rows are
        // recoloured here.
        int childBaikeCount=rv.getChildCount();
        for (int childIndex = 0; childIndex < childBaikeCount; childIndex++) {
            // A child that is not a ViewGroup, or that lacks one of these views, throws inside the
            // try. That child is skipped and the loop moves on to the next one.
            try {
                ViewGroup childView= (ViewGroup) rv.getChildAt(childIndex);
                RoundCornerRelativeLayout layoutBg= (RoundCornerRelativeLayout) childView.findViewById(R.id.layout_radio_bg);

                layoutBg.setBgColorRes(colorCommunityTop.resourceId);
                TextView tvTitle= (TextView) childView.findViewById(R.id.tv_radio_title);
                TextView tvDesc= (TextView) childView.findViewById(R.id.tv_radio_title_desc);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(),colorTextSecondary.resourceId));
                tvDesc.setTextColor(ContextCompat.getColor(getContext(),colorTextSecondary.resourceId));
            } catch (Exception e) {

            }
        }
        refreshRecyclerView(rv);
    }
    @Override
    public void onStop() {
        super.onStop();
        isResume=false;
        // Removing the pending runnable keeps it from running after the fragment stops; onResume
        // posts it again 50 ms after each resume.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume=true;
        handler.postDelayed(runnable,50);
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_home_coax;
    }
    @Override
    protected void handler(int what) {

    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        // unbindService throws IllegalArgumentException when the connection is not registered, and
        // the catch prints it so teardown goes on.
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        // This runs after super. The binder's unbind sets rv to null, so rv must not be used after
        // this point.
        ButterKnife.unbind(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rv in the inflated view before it is returned, and any code that touches rv
        // depends on this step.
        ButterKnife.bind(this,view);
        return view;
    }
}

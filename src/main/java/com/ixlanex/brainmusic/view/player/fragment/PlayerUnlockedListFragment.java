/*
 * Shows either the play history or the purchased list inside the player screen, chosen by the type
 * argument: 7 selects history and any other value selects purchases. initView sets the title,
 * embeds the matching child fragment in frame2 and points the more link at the matching full-page
 * route, while tapping bg finishes the activity.
 */
package com.ixlanex.brainmusic.view.player.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseFragment;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.HistoryFragment;
import com.ixlanex.brainmusic.view.PurchasePlayerListFragment;

public class PlayerUnlockedListFragment extends BaseFragment {
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if (bundle!=null){
            // Without arguments mType stays 0, which takes the purchase branch.
            mType=bundle.getInt("type");
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_player_list_unlocked;
    }

    @Override
    protected void initView(View mRoot) {
        mRoot.findViewById(R.id.bg).setOnClickListener(v -> getActivity().finish());
        mRoot.findViewById(R.id.tv_more).setOnClickListener(v -> {

            // 类型7为播放历史
            if (7==mType){
                ARouter.getInstance().build("/mys/playhistory").navigation();
            }else{
                ARouter.getInstance().build("/mys/purchase").navigation();
            }
        });

        TextView tvTitle=(TextView) mRoot.findViewById(R.id.tv_title);
        Fragment fragment;
        // Only the history fragment receives arguments, with from_player set to true.
        if (7==mType){
            tvTitle.setText("播放历史");
            fragment=new HistoryFragment();
            Bundle bundle=new Bundle();
            bundle.putBoolean("from_player",true);
            fragment.setArguments(bundle);
        }else{
            tvTitle.setText("我购买的");
            fragment=new PurchasePlayerListFragment();
        }

        FragmentManager fragmentManager=getChildFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // The transaction is begun in every case but committed only when frame2 is empty, so a
        // restored child is kept and the new fragment is dropped.
        if (fragmentManager.findFragmentById(R.id.frame2)==null){
            transaction.add(R.id.frame2,fragment);
            transaction.commit();
        }

    }


}

/*
 * Hosts the white noise tab fragment and passes it the tag and id extras from the launching
 * intent. When started with a positive recomm_id, it fetches that recommendation and runs the
 * recommendation action. On a positive auth result it starts playback and opens the player screen.
 * Title bar offsets from the base class go to the fragment through TitleBarScrollListener, and
 * results for request code 3 are handed down to it.
 */
package com.fenroren.sleeplist.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.AutrRmdInfo;
import com.fenroren.sleeplist.ui.adapter.RecommednPalyAdapter;
import com.priteza.libmusic.PlayAudioHelper;

import java.util.List;

/***
 * 白噪音
 */
public class WhiteNoiseActivity extends CommonFragmentActivity {

    private Fragment mFragment;
    private TitleBarScrollListener mTitleBarScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBarOprButton();
        // A missing or zero recomm_id skips the recommendation load.
        if(null != getIntent()){
            long recoomendId = getIntent().getLongExtra("recomm_id",0);
            if(recoomendId > 0){
                loadRecommend(recoomendId);
            }
        }
    }

    private void loadRecommend(long recommendId){
        CoHttp.api(SleepListApi.class).recommendDetail(""+recommendId).call(this,new SimpleCallBack<AutrRmdInfo>(){
            @Override
            public void onSuccess(final AutrRmdInfo data) {
                // Playback starts only when the listener receives a positive auth value.
                AuthorityRecommListFragment.recommendAction(WhiteNoiseActivity.this, data, new AudioAuthHelper.Listener() {
                    @Override
                    public void auth(int auth, String message, List<MusicMeta> metas) {
                        if(auth > 0){
                            play(data);
                        }
                    }
                });
            }
        });
    }

    private void play(AutrRmdInfo data){
        // Starts playback keyed by the recommendation id, then opens the player with a fade-in
        // transition.
        PlayAudioHelper.play(data.getRecommend_id(),new RecommednPalyAdapter(data,0L,""));
        ARouter.getInstance().build("/player/main")
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(this);
    }

    @Override
    protected Fragment initFragment() {
        mFragment = new WhiteNoiseTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("default_tag_id",getIntent().getIntExtra("tag_id",0));
        bundle.putLong("rec_id",getIntent().getLongExtra("rec_id",0));
        bundle.putInt("noise_tag_id",getIntent().getIntExtra("noise_tag_id",0));
        bundle.putLong("noise_id",getIntent().getLongExtra("noise_id",0));
        mFragment.setArguments(bundle);
        // The created fragment must implement TitleBarScrollListener, or this cast throws
        // ClassCastException.
        mTitleBarScrollListener = (TitleBarScrollListener) mFragment;
        return mFragment;
    }

    @Override
    protected void barOffsetChange(int offset) {
        if(null != mTitleBarScrollListener){
            mTitleBarScrollListener.onScrollChange(offset);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 3 are passed to the tab fragment before the base handling runs.
        if ( 3==requestCode){
            if (null != mFragment){
                mFragment.onActivityResult(requestCode,resultCode,data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String titleStr() {
        return "白噪音";
    }

    /**
     * Implemented by the hosted fragment to receive the title bar offset from barOffsetChange.
     */
    public interface TitleBarScrollListener{

        public void onScrollChange(int offset);
    }


}

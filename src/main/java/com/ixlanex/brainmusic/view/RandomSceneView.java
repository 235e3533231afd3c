/*
 * Hosts two pages side by side in one view: a scene page with a free-combination entry and a
 * random-scene entry, and a tags page with three fixed tags. The random entry animates moveRate
 * from 0 to 1, and setMoveRate turns that into left margins that slide the pages; close slides
 * them back. The choice is stored in shared preferences and restored at first layout. Tapping a
 * tag fetches a random scene, keeps it in mData and plays it. setCurrentState later compares
 * player state with mData to reset the tag adapter.
 */
package com.ixlanex.brainmusic.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SceneTagAdapter;
import com.ixlanex.brainmusic.api.RandomSceneApi;
import com.ixlanex.brainmusic.model.SceneInfo;
import com.ixlanex.brainmusic.model.SceneItem;
import com.ixlanex.brainmusic.model.SceneTag;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 场景
 */
public class RandomSceneView extends RelativeLayout implements CoLifeCycle {

    /**
     * The two sliding pages; only their left margins move, through setMoveRate and the
     * first-layout placement.
     */
    private View tagsLinearLayout, sceneLinearLayout;
    /**
     * Replaced by a new animator on each open or close click.
     */
    private ObjectAnimator mTranslateAnimation;
    /**
     * Collects the Disposables handed to dispoasble; all of them are disposed when the view leaves
     * the window.
     */
    private List<Disposable> mDispoasbleList;

    private List<SceneTag> mSceneTags = new ArrayList<>();
    SceneTagAdapter mSceneTagAdapter = new SceneTagAdapter();

    /**
     * Preference key that records whether the tags page was last shown; the first layout reads it
     * with a default of false.
     */
    private static final String IS_RANDOM_SCENE = "is.random.scene";

    private SharedPreferences mSharedPreferences;
    /**
     * 0 shows the scene page and 1 shows the tags page; values in between place both pages part of
     * the way.
     */
    private float moveRate = 0.f;

    public RandomSceneView(Context context) {
        this(context, null);
    }

    public RandomSceneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomSceneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        mDispoasbleList = new ArrayList<>();
        mSharedPreferences = context.getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);
        // Inflated without attaching so it can be added with full width, wrapped height and
        // centered in this layout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_random_scene, this, false);
        sceneLinearLayout = rootView.findViewById(R.id.ll_scene);
        View freeSceneRelativeLayout = rootView.findViewById(R.id.rcrl_scene_auto);
        View randomSceneRelativeLayout = rootView.findViewById(R.id.rcrl_scene_random);
        View freeLinearLayout = rootView.findViewById(R.id.ll_scene_auto);
        View randomLinearLayout = rootView.findViewById(R.id.ll_scene_random);
        View close = rootView.findViewById(R.id.rcrl_scene_close);
        View close1 = rootView.findViewById(R.id.itv_close);
        tagsLinearLayout = rootView.findViewById(R.id.ll_tags);
        RecyclerView tagsRecyclerView = rootView.findViewById(R.id.rv_tags);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(rootView, layoutParams);
        freeSceneRelativeLayout.setOnClickListener(v -> {
            UMFactory.staticsEventBuilder(getContext(), "player_clicks").append(
                    "clicks", "自由组合")
                    .commit();
            // Opens the free-combination screen with FLAG_ACTIVITY_CLEAR_TOP, so an existing
            // instance of that screen is reused and the activities above it are closed.
            ARouter.getInstance().build("/sleeplist/whitenoise").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(context);
        });
        randomSceneRelativeLayout.setOnClickListener(v -> {
            // ObjectAnimator drives the "moveRate" property through setMoveRate by name, so
            // renaming that setter stops the slide. The listener refreshes the tag adapter once
            // the 300 ms slide ends.
            mTranslateAnimation = ObjectAnimator.ofFloat(this, "moveRate",
                    0f, 1f);
            mTranslateAnimation.setDuration(300);
            mTranslateAnimation.addListener(mAnimatorListener);
            mTranslateAnimation.start();
            // The flag is saved when the slide starts, not when it ends.
            mSharedPreferences.edit().putBoolean(IS_RANDOM_SCENE, true).apply();
            UMFactory.staticsEventBuilder(getContext(), "player_clicks").append(
                    "clicks", "场景推荐")
                    .commit();
        });
        close.setOnClickListener(v -> {
            // A fresh animator has no listeners yet, so removeListener takes nothing off, and the
            // slide back runs without refreshing the adapter at its end.
            mTranslateAnimation = ObjectAnimator.ofFloat(this, "moveRate",
                    1f, 0f);
            mTranslateAnimation.setDuration(300);
            mTranslateAnimation.removeListener(mAnimatorListener);
            mTranslateAnimation.start();
            mSharedPreferences.edit().putBoolean(IS_RANDOM_SCENE, false).apply();
        });
        // In dark theme these views are drawn at 70% opacity.
        close1.setAlpha(DarkThemeUtils.isDark() ? 0.7f : 1.f);
        freeLinearLayout.setAlpha(DarkThemeUtils.isDark() ? 0.7f : 1.f);
        randomLinearLayout.setAlpha(DarkThemeUtils.isDark() ? 0.7f : 1.f);

        mSceneTags.clear();
        SceneTag tag = new SceneTag();
        tag.setTag("助眠");
        mSceneTags.add(tag);
        tag = new SceneTag();
        tag.setTag("放松");
        mSceneTags.add(tag);
        tag = new SceneTag();
        tag.setTag("专注");
        mSceneTags.add(tag);
        // Called with the chosen tag. When offline, the tag's loading state is reset and no
        // request is sent.
        mSceneTagAdapter.setSceneListener(s -> {
            if (!NetUtils.isConnected(getContext())) {
                ToastUtils.showTopMsg("呀~，断网了！请联网");
                mSceneTagAdapter.resetLoadStatus();
                return;
            }
            // This view is passed as the CoLifeCycle for the call; its dispoasble keeps any
            // Disposable it receives for disposal on detach.
            CoHttp.api(RandomSceneApi.class).getRandomSceneInfo(s).call(RandomSceneView.this, new CoCallBack<SceneInfo>() {
                @Override
                public void onStart() {
                    // Marks a request as in flight so setCurrentState can cancel its result while
                    // editing.
                    isStartRequest = true;
                }

                @Override
                public void onSuccess(SceneInfo data) {
                    // A result that arrives after setCurrentState set stopRequest is dropped, and
                    // mData keeps the previous scene.
                    if (stopRequest) return;
                    // Stored even when null; setCurrentState then does nothing until a later scene
                    // arrives.
                    mData = data;
                    if (data != null) {
                        // Plays the scene's item list from index 0; getAudio turns the list into
                        // one AudioBean using the scene's func_type.
                        PlayAudioHelper.play(new BasePlayAudioAdapter<List<SceneItem>>(data.getItems()) {
                            @Override
                            protected AudioBean getAudio(List<SceneItem> subs) {
                                return sceneItems2AudioBean(data.getFunc_type(), subs);
                            }
                        }, 0);
                    } else {
                        ToastUtils.showTopMsg("加载失败，重试一下");
                        mSceneTagAdapter.resetLoadStatus();
                    }
                }

                @Override
                public void onCache(SceneInfo data) {
                }

                @Override
                public void onError(CoApiError error) {
                    ToastUtils.showTopMsg("加载失败，重试一下");
                    mSceneTagAdapter.resetLoadStatus();
                }

                @Override
                public void onComplete() {
                    // Clears both flags once the call finishes, so the next request starts with
                    // stopRequest false.
                    stopRequest = false;
                    isStartRequest = false;
                }
            });
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecyclerView.setLayoutManager(linearLayoutManager);
        tagsRecyclerView.setAdapter(mSceneTagAdapter);
        mSceneTagAdapter.setData(mSceneTags);

        // Posted so getWidth() holds the measured width. With width 1080 and no saved flag, tags
        // get left margin 1080, off the right edge, and the scene page gets 0; with the flag set,
        // the scene page gets -1080 and tags get 0. The tags page is made visible only after this
        // placement.
        sceneLinearLayout.post(() -> {
            boolean isRandomScene = mSharedPreferences.getBoolean(IS_RANDOM_SCENE, false);

            LayoutParams layoutParams1 = (LayoutParams) tagsLinearLayout.getLayoutParams();
            LayoutParams layoutParams2 = (LayoutParams) sceneLinearLayout.getLayoutParams();
            // Gives the scene page the full view width so it fully leaves the screen at a margin
            // of minus that width.
            layoutParams2.width = getWidth();
            if (!isRandomScene) {
                layoutParams1.leftMargin = getWidth();
                layoutParams2.leftMargin = 0;
            } else {
                layoutParams1.leftMargin = 0;
                layoutParams2.leftMargin = -getWidth();
            }
            tagsLinearLayout.setVisibility(VISIBLE);
            tagsLinearLayout.setLayoutParams(layoutParams1);
            sceneLinearLayout.setLayoutParams(layoutParams2);
        });
    }

    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Redraws the tag list once the tags page has slid into view.
            mSceneTagAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public float getMoveRate() {
        return moveRate;
    }

    /**
     * Keeps the pages exactly one width apart: with width 1000 and rate 0.25, the scene page's
     * margin is -250 and the tags page's margin is 750.
     */
    public void setMoveRate(float moveRate) {
        this.moveRate = moveRate;
        LayoutParams layoutParams2 = (LayoutParams) sceneLinearLayout.getLayoutParams();
        layoutParams2.leftMargin = (int) (-moveRate * getWidth());
        sceneLinearLayout.setLayoutParams(layoutParams2);
        LayoutParams layoutParams1 = (LayoutParams) tagsLinearLayout.getLayoutParams();
        layoutParams1.leftMargin = (int) ((1 - moveRate) * getWidth());
        tagsLinearLayout.setLayoutParams(layoutParams1);
    }

    /**
     * Last scene returned by a tag request; setCurrentState compares it with the playing ids.
     */
    SceneInfo mData;

    /**
     * For func type 2, the first three items become three tracks in one bean, each with its id,
     * volume, name, icon, color, paid flag and prices, so at least three items are needed. For any
     * other type only the first item is read, and its category_info must be present.
     */
    final AudioBean sceneItems2AudioBean(int funcType, List<SceneItem> items) {
        AudioBean audioBean = new AudioBean();
        if (funcType == 2)//whitenoise
        {
            audioBean.setId(items.get(0).getId());
            audioBean.setId2(items.get(1).getId());
            audioBean.setId3(items.get(2).getId());
            audioBean.setPlay1(true);
            audioBean.setPlay2(true);
            audioBean.setPlay3(true);
            audioBean.setVolume1(items.get(0).getMusic_volume());
            audioBean.setVolume2(items.get(1).getMusic_volume());
            audioBean.setVolume3(items.get(2).getMusic_volume());

            audioBean.setBrainName1(items.get(0).getMusicdesc());
            audioBean.setBrainName2(items.get(1).getMusicdesc());
            audioBean.setBrainName3(items.get(2).getMusicdesc());
            audioBean.setBrainIcon1(items.get(0).getResurl());
            audioBean.setBrainIcon2(items.get(1).getResurl());
            audioBean.setBrainIcon3(items.get(2).getResurl());
            audioBean.setBrainColor1(items.get(0).getColor_music_plus());
            audioBean.setBrainColor2(items.get(1).getColor_music_plus());
            audioBean.setBrainColor3(items.get(2).getColor_music_plus());
            audioBean.setVip1(items.get(0).getNeedcoin() > 0);
            audioBean.setVip2(items.get(1).getNeedcoin() > 0);
            audioBean.setVip3(items.get(2).getNeedcoin() > 0);
            audioBean.setPrice(items.get(0).getPrice());
            audioBean.setPrice2(items.get(1).getPrice());
            audioBean.setPrice3(items.get(2).getPrice());
            audioBean.setOrigin_price(items.get(0).getPrice_origin());
            audioBean.setOrigin_price2(items.get(1).getPrice_origin());
            audioBean.setOrigin_price3(items.get(2).getPrice_origin());

            audioBean.setName("白噪音");
            audioBean.setFuncType(items.get(0).getFunc_type());
            // A 60-minute playlist timer is set only for the three-track case.
            audioBean.setBrainPlayListTimerMinute(60);
        } else {
            audioBean.setName(items.get(0).getMusicdesc());
            audioBean.setId(items.get(0).getFunc_id());
            audioBean.setFuncType(items.get(0).getFunc_type());
            audioBean.setVolume1(1f);
            audioBean.setAlbumPic(items.get(0).getResurl());
            audioBean.setPlayerPic(items.get(0).getBg_detail());
            audioBean.setDescription(items.get(0).getCategory_info().getCategory_name());
            // A single item counts as VIP only when needvip is exactly 1, while the three-track
            // case uses needcoin above zero.
            audioBean.setVip1(items.get(0).getNeedvip() == 1);
            audioBean.setModuleType(items.get(0).getFunc_type());
            audioBean.setModuleId(items.get(0).getFunc_id());
        }
        return audioBean;
    }


    @Override
    public void dispoasble(Disposable disposable) {
        mDispoasbleList.add(disposable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Disposes only the entries that are non-null and not yet disposed; the list itself is
        // left as it is.
        for (Disposable disposable : mDispoasbleList) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }


    /**
     * True from a tag request's start until its completion.
     */
    boolean isStartRequest = false;

    /**
     * When a request is in flight and editing begins, the result is marked to drop and the tags
     * reset. Otherwise, with mData items 5, 7, 9 for type 2, a call with ids 5, 7, 9 that is
     * playing changes nothing, the same ids not playing reset the loading state, and ids 5, 9, 7
     * reset the tags because order counts. Other types compare one item with id1. Any other item
     * count leaves the adapter unchanged.
     */
    public void setCurrentState(boolean isEdit, boolean isPlay, int id1, int id2, int id3) {
        if (isStartRequest && isEdit) {
            stopRequest = true;
            mSceneTagAdapter.resetStatus();
            return;
        }
        if (mData == null) return;
        if (mData.getFunc_type() == 2) {
            if (mData.getItems().size() == 3) {
                if (mData.getItems().get(0).getId() == id1
                        && mData.getItems().get(1).getId() == id2
                        && mData.getItems().get(2).getId() == id3) {
                    if(!isPlay){
                        mSceneTagAdapter.resetLoadStatus();
                    }else{
                        return;
                    }
                } else {
                    mSceneTagAdapter.resetStatus();
                }
            }
        } else {
            if (mData.getItems().size() == 1) {
                if (mData.getItems().get(0).getId() == id1) {
                    if(!isPlay){
                        mSceneTagAdapter.resetLoadStatus();
                    }else{
                        return;
                    }
                } else {
                    mSceneTagAdapter.resetStatus();
                }
            }
        }
    }

    /**
     * Set by setCurrentState while a request runs; onSuccess checks it, and onComplete clears it.
     */
    boolean stopRequest = false;

}

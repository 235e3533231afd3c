/*
 * Shows a result page built from a LabFinishModel: up to three locally stored songs, each with an
 * icon, a description and a tinted ring, plus a five-fish rating row and buttons to restart or
 * save the set. The model arrives as JSON in the arguments and is parsed in onCreate. initView
 * then keeps only the songs found in the default Realm, through processData, before filling the
 * three slots. Tapping a slot asks the bound MusicPlusBrainService which of its channels 1 to 3
 * holds that song and toggles it, and showAnim or hideAnim updates the ring. The fish row and both
 * buttons report over OttoBus, and the collect button writes a BrainMusicCollect to Realm unless
 * getCollectId finds an equal one among the cached collects. The Realm opened at construction
 * serves every query and is closed in onDestroy; the service is bound in initView and unbound in
 * onDestroyView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.FishCount;
import com.priteza.fenroren.library.model.LabFinishModel;
import com.priteza.fenroren.library.model.LabFinishShowTips;
import com.priteza.fenroren.library.model.SoundLabGetMusic;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class LabFinishFragment1 extends BaseHandlerFragment {


    /**
     * Volumes of the first three entries of musicList. They are set in processData and saved with a
     * collect.
     */
    float volume;
    float volume2;
    float volume3;
    /**
     * Read by setFishCount; while true, each fish tap posts its events and repaints the row. It
     * starts true.
     */
    private boolean canClickFish = true;
    /**
     * fish1 to fish5 are used in this order as array positions 0 to 4 in setFishCount.
     */
    @Bind(R.id.fish_1)
    MyImageView fish1;
    @Bind(R.id.fish_2)
    MyImageView fish2;
    @Bind(R.id.fish_3)
    MyImageView fish3;
    @Bind(R.id.fish_4)
    MyImageView fish4;
    @Bind(R.id.fish_5)
    MyImageView fish5;

    /**
     * Slot mapping used in initView and onViewClickedBrain: the icon2 views show musicList entry
     * 0, the views without a number show entry 1, and the icon3 views show entry 2.
     */
    @Bind(R.id.dw_music_brain_icon)
    MyImageView dwMusicBrainIcon;
    @Bind(R.id.layout_dw_music_brain_icon)
    RelativeLayout layoutDwMusicBrainIcon;
    @Bind(R.id.dw_music_brain_icon2)
    MyImageView dwMusicBrainIcon2;
    @Bind(R.id.layout_dw_music_brain_icon2)
    RelativeLayout layoutDwMusicBrainIcon2;
    @Bind(R.id.dw_music_brain_icon3)
    MyImageView dwMusicBrainIcon3;
    @Bind(R.id.layout_dw_music_brain_icon3)
    RelativeLayout layoutDwMusicBrainIcon3;
    @Bind(R.id.tv_lab_again)
    TextView tvLabAgain;
    @Bind(R.id.tv_lab_collect)
    TextView tvLabCollect;
    @Bind(R.id.tv_music_desc)
    TextView tvMusicDesc;
    @Bind(R.id.tv_music_desc2)
    TextView tvMusicDesc2;
    @Bind(R.id.tv_music_desc3)
    TextView tvMusicDesc3;
    /**
     * Rings tinted with each song's color; their visibility and scale are driven by showAnim and
     * hideAnim.
     */
    @Bind(R.id.img_cycle_outside)
    ImageView imgCycleOutside;
    @Bind(R.id.img_cycle_outside2)
    ImageView imgCycleOutside2;
    @Bind(R.id.img_cycle_outside3)
    ImageView imgCycleOutside3;
    /**
     * Read by initView, which returns early when it is null or holds fewer than three songs.
     */
    private LabFinishModel finishModel;

    public LabFinishFragment1() {
    }

    /**
     * A null model is replaced by an empty LabFinishModel, so the argument is always set. The
     * model travels as a JSON string under the key onCreate reads back.
     */
    public static LabFinishFragment1 newInstance(LabFinishModel finishModel) {
        LabFinishFragment1 fragment = new LabFinishFragment1();
        Bundle args = new Bundle();
        args.putString("LabFinishModel", JSON.toJSONString(finishModel == null ? new LabFinishModel() : finishModel));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reverses newInstance: the JSON under the same key becomes the model that initView reads
        // later.
        finishModel = JSON.parseObject(getArguments() != null ? getArguments().getString("LabFinishModel") : "", LabFinishModel.class);
    }

    /**
     * index is 1 to 5, passed in from onViewClickFish. The FishCount and tips events are posted
     * before the images change. Fish below index get fenroren_lab_bottom_fish1 and the rest get
     * fenroren_lab_bottom_fish2. For example, index 3 gives fish1 to fish3 the first image and
     * fish4 and fish5 the second.
     */
    private void setFishCount(int index) {
        if (canClickFish) {
            // Both events go out before the images change. FishCount carries the 1 to 5 index.
            OttoBus.getInstance().post(new FishCount(index));
            OttoBus.getInstance().post(new LabFinishShowTips(getStringRes(R.string.str_tips_detect_lab_rank)));
            // Array order ties each fish to its position, so the comparison with index below
            // decides which image it gets.
            MyImageView[] imgs = new MyImageView[]{fish1, fish2, fish3, fish4, fish5};
            for (int i = 0; i < imgs.length; i++) {
                if (i < index) {
                    imgs[i].setImageResourceGlide(R.mipmap.fenroren_lab_bottom_fish1);
                } else {
                    imgs[i].setImageResourceGlide(R.mipmap.fenroren_lab_bottom_fish2);
                }
            }
        }
    }

    /**
     * Songs resolved from Realm, in input order. They are managed objects of realm, so they are
     * valid only until onDestroy closes it.
     */
    private RealmList<MusicPlusBrainListModel> musicList = new RealmList<>();
    /**
     * Opened when the fragment is constructed and closed in onDestroy. Realm instances are
     * confined to one thread, so every query here must run on the thread that built the fragment.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    protected void initView() {
        // The service is bound before the early returns below, so it is bound even when no songs
        // are shown; onDestroyView unbinds it.
        Intent intentMusic = new Intent(getActivity(), MusicPlusBrainService.class);
        getActivity().bindService(intentMusic, connectionMusic, Activity.BIND_AUTO_CREATE);
        // With fewer than three input entries the slots stay as the layout defines them.
        if (finishModel == null || ListUtils.isEmpty(finishModel.getMusicList()) || finishModel.getMusicList().size() < 3) {
            return;
        }

        processData(finishModel.getMusicList());
        // Checked again because processData drops ids that are missing locally. For example, four
        // input songs with two missing leave two entries, and initView returns here.
        if (musicList.size() == 0 || musicList.size() < 3) {
            return;
        }
        // Entry 0 fills the icon2 slot and entry 1 the slot without a number. The placeholder
        // shows while the image loads, and override asks Glide for a 60 by 60 image.
        layoutDwMusicBrainIcon2.setVisibility(View.VISIBLE);
        Glide.with(this).load(musicList.get(0).getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(this.dwMusicBrainIcon2);
        // Icons start with the colorSecondary tint, the same "off" tint hideAnim sets; showAnim
        // switches them to white.
        this.dwMusicBrainIcon2.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSecondary));
        tvMusicDesc2.setText(musicList.get(0).getMusicdesc());
        // getColor_music_plus must be a string Color.parseColor accepts, such as "#FF8800";
        // otherwise parseColor throws IllegalArgumentException and the remaining slots are not
        // filled.
        imgCycleOutside2.setColorFilter(Color.parseColor(musicList.get(0).getColor_music_plus()));
        layoutDwMusicBrainIcon.setVisibility(View.VISIBLE);
        Glide.with(this).load(musicList.get(1).getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(this.dwMusicBrainIcon);
        this.dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSecondary));
        tvMusicDesc.setText(musicList.get(1).getMusicdesc());
        imgCycleOutside.setColorFilter(Color.parseColor(musicList.get(1).getColor_music_plus()));
        layoutDwMusicBrainIcon3.setVisibility(View.VISIBLE);
        Glide.with(this).load(musicList.get(2).getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(this.dwMusicBrainIcon3);
        this.dwMusicBrainIcon3.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSecondary));
        tvMusicDesc3.setText(musicList.get(2).getMusicdesc());
        imgCycleOutside3.setColorFilter(Color.parseColor(musicList.get(2).getColor_music_plus()));
    }

    @Override
    public void onDestroy() {
        // Closed only if still open. After this, nothing may query realm or read musicList or
        // collects.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Each volume is taken from the input entry that fills the same position in musicList, so the
     * volumes follow the songs that exist locally. musicList keeps the input order but skips ids missing from the local
     * library, so it can end up shorter than the input. initView checks for at least three entries
     * both before and after this call.
     */
    private void processData(List<SoundLabGetMusic.MusicListBean> list) {
        // Example: input ids A, B, C, D with B missing locally gives musicList A, C, D, with
        // volume from A, volume2 from C and volume3 from D. A fourth kept song gets no volume.
        for (SoundLabGetMusic.MusicListBean bean : list) {
            // only music that exists in the local library is shown
            if (realm.where(MusicPlusBrainListModel.class).equalTo("id", bean.getId()).findAll().size() > 0) {
                // The first query only tests for existence; this one fetches the managed object
                // that is stored.
                musicList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", bean.getId()).findFirst());
                if (musicList.size() == 1) {
                    volume = bean.getMusic_volume();
                } else if (musicList.size() == 2) {
                    volume2 = bean.getMusic_volume();
                } else if (musicList.size() == 3) {
                    volume3 = bean.getMusic_volume();
                }
            }

        }
    }

    /**
     * Stores the binder proxy once the service connects; onViewClickedBrain ignores taps until
     * then.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(iBinder);

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    private AIDL_MUSIC2 serviceMusic;

    @Override
    protected void setListener() {

    }

    @Override
    public int initLayoutRes() {
        // Layout that supplies every id bound above and by the view binder.
        return R.layout.include_lab_finish_page1;
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handlers to the view created by super. This must
        // happen before initView touches any of them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbindService throws IllegalArgumentException when the connection is not bound; catching
        // it lets the view teardown continue.
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        // Runs after super, and nulls every bound view field.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.fish_1, R.id.fish_2, R.id.fish_3, R.id.fish_4, R.id.fish_5})
    public void onViewClickFish(View view) {
        // Maps the tapped fish to how many fish it covers; fish_3 gives 3.
        switch (view.getId()) {
            case R.id.fish_1:
                setFishCount(1);
                break;
            case R.id.fish_2:
                setFishCount(2);
                break;
            case R.id.fish_3:
                setFishCount(3);
                break;
            case R.id.fish_4:
                setFishCount(4);
                break;
            case R.id.fish_5:
                setFishCount(5);
                break;
        }
    }

    @OnClick({R.id.tv_lab_again, R.id.tv_lab_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lab_again:
                // The event is the plain string "LabAgain", so subscribers must accept a String.
                OttoBus.getInstance().post("LabAgain");
                break;
            case R.id.tv_lab_collect:
                // Collecting needs three songs; with fewer the tap does nothing.
                if (musicList.size() < 3) {
                    break;
                }
                // Saves the first three songs with every play flag true and the volumes set by
                // processData, under a name from string resources.
                saveCollectToLocal(musicList.get(0), musicList.get(1), musicList.get(2), volume, volume2, volume3, true, true, true, getStringRes(R.string.str_tips_detect_save_collect_name));
                break;
        }
    }

    private RealmList<BrainMusicCollect> collects = new RealmList<>();

    /**
     * Fills the cache that getCollectId compares against, using only collects whose state is 0.
     */
    private void checkCollects() {
        //检查收藏状态，避免重复收藏
        collects.clear();
        RealmResults<BrainMusicCollect> result = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAll();
        // subList over the whole result copies every matching row into the cache.
        collects.addAll(result.subList(0, result.size()));
    }

    private void saveCollectToLocal(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3, float volume1, float volume2, float volume3, boolean isPlay1, boolean isPlay2, boolean isPlay3, String desc) {
        // Reloads the cache first so collects saved since the last load count as duplicates.
        checkCollects();
        // -1 means no equal collect was found, so a new one is written.
        int collectId = getCollectId(model1, model2, model3, isPlay1, isPlay2, isPlay3, volume1, volume2, volume3);
        if (collectId != -1) {
            OttoBus.getInstance().post(new LabFinishShowTips(getStringRes(R.string.str_tips_detect_save_collect_already_exist)));
        } else {
            // The transaction covers the two max queries and the insert.
            realm.beginTransaction();
            BrainMusicCollect collect = new BrainMusicCollect();

            RealmList<MusicPlusBrainListModel> list1 = new RealmList<>();

            BrainMusicCollect currentMaxModel = null;
            try {
                // first() throws when there are no rows; the catch leaves currentMaxModel null,
                // which gives id 0. The max is taken over all collects, whatever their state. For
                // example, ids 0, 1 and 4 give id 5.
                currentMaxModel = realm.where(BrainMusicCollect.class).findAllSorted("id", Sort.DESCENDING).first();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int id;
            if (currentMaxModel == null) {
                id = 0;
            } else {
                id = currentMaxModel.getId() + 1;
            }
            try {
                // Same pattern for ordering: with no rows indexFloat is 1; with a highest
                // indexFloat of 3.0 it is 4.0.
                currentMaxModel = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat", Sort.DESCENDING).first();
            } catch (Exception e) {
                e.printStackTrace();
            }
            float indexFloat;
            if (currentMaxModel == null) {
                indexFloat = 1;
            } else {
                indexFloat = currentMaxModel.getIndexFloat() + 1;
            }

            collect.setId(id);
            collect.setIndexFloat(indexFloat);
            collect.setPlay1(isPlay1);
            collect.setPlay2(isPlay2);
            collect.setPlay3(isPlay3);
            collect.setVolume1(volume1);
            collect.setVolume2(volume2);
            collect.setVolume3(volume3);
            list1.add(model1);
            list1.add(model2);
            list1.add(model3);
            collect.setCollectDesc(desc);
            // Every collect from here gets time 30 and needSync true.
            collect.setTime(30);
            collect.setNeedSync(true);
            // The list keeps the songs in slot order, matching volume1 to volume3 and play1 to
            // play3.
            collect.setModels(list1);

            // insert copies the new collect into Realm inside the open transaction.
            realm.insert(collect);
            realm.commitTransaction();
            // Refreshes the cache, so tapping collect again finds this row and posts the "already
            // exist" tip.
            checkCollects();
            OttoBus.getInstance().post(new LabFinishShowTips(getStringRes(R.string.str_tips_detect_save_collect_success)));
        }
    }

    /**
     * Returns the id of a cached collect that has the same three songs with the same volume and
     * play flag per song, or -1. If several match, the last one wins. A null model also returns
     * -1.
     */
    private int getCollectId(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3, boolean isPlay1, boolean isPlay2, boolean isPlay3, float volume1, float volume2, float volume3) {
        int collectId = -1;
        if (model1 == null || model2 == null || model3 == null) {
            return -1;
        }
        for (BrainMusicCollect collect : collects) {
            boolean music1 = false;
            boolean music2 = false;
            boolean music3 = false;
            // Position in the stored list does not have to match: each stored song is matched to
            // the candidate by id and compared with the volume and play flag stored at its
            // position. For example, stored [B, A, C] with volume2 0.5 and play2 true matches
            // model1 A with volume1 0.5 and isPlay1 true.
            for (int i = 0; i < collect.getModels().size(); i++) {
                if (collect.getModels().get(i).getId() == model1.getId()) {
                    switch (i) {
                        case 0:
                            if (Utils.isSameVolume(collect.getVolume1(), volume1) && collect.isPlay1() == isPlay1) {
                                music1 = true;
                            } else {
                                music1 = false;
                            }
                            break;
                        case 1:
                            if (Utils.isSameVolume(collect.getVolume2(), volume1) && collect.isPlay2() == isPlay1) {
                                music1 = true;
                            } else {
                                music1 = false;
                            }
                            break;
                        case 2:
                            if (Utils.isSameVolume(collect.getVolume3(), volume1) && collect.isPlay3() == isPlay1) {
                                music1 = true;
                            } else {
                                music1 = false;
                            }
                            break;
                        // A fourth or later stored song with a matching id clears that song's
                        // flag.
                        default:
                            music1 = false;
                            break;
                    }
                } else if (collect.getModels().get(i).getId() == model2.getId()) {
                    switch (i) {
                        case 0:
                            if (Utils.isSameVolume(collect.getVolume1(), volume2) && collect.isPlay1() == isPlay2) {
                                music2 = true;
                            } else {
                                music2 = false;
                            }
                            break;
                        case 1:
                            if (Utils.isSameVolume(collect.getVolume2(), volume2) && collect.isPlay2() == isPlay2) {
                                music2 = true;
                            } else {
                                music2 = false;
                            }
                            break;
                        case 2:
                            if (Utils.isSameVolume(collect.getVolume3(), volume2) && collect.isPlay3() == isPlay2) {
                                music2 = true;
                            } else {
                                music2 = false;
                            }
                            break;
                        default:
                            music2 = false;
                            break;
                    }
                } else if (collect.getModels().get(i).getId() == model3.getId()) {
                    switch (i) {
                        case 0:
                            if (Utils.isSameVolume(collect.getVolume1(), volume3) && collect.isPlay1() == isPlay3) {
                                music3 = true;
                            } else {
                                music3 = false;
                            }
                            break;
                        case 1:
                            if (Utils.isSameVolume(collect.getVolume2(), volume3) && collect.isPlay2() == isPlay3) {
                                music3 = true;
                            } else {
                                music3 = false;
                            }
                            break;
                        case 2:
                            if (Utils.isSameVolume(collect.getVolume3(), volume3) && collect.isPlay3() == isPlay3) {
                                music3 = true;
                            } else {
                                music3 = false;
                            }
                            break;
                        default:
                            music3 = false;
                            break;
                    }
                }
            }
            // All three candidate songs must match; a collect that has two of them does not count.
            if (music1 && music2 && music3) {
                collectId = collect.getId();
            }
        }
        return collectId;
    }

    /**
     * Sets the "playing" tint and, if the ring is hidden, scales it up from 0 to full size over
     * 300 ms.
     */
    private void showAnim(ImageView imgCycleOutside, ImageView dwMusicBrainIcon) {
        dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        // Skipped when already visible, so repeated plays do not restart the animation.
        if (imgCycleOutside.getVisibility() != View.VISIBLE) {
            imgCycleOutside.setVisibility(View.VISIBLE);
            ObjectAnimator x = ObjectAnimator.ofFloat(imgCycleOutside, "scaleX", 0, 1);
            ObjectAnimator y = ObjectAnimator.ofFloat(imgCycleOutside, "scaleY", 0, 1);

            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            set.playTogether(x, y);
            set.start();
        }

    }

    /**
     * Sets the "off" tint and shrinks a visible ring to 0 over 300 ms.
     */
    private void hideAnim(final ImageView imgCycleOutside, ImageView dwMusicBrainIcon) {
        dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSecondary));
        if (imgCycleOutside.getVisibility() == View.VISIBLE) {

            ObjectAnimator x = ObjectAnimator.ofFloat(imgCycleOutside, "scaleX", 1, 0);
            ObjectAnimator y = ObjectAnimator.ofFloat(imgCycleOutside, "scaleY", 1, 0);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            set.playTogether(x, y);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // INVISIBLE keeps the ring's layout space, so the slot does not shift.
                    imgCycleOutside.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.start();
        }

    }

    @OnClick({R.id.layout_dw_music_brain_icon, R.id.layout_dw_music_brain_icon2, R.id.layout_dw_music_brain_icon3})
    public void onViewClickedBrain(View view) {
        // No binder yet means no way to query channels, so the tap is ignored.
        if (serviceMusic == null) {
            return;
        }
        switch (view.getId()) {
            // This slot shows musicList entry 1. The service's channels 1 to 3 are searched for
            // that song's id, and the first channel that holds it is paused if playing or played
            // if not. If no channel holds it, nothing changes.
            case R.id.layout_dw_music_brain_icon:
                try {
                    // Example: if channel 2 holds entry 1's id and is playing, pause(2) is called
                    // and the ring hides.
                    if (serviceMusic.playingId(1) == musicList.get(1).getId()) {
                        if (serviceMusic.isPlay(1)) {
                            serviceMusic.pause(1);
                            hideAnim(imgCycleOutside, dwMusicBrainIcon);
                        } else {
                            serviceMusic.play(1);
                            showAnim(imgCycleOutside, dwMusicBrainIcon);
                        }
                    } else if (serviceMusic.playingId(2) == musicList.get(1).getId()) {
                        if (serviceMusic.isPlay(2)) {
                            serviceMusic.pause(2);
                            hideAnim(imgCycleOutside, dwMusicBrainIcon);
                        } else {
                            serviceMusic.play(2);
                            showAnim(imgCycleOutside, dwMusicBrainIcon);
                        }
                    } else if (serviceMusic.playingId(3) == musicList.get(1).getId()) {
                        if (serviceMusic.isPlay(3)) {
                            serviceMusic.pause(3);
                            hideAnim(imgCycleOutside, dwMusicBrainIcon);
                        } else {
                            serviceMusic.play(3);
                            showAnim(imgCycleOutside, dwMusicBrainIcon);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // This slot shows musicList entry 0, searched the same way through channels 1 to 3.
            case R.id.layout_dw_music_brain_icon2:
                try {
                    if (serviceMusic.playingId(1) == musicList.get(0).getId()) {

                        if (serviceMusic.isPlay(1)) {
                            serviceMusic.pause(1);
                            hideAnim(imgCycleOutside2, dwMusicBrainIcon2);
                        } else {
                            serviceMusic.play(1);
                            showAnim(imgCycleOutside2, dwMusicBrainIcon2);
                        }

                    } else if (serviceMusic.playingId(2) == musicList.get(0).getId()) {
                        if (serviceMusic.isPlay(2)) {
                            serviceMusic.pause(2);
                            hideAnim(imgCycleOutside2, dwMusicBrainIcon2);
                        } else {
                            serviceMusic.play(2);
                            showAnim(imgCycleOutside2, dwMusicBrainIcon2);
                        }
                    } else if (serviceMusic.playingId(3) == musicList.get(0).getId()) {
                        if (serviceMusic.isPlay(3)) {
                            serviceMusic.pause(3);
                            hideAnim(imgCycleOutside2, dwMusicBrainIcon2);
                        } else {
                            serviceMusic.play(3);
                            showAnim(imgCycleOutside2, dwMusicBrainIcon2);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // This slot shows musicList entry 2, searched the same way through channels 1 to 3.
            case R.id.layout_dw_music_brain_icon3:
                try {
                    if (serviceMusic.playingId(1) == musicList.get(2).getId()) {
                        if (serviceMusic.isPlay(1)) {
                            serviceMusic.pause(1);
                            hideAnim(imgCycleOutside3, dwMusicBrainIcon3);
                        } else {
                            serviceMusic.play(1);
                            showAnim(imgCycleOutside3, dwMusicBrainIcon3);

                        }

                    } else if (serviceMusic.playingId(2) == musicList.get(2).getId()) {
                        if (serviceMusic.isPlay(2)) {
                            serviceMusic.pause(2);
                            hideAnim(imgCycleOutside3, dwMusicBrainIcon3);
                        } else {
                            serviceMusic.play(2);
                            showAnim(imgCycleOutside3, dwMusicBrainIcon3);
                        }
                    } else if (serviceMusic.playingId(3) == musicList.get(2).getId()) {
                        if (serviceMusic.isPlay(3)) {
                            serviceMusic.pause(3);
                            hideAnim(imgCycleOutside3, dwMusicBrainIcon3);
                        } else {
                            serviceMusic.play(3);
                            showAnim(imgCycleOutside3, dwMusicBrainIcon3);
                        }

                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}

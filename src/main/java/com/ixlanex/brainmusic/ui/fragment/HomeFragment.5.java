package com.ixlanex.brainmusic.ui.fragment;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Bind;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DeleteBrainCollect;
import com.ixlanex.brainmusic.model.MainMenuSetCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicPlusSetTimer;
import com.ixlanex.brainmusic.model.NotifyOrAd;
import com.ixlanex.brainmusic.view.SimpleDialog;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HomeFragment extends BaseHandlerFragment
        implements View.OnFocusChangeListener {

    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    @Bind(R.id.snow_view)
    SnowView snowView;
    @Bind(R.id.triangleView)
    TriangleView triangleView;

    @Bind(R.id.seek_1)
    AppCompatSeekBar seekBar1;
    @Bind(R.id.img_player1)
    ImageView imgIcon1;
    @Bind(R.id.img_player1_1)
    ImageView imgIcon1_1;
    @Bind(R.id.img_stroke_cycle1)
    ImageView imgStrokeCycle;

    MusicPlusBrainListModel mode1;
    MusicPlusBrainListModel mode2;
    MusicPlusBrainListModel mode3;

    long lastCheckColor;
    boolean lastSnowFinish;

    boolean darkMode = false;

    private Realm realm;
    private float playerVolume1;
    private float playerVolume2;
    private float playerVolume3;
    private Handler handler;
    private boolean isPlay1;
    private boolean isPlay2;
    private boolean isPlay3;
    private AIDL_MUSIC2 serviceMusic;
    private NotifyOrAd adTimerFinish;
    private Runnable checkPlayRunnable;
    private Runnable checkColorRunnable;

    @Subscribe
    public void onSubMusicPlusSetTimer(final MusicPlusSetTimer timer) {
        // A null event is ignored. Otherwise the chosen minutes are stored as the last timer
        // setting.
        if(timer != null) {
            BaseApplicationLike.getInstance().sp.edit().putInt("lastSetTime",timer.getMinute()).apply();
        }
    }


    @Subscribe
    public void deleteCollect(DeleteBrainCollect deleteCollect){
        // The refresh events below are posted before the async delete finishes. checkCollect posts
        // them again once the transaction succeeds.
        deleteCollect(deleteCollect.getId());
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
        OttoBus.getInstance().post("recommendAdapterNotifyDataSetChanged");
    }

    private void deleteCollect(final int id) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // This is a soft delete. The row stays with state 1 and is flagged for sync.
                BrainMusicCollect collect = realm.where(BrainMusicCollect.class)
                        .equalTo("id", id).findFirst();
                collect.setState(1);
                collect.setNeedSync(true);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                checkCollect();
                showTipsShort(getStringRes(R.string.str_tips_delete_collect));
            }
        });
    }

    private void onClickCollect() {
        addCollectOrGetCollectId(false);
    }

    /**
     * Returns the id of the stored collect matching the current three players, or -1. When one
     * matches and getCollectId is false, it is soft-deleted and -1 is returned. When none matches,
     * a new collect is added whichever way getCollectId is set. It returns -1 early if any player
     * model is null or nothing is playing.
     */
    private int addCollectOrGetCollectId(boolean getCollectId) {
        if (mode1 == null || mode2 == null || mode3 == null) {
            return -1;
        }

        int id = checkCollect();
        if (id != -1) {
            if (!getCollectId) {
                deleteCollect(id);
                showTipsShort("取消成功");
                id = -1;
            }
        } else {
            if (!isPlay1 && !isPlay2 && !isPlay3) {
                showTipsShort(getStringRes(R.string.str_tips_play_at_least_one));
                return -1;
            }
            // This is a synchronous transaction on the calling thread, so the checkCollect call
            // after the commit already sees the new row.
            realm.beginTransaction();
            BrainMusicCollect collect = new BrainMusicCollect();
            RealmList<MusicPlusBrainListModel> models = new RealmList<>();

            BrainMusicCollect lastBrain = null;
            try {
                // first() throws on an empty result, and lastBrain then stays null. The next id is
                // the highest id plus one, or 0 for the first collect.
                lastBrain = realm.where(BrainMusicCollect.class)
                        .findAllSorted("id",Sort.DESCENDING).first();
            }catch (Exception e){
                e.printStackTrace();
            }

            if(lastBrain == null) id = 0;
            else id = lastBrain.getId() + 1;

            try{
                lastBrain = realm.where(BrainMusicCollect.class)
                        .findAllSorted("indexFloat",Sort.DESCENDING)
                        .first();
            }catch (Exception e){
                e.printStackTrace();
            }

            // A new collect is given the highest indexFloat plus one, or 1.0 when none exist, so
            // it sorts after all existing ones.
            float f = 1.0f;
            if(lastBrain != null) f = lastBrain.getIndexFloat() + 1;
            collect.setId(id);
            collect.setIndexFloat(f);
            collect.setPlay1(isPlay1);
            collect.setPlay2(isPlay2);
            collect.setPlay3(isPlay3);
            collect.setVolume1(playerVolume1);
            collect.setVolume2(playerVolume2);
            collect.setVolume3(playerVolume3);

            // Slot order must follow volume1..3 and play1..3, because checkCollect pairs model
            // position i with those fields.
            models.add(mode1);
            models.add(mode2);
            models.add(mode3);

            collect.setTime(30);
            collect.setModels(models);
            collect.setState(0);
            collect.setNeedSync(true);

            realm.insert(collect);
            realm.commitTransaction();
            checkCollect();
            showTipsShort("添加成功");
        }
        return id;
    }

    private int checkCollect() {
        OttoBus.getInstance().post("recommendAdapterNotifyDataSetChanged");
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
        int collectId = -1;
        // Only state 0 counts; deleteCollect marks rows with state 1 rather than removing them.
        RealmResults<BrainMusicCollect> allBrains = realm.where(BrainMusicCollect.class)
                .equalTo("state",0).findAllSorted("id",Sort.DESCENDING);

        allBrains = allBrains.sort("index",Sort.ASCENDING);
        RealmList<BrainMusicCollect> brains = new RealmList<>();
        brains.addAll(allBrains.subList(0,allBrains.size()));

        List<Integer> collectIds = new ArrayList<>();
        for(BrainMusicCollect collect : brains){
            for(MusicPlusBrainListModel model : collect.getModels()){
                collectIds.add(model.getId());
            }
        }

        // With no stored collects the menu is told "not collected". If any player model is null,
        // -1 is returned without posting anything.
        if (allBrains.size() <= 0) {
            OttoBus.getInstance().post(new MainMenuSetCollect(false));
        }else {
            if ((mode1 == null || mode2 == null || mode3 == null)) {
                return -1;
            }

            boolean isCollect = false;

            // A collect matches when every current player has the same volume and play state at its slot
            for (BrainMusicCollect collect : allBrains) {
                boolean check1 = false;
                boolean check2 = false;
                boolean check3 = false;
                // Matching goes by model id, not by slot. For each slot i that holds one of the
                // current models, that player's volume and play state are compared with slot i's
                // values. So a collect saved as A,B,C still matches when A, B and C are loaded in
                // another order. Because of the else-if chain, a model id equal to mode1's is
                // never tested against mode2 or mode3.
                for (int i = 0; i < collect.getModels().size(); i++) {
                    if (collect.getModels().get(i).getId() == mode1.getId()) {
                        switch (i) {
                            case 0:
                                check1 = Utils.isSameVolume(collect.getVolume1(), playerVolume1) && collect.isPlay1() == isPlay1;
                                break;
                            case 1:
                                check1 = Utils.isSameVolume(collect.getVolume2(), playerVolume1) && collect.isPlay2() == isPlay1;
                                break;
                            case 2:
                                check1 = Utils.isSameVolume(collect.getVolume3(), playerVolume1) && collect.isPlay3() == isPlay1;
                                break;
                            default:
                                check1 = false;
                                break;
                        }
                    } else if (collect.getModels().get(i).getId() == mode2.getId()) {
                        switch (i) {
                            case 0:
                                check2 = Utils.isSameVolume(collect.getVolume1(), playerVolume2) && collect.isPlay1() == isPlay2;
                                break;
                            case 1:
                                check2 = Utils.isSameVolume(collect.getVolume2(), playerVolume2) && collect.isPlay2() == isPlay2;
                                break;
                            case 2:
                                check2 = Utils.isSameVolume(collect.getVolume3(), playerVolume2) && collect.isPlay3() == isPlay2;
                                break;
                            default:
                                check2 = false;
                                break;
                        }
                    } else if (collect.getModels().get(i).getId() == mode3.getId()) {
                        switch (i) {
                            case 0:
                                check3 = Utils.isSameVolume(collect.getVolume1(), playerVolume3) && collect.isPlay1() == isPlay3;
                                break;
                            case 1:
                                check3 = Utils.isSameVolume(collect.getVolume2(), playerVolume3) && collect.isPlay2() == isPlay3;
                                break;
                            case 2:
                                check3 = Utils.isSameVolume(collect.getVolume3(), playerVolume3) && collect.isPlay3() == isPlay3;
                                break;
                            default:
                                check3 = false;
                                break;
                        }
                    }
                }
                // Later matches overwrite earlier ones, so the returned id is the last matching
                // collect in "index" order.
                if (check1 && check2 && check3) {
                    isCollect = true;
                    collectId = collect.getId();
                }
            }
            OttoBus.getInstance().post(new MainMenuSetCollect(isCollect));
        }
        return collectId;
    }

    private void saveDefault() {
        if (mode1 == null || mode2 == null || mode3 == null) {
            return;
        }
        // Deleting and reinserting in one transaction means readers never see an empty default
        // set. The defaults are always exactly three rows.
        realm.beginTransaction();
        RealmResults<MusicPlusBrainDefaultModel> defaultModels = realm.where(MusicPlusBrainDefaultModel.class).findAll();
        defaultModels.deleteAllFromRealm();
        // The constant 1, 2 or 3 passed with each model follows player order mode1, mode2, mode3.
        MusicPlusBrainDefaultModel default1 = new MusicPlusBrainDefaultModel(mode1.getId(),
                mode1.getCurver(),
                1,
                mode1.getMtype(),
                playerVolume1,
                mode1.getMusicdesc(),
                mode1.getMusicurl(),
                mode1.getResurlTrue(),
                mode1.getNeedcoin(),
                mode1.getLastMusicurl(),
                mode1.getLastCurver(),
                isPlay1,
                mode1.getMusicurl_etag(),
                mode1.getResurlRaw(),
                mode1.getMusicurlRaw(),
                mode1.getCurverRaw(),
                mode1.getSpeed(),
                mode1.getPitch(),
                mode1.getMusicurl_try(),
                mode1.getMusicurl_flac(),
                mode1.getMusic_secret(),
                mode1.getMusicurl_m4a(),
                mode1.getMusicurl_etag_m4a());
        MusicPlusBrainDefaultModel default2 = new MusicPlusBrainDefaultModel(mode2.getId(),
                mode2.getCurver(),
                2,
                mode2.getMtype(),
                playerVolume2,
                mode2.getMusicdesc(),
                mode2.getMusicurl(),
                mode2.getResurlTrue(),
                mode2.getNeedcoin(),
                mode2.getLastMusicurl(),
                mode2.getLastCurver(),
                isPlay2,
                mode2.getMusicurl_etag(),
                mode2.getResurlRaw(),
                mode2.getMusicurlRaw(),
                mode2.getCurverRaw(),
                mode2.getSpeed(),
                mode2.getPitch(),
                mode2.getMusicurl_try(),
                mode2.getMusicurl_flac(),
                mode2.getMusic_secret(),
                mode2.getMusicurl_m4a(),
                mode2.getMusicurl_etag_m4a());
        MusicPlusBrainDefaultModel default3 = new MusicPlusBrainDefaultModel(mode3.getId(),
                mode3.getCurver(),
                3,
                mode3.getMtype(),
                playerVolume3,
                mode3.getMusicdesc(),
                mode3.getMusicurl(),
                mode3.getResurlTrue(),
                mode3.getNeedcoin(),
                mode3.getLastMusicurl(),
                mode3.getLastCurver(),
                isPlay3,
                mode3.getMusicurl_etag(),
                mode3.getResurlRaw(),
                mode3.getMusicurlRaw(),
                mode3.getCurverRaw(),
                mode3.getSpeed(),
                mode3.getPitch(),
                mode3.getMusicurl_try(),
                mode3.getMusicurl_flac(),
                mode3.getMusic_secret(),
                mode3.getMusicurl_m4a(),
                mode3.getMusicurl_etag_m4a());
        realm.insertOrUpdate(default1);
        realm.insertOrUpdate(default2);
        realm.insertOrUpdate(default3);
        realm.commitTransaction();
    }

    private void showBrainTimerFinishDialog() {
        if (adTimerFinish == null) return;
        long showTime = BaseApplicationLike.getInstance().sp.getLong("AdLastOpen.Brain.Timer.Finish", 0);
        long dayTime = 1000 * 60 * 60 * 24;
        // -1 and 1 always show, and 0 never shows. 2, 3 and 4 show at most once per 1, 3 or 7 days
        // since the last stored showing. Any other value shows every time.
        switch (adTimerFinish.getActivity_frequency()) {
            case -1:
                break;
            case 0:
                return;
            case 1:
                break;
            case 2:
                if (System.currentTimeMillis() - showTime < dayTime) {
                    return;
                }
                break;
            case 3:
                if (System.currentTimeMillis() - showTime < 3 * dayTime) {
                    return;
                }
                break;
            case 4:
                if (System.currentTimeMillis() - showTime < 7 * dayTime) {
                    return;
                }
                break;
        }
        if (!TextUtils.isEmpty(adTimerFinish.getActivity_cover())) {
            // The show time is stored before the image loads, so a failed load still counts toward
            // the frequency limit.
            BaseApplicationLike.getInstance().saveSharePreferenceLong("AdLastOpen.Brain.Timer.Finish", System.currentTimeMillis());
            BaseApplicationLike.getInstance().sp.edit().putInt("LAST_BRAIN_TIMER_FINISH_DIALOG_AD_LINK_ID", adTimerFinish.getId()).apply();
            adTimerFinish.setActivity_notice(0);
            Glide.with(getContext())
                    .load(adTimerFinish.getActivity_cover())
                    .apply(new RequestOptions()
                            .transform(new RoundedTransform(getContext(), 5)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            new SimpleDialog(getContext(),
                                    adTimerFinish.getId(),
                                    adTimerFinish.getActivity_link(),
                                    adTimerFinish.getLink_meta(),
                                    resource);
                        }
                    });
        }
    }

    private int getRealTimeProgress(long ms) {
        int progress;
        // Maps remaining time onto the dial. Up to 30 minutes is one step per whole minute.
        // Minutes 30 to 120 are squeezed into steps 30 to 59. For example, 75 min gives 45 / 90 *
        // 29 = 14.5, which rounds to 15, so progress 45. 120 min gives 59. The minute count is
        // truncated by long division before rounding.
        if (ms / 60 / 1000 <= 30) {
            progress = Math.round(ms / 60 / 1000);
        } else {
            progress = Math.round((float) ((ms / 60 / 1000 - 30) / 90f * 29f)) + 30;
        }
        return progress;
    }



    private void startCheckPlay() {
        handler.postDelayed(checkPlayRunnable, 50);
    }

    private void checkPlayingState() {
        // The triangle shows each player's volume only while that player is playing, and 0
        // otherwise.
        lastCheckColor = System.currentTimeMillis();
        handle(775, 500);
        if (isPlay1) {
            triangleView.setProgress1Anim(playerVolume1);
        } else {
            triangleView.setProgress1Anim(0);
        }
        if (isPlay2) {
            triangleView.setProgress2Anim(playerVolume2);
        } else {
            triangleView.setProgress2Anim(0);
        }
        if (isPlay3) {
            triangleView.setProgress3Anim(playerVolume3);
        } else {
            triangleView.setProgress3Anim(0);
        }
        circleSeekBar.setPlaying(isAnyPlay());
        checkCollect();
    }

    private void showSnow() {
        // lastSnowFinish blocks overlapping runs. It is set back only when the 5000 ms delay fires
        // with the view still present. Otherwise it stays false and snow is not shown again.
        if (!darkMode && lastSnowFinish) {
            lastSnowFinish = false;
            showView(snowView, 500);
            snowView.flyEnable(true);
            Utils.delayLoad(3000 + 2000, new Observer<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Long aLong) {
                    if (getView() == null) return;
                    hideView(snowView, 500);
                    snowView.flyEnable(false);
                    lastSnowFinish = true;
                }
            });
        }
    }

    private void checkColor() {
        // Dropping the pending run first means a burst of seek changes produces one colour check,
        // 500 ms after the last change.
        handler.removeCallbacks(checkColorRunnable);
        handler.postDelayed(checkColorRunnable, 500);
    }

    private void setPlayer1(int id, final float volume, final boolean isPlay) {
        // The volume is kept even when the model is missing. A null mode1 then blocks collecting
        // and saving defaults.
        playerVolume1 = volume;
        mode1 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        if (mode1 == null) return;
        Glide.with(this)
                .load(mode1.getResurlTrue())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(imgIcon1);
        imgIcon1.setColorFilter(Color.WHITE);

        Glide.with(this)
                .load(mode1.getResurlTrue())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(imgIcon1_1);


        imgIcon1_1.setColorFilter(Color.WHITE);
        seekBar1.setMax(100);
        // The seek bar uses 0–100 for volume 0.0–1.0, so 0.35 becomes 35.
        seekBar1.setProgress((int) (playerVolume1 * 100));

        // The triangle follows the isPlay1 field, not the isPlay argument. The argument only sets
        // the alpha below.
        if (isPlay1) {
            triangleView.setProgress1(playerVolume1);
        } else {
            triangleView.setProgress1(0f);
        }
        cycleScaleAnimation(imgStrokeCycle);

        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                playerVolume1 = (float) seekBar.getProgress() / 100f;
                // Only user drags are sent to the service, so setting progress from code does not
                // echo back. Errors from the remote call are printed and ignored.
                if (fromUser) {
                    try {
                        serviceMusic.setVolumeAndControlPlay(1, playerVolume1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isPlay1) {
                    triangleView.setProgress1((float) seekBar.getProgress() / 100f);
                } else {
                    triangleView.setProgress1(0f);
                }
                if (isAnyPlay()) checkColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Collect state is rechecked once per drag, when the touch ends, not on every
                // step.
                checkCollect();
            }
        });

        if (isPlay) {
            seekBar1.setAlpha(1f);
            imgIcon1.setAlpha(1f);
            imgIcon1_1.setAlpha(1f);
        } else {
            // A stopped player is dimmed to 30% opacity.
            seekBar1.setAlpha(0.3f);
            imgIcon1.setAlpha(0.3f);
            imgIcon1_1.setAlpha(0.3f);
        }
    }

    private void setPlayer1(int id, final float volume) {
        setPlayer1(id, volume, true);
    }

}

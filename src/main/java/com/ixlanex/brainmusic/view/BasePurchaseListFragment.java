/*
 * Lists the user's purchases page by page from the pay API and, when a row is tapped, dispatches
 * on the order's function type to start playback, open a routed screen, the alarm picker or a web
 * page. While the fragment is resumed, musicStateCallback is registered with the music controller,
 * so each playback state is kept in mState and the list is redrawn on the main thread.
 * type2adapter reads mState to decide whether a tapped track toggles a slot of the mix now
 * playing, replaces a slot, or builds a new mix from play history.
 */
package com.ixlanex.brainmusic.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CommonUtils;
import com.google.gson.Gson;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.HistoryPlayListAdapter;
import com.ixlanex.brainmusic.model.PurchaseInfo;
import com.ixlanex.brainmusic.pay.PayApi;
import com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicAllActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购买列表
 */
public abstract class BasePurchaseListFragment<K extends BaseViewHolder> extends BaseListFragment<PurchaseInfo, K> {
    /**
     * Last playback state pushed by the controller; it stays null until the first callback, so
     * every reader checks for null first.
     */
    protected PlayStateCurrent mState;
    /**
     * Module type put on each AudioBean built in type2adapter, next to the order id as module id;
     * type4adapter does not set it.
     */
    public static final int AUDIOMOUDLETYPE = 68;
    /**
     * Index of the last tapped row; -1 means none, and onItemClick resets it to -1 for function
     * types it does not handle.
     */
    protected int mSelectPosition = -1;

    /**
     * Message the base list shows when the purchase list comes back empty.
     */
    @Override
    protected String emptyStr() {
        return "还没购买任何内容哦";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before the request, so the state that requestIMusicPlayState returns
        // reaches musicStateCallback. toString() is the key, and onPause must pass it again to
        // remove the same registration.
        try {
            XinChaoMusicHelper.musicController.addIMusicPlayState(musicStateCallback, toString());
            XinChaoMusicHelper.musicController.requestIMusicPlayState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering with the same key stops state pushes from redrawing the list while it
            // is paused.
            XinChaoMusicHelper.musicController.removeIMusicPlayState(musicStateCallback, toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback may run off the main thread, so adapter updates are posted through this
     * main-looper handler.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps each pushed state in mState and posts a redraw of every row, so rows can show what is
     * playing.
     */
    private IMusicStateCallback musicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent state) throws RemoteException {
            mState = state;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    getmAdapter().notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    protected CoCall<List<PurchaseInfo>> callOfData(int page) {
        return CoHttp.api(PayApi.class).purchaseList(page, 0);
    }

    @Override
    protected void onItemClick(int position, PurchaseInfo data) {
        super.onItemClick(position, data);
        // Set before dispatch; the final else clears it again, and the redraw at the end shows
        // either value.
        mSelectPosition = position;
        // Dispatch on function type. For example, type 5 takes the same combined-music path as
        // type 2, while type 28 opens noise detection only when its function id is 1 and otherwise
        // falls to the clearing else.
        int orderFuncType = data.getOrder_func_type();
        if (2 == orderFuncType
                || 5 == orderFuncType) {
            //组合音乐
            type2adapter(data);
        } else if (4 == orderFuncType) {
            //single
            type4adapter(data);
        } else if (19 == orderFuncType) {
            //指导睡眠
            type19action(data);
        } else if (12 == orderFuncType) {
            //起床闹钟
            Intent intent = new Intent(getContext(), AlarmSelectMusicAllActivity.class);
            // The alarm picker receives the order function id as alarm_id.
            intent.putExtra("alarm_id", data.getOrder_func_id());
            getContext().startActivity(intent);
        } else if (18 == orderFuncType) {
            //练习
            ArrayList<SleepPrepareItem> models = new ArrayList<>();
            // One prepare item is built from the function id, the literal 10 and the icon. It is
            // serialized with Gson because the route carries it as a string extra.
            models.add(new SleepPrepareItem(data.getOrder_func_id(), 10, data.getOrder_func_info().getIcon()));

            ARouter.getInstance().build("/prepare/sleepprepare")
                    .withString("sleep.prepare.ids", new Gson().toJson(models)).withInt("type", 1)
                    .navigation();
        } else if (32 == orderFuncType) {
            // Opens the function info's link in the in-app web view.
            startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", data.getOrder_func_info().getLink()));
        } else if (28 == orderFuncType && data.getOrder_func_id() == 1) {
            //噪音测试
            ARouter.getInstance().build("/activity/NoiseDetectNewActivity").navigation();
        } else {
            mSelectPosition = -1;
        }
        // Full redraw so the selection change shows on every row.
        getmAdapter().notifyDataSetChanged();
    }

    /**
     * Passes the order function id as a long category_id to the courses screen.
     */
    private void type19action(PurchaseInfo data) {
        ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                .withLong("category_id", data.getOrder_func_id())
                .navigation();
    }


    /**
     * Plays one track built from the purchase. The function id becomes the audio id; the function
     * info's name, category and icon fill name, description and cover. Only slot 1 is switched on,
     * at volume 1.
     */
    private void type4adapter(PurchaseInfo purchaseInfo) {
        //single music
        PlayAudioHelper.play(new BasePlayAudioAdapter<PurchaseInfo>(purchaseInfo) {
            @Override
            protected AudioBean getAudio(PurchaseInfo audioBean) {
                AudioBean audio = new AudioBean();
                audio.setName(audioBean.getOrder_func_info().getName());
                audio.setId(audioBean.getOrder_func_id());
                audio.setFuncType(audioBean.getOrder_func_type());
                audio.setVolume1(1);
                audio.setPlay1(true);
                audio.setDescription(audioBean.getOrder_func_info().getCategory());
                audio.setAlbumPic(audioBean.getOrder_func_info().getIcon());
                return audio;
            }
        }, 0);
    }

    /**
     * Holds the mix built in the subscribe step of type2adapter's history path until its consumer
     * plays it.
     */
    private AudioBean mAudioBean;

    /**
     * A function info with a category music list is a bundle: after an audition auth check passes,
     * its first three tracks play as one three-slot mix. Without that list the purchase is one
     * track, merged into the mix now playing, the last mix in play history, or a default mix.
     */
    private void type2adapter(PurchaseInfo purchaseInfo) {
        // Mix name used by both single-track paths; the bundle path uses the function info's name
        // instead.
        String audioName = "白噪音";
        if (CommonUtils.isNotEmpty(purchaseInfo.getOrder_func_info().getCategory_music())) {

            List<PurchaseInfo.OrderFuncInfoBean.CategoryMusicBean> musicList = purchaseInfo.getOrder_func_info().getCategory_music();
            // Exactly three products are built, one per slot, so the category music list needs at
            // least three entries or get throws. Each product uses the track's price for both
            // price arguments and the literal 2.
            PayProduct[] payProducts = new PayProduct[3];
            for (int i = 0; i < payProducts.length; i++) {
                payProducts[i] = new PayProduct(musicList.get(i).getMusicdesc(), 2, musicList.get(i).getId(),
                        musicList.get(i).getPrice(), musicList.get(i).getPrice());
            }
            AudioAuthHelper.authAudition(getActivity(), purchaseInfo.getOrder_func_info().getName(),
                    purchaseInfo.getOrder_func_info().getIcon(), new AudioAuthHelper.Listener() {
                        @Override
                        public void auth(int status, String authMsg, List<MusicMeta> trial_music) {
                            // Playback starts only when status is above 0; at 0 or below nothing
                            // happens here, and trial_music is not read.
                            if (status > 0) {
                                // The list is read again from the function info, and slots 1 to 3
                                // take entries 0 to 2. A slot's VIP flag is true only when its
                                // needcoin is above 0, so needcoin 0 gives false.
                                PlayAudioHelper.play(new BasePlayAudioAdapter<PurchaseInfo.OrderFuncInfoBean>(purchaseInfo.getOrder_func_info()) {
                                    @Override
                                    protected AudioBean getAudio(PurchaseInfo.OrderFuncInfoBean orderFuncInfoBean) {
                                        AudioBean audio = new AudioBean();

                                        List<PurchaseInfo.OrderFuncInfoBean.CategoryMusicBean> musicList = orderFuncInfoBean.getCategory_music();
                                        audio.setName(orderFuncInfoBean.getName());
                                        audio.setFuncType(2);
                                        audio.setId(musicList.get(0).getId());
                                        audio.setBrainName1(musicList.get(0).getMusicdesc());
                                        audio.setBrainIcon1(musicList.get(0).getResurl());
                                        audio.setVolume1(musicList.get(0).getMusic_volume());
                                        audio.setVip1(musicList.get(0).getNeedcoin() > 0);
                                        audio.setPrice(musicList.get(0).getPrice());
                                        audio.setBrainColor1(musicList.get(0).getColor_music_plus());
                                        audio.setPlay1(true);
                                        audio.setId2(musicList.get(1).getId());
                                        audio.setBrainName2(musicList.get(1).getMusicdesc());
                                        audio.setBrainIcon2(musicList.get(1).getResurl());
                                        audio.setVolume2(musicList.get(1).getMusic_volume());
                                        audio.setVip2(musicList.get(1).getNeedcoin() > 0);
                                        audio.setPrice2(musicList.get(1).getPrice());
                                        audio.setBrainColor2(musicList.get(1).getColor_music_plus());
                                        audio.setPlay2(true);
                                        audio.setId3(musicList.get(2).getId());
                                        audio.setBrainName3(musicList.get(2).getMusicdesc());
                                        audio.setBrainIcon3(musicList.get(2).getResurl());
                                        audio.setVolume3(musicList.get(2).getMusic_volume());
                                        audio.setVip3(musicList.get(2).getNeedcoin() > 0);
                                        audio.setPrice3(musicList.get(2).getPrice());
                                        audio.setBrainColor3(musicList.get(2).getColor_music_plus());
                                        audio.setPlay3(true);
                                        // The module id is the order id, not the function id.
                                        audio.setModuleId(purchaseInfo.getOrder_id());
                                        audio.setModuleType(AUDIOMOUDLETYPE);
                                        return audio;
                                    }
                                }, 0);
                            }
                        }
                    }, payProducts);
        } else {
            // The single track's id, compared with each slot id of the current or remembered mix.
            int brainId = purchaseInfo.getOrder_func_id();
            // The track is merged into the live mix only when the known state is a combined mix
            // (type 2 or 5). With no state yet, or any other type, the history path below builds a
            // new mix.
            if (mState != null && (2 == mState
                    .getFuncType() || 5 ==
                    mState.getFuncType())) {
                // A track already in a slot only toggles that slot. For example, brainId equal to
                // getId2() toggles slot 2, and no new playback starts.
                if (brainId == mState.getId1()) {
                    PlayAudioHelper.toggleNoise(1);
                } else if (brainId == mState.getId2()) {
                    PlayAudioHelper.toggleNoise(2);
                } else if (brainId == mState.getId3()) {
                    PlayAudioHelper.toggleNoise(3);
                } else {
                    // A track not in the mix goes to chagenNoise as a bean filling only slot 1,
                    // with 1 as the second argument where the other play calls pass 0.
                    PlayAudioHelper.chagenNoise(new BasePlayAudioAdapter<PurchaseInfo>(purchaseInfo) {
                        @Override
                        protected AudioBean getAudio(PurchaseInfo bean) {
                            AudioBean audio = new AudioBean();
                            audio.setName(audioName);
                            audio.setId(purchaseInfo.getOrder_func_id());
                            audio.setBrainName1(purchaseInfo.getOrder_func_info().getName());
                            audio.setBrainColor1(purchaseInfo.getOrder_func_info().getColor_music_plus());
                            audio.setBrainIcon1(purchaseInfo.getOrder_func_info().getIcon());
                            audio.setVolume1(1);
                            audio.setVip1(purchaseInfo.getOrder_func_info().getNeedcoin() > 0);
                            audio.setModuleId(bean.getOrder_id());
                            audio.setModuleType(AUDIOMOUDLETYPE);
                            return audio;
                        }
                    }, 1);
                }
            } else {
                // The subscribe step looks up history and fills mAudioBean; the consumer then
                // plays it, so the field carries the result between the two steps.
                CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                        // Last mix the current user played, or null when none is recorded.
                        PlayHistoryModel historyModel = HistoryRepository.instance().queryLastBrainByUserId(UserInfoRepository.instance().getUserId());
                        if (historyModel != null) {
                            HistoryPlayListAdapter adapter = new HistoryPlayListAdapter(historyModel);
                            mAudioBean = adapter.getSingleAudio();
                            // If the track is in a remembered slot, that slot is switched on.
                            // Otherwise slot 1 is overwritten with this track, and slots 2 and 3
                            // keep the remembered tracks.
                            if (brainId == mAudioBean.getId()) {
                                mAudioBean.setPlay1(true);
                            } else if (brainId == mAudioBean.getId2()) {
                                mAudioBean.setPlay2(true);
                            } else if (brainId == mAudioBean.getId3()) {
                                mAudioBean.setPlay3(true);
                            } else {
                                mAudioBean.setId(purchaseInfo.getOrder_func_id());
                                mAudioBean.setBrainName1(purchaseInfo.getOrder_func_info().getName());
                                mAudioBean.setBrainColor1(purchaseInfo.getOrder_func_info().getColor_music_plus());
                                mAudioBean.setBrainIcon1(purchaseInfo.getOrder_func_info().getIcon());
                                mAudioBean.setVolume1(1);
                                mAudioBean.setVip1(purchaseInfo.getOrder_func_info().getNeedcoin() > 0 ? true : false);
                            }
                        } else {
                            // No history: a fresh combined mix with this track in slot 1 and fixed
                            // tracks 15 and 17 in slots 2 and 3, all three on at volume 1.
                            mAudioBean = new AudioBean();
                            mAudioBean.setFuncType(2);
                            mAudioBean.setId(purchaseInfo.getOrder_func_id());
                            mAudioBean.setBrainName1(purchaseInfo.getOrder_func_info().getName());
                            mAudioBean.setBrainColor1(purchaseInfo.getOrder_func_info().getColor_music_plus());
                            mAudioBean.setBrainIcon1(purchaseInfo.getOrder_func_info().getIcon());
                            mAudioBean.setVolume1(1);
                            mAudioBean.setVip1(purchaseInfo.getOrder_func_info().getNeedcoin() > 0 ? true : false);
                            mAudioBean.setPlay1(true);

                            mAudioBean.setId2(15);
                            mAudioBean.setBrainName2("红泥小炉");
                            mAudioBean.setBrainColor2("#ff785c");
                            mAudioBean.setBrainIcon2("https://res.psy-1.com/music-bucket/Breathstudy_img03_BGM.png");
                            mAudioBean.setVolume2(1);
                            mAudioBean.setPlay2(true);

                            mAudioBean.setId3(17);
                            mAudioBean.setBrainName3("夜虫啁啁");
                            mAudioBean.setBrainColor3("#065784");
                            mAudioBean.setBrainIcon3("https://res.psy-1.com/music/app_005-wmYE9z9B266LDM3AJ1pL.png");
                            mAudioBean.setVolume3(1);
                            mAudioBean.setPlay3(true);
                        }

                        // Both branches end here, setting order id, module type and mix name, so
                        // the consumer always gets a complete bean.
                        mAudioBean.setModuleId(purchaseInfo.getOrder_id());
                        mAudioBean.setModuleType(AUDIOMOUDLETYPE);
                        mAudioBean.setName(audioName);
                        // One true is emitted only to trigger the consumer; the value is never
                        // read.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        // The adapter ignores its Integer argument and returns the bean filled by
                        // the subscribe step.
                        PlayAudioHelper.play(new BasePlayAudioAdapter<Integer>(0) {
                            @Override
                            protected AudioBean getAudio(Integer integer) {
                                return mAudioBean;
                            }
                        }, 0);
                    }
                });
            }

        }

    }


}

/*
 * Shows the current user's play history as a list and highlights the row that matches what the
 * music service reports as playing. HistoryCall loads the stored history records and turns each
 * into a FavouriteItem with a match key. The play-state callback is registered in initView and
 * removed in onDestroyView; it keeps the latest key and play flag and triggers a redraw in which
 * conver compares each row's key with that state. Tapping a row first runs audition authorization
 * and, on success, starts playback at that record inside a playlist built from every loaded row.
 * cleanAllHistory deletes the user's records after a confirmation dialog and reloads the list.
 */
package com.ixlanex.brainmusic.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.service.SimpleCoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HistoryPlayListAdapter;
import com.ixlanex.brainmusic.model.FavouriteItem;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放历史
 */
public class HistoryFragment extends BaseListFragment<FavouriteItem, HistoryFragment.ViewHolder> {
    /**
     * Read from the arguments in onCreate and passed to every ViewHolder, where it picks the row
     * minimum height: 72dp when true, 80dp otherwise.
     */
    private boolean mFromPlayer;

    /**
     * Argument key for a boolean; when no arguments are given, mFromPlayer stays false.
     */
    public static final String EXTRA_FROM_PLAYER = "from_player";

    /**
     * Match key of the item the player last reported, in the same format HistoryCall stores on
     * each row; it starts empty and is reset to empty when the service reports a null state.
     */
    private String mPlayStateUniq = "";

    /**
     * The callback is an AIDL stub, so it can be invoked off the main thread; adapter updates are
     * posted through this main-looper handler.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Whether any channel of the reported item is playing; conver uses it to choose between
     * playing and pausing the highlighted row's animation.
     */
    private boolean mIsPlay;

    private IMusicStateCallback mMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent current) throws RemoteException {
            // A null state leaves isPlay false and the key empty, which clears the highlight on
            // the next redraw.
            boolean isPlay = false;
            String uniqtemp = "";
            if (current == null) {
                uniqtemp = "";
            } else if (2 == current.getFuncType() || 5 == current.getFuncType()) {
                // For func types 2 and 5 the state has three channels: the item counts as playing
                // if any channel plays, and the key is built from the three ids with all-zero
                // volume, pitch, rate and play arrays, the same inputs HistoryCall uses for
                // multi-channel rows.
                isPlay = current.isPlay1() || current.isPlay2() || current.isPlay3();
                uniqtemp = CommonUtils.generateUniqueNoiseInfos(new int[]{current.getId1(), current.getId2(), current.getId3()},
                        new float[]{0, 0, 0}, new float[]{0, 0, 0}, new float[]{0, 0, 0}, new int[]{0, 0, 0});
            } else {
                // Any other type is treated as a single channel, with the key formed as id, "_",
                // type; for example id 12 and type 4 give "12_4", the format HistoryCall gives
                // single-track rows.
                isPlay = current.isPlay1();
                uniqtemp = current.getId1() + "_" + current.getFuncType();
            }
            // The list is redrawn only when the key or the play flag changes, so repeated
            // identical reports do not refresh every row.
            if (!uniqtemp.equals(mPlayStateUniq) || mIsPlay != isPlay) {
                mPlayStateUniq = uniqtemp;
                mIsPlay = isPlay;
                // notifyDataSetChanged must run on the main thread, so it is posted instead of
                // called directly from the callback.
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getmAdapter().notifyDataSetChanged();
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFromPlayer = getArguments().getBoolean(EXTRA_FROM_PLAYER);
        }
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        try {
            // This fragment's toString is the identifier for the registration, and onDestroyView
            // passes the same string to remove it; a RemoteException is ignored, leaving rows
            // without live highlighting.
            XinChaoMusicHelper.musicController.addIMusicPlayState(mMusicStateCallback, this.toString());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregisters so the service stops calling back into a fragment whose views are gone.
            XinChaoMusicHelper.musicController.removeIMusicPlayState(mMusicStateCallback, this.toString());
        } catch (RemoteException e) {
        }
    }

    @Override
    protected String emptyStr() {
        // Text shown when the history is empty; it says there is no play history data.
        return "没有播放历史数据";
    }

    @Override
    protected CoCall<List<FavouriteItem>> callOfData(int mPage) {
        // The page number is ignored, so each call returns the user's whole history.
        return new HistoryCall();
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_history;
    }

    @Override
    protected int pageCount() {
        return 10000;
    }

    @Override
    protected void onItemClick(int pos, FavouriteItem favouriteItem) {
        // Captured by the listener so the authorized record is the one that gets played.
        PlayHistoryModel historyModel = favouriteItem.getPlayHistoryModel();
        AudioAuthHelper.Listener listener = new AudioAuthHelper.Listener() {
            @Override
            public void auth(int status, String message, List<MusicMeta> musicMetas) {
                // Only a positive status starts playback; zero or negative leaves the player
                // untouched.
                if (status > 0) {
                    historyPlay(historyModel);
                }
            }
        };
        // Multi-channel rows pass three products, one per channel, each with its name, colour,
        // type, id, price and original price as strings, plus its volume; other rows pass one
        // product and the cover image.
        if (favouriteItem.isBrain()) {
            PayProduct product1 = new PayProduct(historyModel.getBname1(), historyModel.getBcolor1(), historyModel.getFunc_type(), historyModel.getBid1(), historyModel.getPrice1() + "", historyModel.getPrice_orgin1() + "");
            product1.setMusic_volume(historyModel.getVolume1());
            PayProduct product2 = new PayProduct(historyModel.getBname2(), historyModel.getBcolor2(), historyModel.getFunc_type(), historyModel.getBid2(), historyModel.getPrice2() + "", historyModel.getPrice_orgin2() + "");
            product2.setMusic_volume(historyModel.getVolume2());
            PayProduct product3 = new PayProduct(historyModel.getBname3(), historyModel.getBcolor3(), historyModel.getFunc_type(), historyModel.getBid3(), historyModel.getPrice3() + "", historyModel.getPrice_orgin3() + "");
            product3.setMusic_volume(historyModel.getVolume3());
            AudioAuthHelper.authAudition(getContext(), favouriteItem.getTitle(),
                    listener,
                    product1,
                    product2,
                    product3);
        } else {
            PayProduct product = new PayProduct(historyModel.getTitle(), historyModel.getFunc_type(), historyModel.getFunc_id(), historyModel.getPrice1() + "", historyModel.getPrice_orgin1() + "");
            product.setMusic_volume(historyModel.getVolume1());
            AudioAuthHelper.authAudition(getContext(), favouriteItem.getTitle(), favouriteItem.getPlayHistoryModel().getCover(),
                    listener,
                    product);
        }
    }

    private void historyPlay(PlayHistoryModel item) {
        // The playlist covers every loaded row in list order, and the clicked record's id selects
        // where playback starts.
        List<FavouriteItem> datas = getListData();
        ArrayList<PlayHistoryModel> models = new ArrayList<>(datas.size());
        for (FavouriteItem favouriteItem : datas) {
            models.add(favouriteItem.getPlayHistoryModel());
        }
        PlayAudioHelper.play(item.getId(), new HistoryPlayListAdapter(models));
    }

    /**
     * Loads history records for the current user and converts them to list items, reporting start,
     * success and end through the CoCallBack.
     */
    static class HistoryCall extends SimpleCoCall<List<FavouriteItem>> {
        @Override
        public void realCall(CoLifeCycle lifeCycle, final CoCallBack<List<FavouriteItem>> callBack) {
            CommonUtils.warpRxsub(new ObservableOnSubscribe<List<FavouriteItem>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<FavouriteItem>> emitter) {
                            // Records are queried by the id UserInfoRepository gives for the
                            // current user.
                            List<PlayHistoryModel> models = HistoryRepository.instance().queryAllByUserId(UserInfoRepository.instance().getUserId());
                            ArrayList<FavouriteItem> favouriteItems = new ArrayList<>();
                            // With no records, an empty list is still emitted so the callback
                            // receives a success and the empty text can show.
                            if (CommonUtils.isEmpty(models)) {
                                emitter.onNext(favouriteItems);
                                emitter.onComplete();
                                return;
                            }

                            for (PlayHistoryModel item : models) {
                                FavouriteItem favouriteItem = new FavouriteItem();
                                int func_type = item.getFunc_type();
                                String uniq = "";
                                // Types 4, 29, 25 and 19 are single tracks with a title, a
                                // subtitle and a key of func id, "_", type; every other type is
                                // handled as a three-channel item.
                                if (4 == func_type || 29 == func_type || 25 == func_type || 19 == func_type) {
                                    favouriteItem.setTitle(item.getTitle());
                                    favouriteItem.setDesc(item.getSec_tltle());
                                    uniq = item.getFunc_id() + "_" + item.getFunc_type();
                                } else {
                                    // Only needids gets values; the volume, pitch, rate and play
                                    // arrays stay zero, so the key depends only on the three ids,
                                    // matching the key the play-state callback builds.
                                    int[] needids = new int[3];
                                    float[] needvolumes = new float[3];
                                    float[] needpitchs = new float[3];
                                    float[] needrates = new float[3];
                                    int[] needplays = new int[3];
                                    favouriteItem.setTitle(item.getTitle());
                                    FavouriteItem.NItem[] nItems = new FavouriteItem.NItem[3];
                                    // Index 0, 1 and 2 read the record's first, second and third
                                    // channel fields respectively.
                                    for (int i = 0; i < 3; i++) {
                                        FavouriteBean.Item subItem = null;
                                        if (i == 0) {
                                            subItem = new FavouriteBean.Item(
                                                    item.getBid1(),
                                                    item.getBname1(),
                                                    item.isBvip1() ? 1 : 0,
                                                    item.getPrice1(),
                                                    item.getPrice_orgin1(),
                                                    item.getImg1(),
                                                    item.getBcolor1(),
                                                    item.getVolume1(),
                                                    item.getPitch1(),
                                                    item.getRate1(),
                                                    item.getIsPlay1()
                                            );
                                        } else if (1 == i) {
                                            subItem = new FavouriteBean.Item(
                                                    item.getBid2(),
                                                    item.getBname2(),
                                                    item.isBvip2() ? 1 : 0,
                                                    item.getPrice2(),
                                                    item.getPrice_orgin2(),
                                                    item.getImg2(),
                                                    item.getBcolor2(),
                                                    item.getVolume2(),
                                                    item.getPitch2(),
                                                    item.getRate2(),
                                                    item.getIsPlay2()
                                            );
                                        } else {
                                            subItem = new FavouriteBean.Item(
                                                    item.getBid3(),
                                                    item.getBname3(),
                                                    item.isBvip3() ? 1 : 0,
                                                    item.getPrice3(),
                                                    item.getPrice_orgin3(),
                                                    item.getImg3(),
                                                    item.getBcolor3(),
                                                    item.getVolume3(),
                                                    item.getPitch3(),
                                                    item.getRate3(),
                                                    item.getIsPlay3()
                                            );
                                        }
                                        // The VIP and playing values are ints and become true only
                                        // when above zero.
                                        nItems[i] = new FavouriteItem.NItem(subItem.getImg(), subItem.getName(), subItem.getNeedVip() > 0, subItem.getPlaying() > 0);
                                        needids[i] = subItem.getId();
                                    }
                                    uniq = CommonUtils.generateUniqueNoiseInfos(needids, needvolumes, needpitchs, needrates, needplays);
                                    // Always three entries, which conver relies on when binding
                                    // the three widgets.
                                    favouriteItem.setnItems(nItems);
                                    favouriteItem.setBrain(true);
                                }
                                // The record is kept on the item for authorization and playlist
                                // building on click.
                                favouriteItem.setPlayHistoryModel(item);
                                favouriteItem.setMusicUniq(uniq);
                                favouriteItems.add(favouriteItem);
                            }
                            emitter.onNext(favouriteItems);
                            emitter.onComplete();
                        }
                    }, new Observer<List<FavouriteItem>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Reports the start of loading as soon as the subscription is made.
                            callBack.onStart();
                        }

                        @Override
                        public void onNext(List<FavouriteItem> favouriteBeans) {
                            // onComplete is sent here because the observer's own onComplete is
                            // empty.
                            callBack.onSuccess(favouriteBeans);
                            callBack.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only completion is reported; no success is delivered, so
                            // this load supplies no data.
                            callBack.onComplete();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }

            );
        }
    }

    @Override
    protected void conver(int position, FavouriteItem favouriteItem, ViewHolder holder) {
        super.conver(position, favouriteItem, holder);
        // A row is the current one when its stored key equals the key from the last play-state
        // report.
        boolean isCurPlay = mPlayStateUniq.equals(favouriteItem.getMusicUniq());
        holder.name.setText(favouriteItem.getTitle());
        // Shows a 1-based position, so the first row reads "1".
        holder.no.setText(Integer.toString(position + 1));
        holder.no.setTextColor(isDark() ? getResources().getColor(R.color.BL1_a66) : getResources().getColor(R.color.BL5_a66));
        // The title uses the accent colour for the current row and a neutral one otherwise, each
        // with a dark-theme variant.
        holder.name.setTextColor(isCurPlay ? isDark() ? getResources().getColor(R.color.M1_ae6) :
                getResources().getColor(R.color.M1) :
                isDark() ? getResources().getColor(R.color.BL1_aCC) :
                        getResources().getColor(R.color.BL5));
        // The animation replaces the number on the current row; the number is set INVISIBLE rather
        // than GONE, so its space is kept.
        holder.lottieAnimationView.setVisibility(isCurPlay ? View.VISIBLE : View.GONE);
        if (isCurPlay) {
            holder.lottieAnimationView.setColorFilter(getResources().getColor(R.color.M1));
            // A highlighted row animates only while the player reports playing, and pauses
            // otherwise.
            if (mIsPlay) {
                holder.lottieAnimationView.playAnimation();
            } else {
                holder.lottieAnimationView.pauseAnimation();
            }
        } else {
            // Non-current rows cancel the animation, so a reused holder stops any animation left
            // from a row it showed earlier.
            holder.lottieAnimationView.cancelAnimation();
        }
        holder.no.setVisibility(isCurPlay ? View.INVISIBLE : View.VISIBLE);
        // Multi-channel rows hide the description block and bind one widget per channel, using the
        // dark-theme flag for styling.
        if (favouriteItem.isBrain()) {
            holder.conta_desc.setVisibility(View.GONE);
            holder.items.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                FavouriteItem.NItem item = favouriteItem.getnItems()[i];
                holder.purchaseItemWigets[i].bind(item.getImg(), item.getName(), item.isVip(), item.isPlay(), isDark());
            }
        } else {
            holder.conta_desc.setVisibility(View.VISIBLE);
            holder.items.setVisibility(View.GONE);
            holder.desc.setText(favouriteItem.getDesc());
            holder.desc.setTextColor(isCurPlay ?
                    isDark() ? getResources().getColor(R.color.M1_aCC) :
                            getResources().getColor(R.color.M1) :
                    isDark() ? getResources().getColor(R.color.BL1_a99) :
                            getResources().getColor(R.color.BL5_a99));
            // The VIP tag follows the record's first-channel VIP flag only.
            holder.tag_vip.setVisibility(favouriteItem.getPlayHistoryModel().isBvip1() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds the views of one history row, looked up once when the holder is created.
     */
    static class ViewHolder extends BaseViewHolder {
        View m_container;
        View conta_desc;
        ViewGroup items;
        View tag_vip;
        PurchaseItemWiget[] purchaseItemWigets;
        TextView name;
        TextView no;
        TextView desc;
        LottieAnimationView lottieAnimationView;

        public ViewHolder(View v, boolean mFromPlayer) {
            super(v);
            m_container = v.findViewById(R.id.m_container);
            // The height is converted from dp to pixels, so rows keep the same physical size
            // across screen densities.
            m_container.setMinimumHeight(ConverUtils.dp2px(mFromPlayer ? 72.0F : 80.0F));
            conta_desc = v.findViewById(R.id.conta_desc);
            items = v.findViewById(R.id.items);
            tag_vip = v.findViewById(R.id.tag_vip);
            // Widget index i shows channel i + 1 of a multi-channel row.
            purchaseItemWigets = new PurchaseItemWiget[3];
            purchaseItemWigets[0] = v.findViewById(R.id.item_no1);
            purchaseItemWigets[1] = v.findViewById(R.id.item_no2);
            purchaseItemWigets[2] = v.findViewById(R.id.item_no3);
            name = v.findViewById(R.id.tv_hname);
            no = v.findViewById(R.id.tv_no);
            desc = v.findViewById(R.id.tv_desc);
            lottieAnimationView = v.findViewById(R.id.anim_play_state);
        }
    }

    @Override
    protected ViewHolder initViewHolder(View v) {
        // Passes the flag read in onCreate so the row height matches where the list is shown.
        return new ViewHolder(v, mFromPlayer);
    }

    /**
     * Asks for confirmation before deleting the whole history of the current user.
     */
    public void cleanAllHistory() {
        TextTipDialog tipDialog = new TextTipDialog();
        tipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure() {
                // Deletes the records first and then calls autoRefresh, which reloads the list
                // through HistoryCall so the cleared state is shown.
                HistoryRepository.instance().cleanAllByUserId(UserInfoRepository.instance().getUserId());
                autoRefresh();
            }

            // Cancelling closes the dialog without touching the stored history.
            @Override
            public void cancel() {
            }
        });
        Bundle bundle = new Bundle();
        // The dialog's buttons read "Clear" and "Cancel", and the title asks whether to clear all
        // play history.
        bundle.putString("TIP_SURE_TEXT", "清除");
        bundle.putString("TIP_CANCEL_TEXT", "取消");
        bundle.putString("TIP_TITLE", "是否清除全部播放历史?");
        tipDialog.setArguments(bundle);
        tipDialog.show(getFragmentManager(), "tip");
    }
}

/*
 * Shows the user's favourites as a single, non-paged music list, built on MusicBaseFragment. The
 * base class gets its data from callOfData. FavouritesQueryCall reads every stored favourite on an
 * IO thread, converts each one with favouriteBean2SleepMusicModel, and hands the result to the
 * CoCallBack on the main thread. Row binding and partial updates are passed to static helpers in
 * RecommendMusicListFragment. A tap plays the item and, once playback completes, records it in
 * selectID. For logged-out users, a login prompt is laid over mContent, and reloadData removes it.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.alarm.MusicMsgModel;
import com.zenvitor.xinchao.selectmusicmodule.fragment.RecommendMusicListFragment.RecommendViewHolder;
import com.priteza.libmusic.model.AudioBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyFavMusicListFragment extends MusicBaseFragment<MusicMsgModel, RecommendViewHolder> {

    @Override
    protected CoCall<List<MusicMsgModel>> callOfData(int pageIndex) {
        // pageIndex is ignored. Each call returns a fresh query that loads the whole favourite
        // list, which matches canLoadMore returning false.
        return new FavouritesQueryCall();
    }

    @Override
    public void selectDefault() {

    }

    @Override
    public void playMusicSuccess() {
        super.playMusicSuccess();
        // Redraws every row so the play state that recommendConver derives from isPlay and
        // selectID is updated across the list.
        getmAdapter().notifyDataSetChanged();
    }

    @Override
    protected boolean canLoadMore() {
        // The query returns all favourites at once, so there is never a next page to request.
        return false;
    }

    /**
     * Login prompt overlay. It is non-null only while shown, and reloadData removes it and clears
     * this field.
     */
    View noDataView;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRecyclerView.setPadding(0, 0, 0, 0);
        // Logged-out users get a login prompt in place of the list
        if (!UserInfoRepository.instance().isLogin()) {
            noDataView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data, null);
            noDataView.findViewById(R.id.rcrl_go_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the login route for a result on the host activity, with request code
                    // 6609.
                    ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(getActivity(), 6609);
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Centred in mContent and added after the list, so it sits above it.
            mContent.addView(noDataView, layoutParams);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration itemDecoration() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_sleep_music;
    }

    @Override
    protected RecommendViewHolder initViewHolder(View view) {
        return new RecommendViewHolder(view);
    }

    @Override
    protected int emptyResIcon() {
        return 0;
    }

    @Override
    protected int getTab() {
        return 102;
    }

    @Override
    protected void conver(int pos, MusicMsgModel musicMsgModel, RecommendViewHolder holder) {
        super.conver(pos, musicMsgModel, holder);
        // The second argument is true only for the row whose id equals selectID. The click
        // listener converts this row to an AudioBean and starts playback.
        RecommendMusicListFragment.recommendConver(isPlay, selectID == musicMsgModel.getId(), pos, musicMsgModel, holder, view -> {
            AudioBean bean = musicMsgModel2AudioBean(musicMsgModel);
            playMusic(bean,
                    musicMsgModel.getId(), musicMsgModel.getFunc_id(), musicMsgModel.getFunc_type(), new PlayStatusCallBack() {

                        @Override
                        public void complete() {
                            // selectID changes only after playback completes, so the highlighted
                            // row moves at that point rather than on the tap.
                            selectID = musicMsgModel.getId();
                            selectMusic(musicMsgModel2AudioBean(musicMsgModel), musicMsgModel.getId(),
                                    musicMsgModel.getFunc_id(), musicMsgModel.getFunc_type());
                        }

                        @Override
                        public void error(int errorNo) {
                            // Every error code, whatever its value, is handled the same way, by
                            // passing the bean to authenticationFailed.
                            authenticationFailed(bean);
                        }

                        @Override
                        public void loading() {

                        }
                    });
        });

    }

    @Override
    public void reloadData() {
        super.reloadData();
        // The null check makes repeated reloads harmless. After the first one removes the prompt,
        // the field is null and later reloads skip this block.
        if (noDataView != null) {
            mContent.removeView(noDataView);
            noDataView = null;
        }
    }

    @Override
    protected void updateItem(RecommendViewHolder holder, int layoutPosition, List<Object> payloads) {
        super.updateItem(holder, layoutPosition, payloads);
        // Applies payload-based partial updates with the same helper the recommend list uses, so
        // both lists animate rows alike.
        RecommendMusicListFragment.updateRecommendAdapterItem(holder, layoutPosition, payloads);
    }

    @Override
    public String getTabName() {
        return "我喜欢的";
    }

    /**
     * Wraps the repository read in an RxJava Observable. The query and conversion run on the IO
     * scheduler, and the callbacks run on the Android main thread.
     */
    class FavouritesQueryCall extends SimpleCoCall<List<MusicMsgModel>> {

        @Override
        public void realCall(CoLifeCycle coLifeCycle, CoCallBack<List<MusicMsgModel>> coCallBack) {
            Observable.create((ObservableOnSubscribe<List<MusicMsgModel>>) emitter -> {
                List<FavouriteBean> data = FavouriteRepository.getInstance().queryAllByIndex();
                // Both cases, no favourites and logged out, emit an empty list instead of an
                // error. A logged-out user therefore sees an empty list under the prompt.
                if (!CommonUtils.isEmpty(data) && UserInfoRepository.instance().isLogin()) {
                    emitter.onNext(favouriteBean2SleepMusicModel(data));
                    emitter.onComplete();
                } else {
                    emitter.onNext(new ArrayList<>());
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MusicMsgModel>>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // onStart fires when the subscription is made, before the IO work emits
                    // anything.
                    coCallBack.onStart();
                }

                @Override
                public void onNext(List<MusicMsgModel> musicMsgModels) {
                    coCallBack.onSuccess(musicMsgModels);
                    // Only one list is ever emitted, so the caller's onComplete is sent here. The
                    // Observer's own onComplete is left empty so the caller is not completed
                    // twice.
                    coCallBack.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // If the query or conversion throws, onSuccess is never called. The caller
                    // only sees onComplete, and the list keeps whatever it held before.
                    coCallBack.onComplete();
                }

                @Override
                public void onComplete() {

                }
            });

        }

    }

    /**
     * Turns stored favourites into list models, keeping repository order. A null input yields an
     * empty list.
     */
    private List<MusicMsgModel> favouriteBean2SleepMusicModel(List<FavouriteBean> data) {
        List<MusicMsgModel> res = new ArrayList<>();
        if (data != null) {
            for (FavouriteBean info : data) {
                MusicMsgModel musicMsgModel = new MusicMsgModel();
                // The database id, narrowed to int, becomes the model id that selectID is compared
                // against in conver.
                musicMsgModel.setId(((int) info.getDbId()));
                // Favourites with exactly three items are built as a combined entry with one
                // Music_list element per item. Any other count, for example two items, falls
                // through to the single-item branch, which reads only getItem().
                if (info.getItems() != null && info.getItems().size() == 3) {
                    musicMsgModel.setMusic_list(new ArrayList<>());
                    for (int i = 0; i < info.getItems().size(); i++) {
                        MusicMsgModel.Music_list item = new MusicMsgModel.Music_list();
                        item.setColor_music_plus(info.getItems().get(i).getColor_music_plus());
                        item.setMusic_volume(info.getItems().get(i).getVolume());
                        item.setId(info.getItems().get(i).getId());
                        item.setResurl(info.getItems().get(i).getImg());
                        item.setFunc_id(info.getItems().get(i).getId());
                        item.setFunc_type(2);
                        item.setMusicdesc(info.getItems().get(i).getName());
                        item.setPrice(String.valueOf(info.getItems().get(i).getPrice()));
                        item.setPrice_origin(String.valueOf(info.getItems().get(i).getPrice_origin()));
                        item.setNeedcoin(info.getItems().get(i).getNeedVip());
                        if (info.getItems().get(i).getNeedVip() == 1) {
                            // A single VIP item marks the whole combined entry as VIP. For
                            // example, items flagged 0, 1 and 0 give needVip true. The flag is
                            // never reset to false here.
                            musicMsgModel.setNeedVip(true);
                        }
                        musicMsgModel.getMusic_list().add(item);
                    }
                    musicMsgModel.setTitle(info.getFav_name());
                    // For func_type 26 the favourite's database id is used as func_id. Every other
                    // type keeps the stored func_id.
                    musicMsgModel.setFunc_id(info.getFunc_type() == 26 ? (int) info.getDbId() : info.getFunc_id());
                    musicMsgModel.setFunc_type(info.getFunc_type());
                } else {
                    // Single-item favourites with func_type 19 are skipped entirely and never
                    // reach res.
                    if (info.getFunc_type() == 19) continue;
                    musicMsgModel.setRealCover(info.getItem().getImg());
                    musicMsgModel.setSubTitle(info.getItem().getSec_title());
                    musicMsgModel.setTitle(info.getItem().getName());
                    musicMsgModel.setFunc_id(info.getFunc_id());
                    musicMsgModel.setFunc_type(info.getFunc_type());
                    musicMsgModel.setPrice(String.valueOf(info.getItem().getPrice()));
                    musicMsgModel.setPrice_origin(String.valueOf(info.getItem().getPrice_origin()));
                    musicMsgModel.setNeedVip(info.getItem().getNeedVip() == 1);
                    if (info.getItem().getNeedVip() == 1) {
                        // A VIP item counts as allowed when the user is a VIP or getIsSound
                        // returns true. That decides which tag variant is shown.
                        boolean isAllow =
                                UserInfoRepository.instance().isVip() || UserInfoRepository.instance().getIsSound();
                        TagInfo tagInfo = new TagInfo();
                        // Allowed items get tag type 10 with green text, and the rest get type 9
                        // with amber text. Both share the same translucent black background and
                        // corner radius.
                        tagInfo.setType(isAllow ? 10 : 9);
                        tagInfo.setText_color(isAllow ? "#83DC7A" : "#ffca72");
                        tagInfo.setBg_color("#000000");
                        tagInfo.setBg_color_opacity(20);
                        tagInfo.setBorder_radius(12);
                        List<TagInfo> tags = new ArrayList<>();
                        tags.add(tagInfo);
                        MusicMsgModel.Meta meta = new MusicMsgModel.Meta();
                        meta.setOnline_tag(tags);
                        musicMsgModel.setMeta(meta);
                    }
                }

                // Every favourite that is not skipped adds exactly one model to the result.
                res.add(musicMsgModel);
            }
        }

        return res;
    }

}

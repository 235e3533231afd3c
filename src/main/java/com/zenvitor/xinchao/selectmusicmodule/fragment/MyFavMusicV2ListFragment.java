/*
 * Lists the favourites stored in the local favourites repository as three-layer sound mixes, with
 * a no-data overlay that asks logged-out users to log in. callOfData returns a query that reads
 * the repository on an IO thread, turns each favourite into a MusicMsgModel with three Music_list
 * layers, and delivers the list on the main thread. conver binds each row: it tints the cover by
 * blending the three layer colours weighted by their volumes, sets the triangle and layer images,
 * and marks the selected row. Tapping a row starts playback through the base class, and only a
 * completed load updates selectID and calls selectMusic. initView, reloadData and
 * onCallOfDataComplete share the overlay, its button and its label.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tri.TriangleV2View;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.alarm.MusicMsgModel;
import com.zenvitor.xinchao.selectmusicmodule.view.NoisyImageView;
import com.priteza.libmusic.model.AudioBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyFavMusicV2ListFragment extends MusicBaseFragment<MusicMsgModel, MyFavMusicV2ListFragment.FavViewHolder> {
    /**
     * Looks up every row view once, when the holder is created, so that conver only assigns values
     * to fields that are already set.
     */
    public static class FavViewHolder extends BaseViewHolder {

        TriangleV2View triangleView;

        TextView nameTextView;

        IconTextView selectIconTextView;

        View selectBgView;

        View coverImg;

        RelativeLayout coverBgRelativeLayout;

        LottieAnimationView loadLottieAnimationView;

        /**
         * One slot per layer, and the index matches the position in the model's music_list. conver
         * fills the slots only when that list has exactly three entries.
         */
        NoisyImageView[] noisyImageViews = new NoisyImageView[3];

        public FavViewHolder(View itemView) {
            super(itemView);
            noisyImageViews[0] = itemView.findViewById(R.id.niv_1);
            noisyImageViews[1] = itemView.findViewById(R.id.niv_2);
            noisyImageViews[2] = itemView.findViewById(R.id.niv_3);
            coverImg = itemView.findViewById(R.id.v_cover);
            nameTextView = itemView.findViewById(R.id.tv_name);
            selectBgView = itemView.findViewById(R.id.iv_select);
            loadLottieAnimationView = itemView.findViewById(R.id.lav);
            triangleView = itemView.findViewById(R.id.triangle_view_play_list);
            selectIconTextView = itemView.findViewById(R.id.img_play_list_select);
            coverBgRelativeLayout = itemView.findViewById(R.id.layout_cover_bg);
        }
    }

    @Override
    protected CoCall<List<MusicMsgModel>> callOfData(int page) {
        // The page number is not used. Each call returns the whole favourite set, which fits
        // canLoadMore returning false.
        return new FavouritesQueryCall();
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The overlay is inflated without a parent so that it can be added to mContent below with
        // its own centred layout params.
        noDataView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data, null);
        goRoundCornerRelativeLayout = noDataView.findViewById(R.id.rcrl_go_login);
        // The first click handler opens the login route with request code 6609.
        // onCallOfDataComplete replaces it after an empty load for a logged-in user.
        goRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/QuickLoginActivity")
                        .navigation(getActivity(), 6609);
            }
        });
        // The label is built in code and centred inside the rounded button, so that
        // onCallOfDataComplete can remove it and add a new one with different text.
        goTipTextView = new TextView(getContext());
        goTipTextView.setText("\u767b\u5f55");
        goTipTextView.setTextColor(Color.WHITE);
        goTipTextView.setTextSize(14f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        goRoundCornerRelativeLayout.addView(goTipTextView, params);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContent.addView(noDataView, params1);
        noDataView.setVisibility(UserInfoRepository.instance().isLogin() ? View.GONE : View.VISIBLE);
    }

    TextView goTipTextView;

    View noDataView;

    RoundCornerRelativeLayout goRoundCornerRelativeLayout;

    @Override
    protected int getTab() {
        return 108;
    }

    @Override
    public String getTabName() {
        return "\u6211\u559c\u6b22\u7684";
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_noisy_music;
    }

    @Override
    protected int emptyResIcon() {
        // Returning 0 gives no empty icon. The empty state is shown by noDataView instead.
        return 0;
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected void conver(int i, MusicMsgModel model, FavViewHolder holder) {
        super.conver(i, model, holder);
        boolean select;
        // selectID is set in complete() below, so only the row whose id matches the last fully
        // loaded favourite shows the selection marks.
        if (selectID == model.getId()) {
            select = true;
        } else {
            select = false;
        }
        // Colours, triangle progress and layer images are set only for exactly three layers.
        // Otherwise these views keep their previous values, while the selection marks, cover and
        // title below are still set.
        if (null != model.getMusic_list() && model.getMusic_list().size() == 3) {
            // Each layer colour falls back to grey #666666. The broad catch covers a null string
            // as well as one that Color.parseColor cannot parse.
            int colorL = Color.parseColor("#666666");
            try {
                colorL = Color.parseColor(model.getMusic_list().get(0).getColor_music_plus());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            int colorM = Color.parseColor("#666666");
            try {
                colorM = Color.parseColor(model.getMusic_list().get(1).getColor_music_plus());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            int colorH = Color.parseColor("#666666");
            try {
                colorH = Color.parseColor(model.getMusic_list().get(2).getColor_music_plus());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The three colours, three true flags and the three layer volumes go to
            // ColorUtils.countColor. The single result tints the cover background and is also
            // passed to every layer image.
            int color = ColorUtils.countColor(colorL, colorM, colorH, true, true, true,
                    (float) (model.getMusic_list().get(0).getMusic_volume()),
                    (float) (model.getMusic_list().get(1).getMusic_volume()),
                    (float) (model.getMusic_list().get(2).getMusic_volume()));
            // A ColorStateList with one empty state set matches every state, so the tint stays the
            // same whether the row is pressed, selected or idle.
            ColorStateList mColorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
            ViewCompat.setBackgroundTintList(holder.coverBgRelativeLayout, mColorStateList);

            // Each triangle corner follows one layer's volume, in the same 0, 1, 2 order as the
            // colours.
            holder.triangleView.setProgress1((float) model.getMusic_list().get(0).getMusic_volume());
            holder.triangleView.setProgress2((float) model.getMusic_list().get(1).getMusic_volume());
            holder.triangleView.setProgress3((float) model.getMusic_list().get(2).getMusic_volume());
            holder.noisyImageViews[0].initData(model.getMusic_list().get(0).getResurl(), color, isDark);
            holder.noisyImageViews[1].initData(model.getMusic_list().get(1).getResurl(), color, isDark);
            holder.noisyImageViews[2].initData(model.getMusic_list().get(2).getResurl(), color, isDark);
        }
        holder.selectIconTextView.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.selectBgView.setVisibility(select ? View.VISIBLE : View.GONE);
        // The cover shape depends only on isDark and is set for every row, whatever its layer
        // count.
        holder.coverImg.setBackgroundResource(isDark ? R.drawable.shape_noisy_cover_dark : R.drawable.shape_noisy_cover);
        holder.nameTextView.setText(model.getTitle());
        // The listener is set again on every bind, so it captures the model and holder of the
        // current position.
        holder.itemView.setOnClickListener(view -> {
            // This bean is built once per tap and is reused by error() for authenticationFailed.
            // complete() builds a fresh one for selectMusic.
            AudioBean audioBean = musicMsgModel2AudioBean(model);
            playMusic(audioBean,
                    model.getId(), model.getFunc_id(), model.getFunc_type(),
                    new PlayStatusCallBack() {
                        @Override
                        public void loading() {
                            holder.loadLottieAnimationView.setVisibility(View.VISIBLE);
                            holder.loadLottieAnimationView.setAnimation("loading.json");
                            // A repeat count of -1 makes the loading animation loop until
                            // complete() or error() cancels it.
                            holder.loadLottieAnimationView.setRepeatCount(-1);
                            holder.loadLottieAnimationView.playAnimation();
                        }

                        @Override
                        public void complete() {
                            holder.loadLottieAnimationView.setVisibility(View.GONE);
                            holder.loadLottieAnimationView.cancelAnimation();
                            // The selection changes only after playback reports completion, so a
                            // failed load keeps the previous selection.
                            selectID = model.getId();
                            selectMusic(musicMsgModel2AudioBean(model), model.getId(), model.getFunc_id(),
                                    model.getFunc_type());
                        }

                        @Override
                        public void error(int errorCode) {
                            holder.loadLottieAnimationView.setVisibility(View.GONE);
                            holder.loadLottieAnimationView.cancelAnimation();
                            authenticationFailed(audioBean);
                        }
                    }
            );
        });
    }

    /**
     * An inner class rather than a static one, so it can call favouriteBean2SleepMusicModel on the
     * fragment.
     */
    class FavouritesQueryCall extends SimpleCoCall<List<MusicMsgModel>> {

        @Override
        public void realCall(CoLifeCycle lifeCycle, CoCallBack<List<MusicMsgModel>> callBack) {
            // The repository read and the conversion run on Schedulers.io(). The result and every
            // callback are delivered on the Android main thread.
            Observable.create((ObservableOnSubscribe<List<MusicMsgModel>>) emitter -> {
                List<FavouriteBean> list = FavouriteRepository.getInstance().queryAllByIndex();
                // A logged-out user gets an empty list even when local favourites exist.
                // onCallOfDataComplete then leaves the overlay in its login state.
                if (CommonUtils.isEmpty(list) || !UserInfoRepository.instance().isLogin()) {
                    List<MusicMsgModel> _list = new ArrayList<>();
                    emitter.onNext(_list);
                    emitter.onComplete();
                    return;
                }
                List<MusicMsgModel> musicMsgModels = favouriteBean2SleepMusicModel(list);
                emitter.onNext(musicMsgModels);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<MusicMsgModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // onStart fires at subscription time, before the IO work begins.
                            callBack.onStart();
                        }

                        @Override
                        public void onNext(List<MusicMsgModel> list) {
                            // The source emits exactly one list per call, so onSuccess and
                            // onComplete each run once on success.
                            callBack.onSuccess(list);
                            callBack.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the error is printed and the callback is completed
                            // without onSuccess.
                            e.printStackTrace();
                            callBack.onComplete();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Rows whose items are null or do not number exactly three are dropped entirely. For example,
     * five favourites where one has two items give four models. A null input gives an empty list.
     */
    private List<MusicMsgModel> favouriteBean2SleepMusicModel(List<FavouriteBean> strings) {
        List<MusicMsgModel> musicMsgModels = new ArrayList<>();
        if (null == strings) {
            return musicMsgModels;
        }
        for (FavouriteBean favouriteBean : strings) {
            MusicMsgModel model = new MusicMsgModel();
            // The database id, narrowed to int, becomes the model id that conver compares with
            // selectID.
            model.setId((int) favouriteBean.getDbId());
            if (null != favouriteBean.getItems() && favouriteBean.getItems().size() == 3) {
                model.setMusic_list(new ArrayList<>());
                for (int i = 0; i < favouriteBean.getItems().size(); i++) {
                    MusicMsgModel.Music_list music_list = new MusicMsgModel.Music_list();
                    music_list.setColor_music_plus(favouriteBean.getItems().get(i).getColor_music_plus());
                    music_list.setMusic_volume(favouriteBean.getItems().get(i).getVolume());
                    music_list.setId(favouriteBean.getItems().get(i).getId());
                    music_list.setResurl(favouriteBean.getItems().get(i).getImg());
                    music_list.setFunc_id(favouriteBean.getItems().get(i).getId());
                    // Every layer gets func type 2, whatever the favourite's own func type is.
                    music_list.setFunc_type(2);
                    music_list.setMusicdesc(favouriteBean.getItems().get(i).getName());
                    music_list.setPrice(String.valueOf(favouriteBean.getItems().get(i).getPrice()));
                    music_list.setPrice_origin(String.valueOf(favouriteBean.getItems().get(i).getPrice_origin()));
                    // The need-VIP value is copied into needcoin. If any layer has the value 1,
                    // the whole model is flagged, and the flag is never cleared afterwards.
                    music_list.setNeedcoin(favouriteBean.getItems().get(i).getNeedVip());
                    if (1 == favouriteBean.getItems().get(i).getNeedVip()) {
                        model.setNeedVip(true);
                    }
                    model.getMusic_list().add(music_list);
                }
                model.setTitle(favouriteBean.getFav_name());
                int funcId;
                // For func type 26 the database id is used as the func id; for example, dbId 42
                // gives funcId 42. Any other type keeps the stored func_id.
                if (favouriteBean.getFunc_type() == 26) {
                    funcId = (int) favouriteBean.getDbId();
                } else {
                    funcId = favouriteBean.getFunc_id();
                }
                model.setFunc_id(funcId);
                model.setFunc_type(favouriteBean.getFunc_type());
                musicMsgModels.add(model);
            }
        }
        return musicMsgModels;
    }

    @Override
    protected FavViewHolder initViewHolder(View itemView) {
        return new FavViewHolder(itemView);
    }

    @Override
    public void selectDefault() {

    }

    @Override
    public void reloadData() {
        // The base reload runs first, and only then is the overlay visibility reset.
        super.reloadData();
        // The view is hidden before every reload for a logged-in user, and onCallOfDataComplete
        // shows it again only for an empty list. A logged-out user keeps seeing it.
        if (null != noDataView) {
            noDataView.setVisibility(UserInfoRepository.instance().isLogin() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onCallOfDataComplete(List<MusicMsgModel> l) {
        // The base class handles the loaded list before the overlay is adjusted.
        super.onCallOfDataComplete(l);
        // The logged-out state is left as it is here and is decided in initView and reloadData.
        if (UserInfoRepository.instance().isLogin()) {
            if (l.size() == 0) {
                if (null != noDataView) {
                    noDataView.setVisibility(View.VISIBLE);
                    // For a logged-in user with no favourites, the button now opens the player
                    // route with a fade-in transition instead of the login route. The new listener
                    // stays in place for later reloads.
                    goRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/player/main")
                                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                                    .navigation(getContext());
                        }
                    });
                    // Removing every child first drops the earlier label, so repeated empty loads
                    // leave only one centred label in the button.
                    goRoundCornerRelativeLayout.removeAllViews();
                    goTipTextView = new TextView(getContext());
                    goTipTextView.setText("\u53bb\u6dfb\u52a0");
                    goTipTextView.setTextColor(Color.WHITE);
                    goTipTextView.setTextSize(14f);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    goRoundCornerRelativeLayout.addView(goTipTextView, params);
                }
            } else {
                if (null != noDataView) {
                    noDataView.setVisibility(View.GONE);
                }
            }
        }
    }
}

/*
 * Shows the signed-in user's favourites as a two-column grid and plays one when its cell is
 * tapped. FavouritesQueryCall reads every favourite from FavouriteRepository on an IO thread, then
 * converts them on the main thread and appends an "add favourite" cell when there are three or
 * fewer. conver draws each cell as that add cell, as a mixed-sound cell with a triangle, or as a
 * single-track cell whose missing colour or cover is fetched through getMusicColorOrCover. A tap
 * goes through authAudio and then playAudio, which builds a play queue and caches it in
 * coMediaItems; each new query clears that cache. The repository listener is set in onCreate and
 * removed in onDestroy.
 */
package com.fenroren.sleeplist.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.PlayResource;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.SimpleCoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.FuncTypeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tri.TriangleV2View;
import com.fenroren.sleeplist.bean.MyFavouriteBean;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyFavTabFragment extends BaseListFragment<MyFavouriteBean, MyFavTabFragment.MyFavViewHolder>
        implements WhiteNoiseActivity.TitleBarScrollListener {

    /**
     * Play-queue cache filled lazily by favouriteBeans2CoMediaItems and emptied at the start of
     * every query, so the first play after a reload rebuilds the queue from the new list.
     */
    private ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two cells per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A change in stored favourites reloads the list through autoRefresh, which ends up in
        // callOfData; onStart turns the empty view into a loading message while that happens.
        FavouriteRepository.getInstance().setListener(new FavouriteRepository.Listener() {
            @Override
            public void onChanged() {
                baseRefreshLayout.autoRefresh();
            }

            @Override
            public void onStart() {
                // The empty view may not exist yet, so it is only changed when present.
                if (mEmptyView != null) {
                    View emptyBtn = mEmptyView.findViewById(R.id.empty_btn_id);
                    TextView emptyTxt = mEmptyView.findViewById(R.id.empty_txt_id);
                    emptyBtn.setVisibility(View.GONE);
                    emptyTxt.setText("数据加载中...");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the repository from calling autoRefresh on the layout of a
        // destroyed fragment.
        FavouriteRepository.getInstance().setListener(null);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Adds 12dp of side padding around the grid.
        mContent.setPadding(ConverUtils.dp2px(12), 0, ConverUtils.dp2px(12), 0);

    }

    @Override
    protected CoCall<List<MyFavouriteBean>> callOfData(int page) {
        // A logged-out user gets no query; emptyStr and showEmptyLoginBtn then show the login
        // prompt.
        if (!UserInfoRepository.instance().isLogin()) {
            return null;
        }
        return new FavouritesQueryCall();
    }

    /**
     * Runs one full query with no paging; the repository read happens on Schedulers.io and the
     * conversion and callbacks on the main thread.
     */
    class FavouritesQueryCall extends SimpleCoCall<List<MyFavouriteBean>> {
        @Override
        public void realCall(CoLifeCycle lifecycleOwner, CoCallBack<List<MyFavouriteBean>> callBack) {
            // Dropping the cached queue here keeps playAudio from playing items from an older
            // list.
            coMediaItems.clear();
            Observable.<List<FavouriteBean>>create(emitter -> {
                        List<FavouriteBean> queryAll = FavouriteRepository.getInstance().queryAllByIndex();
                        // A null result from the repository is handled like an empty list.
                        if (queryAll == null) queryAll = new ArrayList<>();
                        emitter.onNext(queryAll);
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<FavouriteBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            callBack.onStart();
                        }

                        @Override
                        public void onNext(List<FavouriteBean> favouriteBeans) {
                            List<MyFavouriteBean> myFavouriteBeans = new ArrayList<>();
                            for (FavouriteBean favouriteBean : favouriteBeans) {
                                // Favourites with neither a single item nor any mixed items are
                                // dropped, so later code may assume that at least one of the two
                                // is present.
                                if (favouriteBean.getItem() != null || ListUtils.isNotEmpty(favouriteBean.getItems())) {
                                    MyFavouriteBean myFavouriteBean = new MyFavouriteBean();
                                    myFavouriteBean.setFavouriteId(favouriteBean.getFavouriteId());
                                    myFavouriteBean.setAuthor(favouriteBean.getAuthor());
                                    myFavouriteBean.setCover(favouriteBean.getCover());
                                    myFavouriteBean.setFav_name(favouriteBean.getFav_name());
                                    myFavouriteBean.setFunc_id(favouriteBean.getFunc_id());
                                    myFavouriteBean.setFunc_type(favouriteBean.getFunc_type());
                                    myFavouriteBean.setOldId(favouriteBean.getOldId());
                                    myFavouriteBean.setItem(favouriteBean.getItem());
                                    myFavouriteBean.setItems(favouriteBean.getItems());
                                    myFavouriteBeans.add(myFavouriteBean);
                                }
                            }
                            // With 0 to 3 real favourites one extra cell of type 0 is added (3
                            // favourites give 4 cells); with 4 or more there is no add cell. The
                            // list passed to onSuccess therefore never ends up empty.
                            if (myFavouriteBeans.size() <= 3) {
                                // trailing "add favourite" entry
                                MyFavouriteBean myFavouriteBean = new MyFavouriteBean();
                                myFavouriteBean.setType(0);
                                myFavouriteBeans.add(myFavouriteBean);
                            }
                            callBack.onSuccess(myFavouriteBeans);
                            callBack.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the callback is only completed; onSuccess is not called,
                            // so no data is delivered.
                            e.printStackTrace();
                            callBack.onComplete();
                        }

                        @Override
                        public void onComplete() {
                            // Runs after onNext on success only. It marks loading as finished,
                            // because the whole list arrives in a single page.
                            baseRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    });
        }
    }

    @Override
    protected String emptyStr() {
        // The empty-state text depends on whether the user is logged in.
        return UserInfoRepository.instance().isLogin() ? "还没添加喜欢的内容哦" : "登录后再添加喜欢的内容哦";
    }

    @Override
    protected boolean showEmptyLoginBtn() {
        return !UserInfoRepository.instance().isLogin();
    }

    @Override
    protected boolean canLoadMore() {
        // Load-more stays on, but each query ends it with finishLoadMoreWithNoMoreData.
        return true;
    }

    @Override
    protected int itemLayoutResId() {
        return com.fenroren.sleeplist.R.layout.item_fav_tab;
    }

    @Override
    protected void conver(int pos, MyFavouriteBean data, MyFavViewHolder holder) {
        // Records which favourite this cell currently shows, for pending play-resource results.
        holder.bgView.setTag(data);
        // Every entry whose type is not 1, including the appended add cell, is drawn as the add
        // cell; its colours follow the dark or light theme.
        if (data.getType() != 1) {
            // 发现推荐 更多
            holder.imgRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            holder.triangleV2View.setVisibility(View.GONE);
            holder.coverView.setVisibility(View.GONE);
            holder.bgView.setBgColor(Color.parseColor(!isDark() ? "#88EDF0FA" : "#88262527"));
            holder.imgRoundCornerRelativeLayout.setBgColor(0);
            holder.img.setImageResource(!isDark() ? com.fenroren.sleeplist.R.mipmap.ic_my_fav_tab_add_light
                    : com.fenroren.sleeplist.R.mipmap.ic_my_fav_tab_add_dark);
            holder.title.setText("添加喜欢");
            holder.desc.setText("下次更好找");
            holder.creator.setText("");
        } else {
            // 自定义
            holder.coverView.setVisibility(View.VISIBLE);
            holder.coverView.setBackgroundResource(isDark() ? com.fenroren.sleeplist.R.drawable.shape_fav_dark
                    : com.fenroren.sleeplist.R.drawable.shape_fav_light);
            // Mixed favourite: the names of all items go into the description, but only the first
            // three items supply colour, playing flag and volume for the triangle.
            if (CommonUtils.isNotEmpty(data.getItems())) {
                holder.imgRoundCornerRelativeLayout.setVisibility(View.GONE);
                holder.triangleV2View.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                int c1 = Color.parseColor("#666666");
                int c2 = Color.parseColor("#666666");
                int c3 = Color.parseColor("#666666");
                boolean isPlay1 = false;
                boolean isPlay2 = false;
                boolean isPlay3 = false;
                float p1 = 0;
                float p2 = 0;
                float p3 = 0;
                // Indexes above 2 match no case, so a fourth or later item only adds its name.
                for (int i = 0; i < data.getItems().size(); i++) {
                    builder.append(data.getItems().get(i).getName()).append("丨");
                    switch (i) {
                        case 0: {
                            try {
                                // If the colour string does not parse, the grey default is kept.
                                c1 = Color.parseColor(data.getItems().get(0).getColor_music_plus());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isPlay1 = data.getItems().get(0).getPlaying() == 1;
                            p1 = data.getItems().get(0).getVolume();
                            break;
                        }
                        case 1: {
                            try {
                                c2 = Color.parseColor(data.getItems().get(1).getColor_music_plus());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isPlay2 = data.getItems().get(1).getPlaying() == 1;
                            p2 = data.getItems().get(1).getVolume();
                            break;
                        }
                        case 2: {
                            try {
                                c3 = Color.parseColor(data.getItems().get(2).getColor_music_plus());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isPlay3 = data.getItems().get(2).getPlaying() == 1;
                            p3 = data.getItems().get(2).getVolume();
                            break;
                        }
                    }
                }
                // Removes the trailing separator, for example "Rain丨Wind丨" becomes "Rain丨Wind".
                if (!TextUtils.isEmpty(builder)) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                // A single blended colour fills the background and, at 70% and 30% alpha, the two
                // inner layers of the triangle.
                int color = ColorUtils.countColor(c1, c2, c3, isPlay1, isPlay2, isPlay3, p1, p2, p3);
                holder.triangleV2View.setProgress1(p1);
                holder.triangleV2View.setProgress2(p2);
                holder.triangleV2View.setProgress3(p3);
                holder.triangleV2View.setColorMidium(ColorUtils.getAlphaColor(color, 0.7f));
                holder.triangleV2View.setColorOutside(ColorUtils.getAlphaColor(color, 0.3f));
                holder.desc.setText(builder);
                holder.title.setText(data.getFav_name());
                holder.bgView.setBgColor(color);
                holder.creator.setText(data.getAuthor());
            } else {
                // Single-track favourite; getItem() is non-null here because the query keeps only
                // entries with an item or a non-empty items list.
                holder.imgRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                holder.triangleV2View.setVisibility(View.GONE);
                holder.title.setText(data.getItem().getName());
                holder.desc.setText(data.getItem().getSec_title());
                holder.imgRoundCornerRelativeLayout.setBgColor(ColorUtils.getAlphaColor(Color.WHITE, isDark() ? 0.14f : 0.2f));
                // True when the item has no image, which means the cover has to be fetched instead
                // of loaded.
                boolean isLoadCover = TextUtils.isEmpty(data.getItem().getImg());
                if (!isLoadCover) {
                    ImgUtils.loadRound(holder.itemView.getContext(), holder.img, 16, data.getItem().getImg());
                }
                // Any failure to parse the stored colour, a null colour included, sets this flag
                // so that the colour is fetched.
                boolean coverOrColor = false;
                try {
                    holder.bgView.setBgColor(Color.parseColor(data.getItem().getColor_music_plus()));
                    coverOrColor = false;
                } catch (Exception e) {
                    // color is wrong ......
                    coverOrColor = true;
                }
                // One request covers both gaps; it always applies the colour and sets the cover
                // only when isLoadCover asked for it.
                if (coverOrColor || isLoadCover) {
                    getMusicColorOrCover(String.valueOf(data.getFunc_id()), data.getFunc_type(), holder.bgView, isLoadCover, holder.img, data);
                }
                holder.creator.setText("");
            }
        }
    }

    @Override
    protected boolean isLastItemPadding() {
        return true;
    }


    @Override
    protected void onItemClick(View view, int pos, MyFavouriteBean data) {
        super.onItemClick(view, pos, data);
        if (data.getType() != 1) {
            ARouter.getInstance().build("/activity/DrawerMenuPageActivity").withInt("menu.code", 1026).navigation();
        } else {
            // Press feedback: the cell shrinks to 90% and grows back over 300 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.9f, 1f);
            animator.setDuration(300);
            animator.addUpdateListener((anim) -> {
                float progress = (float) anim.getAnimatedValue();
                view.setScaleX(progress);
                view.setScaleY(progress);
            });
            animator.start();

            // 去掉 重复点击
            MediaMetadata mediaMetadata = CoMusicServiceConnection.getInstance().getNowPlaying();
            PlaybackState state = CoMusicServiceConnection.getInstance().getPlaybackState();
            boolean isPlaying = false;
            if (data.getFunc_type() == FuncTypeUtils.FUNC_TYPE_FAVOUR) {
                isPlaying = mediaMetadata.getMediaId().equals("" + data.getFavouriteId()) && mediaMetadata.getFuncType() == data.getFunc_type() && state.isPlaying();
            } else if (data.getFunc_type() > 0) {
                isPlaying = mediaMetadata.getMediaId().equals("" + data.getFunc_id()) && mediaMetadata.getFuncType() == data.getFunc_type() && state.isPlaying();
            }

            if (isPlaying) return;

            // Func type 19 opens the course screen instead of playing; favouriteBeans2CoMediaItems
            // also leaves these out of the queue.
            if (19 == data.getFunc_type()) {
                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                        .withLong("category_id", data.getFunc_id())
                        .navigation();
            } else {
                // Playback starts only if the authorization listener below is called back with a
                // position above 0.
                authAudio(data, pos);
            }
        }

    }

    private void authAudio(MyFavouriteBean data, int pos) {
        // Any position of 0 or less ends the tap without playing.
        AudioAuthHelper.Listener listener = (position, music_id, cellMediaItems) -> {
            if (position > 0) {
                playAudio(data);
            }
        };
        if (data.getItem() == null) {
            // Mixed favourite: one product per item, each carrying its colour and volume. The
            // product type is 2 when there are several items and the favourite's own func type
            // when there is one, and a single product also gets module 4.
            List<FavouriteBean.Item> items = data.getItems();
            int size = items.size();
            PayProduct[] payProducts = new PayProduct[size];
            for (int i = 0; i < size; i++) {
                FavouriteBean.Item item = items.get(i);
                PayProduct payProduct = new PayProduct(item.getName(), item.getColor_music_plus(), size > 1 ? 2 : data.getFunc_type(), item.getId(), item.getPrice() + "", item.getPrice_origin() + "");
                payProducts[i] = payProduct;
                payProducts[i].setMusic_volume(item.getVolume());
            }
            if (size == 1){
                payProducts[0].setModule(4);
            }
            AudioAuthHelper.authAudition(getContext(), data.getFav_name(), listener, payProducts);
        } else {
            // Single-track favourite: one product built from the item's price fields and the
            // favourite's func id, authorised with its name and image.
            PayProduct product = new PayProduct(data.getItem().getName(), data.getFunc_type(),
                    data.getFunc_id(), data.getItem().getPrice() + "", data.getItem().getPrice_origin() + "");
            product.setMusic_volume(data.getItem().getVolume());
            AudioAuthHelper.authAudition(getContext(), data.getItem().getName(), data.getItem().getImg(), listener, product);
        }
    }

    private void playAudio(MyFavouriteBean data) {
        // This local shadows the field but holds the same list, because
        // favouriteBeans2CoMediaItems returns the field.
        ArrayList<CoMediaItem> coMediaItems = favouriteBeans2CoMediaItems(getListData());
        int playIndex = 0;
        // The queue leaves out the add cell and func type 19 entries, so adapter positions do not
        // line up with queue indexes. The matching entry is found by media id and func type, and
        // if none matches, play starts at 0.
        for (int i = 0; i < coMediaItems.size(); i++) {
            if ((data.getFunc_type() != FuncTypeUtils.FUNC_TYPE_FAVOUR ? String.valueOf(data.getFunc_id()) : String.valueOf(data.getFavouriteId())).equals(coMediaItems.get(i).getMediaId()) && coMediaItems.get(i).getFuncType() == data.getFunc_type()) {
                playIndex = i;
                break;
            }
        }
        // Queue label, commonId() and 0 go to QueueInfo unchanged.
        CoMusicServiceConnection.getInstance().getController().play(new QueueInfo("queue.favour", commonId(), 0), coMediaItems, playIndex);
    }

    @Override
    protected MyFavViewHolder initViewHolder(View convertView) {
        return new MyFavViewHolder(convertView);
    }

    private ArrayList<CoMediaItem> favouriteBeans2CoMediaItems(List<MyFavouriteBean> favouriteBeans) {
        // A non-empty cache is returned as is, so the queue is rebuilt only after a query has
        // cleared it.
        if (!ListUtils.isEmpty(coMediaItems)) {
            return coMediaItems;
        }
        for (MyFavouriteBean bean : favouriteBeans) {
            // Type 0 is the appended add cell and func type 19 is a course entry; neither can be
            // queued.
            if (bean.getType() != 0 && bean.getFunc_type() != 19) {
                CoMediaItem.Builder builder = new CoMediaItem.Builder();
                builder.funcType(bean.getFunc_type());
                builder.author(bean.getAuthor());
                // A single track becomes one cell at full volume; the media id is funcId, the same
                // key that playAudio and onItemClick look for.
                if (ListUtils.isEmpty(bean.getItems())) {
                    builder.title(bean.getItem().getName());
                    builder.subTitle(bean.getItem().getSec_title());
                    builder.mediaId(String.valueOf(bean.getFunc_id()));
                    builder.cover(bean.getItem().getImg());
                    CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                    cellBuilder.setId(bean.getFunc_id());
                    cellBuilder.setType(bean.getFunc_type());
                    cellBuilder.setTitle(bean.getItem().getName());
                    cellBuilder.setImg(bean.getItem().getImg());
                    cellBuilder.setVolume(1.0F);
                    // A failure while reading the VIP flag only leaves the flag unset, and the
                    // cell is still added.
                    try {
                        cellBuilder.setVip(bean.getItem().getNeedVip() == 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CellMediaItem build = cellBuilder.build();
                    builder.addItem(build);
                } else {
                    // A mixed favourite becomes one media item whose cells all have the noise
                    // type, each keeping its colour, volume, pitch, speed and active flag.
                    builder.title(bean.getFav_name());
                    builder.subTitle("白噪音");
                    // The media id uses the same rule as the lookups in playAudio and onItemClick:
                    // favouriteId for favourite-type entries, funcId otherwise.
                    if (bean.getFunc_type() != FuncTypeUtils.FUNC_TYPE_FAVOUR) {
                        builder.mediaId(String.valueOf(bean.getFunc_id()));
                    } else {
                        // 取收藏列表数据
                        builder.mediaId(String.valueOf(bean.getFavouriteId()));
                    }
                    for (FavouriteBean.Item item : bean.getItems()) {
                        CellMediaItem.Builder itemBuilder = new CellMediaItem.Builder();
                        itemBuilder.setId(item.getId());
                        itemBuilder.setType(FuncTypeUtils.FUNC_TYPE_NOISE);
                        itemBuilder.setTitle(item.getName());
                        itemBuilder.setImg(item.getImg());
                        itemBuilder.setVip(item.getNeedVip() == 1);
                        itemBuilder.setColor(item.getColor_music_plus());
                        itemBuilder.setVolume(item.getVolume());
                        itemBuilder.setPitch(item.getPitch());
                        itemBuilder.setSpeed(item.getRate());
                        itemBuilder.setActive(item.getPlaying() == 1);
                        builder.addItem(itemBuilder.build());
                    }

                }
                coMediaItems.add(builder.build());
            }
        }
        return coMediaItems;
    }

    /**
     * Asks the server for the playback resource of a func id and type. The cache key has the form
     * "play_resource_" + id + "-" + type, so id "12" with type 3 gives "play_resource_12-3". The
     * cached result and errors are ignored.
     */
    private void getMusicColorOrCover(String getuiConfigID, int func_type, RoundCornerRelativeLayout bgView,
                                      boolean getCover, ImageView img, MyFavouriteBean d) {

        CoHttp.api(CommonApi.class)
                .playResource(getuiConfigID, func_type)
                .cache("play_resource_" + getuiConfigID + "-" + func_type)
                .call(new SimpleCallBack<List<PlayResource>>() {
                    @Override
                    public void onSuccess(List<PlayResource> data) {
                        // Ignored when the fragment is detached, nothing came back, or the cell
                        // now shows another favourite.
                        if (getContext() == null || ListUtils.isEmpty(data) || bgView.getTag() != d) {
                            return;
                        }
                        // Only the first resource is used; a missing or bad colour falls back to
                        // grey.
                        int color = Color.parseColor("#666666");
                        try {
                            color = Color.parseColor(data.get(0).getColor());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bgView.setBgColor(color);
                        if (getCover) {
                            // Storing the fetched cover on the bean means later bindings of this
                            // favourite load the image directly, because its image field is no
                            // longer empty.
                            d.getItem().setImg(data.get(0).getCover());
                            ImgUtils.loadRound(bgView.getContext(), img, 16, data.get(0).getCover());
                        }
                    }

                    @Override
                    public void onCache(List<PlayResource> data) {

                    }

                    @Override
                    public void onError(CoApiError error) {

                    }
                });

    }

    @Override
    public void onScrollChange(int scrollY) {

    }

    /**
     * Looks up the cell's views once so conver can set them again on every rebind.
     */
    public static class MyFavViewHolder extends BaseViewHolder {

        public ImageView img;
        public TriangleV2View triangleV2View;
        public TextView title;
        public TextView desc;
        public TextView creator;
        public RoundCornerRelativeLayout bgView;
        public View coverView;
        public RoundCornerRelativeLayout imgRoundCornerRelativeLayout;

        public MyFavViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(com.fenroren.sleeplist.R.id.img);
            triangleV2View = itemView.findViewById(com.fenroren.sleeplist.R.id.tri);
            title = itemView.findViewById(com.fenroren.sleeplist.R.id.tv_title);
            desc = itemView.findViewById(com.fenroren.sleeplist.R.id.tv_subtitle);
            creator = itemView.findViewById(com.fenroren.sleeplist.R.id.tv_creator);
            bgView = itemView.findViewById(com.fenroren.sleeplist.R.id.rcrl_bg);
            coverView = itemView.findViewById(com.fenroren.sleeplist.R.id.v_cover);
            imgRoundCornerRelativeLayout = itemView.findViewById(com.fenroren.sleeplist.R.id.rcrl_img);
        }
    }
}

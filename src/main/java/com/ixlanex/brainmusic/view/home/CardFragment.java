/*
 * Shows one card of the home-page pager from a BigCard. setData and setDefaultPosition are called
 * on the new fragment; onCreateView then binds the views and runs init, which shows a shimmering
 * placeholder when no card was set, or else fills the layout. init picks a cover style from the
 * card's meta, then one content mode in a fixed priority, and wires two click targets. Taps open a
 * route through ARouter, or start playback, directly when UserInfoRepository reports VIP and
 * otherwise only after AudioAuthHelper's listener reports payed > 0. subHomePlayStateEvent keeps
 * the play button in step with the music controller, skipping events identical to the last one
 * seen.
 */
package com.ixlanex.brainmusic.view.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.HomePlayStateEvent;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.view.PlayButton;
import com.ixlanex.brainmusic.view.home.adapter.BigCardBrainListAdapter;
import com.ixlanex.brainmusic.view.home.adapter.PlayBigCardAdapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends BaseHandlerFragment {

    /**
     * Null until setData is called; init treats null as "still loading" and shows only the
     * placeholder.
     */
    private BigCard bigCard;

    SDRoundImageView imgCardSmall;
    MyRelativeLayout layoutSmall;
    TextView tvTitle;
    SDRoundImageView imgCard;
    MyImageView imgCardPlaceholder;
    RoundCornerRelativeLayout layoutTop;
    RoundCornerRelativeLayout layoutTag;
    RecyclerView rvBrainIconList;
    TextView tvDesc;
    PlayButton iconMusicControl;
    RoundCornerRelativeLayout layoutMusicControl;
    TextView tvArticleContent;
    TextView tvArticleAuthor;
    LinearLayout layoutArticle;
    TextView tvTag;
    ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Set by setData and not read anywhere else in this class.
     */
    private String cardTitle;
    /**
     * These four fields cache the last play state applied to the button, so subHomePlayStateEvent
     * can ignore events that repeat it.
     */
    private boolean isPlay;
    private int currentModuleId;
    private int currentModuleType;
    private boolean isAuthOrDownloading;
    /**
     * Index of this page in the pager; init uses it only to choose how faded the placeholder
     * background is.
     */
    private int defaultPosition = 0;


    /**
     * Mode 2 and a 24dp radius round the large cover's corners; the step is skipped while the
     * fragment has no context.
     */
    @Override
    protected void initView() {
        if (getContext() != null) {
            imgCard.setCurrMode(2);
            imgCard.setCurrRadius(DensityUtils.dp2px(getContext(), 24));
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int what) {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.item_home_card;
    }


    /**
     * Views are unbound before the play-state listener is removed, so callbacks arriving in
     * between must cope with null view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        unRegisterPlayState();
    }

    @Subscribe
    public void subHomePlayStateEvent(HomePlayStateEvent homePlayStateEvent){
        // The event can arrive after unbind or before a card was set; both cases are dropped.
        if (iconMusicControl == null || bigCard == null) return;
        PlayStateCurrent currPlayState = homePlayStateEvent.getPlayStateCurrent();
        // A null current state means nothing is playing, so the cache is reset; the button itself
        // is not changed in this branch.
        if (currPlayState == null) {
            currentModuleType = 0;
            currentModuleId = 0;
            isPlay = false;
            isAuthOrDownloading = false;
        } else {
            // When module type, module id, the playing flag and the loading flag (authing or
            // downloading) all match the cache, the event is ignored.
            if (currentModuleType == homePlayStateEvent.getPlayStateCurrent().moduleType
                    && currentModuleId == homePlayStateEvent.getPlayStateCurrent().moduleId
                    && isPlay == homePlayStateEvent.getPlayStateCurrent().isAnyPlay()
                    && isAuthOrDownloading == (homePlayStateEvent.getPlayStateCurrent().isAuthing || homePlayStateEvent.getPlayStateCurrent().downloading)) {
                return;
            } else {
                // The cache is updated before the match test, so the next identical event returns
                // early even when this card was not the one playing.
                currentModuleType = homePlayStateEvent.getPlayStateCurrent().moduleType;
                currentModuleId = homePlayStateEvent.getPlayStateCurrent().moduleId;
                isPlay = homePlayStateEvent.getPlayStateCurrent().isAnyPlay();
                isAuthOrDownloading = homePlayStateEvent.getPlayStateCurrent().isAuthing || homePlayStateEvent.getPlayStateCurrent().downloading;
                // module type 5 is an article
                if (bigCard != null && (bigCard.getMeta() != null && currentModuleType == bigCard.getMeta().getFunc_type() && currentModuleId == bigCard.getMeta().getFunc_id()
                        || bigCard.getArticle() != null && currentModuleType == 5 && currentModuleId == bigCard.getArticle().getArticle_id())) {
                    // The button shows playing or loading only when the playing module is this
                    // card's meta function, or its article; any other module resets it to idle.
                    iconMusicControl.setCurrentState(homePlayStateEvent.getPlayStateCurrent().isAnyPlay(), homePlayStateEvent.getPlayStateCurrent().isAuthing || homePlayStateEvent.getPlayStateCurrent().downloading);
                } else {
                    iconMusicControl.setCurrentState(false, false);
                }
            }
        }
    }


    private void registerPlayState(){

    }

    private void unRegisterPlayState(){

    }

    /**
     * Must be called before onCreateView for the card content to be drawn; the card is expected to
     * be non-null because getTitle is called on it.
     */
    public CardFragment setData(BigCard bigCard) {
        this.bigCard = bigCard;
        cardTitle = bigCard.getTitle();
        List<BigCard> data = new ArrayList<>();
        data.clear();
        data.add(this.bigCard);
        return this;
    }

    /**
     * Returns this so it can be chained with setData when the page is built.
     */
    public CardFragment setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        return this;
    }

    /**
     * The page's index in the card pager (the transformers compare it with the current item).
     */
    public int getPosition() {
        return defaultPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init, which reads every bound view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        init();
        return view;
    }


    // Appends an image resize parameter to the cover URL
    public String getCover(String cover){
        // Returns an empty string for a null or empty cover, so Glide is given "" rather than
        // null.
        String w = "imageView2/2/w/600";
        if (TextUtils.isEmpty(cover)){
            return "";
        }
        // With no query string the resize parameter starts one: "a.jpg" becomes
        // "a.jpg?imageView2/2/w/600"; "a.jpg?x=1" becomes "a.jpg?x=1|imageView2/2/w/600".
        if (!cover.contains("?")){
            return cover +"?"+ w;
        }else {
            return cover +"|"+ w;
        }
    }
    /**
     * Order matters: play state is read first, then the cover, tag and content mode are set, and
     * the title margin is adjusted last, because earlier steps may hide layoutMusicControl.
     */
    private void init() {
        // Placeholder path: the shimmer runs, the play control is hidden, and the method returns
        // before any listeners are set, so taps on a loading card do nothing.
        if (bigCard == null) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            layoutMusicControl.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.card_loading_light).apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dp2px(getContext(), 24)))).into(imgCardPlaceholder);
            // Pages 0, 1 and later get the same base colour with full, 0x99 and 0x33 alpha, so
            // pages further right look lighter.
            switch (defaultPosition) {
                case 0:
                    layoutTop.setBgColor(Color.parseColor("#cbd1e1"));
                    break;
                case 1:
                    layoutTop.setBgColor(Color.parseColor("#99cbd1e1"));
                    break;
                default:
                    layoutTop.setBgColor(Color.parseColor("#33cbd1e1"));
                    break;
            }
            return;
        }

        registerPlayState();
        boolean isBigCard = true;
        // The small cover gets the same 24dp rounding as the large one, and also mode-round 1.
        imgCardSmall.setCurrMode(2);
        imgCardSmall.setModeRound(1);
        imgCardSmall.setCurrRadius(DensityUtils.dp2px(getContext(), 24));
        try {
            // Initial button state is taken from the controller only for playable cards (article,
            // music list or simple track). RemoteException from the controller is caught and
            // logged, leaving the button at its default state.
            if ((bigCard.getArticle() != null || !ListUtils.isEmpty(bigCard.getMusic_list()) || bigCard.getSimple() != null)&&XinChaoMusicHelper.musicController!=null&&XinChaoMusicHelper.musicController.getCurrentAudioBean() != null) {
                currentModuleType = XinChaoMusicHelper.musicController.getCurrentAudioBean().moduleType;
                currentModuleId = XinChaoMusicHelper.musicController.getCurrentAudioBean().moduleId;
                isPlay = XinChaoMusicHelper.musicController.getCurrentAudioBean().isAnyPlay();
                // isAuthOrDownloading is not read from the controller here, so it keeps its
                // current value, false unless a play-state event has set it.
                if (bigCard != null && (bigCard.getMeta() != null && currentModuleType == bigCard.getMeta().getFunc_type() && currentModuleId == bigCard.getMeta().getFunc_id()
                        || bigCard.getArticle() != null && currentModuleType == 5 && currentModuleId == bigCard.getArticle().getArticle_id())) {
                    iconMusicControl.setCurrentState(isPlay, isAuthOrDownloading);
                } else {
                    iconMusicControl.setCurrentState(false, false);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Any meta whose function type or id is non-zero selects the small-cover layout with a
        // title; otherwise the large cover is used and isBigCard stays true.
        if (bigCard.getMeta() != null && (bigCard.getMeta().getFunc_type() != 0 || bigCard.getMeta().getFunc_id() != 0)) {
            isBigCard = false;
            layoutTop.setBgColor(Color.parseColor("#B4B9C8"));
            // The background is first set to the fallback grey and replaced with the card colour
            // only after the image loads.
            Glide
                    .with(getContext())
                    .load(getCover(bigCard.getCover()))
                    .placeholder(R.mipmap.card_loading_light_little)
                    .error(R.mipmap.card_loading_light_little)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The load can finish after onDestroyView has unbound the views.
                            if (imgCardSmall == null) {
                                return;
                            }
                            imgCardSmall.setImageDrawable(resource);
                            // A white card colour is swapped for the grey fallback. An unparsable
                            // colour is ignored and keeps the grey.
                            if("#ffffff".equalsIgnoreCase(bigCard.getColor())){
                                layoutTop.setBgColor(Color.parseColor("#B4B9C8"));
                            } else {
                                try {
                                    layoutTop.setBgColor(Color.parseColor(bigCard.getColor()));
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
            tvTitle.setText(bigCard.getTitle());
       } else {
            Glide
                    .with(getContext())
                    .load(getCover(bigCard.getCover()))
                    .placeholder(R.mipmap.card_loading_light)
                    .error(R.mipmap.card_loading_light)
                    .apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dp2px(getContext(), 24))))
                    .into(imgCard);
        }

        // The brain icon list is hidden by default; only the brain and article modes show it
        // again.
        loadTag();
        rvBrainIconList.setVisibility(View.GONE);
        // Only the first matching mode runs: music (simple or list) beats article, then dream,
        // guide, meditation, star, broadcast, and finally a bare meta.
        if (bigCard.getSimple() != null || !ListUtils.isEmpty(bigCard.getMusic_list())) {
            loadBrainMode();
        } else if(bigCard.getArticle() != null) {
            loadArticleMode();
        } else if(bigCard.getDreamBean() != null) {
            loadDream();
        } else if(bigCard.getGuide() != null) {
            loadGuide();
        }else if(bigCard.getMeditationBean() != null) {
            loadMeditation();
        }else if(bigCard.getStar() != null) {
            loadStar();
        }else if(bigCard.getBroadcast() != null) {
            loadBroadcast();
        } else if(bigCard.getMeta()!=null) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(bigCard.getSubtitle());
            layoutMusicControl.setVisibility(View.GONE);
        }
        // Copied into an effectively final local because the click listener captures it; it picks
        // which cover view is passed as the shared view.
        boolean finalIsBigCard = isBigCard;
        layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article is converted to ArticleListBeanWithOutRealm by a JSON round trip, so
                // only fields with matching JSON names are carried over.
                if (bigCard.getArticle() != null) {
                    ArticleListBeanWithOutRealm articleListBean = JSON.parseObject(JSON.toJSONString(bigCard.getArticle()), ArticleListBeanWithOutRealm.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ArticleListBean", articleListBean);
                    ARouter.getInstance().build("/article/info").with(bundle).navigation();
                } else {
                    if (!ListUtils.isEmpty(bigCard.getMusic_list()) || bigCard.getSimple() != null) {
                        // If the button already shows playing or loading, the tap opens the player
                        // screen instead of restarting playback.
                        if (iconMusicControl.isPlayingOrLoading()) {
                            ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(getActivity());
                        } else {
                            // Throws NumberFormatException when a price string is not numeric.
                            audioPrice(bigCard);
                            if (UserInfoRepository.instance().isVip()) {
                                playAudio(v);
                            } else {
                                authAudio(bigCard, v);
                            }
                        }
                    } else {
                        // Cards without audio or an article are handled by BigCard.onClickBigCard,
                        // with whichever cover view this card is using.
                        BigCard.onClickBigCard(getContext(), finalIsBigCard ? imgCard : imgCardSmall, bigCard);
                    }
                }
            }
        });
        layoutMusicControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the top area, this button also starts playback for article cards and
                // never opens a screen itself; playAudio skips the player screen for this view's
                // id.
                if (!ListUtils.isEmpty(bigCard.getMusic_list()) || bigCard.getArticle() != null || bigCard.getSimple() != null) {
                    audioPrice(bigCard);
                    if (UserInfoRepository.instance().isVip()) {
                        playAudio(v);
                    } else {
                        authAudio(bigCard, v);
                    }
                }

            }
        });

        // When the play control is hidden its space on the right of the title is given back by
        // setting the right margin to 0.
        if (layoutMusicControl.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.rightMargin = 0;
            tvTitle.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds PayProduct arrays from every audio source the card has; each non-empty source
     * triggers its own authAudition call with the same listener, so more than one dialog can
     * follow from a card with several sources.
     */
    private void authAudio(BigCard bigCard, View v) {
        AudioAuthHelper.Listener listener = new AudioAuthHelper.Listener() {
            @Override
            public void auth(int payed, String instruction, List<MusicMeta> meta) {
                // Playback starts only when payed is positive; other results do nothing here.
                if (payed > 0) {
                    playAudio(v);
                }
            }
        };

        if (bigCard.getArticle() != null) {
            // One product per article music entry; the type argument is always 2, and prices are
            // passed as strings.
            PayProduct[] payProducts = new PayProduct[bigCard.getArticle().getBigCardMusic().size()];
            for (int i = 0; i < payProducts.length; i++) {
                BigCard.CardNoise cardNoise = bigCard.getArticle().getBigCardMusic().get(i);
                payProducts[i] = new PayProduct(cardNoise.getMusicdesc(), cardNoise.getColor_music_plus(),
                        2, cardNoise.getId(), cardNoise.getPrice() + "", cardNoise.getPrice_origin() + "");
                payProducts[i].setMusic_volume(cardNoise.getMusic_volume());
            }
            AudioAuthHelper.authAudition(getContext(), bigCard.getTitle(), listener, payProducts);
        }
        if (bigCard.getSimple() != null) {
            PayProduct[] payProducts = new PayProduct[1];
            payProducts[0] = new PayProduct(bigCard.getSimple().getMusicdesc(), bigCard.getSimple().getColor_music_plus(),
                    2, bigCard.getSimple().getId(), bigCard.getSimple().getPrice() + "", bigCard.getSimple().getPrice_origin() + "");
            payProducts[0].setMusic_volume(bigCard.getSimple().getMusic_volume());
            AudioAuthHelper.authAudition(getContext(), bigCard.getTitle(), listener, payProducts);
        }
        // The music-list call also passes the cover and module ids, so the auth helper can tie the
        // purchase to the card's module.
        if (!ListUtils.isEmpty(bigCard.getMusic_list())) {
            PayProduct[] payProducts = new PayProduct[bigCard.getMusic_list().size()];
            for (int i = 0; i < payProducts.length; i++) {
                BigCard.CardNoise cardNoise = bigCard.getMusic_list().get(i);
                payProducts[i] = new PayProduct(cardNoise.getMusicdesc(), cardNoise.getColor_music_plus(),
                        2, cardNoise.getId(), cardNoise.getPrice() + "", cardNoise.getPrice_origin() + "");
                payProducts[i].setMusic_volume(cardNoise.getMusic_volume());
            }
            int moduleId = 0;
            int moduleType = 0;
            // Module ids are sent only for three or more products; for example two tracks with
            // meta still send type 0 and id 0.
            if (bigCard.getMeta() != null && payProducts.length >= 3) {
                moduleId = bigCard.getMeta().getFunc_id();
                moduleType = bigCard.getMeta().getFunc_type();
            }
            AudioAuthHelper.authAudition(getContext(), bigCard.getTitle(), bigCard.getCover(), moduleType, moduleId, listener, payProducts);
        }
    }

    /**
     * Returns early when PlayBigCardAdapter.getAudio gives no audio for the card, so neither
     * playback nor navigation happens.
     */
    private void playAudio(View v) {
        if (PlayBigCardAdapter.getAudio(bigCard) == null) {
            return;
        }
        // A simple track goes through justChangeBrain; all other cards play a one-item list from
        // position 0. Controller errors are caught and logged.
        if (bigCard.getSimple() != null) {
            try {
                XinChaoMusicHelper.musicController.justChangeBrain(PlayBigCardAdapter.getAudio(bigCard), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            List<AudioBean> list = new ArrayList<>();
            list.add(PlayBigCardAdapter.getAudio(bigCard));
            try {
                XinChaoMusicHelper.musicController.playMusicByPosition(list, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only taps from layoutMusicControl stay on this page; layoutTop and the auth callback for
        // a top tap open the player screen.
        if (v.getId() != R.id.layout_music_control) {
            ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(getActivity());
        }
    }

    /**
     * The music list takes precedence: simple and article prices are read only when it is empty.
     * Prices are parsed as double and added into a float, so sums such as 1.99 + 2.99 can carry
     * float rounding.
     */
    private float audioPrice(BigCard card) {
        float totalPrice = 0;
        // A card with none of the three sources returns 0.
        if (ListUtils.isEmpty(card.getMusic_list())) {
            if (card.getSimple() != null) {
                totalPrice = Float.parseFloat(card.getSimple().getPrice());
            } else if (card.getArticle() != null) {
                for (BigCard.CardNoise cardNoise : card.getArticle().getBigCardMusic()) {
                    totalPrice += Double.parseDouble(cardNoise.getPrice());
                }
            }
        } else {
            for (BigCard.CardNoise cardNoise : card.getMusic_list()) {
                totalPrice += Double.parseDouble(cardNoise.getPrice());
            }
        }
        return totalPrice;
    }

    /**
     * Only the first online tag is shown; without one the tag area is INVISIBLE, keeping its
     * space, not GONE.
     */
    private void loadTag() {
        if (bigCard.getMeta() != null && !ListUtils.isEmpty(bigCard.getMeta().getOnline_tag())) {
            layoutTag.setVisibility(View.VISIBLE);
            int bgColor = Color.parseColor(bigCard.getMeta().getOnline_tag().get(0).getBg_color());
            // Opacity is a 0-100 percentage scaled to an alpha byte: 50 gives round(127.5) = 128,
            // 100 gives 255.
            int alpha = Math.round(bigCard.getMeta().getOnline_tag().get(0).getBg_color_opacity() / 100f * 255);
            int currentBgColor = Color.argb(alpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor));
            layoutTag.setBgColor(currentBgColor);
            tvTag.setText(bigCard.getMeta().getOnline_tag().get(0).getText());
            tvTag.setTextColor(Color.parseColor(bigCard.getMeta().getOnline_tag().get(0).getText_color()));
        } else {
            // Invalid colour strings in the tag throw from Color.parseColor, since this path has
            // no try/catch.
            layoutTag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The simple track comes first, followed by the music list, in one horizontal row of icons.
     */
    private void loadBrainMode() {
        rvBrainIconList.setVisibility(View.VISIBLE);
        List<BigCard.CardNoise> list = new ArrayList<>();
        if (bigCard.getSimple() != null) {
            list.add(bigCard.getSimple());
        }
        if (!ListUtils.isEmpty(bigCard.getMusic_list())) {
            list.addAll(bigCard.getMusic_list());
        }
        rvBrainIconList.setAdapter(new BigCardBrainListAdapter(getContext(), list));
        rvBrainIconList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Article cards hide both cover images and show the article text, author and music icons on
     * the card colour, with white replaced by grey.
     */
    private void loadArticleMode() {
        if ("#ffffff".equalsIgnoreCase(bigCard.getColor())) {
            layoutTop.setBgColor(Color.parseColor("#B4B9C8"));
        } else {
            try {
                layoutTop.setBgColor(Color.parseColor(bigCard.getColor()));
            } catch (Exception e) {
            }
        }
        rvBrainIconList.setVisibility(View.VISIBLE);
        tvArticleContent.setText(bigCard.getArticle().getArticle_content());
        tvArticleAuthor.setText("By " + bigCard.getArticle().getArticle_author_info().getName());
        // The card title wins; the article title is used only when the card title is empty.
        tvTitle.setText(TextUtils.isEmpty(bigCard.getTitle())?bigCard.getArticle().getArticle_title():bigCard.getTitle());
        imgCardSmall.setVisibility(View.GONE);
        imgCard.setVisibility(View.GONE);
        rvBrainIconList.setAdapter(new BigCardBrainListAdapter(getContext(), bigCard.getArticle().getBigCardMusic()));
        rvBrainIconList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The dream, guide, star, meditation and broadcast modes differ only in the fallback subtitle
     * shown when the card has none; each hides the play control.
     */
    private void loadDream(){
        tvTitle.setText(bigCard.getTitle());
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(TextUtils.isEmpty(bigCard.getSubtitle()) ? "每日梦境" : bigCard.getSubtitle());
        layoutMusicControl.setVisibility(View.GONE);
    }

    private void loadGuide(){
        tvTitle.setText(bigCard.getTitle());
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(TextUtils.isEmpty(bigCard.getSubtitle()) ? "舒眠引导" : bigCard.getSubtitle());
        layoutMusicControl.setVisibility(View.GONE);
    }

    private void loadStar(){
        tvTitle.setText(bigCard.getTitle());
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(TextUtils.isEmpty(bigCard.getSubtitle()) ? "爱豆哄睡" : bigCard.getSubtitle());
        layoutMusicControl.setVisibility(View.GONE);
    }

    private void loadMeditation(){
        tvTitle.setText(bigCard.getTitle());
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(TextUtils.isEmpty(bigCard.getSubtitle()) ? "专题冥想" : bigCard.getSubtitle());
        layoutMusicControl.setVisibility(View.GONE);
    }

    private void loadBroadcast(){
        tvTitle.setText(bigCard.getTitle());
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(TextUtils.isEmpty(bigCard.getSubtitle()) ? "晚安电台" : bigCard.getSubtitle());
        layoutMusicControl.setVisibility(View.GONE);
    }
}

/*
 * Feeds a RecyclerView of home cards and picks one of three layouts for each BigCard from the
 * content fields it holds: small cards show playable noise mixes, mid cards only open the card,
 * and big cards show an article on a color mixed from three noises. onBindViewHolder dispatches
 * through getItemViewType to a bind method for each type, which loads the tag, cover, subtitle and
 * click handlers. Play taps go straight to playAudio for VIP users and through authAudio
 * otherwise, which plays only after the auth callback reports success. setPlayState stores the
 * current module type and id and rebinds every row so the matching card shows the play state.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.view.PlayButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-分组数据的分类-适配器
 */

public class HomeMenuChildAdapter extends RecyclerView.Adapter<HomeMenuChildAdapter.MyViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_SMALL = 0;
    public static final int TYPE_MID = 1;
    public static final int TYPE_BIG = 2;
    private Context context;
    /**
     * The list is held as passed; positions index it directly, so the owner must notify the
     * adapter after changing it.
     */
    private List<BigCard> data;
    /**
     * Chooses text colors and mask visibility at bind time; setDarkMode only stores the flag, so
     * rows already bound change on their next bind.
     */
    private boolean darkMode;

    public Context getContext() {
        return context;
    }

    public HomeMenuChildAdapter setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        return this;
    }

    public HomeMenuChildAdapter(Context context, List<BigCard> data, String preCategoryTitle, boolean isMultiCategory, boolean darkMode) {
        this.context = context;
        this.data = data;
        this.darkMode = darkMode;
    }

    @Override
    public HomeMenuChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall through to the mid layout, so a code outside the three still
        // yields a holder.
        switch (viewType) {
            case TYPE_SMALL:
                return new SmallHolder(LayoutInflater.from(context).inflate(R.layout.item_home_bottom_menu_small, parent, false));
            case TYPE_BIG:
                return new BigHolder(LayoutInflater.from(context).inflate(R.layout.item_home_bottom_menu_big, parent, false));
            case TYPE_MID:
            default:
                return new MidHolder(LayoutInflater.from(context).inflate(R.layout.item_home_bottom_menu_mid, parent, false));
        }
    }

    /**
     * Last play state pushed by setPlayState; small cards match it against their meta func type
     * and id, big cards against module type 5 and the article id.
     */
    private int currentModuleType;
    private int currentModuleId;
    private boolean isPlay;
    private boolean isAuthOrDownloading;

    public void setPlayState(int currentModuleType, int currentModuleId, boolean isPlay, boolean isAuthOrDownloading) {
        this.currentModuleType = currentModuleType;
        this.currentModuleId = currentModuleId;
        this.isPlay = isPlay;
        this.isAuthOrDownloading = isAuthOrDownloading;
        // Rebinds every row because any card may gain or lose the playing state.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HomeMenuChildAdapter.MyViewHolder holder, int position) {
        // Holders are recycled, so the padding is reset for every other position instead of being
        // set only at position 0; the first card gets a 20 dp left inset.
        if (position == 0) {
            holder.itemView.setPadding(DensityUtils.dp2px(context, 20), 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        // Calls getItemViewType again so that the cast matches the holder created in
        // onCreateViewHolder for the same position.
        switch (getItemViewType(position)) {
            case TYPE_SMALL:
                onBindSmallViewHolder((HomeMenuChildAdapter.SmallHolder) holder, data.get(position), position);
                break;
            case TYPE_MID:
                onBindMidViewHolder((HomeMenuChildAdapter.MidHolder) holder, data.get(position), position);
                break;
            case TYPE_BIG:
                onBindBigViewHolder((HomeMenuChildAdapter.BigHolder) holder, data.get(position), position);
                break;
        }
    }

    /**
     * Appends the imageView2 suffix with 350 to the cover URL, joined with ? when the URL has no
     * query and with | otherwise: a.jpg becomes a.jpg?imageView2/2/w/350, and a.jpg?v=1 becomes
     * a.jpg?v=1|imageView2/2/w/350. A null or empty cover gives an empty string.
     */
    public String getSmallCover(String cover) {
        if (TextUtils.isEmpty(cover)) return "";
        if (!cover.contains("?")) {
            return cover + "?imageView2/2/w/" + 350;
        } else {
            return cover + "|imageView2/2/w/" + 350;
        }
    }

    /**
     * Same rule as getSmallCover but with 400; used for mid cards.
     */
    public String getMidCover(String cover) {
        if (TextUtils.isEmpty(cover)) return "";
        if (!cover.contains("?")) {
            return cover + "?imageView2/2/w/" + 400;
        } else {
            return cover + "|imageView2/2/w/" + 400;
        }
    }

    /**
     * Playable cards, those with a simple entry or a music list, get the brain icon list and the
     * play control and start playback on tap; other cards hide both and open through
     * BigCard.onClickBigCard. Because holders are recycled, each branch sets the visibility and
     * the item click listener itself.
     */
    public void onBindSmallViewHolder(HomeMenuChildAdapter.SmallHolder holder, final BigCard bigCard, final int position) {
        loadTag(bigCard, holder);
        View.OnClickListener goClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigCard.onClickBigCard(getContext(), holder.imgCard, bigCard);
            }
        };
        View.OnClickListener playClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap whose view id equals the item root's id while the button is playing or
                // loading opens the player page instead of starting playback again.
                if (v.getId() == holder.itemView.getId() && holder.iconMusicControl.isPlayingOrLoading()) {
                    ARouter.getInstance().build("/player/main")
                            .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                            .navigation(context);
                    return;
                }
                // Without a simple entry, a music list or an article there is nothing to play or authorize.
                if (bigCard.getSimple() == null && ListUtils.isEmpty(bigCard.getMusic_list()) && bigCard.getArticle() == null) {
                    return;
                }
                // VIP users play directly; others go through authAudio, which plays only when
                // authorization succeeds.
                if (UserInfoRepository.instance().isVip()) {
                    playAudio(PlayBigCardAdapter.getAudio(data.get(position)), position, v, null);
                } else {
                    authAudio(bigCard, position, v, null);
                }

            }
        };
        holder.tvTitle.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        holder.tvSubTitle.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        // This test covers only part of getItemViewType's small-card rule: a small card chosen for
        // its dream or star falls to the else branch and opens the card on tap.
        if (bigCard.getSimple() != null || !ListUtils.isEmpty(bigCard.getMusic_list())) {
            holder.rvBrainIconList.setVisibility(View.VISIBLE);
            holder.layoutMusicControl.setVisibility(View.VISIBLE);
            loadBrainMode(holder, bigCard);
            holder.itemView.setOnClickListener(playClick);
            // Playable small cards may lack meta. The play state shows only when both func type
            // and func id match the values from setPlayState.
            if (bigCard.getMeta() != null && currentModuleType == bigCard.getMeta().getFunc_type() && currentModuleId == bigCard.getMeta().getFunc_id()) {
                holder.iconMusicControl.setCurrentState(isPlay, isAuthOrDownloading);
            } else {
                holder.iconMusicControl.setCurrentState(false, false);
            }
        } else {
            holder.rvBrainIconList.setVisibility(View.GONE);
            holder.layoutMusicControl.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(goClick);
        }
        // The mask and the control listener are set in both branches; for cards that can't play,
        // the control layout is hidden, so its listener only matters when the layout is visible.
        holder.viewMask.setVisibility(darkMode ? View.VISIBLE : View.GONE);
        holder.layoutMusicControl.setOnClickListener(playClick);
        holder.tvTitle.setText(bigCard.getTitle());
        // Without a cover the local loading image is shown directly; with one, the resized URL
        // loads with that same image as placeholder and error. Both paths round the corners by 8
        // dp.
        if (TextUtils.isEmpty(bigCard.getCover())) {
            Glide.with(getContext()).load(R.mipmap.card_loading_light_little)
                    .apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dp2px(getContext(), 8))))
                    .into(holder.imgCard);
        } else {
            Glide.with(getContext()).load(getSmallCover(bigCard.getCover()))
                    .placeholder(R.mipmap.card_loading_light_little)
                    .error(R.mipmap.card_loading_light_little)
                    .apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dp2px(getContext(), 8))))
                    .into(holder.imgCard);
        }

        // Subtitle sources are tried in order: the dream length in seconds rounded to minutes (150
        // s gives round(2.5) = 3), then play_minute for music cards, then the star audio length.
        if (!TextUtils.isEmpty(bigCard.getDream())) {
            holder.tvSubTitle.setText(Math.round((bigCard.getDreamBean().getMusiclength() * 1.0f) / 60f) + "分钟");
        } else if (bigCard.getMusic_list() != null || bigCard.getSimple() != null) {
            holder.tvSubTitle.setText(bigCard.getPlay_minute() + "分钟");
        } else if (bigCard.getStar() != null) {
            holder.tvSubTitle.setText(Math.round((bigCard.getStar().getStar_audio_duration() * 1.0f) / 60f) + "分钟");
        }
    }

    /**
     * Builds one PayProduct per noise from the article's music and from the card's music list,
     * then asks AudioAuthHelper to authorize. The listener plays the card when status is above
     * zero and does nothing otherwise. The title falls back to a fixed label when it is empty.
     */
    private void authAudio(final BigCard bigCard, final int position, final View v, CommunityModel.ArticleListBean articleListBean) {
        AudioAuthHelper.Listener listener = new AudioAuthHelper.Listener() {
            @Override
            public void auth(int status, String message, List<MusicMeta> whiteCardId) {
                if (status > 0) {
                    playAudio(PlayBigCardAdapter.getAudio(data.get(position)), position, v, articleListBean);
                }
            }
        };
        if (bigCard.getArticle() != null) {
            // Article products also carry each noise's playing flag; the music-list products below
            // do not.
            PayProduct[] products = new PayProduct[bigCard.getArticle().getBigCardMusic().size()];
            for (int i = 0; i < bigCard.getArticle().getBigCardMusic().size(); i++) {
                BigCard.CardNoise cardNoise = bigCard.getArticle().getBigCardMusic().get(i);
                products[i] = new PayProduct(cardNoise.getMusicdesc(), cardNoise.getColor_music_plus(), 2, cardNoise.getId(), cardNoise.getPrice() + "", cardNoise.getPrice_origin() + "");
                products[i].setMusic_volume(cardNoise.getMusic_volume());
                products[i].setPlaying(cardNoise.getPlaying());
            }
            AudioAuthHelper.authAudition(context, TextUtils.isEmpty(bigCard.getTitle()) ? "白噪音组合" : bigCard.getTitle(), listener
                    , products);
        }

        if (!ListUtils.isEmpty(bigCard.getMusic_list())) {
            PayProduct[] products = new PayProduct[bigCard.getMusic_list().size()];
            for (int i = 0; i < bigCard.getMusic_list().size(); i++) {
                BigCard.CardNoise cardNoise = bigCard.getMusic_list().get(i);
                products[i] = new PayProduct(cardNoise.getMusicdesc(), cardNoise.getColor_music_plus(), 2, cardNoise.getId(), cardNoise.getPrice() + "", cardNoise.getPrice_origin() + "");
                products[i].setMusic_volume(cardNoise.getMusic_volume());
            }


            // Without meta, both func type and func id are passed as 0.
            int functype = bigCard.getMeta() == null ? 0 : bigCard.getMeta().getFunc_type();
            int funcid = bigCard.getMeta() == null ? 0 : bigCard.getMeta().getFunc_id();

            AudioAuthHelper.authAudition(context, !TextUtils.isEmpty(bigCard.getTitle()) ? bigCard.getTitle() : "白噪音组合", bigCard.getCover(), functype, funcid, listener
                    , products);
        }
    }

    /**
     * Wraps the audio in a one-item list: cards with a simple entry switch the brain sound through
     * justChangeBrain, and others start playback at index 0. Controller exceptions are printed and
     * swallowed, and navigation still follows. The player page opens only for taps outside
     * layout_music_control and only when no article is passed, so big cards and the small card's
     * control button keep the user on the home page.
     */
    private void playAudio(AudioBean audioBean, int position, View v, CommunityModel.ArticleListBean articleListBean) {
        // A null audio stops here, with no playback and no navigation.
        if (audioBean == null) return;

        List<AudioBean> list = new ArrayList<>();
        list.add(audioBean);
        if (data.get(position).getSimple() != null) {  //brainMode
            try {
                XinChaoMusicHelper.musicController.justChangeBrain(audioBean, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                XinChaoMusicHelper.musicController.playMusicByPosition(list, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (v.getId() == R.id.layout_music_control) {
            return;
        }
        if (articleListBean != null) {
            return;
        }
        ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(context);
    }

    /**
     * Sums the noise prices, taking the music list first and the article's music only when the
     * list is empty. Double.parseDouble throws on a null or non-numeric price. Values add into a
     * float: "1.5" and "2" give 3.5.
     */
    private float audioPrice(BigCard bigCard) {
        float tTotalPrice = 0.0f;
        if (!ListUtils.isEmpty(bigCard.getMusic_list())) {
            for (BigCard.CardNoise cardNoise : bigCard.getMusic_list()) {
                tTotalPrice += Double.parseDouble(cardNoise.getPrice());
            }
        } else if (bigCard.getArticle() != null) {
            for (BigCard.CardNoise cardNoise : bigCard.getArticle().getBigCardMusic()) {
                tTotalPrice += Double.parseDouble(cardNoise.getPrice());
            }
        }
        return tTotalPrice;
    }

    private static int getStatusBarHeight(Context context) {
        int statusBarHeight1 = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight1 = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight1;
    }

    /**
     * Mid cards never play from here: the control layout is hidden and any tap opens the card
     * through BigCard.onClickBigCard.
     */
    public void onBindMidViewHolder(HomeMenuChildAdapter.MidHolder holder, final BigCard bigCard, int position) {
        holder.tvTitle.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        holder.tvSubTitle.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        loadTag(bigCard, holder);

        holder.tvTitle.setText(bigCard.getTitle());
        holder.layoutMusicControl.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bigCard.getCover())) {
            Glide.with(getContext()).load(R.mipmap.card_loading_light_little)
                    .apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dp2px(getContext(), 8))))
                    .into(holder.imgCard);
        } else {
            Glide.with(getContext()).load(getMidCover(bigCard.getCover())).placeholder(R.mipmap.card_loading_light_little)
                    .error(R.mipmap.card_loading_light_little)
                    .apply(new RequestOptions().transform(new RoundedCorners(DensityUtils.dp2px(getContext(), 8))))
                    .into(holder.imgCard);
        }
        holder.viewMask.setVisibility(darkMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigCard.onClickBigCard(getContext(), holder.imgCard, bigCard);
            }
        });


        // Subtitle order: the meditation course count, then the guide length in seconds rounded to
        // minutes (90 s gives 2), then the broadcast length.
        if (!TextUtils.isEmpty(bigCard.getMeditation())) {
            holder.tvSubTitle.setText(bigCard.getMeditationBean().getCategory_item_count() + "个课程");
        } else if (!TextUtils.isEmpty(bigCard.getGuide())) {
            holder.tvSubTitle.setText(Math.round(bigCard.getGuideBean().getMusiclength() / 60F) + "分钟");
        } else if (bigCard.getBroadcast() != null) {
            holder.tvSubTitle.setText(Math.round(bigCard.getBroadcast().getBroadcast_audio_duration() / 60f) + "分钟");
        }
    }

    public void onBindBigViewHolder(HomeMenuChildAdapter.BigHolder holder, BigCard bigCard, int position) {
        loadTag(bigCard, holder);
        loadArticleMode(holder, bigCard, position);
    }

    @Override
    public int getItemViewType(int position) {


        // A card is small when it has a dream, star, simple entry or non-empty music list;
        // otherwise an article makes it big, and anything else is mid. For example, a card with
        // only an article gives TYPE_BIG, and one with an article and a music list gives
        // TYPE_SMALL.
        if (data.get(position).getDream() == null
                && data.get(position).getStar() == null
                && data.get(position).getSimple() == null
                && ListUtils.isEmpty(data.get(position).getMusic_list())) {
            if (data.get(position).getArticle() == null)
                return TYPE_MID;
            else
                return TYPE_BIG;
        }
        return TYPE_SMALL;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 脑音列表 entity
    private void loadBrainMode(HomeMenuChildAdapter.SmallHolder holder, BigCard bigCard) {
        holder.rvBrainIconList.setVisibility(View.VISIBLE);
        //放列表进适配器
        List<BigCard.CardNoise> musicList = new ArrayList();
        // The simple entry comes first, followed by the music list, in one vertical list; a new
        // adapter is created on every bind.
        if (bigCard.getSimple() != null)
            musicList.add(bigCard.getSimple());
        if (!ListUtils.isEmpty(bigCard.getMusic_list())) {
            musicList.addAll(bigCard.getMusic_list());
        }
        holder.rvBrainIconList.setAdapter(new BigCardBrainListAdapter(getContext(), musicList));
        holder.rvBrainIconList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }


    private void loadTag(BigCard bigCard, MyViewHolder holder) {
        // Only the first online tag is shown. Its opacity, on a 0–100 scale, becomes the alpha
        // over the parsed background color: 60 gives round(0.6 × 255) = 153. Without tags the
        // layout is INVISIBLE, so it keeps its space.
        if (bigCard.getMeta() != null && !ListUtils.isEmpty(bigCard.getMeta().getOnline_tag())) {
            holder.layoutTag.setVisibility(View.VISIBLE);
            int color = Color.parseColor(bigCard.getMeta().getOnline_tag().get(0).getBg_color());
            color = Color.argb(Math.round(bigCard.getMeta().getOnline_tag().get(0).getBg_color_opacity() / 100f * 255), Color.red(color), Color.green(color), Color.blue(color));
            holder.layoutTag.setBgColor(color);
            holder.tvTag.setText(bigCard.getMeta().getOnline_tag().get(0).getText());
            holder.tvTag.setTextColor(Color.parseColor(bigCard.getMeta().getOnline_tag().get(0).getText_color()));
        } else {
            holder.layoutTag.setVisibility(View.INVISIBLE);
        }
    }

    private void loadArticleMode(BigHolder holder, BigCard bigCard, int position) {
        // Reads entries 0, 1 and 2 of the article's music list, so that list must hold at least
        // three entries; the background is their colors mixed by playing flag and volume through
        // getColor.
        int color = getColor(bigCard.getArticle().getBigCardMusic().get(0), bigCard.getArticle().getBigCardMusic().get(1),
                bigCard.getArticle().getBigCardMusic().get(2),
                bigCard.getArticle().getBigCardMusic().get(0).isPlaying(),
                bigCard.getArticle().getBigCardMusic().get(1).isPlaying(),
                bigCard.getArticle().getBigCardMusic().get(2).isPlaying(),
                bigCard.getArticle().getBigCardMusic().get(0).getMusic_volume(),
                bigCard.getArticle().getBigCardMusic().get(1).getMusic_volume(),
                bigCard.getArticle().getBigCardMusic().get(2).getMusic_volume());
        holder.layoutBg.setBgColor(color);
        holder.rvBrainIconList.setVisibility(View.VISIBLE);
        holder.tvArticleContent.setText(bigCard.getArticle().getArticle_content());
        holder.tvArticleAuthor.setText("By " + bigCard.getArticle().getArticle_author_info().getName());
        // Big cards show the play state only when the module type is 5 and the module id equals
        // the article id.
        if (currentModuleType == 5 && currentModuleId == bigCard.getArticle().getArticle_id()) {
            holder.iconMusicControl.setCurrentState(isPlay, isAuthOrDownloading);
        } else {
            holder.iconMusicControl.setCurrentState(false, false);
        }
        holder.rvBrainIconList.setAdapter(new BigCardBrainListAdapter(getContext(), bigCard.getArticle().getBigCardMusic()));
        holder.rvBrainIconList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Passing the article makes playAudio skip the player page, so this button plays in place.
        holder.iconMusicControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioPrice(bigCard);
                if (UserInfoRepository.instance().isVip()) {
                    playAudio(PlayBigCardAdapter.getAudio(data.get(position)), position, v, bigCard.getArticle());
                } else {
                    authAudio(bigCard, position, v, bigCard.getArticle());
                }


            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article goes through a JSON round trip into ArticleListBeanWithOutRealm and
                // is put in the bundle as a Serializable under the ArticleListBean key for the
                // /article/info route.
                ArticleListBeanWithOutRealm articleListBean = JSON.parseObject(JSON.toJSONString(bigCard.getArticle()), ArticleListBeanWithOutRealm.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ArticleListBean", articleListBean);
                ARouter.getInstance().build("/article/info").with(bundle).navigation();
            }
        });
    }

    //根据三个脑音的颜色、播放状态和音量计算混合颜色
    private int getColor(BigCard.CardNoise cardNoise1, BigCard.CardNoise cardNoise2, BigCard.CardNoise cardNoise3,
                         boolean isPlay1, boolean isPlay2, boolean isPlay3,
                         float volume1, float volume2, float volume3) {
        // Any missing noise gives the fixed gray; otherwise the three parsed colors, with their
        // flags and volumes, go to ColorUtils.countColor.
        if (cardNoise1 == null || cardNoise2 == null || cardNoise3 == null) return Color.parseColor("#666666");
        int color1 = Color.parseColor(cardNoise1.getColor_music_plus());   //脑音1的颜色
        int color2 = Color.parseColor(cardNoise2.getColor_music_plus());   //脑音2的颜色
        int color3 = Color.parseColor(cardNoise3.getColor_music_plus());   //脑音3的颜色
        return ColorUtils.countColor(color1, color2, color3, isPlay1, isPlay2, isPlay3, volume1, volume2, volume3);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;

        RoundCornerRelativeLayout layoutTag;

        /**
         * ButterKnife.bind picks the binder for the holder's runtime class, so subclass fields are
         * set before the subclass constructor bodies run.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SmallHolder extends MyViewHolder {
        RecyclerView rvBrainIconList;
        PlayButton iconMusicControl;
        RoundCornerRelativeLayout layoutMusicControl;
        SDRoundImageView imgCard;
        TextView tvTitle;
        TextView tvSubTitle;
        RoundCornerRelativeLayout viewMask;

        public SmallHolder(View itemView) {
            super(itemView);
            // imgCard can be used here because super has already bound it; mode 2 with an 8 dp
            // radius matches the 8 dp corner transform Glide applies.
            imgCard.setCurrMode(2);
            imgCard.setCurrRadius(DensityUtils.dp2px(HomeMenuChildAdapter.this.context, 8));
        }
    }

    public class MidHolder extends MyViewHolder {
        RecyclerView rvBrainIconList;
        PlayButton iconMusicControl;
        RoundCornerRelativeLayout layoutMusicControl;
        SDRoundImageView imgCard;
        TextView tvTitle;
        TextView tvSubTitle;
        RoundCornerRelativeLayout viewMask;

        public MidHolder(View itemView) {
            super(itemView);
            imgCard.setCurrMode(2);
            imgCard.setCurrRadius(DensityUtils.dp2px(HomeMenuChildAdapter.this.context, 8));
        }
    }

    public class BigHolder extends MyViewHolder {

        RecyclerView rvBrainIconList;
        TextView tvArticleContent;
        TextView tvArticleAuthor;
        PlayButton iconMusicControl;
        RoundCornerRelativeLayout layoutMusicControl;
        RoundCornerRelativeLayout layoutBg;

        public BigHolder(View itemView) {
            super(itemView);

        }
    }
}

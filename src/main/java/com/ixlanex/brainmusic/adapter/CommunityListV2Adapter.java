/*
 * Feeds a RecyclerView with community articles, showing the first three music tracks of each,
 * along with ad rows and a header type. getItemViewType takes the row's own item type.
 * onCreateViewHolder uses that type and target to inflate an ad, card or header layout.
 * onBindViewHolder then either renders the ad or fills the card and wires its taps; header rows
 * get no binding. Playback state pushed in through setPlayStatus is shared by every card and
 * decides both its play/stop icon and what a play tap does. Taps hand off to the music service,
 * the OttoBus event bus or router navigation, and a dismissed ad removes its row from the shared
 * list.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fenroren.commonlib.ad.flowad.AdRenderType;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.SimpleADBannerListener;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.widget.FlowAdItemView;
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.music.CoMusicPlayHelper;
import com.fenroren.commonlib.view.ClipRoundCornerView;
import com.fenroren.kt.ext.ColorExtKt;
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleShareModel;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.ui.activity.TopicInfoActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * The data's item types drive the views: 2 is an ad row, TYPE_LIST (1) is a card, and any other
 * value falls through to the header layout.
 */
public class CommunityListV2Adapter extends RecyclerView.Adapter<CommunityListV2Adapter.MyHolder> {

    /**
     * The caller's list is kept by reference. Binding writes default play flags and volumes into
     * its items, and a dismissed ad removes an entry, so the caller sees those changes.
     */
    private List<CommunityModel.ArticleListBean> data;
    private Activity context;
    /**
     * Time of the last play tap whose audition check succeeded; taps within 300 ms of it are
     * ignored. It starts at 0, so the first tap is never blocked.
     */
    private long lastClickPlayTime = 0;
    /**
     * moduleId, isPlay and isLoading hold the playback state pushed in through setPlayStatus.
     * moduleId is compared with each article id to find the current card.
     */
    private int moduleId;
    private boolean isPlay;
    /**
     * Read only in setPlayStatus's change test, so a change in this flag alone still forces a full
     * rebind.
     */
    private boolean isLoading;
    private int TYPE_TOP = 0;
    private int TYPE_LIST = 1;

    /**
     * Passed along with every like, collect and share event. The value 6 switches non-ad rows to
     * the home layout and gives the first row a left inset.
     */
    private int target;
    private boolean hideChoiceness = false;
    /**
     * Queue id handed to the music service when a card starts playing; it stays null until
     * setQueue_id is called.
     */
    private String queue_id;


    public CommunityListV2Adapter(Activity context, List<CommunityModel.ArticleListBean> data, int target) {
        this.context = context;
        this.data = data;
        this.target = target;
    }

    public void setQueue_id(String queue_id) {
        this.queue_id = queue_id;
    }

    /**
     * The row's own item type is used as the view type, so the data list alone decides whether a
     * position renders as an ad, a card or a header.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With target 6 every non-ad row inflates the home card layout.
        if (target == 6 && viewType != 2) {
            return new MyListHolder(LayoutInflater.from(context).inflate(R.layout.item_home_community_list, parent, false));
        }
        // Ad rows keep their own layout whatever the target.
        if (viewType == 2) {
            return new ADHolder(LayoutInflater.from(context).inflate(R.layout.item_home_community_ad, parent, false));
        } else {
            // Any view type other than 1 or 2 gets the header layout, and onBindViewHolder leaves
            // that holder unfilled.
            return viewType == TYPE_LIST ? new MyListHolder(LayoutInflater.from(context).inflate(R.layout.item_community_list, parent, false)) :
                    new MyTopHolder(LayoutInflater.from(context).inflate(R.layout.item_community_list_top, parent, false));
        }
    }

    /**
     * Ad rows are rendered and then return early. Cards go through theme colour, model defaults,
     * texts, icons and play state before their taps are wired. Header rows stop right after the
     * padding step.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int pos) {
        final int position = pos;
        boolean isDark = DarkThemeUtils.isDark();
        CommunityModel.ArticleListBean listBean = data.get(position);
        int type = listBean.getItemType();

        // Padding is set in both branches because recycled views keep their padding. Without the
        // reset, a view that once showed row 0 would keep the inset at another position.
        if (target == 6) {
            if (pos == 0) {
                holder.itemView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dimen50px), 0, 0, 0);
            } else {
                holder.itemView.setPadding(0, 0, 0, 0);
            }
        }
        if (type == 2) {//是广告
            ADHolder holdAd = (ADHolder) holder;
            FlowAdData flowAdData = listBean.getFlowAdData();
            FlowAdParams flowAdParams = listBean.getFlowAdParams();
            // Null params count as not DEV_RENDER, so such ads still get the rounded clip frame.
            boolean isDevRenderType = flowAdParams != null && flowAdParams.getAdRenderType() == AdRenderType.DEV_RENDER;
            if (flowAdData != null) {
                holdAd.vAdLayout.setVisibility(View.VISIBLE);
                if (!isDevRenderType) {
                    holdAd.vClipRoundCornerView.setCornerRadius(13);
                    holdAd.vClipRoundCornerView.setDrawColor(isDark ? holder.itemView.getResources().getColor(R.color.BD1) : holder.itemView.getResources().getColor(R.color.BL1));
                }
                // After the ad view is attached, the clip frame is resized to the reported ad
                // width and height. This happens only for non-DEV_RENDER ads, and only when the
                // frame already has layout params.
                holdAd.vFlowAdItemView.setOnAddAdViewListener(new IFlowAdItemView.SimpleOnAddAdViewListener() {
                    @Override
                    public void onAddAdViewAfter(FlowAdData data, View adView, int adWidth, int adHeight) {
                        super.onAddAdViewAfter(data, adView, adWidth, adHeight);
                        if (!isDevRenderType) {
                            ViewGroup.LayoutParams layoutParams = holdAd.vClipRoundCornerView.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.width = adWidth;
                                layoutParams.height = adHeight;
                                holdAd.vClipRoundCornerView.setLayoutParams(layoutParams);
                            }
                        }
                    }
                });
                holdAd.vFlowAdItemView.renderFlowAd(flowAdData, new SimpleADBannerListener() {
                    @Override
                    public void onAdBannerDismissed(int index) {
                        super.onAdBannerDismissed(index);
                        // The position captured at bind time is removed. notifyDataSetChanged then
                        // rebinds every row, so the positions captured by the other rows'
                        // listeners match the shortened list.
                        data.remove(position);
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Without ad data the whole ad container is hidden.
                holdAd.vAdLayout.setVisibility(View.GONE);
            }
            return;
        }


        // smartColor chooses between the two colour resources; the result fills vLayoutTop.
        int cardColor = ColorExtKt.smartColor(context, R.color.BD2, R.color.BL2);

        // Header holders carry no card fields and are left as inflated.
        if (!(holder instanceof MyListHolder)) {
            return;
        }
        MyListHolder holder2 = (MyListHolder) holder;
        holder2.vLayoutTop.setBgColor(cardColor);

        // Every card needs at least three tracks: indices 0 to 2 are read without a size check,
        // and fewer tracks throw IndexOutOfBoundsException. When none of the three reports a play
        // state, all three get a playing value of 1, and that change is stored in the shared
        // model.
        if ((data.get(position).getRawMusic().get(0).isPlaystate() == false) && (data.get(position).getRawMusic().get(1).isPlaystate() == false) && (data.get(position).getRawMusic().get(2).isPlaystate() == false)){
            data.get(position).getRawMusic().get(0).setPlaying(1);
            data.get(position).getRawMusic().get(1).setPlaying(1);
            data.get(position).getRawMusic().get(2).setPlaying(1);

        }
        // A row whose three volumes are all 0 gets 0.8 on each before getColor reads them. For
        // example, 0, 0, 0 becomes 0.8, 0.8, 0.8, while 0, 0, 0.5 is left unchanged.
        if ((data.get(position).getRawMusic().get(0).getMusic_volume() == 0)  && (data.get(position).getRawMusic().get(1).getMusic_volume() == 0) && (data.get(position).getRawMusic().get(2).getMusic_volume() == 0)){
            data.get(position).getRawMusic().get(0).setMusic_volume(0.8f);

            data.get(position).getRawMusic().get(1).setMusic_volume(0.8f);

            data.get(position).getRawMusic().get(2).setMusic_volume(0.8f);

        }



        // An empty or null count shows "0".
        holder2.tvPlayCount.setText(TextUtils.isEmpty(data.get(position).getArticle_music_play_count()) ? "0" : data.get(position).getArticle_music_play_count());
        // A missing topic makes the label INVISIBLE rather than GONE, so it keeps its space. A
        // topic with an empty name shows blank text; any other name is wrapped as "#name#".
        if (data.get(position).getArticle_topic_info() == null) {
            holder2.tvTopics.setVisibility(View.INVISIBLE);
        } else {
            holder2.tvTopics.setVisibility(View.VISIBLE);
            holder2.tvTopics.setText(TextUtils.isEmpty(data.get(position).getArticle_topic_info().getTopic_name()) ? "" : "#" + data.get(position).getArticle_topic_info().getTopic_name() + "#");
        }


        holder2.progressMusicPlusDownload.setProgress(0);
        holder2.progressMusicPlusDownload.setMax(100);
        // One colour is mixed from the three track colours, play states and volumes. The bottom
        // layout and all three circles share it.
        final int color = getColor(data.get(position).getRawMusic().get(0).getColor_music_plus(), data.get(position).getRawMusic().get(1).getColor_music_plus(), data
                .get(position).getRawMusic().get(2).getColor_music_plus(), data.get(position).getRawMusic().get(0).isPlaystate(), data.get(position).getRawMusic().get(1).isPlaystate(),
                data.get(position).getRawMusic().get(2).isPlaystate(), data.get(position).getRawMusic().get(0).getMusic_volume(), data.get(position).getRawMusic().get(1).getMusic_volume(),
                data.get(position).getRawMusic().get(2).getMusic_volume());

        holder2.iconVipMusic.setVisibility(data.get(position).getRawMusic().get(0).getNeedcoin()>0 || data.get(position).getRawMusic().get(1).getNeedcoin()>0 || data.get(position).getRawMusic().get(2).getNeedcoin()>0 ? View.VISIBLE : View.GONE);
        holder2.imgVipSnow.setVisibility(View.GONE);
        // The author info must be non-null here and in both media-item builders, since getIs_vip
        // and getName are called on it directly.
        holder2.imgVipLogo.setVisibility(data.get(position).getArticle_author_info().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        holder2.layoutBottom.setBgColor(color);
        holder2.layoutMusic.setCircularColorAlpha(color);
        holder2.layoutMusic2.setCircularColorAlpha(color);
        holder2.layoutMusic3.setCircularColorAlpha(color);
        // Hidden when the adapter-wide hideChoiceness flag is set or when the article's choice id
        // is 0.
        holder2.imgChoiceness.setVisibility(hideChoiceness || data.get(position).getArticle_choice_id() == 0 ? View.GONE : View.VISIBLE);


        // Each icon is loaded from its track's resource url and tinted white.
        Glide.with(context).load(data.get(position).getRawMusic().get(0).getResurl()).into(holder2.imgMusic);
        holder2.imgMusic.setColorFilter(Color.WHITE);
        Glide.with(context).load(data.get(position).getRawMusic().get(1).getResurl()).into(holder2.imgMusic2);
        holder2.imgMusic2.setColorFilter(Color.WHITE);
        Glide.with(context).load(data.get(position).getRawMusic().get(2).getResurl()).into(holder2.imgMusic3);
        holder2.imgMusic3.setColorFilter(Color.WHITE);

        holder2.tvCommunityTitle.setText(data.get(position).getArticle_title());
        holder2.tvCommunityUser.setText("By " + data.get(position).getArticle_author_info().getName());
        // For content longer than one char, the first user-perceived character is drawn at twice
        // the size. The character BreakIterator keeps a surrogate pair or combining sequence
        // whole: for "Hello" the span covers 0 to 1, and for text starting with a surrogate pair
        // it covers 0 to 2. Content must not be null, since length() is called on it.
        if (data.get(position).getArticle_content().length() > 1) {
            BreakIterator chIter = BreakIterator.getCharacterInstance();
            chIter.setText(data.get(position).getArticle_content());
            int first = chIter.first();
            int end = chIter.next();
            SpannableStringBuilder builder = new SpannableStringBuilder(data.get(position).getArticle_content());
            builder.setSpan(new RelativeSizeSpan(2.0f), first, end, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            holder2.tvCommunityContent.setText(builder);
        } else {
            holder2.tvCommunityContent.setText(data.get(position).getArticle_content());
        }


        holder2.tvComLikeCount.setText(data.get(position).getArticle_praise());
        holder2.tvComCollectCount.setText(data.get(position).getArticle_collect());
        holder2.tvComCommentCount.setText(data.get(position).getArticle_share_count());

        // Only a flag value of 1 counts as set. The collect icon's tint changes with its flag too.
        holder2.imgComLike.setImageResource(data.get(position).getHas_praised() == 1 ? R.mipmap.fenroren_social_buttom_unlike : R.mipmap.fenroren_social_buttom_like);
        holder2.imgComCollect.setImageResource(data.get(position).getHas_collected() == 1 ? R.mipmap.fenroren_social_buttom_discollect : R.mipmap.fenroren_social_buttom_collect);
        holder2.imgComCollect.setColorFilter(data.get(position).getHas_collected() == 1 ? 0 : Color.WHITE);

        // The stop icon shows only when this card is the one in moduleId and playback is on. The
        // current card while paused shows the play icon, like every other card.
        if (moduleId == data.get(position).getArticle_id() && isPlay) {
            holder2.imgPlay.setImageResource(R.mipmap.fenroren_social_buttom_card_stop);
        } else {
            holder2.imgPlay.setImageResource(R.mipmap.fenroren_social_buttom_card_play);
        }

        // There are three paths: pause the current playing card, resume the current paused card,
        // or, for any other card, run an audition check and then start a new queue at this
        // position.
        holder2.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a successful start at t = 1000 ms blocks a tap at 1200 ms (200 < 300)
                // but allows one at 1400 ms.
                if (System.currentTimeMillis() - lastClickPlayTime < 300) {
                    return;
                }
                if (moduleId == data.get(position).getArticle_id() && isPlay) {
                    CoMusicServiceConnection.getInstance().getController().pause();
                } else if (moduleId == data.get(position).getArticle_id() && !isPlay) {
                    CoMusicPlayHelper.play();
                } else {
                    // Each of the first three tracks becomes a PayProduct with its description,
                    // colour, id, prices and volume, plus fixed type 2 and module 5, for the
                    // audition check.
                    PayProduct[] products = new PayProduct[3];
                    List<CommunityModel.MusicModel> musicModels = data.get(position).getRawMusic();
                    for (int i = 0; i < 3; i++) {
                        CommunityModel.MusicModel musicModel = musicModels.get(i);
                        products[i] = new PayProduct(musicModel.getMusicdesc(),musicModel.getColor_music_plus(), 2, musicModel.getId(), musicModel.getPrice(), musicModel.getPrice_origin());
                        products[i].setMusic_volume(musicModel.getMusic_volume());
                        products[i].setModule(5);
                    }
                    AudioAuthHelper.authAudition(context, "VIP组合", new AudioAuthHelper.Listener() {
                        @Override
                        public void auth(int state, String msg, List<MusicMeta> musicMetas) {
                            // Only a positive state records the tap time and starts playback; zero
                            // or negative states do nothing.
                            if (state > 0) {
                                lastClickPlayTime = System.currentTimeMillis();
                                playModel(position);
                            }

                        }
                    }, products);
                }
            }
        });
        holder2.layoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action code 2 is posted for a like and 3 for a collect, each with the article id
                // and target, for a bus subscriber to act on.
                OttoBus.getInstance().post(new ArticleListAction(2, data.get(position).getArticle_id(), target));
            }
        });

        holder2.layoutCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OttoBus.getInstance().post(new ArticleListAction(3, data.get(position).getArticle_id(), target));
            }
        });

        holder2.layoutComment.setOnClickListener(new View.OnClickListener() {
            //Note: 这个点击监听设置的是分享的功能了
            @Override
            public void onClick(View view) {
                // Sharing is refused with a toast when any of the three tracks has a coin cost of
                // exactly 1. Otherwise the article and target are posted on the bus.
                if (1 == data.get(position).getRawMusic().get(0).getNeedcoin() || 1 == data.get(position).getRawMusic().get(1).getNeedcoin() || 1 == data.get(position).getRawMusic().get(2).getNeedcoin()){
                    Utils.showToast(CommunityListV2Adapter.this.context, R.string.str_vip_canot_share);
                }else {
                    OttoBus.getInstance().post(new ArticleShareModel(data.get(position), target));
                }

            }
        });
        holder2.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The row is serialised to JSON and parsed into ArticleListBeanWithOutRealm,
                // giving a separate object of that type for the Bundle.
                ArticleListBeanWithOutRealm bean = JSON.parseObject(JSON.toJSONString(data.get(position)),ArticleListBeanWithOutRealm.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ArticleListBean", bean);
                bundle.putBoolean("action.jump.comment", false);
                bundle.putInt("position", position);
                //给出列表数据
                bundle.putString("list_json", JsonConvert.toJsonString(list2CoMediaItems(data)));
                ARouter.getInstance().build("/article/info").with(bundle).navigation();

            }
        });

        holder2.tvTopics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null topic is checked again at tap time and reported with a toast instead of
                // opening the topic screen.
                if (data.get(position).getArticle_topic_info() == null) {
                    Utils.showToast(CommunityListV2Adapter.this.context, R.string.str_get_topic_fail);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("topic.info", data.get(position).getArticle_topic_info());
                CommunityListV2Adapter.this.context.startActivity(new Intent(CommunityListV2Adapter.this.context, TopicInfoActivity.class).putExtras(bundle));
            }
        });

        holder2.imgVipLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/vip/main").navigation();
            }
        });

    }

    /**
     * The play-count update runs first, and any exception from it is printed and swallowed, so a
     * failed count never stops playback.
     */
    private void playModel(int position) {
        CommunityModel.ArticleListBean listBean = data.get(position);
        try {
            FenroRenUtils.updatePlayCount(listBean.getArticle_id(), 13);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole list is converted, with volumes, and the adapter position is the start index,
        // so queue entries line up one to one with data.
        CoMusicServiceConnection.getInstance().getController().play(new QueueInfo(queue_id,0,0), article2CoMediaItems(data), position);
        // The started article is also stored as the application's current article.
        BaseApplicationLike.getInstance().currentArticle = data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Base holder for all three row types. Its constructor runs ButterKnife.bind, which fills the
     * concrete holder's view fields through the ViewBinder named after its class before any bind
     * call.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The ad holder finds its three views with findViewById instead of through a ViewBinder.
     */
    class ADHolder extends MyHolder {

        private final View vAdLayout;
        private final FlowAdItemView vFlowAdItemView;
        private final ClipRoundCornerView vClipRoundCornerView;

        public ADHolder(View itemView) {
            super(itemView);
            vAdLayout = itemView.findViewById(R.id.ad_layout);
            vFlowAdItemView = (FlowAdItemView) itemView.findViewById(R.id.ad_view);
            vClipRoundCornerView = (ClipRoundCornerView) itemView.findViewById(R.id.clip_round_corner_view);
        }
    }

    /**
     * Header holder; its ViewBinder fills these fields, and onBindViewHolder never touches them.
     */
    class MyTopHolder extends MyHolder {

        MyImageView imgIcon;
        ImageView imgItemArrow;
        RecyclerView rvTopicsList;
        MyImageView imgIcon2;
        ImageView imgItemArrow2;


        public MyTopHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Card holder; its ViewBinder requires every one of these views to exist in the inflated
     * layout.
     */
    class MyListHolder extends MyHolder {
        TextView tvPlayCount;
        TextView tvCommunityTitle;
        TextView tvCommunityUser;
        ImageView imgComLike;
        TextView tvComLikeCount;
        ImageView imgComComment;
        TextView tvComCommentCount;
        ImageView imgComCollect;
        TextView tvComCollectCount;
        MyRelativeLayout layoutCommunityItemBottom;
        EllipsizeTextView tvCommunityContent;
        ImageView imgMusic;
        CircularColorRelativeLayout layoutMusic;
        ImageView imgMusic2;
        CircularColorRelativeLayout layoutMusic2;
        ImageView imgMusic3;
        CircularColorRelativeLayout layoutMusic3;
        ImageView imgPlay;
        RelativeLayout layoutLike;
        RelativeLayout layoutComment;
        RelativeLayout layoutCollect;
        CycleProgressBar progressMusicPlusDownload;
        RoundCornerRelativeLayout layoutBottom;
        TextView tvTopics;
        ImageView imgChoiceness;
        MyImageView imgVipLogo;
        MyImageView imgVipSnow;
        IconTextView iconVipMusic;
        RoundCornerRelativeLayout vLayoutTop;

        public MyListHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns gray #666666 when any of the three colour strings is empty. Otherwise
     * Color.parseColor reads each string and throws IllegalArgumentException on text it cannot
     * parse, and ColorUtils.countColor mixes the three colours with the play flags and volumes.
     */
    private int getColor(String music1color, String music2color, String music3color, boolean isMusic1ck, boolean isMusic2ck, boolean isMusic3ck, float
            sb1nd1ln, float sb1nd2ln, float sb1nd3ln) {
        if (CommonUtils.isEmpty(music1color) || CommonUtils.isEmpty(music2color) || CommonUtils.isEmpty(music3color)) {
            return Color.parseColor("#666666");
        }
        return ColorUtils.countColor(Color.parseColor(music1color), Color.parseColor(music2color), Color.parseColor(music3color), isMusic1ck,
                isMusic2ck, isMusic3ck, sb1nd1ln, sb1nd2ln, sb1nd3ln);
    }


    /**
     * Rebinds all rows only when the id, the play flag or the loading flag actually changes, so
     * repeated identical reports from the player trigger no redraw.
     */
    public void setPlayStatus(int id, boolean ispaly, boolean isLoading) {
        if (this.moduleId != id || this.isPlay != ispaly || this.isLoading != isLoading) {
            this.moduleId = id;
            this.isPlay = ispaly;
            this.isLoading = isLoading;
            notifyDataSetChanged();
        }

    }

    /**
     * With isPlay false no card passes the stop-icon test, so every card shows its play icon.
     */
    public void nonePlay() {
        setPlayStatus(0, false, false);
    }

    /**
     * Redraws every row because this flag affects every card.
     */
    public void setHideChoiceness(boolean hideChoiceness) {
        this.hideChoiceness = hideChoiceness;
        notifyDataSetChanged();
    }

    /**
     * Builds the media items sent to the article route. There is one item per row, holding all its
     * tracks, and each cell is marked VIP only when its coin cost is exactly 1; no volume is set.
     */
    private ArrayList<CoMediaItem> list2CoMediaItems(List<CommunityModel.ArticleListBean> list) {

        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (CommunityModel.ArticleListBean item : list) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(String.valueOf(item.getArticle_id()));
            builder.title(item.getArticle_title());
            builder.funcType(item.getFunc_type());
            builder.author(item.getArticle_author_info().getName());
            builder.subTitle("声音社区-最新");
            for (CommunityModel.MusicModel raw : item.getRawMusic()) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(raw.getId());
                cellBuilder.setType(2);
                cellBuilder.setTitle(raw.getMusicdesc());
                cellBuilder.setImg(raw.getResurl());
                cellBuilder.setVip(raw.getNeedcoin() == 1);
                cellBuilder.setColor(raw.getColor_music_plus());
                builder.addItem(cellBuilder.build());
            }
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }

    /**
     * Builds the playback queue. It has the same shape as list2CoMediaItems, but each cell carries
     * the track volume instead of a VIP flag, and the item has a different fixed subtitle.
     */
    public ArrayList<CoMediaItem> article2CoMediaItems(List<CommunityModel.ArticleListBean> list) {

        ArrayList<CoMediaItem> coMediaItems = new ArrayList<>();
        for (CommunityModel.ArticleListBean item : list) {
            CoMediaItem.Builder builder = new CoMediaItem.Builder();
            builder.mediaId(String.valueOf(item.getArticle_id()));
            builder.title(item.getArticle_title());
            builder.funcType(item.getFunc_type());
            builder.author(item.getArticle_author_info().getName());
            builder.subTitle("声音社区-热门");
            for (CommunityModel.MusicModel raw : item.getRawMusic()) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(raw.getId());
                cellBuilder.setType(2);
                cellBuilder.setTitle(raw.getMusicdesc());
                cellBuilder.setImg(raw.getResurl());
                cellBuilder.setVolume(raw.getMusic_volume());
                cellBuilder.setColor(raw.getColor_music_plus());
                builder.addItem(cellBuilder.build());
            }
            coMediaItems.add(builder.build());
        }
        return coMediaItems;
    }
}

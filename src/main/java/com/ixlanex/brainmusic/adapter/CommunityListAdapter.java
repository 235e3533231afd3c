/*
 * Shows a list of articles as cards, each built from exactly three music tracks, and turns taps on
 * a card into playback, bus events or new screens. onBindViewHolder fills in the defaults for
 * on/off and volume, mixes the tracks' colors into one tint, fills the texts and icons, and
 * attaches the click handlers. The player pushes its current tracks, volumes and on/off state in
 * through setNowPlayIds, setVolume and setPlay. Each of these calls finds the matching article and
 * records it through setPlayStatus. The shared fields moduleId and isPlay then decide which card
 * shows the stop icon, and the whole list is redrawn only when that state actually changes.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleListClickModel;
import com.ixlanex.brainmusic.model.ArticleShareModel;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.TopicInfoActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.text.BreakIterator;
import java.util.List;

public class CommunityListAdapter extends RecyclerView.Adapter<CommunityListAdapter.MyHolder> {
    private Activity context;
    private List<CommunityModel.ArticleListBean> data;
    private int moduleId;
    private boolean isPlay;
    private boolean isLoading;
    /**
     * Time in milliseconds of the last play that passed authorization; a play tap within 300 ms
     * after it is ignored.
     */
    private long lastClickPlayTime;
    /**
     * Sent with every bus event so the receiver can tell which list raised it. The value 6 also
     * picks the home card layout and the first-item padding.
     */
    private int target;
    private int TYPE_TOP = 0;
    private int TYPE_LIST = 1;

    /**
     * When true, no card shows the choiceness badge, whatever its choice id.
     */
    private boolean hideChoiceness = false;

    /**
     * The list is kept by reference, not copied. getItemCount and every click handler read it
     * live, so changes to it only show once the adapter is notified.
     */
    public CommunityListAdapter(Activity context, List<CommunityModel.ArticleListBean> data, int target) {
        lastClickPlayTime = 0;
        this.context = context;
        this.data = data;
        this.target = target;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_LIST, so onCreateViewHolder builds a MyListHolder from
        // item_community_list unless target is 6.
        return TYPE_LIST;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With target 6 the home layout is used for every view type, and it is still wrapped in a
        // MyListHolder.
        if (target == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_community_list, parent, false);
            return new MyListHolder(view);
        }
        return viewType == TYPE_LIST
                ? new MyListHolder(LayoutInflater.from(context).inflate(R.layout.item_community_list, parent, false))
                : new MyTopHolder(LayoutInflater.from(context).inflate(R.layout.item_community_list_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int finalPosition) {
        if (target == 6) {
            // Only the first card gets a left inset. The else branch resets the padding because a
            // recycled holder keeps the padding from its last position.
            if (finalPosition == 0)
                holder.itemView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dimen50px), 0, 0, 0);
            else holder.itemView.setPadding(0, 0, 0, 0);
        }
        // when no track is enabled, enable all three
        if (!data.get(finalPosition).getRawMusic().get(0).isPlaying() && !data.get(finalPosition).getRawMusic()
                .get(1).isPlaying() && !data.get(finalPosition).getRawMusic().get(2).isPlaying()) {
            // Each card needs at least three rawMusic entries, since indexes 0 to 2 are read
            // throughout and fewer entries throw IndexOutOfBoundsException. These setters write
            // back into the shared model, so the defaults persist for later binds, for getColor
            // and for playback.
            data.get(finalPosition).getRawMusic().get(0).setPlaying(true);
            data.get(finalPosition).getRawMusic().get(1).setPlaying(true);
            data.get(finalPosition).getRawMusic().get(2).setPlaying(true);
        }
        // when every volume is zero, fall back to a default volume
        if (data.get(finalPosition).getRawMusic().get(0).getMusic_volume() == 0f && data.get(finalPosition).getRawMusic()
                .get(1).getMusic_volume() == 0f && data.get(finalPosition).getRawMusic().get(2).getMusic_volume() == 0f) {
            // This also writes into the model. Once it has run, getColor never sees all three
            // volumes at zero; for example 0, 0, 0 becomes 0.8, 0.8, 0.8.
            data.get(finalPosition).getRawMusic().get(0).setMusic_volume(0.8f);
            data.get(finalPosition).getRawMusic().get(1).setMusic_volume(0.8f);
            data.get(finalPosition).getRawMusic().get(2).setMusic_volume(0.8f);
        }
        ((MyListHolder) holder).tvPlayCount.setText(TextUtils.isEmpty(data.get(finalPosition)
                .getArticle_music_play_count()) ? "0" : data.get(finalPosition).getArticle_music_play_count());
        // A missing topic hides the label but keeps its space (INVISIBLE). An empty name shows
        // empty text, and a name such as Sleep shows as #Sleep#.
        if (data.get(finalPosition).getArticle_topic_info() == null) {
            ((MyListHolder) holder).tvTopics.setVisibility(View.INVISIBLE);
        } else {
            ((MyListHolder) holder).tvTopics.setVisibility(View.VISIBLE);
            ((MyListHolder) holder).tvTopics.setText(TextUtils.isEmpty(data.get(finalPosition)
                    .getArticle_topic_info().getTopic_name()) ? "" : "#" + data.get(finalPosition)
                    .getArticle_topic_info().getTopic_name() + "#");
        }
        ((MyListHolder) holder).progressMusicPlusDownload.setProgress(0);
        ((MyListHolder) holder).progressMusicPlusDownload.setMax(100);
        // Runs after the defaults above, so it mixes the three hex colors using the on/off flags
        // and volumes already stored in the model. The same tint is then applied to the card
        // background and to the three track circles.
        int color = getColor(data.get(finalPosition).getRawMusic().get(0).getColor_music_plus(), data.get(finalPosition)
                        .getRawMusic().get(1).getColor_music_plus(), data.get(finalPosition).getRawMusic().get(2).getColor_music_plus(),
                data.get(finalPosition).getRawMusic().get(0).isPlaying(), data.get(finalPosition).getRawMusic().get(1).isPlaying(),
                data.get(finalPosition).getRawMusic().get(2).isPlaying(), data.get(finalPosition).getRawMusic().get(0).getMusic_volume(),
                data.get(finalPosition).getRawMusic().get(1).getMusic_volume(), data.get(finalPosition).getRawMusic().get(2).getMusic_volume());
        ((MyListHolder) holder).iconVipMusic.setVisibility(data.get(finalPosition).getRawMusic().get(0).getNeedcoin() > 0
                || data.get(finalPosition).getRawMusic().get(1).getNeedcoin() > 0
                || data.get(finalPosition).getRawMusic().get(2).getNeedcoin() > 0 ? View.VISIBLE : View.GONE);
        ((MyListHolder) holder).imgVipSnow.setVisibility(data.get(finalPosition).getArticle_author_info().getIs_vip() == 1
                && BaseApplicationLike.getInstance().isShowChristmas() ? View.VISIBLE : View.GONE);
        ((MyListHolder) holder).imgVipLogo.setVisibility(data.get(finalPosition).getArticle_author_info().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        ((MyListHolder) holder).layoutBottom.setBgColor(color);
        ((MyListHolder) holder).layoutMusic.setCircularColorAlpha(color);
        ((MyListHolder) holder).layoutMusic2.setCircularColorAlpha(color);
        ((MyListHolder) holder).layoutMusic3.setCircularColorAlpha(color);
        ((MyListHolder) holder).imgChoiceness.setVisibility((!hideChoiceness && data.get(finalPosition).getArticle_choice_id() != 0) ? View.VISIBLE : View.GONE);
        // Glide loads each track image asynchronously into the recycled view, and the white color
        // filter draws the icon in plain white over the tinted circle.
        Glide.with(context).load(data.get(finalPosition).getRawMusic().get(0).getResurl()).into(((MyListHolder) holder).imgMusic);
        ((MyListHolder) holder).imgMusic.setColorFilter(0xFFFFFFFF);
        Glide.with(context).load(data.get(finalPosition).getRawMusic().get(1).getResurl()).into(((MyListHolder) holder).imgMusic2);
        ((MyListHolder) holder).imgMusic2.setColorFilter(0xFFFFFFFF);
        Glide.with(context).load(data.get(finalPosition).getRawMusic().get(2).getResurl()).into(((MyListHolder) holder).imgMusic3);
        ((MyListHolder) holder).imgMusic3.setColorFilter(0xFFFFFFFF);
        ((MyListHolder) holder).tvCommunityTitle.setText(data.get(finalPosition).getArticle_title());
        ((MyListHolder) holder).tvCommunityUser.setText("By " + data.get(finalPosition).getArticle_author_info().getName());
        // getArticle_content must not be null here, because length() is called on it. Content of
        // zero or one char is shown unchanged.
        if (data.get(finalPosition).getArticle_content().length() > 1) {
            // enlarge the first character of the content
            BreakIterator boundary = BreakIterator.getCharacterInstance();
            boundary.setText(data.get(finalPosition).getArticle_content());
            // A character BreakIterator gives the end of the first user-perceived character, so a
            // surrogate pair or a letter with a combining mark is enlarged as a whole. For
            // example, "Hello" gives start 0 and end 1, and only "H" is drawn at double size.
            int start = boundary.first();
            int end = boundary.next();
            SpannableStringBuilder style = new SpannableStringBuilder(data.get(finalPosition).getArticle_content());
            style.setSpan(new RelativeSizeSpan(2.0f), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((MyListHolder) holder).tvCommunityContent.setText(style);
        } else {
            ((MyListHolder) holder).tvCommunityContent.setText(data.get(finalPosition).getArticle_content());
        }
        ((MyListHolder) holder).tvComLikeCount.setText(data.get(finalPosition).getArticle_praise());
        ((MyListHolder) holder).tvComCollectCount.setText(data.get(finalPosition).getArticle_collect());
        ((MyListHolder) holder).tvComCommentCount.setText(data.get(finalPosition).getArticle_share_count());
        ((MyListHolder) holder).imgComLike.setImageResource(data.get(finalPosition).getHas_praised() == 1 ? R.mipmap.fenroren_social_buttom_unlike : R.mipmap.fenroren_social_buttom_like);
        ((MyListHolder) holder).imgComCollect.setImageResource(data.get(finalPosition).getHas_collected() == 1 ? R.mipmap.fenroren_social_buttom_discollect : R.mipmap.fenroren_social_buttom_collect);
        ((MyListHolder) holder).imgComCollect.setColorFilter(data.get(finalPosition).getHas_collected() == 1 ? Color.TRANSPARENT : Color.WHITE);
        // Only the card whose article id equals moduleId, while isPlay is true, shows the stop
        // icon. Since setPlayStatus is the only place those fields change, a redraw follows each
        // change.
        if (moduleId == data.get(finalPosition).getArticle_id() && isPlay) {
            ((MyListHolder) holder).imgPlay.setImageResource(R.mipmap.fenroren_social_buttom_card_stop);
        } else {
            ((MyListHolder) holder).imgPlay.setImageResource(R.mipmap.fenroren_social_buttom_card_play);
        }
        ((MyListHolder) holder).imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: lastClickPlayTime is set only when a play passes authorization, so
                // pause taps do not restart this 300 ms window.
                if (System.currentTimeMillis() - lastClickPlayTime < 300) {
                    return;
                }
                // Uses the same test as the icon, so a tap on the stop icon pauses. The pause goes
                // through the player's remote controller, and a RemoteException is only printed.
                // The icon changes when the player later reports its state.
                if (moduleId == data.get(finalPosition).getArticle_id() && isPlay) {
                    try {
                        XinChaoMusicHelper.musicController.pause();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    // One PayProduct is built per track, carrying its description, color, id,
                    // prices and current volume, so the authorization check sees all three tracks.
                    PayProduct[] products = new PayProduct[3];
                    List<CommunityModel.MusicModel> rawMusic = data.get(finalPosition).getRawMusic();
                    for (int i = 0; i < 3; i++) {
                        CommunityModel.MusicModel musicModel = rawMusic.get(i);
                        products[i] = new PayProduct(musicModel.getMusicdesc(), musicModel.getColor_music_plus(),
                                2, musicModel.getId(), musicModel.getPrice(), musicModel.getPrice_origin());
                        products[i].setMusic_volume(musicModel.getMusic_volume());
                    }
                    // Playback is started only from the callback, after the authorization check
                    // has answered.
                    AudioAuthHelper.authAudition(context, "VIP组合", new AudioAuthHelper.Listener() {
                        @Override
                        public void auth(int state, String describe, List<MusicMeta> musicMetas) {
                            // A positive state starts playback and records the time for the
                            // debounce. Zero or a negative state does nothing.
                            if (state > 0) {
                                lastClickPlayTime = System.currentTimeMillis();
                                playModel(data.get(finalPosition));
                            }
                        }
                    }, products);
                }
            }
        });
        ((MyListHolder) holder).layoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners look up the article by the position captured at bind time. Action code
                // 2 here, like 3 on the collect button, tells the receiver which button was
                // tapped.
                OttoBus.getInstance().post(new ArticleListAction(2,
                        data.get(finalPosition).getArticle_id(), target));
            }
        });
        ((MyListHolder) holder).layoutCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OttoBus.getInstance().post(new ArticleListAction(3,
                        data.get(finalPosition).getArticle_id(), target));
            }
        });
        ((MyListHolder) holder).layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing is refused when any track has needcoin exactly 1, whereas the VIP music
                // icon appears for any needcoin above 0.
                if (1 == data.get(finalPosition).getRawMusic().get(0).getNeedcoin()
                        || 1 == data.get(finalPosition).getRawMusic().get(1).getNeedcoin()
                        || 1 == data.get(finalPosition).getRawMusic().get(2).getNeedcoin()) {
                    Utils.showToast(context, R.string.str_vip_canot_share);
                    return;
                }
                OttoBus.getInstance().post(new ArticleShareModel(data.get(finalPosition), target));
            }
        });
        ((MyListHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere else on the card posts the whole article, with false as the flag.
                OttoBus.getInstance().post(new ArticleListClickModel(data.get(finalPosition), false, target));
            }
        });
        ((MyListHolder) holder).tvTopics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a card whose topic is missing, even though that card also hides
                // the label.
                if (data.get(finalPosition).getArticle_topic_info() == null) {
                    Utils.showToast(context, R.string.str_get_topic_fail);
                    return;
                }
                Bundle bundle = new Bundle();
                // The topic is passed as a Serializable under the key "topic.info", so
                // TopicInfoActivity must read it back with that same key.
                bundle.putSerializable("topic.info", data.get(finalPosition).getArticle_topic_info());
                Intent intent = new Intent(context, TopicInfoActivity.class).putExtras(bundle);
                context.startActivity(intent);
            }
        });
        ((MyListHolder) holder).imgVipLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, NewVipJoinActivity.class));
            }
        });
    }

    /**
     * Counts the play with code 13, then starts the article's tracks from index 0 and records the
     * article as the application's current one. This does not set moduleId or isPlay; the card
     * switches to the stop icon only when the player reports back through the setters below.
     */
    private void playModel(CommunityModel.ArticleListBean bean) {
        // A failed count update is only printed, so playback still starts.
        try {
            FenroRenUtils.updatePlayCount(bean.getArticle_id(), 13);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlayAudioHelper.play(new ArtcleAudioAdapter(bean), 0);
        BaseApplicationLike.getInstance().currentArticle = bean;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife picks the binder that matches the runtime class, so a MyListHolder or
            // MyTopHolder gets its fields filled before the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    class MyTopHolder extends MyHolder {
        /**
         * Fields are package-private, not private, so the matching ViewBinder can assign them
         * directly.
         */
        MyImageView imgIcon;
        ImageView imgItemArrow;
        RecyclerView rvTopicsList;
        MyImageView imgIcon2;
        ImageView imgItemArrow2;
        public MyTopHolder(View itemView) {
            super(itemView);
        }

    }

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

        public MyListHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * If any of the three colors is empty, the card falls back to grey #666666. Otherwise each
     * must be a color string that Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    private int getColor(String plus1, String plus2, String plus3, boolean isChecked1, boolean isChecked2, boolean isChecked3,
                         float volume1, float volume2, float volume3) {
        if (CommonUtils.isEmpty(plus1) || CommonUtils.isEmpty(plus2) || CommonUtils.isEmpty(plus3))
            return Color.parseColor("#666666");
        return ColorUtils.countColor(
                Color.parseColor(plus1), Color.parseColor(plus2), Color.parseColor(plus3),
                isChecked1, isChecked2, isChecked3, volume1, volume2, volume3);
    }

    public void setPlayStatus(int module_id, boolean isPlay, boolean isLoading) {
        // Redraws the whole list only when at least one of the three values differs. Repeated
        // player reports with the same state then cost nothing.
        if (module_id != this.moduleId || isPlay != this.isPlay || isLoading != this.isLoading) {
            this.moduleId = module_id;
            this.isPlay = isPlay;
            this.isLoading = isLoading;
            notifyDataSetChanged();
        }
    }

    /**
     * The player's three slots (ids, volumes, on/off), as last reported by setNowPlayIds,
     * setVolume and setPlay.
     */
    private int[] nowPlayIds = new int[3];
    /**
     * Until each setter has been called at least once, its array keeps the default zeros or false
     * values in the matching test.
     */
    private float[] nowVolumes = new float[3];
    private boolean[] nowPlays = new boolean[3];

    /**
     * Each of the three setters replaces one array with a new three-element array and rescans the
     * list, keeping the other two arrays as they were last set.
     */
    public void setNowPlayIds(int id1, int id2, int id3) {
        nowPlayIds = new int[]{id1, id2, id3};
        showPlayingArticle();
    }

    public void setVolume(float volume1, float volume2, float volume3) {
        nowVolumes = new float[]{volume1, volume2, volume3};
        showPlayingArticle();
    }

    public void setPlay(boolean isPlay1, boolean isPlay2, boolean isPlay3) {
        nowPlays = new boolean[]{isPlay1, isPlay2, isPlay3};
        showPlayingArticle();
    }

    /**
     * The card whose article the player's slots play (same tracks, volumes and on/off) shows as
     * playing; with none, no card does.
     */
    private void showPlayingArticle() {
        // The first article that matches all nine values wins, and the return stops the scan. Only
        // that article's id is recorded as playing.
        for (CommunityModel.ArticleListBean bean : data) {
            if (FenroRenUtils.isSamePlayingArticle(bean, nowPlayIds[0], nowPlayIds[1], nowPlayIds[2],
                    nowVolumes[0], nowVolumes[1], nowVolumes[2], nowPlays[0], nowPlays[1], nowPlays[2])) {
                setPlayStatus(bean.getArticle_id(), true, false);
                return;
            }
        }
        // When no article matches, the list falls back to the state where nothing is playing.
        nonePlay();
    }

    public void nonePlay() {
        // Article id 0 with isPlay false means no card shows the stop icon.
        setPlayStatus(0, false, false);
    }

    public void setHideChoiceness(boolean hideChoiceness) {
        this.hideChoiceness = hideChoiceness;
        // Redraws all cards so each one applies the new flag to its choiceness badge.
        notifyDataSetChanged();
    }
}

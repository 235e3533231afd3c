/*
 * Shows recommended three-track mixes in a RecyclerView and lets the user play, stop, download or
 * collect each one. onBindViewHolder compares each row's three tracks with the player state pushed
 * in through setNowPlayIds, setPlay and setVolume. It classifies the row as playing, stopped or
 * missing files, then installs click handlers that act on that class. Those handlers post OttoBus
 * events, start downloads through downLoadMulti, or write collects to Realm. One Realm instance
 * serves the adapter's whole lifetime, alongside a cached list of active collects that
 * checkCollects refreshes. setPlayingTime updates the playing row's countdown without a full
 * rebind.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.DeleteBrainCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicRecommend;
import com.ixlanex.brainmusic.model.PlayCountStatics;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Every setter that changes player state calls notifyDataSetChanged, so the whole list is rebound.
 * Rows derive their look from the fields below plus the itemOpen and color flags stored on the
 * MusicRecommend items themselves.
 */
public class MusicRecommendRecyclerAdapter extends RecyclerView.Adapter<MusicRecommendRecyclerAdapter.MyViewHolder> {
    private Context context;
    private List<MusicRecommend> data;
    /**
     * Time of the last accepted play-button tap; taps within 1000 ms of it are ignored.
     */
    long lastClickPlayTime = 0;
    /**
     * Adapter position of the row last bound as playing. setPlayingTime writes to
     * viewHolderPlaying only while that holder's timer tag still equals this value.
     */
    private int playingPosition;
    /**
     * Latest time and maximum passed to setPlayingTime. They are kept so that a rebind of the
     * playing row shows the current countdown; the pair (-1, -1) is the no-limit case.
     */
    private long playTime;
    private long playMax;
    /**
     * Holder of the row last bound as playing. It is cleared only when a row that was open is
     * bound as stopped.
     */
    private MyViewHolder viewHolderPlaying;
    /**
     * Label shown on stopped rows, rebuilt in both constructors from the stored default play
     * length.
     */
    private String timeString = "30:00";
    /**
     * Milliseconds per minute, used to turn the stored minutes into a time string.
     */
    int minuteUnit=60*1000;
    /**
     * When false, the last row gets extra bottom padding.
     */
    private boolean isHorizontal = false;
    /**
     * Cache of collects whose state is 0, refilled by checkCollects; getCollectId searches only
     * this list.
     */
    private RealmList<BrainMusicCollect> collects = new RealmList<>();
    private Realm realm;
    /**
     * Recommendation whose download was started from the play button. When its files finish
     * downloading it is played, instead of only being redrawn.
     */
    private MusicRecommend downloadCompletePlayModel;

    /**
     * Track ids loaded in the player's three slots, -1 when unset. Rows are matched against them
     * only once all three are set.
     */
    private int nowPlayId1=-1;
    private int nowPlayId2=-1;
    private int nowPlayId3=-1;
    /**
     * Per-slot volume and playing flag reported by the player. A track counts as playing only when
     * it sits in a playing slot whose volume matches the recommended one.
     */
    private float volume1=1f;
    private float volume2=1f;
    private float volume3=1f;
    private boolean isPlay1=false;
    private boolean isPlay2=false;
    private boolean isPlay3=false;

    /**
     * Reads the default play length in minutes, 30 when unset. The value 121 is shown as ∞; any
     * other value n becomes Utils.getTimeString(n * 60000), so 30 gives 1,800,000 ms.
     */
    public MusicRecommendRecyclerAdapter(Context context, List<MusicRecommend> data) {
        this.context = context;
        this.data = data;
        isHorizontal=false;
        int brainDefaultTime = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
        if (brainDefaultTime==121){
            timeString="∞";
        }else{
            timeString=Utils.getTimeString(minuteUnit*brainDefaultTime);
        }
        // Opens the Realm used for the adapter's lifetime and fills the collect cache before the
        // first bind, because getCollectId reads that cache.
        realm=Realm.getDefaultInstance();
        checkCollects();
    }
    /**
     * Same setup as the two-argument constructor except for the orientation flag; a change to one
     * belongs in the other.
     */
    public MusicRecommendRecyclerAdapter(Context context, List<MusicRecommend> data,boolean isHorizontal) {
        this.context = context;
        this.data = data;
        this.isHorizontal=isHorizontal;
        int brainDefaultTime = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
        if (brainDefaultTime==121){
            timeString="∞";
        }else{
            timeString=Utils.getTimeString(minuteUnit*brainDefaultTime);
        }
        realm=Realm.getDefaultInstance();
        checkCollects();
    }

    /**
     * Every row uses one layout, and the holder constructor binds its views.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_recommend,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Padding is set on both branches because holders are recycled. Without the reset, a
        // recycled last-row holder would keep its extra padding at another position.
        if(!isHorizontal){
            if (position==data.size()-1){
                holder.itemView.setPadding(0,0,0,context.getResources().getDimensionPixelOffset(R.dimen.dimen100px));
            }else{
                holder.itemView.setPadding(0,0,0,0);
            }
        }
        // Each bind reads the item fresh, and the click handlers below capture this item and its
        // three tracks.
        final MusicRecommend recommend = data.get(position);
        // Uses the original cover URL when present and falls back to recommend_cover when it is
        // empty.
        Glide.with(context)
                .load(TextUtils.isEmpty(recommend.getRecommend_cover_origin())?recommend.getRecommend_cover() : recommend.getRecommend_cover_origin())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.dwItemRecommendImg);
        // With fewer than three tracks, only the cover is rebound and the click listeners are
        // cleared. Timer and icons keep whatever the recycled holder last showed.
        if(ListUtils.isEmpty(recommend.getRealmList())||recommend.getRealmList().size()<3){
            //检测到有音乐被删了
            holder.tvItemRecommendTimer.setTag(-1);
            // Listeners are cleared so that taps on a recycled holder cannot act on the row it
            // showed before.
            holder.imgRecommendItemPlay.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
            holder.imgRecommendItemCollect.setOnClickListener(null);
        }else{
            // Timer and progress start from the last setPlayingTime values. Progress is playMax -
            // playTime, so with a max of 1,800,000 and a time of 600,000 the bar stands at
            // 1,200,000, and it fills as playTime falls toward 0.
            holder.tvItemRecommendTimer.setTextColor(Color.parseColor("#99000000"));
            holder.progressItemRecommendTimer.setMax((int) playMax);
            holder.progressItemRecommendTimer.setProgress((int) (playMax - playTime));
            holder.tvItemRecommendTimer.setText(Utils.getTimeString(playTime));

            // Only the first three tracks are used. Indexes 0 to 2 of the realm list are paired
            // with indexes 0 to 2 of getRecommend_music to find each track's recommended volume.
            final MusicPlusBrainListModel model1 = recommend.getRealmList().get(0);
            final MusicPlusBrainListModel model2 = recommend.getRealmList().get(1);
            final MusicPlusBrainListModel model3 = recommend.getRealmList().get(2);
            // Without an original cover, the fill stays transparent and the tint overlay is
            // hidden.
            if (TextUtils.isEmpty(recommend.getRecommend_cover_origin())){
                holder.layoutFillColor.setBackgroundColor(Color.TRANSPARENT);
                holder.imgDyeing.setVisibility(View.GONE);
            }else{
                holder.imgDyeing.setVisibility(View.VISIBLE);
                // A value of -1 marks a color not yet computed. The color is derived once from the
                // three track colors, their play flags and their volumes, then cached on the item
                // so later binds reuse it.
                if(-1==recommend.getColorTemp()){
                    int color1=Color.parseColor(model1.getColor_music_plus());
                    int color2=Color.parseColor(model2.getColor_music_plus());
                    int color3=Color.parseColor(model3.getColor_music_plus());
                    int countColor = ColorUtils.countColor(color1, color2, color3, true, true, true, recommend.getRecommend_music().get(0).getMusic_volume(), recommend.getRecommend_music().get(1).getMusic_volume(), recommend.getRecommend_music().get(2).getMusic_volume());
                    recommend.setColorTemp(countColor);
                }
                holder.imgDyeing.setColorFilter(recommend.getColorTemp());
                holder.layoutFillColor.setBackgroundColor(recommend.getColorTemp());
            }
            // Track icons load at 60×60 with a fallback placeholder, and are then tinted white.
            Glide.with(context).load(model1.getResurl()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.dwRecommendMusic1);
            holder.dwRecommendMusic1.setColorFilter(Color.WHITE);
            Glide.with(context).load(model2.getResurl()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.dwRecommendMusic2);
            holder.dwRecommendMusic2.setColorFilter(Color.WHITE);
            Glide.with(context).load(model3.getResurl()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.dwRecommendMusic3);
            holder.dwRecommendMusic3.setColorFilter(Color.WHITE);
            holder.tvRecommendDesc.setText(TextUtils.isEmpty(recommend.getRecommend_name())?"":recommend.getRecommend_name());
            // Adds one download entry per track whose file is missing, in track order. An empty
            // list means all three files are ready.
            final List<DownLoadModel> downLoadModels = new ArrayList<>();
            if (!model1.isFileExist()) {
                downLoadModels.add(new DownLoadModel(model1.getTrueMusicUrl(), model1.getRealPath(), model1.getTrueEtag()));
            }
            if (!model2.isFileExist()) {
                downLoadModels.add(new DownLoadModel(model2.getTrueMusicUrl(), model2.getRealPath(), model2.getTrueEtag()));
            }
            if (!model3.isFileExist()) {
                downLoadModels.add(new DownLoadModel(model3.getTrueMusicUrl(), model3.getRealPath(), model3.getTrueEtag()));
            }
            // The flags start as not playing, so if any slot id is still -1 the row is treated as
            // stopped.
            boolean isModel1Play=false;
            boolean isModel2Play=false;
            boolean isModel3Play=false;
            // For each track, the first slot holding its id decides, checked in the order 1, 2, 3.
            // The track counts as playing only if that slot is playing and its volume matches the
            // recommended one. Example: with slot ids (5, 9, 2) and model1 id 9, model1 is checked
            // against isPlay2 and volume2.
            if(nowPlayId1!=-1&&nowPlayId2!=-1&&nowPlayId3!=-1){
                if(nowPlayId1==model1.getId()){
                    if(isPlay1&&Utils.isSameVolume(volume1,recommend.getRecommend_music().get(0).getMusic_volume())){
                        isModel1Play = true;
                    }else{
                        isModel1Play=false;
                    }
                }else if(nowPlayId2==model1.getId()){
                    if(isPlay2&&Utils.isSameVolume(volume2,recommend.getRecommend_music().get(0).getMusic_volume())){
                        isModel1Play = true;
                    }else{
                        isModel1Play=false;
                    }
                }else if(nowPlayId3==model1.getId()){
                    if(isPlay3&&Utils.isSameVolume(volume3,recommend.getRecommend_music().get(0).getMusic_volume())){
                        isModel1Play = true;
                    }else{
                        isModel1Play=false;
                    }
                }
                if(nowPlayId1==model2.getId()){
                if(isPlay1&&Utils.isSameVolume(volume1,recommend.getRecommend_music().get(1).getMusic_volume())){
                    isModel2Play = true;
                }else{
                    isModel2Play=false;
                }
                }else if(nowPlayId2==model2.getId()){
                    if(isPlay2&&Utils.isSameVolume(volume2,recommend.getRecommend_music().get(1).getMusic_volume())){
                        isModel2Play = true;
                    }else{
                        isModel2Play=false;
                    }
                }else if(nowPlayId3==model2.getId()){
                    if(isPlay3&&Utils.isSameVolume(volume3,recommend.getRecommend_music().get(1).getMusic_volume())){
                        isModel2Play = true;
                    }else{
                        isModel2Play=false;
                    }
                }
                if(nowPlayId1==model3.getId()){
                    if(isPlay1&&Utils.isSameVolume(volume1,recommend.getRecommend_music().get(2).getMusic_volume())){
                        isModel3Play = true;
                    }else{
                        isModel3Play=false;
                    }
                }else if(nowPlayId2==model3.getId()){
                    if(isPlay2&&Utils.isSameVolume(volume2,recommend.getRecommend_music().get(2).getMusic_volume())){
                        isModel3Play = true;
                    }else{
                        isModel3Play=false;
                    }
                }else if(nowPlayId3==model3.getId()){
                    if(isPlay3&&Utils.isSameVolume(volume3,recommend.getRecommend_music().get(2).getMusic_volume())){
                        isModel3Play = true;
                    }else{
                        isModel3Play=false;
                    }
                }

            }


            //1表示正在播放，2表示没有播放，3表示文件不存在
            final int i;
            // Visibility is reset before the state branches, because a recycled holder may still
            // show the cover background, progress bar or hidden timer of its previous row.
            holder.imgItemRecommendCoverBg.setVisibility(View.INVISIBLE);
            holder.progressItemRecommendTimer.setVisibility(View.INVISIBLE);
            holder.tvItemRecommendTimer.setVisibility(View.VISIBLE);
            holder.imgHeadPhone.setVisibility(View.VISIBLE);
            holder.tvRate.setVisibility(View.VISIBLE);
            // The id is -1 when no cached collect contains all three tracks. The icon, the collect
            // click and the play event's collected flag all depend on this value.
            final int collectId = getCollectId(model1, model2, model3);
            holder.imgRecommendItemCollect.setImageResource(collectId != -1 ? R.mipmap.tinysleep_menu_triangle_collection_official_collect : R.mipmap.tinysleep_menu_triangle_collection_official_uncollect);
            holder.tvRate.setText(recommend.getRecommend_play_count());

            // The tag marks which holder shows the playing row. It is -1 here and replaced by the
            // position only in the playing branch, so setPlayingTime ignores every other holder.
            holder.tvItemRecommendTimer.setTag(-1);
            // Row state is 1 when all files exist and all three tracks are playing, 2 when the
            // files exist but not all tracks are playing, and 3 when any file is missing. The
            // click handlers capture this bind-time value.
            if (ListUtils.isEmpty(downLoadModels)) {
                if (isModel1Play && isModel2Play && isModel3Play) {
                    holder.progressItemRecommendTimer.setVisibility(View.VISIBLE);
                    holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_stop);
                    holder.tvItemRecommendTimer.setVisibility(View.VISIBLE);
                    holder.tvItemRecommendTimer.setTextColor(ContextCompat.getColor(context, R.color.colorRoutine));
                    holder.imgHeadPhone.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                    holder.tvRate.setTextColor(ContextCompat.getColor(context, R.color.colorRoutine));
                    i=1;

                    //palying
                    playingPosition = position;
                    // Records this holder as the playing row so that setPlayingTime can update it
                    // without a rebind.
                    holder.tvItemRecommendTimer.setTag(position);
                    viewHolderPlaying = holder;
                    // itemOpen lives on the data item, so the open animation runs once per start
                    // rather than on every rebind; later binds only show the background.
                    if (!recommend.isItemOpen()) {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_recommend_item_open);
                        animation.setDuration(800);
                        animation.setInterpolator(new LinearInterpolator());
                        holder.imgItemRecommendCoverBg.setVisibility(View.VISIBLE);
                        data.get(position).setItemOpen(true);
                        holder.imgItemRecommendCoverBg.startAnimation(animation);
                    } else {
                        holder.tvItemRecommendTimer.setTextColor(ContextCompat.getColor(context, R.color.colorRoutine));
                        holder.imgHeadPhone.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                        holder.tvRate.setTextColor(ContextCompat.getColor(context, R.color.colorRoutine));
                        holder.imgItemRecommendCoverBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    //stop
                    holder.tvItemRecommendTimer.setTag(-1);
                    // A stopped row shows the default length label and white text and icons.
                    holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_play);
                    holder.tvItemRecommendTimer.setTextColor(Color.WHITE);
                    holder.tvItemRecommendTimer.setVisibility(View.VISIBLE);
                    // Falls back to 30:00 only if the constructor left the label empty.
                    holder.tvItemRecommendTimer.setText(TextUtils.isEmpty(timeString) ? "30:00" : timeString);
                    holder.tvItemRecommendTimer.setTextColor(Color.WHITE);
                    holder.imgHeadPhone.setVisibility(View.VISIBLE);
                    holder.tvRate.setVisibility(View.VISIBLE);
                    holder.imgHeadPhone.setColorFilter(ContextCompat.getColor(context, R.color.white));
                    holder.tvRate.setTextColor(ContextCompat.getColor(context, R.color.white));
                    i=2;
                    // Only a row that was open plays the close animation and clears
                    // viewHolderPlaying. A row that was already closed leaves the playing holder
                    // untouched.
                    if (recommend.isItemOpen()) {
                        viewHolderPlaying = null;
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_recommend_item_close);
                        animation.setDuration(800);
                        animation.setInterpolator(new LinearInterpolator());
                        holder.imgItemRecommendCoverBg.setVisibility(View.INVISIBLE);
                        data.get(position).setItemOpen(false);
                        holder.imgItemRecommendCoverBg.startAnimation(animation);
                    } else {
                        holder.imgItemRecommendCoverBg.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                //downloadfile
                holder.imgHeadPhone.setVisibility(View.VISIBLE);
                // With files missing, the timer is hidden and the play icon stays, so a tap starts
                // the download.
                holder.tvRate.setVisibility(View.VISIBLE);
                holder.imgHeadPhone.setColorFilter(ContextCompat.getColor(context, R.color.white));
                holder.tvRate.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvItemRecommendTimer.setVisibility(View.INVISIBLE);
                holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_play);
                i=3;
            }
            holder.imgRecommendItemPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps less than 1000 ms after the last accepted one are dropped. For example,
                    // a tap at 1,500 ms after an accepted tap at 800 ms is ignored.
                    if (System.currentTimeMillis() - lastClickPlayTime >= 1000) {
                        lastClickPlayTime = System.currentTimeMillis();
                        // Before acting, any track whose itemState is 1 is reset to 0; see
                        // restoreModel.
                        restoreModel(model1, model2, model3);
                        // Stop posts the pause-all event and rebinds. The row only shows as
                        // stopped once setPlay or setNowPlayIds change the player fields.
                        if (i == 1) {
                            OttoBus.getInstance().post("MusicPlusBrainPauseAll");
                            notifyDataSetChanged();
                            //stop
                        } else if (i == 2) {
                            //play
                            OttoBus.getInstance().post(new BrainMusicSet(model1, model2, model3, true, true, true, recommend.getRecommend_music().get(0).getMusic_volume(), recommend.getRecommend_music().get(1).getMusic_volume(), recommend.getRecommend_music().get(2).getMusic_volume(), collectId != -1));
                            OttoBus.getInstance().post("playCollectItem");
                            try {
                                // The count update runs in an async Realm transaction. A failure
                                // while scheduling it is logged and does not block playback.
                                updatePlayCount(recommend.getRecommend_id(), recommend.getFunc_type());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            notifyDataSetChanged();
                        } else if (i == 3) {
                            //download……
                            restoreModel(model1, model2, model3);
                            // Remembering this item lets the download-complete callback start
                            // playback once every file is present.
                            downLoadMulti(recommend, downLoadModels, holder);
                            downloadCompletePlayModel = recommend;
                        }
                    }
                }
            });
            // Tapping the row body only matters when files are missing. It downloads but, unlike
            // the play button, does not set downloadCompletePlayModel. Completion therefore only
            // redraws the row, unless that field already points at this item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (i == 3) {
                        restoreModel(model1, model2, model3);
                        downLoadMulti(recommend, downLoadModels, holder);
                    }
                }
            });
            holder.imgRecommendItemCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An already collected mix posts a delete request carrying the collect id
                    // instead of touching Realm here.
                    if (collectId != -1) {
                        OttoBus.getInstance().post(new DeleteBrainCollect(collectId, 0));
                    } else {
                        restoreModel(model1, model2, model3);
                        // The new collect is built inside one transaction and committed only after
                        // the insert.
                        realm.beginTransaction();
                        BrainMusicCollect collect = new BrainMusicCollect();
                        RealmList<MusicPlusBrainListModel> collectList = new RealmList<>();
                        BrainMusicCollect last = null;
                        try {
                            // If either lookup throws, the exception is logged and last keeps its
                            // earlier value, which is null for the id query.
                            last = realm.where(BrainMusicCollect.class).findAllSorted("id", Sort.DESCENDING).first();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The new id and sort index are one above the current maxima. For example,
                        // a max id of 4 and a max indexFloat of 7.0 give id 5 and index 8.0; when
                        // last is null they are 0 and 1.0.
                        int id = last == null ? 0 : last.getId() + 1;
                        try {
                            last = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat", Sort.DESCENDING).first();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        float max_index = last == null ? 1f : last.getIndexFloat() + 1f;
                        collect.setId(id);
                        collect.setIndexFloat(max_index);
                        collect.setPlay1(true);
                        collect.setPlay2(true);
                        collect.setPlay3(true);
                        // Volumes are matched to tracks by id, not position, so a track whose id
                        // is absent from recommend_music keeps the collect's default volume.
                        for (MusicRecommend.RecommendMusicBean brainMusic : recommend.getRecommend_music()) {
                            if (brainMusic.getId() == model1.getId()) {
                                collect.setVolume1(brainMusic.getMusic_volume());
                            }
                            if (brainMusic.getId() == model2.getId()) {
                                collect.setVolume2(brainMusic.getMusic_volume());
                            }
                            if (brainMusic.getId() == model3.getId()) {
                                collect.setVolume3(brainMusic.getMusic_volume());
                            }
                        }

                        collectList.add(model1);
                        collectList.add(model2);
                        collectList.add(model3);
                        collect.setCollectDesc(recommend.getRecommend_name());
                        // Every collect made here gets a time value of 30 and is flagged for sync.
                        collect.setTime(30);
                        collect.setNeedSync(true);
                        collect.setModels(collectList);

                        realm.insert(collect);
                        realm.commitTransaction();
                        // After the commit, the cache is reloaded so that this row's collect id
                        // and icon change on the rebind.
                        OttoBus.getInstance().post("recommendCollect");
                        checkCollects();
                        notifyItemChanged(position);
                    }
                }
            });
        }
    }

    /**
     * Returns the id of the last collect in the cache that contains all three track ids. It
     * returns -1 when no collect does or when any track is null. Extra tracks in a collect do not
     * prevent a match: a collect holding ids 3, 7 and 9 matches tracks 7, 9 and 3.
     */
    private int getCollectId(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3) {
        if(model1==null||model2==null||model3==null) return -1;
        int id = -1;
        for (BrainMusicCollect collect1 : collects) {
            boolean m1 = false;
            boolean m2 = false;
            boolean m3 = false;//判断该收藏是否有这三个音乐
            // Because of the else-if chain, each stored track can set at most one of the three
            // flags.
            for (int i = 0; i < collect1.getModels().size(); i++) {
                if (collect1.getModels().get(i).getId() == model1.getId()) {
                    m1 = true;
                } else if (collect1.getModels().get(i).getId() == model2.getId()) {
                    m2 = true;
                } else if (collect1.getModels().get(i).getId() == model3.getId()) {
                    m3 = true;
                }
            }
            if (m1 && m2 && m3) {
                id = collect1.getId();
            }
        }
        return id;
    }



    /**
     * The row count is the full data list, including items with fewer than three tracks.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Call this after collects change elsewhere, so the cache is refreshed before every row is
     * rebound.
     */
    public void notifyDataSetChanged2() {
        checkCollects();
        notifyDataSetChanged();
    }

    /**
     * Replaces the cache with all collects whose state is 0. It runs before the first bind and
     * after each collect added here.
     */
    private void checkCollects() {
        collects.clear();
        RealmResults<BrainMusicCollect> collects1 = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAll();
        collects.addAll(collects1.subList(0, collects1.size()));

    }

    /**
     * On a connected, non-Wi-Fi network without cellular download permission, the user is asked
     * first. Confirming stores the permission and calls this method again, which then takes the
     * download branch. Every other case, including no connection, downloads straight away.
     */
    private void downLoadMulti(final MusicRecommend recommend, final List<DownLoadModel> downLoadModels, final MyViewHolder holder) {
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick(){
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload",true).apply();
                    downLoadMulti(recommend, downLoadModels, holder);
                }
            });
        }else{
            // Shows a wait toast and swaps the play icon for a rotating loading icon, which stays
            // until a completion or error callback clears it.
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_wait_load_data)));
            holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_loading);
            holder.imgRecommendItemPlay.rotate(1000);
            // The listener is built over the same download list; the empty overrides ignore those
            // progress events.
            XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(context, downLoadModels) {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes){}

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes){}

                @Override
                protected void blockComplete(BaseDownloadTask task){}

                @Override
                protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes){}

                @Override
                public void totalProgress(float percent){}

                // Runs per finished task but acts only once every track of the item reports its
                // file present, so earlier completions leave the spinner running.
                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    boolean b=true;
                    for (MusicPlusBrainListModel each : recommend.getRealmList()) {
                        if(!each.isExist()){
                            b=false;
                        }
                    }
                    if(b){
                        // Stores each track's existence flag in one transaction so that later
                        // binds see the files.
                        realm.beginTransaction();
                        for (MusicPlusBrainListModel each : recommend.getRealmList()) {
                            each.setRealExist(each.isExist());
                            realm.insertOrUpdate(each);
                        }
                        realm.commitTransaction();
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_load_success)));
                        holder.imgRecommendItemPlay.clearAnimation();
                        holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_play);
                        // Plays only if this item was started from the play button; otherwise the
                        // row is rebound to show its new state.
                        if (recommend == downloadCompletePlayModel) {
                            playModel(downloadCompletePlayModel);
                        } else {
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                }

                // On an etag mismatch or a failed etag check, the spinner stops and the row is
                // rebound, which restores the play icon through state 3.
                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                    OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                    holder.imgRecommendItemPlay.clearAnimation();
                    notifyItemChanged(holder.getAdapterPosition());
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
                    OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                    holder.imgRecommendItemPlay.clearAnimation();
                    notifyItemChanged(holder.getAdapterPosition());
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes){}

                @Override
                protected void warn(BaseDownloadTask task){}
            };
            // Creates one task per missing file with its target path, retries each task once, and
            // starts them together.
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            for (DownLoadModel downLoadModel : downLoadModels) {
                BaseDownloadTask url = FileDownloader.getImpl().create(downLoadModel.getUrl());
                url.setPath(downLoadModel.getFileName());
                tasks.add(url);
            }
            queueSet.setAutoRetryTimes(1);
            queueSet.downloadTogether(tasks);
            queueSet.start();

        }
    }

    /**
     * Same play sequence as the state-2 click, but the tracks come from the item's realm list and
     * the collect lookup is redone. It needs at least three tracks and three recommend_music
     * entries, and does nothing for null.
     */
    private void playModel(MusicRecommend recommend) {
        if (recommend != null) {
            int collectId = getCollectId(recommend.getRealmList().get(0), recommend.getRealmList().get(1), recommend.getRealmList().get(2));
            OttoBus.getInstance().post(new BrainMusicSet(recommend.getRealmList().get(0), recommend.getRealmList().get(1), recommend.getRealmList().get(2), true, true, true, recommend.getRecommend_music().get(0).getMusic_volume(), recommend.getRecommend_music().get(1).getMusic_volume(), recommend.getRecommend_music().get(2).getMusic_volume(), collectId != -1));
            OttoBus.getInstance().post("playCollectItem");
            try {
                updatePlayCount(recommend.getRecommend_id(), recommend.getFunc_type());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The full rebind runs after a 300 ms delay rather than at once.
            Utils.delayLoad(300, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Long aLong) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Stores the values for later binds. The playing holder is updated directly only while its tag
     * still equals playingPosition, so a recycled holder that now shows another row gets no
     * countdown.
     */
    public void setPlayingTime(long time, long max) {
        try{
            playTime = time;
            playMax = max;
            if (viewHolderPlaying != null && viewHolderPlaying.tvItemRecommendTimer.getTag() != null && playingPosition == (int) viewHolderPlaying.tvItemRecommendTimer.getTag()) {
                viewHolderPlaying.tvItemRecommendTimer.setTextColor(Color.parseColor("#99000000"));
                // (-1, -1) is the no-limit case: it shows ∞ and an empty bar with a max of 100.
                // Other values set the max and a progress of max - time, as in bind.
                if(time==-1&&max==-1){
                    viewHolderPlaying.tvItemRecommendTimer.setText("∞");
                    viewHolderPlaying.progressItemRecommendTimer.setMax(100);
                    viewHolderPlaying.progressItemRecommendTimer.setProgress(0);
                }else {
                    viewHolderPlaying.progressItemRecommendTimer.setMax((int) max);
                    viewHolderPlaying.progressItemRecommendTimer.setProgress((int) (max - time));
                    viewHolderPlaying.tvItemRecommendTimer.setText(Utils.getTimeString(time));
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * In one transaction, each track whose itemState is 1 is reset to 0 and marked for sync. The
     * reload event is posted only when at least one track changed, though the transaction opens
     * and commits either way.
     */
    private void restoreModel(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3) {
        realm.beginTransaction();
        boolean b=false;
        if (model1.getItemState() == 1) {
            model1.setItemState(0);
            model1.setNeedSync(true);
            realm.insertOrUpdate(model1);
            b=true;
        }
        if (model2.getItemState() == 1) {

            model2.setItemState(0);
            model2.setNeedSync(true);
            realm.insertOrUpdate(model2);
            b=true;
        }
        if (model3.getItemState() == 1) {

            model3.setItemState(0);
            model3.setNeedSync(true);
            realm.insertOrUpdate(model3);
            b=true;
        }
        realm.commitTransaction();
        if(b)
        OttoBus.getInstance().post("reloadBrainList");
    }

    /**
     * Adds one play for the pair of recommendation id and func_type. It creates a row with count 1
     * when none exists, or else increments the first match. The transaction runs asynchronously,
     * so the count may not be written yet when this returns.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics playCount = realm.createObject(PlayCountStatics.class);
                    playCount.setFunc_type(func_type);
                    playCount.setMusic_id(id);
                    playCount.setMusic_count(1);
                } else {
                    PlayCountStatics playCount = realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findFirst();
                    playCount.setMusic_count(playCount.getMusic_count() + 1);
                }
            }
        });
    }

    /**
     * Expects exactly three values, one per player slot, and ignores anything else. Values are
     * compared exactly, and a rebind happens only if one changed.
     */
    public void setVolume(float ...volumes) {
        if(volumes!=null&&volumes.length==3){
            boolean hanChange=false;
            if (volume1 != volumes[0]) {
                volume1 = volumes[0];
                hanChange = true;
            }
            if (volume2 != volumes[1]) {
                volume2 = volumes[1];
                hanChange = true;
            }
            if (volume3 != volumes[2]) {
                volume3 = volumes[2];
                hanChange = true;
            }
            if(hanChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same contract as setVolume, applied to the slots' playing flags.
     */
    public void setPlay(boolean ...plays) {
        if(plays!=null&&plays.length==3){
            boolean hanChange=false;
            if (isPlay1 != plays[0]) {
                isPlay1 = plays[0];
                hanChange = true;
            }
            if (isPlay2 != plays[1]) {
                isPlay2 = plays[1];
                hanChange = true;
            }
            if (isPlay3 != plays[2]) {
                isPlay3 = plays[2];
                hanChange = true;
            }
            if(hanChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same contract, applied to the slot track ids. A -1 in any slot keeps every row from being
     * bound as playing.
     */
    public void setNowPlayIds(int ...ids) {
        if(ids!=null&&ids.length==3) {
            boolean hanChange=false;
            if (nowPlayId1 != ids[0]) {
                nowPlayId1 = ids[0];
                hanChange = true;
            }
            if (nowPlayId2 != ids[1]) {
                nowPlayId2 = ids[1];
                hanChange = true;
            }
            if (nowPlayId3 != ids[2]) {
                nowPlayId3 = ids[2];
                hanChange = true;
            }
            if(hanChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Views of one row, bound by ButterKnife in the constructor. The fields are package-private so
     * the binder can set them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.dw_item_recommend_img)
        ImageView dwItemRecommendImg;
        @Bind(R.id.tv_recommend_desc)
        TextView tvRecommendDesc;
        @Bind(R.id.dw_recommend_music1)
        ImageView dwRecommendMusic1;
        @Bind(R.id.dw_recommend_music2)
        ImageView dwRecommendMusic2;
        @Bind(R.id.dw_recommend_music3)
        ImageView dwRecommendMusic3;
        @Bind(R.id.progress_item_recommend_timer)
        ProgressBar progressItemRecommendTimer;
        @Bind(R.id.tv_item_recommend_timer)
        TextView tvItemRecommendTimer;
        @Bind(R.id.img_recommend_item_collect)
        ImageView imgRecommendItemCollect;
        @Bind(R.id.img_recommend_item_play)
        RotateAnimationImageView imgRecommendItemPlay;
        @Bind(R.id.img_head_phone)
        ImageView imgHeadPhone;
        @Bind(R.id.tv_item_listen_rate)
        TextView tvRate;
        @Bind(R.id.layout_fill_color)
        RelativeLayout layoutFillColor;
        @Bind(R.id.img_item_recommend_cover_bg)
        ImageView imgItemRecommendCoverBg;
        @Bind(R.id.img_gradient_dyeing)
        ImageView imgDyeing;

        /**
         * Loads a fixed background into the tint overlay once per holder; binds only change its
         * color filter and visibility.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Glide.with(context).load(R.mipmap.fenroren_ad_bg_scenes).transition(new DrawableTransitionOptions().crossFade()).into(imgDyeing);
        }
    }
}

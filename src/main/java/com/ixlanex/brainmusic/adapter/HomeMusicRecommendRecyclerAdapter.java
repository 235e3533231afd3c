/*
 * Shows recommended three-track mixes as cards in a RecyclerView and lets each card play,
 * download, unlock or collect its mix. onBindViewHolder sets a card's state from two things:
 * whether all three track files are on disk, and whether the player matches the mix. The player's
 * slot ids, play flags, volumes and timer arrive through setNowPlayIds, setPlay, setVolume and
 * setPlayingTime. The bind step then attaches click handlers that act on that state. Actions reach
 * the rest of the app as OttoBus posts. Collects, track flags and play counts are written to the
 * default Realm, and the collect list is cached in collects and reloaded by checkCollects. Missing
 * files download as one parallel queue, and its completion can start playback of the card that
 * asked for it.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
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
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.DeleteBrainCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicRecommend;
import com.fenroren.commonlib.bean.PackagingFuncModel;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HomeMusicRecommendRecyclerAdapter extends RecyclerView.Adapter<HomeMusicRecommendRecyclerAdapter.MyViewHolder> {
    private Activity context;
    private List<MusicRecommend> data;
    /**
     * Time in milliseconds of the last accepted card click. It is shared by all cards, so a click
     * on any card within 1000 ms of the previous accepted one is ignored.
     */
    long lastClickPlayTime = 0;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RECOMMEND_SUM = 1;
    public static final int TYPE_RECOMMEND_INFO = 3;
    /**
     * Chooses both the item layout and the extra sizing rules. Only the five-argument constructor
     * sets screenWidth, which TYPE_RECOMMEND_SUM sizing depends on.
     */
    private int type = TYPE_NORMAL;
    private int category_id,screenWidth = 0;
    /**
     * Formats summed prices with two decimals, e.g. 9.5 becomes "9.50".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    /**
     * Opened when the adapter is created and used for every synchronous query and transaction in
     * this class.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * In-memory copy of stored collects whose state is 0, read by getCollectId. It is only as
     * current as the last checkCollects call.
     */
    private RealmList<BrainMusicCollect> collects = new RealmList<>();

    /**
     * Track ids in the player's three slots. While any of them is -1, no card is treated as
     * playing.
     */
    private int nowPlayId1 = -1,nowPlayId2 = -1,nowPlayId3 = -1;

    /**
     * The player's volume per slot. Each is compared with a mix's recommended volume to decide
     * whether that card is the one playing.
     */
    private float volume1 = 1,volume2 = 1,volume3 = 1;

    private boolean isPlay1 = false,isPlay2 = false,isPlay3 = false;

    /**
     * Holder last bound in the playing state. setPlayingTime keeps it so it can update the timer
     * without a rebind.
     */
    private MyViewHolder viewHolderPlaying;

    /**
     * Card whose download a click started most recently. Only a finished download for this card
     * starts playback; other cards are just refreshed.
     */
    private MusicRecommend downloadCompletePlayModel;

    /**
     * playingPosition is the adapter position of the card bound as playing. playTime and playMax
     * hold the last values given to setPlayingTime and are reused whenever that card is rebound.
     */
    private int playingPosition;
    private long playTime, playMax;
    /**
     * Side padding and gap between cards, in pixels. Both are read in the constructors before any
     * holder exists, and they feed both the holder sizing and the three-column margins.
     */
    private int itemPadding, leftRightPadding;

    /**
     * Reads the paddings and fills the collect cache. screenWidth stays 0 in this form.
     */
    public HomeMusicRecommendRecyclerAdapter(Activity context, List<MusicRecommend> data, int type, int category_id) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.category_id = category_id;
        leftRightPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen50px);
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen10px);
        checkCollects();
    }

    public HomeMusicRecommendRecyclerAdapter(Activity context, List<MusicRecommend> data, int type, int category_id,int screenWidth) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.category_id = category_id;
        this.screenWidth = screenWidth;
        leftRightPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen50px);
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen10px);
        checkCollects();
    }

    /**
     * Builds a TYPE_NORMAL adapter; category_id comes first in this form's parameters.
     */
    public HomeMusicRecommendRecyclerAdapter(int category_id,Activity context, List<MusicRecommend> data) {
        this(context, data, TYPE_NORMAL,category_id);
    }

    public int getCategory_id() {
        return category_id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        // The layout is chosen by the adapter's type, not by viewType, so every item in one
        // adapter shares a layout. Any other type value falls back to the normal layout.
        switch (type){
            case TYPE_RECOMMEND_SUM:
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_recommend_home_2, parent, false));
                break;
            case TYPE_RECOMMEND_INFO:
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_recommend_home_3, parent, false));
                break;
            default:
                holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_recommend_home, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Lays cards out as a three-column pattern. For example, position 0 gives (0+1)%3 = 1, so
        // it gets the wide left margin and a gap on the right; position 1 gives 2, so only a right
        // gap; position 2 gives 0, so the wide right margin. Position 3 repeats the pattern of
        // position 0.
        if (type == TYPE_RECOMMEND_SUM) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layoutBg.getLayoutParams();
            switch ((position + 1) % 3) {
                case 0:
                    layoutParams.setMargins(0, 0, leftRightPadding, 0);
                    break;
                case 1:
                    layoutParams.setMargins(leftRightPadding, 0, itemPadding, 0);
                    break;
                case 2:
                    layoutParams.setMargins(0, 0, itemPadding, 0);
                    break;
            }
        }

        final MusicRecommend recommend = data.get(position);
        // A fixed thumbnail query suffix is appended to the cover URL before loading, and the
        // image cross-fades in.
        Glide.with(context).load(recommend.getRecommend_cover() + "?imageMogr2/thumbnail/400x")
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.dwItemRecommendImg);
        holder.tvRecommendDesc.setText(TextUtils.isEmpty(recommend.getRecommend_name()) ? "" : recommend.getRecommend_name());
        // A card needs at least three tracks. Otherwise this resets the listeners, timer, tag and
        // play icon so a recycled holder keeps nothing from an earlier card, and it stops there.
        if (ListUtils.isEmpty(recommend.getRealmList()) || recommend.getRealmList().size() < 3) {
            holder.itemView.setOnClickListener(null);
            holder.imgRecommendItemCollect.setOnClickListener(null);
            holder.tvItemRecommendTimer.setTag(-1);
            holder.progressItemRecommendTimer.setVisibility(View.GONE);
            holder.tvItemRecommendTimer.setVisibility(View.GONE);
            holder.imgRecommendItemPlay.clearAnimation();
            holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_play);
            return;
        }
        // Only the first three tracks form the mix. Their order must match recommend_music,
        // because volumes are read from that list by the same index.
        final MusicPlusBrainListModel model1 = recommend.getRealmList().get(0), model2 = recommend.getRealmList().get(1), model3 = recommend.getRealmList().get(2);

        if (TextUtils.isEmpty(recommend.getRecommend_cover_origin())) {
            holder.imgDyeing.setVisibility(View.GONE);
        } else {
            holder.imgDyeing.setVisibility(View.VISIBLE);
            // -1 marks a color not yet computed. The blend of the three track colors, weighted by
            // volume, is stored on the recommend object, so later binds of the same card reuse it.
            if (-1 == recommend.getColorTemp()) {
                int color1 = Color.parseColor(model1.getColor_music_plus());
                int color2 = Color.parseColor(model2.getColor_music_plus());
                int color3 = Color.parseColor(model3.getColor_music_plus());
                int newColor = ColorUtils.countColor(color1, color2, color3, true, true, true, recommend.getRecommend_music().get(0).getMusic_volume(), recommend.getRecommend_music().get(1).getMusic_volume(), recommend.getRecommend_music().get(2).getMusic_volume());
                recommend.setColorTemp(newColor);
            }
            holder.imgDyeing.setBgColor(recommend.getColorTemp());

        }

        // Tints the three track icons white on every bind.
        holder.dwRecommendMusic1.setColorFilter(Color.WHITE);
        holder.dwRecommendMusic2.setColorFilter(Color.WHITE);
        holder.dwRecommendMusic3.setColorFilter(Color.WHITE);

        // Collects one download entry per track whose file is missing. An empty list means the mix
        // can play at once.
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

        boolean isPlayingId = false , isPlayingId2 = false ,isPlayingId3 = false;

        // While any slot id is unknown (-1), all three flags stay false and the card can never
        // bind as playing.
        if(nowPlayId1==-1||nowPlayId2==-1||nowPlayId3==-1){

        }else{
            // Each model is looked up in slot 1, then 2, then 3. It counts as playing only if that
            // slot's play flag is set and the slot volume equals that track's recommended volume.
            // For example, if nowPlayId2 equals model1's id, isPlay2 is true and volume2 matches
            // recommend_music[0]'s volume, then isPlayingId is set.
            if(nowPlayId1 == model1.getId()){
                if(isPlay1&&Utils.isSameVolume(volume1,recommend.getRecommend_music().get(0).getMusic_volume())){
                    isPlayingId = true;
                }else{
                    isPlayingId = false;
                }
            }else if(nowPlayId2 == model1.getId()){
                if(isPlay2&&Utils.isSameVolume(volume2,recommend.getRecommend_music().get(0).getMusic_volume())){
                    isPlayingId = true;
                }else{
                    isPlayingId = false;
                }
            }else if(nowPlayId3 == model1.getId()){
                if(isPlay3&&Utils.isSameVolume(volume3,recommend.getRecommend_music().get(0).getMusic_volume())){
                    isPlayingId = true;
                }else{
                    isPlayingId = false;
                }
            }

            if(nowPlayId1 == model2.getId()){
                if(isPlay1&&Utils.isSameVolume(volume1,recommend.getRecommend_music().get(1).getMusic_volume())){
                    isPlayingId2 = true;
                }else{
                    isPlayingId2 = false;
                }
            }else if(nowPlayId2 == model2.getId()){
                if(isPlay2&&Utils.isSameVolume(volume2,recommend.getRecommend_music().get(1).getMusic_volume())){
                    isPlayingId2 = true;
                }else{
                    isPlayingId2 = false;
                }
            }else if(nowPlayId3 == model2.getId()){
                if(isPlay3&&Utils.isSameVolume(volume3,recommend.getRecommend_music().get(1).getMusic_volume())){
                    isPlayingId2 = true;
                }else{
                    isPlayingId2 = false;
                }
            }

            if(nowPlayId1 == model3.getId()){
                if(isPlay1&&Utils.isSameVolume(volume1,recommend.getRecommend_music().get(2).getMusic_volume())){
                    isPlayingId3 = true;
                }else{
                    isPlayingId3 = false;
                }
            }else if(nowPlayId2 == model3.getId()){
                if(isPlay2&&Utils.isSameVolume(volume2,recommend.getRecommend_music().get(2).getMusic_volume())){
                    isPlayingId3 = true;
                }else{
                    isPlayingId3 = false;
                }
            }else if(nowPlayId3 == model3.getId()){
                if(isPlay3&&Utils.isSameVolume(volume3,recommend.getRecommend_music().get(2).getMusic_volume())){
                    isPlayingId3 = true;
                }else{
                    isPlayingId3 = false;
                }
            }
        }

        holder.imgItemRecommendCoverBg.setVisibility(View.INVISIBLE);
        holder.imgRecommendItemCollect.setVisibility(View.VISIBLE);
        holder.progressItemRecommendTimer.setVisibility(View.INVISIBLE);
        holder.tvItemRecommendTimer.setVisibility(View.VISIBLE);
        // -1 means no stored collect contains all three tracks.
        final int collectId = getCollectId(model1,model2,model3);

        holder.imgRecommendItemCollect.setImageResource(collectId != -1 ? R.mipmap.tinysleep_menu_triangle_collection_official_collect : R.mipmap.tinysleep_menu_triangle_collection_official_uncollect);
        // Cleared to -1 here and set to the position only in the playing branch, so setPlayingTime
        // skips any holder not bound as playing.
        holder.tvItemRecommendTimer.setTag(-1);

        // Chooses the badge symbol and color. The first pair is used when each of the three tracks
        // either has needcoin "0", or has needcoin "1" with single_auth 1. Any other case gets the
        // second pair.
        if (("1".equals(model1.getNeedcoin()) && model1.getSingle_auth()==1 || "0".equals(model1.getNeedcoin())) && ("1".equals(model2.getNeedcoin()) && model2.getSingle_auth()==1 || "0".equals(model2.getNeedcoin())) && ("1".equals(model3.getNeedcoin())&& model3.getSingle_auth()==1 || "0".equals(model3.getNeedcoin()))) {
            holder.iconVip.setText(Html.fromHtml("&#xe674;"));
            holder.iconVip.setTextColor(Color.parseColor("#FF3FA8F4"));
        } else {
            holder.iconVip.setText(Html.fromHtml("&#xe644;"));
            holder.iconVip.setTextColor(Color.parseColor("#FFE29539"));
        }

        // 1 means all files are present and all three tracks are playing. 2 means all files are
        // present but the mix is not playing. 3 means at least one file is missing. The click
        // handler branches on this value as captured at bind time.
        final int itemState;
        if (ListUtils.isEmpty(downLoadModels)) {
            if (isPlayingId && isPlayingId2 && isPlayingId3) {
                holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_stop);
                // The timer shows only for TYPE_NORMAL cards. Progress counts down: for example,
                // playMax 1800 and playTime 600 give progress 1200.
                holder.progressItemRecommendTimer.setVisibility(type==TYPE_NORMAL?View.VISIBLE:View.GONE);
                holder.tvItemRecommendTimer.setVisibility(type==TYPE_NORMAL?View.VISIBLE:View.GONE);
                holder.progressItemRecommendTimer.setMax((int) (playMax));
                holder.progressItemRecommendTimer.setProgress((int) (playMax - playTime));
                holder.tvItemRecommendTimer.setText(Utils.getTimeString(playTime));

                itemState = 1;
                playingPosition = position;
                holder.tvItemRecommendTimer.setTag(position);
                // In this state the badge visibility is left as it was; setPlayingTime hides the
                // badge on the holder it updates.
                viewHolderPlaying = holder;
            } else {
                // The badge is visible whenever any of the three tracks has needcoin "1".
                if ("1".equals(model1.getNeedcoin()) || "1".equals(model2.getNeedcoin()) || "1".equals(model3.getNeedcoin())) {
                    holder.iconVip.setVisibility(View.VISIBLE);
                } else {
                    holder.iconVip.setVisibility(View.GONE);
                }
                holder.progressItemRecommendTimer.setVisibility(View.GONE);
                holder.tvItemRecommendTimer.setVisibility(View.GONE);
                holder.tvItemRecommendTimer.setTag(-1);
                holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_play);
                itemState = 2;
            }
        } else {
            if ("1".equals(model1.getNeedcoin()) || "1".equals(model2.getNeedcoin()) || "1".equals(model3.getNeedcoin())) {
                holder.iconVip.setVisibility(View.VISIBLE);
            } else {
                holder.iconVip.setVisibility(View.GONE);
            }
            holder.progressItemRecommendTimer.setVisibility(View.GONE);
            holder.tvItemRecommendTimer.setVisibility(View.GONE);
            holder.tvItemRecommendTimer.setTag(-1);
            holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_play);
            itemState = 3;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp is updated only when a click is accepted, so rapid repeated taps
                // cannot extend the 1000 ms lock.
                if (System.currentTimeMillis() - lastClickPlayTime >= 1000) {
                    lastClickPlayTime = System.currentTimeMillis();

                    // Any of the first three tracks that needs a coin and reports noneNormalUrl
                    // sends the click to payment instead of playback.
                    if (("1".equals(recommend.getRealmList().get(0).getNeedcoin()) && recommend.getRealmList().get(0).noneNormalUrl())
                            || ("1".equals(recommend.getRealmList().get(1).getNeedcoin()) && recommend.getRealmList().get(1).noneNormalUrl())
                            || ("1".equals(recommend.getRealmList().get(2).getNeedcoin()) && recommend.getRealmList().get(2).noneNormalUrl())) {
                        RealmList<MusicPlusBrainListModel> unlockList = new RealmList<>();
                        // Scans the card's whole track list, not just the first three, so tracks
                        // past index 2 that match are also put up for unlock.
                        for(MusicPlusBrainListModel temp:recommend.getRealmList()){
                            if(("1".equals(temp.getNeedcoin()) && temp.noneNormalUrl())){
                                unlockList.add(temp);
                            }
                        }
                        // The count in this text is unlockList.size(), and the list text numbers
                        // each track from 1.
                        String containsMusicCount = "包含"+unlockList.size()+"个SQ音频";
                        StringBuilder containsMusic = new StringBuilder();
                        float price = 0,priceOrigin = 0;
                        List<PackagingFuncModel> funcModels = new ArrayList<>();
                        for (int i = 0; i < unlockList.size(); i++) {
                            funcModels.add(new PackagingFuncModel(unlockList.get(i).getFunc_type(), unlockList.get(i).getFunc_id()));
                            // Prices are parsed from strings and summed as floats. For example,
                            // "6.50" and "3.00" give 9.5, which df turns into "9.50".
                            price = price + Float.parseFloat(unlockList.get(i).getPrice());
                            priceOrigin = priceOrigin + Float.parseFloat(unlockList.get(i).getPrice_origin());
                            containsMusic.append(i + 1).append(".").append(unlockList.get(i).getMusicdesc()).append(" ").append(" ");
                        }

                        // The function type and id pairs of the tracks to unlock are handed to the
                        // dialog as JSON text.
                        PayGoodsDialog payGoodsDialog = new PayGoodsDialog(context, context, 2, "", "VIP组合", df.format(price), df.format(priceOrigin), null, null, null, containsMusicCount, containsMusic.toString(), JSON.toJSONString(funcModels));
                        payGoodsDialog.setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                // After a successful unlock, the brain list is reloaded first and
                                // the whole list is refreshed only when that finishes, so
                                // rebinding sees the new track data.
                                FenroRenUtils.initBrainList(context, new FenroRenUtils.LoadBrainListListener() {
                                    @Override
                                    public void onFinish() {
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                        payGoodsDialog.show();
                    } else {

                        // Any of the three tracks with itemState 1 is reset to 0 before any action
                        // runs.
                        restoreModel(model1, model2, model3);

                        if (itemState == 1) {
                            // Clicking the playing card posts a pause for all slots. The immediate
                            // refresh rebinds with the adapter's current play flags.
                            OttoBus.getInstance().post("MusicPlusBrainPauseAll");
                            notifyDataSetChanged();
                        } else if (itemState == 2) {
                            playModel(recommend);
                        } else if (itemState == 3) {
                            restoreModel(model1, model2, model3);
                            // The click's card is recorded as the pending one to play. If a
                            // download for another card finishes later, that card is only
                            // refreshed.
                            downLoadMulti(recommend, downLoadModels, holder);
                            downloadCompletePlayModel = recommend;
                        }
                    }
                }
            }
        });

        holder.imgRecommendItemCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A collected card posts a delete request with the found id. An uncollected one
                // writes a new collect directly to Realm.
                if (collectId!=-1){
                    OttoBus.getInstance().post(new DeleteBrainCollect(collectId, 0));
                }else {
                    restoreModel(model1, model2, model3);

                    // The highest id and highest index are read inside the same write transaction
                    // that inserts the new collect.
                    realm.beginTransaction();

                    BrainMusicCollect collect = new BrainMusicCollect();
                    RealmList<MusicPlusBrainListModel> collectList = new RealmList<>();

                    BrainMusicCollect last = null;
                    try {
                        // first() throws on empty results. The catch leaves last null, so the
                        // first collect gets id 0 and index 1.
                        last = realm.where(BrainMusicCollect.class)
                                .findAllSorted("id", Sort.DESCENDING)
                                .first();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int newId = last == null ? 0 : last.getId() + 1;

                    try {
                        last = realm.where(BrainMusicCollect.class)
                                .findAllSorted("indexFloat", Sort.DESCENDING)
                                .first();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // New collects go after the current highest index; for example, a highest
                    // indexFloat of 4.0 gives 5.0.
                    float newIndex = last == null ? 1 : last.getIndexFloat() + 1;

                    collect.setId(newId);
                    collect.setIndexFloat(newIndex);
                    collect.setPlay1(true);
                    collect.setPlay2(true);
                    collect.setPlay3(true);

                    // Volumes are matched by track id rather than by position, so a
                    // recommend_music entry with no matching track leaves that volume unset.
                    for(MusicRecommend.RecommendMusicBean musicBean:recommend.getRecommend_music()){
                        if(musicBean.getId()==model1.getId()){
                            collect.setVolume1(musicBean.getMusic_volume());
                        }
                        if(musicBean.getId()==model2.getId()){
                            collect.setVolume2(musicBean.getMusic_volume());
                        }
                        if(musicBean.getId()==model3.getId()){
                            collect.setVolume3(musicBean.getMusic_volume());
                        }
                    }

                    collectList.add(model1);
                    collectList.add(model2);
                    collectList.add(model3);
                    collect.setCollectDesc(recommend.getRecommend_name());
                    // The new collect gets a time value of 30, all three slots marked as playing,
                    // and a flag for later sync.
                    collect.setTime(30);
                    collect.setNeedSync(true);
                    collect.setModels(collectList);
                    realm.insert(collect);
                    realm.commitTransaction();
                    OttoBus.getInstance().post("recommendCollect");
                    // Reloads the cache so getCollectId finds the new collect when this item is
                    // rebound.
                    checkCollects();
                    notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Plays a mix. It posts the three tracks with their recommended volumes and whether the mix is
     * collected, then a play request, and counts the play. It refreshes the whole list after a 300
     * ms delay so the card can rebind once the new player state has arrived.
     */
    private void playModel(MusicRecommend recommend) {
        if (recommend != null) {
            int collectId = getCollectId(recommend.getRealmList().get(0),recommend.getRealmList().get(1),recommend.getRealmList().get(2));

            OttoBus.getInstance().post(new BrainMusicSet(recommend.getRealmList().get(0), recommend.getRealmList().get(1), recommend.getRealmList().get(2), true, true, true, recommend.getRecommend_music().get(0).getMusic_volume(), recommend.getRecommend_music().get(1).getMusic_volume(), recommend.getRecommend_music().get(2).getMusic_volume(), collectId != -1));
            OttoBus.getInstance().post("playCollectItem");
            // The play-count write is wrapped so a failure there cannot stop the refresh below;
            // both posts have already been sent.
            try {
                updatePlayCount(recommend.getRecommend_id(), recommend.getFunc_type());
            }catch (Exception e){
                e.printStackTrace();
            }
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
     * Returns the id of a cached collect that contains all three track ids, or -1 if any model is
     * null or nothing matches.
     */
    private int getCollectId(MusicPlusBrainListModel mode1,MusicPlusBrainListModel mode2,MusicPlusBrainListModel mode3){
        int collectId = -1;
        if (mode1 == null || mode2 == null || mode3 == null ) {
            collectId = -1;
        } else {

            for (BrainMusicCollect collect : collects) {
                boolean isCollect1 = false,isCollect2 = false,isCollect3 = false;
                for(int i = 0;i<collect.getModels().size();i++){
                    // The else-if chain lets each stored track mark at most one of the three
                    // flags.
                    if(collect.getModels().get(i).getId() == mode1.getId()){
                        isCollect1 = true;
                    }else if(collect.getModels().get(i).getId() == mode2.getId()){
                        isCollect2 = true;
                    }else if(collect.getModels().get(i).getId() == mode3.getId()){
                        isCollect3 = true;
                    }
                }
                // The loop keeps going after a match, so if several collects contain all three
                // tracks, the last one in collects is returned.
                if(isCollect1&&isCollect2&&isCollect3){
                    collectId = collect.getId();
                }
            }

        }
        return collectId;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void notifyDataSetChanged2() {
        checkCollects();
        notifyDataSetChanged();
    }

    /**
     * Replaces the cache with every stored collect whose state is 0. The cache is cleared first so
     * deleted or changed collects do not linger.
     */
    private void checkCollects() {
        collects.clear();
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class)
                .equalTo("state", 0)
                .findAll();
        collects.addAll(results.subList(0,results.size()));
    }

    /**
     * Downloads every missing file of a card together. If the device is on a non-Wi-Fi connection
     * and cellular downloads are not yet allowed, it asks for permission first instead.
     */
    private void downLoadMulti(final MusicRecommend recommend, final List<DownLoadModel> downLoadModels, final MyViewHolder holder) {

        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    // Saving the setting before calling again means the retry goes straight to the
                    // download branch.
                    downLoadMulti(recommend, downLoadModels, holder);
                }
            });
        } else {
            // A waiting toast is posted and the play icon switches to a loading image before the
            // queue starts.
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_wait_load_data)));
            holder.imgRecommendItemPlay.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_loading);
            holder.imgRecommendItemPlay.rotate(1000);

            XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(context, downLoadModels) {

                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }

                @Override
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                }

                @Override
                public void totalProgress(float percent) {

                }

                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    // Acts only once the card's first three tracks exist, then records that on
                    // each model in one transaction.
                    boolean isExist = true;
                    for (MusicPlusBrainListModel brainModel : recommend.getRealmList().subList(0, 3)) {
                        if (!brainModel.isExist()) isExist = false;
                    }
                    if (isExist) {
                        realm.beginTransaction();
                        for (MusicPlusBrainListModel brainModel : recommend.getRealmList()) {
                            brainModel.setRealExist(brainModel.isExist());
                            realm.insertOrUpdate(brainModel);
                        }
                        realm.commitTransaction();
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_load_success)));
                        holder.imgRecommendItemPlay.clearAnimation();
                        // Reference comparison: only the card last recorded by a click starts
                        // playing. Any other finished card just rebinds so it loses the loading
                        // icon.
                        if (recommend == downloadCompletePlayModel) {
                            playModel(downloadCompletePlayModel);
                        } else {
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                    // Both tag-check failure paths post a toast and rebind the card from its
                    // current file state.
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
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            };

            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
            List<BaseDownloadTask> tasks = new ArrayList<>();

            for (DownLoadModel model : downLoadModels) {
                BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
                downloadTask.setPath(model.getFileName());
                tasks.add(downloadTask);
            }
            // Each task is retried automatically once, and all tasks run together rather than one
            // after another.
            queueSet.setAutoRetryTimes(1);
            queueSet.downloadTogether(tasks);
            queueSet.start();
        }
    }

    /**
     * Resets each track whose itemState is 1 to 0 and flags it for sync, all in one transaction.
     * The transaction is opened and committed even when nothing changes. "reloadBrainList" is
     * posted only if at least one track changed.
     */
    private void restoreModel(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3) {
        realm.beginTransaction();

        boolean anyRestore = false;

        if (model1.getItemState() == 1) {
            model1.setItemState(0);
            model1.setNeedSync(true);
            realm.insertOrUpdate(model1);
            anyRestore = true;
        }
        if (model2.getItemState() == 1) {
            model2.setItemState(0);
            model2.setNeedSync(true);
            realm.insertOrUpdate(model2);
            anyRestore = true;
        }
        if (model3.getItemState() == 1) {
            model3.setItemState(0);
            model3.setNeedSync(true);
            realm.insertOrUpdate(model3);
            anyRestore = true;
        }
        realm.commitTransaction();
        if (anyRestore) {
            OttoBus.getInstance().post("reloadBrainList");
        }
    }

    /**
     * Raises the stored play count for this id and function type by one on a background Realm
     * transaction. If no record exists, it creates one with count 1. The caller gets control back
     * before the write happens.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class)
                        .equalTo("music_id", id)
                        .equalTo("func_type", func_type)
                        .findAll().size() == 0) {
                    PlayCountStatics playCount = realm.createObject(PlayCountStatics.class);
                    playCount.setFunc_type(func_type);
                    playCount.setMusic_id(id);
                    playCount.setMusic_count(1);
                }else{
                    PlayCountStatics playCount = realm.where(PlayCountStatics.class)
                            .equalTo("music_id", id)
                            .equalTo("func_type", func_type)
                            .findFirst();
                    playCount.setMusic_count(playCount.getMusic_count()+1);
                }
            }
        });
    }

    /**
     * Takes exactly three volumes, one per slot, and ignores any other count. It refreshes the
     * list only if some value changed; floats are compared exactly.
     */
    public void setVolume(float... volumes) {
        if (volumes != null && volumes.length == 3) {
            boolean hanChange = false;
            if(volume1!=volumes[0]){
                volume1 = volumes[0];
                hanChange = true;
            }
            if(volume2!=volumes[1]){
                volume2 = volumes[1];
                hanChange = true;
            }
            if(volume3!=volumes[2]){
                volume3 = volumes[2];
                hanChange = true;
            }

            if(hanChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes exactly three play flags, one per slot, and refreshes the list only if one changed.
     */
    public void setPlay(boolean... plays){
        if(plays!=null&&plays.length==3){
            boolean hanChange = false;
            if(isPlay1!=plays[0]){
                isPlay1 = plays[0];
                hanChange = true;
            }
            if(isPlay2!=plays[1]){
                isPlay2 = plays[1];
                hanChange = true;
            }
            if(isPlay3!=plays[2]){
                isPlay3 = plays[2];
                hanChange = true;
            }

            if(hanChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes exactly three slot track ids and refreshes the list only if one changed. Ids of -1
     * turn off the playing match in bind.
     */
    public void setNowPlayIds(int... ids){
        if(ids!=null&&ids.length==3){
            boolean hanChange = false;
            if(nowPlayId1!=ids[0]){
                nowPlayId1 = ids[0];
                hanChange = true;
            }
            if(nowPlayId2!=ids[1]){
                nowPlayId2 = ids[1];
                hanChange = true;
            }
            if(nowPlayId3!=ids[2]){
                nowPlayId3 = ids[2];
                hanChange = true;
            }

            if(hanChange){
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The values are stored even when no holder is updated, so the next bind of the playing card
     * shows them. Any exception here is discarded.
     */
    public void setPlayingTime(long time, long max) {
        try {
            playTime = time;
            playMax = max;
            // The tag check confirms the saved holder still shows the playing position and has not
            // been recycled for another card.
            if (viewHolderPlaying != null && viewHolderPlaying.tvItemRecommendTimer.getTag() != null && playingPosition == (int) viewHolderPlaying.tvItemRecommendTimer.getTag()) {
                viewHolderPlaying.iconVip.setVisibility(View.GONE);
                // time and max both -1 mean there is no limit: the timer shows "∞" and the bar is
                // empty out of 100.
                if (time == -1 && max == -1) {
                    viewHolderPlaying.tvItemRecommendTimer.setText("∞");
                    viewHolderPlaying.progressItemRecommendTimer.setMax(100);
                    viewHolderPlaying.progressItemRecommendTimer.setProgress(0);
                } else {
                    viewHolderPlaying.progressItemRecommendTimer.setMax((int) max);
                    viewHolderPlaying.progressItemRecommendTimer.setProgress((int) (max - time));
                    viewHolderPlaying.tvItemRecommendTimer.setText(Utils.getTimeString(time));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Holds one card's views. Its fields are filled by ButterKnife.bind, and it reads the
     * adapter's type, screenWidth and paddings, so it must be created after the constructors set
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dw_item_recommend_img)
        SDRoundImageView dwItemRecommendImg;
        @Bind(R.id.tv_recommend_desc)
        TextView tvRecommendDesc;
        @Bind(R.id.dw_recommend_music1)
        ImageView dwRecommendMusic1;
        @Bind(R.id.dw_recommend_music2)
        ImageView dwRecommendMusic2;
        @Bind(R.id.dw_recommend_music3)
        ImageView dwRecommendMusic3;
        @Bind(R.id.img_recommend_item_collect)
        ImageView imgRecommendItemCollect;
        @Bind(R.id.img_recommend_item_play)
        RotateAnimationImageView imgRecommendItemPlay;
        @Bind(R.id.progress_item_recommend_timer)
        ProgressBar progressItemRecommendTimer;
        @Bind(R.id.tv_item_recommend_timer)
        TextView tvItemRecommendTimer;
        @Bind(R.id.img_item_recommend_cover_bg)
        ImageView imgItemRecommendCoverBg;
        @Bind(R.id.img_gradient_dyeing)
        RoundCornerRelativeLayout imgDyeing;
        @Bind(R.id.tv_vip_item)
        IconTextView iconVip;
        @Bind(R.id.layout_root)
        LinearLayout layoutRoot;
        @Bind(R.id.layout_bg)
        MyRelativeLayout layoutBg;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (type == TYPE_RECOMMEND_SUM) {
                // Splits the width left after two side paddings and two gaps across three cards.
                // For example, a 1080 px screen with 50 px sides and 10 px gaps gives
                // (1080-100-20)/3 = 320 wide and round(320*0.619047619) = 198 high.
                int itemWidth = (screenWidth - leftRightPadding * 2 - itemPadding * 2) / 3;
                int itemHeight = (int) Math.round(itemWidth * 0.619047619);
                ViewGroup.LayoutParams layoutParams = layoutBg.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                layoutBg.setLayoutParams(layoutParams);
            }
            dwItemRecommendImg.setCurrMode(2);
            dwItemRecommendImg.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            // Starts every holder with the first badge symbol and color; bind replaces them per
            // card.
            iconVip.setText(Html.fromHtml("&#xe674;"));
            iconVip.setTextColor(Color.parseColor("#FF3FA8F4"));
        }
    }
}

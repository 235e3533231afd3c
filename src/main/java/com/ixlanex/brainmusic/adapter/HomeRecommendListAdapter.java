/*
 * Feeds a vertical list of recommendation groups. An item becomes a banner when its tag has no
 * recommendations, and otherwise a titled row that hosts a horizontal nested list. On first bind,
 * a row's recommendations are filtered against the local Realm database, and the row gets a
 * HomeMusicRecommendRecyclerAdapter, which is cached on the item model so later binds reuse it.
 * Three-slot volume, playing-id and play-flag state is kept here and pushed into each nested
 * adapter on every bind. The setters refresh the list only when a slot really changes. Tapping a
 * row's "more" area or a banner opens RecommendInfoActivity with the tag's name and id.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicRecommend;
import com.ixlanex.brainmusic.model.RecommendItemModel;
import com.ixlanex.brainmusic.ui.activity.RecommendInfoActivity;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendListAdapter extends RecyclerView.Adapter<HomeRecommendListAdapter.MyHolder> {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_BANNER= 1;
    private Activity context;
    private List<RecommendItemModel> data;
    private int screenWidth;
    /**
     * Realm instances are tied to the thread that opens them, so the adapter must be built on the
     * thread that binds it, because processingData queries through this instance.
     */
    private Realm realm = Realm.getDefaultInstance();

    public HomeRecommendListAdapter(Activity activity, List<RecommendItemModel> list,int screenWidth) {
        this.context = activity;
        this.data = list;
        this.screenWidth = screenWidth;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 inflates a normal recommendation row. Any other value inflates a banner.
        return i == TYPE_NORMAL ? new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_home_recommend,viewGroup,false))
                : new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_human_special, viewGroup, false));
    }

    /**
     * Refreshes each cached nested adapter first and then this list. Items with no cached adapter,
     * such as banners and rows not yet bound, are skipped, and an empty data list triggers no
     * refresh at all.
     */
    public void notifyDataSetChanged2(){
        if(!ListUtils.isEmpty(data)){
            for (RecommendItemModel item : data) {
                if(item.getAdapter()!=null){
                    item.getAdapter().notifyDataSetChanged2();
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The check reads the tag model's own list, which processingData shortens in place when a
        // row is first bound.
        return ListUtils.isEmpty(data.get(position).getTagModel().getRecommend_list()) ? TYPE_BANNER : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        if(getItemViewType(position) == TYPE_NORMAL){
            ((NormalHolder)holder).tvRecommendTitle.setText(data.get(position).getTagModel().getTag_name());
            // The filtered copy is built only while the item's own list is empty. processingData
            // trims the tag list in place, then a new ArrayList copies what is left and is stored
            // on the item, so later binds skip this block.
            if(ListUtils.isEmpty(data.get(position).getRecommend_list())){
                List<MusicRecommend> listRecommend = new ArrayList<>();
                processingData(data.get(position).getTagModel().getRecommend_list());
                listRecommend.addAll(data.get(position).getTagModel().getRecommend_list());
                data.get(position).setRecommend_list(listRecommend);
            }
            // Holders are recycled across positions, so the horizontal layout manager is attached
            // only the first time a holder's nested list is bound.
            if(((NormalHolder)holder).rvRecommendList.getLayoutManager() == null){
                ((NormalHolder)holder).rvRecommendList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            }
            // The nested adapter is created once per item and stored on the model. Any holder that
            // later shows the item attaches the same adapter and keeps its state. After either
            // branch, the current volume, playing ids and play flags are copied into that adapter
            // on every bind.
            if(data.get(position).getAdapter() == null){
                HomeMusicRecommendRecyclerAdapter adapterRecommend = new HomeMusicRecommendRecyclerAdapter(context, data.get(position).getRecommend_list(), 1,data.get(position).getTagModel().getTag_id(),screenWidth);
                ((NormalHolder)holder).rvRecommendList.setAdapter(adapterRecommend);
                ((SimpleItemAnimator)((NormalHolder)holder).rvRecommendList.getItemAnimator()).setSupportsChangeAnimations(false);
                data.get(position).setAdapter(adapterRecommend);
            }else{
                ((NormalHolder)holder).rvRecommendList.setAdapter(data.get(position).getAdapter());
            }
            ((HomeMusicRecommendRecyclerAdapter) ((NormalHolder)holder).rvRecommendList.getAdapter()).setVolume(volume1, volume2, volume3);
            ((HomeMusicRecommendRecyclerAdapter) ((NormalHolder)holder).rvRecommendList.getAdapter()).setNowPlayIds(nowPlayId1, nowPlayId2, nowPlayId3);
            ((HomeMusicRecommendRecyclerAdapter) ((NormalHolder)holder).rvRecommendList.getAdapter()).setPlay(isPlay1, isPlay2, isPlay3);
            ((NormalHolder)holder).layoutArticleMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads data at click time, using the position captured when the row
                    // was bound.
                    context.startActivity(new Intent(context, RecommendInfoActivity.class).putExtra("title", data.get(position).getTagModel().getTag_name()).putExtra("tag_id",data.get(position).getTagModel().getTag_id()));
                }
            });
        }else{
            // A banner at position 0, or right after a normal row, gets the wide dimen50px padding
            // on the left and dimen5px on the right. A banner after another banner gets the
            // mirror. For types [NORMAL, BANNER, BANNER, BANNER], position 1 is wide on the left,
            // and positions 2 and 3 are wide on the right.
            if(position == 0){
                ((BannerHolder)holder).layoutRoot.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px),context.getResources().getDimensionPixelSize(R.dimen.dimen20px)
                        ,context.getResources().getDimensionPixelSize(R.dimen.dimen5px),context.getResources().getDimensionPixelSize(R.dimen.dimen20px));
            }else {
                if(getItemViewType(position-1) == TYPE_NORMAL){
                    ((BannerHolder)holder).layoutRoot.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px),context.getResources().getDimensionPixelSize(R.dimen.dimen20px)
                            ,context.getResources().getDimensionPixelSize(R.dimen.dimen5px),context.getResources().getDimensionPixelSize(R.dimen.dimen20px));
                }else {
                    ((BannerHolder)holder).layoutRoot.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen5px),context.getResources().getDimensionPixelSize(R.dimen.dimen20px)
                            ,context.getResources().getDimensionPixelSize(R.dimen.dimen50px),context.getResources().getDimensionPixelSize(R.dimen.dimen20px));
                }
            }

            // Loads the tag's cover into the rounded banner image with a cross-fade.
            Glide.with(context)
                    .load(data.get(position).getTagModel().getTag_cover())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(((BannerHolder)holder).imgBanner);
            ((BannerHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context,RecommendInfoActivity.class).putExtra("title",data.get(position).getTagModel().getTag_name()).putExtra("tag_id",data.get(position).getTagModel().getTag_id()));
                }
            });
        }
    }

    // Drops recommendations that resolve to fewer than three local tracks
    private void processingData(List<MusicRecommend> listRecommend) {
        // After it removes index i, the method restarts over the shortened list and then breaks,
        // so this loop never reads a shifted index. For [A(4 tracks), B(1), C(3)], A is kept, B is
        // removed, and the recursive pass sets A and C. Ids that throw while being parsed or
        // looked up add nothing.
        for (int i = 0; i < listRecommend.size(); i++) {
            RealmList<MusicPlusBrainListModel> brainList = new RealmList<>();
            for (MusicRecommend.RecommendMusicBean recommend : listRecommend.get(i).getRecommend_music()) {
                try {
                    brainList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", Integer.valueOf(recommend.getId())).findFirst());
                } catch (Exception e) {
                }
            }
            if (brainList.size()<3) {
                listRecommend.remove(i);
                processingData(listRecommend);
                break;
            }
            listRecommend.get(i).setRealmList(brainList);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Three slots of playback state, mirrored into every nested adapter on bind. They default to
     * full volume, id -1 and not playing.
     */
    private float volume1 = 1.0F, volume2 = 1.0F, volume3 = 1.0F;
    private int nowPlayId1 = -1,nowPlayId2 = -1,nowPlayId3 = -1;
    private boolean isPlay1 = false,isPlay2 = false,isPlay3 = false;
    private int playingPosition;

    /**
     * Only exactly three values are accepted, and null or any other length is ignored. Each
     * changed slot is stored, and a single notifyDataSetChanged rebinds the rows so the nested
     * adapters receive the new values. Calling it with (1, 0.5, 1) when the slots hold (1, 1, 1)
     * updates only volume2 and refreshes once.
     */
    public void setVolume(float... vol) {
        if (vol != null && vol.length == 3) {
            boolean hanChange = false;
            if (volume1 != vol[0]) {
                volume1 = vol[0];
                hanChange = true;
            }
            if (volume2 != vol[1]) {
                volume2 = vol[1];
                hanChange = true;
            }
            if (volume3 != vol[2]) {
                volume3 = vol[2];
                hanChange = true;
            }
            if (hanChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Works like setVolume, but for the three play flags. Nothing is redrawn when all three flags
     * already match.
     */
    public void setPlay(boolean... isPlays) {
        if (isPlays != null && isPlays.length == 3) {
            boolean hanChange = false;
            if (isPlay1 != isPlays[0]) {
                isPlay1 = isPlays[0];
                hanChange = true;
            }
            if (isPlay2 != isPlays[1]) {
                isPlay2 = isPlays[1];
                hanChange = true;
            }
            if (isPlay3 != isPlays[2]) {
                isPlay3 = isPlays[2];
                hanChange = true;
            }
            if (hanChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Works like setVolume, but for the three playing ids. Equal ids cause no refresh.
     */
    public void setNowPlayIds(int... nowPlays) {
        if (nowPlays != null && nowPlays.length == 3) {
            boolean hanChange = false;
            if (nowPlayId1 != nowPlays[0]) {
                nowPlayId1 = nowPlays[0];
                hanChange = true;
            }
            if (nowPlayId2 != nowPlays[1]) {
                nowPlayId2 = nowPlays[1];
                hanChange = true;
            }
            if (nowPlayId3 != nowPlays[2]) {
                nowPlayId3 = nowPlays[2];
                hanChange = true;
            }
            if (hanChange) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The fields are filled by the ButterKnife bind in MyHolder's constructor.
     */
    class NormalHolder extends MyHolder {
        @Bind(R.id.tv_recommend_title)
        TextView tvRecommendTitle;
        @Bind(R.id.layout_article_more)
        RelativeLayout layoutArticleMore;
        @Bind(R.id.rv_recommend_list)
        MyRecyclerView rvRecommendList;
        @Bind(R.id.layout_root)
        LinearLayout layoutRoot;
        public NormalHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The constructor can use imgBanner because MyHolder has already bound it. It then sets the
     * image's rounding mode and a corner radius taken from dimen10px.
     */
    class BannerHolder extends MyHolder {
        @Bind(R.id.img_banner)
        SDRoundImageView imgBanner;
        @Bind(R.id.layout_root)
        LinearLayout layoutRoot;

        public BannerHolder(View itemView) {
            super(itemView);
            imgBanner.setCurrMode(2);
            imgBanner.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }

    /**
     * Binds a subclass's annotated fields during super(). Those fields have no initializers, so
     * the values set during super() are not overwritten afterwards.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

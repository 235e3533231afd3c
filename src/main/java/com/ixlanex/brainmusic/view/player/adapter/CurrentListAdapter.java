/*
 * Shows the current play queue of CoMediaItem rows in three layouts: a white-noise mix with three
 * cell slots, a single-track row and, when casual listening is on, a community-origin layout at
 * position 0. The constructor resolves the theme colors and calls updateData, which builds one
 * FavouriteBean and one like flag per item, indexed by position, then refreshes the list.
 * onBindViewHolder uses the metadata and playback state passed in through setters to highlight the
 * row that matches the metadata and to play or pause its Lottie animation. Row clicks go to
 * OnItemClickListener; author labels open a community post.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.LikeView;
import com.gallarex.community.JumpByCommunitySupport;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.ArrayList;
import java.util.List;

public class CurrentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * color
     */
    private int colorM1;
    private int colorBL5;
    private int colorBL1_a99;
    private int colorBL1_a88;
    /**
     * Read once in the constructor. Together with the colors above it picks the inactive text
     * color: BL1_a99 when dark, BL5 otherwise.
     */
    private boolean isDark = false;

    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied. If the caller changes this list, updateData must run again so
     * the favourite arrays keep matching it by index.
     */
    private List<CoMediaItem> mData;
    private MediaMetadata metadata;
    /**
     * These values are returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_ITEM_WHITENOISE = 1;
    public static final int TYPE_ITEM_MAN = 2;

    public static final int TYPE_FROM_COMMUNITY = 3;

    private PlaybackState playbackState;
    /**
     * Set only in the constructor. When false, no row is ever marked active, whatever the metadata
     * says.
     */
    private boolean isPlaybackState;
    private OnItemClickListener mListener;
    /**
     * Holds one entry per item of mData, in the same order as likeStateArr. Both are rebuilt
     * together in updateData.
     */
    private List<FavouriteBean> favouriteBeans = new ArrayList<>();
    private boolean canRemove;
    /**
     * When true, position 0 always uses the community layout, whatever that item contains. The
     * setter does not refresh the list.
     */
    private boolean isCasualListen;
    /**
     * Starts empty, so until updateData has filled it, binds skip the like view because the length
     * check fails for every position.
     */
    private boolean[] likeStateArr = new boolean[0];

    /**
     * data is kept as is and read by updateData right away, so it must be non-null.
     */
    public CurrentListAdapter(Context context, List<CoMediaItem> data, boolean isPlaybackState) {
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        colorM1 = context.getResources().getColor(R.color.M1);
        colorBL5 = context.getResources().getColor(R.color.BL5);
        colorBL1_a99 = context.getResources().getColor(R.color.BL1_a99);
        colorBL1_a88 = context.getResources().getColor(R.color.BL1_a88);
        isDark = DarkThemeUtils.isDark();
        this.isPlaybackState = isPlaybackState;
        updateData();
    }

    public void setCasualListen(boolean casualListen) {
        isCasualListen = casualListen;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    /**
     * For each item this builds its favourite bean and asks FavouriteRepository synchronously
     * whether it is favourited. The emitted true only triggers notifyDataSetChanged. Example: with
     * three items of which only the second is a favourite, the result is favouriteBeans of size 3
     * and likeStateArr {false, true, false}.
     */
    public void updateData() {
        CommonUtils.warpRxsub(emitter -> {
            favouriteBeans.clear();
            likeStateArr = new boolean[mData.size()];
            for (int i = 0; i < mData.size(); i++) {
                FavouriteBean favBean = getFavBean(mData.get(i));
                favouriteBeans.add(favBean);
                likeStateArr[i] = FavouriteRepository.getInstance().isFavoriteSync(favBean);
            }
            emitter.onNext(true);
            emitter.onComplete();
        }, aBoolean -> notifyDataSetChanged());
    }


    @Override
    public int getItemViewType(int position) {
        // Every item bound outside the community slot needs at least one cell item, since get(0)
        // is read. The white-noise flag of that first cell picks the layout.
        if (position == 0 && isCasualListen) {
            return TYPE_FROM_COMMUNITY;
        } else {
            return mData.get(position).getCellMediaItems().get(0).isWhiteNoise() ? TYPE_ITEM_WHITENOISE : TYPE_ITEM_MAN;
        }
    }

    /**
     * Neither this setter nor setPlaybackState refreshes the list. The caller must notify the
     * adapter for the highlight or animation to change.
     */
    public void setMetadata(MediaMetadata metadata) {
        this.metadata = metadata;
    }

    public void setPlaybackState(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The three cases cover every value getItemViewType can return.
        switch (viewType) {
            case TYPE_ITEM_WHITENOISE:
                return new WhiteNoiseViewHolder(mInflater.inflate(R.layout.item_current_whitenoise, parent, false));
            case TYPE_ITEM_MAN:
                return new ManViewHolder(mInflater.inflate(R.layout.item_current_list, parent, false));
            case TYPE_FROM_COMMUNITY:
                return new WhiteNoiseFromViewHolder(mInflater.inflate(R.layout.item_casual_listen_from, parent, false));
        }


        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CoMediaItem item = mData.get(position);

        boolean isActive = false;
        // Active means: playback mode is on, metadata is set, the item has a non-empty media id
        // equal to the metadata's, and the func types match. Example: two items with media id 12
        // but func types 1 and 2 against metadata of type 2 light up only the second.
        if (metadata != null && isPlaybackState && !TextUtils.isEmpty(item.getMediaId()) && item.getMediaId().equals(metadata.getMediaId()) && item.getFuncType() == metadata.getFuncType()) {
            isActive = true;
        }

        switch (holder.getItemViewType()) {

            case TYPE_ITEM_WHITENOISE:

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time, so the listener gets the index
                        // this row had when it was last bound.
                        mListener.onClick(position, item);
                    }
                });

                WhiteNoiseViewHolder vhWhiteNoise = (WhiteNoiseViewHolder) holder;
                vhWhiteNoise.title.setText(item.getTitle());

                List<CellMediaItem> cellMediaItemList = item.getCellMediaItems();
                vhWhiteNoise.likeView.setTextSize(24);
                // The like view is bound only when both arrays cover this position. The callback
                // writes the toggled state back into likeStateArr, so a rebind after scrolling
                // shows the new state without a repository query.
                if (position < likeStateArr.length && position < favouriteBeans.size()) {
                    vhWhiteNoise.likeView.bind(favouriteBeans.get(position), isFavourite -> {
                        likeStateArr[position] = isFavourite;
                    }, likeStateArr[position]);
                }
                String author = item.getAuthor();
                if (CommonUtils.isEmpty(author)) {
                    vhWhiteNoise.author.setVisibility(View.GONE);
                } else {
                    // The author line links to a community post by the media id parsed as a long.
                    // A non-numeric id is caught and the post id 0 is passed.
                    vhWhiteNoise.author.setText("由眠友@" + author + "创作");
                    vhWhiteNoise.author.setVisibility(View.VISIBLE);
                    vhWhiteNoise.author.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            long mediaId = 0;
                            try {
                                mediaId = Long.parseLong(item.getMediaId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            JumpByCommunitySupport.startPostsDetailActivityByID(view.getContext(), mediaId);
                        }
                    });
                }
                // There are only three slots, so more than three cell items throws
                // ArrayIndexOutOfBoundsException. Slots past the list's size are hidden.
                for (int i = 0; i < cellMediaItemList.size(); i++) {
                    CellMediaItem cellMediaItem = cellMediaItemList.get(i);
                    vhWhiteNoise.itemViews[i].bind(cellMediaItem.getImg(), cellMediaItem.getTitle(), cellMediaItem.isVip(), cellMediaItem.isActive(), isDark);
                    vhWhiteNoise.itemViews[i].setVisibility(View.VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the unused slots' space, so the filled slots
                // stay in place.
                for (int i = cellMediaItemList.size(); i < vhWhiteNoise.itemViews.length; i++) {
                    vhWhiteNoise.itemViews[i].setVisibility(View.INVISIBLE);
                }

                // An active row reads playbackState.isPlaying(), so setPlaybackState must have
                // been called before any row can become active.
                if (isActive) {
                    vhWhiteNoise.title.setTextColor(colorM1);
                    vhWhiteNoise.anim.setVisibility(View.VISIBLE);
                    if (playbackState.isPlaying()) {
                        vhWhiteNoise.anim.playAnimation();
                    } else {
                        vhWhiteNoise.anim.pauseAnimation();
                    }
                } else {
                    vhWhiteNoise.title.setTextColor(isDark ? colorBL1_a99 : colorBL5);

                    // Paused before it is hidden so a recycled holder stops an animation started
                    // for an earlier active row.
                    vhWhiteNoise.anim.pauseAnimation();
                    vhWhiteNoise.anim.setVisibility(View.GONE);
                }
                break;

            case TYPE_ITEM_MAN:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClick(position, item);
                    }
                });

                ManViewHolder vhMan = (ManViewHolder) holder;
                vhMan.title.setText(item.getTitle());
                vhMan.subTitle.setText(item.getSubTitle());
                vhMan.likeView.setTextSize(24);
                if (position < likeStateArr.length && position < favouriteBeans.size()) {
                    vhMan.likeView.bind(favouriteBeans.get(position), isFavourite -> {
                        likeStateArr[position] = isFavourite;
                    }, likeStateArr[position]);
                }
                if (isActive) {
                    vhMan.title.setTextColor(colorM1);
                    vhMan.subTitle.setTextColor(colorM1);

                    vhMan.anim.setVisibility(View.VISIBLE);
                    if (playbackState.isPlaying()) {
                        vhMan.anim.playAnimation();
                    } else {
                        vhMan.anim.pauseAnimation();
                    }
                } else {
                    // Text colors are reset on every inactive bind so a recycled holder drops the
                    // M1 highlight of a previous active row.
                    vhMan.title.setTextColor(isDark ? colorBL1_a99 : colorBL5);
                    vhMan.subTitle.setTextColor(isDark ? colorBL1_a99 : colorBL5);

                    vhMan.anim.pauseAnimation();
                    vhMan.anim.setVisibility(View.GONE);
                }
                break;


            case TYPE_FROM_COMMUNITY:
                WhiteNoiseFromViewHolder fromViewHolder = (WhiteNoiseFromViewHolder) holder;
                fromViewHolder.title.setText(item.getTitle());
                // The community layout takes clicks on its content view, not on the whole item
                // view.
                fromViewHolder.contentView.setOnClickListener(v -> {
                    mListener.onClick(position, item);
                });

                List<CellMediaItem> whiteNoises = item.getCellMediaItems();
                String authorName = item.getAuthor();
                if (CommonUtils.isEmpty(authorName)) {
                    fromViewHolder.author.setVisibility(View.GONE);
                } else {
                    fromViewHolder.author.setText("由眠友@" + authorName + "创作");
                    fromViewHolder.author.setVisibility(View.VISIBLE);
                    fromViewHolder.author.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            long mediaId = 0;
                            try {
                                mediaId = Long.parseLong(item.getMediaId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            JumpByCommunitySupport.startPostsDetailActivityByID(view.getContext(), mediaId);
                        }
                    });
                }

                // Slots, title color, animation and the theme-dependent alphas are updated only
                // when there are exactly three cell items. For any other count, none of these
                // views is touched on this bind.
                if (whiteNoises.size() == 3) {

                    for (int i = 0; i < 3; i++) {
                        CellMediaItem whiteNoiseItem = whiteNoises.get(i);
                        // Each slot is bound as active, ignoring the cell item's own active flag.
                        fromViewHolder.itemViews[i].bind(whiteNoiseItem.getImg(), whiteNoiseItem.getTitle(), whiteNoiseItem.isVip(), true, isDark);
                    }


                    if (isActive) {
                        fromViewHolder.title.setTextColor(colorM1);
                        fromViewHolder.anim.setVisibility(View.VISIBLE);
                        if (playbackState.isPlaying()) {
                            fromViewHolder.anim.playAnimation();
                        } else {
                            fromViewHolder.anim.pauseAnimation();
                        }
                    } else {
                        fromViewHolder.title.setTextColor(isDark ? colorBL1_a99 : colorBL5);
                        fromViewHolder.anim.pauseAnimation();
                        fromViewHolder.anim.setVisibility(View.GONE);
                    }
                    // The dark theme uses 0.5 and 0.3 alpha for the two labels; the light theme
                    // uses 0.9 and 0.4.
                    fromViewHolder.fromTitle.setAlpha(isDark ? 0.5f : 0.9f);
                    fromViewHolder.fromSubTitle.setAlpha(isDark ? 0.3f : 0.4f);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class WhiteNoiseViewHolder extends BaseViewHolder {

        TextView title;
        /**
         * Exactly three slots, mapped to item_no1, item_no2 and item_no3 of the white-noise
         * layout.
         */
        PurchaseItemWiget[] itemViews = new PurchaseItemWiget[3];

        LottieAnimationView anim;
        TextView author;
        LikeView likeView;

        public WhiteNoiseViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            itemViews[0] = itemView.findViewById(R.id.item_no1);
            itemViews[1] = itemView.findViewById(R.id.item_no2);
            itemViews[2] = itemView.findViewById(R.id.item_no3);
            anim = itemView.findViewById(R.id.anim_play_state);
            author = itemView.findViewById(R.id.author_txt);
            likeView = itemView.findViewById(R.id.like);
        }
    }

    class ManViewHolder extends BaseViewHolder {
        TextView title;
        TextView subTitle;
        LottieAnimationView anim;
        LikeView likeView;

        public ManViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_titile);
            anim = itemView.findViewById(R.id.anim_play_state);
            likeView = itemView.findViewById(R.id.like);
        }
    }

    /**
     * Same three slots as the white-noise holder, plus the header labels and the clickable content
     * view, but no like view.
     */
    class WhiteNoiseFromViewHolder extends BaseViewHolder {
        TextView title;
        View contentView;
        PurchaseItemWiget[] itemViews = new PurchaseItemWiget[3];
        TextView fromTitle;
        TextView fromSubTitle;

        LottieAnimationView anim;
        TextView author;

        public WhiteNoiseFromViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.rl_content);
            fromTitle = itemView.findViewById(R.id.tv_from_title);
            fromSubTitle = itemView.findViewById(R.id.tv_from_sub_title);


            itemViews[0] = itemView.findViewById(R.id.item_no1);
            itemViews[1] = itemView.findViewById(R.id.item_no2);
            itemViews[2] = itemView.findViewById(R.id.item_no3);

            anim = itemView.findViewById(R.id.anim_play_state);
            author = itemView.findViewById(R.id.author_txt);
        }
    }


    /**
     * White-noise items become a multi-item favourite keyed by the media id parsed as an int and
     * the item's func type. Other items use the first cell item's id and type with a single item.
     * Example: media id "57" gives func_id 57; "abc" fails to parse and leaves 0.
     */
    private FavouriteBean getFavBean(CoMediaItem item) {
        FavouriteBean bean = new FavouriteBean();
        if (item.isWhiteNoises()) {
            int funcId = 0;
            try {
                funcId = Integer.parseInt(item.getMediaId());
            } catch (NumberFormatException e) {
            }
            bean.setFunc_id(funcId);
            bean.setFunc_type(item.getFuncType());
            bean.setAuthor(item.getAuthor());
            bean.setCover(item.getCover());
            bean.setFav_name(item.getTitle());
            List<CellMediaItem> cellMediaItems = item.getCellMediaItems();
            List<FavouriteBean.Item> items = new ArrayList<>(cellMediaItems.size());
            for (CellMediaItem cellItem : cellMediaItems) {
                items.add(adapterWhiteNoiseItem(cellItem));
            }
            bean.setItems(items);
        } else {
            CellMediaItem cellMediaItem = item.getCellMediaItems().get(0);
            // Narrowing the long id to int wraps values outside the int range, so two large ids
            // can map to the same func_id.
            bean.setFunc_id((int) cellMediaItem.getId());
            bean.setFunc_type(cellMediaItem.getType());
            bean.setCover(item.getCover());
            bean.setFav_name(item.getTitle());
            bean.setItem(adapterNormalItem(cellMediaItem, item.getSubTitle()));
        }
        return bean;
    }

    /**
     * Copies the mix settings (color, volume, pitch, and speed stored as rate) and turns the
     * active and vip booleans into 1 or 0. sec_title is a fixed label.
     */
    private FavouriteBean.Item adapterWhiteNoiseItem(CellMediaItem cellItem) {
        FavouriteBean.Item favouriteItem = new FavouriteBean.Item();
        favouriteItem.setId((int) cellItem.getId());
        favouriteItem.setType(cellItem.getType());
        favouriteItem.setName(cellItem.getTitle());
        favouriteItem.setSec_title("白噪音");
        favouriteItem.setImg(cellItem.getImg());

        favouriteItem.setColor_music_plus(cellItem.getColor());
        favouriteItem.setVolume(cellItem.getVolume());
        favouriteItem.setPitch(cellItem.getPitch());
        favouriteItem.setRate(cellItem.getSpeed());

        favouriteItem.setPlaying(cellItem.isActive() ? 1 : 0);
        favouriteItem.setNeedVip(cellItem.isVip() ? 1 : 0);
        return favouriteItem;
    }

    /**
     * Normal items carry only id, type, title, image and vip flag. sec_title comes from the row's
     * subtitle passed in by getFavBean.
     */
    private FavouriteBean.Item adapterNormalItem(CellMediaItem cellItem, String secTitle) {
        FavouriteBean.Item favouriteItem = new FavouriteBean.Item();
        favouriteItem.setId((int) cellItem.getId());
        favouriteItem.setType(cellItem.getType());
        favouriteItem.setName(cellItem.getTitle());
        favouriteItem.setSec_title(secTitle);
        favouriteItem.setImg(cellItem.getImg());
        favouriteItem.setNeedVip(cellItem.isVip() ? 1 : 0);
        return favouriteItem;
    }


    /**
     * Receives the bound position and item. It fires from the whole row for the two track layouts
     * and from contentView for the community layout.
     */
    public interface OnItemClickListener {
        void onClick(int position, CoMediaItem item);
    }

}

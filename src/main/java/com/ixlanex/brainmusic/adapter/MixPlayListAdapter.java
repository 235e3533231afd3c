/*
 * Shows a reorderable playlist in a RecyclerView, where each MixPlayListModel becomes either a
 * track row or a single foot-note row, chosen by its layout type. The model list, a parallel
 * boolean selection array and the playing position are shared by binding, drag moves and the
 * selection actions, and reorders go through movePosition, which moves the model, its flag and the
 * playing index together. A mode constant picks how rows look and what taps do: simple playback,
 * manage (select and drag) or add-to-playlist selection. getOrderJson and getListJson turn the
 * current order or selection into linked head/next JSON records for the caller.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.utils.playlist.PlaylistDetailBean;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tag.TagTextView;
import com.gallarex.community.JumpByCommunitySupport;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.playlist.MusicItem;
import com.ixlanex.brainmusic.model.playlist.MusicPlayListItem;
import com.fenroren.commonlib.utils.playlist.OrderPlayListItem;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;
import com.ixlanex.brainmusic.view.PlayMusicView;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MixPlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    private int mType;
    private List<MixPlayListModel> mMixPlayListModels = new ArrayList<>();
    /**
     * isPlaying starts or pauses the playing row's animation on bind; lastPlay holds the value
     * that resume restores after pause has forced isPlaying to false.
     */
    private boolean isPlaying = false;
    private boolean lastPlay = false;
    /**
     * Changed through setHideFootView and read only when the foot row binds.
     */
    private boolean hideFootView = false;
    /**
     * Given to the playing row's PlayMusicView on each bind; releaseHandler empties its queue and
     * drops it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by setData when any model has layout type 1002; the row-count loops then subtract one,
     * so the foot row gets no selection flag.
     */
    private boolean hasFoot = false;
    /**
     * One flag per non-foot row, indexed by adapter position. It is created in setData, and
     * binding, selectAll and getListJson index it directly, so setData must run first.
     */
    private boolean[] selectItems;
    /**
     * Current mode, one of the three constants below; setMode rebinds every row so layouts and
     * click handlers switch together.
     */
    private int mode = SIMPLE_MODE;
    public final static int MANAGE_MODE = 10002;
    public final static int SIMPLE_MODE = 10001;
    public final static int ADD2PLAYLIST_MODE = 10003;
    /**
     * Used by saveTop as the count of rows already moved to the top, which is also the next target
     * slot.
     */
    private int mMoveNum = 0;
    /**
     * Adapter position of the playing row, or -1 for none; only that row gets the tinted
     * background and the PlayMusicView.
     */
    private int playingInListPosition = -1;
    /**
     * Position the playing row has reached during a drag, or -1 while the drag has not moved it;
     * onRelease reports it and then resets it.
     */
    private int movePlayingInListPosition = -1;
    /**
     * Cached index of a selected row, -1 until looked up; movePosition keeps it pointing at the
     * same row as rows swap.
     */
    private int mSelectSinglePos = -1;
    /**
     * Read once when the adapter is created, so a later theme switch does not change the colors or
     * images chosen here.
     */
    private boolean darkMode = DarkThemeUtils.isDark();

    /**
     * Passed with every drag start to OnStartDragListener, along with the holder.
     */
    public static final int RECYCLERVIEW_ID = 134;

    /**
     * Returns early when the value is unchanged, so repeated calls do not rebind every row.
     */
    public void setHideFootView(boolean hideFootView) {
        if (this.hideFootView == hideFootView)
            return;
        this.hideFootView = hideFootView;
        notifyDataSetChanged();
    }

    public MixPlayListAdapter(int mType) {
        this.mType = mType;
    }

    @Override
    public int getItemViewType(int position) {
        // Each model carries its own layout type; onCreateViewHolder turns 1002 into a foot-note
        // holder and any other value into a track row.
        return mMixPlayListModels.get(position).getLayoutType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // 1002 is the foot-note layout type
            case 1002:
                return new FootNoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mix_playlist_foot_note, parent, false));
        }
        return new PlayListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mix_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Track rows are bound below; the only other holder type is the foot-note holder, created
        // for layout type 1002.
        if (holder instanceof PlayListItemViewHolder) {
            PlayListItemViewHolder playListItemViewHolder = (PlayListItemViewHolder) holder;

            playListItemViewHolder.itemView.setVisibility(View.VISIBLE);
            // Only the playing row shows the tinted background and the animated PlayMusicView,
            // which starts or pauses according to isPlaying; every other row shows its number
            // instead.
            if (playingInListPosition == position) {
                playListItemViewHolder.mPlayStateRoundCornerRelativeLayout.setBgColor(Color.parseColor("#206d79fe"));
                playListItemViewHolder.mPlayMusicView.setVisibility(View.VISIBLE);
                playListItemViewHolder.mPlayMusicView.setHandler(mHandler);
                if (isPlaying) {
                    playListItemViewHolder.mPlayMusicView.start();
                } else {
                    playListItemViewHolder.mPlayMusicView.pause();
                }

                playListItemViewHolder.mCollectPositionTextView.setVisibility(View.GONE);
            } else {
                playListItemViewHolder.mPlayStateRoundCornerRelativeLayout.setBgColor(0);
                playListItemViewHolder.mPlayMusicView.setVisibility(View.GONE);
                playListItemViewHolder.mCollectPositionTextView.setVisibility(View.VISIBLE);
            }
            // The number is the adapter position plus one, so row 0 shows 1.
            playListItemViewHolder.mCollectPositionTextView.setText(String.valueOf(position + 1));
            // An empty playlist name falls back to a fixed title string.
            playListItemViewHolder.mMixPlayListTitleTextView.setText(TextUtils.isEmpty(mMixPlayListModels.get(position).getPlayListName()) ? "白噪音" : mMixPlayListModels.get(position).getPlayListName());
            // playTime is multiplied by 1000L, which treats it as seconds and widens it to long
            // before the multiplication; 90 becomes 90000.
            playListItemViewHolder.mMixPlayListTimeTextView.setText(TimeUtils.getTimeString(mMixPlayListModels.get(position).getPlayTime() * 1000L));
            // The voice line shows only when the model has a subtitle, and the VIP image only when
            // isVip is true.
            playListItemViewHolder.mVoiceLinearLayout.setVisibility(TextUtils.isEmpty(mMixPlayListModels.get(position).getSubTitle()) ? View.GONE : View.VISIBLE);
            playListItemViewHolder.mMixPlayListImageView.setVisibility(mMixPlayListModels.get(position).isVip() ? View.VISIBLE : View.GONE);
            playListItemViewHolder.mMixPlayListImageView.setBackgroundResource(darkMode ? R.mipmap.ic_playlist_vip_dark : R.mipmap.ic_playlist_vip);
            playListItemViewHolder.mMixPlayListSubTextView.setText(mMixPlayListModels.get(position).getSubTitle());
            // Beans fill the three purchase widgets by index. The switch has no case past 2, so a
            // fourth bean or any later one is not shown. needcoin equal to 1 becomes the widget's
            // boolean argument.
            if (!ListUtils.isEmpty(mMixPlayListModels.get(position).getMusicListBeans())) {
                playListItemViewHolder.mNoiseMusicLinearLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < mMixPlayListModels.get(position).getMusicListBeans().size(); i++) {
                    switch (i) {
                        case 0:
                            playListItemViewHolder.mPurchaseItemWidget1.bind(mMixPlayListModels.get(position).getMusicListBeans().get(0).getResurl(),
                                    mMixPlayListModels.get(position).getMusicListBeans().get(0).getMusicdesc(),
                                    mMixPlayListModels.get(position).getMusicListBeans().get(0).getNeedcoin() == 1,
                                    mMixPlayListModels.get(position).getMusicListBeans().get(0).isPlay(),
                                    darkMode);
                            break;
                        case 1:
                            playListItemViewHolder.mPurchaseItemWidget2.bind(mMixPlayListModels.get(position).getMusicListBeans().get(1).getResurl(),
                                    mMixPlayListModels.get(position).getMusicListBeans().get(1).getMusicdesc(),
                                    mMixPlayListModels.get(position).getMusicListBeans().get(1).getNeedcoin() == 1,
                                    mMixPlayListModels.get(position).getMusicListBeans().get(1).isPlay(),
                                    darkMode);
                            break;
                        case 2:
                            playListItemViewHolder.mPurchaseItemWidget3.bind(mMixPlayListModels.get(position).getMusicListBeans().get(2).getResurl(),
                                    mMixPlayListModels.get(position).getMusicListBeans().get(2).getMusicdesc(),
                                    mMixPlayListModels.get(position).getMusicListBeans().get(2).getNeedcoin() == 1,
                                    mMixPlayListModels.get(position).getMusicListBeans().get(2).isPlay(),
                                    darkMode);
                            break;
                    }
                }
            } else {
                playListItemViewHolder.mNoiseMusicLinearLayout.setVisibility(View.GONE);
            }

            // The creator tag shows only for a non-empty creator, and its stroke and text colors
            // follow darkMode.
            if (!TextUtils.isEmpty(mMixPlayListModels.get(position).getCreator())) {
                playListItemViewHolder.mCreatorTagTextView.setVisibility(View.VISIBLE);
                playListItemViewHolder.mCreatorTagTextView.setTagStrokeStyle(darkMode ? "#33979797" : "#1a979797",
                        darkMode ? "#4dffffff" : "#80161731",
                        mMixPlayListModels.get(position).getCreator(),
                        4);
            } else {
                playListItemViewHolder.mCreatorTagTextView.setVisibility(View.GONE);
            }

            // The mode decides visibility, margins and both click handlers. Each case sets the row
            // and select-box listeners again because a recycled holder still carries the listeners
            // of the row it last showed.
            switch (mode) {
                case SIMPLE_MODE:
                    playListItemViewHolder.mSelectRelativeLayout.setVisibility(View.GONE);
                    playListItemViewHolder.mPlayStateRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
                    playListItemViewHolder.moveIconTextView.setVisibility(View.GONE);

                    // Simple and manage modes both indent the content by 56dp and drop the select
                    // box by 28dp; add-to-playlist mode uses 20dp and 9dp instead.
                    RelativeLayout.LayoutParams layoutParamsContent = (RelativeLayout.LayoutParams) playListItemViewHolder.mContentView.getLayoutParams();
                    layoutParamsContent.leftMargin = ConverUtils.dp2px(56.0F);
                    playListItemViewHolder.mContentView.setLayoutParams(layoutParamsContent);

                    RelativeLayout.LayoutParams layoutParamsSelect = (RelativeLayout.LayoutParams) playListItemViewHolder.mSelectRelativeLayout.getLayoutParams();
                    layoutParamsSelect.topMargin = ConverUtils.dp2px(28.0F);
                    playListItemViewHolder.mSelectRelativeLayout.setLayoutParams(layoutParamsSelect);

                    playListItemViewHolder.mMixPlayListTimeTextView.setVisibility(View.VISIBLE);
                    // In simple mode, a tap reports the position captured at bind time to
                    // mItemClickListener.
                    playListItemViewHolder.itemView.setOnClickListener(view -> {
                        if (mItemClickListener != null) {
                            mItemClickListener.clickItem(position);
                        }
                    });

                    playListItemViewHolder.mSelectRelativeLayout.setOnClickListener(view -> {
                        selectItems[position] = !selectItems[position];
                        playListItemViewHolder.iconCollectMore.setIconText(selectItems[position] ? "&#xe652;" : "&#xe651;");
                        playListItemViewHolder.iconCollectMore.setTextColor(playListItemViewHolder.itemView.getContext().getResources().getColor(selectItems[position] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a4D)));
                        if (mOnCheckChangeListener != null) {
                            mOnCheckChangeListener.onCheckChange(selectItems);
                        }
                    });
                    break;
                case MANAGE_MODE:
                    // Manage mode shows the checkbox from the stored flag, hides the number and
                    // the playing animation, pauses that animation and shows the drag handle.
                    playListItemViewHolder.mSelectRelativeLayout.setVisibility(View.VISIBLE);
                    playListItemViewHolder.iconCollectMore.setIconText(!selectItems[position] ? "&#xe651;" : "&#xe652;");
                    playListItemViewHolder.iconCollectMore.setTextColor(playListItemViewHolder.itemView.getContext().getResources().getColor(selectItems[position] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a4D)));

                    playListItemViewHolder.mCollectPositionTextView.setVisibility(View.GONE);
                    playListItemViewHolder.mPlayStateRoundCornerRelativeLayout.setBgColor(0);
                    playListItemViewHolder.mPlayMusicView.setVisibility(View.GONE);
                    playListItemViewHolder.mPlayMusicView.pause();
                    playListItemViewHolder.moveIconTextView.setVisibility(View.VISIBLE);
                    playListItemViewHolder.moveIconTextView.setTextColor(Color.parseColor(darkMode ? "#99FFFFFF" : "#CBD1E1"));
                    playListItemViewHolder.mCollectPositionTextView.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams layoutParamsContentM = (RelativeLayout.LayoutParams) playListItemViewHolder.mContentView.getLayoutParams();
                    layoutParamsContentM.leftMargin = ConverUtils.dp2px(56.0F);
                    playListItemViewHolder.mContentView.setLayoutParams(layoutParamsContentM);

                    RelativeLayout.LayoutParams layoutParamsSelectM = (RelativeLayout.LayoutParams) playListItemViewHolder.mSelectRelativeLayout.getLayoutParams();
                    layoutParamsSelectM.topMargin = ConverUtils.dp2px(28.0F);
                    playListItemViewHolder.mSelectRelativeLayout.setLayoutParams(layoutParamsSelectM);

                    playListItemViewHolder.mMixPlayListTimeTextView.setVisibility(View.VISIBLE);
                    // Manage handlers read getAdapterPosition at tap time rather than the bound
                    // position, because drag steps call notifyItemMoved without rebinding; taps on
                    // a row with no position are ignored.
                    playListItemViewHolder.itemView.setOnClickListener(view -> {
                        int pos = playListItemViewHolder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        selectItems[pos] = !selectItems[pos];
                        playListItemViewHolder.iconCollectMore.setIconText(selectItems[pos] ? "&#xe652;" : "&#xe651;");
                        playListItemViewHolder.iconCollectMore.setTextColor(playListItemViewHolder.itemView.getContext().getResources().getColor(selectItems[pos] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a4D)));
                        if (mOnCheckChangeListener != null) {
                            mOnCheckChangeListener.onCheckChange(selectItems);
                        }
                    });


                    playListItemViewHolder.mSelectRelativeLayout.setOnClickListener(view -> {
                        int pos = playListItemViewHolder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        selectItems[pos] = !selectItems[pos];
                        playListItemViewHolder.iconCollectMore.setIconText(selectItems[pos] ? "&#xe652;" : "&#xe651;");
                        playListItemViewHolder.iconCollectMore.setTextColor(playListItemViewHolder.itemView.getContext().getResources().getColor(selectItems[pos] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a4D)));
                        if (mOnCheckChangeListener != null) {
                            mOnCheckChangeListener.onCheckChange(selectItems);
                        }
                    });
                    break;
                case ADD2PLAYLIST_MODE:
                    // Add-to-playlist mode shows the checkboxes, hides the play-state block and
                    // the time, and pulls the content in to a 20dp margin.
                    playListItemViewHolder.mSelectRelativeLayout.setVisibility(View.VISIBLE);
                    playListItemViewHolder.iconCollectMore.setIconText(!selectItems[position] ? "&#xe651;" : "&#xe652;");
                    playListItemViewHolder.iconCollectMore.setTextColor(playListItemViewHolder.itemView.getContext().getResources().getColor(selectItems[position] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a4D)));

                    playListItemViewHolder.mPlayMusicView.setVisibility(View.GONE);
                    playListItemViewHolder.mPlayMusicView.pause();
                    playListItemViewHolder.mPlayStateRoundCornerRelativeLayout.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams layoutParamsContentD = (RelativeLayout.LayoutParams) playListItemViewHolder.mContentView.getLayoutParams();
                    layoutParamsContentD.leftMargin = ConverUtils.dp2px(20.0F);
                    playListItemViewHolder.mContentView.setLayoutParams(layoutParamsContentD);

                    RelativeLayout.LayoutParams layoutParamsSelectD = (RelativeLayout.LayoutParams) playListItemViewHolder.mSelectRelativeLayout.getLayoutParams();
                    layoutParamsSelectD.topMargin = ConverUtils.dp2px(9.0F);
                    playListItemViewHolder.mSelectRelativeLayout.setLayoutParams(layoutParamsSelectD);

                    playListItemViewHolder.mMixPlayListTimeTextView.setVisibility(View.GONE);
                    // In this mode a row tap only toggles the flag and its icon; only a tap on the
                    // select box calls onAdd2PlayListCheckChange, passing the live selection
                    // array.
                    playListItemViewHolder.itemView.setOnClickListener(view -> {
                        selectItems[position] = !selectItems[position];
                        playListItemViewHolder.iconCollectMore.setIconText(selectItems[position] ? "&#xe652;" : "&#xe651;");
                        playListItemViewHolder.iconCollectMore.setTextColor(playListItemViewHolder.itemView.getContext().getResources().getColor(selectItems[position] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a4D)));
                    });
                    playListItemViewHolder.mSelectRelativeLayout.setOnClickListener(view -> {
                        selectItems[position] = !selectItems[position];
                        playListItemViewHolder.iconCollectMore.setIconText(selectItems[position] ? "&#xe652;" : "&#xe651;");
                        playListItemViewHolder.iconCollectMore.setTextColor(playListItemViewHolder.itemView.getContext().getResources().getColor(selectItems[position] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a4D)));
                        if (mOnCheckChangeListener != null) {
                            mOnCheckChangeListener.onAdd2PlayListCheckChange(getSelectItems());
                        }
                    });
                    break;
            }

            // Opens the community post for the row: the article JSON is parsed into
            // ArticleListBeanWithOutRealm and its article id is passed to JumpByCommunitySupport.
            // An empty JSON string makes the tap do nothing.
            playListItemViewHolder.mCreatorTagTextView.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mMixPlayListModels.get(position).getArticleJson())) return;
                Log.e("TAG", "onBindViewHolder: " + mMixPlayListModels.get(position).getArticleJson());
                ArticleListBeanWithOutRealm bean = JSON.parseObject(mMixPlayListModels.get(position).getArticleJson(), ArticleListBeanWithOutRealm.class);
                JumpByCommunitySupport.startPostsDetailActivityByID(v.getContext(), bean.getArticle_id());
            });

            // The drag handle starts a drag on ACTION_DOWN only in manage mode and consumes that
            // event; other events and other modes return false, so the touch passes on to other
            // handlers.
            playListItemViewHolder.moveIconTextView.setOnTouchListener((v, event) -> {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN && mode == MANAGE_MODE) {
                    if (mDragStartListener != null) {
                        mDragStartListener.onStartDrag(playListItemViewHolder, RECYCLERVIEW_ID);
                    }
                    return true;
                }
                return false;
            });
        } else {
            // The foot row shows the model's foot note and a theme-dependent image; hideFootView
            // makes it INVISIBLE, which keeps its space in the list.
            FootNoteViewHolder footNoteViewHolder = (FootNoteViewHolder) holder;
            footNoteViewHolder.mFootNoteTextView.setText(mMixPlayListModels.get(position).getFootNote());
            footNoteViewHolder.mFootNoteImageView.setImageResource(darkMode ? R.mipmap.bg_home_dream_dark : R.mipmap.bg_home_dream_light);
            footNoteViewHolder.itemView.setVisibility(hideFootView ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        // Counts the foot row too when there is one, while the selection loops subtract it.
        return mMixPlayListModels.size();

    }


    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        onItemMove(fromPosition, toPosition, true);
        return true;
    }

    @Override
    public void onStartDrag() {
    }

    @Override
    public void onRelease() {
        if (mOnCheckChangeListener != null) {
            mOnCheckChangeListener.onMoveRelease(movePlayingInListPosition);
        }
        movePlayingInListPosition = -1;
    }

    public void setMode(int mode) {
        // Rebinds every row so the new mode's visibility, margins and listeners apply at once.
        this.mode = mode;
        notifyDataSetChanged();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Writes records only for rows whose stored head and next links no longer match their
     * neighbours, then numbers them 0, 1, 2 in list order; an empty string means no link changed.
     * For example, with ids A, B, C stored as A->B->C and C dragged to the front: C (head B) gives
     * {C, next A, head 0}, A (head 0, now after C) gives {A, next B, head C}, and B, now last with
     * stored next C, gives {B, next 0, head A}.
     */
    public String getOrderJson() {
        List<OrderPlayListItem> orderPlayListItems = new ArrayList<>();
        for (int i = 0; i < mMixPlayListModels.size(); i++) {
            if (i == 0) {
                // A first row with stored head 0 is already the head, so it is written only if its
                // next link changed. A row that came from elsewhere gets head 0 and a next equal
                // to the following row's id, or 0 when it is the only row.
                if (mMixPlayListModels.get(i).getHead() == 0) {
                    if (i + 1 < mMixPlayListModels.size() &&
                            mMixPlayListModels.get(i).getNext() != mMixPlayListModels.get(i + 1).getPlaylist_item_id()) {
                        OrderPlayListItem playListItem = new OrderPlayListItem();
                        playListItem.setId(mMixPlayListModels.get(i).getPlaylist_item_id());
                        playListItem.setNext(mMixPlayListModels.get(i + 1).getPlaylist_item_id());
                        playListItem.setHead(0L);
                        orderPlayListItems.add(playListItem);
                    }
                } else {
                    OrderPlayListItem playListItem = new OrderPlayListItem();
                    playListItem.setId(mMixPlayListModels.get(i).getPlaylist_item_id());
                    playListItem.setNext(i + 1 < mMixPlayListModels.size() ?
                            mMixPlayListModels.get(i + 1).getPlaylist_item_id() : 0L);
                    playListItem.setHead(0L);
                    orderPlayListItems.add(playListItem);
                }
            } else if (i == mMixPlayListModels.size() - 1) {
                // The last row is written only when its stored next is not 0, and its head is then
                // set to the row before it.
                if (mMixPlayListModels.get(i).getNext() != 0) {
                    OrderPlayListItem playListItem = new OrderPlayListItem();
                    playListItem.setId(mMixPlayListModels.get(i).getPlaylist_item_id());
                    playListItem.setNext(0L);
                    playListItem.setHead(mMixPlayListModels.get(i - 1).getPlaylist_item_id());
                    orderPlayListItems.add(playListItem);
                }
            } else {
                // A middle row is written when either of its links differs from its neighbours'
                // ids.
                if (mMixPlayListModels.get(i).getNext() != mMixPlayListModels.get(i + 1).getPlaylist_item_id() ||
                        mMixPlayListModels.get(i).getHead() != mMixPlayListModels.get(i - 1).getPlaylist_item_id()) {
                    OrderPlayListItem playListItem = new OrderPlayListItem();
                    playListItem.setId(mMixPlayListModels.get(i).getPlaylist_item_id());
                    playListItem.setNext(mMixPlayListModels.get(i + 1).getPlaylist_item_id());
                    playListItem.setHead(mMixPlayListModels.get(i - 1).getPlaylist_item_id());
                    orderPlayListItems.add(playListItem);
                }
            }
        }
        if (orderPlayListItems.size() == 0) {
            return "";
        } else {
            // Indexes are assigned after filtering, so they count written records, not list
            // positions.
            for (int i = 0; i < orderPlayListItems.size(); i++) {
                orderPlayListItems.get(i).setIndex(i);
            }
        }
        return JSON.toJSONString(orderPlayListItems);
    }

    /**
     * Serialises only the selected non-foot rows, in list order, as a chain. Each record's head is
     * the previous selected row's playlist item id, or 0 for the first, and index runs 0, 1, 2
     * over the records. Returns an empty string when nothing is selected.
     */
    public String getListJson() {
        List<MusicPlayListItem> musicPlayListItems = new ArrayList<>();
        int index = 0;
        long head = 0;
        for (int i = 0; i < mMixPlayListModels.size() - (hasFoot ? 1 : 0); i++) {
            if (selectItems[i]) {
                MusicPlayListItem playListItem = new MusicPlayListItem();
                playListItem.setFunc_id(mMixPlayListModels.get(i).getFunc_id());
                playListItem.setFunc_type(mMixPlayListModels.get(i).getFunc_type());
                // Timing is 5 for func types 2, 5 and 26, and otherwise playTime / 60 with integer
                // division, so 1830 gives 30.
                playListItem.setTiming(isWhiteNoiseType(mMixPlayListModels.get(i).getFunc_type()) ? 5 : mMixPlayListModels.get(i).getPlayTime() / 60);
                playListItem.setFav_name(mMixPlayListModels.get(i).getPlayListName());
                if (index == 0) {
                    head = 0;
                }
                playListItem.setHead(head);
                head = mMixPlayListModels.get(i).getPlaylist_item_id();
                playListItem.setIndex(index);
                index++;
                // A row with exactly three music beans is written as a mix instead: func id 0,
                // func type 45, the default timer minutes and its beans as MusicItem JSON,
                // replacing the values set above.
                if (!ListUtils.isEmpty(mMixPlayListModels.get(i).getMusicListBeans()) &&
                        mMixPlayListModels.get(i).getMusicListBeans().size() == 3) {
                    playListItem.setFunc_id(0);
                    playListItem.setFunc_type(45);
                    playListItem.setFav_play_time(BrainMusicConfigHelper.getDefaultTimerMinute());
                    playListItem.setFav_music(musicListBean2MusicItemJson(mMixPlayListModels.get(i).getMusicListBeans()));
                }
                musicPlayListItems.add(playListItem);
            }
        }
        // the head of item i + 1 is the id of item i, which is the next of item i - 1
        for (int i = 1; i < musicPlayListItems.size(); i++) {
            // Example with selected ids 7, 9 and 4: the heads are 0, 7 and 9, and head ends at 4.
            // i = 1 sets record 0's next to 9, and i = 2 sets record 1's next to 4, while the last
            // record's next is not set here.
            musicPlayListItems.get(i - 1).setNext(i + 1 < musicPlayListItems.size() ? musicPlayListItems.get(i + 1).getHead() : head);
        }
        if (musicPlayListItems.size() == 0) {
            return "";
        }
        return JSON.toJSONString(musicPlayListItems);
    }

    /**
     * onItemMove(int, int) calls this with change true, so the move animation is notified before
     * the data moves.
     */
    private void onItemMove(int fromPosition, int toPosition, boolean change) {
        if (change) {
            notifyItemMoved(fromPosition, toPosition);
        }
        movePosition(fromPosition, toPosition);
    }

    /**
     * Moves one row from fromPosition to toPosition. The models are rotated by adjacent swaps, so
     * moving from 0 to 2 turns [A, B, C] into [B, C, A], but the flags, model indexes, playing
     * tracker and mSelectSinglePos are only exchanged between the two positions. The flag exchange
     * matches the rotation when the positions are adjacent, as in drag steps, or when every row in
     * between has the same flag as toPosition, as in saveTop.
     */
    private void movePosition(int fromPosition, int toPosition) {
        // Seeds mSelectSinglePos before it is remapped, so the cached selected row follows this
        // move.
        getMoveSelectPosition();
        // During a drag the running tracker is used, so successive steps follow the playing row;
        // before the first step it starts from playingInListPosition.
        int playingPos = movePlayingInListPosition != -1 ? movePlayingInListPosition : playingInListPosition;
        if (fromPosition == playingPos) {
            movePlayingInListPosition = toPosition;
        }
        if (toPosition == playingPos) {
            movePlayingInListPosition = fromPosition;
        }
        if (fromPosition == mSelectSinglePos) {
            mSelectSinglePos = toPosition;
        } else if (toPosition == mSelectSinglePos) {
            mSelectSinglePos = fromPosition;
        }

        boolean temp = selectItems[fromPosition];
        selectItems[fromPosition] = selectItems[toPosition];
        selectItems[toPosition] = temp;

        mMixPlayListModels.get(fromPosition).setIndex(toPosition);
        mMixPlayListModels.get(toPosition).setIndex(fromPosition);
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mMixPlayListModels, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mMixPlayListModels, i, i - 1);
            }
        }
    }

    /**
     * Scans only while the cache is -1 and keeps the last selected index; after that it returns
     * the cached value, which movePosition keeps pointing at the same row.
     */
    public int getMoveSelectPosition() {
        if (mSelectSinglePos == -1) {
            for (int i = 0; i < selectItems.length; i++) {
                if (selectItems[i]) {
                    mSelectSinglePos = i;
                }
            }
        }
        return mSelectSinglePos;
    }

    public void setData(List<MixPlayListModel> data) {
        // Any model with layout type 1002 marks the data as having a foot row, which must be known
        // before the flag array is sized.
        for (MixPlayListModel datum : data) {
            if (datum.getLayoutType() == 1002) {
                hasFoot = true;
                break;
            }
        }
        // The caller's list is kept rather than copied, so drag moves and saveTop reorder that
        // same list.
        mMixPlayListModels = data;
        // The flag array is created on the first call and later only grown, keeping the flags of
        // rows that still exist. E.g. with length 3 and a foot row, new data of size 4 gives length 3 again.
        // Growth depends on data.size(), which counts the foot row.
        if (selectItems == null) {
            selectItems = new boolean[data.size() - (hasFoot ? 1 : 0)];
            Arrays.fill(selectItems, false);
        } else if (data.size() > selectItems.length) {
            boolean temp[] = new boolean[data.size() - (hasFoot ? 1 : 0)];
            System.arraycopy(selectItems, 0, temp, 0, selectItems.length);
            for (int i = selectItems.length; i < temp.length; i++) {
                temp[i] = false;
            }
            selectItems = temp;
        }
        // Flags at or past the new row count are cleared, so shrinking from 5 flags to 3 rows
        // resets flags 3 and 4. Math.max keeps the start from going below 0 when the data is empty
        // and hasFoot is set.
        for (int i = Math.max(0, data.size() - (hasFoot ? 1 : 0)); i < selectItems.length; i++) {
            selectItems[i] = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing when neither value changes or when pos is past the end of the list. A negative
     * pos is stored, and -1 leaves no row highlighted. The play state is also saved as lastPlay
     * for resume.
     */
    public void setPlayingPos(int pos, boolean isPlaying) {
        if (playingInListPosition == pos && this.isPlaying == isPlaying) return;
        if (pos >= mMixPlayListModels.size()) return;
        playingInListPosition = pos;
        this.isPlaying = isPlaying;
        lastPlay = isPlaying;
        notifyDataSetChanged();
    }

    /**
     * Drops every pending callback and message and then the handler itself, so rows bound
     * afterwards pass null to setHandler.
     */
    public void releaseHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


    /**
     * Marks every non-foot row and rebinds, so all checkboxes update.
     */
    public void selectAll() {
        for (int i = 0; i < mMixPlayListModels.size() - (hasFoot ? 1 : 0); i++) {
            selectItems[i] = true;
        }
        notifyDataSetChanged();
    }

    public void noSelectAll() {
        for (int i = 0; i < mMixPlayListModels.size() - (hasFoot ? 1 : 0); i++) {
            selectItems[i] = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live array, so changes the caller makes alter the adapter's selection.
     */
    public boolean[] getSelectItems() {
        return selectItems;
    }

    /**
     * Holds the views of a track row; ButterKnife.bind in the constructor fills them through the
     * matching ViewBinder.
     */
    class PlayListItemViewHolder extends RecyclerView.ViewHolder {
        RoundCornerRelativeLayout mPlayStateRoundCornerRelativeLayout;

        PlayMusicView mPlayMusicView;
        TextView mCollectPositionTextView;
        TextView mMixPlayListTitleTextView;
        TextView mMixPlayListTimeTextView;
        TextView mMixPlayListSubTextView;
        ImageView mMixPlayListImageView;
        TagTextView mCreatorTagTextView;
        LinearLayout mNoiseMusicLinearLayout;
        LinearLayout mVoiceLinearLayout;
        RelativeLayout mSelectRelativeLayout;
        PurchaseItemWiget mPurchaseItemWidget1;
        PurchaseItemWiget mPurchaseItemWidget2;
        PurchaseItemWiget mPurchaseItemWidget3;
        IconTextView iconCollectMore;
        IconTextView moveIconTextView;
        View mContentView;


        public PlayListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FootNoteViewHolder extends RecyclerView.ViewHolder {
        TextView mFootNoteTextView;
        ImageView mFootNoteImageView;

        public FootNoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public int getPlayingInListPosition() {
        return playingInListPosition;
    }

    /**
     * Receives the bound adapter position of a row tapped in simple mode.
     */
    public interface ItemClickListener {
        void clickItem(int pos);
    }

    /**
     * Moves every selected row to the top, keeping their relative order, and tracks the playing
     * row. A selected playing row lands in the slot it fills, and a playing row between the next
     * slot and the moved row shifts down by one. For example, with flags at 2 and 4 and row 1
     * playing, moving 2 to 0 makes playing 2, and moving 4 to 1 makes it 3, giving the order r2,
     * r4, r0, r1, r3.
     */
    public void saveTop() {
        mMoveNum = 0;
        int playingPos = playingInListPosition;
        for (int i = 0; i < selectItems.length; i++) {
            if (selectItems[i]) {
                if (playingPos == i) {
                    playingPos = mMoveNum;
                } else if (playingPos >= mMoveNum && playingPos < i) {
                    playingPos++;
                }
                movePosition(i, mMoveNum);
                mMoveNum++;
            }
        }
        // movePosition also updates the tracker as it goes, so it is overwritten here. It is set
        // only if the playing row moved; onRelease then reports it and resets it to -1.
        movePlayingInListPosition = playingPos != playingInListPosition ? playingPos : -1;
        playingInListPosition = playingPos;
        onRelease();
        notifyDataSetChanged();
    }

    private OnStatusListener mOnCheckChangeListener;

    /**
     * Removes the playing highlight and stops the animation on the next bind; lastPlay is left
     * unchanged.
     */
    public void resetStatus() {
        isPlaying = false;
        playingInListPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Always rescans and returns the last selected index; with no flag set, it returns whatever
     * mSelectSinglePos already held.
     */
    public int getSelectPosition() {
        for (int i = 0; i < selectItems.length; i++) {
            if (selectItems[i]) {
                mSelectSinglePos = i;
            }
        }
        return mSelectSinglePos;
    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        mOnCheckChangeListener = onStatusListener;
    }

    /**
     * onCheckChange gets the live flag array after toggles in simple and manage modes,
     * onAdd2PlayListCheckChange gets it after select-box taps in add-to-playlist mode, and
     * onMoveRelease gets the playing row's new position or -1.
     */
    public interface OnStatusListener {
        void onCheckChange(boolean[] isChecks);

        void onMoveRelease(int movePlayingInSelectPosition);

        void onAdd2PlayListCheckChange(boolean[] isChecks);
    }

    /**
     * Each bean becomes a MusicItem with its volume, pitch and id copied, its speed copied as
     * rate, and playing always set to 1.
     */
    private String musicListBean2MusicItemJson(List<PlaylistDetailBean.MusicListBean> beans) {
        List<MusicItem> list = new ArrayList<>();
        for (PlaylistDetailBean.MusicListBean bean : beans) {
            MusicItem musicItem = new MusicItem();
            musicItem.setMusic_volume(bean.getMusic_volume());
            musicItem.setPlaying(1);
            musicItem.setPitch(bean.getPitch());
            musicItem.setRate(bean.getSpeed());
            musicItem.setId(bean.getId());
            list.add(musicItem);
        }
        return JsonConvert.toJsonString(list);
    }

    /**
     * Saves the current state in lastPlay before stopping, so resume can return to it; pause and
     * resume both rebind every row.
     */
    public void pause() {
        lastPlay = isPlaying;
        isPlaying = false;
        notifyDataSetChanged();
    }

    public void resume() {
        isPlaying = lastPlay;
        notifyDataSetChanged();
    }


    private OnStartDragListener mDragStartListener;

    public void setDragStartListener(OnStartDragListener dragListener) {
        mDragStartListener = dragListener;
    }

    private boolean isWhiteNoiseType(int type) {
        return type == 2 || type == 5 || type == 26;
    }
}

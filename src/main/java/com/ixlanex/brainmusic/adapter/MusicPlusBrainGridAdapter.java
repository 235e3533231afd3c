/*
 * Shows sound items grouped under tag titles by flattening a list of tags into rows, where each
 * tag takes a title row followed by its items, and maps adapter positions back to tag and item
 * indexes through getRealTagPosition. Binding reflects per-item state kept in Realm models plus
 * three player slots pushed in through setNowPlayIds and setPlay, and it runs grow or shrink ring
 * animations when an item starts or stops playing. A click opens a purchase dialog, resyncs a
 * stored existence flag, posts the item on OttoBus to play it, or downloads it with
 * FileDownloader. Edit mode gathers checked ids per tag, which deleteOrRecycleSelect and
 * saveTopSelect write back to Realm inside transactions before posting "reloadBrainList".
 */
package com.ixlanex.brainmusic.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyScrollingRecyclerAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicBrainPlayID;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * getItemCount, getItemViewType, getRealTagPosition and isTagTitlePosition must all agree on one
 * row layout. In it, each tag spans getListCount rows, and its title is the first of those rows.
 * When data is not empty, position 0 is therefore always a title.
 */
public class MusicPlusBrainGridAdapter extends MyScrollingRecyclerAdapter<MusicPlusBrainGridAdapter.MyViewHolder> {
    public static final int RECYCLER_VIEW_ID = 847;
    /**
     * Values stored as the itemView tag in onBindViewHolder. FIRST_STICKY_VIEW marks the title at
     * position 0, HAS_STICKY_VIEW marks every later title, and NONE_STICKY_VIEW marks item rows.
     */
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    public static final int FIRST_STICKY_VIEW = 1;

    private Activity context;

    /**
     * Drag flag. It is cleared when edit mode is switched off and when a dragged holder is
     * released in onItemClear.
     */
    private boolean isDraging = false;
    /**
     * Tags in display order. Every position lookup walks this list, so a change to it or to any
     * tag's row count needs a notify call before the next bind.
     */
    private RealmList<BrainTagModel> data;

    //是否处于编辑模式
    private boolean isEditMode = false;
    /**
     * Picks the icon tint color in onBindViewHolder and the title alpha, which is 1 in dark mode
     * and 0.5 otherwise.
     */
    private boolean darkMode = false;

    /**
     * Adapter position last drawn as playing for each of the three player slots. A bind only plays
     * the grow animation when its position matches none of them, so rebinding a row that is
     * already highlighted does not restart the animation. The starting value -1 matches no
     * position.
     */
    private int lastPlayer1Position = -1;
    private int lastPlayer2Position = -1;
    private int lastPlayer3Position = -1;

    /**
     * Time of the last accepted play click, used as a 500 ms guard. A click at 1200 ms after one
     * accepted at 1000 ms is ignored, while one at 1500 ms is accepted.
     */
    private long lastClickItemTime = 0;

    /**
     * Ids already in the collection. A matching item is removed from its tag's check list at bind
     * time, and its check box posts a block event instead of toggling.
     */
    private List<Integer> listCollectId;
    /**
     * Ids that have been drawn as playing at least once. Entries are only added, in
     * onBindViewHolder, and no code in this class removes them.
     */
    private List<Integer> lastPlayIds = new ArrayList<>();

    /**
     * While this is set, a bind skips both the playing highlight and the collection match. The
     * check box can then toggle an item even when it is playing.
     */
    private boolean restoreMode = false;
    /**
     * Ids of the items held in the three player slots. The playing highlight and the first-click
     * tip are only considered once all three differ from -1.
     */
    private int nowPlayId1 = -1, nowPlayId2 = -1, nowPlayId3 = -1;
    /**
     * Play state of each slot. A playing slot draws its rings at alpha 0.5 and 0.75, and a paused
     * one at 0.1 and 0.3.
     */
    private boolean isPlay1 = false, isPlay2 = false, isPlay3 = false;

    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_ITEM = 1;
    /**
     * Items to fetch without a click. Each id starts at most one such download per adapter
     * instance, tracked through autoDownIds.
     */
    private RealmList<MusicPlusBrainListModel> downList;
    private List<Integer> autoDownIds = new ArrayList<>();
    List<MusicBrainPlayID> lastPlayingId;
    /**
     * Default Realm instance, opened when the adapter is built and used for every query and write
     * in this class. Each write runs between beginTransaction and commitTransaction on this
     * instance.
     */
    private Realm realm = Realm.getDefaultInstance();

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * Rebinds every row, because both the icon tint and the title alpha depend on this flag.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ITEM_TYPE_TITLE gets the tag layout and any other type gets the item layout, which
        // matches the two values getItemViewType returns.
        if (viewType == ITEM_TYPE_TITLE) {
            return new MyTagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brain_list_tag, parent, false));
        } else {
            return new MyItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_brain_list, parent, false));
        }
    }


    public MusicPlusBrainGridAdapter(Activity context, RealmList<BrainTagModel> data) {
        super();
        this.context = context;
        this.data = data;
    }


    @Override
    public int getItemViewType(int position) {
        if (isTagTitlePosition(position)) {
            return ITEM_TYPE_TITLE;
        } else {
            return ITEM_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(data)) {
            return 0;
        } else {
            // Sums the row counts of all tags, title rows included. For example, tags with counts
            // 4 and 3 give 7 rows, with the titles at positions 0 and 4.
            int count = 0;
            for (BrainTagModel tag : data) {
                count += tag.getListCount();
            }
            return count;
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_TITLE) {
            // Only the tag index is used here. For a title row, the in-tag index from
            // getRealTagPosition is -1.
            int tagPosition = getRealTagPosition(position)[0];
            ((MyTagViewHolder) holder).tvTag.setText(data.get(tagPosition).getTag_name());

            if (position == 0) {
                holder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                holder.itemView.setTag(HAS_STICKY_VIEW);
            }

            // A title is shown only when its tag's local type is 0. INVISIBLE, unlike GONE, keeps
            // the row's height.
            if (data.get(tagPosition).getTagTypeLocal() == 0) {
                ((MyTagViewHolder) holder).tvTag.setVisibility(View.VISIBLE);
            } else {
                ((MyTagViewHolder) holder).tvTag.setVisibility(View.INVISIBLE);
            }
            ((MyTagViewHolder) holder).tvTag.setAlpha(darkMode ? 1f : 0.5f);


            // The title at position 0 stays hidden whatever its type, which overrides the check
            // above.
            if (position == 0) {
                ((MyTagViewHolder) holder).tvTag.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.itemView.setTag(NONE_STICKY_VIEW);
            // Example with tags of 4 and 3 rows: position 5 is past the first tag's 4 rows and
            // inside the running total of 7. It maps to tag 1, item 0, because 5 minus the 4
            // earlier rows minus the title row gives 0.
            int tagPosition = getRealTagPosition(position)[0];
            int brainMusicPosition = getRealTagPosition(position)[1];
            MusicPlusBrainListModel currentBrainMusic = data.get(tagPosition).getList().get(brainMusicPosition);
            String url = currentBrainMusic.getResurlTrue();

            // Glide shows the placeholder until the image arrives and requests a 60 by 60 size for
            // this small icon.
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(((MyItemViewHolder) holder).dwMusicBrainIcon);

            boolean isExist = currentBrainMusic.isFileExist();
            String cycleColor = currentBrainMusic.getColor_music_plus();
            // Both rings are tinted with the item's own color. An empty color gives a transparent
            // filter, which leaves the drawable's own colors showing.
            if (!TextUtils.isEmpty(cycleColor)) {
                ((MyItemViewHolder) holder).cycleInside.setColorFilter(Color.parseColor(cycleColor));
                ((MyItemViewHolder) holder).cycleOutside.setColorFilter(Color.parseColor(cycleColor));
            } else {
                ((MyItemViewHolder) holder).cycleInside.setColorFilter(0);
                ((MyItemViewHolder) holder).cycleOutside.setColorFilter(0);
            }
            // Dims the icon and title to 0.8, whatever the play state.
            Utils.setViewAlpha(0.8f, ((MyItemViewHolder) holder).dwMusicBrainIcon, ((MyItemViewHolder) holder).tvMusicBrainTitle);
            ((MyItemViewHolder) holder).tvMusicBrainTitle.setText(currentBrainMusic.getMusicdesc());

            ((MyItemViewHolder) holder).imgDownloadIcon.setVisibility(isExist ? View.GONE : View.VISIBLE);
            ((MyItemViewHolder) holder).imgNewItem.setVisibility(!currentBrainMusic.itemIsNew() ? View.GONE : View.VISIBLE);

            // Highlights are only drawn when all three slots are filled and restore mode is off.
            // Otherwise the else branch below hides the rings and the play icon and uses the idle
            // tint. The slot checks run in order and a later match wins, so an id sitting in both
            // slots 1 and 3 is treated as slot 3.
            if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1 && !restoreMode) {
                boolean isPlayingId = false;
                boolean isPlay = false;
                int player = 0;
                if (currentBrainMusic.getId() == nowPlayId1) {
                    isPlay = isPlay1;
                    player = 1;
                    isPlayingId = true;
                }
                if (currentBrainMusic.getId() == nowPlayId2) {
                    isPlay = isPlay2;
                    player = 2;
                    isPlayingId = true;
                }
                if (currentBrainMusic.getId() == nowPlayId3) {
                    isPlay = isPlay3;
                    player = 3;
                    isPlayingId = true;
                }

                ((MyItemViewHolder) holder).imgPlayIcon.setVisibility(View.GONE);
                ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.GONE);
                ((MyItemViewHolder) holder).cycleInside.setVisibility(View.GONE);
                // Sets the idle look first; the playing branch below overrides it for an item that
                // is playing and already on disk.
                if (darkMode) {
                    ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
                } else {
                    ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                }

                //播放类型的背景处理
                if (isPlayingId&&isExist) {
                    //之前播放过的歌曲ID
                    if (!lastPlayIds.contains(currentBrainMusic.getId())) {
                        // The contains check keeps the list free of duplicates across repeated
                        // binds.
                        lastPlayIds.add(currentBrainMusic.getId());
                    }

                    ((MyItemViewHolder) holder).imgPlayIcon.setVisibility(View.GONE);
                    ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.VISIBLE);
                    ((MyItemViewHolder) holder).cycleInside.setVisibility(View.VISIBLE);
                    // Marks the model as drawn playing, so that the first bind after it leaves its
                    // slot takes the shrink branch below.
                    currentBrainMusic.setNoLongerPlay(true);


                    ((MyItemViewHolder) holder).cycleOutside.setAlpha(isPlay ? 0.5f : 0.1f);
                    ((MyItemViewHolder) holder).cycleInside.setAlpha(isPlay ? 0.75f : 0.3f);
                    ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));

                    // The rings grow from scale 0 to 1 over 300 ms, but only when this row was not
                    // the last one highlighted for any slot.
                    if (lastPlayer1Position != position && lastPlayer2Position != position && lastPlayer3Position != position) {
                        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleInside, "scaleX", 0f, 1.0f);
                        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleInside, "scaleY", 0f, 1.0f);

                        ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleOutside, "scaleX", 0f, 1.0f);
                        ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleOutside, "scaleY", 0f, 1.0f);

                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                        animatorSet.setDuration(300);//设置动画时间
                        animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2X, objectAnimator2Y);
                        animatorSet.start();
                    }

                    // Remembers which row this slot last highlighted, for the animation guard
                    // above.
                    if (player == 1) {
                        lastPlayer1Position = position;
                    }
                    if (player == 2) {
                        lastPlayer2Position = position;
                    }
                    if (player == 3) {
                        lastPlayer3Position = position;
                    }

                } else {
                    // Only an item that was drawn as playing shrinks its rings, animating them
                    // from scale 1 to 0 while they stay VISIBLE. Clearing the flag afterwards
                    // means later binds skip this branch.
                    if (currentBrainMusic.isNoLongerPlay()) {
                        //动画展示
                        ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.VISIBLE);
                        ((MyItemViewHolder) holder).cycleInside.setVisibility(View.VISIBLE);
                        if (darkMode) {
                            ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
                        } else {
                            ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                        }

                        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleInside, "scaleX", 1.0f, 0f);
                        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleInside, "scaleY", 1.0f, 0f);

                        ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleOutside, "scaleX", 1.0f, 0f);
                        ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(((MyItemViewHolder) holder).cycleOutside, "scaleY", 1.0f, 0f);

                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                        animatorSet.setDuration(300);//设置动画时间
                        animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2X, objectAnimator2Y);
                        animatorSet.start();

                        currentBrainMusic.setNoLongerPlay(false);
                    }

                }
            } else {
                ((MyItemViewHolder) holder).imgPlayIcon.setVisibility(View.GONE);
                ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.GONE);
                ((MyItemViewHolder) holder).cycleInside.setVisibility(View.GONE);
                if (darkMode) {
                    ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
                } else {
                    ((MyItemViewHolder) holder).dwMusicBrainIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorRoutine));
                }
            }

            // Skipped in restore mode or when no collection ids are set, so no row then counts as
            // collected.
            boolean isAlreadyInCollect = false;
            if (!restoreMode && !ListUtils.isEmpty(listCollectId)) {
                for (int collectID : listCollectId) {
                    if (collectID == currentBrainMusic.getId()) {
                        isAlreadyInCollect = true;
                        break;
                    }
                }
            }
            // Stops a collected item from staying selected for a bulk action.
            if (isAlreadyInCollect)
                removeCheckId(currentBrainMusic.getId(), data.get(tagPosition));

            ((MyItemViewHolder) holder).layoutCheck.setVisibility(View.GONE);
            ((MyItemViewHolder) holder).iconVip.setVisibility(currentBrainMusic.getSingle_auth() == 1 ? View.VISIBLE : View.GONE);
            // Edit mode hides the badge, play icon and download icon and shows the check area
            // instead.
            if (isEditMode) {
                ((MyItemViewHolder) holder).iconVip.setVisibility(View.GONE);
                ((MyItemViewHolder) holder).imgPlayIcon.setVisibility(View.GONE);
                ((MyItemViewHolder) holder).imgDownloadIcon.setVisibility(View.GONE);

                ((MyItemViewHolder) holder).layoutCheck.setVisibility(View.VISIBLE);
                // A row whose rings are visible in this bind, whether it is playing or shrinking,
                // shows no check image.
                if (((MyItemViewHolder) holder).cycleInside.getVisibility() == View.VISIBLE) {
                    ((MyItemViewHolder) holder).imgCheck.setVisibility(View.GONE);
                } else {
                    ((MyItemViewHolder) holder).imgCheck.setVisibility(View.VISIBLE);
                }
                // Collected rows always show the collection image. Every other row shows selected
                // or unselected according to its tag's check list.
                if (isAlreadyInCollect) {
                    ((MyItemViewHolder) holder).imgCheck.setImageResource(R.mipmap.tinysleep_triangle_editing_collection);
                } else {
                    ((MyItemViewHolder) holder).imgCheck.setImageResource(isIdCheck(currentBrainMusic.getId(), data.get(tagPosition)) ? R.mipmap.tinysleep_triangle_editing_selected : R.mipmap.tinysleep_triangle_editing_unselected);
                }

            }

            // Items listed in downList start downloading the first time they are bound, when
            // online and not yet present.
            if (!ListUtils.isEmpty(downList)) {
                for (MusicPlusBrainListModel brainModel : downList) {
                    if (brainModel.getId() == currentBrainMusic.getId()) {
                        if (!brainModel.isExist()) {
                            // The id is recorded before the download starts. Rebinding the row, or
                            // a download that fails, therefore never causes a second automatic
                            // attempt from this adapter.
                            if (NetUtils.isConnected(context) && !autoDownIds.contains(currentBrainMusic.getId())) {
                                autoDownIds.add(currentBrainMusic.getId());
                                downLoadMusic(position, holder);
                            }
                        }

                    }
                }
            }

            // Copied into an effectively final local so that the check box lambda can read this
            // bind's result.
            boolean finalIsAlreadyInCollect = isAlreadyInCollect;
            ((MyItemViewHolder) holder).itemView.setOnClickListener(v -> {
                // Clicks on the row do nothing in edit mode; only the check area reacts there.
                if (!isEditMode) {
                    // A paid item without a normal URL opens the purchase dialog instead of
                    // playing or downloading.
                    if ("1".equals(currentBrainMusic.getNeedcoin()) && currentBrainMusic.noneNormalUrl()) {
                        new PayGoodsDialog(context, context, 2, currentBrainMusic.getResurl(), currentBrainMusic.getMusicdesc(),
                                currentBrainMusic.getPrice(), currentBrainMusic.getPrice_origin(),
                                String.valueOf(currentBrainMusic.getFunc_type()), String.valueOf(currentBrainMusic.getFunc_id()))
                                .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                    @Override
                                    public void unlockSuccess() {
                                        // After an unlock, the brain list is loaded again and
                                        // every row is rebound once loading finishes.
                                        FenroRenUtils.initBrainList(context, new FenroRenUtils.LoadBrainListListener() {
                                            @Override
                                            public void onFinish() {
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                })
                                .show();
                    } else if (currentBrainMusic.isExist() != currentBrainMusic.isFileExist()) {
                        //如果设置文件不存在但是却刷新realExist状态
                        realm.beginTransaction();
                        // When the two existence flags disagree, this click only copies isExist
                        // into the stored flag and rebinds the row; nothing is played or
                        // downloaded.
                        currentBrainMusic.setRealExist(currentBrainMusic.isExist());
                        realm.commitTransaction();
                        notifyItemChanged(position);

                    } else {
                        // isExist holds the isFileExist value read when the row was bound, not the
                        // value at click time.
                        if (isExist && !isLock(currentBrainMusic)) {
                            if (System.currentTimeMillis() - lastClickItemTime >= 500) {
                                if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
                                    // The first-click tip needs all three slots to be playing and
                                    // the clicked item to be in none of them.
                                    boolean isClickOtherItem = currentBrainMusic.getId() != nowPlayId1
                                            && nowPlayId2 != currentBrainMusic.getId()
                                            && nowPlayId3 != currentBrainMusic.getId();

                                    boolean isAllPlay = isPlay1 && isPlay2 && isPlay3;
                                    if (isClickOtherItem && isAllPlay) {
                                        showTipsFirstClick();
                                    }
                                } else {
                                    // Starts the playback service when any slot is still -1.
                                    context.startService(new Intent(context, MusicPlusBrainService.class));
                                }
                                lastClickItemTime = System.currentTimeMillis();
                                // The model itself is posted on the bus, followed by the
                                // "SendCheckTimer" event, and both are posted after the click time
                                // is stored.
                                OttoBus.getInstance().post(currentBrainMusic);
                                OttoBus.getInstance().post("SendCheckTimer");
                            }
                        } else if (!isLock(currentBrainMusic)) {
                            // When offline, a missing file gives a toast instead of a download. A
                            // locked item that is not on disk does nothing here.
                            if (!NetUtils.isConnected(context)) {
                                OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
                            } else {
                                downLoadMusic(position, holder);
                            }
                        }
                    }
                }
            });

            ((MyItemViewHolder) holder).itemView.setOnLongClickListener(v -> {
                // Returning true consumes long presses, so they never also count as a click.
                return true;
            });

            ((MyItemViewHolder) holder).layoutCheck.setOnClickListener(v -> {

                // The checks run in priority order. A playing item on disk outside restore mode is
                // blocked first, then a collected item is blocked, and any other item toggles its
                // check.
                boolean isPlayingId = false;
                if (nowPlayId1 != -1 && nowPlayId2 != -1 && nowPlayId3 != -1) {
                    if (nowPlayId1 == currentBrainMusic.getId() ||
                            nowPlayId2 == currentBrainMusic.getId() ||
                            nowPlayId3 == currentBrainMusic.getId()) {
                        isPlayingId = true;
                    }
                }

                if (isPlayingId && currentBrainMusic.isExist() && !restoreMode) {
                    OttoBus.getInstance().post("deletePlayingItemBlock");
                } else if (finalIsAlreadyInCollect) {
                    OttoBus.getInstance().post("deleteCollectingItemBlock");
                } else {
                    if (isIdCheck(currentBrainMusic.getId(), data.get(tagPosition))) {
                        removeCheckId(currentBrainMusic.getId(), data.get(tagPosition));
                    } else {
                        addCheckId(currentBrainMusic.getId(), data.get(tagPosition));
                    }
                    // The selection state is reported before the row is redrawn.
                    sendDeleteSelect();
                    notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * An item is unlocked only when two things hold: the user is logged in or needcoin is not "1",
     * and needcoin is "0" or a true music URL exists. For example, needcoin "1" while logged out
     * is locked, needcoin "0" is unlocked, and any other needcoin value needs the URL. A null
     * model counts as unlocked.
     */
    private boolean isLock(MusicPlusBrainListModel breatheStudy) {
        if (breatheStudy == null) return false;
        return !((FenroRenUtils.isLogin() || !"1".equals(breatheStudy.getNeedcoin())) && ("0".equals(breatheStudy.getNeedcoin()) || !TextUtils.isEmpty(breatheStudy.getTrueMusicUrl())));
    }

    /**
     * The model is looked up from the position again, so the position must still point at the same
     * item when this runs, including on the retry after the cellular dialog.
     */
    private void downLoadMusic(int position, MyViewHolder holder) {
        int tagPosition = getRealTagPosition(position)[0];
        int brainMusicPosition = getRealTagPosition(position)[1];
        MusicPlusBrainListModel currentBrainMusic = data.get(tagPosition).getList().get(brainMusicPosition);
        // On mobile data, without the saved permission, a dialog asks first. Confirming saves the
        // preference and calls this method again, and the second call passes this check and
        // downloads.
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp
                            .edit()
                            .putBoolean("cellularDataDownload", true)
                            .apply();
                    downLoadMusic(position, holder);
                }
            });
        } else {
            // Both rings are shown with the inner ring at scale 0, so that progress can grow it.
            String realPath = currentBrainMusic.getRealPath();

            ((MyItemViewHolder) holder).cycleOutside.setVisibility(View.VISIBLE);
            ((MyItemViewHolder) holder).cycleInside.setVisibility(View.VISIBLE);
            ((MyItemViewHolder) holder).cycleOutside.setAlpha(0.5f);
            ((MyItemViewHolder) holder).cycleInside.setAlpha(0.75f);
            ((MyItemViewHolder) holder).cycleInside.setScaleX(0f);
            ((MyItemViewHolder) holder).cycleInside.setScaleY(0f);

            List<DownLoadModel> downLoadModels = new ArrayList<>();
            // The listener receives the URL, target path and expected etag it checks once the
            // download ends.
            downLoadModels.add(new DownLoadModel(currentBrainMusic.getTrueMusicUrl(), realPath, currentBrainMusic.getTrueEtag()));

            FileDownloader.getImpl().create(currentBrainMusic.getTrueMusicUrl())
                    .setPath(realPath)
                    .setListener(new XinChaoFileDownloadListener(context, downLoadModels) {

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // The fraction of the file received becomes the inner ring's scale.
                            // For example, 512 of 2048 bytes gives 0.25.
                            float percent = soFarBytes / (float) totalBytes;

                            ((MyItemViewHolder) holder).cycleInside.setScaleX(percent);
                            ((MyItemViewHolder) holder).cycleInside.setScaleY(percent);
                        }

                        @Override
                        public void totalProgress(float percent) {

                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                        }

                        @Override
                        public void onCompleteAndEtagTrue(BaseDownloadTask task) {

                            // Only a download whose etag matches marks the model as present in
                            // Realm, and then the row is rebound.
                            realm.beginTransaction();
                            currentBrainMusic.setRealExist(true);
                            realm.insertOrUpdate(currentBrainMusic);
                            realm.commitTransaction();

                            notifyItemChanged(position);
                        }

                        @Override
                        public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                            // Both failure callbacks show a toast and rebind the row, which
                            // redraws its rings from the stored state.
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                            notifyItemChanged(position);
                        }

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                            notifyItemChanged(position);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
        }
    }

    /**
     * Reorders items by fractional index. The moved item gets a value between its new neighbours,
     * and the Realm list is then permuted to match, all within one transaction.
     */
    private void onItemMove(int fromPosition, int toPosition, boolean notifyMove) {
        // Reordering is only allowed in the single all-items tag. Position 0 is its title row, so
        // neither end of the move may be 0.
        if (isTypeAll() && fromPosition > 0 && toPosition > 0) {
            if (notifyMove) {
                notifyItemMoved(fromPosition, toPosition);
            }
            // In-tag indexes, which are one less than the adapter positions because of the title
            // row.
            int fromIndex = getRealTagPosition(fromPosition)[1];
            int toIndex = getRealTagPosition(toPosition)[1];

            //所有model的list
            RealmList<MusicPlusBrainListModel> listModels = data.get(0).getList();
            realm.beginTransaction();
            //第一步，改变item的值
            float startIndex, endIndex;
            // Example: with indexes 1, 2, 3 and 4, moving item 0 to slot 2 takes 3 and its next
            // neighbour 4. The moved item becomes 3.5, and the order reads 2, 3, 3.5, 4 after the
            // swaps.
            if (toIndex > 0 && (toIndex < listModels.size() - 1)) {
                //当处于中间的时候前相邻是自己，后相邻是关联的一个
                startIndex = listModels.get(toIndex).getIndexFloat();
                if (fromIndex < toIndex) {
                    endIndex = listModels.get(toIndex + 1).getIndexFloat();
                } else {
                    endIndex = listModels.get(toIndex - 1).getIndexFloat();
                }
            } else if (toIndex == 0) {
                //处于第一个item的位置
                //前边界取当前值的一半
                startIndex = listModels.get(toIndex).getIndexFloat() / 2f;
                //后边界直接取当前值即可
                endIndex = listModels.get(toIndex).getIndexFloat();
            } else {
                //末位的item
                //前边界直接取当前值
                startIndex = listModels.get(toIndex).getIndexFloat();
                //后边界取当前值再+1
                endIndex = listModels.get(toIndex).getIndexFloat() + 1;
            }
            // The midpoint of the bounds. Moving to slot 0 when its value is 2 gives (1 + 2) / 2 =
            // 1.5, and moving to the last slot with value 4 gives 4.5.
            listModels.get(fromIndex).setIndexFloat((startIndex + endIndex) / 2);
            // Marked for sync because its stored index changed.
            listModels.get(fromIndex).setNeedSync(true);


            // Adjacent swaps carry the moved item to its target while every other item keeps its
            // relative order.
            if (fromIndex < toIndex) {
                for (int i = fromIndex; i < toIndex; i++) {
                    Collections.swap(listModels, i, i + 1);
                }
            } else {
                for (int i = fromIndex; i > toIndex; i--) {
                    Collections.swap(listModels, i, i - 1);
                }
            }
            realm.commitTransaction();
        } else {
            // Any other case only shows a toast and changes nothing.
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_sort_tips_close_tag_mode)));
        }
    }

    /**
     * Creates the tag's check list the first time it is needed. Adding an id that is already
     * present does nothing.
     */
    private void addCheckId(int id, BrainTagModel tagModel) {
        if (ListUtils.isEmpty(tagModel.getListCheckId())) {
            List<Integer> list = new ArrayList<>();
            list.add(id);
            tagModel.setListCheckId(list);
        } else {
            List<Integer> listCheckId = tagModel.getListCheckId();
            if (!listCheckId.contains(id)) {
                listCheckId.add(id);
            }
        }
    }

    /**
     * remove(i) with an int removes by index, not by value. The recursive call then clears any
     * further copy of the same id, so every occurrence is removed.
     */
    private void removeCheckId(int id, BrainTagModel tagModel) {
        if (!ListUtils.isEmpty(tagModel.getListCheckId())) {
            List<Integer> listCheckId = tagModel.getListCheckId();
            if (listCheckId.contains(id)) {
                for (int i = 0; i < listCheckId.size(); i++) {
                    if (listCheckId.get(i) == id) {
                        listCheckId.remove(i);
                        removeCheckId(id, tagModel);
                        return;
                    }
                }
            }
        }
    }

    /**
     * An empty or missing check list means nothing is checked.
     */
    private boolean isIdCheck(int id, BrainTagModel tagModel) {
        return !ListUtils.isEmpty(tagModel.getListCheckId()) && tagModel.getListCheckId().contains(id);
    }

    /**
     * True only when data holds exactly one tag whose local type is 1.
     */
    private boolean isTypeAll() {
        return !ListUtils.isEmpty(data) && data.size() == 1 && data.get(0).getTagTypeLocal() == 1;
    }



    public void setListCollectId(List<Integer> listCollectId) {
        this.listCollectId = listCollectId;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Entering edit mode gives every tag a fresh, empty check list. Leaving it clears the drag
     * flag, and either way every row is rebound.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (isEditMode && !ListUtils.isEmpty(data) && data.size() > 0) {
            for (BrainTagModel model : data) {
                model.setListCheckId(new ArrayList<>());
            }
        }
        if (!isEditMode()) {
            isDraging = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Posts "CollectHasSelectTop" as soon as any tag has a checked id, and "CollectNoSelectTop"
     * otherwise, so exactly one of the two events is sent.
     */
    private void sendDeleteSelect() {
        for (BrainTagModel list : data) {
            if (!ListUtils.isEmpty(list.getListCheckId())) {
                OttoBus.getInstance().post("CollectHasSelectTop");
                return;
            }
        }
        OttoBus.getInstance().post("CollectNoSelectTop");
    }


    /**
     * Updates every checked item of every tag within one transaction, then asks for a list reload.
     * isDelete sets item state 1, while false sets state 0, moves the item to index 1000000 and
     * marks it for sync.
     */
    public void deleteOrRecycleSelect(boolean isDelete) {
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            if (!ListUtils.isEmpty(data.get(i).getListCheckId())) {
                // Builds one query per tag by joining the checked ids with or. For example, ids 5,
                // 8 and 9 give id == 5 or id == 8 or id == 9.
                RealmQuery<MusicPlusBrainListModel> query = realm.where(MusicPlusBrainListModel.class);
                for (int j = 0; j < data.get(i).getListCheckId().size(); j++) {
                    if (data.get(i).getListCheckId().get(j) > 0)
                        query.equalTo("id", data.get(i).getListCheckId().get(j));
                    if (j != data.get(i).getListCheckId().size() - 1) {
                        query.or();
                    }
                }
                RealmResults<MusicPlusBrainListModel> realmResults = query.findAll();

                for (MusicPlusBrainListModel model : realmResults) {
                    // The item's file is deleted from disk unless it is read from raw, whichever
                    // way isDelete points. A failed delete is printed and the loop goes on.
                    if (!model.isReadRaw()) {
                        //删除原始文件
                        if (model.isExist()) {
                            try {
                                FileUtils.forceDelete(new File(model.getRealPath()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    model.setItemState(isDelete ? 1 : 0);
                    if (!isDelete) {
                        model.setIndexFloat(1000000f);
                        model.setNeedSync(true);
                    }
                    // The stored existence flag is refreshed after any file deletion above.
                    model.setRealExist(model.isExist());
                    model.setNeedSync(true);
                    realm.insertOrUpdate(model);
                }
            }
        }
        realm.commitTransaction();

        // The reload event is posted only after the commit, so listeners read the updated rows.
        OttoBus.getInstance().post("reloadBrainList");
    }

    public void setRestoreMode(boolean restoreMode) {
        this.restoreMode = restoreMode;
    }


    public boolean isDraging() {
        return isDraging;
    }

    public void setDraging(boolean draging) {
        isDraging = draging;
    }

    /**
     * Rebinds every row, so listed items that are missing can start downloading.
     */
    public void setDownLoadItem(RealmList<MusicPlusBrainListModel> list) {
        this.downList = list;
        notifyDataSetChanged();
    }

    /**
     * Common base so that one adapter type can hold both title and item holders.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MyTagViewHolder extends MyViewHolder {
        @Bind(R.id.tv_brain_list_type)
        TextView tvTag;

        MyTagViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the holder's annotated field from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

    class MyItemViewHolder extends MyViewHolder implements ItemTouchHelperViewHolder {
        @Bind(R.id.img_download_icon)
        ImageView imgDownloadIcon;
        @Bind(R.id.img_play_icon)
        ImageView imgPlayIcon;
        @Bind(R.id.dw_music_brain_icon)
        ImageView dwMusicBrainIcon;
        @Bind(R.id.tv_music_brain_title)
        TextView tvMusicBrainTitle;
        @Bind(R.id.layout_drag_check)
        LinearLayout layoutCheck;
        @Bind(R.id.img_drag_check)
        ImageView imgCheck;
        @Bind(R.id.img_cycle_outside)
        ImageView cycleOutside;
        @Bind(R.id.img_cycle_inside)
        ImageView cycleInside;
        @Bind(R.id.img_new_item)
        ImageView imgNewItem;
        @Bind(R.id.tv_unlock_icon)
        IconTextView iconVip;


        MyItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the holder's annotated view fields from the row view.
            ButterKnife.bind(this, itemView);

            // The badge glyph and its color are fixed per holder and never change at bind time.
            iconVip.setText(Html.fromHtml("&#xe674;"));
            iconVip.setTextColor(Color.parseColor("#FF3FA8F4"));
        }

        @Override
        public void onItemSelected() {
            // Dims the row while it is picked up for dragging.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1f);
            MusicPlusBrainGridAdapter.this.setDraging(false);
            try {
                // notifyDataSetChanged throws IllegalStateException if the RecyclerView is
                // computing a layout or scrolling, so such a failure is printed instead of
                // crashing.
                MusicPlusBrainGridAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏view
     */
    public void invisibleView(final View view, int duration) {
        // Views that are not visible are left untouched.
        if (view.getVisibility() == View.VISIBLE) {
            Animation animation = new AlphaAnimation(1f, 0);
            animation.setDuration(duration);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // An AlphaAnimation does not change visibility by itself, so the view is
                    // hidden once the fade ends.
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(animation);
        }
    }

    private void showTipsFirstClick() {
        // The tip shows once. The flag is written before the dialog opens, so it counts as shown
        // even if the dialog never appears.
        if (BaseApplicationLike.getInstance().sp.getBoolean("isFirstClickItem", true)) {
            BaseApplicationLike.getInstance().sp.edit()
                    .putBoolean("isFirstClickItem", false)
                    .apply();
            View v = View.inflate(context, R.layout.dialog_tips_first_click_item, null);
            final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
            final Window window = loadingDialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.loading_dialog_animation);

            loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            v.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog.dismiss();
                }
            });
            // Outside touches do not dismiss the dialog, so only a tap on the tip layout closes
            // it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }


    /**
     * Exactly three values are needed, one per slot. Any other count is ignored, and rows are only
     * rebound when at least one slot changed.
     */
    public void setPlay(boolean... isPlay) {
        if (isPlay != null && isPlay.length == 3) {
            boolean hanChange = false;
            if (isPlay1 != isPlay[0]) {
                isPlay1 = isPlay[0];
                hanChange = true;
            }
            if (isPlay2 != isPlay[1]) {
                isPlay2 = isPlay[1];
                hanChange = true;
            }
            if (isPlay3 != isPlay[2]) {
                isPlay3 = isPlay[2];
                hanChange = true;
            }

            if (hanChange) {
                notifyDataSetChanged();
            }

        }
    }


    /**
     * Needs three ids, one per slot, and ignores any other count. Rows are rebound only when some
     * id changed, and all three must differ from -1 for highlights to be drawn.
     */
    public void setNowPlayIds(int... nowIds) {
        if (nowIds != null && nowIds.length == 3) {
            boolean hanChange = false;
            if (nowPlayId1 != nowIds[0]) {
                nowPlayId1 = nowIds[0];
                hanChange = true;
            }
            if (nowPlayId2 != nowIds[1]) {
                nowPlayId2 = nowIds[1];
                hanChange = true;
            }
            if (nowPlayId3 != nowIds[2]) {
                nowPlayId3 = nowIds[2];
                hanChange = true;
            }

            if (hanChange) {
                notifyDataSetChanged();
            }
        }
    }


    //根据item的序号返回所在组的位置以及组内位置
    public int[] getRealTagPosition(int position) {
        // The second index is -1 for a title row. Positions past the last row, or an empty data
        // list, give [0, 0].
        if (!ListUtils.isEmpty(data)) {
            int sumCount = 0;
            for (int i = 0; i < data.size(); i++) {
                sumCount += data.get(i).getListCount();
                if (position < sumCount) {
                    return new int[]{i, position - (sumCount - data.get(i).getListCount()) - 1};
                }
            }
        }
        return new int[]{0, 0};
    }


    public boolean isTagTitlePosition(int position) {
        if (!ListUtils.isEmpty(data)) {
            int count = 0;
            for (BrainTagModel tag : data) {
                // A title sits where the running total of earlier tags' row counts lands, so with
                // counts 4 and 3 the titles are at positions 0 and 4.
                if (position == count) {
                    return true;
                }
                count = count + tag.getListCount();
            }
        }
        return false;
    }

    private RealmList<MusicPlusBrainListModel> getAllBrainList() {
        // Concatenates every tag's items into a new RealmList, in tag order.
        RealmList<MusicPlusBrainListModel> list = new RealmList<>();
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (!ListUtils.isEmpty(data.get(i).getList())) {
                    list.addAll(data.get(i).getList());
                }
            }
        }
        return list;
    }

    /**
     * Moves items to the top of the all-items tag by giving them indexes at or below the smallest
     * index of any item in state 0. Without checks, every item with a file on disk is moved; with
     * checks, only the checked ones. The checks are cleared afterwards and a reload is requested.
     */
    public void saveTopSelect() {
        if (isTypeAll() && !ListUtils.isEmpty(data) && data.size() == 1) {
            //1、找出当前未删除的数据的最小index
            RealmResults<MusicPlusBrainListModel> results = realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).findAll().sort("indexFloat", Sort.ASCENDING);
            // With no item in state 0, nothing is written, the checks are kept and no reload is
            // posted.
            if (results.size() == 0) return;
            float firstIndex = results.first().getIndexFloat();
            realm.beginTransaction();
            if (ListUtils.isEmpty(data.get(0).getListCheckId())) {
                for (int i = 0; i < data.get(0).getList().size(); i++) {
                    if (data.get(0).getList().get(i).isFileExist()) {
                        // Values go down in list order and 1 is skipped. For example, with
                        // firstIndex 3, three items get 3, 2 and 0, because once firstIndex
                        // reaches 1 this check first lowers it to 0.
                        if (firstIndex - 1 == 0) firstIndex -= 1;
                        data.get(0).getList().get(i).setIndexFloat(firstIndex--);
                        data.get(0).getList().get(i).setNeedSync(true);
                    }
                }
            } else {
                for (int i = 0; i < data.get(0).getList().size(); i++) {
                    if (data.get(0).getListCheckId().contains(data.get(0).getList().get(i).getId())) {
                        if (firstIndex - 1 == 0) firstIndex -= 1;
                        data.get(0).getList().get(i).setIndexFloat(firstIndex--);
                        data.get(0).getList().get(i).setNeedSync(true);
                    }
                }
            }
            realm.commitTransaction();

        }
        // This step runs even when the reorder above was skipped, so any checks in the first tag
        // are dropped.
        if (!ListUtils.isEmpty(data) && !ListUtils.isEmpty(data.get(0).getListCheckId())) {
            data.get(0).getListCheckId().clear();
        }
        OttoBus.getInstance().post("reloadBrainList");
    }

}

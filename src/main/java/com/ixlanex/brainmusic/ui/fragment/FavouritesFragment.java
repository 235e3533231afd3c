/*
 * Shows the signed-in user's favourites as a list. It loads them off the main thread, lets the
 * user play, audition or open each one, and marks the row that matches the playback state reported
 * by the music controller. The query gives each row a key, and the playback callback builds a key
 * of the same form, so conver can compare them. A tap on a row's select icon turns on edit mode,
 * which adds a bottom bar for delete, pin to top, rename, share and add to play list, and lets
 * rows be reordered by dragging. Clearing the selection leaves edit mode and saves any new order.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.google.gson.Gson;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.audioadapter.FavouriteAudioAdpter;
import com.ixlanex.brainmusic.model.FavouriteItem;
import com.ixlanex.brainmusic.view.OprItemView;
import com.ixlanex.brainmusic.view.PlayListTipDialog;
import com.ixlanex.brainmusic.view.TextTipDialog;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * List fragment with FavouriteItem rows bound through the nested ViewHolder. Paging and
 * pull-to-refresh are off, so one query supplies the whole list.
 */
public class FavouritesFragment extends BaseListFragment<FavouriteItem, FavouritesFragment.ViewHolder> {

    /**
     * Argument key read in onCreate. When true, rows hide their select icon and use a 72dp minimum
     * height instead of 80dp.
     */
    public static final String EXTRA_FROM_PLAYER = "no_edit";
    /**
     * Told when edit mode starts, when it ends and when the selection count changes.
     * updateSelectStatus and disableEdit call it without a null check, so it must be set before
     * any selection happens.
     */
    private EditListener mEditListener;
    /**
     * Built in initView. It is attached to the recycler only while edit mode is on, so rows can be
     * dragged only then.
     */
    private ItemTouchHelper mItemTouchHelper;
    private boolean mFromPlayer;
    /**
     * Set by drag moves. When true, disableEdit writes a new index for every item and then clears
     * the flag.
     */
    private boolean mSortChange = false;
    /**
     * One dp in pixels, used as the stroke width of the VIP tag border.
     */
    private int dp1;
    /**
     * Whether the current playback is running, as the last callback reported it. It decides
     * whether the current row's animation plays or pauses.
     */
    private boolean mIsPlay;
    /**
     * Buttons of the edit bar. They are looked up again each time enableEdit inflates the bar, and
     * they are null until edit mode is first entered.
     */
    private OprItemView mOpr_Del;
    private OprItemView mOpr_Share;
    private OprItemView mOpr_AddPlayList;
    private OprItemView mOpr_ReName;
    private OprItemView mOpr_Top;
    /**
     * Key of the content now playing, from mMusicStateCallback. conver compares it with each
     * item's music key. It stays empty until the first callback.
     */
    private String mPlayStateUniq="";

    private boolean mEditMode = false;
    /**
     * Main-thread handler. The playback callback is an AIDL stub that may run on a Binder thread,
     * so adapter refreshes are posted here.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mFromPlayer stays false.
        if (getArguments() != null)
            mFromPlayer = getArguments().getBoolean(EXTRA_FROM_PLAYER, false);

        dp1 = ConverUtils.dp2px(1.0F);
    }

    /**
     * Deletes every selected item from the list and from the repository, by db id, with no result
     * callback. It then refreshes the list. updateSelectStatus then sees nothing selected and
     * leaves edit mode.
     */
    private void delSelect() {
        Iterator<FavouriteItem> iterator = getListData().iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                FavouriteItem item = iterator.next();
                if (item.isSelect()) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // looping.
                    iterator.remove();
                    FavouriteRepository.getInstance().removeToFavouriteByDbId(item.getDetail().getDbId(), null);
                }
            }
        }
        getmAdapter().notifyDataSetChanged();
        updateSelectStatus();
    }

    /**
     * Moves the first selected item to index 0 and tells the repository to pin it. The break right
     * after the move is needed, because changing the list inside the for-each would otherwise
     * throw on the next step. For example, with items selected at positions 2 and 5, only the item
     * at 2 moves to the top. The top button is enabled only when exactly one item is selected.
     */
    private void stickyTopic() {
        List<FavouriteItem> listData = getListData();
        for (FavouriteItem item : listData) {
            if (item.isSelect()) {
                if (listData.remove(item)) {
                    listData.add(0, item);
                    FavouriteRepository.getInstance().stickyTopic(item.getDetail().getDbId());
                }
                break;
            }
        }
        ToastUtils.showImgToast(getContext(), "置顶成功", R.mipmap.ic_login_success);
        getmAdapter().notifyDataSetChanged();
    }

    /**
     * Collects the details of all selected items and passes them to the play-list picker as one
     * JSON string. The add button is enabled only when every selected item is of the "other" kind
     * counted in updateSelectStatus.
     */
    private void addToPlayList() {
        List<FavouriteBean> list = new ArrayList<>();
        for (FavouriteItem item : getListData()) {
            if (item.isSelect()) {
                list.add(item.getDetail());
            }
        }
        ARouter.getInstance().build("/activity/SelectPlayListActivity")
                .withString("favourite_list", new Gson().toJson(list))
                .navigation();
    }

    /**
     * Opens the share page for the first selected item only, and does nothing if none is selected.
     */
    private void share() {
        FavouriteItem targetItem = null;
        for (FavouriteItem item : getListData()) {
            if (item.isSelect()) {
                targetItem = item;
                break;
            }
        }

        if (targetItem == null) return;
        FavouriteBean data = targetItem.getDetail();

        Bundle bundle = new Bundle();

        // A func_type 26 favourite is sent as func_type 2, with the colour, playing flag, volume,
        // id, icon, name and VIP flag of each of its first three sub-items under numbered keys.
        // This needs at least three sub-items.
        if (26 == data.getFunc_type()) {
            bundle.putInt("func_type", 2);
            List<FavouriteBean.Item> items = data.getItems();
            bundle.putString("name", data.getFav_name());
            bundle.putString("color1", items.get(0).getColor_music_plus());
            bundle.putString("color2", items.get(1).getColor_music_plus());
            bundle.putString("color3", items.get(2).getColor_music_plus());
            bundle.putBoolean("isPlay", items.get(0).getPlaying() > 0);
            bundle.putBoolean("isPlay2", items.get(1).getPlaying() > 0);
            bundle.putBoolean("isPlay3", items.get(2).getPlaying() > 0);
            bundle.putFloat("volume1", items.get(0).getVolume());
            bundle.putFloat("volume2", items.get(1).getVolume());
            bundle.putFloat("volume3", items.get(2).getVolume());
            bundle.putInt("id", items.get(0).getId());
            bundle.putInt("id2", items.get(1).getId());
            bundle.putInt("id3", items.get(2).getId());
            bundle.putString("icon1", items.get(0).getImg());
            bundle.putString("icon2", items.get(1).getImg());
            bundle.putString("icon3", items.get(2).getImg());
            bundle.putString("name1", items.get(0).getName());
            bundle.putString("name2", items.get(1).getName());
            bundle.putString("name3", items.get(2).getName());
            bundle.putInt("isVip1", items.get(0).getNeedVip());
            bundle.putInt("isVip2", items.get(1).getNeedVip());
            bundle.putInt("isVip3", items.get(2).getNeedVip());
            bundle.putLong("fav_id", data.getFavouriteId());
        } else {
            // Other types send their own func_type and the single item's id, so getItem() must be
            // non-null here.
            bundle.putInt("func_type", data.getFunc_type());
            bundle.putInt("id", data.getItem().getId());
        }

        ARouter.getInstance().build("/player/share")
                .with(bundle)
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(getContext());
    }

    /**
     * Renames the first selected item through a text dialog that is filled with the current name.
     * The rename button is enabled only for exactly one selected item, so targetItem is expected
     * to be non-null when the default text is read.
     */
    private void reName() {
        FavouriteItem targetItem = null;
        long targetId = 0;
        for (FavouriteItem item : getListData()) {
            if (item.isSelect()) {
                targetId = item.getDetail().getDbId();
                targetItem = item;
                break;
            }
        }
        // Final copies so the anonymous dialog listener can capture them.
        final FavouriteItem finalTargetItem = targetItem;
        final PlayListTipDialog mPlayListTipDialog = new PlayListTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("TIP_TITLE", "重命名");
        bundle.putString("TIP_CANCEL_TEXT", "取消");
        bundle.putString("TIP_SURE_TEXT", "确认");
        bundle.putString("TIP_HINT", "起个好记的名，方便下回听");
        bundle.putString("DEFAULT_TXT", finalTargetItem.getDetail().getFav_name());
        mPlayListTipDialog.setArguments(bundle);
        mPlayListTipDialog.show(getActivity().getSupportFragmentManager(), "add_new");
        final long finalTargetId = targetId;
        mPlayListTipDialog.setOnCancelOrSureListener(new PlayListTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure(final String text) {
                // The dismiss is inside this branch, so an empty name keeps the dialog open and
                // only shows a toast. A valid name is shown at once and then saved by db id.
                if (CommonUtils.isNotEmpty(text)) {
                    mPlayListTipDialog.dismissAllowingStateLoss();
                    finalTargetItem.setTitle(text);
                    getmAdapter().notifyDataSetChanged();
                    ToastUtils.showImgToast(getContext(), "重命名成功", R.mipmap.ic_login_success);
                    FavouriteRepository.getInstance().reName(finalTargetId, text);
                } else {
                    ToastUtils.show("命名不能为空");
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Rows can be dragged up and down and cannot be swiped, since the swipe flags are zero.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;  //上下拖拽
                final int swipeFlags = 0;  //左右滑动
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Swaps neighbouring items one step at a time, so the items in between each shift
                // by one, which matches notifyItemMoved. For example, moving from 1 to 4 in
                // [A,B,C,D,E] swaps (1,2), (2,3) and (3,4), which gives [A,C,D,E,B].
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                List<FavouriteItem> oldData = getListData();
                ((BaseViewHolder) source).setmPostiton(to);
                ((BaseViewHolder) target).setmPostiton(from);
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(oldData, i, i + 1);
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        Collections.swap(oldData, i, i - 1);
                    }
                }
                getmAdapter().notifyItemMoved(from, to);
                // Marks the order as changed, so disableEdit saves it.
                mSortChange = true;
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        try {
            // Registers the playback callback under this fragment's toString key. onDestroyView
            // removes it with the same key, so the two calls pair up over the view's lifetime.
            // Exceptions are ignored.
            XinChaoMusicHelper.musicController.addIMusicPlayState(mMusicStateCallback, this.toString());
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            XinChaoMusicHelper.musicController.removeIMusicPlayState(mMusicStateCallback, this.toString());
        } catch (Exception e) {
        }
    }

    public void setEditListener(EditListener editListener) {
        mEditListener = editListener;
    }

    @Override
    protected CoCall<List<FavouriteItem>> callOfData(int pageNo) {
        // pageNo is ignored. Each call builds a new query over all favourites.
        return new FavouritesQueryCall();
    }

    /**
     * In edit mode a tap only toggles the row's selection. Otherwise a tap on the current row is
     * ignored, since conver sets its play flag. func_type 19 opens a course page with func_id as
     * category_id. func_types 26 and 4 play at once for VIP users and go through audition auth for
     * everyone else. func_types 25 and 29 play at once, and other types do nothing.
     */
    @Override
    protected void onItemClick(int p, FavouriteItem o) {
        if (mEditMode) {
            o.setSelect(!o.isSelect());
            getmAdapter().notifyDataSetChanged();
            updateSelectStatus();
            return;
        }
        if (o.isPlay()) return;
        FavouriteBean item = o.getDetail();
        int func_type = item.getFunc_type();
        if (19 == func_type) {
            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                    .withLong("category_id", o.getDetail().getFunc_id()).navigation();
        } else if (26 == func_type || 4 == func_type) {
            if (UserInfoRepository.instance().isVip()) {
                playAudio(o.getDetail());
            } else {
                authAudio(o.getDetail());
            }
        } else if (25 == func_type || 29 == func_type)
            playAudio(o.getDetail());
    }

    /**
     * Builds a play queue of every favourite except those with func_type 19, then starts playback
     * at the tapped favourite's db id through a FavouriteAudioAdpter over that queue.
     */
    private void playAudio(FavouriteBean data) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<FavouriteBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<FavouriteBean>> emitter) throws Throwable {
                List<FavouriteBean> result = new ArrayList<>();
                for (FavouriteItem posdata : getListData()) {
                    if (19 == posdata.getDetail().getFunc_type()) continue;
                    result.add(posdata.getDetail());
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }, new Consumer<List<FavouriteBean>>() {
            @Override
            public void accept(final List<FavouriteBean> data1) throws Throwable {
                PlayAudioHelper.play(data.getDbId(), new FavouriteAudioAdpter(data1));
            }
        });
    }

    /**
     * Runs the audition auth flow and plays the favourite only if the listener reports a status
     * above zero.
     */
    private void authAudio(FavouriteBean data) {
        final AudioAuthHelper.Listener listener = new AudioAuthHelper.Listener() {
            @Override
            public void auth(int status, String id, List<MusicMeta> musics) {
                if (status > 0) {
                    playAudio(data);
                }
            }
        };
        // A favourite with no single item gets one PayProduct per sub-item. The type passed is 2
        // when there is more than one sub-item, and the favourite's own func_type otherwise. So
        // three sub-items give three products of type 2. Prices become strings by joining them
        // with "".
        if (data.getItem() == null) {
            List<FavouriteBean.Item> items = data.getItems();
            int size = items.size();
            PayProduct[] result = new PayProduct[size];
            for (int i = 0; i < size; i++) {
                FavouriteBean.Item item = items.get(i);
                result[i] = new PayProduct(
                        item.getName(), item.getColor_music_plus(), size > 1 ? 2 : data.getFunc_type(),
                        item.getId(), item.getPrice() + "", item.getPrice_origin() + "");
                result[i].setMusic_volume(item.getVolume());
            }
            AudioAuthHelper.authAudition(getContext(), data.getFav_name(), listener, result);
        } else {
            // A favourite with a single item gets one product built from the item's name and
            // prices and the favourite's func_type and func_id.
            PayProduct pd = new PayProduct(data.getItem().getName(),
                    data.getFunc_type(), data.getFunc_id(), data.getItem().getPrice() + "",
                    data.getItem().getPrice_origin() + "");
            pd.setMusic_volume(data.getItem().getVolume());
            AudioAuthHelper.authAudition(getContext(), data.getItem().getName(),
                    data.getItem().getImg(), listener, pd);
        }
    }


    /**
     * Binds one row. It also writes isCurrent back into the item's play flag, which onItemClick
     * reads to ignore taps on the row that is playing.
     */
    @Override
    protected void conver(int i, FavouriteItem o, ViewHolder holder) {
        super.conver(i, o, holder);
        final boolean isCurrent = mPlayStateUniq.equals(o.getMusicUniq());
        o.setPlay(isCurrent);
        holder.no.setText(Integer.toString(i + 1));
        String title = o.getTitle();
        // Three-item rows with an empty title get a fixed fallback title.
        if (CommonUtils.isEmpty(title) && o.isBrain()) {
            title = "白噪音";
        }
        holder.title.setText(title);
        holder.title.setTextColor(isCurrent ? (isDark() ? getResources().getColor(R.color.M1_ae6) : getResources().getColor(R.color.M1)) :
                (isDark() ? getResources().getColor(R.color.BL1_aCC)
                        : getResources().getColor(R.color.BL5))
        );
        // Only the current row shows the animation, and it plays only while mIsPlay is true. Other
        // rows are paused explicitly, so recycled holders do not keep animating.
        holder.lottieAnimationView.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        if (isCurrent) {
            holder.lottieAnimationView.setColorFilter(getResources().getColor(R.color.M1));
            if (mIsPlay) holder.lottieAnimationView.playAnimation();
            else holder.lottieAnimationView.pauseAnimation();
        } else {
            holder.lottieAnimationView.setColorFilter(getResources().getColor(R.color.M1));
            holder.lottieAnimationView.pauseAnimation();
        }
        holder.items.setVisibility(o.isBrain() ? View.VISIBLE : View.GONE);
        holder.descContainer.setVisibility(o.isBrain() ? View.GONE : View.VISIBLE);
        // Three-item rows bind all three widgets from nItems, which the query always fills with
        // three entries.
        if (o.isBrain()) {
            for (int k = 0; k < 3; k++) {
                holder.purchaseItemWigets[k].bind(
                        o.getnItems()[k].getImg(),
                        o.getnItems()[k].getName(),
                        o.getnItems()[k].isVip(),
                        o.getnItems()[k].isPlay(),
                        isDark()
                );
            }
        } else {
            holder.desc.setText(o.getDesc());
            holder.desc.setTextColor(isCurrent ? (isDark() ? getResources().getColor(R.color.M1_aCC) : getResources().getColor(R.color.M1)) :
                    (isDark() ? getResources().getColor(R.color.BL1_a99)
                            : getResources().getColor(R.color.BL5_a99))
            );
            // Rows that are not three-item rows were built from a non-null getItem() in the query,
            // so this call has an item to read.
            if (o.getDetail().getItem().getNeedVip() > 0) {
                holder.vipTag.setVisibility(View.VISIBLE);
                holder.vipTag.setTextColor(isDark() ? getResources().getColor(R.color.V5_ab3) : getResources().getColor(R.color.V4));
                ((GradientDrawable) holder.vipTag.getBackground()).setStroke(dp1,
                        (isDark() ? getResources().getColor(R.color.V5_a99)
                                : getResources().getColor(R.color.V4))
                );
            } else {
                holder.vipTag.setVisibility(View.GONE);
            }
        }
        // The checked glyph shows only in edit mode. Outside it, a selected flag still looks
        // unchecked.
        holder.selectIcon.setText(getString(
                mEditMode && o.isSelect() ? R.string.iconf_checked : R.string.iconf_unchecked
        ));
        holder.selectIcon.setTextColor(select_icon_color(mEditMode, o.isSelect(), isDark()));
        holder.selectIcon.setAlpha(isDark() ? 1f : 0.7f);
        // INVISIBLE keeps the number's space when edit mode or the playing animation hides it. The
        // sort handle shows only in edit mode and never on the current row.
        holder.no.setVisibility(mEditMode || isCurrent ? View.INVISIBLE : View.VISIBLE);
        holder.no.setTextColor(isDark() ? getResources().getColor(R.color.BL1_a66)
                : getResources().getColor(R.color.BL5_a66));
        holder.icon_sort.setVisibility(mEditMode && !isCurrent ? View.VISIBLE : View.GONE);
        holder.icon_sort.setTextColor(isDark() ? getResources().getColor(R.color.BL1_a66)
                : getResources().getColor(R.color.BL5_a66));
        holder.selectIcon.setVisibility(mFromPlayer ? View.GONE : View.VISIBLE);
        // Toggles this row's selection and enters edit mode if it is off. enableEdit must run
        // before updateSelectStatus, because it assigns the bar buttons that updateSelectStatus
        // enables.
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                o.setSelect(!o.isSelect());
                holder.selectIcon.setText(getString(o.isSelect() ? R.string.iconf_checked : R.string.iconf_unchecked));
                holder.selectIcon.setTextColor(select_icon_color(mEditMode, o.isSelect(), isDark()));
                if (!mEditMode) {
                    enableEdit();
                }
                updateSelectStatus();
            }
        });
    }


    /**
     * The accent colour is used only for a selected row in edit mode. Every other case gets the
     * neutral dark or light colour. The parameters shadow the fields of the same names.
     */
    private int select_icon_color(boolean mEditMode, boolean isSelect, boolean isDark) {
        if (mEditMode) {
            return isSelect ? getResources().getColor(R.color.M1) : (isDark ? getResources().getColor(R.color.BL1_a4D) :
                    (getResources().getColor(R.color.BL5)));
        } else {
            return (isDark ? getResources().getColor(R.color.BL1_a4D) :
                    (getResources().getColor(R.color.BL5)));
        }
    }


    /**
     * Counts the selected items. func_types 25 and 29 count only toward the total, 4 and 19 count
     * as play_count, and all others count as other_count. Each bar button is then enabled from
     * these counts. For example, one selected func_type 4 item leaves only top and delete on,
     * while one func_type 25 item leaves top, share and delete on. A count of zero leaves edit
     * mode. This needs the bar buttons and mEditListener to be set.
     */
    void updateSelectStatus() {
        int select_count = 0, play_count = 0, other_count = 0;
        List<FavouriteItem> listData = getListData();
        for (FavouriteItem item : listData) {
            if (item.isSelect()) {
                select_count++;
                int func_type = item.getDetail().getFunc_type();
                if (25 != func_type && 29 != func_type) {
                    if (4 == func_type || 19 == func_type) {
                        play_count++;
                    } else {
                        other_count++;
                    }
                }
            }
        }
        mOpr_Top.setEnabled(select_count == 1);
        mOpr_ReName.setEnabled(select_count == 1 && other_count == 1);
        mOpr_AddPlayList.setEnabled(select_count == other_count && select_count > 0);
        mOpr_Share.setEnabled(select_count == 1 && play_count == 0);
        mOpr_Del.setEnabled(select_count != 0);

        mEditListener.selectChange(select_count, listData.size());
        if (select_count == 0) {
            disableEdit();
        }
    }

    /**
     * Marks every row selected, then refreshes the rows and bar state.
     */
    public void selectAll() {
        List<FavouriteItem> listData = getListData();
        for (FavouriteItem item : listData) {
            item.setSelect(true);
        }
        getmAdapter().notifyDataSetChanged();
        updateSelectStatus();
    }

    /**
     * Clears every selection in the first step and then, in the consumer, turns off edit mode. It
     * tells the listener, detaches dragging, removes the bar and the bottom padding, and saves the
     * order if it changed.
     */
    public void disableEdit() {
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                for (FavouriteItem item : getListData()) {
                    item.setSelect(false);
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                mEditListener.disableEditMode(true);
                mEditMode = false;
                mItemTouchHelper.attachToRecyclerView(null);
                getmAdapter().notifyDataSetChanged();
                mContent.removeView(mEditView);
                mRecyclerView.setPadding(0, 0, 0, 0);
                if (mSortChange) {
                    // Indexes count down from the list size, so the first row gets the highest
                    // value. With three rows the saved indexes are 3, 2 and 1.
                    float num = getListData().size();
                    for (FavouriteItem item : getListData()) {
                        FavouriteRepository.getInstance().updateIndexByDbId(item.getDetail().getDbId(), num--);
                    }
                }
                mSortChange = false;
            }
        });
    }

    /**
     * Bar inflated by enableEdit and removed again by disableEdit.
     */
    private View mEditView;

    /**
     * Turns on edit mode. It adds a 64dp bar at the bottom of mContent and pads the recycler by
     * the same height, so the last row stays reachable. It then wires the five buttons to
     * mOprListener, turns on dragging and tells the listener.
     */
    private void enableEdit() {
        mEditMode = true;
        getmAdapter().notifyDataSetChanged();
        mEditView = View.inflate(getContext(), R.layout.view_edit_favour, null);
        mEditView.findViewById(R.id.edit_bar).setAlpha(isDark() ? 0.8f : 1.0f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConverUtils.dp2px(64f));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mContent.addView(mEditView, params);
        mRecyclerView.setPadding(0, 0, 0, ConverUtils.dp2px(64f));
        mOpr_Del = mEditView.findViewById(R.id.del_btn);
        mOpr_Share = mEditView.findViewById(R.id.share_btn);
        mOpr_AddPlayList = mEditView.findViewById(R.id.add_btn);
        mOpr_ReName = mEditView.findViewById(R.id.rename_btn);
        mOpr_Top = mEditView.findViewById(R.id.top_btn);
        mOpr_Del.setOnClickListener(mOprListener);
        mOpr_Share.setOnClickListener(mOprListener);
        mOpr_AddPlayList.setOnClickListener(mOprListener);
        mOpr_ReName.setOnClickListener(mOprListener);
        mOpr_Top.setOnClickListener(mOprListener);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        if (mEditListener != null)
            mEditListener.eidt();
    }

    @Override
    protected ViewHolder initViewHolder(View view) {
        // Passes mFromPlayer so each holder sets its row height.
        return new ViewHolder(view, mFromPlayer);
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected boolean canRefresh() {
        return false;
    }

    @Override
    protected String emptyStr() {
        return "还没添加喜欢的内容哦";
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_favourite;
    }

    /**
     * Callbacks for the host. eidt runs at the end of enableEdit, disableEditMode(true) runs when
     * edit mode ends, and selectChange receives the selected count and the total row count.
     */
    public interface EditListener {
        void eidt();

        void disableEditMode(boolean anim);

        void selectChange(int select, int all);
    }

    static class ViewHolder extends BaseViewHolder {
        IconFontTextView selectIcon, icon_sort;
        TextView vipTag, no, title, desc;
        /**
         * Three slots that show the sub-items of three-item rows.
         */
        PurchaseItemWiget[] purchaseItemWigets;
        View m_container, descContainer;
        LottieAnimationView lottieAnimationView;
        ViewGroup items;

        public ViewHolder(@NonNull View itemView, boolean mFromPlayer) {
            super(itemView);
            m_container = itemView.findViewById(R.id.m_container);
            m_container.setMinimumHeight(ConverUtils.dp2px(mFromPlayer ? 72f : 80f));
            descContainer = itemView.findViewById(R.id.conta_desc);
            vipTag = itemView.findViewById(R.id.tag_vip);
            icon_sort = itemView.findViewById(R.id.icon_sort);
            selectIcon = itemView.findViewById(R.id.select_icon);
            no = itemView.findViewById(R.id.tv_no);
            title = itemView.findViewById(R.id.tv_hname);
            desc = itemView.findViewById(R.id.tv_desc);
            items = itemView.findViewById(R.id.items);
            lottieAnimationView = itemView.findViewById(R.id.anim_play_state);
            purchaseItemWigets = new PurchaseItemWiget[3];
            purchaseItemWigets[0] = itemView.findViewById(R.id.item_no1);
            purchaseItemWigets[1] = itemView.findViewById(R.id.item_no2);
            purchaseItemWigets[2] = itemView.findViewById(R.id.item_no3);
        }

    }

    /**
     * Turns each playback report into a key of the same form the query gives rows. For func_types
     * 2 and 5 the key comes from the three tracks' id, volume, pitch, speed and play flags through
     * the same generateUniqueNoiseInfos call, so a three-item favourite matches only when all of
     * these agree. Playback counts as running if any track plays. Other types use id1 + "_" +
     * funcType, the same form as funcId + "_" + func_type in the query. A null report gives an
     * empty key and not playing.
     */
    private IMusicStateCallback mMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent curent) throws RemoteException {
            boolean isPlay1 = false;
            String muriq = "";
            if (curent == null) {
            } else if (2 == curent.getFuncType() || 5 == curent.getFuncType()) {
                isPlay1 = curent.isPlay1() || curent.isPlay2() || curent.isPlay3();
                muriq = CommonUtils.generateUniqueNoiseInfos(
                        new int[]{curent.getId1(), curent.getId2(), curent.getId3()},
                        new float[]{curent.getVolume1(), curent.getVolume2(), curent.getVolume3()},
                        new float[]{curent.getPitch1(), curent.getPitch2(), curent.getPitch3()},
                        new float[]{curent.getSpeed1(), curent.getSpeed2(), curent.getSpeed3()},
                        new int[]{curent.isPlay1() ? 1 : 0, curent.isPlay2() ? 1 : 0, curent.isPlay3() ? 1 : 0}
                );
            } else {
                isPlay1 = curent.isPlay1();
                muriq = curent.getId1() + "_" + curent.getFuncType();
            }
            // Refreshes only when the key or the playing flag changed, and posts the refresh to
            // the main thread.
            if (!muriq.equals(mPlayStateUniq) || mIsPlay != isPlay1) {
                mPlayStateUniq = muriq;
                mIsPlay = isPlay1;
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getmAdapter().notifyDataSetChanged();
                    }
                });
            }
        }
    };

    /**
     * Handles the edit-bar buttons by view id. Delete asks for confirmation first, and only its
     * confirm button runs delSelect.
     */
    private View.OnClickListener mOprListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (R.id.del_btn == id) {
                TextTipDialog tipDialog = new TextTipDialog();
                tipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                    @Override
                    public void sure() {
                        delSelect();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("TIP_SURE_TEXT", "确定");
                bundle.putString("TIP_CANCEL_TEXT", "取消");
                bundle.putString("TIP_TITLE", "删除已选音频?");
                tipDialog.setArguments(bundle);
                tipDialog.show(getFragmentManager(), "tip");
            } else if (R.id.top_btn == id) {
                stickyTopic();
            } else if (R.id.rename_btn == id) {
                reName();
            } else if (R.id.share_btn == id) {
                share();
            } else if (R.id.add_btn == id) {
                addToPlayList();
            }
        }
    };

    /**
     * Reads all favourites in index order on the IO scheduler and delivers them on the main
     * thread. The result is empty when nothing is stored or the user is not logged in.
     */
    static class FavouritesQueryCall extends SimpleCoCall<List<FavouriteItem>> {

        @Override
        public void realCall(CoLifeCycle lifeCycle, CoCallBack<List<FavouriteItem>> callBack) {
            Observable.create(new ObservableOnSubscribe<List<FavouriteItem>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<FavouriteItem>> emitter) throws Throwable {
                    List<FavouriteItem> result = new ArrayList<>();
                    List<FavouriteBean> all = FavouriteRepository.getInstance().queryAllByIndex();
                    if (!CommonUtils.isEmpty(all) && UserInfoRepository.instance().isLogin()) {
                        for (FavouriteBean item : all) {
                            FavouriteItem itemData = new FavouriteItem();
                            // Entries with func_type 0 are skipped.
                            if (item.getFunc_type() == 0) continue;
                            String key = "";
                            if (item.getItem() != null) {
                                itemData.setTitle(item.getItem().getName());
                                itemData.setDesc(item.getItem().getSec_title());
                                key = item.getFunc_id() + "_" + item.getFunc_type();
                            } else {
                                // Three-item entries with no sub-items are skipped. The rest read
                                // their first three sub-items, so at least three must be present.
                                if (!CommonUtils.isNotEmpty(item.getItems())) continue;
                                int[] noiseIds = new int[3];
                                float[] noiseVolumn = new float[3];
                                float[] noisePitch = new float[3];
                                float[] noiseSpeed = new float[3];
                                int[] noisePlay = new int[3];
                                itemData.setTitle(item.getFav_name());
                                final FavouriteItem.NItem[] array = new FavouriteItem.NItem[3];
                                for (int i = 0; i < 3; i++) {
                                    FavouriteBean.Item data_item = item.getItems().get(i);
                                    array[i] = new FavouriteItem.NItem(data_item.getImg(), data_item.getName(),
                                            data_item.getNeedVip() > 0, data_item.getPlaying() > 0
                                    );
                                    noiseIds[i] = data_item.getId();
                                    noiseVolumn[i] = data_item.getVolume();
                                    noisePitch[i] = data_item.getPitch();
                                    noiseSpeed[i] = data_item.getRate();
                                    noisePlay[i] = data_item.getPlaying();
                                }
                                // The key joins the three sub-items' ids, volumes, pitches, rates
                                // and playing flags, matching the key the playback callback
                                // builds.
                                key = CommonUtils.generateUniqueNoiseInfos(noiseIds, noiseVolumn, noisePitch, noiseSpeed, noisePlay);
                                itemData.setnItems(array);
                                itemData.setBrain(true);
                            }
                            itemData.setDetail(item);
                            itemData.setMusicUniq(key);
                            result.add(itemData);
                        }
                        emitter.onNext(result);
                        emitter.onComplete();
                    } else {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<FavouriteItem>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            callBack.onStart();
                        }

                        @Override
                        public void onNext(@NonNull List<FavouriteItem> favouriteBeans) {
                            // onComplete is signalled here, right after the data, so the
                            // Observer's own onComplete has nothing left to do.
                            callBack.onSuccess(favouriteBeans);
                            callBack.onComplete();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // On failure the callback gets onComplete without onSuccess, so no
                            // list is delivered.
                            e.printStackTrace();
                            callBack.onComplete();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}

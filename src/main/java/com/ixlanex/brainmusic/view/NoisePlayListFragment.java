/*
 * Shows the user's saved noise playlists in a vertical list, either as a numbered list that opens
 * a playlist on tap or as a checkable list for choosing playlists. Each resume queries all
 * playlists on an IO thread. In plain mode with no playlists it hides that list and loads default
 * playlists over HTTP into a second list. Otherwise it fills each playlist's items one playlist at
 * a time, keeping only items that still have a favourite record, then posts a main-thread message
 * that builds the adapter. Host code reads the checked ids through getSelectIDs and is told the
 * check count through OnPlayListListener.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.google.gson.Gson;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.DefaultPlayListInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoisePlayListFragment extends BaseFragment {
    /**
     * The two display modes, and the argument keys read in setArguments; SHOW_MODE picks the mode
     * and ADD_NUM gives the count checked against the 200 limit.
     */
    public static final int SHOW_SIMPLE = 201;
    public static final int SHOW_SELECT = 202;
    public static final String SHOW_MODE = "SHOW_MODE";
    public static final String ADD_NUM = "ADD_NUM";

    /**
     * Static, so every instance and the adapter's click handler share the last value passed in
     * arguments.
     */
    private static int addNum;
    private RecyclerView mDefaultRecyclerView;
    private DefaultPlayListAdapter mDefaultPlayListAdapter;

    static class PlayListAdapter extends CoBaseRecyleAdapter<PlayListModel, ViewHodler> {

        /**
         * SHOW_SIMPLE shows the row number and opens the playlist on tap; any other value shows
         * the check icon and toggles selection.
         */
        private int mMode;
        /**
         * Read once when the adapter is built, so a theme change is seen only by a new adapter.
         */
        private boolean darkMode;
        private OnPlayListListener mOnPlayListListener;

        public PlayListAdapter(Context context, List<PlayListModel> list, int itemLayoutId, int mode) {
            super(context, list, itemLayoutId);
            this.mMode = mode;
            darkMode = DarkThemeUtils.isDark();
        }

        public void setOnPlayListListener(OnPlayListListener onPlayListListener) {
            this.mOnPlayListListener = onPlayListListener;
        }

        /**
         * One flag per row, indexed by adapter position; stays null until the first row is bound.
         */
        private boolean[] isChecks;

        /**
         * Only grows the array to the list size, copying the old flags and leaving new rows
         * unchecked; it never shrinks, so flags stay tied to positions rather than to playlists.
         */
        private void resetCheck(List<PlayListModel> list) {
            if (isChecks == null) {//初始化
                isChecks = new boolean[list.size()];
                Arrays.fill(isChecks, false);
            } else {
                if (list.size() > isChecks.length) {//新增数据项
                    boolean[] ischeck = new boolean[list.size()];
                    System.arraycopy(isChecks, 0, ischeck, 0, isChecks.length);
                    int oldLength = isChecks.length;
                    isChecks = ischeck;

                    for (int i = oldLength; i < isChecks.length; i++) {
                        isChecks[i] = false;
                    }
                }
            }
        }

        /**
         * Maps each checked position to its playlist id. Before any row is bound it returns an
         * empty list.
         */
        public ArrayList<Integer> getSelectIDs() {
            ArrayList<Integer> ids = new ArrayList<>();
            if (isChecks == null) {
                return ids;
            }
            for (int i = 0; i < isChecks.length; i++) {
                if (isChecks[i]) {
                    ids.add(mData.get(i).getPlaylist_id());
                }
            }
            return ids;
        }

        @Override
        protected ViewHodler createViewHoler(View view, int viewType) {
            return new ViewHodler(view);
        }

        @Override
        protected void conver(ViewHodler viewHolder, PlayListModel itemObject, int position) {
            // Runs on every bind so the array covers rows added since the last bind before it is
            // indexed by position below.
            resetCheck(mData);
            viewHolder.title.setText(itemObject.getName());
            viewHolder.no.setText(Integer.toString(position + 1));
            if (mMode == SHOW_SIMPLE) {
                viewHolder.no.setVisibility(View.VISIBLE);
                viewHolder.mIconTextView.setVisibility(View.GONE);
            } else {
                viewHolder.no.setVisibility(View.GONE);
                viewHolder.mIconTextView.setVisibility(View.VISIBLE);
                // Checked rows use M1; unchecked rows use a colour chosen by the dark-mode flag.
                viewHolder.mIconTextView.setTextColor(viewHolder.itemView.getResources().getColor(isChecks[position] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a33) ));
                viewHolder.mIconTextView.setIconText(isChecks[position] ? "&#xe652;" : "&#xe651;");
            }
            // Sums each item's timing for the label; a playlist with no item list shows 0 items
            // and 0 minutes. For example, items timed 5 and 10 give "2个白噪音组合 共15分钟".
            int timingSum = 0;
            int listSize = 0;
            if (itemObject.getPlayListItemModels()!=null){
                for (PlayListItemModel model1 : itemObject.getPlayListItemModels()) {
                    timingSum+=model1.getTiming();
                }
                listSize=itemObject.getPlayListItemModels().size();
            }

            // Effectively final copy of the item count for use inside the click listener.
            int finalPlayListItems = listSize;
            viewHolder.desc.setText(listSize + "个白噪音组合 共" + timingSum + "分钟");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMode == SHOW_SELECT) {
                        //判断是否超出200
                        if ((finalPlayListItems+addNum)>200){
                            ToastUtils.show("播单" + itemObject.getName() + "添加数量不能超过200");
                        }else{
                            isChecks[position] = !isChecks[position];
                            viewHolder.mIconTextView.setTextColor(viewHolder.itemView.getResources().getColor(isChecks[position] ? R.color.M1 : (darkMode ? R.color.BL1_a4D : R.color.BL5_a33) ));
                            viewHolder.mIconTextView.setIconText(isChecks[position] ? "&#xe652;" : "&#xe651;");
                            if (mOnPlayListListener != null) {
                                // Reports the new total of checked rows after every toggle.
                                mOnPlayListListener.onCheckSize(getCheckSize());
                            }
                        }
                    } else {
                        // Plain mode opens the playlist screen with this playlist's id.
                        ARouter.getInstance().build("/activity/NewPlayListActivity").withInt("id", itemObject.getPlaylist_id()).navigation();
                    }
                }
            });
        }

        /**
         * Counts the true flags; called only from a click, after a bind has created the array.
         */
        private int getCheckSize() {
            int size = 0;
            for (boolean ischeck : isChecks) {
                if (ischeck) size++;
            }
            return size;
        }

    }

    /**
     * Caches the row views of a user playlist item; the check icon is used only in select mode.
     */
    static class ViewHodler extends BaseViewHolder {
        TextView title;
        TextView no;
        TextView desc;
        IconTextView mIconTextView;

        public ViewHodler(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            no = (TextView) itemView.findViewById(R.id.tv_no);
            desc = (TextView) itemView.findViewById(R.id.tv_sec_title);
            mIconTextView = itemView.findViewById(R.id.itv_check);
        }
    }

    /**
     * Lists the server's default playlists; a tap opens their detail screen with the whole item
     * sent as a Gson JSON string.
     */
    static class DefaultPlayListAdapter extends CoBaseRecyleAdapter<DefaultPlayListInfo, DefaultViewHodler> {
        public DefaultPlayListAdapter(Context context, List<DefaultPlayListInfo> list, int itemLayoutId) {
            super(context, list, itemLayoutId);
        }

        @Override
        protected DefaultViewHodler createViewHoler(View view, int viewType) {
            return new DefaultViewHodler(view);
        }

        @Override
        protected void conver(DefaultViewHodler hodler, DefaultPlayListInfo itemObject, int position) {
            hodler.title.setText(itemObject.getName());
            hodler.no.setText(Integer.toString(position + 1));
            // Minutes are the entry count times 5, not a sum of timings: 4 entries give "4个白噪音组合
            // 共20分钟".
            hodler.desc.setText(itemObject.getLists().size() + "个白噪音组合 共" + itemObject.getLists().size() * 5 + "分钟");
            hodler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/activity/DefaultBrainPlayListActivity").withString("data", mGson.toJson(itemObject)).navigation();
                }
            });
        }
    }

    static class DefaultViewHodler extends BaseViewHolder {
        TextView title;
        TextView no;
        TextView desc;
        IconTextView mIconTextView;

        public DefaultViewHodler(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            no = (TextView) itemView.findViewById(R.id.tv_no);
            desc = (TextView) itemView.findViewById(R.id.tv_sec_title);
        }
    }

    private RecyclerView mRecyclerView;
    private TextView mDescriptionTextView;
    private PlayListAdapter mPlayListAdapter;
    private List<PlayListModel> mPlayListModels = new ArrayList<>();
    /**
     * Defaults to plain mode until setArguments supplies SHOW_MODE.
     */
    private int type = SHOW_SIMPLE;
    /**
     * Kept so it can be attached to an adapter that is created later in mHandler.
     */
    private OnPlayListListener mOnPlayListListener;

    private static Gson mGson=new Gson();

    public interface OnPlayListListener {
        void onCheckSize(int size);
    }

    /**
     * Null arguments keep the current mode and addNum; missing keys fall back to plain mode and 0.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        type = args.getInt(SHOW_MODE, SHOW_SIMPLE);
        addNum=args.getInt(ADD_NUM, 0);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_noise_playlist;
    }

    @Override
    protected void initView(View mBaseView) {
        mRecyclerView = mBaseView.findViewById(R.id.play_list);
        mDefaultRecyclerView = mBaseView.findViewById(R.id.play_list_default);
        mDescriptionTextView = mBaseView.findViewById(R.id.tv_description);
        // The description text is shown only in plain mode.
        mDescriptionTextView.setVisibility(type == SHOW_SIMPLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the asynchronous load and sets up both lists' layout managers before any result
     * arrives.
     */
    public void loadPlayList() {
        PlayListRepository.instance().queryAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlayListModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<PlayListModel> playListModels) {
                        // Replaces the list contents in place; a built adapter holds this same
                        // list object.
                        mPlayListModels.clear();
                        mPlayListModels.addAll(playListModels);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The default-list fallback is only for plain mode. In select mode an
                        // empty result goes to the else branch, which at once builds an empty
                        // adapter.
                        if (mPlayListModels.size() == 0&&type==SHOW_SIMPLE) {
                            mRecyclerView.setVisibility(View.GONE);
                            CoHttp.api(PlayListApi.class).getDefaultPlayListItem().call(NoisePlayListFragment.this, new CoCallBack<List<DefaultPlayListInfo>>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(List<DefaultPlayListInfo> result) {
                                    // Shows the default list and replaces its adapter with the
                                    // server result.
                                    mDefaultRecyclerView.setVisibility(View.VISIBLE);
                                    mDefaultPlayListAdapter = new DefaultPlayListAdapter(getContext(), result, R.layout.item_default_play_list);
                                    mDefaultRecyclerView.setAdapter(mDefaultPlayListAdapter);
                                }

                                @Override
                                public void onCache(List<DefaultPlayListInfo> result) {

                                }

                                @Override
                                public void onError(CoApiError error) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // The chain walks a snapshot of the list, but the models are the same
                            // objects, so the item lists it sets show up in mPlayListModels and in
                            // the adapter.
                            initPlayListModelItem(new ArrayList<>(mPlayListModels), 0);
                        }
                    }
                });
        // Set again on every call, so each resume installs new layout managers on both lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        mDefaultRecyclerView.setLayoutManager(linearLayoutManager2);
    }

    /**
     * Empty until mHandler has built the adapter.
     */
    public ArrayList<Integer> getSelectIDs() {
        if (mPlayListAdapter == null) {
            return new ArrayList<>();
        }
        return mPlayListAdapter.getSelectIDs();
    }

    /**
     * Attached now if the adapter exists; otherwise mHandler attaches it when the adapter is
     * built.
     */
    public void setOnPlayListListener(OnPlayListListener onPlayListListener) {
        mOnPlayListListener = onPlayListListener;
        if (mPlayListAdapter != null) {
            mPlayListAdapter.setOnPlayListListener(mOnPlayListListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so edits made on other screens appear.
        loadPlayList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending build message so no adapter is made after the fragment is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Loads item lists for datas[currentIndex], and its onComplete calls this method for the next
     * index; reaching the end sends message 1. With 3 playlists it queries indexes 0, 1 and 2,
     * then sends at 3. An error in any query ends the chain, and no message is sent.
     */
    private void initPlayListModelItem(List<PlayListModel> datas, int currentIndex) {
        if (currentIndex == datas.size()) {
            mHandler.sendEmptyMessage(1);
            return;
        }
        // Runs on the IO scheduler with no observeOn, so the favourite lookups and the model
        // update below run off the main thread.
        PlayListRepository.instance().queryAllNoDeleteByID(datas.get(currentIndex).getPlaylist_id()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<PlayListItemModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<PlayListItemModel> playListItemModels) {
                List<PlayListItemModel> mItemModels = new ArrayList<>();
                for (PlayListItemModel model : playListItemModels) {
                    // Keeps only items whose favourite still exists, looked up by server favourite
                    // id and the old-entry flag.
                    if (FavouriteRepository.getInstance().queryFavouriteBeanByFavouriteId(model.getFav_id_server(), model.getIs_old()) != null) {
                        mItemModels.add(model);
                    }
                }
                datas.get(currentIndex).setPlayListItemModels(mItemModels);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                initPlayListModelItem(datas, currentIndex + 1);
            }
        });
    }

    /**
     * Bound to the main looper, so the message sent from the IO chain builds the adapter on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment may be detached by the time the message arrives; skip the UI work then.
            if (getContext() == null) {
                return;
            }
            mDefaultRecyclerView.setVisibility(View.GONE);
            // A new adapter is built on each load, so check flags start cleared after every
            // resume; the row layout follows the mode.
            mPlayListAdapter = new PlayListAdapter(getContext(), mPlayListModels, type == SHOW_SELECT ? R.layout.item_playlist2 : R.layout.item_playlist, type);
            mRecyclerView.setAdapter(mPlayListAdapter);
            if (mOnPlayListListener != null) {
                mPlayListAdapter.setOnPlayListListener(mOnPlayListListener);
            }
        }
    };
}

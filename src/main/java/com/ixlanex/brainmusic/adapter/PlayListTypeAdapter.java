/*
 * Drives a two-kind section list for the playlist page: a created-playlists section and a
 * favourites section, each with its own nested OfficialPlayListAdapter. The host first calls
 * setData with the ordered section type codes and a FragmentManager. It then pushes content
 * through refreshCreatedData and refreshFavorData, which store the lists, raise a per-section
 * refresh flag and rebind every row. On bind, each section builds its nested list the first time,
 * or hands it the stored list when the flag is set, then updates titles, empty tips, colours and
 * click handlers. Taps are reported outward through PlaylistClickListener.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.TextTipDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.MyLikePlayListInfo;
import com.ixlanex.brainmusic.view.PlayListTipDialog;

import java.util.ArrayList;
import java.util.List;

public class PlayListTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The host puts these section codes into the list passed to setData. OFFICIAL_TYPE also marks
     * the favourites nested adapter, and CREATED_TYPE the created one.
     */
    public static final int OFFICIAL_TYPE = 2001;
    public static final int CREATED_TYPE = 2002;
    /**
     * Caps on the number of created playlists; getPlayListMaxSize decides which cap the create
     * button checks.
     */
    private static final int PLAY_LIST_VIP_MAX_COUNT_LIMIT = 50;
    private static final int PLAY_LIST_SIMPLE_MAX_COUNT_LIMIT = 5;

    /**
     * One entry per row: the view type at position i is types.get(i), so the row count equals this
     * list's size.
     */
    private List<Integer> types = new ArrayList<>();
    /**
     * Shared by both dialogs: each one writes its keys into this same Bundle before setArguments.
     */
    private Bundle mBundle = new Bundle();
    PlaylistClickListener mCreateClickListener;
    private FragmentManager fm;

    /**
     * Set by the refresh methods and cleared by the first bind that finds an existing nested
     * adapter for that section. They tell onBindViewHolder to push the stored list instead of
     * leaving the nested adapter's old data.
     */
    private boolean needRefreshCreatedData = false, needRefreshFavorData = false;
    /**
     * Total supplied by the host through refreshFavorData.
     */
    private int mFavorSum;
    private int mFavorBottomPadding;
    /**
     * Read once in the constructor, so a theme change takes effect only on a new adapter.
     */
    private boolean darkMode = false;
    List<MyLikePlayListInfo.ListBean> mCreatedListBeans = new ArrayList<>();
    private List<MyLikePlayListInfo.ListBean> mFavorListBeans = new ArrayList<>();


    public PlayListTypeAdapter() {
        darkMode = DarkThemeUtils.isDark();
    }

    public void setPlaylistClickListener(PlaylistClickListener listener) {
        this.mCreateClickListener = listener;
    }

    @Override
    public int getItemViewType( int position) {
        return types.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only OFFICIAL_TYPE gets the favourites layout; every other code falls through to the
        // created-section layout.
        if (viewType == OFFICIAL_TYPE) {
            return new MyFavHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_official_playlist_type, parent, false));
        } else {
            return new MyCreatedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_created_playlist_type, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String tempColorSecondText = "#b3ffffff";
        if (holder instanceof MyCreatedHolder) {
            MyCreatedHolder myCreatedHolder = ((MyCreatedHolder) holder);
            // A rebound holder keeps its nested adapter, so this setup runs only the first time.
            // The stored list goes straight in, and the refresh flag is left as it is.
            if (myCreatedHolder.mCreatedRecyclerView.getAdapter() == null) {
                OfficialPlayListAdapter defaultPlayListAdapter = new OfficialPlayListAdapter(CREATED_TYPE);
                myCreatedHolder.mCreatedRecyclerView.setLayoutManager(new LinearLayoutManager(myCreatedHolder.itemView.getContext()));
                myCreatedHolder.mCreatedRecyclerView.setAdapter(defaultPlayListAdapter);
                defaultPlayListAdapter.setData(mCreatedListBeans);
                // A tap on a nested item only reports clickItem outward; the tapped item is not
                // passed on.
                defaultPlayListAdapter.setOnItemClickListener(item -> {
                    if (mCreateClickListener != null) {
                        mCreateClickListener.clickItem();
                    }
                });
            } else {
                // Clearing the flag here means only one created holder per refresh receives the
                // new list.
                if (needRefreshCreatedData) {
                    needRefreshCreatedData = false;
                    ((OfficialPlayListAdapter) myCreatedHolder.mCreatedRecyclerView.getAdapter()).setData(mCreatedListBeans);
                }
            }
            // The count in the title comes from the list size: three stored playlists show (3).
            // With none, the empty tip appears and the count is 0.
            if (mCreatedListBeans.size() > 0) {
                myCreatedHolder.mEmptyTipTextView.setVisibility(View.GONE);
                myCreatedHolder.mCreatedTitleTextView.setText("我创建的(" + mCreatedListBeans.size() + ")");
            } else {
                myCreatedHolder.mEmptyTipTextView.setVisibility(View.VISIBLE);
                myCreatedHolder.mCreatedTitleTextView.setText("我创建的(" + 0 + ")");
            }
            myCreatedHolder.mCreatedTitleTextView.setTextColor(Color.parseColor(!darkMode ? "#161731" : tempColorSecondText));
            // The handler is replaced on every bind and reads the fields at click time, so it sees
            // the latest list. fm must have been set through setData first, and any exception
            // thrown inside is only logged.
            myCreatedHolder.mCreatedRoundCornerRelativeLayout.setOnClickListener(v -> {
                try {
                    // At or above the limit, for example 50 playlists against the limit of 50, a
                    // notice dialog is shown instead of the create dialog.
                    if (mCreatedListBeans.size() >= getPlayListMaxSize()) {
                        // Checking the tag first keeps repeated taps from stacking a second copy
                        // of the same dialog.
                        if (fm.findFragmentByTag("playlist_tip") == null) {
                            TextTipDialog textTipDialog = new TextTipDialog();
                            mBundle.putString("TIP_TITLE", "播单数量已经达到上限，不能再添加啦");
                            mBundle.putString("TIP_CANCEL_TEXT", "");
                            mBundle.putString("TIP_SURE_TEXT", "好");
                            textTipDialog.setArguments(mBundle);
                            textTipDialog.show(fm, "playlist_tip");
                        }
                    } else {
                        if (fm.findFragmentByTag("add_new") == null) {
                            PlayListTipDialog dialog = new PlayListTipDialog();
                            mBundle.putString("TIP_TITLE", "新建播单");
                            mBundle.putString("TIP_CANCEL_TEXT", "取消");
                            mBundle.putString("TIP_SURE_TEXT", "确认");
                            mBundle.putString("TIP_HINT", "起个好记的名，方便下回听");
                            dialog.setArguments(mBundle);
                            dialog.show(fm, "add_new");
                            dialog.setOnCancelOrSureListener(new PlayListTipDialog.OnCancelOrSureListener() {
                                @Override
                                public void sure(String sure) {
                                    // Names are compared with exact, case-sensitive equals against
                                    // every created playlist. A clash shows a toast, clears the
                                    // input and returns with the dialog still open.
                                    for (MyLikePlayListInfo.ListBean bean : mCreatedListBeans) {
                                        if (bean.getName().equals(sure)) {
                                            ToastManager.show(new TopTextToast("已有同名播单，换一个名称吧"));
                                            dialog.resetEditText();
                                            return;
                                        }
                                    }
                                    // Only a unique name closes the dialog and is handed to
                                    // createPlaylist. The adapter itself adds nothing to the list,
                                    // which changes only through refreshCreatedData.
                                    dialog.dismiss();
                                    if (mCreateClickListener != null) {
                                        mCreateClickListener.createPlaylist(sure);
                                    }
                                }

                                @Override
                                public void cancel() {
                                    //什么都不用做
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    Log.e("PlayListTypeAdapter", "Unable to show playlist dialog", e);
                }
            });
        } else {
            MyFavHolder myFavHolder = ((MyFavHolder) holder);
            // Same one-time setup as the created section, with OFFICIAL_TYPE passed to the nested
            // adapter.
            if (myFavHolder.mFavorRecyclerView.getAdapter() == null) {
                OfficialPlayListAdapter defaultPlayListAdapter = new OfficialPlayListAdapter(OFFICIAL_TYPE);
                myFavHolder.mFavorRecyclerView.setLayoutManager(new LinearLayoutManager(myFavHolder.itemView.getContext()));
                myFavHolder.mFavorRecyclerView.setAdapter(defaultPlayListAdapter);
                defaultPlayListAdapter.setData(mFavorListBeans);
                defaultPlayListAdapter.setOnItemClickListener(item -> {
                    if (mCreateClickListener != null) {
                        mCreateClickListener.clickItem();
                    }
                });
            } else {
                if (needRefreshFavorData) {
                    needRefreshFavorData = false;
                    ((OfficialPlayListAdapter) myFavHolder.mFavorRecyclerView.getAdapter()).setData(mFavorListBeans);
                }
            }
            // The list decides whether the section counts as empty, but the number shown is
            // mFavorSum: 2 rows with a sum of 12 show (12).
            if (mFavorListBeans.size() > 0) {
                myFavHolder.mEmptyTipLinearLayout.setVisibility(View.GONE);
                myFavHolder.mFavorTitleTextView.setText("我收藏的(" + mFavorSum + ")");
            } else {
                myFavHolder.mEmptyTipLinearLayout.setVisibility(View.VISIBLE);
                myFavHolder.mFavorTitleTextView.setText("我收藏的(" + 0 + ")");
            }
            // A header tap opens a drawer menu page through an ARouter path with a fixed menu
            // code, then reports clickItem.
            myFavHolder.mFavorRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/activity/DrawerMenuPageActivity").withInt("menu.code", 10060).navigation();
                    if (mCreateClickListener != null) {
                        mCreateClickListener.clickItem();
                    }
                }
            });
            myFavHolder.mFavorTitleTextView.setTextColor(Color.parseColor(!darkMode ? "#161731" : tempColorSecondText));
            myFavHolder.mEmptyImageView.setImageResource(darkMode ? R.mipmap.empty_list_dark : R.mipmap.empty_list_light);
            // Applied on every bind, so the favourites row picks up the latest bottom space from
            // refreshFavorData.
            myFavHolder.itemView.setPadding(0, 0, 0, mFavorBottomPadding);
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }


    /**
     * Replaces the row list by reference and stores the FragmentManager that the create button
     * needs. Later changes to the caller's list show only after another notify.
     */
    public void setData(List<Integer> data, FragmentManager fm) {
        this.types = data;
        this.fm = fm;
        notifyDataSetChanged();
    }

    /**
     * Stores the list by reference and raises the flag. notifyDataSetChanged rebinds all rows, and
     * that bind is where the nested adapter actually receives the list.
     */
    public void refreshCreatedData(List<MyLikePlayListInfo.ListBean> data) {
        mCreatedListBeans = data;
        needRefreshCreatedData = true;
        notifyDataSetChanged();
    }

    public void refreshFavorData(List<MyLikePlayListInfo.ListBean> data, int favorSum, int bottomSpace) {
        mFavorListBeans = data;
        needRefreshFavorData = true;
        mFavorSum = favorSum;
        // Subtracts 4dp and clamps at zero. With a bottomSpace of 20px where 4dp is 12px, the
        // padding is 8px; with 5px it is 0.
        this.mFavorBottomPadding = Math.max(bottomSpace - ConverUtils.dp2px(4f), 0);
        notifyDataSetChanged();
    }

    class MyFavHolder extends RecyclerView.ViewHolder {
        TextView mFavorTitleTextView;
        RoundCornerRelativeLayout mFavorRoundCornerRelativeLayout;
        LinearLayout mEmptyTipLinearLayout;
        ImageView mEmptyImageView;
        RecyclerView mFavorRecyclerView;

        /**
         * ButterKnife.bind fills the fields above through the matching binder class, which assigns
         * them directly, so they must stay non-private.
         */
        public MyFavHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    class MyCreatedHolder extends RecyclerView.ViewHolder {
        TextView mEmptyTipTextView;
        TextView mCreatedTitleTextView;
        RecyclerView mCreatedRecyclerView;
        RoundCornerRelativeLayout mCreatedRoundCornerRelativeLayout;

        public MyCreatedHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Always returns the VIP limit of 50, so the create button compares against 50.
     */
    private int getPlayListMaxSize() {
        return PLAY_LIST_VIP_MAX_COUNT_LIMIT;
    }

    /**
     * Implemented by the host. clickItem fires for any nested item or favourites-header tap;
     * createPlaylist receives a name already checked against the existing created names.
     */
    public interface PlaylistClickListener {
        void clickItem();

        void createPlaylist(String playListName);
    }

}

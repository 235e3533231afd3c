/*
 * Shows the playlists of a mixed playlist detail as selectable rows and turns the user's selection
 * into JSON. setData copies the models, creates a parallel array of selection flags and captures
 * the dark-theme flag. onBindViewHolder draws each row from its model and installs a click
 * listener that flips that row's flag under the current select mode, then reports the selected and
 * total counts through SelectCallBack. getSelectCoMediaItemJson and getListJson read the same flag
 * array, so setData must have run with a non-empty list before any bind or export. The flag array
 * and the model list share indexes and length.
 */
package com.ixlanex.brainmusic.adapter.playlistdetail;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.utils.playlist.PlaylistDetailBean;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.fenroren.commonlib.view.tag.TagTextView;
import com.fenroren.commonlib.view.tag.TagUtils;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.playlist.MusicItem;
import com.ixlanex.brainmusic.model.playlist.MusicPlayListItem;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.ArrayList;
import java.util.List;

/**
 * 混合播放单-详情
 */
public class DetailPlayListAdapter extends RecyclerView.Adapter<DetailPlayListAdapter.DetailViewHolder> {

    /**
     * Holds one selection flag per model, at the same index as mixPlayListModelList. It is only
     * created in setData, right after the list is refilled, so its length equals the list size.
     */
    private boolean[] mSelectStatus;
    /**
     * Read once per setData call, so rows keep the theme that was current when the data arrived.
     */
    private boolean isDark = false;

    /**
     * Values for setSelectMode. Any other value matches no case in onBindViewHolder, so the row
     * gets no click listener and its icon text is not set.
     */
    public final static int SELECT_SINGLE_MODE = 121;
    public final static int SELECT_MULTI_MODE = 122;
    private int selectMode = SELECT_MULTI_MODE;

    private List<MixPlayListModel> mixPlayListModelList = new ArrayList<>();
    private SelectCallBack selectCallBack;

    /**
     * When ListUtils.isEmpty reports the list empty, the method returns right after refreshing
     * isDark, so the old rows and flags stay. Otherwise it replaces the rows, resets every
     * selection to false and redraws.
     */
    public void setData(List<MixPlayListModel> list) {
        isDark = DarkThemeUtils.isDark();
        if (ListUtils.isEmpty(list)) return;
        this.mixPlayListModelList.clear();
        this.mixPlayListModelList.addAll(list);
        mSelectStatus = new boolean[list.size()];
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound afterwards, because it does not trigger a refresh itself.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }


    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, then wrapped in a holder whose constructor binds the row's
        // views.
        return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_playlist_detail, null));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // Falls back to the literal "白噪音" as the title when the model's name is empty.
        holder.mMixPlayListTitleTextView.setText(TextUtils.isEmpty(mixPlayListModelList.get(position).getPlayListName()) ? "白噪音" : mixPlayListModelList.get(position).getPlayListName());

        // The voice block is hidden when there is no subtitle, yet the subtitle text is still set
        // further down.
        holder.mVoiceLinearLayout.setVisibility(TextUtils.isEmpty(mixPlayListModelList.get(position).getSubTitle()) ? View.GONE : View.VISIBLE);

        if (mixPlayListModelList.get(position).getTagInfo() != null) {
            holder.mMixPlayListImageView.setVisibility(View.VISIBLE);
            TagInfo tagInfo = mixPlayListModelList.get(position).getTagInfo();
            // Tag types 9 and 10 get an empty background colour. Every shown tag is then sized to
            // text 9 and icon 12 before TagUtils draws it.
            if (tagInfo.getType() == 9 || tagInfo.getType() == 10) {
                tagInfo.setBg_color("");
            }
            tagInfo.setTextSize(9);
            tagInfo.setIconSize(12);
            TagUtils.initTagView(holder.mMixPlayListImageView, mixPlayListModelList.get(position).getTagInfo());
        } else {
            holder.mMixPlayListImageView.setVisibility(View.GONE);
        }
        holder.mMixPlayListSubTextView.setText(mixPlayListModelList.get(position).getSubTitle());

        // Only the first three music beans are drawn, one per purchase widget; indexes from 3 on
        // match no case. Each widget gets the bean's resurl and description, a flag that is true
        // when needcoin is 1, a constant true and isDark.
        if (!ListUtils.isEmpty(mixPlayListModelList.get(position).getMusicListBeans())) {
            holder.mNoiseMusicLinearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < mixPlayListModelList.get(position).getMusicListBeans().size(); i++) {
                switch (i) {
                    case 0:
                        holder.mPurchaseItemWidget1.bind(mixPlayListModelList.get(position).getMusicListBeans().get(0).getResurl(),
                                mixPlayListModelList.get(position).getMusicListBeans().get(0).getMusicdesc(),
                                mixPlayListModelList.get(position).getMusicListBeans().get(0).getNeedcoin() == 1,
                                true,
                                isDark);
                        break;
                    case 1:
                        holder.mPurchaseItemWidget2.bind(mixPlayListModelList.get(position).getMusicListBeans().get(1).getResurl(),
                                mixPlayListModelList.get(position).getMusicListBeans().get(1).getMusicdesc(),
                                mixPlayListModelList.get(position).getMusicListBeans().get(1).getNeedcoin() == 1,
                                true,
                                isDark);
                        break;
                    case 2:
                        holder.mPurchaseItemWidget3.bind(mixPlayListModelList.get(position).getMusicListBeans().get(2).getResurl(),
                                mixPlayListModelList.get(position).getMusicListBeans().get(2).getMusicdesc(),
                                mixPlayListModelList.get(position).getMusicListBeans().get(2).getNeedcoin() == 1,
                                true,
                                isDark);
                        break;
                }
            }

        } else {
            holder.mNoiseMusicLinearLayout.setVisibility(View.GONE);
        }

        // The creator tag receives two colour strings chosen by isDark, the creator name and 4.
        if (!TextUtils.isEmpty(mixPlayListModelList.get(position).getCreator())) {
            holder.mCreatorTagTextView.setVisibility(View.VISIBLE);
            holder.mCreatorTagTextView.setTagStrokeStyle(isDark ? "#33979797" : "#1a979797",
                    isDark ? "#4dffffff" : "#80161731",
                    mixPlayListModelList.get(position).getCreator(), 4);
        } else {
            holder.mCreatorTagTextView.setVisibility(View.GONE);
        }

        // Sets the base colour for the select icon: M1 when selected, otherwise a dimmed colour
        // chosen by theme. Single mode overrides this colour below, while multi mode keeps it.
        holder.mSelectIconTextView.setTextColor(holder.itemView.getContext().getResources().getColor(mSelectStatus[position] ? R.color.M1 : (isDark ? R.color.BL1_a4D : R.color.BL5_a4D)));

        switch (selectMode) {
            case SELECT_SINGLE_MODE:
                holder.mSelectIconTextView.setIconText(mSelectStatus[position] ? "&#xe652;" : "&#xe651;");
                holder.mSelectIconTextView.setTextColor(mSelectStatus[position]
                        ? Color.parseColor(isDark ? "#2D9262" : "#7CE4B2")
                        : holder.itemView.getContext().getResources().getColor(!isDark ? R.color.BL5_a4D : R.color.BL1_a4D));
                // The listener uses the position captured at bind time. Flipping that flag and
                // then forcing all others false leaves at most one row selected.
                // notifyDataSetChanged rebinds every row so the cleared ones repaint. Example with
                // three rows [true, false, false]: tapping row 2 gives [false, false, true] and
                // onSelect(1, 3). Tapping row 2 again gives [false, false, false] and onSelect(0,
                // 3).
                holder.itemView.setOnClickListener(v -> {
                    mSelectStatus[position] = !mSelectStatus[position];
                    holder.mSelectIconTextView.setTextColor(mSelectStatus[position]
                            ? Color.parseColor(isDark ? "#2D9262" : "#7CE4B2")
                            : holder.itemView.getContext().getResources().getColor(isDark ? R.color.BL1_a4D : R.color.BL5_a4D));
                    holder.mSelectIconTextView.setIconText(mSelectStatus[position] ? "&#xe652;" : "&#xe651;");

                    // single selection: clear every other item
                    for (int i = 0; i < mSelectStatus.length; i++) {
                        if (i == position) {
                            continue;
                        } else {
                            mSelectStatus[i] = false;
                        }
                    }
                    notifyDataSetChanged();
                    if (selectCallBack != null) {
                        selectCallBack.onSelect(getSelectSize(), mSelectStatus.length);
                    }
                });
                break;
            case SELECT_MULTI_MODE:
                holder.mSelectIconTextView.setIconText(mSelectStatus[position] ? "&#xe652;" : "&#xe6cd;");
                // Multi mode flips only the tapped row and repaints its icon in place without a
                // full refresh. It then shows a toast, "已添加至播单" when the row is now selected or
                // "已取消添加" when it is not, and reports the new count.
                holder.itemView.setOnClickListener(v -> {
                    mSelectStatus[position] = !mSelectStatus[position];
                    holder.mSelectIconTextView.setTextColor(holder.itemView.getContext().getResources().getColor(mSelectStatus[position] ? R.color.M1 : (isDark ? R.color.BL1_a4D : R.color.BL5_a4D)));
                    holder.mSelectIconTextView.setIconText(mSelectStatus[position] ? "&#xe652;" : "&#xe6cd;");
                    if (mSelectStatus[position]) {
                        ToastUtils.showDTopMsg("已添加至播单", isDark);
                    } else {
                        ToastUtils.showDTopMsg("已取消添加", isDark);
                    }
                    if (selectCallBack != null) {
                        selectCallBack.onSelect(getSelectSize(), mSelectStatus.length);
                    }
                });
                break;
        }
    }

    /**
     * Counts the true flags by a linear scan; the result feeds the callback's first argument.
     */
    private int getSelectSize() {
        int selectSize = 0;
        for (boolean selectStatus : mSelectStatus) {
            if (selectStatus) {
                selectSize++;
            }
        }
        return selectSize;
    }


    @Override
    public int getItemCount() {
        return mixPlayListModelList.size();
    }

    /**
     * Builds one CoMediaItem from the first selected row only, since the loop breaks after
     * handling it, and returns "" when no flag is set. The media id is func_id, an underscore and
     * an article id. That id comes from playlist_item_id unless articleJson is non-empty, in which
     * case the parsed article's id wins. For example, func_id 7 with parsed article id 300 gives
     * "7_300".
     */
    public String getSelectCoMediaItemJson() {
        CoMediaItem.Builder coMediaItemBuilder = new CoMediaItem.Builder();
        boolean haveSelectItem = false;
        for (int i = 0; i < mixPlayListModelList.size(); i++) {
            if (!mSelectStatus[i]) continue;
            haveSelectItem = true;
            MixPlayListModel mixPlayListModel = mixPlayListModelList.get(i);
            long article_id = mixPlayListModel.getPlaylist_item_id();
            int func_type = mixPlayListModel.getFunc_type();
            if (!TextUtils.isEmpty(mixPlayListModel.getArticleJson())) {
                article_id = JSON.parseObject(mixPlayListModel.getArticleJson(), ArticleListBeanWithOutRealm.class).getArticle_id();
            }
            coMediaItemBuilder.mediaId(mixPlayListModel.getFunc_id() + "_" + article_id);
            coMediaItemBuilder.funcType(func_type);
            coMediaItemBuilder.title(mixPlayListModel.getPlayListName());
            coMediaItemBuilder.subTitle(mixPlayListModel.getSubTitle());
            coMediaItemBuilder.cover(mixPlayListModel.getCover());
            if (ListUtils.isNotEmpty(mixPlayListModel.getMusicListBeans())) {
                // A row with music beans and func type 45 or 35 is re-typed as 26. Each bean
                // becomes one cell with its func id, type, description, image, volume, colour and
                // a VIP flag from needcoin == 1.
                if (func_type == 45 || func_type == 35) {
                    coMediaItemBuilder.funcType(26);
                }
                for (PlaylistDetailBean.MusicListBean musicListBean : mixPlayListModel.getMusicListBeans()) {
                    CellMediaItem.Builder cellItemBuilder = new CellMediaItem.Builder();
                    cellItemBuilder.setId(musicListBean.getFunc_id());
                    cellItemBuilder.setType(musicListBean.getFunc_type());
                    cellItemBuilder.setTitle(musicListBean.getMusicdesc());
                    cellItemBuilder.setImg(musicListBean.getResurl());
                    cellItemBuilder.setVolume(musicListBean.getMusic_volume());
                    cellItemBuilder.setColor(musicListBean.getColor_music_plus());
                    cellItemBuilder.setVip(musicListBean.getNeedcoin() == 1);
                    coMediaItemBuilder.addItem(cellItemBuilder.build());
                }
            } else {
                // Without beans, the row itself becomes a single cell at volume 1, using its own
                // id, type, name, VIP flag and cover.
                CellMediaItem.Builder cellItemBuilder = new CellMediaItem.Builder();
                cellItemBuilder.setId(mixPlayListModel.getFunc_id());
                cellItemBuilder.setType(mixPlayListModel.getFunc_type());
                cellItemBuilder.setTitle(mixPlayListModel.getPlayListName());
                cellItemBuilder.setVip(mixPlayListModel.isVip());
                cellItemBuilder.setVolume(1);
                cellItemBuilder.setImg(mixPlayListModel.getCover());
                coMediaItemBuilder.addItem(cellItemBuilder.build());
            }
            break;
        }
        if (haveSelectItem) return JsonConvert.toJsonString(coMediaItemBuilder.build());
        else return "";
    }

    /**
     * Turns every selected row, in list order, into a MusicPlayListItem and returns them as a JSON
     * array, or "" when nothing is selected. Timing is 5 for rows with music beans and 0
     * otherwise, and head and index are always 0.
     */
    public String getListJson() {
        List<MusicPlayListItem> musicPlayListItems = new ArrayList<>();
        for (int i = 0; i < mixPlayListModelList.size(); i++) {
            if (!mSelectStatus[i]) continue;
            MusicPlayListItem musicPlayListItem = new MusicPlayListItem();
            musicPlayListItem.setFunc_id(mixPlayListModelList.get(i).getFunc_id());
            musicPlayListItem.setFunc_type(mixPlayListModelList.get(i).getFunc_type());
            musicPlayListItem.setTiming(!ListUtils.isEmpty(mixPlayListModelList.get(i).getMusicListBeans()) ? 5 : 0);
            musicPlayListItem.setFav_name(mixPlayListModelList.get(i).getPlayListName());
            musicPlayListItem.setHead(0);
            musicPlayListItem.setIndex(0);
            // Only a row with exactly three beans and a func type other than 13 gets a mix
            // payload. Its func type 0 becomes 45 (other types stay), its play time is the
            // configured default timer, and its beans are stored as nested music JSON. For
            // example, func type 0 with three beans is saved as 45, while the same row with two
            // beans keeps 0 and has no music payload.
            if (!ListUtils.isEmpty(mixPlayListModelList.get(i).getMusicListBeans()) && mixPlayListModelList.get(i).getMusicListBeans().size() == 3 && mixPlayListModelList.get(i).getFunc_type() != 13) {
                musicPlayListItem.setFunc_type(mixPlayListModelList.get(i).getFunc_type() == 0 ? 45 : mixPlayListModelList.get(i).getFunc_type());
                musicPlayListItem.setFav_play_time(BrainMusicConfigHelper.getDefaultTimerMinute());
                musicPlayListItem.setFav_music(musicListBean2MusicItemJson(mixPlayListModelList.get(i).getMusicListBeans()));
            }
            musicPlayListItems.add(musicPlayListItem);
        }
        if (musicPlayListItems.size() == 0) return "";
        return JSON.toJSONString(musicPlayListItems);
    }

    /**
     * Maps each bean to a MusicItem marked playing (1), copying volume, pitch, speed as rate, and
     * id. The list is serialised with JsonConvert.
     */
    private String musicListBean2MusicItemJson(List<PlaylistDetailBean.MusicListBean> musicListBeans) {
        List<MusicItem> musicItems = new ArrayList<>();
        for (PlaylistDetailBean.MusicListBean musicListBean : musicListBeans) {
            MusicItem musicItem = new MusicItem();
            musicItem.setMusic_volume(musicListBean.getMusic_volume());
            musicItem.setPlaying(1);
            musicItem.setPitch(musicListBean.getPitch());
            musicItem.setRate(musicListBean.getSpeed());
            musicItem.setId(musicListBean.getId());
            musicItems.add(musicItem);
        }
        return JsonConvert.toJsonString(musicItems);
    }

    /**
     * Fields are package-visible so the ViewBinder in this package can assign them during
     * ButterKnife.bind in the constructor.
     */
    protected class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView mMixPlayListTitleTextView;
        TextView mMixPlayListSubTextView;
        TagTextView mMixPlayListImageView;

        TagTextView mCreatorTagTextView;

        LinearLayout mNoiseMusicLinearLayout;
        LinearLayout mVoiceLinearLayout;

        PurchaseItemWiget mPurchaseItemWidget1;
        PurchaseItemWiget mPurchaseItemWidget2;
        PurchaseItemWiget mPurchaseItemWidget3;

        View mContentView;
        IconTextView mSelectIconTextView;

        public DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after each tap with the number of selected rows and the length of the flag array.
     */
    public interface SelectCallBack {
        void onSelect(int selectSize, int totalSize);
    }
}

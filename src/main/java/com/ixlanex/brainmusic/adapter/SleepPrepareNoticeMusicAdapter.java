/*
 * Shows a RecyclerView list in one of two modes chosen by the constructor: alarm music tracks held
 * in a Realm list, or favourite collections that each mix three sounds. One row at a time can be
 * checked; checkId and idType record which one, and each check posts an AlarmMusicCheckModel on
 * OttoBus. A caller can ask for a row by id with setSelectId; the request waits in selectId until
 * that row is bound, and if its music file is not on disk the row is downloaded first and the
 * check finishes after the download completes and the list is redrawn. Clicking a collection runs
 * audition authorization before it plays the mix and sets it as the sleep-prepare ring.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.libmusic.PlayAudioHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.audioadapter.FavouriteAudioAdpter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.AlarmMusicCheckModel;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.zyyoona7.lib.EasyPopup;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class SleepPrepareNoticeMusicAdapter extends RecyclerView.Adapter<SleepPrepareNoticeMusicAdapter.MyViewHolder> {


    private Context context;
    /**
     * Backing data in music mode; favouriteItems is the backing data in collection mode, and
     * getItemCount reads whichever the mode selects.
     */
    private RealmList<SleepPrepareNoticeMusicRealm> dataMusic;
    private List<FavouriteBean> favouriteItems;
    private int type;
    /**
     * Pending selection by id, with -1000 meaning none pending. onBindViewHolder consumes it when
     * the matching row binds and resets it to -1000.
     */
    private int selectId = -1000;
    /**
     * Holds a requested music id while its file downloads; on completion it is moved back into
     * selectId so the next bind checks that row.
     */
    private int tempSelectId = -1000;
    private EasyPopup titlePopup;
    private final static int TYPE_LIST_COLLECT = 2;
    private final static int TYPE_LIST_MUSIC = 1;
    /**
     * The checked row's id, or -1 when none. idType tells the id space apart, 1 for a collection
     * and 2 for a music track, so a favourite id 5 and a music id 5 are not both shown as checked.
     */
    private long checkId = -1;
    private int idType = -1;

    public SleepPrepareNoticeMusicAdapter(Context context, RealmList<SleepPrepareNoticeMusicRealm> dataMusic, int type) {
        this.context = context;
        this.dataMusic = dataMusic;
        // Every row in this mode uses the music layout, because getItemViewType returns this
        // single value for all positions.
        this.type = TYPE_LIST_MUSIC;
    }

    public SleepPrepareNoticeMusicAdapter(Context context, List<FavouriteBean> favouriteItems) {
        this.context = context;
        this.favouriteItems = favouriteItems;
        this.type = TYPE_LIST_COLLECT;
    }

    /**
     * The view type is the adapter mode, not a per-row value, so each row in one adapter has the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LIST_MUSIC:
                return new MyMusicHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_all_music, parent, false));
            case TYPE_LIST_COLLECT:
                return new MyCollectHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_all_collect_music, parent, false));
            default:
                return new MyHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_select_music_header, parent, false));

        }
    }

    /**
     * Rebinding a recycled holder must reset every view it changes (visibility, alpha, icons),
     * since the holder may last have shown a different row.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_LIST_COLLECT:
                final MyCollectHolder holder1 = (MyCollectHolder) holder;
                holder1.layoutShadowUp.setVisibility(View.GONE);
                holder1.layoutShadowDown.setVisibility(View.GONE);
                holder1.imgDownload.setVisibility(View.GONE);
                // Reads items 0, 1 and 2 below, so each favourite must hold at least three items
                // or get throws.
                final FavouriteBean favouriteBean = favouriteItems.get(position);
                final List<FavouriteBean.Item> items = favouriteBean.getItems();
                // Consumes a pending setSelectId request: the matching row becomes checked and the
                // check is posted right away, even before the user sees it.
                if (selectId == favouriteBean.getFavouriteId()) {
                    selectId = -1000;
                    checkId = favouriteBean.getFavouriteId();
                    idType = 1;
                    OttoBus.getInstance().post(new AlarmMusicCheckModel(idType, (int) checkId));
                }
                // Falls back to a default title string when the favourite has no name.
                holder.tvItemPlayList.setText(TextUtils.isEmpty(favouriteBean.getFav_name()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : favouriteBean.getFav_name());
                // The white colour filter tints each loaded icon white over the mixed background.
                Glide.with(context).load(favouriteBean.getItems().get(0).getImg()).into(holder1.imgIcon1);
                holder1.imgIcon1.setColorFilter(Color.WHITE);
                Glide.with(context).load(favouriteBean.getItems().get(1).getImg()).into(holder1.imgIcon2);
                holder1.imgIcon2.setColorFilter(Color.WHITE);
                Glide.with(context).load(favouriteBean.getItems().get(2).getImg()).into(holder1.imgIcon3);
                holder1.imgIcon3.setColorFilter(Color.WHITE);
                // One colour is derived from the three items' colours, playing flags and volumes,
                // and reused for the cover tint and the triangle's centre.
                int color = ColorUtils.countColor(Color.parseColor(items.get(0).getColor_music_plus()), Color.parseColor(items.get(1).getColor_music_plus()), Color.parseColor(items.get(2).getColor_music_plus()),
                        items.get(0).getPlaying() > 0, items.get(1).getPlaying() > 0, items.get(2).getPlaying() > 0,
                        items.get(0).getVolume(), items.get(1).getVolume(), items.get(2).getVolume());
                // A single empty state set matches every view state, so the tint stays the same
                // when pressed or focused.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
                ViewCompat.setBackgroundTintList(holder1.layoutCover, colorStateList);
                holder1.triangleView.setProgress1(favouriteBean.getItems().get(0).getVolume());
                holder1.triangleView.setProgress2(favouriteBean.getItems().get(1).getVolume());
                holder1.triangleView.setProgress3(favouriteBean.getItems().get(2).getVolume());
                holder1.triangleView.setCenterColor(color);
                holder1.itemView.setAlpha(1);

                // Both the id and idType must match, so a music track with the same id does not
                // mark this favourite.
                if (checkId == favouriteBean.getFavouriteId() && idType == 1) {
                    holder1.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_selected);
                } else {
                    holder1.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_unselected);
                }
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks this favourite and redraws every row so the previously checked
                        // row shows its unselected icon.
                        checkId = favouriteBean.getFavouriteId();
                        idType = 1;
                        notifyDataSetChanged();
                        OttoBus.getInstance().post(new AlarmMusicCheckModel(1, (int) favouriteBean.getFavouriteId()));
                        // Builds three products, one per item, each with the item's name, colour,
                        // id, prices as strings and volume, for the audition check.
                        PayProduct[] ps = new PayProduct[3];
                        for (int j = 0; j < 3; j++) {
                            ps[j] = new PayProduct(items.get(j).getName(), items.get(j).getColor_music_plus(),
                                    2, items.get(j).getId(), "" + items.get(j).getPrice(), "" + items.get(j).getPrice_origin());
                            ps[j].setMusic_volume(items.get(j).getVolume());
                        }
                        AudioAuthHelper.authAudition(context, favouriteBean.getFav_name(), new AudioAuthHelper.Listener() {
                            @Override
                            public void auth(int result, String favourOrAudioId, List<MusicMeta> musicMetas) {
                                // Only a positive result plays the mix and stores it as the ring;
                                // any other result leaves the check made above in place without
                                // playing.
                                if (result > 0) {
                                    OttoBus.getInstance().post(new AlarmMusicCheckModel(1, (int) favouriteBean.getFavouriteId()));
                                    PlayAudioHelper.play(new FavouriteAudioAdpter(favouriteBean), 0);
                                    // The ring data is built from the favourite together with the
                                    // music metadata returned by the authorization.
                                    AlarmHelper.setSleepPrepareRingMusic(AlarmMusicAdapter.setAlarmRingMusic(favouriteBean, musicMetas));
                                }
                            }
                        }, ps);

                    }
                });
                holder1.itemView.setAlpha(1);
                break;
            case TYPE_LIST_MUSIC:
                final MyMusicHolder holder0 = (MyMusicHolder) holder;
                holder0.layoutShadowUp.setVisibility(View.GONE);
                holder0.layoutShadowDown.setVisibility(View.GONE);
                holder0.itemView.setAlpha(1);
                // Position indexes dataMusic directly, since this mode has no header rows.
                final SleepPrepareNoticeMusicRealm alarmMusic = dataMusic.get(position);

                // Consumes a pending selection for this track. A downloaded track is checked and
                // posted at once; otherwise its id is parked in tempSelectId and the download
                // started, and the check happens on a later bind after the download finishes.
                if (selectId == alarmMusic.getId()) {
                    selectId = -1000;
                    if (alarmMusic.isExist()) {
                        checkId = alarmMusic.getId();
                        idType = 2;
                        OttoBus.getInstance().post(new AlarmMusicCheckModel(2, alarmMusic.getId()));
                    } else {
                        tempSelectId = alarmMusic.getId();
                        //先下载 下载完成后再 select
                        downLoadMusic(position, holder0);
                    }

                }
                holder0.tvItemPlayList.setText(alarmMusic.getMusicdesc());
                holder0.tvPlayCount.setText(alarmMusic.getMusic_play_count());
                holder0.layoutRate.setVisibility(alarmMusic.getId() == 124 ? View.INVISIBLE : View.VISIBLE);
                Glide.with(context).load(alarmMusic.getResurlTrue()).into(holder0.imgAlarmMusicCover);
                // Resets the progress bar styling and hides it, so a recycled holder does not show
                // another row's download progress.
                holder0.progressDownload.setRadius(0);
                holder0.progressDownload.setProgressBackgroundColor(Color.TRANSPARENT);
                holder0.progressDownload.setProgressColor(Color.parseColor("#996F80A2"));
                holder0.imgDownload.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_download);
                holder0.progressDownload.setVisibility(View.GONE);
                // rotate(-1) is the same call the completion and failure paths make; only the
                // progress callback calls rotate(1000).
                holder0.imgDownload.rotate(-1);
                // Downloaded tracks show the select icon at full opacity; tracks not on disk show
                // the download icon instead and are drawn at half opacity.
                if (alarmMusic.isExist()) {
                    holder0.imgPlayListSelect.setVisibility(View.VISIBLE);
                    holder0.imgDownload.setVisibility(View.GONE);
                    if (checkId == alarmMusic.getId() && idType == 2) {
                        holder0.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_selected);
                    } else {
                        holder0.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_unselected);
                    }
                    holder0.itemView.setAlpha(1);
                } else {
                    holder0.imgPlayListSelect.setVisibility(View.GONE);
                    holder0.imgDownload.setVisibility(View.VISIBLE);
                    holder0.itemView.setAlpha(0.5f);
                }
                holder0.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click checks a downloaded track, or starts a download for one that is
                        // not on disk; unlike a pending selection, the plain click path does not
                        // check the row after the download.
                        if (alarmMusic.isExist()) {
                            checkId = alarmMusic.getId();
                            idType = 2;
                            notifyDataSetChanged();
                            OttoBus.getInstance().post(new AlarmMusicCheckModel(2, alarmMusic.getId()));
                        } else {
                            downLoadMusic(position, holder0);
                        }
                    }
                });

                // The star shows only when music_star is 1.
                holder0.imgAlarmStar.setVisibility(alarmMusic.getMusic_star() == 1 ? View.VISIBLE : View.GONE);
                holder0.imgAlarmStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An intro image takes priority and posts a share model with the intro and
                        // share fields; otherwise an intro link opens in the web view. If both are
                        // empty the click does nothing.
                        if (!TextUtils.isEmpty(alarmMusic.getIntro_img())) {
                            OttoBus.getInstance().post(new AlarmStarMusicShareModel(alarmMusic.getId(), alarmMusic.getIntro_img(), alarmMusic.getShare_title(),
                                    alarmMusic.getShare_desc(), alarmMusic.getShare_img(), alarmMusic.getIntro_link(), alarmMusic.getShare_link()));
                        } else if (!TextUtils.isEmpty(alarmMusic.getIntro_link())) {
                            // Logs an analytics event keyed by the music id before opening the
                            // intro page.
                            UMFactory.staticsEventBuilder(context, "alarm_music_star_intro_click_count")
                                    .append("alarm_music_id", String.valueOf(alarmMusic.getId()))
                                    .commit();
                            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", alarmMusic.getIntro_link()));
                        }
                    }
                });

                break;
            default:
                // Position 0 gets the network-music title and any other position gets the
                // local-collection title.
                if (position == 0) {
                    ((MyHeaderHolder) holder).tvItemPlayList.setText(context.getResources().getString(R.string.str_alarm_music_net));
                } else {
                    ((MyHeaderHolder) holder).tvItemPlayList.setText(context.getResources().getString(R.string.str_alarm_music_local_collect));
                }
                break;
        }

    }

    /**
     * Downloads the music file for one row and updates that row's holder as bytes arrive.
     * Recursion happens only through the cellular dialog, after the preference is set, so the
     * second call passes that check.
     */
    private void downLoadMusic(final int position, final MyMusicHolder holder0) {
        // With no connection a toast is posted through OttoBus and nothing is downloaded.
        if (!NetUtils.isConnected(context)) {
            //没有网络
            ToastModel toastModel = new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail));
            OttoBus.getInstance().post(toastModel);
            return;
        }
        // On a non-Wi-Fi connection the download waits until the user allows cellular downloads;
        // confirming saves the preference to true so later downloads skip the dialog.
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    //继续下载
                    downLoadMusic(position, holder0);
                }
            });
            return;
        }

        //开始下载
        String saveName = dataMusic.get(position).getRealPath();
        // The model carries the URL, save path and expected etag to the listener so it can compare
        // the etag once the download completes.
        final List<DownLoadModel> downLoadModelList = new ArrayList<DownLoadModel>();
        downLoadModelList.add(new DownLoadModel(dataMusic.get(position).getMusicurl(), saveName, dataMusic.get(position).getMusicurl_etag()));
        FileDownloader.getImpl().create(dataMusic.get(position).getMusicurl())
                .setPath(saveName)
                .setListener(new XinChaoFileDownloadListener(context, downLoadModelList) {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The holder may have been recycled for another row while the download
                        // ran; updating only when its adapter position still equals the started
                        // position keeps progress off unrelated rows.
                        if (holder0.getAdapterPosition() != position) {
                            return;
                        }
                        holder0.imgDownload.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_loading);
                        holder0.imgDownload.rotate(1000);
                        holder0.progressDownload.setMax(100);
                        // Percentage from bytes, for example 512 of 2048 bytes gives 0.25 times
                        // 100 = 25; with totalBytes 0 the float division yields NaN or infinity
                        // instead of throwing.
                        holder0.progressDownload.setProgress(((float) soFarBytes / totalBytes) * 100);
                        holder0.progressDownload.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                        //下载完成
                        if (holder0.getAdapterPosition() == position) {
                            // The progress views are reset only if the holder still shows this
                            // row; otherwise the rebind below resets them anyway.
                            holder0.progressDownload.setVisibility(View.GONE);
                            holder0.imgDownload.rotate(-1);
                        }
                        // Moves a parked pending selection back into selectId; the full redraw
                        // then rebinds the row, which now reads as existing and is checked. After
                        // a plain click download, tempSelectId is normally -1000, so no row is
                        // checked automatically.
                        selectId = tempSelectId;
                        tempSelectId = -1000;
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                        // On an etag mismatch the row's download UI is reset, a failure toast is
                        // posted, and only this position is redrawn.
                        holder0.progressDownload.setVisibility(View.GONE);
                        holder0.imgDownload.rotate(-1);
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                        notifyItemChanged(position);
                    }

                    @Override
                    public void checkEtagError(BaseDownloadTask task) {
                        // Only the progress bar is hidden here and a different toast is posted;
                        // the row is not redrawn.
                        holder0.progressDownload.setVisibility(View.GONE);
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    public void totalProgress(float percent) {

                    }
                }).start();
    }


    @Override
    public int getItemCount() {
        // Counts whichever list the constructor supplied.
        return type == TYPE_LIST_COLLECT ? favouriteItems.size() : dataMusic.size();
    }

    public long getCheckId() {
        return checkId;
    }

    /**
     * Sets the checked id and its id space together, then redraws every row so exactly the
     * matching row shows the selected icon.
     */
    public void setCheckId(int checkId, int type) {
        this.checkId = checkId;
        this.idType = type;
        notifyDataSetChanged();
    }

    public int getSelectId() {
        return selectId;
    }

    /**
     * Stores a pending selection; the redraw makes onBindViewHolder consume it when the row with
     * this id is bound.
     */
    public void setSelectId(int selectId, int type) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    /**
     * Shared holder for the title text and the two shadow layouts that each row type hides or
     * sets.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemPlayList;
        RelativeLayout layoutShadowUp;
        RelativeLayout layoutShadowDown;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds through the holder's runtime class, so a music or collection
            // holder gets its own binder, which fills these shared fields through the base binder
            // first.
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyHeaderHolder extends MyViewHolder {
        public MyHeaderHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Collection row views: three item icons, the tinted cover, the select icon and the triangle
     * showing the three volumes.
     */
    public class MyCollectHolder extends MyViewHolder {
        ImageView imgIcon1;
        ImageView imgIcon2;
        ImageView imgIcon3;
        RelativeLayout layoutCover;
        MyImageView imgPlayListSelect;
        RotateAnimationImageView imgDownload;
        RoundCornerProgressBar progressDownload;
        TriangleView triangleView;

        public MyCollectHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Music row views: cover, select icon, download icon with progress bar, star, play count and
     * rate layout.
     */
    public class MyMusicHolder extends MyViewHolder {
        MyImageView imgAlarmMusicCover;
        MyImageView imgPlayListSelect;
        RotateAnimationImageView imgDownload;
        RoundCornerProgressBar progressDownload;
        ImageView imgAlarmStar;
        TextView tvPlayCount;
        LinearLayout layoutRate;

        public MyMusicHolder(View itemView) {
            super(itemView);
        }
    }
}

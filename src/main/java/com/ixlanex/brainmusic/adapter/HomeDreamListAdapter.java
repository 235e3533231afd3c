/*
 * Binds a list of HumanListModel items to square cover tiles, each with a title, an optional
 * badge, a play-state icon and a download progress ring. A tap goes through clickItem: locked
 * items lead to a share post or a payment dialog, downloaded items are posted on OttoBus, and
 * missing ones are fetched by downLoadMusic. downLoadMusic posts the item once its file arrives
 * with a matching etag. The fields playingId, isPlay, downloadFirst and downloadId are state that
 * callers change through the public methods. Each change triggers a rebind, and onBindViewHolder
 * reads that state to pick icons and to start pending downloads.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanShareModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class HomeDreamListAdapter extends RecyclerView.Adapter<HomeDreamListAdapter.MyHolder> {
    private Activity context;

    private RealmList<HumanListModel> data;
    /**
     * Id of the item now playing, or -1 for none; together with isPlay it decides each row's icon.
     */
    private int playingId = -1;
    private boolean isPlay = false;

    /**
     * Set by downLoadFirst. While it is true, binding row 0 starts that item's download if its
     * file is missing. It is cleared on success, on an etag mismatch, on no network and when the
     * mobile-data prompt appears.
     */
    private boolean downloadFirst = false;
    /**
     * Id of an item to download as soon as its row is bound, or -1 for none; it is cleared by the
     * same paths as downloadFirst.
     */
    private int downloadId = -1;

    public HomeDreamListAdapter(Activity context, RealmList<HumanListModel> data) {
        this.context = context;
        this.data = data;
        // Example: on a 1080-pixel-wide screen, with the dimens at 30 and 50 pixels, the width is
        // (1080 - 90 - 100) / 4 = 222.5, which rounds to 223.
        float screenWidth = ScreenUtils.getScreenWidth(context);
        int padding30 = context.getResources().getDimensionPixelSize(R.dimen.dimen30px);
        int padding50 = context.getResources().getDimensionPixelSize(R.dimen.dimen50px);
        // four covers per row, separated by three gaps, with side margins
        itemWidth = Math.round((screenWidth - padding30 * 3 - padding50 * 2) / 4f);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the item the parent's layout
        // params and leaves attachment to RecyclerView.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_dream, parent, false));
    }

    /**
     * Side of the square cover in pixels. It is set once in the constructor and read by every
     * MyHolder as it is built.
     */
    private int itemWidth;

    @Override
    public void onBindViewHolder(final HomeDreamListAdapter.MyHolder holder, final int position) {
        // Every row except the last gets a right padding of dimen30px, matching the gaps counted
        // in itemWidth.
        if (position == data.size() - 1) {
            holder.itemView.setPadding(0, 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen30px), 0);
        }
        final HumanListModel model = data.get(position);
        model.setMainList(true);
        holder.tvMusicTitle.setText(model.getMusicdesc());
        holder.progressBar.setVisibility(View.GONE);
        // A fixed thumbnail query is appended to resurl. Both the disk and memory caches are
        // skipped, and the bitmap is center-cropped and then rounded by RoundedTransform with
        // argument 5.
        Glide.with(context).asBitmap().load(model.getResurl() + "?imageMogr2/thumbnail/200x")
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .centerCrop()
                        .transform(new RoundedTransform(context, 5)))
                .into(holder.imgRadioItemCover);
        // An empty or null badge text hides both badges. Otherwise badge_type 1 shows only
        // tvRecommend and any other type shows only tvVipRecommend, both with the same text.
        if (TextUtils.isEmpty(model.getBadge_text())) {
            holder.tvRecommend.setVisibility(View.GONE);
            holder.tvVipRecommend.setVisibility(View.GONE);
        } else {
            holder.tvRecommend.setText(model.getBadge_text());
            holder.tvVipRecommend.setText(model.getBadge_text());
            holder.tvRecommend.setVisibility(model.getBadge_type() == 1 ? View.VISIBLE : View.GONE);
            holder.tvVipRecommend.setVisibility(model.getBadge_type() == 1 ? View.GONE : View.VISIBLE);
        }


        // Only the row whose id equals playingId can show the first icon string, and only while
        // isPlay is true; every other row, and every row when playingId is -1, gets the second
        // string. The playing row also stores its position as the title's tag.
        if (playingId != -1) {
            if (model.getId() == playingId) {
                holder.tvMusicTitle.setTag(Integer.valueOf(position));
                holder.iconPlay.setIconText(isPlay ? "&#xe622;" : "&#xe61d;");
            } else {
                holder.iconPlay.setIconText("&#xe61d;");
            }
        } else {
            holder.iconPlay.setIconText("&#xe61d;");
        }

        // The listener captures position, model and holder from this bind; a later rebind replaces
        // it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(position, model, holder, false);
            }
        });

        // Binding row 0 while downloadFirst is set starts a download that plays on success, unless
        // the file already exists.
        if (downloadFirst && position == 0 && !model.isExist()) {
            downLoadMusic(position, holder, true);
        }

        // When the row matching downloadId is bound, a download starts if the file is missing and
        // musicurl is non-empty. Otherwise the request is dropped by resetting downloadId to -1.
        if (downloadId >= 0 && data.get(position).getId() == downloadId) {
            if (!data.get(position).isExist() && !TextUtils.isEmpty(data.get(position).getMusicurl())) {
                downLoadMusic(position, holder, true);
            } else {
                downloadId = -1;
            }
        }
    }

    /**
     * Locked items never play or download from here. needcoin 1 posts a HumanShareModel, otherwise
     * needvip 1 opens PayGoodsDialog, and with neither set the tap does nothing. After a
     * successful unlock the string "reloadHomeMainList" is posted on the bus.
     */
    private void clickItem(final int position, final HumanListModel model, MyHolder holder, boolean isCallByOutSide) {
        if (model.isLock()) {
            if (model.getNeedcoin() == 1) {
                OttoBus.getInstance().post(new HumanShareModel(model));
            } else if (model.getNeedvip() == 1) {
                new PayGoodsDialog(context, context, 1, model.getResurl() + "?imageMogr2/thumbnail/200x",
                        model.getMusicdesc(), model.getPrice(), model.getPrice_origin(),
                        String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id()))
                        .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                OttoBus.getInstance().post("reloadHomeMainList");
                            }
                        })
                        .show();
            }
            return;
        }

        // An unlocked item whose file exists is posted as itself on OttoBus.
        if (model.isExist()) {
            OttoBus.getInstance().post(model);
        } else {
            // When isCallByOutSide is true, a missing file leads only to a share post, and only
            // for share items. A tap from a row passes false and starts a download that plays on
            // success.
            if (isCallByOutSide) {
                if (model.isShareItem()) {
                    OttoBus.getInstance().post(new HumanShareModel(model));
                }
            } else {
                downLoadMusic(position, holder, true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The full rebind only happens on a real change. It is needed because both the old and the new
     * playing rows must redraw their icons.
     */
    public void setPlayingId(int playingId) {
        if (playingId != this.playingId) {
            this.playingId = playingId;
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds only when the flag changes, so that the playing row's icon follows the new state.
     */
    public void setPlay(boolean play) {
        if (play != isPlay) {
            isPlay = play;
            notifyDataSetChanged();
        }
    }

    /**
     * MyHolder is an inner class, so it reads the adapter's itemWidth, which the constructor has
     * already set before any holder exists.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_radio_item_cover)
        MyImageView imgRadioItemCover;
        @Bind(R.id.layout_pause)
        RelativeLayout layoutPause;
        @Bind(R.id.tv_recommend)
        TextView tvRecommend;
        @Bind(R.id.tv_vip_recommend)
        TextView tvVipRecommend;
        @Bind(R.id.layout_item_radio_cover)
        RelativeLayout layoutItemRadioCover;
        @Bind(R.id.tv_music_title)
        TextView tvMusicTitle;
        @Bind(R.id.progress)
        CycleProgressBar progressBar;
        @Bind(R.id.icon_play)
        IconTextView iconPlay;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The casts expect the cover container to sit in a LinearLayout and the image in a
            // RelativeLayout; both are forced to an itemWidth square.
            LinearLayout.LayoutParams coverLayoutParams = (LinearLayout.LayoutParams) layoutItemRadioCover.getLayoutParams();
            coverLayoutParams.height = itemWidth;
            coverLayoutParams.width = itemWidth;
            layoutItemRadioCover.setLayoutParams(coverLayoutParams);
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imgRadioItemCover.getLayoutParams();
            imageLayoutParams.height = itemWidth;
            imageLayoutParams.width = itemWidth;
            imgRadioItemCover.setLayoutParams(imageLayoutParams);

        }
    }

    /**
     * position indexes data both now and again in the completion callback, so the list must still
     * hold the same item there when the download ends. playWhenSuccess decides whether that item
     * is posted for playback.
     */
    private void downLoadMusic(final int position, final MyHolder holder, final boolean playWhenSuccess) {
        if (!NetUtils.isConnected(context)) {
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
            downloadFirst = false;
            downloadId = -1;
            return;
        }
        // On mobile data without permission, a dialog asks first. Both flags are cleared here.
        // Confirming stores the choice and retries with the same arguments.
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            downloadFirst = false;
            downloadId = -1;
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMusic(position, holder, playWhenSuccess);
                }
            });
            return;
        }
        // The DownLoadModel gives the listener the url, the target path and the expected etag; its
        // callbacks report whether the finished file matched that etag.
        final String realPath = data.get(position).getRealPath();
        List<DownLoadModel> downLoadModels = new ArrayList<>();
        downLoadModels.add(new DownLoadModel(data.get(position).getMusicurl(), realPath, data.get(position).getMusicurl_etag()));
        FileDownloader.getImpl().create(data.get(position).getMusicurl())
                .setPath(realPath)
                .setListener(new XinChaoFileDownloadListener(context, downLoadModels) {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Example: 512 of 2048 bytes gives 0.25, shown as 25 out of 100. The
                        // position check keeps a holder that was recycled for another row from
                        // showing this download's progress.
                        float percent = soFarBytes / (float) totalBytes;
                        if (holder.getAdapterPosition() == position) {
                            holder.progressBar.setVisibility(View.VISIBLE);
                            holder.progressBar.setMax(100L);
                            holder.progressBar.setProgress((long) (percent * 100), false);
                        }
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
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                        // The item is re-read from data at completion and posted only when
                        // playWhenSuccess is true. notifyItemChanged then rebinds the row so that
                        // it sees the file as present.
                        if (playWhenSuccess) {
                            OttoBus.getInstance().post(data.get(position));
                        }
                        holder.progressBar.setVisibility(View.GONE);
                        notifyItemChanged(position);
                        downloadFirst = false;
                        downloadId = -1;
                    }

                    @Override
                    public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                        holder.progressBar.setVisibility(View.GONE);
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                        notifyItemChanged(position);
                        downloadFirst = false;
                        downloadId = -1;
                    }

                    // Hides the ring and shows a toast but, unlike the two callbacks above, leaves
                    // downloadFirst and downloadId unchanged.
                    @Override
                    public void checkEtagError(BaseDownloadTask task) {
                        holder.progressBar.setVisibility(View.GONE);
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    }
                })
                .start();
    }

    /**
     * Setting the flag and rebinding row 0 starts the download through onBindViewHolder. A second
     * call while the flag is still set does nothing.
     */
    public void downLoadFirst() {
        if (!downloadFirst) {
            downloadFirst = true;
            notifyItemChanged(0);
        }
    }

    /**
     * A full rebind lets whichever row holds this id start its download when it is bound; rows
     * that are not visible start when they scroll into view.
     */
    public void downLoadById(int id) {
        this.downloadId = id;
        notifyDataSetChanged();
    }
}

/*
 * Shows star entries as rows with a cover image, a name and a label, and opens BrainMusicActivity
 * for the tapped entry. onBindViewHolder fills each row from the list given to the constructor.
 * downLoadMusic fetches an entry's audio with FileDownloader, draws progress on the row's circular
 * bar and, when the download ends, posts a play or toast event on the shared OttoBus. The setters
 * and download triggers store flags and then ask RecyclerView to rebind rows, while each bind
 * hides the disc, pause layout and progress bar again.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.CoaxStarInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeCoaxListAdapter2 extends RecyclerView.Adapter<HomeCoaxListAdapter2.MyHolder> {

    private Context context;
    private List<CoaxStarInfo.StarInfoBean> data;
    /**
     * Starts at -1 and changes only through setPlayingId.
     */
    private int playingId = -1;
    private boolean isPlay = false;
    /**
     * Guards downLoadFirst. It is cleared when no download can start, when the cellular dialog is
     * shown, and after a download ends with a matching or mismatched etag.
     */
    private boolean downloadFirst = false;

    /**
     * Holds the id passed to downLoadById. It returns to -1 when there is no connection, or after
     * onCompleteAndEtagTrue or onDownloadEtagNotEquals.
     */
    private int downloadId = -1;

    /**
     * The list is stored by reference, so the caller's later changes to it appear after the next
     * notify call.
     */
    public HomeCoaxListAdapter2(Context context, List<CoaxStarInfo.StarInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public HomeCoaxListAdapter2.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_coax, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final CoaxStarInfo.StarInfoBean model = data.get(position);
        holder.tvMusicTitle.setText(model.getStar_name());
        holder.progressBar.setVisibility(View.GONE);
        // A fixed query suffix is appended to the avatar URL. The image is center-cropped, rounded
        // with radius argument 5 and cross-faded in.
        Glide.with(context)
                .load(model.getStar_avatar() + "?imageMogr2/thumbnail/200x")
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5)))
                .into(holder.imgRadioItemCover);

        holder.imgDisc.setVisibility(View.INVISIBLE);
        // An empty label hides both badges. Otherwise both get the text and star_top picks one: 1
        // shows tvRecommend, and any other value, such as 0, shows tvVipRecommend.
        if (TextUtils.isEmpty(model.getStar_label())) {
            holder.tvRecommend.setVisibility(View.GONE);
            holder.tvVipRecommend.setVisibility(View.GONE);
        } else {
            holder.tvRecommend.setText(model.getStar_label());
            holder.tvVipRecommend.setText(model.getStar_label());
            holder.tvRecommend.setVisibility(model.getStar_top() == 1 ? View.VISIBLE : View.GONE);
            holder.tvVipRecommend.setVisibility(model.getStar_top() == 1 ? View.GONE : View.VISIBLE);
        }
        // The tap looks up the entry by the position captured in this bind, then sends its star id
        // as coax_id with jumpPage 2.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BrainMusicActivity.class).putExtra("coax_id", data.get(position).getStar_id()).putExtra("jumpPage", 2));
            }
        });
        holder.imgDisc.setVisibility(View.INVISIBLE);
        holder.layoutPause.setVisibility(View.GONE);
    }

    /**
     * If the audio file is already on disk, a CoaxPlayModel is posted at once. Otherwise the file
     * is downloaded with playWhenSuccess true, so playback is posted once it completes with a
     * matching etag.
     */
    private void clickItem(int position, CoaxStarInfo.StarInfoBean model, MyHolder holder) {
        if (model.isExist()) {//如果本地存在音乐文件
            OttoBus.getInstance().post(new CoaxPlayModel(model));//进入播放service页面
        } else {//本地不存在此文件，开始下载
            downLoadMusic(position, holder,true);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * All rows are rebound only when the id actually changes, so repeating the same id costs
     * nothing; setPlay below uses the same guard.
     */
    public void setPlayingId(int playingId) {
        if (playingId != this.playingId) {
            this.playingId = playingId;
            notifyDataSetChanged();
        }
    }

    public void setPlay(boolean play) {
        if (play != isPlay) {
            isPlay = play;
            notifyDataSetChanged();
        }
    }


    /**
     * Checks run in order. With no connection it posts a toast and resets both flags. On a
     * connection other than Wi-Fi, unless cellularDataDownload is true, it shows a dialog instead.
     * Otherwise the download starts. Confirming the dialog saves the preference as true and calls
     * this method again with the same arguments, so the call reaches the download branch if the
     * device is still connected.
     */
    private void downLoadMusic(final int position, final MyHolder holder, final boolean playWhenSuccess) {
        if (!NetUtils.isConnected(context)) {
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
            downloadFirst = false;
            downloadId = -1;
        } else if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            downloadFirst = false;
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMusic(position, holder, playWhenSuccess);
                }
            });
        } else {
            final String url = data.get(position).getStar_audio();
            String targetPath = data.get(position).getRealPath();
            // The one-item list gives the listener the audio url, the target path and the etag.
            final List<DownLoadModel> downLoadModels = new ArrayList<>();
            downLoadModels.add(new DownLoadModel(data.get(position).getStar_audio(), targetPath, data.get(position).getStar_audio_etag()));
            XinChaoFileDownloadListener listener =
                    new XinChaoFileDownloadListener(context, downLoadModels) {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Float division keeps the fraction: 512 of 2048 bytes gives 0.25,
                            // drawn as 25 on a bar whose max is 100. Integer division would stay 0
                            // until the download finished.
                            final float percent = soFarBytes
                                    / (float) totalBytes;
                            // While the download runs, the holder may be recycled for another row,
                            // so progress is drawn only if it still shows this position.
                            if (holder.getAdapterPosition() == position) {
                                holder.progressBar.setVisibility(View.VISIBLE);
                                holder.progressBar.setMax(100);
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
                        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                        }

                        @Override
                        public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                            // notifyItemChanged rebinds the row, and clearing both flags lets
                            // downLoadFirst trigger again.
                            if (playWhenSuccess) {
                                OttoBus.getInstance().post(new CoaxPlayModel(data.get(position)));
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

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {
                            holder.progressBar.setVisibility(View.GONE);
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    };
            // The file is written to targetPath, and progress and results arrive through the
            // listener above.
            FileDownloader.getImpl().create(url)
                    .setPath(targetPath)
                    .setListener(listener)
                    .start();
        }
    }

    /**
     * Only row 0 is refreshed, and only on the first call until downloadFirst is cleared.
     */
    public void downLoadFirst() {
        if (!downloadFirst) {
            downloadFirst = true;
            notifyItemChanged(0);
        }
    }


    /**
     * Unlike the guarded setters, this always rebinds every row, even when the id is unchanged.
     */
    public void downLoadById(int channelId) {
        this.downloadId = channelId;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * HomeCoaxListAdapter2$MyHolder$$ViewBinder, which assigns them directly, so they cannot be
     * private.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_disc)
        RotateAnimationImageView imgDisc;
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

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}

/*
 * Shows a list of audio items, where each row has a cover, a title, a lock badge, a play icon and
 * playback progress. The host pushes playback state through setPlayingId, setPlay and
 * setPlayingTime, and onBindViewHolder reads those fields to draw the playing row and remembers
 * that row's holder for later time updates. Tapping a row, or calling clickItemLock, either opens
 * an unlock flow, posts the model on OttoBus, or starts a FileDownloader download. downLoadFirst,
 * downLoadById and clickItemLock only set a flag and request a rebind; the real work happens in
 * onBindViewHolder, and the download callbacks clear those flags.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.HumanVoiceType;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanShareModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class HomeHumanAdapter extends RecyclerView.Adapter<HomeHumanAdapter.MyHolder> {
    private static final int RECYCLER_VIEW_ID = 226;
    private RealmList<HumanListModel> data;
    private Activity context;
    /**
     * Whether playback is running. It picks the disc rotation and the play icon for the playing
     * row.
     */
    private boolean isPlay = false;
    /**
     * Id of the item currently playing, compared with each model's getId. A value of -1 means
     * nothing is playing, and every row is then drawn idle.
     */
    private int playingId = -1;
    /**
     * Id of a download asked for through downLoadById, acted on when the matching row is bound. A
     * value of -1 means no download is pending.
     */
    private int downloadId = -1;
    /**
     * Last values given to setPlayingTime. They are kept so that a rebound playing row shows the
     * current progress rather than zero.
     */
    private long playMax;
    private long playTime;
    /**
     * Set by downLoadFirst so that binding row 0 downloads its file if it is missing. Cleared when
     * that download ends or cannot start.
     */
    private boolean downloadFirst=false;
    /**
     * Position and holder last bound for the playing item. setPlayingTime updates the holder only
     * while its title tag still equals playingPosition, that is, while the holder has not been
     * recycled to another row.
     */
    private int playingPosition;
    private HomeHumanAdapter.MyHolder viewHolderPlaying;
    /**
     * Pixel radius applied to the outer corners of the first and last rows, so the list reads as
     * one rounded block.
     */
    private int cornerRadius;
    /**
     * When set, the last row shows this category's name as a tag that opens the category page.
     */
    private HumanVoiceType voiceCategory;

    /**
     * Id queued by clickItemLock and replayed as a click when its row is bound. 0 means nothing is
     * queued.
     */
    private int clickId;


    /**
     * The list is held by reference, so changes to it show only after one of the notify calls.
     */
    public HomeHumanAdapter(Activity context, RealmList<HumanListModel> data) {
        this.context = context;
        this.data = data;
        cornerRadius=context.getResources().getDimensionPixelSize(R.dimen.dimen10px);
    }

    public HumanVoiceType getVoiceCategory() {
        return voiceCategory;
    }

    public void setVoiceCategory(HumanVoiceType voiceCategory) {
        this.voiceCategory = voiceCategory;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_home_human, parent, false));
    }

    /**
     * Draws one row from data and the shared playback and download state, then performs any
     * pending auto-download or queued click that targets this row.
     */
    @Override
    public void onBindViewHolder(final MyHolder holder,final int position) {
        final HumanListModel model=data.get(position);
        if (position==data.size()-1&&voiceCategory!=null) {
            holder.tvHumanTag.setVisibility(View.VISIBLE);
            holder.tvHumanTag.setText("#"+voiceCategory.getCategory_name()+"#");
        } else {
            holder.tvHumanTag.setVisibility(View.GONE);
        }
        // Only outer corners are rounded. With 3 rows, row 0 passes (r, r, 0, 0), row 1 passes all
        // zeros and row 2 passes (0, 0, r, r); a single row gets r on all four.
        if (position==0){
            holder.layoutRadioBg.setRadius(cornerRadius, cornerRadius,data.size()>1?0:cornerRadius,data.size()>1?0:cornerRadius);
        } else {
            holder.layoutRadioBg.setRadius(0, 0,position<data.size()-1?0:cornerRadius,position<data.size()-1?0:cornerRadius);
        }
        // The category id is read from data at click time, using the position captured when the
        // row was bound.
        holder.tvHumanTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BrainMusicActivity.class)
                        .putExtra("jumpPage", 1)
                        .putExtra("category_id", data.get(position).getCategory_id()));
                context.overridePendingTransition(R.anim.anim_tag_list_activity_fade_in,R.anim.anim_activity_no_anim);
            }
        });
        model.setMainList(true);
        holder.progressBar.setVisibility(View.GONE);
        holder.tvRadioTitle.setText(model.getMusicdesc());
        // Cancels the earlier cover request for this recycled holder, so a slow load for a
        // previous row cannot overwrite this row's image.
        if (holder.coverTarget != null) {
            Glide.with(context).clear(holder.coverTarget);
        }
        // Loads the cover with no disk or memory caching, centre-cropped and rounded, into a
        // target that sets the image view. The target is stored so the next bind can cancel it.
        holder.coverTarget = Glide.with(context).asBitmap()
                .load(model.getResurl()+"?imageMogr2/thumbnail/200x")
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .centerCrop()
                        .transform(
                                new RoundedTransform(context, 5)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.imgRadioItemCover.setImageBitmap(resource);
                    }
                });
        holder.imgDisc.setVisibility(View.INVISIBLE);
        // The badge appears only when needvip is 1, and single_auth picks which of two icons and
        // colours it shows.
        if (model.getNeedvip()==1){
            holder.imgVip.setVisibility(View.VISIBLE);
            if (model.getSingle_auth()==1){
                holder.imgVip.setText(Html.fromHtml("&#xe674;"));
                holder.imgVip.setTextColor(Color.parseColor("#FF3FA8F4"));
            } else {
                holder.imgVip.setText(Html.fromHtml("&#xe644;"));
                holder.imgVip.setTextColor(Color.parseColor("#FFE29539"));
            }
        } else {
            holder.imgVip.setVisibility(View.GONE);
        }
        // The tag is cleared on every bind, so only the row holding playingId carries its
        // position; setPlayingTime relies on this to find the live holder.
        holder.tvRadioTitle.setTag(null);
        // There are three cases: nothing is playing, this row is playing, or another row is
        // playing. The last two reset the disc and progress to idle.
        if (playingId!=-1) {
            if (model.getId() == playingId) {
                viewHolderPlaying=holder;
                playingPosition=position;
                holder.tvRadioTitle.setTag(position);
                holder.imgDisc.clearAnimation();
                // Passes 3000 while playing and -1 otherwise, the same -1 that idle rows use.
                holder.imgDisc.rotate(isPlay ? 3000 : -1);

                holder.iconPlay.setIconText(isPlay?"&#xe622;":"&#xe61d;");
                // The long playback values are narrowed to int because ProgressBar takes int.
                holder.progressRadioTimer.setMax((int) playMax);
                holder.progressRadioTimer.setProgress((int) playTime);
                holder.tvRadioCurrentTime.setText(Utils.getTimeString(playTime)+"/"+Utils.getTimeString(playMax));
            } else {
                holder.imgDisc.setVisibility(View.INVISIBLE);
                holder.imgDisc.rotate(-1);
                holder.iconPlay.setIconText("&#xe61d;");
                holder.progressRadioTimer.setMax(0);
                holder.progressRadioTimer.setProgress(0);
                holder.tvRadioCurrentTime.setText("");
                // The length is multiplied by 1000L as a long before formatting, so the product
                // cannot overflow int; for example, 95 becomes 95000.
                holder.tvRadioCurrentTime.setText("00:00/"+Utils.getTimeString(model.getMusiclength()*1000L));
            }
        } else {
            holder.iconPlay.setIconText("&#xe61d;");
            holder.progressRadioTimer.setMax(0);
            holder.progressRadioTimer.setProgress(0);
            holder.tvRadioCurrentTime.setText("");
            holder.tvRadioCurrentTime.setText("00:00/"+Utils.getTimeString(model.getMusiclength()*1000L));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               clickItem(position ,model, holder,false);
            }
        });

        // Auto-downloads row 0 only when its file is not on disk yet.
        if(downloadFirst&&position==0){
            if (!model.isExist()){
                downLoadMusic(position,holder,true);
            }
        }

        // If the requested row already has its file, or has no URL, the request is dropped at
        // once; otherwise the id stays set until a download callback clears it.
        if (downloadId >=0&&data.get(position).getId()==downloadId){
            if (!data.get(position).isExist()&&!TextUtils.isEmpty(data.get(position).getMusicurl())){
                downLoadMusic(position,holder,true);
            }else {
                downloadId=-1;
            }
        }
        // clickId is reset before calling clickItem, so the queued click runs once even if it
        // causes another bind.
        if (clickId>0){
            if (clickId==model.getId()){
                clickId=0;
                clickItem(position,model, holder,true);
            }
        }
    }

    /**
     * Locked items go to the unlock flow: coin unlock posts a HumanShareModel, and VIP items open
     * a pay dialog. Unlocked items with a file on disk are posted on the bus. A missing file
     * starts a download on a user tap, but from clickItemLock it only posts a share model for
     * share items.
     */
    private void clickItem(int position,HumanListModel model, HomeHumanAdapter.MyHolder holder,boolean isCallByOutSide) {
        if (model.isLock()) {
            if (model.getNeedcoin()==1){
                //金币解锁
                OttoBus.getInstance().post(new HumanShareModel(model));
            }else if (model.getNeedvip()==1){
                // After a successful purchase, the string reloadHomeMainList is posted so bus
                // listeners can reload the list.
                new PayGoodsDialog(context,context, 1,model.getResurl() + "?imageMogr2/thumbnail/200x", model.getMusicdesc(),
                        model.getPrice(), model.getPrice_origin(), String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id()))
                        .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                OttoBus.getInstance().post("reloadHomeMainList");
                            }
                        })
                        .show();
            }
        } else {
            if (model.isExist()) {
                // The model itself is the bus event, and subscribers decide how to play it.
                OttoBus.getInstance().post(model);
            } else {
                if (isCallByOutSide){
                    if(model.isShareItem()){
                        OttoBus.getInstance().post(new HumanShareModel(model));
                    }
                } else {
                    downLoadMusic(position, holder, true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The values are always stored for later binds, but the screen is updated only when the
     * remembered holder still shows the playing position. Passing -1 for both clears the time text
     * and empties the bar with max 100.
     */
    public void setPlayingTime(long time, long max) {
        try {
            playTime = time;
            playMax = max;
            if (viewHolderPlaying!=null&&
                    viewHolderPlaying.tvRadioTitle.getTag()!=null&&
                    playingPosition==(int) viewHolderPlaying.tvRadioTitle.getTag()){
                if (time==-1&&max==-1){
                    viewHolderPlaying.tvRadioCurrentTime.setText("");
                    viewHolderPlaying.progressRadioTimer.setMax(100);
                    viewHolderPlaying.progressRadioTimer.setProgress(0);
                } else {
                    viewHolderPlaying.progressRadioTimer.setMax((int) max);
                    viewHolderPlaying.progressRadioTimer.setProgress((int) time);
                    viewHolderPlaying.tvRadioCurrentTime.setText(Utils.getTimeString(playTime)+"/"+Utils.getTimeString(playMax));
                }
            }
        }catch (Exception e){}
    }

    /**
     * Does nothing for the same id. If the new id is not in data, the remembered holder is dropped
     * so setPlayingTime stops touching it; all rows are then rebound to move the playing state.
     */
    public void setPlayingId(int id) {
        if (id!=playingId) {
            playingId = id;
            boolean isClear=true;
            for (HumanListModel humanListModel:data){
                if (humanListModel.getId()==playingId){
                    isClear=false;
                    break;
                }
            }
            if(isClear){
                playingPosition=-1;
                viewHolderPlaying=null;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds only when the state actually changes, so repeated calls with the same value cost
     * nothing.
     */
    public void setPlay(boolean isPlay) {
        if (isPlay != this.isPlay) {
            this.isPlay = isPlay;
            notifyDataSetChanged();
        }
    }

    /**
     * Queues a click for the first row with this id and rebinds only that row, whose bind then
     * runs clickItem. It does nothing when the list is empty or has no such id.
     */
    public void clickItemLock(int gpId) {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId()==gpId) {
                    clickId=gpId;
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Holds one row's views, bound by ButterKnife, and reacts to drag selection through
     * ItemTouchHelperViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @Bind(R.id.img_disc)
        RotateAnimationImageView imgDisc;
        @Bind(R.id.img_radio_item_cover)
        MyImageView imgRadioItemCover;
        /**
         * The last cover request started for this holder, kept so the next bind can cancel it.
         */
        SimpleTarget<Bitmap> coverTarget;
        @Bind(R.id.layout_item_radio_cover)
        RelativeLayout layoutItemRadioCover;
        @Bind(R.id.tv_radio_title)
        TextView tvRadioTitle;
        @Bind(R.id.progress_radio_timer)
        ProgressBar progressRadioTimer;
        @Bind(R.id.tv_radio_current_time)
        TextView tvRadioCurrentTime;
        @Bind(R.id.layout_radio)
        RelativeLayout layoutRadio;
        @Bind(R.id.img_vip)
        IconTextView imgVip;
        @Bind(R.id.layout_radio_bg)
        RoundCornerRelativeLayout layoutRadioBg;
        @Bind(R.id.tv_human_tag)
        TextView tvHumanTag;
        @Bind(R.id.layout_pause)
        RelativeLayout layoutPause;
        @Bind(R.id.progress)
        CycleProgressBar progressBar;
        @Bind(R.id.icon_play)
        IconTextView iconPlay;

        /**
         * Views must be bound before the defaults below can be set. The default badge is
         * overwritten by onBindViewHolder for VIP items and hidden otherwise.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutItemRadioCover.setVisibility(View.VISIBLE);
            imgVip.setText(Html.fromHtml("&#xe644;"));
            imgVip.setTextColor(Color.parseColor("#FFE29539"));
        }

        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            // After a drag, every row is rebound, which recomputes the position-based corners and
            // category tag.
            itemView.setAlpha(1);
            try {
                notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the network first. When offline, it shows a toast and clears both auto-download
     * flags. On cellular without the saved opt-in, it clears the flags and asks; accepting saves
     * the opt-in and calls this method again, which then passes the check. Otherwise it downloads
     * the row's URL to its real path, with the expected etag given to the listener.
     */
    private void downLoadMusic(final int position, final MyHolder holder,final boolean playWhenSuccess) {
        if (!NetUtils.isConnected(context)) {
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
            downloadFirst=false;
            downloadId=-1;
        } else if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            downloadFirst=false;
            downloadId=-1;
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMusic(position, holder, playWhenSuccess);
                }
            });
        } else {
            String realPath = data.get(position).getRealPath();
            final List<DownLoadModel> downLoadModels = new ArrayList<>();
            downLoadModels.add(new DownLoadModel(data.get(position).getMusicurl(), realPath, data.get(position).getMusicurl_etag()));
            FileDownloader.getImpl().create(data.get(position).getMusicurl())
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
                            // This is a byte fraction; for example, 250 of 1000 bytes gives 0.25,
                            // shown as 25 out of 100.
                            float progress =((float) soFarBytes / (float) totalBytes);
                            // The holder may have been recycled to another row during the
                            // download, so progress is drawn only while it still shows this
                            // position.
                            if (holder.getAdapterPosition() == position) {
                                holder.progressBar.setVisibility(View.VISIBLE);
                                holder.progressBar.setMax(100);
                                holder.progressBar.setProgress((long) (100 * progress), false);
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
                            // Plays the item only if the caller asked for it, then rebinds the row
                            // so it shows the downloaded state and clears the pending flags.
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
                            // When the etag does not match, the download counts as failed: the
                            // progress is hidden, a toast is shown and the pending flags are
                            // cleared.
                            holder.progressBar.setVisibility(View.GONE);
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                            notifyItemChanged(position);
                            downloadFirst = false;
                            downloadId = -1;
                        }

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {
                            // Hides the progress and reports the etag check error through a toast.
                            holder.progressBar.setVisibility(View.GONE);
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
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
     * Sets the flag only once, then rebinds row 0, whose bind starts the download if its file is
     * missing.
     */
    public void downLoadFirst() {
        if (!downloadFirst) {
            downloadFirst=true;
            notifyItemChanged(0);
        }
    }

    /**
     * Stores the id and rebinds all rows; the row with this id starts the download in
     * onBindViewHolder.
     */
    public void downLoadById(int downloadId) {
        this.downloadId=downloadId;
        notifyDataSetChanged();
    }
}

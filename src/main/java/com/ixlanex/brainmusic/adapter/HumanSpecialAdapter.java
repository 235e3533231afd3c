/*
 * Drives a RecyclerView in which row 0 shows the intro and use strings and every later row shows
 * one HumanListModel from a RealmList, so adapter position i maps to data index i-1. The host
 * pushes playback state through setPlayingId, setPlay and setCurrentTime, and download requests
 * through downLoadFirst and downLoadById. Each of these stores a field and then relies on a
 * rebind, where onBindViewHolder reads the fields to draw icons and progress and to start pending
 * downloads. A row click opens a purchase dialog or a one-time article page, posts the model on
 * OttoBus, or downloads the audio with FileDownloader and then posts it.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HumanSpecialAdapter extends RecyclerView.Adapter<HumanSpecialAdapter.MyHolder> {

    /**
     * Row 0 uses TYPE_INTRO and every other row TYPE_LIST; onCreateViewHolder compares against the
     * literal 0, so these values must stay in step with it.
     */
    private static final int TYPE_INTRO = 0;
    private static final int TYPE_LIST = 1;

    /**
     * Filled in the constructor from the theme attribute textSecondary; only its resourceId is
     * read later, as the neutral color for progress rings and the play icon.
     */
    TypedValue progressColor = new TypedValue();

    private Activity context;
    private RealmList<HumanListModel> data;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Data index, not adapter position, of the item with the newest lastPlayTime. It is recomputed
     * by notifyDataSetChanged2 and notifyItemChanged2 and stays -1 until the list is non-empty.
     * Only that row shows the last-used date.
     */
    private int showLastPlayTimePosition = -1;
    /**
     * Realm instances are tied to the thread that opened them. Opened on the main thread for each
     * async write below and closed once it is queued.
     */
    private Realm realm;
    /**
     * Holder of the playing row, kept only while isPlay is true so setCurrentTime can write into
     * it without a rebind.
     */
    private ListHolder viewHolderPlaying;
    /**
     * Id of the item loaded in the player, -1 for none; compared with model ids in
     * onBindViewHolder.
     */
    private int playingId = -1;
    /**
     * Adapter position of the playing row while playing, otherwise -1; setCurrentTime compares it
     * with the holder's tag to notice a recycled holder.
     */
    private int playingPosition;
    private boolean isPlay = false;
    private long playTime, playMax;
    private boolean needUnlock;
    private String intro, use;

    public HumanSpecialAdapter(Activity context, RealmList<HumanListModel> data) {
        this.context = context;
        this.data = data;
        Resources.Theme theme = context.getTheme();
        // resolveRefs=true makes progressColor.resourceId point at the color resource behind the
        // attribute, which ContextCompat.getColor reads later.
        theme.resolveAttribute(R.attr.textSecondary, progressColor, true);
    }


    @Override
    public int getItemViewType(int position) {
        // the first row is the introduction, the rest are list items
        return position == 0 ? TYPE_INTRO : TYPE_LIST;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType == 0 ? new IntroduceHolder(LayoutInflater.from(context).inflate(R.layout.item_human_special_intro,
                viewGroup, false)) : new ListHolder(LayoutInflater.from(context).inflate(R.layout.item_human_special,
                viewGroup, false));
    }

    /**
     * Finds the most recently played item before a full refresh: a copy of the list is sorted by
     * lastPlayTime descending, the first id is taken, and its index is looked up in data. For
     * example, times [5, 9, 2] put 9 first and give index 1. Sorting the copy leaves the displayed
     * order of data untouched.
     */
    public void notifyDataSetChanged2() {

        if (!ListUtils.isEmpty(data)) {
            RealmList<HumanListModel> temp = new RealmList<>();
            temp.addAll(data);
            Collections.sort(temp, new Comparator<HumanListModel>() {
                @Override
                public int compare(HumanListModel o1, HumanListModel o2) {
                    return Long.valueOf(o2.getLastPlayTime()).compareTo(o1.getLastPlayTime());
                }
            });
            int id = temp.first().getId();
            // The loop does not stop at a match, so if an id appears twice the last index wins.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == id) {
                    showLastPlayTimePosition = i;
                }
            }
        }
        // Runs even for an empty list, so the intro row still refreshes.
        notifyDataSetChanged();
    }

    /**
     * Same last-played lookup as notifyDataSetChanged2, but only row i is redrawn. i is an adapter
     * position, so callers pass data index + 1; a row that previously showed the date keeps it
     * until it is rebound.
     */
    public void notifyItemChanged2(int i) {
        if (!ListUtils.isEmpty(data)) {
            RealmList<HumanListModel> temp = new RealmList<>();
            temp.addAll(data);
            Collections.sort(temp, new Comparator<HumanListModel>() {
                @Override
                public int compare(HumanListModel o1, HumanListModel o2) {
                    return Long.valueOf(o2.getLastPlayTime()).compareTo(o1.getLastPlayTime());
                }
            });
            int id = temp.first().getId();
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).getId() == id) {
                    showLastPlayTimePosition = j;
                }
            }
        }

        notifyItemChanged(i);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int i) {
        // Row 0 is the intro; empty or null text becomes an empty string so a recycled view never
        // keeps old text.
        if (i == 0) {
            ((IntroduceHolder) holder).tvIntro.setText(TextUtils.isEmpty(intro) ? "" : intro);
            ((IntroduceHolder) holder).tvUse.setText(TextUtils.isEmpty(use) ? "" : use);
        } else {
            // Skips past the intro row: adapter row 3 shows data index 2 but prints the number 3
            // in tvHumanPosition.
            final int position = i - 1;
            // Items played past 95% (lastPlayPercent above 0.95) get a fully opaque number badge;
            // all others get alpha 0.2.
            final HumanListModel model = data.get(position);
            ((ListHolder) holder).layoutPosition.setAlpha(model.getLastPlayPercent() > 0.95f ? 1 : 0.2f);
            // Only the first data item can show the trial badge, and only when its own price is
            // "0.00" while its category price is not. Every other row shows the unlock badge when
            // single_auth is 1, and the VIP badge otherwise.
            if (position == 0 && "0.00".equals(model.getPrice()) && model.getCategory_info() != null && !"0.00".equals(model.getCategory_info().getPrice())) {
                ((ListHolder) holder).tvListenTest.setVisibility(View.VISIBLE);
                ((ListHolder) holder).tvIconVip.setVisibility(View.GONE);
                ((ListHolder) holder).tvIconUnlock.setVisibility(View.GONE);
            } else {
                ((ListHolder) holder).tvListenTest.setVisibility(View.GONE);
                if (model.getSingle_auth() == 1) {
                    ((ListHolder) holder).tvIconUnlock.setVisibility(View.VISIBLE);
                    ((ListHolder) holder).tvIconVip.setVisibility(View.GONE);
                } else {
                    ((ListHolder) holder).tvIconUnlock.setVisibility(View.GONE);
                    ((ListHolder) holder).tvIconVip.setVisibility(View.VISIBLE);
                }
            }
            ((ListHolder) holder).tvHumanTitle.setText(model.getMusicdesc());
            ((ListHolder) holder).tvHumanPosition.setText(String.valueOf(i));
            ((ListHolder) holder).tvHumanTimeDuration.setText("00:00" + "/" + Utils.getTimeString(model.getMusiclength() * 1000));
            // Only the row picked by the last-played lookup shows the date, and only if it was
            // ever played; dateFormat renders the millisecond value as yyyy-MM-dd.
            if (showLastPlayTimePosition == position && model.getLastPlayTime() > 0) {
                ((ListHolder) holder).tvHumanLastUse.setVisibility(View.VISIBLE);
                ((ListHolder) holder).tvHumanLastUse.setText("上次使用:" + dateFormat.format(model.getLastPlayTime()));
            } else {
                ((ListHolder) holder).tvHumanLastUse.setVisibility(View.GONE);
            }
            ((ListHolder) holder).progressMusicPlusDownload.setProgress(0, false);
            ((ListHolder) holder).progressMusicPlusDownload.setProgressColor(Color.parseColor("#3FA8F4"));
            ((ListHolder) holder).progressMusicPlusDownload.setProgressBgColor(ContextCompat.getColor(context, progressColor.resourceId));
            // Progress is reset to 0 on every bind and filled in later by setCurrentTime. When an
            // item is loaded, its row gets the active style while isPlay is true and every other
            // row gets the idle style. iconPlay's tag holds the adapter position only on the
            // loaded row and -1 elsewhere.
            if (playingId != -1) {
                if (model.getId() == playingId) {
                    // Captured only while playing, so setCurrentTime stops touching this holder
                    // once playback pauses.
                    viewHolderPlaying = isPlay ? (ListHolder) holder : null;
                    ((ListHolder) holder).iconPlay.setIconText(isPlay ? "&#xe622;" : "&#xe61d;");
                    ((ListHolder) holder).progressMusicPlusDownload.setProgressColor(Color.parseColor("#3FA8F4"));
                    ((ListHolder) holder).progressMusicPlusDownload.setProgressBgColor(isPlay ? Color.parseColor("#7F3FA8F4") : ContextCompat.getColor(context, progressColor.resourceId));
                    ((ListHolder) holder).iconPlay.setTextColor(isPlay ? Color.parseColor("#3FA8F4") : ContextCompat.getColor(context, progressColor.resourceId));
                    ((ListHolder) holder).iconPlay.setTag(i);
                    // Matches the tag set just above: if row 4 is playing, both the tag and
                    // playingPosition are 4, which is what setCurrentTime checks.
                    playingPosition = isPlay ? i : -1;
                } else {
                    ((ListHolder) holder).progressMusicPlusDownload.setProgress(0, false);
                    ((ListHolder) holder).progressMusicPlusDownload.setProgressColor(Color.parseColor("#3FA8F4"));
                    ((ListHolder) holder).progressMusicPlusDownload.setProgressBgColor(ContextCompat.getColor(context, progressColor.resourceId));
                    ((ListHolder) holder).iconPlay.setIconText("&#xe61d;");
                    ((ListHolder) holder).iconPlay.setTextColor(ContextCompat.getColor(context, progressColor.resourceId));
                    ((ListHolder) holder).iconPlay.setTag(-1);
                }

            } else {
                ((ListHolder) holder).progressMusicPlusDownload.setProgress(0, false);
                ((ListHolder) holder).progressMusicPlusDownload.setProgressColor(ContextCompat.getColor(context, progressColor.resourceId));
                ((ListHolder) holder).progressMusicPlusDownload.setProgressBgColor(ContextCompat.getColor(context, progressColor.resourceId));
                ((ListHolder) holder).iconPlay.setIconText("&#xe61d;");
                ((ListHolder) holder).iconPlay.setTextColor(ContextCompat.getColor(context, progressColor.resourceId));
                ((ListHolder) holder).iconPlay.setTag(-1);
            }

            // INVISIBLE rather than GONE keeps the row's space for the icon whether or not an
            // article link exists.
            if (model.getArticle_id() > 0 && (!TextUtils.isEmpty(model.getArticle_url()))) {
                ((ListHolder) holder).iconHumanIntro.setVisibility(View.VISIBLE);
            } else {
                ((ListHolder) holder).iconHumanIntro.setVisibility(View.INVISIBLE);
            }

            ((ListHolder) holder).iconHumanIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same condition as the visibility check above, tested again when the click
                    // happens.
                    if (model.getArticle_id() > 0 && (!TextUtils.isEmpty(model.getArticle_url()))) {
                        context.startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("webViewUrl", model.getArticle_url())
                                .putExtra("type", 1)
                                .putExtra("humanId", model.getId()));
                    }
                }
            });

            ((ListHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Click priority: a VIP item with no coin cost and no music URL opens a
                    // purchase dialog. Otherwise an article not yet shown opens once. Otherwise an
                    // item already on disk is posted to OttoBus, and any other item is downloaded
                    // first and then posted.
                    if (model.getNeedvip() == 1 && model.getNeedcoin() == 0 && TextUtils.isEmpty(model.getMusicurl())) {
                        // A free item in a paid category sells the whole category; on success the
                        // string reloadHumanList is posted on OttoBus for subscribers to reload
                        // the list.
                        if ("0.00".equals(model.getPrice()) && model.getCategory_info() != null && !"0.00".equals(model.getCategory_info().getPrice())) {
                            new PayGoodsDialog(context, context,
                                    1, model.getCategory_info().getCategory_icon() + "?imageMogr2/thumbnail/200x",
                                    model.getCategory_info().getCategory_name(), model.getCategory_info().getPrice(), model.getCategory_info().getPrice_origin(),
                                    String.valueOf(model.getCategory_info().getFunc_type()), String.valueOf(model.getCategory_info().getFunc_id())).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                @Override
                                public void unlockSuccess() {
                                    OttoBus.getInstance().post("reloadHumanList");
                                }
                            }).show();
                        } else {

                            // Otherwise the item itself is sold, and a successful unlock refreshes
                            // just this item from the server through reloadList.
                            new PayGoodsDialog(context, context,
                                    1, model.getResurl() + "?imageMogr2/thumbnail/200x", model.getMusicdesc(), model.getPrice(), model.getPrice_origin(),
                                    String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id())).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                @Override
                                public void unlockSuccess() {
                                    reloadList(String.valueOf(model.getId()));
                                }
                            }).show();
                        }
                    } else if (!TextUtils.isEmpty(model.getArticle_url()) && !model.isAlreadyShowIntro()) {
                        // The id is copied because the async transaction runs on a Realm
                        // background thread and must query its own copy of the row instead of
                        // using the managed model.
                        final int modelId = model.getId();
                        realm = Realm.getDefaultInstance();
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                HumanListModel mediatorModel = realm.where(HumanListModel.class).equalTo("id", modelId).findFirst();
                                mediatorModel.setAlreadyShowIntro(true);
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The page opens only after the flag is stored, so the article is
                                // shown automatically once per item; later clicks fall through to
                                // play or download.
                                context.startActivity(new Intent(context, WebViewActivity.class)
                                        .putExtra("webViewUrl", model.getArticle_url())
                                        .putExtra("type", 1)
                                        .putExtra("humanId", model.getId()));
                            }
                        });
                        realm.close();
                    } else if (model.isExist()) {
                        // A file already on disk is handed to OttoBus subscribers as the model
                        // itself.
                        OttoBus.getInstance().post(model);
                    } else {
                        downLoadMusic(position, (ListHolder) holder, true);
                    }
                }
            });
            // Pending request from downLoadFirst: when the first data row binds and its file is
            // missing, the file is downloaded and then played.
            if (downloadFirst && position == 0 && !model.isExist()) {
                downLoadMusic(position, (ListHolder) holder, true);
            }

            // Pending request from downLoadById: the row whose id matches starts its download when
            // bound. If its file already exists or it has no URL, the request is dropped by
            // setting downloadId back to -1.
            if (downloadId >= 0 && data.get(position).getId() == downloadId) {
                if (!data.get(position).isExist() && (!TextUtils.isEmpty(data.get(position).getMusicurl()))) {
                    downLoadMusic(position, (ListHolder) holder, true);
                } else {
                    downloadId = -1;
                }
            }
        }
    }

    /**
     * Fetches one item's details by voice_id with the header ver=1. On status 1 it writes the
     * returned JSON into Realm asynchronously, then reruns the last-played lookup and redraws
     * every row. The refresh runs whether the write succeeds or fails; any other status leaves the
     * list as it was.
     */
    private void reloadList(String voice_id) {
        final String url = FenroRenConfig.getReleaseServer(context) + "music/voice/detail";
        Map<String, String> content = new HashMap<String, String>();
        Map<String, String> header = new HashMap<>();
        content.put("voice_id", voice_id);
        header.put("ver", "1");
        HttpUtils.getByMap(context, url, content, header, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    realm = Realm.getDefaultInstance();
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The response data is serialised back to JSON with fastjson so
                            // createOrUpdateObjectFromJson can update the row with the same
                            // primary key instead of adding a second one.
                            realm.createOrUpdateObjectFromJson(HumanListModel.class, JSON.toJSONString(jsonResult.getData()));
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            notifyDataSetChanged2();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            notifyDataSetChanged2();
                        }
                    });
                    realm.close();
                }
            }
        });
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the intro row, so an empty list still shows a single row.
        return data.size() + 1;
    }

    public void setNeedUnlock(boolean needUnlock) {
        this.needUnlock = needUnlock;
    }

    public void setPlayingId(int playingId) {
        // Refreshes only on change, so repeated reports of the same id do not rebind the whole
        // list.
        if (playingId != this.playingId) {
            this.playingId = playingId;
            notifyDataSetChanged2();
        }
    }

    public void setPlay(boolean play) {
        // Same guard as setPlayingId: a repeated state triggers no rebind.
        if (play != isPlay) {
            isPlay = play;
            notifyDataSetChanged2();
        }
    }


    /**
     * Writes the player's time and length straight into the playing row instead of rebinding. It
     * only does so while the holder's tag still equals playingPosition; a holder recycled for
     * another row carries -1 or a different position and is skipped. Any exception here is caught
     * and ignored, so that tick leaves the row unchanged.
     */
    public void setCurrentTime(long time, long max) {
        try {
            this.playTime = time;
            this.playMax = max;
            if (viewHolderPlaying != null && viewHolderPlaying.iconPlay.getTag() != null
                    && playingPosition == (int) viewHolderPlaying.iconPlay.getTag()) {
                // Uses the same time/total text format as the idle label in onBindViewHolder,
                // which passes musiclength multiplied by 1000.
                viewHolderPlaying.tvHumanTimeDuration.setText(Utils.getTimeString(time) + "/" + Utils.getTimeString(max));
                viewHolderPlaying.progressMusicPlusDownload.setMax(max);
                viewHolderPlaying.progressMusicPlusDownload.setProgress(time, false);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Set by downLoadFirst and read when the first data row binds. It is cleared by a finished
     * download, an etag-mismatch outcome, a missing network, or the cellular prompt.
     */
    private boolean downloadFirst = false;
    /**
     * Id of an item waiting to start its download on its next bind, -1 for none.
     */
    private int downloadId = -1;

    /**
     * Downloads data[position] (a data index) to its real path and advances the holder's ring
     * while the holder still shows that row. With no network it shows a toast and drops pending
     * requests. On cellular without the stored consent it asks first and calls itself again after
     * the user agrees.
     */
    private void downLoadMusic(final int position, final ListHolder holder, final boolean playWhenSuccess) {
        if (!NetUtils.isConnected(context)) {
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
            downloadFirst = false;
            downloadId = -1;
        } else if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !((BaseApplicationLike.getInstance()).sp.getBoolean("cellularDataDownload", false))) {
            // Cleared so that rebinding rows does not keep asking while the dialog is
            // open.
            downloadFirst = false;
            downloadId = -1;
            // On confirm the preference is saved before the retry, so the recursive call passes
            // the cellular check and reaches the download branch if the network has not changed.
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    (BaseApplicationLike.getInstance()).sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMusic(position, holder, playWhenSuccess);
                }
            });
        } else {
            // Switches the ring to its download colors before any progress arrives.
            holder.progressMusicPlusDownload.setProgressColor(Color.parseColor("#3FA8F4"));
            holder.progressMusicPlusDownload.setProgressBgColor(Color.parseColor("#7F3FA8F4"));
            final String realPath = data.get(position).getRealPath();
            List<DownLoadModel> downLoadModels = new ArrayList<>();
            // The listener receives the url, target path and musicurl_etag of this item.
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

                            // The byte fraction is scaled to 0..100: 512 of 2048 bytes gives 0.25
                            // and a progress of 25.
                            float percent = soFarBytes / (float) totalBytes;
                            // The holder may have been recycled for another row during the
                            // download; it is updated only while it still sits at position + 1.
                            if (holder.getAdapterPosition() == position + 1) {
                                holder.progressMusicPlusDownload.setMax(100);
                                holder.progressMusicPlusDownload.setProgress((long) (100 * percent), false);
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
                        public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                            // Posting the finished model lets subscribers play it. The ring is
                            // then set back to the neutral color and the row is rebound at adapter
                            // position position + 1.
                            if (playWhenSuccess) {
                                OttoBus.getInstance().post(data.get(position));
                            }
                            holder.progressMusicPlusDownload.setProgressColor(ContextCompat.getColor(context, progressColor.resourceId));
                            holder.progressMusicPlusDownload.setProgressBgColor(ContextCompat.getColor(context, progressColor.resourceId));
                            notifyItemChanged2(position + 1);
                            downloadFirst = false;
                            downloadId = -1;
                        }

                        @Override
                        public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                            // Toast, row refresh and cleared requests, the same cleanup as success
                            // but without posting the model for playback.
                            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                            notifyItemChanged2(position + 1);
                            downloadFirst = false;
                            downloadId = -1;
                        }

                        @Override
                        public void checkEtagError(BaseDownloadTask task) {
                            // Only a toast; downloadFirst and downloadId are left as they are.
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
     * Asks for the first item's download once: the flag blocks repeat requests until a download
     * outcome clears it, and refreshing adapter row 1 lets onBindViewHolder start the download.
     */
    public void downLoadFirst() {
        if (!downloadFirst) {
            downloadFirst = true;
            notifyItemChanged2(1);
        }
    }

    /**
     * Records the id and rebinds every row, so the matching row, wherever it is, starts its
     * download in onBindViewHolder.
     */
    public void downLoadById(int realId) {
        downloadId = realId;
        notifyDataSetChanged2();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class IntroduceHolder extends MyHolder {

        @Bind(R.id.tv_intro)
        TextView tvIntro;
        @Bind(R.id.tv_use)
        TextView tvUse;

        public IntroduceHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Views of one list row; the fields are filled through ButterKnife from the constructor and
     * read by onBindViewHolder, setCurrentTime and the download listener.
     */
    class ListHolder extends MyHolder {

        @Bind(R.id.tv_human_position)
        TextView tvHumanPosition;
        @Bind(R.id.layout_position)
        RelativeLayout layoutPosition;
        @Bind(R.id.tv_human_title)
        TextView tvHumanTitle;
        @Bind(R.id.tv_listen_test)
        TextView tvListenTest;
        @Bind(R.id.tv_icon_vip)
        TextView tvIconVip;
        @Bind(R.id.tv_human_time_duration)
        TextView tvHumanTimeDuration;
        @Bind(R.id.icon_human_intro)
        IconTextView iconHumanIntro;
        @Bind(R.id.tv_human_last_use)
        TextView tvHumanLastUse;
        @Bind(R.id.progress_music_plus_download)
        CycleProgressBar progressMusicPlusDownload;
        @Bind(R.id.icon_play)
        IconTextView iconPlay;
        @Bind(R.id.tv_icon_unlock)
        TextView tvIconUnlock;

        public ListHolder(View itemView) {
            super(itemView);
        }

    }
}

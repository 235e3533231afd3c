/*
 * Adapter for choosing an alarm sound. It shows either single tracks from a RealmList of
 * AlarmMusicRealm or saved three-track mixes from FavouriteBean, and the constructor used fixes
 * the mode. getItemViewType returns that mode for every position, so all rows share one layout.
 * Tapping a row posts an AlarmMusicCheckModel on OttoBus, starts a download, or goes through
 * audition and payment, depending on the row. The chosen id and its kind come back in through
 * setCheckId, and every row is then redrawn so the matching one shows the selected icon. For a
 * mix, setAlarmRingMusic turns it into the AlarmMusicBean the alarm plays.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.AuditionHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.JsonUtils;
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
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.PlayAudioHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.audioadapter.FavouriteAudioAdpter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.AlarmMusicCheckModel;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.ixlanex.brainmusic.model.sleep.alarm.AlarmMusicBean;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.sleep.AlarmHelper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class AlarmMusicAdapter extends RecyclerView.Adapter<AlarmMusicAdapter.MyViewHolder> {

    /**
     * These values are also stored in type and returned as the view type. Any other value, such as
     * the 0 left by the no-argument constructor, reaches the header branches.
     */
    private static final int TYPE_LIST_COLLECT = 2;
    private static final int TYPE_LIST_MUSIC = 1;

    /**
     * Used to inflate rows, load images with Glide, read strings, start activities and as the
     * caller for routed navigation and dialogs.
     */
    private Activity context;
    /**
     * Id of the selected item, or -1 when nothing is selected. It is compared with a track id when
     * idType is 0 and with a mix's favourite id when idType is 1.
     */
    private int checkId = -1;
    /**
     * Kind of the selected id: 0 for a track and 1 for a mix, matching the first argument of the
     * AlarmMusicCheckModel each click posts. -1 matches neither.
     */
    private int idType = -1;
    /**
     * Mode of the whole list. It decides the view type, the bind branch and which list
     * getItemCount measures.
     */
    private int type;
    private List<FavouriteBean> dataCollect;
    /**
     * Read by adapter position both when binding and in downLoadMusic, so the list's order must
     * not change while a download is running.
     */
    private RealmList<AlarmMusicRealm> dataMusic;
    /**
     * Passed to AuditionHelper when a paid track without a url is tapped.
     */
    private CoLifeCycle mCoLifeCycle;


    /**
     * The type argument is not stored: this constructor always sets the track mode and leaves
     * dataCollect unset.
     */
    public AlarmMusicAdapter(Activity context, CoLifeCycle coLifeCycle,RealmList<AlarmMusicRealm> dataMusic, int type) {
        this.context = context;
        this.dataMusic = dataMusic;
        this.type = TYPE_LIST_MUSIC;
        this.mCoLifeCycle = coLifeCycle;
    }

    /**
     * Leaves every field at its default, so type is 0 and neither list nor context is set.
     */
    public AlarmMusicAdapter() {
    }

    /**
     * Sets the mix mode and leaves dataMusic unset, so only the mix branches may run.
     */
    public AlarmMusicAdapter(Activity context,CoLifeCycle coLifeCycle, List<FavouriteBean> dataCollect) {
        this.context = context;
        this.dataCollect = dataCollect;
        this.type = TYPE_LIST_COLLECT;
        this.mCoLifeCycle = coLifeCycle;
    }


    /**
     * Position is ignored, so one adapter never mixes row kinds.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * Each holder's constructor binds its views through ButterKnife, so the layout chosen here
     * must contain every id that holder's binder requires.
     */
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
     * Base holder for all three row kinds. ButterKnife.bind runs in this constructor using the
     * runtime class of this, so a subclass's own fields are filled before its constructor body
     * runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tvItemPlayList;
        RelativeLayout layoutShadowUp;
        RelativeLayout layoutShadowDown;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Cache path is the audio root, then "v" plus the version, "_", and the file name from the
     * url. A non-empty secret adds the ".zenvitor" suffix. One url at two versions maps to two
     * different files.
     */
    public static String brainMusiPath(String url, int currentVersion, String secret) {
        return StressConfig.AUDIO_ROOT_PATH() + "v" + currentVersion + "_" + Utils.url2FileName(url) + (TextUtils.isEmpty(secret) ? "" : ".zenvitor");
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // getItemViewType gives the same value for every position, so each call takes the same
        // branch.
        switch (getItemViewType(position)) {
            case TYPE_LIST_COLLECT:
                final MyCollectHolder collectHolder = (MyCollectHolder) holder;
                // Shadows and the download icon are always hidden for mixes. A mix is never
                // downloaded from here.
                collectHolder.layoutShadowUp.setVisibility(View.GONE);
                collectHolder.layoutShadowDown.setVisibility(View.GONE);
                collectHolder.imgDownload.setVisibility(View.GONE);

                // Positions map directly onto list indices, because no header rows are added.
                final FavouriteBean collect = dataCollect.get(position);
                // Indices 0 to 2 are read below without a size check, so each mix must hold at
                // least three items.
                final List<FavouriteBean.Item> items = collect.getItems();
                // A null or empty mix name falls back to the default title string.
                holder.tvItemPlayList.setText(TextUtils.isEmpty(collect.getFav_name()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collect.getFav_name());

                // Each icon is loaded from its item's image and tinted with an opaque white
                // filter.
                Glide.with(context).load(items.get(0).getImg()).into(collectHolder.imgIcon1);
                collectHolder.imgIcon1.setColorFilter(0xFFFFFFFF);
                Glide.with(context).load(items.get(1).getImg()).into(collectHolder.imgIcon2);
                collectHolder.imgIcon2.setColorFilter(0xFFFFFFFF);
                Glide.with(context).load(items.get(2).getImg()).into(collectHolder.imgIcon3);
                collectHolder.imgIcon3.setColorFilter(0xFFFFFFFF);
                // ColorUtils.countColor takes the three item colours with their playing flags and
                // volumes and gives one colour. It is used for both the cover tint and the
                // triangle centre. Color.parseColor throws IllegalArgumentException on a colour
                // string it cannot parse.
                int resultColor = ColorUtils.countColor(Color.parseColor(items.get(0).getColor_music_plus()),
                        Color.parseColor(items.get(1).getColor_music_plus()),
                        Color.parseColor(items.get(2).getColor_music_plus()),
                        items.get(0).getPlaying() > 0,
                        items.get(1).getPlaying() > 0,
                        items.get(2).getPlaying() > 0,
                        items.get(0).getVolume(),
                        items.get(1).getVolume(),
                        items.get(2).getVolume());
                // A state list with one empty state set matches every view state, so the tint is
                // resultColor whether the cover is pressed, selected or idle.
                ColorStateList myColorList = new ColorStateList(new int[][]{new int[0]}, new int[]{resultColor});
                ViewCompat.setBackgroundTintList(collectHolder.layoutCover, myColorList);
                // Each corner of the triangle shows one item's volume, in the same order as the
                // icons.
                collectHolder.triangleView.setProgress1(items.get(0).getVolume());
                collectHolder.triangleView.setProgress2(items.get(1).getVolume());
                collectHolder.triangleView.setProgress3(items.get(2).getVolume());
                collectHolder.triangleView.setCenterColor(resultColor);

                // Rows are recycled, so alpha is set on every bind rather than assumed.
                collectHolder.itemView.setAlpha(1);
                // A mix shows as selected only when idType is 1, so a track whose id equals this
                // mix's id does not light it.
                if (checkId == collect.getFavouriteId() && idType == 1) {
                    collectHolder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_selected);
                } else {
                    collectHolder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_unselected);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Builds one PayProduct per item so the audition check can offer the three
                        // tracks together. Prices are turned into strings by concatenation.
                        PayProduct[] payProducts = new PayProduct[3];
                        for (int i = 0;i<3;i++) {
                            FavouriteBean.Item item = items.get(i);
                            payProducts[i] = new PayProduct(item.getName(),item.getColor_music_plus(),2,item.getId(),item.getPrice()+"",item.getPrice_origin()+"");
                            payProducts[i].setMusic_volume(item.getVolume());
                        }


                        // The selection event, the preview and the alarm ring are set up only when
                        // the helper reports a positive result. A result of zero or less leaves
                        // the row and alarm unchanged.
                        AudioAuthHelper.authAudition(context, collect.getFav_name(), new AudioAuthHelper.Listener() {
                            @Override
                            public void auth(int result, String singles, List<MusicMeta> listData) {

                                if (result > 0) {
                                    // Kind 1 marks a mix. The favourite id is narrowed to int to
                                    // fit the event.
                                    OttoBus.getInstance().post(new AlarmMusicCheckModel(1, (int) collect.getFavouriteId()));

                                    //试听
                                    PlayAudioHelper.play(new FavouriteAudioAdpter(collect),0);
                                    //闹钟响铃
                                    AlarmHelper.setAlarmRingMusic(setAlarmRingMusic(collect,listData));
                                }
                            }
                        },payProducts);
                    }
                });
                // Ends the mix branch so the track bind code does not run on a mix holder.
                break;

            case TYPE_LIST_MUSIC:
                // Every view is reset below, because a recycled holder may still show another
                // track's state or download progress.
                final MyMusicHolder musicHolder = (MyMusicHolder) holder;
                musicHolder.layoutShadowUp.setVisibility(View.GONE);
                musicHolder.layoutShadowDown.setVisibility(View.GONE);
                musicHolder.itemView.setAlpha(1);
                final AlarmMusicRealm alarmMusic = dataMusic.get(position);

                // The paid icon shows only when needcoin is 1. Its glyph and colour are still set
                // in both branches below, so a recycled holder never keeps the previous row's
                // look.
                musicHolder.iconVip.setVisibility(alarmMusic.getNeedcoin() == 1 ? View.VISIBLE : View.GONE);

                if (alarmMusic.getSingle_auth() == 1) {
                    musicHolder.iconVip.setText(Html.fromHtml("&#xe674;"));
                    musicHolder.iconVip.setTextColor(Color.parseColor("#FF3FA8F4"));
                } else {
                    musicHolder.iconVip.setText(Html.fromHtml("&#xe644;"));
                    musicHolder.iconVip.setTextColor(Color.parseColor("#FFE29539"));
                }

                // The track description doubles as the row title.
                holder.tvItemPlayList.setText(alarmMusic.getMusicdesc());

                musicHolder.tvPlayCount.setText(alarmMusic.getMusic_play_count());
                // INVISIBLE keeps the rate layout's space, so the item whose id is 124 keeps the
                // same alignment as other rows.
                musicHolder.layoutRate.setVisibility(alarmMusic.getId() == 124 ? View.INVISIBLE : View.VISIBLE);
                Glide.with(context).load(alarmMusic.getResurlTrue()).into(musicHolder.imgAlarmMusicCover);
                // Progress bar style and the idle download icon are set on every bind. The bar is
                // then hidden until a download for this row reports progress.
                musicHolder.progressDownload.setRadius(0);
                musicHolder.progressDownload.setProgressBackgroundColor(Color.TRANSPARENT);
                musicHolder.progressDownload.setProgressColor(Color.parseColor("#996F80A2"));
                musicHolder.imgDownload.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_download);
                musicHolder.progressDownload.setVisibility(View.GONE);
                // rotate(-1) is the value every stop path in downLoadMusic passes, and the
                // progress callback passes 1000.
                musicHolder.imgDownload.rotate(-1);

                // A track that exists can be selected. One that does not is dimmed to half opacity
                // and shows the download icon instead of the select icon.
                if (alarmMusic.isExist()) {
                    musicHolder.imgPlayListSelect.setVisibility(View.VISIBLE);
                    musicHolder.imgDownload.setVisibility(View.GONE);
                    // Selected only when idType is 0 and the ids match.
                    if (checkId == alarmMusic.getId() && idType == 0) {
                        musicHolder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_selected);
                    } else {
                        musicHolder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_unselected);
                    }
                    musicHolder.itemView.setAlpha(1);
                } else {
                    musicHolder.imgPlayListSelect.setVisibility(View.GONE);
                    musicHolder.imgDownload.setVisibility(View.VISIBLE);
                    musicHolder.itemView.setAlpha(0.5f);
                }

                // position and alarmMusic are captured at bind time. A rebind replaces this
                // listener, so the captured values match the row as last bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only a paid track with an empty url goes through audition or purchase. A
                        // paid track that has a url is handled like a free one.
                        if (alarmMusic.getNeedcoin() == 1 && TextUtils.isEmpty(alarmMusic.getMusicurl())) {
                            // The helper's callback chooses between the audition screen, when
                            // isSuccess is true, and the purchase dialog.
                            AuditionHelper.hasAuditionAudio(mCoLifeCycle, alarmMusic.getFunc_type(), String.valueOf(alarmMusic.getId()), new AuditionHelper.AuditionListener() {
                                @Override
                                public void audition(boolean isSuccess) {
                                    if (isSuccess) {
                                        PayProduct payProduct = new PayProduct(alarmMusic.getMusicdesc(), alarmMusic.getFunc_type(), alarmMusic.getFunc_id(), alarmMusic.getPrice(), alarmMusic.getPrice_origin());
                                        // One product at volume 1 stands for the single track in
                                        // the audition payload.
                                        payProduct.setMusic_volume(1);
                                        // The route gets the track's display and price fields as
                                        // strings, with func_id and func_ids both set to the one
                                        // func id. navigation with request code 10002 delivers the
                                        // result to this Activity, and the flags reuse an existing
                                        // instance of the target screen.
                                        ARouter.getInstance()
                                                .build("/pay/audition")
                                                .withString("title", alarmMusic.getMusicdesc())
                                                .withString("price", alarmMusic.getPrice())
                                                .withString("icon", alarmMusic.getResurlTrue())
                                                .withString("color", "")
                                                .withString("origin_price", alarmMusic.getPrice_origin())
                                                .withString("func_type", String.valueOf(alarmMusic.getFunc_type()))
                                                .withString("func_id", String.valueOf(alarmMusic.getFunc_id()))
                                                .withString("func_ids", String.valueOf(alarmMusic.getFunc_id()))
                                                .withString("payProducts", JsonUtils.toJsonStr(new PayProduct[]{payProduct}))
                                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                .navigation(context, 10002);
                                    } else {
                                        // Opens a purchase dialog for this track. context fills
                                        // both of the first two arguments.
                                        new PayGoodsDialog(context, context, 3, alarmMusic.getResurlTrue(), alarmMusic.getMusicdesc()
                                                , alarmMusic.getPrice(), alarmMusic.getPrice_origin(), String.valueOf(alarmMusic.getFunc_type()), String.valueOf(alarmMusic.getId()))
                                                .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                                    @Override
                                                    public void unlockSuccess() {
                                                        // Posts a plain string event and does not change
                                                        // this adapter's data. Anything that reloads the
                                                        // list must subscribe to that string.
                                                        OttoBus.getInstance().post("alarm.reload.music.list");
                                                    }
                                                }).show();
                                    }
                                }
                            });
                        } else {
                            // A downloaded track is chosen by posting kind 0 with the track id.
                            // Otherwise tapping the row starts its download.
                            if (alarmMusic.isExist()) {
                                OttoBus.getInstance().post(new AlarmMusicCheckModel(0, alarmMusic.getId()));
                            } else {
                                downLoadMusic(position,musicHolder);
                            }
                        }
                    }
                });

                // The star shows only when music_star is 1, but its listener is set either way.
                musicHolder.imgAlarmStar.setVisibility(alarmMusic.getMusic_star()==1?View.VISIBLE:View.GONE);
                musicHolder.imgAlarmStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An intro image wins. It posts a share model with the share fields. With
                        // no image but a link, the click is logged as a statistics event and the
                        // link opens in WebViewActivity. With neither, the click does nothing.
                        if (!TextUtils.isEmpty(alarmMusic.getIntro_img())){
                            OttoBus.getInstance().post(new AlarmStarMusicShareModel(alarmMusic.getId(),alarmMusic.getIntro_img(),alarmMusic.getShare_title(),
                                    alarmMusic.getShare_desc(),alarmMusic.getShare_img(),
                                    alarmMusic.getIntro_link(),alarmMusic.getShare_link()));
                        }else if (!TextUtils.isEmpty(alarmMusic.getIntro_link())){
                            UMFactory.staticsEventBuilder(context,"alarm_music_star_intro_click_count")
                                    .append("alarm_music_id",String.valueOf(alarmMusic.getId()))
                                    .commit();
                            // The link is passed under the key webViewUrl.
                            Intent i = new Intent(context, WebViewActivity.class);
                            i.putExtra("webViewUrl",alarmMusic.getIntro_link());
                            context.startActivity(i);
                        }
                    }
                });

                // Ends the track branch so the header code does not run.
                break;
            default:
                // Position 0 gets the online-music title and every other header position gets the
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
     * Checks the network, asks once about cellular downloads, then downloads the track at position
     * to its real path and updates holder while it stays on that position.
     */
    private void downLoadMusic(final int position, final MyMusicHolder holder){
        //无网络
        if (!NetUtils.isConnected(context)){
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
            return;
        }

        //流量下载提示！
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context)
                &&  !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload",false)){
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload",true).apply();
                    downLoadMusic(position,holder);
                }
            });
            return;
        }


        // The url, the real path and the expected etag go into the listener's model list, and the
        // listener reports success or etag failure through the overrides below.
        String musicPath = dataMusic.get(position).getRealPath();
        final List<DownLoadModel> downLoadModels = new ArrayList<>();
        downLoadModels.add(new DownLoadModel(dataMusic.get(position).getMusicurl(), musicPath, dataMusic.get(position).getMusicurl_etag()));
        // The task downloads the track's url into the same path that was put in the model.
        FileDownloader.getImpl().create(dataMusic.get(position).getMusicurl())
                .setPath(musicPath)
                .setListener(new XinChaoFileDownloadListener(context,downLoadModels) {
                    @Override
                    public void totalProgress(float progress) {}
                    @Override
                    protected void blockComplete(BaseDownloadTask task) {}
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {}
                    @Override
                    protected void warn(BaseDownloadTask task) {}
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The holder may have been recycled to another row during the download.
                        // Comparing adapter positions keeps this row's progress off the other row.
                        if (holder.getAdapterPosition() != position) {
                            return;
                        }
                        // The loading icon and the rotate(1000) call are repeated on every
                        // progress event.
                        holder.imgDownload.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_loading);
                        holder.imgDownload.rotate(1000);
                        holder.progressDownload.setMax(100);
                        // soFarBytes is cast to float before the division so it is not integer
                        // division. For example, 512000 of 2048000 bytes gives 0.25 times 100,
                        // which is 25.
                        holder.progressDownload.setProgress((float) soFarBytes / totalBytes * 100);
                        holder.progressDownload.setVisibility(View.VISIBLE);
                    }
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {}
                    @Override
                    public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                        if (holder.getAdapterPosition() == position) {
                            holder.progressDownload.setVisibility(View.GONE);
                            holder.imgDownload.rotate(-1);
                        }
                        notifyItemChanged(position);
                    }
                    @Override
                    public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                        // Etag mismatch: the progress views are reset, a failure toast is posted
                        // and the row is rebound.
                        holder.progressDownload.setVisibility(View.GONE);
                        holder.imgDownload.rotate(-1);
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                        notifyItemChanged(position);
                    }

                    @Override
                    public void checkEtagError(BaseDownloadTask task) {
                        holder.progressDownload.setVisibility(View.GONE);
                        holder.imgDownload.rotate(-1);
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_file_etag_fail)));
                        notifyItemChanged(position);
                    }
                }).start();
    }

    /**
     * No header rows are added, so the count equals the active list's size.
     */
    @Override
    public int getItemCount() {
        // Every other type counts the track list.
        return type == TYPE_LIST_COLLECT ? dataCollect.size() : dataMusic.size();
    }

    public int getCheckId() {
        return checkId;
    }

    /**
     * notifyDataSetChanged redraws every row, because the position of the previously selected row
     * is not kept. Pass idType 0 for a track id and 1 for a mix id, or the row will not show as
     * selected.
     */
    public void setCheckId(int checkId, int idType) {
        this.checkId = checkId;
        this.idType = idType;
        this.notifyDataSetChanged();
    }


    /**
     * Fields are filled by MyMusicHolder's ButterKnife binder while the super constructor runs.
     */
    public class MyMusicHolder extends MyViewHolder {
        MyImageView imgAlarmMusicCover;
        MyImageView imgPlayListSelect;
        RotateAnimationImageView imgDownload;
        RoundCornerProgressBar progressDownload;
        ImageView imgAlarmStar;
        TextView tvPlayCount;
        LinearLayout layoutRate;
        IconTextView iconVip;

        public MyMusicHolder(View itemView) {
            super(itemView);

            // Sets the default paid glyph and colour. onBindViewHolder sets them again on every
            // bind.
            iconVip.setText(Html.fromHtml("&#xe644;"));
            iconVip.setTextColor(Color.parseColor("#FFE29539"));
        }
    }

    /**
     * Its download icon and progress bar are bound but hidden on every bind, since mixes are not
     * downloaded here.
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
     * Has only the base title and shadows. It is used only when type is neither track nor mix.
     */
    public class MyHeaderHolder extends MyViewHolder {


        public MyHeaderHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Builds the alarm's ring data for a mix. musicMetas and the mix items must each hold at least
     * three entries, and entry i of each must describe the same track, because url, path and
     * secret come from the metas while volume and playing come from the items. Example: item 1 at
     * volume 0.5 with playing 0 gives volume2 0.5 and play2 false, beside url2 from musicMetas
     * index 1.
     */
    public static AlarmMusicBean setAlarmRingMusic(FavouriteBean bean,List<MusicMeta> musicMetas) {

        MusicMeta music = musicMetas.get(0);
        MusicMeta music2 = musicMetas.get(1);
        MusicMeta music3 = musicMetas.get(2);

        List<FavouriteBean.Item> items = bean.getItems();
        AlarmMusicBean alarmBean = new AlarmMusicBean();
        // Type 1 marks a mix ring, using the narrowed favourite id.
        alarmBean.setId((int) bean.getFavouriteId());
        alarmBean.setType(1);
        alarmBean.setName(bean.getFav_name());
        alarmBean.setUrl1(music.getMusic_url());
        alarmBean.setUrl2(music2.getMusic_url());
        alarmBean.setUrl3(music3.getMusic_url());
        // Each path comes from the track's version, url and secret through
        // BasePlayAudioAdapter.getRealPath.
        alarmBean.setPath1(BasePlayAudioAdapter.getRealPath(music.getCurver(),music.getMusic_url(),music.getSecret()));
        alarmBean.setPath2(BasePlayAudioAdapter.getRealPath(music2.getCurver(),music2.getMusic_url(),music2.getSecret()));
        alarmBean.setPath3(BasePlayAudioAdapter.getRealPath(music3.getCurver(),music3.getMusic_url(),music3.getSecret()));
        alarmBean.setSecret1(music.getSecret());
        alarmBean.setSecret2(music2.getSecret());
        alarmBean.setSecret3(music3.getSecret());
        alarmBean.setVolume1(items.get(0).getVolume());
        alarmBean.setVolume2(items.get(1).getVolume());
        alarmBean.setVolume3(items.get(2).getVolume());
        // A playing value above zero counts as playing, the same test used for the cover colour.
        alarmBean.setPlay1(items.get(0).getPlaying() > 0);
        alarmBean.setPlay2(items.get(1).getPlaying() > 0);
        alarmBean.setPlay3(items.get(2).getPlaying() > 0);
        alarmBean.setReadRaw1(false);
        alarmBean.setReadRaw1(false);
        alarmBean.setReadRaw1(false);
        return alarmBean;
    }
}

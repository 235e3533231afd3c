/*
 * Shows one alarm sound list in a RecyclerView: online music items or saved three-track
 * collections, chosen by the constructor. Binding draws each row, shades the checked row, dims
 * rows whose file is missing and wires taps. A tap on a ready item sets checkId and idType and
 * posts AlarmMusicCheckModel on OttoBus; a locked paid item opens an audition or pay screen; a
 * music item without its file starts a download. A popup per row posts AlarmSetAll. The host asks
 * for a row through setSelectId, and that row's next bind carries out the choice.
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

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AuditionHelper;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.AlarmSetAll;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.AlarmMusicCheckModel;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.umeng.analytics.MobclickAgent;
import com.zyyoona7.lib.EasyPopup;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlarmMusicAllAdapter extends RecyclerView.Adapter<AlarmMusicAllAdapter.MyViewHolder> {

    /**
     * getItemViewType returns one of these two constants for every row, so a list never mixes row
     * kinds.
     */
    private static final int TYPE_LIST_MUSIC = 1;
    private static final int TYPE_LIST_COLLECT = 2;
    private Activity context;
    private boolean darkMode = false;
    private EasyPopup titlePopup;
    private LinearLayoutManager layoutManager;
    private int checkId = -1; //checkId 为-1不选中
    /**
     * Rows compare their id with checkId together with this type, so a music id and a collection
     * id with the same number are never both shown as checked.
     */
    private int idType = -1; //0music 1collect
    /**
     * Id of a row the host wants chosen; -1000 means no request. The bind of the matching row
     * resets it to -1000 before acting, so the request runs only once even though rows are rebound
     * often.
     */
    private int selectId = -1000;
    //临时selectId，不直接赋值给selectId，下载完成后再赋值给selectId
    private int tempSelectId = -1000;

    /**
     * Only the list matching type is set; the other one stays null.
     */
    private RealmList<BrainMusicCollect> dataCollect;
    private RealmList<AlarmMusicRealm> dataMusic;

    private int type;
    /**
     * Page index from the music constructor; only page 0 shows the share entry in the popup.
     */
    private int pagePosition;
    /**
     * Passed to AuditionHelper when a locked music item is tapped.
     */
    private CoLifeCycle mCoLifeCycle;

    public AlarmMusicAllAdapter() {
    }

    /**
     * Builds a collection list; getItemCount and every bind then read dataCollect.
     */
    public AlarmMusicAllAdapter(Activity context, CoLifeCycle coLifeCycle, RealmList<BrainMusicCollect> dataCollect) {
        this.context = context;
        this.dataCollect = dataCollect;
        type = TYPE_LIST_COLLECT;
        mCoLifeCycle = coLifeCycle;
    }

    /**
     * Builds a music list; every bind then reads dataMusic, and pagePosition controls the share
     * entry in the popup.
     */
    public AlarmMusicAllAdapter(Activity context, CoLifeCycle coLifeCycle, RealmList<AlarmMusicRealm> dataMusic, int musicListPosition, int pagePosition) {
        this.context = context;
        this.dataMusic = dataMusic;
        type = TYPE_LIST_MUSIC;
        this.pagePosition = pagePosition;
        mCoLifeCycle = coLifeCycle;
    }

    /**
     * Only stores the flag; rows bound afterwards tint the menu button with the dark or light
     * setting color, so the caller refreshes the list to restyle rows already on screen.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    /**
     * Returns the list's fixed type for all positions, so position is ignored.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * Inflates the layout matching the view type; the holder's constructor binds its fields
     * through ButterKnife.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LIST_COLLECT:
                return new MyCollectHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_all_collect_music, parent, false));
            case TYPE_LIST_MUSIC:
                return new MyMusicHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_all_music, parent, false));
        }
        return new MyHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_select_music_header, parent, false));
    }

    /**
     * Sets every field and listener of a holder again because RecyclerView reuses holders between
     * rows; anything left unset would show the previous row's state.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_LIST_COLLECT:
                final MyCollectHolder collect = (MyCollectHolder) holder;
                collect.imgPlayListSelect.setColorFilter(ContextCompat.getColor(context, darkMode ? R.color.colorSettingTextDark : R.color.colorSettingText));
                collect.imgDownload.setVisibility(View.GONE);
                final BrainMusicCollect collects = dataCollect.get(position);
                // A pending selection request for this collection is consumed here: a collection
                // without its files only shows a hint, otherwise it becomes the checked row and
                // the choice is posted, the same as a tap.
                if (selectId == collects.getId()) {
                    selectId = -1000;
                    if (!collects.isFileExist()) {
                        Utils.showToast(context, R.string.str_tips_jump_collect_download);
                    } else {
                        checkId = collects.getId();
                        idType = 1;
                        OttoBus.getInstance().post(new AlarmMusicCheckModel(1, collects.getId()));
                    }
                }
                // An empty description falls back to a default title string.
                holder.tvItemPlayList.setText(TextUtils.isEmpty(collects.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collects.getCollectDesc());
                // Expects at least three models in the collection, one per icon, since indexes 0
                // to 2 are read without a size check.
                Glide.with(context).load(collects.getModels().get(0).getResurlTrue()).into(collect.imgIcon1);
                collect.imgIcon1.setColorFilter(Color.parseColor("#ffffffff"));
                Glide.with(context).load(collects.getModels().get(1).getResurlTrue()).into(collect.imgIcon2);
                collect.imgIcon2.setColorFilter(Color.parseColor("#ffffffff"));
                Glide.with(context).load(collects.getModels().get(2).getResurlTrue()).into(collect.imgIcon3);
                collect.imgIcon3.setColorFilter(Color.parseColor("#ffffffff"));
                // One color is derived from the three tracks, their play flags and volumes, and
                // serves both as the cover tint and the triangle's center color so the two always
                // match.
                int centerColor = FenroRenUtils.getPlayColor(collects.getModels().get(0),
                        collects.getModels().get(1), collects.getModels().get(2),
                        collects.isPlay1(), collects.isPlay2(), collects.isPlay3(),
                        collects.getVolume1(), collects.getVolume2(), collects.getVolume3());
                // A single empty state set matches every view state, so the tint is the same
                // whether the view is pressed, focused or idle.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{centerColor});
                ViewCompat.setBackgroundTintList(collect.layoutCover, colorStateList);
                // The triangle shows the three track volumes.
                collect.triangleView.setProgress1(collects.getVolume1());
                collect.triangleView.setProgress2(collects.getVolume2());
                collect.triangleView.setProgress3(collects.getVolume3());
                collect.triangleView.setCenterColor(centerColor);
                final boolean isFileExist = collects.isFileExist();
                // Rows whose files are not on disk are drawn at half opacity and lose the menu
                // button, so their popup cannot be opened.
                collect.itemView.setAlpha(isFileExist ? 1.0f : 0.5f);
                collect.imgPlayListSelect.setVisibility(isFileExist ? View.VISIBLE : View.GONE);
                // Shadows mark only the checked collection; idType 1 keeps a music row with the
                // same id from matching.
                if (checkId == collects.getId() && idType == 1) {
                    collect.layoutShadowUp.setVisibility(View.VISIBLE);
                    collect.layoutShadowDown.setVisibility(View.VISIBLE);
                } else {
                    collect.layoutShadowUp.setVisibility(View.GONE);
                    collect.layoutShadowDown.setVisibility(View.GONE);
                }
                collect.itemView.setAlpha(collects.isFileExist() ? 1.0f : 0.5f);
                // Each tap builds a new popup and stores it in titlePopup so the inner click
                // handlers can dismiss it.
                collect.imgPlayListSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titlePopup = new EasyPopup(context)
                                .setContentView(R.layout.layout_popup_alarm_set_all)
                                .setFocusAndOutsideEnable(true)
                                .createPopup();
                        titlePopup.getView(R.id.layout_set_all_alarm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The second argument 1 marks the id as a collection, as idType
                                // does; the third argument is 0 here and 1 for the other menu
                                // entry.
                                OttoBus.getInstance().post(new AlarmSetAll(collects.getId(), 1, 0));
                                titlePopup.dismiss();
                            }
                        });
                        // Collections have no share entry.
                        titlePopup.getView(R.id.layout_alarm_share).setVisibility(View.GONE);
                        titlePopup.getView(R.id.layout_set_all_one_key_alarm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OttoBus.getInstance().post(new AlarmSetAll(collects.getId(), 1, 1));
                                titlePopup.dismiss();
                            }
                        });
                        // Rows within two positions of the last visible one, in a list of five or
                        // more, open the popup shifted up by dimen300px so it stays above the
                        // bottom; for example last visible 9 and row 8 gives 1, so it is shifted.
                        // Without setLayoutManager, lastPosition is 0 and every row passes the
                        // first test.
                        int lastPosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                        if (lastPosition - position <= 2 && dataCollect.size() >= 5) {
                            titlePopup.showAsDropDown(collect.imgPlayListSelect, 0, -context.getResources().getDimensionPixelSize(R.dimen.dimen300px));
                        } else {
                            titlePopup.showAsDropDown(collect.imgPlayListSelect, 0, 0);
                        }
                    }
                });

                // A tap checks the collection only if its files exist; notifyDataSetChanged
                // redraws all rows so the previously checked row loses its shadows.
                collect.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!collects.isFileExist()) {
                            Utils.showToast(context, R.string.str_tips_jump_collect_download);
                            return;
                        }
                        checkId = collects.getId();
                        idType = 1;
                        notifyDataSetChanged();
                        OttoBus.getInstance().post(new AlarmMusicCheckModel(1, collects.getId()));
                    }
                });
                break;
            case TYPE_LIST_MUSIC:
                final MyMusicHolder music = (MyMusicHolder) holder;
                music.imgPlayListSelect.setColorFilter(ContextCompat.getColor(context, darkMode ? R.color.colorSettingTextDark : R.color.colorSettingText));
                // Alpha is reset first because a reused holder may still carry the 0.5 of a row
                // without its file; the isExist branch below sets it again.
                music.itemView.setAlpha(1.f);
                final AlarmMusicRealm musics = dataMusic.get(position);
                // A pending selection request for this item makes the same choice as a tap, with
                // one difference: a locked paid item goes straight to PayGoodsDialog without the
                // audition check. A missing file starts a download and keeps the id in
                // tempSelectId, so the request returns once the file is saved.
                if (selectId == musics.getId()) {
                    selectId = -1000;
                    // needcoin 1 with an empty musicurl leads to the pay dialog; a successful
                    // unlock posts the reload string on OttoBus so the list can be reloaded.
                    if (musics.getNeedcoin() == 1 && TextUtils.isEmpty(musics.getMusicurl())) {
                        new PayGoodsDialog(context, context, 3, musics.getResurlTrue(), musics.getMusicdesc(), musics.getPrice(), musics.getPrice_origin(), String.valueOf(musics.getFunc_type()), String.valueOf(musics.getId()))
                                .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                    @Override
                                    public void unlockSuccess() {
                                        OttoBus.getInstance().post("alarm.reload.music.list.all");
                                    }
                                })
                                .show();
                    } else if (musics.isExist()) {
                        checkId = musics.getId();
                        idType = 0;
                        OttoBus.getInstance().post(new AlarmMusicCheckModel(0, musics.getId()));
                    } else {
                        tempSelectId = musics.getId();
                        downLoadMusic(position, music);
                    }
                }
                // The VIP icon appears only for needcoin 1 items; its glyph and color depend on
                // single_auth and are set on every bind since holders are reused.
                music.iconVip.setVisibility(musics.getNeedcoin() == 1 ? View.VISIBLE : View.GONE);
                if (musics.getSingle_auth() == 1) {
                    music.iconVip.setText(Html.fromHtml("&#xe674;"));
                    music.iconVip.setTextColor(Color.parseColor("#FF3FA8F4"));
                } else {
                    music.iconVip.setText(Html.fromHtml("&#xe644;"));
                    music.iconVip.setTextColor(Color.parseColor("#FFE29539"));
                }
                music.tvItemPlayList.setText(musics.getMusicdesc());
                music.tvPlayCount.setText(musics.getMusic_play_count());
                // The item with id 124 keeps its space but hides the rate layout.
                music.layoutRate.setVisibility(musics.getId() == 124 ? View.INVISIBLE : View.VISIBLE);
                Glide.with(context).load(musics.getResurlTrue()).into(music.imgAlarmMusicCover);
                // The progress bar is restyled on every bind: no corner radius, a zero background
                // color and a translucent fill color.
                music.progressDownload.setRadius(0);
                music.progressDownload.setProgressBackgroundColor(0);
                music.progressDownload.setProgressColor(Color.parseColor("#996F80A2"));
                // The download icon is reset here because a running download swaps it for the
                // loading image on this holder; the failure paths call notifyItemChanged so this
                // reset runs.
                music.imgDownload.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_download);
                // Only a downloaded item can be checked: it shows the menu button and, if it is
                // the checked music row, the shadows; an item without its file shows the download
                // icon and half opacity instead.
                if (musics.isExist()) {
                    music.imgPlayListSelect.setVisibility(View.VISIBLE);
                    music.imgDownload.setVisibility(View.GONE);
                    if (checkId == musics.getId() && idType == 0) {
                        music.layoutShadowUp.setVisibility(View.VISIBLE);
                        music.layoutShadowDown.setVisibility(View.VISIBLE);
                    } else {
                        music.layoutShadowUp.setVisibility(View.GONE);
                        music.layoutShadowDown.setVisibility(View.GONE);
                    }
                    music.itemView.setAlpha(1.0f);
                } else {
                    music.layoutShadowUp.setVisibility(View.GONE);
                    music.layoutShadowDown.setVisibility(View.GONE);
                    music.imgPlayListSelect.setVisibility(View.GONE);
                    music.imgDownload.setVisibility(View.VISIBLE);
                    music.itemView.setAlpha(0.5f);
                }

                // The star icon shows only for music_star 1 items.
                music.imgAlarmStar.setVisibility(musics.getMusic_star() == 1 ? View.VISIBLE : View.GONE);
                music.imgAlarmStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An intro image takes priority: the share model is posted on OttoBus for
                        // the host to show. Otherwise an intro link, if any, is logged as an event
                        // and opened in WebViewActivity; with neither, the tap does nothing.
                        if (!TextUtils.isEmpty(musics.getIntro_img())) {
                            OttoBus.getInstance().post(new AlarmStarMusicShareModel(musics.getId(), musics.getIntro_img(),
                                    musics.getShare_title(), musics.getShare_desc(), musics.getShare_img(), musics.getIntro_link(), musics.getShare_link()));
                        } else if (!TextUtils.isEmpty(musics.getIntro_link())) {
                            UMFactory.staticsEventBuilder(context, "alarm_music_star_intro_click_count").append("alarm_music_id", String.valueOf(musics.getId())).commit();
                            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", musics.getIntro_link()));
                        }
                    }
                });
                music.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A locked paid item is never checked or downloaded; the return below ends
                        // the tap once the asynchronous audition check has started.
                        if (musics.getNeedcoin() == 1 && TextUtils.isEmpty(musics.getMusicurl())) {
                            AuditionHelper.hasAuditionAudio(mCoLifeCycle, musics.getFunc_type(), String.valueOf(musics.getId()), new AuditionHelper.AuditionListener() {
                                @Override
                                public void audition(boolean can) {
                                    // When an audition is available, the item goes as a
                                    // one-element PayProduct array in JSON to the /pay/audition
                                    // route with request code 10002, so the result returns to the
                                    // activity; otherwise the pay dialog opens.
                                    if (can) {
                                        PayProduct[] body = new PayProduct[1];
                                        body[0] = new PayProduct(musics.getMusicdesc(), musics.getFunc_type(), musics.getFunc_id(), musics.getPrice(), musics.getPrice_origin());
                                        body[0].setMusic_volume(1.0f);
                                        ARouter.getInstance().build("/pay/audition")
                                                .withString("title", musics.getMusicdesc())
                                                .withString("price", musics.getPrice())
                                                .withString("icon", musics.getResurlTrue())
                                                .withString("color", "")
                                                .withString("origin_price", musics.getPrice_origin())
                                                .withString("func_type", String.valueOf(musics.getFunc_type()))
                                                .withString("func_id", String.valueOf(musics.getFunc_id()))
                                                .withString("func_ids", String.valueOf(musics.getFunc_id()))
                                                .withString("payProducts", JsonUtils.toJsonStr(body))
                                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                .navigation(context, 10002);
                                    } else {
                                        new PayGoodsDialog(context, context, 3, musics.getResurlTrue(), musics.getMusicdesc(), musics.getPrice(), musics.getPrice_origin(), String.valueOf(musics.getFunc_type()), String.valueOf(musics.getId()))
                                                .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                                                    @Override
                                                    public void unlockSuccess() {
                                                        OttoBus.getInstance().post("alarm.reload.music.list.all");
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            });
                            return;
                        }
                        // A downloaded item becomes the checked row and is posted with type 0;
                        // notifyDataSetChanged moves the shadows off the old row. Otherwise the id
                        // waits in tempSelectId while the file downloads.
                        if (musics.isExist()) {
                            checkId = musics.getId();
                            idType = 0;
                            notifyDataSetChanged();
                            OttoBus.getInstance().post(new AlarmMusicCheckModel(0, musics.getId()));
                        } else {
                            tempSelectId = musics.getId();
                            downLoadMusic(position, (MyMusicHolder) holder);
                        }
                    }
                });
                music.imgPlayListSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titlePopup = new EasyPopup(context)
                                .setContentView(R.layout.layout_popup_alarm_set_all)
                                .setFocusAndOutsideEnable(true)
                                .createPopup();
                        titlePopup.getView(R.id.layout_set_all_alarm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OttoBus.getInstance().post(new AlarmSetAll(musics.getId(), 0, 0));
                                titlePopup.dismiss();
                            }
                        });
                        // Only page 0 shows the share entry; its click does nothing for items
                        // whose music_star is not 1.
                        titlePopup.getView(R.id.layout_alarm_share).setVisibility(pagePosition == 0 ? View.VISIBLE : View.GONE);
                        titlePopup.getView(R.id.layout_alarm_share).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (musics.getMusic_star() != 1) {
                                    return;
                                }
                                // Same intro choice as the star icon, with the event sent through
                                // MobclickAgent as a map.
                                if (!TextUtils.isEmpty(musics.getIntro_img())) {
                                    OttoBus.getInstance().post(new AlarmStarMusicShareModel(musics.getId(), musics.getIntro_img(),
                                            musics.getShare_title(), musics.getShare_desc(), musics.getShare_img(), musics.getIntro_link(), musics.getShare_link()));
                                } else if (!TextUtils.isEmpty(musics.getIntro_link())) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("alarm_music_id", String.valueOf(musics.getId()));
                                    MobclickAgent.onEventObject(context, "alarm_music_star_intro_click_count", map);
                                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", musics.getIntro_link()));
                                }
                            }
                        });
                        titlePopup.getView(R.id.layout_set_all_one_key_alarm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OttoBus.getInstance().post(new AlarmSetAll(musics.getId(), 0, 1));
                                titlePopup.dismiss();
                            }
                        });
                        // Same placement rule as the collection popup; the unshifted case here
                        // uses the one-argument showAsDropDown.
                        int lastPosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                        if (lastPosition - position <= 2 && dataMusic.size() >= 5) {
                            titlePopup.showAsDropDown(music.imgPlayListSelect, 0, -context.getResources().getDimensionPixelSize(R.dimen.dimen300px));
                        } else {
                            titlePopup.showAsDropDown(music.imgPlayListSelect);
                        }
                    }
                });
                break;
            default:
                if (position == 0) {
                    ((MyHeaderHolder) holder).tvItemPlayList.setText(context.getResources().getString(R.string.str_alarm_music_net));
                } else {
                    ((MyHeaderHolder) holder).tvItemPlayList.setText(context.getResources().getString(R.string.str_alarm_music_local_collect));
                }
                break;
        }
    }

    /**
     * Downloads the music file of the item at position into its real path and drives the holder's
     * download icon and progress bar. Checks run in order: with no network a toast model is posted
     * and nothing starts; on a connected non-WiFi network without the cellularDataDownload
     * preference a settings dialog is shown instead, and confirming it saves the preference and
     * calls this method again, which then passes the check. On success tempSelectId is copied into
     * selectId so the next bind selects the item.
     */
    private void downLoadMusic(final int position, final AlarmMusicAllAdapter.MyMusicHolder holder) {
        if (!NetUtils.isConnected(context)) {
            OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_disconnect_download_fail)));
            return;
        }
        if (NetUtils.isConnected(context) && !NetUtils.isWifi(context) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(context, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMusic(position, holder);
                }
            });
            return;
        }
        // The DownLoadModel list gives XinChaoFileDownloadListener this file's url, path and etag;
        // that listener decides which of the completion callbacks below runs.
        String realPath = dataMusic.get(position).getRealPath();
        List<DownLoadModel> list = new ArrayList<>();
        list.add(new DownLoadModel(dataMusic.get(position).getMusicurl(), realPath, dataMusic.get(position).getMusicurl_etag()));
        FileDownloader.getImpl().create(dataMusic.get(position).getMusicurl())
                .setPath(realPath)
                .setListener(new XinChaoFileDownloadListener(context, list) {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    // Each progress callback shows the loading icon, starts its rotation and sets
                    // the bar in percent; for example 512000 of 2048000 bytes gives 0.25 times
                    // 100, which is 25.
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        holder.imgDownload.setImageResource(R.mipmap.tinysleep_menu_triangle_collection_official_loading);
                        holder.imgDownload.rotate(1000);
                        holder.progressDownload.setMax(100f);
                        holder.progressDownload.setProgress(soFarBytes / (float) totalBytes * 100);
                        holder.progressDownload.setVisibility(View.VISIBLE);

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
                    protected void warn(BaseDownloadTask task) {

                    }

                    // Hides the bar, calls rotate(-1) on the icon as every end path does, then
                    // hands tempSelectId to selectId; the full refresh rebinds the item, finds the
                    // file present and checks it as a tap would.
                    @Override
                    public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                        holder.progressDownload.setVisibility(View.GONE);
                        holder.imgDownload.rotate(-1);
                        selectId = tempSelectId;
                        notifyDataSetChanged();
                    }

                    // This failure path hides the bar, posts a toast model and rebinds only this
                    // row, which restores the download icon and leaves the item unchecked.
                    @Override
                    public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                        holder.progressDownload.setVisibility(View.GONE);
                        holder.imgDownload.rotate(-1);
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_download_fail)));
                        notifyItemChanged(position);
                    }

                    @Override
                    public void totalProgress(float progress) {
                    }

                    // Same recovery as the etag mismatch above, with its own message.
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
     * Counts the list chosen by type.
     */
    @Override
    public int getItemCount() {
        return type == TYPE_LIST_COLLECT ? dataCollect.size() : dataMusic.size();
    }

    /**
     * Returns the checked id; -1 means nothing is checked.
     */
    public int getCheckId() {
        return checkId;
    }

    /**
     * Sets the checked row and its list type without posting AlarmMusicCheckModel, and redraws all
     * rows so the shadows follow.
     */
    public void setCheckId(int checkId, int idType) {
        this.checkId = checkId;
        this.idType = idType;
        notifyDataSetChanged();
    }

    /**
     * Holds the requested id until the matching row is bound, and -1000 afterwards.
     */
    public int getSelectId() {
        return selectId;
    }

    /**
     * Requests that the row with this id be chosen; the refresh binds the visible rows, and the
     * one with the matching id carries out the choice and clears the request. If no row with that
     * id is bound, the request stays pending.
     */
    public void setSelectId(int selectId, int idType) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    /**
     * Base holder with the title and shadow fields every row uses; ButterKnife.bind applies the
     * $$ViewBinder of the holder's runtime class, so subclass fields such as iconVip are already
     * set when a subclass constructor body runs.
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

    public class MyHeaderHolder extends MyViewHolder {

        public MyHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Collection row: three track icons, a tinted cover and a triangle showing the track volumes.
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
     * Music row with cover, download icon and progress bar, play count, star, rate layout and VIP
     * icon.
     */
    public class MyMusicHolder extends MyViewHolder {
        MyImageView imgAlarmMusicCover;
        MyImageView imgPlayListSelect;
        RotateAnimationImageView imgDownload;
        RoundCornerProgressBar progressDownload;
        TextView tvPlayCount;
        ImageView imgAlarmStar;
        LinearLayout layoutRate;
        IconTextView iconVip;

        public MyMusicHolder(View itemView) {
            super(itemView);
            // Default VIP glyph and color; onBindViewHolder sets them again for each item.
            iconVip.setText(Html.fromHtml("&#xe644;"));
            iconVip.setTextColor(Color.parseColor("#FFE29539"));
        }
    }

    /**
     * Used only to find the last visible row when placing the popup; set it once the layout
     * manager is attached so popups near the bottom shift up.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}

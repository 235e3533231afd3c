/*
 * Shows the exclusive-ringtone tab of the music picker. Its rows come from IdolSoleQueryCall plus
 * two locally built entries from addDefaultData, and the static idolSoleConver binds them. Tapping
 * a row opens a MusicDetailBottomDialog that starts the track at once and lets the user select it.
 * The query call is kept in a field so that onCallOfDataComplete can copy the play counts it saved
 * onto the first two list entries. Selecting the row at position 0 also asks the clock-remind
 * module service whether vibration is on for the clock whose ID is in musicExtra, and offers to
 * switch it on.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.SimpleCoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.api.SelectMusicApi;
import com.zenvitor.xinchao.selectmusicmodule.model.NoticeMusicModel;
import com.priteza.libmusic.model.AudioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 铃声模块 - 独家
 */
public class IdolSoleMusicFragment extends MusicBaseFragment<NoticeMusicModel.ListBean, IdolSoleMusicFragment.IdolSoleMusicViewHolder> {

    @Override
    protected CoCall<List<NoticeMusicModel.ListBean>> callOfData(int page) {
        // Category 2 is passed to the query, and the new call is stored in idolSoleQueryCall so
        // the play counts it records can be read when the page completes.
        return idolSoleQueryCall = new IdolSoleQueryCall(page, 2);
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_alarm_all_music;
    }

    @Override
    public void selectDefault() {

    }

    @Override
    protected void conver(int i, NoticeMusicModel.ListBean itemObj, IdolSoleMusicViewHolder holder) {
        super.conver(i, itemObj, holder);
        // Binding goes through the static idolSoleConver so the same row logic can be used outside
        // this fragment. The row counts as selected when its id equals selectID, and its click
        // handler opens this fragment's own detail sheet for the row and its position.
        idolSoleConver(getShowMusicID(itemObj), isPlay, isDark(), selectID == itemObj.getId(), i, itemObj, holder,
                //这里用的是自己的逻辑，和共有的不一样
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkShowMusicDetailBottomDialog(itemObj, i);
                    }
                });
    }

    /**
     * Opens the detail sheet for one row: display data goes in through Bundle arguments, select
     * and play callbacks are wired up, and playback starts right away. Position i only matters in
     * sure(), where position 0 triggers the vibration check.
     */
    private void checkShowMusicDetailBottomDialog(final NoticeMusicModel.ListBean itemObj, int i) {
        getShowMusicID(itemObj);
        // Nothing happens when there is no fragment manager or a sheet tagged music_detail is
        // already registered, so repeated taps or rebinds of the showMusicID row do not stack
        // dialogs.
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("music_detail") == null) {
            final MusicDetailBottomDialog musicDetailBottomDialog = new MusicDetailBottomDialog();
            Bundle arguments = new Bundle();
            arguments.putString("md.img", itemObj.getBg_detail());
            arguments.putBoolean("md.is.select", selectID == itemObj.getId());
            arguments.putBoolean("md.need.coin", itemObj.getNeedcoin() == 1);
            arguments.putInt("md.img.res", itemObj.getImg_detail());
            arguments.putInt("md.module", 3);
            // The usage text is empty when the play-count string is empty; otherwise a count such
            // as "12" becomes "12人使用".
            arguments.putString("md.use.num", TextUtils.isEmpty(itemObj.getMusic_play_count()) ? "" : itemObj.getMusic_play_count() + "人使用");
            arguments.putString("md.name", itemObj.getMusicdesc());
            arguments.putString("md.desc", itemObj.getIntro());
            arguments.putString("md.label", itemObj.getRinging_label());
            arguments.putBoolean("md.is.dark", isDark());
            arguments.putString("md.label.color", itemObj.getRinging_label_color());
            // Only the first online tag is serialized to JSON for the sheet; with no tags the
            // md.tag.info key is absent.
            if (!ListUtils.isEmpty(itemObj.getOnline_tag())) {
                arguments.putString("md.tag.info", JsonConvert.toJsonString(itemObj.getOnline_tag().get(0)));
            }
            musicDetailBottomDialog.setArguments(arguments);

            musicDetailBottomDialog.setOprCallBack(new MusicDetailBottomDialog.OprCallBack() {
                @Override
                public void sure() {
                    // selectID is set before selectMusic so that later rebinds of the list mark
                    // this row as selected.
                    selectID = itemObj.getId();
                    selectMusic(noticeMusic2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(),  itemObj.getFunc_type());

                    //只有第一个（无声版）需要检查振动是否开启
                    if(i == 0){
                        // The service is looked up by its route path at the moment of selection;
                        // if nothing comes back, the vibration check is skipped and only the done
                        // toast appears.
                        ClockRemindModuleService clockRemindModuleService = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
                        if(clockRemindModuleService != null){
                            // clockID stays -1 when musicExtra cannot be parsed (for example
                            // "abc"), while "42" gives 42; the check still runs even with -1.
                            long clockID = -1;
                            //musicExtra 为当前闹钟 ID
                            try {
                                clockID = Long.parseLong(musicExtra);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A copy is needed because clockID is reassigned, and the lambda and
                            // the nested listener below can only capture an effectively final
                            // local.
                            long finalClockID = clockID;
                            clockRemindModuleService.checkIsOpenVibrateByID(clockID, (hasComplete, isNoVibrateState) -> {
                                // The prompt appears only when the check has completed and
                                // isNoVibrateState is false; every other outcome shows the done
                                // toast instead.
                                if (!isNoVibrateState && hasComplete) {
                                    //当前没有振动
                                    DialogUtils.INSTANCE.showTitleAlertDialog(getContext(), "振动未开启",
                                            "你当前选择了无声版闹铃，为避免错过闹钟，建议开启振动。",
                                            "保持当前", "开启震动", new TitleTextAlertDialog.OnCancelOrSureListener() {
                                                @Override
                                                public void cancel() {
                                                    ToastUtils.showDTopMsg("已完成", isDark());
                                                }

                                                @Override
                                                public void sure() {
                                                    //开启振动
                                                    clockRemindModuleService.openVibrateByID(finalClockID, new ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onResult(boolean success, Boolean data) {
                                                            // The toast is shown only when success is true.
                                                            if (success) {
                                                                ToastUtils.showDTopMsg("振动已开启", isDark());
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                } else {
                                    ToastUtils.showDTopMsg("已完成", isDark());
                                }
                            });

                        }else{
                            ToastUtils.showDTopMsg("已完成", isDark());
                        }
                    }else{
                        ToastUtils.showDTopMsg("已完成", isDark());
                    }
                }

                @Override
                public void play() {
                    // Other players are reset before the sheet's play button starts this track
                    // again.
                    resetSimpleExoPlayers();
                    playMusic(noticeMusic2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(),  itemObj.getFunc_type(), new PlayStatusCallBack() {
                        @Override
                        public void loading() {
                            // The sheet gets status 0 while the track is loading and status 1 when
                            // it completes.
                            musicDetailBottomDialog.setPlayStatus(0);
                        }

                        @Override
                        public void complete() {
                            musicDetailBottomDialog.setPlayStatus(1);
                        }

                        @Override
                        public void error(int code) {
                            // When playback fails, the sheet requests its floating ad and playback
                            // is retried through requestAuditionInfoAndPlay using the row's func
                            // type and func id. Loading and errors of that retry are ignored, so
                            // only its completion updates the sheet.
                            musicDetailBottomDialog.requestFloatAD();
                            requestAuditionInfoAndPlay(itemObj.getFunc_type(), String.valueOf(itemObj.getFunc_id()), new PlayStatusCallBack() {
                                @Override
                                public void complete() {
                                    musicDetailBottomDialog.setPlayStatus(1);
                                }

                                @Override
                                public void error(int code) {

                                }

                                @Override
                                public void loading() {

                                }
                            });
                        }
                    });
                }
            });

            musicDetailBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the sheet pauses and resets playback so the preview does not keep
                    // playing afterwards.
                    onlyPauseMusic();
                    resetSimpleExoPlayers();
                }
            });

            musicDetailBottomDialog.show(getFragmentManager(), "music_detail");

            // The track starts as soon as the sheet is shown, with the same status updates and
            // error fallback as the play button, but without resetting other players first.
            playMusic(noticeMusic2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(), itemObj.getFunc_type(), new PlayStatusCallBack() {
                @Override
                public void loading() {
                    musicDetailBottomDialog.setPlayStatus(0);
                }

                @Override
                public void complete() {
                    musicDetailBottomDialog.setPlayStatus(1);
                }

                @Override
                public void error(int code) {
                    musicDetailBottomDialog.requestFloatAD();
                    requestAuditionInfoAndPlay(itemObj.getFunc_type(), String.valueOf(itemObj.getFunc_id()), new PlayStatusCallBack() {
                        @Override
                        public void complete() {
                            musicDetailBottomDialog.setPlayStatus(1);
                        }

                        @Override
                        public void error(int code) {

                        }

                        @Override
                        public void loading() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Converts a list row into the AudioBean used for playback and selection. The bean's id is the
     * row's func_id, its uuid is the row id as text, and its volume is fixed at full.
     */
    public static AudioBean noticeMusic2AudioBean(NoticeMusicModel.ListBean bean) {
        AudioBean audioBean = new AudioBean();
        audioBean.setId(bean.getFunc_id());
        audioBean.setUuid(String.valueOf(bean.getId()));
        audioBean.setFuncType(bean.getFunc_type());
        audioBean.setName(bean.getMusicdesc());
        audioBean.setAlbumPic(bean.getResurl());
        audioBean.setOrigin_price(bean.getPrice_origin());
        audioBean.setPrice(bean.getPrice());
        audioBean.setVolume1(1.0f);

        audioBean.setmPath(bean.getMusicurlRaw());

        //如果是在选择菜单下点击播放有声闹钟的话
        if (audioBean.getId() == -1 && audioBean.getFuncType() == 16) {
            audioBean.setId(0);
            audioBean.setmPath("sleep_prepare_alert.mp3");
        }

        return audioBean;
    }

    //独立出来的自定义逻辑
    public static void idolSoleConver(int showMusicID, boolean isPlay, boolean isDark,
                                      boolean isSelect, int position, NoticeMusicModel.ListBean itemObj,
                                      IdolSoleMusicViewHolder holder, View.OnClickListener clickListener) {
        // Each visibility below is set in both branches, because holders are recycled and must not
        // keep the state of a previously bound row.
        holder.nameTextView.setText(itemObj.getMusicdesc());
        //使用人数显示
        holder.subNameTextView.setText(TextUtils.isEmpty(itemObj.getMusic_play_count()) ? "" : itemObj.getMusic_play_count() + "人使用");
        // The itv_select and v_select views are both shown only for the selected row.
        holder.itvSelectView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        holder.mSelectView.setVisibility(isSelect ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(itemObj.getRinging_label())) {
            holder.labelRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            holder.labelTextView.setText(itemObj.getRinging_label());
            try {
                // A null or malformed color string makes Color.parseColor throw; the exception is
                // caught, and the label keeps whatever background it already had.
                holder.labelRoundCornerRelativeLayout.setBgColor(Color.parseColor(itemObj.getRinging_label_color()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            holder.labelRoundCornerRelativeLayout.setVisibility(View.GONE);
        }

        //【无声版】列表图标特殊显示
        if(itemObj.getFunc_id() == -100){
            ImgUtils.loadRound(holder.itemView.getContext(), holder.imgAlarmMusicCover, 12,
                    itemObj.getImg_list());
        }else{
            if (TextUtils.isEmpty(itemObj.getCover())) {
                ImgUtils.loadRound(holder.itemView.getContext(), holder.imgAlarmMusicCover, 12,
                        itemObj.getImg_list());
            } else {
                ImgUtils.loadRound(holder.itemView.getContext(), holder.imgAlarmMusicCover, 12,
                        itemObj.getCover());
            }
        }

        //深色模式下降低封面透明度
        holder.imgAlarmMusicCover.setAlpha(isDark ? 0.7f : 1f);

        // The listener is wrapped so that a null clickListener leaves the row clickable with no
        // effect.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });

        if (!ListUtils.isEmpty(itemObj.getOnline_tag())) {
            holder.mTagTextView.setVisibility(View.VISIBLE);
            //只显示第一个标签
            TagInfo tagInfo = itemObj.getOnline_tag().get(0);
            // Old tag views are removed first; otherwise a recycled holder would gain one more tag
            // view on every bind.
            holder.mTagTextView.removeAllViews();
            holder.mTagTextView.addView(LocalTagUtils.getTagViewBy(holder.itemView.getContext(), tagInfo, 2));
        } else {
            holder.mTagTextView.setVisibility(View.GONE);
        }

        // When the bound row matches showMusicID, the click handler runs during binding with a
        // null view, which in this fragment opens the detail sheet automatically. Any handler
        // passed in must therefore accept a null view.
        if (itemObj.getId() == showMusicID) {
            if (clickListener != null) {
                clickListener.onClick(null);
            }
        }
    }

    @Override
    protected List<NoticeMusicModel.ListBean> addDefaultData() {
        List<NoticeMusicModel.ListBean> listBeanList = new ArrayList<>();
        //添加无声版
        NoticeMusicModel.ListBean bean = new NoticeMusicModel.ListBean();

        bean.setMusicdesc("无声版");
        bean.setFunc_id(-100);
        bean.setFunc_type(12);
        bean.setId(-2);
        bean.setIntro("特殊场景下（如自习室）的静默提醒需求，建议搭配振动模式，避免错过时间");
        bean.setImg_list(R.mipmap.ic_none_list);
        bean.setImg_detail(R.mipmap.ic_none_detail);
        listBeanList.add(bean);

        NoticeMusicModel.ListBean dmyEntity = new NoticeMusicModel.ListBean();
        dmyEntity.setFunc_id(-1);
        dmyEntity.setFunc_type(16);
        dmyEntity.setCurver(0);
        dmyEntity.setIndex(1);
        dmyEntity.setCurverRaw(1);
        dmyEntity.setMusicdesc("蝶梦引");
        dmyEntity.setMusic_star(0);
        dmyEntity.setIntro("A角五声调式 · 古筝与钢琴，灵感来自庄周梦蝶");
        dmyEntity.setImg_list(R.mipmap.ic_dmy_list);
        dmyEntity.setImg_detail(R.mipmap.ic_dmy_detail);
        dmyEntity.setId(-1);
        dmyEntity.setMusicurlRaw("sleep_prepare_alert.mp3");
        dmyEntity.setNeedcoin(0);
        dmyEntity.setResurlRaw("ic_sleep_alert_music.png");
        listBeanList.add(dmyEntity);
        return listBeanList;
    }

    @Override
    protected IdolSoleMusicViewHolder initViewHolder(View v) {
        return new IdolSoleMusicViewHolder(v);
    }

    /**
     * Holds the most recent query call so onCallOfDataComplete can read the counts it stored.
     */
    private IdolSoleQueryCall idolSoleQueryCall;

    @Override
    protected void onCallOfDataComplete(List<NoticeMusicModel.ListBean> listBeans) {
        super.onCallOfDataComplete(listBeans);
        // After the base handling, the silence count goes to entry 0 and the doppler count to
        // entry 1, each formatted by ListAdapterUtils.warpCount.
        if (idolSoleQueryCall != null && listBeans.size() > 0) {
            listBeans.get(0).setMusic_play_count(ListAdapterUtils.warpCount(idolSoleQueryCall.getSilence_play_count_int()));
            listBeans.get(1).setMusic_play_count(ListAdapterUtils.warpCount(idolSoleQueryCall.getDoppler_play_count_int()));
        }
        // The first row whose id equals showMusicID gets its detail sheet opened, and the loop
        // stops there.
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).getId() == showMusicID) {
                checkShowMusicDetailBottomDialog(listBeans.get(i), i);
                break;
            }
        }
    }

    /**
     * Loads one page of exclusive ringtones for a category and keeps the two play counts from the
     * response so the fragment can read them afterwards.
     */
    public static class IdolSoleQueryCall extends SimpleCoCall<List<NoticeMusicModel.ListBean>> {
        int page;
        int category;
        int doppler_play_count_int;
        int silence_play_count_int;

        public int getDoppler_play_count_int() {
            return doppler_play_count_int;
        }

        public void setDoppler_play_count_int(int doppler_play_count_int) {
            this.doppler_play_count_int = doppler_play_count_int;
        }

        public int getSilence_play_count_int() {
            return silence_play_count_int;
        }

        public void setSilence_play_count_int(int silence_play_count_int) {
            this.silence_play_count_int = silence_play_count_int;
        }

        public IdolSoleQueryCall(int page, int category) {
            this.page = page;
            this.category = category;
        }

        @Override
        public void realCall(CoLifeCycle lifeCycle, CoCallBack<List<NoticeMusicModel.ListBean>> callBack) {
            // Requests up to 200 items for the stored page and category. Errors and completion are
            // passed on to the callback, while cache and start events are ignored.
            CoHttp.api(SelectMusicApi.class).getNoticeMusicList(page, 200, category).call(lifeCycle, new CoCallBack<NoticeMusicModel>() {

                @Override
                public void onSuccess(NoticeMusicModel obj) {
                    // An empty list returns early: the callback's onSuccess is not called, and the
                    // stored counts keep their earlier values.
                    if (ListUtils.isEmpty(obj.getList())) {
                        return;
                    }
                    callBack.onSuccess(obj.getList());
                    doppler_play_count_int = obj.getDoppler_play_count_int();
                    silence_play_count_int = obj.getSilence_play_count_int();
                }

                @Override
                public void onCache(NoticeMusicModel obj) {

                }

                @Override
                public void onError(CoApiError error) {
                    callBack.onError(error);
                }

                @Override
                public void onComplete() {
                    callBack.onComplete();
                }

                @Override
                public void onStart() {

                }
            });
        }
    }

    @Override
    protected int getTab() {
        return 103;
    }

    @Override
    public String getTabName() {
        return "独家铃声";
    }

    /**
     * Looks up each row's child views once per inflated item so binding does not repeat
     * findViewById.
     */
    public static class IdolSoleMusicViewHolder extends BaseViewHolder {
        TextView nameTextView;
        TextView subNameTextView;
        View mSelectView;
        View itvSelectView;
        /**
         * Container that receives the single tag view generated for the row's first online tag.
         */
        LinearLayout mTagTextView;
        ImageView imgAlarmMusicCover;
        //添加标签
        RoundCornerRelativeLayout labelRoundCornerRelativeLayout;
        TextView labelTextView;

        public IdolSoleMusicViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.tv_name);
            subNameTextView = itemView.findViewById(R.id.tv_sub_name);
            mSelectView = itemView.findViewById(R.id.v_select);
            itvSelectView = itemView.findViewById(R.id.itv_select);
            mTagTextView = itemView.findViewById(R.id.tv_tag);
            imgAlarmMusicCover = itemView.findViewById(R.id.img_alarm_music_cover);
            labelRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_label);
            labelTextView = itemView.findViewById(R.id.tv_label);
        }
    }
}

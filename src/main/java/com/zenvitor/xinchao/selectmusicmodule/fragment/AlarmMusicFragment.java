/*
 * Shows alarm ringtones as a paged list, prepending two locally built entries (a silent one and a
 * default ringtone) from addDefaultData to the server pages requested through callOfData. Each row
 * is bound by the static alarmMusicConver, and tapping a row, or loading a page that contains
 * showMusicID, opens a detail bottom sheet that previews the track and lets the user pick it.
 * Picking stores the row id in the inherited selectID, which row binding and the sheet compare
 * against item ids to mark the current choice. alarmMusic2AudioBean converts an item into the
 * AudioBean used for preview and selection.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListAdapterUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.alarm.MusicMsgModel;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmMusicModel;
import com.priteza.libmusic.model.AudioBean;

import java.util.ArrayList;
import java.util.List;

public class AlarmMusicFragment extends MusicBaseFragment<MusicMsgModel.AlarmMusic, IdolSoleMusicFragment.IdolSoleMusicViewHolder> {
    /**
     * Holds the most recent query call so onCallOfDataComplete can read the play counts that call
     * returned; each page request replaces it.
     */
    private IdolMusicFragment.IdolMusicQueryCall idolMusicQueryCall;

    @Override
    protected CoCall<List<MusicMsgModel.AlarmMusic>> callOfData(int page) {
        // Assigns and returns in one step, so the field always refers to the call for the latest
        // page requested.
        return idolMusicQueryCall = new IdolMusicFragment.IdolMusicQueryCall(2, page);
    }

    @Override
    protected int getTab() {
        return 106;
    }

    @Override
    protected void conver(int position, MusicMsgModel.AlarmMusic itemObj,
                          IdolSoleMusicFragment.IdolSoleMusicViewHolder holder) {
        super.conver(position, itemObj, holder);
        int funcID = getShowMusicID(itemObj);
        // A row counts as selected when its id equals selectID; isLast is true only for the final
        // item of the current list data.
        alarmMusicConver(funcID, isPlay, isDark(), selectID == itemObj.getId(),
                position == getListData().size() - 1, itemObj, holder, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkShowMusicDetailBottomDialog(itemObj, position);
                    }
                });
    }

    private void checkShowMusicDetailBottomDialog(MusicMsgModel.AlarmMusic itemObj,
                                                  int position) {
        getShowMusicID(itemObj);
        if (getFragmentManager() != null) {
            // The tag lookup keeps a second sheet from opening while one is already shown, for
            // example when a tap and the auto-open after loading both fire.
            if (getFragmentManager().findFragmentByTag("music_detail") == null) {
                MusicDetailBottomDialog musicDetailBottomDialog = new MusicDetailBottomDialog();
                Bundle bundle = new Bundle();
                bundle.putString("md.img", itemObj.getBg_detail());
                bundle.putInt("md.img.res", itemObj.getImg_detail());
                bundle.putInt("md.module", 2);
                bundle.putBoolean("md.is.select", selectID == itemObj.getId());
                bundle.putBoolean("md.need.coin", itemObj.getNeedcoin() == 1);
                bundle.putBoolean("md.idol.show.all.text", true);
                // The suffix is appended only to a non-empty count, so "300" becomes "300人使用"
                // while an empty or null count shows nothing.
                bundle.putString("md.use.num", TextUtils.isEmpty(itemObj.getMusic_play_count()) ? "" :
                        itemObj.getMusic_play_count() + "人使用");
                bundle.putString("md.name", itemObj.getMusicdesc());
                bundle.putString("md.desc", itemObj.getIntro());
                bundle.putString("md.label", itemObj.getRinging_label());
                bundle.putBoolean("md.is.dark", isDark());
                bundle.putString("md.label.color", itemObj.getRinging_label_color());
                // Only the first online tag is passed, serialized to JSON; with no tags the key is
                // left out of the bundle.
                if (!ListUtils.isEmpty(itemObj.getOnline_tag())) {
                    bundle.putString("md.tag.info",
                            JsonConvert.toJsonString(itemObj.getOnline_tag().get(0)));
                }
                musicDetailBottomDialog.setArguments(bundle);
                musicDetailBottomDialog.setOprCallBack(new MusicDetailBottomDialog.OprCallBack() {
                    @Override
                    public void sure() {
                        // selectID is updated before selectMusic so the new choice is already
                        // recorded when the selection is handed on.
                        selectID = itemObj.getId();
                        selectMusic(alarmMusic2AudioBean(itemObj),
                                itemObj.getId(),
                                itemObj.getFunc_id(),
                                itemObj.getFunc_type());
                        // Only the row at position 0 runs the vibration check; addDefaultData adds
                        // the silent entry first, and the dialog text warns about a silent alarm.
                        if (position == 0) {
                            ClockRemindModuleService clockRemindModuleService =
                                    (ClockRemindModuleService) ARouter.getInstance()
                                            .build("/clock_remind/module").navigation();
                            if (clockRemindModuleService != null) {
                                // Falls back to -1 when musicExtra cannot be parsed, e.g. "15"
                                // gives 15 while null or "abc" throws, is logged and leaves -1.
                                long id = -1;
                                try {
                                    id = Long.parseLong(musicExtra);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Copied into an effectively final local because id is reassigned
                                // inside the try and the lambda below cannot capture it.
                                long finalId = id;
                                clockRemindModuleService.checkIsOpenVibrateByID(id,
                                        (success, isVibrateOpen) -> {
                                            // The warning dialog appears only when the check
                                            // succeeded and vibration is off; a failed check falls
                                            // through to the same toast as an enabled one.
                                            if (!isVibrateOpen && success) {
                                                DialogUtils.INSTANCE.showTitleAlertDialog(getContext(),
                                                        "振动未开启",
                                                        "你当前选择了无声版闹铃，为避免错过闹钟，" +
                                                                "建议开启振动。",
                                                        "保持当前",
                                                        "开启振动",
                                                        false,
                                                        true,
                                                        new TitleTextAlertDialog.OnCancelOrSureListener() {
                                                            @Override
                                                            public void cancel() {
                                                                ToastUtils.showDTopMsg("已完成",
                                                                        isDark());
                                                            }

                                                            @Override
                                                            public void sure() {
                                                                // The confirmation toast is shown only when enabling
                                                                // vibration reports success; a failure shows
                                                                // nothing.
                                                                clockRemindModuleService.openVibrateByID(finalId, new ResultCallback<Boolean>() {
                                                                    @Override
                                                                    public void onResult(boolean success, Boolean data) {
                                                                        if (success) {
                                                                            ToastUtils.showDTopMsg("振动已开启", isDark());
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        });
                                            } else {
                                                ToastUtils.showDTopMsg("已开启", isDark());
                                            }
                                        });
                            } else {
                                // Without the routed clock service the selection still stands and
                                // only a completion toast is shown.
                                ToastUtils.showDTopMsg("已完成", isDark());
                            }
                        } else {
                            ToastUtils.showDTopMsg("已完成", isDark());
                        }
                    }

                    @Override
                    public void play() {
                        // Resets the players before the new preview starts so a previous playback
                        // does not overlap it.
                        resetSimpleExoPlayers();
                        playMusic(alarmMusic2AudioBean(itemObj),
                                itemObj.getId(),
                                itemObj.getFunc_id(),
                                itemObj.getFunc_type(),
                                new PlayStatusCallBack() {
                                    @Override
                                    public void loading() {
                                        musicDetailBottomDialog.setPlayStatus(0);
                                    }

                                    @Override
                                    public void complete() {
                                        musicDetailBottomDialog.setPlayStatus(1);
                                    }

                                    @Override
                                    public void error(int i) {
                                        // 缓冲失败,请求广告
                                        musicDetailBottomDialog.requestFloatAD();
                                        // After a buffering error, a second attempt goes through
                                        // requestAuditionInfoAndPlay with the item's func type and
                                        // func id as a string; only its completion updates the
                                        // sheet's play status.
                                        requestAuditionInfoAndPlay(itemObj.getFunc_type(),
                                                String.valueOf(itemObj.getFunc_id()),
                                                new PlayStatusCallBack() {
                                                    @Override
                                                    public void loading() {

                                                    }

                                                    @Override
                                                    public void complete() {
                                                        musicDetailBottomDialog.setPlayStatus(1);
                                                    }

                                                    @Override
                                                    public void error(int i) {
                                                    }
                                                });
                                    }
                                });
                    }
                });
                // Closing the sheet pauses and resets playback, so a preview never keeps playing
                // once the sheet is gone.
                musicDetailBottomDialog.setOnDismissListener(dialog -> {
                    onlyPauseMusic();
                    resetSimpleExoPlayers();
                });
                musicDetailBottomDialog.show(getFragmentManager(),
                        "music_detail");
                // Preview starts right after the sheet is shown, so opening the detail begins
                // playback without a tap on play.
                playMusic(alarmMusic2AudioBean(itemObj),
                        itemObj.getId(),
                        itemObj.getFunc_id(),
                        itemObj.getFunc_type(),
                        new PlayStatusCallBack() {
                            @Override
                            public void loading() {
                                musicDetailBottomDialog.setPlayStatus(0);
                            }

                            @Override
                            public void complete() {
                                musicDetailBottomDialog.setPlayStatus(1);
                            }

                            @Override
                            public void error(int i) {
                                // 缓冲失败,请求广告
                                musicDetailBottomDialog.requestFloatAD();
                                requestAuditionInfoAndPlay(itemObj.getFunc_type(),
                                        String.valueOf(itemObj.getFunc_id()),
                                        new PlayStatusCallBack() {
                                            @Override
                                            public void loading() {

                                            }

                                            @Override
                                            public void complete() {
                                                musicDetailBottomDialog.setPlayStatus(1);
                                            }

                                            @Override
                                            public void error(int i) {
                                            }
                                        });
                            }
                        });
            }
        }
    }

    @Override
    protected void onCallOfDataComplete(List<MusicMsgModel.AlarmMusic> list) {
        super.onCallOfDataComplete(list);
        if (idolMusicQueryCall != null) {
            if (list.size() > 0) {
                // The first entry gets the silent count, an int formatted by warpCount, and the
                // second gets the doppler count string as returned; both depend on the latest
                // query call.
                list.get(0).setMusic_play_count(ListAdapterUtils.warpCount(idolMusicQueryCall.getSilence_play_count_int()));
                list.get(1).setMusic_play_count(idolMusicQueryCall.getDoppler_play_count());
            }
        }
        // Opens the detail sheet for the first loaded item whose id equals showMusicID, passing
        // its index as the position; the break keeps it to one sheet.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == showMusicID) {
                checkShowMusicDetailBottomDialog(list.get(i), i);
                break;
            }
        }
    }

    /**
     * All state comes in as parameters, so the binding can be reused for any
     * IdolSoleMusicViewHolder without an instance of this fragment.
     */
    public static void alarmMusicConver(int funcID, boolean isPlay, boolean isDark, boolean isSelect,
                                        boolean isLast, MusicMsgModel.AlarmMusic itemObj, IdolSoleMusicFragment.IdolSoleMusicViewHolder holder,
                                        View.OnClickListener onClickListener) {
        holder.nameTextView.setText(itemObj.getMusicdesc());
        holder.subNameTextView.setText(TextUtils.isEmpty(itemObj.getMusic_play_count()) ? "" :
                itemObj.getMusic_play_count() + "人使用");
        // Both selection indicators are toggled together so a recycled holder never keeps the mark
        // from an earlier row.
        holder.itvSelectView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        holder.mSelectView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(itemObj.getRinging_label())) {
            holder.labelRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            holder.labelTextView.setText(itemObj.getRinging_label());
            try {
                // A missing or malformed color string makes parsing throw; the exception is caught
                // and logged, and the label keeps whatever background it had.
                holder.labelRoundCornerRelativeLayout.setBgColor(Color.parseColor(itemObj.getRinging_label_color()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.labelRoundCornerRelativeLayout.setVisibility(View.GONE);
        }
        // The entry with func_id -100 (the silent one from addDefaultData) always uses its local
        // list image; other items use the cover URL when present and fall back to the list image.
        if (itemObj.getFunc_id() == -100) {
            ImgUtils.loadRound(holder.itemView.getContext(),
                    holder.imgAlarmMusicCover, 12, itemObj.getImg_list(), isDark);
        } else {
            if (TextUtils.isEmpty(itemObj.getCover())) {
                ImgUtils.loadRound(holder.itemView.getContext(),
                        holder.imgAlarmMusicCover, 12, itemObj.getImg_list(), isDark);
            } else {
                ImgUtils.loadRound(holder.itemView.getContext(),
                        holder.imgAlarmMusicCover, 12, itemObj.getCover(), isDark);
            }
        }
        // In dark mode the cover is drawn at 70% opacity; otherwise fully opaque.
        holder.imgAlarmMusicCover.setAlpha(isDark ? 0.7f : 1.0f);
        // The wrapper tolerates a null listener, so a row can be bound without click handling.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
        if (!ListUtils.isEmpty(itemObj.getOnline_tag())) {
            holder.mTagTextView.setVisibility(View.VISIBLE);
            TagInfo tag = itemObj.getOnline_tag().get(0);
            // Old tag views are removed first because holders are reused; otherwise tags would
            // pile up across bindings.
            holder.mTagTextView.removeAllViews();
            holder.mTagTextView.addView(LocalTagUtils.getTagViewBy(holder.itemView.getContext(),
                    tag, 2));
        } else {
            holder.mTagTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The AudioBean id comes from func_id while the uuid is the item id as text, so two items
     * sharing a func_id still have distinct uuids.
     */
    public static AudioBean alarmMusic2AudioBean(MusicMsgModel.AlarmMusic itemObj) {
        AudioBean audioBean = new AudioBean();
        audioBean.setId(itemObj.getFunc_id());
        audioBean.setUuid(String.valueOf(itemObj.getId()));
        audioBean.setFuncType(itemObj.getFunc_type());
        audioBean.setName(itemObj.getMusicdesc());
        audioBean.setAlbumPic(itemObj.getResurlTrue());
        audioBean.setOrigin_price(itemObj.getPrice_origin());
        audioBean.setPrice(itemObj.getPrice());
        audioBean.setVolume1(1);
        // Only the entry with id -1 and func type 12, the default ringtone built in
        // addDefaultData, gets a local file path, the same name it stores as its raw music URL;
        // the silent entry with id -2 gets none.
        if (itemObj.getId() == -1 && itemObj.getFunc_type() == 12) {
            audioBean.setmPath("alarm_duopule.mp3");
        }
        return audioBean;
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_alarm_all_music;
    }

    @Override
    protected IdolSoleMusicFragment.IdolSoleMusicViewHolder initViewHolder(View itemView) {
        return new IdolSoleMusicFragment.IdolSoleMusicViewHolder(itemView);
    }

    @Override
    public String getTabName() {
        return "独家铃声";
    }

    @Override
    public void selectDefault() {
        // Setting -1 matches the id of the default ringtone created in addDefaultData, so this
        // marks that entry as selected and then redraws every row to show it.
        selectID = -1;
        getmAdapter().notifyDataSetChanged();
    }

    @Override
    protected boolean canLoadMore() {
        return true;
    }

    @Override
    protected List<MusicMsgModel.AlarmMusic> addDefaultData() {
        // Builds the two local entries as temporary models, silent first and default ringtone
        // second, and converts them into AlarmMusic items; their play counts start empty and are
        // filled in onCallOfDataComplete.
        List<AlarmMusicModel.AlarmMusicListTemp> list = new ArrayList<>();
        AlarmMusicModel.AlarmMusicListTemp item2 = new AlarmMusicModel.AlarmMusicListTemp();
        // func_id -100 is the value alarmMusicConver checks to force the local list image for this
        // entry.
        item2.setFunc_id(-100);
        item2.setFunc_type(12);
        item2.setId(-2);
        item2.setMusicdesc("无声版");
        item2.setMusic_play_count("");
        item2.setIntro("特殊场景下（如自习室）的静默提醒需求，" +
                "建议搭配振动模式，避免错过时间");
        item2.setImg_list(R.mipmap.ic_none_list);
        item2.setImg_detail(R.mipmap.ic_none_detail);
        list.add(item2);
        AlarmMusicModel.AlarmMusicListTemp item1 = new AlarmMusicModel.AlarmMusicListTemp();
        item1.setCurver(0);
        item1.setCurverRaw(1);
        item1.setFunc_id(0);
        item1.setFunc_type(12);
        // id -1 is the value alarmMusic2AudioBean checks, together with func type 12, to give this
        // entry its local audio path.
        item1.setId(-1);
        item1.setMusic_star(0);
        item1.setMusicdesc("多普勒");
        item1.setNeedcoin(0);
        item1.setIntro("小睡眠经典的无痛唤醒铃声，灵感来自于物理现象多普勒效应，" +
                "融入钢琴和八音盒");
        item1.setImg_list(R.mipmap.ic_dpl_list);
        item1.setImg_detail(R.mipmap.ic_dpl_detail);
        item1.setMusic_play_count("");
        item1.setResurlRaw("fenroren_alarm_musicicon1.png");
        item1.setMusicurlRaw("alarm_duopule.mp3");
        list.add(item1);
        return IdolMusicFragment.alarmMusicRealms2AlarmMusics(list);
    }
}

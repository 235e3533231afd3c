/*
 * Shows a paged list of alarm wake-up tracks and lets the user preview and pick one from a detail
 * bottom dialog. Each page comes from IdolMusicQueryCall, which fetches category 1 in pages of 200
 * and converts the server records with alarmMusicRealms2AlarmMusics. Rows are drawn by the shared
 * AlarmMusicFragment helper. The dialog opens when a row is tapped, or after a page loads if it
 * holds the item whose id equals the inherited showMusicID. Opening the dialog starts playback at
 * once. The inherited selectID links the dialog's choice to the row highlight, and the dialog's
 * dismiss listener stops the preview.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.SimpleCoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.alarm.MusicMsgModel;
import com.zenvitor.xinchao.selectmusicmodule.api.SelectMusicApi;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmMusicModel;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are MusicMsgModel.AlarmMusic, and each row reuses the view holder type declared in
 * IdolSoleMusicFragment, so item_alarm_all_music must provide the views that holder looks up.
 */
public class IdolMusicFragment extends MusicBaseFragment<MusicMsgModel.AlarmMusic, IdolSoleMusicFragment.IdolSoleMusicViewHolder> {

    @Override
    protected CoCall<List<MusicMsgModel.AlarmMusic>> callOfData(
            int index) {
        // The category stays fixed at 1 and only the page index supplied by the base class changes
        // between requests.
        return new IdolMusicQueryCall(1, index);
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_alarm_all_music;
    }

    @Override
    protected void conver(final int position, final MusicMsgModel.AlarmMusic itemObj, final IdolSoleMusicFragment.IdolSoleMusicViewHolder holder) {
        super.conver(position, itemObj, holder);

        // The row counts as selected when selectID equals the item id, and as last when position
        // is size minus one; in a 10-item list only position 9 gets that flag. A click on the row
        // opens the detail dialog for that item.
        AlarmMusicFragment.alarmMusicConver(getShowMusicID(itemObj),isPlay,isDark(),selectID == itemObj.getId(), position == getListData().size() - 1, itemObj, holder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkShowMusicDetailBottomDialog(itemObj);
            }
        });

    }


    /**
     * The check for a fragment tagged "music_detail" stops repeated taps, or a page reload that
     * finds showMusicID again, from stacking a second dialog. Nothing happens while the fragment
     * has no fragment manager.
     */
    private void checkShowMusicDetailBottomDialog(MusicMsgModel.AlarmMusic itemObj) {
        getShowMusicID(itemObj);
        if (getFragmentManager()!=null && getFragmentManager().findFragmentByTag("music_detail") == null) {
            MusicDetailBottomDialog musicDetailBottomDialog = new MusicDetailBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putString("md.img", itemObj.getBg_detail());
            bundle.putBoolean("md.is.select", selectID == itemObj.getId());
            // Only a needcoin value of exactly 1 maps to true; every other value means no coin is
            // needed.
            bundle.putBoolean("md.need.coin", itemObj.getNeedcoin() == 1);
            bundle.putBoolean("md.idol.can.expandable", false);
            // The play count is joined to a text suffix, so a count of 35 becomes "35人使用".
            bundle.putString("md.use.num", itemObj.getMusic_play_count() + "人使用");
            bundle.putString("md.name",itemObj.getMusicdesc());
            bundle.putString("md.desc", itemObj.getIntro());
            bundle.putString("md.label", itemObj.getRinging_label());
            bundle.putBoolean("md.is.dark",isDark());
            bundle.putString("md.label.color", itemObj.getRinging_label_color());
            // Only the first online tag is sent, as JSON. When the tag list is null or empty the
            // key is left out of the bundle.
            if (!ListUtils.isEmpty(itemObj.getOnline_tag())) {
                bundle.putString("md.tag.info", JsonConvert.toJsonString(itemObj.getOnline_tag().get(0)));
            }
            bundle.putInt("md.module", 8);
            // Share and intro fields are packed into one AlarmStarMusicShareModel and passed as a
            // single JSON string.
            bundle.putString("md.idol.json",JsonConvert.toJsonString(new AlarmStarMusicShareModel(itemObj.getId(),itemObj.getIntro_img(),itemObj.getShare_title(),itemObj.getShare_desc(),itemObj.getShare_img(),itemObj.getIntro_link(),itemObj.getShare_link())));
            musicDetailBottomDialog.setArguments(bundle);
            musicDetailBottomDialog.setOprCallBack(new MusicDetailBottomDialog.OprCallBack() {
                @Override
                public void sure() {
                    ToastUtils.showDTopMsg("已完成",isDark());
                    // selectID is set before selectMusic so that rows bound afterwards compare
                    // against the new choice.
                    selectID = itemObj.getId();
                    selectMusic(AlarmMusicFragment.alarmMusic2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(), itemObj.getFunc_type());
                }

                @Override
                public void play() {
                    // Players are reset before this replay, in the same way the dismiss listener
                    // resets them.
                    resetSimpleExoPlayers();
                    playMusic(AlarmMusicFragment.alarmMusic2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(), itemObj.getFunc_type(), new PlayStatusCallBack() {
                        @Override
                        public void loading() {
                            // Status 0 marks loading and 1 marks completion. Both paths into
                            // playMusic use these same values.
                            musicDetailBottomDialog.setPlayStatus(0);
                        }

                        @Override
                        public void complete() {
                            musicDetailBottomDialog.setPlayStatus(1);
                        }

                        @Override
                        public void error(int code) {
                            // On a playback error the dialog asks for its float ad, then audition
                            // info is requested by func type and func id, with the id passed as a
                            // string. The fallback callback ignores loading and error, so if the
                            // fallback fails the dialog keeps its last status.
                            musicDetailBottomDialog.requestFloatAD();
                            requestAuditionInfoAndPlay(itemObj.getFunc_type(), String.valueOf(itemObj.getFunc_id()), new PlayStatusCallBack() {
                                @Override
                                public void loading() {

                                }

                                @Override
                                public void complete() {
                                    musicDetailBottomDialog.setPlayStatus(1);
                                }

                                @Override
                                public void error(int code) {

                                }
                            });
                        }
                    });
                }
            });

            // Dismissing the dialog pauses and resets the players, so the preview does not keep
            // playing after the dialog closes.
            musicDetailBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onlyPauseMusic();
                    resetSimpleExoPlayers();
                }
            });
            musicDetailBottomDialog.show(getFragmentManager(), "music_detail");

            // Playback starts right after show(), so opening the dialog plays a preview without a
            // press on play. It uses the same status and fallback handling as the play button.
            playMusic(AlarmMusicFragment.alarmMusic2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(), itemObj.getFunc_type(), new PlayStatusCallBack() {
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
                        public void loading() {

                        }

                        @Override
                        public void complete() {
                            musicDetailBottomDialog.setPlayStatus(1);
                        }

                        @Override
                        public void error(int code) {

                        }
                    });
                }
            });
        }
    }

    @Override
    protected IdolSoleMusicFragment.IdolSoleMusicViewHolder initViewHolder(View v) {
        return new IdolSoleMusicFragment.IdolSoleMusicViewHolder(v);
    }

    /**
     * Wraps the paged list request. Beyond the list itself, it keeps three play-count values from
     * the most recent successful response.
     */
    public static class IdolMusicQueryCall extends SimpleCoCall<List<MusicMsgModel.AlarmMusic>> {
        int category;
        int index;

        /**
         * These getters return defaults (null or 0) until onSuccess has run at least once for this
         * call.
         */
        public String getDoppler_play_count() {
            return doppler_play_count;
        }

        public int getDoppler_play_count_int() {
            return doppler_play_count_int;
        }


        public int getSilence_play_count_int() {
            return silence_play_count_int;
        }

        private String doppler_play_count;
        private int doppler_play_count_int;
        private int silence_play_count_int;

        public IdolMusicQueryCall(int category, int index) {
            this.category = category;
            this.index = index;
        }

        @Override
        public void realCall(CoLifeCycle cycle, final CoCallBack<List<MusicMsgModel.AlarmMusic>> callBack) {
            // 200 is the page size, and index is the page the base class asks for.
            CoHttp.api(SelectMusicApi.class).getAlarmMusicList(index, 200, category).call(cycle, new CoCallBack<AlarmMusicModel>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(AlarmMusicModel data) {
                    // The counts are written before the list reaches the callback, so a caller
                    // reading them inside onSuccess sees the values for this response.
                    IdolMusicQueryCall.this.doppler_play_count = data.getDoppler_play_count();
                    IdolMusicQueryCall.this.doppler_play_count_int = data.getDoppler_play_count_int();
                    IdolMusicQueryCall.this.silence_play_count_int = data.getSilence_play_count_int();
                    callBack.onSuccess(alarmMusicRealms2AlarmMusics(data.getMusic_list()));
                }

                @Override
                public void onError(CoApiError e) {
                    callBack.onError(e);
                }

                @Override
                public void onCache(AlarmMusicModel data) {
                    // Cached data only updates the list; the play-count fields keep their previous
                    // values.
                    callBack.onCache(alarmMusicRealms2AlarmMusics(data.getMusic_list()));
                }

                @Override
                public void onComplete() {
                    callBack.onComplete();
                }
            });
        }
    }

    /**
     * Copies each server record into a MusicMsgModel.AlarmMusic one field at a time, keeping the
     * input order. A null or empty input gives an empty list rather than null, so callers can
     * iterate over the result without a check.
     */
    public static List<MusicMsgModel.AlarmMusic> alarmMusicRealms2AlarmMusics(List<AlarmMusicModel.AlarmMusicListTemp> data) {
        List<MusicMsgModel.AlarmMusic> alarmMusicList = new ArrayList<>();
        if (!ListUtils.isEmpty(data)) {
            for (AlarmMusicModel.AlarmMusicListTemp alarmMusic : data) {
                MusicMsgModel.AlarmMusic alarmMusic1 = new MusicMsgModel.AlarmMusic();
                alarmMusic1.setIntro_link(alarmMusic.getIntro_link());
                alarmMusic1.setMusicurl(alarmMusic.getMusicurl());
                alarmMusic1.setCurver(alarmMusic.getCurver());
                alarmMusic1.setMusic_star(alarmMusic.getMusic_star());
                alarmMusic1.setMusic_secret(alarmMusic.getMusic_secret());
                alarmMusic1.setMusicdesc(alarmMusic.getMusicdesc());
                alarmMusic1.setFunc_id(alarmMusic.getFunc_id());
                alarmMusic1.setMusicurlRaw(alarmMusic.getMusicurlRaw());
                alarmMusic1.setMusic_play_count(alarmMusic.getMusic_play_count());
                alarmMusic1.setCurverRaw(alarmMusic.getCurverRaw());
                alarmMusic1.setFunc_type(alarmMusic.getFunc_type());
                alarmMusic1.setIntro_img(alarmMusic.getIntro_img());
                alarmMusic1.setNeedcoin(alarmMusic.getNeedcoin());
                alarmMusic1.setPrice(alarmMusic.getPrice());
                alarmMusic1.setPrice_origin(alarmMusic.getPrice_origin());
                alarmMusic1.setShare_desc(alarmMusic.getShare_desc());
                alarmMusic1.setShare_img(alarmMusic.getShare_img());
                alarmMusic1.setShare_link(alarmMusic.getShare_link());
                alarmMusic1.setShare_title(alarmMusic.getShare_title());
                alarmMusic1.setResurl(alarmMusic.getResurl());
                alarmMusic1.setId(alarmMusic.getId());
                alarmMusic1.setIntro(alarmMusic.getIntro());
                alarmMusic1.setRinging_label(alarmMusic.getRinging_label());
                alarmMusic1.setRinging_label_color(alarmMusic.getRinging_label_color());
                alarmMusic1.setCover(alarmMusic.getCover());
                alarmMusic1.setBg_detail(alarmMusic.getBg_detail());
                alarmMusic1.setColor_bigcard(alarmMusic.getColor_bigcard());
                alarmMusic1.setCover_bigcard(alarmMusic.getCover_bigcard());
                alarmMusic1.setResurlRaw(alarmMusic.getResurlRaw());
                alarmMusic1.setOnline_tag(alarmMusic.getOnline_tag());
                alarmMusic1.setImg_list(alarmMusic.getImg_list());
                alarmMusic1.setImg_detail(alarmMusic.getImg_detail());
                alarmMusicList.add(alarmMusic1);
            }
        }
        return alarmMusicList;
    }

    @Override
    protected void onCallOfDataComplete(List<MusicMsgModel.AlarmMusic> listData) {
        super.onCallOfDataComplete(listData);
        // Runs after every page load, not just the first. A showMusicID that appears on a later
        // page still opens the dialog, and only the first matching item is used.
        for (MusicMsgModel.AlarmMusic itemObj : listData) {
            if (itemObj.getId() == showMusicID) {
                checkShowMusicDetailBottomDialog(itemObj);
                break;
            }
        }
    }

    @Override
    protected boolean canLoadMore() {
        // Always true, so whether paging continues past the end is left to the base class.
        return true;
    }

    @Override
    public void selectDefault() {
    }


    @Override
    protected int getTab() {
        return 104;
    }

    @Override
    public String getTabName() {
        // Tab label text shown for this music category.
        return "爱豆唤醒";
    }


}

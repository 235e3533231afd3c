/*
 * Shows a tab of notice-music items by reusing IdolSoleMusicFragment's query call, view holder and
 * binding helper, and opens a bottom detail dialog for one item. The dialog opens either when an
 * item is tapped or after a data load whose results contain an item with id equal to showMusicID.
 * Only one dialog tagged "music_detail" can be open at a time. It starts playback as soon as it is
 * shown, retries through requestAuditionInfoAndPlay when playback fails, and pauses and resets the
 * players when it is dismissed. selectID is shared state: a confirm in the dialog sets it, and
 * both row binding and the dialog arguments compare against it.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.model.NoticeMusicModel;

import java.util.List;

public class IdolTipMusicFragment extends MusicBaseFragment<NoticeMusicModel.ListBean, IdolSoleMusicFragment.IdolSoleMusicViewHolder> {
    @Override
    protected CoCall<List<NoticeMusicModel.ListBean>> callOfData(int i) {
        // The load index i is passed through with a fixed second argument of 1; what both mean is
        // decided inside IdolSoleQueryCall.
        return new IdolSoleMusicFragment.IdolSoleQueryCall(i, 1);
    }

    @Override
    public String getTabName() {
        return "爱豆提醒";
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_alarm_all_music;
    }

    @Override
    protected int getTab() {
        return 105;
    }

    @Override
    protected void conver(int currIndex, NoticeMusicModel.ListBean itemObj, IdolSoleMusicFragment.IdolSoleMusicViewHolder viewHolder) {
        // The base binding runs first, then the shared helper, which gets a selected flag that is
        // true only when selectID equals this item's id, plus a click listener that opens this
        // item's detail dialog.
        super.conver(currIndex, itemObj, viewHolder);
        IdolSoleMusicFragment.idolSoleConver(getShowMusicID(itemObj),
                isPlay, isDark(), selectID == itemObj.getId(), currIndex, itemObj, viewHolder, view -> checkShowMusicDetailBottomDialog(itemObj));
    }

    @Override
    protected IdolSoleMusicFragment.IdolSoleMusicViewHolder initViewHolder(View itemView) {
        return new IdolSoleMusicFragment.IdolSoleMusicViewHolder(itemView);
    }

    @Override
    protected void onCallOfDataComplete(List<NoticeMusicModel.ListBean> rdata) {
        super.onCallOfDataComplete(rdata);
        // The loop breaks at the first id match, so at most one dialog is opened per load. An
        // empty list, or no item matching showMusicID, opens nothing.
        for (NoticeMusicModel.ListBean item : rdata) {
            if (item.getId() == showMusicID) {
                checkShowMusicDetailBottomDialog(item);
                break;
            }
        }
    }

    private void checkShowMusicDetailBottomDialog(NoticeMusicModel.ListBean itemObj) {
        getShowMusicID(itemObj);
        // The tag lookup stops a second dialog from stacking if a tap and an automatic open both
        // happen. With no FragmentManager the method does nothing.
        if (getFragmentManager() != null && getFragmentManager().findFragmentByTag("music_detail") == null) {
            MusicDetailBottomDialog musicDetailBottomDialog = new MusicDetailBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putString("md.img", itemObj.getBg_detail());
            // The selected state is captured when the dialog opens; setting selectID in sure()
            // later does not change this argument.
            bundle.putBoolean("md.is.select", selectID == itemObj.getId());
            // Only a needcoin value of exactly 1 counts as needing coins; any other value gives
            // false.
            bundle.putBoolean("md.need.coin", itemObj.getNeedcoin() == 1);
            bundle.putBoolean("md.idol.show.all.text", true);
            bundle.putInt("md.module", 8);
            bundle.putString("md.use.num", itemObj.getMusic_play_count() + "人使用");
            bundle.putString("md.name", itemObj.getMusicdesc());
            bundle.putString("md.desc", itemObj.getIntro());
            bundle.putString("md.label", itemObj.getRinging_label());
            bundle.putBoolean("md.is.dark", isDark());
            bundle.putString("md.label.color", itemObj.getRinging_label_color());
            // Only the first online tag is serialized to JSON. If the list is empty, the key is
            // left out of the bundle entirely.
            if (!ListUtils.isEmpty(itemObj.getOnline_tag()))
                bundle.putString("md.tag.info", JsonConvert.toJsonString(itemObj.getOnline_tag().get(0)));
            musicDetailBottomDialog.setArguments(bundle);
            musicDetailBottomDialog.setOprCallBack(new MusicDetailBottomDialog.OprCallBack() {
                @Override
                public void sure() {
                    ToastUtils.showDTopMsg("已完成", isDark());
                    // selectID is set before selectMusic, so any later row rebinding marks this
                    // item as selected.
                    selectID = itemObj.getId();
                    selectMusic(IdolSoleMusicFragment.noticeMusic2AudioBean(itemObj), itemObj.getId(),
                            itemObj.getFunc_id(), itemObj.getFunc_type());
                }

                @Override
                public void play() {
                    // Existing players are reset before new playback starts, so two previews do
                    // not play over each other.
                    resetSimpleExoPlayers();
                    playMusic(IdolSoleMusicFragment.noticeMusic2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(), itemObj.getFunc_type(), new PlayStatusCallBack() {
                        @Override
                        public void loading() {
                            musicDetailBottomDialog.setPlayStatus(0);
                        }

                        @Override
                        public void complete() {
                            musicDetailBottomDialog.setPlayStatus(1);
                        }

                        @Override
                        public void error(int error) {
                            // On a playback error the dialog requests its floating ad, and
                            // audition info is fetched and played instead. The fallback's loading
                            // and error callbacks are empty, so the dialog status changes only if
                            // the retry completes.
                            musicDetailBottomDialog.requestFloatAD();
                            requestAuditionInfoAndPlay(itemObj.getFunc_type(),
                                    String.valueOf(itemObj.getFunc_id()), new PlayStatusCallBack() {
                                        @Override
                                        public void loading() {
                                        }

                                        @Override
                                        public void complete() {
                                            musicDetailBottomDialog.setPlayStatus(1);
                                        }

                                        @Override
                                        public void error(int error) {
                                        }
                                    });
                        }
                    });
                }
            });
            musicDetailBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Pausing and resetting on dismiss keeps audio from continuing after the
                    // dialog closes.
                    onlyPauseMusic();
                    resetSimpleExoPlayers();
                }
            });
            // After the dialog is shown, playback starts at once with the same status and fallback
            // handling as play(), but without resetting the players first.
            musicDetailBottomDialog.show(getFragmentManager(), "music_detail");
            //进入直接播放
            playMusic(IdolSoleMusicFragment.noticeMusic2AudioBean(itemObj), itemObj.getId(),
                    itemObj.getFunc_id(), itemObj.getFunc_type(), new PlayStatusCallBack() {
                        @Override
                        public void loading() {
                            musicDetailBottomDialog.setPlayStatus(0);
                        }

                        @Override
                        public void complete() {
                            musicDetailBottomDialog.setPlayStatus(1);
                        }

                        @Override
                        public void error(int error) {
                            musicDetailBottomDialog.requestFloatAD();
                            requestAuditionInfoAndPlay(itemObj.getFunc_type(),
                                    String.valueOf(itemObj.getFunc_id()), new PlayStatusCallBack() {
                                        @Override
                                        public void loading() {
                                        }

                                        @Override
                                        public void complete() {
                                            musicDetailBottomDialog.setPlayStatus(1);
                                        }

                                        @Override
                                        public void error(int error) {
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Left empty, so this tab applies no default selection.
     */
    @Override
    public void selectDefault() {

    }
}

/*
 * Shows the audio files the user has added on the device as a selectable ringtone list, built on
 * MusicBaseFragment. MyLocalMusicQueryCall loads the current user's records from
 * LocalMusicRepository on an IO thread and refreshes isVip before anything is built. A non-empty
 * result becomes LocalMusicModel rows behind one leading action row; an empty one shows a bottom
 * tip button instead. conver binds each row, wiring playback, selection and delete against the
 * base fragment's shared selectID and isPlay. Deleting the selected file writes a default alarm
 * choice into the host activity's result, and every successful delete or return from the picker
 * reloads the list.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.db.LocalMusicData;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.LocalMusicRepository;
import com.fenroren.commonlib.service.SimpleCoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.PermissionRequestDialogActivity;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.fenroren.commonlib.view.TextTipDialog;
import com.fenroren.commonlib.view.TitleTextTipDialog;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.alarm.SelectMusicResult;
import com.zenvitor.xinchao.selectmusicmodule.model.LocalMusicModel;
import com.zenvitor.xinchao.selectmusicmodule.ui.SelectLocalMusicActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.priteza.libmusic.model.AudioBean;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的铃声
 */
public class MyLocalMusicListFragment extends MusicBaseFragment<LocalMusicModel, MyLocalMusicListFragment.LocalMusicViewHolder> {

    /**
     * Tag for the storage-permission tip dialog, looked up in the fragment manager so a second tap
     * never stacks another copy.
     */
    private static final String REQUEST_TIP = "request.tip";
    /**
     * Request code for PermissionRequestDialogActivity; onActivityResult matches it to decide
     * whether to ask the system for storage access.
     */
    private static final int REQUEST_PERMISSION = 90;
    /**
     * Tag for the delete-confirmation dialog, so at most one is showing at a time.
     */
    private static final String MY_LOCAL_MUSIC_STR = "my.local.music";

    /**
     * Refreshed from UserInfoRepository in each query result, before rows are built; until the
     * first load it stays false, so taps on data rows show the expired-membership dialog.
     */
    private boolean isVip = false;

    @Override
    protected CoCall<List<LocalMusicModel>> callOfData(int page) {
        // A fresh call per request; page is ignored because canLoadMore returns false and queryAll
        // returns every record at once.
        return new MyLocalMusicQueryCall();
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_select_local_music_delete;
    }

    @Override
    protected int emptyResIcon() {
        // The empty-state art follows the current theme, so a forced dark mode from setArguments
        // changes it too.
        return isDark() ? R.mipmap.ic_empty_local_music_dark : R.mipmap.ic_empty_local_music_light;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Arguments may be null, in which case the dark flag is left untouched; a missing key
        // reads as false.
        if (args == null) return;
        setForceDark(args.getBoolean("is.force.dark"));
    }

    @Override
    protected String emptyStr() {
        return "尚未添加本地音频";
    }

    @Override
    protected int getTab() {
        return 107;
    }

    @Override
    protected boolean canLoadMore() {
        // Paging is off because the query loads the user's whole local list in one result.
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // Clears all list padding after the base class has set up the RecyclerView.
        mRecyclerView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void playMusicSuccess() {
        super.playMusicSuccess();

        // Rebinds every row so the play animation and selection mark follow the new playback
        // state.
        getmAdapter()
                .notifyDataSetChanged();
    }

    @Override
    protected void conver(int position, LocalMusicModel itemObj, LocalMusicViewHolder holder) {
        super.conver(position, itemObj, holder);
        holder.mMusicTextView.setText(itemObj.getName());
        holder.mMusicDurationTextView.setText(TimeUtils.getTimeString(itemObj.getDuration()));
        ImgUtils.loadRound(holder.itemView.getContext(), holder.mIconImageView, 8, itemObj.getIcon(), isDark());
        // The check mark appears only on the row whose id equals selectID; every other row hides
        // it, which also resets recycled holders.
        holder.mStatusIconTextView.setVisibility(selectID == itemObj.getId() ? View.VISIBLE : View.GONE);
        // Position 0 is always the add or upgrade action row that localMusicDatas2LocalMusicModels
        // puts first, so it never offers delete.
        holder.mDeleteIconTextView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        //删除项目
        holder.mDeleteIconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No fragment manager means the fragment is detached, so no dialog can be shown.
                if(getFragmentManager() == null) return;
                if (getFragmentManager().findFragmentByTag(MY_LOCAL_MUSIC_STR) == null) {
                    TextTipDialog fragment = new TextTipDialog();
                    Bundle args = new Bundle();
                    args.putString("TIP_SURE_TEXT", "确定");
                    args.putString("TIP_CANCEL_TEXT", "取消");
                    args.putString("TIP_TITLE", "确定删除这个音频吗？");
                    fragment.setArguments(args);
                    fragment.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                        @Override
                        public void sure() {
                            // id is compared with selectID after deletion, while dbId is the
                            // repository key of the record to remove.
                            deleteFile(itemObj.getId(), itemObj.getDbId());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    fragment.show(getFragmentManager(), MY_LOCAL_MUSIC_STR);
                }
            }
        });
        // 选择音乐
        holder.mRelativeLayout.setOnClickListener((view) -> {
                    // Only the leading action row carries click type 3002 (add) or 3003 (upgrade);
                    // data rows never set it and fall into the default branch.
                    switch (itemObj.getClick_type()) {
                        case 3002: {
                            //添加本地音频
                            pauseAll();
                            Intent intent = new Intent(getActivity(), SelectLocalMusicActivity.class);
                            intent.putExtra("isDark", isDark());
                            intent.putExtra("is.alarm.channel", isAlarmChannel);
                            // Request code 6610 makes onActivityResult reload the list when the
                            // picker returns, whatever its result code.
                            startActivityForResult(intent, 6610);
                            break;
                        }
                        case 3003: {
                            //升级到vip
                            pauseAll();
                            ARouter.getInstance().build("/vip/main")
                                    .navigation();
                            break;
                        }
                        default: {
                            //点击播放或者点击选中
                            if (!isVip) {
                                //没有Vip
                                if (getFragmentManager().findFragmentByTag(IS_NOT_VIP) == null) {
                                    TitleTextTipDialog fragment = new TitleTextTipDialog();
                                    Bundle args = new Bundle();
                                    args.putString("TIP_SURE_TEXT", "开通会员");
                                    args.putString("TIP_CANCEL_TEXT", "算了");
                                    args.putString("TIP_CONTENT", "续费会员后才能继续使用哦");
                                    args.putString("TIP_TITLE", "会员已过期，无法选用该铃声");
                                    fragment.setArguments(args);
                                    fragment.setOnCancelOrSureListener(new TitleTextTipDialog.OnCancelOrSureListener() {
                                        @Override
                                        public void sure() {
                                            ARouter.getInstance().build("/vip/main").navigation();
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                                    fragment.show(getFragmentManager(), IS_NOT_VIP);
                                }
                                break;
                            }
                            //判断文件是否存在
                            if (!checkFileIsExist(itemObj.getUrl())) {
                                DialogUtils.INSTANCE.showTextTipAlertDialog(getContext(), "播放错误！文件丢失，请重新选择文件",
                                        "", "确定", new TextTipAlertDialog.OnCancelOrSureListener() {
                                            @Override
                                            public void sure() {
                                                deleteFile(itemObj.getId(), itemObj.getDbId());
                                                Intent intent = new Intent(getActivity(), SelectLocalMusicActivity.class);
                                                intent.putExtra("isDark", isDark());
                                                intent.putExtra("is.alarm.channel", isAlarmChannel);
                                                startActivityForResult(intent, 6610);
                                            }

                                            @Override
                                            public void cancel() {
                                            }
                                        }, null);
                                return;
                            }
                            //可以播放
                            playMusic(localMusicModel2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(), itemObj.getFunc_type(), new PlayStatusCallBack() {
                                @Override
                                public void loading() {

                                }

                                @Override
                                public void error(int status) {
                                    //请求文件读写权限
                                    if (getContext() == null) return;
                                    // The permission dialog is opened only when read access is
                                    // actually missing; other play errors are left to the base
                                    // class.
                                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        int[] permisssionTypes = new int[]{17};
                                        Intent intentPermission = new Intent(getContext(), PermissionRequestDialogActivity.class);
                                        intentPermission.putExtra("permissionTypes", permisssionTypes);
                                        // The outcome comes back through onActivityResult under
                                        // REQUEST_PERMISSION.
                                        startActivityForResult(intentPermission, REQUEST_PERMISSION);
                                    }
                                }

                                @Override
                                public void complete() {
                                    // selectID is set inside the complete callback, so a play
                                    // request that never completes leaves the previous selection
                                    // in place.
                                    selectID = itemObj.getId();
                                    selectMusic(localMusicModel2AudioBean(itemObj), itemObj.getId(), itemObj.getFunc_id(), itemObj.getFunc_type());
                                }
                            });
                            // Rebinds all rows right after the play request so their state follows
                            // at once, without waiting for the callback.
                            getmAdapter().notifyDataSetChanged();
                            break;
                        }
                    }
                }
        );
        // Holders are recycled, so the animation must be paused explicitly on every non-playing
        // row, or a holder reused from the playing row would keep animating.
        if (selectID == itemObj.getId()) {
            if (isPlay) {
                holder.playLottieAnimationView.playAnimation();
            } else {
                holder.playLottieAnimationView.pauseAnimation();
            }
        } else {
            holder.playLottieAnimationView.pauseAnimation();
        }
        // Visible only for the selected row while isPlay is true; for example, after a pause the
        // selected row keeps its check mark but loses the animation.
        holder.playLottieAnimationView.setVisibility(selectID == itemObj.getId() && isPlay ? View.VISIBLE : View.GONE);

        // The two action rows have no duration, so it is hidden for them; the default branch sets
        // VISIBLE again so a holder reused from an action row shows the duration.
        switch (itemObj.getClick_type()) {
            case 3002: {
                holder.mMusicDurationTextView.setVisibility(View.GONE);
                break;
            }
            case 3003: {
                holder.mMusicDurationTextView.setVisibility(View.GONE);
                break;
            }
            default: {
                holder.mMusicDurationTextView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected LocalMusicViewHolder initViewHolder(View contentView) {
        return new LocalMusicViewHolder(contentView);
    }

    @Override
    public String getTabName() {
        return "本地铃声";
    }

    /**
     * Only path and name are carried over; the same conversion feeds both playMusic and
     * selectMusic.
     */
    final AudioBean localMusicModel2AudioBean(LocalMusicModel localMusicModel) {
        AudioBean audioBean = new AudioBean();
        audioBean.setmPath(localMusicModel.getUrl());
        audioBean.setName(localMusicModel.getName());
        return audioBean;
    }


    /**
     * Tag for the expired-membership dialog opened from data-row taps.
     */
    private static final String IS_NOT_VIP = "is.not.vip";

    @Override
    public void selectDefault() {
    }

    /***
     * 检查添加本地音频入口
     */
    private void checkShowTipButton(boolean isVip) {

        // The tip view is inflated once with no parent, so its bottom-aligned params (16dp sides,
        // 32dp bottom margin, 54dp height) are set here; later calls reuse it and only refresh
        // text, icon and click action.
        if (tipView == null) {
            tipView = LayoutInflater.from(ContextUtils.getApp())
                    .inflate(isDark() ? R.layout.layout_local_music_bottom_tip_dark : R.layout.layout_local_music_bottom_tip,
                            null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ConverUtils.dp2px(16f);
            layoutParams.rightMargin = ConverUtils.dp2px(16f);
            layoutParams.bottomMargin = ConverUtils.dp2px(32f);
            layoutParams.height = ConverUtils.dp2px(54f);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mContent.addView(tipView, layoutParams);
        }
        TextView tvTip = tipView.findViewById(R.id.tv_tip);
        ImageView ivStatus = tipView.findViewById(R.id.iv_status);
        // Members get an add entry that opens the picker with request code 6610; others get a
        // locked entry that routes to the payment screen with a slide-up transition.
        if (isVip) {
            tvTip.setText("添加本地音频");
            ivStatus.setBackgroundResource(R.mipmap.ic_add);
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SelectLocalMusicActivity.class);
                    intent.putExtra("isDark", isDark());
                    intent.putExtra("is.alarm.channel", isAlarmChannel);
                    startActivityForResult(intent, 6610);
                }
            });
        } else {
            tvTip.setText("开通会员，任意添加");
            ivStatus.setBackgroundResource(R.mipmap.ic_lock);
            tipView.setOnClickListener(view -> ARouter.getInstance().build("/pay/fullPayActivity").withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim).navigation(getContext()));
        }
    }

    /**
     * Non-null only while the empty-list tip is attached to mContent; the query callback removes
     * it and sets it back to null when records exist.
     */
    private View tipView;

    /***
     * 转换格式
     */
    private List<LocalMusicModel> localMusicDatas2LocalMusicModels(List<LocalMusicData> localMusicData) {
        List<LocalMusicModel> localMusicModels = new ArrayList<>();
        LocalMusicModel localMusicModel = new LocalMusicModel();
        // isVip must already be refreshed here, which the query callback does before calling this
        // method.
        if (isVip) {
            localMusicModel.setIcon(isDark() ? R.mipmap.ic_add_music_dark : R.mipmap.ic_add_music);
            localMusicModel.setName("添加本地音频");
            localMusicModel.setClick_type(3002);
        } else {
            localMusicModel.setIcon(isDark() ? R.mipmap.ic_lock_music_dark : R.mipmap.ic_lock_music);
            localMusicModel.setName("会员已过期，续费后可使用");
            localMusicModel.setClick_type(3003);
        }
        localMusicModels.add(localMusicModel);
        for (LocalMusicData localMusicDataItem : localMusicData) {
            LocalMusicModel localMusicModel1 = new LocalMusicModel();
            // The repository's long id is cast to int for dbId, the value deleteFile later passes
            // back to delete.
            localMusicModel1.setDbId((int) localMusicDataItem.getId());
            localMusicModel1.setName(localMusicDataItem.getMusic_name());
            localMusicModel1.setUrl(localMusicDataItem.getMusic_url());
            localMusicModel1.setDuration(localMusicDataItem.getDuration());
            // Every data row gets the same default icon, picked by theme.
            localMusicModel1.setIcon(isDark() ? R.mipmap.ic_local_music_default_dark : R.mipmap.ic_local_music_default);
            localMusicModels.add(localMusicModel1);
        }
        return localMusicModels;
    }

    @Override
    public void authenticationFailed(AudioBean audioBean) {
        if(getActivity() == null) return;
        // If access is refused, the subscription does nothing and no message is shown.
        if (!new RxPermissions(getActivity()).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            List<LocalMusicModel> mListData = getListData();
                            // 查找选中的选项
                            for (LocalMusicModel localMusicModel : mListData) {
                                if (localMusicModel.getId() == selectID) {
                                    playMusic(audioBean, localMusicModel.getId(), localMusicModel.getFunc_id(), localMusicModel.getFunc_type(), null);
                                    break;
                                }
                            }
                        }
                    });
        } else {
            DialogUtils.INSTANCE.showTextTipAlertDialog(getActivity(), "播放错误！请查看文件是否存在！",
                    "", "确定", null, null);
        }
    }

    /***
     * 删除文件
     */
    final void deleteFile(int id, int dbId) {
        LocalMusicRepository.getInstance().delete(dbId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only deleting the currently selected row triggers the reset; deleting
                        // any other row just leads to the reload in onComplete.
                        if (selectID == id) {
                            // -1000 is stored as the cleared selection after the selected audio is
                            // gone.
                            selectID = -1000;
                            //原来在播放的音频已经被删除
                            if (mCoPlayer != null)
                                mCoPlayer.pause();
                            isPlay = false;

                            // The fallback result names a bundled sound file with full volume,
                            // function id 0 and type 12, under tab 106 and id -1.
                            SelectMusicResult selectMusicResult = new SelectMusicResult();
                            selectMusicResult.setFunc_id(0);
                            selectMusicResult.setFunc_type(12);

                            selectMusicResult.setId(-1);
                            selectMusicResult.setTab(106);
                            selectMusicResult.setName("多普勒");

                            List<SelectMusicResult.SelectMusicModel> selectMusicModelList = new ArrayList<>();
                            SelectMusicResult.SelectMusicModel selectMusicModel = new SelectMusicResult.SelectMusicModel();
                            selectMusicModel.setPath("alarm_doupule.mp3");
                            selectMusicModel.setFunc_id(0);
                            selectMusicModel.setFunc_type(12);
                            selectMusicModel.setVolume(1.0f);
                            selectMusicModelList.add(selectMusicModel);
                            selectMusicResult.setSelectMusicModels(selectMusicModelList);
                            // The JSON goes into the host activity's own intent with RESULT_OK, so
                            // closing it reports the default sound rather than the deleted file; a
                            // detached fragment skips this.
                            if (getActivity() != null)
                                getActivity()
                                        .setResult(Activity.RESULT_OK, getActivity().getIntent()
                                                .putExtra("resultSelectAlarmMusicJsonStr", JSON.toJSONString(selectMusicResult))
                                        );
                            // Lets the base class update its default entry once the selection has
                            // been reset.
                            refreshDefaultItem();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete on a detached fragment is dropped silently; otherwise
                        // only a tip is shown.
                        if (getActivity() == null) return;
                        DialogUtils.INSTANCE.showTextTipAlertDialog(getActivity(), "删除失败，请稍后重试",
                                "", "确定", null, null);
                    }

                    @Override
                    public void onComplete() {
                        // Reloading happens for every successful delete, selected or not. onError
                        // only shows a tip, so a failed delete leaves the list as it was.
                        reloadData();
                    }
                });
    }

    /***
     * 检查文件在否存在是否存在
     */
    private boolean checkFileIsExist(String path) {
        // A null or empty path counts as a missing file, so such rows go to the missing-file
        // dialog.
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        return file != null && file.exists();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the picker reloads the list even when the user cancels.
        if (requestCode == 6610) {
            //选择本地铃声结束
            reloadData();
        } else if (requestCode == REQUEST_PERMISSION) {
            // After the explanation dialog confirms, the system permission request follows; a
            // refusal there, or declining the explanation, leads to the settings prompt.
            if (resultCode == Activity.RESULT_OK) {
                if (getActivity() == null) return;
                new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (!aBoolean) {
                                requestPermission();
                            }
                        });
            } else {
                //拒绝权限
                requestPermission();
            }
        }
    }

    /**
     * 请求文件读写存储权限
     */
    private void requestPermission() {
        // The tag lookup keeps a single settings prompt even when several refusals arrive.
        if(getFragmentManager() == null) return;
        if (getFragmentManager().findFragmentByTag(REQUEST_TIP) == null) {
            TextTipDialog fragment = new TextTipDialog();
            Bundle args = new Bundle();
            args.putString("TIP_TITLE", "缺乏文件读写存储权限将导致功能无法正常使用!");
            args.putString("TIP_SURE_TEXT", "去设置");
            args.putString("TIP_CANCEL_TEXT", "算了");
            fragment.setArguments(args);
            fragment.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
                @Override
                public void sure() {
                    if (getContext() == null) return;
                    Intent intent = new Intent();
                    // Opens this app's details page in system settings; the 1020 request code is
                    // not handled in onActivityResult, so returning from settings does not reload
                    // anything.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                    startActivityForResult(intent, 1020);
                }

                @Override
                public void cancel() {
                }
            });
            fragment.show(getFragmentManager(), REQUEST_TIP);
        }
    }

    /**
     * A non-static inner class, because its callbacks write the fragment's isVip, tipView and
     * mContent directly.
     */
    class MyLocalMusicQueryCall extends SimpleCoCall<List<LocalMusicModel>> {

        @Override
        public void realCall(CoLifeCycle coLifeCycle, CoCallBack<List<LocalMusicModel>> coCallBack) {
            LocalMusicRepository
                    .getInstance()
                    .queryAll((int) UserInfoRepository.instance().getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<LocalMusicData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Subscription start is reported to the base class's callback before
                            // any data arrives.
                            coCallBack.onStart();
                        }

                        @Override
                        public void onNext(List<LocalMusicData> localMusicDataList) {
                            // Refreshed before either branch so both the tip button and the
                            // leading row reflect the current membership.
                            isVip =UserInfoRepository.instance().isVip();
                            // An empty result shows the bottom tip button and passes an empty
                            // list, with no action row at all.
                            if(localMusicDataList.size() == 0){
                                checkShowTipButton(isVip);
                                coCallBack.onSuccess(new ArrayList<>());
                            }else{
                                // Once records exist, the tip button is removed and forgotten, so
                                // a later empty result inflates a new one.
                                if (tipView != null) {
                                    mContent.removeView(tipView);
                                    tipView = null;
                                }
                                coCallBack.onSuccess(localMusicDatas2LocalMusicModels(localMusicDataList));
                            }
                            // onComplete always follows onSuccess on both branches. onError prints
                            // and completes the callback without onSuccess.
                            coCallBack.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            coCallBack.onComplete();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Looks up each row's views once per inflated item layout, so conver can bind them by field
     * without repeated findViewById calls.
     */
    public static class LocalMusicViewHolder extends BaseViewHolder {

        private ImageView mIconImageView;
        private TextView mMusicTextView;
        private IconTextView mStatusIconTextView;
        private IconTextView mDeleteIconTextView;
        private TextView mMusicDurationTextView;
        private RelativeLayout mRelativeLayout;
        private SwipeMenuLayout mSwipeMenuLayout;
        private LottieAnimationView playLottieAnimationView;

        public LocalMusicViewHolder(@NonNull View itemView) {
            super(itemView);
            mIconImageView = itemView.findViewById(R.id.iv_music_icon);
            mMusicTextView = itemView.findViewById(R.id.tv_music_title);
            mStatusIconTextView = itemView.findViewById(R.id.itv_select);
            mDeleteIconTextView = itemView.findViewById(R.id.itv_delete);
            mMusicDurationTextView = itemView.findViewById(R.id.tv_music_duration);
            mRelativeLayout = itemView.findViewById(R.id.rl_content);
            mSwipeMenuLayout = itemView.findViewById(R.id.sml);
            playLottieAnimationView = itemView.findViewById(R.id.anim_play_state);
        }
    }
}

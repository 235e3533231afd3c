/*
 * Lets the listener pick the playback quality of the item now playing from three levels, and
 * applies the choice at once. onCreate binds the views through ButterKnife, styles them, marks the
 * level passed in and attaches click handlers. When the playing item qualifies, it also looks up
 * in the background which levels its cells offer, requests a member refresh and only then reveals
 * the matching rows. Hi-Res needs login and membership, SQ needs login plus the sound flag or
 * membership, and HQ needs neither; a blocked tap opens the login or payment screen and leaves the
 * dialog open.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.data.WhiteNoiseQualityStorage;
import com.zentador.libcomusic.data.entity.Quality;
import com.zentador.libcomusic.media.MediaMetadata;
import com.priteza.fenroren.library.model.Member;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.MemberApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SelectSoundQualityDialog extends FullScreenDialog {

    /**
     * These fields are public because the ButterKnife binder assigns them directly when onCreate
     * binds the dialog. They are null before that.
     */
    public LottieAnimationView lottieAnimationView;
    public RelativeLayout mHi_ResItem;
    public IconTextView mSelectHi_ResItem;
    public RelativeLayout mSQItem;
    public IconTextView mSelectSQItem;
    public RelativeLayout mHQItem;
    public IconTextView mSelectHQItem;
    public ImageView mHi_ResVipImageView;
    public ImageView mSQVipImageView;
    public ImageView mSQVoiceImageView;
    public ImageView mHQVipImageView;
    public TextView mRealizeMusicQualityTextView;
    public RoundCornerRelativeLayout mContentRoundCornerRelativeLayout;

    /**
     * Each flag is set to true when any queried cell reports that level above zero, and nothing
     * here resets them. showSelectItem reads them to decide which rows appear.
     */
    private boolean hasHQ = false, hasSQ = false, hasH_RES = false;
    /**
     * The level marked when the dialog opens, using selectItem's numbering. Any value other than 1
     * or 2 marks HQ.
     */
    private int quality;

    public SelectSoundQualityDialog(@NonNull Context context, int quality) {
        super(context);
        this.quality = quality;
    }

    public void dismissLayout() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_select_music_quality, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimationSlide);
        // Together these two calls let the window draw its own system bar backgrounds instead of a
        // translucent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The content must be set before ButterKnife.bind, because bind finds the views inside it.
        // bind must run before initView and setListener, which use the bound fields.
        setContentView(view);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        boolean isDarkMode = DarkThemeUtils.isDarkMode();
        // The stroke color follows dark mode. In dark mode, three of the badge images are also
        // dimmed to 0.8 alpha.
        mRealizeMusicQualityTextView.setBackground(DrawableUtil.getRadiusStrokeDrawable(
                ConverUtils.dp2px(6.0F),
                isDarkMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#161731"),
                0.1f,
                ConverUtils.dp2px(1.0F))
        );
        mHi_ResVipImageView.setAlpha(isDarkMode ? 0.8f : 1f);
        mSQVipImageView.setAlpha(isDarkMode ? 0.8f : 1f);
        mSQVoiceImageView.setAlpha(isDarkMode ? 0.8f : 1f);
        // The quality lookup starts before the mark is set, but its result is delivered later on
        // the main thread. As a result, the passed-in level is already marked when the rows
        // appear.
        setCanSelectItems();
        selectItem(quality);
    }

    private void setListener() {
        // HQ needs no checks. A tap on an unselected row marks it and switches playback to level
        // 0, and every tap closes the dialog.
        mHQItem.setOnClickListener(v -> {
            if (mSelectHQItem.getVisibility() != View.VISIBLE) {
                selectItem(0);
                CoMusicServiceConnection.getInstance()
                        .getController()
                        .changeQualityImmediately(0);
            }
            dismiss();
        });

        // Without login, the login screen opens and the dialog stays. A logged-in non-member gets
        // the payment screen instead.
        mHi_ResItem.setOnClickListener(v -> {
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                return;
            }
            if (!UserInfoRepository.instance().isVip()) {
                ARouter.getInstance().build("/pay/fullPayActivity")
                        .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(getContext());
            } else {
                // For a member, a new selection hides the content card, switches playback to level
                // 2 and plays the animation, whose end closes the dialog. Tapping the row that is
                // already selected just closes it.
                if (mSelectHi_ResItem.getVisibility() != View.VISIBLE) {
                    selectItem(2);
                    mContentRoundCornerRelativeLayout.setVisibility(View.INVISIBLE);
                    CoMusicServiceConnection.getInstance()
                            .getController()
                            .changeQualityImmediately(2);
                    showHiResAnim();
                } else {
                    dismiss();
                }
            }
        });

        mSQItem.setOnClickListener(v -> {
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                return;
            }
            // SQ passes for a logged-in user with either the sound flag or membership. For
            // example, sound flag true and not a member goes straight to the selection branch.
            if (!UserInfoRepository.instance().getIsSound() && !UserInfoRepository.instance().isVip()) {
                ARouter.getInstance().build("/pay/fullPayActivity")
                        .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(getContext());
            } else {
                if (mSelectSQItem.getVisibility() != View.VISIBLE) {
                    selectItem(1);
                    CoMusicServiceConnection.getInstance()
                            .getController()
                            .changeQualityImmediately(1);
                }
                dismiss();
            }
        });

        mRealizeMusicQualityTextView.setOnClickListener(v -> {
            MessageMetaData metaData = new MessageMetaData();
            metaData.setCode(10064);
            metaData.setId(208);
            AppJumpUtils.jump(getContext(), metaData, false);
        });
    }

    /**
     * Reads cells 0, 1 and 2 of a white-noise mix or a three-cell item; a mix of two cells reads
     * its second cell again in the third place. For any other item no row is ever made visible.
     */
    private void setCanSelectItems() {
        // Reads what is playing when the dialog is created. The rows reflect that item even if
        // playback changes while the dialog is open.
        final MediaMetadata current = CoMusicServiceConnection.getInstance().getNowPlaying();
        if (current.isWhiteNoise() || current.getCellMetadataList().size() == 3) {
            WhiteNoiseQualityStorage storage = new WhiteNoiseQualityStorage(getContext());
            final int last = current.getCellMetadataList().size() - 1;
            // The storage query runs on the IO scheduler, and its result is delivered on the main
            // thread, where the flags are set and the rows are later shown.
            storage.queryByIds(
                    current.getCellMetadataList().get(0).getId(),
                    current.getCellMetadataList().get(Math.min(1, last)).getId(),
                    current.getCellMetadataList().get(Math.min(2, last)).getId()
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(qualities -> {
                        // A level counts as available when any one queried cell offers it. For
                        // example, cells with hq values 1, 0 and 0 still set hasHQ.
                        for (Quality quality : qualities) {
                            if (quality.hq > 0) {
                                hasHQ = true;
                            }
                            if (quality.sq > 0) {
                                hasSQ = true;
                            }
                            if (quality.hires > 0) {
                                hasH_RES = true;
                            }
                        }
                        // The member refresh starts only after the stored qualities have been
                        // read, so the rows stay hidden until both steps finish.
                        MemberApi api = CoHttp.api(MemberApi.class);
                        api.refreshMember("member").call(new CoCallBack<Member>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(Member data) {
                                // The VIP and sound flags are read before the new member record is
                                // saved and read again after it. This way, the config update
                                // receives the old and new values together.
                                boolean before = UserInfoRepository.instance().isVip();
                                boolean beforeSound = UserInfoRepository.instance().getIsSound();
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", data);
                                MusicConfigUtils.updateMusicQualityConfig(before, beforeSound,
                                        UserInfoRepository.instance().isVip(),
                                        UserInfoRepository.instance().getIsSound());
                            }

                            @Override
                            public void onCache(Member data) {

                            }

                            @Override
                            public void onError(CoApiError error) {

                            }

                            @Override
                            public void onComplete() {
                                // Rows are made visible only from here; onSuccess and onError do
                                // not show them.
                                showSelectItem();
                            }
                        });
                    });
        }
    }

    private void checkHasVip() {
        MediaMetadata current = CoMusicServiceConnection.getInstance().getNowPlaying();
        for (CellMetadata cell: current.getCellMetadataList()) {
            if (cell.isVip()) {
                mHQVipImageView.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    /**
     * Only turns rows visible. A level whose flag is false keeps the visibility the layout gave
     * it.
     */
    final void showSelectItem() {
        if (hasH_RES) {
            mHi_ResItem.setVisibility(View.VISIBLE);
        }

        if (hasSQ) {
            mSQItem.setVisibility(View.VISIBLE);
        }

        if (hasHQ) {
            mHQItem.setVisibility(View.VISIBLE);
        }
     }

     // 0 = HQ, 1 = SQ, 2 = Hi-Res
     private void selectItem(int quality) {
        switch (quality) {
            case 1:
                mSelectSQItem.setVisibility(View.VISIBLE);
                mSelectHi_ResItem.setVisibility(View.INVISIBLE);
                mSelectHQItem.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mSelectSQItem.setVisibility(View.INVISIBLE);
                mSelectHi_ResItem.setVisibility(View.VISIBLE);
                mSelectHQItem.setVisibility(View.INVISIBLE);
                break;
            case 0:
            default:
                mSelectSQItem.setVisibility(View.INVISIBLE);
                mSelectHi_ResItem.setVisibility(View.INVISIBLE);
                mSelectHQItem.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showHiResAnim(){
        lottieAnimationView.setVisibility(View.VISIBLE);
        // Removes earlier listeners so that only the one added below reacts to the animation's
        // end.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the animation finishes, the view is hidden and the dialog closes. Cancel
                // and repeat change nothing.
                lottieAnimationView.setVisibility(View.GONE);
                SelectSoundQualityDialog.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        lottieAnimationView.playAnimation();
    }
}

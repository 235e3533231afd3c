/*
 * Shows a full-screen dialog for an incoming listen-together invite. It shows the inviter's name
 * and a circular, bordered avatar, plays a calling animation matched to the theme and starts the
 * music_listen_together.mp3 asset on an ExoPlayer. The yes and no buttons each dismiss first and
 * then notify the cancel-or-sure listener if one is set. The dismiss override stops and releases
 * the player, so the sound ends however the dialog is closed.
 */
package com.example.listentogethermodule.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.GlideCircleBorderTransform;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.example.listentogethermodule.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.gallarex.core.bean.http.StatusInviteInfo;
import com.priteza.utils.ExoPlayerUtils;

/**
 * 收到一起听邀请
 */
public class InvitedTipDialog extends FullScreenDialog {

    private LottieAnimationView lottieAnimationView;
    private ImageView mSureRoundCornerRelativeLayout;
    private ImageView mCancelRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mBottomRoundCornerRelativeLayout;
    private ImageView imageView;
    private TextView mNameTextView;
    private ExoPlayer simpleExoPlayer;
    private StatusInviteInfo mStatusInviteInfo;

    public InvitedTipDialog(@NonNull Context context, StatusInviteInfo statusInviteInfo) {
        super(context);
        this.mStatusInviteInfo = statusInviteInfo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_invited_listen_together, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.iv_user);
        mNameTextView = view.findViewById(R.id.tv_user_name);
        lottieAnimationView = view.findViewById(R.id.lav);
        lottieAnimationView = view.findViewById(R.id.lav);
        mSureRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_btn_sure);
        mBottomRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_bottom);
        mCancelRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_btn_cancel);
        // Dismissing before notifying means the player is already stopped and released when
        // cancel() runs.
        mCancelRoundCornerRelativeLayout.setOnClickListener(view1 -> {
            dismiss();
            if (mOnCancelOrSureListener != null) {
                mOnCancelOrSureListener.cancel();
            }
        });
        // Accepting follows the same order as cancelling: dismiss first, then sure(1) on the
        // listener.
        mSureRoundCornerRelativeLayout.setOnClickListener(view1 -> {
            dismiss();
            if (mOnCancelOrSureListener != null) {
                mOnCancelOrSureListener.sure(1);
            }
        });
        // The invite info must be non-null; without an inviting user no name or avatar is shown.
        StatusInviteInfo.InviteUser inviteUser = mStatusInviteInfo.getInviteUser();
        mNameTextView.setText(inviteUser != null ? inviteUser.getName() : null);
        boolean isDark = DarkThemeUtils.isDark();
        // The avatar is cropped to a circle with a 2dp semi-transparent white border; the default
        // avatar is the placeholder while loading.
        Glide.with(getContext())
                .load(inviteUser != null ? inviteUser.getAvatar() : null)
                .placeholder(R.mipmap.default_avatar)
                .apply(new RequestOptions().transform(new GlideCircleBorderTransform(ConverUtils.dp2px(2), Color.parseColor("#66FFFFFF"))))
                .into(imageView);
        // Both buttons and the bottom panel read the same isDark value, so the whole dialog
        // follows one theme even if the theme changes mid-build.
        mSureRoundCornerRelativeLayout.setImageResource(isDark ? R.mipmap.ic_listen_together_invite_yes_dark : R.mipmap.ic_listen_together_invite_yes_light);
        mCancelRoundCornerRelativeLayout.setImageResource(isDark ? R.mipmap.ic_listen_together_invite_no_dark : R.mipmap.ic_listen_together_invite_no_light);
        mBottomRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#262527" : "#FFFFFF"));
        lottieAnimationView.setAnimation(isDark ? "calling_dark.json" : "calling_light.json");
        lottieAnimationView.playAnimation();
        // A new player is created each time the view is built; dismiss is the only place it is
        // stopped and released.
        simpleExoPlayer = ExoPlayerUtils.initPlayer(getContext(), 1, null);
        ExoPlayerUtils.playAssets(getContext(), simpleExoPlayer, "music_listen_together.mp3", true);
    }

    /**
     * super.dismiss() runs before the player cleanup, and the null check covers a dismiss before
     * onCreate has created the player.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
    }
}

/*
 * Full-screen share sheet for the item now playing, offering listen-together and posting to the
 * community. `onCreate` inflates the layout, styles the window, binds views through the generated
 * binder, then fills two sections. `setListenTogetherStatus` reads `ListenTogetherManager` state
 * to pick avatars and text, and its click handler branches on login, active session, pending
 * invite or idle. `setShareContent` tints the share card from the playback queue for white noise,
 * or from a server color lookup otherwise. At click time `getCoMediaItem` rebuilds the current
 * media as a `CoMediaItem` for the post screen.
 */
package com.ixlanex.brainmusic.ui.dialog;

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

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.bean.PlayResource;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.GlideCircleBorderTransform;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.fenroren.commonlib.view.tri.TriangleV2View;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.example.listentogethermodule.utils.ListenTogetherUtils;
import com.gallarex.community.bean.PostArticleBean;
import com.gallarex.community.fragment.PostsAddFragment;
import com.gallarex.core.HeartWebSocketSdk;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.pay.util.PayBuriedPointUtil;

import java.util.List;

public class MusicShareToDialog extends FullScreenDialog {

    /**
     * View fields are assigned by `MusicShareToDialog$$ViewBinder` during `onCreate` and stay null
     * before that, so no method touching them may run earlier.
     */
    RelativeLayout communityRelativeLayout;
    ImageView earPhoneImageView;
    ImageView userAvatarImageView;
    ImageView statusImageView;
    ImageView shareContentImageView;
    ImageView triImageView;
    TriangleV2View triangleV2View;
    TextView listenTogetherStatusTextView;
    ImageView bottomImageView;

    /**
     * Used to show the follow-up dialogs, such as the invite, intro and report dialogs, after this
     * one closes.
     */
    FragmentManager fragmentManager;
    ListenTogetherManager.ListenTogetherShareTypeCallBack listenTogetherShareTypeCallBack;
    /**
     * Read once in `onCreate`, so a theme change while the dialog is open is not reflected.
     */
    private boolean isDark;
    RoundCornerRelativeLayout shareContentRoundCornerRelativeLayout;
    View ltRelativeLayout;
    TextView musicTitleTextView;
    ImageView musicUserAvatarImageView;

    /**
     * The callback is not used here; it is only passed on to `showInvitedFriendDialog` from the
     * listen-together click handler.
     */
    public MusicShareToDialog(Context context, FragmentManager fragmentManager, ListenTogetherManager.ListenTogetherShareTypeCallBack listenTogetherShareTypeCallBack) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.listenTogetherShareTypeCallBack = listenTogetherShareTypeCallBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before `initView`, since every resource choice below reads it.
        isDark = DarkThemeUtils.isDarkMode();

        View view = View.inflate(getContext(), R.layout.dialog_music_share_to, null);

        Window window = getWindow();
        // A transparent window background lets the rounded layout show without a rectangular frame
        // behind it.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_slide_bottom);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Drawing the system bar backgrounds while clearing translucent status makes the status
        // bar area take the window's background, not a translucent overlay.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // `setContentView` has to come before `ButterKnife.bind`, which looks the views up inside
        // the dialog's content; `bind` in turn must precede `initView`, which dereferences the
        // bound fields.
        setContentView(view);
        ButterKnife.bind(this);

        initView();

        setCanceledOnTouchOutside(true);

    }

    /**
     * Applies the theme background, then fills the listen-together section before the share
     * section.
     */
    private void initView() {
        ltRelativeLayout.setBackgroundResource(isDark ? R.drawable.ic_music_share_listen_bg_dark : R.drawable.ic_music_share_listen_bg_light);
        setListenTogetherStatus();
        setShareContent();

    }

    /**
     * There are two visual states: during an active session it shows the earphone badge and the
     * partner's avatar, otherwise an add icon and an invite prompt. It also installs the click
     * handler that decides the next dialog.
     */
    private void setListenTogetherStatus() {
        // The avatar gets a 2dp circular border, white in light mode and translucent white in dark
        // mode; a load failure falls back to the default avatar.
        Glide.with(getContext()).load(UserInfoRepository.instance().avatar()).apply(new RequestOptions().transform(new GlideCircleBorderTransform(ConverUtils.dp2px(2), Color.parseColor(DarkThemeUtils.isDark() ? "#4DFFFFFF" : "#FFFFFF")))).error(R.mipmap.fenroren_user_default_avatar).into(userAvatarImageView);
        listenTogetherStatusTextView.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(7), Color.parseColor(isDark ? "#767E6A" : "#F7FFEB"), 1));
        triImageView.setImageResource(isDark ? R.mipmap.ic_lt_tri_dark : R.mipmap.ic_lt_tri_light);
        if (ListenTogetherManager.getInstance().isListenTogethering()) {//如果正在一起听
            earPhoneImageView.setVisibility(View.VISIBLE);
            earPhoneImageView.setBackgroundResource(isDark ? R.mipmap.ic_lt_earphone_dark : R.mipmap.ic_lt_earphone_light);
            listenTogetherStatusTextView.setText("正在一起听");
            Glide.with(getContext()).load(ListenTogetherManager.getInstance().getOtherUserAvatar()).apply(new RequestOptions().transform(new GlideCircleBorderTransform(ConverUtils.dp2px(2), Color.parseColor(DarkThemeUtils.isDark() ? "#4DFFFFFF" : "#FFFFFF")))).error(R.mipmap.fenroren_user_default_avatar).into(statusImageView);
        } else {
            earPhoneImageView.setVisibility(View.GONE);
            statusImageView.setBackgroundResource(isDark ? R.mipmap.ic_ls_add_dark : R.mipmap.ic_ls_add_light);
            listenTogetherStatusTextView.setText("邀请眠友一起听");
        }

        // The handler checks login first, then active session, then pending invite, then the idle
        // case. Only the logged-out path returns early.
        ltRelativeLayout.setOnClickListener(v -> {
            // A logged-out user is sent to the quick login screen and the sheet closes without
            // touching listen-together state.
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                dismiss();
                return;
            }
            if (ListenTogetherManager.getInstance().isListenTogethering()) {
                ListenTogetherUtils.showFinishListenTogether(getContext(), new TextTipAlertDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure() {
                        PayBuriedPointUtil.buriedPoint(getContext(), "together_music", "end", "结束一起听");
                        CoMusicServiceConnection.getInstance().getController().pause();
                        ListenTogetherManager.getInstance().stopSocketTogether();
                        //弹出举报弹窗
                        ListenTogetherUtils.showReportDialog(getContext(), fragmentManager, ListenTogetherManager.getInstance().getReportResult());
                    }
                });
            } else if (ListenTogetherManager.getInstance().isWaiting()) {
                ListenTogetherUtils.showCozyTip(getContext(), new TitleTextAlertDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel() {
                        //关闭邀请,向服务器发送取消弹窗
                        HeartWebSocketSdk.cancelInvite(ListenTogetherManager.getInstance().getInviteId());
                        ListenTogetherManager.getInstance().stopSocketTogether();
                    }

                    @Override
                    public void sure() {
                        ListenTogetherManager.getInstance().showInvitedFriendDialog(fragmentManager, listenTogetherShareTypeCallBack);
                    }
                });
            } else {
                // The first-run flag is cleared before the intro dialog is shown, so the intro
                // appears only once even if the user cancels it.
                SPHelper spHelper = new SPHelper("tip.status.flag");
                boolean first = spHelper.getBol("listen.together.first", true);
                if (first) {
                    spHelper.putBol("listen.together.first", false);
                    ListenTogetherUtils.showListenTogetherDialog(fragmentManager, new CoBaseDialog.OnSureOrCancelListener() {
                        @Override
                        public void onSure() {
                            PayBuriedPointUtil.buriedPoint(getContext(), "together_music", "invite", "邀请眠友");
                            ListenTogetherManager.getInstance().showInvitedFriendDialog(fragmentManager, listenTogetherShareTypeCallBack);
                            MusicShareToDialog.this.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    PayBuriedPointUtil.buriedPoint(getContext(), "together_music", "invite", "邀请眠友");
                    ListenTogetherManager.getInstance().showInvitedFriendDialog(fragmentManager, listenTogetherShareTypeCallBack);
                }


            }
            // Every logged-in branch reaches this line, so the sheet closes as soon as the
            // follow-up dialog has been requested.
            dismiss();
        });
    }

    /**
     * If nothing is playing it returns before the title, avatars, tint or community click listener
     * are set, which leaves the community button with no action.
     */
    private void setShareContent() {
        bottomImageView.setBackgroundResource(isDark ? R.mipmap.ic_share_community_dark : R.mipmap.ic_share_community_light);

        MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
        PlaybackState playbackState = CoMusicServiceConnection.getInstance().getPlaybackState();
        if(nowPlaying == null){
            return;
        }
        musicTitleTextView.setText(UserInfoRepository.instance().name());
        ImgUtils.loadCircle(getContext(), musicUserAvatarImageView, UserInfoRepository.instance().avatar());

        // For white noise, the queue entry matching both media id and func type supplies the card
        // color. `curColor` stays 0, a fully transparent color int, when no entry matches or the
        // entry does not have exactly three cells.
        if (nowPlaying.isWhiteNoise()) {
            triangleV2View.setVisibility(View.VISIBLE);
            List<CoMediaItem> coMediaItems = CoMusicServiceConnection.getInstance().getQueue();
            int curColor = 0;
            //计算当前songCell
            for (int i = 0; i < coMediaItems.size(); i++) {
                if (coMediaItems.get(i).getMediaId().equals(nowPlaying.getMediaId())
                        && coMediaItems.get(i).getFuncType() == nowPlaying.getFuncType()) {
                    //当前歌曲
                    if (coMediaItems.get(i).getCellMediaItems().size() == 3) {

                        String color1 = coMediaItems.get(i).getCellMediaItems().get(0).getColor();
                        String color2 = coMediaItems.get(i).getCellMediaItems().get(1).getColor();
                        String color3 = coMediaItems.get(i).getCellMediaItems().get(2).getColor();


                        // Empty cell colors become black before parsing, so only malformed strings
                        // reach the catch below.
                        color1 = CommonUtils.isEmpty(color1) ? "#000000" : color1;
                        color2 = CommonUtils.isEmpty(color2) ? "#000000" : color2;
                        color3 = CommonUtils.isEmpty(color3) ? "#000000" : color3;

                        // Defaults apply when a lookup throws partway, and values assigned before
                        // the throw are kept. Example: if cell 1's color fails to parse, `c1`
                        // holds cell 0's color while `c2` and `c3` stay black.
                        boolean isPlaying1 = true;
                        boolean isPlaying2 = true;
                        boolean isPlaying3 = true;

                        int c1 = Color.parseColor("#000000");
                        int c2 = Color.parseColor("#000000");
                        int c3 = Color.parseColor("#000000");

                        try {
                            isPlaying1 = playbackState.isPlayingById(coMediaItems.get(i).getCellMediaItems().get(0).getId());
                            isPlaying2 = playbackState.isPlayingById(coMediaItems.get(i).getCellMediaItems().get(1).getId());
                            isPlaying3 = playbackState.isPlayingById(coMediaItems.get(i).getCellMediaItems().get(2).getId());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            c1 = Color.parseColor(color1);
                            c2 = Color.parseColor(color2);
                            c3 = Color.parseColor(color3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        float volume1 = 1.0f;
                        float volume2 = 1.0f;
                        float volume3 = 1.0f;

                        try {
                            volume1 = playbackState.getVolume(coMediaItems.get(i).getCellMediaItems().get(0).getId());
                            volume2 = playbackState.getVolume(coMediaItems.get(i).getCellMediaItems().get(1).getId());
                            volume3 = playbackState.getVolume(coMediaItems.get(i).getCellMediaItems().get(2).getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Volumes of cells 0 and 1 go to the triangle's second and first progress
                        // slots respectively, while cell 2 maps to the third.
                        triangleV2View.setProgress1(volume2);
                        triangleV2View.setProgress2(volume1);
                        triangleV2View.setProgress3(volume3);

                        // The blended card color is derived from all three cells' colors, playing
                        // flags and volumes.
                        curColor = ColorUtils.countColor(c1, c2, c3, isPlaying1, isPlaying2, isPlaying3, volume1, volume2, volume3);

                    }

                    // Stops at the first matching queue entry, even when that entry did not have
                    // three cells.
                    break;
                }

            }

            // The same color fills both the community button, with 8dp corners, and the share
            // card.
            communityRelativeLayout.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(8), curColor, 0.3f));
            shareContentRoundCornerRelativeLayout.setBgColor(curColor);

            shareContentImageView.setImageResource(isDark ? R.mipmap.ic_share_noise_dark : R.mipmap.ic_share_noise_light);
        } else {

            // For ordinary tracks the cover image is resized to 57dp high with a negative 6dp
            // bottom margin before the cover is loaded.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shareContentImageView.getLayoutParams();
            params.height = ConverUtils.dp2px(57);
            params.bottomMargin = -ConverUtils.dp2px(6);
            shareContentImageView.setLayoutParams(params);


            ImgUtils.loadRound(getContext(), shareContentImageView, 6, nowPlaying.getCover());

            // The community button tint arrives asynchronously; until then the button keeps its
            // layout background.
            getMusicColor(nowPlaying.getMediaId(), nowPlaying.getFuncType());

        }
        // The post screen receives the current media as JSON under "arg.data" and the fragment
        // class name under "fragment".
        communityRelativeLayout.setOnClickListener(v -> {
            //跳到社区发布页面
            PostArticleBean postArticleBean = new PostArticleBean();
            postArticleBean.setCoMediaItem(getCoMediaItem());
            ARouter.getInstance().build("/community2/singletaskcontainerfragment")
                    .withString("arg.data", JsonConvert.toJsonString(postArticleBean))
                    .withString("fragment", PostsAddFragment.class.getName())
                    .withSerializable("data", null)
                    .navigation();
            dismiss();
        });
    }

    /**
     * The request is cached under a key built from the id and type, for example
     * "play_resource_abc-3" for media "abc" with func type 3. `onCache` and `onError` do nothing,
     * so only a network success changes the tint.
     */
    private void getMusicColor(String mediaId, int funcType) {
        CoHttp.api(CommonApi.class).playResource(mediaId, funcType).cache("play_resource_" + mediaId + "-" + funcType).call(new SimpleCallBack<List<PlayResource>>() {
            @Override
            public void onSuccess(List<PlayResource> resList) {
                // This guards against a callback that arrives when the dialog's context is gone.
                if (getContext() == null) return;
                // An empty list leaves the button untouched. Otherwise the first resource's color
                // is used, falling back to #666666 if it cannot be parsed.
                if (!ListUtils.isEmpty(resList)) {
                    int color = Color.parseColor("#666666");

                    try {
                        color = Color.parseColor(resList.get(0).getColor());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    communityRelativeLayout.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(8), color, 0.3f));
                }
            }

            @Override
            public void onCache(List<PlayResource> result) {

            }

            @Override
            public void onError(CoApiError error) {

            }
        });
    }

    /**
     * Bound to the `rl_content` click by the view binder.
     */
    void dismissLayout() {
        dismiss();
    }

    /**
     * Bound to the `rcrl_bottom` click. Its only effect is that the view becomes clickable and
     * takes the tap itself.
     */
    void clickEmpty() {

    }

    /**
     * Re-reads now-playing at click time instead of reusing the value seen in `setShareContent`.
     * Func types 45 and 35 are stored as 26; every other type is copied unchanged.
     */
    private CoMediaItem getCoMediaItem() {
        MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();

        CoMediaItem.Builder builder = new CoMediaItem.Builder();

        builder.title(nowPlaying.getTitle());

        if (nowPlaying.getFuncType() == 45
                || nowPlaying.getFuncType() == 35) {
            builder.funcType(26);
        } else {
            builder.funcType(nowPlaying.getFuncType());
        }

        builder.subTitle(nowPlaying.getSubTitle());
        builder.mediaId(nowPlaying.getMediaId());
        builder.cover(nowPlaying.getCover());

        // An ordinary track carries only its first cell at full volume, so it needs a non-empty
        // cell list.
        if (!nowPlaying.isWhiteNoise()) {
            CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
            cellBuilder.setId(nowPlaying.getCellMetadataList().get(0).getId());
            cellBuilder.setType(nowPlaying.getCellMetadataList().get(0).getType());
            cellBuilder.setTitle(nowPlaying.getCellMetadataList().get(0).getTitle());
            cellBuilder.setImg(nowPlaying.getCellMetadataList().get(0).getImg());
            cellBuilder.setVolume(1F);
            cellBuilder.setVip(nowPlaying.getCellMetadataList().get(0).isVip());

            builder.addItem(cellBuilder.build());
        } else {
            // White noise copies every cell with its live volume, pitch, speed and playing flag
            // from the current playback state.
            PlaybackState playbackState = CoMusicServiceConnection.getInstance().getPlaybackState();
            for (CellMetadata metadata : nowPlaying.getCellMetadataList()) {
                CellMediaItem.Builder cellBuilder = new CellMediaItem.Builder();
                cellBuilder.setId(metadata.getId());
                cellBuilder.setType(metadata.getType());
                cellBuilder.setTitle(metadata.getTitle());
                cellBuilder.setImg(metadata.getImg());
                cellBuilder.setVip(metadata.isVip());
                cellBuilder.setColor(metadata.getColor());

                cellBuilder.setVolume(playbackState.getVolume(metadata.getId()));
                cellBuilder.setPitch(playbackState.getPitch(metadata.getId()));
                cellBuilder.setSpeed(playbackState.getSpeed(metadata.getId()));
                cellBuilder.setActive(playbackState.isPlayingById(metadata.getId()));
                builder.addItem(cellBuilder.build());
            }
        }

        return builder.build();

    }
}

/*
 * Connects the play list screen's layout to PlayListActivity. bind looks up every view id the
 * activity needs, casts it to the type of the matching field and stores it there. It also attaches
 * debounced click listeners that forward taps to the activity's handler methods. unbind sets every
 * one of those fields back to null. Both methods write the activity's package-private fields
 * directly, so this binder must stay in the activity's package and in step with its field list and
 * types.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;

/**
 * The bound T extends PlayListActivity, so the same bind and unbind calls work for the activity or
 * any subclass of it; the target is passed in rather than stored, and the binder itself holds no
 * state.
 */
public class PlayListActivity$$ViewBinder<T extends PlayListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each castView reads the value just found, and the
        // click listeners capture target rather than this variable, so reassigning it later does
        // not change what they call.
        View view;
        // The finish button in the title bar. Its tap goes to onViewClicked, whose switch calls
        // finish() only for this id.
        view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onViewClicked'");
        target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two title views are stored but get no listener here; nothing in this binder reacts
        // to taps on them.
        view = finder.findRequiredView(source, R.id.tv_toggle_collect, "field 'tvToggleCollect'");
        target.tvToggleCollect = finder.castView(view, R.id.tv_toggle_collect, "field 'tvToggleCollect'");
        view = finder.findRequiredView(source, R.id.tv_go_collect, "field 'tvGoCollect'");
        target.tvGoCollect = finder.castView(view, R.id.tv_go_collect, "field 'tvGoCollect'");
        // One listener serves both methods declared for this id. onViewClicked has no case for
        // layout_title_right, so in practice the tap reaches only onClickEditList, which switches
        // the list into edit mode.
        view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight', method 'onViewClicked', and method 'onClickEditList'");
        target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                // Runs after onViewClicked in the same click, so any case later added to
                // onViewClicked for this id would run before edit mode starts.
                target.onClickEditList();
            }
        });
        // Play panel labels. runnablePlayList rewrites the playing name, the remaining time and
        // the total duration on each 100 ms poll.
        view = finder.findRequiredView(source, R.id.tv_play_list, "field 'tvPlayList'");
        target.tvPlayList = finder.castView(view, R.id.tv_play_list, "field 'tvPlayList'");
        view = finder.findRequiredView(source, R.id.tv_play_list_time, "field 'tvPlayListTime'");
        target.tvPlayListTime = finder.castView(view, R.id.tv_play_list_time, "field 'tvPlayListTime'");
        view = finder.findRequiredView(source, R.id.tv_radio_duration_time_float, "field 'tvRadioDurationTime'");
        target.tvRadioDurationTime = finder.castView(view, R.id.tv_radio_duration_time_float, "field 'tvRadioDurationTime'");
        // Play/pause button. Its handler takes no view argument, so p0 is dropped, and it toggles
        // playback on the bound service.
        view = finder.findRequiredView(source, R.id.img_play_list_play, "field 'imgPlayListPlay' and method 'onClickListPlayControl'");
        target.imgPlayListPlay = finder.castView(view, R.id.img_play_list_play, "field 'imgPlayListPlay'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListPlayControl();
            }
        });
        // Random-mode toggle. Its handler flips and saves the flag and dims the icon to half alpha
        // when the mode is off.
        view = finder.findRequiredView(source, R.id.img_play_list_random, "field 'imgPlayListRandom' and method 'onClickRandomMode'");
        target.imgPlayListRandom = finder.castView(view, R.id.img_play_list_random, "field 'imgPlayListRandom'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRandomMode();
            }
        });
        // The list itself and the tip banner. showTipsShort slides tvTips in, and handler(int)
        // slides it out again.
        view = finder.findRequiredView(source, R.id.rv_play_list, "field 'rvPlayList'");
        target.rvPlayList = finder.castView(view, R.id.rv_play_list, "field 'rvPlayList'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        // layoutCollectRoot is the view that showBlur captures and blurs as the backdrop of the
        // share poster.
        view = finder.findRequiredView(source, R.id.layout_collect_root, "field 'layoutCollectRoot'");
        target.layoutCollectRoot = finder.castView(view, R.id.layout_collect_root, "field 'layoutCollectRoot'");
        // Floating radio board. progressRadioTimerFloat is filled with the remaining time against
        // the total duration on each poll.
        view = finder.findRequiredView(source, R.id.layout_item_radio_cover_float, "field 'layoutItemRadioCoverFloat'");
        target.layoutItemRadioCoverFloat = finder.castView(view, R.id.layout_item_radio_cover_float, "field 'layoutItemRadioCoverFloat'");
        view = finder.findRequiredView(source, R.id.progress_radio_timer_float, "field 'progressRadioTimerFloat'");
        target.progressRadioTimerFloat = finder.castView(view, R.id.progress_radio_timer_float, "field 'progressRadioTimerFloat'");
        view = finder.findRequiredView(source, R.id.layout_board_float, "field 'layoutBoardFloat'");
        target.layoutBoardFloat = finder.castView(view, R.id.layout_board_float, "field 'layoutBoardFloat'");
        // Labels and icon of the edit-mode strip. They are only bound here; enabling and disabling
        // is done on their parent layouts.
        view = finder.findRequiredView(source, R.id.img_full_list_edit_mode_delete, "field 'imgFullListEditModeDelete'");
        target.imgFullListEditModeDelete = finder.castView(view, R.id.img_full_list_edit_mode_delete, "field 'imgFullListEditModeDelete'");
        view = finder.findRequiredView(source, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
        target.tvFullListEditModeDelete = finder.castView(view, R.id.tv_full_list_edit_mode_delete, "field 'tvFullListEditModeDelete'");
        view = finder.findRequiredView(source, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
        target.tvFullListSetTop = finder.castView(view, R.id.tv_full_list_set_top, "field 'tvFullListSetTop'");
        view = finder.findRequiredView(source, R.id.layout_full_list_edit_mode, "field 'layoutFullListEditMode'");
        target.layoutFullListEditMode = finder.castView(view, R.id.layout_full_list_edit_mode, "field 'layoutFullListEditMode'");
        view = finder.findRequiredView(source, R.id.layout_music_brain_icon, "field 'layoutMusicBrainIcon'");
        target.layoutMusicBrainIcon = finder.castView(view, R.id.layout_music_brain_icon, "field 'layoutMusicBrainIcon'");
        // Containers of the share poster (user row, QR row, whole view). The activity fills the
        // views inside them from the server's share response.
        view = finder.findRequiredView(source, R.id.layout_share_user, "field 'layoutShareUser'");
        target.layoutShareUser = finder.castView(view, R.id.layout_share_user, "field 'layoutShareUser'");
        view = finder.findRequiredView(source, R.id.layout_share_qrcode, "field 'layoutShareQrcode'");
        target.layoutShareQrcode = finder.castView(view, R.id.layout_share_qrcode, "field 'layoutShareQrcode'");
        view = finder.findRequiredView(source, R.id.layout_share_view, "field 'layoutShareView'");
        target.layoutShareView = finder.castView(view, R.id.layout_share_view, "field 'layoutShareView'");
        // Icons and rows for individual share targets. They are bound without listeners; the
        // activity's share flow uses the dialog grid built in shareWeb instead.
        view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'");
        target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
        view = finder.findRequiredView(source, R.id.layout_shareWechat, "field 'layoutShareWechat'");
        target.layoutShareWechat = finder.castView(view, R.id.layout_shareWechat, "field 'layoutShareWechat'");
        view = finder.findRequiredView(source, R.id.img_wechat_friend, "field 'imgWechatFriend'");
        target.imgWechatFriend = finder.castView(view, R.id.img_wechat_friend, "field 'imgWechatFriend'");
        view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "field 'layoutShareWechatMoment'");
        target.layoutShareWechatMoment = finder.castView(view, R.id.layout_shareWechatMoment, "field 'layoutShareWechatMoment'");
        view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq'");
        target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
        view = finder.findRequiredView(source, R.id.layout_shareQQ, "field 'layoutShareQQ'");
        target.layoutShareQQ = finder.castView(view, R.id.layout_shareQQ, "field 'layoutShareQQ'");
        view = finder.findRequiredView(source, R.id.img_qzone, "field 'imgQzone'");
        target.imgQzone = finder.castView(view, R.id.img_qzone, "field 'imgQzone'");
        view = finder.findRequiredView(source, R.id.layout_shareQzone, "field 'layoutShareQzone'");
        target.layoutShareQzone = finder.castView(view, R.id.layout_shareQzone, "field 'layoutShareQzone'");
        view = finder.findRequiredView(source, R.id.img_weibo, "field 'imgWeibo'");
        target.imgWeibo = finder.castView(view, R.id.img_weibo, "field 'imgWeibo'");
        view = finder.findRequiredView(source, R.id.layout_shareWeibo, "field 'layoutShareWeibo'");
        target.layoutShareWeibo = finder.castView(view, R.id.layout_shareWeibo, "field 'layoutShareWeibo'");
        view = finder.findRequiredView(source, R.id.img_collect_share_close, "field 'imgCollectShareClose'");
        target.imgCollectShareClose = finder.castView(view, R.id.img_collect_share_close, "field 'imgCollectShareClose'");
        // layoutCoverBg gets a tint, and the triangle view a centre colour, from the blended
        // colour of the three playing channels whenever that mix changes.
        view = finder.findRequiredView(source, R.id.layout_cover_bg, "field 'layoutCoverBg'");
        target.layoutCoverBg = finder.castView(view, R.id.layout_cover_bg, "field 'layoutCoverBg'");
        view = finder.findRequiredView(source, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        target.triangleViewPlayList = finder.castView(view, R.id.triangle_view_play_list, "field 'triangleViewPlayList'");
        // The field name differs from the id: layout_bottom_edit goes into layoutEditMode, whose
        // height setCollectListDragMode animates between 0 and the dimen98px size.
        view = finder.findRequiredView(source, R.id.layout_bottom_edit, "field 'layoutEditMode'");
        target.layoutEditMode = finder.castView(view, R.id.layout_bottom_edit, "field 'layoutEditMode'");
        // Delete button of edit mode. The "PlayListHasSelectTop" and "PlayListNoSelectTop" events
        // toggle its clickable flag and alpha, so taps only reach onClickDeleteSelect while a
        // selection exists.
        view = finder.findRequiredView(source, R.id.layout_full_list_delete, "field 'layoutFullListDelete' and method 'onClickDeleteSelect'");
        target.layoutFullListDelete = finder.castView(view, R.id.layout_full_list_delete, "field 'layoutFullListDelete'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeleteSelect();
            }
        });
        // Pin-to-top button of edit mode. It is enabled and disabled together with the delete
        // button, and its tap saves the selected items as pinned.
        view = finder.findRequiredView(source, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop' and method 'onPlayListSetTop'");
        target.layoutFullListSetTop = finder.castView(view, R.id.layout_full_list_set_top, "field 'layoutFullListSetTop'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayListSetTop();
            }
        });
        // Exit button of edit mode. Its handler writes the edited minutes to Realm and then leaves
        // edit mode.
        view = finder.findRequiredView(source, R.id.layout_full_list_exit_edit, "field 'layoutFullListExitEdit' and method 'onClickFullListExitEdit'");
        target.layoutFullListExitEdit = finder.castView(view, R.id.layout_full_list_exit_edit, "field 'layoutFullListExitEdit'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFullListExitEdit();
            }
        });
        // The play panel is hidden while editing. The disc image is started or stopped by
        // runnablePlayList when the overall play state changes.
        view = finder.findRequiredView(source, R.id.layout_play_panel, "field 'layoutPlayPanel'");
        target.layoutPlayPanel = finder.castView(view, R.id.layout_play_panel, "field 'layoutPlayPanel'");
        view = finder.findRequiredView(source, R.id.img_disc_float, "field 'imgDiscFloat'");
        target.imgDiscFloat = finder.castView(view, R.id.img_disc_float, "field 'imgDiscFloat'");
        view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
        // Assigned without castView because the field is declared as a plain View, so any view
        // type with this id fits.
        target.layoutShare = view;
        // Poster icons. showShare loads the three channel images into them at 60 by 60 and tints
        // them white.
        view = finder.findRequiredView(source, R.id.img_player1_1_share, "field 'imgShare1'");
        target.imgShare1 = finder.castView(view, R.id.img_player1_1_share, "field 'imgShare1'");
        view = finder.findRequiredView(source, R.id.img_player2_1_share, "field 'imgShare2'");
        target.imgShare2 = finder.castView(view, R.id.img_player2_1_share, "field 'imgShare2'");
        view = finder.findRequiredView(source, R.id.img_player3_1_share, "field 'imgShare3'");
        target.imgShare3 = finder.castView(view, R.id.img_player3_1_share, "field 'imgShare3'");
        view = finder.findRequiredView(source, R.id.layout_share_bg, "field 'layoutShareBg'");
        target.layoutShareBg = finder.castView(view, R.id.layout_share_bg, "field 'layoutShareBg'");
        // Poster captions, filled with each channel's music description in showShare.
        view = finder.findRequiredView(source, R.id.tv_share_music_1, "field 'tvShareMusic1'");
        target.tvShareMusic1 = finder.castView(view, R.id.tv_share_music_1, "field 'tvShareMusic1'");
        view = finder.findRequiredView(source, R.id.tv_share_music_2, "field 'tvShareMusic2'");
        target.tvShareMusic2 = finder.castView(view, R.id.tv_share_music_2, "field 'tvShareMusic2'");
        view = finder.findRequiredView(source, R.id.tv_share_music_3, "field 'tvShareMusic3'");
        target.tvShareMusic3 = finder.castView(view, R.id.tv_share_music_3, "field 'tvShareMusic3'");
        // Poster avatar, name and QR image. The QR code is drawn from the share link's short URL.
        view = finder.findRequiredView(source, R.id.img_share_user_icon, "field 'imgShareUserIcon'");
        target.imgShareUserIcon = finder.castView(view, R.id.img_share_user_icon, "field 'imgShareUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_share_user_name, "field 'tvShareUserName'");
        target.tvShareUserName = finder.castView(view, R.id.tv_share_user_name, "field 'tvShareUserName'");
        view = finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrCode'");
        target.imgShareQrCode = finder.castView(view, R.id.img_share_qrcode, "field 'imgShareQrCode'");
        // Close control of the poster. showShare sets its click listener at runtime, so none is
        // attached here.
        view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
        target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
        // Overlay that receives the blurred capture and is faded in by showBlur and out by
        // hideBlur.
        view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
        target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    }

    @Override
    public void unbind(T target) {
        // After this, any activity code that still reads these fields gets null. The polling
        // runnable wraps its body in a catch, so such a read there only prints a stack trace.
        target.tvTitleFinish = null;
        target.tvToggleCollect = null;
        target.tvGoCollect = null;
        target.layoutTitleRight = null;
        target.tvPlayList = null;
        target.tvPlayListTime = null;
        target.tvRadioDurationTime = null;
        target.imgPlayListPlay = null;
        target.imgPlayListRandom = null;
        target.rvPlayList = null;
        target.tvTips = null;
        target.layoutCollectRoot = null;
        target.layoutItemRadioCoverFloat = null;
        target.progressRadioTimerFloat = null;
        target.layoutBoardFloat = null;
        target.imgFullListEditModeDelete = null;
        target.tvFullListEditModeDelete = null;
        target.tvFullListSetTop = null;
        target.layoutFullListEditMode = null;
        target.layoutMusicBrainIcon = null;
        target.layoutShareUser = null;
        target.layoutShareQrcode = null;
        target.layoutShareView = null;
        target.imgWechat = null;
        target.layoutShareWechat = null;
        target.imgWechatFriend = null;
        target.layoutShareWechatMoment = null;
        target.imgQq = null;
        target.layoutShareQQ = null;
        target.imgQzone = null;
        target.layoutShareQzone = null;
        target.imgWeibo = null;
        target.layoutShareWeibo = null;
        target.imgCollectShareClose = null;
        target.layoutCoverBg = null;
        target.triangleViewPlayList = null;
        target.layoutEditMode = null;
        target.layoutFullListDelete = null;
        target.layoutFullListSetTop = null;
        target.layoutFullListExitEdit = null;
        target.layoutPlayPanel = null;
        target.imgDiscFloat = null;
        target.layoutShare = null;
        target.imgShare1 = null;
        target.imgShare2 = null;
        target.imgShare3 = null;
        target.layoutShareBg = null;
        target.tvShareMusic1 = null;
        target.tvShareMusic2 = null;
        target.tvShareMusic3 = null;
        target.imgShareUserIcon = null;
        target.tvShareUserName = null;
        target.imgShareQrCode = null;
        target.layoutCloseShare = null;
        target.mBlurringView = null;
    }
}

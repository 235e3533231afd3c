/*
 * Binds the share screen's views and click handlers onto a PlayerShareActivity instance through
 * ButterKnife. bind looks up each view by resource id in source, casts it to the field's declared
 * type and stores it on target. A few of those views also get a DebouncingOnClickListener that
 * forwards the click to one of four target methods. unbind nulls every field that bind set, so the
 * activity must not touch these fields again until bind runs. The fields and handler methods
 * written here are package-private on the activity, so this binder has to stay in the same
 * package.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

@SuppressWarnings("ALL")
public class PlayerShareActivity$$ViewBinder<T extends PlayerShareActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, which throws if the id is missing from source,
     * so every id listed here must exist in the inflated layout; the quoted text only feeds that
     * error message. castView then casts to the field's type, so a layout that changes a view's
     * class fails here, at bind time, with an error naming the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to the view fetched
        // just before it, so a findRequiredView and its setOnClickListener must stay together if
        // lines are reordered.
        View view;
        // rvShare and rvOtherShare are the two horizontal rows that the activity fills from its
        // list and mOtherList.
        view = finder.findRequiredView(source, R.id.rv_share, "field 'rvShare'");
        target.rvShare = finder.castView(view, R.id.rv_share, "field 'rvShare'");
        view = finder.findRequiredView(source, R.id.rv_share_other, "field 'rvOtherShare'");
        target.rvOtherShare = finder.castView(view, R.id.rv_share_other, "field 'rvOtherShare'");
        // The line field is declared as a plain View, so it is assigned directly with no cast.
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        // The cancel text is bound both as a field and as a click source; its handler,
        // onViewClicked, finishes the activity.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        // The debouncing listener ignores further clicks until it re-enables itself on a posted
        // callback, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // mBlurringView is the overlay that the activity fills with a blurred capture of rootView
        // and fades in and out.
        view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
        target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
        // rootView is the whole background, and a tap on it calls onClickBg, which closes the
        // sheet.
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onClickBg'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBg();
            }
        });
        // From here down to layoutShareBrain the bindings fill the three-track share card: three
        // icon and name pairs, the sharer's avatar and name, the QR image, and the inner and outer
        // card layouts.
        view = finder.findRequiredView(source, R.id.img_player1_1_share_brain, "field 'imgPlayer11ShareBrain'");
        target.imgPlayer11ShareBrain = finder.castView(view, R.id.img_player1_1_share_brain, "field 'imgPlayer11ShareBrain'");
        view = finder.findRequiredView(source, R.id.tv_share_music_1_brain, "field 'tvShareMusic1Brain'");
        target.tvShareMusic1Brain = finder.castView(view, R.id.tv_share_music_1_brain, "field 'tvShareMusic1Brain'");
        view = finder.findRequiredView(source, R.id.img_player2_1_share_brain, "field 'imgPlayer21ShareBrain'");
        target.imgPlayer21ShareBrain = finder.castView(view, R.id.img_player2_1_share_brain, "field 'imgPlayer21ShareBrain'");
        view = finder.findRequiredView(source, R.id.tv_share_music_2_brain, "field 'tvShareMusic2Brain'");
        target.tvShareMusic2Brain = finder.castView(view, R.id.tv_share_music_2_brain, "field 'tvShareMusic2Brain'");
        view = finder.findRequiredView(source, R.id.img_player3_1_share_brain, "field 'imgPlayer31ShareBrain'");
        target.imgPlayer31ShareBrain = finder.castView(view, R.id.img_player3_1_share_brain, "field 'imgPlayer31ShareBrain'");
        view = finder.findRequiredView(source, R.id.tv_share_music_3_brain, "field 'tvShareMusic3Brain'");
        target.tvShareMusic3Brain = finder.castView(view, R.id.tv_share_music_3_brain, "field 'tvShareMusic3Brain'");
        // layoutMusicBrainIconBrain is the row holding the three icons above; it is bound here but
        // only its children are set by the activity.
        view = finder.findRequiredView(source, R.id.layout_music_brain_icon_brain, "field 'layoutMusicBrainIconBrain'");
        target.layoutMusicBrainIconBrain = finder.castView(view, R.id.layout_music_brain_icon_brain, "field 'layoutMusicBrainIconBrain'");
        // The sharer's avatar and name are filled only when the server reply carries user info;
        // otherwise the activity blanks them.
        view = finder.findRequiredView(source, R.id.img_share_user_icon_brain, "field 'imgShareUserIconBrain'");
        target.imgShareUserIconBrain = finder.castView(view, R.id.img_share_user_icon_brain, "field 'imgShareUserIconBrain'");
        view = finder.findRequiredView(source, R.id.tv_share_user_name_brain, "field 'tvShareUserNameBrain'");
        target.tvShareUserNameBrain = finder.castView(view, R.id.tv_share_user_name_brain, "field 'tvShareUserNameBrain'");
        view = finder.findRequiredView(source, R.id.layout_share_user_brain, "field 'layoutShareUserBrain'");
        target.layoutShareUserBrain = finder.castView(view, R.id.layout_share_user_brain, "field 'layoutShareUserBrain'");
        // imgShareQrcodeBrain receives a QR bitmap built from the short URL returned by the
        // server.
        view = finder.findRequiredView(source, R.id.img_share_qrcode_brain, "field 'imgShareQrcodeBrain'");
        target.imgShareQrcodeBrain = finder.castView(view, R.id.img_share_qrcode_brain, "field 'imgShareQrcodeBrain'");
        view = finder.findRequiredView(source, R.id.layout_share_qrcode_brain, "field 'layoutShareQrcodeBrain'");
        target.layoutShareQrcodeBrain = finder.castView(view, R.id.layout_share_qrcode_brain, "field 'layoutShareQrcodeBrain'");
        view = finder.findRequiredView(source, R.id.layout_share_bg_brain, "field 'layoutShareBgBrain'");
        target.layoutShareBgBrain = finder.castView(view, R.id.layout_share_bg_brain, "field 'layoutShareBgBrain'");
        // layoutShareViewBrain is the region the activity snapshots into an image file when a
        // platform row on this card is tapped.
        view = finder.findRequiredView(source, R.id.layout_share_view_brain, "field 'layoutShareViewBrain'");
        target.layoutShareViewBrain = finder.castView(view, R.id.layout_share_view_brain, "field 'layoutShareViewBrain'");
        // The icon views beside each platform row are bound only as fields; the click listener
        // sits on the row layout that follows each one.
        view = finder.findRequiredView(source, R.id.img_wechat_brain, "field 'imgWechatBrain'");
        target.imgWechatBrain = finder.castView(view, R.id.img_wechat_brain, "field 'imgWechatBrain'");
        // Each of the five platform rows on this card routes to onClickShareWay with the clicked
        // view, and that method picks the target by view id, so a new row needs both a listener
        // here and a case there.
        view = finder.findRequiredView(source, R.id.layout_shareWechat_brain, "field 'layoutShareWechatBrain' and method 'onClickShareWay'");
        target.layoutShareWechatBrain = finder.castView(view, R.id.layout_shareWechat_brain, "field 'layoutShareWechatBrain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_wechat_friend_brain, "field 'imgWechatFriendBrain'");
        target.imgWechatFriendBrain = finder.castView(view, R.id.img_wechat_friend_brain, "field 'imgWechatFriendBrain'");
        // Same routing for the next row; only the view id passed in tells onClickShareWay which
        // platform was chosen.
        view = finder.findRequiredView(source, R.id.layout_shareWechatMoment_brain, "field 'layoutShareWechatMomentBrain' and method 'onClickShareWay'");
        target.layoutShareWechatMomentBrain = finder.castView(view, R.id.layout_shareWechatMoment_brain, "field 'layoutShareWechatMomentBrain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_qq_brain, "field 'imgQqBrain'");
        target.imgQqBrain = finder.castView(view, R.id.img_qq_brain, "field 'imgQqBrain'");
        // Same routing as above, passing this row's view to onClickShareWay.
        view = finder.findRequiredView(source, R.id.layout_shareQQ_brain, "field 'layoutShareQQBrain' and method 'onClickShareWay'");
        target.layoutShareQQBrain = finder.castView(view, R.id.layout_shareQQ_brain, "field 'layoutShareQQBrain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_qzone_brain, "field 'imgQzoneBrain'");
        target.imgQzoneBrain = finder.castView(view, R.id.img_qzone_brain, "field 'imgQzoneBrain'");
        // Same routing as above, passing this row's view to onClickShareWay.
        view = finder.findRequiredView(source, R.id.layout_shareQzone_brain, "field 'layoutShareQzoneBrain' and method 'onClickShareWay'");
        target.layoutShareQzoneBrain = finder.castView(view, R.id.layout_shareQzone_brain, "field 'layoutShareQzoneBrain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_weibo_brain, "field 'imgWeiboBrain'");
        target.imgWeiboBrain = finder.castView(view, R.id.img_weibo_brain, "field 'imgWeiboBrain'");
        // Last of the five rows on the three-track card, also routed to onClickShareWay.
        view = finder.findRequiredView(source, R.id.layout_shareWeibo_brain, "field 'layoutShareWeiboBrain' and method 'onClickShareWay'");
        target.layoutShareWeiboBrain = finder.castView(view, R.id.layout_shareWeibo_brain, "field 'layoutShareWeiboBrain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay(p0);
            }
        });
        // The close icon and its row get no listener here; showShareBrainCard sets one on
        // layoutCloseShareBrain each time the card is shown.
        view = finder.findRequiredView(source, R.id.img_collect_share_close_brain, "field 'imgCollectShareCloseBrain'");
        target.imgCollectShareCloseBrain = finder.castView(view, R.id.img_collect_share_close_brain, "field 'imgCollectShareCloseBrain'");
        view = finder.findRequiredView(source, R.id.layout_close_share_brain, "field 'layoutCloseShareBrain'");
        target.layoutCloseShareBrain = finder.castView(view, R.id.layout_close_share_brain, "field 'layoutCloseShareBrain'");
        // layoutShareBrain is the outer container of the three-track card, made visible by
        // showShareBrainCard and set GONE after a share or close.
        view = finder.findRequiredView(source, R.id.layout_share_brain, "field 'layoutShareBrain'");
        target.layoutShareBrain = finder.castView(view, R.id.layout_share_brain, "field 'layoutShareBrain'");
        // From here the bindings fill the coax card, which has the same shape: an avatar, QR
        // image, name, snapshot region and five platform rows.
        view = finder.findRequiredView(source, R.id.img_star_avatar_coax_share2, "field 'imgStarAvatarCoaxShare2'");
        target.imgStarAvatarCoaxShare2 = finder.castView(view, R.id.img_star_avatar_coax_share2, "field 'imgStarAvatarCoaxShare2'");
        view = finder.findRequiredView(source, R.id.img_share_qrcode_coax_2, "field 'imgShareQrcodeCoax2'");
        target.imgShareQrcodeCoax2 = finder.castView(view, R.id.img_share_qrcode_coax_2, "field 'imgShareQrcodeCoax2'");
        view = finder.findRequiredView(source, R.id.layout_share_qrcode_coax_2, "field 'layoutShareQrcodeCoax2'");
        target.layoutShareQrcodeCoax2 = finder.castView(view, R.id.layout_share_qrcode_coax_2, "field 'layoutShareQrcodeCoax2'");
        view = finder.findRequiredView(source, R.id.tv_star_name_share_coax_2, "field 'tvStarNameShareCoax2'");
        target.tvStarNameShareCoax2 = finder.castView(view, R.id.tv_star_name_share_coax_2, "field 'tvStarNameShareCoax2'");
        view = finder.findRequiredView(source, R.id.layout_share_bg_coax_2, "field 'layoutShareBgCoax2'");
        target.layoutShareBgCoax2 = finder.castView(view, R.id.layout_share_bg_coax_2, "field 'layoutShareBgCoax2'");
        // layoutShareViewCoax2 is the region snapshotted for the coax card, matching
        // layoutShareViewBrain on the other card.
        view = finder.findRequiredView(source, R.id.layout_share_view_coax_2, "field 'layoutShareViewCoax2'");
        target.layoutShareViewCoax2 = finder.castView(view, R.id.layout_share_view_coax_2, "field 'layoutShareViewCoax2'");
        view = finder.findRequiredView(source, R.id.img_wechat_coax_2, "field 'imgWechatCoax2'");
        target.imgWechatCoax2 = finder.castView(view, R.id.img_wechat_coax_2, "field 'imgWechatCoax2'");
        // The coax card's rows call onClickShareWay2 instead of onClickShareWay, so the two cards
        // can map the same platforms to different message codes.
        view = finder.findRequiredView(source, R.id.layout_shareWechat_coax_2, "field 'layoutShareWechatCoax2' and method 'onClickShareWay2'");
        target.layoutShareWechatCoax2 = finder.castView(view, R.id.layout_shareWechat_coax_2, "field 'layoutShareWechatCoax2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay2(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_wechat_friend_coax_2, "field 'imgWechatFriendCoax2'");
        target.imgWechatFriendCoax2 = finder.castView(view, R.id.img_wechat_friend_coax_2, "field 'imgWechatFriendCoax2'");
        // Same routing for the next coax row, passing its view to onClickShareWay2.
        view = finder.findRequiredView(source, R.id.layout_shareWechatMoment_coax_2, "field 'layoutShareWechatMomentCoax2' and method 'onClickShareWay2'");
        target.layoutShareWechatMomentCoax2 = finder.castView(view, R.id.layout_shareWechatMoment_coax_2, "field 'layoutShareWechatMomentCoax2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay2(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_qq_coax_2, "field 'imgQqCoax2'");
        target.imgQqCoax2 = finder.castView(view, R.id.img_qq_coax_2, "field 'imgQqCoax2'");
        // Same routing as above for the coax card.
        view = finder.findRequiredView(source, R.id.layout_shareQQ_coax_2, "field 'layoutShareQQCoax2' and method 'onClickShareWay2'");
        target.layoutShareQQCoax2 = finder.castView(view, R.id.layout_shareQQ_coax_2, "field 'layoutShareQQCoax2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay2(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_qzone_coax_2, "field 'imgQzoneCoax2'");
        target.imgQzoneCoax2 = finder.castView(view, R.id.img_qzone_coax_2, "field 'imgQzoneCoax2'");
        // Same routing as above for the coax card.
        view = finder.findRequiredView(source, R.id.layout_shareQzone_coax_2, "field 'layoutShareQzoneCoax2' and method 'onClickShareWay2'");
        target.layoutShareQzoneCoax2 = finder.castView(view, R.id.layout_shareQzone_coax_2, "field 'layoutShareQzoneCoax2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay2(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_weibo_coax_2, "field 'imgWeiboCoax2'");
        target.imgWeiboCoax2 = finder.castView(view, R.id.img_weibo_coax_2, "field 'imgWeiboCoax2'");
        // Last coax platform row, also routed to onClickShareWay2.
        view = finder.findRequiredView(source, R.id.layout_shareWeibo_coax_2, "field 'layoutShareWeiboCoax2' and method 'onClickShareWay2'");
        target.layoutShareWeiboCoax2 = finder.castView(view, R.id.layout_shareWeibo_coax_2, "field 'layoutShareWeiboCoax2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareWay2(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_collect_share_close_coax_2, "field 'imgCollectShareCloseCoax2'");
        target.imgCollectShareCloseCoax2 = finder.castView(view, R.id.img_collect_share_close_coax_2, "field 'imgCollectShareCloseCoax2'");
        // As on the other card, the close row gets its listener from the activity, here in
        // showShareCoax.
        view = finder.findRequiredView(source, R.id.layout_close_share_coax_2, "field 'layoutCloseShareCoax2'");
        target.layoutCloseShareCoax2 = finder.castView(view, R.id.layout_close_share_coax_2, "field 'layoutCloseShareCoax2'");
        view = finder.findRequiredView(source, R.id.layout_share_coax_2, "field 'layoutShareCoax2'");
        target.layoutShareCoax2 = finder.castView(view, R.id.layout_share_coax_2, "field 'layoutShareCoax2'");
        // plane is the panel the activity makes INVISIBLE when the mix holds VIP tracks; like
        // line, it is a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.m_plane, "field 'plane'");
        target.plane = view;
    }

    /**
     * unbind clears fields in the same order as bind; a field added to bind needs a matching null
     * here, or the activity keeps a reference to a view tree that is no longer in use.
     */
    @Override
    public void unbind(T target) {
        target.rvShare = null;
        target.rvOtherShare = null;
        target.line = null;
        target.tvCancel = null;
        target.mBlurringView = null;
        target.rootView = null;
        target.imgPlayer11ShareBrain = null;
        target.tvShareMusic1Brain = null;
        target.imgPlayer21ShareBrain = null;
        target.tvShareMusic2Brain = null;
        target.imgPlayer31ShareBrain = null;
        target.tvShareMusic3Brain = null;
        target.layoutMusicBrainIconBrain = null;
        target.imgShareUserIconBrain = null;
        target.tvShareUserNameBrain = null;
        target.layoutShareUserBrain = null;
        target.imgShareQrcodeBrain = null;
        target.layoutShareQrcodeBrain = null;
        target.layoutShareBgBrain = null;
        target.layoutShareViewBrain = null;
        target.imgWechatBrain = null;
        target.layoutShareWechatBrain = null;
        target.imgWechatFriendBrain = null;
        target.layoutShareWechatMomentBrain = null;
        target.imgQqBrain = null;
        target.layoutShareQQBrain = null;
        target.imgQzoneBrain = null;
        target.layoutShareQzoneBrain = null;
        target.imgWeiboBrain = null;
        target.layoutShareWeiboBrain = null;
        target.imgCollectShareCloseBrain = null;
        target.layoutCloseShareBrain = null;
        target.layoutShareBrain = null;
        target.imgStarAvatarCoaxShare2 = null;
        target.imgShareQrcodeCoax2 = null;
        target.layoutShareQrcodeCoax2 = null;
        target.tvStarNameShareCoax2 = null;
        target.layoutShareBgCoax2 = null;
        target.layoutShareViewCoax2 = null;
        target.imgWechatCoax2 = null;
        target.layoutShareWechatCoax2 = null;
        target.imgWechatFriendCoax2 = null;
        target.layoutShareWechatMomentCoax2 = null;
        target.imgQqCoax2 = null;
        target.layoutShareQQCoax2 = null;
        target.imgQzoneCoax2 = null;
        target.layoutShareQzoneCoax2 = null;
        target.imgWeiboCoax2 = null;
        target.layoutShareWeiboCoax2 = null;
        target.imgCollectShareCloseCoax2 = null;
        target.layoutCloseShareCoax2 = null;
        target.layoutShareCoax2 = null;
        target.plane = null;
    }
}

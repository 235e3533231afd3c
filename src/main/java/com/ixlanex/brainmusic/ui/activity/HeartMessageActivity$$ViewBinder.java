/*
 * Binds the views of HeartMessageActivity's layout to the activity's package-visible fields, and
 * forwards clicks on some of them to the activity's handler methods. bind looks up each id with
 * findRequiredView, which throws if the id is absent. It then casts the view to the field's
 * declared type, and for clickable ids it attaches a DebouncingOnClickListener that calls the
 * matching activity method. unbind sets every field that bind assigned back to null. The string
 * passed with each lookup names the field, and the click method where there is one, and is used in
 * the error raised when a view is missing or has the wrong type.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.HeartMessagePasswordView;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

/**
 * T accepts HeartMessageActivity or any subclass of it. The fields written here are assigned
 * directly, so they must stay non-private in the activity and keep the same names and compatible
 * types.
 */
public class HeartMessageActivity$$ViewBinder<T extends HeartMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single View variable is reused for every lookup. Each listener is attached to the
        // value it holds at that moment, so a listener line must stay directly after its own
        // lookup.
        View view;
        // The description names both the field and the click method because this one id supplies
        // both. If layout_other_heart is missing, the exception text points to both.
        view = finder.findRequiredView(source, R.id.layout_other_heart, "field 'layoutOtherHeart' and method 'onViewClicked'");
        target.layoutOtherHeart = finder.castView(view, R.id.layout_other_heart, "field 'layoutOtherHeart'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled, so a fast double tap on the tab runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // layoutOtherHeart, imgAdd and layoutMyHeart all call onViewClicked with the
                // clicked view. onViewClicked switches on v.getId(), so a new id wired to it here
                // also needs a case there, or clicks on it do nothing.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_my_heart, "field 'layoutMyHeart' and method 'onViewClicked'");
        target.layoutMyHeart = finder.castView(view, R.id.layout_my_heart, "field 'layoutMyHeart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // castView checks the view against the field's declared type in the activity. If the
        // layout's view class and the field type stop matching, bind fails here rather than at the
        // first use.
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickFinish'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClickFinish takes no argument, so the clicked view is not passed on.
                target.onClickFinish();
            }
        });
        // This exit bar is shown by the activity's onSubString when an edit-mode event arrives,
        // and hidden again by onClickExitEdit, which this listener calls.
        view = finder.findRequiredView(source, R.id.layout_exit_edit, "field 'layoutExitEdit' and method 'onClickExitEdit'");
        target.layoutExitEdit = finder.castView(view, R.id.layout_exit_edit, "field 'layoutExitEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExitEdit();
            }
        });
        // From here the plain field bindings have no listener. The activity attaches some at
        // runtime, for example the close handler it sets on layoutCloseShare in showShare.
        view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
        view = finder.findRequiredView(source, R.id.layout_share_qrcode, "field 'layoutShareQrcode'");
        target.layoutShareQrcode = finder.castView(view, R.id.layout_share_qrcode, "field 'layoutShareQrcode'");
        // Both horizontal refresh layouts only receive load-more listeners, which the activity
        // adds in setListener.
        view = finder.findRequiredView(source, R.id.refreshLayout_heart_message_list, "field 'refreshMessageList'");
        target.refreshMessageList = finder.castView(view, R.id.refreshLayout_heart_message_list, "field 'refreshMessageList'");
        view = finder.findRequiredView(source, R.id.refreshLayout_heart_message_list_mine, "field 'refreshMessageListMine'");
        target.refreshMessageListMine = finder.castView(view, R.id.refreshLayout_heart_message_list_mine, "field 'refreshMessageListMine'");
        view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
        target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
        view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
        target.imgTitleRightButton = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
        view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
        target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
        view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        // The password prompt text opens the same dialog that imgAdd opens through onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_go_input_heart_password, "field 'tvGoInputHeartPassword' and method 'onClickPassword'");
        target.tvGoInputHeartPassword = finder.castView(view, R.id.tv_go_input_heart_password, "field 'tvGoInputHeartPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPassword();
            }
        });
        view = finder.findRequiredView(source, R.id.img_heart, "field 'imgHeart'");
        target.imgHeart = finder.castView(view, R.id.img_heart, "field 'imgHeart'");
        view = finder.findRequiredView(source, R.id.rv_heart_message_list, "field 'rvHeartMessageList'");
        target.rvHeartMessageList = finder.castView(view, R.id.rv_heart_message_list, "field 'rvHeartMessageList'");
        view = finder.findRequiredView(source, R.id.rv_heart_message_list_mine, "field 'rvHeartMessageListMine'");
        target.rvHeartMessageListMine = finder.castView(view, R.id.rv_heart_message_list_mine, "field 'rvHeartMessageListMine'");
        view = finder.findRequiredView(source, R.id.anim_hbr, "field 'animHbr'");
        target.animHbr = finder.castView(view, R.id.anim_hbr, "field 'animHbr'");
        view = finder.findRequiredView(source, R.id.tv_post_content_share, "field 'tvPostContentShare'");
        target.tvPostContentShare = finder.castView(view, R.id.tv_post_content_share, "field 'tvPostContentShare'");
        view = finder.findRequiredView(source, R.id.tv_post_user_share, "field 'tvPostUserShare'");
        target.tvPostUserShare = finder.castView(view, R.id.tv_post_user_share, "field 'tvPostUserShare'");
        view = finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrcode'");
        target.imgShareQrcode = finder.castView(view, R.id.img_share_qrcode, "field 'imgShareQrcode'");
        view = finder.findRequiredView(source, R.id.layout_share_bg, "field 'layoutShareBg'");
        target.layoutShareBg = finder.castView(view, R.id.layout_share_bg, "field 'layoutShareBg'");
        view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'");
        target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
        // Each of the five share rows calls onClickShareWay with its own view. That method turns
        // the row id into a message code, so these ids must match its switch cases. The icon views
        // next to the rows get no listener of their own.
        view = finder.findRequiredView(source, R.id.layout_shareWechat, "field 'layoutShareWechat' and method 'onClickShareWay'");
        target.layoutShareWechat = finder.castView(view, R.id.layout_shareWechat, "field 'layoutShareWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareWay(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_wechat_friend, "field 'imgWechatFriend'");
        target.imgWechatFriend = finder.castView(view, R.id.img_wechat_friend, "field 'imgWechatFriend'");
        view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "field 'layoutShareWechatMoment' and method 'onClickShareWay'");
        target.layoutShareWechatMoment = finder.castView(view, R.id.layout_shareWechatMoment, "field 'layoutShareWechatMoment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareWay(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_qq, "field 'imgQq'");
        target.imgQq = finder.castView(view, R.id.img_qq, "field 'imgQq'");
        view = finder.findRequiredView(source, R.id.layout_shareQQ, "field 'layoutShareQQ' and method 'onClickShareWay'");
        target.layoutShareQQ = finder.castView(view, R.id.layout_shareQQ, "field 'layoutShareQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareWay(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_qzone, "field 'imgQzone'");
        target.imgQzone = finder.castView(view, R.id.img_qzone, "field 'imgQzone'");
        view = finder.findRequiredView(source, R.id.layout_shareQzone, "field 'layoutShareQzone' and method 'onClickShareWay'");
        target.layoutShareQzone = finder.castView(view, R.id.layout_shareQzone, "field 'layoutShareQzone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareWay(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_weibo, "field 'imgWeibo'");
        target.imgWeibo = finder.castView(view, R.id.img_weibo, "field 'imgWeibo'");
        view = finder.findRequiredView(source, R.id.layout_shareWeibo, "field 'layoutShareWeibo' and method 'onClickShareWay'");
        target.layoutShareWeibo = finder.castView(view, R.id.layout_shareWeibo, "field 'layoutShareWeibo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareWay(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_collect_share_close, "field 'imgCollectShareClose'");
        target.imgCollectShareClose = finder.castView(view, R.id.img_collect_share_close, "field 'imgCollectShareClose'");
        view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
        target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
        // passwordViewShare is filled with the share password in subHeartMessageShare and set to
        // small mode in initView.
        view = finder.findRequiredView(source, R.id.password_view_share, "field 'passwordViewShare'");
        target.passwordViewShare = finder.castView(view, R.id.password_view_share, "field 'passwordViewShare'");
        view = finder.findRequiredView(source, R.id.layout_refreshLayout_heart_message_list, "field 'layoutRefreshHeartMessageList'");
        target.layoutRefreshHeartMessageList = finder.castView(view, R.id.layout_refreshLayout_heart_message_list, "field 'layoutRefreshHeartMessageList'");
        view = finder.findRequiredView(source, R.id.layout_refreshLayout_heart_message_list_mine, "field 'layoutRefreshHeartMessageListMine'");
        target.layoutRefreshHeartMessageListMine = finder.castView(view, R.id.layout_refreshLayout_heart_message_list_mine, "field 'layoutRefreshHeartMessageListMine'");
        // layoutShare and shareView are stored without castView because their fields are declared
        // as plain View, so any view class with these ids is accepted.
        view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
        target.layoutShare = view;
        // mBlurringView receives the blurred capture of rootView in the activity's showBlur and is
        // faded out by hideBlur.
        view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
        target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
        // shareView is the view the activity draws into a bitmap when sharing an image, so it must
        // be bound before any share row is tapped.
        view = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
        target.shareView = view;
    }

    @Override
    public void unbind(T target) {
        target.layoutOtherHeart = null;
        target.imgAdd = null;
        target.layoutMyHeart = null;
        target.tvTitleBack = null;
        target.layoutExitEdit = null;
        target.layoutBottom = null;
        target.layoutShareQrcode = null;
        target.refreshMessageList = null;
        target.refreshMessageListMine = null;
        target.tvTitleTitle = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.tvGoInputHeartPassword = null;
        target.imgHeart = null;
        target.rvHeartMessageList = null;
        target.rvHeartMessageListMine = null;
        target.animHbr = null;
        target.tvPostContentShare = null;
        target.tvPostUserShare = null;
        target.imgShareQrcode = null;
        target.layoutShareBg = null;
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
        target.layoutCloseShare = null;
        target.passwordViewShare = null;
        target.layoutRefreshHeartMessageList = null;
        target.layoutRefreshHeartMessageListMine = null;
        target.layoutShare = null;
        target.mBlurringView = null;
        target.rootView = null;
        target.shareView = null;
    }
}

/*
 * Wires the views of HeartMessageInfoActivity at bind time. Each field is looked up by resource id
 * in the source, cast to the field's declared type and stored on the target, and five rows also
 * get click listeners that call back into the activity. unbind clears the same fields, so the
 * activity stops holding references into the view tree. The binder keeps no state of its own:
 * everything it sets lives on the target, so bind has to run after the layout is set, and unbind
 * undoes it field by field.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * Generic over T, so a subclass of the activity can be bound with the same code. The ButterKnife
 * runtime finds this class by the target's class name plus the $$ViewBinder suffix.
 */
public class HeartMessageInfoActivity$$ViewBinder<T extends HeartMessageInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views, and finder resolves ids through it. When the
     * activity binds itself, source is the activity. Every lookup here is the required kind, so
     * the layout must contain all 31 ids or bind throws part way through.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, and the description string names the
        // field in the message. castView then casts to the field's type and throws with the same
        // text if the view is of another class.
        target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
        // One local is reused for each view that needs both a field and a listener, so each of
        // those views is looked up only once and serves both steps.
        View view;
        // The description names both the field and the method, so a missing id reports everything
        // that depends on it.
        view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickShare'");
        target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable. A fast double tap therefore makes one call to onClickShare and opens
        // one dialog, not two.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        // The anonymous listener captures target, so the view keeps the activity
                        // reachable for as long as it holds this listener.
                        target.onClickShare();
                    }
                });
        target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.imgHeart = finder.castView(finder.findRequiredView(source, R.id.img_heart, "field 'imgHeart'"), R.id.img_heart, "field 'imgHeart'");
        target.passwordView = finder.castView(finder.findRequiredView(source, R.id.password_view, "field 'passwordView'"), R.id.password_view, "field 'passwordView'");
        target.tvPostContent = finder.castView(finder.findRequiredView(source, R.id.tv_post_content, "field 'tvPostContent'"), R.id.tv_post_content, "field 'tvPostContent'");
        target.tvPostUser = finder.castView(finder.findRequiredView(source, R.id.tv_post_user, "field 'tvPostUser'"), R.id.tv_post_user, "field 'tvPostUser'");
        // Tapping this row opens the message list and closes the current screen, through
        // onClickHeartMessageList.
        view = finder.findRequiredView(source, R.id.layout_type_attention, "field 'layoutTypeAttention' and method 'onClickHeartMessageList'");
        target.layoutTypeAttention = finder.castView(view, R.id.layout_type_attention, "field 'layoutTypeAttention'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClickHeartMessageList();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickTitleBack'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClickTitleBack();
                    }
                });
        target.tvPostContentShare = finder.castView(finder.findRequiredView(source, R.id.tv_post_content_share, "field 'tvPostContentShare'"), R.id.tv_post_content_share, "field 'tvPostContentShare'");
        target.tvPostUserShare = finder.castView(finder.findRequiredView(source, R.id.tv_post_user_share, "field 'tvPostUserShare'"), R.id.tv_post_user_share, "field 'tvPostUserShare'");
        target.imgShareQrcode = finder.castView(finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrcode'"), R.id.img_share_qrcode, "field 'imgShareQrcode'");
        target.layoutShareBg = finder.castView(finder.findRequiredView(source, R.id.layout_share_bg, "field 'layoutShareBg'"), R.id.layout_share_bg, "field 'layoutShareBg'");
        target.imgWechat = finder.castView(finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'"), R.id.img_wechat, "field 'imgWechat'");
        // The five share rows all call onClickShareWay and pass on the clicked view v. That method
        // tells the rows apart by v.getId(), which is why the argument is forwarded here instead
        // of dropped.
        view = finder.findRequiredView(source, R.id.layout_shareWechat, "field 'layoutShareWechat' and method 'onClickShareWay'");
        target.layoutShareWechat = finder.castView(view, R.id.layout_shareWechat, "field 'layoutShareWechat'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClickShareWay(v);
                    }
                });
        target.imgWechatFriend = finder.castView(finder.findRequiredView(source, R.id.img_wechat_friend, "field 'imgWechatFriend'"), R.id.img_wechat_friend, "field 'imgWechatFriend'");
        view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "field 'layoutShareWechatMoment' and method 'onClickShareWay'");
        target.layoutShareWechatMoment = finder.castView(view, R.id.layout_shareWechatMoment, "field 'layoutShareWechatMoment'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClickShareWay(v);
                    }
                });
        target.imgQq = finder.castView(finder.findRequiredView(source, R.id.img_qq, "field 'imgQq'"), R.id.img_qq, "field 'imgQq'");
        view = finder.findRequiredView(source, R.id.layout_shareQQ, "field 'layoutShareQQ' and method 'onClickShareWay'");
        target.layoutShareQQ = finder.castView(view, R.id.layout_shareQQ, "field 'layoutShareQQ'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClickShareWay(v);
                    }
                });
        target.imgQzone = finder.castView(finder.findRequiredView(source, R.id.img_qzone, "field 'imgQzone'"), R.id.img_qzone, "field 'imgQzone'");
        view = finder.findRequiredView(source, R.id.layout_shareQzone, "field 'layoutShareQzone' and method 'onClickShareWay'");
        target.layoutShareQzone = finder.castView(view, R.id.layout_shareQzone, "field 'layoutShareQzone'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClickShareWay(v);
                    }
                });
        target.imgWeibo = finder.castView(finder.findRequiredView(source, R.id.img_weibo, "field 'imgWeibo'"), R.id.img_weibo, "field 'imgWeibo'");
        view = finder.findRequiredView(source, R.id.layout_shareWeibo, "field 'layoutShareWeibo' and method 'onClickShareWay'");
        target.layoutShareWeibo = finder.castView(view, R.id.layout_shareWeibo, "field 'layoutShareWeibo'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onClickShareWay(v);
                    }
                });
        target.imgCollectShareClose = finder.castView(finder.findRequiredView(source, R.id.img_collect_share_close, "field 'imgCollectShareClose'"), R.id.img_collect_share_close, "field 'imgCollectShareClose'");
        target.layoutCloseShare = finder.castView(finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'"), R.id.layout_close_share, "field 'layoutCloseShare'");
        target.passwordViewShare = finder.castView(finder.findRequiredView(source, R.id.password_view_share, "field 'passwordViewShare'"), R.id.password_view_share, "field 'passwordViewShare'");
        // shareView and layoutShare are declared as plain View, so the result of findRequiredView
        // is stored without a cast.
        target.shareView = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
        target.layoutShare = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
        // mBlurringView receives the blurred capture of rootView, bound on the next line, when the
        // share card is shown.
        target.mBlurringView = finder.castView(finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'"), R.id.blurring_view, "field 'mBlurringView'");
        target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
    }

    /**
     * Nulls each field that bind set, in the same order, so the target no longer points at the
     * views. The click listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleTitle = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.imgHeart = null;
        target.passwordView = null;
        target.tvPostContent = null;
        target.tvPostUser = null;
        target.layoutTypeAttention = null;
        target.tvTitleBack = null;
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
        target.shareView = null;
        target.layoutShare = null;
        target.mBlurringView = null;
        target.rootView = null;
    }
}

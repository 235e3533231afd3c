/*
 * Shows a promotional screen for an alarm music star item and lets the user share it or open its
 * web pages. onCreate picks the day or dark theme from the stored preference before it inflates
 * the layout and binds views. initView renders the link text, reads the AlarmStarMusicShareModel
 * from the launching intent, logs a show event and loads the rounded intro image. Share taps
 * either build a Umeng web share for one platform or, for the more button, hand a title-plus-link
 * text to the system share; the share and link handlers do nothing while the model is null, and
 * empty model strings fall back to resource or built-in defaults.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class AlarmStarMusicShareActivity extends BaseHandlerActivity {
    /**
     * Package-private so the ViewBinder in this package can assign them in bind and clear them in
     * unbind; they are null before binding.
     */
    TextView tvGoShareLink;
    MyImageView shareWechat;
    MyImageView shareMoment;
    MyImageView shareWeibo;
    MyImageView shareQq;
    MyImageView shareMore;
    MyImageView imgCollectListClose;
    LinearLayout tvCloseList;
    RelativeLayout layoutBottomClose;
    ImageView imgStarIntro;

    /**
     * Set in initView from the intent extra. It stays null when the extra is missing, and then the
     * share, link and intro taps do nothing.
     */
    private AlarmStarMusicShareModel model;
    private boolean darkMode;

    @Override
    protected void handler(int what) {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView because inflated views take their styling from
        // the theme active at inflation. The preference defaults to day mode when unset.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode)
            setTheme(R.style.AppTheme_Dark);
        else
            setTheme(R.style.AppTheme_Day);

        setContentView(R.layout.activity_alarm_star_music_share);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Light status bar mode is requested only in day mode; for example, darkMode true passes
        // false.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);

        String str = getStringRes(R.string.str_share_alarm_music_star_link);
        // The flag overload of Html.fromHtml needs API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            tvGoShareLink.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
        else
            tvGoShareLink.setText(Html.fromHtml(str));

        model = (AlarmStarMusicShareModel) getIntent().getSerializableExtra("alarm.star.music.share.model");
        // Without a model there is nothing to log or show, so the event is not sent and the intro
        // image stays empty.
        if (model == null)
            return;

        UMFactory.staticsEventBuilder(this, "alarm_music_star_intro_show_count")
                .append("alarm_music_id", String.valueOf(model.getId())).commit();

        // The intro image is loaded with the rounded transform and delivered into a SimpleTarget,
        // which sets the drawable by hand. Glide.with(this) ties the request to this activity's
        // lifecycle.
        RequestOptions options = new RequestOptions().transform(new RoundedTransform(this, 5));
        Glide.with(this).load(model.getIntro_img()).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imgStarIntro.setImageDrawable(resource);
            }
        });
    }


    public void onClickBack() {
        finish();
    }

    public void onClickShare(View view) {
        // Each platform id maps to one SHARE_MEDIA constant. share_more skips the Umeng flow and
        // sends plain text through Utils.shareBySystemWay.
        switch (view.getId()) {
            case R.id.share_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_moment:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_more:
                if (model != null) {
                    String title = TextUtils.isEmpty(model.getShare_title()) ? getStringRes(R.string.str_tinysleep_slogan) : model.getShare_title();
                    String con = TextUtils.isEmpty(model.getShare_desc()) ? getStringRes(R.string.str_share_content) : model.getShare_desc();
                    // Example: with an empty share_title and share_link, the shared text becomes
                    // the slogan string, a newline, then the default share address built from the
                    // PACKAGE_ID resource.
                    String link = TextUtils.isEmpty(model.getShare_link()) ? "https://share.app.example/?packageid=" + getResources().getString(R.string.PACKAGE_ID) : model.getShare_link();
                    Utils.shareBySystemWay(this, title + "\n" + link);
                }
                break;
        }
    }

    public void onClickStartIntro() {
        // Both web handlers open WebViewActivity with the page in the webViewUrl extra, but only
        // when the model and the needed link are present.
        if (model != null && !TextUtils.isEmpty(model.getIntro_link())) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("webViewUrl", model.getIntro_link()));
        }
    }

    public void onClickLink() {
        if (model != null && !TextUtils.isEmpty(model.getShare_link())) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("webViewUrl", model.getShare_link()));
        }
    }

    @Override
    public void finish() {
        // The transition is applied after super.finish, so every close, including onClickBack,
        // fades this screen out with no animation for the screen below.
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out);
    }

    private void share(final SHARE_MEDIA platform) {
        if (model == null)
            return;
        // Kept as a local so both callbacks below pass the same image address to the share
        // statistics.
        String shareImgLink = TextUtils.isEmpty(model.getShare_img()) ? "https://cdn.app.example/music/ic_launcher.png" : model.getShare_img();
        UMImage thumb = new UMImage(this, shareImgLink);
        // Each empty model field falls back on its own: the link to the default share address, the
        // title to the slogan and the description to the default share text.
        UMWeb web = new UMWeb(TextUtils.isEmpty(model.getShare_link()) ? "https://share.app.example/?packageid=" + getResources().getString(R.string.PACKAGE_ID) : model.getShare_link());
        web.setTitle(TextUtils.isEmpty(model.getShare_title()) ? getStringRes(R.string.str_tinysleep_slogan) : model.getShare_title());
        web.setThumb(thumb);
        web.setDescription(TextUtils.isEmpty(model.getShare_desc()) ? getStringRes(R.string.str_share_content) : model.getShare_desc());
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Success posts a toast through the Otto bus and records the share with
                        // final argument 1. An exception from the statistics call is printed and
                        // swallowed, so it cannot escape the callback.
                        OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_share_success)));
                        try {
                            Utils.updateShareStatics(AlarmStarMusicShareActivity.this,share_media, 1, shareImgLink,1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Errors only post a toast; nothing is recorded.
                        OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_share_error)));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        try {
                            // Cancellation records the share with final argument 2 and shows no
                            // toast.
                            Utils.updateShareStatics(AlarmStarMusicShareActivity.this,share_media, 1, shareImgLink,2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).share();
    }
}

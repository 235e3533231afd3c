/*
 * Renders a developer-rendered feed ad as a title, up to three images, a close button, an ad mark
 * and an install button, inside the base ad view it extends. Construction inflates the three-image
 * layout and caches its children. bindAdDataModel stores the model, and render() then fills each
 * part in a fixed order, doing nothing at all when the model is null. The close button hands the
 * stored model to the inherited close caller. Text colors come from chooseColor, which is given a
 * pair of fixed color literals.
 */
package com.zenvitor.xinchao.libad.flowad.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenroren.commonlib.ad.AdAppInstallStatus;
import com.fenroren.commonlib.ad.AdClickBehavior;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.kt.ext.ColorExtKt;
import com.fenroren.kt.ext.ViewExtKt;
import com.zenvitor.xinchao.libad.R;
import com.zenvitor.xinchao.libad.flowad.widget.base.BaseDevRenderAdView;

import java.util.Arrays;
import java.util.List;

public class ThreeImgFlowAdView extends BaseDevRenderAdView {

    protected ViewGroup vAdRoot;
    protected ImageView vImage1;
    protected ImageView vImage2;
    protected ImageView vImage3;

    private IconFontTextView vCloseAd;
    private TextView vTitle;


    private ImageView vAdMarkLogo;
    private TextView vAdMarkText;
    protected RoundCornerRelativeLayout vAdInstallBtn;
    private TextView vAdInstallBtnText;

    /**
     * The last model passed to bindAdDataModel, read by render, the close click and
     * getAdDataModel; it stays null until a model is bound.
     */
    protected DevRenderAdModel mDataModel;

    public ThreeImgFlowAdView(Context context) {
        this(context, null);
    }

    public ThreeImgFlowAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every construction path inflates the layout and looks
     * up the views exactly once.
     */
    public ThreeImgFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaching to this view (attachToRoot true) puts the layout's children under this view,
        // which is why findView can search this view itself.
        LayoutInflater.from(context).inflate(R.layout.layout_ad_dev_render_three_image, this, true);
        findView(this);
    }

    /**
     * The render methods use these fields without null checks, so every id looked up here must
     * exist in the inflated layout.
     */
    private void findView(View inflater) {
        vAdRoot = inflater.findViewById(R.id.ad_root);
        vTitle = inflater.findViewById(R.id.title);
        vImage1 = inflater.findViewById(R.id.image1);
        vImage2 = inflater.findViewById(R.id.image2);
        vImage3 = inflater.findViewById(R.id.image3);

        vAdMarkLogo = inflater.findViewById(R.id.ad_mark_logo);
        vAdMarkText = inflater.findViewById(R.id.ad_mark_text);
        vAdInstallBtn = inflater.findViewById(R.id.ad_install_btn);
        vAdInstallBtnText = inflater.findViewById(R.id.ad_install_btn_text);

        vCloseAd = inflater.findViewById(R.id.close_ad);
    }

    @Override
    public void bindAdDataModel(DevRenderAdModel model) {
        // Each bind replaces the model and re-renders every part from it; nothing is kept from the
        // previous model except what a render step does not overwrite.
        mDataModel = model;
        render();
    }

    private void render() {
        if (mDataModel == null) {
            return;
        }
        renderTitle(mDataModel);
        renderImage(mDataModel);
        renderCloseBtn();
        renderAdMark(mDataModel);
        renderInstallBtn(mDataModel);
    }

    /**
     * Sets the title color, then the text, then the visibility; the visibility comes from
     * isCanShowTitle, so subclasses can change when the title shows.
     */
    private void renderTitle(DevRenderAdModel model) {
        if (model == null) {
            vTitle.setVisibility(View.INVISIBLE);
        } else {
            vTitle.setTextColor(
                    ColorExtKt.chooseColor(
                            Color.parseColor("#99FFFFFF"),
                            Color.parseColor("#000000")));
            // The description wins; the title is only a fallback when the description is null or
            // empty, so desc "" with title "Foo" shows "Foo".
            String desc = mDataModel.getDesc();
            if (TextUtils.isEmpty(desc)) {
                desc = mDataModel.getTitle();
            }
            vTitle.setText(desc);

            boolean isCanShow = isCanShowTitle(model);
            // INVISIBLE rather than GONE keeps the title's space, so the rest of the layout does
            // not shift when a website ad hides it.
            vTitle.setVisibility(isCanShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Only WEBSITE click behavior hides the title; any other value, null included, shows it.
     */
    protected boolean isCanShowTitle(DevRenderAdModel model) {
        AdClickBehavior clickBehavior = model.getClickBehavior();
        if (AdClickBehavior.WEBSITE == clickBehavior) {
            return false;
        }
        return true;
    }

    private void renderImage(DevRenderAdModel model) {
        if (model == null || ListUtils.isEmpty(model.getImgUrls())) {
            return;
        }

        List<String> imgUrls = model.getImgUrls();
        List<ImageView> imgViews = Arrays.asList(vImage1, vImage2, vImage3);
        // Pairs URLs with views by index and stops at the shorter list: two URLs fill image1 and
        // image2 and leave image3 as it was, while five URLs load only the first three.
        for (int i = 0; i < imgUrls.size() && i < imgViews.size(); i++) {
            loadImage(imgViews.get(i), imgUrls.get(i));
        }
    }

    private void loadImage(ImageView vImage, String imgUrl) {
        // An empty URL leaves the view showing whatever it held before.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        ViewExtKt.loadUrlImageToCorner(
                vImage,
                imgUrl,
                4F,
                0,
                null,
                null,
                new CenterCrop());

    }

    private void renderCloseBtn() {
        // Shares getDescColor with the ad mark text, so both follow the same color pair.
        vCloseAd.setTextColor(getDescColor());
        vCloseAd.setOnClickListener(
                new DelayOnClickListener(
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The close caller is an inherited field set from outside; while
                                // it is null the tap does nothing.
                                if (mAdCloseCaller != null) {
                                    mAdCloseCaller.requestCloseAd(mDataModel);
                                }
                            }
                        }));
    }

    /**
     * Chooses between two forms. The app form needs both a title and an app icon URL and shows an
     * icon beside the title. Otherwise a standalone mark is shown, tried in this order: a bitmap,
     * then a mark URL, then plain mark text.
     */
    private void renderAdMark(DevRenderAdModel model) {
        String adMarkText = model.getTitle();
        String adMarkLogoUrl = model.getAppInfo() != null ? model.getAppInfo().getIconUrl() : null;

        int color = getDescColor();
        vAdMarkText.setTextColor(color);
        // The alpha is reset before branching because only the bitmap path lowers it; without
        // this, a logo dimmed by an earlier dark-theme bind would stay dimmed.
        vAdMarkLogo.setAlpha(1F);

        if (TextUtils.isEmpty(adMarkText) || TextUtils.isEmpty(adMarkLogoUrl)) {
            vAdMarkLogo.setVisibility(View.VISIBLE);
            vAdMarkText.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = vAdMarkLogo.getLayoutParams();
            // A standalone mark keeps its natural width at a fixed 17dp height, so a wide mark
            // image scales to the row height.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ConverUtils.dp2px(17);
            vAdMarkLogo.setLayoutParams(layoutParams);

            Bitmap adMarkLogo = model.getAdMarkLogo();
            String adMarkLogoURL = model.getAdMarkLogoUrl();
            if (adMarkLogo != null) {
                ViewExtKt.loadBitmapImage(vAdMarkLogo, adMarkLogo);
                if (DarkThemeUtils.isDark()) {
                    // A bitmap mark is dimmed to 0.2 alpha in dark theme.
                    vAdMarkLogo.setAlpha(0.2f);
                } else {
                    vAdMarkLogo.setAlpha(1F);
                }
            } else if (!TextUtils.isEmpty(adMarkLogoURL)) {
                ViewExtKt.loadUrlImage(vAdMarkLogo, adMarkLogoURL);
            } else {
                // With no bitmap and no URL, the logo is dropped and the model's mark text is
                // shown instead.
                vAdMarkLogo.setVisibility(View.GONE);
                vAdMarkText.setVisibility(View.VISIBLE);
                vAdMarkText.setText(model.getAdMarkText());
            }
        } else {
            vAdMarkLogo.setVisibility(View.VISIBLE);
            vAdMarkText.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = vAdMarkLogo.getLayoutParams();
            // The app form uses a square 18dp icon, cropped with corner radius 4.
            layoutParams.width = ConverUtils.dp2px(18);
            layoutParams.height = ConverUtils.dp2px(18);
            vAdMarkLogo.setLayoutParams(layoutParams);

            ViewExtKt.loadUrlImageToCorner(
                    vAdMarkLogo,
                    adMarkLogoUrl,
                    4F,
                    0,
                    null,
                    null,
                    new CenterCrop());
            vAdMarkText.setText(adMarkText);
        }
    }

    private void renderInstallBtn(DevRenderAdModel mDataModel) {
        // The outline style, color and radius are set on every call, before the visibility checks,
        // so a reused view always carries this style.
        vAdInstallBtn.setStrokeStyle(ConverUtils.dp2px(1));
        vAdInstallBtn.setBgColor(Color.parseColor("#5385FF"));
        vAdInstallBtn.setRadius(ConverUtils.dp2px(1));
        vAdInstallBtnText.setTextColor(Color.parseColor("#5385FF"));
        // Hidden when there is no app info, and also for website and RPK click behavior. Otherwise
        // the label follows the install status: INSTALLED gets the open label, NOT_INSTALL gets
        // the install label, and any other status, null included, gets the details label.
        if (mDataModel == null || mDataModel.getAppInfo() == null) {
            vAdInstallBtn.setVisibility(View.GONE);
        } else {
            AdClickBehavior clickBehavior = mDataModel.getClickBehavior();
            if (AdClickBehavior.WEBSITE == clickBehavior || AdClickBehavior.RPK == clickBehavior) {
                vAdInstallBtn.setVisibility(View.GONE);
            } else {
                vAdInstallBtn.setVisibility(View.VISIBLE);

                AdAppInstallStatus installStatus = mDataModel.getAppInfo().getInstallStatus();
                if (AdAppInstallStatus.INSTALLED == installStatus) {
                    vAdInstallBtnText.setText("立即打开");
                } else if (AdAppInstallStatus.NOT_INSTALL == installStatus) {
                    vAdInstallBtnText.setText("点击安装");
                } else {
                    vAdInstallBtnText.setText("查看详情");
                }
            }
        }
    }

    /**
     * Holds nothing to release; the views and the model stay in place.
     */
    @Override
    public void destroy() {

    }

    @Override
    public DevRenderAdModel getAdDataModel() {
        return mDataModel;
    }

    /**
     * Picks between a translucent white and a translucent dark color through chooseColor; shared
     * by the close button and the ad mark text.
     */
    private int getDescColor() {
        return ColorExtKt.chooseColor(
                Color.parseColor("#33FFFFFF"),
                Color.parseColor("#57161823"));
    }
}

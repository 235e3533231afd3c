/*
 * Renders a developer-rendered feed ad as a title above a single image, with a close button and a
 * fixed text ad mark, inside the base ad view. Construction inflates the layout and caches the
 * children. bindAdDataModel stores the model, and render() paints the image's round-corner
 * background, the title, the image, the close button and the ad mark, then clears the shadow
 * background. The image's height is set in a one-shot global layout listener, so it follows the
 * measured width and the model's image size. destroy() drops the model and several view
 * references, and the layout callback checks both before use.
 */
package com.zenvitor.xinchao.libad.flowad.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenroren.commonlib.ad.AdAppInstallStatus;
import com.fenroren.commonlib.ad.AdClickBehavior;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.ClipRoundCornerView;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.kt.ext.ColorExtKt;
import com.fenroren.kt.ext.ViewExtKt;
import com.zenvitor.xinchao.libad.R;
import com.zenvitor.xinchao.libad.flowad.widget.base.BaseDevRenderAdView;

public class TopTextBottomImageFlowAdView extends BaseDevRenderAdView {

    private static final boolean isShowAppInfo = false;

    protected ViewGroup vAdRoot;
    private ClipRoundCornerView vClipRoundCornerView;
    private TextView vTitle;
    protected ImageView vImage;

    /**
     * app info
     * 应用信息
     */
    private View vAppInfo;

    protected ImageView vAppIcon;

    private TextView vAppNameAndVersion;

    private TextView vDeveloperInfo;

    private IconFontTextView vCloseAd;

    private ImageView vAdMarkLogo;
    private TextView vAdMarkText;
    protected RoundCornerRelativeLayout vAdInstallBtn;
    private TextView vAdInstallBtnText;

    private View vShadowLayout;


    /**
     * The last model passed to bindAdDataModel; destroy sets it back to null.
     */
    private DevRenderAdModel mDataModel;

    public TopTextBottomImageFlowAdView(Context context) {
        this(context, null);
    }

    public TopTextBottomImageFlowAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTextBottomImageFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_ad_dev_render_top_text_bottom_image, this, true);
        findView(this);
    }

    private void findView(View inflater) {
        vAdRoot = inflater.findViewById(R.id.ad_root);

        vClipRoundCornerView = inflater.findViewById(R.id.clip_round_corner_view);


        vTitle = inflater.findViewById(R.id.title);
        vImage = inflater.findViewById(R.id.image);

        vAppInfo = inflater.findViewById(R.id.app_info);
        vAppIcon = inflater.findViewById(R.id.app_icon);
        vAppNameAndVersion = inflater.findViewById(R.id.app_name_and_version);
        vDeveloperInfo = inflater.findViewById(R.id.developer_info);

        vAdMarkLogo = inflater.findViewById(R.id.ad_mark_logo);
        vAdMarkText = inflater.findViewById(R.id.ad_mark_text);
        vAdInstallBtn = inflater.findViewById(R.id.ad_install_btn);
        vAdInstallBtnText = inflater.findViewById(R.id.ad_install_btn_text);

        vShadowLayout = inflater.findViewById(R.id.shadow_layout);

        vCloseAd = inflater.findViewById(R.id.close_ad);

    }

    /**
     * The steps run in a fixed order, and nothing is touched when no model is bound.
     */
    private void render() {
        if (mDataModel == null) {
            return;
        }
        renderImageRoundCornerBg();
        renderTitle(mDataModel);
        renderImage(mDataModel);
        renderCloseBtn();
        renderAdMark(mDataModel);
        // Every render clears the shadow background, so no shadow drawable stays from earlier.
        isShowShadow(false);
    }

    @Override
    public void bindAdDataModel(DevRenderAdModel model) {
        mDataModel = model;
        render();
    }

    @Override
    public void destroy() {
        // The pending layout callback in renderImage checks mDataModel and vImage for null, so a
        // destroy before the first layout makes it return without loading.
        vTitle = null;
        vImage = null;
        vAdMarkLogo = null;
        vAdMarkText = null;
        mDataModel = null;
    }

    @Override
    public DevRenderAdModel getAdDataModel() {
        return mDataModel;
    }


    /**
     * True puts the shadow drawable on the shadow layout; false removes any background from it.
     */
    private void isShowShadow(boolean isShow) {
        if (isShow) {
            vShadowLayout.setBackgroundResource(R.drawable.bg_flow_ad_app_info_bg);
        } else {
            vShadowLayout.setBackground(null);
        }
    }

    /**
     * With no model or no app info, the block turns INVISIBLE, which keeps its space. Otherwise it
     * shows an icon when a URL exists, a name, version and size line, and the developer line,
     * which is hidden when empty.
     */
    private void renderAppInfo(DevRenderAdModel mDataModel) {
        if (mDataModel == null || mDataModel.getAppInfo() == null) {
            vAppInfo.setVisibility(INVISIBLE);
        } else {
            vAppInfo.setVisibility(VISIBLE);

            DevRenderAdModel.AppInfo appInfo = mDataModel.getAppInfo();

            if (TextUtils.isEmpty(mDataModel.getAppInfo().getIconUrl())) {
                vAppIcon.setVisibility(GONE);
            } else {
                vAppIcon.setVisibility(VISIBLE);

                ViewExtKt.loadUrlImageToCorner(
                        vAppIcon,
                        mDataModel.getAppInfo().getIconUrl(),
                        4F,
                        0,
                        null,
                        null,
                        new CenterCrop());
            }

            // The size is divided by 1024 and shown with an MB suffix, after the name and a
            // "V"-prefixed version name.
            String appNameAndVersionText = appInfo.getName() + " V" + appInfo.getVersionName() + " " + appInfo.getSize() / 1024L + "MB";
            vAppNameAndVersion.setText(appNameAndVersionText);
            if (TextUtils.isEmpty(appNameAndVersionText)) {
                vAppNameAndVersion.setVisibility(GONE);
            } else {
                vAppNameAndVersion.setVisibility(VISIBLE);
            }

            String developerInfoText = appInfo.getDeveloper();
            vDeveloperInfo.setText(developerInfoText);
            if (TextUtils.isEmpty(developerInfoText)) {
                vDeveloperInfo.setVisibility(GONE);
            } else {
                vDeveloperInfo.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Uses a filled style with a fixed color and white text. Its visibility and label follow the
     * same click-behavior and install-status rules as the three-image view's button.
     */
    private void renderInstallBtn(DevRenderAdModel mDataModel) {
        vAdInstallBtn.setFillStyle();
        vAdInstallBtn.setBgColor(Color.parseColor("#D0A57D"));
        vAdInstallBtnText.setTextColor(Color.parseColor("#FFFFFF"));
        if (mDataModel == null || mDataModel.getAppInfo() == null) {
            vAdInstallBtn.setVisibility(GONE);
        } else {
            AdClickBehavior clickBehavior = mDataModel.getClickBehavior();
            if (AdClickBehavior.WEBSITE == clickBehavior || AdClickBehavior.RPK == clickBehavior) {
                vAdInstallBtn.setVisibility(GONE);
            } else {
                vAdInstallBtn.setVisibility(VISIBLE);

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

    private void renderImageRoundCornerBg() {
        // The theme is read at render time, so the background switches between BD1 and BL1 only
        // when the view is rendered again.
        vClipRoundCornerView.setCornerRadius(8);
        vClipRoundCornerView.setDrawColor(
                DarkThemeUtils.isDark()
                        ? getContext().getResources().getColor(R.color.BD1)
                        : getContext().getResources().getColor(R.color.BL1));
    }

    private void renderTitle(DevRenderAdModel model) {
        // Unlike the three-image view, a null click behavior hides the title too. GONE collapses
        // its space instead of keeping it.
        if (model == null || model.getClickBehavior() == null) {
            vTitle.setVisibility(View.GONE);
        } else {
            vTitle.setTextColor(
                    ColorExtKt.chooseColor(
                            Color.parseColor("#99FFFFFF"),
                            Color.parseColor("#000000")));
            // The description wins and the title is only the fallback, the same rule as in the
            // three-image view.
            String desc = mDataModel.getDesc();
            if (TextUtils.isEmpty(desc)) {
                desc = mDataModel.getTitle();
            }
            vTitle.setText(desc);

            AdClickBehavior clickBehavior = model.getClickBehavior();
            if (AdClickBehavior.WEBSITE == clickBehavior) {
                vTitle.setVisibility(View.GONE);
            } else {
                vTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the first URL is used. A null or empty list, or an empty first URL, hides the image
     * with GONE.
     */
    private void renderImage(DevRenderAdModel model) {
        if (model == null || ListUtils.isEmpty(model.getImgUrls())) {
            vImage.setVisibility(GONE);
            return;
        }

        String imgUrl = model.getImgUrls().get(0);
        if (TextUtils.isEmpty(imgUrl)) {
            vImage.setVisibility(GONE);
            return;
        }

        vImage.setVisibility(VISIBLE);

        // Wait for layout so the image height can follow the measured width and the image's aspect ratio
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before doing any work, so it runs once per
                // renderImage call. Below API 16 the older method name has to be used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                if (mDataModel == null || vImage == null) {
                    return;
                }
                int[] imgSize = mDataModel.getImgSize();
                // Without a source size, the image keeps its current height and only loads.
                if (imgSize != null) {
                    int imgSizeWidth = imgSize[0];
                    int imgSizeHeight = imgSize[1];

                    int imgWidth = vImage.getMeasuredWidth();
                    // The height is scaled to the measured width. For example, a width of 1000 and
                    // a 640x360 source give scale 1.5625, and round(562.5) makes the height 563.
                    float scale = 1.0F * imgWidth / imgSizeWidth;
                    int imgHeight = Math.round(scale * imgSizeHeight);
                    ViewGroup.LayoutParams layoutParams = vImage.getLayoutParams();
                    layoutParams.height = imgHeight;
                    vImage.setLayoutParams(layoutParams);

                    // The clip view gets the same height, so its rounded background covers exactly
                    // the image area.
                    ViewGroup.LayoutParams vClipRoundCornerViewLayoutParams = vClipRoundCornerView.getLayoutParams();
                    if (vClipRoundCornerViewLayoutParams != null) {
                        vClipRoundCornerViewLayoutParams.height = imgHeight;
                        vClipRoundCornerView.setLayoutParams(vClipRoundCornerViewLayoutParams);
                    }
                }

                // The load runs after the resize, so CenterCrop crops to the new height; the
                // radius 8 matches the clip view's corners.
                ViewExtKt.loadUrlImageToCorner(
                        vImage,
                        imgUrl,
                        8F,
                        0,
                        null,
                        null,
                        new CenterCrop());
            }
        });
    }

    private void renderCloseBtn() {
        // Uses the same color pair as getDescColor, written inline.
        vCloseAd.setTextColor(
                ColorExtKt.chooseColor(
                        Color.parseColor("#33FFFFFF"),
                        Color.parseColor("#57161823")));
        vCloseAd.setOnClickListener(
                new DelayOnClickListener(
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mAdCloseCaller != null) {
                                    mAdCloseCaller.requestCloseAd(mDataModel);
                                }
                            }
                        }));
    }

    /**
     * Always hides the logo and shows the fixed ad label text, whatever the model holds.
     */
    private void renderAdMark(DevRenderAdModel model) {
        int color = getDescColor();

        vAdMarkLogo.setVisibility(GONE);
        vAdMarkText.setVisibility(VISIBLE);
        vAdMarkText.setTextColor(color);
        vAdMarkText.setText("广告");
    }

    /**
     * Picks between a translucent white and a translucent dark color through chooseColor, for the
     * ad mark text.
     */
    private int getDescColor() {
        return ColorExtKt.chooseColor(
                Color.parseColor("#33FFFFFF"),
                Color.parseColor("#57161823"));
    }
}

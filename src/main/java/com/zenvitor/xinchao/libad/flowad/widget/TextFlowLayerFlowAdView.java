/*
 * Renders a self-rendered feed ad whose media area shows either a video or the first image, with a
 * close button, an app info row and an install button. bindAdDataModel stores the model and runs
 * render, which sets the root background, media, close handler, app texts and install label. Video
 * playback follows the window: the first render starts it, each detach pauses it and sets
 * isDetachedOnce, and each later attach restarts it. Subclasses can supply a root background
 * through getAdRootBgDrawable and move the close button with moveCloseAdBtnLocation.
 */
package com.zenvitor.xinchao.libad.flowad.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoContainerView;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.ClipRoundCornerView;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.kt.ext.ViewExtKt;
import com.zenvitor.xinchao.libad.R;
import com.zenvitor.xinchao.libad.flowad.widget.base.BaseDevRenderAdView;

import java.util.List;

/**
 * <pre>
 * 信息流广告--文字层
 * </pre>
 */
public class TextFlowLayerFlowAdView extends BaseDevRenderAdView {
    protected ViewGroup vAdRoot;
    protected AdVideoContainerView vVideo;
    protected ImageView vImage;
    private RoundCornerRelativeLayout vCloseAd;
    private IconFontTextView vCloseAdIcon;
    private View vAppInfo;
    protected ImageView vAppIcon;
    private TextView vAppNameAndVersion;
    private TextView vDeveloperInfo;
    protected RoundCornerRelativeLayout vAdInstallBtn;
    private TextView vAdInstallBtnText;
    private ClipRoundCornerView vClipRoundCornerView;

    /**
     * Latest bound model; it is null until bindAdDataModel runs, and isVideoAd treats null as not
     * a video.
     */
    private DevRenderAdModel mDataModel;
    /**
     * 视频广告是否已从窗口分离过
     * null: 从未分离
     * true: 至少分离过一次
     */
    private Boolean isDetachedOnce;

    //region inner
    @Override
    protected void onAttachedToWindow() {
        // Only after a detach does attaching switch to the video view and resume playback; on the
        // first attach the flag is still null, so starting playback is left to renderVideoOrImage.
        super.onAttachedToWindow();
        if (isVideoAd() && isDetachedOnce != null && isDetachedOnce) {
            vVideo.setVisibility(VISIBLE);
            vImage.setVisibility(GONE);
            vVideo.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isVideoAd()) {
            // Only video ads are marked, so an image ad never takes the restart path in
            // onAttachedToWindow; the pause below still runs for any ad while vVideo exists.
            isDetachedOnce = true;
        }
        // destroy sets vVideo to null, so a detach after destroy must skip the pause.
        if (vVideo != null) {
            vVideo.pause();
        }
    }

    public TextFlowLayerFlowAdView(Context context) {
        this(context, null);
    }

    public TextFlowLayerFlowAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextFlowLayerFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so inflation and view lookup happen once per instance.
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is true, so findView can search the inflated views from this.
        LayoutInflater.from(context).inflate(R.layout.layout_ad_dev_render_text_flow_layer, this, true);
        findView(this);
    }

    private void findView(View view) {
        vAdRoot = view.findViewById(R.id.ad_root);

        vClipRoundCornerView = view.findViewById(R.id.clip_round_corner_view);
        vVideo = view.findViewById(R.id.video);
        vImage = view.findViewById(R.id.image);

        vCloseAd = view.findViewById(R.id.close_ad);
        vCloseAdIcon = view.findViewById(R.id.close_ad_icon);

        vAppInfo = view.findViewById(R.id.app_info);
        vAppIcon = view.findViewById(R.id.app_icon);
        vAppNameAndVersion = view.findViewById(R.id.app_name_and_version);
        vDeveloperInfo = view.findViewById(R.id.developer_info);
        vAdInstallBtn = view.findViewById(R.id.ad_install_btn);
        vAdInstallBtnText = view.findViewById(R.id.ad_install_btn_text);
    }

    @Override
    public void bindAdDataModel(DevRenderAdModel dataModel) {
        mDataModel = dataModel;
        render();
    }

    //region render

    /**
     * 渲染广告数据集
     */
    private void render() {
        // Every step depends on the model, so a null model leaves the previous content untouched.
        if (mDataModel != null) {
            renderAdRootBg();
            renderImageRoundCornerBg();
            renderVideoOrImage();
            renderClose();
            renderAppInfo(mDataModel);
            renderInstallBtn(mDataModel);
        }
    }

    /**
     * 渲染信息流广告的背景
     */
    private void renderAdRootBg() {
        // The default getAdRootBgDrawable returns null, which clears any root background unless a
        // subclass supplies one.
        vAdRoot.setBackground(getAdRootBgDrawable());
    }

    private void renderImageRoundCornerBg() {
        // Radius 8 matches the corner radius used when loading the image in renderVideoOrImage.
        vClipRoundCornerView.setCornerRadius(8);
        vClipRoundCornerView.setDrawColor(DarkThemeUtils.isDark() ? getContext().getResources().getColor(R.color.BD1) : getContext().getResources().getColor(R.color.BL1));
    }

    private void renderVideoOrImage() {
        if (isVideoAd()) {
            vVideo.setVisibility(VISIBLE);
            vImage.setVisibility(GONE);
            // start is called only before any detach. Once isDetachedOnce is true, a re-render
            // only shows the video view and leaves playback to onAttachedToWindow, so start is not
            // called a second time.
            if(isDetachedOnce == null){
                vVideo.start();
            }
        } else {
            List<String> imgUrls = mDataModel.getImgUrls();
            // With no usable first URL, both media views are hidden and the media area stays
            // empty.
            if (ListUtils.isEmpty(imgUrls) || TextUtils.isEmpty(imgUrls.get(0))) {
                vVideo.setVisibility(GONE);
                vImage.setVisibility(GONE);
                return;
            }

            final String imgUrl = imgUrls.get(0);
            vVideo.setVisibility(GONE);
            vImage.setVisibility(VISIBLE);
            // Only the first URL is loaded, with corner radius 8 and a Glide CenterCrop
            // transformation.
            ViewExtKt.loadUrlImageToCorner(vImage, imgUrl, 8, 0, null, null, new CenterCrop());
        }
    }

    private void renderClose() {
        // The video is released only when a close caller exists, just before the caller is asked
        // to remove the ad; with no caller the tap changes nothing and playback continues.
        vCloseAd.setOnClickListener(new DelayOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDataModel == null) {
                    return;
                }
                if (mAdCloseCaller != null) {
                    if (vVideo != null) {
                        vVideo.release();
                    }
                    mAdCloseCaller.requestCloseAd(mDataModel);
                }
            }
        }));
        vCloseAdIcon.setTextColor(Color.parseColor("#FFFFFF"));
    }

    private void renderAppInfo(DevRenderAdModel dataModel) {
        if (dataModel == null) {
            vAppInfo.setVisibility(INVISIBLE);
        } else {
            vAppInfo.setVisibility(VISIBLE);
            DevRenderAdModel.AppInfo appInfo = dataModel.getAppInfo();
            String title = dataModel.getTitle();
            String developerInfo = dataModel.getDesc();
            if (TextUtils.isEmpty(title) && appInfo != null) {
                // Fallback title example: name "Foo", versionName "1.2", size 51200 gives 51200 /
                // 1024 = 50 and the text "Foo V1.2 50MB"; the long division truncates, so a size
                // of 1500 shows 1.
                title = appInfo.getName() + " V" + appInfo.getVersionName() + " " + appInfo.getSize() / 1024L + "MB";
            }
            if (TextUtils.isEmpty(developerInfo) && appInfo != null) {
                developerInfo = appInfo.getDeveloper();
            }

            // The icon is hidden when there is no app info or no icon URL.
            if (appInfo == null || TextUtils.isEmpty(appInfo.getIconUrl())) {
                vAppIcon.setVisibility(GONE);
            } else {
                vAppIcon.setVisibility(VISIBLE);
                ViewExtKt.loadUrlImageToCorner(vAppIcon, dataModel.getAppInfo().getIconUrl(), 4, 0, null, null, new CenterCrop());
            }
            vAppNameAndVersion.setText(title);
            // Each text view is hidden when its text ended up empty after the fallbacks, so an
            // empty row takes no space.
            if (TextUtils.isEmpty(title)) {
                vAppNameAndVersion.setVisibility(GONE);
            } else {
                vAppNameAndVersion.setVisibility(VISIBLE);
            }
            vDeveloperInfo.setText(developerInfo);
            if (TextUtils.isEmpty(developerInfo)) {
                vDeveloperInfo.setVisibility(GONE);
            } else {
                vDeveloperInfo.setVisibility(VISIBLE);
            }
        }
    }

    private void renderInstallBtn(DevRenderAdModel dataModel) {
        // Fill style and colors are applied on every render, before it is decided whether the
        // button is shown.
        vAdInstallBtn.setFillStyle();
        vAdInstallBtn.setBgColor(Color.parseColor("#D0A57D"));
        vAdInstallBtnText.setTextColor(Color.parseColor("#FFFFFF"));
        if (dataModel == null || dataModel.getAppInfo() == null) {
            vAdInstallBtn.setVisibility(GONE);
        } else {

            AdClickBehavior clickBehavior = dataModel.getClickBehavior();
            // Website and RPK click behaviors hide the button; any other behavior, including a
            // null one, shows it.
            if (AdClickBehavior.WEBSITE == clickBehavior || AdClickBehavior.RPK == clickBehavior) {
                vAdInstallBtn.setVisibility(GONE);
            } else {
                vAdInstallBtn.setVisibility(VISIBLE);
                AdAppInstallStatus installStatus = dataModel.getAppInfo().getInstallStatus();
                // An installed app gets the open label and a not-installed app gets the install
                // label; any other status, including null, gets the details label.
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

    @Override
    protected void onConfigAdFinish() {
        // When the base view reports that ad configuration has finished, only the media area is
        // rendered again.
        super.onConfigAdFinish();
        renderVideoOrImage();
    }

    @Override
    public void destroy() {
        // Only the video is released and dropped; the model stays bound, which is why
        // onDetachedFromWindow and the close handler check vVideo for null.
        if (vVideo != null) {
            vVideo.release();
            vVideo = null;
        }
    }

    @Override
    public DevRenderAdModel getAdDataModel() {
        return mDataModel;
    }
    //endregion

    //endregion

    /**
     * 改变"关闭按钮"的位置
     *
     * @param isLargeMargin true: 间距更大
     *                      false: 间距更小
     */
    protected void moveCloseAdBtnLocation(boolean isLargeMargin) {
        // The cast requires the close button's parent to use MarginLayoutParams; margins are given
        // in dp and converted to pixels, e.g. 20 dp top and 55 dp right for the large setting.
        final MarginLayoutParams layoutParams = (MarginLayoutParams) vCloseAd.getLayoutParams();
        if (isLargeMargin) {
            layoutParams.topMargin = ConverUtils.dp2px(20);
            layoutParams.rightMargin = ConverUtils.dp2px(55);
        } else {
            layoutParams.topMargin = ConverUtils.dp2px(8);
            layoutParams.rightMargin = ConverUtils.dp2px(8);
        }
        vCloseAd.setLayoutParams(layoutParams);
    }

    /**
     * False while no model is bound, so lifecycle callbacks that run before binding take the
     * non-video path.
     */
    protected boolean isVideoAd() {
        return mDataModel != null && mDataModel.isVideoAd();
    }

    /**
     * The default null makes renderAdRootBg clear the root background; subclasses override this to
     * supply a drawable.
     */
    protected Drawable getAdRootBgDrawable() {
        return null;
    }

}

/*
 * Renders a self-rendered feed ad with text on the left and one image on the right. Construction
 * inflates the layout into this view and caches its child views. A caller passes a
 * DevRenderAdModel to bindAdDataModel, which stores it and runs render. render fills the rounded
 * image backdrop, the title, the description line, the first image and the close button in turn,
 * and does nothing while the model is null. The close button hands the stored model to
 * mAdCloseCaller, a field inherited from the base view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.FakeDateUtil;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.RandomUtil;
import com.fenroren.commonlib.view.ClipRoundCornerView;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.kt.ext.ColorExtKt;
import com.fenroren.kt.ext.ViewExtKt;
import com.zenvitor.xinchao.libad.R;
import com.zenvitor.xinchao.libad.flowad.widget.base.BaseDevRenderAdView;

import java.util.List;

/**
 * <pre>
 * @概述     : 自渲染信息流广告 左文右图
 * </pre>
 */
public class LeftTextRightImgFlowAdView extends BaseDevRenderAdView {
    protected ViewGroup vAdRoot;
    private TextView vTitle;
    private TextView vDesc;
    protected ImageView vImage;
    private IconFontTextView vCloseAd;
    private ImageView vAdMarkLogo;
    private TextView vAdMarkText;
    private ClipRoundCornerView vClipRoundCornerView;

    /**
     * Model from the latest bindAdDataModel call; every render step and the close click read it,
     * and destroy clears it, so getAdDataModel returns null afterwards.
     */
    private DevRenderAdModel mDataModel;

    public LeftTextRightImgFlowAdView(Context context) {
        this(context, null);
    }

    public LeftTextRightImgFlowAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the views are looked up once per
     * instance, right after the base view is set up.
     */
    public LeftTextRightImgFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    //region inner

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is true, so the inflated layout becomes a child of this view and findView
        // can search from this.
        LayoutInflater.from(context).inflate(R.layout.layout_ad_dev_render_left_text_right_img, this, true);

        findView(this);
    }

    /**
     * A missing id leaves its field null, and the first render step that uses that field throws a
     * NullPointerException.
     */
    private void findView(View view) {
        vAdRoot = view.findViewById(R.id.ad_root);
        vTitle = view.findViewById(R.id.title);
        vDesc = view.findViewById(R.id.desc);
        vImage = view.findViewById(R.id.image);
        vAdMarkLogo = view.findViewById(R.id.ad_mark_logo);
        vAdMarkText = view.findViewById(R.id.ad_mark_text);
        vCloseAd = view.findViewById(R.id.close_ad);
        vClipRoundCornerView = view.findViewById(R.id.clip_round_corner_view);
    }

    @Override
    public RelativeLayout.LayoutParams getAdViewLayoutParams() {
        // Full width and content height, for a RelativeLayout parent that hosts the ad.
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void bindAdDataModel(DevRenderAdModel dataModel) {
        // Rebinding replaces the previous model and re-renders in place; binding null keeps the
        // old content on screen because render then does nothing.
        mDataModel = dataModel;
        render();
    }

    //region render

    /**
     * 渲染广告数据集
     */
    private void render() {
        // The close listener reads the mDataModel field when tapped rather than capturing a value,
        // so it reports whichever model is bound at click time.
        if (mDataModel != null) {
            renderImageRoundCornerBg();
            renderTitle(mDataModel);
            renderDesc();
            renderImage(mDataModel);
            renderCloseBtn();
        }
    }

    private void renderImageRoundCornerBg() {
        // Radius 4 matches the corner radius passed to the image loader in renderImage; the
        // backdrop color follows the dark or light theme.
        vClipRoundCornerView.setCornerRadius(4);
        vClipRoundCornerView.setDrawColor(DarkThemeUtils.isDark() ? getContext().getResources().getColor(R.color.BD1) : getContext().getResources().getColor(R.color.BL1));
    }

    private void renderTitle(DevRenderAdModel dataModel) {
        if (dataModel == null) {
            vTitle.setVisibility(GONE);
        } else {
            vTitle.setVisibility(VISIBLE);
            // The title view shows the description when one is present and falls back to the model
            // title only when the description is null or empty, e.g. desc "" and title "Foo" shows
            // "Foo".
            vTitle.setTextColor(ColorExtKt.chooseColor(Color.parseColor("#99FFFFFF"), Color.parseColor("#000000")));
            String desc = mDataModel.getDesc();
            if (TextUtils.isEmpty(desc)) {
                desc = mDataModel.getTitle();
            }
            vTitle.setText(desc);
        }
    }

    private void renderDesc() {
        vDesc.setTextColor(getDescColor());
        // The text is built from a random count from RandomUtil, a label, a date from FakeDateUtil
        // and a trailing tag, separated by two spaces; it ignores the model, so each render
        // produces new text.
        vDesc.setText(RandomUtil.getRandomInt(200, 500) + "浏览  " + FakeDateUtil.getRandomDate() + "  广告");
    }

    private void renderImage(DevRenderAdModel dataModel) {
        // Returning early does not clear vImage, so a model with no usable URL leaves any
        // previously loaded image in place.
        if (dataModel == null || ListUtils.isEmpty(dataModel.getImgUrls())) {
            return;
        }
        List<String> imgUrls = mDataModel.getImgUrls();
        if (ListUtils.isEmpty(imgUrls) || TextUtils.isEmpty(imgUrls.get(0))) {
            return;
        }

        final String imgUrl = imgUrls.get(0);
        // Only the first URL is loaded, with corner radius 4 and a Glide CenterCrop
        // transformation.
        ViewExtKt.loadUrlImageToCorner(vImage,imgUrl, 4,0,null,null,new CenterCrop());
    }

    private void renderCloseBtn() {
        vCloseAd.setTextColor(getDescColor());
        // With no close caller registered the tap does nothing; otherwise the caller receives the
        // model bound at tap time.
        vCloseAd.setOnClickListener(new DelayOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdCloseCaller != null) {
                    mAdCloseCaller.requestCloseAd(mDataModel);
                }
            }
        }));
    }

    /**
     * Picks one ad mark source in priority order: a ready Bitmap, then a logo URL, then plain
     * text. Only the text fallback hides the logo and shows the label. In dark theme a Bitmap logo
     * is drawn at alpha 0.2, otherwise at full opacity; the URL branch leaves the alpha as it was.
     */
    private void renderAdMark(DevRenderAdModel dataModel) {
        final int color = getDescColor();
        vAdMarkLogo.setVisibility(VISIBLE);
        final Bitmap adMarkLogo = dataModel.getAdMarkLogo();
        final String adMarkLogoUrl = dataModel.getAdMarkLogoUrl();

        vAdMarkText.setVisibility(GONE);
        if(adMarkLogo != null){
            ViewExtKt.loadBitmapImage(vAdMarkLogo,adMarkLogo);
            if(DarkThemeUtils.isDark()){
                vAdMarkLogo.setAlpha(0.2f);
            }else{
                vAdMarkLogo.setAlpha(1f);
            }
        }
        else if(!TextUtils.isEmpty(adMarkLogoUrl)){
            ViewExtKt.loadUrlImage(vAdMarkLogo, adMarkLogoUrl);
        }

        else{
            vAdMarkLogo.setVisibility(GONE);
            vAdMarkText.setVisibility(VISIBLE);
            vAdMarkText.setTextColor(color);
            vAdMarkText.setText(dataModel.getAdMarkText());
        }
    }

    /**
     * One muted color shared by the description line, the close icon and the ad mark text;
     * ColorExtKt.chooseColor picks one of the two constants.
     */
    private int getDescColor() {
        return ColorExtKt.chooseColor(Color.parseColor("#33FFFFFF"), Color.parseColor("#57161823"));
    }

    @Override
    public void destroy() {
        vTitle = null;
        vDesc = null;
        vImage = null;
        mDataModel = null;
    }

    @Override
    public DevRenderAdModel getAdDataModel() {
        return mDataModel;
    }
    //endregion

    //endregion

}

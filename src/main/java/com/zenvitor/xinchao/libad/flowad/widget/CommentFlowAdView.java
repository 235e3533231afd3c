/*
 * Renders a self-rendered ad as a comment-style list item: avatar, a fixed "推广" label, a date from
 * FakeDateUtil, a like counter toggled locally, the ad text, and either a video or a single image.
 * bindAdDataModel stores the model and runs render, which draws each part in turn, while
 * onConfigAdFinish redraws only the media. Video playback starts at first render and, once the
 * view has left a window, is resumed from onAttachedToWindow instead, with isDetachedOnce
 * recording that. The close button hands the model to mAdCloseCaller, and destroy releases the
 * video container.
 */
package com.zenvitor.xinchao.libad.flowad.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.ad.flowad.render.dev.widget.video.AdVideoContainerView;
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

public class CommentFlowAdView extends BaseDevRenderAdView {

    private DevRenderAdModel mDataModel;
    protected ViewGroup vAdRoot;
    private ClipRoundCornerView vClipRoundCornerView;
    private ImageView vAvatar;
    private TextView vUsername;
    private TextView vDate;
    private View vLikeLayout;
    private TextView vLikeIcon;
    private TextView vLikeCount;
    protected TextView vComment;
    protected ImageView vImage;
    protected AdVideoContainerView vVideo;
    private IconFontTextView vCloseAd;

    private boolean hasPraised = false;
    /**
     * Like state lives only in this view; the count starts at RandomUtil.getRandomInt(50, 100) and
     * changes only through toggleLike.
     */
    private int commentPraise = RandomUtil.getRandomInt(50, 100);

    public CommentFlowAdView(Context context) {
        this(context, null);
    }

    public CommentFlowAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentFlowAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_ad_dev_render_comment, this, true);
        findView(this);
    }

    /**
     * Null until a video ad first leaves a window, then true; it is never reset, so from then on
     * playback starts only on attach.
     */
    private Boolean isDetachedOnce;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isVideoAd()){
            if (isDetachedOnce != null && isDetachedOnce){
                vVideo.setVisibility(VISIBLE);
                vImage.setVisibility(GONE);
                vVideo.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isVideoAd()){
            isDetachedOnce = true;
        }
        // Pausing runs for every ad type; the null check covers the case after destroy() has
        // cleared vVideo.
        if (vVideo != null) {
            vVideo.pause();
        }
    }

    private void findView(View rootView) {
        vAdRoot = rootView.findViewById(R.id.ad_root);
        vClipRoundCornerView = rootView.findViewById(R.id.clip_round_corner_view);
        vAvatar = rootView.findViewById(R.id.avatar);
        vUsername = rootView.findViewById(R.id.username);
        vDate = rootView.findViewById(R.id.date);
        vLikeLayout = rootView.findViewById(R.id.like_layout);
        vLikeCount = rootView.findViewById(R.id.like_count);
        vLikeIcon = rootView.findViewById(R.id.like_icon);
        vComment = rootView.findViewById(R.id.comment);
        vImage = rootView.findViewById(R.id.image);
        vVideo = rootView.findViewById(R.id.video);
        vCloseAd = rootView.findViewById(R.id.close_ad);
    }

    @Override
    public void bindAdDataModel(DevRenderAdModel model) {
        mDataModel = model;
        render();
    }

    private void render() {
        // Without a model nothing is drawn, so the views keep their inflated state.
        if (mDataModel == null) {
            return;
        }

        renderImageRoundCornerBg();

        renderUserInfo();
        renderCloseBtn();
        renderLike();
        renderComment(mDataModel);
        renderVideoOrImage();
    }

    private void renderCloseBtn(){
        vCloseAd.setTextColor(ColorExtKt.chooseColor(Color.parseColor("#33FFFFFF"), Color.parseColor("#57161823")));
        vCloseAd.setOnClickListener(new DelayOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdCloseCaller != null) {
                    // The close request carries the current model; without a close caller the
                    // click does nothing.
                    mAdCloseCaller.requestCloseAd(mDataModel);
                }
            }
        }));
    }

    private void renderImageRoundCornerBg() {
        // Radius 8 matches the corner radius used when loading the image in renderVideoOrImage.
        vClipRoundCornerView.setCornerRadius(8);
        vClipRoundCornerView.setDrawColor(DarkThemeUtils.isDark()
                ? getContext().getResources().getColor(R.color.BD1)
                : getContext().getResources().getColor(R.color.BL1));
    }

    private void renderUserInfo() {
        if (mDataModel != null && mDataModel.getAppInfo() != null &&
                !TextUtils.isEmpty(mDataModel.getAppInfo().getIconUrl())) {
            ViewExtKt.loadUrlImageToAvatar(vAvatar, mDataModel.getAppInfo().getIconUrl(), R.mipmap.default_avatar);
        } else {
            ViewExtKt.loadResImage(vAvatar, R.mipmap.default_avatar);
        }

        // The label is fixed and the date comes from FakeDateUtil.getRandomDate() on each render,
        // so neither is taken from the model.
        vUsername.setText("推广");
        vUsername.setTextColor(ColorExtKt.smartColor(getContext(), R.color.base_c_a50_white, R.color.base_c_a60_161731));

        int dateColor = ColorExtKt.smartColor(getContext(), R.color.base_c_a24_FFFFFF, R.color.base_c_a24_161731);
        vDate.setText(FakeDateUtil.getRandomDate());
        vDate.setTextColor(dateColor);
    }

    private void renderLike(){
        Context context = getContext();
        // Each call, including the one after every toggle, replaces the previous listener, so only
        // one is attached.
        vLikeLayout.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike();
            }
        }));

        // Count and icon share the liked or unliked color from getLikeOrUnLikeColor.
        vLikeCount.setTextColor(getLikeOrUnLikeColor(context, hasPraised));
        vLikeCount.setText(String.valueOf(commentPraise));

        vLikeIcon.setTextColor(getLikeOrUnLikeColor(context, hasPraised));
    }

    private void renderComment(DevRenderAdModel devRenderAdModel) {
        // The null check is on the parameter, but the text is read from mDataModel; render passes
        // mDataModel, so both are the same object.
        if (devRenderAdModel == null) {
            vComment.setVisibility(GONE);
            return;
        }
        vComment.setVisibility(VISIBLE);
        vComment.setTextColor(ColorExtKt.chooseColor(Color.parseColor("#CCFFFFFF"), Color.parseColor("#CC161731")));
        String desc = mDataModel.getDesc();
        // The description is preferred, and a null or empty one falls back to the title, e.g. desc
        // "" with title "X" shows "X".
        String comment = TextUtils.isEmpty(desc) ?
                mDataModel.getTitle() : desc;
        vComment.setText(comment);
    }

    private void renderVideoOrImage() {
        if (isVideoAd()) {
            vVideo.setVisibility(View.VISIBLE);
            vImage.setVisibility(View.GONE);
            if (isDetachedOnce == null){
                //仅在从未移出窗口时在此启动播放,之后由onAttachedToWindow恢复播放
                vVideo.start();
            }

        } else {
            List<String> imgUrls = mDataModel.getImgUrls();
            // A missing list or an empty first URL hides both media views; only the first URL is
            // ever shown.
            if (ListUtils.isEmpty(imgUrls) || TextUtils.isEmpty(imgUrls.get(0))) {
                vVideo.setVisibility(View.GONE);
                vImage.setVisibility(View.GONE);
                return;
            }
            String imgUrl = imgUrls.get(0);
            vVideo.setVisibility(View.GONE);
            vImage.setVisibility(View.VISIBLE);

            // Loaded with corner radius 8 and center-crop scaling.
            ViewExtKt.loadUrlImageToCorner(vImage, imgUrl, 8, 0, null, null, new CenterCrop());
        }
    }

    @Override
    protected void onConfigAdFinish() {
        super.onConfigAdFinish();
        // Re-runs only the media step once ad configuration finishes; for a video ad that has
        // never been detached this calls start() again.
        renderVideoOrImage();
    }

    @Override
    public void destroy() {
        if (vVideo != null) {
            // Clearing vVideo makes a later onDetachedFromWindow skip the pause.
            vVideo.release();
            vVideo = null;
        }
    }

    @Override
    public DevRenderAdModel getAdDataModel() {
        return mDataModel;
    }

    private void toggleLike(){
        if (hasPraised) {
            // A liked comment is decremented and an unliked one incremented, e.g. 73 becomes 74 on
            // like and back to 73 on unlike; the flag flips after the count so renderLike draws
            // the new state.
            commentPraise--;
        } else {
            commentPraise++;
        }
        hasPraised = !hasPraised;
        renderLike();
    }

    private int getLikeOrUnLikeColor(Context context, boolean liked){
        return liked ? ColorExtKt.getResColor(context, R.color.base_c_6D79FE)
                : ColorExtKt.smartColor(context, R.color.base_c_a30_white, R.color.base_c_a30_161731);
    }

    protected boolean isVideoAd() {
        // Reads the model's flag, so before binding every ad is treated as non-video.
        return mDataModel != null && mDataModel.isVideoAd();
    }
}

/*
 * Shows a share dialog for one item whose image, name and share JSON arrive through setArguments,
 * and sends that item out through one of several channels. initView binds the views, applies dark
 * or light colours, and fills a horizontal list with five ShareItem entries. The type code of a
 * tapped entry decides the action: copy the link to the clipboard, or hand off to share for a
 * social platform via the Umeng ShareAction. The more button instead builds a plain-text message
 * and opens the system chooser. Each tap parses idolJson afresh. After a platform share reports
 * success or cancel, updateShareStatics posts a record through ShareApi.
 */
package com.zenvitor.xinchao.selectmusicmodule.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.TextTipDialog;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.adapter.ShareAdapter;
import com.zenvitor.xinchao.selectmusicmodule.api.ShareApi;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.zenvitor.xinchao.selectmusicmodule.model.ShareItem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class IdolShareDialog extends CoBaseDialog {
    /**
     * Bundle keys read in setArguments; callers put the image URL, the display name and the JSON
     * of an AlarmStarMusicShareModel under them.
     */
    public static final String IDOL_IMG = "md.img";
    public static final String IDOL_NAME = "md.name";
    public static final String IDOL_JSON = "idol.json";

    // 应用的图标链接
    public static final String URL_APP_ICON_IMG_LIIKE = "https://res.example/music/ic_launcher.png";

    private RoundCornerRelativeLayout bottomRoundCornerRelativeLayout, cancelRoundCornerRelativeLayout, moreRoundCornerRelativeLayout;
    private ImageView idolImageView;
    private TextView idolNameTextView, cancelTextView, moreTextView;
    /**
     * Optional: cancel fires from the cancel button after dismiss, and sure fires from the more
     * button before any text is built.
     */
    private TextTipDialog.OnCancelOrSureListener onCancelOrSureListener;
    private RecyclerView mShareRecyclerView;
    private ShareAdapter shareAdapter;

    /**
     * Set only by setArguments, which must run before initView so the header shows the image and
     * name.
     */
    private String img, name, idolJson;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null bundle leaves the three fields as they were, null if never set.
        if (args == null) {
            return;
        }
        img = args.getString(IDOL_IMG);
        name = args.getString(IDOL_NAME);
        idolJson = args.getString(IDOL_JSON);
    }

    @Override
    protected void initView() {
        // The theme is sampled once here; colours set below do not follow a later theme change
        // until initView runs again.
        final boolean isNight = DarkThemeUtils.isDark();

        bottomRoundCornerRelativeLayout = bindID(R.id.rcrl_bottom);
        cancelRoundCornerRelativeLayout = bindID(R.id.rcrl_cancel);
        moreRoundCornerRelativeLayout = bindID(R.id.rcrl_more);

        mShareRecyclerView = bindID(R.id.rv_shares);

        idolImageView = bindID(R.id.iv_idol);
        idolNameTextView = bindID(R.id.tv_idol_name);
        cancelTextView = bindID(R.id.tv_share_cancel);
        moreTextView = bindID(R.id.tv_share_more);


        // Each ternary takes the dark-theme colour first and the light one second.
        bottomRoundCornerRelativeLayout.setBgColor(Color.parseColor(isNight?"#262527":"#FFFFFF"));
        ImgUtils.loadRound(getContext(), idolImageView, 10, img);
        idolNameTextView.setText(name);
        cancelTextView.setTextColor(Color.parseColor(isNight?"#66FFFFFF":"#161731"));
        moreTextView.setTextColor(Color.parseColor(isNight?"#66FFFFFF":"#161731"));

        // dismiss runs before the listener, so the listener is called with the dialog already
        // closing.
        cancelRoundCornerRelativeLayout.setOnClickListener(v -> {
            dismiss();
            if (onCancelOrSureListener != null) {
                onCancelOrSureListener.cancel();
            }
        });

        // Unlike the cancel button, this does not dismiss the dialog.
        moreRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelOrSureListener != null) {
                    onCancelOrSureListener.sure();
                }

                // When parseJson returns null, no chooser opens and no message is shown.
                AlarmStarMusicShareModel parseJson = JsonConvert.parseJson(idolJson, AlarmStarMusicShareModel.class);
                if (parseJson != null) {
                    // The text is the title or a built-in default, a newline, then the link or a
                    // fallback link; title T and link L give "T\nL".
                    String description = "给失眠君一封告别信……";
                    if (!TextUtils.isEmpty(parseJson.getShare_title())) {
                        description = parseJson.getShare_title();
                    }
                    description += "\n";
                    if (!TextUtils.isEmpty(parseJson.getShare_link())) {
                        description += parseJson.getShare_link();
                    } else {
                        description += "https://share.example/?packageid=9";
                    }

                    if (TextUtils.isEmpty(description)) {
                        ToastUtils.show("文本不能为空");
                        return;
                    }

                    // ACTION_SEND with text/plain inside a chooser lets the user pick any
                    // installed app that accepts plain text.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, description);
                    startActivity(Intent.createChooser(intent, "分享"));
                }
            }
        });

        shareAdapter = new ShareAdapter();
        mShareRecyclerView.setAdapter(shareAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Entries scroll sideways in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mShareRecyclerView.setLayoutManager(layoutManager);
        shareAdapter.setData(initShareItems());
        shareAdapter.setShareItemListener(new ShareAdapter.ShareItemListener() {
            @Override
            public void shareType(int type) {
                // May be null; the copy branch then uses the fallback link, while share simply
                // returns.
                AlarmStarMusicShareModel shareModel = JsonConvert.parseJson(idolJson, AlarmStarMusicShareModel.class);
                switch (type){
                    // These codes must match the ones built in initShareItems; any other code does
                    // nothing.
                    case 1001:
                        ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        String shareLink = "";
                        // The fallback link is copied when the model or its link is missing, and
                        // the chosen link is trimmed before it goes to the clipboard.
                        if (shareModel == null || TextUtils.isEmpty(shareModel.getShare_link())){
                            shareLink = "https://share.example/?packageid=9";
                        }else {
                            shareLink = shareModel.getShare_link();
                        }
                        myClipboard.setText(shareLink.trim());
                        ToastUtils.showCenterMsg("复制成功");
                        break;
                    case 1002:
                        share(SHARE_MEDIA.WEIXIN,shareModel);
                        break;
                    case 1003:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE,shareModel);
                        break;
                    case 1004:
                        share(SHARE_MEDIA.SINA,shareModel);
                        break;
                    case 1005:
                        share(SHARE_MEDIA.QQ,shareModel);
                        break;
                }
            }
        });
    }

    /**
     * Builds the five entries in display order 1001 to 1005, setting only each item's type.
     */
    private List<ShareItem> initShareItems() {
        List<ShareItem> list = new ArrayList<>();
        ShareItem share = new ShareItem();
        share.setType(1001);
        list.add(share);

        ShareItem weixin = new ShareItem();
        weixin.setType(1002);
        list.add(weixin);

        ShareItem share1 = new ShareItem();
        share1.setType(1003);
        list.add(share1);

        ShareItem sina = new ShareItem();
        sina.setType(1004);
        list.add(sina);

        ShareItem qq = new ShareItem();
        qq.setType(1005);
        list.add(qq);
        return list;
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.view_share_idol;
    }

    @Override
    protected void setListener() {

    }

    public void setOnCancelOrSureListener(TextTipDialog.OnCancelOrSureListener pOnCancelOrSureListener) {
        this.onCancelOrSureListener = pOnCancelOrSureListener;
    }

    /**
     * Builds a UMWeb card from the model and shares it on the platform passed as weixin, which is
     * whichever platform the caller chose. Each empty field falls back: share_img to the app icon,
     * share_link to the fallback link, share_title and share_desc to built-in defaults. A null
     * model means nothing is shared. The image URL is copied into the final local shareImgLink so
     * the callbacks can report it.
     */
    private void share(SHARE_MEDIA weixin, AlarmStarMusicShareModel shareModel) {
        if (shareModel == null){
            return;
        }
        String imgUrl = "";
        if (TextUtils.isEmpty(shareModel.getShare_img())){
            imgUrl = URL_APP_ICON_IMG_LIIKE;
        }else {
            imgUrl = shareModel.getShare_img();
        }
        final String shareImgLink = imgUrl;
        UMImage umImage = new UMImage(getContext(), imgUrl);
        String shareLink = "";
        if (TextUtils.isEmpty(shareModel.getShare_link())){
            shareLink = "https://share.example/?packageid=9";
        }else {
            shareLink = shareModel.getShare_link();
        }
        UMWeb umWeb = new UMWeb(shareLink);
        String shareTitle = "";
        if (TextUtils.isEmpty(shareModel.getShare_title())){
            shareTitle = "给失眠君一封告别信……";
        }else {
            shareTitle = shareModel.getShare_title();
        }
        umWeb.setTitle(shareTitle);
        umWeb.setThumb(umImage);  //缩略图
        String desc = TextUtils.isEmpty(shareModel.getShare_desc()) ? "遇见小睡眠App，开启好睡眠" : shareModel.getShare_desc();
        umWeb.setDescription(desc);//描述
        // ShareAction is built on the host activity from getActivity and started by the trailing
        // share call.
        new ShareAction(getActivity()).setPlatform(weixin)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.showCenterMsg("分享成功");
                        // 分享类型 1，分享状态 1（成功）
                        try {
                            // The try keeps an exception from the statistics post from escaping
                            // the share callback.
                            updateShareStatics(getContext(), platform,
                                    1,
                                    shareImgLink,
                                    1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // A cancel is shown to the user as a failure toast.
                        ToastUtils.showCenterMsg("分享失败");
                        // 分享类型 1，分享状态 2（失败）
                        try {
                            updateShareStatics(getContext(), platform,
                                    1,
                                    shareImgLink,
                                    2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .share();
    }

    /**
     * Maps the platform to a numeric channel code, then posts the device id, share type, image
     * link, code and state through ShareApi, all as strings. For example, onResult on
     * SHARE_MEDIA.SINA sends share_to "5", share_type "1" and share_state "1". Only success is
     * logged; start, cache, error and complete do nothing, so a failed post goes unnoticed.
     */
    void updateShareStatics(Context context,
                                            SHARE_MEDIA platform,
                                            int shareType, String shareImgLink, int shareState) {

        // Stays 0 for any platform other than the six listed.
        int type = 0;
        switch (platform) {
            case QQ:
                type = 4;
                break;
            case QZONE:
                type = 3;
                break;
            case WEIXIN_FAVORITE:
                type = 6;
                break;
            case WEIXIN:
                type = 1;
                break;
            case WEIXIN_CIRCLE:
                type = 2;
                break;
            case SINA:
                type = 5;
                break;
        }


        ShareApi api = CoHttp.api(ShareApi.class);
        // Argument order follows ShareApi: the Android id as share_mac_code, shareType as
        // share_type, the image link as share_link, the platform code as share_to and shareState
        // as share_state.
        api.updateShareStatics(FenroRenConfig.getAndroidId(context),
                String.valueOf(shareType),
                shareImgLink,
                String.valueOf(type),
                String.valueOf(shareState)).call(new CoCallBack<CoInfo>() {
            @Override
            public void onSuccess(CoInfo data) {
                Log.e("TAG", "onSuccess: ");
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCache(CoInfo data) {
            }

            @Override
            public void onError(CoApiError pError) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

}

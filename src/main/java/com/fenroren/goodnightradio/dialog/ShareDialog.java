/*
 * Shows a bottom share sheet that lets the user send a titled web link with a thumbnail and
 * description to one of six social platforms. setArguments copies the link, title, description,
 * image URL and id out of the Bundle, and initView builds the six-entry grid. setListener turns
 * the tapped share type into a platform and starts the share. It also reports the share through
 * GoodNightApi when the platform confirms success. setListener reads the layout bound in initView,
 * so initView must run first.
 */
package com.fenroren.goodnightradio.dialog;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.goodnightradio.R;
import com.fenroren.goodnightradio.adapter.ShareAdapter;
import com.fenroren.goodnightradio.api.GoodNightApi;
import com.fenroren.goodnightradio.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends CoBaseDialog {

    /**
     * Bundle keys read by setArguments; a caller fills these with the same constants when building
     * the arguments.
     */
    public static final String GOOD_NIGHT_IMGURL = "GOOD_NIGHT_IMGURL";
    public static final String GOOD_NIGHT_DESC = "GOOD_NIGHT_DESC";
    public static final String GOOD_NIGHT_TITLE = "GOOD_NIGHT_TITLE";
    public static final String GOOD_NIGHT_LINK = "GOOD_NIGHT_LINK";
    public static final String GOOD_NIGHT_ID = "GOOD_NIGHT_ID";

    private String mGoodNightImgUrl;
    private String mGoodNightDesc;
    private String mGoodNightTitle;
    private String mGoodNightLink;
    /**
     * Stays -1 when the Bundle has no id, and that -1 is what gets reported after a successful
     * share.
     */
    private long mGoodNightID;

    private List<ShareBean> mShareBeans = new ArrayList<>();
    private ShareAdapter mShareAdapter = new ShareAdapter();
    private RecyclerView mRecyclerView;
    private RoundCornerRelativeLayout mRoundCornerRelativeLayout;

    /**
     * Missing keys fall back to an empty string or -1, so the share handler never reads a null
     * string from these fields. A null Bundle leaves every field at its previous value.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) return;

        mGoodNightImgUrl = args.getString(GOOD_NIGHT_IMGURL, "");
        mGoodNightDesc = args.getString(GOOD_NIGHT_DESC, "");
        mGoodNightTitle = args.getString(GOOD_NIGHT_TITLE, "");
        mGoodNightLink = args.getString(GOOD_NIGHT_LINK, "");
        mGoodNightID = args.getLong(GOOD_NIGHT_ID, -1L);
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_goodnight_share;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) bindID(R.id.rv_menu);
        mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.layout_main_bottom_bg_shadow);

        // Four columns hold the six entries as one full row of four and a second row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mShareAdapter);

        // Clearing first keeps the grid at six entries if initView runs again on the same
        // instance, instead of growing to twelve.
        mShareBeans.clear();
        // Each index fixes an icon, a label and a share type code (1002–1007). onItemClick maps
        // the same codes back to platforms, so the two switches must stay in step.
        for (int i = 0; i < 6; i++) {
            ShareBean shareBean = new ShareBean();
            switch (i) {
                case 0:
                    shareBean.setIcon(R.mipmap.ic_share_btn_wechat);
                    shareBean.setTxt("微信");
                    shareBean.setShareType(1002);
                    break;
                case 1:
                    shareBean.setIcon(R.mipmap.ic_share_btn_moment);
                    shareBean.setTxt("朋友圈");
                    shareBean.setShareType(1003);
                    break;
                case 2:
                    shareBean.setIcon(R.mipmap.ic_share_btn_weibo);
                    shareBean.setTxt("新浪微博");
                    shareBean.setShareType(1004);
                    break;
                case 3:
                    shareBean.setIcon(R.mipmap.ic_share_btn_qq);
                    shareBean.setTxt("QQ");
                    shareBean.setShareType(1005);
                    break;
                case 4:
                    shareBean.setIcon(R.mipmap.ic_share_btn_qqzone);
                    shareBean.setTxt("QQ空间");
                    shareBean.setShareType(1006);
                    break;
                case 5:
                    shareBean.setIcon(R.mipmap.ic_share_btn_favories);
                    shareBean.setTxt("微信收藏");
                    shareBean.setShareType(1007);
                    break;
            }
            mShareBeans.add(shareBean);
        }
        mShareAdapter.setData(mShareBeans);
    }

    @Override
    protected void setListener() {
        mShareAdapter.setOnItemClickListener(new ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int shareType) {
                // The same web object, with the image as its thumbnail, is built for every
                // platform. Only the target platform differs between taps.
                UMImage image = new UMImage(getContext(), mGoodNightImgUrl);
                UMWeb web = new UMWeb(mGoodNightLink);
                web.setTitle(mGoodNightTitle);
                web.setThumb(image);
                web.setDescription(mGoodNightDesc);

                // A share type outside 1002–1007 leaves this null, and the null platform is still
                // passed on to shareWeb.
                SHARE_MEDIA platform = null;

                switch (shareType) {
                    case 1002:
                        platform = SHARE_MEDIA.WEIXIN;
                        break;
                    case 1003:
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    case 1004:
                        platform = SHARE_MEDIA.SINA;
                        break;
                    case 1005:
                        platform = SHARE_MEDIA.QQ;
                        break;
                    case 1006:
                        platform = SHARE_MEDIA.QZONE;
                        break;
                    case 1007:
                        platform = SHARE_MEDIA.WEIXIN_FAVORITE;
                        break;
                }
                // Only onResult does anything. Start, error and cancel are ignored, so the share
                // is reported only on a confirmed success.
                shareWeb(platform, web, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Reports the share for mGoodNightID. If the Bundle had no id, this sends
                        // -1.
                        CoHttp.api(GoodNightApi.class).share(mGoodNightID);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });

                // The dialog closes right after the share starts, without waiting for the
                // callback. The callback still reads this dialog's fields afterwards.
                dismissAllowingStateLoss();
            }
        });
        // Lifts the rounded bottom panel by navigationBarHeight so the system navigation bar does
        // not cover it. The cast assumes the panel's parent is a RelativeLayout.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
        relativeLayoutParams.bottomMargin = navigationBarHeight;
        mRoundCornerRelativeLayout.setLayoutParams(relativeLayoutParams);
    }

    /**
     * Builds the share against the host activity and sends the web media to one platform, with the
     * listener as its callback.
     */
    private void shareWeb(SHARE_MEDIA share_media, UMWeb web, UMShareListener listener) {
        new ShareAction(getActivity())
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}

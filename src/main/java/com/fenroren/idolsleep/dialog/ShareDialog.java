/*
 * Offers a grid of share targets for a star and carries out the chosen one. setArguments stores
 * the star's name, avatar URL, link, subtitle and title. initView fills the adapter with seven
 * fixed entries, each tagged with a share type from 1001 to 1007, and lifts the bottom panel above
 * the navigation bar. A tap hands the entry's type to the item listener, which sends a web card
 * through the social share SDK, opens a picture-card dialog or starts the system chooser, then
 * dismisses this dialog.
 */
package com.fenroren.idolsleep.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.idolsleep.R;
import com.fenroren.idolsleep.adapter.ShareAdapter;
import com.fenroren.idolsleep.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends CoBaseDialog {

    public static final String STAR_NAME = "STAR_NAME";
    public static final String STAR_AVATAR = "STAR_AVATAR";
    public static final String STAR_SUBTITLE = "STAR_SUBTITLE";
    public static final String STAR_LINK = "STAR_LINK";
    public static final String SHARE_TITLE = "SHARE_TITLE";

    private RecyclerView mRecyclerView;
    private String mStarName;
    private String mStarAvatar;
    private String mShareLink;
    private String mStarSubtitle;
    private String mShareTitle;
    /**
     * Refilled in each initView call; the clear before filling keeps a rebuilt view from doubling
     * the seven entries.
     */
    private List<ShareBean> mShareBeans = new ArrayList<>();
    private ShareAdapter mShareAdapter = new ShareAdapter();
    private RoundCornerRelativeLayout mRelativeLayout;
    /**
     * A single instance reused for every picture share; its isAdded check keeps a repeated tap
     * from showing it twice.
     */
    private ShareIdolPicDialog mShareIdolPicDialog = new ShareIdolPicDialog();

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        mStarName = args.getString(STAR_NAME, "");
        mStarAvatar = args.getString(STAR_AVATAR, "");
        mShareLink = args.getString(STAR_LINK, "");
        mStarSubtitle = args.getString(STAR_SUBTITLE, "");
        mShareTitle = args.getString(SHARE_TITLE, "");
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_idol_share;
    }

    @Override
    protected void initView() {
        mRecyclerView = bindID(R.id.rv_menu);
        mRelativeLayout = bindID(R.id.layout_main_bottom_bg_shadow);
        // Four columns with seven entries give one full row of four and a second row of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mShareAdapter);
        mShareBeans.clear();
        // The index only picks each entry's icon, label and share type; the click listener
        // switches on those share types, so every value set here must stay matched by a case
        // there.
        for (int i = 0; i < 7; i++) {
            ShareBean shareBean = new ShareBean();
            switch (i) {
                case 0:
                    shareBean.setIcon(R.mipmap.ic_fenroren_share_btn_savecard);
                    shareBean.setTxt("分享图片");
                    shareBean.setShareType(1001);
                    break;
                case 1:
                    shareBean.setIcon(R.mipmap.ic_fenroren_share_btn_wechat);
                    shareBean.setTxt("微信");
                    shareBean.setShareType(1002);
                    break;
                case 2:
                    shareBean.setIcon(R.mipmap.ic_fenroren_share_btn_moment);
                    shareBean.setTxt("朋友圈");
                    shareBean.setShareType(1003);
                    break;
                case 3:
                    shareBean.setIcon(R.mipmap.ic_fenroren_share_btn_weibo);
                    shareBean.setTxt("新浪微博");
                    shareBean.setShareType(1004);
                    break;
                case 4:
                    shareBean.setIcon(R.mipmap.ic_fenroren_share_btn_qq);
                    shareBean.setTxt("QQ");
                    shareBean.setShareType(1005);
                    break;
                case 5:
                    shareBean.setIcon(R.mipmap.ic_fenroren_share_btn_qqzone);
                    shareBean.setTxt("QQ空间");
                    shareBean.setShareType(1006);
                    break;
                case 6:
                    shareBean.setIcon(R.mipmap.ic_fenroren_share_btn_more);
                    shareBean.setTxt("更多");
                    shareBean.setShareType(1007);
                    break;
            }
            mShareBeans.add(shareBean);
        }
        mShareAdapter.setData(mShareBeans);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelativeLayout.getLayoutParams();
        // navigationBarHeight comes from the base dialog; using it as the bottom margin keeps the
        // rounded panel clear of the navigation bar.
        layoutParams.bottomMargin = navigationBarHeight;
        mRelativeLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void setListener() {
        mShareAdapter.setOnItemClickListener(new ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int shareType) {
                // The web card is built on every tap, even for the picture and more entries that
                // never use it; its title is the fixed sleepless prompt, then the share title,
                // then "coaxes you to sleep".
                UMImage image = new UMImage(getContext(), mStarAvatar);//网络图片
                UMWeb umWeb = new UMWeb(mShareLink);
                umWeb.setTitle("失眠睡不着？ " + mShareTitle + "哄你睡觉");//标题
                umWeb.setThumb(image);  //缩略图
                umWeb.setDescription(mStarSubtitle);//描述
                SHARE_MEDIA type = null;
                switch (shareType) {
                    case 1002:
                        type = SHARE_MEDIA.WEIXIN;
                        shareWeb(type, umWeb);
                        break;
                    case 1003:
                        type = SHARE_MEDIA.WEIXIN_CIRCLE;
                        shareWeb(type, umWeb);
                        break;
                    case 1004:
                        type = SHARE_MEDIA.SINA;
                        shareWeb(type, umWeb);
                        break;
                    case 1005:
                        type = SHARE_MEDIA.QQ;
                        shareWeb(type, umWeb);
                        break;
                    case 1006:
                        type = SHARE_MEDIA.QZONE;
                        shareWeb(type, umWeb);
                        break;
                    // The link goes under SHARE_LINK2, the key the picture dialog reads it from;
                    // avatar and title use that dialog's own keys.
                    case 1001:
                        if (!mShareIdolPicDialog.isAdded()) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ShareIdolPicDialog.STAR_AVATAR, mStarAvatar);
                            bundle.putString(ShareIdolPicDialog.SHARE_LINK2, mShareLink);
                            bundle.putString(ShareIdolPicDialog.SHARE_TITLE, mShareTitle);
                            mShareIdolPicDialog.setArguments(bundle);
                            mShareIdolPicDialog.show(getFragmentManager(), "share_pic");
                        }
                        break;
                    case 1007:
                        // Sends plain text made of the subtitle, a newline and the link to any app
                        // that accepts it.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mStarSubtitle + "\n" + mShareLink);
                        //设置分享列表的标题，并且每次都显示分享列表
                        startActivity(Intent.createChooser(shareIntent, "分享"));
                        break;
                }
                // Runs after every branch, including a share type with no matching case, so any
                // tap closes the menu.
                ShareDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Sends the web card to one platform through the SDK, tied to the hosting activity rather than
     * this dialog.
     */
    private void shareWeb(SHARE_MEDIA type, UMWeb link) {
        new ShareAction(getActivity()).setPlatform(type).withMedia(link).share();
    }
}

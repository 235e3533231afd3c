/*
 * Builds an invite screen with a swipeable pager of invite cards and a horizontal row of five
 * share targets. The card on screen renders itself to an image file through its OprCallBack, and
 * that path goes to the social share SDK, to the system share chooser, or to a save that runs only
 * after a permission dialog returns OK. mOprCallBackListeners is filled in the same order as the
 * pager's fragment list, so the current page index selects the visible card's callback. initView
 * runs before setListener because the listeners read viewPager and the callback list. Once the
 * screen is laid out, the cards are shrunk when the space left over is too short for them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.fenroren.commonlib.ui.PermissionRequestDialogActivity;
import com.fenroren.commonlib.ui.SimplePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.view.share.ShareAdapter;
import com.fenroren.commonlib.view.share.ShareBean;
import com.jaeger.library.StatusBarUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.coInterface.OprCallBack;
import com.ixlanex.brainmusic.ui.fragment.InviteFriendFragment;
import com.rd.PageIndicatorView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoInviteFriendActivity extends BaseActivity {

    private PageIndicatorView pageIndicatorView;
    private RecyclerView mRecyclerView;
    private ViewPager viewPager;
    private View mRootView;
    private boolean isDark;
    /**
     * Request code that ties the permission dialog's result back to the save-image branch in
     * onActivityResult.
     */
    private static final int REQUEST_PERMISSION_SAVE_IMG = 12;
    private ShareAdapter mShareAdapter = new ShareAdapter();
    private List<ShareBean> mShareBeans = new ArrayList<>();
    /**
     * One entry per pager page, in page order; saveView indexes it by viewPager.getCurrentItem(),
     * and the resize pass calls scaleView on every entry.
     */
    private List<OprCallBack> mOprCallBackListeners = new ArrayList<>();

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_go_invite_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, before initView, because the background colour and the share icons both
        // depend on it.
        isDark = DarkThemeUtils.isDarkMode();
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, false);
        initView();
        setListener();
    }

    private void initView() {
        viewPager = findViewById(R.id.vp);
        mRootView = findViewById(R.id.root);
        mRecyclerView = findViewById(R.id.rv_share);
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setSelectedColor(Color.parseColor("#FFFFFF"));
        pageIndicatorView.setUnselectedColor(Color.parseColor("#66FFFFFF"));
        pageIndicatorView.setViewPager(viewPager);
        mRootView.setBackgroundColor(Color.parseColor(isDark ? "#0F0E11" : "#232329"));
        initInviteData();
        initInviteCard();
    }

    private void setListener() {
        // Routes through onBackPressed so that closing also plays the slide-down exit animation.
        findViewById(R.id.rcrl_cancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rcrl_more).setOnClickListener(v -> {
            // Renders the current card without the save flag; an empty path aborts the share.
            String path = saveView(false);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws instead of returning a content URI.
            final Uri imageUri = FileProvider.getUriForFile(GoInviteFriendActivity.this,
                    "com.ixlanex.brainmusic.TTFileProvider", new File(path));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "分享"));
        });
        // Share types 1002 to 1005 come from initShareBeans and pick the SDK platform; 1001 (save
        // image) first opens the permission dialog and saves only when it returns OK.
        mShareAdapter.setOnClickTypeCallBack(type -> {
            switch (type) {
                case 1002:
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case 1003:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case 1004:
                    share(SHARE_MEDIA.SINA);
                    break;
                case 1005:
                    share(SHARE_MEDIA.QQ);
                    break;
                case 1001:
                    startActivityForResult(new Intent(this, PermissionRequestDialogActivity.class)
                            .putExtra("permissionType", 10), REQUEST_PERMISSION_SAVE_IMG);
                    break;
            }
        });
        // Runs after the pager has been laid out, so screen and margin sizes are final. scaleTimes
        // is the height left after subtracting 306dp, the status bar and any navigation bar,
        // divided by the 446dp the card needs. For example, a 2000px screen at density 3 with a
        // 72px status bar and no nav bar gives (2000-918-72)/1338 ≈ 0.755.
        NavigationBarUtils.isNavigationBarExist(this, (hasNavBar, navBarHeight) -> {
            viewPager.post(() -> {
                int navigationBarHeight = hasNavBar ? navBarHeight : 0;
                float scaleTimes = (ScreenUtils.getScreenHeight() - ConverUtils.dp2px(306) - ScreenUtils.getStatusHeight() - navigationBarHeight) * 1.0f / ConverUtils.dp2px(446);
                // Below 1 each card is scaled down, and the top margin is lowered by the height
                // the scaling removes (about 55dp at 0.755), which can make it negative and pull
                // the pager upward. At 1 or more the pager is placed above the bottom bar instead.
                if (scaleTimes < 1) {
                    for (OprCallBack callBack : mOprCallBackListeners) {
                        callBack.scaleView(scaleTimes);
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                    int marginDiff = ConverUtils.dp2px((1 - scaleTimes) * 223);
                    layoutParams.topMargin = ConverUtils.dp2px(8) - marginDiff;
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    viewPager.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.rcrl_bottom);
                    layoutParams.bottomMargin = ConverUtils.dp2px(42);
                    viewPager.setLayoutParams(layoutParams);
                }
            });
        });
    }

    private void initInviteData() {
        mShareAdapter.setAutoFix(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The last argument is the screen width minus 280dp, split four ways; on a 1080px-wide
        // screen at density 3 that is (1080-840)/4 = 60px.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5, 0, (ScreenUtils.getScreenWidth() - ConverUtils.dp2px(280)) / 4.0f));
        mRecyclerView.setAdapter(mShareAdapter);
        mShareBeans = initShareBeans();
        mShareAdapter.setData(mShareBeans);
    }

    /**
     * After the activity is recreated, the fragment manager already holds the cards, so those
     * instances are reused as the pages and callbacks rather than adding duplicates. Only when
     * none exist are three new cards created, with type 1, 2 and 3.
     */
    private void initInviteCard() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment instanceof InviteFriendFragment) {
                fragmentList.add(fragment);
                mOprCallBackListeners.add((OprCallBack) fragment);
            }
        }
        if (ListUtils.isEmpty(fragmentList)) {
            InviteFriendFragment fragment = new InviteFriendFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            mOprCallBackListeners.add(fragment);

            InviteFriendFragment fragment2 = new InviteFriendFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 2);
            fragment2.setArguments(bundle2);
            fragmentList.add(fragment2);
            mOprCallBackListeners.add(fragment2);

            InviteFriendFragment fragment3 = new InviteFriendFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("type", 3);
            fragment3.setArguments(bundle3);
            fragmentList.add(fragment3);
            mOprCallBackListeners.add(fragment3);
        }
        SimplePagerAdapter simplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(simplePagerAdapter);
        // Keeps all three pages retained, so swiping does not destroy any card fragment.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Builds the five entries in display order; each share type here must match a case in the
     * click callback in setListener. The icon set follows the theme read in onCreate.
     */
    private List<ShareBean> initShareBeans() {
        List<ShareBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ShareBean shareBean = new ShareBean();
            switch (i) {
                case 0:
                    shareBean.setIcon(isDark ? R.mipmap.ic_share_wx_dark : R.mipmap.ic_share_wx_light);
                    shareBean.setTxt("微信");
                    shareBean.setShareType(1002);
                    break;
                case 1:
                    shareBean.setIcon(isDark ? R.mipmap.ic_share_wx_zone_dark : R.mipmap.ic_share_wx_zone_light);
                    shareBean.setTxt("朋友圈");
                    shareBean.setShareType(1003);
                    break;
                case 2:
                    shareBean.setIcon(isDark ? R.mipmap.ic_share_wb_dark : R.mipmap.ic_share_wb_light);
                    shareBean.setTxt("微博");
                    shareBean.setShareType(1004);
                    break;
                case 3:
                    shareBean.setIcon(isDark ? R.mipmap.ic_share_qq_dark : R.mipmap.ic_share_qq_light);
                    shareBean.setTxt("QQ好友");
                    shareBean.setShareType(1005);
                    break;
                case 4:
                    shareBean.setIcon(isDark ? R.mipmap.ic_share_save_pic_dark : R.mipmap.ic_share_save_pic_light);
                    shareBean.setTxt("保存图片");
                    shareBean.setShareType(1001);
                    break;
            }
            list.add(shareBean);
        }
        return list;
    }

    private void share(SHARE_MEDIA shareMedia) {
        // Returns early if the views have not been bound yet.
        if (viewPager == null) {
            return;
        }
        String path = saveView(false);
        showLocalImage(shareMedia, path, null);
    }

    /**
     * The flag is passed straight to the card's savePic; false is used for sharing, and true only
     * after the permission dialog returns OK.
     */
    private String saveView(boolean isSave) {
        OprCallBack oprCallBack = mOprCallBackListeners.get(viewPager.getCurrentItem());
        return oprCallBack.savePic(isSave);
    }

    /**
     * An empty path ends silently. The same file serves as both the image and its thumbnail.
     * share() passes a null listener, so no result callback is set.
     */
    public void showLocalImage(SHARE_MEDIA shareMedia, String path, UMShareListener listener) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        //本地文件
        UMImage image = new UMImage(this, new File(path));
        image.setThumb(new UMImage(this, new File(path)));
        new ShareAction(this).setPlatform(shareMedia).withMedia(image).setCallback(listener).share();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must run after super so that it overrides the default transition of the finishing
        // activity.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.login_slide_down_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a denied or cancelled permission dialog, leaves nothing
        // saved and shows no message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PERMISSION_SAVE_IMG:
                    String path = saveView(true);
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    // The toast shows the full path returned by the card, and only when the path
                    // is not empty.
                    ToastManager.show(new CenterTextToast("图片已保存至" + path));
                    break;
            }
        }
    }
}

/*
 * Shows a start screen with a default image and a button that opens a fixed web page through the
 * "/web/webview" route. onViewCreated finds the views, picks the image variant by fold-device
 * check, and sets the button's bottom margin from screen height plus navigation bar height. A
 * configuration change reapplies the image and margins through resetLayout, which also sets the
 * side margins. A BackPressedDispatcher can be attached, and onDestroy removes this fragment from
 * it.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.backpress.BackPressedDispatcher;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;

import java.io.File;

public class CBTIFragment extends BaseHandlerFragment implements BackPressedDispatcher.OnBackPressedListener {
    private ImageView vDefaultImage;

    private RoundCornerRelativeLayout vStartBtn;

    public CBTIFragment() {

    }

    /**
     * No arguments are put into the fragment, so it needs no saved state to rebuild.
     */
    public static CBTIFragment newInstance() {
        CBTIFragment fragment = new CBTIFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        bindView();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadImage();
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    private void findView(View view) {
        vDefaultImage = view.findViewById(R.id.image_default);
        vStartBtn  = view.findViewById(R.id.start_btn);

        // Fold devices get the sw600 image variant; resetLayout repeats this choice after a
        // configuration change.
        if (ExtensionCommon.isFoldDevice(requireActivity())) {
            vDefaultImage.setImageResource(R.mipmap.bg_cbti_default_image_sw600);
        } else {
            vDefaultImage.setImageResource(R.mipmap.bg_cbti_default_image);
        }
    }

    /**
     * The bottom margin is 18dp when the screen is at most 640dp tall and 58dp otherwise, plus the
     * navigation bar height in pixels. For example, an 800dp-tall screen gets dp2px(58) plus the
     * bar height, and the left and right margins are kept as laid out.
     */
    private void bindView() {
        int bottomMargin = 0;
        int marginNavigation = NavigationBarUtils.getNavigationBarHeight(vStartBtn.getContext());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vStartBtn.getLayoutParams();
        if (layoutParams != null) {
            boolean isSmall = ConverUtils.px2dp(ScreenUtils.getScreenHeight()) <= 640;
            bottomMargin = isSmall ? ConverUtils.dp2px(18) : ConverUtils.dp2px(58);
            layoutParams.setMargins(layoutParams.leftMargin,
                layoutParams.topMargin, layoutParams.rightMargin, bottomMargin + marginNavigation);
            vStartBtn.setLayoutParams(layoutParams);
        }

        // post queues the gradient on the view's message queue, so it is applied after the current
        // setup has finished.
        vStartBtn.post(new Runnable() {
            @Override
            public void run() {
                if (vStartBtn == null) {
                    return;
                }
                vStartBtn.setBgGradientColorVertical(Color.parseColor("#65ACFF"), Color.parseColor("#4C8BDA"));
            }
        });

        vStartBtn.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWebView();
            }
        }));
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_cbti;
    }

    private void loadImage() {

    }

    /**
     * Builds the path as root path + "/tinysleep/localPic/" + the file name derived from the URL +
     * ".png", and reports only whether that file exists.
     */
    private boolean isLoadLocalFile(String url) {
        String filePath = BaseApplicationLike.getInstance().getRootPath() + "/tinysleep/localPic/" + CommonUtils.url2FileName(url) + ".png";
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * The target page reads its address from the "webViewUrl" extra.
     */
    private void jumpWebView() {
        ARouter.getInstance().build("/web/webview")
                .withString("webViewUrl", getCBTIUrl())
                .navigation();
    }

    /**
     * Null until attachBackPressedDispatcher is called; onDestroy skips removal in that case.
     */
    private BackPressedDispatcher mBackPressedDispatcher;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBackPressedDispatcher != null) {
            mBackPressedDispatcher.removeOnBackPressedListener(this);
        }
    }

    /**
     * Only stores the dispatcher so onDestroy can remove this fragment from it; this method does
     * not add the fragment as a listener.
     */
    public void attachBackPressedDispatcher(BackPressedDispatcher backPressedDispatcher) {
        mBackPressedDispatcher = backPressedDispatcher;
    }

    /**
     * Always returns false, so a back press is never consumed here.
     */
    @Override
    public boolean onBackPressed() {
        if (!getUserVisibleHint()) {

        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration lastConfiguration) {
        super.onConfigurationChanged(lastConfiguration);
        resetLayout();
    }

    /**
     * Unlike bindView, this also overrides the side margins. A small screen gets dp2px(128) on the
     * left and dp2px(48) on the right, and a taller screen gets the reverse: 48dp left and 128dp
     * right.
     */
    private void resetLayout() {
        if (ExtensionCommon.isFoldDevice(requireActivity())) {
            vDefaultImage.setImageResource(R.mipmap.bg_cbti_default_image_sw600);
        } else {
            vDefaultImage.setImageResource(R.mipmap.bg_cbti_default_image);
        }

        int bottomMargin = 0;
        int marginNavigation = NavigationBarUtils.getNavigationBarHeight(vStartBtn.getContext());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vStartBtn.getLayoutParams();
        if (layoutParams != null) {
            boolean isSmall = ConverUtils.px2dp(ScreenUtils.getScreenHeight()) <= 640;
            bottomMargin = isSmall ? ConverUtils.dp2px(18) : ConverUtils.dp2px(58);
            int extraMarginLeft = ConverUtils.dp2px(48 + (isSmall ? 80 : 0));
            int extraMarginRight = ConverUtils.dp2px(48 + (isSmall ? 0 : 80));
            layoutParams.setMargins(extraMarginLeft,
                    layoutParams.topMargin, extraMarginRight, bottomMargin + marginNavigation);
            vStartBtn.setLayoutParams(layoutParams);
        }
    }

    private String getCBTIUrl() {
        return "https://app.example/cbti/#/";
    }
}

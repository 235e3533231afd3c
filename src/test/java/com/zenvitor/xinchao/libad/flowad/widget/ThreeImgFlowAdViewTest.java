package com.zenvitor.xinchao.libad.flowad.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.ad.AdAppInstallStatus;
import com.fenroren.commonlib.ad.AdClickBehavior;
import com.fenroren.commonlib.ad.flowad.render.dev.DevRenderAdModel;
import com.fenroren.commonlib.utils.ContextUtils;
import com.zenvitor.xinchao.libad.R;
import com.zenvitor.xinchao.libad.flowad.widget.tenecnt.TenecntThreeImgFlowAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A self-rendered feed ad card (three images): it shows the ad model it is bound to, and its close button asks
 * the feed to take that ad out.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeImgFlowAdViewTest {

    private ThreeImgFlowAdView view;

    @Before
    public void setUp() {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ThreeImgFlowAdView(activity);
    }

    private static DevRenderAdModel appAd(AdAppInstallStatus status) {
        DevRenderAdModel model = new DevRenderAdModel();
        model.setTitle("助眠App");
        model.setClickBehavior(AdClickBehavior.APP_DOWNLOADER);
        DevRenderAdModel.AppInfo app = new DevRenderAdModel.AppInfo();
        app.setInstallStatus(status);
        model.setAppInfo(app);
        return model;
    }

    // An app ad shows its title (no description), an install button by install state, and closing asks
    // the feed to remove that ad.
    @Test
    public void anAppAdShowsItsInstallButtonAndCloseAsksToRemoveIt() {
        List<DevRenderAdModel> closed = new ArrayList<>();
        view.attachAdCloseCaller(model -> closed.add(model));
        DevRenderAdModel model = appAd(AdAppInstallStatus.NOT_INSTALL);
        view.bindAdDataModel(model);

        TextView title = view.findViewById(R.id.title);
        assertEquals("助眠App", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_install_btn).getVisibility());
        assertEquals("点击安装", ((TextView) view.findViewById(R.id.ad_install_btn_text)).getText().toString());

        view.findViewById(R.id.close_ad).performClick();
        assertEquals(1, closed.size());
        assertSame(model, closed.get(0));
    }

    // A website ad hides its title and install button; an installed app's button opens it.
    @Test
    public void aWebsiteAdHasNoTitleOrInstallButtonAndAnInstalledAppOpens() {
        DevRenderAdModel website = appAd(AdAppInstallStatus.NOT_INSTALL);
        website.setClickBehavior(AdClickBehavior.WEBSITE);
        view.bindAdDataModel(website);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ad_install_btn).getVisibility());

        view.bindAdDataModel(appAd(AdAppInstallStatus.INSTALLED));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_install_btn).getVisibility());
        assertEquals("立即打开", ((TextView) view.findViewById(R.id.ad_install_btn_text)).getText().toString());
    }

    // A website ad carries no app info: the text-layer card shows its title and description, no install button.
    @Test
    public void aWebsiteAdWithoutAppInfoShowsItsTextOnTheTextLayerCard() {
        TextFlowLayerFlowAdView card = new TextFlowLayerFlowAdView(view.getContext());
        DevRenderAdModel website = new DevRenderAdModel();
        website.setTitle("助眠App");
        website.setDesc("今晚好眠");
        website.setClickBehavior(AdClickBehavior.WEBSITE);
        card.bindAdDataModel(website);

        assertEquals("助眠App", ((TextView) card.findViewById(R.id.app_name_and_version)).getText().toString());
        assertEquals("今晚好眠", ((TextView) card.findViewById(R.id.developer_info)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.ad_install_btn).getVisibility());
    }

    // A reused top-text card shows the image of the ad it is bound to next, after an ad without one.
    @Test
    public void aReusedTopTextCardShowsTheImageOfItsNextAd() {
        TopTextBottomImageFlowAdView card = new TopTextBottomImageFlowAdView(view.getContext());
        card.bindAdDataModel(appAd(AdAppInstallStatus.NOT_INSTALL));
        assertEquals(View.GONE, card.findViewById(R.id.image).getVisibility());

        DevRenderAdModel withImage = appAd(AdAppInstallStatus.NOT_INSTALL);
        withImage.setImgUrls(Collections.singletonList("https://ad.example/1.jpg"));
        card.bindAdDataModel(withImage);
        assertEquals(View.VISIBLE, card.findViewById(R.id.image).getVisibility());
    }

    // The Tencent three-image card hands the ad SDK its three image views, one each, to load the ad's images into.
    @Test
    public void theTencentThreeImageCardHandsOverAllThreeImages() {
        TenecntThreeImgFlowAdView card = new TenecntThreeImgFlowAdView(view.getContext());
        assertEquals(Arrays.asList(card.findViewById(R.id.image1), card.findViewById(R.id.image2),
                card.findViewById(R.id.image3)), card.getAdImageViews());
    }
}

/*
 * Hosts the home screen as a ViewPager of fragments. On start it also fetches scroll-picture data
 * whose coupon and gift values go onto the application singleton. onCreate sets the layout and
 * runs ButterKnife binding. initView then builds the pager and starts the banner request. Results
 * reach other components only through OttoBus posts, first a "loadCouponSuccess" string and then
 * the ScrollPic object itself.
 */
package com.ixlanex.brainmusic.view.home;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MainViewPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.request.SplashApi;

public class HomeActivity extends BaseHandlerFragmentActivity {
    private MainViewPagerAdapter viewPagerAdapter;
    @Bind(R.id.vp_main_pager)
    ViewPager vpMainPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // vpMainPager is assigned only by this bind call, so loadViewPager needs it to have run
        // before it touches the pager.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        loadViewPager();
        loadBanner();
    }

    private void loadViewPager() {
        viewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager());
        vpMainPager.setAdapter(viewPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so nearby fragments are
        // not torn down while swiping.
        vpMainPager.setOffscreenPageLimit(4);
    }

    private void loadBanner() {
        CoHttp.api(SplashApi.class).getScrollPic().call(this, new SimpleCallBack<ScrollPic>() {
            @Override
            public void onSuccess(ScrollPic data) {
                // The three coupon and gift fields are stored before either post. A subscriber
                // that reacts to "loadCouponSuccess" can then read them from the singleton.
                BaseApplicationLike.getInstance().limit_time_coupon = data.getLimit_time_coupon();
                BaseApplicationLike.getInstance().coupon_ticket_exchange = data.getCoupon_ticket_exchange();
                BaseApplicationLike.getInstance().newer_gift = data.getNewer_gift();
                OttoBus.getInstance().post("loadCouponSuccess");
                OttoBus.getInstance().post(data);
            }

            @Override
            public void onError(CoApiError error) {

            }
        });
    }



    @Override
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {

    }
}

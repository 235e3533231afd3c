/*
 * Hosts the home tab pages in a pager that cannot be swiped, and runs a limited-time coupon flow
 * on top of it, shown as floating countdown views and pop-up dialogs. Page setup runs once per
 * view through initView: pages are looked up or created, bound to the pager, and the starting tab
 * comes from the launch arguments or a stored default. Coupon display starts from bus events or
 * from the app coming back to the foreground. It goes through LimitTimeController and the local
 * claim record, and ends in a small countdown view, a full-coupon view with its activity, or a big
 * dialog. The flags realShow, isRequestCoupon, isPauseView and mNeedShowFullADDialog hold deferred
 * work until the fragment is visible or resumed.
 */
package com.ixlanex.brainmusic.view.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.babyzone.home.ui.fragment.BabyZoneHomeFragment;
import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.bean.db.CouponActivityInfo;
import com.fenroren.commonlib.bean.db.GetCouponRecord;
import com.fenroren.commonlib.muduleservice.MainModuleService.JumpResult;
import com.fenroren.commonlib.muduleservice.home.IHomeTabOwner;
import com.fenroren.commonlib.muduleservice.home.enums.HomeTab;
import com.fenroren.commonlib.muduleservice.home.util.HomeTabEventCenter;
import com.fenroren.commonlib.muduleservice.home.util.HomeTabSpUtil;
import com.fenroren.commonlib.service.CouponActivityRepository;
import com.fenroren.commonlib.service.GetCouponRepository;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.LinkMetaHelper;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.NoTouchViewPager;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.dialog.BigCountDownDialog;
import com.ixlanex.brainmusic.dialog.RedEnvelopeDialogFragment;
import com.ixlanex.brainmusic.model.CouponInfo;
import com.ixlanex.brainmusic.model.CouponTicket;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LimitTimeController;
import com.ixlanex.brainmusic.view.countdown.HMSCountDownView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HomePagerFragment extends BaseFragment {
    /**
     * Set only when getFragments builds a new page. A page restored by the child fragment manager
     * is used without being stored here, so this can stay null; setUserVisibleHint checks for
     * that.
     */
    private MainHomeFragment mMainHomeFragment;
    private BabyZoneHomeFragment mBabyZoneHomeFragment;
    private NoTouchViewPager vPager;
    private FragmentPagerAdapter mPagerAdapter;
    private ViewStub viewStub;
    private View smallCountDownDialogView;//优惠券浮窗View
    /**
     * Holds the theme from the last DarkMode event and is passed to each page through
     * changeTabTheme; the floating coupon views read DarkThemeUtils directly instead.
     */
    private boolean mDarkMode;
    /**
     * The last value given to setUserVisibleHint. It gates the immediate launch of the full-coupon
     * activity and the coupon request made when the app returns to the foreground.
     */
    private boolean mIsVisibleToUser;
    /**
     * Set by "loginSuccess" and by a foreground return that could not request right away. It is
     * consumed once by setUserVisibleHint(true), and only when realShow is also true.
     */
    private boolean isRequestCoupon = false;//是否需要请求
    /**
     * Becomes true after "SplashClear" (when no account-safe dialog is due) or after
     * "loginSuccess"; nothing here sets it back to false.
     */
    private boolean realShow = false;
    private boolean activityIsBack = false;//代表APP是否进入过后台
    /**
     * All three onNoShowData handlers share this flag, so "check.show.advertising" is posted at
     * most once per fragment instance.
     */
    private boolean hasCheckShowAdvertising = false;//已经检查过是否有显示广告

    /**
     * The result is stored under "HomeJumpResult", the key getJumpResultFromArgs reads. It is read
     * both to pick the starting tab and to build the baby zone page.
     */
    public static HomePagerFragment newInstance(JumpResult jumpResult) {
        HomePagerFragment homePagerFragment = new HomePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HomeJumpResult", jumpResult);
        homePagerFragment.setArguments(bundle);
        return homePagerFragment;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.fragment_home_pager;
    }

    @Override
    protected void initView(View view) {
        // Order matters: findView sets the pager and the stubs that bindView uses, setData needs
        // the adapter from bindView, and the process observer is registered last.
        findView(view);
        bindView();
        setData();
        onListenActivityStatus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            checkNeedJumpFullCoupon();
            checkIsSmallCountDownDialogViewShow();
            if (isRequestCoupon && realShow) {
                isRequestCoupon = false;
                LimitTimeController.checkNeedShowLocalTicket(onLocalTicketListener, 1);
            }
        }

        if (mMainHomeFragment != null) {
            mMainHomeFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so bus callbacks stop before
        // the fragment is gone.
        OttoBus.getInstance().register(this);
        mDarkMode = DarkThemeUtils.isDark();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each page gets every result before the full-coupon handling below. getFragments returns
        // the pages found by their pager tags and builds a new instance for any tab that has none.
        for (Fragment fragment : getFragments(mPagerAdapter)) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // The full-coupon activity returns its coupon JSON under "data" and the remaining
        // countdown under "show.time". A positive time reshows the floating full-coupon view and
        // restarts its countdown from that value; for example, 30000 restarts it at 30 seconds.
        // Zero or a missing time hides the view as INVISIBLE. Any exception in this block is
        // caught and printed after the pages already received the result.
        if (REQUEST_FULL_COUPON == requestCode) {
            try {
                String result = data.getStringExtra("data");
                long mFullCouponTimeMillis = data.getLongExtra("show.time", 0);

                CouponInfo couponInfo = JsonConvert.parseJson(result, CouponInfo.class);
                if (mFullCouponTimeMillis > 0) {
                    if (mFullCouponSmallCountDownDialogView != null) {
                        mFullCouponSmallCountDownDialogView.setVisibility(View.VISIBLE);
                    }
                    initFullCouponSmallDialogView(couponInfo.getCouponActivityInfo(), mFullCouponTimeMillis);
                } else {
                    if (mFullCouponSmallCountDownDialogView != null) {
                        mFullCouponSmallCountDownDialogView.setVisibility(View.INVISIBLE);
                    }
                }

                //已领取完成
                if (resultCode == Activity.RESULT_OK) {
                    // RESULT_OK means the coupon was taken inside the activity. The claim is sent
                    // with the coupon's id, and the floating view's button switches to the claimed
                    // wording.
                    getTimeLimitFullCoupon(couponInfo.getId(), couponInfo);
                    if (mFullCouponSmallCountDownDialogView != null) {
                        TextView tvGoUse = mFullCouponSmallCountDownDialogView.findViewById(R.id.tv_go_use);
                        tvGoUse.setText("已领取福利，立即使用>");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ProcessLifecycleOwner lives for the whole process, so the observer is removed here.
        // Otherwise its callbacks would keep reaching this fragment after destruction.
        OttoBus.getInstance().unregister(this);
        if (mProcessObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(mProcessObserver);
            mProcessObserver = null;
        }
    }

    private void findView(View view) {
        // Neither stub is inflated here; each is inflated lazily when the first coupon of its kind
        // is shown.
        vPager = view.findViewById(R.id.pager);
        viewStub = view.findViewById(R.id.vs);
        mFullCouponViewStub = view.findViewById(R.id.vs_full_coupon);
    }

    private void bindView() {
        // The adapter reads this list. It is filled only after the adapter exists, because
        // getFragments needs the adapter to compute the tags of restored pages.
        List<Fragment> fragments = new ArrayList<>();

        //设置不可滑动
        vPager.setCanTouch(false);
        // Page i is fragments.get(i). FragmentPagerAdapter's default item id is the position, so
        // the restore tags in getFragments have the form "android:switcher:<pagerId>:<position>".
        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        // Filling the list before setAdapter lets the pager see the full page count when it first
        // populates.
        fragments.addAll(getFragments(mPagerAdapter));
        vPager.setAdapter(mPagerAdapter);

        // Any change of page, including one from setCurrentItem, reaches the tab event center and
        // the pages through this listener.
        vPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                callChildFragmentTabChange(position);
            }
        });

        // A limit equal to the page count keeps every page attached, so each page keeps its state
        // across tab switches.
        vPager.setOffscreenPageLimit(fragments.size());
        // Each page is cast to IHomeTabOwner without a check, so every page type must implement
        // it; getHomeTabOwners instead filters with instanceof.
        for (Fragment fragment : fragments) {
            callChildFragmentBindViewPager(((IHomeTabOwner) fragment), vPager);
        }
    }

    private void setData() {
        // The stored default tab is reset first when HomeTabSpUtil asks for it, so the fallback
        // below reads the refreshed value.
        if (HomeTabSpUtil.checkIsNeedReset()) {
            HomeTabSpUtil.resetDefaultSelectHomeTab(getContext());
        }

        // A tab in the launch arguments wins, and the stored default is the fallback. If both are
        // null, selectTab returns early: the pager stays on its first page and the pages are not
        // told of a tab.
        JumpResult result = getJumpResultFromArgs();
        HomeTab jumpHomeTab = null;
        if (result != null) {
            jumpHomeTab = result.homeTab;
        }
        if (jumpHomeTab == null) {
            jumpHomeTab = HomeTabSpUtil.getDefaultSelectHomeTab(getContext());
        }
        selectTab(jumpHomeTab);
    }

    private JumpResult getJumpResultFromArgs() {
        // Missing arguments are treated as an empty bundle, so the method returns null instead of
        // throwing.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        return (JumpResult) arguments.getSerializable("HomeJumpResult");
    }

    private List<Fragment> getFragments(FragmentPagerAdapter adapter) {
        // Builds one page per HomeTab value, in position order through getTabByPosition. With a
        // null adapter no tag lookup happens and every page is new.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < HomeTab.values().length; i++) {
            HomeTab tab = HomeTab.getTabByPosition(i);
            Fragment fragment = null;
            if (adapter != null) {
                // Looking up the tag FragmentPagerAdapter uses lets pages restored after
                // recreation be reused instead of being added a second time.
                long itemId = adapter.getItemId(i);
                String name = makeFragmentName(vPager.getId(), itemId);
                fragment = getChildFragmentManager().findFragmentByTag(name);
            }
            if (fragment == null) {
                // RECOMMEND maps to MainHomeFragment; any other tab gets a BabyZoneHomeFragment
                // built with the launch jump result.
                if (tab == HomeTab.RECOMMEND) {
                    fragment = mMainHomeFragment = MainHomeFragment.newInstance();
                } else {
                    fragment = mBabyZoneHomeFragment = BabyZoneHomeFragment.newInstance(getJumpResultFromArgs());
                }
            }
            fragments.add(fragment);
        }
        return fragments;
    }

    private void callChildFragmentBindViewPager(IHomeTabOwner tabOwner, ViewPager viewPager) {
        if (tabOwner != null) {
            tabOwner.bindHomeViewPager(viewPager);
        }
    }

    private void callChildFragmentTabChange(int tabPosition) {
        // Publishes the tab to the shared HomeTabEventCenter, then tells each page its position.
        // selectTab calls this directly and the page listener calls it on a change, so a real
        // change of position can reach the pages twice.
        HomeTab homeTab = HomeTab.getTabByPosition(tabPosition);
        HomeTabEventCenter.get().updateCurrentSelectHomeTab(homeTab);
        for (IHomeTabOwner tabOwner : getHomeTabOwners()) {
            if (tabOwner == null) {
                continue;
            }
            tabOwner.selectHomeTab(tabPosition);
        }
    }

    private void callChildFragmentHandleJumpResult(JumpResult result) {
        for (IHomeTabOwner tabOwner : getHomeTabOwners()) {
            if (tabOwner == null) {
                continue;
            }
            tabOwner.handleJumpResult(result);
        }
    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        // Stores the posted mode, pushes it to each page, then recolors whichever floating coupon
        // views exist.
        mDarkMode = darkMode.isDarkMode();
        for (IHomeTabOwner tabOwner : getHomeTabOwners()) {
            if (tabOwner == null) {
                continue;
            }
            tabOwner.changeTabTheme(mDarkMode);
        }
        toggleSmallDialogMode();
    }

    @Subscribe
    public void subString(String key) {
        // Keys arrive over the bus as plain strings. Unknown keys do nothing, including the
        // "check.show.advertising" key this fragment posts to the same bus.
        switch (key) {
            case "SplashClear":
                //如果不是账号安全弹窗，需要检查优惠券
                if (!FenroRenUtils.checkIsShowAccountSafeDialog(getContext())) {
                    // Coupons start only after the splash clears. Setting realShow also lets later
                    // visibility and foreground checks request coupons.
                    realShow = true;
                    LimitTimeController.checkNeedShowLocalTicket(onLocalTicketListener, 1);
                }
                break;
            case "loginSuccess":
                //需要去请求优惠券，并继续隐藏当前的优惠券浮窗
                isRequestCoupon = true;
                // There is no break, so after setting the flags this case runs into "signOut":
                // every coupon view is hidden and the big dialog is dismissed. The actual request
                // waits for setUserVisibleHint(true).
                realShow = true;
            case "signOut":
                // The floating views stay inflated and are only hidden. The dialog is dismissed
                // and dropped, so the foreground check later sees no dialog showing.
                if (smallCountDownDialogView != null) {
                    smallCountDownDialogView.setVisibility(View.GONE);
                }

                if (mFullCouponSmallCountDownDialogView != null) {
                    mFullCouponSmallCountDownDialogView.setVisibility(View.GONE);
                }

                if (bigCountDownDialog != null) {
                    bigCountDownDialog.dismiss();
                    bigCountDownDialog = null;
                }
                break;
        }
    }

    public void selectTab(HomeTab tab) {
        // Calls made before initView (pager still null) or with a null tab are ignored.
        if (vPager == null || tab == null) {
            return;
        }

        // ViewPager does not report onPageSelected when the position equals the current one, as on
        // a first selection of position 0. The direct tab-change call below makes sure the pages
        // are still told.
        vPager.setCurrentItem(tab.getPosition());
        callChildFragmentTabChange(tab.getPosition());
    }

    public void handleJumpResult(JumpResult jumpResult) {
        // Switching tabs is optional here; the whole result is passed to every page either way.
        HomeTab tab = jumpResult.homeTab;
        if (tab != null) {
            selectTab(tab);
        }
        callChildFragmentHandleJumpResult(jumpResult);
    }

    private String makeFragmentName(int viewId, long id) {
        // This matches FragmentPagerAdapter's own tag format, so findFragmentByTag finds the pages
        // it added.
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Receives the outcome of LimitTimeController's local ticket check: onResult with a stored
     * coupon activity, or onNone when there is none.
     */
    private LimitTimeController.OnLocalTicketListener onLocalTicketListener = new LimitTimeController.OnLocalTicketListener() {
        @Override
        public void onResult(CouponActivityInfo couponActivityInfo) {
            //查询本地领取记录，如果没有或者已经使用的情况下重新请求
            GetCouponRepository.getInstance().queryGetCouponRecordByUIDAndAID(couponActivityInfo.getUser_id(), couponActivityInfo.getId(), new CouponActivityRepository.ObjectCallBack() {
                // A null record means there is no local claim for this user and activity. The
                // server result then shows the small view at once, and auto-opens the big dialog
                // only when big_popup_first is 1 and isCouponExist reports nothing.
                @Override
                public void callBack(Object object) {
                    if (object == null) {
                        LimitTimeController.requestTimeLimitCoupons(HomePagerFragment.this, 1, new LimitTimeController.OnRequestListener() {
                            @Override
                            public void onResult(CouponInfo couponInfo) {
                                // While MainActivity.isShowAdvertising is true, the fetched coupon
                                // is dropped and no view is shown.
                                if (MainActivity.isShowAdvertising) return;
                                showSmallDialog(couponInfo);
                                LimitTimeController.isCouponExist(couponInfo, o -> {
                                    //没有用过去弹窗
                                    if (couponInfo.getBig_popup_first() == 1 && o == null) {//后台开启了优先显示弹窗
                                        showBigCountDownDialog(couponInfo, couponInfo.getShow_time_millis(), false);
                                    }
                                });
                            }

                            @Override
                            public void onNoShowData() {
                                // Only the first empty server result for this instance posts the
                                // advertising check.
                                if (!hasCheckShowAdvertising) {
                                    hasCheckShowAdvertising = true;
                                    OttoBus.getInstance().post("check.show.advertising");
                                }
                            }
                        });
                    } else {
                        // A record with is_used 0 is shown from local data without a server
                        // request, and its ticket id is kept for later used-checks.
                        GetCouponRecord record = (GetCouponRecord) object;
                        if (record.getIs_used() == 0) {//未使用
                            //显示本地优惠券
                            tickId = record.getTicket_id();
                            // The ticket details are stored as JSON on the activity record. A
                            // parse failure is caught and printed, and no view is shown.
                            try {
                                showSmallDialogByLocal(couponActivityInfo,
                                        JsonConvert.parseJson(couponActivityInfo.getTicket_info(), CouponInfo.TicketModel.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // For a used record the coupon is fetched again. Unlike the other two
                            // branches, the small view appears only when isCouponExist gives null.
                            LimitTimeController.requestTimeLimitCoupons(HomePagerFragment.this, 1, new LimitTimeController.OnRequestListener() {
                                @Override
                                public void onResult(CouponInfo couponInfo) {//如果没有使用的，或过期的，继续网络请求
                                    if (MainActivity.isShowAdvertising) return;

                                    LimitTimeController.isCouponExist(couponInfo, o -> {
                                        if (o == null) {//没有用过
                                            showSmallDialog(couponInfo);
                                            //弹窗
                                            if (couponInfo.getBig_popup_first() == 1) {//后台开启了优先显示弹窗
                                                showBigCountDownDialog(couponInfo, couponInfo.getShow_time_millis(), false);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onNoShowData() {
                                    if (!hasCheckShowAdvertising) {
                                        hasCheckShowAdvertising = true;
                                        OttoBus.getInstance().post("check.show.advertising");
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }

        @Override
        public void onNone() {
            // No local activity at all: the same steps as the null-record branch above.
            LimitTimeController.requestTimeLimitCoupons(HomePagerFragment.this, 1, new LimitTimeController.OnRequestListener() {
                @Override
                public void onResult(CouponInfo couponInfo) {
                    if (MainActivity.isShowAdvertising) return;
                    showSmallDialog(couponInfo);
                    LimitTimeController.isCouponExist(couponInfo, o -> {
                        //没有用过去弹窗
                        if (couponInfo.getBig_popup_first() == 1 && o == null) {//后台开启了优先显示弹窗
                            showBigCountDownDialog(couponInfo, couponInfo.getShow_time_millis(), false);
                        }
                    });
                }

                @Override
                public void onNoShowData() {
                    if (!hasCheckShowAdvertising) {
                        hasCheckShowAdvertising = true;
                        OttoBus.getInstance().post("check.show.advertising");
                    }
                }
            });
        }
    };

    /**
     * -1 means no claimed ticket is known, and checkIsSmallCountDownDialogViewShow hides nothing
     * while it is -1. It is set from an unused local record or after a successful claim.
     */
    private int tickId = -1;//已领取的优惠券id
    /**
     * Needs the stubs from findView, so a call made before initView returns without work. Style 3
     * preloads the style images and only then inflates the full-coupon view; if that view already
     * exists, the call changes nothing. Other styles use the small view, which is reset on every
     * call.
     */
    private void showSmallDialog(CouponInfo couponInfo) {
        if (viewStub == null) {
            return;
        }
        if (couponInfo.getPopup_style() == 3) {
            ImgUtils.loadImages(getContext(), couponInfo.getPopup_style_config().getImg_list(), new ImgUtils.LoadImgListener() {
                @Override
                public void finishLoad(String url) {

                }

                @Override
                public void errorLoad(String url) {

                }

                @Override
                public void compete() {
                    // The images finish loading later; if the fragment has no view by then,
                    // nothing is inflated.
                    if (getView() == null) return;
                    if (mFullCouponSmallCountDownDialogView == null) {
                        mFullCouponSmallCountDownDialogView = mFullCouponViewStub.inflate();
                        mFullCouponSmallCountDownDialogView.setVisibility(View.VISIBLE);
                        initFullCouponSmallDialogView(couponInfo.getCouponActivityInfo(), couponInfo.getShow_time_millis());
                        TextView tvGoUse = mFullCouponSmallCountDownDialogView.findViewById(R.id.tv_go_use);
                        tvGoUse.setText(couponInfo.getPopup_style_config().getBanner_text());
                        HMSCountDownView mHmscd = mFullCouponSmallCountDownDialogView.findViewById(R.id.hmscd);
                        // The view has no click action until isCouponExist answers. If the coupon
                        // is unclaimed, a tap opens the full-coupon activity with the countdown's
                        // current remaining time, and the result returns to onActivityResult under
                        // REQUEST_FULL_COUPON. If it is claimed, the go-use button opens the
                        // ticket link and a tap on the content does nothing.
                        LimitTimeController.isCouponExist(couponInfo, o -> {
                            if (o == null) {//没领过
                                mFullCouponSmallCountDownDialogView.findViewById(R.id.rl_content).setOnClickListener(view ->
                                        ARouter.getInstance().build("/activity/FullCouponActivity")
                                                .withString("data", JsonConvert.toJsonString(couponInfo))
                                                .withLong("show.time", mHmscd.getmMillisUntilFinished())
                                                .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                                                .navigation((Activity) getContext(), REQUEST_FULL_COUPON));
                            } else {//领过
                                mFullCouponSmallCountDownDialogView.findViewById(R.id.tv_go_use).setOnClickListener(view -> LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link()));
                                mFullCouponSmallCountDownDialogView.findViewById(R.id.rl_content).setOnClickListener(view -> {
                                });
                            }
                        });
                    }
                }
            }, 600);
            return;
        }

        if (smallCountDownDialogView == null) {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused; later
            // calls only reset its content.
            smallCountDownDialogView = viewStub.inflate();
        }
        smallCountDownDialogView.setVisibility(View.VISIBLE);
        initSmallDialogView(couponInfo.getCouponActivityInfo(), couponInfo.getTicket().getTicket_title(), couponInfo.getTicket().getTicket_coupon(), couponInfo.getTicket().getTicket_threshold(), couponInfo.getTicket().getTicket_label(), couponInfo.getShow_time_millis());
        TextView tvGoUse = smallCountDownDialogView.findViewById(R.id.tv_go_use);
        // The go-use button stays hidden until the claim state is known, so it never shows for an
        // unclaimed coupon.
        tvGoUse.setVisibility(View.GONE);
        HMSCountDownView mHmscd = smallCountDownDialogView.findViewById(R.id.hmscd);
        LimitTimeController.isCouponExist(couponInfo, o -> {
            // Unclaimed: a tap opens the big dialog from the remaining time, with canRemindMySelf
            // true. Claimed: the button and the content both open the ticket link.
            if (o == null) {//没领过
                tvGoUse.setVisibility(View.GONE);
                smallCountDownDialogView.findViewById(R.id.rl_content).setOnClickListener(view -> {
                    showBigCountDownDialog(couponInfo, mHmscd.getmMillisUntilFinished(), true);
                });
            } else {//领过
                tvGoUse.setVisibility(View.VISIBLE);
                tvGoUse.setOnClickListener(view -> LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link()));
                smallCountDownDialogView.findViewById(R.id.rl_content).setOnClickListener(view -> LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link()));
            }
        });
    }

    private void showSmallDialogByLocal(CouponActivityInfo couponActivityInfo, CouponInfo.TicketModel ticket) {
        // A detached fragment has no context, so nothing is shown. Both layouts below end in the
        // claimed state, with links to the stored ticket.
        if (getContext() == null) return;

        if (couponActivityInfo.getPopup_style() == 3) {
            if (mFullCouponSmallCountDownDialogView == null) {
                mFullCouponSmallCountDownDialogView = mFullCouponViewStub.inflate();
                mFullCouponSmallCountDownDialogView.setVisibility(View.VISIBLE);
                // Remaining time is the stored end value times 1000, minus the current time in ms.
                // For example, an end value of 2000 and a clock of 1,990,000 give 10,000 ms; a
                // past end time gives a negative value.
                initFullCouponSmallDialogView(couponActivityInfo, couponActivityInfo.getTicket_show_end_time_millis() * 1000L - System.currentTimeMillis());
                TextView tvGoUse = mFullCouponSmallCountDownDialogView.findViewById(R.id.tv_go_use);
                tvGoUse.setText("已领取福利，立即使用>");
                tvGoUse.setOnClickListener(view -> LinkMetaHelper.jumpByLink(ticket.getLink_meta(), ticket.getTicket_link()));
            }
            return;
        }

        if (smallCountDownDialogView == null) {
            smallCountDownDialogView = viewStub.inflate();
        }
        smallCountDownDialogView.setVisibility(View.VISIBLE);
        // Same remaining-time formula as the full-coupon case, passed to the small view's
        // countdown.
        initSmallDialogView(couponActivityInfo, ticket.getTicket_title(), ticket.getTicket_coupon(), ticket.getTicket_threshold(), ticket.getTicket_label(), couponActivityInfo.getTicket_show_end_time_millis() * 1000L - System.currentTimeMillis());
        TextView tvGoUse = smallCountDownDialogView.findViewById(R.id.tv_go_use);
        tvGoUse.setVisibility(View.VISIBLE);
        tvGoUse.setOnClickListener(view -> LinkMetaHelper.jumpByLink(ticket.getLink_meta(), ticket.getTicket_link()));
        smallCountDownDialogView.findViewById(R.id.rl_content).setOnClickListener(view -> LinkMetaHelper.jumpByLink(ticket.getLink_meta(), ticket.getTicket_link()));
    }

    private void initSmallDialogView(CouponActivityInfo couponInfo, String ticket_title, int ticket_coupon, int ticket_threshold, String ticket_label, long show_time_millis) {
        // A null activity leaves the view's earlier content in place. The popup style is stored
        // first, because initViewColor (called last) and later theme changes choose colors by it.
        if (couponInfo == null) {
            return;
        }
        mCouponInfoPopupType = couponInfo.getPopup_style();
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) smallCountDownDialogView.getLayoutParams();
        // Pins the view to the parent's bottom; the cast means the stub must sit inside a
        // RelativeLayout.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        smallCountDownDialogView.setLayoutParams(rlp);
        if (smallCountDownDialogView.getAnimation() != null) {
            smallCountDownDialogView.getAnimation().cancel();
        }
        // Pops the view in by scaling it from 0 to 1 over 500 ms; the overshoot briefly goes past
        // full size before settling.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        mValueAnimator.addUpdateListener(animation -> {
            smallCountDownDialogView.setScaleX((Float) animation.getAnimatedValue());
            smallCountDownDialogView.setScaleY((Float) animation.getAnimatedValue());
        });
        mValueAnimator.setInterpolator(new OvershootInterpolator());
        mValueAnimator.setDuration(500);
        mValueAnimator.start();

        // Closing hides the view and records the rejection through userReject; the view stays
        // inflated for later coupons. The lines that follow fill in the price, title, the
        // threshold line (a threshold of 100 gives 满100可用) and the label.
        smallCountDownDialogView.findViewById(R.id.itv_close).setOnClickListener(view -> {
            smallCountDownDialogView.setVisibility(View.GONE);
            LimitTimeController.userReject(couponInfo);
        });
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_price)).setText(String.valueOf(ticket_coupon));
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_title)).setText(ticket_title);
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_desc)).setText("满" + ticket_threshold + "可用");
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_type)).setText(ticket_label);
        HMSCountDownView mHmscd = smallCountDownDialogView.findViewById(R.id.hmscd);
        // The countdown starts from the given ms, with ":" after hours and minutes and no unit
        // after seconds. When it reaches zero the small view hides itself.
        mHmscd.setHMS(show_time_millis);
        mHmscd.setSecondUnitText("");
        mHmscd.setMinuteUnitText(":");
        mHmscd.setHourUnitText(":");
        mHmscd.setOnFinishListener(() -> smallCountDownDialogView.setVisibility(View.GONE));
        mHmscd.start();
        initViewColor(smallCountDownDialogView);
    }

    private void checkNeedJumpFullCoupon() {
        // Runs a full-coupon launch that showBigCountDownDialog deferred. The flag is cleared
        // first, so the launch happens once even though onResume and setUserVisibleHint both call
        // this.
        if (mNeedShowFullADDialog) {
            mNeedShowFullADDialog = false;
            ARouter.getInstance().build("/activity/FullCouponActivity")
                    .withString("data", JsonConvert.toJsonString(tempCouponInfo))
                    .withLong("show.time", tempTime)
                    .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                    .navigation((Activity) getContext(), REQUEST_FULL_COUPON);
        }
    }

    private void checkIsSmallCountDownDialogViewShow() {
        // Called on resume, on becoming visible, and on return to the foreground. When a ticket id
        // is known and checkTicketIsUsed returns no record, the full-coupon view is hidden in any
        // state. The small view is hidden only in its claimed state, which is when its go-use
        // button is visible.
        LimitTimeController.checkTicketIsUsed(tickId, getCouponRecord -> {
            if (tickId != -1 && getCouponRecord == null) {
                if (smallCountDownDialogView != null) {
                    TextView tvGoUse = smallCountDownDialogView.findViewById(R.id.tv_go_use);
                    if (tvGoUse.getVisibility() == View.VISIBLE) {
                        smallCountDownDialogView.setVisibility(View.GONE);
                    }
                }

                if (mFullCouponSmallCountDownDialogView != null) {
                    mFullCouponSmallCountDownDialogView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * The big dialog currently in use, either a RedEnvelopeDialogFragment or a BigCountDownDialog.
     * It is dismissed and cleared on login or sign-out, and checked when the app returns to the
     * foreground.
     */
    private FullScreenDialog bigCountDownDialog;

    private void showBigCountDownDialog(CouponInfo couponInfo, long millis, boolean canRemindMySelf) {
        // millis is the remaining countdown passed on to the dialog or activity; canRemindMySelf
        // reaches only the red-envelope dialog. The non-style-3 path assumes showSmallDialog
        // already inflated the small view, as every caller does first.
        if (getContext() == null) return;
        if (couponInfo.getPopup_style() == 3) {
            ImgUtils.loadImages(getContext(), couponInfo.getPopup_style_config().getImg_list(), new ImgUtils.LoadImgListener() {
                @Override
                public void finishLoad(String url) {

                }

                @Override
                public void errorLoad(String url) {

                }

                @Override
                public void compete() {
                    // If the view is gone by the time the images load, nothing is launched or
                    // deferred.
                    if (getView() == null) return;

                    if (mFullCouponSmallCountDownDialogView != null) {
                        mFullCouponSmallCountDownDialogView.setVisibility(View.INVISIBLE);
                    }

                    // Launches only while resumed and visible. Otherwise the coupon and time are
                    // saved, and checkNeedJumpFullCoupon launches them on the next resume or
                    // visibility change.
                    if (!isPauseView && mIsVisibleToUser) {
                        ARouter.getInstance().build("/activity/FullCouponActivity")
                                .withString("data", JsonConvert.toJsonString(couponInfo))
                                .withLong("show.time", millis)
                                .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                                .navigation((Activity) getContext(), REQUEST_FULL_COUPON);
                    } else {
                        mNeedShowFullADDialog = true;
                        tempCouponInfo = couponInfo;
                        tempTime = millis;
                    }
                }
            }, 600);
            return;
        }

        // The small view is hidden while the big dialog is up. Cancel brings it back; sure claims
        // the coupon.
        smallCountDownDialogView.setVisibility(View.INVISIBLE);
        if (couponInfo.getPopup_style() == 2) {//红包弹窗
            bigCountDownDialog = new RedEnvelopeDialogFragment(getContext(), couponInfo, millis, canRemindMySelf);
        } else {
            bigCountDownDialog = new BigCountDownDialog(getContext(), couponInfo, millis);
        }

        bigCountDownDialog.setOnSureListener(new FullScreenDialog.OnSureOrCancelListener() {
            @Override
            public void sure(int mCouponId) {
                // Passes the dialog along, so the claim result can dismiss the same dialog that
                // started it.
                getTimeLimitCoupon(mCouponId, couponInfo, bigCountDownDialog);
            }

            @Override
            public void cancel() {
                smallCountDownDialogView.setVisibility(View.VISIBLE);
            }
        });
        bigCountDownDialog.show();
    }

    /**
     * Kept in a field so it can be replaced on the next registration and removed in onDestroy.
     */
    private LifecycleEventObserver mProcessObserver;

    private void onListenActivityStatus() {
        // Any earlier observer is removed first, so a recreated view does not leave two observers
        // on the process lifecycle.
        if (mProcessObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(mProcessObserver);
        }
        ProcessLifecycleOwner.get().getLifecycle()
                .addObserver(mProcessObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        // Only an ON_START that follows an ON_STOP counts as a return from the
                        // background. The first start is skipped because activityIsBack starts as
                        // false.
                        if (Lifecycle.Event.ON_START == event) {
                            if (activityIsBack) {
                                activityIsBack = false;
                                checkIsSmallCountDownDialogViewShow();
                                // The empty branches mean nothing is requested while a coupon view
                                // is visible, the big dialog is showing, or an ad is up. Otherwise
                                // the coupon is requested now if the fragment is visible and
                                // realShow is set; if not, isRequestCoupon marks the request for
                                // the next setUserVisibleHint(true).
                                if (mFullCouponSmallCountDownDialogView != null && mFullCouponSmallCountDownDialogView.getVisibility() == View.VISIBLE) {
                                } else if (smallCountDownDialogView != null && smallCountDownDialogView.getVisibility() == View.VISIBLE) {
                                } else if (bigCountDownDialog != null && bigCountDownDialog.isShowing()) {
                                } else if (MainActivity.isShowAdvertising) {//代表广告已经弹出来
                                } else if (mIsVisibleToUser && realShow) {
                                    LimitTimeController.checkNeedShowLocalTicket(onLocalTicketListener, 1);
                                } else {
                                    //APP进入后台的时候，可能没有去请求数据，所以将其数据重置
                                    isRequestCoupon = true;
                                }
                            }
                        } else if (Lifecycle.Event.ON_STOP == event) {//APP进入后台
                            activityIsBack = true;
                        }
                    }
                });
    }

    private void toggleSmallDialogMode() {
        // Each floating view is recolored only if it was ever inflated; the colors come from the
        // current DarkThemeUtils state.
        if (smallCountDownDialogView != null) {
            initViewColor(smallCountDownDialogView);
        }

        if (mFullCouponSmallCountDownDialogView != null) {
            initFullCouponViewColor(mFullCouponSmallCountDownDialogView);
        }
    }

    /**
     * This reads the pages the adapter holds, so it never creates page instances or touches the
     * two page fields.
     */
    private List<IHomeTabOwner> getHomeTabOwners() {
        // Pages that do not implement IHomeTabOwner are left out. Before bindView runs there is no
        // adapter, and the list is empty.
        List<IHomeTabOwner> tabOwnerList = new ArrayList<>();
        if (mPagerAdapter == null) {
            return tabOwnerList;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            Fragment fragment = mPagerAdapter.getItem(i);
            if (fragment instanceof IHomeTabOwner) {
                tabOwnerList.add(((IHomeTabOwner) fragment));
            }
        }
        return tabOwnerList;
    }

    private void getTimeLimitCoupon(int mCouponId, CouponInfo couponInfo, FullScreenDialog mSmallCountDownDialog) {
        // Claims the coupon through LimitTimeController, passing the ticket's link meta. This runs
        // only after the user confirms in the big dialog.
        LimitTimeController.getTimeLimitCoupon(this, mCouponId, couponInfo.getTicket().getLink_meta(), new LimitTimeController.OnGetListener() {
            @Override
            public void onResult(boolean isSaveCouponTicketSuccess, CouponTicket couponTicket) {
                // Storing the ticket id lets later checks hide the claimed view once the ticket is
                // no longer found. The dialog is then dismissed, the small view switches to its
                // claimed state, a toast confirms, and the ticket link opens right away.
                tickId = couponTicket.getTicket().getTicket_id();
                mSmallCountDownDialog.dismiss();
                smallCountDownDialogView.setVisibility(View.VISIBLE);
                TextView tvGoUse = smallCountDownDialogView.findViewById(R.id.tv_go_use);
                tvGoUse.setVisibility(View.VISIBLE);
                tvGoUse.setOnClickListener(view -> LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link()));
                smallCountDownDialogView.findViewById(R.id.rl_content).setOnClickListener(view -> LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link()));
                ToastUtils.showTopMsg("恭喜，你已领取优惠券");
                LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link());
            }

        });
    }

    private void getTimeLimitFullCoupon(int mCouponId, CouponInfo couponInfo) {
        // Claim used after the full-coupon activity returns RESULT_OK. It updates the full-coupon
        // view, which is touched only if it was inflated, instead of the small view.
        LimitTimeController.getTimeLimitCoupon(this, mCouponId, couponInfo.getTicket().getLink_meta(), new LimitTimeController.OnGetListener() {
            @Override
            public void onResult(boolean isSaveCouponTicketSuccess, CouponTicket couponTicket) {
                // As in the dialog claim, the stored ticket id lets later checks hide the view
                // once the ticket is gone. Then a toast confirms and the ticket link opens.
                tickId = couponTicket.getTicket().getTicket_id();
                if (mFullCouponSmallCountDownDialogView != null) {
                    mFullCouponSmallCountDownDialogView.setVisibility(View.VISIBLE);
                    mFullCouponSmallCountDownDialogView.findViewById(R.id.rl_content)
                            .setOnClickListener(view -> LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link()));
                }
                ToastUtils.showTopMsg("恭喜，你已领取优惠券");
                LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link());
            }

        });
    }

    private void initViewColor(View view) {
        // Colors follow DarkThemeUtils at call time. Popup type 2 uses the red-envelope palette; 0
        // and every other value use the default palette. The view must contain every id looked up
        // below.
        boolean darkMode = DarkThemeUtils.isDark();

        final TextView tvGoUse = view.findViewById(R.id.tv_go_use);
        final TextView tvDesc = view.findViewById(R.id.tv_desc);
        final TextView tvType = view.findViewById(R.id.tv_type);
        final TextView tvCouponTxt = view.findViewById(R.id.tv_coupon_txt);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        final View rlContent = view.findViewById(R.id.rl_content);
        final IconTextView itvClose = view.findViewById(R.id.itv_close);
        final HMSCountDownView mHmscd = view.findViewById(R.id.hmscd);

        if (mCouponInfoPopupType == 2) {//红包弹窗
            tvGoUse.setBackgroundResource(darkMode ? R.mipmap.ic_small_count_down_get_dark_bg : R.mipmap.ic_small_count_down_get_light_bg);
            tvGoUse.setTextColor(Color.parseColor("#FFEBC2"));
            tvTitle.setTextColor(Color.parseColor("#FFEBC2"));
            tvDesc.setTextColor(Color.parseColor(darkMode ? "#66161731" : "#4D161731"));
            tvType.setTextColor(Color.parseColor("#B44B17"));
            itvClose.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#66161731"));
            tvCouponTxt.setTextColor(Color.parseColor("#FFEBC2"));
            rlContent.setBackgroundResource(darkMode ? R.mipmap.ic_red_envelope_small_coupon_dark_bg : R.mipmap.ic_red_envelope_small_coupon_bg);
            mHmscd.setUnitTextColor(Color.parseColor("#F8803D"));
            // A new rounded background with a 3dp radius is built on each call and set as the
            // countdown digits' background.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(ConverUtils.dp2px(3));
            drawable.setColor(Color.parseColor(darkMode ? "#CCFAF2E1" : "#FAF2E1"));
            mHmscd.setTimeTextBg(drawable);
            mHmscd.setSecondUnitText("");
            mHmscd.setMinuteUnitText(":");
            mHmscd.setHourUnitText(":");
            mHmscd.setTimeTextSize(10);
            mHmscd.setHMSBold(true);
            mHmscd.setUnitTextColor(Color.parseColor("#4DFAF2E1"));
            mHmscd.setViewW(ConverUtils.dp2px(16));
        } else {
            // The default palette sizes each countdown cell to 16dp on both sides; the
            // red-envelope branch sets only the width.
            tvGoUse.setBackgroundResource(darkMode ? R.mipmap.ic_small_count_down_get_dark_bg : R.mipmap.ic_small_count_down_get_light_bg);
            tvGoUse.setTextColor(Color.parseColor(darkMode ? "#99FFFFFF" : "#FFFFFF"));
            tvTitle.setTextColor(Color.parseColor(darkMode ? "#B3161731" : "#B3161731"));
            tvDesc.setTextColor(Color.parseColor(darkMode ? "#66161731" : "#4D161731"));
            tvType.setTextColor(Color.parseColor(darkMode ? "#66FBEBDB" : "#B44B17"));
            itvClose.setTextColor(Color.parseColor(darkMode ? "#33FFFFFF" : "#66161731"));
            tvCouponTxt.setTextColor(Color.parseColor(darkMode ? "#4D161731" : "#4D161731"));
            rlContent.setBackgroundResource(darkMode ? R.mipmap.ic_small_count_down_dialog_dark_bg : R.mipmap.ic_small_count_down_dialog_light_bg);
            mHmscd.setUnitTextColor(Color.parseColor(darkMode ? "#66302F33" : "#15161731"));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(ConverUtils.dp2px(3));
            drawable.setColor(Color.parseColor(darkMode ? "#26302F33" : "#88FFFFFF"));
            mHmscd.setTimeTextBg(drawable);
            mHmscd.setSecondUnitText("");
            mHmscd.setMinuteUnitText(":");
            mHmscd.setHourUnitText(":");
            mHmscd.setUnitTextColor(Color.parseColor("#4DFAF2E1"));
            mHmscd.setViewW(ConverUtils.dp2px(16));
            mHmscd.setViewH(ConverUtils.dp2px(16));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, showBigCountDownDialog defers the full-coupon launch instead of starting
        // it.
        isPauseView = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pause flag is cleared before the deferred launch and the claimed-ticket check run.
        isPauseView = false;
        checkNeedJumpFullCoupon();
        checkIsSmallCountDownDialogViewShow();
    }

    /**
     * The last popup style given to initSmallDialogView. Until the first small coupon it stays 0,
     * which selects the default palette.
     */
    private int mCouponInfoPopupType = 0;
    /**
     * Set in onPause and cleared in onResume; read only by the full-coupon launch in
     * showBigCountDownDialog.
     */
    private boolean isPauseView;

    /**
     * **************************************************************************************************
     * 全屏
     * ***************************************************************************************************
     */

    private static final int REQUEST_FULL_COUPON = 10011;

    /**
     * Inflated once from mFullCouponViewStub and then only shown or hidden; null until the first
     * style-3 coupon.
     */
    private View mFullCouponSmallCountDownDialogView;//全屏优惠券
    private ViewStub mFullCouponViewStub;
    /**
     * The coupon saved while its full-coupon launch is deferred; read by checkNeedJumpFullCoupon.
     */
    private CouponInfo tempCouponInfo;
    /**
     * Set when a full-coupon launch has to wait; cleared when checkNeedJumpFullCoupon performs it.
     */
    private boolean mNeedShowFullADDialog = false;
    /**
     * The remaining ms saved with tempCouponInfo and sent as "show.time" on the deferred launch.
     */
    private long tempTime;

    private void initFullCouponSmallDialogView(CouponActivityInfo couponInfo, long showTimeMillis) {
        // Does nothing while the view is not inflated, so a call from onActivityResult before
        // inflation leaves the view untouched. Otherwise it pins the view to the parent's bottom
        // with a 10dp margin.
        if (couponInfo == null || mFullCouponSmallCountDownDialogView == null) {
            return;
        }
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mFullCouponSmallCountDownDialogView.getLayoutParams();
        rlp.bottomMargin = ConverUtils.dp2px(10);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mFullCouponSmallCountDownDialogView.setLayoutParams(rlp);
        if (mFullCouponSmallCountDownDialogView.getAnimation() != null) {
            mFullCouponSmallCountDownDialogView.getAnimation().cancel();
        }
        // Same 0-to-1 overshoot pop-in over 500 ms as the small view.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        mValueAnimator.addUpdateListener(animation -> {
            mFullCouponSmallCountDownDialogView.setScaleX((Float) animation.getAnimatedValue());
            mFullCouponSmallCountDownDialogView.setScaleY((Float) animation.getAnimatedValue());
        });
        mValueAnimator.setInterpolator(new OvershootInterpolator());
        mValueAnimator.setDuration(500);
        mValueAnimator.start();

        // Closing hides the view and records the rejection; the view stays inflated.
        mFullCouponSmallCountDownDialogView.findViewById(R.id.itv_close).setOnClickListener(view -> {
            mFullCouponSmallCountDownDialogView.setVisibility(View.GONE);
            LimitTimeController.userReject(couponInfo);
        });
        HMSCountDownView mHmscd = mFullCouponSmallCountDownDialogView.findViewById(R.id.hmscd);
        mHmscd.setHMS(showTimeMillis);
        mHmscd.setSecondUnitText("");
        mHmscd.setMinuteUnitText(":");
        mHmscd.setHourUnitText(":");

        // When the countdown ends, the full-coupon view hides itself.
        mHmscd.setOnFinishListener(() -> mFullCouponSmallCountDownDialogView.setVisibility(View.GONE));
        mHmscd.start();

        initFullCouponViewColor(mFullCouponSmallCountDownDialogView);
    }

    private void initFullCouponViewColor(View view) {
        // Skips a null view. In dark mode the button and close icon are shown with lower alpha,
        // and the countdown gets fixed 18dp by 19dp cells with 12-size text.
        if (view == null) return;

        boolean darkMode = DarkThemeUtils.isDark();

        final TextView tvGoUse = view.findViewById(R.id.tv_go_use);
        final View rlContent = view.findViewById(R.id.rl_content);
        final IconTextView itvClose = view.findViewById(R.id.itv_close);
        final HMSCountDownView mHmscd = view.findViewById(R.id.hmscd);
        tvGoUse.setAlpha(darkMode ? 0.7f : 1f);
        rlContent.setBackgroundResource(darkMode ? R.mipmap.ic_full_coupon_bg_dark : R.mipmap.ic_full_coupon_bg);
        itvClose.setAlpha(darkMode ? 0.3f : 0.6f);

        mHmscd.setViewH(ConverUtils.dp2px(18));
        mHmscd.setViewW(ConverUtils.dp2px(19));
        mHmscd.setTimeTextColor(Color.parseColor("#FF5757"));
        mHmscd.setTimeTextSize(12);
        mHmscd.setUnitTextSize(12);
        mHmscd.setUnitPadding(0, 0, 0, ConverUtils.dp2px(2));
        mHmscd.setUnitTextColor(Color.parseColor("#99FFF9D9"));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ConverUtils.dp2px(2));
        drawable.setColor(Color.parseColor(darkMode ? "#99FFF9D9" : "#CCFFF9D9"));
        mHmscd.setTimeTextBg(drawable);
    }
}

/*
 * Shows a renewal-management screen with three tabs, each backed by its own fragment in a
 * ViewPager, above which sits a top card whose art and status text follow the selected tab.
 * initView reads the theme once, styles the title bar and content area, fills the tab and fragment
 * lists, builds the tab indicator from those tabs and binds it to the pager, and finally selects
 * the tab requested by the intent. Later tab changes, from swipes or title taps, pass through
 * onPageSelected into changeTopImageCard. That method reads the current Member from the
 * application object to build the status text. The screen closes itself on resume whenever no user
 * is logged in.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenroren.commonlib.ui.SimplePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.ui.fragment.SubscribeBabyCardManageFragment;
import com.ixlanex.brainmusic.ui.fragment.SubscribeSoundCardManageFragment;
import com.ixlanex.brainmusic.ui.fragment.SubscribeVipManageFragment;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CancelSubscribeV2Activity extends BaseHandlerFragmentActivity {

    View fakeStatusBar;
    IconFontTextView vBackIcon;
    TextView tvTitleTitle;

    View vTopImageLayout;
    ImageView vTopImageBg;
    View vTopImageCardLayout;
    TextView vTopImageTitle;
    TextView vTopImageDesc;

    RoundCornerRelativeLayout vContentBg;
    MagicIndicator mMagicIndicator;
    protected ViewPager mViewPager;

    /**
     * Position i in mFragments, in tabs and in the pager all refer to the same section. Adding a
     * section therefore needs a fragment at the same position, a Tab constant and a branch in
     * changeTopImageCard.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Read once in initView, and every color and image choice below depends on it. A theme switch
     * while this screen is open is not reflected until initView runs again.
     */
    private boolean isDarkTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_subscribe_v2);
        // Assigns every view field from the layout set above. All the setup methods dereference
        // those fields without null checks.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a logout that happens on another screen closes this one on
        // return.
        if(!FenroRenUtils.isLogin()){
            this.finish();
        }
    }

    @Override
    protected void initView() {
        // Order matters here. setupViewPager fills tabs before setupMagicIndicator builds the
        // navigator from that list. The pager also needs its adapter before ViewPagerHelper.bind
        // and before setData selects a page.
        isDarkTheme = DarkThemeUtils.isDark();
        setupStatusBarAndTitleBar();
        setupTopImageCard();
        setupContent();
        setupViewPager();
        setupMagicIndicator();
        setData();
    }

    private void setupStatusBarAndTitleBar() {
        // The status bar is made translucent, so content is laid out beneath it. The fake bar is
        // then sized to the real status bar height to push the title down. Dark status icons are
        // requested only when the theme is not dark.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtils.statusBarLightMode(this, !isDarkTheme);
        ViewGroup.LayoutParams lpFakeStatusBar = fakeStatusBar.getLayoutParams();
        lpFakeStatusBar.height = StatusBarUtils.getStatusBarHeight(this);
        fakeStatusBar.setLayoutParams(lpFakeStatusBar);
        vBackIcon.setIconText("&#xe61c;");
        vBackIcon.setTextColor(getResources().getColor(isDarkTheme ? R.color.c_a80_FFFFFF : R.color.c_0F0E11));
        tvTitleTitle.setText("续费管理");
        tvTitleTitle.setTextColor(getResources().getColor(isDarkTheme ? R.color.c_a80_FFFFFF : R.color.c_0F0E11));
    }

    private void setupTopImageCard() {
        vTopImageTitle.setTextColor(getResources().getColor(isDarkTheme ? R.color.c_a80_FFFFFF : R.color.c_FFFFFF));
        vTopImageDesc.setTextColor(getResources().getColor(isDarkTheme ? R.color.c_a50_FFFFFF : R.color.c_a80_FFFFFF));
    }

    private void setupContent() {
        vContentBg.setBgColor(isDarkTheme ? getResources().getColor(R.color.BD2) : getResources().getColor(R.color.BL2));
    }

    private void setupViewPager() {
        tabs.clear();
        // Mirrors Tab declaration order (VIP, SOUND_CARD, BABY_CARD), which matches the order the
        // fragments are added below.
        tabs.addAll(Arrays.asList(Tab.values()));
        mFragments.add(SubscribeVipManageFragment.newInstance());
        mFragments.add(SubscribeSoundCardManageFragment.newInstance());
        mFragments.add(SubscribeBabyCardManageFragment.newInstance());

        mViewPager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragments));
        // A limit equal to the fragment count (3) keeps every page alive, so switching tabs does
        // not rebuild fragment views.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Called for swipes, title taps and setCurrentItem, but only when the selected
                // index actually changes.
                changeTopImageCard(position);
            }
        });
    }

    /**
     * In dark theme the card layout gets a solid background color; in light theme the background
     * is cleared. An index outside 0 to 2 changes only this background and leaves the images and
     * texts as they were.
     */
    private void changeTopImageCard(int currentTab) {
        if(isDarkTheme){
            vTopImageLayout.setBackgroundColor(getResources().getColor(R.color.c_0F0E11));
        }else{
            vTopImageLayout.setBackground(null);
        }
        if(currentTab == 0){
            renderVipTopImage();
        }else if(currentTab == 1){
            renderSoundTopImage();
        }else if(currentTab == 2){
            renderBabyTopImage();
        }
    }

    private void renderVipTopImage() {
        // The images are set even when no member is loaded; in that case the title and description
        // keep their previous text.
        vTopImageBg.setImageResource(isDarkTheme ? R.mipmap.renew_vip_bg_dark : R.mipmap.renew_vip_bg_light);
        vTopImageCardLayout.setBackgroundResource(isDarkTheme ? R.mipmap.renew_vip_card_dark : R.mipmap.renew_vip_card_light);
        Member member = BaseApplicationLike.getInstance().getMember();
        if(member != null){
            vTopImageTitle.setText(member.getName());
            String desc;
            // An expiry of zero or less is treated as never subscribed and gets the prompt text.
            // Otherwise the text is chosen in this order: expired, auto-renew active, or a
            // valid-until date. For example, an expiry of 3,000,000 that is still in the future,
            // with auto renew off, shows the date formatted from 3,000,000,000 ms.
            if(member.getVip_expires() > 0){
                if(isExpire(member.getVip_expires())){
                    desc = "会员已过期";
                }else{
                    if(member.isIs_auto_renew()){
                        desc = "已开通会员服务";
                    }else{
                        // The expiry is in seconds. Multiplying by the long 1000L avoids int
                        // overflow: 3,000,000 × 1000 = 3,000,000,000, which is above
                        // Integer.MAX_VALUE (2,147,483,647).
                        desc = "会员有效期至" + formatDate2YearMonthDay(member.getVip_expires() * 1000L);
                    }
                }
            }else{
                desc = "开通会员，即刻享受全部特权";
            }
            vTopImageDesc.setText(desc);
        }
    }

    private void renderSoundTopImage() {
        vTopImageBg.setImageResource(isDarkTheme ? R.mipmap.renew_sound_bg_dark : R.mipmap.renew_sound_bg_light);
        vTopImageCardLayout.setBackgroundResource(isDarkTheme ? R.mipmap.renew_sound_card_dark : R.mipmap.renew_sound_card_light);
        Member member = BaseApplicationLike.getInstance().getMember();
        if(member != null){
            vTopImageTitle.setText(member.getName());
            String desc;
            // have_sound equal to 1 means the card was ever owned, and is_sound equal to 1 means
            // it is still active. Unlike the VIP branch, whether the card is active comes from
            // this flag rather than from comparing the expiry with the clock. auto_renew_cycle
            // equal to 1 selects the service text; any other value shows the expiry date.
            if(member.getSound() != null && member.getSound().getHave_sound() == 1){
                if(member.getSound().getIs_sound() == 1){
                    if(member.getSound().getAuto_renew_cycle() == 1){
                        desc = "已开通声音卡服务";
                    }else{
                        desc = "声音卡有效期至" + formatDate2YearMonthDay(member.getSound().getSound_expires() * 1000L);
                    }
                }else{
                    desc = "声音卡已过期";
                }
            }else{
                desc = "开通声音卡，即刻解锁全部声音";
            }
            vTopImageDesc.setText(desc);
        }
    }

    private void renderBabyTopImage() {
        vTopImageBg.setImageResource(isDarkTheme ? R.mipmap.renew_baby_bg_dark : R.mipmap.renew_baby_bg_light);
        vTopImageCardLayout.setBackgroundResource(isDarkTheme ? R.mipmap.renew_baby_card_dark : R.mipmap.renew_baby_card_light);
        Member member = BaseApplicationLike.getInstance().getMember();
        if(member != null){
            vTopImageTitle.setText(member.getName());
            String desc;
            // Follows the same three-flag scheme as the sound card, using the baby fields.
            if(member.getBaby() != null && member.getBaby().getHave_baby() == 1){
                if(member.getBaby().getIs_baby() == 1){
                    if(member.getBaby().getAuto_renew_cycle() == 1){
                        desc = "已开通宝宝卡服务";
                    }else{
                        desc = "宝宝卡有效期至" + formatDate2YearMonthDay(member.getBaby().getBaby_expires() * 1000L);
                    }
                }else{
                    desc = "宝宝卡已过期";
                }
            }else{
                desc = "开通宝宝卡，即刻解锁全部声音";
            }
            vTopImageDesc.setText(desc);
        }
    }

    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = generatorIndicatorStyle(tabs);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and selections to the indicator, so the underline tracks swipes
        // without further code.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void setData() {
        // The default of 0 selects the first tab. The card is rendered directly because
        // setCurrentItem fires onPageSelected only when the index changes, so for tab 0 the
        // listener would never render it.
        int currentTab = getIntent().getIntExtra("subscribe_manage_tab_type", 0);
        changeTopImageCard(currentTab);
        mViewPager.setCurrentItem(currentTab);
    }

    private CommonNavigator generatorIndicatorStyle(List<Tab> tabs) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        ViewGroup.LayoutParams lpIndicator = mMagicIndicator.getLayoutParams();
        // The height is changed on the existing params object here and applied to the view by
        // setLayoutParams at the end of this method.
        lpIndicator.height = ConverUtils.dp2px(48);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This parameter shadows the field, but setupMagicIndicator passes that same list,
                // so the tab count equals the page count.
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index).getName());
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setPadding(ConverUtils.dp2px(28), 0, ConverUtils.dp2px(28), 0);
                simplePagerTitleView.setNormalColor(isDarkTheme ? getResources().getColor(R.color.clock_a30_FFFFFF) : getResources().getColor(R.color.c_a20_161731));
                simplePagerTitleView.setSelectedColor(isDarkTheme ? getResources().getColor(R.color.clock_a90_FFFFFF) : getResources().getColor(R.color.c_161731));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the page here also triggers onPageSelected, which updates the
                        // top card.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, 2);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(ConverUtils.dp2px(4));
                indicator.setYOffset(ConverUtils.dp2px(8));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#6d79fe"), Color.parseColor("#ad72fc"));
                return indicator;
            }
        });
        // Applies the 48 dp height set above.
        mMagicIndicator.setLayoutParams(lpIndicator);
        return commonNavigator;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int id) {

    }

    /**
     * Reached from the back control wired in the view binder.
     */
    public void onClickFinish() {
        finish();
    }

    /**
     * The declaration order fixes each tab's index, and getName supplies the label shown in the
     * indicator.
     */
    private enum Tab {
        VIP("会员"),
        SOUND_CARD("声音卡"),
        BABY_CARD("宝宝卡");

        private final String name;

        Tab(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Both values are in seconds. An expiry equal to the current second does not count as expired:
     * with now at 1000, an expiry of 999 is expired but 1000 is not.
     */
    private boolean isExpire(int expire) {
        long now = System.currentTimeMillis() / 1000;
        return expire < now;
    }

    /**
     * time is in milliseconds. A new formatter is created on each call and formats in the device's
     * default time zone and locale.
     */
    private String formatDate2YearMonthDay(long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return simpleDateFormat.format(new Date(time));
    }
}

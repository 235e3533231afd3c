/*
 * Hosts a ViewPager under a row of five tab headers and keeps the highlighted tab in step with the
 * current page. Tab taps, page swipes and Otto bus events (ActionJump, BaikeJump) all move the
 * pager. onPageSelected then calls setTag to highlight the matching tab, and for every page but
 * the first it posts a "MainVoiceTypeSelect" string on the bus. DarkMode events recolor the root
 * background and the tab texts from the current theme. Views are bound in onCreateView and unbound
 * in onDestroyView, and setTag depends on the arrays built in initView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MainVoicePagerAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.ActionJump;
import com.ixlanex.brainmusic.model.BaikeJump;
import com.ixlanex.brainmusic.model.DarkMode;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MainVoiceTypeFragment extends BaseHandlerFragment {

    @Bind(R.id.tv_tag1)
    TextView tvTag1;
    @Bind(R.id.line_tag1)
    View lineTag1;
    @Bind(R.id.layout_tag1)
    RelativeLayout layoutTag1;
    @Bind(R.id.tv_tag2)
    TextView tvTag2;
    @Bind(R.id.line_tag2)
    View lineTag2;
    @Bind(R.id.layout_tag2)
    RelativeLayout layoutTag2;
    @Bind(R.id.tv_tag3)
    TextView tvTag3;
    @Bind(R.id.line_tag3)
    View lineTag3;
    @Bind(R.id.layout_tag3)
    RelativeLayout layoutTag3;
    @Bind(R.id.tv_tag4)
    TextView tvTag4;
    @Bind(R.id.line_tag4)
    View lineTag4;
    @Bind(R.id.layout_tag4)
    RelativeLayout layoutTag4;
    @Bind(R.id.tv_tag5)
    TextView tvTag5;
    @Bind(R.id.line_tag5)
    View lineTag5;
    @Bind(R.id.layout_tag5)
    RelativeLayout layoutTag5;
    @Bind(R.id.vp_voice_type)
    ViewPager vpVoiceType;
    @Bind(R.id.root)
    RelativeLayout root;

    private MainVoicePagerAdapter adapter;
    /**
     * tvTags and lineTags are parallel arrays indexed by page position 0 to 4. They stay null
     * until initView fills them.
     */
    private TextView[] tvTags;
    private View[] lineTags;

    private AIDL_MUSIC2 serviceMusic;

    /**
     * onServiceConnected wraps the binder as an AIDL_MUSIC2 proxy in serviceMusic. This same
     * connection object is passed to unbindService in onDestroyView.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private Handler handler = new Handler();
    /**
     * Holds the flag from the most recent DarkMode event.
     */
    private boolean darkMode;

    /**
     * Highlights exactly one tab: for tag 2, tvTags[2] gets alpha 1 and lineTags[2] is shown,
     * while the other four get alpha 0.5 and GONE lines. A tag outside 0 to 4 dims all five and
     * hides every line.
     */
    private void setTag(int tag) {
        for (int i = 0; i < tvTags.length; i++) {
            if (i == tag) {
                tvTags[i].setAlpha(1f);
                lineTags[i].setVisibility(View.VISIBLE);
            } else {
                tvTags[i].setAlpha(0.5f);
                lineTags[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps action codes to pager pages, for example 10016 selects page 4 and 100001 selects page
     * 2. Codes not listed are ignored, and the tab highlight follows through the page-change
     * listener.
     */
    @Subscribe
    public void onBindActionJump(ActionJump actionJump) {
        switch (actionJump.getAction()) {
            case 10014:
                vpVoiceType.setCurrentItem(1, true);
                break;
            case 10015:
                vpVoiceType.setCurrentItem(0, true);
                break;
            case 10016:
                vpVoiceType.setCurrentItem(4, true);
                break;
            case 100000:
                vpVoiceType.setCurrentItem(3, true);
                break;
            case 100001:
                vpVoiceType.setCurrentItem(2, true);
                break;
        }
    }

    public static MainVoiceTypeFragment newInstance() {
        return new MainVoiceTypeFragment();
    }

    /**
     * Messages dispatched by the base class handler are ignored by this fragment.
     */
    @Override
    protected void handler(int msg) {

    }

    /**
     * Only jump type 1 is acted on, and it selects page 3. Every other type leaves the pager
     * unchanged.
     */
    @Subscribe
    public void subBaikeJump(BaikeJump baikeJump) {
        switch (baikeJump.getJumpType()) {
            case 1:
                vpVoiceType.setCurrentItem(3, true);
                break;
        }
    }

    @Subscribe
    public void subDarkMode(DarkMode event) {
        darkMode = event.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * Resolves the current activity theme's attributes with resolveRefs true, so each
     * TypedValue.resourceId holds the referenced resource. It needs getActivity() to be non-null
     * and the views to be bound. Of the resolved values, this method applies the background to
     * root and colorNavTabText to the five tab labels.
     */
    private void toggleThemeSetting() {
        TypedValue background = new TypedValue();
        TypedValue brainListBg = new TypedValue();
        TypedValue colorIconMainListTint = new TypedValue();
        TypedValue colorMenuText = new TypedValue();
        TypedValue colorCommunityTop = new TypedValue();
        TypedValue colorTextSecondary = new TypedValue();
        TypedValue colorNavBarDivider = new TypedValue();
        TypedValue imgRadioCover = new TypedValue();
        TypedValue typedValueRadioProgressBg = new TypedValue();
        TypedValue colorRadioTimerText = new TypedValue();
        TypedValue resourceRadioLogo = new TypedValue();
        TypedValue resourceTitleArticle = new TypedValue();
        TypedValue resourceTitleRadio = new TypedValue();
        TypedValue resourceTitleHuman = new TypedValue();
        TypedValue resourceTitleBrain = new TypedValue();
        TypedValue resourceTitleVip = new TypedValue();
        TypedValue resourceTitleBaike = new TypedValue();
        TypedValue colorRadioControlButton = new TypedValue();
        TypedValue resTopBg = new TypedValue();
        TypedValue colorNavTabText = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_main_list_icon_stop, colorIconMainListTint, true);
        theme.resolveAttribute(R.attr.color_main_list_text, colorMenuText, true);
        theme.resolveAttribute(R.attr.color_main_list_bg, brainListBg, true);
        theme.resolveAttribute(R.attr.color_menu_bg2, background, true);
        theme.resolveAttribute(R.attr.article_list_top_color, colorCommunityTop, true);
        theme.resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        theme.resolveAttribute(R.attr.nav_bar_divider_color, colorNavBarDivider, true);
        theme.resolveAttribute(R.attr.img_main_radio_cover, imgRadioCover, true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_progress_bar, typedValueRadioProgressBg, true);
        theme.resolveAttribute(R.attr.color_radio_grey, colorRadioTimerText, true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_logo, resourceRadioLogo, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_community_cn, resourceTitleArticle, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_cosradio_cn, resourceTitleRadio, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_sleep_cn, resourceTitleHuman, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_nature_cn, resourceTitleBrain, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_vip_cn, resourceTitleVip, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_knowlege_cn, resourceTitleBaike, true);
        theme.resolveAttribute(R.attr.color_radio_control_button, colorRadioControlButton, true);
        theme.resolveAttribute(R.attr.img_home_top_bg, resTopBg, true);
        theme.resolveAttribute(R.attr.nav_tab_text_color, colorNavTabText, true);
        root.setBackgroundResource(background.resourceId);
        // All five labels get the same color, and the selected tab is still set apart by setTag's
        // alpha. ContextCompat.getColor throws if the attribute does not resolve to a color
        // resource.
        tvTag1.setTextColor(ContextCompat.getColor(getContext(), colorNavTabText.resourceId));
        tvTag2.setTextColor(ContextCompat.getColor(getContext(), colorNavTabText.resourceId));
        tvTag3.setTextColor(ContextCompat.getColor(getContext(), colorNavTabText.resourceId));
        tvTag4.setTextColor(ContextCompat.getColor(getContext(), colorNavTabText.resourceId));
        tvTag5.setTextColor(ContextCompat.getColor(getContext(), colorNavTabText.resourceId));
    }

    @Override
    protected void initView() {
        // Above KITKAT, the top padding equals the status bar height, so the content starts below
        // the status bar area.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            root.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        // The order here must match the page indexes used by setTag, onViewClicked and
        // onPageSelected.
        tvTags = new TextView[]{tvTag1, tvTag2, tvTag3, tvTag4, tvTag5};
        lineTags = new View[]{lineTag1, lineTag2, lineTag3, lineTag4, lineTag5};
        adapter = new MainVoicePagerAdapter(getChildFragmentManager());
        vpVoiceType.setAdapter(adapter);
        // A limit of 5 keeps pages within five positions of the current one alive instead of
        // destroying them, so every tab page stays retained as the user moves between tabs.
        vpVoiceType.setOffscreenPageLimit(5);
        // The pager does not fire onPageSelected for its initial item, so the first tab is
        // highlighted explicitly.
        setTag(0);
    }

    // 刷新recyclerview缓存数据
    @Override
    public void refreshRecyclerView(RecyclerView recyclerView) {
        // Uses reflection to read RecyclerView's private mRecycler field and invoke Recycler.clear
        // on it, then clears the RecycledViewPool, so cached item views are dropped and rebuilt on
        // the next layout. Any reflective failure is caught and printed; if it happens before
        // clear runs, the caches are left untouched.
        Class superClass = RecyclerView.class;
        try {
            Field mRecycler = superClass.getDeclaredField("mRecycler");
            mRecycler.setAccessible(true);
            String recyclerName = RecyclerView.Recycler.class.getName();
            Class recycler = Class.forName(recyclerName);
            Method clear = recycler.getDeclaredMethod("clear");
            clear.setAccessible(true);
            Object RecyclerViewRecyclerInstance = mRecycler.get(recyclerView);
            clear.invoke(RecyclerViewRecyclerInstance);

            RecyclerView.RecycledViewPool viewPool = recyclerView.getRecycledViewPool();
            viewPool.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        vpVoiceType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 posts nothing. Swiping to page 2 posts the string "MainVoiceTypeSelect2".
                if (position > 0)
                    OttoBus.getInstance().post("MainVoiceTypeSelect" + position);
                setTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each tab calls setTag directly as well as moving the pager, so the highlight changes at
     * once. This also covers a tap on the current page, where setCurrentItem fires no
     * onPageSelected.
     */
    @OnClick({R.id.layout_tag1, R.id.layout_tag2, R.id.layout_tag3, R.id.layout_tag4, R.id.layout_tag5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_tag1:
                setTag(0);
                vpVoiceType.setCurrentItem(0, true);
                break;
            case R.id.layout_tag2:
                setTag(1);
                vpVoiceType.setCurrentItem(1, true);
                break;
            case R.id.layout_tag3:
                setTag(2);
                vpVoiceType.setCurrentItem(2, true);
                break;
            case R.id.layout_tag4:
                setTag(3);
                vpVoiceType.setCurrentItem(3, true);
                break;
            case R.id.layout_tag5:
                setTag(4);
                vpVoiceType.setCurrentItem(4, true);
                break;
        }
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_human_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * unbindService throws if this connection is not currently bound, and the catch keeps that
     * from stopping teardown. The bound view fields are nulled only after super.onDestroyView
     * returns.
     */
    @Override
    public void onDestroyView() {
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

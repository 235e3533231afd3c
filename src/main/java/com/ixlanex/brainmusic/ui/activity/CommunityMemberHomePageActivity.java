/*
 * Shows a member home page: a header with the application's current member name, avatar, sex icon
 * and VIP badges, above a tabbed pager of recent items. onCreate picks a day or dark theme from a
 * stored preference, inflates and binds the layout, and registers on the bus. initView builds the
 * tab arrays, tints the status bar and play icon, loads the member and opens the tab named by the
 * "listType" extra. Tab taps and page swipes both go through setTag, so the highlight follows the
 * page. A login result or a refresh event reloads the member.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CommunityMemberRecentPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class CommunityMemberHomePageActivity extends MusicFragmentActivity {

    /**
     * Request code matched in onActivityResult to handle a login result.
     */
    private static final int LOGIN_REQUEST = 168;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LottieAnimationView animPlayState;
    LinearLayout layoutTitleMusicPlaying;
    RelativeLayout layoutGeneralTitleBg;
    ImageView imgUserIcon;
    RelativeLayout layoutUserIcon;
    TextView tvArticleUserName;
    RelativeLayout layoutArticleInfoTop;
    ImageView imgUserSex;
    ImageView imgVipHead;
    ImageView imgVipLogo;
    ViewPager vpMemberRecent;
    private CommunityMemberRecentPagerAdapter adapter;
    TextView tvTag1;
    View lineTag1;
    RelativeLayout layoutTag1;
    TextView tvTag2;
    View lineTag2;
    TextView tvTag3;
    View lineTag3;
    RelativeLayout layoutTag3;
    RelativeLayout layoutTag2;
    /**
     * Set from onMusicChange to whether the current article matches what the player reports.
     */
    private boolean isNeedAnimationRun = false;
    private int page = 0;
    private int titleHeight;
    private Member member;
    /**
     * Parallel arrays indexed by tab position 0 to 2 and filled in initView; setTag assumes both
     * have the same length.
     */
    private TextView[] tvTags;
    private View[] lineTags;
    private boolean darkMode;
    /**
     * Highlights one tab: the index equal to position gets full opacity and a visible underline,
     * and the others get half opacity and a gone underline. For example, setTag(1) leaves tabs 0
     * and 2 at 0.5 alpha. The arrays must already be filled by initView.
     */
    private void setTag(int position) {
        for (int i = 0; i < tvTags.length; i++) {
            if (i == position) {
                tvTags[i].setAlpha(1f);
                lineTags[i].setVisibility(View.VISIBLE);
            } else {
                tvTags[i].setAlpha(0.5f);
                lineTags[i].setVisibility(View.GONE);
            }
        }
    }

    public void onClickBack() {
        finish();
    }

    /**
     * Only tv_vip_logo is handled; it opens the VIP join screen.
     */
    public void onClickMyArticle(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_logo:
                startActivity(new Intent(this, NewVipJoinActivity.class));
                break;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied after super.onCreate but before setContentView, because theme
        // attributes in the layout are resolved when it is inflated.
        super.onCreate(savedInstanceState);
        //设置黑暗模式
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode){
            setTheme(R.style.AppTheme_Dark);
        }
        else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_comm_member_home_page);
        ButterKnife.bind(this);
        // Registration comes after bind so that bus handlers such as subString find bound views;
        // it is undone in onDestroy.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Reads the bound tab fields, so it depends on ButterKnife.bind having run.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        tvTags = new TextView[]{
                tvTag1, tvTag2, tvTag3
        };
        lineTags = new View[]{
                lineTag1, lineTag2, lineTag3
        };
        titleHeight = getResources().getDimensionPixelSize(R.dimen.dimen60px);
        final TypedValue typedValue = new TypedValue();
        final TypedValue titleTextColor = new TypedValue();
        Resources.Theme theme = getTheme();
        // These attributes resolve to colour resource ids for the status bar and title text, which
        // follow whichever theme onCreate applied.
        theme.resolveAttribute(R.attr.color_setting_bg, typedValue, true);
        theme.resolveAttribute(R.attr.color_setting_text, titleTextColor, true);
        // Dark status bar icons are requested only in day mode.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, typedValue.resourceId));
        // The KeyPath "**" matches every layer of the animation. The callback recolours each layer
        // with the theme's title text colour using SRC_ATOP, which replaces the original colours
        // and keeps the shapes.
        animPlayState.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                int color1 = ContextCompat.getColor(CommunityMemberHomePageActivity.this, titleTextColor.resourceId);
                return new PorterDuffColorFilter(color1, PorterDuff.Mode.SRC_ATOP);
            }
        });
        loadMember();

        // The pager's fragments come from this activity's support fragment manager. An offscreen
        // limit of 3 keeps up to three pages on each side of the current one alive.
        adapter = new CommunityMemberRecentPagerAdapter(getSupportFragmentManager());
        vpMemberRecent.setAdapter(adapter);
        vpMemberRecent.setOffscreenPageLimit(3);
        // listType defaults to 0, the first tab. setTag runs first so the highlight matches, and
        // values 0 to 3 then move the pager to that page.
        int intExtra = getIntent().getIntExtra("listType", 0);
        setTag(intExtra);
        switch (intExtra) {
            case 0:
            case 1:
            case 2:
            case 3:
                vpMemberRecent.setCurrentItem(intExtra);
                break;
        }
    }
    /**
     * Fills the header from the application's member. Any exception, including one from a null
     * member, lands in the catch. The catch only hides both VIP images and leaves anything already
     * set in place.
     */
    private void loadMember() {
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            this.member = member;
            // An empty name falls back to a fixed placeholder text in both the header and the
            // title. The title starts fully transparent.
            tvArticleUserName.setText(TextUtils.isEmpty(member.getName()) ? "未命名" : this.member.getName());
            tvTitleTitle.setText(TextUtils.isEmpty(this.member.getName()) ? "未命名" : this.member.getName());
            tvTitleTitle.setAlpha(0);
            int defaultHead;
            // Sex values 1 and 2 pick a matching default avatar and sex icon; any other value uses
            // the unknown-sex avatar and a transparent sex icon.
            switch (this.member.getSex()) {
                case 1:
                    defaultHead = R.mipmap.fenroren_user_default_avatar_male;
                    Glide.with(this).load(R.mipmap.fenroren_user_icon_male).into(imgUserSex);
                    break;
                case 2:
                    defaultHead = R.mipmap.fenroren_user_default_avatar_female;
                    Glide.with(this).load(R.mipmap.fenroren_user_icon_female).into(imgUserSex);
                    break;
                default:
                    defaultHead = R.mipmap.fenroren_user_default_avatar_sex_unknow;
                    imgUserSex.setImageResource(R.color.transparent);
                    break;
            }

            // An empty avatar or the value "/0" loads the sex-based default instead of a URL. The
            // same default serves as the placeholder and error image, and the circle transform
            // crops the result round.
            Glide.with(this)
                    .load(TextUtils.isEmpty(this.member.getAvatar()) || TextUtils.equals("/0", this.member.getAvatar()) ? defaultHead : this.member.getAvatar())
                    .apply(new RequestOptions()
                            .transform(new GlideCircleTransform(this))
                            .placeholder(defaultHead).error(defaultHead))
                    .into(imgUserIcon);
        // The head badge needs both VIP status and the application's Christmas flag; the VIP logo
        // needs VIP status alone.
        if (this.member.isVip() && BaseApplicationLike.getInstance().isShowChristmas()) {
            imgVipHead.setVisibility(View.VISIBLE);
        } else {
            imgVipHead.setVisibility(View.GONE);
        }
        imgVipLogo.setVisibility(this.member.isVip()?View.VISIBLE:View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            imgVipHead.setVisibility(View.GONE);
            imgVipLogo.setVisibility(View.GONE);
        }
    }



    @Override
    protected void handler(int what) {

    }

    @Override
    public void onMusicChange(PlayStateCurrent stateCurrent) {
        // Only function types 2 and 5 drive the icon. Any other state, or null, clears the
        // application's current article and hides the icon.
        if (stateCurrent != null && (stateCurrent.getFuncType() == 2||stateCurrent.getFuncType()==5)) {
            if (BaseApplicationLike.getInstance().currentArticle == null) {
                animPlayState.setVisibility(View.INVISIBLE);
            } else {
                animPlayState.setVisibility(View.VISIBLE);
            }
            // Compares the current article against the three track ids, volumes and play flags in
            // the state to decide whether that article is what is playing.
            isNeedAnimationRun = FenroRenUtils.isSamePlayingArticle(BaseApplicationLike.getInstance().currentArticle, stateCurrent.getId1(), stateCurrent.getId2(), stateCurrent.getId3(), stateCurrent.getVolume1(), stateCurrent.getVolume2(), stateCurrent.getVolume3(), stateCurrent.isPlay1(), stateCurrent.isPlay2(), stateCurrent.isPlay3());
            if (isNeedAnimationRun) {
                // Cancelling before playing restarts the animation from the start instead of
                // leaving it mid-run.
                animPlayState.cancelAnimation();
                animPlayState.playAnimation();
            } else {
                animPlayState.cancelAnimation();
            }
        } else {
            BaseApplicationLike.getInstance().currentArticle = null;
            animPlayState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStates) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void setListener() {
        // Swipes keep the tab highlight in step with the shown page; only onPageSelected acts.
        vpMemberRecent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setTag(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void onClickMore() {
        startActivity(new Intent(this, CommunityMessageActivity.class));
    }

    /**
     * Each tab updates the highlight at once and then smooth-scrolls the pager. onPageSelected
     * then calls setTag again with the same index.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_tag1:
                setTag(0);
                vpMemberRecent.setCurrentItem(0, true);
                break;
            case R.id.layout_tag2:
                setTag(1);
                vpMemberRecent.setCurrentItem(1, true);
                break;
            case R.id.layout_tag3:
                setTag(2);
                vpMemberRecent.setCurrentItem(2, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result, or a failed one while still logged in, posts the refresh event,
        // which subString receives to reload the member. A failed result with no login closes the
        // page.
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                OttoBus.getInstance().post("loginSuccessAndRefresh");
            } else if (!FenroRenUtils.isLogin()) {
                this.finish();
            } else {
                OttoBus.getInstance().post("loginSuccessAndRefresh");
            }
        }
    }

    /**
     * Otto delivers every posted String to this handler; only "loginSuccessAndRefresh" is acted
     * on.
     */
    @Subscribe
    public void subString(String stringType) {
        switch (stringType) {
            case "loginSuccessAndRefresh":
                loadMember();
                break;
        }
    }

    /**
     * Does nothing when there is no current article. Otherwise a JSON round trip converts it into
     * ArticleListBeanWithOutRealm, a Serializable copy that can travel in the intent bundle to the
     * article detail screen.
     */
    public void onClickPlayState() {
        if (BaseApplicationLike.getInstance().currentArticle == null) {
            return;
        }
        ArticleListBeanWithOutRealm bean = JSON.parseObject(JSON.toJSONString(BaseApplicationLike.getInstance().currentArticle), ArticleListBeanWithOutRealm.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean", bean);
        Intent intent = new Intent(this, ArticleInfoActivity.class).putExtras(bundle);
        startActivity(intent);
    }
}

/*
 * Shows a swipeable card picker of sound effects and applies the chosen one through the shared
 * music service connection. A fixed list of effect models drives three index-aligned lists
 * (models, tab titles, card fragments), which feed the pager and the tab strip bound to it. Models
 * of type 909 are native effects applied by their music_effect value, and the rest are reverb
 * presets applied by id. The activity caches the active native effect in a field but reads the
 * active reverb live from the service. Each page change updates the use/in-use label and fades the
 * background tint toward that card's colour.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.ui.SimplePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.fenroren.commonlib.view.IconTextView;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.bean.ReverbEffect;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.priteza.audition.AuditionManager;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.player.MusicEffectModel;
import com.ixlanex.brainmusic.ui.fragment.MusicEffectsCardFragment;

import java.util.ArrayList;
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

public class MusicEffectsActivity extends BaseActivity {
    /**
     * Page index equals the index in musicEffectModels, tabTitles and mFragmentList, because all
     * three lists are filled in one loop in the same order.
     */
    private ViewPager mViewPager;
    private int page = 0;
    private ImageView mBgImageView;
    private IconTextView mGoBack;
    private TextView mTitleTextView;
    private TextView mUseStatusTextView;
    private TextView mCloseEffectsTextView;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private List<MusicEffectModel> musicEffectModels = new ArrayList<>();
    /**
     * Cached value of the active native effect. It is read from the service in initView, and set
     * again by the use and close clicks. The label logic compares it with a card's music_effect,
     * so it must be current before any label is drawn.
     */
    private int mCurrentMusicEffects;
    private MagicIndicator mMagicIndicator;
    /**
     * Colour last applied to the background. Each animation frame updates it, so a new animation
     * started mid-fade begins from the colour on screen, not from the previous target.
     */
    private int currentColor = Color.parseColor("#666666");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        StatusBarUtil.setTranslucent(this,0);
        StatusBarUtils.statusBarLightMode(this,false);
        // A missing extra gives 0, which makes requestMusicEffectsConfig open on the page of the
        // effect that is active now rather than on a requested id.
        int id = getIntent().getIntExtra("id",0);
        mViewPager = findViewById(R.id.vp);
        mBgImageView = findViewById(R.id.vbg);
        mGoBack = findViewById(R.id.itv_back);
        mGoBack.setTextColor(ContextCompat.getColor(this, R.color.BL1));
        mMagicIndicator = findViewById(R.id.indicator);
        mTitleTextView = findViewById(R.id.tv_title);
        mUseStatusTextView = findViewById(R.id.tv_status);
        mCloseEffectsTextView = findViewById(R.id.tv_close_music_effects);
        mTitleTextView.setText("音效选择");
        mTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.BL1));
        mCloseEffectsTextView.setBackground(DrawableUtil.getRadiusStrokeDrawable(ConverUtils.dp2px(4f), Color.parseColor("#FFFFFF"), 0.1f, ConverUtils.dp2px(1f)));
        mViewPager.setPageMargin(ConverUtils.dp2px(24f));
        // Keeping three pages on each side of the current one alive holds most of the seven cards
        // in memory, so swiping does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 909: native audio effect, otherwise reverb effect
                if (musicEffectModels.get(position).getType() == 909) {
                    // For native cards the label comes from the cached mCurrentMusicEffects. For
                    // reverb cards the service is asked for its current reverb id, so an effect
                    // changed elsewhere still shows correctly.
                    changeUseStatusTextView(musicEffectModels.get(position).getMusic_effect());
                } else {
                    boolean isSame = CoMusicServiceConnection.getInstance().getReverbEffect().getId() == musicEffectModels.get(mViewPager.getCurrentItem()).getId();
                    mUseStatusTextView.setText(isSame ? "正在使用" : "使用");
                }
                // The fade starts from currentColor, not from the previous card's colour, so fast
                // swipes chain smoothly. Example: leaving the first card (#E99C2A) for the second
                // (#20967F) fades over 300 ms.
                startColorAnimation(currentColor, Color.parseColor(musicEffectModels.get(position).getBg_color()), 300);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Read before requestMusicEffectsConfig, because that method draws the first label by
        // comparing against this field.
        mCurrentMusicEffects = CoMusicServiceConnection.getInstance().getAudioEffect();
        requestMusicEffectsConfig(page, id);
    }

    private void setListener() {
        mGoBack.setOnClickListener(v -> {
            onBackPressed();
        });
        findViewById(R.id.tv_close_music_effects).setOnClickListener(v -> {
            ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "已关闭音效"));
            // Closing clears both channels: an all-zero reverb that is disabled, and native effect
            // 0. No default card has music_effect 0, so after this no native card is labelled in
            // use.
            CoMusicServiceConnection.getInstance().getController().reverbEffect(new ReverbEffect(0, 0, 0, 0, 0, 0, 0, false));
            CoMusicServiceConnection.getInstance().getController().audoEffect(0);
            // Keeps the cache in step with the effect just sent to the service; otherwise the next
            // label check would still report the old effect.
            mCurrentMusicEffects = 0;
            mUseStatusTextView.setText("使用");
        });
        findViewById(R.id.rcrl_use).setOnClickListener(v -> {
            // Paid cards are gated first. A user without VIP is sent to the payment screen through
            // ARouter, and nothing is applied or relabelled.
            if (musicEffectModels.get(mViewPager.getCurrentItem()).isIs_needcoin() && !UserInfoRepository.instance().isVip()) {
                ARouter.getInstance()
                        .build("/pay/fullPayActivity")
                        .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(this);
                return;
            }
            // The in-use check runs before applying, so pressing use on the active effect sends
            // nothing to the service and shows no toast.
            boolean isSame = false;
            if (musicEffectModels.get(mViewPager.getCurrentItem()).getType() == 910) {
                isSame = CoMusicServiceConnection.getInstance().getReverbEffect().getId() == musicEffectModels.get(mViewPager.getCurrentItem()).getId();
            } else {
                isSame = mCurrentMusicEffects == musicEffectModels.get(mViewPager.getCurrentItem()).getMusic_effect();
            }
            if (!isSame) {
                // Native effects go through audoEffect and update the cache. Reverb cards are
                // turned into preset parameters by getReverbEffect from the card id, and the
                // service's reverb state is the only record kept for them.
                if (musicEffectModels.get(mViewPager.getCurrentItem()).getType() == 909) {
                    mCurrentMusicEffects = musicEffectModels.get(mViewPager.getCurrentItem()).getMusic_effect();
                    CoMusicServiceConnection.getInstance().getController().audoEffect(mCurrentMusicEffects);
                } else {
                    CoMusicServiceConnection.getInstance().getController().reverbEffect(getReverbEffect(musicEffectModels.get(mViewPager.getCurrentItem()).getId()));
                }
                mUseStatusTextView.setText("正在使用");
                ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "已开启" + musicEffectModels.get(mViewPager.getCurrentItem()).getName() + "模式"));
            }
        });
    }

    /**
     * Builds the tab strip: one bold text tab per title and a line indicator. The indicator's
     * height is fixed at 46dp through the layout params, which are applied again after the adapter
     * is set.
     */
    private CommonNavigator generatorIndicatorStyle(List<String> tabTitles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The pivot of 0.35 keeps the selected tab a little left of centre when the strip scrolls
        // to it.
        commonNavigator.setScrollPivotX(0.35f);
        final ViewGroup.LayoutParams layoutParams = mMagicIndicator.getLayoutParams();
        layoutParams.height = ConverUtils.dp2px(46f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                // The first tab gets 28dp of left padding and the rest 14dp, so the row has a
                // wider leading margin than the spacing between tabs.
                simplePagerTitleView.setPadding(ConverUtils.dp2px(index == 0 ? 28f : 14f), 0, ConverUtils.dp2px(14f), 0);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#33FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#CCFFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click only moves the pager. The indicator then follows through the
                        // binding made in initMagicIndicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, 2.0);
                indicator.setMode(1);
                indicator.setXOffset(ConverUtils.dp2px(4f));
                indicator.setYOffset(ConverUtils.dp2px(8f));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                // Both indicator colours have zero alpha, so the line is laid out but invisible,
                // and only the text colour shows the selection.
                indicator.setColors(Color.parseColor("#00000000"), Color.parseColor("#00000000"));
                return indicator;
            }

        });
        mMagicIndicator.setLayoutParams(layoutParams);
        return commonNavigator;
    }

    private void initMagicIndicator() {
        mMagicIndicator.setNavigator(generatorIndicatorStyle(tabTitles));
        // Binds the strip to the pager's scroll and selection callbacks. It must run after the
        // navigator is set, and the pager adapter is attached right after this call.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void changeUseStatusTextView(int music_effect) {
        // Only valid for native cards; reverb cards are checked against the service's reverb id
        // instead.
        boolean isSame = mCurrentMusicEffects == music_effect;
        mUseStatusTextView.setText(isSame ? "正在使用" : "使用");
    }

    private void requestMusicEffectsConfig(int page, int id) {
        // The list is filled only from the fixed defaults; the page argument is not read here.
        musicEffectModels.addAll(getDefaultMusicEffectModels());
        for (MusicEffectModel mode : musicEffectModels) {
            tabTitles.add(mode.getName());
            MusicEffectsCardFragment fragment = new MusicEffectsCardFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("MUSIC_EFFECT", mode);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
        initMagicIndicator();
        SimplePagerAdapter simplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(simplePagerAdapter);
        // The first card's colour and label are set directly. Setting the pager to its current
        // item 0 fires no page change, so onPageSelected would never draw them.
        currentColor = Color.parseColor(musicEffectModels.get(0).getBg_color());
        mBgImageView.setColorFilter(currentColor);
        if (musicEffectModels.get(0).getType() == 910) {
            boolean isSame = CoMusicServiceConnection.getInstance().getReverbEffect().getId() == musicEffectModels.get(mViewPager.getCurrentItem()).getId();
            mUseStatusTextView.setText(isSame ? "正在使用" : "使用");
        } else {
            changeUseStatusTextView(musicEffectModels.get(0).getMusic_effect());
        }
        // With a requested id, the first card whose id matches is selected, and that page change
        // runs onPageSelected. If no card matches, the pager stays on card 0.
        if (id != 0) {
            for (int i = 0; i < musicEffectModels.size(); i++) {
                if (musicEffectModels.get(i).getId() == id) {
                    mViewPager.setCurrentItem(i);
                    break;
                }
            }
        } else {
            // select the page of the effect that is currently active
            int music_native = CoMusicServiceConnection.getInstance().getAudioEffect();
            int reverb = CoMusicServiceConnection.getInstance().getReverbEffect().getId();
            // Reverb cards are matched by id and native cards by music_effect, in list order, and
            // the first match wins. Example: the service reports native effect 3 and no matching
            // reverb id; cards 0–2 fail on id, card 3 has music_effect 4, and card 4 (music_effect
            // 3) is selected.
            for (int i = 0; i < musicEffectModels.size(); i++) {
                if (musicEffectModels.get(i).getType() == 910) {
                    if (musicEffectModels.get(i).getId() == reverb) {
                        mViewPager.setCurrentItem(i);
                        break;
                    }
                } else {
                    if (musicEffectModels.get(i).getMusic_effect() == music_native) {
                        mViewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns seven fresh models: three paid reverb cards (ids 3, 2, 1, each with an audition clip
     * and cover) and four native cards (ids -4 to -1 with music_effect 4 to 1). Their order fixes
     * the page order and the tab order.
     */
    private List<MusicEffectModel> getDefaultMusicEffectModels() {
        List<MusicEffectModel> musicEffectModels = new ArrayList<>();
        MusicEffectModel musicEffectModel = new MusicEffectModel();
        musicEffectModel.setId(3);
        musicEffectModel.setBg_color("#E99C2A");
        musicEffectModel.setName("隐秘石窟");
        musicEffectModel.setIntro("模拟中型厅堂空间的声场效果，清晰与丰满兼具，适度的回声增添自然和宽敞之感。");
        musicEffectModel.setType(910);
        musicEffectModel.setIs_needcoin(true);
        musicEffectModel.setVip_audition_music_path("music_hidden_grottoes.m4a");
        musicEffectModel.setCover("https://res.media-cdn.example/pve/music_effect/03%20%E9%9A%90%E7%A7%98%E7%9F%B3%E7%AA%9F%20E99C2A-rtyl6iwz7p.jpg");
        musicEffectModels.add(musicEffectModel);
        musicEffectModel = new MusicEffectModel();
        musicEffectModel.setId(2);
        musicEffectModel.setBg_color("#20967F");
        musicEffectModel.setType(910);
        musicEffectModel.setIs_needcoin(true);
        musicEffectModel.setVip_audition_music_path("music_cloud_tree_house.m4a");
        musicEffectModel.setName("云上树屋");
        musicEffectModel.setIntro("模拟密闭狭小空间的声场效果，还原小空间独特的低频回响，环绕感强的听音体验。");
        musicEffectModel.setCover("https://res.media-cdn.example/pve/music_effect/02%20%E4%BA%91%E4%B8%8A%E6%A0%91%E5%B1%8B%2020967F-p5gwlekhtr.jpg");
        musicEffectModels.add(musicEffectModel);
        musicEffectModel = new MusicEffectModel();
        musicEffectModel.setId(1);
        musicEffectModel.setBg_color("#D14429");
        musicEffectModel.setType(910);
        musicEffectModel.setIs_needcoin(true);
        musicEffectModel.setVip_audition_music_path("music_quiet_valley.m4a");
        musicEffectModel.setName("静谧山谷");
        musicEffectModel.setIntro("模拟深远、高耸之山谷的声场效果，浑厚而悠扬的共鸣回响，声临其境的宏伟听感。");
        musicEffectModel.setCover("https://res.media-cdn.example/pve/music_effect/01%20%E9%9D%99%E8%B0%A7%E5%B1%B1%E8%B0%B7%20D14429-mjcbbf7ubq.jpg");
        musicEffectModels.add(musicEffectModel);
        musicEffectModel = new MusicEffectModel();
        // Negative ids keep the native cards clear of reverb ids 1–3, so a requested id or the
        // active reverb id only ever picks a reverb card.
        musicEffectModel.setId(-4);
        musicEffectModel.setBg_color("#0F0E11");
        musicEffectModel.setMusic_effect(4);
        musicEffectModel.setType(909);
        musicEffectModel.setName("360°环绕");
        musicEffectModel.setIntro("精准算法，360°环绕，声源在耳边盘旋。");
        musicEffectModels.add(musicEffectModel);
        musicEffectModel = new MusicEffectModel();
        musicEffectModel.setId(-3);
        musicEffectModel.setBg_color("#0F0E11");
        musicEffectModel.setType(909);
        musicEffectModel.setMusic_effect(3);
        musicEffectModel.setName("律动折返");
        musicEffectModel.setIntro("精准算法，左右律动，声源在耳边移动。");
        musicEffectModels.add(musicEffectModel);
        musicEffectModel = new MusicEffectModel();
        musicEffectModel.setId(-2);
        musicEffectModel.setBg_color("#0F0E11");
        musicEffectModel.setMusic_effect(2);
        musicEffectModel.setType(909);
        musicEffectModel.setName("左右闪动");
        musicEffectModel.setIntro("精准算法，左右瞬变，声源在耳边闪动。");
        musicEffectModels.add(musicEffectModel);
        musicEffectModel = new MusicEffectModel();
        musicEffectModel.setId(-1);
        musicEffectModel.setBg_color("#0F0E11");
        musicEffectModel.setMusic_effect(1);
        musicEffectModel.setName("随机现声");
        musicEffectModel.setIntro("精准算法，随机将声源稳固在某一方位。");
        musicEffectModel.setType(909);
        musicEffectModels.add(musicEffectModel);
        return musicEffectModels;
    }

    /**
     * Maps reverb card ids 1 to 3 to fixed preset parameters and returns null for any other id.
     * Only reverb cards reach this from the use click, and the defaults give them only these three
     * ids.
     */
    private ReverbEffect getReverbEffect(int id) {
        switch (id) {
            case 1:
                return new ReverbEffect(1, 60, 5, 90, 100, 30, 3, false);
            case 2:
                return new ReverbEffect(2, 60, 45, 1, 90, 3, -1, false);
            case 3:
                return new ReverbEffect(3, 60, 60, 45, 100, 3, 0, false);
            default:
                return null;
        }
    }

    private ValueAnimator valueAnimator;

    /**
     * Cancels any running fade before starting a new one, so two animators never write the tint
     * together. The listener applies each frame to the background and records it in currentColor.
     */
    private void startColorAnimation(int from, int to, long during) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // interpolates each ARGB channel separately
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // Each 8-bit channel is split out by shifting and masking with 0xff, moved by
                // fraction times its delta, and packed back together. Example at fraction 0.5 from
                // 0xFFE99C2A to 0xFF20967F: alpha stays 255; red 233 + (int)(-100.5) = 133; green
                // 156 - 3 = 153; blue 42 + 42 = 84.
                int startInt = (Integer) startValue;
                int startA = (startInt >> 24) & 0xff;
                int startR = (startInt >> 16) & 0xff;
                int startG = (startInt >> 8) & 0xff;
                int startB = startInt & 0xff;

                int endInt = (Integer) endValue;
                int endA = (endInt >> 24) & 0xff;
                int endR = (endInt >> 16) & 0xff;
                int endG = (endInt >> 8) & 0xff;
                int endB = endInt & 0xff;
                // The cast truncates toward zero, so a channel never passes its end value, and
                // each channel stays within 0–255.
                return ((startA + (int) (fraction * (endA - startA))) << 24) |
                        ((startR + (int) (fraction * (endR - startR))) << 16) |
                        ((startG + (int) (fraction * (endG - startG))) << 8) |
                        ((startB + (int) (fraction * (endB - startB))));
            }
        }, from, to);
        valueAnimator.setDuration(during);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            int mColor = (int) animation.getAnimatedValue();
            mBgImageView.setColorFilter(mColor);
            currentColor = mColor;
        });
        valueAnimator.start();
    }


    @Override
    public void onBackPressed() {
        // Any audition clips queued by the cards are cleared and the audition player released,
        // before the activity finishes, so playback does not outlive the screen.
        AuditionManager.getInstance().getCurrentAuditionBeans().clear();
        AuditionManager.getInstance().release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops update callbacks that would keep tinting the image view after the
        // activity is destroyed.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    protected int initLayoutResId() {
        // Layout returned to the base activity's setup before onCreate continues to initView;
        // initView looks up views from it, so they must exist there.
        return R.layout.activity_music_effects;
    }
}

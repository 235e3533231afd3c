/*
 * Shows a three-page swipeable introduction, each page a SleepDetectGuideStepFragment built from
 * the matching entries of the animation, title and content arrays. Selecting a page starts that
 * page's animation, highlights its indicator dot, and swaps the enter button for the begin-use
 * button on the last page. Either button stores a shown flag in shared preferences and finishes
 * with RESULT_OK. Back finishes with RESULT_CANCELED and leaves the flag unwritten. The generated
 * ViewBinder fills vPager and the other view fields, so they must be bound before initView uses
 * them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.utils.ListUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.ui.fragment.SleepDetectGuideStepFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 睡眠体征检测引导页
 */
public class SleepDetectGuideActivity extends BaseHandlerActivity {

    ViewPager vPager;
    RoundCornerRelativeLayout vIndicator1;
    RoundCornerRelativeLayout vIndicator2;
    RoundCornerRelativeLayout vIndicator3;
    View vEnterBtn;
    View vBeginUseBtn;

    /**
     * The three arrays are parallel by index; initView loops over titles.length, so animFileNames
     * and contents need at least as many entries.
     */
    private final String[] animFileNames = {"sleep_record_guidepage_A.json", "sleep_record_guidepage_B.json", "sleep_record_guidepage_C.json"};
    private final String[] titles = {"认识睡眠中的自己","轻柔唤醒","提升睡眠质量"};
    private final String[] contents = {"记录梦话、呼噜声、看手机等睡中行为","独家唤醒技术和音乐，让你告别起床气","生成专业报告，解锁睡眠质量、周期和效率"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_detect_guide);
        StatusBarUtils.statusBarLightMode(this,false);
        StatusBarUtil.setTranslucent(this,0);
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        // Fragments are created once and kept in this list, and getItem returns these same
        // instances, which lets onPageSelected call startAnimation on them directly.
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(SleepDetectGuideStepFragment.newInstance(i,animFileNames[i],titles[i],contents[i]));
        }
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so all three pages stay loaded while the user
        // swipes.
        vPager.setOffscreenPageLimit(fragments.size());
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if(ListUtils.isEmpty(fragments)){
                    return;
                }
                // The cast holds because the list above is filled only with
                // SleepDetectGuideStepFragment instances.
                SleepDetectGuideStepFragment fragment = (SleepDetectGuideStepFragment) fragments.get(position);
                if(fragment == null)
                    return;
                fragment.startAnimation();
                updateIndicator(position);
                // On the last page the begin-use button appears and the enter button is hidden
                // with INVISIBLE, which keeps its layout space so nothing shifts.
                if(position == fragments.size() - 1){
                    vBeginUseBtn.setVisibility(View.VISIBLE);
                    vEnterBtn.setVisibility(View.INVISIBLE);
                }else{
                    vBeginUseBtn.setVisibility(View.INVISIBLE);
                    vEnterBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void setListener() {
        vEnterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSleepDetect();
            }
        });
        vBeginUseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSleepDetect();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void enterSleepDetect() {
        // apply writes the flag asynchronously; the result is set before finish so the caller
        // receives RESULT_OK.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep_detect_guide_is_show",true).apply();
        setResult(RESULT_OK);
        finish();
        // Called after finish, so the fade animations apply to this activity's exit.
        overridePendingTransition(R.anim.anim_activity_fade_in,R.anim.anim_activity_fade_out);
    }

    private void updateIndicator(int position){
        Resources resources = getResources();
        // The three indicators are fixed: the dot at the selected index gets c_CCFFFFFF and the
        // rest get c_33FFFFFF. A position outside 0 to 2 leaves every dot dimmed.
        List<RoundCornerRelativeLayout> indicators = Arrays.asList(vIndicator1, vIndicator2, vIndicator3);
        for (int index = 0; index < indicators.size(); index++){
            RoundCornerRelativeLayout view = indicators.get(index);
            if(view != null){
                if(index == position){
                    view.setBgColor(resources.getColor(R.color.c_CCFFFFFF));
                }else{
                    view.setBgColor(resources.getColor(R.color.c_33FFFFFF));
                }
            }
        }
    }
}

/*
 * Shows a tab list of noise tags fetched from the sleep-list API, with a locally made tag at
 * ALL_TAG_ID in front and one WhiteNoiseListFragment per tag. Each child gets a PlayAnimation
 * callback; given a tapped view and a colour, it swings the claw image and flies a coloured dot
 * along a curve from that view to the claw. The noise icons toggle ids in a shared NoiseStatus,
 * which has a NoiseSortListener registered on it in initView and unregistered in onDestroyView.
 * Scroll offsets from the activity push the play panel and the claw upward. Two seconds after
 * initView, a noise id taken from the arguments is fetched and handed to the shared status.
 */
package com.fenroren.sleeplist.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.BaseTabFragment;
import com.fenroren.commonlib.bean.MultipleType2Infos;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.NoiseTagInfo;
import com.fenroren.sleeplist.ui.adapter.NoiseSortListener;
import com.fenroren.sleeplist.utils.NoiseStatus;
import com.fenroren.sleeplist.view.NoiseIconView;

import java.util.Arrays;
import java.util.List;

public class WhiteNoiseSortFragment extends BaseTabFragment<NoiseTagInfo> implements WhiteNoiseActivity.TitleBarScrollListener {

    /**
     * Id of the locally created leading tag returned by prefix().
     */
    public static final int ALL_TAG_ID = 0;

    private ViewGroup mMainContainer;

    private ImageView mClawView;

    private ViewGroup mPlayPanelContainer;
    /**
     * Base bottom margin of the play panel in pixels; onScrollChange adds the scroll offset to it.
     */
    private int mDp80 = ConverUtils.dp2px(80);

    /**
     * Base bottom margin for the claw. It starts as the status bar height in initView and is
     * replaced by the claw's own bottom margin once the posted runnable runs.
     */
    private int barHeight;

    /**
     * Last offset applied, so a repeated identical offset skips the layout update.
     */
    private int mOffset = 0;

    /**
     * Main-thread handler used for the delayed insert in initView.
     */
    private Handler uiHanlder = new Handler(Looper.getMainLooper());

    /**
     * Created once in onCreate, so it outlives view recreation. Icon clicks, NoiseSortListener and
     * each inserted noise all go through it.
     */
    private NoiseStatus mNoiseStatus;

    @Override
    public void onScrollChange(int offset) {
        // Skips calls made before initView has found the panel, and calls that repeat the last
        // offset. mClawView is found in the same initView pass, so it is set here too.
        if (mPlayPanelContainer != null && mOffset != offset) {
            mOffset = offset;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayPanelContainer.getLayoutParams();
            // Each margin is its base plus the offset, not a running sum. With mDp80 = 240 px, an
            // offset of 30 gives 270, and a later offset of 0 returns it to 240.
            layoutParams.bottomMargin = mDp80 + offset;
            mPlayPanelContainer.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mClawView.getLayoutParams();
            layoutParams1.bottomMargin = barHeight + mOffset;
            mClawView.setLayoutParams(layoutParams1);
        }
    }

    @Override
    protected int getTabId(NoiseTagInfo bean) {
        return bean.getTag_id();
    }

    @Override
    protected CoCall<List<NoiseTagInfo>> callOfTab() {
        // Tab data comes from the musicTags call of SleepListApi.
        return CoHttp.api(SleepListApi.class).musicTags();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in initView, so the same status survives the view being destroyed
        // and recreated while its listener is swapped per view.
        mNoiseStatus = new NoiseStatus();
    }

    @Override
    protected void initView(View mRoot) {
        super.initView(mRoot);

        // Provisional value; the runnable posted below overwrites it with the claw's margin.
        barHeight = StatusBarUtils.getStatusBarHeight(getContext());

        mRoot.findViewById(com.fenroren.sleeplist.R.id.play_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the player route with a fade-in transition.
                ARouter.getInstance()
                        .build("/player/main")
                        .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                        .navigation(getContext());
            }
        });
        mRoot.findViewById(com.fenroren.sleeplist.R.id.play_plane).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mPlayPanelContainer = mRoot.findViewById(com.fenroren.sleeplist.R.id.panel_contatiner);
        mClawView = mRoot.findViewById(com.fenroren.sleeplist.R.id.claw_view);
        // Reads the claw's bottom margin on a later main-thread pass and stores it as the base
        // used in onScrollChange.
        mClawView.post(new Runnable() {
            @Override
            public void run() {
                barHeight = ((ViewGroup.MarginLayoutParams)mClawView.getLayoutParams()).bottomMargin;
            }
        });
        mMainContainer = mRoot.findViewById(com.fenroren.sleeplist.R.id.container);

        //动态播放区域
        View planeDymic = mRoot.findViewById(com.fenroren.sleeplist.R.id.plane_dymic);
        View playPlane = mRoot.findViewById(com.fenroren.sleeplist.R.id.play_plane);

        // Index 3 is the feature icon. All four icons go to NoiseSortListener, but the loop below
        // wires the toggle click to indices 0 to 2 only.
        NoiseIconView[] noiseIcon = new NoiseIconView[4];
        noiseIcon[0] = mRoot.findViewById(com.fenroren.sleeplist.R.id.nicon1);
        noiseIcon[1] = mRoot.findViewById(com.fenroren.sleeplist.R.id.nicon2);
        noiseIcon[2] = mRoot.findViewById(com.fenroren.sleeplist.R.id.nicon3);

        noiseIcon[3] = mRoot.findViewById(com.fenroren.sleeplist.R.id.nicon_feature);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view instanceof NoiseIconView){
                    NoiseIconView iconView = (NoiseIconView)view;
                    // Only positive ids are toggled; a click on an icon whose id is 0 or negative
                    // is ignored.
                    if(iconView.getmNoiseId()>0){
                        mNoiseStatus.toggole(iconView.getmNoiseId());
                    }
                }
            }
        };

        for(int i=0;i<3;i++){
            noiseIcon[i].setOnClickListener(listener);
        }

        NoiseSortListener mNoiseSortListener = new NoiseSortListener(getContext()
                , noiseIcon
                , playPlane
                , planeDymic
                , isDark());

        // Paired with unRegisterListener in onDestroyView.
        mNoiseStatus.registerListener(mNoiseSortListener);

        //播放当前音频=============================================================================
        uiHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                inserNose();
            }
        },2000);
    }

    /**
     * 把对应的音频插入进列表
     */
    private void inserNose(){
        // With no arguments, or with noise_id absent (getLong then yields 0) or not positive,
        // there is nothing to insert.
        if(getArguments()==null){
            return;
        }
        long nosie_id = getArguments().getLong("noise_id");
        if(nosie_id<=0){
            return;
        }
        // Requests details with a key made of "2:" followed by the id, so id 15 gives "2:15".
        CoHttp.api(CommonApi.class)
                .multipleForType2("2:"+nosie_id)
                .call(this, new SimpleCallBack<List<MultipleType2Infos>>() {
                    @Override
                    public void onSuccess(List<MultipleType2Infos> obj) {
                        // Only the first result is used, and only when the list, its first item
                        // and that item's simple part are all present.
                        if(CommonUtils.isNotEmpty(obj) && obj.get(0)!=null && obj.get(0).getSimple()!=null){
                            WhiteNoiseListFragment.musicInfoAction(getContext(),obj.get(0).getSimple(),mNoiseStatus);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener that was built around this view's icons; the status object itself
        // stays for a later view.
        mNoiseStatus.unRegisterListener();
    }

    @Override
    protected List<NoiseTagInfo> prefix() {
        // Locally made leading tab with id ALL_TAG_ID, placed before the fetched tags.
        NoiseTagInfo defaultTag = new NoiseTagInfo();
        defaultTag.setTag_name("全部");
        defaultTag.setTag_id(ALL_TAG_ID);
        return Arrays.asList(defaultTag);
    }

    @Override
    protected boolean filter(NoiseTagInfo obj) {
        // True for tags with a positive tag_delete value.
        return obj.getTag_delete()>0;
    }

    @Override
    protected Fragment initItemFragment(NoiseTagInfo bean) {
        WhiteNoiseListFragment whitelist = new WhiteNoiseListFragment();
        // Each child list reports a tapped view and a colour here; these become window coordinates
        // for play.
        whitelist.setmPlayAnimation(new PlayAnimation() {
            @Override
            public void clawAnimation(View v, int color) {
                int[] xy = new int[2];
                v.getLocationInWindow(xy);
                play(xy[0], xy[1], color);
            }
        });

        Bundle bundle = new Bundle();
        // The child reads the tag id under param_id; the leading tag passes 0.
        bundle.putLong("param_id", bean.getTag_id());
        whitelist.setArguments(bundle);
        return whitelist;
    }

    /**
     * Builds the same callback that initItemFragment gives its children, for callers outside this
     * fragment.
     */
    public WhiteNoiseSortFragment.PlayAnimation initPlayAnimation(){
        return new PlayAnimation() {
            @Override
            public void clawAnimation(View v, int color) {
                int[] xy = new int[2];
                v.getLocationInWindow(xy);
                play(xy[0], xy[1], color);
            }
        };
    }

    @Override
    protected String tabTitle(NoiseTagInfo bean) {
        return bean.getTag_name();
    }

    @Override
    protected int initLayoutResId() {
        return com.fenroren.sleeplist.R.layout.frgmen_whitelist;
    }


    /**
     * Starts two 400 ms animations together: the claw's swing, and a dot flying from the tapped
     * item to the claw. x and y are the tapped view's window coordinates.
     */
    private void play(int x,int y, int color) {
        int imgWith = mClawView.getWidth();
        int imgHeigh = mClawView.getHeight();

        // Horizontally, the claw moves from a third of its width to the left back to its own place
        // while rising by its full height. Integer division drops the remainder of width / 3.
        TranslateAnimation clawAnimation = new TranslateAnimation(
                Animation.ABSOLUTE,
                - imgWith / 3,
                Animation.ABSOLUTE,
                 0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                -imgHeigh
        );
        // The claw shows the lit image while it moves. The off image is set at the repeat, so the
        // return leg is unlit, and it is set again at the end.
        clawAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mClawView.setImageResource(com.fenroren.sleeplist.R.mipmap.claw_light);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                mClawView.setImageResource(com.fenroren.sleeplist.R.mipmap.claw_off_light);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                  mClawView.setImageResource(com.fenroren.sleeplist.R.mipmap.claw_off_light);
            }
        });

        clawAnimation.setDuration(400);
        // With one reversed repeat, the claw goes out and back over 800 ms. fillAfter keeps the
        // final transform, which after the reverse is the starting shift of a third of the width
        // to the left.
        clawAnimation.setFillAfter(true);
        clawAnimation.setRepeatMode(Animation.REVERSE);
        clawAnimation.setRepeatCount(1);
        mClawView.startAnimation(clawAnimation);

        View circleView = new View(getContext());
        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.setShape(GradientDrawable.OVAL);
        colorDrawable.setColor(color);
        circleView.setBackground(colorDrawable);

        // A 16 dp dot is added at the container's top-left corner and then moved only by
        // translation.
        int circleWidth = ConverUtils.dp2px(16);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(circleWidth,circleWidth);
        mMainContainer.addView(circleView,layoutParams3);

        int[] containerLocation = new int[2];
        mMainContainer.getLocationInWindow(containerLocation);

        int[] touchLocation = new int[]{x, y};

        int[] clawLocation = new int[2];
        mClawView.getLocationInWindow(clawLocation);

        // 48 dp item size is assumed for the tapped view; half of it moves the start point to that
        // view's centre.
        int itemWidth = ConverUtils.dp2px(48);

        // Points are converted into container coordinates by subtracting the container's window
        // location. With an item size of 144 px, a tap at (100, 500) and the container at (0,
        // 200), the start is (172, 372).
        float startX = touchLocation[0] - containerLocation[0] + itemWidth / 2;
        float startY = touchLocation[1] - containerLocation[1] + itemWidth / 2;

        // The end is the claw's horizontal centre, one claw height above its top. With a 90 by 120
        // claw at (500, 1700), it is (545, 1380).
        float endX = clawLocation[0] - containerLocation[0] + imgWith /2;
        float endY =  clawLocation[1] - containerLocation[1] -imgHeigh;

        float[] mCurrentPosition = new float[2];

        final Path path = new Path();
        path.moveTo(startX, startY);
        // The control point lies halfway across, at the start's height, so the curve leaves level
        // and then bends toward the claw. In the example it is (358.5, 372).
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        final PathMeasure mPathMeasure = new PathMeasure(path, false);


        // Animates the distance along the path; the linear interpolator keeps the dot at constant
        // speed along the curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // 获取小球当前位置
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 小球当前位置赋值给平移移动参数
                circleView.setTranslationX(mCurrentPosition[0]);
                circleView.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();

        // Removes the dot from the container when the flight ends, so each call leaves no extra
        // view behind.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mMainContainer.removeView(circleView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    /**
     * Callback from child lists: v is the tapped view and color fills the flying dot.
     */
    public interface PlayAnimation{
        void clawAnimation(View v, int color);
    }
}

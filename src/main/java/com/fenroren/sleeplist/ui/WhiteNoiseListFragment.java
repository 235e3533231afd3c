/*
 * Shows a four-column grid of paged noise tracks and keeps each cell's rings in step with the up
 * to three noise slots held by a NoiseStatus. Binding in conver draws the resting, playing or
 * paused look from the current slot ids and play flags. The listener built in initView compares
 * the old and new slot arrays on each change and posts the matching transition animation for
 * visible cells to the main thread. A tap sets a one-shot flag and goes through musicInfoAction,
 * which checks priced tracks for non-VIP users before itemPlay either toggles an existing slot or
 * loads the track into a slot. The listener is registered when data loading starts and
 * unregistered when the view is destroyed.
 */
package com.fenroren.sleeplist.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.NoiseInfo;
import com.fenroren.sleeplist.utils.NoiseStatus;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public class WhiteNoiseListFragment extends BaseListFragment<MusicInfo, WhiteNoiseListFragment.NoiseViewHoler> {

    /**
     * Source of slot ids and play flags; it is created in initView, so conver, loadDataList and
     * onDestroyView rely on initView having run first.
     */
    private NoiseStatus mNoiseStatus;
    /**
     * Built once in initView and handed to mNoiseStatus in loadDataList; its callback only redraws
     * cells that are currently visible.
     */
    NoiseStatus.NoiseListener mNoiseListener;
    /**
     * Every transition in the listener is posted here, so the view changes run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Supplied by the parent through setmPlayAnimation or, after a restore, fetched in onCreate;
     * it must be set before a claw effect runs, because the posted runnables call it with no null
     * check.
     */
    private WhiteNoiseSortFragment.PlayAnimation mPlayAnimation;
    /**
     * Set true by a tap and cleared by the first posted runnable that shows the claw effect, so
     * one tap gives at most one claw animation.
     */
    private volatile boolean mClawAnimationOn = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 如果activity被系统杀死,需要重新初始化数据
        if (savedInstanceState != null) {
            // Only a restored fragment fetches the helper here, while a fresh one waits for
            // setmPlayAnimation; the cast requires the parent fragment to be a
            // WhiteNoiseSortFragment.
            mPlayAnimation = ((WhiteNoiseSortFragment) getParentFragment()).initPlayAnimation();
        }
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Four dp of side padding on the content view, converted to pixels for the current
        // density.
        int padding10 = ConverUtils.dp2px(4);
        mContent.setPadding(padding10, 0, padding10, 0);

        mNoiseStatus = new NoiseStatus();

        mNoiseListener = new NoiseStatus.NoiseListener() {
            @Override
            public void noiseChange(boolean isPlay, final NoiseInfo[] infos, final NoiseInfo[] newInfos) {
                // A position of -1 is skipped inside the loop; for example, first = -1 and last =
                // -1 give a single pass that does nothing.
                int firstPosition = firstVisibleItemPosition();
                int lastPosition = lastVisibleItemPosition();

                List<MusicInfo> listData = getListData();

                // Only visible positions are checked, and each one is used directly as an index
                // into getListData(); cells off screen get the right look from conver when they
                // are bound again.
                for (int i = firstPosition; i <= lastPosition; i++) {
                    if (i == -1) continue;
                    final MusicInfo musicInfo = listData.get(i);
                    final int id = musicInfo.getFunc_id();
                    int oldIndex = -1;
                    int newIndex = -1;
                    // Both arrays are read at indexes 0 to 2, so each must hold at least three
                    // entries. Example: old ids {5, 8, 3} and new ids {5, 8, 12}. Id 3 ends with
                    // oldIndex 2 and newIndex -1, id 12 with oldIndex -1 and newIndex 2, and ids 5
                    // and 8 are found in both arrays.
                    for (int j = 0; j < 3; j++) {
                        if (id == infos[j].getId()) {
                            oldIndex = j;
                        }
                        if (id == newInfos[j].getId()) {
                            newIndex = j;
                        }
                    }

                    // The item is in a slot both before and after the change. An unchanged status
                    // is skipped, a new status of 1 replays from paused, and any other new status
                    // pauses.
                    if (oldIndex > -1 && newIndex > -1) {
                        // 最普遍的情况
                        if (infos[oldIndex].getStatus() == newInfos[newIndex].getStatus()) {
                            continue;
                        } else {
                            if (newInfos[newIndex].getStatus() == 1) {
                                // A null holder means no laid-out cell sits at this position right
                                // now, so the item is skipped.
                                final NoiseViewHoler noiseViewHoler = (NoiseViewHoler) mRecyclerView
                                        .findViewHolderForAdapterPosition(i);
                                if (noiseViewHoler == null) continue;
                                // The backgrounds are cast to GradientDrawable so the ring colour
                                // can be set, which requires the ring backgrounds in the layout to
                                // be gradient shapes.
                                final GradientDrawable outerCircleBackground = (GradientDrawable) noiseViewHoler.circle_outer
                                        .getBackground();
                                final GradientDrawable innerCircleBackground = (GradientDrawable) noiseViewHoler.circle_inner
                                        .getBackground();

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        animationRePlay(musicInfo.getColor_music_plus(),
                                                outerCircleBackground, innerCircleBackground,
                                                noiseViewHoler.circle_outer,
                                                noiseViewHoler.circle_inner,
                                                noiseViewHoler.icon);
                                        // The claw effect uses the item's colour and consumes the
                                        // tap flag, so it shows on the first playing cell handled
                                        // after the tap.
                                        if (mClawAnimationOn) {
                                            mPlayAnimation.clawAnimation(noiseViewHoler.item_container, Color.parseColor(musicInfo.getColor_music_plus()));
                                            mClawAnimationOn = false;
                                        }
                                    }
                                });
                            } else {
                                final NoiseViewHoler noiseViewHoler = (NoiseViewHoler) mRecyclerView
                                        .findViewHolderForAdapterPosition(i);
                                if (noiseViewHoler == null) continue;
                                final GradientDrawable outerCircleBackground = (GradientDrawable) noiseViewHoler.circle_outer
                                        .getBackground();
                                final GradientDrawable innerCircleBackground = (GradientDrawable) noiseViewHoler.circle_inner
                                        .getBackground();

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        animationPause(musicInfo.getColor_music_plus(),
                                                outerCircleBackground, innerCircleBackground,
                                                noiseViewHoler.circle_outer,
                                                noiseViewHoler.circle_inner,
                                                noiseViewHoler.icon);
                                    }
                                });
                            }
                        }
                    } else if (oldIndex > -1) {
                        // 还原到初始化状态
                        final NoiseViewHoler noiseViewHoler = (NoiseViewHoler) mRecyclerView
                                .findViewHolderForAdapterPosition(i);
                        // The item has left every slot, so its rings shrink away and the cell
                        // returns to its resting look, with the paid tint when getNeedcoin() is
                        // positive.
                        if (noiseViewHoler == null) continue;
                        final GradientDrawable outerCircleBackground = (GradientDrawable) noiseViewHoler.circle_outer
                                .getBackground();
                        final GradientDrawable innerCircleBackground = (GradientDrawable) noiseViewHoler.circle_inner
                                .getBackground();

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                animationCancelPlay(musicInfo.getColor_music_plus(),
                                        outerCircleBackground, innerCircleBackground,
                                        noiseViewHoler.circle_outer, noiseViewHoler.circle_inner,
                                        noiseViewHoler.icon, musicInfo.getNeedcoin() > 0);
                            }
                        });
                    } else if (newIndex > -1) {
                        // 新加入播放
                        NoiseViewHoler noiseViewHoler = (NoiseViewHoler)
                                mRecyclerView.findViewHolderForAdapterPosition(i);
                        if (noiseViewHoler == null) {
                            continue;
                        }
                        final GradientDrawable outerCircleBackground = (GradientDrawable) noiseViewHoler.circle_outer
                                .getBackground();
                        final GradientDrawable innerCircleBackground = (GradientDrawable) noiseViewHoler.circle_inner
                                .getBackground();
                        // Copied to a final local so the anonymous runnables can capture it.
                        final NoiseViewHoler finalNoiseViewHoler = noiseViewHoler;
                        // The item is newly in a slot. Status 1 grows the rings in with the play
                        // animation, and any other status shows the paused look at once without
                        // animation.
                        if (newInfos[newIndex].getStatus() == 1) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    animationPlay(musicInfo.getColor_music_plus(),
                                            outerCircleBackground, innerCircleBackground,
                                            finalNoiseViewHoler.circle_outer,
                                            finalNoiseViewHoler.circle_inner,
                                            finalNoiseViewHoler.icon);
                                    if (mClawAnimationOn) {
                                        mPlayAnimation.clawAnimation(finalNoiseViewHoler.item_container, Color.parseColor(musicInfo.getColor_music_plus()));
                                        mClawAnimationOn = false;
                                    }
                                }
                            });
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pauseView(musicInfo.getColor_music_plus(),
                                            outerCircleBackground, innerCircleBackground,
                                            finalNoiseViewHoler.circle_outer,
                                            finalNoiseViewHoler.circle_inner,
                                            finalNoiseViewHoler.icon, true);
                                    // The claw effect also plays when the new slot starts out
                                    // paused.
                                    if (mClawAnimationOn) {
                                        mPlayAnimation.clawAnimation(finalNoiseViewHoler.item_container, Color.parseColor(musicInfo.getColor_music_plus()));
                                        mClawAnimationOn = false;
                                    }
                                }
                            });
                        }
                    }
                }
            }
        };

        // recycler view 区域设置
        mRecyclerView.setPadding(0, 0, 0, ConverUtils.dp2px(94));
        // With 94dp of bottom padding and clipping off, the last row can scroll clear of the
        // bottom edge while items still draw into the padded area.
        mRecyclerView.setClipToPadding(false);
    }

    @Override
    protected void loadDataList() {
        // The listener is registered before the base class starts loading, and onDestroyView
        // removes it again.
        mNoiseStatus.registerListener(mNoiseListener);
        super.loadDataList();
    }

    @Override
    public void onDestroyView() {
        // Drops the listener from mNoiseStatus so its callbacks stop reaching holders of the
        // destroyed view.
        mNoiseStatus.unRegisterListener();
        super.onDestroyView();
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    protected int pageCount() {
        return 100;
    }

    @Override
    protected CoCall<List<MusicInfo>> callOfData(int page) {
        // Each page is requested with its page number and commonId().
        return CoHttp.api(SleepListApi.class)
                .musicList(page, commonId());
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_noise;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four cells per row.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    protected NoiseViewHoler initViewHolder(View view) {
        return new NoiseViewHoler(view);
    }

    @Override
    protected void conver(int position, MusicInfo item, NoiseViewHoler holder) {
        holder.name.setText(item.getMusicdesc());
        ImgUtils.load(getContext(), holder.icon, item.getResurl());

        int id = item.getFunc_id();
        // Both arrays are read at indexes 0 to 2 and must line up slot by slot.
        int[] showIds = mNoiseStatus.playIdArray();
        boolean[] showPlays = mNoiseStatus.playStatus();
        // Status 0 means the item is in no slot, 1 means it is in a slot and playing, and 2 means
        // it is in a slot and paused; the first matching slot wins. Example: ids {5, 8, 12} with
        // flags {true, false, true} give item 8 status 2.
        int status = 0;
        for (int j = 0; j < 3; j++) {
            if (id == showIds[j]) {
                status = showPlays[j] ? 1 : 2;
                break;
            }
        }

        GradientDrawable outerCircleBackground = (GradientDrawable) holder.circle_outer
                .getBackground();
        GradientDrawable innerCircleBackground = (GradientDrawable) holder.circle_inner
                .getBackground();

        // The look is applied without animation because binding also runs on scroll and cell
        // reuse, when only the current state matters.
        switch (status) {
            case 1:
                playingView(item.getColor_music_plus(), outerCircleBackground,
                        innerCircleBackground, holder.circle_outer,
                        holder.circle_inner, holder.icon);
                break;
            case 2:
            case 3:
                pauseView(item.getColor_music_plus(), outerCircleBackground, innerCircleBackground,
                        holder.circle_outer,
                        holder.circle_inner, holder.icon, true);
                break;
            case 0:
                normalView(item.getColor_music_plus(), outerCircleBackground, innerCircleBackground,
                        holder.circle_outer, holder.circle_inner, holder.icon,
                        item.getNeedcoin() > 0);
        }
    }

    @Override
    protected void onItemClick(int position, final MusicInfo musicInfo) {
        // The flag is set before the action, so the listener's next play or add callback shows the
        // claw effect on that cell.
        mClawAnimationOn = true;
        musicInfoAction(getContext(), musicInfo, mNoiseStatus);
    }

    /**
     * Copies id, volume, type, name, colour, icon and both prices from the list item into a player
     * AudioBean. VIP is set when getNeedcoin() is positive, and the display name is a fixed label.
     */
    public static AudioBean musicInfo2AudioBean(MusicInfo musicInfo) {
        AudioBean whiteAudio = new AudioBean();
        whiteAudio.setName("白噪音");
        whiteAudio.setId(musicInfo.getFunc_id());
        whiteAudio.setVolume1(musicInfo.getMusic_volume());
        whiteAudio.setFuncType(musicInfo.getFunc_type());

        whiteAudio.setBrainName1(musicInfo.getMusicdesc());
        whiteAudio.setBrainColor1(musicInfo.getColor_music_plus());
        whiteAudio.setBrainIcon1(musicInfo.getResurl());

        whiteAudio.setVip1(musicInfo.getNeedcoin() > 0);

        whiteAudio.setPrice(musicInfo.getPrice());
        whiteAudio.setOrigin_price(musicInfo.getPrice_origin());
        return whiteAudio;
    }

    /**
     * Looks for the track among the three slots by func id. If it is found while noise is playing,
     * its slot's raw index is toggled. In every other case the track is loaded through an adapter
     * into the slot chosen by noiseStatus.replaceIndex().
     */
    public static void itemPlay(MusicInfo musicInfo, NoiseStatus noiseStatus) {
        int id = musicInfo.getFunc_id();
        NoiseInfo[] mNoiseInfo = noiseStatus.getNoiseInfo();
        boolean find = false;
        // rawIndex stays 0 when no slot matches, but it is only used when one does.
        int rawIndex = 0;
        for (int i = 0; i < 3; i++) {
            if (mNoiseInfo[i].getId() == id) {
                find = true;
                rawIndex = mNoiseInfo[i].getRawIndex();
                break;
            }
        }
        if (find && noiseStatus.ismIsNoisePlay()) {
            // 当前还在播放中,
            PlayAudioHelper.toggleNoise(rawIndex);
        } else if (!find && noiseStatus.ismIsNoisePlay()) {
            // 没有播放中,有设置了所有的播放位置
            PlayAudioHelper.chagenNoise(new BasePlayAudioAdapter<MusicInfo>(musicInfo) {
                // The adapter's getAudio converts the wrapped item with musicInfo2AudioBean.
                @Override
                protected AudioBean getAudio(MusicInfo musicInfo) {
                    return musicInfo2AudioBean(musicInfo);
                }
            }, noiseStatus.replaceIndex());
        } else {
            // 没有播放中,栏位也空的
            PlayAudioHelper.chagenNoise(new BasePlayAudioAdapter<MusicInfo>(musicInfo) {
                @Override
                protected AudioBean getAudio(MusicInfo musicInfo) {
                    return musicInfo2AudioBean(musicInfo);
                }
            }, noiseStatus.replaceIndex());
        }
    }

    /**
     * A track with a price above zero goes through the audition check for non-VIP users; a price
     * of "0", or any VIP user, plays at once. getPrice() must parse as a float, since
     * Float.parseFloat throws on null or non-numeric text.
     */
    public static void musicInfoAction(Context context, final MusicInfo musicInfo,
            final NoiseStatus noiseStatus) {
        if (Float.parseFloat(musicInfo.getPrice()) > 0 && !UserInfoRepository.instance().isVip()) {
            // 付费的逻辑
            AudioAuthHelper.authAudition(context, musicInfo.getMusicdesc(), musicInfo.getResurl(),
                    new AudioAuthHelper.Listener() {
                        @Override
                        public void auth(int availableTime, String info, List<MusicMeta> list) {
                            // An availableTime of zero or less leaves playback unchanged.
                            if (availableTime > 0) {
                                itemPlay(musicInfo, noiseStatus);
                            }
                        }
                    }, new PayProduct(musicInfo.getMusicdesc(), musicInfo.getColor_music_plus(),
                            musicInfo.getFunc_type(), musicInfo.getFunc_id(), musicInfo.getPrice(),
                            musicInfo.getPrice_origin(), musicInfo.getMusic_volume()));
        } else {
            // 免费的逻辑
            itemPlay(musicInfo, noiseStatus);
        }
    }

    /**
     * Holds a cell's icon, name, the two ring views and the container that the claw effect
     * targets, looked up once for each inflated cell.
     */
    static class NoiseViewHoler extends BaseViewHolder {

        ImageView icon;
        TextView name;
        View circle_outer;
        View circle_inner;
        View item_container;

        public NoiseViewHoler(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            name = itemView.findViewById(R.id.tv_name);
            circle_outer = itemView.findViewById(R.id.circle1);
            circle_inner = itemView.findViewById(R.id.circle2);
            item_container = itemView.findViewById(R.id.item_container);
        }
    }

    // 正常加载的
    private void normalView(String baseColor, final GradientDrawable outerCircleBackground,
            final GradientDrawable innerCircleBackground,
            final View outerCircle, final View innerCircle,
            final ImageView icon, boolean vip) {
        // The resting look hides both rings. A paid item's icon is tinted X7 in dark mode or X5
        // otherwise, and a free item's icon gets a fully transparent tint, so its own colours
        // show.
        outerCircle.setVisibility(View.GONE);
        innerCircle.setVisibility(View.GONE);
        if (vip) {
            icon.setColorFilter(isDark() ? getResources().getColor(R.color.X7)
                    : getResources().getColor(R.color.X5));
        } else {
            icon.setColorFilter(0x00000000);
        }
    }

    // 播放场景
    private void playingView(String baseColor, final GradientDrawable outerCircleBackground,
            final GradientDrawable innerCircleBackground,
            final View outerCircle, final View innerCircle, final ImageView icon) {
        // The playing look shows both rings in the item colour, the outer ring at 30% and the
        // inner ring at full opacity, with the icon tinted white. Color.parseColor throws on a
        // colour string it cannot parse.
        outerCircleBackground.setColor(Color.parseColor(baseColor));
        innerCircleBackground.setColor(Color.parseColor(baseColor));
        outerCircle.setVisibility(View.VISIBLE);
        outerCircle.setAlpha(0.3f);
        innerCircle.setVisibility(View.VISIBLE);
        innerCircle.setAlpha(1f);
        icon.setColorFilter(0xffffffff);
    }

    // 暂停播放的场景
    private void pauseView(String baseColor, final GradientDrawable outerCircleBackground,
            final GradientDrawable innerCircleBackground,
            final View outerCircle, final View innerCircle, final ImageView icon, boolean show) {
        // The paused look drops the inner ring to 50% and the outer ring to 15%, keeping the item
        // colour and the white icon of the playing look.
        innerCircle.setAlpha(0.5f);
        outerCircle.setAlpha(0.15f);
        outerCircleBackground.setColor(Color.parseColor(baseColor));
        innerCircleBackground.setColor(Color.parseColor(baseColor));
        outerCircle.setVisibility(View.VISIBLE);
        innerCircle.setVisibility(View.VISIBLE);
        icon.setColorFilter(0xffffffff);
    }

    // 播放 / 暂停 / 加入播放 需要有动画
    private void animationPause(String baseColor, final GradientDrawable outerCircleBackground,
            final GradientDrawable innerCircleBackground,
            final View outerCircle, final View innerCircle, final ImageView icon) {
        // Despite their names, outerDismiss (1 to 0.5) runs on the inner ring and innerDismiss (1
        // to 0.85), which carries the end listener, runs on the outer ring.
        AlphaAnimation outerDismiss = new AlphaAnimation(1f, 0.5f);
        outerDismiss.setDuration(300);

        AlphaAnimation innerDismiss = new AlphaAnimation(1f, 0.85f);
        innerDismiss.setDuration(300);
        innerDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After 300 ms both animations are cleared and the fixed paused alphas are
                // applied, so the rings settle at 50% and 15% rather than at the animation's end
                // values.
                outerCircle.clearAnimation();
                innerCircle.clearAnimation();
                pauseView(baseColor, outerCircleBackground, innerCircleBackground,
                        outerCircle, innerCircle, icon, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        outerCircle.startAnimation(innerDismiss);
        innerCircle.startAnimation(outerDismiss);
    }

    // 取消播放
    private void animationCancelPlay(String baseColor, final GradientDrawable outerCircleBackground,
            final GradientDrawable innerCircleBackground,
            final View outerCircle, final View innerCircle, final ImageView icon, boolean vip) {
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        // Both rings scale from full size down to nothing around their centres, on an accelerating
        // curve over 300 ms.
        ScaleAnimation innerDismiss = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        innerDismiss.setDuration(300L);
        innerDismiss.setInterpolator(interpolator);

        ScaleAnimation outerDismiss = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        outerDismiss.setDuration(300L);
        outerDismiss.setInterpolator(interpolator);
        innerCircle.startAnimation(innerDismiss);
        outerCircle.startAnimation(outerDismiss);

        // The resting look is applied right after the animations start rather than when they end,
        // so the rings are set GONE at once.
        normalView(baseColor, outerCircleBackground, innerCircleBackground,
                outerCircle, innerCircle, icon, vip);
    }

    // 重新播放动画,从暂停切换过来的
    private void animationRePlay(String baseColor, final GradientDrawable outerCircleBackground,
            final GradientDrawable innerCircleBackground,
            final View outerCircle, final View innerCircle, final ImageView icon) {
        // Reverses the pause fades: the outer ring runs 0.85 to 1 and the inner ring 0.5 to 1,
        // with the variable names again swapped relative to the views.
        AlphaAnimation outerDismiss = new AlphaAnimation(0.5f, 1f);
        outerDismiss.setDuration(300);

        AlphaAnimation innerDismiss = new AlphaAnimation(0.85f, 1f);
        innerDismiss.setDuration(300);
        innerDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the outer ring's fade ends, both animations are cleared and the playing
                // alphas of 30% and 100% are set.
                outerCircle.clearAnimation();
                innerCircle.clearAnimation();
                playingView(baseColor, outerCircleBackground, innerCircleBackground,
                        outerCircle, innerCircle, icon);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        outerCircle.startAnimation(innerDismiss);
        innerCircle.startAnimation(outerDismiss);
    }

    // 首次播放动画
    private void animationPlay(String baseColor, final GradientDrawable outerCircleBackground,
            final GradientDrawable innerCircleBackground,
            final View outerCircle, final View innerCircle, final ImageView icon) {
        OvershootInterpolator interpolator = new OvershootInterpolator();

        // The playing state is set first, so the rings are visible as they grow from zero to full
        // size with an overshoot; fillAfter keeps the final scale after the 300 ms end.
        playingView(baseColor, outerCircleBackground, innerCircleBackground,
                outerCircle, innerCircle, icon);
        ScaleAnimation innerDismiss = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        innerDismiss.setDuration(300L);
        innerDismiss.setFillAfter(true);
        innerDismiss.setInterpolator(interpolator);

        ScaleAnimation outerDismiss = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        outerDismiss.setDuration(300L);
        outerDismiss.setFillAfter(true);
        outerDismiss.setInterpolator(interpolator);
        innerCircle.startAnimation(innerDismiss);
        outerCircle.startAnimation(outerDismiss);
    }

    /**
     * Called by the parent to hand over the claw effect helper. It is needed before any tap-driven
     * change reaches the listener, unless onCreate has already restored it.
     */
    public void setmPlayAnimation(WhiteNoiseSortFragment.PlayAnimation mPlayAnimation) {
        this.mPlayAnimation = mPlayAnimation;
    }
}

/*
 * Shows a three-reel slot machine whose reels are WheelViews filled with MusicInfo items, and
 * spins them to reveal a new set of tracks. startRandom and startRandomWithoutIDs fetch a track
 * list from SleepListApi, merge it into musicInfos and then call startSm. After a short Handler
 * delay, startSm resets the reels and scrolls them with staggered durations. The scroll listeners
 * share the running flag, and only the reel named by completeIndex ends a spin: it snapshots
 * musicInfos into tMusicInfos and calls OnScrollListener.onStop. release cancels pending posts and
 * stops the reels, and it runs automatically on detach.
 */
package com.fenroren.sleeplist.view.tiger2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.view.tiger2.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlotMachineView extends LinearLayout {

    private LinearLayout slotLayout;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;
    /**
     * Extra offset added to every scroll distance in moveWheel; startSm only spins while it is in
     * 0..2, and both fetch paths reset it to 2.
     */
    private int bingoIndex = 2;
    //结束项
    private int completeIndex = 2;
    /**
     * Delay in ms between startSm being called and the reels actually starting, since the spin is
     * posted through handler.
     */
    private long wheelDelayMillis = 200;
    /**
     * Base scroll duration in ms; later reels get 200 ms more each so they stop one after another.
     */
    private int wheelTime = 3000;
    /**
     * Base number of items scrolled in moveWheel, which makes each spin pass through many cycles
     * of the list.
     */
    private int wheelBaseIndex = 600;
    private OnScrollListener onScrollListener;
    private List<MusicInfo> musicInfos = new ArrayList<>();
    /**
     * Snapshot of musicInfos taken when a spin finishes; getIDs reads this rather than the live
     * list, which later fetches replace.
     */
    private List<MusicInfo> tMusicInfos = new ArrayList<>();//（复制）

    private final Handler handler;

    public SlotMachineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        initView();
    }

    public SlotMachineView(Context context) {
        this(context, null);
    }

    public SlotMachineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the layout in code rather than from XML attributes, so the three reels are found
     * inside the inflated child and wired to the listeners before the child is added to this view.
     */
    private void initView() {
        slotLayout = (LinearLayout) inflate(getContext(), R.layout.layout_slot_machine, null);
        slotLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wheel1 = slotLayout.findViewById(R.id.slot_1);
        wheel2 = slotLayout.findViewById(R.id.slot_2);
        wheel3 = slotLayout.findViewById(R.id.slot_3);
        // Only the first reel reports item changes, so onChange fires once per step of that reel
        // rather than for all three.
        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (onScrollListener != null) {
                    onScrollListener.onChange();
                }
            }
        });
        wheel1.addScrollingListener(scrolledListener1);
        wheel2.addScrollingListener(scrolledListener2);
        wheel3.addScrollingListener(scrolledListener3);
        addView(slotLayout);
    }

    /**
     * Set true by any reel's start callback and cleared only by the completing reel's finish
     * callback; while true, both startSm overloads ignore new requests.
     */
    private boolean running;

    public boolean isRunning() {
        return running;
    }

    // 滚动监听
    private final OnWheelScrollListener scrolledListener1 = new OnWheelScrollListener() {
        // Reels that start, stop or are not spun in a run all share this flag, so it stays true
        // until the completing reel stops.
        public void onScrollingStarted(WheelView wheel) {
            running = true;
        }

        public void onScrollingFinished(WheelView wheel) {
            // Reel 1 ends the run only when startSm made it the last reel to spin (completeIndex
            // 0).
            if (completeIndex != 0) {
                return;
            }
            running = false;
            if (onScrollListener != null) {
                // The copy is stored before onStop, so a listener that calls getIDs inside onStop
                // already sees the new ids; with no listener set, tMusicInfos keeps the previous
                // snapshot.
                tMusicInfos = copyMusicInfos(musicInfos);
                onScrollListener.onStop(musicInfos);
            }
        }
    };

    private final OnWheelScrollListener scrolledListener2 = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
            running = true;
        }

        public void onScrollingFinished(WheelView wheel) {
            if (completeIndex != 1) {
                return;
            }
            running = false;
            if (onScrollListener != null) {
                tMusicInfos = copyMusicInfos(musicInfos);
                onScrollListener.onStop(musicInfos);
            }
        }
    };

    private final OnWheelScrollListener scrolledListener3 = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
            running = true;
        }

        public void onScrollingFinished(WheelView wheel) {
            if (completeIndex != 2) {
                return;
            }
            running = false;
            if (onScrollListener != null) {
                tMusicInfos = copyMusicInfos(musicInfos);
                onScrollListener.onStop(musicInfos);
            }
        }
    };

    /**
     * Every spin builds a fresh adapter so the reel shows the current list contents, makes it
     * cyclic so long scrolls wrap around, and disables it.
     */
    private void initWheel(WheelView wheel, int currentItem, List<MusicInfo> musicInfos) {
        wheel.setViewAdapter(new SlotMachineAdapter(getContext(), musicInfos));
        wheel.setCurrentItem(currentItem);
        wheel.setCyclic(true);
        wheel.setEnabled(false);
    }

    /**
     * Spins all three reels; completeIndex is 2 because reel 3 gets the longest duration (3400 ms
     * versus 3000 and 3200), so it stops last.
     */
    private void startSm(final OnScrollListener onScrollListener) {
        if (ListUtils.isEmpty(musicInfos)) {
            return;
        }
        // A request made mid-spin or with bingoIndex outside 0..2 is dropped silently, with no
        // onStart or onStop.
        if (!running && bingoIndex >= 0 && bingoIndex <= 2) {
            completeIndex = 2;
            handler.postDelayed(() -> {
                if (onScrollListener != null) {
                    onScrollListener.onStart();
                }
                // Each reel is reset to a fixed starting item before scrolling (2, 1, 0), so the
                // scroll distance in moveWheel is the same every spin.
                initWheel(wheel1, 2, musicInfos);
                moveWheel(wheel1, wheelTime);
                wheel1.requestLayout();

                initWheel(wheel2, 1, musicInfos);
                moveWheel(wheel2, wheelTime + 200);
                wheel2.requestLayout();

                initWheel(wheel3, 0, musicInfos);
                moveWheel(wheel3, wheelTime + 400);
                wheel3.requestLayout();
            }, wheelDelayMillis);
        }
    }

    /**
     * Spins only the reels listed in indexes, in the given order, each 200 ms longer than the one
     * before, and the last listed reel ends the run. For indexes {1, 2}: reel 2 scrolls for 3000
     * ms, reel 3 for 3200 ms, and completeIndex becomes 2.
     */
    private void startSm(final OnScrollListener onScrollListener, final int... indexes) {
        if (ListUtils.isEmpty(musicInfos)) {
            return;
        }
        if (indexes.length == 0) {
            return;
        }
        if (!running && bingoIndex >= 0 && bingoIndex <= 2) {
            // Choosing the last listed reel assumes it stops last, which holds when indexes are
            // ascending as startRandomWithoutIDs builds them.
            completeIndex = indexes[indexes.length - 1];
            handler.postDelayed(() -> {
                if (onScrollListener != null) {
                    onScrollListener.onStart();
                }
                int addTime = 0;
                for (int index : indexes) {
                    // Values other than 0, 1 and 2 match no case and spin nothing.
                    switch (index) {
                        case 0:
                            //1
                            initWheel(wheel1, 2, musicInfos);
                            // Reel 1 always uses the bare wheelTime and ignores addTime.
                            moveWheel(wheel1, wheelTime);
                            wheel1.requestLayout();
                            addTime += 200;
                            break;
                        case 1:
                            //2
                            initWheel(wheel2, 1, musicInfos);
                            moveWheel(wheel2, wheelTime + addTime);
                            wheel2.requestLayout();
                            addTime += 200;
                            break;
                        case 2:
                            //3
                            initWheel(wheel3, 0, musicInfos);
                            moveWheel(wheel3, wheelTime + addTime);
                            wheel3.requestLayout();
                            addTime += 200;
                            break;
                    }
                }
            }, wheelDelayMillis);
        }
    }

    /**
     * Scroll count = wheelBaseIndex + 3 + current item + bingoIndex; for reel 1 reset to item 2
     * with bingoIndex 2 that is 600 + 3 + 2 + 2 = 607.
     */
    private void moveWheel(WheelView wheel, int time) {
        if (wheel == null) {
            return;
        }
        int itemIndex = wheel.getCurrentItem();
        wheel.scroll(wheelBaseIndex + 3 + itemIndex + bingoIndex, time);
    }

    /**
     * 随机，初始化个数组
     */
    public void initRandomData(List<MusicInfo> musicInfos) {
        this.musicInfos.clear();
        this.musicInfos.addAll(musicInfos);
        // Reels start on items 0, 1 and 2, so three tracks are visible side by side before any
        // spin.
        initWheel(wheel1, 0, musicInfos);
        initWheel(wheel2, 1, musicInfos);
        initWheel(wheel3, 2, musicInfos);
        wheel1.requestLayout();
        wheel2.requestLayout();
        wheel3.requestLayout();
    }

    /**
     * 随机，从接口获取数据
     */
    public void startRandom(CoLifeCycle coLifeCycle) {
        CoHttp.api(SleepListApi.class)
                .getMusicInfoList()
                .call(coLifeCycle, new CoCallBack<List<MusicInfo>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCache(List<MusicInfo> cache) {

                    }

                    @Override
                    public void onSuccess(List<MusicInfo> result) {
                        //重组（已有的保持原位置）
                        MusicInfo[] resultMI = new MusicInfo[result.size()];
                        for (int i = 0; i < result.size(); i++) {
                            resultMI[i] = null;
                        }
                        boolean[] isR = new boolean[result.size()];
                        // First pass: for each current position i, find the fetched track with the
                        // same id, put it at slot i and mark it used.
                        for (int i = 0; i < musicInfos.size(); i++) {
                            for (int s = 0; s < result.size(); s++) {
                                if (musicInfos.get(i).getId() == (result.get(s).getId())) {
                                    resultMI[i] = result.get(s);
                                    isR[s] = true;
                                    break;
                                }
                            }
                        }
                        // Second pass fills empty slots with unused fetched tracks in fetch order.
                        // Example: current ids [5, 7, 9] and fetched [7, 3, 5] give [5, 7, 3],
                        // since 5 and 7 stay put and 3 fills slot 2.
                        for (int i = 0; i < resultMI.length; i++) {
                            if (resultMI[i] == null) {
                                for (int s = 0; s < result.size(); s++) {
                                    if (!isR[s]) {
                                        resultMI[i] = result.get(s);
                                        isR[s] = true;
                                        break;
                                    }
                                }
                            }
                        }
                        //替换数据
                        musicInfos.clear();
                        musicInfos.addAll(Arrays.asList(resultMI));
                        //播放动画
                        setBingoIndex(2);
                        startSm(onScrollListener);
                    }

                    @Override
                    public void onError(CoApiError err) {
                        // On failure the reels do not spin and running is unchanged; the listener
                        // still gets onStop with an empty list so it can leave its waiting state.
                        ToastManager.show(new TopTextToast("似乎出了点问题，请稍后再试"));
                        if (onScrollListener != null) {
                            onScrollListener.onStop(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 随机，不带某些ID
     */
    public void startRandomWithoutIDs(CoLifeCycle coLifeCycle, final int... ids) {
        CoHttp.api(SleepListApi.class)
                .getMusicInfoList()
                .call(coLifeCycle, new CoCallBack<List<MusicInfo>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCache(List<MusicInfo> cache) {

                    }

                    @Override
                    public void onSuccess(List<MusicInfo> result) {
                        //list有值的位置，则设置false
                        boolean[] data = new boolean[]{true, true, true};
                        for (int i = 0; i < result.size(); i++) {
                            for (int s = 0; s < musicInfos.size(); s++) {
                                // Duplicates are matched by getId, while the kept tracks below are
                                // matched by getFunc_id.
                                if (result.get(i).getId() == musicInfos.get(s).getId()) {
                                    data[i] = false;
                                    break;
                                }
                            }
                        }
                        //随机哪几个可以改
                        final int[] randoms = new int[musicInfos.size() - ids.length];
                        int is = 0;
                        for (int i = 0; i < randoms.length; i++) {
                            // The cursor is is, which is not reset per slot, so each position is
                            // picked once and randoms stays ascending. Example: func_ids [a, b, c]
                            // with ids {b} give randoms [0, 2].
                            for (; is < musicInfos.size(); is++) {
                                boolean isEnd = false;
                                for (int id : ids) {
                                    if (musicInfos.get(is).getFunc_id() == id) {
                                        isEnd = true;
                                        break;
                                    }
                                }
                                if (!isEnd) {
                                    randoms[i] = is;
                                    is++;
                                    break;
                                }
                            }
                        }
                        //循环替换数据
                        for (int i = 0; i < musicInfos.size(); i++) {
                            boolean change = false;
                            for (int a : randoms) {
                                if (i == a) {
                                    change = true;
                                    break;
                                }
                            }

                            if (!change) continue;

                            // If the fetched track at the same position is already shown, take the
                            // first still-new fetched track instead; if none is left, the position
                            // keeps its old track.
                            if (!data[i]) {
                                for (int s = 0; s < 3; s++) {
                                    if (data[s]) {
                                        musicInfos.remove(i);
                                        musicInfos.add(i, result.get(s));
                                        data[s] = false;
                                        break;
                                    }
                                }
                            } else {
                                musicInfos.remove(i);
                                musicInfos.add(i, result.get(i));
                                data[i] = false;
                            }
                        }
                        //设置命中
                        setBingoIndex(2);
                        // randoms hold list positions that double as reel numbers, so only the
                        // reels whose track may change are spun.
                        startSm(onScrollListener, randoms);
                    }

                    @Override
                    public void onError(CoApiError err) {
                        ToastManager.show(new TopTextToast("似乎出了点问题，请稍后再试"));
                        if (onScrollListener != null) {
                            // With a listener set, a second, centered toast is shown on top of the
                            // top toast.
                            ToastManager.show(new CenterTextToast("似乎出了点问题，请稍后再试"));
                        }
                        if (onScrollListener != null) {
                            onScrollListener.onStop(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    //释放资源
    public void release() {
        if (handler != null) {
            // A null token removes every pending post on this Handler, including a spin that has
            // not started yet.
            handler.removeCallbacksAndMessages(null);
        }
        if (wheel1 != null) {
            wheel1.stopScrolling();
        }
        if (wheel2 != null) {
            wheel2.stopScrolling();
        }
        if (wheel3 != null) {
            wheel3.stopScrolling();
        }
    }

    public void setBingoIndex(int bingoIndex) {
        this.bingoIndex = bingoIndex;
    }

    /**
     * Rounds to the nearest pixel. Example: 10 dp at density 2.0 gives 20.5, which becomes 20;
     * with no context the dp value is returned truncated.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) return (int) dpValue;
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //设置监听
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * onChange fires on each item change of reel 1, onStart when a posted spin begins, and onStop
     * with the live list after the completing reel stops, or with an empty list after a failed
     * fetch.
     */
    public interface OnScrollListener {
        void onChange();

        void onStart();

        void onStop(List<MusicInfo> ids);
    }

    /**
     * Adapter giving each reel item an image and a caption from the matching MusicInfo; its item
     * count is the list size.
     */
    private class SlotMachineAdapter extends AbstractWheelAdapter {
        private Context context;
        private List<MusicInfo> images;

        public SlotMachineAdapter(Context context, List<MusicInfo> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getItemsCount() {
            return images.size();
        }

        @Override
        public View getItem(int index, View view, ViewGroup viewGroup) {
            LinearLayout slotMachineItemLayout;
            // Reuses the recycled item view when the reel supplies one, and inflates a new item
            // layout only when it is null.
            if (view != null) {
                slotMachineItemLayout = (LinearLayout) view;
            } else {
                slotMachineItemLayout = (LinearLayout) View.inflate(context, R.layout.layout_slot_machine_item, null);
            }
            ImageView imageView = slotMachineItemLayout.findViewById(R.id.sm_image);
            // The image and text are set again on every call, so a reused view never keeps the
            // previous track's content.
            ImgUtils.load(SlotMachineView.this.getContext(), imageView, images.get(index).getResurl());
            TextView textView = slotMachineItemLayout.findViewById(R.id.sm_image_name);
            textView.setText(images.get(index).getMusicdesc());
            return slotMachineItemLayout;
        }
    }

    /**
     * 获取IDS
     */
    public List<Integer> getIDs() {
        List<Integer> ids = new ArrayList<>();
        for (MusicInfo music : tMusicInfos) {
            ids.add(music.getId());
        }
        return ids;
    }

    /**
     * （复制数据）
     */
    private List<MusicInfo> copyMusicInfos(List<MusicInfo> source) {
        List<MusicInfo> copy = new ArrayList<>();
        for (MusicInfo music : source) {
            MusicInfo copied = new MusicInfo();
            copied.setId(music.getId());
            copied.setMusicdesc(music.getMusicdesc());
            copied.setPlaying(music.getPlaying());
            copied.setResurl(music.getResurl());
            copied.setMusic_hq(music.getMusic_hq());
            copied.setColor_music_plus(music.getColor_music_plus());
            copied.setCurver(music.getCurver());
            copied.setFunc_id(music.getFunc_id());
            copied.setFunc_type(music.getFunc_type());
            copied.setIndex_music_plus(music.getIndex_music_plus());
            copied.setLab_pure_music(music.getLab_pure_music());
            copied.setMusic_animation(music.getMusic_animation());
            copied.setMusic_secret(music.getMusic_secret());
            copied.setMusic_tag_smallsleep(music.getMusic_tag_smallsleep());
            copied.setMusic_volume(music.getMusic_volume());
            copied.setMusicurl(music.getMusicurl());
            copied.setMusicurl_etag(music.getMusicurl_etag());
            copied.setMusicurl_try(music.getMusicurl_try());

            copied.setNeedcoin(music.getNeedcoin());
            copied.setPrice(music.getPrice());
            copied.setPrice_origin(music.getPrice_origin());
            copied.setShould_delete(music.getShould_delete());
            copy.add(copied);
        }
        return copy;
    }
}

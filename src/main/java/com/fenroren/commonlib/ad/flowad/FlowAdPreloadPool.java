/*
 * Keeps an in-memory cache of feed ads for each ad id, and serves requests from it before going to
 * the network. preload and takeFlowAd both end in preFetchFlowAdData or fetchFlowAdList. Those
 * look up AdModuleService through ARouter and ask it for a number of ads, and successful
 * background fetches are appended to the cache by cacheFlowAdData. takeFlowAd pops cached ads
 * first, then fetches any shortfall plus CACHE_COUNT extra, keeps the extra in the cache and
 * returns the rest. When a full hit leaves the cache at MIN_CACHE_COUNT or fewer, it tops the
 * cache up. All callers of get() share one instance and so one cache map.
 */
package com.fenroren.commonlib.ad.flowad;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.utils.CoLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlowAdPreloadPool implements IFlowAdPreloadPool {

    /**
     * 最少缓存个数
     */
    private static final int MIN_CACHE_COUNT = 1;
    /**
     * 最大缓存个数
     */
    private static final int MAX_CACHE_COUNT = 2;
    /**
     * 缓存个数
     */
    private static final int CACHE_COUNT = 1;

    /**
     * Maps an ad id to its queue of cached ads: pop takes from the head and cacheFlowAdData
     * appends at the tail. A missing entry is read as an empty queue.
     */
    private final Map<String, LinkedList<FlowAdData>> mCachePool = new ConcurrentHashMap<>();


    private static final class SingleHolder {
        private static final FlowAdPreloadPool INSTANCE = new FlowAdPreloadPool();
    }

    private FlowAdPreloadPool() {

    }

    public static IFlowAdPreloadPool get() {
        return FlowAdPreloadPool.SingleHolder.INSTANCE;
    }

    @Override
    public void preload(Activity activity, FlowAdParams adParams) {
        preload(activity, adParams, CACHE_COUNT);
    }

    @Override
    public void preload(Activity activity, FlowAdParams adParams, int preloadCount) {
        // 异步的获取广告信息
        preFetchFlowAdData(activity, adParams, preloadCount);
    }

    @Override
    public void takeFlowAd(Activity activity, FlowAdParams adParams, int needCount, FlowADDataCallback fetchFlowAdDataCallback) {
        // 此次实际能取到数据的条数
        List<FlowAdData> result = new ArrayList<>();

        // 查看当前的是否存在缓存的广告
        LinkedList<FlowAdData> flowAdDataList = mCachePool.get(adParams.getAdId());
        if (flowAdDataList == null) {
            flowAdDataList = new LinkedList<>();
        }
        // Pops up to needCount ads, so they leave the cache even if a later fetch fails. Example:
        // needCount 2 with 3 cached gives 2 results and leaves 1.
        for (int index = 0; index < needCount; index++) {
            if (!flowAdDataList.isEmpty()) {
                FlowAdData flowAdData = flowAdDataList.pop();
                result.add(flowAdData);
            }
        }
        // A full hit, which includes needCount 0. In the example, the 1 ad left is at most
        // MIN_CACHE_COUNT, so one more ad is prefetched before the callback.
        if (result.size() == needCount) {
            // 取到了所有的，并且查看是否需要抓取
            if (flowAdDataList.size() <= MIN_CACHE_COUNT) {
                CoLogger.d("信息流广告 => 命中广告缓存 => 并预取下一次的广告");
                preFetchFlowAdData(activity, adParams, CACHE_COUNT);
            } else {
                CoLogger.d("信息流广告 => 命中广告缓存");
            }
            if (fetchFlowAdDataCallback != null) {
                fetchFlowAdDataCallback.onFetchFlowAdData(result);
            }
        } else {
            // 拆缓存的不够，需要网络请求并缓存一部分
            int remainingAdCount = needCount - result.size();
            // Asks for the shortfall plus CACHE_COUNT. Example: needCount 2 with 1 cached pops 1
            // and asks for 2; the first returned ad is cached and the second joins the result,
            // giving 2.
            fetchFlowAdList(activity, adParams, remainingAdCount + CACHE_COUNT, new FlowADDataCallback() {
                @Override
                public void onFetchFlowAdData(List<FlowAdData> list) {
                    CoLogger.d("信息流广告 => 未命中广告缓存 => 网络请求" + remainingAdCount + "条成功，并预取" + CACHE_COUNT + "条广告");
                    // 取到了所有的，并且缓存一部分合理个数
                    List<FlowAdData> cacheItem = new ArrayList<>();
                    LinkedList<FlowAdData> resultAdData = new LinkedList<>(list);
                    // Fetched ads fill the cache first, so if fewer came back than were asked for,
                    // the caller gets fewer than needCount.
                    for (int index = 0; index < CACHE_COUNT; index++) {
                        if (!resultAdData.isEmpty()) {
                            cacheItem.add(resultAdData.pop());
                        }
                    }
                    resultAdData.removeAll(cacheItem);
                    result.addAll(resultAdData);
                    cacheFlowAdData(adParams.getAdId(), cacheItem);
                    if (fetchFlowAdDataCallback != null) {
                        fetchFlowAdDataCallback.onFetchFlowAdData(result);
                    }
                }

                @Override
                public void onFetchError(int errorCode, String message) {
                    CoLogger.d("信息流广告 => 未命中广告缓存 => 网络请求" + remainingAdCount + "条失败，并预取" + CACHE_COUNT + "条广告，原因：" + message);
                    // Cache hits already popped are delivered as a success; the error is passed on
                    // only when nothing came from the cache.
                    if (result.size() > 0) {
                        // 已经获取到了，那么就直接返回
                        if (fetchFlowAdDataCallback != null) {
                            fetchFlowAdDataCallback.onFetchFlowAdData(result);
                        }
                    } else {
                        if (fetchFlowAdDataCallback != null) {
                            fetchFlowAdDataCallback.onFetchError(errorCode, message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Appends to the queue for adId, creating it if absent, and stores it back; no size cap is
     * applied here.
     */
    private void cacheFlowAdData(String adId, List<FlowAdData> flowAdDataList) {
        LinkedList<FlowAdData> cacheFlowAdDataList = mCachePool.get(adId);
        if (cacheFlowAdDataList == null) {
            cacheFlowAdDataList = new LinkedList<>();
        }
        cacheFlowAdDataList.addAll(flowAdDataList);
        mCachePool.put(adId, cacheFlowAdDataList);
    }

    private void preFetchFlowAdData(Activity activity, FlowAdParams adParams, int preloadCount) {
        // 首查看当前广告位的缓存情况，如果够用则不主动预加载，否则预加载
        LinkedList<FlowAdData> flowAdDataList = mCachePool.get(adParams.getAdId());
        if (flowAdDataList == null) {
            flowAdDataList = new LinkedList<>();
        }
        // Does nothing once MAX_CACHE_COUNT (2) or more ads are queued; the size is not checked
        // again when results arrive.
        if (flowAdDataList.size() >= MAX_CACHE_COUNT) {
            return;
        }
        // Fetches with a copy of the params marked as preload; results are cached under that
        // copy's ad id and errors are ignored.
        FlowAdParams newParams = adParams.newBuilder().setPreload(true).build();
        fetchFlowAdList(activity, newParams, preloadCount, new FlowADDataCallback() {
            @Override
            public void onFetchFlowAdData(List<FlowAdData> list) {
                cacheFlowAdData(newParams.getAdId(), list);
            }

            @Override
            public void onFetchError(int errorCode, String message) {

            }
        });
    }

    private void fetchFlowAdList(Activity activity, FlowAdParams adParams, int adCount, FlowADDataCallback fetchFlowAdDataCallback) {
        // 获取对应的服务，开始获取信息流数据
        AdModuleService adModuleService = (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
        // When ARouter finds no service at /ad/module, the callback gets onFetchError with the ad
        // type as the error code.
        if (adModuleService == null) {
            if (fetchFlowAdDataCallback != null) {
                fetchFlowAdDataCallback.onFetchError(adParams.getAdType(), "广告模块服务不存在");
            }
        } else {
            adModuleService.fetchFlowADDataList(activity, adParams, adCount, fetchFlowAdDataCallback);
        }
    }
}

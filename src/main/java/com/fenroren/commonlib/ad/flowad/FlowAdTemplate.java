/*
 * Loads feed ads on demand, with no cache, either into a single view or into ad slots inserted
 * into a list. Both entry points first decide whether ads may be fetched at all. They go ahead
 * only when adH() returns false, third-party ads are enabled for the app and the caller passes
 * isEnableThirdParty true. Otherwise they report a hide or return the list unchanged. The list
 * path has FlowAdDataProcessor insert placeholder ad items, counts those still lacking real ad
 * data, and fetches that many through AdModuleService. It then fills the placeholders in list
 * order and removes ad items left with null data. Each newInstance() call gets its own processor.
 */
package com.fenroren.commonlib.ad.flowad;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ad.ADBannerListener;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.processor.FlowAdDataProcessor;
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.base.IFlowAdDataProcessStrategy;
import com.fenroren.commonlib.ad.flowad.util.ThirdPartyAdEnableUtil;
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.CoLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FlowAdTemplate {

    /**
     * Inserts placeholder ad items into a list according to the given strategy; one per template
     * instance.
     */
    private final FlowAdDataProcessor mFlowAdDataProcessor;

    private FlowAdTemplate() {
        mFlowAdDataProcessor = new FlowAdDataProcessor();
    }

    public static FlowAdTemplate newInstance() {
        return new FlowAdTemplate();
    }

    /**
     * Both preload overloads only log a message and fetch nothing.
     */
    public void preload(Activity activity, FlowAdParams adParams) {
        CoLogger.d("信息流广告预加载已关闭，本次预加载无效");
    }

    public void preload(Activity activity, FlowAdParams adParams, int preloadCount) {
        CoLogger.d("信息流广告预加载已关闭，本次预加载无效");
    }

    public void loadSingleFlowAdInView(Activity activity, FlowAdParams adParams, boolean isEnableThirdParty, IFlowAdItemView flowAdItemView, ADBannerListener callback) {
        loadSingleFlowAdInView(activity, adParams, isEnableThirdParty, flowAdItemView, null, callback);
    }

    /**
     * 获取一条广告填充到view上，模版代码
     *
     * @param activity                 activity
     * @param adParams                 获取广告的参数
     * @param flowAdItemView           展示广告数据的view
     * @param fetchFlowAdDataCallback  获取广告信息的回调
     * @param callback                 广告展示的回调
     */
    public void loadSingleFlowAdInView(Activity activity, FlowAdParams adParams, boolean isEnableThirdParty, IFlowAdItemView flowAdItemView, FlowADDataCallback fetchFlowAdDataCallback, ADBannerListener callback) {
        if (activity == null || adParams == null || flowAdItemView == null) {
            return;
        }
        // 判断是否需要抓取广告数据
        boolean isReasonableUser = UserInfoRepository.instance().adH();

        boolean isEnableThirdPartyAd = ThirdPartyAdEnableUtil.isThirdPartyAdEnable(activity.getApplicationContext());

        // True unless all three conditions allow ads. Example: adH() false, third-party enabled
        // and isEnableThirdParty true gives false, so the fetch goes ahead; any other mix hides
        // the banner.
        boolean isNeedNotPullAdData = !(!isReasonableUser && isEnableThirdPartyAd && isEnableThirdParty);

        if (isNeedNotPullAdData) {
            if (callback != null) {
                callback.onHideADBanner(adParams.getAdType());
            }
            return;
        }

        // Asks for getMaxAdCount() ads but renders only the first; the raw list, possibly null or
        // empty, reaches fetchFlowAdDataCallback before rendering.
        fetchFlowAdList(activity, adParams, adParams.getMaxAdCount(), new FlowADDataCallback() {
            @Override
            public void onFetchFlowAdData(List<FlowAdData> list) {
                if (fetchFlowAdDataCallback != null) {
                    fetchFlowAdDataCallback.onFetchFlowAdData(list);
                }
                if (list != null && !list.isEmpty()) {
                    flowAdItemView.renderFlowAd(list.get(0), callback);
                } else {
                    if (callback != null) {
                        callback.onLoadBannerAdFailed(adParams.getAdType());
                    }
                }
            }

            @Override
            public void onFetchError(int errorCode, String message) {
                if (fetchFlowAdDataCallback != null) {
                    fetchFlowAdDataCallback.onFetchError(errorCode, message);
                }
                if (callback != null) {
                    callback.onLoadBannerAdFailed(errorCode);
                }
            }
        });
    }

    /**
     * 获取多条广告填充到列表中，模版代码
     *
     * @param activity     activity
     * @param adParams     获取广告的参数
     * @param itemList     原始列表
     * @param processorInputParams 根据列表类型构造的广告参数
     * @param processor    数据处理器
     * @param callback     结果回调
     * @param <T>          广告参数
     */
    public <T extends FlowAdProcessorInputParams, R extends IFlowAdBean> void loadMultipleFlowAdFillInList(
        Activity activity,
        FlowAdParams adParams,
        boolean isEnableThirdParty,
        List<R> itemList,
        T processorInputParams,
        IFlowAdDataProcessStrategy<T> processor,
        OnNeedInsertAdBeanCallback<R> needInsertAdBeanCallback,
        ResultCallback<List<R>> callback) {

        // Returns without calling callback when any required argument is null; callback itself may
        // be null.
        if (activity == null || adParams == null || itemList == null || processorInputParams == null || processor == null || needInsertAdBeanCallback == null) {
            return;
        }

        // 判断是否需要抓取广告数据
        boolean isReasonableUser = UserInfoRepository.instance().adH();

        boolean isEnableThirdPartyAd = ThirdPartyAdEnableUtil.isThirdPartyAdEnable(activity.getApplicationContext());

        boolean isNeedNotPullAdData = !(!isReasonableUser && isEnableThirdPartyAd && isEnableThirdParty);

        if (isNeedNotPullAdData) {
            if (callback != null) {
                callback.onResult(false, itemList);
            }
            return;
        }

        // Ad items that already hold ad data count against getMaxAdCount(). Once the limit is
        // reached, no slots are added and the original list comes back with false.
        if (getHasAdDataFlowAdItemCount(itemList) >= adParams.getMaxAdCount()) {
            if (callback != null) {
                callback.onResult(false, itemList);
            }
            return;
        }

        IFlowAdDataProcessStrategy.ProcessResult<R> processResult = null;
        // Any throwable from the processor is printed and treated as if no ad was added, so the
        // caller still receives the original list.
        try {
            processResult = mFlowAdDataProcessor.addFlowAdPlaceholderInDataList(true, itemList, processorInputParams, processor, needInsertAdBeanCallback);
        }catch (Throwable e){
            e.printStackTrace();
        }
        // 处理后的列表
        if(processResult == null){
            processResult = new IFlowAdDataProcessStrategy.ProcessResult<>(false, itemList);
        }
        // 没有添加广告成功
        if (!processResult.isAddAd()) {
            if (callback != null) {
                callback.onResult(false, itemList);
            }
            return;
        }
        // 此次添加广告后的列表
        final List<R> finalItemList = processResult.getResultList();

        // 此次需要的广告个数
        final int needCount = getNotSetAdDataFlowAdItemCount(finalItemList);
        fetchFlowAdList(activity, adParams, needCount, new FlowADDataCallback() {
            @Override
            public void onFetchFlowAdData(List<FlowAdData> list) {
                if (list == null || list.isEmpty()) {
                    // 移除空的广告
                    removeListNullFlowAd(finalItemList);
                    if (callback != null) {
                        callback.onResult(false, finalItemList);
                    }
                    return;
                }
                try{
                    // 将广告数据设置到空广告的中
                    LinkedList<FlowAdData> linkedList = new LinkedList<>(list);
                    List<R> notSetAdDataFlowAdItems = getNotSetAdDataFlowAdItems(finalItemList);
                    // Fills slots in list order until the fetched ads run out. Example: three
                    // empty slots and two ads fill the first two; the third, if its data was null,
                    // is then removed.
                    for(R r : notSetAdDataFlowAdItems){
                        if(!linkedList.isEmpty()){
                            FlowAdData flowAdData = linkedList.pop();
                            r.setFlowAdData(flowAdData);
                        }
                    }
                    // 移除空的广告
                    removeListNullFlowAd(finalItemList);
                }catch (Throwable e){
                    e.printStackTrace();
                }

                // Also reached after a caught throwable while filling, so true means at least one
                // ad came back, not that every slot was filled.
                if (callback != null) {
                    callback.onResult(true, finalItemList);
                }
            }

            @Override
            public void onFetchError(int errorCode, String message) {
                // 移除空的广告
                removeListNullFlowAd(finalItemList);
                if (callback != null) {
                    callback.onResult(false, finalItemList);
                }
            }
        });
    }

    /**
     * 获取没有设置广告数据的广告位数目
     * @param itemList 原始列表
     * @param <T> 列表项类型
     * @return 没有广告数据的广告位数目
     */
    private <T extends IFlowAdBean> int getNotSetAdDataFlowAdItemCount(List<T> itemList) {
        return getNotSetAdDataFlowAdItems(itemList).size();
    }

    /**
     * 获取没有有效广告数据的广告位列表
     * @param itemList 原始列表
     * @param <T> 列表项类型
     * @return 没有有效广告数据的广告位列表
     */
    private <T extends IFlowAdBean> List<T> getNotSetAdDataFlowAdItems(List<T> itemList) {
        // Keeps list order, which decides the fill order in loadMultipleFlowAdFillInList; non-ad
        // items are skipped.
        List<T> needSetAdItemList = new ArrayList<>();
        for (T item : itemList) {
            if(item.isFlowAdBean()){
                if(item.getFlowAdData() == null){
                    needSetAdItemList.add(item);
                }else if(item.getFlowAdData().isNotSetRealFlowAdObj()){
                    needSetAdItemList.add(item);
                }
            }
        }
        return needSetAdItemList;
    }


    /**
     * 获取有广告数据的广告位数目
     * @param itemList 原始列表
     * @param <T> 列表项类型
     * @return 有广告数据的广告位数目
     */
    private <T extends IFlowAdBean> int getHasAdDataFlowAdItemCount(List<T> itemList) {
        return getHasAdDataFlowAdItems(itemList).size();
    }

    /**
     * 获取有广告数据的广告位列表
     * @param itemList 原始列表
     * @param <T> 列表项类型
     * @return 有广告数据的广告位列表
     */
    private <T extends IFlowAdBean> List<T> getHasAdDataFlowAdItems(List<T> itemList) {
        // Any ad item with non-null data counts, including data flagged by
        // isNotSetRealFlowAdObj(); such items are counted here and also by
        // getNotSetAdDataFlowAdItems.
        List<T> hasAdItemList = new ArrayList<>();
        for (T item : itemList) {
            if(item.isFlowAdBean()){
                if(item.getFlowAdData() == null){
                    continue;
                }
                if(item.getFlowAdData() == null){
                    continue;
                }
                hasAdItemList.add(item);
            }
        }
        return hasAdItemList;
    }


    /**
     * 移除没有广告数据的广告位
     * @param itemList 原始列表
     * @param <T> 列表项类型
     */
    private <T extends IFlowAdBean> void removeListNullFlowAd(List<T> itemList) {
        // Only ad items with null data are removed; items whose data is flagged by
        // isNotSetRealFlowAdObj() stay. The list is changed in place, so it must support removal.
        List<T> nullFlowAdItems = new ArrayList<>();
        for (T item : itemList) {
            if(item.isFlowAdBean()){
                if(item.getFlowAdData() == null){
                    nullFlowAdItems.add(item);
                }
            }
        }
        if(nullFlowAdItems.size() > 0){
            itemList.removeAll(nullFlowAdItems);
        }
    }


    private void fetchFlowAdList(Activity activity, FlowAdParams adParams, int adCount, FlowADDataCallback fetchFlowAdDataCallback) {
        // 获取对应的服务，开始获取信息流数据
        AdModuleService adModuleService = (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
        if (adModuleService == null) {
            if (fetchFlowAdDataCallback != null) {
                fetchFlowAdDataCallback.onFetchError(adParams.getAdType(), "广告模块服务不存在");
            }
        } else {
            adModuleService.fetchFlowADDataList(activity, adParams, adCount, fetchFlowAdDataCallback);
        }
    }



    /**
     * isSuc is true only when the fetch returned at least one ad. Every false path still passes a
     * list back: either the original, or the processed one with null-data placeholders removed.
     */
    public interface ResultCallback<T> {
        void onResult(boolean isSuc, T list);
    }


}

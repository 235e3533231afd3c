/*
 * Shows a recommendation list of up to five cards for the scenario passed in the fragment
 * arguments, with its title hidden and the list sized to five card heights. initView builds a page
 * engine from four pieces: an adapter that binds each card and handles its click, a transform that
 * trims each response to five entries, an observable that loads a page over HTTP, and a refresh
 * client wrapping the RecyclerView. initEvent requests the first load through that engine, and
 * onDestroy drops it. A card click is forwarded to a registered injection action together with the
 * previously clicked card, which is kept in the search view model's saved state.
 */
package com.gallarex.search.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.InjectionManager;
import com.fenroren.commonlib.bean.ListRespone;
import com.fenroren.commonlib.bean.itf.IHolderCardInfo;
import com.fenroren.commonlib.bean.itf.IHolderTagInfos;
import com.fenroren.commonlib.bean.itf.IHolderWebViewRedirect;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.TagsUtil;
import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.base.client.IRefreshViewClient;
import com.gallarex.core.base.client.IRefreshViewClientKt;
import com.gallarex.core.base.fragment.DataBindingFragment;
import com.gallarex.core.base.page.RefreshUtil;
import com.gallarex.core.itf.page.IPageEngine;
import com.gallarex.core.itf.page.ISource;
import com.gallarex.core.itf.page.ITransformData;
import com.gallarex.search.R;
import com.gallarex.search.SearchApi;
import com.gallarex.search.bean.SimpleIdInfo;
import com.gallarex.search.databinding.ItemFunctions5BgBinding;
import com.gallarex.search.databinding.ItemRecycleTitleBinding;
import com.gallarex.search.viewmodel.SearchMainViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class FunctionsRecommend3Fragment extends DataBindingFragment<ItemRecycleTitleBinding> {
    /**
     * Saved-state key under which the last clicked card is kept, as a WeakReference, so the next
     * click can pass it on as the previous selection.
     */
    public static final String BIG_CARD_INF_KEY = "big_card_info_click";

    /**
     * Created in initView and cleared in onDestroy; initEvent refreshes only while it is non-null.
     */
    private IPageEngine<Object> pageEngine;
    /**
     * Read from the arguments under the key "info"; its id is the scenario requested for every
     * page.
     */
    private SimpleIdInfo info;
    //最多保留前5条
    private final ITransformData<Object, ListRespone<Object>> transformDat = new ITransformData<Object, ListRespone<Object>>() {
        @Override
        public List<Object> transformDataToList(ListRespone<Object> data) {
            if (data == null) {
                return new ArrayList<>();
            }
            if (data.getList() != null && data.getList().size() > 5) {
                data.getList().remove(data.getList().size() - 1);
                return transformDataToList(data);
            }

            return data.getList();
        }
    };

    @Override
    public void initView() {
        // Must be set before the engine loads, because the request reads info.getId();
        // requireArguments throws if the fragment has no arguments.
        info = (SimpleIdInfo) requireArguments().get("info");
        //隐藏标题
        dataBinding.idTitle.setVisibility(View.GONE);
        //测量最大高度
        measureRecycleViewMaxHeight();

        // RefreshUtil joins the adapter, transform, data source and refresh client returned below
        // into one engine; the first load is requested in initEvent.
        pageEngine = RefreshUtil.<Object>initPageAndRecycleView(new RefreshUtil.EasyCall<Object>() {

            @Override
            public Function1<ISource<Object>, RecyclerView.Adapter<?>> hodlerAdapter() {
                return iSource -> ExtensionCoreMethod.adapter(iSource, ItemFunctions5BgBinding.class, (binding, data, integer) -> {
                    binding.getRoot().setOnClickListener(v -> {
                        // The view model is looked up on each click, and a null result ignores the
                        // click entirely, including the saved-state update.
                        SearchMainViewModel searchMainViewModel = ExtensionCoreMethod.topInstance(SearchMainViewModel.class, FunctionsRecommend3Fragment.this);
                        if (searchMainViewModel == null) {
                            return;
                        }
                        // Read before it is overwritten below, so the action receives the earlier
                        // card; the reference may be null or already cleared.
                        WeakReference<Object> oData = ExtensionCoreMethod.getSaveStateValue(BIG_CARD_INF_KEY, searchMainViewModel.getMyLocalSavedStateHandle());
                        // Both the injection and its click action are optional; when either is
                        // missing, only the saved-state update runs.
                        InjectionManager.InjectionSupport injection = InjectionManager.getRegisterInject("big_cark");
                        if (injection != null) {
                            Function1 clickFunction = (Function1) injection.getActionMap().get("big_cark_click");
                            if (clickFunction != null) {
                                // The action receives one Object array holding the context, the
                                // clicked card and the previous card.
                                clickFunction.invoke(new Object[]{v.getContext(), data, (oData != null ? oData.get() : null)});
                            }
                        }

                        // Stored weakly, so the saved state does not keep the card alive on its
                        // own.
                        ExtensionCoreMethod.saveStateChange(BIG_CARD_INF_KEY, searchMainViewModel.getMyLocalSavedStateHandle(), new WeakReference<>(data));
                    });

                    // Only cards whose link object also carries tag infos get the online tag
                    // applied to the type text view; other cards leave it untouched.
                    if (data instanceof IHolderCardInfo) {
                        IHolderWebViewRedirect its = ((IHolderCardInfo) data).getLinkMateBean();
                        if (its instanceof IHolderTagInfos && its != null) {
                            TagsUtil.setVipImgae(((IHolderTagInfos) its).getOnlineTag(), binding.idTypeTextview);
                        }
                    }
                    return null;
                });
            }

            @Override
            public ITransformData<Object, ListRespone<Object>> holderTransformData() {
                return transformDat;
            }

            @Override
            public Function1<Integer, Observable<ListRespone<Object>>> holderObservable() {
                return new Function1<Integer, Observable<ListRespone<Object>>>() {
                    @Override
                    public Observable<ListRespone<Object>> invoke(Integer integer) {
                        return Observable.create(new ObservableOnSubscribe<ListRespone<Object>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ListRespone<Object>> emitter) throws Throwable {
                                // Both a cached and a network result are emitted, so a subscriber
                                // can receive two lists for one request; onComplete ends the
                                // stream and onError forwards the API error.
                                CoHttp.api(SearchApi.class).scenariosInfo(info.getId(), 10).call(FunctionsRecommend3Fragment.this, new CoCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The untyped result is serialized back to JSON and
                                        // re-parsed as a list of the class registered for the
                                        // injection, then wrapped as a ListRespone.
                                        List re = JSON.parseArray(JSON.toJSONString(data), InjectionManager.getRegisterInject("big_cark").getClazz());
                                        emitter.onNext(ExtensionCommon.asListRespone(re));
                                    }

                                    @Override
                                    public void onError(CoApiError e) {
                                        emitter.onError(e);
                                    }

                                    @Override
                                    public void onStart() {

                                    }


                                    @Override
                                    public void onCache(Object data) {
                                        List re = JSON.parseArray(JSON.toJSONString(data), InjectionManager.getRegisterInject("big_cark").getClazz());
                                        emitter.onNext(ExtensionCommon.asListRespone(re));
                                    }

                                    @Override
                                    public void onComplete() {
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
                    }
                };
            }

            @Override
            public IRefreshViewClient holderRefreshViewClient() {
                // Wraps the same RecyclerView whose height was fixed in
                // measureRecycleViewMaxHeight.
                return IRefreshViewClientKt.asRefreshViewClient(getDataBinding().idRecyclerView);
            }
        });
    }


    private void measureRecycleViewMaxHeight() {
        // One card layout is inflated against the RecyclerView only to obtain its layout params;
        // it is not attached.
        View v = getLayoutInflater().inflate(R.layout.item_functions5_bg, dataBinding.idRecyclerView, false);
        // Measured with UNSPECIFIED in both directions, so the result is the card's natural height
        // with no parent constraint.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int margin = v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).bottomMargin : 0;
        // Five rows, matching the transform's five-entry cap; a card of 120 px with an 8 px bottom
        // margin gives (120 + 8) * 5 = 640 px.
        dataBinding.idRecyclerView.getLayoutParams().height = (v.getMeasuredHeight() + margin) * 5;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the engine makes a later initEvent call do nothing.
        pageEngine = null;
    }


    @Override
    public void initEvent() {
        if (null != pageEngine) {
            pageEngine.refresh();
        }
    }
}

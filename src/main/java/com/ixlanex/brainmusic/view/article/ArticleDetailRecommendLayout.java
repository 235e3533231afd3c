/*
 * Shows the recommended articles for one article as a list and fills ad slots into that same list.
 * loadRecommendArticle fetches the recommendations by article id and converts the raw response
 * into article beans, parsing each bean's embedded music JSON. It then replaces the list contents
 * and, when at least one article came back, has the flow ad template insert
 * RecommendArticleAdModel entries. The adapter and the template both work on mListItems, so each
 * mutation is followed by notifyDataSetChanged. Article rows open the post detail screen; ad rows
 * restyle their web views and remove themselves when the user closes them. The caller learns the
 * ad outcome through OnAdLoadResultCallback.
 */
package com.ixlanex.brainmusic.view.article;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.ad.flowad.AdRenderType;
import com.fenroren.commonlib.ad.flowad.FlowAdConfig;
import com.fenroren.commonlib.ad.flowad.FlowAdConfigCenter;
import com.fenroren.commonlib.ad.flowad.FlowAdParams;
import com.fenroren.commonlib.ad.flowad.FlowAdTemplate;
import com.fenroren.commonlib.ad.flowad.model.FlowAdData;
import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.NoIntervalLimitCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.impl.AddInLastProcessorStrategy;
import com.fenroren.commonlib.ad.flowad.strategy.impl.NoIntervalLimitCountProcessStrategy;
import com.fenroren.commonlib.ad.flowad.widget.IFlowAdItemView;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ad.AdViewUtil;
import com.fenroren.commonlib.utils.ad.AdWebViewHook;
import com.fenroren.kt.ext.ViewExtKt;
import com.gallarex.community.JumpByCommunitySupport;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.ArticleApi;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.utils.ad.OnAdLoadResultCallback;
import com.ixlanex.brainmusic.view.article.item.RecommendArticleAdViewBinder;
import com.ixlanex.brainmusic.view.article.item.RecommendArticleViewBinder;
import com.ixlanex.brainmusic.view.article.model.RecommendArticleAdModel;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ArticleDetailRecommendLayout extends FrameLayout {
    private View vRoot;
    private RecyclerView vRecommendList;

    /**
     * The adapter's backing list, holding article beans and ad models side by side; it is mutated
     * in place by the network callback, the ad template and the close callback, never replaced.
     */
    private final List<IFlowAdBean> mListItems = new ArrayList<>();
    private final MultiTypeAdapter mListAdapter = new MultiTypeAdapter(mListItems);
    private final FlowAdTemplate mFlowAdTemplate = FlowAdTemplate.newInstance();

    public ArticleDetailRecommendLayout(Context context) {
        this(context, null);
    }

    public ArticleDetailRecommendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleDetailRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.article_detail_recommend_layout, this, true);
        findView(this);
        bindView();
    }

    private void findView(View parent) {
        vRoot = parent.findViewById(R.id.root);
        vRecommendList = parent.findViewById(R.id.recommend_list);
    }

    private void bindView() {
        // The background colour is picked once, at construction, from the dark-theme state at that
        // moment.
        int bgColor = getResColor(getContext(), DarkThemeUtils.isDark() ? R.color.c_18181C : R.color.c_FFFFFF);
        vRoot.setBackgroundColor(bgColor);
        // The list stops taking part in nested scrolling, so an enclosing scrolling parent handles
        // the scroll gestures.
        vRecommendList.setNestedScrollingEnabled(false);

        // Each item class is mapped to its own binder; an item whose class matches neither
        // registration cannot be bound.
        mListAdapter.register(CommunityModel.ArticleListBean.class,
                new RecommendArticleViewBinder(
                        new RecommendArticleViewBinder.OnItemClickCallback() {
                            @Override
                            public void onClickItem(CommunityModel.ArticleListBean model) {
                                goArticleInfo(model);
                            }
                        }
                ));
        mListAdapter.register(RecommendArticleAdModel.class,
                new RecommendArticleAdViewBinder(
                        new IFlowAdItemView.SimpleOnAddAdViewListener() {
                            @Override
                            public void onAddAdViewAfter(FlowAdData adBeanOverlay, View addView, int adBeanPosition, int realPosition) {
                                super.onAddAdViewAfter(adBeanOverlay, addView, adBeanPosition, realPosition);
                                FlowAdParams params = adBeanOverlay.getAdParams();
                                // The hook below runs for every ad that is not DEV_RENDER,
                                // including one whose params are null: then isNativeExpress is
                                // false and the view is hooked if it is a ViewGroup.
                                boolean isNativeExpress = params != null && AdRenderType.DEV_RENDER == params.getAdRenderType();
                                if (!isNativeExpress && addView instanceof ViewGroup) {
                                    WebView adWebView = AdViewUtil.getAdWebView((ViewGroup) addView);
                                    if (adWebView != null) {
                                        // The web view inside the ad is restyled with two fixed
                                        // numeric values and the current dark-theme flag, then its
                                        // dislike control is recoloured to match the theme.
                                        AdWebViewHook.hookArticleDetailRecommendAd(adWebView,
                                                104,
                                                70,
                                                DarkThemeUtils.isDark());
                                        AdWebViewHook.setAdWebViewAdDislikeColor(adWebView, DarkThemeUtils.isDark());
                                    }
                                }
                                // The list is re-laid out after an ad view is inserted, so the
                                // row's new content is measured.
                                vRecommendList.requestLayout();
                            }
                        },
                        new RecommendArticleAdViewBinder.OnUserCloseADCallback() {
                            @Override
                            public void onUserCloseAd(RecommendArticleAdModel adBean) {
                                // The closed ad model is removed by object equality and the whole
                                // list is redrawn; article rows keep their order.
                                mListItems.remove(adBean);
                                mListAdapter.notifyDataSetChanged();
                            }
                        })
        );

        vRecommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        vRecommendList.setAdapter(mListAdapter);
    }

    public void loadRecommendArticle(String articleId, OnAdLoadResultCallback adLoadResultCallback) {
        CoHttp.api(ArticleApi.class)
                .getRecommendArticleList(articleId)
                .call(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // A null conversion result is treated as an empty list, so the steps below
                        // always see a list.
                        List<CommunityModel.ArticleListBean> listLocal = json2ArticleListBeanList(data);
                        if (listLocal == null) {
                            listLocal = new ArrayList<>();
                        }
                        // The whole list is replaced, including ad models inserted by any earlier
                        // load.
                        mListItems.clear();
                        mListItems.addAll(listLocal);
                        mListAdapter.notifyDataSetChanged();

                        // Ads are requested only when at least one article is shown; an empty
                        // result is reported as an ad failure without any ad request.
                        if (!ListUtils.isEmpty(mListItems)) {
                            loadFlowAd(adLoadResultCallback);
                        } else {
                            if (adLoadResultCallback != null) {
                                adLoadResultCallback.onAdLoadFail();
                            }
                        }
                    }

                    @Override
                    public void onError(CoApiError error) {
                        // On a request error the list keeps its previous contents and the caller
                        // is told the ad failed.
                        super.onError(error);
                        if (adLoadResultCallback != null) {
                            adLoadResultCallback.onAdLoadFail();
                        }
                    }
                });
    }

    private void goArticleInfo(CommunityModel.ArticleListBean articleListBean) {
        // The bean is converted to the other bean type by a JSON round trip, only to read its
        // article id; without a hosting Activity no screen is opened.
        ArticleListBeanWithOutRealm listBean = JsonConvert.parseJson(JsonConvert.toJsonString(articleListBean), ArticleListBeanWithOutRealm.class);
        Activity activity = ViewExtKt.getActivityFromView(this);
        if (activity != null) {
            JumpByCommunitySupport.startPostsDetailActivityByID(activity, listBean.getArticle_id());
        }
    }

    private void loadFlowAd(OnAdLoadResultCallback adLoadResultCallback) {

        Activity activity = ViewExtKt.getActivityFromView(this);
        if (activity == null) {
            if (adLoadResultCallback != null) {
                adLoadResultCallback.onAdLoadFail();
            }
            return;
        }
        // The insertion strategy depends on this flag: with items it uses
        // NoIntervalLimitCountProcessStrategy; with none, ads are added at the end.
        final boolean hasItems = !mListItems.isEmpty();
        // The config is sized by the current item count; for example, five articles gives
        // getArticleRecommendFlowAdConfig(5).
        FlowAdConfig<NoIntervalLimitCountAdInputParams> flowAdConfig = FlowAdConfigCenter
                .getArticleRecommendFlowAdConfig(mListItems.size());
        // The template inserts ad beans directly into mListItems, the adapter's own list, which is
        // why the result callback only needs to refresh.
        mFlowAdTemplate.loadMultipleFlowAdFillInList(activity,
                flowAdConfig.getFlowAdParams(),
                flowAdConfig.isFlowAdSlotEnable(),
                mListItems,
                flowAdConfig.getInputParams(),
                hasItems ? new NoIntervalLimitCountProcessStrategy() : new AddInLastProcessorStrategy<>(),
                new OnNeedInsertAdBeanCallback<IFlowAdBean>() {
                    @Override
                    public IFlowAdBean createAdBean() {
                        return new RecommendArticleAdModel();
                    }
                },
                new FlowAdTemplate.ResultCallback<List<IFlowAdBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, List<IFlowAdBean> o) {
                        // The list is refreshed on failure too, because the template may already
                        // have changed mListItems.
                        mListAdapter.notifyDataSetChanged();
                        vRecommendList.requestLayout();

                        if (adLoadResultCallback != null) {
                            if (isSuccess) {
                                adLoadResultCallback.onAdLoadSuccess();
                            } else {
                                adLoadResultCallback.onAdLoadFail();
                            }
                        }
                    }
                });

    }


    private List<CommunityModel.ArticleListBean> json2ArticleListBeanList(Object listJson) {
        // The response object is serialised to a JSON string and parsed back as an array of
        // article beans, whatever concrete type the callback delivered.
        List<CommunityModel.ArticleListBean> listLocal = JSON.parseArray(JSON.toJSONString(listJson), CommunityModel.ArticleListBean.class);
        if (listLocal == null) {
            return null;
        }
        for (CommunityModel.ArticleListBean listBean : listLocal) {
            // article_music holds a JSON array as text; when it is empty the bean's rawMusic is
            // left untouched.
            if (!TextUtils.isEmpty(listBean.getArticle_music())) {
                List<CommunityModel.MusicModel> musicList = JSON.parseArray(listBean.getArticle_music(), CommunityModel.MusicModel.class);
                // A music string that parses to nothing leaves rawMusic unset instead of storing
                // an empty list.
                if (ListUtils.isEmpty(musicList))
                    continue;
                listBean.setRawMusic(musicList);
            }
        }
        return listLocal;
    }

    private int getResColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}

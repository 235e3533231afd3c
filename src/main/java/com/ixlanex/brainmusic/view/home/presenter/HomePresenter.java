/*
 * Fills the home screen by fetching remote data through CoHttp and handing the results to an
 * IHomeView. It loads three things: big cards, sign data, and menu sections. The menu sections are
 * listed in a bundled JSON asset and fetched one request per section. Cached and fresh responses
 * go through the same parsing, and guide, dream and meditation payloads are stored through
 * HumanMusicDao on the way. The fields loadingHomeMenu and menuPage let only one menu load run at
 * a time and deliver at most one page until reloadHomeMenu resets them.
 */
package com.ixlanex.brainmusic.view.home.presenter;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.dao.HumanMusicDao;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.HomeSignData;
import com.ixlanex.brainmusic.model.ReportSaveDataModel;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.HomeMenuItem;
import com.ixlanex.brainmusic.model.home.SceneCategory;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportText;
import com.ixlanex.brainmusic.request.HomeApi;
import com.ixlanex.brainmusic.view.home.inter.IHomePresenter;
import com.ixlanex.brainmusic.view.home.inter.IHomeView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter implements IHomePresenter {

    private IHomeView iHomeView;
    private HumanMusicDao humanMusicDao;
    private SleepReportDao sleepReportDao;
    /**
     * Stays 0 until a non-empty menu has been delivered, then becomes 1, which blocks further
     * loads.
     */
    private int menuPage;
    /**
     * True from the asset read until the last section request has been counted, so overlapping
     * loads and reloads are ignored.
     */
    private boolean loadingHomeMenu = false;

    public HomePresenter(IHomeView iHomeView) {
        this.iHomeView = iHomeView;
        humanMusicDao = new HumanMusicDao(BaseApplicationLike.getInstance().getApplication());
        sleepReportDao = new SleepReportDao(BaseApplicationLike.getInstance().getApplication());
    }

    @Override
    public void loadBigCard() {
        // A failed member lookup is only printed, so the request goes out without a token and the
        // cache key falls back to id 0.
        Map map = new HashMap();
        try {
            map.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int id = 0;
        try {
            id = BaseApplicationLike.getInstance().getMember().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cache key includes the member id, so each account gets its own cached card list.
        CoHttp.api(HomeApi.class).getBigCard(map).cache("HomeBigCard" + id)
                .call(getLifeCycle(), new SimpleCallBack<Object>() {
                    @Override
                    public void onCache(Object o) {
                        // The response is serialized back to JSON and re-parsed into BigCard
                        // objects, which works for whatever shape the callback delivers.
                        List<BigCard> bigCards = JSON.parseArray(JSON.toJSONString(o), BigCard.class);
                        if (!ListUtils.isEmpty(bigCards)) {
                            processBigCardData(bigCards);
                            iHomeView.showBigCard(bigCards);
                        } else {
                            iHomeView.showLoadBigCardError(null);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        List<BigCard> bigCards = JSON.parseArray(JSON.toJSONString(o), BigCard.class);
                        if (!ListUtils.isEmpty(bigCards)) {
                            processBigCardData(bigCards);
                            iHomeView.showBigCard(bigCards);
                        } else {
                            iHomeView.showLoadBigCardError(null);
                        }
                    }

                    @Override
                    public void onError(CoApiError e) {
                        super.onError(e);
                        iHomeView.showLoadBigCardError(null);
                    }
                });
    }

    private void processBigCardData(List<BigCard> bigCards) {
        // Only the first matching payload is resolved per card (article, then guide, then dream,
        // then meditation), and null entries are skipped.
        for (BigCard card : bigCards) {
            if (card == null) {
                continue;
            }
            if (card.getArticle() != null) {
                card.setArticle(processArticleMusic(card.getArticle()));
            } else if (!TextUtils.isEmpty(card.getGuide())) {
                card.setGuideBean(humanMusicDao.insertOrUpdateObjectByString(card.getGuide()));
            } else if (!TextUtils.isEmpty(card.getDream())) {
                card.setDreamBean(humanMusicDao.insertOrUpdateObjectByString(card.getDream()));
            } else if (!TextUtils.isEmpty(card.getMeditation())) {
                card.setMeditationBean(humanMusicDao.insertOrUpdateCategoryByString(card.getMeditation()));
            }
        }
    }

    private CommunityModel.ArticleListBean processArticleMusic(CommunityModel.ArticleListBean article) {
        // article_music is a JSON string inside the article; when it parses to nothing, the same
        // article is returned untouched.
        List<BigCard.CardNoise> musics = JSON.parseArray(article.getArticle_music(), BigCard.CardNoise.class);
        if (ListUtils.isEmpty(musics)) {
            return article;
        }
        article.setBigCardMusic(musics);
        return article;
    }

    @Override
    public void loadHomeMenuItem() {
        loadHomeMenu();
    }

    public void loadHomeMenu() {
        // A menu that is in flight or already delivered only tells the view to stop its loading
        // state.
        if (loadingHomeMenu) {
            iHomeView.loadMenuComplete();
            return;
        }
        if (menuPage > 0) {
            iHomeView.loadMenuComplete();
            return;
        }
        loadHomeMenuAfterLoadBrainList(menuPage);
    }

    public void loadHomeMenuAfterLoadBrainList(int menuType) {
        // The home tab passes menuPage, 0, and so reads the asset "HomeMenuItem0.json".
        List<HomeMenuItem> items = JSON.parseArray(FileUtils.readFromAssets(BaseApplicationLike.getInstance().getApplication(), "HomeMenuItem" + menuType + ".json"), HomeMenuItem.class);
        if (ListUtils.isEmpty(items)) {
            iHomeView.loadMenuComplete();
            return;
        }
        // A one-element array lets the anonymous callbacks share and increment the counter of
        // finished sections.
        int[] loadCount = new int[]{0};
        loadingHomeMenu = true;
        int id = 0;
        try {
            id = BaseApplicationLike.getInstance().getMember().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a signed-in member on the first page, recommendations are read from the latest
        // report of the last 7 days that started or ended today.
        if (id > 0 && menuPage == 0) {
            List<SleepReportText.AnalyzeBean.RecommendBean> modelList = new ArrayList<>();
            SleepRecordRealm sleepRecordRealm = sleepReportDao.queryLatestItemIn7DayReports(id);
            if (sleepRecordRealm != null) {
                if (DateUtils.isToday(sleepRecordRealm.getStartTime()) || DateUtils.isToday(sleepRecordRealm.getEndTime())) {
                    modelList.addAll(loadTextModel(sleepRecordRealm));
                }
            }
        }
        for (HomeMenuItem item : items) {
            // Sections with id 0 need no request and count as finished at once. With 5 items of
            // which one has id 0, the counter starts at 1 and four responses bring it to 5.
            if (item.getId() == 0) {
                loadCount[0]++;
                continue;
            }
            // Each section is cached per section id and member id, so cached content can appear
            // before the network answers.
            CoHttp.api(HomeApi.class).getMenuItem(item.getUrl(), item.getUrl2(), item.getUrl3(), item.getUrl4())
                    .cache("HomeMenuItem_" + item.getId() + "_" + id)
                    .call(getLifeCycle(), new SimpleCallBack<Object>() {
                        @Override
                        public void onCache(Object o) {
                            super.onCache(o);
                            processData(item, o, loadCount, items, true);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            processData(item, o, loadCount, items, false);
                        }

                        @Override
                        public void onError(CoApiError e) {
                            // A failed section still counts as finished, so the menu completes
                            // with the sections that did load.
                            loadCount[0]++;
                            if (loadCount[0] == items.size()) {
                                loadingHomeMenu = false;
                                processEmptyItem(items);
                            }
                        }
                    });
        }
    }

    private List<SleepReportText.AnalyzeBean.RecommendBean> loadTextModel(SleepRecordRealm sleepRecordRealm) {
        // Every failure path returns an empty list: a missing record, missing saved data, bad
        // outer JSON, empty inner JSON, or any exception in the inner parse.
        List<SleepReportText.AnalyzeBean.RecommendBean> modelList = new ArrayList<>();
        if (sleepRecordRealm == null) {
            return modelList;
        }

        if (sleepRecordRealm.getReportSaveData() == null) {
            return modelList;
        }
        ReportSaveDataModel reportSaveDataModel;
        try {
            reportSaveDataModel = JSON.parseObject(sleepRecordRealm.getReportSaveData(),
                    ReportSaveDataModel.class);
        } catch (JSONException e) {
            return modelList;
        }
        if (reportSaveDataModel == null)
            return modelList;
        String textJson = reportSaveDataModel.getJson();
        if (StringUtils.isEmpty(textJson))
            return modelList;
        SleepReportText sleepReportText;
        try {
            sleepReportText = JSON.parseObject(textJson,
                    SleepReportText.class);
            modelList.addAll(sleepReportText.getAnalyze().getRecommend());
        } catch (Exception e) {
        }
        return modelList;
    }

    private void processData(HomeMenuItem item, Object o, int[] loadCount, List<HomeMenuItem> items, boolean cache) {
        // Cached callbacks fill the item without counting it. Only the network success or error
        // counts, and a later fresh response overwrites the cached data.
        if (!cache)
            loadCount[0]++;
        List<BigCard> bigCards = null;
        // Id 2 returns articles, each wrapped as a BigCard. A parse failure leaves bigCards null,
        // so the item gets no data.
        if (item.getId() == 2) {
            try {
                List<CommunityModel.ArticleListBean> articles = JSON.parseArray(JSON.toJSONString(o), CommunityModel.ArticleListBean.class);
                bigCards = new ArrayList<>();
                for (CommunityModel.ArticleListBean a : articles) {
                    bigCards.add(new BigCard(a));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getId() == 11) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<SceneCategory>>() {
            }.getType();
            List<SceneCategory> sceneCategories = gson.fromJson(JsonUtils.toJsonStr(o), listType);
            if (sceneCategories != null) {
                // Scene categories never go through bigCards. A non-empty list marks the item type
                // 3 and an empty list type 0, so only the non-empty case survives empty-item
                // pruning.
                int type = sceneCategories.size() == 0 ? 0 : 3;
                item.setType(type);
                item.setSceneCategories(sceneCategories);
            }
        } else if (item.getId() == 10) {
            bigCards = JSON.parseArray(JSON.toJSONString(o), BigCard.class);
            // Id 10 uses the plain card list but forces display type 4.
            item.setType(4);
        } else {
            bigCards = JSON.parseArray(JSON.toJSONString(o), BigCard.class);
        }
        if (!ListUtils.isEmpty(bigCards)) {
            processBigCardData(bigCards);
            item.setData(bigCards);
        }
        // This check runs after cached callbacks too, but the counter only reaches the total once
        // every network response has been counted.
        if (loadCount[0] == items.size()) {
            loadingHomeMenu = false;
            processEmptyItem(items);
        }
    }

    private void processEmptyItem(List<HomeMenuItem> items) {
        // Iterating backwards keeps indices valid while removing. Type 3 items are kept even
        // without data, and other items are dropped when their data is empty.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getType() != 3) {
                if (ListUtils.isEmpty(items.get(i).getData())) {
                    items.remove(i);
                }
            }
        }
        if (menuPage == 0) {
            // On the first page the view is told to clear old sections before the new list
            // arrives.
            iHomeView.menuCleared();
        }
        if (!ListUtils.isEmpty(items)) {
            // An empty result leaves menuPage at 0, so a later loadHomeMenu may try again;
            // otherwise the single page is marked done and the view is told there is no more.
            menuPage++;
        }
        if (menuPage >= 1)
            iHomeView.showNoMoreData();
        iHomeView.loadMenuSuccess(items);
        iHomeView.loadMenuComplete();
    }

    @Override
    public void reloadHomeMenu() {
        // A reload during an active load is dropped rather than queued.
        if (loadingHomeMenu) {
            return;
        }
        menuPage = 0;
        loadHomeMenu();
    }

    @Override
    public void loadSignData() {
        CoHttp.api(HomeApi.class).getSignData()
                .call(getLifeCycle(), new SimpleCallBack<HomeSignData>() {
                    @Override
                    public void onSuccess(HomeSignData homeSignData) {
                        super.onSuccess(homeSignData);
                        iHomeView.showSignData(homeSignData);
                    }

                    @Override
                    public void onError(CoApiError e) {
                        // Sign data failures are left to the base callback; the view is not
                        // notified.
                        super.onError(e);
                    }
                });
    }

    @Override
    public CoLifeCycle getLifeCycle() {
        return iHomeView.lifeCycle();
    }
}

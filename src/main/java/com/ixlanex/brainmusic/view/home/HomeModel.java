/*
 * Loads the home screen's data for an IHomePresenter: the big cards, the sign data and a paged
 * menu of card sections. Each request sends the member token when one is available, and the
 * big-card and menu requests use cache keys that include the member id. The menu is described by
 * an asset JSON file. Each entry is fetched on its own, and the async callbacks share a completion
 * counter. Once every entry has been counted, entries without data are dropped and the presenter
 * gets the result. The loadingHomeMenu and menuPage fields keep a load from starting while one is
 * running or after the first page.
 */
package com.ixlanex.brainmusic.view.home;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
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
import com.ixlanex.brainmusic.model.sleep.report.SleepReportText;
import com.ixlanex.brainmusic.request.HomeApi;
import com.ixlanex.brainmusic.view.home.inter.IHomeModel;
import com.ixlanex.brainmusic.view.home.inter.IHomePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeModel implements IHomeModel {
    private SleepReportDao sleepReportDao;
    private IHomePresenter presenter;
    private HumanMusicDao humanMusicDao;
    /**
     * This is the page index for the menu asset file. It only moves from 0 to 1 after a non-empty
     * load, and reloadMenu sets it back to 0.
     */
    private int menuPage;
    /**
     * This flag is true from the start of the menu requests until the counter reaches the list
     * size. While it is set, loadHomeMenu and reloadMenu do nothing new.
     */
    private boolean loadingHomeMenu = false;

    public HomeModel(IHomePresenter presenter) {
        this.presenter = presenter;
        humanMusicDao = new HumanMusicDao(BaseApplicationLike.getInstance().getApplication());
        sleepReportDao = new SleepReportDao(BaseApplicationLike.getInstance().getApplication());
    }

    @Override
    public void loadBigCard() {
        Map<String, String> map = new HashMap<>();
        try {
            // If there is no logged-in member, the lookup throws and is caught. The request then
            // goes out without a token.
            map.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int uid = 0;
        try {
            uid = BaseApplicationLike.getInstance().getMember().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cache key is per user. Member id 42 gives "HomeBigCard42", while a visitor with no
        // member falls back to uid 0, "HomeBigCard0".
        CoHttp.api(HomeApi.class).getBigCard(map).cache("HomeBigCard" + uid).call(presenter.getLifeCycle(), new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                List<BigCard> list = JSON.parseArray(JSON.toJSONString(data), BigCard.class);
                if (!ListUtils.isEmpty(list)) {
                    processBigCardData(list);
                    presenter.showBigCard(list);
                } else {
                    presenter.showLoadBigCardError(null);
                }
            }

            @Override
            public void onCache(Object data) {
                List<BigCard> list = JSON.parseArray(JSON.toJSONString(data), BigCard.class);
                if (!ListUtils.isEmpty(list)) {
                    processBigCardData(list);
                    presenter.showBigCard(list);
                } else {
                    presenter.showLoadBigCardError(null);
                }
            }

            @Override
            public void onError(CoApiError error) {
                super.onError(error);
                presenter.showLoadBigCardError(null);
            }
        });
    }

    /**
     * Only the first matching field in each card is resolved, checked in this order: article,
     * guide, dream, meditation. Null cards are skipped.
     */
    private void processBigCardData(List<BigCard> list) {
        for (BigCard card : list) {
            if (card == null) continue;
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

    /**
     * If article_music parses to nothing, the bean comes back unchanged with no big-card music.
     */
    private CommunityModel.ArticleListBean processArticleMusic(CommunityModel.ArticleListBean bean) {
        List<BigCard.CardNoise> noises = JSON.parseArray(bean.getArticle_music(), BigCard.CardNoise.class);
        if (ListUtils.isEmpty(noises)) return bean;
        bean.setBigCardMusic(noises);
        return bean;
    }

    private void loadHomeMenuAfterLoadBrainList() {
        // The menu layout comes from the assets, one file per page. Page 0 reads
        // "HomeMenuItem0.json". A missing or empty file ends the load at once.
        final List<HomeMenuItem> list = JSON.parseArray(FileUtils.readFromAssets(BaseApplicationLike.getInstance().getApplication(), "HomeMenuItem" + menuPage + ".json"), HomeMenuItem.class);
        if (ListUtils.isEmpty(list)) {
            presenter.loadMenuComplete();
            return;
        }
        // A one-element array lets the anonymous callbacks share and update the counter. Each item
        // adds one to it, either at once, on a network result or on an error.
        final int[] loadCount = {0};
        loadingHomeMenu = true;
        Map<String, String> map = new HashMap<>();
        try {
            map.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int uid = 0;
        try {
            uid = BaseApplicationLike.getInstance().getMember().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //读取近7天的生成的报告
        if (uid > 0 && menuPage == 0) {
            List<SleepReportText.AnalyzeBean.RecommendBean> h_recommend_list = new ArrayList<>();
            // Whatever record this finds, it only counts if it started or ended today.
            SleepRecordRealm recordRealm = sleepReportDao.queryLatestItemIn7DayReports(uid);
            if (recordRealm != null && (DateUtils.isToday(recordRealm.getStartTime()) || DateUtils.isToday(recordRealm.getEndTime()))) {
                List<SleepReportText.AnalyzeBean.RecommendBean> list1 = loadTextModel(recordRealm);
                h_recommend_list.addAll(list1);
            }

        }

        for (final HomeMenuItem item : list) {
            // Entries with id 0 send no request but still count as finished, so the total can
            // still reach list.size().
            if (item.getId() == 0) {
                loadCount[0]++;
                continue;
            }
            CoHttp.api(HomeApi.class).getMenuItem(item.getUrl(), item.getUrl2(), item.getUrl3(), item.getUrl4(), map)
                    .cache("HomeMenuItem_" + item.getId() + "_" + uid)
                    .call(presenter.getLifeCycle(), new SimpleCallBack<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            processData(item, data, loadCount, list, false);
                        }

                        @Override
                        public void onCache(Object data) {
                            super.onCache(data);
                            // Cached data fills the item early, but fromCache stops it from adding
                            // to the counter. Only the later network result or error counts for
                            // that item.
                            processData(item, data, loadCount, list, true);
                        }

                        @Override
                        public void onError(CoApiError error) {
                            loadCount[0]++;
                            // An error also counts as finished, so one failed item cannot hold up
                            // the whole menu. Its entry keeps no data and is removed later.
                            if (loadCount[0] == list.size()) {
                                loadingHomeMenu = false;
                                processEmptyItem(list);
                            }
                        }
                    });
        }
    }

    /**
     * Any missing or unparseable step along the way returns the empty list, never null.
     */
    private List<SleepReportText.AnalyzeBean.RecommendBean> loadTextModel(SleepRecordRealm recordRealm) {
        List<SleepReportText.AnalyzeBean.RecommendBean> h_recommend_list = new ArrayList<>();
        if (recordRealm == null) return h_recommend_list;
        if (recordRealm.getReportSaveData() == null) return h_recommend_list;
        ReportSaveDataModel dataModel;
        try {
            dataModel = JSON.parseObject(recordRealm.getReportSaveData(), ReportSaveDataModel.class);
        } catch (JSONException e) {
            return h_recommend_list;
        }
        String json = dataModel.getJson();
        if (StringUtils.isEmpty(json)) return h_recommend_list;
        try {
            SleepReportText baseModel = JSON.parseObject(json, SleepReportText.class);
            List<SleepReportText.AnalyzeBean.RecommendBean> list = baseModel.getAnalyze().getRecommend();
            h_recommend_list.addAll(list);
        } catch (Exception e) {
            return h_recommend_list;
        }
        return h_recommend_list;
    }

    private void processData(final HomeMenuItem item, Object data, int[] loadCount, List<HomeMenuItem> list, boolean fromCache) {
        if (!fromCache) {
            loadCount[0]++;
        }
        List<BigCard> cards = null;
        // Items with id 2 return articles, which are wrapped into BigCard objects. If parsing
        // fails, cards stays null and the item keeps its previous data.
        if (item.getId() == 2) {
            try {
                List<CommunityModel.ArticleListBean> artList = JSON.parseArray(JSON.toJSONString(data), CommunityModel.ArticleListBean.class);
                cards = new ArrayList<>();
                for (CommunityModel.ArticleListBean bean : artList) {
                    cards.add(new BigCard(bean));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cards = JSON.parseArray(JSON.toJSONString(data), BigCard.class);
        }
        if (!ListUtils.isEmpty(cards)) {
            processBigCardData(cards);
            item.setData(cards);
        }

        // Finishing happens only when the counter matches. For example, with three items, one of
        // them id 0, the count starts at 1 and the second network result brings it to 3.
        if (loadCount[0] == list.size()) {
            loadingHomeMenu = false;
            processEmptyItem(list);
        }
    }

    @Override
    public void loadHomeMenu() {
        // A call made while a load is still running, or after the first page is done, only reports
        // completion so the caller stops waiting.
        if (loadingHomeMenu) {
            presenter.loadMenuComplete();
            return;
        }
        if (menuPage > 0) {
            presenter.loadMenuComplete();
            return;
        }
        loadHomeMenuAfterLoadBrainList();
    }

    @Override
    public void reloadMenu() {
        if (loadingHomeMenu) {
            return;
        }
        // menuPage is reset only when no load is running, so a reload cannot restart a load that
        // is already underway.
        menuPage = 0;
        loadHomeMenu();
    }

    @Override
    public void loadSignData() {
        Map<String, String> map = new HashMap<>();
        try {
            map.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        CoHttp.api(HomeApi.class).getSignData(map).call(presenter.getLifeCycle(), new SimpleCallBack<HomeSignData>() {
            @Override
            public void onSuccess(HomeSignData data) {
                super.onSuccess(data);
                presenter.showSignData(data);
            }

            @Override
            public void onError(CoApiError error) {
                super.onError(error);
            }
        });
    }

    private void processEmptyItem(List<HomeMenuItem> list) {
        // The loop goes backwards so that removing an entry does not shift the entries still to be
        // checked.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (ListUtils.isEmpty(list.get(i).getData())) {
                list.remove(i);
            }
        }

        if (menuPage == 0) {
            presenter.homeMenuCleared();
        }
        if (!ListUtils.isEmpty(list)) {
            // The page only moves forward when some entries had data. An empty result leaves
            // menuPage at 0, so showNoMoreData is not sent.
            menuPage++;
        }
        if (menuPage >= 1) {
            presenter.showNoMoreData();
        }
        presenter.loadMenuSuccess(list);
        presenter.loadMenuComplete();
    }
}

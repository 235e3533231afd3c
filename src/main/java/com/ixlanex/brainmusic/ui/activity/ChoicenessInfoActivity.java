/*
 * Shows one curated collection of articles whose ChoicenessListModel arrives in the launching
 * intent. The activity fetches that collection's articles from the server 20 at a time and keeps
 * only the articles with a non-empty music list. It shows them through a CommunityListAdapter that
 * shares the articleList instance. Events from the Otto bus keep the list current: removals, count
 * updates, like and collect actions, clicks, shares and refresh messages. Most article events are
 * honoured only when their target is 5. Playback changes drive the title bar's play indicator and
 * the adapter's play marks. The page and isLoadingList fields keep paging in order and stop
 * requests from overlapping.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SpeedyLinearLayoutManager;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CommunityListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleListClickModel;
import com.ixlanex.brainmusic.model.ArticleRemove;
import com.ixlanex.brainmusic.model.ArticleShareModel;
import com.ixlanex.brainmusic.model.ChoicenessInfo;
import com.ixlanex.brainmusic.model.ChoicenessListModel;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.ui.fragment.ArticleNewFragment;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.CollectShare;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoicenessInfoActivity extends MusicActivity implements UMShareListener {
    /**
     * Request code handed to LoginUtils.doLogin when the server rejects the token during a like.
     */
    private static final int LOGIN_REQUEST = 459;
    /**
     * Created only in initView, and only after a model was found in the intent; the bus handlers
     * and network callbacks all call into it.
     */
    private CommunityListAdapter adapter;

    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LottieAnimationView animPlayState;
    LinearLayout layoutTitleMusicPlaying;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    ImageView imgChoicenessListNumber;
    TextView tvChoicenessListTitle;
    TextView tvIntro;
    MyRecyclerView rvArticleList;
    ObservableScrollView svObservable;
    MyImageView imgChoicenessInfoBg;
    StressRefreshLayout refreshCommunityList;

    /**
     * Collection being shown, read from the "article.choiceness.model" extra; its choice id
     * selects which articles the server returns.
     */
    private ChoicenessListModel model;

    /**
     * Zero-based page index sent as "p". A refresh resets it to 0, and it rises by one only after
     * a response with a non-empty article list. For example, a refresh sends p=0, and after
     * success a load-more sends p=1.
     */
    private int page = 0;
    /**
     * The same instance is given to the adapter. Every change here is made in place and then
     * followed by a notify call; it is never replaced.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();
    /**
     * Set true just before a list request and false in onCompleted or onError. While it is true,
     * loadList returns without sending a second request.
     */
    private boolean isLoadingList = false;
    /**
     * Read once in onCreate. It picks the theme there and the status bar icon style in initView.
     */
    private boolean darkMode;
    /**
     * Pull-to-refresh reloads from the first page and replaces the list contents rather
     * than appending.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadList(true);
        }
    };
    private boolean isNeedAnimationRun = false;

    /**
     * The theme must be set before setContentView so that the layout inflates with dark or day
     * styling. ButterKnife.bind must come after setContentView so that the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            this.setTheme(R.style.AppTheme_Dark);
        } else {
            this.setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_choiceness_info);
        ButterKnife.bind(this);
        // Registration is what makes the @Subscribe methods below receive events; onDestroy
        // removes it.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void initView() {
        // Dark status-bar icons are used only in day mode, where the background is light.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucentForImageView(this, 0, imgChoicenessInfoBg);
        model = (ChoicenessListModel) getIntent().getSerializableExtra("article.choiceness.model");
        // Without a collection model nothing is set up, including the adapter, and no request is
        // made.
        if (model == null) {
            return;
        }
        // The title bar starts fully transparent with its title hidden, so only the background
        // image and the large title show at first.
        layoutGeneralTitleBg.setBackgroundResource(R.color.transparent);
        tvTitleTitle.setAlpha(0.0f);
        checkCollects();
        // The 5 given here is the target value that the bus handlers below require before they act
        // on an event.
        adapter = new CommunityListAdapter(this, articleList, 5);
        adapter.setHideChoiceness(true);
        rvArticleList.setAdapter(adapter);
        rvArticleList.setLayoutManager(new SpeedyLinearLayoutManager(this));
        ((SimpleItemAnimator) rvArticleList.getItemAnimator()).setSupportsChangeAnimations(false);
        Glide.with(this).load(model.getChoice_period_img())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imgChoicenessListNumber);
        Glide.with(this).load(model.getChoice_bg_img())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imgChoicenessInfoBg);
        tvTitleTitle.setText(model.getChoice_title());
        tvChoicenessListTitle.setText(model.getChoice_title());
        tvIntro.setText(model.getChoice_intro());
        // The first load is a refresh, so page starts at 0 and the list is replaced.
        loadList(true);
    }

    /**
     * Removes only the first article whose id matches and then redraws the whole list; an unknown
     * id changes nothing.
     */
    @Subscribe
    public void subArticleRemove(ArticleRemove articleRemove) {
        if (ListUtils.isEmpty(articleList)) {
            return;
        }
        for (int i = 0; i < articleList.size(); i++) {
            if (articleList.get(i).getArticle_id() == articleRemove.getRemoveId()) {
                articleList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Copies the comment, like and collect counts and flags into every article with a matching id.
     * It notifies the adapter once for each match.
     */
    @Subscribe
    public void onSubUpdateArticleData(UpdateArticleData data) {
        if (ListUtils.isEmpty(articleList)) {
            return;
        }
        for (CommunityModel.ArticleListBean article : articleList) {
            if (article.getArticle_id() == data.getId()) {
                article.setArticle_comment(data.getCommentCount());
                article.setHas_collected(data.getHasCollect());
                article.setHas_praised(data.getHasLike());
                article.setArticle_praise(data.getLikeCount());
                article.setArticle_collect(data.getCollectCount());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles action 2 as a like and action 3 as a collect; other actions, and any target other
     * than 5, are ignored.
     */
    @Subscribe
    public void subArticleAction(ArticleListAction articleListAction) {
        if (articleListAction.getTarget() != 5) {
            return;
        }
        switch (articleListAction.getAction()) {
            case 2:
                setLikeByUser(articleListAction.getArticleId());
                break;
            case 3:
                setCollectByUser(articleListAction.getArticleId());
                break;
        }
    }

    /**
     * Copies the clicked article into an ArticleListBeanWithOutRealm by writing it to JSON and
     * parsing that back. It then opens ArticleInfoActivity with the copy and the jump-to-comment
     * flag.
     */
    @Subscribe
    public void subArticle(ArticleListClickModel model) {
        if (model == null || model.getArticle() == null) {
            return;
        }
        if (model.getTarget() != 5) {
            return;
        }
        ArticleListBeanWithOutRealm data = JSON.parseObject(JSON.toJSONString(model.getArticle()), ArticleListBeanWithOutRealm.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean", data);
        bundle.putBoolean("action.jump.comment", model.isJumpComment());
        startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(bundle));
    }

    /**
     * Posts the article id to "forum/article/praise". The server replies with the article's new
     * praise count and flag, and only the matching row is updated.
     */
    private void setLikeByUser(final int article_id) {
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(this) + "forum/article/praise";
        Map<String, String> data = new HashMap<>();
        Map<String, String> params = new HashMap<String, String>();
        // If reading the member's token throws, the exception is only printed and the request is
        // still sent without a token.
        try {
            params.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("ver", "1");
        data.put("article_id", String.valueOf(article_id));
        HttpUtils.postFormDataAndSig(this, url, data, params, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                // Status 3 or 4 signs the user out and starts a login. The status check below then
                // stops processing, because neither status is 1.
                if (result.getStatus() == 3 || result.getStatus() == 4) {
                    FenroRenUtils.signOut(ChoicenessInfoActivity.this);
                    LoginUtils.doLogin(ChoicenessInfoActivity.this, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needShowLoadingDialog() {
                            showLoadingDialog();
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void loginSuccess() {

                        }

                        @Override
                        public void loginFail() {

                        }
                    }, LOGIN_REQUEST);
                }
                if (result.getStatus() != 1) {
                    return;
                }
                ArticleLikeOrUnlike model = JSON.parseObject(JSON.toJSONString(result.getData()), ArticleLikeOrUnlike.class);
                if (model == null) {
                    return;
                }
                // Only the first matching row is changed and redrawn, using the index of the row
                // in the shared list.
                for (int i = 0; i < articleList.size(); i++) {
                    if (articleList.get(i).getArticle_id() == article_id) {
                        articleList.get(i).setArticle_praise(model.getArticle_praise());
                        articleList.get(i).setHas_praised(model.getHas_praised());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Collecting is delegated to ArticleNewFragment.collectAction, which receives the shared list,
     * the adapter and the realm inherited from the base activity so that it can update the row
     * itself.
     */
    private void setCollectByUser(int articleId) {
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_tips_disconnect);
            return;
        }
        ArticleNewFragment.collectAction(this, this, articleList, articleId, realm, adapter);
    }

    /**
     * Fetches one page for the current collection. A refresh starts from page 0 and replaces the
     * list, while a load-more appends the next page. The refresh indicator is closed on every
     * early exit that came from a refresh.
     */
    private void loadList(final boolean isRefresh) {
        if (isLoadingList) {
            // A refresh that overlaps a running request is dropped, but its pull indicator still
            // has to be closed.
            if (isRefresh) {
                refreshCommunityList.refreshComplete();
            }
            return;
        }
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_tips_disconnect);
            if (isRefresh) {
                refreshCommunityList.refreshComplete();
            }
            return;
        }
        // Load-more keeps the current page value, which already points past the last page that
        // loaded.
        if (isRefresh) {
            page = 0;
        }
        String url = FenroRenConfig.getReleaseServer(this) + "forum/editor/choice/article";
        Map<String, String> data = new HashMap<>();
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "c" asks for 20 articles per page; the server's reply decides how many actually come
        // back.
        data.put("article_choice_id", String.valueOf(model.getChoice_id()));
        data.put("p", String.valueOf(page));
        data.put("c", "20");
        params.put("ver", "1");
        // Set before the request is handed to HttpUtils, so a second call made before any callback
        // is turned away.
        isLoadingList = true;
        HttpUtils.getByMap(this, url, data, params, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                isLoadingList = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoadingList = false;
                refreshCommunityList.refreshComplete();
                ListUtils.isEmpty(articleList);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                // The indicator is closed for every response, including a status that is not 1.
                refreshCommunityList.refreshComplete();
                if (result.getStatus() != 1) {
                    return;
                }
                ChoicenessInfo model = JSON.parseObject(JSON.toJSONString(result.getData()), ChoicenessInfo.class);
                if (model == null) {
                    Utils.showToast(ChoicenessInfoActivity.this, R.string.str_no_more_data);
                    return;
                }
                // An empty page shows "no more data" and leaves page unchanged, so the next
                // load-more asks for the same page again.
                if (ListUtils.isEmpty(model.getArticle_list())) {
                    Utils.showToast(ChoicenessInfoActivity.this, R.string.str_no_more_data);
                    return;
                }
                // The counter moves before processData runs, so it counts pages received, not
                // pages kept after filtering.
                page++;
                processData(isRefresh, model);
            }
        });
    }

    /**
     * Parses each article's article_music JSON and keeps only the articles whose music list is
     * non-empty, storing the parsed list with setRawMusic. For example, 20 returned articles of
     * which 3 have no music add 17 rows. A refresh clears the old rows even when filtering leaves
     * none.
     */
    private void processData(boolean isRefresh, ChoicenessInfo model) {
        if (ListUtils.isEmpty(model.getArticle_list())) {
            Utils.showToast(this, R.string.str_no_more_data);
            return;
        }
        List<CommunityModel.ArticleListBean> items = new ArrayList<>();
        for (CommunityModel.ArticleListBean item : model.getArticle_list()) {
            if (!TextUtils.isEmpty(item.getArticle_music())) {
                List<CommunityModel.MusicModel> music = JSON.parseArray(item.getArticle_music(), CommunityModel.MusicModel.class);
                if (ListUtils.isEmpty(music)) {
                    continue;
                }
                item.setRawMusic(music);
                items.add(item);
            }
        }
        if (isRefresh) {
            articleList.clear();
        }
        articleList.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Pull-down runs refreshHandler, which reloads from page 0; reaching the end asks for the next
     * page.
     */
    @Override
    protected void setListener() {
        refreshCommunityList.setPtrHandler(refreshHandler);
        refreshCommunityList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    public void onClickBack() {
        finish();
    }

    /**
     * Each of the three messages starts the layout's refresh, which reloads the list from the
     * first page; any other string is ignored.
     */
    @Subscribe
    public void subString(String msg) {
        switch (msg) {
            case "loginSuccessAndRefresh":
            case "signOut":
            case "ArticleListRefresh":
                refreshCommunityList.autoRefresh();
                break;
        }
    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStateList) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only function types 2 and 5 count as article playback. Any other type, or a null state,
     * clears the application's currentArticle, hides the indicator and clears the adapter's play
     * marks.
     */
    @Override
    public void onMusicChange(PlayStateCurrent playState) {
        if (playState == null
                || (playState.getFuncType() != 2
                && playState.getFuncType() != 5)
                ) {
            BaseApplicationLike.getInstance().currentArticle = null;
            animPlayState.setVisibility(View.INVISIBLE);
            adapter.nonePlay();
            return;
        } else {
            // The indicator is shown only while an article is recorded as the one playing.
            if (BaseApplicationLike.getInstance().currentArticle == null) {
                animPlayState.setVisibility(View.INVISIBLE);
            } else {
                animPlayState.setVisibility(View.VISIBLE);
            }
            // The animation runs only when the current article matches the three playing tracks,
            // their volumes and their play flags. It is cancelled first so that a running
            // animation is stopped before it plays again.
            isNeedAnimationRun = FenroRenUtils.isSamePlayingArticle(
                    BaseApplicationLike.getInstance().currentArticle,
                    playState.getId1(), playState.getId2(), playState.getId3(),
                    playState.getVolume1(), playState.getVolume2(), playState.getVolume3(),
                    playState.isPlay1(), playState.isPlay2(), playState.isPlay3())
                    ;
            if (isNeedAnimationRun) {
                animPlayState.cancelAnimation();
                animPlayState.playAnimation();
            } else {
                animPlayState.cancelAnimation();
            }
            adapter.setPlayStatus(playState.getModuleId(), playState.isAnyPlay(), playState.downloading);
        }
    }

    @Override
    protected void handler(int action) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts sharing the event's article. This activity is passed as the share listener, so the
     * outcome arrives in onResult, onError or onCancel below.
     */
    @Subscribe
    public void shareArticle(ArticleShareModel model) {
        if (model.getTarget() != 5) {
            return;
        }
        CollectShare cs = new CollectShare(this, model.getArticleListBean(), this, new CollectShare.LoadingRequestListener() {
            @Override
            public void requestShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void requestDismissLoadingDialog() {
                dismissLoadingDialog();
            }
        });
        cs.startShare();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Utils.showToast(this, getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Utils.showToast(this, getStringRes(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    private void checkCollects() {
    }
}

/*
 * Shows one topic's articles in two tabs: a newest list fetched in pages and a hot list fetched
 * whole. Like, collect, remove and update events from the Otto bus keep both lists in sync.
 * onCreate reads the topic and applies the theme before inflating. initView fills the header,
 * builds both adapters and selects the starting tab. setListener wires the tabs, load-more and
 * scroll effects. A refresh calls loadList or loadNewList depending on currentTag, and their
 * callbacks rebuild articleList or articleNewList. Playback changes drive the adapters and the
 * header animation, and a topic activity can open a rate-limited advertising dialog.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.SpeedyLinearLayoutManager;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.observableScrollView.ScrollViewListener;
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
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.ui.fragment.ArticleNewFragment;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.CollectShare;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.AdvertisingTopicsDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicInfoActivity extends MusicActivity implements UMShareListener {
    /**
     * Request codes for the bind-phone route and the post-article screen. onActivityResult handles
     * REQUEST_SEND_ARTICLE and LOGIN_REQUEST.
     */
    private static final int REQUEST_BIND_PHONE = 0xbd;
    private static final int REQUEST_SEND_ARTICLE = 0xcf;
    /**
     * Tab indices stored in currentTag. The tag1 views select TAG_NEW and the tag2 views select
     * TAG_HOT. The "listType" extra picks the starting tab and defaults to TAG_NEW.
     */
    private static final int TAG_HOT = 0;
    private static final int TAG_NEW = 1;

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They must stay non-private so the
     * binder can assign them.
     */
    LinearLayout tvTitleBack;

    TextView tvTitleTitle;

    LottieAnimationView animPlayState;

    LinearLayout layoutTitleMusicPlaying;
    LinearLayout layoutMore;

    RelativeLayout layoutGeneralTitleBg;

    MyImageView imgTopicsIcon;
    TextView tvTopicTitle;
    ImageView imgArticleCount;
    TextView tvArticleCount;
    RecyclerView rvCommunityList;
    ObservableScrollView svObservable;
    StressRefreshLayout refreshCommunityList;

    LinearLayout layoutHeader;
    LinearLayout layoutFloatingTag;
    LinearLayout layoutFixedTag;

    RelativeLayout root;
    TextView tvIntro;
    CircularColorRelativeLayout layoutCircular;
    LinearLayout layoutEmpty;
    LinearLayout layoutIconActivity;
    LinearLayout layoutIntroOpen;
    View introMask;
    RelativeLayout layoutTopicInfo;

    /**
     * Tab views found by initTagView inside the fixed and floating tab rows. Both rows carry the
     * same ids, and setTag updates each pair together so the two rows always match.
     */
    private TextView tvTag1Fixed;
    private View lineTag1Fixed;
    private TextView tvTag2Fixed;
    private View lineTag2Fixed;
    private TextView tvTag1Floating;
    private View lineTag1Floating;
    private TextView tvTag2Floating;
    private View lineTag2Floating;
    private RelativeLayout layoutTag1Fixed;
    private RelativeLayout layoutTag2Fixed;
    private RelativeLayout layoutTag1Floating;
    private RelativeLayout layoutTag2Floating;

    /**
     * Opens the topic activity dialog from its icon. activityBean is set only after loadNewList
     * returns activity data, and showAdvertisingDialog returns at once while it is null.
     */
    public void onClickIconActivity() {
        showAdvertisingDialog(activityBean);
    }

    /**
     * -1 matches neither tab, so the first setTag call always installs an adapter.
     */
    private int currentTag = -1;


    /**
     * Highlights the chosen tab in both rows, swaps the adapter only when the tab actually
     * changes, and always ends with autoRefresh, so tapping the current tab reloads it. The
     * refresh reaches refreshHandler, which reads currentTag, so currentTag must be updated before
     * autoRefresh. Example: setTag(TAG_HOT) puts the tag2 texts at full alpha and the tag1 texts
     * at 0.5, shows only the tag2 underlines, and disables load-more.
     */
    private void setTag(int position) {
        tvTag1Fixed.setAlpha(position == TAG_NEW ? 1 : 0.5f);
        tvTag2Fixed.setAlpha(position == TAG_HOT ? 1 : 0.5f);

        lineTag1Fixed.setVisibility(position == TAG_NEW ? View.VISIBLE : View.GONE);
        lineTag2Fixed.setVisibility(position != TAG_NEW ? View.VISIBLE : View.GONE);

        lineTag1Floating.setVisibility(position == TAG_NEW ? View.VISIBLE : View.GONE);
        lineTag2Floating.setVisibility(position != TAG_NEW ? View.VISIBLE : View.GONE);

        tvTag1Floating.setAlpha(position == TAG_NEW ? 1 : 0.5f);
        tvTag2Floating.setAlpha(position != TAG_HOT ? 0.5f : 1);

        if (currentTag != position) {
            currentTag = position;

            if (position == TAG_HOT) {
                // The hot list arrives whole from loadList and has no paging, so load-more is
                // turned off for it. The newest tab pages through onLoadMore instead.
                refreshCommunityList.setEnableLoadMore(false);
                rvCommunityList.setAdapter(adapterHot);
            } else {
                refreshCommunityList.setEnableLoadMore(true);

                rvCommunityList.setAdapter(adapterNew);
            }
        }

        refreshCommunityList.autoRefresh();
    }

    /**
     * Tab listeners that setListener attaches to the tag containers of both rows.
     */
    private View.OnClickListener onTagHotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setTag(TAG_HOT);
        }
    };

    private View.OnClickListener onTagNewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setTag(TAG_NEW);
        }
    };

    /**
     * adapterHot renders articleList and adapterNew renders articleNewList. Each is built with a
     * target code (3 for hot, 4 for newest), and the bus handlers below tell the two lists apart
     * by the same codes.
     */
    private CommunityListAdapter adapterHot;
    private CommunityListAdapter adapterNew;

    /**
     * Pull-to-refresh entry point; the reload depends on the tab in currentTag. A newest-tab
     * refresh passes -1 for both ids, so the first page is fetched and replaces the list.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout frame) {

            if (currentTag == TAG_HOT) {
                loadList();
            } else {
                loadNewList(true, -1, -1);
            }
        }
    };

    /**
     * Backing lists for the hot and newest adapters. Each change to them is followed by a notify
     * call on the matching adapter.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();
    /**
     * True while a hot request is in flight, so overlapping hot refreshes are dropped. loadNewList
     * does not check this flag.
     */
    private boolean isLoadingList = false;
    private List<CommunityModel.ArticleListBean> articleNewList = new ArrayList<>();
    private TopicModel currentTopic;
    /**
     * Topic activity taken from the last newest-list response; the activity icon uses it.
     */
    private TopicModel.TopicActivityBean activityBean;

    /**
     * Removes the first article with the removed id from each list, since a deleted article can
     * appear on both tabs. The break stops the scan right after the removal, so the shifted
     * indices are never visited.
     */
    @Subscribe
    public void subArticleRemove(ArticleRemove removeModel) {
        if (!ListUtils.isEmpty(articleList)) {
            for (int i = 0; i < articleList.size(); i++) {
                if (articleList.get(i).getArticle_id() == removeModel.getRemoveId()) {
                    articleList.remove(i);
                    adapterHot.notifyDataSetChanged();
                    break;
                }
            }
        }
        if (!ListUtils.isEmpty(articleNewList)) {
            for (int i = 0; i < articleNewList.size(); i++) {
                if (articleNewList.get(i).getArticle_id() == removeModel.getRemoveId()) {
                    articleNewList.remove(i);
                    adapterNew.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Opens the article detail for clicks from either tab's adapter (target 4 for newest, 3 for
     * hot). Events with any other target, or without an article, are ignored. The article is
     * round-tripped through fastjson into ArticleListBeanWithOutRealm so it can go into the Bundle
     * as a Serializable. "action.jump.comment" tells the detail screen whether to jump to the
     * comments.
     */
    @Subscribe
    public void subArticle(ArticleListClickModel articleListClickModel) {
        if (articleListClickModel == null || articleListClickModel.getArticle() == null) {
            return;
        }
        if (articleListClickModel.getTarget() == 4) {
            ArticleListBeanWithOutRealm articleListBeanWithOutRealm = JSON.parseObject(JSON.toJSONString(articleListClickModel.getArticle()), ArticleListBeanWithOutRealm.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ArticleListBean", articleListBeanWithOutRealm);
            bundle.putBoolean("action.jump.comment",articleListClickModel.isJumpComment());
            startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(bundle));
        } else if (articleListClickModel.getTarget() == 3) {
            ArticleListBeanWithOutRealm articleListBeanWithOutRealm = JSON.parseObject(JSON.toJSONString(articleListClickModel.getArticle()), ArticleListBeanWithOutRealm.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ArticleListBean", articleListBeanWithOutRealm);
            bundle.putBoolean("action.jump.comment",articleListClickModel.isJumpComment());
            startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(bundle));
        }
    }

    /**
     * Copies comment, collect and like state into every matching item of articleNewList, then
     * refreshes both adapters. It returns early when the newest list is empty, so an article shown
     * only on the hot tab is not updated here.
     */
    @Subscribe
    public void onSubUpdateArticleData(UpdateArticleData updateArticleData) {
        if(ListUtils.isEmpty(articleNewList)){
            return;
        }
        for (CommunityModel.ArticleListBean articleListBean : articleNewList) {
            if (articleListBean.getArticle_id() == updateArticleData.getId()) {
                articleListBean.setArticle_comment(updateArticleData.getCommentCount());
                articleListBean.setHas_collected(updateArticleData.getHasCollect());
                articleListBean.setHas_praised(updateArticleData.getHasLike());
                articleListBean.setArticle_praise(updateArticleData.getLikeCount());
                articleListBean.setArticle_collect(updateArticleData.getCollectCount());
                adapterNew.notifyDataSetChanged();
                adapterHot.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pairs with the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    public void onClickBack() {
        finish();
    }

    /**
     * Records the topic block's collapsed height before expanding the intro. closeIntro later uses
     * it to work out how far the block grew and scroll back by that amount.
     */
    public void onClickIntroOpen() {
        introOriginHeight = layoutTopicInfo.getHeight();

        isIntroOpen = true;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvIntro.getLayoutParams();
        // WRAP_CONTENT lets the whole intro show; closeIntro restores the fixed dimen80px height.
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        tvIntro.setLayoutParams(layoutParams);

        layoutIntroOpen.setVisibility(View.INVISIBLE);
        introMask.setVisibility(View.GONE);
    }

    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The topic is required. Without it the screen shows a toast and closes before any layout
        // is inflated.
        currentTopic = (TopicModel) getIntent().getSerializableExtra("topic.info");

        if (currentTopic == null) {
            Utils.showToast(this, R.string.str_get_topic_fail);
            finish();
            return;
        }

        // The theme must be chosen before setContentView. The layout and the attributes resolved
        // later in initView (comment_list_bg, color_setting_text) read from it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);

        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }

        setContentView(R.layout.activity_topic_info);

        // Fills the view fields and click bindings through TopicInfoActivity$$ViewBinder; the
        // fields stay null until this runs.
        ButterKnife.bind(this);

    }

    /**
     * The fixed and floating tab rows include the same child ids, so each view is found inside its
     * own container. Searching from the activity root would return only the first match.
     */
    private void initTagView() {
        tvTag1Fixed = findViewById(R.id.layout_tag_fixed).findViewById(R.id.tv_tag1);
        lineTag1Fixed = findViewById(R.id.layout_tag_fixed).findViewById(R.id.line_tag1);
        layoutTag1Fixed = findViewById(R.id.layout_tag_fixed).findViewById(R.id.layout_tag1);

        tvTag2Fixed = findViewById(R.id.layout_tag_fixed).findViewById(R.id.tv_tag2);
        lineTag2Fixed = findViewById(R.id.layout_tag_fixed).findViewById(R.id.line_tag2);
        layoutTag2Fixed = findViewById(R.id.layout_tag_fixed).findViewById(R.id.layout_tag2);

        tvTag1Floating = findViewById(R.id.layout_tag_floating).findViewById(R.id.tv_tag1);
        lineTag1Floating = findViewById(R.id.layout_tag_floating).findViewById(R.id.line_tag1);
        layoutTag1Floating = findViewById(R.id.layout_tag_floating).findViewById(R.id.layout_tag1);

        tvTag2Floating = findViewById(R.id.layout_tag_floating).findViewById(R.id.tv_tag2);
        lineTag2Floating = findViewById(R.id.layout_tag_floating).findViewById(R.id.line_tag2);
        layoutTag2Floating = findViewById(R.id.layout_tag_floating).findViewById(R.id.layout_tag2);
    }

    @Override
    protected void initView() {

        initTagView();

        OttoBus.getInstance().register(this);

        tvTopicTitle.setText(currentTopic.getTopic_name());
        tvTitleTitle.setText(currentTopic.getTopic_name());
        tvTitleTitle.setAlpha(0f);

        layoutMore.setVisibility(View.GONE);

        // Color.parseColor throws IllegalArgumentException on a malformed string, so
        // topic_logo_color must be a valid color string. The logo is loaded and tinted only when a
        // color is given; otherwise the circle uses the default color and the icon stays empty.
        if (!TextUtils.isEmpty(currentTopic.getTopic_logo_color())) {
            layoutCircular.setCircularColor(Color.parseColor(currentTopic.getTopic_logo_color()));
            Glide.with(this).load(currentTopic.getTopic_logo())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imgTopicsIcon);
            imgTopicsIcon.setColorFilter(Color.parseColor(currentTopic.getTopic_logo_color()));
        } else {
            layoutCircular.setCircularColor(Color.parseColor("#378FE1"));
        }
        layoutCircular.setAlpha(0.1f);

        // An empty count shows "0". loadList and a first-page loadNewList later overwrite it from
        // the server's topic_info.
        tvArticleCount.setText(TextUtils.isEmpty(currentTopic.getTopic_article_count()) ? "0" : currentTopic.getTopic_article_count());
        tvIntro.setText(currentTopic.getTopic_intro());

        // The adapters must exist before setTag below, which installs one of them on the
        // RecyclerView.
        adapterNew = new CommunityListAdapter(this, articleNewList, 4);
        adapterHot = new CommunityListAdapter(this, articleList, 3);
        rvCommunityList.setLayoutManager(new SpeedyLinearLayoutManager(this));
        Utils.setSupportNestedScroll(rvCommunityList);

        // setTag already triggers autoRefresh, and the explicit load at the end of this method
        // also starts a request. For the hot tab, a request still in flight makes loadList return
        // early.
        setTag(getIntent().getIntExtra("listType", TAG_NEW));

        TypedValue typedValue = new TypedValue();
        TypedValue _color = new TypedValue();
        Resources.Theme theme = getTheme();
        // With resolveRefs set to true, resourceId holds the color resource id, which
        // ContextCompat.getColor then turns into a color.
        theme.resolveAttribute(R.attr.comment_list_bg, typedValue, true);
        theme.resolveAttribute(R.attr.color_setting_text, _color, true);

        // KeyPath("**") matches every layer of the animation, so the whole play-state icon is
        // tinted with the theme's color_setting_text color on every frame.
        animPlayState.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(ContextCompat.getColor(TopicInfoActivity.this, _color.resourceId), PorterDuff.Mode.SRC_ATOP);
                    }
                }
        );

        // Uses dark status bar icons on the day theme and light ones on the dark theme.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, typedValue.resourceId));

        layoutGeneralTitleBg.setBackgroundColor(ContextCompat.getColor(this, typedValue.resourceId));

        ((SimpleItemAnimator) rvCommunityList.getItemAnimator()).setSupportsChangeAnimations(false);

        // The header background ends up as the resolved resource, replacing the plain color set
        // above.
        layoutGeneralTitleBg.setBackgroundResource(typedValue.resourceId);

        if (currentTag == TAG_HOT) {
            loadList();
        } else {
            loadNewList(true, -1, -1);
        }
    }


    /**
     * Handles like (action 2) and collect (action 3) from the hot adapter only; other actions are
     * ignored. subArticleActionNew receives the same events and handles target 4, so each event is
     * acted on by at most one handler.
     */
    @Subscribe
    public void subArticleActionHot(ArticleListAction articleListAction) {
        if (articleListAction.getTarget() != 3) {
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
     * Counterpart of subArticleActionHot for the newest adapter's target 4.
     */
    @Subscribe
    public void subArticleActionNew(ArticleListAction articleListAction) {
        if (articleListAction.getTarget() != 4) {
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

    // 设置用户点赞信息
    private void setLikeByUser(final int article_id) {
        // Toggles the like on the server, then writes the returned count and flag into the article
        // in both lists, since the same article can appear on both tabs. Only the first match in
        // each list is updated, and notifyItemChanged refreshes just that row.
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(TopicInfoActivity.this) + "forum/article/praise";
        Map<String, String> postMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        try {
            // If reading the member token throws, the request goes out without a token header.
            headerMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerMap.put("ver", "1");
        postMap.put("article_id", String.valueOf(article_id));
        HttpUtils.postFormDataAndSig(TopicInfoActivity.this, url, postMap, headerMap, new JsonResultSubscriber(TopicInfoActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Status 3 or 4 signs the user out and starts login. The status check below then
                // ends the callback, so no counts change.
                if (jsonResult.getStatus() == 3 ||
                        jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(TopicInfoActivity.this);
                    loginRequest();
                }
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                ArticleLikeOrUnlike articleLikeOrUnlike = JSON.parseObject(
                        JSON.toJSONString(jsonResult.getData()),
                        ArticleLikeOrUnlike.class
                );
                if (articleLikeOrUnlike == null) {
                    return;
                }
                for (int i = 0; i < articleNewList.size(); i++) {
                    if (articleNewList.get(i).getArticle_id() == article_id) {
                        articleNewList.get(i).setArticle_praise(articleLikeOrUnlike.getArticle_praise());
                        articleNewList.get(i).setHas_praised(articleLikeOrUnlike.getHas_praised());
                        adapterNew.notifyItemChanged(i);
                        break;
                    }
                }

                for (int i = 0; i < articleList.size(); i++) {
                    if (articleList.get(i).getArticle_id() == article_id) {
                        articleList.get(i).setArticle_praise(articleLikeOrUnlike.getArticle_praise());
                        articleList.get(i).setHas_praised(articleLikeOrUnlike.getHas_praised());
                        adapterHot.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Request code passed to LoginUtils.doLogin; onActivityResult handles it.
     */
    private static final int LOGIN_REQUEST = 0x1cb;

    /**
     * Starts login using this screen's loading dialog. Success posts "loginSuccessAndRefresh",
     * which subString turns into a list refresh; failure does nothing.
     */
    private void loginRequest() {
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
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
                OttoBus.getInstance().post("loginSuccessAndRefresh");
            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    /**
     * Picks the list and adapter of the tab in currentTag, not of the event's target. The request
     * and the list update are left to ArticleNewFragment.collectAction.
     */
    private void setCollectByUser(int article_id) {
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_tips_disconnect);
            return;
        }
        CommunityListAdapter adapter;
        List<CommunityModel.ArticleListBean> sourceList;
        if (currentTag == TAG_HOT) {
            adapter = adapterHot;
            sourceList = this.articleList;
        } else {
            adapter = adapterNew;
            sourceList = this.articleNewList;
        }
        ArticleNewFragment.collectAction(this, this, sourceList, article_id, realm, adapter);
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {

        // A tag1 click in either row selects the newest tab, and a tag2 click selects the hot tab.
        layoutTag1Fixed.setOnClickListener(onTagNewClickListener);
        layoutTag1Floating.setOnClickListener(onTagNewClickListener);
        layoutTag2Fixed.setOnClickListener(onTagHotClickListener);
        layoutTag2Floating.setOnClickListener(onTagHotClickListener);

        refreshCommunityList.setPtrHandler(refreshHandler);
        refreshCommunityList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more pages the newest list only, sending the ids of the first and last
                // loaded articles as id_top and id_bottom. On the hot tab, or with an empty list,
                // nothing is requested.
                if (currentTag == TAG_NEW && !ListUtils.isEmpty(articleNewList)) {
                    int article_id_top = articleNewList.get(0).getArticle_id();
                    int article_id_bottom = articleNewList.get(articleNewList.size() - 1).getArticle_id();
                    loadNewList(false, article_id_top, article_id_bottom);
                }
            }
        });
        svObservable.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Fades the toolbar title in as the big topic title scrolls away. Example with an
                // 80 px topic title: halfOffset is 40, so any y up to 40 gives alpha 0, y = 60
                // gives (60 - 40) / 40 = 0.5, and y = 80 gives 1.
                int offset = tvTopicTitle.getHeight();
                int headerHeight = layoutHeader.getHeight();

                int halfOffset = offset / 2;
                float a = y < halfOffset ? halfOffset : y;
                float f = (a - halfOffset) / halfOffset;

                tvTitleTitle.setAlpha(f);


                View view = svObservable.getChildAt(svObservable.getChildCount() - 1);
                int diff = (view.getBottom() - (svObservable.getHeight() + svObservable.getScrollY()));
                view.getPaddingBottom();

                // floating tag
                layoutFloatingTag.setVisibility(y > headerHeight ? View.VISIBLE : View.GONE);

                // Once the view is scrolled past the header, the floating tab row appears and an
                // expanded intro collapses.
                if (y > headerHeight) {
                    closeIntro();
                }

            }
        });
    }

    /**
     * Loads the whole hot list for the topic and replaces articleList. It does nothing while
     * another hot request is running, and only shows a toast when offline.
     */
    private void loadList() {
        if (isLoadingList) {
            return;
        }
        if (NetUtils.isConnected(this) == false) {
            Utils.showToast(this, R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(TopicInfoActivity.this) + "forum/topic/article/hot";
        Map<String, String> postMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        try {
            headerMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerMap.put("ver", "1");
        if (currentTopic != null) {
            postMap.put("topic_id", String.valueOf(currentTopic.getTopic_id()));
        }
        // Cleared in onCompleted or onError, so each finished request releases the guard.
        isLoadingList = true;
        HttpUtils.getByMap(this, url, postMap, headerMap, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                isLoadingList = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error, the guard is cleared here and the refresh animation is stopped; the
                // current items stay.
                isLoadingList = false;
                refreshCommunityList.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Ends the pull animation whatever the status.
                refreshCommunityList.refreshComplete();
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                CommunityModel communityModel = JSON.parseObject(
                        JSON.toJSONString(jsonResult.getData()),
                        CommunityModel.class
                );
                if (communityModel == null) {
                    return;
                }

                if (communityModel.getTopic_info() != null) {
                    tvArticleCount.setText(communityModel.getTopic_info().getTopic_article_count());
                }

                List<CommunityModel.ArticleListBean> dataList = JSON.parseArray(JSON.toJSONString(communityModel.getArticle_list()), CommunityModel.ArticleListBean.class);
                // An empty reply keeps the current hot items. The empty view shows only when the
                // list has no items at all.
                if (ListUtils.isEmpty(dataList)) {
                    layoutEmpty.setVisibility(articleList.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                for (CommunityModel.ArticleListBean articleListBean : dataList) {
                    articleListBean.setArticle_topic_info(currentTopic);
                }

                processHotData(dataList);
            }
        });
    }

    /**
     * Parses each item's article_music JSON into rawMusic. Items whose music parses to an empty
     * list are still kept, just without rawMusic. The whole hot list is then replaced.
     */
    private void processHotData(List<CommunityModel.ArticleListBean> data) {
        if (ListUtils.isEmpty(data)) {
            Utils.showToast(this, R.string.str_no_more_data);
            return;
        }

        for (CommunityModel.ArticleListBean item : data) {
            if (!TextUtils.isEmpty(item.getArticle_music())) {
                List<CommunityModel.MusicModel> articleMusic = JSON.parseArray(item.getArticle_music(), CommunityModel.MusicModel.class);
                if (ListUtils.isEmpty(articleMusic)) {
                    continue;
                } else {
                    item.setRawMusic(articleMusic);
                }
            }
        }
        articleList.clear();
        articleList.addAll(data);
        adapterHot.notifyDataSetChanged();
    }

    /**
     * Fetches the newest list for the topic. With isPullDown true the ids are ignored and the
     * first page replaces articleNewList. With false, id_top and id_bottom are added (when above
     * -1) and the reply is appended. There is no in-flight guard as in loadList.
     */
    private void loadNewList(final boolean isPullDown, int id_top, int id_bottom) {
        if (NetUtils.isConnected(this) == false) {
            boolean isEmpty = ListUtils.isEmpty(articleNewList);

            Utils.showToast(this, R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(TopicInfoActivity.this) + "forum/topic/article";
        Map<String, String> postMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        try {
            headerMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, a load-more with ids 120 and 87 sends id_top=120 and id_bottom=87, while a
        // pull-down call with the same ids sends neither.
        if (id_top > -1 && !isPullDown) {
            postMap.put("id_top", String.valueOf(id_top));
        }
        if (id_bottom > -1 && !isPullDown) {
            postMap.put("id_bottom", String.valueOf(id_bottom));
        }
        headerMap.put("ver", "1");
        if (currentTopic != null) {
            postMap.put("topic_id", String.valueOf(currentTopic.getTopic_id()));
        }
        HttpUtils.getByMap(this, url, postMap, headerMap, new JsonResultSubscriber(TopicInfoActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // A failed newest request only stops the refresh animation; the list keeps its
                // items.
                super.onError(e);
                refreshCommunityList.refreshComplete();
                boolean isEmpty = ListUtils.isEmpty(articleNewList);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                refreshCommunityList.refreshComplete();
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                CommunityModel communityModel = JSON.parseObject(
                        JSON.toJSONString(jsonResult.getData()),
                        CommunityModel.class
                );
                if (communityModel == null) {
                    return;
                }

                if (communityModel.getTopic_info() != null) {
                    // 话题活动
                    if (communityModel.getTopic_info().getTopic_activity() != null) {
                        // The icon shows only while the topic has an activity.
                        // checkShowAdvertising may open the activity's dialog once per screen.
                        layoutIconActivity.setVisibility(View.VISIBLE);
                        activityBean = communityModel.getTopic_info().getTopic_activity();
                        checkShowAdvertising(communityModel.getTopic_info().getTopic_activity());
                    } else {
                        layoutIconActivity.setVisibility(View.GONE);
                    }
                }

                // Only a first-page load updates the article count.
                if (isPullDown) {
                    if (communityModel.getTopic_info() != null) {
                        tvArticleCount.setText(communityModel.getTopic_info().getTopic_article_count());
                    }
                }

                processNewData(isPullDown, communityModel);

                // Checked after the merge, so an empty load-more keeps the empty view hidden when
                // items are already shown.
                layoutEmpty.setVisibility(articleNewList.isEmpty() ? View.VISIBLE : View.GONE);

                if (!isPullDown) {
                    communityModel.getNew_count();
                }

            }
        });
    }

    /**
     * Limits the automatic dialog check to once per screen instance, however many newest-list
     * replies arrive.
     */
    private boolean hasCheckAd = false;

    /**
     * Opens the dialog automatically when the frequency, cover and cold-start rules allow.
     * Frequency 0 never shows; 2, 3 and 4 need 1, 3 or 7 days since the last showing, which is
     * stored per activity id. Any other value has no time limit. An activity never shown before
     * reads 0, so its time check passes.
     */
    private void checkShowAdvertising(TopicModel.TopicActivityBean activityBean) {
        // 是否显示活动弹窗
        if (activityBean != null && !hasCheckAd) {
            hasCheckAd = true;
            long lastAdTopicId = BaseApplicationLike.getInstance().sp.getLong("AdTopicInfoLastOpenTagID." + activityBean.getId(), 0);

            switch (activityBean.getActivity_frequency()) {
                case 0:
                    return;
                case 2:
                    // 24 * 3600 * 1000 is 86,400,000 ms. Even 7 * 24 * 3600 * 1000 = 604,800,000
                    // stays inside int range before the long comparison.
                    if (System.currentTimeMillis() - lastAdTopicId < 24 * 3600 * 1000) {
                        return;
                    }
                    break;
                case 3:
                    if (System.currentTimeMillis() - lastAdTopicId < 3 * 24 * 3600 * 1000) {
                        return;
                    }
                    break;
                case 4:
                    if (System.currentTimeMillis() - lastAdTopicId < 7 * 24 * 3600 * 1000) {
                        return;
                    }
                    break;
            }

            if(TextUtils.isEmpty(activityBean.getActivity_cover())){
                return;
            }


            // With cold_hide set to 1, the dialog is skipped while isFirstLaunch is set.
            if (BaseApplicationLike.getInstance().isFirstLaunch && activityBean.getCold_hide()==1) {
                return;
            }

            showAdvertisingDialog(activityBean);
        }
    }

    /**
     * Records the showing time and activity id before the cover loads, so the frequency limit
     * counts this showing even if the image never arrives. The dialog opens only once Glide
     * delivers the rounded cover. Clicks on the icon reach here directly, without the frequency
     * rules.
     */
    private void showAdvertisingDialog(final TopicModel.TopicActivityBean activityBean) {

        if (activityBean == null) {
            return;
        }

        BaseApplicationLike.getInstance().saveSharePreferenceLong("AdTopicInfoLastOpenTagID." + activityBean.getId(), System.currentTimeMillis());

        BaseApplicationLike.getInstance().sp.edit().putInt("LAST_COMMUNITY_TOPIC_INFO_DIALOG_AD_ID", activityBean.getId()).apply();


        Glide.with(this).load(activityBean.getActivity_cover()).apply(new RequestOptions().transform(new RoundedTransform(this, 5))).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                new AdvertisingTopicsDialog(TopicInfoActivity.this, activityBean.getId(), activityBean.getActivity_link(), activityBean.getMeta(), resource).show();
            }
        });
    }

    /**
     * Keeps only items whose article_music parses to a non-empty list, so items with no music
     * string are dropped too. Each kept item gets currentTopic. A pull-down clears the list first;
     * a load-more appends. An empty article_list shows the no-more-data toast and leaves the list
     * unchanged. Example: a page of 10 items with 7 valid music entries adds 7 rows.
     */
    private void processNewData(boolean isPullDown, CommunityModel communityModel) {
        if (ListUtils.isEmpty(communityModel.getArticle_list())) {
            Utils.showToast(this, R.string.str_no_more_data);
            return;
        }
        ArrayList<CommunityModel.ArticleListBean> temptList = new ArrayList<>();
        for (CommunityModel.ArticleListBean item : communityModel.getArticle_list()) {
            item.setArticle_topic_info(currentTopic);// set topic info
            if (!TextUtils.isEmpty(item.getArticle_music())) {
                List<CommunityModel.MusicModel> articleMusic = JSON.parseArray(item.getArticle_music(), CommunityModel.MusicModel.class);
                if (ListUtils.isEmpty(articleMusic)) {
                    continue;
                } else {
                    item.setRawMusic(articleMusic);
                    temptList.add(item);
                }
            }
        }
        if (isPullDown) {
            articleNewList.clear();
        }
        articleNewList.addAll(temptList);
        adapterNew.notifyDataSetChanged();
    }

    /**
     * Click target from the binder for layout_tag1 and layout_tag2, using the same tab mapping as
     * the listeners set in setListener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_tag1:
                setTag(TAG_NEW);
                break;
            case R.id.layout_tag2:
                setTag(TAG_HOT);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onMusicChange(PlayStateCurrent playProgress) {
        {
            // Function types 2 and 5 mean article playback, and the adapters then mark the playing
            // module. Anything else, including a null update, clears the playing state in both
            // lists.
            if (playProgress != null && (playProgress.getFuncType() == 2 || playProgress.getFuncType() == 5)) {
                adapterHot.setPlayStatus(playProgress.moduleId, playProgress.isAnyPlay(), playProgress.downloading);
                adapterNew.setPlayStatus(playProgress.moduleId, playProgress.isAnyPlay(), playProgress.downloading);
            } else {
                adapterHot.nonePlay();
                adapterNew.nonePlay();
            }
        }
        {
            // anim top
            if (playProgress != null && (playProgress.getFuncType() == 2 || playProgress.getFuncType() == 5)) {
                // The header animation is visible only while a playing article is recorded in
                // currentArticle. It runs only when the playing ids, volumes and play flags match
                // that article.
                if (BaseApplicationLike.getInstance().currentArticle == null) {
                    animPlayState.setVisibility(View.INVISIBLE);
                } else {
                    animPlayState.setVisibility(View.VISIBLE);
                }

                isNeedAnimationRun = FenroRenUtils.isSamePlayingArticle(
                        BaseApplicationLike.getInstance().currentArticle,
                        playProgress.getId1(),
                        playProgress.getId2(),
                        playProgress.getId3(),
                        playProgress.getVolume1(),
                        playProgress.getVolume2(),
                        playProgress.getVolume3(),
                        playProgress.isPlay1(),
                        playProgress.isPlay2(),
                        playProgress.isPlay3()
                );

                if (isNeedAnimationRun) {
                    animPlayState.cancelAnimation();
                    animPlayState.playAnimation();
                } else {
                    animPlayState.cancelAnimation();
                }
            } else {
                // Any other playback clears the shared currentArticle, which also makes
                // onClickPlayState do nothing.
                BaseApplicationLike.getInstance().currentArticle = null;
                animPlayState.cancelAnimation();
                animPlayState.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Set only in onMusicChange; it records whether the header animation was last started.
     */
    private boolean isNeedAnimationRun = false;

    /**
     * Opens the detail of the article recorded as playing, converted the same way as in
     * subArticle. Does nothing when no article is recorded.
     */
    public void onClickPlayState() {
        if (BaseApplicationLike.getInstance().currentArticle == null) {
            return;
        }
        ArticleListBeanWithOutRealm articleListBeanWithOutRealm = JSON.parseObject(JSON.toJSONString(BaseApplicationLike.getInstance().currentArticle), ArticleListBeanWithOutRealm.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean", articleListBeanWithOutRealm);
        startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(bundle));
    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStates) {

    }

    /**
     * Intro expand state: introOriginHeight is the topic block height before opening, and
     * introOffset is the growth removed on closing.
     */
    private boolean isIntroOpen = false;
    private int introOffset;
    private int introOriginHeight;

    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgresses) {

    }

    /**
     * Collapses the intro back to dimen80px and scrolls up by the height the block loses, so the
     * content below does not jump. Example: the block was 250 px before opening and is 400 px now,
     * so introOffset is 150 and the view scrolls by -150. Returns at once when the intro is not
     * open.
     */
    private void closeIntro() {
        if (!isIntroOpen) {
            return;
        }
        int paddingTop = layoutTopicInfo.getHeight();
        introOffset = layoutTopicInfo.getHeight() - introOriginHeight;
        isIntroOpen = false;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvIntro.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimen80px);
        tvIntro.setLayoutParams(layoutParams);

        layoutIntroOpen.setVisibility(View.VISIBLE);
        introMask.setVisibility(View.VISIBLE);

        svObservable.scrollBy(0, -introOffset);
    }

    /**
     * Posting needs a bound mobile number unless the member is marked as another area; otherwise
     * the bind-phone dialog opens. If reading the member throws, login starts instead. The topic
     * is passed to the music picker, and its RESULT_OK refreshes the list.
     */
    public void onClickPostNewArticle() {
        try {
            if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                showBindPhoneDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginRequest();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("topic.info",currentTopic);
        startActivityForResult(new Intent(TopicInfoActivity.this, ArticleSelectMusicActivity.class).putExtras(bundle), REQUEST_SEND_ARTICLE);
    }

    /**
     * Touching outside does not dismiss this dialog. Close dismisses it; commit opens the
     * bind-phone route with the member serialized as JSON, then dismisses it.
     */
    private void showBindPhoneDialog() {
        View view = View.inflate(this, R.layout.dialog_need_bind_phone, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);

        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/NewBindPhoneActivity")
                        .withString(
                                "member",
                                JSON.toJSONString(BaseApplicationLike.getInstance().getMember())
                        )
                        .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(TopicInfoActivity.this, REQUEST_BIND_PHONE);
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SEND_ARTICLE:
                // A successful post refreshes the current tab and opens the system push dialog.
                if (resultCode == RESULT_OK) {
                    refreshCommunityList.autoRefresh();
                    FenroRenUtils.openSystemPushDialog(this);
                }
                break;
            case LOGIN_REQUEST:
                if (resultCode == RESULT_OK) {
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                }
                break;
        }
    }

    /**
     * Both login success and sign-out refresh the current tab; any other string is ignored.
     */
    @Subscribe
    public void subString(String event) {
        switch (event) {
            case "loginSuccessAndRefresh":
            case "signOut":
                refreshCommunityList.autoRefresh();
                break;
        }
    }

    /**
     * Shares articles from either tab (targets 3 and 4) through CollectShare. This activity is the
     * share listener, so onResult and onError show the outcome toasts.
     */
    @Subscribe
    public void shareArticle(ArticleShareModel articleShareModel) {
        if (articleShareModel.getTarget() != 3 && articleShareModel.getTarget() != 4) {
            return;
        }

        CollectShare collectShare = new CollectShare(this, articleShareModel.getArticleListBean(), this, new CollectShare.LoadingRequestListener() {
            @Override
            public void requestShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void requestDismissLoadingDialog() {
                dismissLoadingDialog();
            }
        });
        collectShare.startShare();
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
}

/*
 * Shows one community post with its three-track sound mix, a paged comment list and like, collect,
 * reply and share actions. initView reads the post from the intent, normalises its track list
 * through processData, fills the header and registers on the Otto bus, while loadList fetches
 * comment pages using a page counter and an isLoadingList flag shared by pull-to-refresh,
 * load-more and the comment-posting path. Server replies with status 3 or 4 sign the user out and
 * start login, whose success is broadcast as "loginSuccessAndRefresh" and brings the list back
 * through subString. Sharing first asks the server for share data, then either sends a web card
 * through the share SDK or builds an on-screen poster that handler snapshots into an image file.
 * finish posts the latest counters on the bus before the screen closes.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.GlobalConstants;
import com.fenroren.commonlib.bean.ArticleCollectOrUncollect;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.commonlib.utils.NameLengthFilter;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.view.AddBrainLikeDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.ClipboardUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ArtcleAudioAdapter;
import com.ixlanex.brainmusic.adapter.ArticleCommentListAdapter;
import com.ixlanex.brainmusic.adapter.ShareCollectWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.model.ArticleComment;
import com.ixlanex.brainmusic.model.ArticleCommentFullList;
import com.ixlanex.brainmusic.model.ArticleCommentParent;
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.ArticleRemove;
import com.ixlanex.brainmusic.model.ArticleReply;
import com.ixlanex.brainmusic.model.CommentLikeModel;
import com.ixlanex.brainmusic.model.CommentLikeResult;
import com.ixlanex.brainmusic.model.CommentLongClick;
import com.ixlanex.brainmusic.model.CommentPostResult;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.ShareCollectPostModel;
import com.ixlanex.brainmusic.model.ShareCollectResultModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.utils.ArticleMenuUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.PointTaskHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.wasabeef.blurry.Blurry;

import rx.Observer;

/**
 * 社区详情
 */
public class ArticleInfoActivity extends MusicActivity implements UMShareListener {
    /**
     * Request code passed to every LoginUtils.doLogin call here; onActivityResult matches it
     * together with RESULT_OK and rebroadcasts the login-success string.
     */
    private static final int LOGIN_REQUEST = 766;
    /**
     * Message types that onClickShareWay passes to handle and that handler switches on to pick the
     * platform for the poster image; as switch labels they must stay distinct.
     */
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;
    /**
     * Request code used when showBindPhoneDialog opens the bind-phone route.
     */
    private static final int REQUEST_BIND_PHONE = 189;
    @BindView(R.id.rv_article_comment)
    MyRecyclerView rvArticleComment;
    @BindView(R.id.imgUserIcon)
    ImageView imgUserIcon;
    @BindView(R.id.tvArticleUserName)
    TextView tvArticleUserName;
    @BindView(R.id.tvArticlePostTime)
    TextView tvArticlePostTime;
    @BindView(R.id.tvGreatCommentCount)
    TextView tvGreatCommentCount;
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.tvTitleTitle)
    TextView tvTitleTitle;
    @BindView(R.id.tvArticleContent)
    TextView tvArticleContent;
    @BindView(R.id.etUserComment)
    EditText etUserComment;
    /**
     * Like and collect icons and counters, always redrawn together by loadCollectAndLike from
     * articleListBean.
     */
    @BindView(R.id.imgComLike)
    ImageView imgComLike;
    @BindView(R.id.tvComLikeCount)
    TextView tvComLikeCount;
    @BindView(R.id.tvComCollectCount)
    TextView tvComCollectCount;
    @BindView(R.id.imgComCollect)
    ImageView imgComCollect;
    /**
     * Track icons and their round backgrounds; initView fills the icons only when the post has
     * exactly three tracks.
     */
    @BindView(R.id.layoutTitleMusicPlaying)
    LinearLayout layoutTitleMusicPlaying;
    @BindView(R.id.imgMusic)
    ImageView imgMusic;
    @BindView(R.id.imgMusic2)
    ImageView imgMusic2;
    @BindView(R.id.imgMusic3)
    ImageView imgMusic3;
    @BindView(R.id.progressMusicPlusDownload)
    CycleProgressBar progressMusicPlusDownload;
    @BindView(R.id.layoutMusic)
    CircularColorRelativeLayout layoutMusic;
    @BindView(R.id.layoutMusic2)
    CircularColorRelativeLayout layoutMusic2;
    @BindView(R.id.layoutMusic3)
    CircularColorRelativeLayout layoutMusic3;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.tvCommentSend)
    TextView tvCommentSend;
    @BindView(R.id.layoutGeneralTitleBg)
    RelativeLayout layoutGeneralTitleBg;
    @BindView(R.id.tvTitleBack)
    LinearLayout tvTitleBack;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.layoutUserIcon)
    LinearLayout layoutUserIcon;
    @BindView(R.id.layoutBullet)
    LinearLayout layoutBullet;
    @BindView(R.id.svObservable)
    ObservableScrollView svObservable;
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    /**
     * Pull-to-refresh container: its refresh handler resets page to 0 and its load-more listener
     * requests the current page.
     */
    @BindView(R.id.stressRefreshLayout)
    StressRefreshLayout stressRefreshLayout;
    /**
     * Divider and good-comments title are shown or hidden together by loadList according to which
     * comment kinds are in commentList.
     */
    @BindView(R.id.viewCommentDivider)
    View viewCommentDivider;
    @BindView(R.id.layout_article_comment_title)
    RelativeLayout layoutArticleCommentTitle;
    @BindView(R.id.layout_comment_edit_text)
    RelativeLayout layoutCommentEditText;
    @BindView(R.id.sdVipLogo)
    MyImageView imgVipLogo;
    @BindView(R.id.imaVipHead)
    ImageView imaVipHead;
    @BindView(R.id.imgChoiceness)
    ImageView imgChoiceness;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    /**
     * Visible only when commentList contains neither good nor normal comments.
     */
    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;
    /**
     * Top block of the post; its height sets the scroll target when the screen is opened straight
     * onto the comments.
     */
    @BindView(R.id.layoutArticleInfoTop)
    RelativeLayout layoutArticleInfoTop;
    /**
     * Post shown by this screen, built in initView from the intent's ArticleListBeanWithOutRealm;
     * most handlers read it without a null check and rely on initView having succeeded.
     */
    private CommunityModel.ArticleListBean articleListBean;
    /**
     * Read from the action.jump.comment extra; the first successful loadList reply copies and
     * clears it, so the automatic scroll to the comments can happen at most once.
     */
    private boolean jumpComment = false;
    /**
     * True when the post author's id equals the logged-in member's id; onClickMore uses it to
     * choose the own-post menu with delete.
     */
    private boolean ownArticle = false;

    public void onClickVip() {
        startActivity(new Intent(this, NewVipJoinActivity.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout and the attribute lookups
        // in initView resolve against the day or dark palette; the AppDarkMode preference defaults
        // to false, which gives the day theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_article_info);
        ButterKnife.bind(this);
        // articleListBean is only filled by initView; while it is still null no comment page is
        // requested.
        if (articleListBean == null) {
            return;
        }
        // Starting from page 0 makes loadList replace commentList and check that the post still
        // exists.
        page = 0;
        loadList(articleListBean.getArticle_id());
    }
    /**
     * Lottie play indicator; initView tints it and onMusicChange hides it when the player is not
     * on a mix.
     */
    LottieAnimationView animPlayState;
    /**
     * Set when the user commits the push-permission dialog shown after commenting; the next
     * onResume posts point task 2 once and clears it.
     */
    private boolean needPostPointTask = false;
    /**
     * Page index sent as p to the comment API; 0 means the next reply replaces the list, and it
     * grows by one only when a reply carries recent comments.
     */
    protected int page = 0;
    /**
     * Backing list shared with ArticleCommentListAdapter: good comments tagged comment type 1, a
     * header row built on page 0, then recent comments tagged comment type 0.
     */
    protected List<ArticleComment> commentList = new ArrayList<>();
    /**
     * Refreshed on every onResume from Utils.checkDogAnimDate; while false showBulletScreen does
     * nothing.
     */
    private boolean dogAnimRun;
    /**
     * Keeps at most one comment request in flight: loadList sets it just before sending, and
     * onCompleted or onError clears it.
     */
    private boolean isLoadingList = false;
    private ArticleCommentListAdapter adapter;
    /**
     * View captured by handler for the poster image; each share case in handler does nothing while
     * it is null.
     */
    View shareView;
    private boolean darkMode;
    /**
     * Tint for the collect icon in its not-collected state, resolved from the textSecondary theme
     * attribute.
     */
    private int textSecondaryColor;
    @Override
    protected void initView() {
        // The extra defaults to false, so the screen opens at the top unless the caller asks for
        // the comments.
        jumpComment = getIntent().getBooleanExtra("action.jump.comment", false);
        // Three theme attributes are resolved to resource ids and then turned into colors with
        // ContextCompat, so they follow the theme chosen in onCreate.
        TypedValue bgColorTypeValue = new TypedValue();
        TypedValue textColorTypeValue = new TypedValue();
        TypedValue subTextColorTypeValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.color_setting_bg, bgColorTypeValue, true);
        theme.resolveAttribute(R.attr.color_setting_text, textColorTypeValue, true);
        theme.resolveAttribute(R.attr.textSecondary, subTextColorTypeValue, true);
        textSecondaryColor = ContextCompat.getColor(this,subTextColorTypeValue.resourceId);
        // Status bar icon style follows darkMode, and the bar takes the resolved background color.
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, bgColorTypeValue.resourceId));
        // The adapter holds the same commentList instance, so loadList and sendComment mutate that
        // list and call notifyDataSetChanged instead of passing a new list.
        adapter = new ArticleCommentListAdapter(this, commentList);
        rvArticleComment.setLayoutManager(new LinearLayoutManager(this));
        rvArticleComment.setAdapter(adapter);
        Utils.setSupportNestedScroll(rvArticleComment);
        ((SimpleItemAnimator) rvArticleComment.getItemAnimator()).setSupportsChangeAnimations(false);
        tvGreatCommentCount.setText(R.string.str_good_comments);
        // The post arrives serialized under ArticleListBean; a missing post, or one whose
        // article_status is 0, closes the screen with a toast before anything is registered on the
        // bus.
        ArticleListBeanWithOutRealm articleListBeanWithOutRealm = (ArticleListBeanWithOutRealm) getIntent().getSerializableExtra("ArticleListBean");
        String music = getIntent().getStringExtra("ArticleMusicListBean");
        // finish runs here before articleListBean is set; the overridden finish catches the
        // resulting exception around its bus post, so the screen still closes.
        if (articleListBeanWithOutRealm == null) {
            finish();
            Utils.showToast(this, R.string.str_get_article_fail);
            return;
        }
        if (articleListBeanWithOutRealm.getArticle_status() == 0) {
            finish();
            Utils.showToast(this, R.string.str_post_deleted);
            return;
        }
        // Round-trips through JSON to copy the fields that the two bean types share by name into
        // the CommunityModel type used everywhere else on this screen.
        articleListBean = JSON.parseObject(JSON.toJSONString(articleListBeanWithOutRealm), CommunityModel.ArticleListBean.class);
        if (articleListBean == null) {
            finish();
            Utils.showToast(this, R.string.str_get_article_fail);
            return;
        }
        // A non-empty ArticleMusicListBean extra replaces the post's track JSON before processData
        // parses it.
        if (CommonUtils.isNotEmpty(music)) {
            articleListBean.setArticle_music(music);
        }
        // Badge is shown only when the choice id is nonzero.
        imgChoiceness.setVisibility(articleListBean.getArticle_choice_id() == 0 ? View.GONE : View.VISIBLE);
        // processData fills the raw track list that the icon block below and the play and share
        // handlers read.
        processData(articleListBean);
        loadCollectAndLike();
        // The send button starts enabled only if the box already holds text; the TextWatcher from
        // setListener keeps it in step afterwards.
        tvCommentSend.setEnabled(etUserComment.getText().toString().length() > 0);
        if (articleListBean.getArticle_author_info() != null) {
            // An empty avatar or the literal "/0" falls back to the default avatar resource, which
            // also serves as placeholder and error image; the avatar is cropped round.
            Glide.with(this).load(TextUtils.isEmpty(articleListBean.getArticle_author_info().getAvatar()) || TextUtils.equals("/0", articleListBean.getArticle_author_info().getAvatar()) ? R.mipmap.fenroren_user_default_avatar_sex_unknow : articleListBean.getArticle_author_info().getAvatar())
                    .apply(new RequestOptions()
                            .transform(new GlideCircleTransform(this))
                            .placeholder(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                            .error(R.mipmap.fenroren_user_default_avatar_sex_unknow))
                    .into(imgUserIcon);
            tvArticleUserName.setText(TextUtils.isEmpty(articleListBean.getArticle_author_info().getName()) ? getResources().getString(R.string.str_user_name_empty) : articleListBean.getArticle_author_info().getName());
            // VIP badge shows for is_vip 1; the head decoration additionally needs isShowChristmas
            // to be true.
            imgVipLogo.setVisibility(articleListBean.getArticle_author_info().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
            imaVipHead.setVisibility(articleListBean.getArticle_author_info().getIs_vip() == 1&&BaseApplicationLike.getInstance().isShowChristmas() ? View.VISIBLE : View.GONE);
            // Any exception while reading the logged-in member is only logged, which leaves
            // ownArticle false.
            try {
                if (articleListBean.getArticle_author_info().getId() == BaseApplicationLike.getInstance().getMember().getId()) {
                    ownArticle = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvArticleContent.setText(articleListBean.getArticle_content());
        tvArticleTitle.setText(articleListBean.getArticle_title());
        tvTitleTitle.setText(articleListBean.getArticle_title());
        // Title-bar copy of the title starts fully transparent.
        tvTitleTitle.setAlpha(0);
        // Icons are loaded only when exactly three tracks exist, and each is tinted with the theme
        // text color.
        if (!ListUtils.isEmpty(articleListBean.getRawMusic()) && articleListBean.getRawMusic().size() == 3) {
            Glide.with(this).load(articleListBean.getRawMusic().get(0).getResurl()).into(imgMusic);
            imgMusic.setColorFilter(ContextCompat.getColor(this,textColorTypeValue.resourceId));
            Glide.with(this).load(articleListBean.getRawMusic().get(1).getResurl()).into(imgMusic2);
            imgMusic2.setColorFilter(ContextCompat.getColor(this,textColorTypeValue.resourceId));
            Glide.with(this).load(articleListBean.getRawMusic().get(2).getResurl()).into(imgMusic3);
            imgMusic3.setColorFilter(ContextCompat.getColor(this,textColorTypeValue.resourceId));
        }
        // The ** key path matches every layer of the Lottie animation, so the whole indicator is
        // repainted in the theme text color; SRC_ATOP keeps each layer's own alpha.
        animPlayState.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(ContextCompat.getColor(ArticleInfoActivity.this, textColorTypeValue.resourceId), PorterDuff.Mode.SRC_ATOP);
                    }
                });
        tvArticlePostTime.setText(Utils.getCommunityPostTime(this, articleListBean.getCreated_at()));
        if (articleListBean.getArticle_topic_info() != null) {
            // Topic name is shown wrapped as #name#; an empty name hides the label, and a missing
            // topic hides it too.
            tvTopic.setText(TextUtils.isEmpty(articleListBean.getArticle_topic_info().getTopic_name()) ? "" : "#" + articleListBean.getArticle_topic_info().getTopic_name() + "#");
            tvTopic.setVisibility(TextUtils.isEmpty(articleListBean.getArticle_topic_info().getTopic_name()) ? View.GONE : View.VISIBLE);
        } else {
            tvTopic.setVisibility(View.GONE);
        }
        // An empty play count is shown as 0.
        tvPlayCount.setText(TextUtils.isEmpty(articleListBean.getArticle_music_play_count()) ? "0" : articleListBean.getArticle_music_play_count());
        // Registration comes last, so every early return above leaves the activity off the bus;
        // onDestroy tolerates that.
        OttoBus.getInstance().register(this);
        // Installs the play button's click handler.
        loadPlayState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending bullet start so runnableBullet cannot run against destroyed views.
        handler.removeCallbacks(runnableBullet);
        // Otto throws when an object that was never registered is unregistered, which happens when
        // initView returned early; the catch absorbs it.
        try {
            OttoBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a comment long press posted on the bus. Own comments get the my-comment menu, other
     * users' comments the other-comment menu. In both, result type 0 copies the comment text, type
     * 2 opens a reply after 300 ms, and any other type with hasDelete shows a toast; a deleted own
     * comment also triggers a refresh.
     */
    @Subscribe
    public void onLongClickComment(final CommentLongClick commentLongClick) {
        if (commentLongClick.isOwn()) {
            ArticleMenuUtils.showMyCommentMenu(this, commentLongClick.getCommentId(), new ArticleMenuUtils.ReportListener() {
                @Override
                public void onResult(int type, boolean hasDelete, Object object) {
                    if (type == 0) {
                        // The text is looked up in commentList by id; if the comment is no longer
                        // listed, nothing is copied.
                        for (ArticleComment comment : commentList) {
                            if (comment.getComment_id() == commentLongClick.getCommentId()) {
                                ClipboardUtils.copy(ArticleInfoActivity.this, comment.getComment_content());
                                break;
                            }
                        }
                    } else if (type == 2) {
                        // The reply is opened through subClickReply only after a 300 ms delay; the
                        // error and completion callbacks do nothing.
                        Utils.delayLoad(300, new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                subClickReply(new ArticleReply(commentLongClick.getCommentId()));
                            }
                        });
                    } else if (hasDelete) {
                        Utils.showToast(ArticleInfoActivity.this, R.string.str_delete_success);
                        // Starts a pull-to-refresh so the list is reloaded and the deleted comment
                        // disappears.
                        stressRefreshLayout.autoRefresh();
                    }
                }
            });
        } else {
            ArticleMenuUtils.showOtherCommentMenu(this, commentLongClick.getCommentId(), new ArticleMenuUtils.ReportListener() {
                @Override
                public void onResult(int type, boolean hasDelete, Object object) {
                    if (type == 0) {
                        for (ArticleComment comment : commentList) {
                            if (comment.getComment_id() == commentLongClick.getCommentId()) {
                                ClipboardUtils.copy(ArticleInfoActivity.this, comment.getComment_content());
                                break;
                            }
                        }
                    } else if (type == 2) {
                        Utils.delayLoad(300, new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                subClickReply(new ArticleReply(commentLongClick.getCommentId()));
                            }
                        });
                    } else if (hasDelete) {
                        Utils.showToast(ArticleInfoActivity.this, R.string.str_report_success);
                    }
                }
            });
        }
    }

    /**
     * Also called directly from the long-press menus. Finds the comment with the given id, makes
     * it the reply target so the hint names its author, and raises the keyboard; an empty list or
     * an unknown id does nothing.
     */
    @Subscribe
    public void subClickReply(ArticleReply data) {
        if (ListUtils.isEmpty(commentList)) return;
        for (ArticleComment comment : commentList) {
            if (comment.getComment_id() == data.getCommentId()) {
                setCommentEditTextData(comment);
                openCommentEditText();
                break;
            }
        }
    }

    @Override
    protected void setListener() {
        // Title and body text can be selected and copied.
        tvArticleTitle.setTextIsSelectable(true);
        tvArticleContent.setTextIsSelectable(true);
        // Load-more sends the current page value, which loadList advanced after the last reply
        // that carried recent comments.
        stressRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadList(articleListBean.getArticle_id());
            }
        });
        // Comment input is capped by NameLengthFilter with a limit of 160.
        InputFilter[] filters = {new NameLengthFilter(160)};
        etUserComment.setFilters(filters);
        stressRefreshLayout.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is only reset when no request is running. If a request is already
                // running, this refresh request is skipped.
                if (isLoadingList) return;
                page = 0;
                loadList(articleListBean.getArticle_id());
            }
        });
        // Send is enabled whenever the box is non-empty, even for whitespace only; sendComment
        // rejects blank text later.
        etUserComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCommentSend.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On gaining focus, a member without a mobile number who is not isOtherArea gets the
        // bind-phone dialog, and if the member cannot be read at all, login starts instead.
        // Otherwise the box becomes multi-line, the caret moves to the end and the soft keyboard
        // is toggled. Losing focus collapses it back to one line.
        etUserComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) &&
                                !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                            showBindPhoneDialog();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Login success is broadcast as loginSuccessAndRefresh, which subString
                        // turns into a refresh of the comment list.
                        LoginUtils.doLogin(ArticleInfoActivity.this, new LoginUtils.OnLoginListener() {
                            @Override
                            public void needShowLoadingDialog() {
                                ArticleInfoActivity.this.showLoadingDialog();
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                ArticleInfoActivity.this.dismissLoadingDialog();
                            }

                            @Override
                            public void loginSuccess() {
                                OttoBus.getInstance().post("loginSuccessAndRefresh");
                            }

                            @Override
                            public void loginFail() {

                            }
                        }, LOGIN_REQUEST);
                        return;
                    }
                    etUserComment.setSingleLine(false);
                    // The caret goes after the existing text so typing continues where the draft
                    // ends.
                    etUserComment.setSelection(etUserComment.getText().toString().length());
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
                } else
                    etUserComment.setSingleLine(true);
            }
        });
    }

    public void onClickCommentSend() {
        sendComment();
    }

    /**
     * Centered modal with a close button and a confirm button. Confirm opens the bind-phone route
     * with the current member serialized as JSON, using request code REQUEST_BIND_PHONE, then
     * dismisses the dialog. Touches outside the dialog do not close it.
     */
    private void showBindPhoneDialog() {
        View view = View.inflate(this, R.layout.dialog_need_bind_phone, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/activity/NewBindPhoneActivity")
                        .withString("member", JSON.toJSONString(BaseApplicationLike.getInstance().getMember()))
                        .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(ArticleInfoActivity.this, REQUEST_BIND_PHONE);
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Checks, in order, phone binding (or starts login when the member cannot be read), non-blank
     * text and connectivity, then posts the comment. On success it clears the box, updates the
     * comment total and inserts a local copy of the new comment when it can, otherwise it reloads
     * from page 0.
     */
    private void sendComment() {
        try {
            if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) &&
                    !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                showBindPhoneDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoginUtils.doLogin(ArticleInfoActivity.this, new LoginUtils.OnLoginListener() {
                @Override
                public void needShowLoadingDialog() {
                    ArticleInfoActivity.this.showLoadingDialog();
                }

                @Override
                public void needDismissLoadingDialog() {
                    ArticleInfoActivity.this.dismissLoadingDialog();
                }

                @Override
                public void loginSuccess() {
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                }

                @Override
                public void loginFail() {

                }
            }, LOGIN_REQUEST);
            return;
        }
        // The blank check strips all whitespace first, so text made only of spaces and line breaks
        // is rejected.
        if (TextUtils.isEmpty(Utils.replaceAllBlank(etUserComment.getText().toString()))) {
            Utils.showToast(this, R.string.str_tips_comment_can_not_empty);
            return;
        }
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_net_error);
            return;
        }
        showLoadingDialog();
        // Same endpoint that loadList reads with a GET; here it receives a signed form POST.
        String url = FenroRenConfig.getReleaseServer(this) + "forum/article/comment";
        final Map<String, String> content = new HashMap<>();
        Map<String, String> head = new HashMap<>();
        // The sent text is trimmed and passed through replaceBlank; this stored value is reused
        // for the keyword check and for the local copy of the comment.
        content.put("comment_content", Utils.replaceBlank(etUserComment.getText().toString().trim()));
        content.put("comment_article_id", String.valueOf(articleListBean.getArticle_id()));
        // A reply adds the parent id; the top-level placeholder with id -1 fails the > 0 test and
        // goes out as a plain comment.
        if (currentComment != null && currentComment.getComment_id() > 0) {
            //批复编号
            content.put("comment_parent_id", String.valueOf(currentComment.getComment_id()));
        }
        head.put("ver", "1");
        // The token is optional: if the member cannot be read, the request goes out without it.
        try {
            head.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.postFormDataAndSig(this, url, content, head, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                dismissLoadingDialog();
                // Statuses 3 and 4 sign the user out and start login; only status 1 continues past
                // the next check.
                if (result.getStatus() == 3 || result.getStatus() == 4) {
                    FenroRenUtils.signOut(ArticleInfoActivity.this, false);
                    LoginUtils.doLogin(ArticleInfoActivity.this, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needShowLoadingDialog() {
                            ArticleInfoActivity.this.showLoadingDialog();
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                            ArticleInfoActivity.this.dismissLoadingDialog();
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
                if (1 != result.getStatus()) return;
                // A keyword hit picks a random entry of GlobalConstants.bulletTexts for the
                // floating banner.
                if (containsKeyWords(content.get("comment_content"))) {
                    showBulletScreen(GlobalConstants.bulletTexts[new Random().nextInt(GlobalConstants.bulletTexts.length)]);
                }
                Utils.showToast(ArticleInfoActivity.this, R.string.str_tips_comment_post_success);
                etUserComment.setText("");
                tvCommentSend.setEnabled(false);
                // A reply without usable data forces a full reload from page 0.
                CommentPostResult postResult = JSON.parseObject(JSON.toJSONString(result.getData()), CommentPostResult.class);
                if (postResult == null) {
                    page = 0;
                    loadList(articleListBean.getArticle_id());
                } else {
                    // The server's new comment total replaces the local one before the bottom bar
                    // is redrawn.
                    articleListBean.setArticle_comment(postResult.getArticle_comment());
                    loadCollectAndLike();
                    // An empty list is reloaded rather than patched, since there is no position to
                    // insert at.
                    if (commentList.size() == 0) {
                        page = 0;
                        loadList(articleListBean.getArticle_id());
                    } else {
                        // Inserts before the first entry whose type and comment type are both 0;
                        // loadList gives recent comments comment type 0 and good ones 1. If
                        // nothing matches, the new comment stays hidden until the next reload.
                        for (int i = 0; i < commentList.size(); i++) {
                            if (commentList.get(i).getType() == 0 && commentList.get(i).getCommentType() == 0) {
                                try {
                                    // A reply gets a parent record built from currentComment; a
                                    // top-level comment (id -1 or no target) gets null.
                                    ArticleCommentParent articleCommentParent = currentComment == null || currentComment.getComment_id() <= 0 ? null :
                                            new ArticleCommentParent(currentComment.getComment_id(),
                                                    currentComment.getCreated_at(),
                                                    currentComment.getComment_content(),
                                                    currentComment.getComment_id(),
                                                    0,
                                                    currentComment.getComment_user().getId(),
                                                    "0",
                                                    currentComment.getComment_status(),
                                                    currentComment.getComment_user());

                                    // The local copy uses the server's new comment id, the
                                    // logged-in member as author and the current time in whole
                                    // seconds, for example 5,432 ms becomes 5.
                                    ArticleComment articleComment = new ArticleComment(
                                            content.get("comment_content"),
                                            postResult.getComment_id(),
                                            "",
                                            new ArticleComment.CommentUserBean(
                                                    BaseApplicationLike.getInstance().getMember().getAvatar(),
                                                    BaseApplicationLike.getInstance().getMember().getId(),
                                                    BaseApplicationLike.getInstance().getMember().getName(),
                                                    BaseApplicationLike.getInstance().getMember().getIs_vip()
                                            ),
                                            BaseApplicationLike.getInstance().getMember().getId(),
                                            System.currentTimeMillis() / 1000,
                                            0,
                                            0,
                                            0,
                                            articleCommentParent
                                    );
                                    commentList.add(i, articleComment);
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    // Any failure while building the copy is only logged, and the
                                    // insert is skipped.
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }
                // Resets the reply target to a top-level comment so the next send is not a reply.
                setCommentEditTextData(new ArticleComment(-1));
                // Cancel posts point task 2 at once; commit defers it to the next onResume through
                // needPostPointTask.
                FenroRenUtils.openSystemPushDialog(ArticleInfoActivity.this, new FenroRenUtils.OnPushDialogListener() {
                    @Override
                    public void onCancel() {
                        PointTaskHelper.postTask(ArticleInfoActivity.this, 2);
                    }

                    @Override
                    public void onCommit() {
                        needPostPointTask = true;
                    }
                });
            }
        });
    }

    @Override
    protected void handler(int type) {
        switch (type) {
            case MGS_SHARE_PHOTO_WECHAT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();
                    //截屏的图片所在路径。
                    String fileName = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    //保存截图
                    Utils.savePic(bitmap, new File(fileName));
                    bitmap.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN, fileName, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WECHAT_MOMENT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();
                    //截屏的图片所在路径。
                    String fileName = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    //保存截图
                    Utils.savePic(bitmap, new File(fileName));
                    bitmap.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, fileName, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_QQ:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();
                    //截屏的图片所在路径。
                    String fileName = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    //保存截图
                    Utils.savePic(bitmap, new File(fileName));
                    bitmap.recycle();
                    shareView.setDrawingCacheEnabled(false);
                    showLocalImage(SHARE_MEDIA.QQ, fileName, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_QZONE:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();
                    //截屏的图片所在路径。
                    String fileName = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    //保存截图
                    Utils.savePic(bitmap, new File(fileName));
                    shareView.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                    showLocalImage(SHARE_MEDIA.QZONE, fileName, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
            case MGS_SHARE_PHOTO_WEIBO:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bitmap = shareView.getDrawingCache();
                    //截屏的图片所在路径。
                    String fileName = ScreenShot.getScreenShotName(BaseApplicationLike.getInstance().getApplication());
                    //保存截图
                    Utils.savePic(bitmap, new File(fileName));
                    shareView.setDrawingCacheEnabled(false);
                    bitmap.recycle();
                    showLocalImage(SHARE_MEDIA.SINA, fileName, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
        }
    }

    /**
     * Fades the blur overlay from alpha 1 to 0 over 500 ms at a linear rate and removes its click
     * handling, so the transparent overlay stops taking clicks.
     */
    private void hideBlur() {
        ObjectAnimator objectAnimatorAfter = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1, 0);
        objectAnimatorAfter.setDuration(500);
        objectAnimatorAfter.setInterpolator(new LinearInterpolator());
        objectAnimatorAfter.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login result is handled; posting the bus string routes the refresh
        // through subString.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            OttoBus.getInstance().post("loginSuccessAndRefresh");
        }
    }

    /**
     * Requests one page of 20 comments for the article. A page-0 reply replaces commentList after
     * checking that the post still exists; later pages append. Example: a first reply with 3 good
     * and 20 recent comments gives 3 good rows, one header row with the recent count and 20 recent
     * rows, and page becomes 1, so the next load-more sends p=1.
     */
    private void loadList(int article_id) {
        // Overlapping calls are dropped, not queued.
        if (isLoadingList) return;
        String url = FenroRenConfig.getReleaseServer(this) + "forum/article/comment";
        Map<String, String> content = new HashMap<>();
        Map<String, String> head = new HashMap<>();
        content.put("p", String.valueOf(this.page));
        content.put("c", String.valueOf(20));
        content.put("comment_article_id", String.valueOf(article_id));
        head.put("ver", "1");
        try {
            head.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set just before dispatch; both completion callbacks clear it.
        isLoadingList = true;
        HttpUtils.getByMap(this, url, content, head, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                isLoadingList = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The refresh spinner is stopped on error as well, so the layout does not stay in
                // its loading state.
                isLoadingList = false;
                stressRefreshLayout.refreshComplete();
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                // The jump flag is copied and cleared on the first reply of any status.
                boolean needJump = jumpComment;
                jumpComment = false;
                stressRefreshLayout.refreshComplete();
                if (result.getStatus() == 3 || result.getStatus() == 4) {
                    FenroRenUtils.signOut(ArticleInfoActivity.this, false);
                    LoginUtils.doLogin(ArticleInfoActivity.this, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needShowLoadingDialog() {
                            ArticleInfoActivity.this.showLoadingDialog();
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                            ArticleInfoActivity.this.dismissLoadingDialog();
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
                if (1 != result.getStatus()) return;
                ArticleCommentFullList fullList = JSON.parseObject(JSON.toJSONString(result.getData()),
                        ArticleCommentFullList.class);
                // Empty or unparseable data clears the list only on page 0; on later pages the
                // current list stays.
                if (fullList == null) {
                    if (page == 0) {
                        commentList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (page == 0) {
                    // A page-0 reply without article info, or with article status 0, means the
                    // post was removed, so the screen closes.
                    if (fullList.getArticle_info() == null || fullList.getArticle_info().getArticle_status() == 0) {
                        Utils.showToast(ArticleInfoActivity.this, R.string.str_post_deleted);
                        finish();
                        return;
                    }
                    commentList.clear();
                }

                // Good comments are tagged comment type 1 and appended on every page that returns
                // them; the label shows good_count from the reply.
                if (!ListUtils.isEmpty(fullList.getComment_list_good())) {
                    tvGreatCommentCount.setText(getStringRes(R.string.str_good_comment_count, fullList.getGood_count()));
                    for (ArticleComment articleComment : fullList.getComment_list_good()) {
                        articleComment.setCommentType(1);
                    }
                    commentList.addAll(fullList.getComment_list_good());
                } else {
                    if (page == 0) tvGreatCommentCount.setText(R.string.str_good_comment_count_empty);
                }

                if (!ListUtils.isEmpty(fullList.getComment_list_recent())) {
                    // The header row with the total recent count is added only on page 0, just
                    // before the first recent comments.
                    if (page == 0) commentList.add(new ArticleComment(getStringRes(R.string.str_all_comment_count,
                            fullList.getRecent_count()), 1));
                    for (ArticleComment articleComment : fullList.getComment_list_recent()) {
                        articleComment.setCommentType(0);
                    }
                    commentList.addAll(fullList.getComment_list_recent());
                    // page advances only when recent comments arrived, so an empty later page
                    // keeps the index and shows the no-more-data toast.
                    page++;
                } else {
                    if (page > 0) {
                        Utils.showToast(ArticleInfoActivity.this, R.string.str_no_more_data);
                    }
                }
                // Both flags are recomputed over the whole merged list.
                boolean normalComment = false;
                for (ArticleComment articleComment : commentList) {
                    if (articleComment.getCommentType() == 0) {
                        normalComment = true;
                        break;
                    }
                }
                boolean goodComment = false;
                for (ArticleComment articleComment : commentList) {
                    if (articleComment.getCommentType() == 1) {
                        goodComment = true;
                        break;
                    }
                }
                // With good comments present, the title and divider show. With only normal
                // comments, both are hidden. With neither, both show along with the empty text.
                if (goodComment) {
                    layoutArticleCommentTitle.setVisibility(View.VISIBLE);
                    viewCommentDivider.setVisibility(View.VISIBLE);
                    tvEmptyView.setVisibility(View.GONE);
                } else if (normalComment) {
                    layoutArticleCommentTitle.setVisibility(View.GONE);
                    viewCommentDivider.setVisibility(View.GONE);
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    layoutArticleCommentTitle.setVisibility(View.VISIBLE);
                    viewCommentDivider.setVisibility(View.VISIBLE);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
                // page equals 1 right after the first page that carried recent comments; with
                // needJump this scrolls once, 200 ms later, to the bottom of the top block plus
                // dimen30px. If the first page has no recent comments, page stays 0 and no jump
                // happens.
                if (page == 1 && needJump) {
                    Utils.delayLoad(200, new Observer<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            svObservable.smoothScrollTo(0, layoutArticleInfoTop.getHeight() + getResources().getDimensionPixelSize(R.dimen.dimen30px));
                        }
                    });
                }
            }
        });
    }

    /**
     * Parses the track JSON into rawMusic, then normalises the mix: if no track is marked playing,
     * all three are switched on, and if all three volumes are 0, all become 0.8. Example: volumes
     * 0, 0, 0 become 0.8 each, while 0, 0.5, 0 stay as they are. Indices 0 to 2 are read directly,
     * so three tracks are expected.
     */
    private void processData(CommunityModel.ArticleListBean articleListBean) {
        if (!TextUtils.isEmpty(articleListBean.getArticle_music())) {
            List<CommunityModel.MusicModel> rawMusic = JSON.parseArray(articleListBean.getArticle_music(),
                    CommunityModel.MusicModel.class);
            // An empty parse returns before normalising and leaves rawMusic unchanged.
            if (ListUtils.isEmpty(rawMusic)) return;
            articleListBean.setRawMusic(rawMusic);
        }

        if (!articleListBean.getRawMusic().get(0).isPlaying() &&
                !articleListBean.getRawMusic().get(1).isPlaying() &&
                !articleListBean.getRawMusic().get(2).isPlaying()) {
            articleListBean.getRawMusic().get(0).setPlaying(true);
            articleListBean.getRawMusic().get(1).setPlaying(true);
            articleListBean.getRawMusic().get(2).setPlaying(true);
        }

        // The volume reset only fires when every track is exactly 0, so a partly silent mix is
        // kept.
        if (articleListBean.getRawMusic().get(0).getMusic_volume() == 0F &&
                articleListBean.getRawMusic().get(1).getMusic_volume() == 0F &&
                articleListBean.getRawMusic().get(2).getMusic_volume() == 0F) {
            articleListBean.getRawMusic().get(0).setMusic_volume(0.8f);
            articleListBean.getRawMusic().get(1).setMusic_volume(0.8f);
            articleListBean.getRawMusic().get(2).setMusic_volume(0.8f);
        }
    }

    public void onClickTitleBack() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private long lastClickPlayTime;
    private boolean mIsPlay;

    /**
     * Any state whose func type is not 2 or 5 clears the app-wide current article and hides the
     * indicator. Otherwise the play button shows stop only when module type 5, this article's id
     * and at least one active track all match; mIsPlay follows, so the next click pauses instead
     * of starting.
     */
    @Override
    public void onMusicChange(PlayStateCurrent current) {
        if (current == null || (current.getFuncType() != 2 && current.getFuncType() != 5)) {
            BaseApplicationLike.getInstance().currentArticle = null;
            animPlayState.setVisibility(View.INVISIBLE);
            return;
        }
        if (current.getModuleType() == 5 && current.getModuleId() == articleListBean.getArticle_id()
                && (current.isPlay1() || current.isPlay2() || current.isPlay3())) {
            imgPlay.setImageResource(R.mipmap.fenroren_social_buttom_stop);
            mIsPlay = true;
        } else {
            imgPlay.setImageResource(R.mipmap.fenroren_social_buttom_play);
            mIsPlay = false;
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void onDownloadState(List<DownloadState> states) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so the banner gate follows the current date check.
        dogAnimRun = Utils.checkDogAnimDate();
        if (needPostPointTask) {
            needPostPointTask = false;
            PointTaskHelper.postTask(ArticleInfoActivity.this, 2);
        }
    }

    /**
     * Clicks within 1000 ms of the last accepted click are ignored: with accepted clicks at 10,000
     * ms, one at 10,600 is dropped and one at 11,100 is accepted. While this mix plays, a click
     * pauses the controller. Otherwise three PayProduct entries carrying each track's volume go to
     * AudioAuthHelper, and a positive state bumps the play count, records this article as current
     * and starts playback from index 0 through ArtcleAudioAdapter.
     */
    private void loadPlayState() {
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickPlayTime < 1000) return;
                lastClickPlayTime = System.currentTimeMillis();
                if (mIsPlay) {
                    try {
                        XinChaoMusicHelper.musicController.pause();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    PayProduct[] payProducts = new PayProduct[3];
                    payProducts[0] = new PayProduct(articleListBean.getRawMusic().get(0).getMusicdesc(), articleListBean.getRawMusic().get(0).getColor_music_plus(), 2, articleListBean.getRawMusic().get(0).getId(), articleListBean.getRawMusic().get(0).getPrice(), articleListBean.getRawMusic().get(0).getPrice_origin());
                    payProducts[0].setMusic_volume(articleListBean.getRawMusic().get(0).getMusic_volume());
                    payProducts[1] = new PayProduct(articleListBean.getRawMusic().get(1).getMusicdesc(), articleListBean.getRawMusic().get(1).getColor_music_plus(), 2, articleListBean.getRawMusic().get(1).getId(), articleListBean.getRawMusic().get(1).getPrice(), articleListBean.getRawMusic().get(1).getPrice_origin());
                    payProducts[1].setMusic_volume(articleListBean.getRawMusic().get(1).getMusic_volume());
                    payProducts[2] = new PayProduct(articleListBean.getRawMusic().get(2).getMusicdesc(), articleListBean.getRawMusic().get(2).getColor_music_plus(), 2, articleListBean.getRawMusic().get(2).getId(), articleListBean.getRawMusic().get(2).getPrice(), articleListBean.getRawMusic().get(2).getPrice_origin());
                    payProducts[2].setMusic_volume(articleListBean.getRawMusic().get(2).getMusic_volume());
                    AudioAuthHelper.authAudition(ArticleInfoActivity.this, "VIP组合", new AudioAuthHelper.Listener() {
                         @Override
                         public void auth(int state, String authSignResult, List<MusicMeta> musicMetas) {
                             if (state > 0) {
                                 try {
                                     // A failure updating the play count is only logged and does
                                     // not block playback.
                                     FenroRenUtils.updatePlayCount(articleListBean.getArticle_id(), 13);
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                                 // currentArticle tells onClickPlayState and onMusicChange which
                                 // post owns the mix that is playing.
                                 BaseApplicationLike.getInstance().currentArticle = articleListBean;
                                 PlayAudioHelper.play(new ArtcleAudioAdapter(articleListBean), 0);
                             }
                         }
                     }, payProducts

                    );
                }
            }
        });
    }

    /**
     * Posts a praise request for the article. The reply supplies the new praise count and
     * has_praised flag, which are copied into articleListBean and redrawn; nothing changes locally
     * before a status-1 reply arrives.
     */
    private void setLikeByUser() {
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_net_error);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(this) + "forum/article/praise";
        Map<String, String> head = new HashMap<>();
        Map<String, String> content = new HashMap<>();
        try {
            head.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        head.put("ver", "1");
        content.put("article_id", String.valueOf(articleListBean.getArticle_id()));

        HttpUtils.postFormDataAndSig(this, url, content, head, new JsonResultSubscriber(this) {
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
                if (result.getStatus() == 3 || result.getStatus() == 4) {
                    FenroRenUtils.signOut(ArticleInfoActivity.this, false);
                    LoginUtils.doLogin(ArticleInfoActivity.this, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needShowLoadingDialog() {
                            ArticleInfoActivity.this.showLoadingDialog();
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                            ArticleInfoActivity.this.dismissLoadingDialog();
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
                if (1 != result.getStatus()) return;
                ArticleLikeOrUnlike articleLikeOrUnlike = JSON.parseObject(JSON.toJSONString(result.getData()), ArticleLikeOrUnlike.class);
                if (articleLikeOrUnlike == null) return;
                articleListBean.setArticle_praise(articleLikeOrUnlike.getArticle_praise());
                articleListBean.setHas_praised(articleLikeOrUnlike.getHas_praised());
                loadCollectAndLike();
            }
        });
    }

    /**
     * Calls the collect API for the article id. When data comes back, it stores articelId, status
     * and artice_count (keys as spelled) as the activity result for the caller, then updates and
     * redraws the local counters. A null reply changes nothing.
     */
    private void collectApi(final int article_id) {
        CoHttp.api(SleepListApi.class).collect(article_id).call(new SimpleCallBack<ArticleCollectOrUncollect>() {
            @Override
            public void onSuccess(ArticleCollectOrUncollect data) {
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtra("articelId", article_id);
                    intent.putExtra("status", data.getHas_collected());
                    intent.putExtra("artice_count", data.getArticle_collect());
                    setResult(RESULT_OK, intent);

                    articleListBean.setArticle_collect(data.getArticle_collect());
                    articleListBean.setHas_collected(data.getHas_collected());
                    loadCollectAndLike();
                }
            }
        });
    }


    /**
     * Builds a player AudioBean for the post's three tracks, tagged module type 5 with the article
     * id and func type 2, the values onMusicChange matches against. Each track contributes its id,
     * volume, playing flag, name, icon url, color and prices; a track counts as VIP when needcoin
     * is above 0. rawMusic must hold at least three entries.
     */
    public static AudioBean adapterBean(CommunityModel.ArticleListBean feedBean) {
        List<CommunityModel.MusicModel> rawMusic = feedBean.getRawMusic();
        CommunityModel.MusicModel music1 = rawMusic.get(0);
        CommunityModel.MusicModel music2 = feedBean.getRawMusic().get(1);
        CommunityModel.MusicModel music3 = feedBean.getRawMusic().get(2);
        AudioBean audioBean = new AudioBean();

        if (CommonUtils.isEmpty(music1.getMusicdesc())) {
            if (feedBean.getRawMusic() != null) {
                for (int i = 0; i < 3; i++) {
                    CommunityModel.MusicModel to2 = feedBean.getRawMusic().get(i);
                    CommunityModel.MusicModel from2 = feedBean.getRawMusic().get(i);
                    to2.setMusicdesc(from2.getMusicdesc());
                    to2.setResurl(from2.getResurl());
                    to2.setColor_music_plus(from2.getColor_music_plus());
                    to2.setNeedcoin(from2.getNeedcoin());
                    to2.setPrice(from2.getPrice());
                    to2.setPrice_origin(from2.getPrice_origin());
                }
            }
        }

        audioBean.setModuleType(5);
        audioBean.setModuleId(feedBean.getArticle_id());
        audioBean.setName(feedBean.getArticle_title());
        audioBean.setFuncType(2);
        audioBean.setId(music1.getId());
        audioBean.setId2(music2.getId());
        audioBean.setId3(music3.getId());
        audioBean.setVolume1(music1.getMusic_volume());
        audioBean.setVolume2(music2.getMusic_volume());
        audioBean.setVolume3(music3.getMusic_volume());
        audioBean.setPlay1(music1.isPlaying());
        audioBean.setPlay2(music2.isPlaying());
        audioBean.setPlay3(music3.isPlaying());
        audioBean.setVip1(music1.getNeedcoin() > 0);
        audioBean.setVip2(music2.getNeedcoin() > 0);
        audioBean.setVip3(music3.getNeedcoin() > 0);
        audioBean.setBrainName1(music1.getMusicdesc());
        audioBean.setBrainName2(music2.getMusicdesc());
        audioBean.setBrainName3(music3.getMusicdesc());
        audioBean.setBrainIcon1(music1.getResurl());
        audioBean.setBrainIcon2(music2.getResurl());
        audioBean.setBrainIcon3(music3.getResurl());
        audioBean.setBrainColor1(music1.getColor_music_plus());
        audioBean.setBrainColor2(music2.getColor_music_plus());
        audioBean.setBrainColor3(music3.getColor_music_plus());
        audioBean.setPrice(music1.getPrice());
        audioBean.setPrice2(music2.getPrice());
        audioBean.setPrice3(music3.getPrice());
        audioBean.setOrigin_price(music1.getPrice_origin());
        audioBean.setOrigin_price2(music2.getPrice_origin());
        audioBean.setOrigin_price3(music3.getPrice_origin());
        return audioBean;
    }

    /**
     * Checks whether this exact mix (ids, volumes, pitches, speeds, play flags) is already a local
     * favourite. If it is, that entry is removed and the repository reports back to listener. If
     * not, a manual click opens AddBrainLikeDialog, while an automatic click reports (false, dbId)
     * to listener directly.
     */
    private void favouriteClick(final FavouriteRepository.RListener listener,boolean isAutoClick) {
        final AudioBean audioBean = adapterBean(articleListBean);
        FavouriteRepository.getInstance().isFavourite(
                new int[]{audioBean.getId(), audioBean.getId2(), audioBean.getId3()},
                new float[]{audioBean.getVolume1(), audioBean.getVolume2(), audioBean.getVolume3(),},
                new float[]{audioBean.getPitch1(), audioBean.getPitch2(), audioBean.getPitch3()},
                new float[]{audioBean.getSpeed1(), audioBean.getSpeed2(), audioBean.getSpeed3()},
                new int[]{audioBean.isPlay1 ? 1 : 0, audioBean.isPlay2 ? 1 : 0, audioBean.isPlay3 ? 1 : 0},
                new FavouriteRepository.RListener() {
                    @Override
                    public void result(boolean isLike, final int dbId) {
                        if (isLike) {
                            FavouriteRepository.getInstance().removeToFavouriteByDbId(dbId, listener);
                        } else {
                            if (!isAutoClick) {
                                new AddBrainLikeDialog(ArticleInfoActivity.this, audioBean, listener).show();
                            }else {
                                if (listener!=null) listener.result(false,dbId);
                            }
                        }
                    }
                });
    }
    /**
     * Needs a connection and a login; without a login it opens quick login. If the post is already
     * collected on the server, the favourite check runs automatically and collectApi is called
     * when the listener reports isLike false, which always happens when no local favourite
     * matches. Otherwise the check runs as a manual click and collectApi is called when the
     * listener reports isLike true.
     */
    private void setCollectByUser() {
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_net_error);
            return;
        }
        if (!UserInfoRepository.instance().isLogin()){
            ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(this);
            return;
        }
        if (articleListBean.getHas_collected() > 0) {
            favouriteClick(new FavouriteRepository.RListener() {
                @Override
                public void result(boolean isLike, int dbId) {
                    if (!isLike) {
                       collectApi(articleListBean.getArticle_id());
                    }
                }
            },true);
        } else {
            favouriteClick(new FavouriteRepository.RListener() {
                @Override
                public void result(boolean isLike, int dbId) {
                    if (isLike) {
                        collectApi(articleListBean.getArticle_id());
                    }
                }
            },false);
        }
    }

    /**
     * Redraws the collect and like icons and the praise, collect and share counters from
     * articleListBean; a null bean does nothing. A has_collected or has_praised value of 1 selects
     * the alternate icon.
     */
    private void loadCollectAndLike() {
        if (articleListBean == null) return;
        imgComCollect.setImageResource(articleListBean.getHas_collected() == 1 ? R.mipmap.fenroren_social_buttom_discollect : R.mipmap.fenroren_social_buttom_collect);
        // The collected state applies color 0, which is fully transparent, so the icon keeps its
        // own colors; otherwise it is tinted with textSecondaryColor.
        imgComCollect.setColorFilter(articleListBean.getHas_collected() == 1 ?0: textSecondaryColor);
        imgComLike.setImageResource(articleListBean.getHas_praised() == 1 ? R.mipmap.fenroren_social_buttom_unlike : R.mipmap.fenroren_social_buttom_like);
        tvComLikeCount.setText(articleListBean.getArticle_praise());
        tvComCollectCount.setText(articleListBean.getArticle_collect());
        tvShareCount.setText(articleListBean.getArticle_share_count());
    }

    public void onClickLike() {
        setLikeByUser();
    }

    public void onClickCollect() {
        setCollectByUser();
    }

    /**
     * Comment like request posted on the bus by id.
     */
    @Subscribe
    public void subCommentLike(CommentLikeModel data) {
        setCommentLikeByUser(data.getId());
    }

    /**
     * Only the loginSuccessAndRefresh string is handled; it starts a pull-to-refresh of the
     * comments.
     */
    @Subscribe
    public void subString(String data) {
        switch (data) {
            case "loginSuccessAndRefresh":
                stressRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Posts a comment praise request. On status 1 the returned count and flag are written into the
     * first comment in commentList with that id and the adapter is refreshed; a comment no longer
     * in the list is ignored.
     */
    private void setCommentLikeByUser(final int comment_id) {
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_net_error);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(this) + "forum/article/comment/praise";
        Map<String, String> head = new HashMap<>();
        Map<String, String> content = new HashMap<>();
        try {
            head.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        head.put("ver", "1");
        content.put("comment_id", String.valueOf(comment_id));

        HttpUtils.postFormDataAndSig(this, url, content, head, new JsonResultSubscriber(this) {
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
                if (result.getStatus() == 3 || result.getStatus() == 4) {
                    FenroRenUtils.signOut(ArticleInfoActivity.this, false);
                    LoginUtils.doLogin(ArticleInfoActivity.this, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needShowLoadingDialog() {
                            ArticleInfoActivity.this.showLoadingDialog();
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                            ArticleInfoActivity.this.dismissLoadingDialog();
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
                if (1 != result.getStatus()) return;
                CommentLikeResult commentLikePost = JSON.parseObject(JSON.toJSONString(result.getData()), CommentLikeResult.class);
                if (commentLikePost == null) return;
                for (ArticleComment articleComment : commentList) {
                    if (articleComment.getComment_id() == comment_id) {
                        articleComment.setComment_praise(commentLikePost.getComment_praise());
                        articleComment.setHas_praised(commentLikePost.getHas_praised());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Reply target for the next send: a real comment when replying, or a placeholder with id -1
     * for a top-level comment; null until the first target is set.
     */
    private ArticleComment currentComment;

    /**
     * Switches the reply target. Picking the same id again returns early and keeps any typed text,
     * while a different target clears the box and sets the hint: the generic one for id -1, or one
     * naming the replied user. Example: tapping reply on comment 42 twice keeps the draft, and
     * then tapping 43 clears it.
     */
    private void setCommentEditTextData(ArticleComment comment) {
        if (comment == null) return;
        if (currentComment != null && currentComment.getComment_id() == comment.getComment_id()) return;
        currentComment = comment;
        etUserComment.setText("");
        String hint = currentComment.getComment_id() == -1 ? getResources().getString(R.string.str_send_comment_hint) :
                getResources().getString(R.string.str_hint_reply_head, comment.getComment_user().getName());
        etUserComment.setHint(hint);
    }

    /**
     * Clearing and then requesting focus makes the focus listener fire even if the box already had
     * focus, so the phone and login checks run again before the keyboard is forced open.
     */
    private void openCommentEditText() {
        etUserComment.clearFocus();
        etUserComment.requestFocus();
        ((InputMethodManager) etUserComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etUserComment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * A tap on the title scrolls the page back to the top.
     */
    public void onClickTitle() {
        svObservable.fullScroll(View.FOCUS_UP);
    }

    /**
     * The author gets the own-post menu, where a delete posts ArticleRemove on the bus and closes
     * the screen. Other users get the more menu: type 0 collects only when not yet collected, type
     * 2 starts a top-level comment, and any other type with hasDelete shows the report toast.
     */
    public void onClickMore() {
        if (ownArticle) {
            ArticleMenuUtils.showMyArticleMenu(ArticleInfoActivity.this, articleListBean.getArticle_id(), new ArticleMenuUtils.ReportListener() {
                @Override
                public void onResult(int type, boolean hasDelete, Object object) {
                    if (hasDelete) {
                        Utils.showToast(ArticleInfoActivity.this, R.string.str_delete_success);
                        OttoBus.getInstance().post(new ArticleRemove(articleListBean.getArticle_id()));
                        finish();
                    }
                }
            });
        } else {
            ArticleMenuUtils.showArticleMoreMenu(ArticleInfoActivity.this, articleListBean.getArticle_id(), new ArticleMenuUtils.ReportListener() {
                @Override
                public void onResult(int type, boolean hasDelete, Object object) {
                    if (type == 0) {
                        if (articleListBean.getHas_collected() == 0) setCollectByUser();
                    } else if (type == 2) {
                        setCommentEditTextData(new ArticleComment(-1));
                        openCommentEditText();
                    } else if (hasDelete) {
                        Utils.showToast(ArticleInfoActivity.this, R.string.str_report_success);
                    }
                }
            });
        }
    }

    /**
     * Handler for the delayed bullet start; onDestroy removes its pending runnable.
     */
    private Handler handler = new Handler();
    /**
     * Words that containsKeyWords looks for as substrings of a posted comment.
     */
    private String[] keyWords = new String[]{"新年", "春节", "狗年", "新年好", "狗", "除夕", "大年", "初一"};

    /**
     * Opens the article whose mix is playing app-wide in a new instance of this screen, unless
     * nothing is playing or it is this same article. The article is passed as
     * ArticleListBeanWithOutRealm through the same JSON copy that initView reverses.
     */
    public void onClickPlayState() {
        if (BaseApplicationLike.getInstance().currentArticle == null) return;
        if (articleListBean != null
                && BaseApplicationLike.getInstance().currentArticle.getArticle_id() == articleListBean.getArticle_id())
            return;
        ArticleListBeanWithOutRealm articleListBeanWithOutRealm = JSON.parseObject(JSON.toJSONString(BaseApplicationLike.getInstance().currentArticle), ArticleListBeanWithOutRealm.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean", articleListBeanWithOutRealm);
        startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(bundle));
    }

    /**
     * Posts the current praise, comment and collect counters as UpdateArticleData before closing.
     * When finish runs before articleListBean exists, as in the early exits of initView, the null
     * access is caught so the screen still closes.
     */
    @Override
    public void finish() {
        try {
            OttoBus.getInstance().post(new UpdateArticleData(articleListBean.getArticle_id(),
                    articleListBean.getArticle_praise(), articleListBean.getHas_praised(), articleListBean.getArticle_comment(),
                    articleListBean.getArticle_collect(), articleListBean.getHas_collected()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Returns true at the first keyword found anywhere in the text; an empty text matches none and
     * returns false.
     */
    private boolean containsKeyWords(String commentString) {
        for (String key : keyWords) {
            if (commentString.contains(key))
                return true;
        }
        return false;
    }

    /**
     * Most recent bullet animation; showBulletScreen starts no new banner while it is running.
     */
    private ObjectAnimator animatorBullet;
    /**
     * Puts the banner at a random height in the upper 40% of the root and slides it from just past
     * the left edge to just past the right edge in 10 s. Example: with a root 2000 px high and
     * 1080 px wide and a banner 300 px wide, Y is 0 to 799 and X runs from -300 to 1380.
     */
    private Runnable runnableBullet = new Runnable() {
        @Override
        public void run() {
            layoutBullet.setTranslationY(new Random().nextInt(Math.round(layoutRoot.getHeight() * 0.4f)));
            animatorBullet = ObjectAnimator.ofFloat(layoutBullet, "TranslationX", -layoutBullet.getWidth(),
                    layoutRoot.getWidth() + layoutBullet.getWidth());
            animatorBullet.setDuration(10000);
            animatorBullet.start();
        }
    };

    /**
     * Starts a floating text banner after 500 ms, but only when dogAnimRun is set and no banner is
     * moving. A pending start is replaced, so rapid calls produce one banner showing the last
     * text.
     */
    private void showBulletScreen(String bulletText) {
        if (!dogAnimRun) return;
        if (animatorBullet != null && animatorBullet.isRunning()) return;
        tvBullet.setText(bulletText);
        handler.removeCallbacks(runnableBullet);
        handler.postDelayed(runnableBullet, 500);
    }

    @BindView(R.id.tv_bullet)
    TextView tvBullet;

    /**
     * Opens the topic page with the post's topic info; a post without a topic shows a toast
     * instead.
     */
    @OnClick(R.id.tvTopic)
    public void onViewClickedTopic() {
        if (articleListBean.getArticle_topic_info() == null) {
            Utils.showToast(this, R.string.str_get_topic_fail);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("topic.info", articleListBean.getArticle_topic_info());
        startActivity(new Intent(this, TopicInfoActivity.class).putExtras(bundle));
    }

    /**
     * Share SDK callbacks used by both share paths: success and error show a toast, while cancel
     * and start do nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        Utils.showToast(this, getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Utils.showToast(this, getStringRes(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    /**
     * Bottom sheet of share targets in a non-scrolling 4-column grid at full display width,
     * closable by touching outside. Types 1 to 5 share a web card (short url, title, description,
     * image) to the matching platform, 7 uses the system share sheet with title and url on two
     * lines, and 8 opens the poster. Any other type returns early and leaves the sheet open.
     */
    public void shareWeb(
            final UMShareListener listener,
            final ShareCollectResultModel model,
            final CommunityModel.MusicModel music1,
            final CommunityModel.MusicModel music2,
            final CommunityModel.MusicModel music3,
            float volume1,
            float volume2,
            float volume3,
            final int colorMix) {
        View view = View.inflate(this, R.layout.dialog_gen_share, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView mShareRecyclerView = (RecyclerView) view.findViewById(R.id.rv_menu);
        final ShareCollectWayAdapter mShareAdapter = new ShareCollectWayAdapter(this, true);
        mShareRecyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mShareRecyclerView.setAdapter(mShareAdapter);
        mShareAdapter.setOnItemClickListener(new ShareCollectWayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int type) {
                // The card is built on every tap from the share info; getLinkModel must already be
                // set, which getShareData does before opening this sheet.
                UMImage image = new UMImage(ArticleInfoActivity.this, model.getShare_info().getImgUrl());
                UMWeb web = new UMWeb(model.getShare_info().getLinkModel().getShort_url());
                web.setTitle(model.getShare_info().getTitle());
                web.setThumb(image);
                web.setDescription(model.getShare_info().getDesc());
                switch (type) {
                    case 1:
                        shareWeb(ArticleInfoActivity.this, SHARE_MEDIA.WEIXIN, web, listener);
                        break;
                    case 2:
                        shareWeb(ArticleInfoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, web, listener);
                        break;
                    case 3:
                        shareWeb(ArticleInfoActivity.this, SHARE_MEDIA.SINA, web, listener);
                        break;
                    case 4:
                        shareWeb(ArticleInfoActivity.this, SHARE_MEDIA.QQ, web, listener);
                        break;
                    case 5:
                        shareWeb(ArticleInfoActivity.this, SHARE_MEDIA.QZONE, web, listener);
                        break;
                    case 7:
                        String url = model.getShare_info().getLinkModel().getShort_url();
                        String content = model.getShare_info().getTitle();
                        Utils.shareBySystemWay(ArticleInfoActivity.this, content + "\n" + url);
                        break;
                    case 8:
                        showShare(music1.getResurl(), music2.getResurl(), music3.getResurl(),
                                music1.getMusicdesc(), music2.getMusicdesc(), music3.getMusicdesc(), true, model);
                        break;
                    default:
                        return;
                }
                loadingDialog.dismiss();
            }
        });

        loadingDialog.setCanceledOnTouchOutside(true);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        // The dialog is widened to the full display width.
        lp.width = display.getWidth();
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.show();
    }

    /**
     * Posts with any track whose needcoin is 1 cannot be shared. Otherwise a mixed color is
     * computed from the three track colors, with non-playing tracks weighted by volume 0; the same
     * volumes go to getShareData, and the share count update is sent right away, before the share
     * data returns.
     */
    public void onClickShare() {
        if (1 == articleListBean.getRawMusic().get(0).getNeedcoin() ||
                1 == articleListBean.getRawMusic().get(1).getNeedcoin() ||
                1 == articleListBean.getRawMusic().get(2).getNeedcoin()) {
            Utils.showToast(ArticleInfoActivity.this, getString(R.string.str_vip_canot_share));
            return;
        }

        // Color.parseColor takes color strings such as #RRGGBB, here the tracks' color_music_plus
        // values.
        int colorMix = ColorUtils.countColor(
                Color.parseColor(articleListBean.getRawMusic().get(0).getColor_music_plus()),
                Color.parseColor(articleListBean.getRawMusic().get(1).getColor_music_plus()),
                Color.parseColor(articleListBean.getRawMusic().get(2).getColor_music_plus()),
                articleListBean.getRawMusic().get(0).isPlaying(),
                articleListBean.getRawMusic().get(1).isPlaying(),
                articleListBean.getRawMusic().get(2).isPlaying(),
                articleListBean.getRawMusic().get(0).isPlaying() ? articleListBean.getRawMusic().get(0).getMusic_volume() : 0,
                articleListBean.getRawMusic().get(1).isPlaying() ? articleListBean.getRawMusic().get(1).getMusic_volume() : 0,
                articleListBean.getRawMusic().get(2).isPlaying() ? articleListBean.getRawMusic().get(2).getMusic_volume() : 0);
        getShareData(articleListBean.getRawMusic().get(0),
                articleListBean.getRawMusic().get(1),
                articleListBean.getRawMusic().get(2),
                articleListBean.getRawMusic().get(0).isPlaying() ? articleListBean.getRawMusic().get(0).getMusic_volume() : 0,
                articleListBean.getRawMusic().get(1).isPlaying() ? articleListBean.getRawMusic().get(1).getMusic_volume() : 0,
                articleListBean.getRawMusic().get(2).isPlaying() ? articleListBean.getRawMusic().get(2).getMusic_volume() : 0,
                colorMix);
        try {
            FenroRenUtils.updateArticleShareCount(articleListBean.getArticle_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires one share through the share SDK; the result arrives on the given listener.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA platform, UMWeb music, UMShareListener
            listener) {
        new ShareAction(activity).setPlatform(platform).withMedia(music).setCallback(listener).share();
    }

    /**
     * Requests share data for the mix. Each track is sent as a ShareCollectPostModel carrying its
     * id, color, url twice, name, the given volume and 1.0f, and the mixed color goes out as
     * #RRGGBB. On status 1 the link JSON inside share_info is parsed into LinkModel and the share
     * sheet opens; any missing piece stops silently once the loading dialog closes.
     */
    private void getShareData(final CommunityModel.MusicModel music1, final CommunityModel.MusicModel
            music2, final CommunityModel.MusicModel music3, float volume1, float volume2, float volume3,
                              final int colorMix) {
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "forum/article/share";
        Map<String, String> content = new HashMap<>();
        Map<String, String> head = new HashMap<>();
        List<ShareCollectPostModel> musics = new ArrayList<>();
        musics.add(new ShareCollectPostModel(music1.getId(), music1.getColor_music_plus(), music1.getResurl(),
                music1.getResurl(), music1.getMusicdesc(), volume1, 1.0f));
        musics.add(new ShareCollectPostModel(music2.getId(), music2.getColor_music_plus(), music2.getResurl(),
                music2.getResurl(), music2.getMusicdesc(), volume2, 1.0f));
        musics.add(new ShareCollectPostModel(music3.getId(), music3.getColor_music_plus(), music3.getResurl(),
                music3.getResurl(), music3.getMusicdesc(), volume3, 1.0f));
        content.put("article_id", String.valueOf(articleListBean.getArticle_id()));
        content.put("share_music_list", JSON.toJSONString(musics));
        // Alpha is masked off before formatting and %06X keeps leading zeros: colorMix 0xFF3366CC
        // gives #3366CC, and 0x80000A0B gives #000A0B.
        content.put("share_music_color", String.format("#%06X", 0xFFFFFF & colorMix));
        head.put("ver", "1");
        // This request sends only the ver header, with no token, unlike the comment and praise
        // requests.
        HttpUtils.postFormDataAndSig(this, url, content, head, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                dismissLoadingDialog();
                if (1 != result.getStatus()) return;
                ShareCollectResultModel model = JSON.parseObject(JSON.toJSONString(result.getData()),
                        ShareCollectResultModel.class);
                if (model == null) return;
                ShareCollectResultModel.LinkModel linkModel = JSON.parseObject(model.getShare_info().getLink(),
                        ShareCollectResultModel.LinkModel.class);
                if (linkModel == null) return;
                model.getShare_info().setLinkModel(linkModel);
                shareWeb(ArticleInfoActivity.this, model, music1, music2, music3, volume1, volume2, volume3, colorMix);
            }
        });
    }

    /**
     * Poster views that showShare fills and handler snapshots.
     */
    @BindView(R.id.img_share_user_icon)
    ImageView imgShareUserIcon;
    @BindView(R.id.img_share_qr_code)
    ImageView imgShareQrCode;
    @BindView(R.id.tv_share_article_info)
    TextView tvShareArticleInfo;
    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @BindView(R.id.layout_share)
    View layoutShare;
    @BindView(R.id.tv_share_user_name)
    TextView tvShareUserName;
    @BindView(R.id.img_share_1)
    MyImageView imgShare1;
    @BindView(R.id.img_share_2)
    MyImageView imgShare2;
    @BindView(R.id.img_share_3)
    MyImageView imgShare3;
    @BindView(R.id.tv_share_music_1)
    TextView tvShareMusic1;
    @BindView(R.id.tv_share_music_2)
    TextView tvShareMusic2;
    @BindView(R.id.tv_share_music_3)
    TextView tvShareMusic3;
    @BindView(R.id.layout_shareBg)
    RelativeLayout layoutShareBg;
    /**
     * Blurred copy of layoutRoot shown behind the poster; showBlur fades it in and hideBlur fades
     * it out.
     */
    @BindView(R.id.blurring_view)
    ImageView mBlurringView;
    @BindView(R.id.layout_close_share)
    LinearLayout layoutCloseShare;

    /**
     * Captures layoutRoot, blurs it asynchronously with radius 25 and sampling 25 into
     * mBlurringView, and fades the view in over 500 ms; the fade starts at once, so it can begin
     * before the blurred image arrives.
     */
    private void showBlur() {
        Blurry.with(this)
                .radius(25)
                .sampling(25)
                .async()
                .capture(layoutRoot)
                .into(mBlurringView);
        ObjectAnimator objectAnimatorAfter = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0, 1);
        objectAnimatorAfter.setDuration(500);
        objectAnimatorAfter.setInterpolator(new LinearInterpolator());
        objectAnimatorAfter.start();
    }

    /**
     * Fills the poster with three track icons at 60x60 tinted white and their names, a 400x400 QR
     * code of the short url and the description, plus the sharer's round avatar and a "by" name
     * line, or blanks when there is no user info. notInList adds the blur behind it. The close
     * button hides the poster and fades the blur out.
     */
    private void showShare(String url1, String url2, String url3,
                           String text1, String text2, String text3,
                           final boolean notInList,
                           ShareCollectResultModel model) {
        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);
        if (notInList) {
            showBlur();
        }
        Glide.with(this).load(url1)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(imgShare1);
        imgShare1.setColorFilter(Color.WHITE);
        Glide.with(this).load(url2)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(imgShare2);
        imgShare2.setColorFilter(Color.WHITE);
        Glide.with(this).load(url3)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(imgShare3);
        imgShare3.setColorFilter(Color.WHITE);
        tvShareMusic1.setText(text1);
        tvShareMusic2.setText(text2);
        tvShareMusic3.setText(text3);
        Bitmap mBitmap = CodeUtils.createImage(model.getShare_info().getLinkModel().getShort_url(), 400, 400, null);
        imgShareQrCode.setImageBitmap(mBitmap);
        tvShareArticleInfo.setText(model.getShare_info().getDesc());
        if (model.getShare_user_info() != null) {
            Glide.with(this).load(model.getShare_user_info().getAvatar())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(this))
                            .override(60, 60))
                    .into(imgShareUserIcon);
            tvShareUserName.setText("by " + model.getShare_user_info().getName());
        } else {
            tvShareUserName.setText("");
            imgShareUserIcon.setImageResource(R.color.transparent);
        }
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Maps the poster's platform buttons to message types for handle; any other view id is
     * ignored.
     */
    public void onClickShareWay(View v) {
        switch (v.getId()) {
            case R.id.layout_shareWechat:
                handle(MGS_SHARE_PHOTO_WECHAT);
                break;
            case R.id.layout_shareWechatMoment:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);
                break;
            case R.id.layout_shareQQ:
                handle(MGS_SHARE_PHOTO_QQ);
                break;
            case R.id.layout_shareQzone:
                handle(MGS_SHARE_PHOTO_QZONE);
                break;
            case R.id.layout_shareWeibo:
                handle(MGS_SHARE_PHOTO_WEIBO);
                break;
        }
    }
}

/*
 * Shows the hot-article list fetched from the server, with pull-to-refresh and an offline reload
 * panel. loadList fetches the data, and processData resolves each article's three music ids
 * against the local Realm store before refilling articleList, which the CommunityListAdapter
 * renders. Bus subscriptions, registered in initView and dropped in onDestroy, bring article
 * clicks, like or collect actions and login changes. Likes and collects go to the server, and a
 * new collect is also stored as a local BrainMusicCollect. Between onResume and onStop it binds
 * the music service and polls its three channels every 50 ms to sync the adapter and the title
 * animation.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SpeedyLinearLayoutManager;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CommunityListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.ArticleCollectOrUncollect;
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleListBeanWithOutRealm;
import com.ixlanex.brainmusic.model.ArticleListClickModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：热门精选列表
 */
@Deprecated
public class ArticleHotListActivity extends BaseHandlerActivity{
  /**
   * Request codes that onActivityResult switches on to tell a finished login apart from a sent
   * article.
   */
  private static final int LOGIN_REQUEST = 459;
  private static final int REQUEST_SEND_ARTICLE = 598;

  @Bind(R.id.tv_title_back)
  LinearLayout tvTitleBack;
  @Bind(R.id.tv_title_title)
  TextView tvTitleTitle;
  @Bind(R.id.img_user_icon)
  ImageView imgUserIcon;
  @Bind(R.id.layout_user_icon)
  LinearLayout layoutUserIcon;
  @Bind(R.id.anim_play_state)
  LottieAnimationView animPlayState;
  @Bind(R.id.layout_title_music_playing)
  LinearLayout layoutTitleMusicPlaying;
  @Bind(R.id.layout_general_title_bg)
  RelativeLayout layoutGeneralTitleBg;
  @Bind(R.id.rv_community_list)
  MyRecyclerView rvCommunityList;
  @Bind(R.id.refresh_community_list)
  StressRefreshLayout refreshCommunityList;
  @Bind(R.id.tv_disconnect_reload)
  TextView tvDisconnectReload;
  @Bind(R.id.layout_disconnect)
  LinearLayout layoutDisconnect;
  private int newCount;

  /**
   * Read once in onCreate from the AppDarkMode preference; it picks the theme and is passed,
   * inverted, to StatusBarUtils.statusBarLightMode.
   */
  private boolean darkMode;

  private CommunityListAdapter adapter;

  /**
   * Pull-to-refresh callback installed in setListener; every pull re-runs the full fetch, which
   * replaces the list rather than appending to it.
   */
  private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      loadList();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
    // The theme has to be set before setContentView, because the views inflated there take their
    // colours from it.
    if (darkMode) {
      setTheme(R.style.AppTheme_Dark);
    } else {
      setTheme(R.style.AppTheme_Day);
    }
    setContentView(R.layout.activity_article_hot_list);
    // Binding must follow setContentView so the generated binder can find the layout's views.
    ButterKnife.bind(this);
    loadList();
    loadMemberData();
  }

  /**
   * Only hides the user icon; it is re-run on the login-success and sign-out bus events.
   */
  private void loadMemberData() {
    imgUserIcon.setVisibility(View.GONE);
  }

  /**
   * The one list the adapter is built over; it is changed in place (clear/addAll and setters), and
   * the adapter is notified after each change.
   */
  private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();

  /**
   * Copies the comment, like and collect counts and flags pushed from another screen onto every
   * entry with a matching article id, redrawing the whole adapter for each match.
   */
  @Subscribe public void onSubUpdateArticleData(UpdateArticleData articleData) {
    if (!ListUtils.isEmpty(articleList)) {
      for (CommunityModel.ArticleListBean articleListBean : articleList) {
        if (articleListBean.getArticle_id() == articleData.getId()) {
          articleListBean.setArticle_comment(articleData.getCommentCount());
          articleListBean.setHas_collected(articleData.getHasCollect());
          articleListBean.setHas_praised(articleData.getHasLike());
          articleListBean.setArticle_praise(articleData.getLikeCount());
          articleListBean.setArticle_collect(articleData.getCollectCount());
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView, so bus events stop reaching this activity once it
    // is destroyed.
    OttoBus.getInstance().unregister(this);
  }

  @Override
  protected void initView() {
    OttoBus.getInstance().register(this);
    // Fills the collect cache that getCollectId checks for duplicates.
    checkCollects();
    final TypedValue viewBgColor = new TypedValue();
    final TypedValue titleTextColor = new TypedValue();
    Resources.Theme theme = getTheme();
    // With resolveRefs true, both attributes resolve to colour resources; their resourceId is then
    // read for the status bar and for the animation tint.
    theme.resolveAttribute(R.attr.color_setting_bg, viewBgColor, true);
    theme.resolveAttribute(R.attr.color_setting_text, titleTextColor, true);
    StatusBarUtils.statusBarLightMode(this, !darkMode);
    Utils.setStatusBarColor(this, ContextCompat.getColor(this, viewBgColor.resourceId));
    tvTitleTitle.setText("热门精选");
    adapter = new CommunityListAdapter(this, articleList, 1);
    rvCommunityList.setAdapter(adapter);
    rvCommunityList.setLayoutManager(new SpeedyLinearLayoutManager(this));
    ((SimpleItemAnimator) rvCommunityList.getItemAnimator()).setSupportsChangeAnimations(false);
    refreshCommunityList.setLoadingMinTime(2000);
    // KeyPath "**" matches every layer, so the whole play-state animation takes the theme's title
    // text colour; SRC_ATOP keeps each layer's shape and replaces only its colour.
    animPlayState.addValueCallback(
        new KeyPath("**"),
        LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
          @Override
          public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
            return new PorterDuffColorFilter(ContextCompat.getColor(ArticleHotListActivity.this, titleTextColor.resourceId), PorterDuff.Mode.SRC_ATOP);
          }
        });
  }

  @Override
  protected void setListener() {
    refreshCommunityList.setPtrHandler(refreshHandler);
  }

  @Override
  protected void handler(int what) {

  }

  @OnClick(R.id.tv_disconnect_reload) public void onClickReload() {
    loadList();
  }

  @OnClick(R.id.tv_title_back)
  public void onClickBack() {
    finish();
  }

  /**
   * When offline, the disconnect panel appears only if nothing is listed yet, so an already loaded
   * list stays visible; the toast shows either way and no request is made.
   */
  private void loadList() {
    if (!NetUtils.isConnected(this)) {
      if (ListUtils.isEmpty(articleList)) {
        layoutDisconnect.setVisibility(View.VISIBLE);
      }
      Utils.showToast(this, "请检查网络连接");
      return;
    }
    String url = FenroRenConfig.getReleaseServer(this) + "forum/article/hot";
    Map<String, String> content = new HashMap<>();
    Map<String, String> header = new HashMap<>();
    // If reading the member token throws, the request still goes out, just without the token
    // header.
    try {
      header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
    } catch (Exception e) {
      e.printStackTrace();
    }
    header.put("ver", "1");
    HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
      @Override
      public void onCompleted() {
        super.onCompleted();
      }

      @Override
      public void onError(Throwable e) {
        // Stops the refresh indicator and, as in the offline path, shows the reload panel only
        // when no articles are on screen.
        super.onError(e);
        refreshCommunityList.refreshComplete();
        if (ListUtils.isEmpty(articleList)) {
          layoutDisconnect.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onNext(JsonResult jsonResult) {
        super.onNext(jsonResult);
        // Any response hides the disconnect panel, even one whose status is not 1, and leaves the
        // previous list in place.
        layoutDisconnect.setVisibility(View.GONE);
        refreshCommunityList.refreshComplete();
        if (jsonResult.getStatus() == 1) {
          // The untyped data payload is turned back into JSON text and parsed as a typed list; an
          // empty or missing list leaves articleList untouched.
          List<CommunityModel.ArticleListBean> tempList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CommunityModel.ArticleListBean.class);
          if (!ListUtils.isEmpty(tempList)) {
            processData(tempList);
          }
        }
      }
    });
  }

  @OnClick(R.id.tv_title_title)
  public void onClickTitle() {
    // Tapping the title scrolls the list back to the top.
    moveToPosition((LinearLayoutManager) rvCommunityList.getLayoutManager(), rvCommunityList, 0);
  }

  /**
   * When far down the list, it first jumps without animation to item 20, so the smooth scroll
   * covers about twenty rows at most. For example, with item 150 first visible, the list snaps to
   * 20 and then glides to 0.
   */
  private void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
    int firstItem = manager.findFirstVisibleItemPosition();
    if (firstItem > 20) {
      mRecyclerView.scrollToPosition(20);
      mRecyclerView.smoothScrollToPosition(0);
    } else {
      mRecyclerView.smoothScrollToPosition(0);
    }
  }

  @Subscribe
  public void subString(String trigger) {
    // Both login success (posted from onActivityResult) and sign-out trigger a pull-to-refresh and
    // re-run loadMemberData; other strings on the bus are ignored.
    switch (trigger) {
      case "loginSuccessAndRefresh":
      case "signOut":
        refreshCommunityList.autoRefresh();
        loadMemberData();
        break;
      default:
        break;
    }
  }

  /**
   * 处理服务器请求返回的数据
   * 由于服务器返回的一条文章数据中包含文章id，音乐id
   * 此处需要根据id去本地查询，组成完整信息
   */
  private void processData(List<CommunityModel.ArticleListBean> tempList) {
    // Every article must carry a music JSON array whose entries all exist in Realm and number
    // exactly three. The first article that fails returns from the method, so articleList keeps
    // its old contents. For example, if the fifth of ten articles names a music id missing
    // locally, none of the ten are shown.
    if (!ListUtils.isEmpty(tempList)) {
      for (CommunityModel.ArticleListBean article : tempList) {
        if (!TextUtils.isEmpty(article.getArticle_music())) {
          List<CommunityModel.MusicModel> musics = JSON.parseArray(article.getArticle_music(), CommunityModel.MusicModel.class);
          if (!ListUtils.isEmpty(musics)) {
            RealmList<MusicPlusBrainListModel> realmMusicList = new RealmList<>();
            for (CommunityModel.MusicModel musicModel : musics) {
              // The managed Realm record is stored, so the adapter and saveCollectToLocal work
              // with the local track rather than the raw server entry.
              if (realm.where(MusicPlusBrainListModel.class).equalTo("id", musicModel.getId()).findAll().size() != 0) {
                realmMusicList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", musicModel.getId()).findFirst());
              } else {
                return;
              }
            }
            // Exactly three resolved tracks are required, and setCollectByUser later reads indices
            // 0 to 2 of both lists.
            if (realmMusicList.size() == 3) {
              article.setRawMusic(musics);
              article.setRealmList(realmMusicList);
            } else {
              return;
            }
          } else {
            return;
          }
        } else {
          return;
        }
      }
      // The shared list is replaced in place, and only after every article has passed.
      articleList.clear();
      articleList.addAll(tempList);
      adapter.notifyDataSetChanged();
    } else {
      // Not reached from loadList, which only calls this method with a non-empty list.
      Utils.showToast(this, "没有更多了");
    }
  }

  /**
   * Music service
   */
  public AIDL_MUSIC2 serviceMusic;
  private ServiceConnection connectionMusic = new ServiceConnection() {
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      System.out.println("connectionMusic绑定成功");
      serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
      // Any pending poll is removed before a new one is posted, so reconnecting never runs two
      // polling loops at once.
      handler.removeCallbacks(runnablePlayerState);
      handler.postDelayed(runnablePlayerState, 50);
    }
  };

  /**
   * Main-thread handler that drives the 50 ms poll; the cached fields below hold the last seen
   * play flag, volume and track id of each of the service's three channels.
   */
  private Handler handler = new Handler();
  private float volume1, volume2, volume3;
  private boolean isPlay, isPlay2, isPlay3;
  private int playId, playId2, playId3;
  /**
   * Whether the title animation is currently running; it is compared with each new result so play
   * or cancel is only called on a change.
   */
  private boolean isNeedAnimationRun = false;
  /**
   * Polls the bound music service every 50 ms and sets notify when any channel's play flag, volume
   * or track id differs from the cached copy, or when the play-state icon's visibility must
   * change. Only then does it recompute whether the current article is the one playing and push
   * fresh values to the adapter, so idle ticks cost only the comparisons.
   */
  private Runnable runnablePlayerState = new Runnable() {

    @Override
    public void run() {
      boolean notify = false;
      try {
        if (isPlay != serviceMusic.isPlay(1)) {
          isPlay = serviceMusic.isPlay(1);
          notify = true;
        }
        if (isPlay2 != serviceMusic.isPlay(2)) {
          isPlay2 = serviceMusic.isPlay(2);
          notify = true;
        }
        if (isPlay3 != serviceMusic.isPlay(3)) {
          isPlay3 = serviceMusic.isPlay(3);
          notify = true;
        }
        if (volume1 != serviceMusic.getVolume(1)) {
          volume1 = serviceMusic.getVolume(1);
          notify = true;
        }
        if (volume2 != serviceMusic.getVolume(2)) {
          volume2 = serviceMusic.getVolume(2);
          notify = true;
        }
        if (volume3 != serviceMusic.getVolume(3)) {
          volume3 = serviceMusic.getVolume(3);
          notify = true;
        }
        if (playId != serviceMusic.playingId(1)) {
          playId = serviceMusic.playingId(1);
          notify = true;
        }
        if (playId2 != serviceMusic.playingId(2)) {
          playId2 = serviceMusic.playingId(2);
          notify = true;
        }
        if (playId3 != serviceMusic.playingId(3)) {
          playId3 = serviceMusic.playingId(3);
          notify = true;
        }
      } catch (RemoteException e) {
        // A failed remote call is only logged, and the loop still reschedules itself below.
        e.printStackTrace();
      }
      try {
        // The play-state icon is shown only while the application holds a current article, and a
        // change in its visibility also counts as a change.
        if (BaseApplicationLike.getInstance().currentArticle == null) {
          if (animPlayState.getVisibility() != View.INVISIBLE) {
            animPlayState.setVisibility(View.INVISIBLE);
            notify = true;
          }
        } else {
          if (animPlayState.getVisibility() != View.VISIBLE) {
            animPlayState.setVisibility(View.VISIBLE);
            notify = true;
          }
        }
        if (notify) {
          // Play or cancel is called only when the recomputed result differs from the running
          // state, so a running animation is not restarted on every change.
          if (isNeedAnimationRun != FenroRenUtils.isSamePlayingArticle(BaseApplicationLike.getInstance().currentArticle, playId, playId2, playId3, volume1, volume2, volume3, isPlay, isPlay2, isPlay3)) {
            isNeedAnimationRun = FenroRenUtils.isSamePlayingArticle(BaseApplicationLike.getInstance().currentArticle, playId, playId2, playId3, volume1, volume2, volume3, isPlay, isPlay2, isPlay3);
            if (isNeedAnimationRun) {
              animPlayState.playAnimation();
            } else {
              animPlayState.cancelAnimation();
            }
          }
          // The adapter is given values read fresh from the service rather than the cached fields.
          adapter.setVolume(serviceMusic.getVolume(1), serviceMusic.getVolume(2), serviceMusic.getVolume(3));
          adapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
          adapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      // Reschedules unconditionally, so the loop ends only when onStop removes the callback.
      handler.postDelayed(runnablePlayerState, 50);
    }
  };

  @Override
  protected void onStop() {
    super.onStop();
    // Stops the poll loop started in onServiceConnected.
    handler.removeCallbacks(runnablePlayerState);
    // unbindService throws IllegalArgumentException when the connection is not bound, and the
    // empty catch absorbs it.
    try {
      unbindService(connectionMusic);
    } catch (Exception e) {

    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    Intent intentMusic = new Intent(this, MusicPlusBrainService.class);
    // Started as a foreground service before binding, so the service outlives this binding;
    // BIND_AUTO_CREATE creates the service if it is not running yet.
    ContextCompat.startForegroundService(this, intentMusic);
    bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful login is rebroadcast on the bus, where subString refreshes the list and member
    // data; a sent article simply triggers a refresh.
    switch (requestCode) {
      case LOGIN_REQUEST:
        if (resultCode == RESULT_OK) {
          OttoBus.getInstance().post("loginSuccessAndRefresh");
        }
        break;
      case REQUEST_SEND_ARTICLE:
        if (resultCode == RESULT_OK) {
          refreshCommunityList.autoRefresh();
        }
        break;
      default:
        break;
    }
  }

  @OnClick(R.id.layout_user_icon) public void onClickIcon() {
    // Logged-out users go to login with LOGIN_REQUEST, so the result returns through
    // onActivityResult; logged-in users open the member home page.
    if (!FenroRenUtils.isLogin()) {
      startActivityForResult(new Intent(this, NewLoginActivity.class), LOGIN_REQUEST);
    } else {
      startActivity(new Intent(this, CommunityMemberHomePageActivity.class));
    }
  }

  @OnClick(R.id.anim_play_state) public void onClickPlayState() {
    if (BaseApplicationLike.getInstance().currentArticle != null) {
      // The current article is copied through a JSON round trip into ArticleListBeanWithOutRealm,
      // which the Bundle then carries as a Serializable.
      ArticleListBeanWithOutRealm withOutRealm = JSON.parseObject(JSON.toJSONString(BaseApplicationLike.getInstance().currentArticle), ArticleListBeanWithOutRealm.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("ArticleListBean", withOutRealm);
      startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(bundle));
    }
  }

  @Subscribe public void subArticle(ArticleListClickModel clickModel) {
    // Only clicks tagged with target 1, the value this activity gives its adapter, are handled;
    // events with other targets are ignored.
    if (clickModel != null && clickModel.getArticle() != null && clickModel.getTarget() == 1) {
      ArticleListBeanWithOutRealm withOutRealm = JSON.parseObject(JSON.toJSONString(clickModel.getArticle()), ArticleListBeanWithOutRealm.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("ArticleListBean", withOutRealm);
      bundle.putBoolean("action.jump.comment", clickModel.isJumpComment());
      startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(bundle));
    }
  }

  @Subscribe public void subArticleAction(ArticleListAction action) {
    // Action 2 sends a like request and action 3 a collect request for the given article; other
    // actions and targets are ignored.
    if (action.getTarget() == 1) {
      switch (action.getAction()) {
        case 2:
          setLikeByUser(action.getArticleId());
          break;
        case 3:
          setCollectByUser(action.getArticleId());
          break;
        default:
          break;
      }
    }
  }

  private void setLikeByUser(final int article_id) {
    String url = FenroRenConfig.getReleaseServer(this) + "forum/article/praise";
    Map<String, String> content = new HashMap<>();
    Map<String, String> header = new HashMap<>();
    try {
      header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
    } catch (Exception e) {
      e.printStackTrace();
    }
    header.put("ver", "1");
    content.put("article_id", String.valueOf(article_id));
    HttpUtils.postFormDataAndSig(this, url, content, header, new JsonResultSubscriber(this) {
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
        // Status 3 or 4 signs the user out and opens login; the result then returns through
        // LOGIN_REQUEST in onActivityResult.
        if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
          FenroRenUtils.signOut(ArticleHotListActivity.this);
          startActivityForResult(new Intent(ArticleHotListActivity.this, NewLoginActivity.class), LOGIN_REQUEST);
        }
        if (jsonResult.getStatus() == 1) {
          // The server's praise count and flag replace the local ones on the first row with that
          // id, and only that row is redrawn.
          ArticleLikeOrUnlike likeOrUnlike = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleLikeOrUnlike.class);
          if (likeOrUnlike != null) {
            for (int i = 0; i < articleList.size(); i++) {
              if (articleList.get(i).getArticle_id() == article_id) {
                articleList.get(i).setArticle_praise(likeOrUnlike.getArticle_praise());
                articleList.get(i).setHas_praised(likeOrUnlike.getHas_praised());
                adapter.notifyItemChanged(i);
                break;
              }
            }
          }
        }
      }
    });
  }

  private void setCollectByUser(final int article_id) {
    String url = FenroRenConfig.getReleaseServer(this) + "forum/article/collect";
    Map<String, String> content = new HashMap<>();
    Map<String, String> header = new HashMap<>();
    try {
      header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
    } catch (Exception e) {
      e.printStackTrace();
    }
    header.put("ver", "1");
    content.put("collect_article_id", String.valueOf(article_id));
    HttpUtils.postFormDataAndSig(this, url, content, header, new JsonResultSubscriber(this) {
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
        // Same sign-out handling as in setLikeByUser.
        if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
          FenroRenUtils.signOut(ArticleHotListActivity.this);
          startActivityForResult(new Intent(ArticleHotListActivity.this, NewLoginActivity.class), LOGIN_REQUEST);
        }
        if (jsonResult.getStatus() == 1) {
          ArticleCollectOrUncollect collectOrUnCollect = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleCollectOrUncollect.class);
          if (collectOrUnCollect != null) {
            for (int i = 0; i < articleList.size(); i++) {
              if (articleList.get(i).getArticle_id() == article_id) {
                articleList.get(i).setArticle_collect(collectOrUnCollect.getArticle_collect());
                articleList.get(i).setHas_collected(collectOrUnCollect.getHas_collected());
                adapter.notifyItemChanged(i);
                // A collect (has_collected 1) is also saved locally from the row's three Realm
                // tracks and their raw volumes and play flags; this relies on processData having
                // filled both lists with three entries. Any other value leaves local collects
                // untouched.
                if (collectOrUnCollect.getHas_collected() == 1) {
                  saveCollectToLocal(articleList.get(i).getRealmList().get(0),
                      articleList.get(i).getRealmList().get(1),
                      articleList.get(i).getRealmList().get(2),
                      articleList.get(i).getRawMusic().get(0).getMusic_volume(),
                      articleList.get(i).getRawMusic().get(1).getMusic_volume(),
                      articleList.get(i).getRawMusic().get(2).getMusic_volume(),
                      articleList.get(i).getRawMusic().get(0).isPlaying(),
                      articleList.get(i).getRawMusic().get(1).isPlaying(),
                      articleList.get(i).getRawMusic().get(2).isPlaying(),
                      articleList.get(i).getArticle_title());
                }
                break;
              }
            }
          }
        }
      }
    });
  }

  /**
   * Cache of local collects with state 0; checkCollects rebuilds it and getCollectId reads it to
   * avoid saving a duplicate.
   */
  private RealmList<BrainMusicCollect> collects = new RealmList<>();

  private void saveCollectToLocal(MusicPlusBrainListModel model, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3, float volume1, float volume2, float volume3, boolean isPlay1, boolean isPlay2, boolean isPlay3, String desc) {
    // Saves only when getCollectId finds no matching collect. restoreModel opens and commits its
    // own transaction first, because Realm throws if beginTransaction is called while a
    // transaction is already open.
    if (getCollectId(model, model2, model3, isPlay1, isPlay2, isPlay3, volume1, volume2, volume3) == -1) {
      restoreModel(model, model2, model3);
      realm.beginTransaction();
      BrainMusicCollect collect = new BrainMusicCollect();
      RealmList<MusicPlusBrainListModel> collectList = new RealmList<>();
      int newId = 0;
      float newIndex = 1.0f;
      BrainMusicCollect last = null;
      try {
        // first() on an empty result throws, which leaves last null and the id at 0; otherwise the
        // new id is the highest id plus one, so ids 0, 3 and 7 give 8.
        last = realm.where(BrainMusicCollect.class).findAllSorted("id", Sort.DESCENDING).first();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (last == null) {
        newId = 0;
      } else {
        newId = last.getId() + 1;
      }
      try {
        // The sort index is chosen the same way: the highest indexFloat plus one (2.5 gives 3.5),
        // or 1 when no collect exists.
        last = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat", Sort.DESCENDING).first();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (last == null) {
        newIndex = 1;
      } else {
        newIndex = last.getIndexFloat() + 1;
      }
      collect.setId(newId);
      collect.setIndexFloat(newIndex);
      collect.setPlay1(isPlay1);
      collect.setPlay2(isPlay2);
      collect.setPlay3(isPlay3);
      collect.setVolume1(volume1);
      collect.setVolume2(volume2);
      collect.setVolume3(volume3);
      collectList.add(model);
      collectList.add(model2);
      collectList.add(model3);
      collect.setCollectDesc(desc);
      collect.setTime(30);
      collect.setNeedSync(true);
      collect.setModels(collectList);
      realm.insert(collect);
      realm.commitTransaction();
      // Reloads the cache after the commit, so the next check sees this collect and collecting the
      // same mix again does not save it twice.
      checkCollects();
    }
  }

  private void checkCollects() {
    collects.clear();
    // Only collects with state 0 are cached, and subList over the full range adds every one of
    // them.
    RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAll();
    collects.addAll(results.subList(0, results.size()));
  }

  /**
   * Returns the id of a cached collect that holds all three given tracks in any slot order, each
   * with the same play flag and a volume that Utils.isSameVolume accepts, compared against the
   * slot where the track sits. For example, a collect with models [B, A, C] matches mode1 = A only
   * if its volume2 and play2 agree with volume1 and isPlay1. When several collects match, the last
   * one in the cache wins; -1 means none matched or a model was null.
   */
  private int getCollectId(MusicPlusBrainListModel mode1, MusicPlusBrainListModel mode2, MusicPlusBrainListModel mode3, boolean isPlay1, boolean isPlay2, boolean isPlay3, float volume1, float volume2, float volume3) {
    int collectId = -1;
    if (mode1 == null || mode2 == null || mode3 == null) {
      return -1;
    }
    for (BrainMusicCollect collect : collects) {
      boolean isCollect1 = false;
      boolean isCollect2 = false;
      boolean isCollect3 = false;
      for (int i = 0; i < collect.getModels().size(); i++) {
        if (collect.getModels().get(i).getId() == mode1.getId()) {
          boolean isCurrentPlayer = false;
          switch (i) {
            case 0:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume1(), volume1) && collect.isPlay1() == isPlay1;
              break;
            case 1:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume2(), volume1) && collect.isPlay2() == isPlay1;
              break;
            case 2:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume3(), volume1) && collect.isPlay3() == isPlay1;
              break;
            default:
              break;
          }
          isCollect1 = isCurrentPlayer;
        } else if (collect.getModels().get(i).getId() == mode2.getId()) {
          boolean isCurrentPlayer = false;
          switch (i) {
            case 0:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume1(), volume2) && collect.isPlay1() == isPlay2;
              break;
            case 1:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume2(), volume2) && collect.isPlay2() == isPlay2;
              break;
            case 2:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume3(), volume2) && collect.isPlay3() == isPlay2;
              break;
            default:
              break;
          }
          isCollect2 = isCurrentPlayer;
        } else if (collect.getModels().get(i).getId() == mode3.getId()) {
          boolean isCurrentPlayer = false;
          switch (i) {
            case 0:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume1(), volume3) && collect.isPlay1() == isPlay3;
              break;
            case 1:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume2(), volume3) && collect.isPlay2() == isPlay3;
              break;
            case 2:
              isCurrentPlayer = Utils.isSameVolume(collect.getVolume3(), volume3) && collect.isPlay3() == isPlay3;
              break;
            default:
              break;
          }
          isCollect3 = isCurrentPlayer;
        }
      }
      if (isCollect1 && isCollect2 && isCollect3) {
        collectId = collect.getId();
      }
    }
    return collectId;
  }

  private void restoreModel(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3) {
    // Any of the three tracks with itemState 1 is set back to 0 and flagged needSync inside one
    // transaction; "reloadBrainList" is posted only if at least one track changed.
    realm.beginTransaction();
    boolean anyRestore = false;
    if (model1.getItemState() == 1) {
      model1.setItemState(0);
      model1.setNeedSync(true);
      realm.insertOrUpdate(model1);
      anyRestore = true;
    }
    if (model2.getItemState() == 1) {
      model2.setItemState(0);
      model2.setNeedSync(true);
      realm.insertOrUpdate(model2);
      anyRestore = true;
    }
    if (model3.getItemState() == 1) {
      model3.setItemState(0);
      model3.setNeedSync(true);
      realm.insertOrUpdate(model3);
      anyRestore = true;
    }
    realm.commitTransaction();
    if (anyRestore) {
      OttoBus.getInstance().post("reloadBrainList");
    }
  }

  interface LoadBrainListListener {
    void onFinish();
  }
}

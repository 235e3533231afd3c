/*
 * Lets the user pick one of their saved favourite noises and opens SendArticleActivity with it,
 * along with any topic handed in by the caller. onCreate applies the stored day or dark theme
 * before inflating the layout and registers with the Otto bus. initView sets up the list and calls
 * loadList, which appends the favourites to the list the adapter shows and toggles the empty view.
 * The adapter's check id, set through bus events, chooses the favourite forwarded on "next".
 * String events from the send screen close this screen, and returning from the white-noise list
 * reloads the favourites.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.utils.CommonUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ArticleSelectMusicAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.ArticleSelectMusicCheckModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.squareup.otto.Subscribe;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ArticleSelectMusicActivity extends BaseHandlerActivity {
    /**
     * Passed with the white-noise route in goNoise and matched in onActivityResult to trigger a
     * reload.
     */
    private static final int REQUEST_NOISE = 10011;

    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    TextView tvSelectMusicNext;
    RecyclerView rvArticleSelectMusic;
    LinearLayout llEmptyView;
    private ArticleSelectMusicAdapter musicAdapter;
    /**
     * The same list instance is handed to the adapter, so adding to it and notifying refreshes the
     * rows without replacing the adapter.
     */
    private List<FavouriteBean> collectList = new ArrayList<>();
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views take its attributes,
        // and the same flag later picks dark or light status bar icons.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_article_select_music);
        // Needed for the @Subscribe methods to receive events, and paired with the unregister in
        // onDestroy.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void initView() {
        TypedValue value = new TypedValue();
        TypedValue textValue = new TypedValue();
        Resources.Theme theme = getTheme();
        // With resolveRefs true, value.resourceId holds the theme's colour resource, which is then
        // used as the status bar colour.
        theme.resolveAttribute(R.attr.color_setting_bg, value, true);
        theme.resolveAttribute(R.attr.color_setting_text, textValue, true);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, value.resourceId));
        tvTitleTitle.setText(R.string.str_article_select_music_title);
        musicAdapter = new ArticleSelectMusicAdapter(this, collectList);
        rvArticleSelectMusic.setAdapter(musicAdapter);
        rvArticleSelectMusic.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvArticleSelectMusic.getItemAnimator()).setSupportsChangeAnimations(false);
        loadList();
    }

    private void loadList() {
        // The first callback appends the query result and emits true, or emits false and leaves
        // the list untouched when nothing was found; it never clears, so a reload must clear
        // first.
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Throwable {
                List<FavouriteBean> list = FavouriteRepository.getInstance().queryNoises();
                if (CommonUtils.isNotEmpty(list)) {
                    collectList.addAll(list);
                    e.onNext(true);
                } else {
                    e.onNext(false);
                }
                e.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean integer) throws Throwable {
                // A false flag means no favourite was found, so only the empty view shows.
                if (!integer) {
                    //没有一个收藏
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    llEmptyView.setVisibility(View.GONE);
                }
                musicAdapter.notifyDataSetChanged();
            }
        });
    }

    private void cleanAllDraft() {
        // Clears title and content on each BrainMusicCollect that has either one set; for example,
        // a record with title "a" and empty content matches through or() and ends with both empty.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).isNotEmpty("articleContent").or()
                        .isNotEmpty("articleTitle").findAll();
                for (int i = 0; i < results.size(); i++) {
                    results.get(i).setArticleContent("");
                    results.get(i).setArticleTitle("");
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int tag) {

    }

    @Subscribe
    public void onSubCheckMusic(ArticleSelectMusicCheckModel model) {
        // The adapter holds the checked favourite id, and -1 means nothing is checked.
        musicAdapter.setCheckId(model.getId());
    }

    @Subscribe
    public void onSubString(String str) {
        // Strings other than these two are ignored; on success RESULT_OK goes back to the screen
        // that opened this one.
        switch (str) {
            case "sendArticleSuccess":
                setResult(RESULT_OK);
                finish();
                break;
            case "sendArticleCancel":
                finish();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_music_next:
                // Runs before the selection check, so drafts are wiped even when the click ends
                // with the toast.
                cleanAllDraft();
                if (musicAdapter.getCheckId() == -1) {
                    //没有从列表选择任何一首音乐
                    Utils.showToast(this, R.string.str_tips_select_one_collect);
                    return;
                }
                // A topic passed in by the caller is forwarded unchanged when present.
                TopicModel topicInfo = (TopicModel) getIntent().getSerializableExtra("topic.info");
                Intent intent = new Intent(this, SendArticleActivity.class);
                Bundle bundle = new Bundle();
                if (topicInfo != null) {
                    bundle.putSerializable("topic.info", topicInfo);
                }
                FavouriteBean targetCollect = null;
                // Linear search by favourite id; if no entry matches, targetCollect stays null and
                // null is stored under "sharebean".
                for (FavouriteBean brainMusicCollect : collectList) {
                    if (brainMusicCollect.getFavouriteId() == musicAdapter.getCheckId()) {
                        targetCollect = brainMusicCollect;
                        break;
                    }
                }
                bundle.putSerializable("sharebean", targetCollect);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reloads, including a cancel. The list is cleared and notified first
        // because loadList only appends, and this keeps stale rows from showing while the query
        // runs.
        if (requestCode == REQUEST_NOISE) {
            collectList.clear();
            musicAdapter.notifyDataSetChanged();
            loadList();
        }
    }

    /**
     * 跳转到白噪音列表
     */
    public void goNoise() {
        // Navigating with the request code makes the white-noise screen's result come back to
        // onActivityResult.
        ARouter.getInstance().build("/sleeplist/whitenoise")
                .navigation(this, REQUEST_NOISE);
    }
}

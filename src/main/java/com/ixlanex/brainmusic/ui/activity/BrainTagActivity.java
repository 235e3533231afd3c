/*
 * Shows the Realm tag list behind an on/off switch that enables or dims it, plus a search panel
 * over music descriptions. onCreate applies the stored theme and binds views; initView then binds
 * the music service, builds both adapters over shared lists and loads the tags, and setListener
 * wires the switch, the pull-to-refresh and the debounced search box. One Handler runs both the
 * delayed search and a repeating poll that copies play state into both adapters, and onDestroy
 * clears it. Otto events switch drag mode or close the screen, and finish returns RESULT_OK only
 * when hasChange was set.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SearchBrainListAdapter;
import com.ixlanex.brainmusic.adapter.TagListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.TagListClickId;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class BrainTagActivity extends BaseHandlerActivity implements OnStartDragListener {
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.rv_tag_list)
    RecyclerView rvTagList;
    @Bind(R.id.refresh_tag_list)
    StressRefreshLayout refreshView;
    @Bind(R.id.img_title_right_button)
    MyImageView imgTitleRight;
    @Bind(R.id.switch_tag_mode)
    SwitchCompat switchTagMode;
    @Bind(R.id.img_search)
    com.priteza.fenroren.library.view.MyImageView imgSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.img_clear)
    ImageView imgClear;
    @Bind(R.id.tv_cancel)
    TextView tvCancelSearch;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    @Bind(R.id.layout_search)
    LinearLayout layoutSearch;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;

    @OnClick(R.id.tv_title_back)
    public void onClickSearch() {
        // clearFocus before requestFocus makes the field gain focus anew even if it already had
        // it, so the forced soft keyboard opens on each visit.
        layoutSearch.setVisibility(View.VISIBLE);
        etSearch.clearFocus();
        etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCloseSearch() {
        layoutSearch.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_clear)
    public void onClickClearSearchText() {
        etSearch.setText("");
    }

    @Override
    public void onBackPressed() {
        // While the search panel is open, Back only hides it; a second Back leaves the screen.
        if (layoutSearch.getVisibility() == View.VISIBLE) {
            layoutSearch.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views take the dark or day
        // attributes; darkMode is kept for initView and the adapters.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_tag_list);
        ButterKnife.bind(this);
    }

    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_close)
    LinearLayout tvTitleClose;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.tv_title_right_text)
    TextView tvTitleRightText;
    private boolean darkMode;

    private RealmList<MusicPlusBrainListModel> searchList = new RealmList<>();
    private SearchBrainListAdapter searchAdapter;

    @Override
    protected void initView() {
        OttoBus.getInstance().register(this);
        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);
        bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        // Light status-bar icons are used only in day mode, matching the background colour chosen
        // here.
        Utils.setStatusBarColor(this, darkMode ? Color.parseColor("#06030A") : ContextCompat.getColor(this, R.color.colorSettingBg));
        tvTitleTitle.setText(R.string.str_music_tag_title);
        refreshView.setLoadingMinTime(2000);
        // The adapter holds tagModels itself, so loadTagList refills that same list and only needs
        // to notify.
        adapter = new TagListAdapter(this, tagModels, this);
        adapter.setDarkMode(darkMode);
        searchAdapter = new SearchBrainListAdapter(this, searchList);
        searchAdapter.setDarkMode(darkMode);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvSearch.setLayoutManager(manager);
        ((SimpleItemAnimator) rvSearch.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSearch.setAdapter(searchAdapter);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rvTagList);
        callback.setItemViewSwipeEnabled(false);
        // With swipe and long-press drag both off, a row moves only when onStartDrag calls
        // startDrag.
        callback.setLongPressDragEnabled(false);

        rvTagList.setLayoutManager(new LinearLayoutManager(this));
        Utils.setSupportNestedScroll(rvTagList);
        rvTagList.setAdapter(adapter);
        tvWebviewShare.setVisibility(View.VISIBLE);
        // The saved switch state is applied before checkCheckChange, so the list opens already
        // dimmed or enabled.
        switchTagMode.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("brainTagModeIsOpen", false));
        checkCheckChange();
        loadTagList();
    }

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears old results first; for empty text doSearch adds nothing, so the list stays
            // empty and the empty view stays hidden.
            searchList.clear();
            doSearch();
            searchAdapter.notifyDataSetChanged();
            rvSearch.setVisibility(View.VISIBLE);
            // The empty view appears only when text was typed and nothing matched.
            layoutEmptyView.setVisibility(ListUtils.isEmpty(searchList) && !TextUtils.isEmpty(etSearch.getText().toString()) ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected void setListener() {
        refreshView.setPtrHandler(refreshHandler);
        switchTagMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkCheckChange();
                BaseApplicationLike.getInstance().sp.edit().putBoolean("brainTagModeIsOpen", isChecked).apply();
                // Any toggle marks hasChange, so finish reports RESULT_OK.
                hasChange = true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and restarts the 500 ms delay, so
                // typing five letters quickly runs one search, 500 ms after the last letter. Old
                // results stay hidden until then.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 500);
                rvSearch.setVisibility(View.INVISIBLE);
                layoutEmptyView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_empty_view_add_new)
    public void onClickReload() {
        // The pending delayed search is removed first so it does not run a second time after this
        // immediate run.
        handler.removeCallbacks(searchRunnable);
        searchRunnable.run();
    }

    private void doSearch(){
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            String keyword = etSearch.getText().toString();
            // When Utils.isEnglish accepts the keyword, matches are limited to word starts: a
            // description beginning with it, or containing it right after a space. For "rain",
            // "Rain drops" and "Soft rain" match but "Brain" does not.
            if (Utils.isEnglish(keyword)) {
                RealmResults<MusicPlusBrainListModel> resultsBegin = realm.where(MusicPlusBrainListModel.class)
                        .beginsWith("musicdesc", keyword, Case.INSENSITIVE)
                        .findAll();
                RealmResults<MusicPlusBrainListModel> resultsMiddle = realm.where(MusicPlusBrainListModel.class)
                        .contains("musicdesc", " " + keyword, Case.INSENSITIVE)
                        .findAll();
                RealmList<MusicPlusBrainListModel> tempList = new RealmList<>();
                tempList.addAll(resultsBegin);
                // Models already found by the prefix query are skipped, so a description matching
                // both ways appears once, prefix matches first.
                for (MusicPlusBrainListModel model : resultsMiddle) {
                    if (!tempList.contains(model)) {
                        tempList.add(model);
                    }
                }
                if (!tempList.isEmpty()) {
                    searchList.addAll(tempList);
                }
            } else {
                // For other keywords any substring matches; the beginsWith branch is already
                // covered by contains.
                RealmResults<MusicPlusBrainListModel> results = realm.where(MusicPlusBrainListModel.class).beginsWith("musicdesc", keyword, Case.INSENSITIVE)
                        .or().contains("musicdesc", keyword, Case.INSENSITIVE)
                        .findAll();
                if (!results.isEmpty()) {
                    searchList.addAll(results);
                }
            }
        }
    }

    private void checkCheckChange() {
        // On: full opacity, pull-to-refresh and item clicks enabled. Off: the list is dimmed to
        // 30% alpha, refresh and clicks are disabled, and closeAllItem is called on the adapter.
        if (switchTagMode.isChecked()) {
            rvTagList.setAlpha(1.0f);
            refreshView.setEnableRefresh(true);
            adapter.setClickable(true);
        } else {
            rvTagList.setAlpha(0.3f);
            refreshView.setEnableRefresh(false);
            adapter.setClickable(false);
            adapter.closeAllItem();
        }
    }

    @Override
    protected void handler(int msg) {

    }

    private TagListAdapter adapter;

    private RealmList<BrainTagModel> tagModels = new RealmList<>();

    private void loadTagList() {
        // Only tags whose tagTypeLocal is 0 are loaded, ordered by ascending indexFloat;
        // refreshComplete then ends any pull-to-refresh that triggered this load.
        RealmResults<BrainTagModel> tempTags = realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 0).findAll().sort("indexFloat", Sort.ASCENDING);
        tagModels.clear();
        tagModels.addAll(tempTags);
        adapter.notifyDataSetChanged();
        refreshView.refreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both the pending search and checkPlayRunnable, which otherwise reposts itself
        // forever and keeps touching this activity.
        handler.removeCallbacksAndMessages(null);
        try {
            // unbindService throws if the connection is not bound, so the failure is caught and
            // only logged.
            unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OttoBus.getInstance().unregister(this);
    }

    @OnClick(R.id.tv_close_list)
    public void onClickBack() {
        finish();
    }

    private ItemTouchHelper mItemTouchHelper;

    @OnClick(R.id.tv_webview_share)
    public void onClickTitleRight() {
        layoutSearch.setVisibility(View.VISIBLE);
        etSearch.clearFocus();
        etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int recyclerViewId) {
        // Only id 119 starts a drag; other ids are ignored.
        switch (recyclerViewId) {
            case 119:
                mItemTouchHelper.startDrag(viewHolder);
                break;
        }
    }

    private AIDL_MUSIC2 serviceMusic;
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // The first poll runs 50 ms after connecting, once serviceMusic is set.
            handler.postDelayed(checkPlayRunnable, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    // Polls the music service every 500 ms to keep the adapters' play state in sync
    private Runnable checkPlayRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (adapter != null) {
                    // Three indices (1, 2, 3) are read for play state and playing id; both
                    // adapters receive the same values.
                    adapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
                    adapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                }
                if (searchAdapter != null) {
                    searchAdapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
                    searchAdapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reposting in finally keeps the poll going even when a call to the service
                // throws.
                handler.postDelayed(checkPlayRunnable, 500);
            }
        }
    };

    private Handler handler = new Handler();
    private boolean hasChange = false;

    @Subscribe
    public void subString(String msg) {
        // Edit-mode events switch drag mode, which turns pull-to-refresh off while editing and
        // back on afterwards; other strings do nothing.
        switch (msg) {
            case "startTagListEditMode":
                setDragMode(true);
                break;
            case "finishTagListEditMode":
                setDragMode(false);
                break;
            case "tagListReMeasure":

                break;
        }
    }

    private void setDragMode(boolean flag) {
        // Entering or leaving drag mode counts as a change for the result sent from finish.
        hasChange = true;
        refreshView.setEnableRefresh(!flag);
    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // A pull-to-refresh reloads the tags from Realm and ends the refresh from inside
            // loadTagList.
            loadTagList();
        }
    };

    @Override
    public void finish() {
        // Without a change the result is left unset.
        if (hasChange) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
        // Called after super.finish so the fade-out exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out);
    }

    @Subscribe
    public void onBindTagClick(TagListClickId clickPosition) {
        // Any non-null TagListClickId event closes the screen, going through finish and its
        // result.
        if (clickPosition != null) {
            finish();
        }
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked() {
    }
}

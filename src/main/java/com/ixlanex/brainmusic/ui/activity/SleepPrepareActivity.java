/*
 * Lets the user pick and order activities to do before sleep, each with a minute count, then saves
 * the choice and opens the next screen. initView restores the saved selection, or falls back to
 * cached rows or a built-in default, and loads each icon as a bitmap; once every icon has finished
 * loading, the sliding bar is filled in the selection's order. Pages of choices come from the
 * server, are upserted into Realm with a stable user order, and are appended to the list the
 * adapter shows. Adapter check events keep the bar and prepareSettingList in step, and back or
 * next writes the bar's contents to shared preferences as JSON.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.ixlanex.brainmusic.model.SleepPrepareOnlineModel;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.SleepModel;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.ColSleepSlidingBar;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepPrepareSettingListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepPrepareSettingModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.service.SleepAlertService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * desc : 选择模块内容设置配置
 */
public class SleepPrepareActivity extends BaseHandlerActivity implements OnStartDragListener{

    TextView tvNext;
    TextView tvTitleBackText;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    RelativeLayout layoutGeneralTitleBg;
    StressRefreshLayout layoutRefresh;
    RecyclerView rvSleepPrepareSettingList;
    /**
     * Backing list for the adapter. initSleepPrepareList appends one page at a time, and the
     * reload event clears it.
     */
    private RealmList<SleepPrepareModel> list = new RealmList<>();
    private SleepPrepareSettingListAdapter adapter;
    ColSleepSlidingBar colSleepSlidingBar;
    /**
     * Icon-bearing models built in initView, in whatever order their bitmaps arrive.
     */
    private List<SleepModel> sleepModelList = new ArrayList<>();
    /**
     * Current selection in display order. It sets both the number of icon loads onIconDone waits
     * for and the order handler uses for the bar.
     */
    private List<SleepPrepareSettingModel> prepareSettingList = new ArrayList<>();
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Read from the intent. When true, the saved ids are not re-checked once, and the flag is then
     * reset to false.
     */
    private boolean clearCheck = false;
    private boolean darkMode;
    /**
     * Zero-based index of the next page to request. It goes up only after a page has been stored.
     */
    private int page = 0;
    /**
     * Counts finished icon loads, both successful and failed. It is never reset.
     */
    private int iconDoneCount = 0;
    /**
     * Fallback selection used when nothing usable is saved: three entries, each with an image, a
     * name, an id and 15 minutes.
     */
    private static final String DEFAULT_STRING = "[{\"img\":\"https://res.example/sleep/prepare/pre_001-I92ckYf1F4RzqdhnFMcR.png\",\"name\":\"睡前洗漱\",\"prepare_id\":1,\"time\":15},{\"img\":\"https://res.example/sleep/prepare/pre_003-H57Mhlr9moytoEgKkmmC.png\",\"name\":\"整理行程\",\"prepare_id\":24,\"time\":15},{\"img\":\"https://res.example/sleep/prepare/pre_002-Bi3BkDKfDA0M7V2dReNF.png\",\"name\":\"轻度阅读\",\"prepare_id\":22,\"time\":15}]";

    public void onClickBack() {
        onBackPressed();
    }

    /**
     * An id of 0 is the intent default, meaning no item was passed in, so nothing is fetched.
     */
    private void getSingleMusic(final int prepare_id) {
        if (prepare_id == 0) {
            return;
        }
        String url = FenroRenConfig.getReleaseServer(this) + "sleep/prepare/detail";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("prepare_id", String.valueOf(prepare_id));
        headers.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // The detail is upserted into Realm off the main thread. The success callback then
                // checks the local Realm again before it acts.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.createOrUpdateObjectFromJson(SleepPrepareModel.class, JSON.toJSONString(jsonResult.getData()));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // Runs only if the row really landed. The dialog check in jumpVoiceById is
                        // delayed by 500 ms.
                        if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepare_id).findAll().size() > 0) {
                            Utils.delayLoad(500, new Observer<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Long aLong) {
                                    jumpVoiceById(prepare_id);
                                }
                            });
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 需要付费且无呼吸引导时弹出购买对话框
     */
    private void jumpVoiceById(int prepare_id) {
        // The lookup is repeated because the row may be gone by the time the delayed call runs.
        if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepare_id).findAll().size() == 0) {
            return;
        }
        SleepPrepareModel sleepPrepareModel = realm.where(SleepPrepareModel.class)
                .equalTo("prepare_id", prepare_id).findFirst();
        if (sleepPrepareModel.getNeedcoin() == 1 &&
                TextUtils.isEmpty(sleepPrepareModel.getPrepare_breath())) {
            new PayGoodsDialog(this, this, 0, sleepPrepareModel.getPrepare_icon()
                    , sleepPrepareModel.getPrepare_title(), sleepPrepareModel.getPrice(), sleepPrepareModel.getPrice_origin()
                    , String.valueOf(sleepPrepareModel.getFunc_type()), String.valueOf(sleepPrepareModel.getFunc_id()))
                    .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                        @Override
                        public void unlockSuccess() {
                            // This activity's onSubString receives the event, so a purchase
                            // reloads the list from page 0.
                            OttoBus.getInstance().post("reloadSleepPrepareList");
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing checked, the screen closes without overwriting the saved selection.
        if (adapter.getCheckCount() == 0) {
            super.onBackPressed();
            return;
        }
        List<SleepPrepareSettingModel> settingModelList = new ArrayList<>();
        // The bar's order is the user's order. Each id was written with String.valueOf of an int,
        // so parseInt restores it. Ids with no Realm row are skipped, because icon and title come
        // from that row.
        for (SleepModel sleepModel : colSleepSlidingBar.getSleepModelList()) {
            int prepare_id = Integer.parseInt(sleepModel.getId());
            if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepare_id).findAll().size() > 0) {
                settingModelList.add(new SleepPrepareSettingModel(prepare_id, sleepModel.getMinute(), realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepare_id).findFirst().getPrepare_icon()
                        , realm.where(SleepPrepareModel.class)
                        .equalTo("prepare_id", prepare_id).findFirst().getPrepare_title()));
            }
        }
        // commit writes synchronously, so the value is stored before the activity finishes.
        BaseApplicationLike.getInstance().sp.edit().putString("user.save.sleep.prepare.setting", JSON.toJSONString(settingModelList)).commit();
        super.onBackPressed();
    }

    public void onClickNext() {
        if (adapter.getCheckCount() == 0) {
            Utils.showToast(this, "最少需要选择一项");
            return;
        }
        // Same save as on back, in bar order. The Realm row supplies both the stored icon path and
        // the item's image path.
        List<SleepPrepareItem> items = new ArrayList<>();
        List<SleepPrepareSettingModel> settingModelList = new ArrayList<>();
        for (SleepModel sleepModel : colSleepSlidingBar.getSleepModelList()) {
            int prepare_id = Integer.parseInt(sleepModel.getId());
            if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepare_id).findAll().size() > 0) {
                String imgPath = realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepare_id)
                        .findFirst().getPrepare_icon();
                settingModelList.add(new SleepPrepareSettingModel(prepare_id, sleepModel.getMinute(), realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepare_id).findFirst().getPrepare_icon()
                        , realm.where(SleepPrepareModel.class)
                        .equalTo("prepare_id", prepare_id).findFirst().getPrepare_title()));
                items.add(new SleepPrepareItem(prepare_id, sleepModel.getMinute(), imgPath));
            }
        }
        // apply writes in the background, and the next screen is started straight away.
        BaseApplicationLike.getInstance().sp.edit().putString("user.save.sleep.prepare.setting", JSON.toJSONString(settingModelList)).apply();
        startActivity(new Intent(this, SleepPrepareMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = true;
        if (darkMode) {
            // The theme is set before setContentView so that the inflated views and theme
            // attributes such as color_setting_bg resolve against the dark style.
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_sleep_prepare_time_set);
        ButterKnife.bind(this);
    }

    /**
     * Rebuilds the bar in prepareSettingList order from the loaded bitmaps. For example, if the
     * selection is ids 24, 1 and bitmaps arrived as 1, 24, the bar gets 24 then 1. Settings with
     * no loaded bitmap are left out.
     */
    @Override
    protected void handler(int code) {
        List<SleepModel> list = new ArrayList<>();
        for (SleepPrepareSettingModel model : prepareSettingList) {
            for (SleepModel sleepModel : sleepModelList) {
                if (sleepModel.getId().equals(String.valueOf(model.getPrepare_id()))) {
                    list.add(sleepModel);
                }
            }
        }
        colSleepSlidingBar.setLightMode(!darkMode);
        colSleepSlidingBar.setSleepModelList(list);
    }

    @Override
    protected void initView() {
        OttoBus.getInstance().register(this);
        clearCheck = getIntent().getBooleanExtra("clearCheck", false);
        // Asks the alarm and alert services to pause music and clear their delayed mode before
        // setup begins.
        startService(new Intent(this, AlarmService.class).setAction("ACTION_ALARM_PAUSE_MUSIC"));
        startService(new Intent(this, SleepAlertService.class).setAction("action.clear.hard.mode.delay"));
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.color_setting_bg, typedValue, true);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, typedValue.resourceId));
        // The next button starts hidden; checkTextViewNextEnable only changes its enabled state
        // and alpha.
        tvNext.setTextColor(Color.parseColor("#E2646E"));
        tvNext.setText(R.string.str_start_sleep_prepare_right_now);
        tvNext.setVisibility(View.GONE);
        tvTitleTitle.setText(R.string.str_set_sleep_prepare_title);
        // The adapter shares the list field, so later appends to list show up after
        // notifyDataSetChanged.
        adapter = new SleepPrepareSettingListAdapter(SleepPrepareActivity.this, list, this);
        rvSleepPrepareSettingList.setAdapter(adapter);

        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(rvSleepPrepareSettingList);

        // With swipe and long-press drag both off, a drag starts only through onStartDrag.
        simpleItemTouchHelperCallback.setItemViewSwipeEnabled(false);//是否支持滑动动画
        simpleItemTouchHelperCallback.setLongPressDragEnabled(false);//是否支持长压拖动动画

        rvSleepPrepareSettingList.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvSleepPrepareSettingList.getItemAnimator()).setSupportsChangeAnimations(false);

        // All rows cached in Realm from earlier visits, unsorted. This may be empty on first use.
        RealmResults<SleepPrepareModel> results = realm.where(SleepPrepareModel.class).findAll();

        // With no checks yet, the first up to three cached rows are pre-checked at 15 minutes
        // each. For example, five cached rows give three checked ids, and zero cached rows give an
        // empty array.
        if (adapter.getCheckCount() == 0) {
            int[] checkIds = new int[Math.min(results.size(), 3)];
            prepareSettingList.clear();
            for (int i = 0; i < Math.min(results.size(), 3); i++) {
                checkIds[i] = results.get(i).getPrepare_id();
                prepareSettingList.add(new SleepPrepareSettingModel(results.get(i).getPrepare_id(), 15, results.get(i).getPrepare_icon(), results.get(i).getPrepare_title()));
            }
            adapter.setCheckIds(checkIds);
            checkTextViewNextEnable();
        }
        // A saved selection replaces the one built above. If the saved JSON parses to an empty
        // list, the default string is used instead.
        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""))) {
            List<SleepPrepareSettingModel> models = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""), SleepPrepareSettingModel.class);

            if (ListUtils.isEmpty(models)) {
                models = JSON.parseArray(DEFAULT_STRING, SleepPrepareSettingModel.class);
            }

            prepareSettingList.clear();
            prepareSettingList.addAll(models);
            // Only the first three saved ids are re-checked, but prepareSettingList keeps every
            // saved entry. For example, five saved entries give checkIds of length 3 while icons
            // load for all five.
            int target = Math.min(prepareSettingList.size(), 3);
            int[] checkIds = new int[target];
            for (int i = 0; i < target; i++) {
                checkIds[i] = prepareSettingList.get(i).getPrepare_id();
            }
            if (!clearCheck) {
                adapter.setCheckIds(checkIds);
            } else {
                clearCheck = false;
            }
        } else {
            List<SleepPrepareSettingModel> models = JSON.parseArray(DEFAULT_STRING, SleepPrepareSettingModel.class);

            prepareSettingList.clear();
            prepareSettingList.addAll(models);
            int target = Math.min(prepareSettingList.size(), 3);
            int[] checkIds = new int[target];
            for (int i = 0; i < target; i++) {
                checkIds[i] = prepareSettingList.get(i).getPrepare_id();
            }
            if (!clearCheck) {
                adapter.setCheckIds(checkIds);
            } else {
                clearCheck = false;
            }
        }
        // Exactly one onIconDone call happens per selected entry, whether loaded, failed or
        // skipped, so iconDoneCount can reach prepareSettingList.size().
        for (final SleepPrepareSettingModel model : prepareSettingList) {
            // When a cache exists, the icon comes from the cached row with the same id rather than
            // from the saved image.
            if (results.size() > 0) {
                boolean found = false;
                for (SleepPrepareModel item : results) {
                    if (item.getPrepare_id() == model.getPrepare_id()) {
                        found = true;
                        Glide.with(this).asBitmap().load(item.getPrepare_icon()).apply(new RequestOptions()
                                .placeholder(R.mipmap.fenroren_common_img_pic_defult).error(R.mipmap.fenroren_common_img_pic_defult)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                SleepModel sleepModel = new SleepModel();
                                sleepModel.setId(String.valueOf(model.getPrepare_id()));
                                sleepModel.setMinute(model.getTime());
                                sleepModel.setDrawBitmap(resource);
                                sleepModelList.add(sleepModel);
                                // Bitmaps arrive in any order. handle(1) is posted only once every
                                // entry has either delivered a bitmap or finished without one.
                                onIconDone();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                onIconDone();
                            }
                        });
                        break;
                    }
                }
                // An entry with no cached row loads no icon, but it still counts as done so the
                // bar is not blocked.
                if (!found) {
                    onIconDone();
                }
            } else {
                // With an empty cache, the image URL stored in the setting itself is used.
                Glide.with(this).asBitmap().load(model.getImg()).apply(new RequestOptions()
                        .placeholder(R.mipmap.fenroren_common_img_pic_defult).error(R.mipmap.fenroren_common_img_pic_defult)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        SleepModel sleepModel = new SleepModel();
                        sleepModel.setId(String.valueOf(model.getPrepare_id()));
                        sleepModel.setMinute(model.getTime());
                        sleepModel.setDrawBitmap(resource);
                        sleepModelList.add(sleepModel);
                        onIconDone();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        onIconDone();
                    }
                });
            }
        }
        initSleepPrepareList();
        checkTextViewNextEnable();
        // Runs after the list request has started. An id passed in the intent triggers the detail
        // fetch and a possible purchase prompt.
        getSingleMusic(getIntent().getIntExtra("prepare_id", 0));
    }

    private void checkTextViewNextEnable() {
        // Next stays usable only while at least one item is checked; otherwise it is disabled and
        // drawn at half opacity.
        tvNext.setEnabled(adapter.getCheckCount() != 0);
        tvNext.setAlpha((adapter.getCheckCount() == 0 ? 0.5f : 1.0f));
    }

    private void onIconDone() {
        iconDoneCount++;
        // The equality check posts exactly once, when the count reaches the selection size. With
        // an empty selection it never matches, so handle(1) is not posted.
        if (iconDoneCount == prepareSettingList.size()) {
            handle(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus stops delivering events to this
        // activity.
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void setListener() {
        layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests page number page. Loading more is turned off once a page comes back
                // empty.
                initSleepPrepareList();
            }
        });
        adapter.setOnCheckChangeListener(new SleepPrepareSettingListAdapter.OnCheckChangeListener() {
            @Override
            public void onAdd(final int prepare_id, String url) {
                checkTextViewNextEnable();
                // The bar gets the new item only when its bitmap is ready, so it is added
                // asynchronously.
                Glide.with(SleepPrepareActivity.this).asBitmap().load(url).apply(new RequestOptions()
                        .placeholder(R.mipmap.fenroren_common_img_pic_defult).error(R.mipmap.fenroren_common_img_pic_defult)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        SleepModel sleepModel = new SleepModel();
                        sleepModel.setId(String.valueOf(prepare_id));
                        sleepModel.setDrawBitmap(resource);
                        colSleepSlidingBar.addSleepModel(sleepModel);
                    }
                });
                // prepareSettingList is rebuilt from whatever the bar holds at this moment. Ids
                // with no Realm row are dropped.
                prepareSettingList.clear();
                for (SleepModel model : colSleepSlidingBar.getSleepModelList()) {
                    int modelId = Integer.parseInt(model.getId());
                    if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", modelId).findAll().size() > 0) {
                        prepareSettingList.add(new SleepPrepareSettingModel(modelId, model.getMinute(), realm.where(SleepPrepareModel.class).equalTo("prepare_id", modelId).findFirst().getPrepare_icon()
                                , realm.where(SleepPrepareModel.class)
                                .equalTo("prepare_id", modelId).findFirst().getPrepare_title()));
                    }
                }
            }

            @Override
            public void onRemove(int prepare_id) {
                colSleepSlidingBar.removeSleepModel(String.valueOf(prepare_id));
                checkTextViewNextEnable();
                // Removes only the first entry with this id, matching the single bar entry removed
                // above.
                for (int i = 0; i < prepareSettingList.size(); i++) {
                    if (prepareSettingList.get(i).getPrepare_id() == prepare_id) {
                        prepareSettingList.remove(i);
                        break;
                    }
                }
            }
        });
    }

    @Subscribe
    public void onSubString(String str) {
        switch (str) {
            case "reloadSleepPrepareList":
                // The list is cleared and the page reset so the reload starts again from the first
                // page.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                initSleepPrepareList();
                break;
        }
    }

    private void initSleepPrepareList() {
        String url = FenroRenConfig.getReleaseServer(this) + "sleep/prepare";
        Map<String, String> params = new HashMap<>();
        Map<String, String> heads = new HashMap<>();
        heads.put("ver", "1");
        params.put("p", String.valueOf(page));
        HttpUtils.getByMap(this, url, params, heads, new JsonResultSubscriber(SleepPrepareActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // refreshComplete is called on both error and success so the load-more indicator
                // always stops.
                layoutRefresh.refreshComplete();
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                layoutRefresh.refreshComplete();
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                final SleepPrepareOnlineModel onlineModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), SleepPrepareOnlineModel.class);
                // A missing or empty page means there are no more pages, so load-more is switched
                // off.
                if (onlineModel == null || ListUtils.isEmpty(onlineModel.getPrepare_list())) {
                    layoutRefresh.setEnableLoadMore(false);
                    return;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The upsert keeps fields such as user_index in the same transaction as
                        // the ordering work below.
                        realm.createOrUpdateAllFromJson(SleepPrepareModel.class, JSON.toJSONString(onlineModel.getPrepare_list()));
                        RealmResults<SleepPrepareModel> sleepPrepareModels = realm.where(SleepPrepareModel.class).findAllSorted("prepare_index", Sort.ASCENDING);
                        boolean initUserIndex = false;
                        for (SleepPrepareModel model : sleepPrepareModels) {
                            // Any non-zero user_index means an order was assigned before.
                            if (model.getUser_index() != 0) {
                                initUserIndex = true;
                                break;
                            }
                        }

                        if (!initUserIndex) {
                            // First time: rows are numbered 1..n in server prepare_index order.
                            for (int i = 0; i < sleepPrepareModels.size(); i++) {
                                sleepPrepareModels.get(i).setUser_index(i + 1);
                                realm.insertOrUpdate(sleepPrepareModels.get(i));
                            }
                        } else {
                            // Later pages: rows still at 0 go after the current highest index. For
                            // example, with a highest index of 7 and two new rows, they get 8 and
                            // 9, keeping any order the user already has.
                            sleepPrepareModels = realm.where(SleepPrepareModel.class).equalTo("user_index", 0f).findAllSorted("prepare_index", Sort.ASCENDING);
                            RealmList<SleepPrepareModel> insertList = new RealmList<>();
                            insertList.addAll(sleepPrepareModels);
                            if (!insertList.isEmpty()) {
                                SleepPrepareModel sleepPrepareModels1 = realm.where(SleepPrepareModel.class).findAllSorted("user_index", Sort.DESCENDING).first();
                                float start = sleepPrepareModels1.getUser_index();
                                for (int i = 0; i < insertList.size(); i++) {
                                    insertList.get(i).setUser_index(i + start + 1);
                                    realm.insertOrUpdate(insertList.get(i));
                                }
                            }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        RealmResults<SleepPrepareModel> models = realm.where(SleepPrepareModel.class).findAll();
                        if (models.size() > 0) {
                            // Only rows from this page are appended, in user_index order, so
                            // earlier pages keep their place in list.
                            for (SleepPrepareModel model : models.sort("user_index")) {
                                for (SleepPrepareModel model1 : JSONArray.parseArray(JSON.toJSONString(onlineModel.getPrepare_list()), SleepPrepareModel.class)) {
                                    if (model1.getPrepare_id() == model.getPrepare_id()) {
                                        list.add(model);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // page advances only when Realm holds rows, so an empty store makes
                            // load-more request the same page again.
                            page++;
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }
                });
            }
        });
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int dragDirection) {
        // A drag starts only when the adapter passes this exact value. Any other direction value
        // is ignored.
        if (dragDirection == 668) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }
}

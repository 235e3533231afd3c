/*
 * Sleep-aid hub that loads a list of categories from SleepAidListApi and shows it in a two-column
 * grid, routing each tap to an ARouter path chosen by the item's link code. onCreate calls
 * initView, which sets up the grids, reads the dark-mode flag and runs toggleThemeSetting. That
 * method applies colours and starts the first load; setListener then attaches pull-to-refresh and
 * the item clicks. getSleepComplex is shared by the first load, pull-to-refresh and the retry
 * button. Its callbacks fill mSleepAidTypeList, the same list handed to the adapter and indexed by
 * the click handler. The "aid.status" extra is passed to EasyFloatHelper on entry and reset to 200
 * on destroy.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.EasyFloatHelper;
import com.fenroren.commonlib.view.IconTextView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepAidTypeAdapter;
import com.ixlanex.brainmusic.adapter.WaitSleepAidTypeAdapter;
import com.ixlanex.brainmusic.api.SleepAidListApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.SleepAidModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SleepAIDActivity extends BaseActivity {

    RecyclerView mSleepTypeListRecyclerView;
    RecyclerView mWaitSleepTypeListRecyclerView;
    RelativeLayout mRootRelativeLayout;
    StressRefreshLayout refreshLayout;
    IconTextView title;
    LinearLayout mLoadErrorLinearLayout;
    ImageView mLoadErrorImageView;
    TextView mLoadErrorTextView;

    private static final int UPDATE_PLAY_PROGRESS = 1002;
    /**
     * Evaluates to 335 and is the request code checked in onActivityResult.
     */
    private static final int LOGIN_HISTORY_REQUEST = 1001 - 666;
    /**
     * These codes are matched against each item's link_meta code in setListener to pick a route.
     */
    private static final int IDOL_SLEEP_CODE = 10029;
    private static final int THEMATIC_MEDITATION_CODE = 10024;
    private static final int NOISE_CODE = 1026;
    private static final int GOOD_SLEEP_CODE = 10042;
    private static final int SET_PLAY_STATUS = 1001;
    private static final int GOODNIGHT_RADIO_CODE = 10012;
    private static final int DAILY_SLEEP_CODE = 10043;

    private SleepAidTypeAdapter mSleepAidTypeAdapter;
    private List<SleepAidModel> mSleepAidTypeList;
    private boolean darkMode;

    private WaitSleepAidTypeAdapter mWaitSleepAidTypeAdapter;

    /**
     * The adapters and the list are created with the activity, so they already exist when initView
     * and the network callbacks use them.
     */
    public SleepAIDActivity() {
        mSleepAidTypeAdapter = new SleepAidTypeAdapter();
        mWaitSleepAidTypeAdapter = new WaitSleepAidTypeAdapter();
        mSleepAidTypeList = new ArrayList<>();
    }

    public void goBack() {
        finish();
    }

    public void refresh() {
        getSleepComplex();
    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Skips the reload once the activity is finishing, so no request starts for a closing
            // screen.
            if(isFinishing()) return;
            getSleepComplex();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.changeStatusLightTextColor(this, !(DarkThemeUtils.isDark()));
        initView();
        setListener();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_sleep_aid;
    }


    protected void initView() {
        // The status defaults to 200 when the extra is absent, the same value onDestroy restores.
        EasyFloatHelper.setStatus(getIntent().getIntExtra("aid.status", 200));

        mSleepTypeListRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mSleepTypeListRecyclerView.setAdapter(mSleepAidTypeAdapter);
        mSleepTypeListRecyclerView.setNestedScrollingEnabled(false);

        mWaitSleepTypeListRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mWaitSleepTypeListRecyclerView.setAdapter(mWaitSleepAidTypeAdapter);
        mWaitSleepTypeListRecyclerView.setNestedScrollingEnabled(false);

        // Colours here follow the stored "AppDarkMode" preference, while the status-bar text in
        // onCreate follows DarkThemeUtils.isDark(), so the two can disagree.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        toggleThemeSetting();
    }

    protected void setListener() {
        refreshLayout.setPtrHandler(refreshHandler);
        // The position indexes mSleepAidTypeList, the same list passed to the adapter. A code with
        // no matching case opens nothing, because the switch has no default.
        mSleepAidTypeAdapter.setOnItemClickListener(position -> {
            SleepAidModel model = mSleepAidTypeList.get(position);
            switch (model.getLink_meta().getCode()) {
                case GOOD_SLEEP_CODE:
                    ARouter.getInstance().build("/sleeplist/guides").navigation();
                    break;
                case NOISE_CODE:
                    ARouter.getInstance().build("/sleeplist/whitenoise").navigation();
                    break;
                case DAILY_SLEEP_CODE:
                    ARouter.getInstance().build("/sleeplist/dreams").navigation();
                    break;
                case IDOL_SLEEP_CODE:
                    ARouter.getInstance().build("/sleeplist/aiol").navigation();
                    break;
                case THEMATIC_MEDITATION_CODE:
                    ARouter.getInstance().build("/sleeplist/meditation").navigation();
                    break;
                case GOODNIGHT_RADIO_CODE:
                    ARouter.getInstance().build("/sleeplist/nightvideo").navigation();
                    break;
            }
        });
    }

    private void toggleThemeSetting() {
        mWaitSleepAidTypeAdapter.setDarkMode(darkMode);
        mLoadErrorTextView.setTextColor(Color.parseColor(darkMode ? "#88ffffff" : "#66161731"));
        title.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        mRootRelativeLayout.setBackgroundColor(Color.parseColor(darkMode ? "#0F0E11" : "#FFFFFF"));
        mLoadErrorLinearLayout.setBackgroundColor(Color.parseColor(darkMode ? "#0F0E11" : "#FFFFFF"));
        mLoadErrorImageView.setImageResource(darkMode?R.mipmap.ic_radio_empty_default_dark:R.mipmap.ic_radio_empty_default_light);
        // Ending with the load means the call from initView is what starts the first request.
        getSleepComplex();
    }

    private void getSleepComplex() {
        CoHttp.api(SleepAidListApi.class)
                .getSleepAidModels()
                .cache("aid.sleep.cache.data")
                .call(this,new CoCallBack<List<SleepAidModel>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<SleepAidModel> result) {
                        // A successful load hides the placeholder grid and replaces the shared
                        // list before giving it to the adapter with the current dark-mode flag.
                        mWaitSleepTypeListRecyclerView.setVisibility(View.GONE);
                        mSleepAidTypeList.clear();
                        mSleepAidTypeList.addAll(result);
                        mSleepAidTypeAdapter.setData(mSleepAidTypeList, darkMode);
                    }

                    @Override
                    public void onError(CoApiError apiError) {
                        // On failure, a list already filled by onCache or an earlier success is
                        // still shown; only an empty list brings up the error layout.
                        if (mSleepAidTypeList.size() > 0) {
                            mSleepAidTypeAdapter.setData(mSleepAidTypeList, darkMode);
                            mWaitSleepTypeListRecyclerView.setVisibility(View.GONE);
                        } else {
                            mLoadErrorLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCache(List<SleepAidModel> result) {
                        // Cached items are stored here but not passed to the adapter. They appear
                        // once onSuccess replaces them or onError falls back to them, and an empty
                        // or null cache shows the placeholder grid instead.
                        if(result == null || result.size() == 0) {
                            mWaitSleepTypeListRecyclerView.setVisibility(View.VISIBLE);
                        }else{
                            mSleepAidTypeList.clear();
                            mSleepAidTypeList.addAll(result);
                        }
                        // The error layout is hidden on every cache callback, whether or not it
                        // held data.
                        mLoadErrorLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        if(refreshLayout != null) {
                            // Ends the pull-to-refresh indicator when the call completes.
                            refreshLayout.refreshComplete();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the status value that initView replaced from the intent extra.
        EasyFloatHelper.setStatus(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Play history opens only when request 335 returns RESULT_OK.
        if (requestCode == LOGIN_HISTORY_REQUEST && resultCode == Activity.RESULT_OK) {
            ARouter.getInstance().build("/mys/playhistory").navigation();
        }
    }
}

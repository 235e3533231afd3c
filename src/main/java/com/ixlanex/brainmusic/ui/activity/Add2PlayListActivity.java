/*
 * Lets the user check audio items, received as a JSON array in an intent extra, and pass the
 * checked ones to the playlist-selection screen. initView parses the JSON, binds the views,
 * applies theme colours and hooks the adapter's check callback. setListener then wires the add
 * row, the select-all toggle and the done button. The add row's alpha doubles as its enabled
 * state: 0.3 while nothing is checked and 1 once something is. Adding requires a logged-in user,
 * otherwise the quick-login screen opens instead.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.view.IconTextView;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.CoMediaItem;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.playlistdetail.Add2PlayListAdapter;

import java.util.ArrayList;
import java.util.List;

public class Add2PlayListActivity extends BaseActivity {

    /**
     * Intent extra key for the JSON array of CoMediaItem. If the extra is missing or empty,
     * initView finishes the activity.
     */
    public static final String COMEDIAITEM_LIST_JSON = "comediaitem.list.json";

    private boolean isDark = false;

    private String json;
    private Add2PlayListAdapter add2PlayListAdapter;

    private RecyclerView recyclerView;

    private TextView add2PlayListTextView;

    private IconTextView add2PlayListIconTextView;

    private LinearLayout add2PlayListLinearLayout;

    private TextView titleTextView;

    private TextView selectAllOrNoneTextView;

    private TextView completeTextView;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_add_2_play_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bar. Its icons are drawn dark only when the app is not in dark theme.
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());
        initView();
        // initView finishes early without views when no list was passed
        if (isFinishing()) {
            return;
        }
        setListener();
    }

    private void setListener() {
        findViewById(R.id.rl_add2playlist).setOnClickListener((view)->{
            if (!UserInfoRepository.instance().isLogin()){
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
                return;
            }
            // Alpha serves as the enabled flag. Only exactly 1, set when at least one item is
            // checked or after select-all, lets navigation proceed.
            if (add2PlayListLinearLayout.getAlpha() != 1) {
                return;
            }
            // The adapter serialises the items to send, and they travel under the "music_list"
            // key.
            ARouter.getInstance().build("/activity/SelectPlayListActivity")
                    .withString("music_list",add2PlayListAdapter.getListJson())
                    .navigation();
        });
        selectAllOrNoneTextView.setOnClickListener((view)->{
            // Toggles on the adapter's current state and swaps the button label, then re-reads the
            // checked count for the title so it matches either outcome.
            if (add2PlayListAdapter.isSelectAll()){
                add2PlayListAdapter.selectNone();
                selectAllOrNoneTextView.setText("全选");
                add2PlayListLinearLayout.setAlpha(0.3f);
            }else {
                add2PlayListAdapter.selectAll();
                selectAllOrNoneTextView.setText("取消全选");
                add2PlayListLinearLayout.setAlpha(1f);
            }
            titleTextView.setText("已选择 "+add2PlayListAdapter.getCheckSize()+" 个音频");
        });

        completeTextView.setOnClickListener((view)->{

            // Done just leaves, going through the overridden onBackPressed so the slide-down exit
            // animation plays.
            onBackPressed();

        });
    }

    private void initView() {
        json = getIntent().getStringExtra(COMEDIAITEM_LIST_JSON);
        if (TextUtils.isEmpty(json)){
            finish();
            return;
        }
        // Starts as an empty list, so if parsing throws, the exception is only printed and the
        // screen shows no items instead of crashing.
        List<CoMediaItem> items = new ArrayList<>();
        try {
            items = JsonConvert.parseJsonArray(json,CoMediaItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isDark = DarkThemeUtils.isDark();

        add2PlayListTextView = (TextView) findViewById(R.id.tv_add2playlist);

        add2PlayListIconTextView = (IconTextView) findViewById(R.id.itv_add_to_playlist);

        add2PlayListLinearLayout = (LinearLayout) findViewById(R.id.ll_add);

        selectAllOrNoneTextView = (TextView) findViewById(R.id.tv_left);

        titleTextView = (TextView) findViewById(R.id.tv_title);

        completeTextView = (TextView) findViewById(R.id.tv_right);

        recyclerView = (RecyclerView) findViewById(R.id.rv_music);

        add2PlayListTextView.setAlpha(isDark?0.8f:0.9f);

        add2PlayListIconTextView.setAlpha(isDark?0.9f:1f);

        // Dimmed at start because nothing is checked yet. The add click ignores taps until the
        // alpha becomes 1.
        add2PlayListLinearLayout.setAlpha(0.3f);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        add2PlayListAdapter = new Add2PlayListAdapter();
        add2PlayListAdapter.setData(items);
        recyclerView.setAdapter(add2PlayListAdapter);

        titleTextView.setText("已选择 0 个音频");

        titleTextView.setTextColor(Color.parseColor(isDark?"#99FFFFFF":"#161731"));

        selectAllOrNoneTextView.setTextColor(Color.parseColor(isDark?"#66FFFFFF":"#88161731"));

        completeTextView.setTextColor(Color.parseColor("#6D79FE"));

        // Fires when the user checks items one at a time. It keeps the title count, the toggle
        // label and the add row's enabled alpha in step with the selection.
        add2PlayListAdapter.setOnCheckListener(new Add2PlayListAdapter.OnCheckListener() {
            @Override
            public void onCheckSize(int size) {
                titleTextView.setText("已选择 "+size+" 个音频");
                selectAllOrNoneTextView.setText(add2PlayListAdapter.isSelectAll()?"取消全选":"全选");
                if (size>0){
                    add2PlayListLinearLayout.setAlpha(1f);
                }else {
                    add2PlayListLinearLayout.setAlpha(0.3f);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit with no animation for the screen underneath and a slide-down
        // for this one.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.slide_down_out);
    }
}

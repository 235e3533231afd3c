/*
 * Provides the settings screen for the breathing guide: a two-column grid offers two guide styles,
 * and two switches control the screen and touch-feedback options. Each change is committed at once
 * under its own key in the "breathe.guide.set.file" preferences file through SPHelper. On opening,
 * the same keys are read back to restore the selection and switch states. The complete button
 * closes the screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.sleeplist.bean.BreatheGuideBean;
import com.jaeger.library.StatusBarUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BreatheGuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class BreatheSetActivity extends BaseActivity {

    private RecyclerView mGuideRecyclerView;
    private SwitchCompat screenSwitchCompat;
    private SwitchCompat touchFeedBackSwitchCompat;
    private SPHelper spHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());
        StatusBarUtil.setTranslucent(this, 0);

        initView();
        setListener();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_breathe_set;
    }

    private void initView() {
        // The preferences helper must exist before initBreatheData reads the stored values.
        spHelper = new SPHelper("breathe.guide.set.file");
        mGuideRecyclerView = (RecyclerView) findViewById(R.id.rv_guide);
        screenSwitchCompat = (SwitchCompat) findViewById(R.id.switch_screen);
        touchFeedBackSwitchCompat = (SwitchCompat) findViewById(R.id.switch_touch_feedback);

        initBreatheData();
    }


    private void setListener() {
        findViewById(R.id.tv_complete).setOnClickListener(v -> finish());

        // These listeners are attached after initView has already called setChecked with the
        // stored values, so restoring the state does not write the same values back.
        screenSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            spHelper.putBolCommit("breathe.guide.screen", isChecked);
        });

        touchFeedBackSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            spHelper.putBolCommit("breathe.guide.touch.tip", isChecked);
        });
    }


    private void initBreatheData() {
        List<BreatheGuideBean> list = new ArrayList<>();
        BreatheGuideBean guideBean = new BreatheGuideBean();
        guideBean.setId(1);
        guideBean.setGuideImg(R.mipmap.ic_breathe_set_simple);
        guideBean.setGuideName("常规版");
        list.add(guideBean);

        guideBean = new BreatheGuideBean();
        guideBean.setId(2);
        guideBean.setGuideImg(R.mipmap.ic_breathe_set_wave);
        guideBean.setGuideName("海浪版");
        list.add(guideBean);

        // Two columns match the two guide entries, giving one row; the decoration adds 8dp of
        // spacing converted to pixels.
        GridLayoutManager guideLayoutManager = new GridLayoutManager(this, 2);
        mGuideRecyclerView.setLayoutManager(guideLayoutManager);
        mGuideRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 0, ConverUtils.dp2px(8)));
        BreatheGuideAdapter guideAdapter = new BreatheGuideAdapter(this, list);
        mGuideRecyclerView.setAdapter(guideAdapter);
        // Each tap commits the chosen guide id. When nothing is stored, the default of 1 selects
        // the first guide.
        guideAdapter.setIDListener(id -> spHelper.putLongCommit("breathe.guide.id", id));
        guideAdapter.setSelectPos(spHelper.getLong("breathe.guide.id", 1L));

        // Both switches default to off when no value has been saved.
        screenSwitchCompat.setChecked(spHelper.getBol("breathe.guide.screen", false));
        touchFeedBackSwitchCompat.setChecked(spHelper.getBol("breathe.guide.touch.tip", false));
    }
}

/*
 * Shows two pages of records in a ViewPager under two tab headers and keeps the tabs and the pager
 * in step. A tab tap goes through onViewClicked, which highlights the tab and scrolls the pager. A
 * swipe reaches setTag through the page-change listener, so both inputs end in the same highlight
 * state. initView builds tvTags and lineTags from the bound views, and setTag needs them, so it
 * must not run before initView.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.RechageAndBuyRecordPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;

public class TransactionRecordActivity extends BaseHandlerFragmentActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    ViewPager vpTransactionRecord;
    TextView tvTag1;
    View lineTag1;
    RelativeLayout layoutTag1;
    TextView tvTag2;
    View lineTag2;
    RelativeLayout layoutTag2;
    private boolean darkMode;

    /**
     * Index i of both arrays belongs to the same tab and matches the pager's page index.
     */
    private TextView[] tvTags;
    private View[] lineTags;
    private RechageAndBuyRecordPagerAdapter adapter;

    /**
     * The selected tab is drawn at full opacity with its underline shown; the others are drawn at
     * half opacity with the underline GONE. For example, setTag(1) dims tvTag1, hides lineTag1,
     * shows lineTag2 and draws tvTag2 at 1. An index outside 0..1 leaves every tab dimmed.
     */
    private void setTag(int i) {
        for (int j = 0; j < tvTags.length; j++) {
            if(i == j){
                tvTags[j].setAlpha(1);
                lineTags[j].setVisibility(View.VISIBLE);
            } else {
                tvTags[j].setAlpha(0.5f);
                lineTags[j].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void handler(int msg) {

    }

    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so inflation uses the dark or day attributes.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // When the tapped tab is not the current page, setCurrentItem also fires onPageSelected,
        // which calls setTag again with the same index.
        switch (view.getId()) {
            case R.id.layout_tag1:
                setTag(0);
                vpTransactionRecord.setCurrentItem(0,true);
                break;
            case R.id.layout_tag2:
                setTag(1);
                vpTransactionRecord.setCurrentItem(1,true);
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);

        tvTags = new TextView[]{tvTag1, tvTag2};
        lineTags = new View[]{lineTag1, lineTag2};

        // Highlights the first tab to match the pager's starting page 0.
        setTag(0);

        adapter = new RechageAndBuyRecordPagerAdapter(getSupportFragmentManager());
        vpTransactionRecord.setAdapter(adapter);
        tvTitleTitle.setText("充值记录");
    }

    @Override
    protected void setListener() {
        vpTransactionRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}

/*
 * Screen where the user reviews and starts a before-sleep ritual of up to three timed steps.
 * loadData reads the saved step choice from shared preferences as JSON, matches each id against
 * SleepPrepareModel rows in Realm and fills both list and listString. bindStepView then shows an
 * icon, title and minutes for each step, and bindCenterView shows whether the bedtime reminder is
 * linked and when it fires. Selecting steps, linking the reminder and logging in are each done in
 * another activity started for a result, and onActivityResult re-runs the matching load and bind
 * steps. Starting hands listString to SleepPrepareRunActivity and closes this screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepPrepareSettingModel;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.NapTipDialog;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BeforeSleepRiteActivity extends BaseHandlerActivity {

    TextView tvTitleTitle;

    ImageView act1;
    ImageView act2;
    ImageView act3;

    TextView act1Tx;
    TextView act2Tx;
    TextView act3Tx;

    TextView min1;
    TextView min2;
    TextView min3;

    TextView tv_status;
    ImageView tv_status_icon;

    ImageView mLightIconImageView;
    LinearLayout mSettingviewLinearLayout;
    TextView mStartTextView;

    ImageView mDashLineImageView;
    ImageView mDashLine2ImageView;

    LinearLayout mActLinearLayout;
    LinearLayout mAct2LinearLayout;
    LinearLayout mAct3LinearLayout;


    /**
     * Realm step models in the order they were saved, each with its minute value set from the
     * saved setting; bindStepView and the VIP check in OnClickStart both read this list.
     */
    RealmList<SleepPrepareModel> list = new RealmList<>();
    private NapTipDialog dialog;
    /**
     * JSON array of SleepPrepareItem built by loadData and passed unchanged as the
     * "sleep.prepare.ids" extra when the ritual starts.
     */
    String listString;
    /**
     * Request codes that onActivityResult switches on to decide what to reload.
     */
    private static final int SELECT_PREPARE_SLEEP = 801;
    private static final int LOGIN_REQUEST = 802;
    private static final int CONNECT_SLEEP_REQUEST = 897;


    /**
     * Non-VIP users may not start with a paid step they have not unlocked. The first such step
     * shows a toast and reopens the selection screen with clearCheck set, and the ritual does not
     * start.
     */
    public void OnClickStart() {
        clickBuriedPoint("开始仪式");
        // Any exception thrown by the membership check is printed and skipped, so control falls
        // through and the ritual starts anyway.
        try {
            if (!BaseApplicationLike.getInstance().getMember().isVip()){
                for (SleepPrepareModel model : list) {
                    if (model.getNeedcoin()==1&&model.getSingle_auth()==0){
                        Utils.showToast(BeforeSleepRiteActivity.this,"睡前准备选项里含有付费内容，请重新选择");
                        startActivityForResult(new Intent(BeforeSleepRiteActivity.this, SleepPrepareActivity.class).putExtra("clearCheck",true),SELECT_PREPARE_SLEEP);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The step list goes to the run screen as a JSON string, and finish removes this screen
        // from the back stack.
        startActivity(new Intent(BeforeSleepRiteActivity.this, SleepPrepareRunActivity.class).putExtra("sleep.prepare.ids", listString));
        finish();
    }

    public void OnClickSettingView() {
        startActivityForResult(new Intent(this, ConnectedSleepTimeActivity.class), CONNECT_SLEEP_REQUEST);
    }

    public void OnClickClose() {
        finish();
    }

    public void OnClickSetting() {
        clickBuriedPoint("设置");
        startActivityForResult(new Intent(BeforeSleepRiteActivity.this, SleepPrepareActivity.class), SELECT_PREPARE_SLEEP);
    }

    /**
     * The listener is cleared so the dialog opened from the info button only shows the
     * explanation; loadData sets a listener that leads to the selection screen instead. dialog is
     * null until initView builds it.
     */
    public void OnClickInfo() {
        if (dialog != null) {
            dialog.setOnClickListener(null);
            dialog.show();
        }
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is picked after super.onCreate but before setContentView, so the inflated
        // layout gets the dark or day attributes.
        if (DarkThemeUtils.isDark()) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_befor_sleep_rite);
    }

    private void loadData() {
        List<SleepPrepareItem> mList = new ArrayList<>();
        // A missing setting and an empty JSON array are both treated as "no steps chosen", and the
        // dialog then guides the user to the selection screen.
        if (TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", "")) ||
                Objects.equals(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""), "[]")) {
            dialog.setOnClickListener(view -> startActivityForResult(new Intent(BeforeSleepRiteActivity.this, SleepPrepareActivity.class), SELECT_PREPARE_SLEEP));
            dialog.show();
        } else {
            // Each saved entry holds a prepare_id and a time. Ids of 0 and ids with no matching
            // Realm row are skipped, so the screen can show fewer steps than were saved.
            List<SleepPrepareSettingModel> list = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""), SleepPrepareSettingModel.class);
            if (list.size() > 0) {
                for (SleepPrepareSettingModel m : list) {
                    if (m.getPrepare_id() != 0) {
                        if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", m.getPrepare_id()).findAll().size() > 0) {
                            String prepare_icon = realm.where(SleepPrepareModel.class).equalTo("prepare_id", m.getPrepare_id()).findFirst().getPrepare_icon();
                            mList.add(new SleepPrepareItem(m.getPrepare_id(), m.getTime(), prepare_icon));
                        }
                    }
                }
            }else {
                dialog.setOnClickListener(view -> startActivityForResult(new Intent(BeforeSleepRiteActivity.this, SleepPrepareActivity.class), SELECT_PREPARE_SLEEP));
                dialog.show();
            }
        }
        // listString and list are always rebuilt from mList. When the dialog was shown, mList is
        // empty, so both become empty and bindStepView hides every step.
        listString = JSON.toJSONString(mList);
        list.clear();
        for (SleepPrepareItem model : mList) {
            if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", model.getID()).findAll().size() > 0) {
                SleepPrepareModel mModel = realm.where(SleepPrepareModel.class).equalTo("prepare_id", model.getID()).findFirst();
                // The minutes come from the saved setting rather than the Realm row, so the screen
                // shows what the user chose.
                mModel.setMinute(model.getSettingTime());
                list.add(mModel);
            }
        }
    }

    /**
     * Fills one slot of three views per step by list index, then sets visibility from the step
     * count. With 2 steps, the first two layouts and the first dash line show, and the third
     * layout and second dash line are hidden.
     */
    private void bindStepView() {
        ImageView act = act1;
        TextView actTx = act1Tx;
        TextView mm = min1;
        for (int i = 0; i < list.size(); i++) {
            SleepPrepareModel m = list.get(i);
            switch (i) {
                case 0:
                    act = act1;
                    actTx = act1Tx;
                    mm = min1;
                    break;
                case 1:
                    act = act2;
                    actTx = act2Tx;
                    mm = min2;
                    break;
                case 2:
                    act = act3;
                    actTx = act3Tx;
                    mm = min3;
                    break;
            }
            // Icons are loaded at a fixed override size of 90 by 90 pixels.
            Glide.with(this).load(m.getPrepare_icon()).apply(new RequestOptions().override(90, 90)).into(act);
            actTx.setText(m.getPrepare_title());
            mm.setText(m.getMinute() + "分钟");
        }

        switch (list.size()) {
            case 0:
                mActLinearLayout.setVisibility(View.GONE);
                mAct2LinearLayout.setVisibility(View.GONE);
                mAct3LinearLayout.setVisibility(View.GONE);

                mDashLineImageView.setVisibility(View.GONE);
                mDashLine2ImageView.setVisibility(View.GONE);
                break;
            case 1:
                mActLinearLayout.setVisibility(View.VISIBLE);
                mAct2LinearLayout.setVisibility(View.GONE);
                mAct3LinearLayout.setVisibility(View.GONE);

                mDashLineImageView.setVisibility(View.GONE);
                mDashLine2ImageView.setVisibility(View.GONE);
                break;
            case 2:
                mActLinearLayout.setVisibility(View.VISIBLE);
                mAct2LinearLayout.setVisibility(View.VISIBLE);
                mAct3LinearLayout.setVisibility(View.GONE);

                mDashLineImageView.setVisibility(View.VISIBLE);
                mDashLine2ImageView.setVisibility(View.GONE);
                break;
            case 3:
                mActLinearLayout.setVisibility(View.VISIBLE);
                mAct2LinearLayout.setVisibility(View.VISIBLE);
                mAct3LinearLayout.setVisibility(View.VISIBLE);

                mDashLineImageView.setVisibility(View.VISIBLE);
                mDashLine2ImageView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void bindCenterView() {
        // The bell icon and the status text both depend on isSleepConnectEnable. When it is on,
        // the text shows the time 45 minutes before the alert time returned by SleepPrepareHelper.
        tv_status_icon.setImageResource(SleepPrepareHelper.isSleepConnectEnable() ? R.mipmap.icon_tips_bell_on : R.mipmap.icon_tips_bell_off);
        tv_status.setText(SleepPrepareHelper.isSleepConnectEnable() ? getPrepareTime(SleepPrepareHelper.getSleepAlertTime()) + "提醒你开始仪式" : "未关联就寝提醒");

        if (SleepPrepareHelper.isSleepConnectEnable()) {
            // This helper call runs every time the centre view is rebound while the reminder is
            // linked, including after returning from the connect screen.
            SleepPrepareHelper.setSleepPrepareAlarmService(BeforeSleepRiteActivity.this);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText("睡前仪式");

        // The dialog cannot be cancelled, so the user must close it with its own control; loadData
        // and OnClickInfo reuse this one instance.
        dialog = new NapTipDialog(this, "睡前仪式", "我们无法掌控入睡后的行为，却可以通过睡前阅读、冥想、听音乐等等惯例事项，建立睡前仪式感，帮助放松大脑和身体，从而高效入眠。长期坚持，可有效改善睡眠质量。",DarkThemeUtils.isDark()?R.mipmap.fenroren_alerts_ritual_dark:R.mipmap.fenroren_alerts_ritual_light);
        dialog.setCancelable(false);
        // When isMaxAspect2 is false, the light icon, the setting block and the start text get
        // fixed sizes of 295 dp height, 55 dp top margin and 82 dp bottom margin.
        if(!ScreenUtils.isMaxAspect2(this)){
            RelativeLayout.LayoutParams layoutParamsMarginInfo = (RelativeLayout.LayoutParams)mLightIconImageView.getLayoutParams();
            layoutParamsMarginInfo.height = DensityUtils.dp2px(this,295);
            mLightIconImageView.setLayoutParams(layoutParamsMarginInfo);

            RelativeLayout.LayoutParams layoutParamsMarginInfo1 = (RelativeLayout.LayoutParams)mSettingviewLinearLayout.getLayoutParams();
            layoutParamsMarginInfo1.topMargin = DensityUtils.dp2px(this,55);
            mSettingviewLinearLayout.setLayoutParams(layoutParamsMarginInfo1);

            RelativeLayout.LayoutParams layoutParamsMarginInfo2 = (RelativeLayout.LayoutParams)mStartTextView.getLayoutParams();
            layoutParamsMarginInfo2.bottomMargin = DensityUtils.dp2px(this,82);
            mStartTextView.setLayoutParams(layoutParamsMarginInfo2);
        }
        // Loading must come before both bind calls, because they read list and the reminder state
        // it prepares.
        loadData();
        bindStepView();
        bindCenterView();
        // The login screen opens on top of the already bound content; its result decides whether
        // this screen reloads or closes.
        if (!FenroRenUtils.isLogin()) {
            startActivityForResult(new Intent(this, NewLoginActivity.class), LOGIN_REQUEST);
        }

    }

    @Override
    protected void setListener() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BeforeSleepRiteActivity.class);
        context.startActivity(intent);
    }

    /**
     * resultCode is not checked, so returning from any of the three screens by any means reloads
     * the affected parts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_PREPARE_SLEEP:
                loadData();
                bindStepView();
                break;
            case CONNECT_SLEEP_REQUEST:
                bindCenterView();
                break;
            // A failed or cancelled login closes this screen. A successful one reloads everything,
            // because loadData may then find different saved settings.
            case LOGIN_REQUEST:
                if (FenroRenUtils.isLogin()) {
                    loadData();
                    bindStepView();
                    bindCenterView();
                } else {
                    finish();
                }
        }

    }

    // Time 45 minutes before the bedtime alert, formatted as HH:mm
    private String getPrepareTime(int[] target) {
        // The alert time is an {hour, minute} pair. If subtracting 45 minutes goes below midnight,
        // 24 hours are added first: 00:30 gives 30 - 45 = -15, so (24*60 + 30 - 45) = 1425, which
        // is 23:45. 09:10 gives 550 - 45 = 505, which is 08:25.
        int minFor = 45;
        int valueht;
        int valuemin;
        int value = target[0] * 60 + target[1] - minFor;
        if (value < 0) {
            valueht = target[0] + 24;
            value = valueht * 60 + target[1] - minFor;
        }
        valueht = value / 60;
        valuemin = value % 60;
        // Hours and minutes below 10 are padded with a leading zero to keep the HH:mm shape.
        String ht = valueht < 10 ? "0" + valueht : String.valueOf(valueht);
        String min = valuemin < 10 ? "0" + valuemin : String.valueOf(valuemin);
        return ht + ":" + min;
    }

    /**
     * Records a "bedtime_routine_clicks" analytics event, with the given text as the clicks value.
     */
    private void clickBuriedPoint(String text) {
        UMFactory.staticsEventBuilder(BeforeSleepRiteActivity.this, "bedtime_routine_clicks")
                .append("clicks", text)
                .commit();
    }
}

/*
 * Shows the user's saved pre-sleep routine and lets them start it, skip it or read an intro.
 * initView rebuilds the routine from a JSON setting in shared preferences and keeps only entries
 * whose prepare_id exists in Realm. When nothing remains, it sends the user back to
 * SleepPrepareActivity. The matched Realm models fill list for the adapter, while listString keeps
 * the same entries as JSON for SleepPrepareRunActivity. onClickStart blocks non-VIP members when
 * any item is paid and not unlocked, and the intro overlay fades a blurred snapshot of root in and
 * out.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepPrepareMainTotalListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepPrepareSettingModel;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class SleepPrepareMainActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    RecyclerView rvSleepPrepareTotal;
    TextView tvSleepPrepareStart;
    MyImageView imgTitleRightButton;
    TextView tvSleepPrepareSkip;
    MyImageView tvIntroTitleIcon;
    TextView tvIntroOk;
    FlingBackRelativeLayout root;
    RelativeLayout layoutNeedOffset;
    ImageView blurringView;
    LinearLayout layoutIntro;
    /**
     * Backing list of the adapter. initView fills it in saved-setting order after the adapter has
     * been created, which is why it calls notifyDataSetChanged.
     */
    private RealmList<SleepPrepareModel> list = new RealmList<>();
    /**
     * JSON of the SleepPrepareItem entries built in initView; it stays null if initView returned
     * early.
     */
    private String listString;

    public void onClickBack() {
        finish();
    }
    public void onClickStart() {
        try {
            // VIP members skip the check. For others, one entry with needcoin 1 and single_auth 0
            // is enough to stop the start. An entry with needcoin 1 and single_auth 1 passes, as
            // does any entry with needcoin 0.
            if (!BaseApplicationLike.getInstance().getMember().isVip()) {
                for (SleepPrepareModel sleepPrepareModel : list) {
                    if (sleepPrepareModel.getNeedcoin() == 1 && sleepPrepareModel.getSingle_auth() == 0) {
                        Utils.showToast(this,"睡前准备选项里含有付费内容，请重新选择");
                        startActivity(new Intent(this,SleepPrepareActivity.class).putExtra("clearCheck",true));
                        finish();
                        // Returning here keeps the run activity from starting after the redirect.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the check, such as one from getMember, is only logged, and control
            // falls through to start the run.
            e.printStackTrace();
        }
        // The run screen receives the entries as JSON under the sleep.prepare.ids extra.
        startActivity(new Intent(this,SleepPrepareRunActivity.class).putExtra("sleep.prepare.ids",listString));
        finish();
    }

    public void onClickSkip() {
        startActivity(new Intent(this,NewSleepRunActivity.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_prepare_main);
        // The view fields stay null until this bind, so methods that touch views rely on running
        // after it.
        ButterKnife.bind(this);
    }

    private void showIntro() {
        showBlur();
        layoutIntro.setVisibility(View.VISIBLE);
    }

    public void onClickCloseIntro() {
        hideBlur();
        layoutIntro.setVisibility(View.GONE);
    }

    private void showBlur() {
        Blurry.with(SleepPrepareMainActivity.this).radius(25).sampling(25).async()
                .capture(root).into(blurringView);
        // The fade runs linearly from transparent to opaque over 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(blurringView,"alpha",0f,1f);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        // A clickable blurringView consumes touches, so views under the overlay cannot be tapped
        // while it is shown.
        blurringView.setClickable(true);
    }

    private void hideBlur() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(blurringView,"alpha",1f,0f);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        // blurringView stays visible at alpha 0, so turning off clickability is what lets touches
        // reach the content again.
        blurringView.setOnClickListener(null);
        blurringView.setClickable(false);
    }
    public void onClickTips() {
        showTips();
    }
    private void showTips() {
        showIntro();
    }
    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        List<SleepPrepareItem> itemList = new ArrayList<>();
        // An empty or missing setting skips parsing, leaves itemList empty and leads to the
        // redirect below.
        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting",""))) {
            List<SleepPrepareSettingModel> settingModelList = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting",""),SleepPrepareSettingModel.class);
            if (settingModelList.size() > 0) {
                for (SleepPrepareSettingModel i : settingModelList) {
                    // Entries with prepare_id 0 are dropped, as are ids with no Realm row. For
                    // example, a setting of [{prepare_id:0},{prepare_id:5,time:10}] with row 5
                    // present yields one item: (5, 10, row 5's icon).
                    if (i.getPrepare_id() == 0) continue;
                    if (realm.where(SleepPrepareModel.class).equalTo("prepare_id",i.getPrepare_id()).findAll().size() <= 0)
                        continue;
                    SleepPrepareModel model = realm.where(SleepPrepareModel.class).equalTo("prepare_id",i.getPrepare_id()).findFirst();
                    String icon = model.getPrepare_icon();
                    itemList.add(new SleepPrepareItem(i.getPrepare_id(),i.getTime(),icon));
                }
            }
        }
        // With no usable entry there is nothing to show, so the user is sent to pick a routine and
        // this screen closes.
        if (ListUtils.isEmpty(itemList)) {
            startActivity(new Intent(SleepPrepareMainActivity.this,SleepPrepareActivity.class));
            finish();
            return;
        }

        listString = JSON.toJSONString(itemList);
        SleepPrepareMainTotalListAdapter adapter = new SleepPrepareMainTotalListAdapter(SleepPrepareMainActivity.this,list);
        rvSleepPrepareTotal.setAdapter(adapter);
        rvSleepPrepareTotal.setLayoutManager(new LinearLayoutManager(SleepPrepareMainActivity.this));
        tvWebviewShare.setVisibility(View.VISIBLE);
        tvTitleTitle.setText(R.string.str_sleep_prepare);
        for (SleepPrepareItem i : itemList) {
            // Looks up each id again and writes the saved minutes onto the model before adding it
            // to list.
            if (realm.where(SleepPrepareModel.class).equalTo("prepare_id",i.getID()).findAll().size() > 0) {
                SleepPrepareModel model = realm.where(SleepPrepareModel.class).equalTo("prepare_id",i.getID()).findFirst();
                model.setMinute(i.getSettingTime());
                list.add(model);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {

    }
}
